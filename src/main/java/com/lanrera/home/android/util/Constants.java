/*
 * Gathers the app's shared constant values in one class with no methods: command token strings,
 * bit masks for packed flag bytes and shorts, string keys for hub-level and per-device settings,
 * small integer codes, ports and timeouts. Masks are combined with | and tested with &. Hub-level
 * keys are complete strings, while the per-device ones end in an underscore. Codes are plain ints
 * compared with ==. Every static final primitive or String here is a compile-time constant, so
 * javac copies its value into each class that reads it, and any change needs those classes
 * rebuilt. Only VALUES_UNITS, VALUES_PULSE_L and SBV_BAR_HEIGHT are mutable state, and every
 * reader shares it.
 */
package com.lanrera.home.android.util;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance would hold no
 * state, and members are reached through the class name, as in Constants.TAG.
 */
public class Constants {

	/**
	 * Has the same text as ACCOUNT_TYPE, but the two are separate constants, so changing one
	 * leaves the other as it is.
	 */
	public static final String TAG = "com.lanrera.home.android";

	/**
	 * Unlike ACCOUNT_TYPE and AUTHORITY, this value does not use the dotted form that TAG has.
	 */
	public static final String ACCOUNT = "Lanrera_SSH100";
	public static final String ACCOUNT_TYPE = "com.lanrera.home.android";
	/**
	 * Holds the TAG text followed by ".contentprovider", but it is written out as a literal, so
	 * editing TAG does not change it.
	 */
	public static final String AUTHORITY = "com.lanrera.home.android.contentprovider";

	/**
	 * Declared long, so a product such as SYNC_INTERVAL * MILLISECONDS_PER_SECOND is computed in
	 * long arithmetic: 86400 × 1000 = 86,400,000, and larger multipliers can pass the int limit of
	 * 2,147,483,647 without wrapping.
	 */
	public static final long MILLISECONDS_PER_SECOND = 1000L;
	public static final long SECONDS_PER_MINUTE = 60L;
	/**
	 * 1440 minutes is 24 × 60, one full day.
	 */
	public static final long SYNC_INTERVAL_IN_MINUTES = 1440L;
	/**
	 * Equals SYNC_INTERVAL_IN_MINUTES times SECONDS_PER_MINUTE (1440 × 60 = 86400), but it is a
	 * literal rather than an expression, so changing the minute value alone leaves this one
	 * unchanged; the two are kept in step only by hand.
	 */
	public static final long SYNC_INTERVAL = 86400L;

	/**
	 * A single bit, 1 << 16 (65536), above all sixteen bits a short can hold, so it never overlaps
	 * the BIT_MANUAL_EV masks below, which use bits 0 to 9.
	 */
	public static final int MANUAL_BITS = 0x10000;

	/**
	 * The BIT_SENSOR_ masks are separate bits of one byte and can be ORed, so temperature plus
	 * rain is 0x01 | 0x04 = 0x05. ALL_OFF is the value with no bit set, so test for it with ==
	 * rather than &. In Java, | on two bytes yields an int, so a result stored back in a byte
	 * needs a (byte) cast.
	 */
	public static final byte BIT_SENSOR_ALL_OFF = 0x00;
	public static final byte BIT_SENSOR_TEMP = 0x01;
	public static final byte BIT_SENSOR_WIND = 0x02;
	public static final byte BIT_SENSOR_RAIN = 0x04;

	/**
	 * Two separate int bits; a value with both failures set is 0x01 | 0x02 = 3, so test each one
	 * with & rather than comparing the whole value.
	 */
	public static final int BIT_EXCEPTION_DISABLE_FAILED = 0x01;
	public static final int BIT_EXCEPTION_ENABLE_FAILED = 0x02;

	/**
	 * 0x80 is 128, past the byte maximum of 127, so the cast gives -128. Tests still work: a byte
	 * b with its top bit set widens to 0xFFFFFF80, and b & BIT_FLAG_ENABLED is nonzero (-128)
	 * exactly when that bit is set and zero otherwise.
	 */
	public static final byte BIT_FLAG_ENABLED = (byte) 0x80;
	/**
	 * 0x40 (64) fits in a byte, so this cast leaves the value unchanged; it is bit 6, next to the
	 * enabled flag's bit 7, and the two can be set in the same byte.
	 */
	public static final byte BIT_FLAG_DISABLED = (byte) 0x40;

	/**
	 * The BIT_FLAG0_ masks are bits 0 and 1 of one byte; WEEKLY | INTERVAL would be 0x03.
	 */
	public static final byte BIT_FLAG0_WEEKLY = 0x01;
	public static final byte BIT_FLAG0_INTERVAL = 0x02;

	/**
	 * Seven one-bit masks run from 0x40 (bit 6) down to 0x01 (bit 0), so DAY0 holds the highest
	 * bit, DAY6 the lowest, and bit 7 (0x80) has no mask. All seven together give 0x7F; for
	 * example, DAY0 | DAY6 is 0x41.
	 */
	public static final byte BIT_FLAG1_DAY0 = 0x40;
	public static final byte BIT_FLAG1_DAY1 = 0x20;
	public static final byte BIT_FLAG1_DAY2 = 0x10;
	public static final byte BIT_FLAG1_DAY3 = 0x08;
	public static final byte BIT_FLAG1_DAY4 = 0x04;
	public static final byte BIT_FLAG1_DAY5 = 0x02;
	public static final byte BIT_FLAG1_DAY6 = 0x01;

	/**
	 * -1 as a short has all sixteen bits set (0xFFFF), so it is not a single-valve bit: any
	 * BIT_MANUAL_EVn & BIT_MANUAL_EV_OFF is nonzero. Compare against it with == instead.
	 */
	public static final short BIT_MANUAL_EV_OFF = -1;
	/**
	 * BIT_MANUAL_EV1 to EV10 are bits 0 to 9, so EVn = 1 << (n - 1). All ten together make 0x3FF
	 * (1023), which fits in a short.
	 */
	public static final short BIT_MANUAL_EV1 = 0x01;
	public static final short BIT_MANUAL_EV2 = 0x02;
	public static final short BIT_MANUAL_EV3 = 0x04;
	public static final short BIT_MANUAL_EV4 = 0x08;
	public static final short BIT_MANUAL_EV5 = 0x10;
	public static final short BIT_MANUAL_EV6 = 0x20;
	public static final short BIT_MANUAL_EV7 = 0x40;
	/**
	 * 0x80 (128) already fits in a short, so this cast, like the ones on EV9 and EV10, leaves the
	 * value unchanged.
	 */
	public static final short BIT_MANUAL_EV8 = (short) 0x80;
	public static final short BIT_MANUAL_EV9 = (short) 0x100;
	public static final short BIT_MANUAL_EV10 = (short) 0x200;

