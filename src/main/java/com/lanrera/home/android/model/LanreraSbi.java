/*
 * Holds the state of one configurable unit as a flat, mutable data object. It stores identifying
 * strings, a mode, flag booleans, an integer byte field, a weekly timetable with four start and
 * end slots per day, readings with their update times, a firmware number and three further
 * strings. Callers create it with the implicit no-argument constructor, optionally call init() to
 * put every field into a known default, then read and write fields through matching getter and
 * setter pairs. No method checks or converts its input, and no field is computed from another. Any
 * consistency between fields, such as a slot's start and its end, is left to the calling code.
 */
package com.lanrera.home.android.model;

/**
 * There is no explicit constructor, so a fresh instance holds null in every String field and zero
 * or false in every primitive. These stay until init() or the setters fill them, so call init()
 * first if code downstream relies on non-null strings.
 */
public class LanreraSbi {
	
	/**
	 * Identity and placement values; every one of them, including the coordinates and power, is
	 * kept as text rather than a number, so any parsing of these values happens outside this
	 * class.
	 */
	private String id; 
	private String psn;
	private String name;
	private String model;
	private String mac;
	private String type;
	private String power;
	private String ycoord;
	private String xcoord;
	/**
	 * Free-form text; init() sets it to "off", the only String field given a non-empty default.
	 */
	private String mode;
	/**
	 * Marked transient, like battery, rf and their update times below. Serialization mechanisms
	 * that honour the modifier leave these out, so a rebuilt object gets false or zero for them
	 * instead of the saved value.
	 */
	private transient boolean programmed_app;
	private transient boolean programmed_box;
	/**
	 * Held as an int rather than a byte, so it can carry any value in the int range.
	 */
	private int iobyte;
	/**
	 * Plain independent booleans; none of the methods here sets or clears one as a result of
	 * another.
	 */
	private boolean flag_rain;
	private boolean flag_wind;
	private boolean flag_temp;
	/**
	 * Weekly timetable: for each day from mon to sun there are four numbered slots, each with a
	 * start and an end string, giving 56 fields in all. The times are opaque text here. Nothing
	 * compares a start with its end or orders the slots, so slot 2 may hold an earlier time than
	 * slot 1 unless callers prevent it.
	 */
	private String pro_mon_start1;
	private String pro_mon_end1;
	private String pro_mon_start2;
	private String pro_mon_end2;
	private String pro_mon_start3;
	private String pro_mon_end3;
	private String pro_mon_start4;
	private String pro_mon_end4;
	private String pro_tue_start1;
	private String pro_tue_end1;
	private String pro_tue_start2;
	private String pro_tue_end2;
	private String pro_tue_start3;
	private String pro_tue_end3;
	private String pro_tue_start4;
	private String pro_tue_end4;
	private String pro_wed_start1;
	private String pro_wed_end1;
	private String pro_wed_start2;
	private String pro_wed_end2;
	private String pro_wed_start3;
	private String pro_wed_end3;
	private String pro_wed_start4;
	private String pro_wed_end4;
	private String pro_thu_start1;
	private String pro_thu_end1;
	private String pro_thu_start2;
	private String pro_thu_end2;
	private String pro_thu_start3;
	private String pro_thu_end3;
	private String pro_thu_start4;
	private String pro_thu_end4;
	private String pro_fri_start1;
	private String pro_fri_end1;
	private String pro_fri_start2;
	private String pro_fri_end2;
	private String pro_fri_start3;
	private String pro_fri_end3;
	private String pro_fri_start4;
	private String pro_fri_end4;
	private String pro_sat_start1;
	private String pro_sat_end1;
	private String pro_sat_start2;
	private String pro_sat_end2;
	private String pro_sat_start3;
	private String pro_sat_end3;
	private String pro_sat_start4;
	private String pro_sat_end4;
	private String pro_sun_start1;
	private String pro_sun_end1;
	private String pro_sun_start2;
	private String pro_sun_end2;
	private String pro_sun_start3;
	private String pro_sun_end3;
	private String pro_sun_start4;
	private String pro_sun_end4;
	/**
	 * Each transient reading has its own long update field beside it; the class fixes no unit for
	 * either the reading or the time.
	 */
	private transient int battery;
	private transient long battery_lastupdate;
	private transient int rf;
	private transient long rf_lastupdate;
	/**
	 * Not transient, unlike battery and rf, so it is kept along with the configuration fields when
	 * serialized.
	 */
	private int firmware;	
	/**
	 * Three further strings with no behaviour here beyond storage; init() sets each to an empty
	 * string.
	 */
	private String rep1;
	private String rep2;
	private String rep3;
	
	
	/**
	 * Overwrites every field with a default: empty strings, "off" for mode, false for booleans and
	 * zero for the numbers. It assigns fresh values rather than building on old ones, so calling
	 * it again later wipes the instance completely. Anything set before the call is lost,
	 * including the transient readings.
	 */
	public void init() {
		this.id = "";
		this.psn = "";
		this.name = "";
		this.model = "";
		this.mac = "";
		this.type = "";
		this.power = "";
		this.ycoord = "";
		this.xcoord = "";
		this.mode = "off";
		// The transient fields are reset too, so after init() each reading and its update time
		// both read zero together.
		this.programmed_app = false;
		this.programmed_box = false;
		this.iobyte = 0;
		this.flag_rain = false;
		this.flag_wind = false;
		this.flag_temp = false;
		// Every one of the 56 slot strings becomes empty, so after init() no timetable getter
		// returns null.
		this.pro_mon_start1 = "";
		this.pro_mon_end1 = "";
		this.pro_mon_start2 = "";
		this.pro_mon_end2 = "";
		this.pro_mon_start3 = "";
		this.pro_mon_end3 = "";
		this.pro_mon_start4 = "";
		this.pro_mon_end4 = "";
		this.pro_tue_start1 = "";
		this.pro_tue_end1 = "";
		this.pro_tue_start2 = "";
		this.pro_tue_end2 = "";
		this.pro_tue_start3 = "";
		this.pro_tue_end3 = "";
		this.pro_tue_start4 = "";
		this.pro_tue_end4 = "";
		this.pro_wed_start1 = "";
		this.pro_wed_end1 = "";
		this.pro_wed_start2 = "";
		this.pro_wed_end2 = "";
		this.pro_wed_start3 = "";
		this.pro_wed_end3 = "";
		this.pro_wed_start4 = "";
		this.pro_wed_end4 = "";
		this.pro_thu_start1 = "";
		this.pro_thu_end1 = "";
		this.pro_thu_start2 = "";
		this.pro_thu_end2 = "";
		this.pro_thu_start3 = "";
		this.pro_thu_end3 = "";
		this.pro_thu_start4 = "";
		this.pro_thu_end4 = "";
		this.pro_fri_start1 = "";
		this.pro_fri_end1 = "";
		this.pro_fri_start2 = "";
		this.pro_fri_end2 = "";
		this.pro_fri_start3 = "";
		this.pro_fri_end3 = "";
		this.pro_fri_start4 = "";
		this.pro_fri_end4 = "";
		this.pro_sat_start1 = "";
		this.pro_sat_end1 = "";
		this.pro_sat_start2 = "";
		this.pro_sat_end2 = "";
		this.pro_sat_start3 = "";
		this.pro_sat_end3 = "";
		this.pro_sat_start4 = "";
		this.pro_sat_end4 = "";
		this.pro_sun_start1 = "";
		this.pro_sun_end1 = "";
		this.pro_sun_start2 = "";
		this.pro_sun_end2 = "";
		this.pro_sun_start3 = "";
		this.pro_sun_end3 = "";
		this.pro_sun_start4 = "";
		this.pro_sun_end4 = "";
		this.battery = 0;
		this.battery_lastupdate = 0;
		this.rf = 0;
		this.rf_lastupdate = 0;
		this.firmware = 0;
		this.rep1 = "";
		this.rep2 = "";
		this.rep3 = "";
	}
	
	
	

