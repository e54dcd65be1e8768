/*
 * Shows one box of a hub in a swipeable pager and sends that box's commands from the options menu.
 * onCreate reads the hub and box ids from the intent extras, loads the saved hub, box and app
 * configuration, and opens the pager at the box's position in the hub's comma-separated box list.
 * Swiping changes sbx_num and obj_sbp and rebuilds the menu for the new box. Each command method
 * checks the local connection when the hub is not remote, shows the shared ConnectionDialog, sends
 * a text command on a serial background executor, then parses the semicolon-separated reply into
 * obj_sbp, saves it and refreshes the pages. Disabling or enabling a box chains a second call,
 * setBox, once the first reply is handled.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.fragment.SbpFragment;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.SbpSerializer;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Calendar;

public class SbpDetailActivity extends FragmentActivity{
	
	/**
	 * sbx_count, hub_num and mContext are static because the static nested SbxPagerAdapter reads
	 * them. sbx_count is its page count and hub_num selects the hub whose box list it pages over.
	 * Being static, they hold whatever the latest onCreate stored.
	 */
	private static int sbx_count = 0;
	private static int sbx_group = 0;
	private PagerAdapter sbp_adapter;
    private ViewPager sbp_pager;
	/**
	 * Id of the box on the current page. onPageSelected replaces it, and every command and every
	 * started screen uses it together with hub_num.
	 */
	private String sbx_num;
	private static String hub_num;
	/**
	 * In-memory copies of the saved box, hub and app configuration. Command replies update
	 * obj_sbp, and obj_hub in setBox and uninstall, before these are saved back through Utils.
	 */
	private LanreraSbp obj_sbp;
	private LanreraHub obj_hub;
	private LanreraConf obj_conf;
	/**
	 * Set to this activity in onCreate so that the static adapter has a context for loading the
	 * hub configuration in getItem.
	 */
	private static Context mContext;
	/**
	 * One progress dialog shared by all commands. Each command replaces it with a new one, and the
	 * delayed runnables and setBox act on whichever dialog the field holds when they run.
	 */
	private ConnectionDialog cd;
	/**
	 * Set in onDestroy. Reply handlers check it before calling notifyDataSetChanged on the adapter
	 * of a screen that is gone.
	 */
	private boolean isDestroyed = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbp_detail);
        
        setupActionBar();
        
    	// The intent must carry extras with sbx_count, sbx_group, sbx_num and hub_num. Without
    	// extras getExtras returns null and the next line fails.
    	Bundle extras = getIntent().getExtras();
    	sbx_count = extras.getInt("sbx_count");
    	sbx_group = extras.getInt("sbx_group");
    	sbx_num = extras.getString("sbx_num");
    	hub_num = extras.getString("hub_num");
    	mContext = this;
    	obj_hub = new LanreraHub();
    	obj_sbp = new LanreraSbp();
    	obj_conf = new LanreraConf();
    	// The saved configuration replaces each object created above, with hub_num and sbx_num
    	// picking the hub and the box.
    	obj_conf = Utils.loadConfConf(this);
    	obj_hub = Utils.loadConfHub(this, hub_num);
    	obj_sbp = Utils.loadConfSbp(this, hub_num, sbx_num);
    	// list_sbp holds this hub's box ids in page order. The pager, onPageSelected and getItem
    	// all index the same list, so page i shows box list_sbp[i]. Example: "4,7,9" with sbx_num
    	// "7" opens page 1.
    	String list_sbp[] = obj_hub.getList_sbp().split(",");
    	
    	int itemPos = 0;
		// This matches exactly, and the last entry equal to sbx_num wins. With no match the
		// pager opens at page 0.
		for(int i = 0; i < list_sbp.length; i++){
			if(list_sbp[i].equals(sbx_num)){
				itemPos = i;
			}
		}
    	
    	sbp_pager = (ViewPager) findViewById(R.id.sbx_pager);
    	sbp_adapter = new SbxPagerAdapter(getSupportFragmentManager());
    	sbp_pager.setAdapter(sbp_adapter);
    	sbp_pager.setCurrentItem(itemPos);
    	
    	// Only page selection matters here, so the two scroll callbacks are left empty.
    	sbp_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// The list is split again on each selection, so position maps to the same id the
				// adapter used for that page.
				String list_sbp[] = obj_hub.getList_sbp().split(",");
				sbx_num = list_sbp[position];
				// The box on the new page becomes the target of every later menu command.
				obj_sbp = Utils.loadConfSbp(getBaseContext(), hub_num, sbx_num);
				// Makes onPrepareOptionsMenu run again, so the counter, stop and manual items
				// match the newly selected box.
				invalidateOptionsMenu();
			}
    		
    	});
    }
	
	private void setupActionBar() {
        // Shows the up arrow; pressing it arrives as android.R.id.home in onOptionsItemSelected.
        getActionBar().setDisplayHomeAsUpEnabled(true);
	}
	  
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.sbx_detail, menu);
        return true;
    }
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		LanreraTable st = new LanreraTable();
		// The first eight characters of the psn are parsed as an int and looked up in the type
		// table, so the psn must start with eight digits or parsing throws. Only type "PV" gets
		// the counter read and write items.
		if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")){
			menu.findItem(R.id.sbx_update_counter).setVisible(true);
			menu.findItem(R.id.sbx_write_counter).setVisible(true);
		}else{
			menu.findItem(R.id.sbx_update_counter).setVisible(false);
			menu.findItem(R.id.sbx_write_counter).setVisible(false);
		}
		
		// A cyclic box offers stop and hides manual, and a non-cyclic box the reverse, so exactly
		// one of the two items is visible.
		if(obj_sbp.isCyclic()){
			menu.findItem(R.id.sbx_stop).setVisible(true);
			menu.findItem(R.id.sbx_manual).setVisible(false);
		}else{
			menu.findItem(R.id.sbx_stop).setVisible(false);
			menu.findItem(R.id.sbx_manual).setVisible(true);
		}
		return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Each case starts a dialog, a command or another screen. None returns early, so every
	    // item also reaches the superclass call at the end.
	    switch (item.getItemId()) {
	        
	    	case android.R.id.home:
	        	NavUtils.navigateUpFromSameTask(this);
	            break;
	        case R.id.sbx_uninstall:
	        	uninstall();
	        	break;
	    	case R.id.sbx_advanced:
	        	showAdvancedInfo();
	        	break;
	    	case R.id.sbx_update_battery:
	        	update_battery();
	        	break;
	    	case R.id.sbx_update_rf:
	        	update_rf();
	    		break;
	    	case R.id.sbx_off:
	        	disablebox();
	    		break;
	    	case R.id.sbx_on:
	        	enablebox();
	    		break;
	    	case R.id.sbx_stop:
	        	stopIrrigation();
	    		break;
	    	case R.id.sbx_update_counter:
	        	update_vol();
	    		break;
	    	case R.id.sbx_write_counter:
	        	dialogWriteCounter();
	    		break;
	    	case R.id.sbx_configure:
	        	// The configure, edit and manual screens all receive the same two extras: sbx_num
	        	// of the current page and hub_num.
	        	Intent iconf = new Intent(this, SbpConfigureActivity.class);
            	iconf.putExtra("sbx_num", sbx_num);
            	iconf.putExtra("hub_num", hub_num);
            	startActivity(iconf);
    			break;
	    	case R.id.sbx_edit:
	        	Intent iedit;
	        	// Cyclic boxes are edited in the cycle program screen and others in the plain
	        	// program screen, following the same flag that onPrepareOptionsMenu reads.
	        	if(obj_sbp.isCyclic()){
	        		iedit = new Intent(this, SbpProgramsCycleActivity.class);
	        	}else{
	        		iedit = new Intent(this, SbpProgramsActivity.class);
	        	}
            	iedit.putExtra("sbx_num", sbx_num);
            	iedit.putExtra("hub_num", hub_num);
            	startActivity(iedit);
    			break;
	    	case R.id.sbx_manual:
	        	Intent imanual = new Intent(this, SbpManualActivity.class);
	        	imanual.putExtra("sbx_num", sbx_num);
	        	imanual.putExtra("hub_num", hub_num);
	        	startActivity(imanual);
    			break;
	        default:
	            break;
	    }
		
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Sends the whole box configuration to the hub together with a sensor mask. It is called only
	 * from the delayed runnables of disablebox and enablebox after their reply was saved, so the
	 * serialized obj_sbp already holds the new enabled state. It creates no dialog of its own and
	 * passes the cd field left by the caller to the network call.
	 */
	private void setBox(final boolean enable){
		String box = null;
		GsonBuilder b = new GsonBuilder();
		b.registerTypeAdapter(LanreraSbp.class, new SbpSerializer());
		Gson gson = b.create();
		// SbpSerializer sets the JSON shape of the box, and Utils then gzips that JSON before it
		// goes into the command. If compressing throws, the stack trace is printed and box keeps
		// its null value.
		String sbp_json = gson.toJson(obj_sbp);
		try {
			box = Utils.stringToGZip(sbp_json);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The username is sent Base64-encoded, as in stopIrrigation and uninstall.
		String user = Utils.stringToBase64(obj_conf.getUsername());
		// Each sensor bit is set only when its flag is on and enable is true, so disabling always
		// sends a zero mask. Example: rain and wind flags on with enable true gives
		// BIT_SENSOR_RAIN | BIT_SENSOR_WIND.
		byte sensor = 0;
		if(obj_sbp.isFlag_rain() && enable){
			sensor = Constants.BIT_SENSOR_RAIN;
		}
		if(obj_sbp.isFlag_temp() && enable){
			sensor |= Constants.BIT_SENSOR_TEMP;
		}
		if(obj_sbp.isFlag_wind() && enable){
			sensor |= Constants.BIT_SENSOR_WIND;
		}
		
		// A local hub must be reachable first; otherwise the connection popup is shown and nothing
		// is sent. A remote hub skips this check.
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		// Command layout: name, encoded user, psn, the sensor mask as at least two lowercase hex
		// digits (5 becomes "05"), then the compressed configuration.
		final String command = "SSH100_SETBOX " + user + " " + obj_sbp.getPsn() + " " + String.format("%02x", sensor) + " " + box;
		
		// The work runs on AsyncTask.SERIAL_EXECUTOR, so tasks started from this screen run one at
		// a time, in the order they were started.
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				// For a remote hub the command is wrapped in a PUTJOB that names the hub by its
				// psn and pin joined without a space, plus its mac_rf. A matching PUSH_CHECKJOB
				// goes along, and both are sent to the fixed remote endpoint. A local hub gets the
				// bare command on the fixed local endpoint, with null as the second command.
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push, cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				// A null reply is the failure case here and shows a toast. The literal
				// "INVALIDPIN" marks the other failure.
				if(result != null){
					// On "INVALIDPIN" the dialog switches to its fail1 state, and 500 ms later it
					// is dismissed and the message toast is shown, so the failed state stays
					// visible for that time.
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler4 = new Handler();
						handler4.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						// Only the first field is used. It is parsed as a decimal long into the
						// hub's last_sync, and then both hub and box are saved; a non-numeric
						// first field makes parseLong throw.
						String res_array[] = result.split(";");
						obj_hub.setLast_sync(Long.parseLong(res_array[0]));
						Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
					}
				}else{
					Toast.makeText(context, R.string.txt_0081, Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Disables the box in two steps: SSH100_DISABLEBOX first, then, 500 ms after the reply is
	 * saved, setBox(false) sends the full configuration with a zero sensor mask.
	 */
	private void disablebox(){
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		// The local copy changes before sending, so the save in the reply handler stores the
		// disabled state. If the command fails nothing is saved, and the next reload in onResume
		// or onPageSelected restores the stored values.
		obj_sbp.setEnabled(false);
		obj_sbp.setStatus_exception(0);
		
		// A new dialog replaces the shared cd before the background work starts, and the network
		// call receives it as well.
		cd = new ConnectionDialog(this);
		cd.show();
		cd.start1();
		
		final String command = "SSH100_DISABLEBOX " + obj_sbp.getPsn();
		
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push, cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				if(result != null){
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler1 = new Handler();
						handler1.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						// Reply fields used are [1] battery, [2] IO byte and [3] firmware, each in
						// hex, so the reply needs at least four fields. Example: fields 1 to 3 of
						// 5A, 03 and 1F store battery 90, iobyte 3 and firmware 31.
						String result_array[] = result.split(";");
						obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
						// The IO value is cut to its low byte before masking. programmed_box is
						// set false when all BIT_IO_NOPROG bits are present, and true otherwise.
						byte io = (byte) Integer.parseInt(result_array[2], 16);
						if((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG){
							obj_sbp.setProgrammed_box(false);
						}else{
							obj_sbp.setProgrammed_box(true);
						}
						// The BIT_IO_NOPROG_SBV test runs only for boxes of type "PV"; for other
						// types programmed_box_v keeps its value.
						LanreraTable st = new LanreraTable();
						if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")){
							if((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV){
								obj_sbp.setProgrammed_box_v(false);
							}else{
								obj_sbp.setProgrammed_box_v(true);
							}
						}
						obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
						// The adapter refresh is skipped after onDestroy, but the save above still
						// runs.
						if(!isDestroyed){
							sbp_adapter.notifyDataSetChanged();
						}
						// doneAll marks the dialog finished. The runnable below closes it after
						// 500 ms and only then sends setBox(false), so setBox starts after this
						// reply is fully handled.
						cd.doneAll();
						Handler handler5 = new Handler();
						handler5.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									setBox(false);
								}
							}
						}, 500);
					}
				}else{
					// A null reply shows fail2, then after 500 ms closes the dialog and opens the
					// error dialog. setBox is not sent in this case.
					cd.fail2();
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable(){
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Enables the box with the same two-step flow as disablebox, ending with setBox(true) so that
	 * the sensor mask follows the box flags.
	 */
	private void enablebox(){
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		// Enabling also clears the exception status and the limit flag, zeroes today's consumption
		// and stamps both the reset and counter times with the current time before sending.
		obj_sbp.setEnabled(true);
		obj_sbp.setStatus_exception(0);
		obj_sbp.setLimit_exceed(false);
		obj_sbp.setDaily_current(0);
		obj_sbp.setReset_lastupdate(System.currentTimeMillis());
		obj_sbp.setCounter_lastupdate(System.currentTimeMillis());
		
		cd = new ConnectionDialog(this);
		cd.show();
		cd.start1();
		
		final String command = "SSH100_ENABLEBOX " + obj_sbp.getPsn();
		
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				if(result != null){
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						String result_array[] = result.split(";");
						obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
						byte io = (byte) Integer.parseInt(result_array[2], 16);
						if((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG){
							obj_sbp.setProgrammed_box(false);
						}else{
							obj_sbp.setProgrammed_box(true);
						}
						LanreraTable st = new LanreraTable();
						if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")){
							if((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV){
								obj_sbp.setProgrammed_box_v(false);
							}else{
								obj_sbp.setProgrammed_box_v(true);
							}
						}
						obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
						if(!isDestroyed){
							sbp_adapter.notifyDataSetChanged();
						}
						cd.doneAll();
						Handler handler4 = new Handler();
						handler4.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									// Runs after the enable reply is saved, so the JSON sent by
									// setBox carries enabled true.
									setBox(true);
								}
							}
						}, 500);
					}
				}else{
					cd.fail2();
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable(){
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Reads the box's RF level with SSH100_RFLEV and saves it with its time stamp.
	 */
	private void update_rf(){
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		cd = new ConnectionDialog(this);
		cd.show();
		cd.start1();
		
		final String command = "SSH100_RFLEV " + obj_sbp.getPsn();
		
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				if(result != null){
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						String res_array[] = result.split(";");
						// Only a two-field reply is used; field 1 is the level in hex, so "3C"
						// stores 60. Any other field count leaves the box unchanged and skips
						// doneAll, and the dialog is then closed by the shared dismiss below.
						if(res_array.length == 2){
							int rf = Integer.parseInt(res_array[1], 16);
							obj_sbp.setRf(rf);
							obj_sbp.setRf_lastupdate(System.currentTimeMillis());
							Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
							if(!isDestroyed){
								sbp_adapter.notifyDataSetChanged();
							}
							cd.doneAll();
						}
					}
				}else{
					cd.fail2();
					// On a null reply the error dialog opens at once, not after the delay used by
					// the other commands.
					Utils.showDialog(context, getResources().getString(R.string.txt_0081));
				}
				// This dismiss runs after every outcome, including the INVALIDPIN branch, which
				// also has its own delayed dismiss.
				Handler handler1 = new Handler();
				handler1.postDelayed(new Runnable(){
					@Override
					public void run() {
						if(cd != null){
							cd.dismiss();
						}
					}
				}, 500);
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Refreshes battery, IO byte and firmware with SSH100_STATS.
	 */
	private void update_battery(){
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		cd = new ConnectionDialog(this);
		cd.show();
		cd.start1();
		
		final String command = "SSH100_STATS " + obj_sbp.getPsn();
		
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				if(result != null){
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						String result_array[] = result.split(";");
						// Exactly four fields are required here. Any other count closes the dialog
						// at once and saves nothing.
						if(result_array.length == 4){
							obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
							obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
							obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
							byte io = (byte) Integer.parseInt(result_array[2], 16);
							if((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG){
								obj_sbp.setProgrammed_box(false);
							}else{
								obj_sbp.setProgrammed_box(true);
							}
							LanreraTable st = new LanreraTable();
							if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")){
								if((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV){
									obj_sbp.setProgrammed_box_v(false);
								}else{
									obj_sbp.setProgrammed_box_v(true);
								}
							}
							obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
							Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
							if(!isDestroyed){
								sbp_adapter.notifyDataSetChanged();
							}
							cd.doneAll();
							Handler handler5 = new Handler();
							handler5.postDelayed(new Runnable(){
								@Override
								public void run() {
									if(cd != null){
										cd.dismiss();
									}
								}
							}, 500);
						}else{
							cd.dismiss();
						}
					}
				}else{
					cd.fail2();
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable(){
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Reads the water counter with SSH100_SBV_GETSTATS. The menu shows this item only for boxes of
	 * type "PV".
	 */
	private void update_vol(){
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		cd = new ConnectionDialog(this);
		cd.show();
		cd.start1();
		
		final String command = "SSH100_SBV_GETSTATS " + obj_sbp.getPsn();
		
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				if(result != null){
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						// Fields used: [1] counter, [2] daily max and [4] daily current in
						// decimal, and [5] battery, [6] IO byte and [7] firmware in hex. Field 3
						// is skipped, and the reply needs at least eight fields.
						String res_array[] = result.split(";");
						//Vol. de agua desde el último update
						obj_sbp.setCounter(Integer.parseInt(res_array[1]));
						obj_sbp.setCounter_lastupdate(System.currentTimeMillis());
						//Vol. diario max
						obj_sbp.setDaily_max(Integer.parseInt(res_array[2]));
						//Vol. diario REAL consumido totalmente transcurrido el dia
						obj_sbp.setDaily_current(Integer.parseInt(res_array[4]));
						//Bateria
						obj_sbp.setBattery(Integer.parseInt(res_array[5], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						//IO Byte
						obj_sbp.setIobyte(Integer.parseInt(res_array[6], 16));
						// Both NOPROG bits are read without the type check used elsewhere, because
						// this command is reachable only from a menu item shown for "PV" boxes.
						byte io = (byte) Integer.parseInt(res_array[6], 16);
						if((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG){
							obj_sbp.setProgrammed_box(false);
						}else{
							obj_sbp.setProgrammed_box(true);
						}
						if((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV){
							obj_sbp.setProgrammed_box_v(false);
						}else{
							obj_sbp.setProgrammed_box_v(true);
						}
						//"Limit exceeded" flag
						if(obj_sbp.getDaily_max() > 0 && ((io & Constants.BIT_IO_LIMIT_EXCEED) != Constants.BIT_IO_LIMIT_EXCEED)){
							if(obj_sbp.getDaily_current() > obj_sbp.getDaily_max()){
								obj_sbp.setLimit_exceed(true);
							}else{
								obj_sbp.setLimit_exceed(false);
							}
						}else{
							obj_sbp.setLimit_exceed(false);
						}
						//FW VERSION
						obj_sbp.setFirmware(Integer.parseInt(res_array[7], 16));
						//Reset_lastupdate no anterior al inicio del dia de hoy
						Calendar cal = Calendar.getInstance();
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						// The calendar now holds 0:00:00 of today in the default time zone. An
						// older reset stamp is moved up to that time, and a later one is kept.
						if(obj_sbp.getReset_lastupdate() < cal.getTimeInMillis()){
							obj_sbp.setReset_lastupdate(cal.getTimeInMillis());
						}
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
						if(!isDestroyed){
							sbp_adapter.notifyDataSetChanged();
						}
						cd.doneAll();
						Handler handler5 = new Handler();
						handler5.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
								}
							}
						}, 500);
					}
				}else{
					cd.fail2();
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable(){
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Sends SSH100_SBP_STOPCYCLE with the Base64 username and the psn. The reply is handled as in
	 * disablebox, with no follow-up command.
	 */
	public void stopIrrigation(){
		String username = Utils.stringToBase64(obj_conf.getUsername());
		
		if(!obj_hub.isRemote()){
			if(!Utils.isConnectedToHub(this, obj_hub)){
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}
		
		cd = new ConnectionDialog(this);
		cd.show();
		cd.start1();
		
		final String command = "SSH100_SBP_STOPCYCLE " + username + " " + obj_sbp.getPsn();
		
		Tasks.executeInBackground(this, new BackgroundWork<String>(){

			@Override
			public String doInBackground() throws Exception {
				String recv;
				
				if(obj_hub.isRemote()){
					String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
				}else{
					recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return recv;
			}
	    	
	    }, new Completion<String>(){

			@Override
			public void onSuccess(final Context context, String result) {
				if(result != null){
					if(result.equals("INVALIDPIN")){
						cd.fail1();
						Handler handler3 = new Handler();
						handler3.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
								}
							}
						}, 500);
					}else{
						// Same field layout as in disablebox: at least four fields, with battery,
						// IO byte and firmware in hex.
						String result_array[] = result.split(";");
						obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
						byte io = (byte) Integer.parseInt(result_array[2], 16);
						if((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG){
							obj_sbp.setProgrammed_box(false);
						}else{
							obj_sbp.setProgrammed_box(true);
						}
						LanreraTable st = new LanreraTable();
						if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")){
							if((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV){
								obj_sbp.setProgrammed_box_v(false);
							}else{
								obj_sbp.setProgrammed_box_v(true);
							}
						}
						obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
						if(!isDestroyed){
							sbp_adapter.notifyDataSetChanged();
						}
						cd.doneAll();
						Handler handler5 = new Handler();
						handler5.postDelayed(new Runnable(){
							@Override
							public void run() {
								if(cd != null){
									cd.dismiss();
								}
							}
						}, 500);
					}
				}else{
					cd.fail2();
					Handler handler1 = new Handler();
					handler1.postDelayed(new Runnable(){
						@Override
						public void run() {
							if(cd != null){
								cd.dismiss();
								Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {}
	    	
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/**
	 * Lets the user overwrite the box counter. The stored counter is shown in the box's display
	 * unit, and calculatePulses converts the typed value back by reversing these steps.
	 */
	private void dialogWriteCounter(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.dialog_sbv_write_counter, null);
		final EditText dialog_sbv_write_counter_num = (EditText) v.findViewById(R.id.dialog_sbv_write_counter_num);
		TextView dialog_sbv_write_counter_units = (TextView) v.findViewById(R.id.dialog_sbv_write_counter_units);
		// Conversion for display: litres code 1 multiplies by 10, code 2 by 100, and any other
		// code by 1; units 0 then divides by 1000. Example: counter 250 with litres 1 and units 0
		// shows 2.5.
		float pulses = obj_sbp.getCounter();
		
		switch(obj_sbp.getLitres()){
			case 1:
				pulses = pulses * 10;
				break;
			case 2:
				pulses = pulses * 100;
				break;
			default:
				break;
		}
		
		if(obj_sbp.getUnits() == 0){
			pulses = pulses/1000;
		}
		
		// Shows up to three decimals with no trailing zeros. The decimal separator follows the
		// default locale, which is why calculatePulses accepts a comma. The cursor is placed after
		// the text.
		dialog_sbv_write_counter_num.setText(new DecimalFormat("#.###").format(pulses));
		dialog_sbv_write_counter_num.setSelection(dialog_sbv_write_counter_num.getText().length());
		
		// units also indexes VALUES_UNITS, so it must be a valid index into that array.
		dialog_sbv_write_counter_units.setText(Constants.VALUES_UNITS[obj_sbp.getUnits()]);
		
		builder.setView(v);
		
		// Cancel only closes the dialog.
		builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
				// Do nothing
			}
		});

		builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which){
				// The connection check runs when OK is pressed rather than when the dialog opens,
				// so a failed check drops the typed value.
				if(!obj_hub.isRemote()){
					if(!Utils.isConnectedToHub(SbpDetailActivity.this, obj_hub)){
						LayoutInflater inflater = getLayoutInflater();
						Utils.showConnectionPopup(SbpDetailActivity.this, inflater);
						return;
					}
				}
				
				int counter;
				// Unparseable input, including an empty field, ends here with no message, no
				// progress dialog and no command.
				try{
					counter = calculatePulses(dialog_sbv_write_counter_num.getText().toString());
				}catch(NumberFormatException e){
					return;
				}
				
				cd = new ConnectionDialog(SbpDetailActivity.this);
				cd.show();
				cd.start1();
				
				// The counter is written to obj_sbp before sending, and the command sends that
				// stored value. programmed_app_v is set at the same time.
				obj_sbp.setCounter(counter);
				obj_sbp.setCounter_lastupdate(System.currentTimeMillis());
				obj_sbp.setProgrammed_app_v(true);
				
				final String command = "SSH100_SBV_SETCOUNTER " + obj_sbp.getPsn() + " " + Integer.toString(obj_sbp.getCounter());
				
				Tasks.executeInBackground(SbpDetailActivity.this, new BackgroundWork<String>(){

					@Override
					public String doInBackground() throws Exception {
						String recv;
						
						if(obj_hub.isRemote()){
							String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
						}else{
							recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						return recv;
					}
			    	
			    }, new Completion<String>(){

					@Override
					public void onSuccess(final Context context, String result) {
						if(result != null){
							if(result.equals("INVALIDPIN")){
								cd.fail1();
								Handler handler3 = new Handler();
								handler3.postDelayed(new Runnable(){
									@Override
									public void run() {
										if(cd != null){
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									}
								}, 500);
							}else{
								String result_array[] = result.split(";");
								// Only a four-field reply updates battery, IO and firmware. The
								// counter set before sending is saved on any other reply too.
								if(result_array.length == 4){
									obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
									obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
									obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
									byte io = (byte) Integer.parseInt(result_array[2], 16);
									if((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG){
										obj_sbp.setProgrammed_box(false);
									}else{
										obj_sbp.setProgrammed_box(true);
									}
									LanreraTable st = new LanreraTable();
									if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")){
										if((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV){
											obj_sbp.setProgrammed_box_v(false);
										}else{
											obj_sbp.setProgrammed_box_v(true);
										}
									}
									obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
									Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
									if(!isDestroyed){
										sbp_adapter.notifyDataSetChanged();
									}
									cd.doneAll();
									Handler handler5 = new Handler();
									handler5.postDelayed(new Runnable(){
										@Override
										public void run() {
											if(cd != null){
												cd.dismiss();
											}
										}
									}, 500);
								}else{
									Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
									cd.dismiss();
								}
							}
						}else{
							cd.fail2();
							Handler handler1 = new Handler();
							handler1.postDelayed(new Runnable(){
								@Override
								public void run() {
									if(cd != null){
										cd.dismiss();
										Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
									}
								}
							}, 500);
						}
					}

					@Override
					public void onError(Context context, Exception e) {}
			    	
			    }, AsyncTask.SERIAL_EXECUTOR);
			}
		});
		builder.show();
	}
	
	/**
	 * Turns the typed display value back into pulses: a comma becomes the decimal point, units 0
	 * multiplies by 1000, and litres code 1 or 2 divides by 10 or 100. Example: "2,5" with units 0
	 * and litres 1 goes 2.5, 2500, then 250.
	 */
	private int calculatePulses(String number){
		float pulses = Float.parseFloat(number.replaceAll(",", "."));
		
		if(obj_sbp.getUnits() == 0){
			pulses = pulses*1000;
		}

		switch(obj_sbp.getLitres()){
			case 1:
				pulses = pulses/10;
				break;
			case 2:
				pulses = pulses/100;
				break;
			default:
				break;
		}
		
		// The value is rounded to the nearest pulse, so a small float error is absorbed; 250.9 becomes 251.
		return Math.round(pulses);
	}
    
    /**
     * Asks for confirmation before deleting the box. setCancelable(false) keeps back and outside
     * touches from closing the dialog, so one of its two buttons must be chosen.
     */
    private void uninstall(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.txt_0088));
        builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        });

        builder.setPositiveButton(R.string.txt_0089, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	if(!obj_hub.isRemote()){
        			if(!Utils.isConnectedToHub(SbpDetailActivity.this, obj_hub)){
        				LayoutInflater inflater = getLayoutInflater();
        				Utils.showConnectionPopup(SbpDetailActivity.this, inflater);
        				return;
        			}
        		}
            	
            	// Same command flow as the other methods, with a new dialog replacing cd.
            	cd = new ConnectionDialog(SbpDetailActivity.this);
        		cd.show();
        		cd.start1();
        		
        		String username = Utils.stringToBase64(obj_conf.getUsername());
        		// SSH100_DELBOX carries the Base64 username and the box psn.
        		final String command = "SSH100_DELBOX " + username + " " + obj_sbp.getPsn();
        		
        		Tasks.executeInBackground(SbpDetailActivity.this, new BackgroundWork<String>(){

    				@Override
    				public String doInBackground() throws Exception {
    					String recv;
    					
    					if(obj_hub.isRemote()){
    						String cmd = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
    						String cmd_push = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
    						recv = LanreraNetworkTask.connect(SbpDetailActivity.this, cmd_push , cmd, "203.0.113.10", 9001, cd);
    					}else{
    						recv = LanreraNetworkTask.connect(SbpDetailActivity.this, command, null, "10.0.0.1", 9000, cd);
    					}
    					return recv;
    				}
    		    	
    		    }, new Completion<String>(){

    				@Override
    				public void onSuccess(final Context context, String result) {
    					if(result != null){
        					if(result.equals("INVALIDPIN")){
								cd.fail1();
								Handler handler3 = new Handler();
								handler3.postDelayed(new Runnable(){
									@Override
									public void run() {
										if(cd != null){
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									}
								}, 500);
        					}else{
        						String res_array[] = result.split(";");
            					// On success the hub's last_sync comes from field 0 as a decimal
            					// long. The hub is saved and the box's saved configuration is
            					// removed through Utils.delConfSbp.
            					obj_hub.setLast_sync(Long.parseLong(res_array[0]));
            					Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
            					Utils.delConfSbp(context, obj_hub.getId(), obj_sbp.getId());
            					cd.doneAll();
    							Handler handler5 = new Handler();
    							handler5.postDelayed(new Runnable(){
    								@Override
    								public void run() {
    									if(cd != null){
    										cd.dismiss();
    									}
    									// finish runs after the delay even when cd is null, so the
    									// screen of the deleted box closes.
    									finish();
    								}
    							}, 500);
        					}
                    	}else{
                    		cd.fail2();
            				Handler handler1 = new Handler();
            				handler1.postDelayed(new Runnable(){
            					@Override
            					public void run() {
            						if(cd != null){
            							cd.dismiss();
            							Utils.showDialog(SbpDetailActivity.this, getResources().getString(R.string.txt_0081));
            						}
            					}
            				}, 500);
                        }
    				}

    				@Override
    				public void onError(Context context, Exception e) {}
    		    	
    		    }, AsyncTask.SERIAL_EXECUTOR);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
    
    /**
     * Shows an info dialog built from obj_sbp. It holds the picture chosen from the type table by
     * the psn's first eight digits, the firmware, psn, model and name, and the names of rep1 to
     * rep3.
     */
    private void showAdvancedInfo(){
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	LayoutInflater inflater = getLayoutInflater();
    	View v = inflater.inflate(R.layout.info_sbp, null);
    	
    	ImageView info_sbp_render = (ImageView) v.findViewById(R.id.info_sbp_render);
		TextView info_sbp_fw = (TextView) v.findViewById(R.id.info_sbp_fw);
		TextView info_sbp_psn = (TextView) v.findViewById(R.id.info_sbp_psn);
		TextView info_sbp_model = (TextView) v.findViewById(R.id.info_sbp_model);
		TextView info_sbp_name = (TextView) v.findViewById(R.id.info_sbp_name);
		TextView info_sbp_rep1 = (TextView) v.findViewById(R.id.info_sbp_rep1);
		TextView info_sbp_rep2 = (TextView) v.findViewById(R.id.info_sbp_rep2);
		TextView info_sbp_rep3 = (TextView) v.findViewById(R.id.info_sbp_rep3);
		
		LanreraTable st = new LanreraTable();
		info_sbp_render.setImageResource(st.getRender(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))));
		info_sbp_fw.setText(Integer.toString(obj_sbp.getFirmware()));
		info_sbp_psn.setText(obj_sbp.getPsn());
		info_sbp_model.setText(obj_sbp.getModel());
		info_sbp_name.setText(obj_sbp.getName());
		LanreraRep obj_rep = new LanreraRep();
		// Each rep is loaded only when its id is non-null; otherwise its TextView keeps the text
		// from the layout.
		if(obj_sbp.getRep1() != null){
			obj_rep = Utils.loadConfRep(this, hub_num, obj_sbp.getRep1());
			info_sbp_rep1.setText(obj_rep.getName());
		}
		
		if(obj_sbp.getRep2() != null){
			obj_rep = Utils.loadConfRep(this, hub_num, obj_sbp.getRep2());
			info_sbp_rep2.setText(obj_rep.getName());
		}
		
		if(obj_sbp.getRep3() != null){
			obj_rep = Utils.loadConfRep(this, hub_num, obj_sbp.getRep3());
			info_sbp_rep3.setText(obj_rep.getName());
		}
    	
    	builder.setView(v);
    	builder.setTitle(getResources().getString(R.string.txt_0036));
    	builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	// Do nothing
            }
        });
    	builder.show();
    }

	/**
	 * Reloads the current box from the saved configuration, so values saved by the screens started
	 * from the menu are in place for the menu and commands on return.
	 */
	@Override
	public void onResume(){
    	super.onResume();
    	obj_sbp = Utils.loadConfSbp(this, hub_num, sbx_num);
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets reply handlers that finish later skip the adapter refresh.
		isDestroyed = true;
	}

	/**
	 * Static nested adapter without a reference to the activity, so it reads sbx_count, hub_num
	 * and mContext from the static fields set in onCreate.
	 */
	private static class SbxPagerAdapter extends FragmentPagerAdapter{

		public SbxPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count comes from the extras, not from the hub's list. It must not exceed
			// the number of ids in that list, or getItem indexes past its end.
			return sbx_count;
		}

		@Override
		public Fragment getItem(int position) {
			// The hub is reloaded on every call, so a page created later sees the saved list as it
			// is at that time.
			LanreraHub obj_hub = new LanreraHub();
			obj_hub = Utils.loadConfHub(mContext, hub_num);
			String list_sbp[] = obj_hub.getList_sbp().split(",");
			return SbpFragment.create(hub_num, list_sbp[position], sbx_count);
		}
		
		@Override 
		public int getItemPosition(Object item) { 
			// POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the
			// ViewPager removes and re-adds each page and rebuilds its view.
			return POSITION_NONE; 
		} 
	};
}
