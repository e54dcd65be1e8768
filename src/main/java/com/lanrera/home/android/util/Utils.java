/*
 * Keeps hub and device settings in private SharedPreferences and wraps a few Android services used
 * around them. A "config" file holds app-wide values, including the comma-separated list of hub
 * numbers. Each hub has its own "hub"+number file holding the hub's fields plus one key per field
 * per device, with the device number as suffix; comma-separated lists stored with the hub say
 * which numbers exist. The load methods fill defaults for absent keys, the save methods overwrite
 * keys, and the del methods remove keys and rewrite the matching list. The rest shows dialogs,
 * checks Wi-Fi SSIDs, encodes text, and sends hub commands in the background.
 */
package com.lanrera.home.android.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.R;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbd;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.tasks.LanreraNetworkTask;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Holds no state of its own: every method is static. All persistent state lives in the
 * SharedPreferences files "config" and "hub"+hub number, the alerts table reached through the
 * content resolver, and the system account and sync settings.
 */
public class Utils {

	/**
	 * Shows a modal message with one button labelled by the txt_0033 string. setCancelable(false)
	 * stops Back from closing it, so the button is the only way out, and its listener only
	 * dismisses. The context must be able to host a dialog, which in practice means an Activity
	 * rather than the application context.
	 */
	public static void showDialog(Context context, String msg) {
		new AlertDialog.Builder(context)
		.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		})
		.show();
	}

	/**
	 * Same single-button, non-cancelable dialog as the two-argument form, with a title shown above
	 * the message.
	 */
	public static void showDialog(Context context, String msg, String title) {
		new AlertDialog.Builder(context)
		.setMessage(msg)
		.setTitle(title)
		.setCancelable(false)
		.setPositiveButton(R.string.txt_0033,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		})
		.show();
	}

	/**
	 * Scales density-independent pixels by densityDpi over the 160 dpi baseline. On a 480 dpi
	 * screen, 16 dp gives 16 × (480 / 160) = 48 px. The 160f literal forces float division, so a
	 * 240 dpi screen gives a factor of 1.5 instead of the 1 that integer division would give.
	 */
	public static float convertDpToPixel(float dp, Context context){
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * Registers the app's sync account and enables sync for the content provider's authority.
	 * addAccountExplicitly returns false when the account already exists or cannot be added, so
	 * the sync settings below are applied only on the call that creates the account. Later calls
	 * leave existing settings untouched.
	 */
	public static void CreateSyncAccount(Context context) {
		// Create account, if it's needed
		String ACCOUNT = "Lanrera_SSH100";
		// APP_AUTHORITY ties the sync settings below to a content provider, so it must equal that
		// provider's declared authority. The account type must be one the app's account
		// authenticator handles for the account to be added.
		String APP_AUTHORITY = "com.lanrera.home.android.contentprovider";
		String ACCOUNT_TYPE = "com.lanrera.home.android";
		Account newAccount = new Account(
				ACCOUNT, ACCOUNT_TYPE);
		AccountManager accountManager = AccountManager.get(context);
		if (accountManager.addAccountExplicitly(newAccount, null, null)) {
			// A syncable value of 1 marks the account as syncable for this authority.
			// setSyncAutomatically then lets the system start syncs for it without an explicit
			// request from the app.
			ContentResolver.setIsSyncable(newAccount, APP_AUTHORITY, 1);
			ContentResolver.setSyncAutomatically(newAccount, APP_AUTHORITY, true);
			// The period is in seconds, so SYNC_INTERVAL (86400) is one sync per day. The empty Bundle carries
			// no extras. A periodic sync is identified by account, authority and extras, so
			// re-adding it with the same empty Bundle replaces it rather than creating a second
			// one.
			ContentResolver.addPeriodicSync(newAccount,
					APP_AUTHORITY,
					new Bundle(),
					Constants.SYNC_INTERVAL);
		}
	}

	/**
	 * Builds a LanreraConf from the "config" file, using each getter's second argument for keys
	 * never written. A fresh install therefore reads as: not configured, wifi id 0, no hub list,
	 * no username, multihub true, selected hub 0 and an empty pending set. The key names must stay
	 * identical to those in saveConfConf.
	 */
	public static LanreraConf loadConfConf(Context context) {
		SharedPreferences sp = context.getSharedPreferences("config",Context.MODE_PRIVATE);
		LanreraConf conf = new LanreraConf();
		conf.setConfigured(sp.getBoolean("conf_configured", false));
		// The type must match the one used to write the key: these values are stored with putInt,
		// and reading them with getLong or getString would throw ClassCastException.
		conf.setLanrera_wifi_id(sp.getInt("conf_lanrera_wifi_id",0));
		conf.setList_hub(sp.getString("conf_list_hub", null));
		conf.setUsername(sp.getString("conf_username", null));
		// Unlike the other flags, multihub defaults to true when the key has never been written.
		conf.setMultihub(sp.getBoolean("conf_multihub", true));
		conf.setSelectedhub(sp.getInt("conf_selectedhub", 0));
		// The set returned by getStringSet belongs to SharedPreferences and must not be modified
		// in place; unregisterToken copies it before removing from it. The new HashSet passed here
		// is returned only when the key is absent.
		conf.setPending_hub(sp.getStringSet("conf_pendinghub", new HashSet<String>()));
		return conf;
	}

	/**
	 * Writes every LanreraConf field back under the keys loadConfConf reads. putString with a null
	 * value removes the key, so a null hub list or username reads back as null on the next load.
	 * commit writes synchronously on the calling thread, and its boolean result is not checked.
	 */
	public static void saveConfConf(Context context, LanreraConf conf) {
		SharedPreferences sp = context.getSharedPreferences("config",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("conf_configured", conf.isConfigured());
		editor.putInt("conf_lanrera_wifi_id", conf.getLanrera_wifi_id());
		editor.putString("conf_list_hub", conf.getList_hub());
		editor.putString("conf_username", conf.getUsername());
		editor.putBoolean("conf_multihub", conf.isMultihub());
		editor.putInt("conf_selectedhub", conf.getSelectedhub());
		// Storing the same Set instance that getStringSet handed out can compare equal to the
		// stored value and be skipped as unchanged. That is why callers pass a freshly built set,
		// as unregisterToken does.
		editor.putStringSet("conf_pendinghub", conf.getPending_hub());
		editor.commit();
	}

	/**
	 * Reads one hub from its own preferences file, named "hub" followed by hub_n, so hub "2" lives
	 * in "hub2". Absent keys give null strings, false flags and 0 timestamps, except summertime,
	 * which defaults to true. The list_sbp, list_sbv, list_sbi and list_rep strings hold the
	 * comma-separated numbers that the per-device methods use as key suffixes.
	 */
	public static LanreraHub loadConfHub(Context context, String hub_n) {
		// Device keys share this file with the hub keys. Only the hub_ prefix and the device
		// prefixes such as sbp_ and sbv_ keep them apart.
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		LanreraHub hub = new LanreraHub();
		hub.setPsn(sp.getString("hub_psn", null));
		hub.setPin(sp.getString("hub_pin", null));
		hub.setFirmware(sp.getString("hub_firmware", null));
		hub.setId(sp.getString("hub_id", null));
		hub.setMac_wifi(sp.getString("hub_mac_wifi", null));
		hub.setMac_rf(sp.getString("hub_mac_rf", null));
		hub.setName(sp.getString("hub_name", null));
		hub.setModel(sp.getString("hub_model", null));
		hub.setTimezone(sp.getString("hub_timezone", null));
		hub.setSensor_rain(sp.getBoolean("hub_sensor_rain", false));
		hub.setRemote(sp.getBoolean("hub_remote", false));
		hub.setRemote_ssid(sp.getString("hub_remote_ssid", null));
		hub.setRemote_password(sp.getString("hub_remote_password", null));
		hub.setRemote_ip(sp.getString("hub_remote_ip", null));
		// The last_notification and last_sync values are written with putLong, so they must be
		// read with getLong; getInt on a long key throws ClassCastException.
		hub.setLast_notification(sp.getLong("hub_last_notification", 0));
		hub.setLast_sync(sp.getLong("hub_last_sync", 0));
		hub.setList_sbp(sp.getString("hub_list_sbp", null));
		hub.setList_sbv(sp.getString("hub_list_sbv", null));
		hub.setList_sbi(sp.getString("hub_list_sbi", null));
		hub.setList_rep(sp.getString("hub_list_rep", null));
		// The rain flag is stored under hub_weather_rain, not under a key named after its setter.
		// saveConfHub uses the same key, so both must change together.
		hub.setRainning(sp.getBoolean("hub_weather_rain", false));
		hub.setSummertime(sp.getBoolean("hub_summertime", true));
		hub.setApiversion(sp.getString("hub_apiversion", null));
		hub.setFcm_token(sp.getString("hub_fcm_token", null));

		return hub;
	}

	/**
	 * Writes every hub field under the keys loadConfHub reads, leaving device keys in the same
	 * file untouched. The device lists are written from the object. A LanreraHub loaded before a
	 * delConfSbp, delConfSbv, delConfSbi or delConfRep call still holds the old list, so saving it
	 * afterwards writes the deleted number back.
	 */
	public static void saveConfHub(Context context, String hub_n, LanreraHub hub) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("hub_id", hub.getId());
		editor.putString("hub_psn", hub.getPsn());
		editor.putString("hub_pin", hub.getPin());
		editor.putString("hub_firmware", hub.getFirmware());
		editor.putString("hub_mac_wifi", hub.getMac_wifi());
		editor.putString("hub_mac_rf", hub.getMac_rf());
		editor.putString("hub_name", hub.getName());
		editor.putString("hub_model", hub.getModel());
		editor.putString("hub_timezone", hub.getTimezone());
		editor.putBoolean("hub_sensor_rain", hub.hasSensor_rain());
		editor.putBoolean("hub_remote", hub.isRemote());
		editor.putString("hub_remote_ssid", hub.getRemote_ssid());
		editor.putString("hub_remote_password", hub.getRemote_password());
		editor.putString("hub_remote_ip", hub.getRemote_ip());
		editor.putLong("hub_last_notification", hub.getLast_notification());
		editor.putLong("hub_last_sync", hub.getLast_sync());
		// These four list strings are the only place device numbers are registered. saveConfSbp
		// and the other device save methods never add to them.
		editor.putString("hub_list_sbp", hub.getList_sbp());
		editor.putString("hub_list_sbv", hub.getList_sbv());
		editor.putString("hub_list_sbi", hub.getList_sbi());
		editor.putString("hub_list_rep", hub.getList_rep());
		editor.putBoolean("hub_weather_rain", hub.isRainning());
		editor.putBoolean("hub_summertime", hub.isSummertime());
		editor.putString("hub_apiversion", hub.getApiversion());
		editor.putString("hub_fcm_token", hub.getFcm_token());
		// commit applies every key above in one write, so the file never holds half of this
		// update.
		editor.commit();
	}

	/**
	 * Removes a hub in three steps. It clears the whole "hub"+hub_n file, then removes hub_n from
	 * conf_list_hub in "config" and resets the selected hub, and finally deletes the hub's alert
	 * rows. The two preference files each get their own commit, one after the other.
	 */
	public static void delConfHub(Context context, String hub_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// clear removes every key in the hub file, device keys included, so no per-device del call
		// is needed before removing a hub.
		editor.clear();
		editor.commit();

		// Update Hub list
		sp = context.getSharedPreferences("config",Context.MODE_PRIVATE);
		// The same editor variable now edits "config". The hub file's changes were already
		// committed above.
		editor = sp.edit();
		String new_list_hub="";
		// Expects conf_list_hub to be present. The list is split on commas and each entry is
		// compared whole, so removing "1" from "1,12" keeps "12".
		String[] list_hub = sp.getString("conf_list_hub", null).split(",");
		for(int i=0;i<list_hub.length;i++) {
			if(!list_hub[i].equals(hub_n)) {
				// Each kept entry is appended with a trailing comma. With the list "1,3,5" and
				// hub_n "3", this builds "1,5,", and the substring below trims it to "1,5".
				new_list_hub += list_hub[i] + ",";
			}
		}
		if(new_list_hub.length()>0) {
			new_list_hub = new_list_hub.substring(0, new_list_hub.length()-1);
			editor.putString("conf_list_hub", new_list_hub);
		} else {
			// When the removed hub was the only one, the key is deleted rather than stored as an
			// empty string, so loadConfConf reads it back as null.
			editor.remove("conf_list_hub");
		}
		// The selection is reset to 0 whatever was selected before. A LanreraConf already held in
		// memory still carries the old list and selection, and saving it afterwards would write
		// them back.
		editor.putInt("conf_selectedhub", 0);
		editor.commit();
		// Deletes through the content resolver the alert rows whose Hub column equals hub_n. The
		// null last argument means the selection string has no ? placeholders to fill.
		context.getContentResolver().delete(LanreraContentProvider.CONTENT_URI_ALERTS, "Hub = '" + hub_n + "'", null);
	}

	/**
	 * Reads one LanreraSbp, numbered sbx_n, from the hub's file. Each key is a field prefix
	 * followed by sbx_n, so device 4's name is stored as "sbp_name_4". Absent strings come back
	 * null, numbers 0 and flags false, except units, which default to 1.
	 */
	public static LanreraSbp loadConfSbp(Context context, String hub_n, String sbx_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		LanreraSbp sbx = new LanreraSbp();
		sbx.setId(sp.getString("sbp_id_" + sbx_n, null));
		sbx.setPsn(sp.getString("sbp_psn_" + sbx_n, null));
		sbx.setName(sp.getString("sbp_name_" + sbx_n, null));
		sbx.setModel(sp.getString("sbp_model_" + sbx_n, null));
		sbx.setMac(sp.getString("sbp_mac_" + sbx_n, null));
		sbx.setType(sp.getString("sbp_type_" + sbx_n, null));
		// ev_num defaults to 0. All ten ev names below are read regardless of ev_num, and slots
		// never written come back null.
		sbx.setEv_num(sp.getInt("sbp_ev_num_" + sbx_n, 0));
		sbx.setEv1_name(sp.getString("sbp_ev1_name_" + sbx_n, null));
		sbx.setEv2_name(sp.getString("sbp_ev2_name_" + sbx_n, null));
		sbx.setEv3_name(sp.getString("sbp_ev3_name_" + sbx_n, null));
		sbx.setEv4_name(sp.getString("sbp_ev4_name_" + sbx_n, null));
		sbx.setEv5_name(sp.getString("sbp_ev5_name_" + sbx_n, null));
		sbx.setEv6_name(sp.getString("sbp_ev6_name_" + sbx_n, null));
		sbx.setEv7_name(sp.getString("sbp_ev7_name_" + sbx_n, null));
		sbx.setEv8_name(sp.getString("sbp_ev8_name_" + sbx_n, null));
		sbx.setEv9_name(sp.getString("sbp_ev9_name_" + sbx_n, null));
		sbx.setEv10_name(sp.getString("sbp_ev10_name_" + sbx_n, null));
		sbx.setCyclic(sp.getBoolean("sbp_cyclic_" + sbx_n, false));
		sbx.setProgrammed_app(sp.getBoolean("sbp_programmed_app_" + sbx_n, false));
		sbx.setProgrammed_box(sp.getBoolean("sbp_programmed_box_" + sbx_n, false));
		sbx.setProgrammed_app_v(sp.getBoolean("sbp_programmed_app_v_" + sbx_n, false));
		sbx.setProgrammed_box_v(sp.getBoolean("sbp_programmed_box_v_" + sbx_n, false));
		// iobyte is an int, stored with putInt and read with getInt. Keep both sides on the same
		// type, or the read throws ClassCastException.
		sbx.setIobyte(sp.getInt("sbp_iobyte_" + sbx_n, 0));
		sbx.setEnabled(sp.getBoolean("sbp_enabled_" + sbx_n, false));
		sbx.setStatus_exception(sp.getInt("sbp_status_exception_" + sbx_n, 0));
		sbx.setBattery(sp.getInt("sbp_bat_" + sbx_n, 0));
		// The lastupdate values are longs written with putLong. They must be read with getLong,
		// not getInt.
		sbx.setBattery_lastupdate(sp.getLong("sbp_bat_lastupdate_" + sbx_n, 0));
		sbx.setRf(sp.getInt("sbp_rf_" + sbx_n, 0));
		sbx.setRf_lastupdate(sp.getLong("sbp_rf_lastupdate_" + sbx_n, 0));
		sbx.setFirmware(sp.getInt("sbp_fw_" + sbx_n, 0));
		sbx.setPower(sp.getString("sbp_power_" + sbx_n, null));
		sbx.setXcoord(sp.getString("sbp_xcoord_" + sbx_n, null));
		sbx.setYcoord(sp.getString("sbp_ycoord_" + sbx_n, null));
		sbx.setRep1(sp.getString("sbp_rep1_" + sbx_n, null));
		sbx.setRep2(sp.getString("sbp_rep2_" + sbx_n, null));
		sbx.setRep3(sp.getString("sbp_rep3_" + sbx_n, null));
		sbx.setMode(sp.getString("sbp_mode_" + sbx_n, null));
		// This key uses the prefix sb_units_ rather than sbp_units_. saveConfSbp and delConfSbp
		// spell it the same way, so all three must change together. Its default of 1 differs from
		// the 0 used for the other numbers.
		sbx.setUnits(sp.getInt("sb_units_" + sbx_n, 1));
		sbx.setLitres(sp.getInt("sbp_litres_" + sbx_n, 0));
		sbx.setDaily_max(sp.getInt("sbp_daily_max_" + sbx_n, 0));
		sbx.setLimit_exceed(sp.getBoolean("sbp_limit_exceed_" + sbx_n, false));
		sbx.setDaily_current(sp.getInt("sbp_daily_current_" + sbx_n, 0));
		sbx.setCounter(sp.getInt("sbp_counter_" + sbx_n, 0));
		sbx.setCounter_lastupdate(sp.getLong("sbp_counter_lastupdate_" + sbx_n, 0));
		sbx.setReset_lastupdate(sp.getLong("sbp_reset_lastupdate_" + sbx_n, 0));
		sbx.setWaterbudget(sp.getInt("sbp_wb_" + sbx_n, 0));
		sbx.setFlag_rain(sp.getBoolean("sbp_flag_rain_" + sbx_n, false));
		sbx.setFlag_wind(sp.getBoolean("sbp_flag_wind_" + sbx_n, false));
		sbx.setFlag_temp(sp.getBoolean("sbp_flag_temp_" + sbx_n, false));
		sbx.setManual_irrig(sp.getString("sbp_manual_irrig_" + sbx_n, null));
		sbx.setManual_irrig_sec(sp.getInt("sbp_manual_irrig_sec_" + sbx_n, 0));
		sbx.setManual_irrig_end(sp.getInt("sbp_manual_irrig_end_" + sbx_n, 0));
		// The pro_a group starts here. Groups pro_a to pro_d share the same keys: enabled, type,
		// days, from, seven weekday flags, four start strings and ten ev strings, each suffixed
		// with sbx_n.
		sbx.setPro_a_enabled(sp.getBoolean("sbp_pro_a_enabled_" + sbx_n, false));
		sbx.setPro_a_type(sp.getString("sbp_pro_a_type_" + sbx_n, null));
		sbx.setPro_a_days(sp.getString("sbp_pro_a_days_" + sbx_n, null));
		sbx.setPro_a_from(sp.getInt("sbp_pro_a_from_" + sbx_n, 0));
		sbx.setPro_a_mon(sp.getBoolean("sbp_pro_a_mon_" + sbx_n, false));
		sbx.setPro_a_tue(sp.getBoolean("sbp_pro_a_tue_" + sbx_n, false));
		sbx.setPro_a_wed(sp.getBoolean("sbp_pro_a_wed_" + sbx_n, false));
		sbx.setPro_a_thu(sp.getBoolean("sbp_pro_a_thu_" + sbx_n, false));
		sbx.setPro_a_fri(sp.getBoolean("sbp_pro_a_fri_" + sbx_n, false));
		sbx.setPro_a_sat(sp.getBoolean("sbp_pro_a_sat_" + sbx_n, false));
		sbx.setPro_a_sun(sp.getBoolean("sbp_pro_a_sun_" + sbx_n, false));
		sbx.setPro_a_start1(sp.getString("sbp_pro_a_start1_" + sbx_n, null));
		sbx.setPro_a_start2(sp.getString("sbp_pro_a_start2_" + sbx_n, null));
		sbx.setPro_a_start3(sp.getString("sbp_pro_a_start3_" + sbx_n, null));
		sbx.setPro_a_start4(sp.getString("sbp_pro_a_start4_" + sbx_n, null));
		sbx.setPro_a_ev1(sp.getString("sbp_pro_a_ev1_" + sbx_n, null));
		sbx.setPro_a_ev2(sp.getString("sbp_pro_a_ev2_" + sbx_n, null));
		sbx.setPro_a_ev3(sp.getString("sbp_pro_a_ev3_" + sbx_n, null));
		sbx.setPro_a_ev4(sp.getString("sbp_pro_a_ev4_" + sbx_n, null));
		sbx.setPro_a_ev5(sp.getString("sbp_pro_a_ev5_" + sbx_n, null));
		sbx.setPro_a_ev6(sp.getString("sbp_pro_a_ev6_" + sbx_n, null));
		sbx.setPro_a_ev7(sp.getString("sbp_pro_a_ev7_" + sbx_n, null));
		sbx.setPro_a_ev8(sp.getString("sbp_pro_a_ev8_" + sbx_n, null));
		sbx.setPro_a_ev9(sp.getString("sbp_pro_a_ev9_" + sbx_n, null));
		sbx.setPro_a_ev10(sp.getString("sbp_pro_a_ev10_" + sbx_n, null));
		// Only pro_a has these cycle keys: type, days, from, weekday flags, start, end and two ev
		// strings. pro_b, pro_c and pro_d have no cycle keys.
		sbx.setPro_a_cycle_type(sp.getString("sbp_pro_a_cycle_type_" + sbx_n, null));
		sbx.setPro_a_cycle_days(sp.getString("sbp_pro_a_cycle_days_" + sbx_n, null));
		sbx.setPro_a_cycle_from(sp.getInt("sbp_pro_a_cycle_from_" + sbx_n, 0));
		sbx.setPro_a_cycle_mon(sp.getBoolean("sbp_pro_a_cycle_mon_" + sbx_n, false));
		sbx.setPro_a_cycle_tue(sp.getBoolean("sbp_pro_a_cycle_tue_" + sbx_n, false));
		sbx.setPro_a_cycle_wed(sp.getBoolean("sbp_pro_a_cycle_wed_" + sbx_n, false));
		sbx.setPro_a_cycle_thu(sp.getBoolean("sbp_pro_a_cycle_thu_" + sbx_n, false));
		sbx.setPro_a_cycle_fri(sp.getBoolean("sbp_pro_a_cycle_fri_" + sbx_n, false));
		sbx.setPro_a_cycle_sat(sp.getBoolean("sbp_pro_a_cycle_sat_" + sbx_n, false));
		sbx.setPro_a_cycle_sun(sp.getBoolean("sbp_pro_a_cycle_sun_" + sbx_n, false));
		sbx.setPro_a_cycle_start(sp.getString("sbp_pro_a_cycle_start_" + sbx_n, null));
		sbx.setPro_a_cycle_end(sp.getString("sbp_pro_a_cycle_end_" + sbx_n, null));
		sbx.setPro_a_cycle_ev1(sp.getString("sbp_pro_a_cycle_ev1_" + sbx_n, null));
		sbx.setPro_a_cycle_ev2(sp.getString("sbp_pro_a_cycle_ev2_" + sbx_n, null));
		// pro_b repeats pro_a's key layout without the cycle part; pro_c and pro_d below follow
		// the same layout.
		sbx.setPro_b_enabled(sp.getBoolean("sbp_pro_b_enabled_" + sbx_n, false));
		sbx.setPro_b_type(sp.getString("sbp_pro_b_type_" + sbx_n, null));
		sbx.setPro_b_days(sp.getString("sbp_pro_b_days_" + sbx_n, null));
		sbx.setPro_b_from(sp.getInt("sbp_pro_b_from_" + sbx_n, 0));
		sbx.setPro_b_mon(sp.getBoolean("sbp_pro_b_mon_" + sbx_n, false));
		sbx.setPro_b_tue(sp.getBoolean("sbp_pro_b_tue_" + sbx_n, false));
		sbx.setPro_b_wed(sp.getBoolean("sbp_pro_b_wed_" + sbx_n, false));
		sbx.setPro_b_thu(sp.getBoolean("sbp_pro_b_thu_" + sbx_n, false));
		sbx.setPro_b_fri(sp.getBoolean("sbp_pro_b_fri_" + sbx_n, false));
		sbx.setPro_b_sat(sp.getBoolean("sbp_pro_b_sat_" + sbx_n, false));
		sbx.setPro_b_sun(sp.getBoolean("sbp_pro_b_sun_" + sbx_n, false));
		sbx.setPro_b_start1(sp.getString("sbp_pro_b_start1_" + sbx_n, null));
		sbx.setPro_b_start2(sp.getString("sbp_pro_b_start2_" + sbx_n, null));
		sbx.setPro_b_start3(sp.getString("sbp_pro_b_start3_" + sbx_n, null));
		sbx.setPro_b_start4(sp.getString("sbp_pro_b_start4_" + sbx_n, null));
		sbx.setPro_b_ev1(sp.getString("sbp_pro_b_ev1_" + sbx_n, null));
		sbx.setPro_b_ev2(sp.getString("sbp_pro_b_ev2_" + sbx_n, null));
		sbx.setPro_b_ev3(sp.getString("sbp_pro_b_ev3_" + sbx_n, null));
		sbx.setPro_b_ev4(sp.getString("sbp_pro_b_ev4_" + sbx_n, null));
		sbx.setPro_b_ev5(sp.getString("sbp_pro_b_ev5_" + sbx_n, null));
		sbx.setPro_b_ev6(sp.getString("sbp_pro_b_ev6_" + sbx_n, null));
		sbx.setPro_b_ev7(sp.getString("sbp_pro_b_ev7_" + sbx_n, null));
		sbx.setPro_b_ev8(sp.getString("sbp_pro_b_ev8_" + sbx_n, null));
		sbx.setPro_b_ev9(sp.getString("sbp_pro_b_ev9_" + sbx_n, null));
		sbx.setPro_b_ev10(sp.getString("sbp_pro_b_ev10_" + sbx_n, null));
		sbx.setPro_c_enabled(sp.getBoolean("sbp_pro_c_enabled_" + sbx_n, false));
		sbx.setPro_c_type(sp.getString("sbp_pro_c_type_" + sbx_n, null));
		sbx.setPro_c_days(sp.getString("sbp_pro_c_days_" + sbx_n, null));
		sbx.setPro_c_from(sp.getInt("sbp_pro_c_from_" + sbx_n, 0));
		sbx.setPro_c_mon(sp.getBoolean("sbp_pro_c_mon_" + sbx_n, false));
		sbx.setPro_c_tue(sp.getBoolean("sbp_pro_c_tue_" + sbx_n, false));
		sbx.setPro_c_wed(sp.getBoolean("sbp_pro_c_wed_" + sbx_n, false));
		sbx.setPro_c_thu(sp.getBoolean("sbp_pro_c_thu_" + sbx_n, false));
		sbx.setPro_c_fri(sp.getBoolean("sbp_pro_c_fri_" + sbx_n, false));
		sbx.setPro_c_sat(sp.getBoolean("sbp_pro_c_sat_" + sbx_n, false));
		sbx.setPro_c_sun(sp.getBoolean("sbp_pro_c_sun_" + sbx_n, false));
		sbx.setPro_c_start1(sp.getString("sbp_pro_c_start1_" + sbx_n, null));
		sbx.setPro_c_start2(sp.getString("sbp_pro_c_start2_" + sbx_n, null));
		sbx.setPro_c_start3(sp.getString("sbp_pro_c_start3_" + sbx_n, null));
		sbx.setPro_c_start4(sp.getString("sbp_pro_c_start4_" + sbx_n, null));
		sbx.setPro_c_ev1(sp.getString("sbp_pro_c_ev1_" + sbx_n, null));
		sbx.setPro_c_ev2(sp.getString("sbp_pro_c_ev2_" + sbx_n, null));
		sbx.setPro_c_ev3(sp.getString("sbp_pro_c_ev3_" + sbx_n, null));
		sbx.setPro_c_ev4(sp.getString("sbp_pro_c_ev4_" + sbx_n, null));
		sbx.setPro_c_ev5(sp.getString("sbp_pro_c_ev5_" + sbx_n, null));
		sbx.setPro_c_ev6(sp.getString("sbp_pro_c_ev6_" + sbx_n, null));
		sbx.setPro_c_ev7(sp.getString("sbp_pro_c_ev7_" + sbx_n, null));
		sbx.setPro_c_ev8(sp.getString("sbp_pro_c_ev8_" + sbx_n, null));
		sbx.setPro_c_ev9(sp.getString("sbp_pro_c_ev9_" + sbx_n, null));
		sbx.setPro_c_ev10(sp.getString("sbp_pro_c_ev10_" + sbx_n, null));
		sbx.setPro_d_enabled(sp.getBoolean("sbp_pro_d_enabled_" + sbx_n, false));
		sbx.setPro_d_type(sp.getString("sbp_pro_d_type_" + sbx_n, null));
		sbx.setPro_d_days(sp.getString("sbp_pro_d_days_" + sbx_n, null));
		sbx.setPro_d_from(sp.getInt("sbp_pro_d_from_" + sbx_n, 0));
		sbx.setPro_d_mon(sp.getBoolean("sbp_pro_d_mon_" + sbx_n, false));
		sbx.setPro_d_tue(sp.getBoolean("sbp_pro_d_tue_" + sbx_n, false));
		sbx.setPro_d_wed(sp.getBoolean("sbp_pro_d_wed_" + sbx_n, false));
		sbx.setPro_d_thu(sp.getBoolean("sbp_pro_d_thu_" + sbx_n, false));
		sbx.setPro_d_fri(sp.getBoolean("sbp_pro_d_fri_" + sbx_n, false));
		sbx.setPro_d_sat(sp.getBoolean("sbp_pro_d_sat_" + sbx_n, false));
		sbx.setPro_d_sun(sp.getBoolean("sbp_pro_d_sun_" + sbx_n, false));
		sbx.setPro_d_start1(sp.getString("sbp_pro_d_start1_" + sbx_n, null));
		sbx.setPro_d_start2(sp.getString("sbp_pro_d_start2_" + sbx_n, null));
		sbx.setPro_d_start3(sp.getString("sbp_pro_d_start3_" + sbx_n, null));
		sbx.setPro_d_start4(sp.getString("sbp_pro_d_start4_" + sbx_n, null));
		sbx.setPro_d_ev1(sp.getString("sbp_pro_d_ev1_" + sbx_n, null));
		sbx.setPro_d_ev2(sp.getString("sbp_pro_d_ev2_" + sbx_n, null));
		sbx.setPro_d_ev3(sp.getString("sbp_pro_d_ev3_" + sbx_n, null));
		sbx.setPro_d_ev4(sp.getString("sbp_pro_d_ev4_" + sbx_n, null));
		sbx.setPro_d_ev5(sp.getString("sbp_pro_d_ev5_" + sbx_n, null));
		sbx.setPro_d_ev6(sp.getString("sbp_pro_d_ev6_" + sbx_n, null));
		sbx.setPro_d_ev7(sp.getString("sbp_pro_d_ev7_" + sbx_n, null));
		sbx.setPro_d_ev8(sp.getString("sbp_pro_d_ev8_" + sbx_n, null));
		sbx.setPro_d_ev9(sp.getString("sbp_pro_d_ev9_" + sbx_n, null));
		sbx.setPro_d_ev10(sp.getString("sbp_pro_d_ev10_" + sbx_n, null));

		return sbx;
	}

	/**
	 * Writes every LanreraSbp field under the keys loadConfSbp reads. Other devices' keys and the
	 * hub's own keys are left as they are. It does not add sbx_n to hub_list_sbp: that list is
	 * written only from the LanreraHub object by saveConfHub, or edited by delConfSbp.
	 */
	public static void saveConfSbp(Context context, String hub_n, String sbx_n, LanreraSbp sbx) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sbp_id_" + sbx_n, sbx.getId());
		editor.putString("sbp_psn_" + sbx_n, sbx.getPsn());
		editor.putString("sbp_name_" + sbx_n, sbx.getName());
		editor.putString("sbp_model_" + sbx_n, sbx.getModel());
		editor.putString("sbp_mac_" + sbx_n, sbx.getMac());
		editor.putString("sbp_type_" + sbx_n, sbx.getType());
		editor.putInt("sbp_ev_num_" + sbx_n, sbx.getEv_num());
		editor.putString("sbp_ev1_name_" + sbx_n, sbx.getEv1_name());
		editor.putString("sbp_ev2_name_" + sbx_n, sbx.getEv2_name());
		editor.putString("sbp_ev3_name_" + sbx_n, sbx.getEv3_name());
		editor.putString("sbp_ev4_name_" + sbx_n, sbx.getEv4_name());
		editor.putString("sbp_ev5_name_" + sbx_n, sbx.getEv5_name());
		editor.putString("sbp_ev6_name_" + sbx_n, sbx.getEv6_name());
		editor.putString("sbp_ev7_name_" + sbx_n, sbx.getEv7_name());
		editor.putString("sbp_ev8_name_" + sbx_n, sbx.getEv8_name());
		editor.putString("sbp_ev9_name_" + sbx_n, sbx.getEv9_name());
		editor.putString("sbp_ev10_name_" + sbx_n, sbx.getEv10_name());
		editor.putBoolean("sbp_cyclic_" + sbx_n, sbx.isCyclic());
		editor.putBoolean("sbp_programmed_app_" + sbx_n, sbx.isProgrammed_app());
		editor.putBoolean("sbp_programmed_box_" + sbx_n, sbx.isProgrammed_box());
		editor.putBoolean("sbp_programmed_app_v_" + sbx_n, sbx.isProgrammed_app_v());
		editor.putBoolean("sbp_programmed_box_v_" + sbx_n, sbx.isProgrammed_box_v());
		editor.putInt("sbp_iobyte_" + sbx_n, sbx.getIobyte());
		editor.putBoolean("sbp_enabled_" + sbx_n, sbx.isEnabled());
		editor.putInt("sbp_status_exception_" + sbx_n, sbx.getStatus_exception());
		editor.putInt("sbp_bat_" + sbx_n, sbx.getBattery());
		editor.putLong("sbp_bat_lastupdate_" + sbx_n, sbx.getBattery_lastupdate());
		editor.putInt("sbp_rf_" + sbx_n, sbx.getRf());
		editor.putLong("sbp_rf_lastupdate_" + sbx_n, sbx.getRf_lastupdate());
		editor.putInt("sbp_fw_" + sbx_n, sbx.getFirmware());
		editor.putString("sbp_power_" + sbx_n, sbx.getPower());
		editor.putString("sbp_xcoord_" + sbx_n, sbx.getXcoord());
		editor.putString("sbp_ycoord_" + sbx_n, sbx.getYcoord());
		editor.putString("sbp_rep1_" + sbx_n, sbx.getRep1());
		editor.putString("sbp_rep2_" + sbx_n, sbx.getRep2());
		editor.putString("sbp_rep3_" + sbx_n, sbx.getRep3());
		editor.putString("sbp_mode_" + sbx_n, sbx.getMode());
		// Uses the same sb_units_ spelling as loadConfSbp and delConfSbp.
		editor.putInt("sb_units_" + sbx_n, sbx.getUnits());
		editor.putInt("sbp_litres_" + sbx_n, sbx.getLitres());
		editor.putInt("sbp_daily_max_" + sbx_n, sbx.getDaily_max());
		editor.putBoolean("sbp_limit_exceed_" + sbx_n, sbx.isLimit_exceed());
		editor.putInt("sbp_daily_current_" + sbx_n, sbx.getDaily_current());
		editor.putInt("sbp_counter_" + sbx_n, sbx.getCounter());
		editor.putLong("sbp_counter_lastupdate_" + sbx_n, sbx.getCounter_lastupdate());
		editor.putLong("sbp_reset_lastupdate_" + sbx_n, sbx.getReset_lastupdate());
		editor.putInt("sbp_wb_" + sbx_n, sbx.getWaterbudget());
		editor.putBoolean("sbp_flag_rain_" + sbx_n, sbx.isFlag_rain());
		editor.putBoolean("sbp_flag_wind_" + sbx_n, sbx.isFlag_wind());
		editor.putBoolean("sbp_flag_temp_" + sbx_n, sbx.isFlag_temp());
		editor.putString("sbp_manual_irrig_" + sbx_n, sbx.getManual_irrig());
		editor.putInt("sbp_manual_irrig_sec_" + sbx_n, sbx.getManual_irrig_sec());
		editor.putInt("sbp_manual_irrig_end_" + sbx_n, sbx.getManual_irrig_end());
		// A null string from any getter below removes its key, so an unset start or ev slot reads
		// back as null rather than as an empty string.
		editor.putBoolean("sbp_pro_a_enabled_" + sbx_n, sbx.isPro_a_enabled());
		editor.putString("sbp_pro_a_type_" + sbx_n, sbx.getPro_a_type());
		editor.putString("sbp_pro_a_days_" + sbx_n, sbx.getPro_a_days());
		editor.putInt("sbp_pro_a_from_" + sbx_n, sbx.getPro_a_from());
		editor.putBoolean("sbp_pro_a_mon_" + sbx_n, sbx.isPro_a_mon());
		editor.putBoolean("sbp_pro_a_tue_" + sbx_n, sbx.isPro_a_tue());
		editor.putBoolean("sbp_pro_a_wed_" + sbx_n, sbx.isPro_a_wed());
		editor.putBoolean("sbp_pro_a_thu_" + sbx_n, sbx.isPro_a_thu());
		editor.putBoolean("sbp_pro_a_fri_" + sbx_n, sbx.isPro_a_fri());
		editor.putBoolean("sbp_pro_a_sat_" + sbx_n, sbx.isPro_a_sat());
		editor.putBoolean("sbp_pro_a_sun_" + sbx_n, sbx.isPro_a_sun());
		editor.putString("sbp_pro_a_start1_" + sbx_n, sbx.getPro_a_start1());
		editor.putString("sbp_pro_a_start2_" + sbx_n, sbx.getPro_a_start2());
		editor.putString("sbp_pro_a_start3_" + sbx_n, sbx.getPro_a_start3());
		editor.putString("sbp_pro_a_start4_" + sbx_n, sbx.getPro_a_start4());
		editor.putString("sbp_pro_a_ev1_" + sbx_n, sbx.getPro_a_ev1());
		editor.putString("sbp_pro_a_ev2_" + sbx_n, sbx.getPro_a_ev2());
		editor.putString("sbp_pro_a_ev3_" + sbx_n, sbx.getPro_a_ev3());
		editor.putString("sbp_pro_a_ev4_" + sbx_n, sbx.getPro_a_ev4());
		editor.putString("sbp_pro_a_ev5_" + sbx_n, sbx.getPro_a_ev5());
		editor.putString("sbp_pro_a_ev6_" + sbx_n, sbx.getPro_a_ev6());
		editor.putString("sbp_pro_a_ev7_" + sbx_n, sbx.getPro_a_ev7());
		editor.putString("sbp_pro_a_ev8_" + sbx_n, sbx.getPro_a_ev8());
		editor.putString("sbp_pro_a_ev9_" + sbx_n, sbx.getPro_a_ev9());
		editor.putString("sbp_pro_a_ev10_" + sbx_n, sbx.getPro_a_ev10());
		editor.putString("sbp_pro_a_cycle_type_" + sbx_n, sbx.getPro_a_cycle_type());
		editor.putString("sbp_pro_a_cycle_days_" + sbx_n, sbx.getPro_a_cycle_days());
		editor.putInt("sbp_pro_a_cycle_from_" + sbx_n, sbx.getPro_a_cycle_from());
		editor.putBoolean("sbp_pro_a_cycle_mon_" + sbx_n, sbx.isPro_a_cycle_mon());
		editor.putBoolean("sbp_pro_a_cycle_tue_" + sbx_n, sbx.isPro_a_cycle_tue());
		editor.putBoolean("sbp_pro_a_cycle_wed_" + sbx_n, sbx.isPro_a_cycle_wed());
		editor.putBoolean("sbp_pro_a_cycle_thu_" + sbx_n, sbx.isPro_a_cycle_thu());
		editor.putBoolean("sbp_pro_a_cycle_fri_" + sbx_n, sbx.isPro_a_cycle_fri());
		editor.putBoolean("sbp_pro_a_cycle_sat_" + sbx_n, sbx.isPro_a_cycle_sat());
		editor.putBoolean("sbp_pro_a_cycle_sun_" + sbx_n, sbx.isPro_a_cycle_sun());
		editor.putString("sbp_pro_a_cycle_start_" + sbx_n, sbx.getPro_a_cycle_start());
		editor.putString("sbp_pro_a_cycle_end_" + sbx_n, sbx.getPro_a_cycle_end());
		editor.putString("sbp_pro_a_cycle_ev1_" + sbx_n, sbx.getPro_a_cycle_ev1());
		editor.putString("sbp_pro_a_cycle_ev2_" + sbx_n, sbx.getPro_a_cycle_ev2());
		editor.putBoolean("sbp_pro_b_enabled_" + sbx_n, sbx.isPro_b_enabled());
		editor.putString("sbp_pro_b_type_" + sbx_n, sbx.getPro_b_type());
		editor.putString("sbp_pro_b_days_" + sbx_n, sbx.getPro_b_days());
		editor.putInt("sbp_pro_b_from_" + sbx_n, sbx.getPro_b_from());
		editor.putBoolean("sbp_pro_b_mon_" + sbx_n, sbx.isPro_b_mon());
		editor.putBoolean("sbp_pro_b_tue_" + sbx_n, sbx.isPro_b_tue());
		editor.putBoolean("sbp_pro_b_wed_" + sbx_n, sbx.isPro_b_wed());
		editor.putBoolean("sbp_pro_b_thu_" + sbx_n, sbx.isPro_b_thu());
		editor.putBoolean("sbp_pro_b_fri_" + sbx_n, sbx.isPro_b_fri());
		editor.putBoolean("sbp_pro_b_sat_" + sbx_n, sbx.isPro_b_sat());
		editor.putBoolean("sbp_pro_b_sun_" + sbx_n, sbx.isPro_b_sun());
		editor.putString("sbp_pro_b_start1_" + sbx_n, sbx.getPro_b_start1());
		editor.putString("sbp_pro_b_start2_" + sbx_n, sbx.getPro_b_start2());
		editor.putString("sbp_pro_b_start3_" + sbx_n, sbx.getPro_b_start3());
		editor.putString("sbp_pro_b_start4_" + sbx_n, sbx.getPro_b_start4());
		editor.putString("sbp_pro_b_ev1_" + sbx_n, sbx.getPro_b_ev1());
		editor.putString("sbp_pro_b_ev2_" + sbx_n, sbx.getPro_b_ev2());
		editor.putString("sbp_pro_b_ev3_" + sbx_n, sbx.getPro_b_ev3());
		editor.putString("sbp_pro_b_ev4_" + sbx_n, sbx.getPro_b_ev4());
		editor.putString("sbp_pro_b_ev5_" + sbx_n, sbx.getPro_b_ev5());
		editor.putString("sbp_pro_b_ev6_" + sbx_n, sbx.getPro_b_ev6());
		editor.putString("sbp_pro_b_ev7_" + sbx_n, sbx.getPro_b_ev7());
		editor.putString("sbp_pro_b_ev8_" + sbx_n, sbx.getPro_b_ev8());
		editor.putString("sbp_pro_b_ev9_" + sbx_n, sbx.getPro_b_ev9());
		editor.putString("sbp_pro_b_ev10_" + sbx_n, sbx.getPro_b_ev10());
		editor.putBoolean("sbp_pro_c_enabled_" + sbx_n, sbx.isPro_c_enabled());
		editor.putString("sbp_pro_c_type_" + sbx_n, sbx.getPro_c_type());
		editor.putString("sbp_pro_c_days_" + sbx_n, sbx.getPro_c_days());
		editor.putInt("sbp_pro_c_from_" + sbx_n, sbx.getPro_c_from());
		editor.putBoolean("sbp_pro_c_mon_" + sbx_n, sbx.isPro_c_mon());
		editor.putBoolean("sbp_pro_c_tue_" + sbx_n, sbx.isPro_c_tue());
		editor.putBoolean("sbp_pro_c_wed_" + sbx_n, sbx.isPro_c_wed());
		editor.putBoolean("sbp_pro_c_thu_" + sbx_n, sbx.isPro_c_thu());
		editor.putBoolean("sbp_pro_c_fri_" + sbx_n, sbx.isPro_c_fri());
		editor.putBoolean("sbp_pro_c_sat_" + sbx_n, sbx.isPro_c_sat());
		editor.putBoolean("sbp_pro_c_sun_" + sbx_n, sbx.isPro_c_sun());
		editor.putString("sbp_pro_c_start1_" + sbx_n, sbx.getPro_c_start1());
		editor.putString("sbp_pro_c_start2_" + sbx_n, sbx.getPro_c_start2());
		editor.putString("sbp_pro_c_start3_" + sbx_n, sbx.getPro_c_start3());
		editor.putString("sbp_pro_c_start4_" + sbx_n, sbx.getPro_c_start4());
		editor.putString("sbp_pro_c_ev1_" + sbx_n, sbx.getPro_c_ev1());
		editor.putString("sbp_pro_c_ev2_" + sbx_n, sbx.getPro_c_ev2());
		editor.putString("sbp_pro_c_ev3_" + sbx_n, sbx.getPro_c_ev3());
		editor.putString("sbp_pro_c_ev4_" + sbx_n, sbx.getPro_c_ev4());
		editor.putString("sbp_pro_c_ev5_" + sbx_n, sbx.getPro_c_ev5());
		editor.putString("sbp_pro_c_ev6_" + sbx_n, sbx.getPro_c_ev6());
		editor.putString("sbp_pro_c_ev7_" + sbx_n, sbx.getPro_c_ev7());
		editor.putString("sbp_pro_c_ev8_" + sbx_n, sbx.getPro_c_ev8());
		editor.putString("sbp_pro_c_ev9_" + sbx_n, sbx.getPro_c_ev9());
		editor.putString("sbp_pro_c_ev10_" + sbx_n, sbx.getPro_c_ev10());
		editor.putBoolean("sbp_pro_d_enabled_" + sbx_n, sbx.isPro_d_enabled());
		editor.putString("sbp_pro_d_type_" + sbx_n, sbx.getPro_d_type());
		editor.putString("sbp_pro_d_days_" + sbx_n, sbx.getPro_d_days());
		editor.putInt("sbp_pro_d_from_" + sbx_n, sbx.getPro_d_from());
		editor.putBoolean("sbp_pro_d_mon_" + sbx_n, sbx.isPro_d_mon());
		editor.putBoolean("sbp_pro_d_tue_" + sbx_n, sbx.isPro_d_tue());
		editor.putBoolean("sbp_pro_d_wed_" + sbx_n, sbx.isPro_d_wed());
		editor.putBoolean("sbp_pro_d_thu_" + sbx_n, sbx.isPro_d_thu());
		editor.putBoolean("sbp_pro_d_fri_" + sbx_n, sbx.isPro_d_fri());
		editor.putBoolean("sbp_pro_d_sat_" + sbx_n, sbx.isPro_d_sat());
		editor.putBoolean("sbp_pro_d_sun_" + sbx_n, sbx.isPro_d_sun());
		editor.putString("sbp_pro_d_start1_" + sbx_n, sbx.getPro_d_start1());
		editor.putString("sbp_pro_d_start2_" + sbx_n, sbx.getPro_d_start2());
		editor.putString("sbp_pro_d_start3_" + sbx_n, sbx.getPro_d_start3());
		editor.putString("sbp_pro_d_start4_" + sbx_n, sbx.getPro_d_start4());
		editor.putString("sbp_pro_d_ev1_" + sbx_n, sbx.getPro_d_ev1());
		editor.putString("sbp_pro_d_ev2_" + sbx_n, sbx.getPro_d_ev2());
		editor.putString("sbp_pro_d_ev3_" + sbx_n, sbx.getPro_d_ev3());
		editor.putString("sbp_pro_d_ev4_" + sbx_n, sbx.getPro_d_ev4());
		editor.putString("sbp_pro_d_ev5_" + sbx_n, sbx.getPro_d_ev5());
		editor.putString("sbp_pro_d_ev6_" + sbx_n, sbx.getPro_d_ev6());
		editor.putString("sbp_pro_d_ev7_" + sbx_n, sbx.getPro_d_ev7());
		editor.putString("sbp_pro_d_ev8_" + sbx_n, sbx.getPro_d_ev8());
		editor.putString("sbp_pro_d_ev9_" + sbx_n, sbx.getPro_d_ev9());
		editor.putString("sbp_pro_d_ev10_" + sbx_n, sbx.getPro_d_ev10());
		// commit returns true once the values are written to persistent storage. Here the result
		// is only logged at verbose level under the tag "TAG".
		boolean b = editor.commit();
		Log.v("TAG","sbp saved? " +b);
	}

	/**
	 * Removes one LanreraSbp's keys from the hub file and drops sbx_n from hub_list_sbp. Both
	 * changes go through one editor, so a single commit applies them together.
	 */
	public static void delConfSbp(Context context, String hub_n, String sbx_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("sbp_id_" + sbx_n);
		editor.remove("sbp_psn_" + sbx_n);
		editor.remove("sbp_name_" + sbx_n);
		editor.remove("sbp_model_" + sbx_n);
		editor.remove("sbp_mac_" + sbx_n);
		editor.remove("sbp_type_" + sbx_n);
		editor.remove("sbp_ev_num_" + sbx_n);
		editor.remove("sbp_ev1_name_" + sbx_n);
		editor.remove("sbp_ev2_name_" + sbx_n);
		editor.remove("sbp_ev3_name_" + sbx_n);
		editor.remove("sbp_ev4_name_" + sbx_n);
		editor.remove("sbp_ev5_name_" + sbx_n);
		editor.remove("sbp_ev6_name_" + sbx_n);
		editor.remove("sbp_ev7_name_" + sbx_n);
		editor.remove("sbp_ev8_name_" + sbx_n);
		editor.remove("sbp_ev9_name_" + sbx_n);
		editor.remove("sbp_ev10_name_" + sbx_n);
		editor.remove("sbp_programmed_app_" + sbx_n);
		editor.remove("sbp_programmed_box_" + sbx_n);
		editor.remove("sbp_programmed_app_v_" + sbx_n);
		editor.remove("sbp_programmed_box_v_" + sbx_n);
		editor.remove("sbp_iobyte_" + sbx_n);
		editor.remove("sbp_enabled_" + sbx_n);
		editor.remove("sbp_status_exception_" + sbx_n);
		editor.remove("sbp_bat_" + sbx_n);
		editor.remove("sbp_bat_lastupdate_" + sbx_n);
		editor.remove("sbp_rf_" + sbx_n);
		editor.remove("sbp_rf_lastupdate_" + sbx_n);
		editor.remove("sbp_fw_" + sbx_n);
		editor.remove("sbp_power_" + sbx_n);
		editor.remove("sbp_xcoord_" + sbx_n);
		editor.remove("sbp_ycoord_" + sbx_n);
		editor.remove("sbp_rep1_" + sbx_n);
		editor.remove("sbp_rep2_" + sbx_n);
		editor.remove("sbp_rep3_" + sbx_n);
		editor.remove("sbp_mode_" + sbx_n);
		editor.remove("sb_units_" + sbx_n);
		editor.remove("sbp_litres_" + sbx_n);
		editor.remove("sbp_daily_max_" + sbx_n);
		editor.remove("sbp_limit_exceed_" + sbx_n);
		editor.remove("sbp_daily_current_" + sbx_n);
		editor.remove("sbp_counter_" + sbx_n);
		editor.remove("sbp_counter_lastupdate_" + sbx_n);
		editor.remove("sbp_reset_lastupdate_" + sbx_n);
		editor.remove("sbp_wb_" + sbx_n);
		editor.remove("sbp_flag_rain_" + sbx_n);
		editor.remove("sbp_flag_wind_" + sbx_n);
		editor.remove("sbp_flag_temp_" + sbx_n);
		editor.remove("sbp_manual_irrig_" + sbx_n);
		editor.remove("sbp_manual_irrig_sec_" + sbx_n);
		editor.remove("sbp_manual_irrig_end_" + sbx_n);
		editor.remove("sbp_pro_a_enabled_" + sbx_n);
		editor.remove("sbp_pro_a_type_" + sbx_n);
		editor.remove("sbp_pro_a_days_" + sbx_n);
		editor.remove("sbp_pro_a_from_" + sbx_n);
		editor.remove("sbp_pro_a_mon_" + sbx_n);
		editor.remove("sbp_pro_a_tue_" + sbx_n);
		editor.remove("sbp_pro_a_wed_" + sbx_n);
		editor.remove("sbp_pro_a_thu_" + sbx_n);
		editor.remove("sbp_pro_a_fri_" + sbx_n);
		editor.remove("sbp_pro_a_sat_" + sbx_n);
		editor.remove("sbp_pro_a_sun_" + sbx_n);
		editor.remove("sbp_pro_a_start1_" + sbx_n);
		editor.remove("sbp_pro_a_start2_" + sbx_n);
		editor.remove("sbp_pro_a_start3_" + sbx_n);
		editor.remove("sbp_pro_a_start4_" + sbx_n);
		editor.remove("sbp_pro_a_ev1_" + sbx_n);
		editor.remove("sbp_pro_a_ev2_" + sbx_n);
		editor.remove("sbp_pro_a_ev3_" + sbx_n);
		editor.remove("sbp_pro_a_ev4_" + sbx_n);
		editor.remove("sbp_pro_a_ev5_" + sbx_n);
		editor.remove("sbp_pro_a_ev6_" + sbx_n);
		editor.remove("sbp_pro_a_ev7_" + sbx_n);
		editor.remove("sbp_pro_a_ev8_" + sbx_n);
		editor.remove("sbp_pro_a_ev9_" + sbx_n);
		editor.remove("sbp_pro_a_ev10_" + sbx_n);
		editor.remove("sbp_pro_b_enabled_" + sbx_n);
		editor.remove("sbp_pro_b_type_" + sbx_n);
		editor.remove("sbp_pro_b_days_" + sbx_n);
		editor.remove("sbp_pro_b_from_" + sbx_n);
		editor.remove("sbp_pro_b_mon_" + sbx_n);
		editor.remove("sbp_pro_b_tue_" + sbx_n);
		editor.remove("sbp_pro_b_wed_" + sbx_n);
		editor.remove("sbp_pro_b_thu_" + sbx_n);
		editor.remove("sbp_pro_b_fri_" + sbx_n);
		editor.remove("sbp_pro_b_sat_" + sbx_n);
		editor.remove("sbp_pro_b_sun_" + sbx_n);
		editor.remove("sbp_pro_b_start1_" + sbx_n);
		editor.remove("sbp_pro_b_start2_" + sbx_n);
		editor.remove("sbp_pro_b_start3_" + sbx_n);
		editor.remove("sbp_pro_b_start4_" + sbx_n);
		editor.remove("sbp_pro_b_ev1_" + sbx_n);
		editor.remove("sbp_pro_b_ev2_" + sbx_n);
		editor.remove("sbp_pro_b_ev3_" + sbx_n);
		editor.remove("sbp_pro_b_ev4_" + sbx_n);
		editor.remove("sbp_pro_b_ev5_" + sbx_n);
		editor.remove("sbp_pro_b_ev6_" + sbx_n);
		editor.remove("sbp_pro_b_ev7_" + sbx_n);
		editor.remove("sbp_pro_b_ev8_" + sbx_n);
		editor.remove("sbp_pro_b_ev9_" + sbx_n);
		editor.remove("sbp_pro_b_ev10_" + sbx_n);
		editor.remove("sbp_pro_c_enabled_" + sbx_n);
		editor.remove("sbp_pro_c_type_" + sbx_n);
		editor.remove("sbp_pro_c_days_" + sbx_n);
		editor.remove("sbp_pro_c_from_" + sbx_n);
		editor.remove("sbp_pro_c_mon_" + sbx_n);
		editor.remove("sbp_pro_c_tue_" + sbx_n);
		editor.remove("sbp_pro_c_wed_" + sbx_n);
		editor.remove("sbp_pro_c_thu_" + sbx_n);
		editor.remove("sbp_pro_c_fri_" + sbx_n);
		editor.remove("sbp_pro_c_sat_" + sbx_n);
		editor.remove("sbp_pro_c_sun_" + sbx_n);
		editor.remove("sbp_pro_c_start1_" + sbx_n);
		editor.remove("sbp_pro_c_start2_" + sbx_n);
		editor.remove("sbp_pro_c_start3_" + sbx_n);
		editor.remove("sbp_pro_c_start4_" + sbx_n);
		editor.remove("sbp_pro_c_ev1_" + sbx_n);
		editor.remove("sbp_pro_c_ev2_" + sbx_n);
		editor.remove("sbp_pro_c_ev3_" + sbx_n);
		editor.remove("sbp_pro_c_ev4_" + sbx_n);
		editor.remove("sbp_pro_c_ev5_" + sbx_n);
		editor.remove("sbp_pro_c_ev6_" + sbx_n);
		editor.remove("sbp_pro_c_ev7_" + sbx_n);
		editor.remove("sbp_pro_c_ev8_" + sbx_n);
		editor.remove("sbp_pro_c_ev9_" + sbx_n);
		editor.remove("sbp_pro_c_ev10_" + sbx_n);
		editor.remove("sbp_pro_d_enabled_" + sbx_n);
		editor.remove("sbp_pro_d_type_" + sbx_n);
		editor.remove("sbp_pro_d_days_" + sbx_n);
		editor.remove("sbp_pro_d_from_" + sbx_n);
		editor.remove("sbp_pro_d_mon_" + sbx_n);
		editor.remove("sbp_pro_d_tue_" + sbx_n);
		editor.remove("sbp_pro_d_wed_" + sbx_n);
		editor.remove("sbp_pro_d_thu_" + sbx_n);
		editor.remove("sbp_pro_d_fri_" + sbx_n);
		editor.remove("sbp_pro_d_sat_" + sbx_n);
		editor.remove("sbp_pro_d_sun_" + sbx_n);
		editor.remove("sbp_pro_d_start1_" + sbx_n);
		editor.remove("sbp_pro_d_start2_" + sbx_n);
		editor.remove("sbp_pro_d_start3_" + sbx_n);
		editor.remove("sbp_pro_d_start4_" + sbx_n);
		editor.remove("sbp_pro_d_ev1_" + sbx_n);
		editor.remove("sbp_pro_d_ev2_" + sbx_n);
		editor.remove("sbp_pro_d_ev3_" + sbx_n);
		editor.remove("sbp_pro_d_ev4_" + sbx_n);
		editor.remove("sbp_pro_d_ev5_" + sbx_n);
		editor.remove("sbp_pro_d_ev6_" + sbx_n);
		editor.remove("sbp_pro_d_ev7_" + sbx_n);
		editor.remove("sbp_pro_d_ev8_" + sbx_n);
		editor.remove("sbp_pro_d_ev9_" + sbx_n);
		editor.remove("sbp_pro_d_ev10_" + sbx_n);

		// Update SBP list
		if(sp.getString("hub_list_sbp", null)!=null) {
			// The list is read from sp, which still holds the committed values, because the
			// removals above stay in the editor until commit. When the hub has no sbp list, no
			// list is rewritten.
			String new_list_sbp="";
			String[] list_sbp = sp.getString("hub_list_sbp", null).split(",");
			for(int i=0;i<list_sbp.length;i++) {
				// Entries are compared whole. With the list "2,12,5" and sbx_n "2", "12" is kept,
				// and the trimmed result is "12,5".
				if(!list_sbp[i].equals(sbx_n)) {
					new_list_sbp += list_sbp[i] + ",";
				}
			}
			if(new_list_sbp.length()>0) {
				new_list_sbp = new_list_sbp.substring(0, new_list_sbp.length()-1);
				editor.putString("hub_list_sbp", new_list_sbp);
			} else {
				// An emptied list is removed rather than stored as "", so loadConfHub reads it
				// back as null.
				editor.remove("hub_list_sbp");
			}
		}
		// One commit applies the key removals and the list change together.
		editor.commit();
	}

	/**
	 * Reads one LanreraSbv from the hub file, with keys prefixed sbv_ and suffixed sbv_n. Absent
	 * strings default to null, numbers to 0 and flags to false; units default to 1. Numbers may
	 * repeat across device types, because the prefix keeps sbv 1 and sbp 1 in separate keys.
	 */
	public static LanreraSbv loadConfSbv(Context context, String hub_n, String sbv_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		LanreraSbv sbv = new LanreraSbv();
		sbv.setId(sp.getString("sbv_id_" + sbv_n, null));
		sbv.setPsn(sp.getString("sbv_psn_" + sbv_n, null));
		sbv.setName(sp.getString("sbv_name_" + sbv_n, null));
		sbv.setModel(sp.getString("sbv_model_" + sbv_n, null));
		sbv.setMode(sp.getString("sbv_mode_" + sbv_n, null));
		sbv.setMac(sp.getString("sbv_mac_" + sbv_n, null));
		sbv.setType(sp.getString("sbv_type_" + sbv_n, null));
		sbv.setBattery(sp.getInt("sbv_bat_" + sbv_n, 0));
		// The lastupdate values are written with putLong in saveConfSbv and must stay long on both
		// sides.
		sbv.setBattery_lastupdate(sp.getLong("sbv_bat_lastupdate_" + sbv_n, 0));
		sbv.setRf(sp.getInt("sbv_rf_" + sbv_n, 0));
		sbv.setRf_lastupdate(sp.getLong("sbv_rf_lastupdate_" + sbv_n, 0));
		sbv.setFirmware(sp.getInt("sbv_fw_" + sbv_n, 0));
		sbv.setPower(sp.getString("sbv_power_" + sbv_n, null));
		sbv.setXcoord(sp.getString("sbv_xcoord_" + sbv_n, null));
		sbv.setYcoord(sp.getString("sbv_ycoord_" + sbv_n, null));
		sbv.setProgrammed_app(sp.getBoolean("sbv_programmed_app_" + sbv_n, false));
		sbv.setProgrammed_box(sp.getBoolean("sbv_programmed_box_" + sbv_n, false));
		sbv.setIobyte(sp.getInt("sbv_iobyte_" + sbv_n, 0));
		sbv.setEv_open(sp.getBoolean("sbv_ev_open_" + sbv_n, false));
		sbv.setLimit_exceed(sp.getBoolean("sbv_limit_exceed_" + sbv_n, false));
		// As in the sbp case, units default to 1 rather than 0 when the key is absent.
		sbv.setUnits(sp.getInt("sbv_units_" + sbv_n, 1));
		sbv.setLitres(sp.getInt("sbv_litres_" + sbv_n, 0));
		sbv.setDaily_max(sp.getInt("sbv_daily_max_" + sbv_n, 0));
		sbv.setDaily_current(sp.getInt("sbv_daily_current_" + sbv_n, 0));
		sbv.setCounter(sp.getInt("sbv_counter_" + sbv_n, 0));
		sbv.setCounter_lastupdate(sp.getLong("sbv_counter_lastupdate_" + sbv_n, 0));
		sbv.setReset_lastupdate(sp.getLong("sbv_reset_lastupdate_" + sbv_n, 0));
		sbv.setRep1(sp.getString("sbv_rep1_" + sbv_n, null));
		sbv.setRep2(sp.getString("sbv_rep2_" + sbv_n, null));
		sbv.setRep3(sp.getString("sbv_rep3_" + sbv_n, null));
		return sbv;
	}

	/**
	 * Mirror of loadConfSbv, using the same keys. hub_list_sbv is left to the hub object and to
	 * delConfSbv.
	 */
	public static void saveConfSbv(Context context, String hub_n, String sbv_n, LanreraSbv sbv) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sbv_id_" + sbv_n, sbv.getId());
		editor.putString("sbv_psn_" + sbv_n, sbv.getPsn());
		editor.putString("sbv_name_" + sbv_n, sbv.getName());
		editor.putString("sbv_model_" + sbv_n, sbv.getModel());
		editor.putString("sbv_mode_" + sbv_n, sbv.getMode());
		editor.putString("sbv_mac_" + sbv_n, sbv.getMac());
		editor.putString("sbv_type_" + sbv_n, sbv.getType());
		editor.putInt("sbv_bat_" + sbv_n, sbv.getBattery());
		editor.putLong("sbv_bat_lastupdate_" + sbv_n, sbv.getBattery_lastupdate());
		editor.putInt("sbv_rf_" + sbv_n, sbv.getRf());
		editor.putLong("sbv_rf_lastupdate_" + sbv_n, sbv.getRf_lastupdate());
		editor.putInt("sbv_fw_" + sbv_n, sbv.getFirmware());
		editor.putString("sbv_power_" + sbv_n, sbv.getPower());
		editor.putString("sbv_xcoord_" + sbv_n, sbv.getXcoord());
		editor.putString("sbv_ycoord_" + sbv_n, sbv.getYcoord());
		editor.putBoolean("sbv_programmed_app_" + sbv_n, sbv.isProgrammed_app());
		editor.putBoolean("sbv_programmed_box_" + sbv_n, sbv.isProgrammed_box());
		editor.putInt("sbv_iobyte_" + sbv_n, sbv.getIobyte());
		editor.putBoolean("sbv_ev_open_" + sbv_n, sbv.isEv_open());
		editor.putBoolean("sbv_limit_exceed_" + sbv_n, sbv.isLimit_exceed());
		editor.putInt("sbv_units_" + sbv_n, sbv.getUnits());
		editor.putInt("sbv_litres_" + sbv_n, sbv.getLitres());
		editor.putInt("sbv_daily_max_" + sbv_n, sbv.getDaily_max());
		editor.putInt("sbv_daily_current_" + sbv_n, sbv.getDaily_current());
		editor.putInt("sbv_counter_" + sbv_n, sbv.getCounter());
		editor.putLong("sbv_counter_lastupdate_" + sbv_n, sbv.getCounter_lastupdate());
		editor.putLong("sbv_reset_lastupdate_" + sbv_n, sbv.getReset_lastupdate());
		editor.putString("sbv_rep1_" + sbv_n, sbv.getRep1());
		editor.putString("sbv_rep2_" + sbv_n, sbv.getRep2());
		editor.putString("sbv_rep3_" + sbv_n, sbv.getRep3());
		editor.commit();
	}

	/**
	 * Removes each sbv key for sbv_n, then drops sbv_n from hub_list_sbv. The removals and the
	 * list change are applied by the same single commit, as in delConfSbp.
	 */
	public static void delConfSbv(Context context, String hub_n, String sbv_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("sbv_id_" + sbv_n);
		editor.remove("sbv_psn_" + sbv_n);
		editor.remove("sbv_name_" + sbv_n);
		editor.remove("sbv_model_" + sbv_n);
		editor.remove("sbv_mode_" + sbv_n);
		editor.remove("sbv_mac_" + sbv_n);
		editor.remove("sbv_type_" + sbv_n);
		editor.remove("sbv_bat_" + sbv_n);
		editor.remove("sbv_bat_lastupdate_" + sbv_n);
		editor.remove("sbv_rf_" + sbv_n);
		editor.remove("sbv_rf_lastupdate_" + sbv_n);
		editor.remove("sbv_fw_" + sbv_n);
		editor.remove("sbv_power_" + sbv_n);
		editor.remove("sbv_xcoord_" + sbv_n);
		editor.remove("sbv_ycoord_" + sbv_n);
		editor.remove("sbv_programmed_app_" + sbv_n);
		editor.remove("sbv_programmed_box_" + sbv_n);
		editor.remove("sbv_iobyte_" + sbv_n);
		editor.remove("sbv_ev_open_" + sbv_n);
		editor.remove("sbv_limit_exceed_" + sbv_n);
		editor.remove("sbv_units_" + sbv_n);
		editor.remove("sbv_litres_" + sbv_n);
		editor.remove("sbv_daily_max_" + sbv_n);
		editor.remove("sbv_daily_current_" + sbv_n);
		editor.remove("sbv_counter_" + sbv_n);
		editor.remove("sbv_counter_lastupdate_" + sbv_n);
		editor.remove("sbv_reset_lastupdate_" + sbv_n);
		editor.remove("sbv_rep1_" + sbv_n);
		editor.remove("sbv_rep2_" + sbv_n);
		editor.remove("sbv_rep3_" + sbv_n);

		// Update SBV list
		if(sp.getString("hub_list_sbv", null)!=null) {
			// sp still returns the committed list here, because the removals above are not applied
			// until commit.
			String new_list_sbv="";
			String[] list_sbv = sp.getString("hub_list_sbv", null).split(",");
			for(int i=0;i<list_sbv.length;i++) {
				// With the list "3" and sbv_n "3", nothing survives, the built string stays empty,
				// and the key is removed below.
				if(!list_sbv[i].equals(sbv_n)) {
					new_list_sbv += list_sbv[i] + ",";
				}
			}
			if(new_list_sbv.length()>0) {
				new_list_sbv = new_list_sbv.substring(0, new_list_sbv.length()-1);
				editor.putString("hub_list_sbv", new_list_sbv);
			} else {
				editor.remove("hub_list_sbv");
			}
		}
		// A single commit covers the removals and the list update.
		editor.commit();
	}

	/**
	 * Reads one LanreraSbi from the hub file, with keys prefixed sbi_ and suffixed sbi_n. Besides
	 * the fields it shares with the other device types, it has four start/end string pairs for
	 * each weekday. Any pair never written comes back null.
	 */
	public static LanreraSbi loadConfSbi(Context context, String hub_n, String sbi_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		LanreraSbi sbi = new LanreraSbi();
		sbi.setId(sp.getString("sbi_id_" + sbi_n, null));
		sbi.setPsn(sp.getString("sbi_psn_" + sbi_n, null));
		sbi.setName(sp.getString("sbi_name_" + sbi_n, null));
		sbi.setModel(sp.getString("sbi_model_" + sbi_n, null));
		sbi.setMode(sp.getString("sbi_mode_" + sbi_n, null));
		sbi.setMac(sp.getString("sbi_mac_" + sbi_n, null));
		sbi.setType(sp.getString("sbi_type_" + sbi_n, null));
		sbi.setBattery(sp.getInt("sbi_bat_" + sbi_n, 0));
		sbi.setBattery_lastupdate(sp.getLong("sbi_bat_lastupdate_" + sbi_n, 0));
		sbi.setRf(sp.getInt("sbi_rf_" + sbi_n, 0));
		sbi.setRf_lastupdate(sp.getLong("sbi_rf_lastupdate_" + sbi_n, 0));
		sbi.setFirmware(sp.getInt("sbi_fw_" + sbi_n, 0));
		sbi.setPower(sp.getString("sbi_power_" + sbi_n, null));
		sbi.setXcoord(sp.getString("sbi_xcoord_" + sbi_n, null));
		sbi.setYcoord(sp.getString("sbi_ycoord_" + sbi_n, null));
		sbi.setProgrammed_app(sp.getBoolean("sbi_programmed_app_" + sbi_n, false));
		sbi.setProgrammed_box(sp.getBoolean("sbi_programmed_box_" + sbi_n, false));
		sbi.setIobyte(sp.getInt("sbi_iobyte_" + sbi_n, 0));
		sbi.setFlag_rain(sp.getBoolean("sbi_flag_rain_" + sbi_n, false));
		sbi.setFlag_wind(sp.getBoolean("sbi_flag_wind_" + sbi_n, false));
		sbi.setFlag_temp(sp.getBoolean("sbi_flag_temp_" + sbi_n, false));
		// Monday's four start/end pairs. The same eight keys repeat for tue through sun, 56
		// strings in all, each read with a null default.
		sbi.setPro_mon_start1(sp.getString("sbi_pro_mon_start1_" + sbi_n, null));
		sbi.setPro_mon_end1(sp.getString("sbi_pro_mon_end1_" + sbi_n, null));
		sbi.setPro_mon_start2(sp.getString("sbi_pro_mon_start2_" + sbi_n, null));
		sbi.setPro_mon_end2(sp.getString("sbi_pro_mon_end2_" + sbi_n, null));
		sbi.setPro_mon_start3(sp.getString("sbi_pro_mon_start3_" + sbi_n, null));
		sbi.setPro_mon_end3(sp.getString("sbi_pro_mon_end3_" + sbi_n, null));
		sbi.setPro_mon_start4(sp.getString("sbi_pro_mon_start4_" + sbi_n, null));
		sbi.setPro_mon_end4(sp.getString("sbi_pro_mon_end4_" + sbi_n, null));
		sbi.setPro_tue_start1(sp.getString("sbi_pro_tue_start1_" + sbi_n, null));
		sbi.setPro_tue_end1(sp.getString("sbi_pro_tue_end1_" + sbi_n, null));
		sbi.setPro_tue_start2(sp.getString("sbi_pro_tue_start2_" + sbi_n, null));
		sbi.setPro_tue_end2(sp.getString("sbi_pro_tue_end2_" + sbi_n, null));
		sbi.setPro_tue_start3(sp.getString("sbi_pro_tue_start3_" + sbi_n, null));
		sbi.setPro_tue_end3(sp.getString("sbi_pro_tue_end3_" + sbi_n, null));
		sbi.setPro_tue_start4(sp.getString("sbi_pro_tue_start4_" + sbi_n, null));
		sbi.setPro_tue_end4(sp.getString("sbi_pro_tue_end4_" + sbi_n, null));
		sbi.setPro_wed_start1(sp.getString("sbi_pro_wed_start1_" + sbi_n, null));
		sbi.setPro_wed_end1(sp.getString("sbi_pro_wed_end1_" + sbi_n, null));
		sbi.setPro_wed_start2(sp.getString("sbi_pro_wed_start2_" + sbi_n, null));
		sbi.setPro_wed_end2(sp.getString("sbi_pro_wed_end2_" + sbi_n, null));
		sbi.setPro_wed_start3(sp.getString("sbi_pro_wed_start3_" + sbi_n, null));
		sbi.setPro_wed_end3(sp.getString("sbi_pro_wed_end3_" + sbi_n, null));
		sbi.setPro_wed_start4(sp.getString("sbi_pro_wed_start4_" + sbi_n, null));
		sbi.setPro_wed_end4(sp.getString("sbi_pro_wed_end4_" + sbi_n, null));
		sbi.setPro_thu_start1(sp.getString("sbi_pro_thu_start1_" + sbi_n, null));
		sbi.setPro_thu_end1(sp.getString("sbi_pro_thu_end1_" + sbi_n, null));
		sbi.setPro_thu_start2(sp.getString("sbi_pro_thu_start2_" + sbi_n, null));
		sbi.setPro_thu_end2(sp.getString("sbi_pro_thu_end2_" + sbi_n, null));
		sbi.setPro_thu_start3(sp.getString("sbi_pro_thu_start3_" + sbi_n, null));
		sbi.setPro_thu_end3(sp.getString("sbi_pro_thu_end3_" + sbi_n, null));
		sbi.setPro_thu_start4(sp.getString("sbi_pro_thu_start4_" + sbi_n, null));
		sbi.setPro_thu_end4(sp.getString("sbi_pro_thu_end4_" + sbi_n, null));
		sbi.setPro_fri_start1(sp.getString("sbi_pro_fri_start1_" + sbi_n, null));
		sbi.setPro_fri_end1(sp.getString("sbi_pro_fri_end1_" + sbi_n, null));
		sbi.setPro_fri_start2(sp.getString("sbi_pro_fri_start2_" + sbi_n, null));
		sbi.setPro_fri_end2(sp.getString("sbi_pro_fri_end2_" + sbi_n, null));
		sbi.setPro_fri_start3(sp.getString("sbi_pro_fri_start3_" + sbi_n, null));
		sbi.setPro_fri_end3(sp.getString("sbi_pro_fri_end3_" + sbi_n, null));
		sbi.setPro_fri_start4(sp.getString("sbi_pro_fri_start4_" + sbi_n, null));
		sbi.setPro_fri_end4(sp.getString("sbi_pro_fri_end4_" + sbi_n, null));
		sbi.setPro_sat_start1(sp.getString("sbi_pro_sat_start1_" + sbi_n, null));
		sbi.setPro_sat_end1(sp.getString("sbi_pro_sat_end1_" + sbi_n, null));
		sbi.setPro_sat_start2(sp.getString("sbi_pro_sat_start2_" + sbi_n, null));
		sbi.setPro_sat_end2(sp.getString("sbi_pro_sat_end2_" + sbi_n, null));
		sbi.setPro_sat_start3(sp.getString("sbi_pro_sat_start3_" + sbi_n, null));
		sbi.setPro_sat_end3(sp.getString("sbi_pro_sat_end3_" + sbi_n, null));
		sbi.setPro_sat_start4(sp.getString("sbi_pro_sat_start4_" + sbi_n, null));
		sbi.setPro_sat_end4(sp.getString("sbi_pro_sat_end4_" + sbi_n, null));
		sbi.setPro_sun_start1(sp.getString("sbi_pro_sun_start1_" + sbi_n, null));
		sbi.setPro_sun_end1(sp.getString("sbi_pro_sun_end1_" + sbi_n, null));
		sbi.setPro_sun_start2(sp.getString("sbi_pro_sun_start2_" + sbi_n, null));
		sbi.setPro_sun_end2(sp.getString("sbi_pro_sun_end2_" + sbi_n, null));
		sbi.setPro_sun_start3(sp.getString("sbi_pro_sun_start3_" + sbi_n, null));
		sbi.setPro_sun_end3(sp.getString("sbi_pro_sun_end3_" + sbi_n, null));
		sbi.setPro_sun_start4(sp.getString("sbi_pro_sun_start4_" + sbi_n, null));
		sbi.setPro_sun_end4(sp.getString("sbi_pro_sun_end4_" + sbi_n, null));
		sbi.setRep1(sp.getString("sbi_rep1_" + sbi_n, null));
		sbi.setRep2(sp.getString("sbi_rep2_" + sbi_n, null));
		sbi.setRep3(sp.getString("sbi_rep3_" + sbi_n, null));
		return sbi;
	}

	/**
	 * Writes every LanreraSbi field, the 56 weekday strings included, under the keys loadConfSbi
	 * reads. A null value removes its key, so a cleared slot reads back as null.
	 */
	public static void saveConfSbi(Context context, String hub_n, String sbi_n, LanreraSbi sbi) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sbi_id_" + sbi_n, sbi.getId());
		editor.putString("sbi_psn_" + sbi_n, sbi.getPsn());
		editor.putString("sbi_name_" + sbi_n, sbi.getName());
		editor.putString("sbi_model_" + sbi_n, sbi.getModel());
		editor.putString("sbi_mode_" + sbi_n, sbi.getMode());
		editor.putString("sbi_mac_" + sbi_n, sbi.getMac());
		editor.putString("sbi_type_" + sbi_n, sbi.getType());
		editor.putInt("sbi_bat_" + sbi_n, sbi.getBattery());
		editor.putLong("sbi_bat_lastupdate_" + sbi_n, sbi.getBattery_lastupdate());
		editor.putInt("sbi_rf_" + sbi_n, sbi.getRf());
		editor.putLong("sbi_rf_lastupdate_" + sbi_n, sbi.getRf_lastupdate());
		editor.putInt("sbi_fw_" + sbi_n, sbi.getFirmware());
		editor.putString("sbi_power_" + sbi_n, sbi.getPower());
		editor.putString("sbi_xcoord_" + sbi_n, sbi.getXcoord());
		editor.putString("sbi_ycoord_" + sbi_n, sbi.getYcoord());
		editor.putBoolean("sbi_programmed_app_" + sbi_n, sbi.isProgrammed_app());
		editor.putBoolean("sbi_programmed_box_" + sbi_n, sbi.isProgrammed_box());
		editor.putInt("sbi_iobyte_" + sbi_n, sbi.getIobyte());
		editor.putBoolean("sbi_flag_rain_" + sbi_n, sbi.isFlag_rain());
		editor.putBoolean("sbi_flag_wind_" + sbi_n, sbi.isFlag_wind());
		editor.putBoolean("sbi_flag_temp_" + sbi_n, sbi.isFlag_temp());
		editor.putString("sbi_pro_mon_start1_" + sbi_n, sbi.getPro_mon_start1());
		editor.putString("sbi_pro_mon_end1_" + sbi_n, sbi.getPro_mon_end1());
		editor.putString("sbi_pro_mon_start2_" + sbi_n, sbi.getPro_mon_start2());
		editor.putString("sbi_pro_mon_end2_" + sbi_n, sbi.getPro_mon_end2());
		editor.putString("sbi_pro_mon_start3_" + sbi_n, sbi.getPro_mon_start3());
		editor.putString("sbi_pro_mon_end3_" + sbi_n, sbi.getPro_mon_end3());
		editor.putString("sbi_pro_mon_start4_" + sbi_n, sbi.getPro_mon_start4());
		editor.putString("sbi_pro_mon_end4_" + sbi_n, sbi.getPro_mon_end4());
		editor.putString("sbi_pro_tue_start1_" + sbi_n, sbi.getPro_tue_start1());
		editor.putString("sbi_pro_tue_end1_" + sbi_n, sbi.getPro_tue_end1());
		editor.putString("sbi_pro_tue_start2_" + sbi_n, sbi.getPro_tue_start2());
		editor.putString("sbi_pro_tue_end2_" + sbi_n, sbi.getPro_tue_end2());
		editor.putString("sbi_pro_tue_start3_" + sbi_n, sbi.getPro_tue_start3());
		editor.putString("sbi_pro_tue_end3_" + sbi_n, sbi.getPro_tue_end3());
		editor.putString("sbi_pro_tue_start4_" + sbi_n, sbi.getPro_tue_start4());
		editor.putString("sbi_pro_tue_end4_" + sbi_n, sbi.getPro_tue_end4());
		editor.putString("sbi_pro_wed_start1_" + sbi_n, sbi.getPro_wed_start1());
		editor.putString("sbi_pro_wed_end1_" + sbi_n, sbi.getPro_wed_end1());
		editor.putString("sbi_pro_wed_start2_" + sbi_n, sbi.getPro_wed_start2());
		editor.putString("sbi_pro_wed_end2_" + sbi_n, sbi.getPro_wed_end2());
		editor.putString("sbi_pro_wed_start3_" + sbi_n, sbi.getPro_wed_start3());
		editor.putString("sbi_pro_wed_end3_" + sbi_n, sbi.getPro_wed_end3());
		editor.putString("sbi_pro_wed_start4_" + sbi_n, sbi.getPro_wed_start4());
		editor.putString("sbi_pro_wed_end4_" + sbi_n, sbi.getPro_wed_end4());
		editor.putString("sbi_pro_thu_start1_" + sbi_n, sbi.getPro_thu_start1());
		editor.putString("sbi_pro_thu_end1_" + sbi_n, sbi.getPro_thu_end1());
		editor.putString("sbi_pro_thu_start2_" + sbi_n, sbi.getPro_thu_start2());
		editor.putString("sbi_pro_thu_end2_" + sbi_n, sbi.getPro_thu_end2());
		editor.putString("sbi_pro_thu_start3_" + sbi_n, sbi.getPro_thu_start3());
		editor.putString("sbi_pro_thu_end3_" + sbi_n, sbi.getPro_thu_end3());
		editor.putString("sbi_pro_thu_start4_" + sbi_n, sbi.getPro_thu_start4());
		editor.putString("sbi_pro_thu_end4_" + sbi_n, sbi.getPro_thu_end4());
		editor.putString("sbi_pro_fri_start1_" + sbi_n, sbi.getPro_fri_start1());
		editor.putString("sbi_pro_fri_end1_" + sbi_n, sbi.getPro_fri_end1());
		editor.putString("sbi_pro_fri_start2_" + sbi_n, sbi.getPro_fri_start2());
		editor.putString("sbi_pro_fri_end2_" + sbi_n, sbi.getPro_fri_end2());
		editor.putString("sbi_pro_fri_start3_" + sbi_n, sbi.getPro_fri_start3());
		editor.putString("sbi_pro_fri_end3_" + sbi_n, sbi.getPro_fri_end3());
		editor.putString("sbi_pro_fri_start4_" + sbi_n, sbi.getPro_fri_start4());
		editor.putString("sbi_pro_fri_end4_" + sbi_n, sbi.getPro_fri_end4());
		editor.putString("sbi_pro_sat_start1_" + sbi_n, sbi.getPro_sat_start1());
		editor.putString("sbi_pro_sat_end1_" + sbi_n, sbi.getPro_sat_end1());
		editor.putString("sbi_pro_sat_start2_" + sbi_n, sbi.getPro_sat_start2());
		editor.putString("sbi_pro_sat_end2_" + sbi_n, sbi.getPro_sat_end2());
		editor.putString("sbi_pro_sat_start3_" + sbi_n, sbi.getPro_sat_start3());
		editor.putString("sbi_pro_sat_end3_" + sbi_n, sbi.getPro_sat_end3());
		editor.putString("sbi_pro_sat_start4_" + sbi_n, sbi.getPro_sat_start4());
		editor.putString("sbi_pro_sat_end4_" + sbi_n, sbi.getPro_sat_end4());
		editor.putString("sbi_pro_sun_start1_" + sbi_n, sbi.getPro_sun_start1());
		editor.putString("sbi_pro_sun_end1_" + sbi_n, sbi.getPro_sun_end1());
		editor.putString("sbi_pro_sun_start2_" + sbi_n, sbi.getPro_sun_start2());
		editor.putString("sbi_pro_sun_end2_" + sbi_n, sbi.getPro_sun_end2());
		editor.putString("sbi_pro_sun_start3_" + sbi_n, sbi.getPro_sun_start3());
		editor.putString("sbi_pro_sun_end3_" + sbi_n, sbi.getPro_sun_end3());
		editor.putString("sbi_pro_sun_start4_" + sbi_n, sbi.getPro_sun_start4());
		editor.putString("sbi_pro_sun_end4_" + sbi_n, sbi.getPro_sun_end4());
		editor.putString("sbi_rep1_" + sbi_n, sbi.getRep1());
		editor.putString("sbi_rep2_" + sbi_n, sbi.getRep2());
		editor.putString("sbi_rep3_" + sbi_n, sbi.getRep3());
		editor.commit();
	}

	/**
	 * Removes every sbi key for sbi_n and drops sbi_n from hub_list_sbi in one commit, using the
	 * same pattern as delConfSbp.
	 */
	public static void delConfSbi(Context context, String hub_n, String sbi_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("sbi_id_" + sbi_n);
		editor.remove("sbi_psn_" + sbi_n);
		editor.remove("sbi_name_" + sbi_n);
		editor.remove("sbi_model_" + sbi_n);
		editor.remove("sbi_mode_" + sbi_n);
		editor.remove("sbi_mac_" + sbi_n);
		editor.remove("sbi_type_" + sbi_n);
		editor.remove("sbi_bat_" + sbi_n);
		editor.remove("sbi_bat_lastupdate_" + sbi_n);
		editor.remove("sbi_rf_" + sbi_n);
		editor.remove("sbi_rf_lastupdate_" + sbi_n);
		editor.remove("sbi_fw_" + sbi_n);
		editor.remove("sbi_power_" + sbi_n);
		editor.remove("sbi_xcoord_" + sbi_n);
		editor.remove("sbi_ycoord_" + sbi_n);
		editor.remove("sbi_programmed_app_" + sbi_n);
		editor.remove("sbi_programmed_box_" + sbi_n);
		editor.remove("sbi_iobyte_" + sbi_n);
		editor.remove("sbi_flag_rain_" + sbi_n);
		editor.remove("sbi_flag_wind_" + sbi_n);
		editor.remove("sbi_flag_temp_" + sbi_n);
		editor.remove("sbi_pro_mon_start1_" + sbi_n);
		editor.remove("sbi_pro_mon_end1_" + sbi_n);
		editor.remove("sbi_pro_mon_start2_" + sbi_n);
		editor.remove("sbi_pro_mon_end2_" + sbi_n);
		editor.remove("sbi_pro_mon_start3_" + sbi_n);
		editor.remove("sbi_pro_mon_end3_" + sbi_n);
		editor.remove("sbi_pro_mon_start4_" + sbi_n);
		editor.remove("sbi_pro_mon_end4_" + sbi_n);
		editor.remove("sbi_pro_tue_start1_" + sbi_n);
		editor.remove("sbi_pro_tue_end1_" + sbi_n);
		editor.remove("sbi_pro_tue_start2_" + sbi_n);
		editor.remove("sbi_pro_tue_end2_" + sbi_n);
		editor.remove("sbi_pro_tue_start3_" + sbi_n);
		editor.remove("sbi_pro_tue_end3_" + sbi_n);
		editor.remove("sbi_pro_tue_start4_" + sbi_n);
		editor.remove("sbi_pro_tue_end4_" + sbi_n);
		editor.remove("sbi_pro_wed_start1_" + sbi_n);
		editor.remove("sbi_pro_wed_end1_" + sbi_n);
		editor.remove("sbi_pro_wed_start2_" + sbi_n);
		editor.remove("sbi_pro_wed_end2_" + sbi_n);
		editor.remove("sbi_pro_wed_start3_" + sbi_n);
		editor.remove("sbi_pro_wed_end3_" + sbi_n);
		editor.remove("sbi_pro_wed_start4_" + sbi_n);
		editor.remove("sbi_pro_wed_end4_" + sbi_n);
		editor.remove("sbi_pro_thu_start1_" + sbi_n);
		editor.remove("sbi_pro_thu_end1_" + sbi_n);
		editor.remove("sbi_pro_thu_start2_" + sbi_n);
		editor.remove("sbi_pro_thu_end2_" + sbi_n);
		editor.remove("sbi_pro_thu_start3_" + sbi_n);
		editor.remove("sbi_pro_thu_end3_" + sbi_n);
		editor.remove("sbi_pro_thu_start4_" + sbi_n);
		editor.remove("sbi_pro_thu_end4_" + sbi_n);
		editor.remove("sbi_pro_fri_start1_" + sbi_n);
		editor.remove("sbi_pro_fri_end1_" + sbi_n);
		editor.remove("sbi_pro_fri_start2_" + sbi_n);
		editor.remove("sbi_pro_fri_end2_" + sbi_n);
		editor.remove("sbi_pro_fri_start3_" + sbi_n);
		editor.remove("sbi_pro_fri_end3_" + sbi_n);
		editor.remove("sbi_pro_fri_start4_" + sbi_n);
		editor.remove("sbi_pro_fri_end4_" + sbi_n);
		editor.remove("sbi_pro_sat_start1_" + sbi_n);
		editor.remove("sbi_pro_sat_end1_" + sbi_n);
		editor.remove("sbi_pro_sat_start2_" + sbi_n);
		editor.remove("sbi_pro_sat_end2_" + sbi_n);
		editor.remove("sbi_pro_sat_start3_" + sbi_n);
		editor.remove("sbi_pro_sat_end3_" + sbi_n);
		editor.remove("sbi_pro_sat_start4_" + sbi_n);
		editor.remove("sbi_pro_sat_end4_" + sbi_n);
		editor.remove("sbi_pro_sun_start1_" + sbi_n);
		editor.remove("sbi_pro_sun_end1_" + sbi_n);
		editor.remove("sbi_pro_sun_start2_" + sbi_n);
		editor.remove("sbi_pro_sun_end2_" + sbi_n);
		editor.remove("sbi_pro_sun_start3_" + sbi_n);
		editor.remove("sbi_pro_sun_end3_" + sbi_n);
		editor.remove("sbi_pro_sun_start4_" + sbi_n);
		editor.remove("sbi_pro_sun_end4_" + sbi_n);
		editor.remove("sbi_rep1_" + sbi_n);
		editor.remove("sbi_rep2_" + sbi_n);
		editor.remove("sbi_rep3_" + sbi_n);

		// Update SBI list
		if(sp.getString("hub_list_sbi", null)!=null) {
			// The committed list is read from sp, since the removals above stay in the editor
			// until commit.
			String new_list_sbi="";
			String[] list_sbi = sp.getString("hub_list_sbi", null).split(",");
			for(int i=0;i<list_sbi.length;i++) {
				// Entries are compared whole. Removing "1" from "1,10" leaves "10".
				if(!list_sbi[i].equals(sbi_n)) {
					new_list_sbi += list_sbi[i] + ",";
				}
			}
			if(new_list_sbi.length()>0) {
				new_list_sbi = new_list_sbi.substring(0, new_list_sbi.length()-1);
				editor.putString("hub_list_sbi", new_list_sbi);
			} else {
				// An emptied list is removed rather than stored as an empty string.
				editor.remove("hub_list_sbi");
			}
		}
		editor.commit();
	}

	/**
	 * Reads one LanreraRep from the hub file, with keys prefixed rep_. Firmware is stored under
	 * rep_firmware_ rather than a _fw_ key, and there are two rep links instead of three. The
	 * bat_loading and rf_loading flags default to false.
	 */
	public static LanreraRep loadConfRep(Context context, String hub_n, String rep_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		LanreraRep rep = new LanreraRep();
		rep.setId(sp.getString("rep_id_" + rep_n, null));
		rep.setPsn(sp.getString("rep_psn_" + rep_n, null));
		rep.setName(sp.getString("rep_name_" + rep_n, null));
		rep.setMac(sp.getString("rep_mac_" + rep_n, null));
		rep.setModel(sp.getString("rep_model_" + rep_n, null));
		rep.setType(sp.getString("rep_type_" + rep_n, null));
		rep.setIobyte(sp.getInt("rep_iobyte_" + rep_n, 0));
		rep.setBattery(sp.getInt("rep_bat_" + rep_n, 0));
		// The battery and rf lastupdate values are longs; saveConfRep writes them with putLong.
		rep.setBattery_lastupdate(sp.getLong("rep_bat_lastupdate_" + rep_n, 0));
		rep.setBattery_loading(sp.getBoolean("rep_bat_loading_" + rep_n, false));
		rep.setRf(sp.getInt("rep_rf_" + rep_n, 0));
		rep.setRf_lastupdate(sp.getLong("rep_rf_lastupdate_" + rep_n, 0));
		rep.setRf_loading(sp.getBoolean("rep_rf_loading_" + rep_n, false));
		rep.setFirmware(sp.getInt("rep_firmware_" + rep_n, 0));
		rep.setPower(sp.getString("rep_power_" + rep_n, null));
		rep.setXcoord(sp.getString("rep_xcoord_" + rep_n, null));
		rep.setYcoord(sp.getString("rep_ycoord_" + rep_n, null));
		rep.setRep1(sp.getString("rep_rep1_" + rep_n, null));
		rep.setRep2(sp.getString("rep_rep2_" + rep_n, null));
		return rep;
	}

	/**
	 * Mirror of loadConfRep using identical keys; hub_list_rep is not touched.
	 */
	public static void saveConfRep(Context context, String hub_n, String rep_n, LanreraRep rep) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("rep_id_" + rep_n, rep.getId());
		editor.putString("rep_psn_" + rep_n, rep.getPsn());
		editor.putString("rep_name_" + rep_n, rep.getName());
		editor.putString("rep_mac_" + rep_n, rep.getMac());
		editor.putString("rep_model_" + rep_n, rep.getModel());
		editor.putString("rep_type_" + rep_n, rep.getType());
		editor.putInt("rep_iobyte_" + rep_n, rep.getIobyte());
		editor.putInt("rep_bat_" + rep_n, rep.getBattery());
		editor.putLong("rep_bat_lastupdate_" + rep_n, rep.getBattery_lastupdate());
		editor.putBoolean("rep_bat_loading_" + rep_n, rep.isBattery_loading());
		editor.putInt("rep_rf_" + rep_n, rep.getRf());
		editor.putLong("rep_rf_lastupdate_" + rep_n, rep.getRf_lastupdate());
		editor.putBoolean("rep_rf_loading_" + rep_n, rep.isRf_loading());
		editor.putInt("rep_firmware_" + rep_n, rep.getFirmware());
		editor.putString("rep_power_" + rep_n, rep.getPower());
		editor.putString("rep_xcoord_" + rep_n, rep.getXcoord());
		editor.putString("rep_ycoord_" + rep_n, rep.getYcoord());
		editor.putString("rep_rep1_" + rep_n, rep.getRep1());
		editor.putString("rep_rep2_" + rep_n, rep.getRep2());
		editor.commit();
	}

	/**
	 * Removes the rep_ keys for rep_n and drops rep_n from hub_list_rep in one commit, following
	 * the same steps as delConfSbp.
	 */
	public static void delConfRep(Context context, String hub_n, String rep_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove("rep_id_" + rep_n);
		editor.remove("rep_psn_" + rep_n);
		editor.remove("rep_name_" + rep_n);
		editor.remove("rep_mac_" + rep_n);
		editor.remove("rep_model_" + rep_n);
		editor.remove("rep_type_" + rep_n);
		editor.remove("rep_iobyte_" + rep_n);
		editor.remove("rep_bat_" + rep_n);
		editor.remove("rep_bat_lastupdate_" + rep_n);
		editor.remove("rep_bat_loading_" + rep_n);
		editor.remove("rep_rf_" + rep_n);
		editor.remove("rep_rf_lastupdate_" + rep_n);
		editor.remove("rep_rf_loading_" + rep_n);
		editor.remove("rep_firmware_" + rep_n);
		editor.remove("rep_power_" + rep_n);
		editor.remove("rep_xcoord_" + rep_n);
		editor.remove("rep_ycoord_" + rep_n);
		editor.remove("rep_rep1_" + rep_n);
		editor.remove("rep_rep2_" + rep_n);
		// Update REP list
		if(sp.getString("hub_list_rep", null)!=null) {
			// sp still holds the committed list, because the removals above are applied only at
			// commit.
			String new_list_rep="";
			String[] list_rep = sp.getString("hub_list_rep", null).split(",");
			for(int i=0;i<list_rep.length;i++) {
				// Compared whole: removing "2" from "2,21" leaves "21".
				if(!list_rep[i].equals(rep_n)) {
					new_list_rep += list_rep[i] + ",";
				}
			}
			if(new_list_rep.length()>0) {
				new_list_rep = new_list_rep.substring(0, new_list_rep.length()-1);
				editor.putString("hub_list_rep", new_list_rep);
			} else {
				// An emptied list is removed so that loadConfHub reads null rather than "".
				editor.remove("hub_list_rep");
			}
		}
		// The removals and the list edit are committed together.
		editor.commit();
	}

	/**
	 * Reads one LanreraSbd from the hub file, with keys prefixed sbd_. It has distance and the
	 * geolat/geolng strings in place of x/y coordinates. Firmware uses the sbd_firmware_ key;
	 * absent strings default to null and numbers to 0.
	 */
	public static LanreraSbd loadConfSbd(Context context, String hub_n, String sbd_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		LanreraSbd sbd = new LanreraSbd();
		sbd.setId(sp.getString("sbd_id_" + sbd_n, null));
		sbd.setPsn(sp.getString("sbd_psn_" + sbd_n, null));
		sbd.setName(sp.getString("sbd_name_" + sbd_n, null));
		sbd.setMac(sp.getString("sbd_mac_" + sbd_n, null));
		sbd.setModel(sp.getString("sbd_model_" + sbd_n, null));
		sbd.setType(sp.getString("sbd_type_" + sbd_n, null));
		sbd.setIobyte(sp.getInt("sbd_iobyte_" + sbd_n, 0));
		// distance is an int, written with putInt by saveConfSbd; both sides must keep that type.
		sbd.setDistance(sp.getInt("sbd_distance_" + sbd_n, 0));
		sbd.setBattery(sp.getInt("sbd_bat_" + sbd_n, 0));
		sbd.setBattery_lastupdate(sp.getLong("sbd_bat_lastupdate_" + sbd_n, 0));
		sbd.setRf(sp.getInt("sbd_rf_" + sbd_n, 0));
		sbd.setRf_lastupdate(sp.getLong("sbd_rf_lastupdate_" + sbd_n, 0));
		sbd.setFirmware(sp.getInt("sbd_firmware_" + sbd_n, 0));
		sbd.setPower(sp.getString("sbd_power_" + sbd_n, null));
		sbd.setGeolat(sp.getString("sbd_geolat_" + sbd_n, null));
		sbd.setGeolng(sp.getString("sbd_geolng_" + sbd_n, null));
		sbd.setRep1(sp.getString("sbd_rep1_" + sbd_n, null));
		sbd.setRep2(sp.getString("sbd_rep2_" + sbd_n, null));
		sbd.setRep3(sp.getString("sbd_rep3_" + sbd_n, null));
		return sbd;
	}

	/**
	 * Mirror of loadConfSbd. No list key is touched, because LanreraHub stores lists only for the
	 * sbp, sbv, sbi and rep types.
	 */
	public static void saveConfSbd(Context context, String hub_n, String sbd_n, LanreraSbd sbd) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("sbd_id_" + sbd_n, sbd.getId());
		editor.putString("sbd_psn_" + sbd_n, sbd.getPsn());
		editor.putString("sbd_name_" + sbd_n, sbd.getName());
		editor.putString("sbd_mac_" + sbd_n, sbd.getMac());
		editor.putString("sbd_model_" + sbd_n, sbd.getModel());
		editor.putString("sbd_type_" + sbd_n, sbd.getType());
		editor.putInt("sbd_iobyte_" + sbd_n, sbd.getIobyte());
		editor.putInt("sbd_distance_" + sbd_n, sbd.getDistance());
		editor.putInt("sbd_bat_" + sbd_n, sbd.getBattery());
		editor.putLong("sbd_bat_lastupdate_" + sbd_n, sbd.getBattery_lastupdate());
		editor.putInt("sbd_rf_" + sbd_n, sbd.getRf());
		editor.putLong("sbd_rf_lastupdate_" + sbd_n, sbd.getRf_lastupdate());
		editor.putInt("sbd_firmware_" + sbd_n, sbd.getFirmware());
		editor.putString("sbd_power_" + sbd_n, sbd.getPower());
		editor.putString("sbd_geolat_" + sbd_n, sbd.getGeolat());
		editor.putString("sbd_geolng_" + sbd_n, sbd.getGeolng());
		editor.putString("sbd_rep1_" + sbd_n, sbd.getRep1());
		editor.putString("sbd_rep2_" + sbd_n, sbd.getRep2());
		editor.putString("sbd_rep3_" + sbd_n, sbd.getRep3());
		editor.commit();
	}

	/**
	 * Empties the whole "hub"+hub_n file, hub and device keys alike, in one commit. Unlike
	 * delConfHub, it leaves conf_list_hub, the selected hub and the alerts table as they are. The
	 * hub number therefore stays listed, and a later loadConfHub returns an object of defaults.
	 */
	public static void deleteAll(Context context, String hub_n) {
		SharedPreferences sp = context.getSharedPreferences("hub" + hub_n,Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * Returns true only when Wi-Fi is enabled and the current SSID contains "LANRERA_" followed by
	 * the hub's stored Wi-Fi MAC. When no MAC is stored, any SSID containing "LANRERA_" counts.
	 * contains still matches when getSSID returns the name wrapped in double quotes.
	 */
	public static boolean isConnectedToHub(Context context, LanreraHub obj_hub) {
		// The flag starts true and is only ever cleared, so each failed check below makes the
		// result false.
		boolean connected = true;
		WifiManager wifiManager = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
		if (wifiManager.isWifiEnabled()) {
			WifiInfo wifi_home = wifiManager.getConnectionInfo();
			if(obj_hub.getMac_wifi()!=null && !obj_hub.getMac_wifi().isEmpty()) {
				// With mac_wifi "A1B2", an SSID containing "LANRERA_A1B2" passes, while
				// "LANRERA_C3D4" fails.
				if(!wifi_home.getSSID().contains("LANRERA_"+obj_hub.getMac_wifi())) {
					connected=false;
				}
			} else {
				// Without a stored MAC, any network with "LANRERA_" in its name counts, which
				// matches isConnectedToLanreraHub's test.
				if(!wifi_home.getSSID().contains("LANRERA_")) {
					connected=false;
				}
			}
		} else {
			// Wi-Fi turned off always gives false, whatever network the phone last used.
			connected = false;
		}
		return connected;
	}

	/**
	 * A looser check than isConnectedToHub: any SSID containing "LANRERA_" counts, whichever hub
	 * it belongs to. The result starts false and is set only on a match, so a null WifiManager or
	 * disabled Wi-Fi gives false.
	 */
	public static boolean isConnectedToLanreraHub(Context context) {
		boolean connected = false;
		// Getting WIFI_SERVICE from the application context keeps the WifiManager from holding on
		// to an Activity context.
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService (Context.WIFI_SERVICE);
		if (wifiManager!=null && wifiManager.isWifiEnabled()) {
			WifiInfo wifi_home = wifiManager.getConnectionInfo();
			if(wifi_home.getSSID().contains("LANRERA_")) {
				connected=true;
			}
		}
		return connected;
	}

	/**
	 * Shows the dialog_lanrera_wifi layout with a single txt_0033 button. setCancelable(true) also
	 * lets Back close it.
	 */
	public static void showConnectionPopup(final Context context, LayoutInflater inflater) {
		// Inflating with a null root ignores the layout root's own LayoutParams, and the dialog
		// sizes the view itself.
		View v = inflater.inflate(R.layout.dialog_lanrera_wifi, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(v);
		// The listener has nothing to do, because an AlertDialog button dismisses the dialog after
		// its listener returns.
		builder.setNegativeButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		builder.setCancelable(true);
		builder.show();
	}

	/**
	 * Same popup as the two-argument form. When finish is true, it also closes the calling
	 * Activity once the dialog goes away, with a slide transition. context must then be an
	 * Activity, since both listeners cast it.
	 */
	public static void showConnectionPopup(final Context context, LayoutInflater inflater, final boolean finish) {
		View v = inflater.inflate(R.layout.dialog_lanrera_wifi, null);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(v);
		builder.setNegativeButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Button path: pressing the button dismisses the dialog rather than cancelling it,
				// so the cancel listener below does not also run, and finish is called once.
				if(finish) {
					Activity activity = (Activity) context;
					activity.finish();
					// overridePendingTransition is called right after finish, so these slide
					// animations replace the default exit animation.
					activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}
			}
		});
		builder.setCancelable(true);
		// Cancel path: Back or another cancel never reaches the button listener. This listener
		// repeats the same finish and transition for that case.
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (finish) {
					Activity activity = (Activity) context;
					activity.finish();
					activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
				}
			}
		});
		builder.show();
	}

	/**
	 * Encodes the string's UTF-8 bytes as Base64 on a single line; NO_WRAP omits the line breaks
	 * the default flags insert every 76 characters. For "hi", the bytes 0x68 0x69 give "aGk=".
	 * UTF-8 support is required on every platform, so getBytes does not throw here.
	 */
	public static String stringToBase64(String string) {
		byte[] data = null;
		try {
			data = string.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	/**
	 * Inverse of stringToBase64: decodes the Base64 text and reads the bytes as UTF-8, so "aGk="
	 * gives "hi". Malformed Base64 makes decode throw IllegalArgumentException, which propagates
	 * to the caller.
	 */
	public static String base64ToString(String base64) {
		byte[] data = Base64.decode(base64, Base64.NO_WRAP);
		String string = null;
		try {
			string = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return string;
	}

	/**
	 * Compresses the string's UTF-8 bytes with GZip and returns them as one-line Base64, so
	 * compressed data can travel as text; gzipToString reverses it. The initial buffer size is
	 * only a capacity hint, and the buffer grows as needed.
	 */
	public static String stringToGZip(String string) throws IOException {
		ByteArrayOutputStream os = new ByteArrayOutputStream(string.length());
		GZIPOutputStream gos = new GZIPOutputStream(os);
		gos.write(string.getBytes("UTF-8"));
		// close must come before toByteArray. It finishes the deflater and writes the GZip
		// trailer; without it, the bytes would be incomplete and would fail to decompress.
		gos.close();
		byte[] compressed = os.toByteArray();
		os.close();
		return Base64.encodeToString(compressed, Base64.NO_WRAP);
	}

	/**
	 * Decodes the Base64 text, inflates the GZip stream and reads text from it. readLine returns
	 * the text up to the first line terminator, or null when the decompressed content is empty.
	 * The reader uses the platform default charset, which on Android is UTF-8, matching the
	 * encoding used by stringToGZip.
	 */
	public static String gzipToString(String compressed) throws IOException {
		byte[] bytes = Base64.decode(compressed, Base64.NO_WRAP);
		ByteArrayInputStream is = new ByteArrayInputStream(bytes);
		GZIPInputStream gis = new GZIPInputStream(is);
		InputStreamReader reader = new InputStreamReader(gis);
		BufferedReader in = new BufferedReader(reader);
		return in.readLine();
	}

	/**
	 * Returns true only when there is an active default network and it reports being connected.
	 * getActiveNetworkInfo returns null when there is no network, which gives false. A connected
	 * network does not show that a hub or remote server is reachable.
	 */
	public static boolean hasConnectivity(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sends an UNREGISTER_GCM_CLIENT command for one hub in the background. On any non-null reply,
	 * it removes that hub's JSON from the stored pending set. json_hub is both the source of the
	 * id, RF MAC and FCM token and the exact string looked up in the set, so it must match the
	 * stored entry character for character.
	 */
	public static void unregisterToken(final Context context, final LanreraConf obj_conf, final String json_hub) {
		Gson gson = new Gson();
		LanreraHub obj_hub = gson.fromJson(json_hub,LanreraHub.class);
		// With id "7", mac_rf "AB12" and token "tok", the command is "UNREGISTER_GCM_CLIENT 7 AB12
		// tok". Fields are joined with single spaces, and a null field is written as the text
		// "null".
		final String command = "UNREGISTER_GCM_CLIENT " + obj_hub.getId() + " " + obj_hub.getMac_rf() + " " + obj_hub.getFcm_token();
		// The work runs on AsyncTask.SERIAL_EXECUTOR, so it waits behind other tasks submitted
		// there, sendToHub's included, and they run one at a time.
		Tasks.executeInBackground(context, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				// Unlike the relay route in sendToHub, there is no second command and no
				// ConnectionDialog, so no progress is shown.
				return LanreraNetworkTask.connect(context, command, null, "203.0.113.10", 9001, null);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(Context context, String result) {
				// A null result is treated as no reply, and the pending set is left as it was. Any
				// non-null result counts as success here, whatever its content.
				if(result!=null) {
					// The copy matters: the instance inside obj_conf may be the one getStringSet
					// returned, which must not be changed in place. A new instance also lets
					// saveConfConf record the change.
					Set<String> pendingHub = new HashSet<String>(obj_conf.getPending_hub());
					if(!pendingHub.isEmpty()) {
						pendingHub.remove(json_hub);
						// obj_conf is updated in place as well as saved, so the caller's object
						// also sees the smaller set.
						obj_conf.setPending_hub(pendingHub);
						Utils.saveConfConf(context, obj_conf);
					}
				}
			}

			// Exceptions from the background work are dropped, and the hub's entry stays in the
			// pending set.
			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Sends one command to the hub behind the connection dialog: straight to the hub on its own
	 * Wi-Fi, otherwise through the relay with the hub's PIN. done runs once the dialog is gone,
	 * only when the hub accepted the command; a wrong PIN or no answer is shown instead.
	 */
	public static void sendToHub(final Activity activity, final LanreraHub obj_hub, final String command, final Runnable done) {
		// The route is chosen once, before any work starts. It is local when isConnectedToHub sees
		// this hub's network; otherwise it is remote, which is allowed only when
		// obj_hub.isRemote() is true.
		final boolean local = isConnectedToHub(activity, obj_hub);
		// With neither route available, the Wi-Fi popup is shown and the method returns before
		// creating a dialog or starting network work, so done never runs.
		if (!local && !obj_hub.isRemote()) {
			showConnectionPopup(activity, activity.getLayoutInflater());
			return;
		}

		// The dialog is shown and start1 called before any work is queued. cd is passed to connect
		// on both routes, so the network task receives it.
		final ConnectionDialog cd = new ConnectionDialog(activity);
		cd.show();
		cd.start1();

		Tasks.executeInBackground(activity, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				if (local) {
					return LanreraNetworkTask.connect(activity, command, null, "10.0.0.1", 9000, cd);
				}
				// Remote route: both commands identify the hub by PSN and PIN written together
				// with no space, then the RF MAC. With psn "P100", pin "42", mac_rf "AB" and
				// command "X", putjob is "PUTJOB P10042 AB X" and checkjob is "PUSH_CHECKJOB
				// P10042 AB".
				String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
				String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
				// checkjob is passed as the first command and putjob as the second, to port 9001
				// instead of the local port 9000.
				return LanreraNetworkTask.connect(activity, checkjob, putjob, "203.0.113.10", 9001, cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, String result) {
				// The result is compared with equals, so only a reply exactly equal to
				// Constants.ERROR_PIN counts as a refused PIN. Every other non-null reply leads to
				// done.
				if (result != null) {
					if (result.equals(Constants.ERROR_PIN)) {
						cd.fail1();
						// new Handler() posts to the looper of the thread running onSuccess. The
						// 500 ms delay keeps fail1's state on screen before the dialog closes and
						// the txt_0356 toast appears.
						new Handler().postDelayed(new Runnable() {
							public void run() {
								cd.dismiss();
								Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
							}
						}, 500);
					} else {
						cd.doneAll();
						// The same 500 ms pause follows doneAll. done then runs on this Handler's
						// thread, after dismiss has returned.
						new Handler().postDelayed(new Runnable() {
							public void run() {
								cd.dismiss();
								done.run();
							}
						}, 500);
					}
				} else {
					// A null reply goes through showConnectionFailure, which marks the dialog with
					// fail2 rather than the fail1 used for a refused PIN.
					showConnectionFailure(activity, cd);
				}
			}

			// Exceptions thrown by the background work are ignored; none of the branches above
			// runs for them.
			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Marks the connection dialog failed, then after 500 ms closes it and shows the txt_0081
	 * connection error.
	 */
	public static void showConnectionFailure(final Activity activity, final ConnectionDialog cd) {
		// fail2 is applied at once. Dismissal and the message follow 500 ms later on the calling
		// thread's looper, so the activity must still be able to host a dialog by then.
		cd.fail2();
		new Handler().postDelayed(new Runnable() {
			public void run() {
				cd.dismiss();
				// Uses the two-argument showDialog, so the error can only be closed with its
				// button.
				showDialog(activity, activity.getResources().getString(R.string.txt_0081));
			}
		}, 500);
	}
}
