package com.lanrera.home.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.SbpSerializer;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen holding four start-time fields for each of the programs A to D; it sends the schedule to
 * the Hub and checks the start times against the current time before sending.
 */
public class SbpProgramsActivity extends Activity {
	
	private ConnectionDialog cd;
	/**
	 * Water budget percentage used by getTime4digits when wb is true; 100 leaves durations
	 * unchanged.
	 */
	private int conf_wb;

	private TextView sbx_programs_a_start1, sbx_programs_a_start2, sbx_programs_a_start3, sbx_programs_a_start4,
					sbx_programs_b_start1, sbx_programs_b_start2, sbx_programs_b_start3, sbx_programs_b_start4,
					sbx_programs_c_start1, sbx_programs_c_start2, sbx_programs_c_start3, sbx_programs_c_start4,
					sbx_programs_d_start1, sbx_programs_d_start2, sbx_programs_d_start3, sbx_programs_d_start4;
	
	private LanreraConf obj_conf = new LanreraConf();
	private LanreraSbp obj_sbp = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();
	
	/*
	** SET TIME
	** 
	** Send the current time (seconds since epoch) to the local Hub
	*/
	
	private void setTime(){
		// Integer division drops the milliseconds, so the Hub gets whole seconds since the epoch.
		long time = System.currentTimeMillis() / 1000;
		final String command = "SYS_SETTIME "+time;
		
	    // SERIAL_EXECUTOR runs queued tasks one at a time in submission order, so this command
	    // never overlaps the one sent by setBox.
	    Tasks.executeInBackground(SbpProgramsActivity.this, new BackgroundWork<String>() {
	        @Override
	        public String doInBackground() throws Exception {
	        	// Local Hub address and port; the reply is not used.
	        	return LanreraNetworkTask.connect(SbpProgramsActivity.this, command, null, "10.0.0.1", 9000, cd);
	        }
	    }, new Completion<String>() {
	        @Override
	        public void onSuccess(Context context, String result) {
	        }
			@Override
			public void onError(Context context, Exception e) {
			}
	    }, AsyncTask.SERIAL_EXECUTOR);
	}
	
	/*
	 * Converts a time like "1h 30m", "1h" or "30m" into the "HH:MM" format.
	 * When there is no hour it is taken as 0, so the user may have
	 * introduced only minutes.
	 */
	private String getTime4digits(String timeCasual, boolean wb){
		String result = "";
		if (!timeCasual.isEmpty()){
			String h = "00";
			String m = "00"; 
			// "1h 30m" splits into "1h" and "30m"; a single token such as "30m" or "1h" leaves the
			// other part at "00".
			String[] time = timeCasual.split(" ");
			if (time.length >1){
				h = time[0].split("h")[0];
				m = time[1].split("m")[0];
			}else{
				if (time[0].length()>0){
					if (time[0].contains("m")){
						m=time[0].split("m")[0];
					}
					if (time[0].contains("h")){
						h=time[0].split("h")[0];
					}
				}
			}
			/*
			 * if explicitly asked
			 * apply the water budget factor to the time and convert to 4 digit format
			 * */
			if (wb == true){
				// multiply with conf_wb (percent)
				int hwb = ((Integer.parseInt(h)*60)+ Integer.parseInt(m));
				// Multiplying before dividing keeps precision under integer division: 1h 30m is 90
				// minutes, and at 80 that gives 72, which is "01:12".
				hwb = this.conf_wb * hwb / 100;
				// set the values for h and m with the multiplied values
				int hx = hwb/60;
				// Minutes are carried into hours here, so "0h 90m" at 100 gives "01:30"; a 1
				// minute duration at 50 would give 0 and is raised to "00:01".
				int mx = hwb%60;
				/*
				 * hx and mx cannot be both 0, so at least one minute is kept
				 */
				if ((hx == 0) && (mx == 0))
					mx = 1;
				result = new DecimalFormat("00").format(hx)+":"+new DecimalFormat("00").format(mx);					
			}
			else
				result = new DecimalFormat("00").format(Integer.parseInt(h))+":"+new DecimalFormat("00").format(Integer.parseInt(m));
		}
		return result;
	}
	