	/**
	 * The BIT_IO_ masks are bits 6, 5, 4 and 3 of a byte; bit 7 and bits 0 to 2 have no mask here.
	 * Each mask is below 0x80, so it stays positive, and a test such as (b & BIT_IO_NOPROG) != 0
	 * is not affected by the sign extension of b.
	 */
	public static final byte BIT_IO_EVEON = (byte) 0x40;
	public static final byte BIT_IO_LIMIT_EXCEED = (byte) 0x20;
	public static final byte BIT_IO_NOPROG = (byte) 0x10;
	public static final byte BIT_IO_NOPROG_SBV = (byte) 0x08;

	/**
	 * A fixed int, so every caller that uses it passes the same id.
	 */
	public static final int NOTIFICATION_ID = 11223344;
	public static final String NOTIFICATION_CHANNEL = "LANRERA";

	/**
	 * A plain text token. Compare it with equals, not ==, since strings built at run time are
	 * distinct objects even when the text matches.
	 */
	public static final String ERROR_PIN = "INVALIDPIN";

	/**
	 * The register and unregister tokens differ only by a leading UN, so a contains or endsWith
	 * test on the register value also matches the unregister one, while equals keeps them apart.
	 */
	public static final String CMD_REGISTERGCM = "REGISTER_GCM_CLIENT";
	public static final String CMD_UNREGISTERGCM = "UNREGISTER_GCM_CLIENT";

	public static final String CMD_GETNOTIF = "GETNOTIF";

	/**
	 * The value is the shared device prefix plus STATS, so it ends with the same text as
	 * CMD_STATS, and an endsWith test cannot tell the two apart.
	 */
	public static final String CMD_BATTERY = "SSH100_STATS";
	/**
	 * The CHECKJOB text is contained in CMD_PUSHCHECKJOB, just as the GETPROF text is in
	 * CMD_PUSHGETPROF, so match these tokens with equals.
	 */
	public static final String CMD_CHECKJOB = "CHECKJOB";
	public static final String CMD_GETPROF = "GETPROF";
	public static final String CMD_STATS = "STATS";
	/**
	 * CMD_CONNECT_AP and CMD_CONNECT_WIFI share the CONNECT_ start, so a startsWith check on that
	 * text matches both.
	 */
	public static final String CMD_CONNECT_AP = "CONNECT_AP";
	public static final String CMD_CONNECT_WIFI = "CONNECT_WIFI";
	public static final String CMD_LISTEN = "SSH100_LISTEN";
	/**
	 * SYS_SETPIN and SYS_UNSETPIN have UN in the middle of one, so the full text of neither is
	 * contained in the other, though both contain SETPIN.
	 */
	public static final String CMD_SETPIN = "SYS_SETPIN";
	public static final String CMD_UNSETPIN = "SYS_UNSETPIN";
	public static final String CMD_SYSVERSION = "SYS_VERSION";
	public static final String CMD_SYSCHECKUPDATES = "SYS_CHECKUPDATES";
	public static final String CMD_IRRIGSIM = "SSH100_IRRIGSIM";
	public static final String CMD_IRRIGSEQ = "SSH100_IRRIGSEQ";
	public static final String CMD_CLEAR = "SSH100_CLEAR";
	public static final String CMD_GETVOL = "SSH100_GETVOL";
	public static final String CMD_SETWB4 = "SSH100_SETWB4";
	public static final String CMD_SETVOL = "SSH100_SETVOL";
	public static final String CMD_RESET = "SSH100_RESET";
	/**
	 * CMD_PRO_A to CMD_PRO_D differ only in the letter after the shared prefix and P (A, B, C or
	 * D), matching the SBP_PRO_A to SBP_PRO_D key groups below.
	 */
	public static final String CMD_PRO_A = "SSH100_PAW";
	public static final String CMD_PRO_B = "SSH100_PBW";
	public static final String CMD_PRO_C = "SSH100_PCW";
	public static final String CMD_PRO_D = "SSH100_PDW";
	public static final String CMD_PUTPROF = "PUTPROF";
	public static final String CMD_PUSHCHECKJOB = "PUSH_CHECKJOB";
	public static final String CMD_PUSHGETPROF = "PUSH_GETPROF";
	public static final String CMD_PUTJOB = "PUTJOB";
	public static final String CMD_GETHUB = "SSH100_GETHUB";
	public static final String CMD_SETBOX = "SSH100_SETBOX";
	public static final String CMD_DELBOX = "SSH100_DELBOX";
	public static final String CMD_NEWBOX = "SSH100_NEWBOX";
	public static final String CMD_ENABLEBOX = "SSH100_ENABLEBOX";
	public static final String CMD_DISABLEBOX = "SSH100_DISABLEBOX";
	/**
	 * The value ends in RFLEV rather than GETRF, so searching sent text for the name finds
	 * nothing; search for the value instead.
	 */
	public static final String CMD_GETRF = "SSH100_RFLEV";
	public static final String CMD_GETMAP = "SSH100_GETMAP";
	public static final String CMD_SETPATH = "SSH100_SETPATH";
	/**
	 * CMD_SETTIMEZONE has no prefix, while CMD_SETTIME uses SYS_; the text SETTIME is contained in
	 * SETTIMEZONE, so match whole tokens.
	 */
	public static final String CMD_SETTIMEZONE = "SETTIMEZONE";
	public static final String CMD_SETTIME = "SYS_SETTIME";
	public static final String CMD_SETRAINSENSOR = "SETRAINSENSOR";

	/**
	 * The CMD_SBV_, CMD_SBI_ and CMD_SBP_ tokens start with the same device prefix as most CMD_
	 * tokens, followed by the group name, like the key groups of the same names below.
	 */
	public static final String CMD_SBV_GETSTATS = "SSH100_SBV_GETSTATS";
	public static final String CMD_SBV_SETDAILYMAX = "SSH100_SBV_SETDAILYMAX";
	public static final String CMD_SBV_SETCOUNTER = "SSH100_SBV_SETCOUNTER";
	public static final String CMD_SBV_SETSEV = "SSH100_SBV_SETSEV";
	public static final String CMD_SBV_SETMODE = "SSH100_SBV_SETMODE";

