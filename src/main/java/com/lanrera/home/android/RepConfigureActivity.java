/*
 * Lets the user rename one rep stored under a hub, sends the change to the hub, and saves it
 * locally only after the hub answers. onCreate reads hub_num and rep_num from the intent, loads
 * the conf, hub and rep through Utils, fills the name field and wires a custom action bar with
 * done and cancel. Done calls setBox, which serializes the rep with the new name to JSON, gzips it
 * and sends it in a background task, either as a queued job or directly. A reply updates the hub's
 * last sync time and saves hub and rep; cancel and back ask before discarding an edited name.
 */
package com.lanrera.home.android;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;

public class RepConfigureActivity extends Activity {
	
	 /**
	  * These defaults are replaced in onCreate by the stored configuration for hub_num and
	  * rep_num.
	  */
	 private LanreraHub obj_hub = new LanreraHub();
	 private LanreraRep obj_rep = new LanreraRep();
	 private LanreraConf obj_conf = new LanreraConf();
	 private String hub_num;
	 private String rep_num;
	 /**
	  * Built once in onCreate as the discard prompt and shown by both the cancel button and the
	  * back key.
	  */
	 private AlertDialog.Builder builder;
	 /**
	  * Created anew for each send; the delayed callbacks check it for null before use.
	  */
	 private ConnectionDialog cd;
	 
	 private EditText rep_configure_name;
	

	 @SuppressWarnings("deprecation")
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        LayoutInflater inflator = (LayoutInflater) getActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	View customActionBarView = inflator.inflate(R.layout.sbx_edit_ab, null);
	    	customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(
	    	        new View.OnClickListener() {
	    	            @Override
	    	            public void onClick(View v) {
	    	            	
	    	            	// A name of only spaces is rejected here, but setBox sends the
	    	            	// untrimmed text.
	    	            	if(rep_configure_name.getText().toString().trim().length() > 0) {
	    	            		setBox();
	    	            	}
	    	            	else {
	    	            		Toast.makeText(getBaseContext(), R.string.txt_0034, Toast.LENGTH_LONG).show();
	    	            	}	    	                
	    	            }
	    	        });
	    	
	    	customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(
	    	        new View.OnClickListener() {
	    	            @Override
	    	            public void onClick(View v) {    
	    	            	
	    	            	// Leaves at once when the name is unchanged, otherwise asks first.
	    	            	if(checkDirty()) builder.show();
	    	        	  	else finish();              
	    	            }
	    	        });
		    	
			// Show the custom action bar view and hide the normal Home icon and title.
	    	final ActionBar actionBar = getActionBar();
	    	// The mask includes home and title but the options set only the custom flag, so home
	    	// and title are turned off while the custom view is shown.
	    	actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, 
	    	        ActionBar.DISPLAY_SHOW_CUSTOM 
	    	        | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
	    	actionBar.setCustomView(customActionBarView, 
	    	        new ActionBar.LayoutParams(
	    	                ActionBar.LayoutParams.MATCH_PARENT,
	    	                ActionBar.LayoutParams.MATCH_PARENT));	 	
	    	
	        setContentView(R.layout.activity_rep_configure);
	        
	        rep_configure_name = (EditText) findViewById(R.id.rep_configure_name);
	        
	        // Both ids key every stored-config load below and the toolbar actions depend on them.
	        Bundle extras = getIntent().getExtras(); 
	        hub_num = extras.getString("hub_num");
	        rep_num = extras.getString("rep_num");
	        
	        obj_conf = Utils.loadConfConf(this);
	        obj_hub = Utils.loadConfHub(this, hub_num);
	        obj_rep = Utils.loadConfRep(this, hub_num, rep_num);
	        
	        rep_configure_name.setText(obj_rep.getName());
	        // Puts the cursor after the loaded name so typing appends to it.
	        rep_configure_name.setSelection(rep_configure_name.getText().length());
	        