	/*
	** SET BOX
	** 
	** Send the watering configuration to the Hub, through the remote server
	** when the Hub is remote, or directly when connected to it locally
	** 
	** flag_rain, flag_temp and flag_wind are combined as independent bits
	** of the sensor flags byte
	*/

	 
	private void setBox(){
		
		save(false);
		obj_sbp.setProgrammed_box(true);
		obj_sbp.setProgrammed_app(true);
		
		// Starting from 0 lets the rain case assign 4 directly; the later flags are ORed in, so
		// all three set gives 0x07, sent as "07".
		byte flag_bytecode = 0;
		if(obj_sbp.isFlag_rain()){
			/*
			 * rain restriction --- 0x04=00000100
			 */
			flag_bytecode = 4;
		}
		if(obj_sbp.isFlag_temp()){			
			/*
			 * temperature restriction --- 0x01
			 */
			flag_bytecode |= 1;
		}

		if(obj_sbp.isFlag_wind()){	
			/*
			 * wind restriction --- 0x02
			 */
			flag_bytecode |= 2;
		}

		// Serialized with SbpSerializer, then gzipped, to form the last field of the command.
		String compressed_string = null;
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(LanreraSbp.class, new SbpSerializer());
		Gson gson = gsonBuilder.create();
		String sbp_string = gson.toJson(obj_sbp);
		
		try {
			compressed_string = Utils.stringToGZip(sbp_string);
		} catch (IOException e) {
			e.printStackTrace();
		}
			
		final String user = Utils.stringToBase64(obj_conf.getUsername());

		if( obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub) ){
			// Space-separated fields: encoded user, box serial, two hex digit sensor flags,
			// compressed program data.
			final String command = "SSH100_SETBOX "+user+" "+obj_sbp.getPsn()+" "+(String.format("%02x", flag_bytecode))+" "+compressed_string;
			
		    Tasks.executeInBackground(SbpProgramsActivity.this, new BackgroundWork<String>() {
		        @Override
		        public String doInBackground() throws Exception {
		    	    String s;
					if (obj_hub.isRemote()){
						// Hub serial and PIN are joined with no separator; the remote path sends
						// both the check job and the put job.
						String putjob = "PUTJOB "+obj_hub.getPsn()+obj_hub.getPin()+" "+obj_hub.getMac_rf()+" " + command;
						String checkjob = "PUSH_CHECKJOB "+obj_hub.getPsn()+obj_hub.getPin()+" "+obj_hub.getMac_rf();	    		
						s = LanreraNetworkTask.connect(SbpProgramsActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
					} else {
						s = LanreraNetworkTask.connect(SbpProgramsActivity.this, command, null, "10.0.0.1", 9000, cd);
					} 
		    	    	
					return s;
		        }
		    }, new Completion<String>() {
		        @Override
		        public void onSuccess(final Context context, String result) {
		    	   if(result != null){
		    		   // The dialog shows the failure state for 500 ms before it is dismissed and
		    		   // the message is shown.
		    		   if(result.equals("INVALIDPIN")){
		    			   cd.fail1();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (cd != null){
										cd.dismiss();
										Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
									}
								}
							}, 500);
						}
		    		   else{
		    			   // Any other reply is split on ';' and its first field must parse as a
		    			   // long, which becomes the Hub's last sync time.
		    			   String[] res_array = result.split(";");
	 
		    			   obj_hub.setLast_sync(Long.parseLong(res_array[0]));
		    			   // The Hub's sync time is saved before save(true), so both are stored
		    			   // before the screen closes.
		    			   Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
		    		   
			    		   save(true);
	
							cd.doneAll();
							Handler handler = new Handler();
							// The 500 ms delay keeps the completed state visible before the dialog
							// is dismissed and the activity finishes.
							handler.postDelayed(new Runnable() {
								public void run() {
									if (cd != null){
										cd.dismiss();
									}
									finish();
								}
							}, 500);
						}
		    	   	}
		    	   else{
		    		   // Unexpected error
		    		   
		    		   cd.fail2();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null){
									cd.dismiss();
									Utils.showDialog(SbpProgramsActivity.this, getResources().getString(R.string.txt_0081));
								}
							}
						}, 500);
		    	   }
					
		        }
				@Override
				public void onError(Context context, Exception e) {
				}
		    }, AsyncTask.SERIAL_EXECUTOR);
			}else{
				// Neither remote nor connected to the Hub: nothing is sent and only the connection
				// popup is shown.
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(SbpProgramsActivity.this, inflater);
			}			
	}
	
	/*
	 * Collect the programs that have start times both before and after
	 * the current time today, and warn the user about them before sending
	 */
	private void checkProgramsStartingTimes(){
		List<String> programsAffected = new ArrayList<String>();
		// Only hour and minute are changed below, so every start time is compared as today,
		// keeping the date, seconds and milliseconds of this instant; a time exactly equal to now
		// counts as neither past nor future.
		Calendar cal = Calendar.getInstance();
		boolean irrigPast = false; //  a start time is before now
		boolean irrigFuture = false; //  a start time is after now
		
		//Programa A
		if(!sbx_programs_a_start1.getText().toString().isEmpty()){
			// Non-empty fields must hold "H:M"; without a colon the [1] index throws.
			String hour = sbx_programs_a_start1.getText().toString().split(":")[0];
			String min = sbx_programs_a_start1.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_a_start2.getText().toString().isEmpty()){
			String hour = sbx_programs_a_start2.getText().toString().split(":")[0];
			String min = sbx_programs_a_start2.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_a_start3.getText().toString().isEmpty()){
			String hour = sbx_programs_a_start3.getText().toString().split(":")[0];
			String min = sbx_programs_a_start3.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_a_start4.getText().toString().isEmpty()){
			String hour = sbx_programs_a_start4.getText().toString().split(":")[0];
			String min = sbx_programs_a_start4.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		// A program is listed only when it has at least one start before now and one after: with
		// now at 14:20, starts at 06:00 and 18:00 list it.
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("A");
		}
		
		// Flags are reset so each program is judged only on its own four starts.
		irrigPast = false;
		irrigFuture = false;
		//Programa B
		if(!sbx_programs_b_start1.getText().toString().isEmpty()){
			String hour = sbx_programs_b_start1.getText().toString().split(":")[0];
			String min = sbx_programs_b_start1.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_b_start2.getText().toString().isEmpty()){
			String hour = sbx_programs_b_start2.getText().toString().split(":")[0];
			String min = sbx_programs_b_start2.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_b_start3.getText().toString().isEmpty()){
			String hour = sbx_programs_b_start3.getText().toString().split(":")[0];
			String min = sbx_programs_b_start3.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_b_start4.getText().toString().isEmpty()){
			String hour = sbx_programs_b_start4.getText().toString().split(":")[0];
			String min = sbx_programs_b_start4.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("B");
		}
		
		irrigPast = false;
		irrigFuture = false;
		//Programa C
		if(!sbx_programs_c_start1.getText().toString().isEmpty()){
			String hour = sbx_programs_c_start1.getText().toString().split(":")[0];
			String min = sbx_programs_c_start1.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_c_start2.getText().toString().isEmpty()){
			String hour = sbx_programs_c_start2.getText().toString().split(":")[0];
			String min = sbx_programs_c_start2.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_c_start3.getText().toString().isEmpty()){
			String hour = sbx_programs_c_start3.getText().toString().split(":")[0];
			String min = sbx_programs_c_start3.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_c_start4.getText().toString().isEmpty()){
			String hour = sbx_programs_c_start4.getText().toString().split(":")[0];
			String min = sbx_programs_c_start4.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("C");
		}
		
		irrigPast = false;
		irrigFuture = false;
		//Programa D
		if(!sbx_programs_d_start1.getText().toString().isEmpty()){
			String hour = sbx_programs_d_start1.getText().toString().split(":")[0];
			String min = sbx_programs_d_start1.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_d_start2.getText().toString().isEmpty()){
			String hour = sbx_programs_d_start2.getText().toString().split(":")[0];
			String min = sbx_programs_d_start2.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_d_start3.getText().toString().isEmpty()){
			String hour = sbx_programs_d_start3.getText().toString().split(":")[0];
			String min = sbx_programs_d_start3.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(!sbx_programs_d_start4.getText().toString().isEmpty()){
			String hour = sbx_programs_d_start4.getText().toString().split(":")[0];
			String min = sbx_programs_d_start4.getText().toString().split(":")[1];
			cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
			cal.set(Calendar.MINUTE, Integer.parseInt(min));
			if(cal.getTime().before(Calendar.getInstance().getTime())){
				irrigPast = true;
			}
			if(cal.getTime().after(Calendar.getInstance().getTime())){
				irrigFuture = true;
			}
		}
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("D");
		}
		// With affected programs the send waits for the user's answer in dialogNotToday; otherwise
		// it starts at once.
		if (programsAffected.size() >0)
			dialogNotToday(programsAffected);
		else{
			// A new ConnectionDialog is created for every send, replacing any earlier one held in
			// cd.
			cd = new ConnectionDialog(SbpProgramsActivity.this);
			cd.show();
			cd.start1();
			sendPrograms();			
		}
	}	
	
	/*
	 * alert user
	 * some programs have start times today that are already past
	 */
	private void dialogNotToday(List<String> programsAffected){
    	AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsActivity.this);
		View v = getLayoutInflater().inflate(R.layout.dialog_irrigation_nottoday, null);
		TextView dialog_programs_text = (TextView) v.findViewById(R.id.dialog_irrigation_nottoday_programs_text);
		// List.toString renders the programs as "[A, C]".
		dialog_programs_text.setText(getResources().getString(R.string.txt_0105)+": "+programsAffected.toString());
		builder.setView(v);
		// Cancelling only closes the dialog; nothing is sent.
		builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});    
		builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming opens the connection dialog and sends, as when no program is
				// affected.
				cd = new ConnectionDialog(SbpProgramsActivity.this);
				cd.show();
				cd.start1();
				sendPrograms();
			}
		});    
		builder.show();  
	}
	
	//TIME NUMBERPICKER FORMATTER
	private class TimeFormatter implements NumberPicker.Formatter {
		@Override
	    public String format(int value) {
			// Pads the picker values to two digits: 5 shows as "05".
			return String.format("%02d", value); 
	    }
	}
}