	/**
	 * Getters return the stored reference as it is; before init() or a setter call, a String
	 * getter returns null.
	 */
	public String getId() {
		return id;
	}



	/**
	 * Setters assign the argument directly with no null or format check, so setId(null) undoes the
	 * empty default that init() gave.
	 */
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



	public String getMode() {
		return mode;
	}



	public void setMode(String mode) {
		this.mode = mode;
	}



	/**
	 * Reads the transient flag, which init() and a fresh instance both leave false.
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



	/**
	 * Returns exactly the int last stored; for example, after setIobyte(300) it returns 300, not a
	 * value cut down to one byte.
	 */
	public int getIobyte() {
		return iobyte;
	}



	public void setIobyte(int iobyte) {
		this.iobyte = iobyte;
	}



	/**
	 * Each flag getter and setter touches only its own field; setting flag_rain leaves flag_wind
	 * and flag_temp as they were.
	 */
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
	 * Timetable accessors follow one pattern: one getter and one setter per slot string, named by
	 * day, by start or end, and by slot number 1 to 4.
	 */
	public String getPro_mon_start1() {
		return pro_mon_start1;
	}



	/**
	 * Stores the start of slot 1 without checking it against getPro_mon_end1(); a start later than
	 * its end is kept as given.
	 */
	public void setPro_mon_start1(String pro_mon_start1) {
		this.pro_mon_start1 = pro_mon_start1;
	}



