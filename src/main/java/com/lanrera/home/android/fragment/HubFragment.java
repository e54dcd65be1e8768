/*
 * Shows the selected hub's devices in a four-group expandable list, with a spinner to pick the
 * hub, and keeps the stored hub and device configuration in step with the hub. Picking a hub,
 * which also happens on resume, loads its stored configuration and rebuilds the four name lists.
 * It then talks to the hub through a remote server or directly on the hub's local network,
 * depending on connectivity. Background calls run on a serial executor, and their completion
 * callbacks update the shared obj_hub, save it through Utils and refresh the views. Each name list
 * must stay in the same order as the hub's matching comma-separated id list, because a child
 * position in the list is used as an index into that id list.
 */
package com.lanrera.home.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.R;
import com.lanrera.home.android.RepDetailActivity;
import com.lanrera.home.android.SbiDetailActivity;
import com.lanrera.home.android.SbpDetailActivity;
import com.lanrera.home.android.SbvDetailActivity;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.RepDeserializer;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.SbiDeserializer;
import com.lanrera.home.android.util.SbpDeserializer;
import com.lanrera.home.android.util.SbvDeserializer;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment holding the hub selector and the device list. obj_hub and obj_conf are shared, mutable
 * state read by every listener, callback and adapter below. Both are replaced when a hub is
 * selected, and obj_hub is replaced again when a sync finishes.
 */
public class HubFragment extends Fragment {