	        builder = new AlertDialog.Builder(RepConfigureActivity.this);
	        builder.setTitle(getResources().getString(R.string.txt_0065));
            builder.setMessage(getResources().getString(R.string.txt_0066));
            builder.setPositiveButton(R.string.txt_0067, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	finish();
                }
            });
            // No action, so choosing this just closes the prompt and keeps the user editing.
            builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                     
                }
            });	        	        
	 }
	 
	 private boolean checkDirty() {
     	 
    	 // Exact comparison, so added trailing spaces count as a change; a null stored name always
    	 // counts as dirty.
    	 if(rep_configure_name.getText().toString().equals(obj_rep.getName())) return false;
     	
     	 return true;
	 }
	 
	 private void setBox() {
		 
		 // The name is written into obj_rep only for the send and kept there once a reply is
		 // saved. Until then, checkDirty compares against the stored name.
		 final String old_name = obj_rep.getName();
		 final String new_name = rep_configure_name.getText().toString();
		 obj_rep.setName(new_name);		 
		 
		 final GsonBuilder b = new GsonBuilder();
		 // Boolean fields of the rep are written through this adapter instead of Gson's default
		 // form.
		 b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		 final Gson gson = b.create();	
		 
		 String jsonString2 = gson.toJson(obj_rep);
		 obj_rep.setName(old_name);
		 
		 String gz_jsonString = null;		 
		 try {
			 gz_jsonString = Utils.stringToGZip(jsonString2);
		 } catch (IOException e) {
			 e.printStackTrace();
		 }
		 
		 String user = Utils.stringToBase64(obj_conf.getUsername());		 
		 
		 if( obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub)) {
			 
			 cd = new ConnectionDialog(this);
			 cd.show();
			 
			 cd.start1();
			 
			 // The third field is the byte 0 formatted as two hex digits, so the command reads
			 // "SSH100_SETBOX <base64 user> <psn> 00 <gzipped json>".
			 final String command = "SSH100_SETBOX " + user + " " + obj_rep.getPsn() + " " + 
					 				String.format("%02x", (byte) 0) + " " + gz_jsonString;			 
	
			 // The serial executor makes sends from this app queue one after another instead of
			 // overlapping.
			 Tasks.executeInBackground(this, new BackgroundWork<String>() {
			 	@Override
			 	public String doInBackground() throws Exception {
				 
				    String s;
				 
				    if(obj_hub.isRemote() ) {
				 
					    // For a remote hub the command is wrapped as a job keyed by psn and pin
					    // joined with no space, plus the RF MAC; a second check-job command is
					    // passed along to poll for the result.
					    String command_putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					    String command_checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					    s = LanreraNetworkTask.connect(RepConfigureActivity.this, command_checkjob, command_putjob, "203.0.113.10", 9001, cd);
				    }else {
					 
					    s = LanreraNetworkTask.connect(RepConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				    }
				 
				    return s;
			 	}
			 }, new Completion<String>() {
			 	@Override
			 	public void onSuccess(final Context context, String s) {
				 
				 	if(s!=null) {
					 
					 	// A PIN rejection shows the failure state briefly, then a toast, and
					 	// leaves the activity open.
					 	if(s.equals("INVALIDPIN")) {
					 
					 		cd.fail1();
	
					 		Handler handler = new Handler();
					 		handler.postDelayed(new Runnable() {
					 			public void run() {
						 
					 				if(cd != null) {
	
					 					cd.dismiss();
						 
					 					Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
					 				}
					 			}
					 		}, 500);
					 	}
					 	else {
						 
						 	// The reply is split on semicolons and its first field is read as the
						 	// hub's last sync time, so "12345;..." stores 12345.
						 	String[] res_array = s.split(";");
						 
						 	obj_hub.setLast_sync(Long.parseLong(res_array[0]));
						 
						 	Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
						 	// The new name is committed to obj_rep only now, after the hub
						 	// accepted it, so checkDirty sees it as saved.
						 	obj_rep.setName(new_name);
						 	Utils.saveConfRep(context, obj_hub.getId(), obj_rep.getId(), obj_rep);
						
						 	if(cd != null) cd.doneAll();
						 
						 	// The half-second delay lets the done state show before the dialog
						 	// closes and the screen finishes.
						 	Handler handler = new Handler();
						 	handler.postDelayed(new Runnable() {
						 		public void run() {
	
						 			if(cd != null) cd.dismiss();   
	
						 			finish();
						 		}
						 	}, 500);
					 	}	
				 		
				 	}
				 	else {
					 
					 	// A null reply means no answer came back, so a failure state and an error
					 	// dialog are shown instead.
					 	if(cd != null) cd.fail2();
	
					 	Handler handler = new Handler();
					 	handler.postDelayed(new Runnable() {
					 		public void run() {
						  
					 			if(cd != null) {
	
					 				cd.dismiss();  
	
					 				Utils.showDialog(RepConfigureActivity.this, getResources().getString(R.string.txt_0081));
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
		 else {
			 
			 // Reached when the hub is neither remote nor currently reachable, so nothing is sent.
			 LayoutInflater inflater = getLayoutInflater();
			 Utils.showConnectionPopup(this, inflater);
		 }
	 }
	 
	 @Override
	 public void onBackPressed() {
		 
		// Same rule as the cancel button, so an edited name is never dropped without the prompt.
		if(checkDirty()) builder.show();
		else super.onBackPressed();
	 }
	
}
