/*
 * Stand-in for the nanotasks library (com.fabiendevos:nanotasks), which no registry here serves.
 * Written from the app's callers: runs the work on the given executor (AsyncTask's default when
 * none is given), then hands its result or its exception to the completion on the main thread,
 * with the context the caller passed.
 */
package com.nanotasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Tasks {

	public static <T> void executeInBackground(Context context, BackgroundWork<T> work, Completion<T> completion) {
		executeInBackground(context, work, completion, AsyncTask.SERIAL_EXECUTOR);
	}

	public static <T> void executeInBackground(final Context context, final BackgroundWork<T> work,
			final Completion<T> completion, Executor executor) {
		final Handler main = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final T result = work.doInBackground();
					main.post(new Runnable() {
						@Override
						public void run() {
							completion.onSuccess(context, result);
						}
					});
				} catch (final Exception e) {
					main.post(new Runnable() {
						@Override
						public void run() {
							completion.onError(context, e);
						}
					});
				}
			}
		});
	}
}
