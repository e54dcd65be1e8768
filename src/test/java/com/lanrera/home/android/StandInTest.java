package com.lanrera.home.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import standin.HubStandIn;

/** Base of the tests that talk to the hub and relay stand-in, started on free ports. */
public abstract class StandInTest {

	protected HubStandIn hub;

	@Before
	public void startStandIn() throws Exception {
		hub = new HubStandIn().start();
		System.setProperty("lanrera.hub", "127.0.0.1:" + hub.getHubPort());
		System.setProperty("lanrera.cloud", "127.0.0.1:" + hub.getCloudPort());
	}

	@After
	public void stopStandIn() {
		hub.stop();
		System.clearProperty("lanrera.hub");
		System.clearProperty("lanrera.cloud");
	}

	/** Runs the main looper until the condition holds: background work posts its result there. */
	protected static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
