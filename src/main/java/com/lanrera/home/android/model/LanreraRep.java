package com.lanrera.home.android.model;

/**
 * Plain data holder: every field has a getter and a setter that store or return it unchanged.
 * Gson writes it as the device's JSON, so the field names are the JSON keys; the transient
 * fields are the readings the hub reports, which stay out of the JSON.
 */
public class LanreraRep {

	private String id;
	private String psn;
	private String name;
	private String model;
	private String mac;
	private String type;
	private String power;
	private String ycoord;
	private String xcoord;
	private int iobyte;
	private transient int battery;
	private transient long battery_lastupdate;
	private transient boolean battery_loading;
	private transient int rf;
	private transient long rf_lastupdate;
	private transient boolean rf_loading;
	private int firmware;
	private String rep1;
	private String rep2;

	/**
	 * Resets every field to its default: Strings to "", numbers to 0 and flags to false.
	 * Call it on a new instance before use.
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
		this.iobyte = 0;
		this.battery = 0;
		this.battery_lastupdate = 0;
		this.battery_loading = false;
		this.rf = 0;
		this.rf_lastupdate = 0;
		this.rf_loading = false;
		this.firmware = 0;
		this.rep1 = "";
		this.rep2 = "";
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

	public int getIobyte() {
		return iobyte;
	}

	public void setIobyte(int iobyte) {
		this.iobyte = iobyte;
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

	public boolean isBattery_loading() {
		return battery_loading;
	}

	public void setBattery_loading(boolean battery_loading) {
		this.battery_loading = battery_loading;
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

	public boolean isRf_loading() {
		return rf_loading;
	}

	public void setRf_loading(boolean rf_loading) {
		this.rf_loading = rf_loading;
	}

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
}
