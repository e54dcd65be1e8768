/*
 * Waits 15 seconds after creation, then sends one PUSH_GETPROF command to a fixed remote address
 * on port 9001 and restarts the app at MainActivity as a new task. When the intent's
 * "installation" flag is set, it first builds a hub record from the extras and saves it under its
 * PSN. It also marks the app configuration as configured and appends the PSN to the stored
 * comma-separated hub list. That save happens both on a non-null reply and on an exception. A null
 * reply instead shows a blocking error dialog whose button closes the screen.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.util.Date;
import java.util.TimeZone;

public class NewHubInternetActivity extends Activity{
	/**
	 * The empty-string defaults only survive when the intent has no extras at all;
	 * Bundle.getString returns null for an absent key and overwrites them.
	 */
	private String hub_name="", hub_firmware="", hub_psn="", hub_pin="", hub_rfmac="", hub_mac_wifi="", hub_timezone="", user_name="", hub_remote_ssid="", hub_remote_pass="";
	private boolean hub_rainsensor = false;
	private boolean installation = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_hub_internet);

		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			hub_name = extras.getString("hub_name");
			hub_psn = extras.getString("hub_psn");
			hub_pin = extras.getString("hub_pin");
			hub_rfmac = extras.getString("hub_rfmac");
			// Only the installation flow reads the remaining extras; note that the keys
			// hub_wifimac, hub_ssid and hub_pass differ from the field names.
			installation = extras.getBoolean("installation");
			if(installation){
				hub_firmware = extras.getString("hub_firmware");
				user_name = extras.getString("user_name");
				hub_mac_wifi = extras.getString("hub_wifimac");
				hub_name = extras.getString("hub_name");
				hub_rainsensor = extras.getBoolean("hub_rainsensor");
				hub_timezone = extras.getString("hub_timezone");
				hub_remote_ssid = extras.getString("hub_ssid");
				hub_remote_pass = extras.getString("hub_pass");
			}
		}

		Handler handler = new Handler();
		// The request is posted to run 15000 ms after creation on the main thread; the network
		// call itself then runs in the background task.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				final String command;
				// The installation flow sends the PSN alone, while the other flow joins PSN and
				// PIN with no space. For example, PSN "12345678AB" and PIN "1234" give
				// "PUSH_GETPROF 12345678AB1234 <rfmac> 0000000000000000".
				if(installation){
					command = "PUSH_GETPROF "+hub_psn+" "+hub_rfmac+" 0000000000000000";
				}else{
					command = "PUSH_GETPROF "+hub_psn+hub_pin+" "+hub_rfmac+" 0000000000000000";
				}
				Tasks.executeInBackground(NewHubInternetActivity.this,
						new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						return LanreraNetworkTask.connect(NewHubInternetActivity.this, command,null,"203.0.113.10",9001,null);
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(Context context, String result) {    
						if(result!= null){
							
							// An INVALIDPIN reply only shows a toast; the flow below still
							// continues to the save and the restart.
							if(result.equals("INVALIDPIN")){
								Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
							}
							if(installation){ //If accelerated install
								LanreraHub obj_hub = new LanreraHub();
								LanreraConf obj_conf = Utils.loadConfConf(context);
								LanreraTable st = new LanreraTable();
								// The first eight PSN characters are parsed as an integer to look
								// up the model, so the PSN needs at least eight leading digits;
								// "12345678AB" gives 12345678.
								String num = hub_psn.substring(0, 8);
								obj_hub.setId(hub_psn);
								obj_hub.setPsn(hub_psn);
								obj_hub.setFirmware(hub_firmware);
								obj_hub.setMac_rf(hub_rfmac);
								obj_hub.setMac_wifi(hub_mac_wifi);
								obj_hub.setName(hub_name);
								obj_hub.setModel(st.getModel(Integer.parseInt(num)));
								obj_hub.setRemote_ssid(hub_remote_ssid);
								obj_hub.setRemote_password(hub_remote_pass);
								obj_hub.setRemote(true);
								obj_hub.setSensor_rain(hub_rainsensor);
								obj_hub.setTimezone(hub_timezone);
								// The stored record keeps an empty PIN regardless of any PIN
								// received.
								obj_hub.setPin("");

								//Summertime
								TimeZone tz = TimeZone.getDefault();  
								// The summertime flag is the phone zone's daylight-saving state at
								// the moment of saving, not a value from the hub.
								boolean summerTime = tz.inDaylightTime(new Date()); 
								obj_hub.setSummertime(summerTime);
								Utils.saveConfHub(context, hub_psn, obj_hub);

								// The user name is written only on first configuration, so an
								// already configured app keeps its existing user name.
								if(!obj_conf.isConfigured()){
									obj_conf.setConfigured(true);
									obj_conf.setUsername(user_name);
								}
								String list_hub = obj_conf.getList_hub();

								// A null list becomes just this ID, and otherwise the ID is
								// appended with a comma, so "A,B" plus "C" gives "A,B,C". The
								// presence check is a substring match on the whole list string.
								if (list_hub == null){
									list_hub = obj_hub.getId(); 
								}else{
									if(!list_hub.contains(obj_hub.getId())){
										list_hub = list_hub + "," + obj_hub.getId(); 
									}
								}
								obj_conf.setList_hub(list_hub);  

								Utils.saveConfConf(context, obj_conf);
								Toast.makeText(getApplicationContext(), hub_name + " " + getResources().getString(R.string.txt_0024), Toast.LENGTH_SHORT).show();
							}

							// These flags clear the existing task, so MainActivity starts as the
							// only activity and back does not return to the setup screens.
							Intent i = new Intent(context, MainActivity.class);
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
							 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
						}else{
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							View v = getLayoutInflater().inflate(R.layout.dialog_lanrera_wifi_error, null);
							TextView text = (TextView)v.findViewById(R.id.dialog_wifi_error_text);
							text.setText(getResources().getString(R.string.txt_0341));
							builder.setView(v);
							// Not cancelable, so the positive button, which finishes this screen,
							// is the only way out of the dialog.
							builder.setCancelable(false);
							builder.setPositiveButton(
									R.string.txt_0033,
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int id){
											finish(); 
											overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
										}
									});
							builder.show();
						}
					}
					@Override
					public void onError(Context context, Exception e){
						// On an exception the installation save and the restart of MainActivity
						// run exactly as for a non-null reply; only a null reply leads to the
						// error dialog.
						if(installation){ //If accelerated install
							LanreraHub obj_hub = new LanreraHub();
							LanreraConf obj_conf = Utils.loadConfConf(context);
							LanreraTable st = new LanreraTable();
							String num = hub_psn.substring(0, 8);
							obj_hub.setId(hub_psn);
							obj_hub.setPsn(hub_psn);
							obj_hub.setFirmware(hub_firmware);
							obj_hub.setMac_rf(hub_rfmac);
							obj_hub.setMac_wifi(hub_mac_wifi);
							obj_hub.setName(hub_name);
							obj_hub.setModel(st.getModel(Integer.parseInt(num)));
							obj_hub.setRemote_ssid(hub_remote_ssid);
							obj_hub.setRemote_password(hub_remote_pass);
							obj_hub.setRemote(true);
							obj_hub.setSensor_rain(hub_rainsensor);
							obj_hub.setTimezone(hub_timezone);
							obj_hub.setPin("");

							//Summertime
							TimeZone tz = TimeZone.getDefault();  
							boolean summerTime = tz.inDaylightTime(new Date()); 
							obj_hub.setSummertime(summerTime);
							Utils.saveConfHub(context, hub_psn, obj_hub);

							if(!obj_conf.isConfigured()){
								obj_conf.setConfigured(true);
								obj_conf.setUsername(user_name);
							}
							String list_hub = obj_conf.getList_hub();

							if (list_hub == null){
								list_hub = obj_hub.getId(); 
							}else{
								if(!list_hub.contains(obj_hub.getId())){
									list_hub = list_hub + "," + obj_hub.getId(); 
								}
							}
							obj_conf.setList_hub(list_hub);  

							Utils.saveConfConf(context, obj_conf);
							Toast.makeText(getApplicationContext(), hub_name + " " + getResources().getString(R.string.txt_0024), Toast.LENGTH_SHORT).show();
						}

						Intent i = new Intent(context, MainActivity.class);
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);						
						 i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(i);
					}
				},AsyncTask.SERIAL_EXECUTOR);
			}
		}, 15000);
	}
}
