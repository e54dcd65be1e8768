/*
 * Converts one JSON object into a LanreraRep for Gson, once this class is registered as the type
 * adapter for that class. Fields are copied through setters in a fixed order. The first missing or
 * mistyped required key throws, so no partly filled object is returned.
 */
package com.lanrera.home.android.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanrera.home.android.model.LanreraRep;

import java.lang.reflect.Type;

/**
 * Builds a LanreraRep from one JSON object. Every key read without a has() check is required:
 * Gson's get() returns null for an absent key, so the getAs call that follows throws.
 */
public class RepDeserializer implements JsonDeserializer<LanreraRep> {

	@Override
	public LanreraRep deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		LanreraRep obj_rep = new LanreraRep();
		JsonObject obj_json = json.getAsJsonObject();
		
		obj_rep.setId(obj_json.get("id").getAsString());
		obj_rep.setPsn(obj_json.get("psn").getAsString());
		obj_rep.setName(obj_json.get("name").getAsString());
		obj_rep.setModel(obj_json.get("model").getAsString());
		obj_rep.setMac(obj_json.get("mac").getAsString());
		obj_rep.setType(obj_json.get("type").getAsString());
		
		if (obj_json.has("iobyte")) {
			obj_rep.setIobyte(obj_json.get("iobyte").getAsInt());
		}		
		
		obj_rep.setFirmware(obj_json.get("firmware").getAsInt());
		obj_rep.setPower(obj_json.get("power").getAsString());
		obj_rep.setXcoord(obj_json.get("xcoord").getAsString());
		obj_rep.setYcoord(obj_json.get("ycoord").getAsString());
		
		// Only the text "null" becomes an empty string. An absent key leaves rep1 unset. A JSON
		// null literal reaches getAsString on JsonNull, which throws. The same holds for rep2.
		if (obj_json.has("rep1")) {
			if(obj_json.get("rep1").getAsString().equals("null")) obj_rep.setRep1("");
			else obj_rep.setRep1(obj_json.get("rep1").getAsString());
		}
		
		if (obj_json.has("rep2")) {
			if(obj_json.get("rep2").getAsString().equals("null")) obj_rep.setRep2("");
			else obj_rep.setRep2(obj_json.get("rep2").getAsString());
		}
		
		return obj_rep;
	}

}
