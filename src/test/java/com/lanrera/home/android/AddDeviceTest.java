/*
 * Drives the add-device wizard against the test hub from StandInTest. Each test saves a hub, joins
 * its Wi-Fi network, and queues a box that the hub hears waiting to pair. It then fills the
 * NewBoxActivity form and checks the commands the hub received in order, the JSON the hub now
 * stores, and what the app saved locally.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.HubStandIn;

/** Menu "action_add" -> AddActivity(hub_num) -> NewBoxActivity pairs the box the hub hears. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest extends StandInTest {

	/**
	 * NewBoxActivity chooses its form from the psn the hub reports: PSN fills the newbox_sbv
	 * fields, PROGRAMMER the newbox_sbp fields and TYPE_D the newbox_rep fields.
	 */
	private static final String PSN = "290003100000678";
	private static final String PROGRAMMER = "290001000000679";
	private static final String TYPE_D = "290006800000680";

	@Test
	public void counterHeardByTheHubIsPairedAndListed() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String num = HubFixture.saveHub(hub, false, "");
		// The network name is "LANRERA_" followed by the hub's Wi-Fi MAC, so the screens can reach
		// the hub directly.
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		// The second argument is the box's code, which reappears in the NEWBOX command right after
		// the psn.
		hub.addWaitingBox(PSN, "A1B2C3D5");

		Intent i = new Intent(ctx, AddActivity.class).putExtra("hub_num", num);
		AddActivity add = Robolectric.buildActivity(AddActivity.class, i).setup().get();
		assertEquals("Garden", ((TextView) add.findViewById(R.id.add_hub_name)).getText().toString());
		add.findViewById(R.id.add_sbx_btn).performClick();
		Intent started = shadowOf(add).getNextStartedActivity();
		assertEquals(NewBoxActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(num, started.getStringExtra("hub_num"));

		NewBoxActivity box = Robolectric.buildActivity(NewBoxActivity.class, started).setup().get();
		// The psn only appears once the activity has asked the hub with LISTEN and had an answer,
		// so the test polls for it.
		HubFixture.runUntil(() -> box.findViewById(R.id.newbox_sbv_id_text) != null
				&& PSN.equals(((TextView) box.findViewById(R.id.newbox_sbv_id_text)).getText().toString()));
		// The pair button stays disabled until a name is typed.
		assertFalse(box.findViewById(R.id.newbox_sbv_btn).isEnabled());
		((EditText) box.findViewById(R.id.newbox_sbv_name)).setText("Lawn");
		assertTrue(box.findViewById(R.id.newbox_sbv_btn).isEnabled());
		box.findViewById(R.id.newbox_sbv_btn).performClick();
		HubFixture.runUntil(() -> shadowOf(box).peekNextStartedActivity() != null);

		List<String> sent = hub.getReceived(HubStandIn.HUB);
		assertEquals("SSH100_LISTEN", sent.get(0));
		// The user name "Anna" goes out in Base64 ahead of the psn and code; ";;" is the repeater
		// slot, empty here, which holds MACs in the programmer test.
		assertTrue(sent.get(1).startsWith("SSH100_NEWBOX " + Utils.stringToBase64("Anna") + " " + PSN + " A1B2C3D5 ;; 00 "));
		assertEquals("SSH100_RESET " + PSN, sent.get(2));
		assertTrue(hub.getBox(PSN).getJson().contains("\"Lawn\""));
		// Only one box is saved, so the list holds the single id, hub number followed by psn, with
		// no comma.
		assertEquals(num + PSN, Utils.loadConfHub(ctx, num).getList_sbv());
		assertEquals("Lawn", Utils.loadConfSbv(ctx, num, num + PSN).getName());
		assertEquals(MainActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void programmerOnAHubWithFourRepeatersGoesThroughThreeAtMost() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		LanreraHub obj_hub = Utils.loadConfHub(ctx, num);
		for (int r = 1; r <= 4; r++) {
			LanreraRep rep = new LanreraRep();
			rep.init();
			rep.setId(num + "R" + r);
			rep.setName("Repeater " + r);
			rep.setMac("C0000" + r);
			Utils.saveConfRep(ctx, num, rep.getId(), rep);
			// Builds the comma-joined list "numR1,numR2,numR3,numR4" by setting the first id and
			// appending the rest.
			obj_hub.setList_rep(r == 1 ? rep.getId() : obj_hub.getList_rep() + "," + rep.getId());
		}
		Utils.saveConfHub(ctx, num, obj_hub);
		hub.addWaitingBox(PROGRAMMER, "A1B2C3D6");

		Intent i = new Intent(ctx, NewBoxActivity.class).putExtra("hub_num", num);
		NewBoxActivity box = Robolectric.buildActivity(NewBoxActivity.class, i).setup().get();
		HubFixture.runUntil(() -> box.findViewById(R.id.newbox_sbp_id_text) != null
				&& PROGRAMMER.equals(((TextView) box.findViewById(R.id.newbox_sbp_id_text)).getText().toString()));
		for (int tap = 0; tap < 4; tap++) {
			// Four taps while the count stops at 3 prove the upper bound.
			box.sbp_repUp(null);
		}
		assertEquals("3", ((TextView) box.findViewById(R.id.newbox_sbp_rep_num)).getText().toString());
		((EditText) box.findViewById(R.id.newbox_sbp_name)).setText("Beds");
		box.findViewById(R.id.newbox_sbp_btn).performClick();
		HubFixture.runUntil(() -> shadowOf(box).peekNextStartedActivity() != null);

		// With three hops, each slot carries the first repeater's MAC, joined by ";".
		assertTrue(hub.getReceived(HubStandIn.HUB).get(1).contains(" A1B2C3D6 C00001;C00001;C00001 00 "));
		// Locally the hop is kept as the repeater's id, not its MAC.
		assertEquals(num + "R1", Utils.loadConfSbp(ctx, num, num + PROGRAMMER).getRep3());
	}

	@Test
	public void typeDBoxIsSavedAndTheWizardReturnsToTheHubScreen() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		hub.addWaitingBox(TYPE_D, "A1B2C3D7");

		Intent i = new Intent(ctx, NewBoxActivity.class).putExtra("hub_num", num);
		NewBoxActivity box = Robolectric.buildActivity(NewBoxActivity.class, i).setup().get();
		HubFixture.runUntil(() -> box.findViewById(R.id.newbox_rep_id_text) != null
				&& TYPE_D.equals(((TextView) box.findViewById(R.id.newbox_rep_id_text)).getText().toString()));
		((EditText) box.findViewById(R.id.newbox_rep_name)).setText("Tap");
		box.findViewById(R.id.newbox_rep_btn).performClick();
		HubFixture.runUntil(() -> shadowOf(box).peekNextStartedActivity() != null);

		assertEquals("Tap", Utils.loadConfSbd(ctx, num, num + TYPE_D).getName());
		assertEquals(MainActivity.class.getName(), shadowOf(box).getNextStartedActivity().getComponent().getClassName());
	}
}