	public String getPro_mon_end1() {
		return pro_mon_end1;
	}



	public void setPro_mon_end1(String pro_mon_end1) {
		this.pro_mon_end1 = pro_mon_end1;
	}



	public String getPro_mon_start2() {
		return pro_mon_start2;
	}



	public void setPro_mon_start2(String pro_mon_start2) {
		this.pro_mon_start2 = pro_mon_start2;
	}



	public String getPro_mon_end2() {
		return pro_mon_end2;
	}



	public void setPro_mon_end2(String pro_mon_end2) {
		this.pro_mon_end2 = pro_mon_end2;
	}



	public String getPro_mon_start3() {
		return pro_mon_start3;
	}



	public void setPro_mon_start3(String pro_mon_start3) {
		this.pro_mon_start3 = pro_mon_start3;
	}



	public String getPro_mon_end3() {
		return pro_mon_end3;
	}



	public void setPro_mon_end3(String pro_mon_end3) {
		this.pro_mon_end3 = pro_mon_end3;
	}



	public String getPro_mon_start4() {
		return pro_mon_start4;
	}



	public void setPro_mon_start4(String pro_mon_start4) {
		this.pro_mon_start4 = pro_mon_start4;
	}



	public String getPro_mon_end4() {
		return pro_mon_end4;
	}



	public void setPro_mon_end4(String pro_mon_end4) {
		this.pro_mon_end4 = pro_mon_end4;
	}



	public String getPro_tue_start1() {
		return pro_tue_start1;
	}



	public void setPro_tue_start1(String pro_tue_start1) {
		this.pro_tue_start1 = pro_tue_start1;
	}



	public String getPro_tue_end1() {
		return pro_tue_end1;
	}



	public void setPro_tue_end1(String pro_tue_end1) {
		this.pro_tue_end1 = pro_tue_end1;
	}



	public String getPro_tue_start2() {
		return pro_tue_start2;
	}



	public void setPro_tue_start2(String pro_tue_start2) {
		this.pro_tue_start2 = pro_tue_start2;
	}



	public String getPro_tue_end2() {
		return pro_tue_end2;
	}



	public void setPro_tue_end2(String pro_tue_end2) {
		this.pro_tue_end2 = pro_tue_end2;
	}



	public String getPro_tue_start3() {
		return pro_tue_start3;
	}



	public void setPro_tue_start3(String pro_tue_start3) {
		this.pro_tue_start3 = pro_tue_start3;
	}



	public String getPro_tue_end3() {
		return pro_tue_end3;
	}



	public void setPro_tue_end3(String pro_tue_end3) {
		this.pro_tue_end3 = pro_tue_end3;
	}



	public String getPro_tue_start4() {
		return pro_tue_start4;
	}



	public void setPro_tue_start4(String pro_tue_start4) {
		this.pro_tue_start4 = pro_tue_start4;
	}



	public String getPro_tue_end4() {
		return pro_tue_end4;
	}



	public void setPro_tue_end4(String pro_tue_end4) {
		this.pro_tue_end4 = pro_tue_end4;
	}



	public String getPro_wed_start1() {
		return pro_wed_start1;
	}



	public void setPro_wed_start1(String pro_wed_start1) {
		this.pro_wed_start1 = pro_wed_start1;
	}



	public String getPro_wed_end1() {
		return pro_wed_end1;
	}



	public void setPro_wed_end1(String pro_wed_end1) {
		this.pro_wed_end1 = pro_wed_end1;
	}



	public String getPro_wed_start2() {
		return pro_wed_start2;
	}



	public void setPro_wed_start2(String pro_wed_start2) {
		this.pro_wed_start2 = pro_wed_start2;
	}



