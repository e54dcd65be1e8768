/*
 * Runs the step of hub setup where the user chooses whether the hub joins a home Wi-Fi network
 * (remote) or stays local. On creation it reads the hub's details from the launching intent. It
 * then asks for location permission, checks location settings and starts a Wi-Fi scan, whose
 * results a broadcast receiver loads into the spinner. The Done button first needs the phone to be
 * connected to the hub. In remote mode it sends a CONNECT_WIFI command in the background and on
 * success forwards everything to NewHubInternetActivity. In local mode done() saves the hub and
 * the app configuration and returns to MainActivity. The receiver is registered only between
 * onResume and onPause.
 */
package com.lanrera.home.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NewHubWifiActivity extends Activity {
	
	private TextView new_hub_wifi_title, new_hub_wifi_desc, new_hub_wifi_choose;
	private RadioButton new_hub_wifi_radio_remote, new_hub_wifi_radio_local;
	private Switch new_hub_wifi_switch;
	private LinearLayout new_hub_wifi_linear, new_hub_wifi_open;
	private Spinner new_hub_wifi_spin;
	private ProgressBar new_hub_wifi_loading;
	private EditText new_hub_wifi_password;
	private CheckBox new_hub_wifi_check;
	private Button new_hub_wifi_btn;
	/**
	 * Backing list of the spinner adapter; WifiReceiver clears and refills it with each scan, so
	 * the spinner always shows only the latest scan's names.
	 */
	private ArrayList<String> array_list = new ArrayList<String>();
	/**
	 * The remote SSID and password start as empty strings, so local mode stores "" rather than
	 * null; buttonDone overwrites them just before sending the command. hub_mac_wifi starts from
	 * the extras and is replaced by the hub's reply in remote mode.
	 */
	private String hub_mac_rf, hub_mac_wifi, hub_remote_ssid = "", hub_remote_pass = "", hub_name, user_name;
	private String hub_psn, hub_firmware, hub_timezone;
	private boolean hub_rainsensor;
	private WifiManager wifiManager;
	private ArrayAdapter<String> adapter;
	private WifiReceiver wifiReceiver;
	private List<ScanResult> mScanResults;
	private LanreraConf obj_conf;
	private LanreraHub obj_hub;
	/**
	 * Request code for the location-settings resolution dialog; onActivityResult only acts on this
	 * code.
	 */
	private static final int REQUEST_CHECK_SETTINGS = 1010;
	/**
	 * A new dialog is created for each remote attempt; the delayed runnables check it for null
	 * before dismissing it.
	 */
	private ConnectionDialog cd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_hub_wifi);
		
		// All hub identity comes from the launching intent's extras; done() later either forwards
		// these values or saves them.
		Bundle extras = getIntent().getExtras();
		hub_psn = extras.getString("hub_psn");
		hub_firmware = extras.getString("hub_firmware");
		hub_mac_rf = extras.getString("hub_mac");
		hub_mac_wifi = extras.getString("hub_mac_wifi");
		hub_name = extras.getString("hub_name");
		hub_rainsensor = extras.getBoolean("hub_rainsensor");
		hub_timezone = extras.getString("hub_timezone");
		user_name = extras.getString("user_name");
		
		obj_conf = new LanreraConf();
		// Stored configuration; only the local branch of done() changes it and writes it back.
		obj_conf = Utils.loadConfConf(this);
		
		obj_hub = new LanreraHub();
		
		new_hub_wifi_radio_remote = (RadioButton)findViewById(R.id.new_hub_wifi_radio_remote);
		new_hub_wifi_radio_local = (RadioButton)findViewById(R.id.new_hub_wifi_radio_local);
		new_hub_wifi_title = (TextView)findViewById(R.id.new_hub_wifi_title);
		new_hub_wifi_desc = (TextView)findViewById(R.id.new_hub_wifi_desc);
		new_hub_wifi_choose = (TextView)findViewById(R.id.new_hub_wifi_choose);
		new_hub_wifi_switch = (Switch)findViewById(R.id.new_hub_wifi_switch);
		new_hub_wifi_linear = (LinearLayout)findViewById(R.id.new_hub_wifi_linear);
		new_hub_wifi_open = (LinearLayout)findViewById(R.id.new_hub_wifi_open);
		new_hub_wifi_spin = (Spinner)findViewById(R.id.new_hub_wifi_spin);
		new_hub_wifi_loading = (ProgressBar)findViewById(R.id.new_hub_wifi_loading);
		new_hub_wifi_password = (EditText)findViewById(R.id.new_hub_wifi_password);
		new_hub_wifi_check = (CheckBox)findViewById(R.id.new_hub_wifi_check);
		new_hub_wifi_btn = (Button)findViewById(R.id.new_hub_wifi_btn);
		
		// The adapter shares array_list, so the receiver's changes appear after
		// notifyDataSetChanged.
		adapter = new ArrayAdapter<String>(this, R.layout.wifi_spinner, array_list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		new_hub_wifi_spin.setAdapter(adapter);
		
		wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiReceiver = new WifiReceiver();
		
		// Starts the permission → location settings → scan chain as soon as the screen opens;
		// choosing remote runs it again.
		checkWifiPermission();
		
		// The button stays disabled until a complete choice exists: local mode, an open network,
		// or a password of at least 8 characters.
		new_hub_wifi_btn.setEnabled(false);
		
		// Remote mode shows the network controls, disables the button until credentials are valid
		// and reruns the scan chain; the loading bar appears only when no names have been scanned
		// yet.
		new_hub_wifi_radio_remote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new_hub_wifi_radio_local.setChecked(false);
				new_hub_wifi_choose.setVisibility(View.VISIBLE);
				new_hub_wifi_title.setVisibility(View.VISIBLE);
				new_hub_wifi_desc.setText(getResources().getString(R.string.txt_0016));
				new_hub_wifi_linear.setVisibility(View.VISIBLE);
				new_hub_wifi_open.setVisibility(View.VISIBLE);
				new_hub_wifi_btn.setEnabled(false);
				checkWifiPermission();
				if (adapter.isEmpty()) {
					new_hub_wifi_loading.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Local mode needs no network credentials, so it hides those controls and enables the
		// button straight away.
		new_hub_wifi_radio_local.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new_hub_wifi_radio_remote.setChecked(false);
				new_hub_wifi_choose.setVisibility(View.GONE);
				new_hub_wifi_title.setVisibility(View.GONE);
				new_hub_wifi_desc.setText(getResources().getString(R.string.txt_0274));
				new_hub_wifi_linear.setVisibility(View.GONE);
				new_hub_wifi_open.setVisibility(View.GONE);
				new_hub_wifi_btn.setEnabled(true);
			}
		});
		
		// A checked switch means an open network: no password is needed, so the button is enabled.
		// Unchecking clears the password, which also runs the watcher below and keeps the button
		// disabled.
		new_hub_wifi_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {                
		     @Override
		     public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		    	 if (isChecked) {
		    		 new_hub_wifi_password.setVisibility(View.GONE);
		    		 new_hub_wifi_check.setVisibility(View.GONE);
		    		 new_hub_wifi_btn.setEnabled(true);
		    	 } else {
		    		 new_hub_wifi_password.setVisibility(View.VISIBLE);
		    		 new_hub_wifi_check.setVisibility(View.VISIBLE);
		    		 new_hub_wifi_btn.setEnabled(false);
		    		 new_hub_wifi_password.setText("");
		    	 }
		     }
		});
		
		new_hub_wifi_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				// Length threshold of 8: "abcdefg" (7) disables the button, "abcdefgh" (8) enables
				// it.
				boolean isReady = new_hub_wifi_password.getText().toString().length() >= 8;
				if (isReady) {
					new_hub_wifi_btn.setEnabled(true);
				} else {
					new_hub_wifi_btn.setEnabled(false);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		new_hub_wifi_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (isChecked) {
					// Switches between a visible and a masked password. The cursor is moved back
					// to the end after the input type changes, and the same monospace typeface is
					// set in both states so the text looks the same either way.
					new_hub_wifi_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
					new_hub_wifi_password.setSelection(new_hub_wifi_password.getText().length());
					new_hub_wifi_password.setTypeface(Typeface.MONOSPACE);
				} else {
					new_hub_wifi_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
					new_hub_wifi_password.setSelection(new_hub_wifi_password.getText().length());
					new_hub_wifi_password.setTypeface(Typeface.MONOSPACE);
				}
			}
		});
	}
	
	/**
	 * Done handler. It does nothing useful unless the phone is connected to the hub, and in remote
	 * mode it finishes asynchronously through done().
	 */
	public void buttonDone(View v) {
		if (Utils.isConnectedToLanreraHub(this)) {
			if (new_hub_wifi_radio_remote.isChecked()) {
				// No network is selected, for example because the scan found nothing, so the
				// method returns without showing anything.
				if (new_hub_wifi_spin.getSelectedItem() == null) {
					return;
				}
				cd = new ConnectionDialog(this);
				cd.show();
				cd.start1();
				
				hub_remote_ssid = new_hub_wifi_spin.getSelectedItem().toString();
				hub_remote_pass = new_hub_wifi_password.getText().toString();
				final String command = "CONNECT_WIFI "+hub_remote_ssid+";"+hub_remote_pass+";203.0.113.10";
				// Runs the hub call on AsyncTask's serial executor, so it queues behind any other
				// work on that executor instead of running in parallel.
				Tasks.executeInBackground(this, new BackgroundWork<String>() {
					@Override
		            public String doInBackground() throws Exception {
						// Sends the command to a fixed address and port and hands the progress
						// dialog to the network task; a null result is treated as failure below.
						return LanreraNetworkTask.connect(NewHubWifiActivity.this, command, null, "10.0.0.1", 9000, cd);
					}
				}, new Completion<String>() {
					@Override
		            public void onSuccess(Context context, String result) {
						cd.doneAll();
						if (result != null) {
							// The reply is split on ";" and its second field becomes the hub's
							// Wi-Fi MAC; a reply "a;b" sets hub_mac_wifi to "b".
							String[] result_array = result.split(";");
							hub_mac_wifi = result_array[1].toString();
							// Waits 500 ms so the dialog's final state is visible before it is
							// dismissed and the next screen opens.
							Handler handler = new Handler();
					        handler.postDelayed(new Runnable() {
					             @Override
					             public void run() {
					            	 if (cd != null) {
					            		 cd.dismiss();
					            		 done();
					            	 }
					             }
					        }, 500 );
						} else {
							// A null reply shows the failure state, then a toast, and closes this
							// screen with the back-slide animation.
							cd.fail2();
							Handler handler = new Handler();
					        handler.postDelayed(new Runnable() {
					             @Override
					             public void run() {
					            	 if (cd != null) {
					            		 cd.dismiss();
							        	 Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_0023), Toast.LENGTH_SHORT).show();
							        	 finish();
							        	 overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
					            	 }
					             }
					        }, 500 );
						}
					}
					@Override
				    public void onError(Context context, Exception e) {
						// Unlike a null reply, an exception leaves the activity open, so the user
						// can press Done again.
						cd.fail2();
						Handler handler = new Handler();
				        handler.postDelayed(new Runnable() {
				             @Override
				             public void run() {
				            	 if (cd != null) {
				            		 cd.dismiss();
						        	 Toast.makeText(getApplicationContext(), getResources().getString(R.string.txt_0023), Toast.LENGTH_SHORT).show();
				            	 }
				             }
				        }, 500 );
					}
				}, AsyncTask.SERIAL_EXECUTOR);
			} else {
				// Local mode contacts nothing and goes straight to saving.
				done();
			}
		} else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater, false);
		}
	}
	
	/**
	 * In remote mode, forwards the collected values to the next step. Some keys differ from the
	 * ones received here: "hub_mac" arrives and leaves as "hub_rfmac".
	 */
	private void done() {
		if (new_hub_wifi_radio_remote.isChecked()) {
			Intent i = new Intent(NewHubWifiActivity.this, NewHubInternetActivity.class);
			i.putExtra("user_name", user_name);
			i.putExtra("hub_name", hub_name);
			i.putExtra("hub_psn", hub_psn);
			i.putExtra("hub_firmware", hub_firmware);
			i.putExtra("hub_rfmac", hub_mac_rf);
			i.putExtra("hub_wifimac", hub_mac_wifi);
			i.putExtra("hub_ssid", hub_remote_ssid);
			i.putExtra("hub_pass", hub_remote_pass);
			i.putExtra("hub_rainsensor", hub_rainsensor);
			i.putExtra("hub_timezone", hub_timezone);
			i.putExtra("installation", true);
			startActivity(i);
		} else {
			LanreraTable st = new LanreraTable();
			// The first 8 characters of the serial are parsed as an integer for the model lookup:
			// "12345678AB" gives 12345678. The serial therefore needs at least 8 leading digits.
			String num = hub_psn.substring(0, 8);
			// The serial is used as the hub id, as its psn field, and as the storage key for
			// saveConfHub.
			obj_hub.setId(hub_psn);
			obj_hub.setFirmware(hub_firmware);
			obj_hub.setPsn(hub_psn);
			obj_hub.setMac_rf(hub_mac_rf);
			obj_hub.setMac_wifi(hub_mac_wifi);
			obj_hub.setName(hub_name);
			obj_hub.setModel(st.getModel(Integer.parseInt(num)));
			obj_hub.setRemote_ssid(hub_remote_ssid);
			obj_hub.setRemote_password(hub_remote_pass);
			obj_hub.setRemote(false);
			obj_hub.setSensor_rain(hub_rainsensor);
			obj_hub.setTimezone(hub_timezone);
			obj_hub.setPin("");
			// Summer time is taken from the phone's default time zone at this moment, not from
			// hub_timezone.
			TimeZone tz = TimeZone.getDefault();
			obj_hub.setSummertime(tz.inDaylightTime(new Date()));
			
			Utils.saveConfHub(this, hub_psn, obj_hub);
			
			// Adding the first hub marks the app as configured and records the user name; later
			// hubs leave both unchanged.
			if (!obj_conf.isConfigured()) {
				obj_conf.setConfigured(true);
				obj_conf.setUsername(user_name);
			}
			// The hub list is a comma-separated string: null plus "P1" gives "P1", and "P1" plus
			// "P2" gives "P1,P2". It is appended to only when the string does not already contain
			// the id, so re-adding the same hub leaves it unchanged.
			String list_hub = obj_conf.getList_hub();
			if (list_hub == null) {
				list_hub = obj_hub.getId();
			} else {
				if (!list_hub.contains(obj_hub.getId())) {
					list_hub = list_hub + "," + obj_hub.getId();
				}
			}
			obj_conf.setList_hub(list_hub);
			
			Utils.saveConfConf(this, obj_conf);
			
			Toast.makeText(getApplicationContext(), obj_hub.getName()+" "+getResources().getString(R.string.txt_0024), Toast.LENGTH_SHORT).show();
			
			// The clear-task flags remove the setup screens from the back stack; the extras tell
			// MainActivity to sync this hub.
			Intent i = new Intent(this, MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			i.putExtra("requireSync", true);
			i.putExtra("hubId", hub_psn);
			startActivity(i);
		}
	}
	
	@Override
    protected void onPause() {
        // Unregisters in onPause to match the registration in onResume. Scan results that arrive
        // while paused are not handled until the next scan.
        unregisterReceiver(wifiReceiver);
        super.onPause();
    }
 
    @Override
    protected void onResume() {
        registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        super.onResume();
    }
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    
    /**
     * On API 23 and above, a missing coarse-location permission first shows an explanation dialog.
     * Its button requests coarse and fine location with request code 1, which
     * onRequestPermissionsResult handles. In every other case the flow goes straight to the
     * settings check.
     */
    private void checkWifiPermission() {
    	if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);

			    View v = getLayoutInflater().inflate(R.layout.dialog_geo_permission, null);

			    dialog.setView(v);
				dialog.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
						}
				}).show();
            } else {
            	checkLocationSettings();
            }
        } else {
        	checkLocationSettings();
        }
    }
    
    /**
     * Asks Play services whether the location settings satisfy a low-power request. On success it
     * starts the Wi-Fi scan. If a resolution is required, it shows the system dialog, whose answer
     * comes back in onActivityResult. Any other failure, or an error launching the dialog, ends
     * the chain without a scan.
     */
    private void checkLocationSettings() {
    	LocationRequest locationRequest = LocationRequest.create();
    	locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
    	
    	LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    	builder.addLocationRequest(locationRequest);
    	builder.setAlwaysShow(true);
    	
    	SettingsClient client = LocationServices.getSettingsClient(this);
    	Task<LocationSettingsResponse> result = client.checkLocationSettings(builder.build());
    	result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
			@Override
			public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
				try {
					LocationSettingsResponse response = task.getResult(ApiException.class);
                    wifiManager.startScan();
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                resolvable.startResolutionForResult(NewHubWifiActivity.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                            } catch (ClassCastException e) {
                            }
                            break;
                    }
                }
			}
		});
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final LocationSettingsStates states = LocationSettingsStates.fromIntent(data);
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                // Only acceptance starts the scan; a cancel leaves the spinner empty and the
                // loading bar as it was.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        wifiManager.startScan();
                        break;
                    case Activity.RESULT_CANCELED:
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
    	// Only request code 1 and the first result, coarse location, are checked; a denial leaves
    	// everything unchanged and starts no scan.
    	if (requestCode == 1) {
    		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
    			checkLocationSettings();
            }
    	}
    }
    
    /**
     * Scan-results receiver registered in onResume. Each broadcast rebuilds the spinner list from
     * WifiManager's current results.
     */
    class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getAction() == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
            	// The loading bar is hidden and the spinner shown on every scan result, even when
            	// the filtered list ends up empty.
            	new_hub_wifi_loading.setVisibility(View.GONE);
            	new_hub_wifi_spin.setVisibility(View.VISIBLE);
	            mScanResults = wifiManager.getScanResults();
                array_list.clear();
                for (int i = 0;i < mScanResults.size(); i++) {
                	// Blank SSIDs and names containing "LANRERA" are left out. Duplicate SSIDs are
                	// not merged, so a name reported more than once appears more than once.
                	if (mScanResults.get(i).SSID.trim().length() > 0) {
                		if (!mScanResults.get(i).SSID.contains("LANRERA")) {
                			array_list.add(mScanResults.get(i).SSID);
    	                	adapter.notifyDataSetChanged();
                		}
                	}
                }
            }
        }
    }
}
