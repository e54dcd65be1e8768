/*
 * Shows one swipeable page per sbi entry named in a hub's comma-separated list, and runs menu
 * actions on the entry whose page is in view: reading its signal level or stats, changing its on,
 * off or auto mode, uninstalling it, showing its details, or opening the configure and programs
 * screens. onCreate loads the hub, sbi and global records through Utils and opens the pager on the
 * requested entry, and page changes keep sbi_num and obj_sbi matched to the visible page. Each
 * network action shows a ConnectionDialog and sends one text command on a background task. The
 * command goes to a fixed address on port 9000, or, for a remote hub, as a job to a fixed server
 * on port 9001. The semicolon-separated reply is then parsed, the changed records are saved and
 * the pages are rebuilt. A successful mode change chains into setBox, which pushes the whole
 * serialized sbi record.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.fragment.SbiFragment;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;

public class SbiDetailActivity extends FragmentActivity {
	
	/**
	 * Hub record for hub_num; its list_sbi string fixes the order of the pages, and its remote
	 * flag picks which way each command is sent.
	 */
	private LanreraHub obj_hub;
	/**
	 * Record for the entry on the visible page. It is reloaded on page change and before each menu
	 * action, and the network callbacks change and save it.
	 */
	private LanreraSbi obj_sbi;
	/**
	 * Global config; only its username is read here, Base64-encoded into the uninstall and setBox
	 * commands.
	 */
	private LanreraConf obj_conf;
	
	private ViewPager sbi_pager;
	private PagerAdapter sbi_adapter;
	/**
	 * Static so the static SbiPagerAdapter can read it. It holds the page count from the launching
	 * intent, which must not exceed the number of list_sbi entries, or getItem indexes past the
	 * end of the split array.
	 */
	private static int sbi_count = 0;
    
	private String sbi_num;
	/**
	 * Static for the same reason as sbi_count, so every instance of this activity shares one value
	 * and the one created last sets it.
	 */
	private static String hub_num;
	
	/**
	 * Progress dialog of the latest network action. Callbacks and delayed runnables read this
	 * field, not a local, so a newer action replaces the dialog that earlier callbacks will touch.
	 */
	private ConnectionDialog cd;
	
	/**
	 * Context the static adapter uses to load the hub while building pages; onCreate sets it to
	 * this activity.
	 */
	private static Context mContext;
	
	/**
	 * Set in onDestroy; callbacks check it so they skip sbi_adapter once the activity is gone,
	 * though they still save to storage.
	 */
	private boolean isDestroyed = false; 

	/**
	 * Reads sbi_count, sbi_num and hub_num from the intent extras, which must be present, loads
	 * the three records, then builds the pager. The three objects created first are replaced at
	 * once by the loaded ones.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sbi_detail);
		
		setupActionBar();
	    
		Bundle extras = getIntent().getExtras();
		sbi_count = extras.getInt("sbi_count");
        sbi_num = extras.getString("sbi_num");
        hub_num = extras.getString("hub_num");
        
        obj_hub = new LanreraHub();
		obj_sbi = new LanreraSbi();
		obj_conf = new LanreraConf();
		obj_hub = Utils.loadConfHub(this, hub_num);
		obj_sbi = Utils.loadConfSbi(this, hub_num, sbi_num);
		obj_conf = Utils.loadConfConf(this);
		// Assigned before the adapter is attached, because building a page reads mContext to load
		// the hub.
		mContext = this;
	    
		// For example, with list_sbi "3,7,9" and sbi_num "7", the loop below leaves itemPos at 1,
		// so the pager opens on the second page.
		String[] list_sbi = obj_hub.getList_sbi().split(",");
		int itemPos = 0;
		
		for (int i=0; i < list_sbi.length; i++) {
			// The match is an exact test and the last matching entry wins. If nothing matches,
			// itemPos stays 0 and the pager opens on the first page.
			if (list_sbi[i].equals(sbi_num)) {
				itemPos = i;
			}
		}
		
		sbi_pager = (ViewPager)findViewById(R.id.sbi_pager);
        sbi_adapter = new SbiPagerAdapter(getSupportFragmentManager());
        sbi_pager.setAdapter(sbi_adapter);
        sbi_pager.setCurrentItem(itemPos);
        
        // Only onPageSelected acts. It maps the new page index back to its list entry, reloads
        // that record and calls invalidateOptionsMenu so the menu is rebuilt for it.
        sbi_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener () {
			public void onPageScrollStateChanged(int arg0) {}
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			public void onPageSelected(int pos) {
				String[] list_sbi = obj_hub.getList_sbi().split(",");
				// pos indexes the same split list that the adapter's getItem uses, so the page at
				// pos and sbi_num name the same entry.
				sbi_num = list_sbi[pos];
				obj_sbi = Utils.loadConfSbi(getBaseContext(), hub_num, sbi_num);
				invalidateOptionsMenu();
			}
        });
	}
	
	/**
	 * Static nested class, so it holds no reference to the activity and reads only the static
	 * sbi_count, hub_num and mContext. Each page is an SbiFragment for one list entry.
	 */
	private static class SbiPagerAdapter extends FragmentPagerAdapter {
		
        public SbiPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The count comes from the intent extra, not from the length of list_sbi.
         */
        public int getCount() {
            return sbi_count;
        }

        /**
         * Reloads the hub from storage each time a page is built and passes the list entry at
         * position. For example, position 2 of "3,7,9" creates the fragment for "9".
         */
        public Fragment getItem(int position) {
        	LanreraHub obj_hub;
        	obj_hub = new LanreraHub();
    		obj_hub = Utils.loadConfHub(mContext, hub_num);
    	    
    		String[] list_sbi = obj_hub.getList_sbi().split(",");
        	return SbiFragment.create(hub_num, list_sbi[position], sbi_count);
        }
        
        /**
         * Reporting every item as gone makes each notifyDataSetChanged call drop and re-add the
         * current pages, so they show freshly saved values.
         */
        public int getItemPosition(Object item) {
            return POSITION_NONE;
        }
    }

	/**
	 * The up arrow it shows arrives in onOptionsItemSelected as android.R.id.home.
	 */
	private void setupActionBar() {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * Runs again after each invalidateOptionsMenu call from a page change; returning true lets the
	 * menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.sbi_detail, menu);
		
		return true;
	}

	/**
	 * Reloads the current record first, so each action sees the latest saved copy, such as one
	 * changed in the configure screen. Home navigates up and returns true at once; every other
	 * case breaks and returns what super returns.
	 */
	@SuppressWarnings("unused")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		obj_sbi = Utils.loadConfSbi(this, hub_num, sbi_num);
		
		switch (item.getItemId()) {
        case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
            return true;
		case R.id.sbi_uninstall:
			uninstall();
			break;
		case R.id.sbi_state:
			dialogState();
			break;
		case R.id.sbi_advanced:
			showAdvancedInfo();
			break;
		case R.id.sbi_update_rf:
			update_rf();
			break;
		case R.id.sbi_update_battery:
			update_battery();
			break;
		case R.id.sbi_configure:
			
			// Both launched screens get the same two extras, which name the entry by hub number
			// and sbi number.
			Intent iconf = new Intent(this, SbiConfigureActivity.class);
			iconf.putExtra("sbi_num", sbi_num);
			iconf.putExtra("hub_num", hub_num);
			startActivity(iconf);
			
			break;
		case R.id.sbi_programs:
			
			Intent ipro = new Intent(this, SbiProgramsActivity.class);
			ipro.putExtra("sbi_num", sbi_num);
			ipro.putExtra("hub_num", hub_num);
			startActivity(ipro);
			
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Asks for the signal level of the current entry. It proceeds only when the hub is remote or
	 * the phone is connected to it; otherwise it shows the connection popup and sends nothing.
	 */
	private void update_rf() {
		
		if (obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub)) {
			
			cd = new ConnectionDialog(this);
			cd.show();
			// The dialog is shown before the background work starts and is also passed to connect.
			cd.start1();
			
			String command = "SSH100_RFLEV " + obj_sbi.getPsn();
		 	
		 	// The network call runs off the main thread, and the reply reaches onSuccess.
		 	// AsyncTask.SERIAL_EXECUTOR runs queued tasks one after another.
		 	Tasks.executeInBackground(this, new BackgroundWork<String>() {
		 		@Override
		 		public String doInBackground() throws Exception {
		 		
		 			String res = "";
		 			
		 			if (obj_hub.isRemote()) {
		 				
		 				// putjob wraps the command after the hub's psn and pin, written with no
		 				// space between them, and its mac_rf. checkjob carries the same identity,
		 				// and both go to the server on port 9001.
		 				String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
		 				String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
		 				
		 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
		 			
		 			} else {
		 				
		 				// On a direct connection the bare command goes to port 9000 and the second
		 				// command argument is null.
		 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
		 			}
		   	
		 			return res;
		 		}
	    	},
	    	new Completion<String>() {
	    		    @Override
	    		    public void onSuccess(final Context context, String res) {
	    		        
	    		    	// A null reply counts as a failed connection: fail2, then an error dialog.
	    		    	// The text INVALIDPIN counts as a rejected pin: fail1, then a toast. Any
	    		    	// other reply is split on semicolons.
	    		    	if (res != null) {
	    		    		
	    		    		if (res.equals("INVALIDPIN")) {
	    		    			
		    		    		cd.fail1();
		    		    		
		    		    		// The 500 ms delay keeps the dialog's failure state on screen for
		    		    		// half a second before it is dismissed.
		    		    		Handler handler = new Handler();
		    		    		handler.postDelayed(new Runnable() {
			    		    		public void run() {
			    		    			if (cd != null) {
			    		    				cd.dismiss();
			    		    				Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
		    					   			toast.show();
			    		    			}
			    	    			}
	    		    		    }, 500);
		    		    		
	    		    		} else {
	    		    		
		    		    		// Exactly two fields are expected, and the second is the level in
		    		    		// hex, so a reply of x;1F gives rf = 31. Any other count goes to
		    		    		// showConnectionFailure and nothing is saved.
		    		    		String[] res_array = res.split(";");
		    		    		
		    		    		if (res_array.length != 2) {
		    		    			Utils.showConnectionFailure(SbiDetailActivity.this, cd);
		    		    		}
		    		    		
		    		    		if (res_array.length == 2) {
		    		    											
									// Integer.parseInt with radix 16 throws NumberFormatException
									// if the field is not hex text.
									int rf = Integer.parseInt(res_array[1], 16);
		    		    			
		    		    			obj_sbi.setRf(rf);
		    		    			obj_sbi.setRf_lastupdate(System.currentTimeMillis());
		    		    			
		    		    			// The record is written under the hub id and sbi id before the
		    		    			// pages are rebuilt, so the rebuilt fragments can load the new
		    		    			// value.
		    		    			Utils.saveConfSbi(context, obj_hub.getId(), obj_sbi.getId(), obj_sbi);
		    		    			
		    		    			if (!isDestroyed) {sbi_adapter.notifyDataSetChanged();}
		    		    			
		    		    			// doneAll marks success, and the dialog closes 500 ms later.
		    		    			cd.doneAll();
		    	    				Handler handler = new Handler();
		    		    		    handler.postDelayed(new Runnable() {
		    		    			    public void run() {
		    		    			    	if (cd != null) {cd.dismiss();}		    		    			        
		    		    			    }
		    		    			}, 500);
		    		    		}
	    		    		}
	    		    		
		    		    } else {
		    		    	
		    		    	cd.fail2();
		    		    	
		    		    	Handler handler = new Handler();
		    		    	handler.postDelayed(new Runnable() {
		    		    		public void run() {
		    		    			if (cd != null) {
		    		    				cd.dismiss();
		    		    				Utils.showDialog(SbiDetailActivity.this, getResources().getString(R.string.txt_0081));
		    		    			}
		    	    			}
		    		    	}, 500);
		    		    }
	    		    }
	    		    @Override
	    		    public void onError(Context context, Exception e) {
	    		        
	    		    }
	    		},
	    		AsyncTask.SERIAL_EXECUTOR);
		} else {
			
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
		}
	}

	/**
	 * Same flow as update_rf but with the stats command. The reply must split into exactly four
	 * fields, and fields 1 to 3 are read as hex battery, io byte and firmware.
	 */
	private void update_battery() {
		
		if (obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub)) {
			
			cd = new ConnectionDialog(this);
			cd.show();
			cd.start1();
			
			String command = "SSH100_STATS " + obj_sbi.getPsn();
		 	
		 	Tasks.executeInBackground(this, new BackgroundWork<String>() {
	    	
		 		@Override
		 		public String doInBackground() throws Exception {
		 		
		 			String res = "";
		 			
		 			if (obj_hub.isRemote()) {
		 				
		 				String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
		 				String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
		 				
		 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
		 			
		 			} else {
		 				
		 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
		 			}
		   	
		 			return res;
		 		}
	    	},
	    	new Completion<String>() {
	    		    @Override
	    		    public void onSuccess(final Context context, String result) {
	    		        
	    		    	if (result != null) {
	    		    		
	    		    		if (result.equals("INVALIDPIN")) {
	    		    			
		    		    		cd.fail1();
		    		    		
		    		    		Handler handler = new Handler();
		    		    		handler.postDelayed(new Runnable() {
			    		    		public void run() {
			    		    			if (cd != null) {
			    		    				cd.dismiss();
			    		    				Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
		    					   			toast.show();
			    		    			}
			    	    			}
	    		    		    }, 500);
		    		    		
	    		    		} else {
	    		    		
		    		    		// For example, x;64;10;0C gives battery 100, io byte 16 and
		    		    		// firmware 12; any count other than four saves nothing.
		    		    		String[] result_array = result.split(";");
		    		    		
		    		    		if (result_array.length != 4) {
		    		    			Utils.showConnectionFailure(SbiDetailActivity.this, cd);
		    		    		}
		    		    		
		    		    		if (result_array.length == 4) {
		    		    			
		    		    			obj_sbi.setBattery(Integer.parseInt(result_array[1], 16));
		    		    			obj_sbi.setBattery_lastupdate(System.currentTimeMillis());
		    		    			
		    		    			obj_sbi.setIobyte(Integer.parseInt(result_array[2], 16));
		    		    			
		    		    			// The cast keeps only the low eight bits of the parsed value
		    		    			// for the flag test, while setIobyte above stored the full
		    		    			// int.
		    		    			byte io = (byte) Integer.parseInt(result_array[2], 16);
		    		    			
		    		    			// bit 4 of the io byte set means the box is not programmed
		    		    			if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
		    		    				obj_sbi.setProgrammed_box(false);
		    		    			} else {
		    		    				obj_sbi.setProgrammed_box(true);
		    		    			}
		    		    			
		    		    			obj_sbi.setFirmware(Integer.parseInt(result_array[3],16));
		    		    			
		    		    			// Battery, io byte, programmed flag and firmware are all saved
		    		    			// in one write, after every field has parsed.
		    		    			Utils.saveConfSbi(context, obj_hub.getId(), obj_sbi.getId(), obj_sbi);
		    		    			
		    		    			if (!isDestroyed) {sbi_adapter.notifyDataSetChanged();}
		    		    			
		    		    			cd.doneAll();
		    	    				Handler handler = new Handler();
		    		    		    handler.postDelayed(new Runnable() {
		    		    			    public void run() {
		    		    			    	if (cd != null) {cd.dismiss();}		    		    			        
		    		    			    }
		    		    			}, 500);
		    		    		}
	    		    		}
	    		    		
		    		    } else {
		    		    	
		    		    	cd.fail2();
		    		    	
		    		    	Handler handler = new Handler();
		    		    	handler.postDelayed(new Runnable() {
		    		    		public void run() {
		    		    			if (cd != null) {
		    		    				cd.dismiss();
		    		    				Utils.showDialog(SbiDetailActivity.this, getResources().getString(R.string.txt_0081));
		    		    			}
		    	    			}
		    		    	}, 500);
		    		    }
	    		    }
	    		    @Override
	    		    public void onError(Context context, Exception e) {
	    		        
	    		    }
	    		},
	    		AsyncTask.SERIAL_EXECUTOR);
		} else {
			
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
		}
	}

	/**
	 * Lets the user pick on, off or auto in a dialog, preselected from the record's mode; a mode
	 * other than these three leaves all three buttons unchecked. On confirm the choice is sent,
	 * and after a four-field reply setBox pushes the full record.
	 */
	private void dialogState() {
		
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		final View v = getLayoutInflater().inflate(R.layout.dialog_sbi_state, null);

		final RadioButton radio_on = (RadioButton) v.findViewById(R.id.dialog_sbi_state_on);
		final RadioButton radio_off = (RadioButton) v.findViewById(R.id.dialog_sbi_state_off);
		final RadioButton radio_auto = (RadioButton) v.findViewById(R.id.dialog_sbi_state_auto);
		
		if (obj_sbi.getMode().equals("on")) {
			radio_on.setChecked(true);
			radio_off.setChecked(false);
			radio_auto.setChecked(false);
		} else if (obj_sbi.getMode().equals("off")) {
			radio_off.setChecked(true);
			radio_on.setChecked(false);
			radio_auto.setChecked(false);
		} else if (obj_sbi.getMode().equals("auto")) {
			radio_auto.setChecked(true);
			radio_off.setChecked(false);
			radio_on.setChecked(false);
		}
		
		// Each listener checks its own button and clears the other two, so at most one of the
		// three is checked.
		radio_on.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				radio_on.setChecked(true);
				radio_off.setChecked(false);
				radio_auto.setChecked(false);
			}
		});
		radio_off.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				radio_off.setChecked(true);
				radio_on.setChecked(false);
				radio_auto.setChecked(false);
			}
		});
		radio_auto.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				radio_auto.setChecked(true);
				radio_off.setChecked(false);
				radio_on.setChecked(false);
			}
		});
		
		builder.setView(v);
	    
		// The negative button has an empty handler and only closes the dialog.
		builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {}
	    });
		
	    builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
	           
	           public void onClick(DialogInterface dialog, int id) {
	        	   
	        	   // If no button is checked, state stays empty, and that empty text is stored as
	        	   // the mode and sent.
	        	   String state = "";
	        	   
	        	   if (radio_on.isChecked()) {state = "on";}
	        	   else if (radio_off.isChecked()) {state = "off";}
	        	   else if (radio_auto.isChecked()) {state = "auto";}
	        	   
	        	   if (obj_hub.isRemote() || Utils.isConnectedToHub(SbiDetailActivity.this, obj_hub)) {
		        	
		        	  	   // The mode changes only in memory here. It reaches storage through
		        	  	   // saveConfSbi or setBox after a good reply; if the call fails, the
		        	  	   // reload at the next menu action drops it.
		        	  	   obj_sbi.setMode(state);
		        	   
		        	   cd = new ConnectionDialog(SbiDetailActivity.this);
		        	   cd.show();
		        	   cd.start1();
		        	   
		        	   // Same remote-or-direct dispatch as update_rf, carrying the psn and the
		        	   // chosen state.
		        	   String command = "SSH100_SBI_SETMODE " + obj_sbi.getPsn() + " " + state;
		        	 	
		        	 	Tasks.executeInBackground(SbiDetailActivity.this, new BackgroundWork<String>() {
		        	    	
		        	 		@Override
		        	 		public String doInBackground() throws Exception {
		        	 		
		        	 			String res = "";
		        	 			
		        	 			if (obj_hub.isRemote()) {
		        	 				
		        	 				String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
		        	 				String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
		        	 				
		        	 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
		        	 			
		        	 			} else {
		        	 				
		        	 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
		        	 			}
		        	   	
		        	 			return res;
		        	 		}
		        	    	},
		        	    	new Completion<String>() {
		        	    		    @Override
		        	    		    public void onSuccess(final Context context, String result) {
		        	    		        
		        	    		    	if (result != null) {
		        	    		    		
		        	    		    		if (result.equals("INVALIDPIN")) {
		        	    		    			
		        		    		    		cd.fail1();
		        		    		    		
		        		    		    		Handler handler = new Handler();
		        		    		    		handler.postDelayed(new Runnable() {
		        			    		    		public void run() {
		        			    		    			if (cd != null) {
		        			    		    				cd.dismiss();
		        			    		    				Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
		        		    					   			toast.show();
		        			    		    			}
		        			    	    			}
		        	    		    		    }, 500);
		        		    		    		
		        	    		    		} else {
		        	    		    		
		        		    		    		// The mode reply is read in the same four-field
		        		    		    		// layout as the stats reply, so it refreshes
		        		    		    		// battery, io byte and firmware too.
		        		    		    		String[] result_array = result.split(";");
		        		    		    		
		        		    		    		if (result_array.length != 4) {
		        		    		    			Utils.showConnectionFailure(SbiDetailActivity.this, cd);
		        		    		    		}
		        		    		    		
		        		    		    		if (result_array.length == 4) {
		        		    		    			
		        		    		    			obj_sbi.setBattery(Integer.parseInt(result_array[1], 16));
		        		    		    			obj_sbi.setBattery_lastupdate(System.currentTimeMillis());
		        		    		    			
		        		    		    			obj_sbi.setIobyte(Integer.parseInt(result_array[2], 16));
		        		    		    			
		        		    		    			byte io = (byte) Integer.parseInt(result_array[2], 16);
		        		    		    			
		        		    		    			if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
		        		    		    				obj_sbi.setProgrammed_box(false);
		        		    		    			} else {
		        		    		    				obj_sbi.setProgrammed_box(true);
		        		    		    			}
		        		    		    			
		        		    		    			obj_sbi.setFirmware(Integer.parseInt(result_array[3],16));
		        		    		    			
		        		    		    			Utils.saveConfSbi(context, obj_hub.getId(), obj_sbi.getId(), obj_sbi);
		        		    		    			
		        		    		    			if (!isDestroyed) {sbi_adapter.notifyDataSetChanged();}
		        		    		    			
		        		    		    			cd.doneAll();
		        		    	    				Handler handler = new Handler();
		        		    		    		    handler.postDelayed(new Runnable() {
		        		    		    			    public void run() {
		        		    		    			    	if (cd != null) {
		        		    		    			    		cd.dismiss();
		        		    		    			    		// setBox runs only after a good reply and after the
		        		    		    			    		// dialog is dismissed, so it serializes the record
		        		    		    			    		// with the new mode and the stats just parsed.
		        		    		    			    		setBox();
		        		    		    			    	}
		        		    		    			    }
		        		    		    			}, 500);
		        		    		    		}
		        	    		    		}
		        	    		    		
		        		    		    } else {
		        		    		    	
		        		    		    	cd.fail2();
		        		    		    	
		        		    		    	Handler handler = new Handler();
		        		    		    	handler.postDelayed(new Runnable() {
		        		    		    		public void run() {
		        		    		    			if (cd != null) {
		        		    		    				cd.dismiss();
		        		    		    				Utils.showDialog(SbiDetailActivity.this, getResources().getString(R.string.txt_0081));
		        		    		    			}
		        		    	    			}
		        		    		    	}, 500);
		        		    		    }
		        	    		    }
		        	    		    @Override
		        	    		    public void onError(Context context, Exception e) {
		        	    		        
		        	    		    }
		        	    		},
		        	    		AsyncTask.SERIAL_EXECUTOR);
	        	   } else {
	        		   
	        		   LayoutInflater inflater = SbiDetailActivity.this.getLayoutInflater();
	        		   Utils.showConnectionPopup(SbiDetailActivity.this, inflater);
	        	   }
	           }
	    });

	    builder.show();
	}

	/**
	 * Asks for confirmation, then sends a delete command carrying the Base64 username and the
	 * entry's psn. On success it updates the hub's last_sync, deletes the entry's stored record
	 * and closes this screen.
	 */
	private void uninstall() {
		
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
	    
		builder.setMessage(getResources().getString(R.string.txt_0088));
		
		builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() {
		    
			public void onClick(final DialogInterface dialog, int id) {}});
			
			builder.setPositiveButton(R.string.txt_0089, new DialogInterface.OnClickListener() {
		    	 
		    	public void onClick(DialogInterface dialog, int id) {
		    		
		    		if (obj_hub.isRemote() || Utils.isConnectedToHub(SbiDetailActivity.this, obj_hub)) {
			    	
		    			cd = new ConnectionDialog(SbiDetailActivity.this);
				    	cd.show();
				    	cd.start1();
				    	
				    	// Base64 text has no spaces, so the username stays one token in the
				    	// space-separated command.
				    	String base64_username = Utils.stringToBase64(obj_conf.getUsername());
				    	
				    	String command = "SSH100_DELBOX " + base64_username + " " + obj_sbi.getPsn();
			    	 	
			    	 	Tasks.executeInBackground(SbiDetailActivity.this, new BackgroundWork<String>() {
			    	    	
			    	 		@Override
			    	 		public String doInBackground() throws Exception {
			    	 		
			    	 			String res = "";
			    	 			
			    	 			if (obj_hub.isRemote()) {
			    	 				
			    	 				String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
			    	 				String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
			    	 				
			    	 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
			    	 			
			    	 			} else {
			    	 				
			    	 				res = LanreraNetworkTask.connect(SbiDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
			    	 			}
			    	   	
			    	 			return res;
			    	 		}
			    	    	},
			    	    	new Completion<String>() {
			    	    		    @Override
			    	    		    public void onSuccess(final Context context, String res) {
			    	    		        
			    	    		    	if (res != null) {
			    	    		    		
			    	    		    		if (res.equals("INVALIDPIN")) {
			    	    		    			
				    		    		    	cd.fail1();
				    		    		    		
				    		    		    	Handler handler = new Handler();
				    		    		    	handler.postDelayed(new Runnable() {
					    		    		    	public void run() {
					    		    		    		if (cd != null) {
					    		    		    			cd.dismiss();
					    		    		    			Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
				    					   					toast.show();
					    		    		    		}
			    	    		    			}
				    		    		    }, 500);
				    		    		    	
			    	    		    		} else {
			    	    		    		
				    		    		    	// No field count is checked here. The first field is
				    		    		    	// parsed as a long and stored as last_sync, so a
				    		    		    	// reply beginning 1700000000; sets it to 1700000000;
				    		    		    	// Long.parseLong throws on non-numeric text.
				    		    		    	String[] res_array = res.split(";");
				    		    		    	
				    		    		    	obj_hub.setLast_sync(Long.parseLong(res_array[0]));
				    		    		    	// The hub is saved with its new last_sync before the
				    		    		    	// entry's record is deleted from storage.
				    		    		    	Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
			 	    		    		    	Utils.delConfSbi(context, obj_hub.getId(), obj_sbi.getId());
			 	    		    		    	
			 	    		    		    	cd.doneAll();
			 	    	    					Handler handler = new Handler();
			 	    		    		        handler.postDelayed(new Runnable() {
			 	    		    			    	public void run() {
			 	    		    	    				if (cd != null) {cd.dismiss();}
			 	    		    	    				// finish runs after the delayed dismiss and closes
			 	    		    	    				// this screen, whose entry has just been removed.
			 	    		    	    				finish();
			 	    		    			        
			 	    		    			    	}
			 	    		    			    }, 500);
			    	    		    		}
			    		    		    } else {
			    		    			    
			    		    		    	cd.fail2();
			    		    		    		
			    		    		    	Handler handler = new Handler();
			    		    		    	handler.postDelayed(new Runnable() {
		    		    		    			public void run() {
		    		    		    				if (cd != null) {
		    		    		    					cd.dismiss();
		    		    		    					Utils.showDialog(SbiDetailActivity.this, getResources().getString(R.string.txt_0081));
		    		    		    				}
		    		    	    				}
			    		    		    	}, 500);
			    	    		    	}
			    	    		    }
			    	    		    @Override
			    	    		    public void onError(Context context, Exception e) {
			    	    		        
			    	    		    }
			    	    		},
			    	    		AsyncTask.SERIAL_EXECUTOR);
		    		} else {
		    			
		    			LayoutInflater inflater = SbiDetailActivity.this.getLayoutInflater();
		    			Utils.showConnectionPopup(SbiDetailActivity.this, inflater);
		    		}
		    	}});
		
		// Back presses and outside touches cannot close the dialog, so one of its two buttons must
		// be chosen.
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Pushes the whole record of the current entry: a sensor byte built from its three flags, and
	 * the record turned into JSON by Gson and then passed through Utils.stringToGZip. It uses the
	 * same remote-or-direct dispatch and reply checks as the other actions.
	 */
	private void setBox() {
		
		// sensor bits: temp = 1, wind = 2, rain = 4
		byte sens = 0x00;
		
		// For example, rain and temp set with wind clear gives sens = 0x05, which the %02x format
		// below writes as "05".
		if (obj_sbi.isFlag_rain()) { sens |= (1 << 2); }
		if (obj_sbi.isFlag_temp()) { sens |= (1 << 0); }
		if (obj_sbi.isFlag_wind()) { sens |= (1 << 1); }
		
		GsonBuilder b = new GsonBuilder();
		// Boxed Boolean values are written through BooleanTypeAdapter instead of Gson's default
		// handling.
		b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		
		Gson gson = b.create();
 		String sbi_obj_string = gson.toJson(obj_sbi);
 		
 		String base64_sbi_obj = null;
		try {
			// On IOException the value stays null, and string concatenation then puts the text
			// null into the command.
			base64_sbi_obj = Utils.stringToGZip(sbi_obj_string);
		} catch (IOException e) {e.printStackTrace();}
		
		String base64_username = Utils.stringToBase64(obj_conf.getUsername());
        
		if (obj_hub.isRemote() || Utils.isConnectedToHub(SbiDetailActivity.this, obj_hub)) {
		
			// Fields are separated by single spaces: the Base64 username, psn, two hex digits of
			// sensor flags, and the packed record.
			String command = "SSH100_SETBOX " + base64_username + " " + obj_sbi.getPsn() + " " + String.format("%02x", sens) + " " + base64_sbi_obj;
	 	
	 		Tasks.executeInBackground(SbiDetailActivity.this, new BackgroundWork<String>() {
	 			
	 			@Override
	 			public String doInBackground() throws Exception {
	 		
	 				String res = "";
	 			
	 				if (obj_hub.isRemote()) {
	 				
	 					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
	 					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
	 			
	 					res = LanreraNetworkTask.connect(SbiDetailActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
	 		
	 				} else {
	 				
	 					res = LanreraNetworkTask.connect(SbiDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
	 				}
	   	
	 			return res;
	 			}
	    	},
	    	new Completion<String>() {
	    		    @Override
	    		    public void onSuccess(final Context context, String res) {
	    		        
	    		    	if (res != null) {
	    		    		
	    		    		if (res.equals("INVALIDPIN")) {
	    		    			
		    		    		cd.fail1();
		    		    		
		    		    		Handler handler = new Handler();
		    		    		handler.postDelayed(new Runnable() {
			    		    		public void run() {
			    		    			if (cd != null) {
			    		    				cd.dismiss();
			    		    				Toast toast = Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG);
		    					   			toast.show();
			    		    			}
			    	    			}
	    		    		    }, 500);
		    		    		
	    		    		} else {
	    		    		
		    		    		// As in uninstall, the first reply field becomes last_sync and the
		    		    		// hub is saved. The sbi record, now holding the new mode, is saved
		    		    		// after it.
		    		    		String[] res_array = res.split(";");
		    		    		
		    		    		obj_hub.setLast_sync(Long.parseLong(res_array[0]));
		    		    		Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
		    		    		
		    		    		Utils.saveConfSbi(context, obj_hub.getId(), obj_sbi.getId(), obj_sbi);
	    		    		}
	    		    		
		    		    } else {
		    		    	
			    		    	// A null reply dismisses the dialog after 500 ms and shows the
			    		    	// error dialog.
			    		    	Handler handler = new Handler();
			    		    	handler.postDelayed(new Runnable() {
		    		    			public void run() {
		    		    				if (cd != null) {
		    		    					cd.dismiss();
		    		    					Utils.showDialog(SbiDetailActivity.this, getResources().getString(R.string.txt_0081));
		    		    				}
		    	    				}
		    		    		}, 500);
		    		    }
	    		    }
	    		    
	    		    @Override
	    		    public void onError(Context context, Exception e) {
	    		        
	    		    }
	    		},
	    		AsyncTask.SERIAL_EXECUTOR);
		} else {
			
			LayoutInflater inflater = SbiDetailActivity.this.getLayoutInflater();
			Utils.showConnectionPopup(SbiDetailActivity.this, inflater);
		}
	}
	
	/**
	 * Shows a dialog with firmware, psn, model, name and up to three rep names, all read from
	 * stored records; nothing is sent over the network.
	 */
	private void showAdvancedInfo() {
	
		
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		
		View v = getLayoutInflater().inflate(R.layout.info_sbi, null);

		TextView info_sbi_fw = (TextView) v.findViewById(R.id.info_sbi_fw);
		TextView info_sbi_psn = (TextView) v.findViewById(R.id.info_sbi_psn);
		TextView info_sbi_model = (TextView) v.findViewById(R.id.info_sbi_model);
		TextView info_sbi_name = (TextView) v.findViewById(R.id.info_sbi_name);
		TextView info_sbi_rep1 = (TextView) v.findViewById(R.id.info_sbi_rep1);
		TextView info_sbi_rep2 = (TextView) v.findViewById(R.id.info_sbi_rep2);
		TextView info_sbi_rep3 = (TextView) v.findViewById(R.id.info_sbi_rep3);
		
		info_sbi_fw.setText(Integer.toString(obj_sbi.getFirmware()));
		info_sbi_psn.setText(obj_sbi.getPsn());
		info_sbi_model.setText(obj_sbi.getModel());
		info_sbi_name.setText(obj_sbi.getName());
		
		// Replaced by each load below. A rep id that is null leaves its row with whatever text the
		// layout gives it.
		LanreraRep obj_rep = new LanreraRep();
		
		if (obj_sbi.getRep1() != null) {
			obj_rep = Utils.loadConfRep(this, hub_num, obj_sbi.getRep1());
			info_sbi_rep1.setText(obj_rep.getName());
		}
		if (obj_sbi.getRep2() != null) {
			obj_rep = Utils.loadConfRep(this, hub_num, obj_sbi.getRep2());
			info_sbi_rep2.setText(obj_rep.getName());
		}
		if (obj_sbi.getRep3() != null) {
			obj_rep = Utils.loadConfRep(this, hub_num, obj_sbi.getRep3());
			info_sbi_rep3.setText(obj_rep.getName());
		}
	
		builder.setView(v);
		builder.setTitle(this.getResources().getString(R.string.txt_0036));
	    
		builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
	           
	           public void onClick(DialogInterface dialog, int id) {}
	    });
			 
		builder.show();
	}
	
	/**
	 * The flag is set after super.onDestroy. Callbacks that arrive later skip notifyDataSetChanged
	 * but still write their results to storage.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed = true;
	}
}
