/*
 * Builds a LanreraSbp from one flat JSON object by reading its keys in a fixed order and passing
 * each converted value to the matching setter. Integer flags become booleans by comparing with 1.
 * Strings pass through unchanged, except that for rep1 to rep3 the literal text "null" becomes an
 * empty string. When iobyte is present, it is stored and also decoded bit by bit into
 * programmed_box and, if LanreraTable classifies the device as "PV" from the first eight
 * characters of psn, into programmed_box_v. Each call creates its own LanreraSbp and LanreraTable,
 * so no state is shared between calls.
 */
package com.lanrera.home.android.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanrera.home.android.model.LanreraSbp;

import java.lang.reflect.Type;

/**
 * Gson deserializer that copies a flat JSON object into a LanreraSbp, key by key. Keys read without
 * has() are required: a missing key makes get() return null and the call on it throws
 * NullPointerException. A JSON null throws from getAsString or getAsInt.
 */
public class SbpDeserializer implements JsonDeserializer<LanreraSbp> {
    /**
     * Reads keys one after another into a local object. The first key that is missing or cannot be
     * converted ends the call with an exception, so a half-filled LanreraSbp is never returned.
     */
    @Override
    public LanreraSbp deserialize(JsonElement json,
                                             Type typeOfT,
                                             JsonDeserializationContext context)
            throws JsonParseException {
        LanreraSbp sbp = new LanreraSbp();
        // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
        // object, for example an array or a primitive, so the input must be an object.
        JsonObject jsonObj = json.getAsJsonObject();

        // getAsString on a numeric primitive returns its text, so a numeric id such as 42 is
        // stored as "42".
        sbp.setId(jsonObj.get("id").getAsString());
        sbp.setPsn(jsonObj.get("psn").getAsString());
        sbp.setName(jsonObj.get("name").getAsString());
        sbp.setModel(jsonObj.get("model").getAsString());
        sbp.setMac(jsonObj.get("mac").getAsString());
        sbp.setType(jsonObj.get("type").getAsString());
        // getAsInt on a string primitive parses it, so "4" gives 4, while a non-numeric string
        // throws NumberFormatException.
        sbp.setEv_num(jsonObj.get("ev_num").getAsInt());
        // All ten name keys are required whatever ev_num holds; an ev_num of 3 still needs
        // ev4_name through ev10_name.
        sbp.setEv1_name(jsonObj.get("ev1_name").getAsString());
        sbp.setEv2_name(jsonObj.get("ev2_name").getAsString());
        sbp.setEv3_name(jsonObj.get("ev3_name").getAsString());
        sbp.setEv4_name(jsonObj.get("ev4_name").getAsString());
        sbp.setEv5_name(jsonObj.get("ev5_name").getAsString());
        sbp.setEv6_name(jsonObj.get("ev6_name").getAsString());
        sbp.setEv7_name(jsonObj.get("ev7_name").getAsString());
        sbp.setEv8_name(jsonObj.get("ev8_name").getAsString());
        sbp.setEv9_name(jsonObj.get("ev9_name").getAsString());
        sbp.setEv10_name(jsonObj.get("ev10_name").getAsString());
        // Keys guarded by has() are optional; when absent the setter is skipped and the field
        // keeps its default from new LanreraSbp().
        if (jsonObj.has("cyclic")) sbp.setCyclic(jsonObj.get("cyclic").getAsInt() == 1);
        // Only the exact value 1 gives true; 0, 2 and -1 all give false.
        sbp.setEnabled(jsonObj.get("enabled").getAsInt() == 1);
        // Firmware is taken as an int, so a decimal such as 12.7 is truncated to 12 by getAsInt.
        sbp.setFirmware(jsonObj.get("firmware").getAsInt());
        sbp.setPower(jsonObj.get("power").getAsString());
        sbp.setXcoord(jsonObj.get("xcoord").getAsString());
        sbp.setYcoord(jsonObj.get("ycoord").getAsString());
        // Without iobyte, neither programmed_box nor programmed_box_v is set, so both keep what a
        // new LanreraSbp holds.
        if (jsonObj.has("iobyte")) {
            // The full int is stored here. The cast on the next line keeps only the low 8 bits, so
            // 280 (0x118) is stored as 280 but tested as 0x18.
            sbp.setIobyte(jsonObj.get("iobyte").getAsInt());
            // The byte cast sign-extends in the & expressions below, but both masks lie inside the
            // low byte, so their results do not depend on the sign.
            byte iobyte = (byte)jsonObj.get("iobyte").getAsInt();
            //0001•0000 -> box programmata se il bit è 0
            if ((iobyte & 0x10) == 0x10) sbp.setProgrammed_box(false);
            else sbp.setProgrammed_box(true);
            //0000•1000 -> box PV programmata se il bit è 0 (solo tipo PV)
            LanreraTable lanreraTable = new LanreraTable();
            // psn is read again from the JSON. substring throws StringIndexOutOfBoundsException
            // when psn has fewer than eight characters, and parseInt throws NumberFormatException
            // when those characters are not an integer.
            String psn_substring = jsonObj.get("psn").getAsString().substring(0,8);
            // For any type other than "PV", programmed_box_v is left untouched even though iobyte
            // is present.
            if (lanreraTable.getType(Integer.parseInt(psn_substring)).equals("PV")) {
                // Worked example: with iobyte 24, bit 0x08 is set, so a PV device gets
                // programmed_box_v false; with iobyte 16, the bit is clear, so it gets true.
                if ((iobyte & 0x08) == 0x08) sbp.setProgrammed_box_v(false);
                else sbp.setProgrammed_box_v(true);
            }
        }
        // The comparison is exact and case-sensitive: only the four-letter text "null" maps to "",
        // while "NULL" or "" pass through as given.
        if (jsonObj.get("rep1").getAsString().equals("null")) sbp.setRep1("");
        else sbp.setRep1(jsonObj.get("rep1").getAsString());
        if (jsonObj.get("rep2").getAsString().equals("null")) sbp.setRep2("");
        else sbp.setRep2(jsonObj.get("rep2").getAsString());
        if (jsonObj.get("rep3").getAsString().equals("null")) sbp.setRep3("");
        else sbp.setRep3(jsonObj.get("rep3").getAsString());
        // litres, mode and daily_max are optional and checked one by one, so any subset of them
        // may be present.
        if (jsonObj.has("litres")) sbp.setLitres(jsonObj.get("litres").getAsInt());
        if (jsonObj.has("mode")) sbp.setMode(jsonObj.get("mode").getAsString());
        if (jsonObj.has("daily_max")) sbp.setDaily_max(jsonObj.get("daily_max").getAsInt());
        // The three weather flags follow the same rule as enabled: true only for exactly 1.
        sbp.setFlag_rain(jsonObj.get("flag_rain").getAsInt() == 1);
        sbp.setFlag_wind(jsonObj.get("flag_wind").getAsInt() == 1);
        sbp.setFlag_temp(jsonObj.get("flag_temp").getAsInt() == 1);
        // waterbudget is required and is kept as an int, with no conversion to boolean.
        sbp.setWaterbudget(jsonObj.get("waterbudget").getAsInt());
        // Program A starts here. Programs A to D each need the same keys: enabled flag, type, days
        // text, from int, seven weekday flags, four start strings and ten ev strings.
        sbp.setPro_a_enabled(jsonObj.get("pro_a_enabled").getAsInt() == 1);
        sbp.setPro_a_type(jsonObj.get("pro_a_type").getAsString());
        sbp.setPro_a_days(jsonObj.get("pro_a_days").getAsString());
        // pro_a_from is kept as a plain int, unlike the weekday keys that follow, which become
        // booleans.
        sbp.setPro_a_from(jsonObj.get("pro_a_from").getAsInt());
        sbp.setPro_a_mon(jsonObj.get("pro_a_mon").getAsInt() == 1);
        sbp.setPro_a_tue(jsonObj.get("pro_a_tue").getAsInt() == 1);
        sbp.setPro_a_wed(jsonObj.get("pro_a_wed").getAsInt() == 1);
        sbp.setPro_a_thu(jsonObj.get("pro_a_thu").getAsInt() == 1);
        sbp.setPro_a_fri(jsonObj.get("pro_a_fri").getAsInt() == 1);
        sbp.setPro_a_sat(jsonObj.get("pro_a_sat").getAsInt() == 1);
        sbp.setPro_a_sun(jsonObj.get("pro_a_sun").getAsInt() == 1);
        // The start values are kept as strings without parsing, so their format is whatever the
        // JSON holds.
        sbp.setPro_a_start1(jsonObj.get("pro_a_start1").getAsString());
        sbp.setPro_a_start2(jsonObj.get("pro_a_start2").getAsString());
        sbp.setPro_a_start3(jsonObj.get("pro_a_start3").getAsString());
        sbp.setPro_a_start4(jsonObj.get("pro_a_start4").getAsString());
        sbp.setPro_a_ev1(jsonObj.get("pro_a_ev1").getAsString());
        sbp.setPro_a_ev2(jsonObj.get("pro_a_ev2").getAsString());
        sbp.setPro_a_ev3(jsonObj.get("pro_a_ev3").getAsString());
        sbp.setPro_a_ev4(jsonObj.get("pro_a_ev4").getAsString());
        sbp.setPro_a_ev5(jsonObj.get("pro_a_ev5").getAsString());
        sbp.setPro_a_ev6(jsonObj.get("pro_a_ev6").getAsString());
        sbp.setPro_a_ev7(jsonObj.get("pro_a_ev7").getAsString());
        sbp.setPro_a_ev8(jsonObj.get("pro_a_ev8").getAsString());
        sbp.setPro_a_ev9(jsonObj.get("pro_a_ev9").getAsString());
        sbp.setPro_a_ev10(jsonObj.get("pro_a_ev10").getAsString());
        // Only program A has cycle keys. Each one is guarded on its own, so a partial set such as
        // only pro_a_cycle_type and pro_a_cycle_ev1 sets those two and leaves the rest at their
        // defaults.
        if (jsonObj.has("pro_a_cycle_type")) sbp.setPro_a_cycle_type(jsonObj.get("pro_a_cycle_type").getAsString());
        if (jsonObj.has("pro_a_cycle_days")) sbp.setPro_a_cycle_days(jsonObj.get("pro_a_cycle_days").getAsString());
        if (jsonObj.has("pro_a_cycle_from")) sbp.setPro_a_cycle_from(jsonObj.get("pro_a_cycle_from").getAsInt());
        // Present cycle weekday keys use the same ==1 rule, so a present value of 0 sets false
        // rather than keeping the default.
        if (jsonObj.has("pro_a_cycle_mon")) sbp.setPro_a_cycle_mon(jsonObj.get("pro_a_cycle_mon").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_tue")) sbp.setPro_a_cycle_tue(jsonObj.get("pro_a_cycle_tue").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_wed")) sbp.setPro_a_cycle_wed(jsonObj.get("pro_a_cycle_wed").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_thu")) sbp.setPro_a_cycle_thu(jsonObj.get("pro_a_cycle_thu").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_fri")) sbp.setPro_a_cycle_fri(jsonObj.get("pro_a_cycle_fri").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_sat")) sbp.setPro_a_cycle_sat(jsonObj.get("pro_a_cycle_sat").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_sun")) sbp.setPro_a_cycle_sun(jsonObj.get("pro_a_cycle_sun").getAsInt() == 1);
        if (jsonObj.has("pro_a_cycle_start")) sbp.setPro_a_cycle_start(jsonObj.get("pro_a_cycle_start").getAsString());
        if (jsonObj.has("pro_a_cycle_end")) sbp.setPro_a_cycle_end(jsonObj.get("pro_a_cycle_end").getAsString());
        if (jsonObj.has("pro_a_cycle_ev1")) sbp.setPro_a_cycle_ev1(jsonObj.get("pro_a_cycle_ev1").getAsString());
        if (jsonObj.has("pro_a_cycle_ev2")) sbp.setPro_a_cycle_ev2(jsonObj.get("pro_a_cycle_ev2").getAsString());
        // Program B has no optional keys; every key in this block is required.
        sbp.setPro_b_enabled(jsonObj.get("pro_b_enabled").getAsInt() == 1);
        sbp.setPro_b_type(jsonObj.get("pro_b_type").getAsString());
        sbp.setPro_b_days(jsonObj.get("pro_b_days").getAsString());
        sbp.setPro_b_from(jsonObj.get("pro_b_from").getAsInt());
        sbp.setPro_b_mon(jsonObj.get("pro_b_mon").getAsInt() == 1);
        sbp.setPro_b_tue(jsonObj.get("pro_b_tue").getAsInt() == 1);
        sbp.setPro_b_wed(jsonObj.get("pro_b_wed").getAsInt() == 1);
        sbp.setPro_b_thu(jsonObj.get("pro_b_thu").getAsInt() == 1);
        sbp.setPro_b_fri(jsonObj.get("pro_b_fri").getAsInt() == 1);
        sbp.setPro_b_sat(jsonObj.get("pro_b_sat").getAsInt() == 1);
        sbp.setPro_b_sun(jsonObj.get("pro_b_sun").getAsInt() == 1);
        sbp.setPro_b_start1(jsonObj.get("pro_b_start1").getAsString());
        sbp.setPro_b_start2(jsonObj.get("pro_b_start2").getAsString());
        sbp.setPro_b_start3(jsonObj.get("pro_b_start3").getAsString());
        sbp.setPro_b_start4(jsonObj.get("pro_b_start4").getAsString());
        sbp.setPro_b_ev1(jsonObj.get("pro_b_ev1").getAsString());
        sbp.setPro_b_ev2(jsonObj.get("pro_b_ev2").getAsString());
        sbp.setPro_b_ev3(jsonObj.get("pro_b_ev3").getAsString());
        sbp.setPro_b_ev4(jsonObj.get("pro_b_ev4").getAsString());
        sbp.setPro_b_ev5(jsonObj.get("pro_b_ev5").getAsString());
        sbp.setPro_b_ev6(jsonObj.get("pro_b_ev6").getAsString());
        sbp.setPro_b_ev7(jsonObj.get("pro_b_ev7").getAsString());
        sbp.setPro_b_ev8(jsonObj.get("pro_b_ev8").getAsString());
        sbp.setPro_b_ev9(jsonObj.get("pro_b_ev9").getAsString());
        sbp.setPro_b_ev10(jsonObj.get("pro_b_ev10").getAsString());
        // Program C repeats program B's required key set under the pro_c_ prefix.
        sbp.setPro_c_enabled(jsonObj.get("pro_c_enabled").getAsInt() == 1);
        sbp.setPro_c_type(jsonObj.get("pro_c_type").getAsString());
        sbp.setPro_c_days(jsonObj.get("pro_c_days").getAsString());
        sbp.setPro_c_from(jsonObj.get("pro_c_from").getAsInt());
        sbp.setPro_c_mon(jsonObj.get("pro_c_mon").getAsInt() == 1);
        sbp.setPro_c_tue(jsonObj.get("pro_c_tue").getAsInt() == 1);
        sbp.setPro_c_wed(jsonObj.get("pro_c_wed").getAsInt() == 1);
        sbp.setPro_c_thu(jsonObj.get("pro_c_thu").getAsInt() == 1);
        sbp.setPro_c_fri(jsonObj.get("pro_c_fri").getAsInt() == 1);
        sbp.setPro_c_sat(jsonObj.get("pro_c_sat").getAsInt() == 1);
        sbp.setPro_c_sun(jsonObj.get("pro_c_sun").getAsInt() == 1);
        sbp.setPro_c_start1(jsonObj.get("pro_c_start1").getAsString());
        sbp.setPro_c_start2(jsonObj.get("pro_c_start2").getAsString());
        sbp.setPro_c_start3(jsonObj.get("pro_c_start3").getAsString());
        sbp.setPro_c_start4(jsonObj.get("pro_c_start4").getAsString());
        sbp.setPro_c_ev1(jsonObj.get("pro_c_ev1").getAsString());
        sbp.setPro_c_ev2(jsonObj.get("pro_c_ev2").getAsString());
        sbp.setPro_c_ev3(jsonObj.get("pro_c_ev3").getAsString());
        sbp.setPro_c_ev4(jsonObj.get("pro_c_ev4").getAsString());
        sbp.setPro_c_ev5(jsonObj.get("pro_c_ev5").getAsString());
        sbp.setPro_c_ev6(jsonObj.get("pro_c_ev6").getAsString());
        sbp.setPro_c_ev7(jsonObj.get("pro_c_ev7").getAsString());
        sbp.setPro_c_ev8(jsonObj.get("pro_c_ev8").getAsString());
        sbp.setPro_c_ev9(jsonObj.get("pro_c_ev9").getAsString());
        sbp.setPro_c_ev10(jsonObj.get("pro_c_ev10").getAsString());
        // Program D repeats the same required key set under the pro_d_ prefix; pro_d_ev10 is the
        // last key read.
        sbp.setPro_d_enabled(jsonObj.get("pro_d_enabled").getAsInt() == 1);
        sbp.setPro_d_type(jsonObj.get("pro_d_type").getAsString());
        sbp.setPro_d_days(jsonObj.get("pro_d_days").getAsString());
        sbp.setPro_d_from(jsonObj.get("pro_d_from").getAsInt());
        sbp.setPro_d_mon(jsonObj.get("pro_d_mon").getAsInt() == 1);
        sbp.setPro_d_tue(jsonObj.get("pro_d_tue").getAsInt() == 1);
        sbp.setPro_d_wed(jsonObj.get("pro_d_wed").getAsInt() == 1);
        sbp.setPro_d_thu(jsonObj.get("pro_d_thu").getAsInt() == 1);
        sbp.setPro_d_fri(jsonObj.get("pro_d_fri").getAsInt() == 1);
        sbp.setPro_d_sat(jsonObj.get("pro_d_sat").getAsInt() == 1);
        sbp.setPro_d_sun(jsonObj.get("pro_d_sun").getAsInt() == 1);
        sbp.setPro_d_start1(jsonObj.get("pro_d_start1").getAsString());
        sbp.setPro_d_start2(jsonObj.get("pro_d_start2").getAsString());
        sbp.setPro_d_start3(jsonObj.get("pro_d_start3").getAsString());
        sbp.setPro_d_start4(jsonObj.get("pro_d_start4").getAsString());
        sbp.setPro_d_ev1(jsonObj.get("pro_d_ev1").getAsString());
        sbp.setPro_d_ev2(jsonObj.get("pro_d_ev2").getAsString());
        sbp.setPro_d_ev3(jsonObj.get("pro_d_ev3").getAsString());
        sbp.setPro_d_ev4(jsonObj.get("pro_d_ev4").getAsString());
        sbp.setPro_d_ev5(jsonObj.get("pro_d_ev5").getAsString());
        sbp.setPro_d_ev6(jsonObj.get("pro_d_ev6").getAsString());
        sbp.setPro_d_ev7(jsonObj.get("pro_d_ev7").getAsString());
        sbp.setPro_d_ev8(jsonObj.get("pro_d_ev8").getAsString());
        sbp.setPro_d_ev9(jsonObj.get("pro_d_ev9").getAsString());
        sbp.setPro_d_ev10(jsonObj.get("pro_d_ev10").getAsString());

        // This point is reached only when every required key was present and convertible; optional
        // keys that were absent keep the defaults from the constructor.
        return sbp;
    }
}
