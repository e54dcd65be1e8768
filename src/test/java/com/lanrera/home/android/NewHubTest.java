package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

import standin.HubStandIn;

/** Adding a hub: NewHubActivity -> NewHubConnectActivity -> NewHubWifiActivity (-> NewHubInternetActivity). */
@RunWith(RobolectricTestRunner.class)
public class NewHubTest extends StandInTest {

	private final Application ctx = RuntimeEnvironment.getApplication();

	/**
	 * Waits until an activity start is queued, because the screens start the next one only after
	 * their hub replies come in. It takes that intent off the queue, checks its class, and
	 * creates, starts and resumes the activity from it. A start left unread would be taken by the
	 * following call.
	 */
	private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		HubFixture.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Name -> STATS, SYS_VERSION, SETTIMEZONE -> the Wi-Fi step, as far as its mode choice. */
	private NewHubWifiActivity upToWifiStep() throws Exception {
		// The user_name extra is what later shows up as the saved configuration's username.
		Intent i = new Intent(ctx, NewHubActivity.class).putExtra("user_name", "Anna");
		NewHubActivity a = Robolectric.buildActivity(NewHubActivity.class, i).setup().get();
		((EditText) a.findViewById(R.id.hub_new_name)).setText("Garden");
		a.findViewById(R.id.hub_new_btn).performClick();
		NewHubConnectActivity c = next(a, NewHubConnectActivity.class);
		return next(c, NewHubWifiActivity.class);
	}

	@Test
	public void localHubIsSavedWithWhatItAnsweredAndListed() throws Exception {
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		HubFixture.homeNetworkInRange();
		NewHubWifiActivity w = upToWifiStep();
		// The time zone is the JVM default's id, so this expectation holds whatever zone the test
		// machine runs in.
		assertEquals(Arrays.asList("STATS", "SYS_VERSION", "SETTIMEZONE " + TimeZone.getDefault().getID()),
				hub.getReceived(HubStandIn.HUB));

		w.findViewById(R.id.new_hub_wifi_radio_local).performClick();
		w.findViewById(R.id.new_hub_wifi_btn).performClick();

		Intent main = shadowOf(w).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		LanreraHub h = Utils.loadConfHub(ctx, hub.getPsn());
		assertEquals("Garden", h.getName());
		assertEquals(hub.getPsn(), h.getPsn());
		assertEquals(hub.getMacRf(), h.getMac_rf());
		assertEquals(hub.getMacWifi(), h.getMac_wifi());
		assertEquals(hub.getFirmware(), h.getFirmware());
		assertFalse(h.isRemote());
		LanreraConf conf = Utils.loadConfConf(ctx);
		// With one hub added, the hub list is just its psn, with no separator.
		assertEquals(hub.getPsn(), conf.getList_hub());
		assertTrue(conf.isConfigured());
		assertEquals("Anna", conf.getUsername());
	}

	@Test
	public void remoteHubJoinsTheNetworkTypedAndIsSavedWithIt() throws Exception {
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		HubFixture.homeNetworkInRange();
		NewHubWifiActivity w = upToWifiStep();
		w.findViewById(R.id.new_hub_wifi_radio_remote).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Spinner spin = (Spinner) w.findViewById(R.id.new_hub_wifi_spin);
		// Only the network that homeNetworkInRange put in range is offered, and it is already
		// selected.
		assertEquals(1, spin.getCount());
		assertEquals("HomeNet", spin.getSelectedItem());

		// a Wi-Fi password has 8 characters at least, unless the network is open
		EditText pass = (EditText) w.findViewById(R.id.new_hub_wifi_password);
		// Five characters is below the minimum of eight, so the button stays disabled. Nine
		// characters enables it.
		pass.setText("short");
		assertFalse(w.findViewById(R.id.new_hub_wifi_btn).isEnabled());
		pass.setText("secret123");
		assertTrue(w.findViewById(R.id.new_hub_wifi_btn).isEnabled());
		w.findViewById(R.id.new_hub_wifi_btn).performClick();

		NewHubInternetActivity n = next(w, NewHubInternetActivity.class);
		// The third field is the relay address that the remote calls in NetworkTaskTest also use.
		assertTrue(hub.getReceived(HubStandIn.HUB).contains("CONNECT_WIFI HomeNet;secret123;203.0.113.10"));
		// Moves the main looper's clock 15 seconds ahead so the internet step's delayed work runs
		// before the test waits for its next start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		HubFixture.runUntil(() -> shadowOf(n).peekNextStartedActivity() != null);

		LanreraHub h = Utils.loadConfHub(ctx, hub.getPsn());
		assertTrue(h.isRemote());
		assertEquals("HomeNet", h.getRemote_ssid());
		assertEquals("secret123", h.getRemote_password());
		assertEquals(hub.getPsn(), Utils.loadConfConf(ctx).getList_hub());
	}
}
