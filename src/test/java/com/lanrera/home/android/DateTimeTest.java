/*
 * Sets the hub's clock and time zone from DateTimeActivity in two separate button presses. The
 * test checks that the screen finishes only after the second press, with RESULT_OK, and that
 * SYS_SETTIME was sent before SETTIMEZONE with the phone's zone.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.TimeZone;

import standin.HubStandIn;

/** Menu "hub_datetime" -> DateTimeActivity(hub_num) sets the hub's clock and time zone. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeTest extends StandInTest {

	@Test
	public void setsTimeThenZoneAndReturnsOk() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String phoneZone = TimeZone.getDefault().getID();
		// Gives the hub a zone that differs from the phone's, so the later equality shows the zone
		// really changed.
		hub.setTimezone(phoneZone.equals("Asia/Tokyo") ? "Europe/Madrid" : "Asia/Tokyo");
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());

		Intent i = new Intent(ctx, DateTimeActivity.class).putExtra("hub_num", num);
		ActivityController<DateTimeActivity> screen = Robolectric.buildActivity(DateTimeActivity.class, i).setup();
		Activity a = screen.get();
		assertTrue(a.findViewById(R.id.datetime_timezone_btn).isEnabled());

		a.findViewById(R.id.datetime_time_btn).performClick();
		// getTime() stays 0 until the hub has handled SYS_SETTIME.
		HubFixture.runUntil(() -> hub.getTime() > 0);
		// Setting the time alone must leave the screen open.
		assertFalse(a.isFinishing());

		a.findViewById(R.id.datetime_timezone_btn).performClick();
		HubFixture.runUntil(() -> a.isFinishing());
		assertEquals(phoneZone, hub.getTimezone());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(hub.getReceived(HubStandIn.HUB).get(0).startsWith("SYS_SETTIME "));
		assertEquals("SETTIMEZONE " + phoneZone, hub.getReceived(HubStandIn.HUB).get(1));
		screen.pause().stop().destroy();	// stops its clock thread
	}
}
