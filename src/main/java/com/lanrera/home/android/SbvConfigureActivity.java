/*
 * Edits one sbv entry belonging to a hub and sends the changes to that hub. onCreate reads the
 * hub_num and sbv_num extras, loads the conf, hub, repeater and sbv records through Utils, and
 * fills the name, mode, units, pulse, limit and repeater-path widgets; loadConf then sets the
 * stored values. The repCounter field is shared state: it says how many repeater spinners are in
 * use, and the visibility, validation, change checks, saving and the path command all read it. On
 * Done, setPath, setMode and setDailyMax run only when their part changed, and setBox always runs
 * last. Each is given AsyncTask.SERIAL_EXECUTOR, so their network calls run one at a time in that
 * order. setBox's success handler saves the records and closes the screen.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Cancel and Back both go through isDirty: when it reports a change they show the confirmation
 * dialog built in onCreate, and otherwise they close the screen at once.
 */
public class SbvConfigureActivity extends Activity {

	/**
	 * Key of the edited sbv inside its hub, taken from the launching intent and used again when
	 * saving through Utils.saveConfSbv.
	 */
	private String sbv_num;
	private String hub_num;
	/**
	 * These initial instances are replaced in onCreate by the records loaded from storage.
	 */
	private LanreraHub obj_hub = new LanreraHub();
	private LanreraSbv obj_sbv = new LanreraSbv();
	/**
	 * Scratch record, reloaded each time a repeater is looked up; it holds no lasting state.
	 */
	private LanreraRep obj_rep = new LanreraRep();
	private LanreraConf obj_conf = new LanreraConf();

	private RadioButton sbv_configure_mode_m;
	private RadioButton sbv_configure_mode_a;
	private EditText sbv_configure_name;
	private EditText sbv_configure_limit;
	private TextView sbv_configure_limit_units;
	private Spinner sbv_configure_units;
	private Spinner sbv_configure_pulse;
	private ImageView sbv_configure_render;

	/**
	 * One adapter is shared by all three repeater spinners, so a spinner position indexes repList,
	 * repMacList and the comma-split hub repeater list alike. All three are built in the same
	 * order from that split.
	 */
	private ArrayAdapter<String> repAdapter;
	private Spinner sbv_configure_rep1;
	private Spinner sbv_configure_rep2;
	private Spinner sbv_configure_rep3;
	private TextView sbv_configure_rep_num;
	private ImageView sbv_configure_rep1_icon;
	private ImageView sbv_configure_rep2_icon;
	private ImageView sbv_configure_rep3_icon;
	private TextView sbv_configure_hub_text;
	private TextView sbv_configure_sbv_text;

	private View sbv_configure_view1, sbv_configure_view2;
	/**
	 * Number of repeater hops in use, from 0 up to the hub's repeater count. Only values 0 to 3
	 * have a matching visibility case.
	 */
	private Integer repCounter = 0;
	/**
	 * Stays false until the units spinner reports its first selection, so the stored limit is not
	 * unit-converted while the screen is loading.
	 */
	private boolean isLoaded = false;
	/**
	 * Repeater display names and MAC addresses, kept in parallel so index i in one list matches
	 * index i in the other.
	 */
	private List<String> repList;
	private List<String> repMacList;

	/**
	 * Progress dialog created fresh on every Done press. The background completions use it to show
	 * failure or completion and dismiss it.
	 */
	private ConnectionDialog cd;

	/**
	 * Confirmation dialog for leaving with unsaved edits; its positive button finishes the
	 * activity.
	 */
	private AlertDialog.Builder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Inflating from the action bar's themed context gives the custom Done/Cancel view the
		// action bar's styling.
		LayoutInflater inflator = (LayoutInflater) getActionBar() 
				.getThemedContext() 
				.getSystemService(LAYOUT_INFLATER_SERVICE); 
		final View customActionBarView = inflator.inflate(R.layout.sbx_edit_ab, null); 
		
		customActionBarView.findViewById(R.id.actionbar_done) 
		    .setOnClickListener(new View.OnClickListener() { 
		        @Override
				public void onClick(View v) { 

		        	// Invalid input stops here, before the progress dialog exists, so nothing is
		        	// shown or sent.
		        	if (!validate()) {
		        		return;
		        	}
	        	
		    		// The dialog is shown before any command is queued, because every branch below
		    		// either updates it from a completion callback or dismisses it.
		    		cd = new ConnectionDialog(SbvConfigureActivity.this);
		    		cd.show();
		    		cd.start1();
		    		        	
		    		// The three optional commands are queued on a serial executor, so they reach
		    		// the hub in this order: path, mode, daily limit, and then setBox, whose
		    		// success alone closes the screen.
		    		if (hasPathChanged()) {
		    			setPath();
		    		}
		    		
		    		if (hasModeChanged()) {
		    			setMode();
		    		}
		    		
		    		if (hasDailyChanged()) {
		    			setDailyMax();
		    		}
		    		
		    		// setBox runs on every Done press, even when nothing else changed, because it
		    		// pushes the whole serialized record and triggers the final save.
		    		setBox();
		        } 
		    }); 
	    
