package com.lanrera.home.android.model;

/**
 * One hub's settings. Instances are turned into JSON with Gson and queued as strings in
 * LanreraConf.pending_hub. Gson uses these field names as JSON keys, so renaming a field changes
 * the key and older queued strings would no longer fill it. Every field is included,
 * remote_password and pin among them.
 */
public class LanreraHub {

	/**
	 * Also the key passed to Utils.delConfHub when the hub is removed.
	 */
	private String id;											// id del hub
	private String model;										// modelo del hub
	private String psn;											// serial number
	private String firmware;									// version de firmware
	private String mac_wifi;									// mac wifi hub
	private String mac_rf;										// mac rf hub
	private String name;										// nombre del hub "personalizado" elegido por el usuario
	private String timezone;									// zona horaria del hub elegida por el usuario
	private boolean remote;										// el hub esta conectado a lanrera remoto
	private boolean sensor_rain;								// indica si el hub utiliza un sensor lluvia
	private String remote_ssid;									// ssid del wifi del hub
	private String remote_password;								// password del hub
	private String remote_ip;									// IP del hub para la conexion directa del movil al hub
	private long last_notification;								// ultima notificacio del hub
	private long last_sync;										// ultima sincronizacio del hub
	/**
	 * These four lists are each held as a single string and parsed elsewhere.
	 */
	private String list_sbp;									// lista de sensores bateria position
	private String list_sbv;									// lista de sensores bateria voltage
	private String list_sbi;									// lista de sensores bateria intensity
	private String list_rep;									// lista de relys
	private boolean rainning;									// indicador de si esta lloviendo
	private String pin;											// pin del hub
	private boolean summertime;									// indicador de summertime
	private String apiversion;
	private String fcm_token;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getPsn() {
		return psn;
	}
	public void setPsn(String psn) {
		this.psn = psn;
	}
	public String getFirmware() {
		return firmware;
	}
	public void setFirmware(String firmware) {
		this.firmware = firmware;
	}
	public String getMac_wifi() {
		return mac_wifi;
	}
	public void setMac_wifi(String mac_wifi) {
		this.mac_wifi = mac_wifi;
	}
	public String getMac_rf() {
		return mac_rf;
	}
	public void setMac_rf(String mac_rf) {
		this.mac_rf = mac_rf;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTimezone() {
		return timezone;
	}
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}
	public boolean isRemote() {
		return remote;
	}
	public void setRemote(boolean remote) {
		this.remote = remote;
	}
	public boolean hasSensor_rain() {
		return sensor_rain;
	}
	public void setSensor_rain(boolean sensor_rain) {
		this.sensor_rain = sensor_rain;
	}
	public String getRemote_ssid() {
		return remote_ssid;
	}
	public void setRemote_ssid(String remote_ssid) {
		this.remote_ssid = remote_ssid;
	}
	public String getRemote_password() {
		return remote_password;
	}
	public void setRemote_password(String remote_password) {
		this.remote_password = remote_password;
	}
	public String getRemote_ip() {
		return remote_ip;
	}
	public void setRemote_ip(String remote_ip) {
		this.remote_ip = remote_ip;
	}
	public long getLast_notification() {
		return last_notification;
	}
	public void setLast_notification(long last_notification) {
		this.last_notification = last_notification;
	}
	public long getLast_sync() {
		return last_sync;
	}
	public void setLast_sync(long last_sync) {
		this.last_sync = last_sync;
	}
	public String getList_sbp() {
		return list_sbp;
	}
	public void setList_sbp(String list_sbp) {
		this.list_sbp = list_sbp;
	}
	public String getList_sbv() {
		return list_sbv;
	}
	public void setList_sbv(String list_sbv) {
		this.list_sbv = list_sbv;
	}
	public String getList_sbi() {
		return list_sbi;
	}
	public void setList_sbi(String list_sbi) {
		this.list_sbi = list_sbi;
	}
	public String getList_rep() {
		return list_rep;
	}
	public void setList_rep(String list_rep) {
		this.list_rep = list_rep;
	}
	public boolean isRainning() {
		return rainning;
	}
	public void setRainning(boolean rainning) {
		this.rainning = rainning;
	}
	/**
	 * The getter never returns null; an unset pin reads as "". The field itself may still be null,
	 * since the setter accepts it, and Gson skips null fields when serializing.
	 */
	public String getPin() {
		if (pin != null)
			return pin;
		else
			return "";
	}
	public void setPin(String pin) {
		this.pin = pin;
	}
	public boolean isSummertime() {
		return summertime;
	}
	public void setSummertime(boolean summertime) {
		this.summertime = summertime;
	}
	public String getApiversion() {
		return apiversion;
	}
	public void setApiversion(String apiversion) {
		this.apiversion = apiversion;
	}

	public String getFcm_token() {
		return fcm_token;
	}

	public void setFcm_token(String fcm_token) {
		this.fcm_token = fcm_token;
	}

}