    private Spinner hub_spin;
	private ImageView hub_refresh_icon;
	private ImageView hub_sensor_icon;
	/**
	 * Global app configuration: the comma-separated hub id list, the selected hub index, the
	 * multihub flag and the pending hubs. loadHub reloads it from storage.
	 */
	private LanreraConf obj_conf;
    /**
     * Currently selected hub. Its comma-separated list_sbp, list_sbv, list_sbi and list_rep fields
     * drive both the list rows and the child click lookup.
     */
    private LanreraHub obj_hub;
	/**
	 * True only between onResume and onPause. The spinner listener ignores selections while it is
	 * false, and getProf starts a map sync only while it is true.
	 */
	private boolean inForeground = false;
	private boolean wb_changed = false;
	private int wb_value = 100;
	/**
	 * Display names of the hubs in spinner order. HubAdapter holds this same list instance, so
	 * loadHub refills it in place.
	 */
	private List<String> hubList;
    private HubAdapter hubAdapter;
	private ExpandableListAdapter adapter;
	/**
	 * The four group titles. They are also the keys of sbxCollection, so group position 0 to 3
	 * reaches its child list through the title string.
	 */
	private List<String> groupList;
	/**
	 * Child name lists for groups 0 to 3. loadSbx, loadSbv, loadSbi and loadRep clear and refill
	 * them in the same order as the hub's id lists.
	 */
	private List<String> programadorList;
	private List<String> comptadorList;
	private List<String> interruptorList;
	private List<String> repetidorList;
	/**
	 * Keyed by the group titles and pointing at the four lists above. The adapter reads children
	 * through it, so refilling a list in place is enough before notifyDataSetChanged.
	 */
	private Map<String, List<String>> sbxCollection;
	/**
	 * Id of the selected hub, set in the spinner listener. The repeater rows load devices under
	 * this id.
	 */
	private String hub_num;
	private ExpandableListView hub_list;
	/**
	 * Set from the arguments. When true and hubId matches the selected hub while on that hub's
	 * local network, one map sync runs and the flag is cleared.
	 */
	private boolean requireSync = false;
	private String hubId = "";
	/**
	 * Set in onDestroy so that a map sync finishing later does not rebuild the lists or expand the
	 * groups of a destroyed fragment.
	 */
	private boolean isDestroyed = false;
	/**
	 * Progress dialog shared by checkUpdates and getMap and passed to the network calls. Each of
	 * those methods replaces it, and the delayed runnables dismiss whichever dialog the field
	 * holds when they run.
	 */
	private ConnectionDialog cd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, requireSync stays false and hubId stays empty, so no forced sync can
		// happen.
		if (getArguments() != null) {
			requireSync = getArguments().getBoolean("requireSync");
			hubId = getArguments().getString("hubId");
		}
		// Needed for onCreateOptionsMenu to be called and add the main menu.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only the views and adapters are built here. The hub data is loaded in onResume, which
		// calls loadHub before selecting a hub.
		View rootView = inflater.inflate(R.layout.fragment_hub, container, false);
        hub_spin = (Spinner) rootView.findViewById(R.id.hub_spin);
		hub_list = (ExpandableListView) rootView.findViewById(R.id.hub_list);
		hub_refresh_icon = (ImageView) rootView.findViewById(R.id.hub_refresh_icon);
		hub_sensor_icon = (ImageView) rootView.findViewById(R.id.hub_sensor_icon);
		// Placeholder objects until onResume loads the stored configuration and hub.
		obj_conf = new LanreraConf();
        obj_hub = new LanreraHub();
		hubList = new ArrayList<>();
		hubAdapter = new HubAdapter(getActivity(), R.layout.hub_spinner, hubList);
		hub_spin.setAdapter(hubAdapter);
		hub_spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// arg2 is the spinner position. It indexes obj_conf's comma-separated hub id list,
			// which is in the same order as the names loadHub placed in hubList.
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				if (inForeground) {
					String[] list_hub = obj_conf.getList_hub().split(",");
					obj_hub = Utils.loadConfHub(getActivity(), list_hub[arg2]);
					// The chosen index is saved first, then the four name lists and the sensor
					// icon are rebuilt from storage before any network call.
					obj_conf.setSelectedhub(arg2);
					Utils.saveConfConf(getActivity(), obj_conf);
					loadSbx();
					loadSbv();
					loadSbi();
					loadRep();
					loadSensor();
					Log.v("com.lanrera.home.android", "hub rf mac: " + obj_hub.getMac_rf());

                    // Expansion is reapplied after every reload. Groups cannot be toggled by
                    // touch, and getGroupCount returns 0 while every list is empty, so groups that
                    // appear later need expanding here.
                    hub_list.expandGroup(0);
                    hub_list.expandGroup(1);
                    hub_list.expandGroup(2);
                    hub_list.expandGroup(3);
                    adapter.notifyDataSetChanged();
                    hub_num = list_hub[arg2];
                    // Two paths. With internet but not on a hub's own network, the remote server
                    // is used: profile fetch, push token check and token unregistration for each
                    // pending hub id. On this hub's local network the hub is queried directly. If
                    // neither holds, no request is sent.
                    if (!Utils.isConnectedToLanreraHub(getActivity()) && Utils.hasConnectivity(getActivity())) {
						getProf();
						checkFCMToken();
						Set<String> pendingHub = obj_conf.getPending_hub();
						for (String s1: pendingHub) {
							Utils.unregisterToken(getActivity(), obj_conf, s1);
						}
                    }
					else if (Utils.isConnectedToHub(getActivity(), obj_hub)) { // mirem si estem connectats directament al hub
						obj_hub.setRemote(false);
						// The forced sync runs at most once, because the flag is cleared before
						// getMap; later selections of the same hub skip it.
						if (requireSync
                                &&
                                hubId != null
                                &&
                                hubId.equals(obj_hub.getId())
                                ) {
							requireSync = false;
							getMap();
						}
						// Runs on the local path after any getMap. Both calls queue on the serial
						// executor, so they run one after the other.
						getSysStats();
					}

					// Redraws the spinner so that names reloaded by loadHub appear.
					hubAdapter.notifyDataSetChanged();
				}
			}
			public void onNothingSelected(AdapterView<?> arg0) {	
			}
		});

		// Manual refresh always asks for a full map sync. getMap itself shows the connection popup
		// when the hub is neither remote nor reachable on its network.
		hub_refresh_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                getMap();
			}
		});
		
		programadorList = new ArrayList<String>();
		comptadorList = new ArrayList<String>();
		interruptorList = new ArrayList<String>();
		repetidorList = new ArrayList<String>();
		
		groupList = new ArrayList<String>();
		// The order here fixes what group positions mean everywhere in this class: 0 uses sbp
		// data, 1 sbv, 2 sbi and 3 rep.
		groupList.add(getResources().getString(R.string.txt_0040));
		groupList.add(getResources().getString(R.string.txt_0041));
		groupList.add(getResources().getString(R.string.txt_0042));
		groupList.add(getResources().getString(R.string.txt_0043));
		
		sbxCollection = new LinkedHashMap<String, List<String>>();		
		sbxCollection.put(getResources().getString(R.string.txt_0040), programadorList);
		sbxCollection.put(getResources().getString(R.string.txt_0041), comptadorList);
		sbxCollection.put(getResources().getString(R.string.txt_0042), interruptorList);
		sbxCollection.put(getResources().getString(R.string.txt_0043), repetidorList);
		
		adapter = new ExpandableListAdapter(getActivity(), groupList, sbxCollection);
		hub_list.setAdapter(adapter);
		// The empty view shows when getGroupCount returns 0, which happens only when all four
		// child lists are empty.
		hub_list.setEmptyView(rootView.findViewById(R.id.hub_empty));
		hub_list.setGroupIndicator(null);
		hub_list.expandGroup(0);
		hub_list.expandGroup(1);
		hub_list.expandGroup(2);
		hub_list.expandGroup(3);
		// Returning true consumes group clicks, so groups keep the state set by expandGroup.
		hub_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// Groups always stay expanded
				return true;
			}
		});
		// childPosition indexes the hub's id list for the group. This relies on the load methods
		// adding names in the same order as the ids.
		hub_list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Each id list is split only when it is present; a missing list leaves its array
				// null.
				String[] list_rep = null;
				String[] list_sbp = null;
				String[] list_sbv = null;
				String[] list_sbi = null;
				String[] list_hub = null;
				
				if (obj_hub.getList_rep() != null) {
					list_rep = obj_hub.getList_rep().split(",");
				}
				if (obj_hub.getList_sbp() != null) {
					list_sbp = obj_hub.getList_sbp().split(",");
				}
				if (obj_hub.getList_sbv() != null) {
					list_sbv = obj_hub.getList_sbv().split(",");
				}
				if (obj_hub.getList_sbi() != null) {
					list_sbi = obj_hub.getList_sbi().split(",");
				}
				if (obj_conf.getList_hub() != null) {
					list_hub = obj_conf.getList_hub().split(",");
				}
				
				// The hub id sent to the detail screen is taken from the spinner's current
				// position in the configured hub list.
				int selected_hub = hub_spin.getSelectedItemPosition();
				
				// The started activity looks extras up by key, so the key names, which differ per
				// group (sbx_, sbv_, sbi_, rep_), must stay as they are. sbx_group is sent by all
				// four cases.
				switch(groupPosition) {
					case 0:
						Intent i1 = new Intent(HubFragment.this.getActivity(), SbpDetailActivity.class);
						i1.putExtra("sbx_count", adapter.getChildrenCount(groupPosition));
						i1.putExtra("sbx_group", groupPosition);
						i1.putExtra("sbx_num", list_sbp[childPosition]);
						i1.putExtra("hub_num", list_hub[selected_hub]);
						startActivity(i1);
						break;
					case 1:
						Intent i2 = new Intent(HubFragment.this.getActivity(), SbvDetailActivity.class);
						i2.putExtra("sbv_count", adapter.getChildrenCount(groupPosition));
						i2.putExtra("sbx_group", groupPosition);
						i2.putExtra("sbv_num", list_sbv[childPosition]);
						i2.putExtra("hub_num", list_hub[selected_hub]);
						startActivity(i2);
						break;
					case 2:
						Intent i3 = new Intent(HubFragment.this.getActivity(), SbiDetailActivity.class);
						i3.putExtra("sbi_count", adapter.getChildrenCount(groupPosition));
						i3.putExtra("sbx_group", groupPosition);
						i3.putExtra("sbi_num", list_sbi[childPosition]);
						i3.putExtra("hub_num", list_hub[selected_hub]);
						startActivity(i3);
						break;
					case 3:
						Intent i4 = new Intent(HubFragment.this.getActivity(), RepDetailActivity.class);
						i4.putExtra("rep_count", adapter.getChildrenCount(groupPosition));
						i4.putExtra("sbx_group", groupPosition);
						i4.putExtra("rep_num", list_rep[childPosition]);
						i4.putExtra("hub_num", list_hub[selected_hub]);
						startActivity(i4);
						break;
                    default:
                        break;
                }
				return true;
			}
		});	

		return rootView;
	}

	/**
	 * Asks the remote server for the hub's profile. It updates remote mode, rain state, firmware,
	 * timezone, sensor flag and API version, then may offer a hub update and may start a map sync.
	 * It does nothing when the hub has no id; otherwise the refresh icon spins until the callback
	 * ends.
	 */
	public void getProf() {
		if (obj_hub.getId() != null) {
			Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
			rotation.setRepeatCount(Animation.INFINITE);
			hub_refresh_icon.startAnimation(rotation);			
			long time = obj_hub.getLast_sync();
			// Builds the command: GETPROF, then psn and pin joined with no separator, the RF MAC,
			// and last_sync zero-padded to 16 digits. For example, psn AB, pin 12 and last_sync
			// 1234 give "GETPROF AB12 <mac> 0000000000001234".
			final String command = "GETPROF" + " " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + new DecimalFormat("0000000000000000").format(time);	
			Tasks.executeInBackground(getActivity(), new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					// Runs off the main thread against the same remote host and port used by
					// checkUpdates and registerFCMToken. The null dialog argument means no
					// progress dialog is updated.
					return LanreraNetworkTask.connect(getActivity(), command, null, "203.0.113.10", 9001, null);
				}
			}, new Completion<String>() {
				@Override  
				public void onSuccess(final Context context, final String result) {
					// A null result skips all parsing, but the refresh icon is still stopped
					// below.
					if (result != null) {
						if (result.equals("INVALIDPIN")) {
							Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
						}
						else {
							Log.v("com.lanrera.home.android", result);
							// The reply is split on ';'. Field 0 is the link mode (WIFI, ETH or
							// AP), followed by remote ssid and ip, WiFi MAC, RAIN or NORAIN,
							// firmware, timezone and the rain sensor flag. The second-to-last
							// field is the latest hub version and the last is a sync status. Each
							// middle field is read only when its length check passes.
							String[] res = result.split(";");
							// WIFI or ETH marks the hub as reachable remotely. The ssid is stored
							// when a second field exists, and the ip only when a non-empty third
							// field exists.
							if (res[0].equals("WIFI") || res[0].equals("ETH")) {
								obj_hub.setRemote(true);
								if (res.length > 1) {
									obj_hub.setRemote_ssid(res[1]);
									if (res.length > 2 && !res[2].isEmpty()) {
										obj_hub.setRemote_ip(res[2]);
									}
								}
							}
							if (res[0].equals("AP")) {
								obj_hub.setRemote(false);					
							}
							// With more than 5 fields, res[3] is the WiFi MAC and res[4] the rain
							// state. Any value other than RAIN or NORAIN leaves the raining flag
							// unchanged.
							if (res.length > 5) {
								obj_hub.setMac_wifi(res[3]);
								if (res[4].equals("RAIN")) {
									obj_hub.setRainning(true);
								}
								if (res[4].equals("NORAIN")) {
									obj_hub.setRainning(false);
								}
							}
							// Firmware and timezone are reset to empty when the reply is too
							// short, so values from an earlier reply are not kept.
							if (res.length > 7) { // Software version
								obj_hub.setFirmware(res[5]);
							}
							else {
								obj_hub.setFirmware("");
							}
							if (res.length > 8) { // Timezone
								obj_hub.setTimezone(res[6]);
							}								
							else {
								obj_hub.setTimezone("");
							}								
							// The sensor counts as present only when field 7 parses to 1; a
							// non-numeric value counts as absent. A reply of 9 fields or fewer
							// leaves the stored flag as it was.
							if (res.length > 9) {
								try {
									obj_hub.setSensor_rain(Integer.parseInt(res[7]) == 1 ? true : false);
								}
								catch (NumberFormatException nfe) {
									obj_hub.setSensor_rain(false);
								}
							}
							loadSensor();
							// Always the second-to-last field, whatever the reply length. For
							// example, "WIFI;net;ip;mac;RAIN;fw;tz;1;latest;SYNCED" has 10 fields
							// and yields "latest".
							String latest_version = res[res.length - 2];
							PackageInfo pi = null;	
							try {
								pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);				
							}
							catch (PackageManager.NameNotFoundException e) {
						    	e.printStackTrace();
							} 
							Log.v("TAG", "latest: " + latest_version);
							// API versions are built by joining version parts. The app uses parts
							// 3 to 5 (zero-based) of its versionName, so "1.7.0.1.2.0" gives
							// "120"; the hub uses parts 6 to 8 of the latest version. The hub
							// value stays empty when the latest version has fewer than 9 parts.
							String[] app_ver = pi.versionName.split("\\.");
							String[] hub_ver = latest_version.split("\\.");
							String app_api_ver = (app_ver[3]+app_ver[4]+app_ver[5]);
							String hub_api_ver = "";
							if (hub_ver.length > 8) {
								hub_api_ver = (hub_ver[6]+hub_ver[7]+hub_ver[8]);
							}
							
							// The hub's current API version is taken from firmware parts 6 to 8 in
							// the same way; "1.7.0.1.7.0.1.2.0" gives "120". Empty firmware leaves
							// the stored API version untouched.
							if (!obj_hub.getFirmware().isEmpty()) {
								String[] current_api_ver = obj_hub.getFirmware().split("\\.");
								String current_api = (current_api_ver[6]+current_api_ver[7]+current_api_ver[8]);
								obj_hub.setApiversion(current_api);
							}
						
							// Saved before the update dialog, so the parsed state persists
							// whatever the user chooses.
							Utils.saveConfHub(context, obj_hub.getId(), obj_hub);	
							// The update prompt needs four things: firmware at or above the base
							// string, a mode other than AP, firmware below the latest version, and
							// equal app and hub API versions. Both version comparisons use
							// String.compareTo, which orders character by character rather than by
							// numeric value.
							if ((obj_hub.getFirmware().compareTo("1.7.0.1.7.0.1.2.0") >= 0)
							&&
							(!res[0].equals("AP"))
							&&
							(obj_hub.getFirmware().compareTo(latest_version) < 0)
							&&
							(hub_api_ver.equals(app_api_ver))
							) {
								// The negative button only closes the dialog; the positive button
								// starts checkUpdates.
								new AlertDialog.Builder(context)
									.setTitle(context.getResources().getString(R.string.txt_0363))
									.setMessage(context.getResources().getString(R.string.txt_0364))
									.setNegativeButton(R.string.txt_0018, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
										}
									})
									.setPositiveButton(R.string.txt_0019, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											checkUpdates();
											dialog.dismiss();
										}
									})
							.show();
						}
							// A NOTSYNCED status starts a map sync, but only in remote mode and
							// while the fragment is in the foreground.
							if (res[res.length-1].equals("NOTSYNCED")) {
								if (obj_hub.isRemote() && inForeground) {
									getMap();
								}
							}
							// Redraws the spinner, then the icon stops for every non-null reply
							// and for a null one.
							hubAdapter.notifyDataSetChanged();
						}
					}
					hub_refresh_icon.clearAnimation();
				}
				@Override
				public void onError(final Context context, final Exception e) { 
				}
            }, AsyncTask.SERIAL_EXECUTOR);
		}
	}

	/**
	 * Asks the remote server to queue a SYS_CHECKUPDATES job for the hub, with the progress dialog
	 * showing each step. The dialog ends in fail1 on INVALIDPIN, fail2 when there is no reply and
	 * doneAll otherwise, and is dismissed 500 ms later.
	 */
	private void checkUpdates() {
		// A new dialog replaces the shared field, so earlier delayed runnables dismiss this one if
		// they run later.
		cd = new ConnectionDialog(getActivity());
		cd.show();
		cd.start1();
		Tasks.executeInBackground(getActivity(), new BackgroundWork<String>() {  
			@Override  
			public String doInBackground() throws Exception {
				// putjob is the job to queue; checkjob is the command sent as the primary
				// argument. Both carry psn plus pin and the RF MAC. getMap builds the same pair
				// with SSH100_GETMAP.
				final String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + "SYS_CHECKUPDATES";
				final String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();		
				return LanreraNetworkTask.connect(getActivity(), checkjob, putjob, "203.0.113.10", 9001, cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, final String result) {
				if (result != null) {
					if (result.equals("INVALIDPIN")) {
						cd.fail1();
						// The short delay lets the dialog's final state show before it closes. The
						// null check on cd runs when the runnable fires, not when it is posted.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}
					else {				
						cd.doneAll();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
								}
							}
						}, 500);
					}
				}
				else {
					// No reply at all: after the delay, the dialog closes and a general error
					// dialog is shown.
					cd.fail2();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (cd != null) {
								cd.dismiss();
								Utils.showDialog(getActivity(), getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}
			@Override
			public void onError(Context context, Exception e) { 
			}
        }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Queries the hub directly with STATS on its local address. It updates rain sensor presence
	 * from field 7 and, when more than 9 fields arrive, the raining state from field 9, then saves
	 * the hub and redraws the sensor icon. For example, field 7 "1" and field 9 "0" show the sun
	 * icon.
	 */
	private void getSysStats() {
		Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
		rotation.setRepeatCount(Animation.INFINITE);
		hub_refresh_icon.startAnimation(rotation);
		Tasks.executeInBackground(getActivity(), new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				// Uses the local hub address and port, unlike the remote calls, and passes
				// whatever dialog the shared field currently holds.
				return LanreraNetworkTask.connect(getActivity(), "STATS", null, "10.0.0.1", 9000, cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, final String result) {
				if (result != null) {
					String[] result_array = result.split(";");
					// The value 1 means a sensor is fitted; any other integer means none.
					obj_hub.setSensor_rain(Integer.parseInt(result_array[7]) == 1 ? true : false); 
					if (result_array.length > 9) {
						obj_hub.setRainning(Integer.parseInt(result_array[9]) == 1 ? true : false);
					}
					Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
					loadSensor();
				}
				hub_refresh_icon.clearAnimation();
			}
			@Override
			public void onError(Context context, Exception e) {
			}
        }, AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Full device sync. Without a route to the hub (not remote and not on its network), it only
	 * shows the connection popup. Otherwise it fetches the device map, rebuilds every device
	 * object, replaces the stored device set and reloads the lists.
	 */
	private void getMap() {
		if (!obj_hub.isRemote() && !Utils.isConnectedToHub(getActivity(), obj_hub)) {
	    	LayoutInflater inflater = getActivity().getLayoutInflater();
	    	Utils.showConnectionPopup(getActivity(), inflater);
		}
		else {
			Animation rotation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
			rotation.setRepeatCount(Animation.INFINITE);
			hub_refresh_icon.startAnimation(rotation);
			cd = new ConnectionDialog(getActivity());
			cd.show();
			// The dialog is put in its sync state before the task is queued; the callback later
			// moves it to a done or fail state.
			cd.sync1();
			Tasks.executeInBackground(getActivity(), new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					final String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + "SSH100_GETMAP";
					final String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					String s;
					// Remote mode queues the map job on the server; local mode sends the bare
					// command to the hub's local address.
					if (obj_hub.isRemote()) {
						s = LanreraNetworkTask.connect(getActivity(), checkjob, putjob, "203.0.113.10", 9001, cd);
					}
					else {
						s = LanreraNetworkTask.connect(getActivity(), "SSH100_GETMAP", null, "10.0.0.1", 9000, cd);
					}
					return s;
				}
			}, new Completion<String>() {
				@Override  
				public void onSuccess(final Context context, final String result) {
					if (result != null) {
						if (result.equals("INVALIDPIN")) {
							cd.fail1();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
									}
								}
							}, 500);
						}
						else {					
							// Reply field 0 is the hub's sync timestamp, stored as last_sync,
							// which getProf later sends as its 16-digit value. Each further field
							// describes one device.
							String[] res_array = result.split(";");
							obj_hub.setLast_sync(Long.parseLong(res_array[0]));	
							Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
							
							// The id lists are cleared so they are rebuilt only from devices in
							// this reply. Ids are appended in reply order, which sets the order of
							// children in the list.
							obj_hub.setList_rep(null);
							obj_hub.setList_sbp(null);
							obj_hub.setList_sbv(null);
							obj_hub.setList_sbi(null);
		
							List<LanreraSbp> list_obj_sbp = new ArrayList<LanreraSbp>();
							List<LanreraRep> list_obj_rep = new ArrayList<LanreraRep>();
							List<LanreraSbv> list_obj_sbv = new ArrayList<LanreraSbv>();
							List<LanreraSbi> list_obj_sbi = new ArrayList<LanreraSbi>();
							String[] map = result.split(";");
							// Device fields are separated by '-': params[0] is the psn, params[1]
							// the MAC, and params[3] is either "void" or a gzipped JSON config.
							// Entries with 3 or fewer parts are skipped.
							for (int n=1; n<map.length; n++) {
								String[] params = map[n].split("-");
								if(params.length > 3) {
									LanreraTable st = new LanreraTable();
									// The first 8 characters of the psn, parsed as an int, select
									// type, EV count and model from LanreraTable. A psn shorter
									// than 8 characters or not numeric throws here.
									int serial_num = Integer.parseInt(params[0].substring(0,8));
									String sbx_type = st.getType(serial_num);
									int sbp_ev = st.getEV(serial_num);
									String sbx_model = st.getModel(serial_num);
									// "void" means the hub sent no config for this device, so a
									// default object is built. Its id is hub id plus psn, with a
									// placeholder name, model and type from the table, and fixed
									// defaults for the fields each type sets.
									if (params[3].equals("void")) {
										if (sbx_type.equalsIgnoreCase("P")) {
											LanreraSbp obj_sbp = new LanreraSbp();
											obj_sbp.init();
											obj_sbp.setId(obj_hub.getId() + params[0]);
											obj_sbp.setName("Test name");
											obj_sbp.setModel(sbx_model);
											obj_sbp.setPsn(params[0]);
											obj_sbp.setMac(params[1]);
											obj_sbp.setType("P");
											// EV count looked up from the psn prefix.
											obj_sbp.setEv_num(sbp_ev);
											obj_sbp.setEnabled(true);
											obj_sbp.setWaterbudget(100);
											obj_sbp.setFlag_rain(false);
											obj_sbp.setFlag_temp(false);
											obj_sbp.setFlag_wind(false);
											obj_sbp.setRep1("null");
											obj_sbp.setRep2("null");
											obj_sbp.setRep3("null");

											// Id list update, the same for every type. The first
											// id starts the list; a later id is appended after a
											// comma unless contains already finds it in the
											// string.
											String list_sbp = obj_hub.getList_sbp();
											if (list_sbp == null) {
												list_sbp = obj_sbp.getId();
											}
											else {
												if (!list_sbp.contains(obj_sbp.getId())) { 
													list_sbp = list_sbp + "," + obj_sbp.getId();
												}
											}
											obj_hub.setList_sbp(list_sbp);
											list_obj_sbp.add(obj_sbp);
										}
										if (sbx_type.equalsIgnoreCase("V")) {
											LanreraSbv obj_sbv = new LanreraSbv();
											obj_sbv.init();
											obj_sbv.setId(obj_hub.getId() + params[0]);
											obj_sbv.setPsn(params[0]);
											obj_sbv.setName("Test name");
											obj_sbv.setMac(params[1]);
											obj_sbv.setModel(sbx_model);
											obj_sbv.setType("V");
											// A new counter starts its counter timestamp at the
											// current time.
											obj_sbv.setCounter_lastupdate(System.currentTimeMillis());

											String list_sbv = obj_hub.getList_sbv();
											if (list_sbv == null) {
												list_sbv = obj_sbv.getId();
											}
											else {
												if (!list_sbv.contains(obj_sbv.getId())) { 
													list_sbv = list_sbv + "," + obj_sbv.getId();
												}
											}
											obj_hub.setList_sbv(list_sbv);
											list_obj_sbv.add(obj_sbv);							
										}
										if (sbx_type.equalsIgnoreCase("I")) {
											LanreraSbi obj_sbi = new LanreraSbi();
											obj_sbi.init();
											obj_sbi.setId(obj_hub.getId() + params[0]);
											obj_sbi.setPsn(params[0]);
											obj_sbi.setName("Test name");
											obj_sbi.setMac(params[1]);
											obj_sbi.setModel(sbx_model);
											obj_sbi.setType("I");

											String list_sbi = obj_hub.getList_sbi();
											if (list_sbi == null) {
												list_sbi = obj_sbi.getId();
											}
											else {
												if (!list_sbi.contains(obj_sbi.getId())) { 
													list_sbi = list_sbi + "," + obj_sbi.getId();
												}
											}
											obj_hub.setList_sbi(list_sbi);
											list_obj_sbi.add(obj_sbi);
										}
										if (sbx_type.equalsIgnoreCase("R")) {
											LanreraRep obj_rep = new LanreraRep();
											obj_rep.init();
											obj_rep.setId(obj_hub.getId() + params[0]);
											obj_rep.setPsn(params[0]);
											obj_rep.setName("Test name");
											obj_rep.setMac(params[1]);
											obj_rep.setModel(sbx_model);
											obj_rep.setType("R");
											obj_rep.setRep1("null");
											obj_rep.setRep2("null");

											String list_rep = obj_hub.getList_rep();
											if (list_rep == null) {
												list_rep = obj_rep.getId();
											}
											else {
												if (!list_rep.contains(obj_rep.getId())) { 
													list_rep = list_rep + "," + obj_rep.getId();
												}
											}
											obj_hub.setList_rep(list_rep);
											list_obj_rep.add(obj_rep);
										}
									}
									else {	
										// Device configuration comes gzipped as JSON
										String jsonString = null;
										// A config that cannot be decompressed skips only this
										// device, leaving it out of the rebuilt id lists and the
										// save lists.
										try {
											jsonString = Utils.gzipToString(params[3]);
										} 
										catch (IOException e) {
											e.printStackTrace();
											continue;
										}
										// The hub's config replaces the stored object. Values
										// tracked only on the phone are copied from the stored
										// copy found by the new object's id: battery, RF and their
										// times, manual irrigation, programmed flags and exception
										// status.
										if (sbx_type.equalsIgnoreCase("P")) {
											LanreraSbp obj_sbp = new LanreraSbp();
											
											GsonBuilder builder = new GsonBuilder();
											builder.registerTypeAdapter(LanreraSbp.class, new SbpDeserializer());
											builder.serializeNulls();
											Gson gson = builder.create();
											// Each type registers its own deserializer.
											// serializeNulls affects only serialization, not this
											// parse.
											obj_sbp = gson.fromJson(jsonString, LanreraSbp.class); 

											LanreraSbp old_obj_sbp = new LanreraSbp();
											old_obj_sbp = Utils.loadConfSbp(context, obj_hub.getId(), obj_sbp.getId());	
											obj_sbp.setBattery(old_obj_sbp.getBattery());		
											obj_sbp.setBattery_lastupdate(old_obj_sbp.getBattery_lastupdate());
											obj_sbp.setRf(old_obj_sbp.getRf());		
											obj_sbp.setRf_lastupdate(old_obj_sbp.getRf_lastupdate());
											obj_sbp.setManual_irrig(old_obj_sbp.getManual_irrig());
											obj_sbp.setManual_irrig_end(old_obj_sbp.getManual_irrig_end());	
											obj_sbp.setManual_irrig_sec(old_obj_sbp.getManual_irrig_sec());	
											obj_sbp.setProgrammed_app(old_obj_sbp.isProgrammed_app());
											obj_sbp.setProgrammed_app_v(old_obj_sbp.isProgrammed_app_v());
											obj_sbp.setProgrammed_box(old_obj_sbp.isProgrammed_box());
											obj_sbp.setProgrammed_box_v(old_obj_sbp.isProgrammed_box_v());
											obj_sbp.setStatus_exception(old_obj_sbp.getStatus_exception());										
			
											String list_sbp = obj_hub.getList_sbp();
											if (list_sbp == null) {
												list_sbp = obj_sbp.getId();
											}
											else {
												if (!list_sbp.contains(obj_sbp.getId())) { 
													list_sbp = list_sbp + "," + obj_sbp.getId();
												}
											}
											obj_hub.setList_sbp(list_sbp);
											list_obj_sbp.add(obj_sbp);
										}
										// Repeaters keep only the battery and RF readings and
										// their times from the stored copy.
										if (sbx_type.equalsIgnoreCase("R")) {
											LanreraRep obj_rep = new LanreraRep();
											
											GsonBuilder builder = new GsonBuilder();
											builder.registerTypeAdapter(LanreraRep.class, new RepDeserializer());
											builder.serializeNulls();
											Gson gson = builder.create();
											obj_rep = gson.fromJson(jsonString, LanreraRep.class); 
											
											LanreraRep old_obj_rep = new LanreraRep();
											old_obj_rep = Utils.loadConfRep(context, obj_hub.getId(), obj_rep.getId());
											obj_rep.setBattery(old_obj_rep.getBattery());		
											obj_rep.setBattery_lastupdate(old_obj_rep.getBattery_lastupdate());
											obj_rep.setRf(old_obj_rep.getRf());		
											obj_rep.setRf_lastupdate(old_obj_rep.getRf_lastupdate());
											
											String list_rep = obj_hub.getList_rep();
											if (list_rep == null) {
												list_rep = obj_rep.getId();
											}
											else {
												if (!list_rep.contains(obj_rep.getId())) { 
													list_rep = list_rep + "," + obj_rep.getId();
												}
											}
											obj_hub.setList_rep(list_rep);
											list_obj_rep.add(obj_rep);
										}
										// Counters keep their counter, units, daily usage, limit
										// flag, timestamps and programmed flags from the stored
										// copy.
										if (sbx_type.equalsIgnoreCase("V")) {
											LanreraSbv obj_sbv = new LanreraSbv();
											
											GsonBuilder builder = new GsonBuilder();
											builder.registerTypeAdapter(LanreraSbv.class, new SbvDeserializer());
											builder.serializeNulls();
											Gson gson = builder.create();
											obj_sbv = gson.fromJson(jsonString, LanreraSbv.class); 

											LanreraSbv old_obj_sbv = new LanreraSbv();
											old_obj_sbv = Utils.loadConfSbv(context, obj_hub.getId(), obj_sbv.getId());
											obj_sbv.setBattery(old_obj_sbv.getBattery());		
											obj_sbv.setBattery_lastupdate(old_obj_sbv.getBattery_lastupdate());
											obj_sbv.setRf(old_obj_sbv.getRf());		
											obj_sbv.setRf_lastupdate(old_obj_sbv.getRf_lastupdate());
											obj_sbv.setCounter_lastupdate(old_obj_sbv.getCounter_lastupdate());		
											obj_sbv.setReset_lastupdate(old_obj_sbv.getReset_lastupdate());	
											obj_sbv.setUnits(old_obj_sbv.getUnits());
											obj_sbv.setDaily_current(old_obj_sbv.getDaily_current());	
											obj_sbv.setCounter(old_obj_sbv.getCounter());
											obj_sbv.setLimit_exceed(old_obj_sbv.isLimit_exceed());
											obj_sbv.setProgrammed_app(old_obj_sbv.isProgrammed_app());
											obj_sbv.setProgrammed_box(old_obj_sbv.isProgrammed_box());
											if (!jsonString.contains("ev_open")) { // Keep the stored EV state when the hub does not send it
												obj_sbv.setEv_open(old_obj_sbv.isEv_open());
											}
											String list_sbv = obj_hub.getList_sbv();
											if (list_sbv == null) {
												list_sbv = obj_sbv.getId();
											}
											else {
												if (!list_sbv.contains(obj_sbv.getId())) { 
													list_sbv = list_sbv + "," + obj_sbv.getId();
												}
											}
											obj_hub.setList_sbv(list_sbv);
											list_obj_sbv.add(obj_sbv);	
										}
										// Switches keep battery, RF, their times and the
										// programmed flags from the stored copy.
										if (sbx_type.equalsIgnoreCase("I")) {
											LanreraSbi obj_sbi = new LanreraSbi();
											
											GsonBuilder builder = new GsonBuilder();
											builder.registerTypeAdapter(LanreraSbi.class, new SbiDeserializer());
											builder.serializeNulls();
											Gson gson = builder.create();
											obj_sbi = gson.fromJson(jsonString, LanreraSbi.class); 

											LanreraSbi old_obj_sbi = new LanreraSbi();
											old_obj_sbi = Utils.loadConfSbi(context, obj_hub.getId(), obj_sbi.getId());
											obj_sbi.setBattery(old_obj_sbi.getBattery());		
											obj_sbi.setBattery_lastupdate(old_obj_sbi.getBattery_lastupdate());
											obj_sbi.setRf(old_obj_sbi.getRf());		
											obj_sbi.setRf_lastupdate(old_obj_sbi.getRf_lastupdate());
											obj_sbi.setProgrammed_app(old_obj_sbi.isProgrammed_app());
											obj_sbi.setProgrammed_box(old_obj_sbi.isProgrammed_box());

											String list_sbi = obj_hub.getList_sbi();
											if (list_sbi == null) {
												list_sbi = obj_sbi.getId();
											}
											else {
												if (!list_sbi.contains(obj_sbi.getId())) { 
													list_sbi = list_sbi + "," + obj_sbi.getId();
												}
											}
											obj_hub.setList_sbi(list_sbi);
											list_obj_sbi.add(obj_sbi);
										}			
										// "PV" entries are stored as LanreraSbp and go into the
										// same list as "P". They also carry over the counter
										// fields that plain "P" entries do not.
										if (sbx_type.equalsIgnoreCase("PV")) {
											LanreraSbp obj_sbp = new LanreraSbp();
											
											GsonBuilder builder = new GsonBuilder();
											builder.registerTypeAdapter(LanreraSbp.class, new SbpDeserializer());
											builder.serializeNulls();
											Gson gson = builder.create();
											obj_sbp = gson.fromJson(jsonString, LanreraSbp.class); 

											LanreraSbp old_obj_sbp = new LanreraSbp();
											old_obj_sbp = Utils.loadConfSbp(context, obj_hub.getId(), obj_sbp.getId());
											obj_sbp.setBattery(old_obj_sbp.getBattery());		
											obj_sbp.setBattery_lastupdate(old_obj_sbp.getBattery_lastupdate());
											obj_sbp.setRf(old_obj_sbp.getRf());		
											obj_sbp.setRf_lastupdate(old_obj_sbp.getRf_lastupdate());
											obj_sbp.setManual_irrig(old_obj_sbp.getManual_irrig());
											obj_sbp.setManual_irrig_end(old_obj_sbp.getManual_irrig_end());	
											obj_sbp.setManual_irrig_sec(old_obj_sbp.getManual_irrig_sec());								
											obj_sbp.setUnits(old_obj_sbp.getUnits());
											obj_sbp.setDaily_current(old_obj_sbp.getDaily_current());	
											obj_sbp.setLimit_exceed(old_obj_sbp.isLimit_exceed());
											obj_sbp.setCounter(old_obj_sbp.getCounter());
											obj_sbp.setCounter_lastupdate(old_obj_sbp.getCounter_lastupdate());
											obj_sbp.setReset_lastupdate(old_obj_sbp.getReset_lastupdate());
											obj_sbp.setProgrammed_app(old_obj_sbp.isProgrammed_app());
											obj_sbp.setProgrammed_app_v(old_obj_sbp.isProgrammed_app_v());
											obj_sbp.setProgrammed_box(old_obj_sbp.isProgrammed_box());
											obj_sbp.setProgrammed_box_v(old_obj_sbp.isProgrammed_box_v());

											String list_sbp = obj_hub.getList_sbp();
											if (list_sbp == null) {
												list_sbp = obj_sbp.getId();
											}
											else {
												if (!list_sbp.contains(obj_sbp.getId())) { 
													list_sbp = list_sbp + "," + obj_sbp.getId();
												}
											}
											obj_hub.setList_sbp(list_sbp);
											list_obj_sbp.add(obj_sbp);
										}
									}										
								}
							}	
							// Writes happen only after the delete call for this hub id. The hub
							// with its new id lists is saved first, then every parsed device of
							// each type under that hub id.
							Utils.deleteAll(context, obj_hub.getId());	
							Utils.saveConfHub(context, obj_hub.getId(), obj_hub);	
							for (int i=0; i<list_obj_sbp.size(); i++) {
								Utils.saveConfSbp(context, obj_hub.getId(), list_obj_sbp.get(i).getId(), list_obj_sbp.get(i));
							}
							for (int i=0; i<list_obj_rep.size(); i++) {
								Utils.saveConfRep(context, obj_hub.getId(), list_obj_rep.get(i).getId(), list_obj_rep.get(i));
							}
							for (int i=0; i<list_obj_sbv.size(); i++) {
								Utils.saveConfSbv(context, obj_hub.getId(), list_obj_sbv.get(i).getId(), list_obj_sbv.get(i));
							}
							for (int i=0; i<list_obj_sbi.size(); i++) {
								Utils.saveConfSbi(context, obj_hub.getId(), list_obj_sbi.get(i).getId(), list_obj_sbi.get(i));
							}
							// Views are touched only while the fragment is not destroyed. The hub
							// is reloaded from storage so the lists show what was just saved. The
							// toast and dialog steps below run either way.
							if (!isDestroyed) {
								obj_hub = Utils.loadConfHub(context, obj_hub.getId());
								loadSbx();
								loadSbv();
								loadSbi();
								loadRep();
								hub_list.expandGroup(0);
								hub_list.expandGroup(1);
								hub_list.expandGroup(2);
								hub_list.expandGroup(3);
								adapter.notifyDataSetChanged();
							}
							// Success toast and doneAllSync state, then the dialog is dismissed
							// after 500 ms.
							Toast.makeText(context, R.string.txt_0052, Toast.LENGTH_SHORT).show();
							cd.doneAllSync();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (cd != null) {
										cd.dismiss();
									}
								}
							}, 500);
						}
					}
					else {
						// No reply: the dialog shows failSync2, then after 500 ms it closes and an
						// error dialog is shown.
						cd.failSync2();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
									Utils.showDialog(getActivity(), getResources().getString(R.string.txt_0081));
								}
							}
						}, 500);
					}
					// The refresh icon stops after every reply, whether success, INVALIDPIN or
					// none.
					hub_refresh_icon.clearAnimation();
				}
				@Override  
				public void onError(final Context context, final Exception e) {
				}
        	}, AsyncTask.SERIAL_EXECUTOR);	
		}
	}

	/**
	 * Registers the current push token when the hub has none stored, or when the current token is
	 * non-null and differs from the stored one. With no stored token, a null current token reaches
	 * registerFCMToken, which ignores it.
	 */
	private void checkFCMToken() {
		FirebaseInstanceId firebaseInstanceId = FirebaseInstanceId.getInstance();
		if (firebaseInstanceId != null) {
			String token = firebaseInstanceId.getToken();
			if (obj_hub.getFcm_token() == null) {
				registerFCMToken(token);
			} else {
				if (token != null && !token.equals(obj_hub.getFcm_token())) {
					registerFCMToken(token);
				}
			}
		}
	}

	/**
	 * Sends REGISTER_GCM_CLIENT with psn plus pin, the RF MAC and the token to the remote server.
	 * The token is stored on the hub only for a non-null reply other than INVALIDPIN, so a failed
	 * attempt leaves the tokens unequal and it is tried again on the next check.
	 */
	private void registerFCMToken(String newToken) {
		if (newToken != null) {
			final String command = "REGISTER_GCM_CLIENT" + " " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + newToken;
			Tasks.executeInBackground(getActivity(), new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					return LanreraNetworkTask.connect(getActivity(), command, null, "203.0.113.10", 9001, null);
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(final Context context, final String result) {
					if (result != null) {
						if (!result.equals("INVALIDPIN")) {
							obj_hub.setFcm_token(newToken);
							Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
						}
					}
				}
				@Override
				public void onError(final Context context, final Exception e) {
				}
			}, AsyncTask.SERIAL_EXECUTOR);
		}
	}
    
	/**
	 * Rebuilds group 0's names by loading each stored device listed in list_sbp, keeping list
	 * order. With a null list the group stays empty, so getChildView never indexes a missing list.
	 */
	private void loadSbx() {
        programadorList.clear();
    	LanreraSbp sbx = new LanreraSbp();
		if (obj_hub.getList_sbp() != null) {
        	String[] list_sbp = obj_hub.getList_sbp().split(",");
        	for (int i=0; i<list_sbp.length; i++) {
           		sbx = Utils.loadConfSbp(getActivity(), obj_hub.getId(), list_sbp[i]);
            	programadorList.add(sbx.getName());
        	}
		}
    }
    
    /**
     * Same rebuild for group 1 from list_sbv.
     */
    private void loadSbv() {
		comptadorList.clear();
		LanreraSbv sbv = new LanreraSbv();
		if (obj_hub.getList_sbv() != null) {
			String[] list_sbv = obj_hub.getList_sbv().split(",");
			for (int i=0; i<list_sbv.length; i++) {
				sbv = Utils.loadConfSbv(getActivity(), obj_hub.getId(), list_sbv[i]);
				comptadorList.add(sbv.getName());
			}
		}
    }

    /**
     * Same rebuild for group 2 from list_sbi.
     */
    private void loadSbi() {
		interruptorList.clear();
		LanreraSbi sbi = new LanreraSbi();
		if (obj_hub.getList_sbi() != null) {
			String[] list_sbi = obj_hub.getList_sbi().split(",");
			for (int i=0; i<list_sbi.length; i++) {
				sbi = Utils.loadConfSbi(getActivity(), obj_hub.getId(), list_sbi[i]);
				interruptorList.add(sbi.getName());
			}
		}
	}
    
    /**
     * Same rebuild for group 3 from list_rep.
     */
    private void loadRep() {
		repetidorList.clear();
		LanreraRep rep = new LanreraRep();
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");
			for (int i=0; i<list_rep.length; i++) {
				rep = Utils.loadConfRep(getActivity(), obj_hub.getId(), list_rep[i]);
				repetidorList.add(rep.getName());
			}
		}
	}
	
	/**
	 * With a rain sensor fitted, shows rain or sun according to the raining flag. Without one,
	 * shows the none drawable and ignores the raining flag.
	 */
	private void loadSensor() {
        if (obj_hub.hasSensor_rain()) {
            if (obj_hub.isRainning()) {
                hub_sensor_icon.setImageResource(R.drawable.ic_rain_blue);
            }
            else {
                hub_sensor_icon.setImageResource(R.drawable.ic_sun_blue);
            }
        }
        else {
            hub_sensor_icon.setImageResource(R.drawable.ic_none);
        }
	}
		
	/**
	 * Reloads the app configuration and adds one name per hub id. Each name is read from a
	 * SharedPreferences file named "hub" plus the id, key hub_name; a missing name adds null. The
	 * order matches the id list, which the spinner position depends on.
	 */
	private void loadHub() {
		hubList.clear();
		obj_conf = Utils.loadConfConf(getActivity());
		String[] list_hub = obj_conf.getList_hub().split(",");
		for (int i=0; i<list_hub.length; i++) {
			SharedPreferences hubConf = getActivity().getSharedPreferences("hub" + list_hub[i], 0);
			hubList.add(hubConf.getString("hub_name", null));
		}	
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	/**
	 * Clearing the flag stops the spinner listener from acting and stops getProf results from
	 * starting a sync.
	 */
	@Override
	public void onPause() {
	    super.onPause();
	    inForeground = false;
    }

	/**
	 * Reloads everything from storage. The flag is set first so that a selection event caused by
	 * setSelection below is not ignored by the listener.
	 */
	@Override
	public void onResume() {
		super.onResume();
		inForeground = true;
		loadHub();
		// The spinner can be changed only in multihub mode.
		if (obj_conf.isMultihub()) {
			hub_spin.setEnabled(true);
		}
		else {
			hub_spin.setEnabled(false);
		}
        String[] list_hub = obj_conf.getList_hub().split(",");
        // A stored index past the end of the hub list falls back to 0; for example, 2 hubs and a
        // stored index of 3 select hub 0.
        if (obj_conf.getSelectedhub() < list_hub.length) {
            hub_spin.setSelection(obj_conf.getSelectedhub());
            obj_hub = Utils.loadConfHub(getActivity(), list_hub[hub_spin.getSelectedItemPosition()]);
        }
        else {
            hub_spin.setSelection(0);
            obj_hub = Utils.loadConfHub(getActivity(), list_hub[0]);
        }
        loadSbx();
		loadSbv();
		loadSbi();
		loadRep();
		loadSensor();
		hub_list.expandGroup(0);
		hub_list.expandGroup(1);
		hub_list.expandGroup(2);
		hub_list.expandGroup(3);
		adapter.notifyDataSetChanged();
		hubAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
		// Checked by the map sync callback before it touches views.
		isDestroyed = true;
	}
	
	/**
	 * Spinner adapter for hub names. The closed view uses the layout given to the constructor and
	 * the dropdown uses hub_spinner_dropdown; both go through one helper.
	 */
	private class HubAdapter extends ArrayAdapter<String> {
		private List<String> hubs = new ArrayList<String>();
		private int layout;

		public HubAdapter(Context context, int layout, List<String> items) {
			super(context, layout, items);
			// The same list object as hubList, so changes made by loadHub show after
			// notifyDataSetChanged.
			this.hubs = items;
			this.layout = layout;
		}
		
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
			return getView(position, convertView, parent, layout);
		}

		@Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getView(position, convertView, parent, R.layout.hub_spinner_dropdown);
		}
		
		/**
		 * Inflates only when no row is recycled, then sets the name. A null name shows as empty
		 * text.
		 */
		private View getView(int pos, View convertView, ViewGroup parent, int layout) {
			View rowView = convertView;
			if (rowView == null) {
					LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					rowView = inflater.inflate(layout, null);
			}
			TextView hub_spinner_text = (TextView) rowView.findViewById(R.id.hub_spinner_text);
			hub_spinner_text.setText(hubs.get(pos));
			return rowView;
		} 
	}
	    
    /**
     * Groups come from the title list and children from the collection map. Row views are filled
     * from stored device data, found by looking up ids in obj_hub's lists at the child position.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {
    	private Activity context;
    	private Map<String, List<String>> sbxCollection;
    	private List<String> sbx;
 
    	public ExpandableListAdapter(Activity context, List<String> sbx, Map<String, List<String>> sbxCollection) {
    		this.context = context;
    		this.sbx = sbx;
    		this.sbxCollection = sbxCollection;
    	}

    	@Override
    	public Object getChild(int groupPosition, int childPosition) {
    		// Children are reached through the group title used as the map key.
    		return sbxCollection.get(sbx.get(groupPosition)).get(childPosition);
    	}
 
    	@Override
    	public long getChildId(int groupPosition, int childPosition) {
    		return childPosition;
    	}
 
    	/**
    	 * The row layout depends on the group, and a new row is inflated on every call rather than
    	 * reusing convertView. Its data comes from the stored device whose id sits at
    	 * childPosition in that group's id list.
    	 */
    	@Override
    	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
   		
    		LayoutInflater inflater = context.getLayoutInflater();
    		
    		switch (groupPosition) {
    			case 0:
    				convertView = inflater.inflate(R.layout.sbx_programador_row, null);
    				break;
    			case 1:
    				convertView = inflater.inflate(R.layout.sbx_comptador_row, null);
    				break;
    			case 2:
    				convertView = inflater.inflate(R.layout.sbx_interruptor_row, null);
    				break;
    			case 3:
    				convertView = inflater.inflate(R.layout.sbx_repetidor_row, null);
    				break;
    		}

    		switch(groupPosition) {
				case 0:
					if (obj_hub.getList_sbp() != null) {
						String[] list_sbp = obj_hub.getList_sbp().split(",");
						final String sbp_num = list_sbp[childPosition];
						LanreraSbp obj_sbx = new LanreraSbp();
						obj_sbx = Utils.loadConfSbp(context, obj_hub.getId(), sbp_num);

						TextView p_name = (TextView) convertView.findViewById(R.id.sbx_programador_row_text);
						TextView p_water_text = (TextView) convertView.findViewById(R.id.sbx_programador_row_wb);
						ImageView p_led = (ImageView) convertView.findViewById(R.id.sbx_programador_row_led);
						ImageView p_rain = (ImageView) convertView.findViewById(R.id.sbx_programador_rain_flag);
						ImageView view = (ImageView) convertView.findViewById(R.id.sbx_programador_warning);

						p_name.setText(obj_sbx.getName());
						p_water_text.setText(Integer.toString(obj_sbx.getWaterbudget()) + "%");

                        // LED priority: orange when over the limit, otherwise green when enabled
                        // and red when disabled.
                        if (obj_sbx.isLimit_exceed()) {
                            p_led.setBackgroundResource(R.drawable.led_orange);
                        }
	    				else {
                            if (obj_sbx.isEnabled()) {
                                p_led.setBackgroundResource(R.drawable.led_green);
                            }
		    				else {
                                p_led.setBackgroundResource(R.drawable.led_red);
                            }
                        }

	    				// The rain icon appears only for devices with the rain flag and reflects
	    				// the hub's current raining state; resource 0 clears the image.
	    				if (obj_sbx.isFlag_rain()) {
                            if (obj_hub.isRainning()) {
                                p_rain.setImageResource(R.drawable.ic_rain_blue);
                            }
		    				else {
                                p_rain.setImageResource(R.drawable.ic_sun_blue);
                            }
	    				}
		    			else {
                            p_rain.setImageResource(0);
                        }
					}
					break;
				case 1:
					if (obj_hub.getList_sbv() != null) {
						String[] list_sbv = obj_hub.getList_sbv().split(",");
						final String sbv_num = list_sbv[childPosition];
						LanreraSbv obj_sbv = new LanreraSbv();
						obj_sbv = Utils.loadConfSbv(context, obj_hub.getId(), sbv_num);

						TextView v_name = (TextView) convertView.findViewById(R.id.sbx_comptador_row_text);
						TextView v_mode = (TextView) convertView.findViewById(R.id.sbx_comptador_row_mode);
						ImageView v_led = (ImageView) convertView.findViewById(R.id.sbx_comptador_row_led);
						v_name.setText(obj_sbv.getName());

						// The mode letter is A only for exactly "A"; null, empty or any other
						// value shows M.
						if (obj_sbv.getMode() == null || obj_sbv.getMode().isEmpty()) {
							v_mode.setText("M");
						}
						else {
							if (obj_sbv.getMode().equals("A")) {
								v_mode.setText("A");
							}
							else {
								v_mode.setText("M");
							}
						}

						// Orange when over the limit, otherwise green when the EV is open and red
						// when it is closed.
						if (obj_sbv.isLimit_exceed()) {
                            v_led.setBackgroundResource(R.drawable.led_orange);
                        }
		    			else {
                            if (obj_sbv.isEv_open()) {
                                v_led.setBackgroundResource(R.drawable.led_green);
                            }
		    				else {
                                v_led.setBackgroundResource(R.drawable.led_red);
                            }
                        }
					}
					break;
				case 2:
					if (obj_hub.getList_sbi() != null) {
						String[] list_sbi = obj_hub.getList_sbi().split(",");
						final String sbi_num = list_sbi[childPosition];
						LanreraSbi obj_sbi = new LanreraSbi();
						obj_sbi = Utils.loadConfSbi(context, obj_hub.getId(), sbi_num);

						TextView i_name = (TextView) convertView.findViewById(R.id.sbx_interruptor_row_text);
						TextView i_letter = (TextView) convertView.findViewById(R.id.sbx_interruptor_row_letter);
						ImageView i_led = (ImageView) convertView.findViewById(R.id.sbx_interruptor_row_led);

						i_name.setText(obj_sbi.getName());

						// "on" shows M with green, "off" shows M with red and "auto" shows A with
						// green. Any other mode leaves the inflated layout's defaults.
						if (obj_sbi.getMode().equals("on")) {
							i_letter.setText("M");
							i_led.setBackgroundResource(R.drawable.led_green);
						}
						else {
                            if (obj_sbi.getMode().equals("off")) {
                                i_letter.setText("M");
                                i_led.setBackgroundResource(R.drawable.led_red);
                            }
		    				else {
                                if (obj_sbi.getMode().equals("auto")) {
                                    i_letter.setText("A");
                                    i_led.setBackgroundResource(R.drawable.led_green);
                                }
                            }
                        }
					}
					break;
				case 3:
					if (obj_hub.getList_rep() != null) {
						String[] list_rep = obj_hub.getList_rep().split(",");
						// rep_num is the repeater id that the other devices' rep1 to rep3 fields
						// are compared against below.
						final String rep_num = list_rep[childPosition];

						TextView r_name = (TextView) convertView.findViewById(R.id.sbx_repetidor_row_text);
						ImageView r_led = (ImageView) convertView.findViewById(R.id.sbx_repetidor_row_led);

						LanreraRep obj_sbx = new LanreraRep();
						obj_sbx = Utils.loadConfRep(context, obj_hub.getId(), rep_num);

						r_name.setText(obj_sbx.getName());

						// Color del botón
						r_led.setBackgroundResource(R.drawable.led_gray);
						// The LED starts gray and turns green when any device in the sbp, sbv or
						// sbi lists names this repeater in rep1, rep2 or rep3. Those devices are
						// loaded under hub_num, the id set by the spinner listener.
						if (obj_hub.getList_sbp() != null) {
							String[] list_sbp = obj_hub.getList_sbp().split(",");
							for (int i = 0; i < list_sbp.length; i++) {
								LanreraSbp obj_sbp = new LanreraSbp();
								obj_sbp = Utils.loadConfSbp(getActivity(), hub_num, list_sbp[i]);
								if (rep_num.equals(obj_sbp.getRep1()) || rep_num.equals(obj_sbp.getRep2()) || rep_num.equals(obj_sbp.getRep3())) {
									r_led.setBackgroundResource(R.drawable.led_green);
								}
							}
						}
						if (obj_hub.getList_sbv() != null) {
							String[] list_sbv = obj_hub.getList_sbv().split(",");
							for (int i = 0; i < list_sbv.length; i++) {
								LanreraSbv obj_sbv = new LanreraSbv();
								obj_sbv = Utils.loadConfSbv(getActivity(), hub_num, list_sbv[i]);
								if (rep_num.equals(obj_sbv.getRep1()) || rep_num.equals(obj_sbv.getRep2()) || rep_num.equals(obj_sbv.getRep3())) {
									r_led.setBackgroundResource(R.drawable.led_green);
								}
							}
						}
						if (obj_hub.getList_sbi() != null) {
							String[] list_sbi = obj_hub.getList_sbi().split(",");
							for (int i = 0; i < list_sbi.length; i++) {
								LanreraSbi obj_sbi = new LanreraSbi();
								obj_sbi = Utils.loadConfSbi(getActivity(), hub_num, list_sbi[i]);
								if (rep_num.equals(obj_sbi.getRep1()) || rep_num.equals(obj_sbi.getRep2()) || rep_num.equals(obj_sbi.getRep3())) {
									r_led.setBackgroundResource(R.drawable.led_green);
								}
							}
						}
					}
					break;
    		}
 
    		return convertView;
    	}
 
    	@Override
    	public int getChildrenCount(int groupPosition) {
    		// A group with no list in the map counts as having 0 children.
    		return ((sbxCollection.get(sbx.get(groupPosition)) != null) ? sbxCollection.get(sbx.get(groupPosition)).size() : 0);
    	}
 
    	@Override
    	public Object getGroup(int groupPosition) {
    		return sbx.get(groupPosition);
    	}
 
    	@Override
    	public int getGroupCount() {
    		// Reports all four groups if any group has a child, and 0 otherwise, so the empty view
    		// appears only when there are no devices at all.
    		for (int i=0; i<sbx.size(); i++) {
                if (getChildrenCount(i) > 0) {
                    return sbx.size();
                }
            }
    		return 0;
    	}
 
    	@Override
    	public long getGroupId(int groupPosition) {
    		return groupPosition;
    	}
 
    	@Override
    	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    		// The title and child count are read through the same map lookups used for children.
    		String groupName = (String) getGroup(groupPosition);
    		int childNum = getChildrenCount(groupPosition);
    		
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.sbx_group_row, null);
	    	ImageView options = (ImageView) convertView.findViewById(R.id.sbx_group_options);
	    	options.getDrawable().setColorFilter(getResources().getColor(R.color.lanrera_gray), PorterDuff.Mode.MULTIPLY);
	    	TextView item = (TextView) convertView.findViewById(R.id.sbx_group_text);
	    	ImageView icon = (ImageView) convertView.findViewById(R.id.sbx_group_icon);
	    	item.setText(groupName);
	    	options.setVisibility(View.VISIBLE);
	    	// Every case ends with the options icon invisible, so the VISIBLE set above lasts only
	    	// for positions outside 0 to 3.
	    	switch (groupPosition) {				
	    		case 0: // Programador
	    			options.setVisibility(View.INVISIBLE);
	    			icon.setImageResource(R.drawable.ic_schedule);
	    			if (childNum == 0) {
                        options.setVisibility(View.INVISIBLE);
                    }
	    			break;
	    		case 1: // Contador
	    			icon.setImageResource(R.drawable.ic_timelapse);
	    			options.setVisibility(View.INVISIBLE);
	    			break;
	    		case 2: // Interruptor
	    			options.setVisibility(View.INVISIBLE);
	    			icon.setImageResource(R.drawable.ic_power);
	    			if (childNum == 0) {
                        options.setVisibility(View.INVISIBLE);
                    }
	    			break;
	    		case 3:	// Repetidor
	    			icon.setImageResource(R.drawable.ic_antenna);
	    			options.setVisibility(View.INVISIBLE);
	    			break;
	    	}
    		
    		return convertView;
    	}
 
    	@Override
    	public boolean hasStableIds() {
    		// Group and child ids are their positions.
    		return true;
    	}
 
    	@Override
    	public boolean isChildSelectable(int groupPosition, int childPosition) {
    		// Children must be selectable for the child click listener to open the detail screens.
    		return true;
    	}

    }
}
