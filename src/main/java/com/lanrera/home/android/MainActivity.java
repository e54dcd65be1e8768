/*
 * Runs the app's main screen: a navigation drawer with four fixed rows swaps the content frame
 * between a hub view, an alerts list and a hub-removal view, or opens a screen for adding a hub.
 * onCreate reads the saved configuration and any notification extras, sends the user to an intro
 * screen when nothing is configured, and otherwise picks the first fragment. Menu actions and
 * dialogs find the current hub by splitting the saved comma-separated hub list and indexing into
 * it. The fragment tags "HUB" and "ALERTS" are how later code tells which view is showing. The
 * rain-sensor toggle sends a command in the background behind a progress dialog kept in a field,
 * and on success saves the new flag and reloads the hub view.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.fragment.AlertsFragment;
import com.lanrera.home.android.fragment.HubDeleteFragment;
import com.lanrera.home.android.fragment.HubFragment;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses warnings for deprecated drawer APIs used below, such as setDrawerListener and the
 * support ActionBarDrawerToggle.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity {

	/**
	 * Used only by dialogSensor, which replaces it with a new builder on each call.
	 */
	private AlertDialog.Builder builder;
	private DrawerLayout drawer_layout;
	private LinearLayout drawer_linear;
	private ListView drawer_list;
	private ActionBarDrawerToggle drawer_toggle;
	/**
	 * Drawer adapter; notified each time the drawer opens so its rows recount unread alerts.
	 */
	private MenuAdapter adapter;
	private TextView drawer_version, hub_username;
	private ImageView hub_username_edit;
	/**
	 * Drawer labels in row order; the order they are added in onCreate must match the HUB, ALERTS,
	 * ADDHUB and REMOVEHUB position constants.
	 */
	private List<String> menuItems;
	/**
	 * Hub id taken from notification extras and passed to the alerts fragment as "hub_num".
	 */
	private String notif_hub_num;
	/**
	 * Drawer row positions, used both for checking rows and for choosing icons in MenuAdapter;
	 * ALERTS = 1 is the second row.
	 */
	private static final int ALERTS = 1;
	private static final int HUB = 0;
	private static final int ADDHUB = 2;
	private static final int REMOVEHUB = 3;

	/**
	 * Kept as a field because the dialog button, the background work and the completion callbacks
	 * all read the hub that dialogSensor loaded.
	 */
	private LanreraHub obj_hub;
	/**
	 * Progress dialog of the latest sensor request; delayed callbacks check it for null before
	 * dismissing it.
	 */
	private ConnectionDialog cd;
	/**
	 * Request code for the date/time screen, matched in onActivityResult.
	 */
	private static final int DATETIME_CODE = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// assemble views
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer_list = (ListView) findViewById(R.id.drawer_list);
		drawer_linear = (LinearLayout) findViewById(R.id.drawer_linear);
		drawer_version = (TextView) findViewById(R.id.drawer_version);
		hub_username = (TextView) findViewById(R.id.hub_username);
		hub_username_edit = (ImageView) findViewById(R.id.hub_username_edit);

		// load conf
		LanreraConf obj_conf = new LanreraConf();
		// The multihub flag is set only on this loaded copy; this method does not save the
		// configuration.
		obj_conf = Utils.loadConfConf(getBaseContext());
		obj_conf.setMultihub(true); // Multihub is enabled
		
		// check from notification if needed
		boolean notif = false;
		boolean requireSync = false;
		String hubId = "";
		// A notification launch may carry hub_num, notif, requireSync and hubId; with no extras
		// notif and requireSync stay false and hubId stays empty.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			notif_hub_num = extras.getString("hub_num");
			notif = extras.getBoolean("notif");
			requireSync = extras.getBoolean("requireSync");
			hubId = extras.getString("hubId");
		}

		// display user configured
		hub_username.setText(obj_conf.getUsername());

		// initialize sync
		Utils.CreateSyncAccount(this);

		// edit user name
		hub_username_edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editUsername();
			}
		});

		// display version name
		PackageInfo pi = null;
		try {
			// Flags 0 asks only for basic package data, enough to read versionName for the drawer
			// footer.
			pi = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Footer text is the label string, a space, then the version name.
		drawer_version.setText(getResources().getString(R.string.txt_0027) + " "
				+ pi.versionName);
		
		// start drawer items
		menuItems = new ArrayList<String>();
		// Row 0 is the hub view, row 1 alerts, row 2 add hub and row 3 remove hub, matching the
		// constants.
		menuItems.add(getResources().getString(R.string.txt_0298));
		menuItems.add(getResources().getString(R.string.txt_0029));
		menuItems.add(getResources().getString(R.string.txt_0307));
		menuItems.add(getResources().getString(R.string.txt_0337));
		adapter = new MenuAdapter(this, R.layout.drawer_list_item, menuItems);
		drawer_list.setAdapter(adapter);
		// Single choice lets at most one row be checked, which MenuAdapter reads to highlight that
		// row.
		drawer_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// add drawer listeners
		drawer_list.setOnItemClickListener(new DrawerItemClickListener());

		// avoid click behind left drawer
		drawer_linear.setOnClickListener(new View.OnClickListener() {
			// Consumes taps on empty parts of the drawer panel so they do not reach the content
			// underneath.
			public void onClick(View v) {
				// do nothing
			}
		});
		
		// add drawer toggle
		getActionBar().setTitle(getResources().getText(R.string.title));
		// The toggle ties the action bar home icon to the drawer and is registered as the drawer
		// listener below.
		drawer_toggle = new ActionBarDrawerToggle(this, drawer_layout,
				R.drawable.ic_navigation_drawer, R.string.drawer_open,
				R.string.drawer_close) {
			public void onDrawerClosed(View view) {
				// Rebuilds the action bar menu whenever the drawer opens or closes.
				invalidateOptionsMenu();
			}

			public void onDrawerOpened(View drawerView) {
				invalidateOptionsMenu();
				// Forces every row to redraw, which reruns the unread-alert count in
				// MenuAdapter.getView.
				adapter.notifyDataSetChanged();
			}
		};
		drawer_layout.setDrawerListener(drawer_toggle);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		
		// decide which fragment needs to be called, hub or alerts
		if (!obj_conf.isConfigured()) {
			Intent intent = new Intent(this.getBaseContext(),
					IntroActivity.class);
			startActivity(intent);
			finish();
		} else {
			// A notification launch shows alerts for the notified hub with the drawer closed; a
			// normal launch shows the hub view with the sync flag and hub id as fragment
			// arguments.
			if (notif) {
				Fragment f_alerts = new AlertsFragment();
				Bundle args = new Bundle();
				args.putString("hub_num", notif_hub_num);
				f_alerts.setArguments(args);
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, f_alerts, "ALERTS")
						.commit();
				drawer_list.setItemChecked(ALERTS, true);
				drawer_layout.closeDrawer(drawer_linear);
			} else {
				HubFragment fragment = new HubFragment();
				Bundle args = new Bundle();
				args.putBoolean("requireSync", requireSync);
				args.putString("hubId", hubId);
				fragment.setArguments(args);
				getFragmentManager().beginTransaction()
						.replace(R.id.content_frame, fragment, "HUB").commit();
				drawer_list.setItemChecked(HUB, true);
			}
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Syncs the drawer indicator after state restore so the icon matches whether the drawer is
		// open.
		drawer_toggle.syncState();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Passes configuration changes on so the toggle can update its drawable.
		drawer_toggle.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home button taps are handled by the drawer toggle first and go no further.
		if (drawer_toggle.onOptionsItemSelected(item)) {
			return true;
		}

		// Hub actions are handled only while a fragment tagged "HUB" exists, because the hub
		// spinner read next lives in its layout.
		if (getFragmentManager().findFragmentByTag("HUB") != null) {

			Spinner hub_spin = (Spinner) findViewById(R.id.hub_spin);
			// Here the hub index comes from the spinner's position, while dialogSensor and
			// showAdvancedInfo read the saved selected index.
			int hubIndex = hub_spin.getSelectedItemPosition();

			LanreraConf obj_conf = new LanreraConf();
			obj_conf = Utils.loadConfConf(this);
			// The saved list is comma separated; for "h1,h2" and spinner position 1 the id passed
			// on is "h2".
			String[] list_hub = obj_conf.getList_hub().split(",");

			
			switch (item.getItemId()) {
			case R.id.hub_info:
				showAdvancedInfo();
				break;
			case R.id.action_add:
				Intent intent = new Intent(this, AddActivity.class);
				intent.putExtra("hub_num", list_hub[hubIndex]);
				startActivity(intent);
				break;
			case R.id.hub_sensor:
				dialogSensor();
				break;
			case R.id.hub_management:
				intent = new Intent(this, HubManageActivity.class);
				intent.putExtra("hub_num", list_hub[hubIndex]);
				startActivity(intent);
				break;
			case R.id.hub_pin:
				intent = new Intent(this, HubPinActivity.class);
				intent.putExtra("hub_num", list_hub[hubIndex]);
				startActivity(intent);
				break;
			case R.id.hub_datetime:
				intent = new Intent(this, DateTimeActivity.class);
				intent.putExtra("hub_num", list_hub[hubIndex]);
				// Started for a result so onActivityResult can refresh the hub view after the
				// date/time screen returns OK.
				startActivityForResult(intent, DATETIME_CODE);
				break;
			default:
				break;
			}
			
			
		}
		// The call falls through to the superclass even after one of the cases above has run.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Allows user to enable disable sensor
	 * dialogSensor
	 */
	private void dialogSensor() {

		// load config
		LanreraConf obj_conf = Utils.loadConfConf(this);
		// Saved selected index into the hub list; for list "h1,h2" and index 0 the hub "h1" is
		// loaded.
		int hubIndex = obj_conf.getSelectedhub();
		String[] list_hub = obj_conf.getList_hub().split(",");
		obj_hub = new LanreraHub();
		// Stored in the field so the button and the later callbacks work on this same hub object.
		obj_hub = Utils.loadConfHub(this.getBaseContext(), list_hub[hubIndex]);
		
        // build dialog
		this.builder = new AlertDialog.Builder(this);
		View view;
		view = this.getLayoutInflater().inflate(R.layout.dialog_hub_sensor, null);
		// Explanatory text shown only when the hub has no rain sensor, as the branch below sets.
		TextView dialogText = (TextView) view.findViewById(R.id.dialog_hub_sensor_text);
		// If hub has sensor, the explanatory text is hidden
		if (obj_hub.hasSensor_rain()) {
			// hide text
			dialogText.setVisibility(View.GONE);
		} else {
			// make text visible
			dialogText.setVisibility(View.VISIBLE);
		}
		
		this.builder.setView(view);
		
		// The positive button depends on the current flag: a hub with the sensor gets an action
		// that sends "off", one without gets an action that sends "on"; each success path saves
		// the opposite flag.
		if (obj_hub.hasSensor_rain()) {
			this.builder.setPositiveButton(R.string.txt_0030, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					
					// Remote hubs skip the check; local hubs need the phone on the hub's network,
					// otherwise a popup appears and nothing is sent.
					if (obj_hub.isRemote()) {														
						
					} else {
						// check if we are connected to this hub, otherwise popup is shown
						if (!Utils.isConnectedToHub(MainActivity.this, obj_hub)) {
							LayoutInflater inflater = getLayoutInflater();
							Utils.showConnectionPopup(MainActivity.this, inflater);
							return;
						}
					}
									
					// Prepare connection dialog
					cd = new ConnectionDialog(MainActivity.this);
					// Shown before the background task starts; the same dialog is passed into the
					// network call so it can advance its steps.
					cd.show();
					cd.start1();
					
					// The serial executor runs these requests one at a time in the order they were
					// submitted.
					Tasks.executeInBackground(MainActivity.this,
							new BackgroundWork<String>() {
								@Override
								public String doInBackground() throws Exception {

									String result;
									// Remote hubs get two commands built from hub fields; with psn
									// "P", pin "1" and mac "M" the job is "PUTJOB P1 M
									// SETRAINSENSOR off", psn and pin joined with no space.
									if (obj_hub.isRemote()) {
										// remote, PUTJOB: <psn><pin> <mac_rf> SETRAINSENSOR off
										String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " SETRAINSENSOR off";
										// remote, CHECKJOB: <psn><pin> <mac_rf>
										String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
										
										// For remote hubs the check command is passed before the
										// job command, with the remote host and port; the local
										// branch passes the bare command and null for the second
										// command.
										result = 
												LanreraNetworkTask.connect(
										        		MainActivity.this, 
										        		checkjob,
										        		putjob,
										        		"203.0.113.10",
										        		9001,
										        		cd);
									} else {
										// local SETRAINSENSOR off
										result = 
												LanreraNetworkTask.connect(
										        		MainActivity.this, 
										        		"SETRAINSENSOR off",
										        		null,
										        		"10.0.0.1",
										        		9000,
										        		cd);
									}											
									// A null result is handled in onSuccess as a failed
									// connection.
									return result;
							}
						}, new Completion<String>() {

							@Override
							public void onSuccess(
									final Context context,
									String result) {
								// Three outcomes: null shows the connection failure, "INVALIDPIN"
								// shows the pin failure, and any other reply counts as success.
								if (result != null) {
									if (result.equals("INVALIDPIN")) {
										cd.fail1();
										// The 500 ms delay keeps the failure state visible on the
										// progress dialog before it closes and the toast appears.
										Handler handler = new Handler();
										handler.postDelayed(
												new Runnable() {
													public void run() {
														if (cd != null){ // sometimes the popup can be closed already
															cd.dismiss();
															Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
														}
													}
												},
												500);	
									} else {
									Toast.makeText(context, R.string.txt_0277, Toast.LENGTH_LONG).show();
									// The flag is flipped only after a non-null reply other than
									// "INVALIDPIN", then saved under the hub's id.
									obj_hub.setSensor_rain(false);
									Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
									// A new hub fragment replaces the current one so the view is
									// rebuilt from the saved hub, and the hub row is checked
									// again.
									HubFragment fragment = new HubFragment();
									FragmentManager fragmentManager = getFragmentManager();
									fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "HUB").commit();
									drawer_list.setItemChecked(0, true);
									// Marks every step done, then the dialog closes 500 ms later.
									cd.doneAll();
									Handler handler = new Handler();
									handler.postDelayed(
											new Runnable() {
												public void run() {
													if (cd != null)
														cd.dismiss();
												}
											},
											500);							
									}
								} else {
									// Null reply: the dialog shows its failure state, then after
									// 500 ms closes and an error dialog appears.
									cd.fail2();
									Handler handler = new Handler();
									handler.postDelayed(
											new Runnable() {
												public void run() {
													if (cd != null) {
														cd.dismiss();
														Utils.showDialog(MainActivity.this, getResources().getString(R.string.txt_0081));
													}
												}
											},
											500);								
								}
							}

							// Exceptions thrown by the background work arrive here; the connection
							// dialog is closed and the error message is shown.
							@Override
							public void onError(Context context,
									Exception e) {
								if (cd != null) {
									cd.fail2();
									cd.dismiss();
								}
								Utils.showDialog(MainActivity.this, getResources().getString(R.string.txt_0081));
							}
						}, AsyncTask.SERIAL_EXECUTOR);
					};
				});
		} else {
			// Mirror of the branch above for a hub without the sensor; it sends "on" and saves the
			// flag as true on success.
			this.builder.setPositiveButton(R.string.txt_0031, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (obj_hub.isRemote()) {
						
					} else {
						// check if we are connected to this hub, otherwise popup is shown
						if (!Utils.isConnectedToHub(MainActivity.this, obj_hub)) {
							LayoutInflater inflater = getLayoutInflater();
							Utils.showConnectionPopup(MainActivity.this, inflater);
							return;
						}
					}
								
					cd = new ConnectionDialog(MainActivity.this);
					cd.show();
					cd.start1();
					
					Tasks.executeInBackground(MainActivity.this,
							new BackgroundWork<String>() {
								@Override
								public String doInBackground() throws Exception {

									String result;
									// Same command layout as the "off" branch, ending in
									// "SETRAINSENSOR on".
									if (obj_hub.isRemote()) {
										// remote SETRAINSENSOR on
										String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " SETRAINSENSOR on";
										String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
										
										result = 
												LanreraNetworkTask.connect(
										        		MainActivity.this, 
										        		checkjob,
										        		putjob,
										        		"203.0.113.10",
										        		9001,
										        		cd);
									} else {
										// local SETRAINSENSOR on
										result = 
												LanreraNetworkTask.connect(
										        		MainActivity.this, 
										        		"SETRAINSENSOR on",
										        		null,
										        		"10.0.0.1",
										        		9000,
										        		cd);
									}											
									return result;
							}
						}, new Completion<String>() {

							@Override
							public void onSuccess(
									final Context context,
									String result) {
								if (result != null) {
									// Same handling of "INVALIDPIN" as in the "off" branch.
									if (result.equals("INVALIDPIN")) {
										cd.fail1();
										Handler handler = new Handler();
										handler.postDelayed(
												new Runnable() {
													public void run() {
														if (cd != null) {// sometimes the popup can be closed already
															cd.dismiss();
															Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
														}
													}
												},
												500);	
									} else {
									Toast.makeText(context, R.string.txt_0278, Toast.LENGTH_LONG).show();
									// Saved as true so the next dialog offers the "off" action.
									obj_hub.setSensor_rain(true);
									Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
									HubFragment fragment = new HubFragment();
									FragmentManager fragmentManager = getFragmentManager();
									fragmentManager.beginTransaction().replace(R.id.content_frame, fragment, "HUB").commit();
									drawer_list.setItemChecked(0, true);
									cd.doneAll();
									
									Handler handler = new Handler();
									handler.postDelayed(
											new Runnable() {
												public void run() {
													if (cd != null)
														cd.dismiss();
												}
											},
											500);							
									}
								} else {
									// Null reply is treated as a failed connection, as in the
									// "off" branch.
									cd.fail2();
									Handler handler = new Handler();
									handler.postDelayed(
											new Runnable() {
												public void run() {
													if (cd != null) {
														cd.dismiss();
														Utils.showDialog(MainActivity.this, getResources().getString(R.string.txt_0081));
													}
												}
											},
											500);								
								}
							}

							@Override
							public void onError(Context context,
									Exception e) {
								// Exceptions from the background work close the dialog and show
								// the same error as a null reply.
								if (cd != null) {
									cd.fail2();
									cd.dismiss();
								}
								Utils.showDialog(MainActivity.this, getResources().getString(R.string.txt_0081));
							}
						}, AsyncTask.SERIAL_EXECUTOR);
					}
				});

		}

			
			
		// Cancel only closes the dialog; no command is sent.
		this.builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {}
		});

		// Nothing is sent until the positive button is pressed.
		this.builder.show();
	}

	/**
	 * Edit username by user preference
	 * editUsername
	 */
	private void editUsername() {
		LanreraConf obj_conf = new LanreraConf();
		obj_conf = Utils.loadConfConf(this);
		// build dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = this.getLayoutInflater().inflate(R.layout.dialog_edit_username, null);
		final EditText dialog_edit_username_name = (EditText) v
				.findViewById(R.id.dialog_edit_username_name);
		// Prefilled with the saved name and the cursor placed at its end.
		dialog_edit_username_name.setText(obj_conf.getUsername());
		dialog_edit_username_name.setSelection(dialog_edit_username_name
				.getText().length());
		builder.setView(v);
		builder.setPositiveButton(R.string.txt_0033,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A name that is empty after trimming, such as "   ", is rejected with a
						// toast and nothing is changed.
						if (dialog_edit_username_name.getText().toString()
								.trim().length() > 0) {
							LanreraConf obj_conf = new LanreraConf();
							// Reloaded at click time; the old name must still be in place for the
							// alert query below, so the rename of alerts has to come before
							// setUsername.
							obj_conf = Utils.loadConfConf(getBaseContext());

							// update alerts with user name set
							Cursor c = null;
							// Selects every alert whose User column equals the old name.
							c = getContentResolver().query(
									LanreraContentProvider.CONTENT_URI_ALERTS,
									null,
									"User = ?",
									new String[] { String.valueOf(obj_conf.getUsername()) },
									null);
							if (c != null) {
								while (c.moveToNext()) {

									// get local id
									String localId = c.getString(c.getColumnIndex("_id"));

									// update
									ContentValues cv = new ContentValues();
									cv.put("User", dialog_edit_username_name.getText().toString().trim());
									Uri uri = Uri.parse(LanreraContentProvider.CONTENT_URI_ALERTS + "/" + localId);
									getContentResolver().update(uri, cv, null, null);

								}
								c.close();
							}

							// update user name
							obj_conf.setUsername(dialog_edit_username_name
									.getText().toString().trim());
							// Saves the trimmed name and shows it in the drawer header.
							Utils.saveConfConf(getBaseContext(), obj_conf);
							hub_username
									.setText(dialog_edit_username_name.getText().toString());
						} else {
							Toast.makeText(getBaseContext(),
									R.string.txt_0034, Toast.LENGTH_LONG)
									.show();
						}
					}
				});
		// Cancel only closes the dialog.
		builder.setNegativeButton(R.string.txt_0032,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}
	
	/**
	 * Show advanced info for current selected hub
	 * showAdvancedInfo
	 */
	private void showAdvancedInfo() {

		// load conf file
		LanreraConf obj_conf = Utils.loadConfConf(this);
		// Uses the saved selected index, not the spinner, to pick the hub.
		int hubIndex = obj_conf.getSelectedhub();
		
		// load current hub
		LanreraHub obj_hub = new LanreraHub();
		// Hub ids come from the comma-separated list; the indexed id is loaded next.
		String[] list_hub = obj_conf.getList_hub().split(",");
		obj_hub = Utils.loadConfHub(this, list_hub[hubIndex]);

		// build dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = this.getLayoutInflater();
		View v = inflater.inflate(R.layout.info_hub, null);
		TextView info_hub_name = (TextView) v.findViewById(R.id.info_hub_name);
		TextView info_hub_model = (TextView) v.findViewById(R.id.info_hub_model);
		TextView info_hub_macwifi = (TextView) v.findViewById(R.id.info_hub_macwifi);
		TextView info_hub_wifi = (TextView) v.findViewById(R.id.info_hub_wifi);
		TextView info_hub_ip = (TextView) v.findViewById(R.id.info_hub_ip);
		TextView info_hub_psn = (TextView) v.findViewById(R.id.info_hub_psn);
		TextView info_hub_fw = (TextView) v.findViewById(R.id.info_hub_fw);
		TextView info_hub_timezone = (TextView) v.findViewById(R.id.info_hub_timezone);

		info_hub_name.setText(obj_hub.getName());
		info_hub_model.setText(obj_hub.getModel());
		info_hub_psn.setText(obj_hub.getPsn());
		info_hub_fw.setText(obj_hub.getFirmware());
		info_hub_timezone.setText(obj_hub.getTimezone());
		// Name, model, serial, firmware, time zone and Wi-Fi MAC are shown for every hub.
		info_hub_macwifi.setText(obj_hub.getMac_wifi());
		// wifi and ip are only shown for remote hubs
		if (obj_hub.isRemote()) {
			info_hub_wifi.setText(obj_hub.getRemote_ssid());
			info_hub_ip.setText(obj_hub.getRemote_ip());
		} else {
			// Local hubs get empty network and address fields.
			info_hub_ip.setText("");
			info_hub_wifi.setText("");
		}

		builder.setView(v);
		builder.setTitle(R.string.txt_0036);
		// The single button only closes the info dialog.
		builder.setPositiveButton(R.string.txt_0033,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.show();
	}
	
	/**
	 * Forwards the tapped drawer position to selectItem.
	 */
	private class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position,
				long id) {
			selectItem(position);
		}
	}

	/**
	 * Acts on a drawer tap: rows 0, 1 and 3 replace the content fragment and close the drawer, row
	 * 2 opens the add-hub screen.
	 */
	private void selectItem(int position) {
		
		// load conf, taking current hub
		LanreraConf obj_conf = new LanreraConf();
		obj_conf = Utils.loadConfConf(this);
		int hubIndex = obj_conf.getSelectedhub();
		String[] list_hub = obj_conf.getList_hub().split(",");
		// The hub is loaded up front, though only the alerts case uses its id.
		LanreraHub obj_hub = Utils.loadConfHub(this.getBaseContext(), list_hub[hubIndex]);
		
		FragmentManager fragmentManager;
		Fragment fragment;

		// check if hub containers are visible
		fragmentManager = getFragmentManager();
		// These lookups return null when no fragment has that tag; they are used only in the
		// add-hub case.
		Fragment f_hub = (HubFragment) fragmentManager.findFragmentByTag("HUB");
		Fragment f_alert = (AlertsFragment) fragmentManager
				.findFragmentByTag("ALERTS");

		switch (position) {
		case HUB:
			fragment = new HubFragment();
			fragmentManager.beginTransaction()
					.replace(R.id.content_frame, fragment, "HUB").commit();

			// Update the selected item
			drawer_list.setItemChecked(position, true);
			drawer_layout.closeDrawer(drawer_linear);
			break;
		case ALERTS:

			Fragment f_alerts = new AlertsFragment();
			Bundle alerts_args = new Bundle();
			alerts_args.putString("hub_num", obj_hub.getId());
			f_alerts.setArguments(alerts_args);
			fragmentManager.beginTransaction()
					.replace(R.id.content_frame, f_alerts, "ALERTS").commit();

			// Update the selected item
			drawer_list.setItemChecked(position, true);
			drawer_layout.closeDrawer(drawer_linear);
			break;
		// The tap has already checked this row in single-choice mode; since adding a hub opens
		// another screen instead of a fragment, the check goes back to the row of the visible
		// fragment.
		case ADDHUB:

			// keep the item of the visible fragment checked
			if (f_hub != null && f_hub.isVisible())
				drawer_list.setItemChecked(HUB, true);
			if (f_alert != null && f_alert.isVisible())
				drawer_list.setItemChecked(ALERTS, true);

			// Go to add new hub activity
			Intent intent = new Intent(this, NewHubActivity.class);
			// The name shown in the drawer header is passed to the add-hub screen.
			intent.putExtra("user_name", hub_username.getText().toString());
			startActivity(intent);
			// Slides the new screen in from the right.
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case REMOVEHUB:

			// Tagged "DELETE", which onBackPressed treats like any other non-hub view.
			Fragment f_delete = new HubDeleteFragment();
			fragmentManager.beginTransaction()
					.replace(R.id.content_frame, f_delete, "DELETE").commit();

			// Update the selected item
			drawer_list.setItemChecked(position, true);
			drawer_layout.closeDrawer(drawer_linear);
			break;
		}
	}

	/**
	 * Back press returns to the hub fragment instead of leaving the app,
	 * unless the hub fragment is already visible.
	 * onBackPressed
	 */
	public void onBackPressed() {

		// check if hub container is not visble, load it
		Fragment f_hub = (HubFragment) getFragmentManager().findFragmentByTag(
				"HUB");
		// When alerts or removal is showing, back brings up the hub view; a second back then runs
		// the default behavior.
		if (f_hub != null && f_hub.isVisible()) {
			// do the normal back behavior in case hub fragment is visible
			super.onBackPressed();
		} else {
			// Prepare fragment
			HubFragment fragment = new HubFragment();
			getFragmentManager().beginTransaction()
					.replace(R.id.content_frame, fragment, "HUB").commit();

			// hub selected
			drawer_list.setItemChecked(HUB, true);
			drawer_layout.closeDrawer(drawer_linear);
			// Rebuilds the menu for the hub view now showing.
			invalidateOptionsMenu();
		}
	}

	@Override
	public void onResume() {
		// The menu is rebuilt each time the activity returns to the foreground.
		super.onResume();

		// refresh options menu
		invalidateOptionsMenu();
	}

	/**
	 * Draws the drawer rows: each gets a gray icon and label by position, then the checked row is
	 * drawn again in blue, and the alerts row shows an unread counter.
	 */
	public class MenuAdapter extends ArrayAdapter<String> {

		private List<String> items = new ArrayList<String>();
		private int layout;

		public MenuAdapter(Context context, int layout, List<String> adaptitems) {
			super(context, layout, adaptitems);
			// Keeps the same list passed in, so labels come from the activity's menuItems.
			this.items = adaptitems;
			this.layout = layout;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Delegates to the overload that takes the layout id saved in the constructor.
			return getView(position, convertView, parent, layout);
		}

		private View getView(int pos, View convertView, ViewGroup parent,
				int layout) {
			View view = convertView;
			// Reuses a recycled row view and inflates only when none is given.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(layout, null);
			}

			ImageView drawer_list_icon = (ImageView) view
					.findViewById(R.id.drawer_list_icon);
			TextView drawer_list_text = (TextView) view
					.findViewById(R.id.drawer_list_text);
			TextView drawer_list_counter = (TextView) view
					.findViewById(R.id.drawer_list_counter);
			
			// check alerts numbers
			Cursor c_alerts;
			// Queries all alerts and counts rows whose Read column is 0; rows read as 0, 1, 0 give
			// a count of 2. This runs once for every row drawn.
			c_alerts = getContentResolver().query(
					LanreraContentProvider.CONTENT_URI_ALERTS,
					null, null, null, null);
			int alerts_num = 0;
			if (c_alerts != null) {
				while (c_alerts.moveToNext()) {

					// count only unread alerts
					if (c_alerts.getInt(c_alerts
							.getColumnIndex("Read")) == 0) {

						alerts_num = alerts_num + 1;
					}
				}
			}
			c_alerts.close();

			// First pass: gray style for every row; only the alerts row shows the counter, and
			// only when the count is above zero.
			switch (pos) {
			case HUB:
				drawer_list_icon.setImageResource(R.drawable.ic_home_menu_gray);
				drawer_list_text.setText(items.get(pos));
				drawer_list_text.setTextColor(Color.parseColor("#000000"));
				drawer_list_counter.setVisibility(View.GONE);
				break;
			case ALERTS:
				drawer_list_icon
						.setImageResource(R.drawable.ic_notifications_menu_gray);
				drawer_list_text.setText(items.get(pos));
				drawer_list_text.setTextColor(Color.parseColor("#000000"));
				if (alerts_num > 0) {
					drawer_list_counter.setVisibility(View.VISIBLE);
					drawer_list_counter.setText(Integer.toString(alerts_num));
					drawer_list_counter.setBackgroundResource(R.drawable.counter_bg_gray);
				} else {
					drawer_list_counter.setVisibility(View.GONE);
				}
				break;
			case ADDHUB:
				drawer_list_icon.setImageResource(R.drawable.ic_add_menu_gray);
				drawer_list_text.setText(items.get(pos));
				drawer_list_counter.setVisibility(View.GONE);
				break;
			case REMOVEHUB:
				drawer_list_icon.setImageResource(R.drawable.ic_delete_menu_gray);
				drawer_list_text.setText(items.get(pos));
				drawer_list_counter.setVisibility(View.GONE);
				break;
			default:
				break;
			}

			// Second pass for the checked row: the hub and alerts rows turn blue, while the add
			// and remove rows keep their gray icons.
			if (drawer_list.isItemChecked(pos)) {
				switch (pos) {
				case HUB:
					drawer_list_icon.setImageResource(R.drawable.ic_home_menu_blue);
					drawer_list_text.setText(items.get(pos));
					drawer_list_text.setTextColor(Color.parseColor("#2271B3"));
					drawer_list_counter.setVisibility(View.GONE);
					break;
				case ALERTS:
					drawer_list_icon.setImageResource(R.drawable.ic_notifications_menu_blue);
					drawer_list_text.setText(items.get(pos));
					drawer_list_text.setTextColor(Color.parseColor("#2271B3"));
					if (alerts_num > 0) {
						drawer_list_counter.setVisibility(View.VISIBLE);
						drawer_list_counter.setText(Integer.toString(alerts_num));
						drawer_list_counter.setBackgroundResource(R.drawable.counter_bg_blue);
					} else {
						drawer_list_counter.setVisibility(View.GONE);
					}
					break;
				case ADDHUB:
					drawer_list_icon.setImageResource(R.drawable.ic_add_menu_gray);
					drawer_list_text.setText(items.get(pos));
					drawer_list_counter.setVisibility(View.GONE);
					break;
				case REMOVEHUB:
					drawer_list_icon.setImageResource(R.drawable.ic_delete_menu_gray);
					drawer_list_text.setText(items.get(pos));
					drawer_list_counter.setVisibility(View.GONE);
					break;
				}
			}
			return view;
		}

	}

	/**
	 * Only an OK result from the date/time screen is handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		if (requestCode == DATETIME_CODE && resultCode == RESULT_OK) {
			// refresh the hub fragment if it is still present
			if (getFragmentManager().findFragmentByTag("HUB") != null) {
				// The hub fragment's getProf runs only when the phone is not on the hub's own
				// network and has connectivity.
				if (!Utils.isConnectedToLanreraHub(this) && Utils.hasConnectivity(this)) {
					((HubFragment) getFragmentManager().findFragmentByTag("HUB"))
							.getProf();
				}
			}
		}
	}

}
