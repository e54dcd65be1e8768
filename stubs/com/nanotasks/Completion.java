/*
 * Stand-in for the nanotasks library (com.fabiendevos:nanotasks), which no registry here serves.
 * Written from the app's callers: the result of a BackgroundWork, delivered on the main thread.
 */
package com.nanotasks;

import android.content.Context;

public interface Completion<T> {
	void onSuccess(Context context, T result);

	void onError(Context context, Exception e);
}
