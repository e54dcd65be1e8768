/*
 * Holds the settings and last-known state of one device as a flat, mutable record of strings,
 * ints, longs and booleans, with no logic beyond storing and returning values. A new instance has
 * Java's field defaults (null strings, zero numbers, false flags) until init() overwrites every
 * field. After that, each field is read and written only through its own getter and setter, and no
 * setter checks or changes any other field, so callers must keep related values in step.
 * Serializers that honour the transient modifier leave transient fields out, so those fields
 * return at their defaults after such a round trip.
 */
package com.lanrera.home.android.model;

/**
 * The class has no constructor, so new LanreraSbp() leaves every String null, every number 0 and
 * every boolean false. For example, getName() returns null and isEnabled() returns false until
 * init() runs. Code that builds instances should call init() first if it relies on non-null
 * strings or on the non-zero defaults.
 */
public class LanreraSbp {

	/**
	 * The identity strings are stored exactly as given, with no format or uniqueness check. After
	 * init() each one is "" rather than null, so callers can call String methods on them without a
	 * null check.
	 */
	private String id;
	private String psn;
	private String name;
	private String model;
	private String mac;
	private String type;
	/**
	 * The int count is separate from the ten name slots below and nothing ties them together.
	 * Setting it to 3 leaves ev4_name through ev10_name as they were, and a value above 10 or
	 * below 0 is also accepted.
	 */
	private int ev_num;
	/**
	 * The power and both coordinate values are kept as text and never parsed here. Any numeric
	 * meaning they carry has to be extracted by callers.
	 */
	private String power;
	private String ycoord;
	private String xcoord;
	/**
	 * The ten name slots are separate fields, not an array. Code that picks a slot by number has
	 * to map that number to the matching getter or setter itself, for example 7 to getEv7_name().
	 */
	private String ev1_name;
	private String ev2_name;
	private String ev3_name;
	private String ev4_name;
	private String ev5_name;
	private String ev6_name;
	private String ev7_name;
	private String ev8_name;
	private String ev9_name;
	private String ev10_name;

	// program

	private boolean cyclic;
	/**
	 * The two pairs, with and without the _v suffix, are four independent booleans. Setting one
	 * never changes another, and init() clears all four together.
	 */
	private transient boolean programmed_app;
	private transient boolean programmed_box;
	private transient boolean programmed_app_v;
	private transient boolean programmed_box_v;

	// status

	private int iobyte;
	/**
	 * Even though Java's default for this field is false, init() sets it to true. An instance used
	 * without init() therefore reads as not enabled, while one that has been through init() reads
	 * as enabled.
	 */
	private boolean enabled;
	/**
	 * Every status and reading in this group is transient except iobyte, enabled and firmware.
	 * After a round trip through a serializer that honours transient, these readings come back as
	 * 0.
	 */
	private transient int status_exception;
	/**
	 * The battery reading and its timestamp are set through separate calls. setBattery never
	 * updates battery_lastupdate, so a caller that records a new reading must also set the time,
	 * or the pair will disagree.
	 */
	private transient int battery;
	private transient long battery_lastupdate;
	/**
	 * The rf value and rf_lastupdate follow the same pattern as the battery pair: two separate
	 * setters, no link between them. After init() both are 0, which looks the same as a real
	 * reading stored with a timestamp of 0.
	 */
	private transient int rf;
	private transient long rf_lastupdate;

	// specs

	private int firmware;
	private String rep1;
	private String rep2;
	private String rep3;

	// volume

	private String mode;
	/**
	 * The units field is transient and init() sets it to 1. An instance that skips init(), or
	 * whose units were dropped by a serializer that honours transient, holds 0 here instead of 1.
	 */
	private transient int units;
	/**
	 * The litres, daily_max and daily_current values are independent ints. limit_exceed is a
	 * stored flag and is not computed from them: with daily_max 500 and daily_current 600 it stays
	 * false until a caller sets it to true.
	 */
	private int litres;
	private int daily_max;
	private transient boolean limit_exceed;
	private transient int daily_current;
	/**
	 * The counter and the two timestamps are transient and set independently, so updating counter
	 * leaves counter_lastupdate unchanged. init() sets all three to 0.
	 */
	private transient int counter;
	private transient long counter_lastupdate;
	private transient long reset_lastupdate;

	// water budget

	private int waterbudget;
	/**
	 * The rain, wind and temperature flags are three independent non-transient booleans, all false
	 * after init().
	 */
	private boolean flag_rain;
	private boolean flag_wind;
	private boolean flag_temp;

	// manual irrigation

	private transient String manual_irrig;
	private transient int manual_irrig_sec;
	private transient int manual_irrig_end;

	// pro_a

	private boolean pro_a_enabled;
	private String pro_a_type;
	private String pro_a_days;
	private int pro_a_from;
	private boolean pro_a_mon;
	private boolean pro_a_tue;
	private boolean pro_a_wed;
	private boolean pro_a_thu;
	private boolean pro_a_fri;
	private boolean pro_a_sat;
	private boolean pro_a_sun;
	private String pro_a_start1;
	private String pro_a_start2;
	private String pro_a_start3;
	private String pro_a_start4;
	private String pro_a_ev1;
	private String pro_a_ev2;
	private String pro_a_ev3;
	private String pro_a_ev4;
	private String pro_a_ev5;
	private String pro_a_ev6;
	private String pro_a_ev7;
	private String pro_a_ev8;
	private String pro_a_ev9;
	private String pro_a_ev10;

	/**
	 * Only program a has this cycle block. It holds a second copy of the day fields plus a start,
	 * an end and two ev strings. These fields do not depend on the cyclic flag and keep their
	 * values whether it is true or false.
	 */
	private String pro_a_cycle_type;
	private String pro_a_cycle_days;
	private int pro_a_cycle_from;
	private boolean pro_a_cycle_mon;
	private boolean pro_a_cycle_tue;
	private boolean pro_a_cycle_wed;
	private boolean pro_a_cycle_thu;
	private boolean pro_a_cycle_fri;
	private boolean pro_a_cycle_sat;
	private boolean pro_a_cycle_sun;
	private String pro_a_cycle_start;
	private String pro_a_cycle_end;
	private String pro_a_cycle_ev1;
	private String pro_a_cycle_ev2;

