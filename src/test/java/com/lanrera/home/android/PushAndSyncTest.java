/*
 * Feeds push messages to LanreraFirebaseMessagingService and runs LanreraSyncAdapter directly.
 * Results are read from the alerts content provider, the saved hub and Robolectric's shadow
 * NotificationManager. The push test checks that each message stores an alert, updates the hub's
 * rain flag, and notifies only when it comes from another user. The sync test checks that a
 * summer-time change is reported once.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.database.AlertsTable;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.service.LanreraFirebaseMessagingService;
import com.lanrera.home.android.sync.LanreraSyncAdapter;
import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/** Alerts that arrive by push, and the daily sync's summer-time check. */
@RunWith(RobolectricTestRunner.class)
public class PushAndSyncTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Reads every alert ordered by creation date as "code user" strings, so the order of the list
	 * follows the time each alert was stored.
	 */
	private List<String> codes() {
		List<String> codes = new ArrayList<String>();
		Cursor c = ctx.getContentResolver().query(LanreraContentProvider.CONTENT_URI_ALERTS, null, null, null,
				AlertsTable.KEY_CREATEDDATE);
		while (c.moveToNext()) {
			codes.add(c.getString(c.getColumnIndex(AlertsTable.KEY_CODE)) + " "
					+ c.getString(c.getColumnIndex(AlertsTable.KEY_USER)));
		}
		c.close();
		return codes;
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	private static String text(Notification n) {
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	/**
	 * Builds the data map a hub push carries. The same number goes in hub and psn, and the user is
	 * sent Base64-encoded.
	 */
	private static RemoteMessage push(String hubNum, String user, String time, String message) {
		Map<String, String> data = new HashMap<String, String>();
		data.put("hub", hubNum);
		data.put("psn", hubNum);
		data.put("user", Utils.stringToBase64(user));
		data.put("time", time);
		data.put("message", message);
		return new RemoteMessage(data);
	}

	@Test
	public void pushAddsAnAlertSetsTheRainAndNotifiesUnlessFromThisUser() {
		// The hub is saved as remote with an empty pin, and the number returned is the key the
		// pushes name.
		String num = HubFixture.saveHub(hub, true, "");
		LanreraFirebaseMessagingService s = Robolectric.setupService(LanreraFirebaseMessagingService.class);

		s.onMessageReceived(push(num, "Bob", "1700000000000000", "ITSRAINING"));
		assertEquals(Arrays.asList("ITSRAINING Bob"), codes());
		assertTrue(Utils.loadConfHub(ctx, num).isRainning());
		assertEquals(1, notifications().size());
		Notification n = notifications().get(0);
		assertEquals(ctx.getString(R.string.txt_0244), text(n));
		// A pending intent can hold several intents, and the last one is the activity the
		// notification opens. It must carry hub_num and notif=true.
		Intent[] tap = shadowOf(n.contentIntent).getSavedIntents();
		assertEquals(MainActivity.class.getName(), tap[tap.length - 1].getComponent().getClassName());
		assertEquals(num, tap[tap.length - 1].getStringExtra("hub_num"));
		assertTrue(tap[tap.length - 1].getBooleanExtra("notif", false));

		// the user's own change: stored, but not announced to the user
		s.onMessageReceived(push(num, "Anna", "1700000060000000", "RAINSTOPPED"));
		assertEquals(Arrays.asList("ITSRAINING Bob", "RAINSTOPPED Anna"), codes());
		assertFalse(Utils.loadConfHub(ctx, num).isRainning());
		// Still one notification with the rain text: RAINSTOPPED from Anna cleared the flag but
		// posted nothing.
		assertEquals(1, notifications().size());
		assertEquals(ctx.getString(R.string.txt_0244), text(notifications().get(0)));
	}

	@Test
	public void summerTimeChangeAddsOneAlertAndSavesTheFlag() {
		String num = HubFixture.saveHub(hub, true, "");
		boolean summer = TimeZone.getDefault().inDaylightTime(new Date());
		LanreraHub h = Utils.loadConfHub(ctx, num);
		// Storing the opposite of the zone's current daylight state makes the sync see a change on
		// any date the test runs.
		h.setSummertime(!summer);
		Utils.saveConfHub(ctx, num, h);
		LanreraSyncAdapter sync = new LanreraSyncAdapter(ctx, true);
		// The account passed to the sync.
		Account account = new Account("Lanrera_SSH100", "com.lanrera.home.android");

		sync.onPerformSync(account, new Bundle(), LanreraContentProvider.AUTHORITY, null, new SyncResult());
		assertEquals(summer, Utils.loadConfHub(ctx, num).isSummertime());
		assertEquals(Arrays.asList("DSTCHANGE " + ctx.getString(R.string.txt_0340)), codes());
		assertEquals(1, notifications().size());
		assertEquals(ctx.getString(R.string.txt_0375), text(notifications().get(0)));

		// unchanged since: nothing more
		sync.onPerformSync(account, new Bundle(), LanreraContentProvider.AUTHORITY, null, new SyncResult());
		assertEquals(1, codes().size());
		assertEquals(1, notifications().size());
	}
}
