/*
 * Shows a hub's reps one page at a time in a swipeable pager and lets the user refresh a rep's RF
 * level or battery, remove it, configure it, or view its details. onCreate reads the hub and rep
 * identifiers from the launching intent, loads the stored hub, rep and app configuration, and
 * opens the pager on the rep's position in the hub's comma-separated rep list. Swiping updates
 * rep_num and obj_rep, so menu actions always target the visible page. The RF, battery and
 * uninstall actions each send a command string in the background, either through a job queue for
 * remote hubs or directly for local ones, then save the reply and rebuild the pages. The shared
 * ConnectionDialog in cd shows progress and is dismissed 500 ms after the final state is shown.
 */
package com.lanrera.home.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.TextView;
import android.widget.Toast;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.fragment.RepFragment;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Utils;

public class RepDetailActivity extends FragmentActivity 
{
	private ConnectionDialog cd;

	/**
	 * Static so the static RepPagerAdapter can read it when building pages.
	 */
	private static String hub_num;
	private String rep_num;
	/**
	 * Page count for the pager. It comes from the intent, not from the length of the hub's rep
	 * list, so the two must agree or getItem indexes past the list.
	 */
	private static int rep_count = 0;
	private LanreraHub obj_hub;
	private LanreraRep obj_rep;
	private LanreraConf obj_conf;
	private ViewPager rep_pager;
	private PagerAdapter rep_adapter;
	/**
	 * Set in onCreate so the static adapter has a Context for loading hub configuration.
	 */
	private static Context mContext;
	/**
	 * Set in onDestroy. Completion callbacks check it before refreshing the adapter of a destroyed
	 * activity.
	 */
	private boolean isDestroyed = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rep_detail);
		setupActionBar();

		// The intent must carry extras, or getExtras returns null and the next line throws. A
		// missing rep_count reads as 0, which leaves the pager with no pages.
		Bundle extras = getIntent().getExtras();
		rep_count = extras.getInt("rep_count");
		rep_num = extras.getString("rep_num");
		hub_num = extras.getString("hub_num");

		obj_hub = new LanreraHub();
		obj_rep = new LanreraRep();
		obj_conf = new LanreraConf();

		// Reads the stored configuration. obj_rep is keyed by both hub_num and rep_num.
		obj_hub = Utils.loadConfHub(this, hub_num);
		obj_rep = Utils.loadConfRep(this, hub_num, rep_num);
		obj_conf = Utils.loadConfConf(this);

		// Written to the static field used by RepPagerAdapter.getItem.
		mContext = this;

		// The pager starts on the entry of the comma-separated rep list that equals rep_num. If
		// several match, the last one wins. With no match it opens on page 0.
		String[] list_rep = obj_hub.getList_rep().split(",");
		int itemPos = 0;
		for(int i = 0; i < list_rep.length; i++)
		{
			if(list_rep[i].equals(rep_num))
			{
				itemPos = i;
			}
		}

		rep_pager = (ViewPager) findViewById(R.id.rep_pager);
		rep_adapter = new RepPagerAdapter(getSupportFragmentManager());
		rep_pager.setAdapter(rep_adapter);
		rep_pager.setCurrentItem(itemPos);
		rep_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
		{
			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) 
			{
				String[] list_rep = obj_hub.getList_rep().split(",");
				rep_num = list_rep[position];

				obj_rep = Utils.loadConfRep(getBaseContext(), hub_num, rep_num);	
				invalidateOptionsMenu();
			}

		});


	}

	private void setupActionBar() 
	{
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.rep_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Reloads the current rep from storage before handling any item, so commands use the
		// latest saved values, such as its psn.
		obj_rep = Utils.loadConfRep(this, hub_num, rep_num);

		// Recomputes the visible rep's page index; only uninstall uses it. For example, a list
		// "a,b,c" with rep_num "b" gives 1.
		int itemPos = 0;
		String[] list_rep = obj_hub.getList_rep().split(",");
		for(int i = 0; i < list_rep.length; i++)
		{
			if(list_rep[i].equals(rep_num))
			{
				itemPos = i;
			}
		}

		switch (item.getItemId()) 
		{
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.rep_configure:
			Intent iconf = new Intent(this, RepConfigureActivity.class);
			iconf.putExtra("rep_num", rep_num);
			iconf.putExtra("hub_num", hub_num);
			startActivity(iconf);
			return true;
		case R.id.rep_update_battery:
			update_battery();
			return true;
		case R.id.rep_update_rf:
			update_rf();
			return true;
		case R.id.rep_uninstall:
			uninstall(itemPos);
			return true;
		case R.id.rep_advanced:
			showAdvancedInfo();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	private void update_rf()
	{
		// Remote hubs always proceed. Local hubs proceed only when Utils.isConnectedToHub reports
		// a connection; otherwise the connection popup is shown and nothing is sent.
		if(obj_hub.isRemote() || (!obj_hub.isRemote() && Utils.isConnectedToHub(this, obj_hub)))
		{
			cd =  new ConnectionDialog(this);
			cd.show();
			cd.start1();

			// Built on the UI thread from the current obj_rep and declared final so the background
			// work can capture it.
			final String command = "SSH100_RFLEV " + obj_rep.getPsn();

			Tasks.executeInBackground(this, new BackgroundWork<String>()
			{
				@Override
				public String doInBackground() throws Exception 
				{
					String res;

					// Remote hubs are reached through the cloud job queue, local ones directly
					if(obj_hub.isRemote())
					{
						// Both job strings join the hub psn and pin with no separator, then add
						// the RF MAC. The put job also carries the command, and both strings go to
						// one connect call.
						String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
						res = LanreraNetworkTask.connect(RepDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
					}
					else
					{
						// The local path sends only the command; the second string is null.
						res = LanreraNetworkTask.connect(RepDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
					}

					return res;
				}
			},
			new Completion<String>()
			{
				@Override
				public void onSuccess(final Context context, String result)
				{
					// A null result counts as a failed exchange: fail2 is shown, and after 500 ms
					// the dialog is dismissed and the error dialog appears.
					if(result != null)
					{
						// An exact "INVALIDPIN" reply shows fail1, then a toast once the progress
						// dialog is dismissed.
						if(result.equals("INVALIDPIN"))
						{
							cd.fail1();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() 
							{
								@Override
								public void run() 
								{
									if(cd != null)
									{
										cd.dismiss();

										Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
										toast.show();
									}
								}
							}, 500);
						}
						else
						{
							// Only a two-field reply is used. Field 1 is hex, so "x;1F" stores rf
							// 31. Other reply shapes change nothing and show the txt_0081 dialog.
							String[] res_array = result.split(";");

							if(res_array.length == 2)
							{
								int rf = Integer.parseInt(res_array[1], 16);
								obj_rep.setRf(rf);
								obj_rep.setRf_lastupdate(System.currentTimeMillis());

								// The RF value and its timestamp are saved before the refresh, so
								// they persist even if the activity is gone.
								Utils.saveConfRep(context, obj_hub.getId(), obj_rep.getId(), obj_rep);

								if(!isDestroyed)
								{
									// Because getItemPosition returns POSITION_NONE, this rebuilds
									// the pages so the fragments show the new value.
									rep_adapter.notifyDataSetChanged();
								}

								// Marks success and leaves the dialog visible for 500 ms before
								// dismissing it.
								cd.doneAll();
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() 
								{
									@Override
									public void run() 
									{
										if(cd != null)
										{
											cd.dismiss();
										}
									}
								}, 500);
							}
							else
							{
								cd.dismiss();
								Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}
					else
					{
						cd.fail2();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() 
						{
							@Override
							public void run() 
							{
								if(cd != null)
								{
									cd.dismiss();
									Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
								}
							}
						}, 500);
					}
				}

				@Override
				public void onError(Context context, Exception e)
				{
					if(cd != null)
					{
						cd.dismiss();
					}
					Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
				}
			}, 
			AsyncTask.SERIAL_EXECUTOR);

		}
		else
		{
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
		}
	}

	private void update_battery()
	{
		// Same gate as update_rf: remote hubs always proceed, and local hubs need a live
		// connection.
		if(obj_hub.isRemote() || (!obj_hub.isRemote() && Utils.isConnectedToHub(this, obj_hub)))
		{
			cd =  new ConnectionDialog(this);
			cd.show();
			cd.start1();

			final String command = "SSH100_STATS " + obj_rep.getPsn();

			Tasks.executeInBackground(this, new BackgroundWork<String>()
			{
				@Override
				public String doInBackground() throws Exception 
				{
					String res;

					if(obj_hub.isRemote())
					{
						String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
						res = LanreraNetworkTask.connect(RepDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
					}
					else
					{
						res = LanreraNetworkTask.connect(RepDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
					}

					return res;
				}
			},
			new Completion<String>()
			{
				@Override
				public void onSuccess(final Context context, String result)
				{
					if(result != null)
					{
						if(result.equals("INVALIDPIN"))
						{
							cd.fail1();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() 
							{
								@Override
								public void run() 
								{
									if(cd != null)
									{
										cd.dismiss();

										Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
										toast.show();
									}
								}
							}, 500);
						}
						else
						{
							String[] result_array = result.split(";");

							// Requires exactly four ';' fields. Field 1 is the battery level and
							// field 3 the firmware, both hex; fields 0 and 2 are not read. For
							// example, "a;64;b;0A" stores battery 100 and firmware 10.
							if(result_array.length == 4)
							{
								obj_rep.setBattery(Integer.parseInt(result_array[1], 16));
								obj_rep.setBattery_lastupdate(System.currentTimeMillis());
								obj_rep.setFirmware(Integer.parseInt(result_array[3], 16));

								Utils.saveConfRep(context, obj_hub.getId(), obj_rep.getId(), obj_rep);

								if(!isDestroyed)
								{
									rep_adapter.notifyDataSetChanged();
								}

								cd.doneAll();
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() 
								{
									@Override
									public void run() 
									{
										if(cd != null)
										{
											cd.dismiss();
										}
									}
								}, 500);
							}
							else
							{
								cd.dismiss();
								Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}
					else
					{
						cd.fail2();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() 
						{
							@Override
							public void run() 
							{
								if(cd != null)
								{
									cd.dismiss();
									Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
								}
							}
						}, 500);
					}
				}

				@Override
				public void onError(Context context, Exception e)
				{
					if(cd != null)
					{
						cd.dismiss();
					}
					Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
				}
			}, 
			AsyncTask.SERIAL_EXECUTOR);

		}
		else
		{
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
		}
	}

	private void uninstall(int itemPos)
	{
		// instantiateItem returns the fragment already held for that page or creates it. If the
		// fragment reports a count above zero, removal is refused with an informational dialog;
		// otherwise the user is asked to confirm.
		RepFragment f_rep = (RepFragment) rep_adapter.instantiateItem(rep_pager, itemPos);
		if(f_rep.getNumberUsingRep() > 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getResources().getString(R.string.txt_0238));
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			});

			builder.show();
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setMessage(getResources().getString(R.string.txt_0088));
			builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) {}
			});

			builder.setPositiveButton(R.string.txt_0089, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface dialog, int which) 
				{
					// The connection check runs when the user confirms, not when the dialog opens.
					if(obj_hub.isRemote() || (!obj_hub.isRemote() && Utils.isConnectedToHub(RepDetailActivity.this, obj_hub)))
					{
						cd = new ConnectionDialog(RepDetailActivity.this);
						cd.show();
						cd.start1();

						// The app username is passed through Utils.stringToBase64 and placed
						// between the command name and the rep psn.
						String base64 = Utils.stringToBase64(obj_conf.getUsername());
						final String command = "SSH100_DELBOX " + base64 + " " + obj_rep.getPsn();

						Tasks.executeInBackground(RepDetailActivity.this, new BackgroundWork<String>()
						{
							@Override
							public String doInBackground() throws Exception 
							{
								String res;

								if(obj_hub.isRemote())
								{
									String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
									String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
									res = LanreraNetworkTask.connect(RepDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
								}
								else
								{
									res = LanreraNetworkTask.connect(RepDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
								}

								return res;
							}
						},
						new Completion<String>()
						{
							@Override
							public void onSuccess(final Context context, String result)
							{
								if(result != null)
								{
									if(result.equals("INVALIDPIN"))
									{
										cd.fail1();
										Handler handler = new Handler();
										handler.postDelayed(new Runnable() 
										{
											@Override
											public void run() 
											{
												if(cd != null)
												{
													cd.dismiss();

													Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
													toast.show();
												}
											}
										}, 500);
									}
									else
									{
										// Any non-error reply is treated as success. Field 0 is
										// parsed as a long into the hub's last_sync and saved,
										// then the rep's stored configuration is deleted.
										String[] res_array = result.split(";");

										obj_hub.setLast_sync(Long.parseLong(res_array[0]));
										Utils.saveConfHub(context, obj_hub.getId(), obj_hub);

										Utils.delConfRep(context, obj_hub.getId(), obj_rep.getId());

										cd.doneAll();
										Handler handler = new Handler();
										handler.postDelayed(new Runnable() 
										{
											@Override
											public void run() 
											{
												if(cd != null)
												{
													cd.dismiss();
												}
												// Runs even if cd is null, closing this screen
												// because the rep no longer exists.
												RepDetailActivity.this.finish();
											}
										}, 500);
									}
								}
								else
								{
									cd.fail2();
									Handler handler = new Handler();
									handler.postDelayed(new Runnable() 
									{
										@Override
										public void run() 
										{
											if(cd != null)
											{
												cd.dismiss();
												Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
											}
										}
									}, 500);
								}
							}

							@Override
							public void onError(Context context, Exception e)
							{
								if(cd != null)
								{
									cd.dismiss();
								}
								Utils.showDialog(RepDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}, 
						AsyncTask.SERIAL_EXECUTOR);
					}
					else
					{
						LayoutInflater inflater = getLayoutInflater();
						Utils.showConnectionPopup(RepDetailActivity.this, inflater);
					}
				}
			});
			builder.setCancelable(false);
			builder.show();
		}
	}

	/**
	 * Shows values from obj_rep as it was last loaded. Firmware is shown in decimal, so a stored
	 * 10 displays as "10". The positive button has no action; it just closes the dialog.
	 */
	private void showAdvancedInfo()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = this.getLayoutInflater().inflate(R.layout.info_rep, null);

		TextView info_rep_fw = (TextView) v.findViewById(R.id.info_rep_fw);
		TextView info_rep_psn = (TextView) v.findViewById(R.id.info_rep_psn);
		TextView info_rep_model = (TextView) v.findViewById(R.id.info_rep_model);
		TextView info_rep_name = (TextView) v.findViewById(R.id.info_rep_name);

		info_rep_fw.setText(Integer.toString(obj_rep.getFirmware()));
		info_rep_psn.setText(obj_rep.getPsn());
		info_rep_model.setText(obj_rep.getModel());
		info_rep_name.setText(obj_rep.getName());

		builder.setView(v);
		builder.setTitle(this.getResources().getString(R.string.txt_0036));
		builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) {}
		});

		builder.show();
	}

	/**
	 * Static nested class, so it reads only the static hub_num, rep_count and mContext, not
	 * instance state.
	 */
	private static class RepPagerAdapter extends FragmentPagerAdapter
	{
		public RepPagerAdapter(FragmentManager fm) 
		{
			super(fm);
		}

		@Override
		public int getCount() 
		{
			return rep_count;
		}

		@Override
		public Fragment getItem(int position)
		{
			// Reloads the hub from storage for each new page and maps the position into its
			// comma-split rep list. A position at or beyond the list length would throw.
			LanreraHub obj_hub = new LanreraHub();
			obj_hub = Utils.loadConfHub(mContext, hub_num);

			String[] list_rep = obj_hub.getList_rep().split(",");

			// Each page is created from the hub number, that page's rep id and the total page
			// count.
			return RepFragment.create(hub_num, list_rep[position], rep_count);
		}

		// Forces the pager to recreate pages on notifyDataSetChanged
		@Override 
		public int getItemPosition(Object object)
		{
			return POSITION_NONE;
		}

	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Set after super.onDestroy. Background completions that arrive later still save data but
		// skip the adapter refresh.
		isDestroyed = true;
	}

}
