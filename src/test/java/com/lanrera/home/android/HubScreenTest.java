/*
 * Opens MainActivity on a configured app and checks HubFragment. It covers the hub spinner and
 * user name, the state request sent to the hub, the profile, firmware offer and push registration
 * of a remote hub, map sync into saved device config, the hub info dialog and the rain sensor
 * menu. groups() reads the expandable list through its adapter, which lets tests compare the
 * device names in each group. The four device serials are shared with DrawerTest, and every test
 * ends by settling queued AsyncTask work.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lanrera.home.android.fragment.HubFragment;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.HubStandIn;

/** MainActivity's hub screen (HubFragment), its sync of the device map and its menu. */
@RunWith(RobolectricTestRunner.class)
public class HubScreenTest extends StandInTest {

	/**
	 * Each serial is paired as a different device model chosen by HubStandIn.typeOf, filling the
	 * screen's four groups in this order; device ids are the hub number followed by the serial.
	 */
	static final String SBP = "290005800000345";
	static final String SBV = "290003100000678";
	static final String SBI = "290006500000111";
	static final String REP = "290002000000222";

	private final Context ctx = RuntimeEnvironment.getApplication();

	static MainActivity open(Intent i) {
		// setup() runs create, start and resume, which adds the first fragment and starts its
		// first requests.
		return Robolectric.buildActivity(MainActivity.class, i).setup().get();
	}

	/** The device names the screen lists, group by group (none when every group is empty). */
	static List<List<String>> groups(MainActivity a) {
		ExpandableListAdapter ad = ((ExpandableListView) a.findViewById(R.id.hub_list)).getExpandableListAdapter();
		List<List<String>> groups = new ArrayList<List<String>>();
		// Counts come from the adapter, not from drawn rows, so groups that are collapsed or empty
		// are still listed.
		for (int g = 0; g < ad.getGroupCount(); g++) {
			List<String> names = new ArrayList<String>();
			for (int c = 0; c < ad.getChildrenCount(g); c++) {
				names.add((String) ad.getChild(g, c));
			}
			groups.add(names);
		}
		return groups;
	}

	@After
	public void settle() throws Exception {
		HubFixture.settle();
	}

	private void pairAll(String num) throws Exception {
		HubFixture.pairDevice(hub, num, SBP, "Front lawn");
		HubFixture.pairDevice(hub, num, SBV, "Well");
		HubFixture.pairDevice(hub, num, SBI, "Pump");
		HubFixture.pairDevice(hub, num, REP, "Barn");
	}

