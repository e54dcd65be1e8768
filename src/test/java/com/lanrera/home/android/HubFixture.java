package com.lanrera.home.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.NumberPicker;

import com.google.gson.GsonBuilder;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import standin.HubStandIn;

/** A hub of the stand-in saved through Utils as the app saves it, and the phone's Wi-Fi. */
final class HubFixture {

	private HubFixture() {
	}

	/** Saves the stand-in's hub (id = psn) with the pin and mode given, and lists it; returns its number. */
	static String saveHub(HubStandIn hub, boolean remote, String pin) {
		Context ctx = RuntimeEnvironment.getApplication();
		LanreraHub obj_hub = new LanreraHub();
		obj_hub.setId(hub.getPsn());
		obj_hub.setPsn(hub.getPsn());
		obj_hub.setMac_rf(hub.getMacRf());
		obj_hub.setMac_wifi(hub.getMacWifi());
		obj_hub.setFirmware(hub.getFirmware());
		obj_hub.setName("Garden");
		obj_hub.setTimezone(hub.getTimezone());
		obj_hub.setRemote(remote);
		obj_hub.setPin(pin);
		Utils.saveConfHub(ctx, hub.getPsn(), obj_hub);
		LanreraConf obj_conf = Utils.loadConfConf(ctx);
		obj_conf.setConfigured(true);
		obj_conf.setUsername("Anna");
		obj_conf.setList_hub(hub.getPsn());
		Utils.saveConfConf(ctx, obj_conf);
		return hub.getPsn();
	}

	/** One more hub, saved and listed after the others, that no stand-in answers for. */
	static void addHub(String id, String name) {
		Context ctx = RuntimeEnvironment.getApplication();
		LanreraHub obj_hub = new LanreraHub();
		obj_hub.setId(id);
		obj_hub.setPsn(id);
		obj_hub.setName(name);
		Utils.saveConfHub(ctx, id, obj_hub);
		LanreraConf obj_conf = Utils.loadConfConf(ctx);
		obj_conf.setList_hub(obj_conf.getList_hub() + "," + id);
		Utils.saveConfConf(ctx, obj_conf);
	}

	/** A box the hub already holds, named: its JSON made and zipped as NewBoxActivity sends it. */
	static void pairDevice(HubStandIn hub, String hubNum, String psn, String name) throws IOException {
		Object device;
		String type = HubStandIn.typeOf(psn);
		if (type.startsWith("P")) {
			LanreraSbp sbp = new LanreraSbp();
			sbp.init();
			sbp.setId(hubNum + psn);
			sbp.setPsn(psn);
			sbp.setName(name);
			device = sbp;
		} else if (type.equals("V")) {
			LanreraSbv sbv = new LanreraSbv();
			sbv.init();
			sbv.setId(hubNum + psn);
			sbv.setPsn(psn);
			sbv.setName(name);
			device = sbv;
		} else if (type.equals("I")) {
			LanreraSbi sbi = new LanreraSbi();
			sbi.init();
			sbi.setId(hubNum + psn);
			sbi.setPsn(psn);
			sbi.setName(name);
			device = sbi;
		} else {
			LanreraRep rep = new LanreraRep();
			rep.init();
			rep.setId(hubNum + psn);
			rep.setPsn(psn);
			rep.setName(name);
			device = rep;
		}
		String json = new GsonBuilder().registerTypeAdapter(Boolean.class, new BooleanTypeAdapter()).create().toJson(device);
		hub.addPairedBox(psn, "A1B2" + psn.substring(11), Utils.stringToGZip(json));
	}

	/** The phone joins the Wi-Fi network named ssid: "LANRERA_" + the hub's Wi-Fi mac is the hub itself. */
	static void joinWifi(String ssid) {
		WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		wm.setWifiEnabled(true);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("\"" + ssid + "\"");
		shadowOf(wm).setConnectionInfo(info);
	}

	/** A home network "HomeNet" and another hub are in range (a scan finds them at once); location is granted. */
	static void homeNetworkInRange() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
		ScanResult home = new ScanResult();
		home.SSID = "HomeNet";
		ScanResult other = new ScanResult();
		other.SSID = "LANRERA_AABBCCDDEEFF";
		WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setScanResults(Arrays.asList(other, home));
	}

	/** Like StandInTest.waitFor, but lets the clock run too, so the screens' delayed steps happen. */
	static void runUntil(Callable<Boolean> condition) throws Exception {
		StandInTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.call();
		});
	}

	/** Taps a time field and sets its picker dialog to h:m. */
	static void pickTime(Activity a, int field, int h, int m) {
		a.findViewById(field).performClick();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		((NumberPicker) d.findViewById(R.id.sbx_ev_num_picker_h)).setValue(h);
		((NumberPicker) d.findViewById(R.id.sbx_ev_num_picker_m)).setValue(m);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the commands still queued on AsyncTask.SERIAL_EXECUTOR, and those their results queue, finish. */
	static void settle() throws Exception {
		for (int round = 0; round < 2; round++) {
			CountDownLatch ran = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(ran::countDown);
			runUntil(() -> ran.getCount() == 0);
		}
	}
}
