package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.HubStandIn;

/** The repeater detail screen and its rename, and the rules every detail screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class RepeaterScreensTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private static void runDelayed() {
		// 600 ms of main-looper time, so work the screens post with a delay runs on each waitFor
		// poll.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/** Started as the dashboard starts it: group 3, child 0. */
	private RepDetailActivity startDetail(String rep) {
		// Extras as the dashboard passes them: one repeater, its id, and the hub psn.
		Intent i = new Intent(ctx, RepDetailActivity.class);
		i.putExtra("rep_count", 1);
		i.putExtra("rep_num", rep);
		i.putExtra("hub_num", hub.getPsn());
		return Robolectric.buildActivity(RepDetailActivity.class, i).setup().get();
	}

	private static AlertDialog latestDialog() {
		// Idling first lets a dialog that is shown through a posted runnable appear before it is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void renameFromTheDetailMenuSendsSetboxAndSaves() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		String rep = SavedDevices.saveRepeater(ctx, hub, "Relay");
		RepDetailActivity detail = startDetail(rep);
		assertEquals("Relay", ((TextView) detail.findViewById(R.id.rep_name)).getText().toString());

		shadowOf(detail).clickMenuItem(R.id.rep_configure);
		Intent started = shadowOf(detail).getNextStartedActivity();
		final RepConfigureActivity a = Robolectric.buildActivity(RepConfigureActivity.class, started).setup().get();
		((EditText) a.findViewById(R.id.rep_configure_name)).setText("Relay north");
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		waitFor(() -> { runDelayed(); return a.isFinishing(); });

		assertTrue(hub.getReceived(HubStandIn.HUB).get(0).startsWith(
				"SSH100_SETBOX " + Utils.stringToBase64("Anna") + " " + SavedDevices.REPEATER + " 00 "));
		assertTrue(hub.getBox(SavedDevices.REPEATER).getJson().contains("\"name\":\"Relay north\""));
		assertEquals("Relay north", Utils.loadConfRep(ctx, hub.getPsn(), rep).getName());
	}

	@Test
	public void renameThatTheHubNeverGotStillAsksBeforeDiscarding() throws Exception {
		// The hub is saved as remote, so the send goes through the relay address.
		SavedDevices.saveHub(ctx, hub, true);
		String rep = SavedDevices.saveRepeater(ctx, hub, "Relay");
		Intent i = new Intent(ctx, RepConfigureActivity.class);
		i.putExtra("rep_num", rep);
		i.putExtra("hub_num", hub.getPsn());
		final RepConfigureActivity a = Robolectric.buildActivity(RepConfigureActivity.class, i).setup().get();
		hub.stop();

		((EditText) a.findViewById(R.id.rep_configure_name)).setText("Relay north");
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		waitFor(() -> { runDelayed(); return a.getString(R.string.txt_0081).equals(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()); });
		// Cancel after a failed save asks with txt_0066 instead of closing, because the typed name
		// was never stored.
		a.getActionBar().getCustomView().findViewById(R.id.actionbar_cancel).performClick();

		assertEquals(a.getString(R.string.txt_0066), shadowOf(latestDialog()).getMessage());
		assertFalse(a.isFinishing());
		assertEquals("Relay", Utils.loadConfRep(ctx, hub.getPsn(), rep).getName());
	}

	@Test
	public void uninstallSendsDelboxAndDropsItFromTheList() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		String rep = SavedDevices.saveRepeater(ctx, hub, "Relay");
		final RepDetailActivity a = startDetail(rep);

		shadowOf(a).clickMenuItem(R.id.rep_uninstall);
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming uninstall sends DELBOX, and the screen finishes only after the hub has
		// answered.
		waitFor(() -> { runDelayed(); return a.isFinishing(); });

		assertEquals("SSH100_DELBOX " + Utils.stringToBase64("Anna") + " " + SavedDevices.REPEATER,
				hub.getReceived(HubStandIn.HUB).get(0));
		assertTrue(hub.getPairedPsns().isEmpty());
		// The hub's repeater list drops to null, and the stored repeater comes back without a psn.
		assertNull(Utils.loadConfHub(ctx, hub.getPsn()).getList_rep());
		assertNull(Utils.loadConfRep(ctx, hub.getPsn(), rep).getPsn());
	}

	@Test
	public void wrongPinToastsTxt0356AndNoConnectionShowsTxt0081() throws Exception {
		hub.setPin("4321");
		LanreraHub saved = SavedDevices.saveHub(ctx, hub, true);
		saved.setPin("1111");
		Utils.saveConfHub(ctx, saved.getId(), saved);
		final String rep = SavedDevices.saveRepeater(ctx, hub, "Relay");
		RepDetailActivity a = startDetail(rep);

		shadowOf(a).clickMenuItem(R.id.rep_update_battery);
		waitFor(() -> !hub.getReceived().isEmpty());
		waitFor(() -> { runDelayed(); return ShadowToast.getTextOfLatestToast() != null; });
		assertEquals(a.getString(R.string.txt_0356), ShadowToast.getTextOfLatestToast());
		// A battery that was never updated keeps its last-update time at 0.
		assertEquals(0, Utils.loadConfRep(ctx, hub.getPsn(), rep).getBattery_lastupdate());

		hub.stop();
		shadowOf(a).clickMenuItem(R.id.rep_update_battery);
		waitFor(() -> { runDelayed(); return a.getString(R.string.txt_0081).equals(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()); });
		assertEquals(0, Utils.loadConfRep(ctx, hub.getPsn(), rep).getBattery_lastupdate());
	}

	@Test
	public void blankNameAndARepeaterInUseSendNothing() throws Exception {
		SavedDevices.saveHub(ctx, hub, false);
		String rep = SavedDevices.saveRepeater(ctx, hub, "Relay");
		String sbi = SavedDevices.saveSwitch(ctx, hub, "Pump");
		LanreraSbi routed = Utils.loadConfSbi(ctx, hub.getPsn(), sbi);
		// A switch routed through this repeater makes uninstall refuse it with txt_0238.
		routed.setRep1(rep);
		Utils.saveConfSbi(ctx, hub.getPsn(), sbi, routed);

		Intent i = new Intent(ctx, RepConfigureActivity.class);
		i.putExtra("rep_num", rep);
		i.putExtra("hub_num", hub.getPsn());
		RepConfigureActivity conf = Robolectric.buildActivity(RepConfigureActivity.class, i).setup().get();
		((EditText) conf.findViewById(R.id.rep_configure_name)).setText("  ");
		conf.getActionBar().getCustomView().findViewById(R.id.actionbar_done).performClick();
		assertEquals(conf.getString(R.string.txt_0034), ShadowToast.getTextOfLatestToast());

		RepDetailActivity a = startDetail(rep);
		shadowOf(a).clickMenuItem(R.id.rep_uninstall);
		assertEquals(a.getString(R.string.txt_0238), shadowOf(latestDialog()).getMessage());

		assertTrue(hub.getReceived().isEmpty());
		assertEquals("Relay", Utils.loadConfRep(ctx, hub.getPsn(), rep).getName());
	}
}
