/*
 * Flattens one LanreraSbp into a single flat JSON object through Gson, writing one property per
 * getter in a fixed order and never using the serialization context. Every boolean getter is
 * written as the number 1 or 0, not as a JSON boolean. Six program A cycle strings (type, days,
 * start, end, ev1, ev2) are written as "" when their getter returns null, so those keys always
 * carry a string. All other getters are passed to addProperty exactly as they return.
 */
package com.lanrera.home.android.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lanrera.home.android.model.LanreraSbp;

import java.lang.reflect.Type;

/**
 * Converts a LanreraSbp into JSON; boolean fields are written as 0/1 and
 * missing cycle strings as empty strings.
 */
public class SbpSerializer implements JsonSerializer<LanreraSbp> {

	/**
	 * Builds a new JsonObject on each call and reads src only through its getters; typeOfSrc and
	 * context are ignored. src must not be null, because the first property already dereferences
	 * it.
	 */
	public JsonElement serialize(LanreraSbp src, Type typeOfSrc, JsonSerializationContext context) {
		JsonObject jSbp = new JsonObject();

		jSbp.addProperty("id", src.getId());
		jSbp.addProperty("psn", src.getPsn());
		jSbp.addProperty("name", src.getName());
		jSbp.addProperty("model", src.getModel());
		jSbp.addProperty("mac", src.getMac());
		jSbp.addProperty("type", src.getType());

		// ev_num is written as returned, and it does not limit how many of the ten station names
		// below are written.
		jSbp.addProperty("ev_num", src.getEv_num());
		jSbp.addProperty("power", src.getPower());
		jSbp.addProperty("xcoord", src.getXcoord());
		jSbp.addProperty("ycoord", src.getYcoord());

		// All ten station names are written on every call, one key each from ev1_name to
		// ev10_name.
		jSbp.addProperty("ev1_name", src.getEv1_name());
		jSbp.addProperty("ev2_name", src.getEv2_name());
		jSbp.addProperty("ev3_name", src.getEv3_name());
		jSbp.addProperty("ev4_name", src.getEv4_name());
		jSbp.addProperty("ev5_name", src.getEv5_name());
		jSbp.addProperty("ev6_name", src.getEv6_name());
		jSbp.addProperty("ev7_name", src.getEv7_name());
		jSbp.addProperty("ev8_name", src.getEv8_name());
		jSbp.addProperty("ev9_name", src.getEv9_name());
		jSbp.addProperty("ev10_name", src.getEv10_name());

		// For example, isCyclic() returning true gives "cyclic": 1 and false gives "cyclic": 0.
		// The same mapping is used for every is-getter in this method.
		jSbp.addProperty("cyclic", src.isCyclic() ? 1 : 0);

		jSbp.addProperty("iobyte", src.getIobyte());
		jSbp.addProperty("enabled", src.isEnabled() ? 1 : 0);

		jSbp.addProperty("firmware", src.getFirmware());

		jSbp.addProperty("rep1", src.getRep1());
		jSbp.addProperty("rep2", src.getRep2());
		jSbp.addProperty("rep3", src.getRep3());
		jSbp.addProperty("mode", src.getMode());

		jSbp.addProperty("litres", src.getLitres());
		jSbp.addProperty("daily_max", src.getDaily_max());

		jSbp.addProperty("waterbudget", src.getWaterbudget());
		// The three weather flags use the same 1/0 mapping, so a reader of this JSON gets numbers
		// for all three.
		jSbp.addProperty("flag_rain", src.isFlag_rain() ? 1 : 0);
		jSbp.addProperty("flag_wind", src.isFlag_wind() ? 1 : 0);
		jSbp.addProperty("flag_temp", src.isFlag_temp() ? 1 : 0);

		// The null check writes "" in place of a null type, so the key is present on every call.
		// The same pattern repeats for days, start, end, ev1 and ev2 below.
		if (src.getPro_a_cycle_type() != null) {
			jSbp.addProperty("pro_a_cycle_type", src.getPro_a_cycle_type());
		} else {
			jSbp.addProperty("pro_a_cycle_type", "");
		}

		if (src.getPro_a_cycle_days() != null) {
			jSbp.addProperty("pro_a_cycle_days", src.getPro_a_cycle_days());
		} else {
			jSbp.addProperty("pro_a_cycle_days", "");
		}

		jSbp.addProperty("pro_a_cycle_from", 0);

		jSbp.addProperty("pro_a_cycle_from", src.getPro_a_cycle_from());

		// Each of the seven weekday flags for the program A cycle is written as a separate 1/0 key
		// rather than as one combined value.
		jSbp.addProperty("pro_a_cycle_mon", src.isPro_a_cycle_mon() ? 1 : 0);
		jSbp.addProperty("pro_a_cycle_tue", src.isPro_a_cycle_tue() ? 1 : 0);
		jSbp.addProperty("pro_a_cycle_wed", src.isPro_a_cycle_wed() ? 1 : 0);
		jSbp.addProperty("pro_a_cycle_thu", src.isPro_a_cycle_thu() ? 1 : 0);
		jSbp.addProperty("pro_a_cycle_fri", src.isPro_a_cycle_fri() ? 1 : 0);
		jSbp.addProperty("pro_a_cycle_sat", src.isPro_a_cycle_sat() ? 1 : 0);
		jSbp.addProperty("pro_a_cycle_sun", src.isPro_a_cycle_sun() ? 1 : 0);

		if (src.getPro_a_cycle_start() != null) {
			jSbp.addProperty("pro_a_cycle_start", src.getPro_a_cycle_start());
		} else {
			jSbp.addProperty("pro_a_cycle_start", "");
		}

		if (src.getPro_a_cycle_end() != null) {
			jSbp.addProperty("pro_a_cycle_end", src.getPro_a_cycle_end());
		} else {
			jSbp.addProperty("pro_a_cycle_end", "");
		}

		if (src.getPro_a_cycle_ev1() != null) {
			jSbp.addProperty("pro_a_cycle_ev1", src.getPro_a_cycle_ev1());
		} else {
			jSbp.addProperty("pro_a_cycle_ev1", "");
		}

		if (src.getPro_a_cycle_ev2() != null) {
			jSbp.addProperty("pro_a_cycle_ev2", src.getPro_a_cycle_ev2());
		} else {
			jSbp.addProperty("pro_a_cycle_ev2", "");
		}

		// Program A is written as 25 keys in this order: enabled, type, days, from, seven weekday
		// flags, four start times and ten station values. None of them gets a null check, unlike
		// the cycle strings above.
		jSbp.addProperty("pro_a_enabled", src.isPro_a_enabled() ? 1 : 0);
		jSbp.addProperty("pro_a_type", src.getPro_a_type());
		jSbp.addProperty("pro_a_days", src.getPro_a_days());

		jSbp.addProperty("pro_a_from", src.getPro_a_from());
		jSbp.addProperty("pro_a_mon", src.isPro_a_mon() ? 1 : 0);
		jSbp.addProperty("pro_a_tue", src.isPro_a_tue() ? 1 : 0);
		jSbp.addProperty("pro_a_wed", src.isPro_a_wed() ? 1 : 0);
		jSbp.addProperty("pro_a_thu", src.isPro_a_thu() ? 1 : 0);
		jSbp.addProperty("pro_a_fri", src.isPro_a_fri() ? 1 : 0);
		jSbp.addProperty("pro_a_sat", src.isPro_a_sat() ? 1 : 0);
		jSbp.addProperty("pro_a_sun", src.isPro_a_sun() ? 1 : 0);

		// The four start slots are always written as start1 to start4, whatever they hold.
		jSbp.addProperty("pro_a_start1", src.getPro_a_start1());
		jSbp.addProperty("pro_a_start2", src.getPro_a_start2());
		jSbp.addProperty("pro_a_start3", src.getPro_a_start3());
		jSbp.addProperty("pro_a_start4", src.getPro_a_start4());

		jSbp.addProperty("pro_a_ev1", src.getPro_a_ev1());
		jSbp.addProperty("pro_a_ev2", src.getPro_a_ev2());
		jSbp.addProperty("pro_a_ev3", src.getPro_a_ev3());
		jSbp.addProperty("pro_a_ev4", src.getPro_a_ev4());
		jSbp.addProperty("pro_a_ev5", src.getPro_a_ev5());
		jSbp.addProperty("pro_a_ev6", src.getPro_a_ev6());
		jSbp.addProperty("pro_a_ev7", src.getPro_a_ev7());
		jSbp.addProperty("pro_a_ev8", src.getPro_a_ev8());
		jSbp.addProperty("pro_a_ev9", src.getPro_a_ev9());
		jSbp.addProperty("pro_a_ev10", src.getPro_a_ev10());

		// Program B repeats program A's 25-key layout and order under the pro_b_ prefix.
		jSbp.addProperty("pro_b_enabled", src.isPro_b_enabled() ? 1 : 0);
		jSbp.addProperty("pro_b_type", src.getPro_b_type());
		jSbp.addProperty("pro_b_days", src.getPro_b_days());

		jSbp.addProperty("pro_b_from", src.getPro_b_from());
		jSbp.addProperty("pro_b_mon", src.isPro_b_mon() ? 1 : 0);
		jSbp.addProperty("pro_b_tue", src.isPro_b_tue() ? 1 : 0);
		jSbp.addProperty("pro_b_wed", src.isPro_b_wed() ? 1 : 0);
		jSbp.addProperty("pro_b_thu", src.isPro_b_thu() ? 1 : 0);
		jSbp.addProperty("pro_b_fri", src.isPro_b_fri() ? 1 : 0);
		jSbp.addProperty("pro_b_sat", src.isPro_b_sat() ? 1 : 0);
		jSbp.addProperty("pro_b_sun", src.isPro_b_sun() ? 1 : 0);

		jSbp.addProperty("pro_b_start1", src.getPro_b_start1());
		jSbp.addProperty("pro_b_start2", src.getPro_b_start2());
		jSbp.addProperty("pro_b_start3", src.getPro_b_start3());
		jSbp.addProperty("pro_b_start4", src.getPro_b_start4());

		jSbp.addProperty("pro_b_ev1", src.getPro_b_ev1());
		jSbp.addProperty("pro_b_ev2", src.getPro_b_ev2());
		jSbp.addProperty("pro_b_ev3", src.getPro_b_ev3());
		jSbp.addProperty("pro_b_ev4", src.getPro_b_ev4());
		jSbp.addProperty("pro_b_ev5", src.getPro_b_ev5());
		jSbp.addProperty("pro_b_ev6", src.getPro_b_ev6());
		jSbp.addProperty("pro_b_ev7", src.getPro_b_ev7());
		jSbp.addProperty("pro_b_ev8", src.getPro_b_ev8());
		jSbp.addProperty("pro_b_ev9", src.getPro_b_ev9());
		jSbp.addProperty("pro_b_ev10", src.getPro_b_ev10());

		// Program C repeats the same 25-key layout under the pro_c_ prefix.
		jSbp.addProperty("pro_c_enabled", src.isPro_c_enabled() ? 1 : 0);
		jSbp.addProperty("pro_c_type", src.getPro_c_type());
		jSbp.addProperty("pro_c_days", src.getPro_c_days());

		jSbp.addProperty("pro_c_from", src.getPro_c_from());
		jSbp.addProperty("pro_c_mon", src.isPro_c_mon() ? 1 : 0);
		jSbp.addProperty("pro_c_tue", src.isPro_c_tue() ? 1 : 0);
		jSbp.addProperty("pro_c_wed", src.isPro_c_wed() ? 1 : 0);
		jSbp.addProperty("pro_c_thu", src.isPro_c_thu() ? 1 : 0);
		jSbp.addProperty("pro_c_fri", src.isPro_c_fri() ? 1 : 0);
		jSbp.addProperty("pro_c_sat", src.isPro_c_sat() ? 1 : 0);
		jSbp.addProperty("pro_c_sun", src.isPro_c_sun() ? 1 : 0);

		jSbp.addProperty("pro_c_start1", src.getPro_c_start1());
		jSbp.addProperty("pro_c_start2", src.getPro_c_start2());
		jSbp.addProperty("pro_c_start3", src.getPro_c_start3());
		jSbp.addProperty("pro_c_start4", src.getPro_c_start4());

		jSbp.addProperty("pro_c_ev1", src.getPro_c_ev1());
		jSbp.addProperty("pro_c_ev2", src.getPro_c_ev2());
		jSbp.addProperty("pro_c_ev3", src.getPro_c_ev3());
		jSbp.addProperty("pro_c_ev4", src.getPro_c_ev4());
		jSbp.addProperty("pro_c_ev5", src.getPro_c_ev5());
		jSbp.addProperty("pro_c_ev6", src.getPro_c_ev6());
		jSbp.addProperty("pro_c_ev7", src.getPro_c_ev7());
		jSbp.addProperty("pro_c_ev8", src.getPro_c_ev8());
		jSbp.addProperty("pro_c_ev9", src.getPro_c_ev9());
		jSbp.addProperty("pro_c_ev10", src.getPro_c_ev10());

		// Program D repeats the same 25-key layout under the pro_d_ prefix. It is the last block
		// before the object is returned.
		jSbp.addProperty("pro_d_enabled", src.isPro_d_enabled() ? 1 : 0);
		jSbp.addProperty("pro_d_type", src.getPro_d_type());
		jSbp.addProperty("pro_d_days", src.getPro_d_days());

		jSbp.addProperty("pro_d_from", src.getPro_d_from());
		jSbp.addProperty("pro_d_mon", src.isPro_d_mon() ? 1 : 0);
		jSbp.addProperty("pro_d_tue", src.isPro_d_tue() ? 1 : 0);
		jSbp.addProperty("pro_d_wed", src.isPro_d_wed() ? 1 : 0);
		jSbp.addProperty("pro_d_thu", src.isPro_d_thu() ? 1 : 0);
		jSbp.addProperty("pro_d_fri", src.isPro_d_fri() ? 1 : 0);
		jSbp.addProperty("pro_d_sat", src.isPro_d_sat() ? 1 : 0);
		jSbp.addProperty("pro_d_sun", src.isPro_d_sun() ? 1 : 0);

		jSbp.addProperty("pro_d_start1", src.getPro_d_start1());
		jSbp.addProperty("pro_d_start2", src.getPro_d_start2());
		jSbp.addProperty("pro_d_start3", src.getPro_d_start3());
		jSbp.addProperty("pro_d_start4", src.getPro_d_start4());

		jSbp.addProperty("pro_d_ev1", src.getPro_d_ev1());
		jSbp.addProperty("pro_d_ev2", src.getPro_d_ev2());
		jSbp.addProperty("pro_d_ev3", src.getPro_d_ev3());
		jSbp.addProperty("pro_d_ev4", src.getPro_d_ev4());
		jSbp.addProperty("pro_d_ev5", src.getPro_d_ev5());
		jSbp.addProperty("pro_d_ev6", src.getPro_d_ev6());
		jSbp.addProperty("pro_d_ev7", src.getPro_d_ev7());
		jSbp.addProperty("pro_d_ev8", src.getPro_d_ev8());
		jSbp.addProperty("pro_d_ev9", src.getPro_d_ev9());
		jSbp.addProperty("pro_d_ev10", src.getPro_d_ev10());

		return jSbp;
	}

}