	public static final String CMD_SBI_SETFLAGS = "SSH100_SBI_SETFLAGS";
	public static final String CMD_SBI_SETMODE = "SSH100_SBI_SETMODE";
	public static final String CMD_SBI_SETPROGRAM = "SSH100_SBI_SETPROGRAM";

	public static final String CMD_SBP_STOPCYCLE = "SSH100_SBP_STOPCYCLE";
	public static final String CMD_SBP_SETCYCLE = "SSH100_SBP_SETCYCLE";
	/**
	 * The value ends in SETPROGRAM, singular, though the name ends in PROGRAMS, and it differs
	 * from CMD_SBI_SETPROGRAM in one letter.
	 */
	public static final String CMD_SBP_SETPROGRAMS = "SSH100_SBP_SETPROGRAM";

	// MESSAGING
	public static final String HUB_REMOTE_SSID = "hub_remote_ssid";
	/**
	 * These keys are complete strings with no trailing underscore, and HUB_REMOTE is a leading
	 * part of the other three, so a startsWith test on it matches all four.
	 */
	public static final String HUB_REMOTE_PASSWORD = "hub_remote_password";
	public static final String HUB_REMOTE_IP = "hub_remote_ip";
	public static final String HUB_REMOTE = "hub_remote";
	/**
	 * Kept as a String and paired with LANRERA_PORT; CLOUD_IP and CLOUD_PORT form the second host
	 * and port pair.
	 */
	public static final String LANRERA_IP = "10.0.0.1";
	/**
	 * 9000 and CLOUD_PORT's 9001 are distinct and both within the 0 to 65535 port range.
	 */
	public static final int LANRERA_PORT = 9000;
	public static final int EV_DELAY = 10;
	/**
	 * A constant expression, so javac folds the product into the stored int; unlike
	 * MILLISECONDS_PER_SECOND, it is an int, not a long.
	 */
	public static final int WIFI_TIMEOUT = 60 * 1000; // 60000
	/**
	 * TIMEOUT_LISTEN < TIMEOUT_SHORT < TIMEOUT_NORMAL (8, 18, 98); no unit is attached to them
	 * here.
	 */
	public static final int TIMEOUT_NORMAL = 98;
	public static final int TIMEOUT_LISTEN = 8;
	public static final int TIMEOUT_SHORT = 18;
	public static final String CLOUD_IP = "203.0.113.10";
	public static final int CLOUD_PORT = 9001;
	/**
	 * The IF_ strings start with the TAG text plus a dot, and IF_NETCHANGE and IF_NOTIFICATIONS
	 * follow the same form.
	 */
	public static final String IF_CMD_RESULT = "com.lanrera.home.android.IF_CMD_RESULT";
	public static final String IF_NETCHANGE = "com.lanrera.home.android.IF_NETCHANGE";
	
	public static final String IF_NOTIFICATIONS = "com.lanrera.home.android.IF_NOTIFICATIONS";
	
	// ============================================================================================
	// DATABASE
	// ============================================================================================

	public static final String CONF = "config";
	/**
	 * CONF and CONF_HUB are bare names, while the CONFIG_ keys below all start with conf_;
	 * CONF_HUB's text hub is also the start of every HUB_ key, so a startsWith test on it matches
	 * them too.
	 */
	public static final String CONF_HUB = "hub";
	public static final String CONFIG_SELECTEDHUB = "conf_selectedhub";
	public static final String CONFIG_MULTIHUB = "conf_multihub";
	public static final String CONFIG_LANRERA_WIFI_ID = "conf_lanrera_wifi_id";
	public static final String CONFIG_USERNAME = "conf_username";
	public static final String CONFIG_PENDINGHUB = "conf_pendinghub";
	public static final String CONFIG_LIST_HUB = "conf_list_hub";
	public static final String CONFIG_CONFIGURED = "conf_configured";

	/**
	 * HUB_ keys are complete strings without a trailing underscore, unlike the per-device prefixes
	 * further down.
	 */
	public static final String HUB_PSN = "hub_psn";
	public static final String HUB_FIRMWARE = "hub_firmware";
	public static final String HUB_APIVERSION = "hub_apiversion";
	public static final String HUB_MODEL = "hub_model";
	public static final String HUB_TIMEZONE = "hub_timezone";
	public static final String HUB_NAME = "hub_name";
	public static final String HUB_MAC_WIFI = "hub_mac_wifi";
	public static final String HUB_MAC_RF = "hub_mac_rf";
	public static final String HUB_LAST_SYNC = "hub_last_sync";
	public static final String HUB_LAST_NOTIFICATION = "hub_last_notification";

	public static final String HUB_SUMMERTIME = "hub_summertime";
	public static final String HUB_SENSOR_RAIN = "hub_sensor_rain";
	/**
	 * The name says RAINNING, but the stored text is hub_weather_rain, so look up this value
	 * rather than the name when tracing reads; it differs from HUB_SENSOR_RAIN only in the middle
	 * word.
	 */
	public static final String HUB_RAINNING = "hub_weather_rain";
	
	public static final String HUB_PIN = "hub_pin";
	public static final String HUB_ID = "hub_id";
	public static final String HUB_FCM_TOKEN = "hub_fcm_token";

	// PROGRAMADOR
	public static final int PROGRAMADOR = 0;
	/**
	 * The four codes are distinct and cover 0 to 3, but they are declared out of numeric order:
	 * PROGRAMADOR 0, COMPTADOR 1, INTERRUPTOR 2, REPETIDOR 3. Because they run from 0 without
	 * gaps, they can index a four-slot array.
	 */
	public static final int INTERRUPTOR = 2;
	public static final int COMPTADOR = 1;
	public static final int REPETIDOR = 3;

	// TABLES
	public static final String HUB_LIST_SBP = "hub_list_sbp";
	/**
	 * There are list keys for SBP, SBV, SBI and REP, but none for the SBD group below.
	 */
	public static final String HUB_LIST_SBV = "hub_list_sbv";
	public static final String HUB_LIST_SBI = "hub_list_sbi";
	public static final String HUB_LIST_REP = "hub_list_rep";

