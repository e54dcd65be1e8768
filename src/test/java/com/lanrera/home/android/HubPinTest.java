/*
 * Runs HubPinActivity under Robolectric for a saved remote hub. It sets a PIN straight over the
 * hub's own network, then removes it through the cloud relay. The removal only works if the saved
 * PIN was updated, because the relay id joins the psn and the PIN. The second test shows that a
 * PIN the hub refuses, or a relay that cannot be reached, leaves the saved PIN and the screen as
 * they were.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import standin.HubStandIn;

/** Menu "hub_pin" -> HubPinActivity(hub_num) sets or removes the hub's PIN. */
@RunWith(RobolectricTestRunner.class)
public class HubPinTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private HubPinActivity open(String hubNum) {
		Intent i = new Intent(ctx, HubPinActivity.class).putExtra("hub_num", hubNum);
		return Robolectric.buildActivity(HubPinActivity.class, i).setup().get();
	}

	@Test
	public void pinSetOnTheHubIsSavedAndTheNextRemoteCommandCarriesIt() throws Exception {
		String num = HubFixture.saveHub(hub, true, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());

		HubPinActivity a = open(num);
		// The set button stays disabled until a new PIN is typed.
		assertFalse(a.findViewById(R.id.hub_pin_set_btn).isEnabled());
		((EditText) a.findViewById(R.id.hub_pin_new)).setText("4321");
		a.findViewById(R.id.hub_pin_set_btn).performClick();
		HubFixture.runUntil(() -> a.isFinishing());

		// On the hub's own network the command goes straight to the hub, and it is the first thing
		// the hub received.
		assertEquals("SYS_SETPIN 4321", hub.getReceived(HubStandIn.HUB).get(0));
		assertEquals("4321", hub.getPin());
		assertEquals("4321", Utils.loadConfHub(ctx, num).getPin());
		assertEquals(ctx.getString(R.string.txt_0451), ShadowToast.getTextOfLatestToast());

		// away from the hub: through the relay, with the PIN just set
		HubFixture.joinWifi("HomeNet");
		HubPinActivity b = open(num);
		b.findViewById(R.id.hub_pin_unset_btn).performClick();
		HubFixture.runUntil(() -> b.isFinishing());

		// Relay id: psn immediately followed by the PIN, then a space and the RF mac.
		String id = hub.getPsn() + "4321 " + hub.getMacRf();
		assertTrue(hub.getReceived(HubStandIn.CLOUD).contains("PUTJOB " + id + " SYS_UNSETPIN"));
		assertEquals("", hub.getPin());
		assertEquals("", Utils.loadConfHub(ctx, num).getPin());
	}

	@Test
	public void wrongOldPinAndNoAnswerAreShownAndSaveNothing() throws Exception {
		hub.setPin("9999");
		// The saved PIN 1111 does not match the hub's 9999, so the hub is expected to refuse the
		// command.
		String num = HubFixture.saveHub(hub, true, "1111");
		HubFixture.joinWifi("HomeNet");

		HubPinActivity a = open(num);
		((EditText) a.findViewById(R.id.hub_pin_new)).setText("4321");
		a.findViewById(R.id.hub_pin_set_btn).performClick();
		// Toast txt_0356 marks the refusal; neither the hub's PIN nor the saved PIN changes.
		HubFixture.runUntil(() -> ctx.getString(R.string.txt_0356).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("9999", hub.getPin());
		assertEquals("1111", Utils.loadConfHub(ctx, num).getPin());

		// Port 0 asks the OS for a free port; closing the socket after pointing the lanrera.cloud
		// property at it leaves nothing listening there.
		ServerSocket s = new ServerSocket(0);
		System.setProperty("lanrera.cloud", "127.0.0.1:" + s.getLocalPort());
		s.close();
		a.findViewById(R.id.hub_pin_set_btn).performClick();
		HubFixture.runUntil(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// String.valueOf copes with a null message and turns the CharSequence into text for
			// the comparison.
			return d != null && ctx.getString(R.string.txt_0081).equals(String.valueOf(shadowOf(d).getMessage()));
		});
		assertEquals("1111", Utils.loadConfHub(ctx, num).getPin());
		// On failure the activity stays open, so the user can retry.
		assertFalse(a.isFinishing());
	}
}
