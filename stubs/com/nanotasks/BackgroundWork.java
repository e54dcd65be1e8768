/*
 * Stand-in for the nanotasks library (com.fabiendevos:nanotasks), which no registry here serves.
 * Written from the app's callers: the work run off the main thread by Tasks.executeInBackground.
 */
package com.nanotasks;

public interface BackgroundWork<T> {
	T doInBackground() throws Exception;
}
