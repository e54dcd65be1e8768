/*
 * Rebuilds a LanreraSbv from one JSON object, reading most keys without checking that they exist.
 * When iobyte is present, it sets the valve-open and programmed flags from two of its bits. An
 * explicit ev_open key, read later, replaces the bit-derived value. The literal text "null" in
 * rep1 to rep3 becomes "".
 */
package com.lanrera.home.android.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanrera.home.android.model.LanreraSbv;

import java.lang.reflect.Type;

/**
 * Builds a LanreraSbv from its JSON form.
 */

public class SbvDeserializer implements JsonDeserializer<LanreraSbv> {
	/**
	 * json must be an object, and every key read without a has() check must be present, or reading
	 * it fails.
	 */
	public LanreraSbv deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		LanreraSbv sbv = new LanreraSbv();

		JsonObject jsonSbv = json.getAsJsonObject();

		sbv.setId(jsonSbv.get("id").getAsString());
		sbv.setPsn(jsonSbv.get("psn").getAsString());
		sbv.setName(jsonSbv.get("name").getAsString());
		sbv.setModel(jsonSbv.get("model").getAsString());
		sbv.setMac(jsonSbv.get("mac").getAsString());
		sbv.setType(jsonSbv.get("type").getAsString());

		sbv.setMode(jsonSbv.get("mode").getAsString());

		sbv.setFirmware(jsonSbv.get("firmware").getAsInt());

		sbv.setPower(jsonSbv.get("power").getAsString());
		sbv.setXcoord(jsonSbv.get("xcoord").getAsString());
		sbv.setYcoord(jsonSbv.get("ycoord").getAsString());

		if (jsonSbv.has("iobyte")) {
			sbv.setIobyte(jsonSbv.get("iobyte").getAsInt());
			// The byte cast keeps only the low eight bits, which still contain both tested bits.
			// For example, 0x48 (72) gives valve open and not programmed, while 0x40 gives open
			// and programmed.
			byte _iobyte = (byte) jsonSbv.get("iobyte").getAsInt();
			// bit 6: valve open; bit 3 set: box not programmed
			if ((_iobyte & 0x40) == 0x40) {
				sbv.setEv_open(true);
			} else {
				sbv.setEv_open(false);
			}
			if ((_iobyte & 0x08) == 0x08) {
				sbv.setProgrammed_box(false);
			} else {
				sbv.setProgrammed_box(true);
			}
		}

		// This compares against the four-character text "null", not a JSON null.
		if (jsonSbv.get("rep1").getAsString().equals("null")) {
			sbv.setRep1("");
		} else {
			sbv.setRep1(jsonSbv.get("rep1").getAsString());
		}
		if (jsonSbv.get("rep2").getAsString().equals("null")) {
			sbv.setRep2("");
		} else {
			sbv.setRep2(jsonSbv.get("rep2").getAsString());
		}
		if (jsonSbv.get("rep3").getAsString().equals("null")) {
			sbv.setRep3("");
		} else {
			sbv.setRep3(jsonSbv.get("rep3").getAsString());
		}
		// This comes after the iobyte step, so 1 sets the valve open and any other number clears
		// it, whatever iobyte said.
		if (jsonSbv.has("ev_open")) {
			sbv.setEv_open((jsonSbv.get("ev_open").getAsInt() == 1) ? true : false);
		}
		sbv.setLitres(jsonSbv.get("litres").getAsInt());
		sbv.setDaily_max(jsonSbv.get("daily_max").getAsInt());

		return sbv;
	};
}
