package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.RepDeserializer;
import com.lanrera.home.android.util.SbiDeserializer;
import com.lanrera.home.android.util.SbpDeserializer;
import com.lanrera.home.android.util.SbpSerializer;
import com.lanrera.home.android.util.SbvDeserializer;
import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device's JSON, written and zipped as the app sends it, reads back through its deserializer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJsonTest {

	/**
	 * Serializes the device the way the app sends it: programmers through SbpSerializer, other
	 * types with BooleanTypeAdapter for Boolean values. The JSON is gzipped and unzipped through
	 * Utils, then read back by a Gson that knows only the given deserializer.
	 */
	private static <T> T roundTrip(Object device, Class<T> type, Object deserializer) throws Exception {
		GsonBuilder b = new GsonBuilder();
		if (device instanceof LanreraSbp) {
			b.registerTypeAdapter(LanreraSbp.class, new SbpSerializer());
		} else {
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		}
		String zipped = Utils.stringToGZip(b.create().toJson(device));
		Gson reader = new GsonBuilder().registerTypeAdapter(type, deserializer).create();
		return reader.fromJson(Utils.gzipToString(zipped), type);
	}

	@Test
	public void programmerKeepsNamesProgramsAndFlags() throws Exception {
		LanreraSbp sbp = new LanreraSbp();
		sbp.init();
		sbp.setId("1290005800000345");
		sbp.setPsn("290005800000345");
		sbp.setName("Front lawn");
		sbp.setEv_num(4);
		sbp.setEv3_name("Roses");
		sbp.setFlag_rain(true);
		sbp.setPro_a_enabled(true);
		sbp.setPro_a_start1("06:30");
		// The deserializer has to rebuild names, the valve count, per-valve names, flags and
		// program start times from the serializer's output.
		LanreraSbp back = roundTrip(sbp, LanreraSbp.class, new SbpDeserializer());
		assertEquals("Front lawn", back.getName());
		assertEquals(4, back.getEv_num());
		assertEquals("Roses", back.getEv3_name());
		assertTrue(back.isFlag_rain());
		assertTrue(back.isPro_a_enabled());
		assertEquals("06:30", back.getPro_a_start1());
	}

	@Test
	public void counterSwitchAndRepeaterKeepTheirFields() throws Exception {
		LanreraSbv sbv = new LanreraSbv();
		sbv.init();
		sbv.setName("Well");
		sbv.setMode("A");
		sbv.setLitres(25);
		sbv.setDaily_max(500);
		// ev_open is not transient, so it reaches the JSON and can come back true.
		sbv.setEv_open(true);
		LanreraSbv sbvBack = roundTrip(sbv, LanreraSbv.class, new SbvDeserializer());
		assertEquals("Well", sbvBack.getName());
		assertEquals("A", sbvBack.getMode());
		assertEquals(25, sbvBack.getLitres());
		assertEquals(500, sbvBack.getDaily_max());
		assertTrue(sbvBack.isEv_open());

		LanreraSbi sbi = new LanreraSbi();
		sbi.init();
		sbi.setName("Pump");
		sbi.setFlag_rain(true);
		sbi.setPro_wed_start2("21:15");
		LanreraSbi sbiBack = roundTrip(sbi, LanreraSbi.class, new SbiDeserializer());
		assertEquals("Pump", sbiBack.getName());
		assertTrue(sbiBack.isFlag_rain());
		assertEquals("21:15", sbiBack.getPro_wed_start2());

		LanreraRep rep = new LanreraRep();
		rep.init();
		rep.setName("Barn");
		// Firmware 31 reads back as the number 31, so the repeater's deserializer keeps numbers as
		// well as strings.
		rep.setFirmware(31);
		LanreraRep repBack = roundTrip(rep, LanreraRep.class, new RepDeserializer());
		assertEquals("Barn", repBack.getName());
		assertEquals(31, repBack.getFirmware());
	}
}