	    customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() { 
	        @Override
			public void onClick(View v) { 
	        	// Only a detected change asks for confirmation; with no change the screen closes
	        	// at once.
	        	if (isDirty()) {
	        		builder.show();
	        	} 
	        	else {
	        		finish(); 
	        	}
	        } 
	    }); 
	    
	    final ActionBar actionBar = getActionBar(); 
	    // The second argument is a mask. Custom view is turned on, and home and title are turned
	    // off, because they are in the mask but not in the first argument.
	    actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, 
	            ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME  
	                    | ActionBar.DISPLAY_SHOW_TITLE); 

	    actionBar.setCustomView(customActionBarView, 
	    		new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)); 

				
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.activity_sbv_configure);
		
		sbv_configure_name = (EditText)findViewById(R.id.sbv_configure_name);
		sbv_configure_mode_m = (RadioButton)findViewById(R.id.sbv_configure_mode_m);
		sbv_configure_mode_a = (RadioButton)findViewById(R.id.sbv_configure_mode_a);
		sbv_configure_units = (Spinner)findViewById(R.id.sbv_configure_units);
		sbv_configure_pulse = (Spinner)findViewById(R.id.sbv_configure_pulse);
		sbv_configure_limit = (EditText)findViewById(R.id.sbv_configure_limit);
		sbv_configure_limit_units = (TextView)findViewById(R.id.sbv_configure_limit_units);
		sbv_configure_rep_num = (TextView)findViewById(R.id.sbv_configure_rep_num);		
		sbv_configure_rep1_icon = (ImageView)findViewById(R.id.sbv_configure_rep1_icon);
		sbv_configure_rep2_icon = (ImageView)findViewById(R.id.sbv_configure_rep2_icon);
		sbv_configure_rep3_icon = (ImageView)findViewById(R.id.sbv_configure_rep3_icon);
		sbv_configure_render = (ImageView)findViewById(R.id.sbv_configure_render);
		sbv_configure_view1 = findViewById(R.id.sbv_configure_view1);
		sbv_configure_view2 = findViewById(R.id.sbv_configure_view2);
		sbv_configure_rep1 = (Spinner)findViewById(R.id.sbv_configure_rep1);
		sbv_configure_rep2 = (Spinner)findViewById(R.id.sbv_configure_rep2);
		sbv_configure_rep3 = (Spinner)findViewById(R.id.sbv_configure_rep3);
		sbv_configure_hub_text = (TextView)findViewById(R.id.sbv_configure_hub_text);
		sbv_configure_sbv_text = (TextView)findViewById(R.id.sbv_configure_sbv_text);

	    
		/**
		 * Load sbv info from file
		 */
		Bundle s_id = getIntent().getExtras();
		// The launching intent must carry both extras; without an extras bundle, getString is
		// called on null and onCreate throws.
		hub_num = s_id.getString("hub_num");
		sbv_num = s_id.getString("sbv_num");
		// The conf record is kept for its username, which setBox sends with the box command.
		obj_conf = Utils.loadConfConf(SbvConfigureActivity.this);
		obj_hub = Utils.loadConfHub(SbvConfigureActivity.this, hub_num);
		obj_sbv = Utils.loadConfSbv(SbvConfigureActivity.this, hub_num, sbv_num);

		//Set adapter for repeater selectors, and set path
		repList = new ArrayList<String>(); 
		// The hub's repeater list is a comma-separated string of repeater ids. Each id is loaded
		// once here so that its name and MAC land at the same index. A null list leaves both lists
		// empty and the spinners with nothing to show.
		repMacList = new ArrayList<String>(); 

		if (obj_hub.getList_rep() != null) {
			String[] s_array = obj_hub.getList_rep().split(",");
	
			for (int i = 0; i < s_array.length; i++) {
				obj_rep = Utils.loadConfRep(SbvConfigureActivity.this, hub_num, s_array[i]);
				repList.add(obj_rep.getName());
				repMacList.add(obj_rep.getMac());
			}
		}
		//Create array adapter for repeater spinner
		repAdapter = new ArrayAdapter<String>(this, R.layout.rep_spinner, repList);			
		// Closed spinners use the one-line rep_spinner layout, and the open dropdown uses the
		// multiline layout for long names.
		repAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown);
		sbv_configure_rep1.setAdapter(repAdapter);
		sbv_configure_rep2.setAdapter(repAdapter);
		sbv_configure_rep3.setAdapter(repAdapter);

		sbv_configure_hub_text.setText(obj_hub.getName());
		sbv_configure_sbv_text.setText(obj_sbv.getName());

		//Set repeaters based on sbv path
		for (int i = 0; i < repList.size(); i++) {
			// Each pass compares the name at position i with the names of the sbv's stored rep1,
			// rep2 and rep3 repeaters; a match selects that position and counts one hop. For
			// example, with repList [A, B, C], rep1 being B and rep2 being C, rep1 selects 1 and
			// rep2 selects 2, giving repCounter 2. Matching is by name, so every list entry with
			// an equal name adds one to the count.
			if (obj_sbv.getRep1() != null) {
				obj_rep = Utils.loadConfRep(SbvConfigureActivity.this, hub_num, obj_sbv.getRep1());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbv_configure_rep1.setSelection(i);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					repCounter++;
				}
			}
			if (obj_sbv.getRep2() != null) {
				obj_rep = Utils.loadConfRep(SbvConfigureActivity.this, hub_num, obj_sbv.getRep2());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbv_configure_rep2.setSelection(i);
					sbv_configure_rep2.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
					repCounter++;
				}
			}
			if (obj_sbv.getRep3() != null) {
				obj_rep = Utils.loadConfRep(SbvConfigureActivity.this, hub_num, obj_sbv.getRep3());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbv_configure_rep3.setSelection(i);
					sbv_configure_rep3.setVisibility(View.VISIBLE);
					sbv_configure_rep3_icon.setVisibility(View.VISIBLE);
					repCounter++;
				}
			} 
		}
		
		/**
		 * Set render picture
		 */ 
		LanreraTable st = new LanreraTable();
		// The first eight characters of psn are parsed as a decimal integer to pick the picture
		// from LanreraTable. A psn shorter than eight characters, or one that does not start with
		// digits, throws here.
		sbv_configure_render.setImageResource(st.getRender(Integer.parseInt(obj_sbv.getPsn().substring(0,8))));

		// Shows as many repeater rows as hops are counted. view1 appears only from two hops up and
		// view2 only with three. A count above 3 matches no case and keeps the visibility set in
		// the loop above.
		switch (repCounter) {
			case 0:	
				sbv_configure_rep1_icon.setVisibility(View.GONE);
				sbv_configure_rep1.setVisibility(View.GONE);
				sbv_configure_rep2_icon.setVisibility(View.GONE);
				sbv_configure_rep2.setVisibility(View.GONE);
				sbv_configure_rep3_icon.setVisibility(View.GONE);
				sbv_configure_rep3.setVisibility(View.GONE);
				sbv_configure_view1.setVisibility(View.GONE);
				sbv_configure_view2.setVisibility(View.GONE);
				break;
			case 1:	
				sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbv_configure_rep1.setVisibility(View.VISIBLE);
				sbv_configure_rep2_icon.setVisibility(View.GONE);
				sbv_configure_rep2.setVisibility(View.GONE);
				sbv_configure_rep3_icon.setVisibility(View.GONE);
				sbv_configure_rep3.setVisibility(View.GONE);
				sbv_configure_view1.setVisibility(View.GONE);
				sbv_configure_view2.setVisibility(View.GONE);
				break;
			case 2:	
				sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbv_configure_rep1.setVisibility(View.VISIBLE);
				sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbv_configure_rep2.setVisibility(View.VISIBLE);
				sbv_configure_rep3_icon.setVisibility(View.GONE);
				sbv_configure_rep3.setVisibility(View.GONE);
				sbv_configure_view1.setVisibility(View.VISIBLE);
				sbv_configure_view2.setVisibility(View.GONE);
				break;
			case 3:	
				sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbv_configure_rep1.setVisibility(View.VISIBLE);
				sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbv_configure_rep2.setVisibility(View.VISIBLE);
				sbv_configure_rep3_icon.setVisibility(View.VISIBLE);
				sbv_configure_rep3.setVisibility(View.VISIBLE);
				sbv_configure_view1.setVisibility(View.VISIBLE);
				sbv_configure_view2.setVisibility(View.VISIBLE);
				break;
		}
				
		
		// Units positions: 0 is the unit that the code multiplies by 1000 to get litres, and 1 is
		// litres. Pulse positions 0, 1 and 2 mean 1, 10 and 100 litres per pulse, following
		// readMaxInPulses and loadConf.
		ArrayAdapter<String> adapter_units = new ArrayAdapter<String>(this, R.layout.rep_spinner, Constants.VALUES_UNITS);
		ArrayAdapter<String> adapter_pulse_l = new ArrayAdapter<String>(this, R.layout.rep_spinner, Constants.VALUES_PULSE_L);

		adapter_units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter_pulse_l.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		sbv_configure_units.setAdapter(adapter_units);
		sbv_configure_pulse.setAdapter(adapter_pulse_l);
	    //Set name
	    sbv_configure_name.setText(obj_sbv.getName());
	    // Puts the cursor after the loaded name instead of at the start.
	    sbv_configure_name.setSelection(sbv_configure_name.getText().length());

	    //Set number of repeaters
	    sbv_configure_rep_num.setText(repCounter.toString());

		// A unit change rewrites the typed limit so it keeps the same quantity, as long as loading
		// has finished and the field is not empty.
		sbv_configure_units.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
								
				// Convert the entered limit to the newly selected unit
				if (isLoaded && !sbv_configure_limit.getText().toString().isEmpty()){
					// Commas are turned into dots because DecimalFormat writes the default
					// locale's decimal separator, which parseFloat does not accept. Position 0
					// divides by 1000 and position 1 multiplies by 1000: for example, 2500 becomes
					// 2.5 when position 0 is picked, and switching back gives 2500.
					float f = Float.parseFloat(sbv_configure_limit.getText().toString().replaceAll(",", "."));
					switch (position) {
						case 0:
							f = f / 1000;
							break;
						case 1:
							f = f * 1000;
							break;
					}
					sbv_configure_limit.setText(new DecimalFormat("#.###").format(f));
				}
				// The label beside the limit always follows the selected unit, including on the
				// first callback, when no conversion happens.
				sbv_configure_limit_units.setText(Constants.VALUES_UNITS[position]);

				// Set after the first callback, so only later selections made by the user convert
				// the value.
				isLoaded = true;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});   


		
		// A pulse change leaves the displayed limit as it is; the pulse size is applied only when
		// readMaxInPulses converts the limit on Done.
		sbv_configure_pulse.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});   
		
		
		sbv_configure_limit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {				
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length()>0){
				}
			}

		});	
		
		
		
		// Manual mode clears and disables the limit, so readMaxInPulses then returns 0 pulses.
		sbv_configure_mode_m.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        sbv_configure_mode_m.setChecked(true);
		        sbv_configure_mode_a.setChecked(false);
		        sbv_configure_limit.setText("");
		        sbv_configure_limit.setEnabled(false);
		    }
		});       
		
		// Auto mode only re-enables the field; a limit cleared by manual mode is not restored.
		sbv_configure_mode_a.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		        sbv_configure_mode_a.setChecked(true);
		        sbv_configure_mode_m.setChecked(false);
		        sbv_configure_limit.setEnabled(true);
		        
		    }
		});       

		// Positive finishes and drops the edits. Negative only closes the dialog, leaving the user
		// on the form.
		builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.txt_0065));
		builder.setMessage(getResources().getString(R.string.txt_0066));
		builder.setPositiveButton(R.string.txt_0067, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}});
		builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Do nothing
			}});

		// Called after the listeners are attached, so the units setSelection inside it reaches the
		// listener while isLoaded is still false.
		loadConf();

	}
	
	/**
	 * Copies stored mode, units, pulse size and daily limit into the widgets, turning the limit
	 * from pulses back into the displayed unit.
	 */
	private void loadConf() {
		
		//Set mode 
		if (obj_sbv.getMode().equals("A")) {
			// The stored mode must be non-null; a value other than A or M leaves both radio
			// buttons as the layout set them.
			sbv_configure_mode_a.setChecked(true);
			sbv_configure_mode_m.setChecked(false);
		}
		// Manual mode disables the limit field, the same way the manual radio button does.
		if (obj_sbv.getMode().equals("M")) {
			sbv_configure_mode_m.setChecked(true);
			sbv_configure_mode_a.setChecked(false);
			sbv_configure_limit.setText("");
			sbv_configure_limit.setEnabled(false);
		}

		//Set units
		//If wrong value, set to m3
		if (obj_sbv.getUnits() > 1) {
			sbv_configure_units.setSelection(0);
		}
		else { 
			sbv_configure_units.setSelection(obj_sbv.getUnits());
		}

		//Set pulse value
		//If wrong value, set to first pulse value
		if (obj_sbv.getLitres() > 2) {
			sbv_configure_pulse.setSelection(0);
		}
		else { 
			sbv_configure_pulse.setSelection(obj_sbv.getLitres());
		}
		
		
		// daily_max is stored in pulses. It is multiplied by the pulse size to give litres, then
		// divided by 1000 for units 0. For example, 250 pulses at 10 litres with units 0 gives
		// 2500 litres, shown as 2.5.
		float f = obj_sbv.getDaily_max();
		Log.v("com.lanrera.home.android", "max in pulses: " + f);

		// Raw pulse values with no case, including 0 and out-of-range values, leave f as if each
		// pulse were 1 litre.
		switch(obj_sbv.getLitres()) {
			case 1:		//10 litres pulse
				f = f * 10;
				break;
			case 2: 	//100 litres pulse
				f = f * 100;
				break;
		}
		
		if (obj_sbv.getUnits() == 0) {
			f = f / 1000;
		}
		// A zero or negative limit is shown as an empty field rather than 0.
		if (f > 0) {
			sbv_configure_limit.setText(new DecimalFormat("#.###").format(f));
		}
		else {
			sbv_configure_limit.setText("");
		}
		
		//Set units text
		sbv_configure_limit_units.setText(Constants.VALUES_UNITS[obj_sbv.getUnits() > 1 ? 0 : obj_sbv.getUnits()]);
	}

	/**
	 * True when the stored pulse count differs from the form value. The form value is cut to an
	 * integer first, so for example 25.5 pulses counts as unchanged when 25 is stored.
	 */
	private boolean hasDailyChanged() {
		boolean b = true; 
		if (obj_sbv.getDaily_max() == (int)readMaxInPulses()) {
			b = false;
		}
		return b;
	}

	/**
	 * True unless the checked radio button matches the stored mode letter; a stored mode other
	 * than A or M always reports a change.
	 */
	private boolean hasModeChanged() {
		boolean b = true; 
		if (obj_sbv.getMode().equals("A") 
				&& sbv_configure_mode_a.isChecked()) {
			b = false;
		}
		if (obj_sbv.getMode().equals("M") 
				&& sbv_configure_mode_m.isChecked()) {
			b = false;
		}
		return b;
	}
	
	/**
	 * Compares the selected path with the stored rep ids, reading each selected position through
	 * the hub's comma-split id list. A null hub list always reports no change.
	 */
	public boolean hasPathChanged() {
		boolean b = false; 

		if (obj_hub.getList_rep() != null) {
			String[] s_array = obj_hub.getList_rep().split(",");
			
			switch (repCounter) {
				// With no hops in use, any stored slot that is not the literal text null counts as
				// a change.
				case 0:
					if (!obj_sbv.getRep1().equals("null")
							|| !obj_sbv.getRep2().equals("null") 
							|| !obj_sbv.getRep3().equals("null")) {
						b = true;
					}
					break;
				// Unused slots must hold the text null to count as unchanged, even when the used
				// slot matches.
				case 1:
					if (!s_array[sbv_configure_rep1.getSelectedItemPosition()].equals(obj_sbv.getRep1())) 
						b = true;
					if (!obj_sbv.getRep2().equals("null") 
							|| !obj_sbv.getRep3().equals("null")) {
						b = true;
					}
					break;
				case 2:
					if (!s_array[sbv_configure_rep1.getSelectedItemPosition()].equals(obj_sbv.getRep1())) 
						b = true;
					if (!s_array[sbv_configure_rep2.getSelectedItemPosition()].equals(obj_sbv.getRep2())) 
						b = true;
					if (!obj_sbv.getRep3().equals("null")) {
						b = true;
					}
					break;
				case 3:
					if (!s_array[sbv_configure_rep1.getSelectedItemPosition()].equals(obj_sbv.getRep1())) 
						b = true;
					if (!s_array[sbv_configure_rep2.getSelectedItemPosition()].equals(obj_sbv.getRep2())) 
						b = true;
					if (!s_array[sbv_configure_rep3.getSelectedItemPosition()].equals(obj_sbv.getRep3())) 
						b = true;
					break;
			}
		}
		return b;
	}
	    
	/**
	 * Adds one hop, capped at the number of repeaters on the hub. Its View argument is the
	 * signature used for XML onClick handlers.
	 */
	public void repUp(View view) {
		
		int i = 0;
		
		// A hub with no repeater list gives a cap of 0, so the count cannot rise.
		if (obj_hub.getList_rep() != null) {
			String[] s_array = obj_hub.getList_rep().split(",");
			i = s_array.length;
		}
				
		// At the cap nothing changes, and the count label stays correct.
		if (repCounter < i) {
			repCounter++;
			sbv_configure_rep_num.setText(repCounter.toString());
			
			
			// Same visibility table as in onCreate; the case for 0 cannot be reached after an
			// increment.
			switch (repCounter) {
				case 0:
					sbv_configure_rep1_icon.setVisibility(View.GONE);
					sbv_configure_rep1.setVisibility(View.GONE);
					sbv_configure_rep2_icon.setVisibility(View.GONE);
					sbv_configure_rep2.setVisibility(View.GONE);
					sbv_configure_rep3_icon.setVisibility(View.GONE);
					sbv_configure_rep3.setVisibility(View.GONE);
					sbv_configure_view1.setVisibility(View.GONE);
					sbv_configure_view2.setVisibility(View.GONE);
					break;
				case 1:
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.GONE);
					sbv_configure_rep2.setVisibility(View.GONE);
					sbv_configure_rep3_icon.setVisibility(View.GONE);
					sbv_configure_rep3.setVisibility(View.GONE);
					sbv_configure_view1.setVisibility(View.GONE);
					sbv_configure_view2.setVisibility(View.GONE);
					break;
				case 2:
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep2.setVisibility(View.VISIBLE);
					sbv_configure_rep3_icon.setVisibility(View.GONE);
					sbv_configure_rep3.setVisibility(View.GONE);
					sbv_configure_view1.setVisibility(View.VISIBLE);
					sbv_configure_view2.setVisibility(View.GONE);
					break;
				case 3:
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep2.setVisibility(View.VISIBLE);
					sbv_configure_rep3_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep3.setVisibility(View.VISIBLE);
					sbv_configure_view1.setVisibility(View.VISIBLE);
					sbv_configure_view2.setVisibility(View.VISIBLE);
					break;
			}
		}
	}


	/**
	 * Removes one hop, never going below zero, and hides the spinner rows that are no longer used.
	 */
	public void repDown(View view) {
		if (repCounter > 0) {
			repCounter--;
			sbv_configure_rep_num.setText(repCounter.toString());
			
			switch (repCounter) {
				case 0:
					sbv_configure_rep1_icon.setVisibility(View.GONE);
					sbv_configure_rep1.setVisibility(View.GONE);
					sbv_configure_rep2_icon.setVisibility(View.GONE);
					sbv_configure_rep2.setVisibility(View.GONE);
					sbv_configure_rep3_icon.setVisibility(View.GONE);
					sbv_configure_rep3.setVisibility(View.GONE);
					sbv_configure_view1.setVisibility(View.GONE);
					sbv_configure_view2.setVisibility(View.GONE);
					break;
				case 1:
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.GONE);
					sbv_configure_rep2.setVisibility(View.GONE);
					sbv_configure_rep3_icon.setVisibility(View.GONE);
					sbv_configure_rep3.setVisibility(View.GONE);
					sbv_configure_view1.setVisibility(View.GONE);
					sbv_configure_view2.setVisibility(View.GONE);
					break;
				case 2:
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep2.setVisibility(View.VISIBLE);
					sbv_configure_rep3_icon.setVisibility(View.GONE);
					sbv_configure_rep3.setVisibility(View.GONE);
					sbv_configure_view1.setVisibility(View.VISIBLE);
					sbv_configure_view2.setVisibility(View.GONE);
					break;
				case 3:
					sbv_configure_rep1_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep1.setVisibility(View.VISIBLE);
					sbv_configure_rep2_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep2.setVisibility(View.VISIBLE);
					sbv_configure_rep3_icon.setVisibility(View.VISIBLE);
					sbv_configure_rep3.setVisibility(View.VISIBLE);
					sbv_configure_view1.setVisibility(View.VISIBLE);
					sbv_configure_view2.setVisibility(View.VISIBLE);
					break;
			}
		}
	}
	
	/**
	 * Returns true only when the name is not blank and the repeaters in use are distinct spinner
	 * positions; no hops, or a count above 3, passes.
	 */
	private boolean validate() {
		boolean b = false;

		// A blank name shows a toast; a repeated repeater returns false with no message.
		if (sbv_configure_name.getText().toString().trim().length()==0) {
			Toast.makeText(getBaseContext(), R.string.txt_0034, Toast.LENGTH_SHORT).show();
		} 
		else {

			// For three hops all three pairs are compared, so any repeated repeater fails.
			switch (repCounter) {
				case 1:
					b = true;
					break;
				case 2:
					if (sbv_configure_rep1.getSelectedItemPosition() != sbv_configure_rep2.getSelectedItemPosition()) {
						b = true;
					}
					break;
				case 3:
					if (sbv_configure_rep1.getSelectedItemPosition() != sbv_configure_rep2.getSelectedItemPosition()
							&& sbv_configure_rep1.getSelectedItemPosition() != sbv_configure_rep3.getSelectedItemPosition() 
							&& sbv_configure_rep2.getSelectedItemPosition() != sbv_configure_rep3.getSelectedItemPosition()) {
						b = true;
					}
					break;
				default:
					b = true;
					break;
			}

		}

		return b;
	}
	
	/**
	 * Reports unsaved edits by comparing only the name and the three path slots with the stored
	 * record; the first difference found returns true.
	 */
	private boolean isDirty() {
		
		boolean b = true;
		
		// A changed name is dirty at once, without checking the path.
		if (sbv_configure_name.getText().toString().equals(obj_sbv.getName())) {
			
			// With a null hub repeater list the path is not checked and only the name decides.
			if (obj_hub.getList_rep() != null) {
				String[] s_array = obj_hub.getList_rep().split(",");
	
				// A stored slot that is null, the text null, or empty counts as unused; in that
				// case a visible spinner for the slot means a hop was added.
				if (obj_sbv.getRep1() != null && !obj_sbv.getRep1().equals("null") && !obj_sbv.getRep1().isEmpty()) {
					if (!s_array[sbv_configure_rep1.getSelectedItemPosition()].equals(obj_sbv.getRep1())) {
						return b;
					}
				}
				else if (sbv_configure_rep1.getVisibility() == View.VISIBLE) {
					// Early return of true; the b = false below is reached only when every slot
					// matches.
					return b;
				}
				
				if (obj_sbv.getRep2() != null && !obj_sbv.getRep2().equals("null") && !obj_sbv.getRep2().isEmpty()) {
					if (!s_array[sbv_configure_rep2.getSelectedItemPosition()].equals(obj_sbv.getRep2())) {
						return b;
					}
				}
				else if (sbv_configure_rep2.getVisibility() == View.VISIBLE) {
					return b;
				}
				
				if (obj_sbv.getRep3() != null && !obj_sbv.getRep3().equals("null") && !obj_sbv.getRep3().isEmpty()) {
					if (!s_array[sbv_configure_rep3.getSelectedItemPosition()].equals(obj_sbv.getRep3())) {
						return b;
					}
				}
				else if (sbv_configure_rep3.getVisibility() == View.VISIBLE) {
					return b;
				}
			}
			
			b = false;
		}

		return b;
	}
	
	/**
	 * Copies the form into obj_sbv and writes it to storage only when b is true; setBox calls it
	 * with false before sending and with true after the hub answers.
	 */
	private void save(boolean b) { 
		
		// Units and pulse are stored as spinner positions, which loadConf reads back as indexes.
		obj_sbv.setName(sbv_configure_name.getText().toString());
		obj_sbv.setUnits(sbv_configure_units.getSelectedItemPosition());
		obj_sbv.setLitres(sbv_configure_pulse.getSelectedItemPosition());
		
		// Unused slots are saved as empty strings, and used slots get the repeater id at the
		// selected position.
		if (obj_hub.getList_rep() != null) {
			String[] s_array = obj_hub.getList_rep().split(",");
			
			switch (repCounter) {
				case 0:
					obj_sbv.setRep1("");					
					obj_sbv.setRep2("");					
					obj_sbv.setRep3("");					
					break;
				case 1:
					obj_sbv.setRep1(s_array[sbv_configure_rep1.getSelectedItemPosition()]);					
					obj_sbv.setRep2("");					
					obj_sbv.setRep3("");					
					break;
				case 2:
					obj_sbv.setRep1(s_array[sbv_configure_rep1.getSelectedItemPosition()]);					
					obj_sbv.setRep2(s_array[sbv_configure_rep2.getSelectedItemPosition()]);					
					obj_sbv.setRep3("");					
					break;
				case 3:
					obj_sbv.setRep1(s_array[sbv_configure_rep1.getSelectedItemPosition()]);					
					obj_sbv.setRep2(s_array[sbv_configure_rep2.getSelectedItemPosition()]);					
					obj_sbv.setRep3(s_array[sbv_configure_rep3.getSelectedItemPosition()]);					
					break;
			}			
		}
		
				
		// Without persisting, the edits live only in obj_sbv, which setBox serializes next.
		if (b) {
			Utils.saveConfSbv(SbvConfigureActivity.this, hub_num, sbv_num, obj_sbv);
		}
    }

	/**
	 * Sends the selected repeater MACs as the sbv's path; only one background command is queued,
	 * and no local record is written.
	 */
	private void setPath() {
		
		String rep1_mac = "";
		String rep2_mac = "";
		String rep3_mac = "";
		
		// Unused hops stay empty, so one hop sends for example <mac1>;; with the separators kept.
		switch (repCounter) {
	    	case 0:	
	    		rep1_mac = "";
	    		rep2_mac = "";
	    		rep3_mac = "";
	    		break;
	    	case 1: 
	    		rep1_mac = repMacList.get(sbv_configure_rep1.getSelectedItemPosition()).trim();
	    		rep2_mac = "";
	    		rep3_mac = "";
	    		break;
	    	case 2: 
	    		rep1_mac = repMacList.get(sbv_configure_rep1.getSelectedItemPosition()).trim();
	    		rep2_mac = repMacList.get(sbv_configure_rep2.getSelectedItemPosition()).trim();
	    		rep3_mac = "";
	    		break;
	    	case 3: 
	    		rep1_mac = repMacList.get(sbv_configure_rep1.getSelectedItemPosition()).trim();
	    		rep2_mac = repMacList.get(sbv_configure_rep2.getSelectedItemPosition()).trim();
	    		rep3_mac = repMacList.get(sbv_configure_rep3.getSelectedItemPosition()).trim();
	    		break;
		}
    	
		// The command goes out if the hub is marked remote or if Utils finds a connection to it;
		// otherwise the connection popup is shown.
		if (obj_hub.isRemote() || Utils.isConnectedToHub(SbvConfigureActivity.this,  obj_hub)) {

			// Format: SSH100_SETPATH, then psn, a space, and three MACs joined by semicolons.
			final String command = "SSH100_SETPATH " 
					+ obj_sbv.getPsn() + " "
					+ rep1_mac + ";" 
					+ rep2_mac + ";" 
					+ rep3_mac;

			// The serial executor keeps this call ahead of the mode, daily and box commands queued
			// after it from the Done handler.
			Tasks.executeInBackground(SbvConfigureActivity.this,
				new BackgroundWork<String>() {
		        
		        @Override
		        public String doInBackground() throws Exception {

					String res = null;
					// Remote hubs get the command wrapped as PUTJOB with psn and pin joined, plus
					// a PUSH_CHECKJOB query; local hubs get the bare command.
					if (obj_hub.isRemote()) {
						String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
			    		res = LanreraNetworkTask.connect(SbvConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
					}
					else {
						res = LanreraNetworkTask.connect(SbvConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
					}
					return res;
		        } 
			},
			//onComplete
			new Completion<String>() {
		        
				// Both callbacks are empty, so the reply to the path command is not read here.
				@Override
				public void onSuccess(final Context context, String res) {

				}
				
				@Override
				public void onError(final Context context, Exception e) {

				}
			}, 
			
			//AsyncTask Execution class
			AsyncTask.SERIAL_EXECUTOR);
		}
		else {
			// Shown when the hub cannot be reached; the progress dialog opened on Done stays until
			// setBox handles it.
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvConfigureActivity.this, inflater);
		}
	}


	/**
	 * Sends the checked mode as manual or auto, and sets obj_sbv's mode letter first so the later
	 * save(true) in setBox stores it.
	 */
	private void setMode() {
		
		String mode = null;

		// With neither button checked, mode stays null and is sent as the text null.
		if (sbv_configure_mode_m.isChecked()) {
			mode = "manual";
			obj_sbv.setMode("M");
		}
		else if (sbv_configure_mode_a.isChecked()) {
			mode = "auto";
			obj_sbv.setMode("A");
		}
		
		if (obj_hub.isRemote() || Utils.isConnectedToHub(SbvConfigureActivity.this,  obj_hub)) {
		
			// Format: SSH100_SBV_SETMODE, psn, a space, and the mode word.
			final String command = "SSH100_SBV_SETMODE " 
					+ obj_sbv.getPsn() + " "
					+ mode;

			Tasks.executeInBackground(SbvConfigureActivity.this,
			new BackgroundWork<String>() {
		    
		    @Override
		    public String doInBackground() throws Exception {

				String res = null;
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
		    		res = LanreraNetworkTask.connect(SbvConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				}
				else {
					res = LanreraNetworkTask.connect(SbvConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return res;
		} 
		}, 
		//onComplete
		new Completion<String>() {
		    
			private String[] res_array;

			@Override
			public void onSuccess(final Context context, String res) {
		        	// A null reply changes nothing here.
		        	if (res != null) {
		        		// INVALIDPIN marks the dialog failed, then after 500 ms dismisses it and
		        		// shows the invalid-pin toast.
		        		if (res.equals("INVALIDPIN")) {
		    	        	
		    				cd.fail1();
		    				
		    		 		final Handler handler = new Handler();
		    				handler.postDelayed(new Runnable() {
		    				  @Override
		    				  public void run() {
		    					if(cd != null) {
		    						cd.dismiss();
		    						Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
		    					}
		    				  }
		    				}, 500);
		        		}
		        		else {
		        			// The reply is semicolon-separated: 1 is the counter and 2 the daily
		        			// max, both decimal; 4 is daily current; 5 battery, 6 the io byte and
		        			// 7 firmware are hex. Field 3 is not read.
		        			res_array = res.split(";");
		        			
		        			obj_sbv.setCounter(Integer.parseInt(res_array[1]));
		        			obj_sbv.setCounter_lastupdate(System.currentTimeMillis());
		        			obj_sbv.setDaily_max((Integer.parseInt(res_array[2])));
		        			
		        			obj_sbv.setDaily_current((Integer.parseInt(res_array[4])));
		        			// Fields 5 to 7 are parsed in base 16, so a field such as ff gives
		        			// 255.
		        			obj_sbv.setBattery(Integer.parseInt(res_array[5],16));
		        			obj_sbv.setBattery_lastupdate(System.currentTimeMillis());
		        			obj_sbv.setIobyte(Integer.parseInt(res_array[6],16));
		        			// Updating of electrovalve
		        			byte ret = (byte) Integer.parseInt(res_array[6],16);
		        			// Bit 6 (0x40) set means the valve is open. For example, io byte 48
		        			// hex has bits 6 and 3, giving ev_open true.
		        			if ((ret & (1 << 6)) == 64) {
		        				obj_sbv.setEv_open(true);
		        			}
		        			else {
		        				obj_sbv.setEv_open(false);
		        			}
		        			// Updating programmed box flag from byte ret
		        			if ((ret & (1 << 3)) == 8) {
		        				// Bit 3 (0x08) set clears programmed_box, and clear sets it. With
		        				// 48 hex it is false.
		        				obj_sbv.setProgrammed_box(false);
		        			}
		        			else {
		        				obj_sbv.setProgrammed_box(true);
		        			}
		        			
		        			obj_sbv.setFirmware((Integer.parseInt(res_array[7],16)));
		        			
		        			// Start of today with hour, minute and second zeroed; the reset
		        			// timestamp only moves forward to it, never back.
		        			Calendar cal = Calendar.getInstance();
			        		cal.set(Calendar.HOUR_OF_DAY, 0);
			        		cal.set(Calendar.MINUTE, 0);
			        		cal.set(Calendar.SECOND, 0);
	        		    		
			        		if (obj_sbv.getReset_lastupdate() < cal.getTimeInMillis()) {
			        			obj_sbv.setReset_lastupdate(cal.getTimeInMillis());
			        		}

						}
					}
			}    
		            
			@Override
			public void onError(final Context context, Exception e) {
			}
		}, 
		
		//AsyncTask Execution class
		AsyncTask.SERIAL_EXECUTOR);
		}
		else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvConfigureActivity.this, inflater);
		}
	}
	

		
	/**
	 * Sends the daily limit in whole pulses together with the current mode and the seconds left
	 * until the next local midnight.
	 */
	private void setDailyMax() {
		
		//Variables to set
		String action = "continue";
		// Already in pulses: for example, 2.5 in units 0 with 10-litre pulses gives 250.
		float f = readMaxInPulses();
		String mode = null;
		
		if (sbv_configure_mode_m.isChecked()) {
			mode = "manual";
		}
		else if (sbv_configure_mode_a.isChecked()) {
			mode = "auto";
		}
		
		// The stored value is the pulse count with the fraction dropped, the same integer that is
		// sent.
		obj_sbv.setDaily_max((int)f);

		// Seconds left until midnight
		Calendar now = Calendar.getInstance();
		// Lenient Calendar rolls date + 1 past month end, so the last day of a month gives the
		// first of the next.
		Calendar midnight = Calendar.getInstance();

		midnight.set(Calendar.DATE, now.get(Calendar.DATE) + 1);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);
				
		// Whole seconds until midnight. For example, 22:30:00 gives 5400.
		long sec = (midnight.getTimeInMillis()-now.getTimeInMillis())/1000;

		String time = Integer.toString((int) sec);

		// Same reachability check as setPath, with the same popup when the hub cannot be reached.
		if (obj_hub.isRemote() || Utils.isConnectedToHub(SbvConfigureActivity.this,  obj_hub)) {

			// Format: SSH100_SBV_SETDAILYMAX, psn, a space, then pulses;continue;mode;seconds.
			final String command = "SSH100_SBV_SETDAILYMAX " 
									+ obj_sbv.getPsn() + " " 
									+ Integer.toString((int)f) + ";" 
									+ action + ";" 
									+ mode + ";" 
									+ time;
			
			Tasks.executeInBackground(SbvConfigureActivity.this,
			new BackgroundWork<String>() {
		    
		    @Override
		    public String doInBackground() throws Exception {
		
				String res = null;
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
		    		res = LanreraNetworkTask.connect(SbvConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				}
				else {
					res = LanreraNetworkTask.connect(SbvConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return res;
		} 
		}, 
		//onComplete
		new Completion<String>() {
	        
			private String[] res_array;

			@Override
			public void onSuccess(final Context context, String res) {
	        	if (res != null) {
	        		if (res.equals("INVALIDPIN")) {
	    	        	
	    				cd.fail1();
	    				
	    		 		final Handler handler = new Handler();
	    				handler.postDelayed(new Runnable() {
	    				  @Override
	    				  public void run() {
	    					if(cd != null) {
	    						cd.dismiss();
	    						Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
	    					}
	    				  }
	    				}, 500);
	        		}
	        		else {
	        			// Parsed with the same field layout and bit rules as in setMode's reply.
	        			res_array = res.split(";");
	        						        			
	        			obj_sbv.setCounter(Integer.parseInt(res_array[1]));
	        			obj_sbv.setCounter_lastupdate(System.currentTimeMillis());
	        			obj_sbv.setDaily_max((Integer.parseInt(res_array[2])));
	        			
	        			obj_sbv.setDaily_current((Integer.parseInt(res_array[4])));
	        			obj_sbv.setBattery(Integer.parseInt(res_array[5],16));
	        			obj_sbv.setBattery_lastupdate(System.currentTimeMillis());
	        			obj_sbv.setIobyte(Integer.parseInt(res_array[6],16));
	        			// Updating of electrovalve
	        			byte ret = (byte) Integer.parseInt(res_array[6],16);
	        			if ((ret & (1 << 6)) == 64) {
	        				obj_sbv.setEv_open(true);
	        			}
	        			else {
	        				obj_sbv.setEv_open(false);
	        			}
	        			// Updating programmed box flag from byte ret
	        			if ((ret & (1 << 3)) == 8) {
	        				obj_sbv.setProgrammed_box(false);
	        			}
	        			else {
	        				obj_sbv.setProgrammed_box(true);
	        			}
	        			
	        			obj_sbv.setFirmware((Integer.parseInt(res_array[7],16)));
	        			
	        			Calendar cal = Calendar.getInstance();
		        		cal.set(Calendar.HOUR_OF_DAY, 0);
		        		cal.set(Calendar.MINUTE, 0);
		        		cal.set(Calendar.SECOND, 0);
        		    		
		        		if (obj_sbv.getReset_lastupdate() < cal.getTimeInMillis()) {
		        			obj_sbv.setReset_lastupdate(cal.getTimeInMillis());
		        		}

		                // Unlike setMode, this completion stores the refreshed record at once,
		                // keyed by the hub and sbv ids.
		                Utils.saveConfSbv(context, obj_hub.getId(), obj_sbv.getId(), obj_sbv);

					}
				}
		}    
	            
		@Override
		public void onError(final Context context, Exception e) {
		}
		}, 
		
		//AsyncTask Execution class
		AsyncTask.SERIAL_EXECUTOR);
		}
		else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvConfigureActivity.this, inflater);
		}
	}
	
	/**
	 * Serializes the whole edited record and sends it as the box command. This is the last command
	 * of a Done press, and only its success saves everything and closes the screen.
	 */
	private void setBox() {
		
		//Copy values to the sbv object without persisting
		save(false);

		//Variable to set
		byte sensor = 0;
								
		// The Boolean adapter controls how Boolean fields appear in the JSON sent to the hub.
		String obj_sbv_j = null;
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        Gson gson = b.create();
        obj_sbv_j = gson.toJson(obj_sbv);
		
        String str = null;
			try {
				// The JSON is gzipped by Utils before it is put into the command; if that fails,
				// the stack trace is printed and str stays null.
				str = Utils.stringToGZip(obj_sbv_j);
			} catch (IOException e) {
				e.printStackTrace();
			}
				
		// The username from the conf record is base64-encoded before it goes into the command.
		String user = Utils.stringToBase64(obj_conf.getUsername());

		// Checked again here; the earlier commands may have failed the same check already.
		if (obj_hub.isRemote() || Utils.isConnectedToHub(SbvConfigureActivity.this,  obj_hub)) {

			// Format: SSH100_SETBOX, user, psn, the sensor byte as two lowercase hex digits (00),
			// and the compressed record, separated by spaces.
			final String command = "SSH100_SETBOX " 
					+ user + " " 
					+ obj_sbv.getPsn() + " " 
					+ String.format("%02x", sensor) + " " 
					+ str;
			
			Tasks.executeInBackground(SbvConfigureActivity.this,
			new BackgroundWork<String>() {
		        
		        @Override
		        public String doInBackground() throws Exception {

		    		String res = null;
		    		if (obj_hub.isRemote()) {
		    			String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
		    			String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
		        		res = LanreraNetworkTask.connect(SbvConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
		    		}
		    		else {
		        		res = LanreraNetworkTask.connect(SbvConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
		    		}
					return res;
		        } 
			}, 
			//onComplete
			new Completion<String>() {
	        
				private String[] res_array;
				
				@Override
				public void onSuccess(final Context context, String res) {
			        if (res != null) {
			        	// Same invalid-pin handling as the other commands: mark failed, then
			        	// dismiss after 500 ms with a toast.
			        	if (res.equals("INVALIDPIN")) {
				        	
	        				cd.fail1();
	        				
			        		final Handler handler = new Handler();
	        				handler.postDelayed(new Runnable() {
	        				  @Override
	        				  public void run() {
	        					if(cd != null) {
	        						cd.dismiss();
	        						Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
	        					}
	        				  }
	        				}, 500);
			        	}
			        	else {

				        	// Only field 0 is read: the hub's sync time, parsed as a long.
				        	res_array = res.split(";");
				        	
				        	obj_hub.setLast_sync(Long.parseLong(res_array[0]));					

			                // The hub record is saved before the sbv so it keeps the new sync
			                // time.
			                Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
		                
			                // Persists the form values and any fields refreshed by earlier
			                // replies.
			                save(true);
			                
					        //Show done
				        	cd.doneAll();
				        	
				        	//Finish
				     		final Handler handler = new Handler();
		    				// The 500 ms delay leaves the done state visible before the dialog
		    				// closes and the activity finishes.
		    				handler.postDelayed(new Runnable() {
		    				  @Override
		    				  public void run() {
		    					if(cd != null) {
		    						cd.dismiss();
		    					}
		    					finish();
		    				  }
		    				}, 500);
			        	}
					}

		            else {
			    		// A null reply marks the dialog failed, then after 500 ms shows the error
			    		// dialog in place of the progress.
			    		cd.fail2();
			    		
			    	 		final Handler handler = new Handler();
			    			handler.postDelayed(new Runnable() {
			    			  @Override
			    			  public void run() {
			    				if(cd != null) {
			    					cd.dismiss();
			    					Utils.showDialog(SbvConfigureActivity.this, getResources().getString(R.string.txt_0081));
			    				}
			    			  }
			    			}, 500);
		            }


		        }
			
		        
		        	@Override
				public void onError(final Context context, Exception e) {
					// Utils handles the progress dialog on a connection error.
					Utils.showConnectionFailure(SbvConfigureActivity.this, cd);
				}
			}, 
			
			AsyncTask.SERIAL_EXECUTOR);
		}		
		else {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbvConfigureActivity.this, inflater);
			// When the hub cannot be reached, the progress dialog opened on Done is dismissed
			// here.
			cd.dismiss();
		}
	}
	
	/**
	 * Turns the limit field into pulses: the value is multiplied by 1000 for units 0, then divided
	 * by the pulse size. An empty field gives 0.
	 */
	private float readMaxInPulses() {
		
		float f;
		
		if (!sbv_configure_limit.getText().toString().isEmpty()) {
			// Commas become dots so a value typed with a comma decimal separator parses; text that
			// is still not a number throws NumberFormatException.
			f = Float.parseFloat(sbv_configure_limit.getText().toString().replaceAll(",", "."));
			
			if (sbv_configure_units.getSelectedItemPosition() == 0) {
				f = f*1000;
			}
			
			// Position 0 (1-litre pulses) and any other position leave the litre value as the
			// pulse count.
			switch (sbv_configure_pulse.getSelectedItemPosition()) {
				case 1: // 10 litres pulse
					f = f/10;
					break;
				case 2: // 100 litres pulse
					f = f/100;
					break;
			}
		}			
		else {
			f = 0;
		}
	
		return f;
	}
	
	/**
	 * Back follows the same rule as the Cancel button.
	 */
	@Override
	public void onBackPressed() {

    	if (isDirty()) {
    		builder.show();
    	} 
    	else {
    		super.onBackPressed();
    	}
	}

}