	// ============================================================================================
	// SBP
	// ============================================================================================
	public static final String SBP_ID = "sbp_id_";
	/**
	 * From here on, each key ends with an underscore, unlike the HUB_ keys. That underscore keeps,
	 * for example, sbp_pro_a_ev1_ from being a leading part of sbp_pro_a_ev10_, so a startsWith
	 * test on one does not match the other.
	 */
	public static final String SBP_NAME = "sbp_name_";
	public static final String SBP_PSN = "sbp_psn_";
	public static final String SBP_MODEL = "sbp_model_";
	public static final String SBP_FW = "sbp_fw_";
	public static final String SBP_WB = "sbp_wb_";
	public static final String SBP_MAC = "sbp_mac_";
	
	/**
	 * sbp_rf_ is a leading part of SBP_RF_LASTUPDATE, as SBP_BATTERY is of SBP_BATTERY_LASTUPDATE
	 * and SBP_COUNTER is of SBP_COUNTER_LASTUPDATE, so a startsWith test on the shorter key also
	 * picks up the longer one.
	 */
	public static final String SBP_RF = "sbp_rf_";
	public static final String SBP_BATTERY = "sbp_bat_";
	public static final String SBP_BATTERY_LASTUPDATE = "sbp_bat_lastupdate_";
	public static final String SBP_COUNTER = "sbp_counter_";
	public static final String SBP_COUNTER_LASTUPDATE = "sbp_counter_lastupdate_";
	
	
	public static final String SBP_RF_LASTUPDATE = "sbp_rf_lastupdate_";
	/**
	 * The value begins with sb_ rather than sbp_, so a startsWith test on sbp_ across these keys
	 * skips it.
	 */
	public static final String SBP_UNITS = "sb_units_";
	public static final String SBP_XCOORD = "sbp_xcoord_";
	public static final String SBP_YCOORD = "sbp_ycoord_";
	public static final String SBP_MODE = "sbp_mode_";
	public static final String SBP_TYPE = "sbp_type_";
	/**
	 * sbp_ev_num_ does not collide with the SBP_EVn_NAME keys, because after sbp_ev it has an
	 * underscore where they have a digit.
	 */
	public static final String SBP_EV = "sbp_ev_num_";
	public static final String SBP_EV1_NAME = "sbp_ev1_name_";
	public static final String SBP_EV2_NAME = "sbp_ev2_name_";
	public static final String SBP_EV3_NAME = "sbp_ev3_name_";
	public static final String SBP_EV4_NAME = "sbp_ev4_name_";
	public static final String SBP_EV5_NAME = "sbp_ev5_name_";
	public static final String SBP_EV6_NAME = "sbp_ev6_name_";
	public static final String SBP_EV7_NAME = "sbp_ev7_name_";
	public static final String SBP_EV8_NAME = "sbp_ev8_name_";
	public static final String SBP_EV9_NAME = "sbp_ev9_name_";
	/**
	 * sbp_ev10_name_ and sbp_ev1_name_ stay distinct because the digits are followed by _name_, so
	 * neither is a leading part of the other.
	 */
	public static final String SBP_EV10_NAME = "sbp_ev10_name_";
	public static final String SBP_REP1 = "sbp_rep1_";
	public static final String SBP_REP2 = "sbp_rep2_";
	public static final String SBP_REP3 = "sbp_rep3_";
	public static final String SBP_LITRES = "sbp_litres_";
	public static final String SBP_IOBYTE = "sbp_iobyte_";
	public static final String SBP_POWER = "sbp_power_";
	/**
	 * SBP_PRO_A_ to SBP_PRO_D_ each repeat one layout: enabled, from, four start keys, ten ev
	 * keys, days and one key per weekday. Only program A also has the CYCLE_ keys.
	 */
	public static final String SBP_PRO_A_ENABLED = "sbp_pro_a_enabled_";
	public static final String SBP_PRO_A_FROM = "sbp_pro_a_from_";
	public static final String SBP_PRO_A_START1 = "sbp_pro_a_start1_";
	public static final String SBP_PRO_A_START2 = "sbp_pro_a_start2_";
	public static final String SBP_PRO_A_START3 = "sbp_pro_a_start3_";
	public static final String SBP_PRO_A_START4 = "sbp_pro_a_start4_";
	public static final String SBP_PRO_A_EV1 = "sbp_pro_a_ev1_";
	public static final String SBP_PRO_A_EV2 = "sbp_pro_a_ev2_";
	public static final String SBP_PRO_A_EV3 = "sbp_pro_a_ev3_";
	public static final String SBP_PRO_A_EV4 = "sbp_pro_a_ev4_";
	public static final String SBP_PRO_A_EV5 = "sbp_pro_a_ev5_";
	public static final String SBP_PRO_A_EV6 = "sbp_pro_a_ev6_";
	public static final String SBP_PRO_A_EV7 = "sbp_pro_a_ev7_";
	public static final String SBP_PRO_A_EV8 = "sbp_pro_a_ev8_";
	public static final String SBP_PRO_A_EV9 = "sbp_pro_a_ev9_";
	public static final String SBP_PRO_A_EV10 = "sbp_pro_a_ev10_";
	public static final String SBP_PRO_A_DAYS = "sbp_pro_a_days_";
	public static final String SBP_PRO_A_MON = "sbp_pro_a_mon_";
	public static final String SBP_PRO_A_TUE = "sbp_pro_a_tue_";
	public static final String SBP_PRO_A_WED = "sbp_pro_a_wed_";
	public static final String SBP_PRO_A_THU = "sbp_pro_a_thu_";
	public static final String SBP_PRO_A_FRI = "sbp_pro_a_fri_";
	public static final String SBP_PRO_A_SAT = "sbp_pro_a_sat_";
	public static final String SBP_PRO_A_SUN = "sbp_pro_a_sun_";
	/**
	 * The CYCLE_ keys exist for program A only, and B, C and D have no counterpart, so a loop that
	 * treats the four programs alike will not cover them.
	 */
	public static final String SBP_PRO_A_CYCLE_FROM = "sbp_pro_a_cycle_from_";
	public static final String SBP_PRO_A_CYCLE_MON = "sbp_pro_a_cycle_mon_";
	public static final String SBP_PRO_A_CYCLE_TUE = "sbp_pro_a_cycle_tue_";
	public static final String SBP_PRO_A_CYCLE_WED = "sbp_pro_a_cycle_wed_";
	public static final String SBP_PRO_A_CYCLE_THU = "sbp_pro_a_cycle_thu_";
	public static final String SBP_PRO_A_CYCLE_FRI = "sbp_pro_a_cycle_fri_";
	public static final String SBP_PRO_A_CYCLE_SAT = "sbp_pro_a_cycle_sat_";
	public static final String SBP_PRO_A_CYCLE_SUN = "sbp_pro_a_cycle_sun_";
	public static final String SBP_PRO_A_CYCLE_START = "sbp_pro_a_cycle_start_";
	public static final String SBP_PRO_A_CYCLE_END = "sbp_pro_a_cycle_end_";
	public static final String SBP_PRO_A_CYCLE_EV1 = "sbp_pro_a_cycle_ev1_";
	public static final String SBP_PRO_A_CYCLE_EV2 = "sbp_pro_a_cycle_ev2_";
	/**
	 * SBP_PRO_A_CYCLE_DAYS and SBP_PRO_A_DAYS differ by the cycle_ part, and neither is a leading
	 * part of the other.
	 */
	public static final String SBP_PRO_A_CYCLE_DAYS = "sbp_pro_a_cycle_days_";
	public static final String SBP_PRO_A_CYCLE_TYPE = "sbp_pro_a_cycle_type_";
	public static final String SBP_PRO_B_ENABLED = "sbp_pro_b_enabled_";
	public static final String SBP_PRO_B_FROM = "sbp_pro_b_from_";
	public static final String SBP_PRO_B_START1 = "sbp_pro_b_start1_";
	public static final String SBP_PRO_B_START2 = "sbp_pro_b_start2_";
	public static final String SBP_PRO_B_START3 = "sbp_pro_b_start3_";
	public static final String SBP_PRO_B_START4 = "sbp_pro_b_start4_";
	public static final String SBP_PRO_B_EV1 = "sbp_pro_b_ev1_";
	public static final String SBP_PRO_B_EV2 = "sbp_pro_b_ev2_";
	public static final String SBP_PRO_B_EV3 = "sbp_pro_b_ev3_";
	public static final String SBP_PRO_B_EV4 = "sbp_pro_b_ev4_";
	public static final String SBP_PRO_B_EV5 = "sbp_pro_b_ev5_";
	public static final String SBP_PRO_B_EV6 = "sbp_pro_b_ev6_";
	public static final String SBP_PRO_B_EV7 = "sbp_pro_b_ev7_";
	public static final String SBP_PRO_B_EV8 = "sbp_pro_b_ev8_";
	public static final String SBP_PRO_B_EV9 = "sbp_pro_b_ev9_";
	public static final String SBP_PRO_B_EV10 = "sbp_pro_b_ev10_";
	public static final String SBP_PRO_B_DAYS = "sbp_pro_b_days_";
	public static final String SBP_PRO_B_MON = "sbp_pro_b_mon_";
	public static final String SBP_PRO_B_TUE = "sbp_pro_b_tue_";
	public static final String SBP_PRO_B_WED = "sbp_pro_b_wed_";
	public static final String SBP_PRO_B_THU = "sbp_pro_b_thu_";
	public static final String SBP_PRO_B_FRI = "sbp_pro_b_fri_";
	public static final String SBP_PRO_B_SAT = "sbp_pro_b_sat_";
	public static final String SBP_PRO_B_SUN = "sbp_pro_b_sun_";
	public static final String SBP_PRO_C_ENABLED = "sbp_pro_c_enabled_";
	public static final String SBP_PRO_C_FROM = "sbp_pro_c_from_";
	public static final String SBP_PRO_C_START1 = "sbp_pro_c_start1_";
	public static final String SBP_PRO_C_START2 = "sbp_pro_c_start2_";
	public static final String SBP_PRO_C_START3 = "sbp_pro_c_start3_";
	public static final String SBP_PRO_C_START4 = "sbp_pro_c_start4_";
	public static final String SBP_PRO_C_EV1 = "sbp_pro_c_ev1_";
	public static final String SBP_PRO_C_EV2 = "sbp_pro_c_ev2_";
	public static final String SBP_PRO_C_EV3 = "sbp_pro_c_ev3_";
	public static final String SBP_PRO_C_EV4 = "sbp_pro_c_ev4_";
	public static final String SBP_PRO_C_EV5 = "sbp_pro_c_ev5_";
	public static final String SBP_PRO_C_EV6 = "sbp_pro_c_ev6_";
	public static final String SBP_PRO_C_EV7 = "sbp_pro_c_ev7_";
	public static final String SBP_PRO_C_EV8 = "sbp_pro_c_ev8_";
	public static final String SBP_PRO_C_EV9 = "sbp_pro_c_ev9_";
	public static final String SBP_PRO_C_EV10 = "sbp_pro_c_ev10_";
	public static final String SBP_PRO_C_DAYS = "sbp_pro_c_days_";
	public static final String SBP_PRO_C_MON = "sbp_pro_c_mon_";
	public static final String SBP_PRO_C_TUE = "sbp_pro_c_tue_";
	public static final String SBP_PRO_C_WED = "sbp_pro_c_wed_";
	public static final String SBP_PRO_C_THU = "sbp_pro_c_thu_";
	public static final String SBP_PRO_C_FRI = "sbp_pro_c_fri_";
	public static final String SBP_PRO_C_SAT = "sbp_pro_c_sat_";
	public static final String SBP_PRO_C_SUN = "sbp_pro_c_sun_";
	/**
	 * Program D repeats the B and C layout key for key, differing only in the letter d.
	 */
	public static final String SBP_PRO_D_ENABLED = "sbp_pro_d_enabled_";
	public static final String SBP_PRO_D_FROM = "sbp_pro_d_from_";
	public static final String SBP_PRO_D_START1 = "sbp_pro_d_start1_";
	public static final String SBP_PRO_D_START2 = "sbp_pro_d_start2_";
	public static final String SBP_PRO_D_START3 = "sbp_pro_d_start3_";
	public static final String SBP_PRO_D_START4 = "sbp_pro_d_start4_";
	public static final String SBP_PRO_D_EV1 = "sbp_pro_d_ev1_";
	public static final String SBP_PRO_D_EV2 = "sbp_pro_d_ev2_";
	public static final String SBP_PRO_D_EV3 = "sbp_pro_d_ev3_";
	public static final String SBP_PRO_D_EV4 = "sbp_pro_d_ev4_";
	public static final String SBP_PRO_D_EV5 = "sbp_pro_d_ev5_";
	public static final String SBP_PRO_D_EV6 = "sbp_pro_d_ev6_";
	public static final String SBP_PRO_D_EV7 = "sbp_pro_d_ev7_";
	public static final String SBP_PRO_D_EV8 = "sbp_pro_d_ev8_";
	public static final String SBP_PRO_D_EV9 = "sbp_pro_d_ev9_";
	public static final String SBP_PRO_D_EV10 = "sbp_pro_d_ev10_";
	public static final String SBP_PRO_D_DAYS = "sbp_pro_d_days_";
	public static final String SBP_PRO_D_MON = "sbp_pro_d_mon_";
	public static final String SBP_PRO_D_TUE = "sbp_pro_d_tue_";
	public static final String SBP_PRO_D_WED = "sbp_pro_d_wed_";
	public static final String SBP_PRO_D_THU = "sbp_pro_d_thu_";
	public static final String SBP_PRO_D_FRI = "sbp_pro_d_fri_";
	public static final String SBP_PRO_D_SAT = "sbp_pro_d_sat_";
	public static final String SBP_PRO_D_SUN = "sbp_pro_d_sun_";
	/**
	 * SBP_DAILY_MAX and SBP_DAILY_CURRENT share sbp_daily_; the SBV group below has the same pair
	 * with an sbv_ start.
	 */
	public static final String SBP_DAILY_MAX = "sbp_daily_max_";
	public static final String SBP_DAILY_CURRENT = "sbp_daily_current_";
	/**
	 * sbp_manual_irrig_ is a leading part of both SBP_MANUAL_IRRIG_END and SBP_MANUAL_IRRIG_SEC,
	 * so a startsWith test on it matches all three keys.
	 */
	public static final String SBP_MANUAL_IRRIG = "sbp_manual_irrig_";
	public static final String SBP_MANUAL_IRRIG_END = "sbp_manual_irrig_end_";
	public static final String SBP_MANUAL_IRRIG_SEC = "sbp_manual_irrig_sec_";
	public static final String SBP_LIMIT_EXCEED = "sbp_limit_exceed_";
	public static final String SBP_ENABLED = "sbp_enabled_";
	public static final String SBP_CYCLIC = "sbp_cyclic_";
	/**
	 * SBP_PROGRAMMED_APP is a leading part of SBP_PROGRAMMED_APP_V, and SBP_PROGRAMMED_BOX is of
	 * SBP_PROGRAMMED_BOX_V; the SBV and SBI groups have only the pair without _V.
	 */
	public static final String SBP_PROGRAMMED_APP = "sbp_programmed_app_";
	public static final String SBP_PROGRAMMED_APP_V = "sbp_programmed_app_v_";
	public static final String SBP_PROGRAMMED_BOX = "sbp_programmed_box_";
	public static final String SBP_PROGRAMMED_BOX_V = "sbp_programmed_box_v_";
	/**
	 * The TEMP, RAIN and WIND flag keys match the BIT_SENSOR_ masks by name, and the SBI group has
	 * the same three.
	 */
	public static final String SBP_FLAG_TEMP = "sbp_flag_temp_";
	public static final String SBP_FLAG_RAIN = "sbp_flag_rain_";
	public static final String SBP_FLAG_WIND = "sbp_flag_wind_";
	
	
	public static final String SBP_STATUS_EXCEPTION = "sbp_status_exception_";
	public static final String SBP_RESET_LASTUPDATE = "sbp_reset_lastupdate_";