	private void synced() throws Exception {
		// Toast txt_0052 follows a map sync; callers reset toasts before waiting a second time.
		HubFixture.runUntil(() -> ctx.getString(R.string.txt_0052).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void configuredAppOnTheHubShowsTheSavedHubsAndAsksTheHubItsState() throws Exception {
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.addHub("290005700009999", "Orchard");
		LanreraSbp lawn = new LanreraSbp();
		lawn.init();
		lawn.setName("Front lawn");
		Utils.saveConfSbp(ctx, num, num + SBP, lawn);
		LanreraHub h = Utils.loadConfHub(ctx, num);
		h.setList_sbp(num + SBP);
		// The device is both saved and listed on the hub, so the screen shows it without any sync.
		Utils.saveConfHub(ctx, num, h);
		hub.setRain(true, true);
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());

		MainActivity a = open(new Intent(ctx, MainActivity.class));
		assertNotNull(a.getFragmentManager().findFragmentByTag("HUB"));
		// The rain flag is saved only after the hub's STATS answer has been handled.
		HubFixture.runUntil(() -> Utils.loadConfHub(ctx, num).isRainning());
		assertTrue(hub.getReceived(HubStandIn.HUB).contains("STATS"));
		// On the hub's own network nothing goes through the relay.
		assertTrue(hub.getReceived(HubStandIn.CLOUD).isEmpty());
		assertTrue(Utils.loadConfHub(ctx, num).hasSensor_rain());
		Spinner spin = (Spinner) a.findViewById(R.id.hub_spin);
		assertEquals(2, spin.getCount());
		assertEquals("Garden", spin.getItemAtPosition(0));
		assertEquals("Orchard", spin.getItemAtPosition(1));
		assertEquals("Anna", ((TextView) a.findViewById(R.id.hub_username)).getText().toString());
		assertEquals(Arrays.asList(Arrays.asList("Front lawn"), Arrays.asList(), Arrays.asList(), Arrays.asList()),
				groups(a));
	}

	@Test
	public void remoteHubTakesItsProfileOffersTheUpdateAndRegistersThePushToken() throws Exception {
		String num = HubFixture.saveHub(hub, true, "");
		hub.setMode("WIFI", "HomeNet", "192.168.1.50");
		hub.setTimezone("Atlantic/Canary");
		hub.setHub(hub.getPsn(), hub.getMacRf(), hub.getMacWifi(), "1.7.0.1.7.5.1.3.1");
		// The hub's firmware is older than the latest one, which should make the app offer an
		// update.
		hub.setLatestFirmware("1.7.0.1.8.0.1.3.1");
		HubFixture.joinWifi("HomeNet");

		open(new Intent(ctx, MainActivity.class));
		HubFixture.runUntil(() -> Utils.loadConfHub(ctx, num).getFcm_token() != null);
		String token = FirebaseInstanceId.getInstance().getToken();
		String id = hub.getPsn() + " " + hub.getMacRf();
		List<String> sent = hub.getReceived(HubStandIn.CLOUD);
		// The first command sent to the relay asks for the hub's profile, identified by the psn
		// and the RF mac.
		assertEquals("GETPROF " + id + " 0000000000000000", sent.get(0));
		assertTrue(sent.contains("REGISTER_GCM_CLIENT " + id + " " + token));
		assertEquals(Arrays.asList(token), hub.getPushTokens());
		LanreraHub h = Utils.loadConfHub(ctx, num);
		assertEquals("HomeNet", h.getRemote_ssid());
		assertEquals("192.168.1.50", h.getRemote_ip());
		assertEquals("1.7.0.1.7.5.1.3.1", h.getFirmware());
		assertEquals("Atlantic/Canary", h.getTimezone());
		assertEquals(token, h.getFcm_token());

		// After sync, the newest dialog is the update offer; accepting it queues SYS_CHECKUPDATES,
		// which moves the hub to the latest firmware.
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ctx.getString(R.string.txt_0363), shadowOf(update).getTitle().toString());
		update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		HubFixture.runUntil(() -> hub.getFirmware().equals("1.7.0.1.8.0.1.3.1"));
		assertTrue(hub.getReceived(HubStandIn.CLOUD).contains("PUTJOB " + id + " SYS_CHECKUPDATES"));
	}

	@Test
	public void notSyncedHubSendsItsDeviceMapWhichIsSavedAndShown() throws Exception {
		String num = HubFixture.saveHub(hub, true, "");
		hub.setMode("WIFI", "HomeNet", "192.168.1.50");
		pairAll(num);
		// another phone changed the hub through the relay since this one last synced
		String id = hub.getPsn() + " " + hub.getMacRf();
		// A job sent before the app opens advances the hub's latest token past the app's
		// last_sync. The app is therefore expected to request the map and store that token as
		// last_sync.
		LanreraNetworkTask.connect(ctx, "PUSH_CHECKJOB " + id, "PUTJOB " + id + " SYS_SETTIME 1700000000",
				"203.0.113.10", 9001, null);
		HubFixture.joinWifi("HomeNet");

		MainActivity a = open(new Intent(ctx, MainActivity.class));
		synced();
		// Settling after the toast lets the device configs finish saving before they are read.
		HubFixture.settle();
		assertTrue(hub.getReceived(HubStandIn.CLOUD).contains("PUTJOB " + id + " SSH100_GETMAP"));
		assertEquals(Arrays.asList(Arrays.asList("Front lawn"), Arrays.asList("Well"), Arrays.asList("Pump"),
				Arrays.asList("Barn")), groups(a));
		LanreraHub h = Utils.loadConfHub(ctx, num);
		assertEquals(num + SBP, h.getList_sbp());
		assertEquals(num + SBV, h.getList_sbv());
		assertEquals(num + SBI, h.getList_sbi());
		assertEquals(num + REP, h.getList_rep());
		assertEquals(Long.parseLong(hub.getLatestToken()), h.getLast_sync());
		assertEquals("Well", Utils.loadConfSbv(ctx, num, num + SBV).getName());
		assertEquals("Barn", Utils.loadConfRep(ctx, num, num + REP).getName());
	}

	@Test
	public void onTheHubRequireSyncAndTheRefreshIconReadTheMap() throws Exception {
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.pairDevice(hub, num, SBP, "Front lawn");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());

