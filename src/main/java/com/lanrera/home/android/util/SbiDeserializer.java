/*
 * Converts one JSON object into a LanreraSbi for Gson. It copies the id, name and coordinate
 * strings, three on/off flags, an optional iobyte from which a programmed state is derived, the
 * rep1 to rep3 strings and a weekly program. Each value goes through a setter with no checks
 * between steps. The first missing or mistyped required key therefore throws out of deserialize,
 * and the half-filled object is dropped. Only iobyte may be absent.
 */
package com.lanrera.home.android.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanrera.home.android.model.LanreraSbi;

import java.lang.reflect.Type;

/**
 * Builds a LanreraSbi from one JSON object. Unlike RepDeserializer, rep1 to rep3 and the three
 * flags are required here. Any key read without a has() check throws when it is absent, because
 * get() returns null.
 */
public class SbiDeserializer implements JsonDeserializer<LanreraSbi> {

	@Override
	public LanreraSbi deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		LanreraSbi obj_sbi = new LanreraSbi();
		// getAsJsonObject throws IllegalStateException when json is an array, a primitive or null,
		// so only an object gets past this line.
		JsonObject obj_json = json.getAsJsonObject();
		
		obj_sbi.setId(obj_json.get("id").getAsString());
		obj_sbi.setPsn(obj_json.get("psn").getAsString());
		obj_sbi.setName(obj_json.get("name").getAsString());
		obj_sbi.setModel(obj_json.get("model").getAsString());
		
		obj_sbi.setMode(obj_json.get("mode").getAsString());
		
		obj_sbi.setMac(obj_json.get("mac").getAsString());
		obj_sbi.setType(obj_json.get("type").getAsString());
		// firmware must be numeric. getAsInt parses a JSON number or a numeric string and throws
		// NumberFormatException on text such as "v2".
		obj_sbi.setFirmware(obj_json.get("firmware").getAsInt());
		obj_sbi.setPower(obj_json.get("power").getAsString());
		obj_sbi.setXcoord(obj_json.get("xcoord").getAsString());
		obj_sbi.setYcoord(obj_json.get("ycoord").getAsString());
		
		// Each flag is true only for the value 1; 0, 2 and -1 all give false. A JSON true or false
		// throws NumberFormatException, because getAsInt parses its text.
		obj_sbi.setFlag_rain((obj_json.get("flag_rain").getAsInt() == 1)? true : false);
		obj_sbi.setFlag_wind((obj_json.get("flag_wind").getAsInt() == 1)? true : false);
		obj_sbi.setFlag_temp((obj_json.get("flag_temp").getAsInt() == 1)? true : false);
		