	// ============================================================================================
	// SBV
	// ============================================================================================

	public static final String SBV_ID = "sbv_id_";
	/**
	 * These keys follow the SBP_ pattern with an sbv_ start, and here SBV_UNITS does start with
	 * sbv_, unlike SBP_UNITS.
	 */
	public static final String SBV_NAME = "sbv_name_";
	public static final String SBV_PSN = "sbv_psn_";
	public static final String SBV_MODEL = "sbv_model_";
	public static final String SBV_FW = "sbv_fw_";
	public static final String SBV_RF = "sbv_rf_";
	public static final String SBV_BATTERY = "sbv_bat_";
	public static final String SBV_MAC = "sbv_mac_";
	
	public static final String SBV_COUNTER = "sbv_counter_";
	public static final String SBV_COUNTER_LASTUPDATE = "sbv_counter_lastupdate_";
	
	
	public static final String SBV_RF_LASTUPDATE = "sbv_rf_lastupdate_";
	public static final String SBV_BATTERY_LASTUPDATE = "sbv_bat_lastupdate_";
	public static final String SBV_XCOORD = "sbv_xcoord_";
	public static final String SBV_YCOORD = "sbv_ycoord_";
	public static final String SBV_MODE = "sbv_mode_";
	public static final String SBV_TYPE = "sbv_type_";
	public static final String SBV_UNITS = "sbv_units_";
	public static final String SBV_REP1 = "sbv_rep1_";
	public static final String SBV_REP2 = "sbv_rep2_";
	public static final String SBV_REP3 = "sbv_rep3_";
	public static final String SBV_LITRES = "sbv_litres_";
	public static final String SBV_POWER = "sbv_power_";
	/**
	 * SBV_EV_OPEN has no SBP_ counterpart.
	 */
	public static final String SBV_EV_OPEN = "sbv_ev_open_";
	public static final String SBV_DAILY_MAX = "sbv_daily_max_";
	public static final String SBV_DAILY_CURRENT = "sbv_daily_current_";
	public static final String SBV_LIMIT_EXCEED = "sbv_limit_exceed_";
	public static final String SBV_PROGRAMMED_APP = "sbv_programmed_app_";
	public static final String SBV_PROGRAMMED_BOX = "sbv_programmed_box_";
	public static final String SBV_IOBYTE = "sbv_iobyte_";
	public static final String SBV_RESET_LASTUPDATE = "sbv_reset_lastupdate_";

