package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbi;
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

/** The switch detail screen with its SbiFragment page, configure and week program. */
@RunWith(RobolectricTestRunner.class)
public class SwitchScreensTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * Moves the main looper's clock 600 ms ahead so that work posted with a delay up to that long
	 * runs; idle() alone runs only work that is already due.
	 */
	private static void runDelayed() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private <T extends Activity> T start(Class<T> screen, String sbi) {
		Intent i = new Intent(ctx, screen);
		i.putExtra("sbi_num", sbi);
		i.putExtra("hub_num", hub.getPsn());
		if (screen == SbiDetailActivity.class) {
			i.putExtra("sbi_count", 1);
		}
		return Robolectric.buildActivity(screen, i).setup().get();
	}

	/**
	 * Gives the resource id the LED background was created from, so a test can compare it with
	 * R.drawable values.
	 */
	private static int led(Activity a) {
		return shadowOf(((ImageView) a.findViewById(R.id.sbi_led)).getBackground()).getCreatedFromResId();
	}

	@Test
	public void stateAutoSendsSetmodeThenSetboxAndThePageShowsIt() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		final String sbi = SavedDevices.saveSwitch(ctx, hub, "Pump");
		SbiDetailActivity a = start(SbiDetailActivity.class, sbi);
		assertEquals("Pump", ((TextView) a.findViewById(R.id.sbi_name)).getText().toString());
		assertEquals("M", ((TextView) a.findViewById(R.id.sbi_mode)).getText().toString());
		assertEquals(R.drawable.led_red, led(a));

		shadowOf(a).clickMenuItem(R.id.sbi_state);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.findViewById(R.id.dialog_sbi_state_auto).performClick();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "auto".equals(Utils.loadConfSbi(ctx, hub.getPsn(), sbi).getMode()));
		runDelayed();
		waitFor(() -> hub.getBox(SavedDevices.SWITCH).payload != null);

		List<String> sent = hub.getReceived(HubStandIn.HUB);
		// SETMODE comes first, then SETBOX with the Base64 user name, the switch psn and sensor
		// byte 00.
		assertEquals("SSH100_SBI_SETMODE " + SavedDevices.SWITCH + " auto", sent.get(0));
		assertTrue(sent.get(1).startsWith("SSH100_SETBOX " + Utils.stringToBase64("Anna") + " " + SavedDevices.SWITCH + " 00 "));
		assertTrue(hub.getBox(SavedDevices.SWITCH).getJson().contains("\"mode\":\"auto\""));
		// After the reply, the mode label changes from M to A and the LED from red to green.
		assertEquals("A", ((TextView) a.findViewById(R.id.sbi_mode)).getText().toString());
		assertEquals(R.drawable.led_green, led(a));
	}

	@Test
	public void remoteConfigureSendsSetboxThroughTheRelayAndSaves() throws Exception {
		// The pin becomes part of the relay id: the PUTJOB line carries the psn followed by 4321,
		// then the hub's rf mac.
		hub.setPin("4321");
		LanreraHub saved = SavedDevices.saveHub(ctx, hub, true);
		saved.setSensor_rain(true);
		Utils.saveConfHub(ctx, saved.getId(), saved);
		String sbi = SavedDevices.saveSwitch(ctx, hub, "Pump");
		final SbiConfigureActivity a = start(SbiConfigureActivity.class, sbi);

		((EditText) a.findViewById(R.id.sbi_configure_name)).setText("Pump east");
		a.findViewById(R.id.sbi_configure_rain_switch).performClick();
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		// runDelayed sits inside the condition, so delayed work gets a chance on every poll until
		// the screen finishes.
		waitFor(() -> { runDelayed(); return a.isFinishing(); });

		List<String> sent = hub.getReceived(HubStandIn.CLOUD);
		assertTrue(sent.get(0).startsWith("PUTJOB " + hub.getPsn() + "4321 " + hub.getMacRf() + " SSH100_SETBOX "));
		assertEquals(0x04, hub.getBox(SavedDevices.SWITCH).sensor);
		LanreraSbi sw = Utils.loadConfSbi(ctx, hub.getPsn(), sbi);
		assertEquals("Pump east", sw.getName());
		assertTrue(sw.isFlag_rain());
		// The hub's last_sync is set to the latest job token the relay issued, read as a long.
		assertEquals(Long.parseLong(hub.getLatestToken()), Utils.loadConfHub(ctx, hub.getPsn()).getLast_sync());
	}

	@Test
	public void renameOnAHubWithARepeaterSendsNoPathWhenThePathIsUnchanged() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		// A repeater is saved, yet with the path unchanged exactly one command, SETBOX, goes out.
		SavedDevices.saveRepeater(ctx, hub, "Relay");
		String sbi = SavedDevices.saveSwitch(ctx, hub, "Pump");
		final SbiConfigureActivity a = start(SbiConfigureActivity.class, sbi);

		((EditText) a.findViewById(R.id.sbi_configure_name)).setText("Pump east");
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		waitFor(() -> { runDelayed(); return a.isFinishing(); });

		List<String> sent = hub.getReceived(HubStandIn.HUB);
		assertEquals(1, sent.size());
		assertTrue(sent.get(0).startsWith("SSH100_SETBOX "));
		assertEquals("Pump east", Utils.loadConfSbi(ctx, hub.getPsn(), sbi).getName());
	}

	@Test
	public void weekProgramSendsSetprogramToAnApi131HubAndStoresHexIo() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		String sbi = SavedDevices.saveSwitch(ctx, hub, "Pump");
		// With io at 0x1c (0x10 | 0x08 | 0x04), clearing 0x10 leaves 0x0c.
		hub.setBoxState(SavedDevices.SWITCH, 0x5a, 0x1c, 0xc8);
		final SbiProgramsActivity a = start(SbiProgramsActivity.class, sbi);

		HubFixture.pickTime(a, R.id.sbi_programs_mon_start1, 8, 0);
		HubFixture.pickTime(a, R.id.sbi_programs_mon_end1, 9, 30);
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		waitFor(() -> { runDelayed(); return a.isFinishing(); });

		List<String> sent = hub.getReceived(HubStandIn.HUB);
		// The hub's clock is set before the program; the program line is compared trimmed, and
		// SETBOX follows.
		assertTrue(sent.get(0).startsWith("SYS_SETTIME "));
		assertEquals("SSH100_SBI_SETPROGRAM " + SavedDevices.SWITCH + " ON;0;1;08:00;09:30", sent.get(1).trim());
		assertTrue(sent.get(2).startsWith("SSH100_SETBOX "));
		LanreraSbi sw = Utils.loadConfSbi(ctx, hub.getPsn(), sbi);
		assertEquals("08:00", sw.getPro_mon_start1());
		assertEquals("09:30", sw.getPro_mon_end1());
		// io 0c as the hub answered it, hex: the program cleared 0x10, so the box is programmed
		assertEquals(0x0c, sw.getIobyte());
		assertTrue(sw.isProgrammed_box());
	}

	@Test
	public void weekProgramOnAnOlderHubShowsTxt0384AndSendsNothing() throws Exception {
		hub.setHub(hub.getPsn(), hub.getMacRf(), hub.getMacWifi(), "1.7.0.1.7.0.1.2.0");
		SavedDevices.saveHub(ctx, hub, false);
		String sbi = SavedDevices.saveSwitch(ctx, hub, "Pump");
		SbiProgramsActivity a = start(SbiProgramsActivity.class, sbi);

		HubFixture.pickTime(a, R.id.sbi_programs_mon_start1, 8, 0);
		HubFixture.pickTime(a, R.id.sbi_programs_mon_end1, 9, 30);
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		// No waitFor here: nothing is expected on the wire, so running the queued main-looper work
		// is enough.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(a.getString(R.string.txt_0384), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(hub.getReceived().isEmpty());
		// The Monday start time stays empty, so the switch's saved program is left unchanged.
		assertEquals("", Utils.loadConfSbi(ctx, hub.getPsn(), sbi).getPro_mon_start1());
	}
}