	// pro_b

	private boolean pro_b_enabled;
	private String pro_b_type;
	private String pro_b_days;
	private int pro_b_from;
	private boolean pro_b_mon;
	private boolean pro_b_tue;
	private boolean pro_b_wed;
	private boolean pro_b_thu;
	private boolean pro_b_fri;
	private boolean pro_b_sat;
	private boolean pro_b_sun;
	private String pro_b_start1;
	private String pro_b_start2;
	private String pro_b_start3;
	private String pro_b_start4;
	private String pro_b_ev1;
	private String pro_b_ev2;
	private String pro_b_ev3;
	private String pro_b_ev4;
	private String pro_b_ev5;
	private String pro_b_ev6;
	private String pro_b_ev7;
	private String pro_b_ev8;
	private String pro_b_ev9;
	private String pro_b_ev10;

	// pro_c

	private boolean pro_c_enabled;
	private String pro_c_type;
	private String pro_c_days;
	private int pro_c_from;
	private boolean pro_c_mon;
	private boolean pro_c_tue;
	private boolean pro_c_wed;
	private boolean pro_c_thu;
	private boolean pro_c_fri;
	private boolean pro_c_sat;
	private boolean pro_c_sun;
	private String pro_c_start1;
	private String pro_c_start2;
	private String pro_c_start3;
	private String pro_c_start4;
	private String pro_c_ev1;
	private String pro_c_ev2;
	private String pro_c_ev3;
	private String pro_c_ev4;
	private String pro_c_ev5;
	private String pro_c_ev6;
	private String pro_c_ev7;
	private String pro_c_ev8;
	private String pro_c_ev9;
	private String pro_c_ev10;

	// pro_d

	private boolean pro_d_enabled;
	private String pro_d_type;
	private String pro_d_days;
	private int pro_d_from;
	private boolean pro_d_mon;
	private boolean pro_d_tue;
	private boolean pro_d_wed;
	private boolean pro_d_thu;
	private boolean pro_d_fri;
	private boolean pro_d_sat;
	private boolean pro_d_sun;
	private String pro_d_start1;
	private String pro_d_start2;
	private String pro_d_start3;
	private String pro_d_start4;
	private String pro_d_ev1;
	private String pro_d_ev2;
	private String pro_d_ev3;
	private String pro_d_ev4;
	private String pro_d_ev5;
	private String pro_d_ev6;
	private String pro_d_ev7;
	private String pro_d_ev8;
	private String pro_d_ev9;
	private String pro_d_ev10;