	// ============================================================================================
	// SBI
	// ============================================================================================

	public static final String SBI_ID = "sbi_id_";
	/**
	 * These keys share the id, name, model, rf and battery fields of the other groups, but hold
	 * their schedule per weekday rather than per lettered program.
	 */
	public static final String SBI_NAME = "sbi_name_";
	public static final String SBI_PSN = "sbi_psn_";
	public static final String SBI_MODEL = "sbi_model_";
	public static final String SBI_FW = "sbi_fw_";
	public static final String SBI_RF = "sbi_rf_";
	public static final String SBI_RF_LASTUPDATE = "sbi_rf_lastupdate_";
	public static final String SBI_BATTERY = "sbi_bat_";
	public static final String SBI_BATTERY_LASTUPDATE = "sbi_bat_lastupdate_";
	public static final String SBI_MAC = "sbi_mac_";
	public static final String SBI_XCOORD = "sbi_xcoord_";
	public static final String SBI_YCOORD = "sbi_ycoord_";
	public static final String SBI_MODE = "sbi_mode_";
	public static final String SBI_TYPE = "sbi_type_";
	public static final String SBI_REP1 = "sbi_rep1_";
	public static final String SBI_REP2 = "sbi_rep2_";
	public static final String SBI_REP3 = "sbi_rep3_";
	public static final String SBI_POWER = "sbi_power_";
	/**
	 * Each weekday has four START and four END keys, so the seven days give 56 schedule keys,
	 * paired by the matching digit in their names.
	 */
	public static final String SBI_PRO_MON_START1 = "sbi_pro_mon_start1_";
	public static final String SBI_PRO_MON_START2 = "sbi_pro_mon_start2_";
	public static final String SBI_PRO_MON_START3 = "sbi_pro_mon_start3_";
	public static final String SBI_PRO_MON_START4 = "sbi_pro_mon_start4_";
	public static final String SBI_PRO_MON_END1 = "sbi_pro_mon_end1_";
	public static final String SBI_PRO_MON_END2 = "sbi_pro_mon_end2_";
	public static final String SBI_PRO_MON_END3 = "sbi_pro_mon_end3_";
	public static final String SBI_PRO_MON_END4 = "sbi_pro_mon_end4_";
	public static final String SBI_PRO_TUE_START1 = "sbi_pro_tue_start1_";
	public static final String SBI_PRO_TUE_START2 = "sbi_pro_tue_start2_";
	public static final String SBI_PRO_TUE_START3 = "sbi_pro_tue_start3_";
	public static final String SBI_PRO_TUE_START4 = "sbi_pro_tue_start4_";
	public static final String SBI_PRO_TUE_END1 = "sbi_pro_tue_end1_";
	public static final String SBI_PRO_TUE_END2 = "sbi_pro_tue_end2_";
	public static final String SBI_PRO_TUE_END3 = "sbi_pro_tue_end3_";
	public static final String SBI_PRO_TUE_END4 = "sbi_pro_tue_end4_";
	public static final String SBI_PRO_WED_START1 = "sbi_pro_wed_start1_";
	public static final String SBI_PRO_WED_START2 = "sbi_pro_wed_start2_";
	public static final String SBI_PRO_WED_START3 = "sbi_pro_wed_start3_";
	public static final String SBI_PRO_WED_START4 = "sbi_pro_wed_start4_";
	public static final String SBI_PRO_WED_END1 = "sbi_pro_wed_end1_";
	public static final String SBI_PRO_WED_END2 = "sbi_pro_wed_end2_";
	public static final String SBI_PRO_WED_END3 = "sbi_pro_wed_end3_";
	public static final String SBI_PRO_WED_END4 = "sbi_pro_wed_end4_";
	public static final String SBI_PRO_THU_START1 = "sbi_pro_thu_start1_";
	public static final String SBI_PRO_THU_START2 = "sbi_pro_thu_start2_";
	public static final String SBI_PRO_THU_START3 = "sbi_pro_thu_start3_";
	public static final String SBI_PRO_THU_START4 = "sbi_pro_thu_start4_";
	public static final String SBI_PRO_THU_END1 = "sbi_pro_thu_end1_";
	public static final String SBI_PRO_THU_END2 = "sbi_pro_thu_end2_";
	public static final String SBI_PRO_THU_END3 = "sbi_pro_thu_end3_";
	public static final String SBI_PRO_THU_END4 = "sbi_pro_thu_end4_";
	public static final String SBI_PRO_FRI_START1 = "sbi_pro_fri_start1_";
	public static final String SBI_PRO_FRI_START2 = "sbi_pro_fri_start2_";
	public static final String SBI_PRO_FRI_START3 = "sbi_pro_fri_start3_";
	public static final String SBI_PRO_FRI_START4 = "sbi_pro_fri_start4_";
	public static final String SBI_PRO_FRI_END1 = "sbi_pro_fri_end1_";
	public static final String SBI_PRO_FRI_END2 = "sbi_pro_fri_end2_";
	public static final String SBI_PRO_FRI_END3 = "sbi_pro_fri_end3_";
	public static final String SBI_PRO_FRI_END4 = "sbi_pro_fri_end4_";
	public static final String SBI_PRO_SAT_START1 = "sbi_pro_sat_start1_";
	public static final String SBI_PRO_SAT_START2 = "sbi_pro_sat_start2_";
	public static final String SBI_PRO_SAT_START3 = "sbi_pro_sat_start3_";
	public static final String SBI_PRO_SAT_START4 = "sbi_pro_sat_start4_";
	public static final String SBI_PRO_SAT_END1 = "sbi_pro_sat_end1_";
	public static final String SBI_PRO_SAT_END2 = "sbi_pro_sat_end2_";
	public static final String SBI_PRO_SAT_END3 = "sbi_pro_sat_end3_";
	public static final String SBI_PRO_SAT_END4 = "sbi_pro_sat_end4_";
	public static final String SBI_PRO_SUN_START1 = "sbi_pro_sun_start1_";
	public static final String SBI_PRO_SUN_START2 = "sbi_pro_sun_start2_";
	public static final String SBI_PRO_SUN_START3 = "sbi_pro_sun_start3_";
	public static final String SBI_PRO_SUN_START4 = "sbi_pro_sun_start4_";
	public static final String SBI_PRO_SUN_END1 = "sbi_pro_sun_end1_";
	public static final String SBI_PRO_SUN_END2 = "sbi_pro_sun_end2_";
	public static final String SBI_PRO_SUN_END3 = "sbi_pro_sun_end3_";
	public static final String SBI_PRO_SUN_END4 = "sbi_pro_sun_end4_";
	public static final String SBI_FLAG_WIND = "sbi_flag_wind_";
	public static final String SBI_FLAG_RAIN = "sbi_flag_rain_";
	public static final String SBI_FLAG_TEMP = "sbi_flag_temp_";
	public static final String SBI_PROGRAMMED_APP = "sbi_programmed_app_";
	public static final String SBI_PROGRAMMED_BOX = "sbi_programmed_box_";
	public static final String SBI_IOBYTE = "sbi_iobyte_";

