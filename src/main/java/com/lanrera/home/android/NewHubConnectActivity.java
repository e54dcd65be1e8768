/*
 * Runs a fixed chain of requests against the hub at one address and port: STATS, then SYS_VERSION,
 * then SETTIMEZONE with the phone's default time zone. Each step is started only from the success
 * callback of the step before it, on the serial executor. Replies fill the hub_* fields, which
 * done() packs into an intent for NewHubWifiActivity. One ConnectionDialog is shared by all steps
 * and is also handed to each network call. A null reply or an exception shows the failure state
 * and finishes the activity after 500 ms.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Utils;

import java.util.TimeZone;

public class NewHubConnectActivity extends Activity{
	private String hub_name;
	private String hub_timezone;
	private String hub_firmware;
	private String hub_psn;
	private String hub_mac;
	private String hub_mac_wifi;
	/**
	 * Stays false unless the STATS reply's eighth field parses to 1.
	 */
	private boolean hub_rainsensor = false;
	/**
	 * Created in sys_stats and reused by the later steps, so sys_version and sys_settimezone rely
	 * on sys_stats having run first.
	 */
	private ConnectionDialog cd;
	private String user_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_hub_connect);

		Bundle extras = getIntent().getExtras();
		hub_name = extras.getString("hub_name");
		user_name = extras.getString("user_name");

		// The request chain starts as soon as the screen is created.
		connectToHub();

	}

	//Not Connected -> Connected
	private void connectToHub(){     
        boolean connected = Utils.isConnectedToLanreraHub(NewHubConnectActivity.this);  
        if(connected){
        	sys_stats();
        }else{
            LayoutInflater inflater = getLayoutInflater();
            // Without a connection no request is sent; the chain only starts when a later
            // configRetry call finds a connection.
            Utils.showConnectionPopup(this, inflater, false);
        }               
    }

	//Connected -> Get Infos
	private void sys_stats(){
		cd = new ConnectionDialog(NewHubConnectActivity.this);
		cd.show();
		cd.config1();

		Tasks.executeInBackground(NewHubConnectActivity.this,
				new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				// Returns the hub's raw reply text, or null, which the completion below treats as
				// failure.
				return LanreraNetworkTask.connect(NewHubConnectActivity.this, "STATS", null, "10.0.0.1", 9000,cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(Context context, String result) {
				if(result != null){
					// The reply is split on ';'. Indices 6 to 8 are always read, and index 10 only
					// when there are more than ten fields, so a nine-field reply leaves
					// hub_mac_wifi null. Field 7 is parsed as an integer: 1 gives true, and any
					// other number gives false.
					String[] result_array = result.split(";");
					hub_mac = result_array[6];
					hub_rainsensor = (Integer.parseInt(result_array[7])==1)?true:false;
					hub_psn = result_array[8];
					if(result_array.length >10){
						hub_mac_wifi = result_array[10];
					}
					sys_version();

				}else{
					cd.failConfig2();
					// The delay keeps the failure state visible for 500 ms before the dialog is
					// dismissed and the screen closes.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								finish();
								overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
							}
						}
					}, 500);
				}
			}
			@Override
			public void onError(Context context, Exception e){
				
				// Exceptions are routed into the null-result branch, so an error and an empty
				// reply share one failure path.
				onSuccess(context, null);
			}
		},AsyncTask.SERIAL_EXECUTOR);
	}

	//Get Infos -> Get Versions
	private void sys_version(){
		Tasks.executeInBackground(NewHubConnectActivity.this,
				new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				return LanreraNetworkTask.connect(NewHubConnectActivity.this, "SYS_VERSION", null, "10.0.0.1", 9000, cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(Context context, String result) {
				if(result != null){
					String[] result_array = result.split(";");

					// The firmware version is the second ';'-separated field, and the time zone
					// sent next is the phone's default ID, for example "Europe/Berlin".
					hub_firmware = result_array[1];
					TimeZone tz = TimeZone.getDefault();  
					hub_timezone = tz.getID(); 
					sys_settimezone();

				}else{
					cd.failConfig2();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								finish();
								overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
							}
						}
					}, 500);
				}
			}
			@Override
			public void onError(Context context, Exception e){
				
				onSuccess(context, null);
			}
		},AsyncTask.SERIAL_EXECUTOR);
	}

	//Get Versions -> Set Timezone
	private void sys_settimezone(){
		// Built once before the task starts, for example "SETTIMEZONE Europe/Berlin"; it is final
		// so the background work can capture it.
		final String command = "SETTIMEZONE "+ hub_timezone;
		Tasks.executeInBackground(NewHubConnectActivity.this,
				new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				return LanreraNetworkTask.connect(NewHubConnectActivity.this, command, null, "10.0.0.1", 9000, cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(Context context, String result) {
				// Called before the result is checked, so it runs on both outcomes; the failure
				// branch then switches the dialog to failConfig2.
				cd.doneAllConfig();
				
				if(result != null){
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								// On success this screen is not finished, so it stays on the back
								// stack beneath NewHubWifiActivity.
								done();
							}
						}
					}, 500);
				}else{
					cd.failConfig2();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								finish();
								overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
							}
						}
					}, 500);
				}

			}
			@Override
			public void onError(Context context, Exception e){
				
				onSuccess(context, null);
			}
		},AsyncTask.SERIAL_EXECUTOR);
	}

	public void configRetry(View v){
		// Restarts from the connection check, so the whole STATS, SYS_VERSION and SETTIMEZONE
		// chain runs again.
		connectToHub();
	}

	//Set Timezone -> NewHubWifiActivity
	private void done(){
		// Falls back to a default label when no hub_name extra arrived.
		if(hub_name == null){
			hub_name = "LANRERA Hub";
		}
		Intent i = new Intent(NewHubConnectActivity.this, NewHubWifiActivity.class);
		i.putExtra("hub_psn", hub_psn);
		i.putExtra("hub_firmware",hub_firmware);
		i.putExtra("hub_name",hub_name);
		i.putExtra("hub_mac", hub_mac);
		i.putExtra("hub_mac_wifi", hub_mac_wifi);
		i.putExtra("user_name", user_name);
		i.putExtra("hub_rainsensor", hub_rainsensor);
		i.putExtra("hub_timezone", hub_timezone);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
