/*
 * Lets the user move a stored hub between joining a scanned Wi-Fi network and returning to its own
 * access point, then sends the matching command through Utils.sendToHub. The radio buttons, the
 * open-network switch and the password watcher together keep the done button enabled only when the
 * choice is complete. Choosing remote starts a chain: a location permission check, then a Play
 * services location-settings check, then a Wi-Fi scan. WifiReceiver loads the scan results into
 * array_list, which backs the spinner. The receiver is registered only between onResume and
 * onPause, so scan results that arrive while the screen is paused are not shown.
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
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Network mode of the hub named by the extra "hub_num": join a home Wi-Fi network (remote mode,
 * then NewHubInternetActivity waits for the hub on the relay), or go back to the hub's own access
 * point (local mode). On the hub's Wi-Fi the command goes to the hub directly, otherwise through
 * the relay.
 */
public class HubManageActivity extends Activity {

	private RadioButton hub_manage_radio_remote, hub_manage_radio_local;
	private LinearLayout hub_manage_linear;
	private Spinner hub_manage_spin;
	private ProgressBar hub_manage_loading;
	private Switch hub_manage_switch;
	private EditText hub_manage_password;
	private CheckBox hub_manage_check;
	private Button hub_manage_btn;
	/**
	 * Backs the spinner adapter. WifiReceiver clears and refills this same list and then notifies
	 * the adapter, so the field must keep pointing at the list the adapter was built with.
	 */
	private ArrayList<String> array_list = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private WifiManager wifiManager;
	private WifiReceiver wifiReceiver;
	private String hub_num;
	private LanreraHub obj_hub;
	/**
	 * onActivityResult uses this code to recognise the return from the location-settings dialog;
	 * the permission request uses the separate code 1.
	 */
	private static final int REQUEST_CHECK_SETTINGS = 1010;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hub_manage);

		// hub_num is also the key under which the hub config is saved again in local mode.
		hub_num = getIntent().getExtras().getString("hub_num");
		obj_hub = Utils.loadConfHub(this, hub_num);

		hub_manage_radio_remote = (RadioButton) findViewById(R.id.hub_manage_radio_remote);
		hub_manage_radio_local = (RadioButton) findViewById(R.id.hub_manage_radio_local);
		hub_manage_linear = (LinearLayout) findViewById(R.id.hub_manage_linear);
		hub_manage_spin = (Spinner) findViewById(R.id.hub_manage_spin);
		hub_manage_loading = (ProgressBar) findViewById(R.id.hub_manage_loading);
		hub_manage_switch = (Switch) findViewById(R.id.hub_manage_switch);
		hub_manage_password = (EditText) findViewById(R.id.hub_manage_password);
		hub_manage_check = (CheckBox) findViewById(R.id.hub_manage_check);
		hub_manage_btn = (Button) findViewById(R.id.hub_manage_btn);

		adapter = new ArrayAdapter<String>(this, R.layout.wifi_spinner, array_list);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		hub_manage_spin.setAdapter(adapter);

		wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiReceiver = new WifiReceiver();

		// Neither mode is chosen at start, so the settings stay hidden and the button stays
		// disabled until a radio is clicked.
		hub_manage_linear.setVisibility(View.GONE);
		hub_manage_btn.setEnabled(false);

		hub_manage_radio_remote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hub_manage_radio_local.setChecked(false);
				hub_manage_linear.setVisibility(View.VISIBLE);
				// This is the same rule the password watcher applies. For example, with the switch
				// off, "abc12345" (8 characters) enables the button and "abc1234" does not.
				hub_manage_btn.setEnabled(hub_manage_switch.isChecked() || hub_manage_password.getText().toString().length() >= 8);
				// The network list fills only at the end of the permission, location-settings and
				// scan chain, so the spinner can still be empty when the user first sees it.
				checkWifiPermission();
			}
		});

		hub_manage_radio_local.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the remote radio matters because buttonDone tests only that radio, so
				// this makes it take the local branch.
				hub_manage_radio_remote.setChecked(false);
				hub_manage_linear.setVisibility(View.GONE);
				// Local mode needs no SSID or password, so the button is enabled at once.
				hub_manage_btn.setEnabled(true);
			}
		});

		// An open network needs no password; otherwise a Wi-Fi password has 8 characters at least.
		hub_manage_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				hub_manage_password.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				hub_manage_check.setVisibility(isChecked ? View.GONE : View.VISIBLE);
				// Clearing the text also runs the password watcher. With the switch's new state,
				// the watcher computes the same value that the next line sets.
				hub_manage_password.setText("");
				hub_manage_btn.setEnabled(isChecked);
			}
		});

		hub_manage_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hub_manage_btn.setEnabled(hub_manage_switch.isChecked() || hub_manage_password.getText().toString().length() >= 8);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});

		hub_manage_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				if (isChecked) {
					hub_manage_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				} else {
					hub_manage_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				// Keeps the cursor at the end of the text after the input type changes.
				hub_manage_password.setSelection(hub_manage_password.getText().length());
				// Sets the same typeface after either change, so the text keeps one font while
				// visibility is toggled.
				hub_manage_password.setTypeface(Typeface.MONOSPACE);
			}
		});
	}

	public void buttonDone(View v) {
		if (hub_manage_radio_remote.isChecked()) {
			// With no network chosen, for example before any scan result, nothing is sent.
			if (hub_manage_spin.getSelectedItem() == null) {
				return;
			}
			final String ssid = hub_manage_spin.getSelectedItem().toString();
			final String pass = hub_manage_password.getText().toString();
			// The payload is "<cmd> <ssid>;<pass>;<cloud ip>". For example, SSID "Home" with
			// password "secret12" gives CMD_CONNECT_WIFI + " Home;secret12;" + CLOUD_IP. For an
			// open network the password is empty, so two semicolons sit side by side.
			Utils.sendToHub(this, obj_hub, Constants.CMD_CONNECT_WIFI + " " + ssid + ";" + pass + ";" + Constants.CLOUD_IP, new Runnable() {
				public void run() {
					// The hub leaves its access point for the home network: wait for it on the relay
					Intent i = new Intent(HubManageActivity.this, NewHubInternetActivity.class);
					// The identity fields are passed one by one, because the next screen receives
					// no hub_num.
					i.putExtra("installation", false);
					i.putExtra("hub_name", obj_hub.getName());
					i.putExtra("hub_psn", obj_hub.getPsn());
					i.putExtra("hub_pin", obj_hub.getPin());
					i.putExtra("hub_rfmac", obj_hub.getMac_rf());
					startActivity(i);
					// Finishing here means Back from the waiting screen does not return to this
					// form.
					finish();
				}
			});
		} else {
			Utils.sendToHub(this, obj_hub, Constants.CMD_CONNECT_AP, new Runnable() {
				public void run() {
					// The remote flag is cleared and saved under the same hub_num before
					// finishing, so later loads of this hub see local mode.
					obj_hub.setRemote(false);
					Utils.saveConfHub(HubManageActivity.this, hub_num, obj_hub);
					Toast.makeText(HubManageActivity.this, R.string.txt_0460, Toast.LENGTH_LONG).show();
					finish();
				}
			});
		}
	}

	@Override
	protected void onPause() {
		// This pairs with the registration in onResume, which always runs before onPause, so the
		// receiver is registered whenever it is unregistered here.
		unregisterReceiver(wifiReceiver);
		super.onPause();
	}

	@Override
	protected void onResume() {
		registerReceiver(wifiReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
		super.onResume();
	}

	private void checkWifiPermission() {
		// Below API 23, permissions are granted at install time, so the runtime check and dialog
		// apply only from API 23 on.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setView(getLayoutInflater().inflate(R.layout.dialog_geo_permission, null));
			dialog.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// Code 1 is the value onRequestPermissionsResult checks for.
					requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
				}
			}).show();
		} else {
			checkLocationSettings();
		}
	}

	private void checkLocationSettings() {
		LocationRequest locationRequest = LocationRequest.create();
		// This request is only used to check the device's location settings; no location updates
		// are requested here.
		locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);

		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(locationRequest);
		// Asks Play services to show the enable-location dialog without a "never" choice.
		builder.setAlwaysShow(true);

		SettingsClient client = LocationServices.getSettingsClient(this);
		Task<LocationSettingsResponse> result = client.checkLocationSettings(builder.build());
		result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
			@Override
			public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
				try {
					// getResult rethrows a failed check as ApiException; reaching the next line
					// means the settings are adequate.
					task.getResult(ApiException.class);
					wifiManager.startScan();
				} catch (ApiException exception) {
					// Any other status code ends the chain with no scan, so the list stays empty
					// and the loading indicator stays visible.
					if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
						try {
							((ResolvableApiException) exception).startResolutionForResult(HubManageActivity.this, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
						} catch (ClassCastException e) {
						}
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled dialog returns another result code, so no scan starts.
		if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
			wifiManager.startScan();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
		// Only the first result, coarse location, decides. On denial nothing happens, and clicking
		// the remote radio again asks again.
		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			checkLocationSettings();
		}
	}

	class WifiReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context c, Intent intent) {
			if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
				hub_manage_loading.setVisibility(View.GONE);
				List<ScanResult> results = wifiManager.getScanResults();
				// The list is rebuilt from scratch on each scan. An SSID reported by several
				// access points is added once for each one, and blank (hidden) SSIDs are skipped.
				array_list.clear();
				for (ScanResult r : results) {
					// the hubs' own access points are no home network
					if (r.SSID.trim().length() > 0 && !r.SSID.contains("LANRERA")) {
						array_list.add(r.SSID);
					}
				}
				adapter.notifyDataSetChanged();
			}
		}
	}
}