	// ============================================================================================
	// SBD
	// ============================================================================================

	public static final String SBD_ID = "sbd_id_";
	/**
	 * SBD_FIRMWARE uses firmware where the SBP_, SBV_ and SBI_ groups use fw, so a search across
	 * groups for the fw form misses this key.
	 */
	public static final String SBD_NAME = "sbd_name_";
	public static final String SBD_PSN = "sbd_psn_";
	public static final String SBD_MODEL = "sbd_model_";
	public static final String SBD_FIRMWARE = "sbd_firmware_";
	public static final String SBD_RF = "sbd_rf_";
	public static final String SBD_RF_LASTUPDATE = "sbd_rf_lastupdate_";
	public static final String SBD_BATTERY = "sbd_bat_";
	public static final String SBD_BATTERY_LASTUPDATE = "sbd_bat_lastupdate_";
	public static final String SBD_MAC = "sbd_mac_";
	public static final String SBD_DISTANCE = "sbd_distance_";
	public static final String SBD_TYPE = "sbd_type_";
	public static final String SBD_POWER = "sbd_power_";
	public static final String SBD_REP1 = "sbd_rep1_";
	public static final String SBD_REP2 = "sbd_rep2_";
	public static final String SBD_REP3 = "sbd_rep3_";
	public static final String SBD_ENABLED = "sbd_enabled_";
	/**
	 * SBD_GEOLAT and SBD_GEOLNG appear only in this group, which has no XCOORD or YCOORD keys.
	 */
	public static final String SBD_GEOLAT = "sbd_geolat_";
	public static final String SBD_GEOLNG = "sbd_geolng_";
	public static final String SBD_IOBYTE = "sbd_iobyte_";