	public String getPro_wed_end2() {
		return pro_wed_end2;
	}



	public void setPro_wed_end2(String pro_wed_end2) {
		this.pro_wed_end2 = pro_wed_end2;
	}



	public String getPro_wed_start3() {
		return pro_wed_start3;
	}



	public void setPro_wed_start3(String pro_wed_start3) {
		this.pro_wed_start3 = pro_wed_start3;
	}



	public String getPro_wed_end3() {
		return pro_wed_end3;
	}



	public void setPro_wed_end3(String pro_wed_end3) {
		this.pro_wed_end3 = pro_wed_end3;
	}



	public String getPro_wed_start4() {
		return pro_wed_start4;
	}



	public void setPro_wed_start4(String pro_wed_start4) {
		this.pro_wed_start4 = pro_wed_start4;
	}



	public String getPro_wed_end4() {
		return pro_wed_end4;
	}



	public void setPro_wed_end4(String pro_wed_end4) {
		this.pro_wed_end4 = pro_wed_end4;
	}



	public String getPro_thu_start1() {
		return pro_thu_start1;
	}



	public void setPro_thu_start1(String pro_thu_start1) {
		this.pro_thu_start1 = pro_thu_start1;
	}



	public String getPro_thu_end1() {
		return pro_thu_end1;
	}



	public void setPro_thu_end1(String pro_thu_end1) {
		this.pro_thu_end1 = pro_thu_end1;
	}



	public String getPro_thu_start2() {
		return pro_thu_start2;
	}



	public void setPro_thu_start2(String pro_thu_start2) {
		this.pro_thu_start2 = pro_thu_start2;
	}



	public String getPro_thu_end2() {
		return pro_thu_end2;
	}



	public void setPro_thu_end2(String pro_thu_end2) {
		this.pro_thu_end2 = pro_thu_end2;
	}



	public String getPro_thu_start3() {
		return pro_thu_start3;
	}



	public void setPro_thu_start3(String pro_thu_start3) {
		this.pro_thu_start3 = pro_thu_start3;
	}



	public String getPro_thu_end3() {
		return pro_thu_end3;
	}



	public void setPro_thu_end3(String pro_thu_end3) {
		this.pro_thu_end3 = pro_thu_end3;
	}



	public String getPro_thu_start4() {
		return pro_thu_start4;
	}



	public void setPro_thu_start4(String pro_thu_start4) {
		this.pro_thu_start4 = pro_thu_start4;
	}



	public String getPro_thu_end4() {
		return pro_thu_end4;
	}



	public void setPro_thu_end4(String pro_thu_end4) {
		this.pro_thu_end4 = pro_thu_end4;
	}



	public String getPro_fri_start1() {
		return pro_fri_start1;
	}



	public void setPro_fri_start1(String pro_fri_start1) {
		this.pro_fri_start1 = pro_fri_start1;
	}



	public String getPro_fri_end1() {
		return pro_fri_end1;
	}



	public void setPro_fri_end1(String pro_fri_end1) {
		this.pro_fri_end1 = pro_fri_end1;
	}



	public String getPro_fri_start2() {
		return pro_fri_start2;
	}



	public void setPro_fri_start2(String pro_fri_start2) {
		this.pro_fri_start2 = pro_fri_start2;
	}



	public String getPro_fri_end2() {
		return pro_fri_end2;
	}



	public void setPro_fri_end2(String pro_fri_end2) {
		this.pro_fri_end2 = pro_fri_end2;
	}



	public String getPro_fri_start3() {
		return pro_fri_start3;
	}



	public void setPro_fri_start3(String pro_fri_start3) {
		this.pro_fri_start3 = pro_fri_start3;
	}



	public String getPro_fri_end3() {
		return pro_fri_end3;
	}



	public void setPro_fri_end3(String pro_fri_end3) {
		this.pro_fri_end3 = pro_fri_end3;
	}



	public String getPro_fri_start4() {
		return pro_fri_start4;
	}



	public void setPro_fri_start4(String pro_fri_start4) {
		this.pro_fri_start4 = pro_fri_start4;
	}



	public String getPro_fri_end4() {
		return pro_fri_end4;
	}



	public void setPro_fri_end4(String pro_fri_end4) {
		this.pro_fri_end4 = pro_fri_end4;
	}



	public String getPro_sat_start1() {
		return pro_sat_start1;
	}