		// The requireSync and hubId extras make the screen read the map on start, even on the
		// hub's network.
		Intent i = new Intent(ctx, MainActivity.class).putExtra("requireSync", true).putExtra("hubId", num);
		MainActivity a = open(i);
		synced();
		assertEquals(Arrays.asList(Arrays.asList("Front lawn"), Arrays.asList(), Arrays.asList(), Arrays.asList()),
				groups(a));

		HubFixture.pairDevice(hub, num, SBI, "Pump");
		// Clears the first sync's toast, so synced() waits for a new one.
		ShadowToast.reset();
		a.findViewById(R.id.hub_refresh_icon).performClick();
		synced();
		List<String> sent = hub.getReceived(HubStandIn.HUB);
		assertEquals("SSH100_GETMAP", sent.get(0));
		assertTrue(sent.contains("STATS"));
		// Two map requests were sent, one at start and one from the refresh icon, and the map
		// request was the first command.
		assertEquals(2, Collections.frequency(sent, "SSH100_GETMAP"));
		// Group 2 is where the newly paired device appears.
		assertEquals(Arrays.asList("Pump"), groups(a).get(2));
		assertEquals(num + SBI, Utils.loadConfHub(ctx, num).getList_sbi());
	}

	@Test
	public void hubInfoShowsTheSavedHub() throws Exception {
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		MainActivity a = open(new Intent(ctx, MainActivity.class));
		// Waits for the first request to reach the hub before the menu is used.
		HubFixture.runUntil(() -> !hub.getReceived().isEmpty());

		// Calls the menu handler directly with a RoboMenuItem instead of inflating the menu.
		a.onOptionsItemSelected(new RoboMenuItem(R.id.hub_info));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ctx.getString(R.string.txt_0036), shadowOf(d).getTitle().toString());
		View v = shadowOf(d).getView();
		assertEquals("Garden", ((TextView) v.findViewById(R.id.info_hub_name)).getText().toString());
		assertEquals(num, ((TextView) v.findViewById(R.id.info_hub_psn)).getText().toString());
		assertEquals(hub.getFirmware(), ((TextView) v.findViewById(R.id.info_hub_fw)).getText().toString());
		assertEquals(hub.getMacWifi(), ((TextView) v.findViewById(R.id.info_hub_macwifi)).getText().toString());
		assertEquals(hub.getTimezone(), ((TextView) v.findViewById(R.id.info_hub_timezone)).getText().toString());
	}

	@Test
	public void rainSensorOffIsSentAndSavedUnlessThePinIsWrong() throws Exception {
		String num = HubFixture.saveHub(hub, true, "");
		hub.setMode("WIFI", "HomeNet", "192.168.1.50");
		hub.setRain(true, false);
		HubFixture.joinWifi("HomeNet");
		MainActivity a = open(new Intent(ctx, MainActivity.class));
		HubFixture.runUntil(() -> Utils.loadConfHub(ctx, num).getFcm_token() != null);
		// Registration and settling finish first, so later toasts come only from the sensor
		// command.
		HubFixture.settle();
		assertTrue(Utils.loadConfHub(ctx, num).hasSensor_rain());

		// someone set a PIN on the hub meanwhile
		hub.setPin("9999");
		a.onOptionsItemSelected(new RoboMenuItem(R.id.hub_sensor));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// A PIN mismatch is refused with toast txt_0356, and both the hub's flag and the saved
		// flag stay on.
		HubFixture.runUntil(() -> ctx.getString(R.string.txt_0356).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(hub.isRainSensor());
		assertTrue(Utils.loadConfHub(ctx, num).hasSensor_rain());

		hub.setPin("");
		a.onOptionsItemSelected(new RoboMenuItem(R.id.hub_sensor));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		HubFixture.runUntil(() -> ctx.getString(R.string.txt_0277).equals(ShadowToast.getTextOfLatestToast()));
		// With an empty saved PIN the relay id is the psn, then a space and the RF mac.
		assertTrue(hub.getReceived(HubStandIn.CLOUD).contains("PUTJOB " + hub.getPsn() + " " + hub.getMacRf() + " SETRAINSENSOR off"));
		assertFalse(hub.isRainSensor());
		assertFalse(Utils.loadConfHub(ctx, num).hasSensor_rain());
		// The screen stays on HubFragment after the change.
		assertTrue(a.getFragmentManager().findFragmentByTag("HUB") instanceof HubFragment);
	}
}