	// ============================================================================================
	// REP
	// ============================================================================================

	public static final String REP_ID = "rep_id_";
	/**
	 * This group has only REP_REP1 and REP_REP2, while the SBP_, SBV_, SBI_ and SBD_ groups have
	 * three such keys each.
	 */
	public static final String REP_NAME = "rep_name_";
	public static final String REP_PSN = "rep_psn_";
	public static final String REP_TYPE = "rep_type_";
	public static final String REP_XCOORD = "rep_xcoord_";
	public static final String REP_YCOORD = "rep_ycoord_";
	public static final String REP_FIRMWARE = "rep_firmware_";
	public static final String REP_ENABLED = "rep_enabled_";
	public static final String REP_REP1 = "rep_rep1_";
	public static final String REP_REP2 = "rep_rep2_";
	public static final String REP_RF = "rep_rf_";
	public static final String REP_RF_LASTUPDATE = "rep_rf_lastupdate_";
	/**
	 * REP_RF_LOADING and REP_BATTERY_LOADING extend the REP_RF and REP_BATTERY texts, so a
	 * startsWith test on rep_rf_ matches REP_RF, REP_RF_LASTUPDATE and REP_RF_LOADING.
	 */
	public static final String REP_RF_LOADING = "rep_rf_loading_";
	public static final String REP_BATTERY_LASTUPDATE = "rep_bat_lastupdate_";

	public static final String REP_BATTERY = "rep_bat_";
	public static final String REP_BATTERY_LOADING = "rep_bat_loading_";
	public static final String REP_MAC = "rep_mac_";
	public static final String REP_POWER = "rep_power_";
	public static final String REP_IOBYTE = "rep_iobyte_";
	public static final String REP_MODEL = "rep_model_";

	// ============================================================================================
	// SHOP
	// ============================================================================================

	public static final String SKU_SSHPRO = "lanrera_smart_home_pro";


	// ============================================================================================
	// JOB COMMANDS
	// ============================================================================================
	
	public static final int TASK_RF = 0;
	/**
	 * The TASK_ codes run from 0 to 6 with no gaps or repeats, so they fit a switch or can index a
	 * seven-slot array; a new code of 7 keeps that property.
	 */
	public static final int TASK_3BYTE = 1;
	public static final int TASK_VOL = 2;
	public static final int TASK_DELETE = 3;
	public static final int TASK_SETBOX = 4;
	public static final int TASK_NORETURN = 5;
	public static final int TASK_RESET = 6;
	

	
	// ============================================================================================
	// ========== Variables
	
	public static String[] VALUES_UNITS = { "m\u00b3", "L" };
	/**
	 * UNIT_M3 and UNIT_L index VALUES_UNITS: VALUES_UNITS[UNIT_M3] is m with a superscript three,
	 * and VALUES_UNITS[UNIT_L] is L. Reordering the array without changing these indices breaks
	 * that link.
	 */
	public static final int UNIT_M3 = 0;
	public static final int UNIT_L = 1;
	/**
	 * Like VALUES_UNITS, this is a non-final static array, so any class can replace the reference
	 * or change its elements, and every reader then sees the change. Its entries are text with the
	 * unit attached, so reading a number from one means stripping the trailing " L".
	 */
	public static String[] VALUES_PULSE_L = { "1 L", "10 L", "100 L" };
	/**
	 * Not final, so it is not a compile-time constant: readers fetch the current value at run time
	 * instead of having 20 copied in, and any assignment is seen by all of them.
	 */
	public static int SBV_BAR_HEIGHT = 20;

	/**
	 * Uses the same start as TAG and differs from IF_NOTIFICATIONS only by the missing IF_ before
	 * the last word.
	 */
	public static final String GROUP_KEY_NOTIFICATIONS = "com.lanrera.home.android.NOTIFICATIONS";

	
	/**
	 * The per-program TYPE keys follow the same sbp_pro_ letter pattern as the A to D groups
	 * above, and sbp_pro_a_type_ is distinct from SBP_PRO_A_CYCLE_TYPE, which has cycle_ in
	 * between.
	 */
	public static final String SBP_PRO_A_TYPE = "sbp_pro_a_type_";
	public static final String SBP_PRO_B_TYPE = "sbp_pro_b_type_";
	public static final String SBP_PRO_C_TYPE = "sbp_pro_c_type_";
	public static final String SBP_PRO_D_TYPE = "sbp_pro_d_type_";
	
}