	/**
	 * Assigns a value to every field, transient ones included, so calling it again discards
	 * everything stored before, including readings and all four programs. Strings become "",
	 * numbers 0 and flags false, except enabled true, mode "M", units 1 and waterbudget 100. Call
	 * it right after construction and before any getter whose caller expects non-null strings.
	 */
	public void init() {

		id = "";
		psn = "";
		name = "";
		model = "";
		mac = "";
		type = "";
		// The count is reset to 0 along with the ten names, so a reset instance reports no ev
		// slots and every slot name is "".
		ev_num = 0;
		power = "";
		ycoord = "";
		xcoord = "";
		ev1_name = "";
		ev2_name = "";
		ev3_name = "";
		ev4_name = "";
		ev5_name = "";
		ev6_name = "";
		ev7_name = "";
		ev8_name = "";
		ev9_name = "";
		ev10_name = "";

		// The four programmed flags are cleared here along with cyclic, so a reset instance
		// reports none of them set.
		cyclic = false;
		programmed_app = false;
		programmed_box = false;
		programmed_app_v = false;
		programmed_box_v = false;

		iobyte = 0;
		// This line and mode, units and waterbudget below are the only non-zero, non-empty values
		// init() assigns. Code that checks for a fresh instance by testing for all-false flags
		// would miss enabled.
		enabled = true;
		status_exception = 0;
		battery = 0;
		battery_lastupdate = 0;
		rf = 0;
		rf_lastupdate = 0;
		// The specs fields are reset in the same pass as the status fields, so after init()
		// firmware is 0 and the three rep values are "".
		firmware = 0;
		rep1 = "";
		rep2 = "";
		rep3 = "";
		// The mode is set to "M" rather than "", so code comparing with "" will not treat a reset
		// instance as having no mode.
		mode = "M";
		// The units field is set to 1 rather than 0, unlike every other numeric field in this
		// method.
		units = 1;
		litres = 0;
		daily_max = 0;
		// The volume flag and readings are cleared together, so after a reset limit_exceed is
		// false and daily_current and counter are both 0.
		limit_exceed = false;
		daily_current = 0;
		counter = 0;
		counter_lastupdate = 0;
		reset_lastupdate = 0;
		// The water budget is set to 100, the only numeric default here besides units that is not
		// 0.
		waterbudget = 100;
		flag_rain = false;
		flag_wind = false;
		flag_temp = false;
		// The manual irrigation text is set to "" rather than null, so the only way it becomes
		// null is a setter call or skipping init().
		manual_irrig = "";
		manual_irrig_sec = 0;
		manual_irrig_end = 0;

		// All four programs start disabled. Each block is reset the same way, in the order a, its
		// cycle part, b, c, d.
		pro_a_enabled = false;
		pro_a_type = "";
		pro_a_days = "";
		pro_a_from = 0;
		pro_a_mon = false;
		pro_a_tue = false;
		pro_a_wed = false;
		pro_a_thu = false;
		pro_a_fri = false;
		pro_a_sat = false;
		pro_a_sun = false;
		pro_a_start1 = "";
		pro_a_start2 = "";
		pro_a_start3 = "";
		pro_a_start4 = "";
		pro_a_ev1 = "";
		pro_a_ev2 = "";
		pro_a_ev3 = "";
		pro_a_ev4 = "";
		pro_a_ev5 = "";
		pro_a_ev6 = "";
		pro_a_ev7 = "";
		pro_a_ev8 = "";
		pro_a_ev9 = "";
		pro_a_ev10 = "";

		// The cycle fields are cleared here even though cyclic is also set false, so both end up
		// in a consistent empty state after a reset.
		pro_a_cycle_type = "";
		pro_a_cycle_days = "";
		pro_a_cycle_from = 0;
		pro_a_cycle_mon = false;
		pro_a_cycle_tue = false;
		pro_a_cycle_wed = false;
		pro_a_cycle_thu = false;
		pro_a_cycle_fri = false;
		pro_a_cycle_sat = false;
		pro_a_cycle_sun = false;
		pro_a_cycle_start = "";
		pro_a_cycle_end = "";
		pro_a_cycle_ev1 = "";
		pro_a_cycle_ev2 = "";

		pro_b_enabled = false;
		pro_b_type = "";
		pro_b_days = "";
		pro_b_from = 0;
		pro_b_mon = false;
		pro_b_tue = false;
		pro_b_wed = false;
		pro_b_thu = false;
		pro_b_fri = false;
		pro_b_sat = false;
		pro_b_sun = false;
		pro_b_start1 = "";
		pro_b_start2 = "";
		pro_b_start3 = "";
		pro_b_start4 = "";
		pro_b_ev1 = "";
		pro_b_ev2 = "";
		pro_b_ev3 = "";
		pro_b_ev4 = "";
		pro_b_ev5 = "";
		pro_b_ev6 = "";
		pro_b_ev7 = "";
		pro_b_ev8 = "";
		pro_b_ev9 = "";
		pro_b_ev10 = "";

		pro_c_enabled = false;
		pro_c_type = "";
		pro_c_days = "";
		pro_c_from = 0;
		pro_c_mon = false;
		pro_c_tue = false;
		pro_c_wed = false;
		pro_c_thu = false;
		pro_c_fri = false;
		pro_c_sat = false;
		pro_c_sun = false;
		pro_c_start1 = "";
		pro_c_start2 = "";
		pro_c_start3 = "";
		pro_c_start4 = "";
		pro_c_ev1 = "";
		pro_c_ev2 = "";
		pro_c_ev3 = "";
		pro_c_ev4 = "";
		pro_c_ev5 = "";
		pro_c_ev6 = "";
		pro_c_ev7 = "";
		pro_c_ev8 = "";
		pro_c_ev9 = "";
		pro_c_ev10 = "";

		pro_d_enabled = false;
		pro_d_type = "";
		pro_d_days = "";
		pro_d_from = 0;
		pro_d_mon = false;
		pro_d_tue = false;
		pro_d_wed = false;
		pro_d_thu = false;
		pro_d_fri = false;
		pro_d_sat = false;
		pro_d_sun = false;
		pro_d_start1 = "";
		pro_d_start2 = "";
		pro_d_start3 = "";
		pro_d_start4 = "";
		pro_d_ev1 = "";
		pro_d_ev2 = "";
		pro_d_ev3 = "";
		pro_d_ev4 = "";
		pro_d_ev5 = "";
		pro_d_ev6 = "";
		pro_d_ev7 = "";
		pro_d_ev8 = "";
		pro_d_ev9 = "";
		pro_d_ev10 = "";

	}

	/**
	 * Every accessor from here to the end simply reads or writes one field, with no validation,
	 * copying or side effects. A null passed to any String setter is stored and later returned,
	 * even after init().
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPsn() {
		return psn;
	}

	public void setPsn(String psn) {
		this.psn = psn;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The setter stores the count exactly as given, including values outside 0 to 10. The getter
	 * returns 0 after init().
	 */
	public int getEv_num() {
		return ev_num;
	}

	public void setEv_num(int ev_num) {
		this.ev_num = ev_num;
	}

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getYcoord() {
		return ycoord;
	}

	public void setYcoord(String ycoord) {
		this.ycoord = ycoord;
	}

	public String getXcoord() {
		return xcoord;
	}

	public void setXcoord(String xcoord) {
		this.xcoord = xcoord;
	}

	/**
	 * There are ten get/set pairs here, one per name slot and all of the same shape. Changing the
	 * slot count means adding a field, an init() line and a pair of accessors.
	 */
	public String getEv1_name() {
		return ev1_name;
	}

	public void setEv1_name(String ev1_name) {
		this.ev1_name = ev1_name;
	}

	public String getEv2_name() {
		return ev2_name;
	}

	public void setEv2_name(String ev2_name) {
		this.ev2_name = ev2_name;
	}

	public String getEv3_name() {
		return ev3_name;
	}

	public void setEv3_name(String ev3_name) {
		this.ev3_name = ev3_name;
	}

	public String getEv4_name() {
		return ev4_name;
	}

	public void setEv4_name(String ev4_name) {
		this.ev4_name = ev4_name;
	}

	public String getEv5_name() {
		return ev5_name;
	}

	public void setEv5_name(String ev5_name) {
		this.ev5_name = ev5_name;
	}

	public String getEv6_name() {
		return ev6_name;
	}

	public void setEv6_name(String ev6_name) {
		this.ev6_name = ev6_name;
	}

	public String getEv7_name() {
		return ev7_name;
	}

	public void setEv7_name(String ev7_name) {
		this.ev7_name = ev7_name;
	}

	public String getEv8_name() {
		return ev8_name;
	}

	public void setEv8_name(String ev8_name) {
		this.ev8_name = ev8_name;
	}

	public String getEv9_name() {
		return ev9_name;
	}

	public void setEv9_name(String ev9_name) {
		this.ev9_name = ev9_name;
	}

	public String getEv10_name() {
		return ev10_name;
	}

	public void setEv10_name(String ev10_name) {
		this.ev10_name = ev10_name;
	}

