/*
 * Drives MainActivity's navigation drawer under Robolectric against the hub object from
 * StandInTest. It covers three things: editing the user name, opening a hub's alerts from a
 * notification intent, and removing a hub both online and offline. Each test seeds state through
 * Utils and the alerts content provider, then opens the activity with HubScreenTest.open. It then
 * clicks views and dialogs and drains the main looper before checking the saved configuration and
 * what the hub received. The @After step waits out queued AsyncTask work so that one test's
 * background commands do not run into the next.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.database.AlertsTable;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.HubStandIn;

/** From MainActivity's drawer: the user name, the alerts screen, removing a hub. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends StandInTest {

	/**
	 * Robolectric's application context. Every read and write here goes through its content
	 * resolver or Utils, so whatever a test seeds is what the activity loads.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@After
	public void settle() throws Exception {
		// Two rounds on AsyncTask's serial executor let any command still queued finish, along
		// with any command its result queues, before the next test starts.
		HubFixture.settle();
	}

	/**
	 * Inserts one alert row through the content provider. The micros argument is the created date
	 * in microseconds; the notification test checks the shown date against micros / 1000
	 * milliseconds.
	 */
	private void alert(String hubNum, String psn, String code, String user, long micros) {
		ContentValues cv = new ContentValues();
		cv.put(AlertsTable.KEY_HUB, hubNum);
		cv.put(AlertsTable.KEY_PSN, psn);
		cv.put(AlertsTable.KEY_CODE, code);
		cv.put(AlertsTable.KEY_USER, user);
		cv.put(AlertsTable.KEY_CREATEDDATE, micros);
		// A read flag of 0 makes the row count toward the drawer's unread counter, and both
		// notification alerts depend on starting unread.
		cv.put(AlertsTable.KEY_READ, 0);
		ctx.getContentResolver().insert(LanreraContentProvider.CONTENT_URI_ALERTS, cv);
	}

	/**
	 * Lists the user column of every alert, ordered by created date ascending. Rows inserted at
	 * 1000 and 2000 therefore come back in insertion order even after one of them is rewritten.
	 */
	private List<String> users() {
		List<String> users = new ArrayList<String>();
		Cursor c = ctx.getContentResolver().query(LanreraContentProvider.CONTENT_URI_ALERTS, null, null, null,
				AlertsTable.KEY_CREATEDDATE);
		while (c.moveToNext()) {
			users.add(c.getString(c.getColumnIndex(AlertsTable.KEY_USER)));
		}
		c.close();
		return users;
	}

	/** The drawer's row at position, as MainActivity's MenuAdapter draws it. */
	private static View drawerRow(MainActivity a, int position) {
		ListView drawer = (ListView) a.findViewById(R.id.drawer_list);
		// A null convertView makes the adapter inflate a new row, so the row reflects the
		// adapter's current data rather than a recycled view.
		return drawer.getAdapter().getView(position, null, drawer);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks OK on the newest dialog, then idles the main looper so the work the click posts
	 * (toasts, fragment changes) runs before any assertion.
	 */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newUserNameIsSavedAndRewritesTheUsersAlerts() throws Exception {
		// Saves the hub as local (remote false) with no PIN, sets the saved user name to the one
		// the first alert carries, and lists this hub alone.
		String num = HubFixture.saveHub(hub, false, "");
		// An SSID of "LANRERA_" + the hub's Wi-Fi mac puts the phone on the hub's own network.
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		// Two alerts by different users: the rename is expected to rewrite only the alert whose
		// user equals the current name.
		alert(num, num, "SETBOX", "Anna", 1000L);
		alert(num, num, "SETBOX", "Bob", 2000L);
		MainActivity a = HubScreenTest.open(new Intent(ctx, MainActivity.class));

		a.findViewById(R.id.hub_username_edit).performClick();
		EditText name = (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_edit_username_name);
		assertEquals("Anna", name.getText().toString());
		// A whitespace-only name is expected to be refused with toast txt_0034 and to leave the
		// saved name untouched.
		name.setText("  ");
		confirm();
		assertEquals(ctx.getString(R.string.txt_0034), ShadowToast.getTextOfLatestToast());
		assertEquals("Anna", Utils.loadConfConf(ctx).getUsername());

		a.findViewById(R.id.hub_username_edit).performClick();
		name = (EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_edit_username_name);
		name.setText("Anna Maria");
		confirm();
		assertEquals("Anna Maria", Utils.loadConfConf(ctx).getUsername());
		assertEquals("Anna Maria", ((TextView) a.findViewById(R.id.hub_username)).getText().toString());
		// users() sorts by created date, so the first entry is the renamed row at 1000 and the
		// second user's row at 2000 keeps its name.
		assertEquals(Arrays.asList("Anna Maria", "Bob"), users());
	}

	@Test
	public void notificationOpensTheHubsAlertsNewestFirstAndMarksThemRead() throws Exception {
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		LanreraSbv well = new LanreraSbv();
		well.init();
		well.setName("Well");
		// Stores a valve config under id num + SBV, so an alert whose psn is SBV can show that
		// device's name in its row.
		Utils.saveConfSbv(ctx, num, num + HubScreenTest.SBV, well);
		// Times are in microseconds: limit = rain + 60000000, which is 60 seconds later, so the
		// limit alert is the newer of the two.
		long rain = 1700000000000000L;
		long limit = rain + 60000000L;
		// This alert's psn is the hub number itself, so its row is expected to show the hub's
		// name, "Garden".
		alert(num, num, "ITSRAINING", "SYSTEM", rain);
		alert(num, HubScreenTest.SBV, "SBV-LIMITEXCEED", "Bob", limit);
		MainActivity first = HubScreenTest.open(new Intent(ctx, MainActivity.class));
		// Drawer row 1 counts both unread alerts before the notification is opened.
		assertEquals("2", text(drawerRow(first, 1), R.id.drawer_list_counter));

		// The hub_num and notif extras are expected to open the ALERTS fragment for that hub.
		Intent tap = new Intent(ctx, MainActivity.class).putExtra("hub_num", num).putExtra("notif", true);
		MainActivity a = HubScreenTest.open(tap);
		assertNotNull(a.getFragmentManager().findFragmentByTag("ALERTS"));
		ListView list = (ListView) a.findViewById(R.id.alerts_list);
		assertEquals(2, list.getAdapter().getCount());
		DateFormat f = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
		// Position 0 holds the limit alert, the later of the two, because the list runs newest
		// first.
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals(ctx.getString(R.string.txt_0248), text(newest, R.id.alerts_row_text));
		assertEquals("Well", text(newest, R.id.alerts_row_device));
		assertEquals("Bob", text(newest, R.id.alerts_row_user));
		// The row date is formatted with SHORT date and time in the default locale; dividing by
		// 1000 turns microseconds into the milliseconds that Date expects.
		assertEquals(f.format(new Date(limit / 1000)), text(newest, R.id.alerts_row_date));
		View oldest = list.getAdapter().getView(1, null, list);
		assertEquals(ctx.getString(R.string.txt_0244), text(oldest, R.id.alerts_row_text));
		assertEquals("Garden", text(oldest, R.id.alerts_row_device));
		// An alert from user SYSTEM shows string txt_0340 instead of the raw user value.
		assertEquals(ctx.getString(R.string.txt_0340), text(oldest, R.id.alerts_row_user));
		// Once the alerts are shown, the counter is GONE, which means opening the list marked them
		// read.
		assertEquals(View.GONE, drawerRow(a, 1).findViewById(R.id.drawer_list_counter).getVisibility());
	}

	@Test
	public void removedHubUnregistersItsPushTokenOrIsQueuedWhenOffline() throws Exception {
		// Remote hub in WIFI mode with the phone on the home network, so commands go through the
		// cloud relay rather than straight to the hub.
		String num = HubFixture.saveHub(hub, true, "");
		hub.setMode("WIFI", "HomeNet", "192.168.1.50");
		// The two extra hubs are appended after num, which makes list_hub read num, then 9999,
		// then 8888.
		HubFixture.addHub("290005700009999", "Orchard");
		HubFixture.addHub("290005700008888", "Shed");
		HubFixture.joinWifi("HomeNet");
		MainActivity a = HubScreenTest.open(new Intent(ctx, MainActivity.class));
		// Waits until push registration has reached the hub, so that the removal can be seen to
		// take the token away again.
		HubFixture.runUntil(() -> !hub.getPushTokens().isEmpty());
		LanreraConf shown = Utils.loadConfConf(ctx);
		// Saved after the activity opened, so only later loads of the configuration see this
		// selection.
		shown.setSelectedhub(2);	// the third hub is shown
		Utils.saveConfConf(ctx, shown);

		ListView drawer = (ListView) a.findViewById(R.id.drawer_list);
		// Drawer position 3 is expected to open the delete fragment, tagged DELETE.
		drawer.performItemClick(drawerRow(a, 3), 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(a.getFragmentManager().findFragmentByTag("DELETE"));
		ListView hubs = (ListView) a.findViewById(R.id.fragment_hub_delete_list);
		assertEquals("Garden", text(hubs.getAdapter().getView(0, null, hubs), R.id.hub_delete_row_name));
		hubs.getAdapter().getView(0, null, hubs).findViewById(R.id.hub_delete_row_trash).performClick();
		confirm();
		// The token list empties only once the relay has handled the unregister command, which
		// carries the hub number, the RF mac and this phone's token.
		HubFixture.runUntil(() -> hub.getPushTokens().isEmpty());
		String token = FirebaseInstanceId.getInstance().getToken();
		assertTrue(hub.getReceived(HubStandIn.CLOUD).contains(
				"UNREGISTER_GCM_CLIENT " + num + " " + hub.getMacRf() + " " + token));
		// The removed number leaves list_hub while the other two keep their order, and the hub's
		// saved config no longer has a name.
		assertEquals("290005700009999,290005700008888", Utils.loadConfConf(ctx).getList_hub());
		assertNull(Utils.loadConfHub(ctx, num).getName());

		// offline: the hub waits in conf_pendinghub for the next time the hub screen is online
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app sees no connection, which sends the next removal to
		// the pending path.
		shadowOf(cm).setActiveNetworkInfo(null);
		// Row 0 is now the next listed hub, because the first one was removed.
		hubs.getAdapter().getView(0, null, hubs).findViewById(R.id.hub_delete_row_trash).performClick();
		confirm();
		LanreraConf conf = Utils.loadConfConf(ctx);
		assertEquals("290005700008888", conf.getList_hub());
		assertEquals(1, conf.getPending_hub().size());
		// The pending entry holds the removed hub serialized as JSON, identified here by its
		// quoted name.
		assertTrue(conf.getPending_hub().iterator().next().contains("\"Orchard\""));
		assertEquals(View.INVISIBLE,
				hubs.getAdapter().getView(0, null, hubs).findViewById(R.id.hub_delete_row_trash).getVisibility());

		// Home shows the hub screen of what is left
		drawer.performItemClick(drawerRow(a, 0), 0, 0);
		// Idling runs the fragment transaction so that the HUB tag can be found.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(a.getFragmentManager().findFragmentByTag("HUB"));
	}
}
