package com.lanrera.home.android;

import android.content.Context;

import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.Utils;

import standin.HubStandIn;

/** A hub and its devices saved through Utils as the dashboard leaves them, paired in the stand-in. */
final class SavedDevices {

	static final String COUNTER = "290006400000123";
	static final String SWITCH = "290006500500456";	// digit 9 >= 5: has a rain input
	static final String REPEATER = "290005900000789";

	private SavedDevices() {
	}

	/** Saves the stand-in's hub; local puts the phone on its Wi-Fi, remote reaches it through the relay. */
	static LanreraHub saveHub(Context ctx, HubStandIn stand, boolean remote) {
		HubFixture.saveHub(stand, remote, stand.getPin());
		LanreraHub hub = Utils.loadConfHub(ctx, stand.getPsn());
		// The firmware string needs at least nine dot-separated fields. Fields 6, 7 and 8 are
		// joined without separators to form the API version.
		String[] fw = stand.getFirmware().split("\\.");
		hub.setApiversion(fw[6] + fw[7] + fw[8]);
		Utils.saveConfHub(ctx, hub.getId(), hub);
		HubFixture.joinWifi(remote ? "HomeNet" : "LANRERA_" + stand.getMacWifi());
		return hub;
	}

	static String saveCounter(Context ctx, HubStandIn stand, String name) {
		LanreraSbv sbv = new LanreraSbv();
		sbv.init();
		sbv.setType("V");
		String id = device(ctx, stand, COUNTER, name, sbv);
		Utils.saveConfSbv(ctx, stand.getPsn(), id, sbv);
		return id;
	}

	static String saveSwitch(Context ctx, HubStandIn stand, String name) {
		LanreraSbi sbi = new LanreraSbi();
		sbi.init();
		sbi.setType("I");
		String id = device(ctx, stand, SWITCH, name, sbi);
		Utils.saveConfSbi(ctx, stand.getPsn(), id, sbi);
		return id;
	}

	static String saveRepeater(Context ctx, HubStandIn stand, String name) {
		LanreraRep rep = new LanreraRep();
		rep.init();
		rep.setType("R");
		String id = device(ctx, stand, REPEATER, name, rep);
		Utils.saveConfRep(ctx, stand.getPsn(), id, rep);
		return id;
	}

	/** Fills the common fields, adds the device to its hub list and pairs it in the stand-in. */
	private static String device(Context ctx, HubStandIn stand, String psn, String name, Object device) {
		// The id is the hub psn followed by the device psn. The mac is B1 plus the last six digits
		// of the psn, so COUNTER gives B1000123.
		String id = stand.getPsn() + psn;
		String mac = "B1" + psn.substring(psn.length() - 6);
		LanreraHub hub = Utils.loadConfHub(ctx, stand.getPsn());
		if (device instanceof LanreraSbv) {
			LanreraSbv d = (LanreraSbv) device;
			d.setId(id); d.setPsn(psn); d.setName(name); d.setMac(mac);
			// A null list means the hub has none of this kind yet. Otherwise the id is appended
			// after a comma.
			hub.setList_sbv(hub.getList_sbv() == null ? id : hub.getList_sbv() + "," + id);
		} else if (device instanceof LanreraSbi) {
			LanreraSbi d = (LanreraSbi) device;
			d.setId(id); d.setPsn(psn); d.setName(name); d.setMac(mac);
			hub.setList_sbi(hub.getList_sbi() == null ? id : hub.getList_sbi() + "," + id);
		} else {
			LanreraRep d = (LanreraRep) device;
			d.setId(id); d.setPsn(psn); d.setName(name); d.setMac(mac);
			hub.setList_rep(hub.getList_rep() == null ? id : hub.getList_rep() + "," + id);
		}
		Utils.saveConfHub(ctx, hub.getId(), hub);
		stand.addPairedBox(psn, mac, null);
		return id;
	}
}