	public void setPro_sat_start1(String pro_sat_start1) {
		this.pro_sat_start1 = pro_sat_start1;
	}



	public String getPro_sat_end1() {
		return pro_sat_end1;
	}



	public void setPro_sat_end1(String pro_sat_end1) {
		this.pro_sat_end1 = pro_sat_end1;
	}



	public String getPro_sat_start2() {
		return pro_sat_start2;
	}



	public void setPro_sat_start2(String pro_sat_start2) {
		this.pro_sat_start2 = pro_sat_start2;
	}



	public String getPro_sat_end2() {
		return pro_sat_end2;
	}



	public void setPro_sat_end2(String pro_sat_end2) {
		this.pro_sat_end2 = pro_sat_end2;
	}



	public String getPro_sat_start3() {
		return pro_sat_start3;
	}



	public void setPro_sat_start3(String pro_sat_start3) {
		this.pro_sat_start3 = pro_sat_start3;
	}



	public String getPro_sat_end3() {
		return pro_sat_end3;
	}



	public void setPro_sat_end3(String pro_sat_end3) {
		this.pro_sat_end3 = pro_sat_end3;
	}



	public String getPro_sat_start4() {
		return pro_sat_start4;
	}



	public void setPro_sat_start4(String pro_sat_start4) {
		this.pro_sat_start4 = pro_sat_start4;
	}



	public String getPro_sat_end4() {
		return pro_sat_end4;
	}



	public void setPro_sat_end4(String pro_sat_end4) {
		this.pro_sat_end4 = pro_sat_end4;
	}



	public String getPro_sun_start1() {
		return pro_sun_start1;
	}



	public void setPro_sun_start1(String pro_sun_start1) {
		this.pro_sun_start1 = pro_sun_start1;
	}



	public String getPro_sun_end1() {
		return pro_sun_end1;
	}



	public void setPro_sun_end1(String pro_sun_end1) {
		this.pro_sun_end1 = pro_sun_end1;
	}



	public String getPro_sun_start2() {
		return pro_sun_start2;
	}



	public void setPro_sun_start2(String pro_sun_start2) {
		this.pro_sun_start2 = pro_sun_start2;
	}



	public String getPro_sun_end2() {
		return pro_sun_end2;
	}



	public void setPro_sun_end2(String pro_sun_end2) {
		this.pro_sun_end2 = pro_sun_end2;
	}



	public String getPro_sun_start3() {
		return pro_sun_start3;
	}



	public void setPro_sun_start3(String pro_sun_start3) {
		this.pro_sun_start3 = pro_sun_start3;
	}



	public String getPro_sun_end3() {
		return pro_sun_end3;
	}



	public void setPro_sun_end3(String pro_sun_end3) {
		this.pro_sun_end3 = pro_sun_end3;
	}



	/**
	 * Slot 4 is the last slot on each day; there is no fifth pair, so a day needing more than four
	 * intervals cannot be held in this object.
	 */
	public String getPro_sun_start4() {
		return pro_sun_start4;
	}



	public void setPro_sun_start4(String pro_sun_start4) {
		this.pro_sun_start4 = pro_sun_start4;
	}



	public String getPro_sun_end4() {
		return pro_sun_end4;
	}



	public void setPro_sun_end4(String pro_sun_end4) {
		this.pro_sun_end4 = pro_sun_end4;
	}



	public int getBattery() {
		return battery;
	}



	/**
	 * Accepts any int, including negative values, with no clamp to a range.
	 */
	public void setBattery(int battery) {
		this.battery = battery;
	}



	public long getBattery_lastupdate() {
		return battery_lastupdate;
	}



	/**
	 * Set independently of setBattery, so a caller that stores a new reading must also call this
	 * to keep the reading and its time consistent.
	 */
	public void setBattery_lastupdate(long battery_lastupdate) {
		this.battery_lastupdate = battery_lastupdate;
	}



	public int getRf() {
		return rf;
	}



	/**
	 * Same pattern as battery: storing an rf value leaves rf_lastupdate unchanged.
	 */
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
	 * Returns the int as stored. Zero is also what init() and a fresh instance give, so a zero
	 * alone does not show whether a value was ever set.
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



	/**
	 * Like every setter, it simply replaces the old value; no method in the class reads one field
	 * to compute another.
	 */
	public void setRep3(String rep3) {
		this.rep3 = rep3;
	}
	
	
	

}
