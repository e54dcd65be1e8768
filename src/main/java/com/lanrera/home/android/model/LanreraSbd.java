package com.lanrera.home.android.model;

/**
 * Plain data holder: every field has a getter and a setter that store or return it unchanged.
 * Gson writes it as the device's JSON, so the field names are the JSON keys; the transient
 * fields are the readings the hub reports, which stay out of the JSON.
 */
public class LanreraSbd {

	private String id;
	private String psn;
	private String name;
	private String model;
	private String mac;
	private String type;
	private String power;
	private String geolat;
	private String geolng;
	private int iobyte;
	private int distance;
	private transient int battery;
	private transient long battery_lastupdate;
	private transient int rf;
	private transient long rf_lastupdate;
	private int firmware;
	private String rep1;
	private String rep2;
	private String rep3;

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
		this.geolat = "";
		this.geolng = "";
		this.iobyte = 0;
		this.distance = 0;
		this.battery = 0;
		this.battery_lastupdate = 0;
		this.rf = 0;
		this.rf_lastupdate = 0;
		this.firmware = 0;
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

	public String getPower() {
		return power;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public String getGeolat() {
		return geolat;
	}

	public void setGeolat(String geolat) {
		this.geolat = geolat;
	}

	public String getGeolng() {
		return geolng;
	}

	public void setGeolng(String geolng) {
		this.geolng = geolng;
	}

	public int getIobyte() {
		return iobyte;
	}

	public void setIobyte(int iobyte) {
		this.iobyte = iobyte;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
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
