/*
 * Holds one counter box's settings and its last readings as mutable fields that the counter
 * screens, the saved configuration and the JSON sent to the hub all read and write through the
 * getters and setters. Gson's default serialization skips transient fields, so the identity
 * strings, mode, iobyte, ev_open, firmware, litres, daily_max and rep1 to rep3 reach the JSON,
 * while battery, rf, counter, daily_current, the two programmed flags and every timestamp stay
 * local. Call init() before anything else: without it the Strings are null and units is 0 instead
 * of 1.
 */
package com.lanrera.home.android.model;

/**
 * Plain data holder: every field has a getter and a setter that store or return it unchanged.
 * Gson writes it as the device's JSON, so the field names are the JSON keys; the transient
 * fields are the readings the hub reports, which stay out of the JSON.
 */
public class LanreraSbv {

	private String id;
	private String psn;
	private String name;
	private String model;
	private String mac;
	private String type;
	/**
	 * One-letter mode code; after the configure screen sends SETMODE auto it stores "A" here, and
	 * the hub's copy of the box holds "A" too.
	 */
	private String mode;
	private String power;
	private String ycoord;
	private String xcoord;
	/**
	 * Kept out of the JSON, so only local code sets these flags; CounterScreensTest expects
	 * programmed_box true after the hub answers a valve command.
	 */
	private transient boolean programmed_app;
	private transient boolean programmed_box;
	/**
	 * Raw io byte as the hub reports it, stored as an int: a reading of 0x4c is kept as 0x4c (76),
	 * and the same test expects ev_open true and programmed_box false beside it.
	 */
	private int iobyte;
	/**
	 * Not transient, unlike the other readings, so the valve state is written into the JSON;
	 * DeviceJsonTest reads true back after a zip round trip.
	 */
	private boolean ev_open;
	private transient int battery;
	/**
	 * Timestamps start at 0, and a value above 0 means a reading was stored; the counter test
	 * waits on counter_lastupdate > 0 for this reason.
	 */
	private transient long battery_lastupdate;
	private transient int rf;
	private transient long rf_lastupdate;
	private int firmware;
	/**
	 * Transient, so the unit choice never reaches the JSON, although init sets it to 1 and the
	 * write-counter test sets it to 0.
	 */
	private transient int units;
	/**
	 * Written to the JSON; together with units it sets how a typed counter value becomes a pulse
	 * count in the detail screen.
	 */
	private int litres;
	private int daily_max;
	/**
	 * The daily-limit readings are transient: the hub reports them and they are never sent back in
	 * the JSON.
	 */
	private transient boolean limit_exceed;
	private transient int daily_current;
	private transient int counter;
	private transient long counter_lastupdate;
	private transient long reset_lastupdate;
	/**
	 * Stored as Strings, and init sets each to "" rather than leaving it null.
	 */
	private String rep1;
	private String rep2;
	private String rep3;

	/**
	 * Resets every field to its default: Strings to "", mode to "M" (manual), units to 1,
	 * other numbers to 0 and flags to false. Call it on a new instance before use.
	 */
	public void init() {
		this.id = "";
		this.psn = "";
		this.name = "";
		this.model = "";
		this.mac = "";
		this.type = "";
		// Mode is the only String that starts non-empty, so a new box reads as "M" until the
		// configure screen changes it.
		this.mode = "M";
		this.power = "";
		this.ycoord = "";
		this.xcoord = "";
		this.programmed_app = false;
		this.programmed_box = false;
		this.iobyte = 0;
		this.ev_open = false;
		this.battery = 0;
		this.battery_lastupdate = 0;
		this.rf = 0;
		this.rf_lastupdate = 0;
		this.firmware = 0;
		// Units is the only number that does not start at 0.
		this.units = 1;
		this.litres = 0;
		this.daily_max = 0;
		this.limit_exceed = false;
		this.daily_current = 0;
		this.counter = 0;
		this.counter_lastupdate = 0;
		this.reset_lastupdate = 0;
		this.rep1 = "";
		this.rep2 = "";
		this.rep3 = "";
	}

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

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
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

	public int getIobyte() {
		return iobyte;
	}

	public void setIobyte(int iobyte) {
		this.iobyte = iobyte;
	}

	public boolean isEv_open() {
		return ev_open;
	}

	public void setEv_open(boolean ev_open) {
		this.ev_open = ev_open;
	}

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

	public int getFirmware() {
		return firmware;
	}

	public void setFirmware(int firmware) {
		this.firmware = firmware;
	}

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
}
