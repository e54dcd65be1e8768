/*
 * Shows one swipeable page for each device listed in a hub's stored configuration, and lets the
 * user send commands to the visible device through the hub from the options menu. onCreate loads
 * the hub, the current device and the app configuration from storage and positions the pager. It
 * then keeps sbv_num and obj_sbv in step with the visible page, while the static adapter reads the
 * static hub_num, sbv_count and mContext to build pages. The RF, battery, counter, uninstall,
 * valve and write-counter actions each check that the hub can be reached and show a
 * ConnectionDialog. Each then sends a text command in the background, either directly or wrapped
 * as a PUTJOB/PUSH_CHECKJOB pair for a remote hub, and parses the semicolon-separated reply into
 * the stored hub or device record. After a valve or counter write succeeds, setBox pushes the
 * whole device record back to the hub as gzipped JSON.
 */
package com.lanrera.home.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.fragment.SbvFragment;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;

public class SbvDetailActivity extends FragmentActivity {

	/**
	 * App-wide configuration loaded in onCreate. Only its username is read here: uninstall and
	 * setBox Base64-encode it into their commands.
	 */
	private LanreraConf obj_conf;
	/**
	 * Hub record for hub_num. Its comma-separated list_sbv maps pager positions to device numbers,
	 * isRemote picks the network route, and psn, pin and mac_rf build the remote job strings.
	 */
	private LanreraHub obj_hub;
	/**
	 * Record of the device on the visible page. It is reloaded on page change and at the start of
	 * every menu selection, edited by the reply handlers, and then saved with Utils.saveConfSbv.
	 */
	private LanreraSbv obj_sbv;
	/**
	 * Device number of the visible page. It starts from the intent extra and is replaced in
	 * onPageSelected by the list entry at the new position.
	 */
	private String sbv_num;
	/**
	 * Static so that the static nested SbvPagerAdapter can read it without an activity reference;
	 * each onCreate overwrites it.
	 */
	private static String hub_num;
	/**
	 * Page count returned by the adapter, taken from the intent extra rather than from the length
	 * of list_sbv.
	 */
	private static int sbv_count = 0;

	private ViewPager sbv_pager;
	private PagerAdapter sbv_adapter;
	/**
	 * Static context read by SbvPagerAdapter.getItem to load the hub configuration; it is set in
	 * onCreate before the adapter is attached, so getItem finds it.
	 */
	private static Context mContext;

	/**
	 * Set in onDestroy. Reply handlers check it before notifying the adapter, because a reply can
	 * arrive after the activity has been destroyed.
	 */
	private boolean isDestroyed = false;

