/*
 * Lets the user edit cycle program A of one device, named by the hub_num and sbx_num intent
 * extras, and sends it to the device's hub in two network steps. onCreate binds the views, fills
 * the seven-entry spinner and calls loadConf, which reads the stored conf, hub and device objects
 * and copies the device's cycle fields into the views. Listeners attached afterwards keep the
 * interval and weekly panels, weekday toggles, clear buttons and picker dialogs in step. The Done
 * action runs validated, creates the shared ConnectionDialog cd and calls sendPrograms, which
 * builds a text command and sends it either straight to a local hub or as a relayed job for a
 * remote one. A four-field reply updates battery, I/O and firmware state and hands on to setBox,
 * which serializes the device object and sends it; only that second success saves the hub and the
 * device and closes the screen.
 */
package com.lanrera.home.android;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.SbpSerializer;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SbpProgramsCycleActivity extends Activity {
	
	/**
	 * Placeholder objects that loadConf replaces with stored copies; obj_sbp is the object the
	 * screen edits, serializes and saves.
	 */
	private LanreraConf obj_conf = new LanreraConf();
	private LanreraSbp obj_sbp = new LanreraSbp();
	/**
	 * obj_hub decides the network path: isRemote selects the relayed job form, otherwise the local
	 * hub is contacted directly after a connectivity check.
	 */
	private LanreraHub obj_hub = new LanreraHub();
	private Context mContext;
	/**
	 * Keys from the launching intent, used both to load and to save the device configuration.
	 */
	private String hub_num;
	private String sbx_num;
	/**
	 * Created anew on each accepted Done press and shared by sendPrograms, setTime, setBox and
	 * their completion callbacks, so it is null until the first press.
	 */
	private ConnectionDialog cd;
	private RadioButton sbx_programs_cycle_a_interval;
	private RadioButton sbx_programs_cycle_a_weekly;
	private LinearLayout sbx_programs_cycle_a_linear_interval;
	private EditText sbx_programs_cycle_a_num;
	private Spinner sbx_programs_cycle_a_days;
	private LinearLayout sbx_programs_cycle_a_linear_weekly;
	private ToggleButton sbx_programs_cycle_a_mon;
	private ToggleButton sbx_programs_cycle_a_tue;
	private ToggleButton sbx_programs_cycle_a_wed;
	private ToggleButton sbx_programs_cycle_a_thu;
	private ToggleButton sbx_programs_cycle_a_fri;
	private ToggleButton sbx_programs_cycle_a_sat;
	private ToggleButton sbx_programs_cycle_a_sun;
	private CheckBox sbx_programs_cycle_a_now;
	private TextView sbx_programs_cycle_a_start;
	private ImageButton sbx_programs_cycle_a_start_btn;
	private TextView sbx_programs_cycle_a_end;
	private ImageButton sbx_programs_cycle_a_end_btn;
	private LinearLayout sbx_programs_cycle_a_ev1_linear;
	private TextView sbx_programs_cycle_a_ev1_name;
	private TextView sbx_programs_cycle_a_ev1;
	private ImageButton sbx_programs_cycle_a_ev1_btn;
	private LinearLayout sbx_programs_cycle_a_ev2_linear;
	private TextView sbx_programs_cycle_a_ev2_name;
	private TextView sbx_programs_cycle_a_ev2;
	private ImageButton sbx_programs_cycle_a_ev2_btn;
	/**
	 * Spinner entries; the selected position, not the text, is what gets stored as the cycle start
	 * reference and sent in the interval command.
	 */
	private List<String> days_list;
	private ArrayAdapter<String> days_adapter;
	
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The inflater comes from the action bar's themed context so the custom bar view is styled
		// like the action bar rather than the activity content.
		LayoutInflater mInflater = (LayoutInflater) this.getActionBar().getThemedContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      	View customActionBarView = mInflater.inflate(R.layout.sbx_edit_ab, null);
      	customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
            	 // A failed check shows a toast inside validated and nothing is sent or shown.
            	 if (validated()) {
            		 cd = new ConnectionDialog(SbpProgramsCycleActivity.this);
      					cd.show();
	            		 // The dialog is shown and started before sendPrograms because
	            		 // sendPrograms may dismiss it at once when the local hub cannot be
	            		 // reached.
	            		 cd.start1();
	                	 sendPrograms();
            	 }
             }
        });
        customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 // Cancelling only closes the screen; nothing has been written to storage at this
                 // point, since save(true) runs only after a successful upload.
                 finish();
             }
        });
        
		final ActionBar actionBar = getActionBar();
		// The mask covers home, title and custom, and only the custom flag is set, so the bar
		// shows just the inflated view with its Done and Cancel actions.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
		
		setContentView(R.layout.activity_sbp_programs_cycle);
		mContext = this;
		// The launching intent must carry extras holding hub_num and sbx_num; with no extras
		// bundle the getString call is made on null and throws.
		final Bundle extras = getIntent().getExtras();
		hub_num = extras.getString("hub_num");
		sbx_num = extras.getString("sbx_num");
		
		sbx_programs_cycle_a_interval = (RadioButton) findViewById(R.id.sbx_programs_cycle_a_interval);
		sbx_programs_cycle_a_weekly = (RadioButton) findViewById(R.id.sbx_programs_cycle_a_weekly);
		sbx_programs_cycle_a_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_cycle_a_linear_interval);
		sbx_programs_cycle_a_num = (EditText) findViewById(R.id.sbx_programs_cycle_a_num);
		sbx_programs_cycle_a_days = (Spinner) findViewById(R.id.sbx_programs_cycle_a_days);
		sbx_programs_cycle_a_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_cycle_a_linear_weekly);
		sbx_programs_cycle_a_mon = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_mon);
		sbx_programs_cycle_a_tue = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_tue);
		sbx_programs_cycle_a_wed = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_wed);
		sbx_programs_cycle_a_thu = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_thu);
		sbx_programs_cycle_a_fri = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_fri);
		sbx_programs_cycle_a_sat = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_sat);
		sbx_programs_cycle_a_sun = (ToggleButton) findViewById(R.id.sbx_programs_cycle_a_sun);
		sbx_programs_cycle_a_now = (CheckBox) findViewById(R.id.sbx_programs_cycle_a_now);
		sbx_programs_cycle_a_start = (TextView) findViewById(R.id.sbx_programs_cycle_a_start);
		sbx_programs_cycle_a_start_btn = (ImageButton) findViewById(R.id.sbx_programs_cycle_a_start_btn);
		sbx_programs_cycle_a_end = (TextView) findViewById(R.id.sbx_programs_cycle_a_end);
		sbx_programs_cycle_a_end_btn = (ImageButton) findViewById(R.id.sbx_programs_cycle_a_end_btn);
		sbx_programs_cycle_a_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_cycle_a_ev1_linear);
		sbx_programs_cycle_a_ev1_name = (TextView) findViewById(R.id.sbx_programs_cycle_a_ev1_name);
		sbx_programs_cycle_a_ev1 = (TextView) findViewById(R.id.sbx_programs_cycle_a_ev1);
		sbx_programs_cycle_a_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_cycle_a_ev1_btn);
		sbx_programs_cycle_a_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_cycle_a_ev2_linear);
		sbx_programs_cycle_a_ev2_name = (TextView) findViewById(R.id.sbx_programs_cycle_a_ev2_name);
		sbx_programs_cycle_a_ev2 = (TextView) findViewById(R.id.sbx_programs_cycle_a_ev2);
		sbx_programs_cycle_a_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_cycle_a_ev2_btn);
		
	    // The order of these seven entries fixes the position numbers that are stored and sent, so
	    // reordering them changes the meaning of saved programs.
	    days_list = new ArrayList<String>();
	    days_list.add(getResources().getString(R.string.txt_0118));
	    days_list.add(getResources().getString(R.string.txt_0112));
	    days_list.add(getResources().getString(R.string.txt_0113));
	    days_list.add(getResources().getString(R.string.txt_0114));
	    days_list.add(getResources().getString(R.string.txt_0115));
	    days_list.add(getResources().getString(R.string.txt_0116));
	    days_list.add(getResources().getString(R.string.txt_0117));

	    days_adapter = new ArrayAdapter<String>(this, R.layout.weekdays_spinner, days_list);
	    days_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    sbx_programs_cycle_a_days.setAdapter(days_adapter);
	    // loadConf must run after the views are bound and the adapter is set, because it sets the
	    // spinner selection and field texts; the listeners below are attached afterwards, so the
	    // toggles it checks do not trigger day_listener.
	    loadConf();
	    
	    // The two mode buttons are kept mutually exclusive by hand: each click checks itself,
	    // unchecks the other and swaps which input panel is visible.
	    sbx_programs_cycle_a_interval.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 				sbx_programs_cycle_a_interval.setChecked(true);
 				sbx_programs_cycle_a_weekly.setChecked(false);
 				sbx_programs_cycle_a_linear_weekly.setVisibility(View.GONE);
 				sbx_programs_cycle_a_linear_interval.setVisibility(View.VISIBLE);
 			} 
 		});
	    sbx_programs_cycle_a_weekly.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 						sbx_programs_cycle_a_weekly.setChecked(true);
 						sbx_programs_cycle_a_interval.setChecked(false);
 						sbx_programs_cycle_a_linear_interval.setVisibility(View.GONE);
 						sbx_programs_cycle_a_linear_weekly.setVisibility(View.VISIBLE);
 			} 
 		});
	    // Tapping the count field clears it so a new number can be typed; an empty count is
	    // rejected by validated in interval mode.
	    sbx_programs_cycle_a_num.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 				sbx_programs_cycle_a_num.setText("");
 			} 
 		});
	    
	    // All seven weekday toggles share one listener that only restyles the toggle; their
	    // checked states are read later by save, sendPrograms and validated.
	    sbx_programs_cycle_a_mon.setOnCheckedChangeListener(day_listener);
	    sbx_programs_cycle_a_tue.setOnCheckedChangeListener(day_listener);
	    sbx_programs_cycle_a_wed.setOnCheckedChangeListener(day_listener);
	    sbx_programs_cycle_a_thu.setOnCheckedChangeListener(day_listener);
	    sbx_programs_cycle_a_fri.setOnCheckedChangeListener(day_listener);
	    sbx_programs_cycle_a_sat.setOnCheckedChangeListener(day_listener);
	    sbx_programs_cycle_a_sun.setOnCheckedChangeListener(day_listener);
	    
	    // While now is checked the start field is disabled and its clear button hidden, but its
	    // text is kept; save then stores the current clock time and sendPrograms sends the word
	    // NOW instead of that text.
	    sbx_programs_cycle_a_now.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked) {
            	  sbx_programs_cycle_a_start.setEnabled(false);
               } else {
            	   sbx_programs_cycle_a_start.setEnabled(true);
               }
               showTimeCrossButton();
            }
        });
	    
	    // Both clock fields share time_listener, which edits whichever field was tapped.
	    sbx_programs_cycle_a_start.setOnClickListener(time_listener);
	    sbx_programs_cycle_a_end.setOnClickListener(time_listener);
	    
	    // Clearing start or end empties the field and hides its own button; validated only fails
	    // when both are empty.
	    sbx_programs_cycle_a_start_btn.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 				sbx_programs_cycle_a_start.setText("");
 				sbx_programs_cycle_a_start_btn.setVisibility(View.INVISIBLE);
 			} 
 		});
	    
	    sbx_programs_cycle_a_end_btn.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 				sbx_programs_cycle_a_end.setText("");
 				sbx_programs_cycle_a_end_btn.setVisibility(View.INVISIBLE);
 			} 
 		});
	    
	    // Both duration fields share ev_listener, which edits whichever field was tapped.
	    sbx_programs_cycle_a_ev1.setOnClickListener(ev_listener);
	    sbx_programs_cycle_a_ev2.setOnClickListener(ev_listener);
	    
	    sbx_programs_cycle_a_ev1_btn.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 				sbx_programs_cycle_a_ev1.setText("");
 				sbx_programs_cycle_a_ev1_btn.setVisibility(View.INVISIBLE);
 			} 
 		});
	    
	    sbx_programs_cycle_a_ev2_btn.setOnClickListener(new View.OnClickListener() { 
 			public void onClick(View v) { 
 				sbx_programs_cycle_a_ev2.setText("");
 				sbx_programs_cycle_a_ev2_btn.setVisibility(View.INVISIBLE);
 			} 
 		});
	}
	
	/**
	 * Checked toggles get white text on the blue background, unchecked ones grey text on the grey
	 * background; loadConf applies the same styling itself because this listener is not yet
	 * attached when it runs.
	 */
	private CompoundButton.OnCheckedChangeListener day_listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
           if (isChecked) {
        	  buttonView.setTextColor(Color.parseColor("#ffffff"));
        	  buttonView.setBackgroundResource(R.drawable.led_blue);
           } else {
        	   buttonView.setTextColor(Color.parseColor("#dedede"));
        	   buttonView.setBackgroundResource(R.drawable.week_round_bg_gray);  
           }
        }
    };
    
    /**
     * Pads picker values to two digits, so 5 is displayed as 05.
     */
    private class TimeFormatter implements NumberPicker.Formatter {
        @Override
        public String format(int value) {
            return String.format("%02d", value);
        }
    }
	
    /**
     * The start clear button is shown only when the start field has text and is enabled, so
     * checking now hides it; the end button follows only whether the end field has text.
     */
    private void showTimeCrossButton() {
    	if (!sbx_programs_cycle_a_start.getText().toString().isEmpty() && sbx_programs_cycle_a_start.isEnabled()) {
	 			sbx_programs_cycle_a_start_btn.setVisibility(View.VISIBLE);
		} else {
	           sbx_programs_cycle_a_start_btn.setVisibility(View.INVISIBLE);
		}
 		if (sbx_programs_cycle_a_end.getText().toString().isEmpty()) {
 				sbx_programs_cycle_a_end_btn.setVisibility(View.INVISIBLE);
		} else {
			   sbx_programs_cycle_a_end_btn.setVisibility(View.VISIBLE);
		}
    }
    
    /**
     * Opens an hour and minute picker prefilled from the tapped field and writes the choice back
     * as HH:MM.
     */
    private View.OnClickListener time_listener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsCycleActivity.this);
            final View v = getLayoutInflater().inflate(R.layout.sbx_ev_dialog, null);
          	int h = 0;
			int m = 0;
			
			// get NOW time
			Calendar c = Calendar.getInstance();
			// Only the start and end TextViews use this listener, so the cast holds. For example,
			// 07:30 splits into 07 and 30, giving h 7 and m 30.
			String[] time = ((TextView) view).getText().toString().split(":");
			if (time.length > 1) {
			   h = Integer.parseInt(time[0]);
			   m = Integer.parseInt(time[1]);
			} else if (time[0].length() > 0) {
				h = 0;
				m = 0;
			} else {
				h = c.get(Calendar.HOUR_OF_DAY) + 0;
				m = c.get(Calendar.MINUTE) + 0;
			}
			
			final NumberPicker sbp_num_picker_h = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_h);
			sbp_num_picker_h.setFormatter(new TimeFormatter());
			sbp_num_picker_h.setMinValue(0);
			// Clock range: hours 0 to 23 and minutes 0 to 59; a stored value outside it is clamped
			// by the picker.
			sbp_num_picker_h.setMaxValue(23);
			sbp_num_picker_h.setValue(h);
			final NumberPicker sbp_num_picker_m = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_m);
			sbp_num_picker_m.setFormatter(new TimeFormatter());
			sbp_num_picker_m.setMinValue(0);
			sbp_num_picker_m.setMaxValue(59);
			sbp_num_picker_m.setValue(m);
          	
            builder.setView(v);
            // OK writes two-digit HH:MM, so hour 9 and minute 5 become 09:05, then refreshes the
            // clear buttons; Cancel leaves the field as it was.
            builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int id) {
	                	
	                		((TextView) view).setText(new DecimalFormat("00").format(sbp_num_picker_h.getValue()) + ":" + new DecimalFormat("00").format(sbp_num_picker_m.getValue()));
	                	    showTimeCrossButton();
	                }
	        });
            builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                }
	        });
            AlertDialog wbDialog = builder.create();
            wbDialog.show();
        }
    };
    
    /**
     * Each duration clear button is visible exactly when its field has text.
     */
    private void showEVCrossButton() {
 		if (sbx_programs_cycle_a_ev1.getText().toString().isEmpty()) {
 				sbx_programs_cycle_a_ev1_btn.setVisibility(View.INVISIBLE);
		} else {
			   sbx_programs_cycle_a_ev1_btn.setVisibility(View.VISIBLE);
		}
		if (sbx_programs_cycle_a_ev2.getText().toString().isEmpty()) {
				sbx_programs_cycle_a_ev2_btn.setVisibility(View.INVISIBLE);
		} else {
			   sbx_programs_cycle_a_ev2_btn.setVisibility(View.VISIBLE);
		}
   }
    
    /**
     * Opens the same picker layout for a duration and writes it back in the short form used by the
     * duration fields and getTime4digits.
     */
    private View.OnClickListener ev_listener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsCycleActivity.this);
            final View v = getLayoutInflater().inflate(R.layout.sbx_ev_dialog, null);
            
          	int h = 0;
			int m = 0;
			
			// parse a duration such as "1h 30m", "1h" or "30m"
			String[] time = ((TextView) view).getText().toString().split(" ");
			if (time.length > 1) {
			   h = Integer.parseInt(time[0].split("h")[0]);
			   m = Integer.parseInt(time[1].split("m")[0]);
			} else if (time[0].length() > 0) {
				h = 0;
				m = 0;
				if (time[0].contains("m")) {
					m = Integer.parseInt(time[0].split("m")[0]);
				}
				if (time[0].contains("h")) {
					h = Integer.parseInt(time[0].split("h")[0]);
				}
			}
			
			final NumberPicker sbp_num_picker_h = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_h);
			sbp_num_picker_h.setFormatter(new TimeFormatter());
			sbp_num_picker_h.setMinValue(0);
			// Durations allow 0 to 19 hours and 0 to 59 minutes.
			sbp_num_picker_h.setMaxValue(19);
			sbp_num_picker_h.setValue(h);
			final NumberPicker sbp_num_picker_m = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_m);
			sbp_num_picker_m.setFormatter(new TimeFormatter());
			sbp_num_picker_m.setMinValue(0);
			sbp_num_picker_m.setMaxValue(59);
			sbp_num_picker_m.setValue(m);
          	
            builder.setView(v);
            builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int id) {
	                	// The text drops zero parts: 1 and 30 give 1h 30m, 2 and 0 give 2h, 0 and
	                	// 45 give 45m, and 0 and 0 give empty text, which validated and
	                	// getTime4digits treat as unset.
	                	String hour = Integer.toString(sbp_num_picker_h.getValue());
	                	String min = Integer.toString(sbp_num_picker_m.getValue());
	                	if (sbp_num_picker_h.getValue() > 0) {
	                		if (sbp_num_picker_m.getValue() > 0) {
	                			((TextView) view).setText(hour + "h " + min + "m");
	                		} else {
	                			((TextView) view).setText(hour + "h");
	                		}
	                	}  else {
	                		if (sbp_num_picker_m.getValue() > 0) {
	                			((TextView) view).setText(min + "m");
	                		} else {
	                			((TextView) view).setText("");
	                		}
	                	}
	                	 showEVCrossButton();
	                }
	        });
            builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dialog, int which) {
	                }
	        });
            AlertDialog wbDialog = builder.create();
            wbDialog.show();
        }
    };
 	  
	/**
	 * Copies the screen state into obj_sbp; persist false is used by setBox so the serialized
	 * object matches the screen before upload, and true after the hub accepts it, to write it to
	 * storage.
	 */
	private void save(boolean persist) {
		
		obj_sbp.setProgrammed_app(true);
		
		// Interval mode stores type I, the count text and the spinner position, leaving the
		// weekday flags as they were loaded; if neither mode is checked the type is left
		// unchanged.
		if (sbx_programs_cycle_a_interval.isChecked()) {
			obj_sbp.setPro_a_cycle_type("I");
			obj_sbp.setPro_a_cycle_days(sbx_programs_cycle_a_num.getText().toString());
			obj_sbp.setPro_a_cycle_from(sbx_programs_cycle_a_days.getSelectedItemPosition());
		} 
		
		if (sbx_programs_cycle_a_weekly.isChecked()) {
			obj_sbp.setPro_a_cycle_type("W");
			obj_sbp.setPro_a_cycle_mon(sbx_programs_cycle_a_mon.isChecked());
			obj_sbp.setPro_a_cycle_tue(sbx_programs_cycle_a_tue.isChecked());
			obj_sbp.setPro_a_cycle_wed(sbx_programs_cycle_a_wed.isChecked());
			obj_sbp.setPro_a_cycle_thu(sbx_programs_cycle_a_thu.isChecked());
			obj_sbp.setPro_a_cycle_fri(sbx_programs_cycle_a_fri.isChecked());
			obj_sbp.setPro_a_cycle_sat(sbx_programs_cycle_a_sat.isChecked());
			obj_sbp.setPro_a_cycle_sun(sbx_programs_cycle_a_sun.isChecked());
			// Weekly mode stores the seven flags and resets the interval fields to the text null
			// and position 0.
			obj_sbp.setPro_a_cycle_days("null");
			obj_sbp.setPro_a_cycle_from(0);
		}
		
		// With now checked the start stored is the clock time at save, such as 14:07, not the
		// start field's text.
		if (sbx_programs_cycle_a_now.isChecked()) {
			Calendar c = Calendar.getInstance();
			obj_sbp.setPro_a_cycle_start(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY) + 0) + ":" + new DecimalFormat("00").format(c.get(Calendar.MINUTE) + 0));
		} else {
			obj_sbp.setPro_a_cycle_start(sbx_programs_cycle_a_start.getText().toString());
		}
		
		obj_sbp.setPro_a_cycle_end(sbx_programs_cycle_a_end.getText().toString());
		
		// Durations are stored as HH:MM through getTime4digits, so 1h 30m becomes 01:30 and an
		// empty field becomes empty text.
		obj_sbp.setPro_a_cycle_ev1(getTime4digits(sbx_programs_cycle_a_ev1.getText().toString()));
		obj_sbp.setPro_a_cycle_ev2(getTime4digits(sbx_programs_cycle_a_ev2.getText().toString()));

		if (persist) { Utils.saveConfSbp(this,hub_num,sbx_num,obj_sbp); } 
	}
	
	private void loadConf() {
		obj_conf = Utils.loadConfConf(this);
		obj_hub = Utils.loadConfHub(this, hub_num);
		obj_sbp = Utils.loadConfSbp(this, hub_num, sbx_num);
		
		sbx_programs_cycle_a_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
		sbx_programs_cycle_a_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
			
		if (obj_sbp.getPro_a_cycle_type()!=null && obj_sbp.getPro_a_cycle_type().equals("I")) { 
			sbx_programs_cycle_a_interval.setChecked(true);
			sbx_programs_cycle_a_weekly.setChecked(false);
			sbx_programs_cycle_a_linear_interval.setVisibility(View.VISIBLE);
			sbx_programs_cycle_a_linear_weekly.setVisibility(View.GONE);
			sbx_programs_cycle_a_num.setText(obj_sbp.getPro_a_cycle_days());
			sbx_programs_cycle_a_days.setSelection(obj_sbp.getPro_a_cycle_from());
		}
		if (obj_sbp.getPro_a_cycle_type()!=null && obj_sbp.getPro_a_cycle_type().equals("W")) {
			sbx_programs_cycle_a_weekly.setChecked(true);
			sbx_programs_cycle_a_interval.setChecked(false);
			sbx_programs_cycle_a_linear_interval.setVisibility(View.GONE);
			sbx_programs_cycle_a_linear_weekly.setVisibility(View.VISIBLE);
			// Colour and background are set here directly because day_listener is attached only
			// after loadConf returns, so setChecked alone would not restyle the toggle.
			if (obj_sbp.isPro_a_cycle_mon()) {
				sbx_programs_cycle_a_mon.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_mon.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_mon.setChecked(obj_sbp.isPro_a_cycle_mon());
			} else {
				sbx_programs_cycle_a_mon.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_mon.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_mon.setChecked(obj_sbp.isPro_a_cycle_mon());
			}
			if (obj_sbp.isPro_a_cycle_tue()) {
				sbx_programs_cycle_a_tue.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_tue.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_tue.setChecked(obj_sbp.isPro_a_cycle_tue());
			} else {
				sbx_programs_cycle_a_tue.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_tue.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_tue.setChecked(obj_sbp.isPro_a_cycle_tue());
			}
			if (obj_sbp.isPro_a_cycle_wed()) {
				sbx_programs_cycle_a_wed.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_wed.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_wed.setChecked(obj_sbp.isPro_a_cycle_wed());
			} else {
				sbx_programs_cycle_a_wed.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_wed.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_wed.setChecked(obj_sbp.isPro_a_cycle_wed());
			}
			if (obj_sbp.isPro_a_cycle_thu()) {
				sbx_programs_cycle_a_thu.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_thu.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_thu.setChecked(obj_sbp.isPro_a_cycle_thu());
			} else {
				sbx_programs_cycle_a_thu.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_thu.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_thu.setChecked(obj_sbp.isPro_a_cycle_thu());
			}
			if (obj_sbp.isPro_a_cycle_fri()) {
				sbx_programs_cycle_a_fri.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_fri.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_fri.setChecked(obj_sbp.isPro_a_cycle_fri());
			} else {
				sbx_programs_cycle_a_fri.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_fri.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_fri.setChecked(obj_sbp.isPro_a_cycle_fri());
			}
			if (obj_sbp.isPro_a_cycle_sat()) {
				sbx_programs_cycle_a_sat.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_sat.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_sat.setChecked(obj_sbp.isPro_a_cycle_sat());
			} else {
				sbx_programs_cycle_a_sat.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_sat.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_sat.setChecked(obj_sbp.isPro_a_cycle_sat());
			}
			if (obj_sbp.isPro_a_cycle_sun()) {
				sbx_programs_cycle_a_sun.setTextColor(Color.parseColor("#ffffff"));
				sbx_programs_cycle_a_sun.setBackgroundResource(R.drawable.led_blue);
				sbx_programs_cycle_a_sun.setChecked(obj_sbp.isPro_a_cycle_sun());
			} else {
				sbx_programs_cycle_a_sun.setTextColor(Color.parseColor("#dedede"));
				sbx_programs_cycle_a_sun.setBackgroundResource(R.drawable.week_round_bg_gray);
				sbx_programs_cycle_a_sun.setChecked(obj_sbp.isPro_a_cycle_sun());
			}
		}
		
		// Start and end are shown only when stored non-empty; their clear buttons are made visible
		// directly instead of through showTimeCrossButton.
		if (obj_sbp.getPro_a_cycle_start()!=null && obj_sbp.getPro_a_cycle_start().length()>0) {
			sbx_programs_cycle_a_start.setText(obj_sbp.getPro_a_cycle_start());
			sbx_programs_cycle_a_start_btn.setVisibility(View.VISIBLE);
		}
		
		if (obj_sbp.getPro_a_cycle_end()!=null && obj_sbp.getPro_a_cycle_end().length()>0) {
			sbx_programs_cycle_a_end.setText(obj_sbp.getPro_a_cycle_end());
			sbx_programs_cycle_a_end_btn.setVisibility(View.VISIBLE);
		}
		
		String[] ev_time;
		int hour, min;
		
		// Turns the stored HH:MM duration back into the short text form: 01:30 becomes 1h 30m,
		// 02:00 becomes 2h, 00:45 becomes 45m, while 00:00 or empty leaves the field blank with
		// its button hidden.
		if (obj_sbp.getPro_a_cycle_ev1()!=null && obj_sbp.getPro_a_cycle_ev1().length()>0 && !obj_sbp.getPro_a_cycle_ev1().equals("00:00")) {
			ev_time = obj_sbp.getPro_a_cycle_ev1().split(":");
			hour = Integer.parseInt(ev_time[0]);
			min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0) {
					sbx_programs_cycle_a_ev1.setText(hour + "h " + min + "m");
					sbx_programs_cycle_a_ev1_btn.setVisibility(View.VISIBLE);
				} else {
					sbx_programs_cycle_a_ev1.setText(hour + "h");
					sbx_programs_cycle_a_ev1_btn.setVisibility(View.VISIBLE);
				}
			} else {
				if (min > 0) {
					sbx_programs_cycle_a_ev1.setText(min + "m");
					sbx_programs_cycle_a_ev1_btn.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// Same conversion for the second duration.
		if (obj_sbp.getPro_a_cycle_ev2()!=null && obj_sbp.getPro_a_cycle_ev2().length()>0 && !obj_sbp.getPro_a_cycle_ev2().equals("00:00")) {
			ev_time = obj_sbp.getPro_a_cycle_ev2().split(":");
			hour = Integer.parseInt(ev_time[0]);
			min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0) {
					sbx_programs_cycle_a_ev2.setText(hour + "h " + min + "m");
					sbx_programs_cycle_a_ev2_btn.setVisibility(View.VISIBLE);
				} else {
					sbx_programs_cycle_a_ev2.setText(hour + "h");
					sbx_programs_cycle_a_ev2_btn.setVisibility(View.VISIBLE);
				}
			} else {
				if (min > 0) {
					sbx_programs_cycle_a_ev2.setText(min + "m");
					sbx_programs_cycle_a_ev2_btn.setVisibility(View.VISIBLE);
				}
			}
		}
		
	}
    
    /**
     * Builds program A as start, end, both durations and a mode part separated by spaces, then
     * sends it. With start 06:00, end 20:00, durations 1h 30m and 45m, interval mode at spinner
     * position 2 and count 3, the text is 06:00 20:00 01:30;00:45 i;2;3.
     */
    private void sendPrograms() {

		String prog_A = "";

		// With neither mode checked prog_A stays empty and the command is sent with nothing after
		// the device serial and its trailing space.
		if (sbx_programs_cycle_a_interval.isChecked() || sbx_programs_cycle_a_weekly.isChecked()) {

			if (sbx_programs_cycle_a_now.isChecked()) {
				prog_A = prog_A + "NOW ";
			} else {
				prog_A = prog_A + sbx_programs_cycle_a_start.getText().toString() + " ";
			}
			prog_A = prog_A + sbx_programs_cycle_a_end.getText().toString() + " ";

			prog_A = prog_A + getTime4digits(sbx_programs_cycle_a_ev1.getText().toString()) + ";" + getTime4digits(sbx_programs_cycle_a_ev2.getText().toString()) + " ";

			if (sbx_programs_cycle_a_interval.isChecked()) {
				
				prog_A = prog_A + "i;";
				
				prog_A = prog_A + Integer.toString(sbx_programs_cycle_a_days.getSelectedItemPosition()) + ";";
				
				// An empty count falls back to 1.
				if (!sbx_programs_cycle_a_num.getText().toString().isEmpty()) {
					prog_A = prog_A + sbx_programs_cycle_a_num.getText().toString();
				} else {
					prog_A = prog_A + "1";
				}
				
			} else {
				
				prog_A = prog_A + "w;";
				
				// Weekdays are numbered 1 for Monday through 7 for Sunday, with 0 when none is
				// checked. The list prints as [1, 3]; trimming the brackets and the comma spaces
				// gives 1,3, so the mode part becomes w;1,3;0.
				ArrayList<String> f2 = new ArrayList<String>();
				if (sbx_programs_cycle_a_mon.isChecked()) { f2.add("1"); }
				if (sbx_programs_cycle_a_tue.isChecked()) { f2.add("2"); }
				if (sbx_programs_cycle_a_wed.isChecked()) { f2.add("3"); }
				if (sbx_programs_cycle_a_thu.isChecked()) { f2.add("4"); }
				if (sbx_programs_cycle_a_fri.isChecked()) { f2.add("5"); }
				if (sbx_programs_cycle_a_sat.isChecked()) { f2.add("6"); }
				if (sbx_programs_cycle_a_sun.isChecked()) { f2.add("7"); }
				if (f2.isEmpty()) { f2.add("0"); }
				String f2_string = f2.toString();
				String csv = f2_string.substring(1, f2_string.length()-1).replace(", ", ",");
				prog_A = prog_A + csv + ";0";
			}
		}

		// A local hub that is not reachable ends the attempt here: the dialog is dismissed, a
		// connection popup is shown and nothing is sent. Remote hubs skip this check.
		if (!obj_hub.isRemote() && !Utils.isConnectedToHub(this, obj_hub)) {
			cd.dismiss();
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this,inflater);
		} else {
			
			final String command = "SSH100_SBP_SETCYCLE " + obj_sbp.getPsn() + " " + prog_A;

			// For a local hub the clock command is submitted first to the same serial executor, so
			// it runs before the cycle command below.
			if (!obj_hub.isRemote()) {
				setTime();
			}
			
			Tasks.executeInBackground(this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {

					String result = null;

					// A remote hub gets the command wrapped in a PUTJOB with the hub serial and
					// pin joined and its radio MAC, plus a matching PUSH_CHECKJOB, both sent to
					// the remote server; a local hub receives the bare command.
					if (obj_hub.isRemote()) {

						final String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						final String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();

						result = LanreraNetworkTask.connect(SbpProgramsCycleActivity.this, checkjob, putjob, "203.0.113.10", 9001,cd);

					} else {
						result = LanreraNetworkTask.connect(SbpProgramsCycleActivity.this, command, null, "10.0.0.1", 9000,cd);
					}

					return result;
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(Context context, String result) {
					// A null reply means no answer: fail2 is shown, and after 500 ms the dialog is
					// dismissed and an error dialog appears. INVALIDPIN shows fail1, then after
					// 500 ms dismisses and shows a toast.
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
							// A usable reply has exactly four semicolon fields; the last three are
							// read as hex, so a reply of A;64;01;1F gives battery 100, I/O byte 1
							// and firmware 31.
							String[] result_array = result.split(";");
							if (result_array.length == 4) {
								obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
								obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
								obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
								// The I/O value is narrowed to a byte and tested against bit
								// masks; when the no-program bit is set the device is marked as
								// not programmed.
								byte io = (byte) Integer.parseInt(result_array[2], 16);
								if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) { 
									obj_sbp.setProgrammed_box(false);
								} else {
									obj_sbp.setProgrammed_box(true);
								}
								LanreraTable st = new LanreraTable();
								// The first eight characters of the device serial are parsed as a
								// number and looked up; only devices of type PV also get the
								// second no-program bit checked. A shorter or non-numeric serial
								// throws here.
								if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0,8))).equals("PV")) {
									if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) { 
										obj_sbp.setProgrammed_box_v(false);
									} else {
										obj_sbp.setProgrammed_box_v(true);
									}
								}
								obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
								// Continues with the settings upload. Any other reply shape shows
								// the connection failure.
								setBox();
							} else {
								// Any other reply shape reports a connection failure through the
								// shared dialog and does not reach setBox.
								Utils.showConnectionFailure(SbpProgramsCycleActivity.this, cd);
							}
						}
					} else {
						cd.fail2();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
									Utils.showDialog(SbpProgramsCycleActivity.this, getResources().getString(R.string.txt_0081));
								}
							}
						}, 500);
					}
				}

				// onError takes no action, so the dialog is left in whatever state the network
				// task left it.
				@Override
				public void onError(Context context, Exception e) {
				}
			}, AsyncTask.SERIAL_EXECUTOR);
		}
    }
    
    /**
     * Sends the phone's current Unix time in whole seconds to the local hub, for example 1234567
     * ms becomes 1234; the reply is ignored.
     */
    private void setTime() {
		
	    final long time = System.currentTimeMillis()/1000L;
	    final String command = "SYS_SETTIME " + time;
		
		Tasks.executeInBackground(this,new BackgroundWork<String>() {
            @Override
            public String doInBackground() throws Exception {
            	return LanreraNetworkTask.connect(SbpProgramsCycleActivity.this,command,null,"10.0.0.1",9000,cd);
            }
      	}, new Completion<String>() {
        	@Override
        	public void onSuccess(Context context, String result) {
	        }
    	 	@Override
         	public void onError(Context context, Exception e) {
       	}
       	},AsyncTask.SERIAL_EXECUTOR);
	}
    
   	/**
   	 * Converts the short duration text into HH:MM: 1h 30m gives 01:30, 2h gives 02:00, 45m gives
   	 * 00:45 and empty text gives empty text. Missing parts default to 00, and a part that is not a
   	 * number throws when parsed.
   	 */
   	private String getTime4digits(String timeCasual) {
		
		String result = "";
    	
		if (!timeCasual.isEmpty()) {
			String h = "00";
			String m = "00";
			String[] time = timeCasual.split(" ");
			if (time.length > 1) {
				String[] hour_text = time[0].split("h");
				h = hour_text[0];
				String[] min_text = time[1].split("m");
				m = min_text[0];
			} else if (time[0].length() > 0) {
				if (time[0].contains("m")) {
					String[] min_text = time[0].split("m");
					m = min_text[0];
				}
				if (time[0].contains("h")) {
					String[] hour_text = time[0].split("h");
					h = hour_text[0];
				}
			}
			result = new DecimalFormat("00").format(Integer.parseInt(h)) + ":" + new DecimalFormat("00").format(Integer.parseInt(m));
		}
    	
		return result;
	}
   	
	/**
	 * Runs the checks in order and reports only the first failure by toast: an interval with no
	 * count, weekly with no day checked, both start and end empty, or both durations empty. The
	 * now checkbox does not count as a start time here, so now with an empty end still fails.
	 */
	private boolean validated() {

		boolean result = true;
		
		if (sbx_programs_cycle_a_interval.isChecked() && sbx_programs_cycle_a_num.getText().toString().isEmpty()) {
			result = false;
			Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
		} else if (sbx_programs_cycle_a_weekly.isChecked() && (!sbx_programs_cycle_a_mon.isChecked() && !sbx_programs_cycle_a_tue.isChecked() && !sbx_programs_cycle_a_wed.isChecked() && !sbx_programs_cycle_a_thu.isChecked() && !sbx_programs_cycle_a_fri.isChecked() && !sbx_programs_cycle_a_sat.isChecked() && !sbx_programs_cycle_a_sun.isChecked())) {
		 	result = false;
		 	Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
		} else if (sbx_programs_cycle_a_start.getText().toString().isEmpty() && sbx_programs_cycle_a_end.getText().toString().isEmpty()) {
			result = false;
			Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
		} else if (sbx_programs_cycle_a_ev1.getText().toString().isEmpty() && sbx_programs_cycle_a_ev2.getText().toString().isEmpty()) {
			result = false;
			Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
		}
		
		return result;
	}
   	
   	/**
   	 * Second upload step, reached only from a good sendPrograms reply. save(false) first copies
   	 * the screen into obj_sbp so the serialized object matches what was sent, then both programmed
   	 * flags are set.
   	 */
   	private void setBox() {
   		
   		save(false);
   		
   		obj_sbp.setProgrammed_box(true);
   		obj_sbp.setProgrammed_app(true);
   		
		// The sensor byte is the bitwise OR of the enabled sensor flags and is sent as two
		// lowercase hex digits, so 5 is sent as 05 and 26 as 1a.
		byte sensor = 0;
		if (obj_sbp.isFlag_rain()) { sensor = (byte) (sensor | Constants.BIT_SENSOR_RAIN); } 
		if (obj_sbp.isFlag_temp()) { sensor = (byte) (sensor | Constants.BIT_SENSOR_TEMP); }
		if (obj_sbp.isFlag_wind()) { sensor = (byte) (sensor | Constants.BIT_SENSOR_WIND); }

		String base64 = null;

		GsonBuilder b = new GsonBuilder();
		b.registerTypeAdapter(LanreraSbp.class, new SbpSerializer());

		Gson gson = b.create();

		// The object is turned into JSON by the registered SbpSerializer and then passed through
		// Utils.stringToGZip; if that throws, base64 stays null and string concatenation puts the
		// text null into the command.
		String jsonString = gson.toJson(obj_sbp);
		try {
			base64 = Utils.stringToGZip(jsonString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The username from the stored conf is passed through Utils.stringToBase64 before it goes
		// into the command.
		final String user = Utils.stringToBase64(obj_conf.getUsername());
		final String command = "SSH100_SETBOX " + user + " " + obj_sbp.getPsn() + " " + String.format("%02x", sensor) + " " + base64;

		// Same reachability rule as in sendPrograms: a local hub that cannot be reached gets a
		// popup and nothing is sent.
		if (!obj_hub.isRemote() && !Utils.isConnectedToHub(this, obj_hub)) {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
		} else {
			Tasks.executeInBackground(this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {

					String result = null;

					if (obj_hub.isRemote()) {

						final String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						final String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();

						result = LanreraNetworkTask.connect(SbpProgramsCycleActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);

					} else {
						result = LanreraNetworkTask.connect(SbpProgramsCycleActivity.this, command, null, "10.0.0.1", 9000, cd);
					}

					return result;
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(Context context, String result) {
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
							// On success the first semicolon field is parsed as a long and stored
							// as the hub's last sync time, and the hub is saved under its id; a
							// non-numeric first field throws here.
							String[] res_array = result.split(";");

							obj_hub.setLast_sync(Long.parseLong(res_array[0]));
							Utils.saveConfHub(context, obj_hub.getId(), obj_hub);

							// The device is written to storage only at this point, so a failed or
							// cancelled upload leaves the stored configuration unchanged.
							save(true);

							// doneAll marks the dialog finished; 500 ms later it is dismissed and
							// the screen closes.
							cd.doneAll();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (cd != null) {
										cd.dismiss();
									}
									finish();
								}
							}, 500);
						}
					} else {
						// No reply is handled as in sendPrograms: fail2, then after 500 ms the
						// dialog is dismissed and an error dialog is shown, and the screen stays
						// open.
						cd.fail2();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
									Utils.showDialog(SbpProgramsCycleActivity.this, getResources().getString(R.string.txt_0081));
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
		
    }

}
