/*
 * Tests the counter detail and configure screens against the test hub. Each test saves a hub and a
 * counter, sets what the hub will report, then clicks a menu item or a form button. Background
 * replies are awaited with waitFor, and runDelayed advances the main looper for steps the screens
 * post with a delay. The checks cover both the exact command strings and the values saved
 * afterwards.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

import standin.HubStandIn;

/** The counter detail screen and its configure screen, against the hub stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CounterScreensTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Started as the dashboard starts it: group 1, child 0. */
	private SbvDetailActivity startDetail(String sbv) {
		Intent i = new Intent(ctx, SbvDetailActivity.class);
		i.putExtra("sbv_count", 1);
		i.putExtra("sbv_num", sbv);
		i.putExtra("hub_num", hub.getPsn());
		return Robolectric.buildActivity(SbvDetailActivity.class, i).setup().get();
	}

	private static void runDelayed() {
		// Moves the main looper's clock 600 ms ahead, so that messages posted with a shorter
		// delay, such as the SETBOX that follows a valve change, get to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@Test
	public void counterReadStoresCounterDailyValuesAndHexIo() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		final String sbv = SavedDevices.saveCounter(ctx, hub, "Well");
		// Battery 0x5a and io 0x4c, as the assertions below read them back.
		hub.setBoxState(SavedDevices.COUNTER, 0x5a, 0x4c, 0xc8);
		// The assertions map these to counter 1234, daily_max 500 and daily_current 120.
		hub.setBoxCounters(SavedDevices.COUNTER, 1234, 500, 120);
		SbvDetailActivity a = startDetail(sbv);

		shadowOf(a).clickMenuItem(R.id.sbv_update_counter);
		// The detail screen stamps counter_lastupdate only when it saves the reading, so polling
		// the saved copy means the save is done.
		waitFor(() -> Utils.loadConfSbv(ctx, hub.getPsn(), sbv).getCounter_lastupdate() > 0);

		assertEquals("SSH100_SBV_GETSTATS " + SavedDevices.COUNTER, hub.getReceived(HubStandIn.HUB).get(0));
		LanreraSbv saved = Utils.loadConfSbv(ctx, hub.getPsn(), sbv);
		assertEquals(1234, saved.getCounter());
		assertEquals(500, saved.getDaily_max());
		assertEquals(120, saved.getDaily_current());
		assertEquals(0x5a, saved.getBattery());
		// io 4c, hex as the hub sends it: valve open (0x40), not programmed (0x08)
		assertEquals(0x4c, saved.getIobyte());
		assertTrue(saved.isEv_open());
		assertFalse(saved.isProgrammed_box());
	}

	@Test
	public void writtenCounterIsSentAsTheNearestWholePulseCount() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		final String sbv = SavedDevices.saveCounter(ctx, hub, "Well");
		LanreraSbv m3 = Utils.loadConfSbv(ctx, hub.getPsn(), sbv);
		m3.setUnits(0);		// m³
		m3.setLitres(1);	// 10 L a pulse
		Utils.saveConfSbv(ctx, hub.getPsn(), sbv, m3);
		SbvDetailActivity a = startDetail(sbv);

		shadowOf(a).clickMenuItem(R.id.sbv_write_counter);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) d.findViewById(R.id.dialog_sbv_write_counter_num)).setText("8.03");
		// OK sends the value converted to pulses with units 0 and litres 1.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> !hub.getReceived(HubStandIn.HUB).isEmpty());

		// 8.03 m³ is 803 pulses of 10 L, though 8.03f * 1000 / 10 comes out just under 803
		assertEquals("SSH100_SBV_SETCOUNTER " + SavedDevices.COUNTER + " 803", hub.getReceived(HubStandIn.HUB).get(0));
	}

	@Test
	public void valveClosedSendsSetsevOffStoresTheHubStateThenSetbox() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		final String sbv = SavedDevices.saveCounter(ctx, hub, "Well");
		LanreraSbv open = Utils.loadConfSbv(ctx, hub.getPsn(), sbv);
		open.setEv_open(true);
		Utils.saveConfSbv(ctx, hub.getPsn(), sbv, open);
		// The hub starts with battery 0x64 and io 0x60; after the off command it reports io 0x20.
		hub.setBoxState(SavedDevices.COUNTER, 0x64, 0x60, 0xc8);
		SbvDetailActivity a = startDetail(sbv);

		shadowOf(a).clickMenuItem(R.id.sbv_manage_ev);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The neutral button is the one that closes the valve.
		d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// A stored battery of 0x64 means the hub's answer to SETSEV has been saved; only after
		// that does the delayed SETBOX come due.
		waitFor(() -> Utils.loadConfSbv(ctx, hub.getPsn(), sbv).getBattery() == 0x64);
		runDelayed();
		waitFor(() -> hub.getBox(SavedDevices.COUNTER).payload != null);

		List<String> sent = hub.getReceived(HubStandIn.HUB);
		assertEquals("SSH100_SBV_SETSEV " + SavedDevices.COUNTER + " off", sent.get(0));
		assertTrue(sent.get(1).startsWith("SSH100_SETBOX " + Utils.stringToBase64("Anna") + " " + SavedDevices.COUNTER + " 00 "));
		assertTrue(hub.getBox(SavedDevices.COUNTER).getJson().contains("\"name\":\"Well\""));
		LanreraSbv saved = Utils.loadConfSbv(ctx, hub.getPsn(), sbv);
		assertFalse(saved.isEv_open());
		// io 20 as the hub answered it: the valve closed, the limit cleared
		assertEquals(0x20, saved.getIobyte());
		assertTrue(saved.isProgrammed_box());
	}

	@Test
	public void configureSendsModeDailyMaxAndSetboxThenSaves() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		String sbv = SavedDevices.saveCounter(ctx, hub, "Well");
		Intent i = new Intent(ctx, SbvConfigureActivity.class);
		i.putExtra("sbv_num", sbv);
		i.putExtra("hub_num", hub.getPsn());
		final SbvConfigureActivity a = Robolectric.buildActivity(SbvConfigureActivity.class, i).setup().get();

		((EditText) a.findViewById(R.id.sbv_configure_name)).setText("Well north");
		// Mode A goes out as "auto" in SETMODE and also in the DAILYMAX command.
		a.findViewById(R.id.sbv_configure_mode_a).performClick();
		((EditText) a.findViewById(R.id.sbv_configure_limit)).setText("250");
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		waitFor(() -> hub.getReceived(HubStandIn.HUB).size() == 3);
		// The screen finishes only after a delayed step, so each poll first advances the looper.
		waitFor(() -> { runDelayed(); return a.isFinishing(); });

		List<String> sent = hub.getReceived(HubStandIn.HUB);
		assertEquals("SSH100_SBV_SETMODE " + SavedDevices.COUNTER + " auto", sent.get(0));
		assertTrue(sent.get(1).startsWith("SSH100_SBV_SETDAILYMAX " + SavedDevices.COUNTER + " 250;continue;auto;"));
		assertTrue(sent.get(2).startsWith("SSH100_SETBOX "));
		assertEquals("A", hub.getBox(SavedDevices.COUNTER).mode);
		assertEquals(250, hub.getBox(SavedDevices.COUNTER).dailyMax);
		LanreraSbv saved = Utils.loadConfSbv(ctx, hub.getPsn(), sbv);
		assertEquals("Well north", saved.getName());
		assertEquals("A", saved.getMode());
		assertEquals(250, saved.getDaily_max());
	}
}
