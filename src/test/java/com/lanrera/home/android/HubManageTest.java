/*
 * Opens HubManageActivity for a saved hub with Robolectric and checks both mode changes. One moves
 * a hub from its own access point onto a home Wi-Fi network; the other moves a relayed hub back to
 * local mode. Each test first sets the hub's mode and the phone's Wi-Fi, since these decide
 * whether commands go straight to the hub or through the cloud relay. It then waits for the
 * activity's outcome before reading what the hub received.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.HubStandIn;

/** Menu "hub_management" -> HubManageActivity(hub_num): home Wi-Fi or the hub's own access point. */
@RunWith(RobolectricTestRunner.class)
public class HubManageTest extends StandInTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private HubManageActivity open(String hubNum) {
		Intent i = new Intent(ctx, HubManageActivity.class).putExtra("hub_num", hubNum);
		// setup() runs create, start and resume, so the views and the first scan handling exist
		// before any clicks.
		return Robolectric.buildActivity(HubManageActivity.class, i).setup().get();
	}

	@Test
	public void homeWifiIsSentToTheHubThenTheRelayIsAwaited() throws Exception {
		String num = HubFixture.saveHub(hub, false, "");
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		// The scan finds HomeNet and another network named LANRERA_; a spinner count of 1 shows
		// that only the non-hub network is offered.
		HubFixture.homeNetworkInRange();

		HubManageActivity a = open(num);
		a.findViewById(R.id.hub_manage_radio_remote).performClick();
		// Idling lets the work posted by the radio click fill the spinner before it is counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((Spinner) a.findViewById(R.id.hub_manage_spin)).getCount());
		((EditText) a.findViewById(R.id.hub_manage_password)).setText("secret123");
		a.findViewById(R.id.hub_manage_btn).performClick();
		// Waits until the next screen is started; runUntil also moves the clock, so delayed steps
		// can fire.
		HubFixture.runUntil(() -> shadowOf(a).peekNextStartedActivity() != null);

		// Exactly one command reached the hub directly: SSID, password and a third field,
		// separated by semicolons.
		assertEquals(Arrays.asList("CONNECT_WIFI HomeNet;secret123;203.0.113.10"), hub.getReceived(HubStandIn.HUB));
		assertEquals("WIFI", hub.getMode());
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(NewHubInternetActivity.class.getName(), i.getComponent().getClassName());
		// getBooleanExtra defaults to true here, so false proves the extra was set explicitly for
		// an existing hub.
		assertFalse(i.getBooleanExtra("installation", true));
		assertEquals("Garden", i.getStringExtra("hub_name"));
		assertEquals(hub.getPsn(), i.getStringExtra("hub_psn"));
		assertEquals("", i.getStringExtra("hub_pin"));
		assertEquals(hub.getMacRf(), i.getStringExtra("hub_rfmac"));
	}

	@Test
	public void localModeIsSentThroughTheRelayAndSaved() throws Exception {
		hub.setMode("WIFI", "HomeNet", "192.168.1.50");
		hub.setPin("4321");
		// The saved PIN matches the hub's PIN, so the relay command is accepted.
		String num = HubFixture.saveHub(hub, true, "4321");
		HubFixture.joinWifi("HomeNet");

		HubManageActivity a = open(num);
		a.findViewById(R.id.hub_manage_radio_local).performClick();
		a.findViewById(R.id.hub_manage_btn).performClick();
		HubFixture.runUntil(() -> a.isFinishing());

		// In the relay id, the psn and the PIN are joined with no space, followed by the RF mac.
		assertEquals("PUTJOB " + hub.getPsn() + "4321 " + hub.getMacRf() + " CONNECT_AP", hub.getReceived(HubStandIn.CLOUD).get(0));
		assertEquals("AP", hub.getMode());
		// The saved hub turns non-remote only after the hub accepted the switch to AP mode.
		assertFalse(Utils.loadConfHub(ctx, num).isRemote());
		assertEquals(ctx.getString(R.string.txt_0460), ShadowToast.getTextOfLatestToast());
	}
}