		// setIobyte keeps the whole value, but only its low 8 bits, left by the cast to byte, are
		// tested. programmed_box becomes false only when every bit of Constants.BIT_IO_NOPROG is
		// set; a partial match counts as programmed. For example, 300 is stored as 300 but tested
		// as 44. Values from 128 to 255 become negative bytes that sign-extend when & widens them
		// to int. When iobyte is absent neither setter runs, so both fields keep LanreraSbi's
		// starting values.
		if (obj_json.has("iobyte")) {
			obj_sbi.setIobyte(obj_json.get("iobyte").getAsInt());
			byte io = (byte)obj_json.get("iobyte").getAsInt();
			if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) obj_sbi.setProgrammed_box(false);
			else obj_sbi.setProgrammed_box(true);
		}
		
		// rep1 to rep3 must all be present. The text "null" becomes an empty string and other text
		// is kept as it is. A JSON null literal throws in getAsString.
		if(obj_json.get("rep1").getAsString().equals("null")) obj_sbi.setRep1("");
		else obj_sbi.setRep1(obj_json.get("rep1").getAsString());
		
		if(obj_json.get("rep2").getAsString().equals("null")) obj_sbi.setRep2("");
		else obj_sbi.setRep2(obj_json.get("rep2").getAsString());
		
		if(obj_json.get("rep3").getAsString().equals("null")) obj_sbi.setRep3("");
		else obj_sbi.setRep3(obj_json.get("rep3").getAsString());
		
		// 56 required schedule strings follow: 4 start and end pairs for each day from mon to sun
		// (7 × 4 × 2). They are copied as raw text, with no parsing and no check that a start
		// precedes its end.
		obj_sbi.setPro_mon_start1(obj_json.get("pro_mon_start1").getAsString());
		obj_sbi.setPro_mon_end1(obj_json.get("pro_mon_end1").getAsString());
		obj_sbi.setPro_mon_start2(obj_json.get("pro_mon_start2").getAsString());
		obj_sbi.setPro_mon_end2(obj_json.get("pro_mon_end2").getAsString());
		obj_sbi.setPro_mon_start3(obj_json.get("pro_mon_start3").getAsString());
		obj_sbi.setPro_mon_end3(obj_json.get("pro_mon_end3").getAsString());
		obj_sbi.setPro_mon_start4(obj_json.get("pro_mon_start4").getAsString());
		obj_sbi.setPro_mon_end4(obj_json.get("pro_mon_end4").getAsString());
		obj_sbi.setPro_tue_start1(obj_json.get("pro_tue_start1").getAsString());
		obj_sbi.setPro_tue_end1(obj_json.get("pro_tue_end1").getAsString());
		obj_sbi.setPro_tue_start2(obj_json.get("pro_tue_start2").getAsString());
		obj_sbi.setPro_tue_end2(obj_json.get("pro_tue_end2").getAsString());
		obj_sbi.setPro_tue_start3(obj_json.get("pro_tue_start3").getAsString());
		obj_sbi.setPro_tue_end3(obj_json.get("pro_tue_end3").getAsString());
		obj_sbi.setPro_tue_start4(obj_json.get("pro_tue_start4").getAsString());
		obj_sbi.setPro_tue_end4(obj_json.get("pro_tue_end4").getAsString());
		obj_sbi.setPro_wed_start1(obj_json.get("pro_wed_start1").getAsString());
		obj_sbi.setPro_wed_end1(obj_json.get("pro_wed_end1").getAsString());
		obj_sbi.setPro_wed_start2(obj_json.get("pro_wed_start2").getAsString());
		obj_sbi.setPro_wed_end2(obj_json.get("pro_wed_end2").getAsString());
		obj_sbi.setPro_wed_start3(obj_json.get("pro_wed_start3").getAsString());
		obj_sbi.setPro_wed_end3(obj_json.get("pro_wed_end3").getAsString());
		obj_sbi.setPro_wed_start4(obj_json.get("pro_wed_start4").getAsString());
		obj_sbi.setPro_wed_end4(obj_json.get("pro_wed_end4").getAsString());
		obj_sbi.setPro_thu_start1(obj_json.get("pro_thu_start1").getAsString());
		obj_sbi.setPro_thu_end1(obj_json.get("pro_thu_end1").getAsString());
		obj_sbi.setPro_thu_start2(obj_json.get("pro_thu_start2").getAsString());
		obj_sbi.setPro_thu_end2(obj_json.get("pro_thu_end2").getAsString());
		obj_sbi.setPro_thu_start3(obj_json.get("pro_thu_start3").getAsString());
		obj_sbi.setPro_thu_end3(obj_json.get("pro_thu_end3").getAsString());
		obj_sbi.setPro_thu_start4(obj_json.get("pro_thu_start4").getAsString());
		obj_sbi.setPro_thu_end4(obj_json.get("pro_thu_end4").getAsString());
		obj_sbi.setPro_fri_start1(obj_json.get("pro_fri_start1").getAsString());
		obj_sbi.setPro_fri_end1(obj_json.get("pro_fri_end1").getAsString());
		obj_sbi.setPro_fri_start2(obj_json.get("pro_fri_start2").getAsString());
		obj_sbi.setPro_fri_end2(obj_json.get("pro_fri_end2").getAsString());
		obj_sbi.setPro_fri_start3(obj_json.get("pro_fri_start3").getAsString());
		obj_sbi.setPro_fri_end3(obj_json.get("pro_fri_end3").getAsString());
		obj_sbi.setPro_fri_start4(obj_json.get("pro_fri_start4").getAsString());
		obj_sbi.setPro_fri_end4(obj_json.get("pro_fri_end4").getAsString());
		obj_sbi.setPro_sat_start1(obj_json.get("pro_sat_start1").getAsString());
		obj_sbi.setPro_sat_end1(obj_json.get("pro_sat_end1").getAsString());
		obj_sbi.setPro_sat_start2(obj_json.get("pro_sat_start2").getAsString());
		obj_sbi.setPro_sat_end2(obj_json.get("pro_sat_end2").getAsString());
		obj_sbi.setPro_sat_start3(obj_json.get("pro_sat_start3").getAsString());
		obj_sbi.setPro_sat_end3(obj_json.get("pro_sat_end3").getAsString());
		obj_sbi.setPro_sat_start4(obj_json.get("pro_sat_start4").getAsString());
		obj_sbi.setPro_sat_end4(obj_json.get("pro_sat_end4").getAsString());
		obj_sbi.setPro_sun_start1(obj_json.get("pro_sun_start1").getAsString());
		obj_sbi.setPro_sun_end1(obj_json.get("pro_sun_end1").getAsString());
		obj_sbi.setPro_sun_start2(obj_json.get("pro_sun_start2").getAsString());
		obj_sbi.setPro_sun_end2(obj_json.get("pro_sun_end2").getAsString());
		obj_sbi.setPro_sun_start3(obj_json.get("pro_sun_start3").getAsString());
		obj_sbi.setPro_sun_end3(obj_json.get("pro_sun_end3").getAsString());
		obj_sbi.setPro_sun_start4(obj_json.get("pro_sun_start4").getAsString());
		obj_sbi.setPro_sun_end4(obj_json.get("pro_sun_end4").getAsString());
		
		return obj_sbi;
	}

}
