/*
 * Runs the app's first start as one chain. Each screen's next Intent is taken from the Intent the
 * previous activity started and used to build the following activity: intro, hub naming,
 * connection, Wi-Fi choice, then MainActivity. It ends by printing the action bar title, user
 * name, hub spinner, device groups and drawer items.
 */
package com.lanrera.home.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, against the hub stand-in: the launcher (MainActivity) on
 * a fresh install, its first run on the hub's own Wi-Fi, then the hub screen, printed as it shows.
 * Not a test (the name keeps it out of `mvn -B test`); run it with `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends StandInTest {

	/**
	 * Builds the activity through resume with setup(), after printing its class name so the log
	 * follows the flow.
	 */
	private static <T extends Activity> T start(Intent i, Class<T> type) throws Exception {
		System.out.println("-> " + type.getSimpleName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/**
	 * Waits until the activity has started something, then takes that Intent;
	 * getNextStartedActivity removes it, so each Intent is used once.
	 */
	private static Intent next(Activity from) throws Exception {
		HubFixture.runUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	@Test
	public void start() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// the hub already holds two configured devices
		HubFixture.pairDevice(hub, hub.getPsn(), HubScreenTest.SBP, "Front lawn");
		HubFixture.pairDevice(hub, hub.getPsn(), HubScreenTest.REP, "Barn");
		// Sends the hub's traffic to standard output, interleaved with the screen names.
		hub.setLog(System.out);
		System.out.println("Hub stand-in: hub port " + hub.getHubPort() + ", relay port " + hub.getCloudPort());
		HubFixture.joinWifi("LANRERA_" + hub.getMacWifi());
		HubFixture.homeNetworkInRange();

		MainActivity launcher = start(new Intent(Intent.ACTION_MAIN).setClass(ctx, MainActivity.class), MainActivity.class);
		IntroActivity intro = start(next(launcher), IntroActivity.class);
		((EditText) intro.findViewById(R.id.intro_name)).setText("Anna");
		intro.findViewById(R.id.intro_next).performClick();
		NewHubActivity name = start(next(intro), NewHubActivity.class);
		((EditText) name.findViewById(R.id.hub_new_name)).setText("Garden");
		name.findViewById(R.id.hub_new_btn).performClick();
		NewHubConnectActivity connect = start(next(name), NewHubConnectActivity.class);
		NewHubWifiActivity wifi = start(next(connect), NewHubWifiActivity.class);
		// Chooses the local option on the Wi-Fi screen before confirming.
		wifi.findViewById(R.id.new_hub_wifi_radio_local).performClick();
		wifi.findViewById(R.id.new_hub_wifi_btn).performClick();
		MainActivity main = start(next(wifi), MainActivity.class);
		// MainActivity's setup is treated as finished once the latest toast shows string txt_0052;
		// settle() then lets the remaining work run.
		HubFixture.runUntil(() -> ctx.getString(R.string.txt_0052).equals(ShadowToast.getTextOfLatestToast()));
		HubFixture.settle();

		System.out.println("MainActivity shows " + main.getActionBar().getTitle() + ", user "
				+ ((TextView) main.findViewById(R.id.hub_username)).getText());
		Spinner hubs = (Spinner) main.findViewById(R.id.hub_spin);
		System.out.println("  hub: " + hubs.getSelectedItem() + " (" + hubs.getCount() + " saved)");
		ExpandableListView list = (ExpandableListView) main.findViewById(R.id.hub_list);
		// Reuses HubScreenTest's reader for the device list, one list of child labels per group.
		List<List<String>> groups = HubScreenTest.groups(main);
		for (int g = 0; g < groups.size(); g++) {
			System.out.println("  " + list.getExpandableListAdapter().getGroup(g) + ": " + groups.get(g));
		}
		ListView drawer_list = (ListView) main.findViewById(R.id.drawer_list);
		List<String> drawer = new ArrayList<String>();
		// Drawer items may be any object, so String.valueOf turns each one into printable text.
		for (int i = 0; i < drawer_list.getAdapter().getCount(); i++) {
			drawer.add(String.valueOf(drawer_list.getAdapter().getItem(i)));
		}
		System.out.println("  drawer: " + drawer);
	}
}