	/**
	 * These accessors reach only the cyclic field. They leave the pro_a_cycle_* fields untouched.
	 */
	public boolean isCyclic() {
		return cyclic;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	/**
	 * Each programmed accessor touches only its own flag. Marking one of the _app or _box flags
	 * true does not change its _v partner.
	 */
	public boolean isProgrammed_app() {
		return programmed_app;
	}

	public void setProgrammed_app(boolean programmed_app) {
		this.programmed_app = programmed_app;
	}

	public boolean isProgrammed_box() {
		return programmed_box;
	}

	public void setProgrammed_box(boolean programmed_box) {
		this.programmed_box = programmed_box;
	}

	public boolean isProgrammed_app_v() {
		return programmed_app_v;
	}

	public void setProgrammed_app_v(boolean programmed_app_v) {
		this.programmed_app_v = programmed_app_v;
	}

	public boolean isProgrammed_box_v() {
		return programmed_box_v;
	}

	public void setProgrammed_box_v(boolean programmed_box_v) {
		this.programmed_box_v = programmed_box_v;
	}

	/**
	 * The iobyte value is returned and stored unchanged, with no masking or range check.
	 */
	public int getIobyte() {
		return iobyte;
	}

	public void setIobyte(int iobyte) {
		this.iobyte = iobyte;
	}

	/**
	 * The enabled accessors do not change any program's pro_*_enabled flag.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getStatus_exception() {
		return status_exception;
	}

	public void setStatus_exception(int status_exception) {
		this.status_exception = status_exception;
	}

	/**
	 * Only the battery reading changes here. Callers set battery_lastupdate separately with the
	 * setter below.
	 */
	public int getBattery() {
		return battery;
	}

	public void setBattery(int battery) {
		this.battery = battery;
	}

	public long getBattery_lastupdate() {
		return battery_lastupdate;
	}

	public void setBattery_lastupdate(long battery_lastupdate) {
		this.battery_lastupdate = battery_lastupdate;
	}

	/**
	 * The rf value and its timestamp are set through separate calls, the same as the battery pair.
	 */
	public int getRf() {
		return rf;
	}

	public void setRf(int rf) {
		this.rf = rf;
	}

	public long getRf_lastupdate() {
		return rf_lastupdate;
	}

	public void setRf_lastupdate(long rf_lastupdate) {
		this.rf_lastupdate = rf_lastupdate;
	}

	/**
	 * The firmware accessors store and return the int as given. The three rep pairs that follow do
	 * the same for their strings.
	 */
	public int getFirmware() {
		return firmware;
	}

	public void setFirmware(int firmware) {
		this.firmware = firmware;
	}

	public String getRep1() {
		return rep1;
	}

	public void setRep1(String rep1) {
		this.rep1 = rep1;
	}

	public String getRep2() {
		return rep2;
	}

	public void setRep2(String rep2) {
		this.rep2 = rep2;
	}

	public String getRep3() {
		return rep3;
	}

	public void setRep3(String rep3) {
		this.rep3 = rep3;
	}

	/**
	 * Any string is accepted here, including null. init() is the only code in this class that
	 * assigns "M".
	 */
	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * Any int is stored, including 0. A caller that sets 0 overrides the 1 set by init().
	 */
	public int getUnits() {
		return units;
	}

	public void setUnits(int units) {
		this.units = units;
	}

	public int getLitres() {
		return litres;
	}

	public void setLitres(int litres) {
		this.litres = litres;
	}

	public int getDaily_max() {
		return daily_max;
	}

	public void setDaily_max(int daily_max) {
		this.daily_max = daily_max;
	}

	/**
	 * The flag is only stored and returned. Nothing here compares daily_current with daily_max to
	 * set it.
	 */
	public boolean isLimit_exceed() {
		return limit_exceed;
	}

	public void setLimit_exceed(boolean limit_exceed) {
		this.limit_exceed = limit_exceed;
	}

	public int getDaily_current() {
		return daily_current;
	}

	public void setDaily_current(int daily_current) {
		this.daily_current = daily_current;
	}

	/**
	 * The counter accessors leave counter_lastupdate and reset_lastupdate unchanged.
	 */
	public int getCounter() {
		return counter;
	}

	public void setCounter(int counter) {
		this.counter = counter;
	}

	public long getCounter_lastupdate() {
		return counter_lastupdate;
	}

	public void setCounter_lastupdate(long counter_lastupdate) {
		this.counter_lastupdate = counter_lastupdate;
	}

	public long getReset_lastupdate() {
		return reset_lastupdate;
	}

	public void setReset_lastupdate(long reset_lastupdate) {
		this.reset_lastupdate = reset_lastupdate;
	}

	/**
	 * The setter stores the value without clamping it, so the budget can be above 100 or negative.
	 */
	public int getWaterbudget() {
		return waterbudget;
	}

	public void setWaterbudget(int waterbudget) {
		this.waterbudget = waterbudget;
	}

	public boolean isFlag_rain() {
		return flag_rain;
	}

	public void setFlag_rain(boolean flag_rain) {
		this.flag_rain = flag_rain;
	}

	public boolean isFlag_wind() {
		return flag_wind;
	}

	public void setFlag_wind(boolean flag_wind) {
		this.flag_wind = flag_wind;
	}

	public boolean isFlag_temp() {
		return flag_temp;
	}

	public void setFlag_temp(boolean flag_temp) {
		this.flag_temp = flag_temp;
	}

	/**
	 * The three manual irrigation pairs are independent. Setting a duration does not set an end
	 * value.
	 */
	public String getManual_irrig() {
		return manual_irrig;
	}

	public void setManual_irrig(String manual_irrig) {
		this.manual_irrig = manual_irrig;
	}

	public int getManual_irrig_sec() {
		return manual_irrig_sec;
	}

	public void setManual_irrig_sec(int manual_irrig_sec) {
		this.manual_irrig_sec = manual_irrig_sec;
	}

	public int getManual_irrig_end() {
		return manual_irrig_end;
	}

	public void setManual_irrig_end(int manual_irrig_end) {
		this.manual_irrig_end = manual_irrig_end;
	}

	/**
	 * The pro_a accessors cover the enabled flag, type, days, from, the seven weekdays, the four
	 * starts and the ten ev strings, in the same order as the fields.
	 */
	public boolean isPro_a_enabled() {
		return pro_a_enabled;
	}

	public void setPro_a_enabled(boolean pro_a_enabled) {
		this.pro_a_enabled = pro_a_enabled;
	}

	public String getPro_a_type() {
		return pro_a_type;
	}

	public void setPro_a_type(String pro_a_type) {
		this.pro_a_type = pro_a_type;
	}

	public String getPro_a_days() {
		return pro_a_days;
	}

	public void setPro_a_days(String pro_a_days) {
		this.pro_a_days = pro_a_days;
	}

	public int getPro_a_from() {
		return pro_a_from;
	}

	public void setPro_a_from(int pro_a_from) {
		this.pro_a_from = pro_a_from;
	}

	public boolean isPro_a_mon() {
		return pro_a_mon;
	}

	public void setPro_a_mon(boolean pro_a_mon) {
		this.pro_a_mon = pro_a_mon;
	}

	public boolean isPro_a_tue() {
		return pro_a_tue;
	}

	public void setPro_a_tue(boolean pro_a_tue) {
		this.pro_a_tue = pro_a_tue;
	}

	public boolean isPro_a_wed() {
		return pro_a_wed;
	}

	public void setPro_a_wed(boolean pro_a_wed) {
		this.pro_a_wed = pro_a_wed;
	}

	public boolean isPro_a_thu() {
		return pro_a_thu;
	}

	public void setPro_a_thu(boolean pro_a_thu) {
		this.pro_a_thu = pro_a_thu;
	}

	public boolean isPro_a_fri() {
		return pro_a_fri;
	}

	public void setPro_a_fri(boolean pro_a_fri) {
		this.pro_a_fri = pro_a_fri;
	}

	public boolean isPro_a_sat() {
		return pro_a_sat;
	}

	public void setPro_a_sat(boolean pro_a_sat) {
		this.pro_a_sat = pro_a_sat;
	}

	public boolean isPro_a_sun() {
		return pro_a_sun;
	}

	public void setPro_a_sun(boolean pro_a_sun) {
		this.pro_a_sun = pro_a_sun;
	}

	public String getPro_a_start1() {
		return pro_a_start1;
	}

	public void setPro_a_start1(String pro_a_start1) {
		this.pro_a_start1 = pro_a_start1;
	}

	public String getPro_a_start2() {
		return pro_a_start2;
	}

	public void setPro_a_start2(String pro_a_start2) {
		this.pro_a_start2 = pro_a_start2;
	}

	public String getPro_a_start3() {
		return pro_a_start3;
	}

	public void setPro_a_start3(String pro_a_start3) {
		this.pro_a_start3 = pro_a_start3;
	}

	public String getPro_a_start4() {
		return pro_a_start4;
	}

	public void setPro_a_start4(String pro_a_start4) {
		this.pro_a_start4 = pro_a_start4;
	}

	public String getPro_a_ev1() {
		return pro_a_ev1;
	}

	public void setPro_a_ev1(String pro_a_ev1) {
		this.pro_a_ev1 = pro_a_ev1;
	}

	public String getPro_a_ev2() {
		return pro_a_ev2;
	}

	public void setPro_a_ev2(String pro_a_ev2) {
		this.pro_a_ev2 = pro_a_ev2;
	}

	public String getPro_a_ev3() {
		return pro_a_ev3;
	}

	public void setPro_a_ev3(String pro_a_ev3) {
		this.pro_a_ev3 = pro_a_ev3;
	}

	public String getPro_a_ev4() {
		return pro_a_ev4;
	}

	public void setPro_a_ev4(String pro_a_ev4) {
		this.pro_a_ev4 = pro_a_ev4;
	}

	public String getPro_a_ev5() {
		return pro_a_ev5;
	}

	public void setPro_a_ev5(String pro_a_ev5) {
		this.pro_a_ev5 = pro_a_ev5;
	}

	public String getPro_a_ev6() {
		return pro_a_ev6;
	}

	public void setPro_a_ev6(String pro_a_ev6) {
		this.pro_a_ev6 = pro_a_ev6;
	}

	public String getPro_a_ev7() {
		return pro_a_ev7;
	}

	public void setPro_a_ev7(String pro_a_ev7) {
		this.pro_a_ev7 = pro_a_ev7;
	}

	public String getPro_a_ev8() {
		return pro_a_ev8;
	}

	public void setPro_a_ev8(String pro_a_ev8) {
		this.pro_a_ev8 = pro_a_ev8;
	}

	public String getPro_a_ev9() {
		return pro_a_ev9;
	}

	public void setPro_a_ev9(String pro_a_ev9) {
		this.pro_a_ev9 = pro_a_ev9;
	}

	public String getPro_a_ev10() {
		return pro_a_ev10;
	}

	public void setPro_a_ev10(String pro_a_ev10) {
		this.pro_a_ev10 = pro_a_ev10;
	}

	/**
	 * These cycle accessors exist only for program a. Each one reads or writes a single
	 * pro_a_cycle_* field.
	 */
	public String getPro_a_cycle_type() {
		return pro_a_cycle_type;
	}

	public void setPro_a_cycle_type(String pro_a_cycle_type) {
		this.pro_a_cycle_type = pro_a_cycle_type;
	}

	public String getPro_a_cycle_days() {
		return pro_a_cycle_days;
	}

	public void setPro_a_cycle_days(String pro_a_cycle_days) {
		this.pro_a_cycle_days = pro_a_cycle_days;
	}

	public int getPro_a_cycle_from() {
		return pro_a_cycle_from;
	}

	public void setPro_a_cycle_from(int pro_a_cycle_from) {
		this.pro_a_cycle_from = pro_a_cycle_from;
	}

	public boolean isPro_a_cycle_mon() {
		return pro_a_cycle_mon;
	}

	public void setPro_a_cycle_mon(boolean pro_a_cycle_mon) {
		this.pro_a_cycle_mon = pro_a_cycle_mon;
	}

	public boolean isPro_a_cycle_tue() {
		return pro_a_cycle_tue;
	}

	public void setPro_a_cycle_tue(boolean pro_a_cycle_tue) {
		this.pro_a_cycle_tue = pro_a_cycle_tue;
	}

	public boolean isPro_a_cycle_wed() {
		return pro_a_cycle_wed;
	}

	public void setPro_a_cycle_wed(boolean pro_a_cycle_wed) {
		this.pro_a_cycle_wed = pro_a_cycle_wed;
	}

	public boolean isPro_a_cycle_thu() {
		return pro_a_cycle_thu;
	}

	public void setPro_a_cycle_thu(boolean pro_a_cycle_thu) {
		this.pro_a_cycle_thu = pro_a_cycle_thu;
	}

	public boolean isPro_a_cycle_fri() {
		return pro_a_cycle_fri;
	}

	public void setPro_a_cycle_fri(boolean pro_a_cycle_fri) {
		this.pro_a_cycle_fri = pro_a_cycle_fri;
	}

	public boolean isPro_a_cycle_sat() {
		return pro_a_cycle_sat;
	}

	public void setPro_a_cycle_sat(boolean pro_a_cycle_sat) {
		this.pro_a_cycle_sat = pro_a_cycle_sat;
	}

	public boolean isPro_a_cycle_sun() {
		return pro_a_cycle_sun;
	}

	public void setPro_a_cycle_sun(boolean pro_a_cycle_sun) {
		this.pro_a_cycle_sun = pro_a_cycle_sun;
	}

	public String getPro_a_cycle_start() {
		return pro_a_cycle_start;
	}

	public void setPro_a_cycle_start(String pro_a_cycle_start) {
		this.pro_a_cycle_start = pro_a_cycle_start;
	}

	public String getPro_a_cycle_end() {
		return pro_a_cycle_end;
	}

	public void setPro_a_cycle_end(String pro_a_cycle_end) {
		this.pro_a_cycle_end = pro_a_cycle_end;
	}

	public String getPro_a_cycle_ev1() {
		return pro_a_cycle_ev1;
	}

	public void setPro_a_cycle_ev1(String pro_a_cycle_ev1) {
		this.pro_a_cycle_ev1 = pro_a_cycle_ev1;
	}

	public String getPro_a_cycle_ev2() {
		return pro_a_cycle_ev2;
	}

	public void setPro_a_cycle_ev2(String pro_a_cycle_ev2) {
		this.pro_a_cycle_ev2 = pro_a_cycle_ev2;
	}

	/**
	 * The pro_b accessors mirror the pro_a ones one for one, without the cycle pairs.
	 */
	public boolean isPro_b_enabled() {
		return pro_b_enabled;
	}

	public void setPro_b_enabled(boolean pro_b_enabled) {
		this.pro_b_enabled = pro_b_enabled;
	}

	public String getPro_b_type() {
		return pro_b_type;
	}

	public void setPro_b_type(String pro_b_type) {
		this.pro_b_type = pro_b_type;
	}

	public String getPro_b_days() {
		return pro_b_days;
	}

	public void setPro_b_days(String pro_b_days) {
		this.pro_b_days = pro_b_days;
	}

	public int getPro_b_from() {
		return pro_b_from;
	}

	public void setPro_b_from(int pro_b_from) {
		this.pro_b_from = pro_b_from;
	}

	public boolean isPro_b_mon() {
		return pro_b_mon;
	}

	public void setPro_b_mon(boolean pro_b_mon) {
		this.pro_b_mon = pro_b_mon;
	}

	public boolean isPro_b_tue() {
		return pro_b_tue;
	}

	public void setPro_b_tue(boolean pro_b_tue) {
		this.pro_b_tue = pro_b_tue;
	}

	public boolean isPro_b_wed() {
		return pro_b_wed;
	}

	public void setPro_b_wed(boolean pro_b_wed) {
		this.pro_b_wed = pro_b_wed;
	}

	public boolean isPro_b_thu() {
		return pro_b_thu;
	}

	public void setPro_b_thu(boolean pro_b_thu) {
		this.pro_b_thu = pro_b_thu;
	}

	public boolean isPro_b_fri() {
		return pro_b_fri;
	}

	public void setPro_b_fri(boolean pro_b_fri) {
		this.pro_b_fri = pro_b_fri;
	}

	public boolean isPro_b_sat() {
		return pro_b_sat;
	}

	public void setPro_b_sat(boolean pro_b_sat) {
		this.pro_b_sat = pro_b_sat;
	}

	public boolean isPro_b_sun() {
		return pro_b_sun;
	}

	public void setPro_b_sun(boolean pro_b_sun) {
		this.pro_b_sun = pro_b_sun;
	}

	public String getPro_b_start1() {
		return pro_b_start1;
	}

	public void setPro_b_start1(String pro_b_start1) {
		this.pro_b_start1 = pro_b_start1;
	}

	public String getPro_b_start2() {
		return pro_b_start2;
	}

	public void setPro_b_start2(String pro_b_start2) {
		this.pro_b_start2 = pro_b_start2;
	}

	public String getPro_b_start3() {
		return pro_b_start3;
	}

	public void setPro_b_start3(String pro_b_start3) {
		this.pro_b_start3 = pro_b_start3;
	}

	public String getPro_b_start4() {
		return pro_b_start4;
	}

	public void setPro_b_start4(String pro_b_start4) {
		this.pro_b_start4 = pro_b_start4;
	}

	public String getPro_b_ev1() {
		return pro_b_ev1;
	}

	public void setPro_b_ev1(String pro_b_ev1) {
		this.pro_b_ev1 = pro_b_ev1;
	}

	public String getPro_b_ev2() {
		return pro_b_ev2;
	}

	public void setPro_b_ev2(String pro_b_ev2) {
		this.pro_b_ev2 = pro_b_ev2;
	}

	public String getPro_b_ev3() {
		return pro_b_ev3;
	}

	public void setPro_b_ev3(String pro_b_ev3) {
		this.pro_b_ev3 = pro_b_ev3;
	}

	public String getPro_b_ev4() {
		return pro_b_ev4;
	}

	public void setPro_b_ev4(String pro_b_ev4) {
		this.pro_b_ev4 = pro_b_ev4;
	}

	public String getPro_b_ev5() {
		return pro_b_ev5;
	}

	public void setPro_b_ev5(String pro_b_ev5) {
		this.pro_b_ev5 = pro_b_ev5;
	}

	public String getPro_b_ev6() {
		return pro_b_ev6;
	}

	public void setPro_b_ev6(String pro_b_ev6) {
		this.pro_b_ev6 = pro_b_ev6;
	}

	public String getPro_b_ev7() {
		return pro_b_ev7;
	}

	public void setPro_b_ev7(String pro_b_ev7) {
		this.pro_b_ev7 = pro_b_ev7;
	}

	public String getPro_b_ev8() {
		return pro_b_ev8;
	}

	public void setPro_b_ev8(String pro_b_ev8) {
		this.pro_b_ev8 = pro_b_ev8;
	}

	public String getPro_b_ev9() {
		return pro_b_ev9;
	}

	public void setPro_b_ev9(String pro_b_ev9) {
		this.pro_b_ev9 = pro_b_ev9;
	}

	public String getPro_b_ev10() {
		return pro_b_ev10;
	}

	public void setPro_b_ev10(String pro_b_ev10) {
		this.pro_b_ev10 = pro_b_ev10;
	}

	/**
	 * The pro_c accessors follow the same one-field-per-pair pattern as pro_b.
	 */
	public boolean isPro_c_enabled() {
		return pro_c_enabled;
	}

	public void setPro_c_enabled(boolean pro_c_enabled) {
		this.pro_c_enabled = pro_c_enabled;
	}

	public String getPro_c_type() {
		return pro_c_type;
	}

	public void setPro_c_type(String pro_c_type) {
		this.pro_c_type = pro_c_type;
	}

	public String getPro_c_days() {
		return pro_c_days;
	}

	public void setPro_c_days(String pro_c_days) {
		this.pro_c_days = pro_c_days;
	}

	public int getPro_c_from() {
		return pro_c_from;
	}

	public void setPro_c_from(int pro_c_from) {
		this.pro_c_from = pro_c_from;
	}

	public boolean isPro_c_mon() {
		return pro_c_mon;
	}

	public void setPro_c_mon(boolean pro_c_mon) {
		this.pro_c_mon = pro_c_mon;
	}

	public boolean isPro_c_tue() {
		return pro_c_tue;
	}

	public void setPro_c_tue(boolean pro_c_tue) {
		this.pro_c_tue = pro_c_tue;
	}

	public boolean isPro_c_wed() {
		return pro_c_wed;
	}

	public void setPro_c_wed(boolean pro_c_wed) {
		this.pro_c_wed = pro_c_wed;
	}

	public boolean isPro_c_thu() {
		return pro_c_thu;
	}

	public void setPro_c_thu(boolean pro_c_thu) {
		this.pro_c_thu = pro_c_thu;
	}

	public boolean isPro_c_fri() {
		return pro_c_fri;
	}

	public void setPro_c_fri(boolean pro_c_fri) {
		this.pro_c_fri = pro_c_fri;
	}

	public boolean isPro_c_sat() {
		return pro_c_sat;
	}

	public void setPro_c_sat(boolean pro_c_sat) {
		this.pro_c_sat = pro_c_sat;
	}

	public boolean isPro_c_sun() {
		return pro_c_sun;
	}

	public void setPro_c_sun(boolean pro_c_sun) {
		this.pro_c_sun = pro_c_sun;
	}

	public String getPro_c_start1() {
		return pro_c_start1;
	}

	public void setPro_c_start1(String pro_c_start1) {
		this.pro_c_start1 = pro_c_start1;
	}

	public String getPro_c_start2() {
		return pro_c_start2;
	}

	public void setPro_c_start2(String pro_c_start2) {
		this.pro_c_start2 = pro_c_start2;
	}

	public String getPro_c_start3() {
		return pro_c_start3;
	}

	public void setPro_c_start3(String pro_c_start3) {
		this.pro_c_start3 = pro_c_start3;
	}

	public String getPro_c_start4() {
		return pro_c_start4;
	}

	public void setPro_c_start4(String pro_c_start4) {
		this.pro_c_start4 = pro_c_start4;
	}

	public String getPro_c_ev1() {
		return pro_c_ev1;
	}

	public void setPro_c_ev1(String pro_c_ev1) {
		this.pro_c_ev1 = pro_c_ev1;
	}

	public String getPro_c_ev2() {
		return pro_c_ev2;
	}

	public void setPro_c_ev2(String pro_c_ev2) {
		this.pro_c_ev2 = pro_c_ev2;
	}

	public String getPro_c_ev3() {
		return pro_c_ev3;
	}

	public void setPro_c_ev3(String pro_c_ev3) {
		this.pro_c_ev3 = pro_c_ev3;
	}

	public String getPro_c_ev4() {
		return pro_c_ev4;
	}

	public void setPro_c_ev4(String pro_c_ev4) {
		this.pro_c_ev4 = pro_c_ev4;
	}

	public String getPro_c_ev5() {
		return pro_c_ev5;
	}

	public void setPro_c_ev5(String pro_c_ev5) {
		this.pro_c_ev5 = pro_c_ev5;
	}

	public String getPro_c_ev6() {
		return pro_c_ev6;
	}

	public void setPro_c_ev6(String pro_c_ev6) {
		this.pro_c_ev6 = pro_c_ev6;
	}

	public String getPro_c_ev7() {
		return pro_c_ev7;
	}

	public void setPro_c_ev7(String pro_c_ev7) {
		this.pro_c_ev7 = pro_c_ev7;
	}

	public String getPro_c_ev8() {
		return pro_c_ev8;
	}

	public void setPro_c_ev8(String pro_c_ev8) {
		this.pro_c_ev8 = pro_c_ev8;
	}

	public String getPro_c_ev9() {
		return pro_c_ev9;
	}

	public void setPro_c_ev9(String pro_c_ev9) {
		this.pro_c_ev9 = pro_c_ev9;
	}

	public String getPro_c_ev10() {
		return pro_c_ev10;
	}

	public void setPro_c_ev10(String pro_c_ev10) {
		this.pro_c_ev10 = pro_c_ev10;
	}

	/**
	 * The pro_d accessors are the last group and share the pattern of pro_b and pro_c.
	 */
	public boolean isPro_d_enabled() {
		return pro_d_enabled;
	}

	public void setPro_d_enabled(boolean pro_d_enabled) {
		this.pro_d_enabled = pro_d_enabled;
	}

	public String getPro_d_type() {
		return pro_d_type;
	}

	public void setPro_d_type(String pro_d_type) {
		this.pro_d_type = pro_d_type;
	}

	public String getPro_d_days() {
		return pro_d_days;
	}

	public void setPro_d_days(String pro_d_days) {
		this.pro_d_days = pro_d_days;
	}

	public int getPro_d_from() {
		return pro_d_from;
	}

	public void setPro_d_from(int pro_d_from) {
		this.pro_d_from = pro_d_from;
	}

	public boolean isPro_d_mon() {
		return pro_d_mon;
	}

	public void setPro_d_mon(boolean pro_d_mon) {
		this.pro_d_mon = pro_d_mon;
	}

	public boolean isPro_d_tue() {
		return pro_d_tue;
	}

	public void setPro_d_tue(boolean pro_d_tue) {
		this.pro_d_tue = pro_d_tue;
	}

	public boolean isPro_d_wed() {
		return pro_d_wed;
	}

	public void setPro_d_wed(boolean pro_d_wed) {
		this.pro_d_wed = pro_d_wed;
	}

	public boolean isPro_d_thu() {
		return pro_d_thu;
	}

	public void setPro_d_thu(boolean pro_d_thu) {
		this.pro_d_thu = pro_d_thu;
	}

	public boolean isPro_d_fri() {
		return pro_d_fri;
	}

	public void setPro_d_fri(boolean pro_d_fri) {
		this.pro_d_fri = pro_d_fri;
	}

	public boolean isPro_d_sat() {
		return pro_d_sat;
	}

	public void setPro_d_sat(boolean pro_d_sat) {
		this.pro_d_sat = pro_d_sat;
	}

	public boolean isPro_d_sun() {
		return pro_d_sun;
	}

	public void setPro_d_sun(boolean pro_d_sun) {
		this.pro_d_sun = pro_d_sun;
	}

	public String getPro_d_start1() {
		return pro_d_start1;
	}

	public void setPro_d_start1(String pro_d_start1) {
		this.pro_d_start1 = pro_d_start1;
	}

	public String getPro_d_start2() {
		return pro_d_start2;
	}

	public void setPro_d_start2(String pro_d_start2) {
		this.pro_d_start2 = pro_d_start2;
	}

	public String getPro_d_start3() {
		return pro_d_start3;
	}

	public void setPro_d_start3(String pro_d_start3) {
		this.pro_d_start3 = pro_d_start3;
	}

	public String getPro_d_start4() {
		return pro_d_start4;
	}

	public void setPro_d_start4(String pro_d_start4) {
		this.pro_d_start4 = pro_d_start4;
	}

	public String getPro_d_ev1() {
		return pro_d_ev1;
	}

	public void setPro_d_ev1(String pro_d_ev1) {
		this.pro_d_ev1 = pro_d_ev1;
	}

	public String getPro_d_ev2() {
		return pro_d_ev2;
	}

	public void setPro_d_ev2(String pro_d_ev2) {
		this.pro_d_ev2 = pro_d_ev2;
	}

	public String getPro_d_ev3() {
		return pro_d_ev3;
	}

	public void setPro_d_ev3(String pro_d_ev3) {
		this.pro_d_ev3 = pro_d_ev3;
	}

	public String getPro_d_ev4() {
		return pro_d_ev4;
	}

	public void setPro_d_ev4(String pro_d_ev4) {
		this.pro_d_ev4 = pro_d_ev4;
	}

	public String getPro_d_ev5() {
		return pro_d_ev5;
	}

	public void setPro_d_ev5(String pro_d_ev5) {
		this.pro_d_ev5 = pro_d_ev5;
	}

	public String getPro_d_ev6() {
		return pro_d_ev6;
	}

	public void setPro_d_ev6(String pro_d_ev6) {
		this.pro_d_ev6 = pro_d_ev6;
	}

	public String getPro_d_ev7() {
		return pro_d_ev7;
	}

	public void setPro_d_ev7(String pro_d_ev7) {
		this.pro_d_ev7 = pro_d_ev7;
	}

	public String getPro_d_ev8() {
		return pro_d_ev8;
	}

	public void setPro_d_ev8(String pro_d_ev8) {
		this.pro_d_ev8 = pro_d_ev8;
	}

	public String getPro_d_ev9() {
		return pro_d_ev9;
	}

	public void setPro_d_ev9(String pro_d_ev9) {
		this.pro_d_ev9 = pro_d_ev9;
	}

	public String getPro_d_ev10() {
		return pro_d_ev10;
	}

	/**
	 * This setter stores the value as given, like every other setter. Values set here persist
	 * until the next setter call or init().
	 */
	public void setPro_d_ev10(String pro_d_ev10) {
		this.pro_d_ev10 = pro_d_ev10;
	}

}