	/**
	 * Progress dialog of the most recent command. Each command replaces it, and the same instance
	 * is handed to LanreraNetworkTask.connect and then dismissed by the delayed runnables.
	 */
	private ConnectionDialog cd;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sbv_detail);

		setupActionBar();

		Bundle extras = getIntent().getExtras();

		sbv_count = extras.getInt("sbv_count");
		sbv_num = extras.getString("sbv_num");
		hub_num = extras.getString("hub_num");

		obj_hub = new LanreraHub();
		obj_sbv = new LanreraSbv();
		obj_conf = new LanreraConf();

		obj_hub = Utils.loadConfHub(this, hub_num);
		obj_sbv = Utils.loadConfSbv(this, hub_num, sbv_num);
		obj_conf = Utils.loadConfConf(this);

		// Must precede the adapter creation below, since the adapter's getItem loads the hub
		// through mContext.
		mContext = this;

		// The order of list_sbv is the page order. For example, a list "3,7,9" with sbv_num "7"
		// opens the pager at position 1.
		String[] list_sbv = obj_hub.getList_sbv().split(",");

		int itemPos = 0;
		for (int i = 0; i < list_sbv.length; i++) {
			// The match is an exact test. The last matching entry wins, and with no match the
			// pager opens at position 0.
			if (list_sbv[i].equals(sbv_num)) {
				itemPos = i;
			}
		}

		sbv_pager = (ViewPager) findViewById(R.id.sbv_pager);
		sbv_adapter = new SbvPagerAdapter(getSupportFragmentManager());
		sbv_pager.setAdapter(sbv_adapter);

		// The page listener is attached only after this call, so choosing the initial page does
		// not run onPageSelected, and obj_sbv stays as loaded above.
		sbv_pager.setCurrentItem(itemPos);

		sbv_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int position) {
				String[] list_sbv = obj_hub.getList_sbv().split(",");
				sbv_num = list_sbv[position];
				obj_sbv = Utils.loadConfSbv(getBaseContext(), hub_num,
						sbv_num);
				// Rebuilds the options menu for the newly selected device.
				invalidateOptionsMenu();
			}
		});
	}

	/**
	 * Turns on the action bar up arrow, which onOptionsItemSelected handles through
	 * android.R.id.home.
	 */
	private void setupActionBar() {

		getActionBar().setDisplayHomeAsUpEnabled(true);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sbv_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Reloads the device from storage before any action, so each command starts from the saved
		// record. In-memory edits left by a failed earlier command are dropped here.
		obj_sbv = Utils.loadConfSbv(this, hub_num, sbv_num);
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.sbv_advanced:
			showAdvancedInfo();
			break;
		case R.id.sbv_configure:
			// Opens the configuration screen for the same hub and device, identified by the two
			// extras.
			Intent iconf = new Intent(this, SbvConfigureActivity.class);
			iconf.putExtra("sbv_num", sbv_num);
			iconf.putExtra("hub_num", hub_num);
			startActivity(iconf);
			break;
		case R.id.sbv_manage_ev:
			dialogEVE();
			break;
		case R.id.sbv_uninstall:
			uninstall();
			break;
		case R.id.sbv_update_battery:
			update_battery();
			break;
		case R.id.sbv_update_counter:
			update_vol();
			break;
		case R.id.sbv_update_rf:
			update_rf();
			break;
		case R.id.sbv_write_counter:
			dialogWriteCounter();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void update_rf() {

		// A remote hub skips the local connectivity check; a local hub must pass
		// Utils.isConnectedToHub, otherwise only the connection popup is shown and nothing is
		// sent.
		if (obj_hub.isRemote()
				|| Utils.isConnectedToHub(SbvDetailActivity.this, obj_hub)) {

			// The dialog is shown and started before the background work, and the same instance is
			// passed to the network call.
			cd = new ConnectionDialog(SbvDetailActivity.this);
			cd.show();
			cd.start1();

			// Asks the hub for the device's RF level, addressed by the device psn.
			final String command = "SSH100_RFLEV " + obj_sbv.getPsn();

			// AsyncTask.SERIAL_EXECUTOR is passed as the executor; that executor runs the tasks
			// given to it one at a time, in submission order.
			Tasks.executeInBackground(SbvDetailActivity.this,
					new BackgroundWork<String>() {
						@Override
						public String doInBackground() throws Exception {
							String s = null;
							// A remote hub gets the command wrapped in a PUTJOB string (hub psn
							// and pin joined with no separator, then mac_rf, then the command)
							// plus a matching PUSH_CHECKJOB, sent to the fixed remote host on port
							// 9001. A local hub gets the bare command on port 9000.
							if (obj_hub.isRemote()) {
								String putjob = "PUTJOB " + obj_hub.getPsn()
										+ obj_hub.getPin() + " "
										+ obj_hub.getMac_rf() + " " + command;
								String checkjob = "PUSH_CHECKJOB "
										+ obj_hub.getPsn() + obj_hub.getPin()
										+ " " + obj_hub.getMac_rf();
								s = LanreraNetworkTask
										.connect(SbvDetailActivity.this,
												checkjob, putjob,
												"203.0.113.10",
												9001, cd);
							} else {
								s = LanreraNetworkTask.connect(
										SbvDetailActivity.this, command, null,
										"10.0.0.1", 9000, cd);
							}
							return s;
						}
					}, new Completion<String>() {

						@Override
						public void onSuccess(final Context context, String s) {
							// Three outcomes: a null reply marks the dialog with fail2 and shows
							// an error dialog, the literal reply "INVALIDPIN" marks it with fail1
							// and shows a toast, and any other reply is parsed.
							if (s != null) {

								if (s.equals("INVALIDPIN")) {
									cd.fail1();
									// Dismissal is posted 500 ms after the dialog changes state,
									// so that state is on screen before the dialog closes. The
									// null check skips the dismissal if the field has been
									// cleared.
									final Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Toast.makeText(
														context,
														context.getResources()
																.getString(
																		R.string.txt_0356),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									}, 500);
								} else {
									// The RF reply must split into exactly two fields, with the
									// level in hex in field 1, so "1F" stores 31. Any other field
									// count leaves the stored value as it is and shows the
									// connection failure.
									String[] res_array = s.split(";");

									if (res_array.length == 2) {

										int rf = Integer.parseInt(res_array[1],
												16);

										// The reading and its timestamp are stored together on the
										// device record.
										obj_sbv.setRf(rf);
										obj_sbv.setRf_lastupdate(System
												.currentTimeMillis());

										// Saved under the hub id and device id, so the reload in
										// onOptionsItemSelected and the fragment pages see the new
										// value.
										Utils.saveConfSbv(context,
												obj_hub.getId(),
												obj_sbv.getId(), obj_sbv);

										if (!isDestroyed) {
											// getItemPosition returns POSITION_NONE, so this makes
											// the pager treat every page as changed and re-add it,
											// rather than keeping the old page views.
											sbv_adapter.notifyDataSetChanged();
										}

										cd.doneAll();
										final Handler handler = new Handler();
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												if (cd != null) {
													cd.dismiss();
												}
											}
										}, 500);
									} else {
										// A reply with the wrong field count is reported through
										// the shared failure helper, which receives the dialog to
										// close.
										Utils.showConnectionFailure(SbvDetailActivity.this, cd);
									}
								}
							} else {
								cd.fail2();
								final Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Utils.showDialog(
													SbvDetailActivity.this,
													getResources().getString(
															R.string.txt_0081));
										}
									}
								}, 500);
							}
						}

						@Override
						public void onError(Context context, Exception e) {
						}
					}, AsyncTask.SERIAL_EXECUTOR);

		} else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvDetailActivity.this, inflater);
		}
	}

	private void update_battery() {

		if (obj_hub.isRemote()
				|| Utils.isConnectedToHub(SbvDetailActivity.this, obj_hub)) {

			cd = new ConnectionDialog(SbvDetailActivity.this);
			cd.show();
			cd.start1();

			// Asks the hub for the device status; the reply is read by position below.
			final String command = "SSH100_STATS " + obj_sbv.getPsn();

			Tasks.executeInBackground(SbvDetailActivity.this,
					new BackgroundWork<String>() {
						@Override
						public String doInBackground() throws Exception {
							String s = null;
							if (obj_hub.isRemote()) {
								String putjob = "PUTJOB " + obj_hub.getPsn()
										+ obj_hub.getPin() + " "
										+ obj_hub.getMac_rf() + " " + command;
								String checkjob = "PUSH_CHECKJOB "
										+ obj_hub.getPsn() + obj_hub.getPin()
										+ " " + obj_hub.getMac_rf();
								s = LanreraNetworkTask
										.connect(SbvDetailActivity.this,
												checkjob, putjob,
												"203.0.113.10",
												9001, cd);
							} else {
								s = LanreraNetworkTask.connect(
										SbvDetailActivity.this, command, null,
										"10.0.0.1", 9000, cd);

							}
							return s;
						}
					}, new Completion<String>() {

						@Override
						public void onSuccess(final Context context, String s) {
							if (s != null) {

								if (s.equals("INVALIDPIN")) {
									cd.fail1();
									final Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Toast.makeText(
														context,
														context.getResources()
																.getString(
																		R.string.txt_0356),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									}, 500);
								} else {
									// Reply layout used here: field 1 is the battery in hex, field
									// 2 the I/O byte in hex, field 3 the firmware in hex. For
									// example, "…;5A;03;1C" stores battery 90, iobyte 3 and
									// firmware 28.
									String[] result_array = s.split(";");

									obj_sbv.setBattery(Integer.parseInt(
											result_array[1], 16));
									obj_sbv.setBattery_lastupdate(System
											.currentTimeMillis());

									obj_sbv.setIobyte(Integer.parseInt(
											result_array[2], 16));
									// The cast keeps only the low 8 bits of the parsed value, and
									// those bits are tested against the Constants masks below.
									byte io = (byte) Integer.parseInt(
											result_array[2], 16);

									// ev_open mirrors the BIT_IO_EVEON bit: it is set exactly when
									// every bit of that mask is set in io.
									if ((io & Constants.BIT_IO_EVEON) == Constants.BIT_IO_EVEON) {
										obj_sbv.setEv_open(true);
									} else {
										obj_sbv.setEv_open(false);
									}

									// The flag is inverted: programmed_box is true only when the
									// BIT_IO_NOPROG_SBV bits are clear.
									if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
										obj_sbv.setProgrammed_box(false);
									} else {
										obj_sbv.setProgrammed_box(true);
									}

									obj_sbv.setFirmware(Integer.parseInt(
											result_array[3], 16));

									Utils.saveConfSbv(context,
											obj_hub.getId(), obj_sbv.getId(),
											obj_sbv);

									if (!isDestroyed) {
										sbv_adapter.notifyDataSetChanged();
									}

									cd.doneAll();
									final Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
											}
										}
									}, 500);
								}
							} else {
								cd.fail2();
								final Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Utils.showDialog(
													SbvDetailActivity.this,
													getResources().getString(
															R.string.txt_0081));
										}
									}
								}, 500);
							}
						}

						@Override
						public void onError(Context context, Exception e) {
						}
					}, AsyncTask.SERIAL_EXECUTOR);

		} else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvDetailActivity.this, inflater);
		}
	}

	private void update_vol() {

		if (obj_hub.isRemote()
				|| Utils.isConnectedToHub(SbvDetailActivity.this, obj_hub)) {

			cd = new ConnectionDialog(SbvDetailActivity.this);
			cd.show();
			cd.start1();

			// Asks for the device's counter statistics, a longer reply than the one read in
			// update_battery.
			final String command = "SSH100_SBV_GETSTATS " + obj_sbv.getPsn();

			Tasks.executeInBackground(SbvDetailActivity.this,
					new BackgroundWork<String>() {
						@Override
						public String doInBackground() throws Exception {
							String s = null;
							if (obj_hub.isRemote()) {
								String putjob = "PUTJOB " + obj_hub.getPsn()
										+ obj_hub.getPin() + " "
										+ obj_hub.getMac_rf() + " " + command;
								String checkjob = "PUSH_CHECKJOB "
										+ obj_hub.getPsn() + obj_hub.getPin()
										+ " " + obj_hub.getMac_rf();
								s = LanreraNetworkTask
										.connect(SbvDetailActivity.this,
												checkjob, putjob,
												"203.0.113.10",
												9001, cd);
							} else {
								s = LanreraNetworkTask.connect(
										SbvDetailActivity.this, command, null,
										"10.0.0.1", 9000, cd);
							}
							return s;
						}
					}, new Completion<String>() {

						@Override
						public void onSuccess(final Context context, String s) {
							if (s != null) {

								if (s.equals("INVALIDPIN")) {
									cd.fail1();
									final Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Toast.makeText(
														context,
														context.getResources()
																.getString(
																		R.string.txt_0356),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									}, 500);
								} else {
									// Reply layout: field 1 is the counter, field 2 the daily
									// maximum and field 4 the daily current value, all in decimal.
									// Field 3 is not read. Field 5 is the battery, field 6 the I/O
									// byte and field 7 the firmware, all in hex.
									String[] res_array = s.split(";");

									obj_sbv.setCounter(Integer
											.parseInt(res_array[1]));
									obj_sbv.setCounter_lastupdate(System
											.currentTimeMillis());

									obj_sbv.setDaily_max(Integer
											.parseInt(res_array[2]));
									obj_sbv.setDaily_current(Integer
											.parseInt(res_array[4]));

									obj_sbv.setBattery(Integer.parseInt(
											res_array[5], 16));
									obj_sbv.setBattery_lastupdate(System
											.currentTimeMillis());

									obj_sbv.setIobyte(Integer.parseInt(
											res_array[6], 16));
									byte io = (byte) Integer.parseInt(
											res_array[6], 16);

									if ((io & Constants.BIT_IO_EVEON) == Constants.BIT_IO_EVEON) {
										obj_sbv.setEv_open(true);
									} else {
										obj_sbv.setEv_open(false);
									}

									if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
										obj_sbv.setProgrammed_box(false);
									} else {
										obj_sbv.setProgrammed_box(true);
									}

									// The limit is flagged only in mode "A", when the device's
									// BIT_IO_LIMIT_EXCEED bit is clear and the current value
									// exceeds the maximum. For example, max 500 with current 520
									// sets it, while current 500 clears it.
									if (obj_sbv.getMode().equals("A")
											&& (io & Constants.BIT_IO_LIMIT_EXCEED) != Constants.BIT_IO_LIMIT_EXCEED
											&& obj_sbv.getDaily_current() > obj_sbv
													.getDaily_max()) {
										obj_sbv.setLimit_exceed(true);
									} else {
										obj_sbv.setLimit_exceed(false);
									}

									obj_sbv.setFirmware(Integer.parseInt(
											res_array[7], 16));

									// Builds today's local midnight; milliseconds are not cleared,
									// so the value can lie up to 999 ms after midnight.
									Calendar cal = Calendar.getInstance();
									cal.set(Calendar.HOUR_OF_DAY, 0);
									cal.set(Calendar.MINUTE, 0);
									cal.set(Calendar.SECOND, 0);

									// Moves reset_lastupdate forward to today's midnight when it
									// is older, and leaves a newer value untouched, so it only
									// ever increases here.
									if (obj_sbv.getReset_lastupdate() < cal
											.getTimeInMillis()) {
										obj_sbv.setReset_lastupdate(cal
												.getTimeInMillis());
									}

									Utils.saveConfSbv(context,
											obj_hub.getId(), obj_sbv.getId(),
											obj_sbv);

									if (!isDestroyed) {
										sbv_adapter.notifyDataSetChanged();
									}

									cd.doneAll();
									final Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
											}
										}
									}, 500);
								}
							} else {
								cd.fail2();
								final Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Utils.showDialog(
													SbvDetailActivity.this,
													getResources().getString(
															R.string.txt_0081));
										}
									}
								}, 500);
							}
						}

						@Override
						public void onError(Context context, Exception e) {
						}
					}, AsyncTask.SERIAL_EXECUTOR);

		} else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvDetailActivity.this, inflater);
		}
	}

	private void uninstall() {
		// Confirmation dialog: the negative button does nothing, and only the positive button
		// sends the delete command.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.txt_0088));
		builder.setNegativeButton(R.string.txt_0068,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.setPositiveButton(R.string.txt_0089,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (obj_hub.isRemote()
								|| Utils.isConnectedToHub(SbvDetailActivity.this,
										obj_hub)) {

							cd = new ConnectionDialog(SbvDetailActivity.this);
							cd.show();
							cd.start1();

							// The username is Base64-encoded before being placed in the command,
							// alongside the device psn.
							final String user = Utils.stringToBase64(obj_conf
									.getUsername());
							final String command = "SSH100_DELBOX " + user + " "
									+ obj_sbv.getPsn();

							Tasks.executeInBackground(SbvDetailActivity.this,
									new BackgroundWork<String>() {
										@Override
										public String doInBackground()
												throws Exception {
											String s = null;
											if (obj_hub.isRemote()) {
												String putjob = "PUTJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf()
														+ " " + command;
												String checkjob = "PUSH_CHECKJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf();
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														checkjob, putjob,
														"203.0.113.10",
														9001, cd);
											} else {
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														command, null,
														"10.0.0.1", 9000, cd);
											}
											return s;
										}
									}, new Completion<String>() {

										@Override
										public void onSuccess(
												final Context context, String s) {
											if (s != null) {

												if (s.equals("INVALIDPIN")) {
													cd.fail1();
													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		Toast.makeText(
																				context,
																				context.getResources()
																						.getString(
																								R.string.txt_0356),
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}
															}, 500);
												} else {
													// Field 0 of the reply is parsed as a long into the
													// hub's last_sync; a non-numeric field 0 throws
													// here.
													String[] res_array = s
															.split(";");

													obj_hub.setLast_sync(Long
															.parseLong(res_array[0]));

													// The hub record is saved with the new last_sync,
													// and the device's stored configuration is deleted
													// under the hub and device ids.
													Utils.saveConfHub(context,
															obj_hub.getId(),
															obj_hub);
													Utils.delConfSbv(context,
															obj_hub.getId(),
															obj_sbv.getId());

													cd.doneAll();
													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																	}
																	// finish() runs inside the delayed runnable even
																	// when cd is null, so the activity closes after a
																	// successful delete whatever the dialog state.
																	finish();
																}
															}, 500);
												}
											} else {
												cd.fail2();
												final Handler handler = new Handler();
												handler.postDelayed(
														new Runnable() {
															@Override
															public void run() {
																if (cd != null) {
																	cd.dismiss();
																	Utils.showDialog(
																			SbvDetailActivity.this,
																			getResources()
																					.getString(
																							R.string.txt_0081));
																}
															}
														}, 500);
											}
										}

										@Override
										public void onError(Context context,
												Exception e) {

										}
									}, AsyncTask.SERIAL_EXECUTOR);

						} else {
							LayoutInflater inflater = getLayoutInflater();
							Utils.showConnectionPopup(SbvDetailActivity.this,
									inflater);
						}
					}
				});

		// The dialog cannot be dismissed by back or outside touch, so the user must choose one of
		// the two buttons.
		builder.setCancelable(false);
		builder.show();
	}

	private void showAdvancedInfo() {
		// Read-only information dialog built from the stored device record; it sends nothing over
		// the network.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.info_sbv, null);

		ImageView info_sbv_render = (ImageView) v
				.findViewById(R.id.info_sbv_render);
		TextView info_sbv_fw = (TextView) v.findViewById(R.id.info_sbv_fw);
		TextView info_sbv_psn = (TextView) v.findViewById(R.id.info_sbv_psn);
		TextView info_sbv_model = (TextView) v
				.findViewById(R.id.info_sbv_model);
		TextView info_sbv_name = (TextView) v.findViewById(R.id.info_sbv_name);
		TextView info_sbv_rep1 = (TextView) v.findViewById(R.id.info_sbv_rep1);
		TextView info_sbv_rep2 = (TextView) v.findViewById(R.id.info_sbv_rep2);
		TextView info_sbv_rep3 = (TextView) v.findViewById(R.id.info_sbv_rep3);

		LanreraTable st = new LanreraTable();
		// The first 8 characters of the psn are parsed as a decimal int and passed to
		// LanreraTable.getRender to pick the image. For example, a psn starting "12345678" passes
		// 12345678. A psn shorter than 8 characters or not numeric there throws.
		info_sbv_render.setImageResource(st.getRender(Integer.parseInt(obj_sbv
				.getPsn().substring(0, 8))));
		info_sbv_fw.setText(Integer.toString(obj_sbv.getFirmware()));
		info_sbv_psn.setText(obj_sbv.getPsn());
		info_sbv_model.setText(obj_sbv.getModel());
		info_sbv_name.setText(obj_sbv.getName());

		LanreraRep obj_rep = new LanreraRep();

		// Each rep slot is filled only when its id is non-null. The name comes from the rep
		// configuration stored under the same hub_num.
		if (obj_sbv.getRep1() != null) {
			info_sbv_rep1.setText(Utils.loadConfRep(this, hub_num,
					obj_sbv.getRep1()).getName());
		}
		if (obj_sbv.getRep2() != null) {
			info_sbv_rep2.setText(Utils.loadConfRep(this, hub_num,
					obj_sbv.getRep2()).getName());
		}
		if (obj_sbv.getRep3() != null) {
			info_sbv_rep3.setText(Utils.loadConfRep(this, hub_num,
					obj_sbv.getRep3()).getName());
		}

		builder.setView(v);
		builder.setTitle(getResources().getString(R.string.txt_0036));
		builder.setPositiveButton(R.string.txt_0033,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.show();
	}

	/**
	 * Shows the current valve state in green or red according to the stored ev_open flag. The
	 * neutral button sends "off", the positive button sends "on" and the negative button does
	 * nothing.
	 */
	private void dialogEVE() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.dialog_sbv_eve, null);

		TextView dialog_sbv_eve_text = (TextView) v
				.findViewById(R.id.dialog_sbv_eve_text);

		builder.setView(v);

		if (obj_sbv.isEv_open()) {
			dialog_sbv_eve_text.setText(getResources().getString(
					R.string.txt_0166));
			dialog_sbv_eve_text.setTextColor(Color.parseColor("#99cc00"));
		} else {
			dialog_sbv_eve_text.setText(getResources().getString(
					R.string.txt_0167));
			dialog_sbv_eve_text.setTextColor(Color.parseColor("#cc0000"));
		}

		builder.setNegativeButton(R.string.txt_0032,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.setNeutralButton(R.string.txt_0154,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (obj_hub.isRemote()
								|| Utils.isConnectedToHub(SbvDetailActivity.this,
										obj_hub)) {

							// Optimistic local edit made before the command is sent. If the
							// command fails the record is not saved, and the next menu selection
							// reloads it from storage.
							obj_sbv.setEv_open(false);

							cd = new ConnectionDialog(SbvDetailActivity.this);
							cd.show();
							cd.start1();

							final String command = "SSH100_SBV_SETSEV "
									+ obj_sbv.getPsn() + " off";

							Tasks.executeInBackground(SbvDetailActivity.this,
									new BackgroundWork<String>() {
										@Override
										public String doInBackground()
												throws Exception {
											String s = null;
											if (obj_hub.isRemote()) {
												String putjob = "PUTJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf()
														+ " " + command;
												String checkjob = "PUSH_CHECKJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf();
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														checkjob, putjob,
														"203.0.113.10",
														9001, cd);
											} else {
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														command, null,
														"10.0.0.1", 9000, cd);
											}
											return s;
										}
									}, new Completion<String>() {

										@Override
										public void onSuccess(
												final Context context, String s) {
											if (s != null) {

												if (s.equals("INVALIDPIN")) {
													cd.fail1();
													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		Toast.makeText(
																				context,
																				context.getResources()
																						.getString(
																								R.string.txt_0356),
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}
															}, 500);
												} else {
													// Same reply layout as update_battery, fields 1 to
													// 3. The ev_open set just before sending is
													// overwritten by the device's reported BIT_IO_EVEON
													// bit.
													String[] result_array = s
															.split(";");

													obj_sbv.setBattery(Integer
															.parseInt(
																	result_array[1],
																	16));
													obj_sbv.setBattery_lastupdate(System
															.currentTimeMillis());

													obj_sbv.setIobyte(Integer
															.parseInt(
																	result_array[2],
																	16));
													byte io = (byte) Integer
															.parseInt(
																	result_array[2],
																	16);

													if ((io & Constants.BIT_IO_EVEON) == Constants.BIT_IO_EVEON) {
														obj_sbv.setEv_open(true);
													} else {
														obj_sbv.setEv_open(false);
													}

													if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
														obj_sbv.setProgrammed_box(false);
													} else {
														obj_sbv.setProgrammed_box(true);
													}

													obj_sbv.setFirmware(Integer
															.parseInt(
																	result_array[3],
																	16));

													Utils.saveConfSbv(context,
															obj_hub.getId(),
															obj_sbv.getId(),
															obj_sbv);

													if (!isDestroyed) {
														sbv_adapter
																.notifyDataSetChanged();
													}

													// Unlike the status commands, this path does not
													// call doneAll. After the delay, the dismissal is
													// followed by setBox, which pushes the updated
													// record to the hub.
													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		setBox();
																	}
																}
															}, 500);
												}
											} else {
												cd.fail2();
												final Handler handler = new Handler();
												handler.postDelayed(
														new Runnable() {
															@Override
															public void run() {
																if (cd != null) {
																	cd.dismiss();
																	Utils.showDialog(
																			SbvDetailActivity.this,
																			getResources()
																					.getString(
																							R.string.txt_0081));
																}
															}
														}, 500);
											}
										}

										@Override
										public void onError(Context context,
												Exception e) {

										}
									}, AsyncTask.SERIAL_EXECUTOR);

						} else {
							LayoutInflater inflater = getLayoutInflater();
							Utils.showConnectionPopup(SbvDetailActivity.this,
									inflater);
						}
					}
				});

		builder.setPositiveButton(R.string.txt_0155,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (obj_hub.isRemote()
								|| Utils.isConnectedToHub(SbvDetailActivity.this,
										obj_hub)) {

							// Turning on also clears the limit flag, zeroes the daily current
							// value and stamps reset and counter times with now. These edits are
							// sent by setBox only if the reply is parsed.
							obj_sbv.setEv_open(true);
							obj_sbv.setLimit_exceed(false);
							obj_sbv.setDaily_current(0);
							obj_sbv.setReset_lastupdate(System
									.currentTimeMillis());

							obj_sbv.setCounter_lastupdate(System
									.currentTimeMillis());

							cd = new ConnectionDialog(SbvDetailActivity.this);
							cd.show();
							cd.start1();

							final String command = "SSH100_SBV_SETSEV "
									+ obj_sbv.getPsn() + " on";

							Tasks.executeInBackground(SbvDetailActivity.this,
									new BackgroundWork<String>() {
										@Override
										public String doInBackground()
												throws Exception {
											String s = null;
											if (obj_hub.isRemote()) {
												String putjob = "PUTJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf()
														+ " " + command;
												String checkjob = "PUSH_CHECKJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf();
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														checkjob, putjob,
														"203.0.113.10",
														9001, cd);
											} else {
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														command, null,
														"10.0.0.1", 9000, cd);
											}
											return s;
										}
									}, new Completion<String>() {

										@Override
										public void onSuccess(
												final Context context, String s) {
											if (s != null) {

												if (s.equals("INVALIDPIN")) {
													cd.fail1();
													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		Toast.makeText(
																				context,
																				context.getResources()
																						.getString(
																								R.string.txt_0356),
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}
															}, 500);
												} else {
													// Parsed exactly as in the "off" branch; the
													// device's reported I/O byte decides the final
													// ev_open value.
													String[] result_array = s
															.split(";");

													obj_sbv.setBattery(Integer
															.parseInt(
																	result_array[1],
																	16));
													obj_sbv.setBattery_lastupdate(System
															.currentTimeMillis());

													obj_sbv.setIobyte(Integer
															.parseInt(
																	result_array[2],
																	16));
													byte io = (byte) Integer
															.parseInt(
																	result_array[2],
																	16);

													if ((io & Constants.BIT_IO_EVEON) == Constants.BIT_IO_EVEON) {
														obj_sbv.setEv_open(true);
													} else {
														obj_sbv.setEv_open(false);
													}

													if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
														obj_sbv.setProgrammed_box(false);
													} else {
														obj_sbv.setProgrammed_box(true);
													}

													obj_sbv.setFirmware(Integer
															.parseInt(
																	result_array[3],
																	16));

													Utils.saveConfSbv(context,
															obj_hub.getId(),
															obj_sbv.getId(),
															obj_sbv);

													if (!isDestroyed) {
														sbv_adapter
																.notifyDataSetChanged();
													}

													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		// setBox runs only inside this non-null check, so it
																		// is skipped if cd has been cleared before the delay
																		// ends.
																		setBox();
																	}
																}
															}, 500);
												}
											} else {
												cd.fail2();
												final Handler handler = new Handler();
												handler.postDelayed(
														new Runnable() {
															@Override
															public void run() {
																if (cd != null) {
																	cd.dismiss();
																	Utils.showDialog(
																			SbvDetailActivity.this,
																			getResources()
																					.getString(
																							R.string.txt_0081));
																}
															}
														}, 500);
											}
										}

										@Override
										public void onError(Context context,
												Exception e) {

										}
									}, AsyncTask.SERIAL_EXECUTOR);

						} else {
							LayoutInflater inflater = getLayoutInflater();
							Utils.showConnectionPopup(SbvDetailActivity.this,
									inflater);
						}
					}
				});

		builder.show();
	}

	private void dialogWriteCounter() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.dialog_sbv_write_counter, null);

		final EditText dialog_sbv_write_counter_num = (EditText) v
				.findViewById(R.id.dialog_sbv_write_counter_num);
		TextView dialog_sbv_write_counter_units = (TextView) v
				.findViewById(R.id.dialog_sbv_write_counter_units);

		// Converts stored pulses to the display value: ×10 for litres 1, ×100 for litres 2, then
		// ÷1000 when units is 0. For example, counter 1234 with litres 1 and units 0 gives 12340
		// and then 12.34. Any other litres value leaves the count unscaled.
		float pulses = obj_sbv.getCounter();
		switch (obj_sbv.getLitres()) {
		case 1:
			pulses *= 10;
			break;
		case 2:
			pulses *= 100;
			break;
		}
		if (obj_sbv.getUnits() == 0) {
			pulses /= 1000;
		}

		// DecimalFormat uses the default locale's symbols, so the text may hold a comma as the
		// decimal separator; calculatePulses turns commas into dots before parsing.
		String formatted_val = new DecimalFormat("#.###").format(pulses);

		dialog_sbv_write_counter_num.setText(formatted_val);
		// Places the cursor after the prefilled value, so typing appends to it.
		dialog_sbv_write_counter_num.setSelection(
				dialog_sbv_write_counter_num.getText().length());
		// VALUES_UNITS is indexed directly by the stored units value.
		dialog_sbv_write_counter_units
				.setText(Constants.VALUES_UNITS[obj_sbv.getUnits()]);

		builder.setView(v);
		builder.setNegativeButton(R.string.txt_0032,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.setPositiveButton(R.string.txt_0033,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						if (obj_hub.isRemote()
								|| Utils.isConnectedToHub(SbvDetailActivity.this,
										obj_hub)) {

							int counter;
							// Text that does not parse as a number ends the click without sending
							// anything and without changing the record.
							try {
								counter = calculatePulses(dialog_sbv_write_counter_num
										.getText().toString());
							} catch (NumberFormatException e) {
								return;
							}

							// The new counter is stored first, because the command below reads it
							// back from obj_sbv. setProgrammed_app(true) marks that the value came
							// from the app.
							obj_sbv.setCounter(counter);
							obj_sbv.setCounter_lastupdate(System
									.currentTimeMillis());

							obj_sbv.setProgrammed_app(true);

							cd = new ConnectionDialog(SbvDetailActivity.this);
							cd.show();
							cd.start1();

							// The counter is sent in decimal after the device psn.
							final String command = "SSH100_SBV_SETCOUNTER "
									+ obj_sbv.getPsn() + " "
									+ Integer.toString(obj_sbv.getCounter());

							Tasks.executeInBackground(SbvDetailActivity.this,
									new BackgroundWork<String>() {
										@Override
										public String doInBackground()
												throws Exception {
											String s = null;
											if (obj_hub.isRemote()) {
												String putjob = "PUTJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf()
														+ " " + command;
												String checkjob = "PUSH_CHECKJOB "
														+ obj_hub.getPsn()
														+ obj_hub.getPin()
														+ " "
														+ obj_hub.getMac_rf();
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														checkjob, putjob,
														"203.0.113.10",
														9001, cd);
											} else {
												s = LanreraNetworkTask.connect(
														SbvDetailActivity.this,
														command, null,
														"10.0.0.1", 9000, cd);
											}
											return s;
										}
									}, new Completion<String>() {

										@Override
										public void onSuccess(
												final Context context, String s) {
											if (s != null) {

												if (s.equals("INVALIDPIN")) {
													cd.fail1();
													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		Toast.makeText(
																				context,
																				context.getResources()
																						.getString(
																								R.string.txt_0356),
																				Toast.LENGTH_LONG)
																				.show();
																	}
																}
															}, 500);
												} else {
													// Same status layout as update_battery. On success
													// the delayed runnable calls setBox, so the new
													// counter and flags are pushed to the hub as well.
													String[] result_array = s
															.split(";");

													obj_sbv.setBattery(Integer
															.parseInt(
																	result_array[1],
																	16));
													obj_sbv.setBattery_lastupdate(System
															.currentTimeMillis());

													obj_sbv.setIobyte(Integer
															.parseInt(
																	result_array[2],
																	16));
													byte io = (byte) Integer
															.parseInt(
																	result_array[2],
																	16);

													if ((io & Constants.BIT_IO_EVEON) == Constants.BIT_IO_EVEON) {
														obj_sbv.setEv_open(true);
													} else {
														obj_sbv.setEv_open(false);
													}

													if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
														obj_sbv.setProgrammed_box(false);
													} else {
														obj_sbv.setProgrammed_box(true);
													}

													obj_sbv.setFirmware(Integer
															.parseInt(
																	result_array[3],
																	16));

													Utils.saveConfSbv(context,
															obj_hub.getId(),
															obj_sbv.getId(),
															obj_sbv);

													if (!isDestroyed) {
														sbv_adapter
																.notifyDataSetChanged();
													}

													final Handler handler = new Handler();
													handler.postDelayed(
															new Runnable() {
																@Override
																public void run() {
																	if (cd != null) {
																		cd.dismiss();
																		setBox();
																	}
																}
															}, 500);
												}
											} else {
												cd.fail2();
												final Handler handler = new Handler();
												handler.postDelayed(
														new Runnable() {
															@Override
															public void run() {
																if (cd != null) {
																	cd.dismiss();
																	Utils.showDialog(
																			SbvDetailActivity.this,
																			getResources()
																					.getString(
																							R.string.txt_0081));
																}
															}
														}, 500);
											}
										}

										@Override
										public void onError(Context context,
												Exception e) {

										}
									}, AsyncTask.SERIAL_EXECUTOR);

						} else {
							LayoutInflater inflater = getLayoutInflater();
							Utils.showConnectionPopup(SbvDetailActivity.this,
									inflater);
						}
					}
				});

		builder.show();
	}

	/**
	 * Sends the whole device record to the hub. It is called only from the delayed success
	 * runnables of the valve and counter commands, after the ConnectionDialog has been dismissed,
	 * and it shows no progress dialog of its own.
	 */
	private void setBox() {

		// BooleanTypeAdapter is registered for Boolean, so Boolean fields are written in that
		// adapter's form rather than Gson's default true/false.
		GsonBuilder b = new GsonBuilder();
		b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		Gson gson = b.create();
		String jsonbox = gson.toJson(obj_sbv);
		String gzipbox = null;

		try {
			// The JSON text is compressed with Utils.stringToGZip; if that throws, the stack trace
			// is printed and gzipbox keeps its null value.
			gzipbox = Utils.stringToGZip(jsonbox);
		} catch (IOException e) {
			e.printStackTrace();
		}

		final String user = Utils.stringToBase64(obj_conf.getUsername());

		if (obj_hub.isRemote()
				|| Utils.isConnectedToHub(SbvDetailActivity.this, obj_hub)) {

			// Command fields in order: Base64 username, device psn, the two-digit hex "00"
			// produced by formatting byte 0 with %02x, then the compressed record.
			final String command = "SSH100_SETBOX " + user + " "
					+ obj_sbv.getPsn() + " "
					+ String.format("%02x", (byte) (0x00)) + " " + gzipbox;

			Tasks.executeInBackground(SbvDetailActivity.this,
					new BackgroundWork<String>() {
						@Override
						public String doInBackground() throws Exception {
							String s = null;
							if (obj_hub.isRemote()) {
								String putjob = "PUTJOB " + obj_hub.getPsn()
										+ obj_hub.getPin() + " "
										+ obj_hub.getMac_rf() + " " + command;
								String checkjob = "PUSH_CHECKJOB "
										+ obj_hub.getPsn() + obj_hub.getPin()
										+ " " + obj_hub.getMac_rf();
								s = LanreraNetworkTask
										.connect(SbvDetailActivity.this,
												checkjob, putjob,
												"203.0.113.10",
												9001, cd);
							} else {
								s = LanreraNetworkTask.connect(
										SbvDetailActivity.this, command, null,
										"10.0.0.1", 9000, cd);
							}
							return s;
						}
					}, new Completion<String>() {

						@Override
						public void onSuccess(final Context context, String s) {
							if (s != null) {

								if (s.equals("INVALIDPIN")) {
									cd.fail1();
									final Handler handler = new Handler();
									handler.postDelayed(new Runnable() {
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Toast.makeText(
														context,
														context.getResources()
																.getString(
																		R.string.txt_0356),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									}, 500);
								} else {
									// As in uninstall, field 0 of the reply becomes the hub's
									// last_sync. Both the hub and the device record are then
									// saved.
									String[] res_array = s.split(";");

									obj_hub.setLast_sync(Long
											.parseLong(res_array[0]));

									Utils.saveConfHub(context, obj_hub.getId(),
											obj_hub);
									Utils.saveConfSbv(context, obj_hub.getId(),
											obj_sbv.getId(), obj_sbv);
								}
							} else {
								// A null reply only shows a toast here, with no dialog or state
								// change, since this method opened no progress dialog.
								Toast.makeText(context, R.string.txt_0081,
										Toast.LENGTH_LONG).show();
							}
						}

						@Override
						public void onError(Context context, Exception e) {
						}
					}, AsyncTask.SERIAL_EXECUTOR);

		} else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvDetailActivity.this, inflater);
		}
	}

	/**
	 * Inverse of the display conversion in dialogWriteCounter: it turns the typed value back into
	 * a pulse count. Example: with units 0 and litres 1, "12,34" gives 12.34, times 1000 is 12340,
	 * divided by 10 is 1234 pulses. The value is rounded to the nearest pulse, so a small float
	 * error is absorbed.
	 */
	private int calculatePulses(String counter) {
		// Commas become dots so that text formatted in a comma locale parses. Float.parseFloat
		// throws NumberFormatException on other bad text, which dialogWriteCounter catches.
		float max = Float.parseFloat(counter.replaceAll(",", "."));

		if (obj_sbv.getUnits() == 0) {
			max *= 1000;
		}

		switch (obj_sbv.getLitres()) {
		case 1:
			max /= 10;
			break;
		case 2:
			max /= 100;
			break;
		}

		return Math.round(max);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Read by the reply handlers, which skip adapter notifications once it is set.
		isDestroyed = true;
	}

	/**
	 * Static nested class, so it holds no activity reference; it reaches the hub number, page
	 * count and context through the activity's static fields.
	 */
	private static class SbvPagerAdapter extends FragmentPagerAdapter {

		public SbvPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return sbv_count;
		}

		@Override
		public int getItemPosition(Object item) {
			// Reporting POSITION_NONE for every item makes notifyDataSetChanged re-add all pages,
			// which is how the reply handlers refresh the display.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int position) {
			// The hub is reloaded from storage on each call, and list_sbv maps the position to a
			// device number. For example, position 2 of "3,7,9" creates the page for device "9".
			LanreraHub obj_hub = new LanreraHub();
			obj_hub = Utils.loadConfHub(mContext, hub_num);
			String[] list_sbv = obj_hub.getList_sbv().split(",");
			return SbvFragment.create(hub_num, list_sbv[position], sbv_count);
		}
	}
}
