/*
 * Edits four watering programs, A to D, for one box behind a hub, and sends them to that hub; the
 * hub_num and sbx_num intent extras pick the box. onCreate binds the widgets, fills them from
 * stored objects through loadConf and wires the listeners. Start times are kept as "HH:mm" text
 * and EV run times as "Xh Ym" text. The done button runs checkProgramsStartingTimes, which may
 * warn through dialogNotToday before sendPrograms sends the program segments. A good reply leads
 * to setBox, which copies the form into obj_sbp, sends it compressed, then stores it and closes
 * the screen; conf_wb, obj_sbp, obj_hub and cd are shared along the way.
 */
package com.lanrera.home.android;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.SbpSerializer;
import com.lanrera.home.android.util.Utils;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each of the four programs has the same set of widgets, named sbx_programs_<letter>_...: four
 * start fields with clear buttons, seven day toggles, an interval or weekly choice with a day
 * spinner and a count field, an enable switch, and ten EV rows with a label, a duration and a
 * clear button. The letter also sets the deleteProgram argument (1 to 4), the tab that reveals the
 * detail layout, and the tag that sendPrograms puts at the head of that program's segment.
 */
public class SbpProgramsActivity extends Activity {
	
	// program tabs
	private static final int A = 1;
	private static final int B = 2;
	private static final int C = 3;
	private static final int D = 4;
	
	/**
	 * Progress dialog made fresh in checkProgramsStartingTimes or dialogNotToday just before
	 * sendPrograms runs. The background callbacks of sendPrograms and setBox call fail1, fail2 or
	 * doneAll on it, then dismiss it 500 ms later. It is also passed to each network connect call,
	 * so it must already exist when a send starts.
	 */
	private ConnectionDialog cd;
	/**
	 * Water budget percent. loadConf reads it from obj_sbp, the seek bar changes it in steps of 10
	 * with 10 as the floor, save writes it back into obj_sbp, and getTime4digits scales every EV
	 * duration by it before sendPrograms sends them. With 80, a 10 minute run is sent as 8
	 * minutes.
	 */
	private int conf_wb;
	/**
	 * A single adapter over days_list is shared by all four day spinners, so each spinner position
	 * means the same entry in every program.
	 */
	private ArrayAdapter<String> days_adapter;
	/**
	 * Seven labels whose order sets the spinner positions 0 to 6. That position is what save
	 * stores as the program's "from" value and what sendPrograms writes into the interval part of
	 * a segment, so reordering the list changes what is stored and sent.
	 */
	private List<String> days_list;
	/**
	 * Hub key read from the intent extras. loadConf uses it to load the hub and box configs, and
	 * save(true) uses it to store the box config again.
	 */
	private String hub_num;
	/**
	 * Set to this activity in onCreate; validated passes it to every toast it shows.
	 */
	private Context mContext;
	/**
	 * Box key read from the intent extras. Together with hub_num it picks which stored box config
	 * loadConf reads and save(true) overwrites.
	 */
	private String sbx_num;
	
	//program
	private TextView sbx_programs_a_start1;
	/**
	 * The start1 to start4 text fields of program A hold a start time as "HH:mm", or are empty.
	 * time_listener fills them, and sendPrograms and checkProgramsStartingTimes skip the empty
	 * ones.
	 */
	private TextView sbx_programs_a_start2;
	private TextView sbx_programs_a_start3;
	private TextView sbx_programs_a_start4;
	/**
	 * Clear buttons, one per start field. A tap empties that field and hides the button.
	 * showTimeCrossButton shows each one only while its field holds text.
	 */
	private ImageButton sbx_programs_a_start1_btn;
	private ImageButton sbx_programs_a_start2_btn;
	private ImageButton sbx_programs_a_start3_btn;
	private ImageButton sbx_programs_a_start4_btn;
	/**
	 * Day toggles for weekly mode. day_listener paints each one blue or gray as it changes. save
	 * copies their states, and sendPrograms turns the checked ones into day numbers 1 (Monday) to
	 * 7 (Sunday).
	 */
	private ToggleButton sbx_programs_a_sun;
	private ToggleButton sbx_programs_a_mon;
	private ToggleButton sbx_programs_a_tue;
	private ToggleButton sbx_programs_a_wed;
	private ToggleButton sbx_programs_a_thu;
	private ToggleButton sbx_programs_a_fri;
	private ToggleButton sbx_programs_a_sat;
	/**
	 * The two mode buttons. The click listeners in onCreate check the clicked one, uncheck the
	 * other and swap which of the two layouts is visible. save and sendPrograms choose the "I" or
	 * "W" path from whichever one is checked.
	 */
	private RadioButton sbx_programs_a_weekly;
	private RadioButton sbx_programs_a_interval;
	/**
	 * Picks a position from days_list for interval mode; sendPrograms sends the position, not the
	 * label.
	 */
	private Spinner sbx_programs_a_days;
	/**
	 * Interval count typed by the user. A click empties it. sendPrograms sends the text as it is,
	 * or "1" when it is empty.
	 */
	private EditText sbx_programs_a_num;
	/**
	 * Delete button; its listener calls deleteProgram(1), which resets only the widgets of program
	 * A.
	 */
	private ImageButton sbx_programs_a_cross;
	/**
	 * Container of program A's controls; the tab listeners make it VISIBLE for tab A and GONE
	 * otherwise.
	 */
	private LinearLayout sbx_programs_a_detail;
	private LinearLayout sbx_programs_a_linear_interval;
	private LinearLayout sbx_programs_a_linear_weekly;
	/**
	 * Enable switch; its listener does nothing. The state is read when the program is saved
	 * ("enabled") and when it is sent ("ON" or "OFF").
	 */
	private Switch sbx_programs_a_switch;
	//eve
	private TextView sbx_programs_a_ev1;
	/**
	 * Duration fields ev1 to ev10 of program A, holding "Xh Ym", "Xh", "Xm" or empty. ev_listener
	 * edits them. Empty means no time for that EV, and getTime4digits turns an empty field into an
	 * empty string.
	 */
	private TextView sbx_programs_a_ev2;
	private TextView sbx_programs_a_ev3;
	private TextView sbx_programs_a_ev4;
	private TextView sbx_programs_a_ev5;
	private TextView sbx_programs_a_ev6;
	private TextView sbx_programs_a_ev7;
	private TextView sbx_programs_a_ev8;
	private TextView sbx_programs_a_ev9;
	private TextView sbx_programs_a_ev10;
	/**
	 * Clear buttons for the ten durations; each empties its field and hides itself.
	 * showEVCrossButton shows each one only while its field has text.
	 */
	private ImageButton sbx_programs_a_ev1_btn;
	private ImageButton sbx_programs_a_ev2_btn;
	private ImageButton sbx_programs_a_ev3_btn;
	private ImageButton sbx_programs_a_ev4_btn;
	private ImageButton sbx_programs_a_ev5_btn;
	private ImageButton sbx_programs_a_ev6_btn;
	private ImageButton sbx_programs_a_ev7_btn;
	private ImageButton sbx_programs_a_ev8_btn;
	private ImageButton sbx_programs_a_ev9_btn;
	private ImageButton sbx_programs_a_ev10_btn;
	/**
	 * Row labels set by loadConf to "EVn: " plus the stored name, only for the rows that ev_num
	 * makes visible.
	 */
	private TextView sbx_programs_a_ev1_name;
	private TextView sbx_programs_a_ev2_name;
	private TextView sbx_programs_a_ev3_name;
	private TextView sbx_programs_a_ev4_name;
	private TextView sbx_programs_a_ev5_name;
	private TextView sbx_programs_a_ev6_name;
	private TextView sbx_programs_a_ev7_name;
	private TextView sbx_programs_a_ev8_name;
	private TextView sbx_programs_a_ev9_name;
	private TextView sbx_programs_a_ev10_name;
	/**
	 * Row containers; loadConf shows the first ev_num rows (1, 2, 4, 6 or 10) and hides the rest,
	 * so the user cannot edit durations for EVs the box does not report.
	 */
	private LinearLayout sbx_programs_a_ev1_linear;
	private LinearLayout sbx_programs_a_ev2_linear;
	private LinearLayout sbx_programs_a_ev3_linear;
	private LinearLayout sbx_programs_a_ev4_linear;
	private LinearLayout sbx_programs_a_ev5_linear;
	private LinearLayout sbx_programs_a_ev6_linear;
	private LinearLayout sbx_programs_a_ev7_linear;
	private LinearLayout sbx_programs_a_ev8_linear;
	private LinearLayout sbx_programs_a_ev9_linear;
	private LinearLayout sbx_programs_a_ev10_linear;
	
	//program
	private TextView sbx_programs_b_start1;
	/**
	 * Program B's start1 to start4 fields, with the same "HH:mm" or empty rule as program A.
	 */
	private TextView sbx_programs_b_start2;
	private TextView sbx_programs_b_start3;
	private TextView sbx_programs_b_start4;
	/**
	 * Program B's start clear buttons, kept in step with their fields by showTimeCrossButton.
	 */
	private ImageButton sbx_programs_b_start1_btn;
	private ImageButton sbx_programs_b_start2_btn;
	private ImageButton sbx_programs_b_start3_btn;
	private ImageButton sbx_programs_b_start4_btn;
	/**
	 * Program B's day toggles, colored by day_listener and sent as day numbers 1 to 7.
	 */
	private ToggleButton sbx_programs_b_sun;
	private ToggleButton sbx_programs_b_mon;
	private ToggleButton sbx_programs_b_tue;
	private ToggleButton sbx_programs_b_wed;
	private ToggleButton sbx_programs_b_thu;
	private ToggleButton sbx_programs_b_fri;
	private ToggleButton sbx_programs_b_sat;
	/**
	 * Program B's mode buttons; the B click listeners in onCreate keep one checked and switch the
	 * layouts.
	 */
	private RadioButton sbx_programs_b_weekly;
	private RadioButton sbx_programs_b_interval;
	private Spinner sbx_programs_b_days;
	private EditText sbx_programs_b_num;
	/**
	 * Program B's delete button; it calls deleteProgram(2). The detail layout below is shown only
	 * while tab B is selected.
	 */
	private ImageButton sbx_programs_b_cross;
	private LinearLayout sbx_programs_b_detail;
	private LinearLayout sbx_programs_b_linear_interval;
	private LinearLayout sbx_programs_b_linear_weekly;
	/**
	 * Program B's enable switch, read when saving and when building the "B;" segment.
	 */
	private Switch sbx_programs_b_switch;
	//eve
	private TextView sbx_programs_b_ev1;
	/**
	 * Program B's duration fields; empty means no time for that EV.
	 */
	private TextView sbx_programs_b_ev2;
	private TextView sbx_programs_b_ev3;
	private TextView sbx_programs_b_ev4;
	private TextView sbx_programs_b_ev5;
	private TextView sbx_programs_b_ev6;
	private TextView sbx_programs_b_ev7;
	private TextView sbx_programs_b_ev8;
	private TextView sbx_programs_b_ev9;
	private TextView sbx_programs_b_ev10;
	/**
	 * Program B's duration clear buttons.
	 */
	private ImageButton sbx_programs_b_ev1_btn;
	private ImageButton sbx_programs_b_ev2_btn;
	private ImageButton sbx_programs_b_ev3_btn;
	private ImageButton sbx_programs_b_ev4_btn;
	private ImageButton sbx_programs_b_ev5_btn;
	private ImageButton sbx_programs_b_ev6_btn;
	private ImageButton sbx_programs_b_ev7_btn;
	private ImageButton sbx_programs_b_ev8_btn;
	private ImageButton sbx_programs_b_ev9_btn;
	private ImageButton sbx_programs_b_ev10_btn;
	/**
	 * Program B's row labels and row containers, both set by loadConf from ev_num and the stored
	 * EV names.
	 */
	private TextView sbx_programs_b_ev1_name;
	private TextView sbx_programs_b_ev2_name;
	private TextView sbx_programs_b_ev3_name;
	private TextView sbx_programs_b_ev4_name;
	private TextView sbx_programs_b_ev5_name;
	private TextView sbx_programs_b_ev6_name;
	private TextView sbx_programs_b_ev7_name;
	private TextView sbx_programs_b_ev8_name;
	private TextView sbx_programs_b_ev9_name;
	private TextView sbx_programs_b_ev10_name;
	private LinearLayout sbx_programs_b_ev1_linear;
	private LinearLayout sbx_programs_b_ev2_linear;
	private LinearLayout sbx_programs_b_ev3_linear;
	private LinearLayout sbx_programs_b_ev4_linear;
	private LinearLayout sbx_programs_b_ev5_linear;
	private LinearLayout sbx_programs_b_ev6_linear;
	private LinearLayout sbx_programs_b_ev7_linear;
	private LinearLayout sbx_programs_b_ev8_linear;
	private LinearLayout sbx_programs_b_ev9_linear;
	private LinearLayout sbx_programs_b_ev10_linear;
	
	//program
	private TextView sbx_programs_c_start1;
	/**
	 * Program C's start fields, same "HH:mm" or empty rule.
	 */
	private TextView sbx_programs_c_start2;
	private TextView sbx_programs_c_start3;
	private TextView sbx_programs_c_start4;
	/**
	 * Program C's start clear buttons.
	 */
	private ImageButton sbx_programs_c_start1_btn;
	private ImageButton sbx_programs_c_start2_btn;
	private ImageButton sbx_programs_c_start3_btn;
	private ImageButton sbx_programs_c_start4_btn;
	/**
	 * Program C's day toggles; they feed the weekly day list of the "C;" segment.
	 */
	private ToggleButton sbx_programs_c_sun;
	private ToggleButton sbx_programs_c_mon;
	private ToggleButton sbx_programs_c_tue;
	private ToggleButton sbx_programs_c_wed;
	private ToggleButton sbx_programs_c_thu;
	private ToggleButton sbx_programs_c_fri;
	private ToggleButton sbx_programs_c_sat;
	/**
	 * Program C's mode buttons, spinner and count field, with the same roles as in program A.
	 */
	private RadioButton sbx_programs_c_weekly;
	private RadioButton sbx_programs_c_interval;
	private Spinner sbx_programs_c_days;
	private EditText sbx_programs_c_num;
	/**
	 * Program C's delete button, which calls deleteProgram(3), and its detail layout, shown for
	 * tab C.
	 */
	private ImageButton sbx_programs_c_cross;
	private LinearLayout sbx_programs_c_detail;
	private LinearLayout sbx_programs_c_linear_interval;
	private LinearLayout sbx_programs_c_linear_weekly;
	/**
	 * Program C's enable switch.
	 */
	private Switch sbx_programs_c_switch;
	//eve
	private TextView sbx_programs_c_ev1;
	/**
	 * Program C's duration fields.
	 */
	private TextView sbx_programs_c_ev2;
	private TextView sbx_programs_c_ev3;
	private TextView sbx_programs_c_ev4;
	private TextView sbx_programs_c_ev5;
	private TextView sbx_programs_c_ev6;
	private TextView sbx_programs_c_ev7;
	private TextView sbx_programs_c_ev8;
	private TextView sbx_programs_c_ev9;
	private TextView sbx_programs_c_ev10;
	/**
	 * Program C's duration clear buttons.
	 */
	private ImageButton sbx_programs_c_ev1_btn;
	private ImageButton sbx_programs_c_ev2_btn;
	private ImageButton sbx_programs_c_ev3_btn;
	private ImageButton sbx_programs_c_ev4_btn;
	private ImageButton sbx_programs_c_ev5_btn;
	private ImageButton sbx_programs_c_ev6_btn;
	private ImageButton sbx_programs_c_ev7_btn;
	private ImageButton sbx_programs_c_ev8_btn;
	private ImageButton sbx_programs_c_ev9_btn;
	private ImageButton sbx_programs_c_ev10_btn;
	/**
	 * Program C's row labels and containers, set by loadConf.
	 */
	private TextView sbx_programs_c_ev1_name;
	private TextView sbx_programs_c_ev2_name;
	private TextView sbx_programs_c_ev3_name;
	private TextView sbx_programs_c_ev4_name;
	private TextView sbx_programs_c_ev5_name;
	private TextView sbx_programs_c_ev6_name;
	private TextView sbx_programs_c_ev7_name;
	private TextView sbx_programs_c_ev8_name;
	private TextView sbx_programs_c_ev9_name;
	private TextView sbx_programs_c_ev10_name;
	private LinearLayout sbx_programs_c_ev1_linear;
	private LinearLayout sbx_programs_c_ev2_linear;
	private LinearLayout sbx_programs_c_ev3_linear;
	private LinearLayout sbx_programs_c_ev4_linear;
	private LinearLayout sbx_programs_c_ev5_linear;
	private LinearLayout sbx_programs_c_ev6_linear;
	private LinearLayout sbx_programs_c_ev7_linear;
	private LinearLayout sbx_programs_c_ev8_linear;
	private LinearLayout sbx_programs_c_ev9_linear;
	private LinearLayout sbx_programs_c_ev10_linear;
	
	//program
	private TextView sbx_programs_d_start1;
	/**
	 * Program D's start fields, same "HH:mm" or empty rule.
	 */
	private TextView sbx_programs_d_start2;
	private TextView sbx_programs_d_start3;
	private TextView sbx_programs_d_start4;
	/**
	 * Program D's start clear buttons.
	 */
	private ImageButton sbx_programs_d_start1_btn;
	private ImageButton sbx_programs_d_start2_btn;
	private ImageButton sbx_programs_d_start3_btn;
	private ImageButton sbx_programs_d_start4_btn;
	/**
	 * Program D's day toggles.
	 */
	private ToggleButton sbx_programs_d_sun;
	private ToggleButton sbx_programs_d_mon;
	private ToggleButton sbx_programs_d_tue;
	private ToggleButton sbx_programs_d_wed;
	private ToggleButton sbx_programs_d_thu;
	private ToggleButton sbx_programs_d_fri;
	private ToggleButton sbx_programs_d_sat;
	/**
	 * Program D's mode buttons, spinner and count field.
	 */
	private RadioButton sbx_programs_d_weekly;
	private RadioButton sbx_programs_d_interval;
	private Spinner sbx_programs_d_days;
	private EditText sbx_programs_d_num;
	/**
	 * Program D's delete button, which calls deleteProgram(4), and its detail layout.
	 */
	private ImageButton sbx_programs_d_cross;
	private LinearLayout sbx_programs_d_detail;
	private LinearLayout sbx_programs_d_linear_interval;
	private LinearLayout sbx_programs_d_linear_weekly;
	/**
	 * Program D's enable switch.
	 */
	private Switch sbx_programs_d_switch;
	//eve
	private TextView sbx_programs_d_ev1;
	/**
	 * Program D's duration fields.
	 */
	private TextView sbx_programs_d_ev2;
	private TextView sbx_programs_d_ev3;
	private TextView sbx_programs_d_ev4;
	private TextView sbx_programs_d_ev5;
	private TextView sbx_programs_d_ev6;
	private TextView sbx_programs_d_ev7;
	private TextView sbx_programs_d_ev8;
	private TextView sbx_programs_d_ev9;
	private TextView sbx_programs_d_ev10;
	/**
	 * Program D's duration clear buttons.
	 */
	private ImageButton sbx_programs_d_ev1_btn;
	private ImageButton sbx_programs_d_ev2_btn;
	private ImageButton sbx_programs_d_ev3_btn;
	private ImageButton sbx_programs_d_ev4_btn;
	private ImageButton sbx_programs_d_ev5_btn;
	private ImageButton sbx_programs_d_ev6_btn;
	private ImageButton sbx_programs_d_ev7_btn;
	private ImageButton sbx_programs_d_ev8_btn;
	private ImageButton sbx_programs_d_ev9_btn;
	private ImageButton sbx_programs_d_ev10_btn;
	/**
	 * Program D's row labels and containers.
	 */
	private TextView sbx_programs_d_ev1_name;
	private TextView sbx_programs_d_ev2_name;
	private TextView sbx_programs_d_ev3_name;
	private TextView sbx_programs_d_ev4_name;
	private TextView sbx_programs_d_ev5_name;
	private TextView sbx_programs_d_ev6_name;
	private TextView sbx_programs_d_ev7_name;
	private TextView sbx_programs_d_ev8_name;
	private TextView sbx_programs_d_ev9_name;
	private TextView sbx_programs_d_ev10_name;
	private LinearLayout sbx_programs_d_ev1_linear;
	private LinearLayout sbx_programs_d_ev2_linear;
	private LinearLayout sbx_programs_d_ev3_linear;
	private LinearLayout sbx_programs_d_ev4_linear;
	private LinearLayout sbx_programs_d_ev5_linear;
	private LinearLayout sbx_programs_d_ev6_linear;
	private LinearLayout sbx_programs_d_ev7_linear;
	private LinearLayout sbx_programs_d_ev8_linear;
	private LinearLayout sbx_programs_d_ev9_linear;
	private LinearLayout sbx_programs_d_ev10_linear;
	
	/**
	 * The four tab headers. Each tab's listener highlights itself, dims the other three and shows
	 * only its own program's detail layout. The tabs change visibility only, never data.
	 */
	private TextView sbx_programs_tab_a;
	private TextView sbx_programs_tab_b;
	private TextView sbx_programs_tab_c;
	private TextView sbx_programs_tab_d;
	/**
	 * Shows conf_wb as a percent text, for example "70%".
	 */
	private TextView sbx_programs_wb_num;
	/**
	 * Seek bar with max 10, so each step is 10 percent of water budget.
	 */
	private SeekBar sbx_programs_wb_seek;
	
	/**
	 * These three are replaced by the objects read in loadConf, which runs from onCreate before
	 * anything else reads them. obj_conf gives the username for setBox, obj_hub the connection
	 * details, and obj_sbp the box data that the form edits.
	 */
	private LanreraConf obj_conf = new LanreraConf();
	private LanreraSbp obj_sbp = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();
	
	/**
	 * Makes both number pickers show two digits, so 7 is shown as "07". Only the display changes;
	 * getValue still returns the plain int.
	 */
	private class TimeFormatter implements NumberPicker.Formatter{
		@Override
		public String format(int value) {
			String ret = String.format("%02d", value);
			return ret;
		}
	}

	/**
	 * Repaints a day toggle when its checked state changes: white text on the blue drawable when
	 * on, light gray text on the gray round drawable when off. loadConf runs before this listener
	 * is attached, so it paints the loaded days itself.
	 */
	private CompoundButton.OnCheckedChangeListener day_listener = new CompoundButton.OnCheckedChangeListener(){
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
    
	// Opens a picker for a start time in "HH:mm" form
	private View.OnClickListener time_listener = new View.OnClickListener() {
	  // The tapped TextView is the target: the picker starts from its text and the positive button
	  // writes back into the same view. One listener therefore serves all sixteen start fields.
	  public void onClick( final View view ) {
	      AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsActivity.this);
	      LayoutInflater inflater = SbpProgramsActivity.this.getLayoutInflater();
	      View v = inflater.inflate(R.layout.sbx_ev_dialog, null);
	      int h;
		  int m;
	      Calendar c = Calendar.getInstance();  
	      // "07:30" splits into two parts, giving h = 7 and m = 30. Text without a colon leaves
	      // one non-empty part and starts at 00:00. An empty field splits into a single empty part
	      // and starts at the current hour and minute.
	      String[] time = ((TextView)view).getText().toString().split(":");
	      if ( time.length > 1){
		      h = Integer.parseInt(time[0]);
			  m = Integer.parseInt(time[1]);
	      }else if ( time[0].length() > 0 ){
		      h = 0;
			  m = 0;
	      }else{
			  h = c.get(Calendar.HOUR_OF_DAY);
			  m = c.get(Calendar.MINUTE);
	      }
	      	
		  // Hour picker for a clock time: values 0 to 23.
		  final NumberPicker sbp_num_picker_h = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_h);
		  sbp_num_picker_h.setFormatter( new TimeFormatter() );
		  sbp_num_picker_h.setMinValue(0);
		  sbp_num_picker_h.setMaxValue(23);
		  sbp_num_picker_h.setValue(h);
		  // Minute picker: values 0 to 59.
		  final NumberPicker sbp_num_picker_m = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_m);
		  sbp_num_picker_m.setFormatter( new TimeFormatter() );
		  sbp_num_picker_m.setMinValue(0);
		  sbp_num_picker_m.setMaxValue(59);
		  sbp_num_picker_m.setValue(m);
		  		  
		  builder.setView(v);
		  // OK writes both values as two digits, so hour 7 and minute 5 become "07:05", the form
		  // that checkProgramsStartingTimes and sendPrograms split on ":".
		  builder.setPositiveButton( R.string.txt_0033 , new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {
              	 ((TextView)view).setText( new DecimalFormat("00").format(sbp_num_picker_h.getValue()) + ":" + new DecimalFormat("00").format(sbp_num_picker_m.getValue()) );
              	 // Rechecks all sixteen start clear buttons, which makes the button beside the
              	 // field just filled visible.
              	 showTimeCrossButton();
		      }
		  });
		  // Cancel leaves the field unchanged.
		  builder.setNegativeButton( R.string.txt_0032 , new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {}
		  });
		  AlertDialog wbDialog = builder.create();
		  wbDialog.show();
	  }
	};
	
	// Opens a picker for a duration in "Xh Ym" form
	private View.OnClickListener ev_listener = new View.OnClickListener() {
	  // Same pattern as time_listener, but for durations: it reads and writes "Xh Ym" text in the
	  // tapped duration field, so one listener serves all forty duration fields.
	  public void onClick( final View view ) {
	      AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsActivity.this);
	      LayoutInflater inflater = SbpProgramsActivity.this.getLayoutInflater();
	      View v = inflater.inflate(R.layout.sbx_ev_dialog, null);
	      int h = 0;
		  int m = 0;
	      // "1h 30m" splits on the space into "1h" and "30m", giving h = 1 and m = 30. A single
	      // part such as "45m" or "2h" sets only the unit it contains. An empty field keeps 0 and
	      // 0.
	      String[] time = ((TextView)view).getText().toString().split(" ");
	      if ( time.length > 1){
		      h = Integer.parseInt( time[0].split("h")[0] );
			  m = Integer.parseInt( time[1].split("m")[0] );
	      }else if ( time[0].length() > 0 ){
		      h = 0;
			  m = 0;
			  if ( time[0].contains("m") ){
			    m = Integer.parseInt(time[0].split("m")[0]);
			  }
			  if ( time[0].contains("h") ){
			    h = Integer.parseInt(time[0].split("h")[0]);
			  }
	      }
	      	
		  final NumberPicker sbp_num_picker_h = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_h);
		  sbp_num_picker_h.setFormatter( new TimeFormatter() );
		  sbp_num_picker_h.setMinValue(0);
		  // Durations allow 0 to 19 hours, not a 0 to 23 clock range.
		  sbp_num_picker_h.setMaxValue(19);
		  sbp_num_picker_h.setValue(h);
		  final NumberPicker sbp_num_picker_m = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_m);
		  sbp_num_picker_m.setFormatter( new TimeFormatter() );
		  sbp_num_picker_m.setMinValue(0);
		  sbp_num_picker_m.setMaxValue(59);
		  sbp_num_picker_m.setValue(m);

		  builder.setView(v);
		  builder.setPositiveButton( R.string.txt_0033, new DialogInterface.OnClickListener() {
		      // Values are written without zero padding: 1 h 5 m becomes "1h 5m", 2 h 0 m becomes
		      // "2h", 0 h 45 m becomes "45m", and 0 h 0 m leaves the field empty. An empty field
		      // is how "no time for this EV" is stored.
		      public void onClick(DialogInterface dialog, int id) {
		    	  String hour = Integer.toString(sbp_num_picker_h.getValue());
		    	  String min = Integer.toString(sbp_num_picker_m.getValue());
		    	  if ( sbp_num_picker_h.getValue() > 0 ){
			    	  if ( sbp_num_picker_m.getValue() > 0 ){
			    		  ((TextView)view).setText( hour + "h " + min + "m");
			    	  }else{
			    		  ((TextView)view).setText( hour + "h");
			    	  }
		    	  }else{
			    	  if ( sbp_num_picker_m.getValue() > 0 ){
			    		  ((TextView)view).setText( min + "m");
			    	  }else{
			    		  ((TextView)view).setText( "");
			    	  }
		    	  }
		    	  // Rechecks every duration clear button, so a field emptied by choosing 0 h 0 m
		    	  // loses its button too.
		    	  showEVCrossButton();
		      }
		  });
		  builder.setNegativeButton( R.string.txt_0032, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {}
		  });
		  AlertDialog wbDialog = builder.create();
		  wbDialog.show();
	  }
	};

    /**
     * Sets up the custom action bar, binds every widget, loads the stored data into the form, then
     * attaches listeners. loadConf runs before the listeners are attached, so setting loaded
     * values does not trigger day_listener or the other change handlers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflater comes from the action bar's themed context, so the done/cancel view is
        // styled like the action bar and not like the content area.
        LayoutInflater inflater = (LayoutInflater) getActionBar().getThemedContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View action_bar_done_cancel = inflater.inflate(R.layout.sbx_edit_ab, null);
        // Done starts the send flow: checkProgramsStartingTimes either warns first or goes
        // straight to sendPrograms.
        action_bar_done_cancel.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkProgramsStartingTimes();
            }
        });
        // Cancel closes the screen. Stored data only changes after a successful setBox reply, so
        // edits made here are dropped.
        action_bar_done_cancel.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ActionBar actionBar = getActionBar();
        // The display options are set so that the done/cancel view attached just below is shown,
        // spanning the full width and height of the action bar.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, 0x1a);
        actionBar.setCustomView(action_bar_done_cancel, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        // The content layout must be set before any findViewById call below, or the lookups would
        // find nothing.
        setContentView(R.layout.activity_sbp_programs);

        mContext = this;

        // getExtras must not be null: the starting intent has to carry both keys, because loadConf
        // needs them to find the stored configs.
        Bundle extra = getIntent().getExtras();
        hub_num = extra.getString("hub_num");
        sbx_num = extra.getString("sbx_num");

        // Water budget controls; their values come from conf_wb once loadConf has run.
        sbx_programs_wb_num = (TextView) findViewById(R.id.sbx_programs_wb_num);
        sbx_programs_wb_seek = (SeekBar) findViewById(R.id.sbx_programs_wb_seek);

        // Tab headers, wired to their click listeners further down.
        sbx_programs_tab_a = (TextView) findViewById(R.id.sbx_programs_tab_a);
        sbx_programs_tab_b = (TextView) findViewById(R.id.sbx_programs_tab_b);
        sbx_programs_tab_c = (TextView) findViewById(R.id.sbx_programs_tab_c);
        sbx_programs_tab_d = (TextView) findViewById(R.id.sbx_programs_tab_d);

        // Program A widgets, bound from the layout in the same order for every program.
        sbx_programs_a_cross = (ImageButton) findViewById(R.id.sbx_programs_a_cross);
        sbx_programs_a_detail = (LinearLayout) findViewById(R.id.sbx_programs_a_detail);
        sbx_programs_a_switch = (Switch) findViewById(R.id.sbx_programs_a_switch);
        sbx_programs_a_interval = (RadioButton) findViewById(R.id.sbx_programs_a_interval);
        sbx_programs_a_weekly = (RadioButton) findViewById(R.id.sbx_programs_a_weekly);
        sbx_programs_a_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_a_linear_interval);
        sbx_programs_a_num = (EditText) findViewById(R.id.sbx_programs_a_num);
        sbx_programs_a_days = (Spinner) findViewById(R.id.sbx_programs_a_days);
        sbx_programs_a_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_a_linear_weekly);
        sbx_programs_a_mon = (ToggleButton) findViewById(R.id.sbx_programs_a_mon);
        sbx_programs_a_tue = (ToggleButton) findViewById(R.id.sbx_programs_a_tue);
        sbx_programs_a_wed = (ToggleButton) findViewById(R.id.sbx_programs_a_wed);
        sbx_programs_a_thu = (ToggleButton) findViewById(R.id.sbx_programs_a_thu);
        sbx_programs_a_fri = (ToggleButton) findViewById(R.id.sbx_programs_a_fri);
        sbx_programs_a_sat = (ToggleButton) findViewById(R.id.sbx_programs_a_sat);
        sbx_programs_a_sun = (ToggleButton) findViewById(R.id.sbx_programs_a_sun);
        sbx_programs_a_start1 = (TextView) findViewById(R.id.sbx_programs_a_start1);
        sbx_programs_a_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start1_btn);
        sbx_programs_a_start2 = (TextView) findViewById(R.id.sbx_programs_a_start2);
        sbx_programs_a_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start2_btn);
        sbx_programs_a_start3 = (TextView) findViewById(R.id.sbx_programs_a_start3);
        sbx_programs_a_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start3_btn);
        sbx_programs_a_start4 = (TextView) findViewById(R.id.sbx_programs_a_start4);
        sbx_programs_a_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start4_btn);
        sbx_programs_a_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev1_linear);
        sbx_programs_a_ev1_name = (TextView) findViewById(R.id.sbx_programs_a_ev1_name);
        sbx_programs_a_ev1 = (TextView) findViewById(R.id.sbx_programs_a_ev1);
        sbx_programs_a_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev1_btn);
        sbx_programs_a_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev2_linear);
        sbx_programs_a_ev2_name = (TextView) findViewById(R.id.sbx_programs_a_ev2_name);
        sbx_programs_a_ev2 = (TextView) findViewById(R.id.sbx_programs_a_ev2);
        sbx_programs_a_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev2_btn);
        sbx_programs_a_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev3_linear);
        sbx_programs_a_ev3_name = (TextView) findViewById(R.id.sbx_programs_a_ev3_name);
        sbx_programs_a_ev3 = (TextView) findViewById(R.id.sbx_programs_a_ev3);
        sbx_programs_a_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev3_btn);
        sbx_programs_a_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev4_linear);
        sbx_programs_a_ev4_name = (TextView) findViewById(R.id.sbx_programs_a_ev4_name);
        sbx_programs_a_ev4 = (TextView) findViewById(R.id.sbx_programs_a_ev4);
        sbx_programs_a_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev4_btn);
        sbx_programs_a_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev5_linear);
        sbx_programs_a_ev5_name = (TextView) findViewById(R.id.sbx_programs_a_ev5_name);
        sbx_programs_a_ev5 = (TextView) findViewById(R.id.sbx_programs_a_ev5);
        sbx_programs_a_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev5_btn);
        sbx_programs_a_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev6_linear);
        sbx_programs_a_ev6_name = (TextView) findViewById(R.id.sbx_programs_a_ev6_name);
        sbx_programs_a_ev6 = (TextView) findViewById(R.id.sbx_programs_a_ev6);
        sbx_programs_a_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev6_btn);
        sbx_programs_a_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev7_linear);
        sbx_programs_a_ev7_name = (TextView) findViewById(R.id.sbx_programs_a_ev7_name);
        sbx_programs_a_ev7 = (TextView) findViewById(R.id.sbx_programs_a_ev7);
        sbx_programs_a_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev7_btn);
        sbx_programs_a_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev8_linear);
        sbx_programs_a_ev8_name = (TextView) findViewById(R.id.sbx_programs_a_ev8_name);
        sbx_programs_a_ev8 = (TextView) findViewById(R.id.sbx_programs_a_ev8);
        sbx_programs_a_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev8_btn);
        sbx_programs_a_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev9_linear);
        sbx_programs_a_ev9_name = (TextView) findViewById(R.id.sbx_programs_a_ev9_name);
        sbx_programs_a_ev9 = (TextView) findViewById(R.id.sbx_programs_a_ev9);
        sbx_programs_a_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev9_btn);
        sbx_programs_a_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev10_linear);
        sbx_programs_a_ev10_name = (TextView) findViewById(R.id.sbx_programs_a_ev10_name);
        sbx_programs_a_ev10 = (TextView) findViewById(R.id.sbx_programs_a_ev10);
        sbx_programs_a_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev10_btn);

        // Program B widgets, with the same set of views as program A.
        sbx_programs_b_cross = (ImageButton) findViewById(R.id.sbx_programs_b_cross);
        sbx_programs_b_detail = (LinearLayout) findViewById(R.id.sbx_programs_b_detail);
        sbx_programs_b_switch = (Switch) findViewById(R.id.sbx_programs_b_switch);
        sbx_programs_b_interval = (RadioButton) findViewById(R.id.sbx_programs_b_interval);
        sbx_programs_b_weekly = (RadioButton) findViewById(R.id.sbx_programs_b_weekly);
        sbx_programs_b_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_b_linear_interval);
        sbx_programs_b_num = (EditText) findViewById(R.id.sbx_programs_b_num);
        sbx_programs_b_days = (Spinner) findViewById(R.id.sbx_programs_b_days);
        sbx_programs_b_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_b_linear_weekly);
        sbx_programs_b_mon = (ToggleButton) findViewById(R.id.sbx_programs_b_mon);
        sbx_programs_b_tue = (ToggleButton) findViewById(R.id.sbx_programs_b_tue);
        sbx_programs_b_wed = (ToggleButton) findViewById(R.id.sbx_programs_b_wed);
        sbx_programs_b_thu = (ToggleButton) findViewById(R.id.sbx_programs_b_thu);
        sbx_programs_b_fri = (ToggleButton) findViewById(R.id.sbx_programs_b_fri);
        sbx_programs_b_sat = (ToggleButton) findViewById(R.id.sbx_programs_b_sat);
        sbx_programs_b_sun = (ToggleButton) findViewById(R.id.sbx_programs_b_sun);
        sbx_programs_b_start1 = (TextView) findViewById(R.id.sbx_programs_b_start1);
        sbx_programs_b_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start1_btn);
        sbx_programs_b_start2 = (TextView) findViewById(R.id.sbx_programs_b_start2);
        sbx_programs_b_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start2_btn);
        sbx_programs_b_start3 = (TextView) findViewById(R.id.sbx_programs_b_start3);
        sbx_programs_b_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start3_btn);
        sbx_programs_b_start4 = (TextView) findViewById(R.id.sbx_programs_b_start4);
        sbx_programs_b_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start4_btn);
        sbx_programs_b_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev1_linear);
        sbx_programs_b_ev1_name = (TextView) findViewById(R.id.sbx_programs_b_ev1_name);
        sbx_programs_b_ev1 = (TextView) findViewById(R.id.sbx_programs_b_ev1);
        sbx_programs_b_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev1_btn);
        sbx_programs_b_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev2_linear);
        sbx_programs_b_ev2_name = (TextView) findViewById(R.id.sbx_programs_b_ev2_name);
        sbx_programs_b_ev2 = (TextView) findViewById(R.id.sbx_programs_b_ev2);
        sbx_programs_b_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev2_btn);
        sbx_programs_b_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev3_linear);
        sbx_programs_b_ev3_name = (TextView) findViewById(R.id.sbx_programs_b_ev3_name);
        sbx_programs_b_ev3 = (TextView) findViewById(R.id.sbx_programs_b_ev3);
        sbx_programs_b_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev3_btn);
        sbx_programs_b_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev4_linear);
        sbx_programs_b_ev4_name = (TextView) findViewById(R.id.sbx_programs_b_ev4_name);
        sbx_programs_b_ev4 = (TextView) findViewById(R.id.sbx_programs_b_ev4);
        sbx_programs_b_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev4_btn);
        sbx_programs_b_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev5_linear);
        sbx_programs_b_ev5_name = (TextView) findViewById(R.id.sbx_programs_b_ev5_name);
        sbx_programs_b_ev5 = (TextView) findViewById(R.id.sbx_programs_b_ev5);
        sbx_programs_b_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev5_btn);
        sbx_programs_b_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev6_linear);
        sbx_programs_b_ev6_name = (TextView) findViewById(R.id.sbx_programs_b_ev6_name);
        sbx_programs_b_ev6 = (TextView) findViewById(R.id.sbx_programs_b_ev6);
        sbx_programs_b_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev6_btn);
        sbx_programs_b_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev7_linear);
        sbx_programs_b_ev7_name = (TextView) findViewById(R.id.sbx_programs_b_ev7_name);
        sbx_programs_b_ev7 = (TextView) findViewById(R.id.sbx_programs_b_ev7);
        sbx_programs_b_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev7_btn);
        sbx_programs_b_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev8_linear);
        sbx_programs_b_ev8_name = (TextView) findViewById(R.id.sbx_programs_b_ev8_name);
        sbx_programs_b_ev8 = (TextView) findViewById(R.id.sbx_programs_b_ev8);
        sbx_programs_b_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev8_btn);
        sbx_programs_b_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev9_linear);
        sbx_programs_b_ev9_name = (TextView) findViewById(R.id.sbx_programs_b_ev9_name);
        sbx_programs_b_ev9 = (TextView) findViewById(R.id.sbx_programs_b_ev9);
        sbx_programs_b_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev9_btn);
        sbx_programs_b_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev10_linear);
        sbx_programs_b_ev10_name = (TextView) findViewById(R.id.sbx_programs_b_ev10_name);
        sbx_programs_b_ev10 = (TextView) findViewById(R.id.sbx_programs_b_ev10);
        sbx_programs_b_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev10_btn);

        // Program C widgets.
        sbx_programs_c_cross = (ImageButton) findViewById(R.id.sbx_programs_c_cross);
        sbx_programs_c_detail = (LinearLayout) findViewById(R.id.sbx_programs_c_detail);
        sbx_programs_c_switch = (Switch) findViewById(R.id.sbx_programs_c_switch);
        sbx_programs_c_interval = (RadioButton) findViewById(R.id.sbx_programs_c_interval);
        sbx_programs_c_weekly = (RadioButton) findViewById(R.id.sbx_programs_c_weekly);
        sbx_programs_c_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_c_linear_interval);
        sbx_programs_c_num = (EditText) findViewById(R.id.sbx_programs_c_num);
        sbx_programs_c_days = (Spinner) findViewById(R.id.sbx_programs_c_days);
        sbx_programs_c_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_c_linear_weekly);
        sbx_programs_c_mon = (ToggleButton) findViewById(R.id.sbx_programs_c_mon);
        sbx_programs_c_tue = (ToggleButton) findViewById(R.id.sbx_programs_c_tue);
        sbx_programs_c_wed = (ToggleButton) findViewById(R.id.sbx_programs_c_wed);
        sbx_programs_c_thu = (ToggleButton) findViewById(R.id.sbx_programs_c_thu);
        sbx_programs_c_fri = (ToggleButton) findViewById(R.id.sbx_programs_c_fri);
        sbx_programs_c_sat = (ToggleButton) findViewById(R.id.sbx_programs_c_sat);
        sbx_programs_c_sun = (ToggleButton) findViewById(R.id.sbx_programs_c_sun);
        sbx_programs_c_start1 = (TextView) findViewById(R.id.sbx_programs_c_start1);
        sbx_programs_c_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start1_btn);
        sbx_programs_c_start2 = (TextView) findViewById(R.id.sbx_programs_c_start2);
        sbx_programs_c_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start2_btn);
        sbx_programs_c_start3 = (TextView) findViewById(R.id.sbx_programs_c_start3);
        sbx_programs_c_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start3_btn);
        sbx_programs_c_start4 = (TextView) findViewById(R.id.sbx_programs_c_start4);
        sbx_programs_c_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start4_btn);
        sbx_programs_c_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev1_linear);
        sbx_programs_c_ev1_name = (TextView) findViewById(R.id.sbx_programs_c_ev1_name);
        sbx_programs_c_ev1 = (TextView) findViewById(R.id.sbx_programs_c_ev1);
        sbx_programs_c_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev1_btn);
        sbx_programs_c_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev2_linear);
        sbx_programs_c_ev2_name = (TextView) findViewById(R.id.sbx_programs_c_ev2_name);
        sbx_programs_c_ev2 = (TextView) findViewById(R.id.sbx_programs_c_ev2);
        sbx_programs_c_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev2_btn);
        sbx_programs_c_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev3_linear);
        sbx_programs_c_ev3_name = (TextView) findViewById(R.id.sbx_programs_c_ev3_name);
        sbx_programs_c_ev3 = (TextView) findViewById(R.id.sbx_programs_c_ev3);
        sbx_programs_c_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev3_btn);
        sbx_programs_c_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev4_linear);
        sbx_programs_c_ev4_name = (TextView) findViewById(R.id.sbx_programs_c_ev4_name);
        sbx_programs_c_ev4 = (TextView) findViewById(R.id.sbx_programs_c_ev4);
        sbx_programs_c_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev4_btn);
        sbx_programs_c_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev5_linear);
        sbx_programs_c_ev5_name = (TextView) findViewById(R.id.sbx_programs_c_ev5_name);
        sbx_programs_c_ev5 = (TextView) findViewById(R.id.sbx_programs_c_ev5);
        sbx_programs_c_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev5_btn);
        sbx_programs_c_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev6_linear);
        sbx_programs_c_ev6_name = (TextView) findViewById(R.id.sbx_programs_c_ev6_name);
        sbx_programs_c_ev6 = (TextView) findViewById(R.id.sbx_programs_c_ev6);
        sbx_programs_c_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev6_btn);
        sbx_programs_c_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev7_linear);
        sbx_programs_c_ev7_name = (TextView) findViewById(R.id.sbx_programs_c_ev7_name);
        sbx_programs_c_ev7 = (TextView) findViewById(R.id.sbx_programs_c_ev7);
        sbx_programs_c_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev7_btn);
        sbx_programs_c_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev8_linear);
        sbx_programs_c_ev8_name = (TextView) findViewById(R.id.sbx_programs_c_ev8_name);
        sbx_programs_c_ev8 = (TextView) findViewById(R.id.sbx_programs_c_ev8);
        sbx_programs_c_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev8_btn);
        sbx_programs_c_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev9_linear);
        sbx_programs_c_ev9_name = (TextView) findViewById(R.id.sbx_programs_c_ev9_name);
        sbx_programs_c_ev9 = (TextView) findViewById(R.id.sbx_programs_c_ev9);
        sbx_programs_c_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev9_btn);
        sbx_programs_c_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev10_linear);
        sbx_programs_c_ev10_name = (TextView) findViewById(R.id.sbx_programs_c_ev10_name);
        sbx_programs_c_ev10 = (TextView) findViewById(R.id.sbx_programs_c_ev10);
        sbx_programs_c_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev10_btn);

        // Program D widgets.
        sbx_programs_d_cross = (ImageButton) findViewById(R.id.sbx_programs_d_cross);
        sbx_programs_d_detail = (LinearLayout) findViewById(R.id.sbx_programs_d_detail);
        sbx_programs_d_switch = (Switch) findViewById(R.id.sbx_programs_d_switch);
        sbx_programs_d_interval = (RadioButton) findViewById(R.id.sbx_programs_d_interval);
        sbx_programs_d_weekly = (RadioButton) findViewById(R.id.sbx_programs_d_weekly);
        sbx_programs_d_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_d_linear_interval);
        sbx_programs_d_num = (EditText) findViewById(R.id.sbx_programs_d_num);
        sbx_programs_d_days = (Spinner) findViewById(R.id.sbx_programs_d_days);
        sbx_programs_d_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_d_linear_weekly);
        sbx_programs_d_mon = (ToggleButton) findViewById(R.id.sbx_programs_d_mon);
        sbx_programs_d_tue = (ToggleButton) findViewById(R.id.sbx_programs_d_tue);
        sbx_programs_d_wed = (ToggleButton) findViewById(R.id.sbx_programs_d_wed);
        sbx_programs_d_thu = (ToggleButton) findViewById(R.id.sbx_programs_d_thu);
        sbx_programs_d_fri = (ToggleButton) findViewById(R.id.sbx_programs_d_fri);
        sbx_programs_d_sat = (ToggleButton) findViewById(R.id.sbx_programs_d_sat);
        sbx_programs_d_sun = (ToggleButton) findViewById(R.id.sbx_programs_d_sun);
        sbx_programs_d_start1 = (TextView) findViewById(R.id.sbx_programs_d_start1);
        sbx_programs_d_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start1_btn);
        sbx_programs_d_start2 = (TextView) findViewById(R.id.sbx_programs_d_start2);
        sbx_programs_d_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start2_btn);
        sbx_programs_d_start3 = (TextView) findViewById(R.id.sbx_programs_d_start3);
        sbx_programs_d_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start3_btn);
        sbx_programs_d_start4 = (TextView) findViewById(R.id.sbx_programs_d_start4);
        sbx_programs_d_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start4_btn);
        sbx_programs_d_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev1_linear);
        sbx_programs_d_ev1_name = (TextView) findViewById(R.id.sbx_programs_d_ev1_name);
        sbx_programs_d_ev1 = (TextView) findViewById(R.id.sbx_programs_d_ev1);
        sbx_programs_d_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev1_btn);
        sbx_programs_d_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev2_linear);
        sbx_programs_d_ev2_name = (TextView) findViewById(R.id.sbx_programs_d_ev2_name);
        sbx_programs_d_ev2 = (TextView) findViewById(R.id.sbx_programs_d_ev2);
        sbx_programs_d_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev2_btn);
        sbx_programs_d_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev3_linear);
        sbx_programs_d_ev3_name = (TextView) findViewById(R.id.sbx_programs_d_ev3_name);
        sbx_programs_d_ev3 = (TextView) findViewById(R.id.sbx_programs_d_ev3);
        sbx_programs_d_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev3_btn);
        sbx_programs_d_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev4_linear);
        sbx_programs_d_ev4_name = (TextView) findViewById(R.id.sbx_programs_d_ev4_name);
        sbx_programs_d_ev4 = (TextView) findViewById(R.id.sbx_programs_d_ev4);
        sbx_programs_d_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev4_btn);
        sbx_programs_d_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev5_linear);
        sbx_programs_d_ev5_name = (TextView) findViewById(R.id.sbx_programs_d_ev5_name);
        sbx_programs_d_ev5 = (TextView) findViewById(R.id.sbx_programs_d_ev5);
        sbx_programs_d_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev5_btn);
        sbx_programs_d_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev6_linear);
        sbx_programs_d_ev6_name = (TextView) findViewById(R.id.sbx_programs_d_ev6_name);
        sbx_programs_d_ev6 = (TextView) findViewById(R.id.sbx_programs_d_ev6);
        sbx_programs_d_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev6_btn);
        sbx_programs_d_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev7_linear);
        sbx_programs_d_ev7_name = (TextView) findViewById(R.id.sbx_programs_d_ev7_name);
        sbx_programs_d_ev7 = (TextView) findViewById(R.id.sbx_programs_d_ev7);
        sbx_programs_d_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev7_btn);
        sbx_programs_d_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev8_linear);
        sbx_programs_d_ev8_name = (TextView) findViewById(R.id.sbx_programs_d_ev8_name);
        sbx_programs_d_ev8 = (TextView) findViewById(R.id.sbx_programs_d_ev8);
        sbx_programs_d_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev8_btn);
        sbx_programs_d_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev9_linear);
        sbx_programs_d_ev9_name = (TextView) findViewById(R.id.sbx_programs_d_ev9_name);
        sbx_programs_d_ev9 = (TextView) findViewById(R.id.sbx_programs_d_ev9);
        sbx_programs_d_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev9_btn);
        sbx_programs_d_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev10_linear);
        sbx_programs_d_ev10_name = (TextView) findViewById(R.id.sbx_programs_d_ev10_name);
        sbx_programs_d_ev10 = (TextView) findViewById(R.id.sbx_programs_d_ev10);
        sbx_programs_d_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev10_btn);

        // The seven labels are added in this order, which sets spinner positions 0 to 6.
        days_list = new ArrayList<String>();
        days_list.add(getResources().getString(R.string.txt_0118));
        days_list.add(getResources().getString(R.string.txt_0112));
        days_list.add(getResources().getString(R.string.txt_0113));
        days_list.add(getResources().getString(R.string.txt_0114));
        days_list.add(getResources().getString(R.string.txt_0115));
        days_list.add(getResources().getString(R.string.txt_0116));
        days_list.add(getResources().getString(R.string.txt_0117));

        // The adapter uses the custom weekdays_spinner layout for the closed spinner and the
        // platform's dropdown item layout for the open list.
        days_adapter = new ArrayAdapter<String>(this, R.layout.weekdays_spinner, days_list);
        days_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // All four spinners share this one adapter, so a position means the same entry in each
        // program.
        sbx_programs_a_days.setAdapter(days_adapter);
        sbx_programs_b_days.setAdapter(days_adapter);
        sbx_programs_c_days.setAdapter(days_adapter);
        sbx_programs_d_days.setAdapter(days_adapter);

        // Must run after the widgets are bound, because it writes into them, and before the seek
        // bar setup, because it sets conf_wb. Running before the listeners are attached also keeps
        // day_listener from firing on loaded days.
        loadConf();

        // Selecting tab A: its header gets the light gray background, bold text and the blue text
        // color, and the other three are reset. Only program A's detail layout stays visible; no
        // program data changes.
        sbx_programs_tab_a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_a.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_b.setBackgroundResource(0);
                sbx_programs_tab_c.setBackgroundResource(0);
                sbx_programs_tab_d.setBackgroundResource(0);
                sbx_programs_tab_a.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_b.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_a.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_b.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_c.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_d.setTypeface(null, Typeface.NORMAL);
                sbx_programs_a_detail.setVisibility(View.VISIBLE);
                sbx_programs_b_detail.setVisibility(View.GONE);
                sbx_programs_c_detail.setVisibility(View.GONE);
                sbx_programs_d_detail.setVisibility(View.GONE);
            }
        });

        // Tab B: same highlight rules, with only program B's detail shown.
        sbx_programs_tab_b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_b.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_a.setBackgroundResource(0);
                sbx_programs_tab_c.setBackgroundResource(0);
                sbx_programs_tab_d.setBackgroundResource(0);
                sbx_programs_tab_b.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_a.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_b.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_a.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_c.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_d.setTypeface(null, Typeface.NORMAL);
                sbx_programs_b_detail.setVisibility(View.VISIBLE);
                sbx_programs_a_detail.setVisibility(View.GONE);
                sbx_programs_c_detail.setVisibility(View.GONE);
                sbx_programs_d_detail.setVisibility(View.GONE);
            }
        });

        // Tab C: same highlight rules, with only program C's detail shown.
        sbx_programs_tab_c.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_c.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_b.setBackgroundResource(0);
                sbx_programs_tab_a.setBackgroundResource(0);
                sbx_programs_tab_d.setBackgroundResource(0);
                sbx_programs_tab_c.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_b.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_a.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_b.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_a.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_d.setTypeface(null, Typeface.NORMAL);
                sbx_programs_c_detail.setVisibility(View.VISIBLE);
                sbx_programs_b_detail.setVisibility(View.GONE);
                sbx_programs_a_detail.setVisibility(View.GONE);
                sbx_programs_d_detail.setVisibility(View.GONE);
            }
        });

        // Tab D: same highlight rules, with only program D's detail shown.
        sbx_programs_tab_d.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_d.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_b.setBackgroundResource(0);
                sbx_programs_tab_c.setBackgroundResource(0);
                sbx_programs_tab_a.setBackgroundResource(0);
                sbx_programs_tab_d.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_b.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_a.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_b.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_c.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_a.setTypeface(null, Typeface.NORMAL);
                sbx_programs_d_detail.setVisibility(View.VISIBLE);
                sbx_programs_b_detail.setVisibility(View.GONE);
                sbx_programs_c_detail.setVisibility(View.GONE);
                sbx_programs_a_detail.setVisibility(View.GONE);
            }
        });

        // Shows the loaded budget, for example conf_wb 70 shows "70%".
        sbx_programs_wb_num.setText(Integer.toString(conf_wb) + "%");

        // Ten steps of 10 percent each: progress 1 is 10%, progress 10 is 100%.
        sbx_programs_wb_seek.setMax(10);
        // Integer division maps a budget to its step: 70 gives 7. A stored 75 would also give 7,
        // while the label above still shows "75%" until the bar is moved.
        sbx_programs_wb_seek.setProgress(conf_wb / 10);

        // Only progress changes matter; the touch start and stop callbacks are left empty.
        sbx_programs_wb_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the seek bar works in steps of 10%, with 10% as the lowest value
                if (progress < 1) {
                    // Moving the bar to 0 snaps it back to 1. The nested setProgress(1) call runs
                    // this callback again with 1, so either way the label shows "10%" and conf_wb
                    // becomes 10.
                    progress = 1;
                    seekBar.setProgress(progress);
                }
                sbx_programs_wb_num.setText(Integer.toString(progress*10) + "%");
                // Updating conf_wb here is what save later stores and what getTime4digits uses to
                // scale durations when sending.
                conf_wb = progress*10;
            }
        });

        // For an EV count of 1 to 4, the first four rows of every program are set once more, the
        // same way loadConf does for those counts. Rows five to ten, and any other count, keep the
        // visibility loadConf gave them.
        switch (obj_sbp.getEv_num()) {
            case 1: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.GONE);
                sbx_programs_a_ev3_linear.setVisibility(View.GONE);
                sbx_programs_a_ev4_linear.setVisibility(View.GONE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.GONE);
                sbx_programs_b_ev3_linear.setVisibility(View.GONE);
                sbx_programs_b_ev4_linear.setVisibility(View.GONE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.GONE);
                sbx_programs_c_ev3_linear.setVisibility(View.GONE);
                sbx_programs_c_ev4_linear.setVisibility(View.GONE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.GONE);
                sbx_programs_d_ev3_linear.setVisibility(View.GONE);
                sbx_programs_d_ev4_linear.setVisibility(View.GONE);
                break;
            }
            case 2: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev3_linear.setVisibility(View.GONE);
                sbx_programs_a_ev4_linear.setVisibility(View.GONE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev3_linear.setVisibility(View.GONE);
                sbx_programs_b_ev4_linear.setVisibility(View.GONE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev3_linear.setVisibility(View.GONE);
                sbx_programs_c_ev4_linear.setVisibility(View.GONE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev3_linear.setVisibility(View.GONE);
                sbx_programs_d_ev4_linear.setVisibility(View.GONE);
                break;
            }
            case 3: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev4_linear.setVisibility(View.GONE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev4_linear.setVisibility(View.GONE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev4_linear.setVisibility(View.GONE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev4_linear.setVisibility(View.GONE);
                break;
            }
            case 4: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Each delete button resets only its own program's widgets through deleteProgram. Nothing
        // is stored or sent until the user presses done and the hub accepts.
        sbx_programs_a_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(1);
            }
        });
        sbx_programs_b_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(2);
            }
        });
        sbx_programs_c_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(3);
            }
        });
        sbx_programs_d_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(4);
            }
        });

        // The switch listeners are empty; the switch state is read only when saving or sending.
        sbx_programs_a_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sbx_programs_b_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sbx_programs_c_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sbx_programs_d_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // Program A interval mode: checks interval, unchecks weekly and swaps the layouts so only
        // the spinner and count are shown. Stored day toggles stay as they were but are not sent
        // while interval is checked.
        sbx_programs_a_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_interval.setChecked(true);
                sbx_programs_a_weekly.setChecked(false);
                sbx_programs_a_linear_weekly.setVisibility(View.GONE);
                sbx_programs_a_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        // Program A weekly mode: the reverse swap, showing the day toggles. sendPrograms then
        // builds the "w;" part from those toggles.
        sbx_programs_a_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_weekly.setChecked(true);
                sbx_programs_a_interval.setChecked(false);
                sbx_programs_a_linear_interval.setVisibility(View.GONE);
                sbx_programs_a_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        // Program B interval mode, same swap as program A.
        sbx_programs_b_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_interval.setChecked(true);
                sbx_programs_b_weekly.setChecked(false);
                sbx_programs_b_linear_weekly.setVisibility(View.GONE);
                sbx_programs_b_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        // Program B weekly mode.
        sbx_programs_b_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_weekly.setChecked(true);
                sbx_programs_b_interval.setChecked(false);
                sbx_programs_b_linear_interval.setVisibility(View.GONE);
                sbx_programs_b_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        // Program C interval mode.
        sbx_programs_c_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_interval.setChecked(true);
                sbx_programs_c_weekly.setChecked(false);
                sbx_programs_c_linear_weekly.setVisibility(View.GONE);
                sbx_programs_c_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        // Program C weekly mode.
        sbx_programs_c_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_weekly.setChecked(true);
                sbx_programs_c_interval.setChecked(false);
                sbx_programs_c_linear_interval.setVisibility(View.GONE);
                sbx_programs_c_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        // Program D interval mode.
        sbx_programs_d_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_interval.setChecked(true);
                sbx_programs_d_weekly.setChecked(false);
                sbx_programs_d_linear_weekly.setVisibility(View.GONE);
                sbx_programs_d_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        // Program D weekly mode.
        sbx_programs_d_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_weekly.setChecked(true);
                sbx_programs_d_interval.setChecked(false);
                sbx_programs_d_linear_interval.setVisibility(View.GONE);
                sbx_programs_d_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        // A click on the count field empties it, so the user retypes the number. If it is left
        // empty, save stores an empty string and sendPrograms sends "1".
        sbx_programs_a_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_num.setText("");
            }
        });

        // Same clearing rule for program B's count.
        sbx_programs_b_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_num.setText("");
            }
        });

        // Same clearing rule for program C's count.
        sbx_programs_c_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_num.setText("");
            }
        });

        // Same clearing rule for program D's count.
        sbx_programs_d_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_num.setText("");
            }
        });

        // One shared listener colors all twenty-eight day toggles; it only reacts to later
        // changes, since the loaded values were already painted by loadConf.
        sbx_programs_a_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_sun.setOnCheckedChangeListener(day_listener);

        sbx_programs_b_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_sun.setOnCheckedChangeListener(day_listener);

        sbx_programs_c_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_sun.setOnCheckedChangeListener(day_listener);

        sbx_programs_d_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_sun.setOnCheckedChangeListener(day_listener);

        // One shared time_listener serves all sixteen start fields; the dialog writes into
        // whichever field was tapped.
        sbx_programs_a_start1.setOnClickListener(time_listener);
        sbx_programs_a_start2.setOnClickListener(time_listener);
        sbx_programs_a_start3.setOnClickListener(time_listener);
        sbx_programs_a_start4.setOnClickListener(time_listener);

        sbx_programs_b_start1.setOnClickListener(time_listener);
        sbx_programs_b_start2.setOnClickListener(time_listener);
        sbx_programs_b_start3.setOnClickListener(time_listener);
        sbx_programs_b_start4.setOnClickListener(time_listener);

        sbx_programs_c_start1.setOnClickListener(time_listener);
        sbx_programs_c_start2.setOnClickListener(time_listener);
        sbx_programs_c_start3.setOnClickListener(time_listener);
        sbx_programs_c_start4.setOnClickListener(time_listener);

        sbx_programs_d_start1.setOnClickListener(time_listener);
        sbx_programs_d_start2.setOnClickListener(time_listener);
        sbx_programs_d_start3.setOnClickListener(time_listener);
        sbx_programs_d_start4.setOnClickListener(time_listener);

        // Clearing a start field empties its text and hides its button. sendPrograms and
        // checkProgramsStartingTimes skip empty start fields, so the time is dropped from that
        // program.
        sbx_programs_a_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start1.setText("");
                sbx_programs_a_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program A's second start time.
        sbx_programs_a_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start2.setText("");
                sbx_programs_a_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program A's third start time.
        sbx_programs_a_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start3.setText("");
                sbx_programs_a_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program A's fourth start time.
        sbx_programs_a_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start4.setText("");
                sbx_programs_a_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Program B's start clear buttons follow the same rule: each empties its field and hides
        // itself.
        sbx_programs_b_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start1.setText("");
                sbx_programs_b_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program B's second start time.
        sbx_programs_b_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start2.setText("");
                sbx_programs_b_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program B's third start time.
        sbx_programs_b_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start3.setText("");
                sbx_programs_b_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program B's fourth start time.
        sbx_programs_b_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start4.setText("");
                sbx_programs_b_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Program C's start clear buttons.
        sbx_programs_c_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start1.setText("");
                sbx_programs_c_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program C's second start time.
        sbx_programs_c_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start2.setText("");
                sbx_programs_c_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program C's third start time.
        sbx_programs_c_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start3.setText("");
                sbx_programs_c_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program C's fourth start time.
        sbx_programs_c_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start4.setText("");
                sbx_programs_c_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Program D's start clear buttons.
        sbx_programs_d_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start1.setText("");
                sbx_programs_d_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program D's second start time.
        sbx_programs_d_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start2.setText("");
                sbx_programs_d_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program D's third start time.
        sbx_programs_d_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start3.setText("");
                sbx_programs_d_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Clears program D's fourth start time.
        sbx_programs_d_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start4.setText("");
                sbx_programs_d_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        // One shared ev_listener serves all forty duration fields, whether their rows are visible
        // or not.
        sbx_programs_a_ev1.setOnClickListener(ev_listener);
        sbx_programs_a_ev2.setOnClickListener(ev_listener);
        sbx_programs_a_ev3.setOnClickListener(ev_listener);
        sbx_programs_a_ev4.setOnClickListener(ev_listener);
        sbx_programs_a_ev5.setOnClickListener(ev_listener);
        sbx_programs_a_ev6.setOnClickListener(ev_listener);
        sbx_programs_a_ev7.setOnClickListener(ev_listener);
        sbx_programs_a_ev8.setOnClickListener(ev_listener);
        sbx_programs_a_ev9.setOnClickListener(ev_listener);
        sbx_programs_a_ev10.setOnClickListener(ev_listener);

        sbx_programs_b_ev1.setOnClickListener(ev_listener);
        sbx_programs_b_ev2.setOnClickListener(ev_listener);
        sbx_programs_b_ev3.setOnClickListener(ev_listener);
        sbx_programs_b_ev4.setOnClickListener(ev_listener);
        sbx_programs_b_ev5.setOnClickListener(ev_listener);
        sbx_programs_b_ev6.setOnClickListener(ev_listener);
        sbx_programs_b_ev7.setOnClickListener(ev_listener);
        sbx_programs_b_ev8.setOnClickListener(ev_listener);
        sbx_programs_b_ev9.setOnClickListener(ev_listener);
        sbx_programs_b_ev10.setOnClickListener(ev_listener);

        sbx_programs_c_ev1.setOnClickListener(ev_listener);
        sbx_programs_c_ev2.setOnClickListener(ev_listener);
        sbx_programs_c_ev3.setOnClickListener(ev_listener);
        sbx_programs_c_ev4.setOnClickListener(ev_listener);
        sbx_programs_c_ev5.setOnClickListener(ev_listener);
        sbx_programs_c_ev6.setOnClickListener(ev_listener);
        sbx_programs_c_ev7.setOnClickListener(ev_listener);
        sbx_programs_c_ev8.setOnClickListener(ev_listener);
        sbx_programs_c_ev9.setOnClickListener(ev_listener);
        sbx_programs_c_ev10.setOnClickListener(ev_listener);

        sbx_programs_d_ev1.setOnClickListener(ev_listener);
        sbx_programs_d_ev2.setOnClickListener(ev_listener);
        sbx_programs_d_ev3.setOnClickListener(ev_listener);
        sbx_programs_d_ev4.setOnClickListener(ev_listener);
        sbx_programs_d_ev5.setOnClickListener(ev_listener);
        sbx_programs_d_ev6.setOnClickListener(ev_listener);
        sbx_programs_d_ev7.setOnClickListener(ev_listener);
        sbx_programs_d_ev8.setOnClickListener(ev_listener);
        sbx_programs_d_ev9.setOnClickListener(ev_listener);
        sbx_programs_d_ev10.setOnClickListener(ev_listener);

        // Clearing a duration empties its field. save then stores "" for that EV, and sendPrograms
        // puts an empty entry in the comma list, for example "00:10,,00:05" for the first three of
        // four EVs.
        sbx_programs_a_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev1.setText("");
                sbx_programs_a_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev2.setText("");
                sbx_programs_a_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev3.setText("");
                sbx_programs_a_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev4.setText("");
                sbx_programs_a_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev5.setText("");
                sbx_programs_a_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev6.setText("");
                sbx_programs_a_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev7.setText("");
                sbx_programs_a_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev8.setText("");
                sbx_programs_a_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev9.setText("");
                sbx_programs_a_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev10.setText("");
                sbx_programs_a_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Program B's duration clear buttons follow the same rule.
        sbx_programs_b_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev1.setText("");
                sbx_programs_b_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev2.setText("");
                sbx_programs_b_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev3.setText("");
                sbx_programs_b_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev4.setText("");
                sbx_programs_b_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev5.setText("");
                sbx_programs_b_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev6.setText("");
                sbx_programs_b_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev7.setText("");
                sbx_programs_b_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev8.setText("");
                sbx_programs_b_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev9.setText("");
                sbx_programs_b_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev10.setText("");
                sbx_programs_b_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Program C's duration clear buttons.
        sbx_programs_c_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev1.setText("");
                sbx_programs_c_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev2.setText("");
                sbx_programs_c_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev3.setText("");
                sbx_programs_c_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev4.setText("");
                sbx_programs_c_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev5.setText("");
                sbx_programs_c_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev6.setText("");
                sbx_programs_c_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev7.setText("");
                sbx_programs_c_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev8.setText("");
                sbx_programs_c_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev9.setText("");
                sbx_programs_c_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev10.setText("");
                sbx_programs_c_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });

        // Program D's duration clear buttons.
        sbx_programs_d_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev1.setText("");
                sbx_programs_d_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev2.setText("");
                sbx_programs_d_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev3.setText("");
                sbx_programs_d_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev4.setText("");
                sbx_programs_d_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev5.setText("");
                sbx_programs_d_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev6.setText("");
                sbx_programs_d_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev7.setText("");
                sbx_programs_d_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev8.setText("");
                sbx_programs_d_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev9.setText("");
                sbx_programs_d_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev10.setText("");
                sbx_programs_d_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });
    }


    //gestione UI


    private void showTimeCrossButton() {
        // Walks all sixteen start fields and makes each clear button visible only when its field
        // has text. INVISIBLE, not GONE, keeps the button's space, so the row layout does not
        // shift. It is called after any start time edit and after deleteProgram.
        if (sbx_programs_a_start1.getText().toString().isEmpty()) {
            sbx_programs_a_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_start2.getText().toString().isEmpty()) {
            sbx_programs_a_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_start3.getText().toString().isEmpty()) {
            sbx_programs_a_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_start4.getText().toString().isEmpty()) {
            sbx_programs_a_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start4_btn.setVisibility(View.VISIBLE);
        }

        //B
        if (sbx_programs_b_start1.getText().toString().isEmpty()) {
            // Program B's four start fields get the same check.
            sbx_programs_b_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_start2.getText().toString().isEmpty()) {
            sbx_programs_b_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_start3.getText().toString().isEmpty()) {
            sbx_programs_b_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_start4.getText().toString().isEmpty()) {
            sbx_programs_b_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start4_btn.setVisibility(View.VISIBLE);
        }

        //C
        if (sbx_programs_c_start1.getText().toString().isEmpty()) {
            // Program C's four start fields.
            sbx_programs_c_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_start2.getText().toString().isEmpty()) {
            sbx_programs_c_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_start3.getText().toString().isEmpty()) {
            sbx_programs_c_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_start4.getText().toString().isEmpty()) {
            sbx_programs_c_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start4_btn.setVisibility(View.VISIBLE);
        }

        //D

        if (sbx_programs_d_start1.getText().toString().isEmpty()) {
            // Program D's four start fields.
            sbx_programs_d_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_start2.getText().toString().isEmpty()) {
            sbx_programs_d_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_start3.getText().toString().isEmpty()) {
            sbx_programs_d_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_start4.getText().toString().isEmpty()) {
            sbx_programs_d_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start4_btn.setVisibility(View.VISIBLE);
        }

    }

    private void showEVCrossButton() {
        // Same visibility rule for all forty duration clear buttons, including rows that ev_num
        // hides. It is called after a duration edit and after deleteProgram.
        if (sbx_programs_a_ev1.getText().toString().isEmpty()) {
            sbx_programs_a_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev2.getText().toString().isEmpty()) {
            sbx_programs_a_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev3.getText().toString().isEmpty()) {
            sbx_programs_a_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev4.getText().toString().isEmpty()) {
            sbx_programs_a_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev5.getText().toString().isEmpty()) {
            sbx_programs_a_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev6.getText().toString().isEmpty()) {
            sbx_programs_a_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev7.getText().toString().isEmpty()) {
            sbx_programs_a_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev8.getText().toString().isEmpty()) {
            sbx_programs_a_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev9.getText().toString().isEmpty()) {
            sbx_programs_a_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev10.getText().toString().isEmpty()) {
            sbx_programs_a_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
        }

        //B

        if (sbx_programs_b_ev1.getText().toString().isEmpty()) {
            // Program B's ten durations get the same check.
            sbx_programs_b_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev2.getText().toString().isEmpty()) {
            sbx_programs_b_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev3.getText().toString().isEmpty()) {
            sbx_programs_b_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev4.getText().toString().isEmpty()) {
            sbx_programs_b_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev5.getText().toString().isEmpty()) {
            sbx_programs_b_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev6.getText().toString().isEmpty()) {
            sbx_programs_b_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev7.getText().toString().isEmpty()) {
            sbx_programs_b_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev8.getText().toString().isEmpty()) {
            sbx_programs_b_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev9.getText().toString().isEmpty()) {
            sbx_programs_b_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev10.getText().toString().isEmpty()) {
            sbx_programs_b_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
        }
        //c

        if (sbx_programs_c_ev1.getText().toString().isEmpty()) {
            // Program C's ten durations.
            sbx_programs_c_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev2.getText().toString().isEmpty()) {
            sbx_programs_c_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev3.getText().toString().isEmpty()) {
            sbx_programs_c_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev4.getText().toString().isEmpty()) {
            sbx_programs_c_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev5.getText().toString().isEmpty()) {
            sbx_programs_c_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev6.getText().toString().isEmpty()) {
            sbx_programs_c_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev7.getText().toString().isEmpty()) {
            sbx_programs_c_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev8.getText().toString().isEmpty()) {
            sbx_programs_c_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev9.getText().toString().isEmpty()) {
            sbx_programs_c_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev10.getText().toString().isEmpty()) {
            sbx_programs_c_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
        }

        //D
        if (sbx_programs_d_ev1.getText().toString().isEmpty()) {
            // Program D's ten durations.
            sbx_programs_d_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev2.getText().toString().isEmpty()) {
            sbx_programs_d_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev3.getText().toString().isEmpty()) {
            sbx_programs_d_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev4.getText().toString().isEmpty()) {
            sbx_programs_d_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev5.getText().toString().isEmpty()) {
            sbx_programs_d_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev6.getText().toString().isEmpty()) {
            sbx_programs_d_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev7.getText().toString().isEmpty()) {
            sbx_programs_d_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev8.getText().toString().isEmpty()) {
            sbx_programs_d_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev9.getText().toString().isEmpty()) {
            sbx_programs_d_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev10.getText().toString().isEmpty()) {
            sbx_programs_d_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
        }


    }

	
	
	/**
	 * Copies the whole form into obj_sbp, and writes it to storage only when writeOnFile is true.
	 * setBox calls it with false so the object it sends matches the form, then with true after the
	 * hub accepts. Anything the form does not set, such as weekday flags in interval mode, keeps
	 * its old value in obj_sbp.
	 */
	private void save(boolean writeOnFile){
		// The budget comes from conf_wb, which reflects the seek bar, not the label text.
		obj_sbp.setWaterbudget(conf_wb);
		
		//Program A
		obj_sbp.setProgrammed_app(true);
		// Program A's enable flag is the switch state. The call just above marks the app side as
		// programmed on every save.
		obj_sbp.setPro_a_enabled(sbx_programs_a_switch.isChecked());
		
		
		
		
		// Interval mode stores type "I", the count text as typed (possibly empty) and the spinner
		// position, for example "3" and position 2.
		if (sbx_programs_a_interval.isChecked()) {
			obj_sbp.setPro_a_type("I");
			obj_sbp.setPro_a_days(sbx_programs_a_num.getText().toString());
			obj_sbp.setPro_a_from(sbx_programs_a_days.getSelectedItemPosition());
		}
		// Weekly mode stores type "W" and all seven day flags, and resets the interval fields to
		// the text "null" and position 0. If neither mode button is checked, the type loaded
		// earlier stays as it was.
		if (sbx_programs_a_weekly.isChecked()) {
			obj_sbp.setPro_a_type("W");
			obj_sbp.setPro_a_mon(sbx_programs_a_mon.isChecked());
			obj_sbp.setPro_a_tue(sbx_programs_a_tue.isChecked());
			obj_sbp.setPro_a_wed(sbx_programs_a_wed.isChecked());
			obj_sbp.setPro_a_thu(sbx_programs_a_thu.isChecked());
			obj_sbp.setPro_a_fri(sbx_programs_a_fri.isChecked());
			obj_sbp.setPro_a_sat(sbx_programs_a_sat.isChecked());
			obj_sbp.setPro_a_sun(sbx_programs_a_sun.isChecked());
			obj_sbp.setPro_a_days("null");
			obj_sbp.setPro_a_from(0);
		}
		
		// Start times are stored as the field text, "HH:mm" or empty, which loadConf later puts
		// back unchanged.
		obj_sbp.setPro_a_start1(sbx_programs_a_start1.getText().toString());
		obj_sbp.setPro_a_start2(sbx_programs_a_start2.getText().toString());
		obj_sbp.setPro_a_start3(sbx_programs_a_start3.getText().toString());
		obj_sbp.setPro_a_start4(sbx_programs_a_start4.getText().toString());
		
		// Durations are stored unscaled as "HH:MM" (getTime4digits with false): "1h 30m" becomes
		// "01:30", "45m" becomes "00:45", an empty field becomes "". loadConf turns these back
		// into "1h 30m" style text.
		obj_sbp.setPro_a_ev1(getTime4digits(sbx_programs_a_ev1.getText().toString(), false));
		obj_sbp.setPro_a_ev2(getTime4digits(sbx_programs_a_ev2.getText().toString(), false));
		obj_sbp.setPro_a_ev3(getTime4digits(sbx_programs_a_ev3.getText().toString(), false));
		obj_sbp.setPro_a_ev4(getTime4digits(sbx_programs_a_ev4.getText().toString(), false));
		obj_sbp.setPro_a_ev5(getTime4digits(sbx_programs_a_ev5.getText().toString(), false));
		obj_sbp.setPro_a_ev6(getTime4digits(sbx_programs_a_ev6.getText().toString(), false));
		obj_sbp.setPro_a_ev7(getTime4digits(sbx_programs_a_ev7.getText().toString(), false));
		obj_sbp.setPro_a_ev8(getTime4digits(sbx_programs_a_ev8.getText().toString(), false));
		obj_sbp.setPro_a_ev9(getTime4digits(sbx_programs_a_ev9.getText().toString(), false));
		obj_sbp.setPro_a_ev10(getTime4digits(sbx_programs_a_ev10.getText().toString(), false));
		
		
		//Program B
		obj_sbp.setPro_b_enabled(sbx_programs_b_switch.isChecked());
		
		
		// Program B follows the same interval or weekly rules; the enable switch was copied just
		// above.
		if (sbx_programs_b_interval.isChecked()) {
			obj_sbp.setPro_b_type("I");
			obj_sbp.setPro_b_days(sbx_programs_b_num.getText().toString());
			obj_sbp.setPro_b_from(sbx_programs_b_days.getSelectedItemPosition());
		}
		if (sbx_programs_b_weekly.isChecked()) {
			obj_sbp.setPro_b_type("W");
			obj_sbp.setPro_b_mon(sbx_programs_b_mon.isChecked());
			obj_sbp.setPro_b_tue(sbx_programs_b_tue.isChecked());
			obj_sbp.setPro_b_wed(sbx_programs_b_wed.isChecked());
			obj_sbp.setPro_b_thu(sbx_programs_b_thu.isChecked());
			obj_sbp.setPro_b_fri(sbx_programs_b_fri.isChecked());
			obj_sbp.setPro_b_sat(sbx_programs_b_sat.isChecked());
			obj_sbp.setPro_b_sun(sbx_programs_b_sun.isChecked());
			obj_sbp.setPro_b_days("null");
			obj_sbp.setPro_b_from(0);
		}
		
		// Program B's start times and unscaled durations, stored as for program A.
		obj_sbp.setPro_b_start1(sbx_programs_b_start1.getText().toString());
		obj_sbp.setPro_b_start2(sbx_programs_b_start2.getText().toString());
		obj_sbp.setPro_b_start3(sbx_programs_b_start3.getText().toString());
		obj_sbp.setPro_b_start4(sbx_programs_b_start4.getText().toString());
		
		obj_sbp.setPro_b_ev1(getTime4digits(sbx_programs_b_ev1.getText().toString(), false));
		obj_sbp.setPro_b_ev2(getTime4digits(sbx_programs_b_ev2.getText().toString(), false));
		obj_sbp.setPro_b_ev3(getTime4digits(sbx_programs_b_ev3.getText().toString(), false));
		obj_sbp.setPro_b_ev4(getTime4digits(sbx_programs_b_ev4.getText().toString(), false));
		obj_sbp.setPro_b_ev5(getTime4digits(sbx_programs_b_ev5.getText().toString(), false));
		obj_sbp.setPro_b_ev6(getTime4digits(sbx_programs_b_ev6.getText().toString(), false));
		obj_sbp.setPro_b_ev7(getTime4digits(sbx_programs_b_ev7.getText().toString(), false));
		obj_sbp.setPro_b_ev8(getTime4digits(sbx_programs_b_ev8.getText().toString(), false));
		obj_sbp.setPro_b_ev9(getTime4digits(sbx_programs_b_ev9.getText().toString(), false));
		obj_sbp.setPro_b_ev10(getTime4digits(sbx_programs_b_ev10.getText().toString(), false));
		
		
		//Program C
		obj_sbp.setPro_c_enabled(sbx_programs_c_switch.isChecked());
		
		// Program C's mode fields, after its enable switch.
		if (sbx_programs_c_interval.isChecked()) {
			obj_sbp.setPro_c_type("I");
			obj_sbp.setPro_c_days(sbx_programs_c_num.getText().toString());
			obj_sbp.setPro_c_from(sbx_programs_c_days.getSelectedItemPosition());
		}
		if (sbx_programs_c_weekly.isChecked()) {
			obj_sbp.setPro_c_type("W");
			obj_sbp.setPro_c_mon(sbx_programs_c_mon.isChecked());
			obj_sbp.setPro_c_tue(sbx_programs_c_tue.isChecked());
			obj_sbp.setPro_c_wed(sbx_programs_c_wed.isChecked());
			obj_sbp.setPro_c_thu(sbx_programs_c_thu.isChecked());
			obj_sbp.setPro_c_fri(sbx_programs_c_fri.isChecked());
			obj_sbp.setPro_c_sat(sbx_programs_c_sat.isChecked());
			obj_sbp.setPro_c_sun(sbx_programs_c_sun.isChecked());
			obj_sbp.setPro_c_days("null");
			obj_sbp.setPro_c_from(0);
		}
		
		// Program C's start times and durations.
		obj_sbp.setPro_c_start1(sbx_programs_c_start1.getText().toString());
		obj_sbp.setPro_c_start2(sbx_programs_c_start2.getText().toString());
		obj_sbp.setPro_c_start3(sbx_programs_c_start3.getText().toString());
		obj_sbp.setPro_c_start4(sbx_programs_c_start4.getText().toString());
		
		obj_sbp.setPro_c_ev1(getTime4digits(sbx_programs_c_ev1.getText().toString(), false));
		obj_sbp.setPro_c_ev2(getTime4digits(sbx_programs_c_ev2.getText().toString(), false));
		obj_sbp.setPro_c_ev3(getTime4digits(sbx_programs_c_ev3.getText().toString(), false));
		obj_sbp.setPro_c_ev4(getTime4digits(sbx_programs_c_ev4.getText().toString(), false));
		obj_sbp.setPro_c_ev5(getTime4digits(sbx_programs_c_ev5.getText().toString(), false));
		obj_sbp.setPro_c_ev6(getTime4digits(sbx_programs_c_ev6.getText().toString(), false));
		obj_sbp.setPro_c_ev7(getTime4digits(sbx_programs_c_ev7.getText().toString(), false));
		obj_sbp.setPro_c_ev8(getTime4digits(sbx_programs_c_ev8.getText().toString(), false));
		obj_sbp.setPro_c_ev9(getTime4digits(sbx_programs_c_ev9.getText().toString(), false));
		obj_sbp.setPro_c_ev10(getTime4digits(sbx_programs_c_ev10.getText().toString(), false));
		
		
		//Program D
		obj_sbp.setPro_d_enabled(sbx_programs_d_switch.isChecked());
		
		// Program D's mode fields, after its enable switch.
		if (sbx_programs_d_interval.isChecked()) {
			obj_sbp.setPro_d_type("I");
			obj_sbp.setPro_d_days(sbx_programs_d_num.getText().toString());
			obj_sbp.setPro_d_from(sbx_programs_d_days.getSelectedItemPosition());
		}
		if (sbx_programs_d_weekly.isChecked()) {
			obj_sbp.setPro_d_type("W");
			obj_sbp.setPro_d_mon(sbx_programs_d_mon.isChecked());
			obj_sbp.setPro_d_tue(sbx_programs_d_tue.isChecked());
			obj_sbp.setPro_d_wed(sbx_programs_d_wed.isChecked());
			obj_sbp.setPro_d_thu(sbx_programs_d_thu.isChecked());
			obj_sbp.setPro_d_fri(sbx_programs_d_fri.isChecked());
			obj_sbp.setPro_d_sat(sbx_programs_d_sat.isChecked());
			obj_sbp.setPro_d_sun(sbx_programs_d_sun.isChecked());
			obj_sbp.setPro_d_days("null");
			obj_sbp.setPro_d_from(0);
		}
		
		// Program D's start times and durations.
		obj_sbp.setPro_d_start1(sbx_programs_d_start1.getText().toString());
		obj_sbp.setPro_d_start2(sbx_programs_d_start2.getText().toString());
		obj_sbp.setPro_d_start3(sbx_programs_d_start3.getText().toString());
		obj_sbp.setPro_d_start4(sbx_programs_d_start4.getText().toString());
		
		obj_sbp.setPro_d_ev1(getTime4digits(sbx_programs_d_ev1.getText().toString(), false));
		obj_sbp.setPro_d_ev2(getTime4digits(sbx_programs_d_ev2.getText().toString(), false));
		obj_sbp.setPro_d_ev3(getTime4digits(sbx_programs_d_ev3.getText().toString(), false));
		obj_sbp.setPro_d_ev4(getTime4digits(sbx_programs_d_ev4.getText().toString(), false));
		obj_sbp.setPro_d_ev5(getTime4digits(sbx_programs_d_ev5.getText().toString(), false));
		obj_sbp.setPro_d_ev6(getTime4digits(sbx_programs_d_ev6.getText().toString(), false));
		obj_sbp.setPro_d_ev7(getTime4digits(sbx_programs_d_ev7.getText().toString(), false));
		obj_sbp.setPro_d_ev8(getTime4digits(sbx_programs_d_ev8.getText().toString(), false));
		obj_sbp.setPro_d_ev9(getTime4digits(sbx_programs_d_ev9.getText().toString(), false));
		obj_sbp.setPro_d_ev10(getTime4digits(sbx_programs_d_ev10.getText().toString(), false));
		

		
		//Write obj_sbp to the stored configuration only when requested
		if (writeOnFile)
		{
			Utils.saveConfSbp(this, hub_num, sbx_num, obj_sbp);
		}
		
		
	}
    
	/**
	 * Loads the stored configs and pushes the box data into every widget. Empty or missing stored
	 * values leave a widget as the layout created it. It runs once from onCreate, after binding
	 * and before the listeners are attached.
	 */
	private void loadConf() {
    	// Replaces the three placeholder objects created with the fields: the app config (for the
    	// username), the hub config for hub_num, and the box config for hub_num and sbx_num.
    	obj_conf = Utils.loadConfConf(this); obj_hub = Utils.loadConfHub(this, hub_num); obj_sbp = Utils.loadConfSbp(this, hub_num, sbx_num);
    	// Takes the budget from the box data; onCreate then sets the seek bar and label from it.
    	conf_wb = obj_sbp.getWaterbudget();
    	// nascondere eventi non usati e impostare il loro nome
    	switch (obj_sbp.getEv_num()) {
    	// Each case sets the visibility of all ten rows for all four programs and labels the
    	// visible ones "EVn: " plus the stored name. A count other than 1, 2, 4, 6 or 10 matches
    	// no case and leaves the layout's own visibility and labels.
    	case 1:
    		// mostrare solo EV1
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.GONE); sbx_programs_a_ev3_linear.setVisibility(View.GONE); sbx_programs_a_ev4_linear.setVisibility(View.GONE); sbx_programs_a_ev5_linear.setVisibility(View.GONE); sbx_programs_a_ev6_linear.setVisibility(View.GONE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		// Program B rows for one EV.
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.GONE); sbx_programs_b_ev3_linear.setVisibility(View.GONE); sbx_programs_b_ev4_linear.setVisibility(View.GONE); sbx_programs_b_ev5_linear.setVisibility(View.GONE); sbx_programs_b_ev6_linear.setVisibility(View.GONE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev2_linear.setVisibility(View.GONE); sbx_programs_c_ev3_linear.setVisibility(View.GONE); sbx_programs_c_ev4_linear.setVisibility(View.GONE); sbx_programs_c_ev5_linear.setVisibility(View.GONE); sbx_programs_c_ev6_linear.setVisibility(View.GONE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_d_ev2_linear.setVisibility(View.GONE); sbx_programs_d_ev3_linear.setVisibility(View.GONE); sbx_programs_d_ev4_linear.setVisibility(View.GONE); sbx_programs_d_ev5_linear.setVisibility(View.GONE); sbx_programs_d_ev6_linear.setVisibility(View.GONE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		break;
    	// Two EVs: the first two rows in each program, each with its label.
    	case 2:
    		// mostrare solo EV1 e EV2
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.GONE); sbx_programs_a_ev4_linear.setVisibility(View.GONE); sbx_programs_a_ev5_linear.setVisibility(View.GONE); sbx_programs_a_ev6_linear.setVisibility(View.GONE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.GONE); sbx_programs_b_ev4_linear.setVisibility(View.GONE); sbx_programs_b_ev5_linear.setVisibility(View.GONE); sbx_programs_b_ev6_linear.setVisibility(View.GONE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.GONE); sbx_programs_c_ev4_linear.setVisibility(View.GONE); sbx_programs_c_ev5_linear.setVisibility(View.GONE); sbx_programs_c_ev6_linear.setVisibility(View.GONE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.GONE); sbx_programs_d_ev4_linear.setVisibility(View.GONE); sbx_programs_d_ev5_linear.setVisibility(View.GONE); sbx_programs_d_ev6_linear.setVisibility(View.GONE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		break;
    	// Four EVs.
    	case 4:
    		// mostrare solo EV1, EV2, EV3 e EV4
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev5_linear.setVisibility(View.GONE); sbx_programs_a_ev6_linear.setVisibility(View.GONE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_a_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_a_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev5_linear.setVisibility(View.GONE); sbx_programs_b_ev6_linear.setVisibility(View.GONE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_b_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_b_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev5_linear.setVisibility(View.GONE); sbx_programs_c_ev6_linear.setVisibility(View.GONE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_c_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_c_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev5_linear.setVisibility(View.GONE); sbx_programs_d_ev6_linear.setVisibility(View.GONE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_d_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_d_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		break;
    	// Six EVs.
    	case 6:
    		// mostrare solo EV1, EV2, EV3, EV4, EV5 e EV6
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE); 
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_a_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_a_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_a_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_a_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_b_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_b_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_b_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_b_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev5_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_c_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_c_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_c_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_c_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev5_linear.setVisibility(View.VISIBLE);  sbx_programs_d_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_d_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_d_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_d_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_d_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		break;
    	// Ten EVs: all rows visible in every program.
    	case 10:
    		// mostrare tutti gli EV
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev10_linear.setVisibility(View.VISIBLE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_a_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_a_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_a_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_a_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_a_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_a_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_a_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_a_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev10_linear.setVisibility(View.VISIBLE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_b_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_b_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_b_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_b_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_b_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_b_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_b_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_b_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev10_linear.setVisibility(View.VISIBLE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_c_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_c_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_c_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_c_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_c_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_c_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_c_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_c_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev10_linear.setVisibility(View.VISIBLE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_d_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_d_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_d_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_d_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_d_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_d_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_d_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_d_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		break;
    	}
    	// programma A
    	sbx_programs_a_switch.setChecked(obj_sbp.isPro_a_enabled()); 
    	// Type "I" checks interval, shows its layout, and restores the count text and spinner
    	// position. A null type leaves both mode buttons as the layout has them, and sendPrograms
    	// then skips the program.
    	if (obj_sbp.getPro_a_type() != null) {
			if (obj_sbp.getPro_a_type().equals("I")) {
	    		sbx_programs_a_interval.setChecked(true); sbx_programs_a_weekly.setChecked(false); sbx_programs_a_linear_interval.setVisibility(View.VISIBLE); sbx_programs_a_linear_weekly.setVisibility(View.GONE);
				sbx_programs_a_num.setText(obj_sbp.getPro_a_days()); sbx_programs_a_days.setSelection(obj_sbp.getPro_a_from());
	    	}
    	}
    	// Type "W" checks weekly, shows the day layout and restores each toggle.
    	if (obj_sbp.getPro_a_type() != null) {
    		if (obj_sbp.getPro_a_type().equals("W")) {
				sbx_programs_a_weekly.setChecked(true); sbx_programs_a_interval.setChecked(false); sbx_programs_a_linear_interval.setVisibility(View.GONE); sbx_programs_a_linear_weekly.setVisibility(View.VISIBLE);
	    		// Each toggle is painted here before setChecked, because day_listener is not
	    		// attached yet and would not repaint it. A day that is on gets white text on blue;
	    		// a day that is off gets gray text on the gray drawable.
	    		if (obj_sbp.isPro_a_mon()) {
	    			sbx_programs_a_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_mon.setChecked(obj_sbp.isPro_a_mon());
	    		}
	    		else {
	    			sbx_programs_a_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_mon.setChecked(obj_sbp.isPro_a_mon());
	    		}
	    		if (obj_sbp.isPro_a_tue()) {
	    			sbx_programs_a_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_tue.setChecked(obj_sbp.isPro_a_tue());
	    		}
	    		else {
	    			sbx_programs_a_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_tue.setChecked(obj_sbp.isPro_a_tue());
	    		}
	    		if (obj_sbp.isPro_a_wed()) {
	    			sbx_programs_a_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_wed.setChecked(obj_sbp.isPro_a_wed());
	    		}
	    		else {
	    			sbx_programs_a_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_wed.setChecked(obj_sbp.isPro_a_wed());
                }
	    		if (obj_sbp.isPro_a_thu()) {
	    			sbx_programs_a_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_thu.setChecked(obj_sbp.isPro_a_thu());
	    		}
	    		else {
	    			sbx_programs_a_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_thu.setChecked(obj_sbp.isPro_a_thu());
                }
	    		if (obj_sbp.isPro_a_fri()) {
	    			sbx_programs_a_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_fri.setChecked(obj_sbp.isPro_a_fri());
	    		}
	    		else {
	    			sbx_programs_a_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_fri.setChecked(obj_sbp.isPro_a_fri());
	    		}
	    		if (obj_sbp.isPro_a_sat()) {
	    			sbx_programs_a_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_sat.setChecked(obj_sbp.isPro_a_sat());
	    		}
	    		else {
	    			sbx_programs_a_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_sat.setChecked(obj_sbp.isPro_a_sat());
                }
	    		if (obj_sbp.isPro_a_sun()) {
	    			sbx_programs_a_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_sun.setChecked(obj_sbp.isPro_a_sun());
	    		}
	    		else {
	    			sbx_programs_a_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_sun.setChecked(obj_sbp.isPro_a_sun());
                }
			}
		}
    	// A start time is restored with its clear button only when it is non-null and non-empty;
    	// otherwise the field keeps its layout text.
    	if (obj_sbp.getPro_a_start1() != null) {
    		if (obj_sbp.getPro_a_start1().length()>0) {
    			sbx_programs_a_start1.setText(obj_sbp.getPro_a_start1()); sbx_programs_a_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_a_start2() != null) {
    		if (obj_sbp.getPro_a_start2().length()>0) {
    			sbx_programs_a_start2.setText(obj_sbp.getPro_a_start2()); sbx_programs_a_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_a_start3() != null) {
    		if (obj_sbp.getPro_a_start3().length()>0) {
    			sbx_programs_a_start3.setText(obj_sbp.getPro_a_start3()); sbx_programs_a_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_a_start4() != null) {
    		if (obj_sbp.getPro_a_start4().length()>0) {
    			sbx_programs_a_start4.setText(obj_sbp.getPro_a_start4()); sbx_programs_a_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Scratch values reused by every duration conversion below.
    	int hour = 0, min = 0;
    	String[] ev_time;
    	// A stored "01:30" splits into hour 1 and minute 30 and is shown as "1h 30m". "02:00" is
    	// shown as "2h", and "00:45" as "45m". Empty and "00:00" are skipped, so the field stays
    	// empty and its clear button hidden.
    	if (obj_sbp.getPro_a_ev1() != null) {
    		if (obj_sbp.getPro_a_ev1().length()>0 && !obj_sbp.getPro_a_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			// parseInt drops the leading zeros, so "05" shows as "5h"; the text matches what
    			// ev_listener writes.
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev1.setText(hour+"h "+min+"m"); sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev1.setText(hour+"h"); sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev1.setText(min+"m"); sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV2, same conversion.
    	if (obj_sbp.getPro_a_ev2() != null) {
    		if (obj_sbp.getPro_a_ev2().length()>0 && !obj_sbp.getPro_a_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev2.setText(hour+"h "+min+"m"); sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev2.setText(hour+"h"); sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev2.setText(min+"m"); sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV3.
    	if (obj_sbp.getPro_a_ev3() != null) {
    		if (obj_sbp.getPro_a_ev3().length()>0 && !obj_sbp.getPro_a_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev3.setText(hour+"h "+min+"m"); sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev3.setText(hour+"h"); sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev3.setText(min+"m"); sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV4.
    	if (obj_sbp.getPro_a_ev4() != null) {
    		if (obj_sbp.getPro_a_ev4().length()>0 && !obj_sbp.getPro_a_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev4.setText(hour+"h "+min+"m"); sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev4.setText(hour+"h"); sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev4.setText(min+"m"); sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV5.
    	if (obj_sbp.getPro_a_ev5() != null) {
    		if (obj_sbp.getPro_a_ev5().length()>0 && !obj_sbp.getPro_a_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev5.setText(hour+"h "+min+"m"); sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev5.setText(hour+"h"); sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev5.setText(min+"m"); sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV6.
    	if (obj_sbp.getPro_a_ev6() != null) {
    		if (obj_sbp.getPro_a_ev6().length()>0 && !obj_sbp.getPro_a_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev6.setText(hour+"h "+min+"m"); sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev6.setText(hour+"h"); sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev6.setText(min+"m"); sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV7.
    	if (obj_sbp.getPro_a_ev7() != null) {
    		if (obj_sbp.getPro_a_ev7().length()>0 && !obj_sbp.getPro_a_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev7.setText(hour+"h "+min+"m"); sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev7.setText(hour+"h"); sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev7.setText(min+"m"); sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV8.
    	if (obj_sbp.getPro_a_ev8() != null) {
    		if (obj_sbp.getPro_a_ev8().length()>0 && !obj_sbp.getPro_a_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev8.setText(hour+"h "+min+"m"); sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev8.setText(hour+"h"); sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev8.setText(min+"m"); sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV9.
    	if (obj_sbp.getPro_a_ev9() != null) {
    		if (obj_sbp.getPro_a_ev9().length()>0 && !obj_sbp.getPro_a_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev9.setText(hour+"h "+min+"m"); sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev9.setText(hour+"h"); sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev9.setText(min+"m"); sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program A EV10.
    	if (obj_sbp.getPro_a_ev10() != null) {
    		if (obj_sbp.getPro_a_ev10().length()>0 && !obj_sbp.getPro_a_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev10.setText(hour+"h "+min+"m"); sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev10.setText(hour+"h"); sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev10.setText(min+"m"); sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// programma B
    	sbx_programs_b_switch.setChecked(obj_sbp.isPro_b_enabled()); 
    	// Program B interval restore; the enable switch was set from the stored flag just above.
    	if (obj_sbp.getPro_b_type() != null) {
			if (obj_sbp.getPro_b_type().equals("I")) {
	    		sbx_programs_b_interval.setChecked(true); sbx_programs_b_weekly.setChecked(false); sbx_programs_b_linear_interval.setVisibility(View.VISIBLE); sbx_programs_b_linear_weekly.setVisibility(View.GONE);
				sbx_programs_b_num.setText(obj_sbp.getPro_b_days()); sbx_programs_b_days.setSelection(obj_sbp.getPro_b_from());
	    	}
    	}
    	// Program B weekly restore, with colors painted by hand as for program A.
    	if (obj_sbp.getPro_b_type() != null) {
    		if (obj_sbp.getPro_b_type().equals("W")) {
				sbx_programs_b_weekly.setChecked(true); sbx_programs_b_interval.setChecked(false); sbx_programs_b_linear_interval.setVisibility(View.GONE); sbx_programs_b_linear_weekly.setVisibility(View.VISIBLE);
	    		if (obj_sbp.isPro_b_mon()) {
	    			sbx_programs_b_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_mon.setChecked(obj_sbp.isPro_b_mon());
	    		}
	    		else {
	    			sbx_programs_b_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_mon.setChecked(obj_sbp.isPro_b_mon());
	    		}
	    		if (obj_sbp.isPro_b_tue()) {
	    			sbx_programs_b_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_tue.setChecked(obj_sbp.isPro_b_tue());
	    		}
	    		else {
	    			sbx_programs_b_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_tue.setChecked(obj_sbp.isPro_b_tue());
	    		}
	    		if (obj_sbp.isPro_b_wed()) {
	    			sbx_programs_b_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_wed.setChecked(obj_sbp.isPro_b_wed());
	    		}
	    		else {
	    			sbx_programs_b_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_wed.setChecked(obj_sbp.isPro_b_wed());
                }
	    		if (obj_sbp.isPro_b_thu()) {
	    			sbx_programs_b_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_thu.setChecked(obj_sbp.isPro_b_thu());
	    		}
	    		else {
	    			sbx_programs_b_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_thu.setChecked(obj_sbp.isPro_b_thu());
                }
	    		if (obj_sbp.isPro_b_fri()) {
	    			sbx_programs_b_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_fri.setChecked(obj_sbp.isPro_b_fri());
	    		}
	    		else {
	    			sbx_programs_b_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_fri.setChecked(obj_sbp.isPro_b_fri());
	    		}
	    		if (obj_sbp.isPro_b_sat()) {
	    			sbx_programs_b_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_sat.setChecked(obj_sbp.isPro_b_sat());
	    		}
	    		else {
	    			sbx_programs_b_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_sat.setChecked(obj_sbp.isPro_b_sat());
                }
	    		if (obj_sbp.isPro_b_sun()) {
	    			sbx_programs_b_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_sun.setChecked(obj_sbp.isPro_b_sun());
	    		}
	    		else {
	    			sbx_programs_b_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_sun.setChecked(obj_sbp.isPro_b_sun());
                }
			}
		}
    	// Program B start times, restored only when non-empty.
    	if (obj_sbp.getPro_b_start1() != null) {
    		if (obj_sbp.getPro_b_start1().length()>0) {
    			sbx_programs_b_start1.setText(obj_sbp.getPro_b_start1()); sbx_programs_b_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_b_start2() != null) {
    		if (obj_sbp.getPro_b_start2().length()>0) {
    			sbx_programs_b_start2.setText(obj_sbp.getPro_b_start2()); sbx_programs_b_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_b_start3() != null) {
    		if (obj_sbp.getPro_b_start3().length()>0) {
    			sbx_programs_b_start3.setText(obj_sbp.getPro_b_start3()); sbx_programs_b_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_b_start4() != null) {
    		if (obj_sbp.getPro_b_start4().length()>0) {
    			sbx_programs_b_start4.setText(obj_sbp.getPro_b_start4()); sbx_programs_b_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Program B durations, converted from "HH:MM" to "Xh Ym" text.
    	if (obj_sbp.getPro_b_ev1() != null) {
    		if (obj_sbp.getPro_b_ev1().length()>0 && !obj_sbp.getPro_b_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev1.setText(hour+"h "+min+"m"); sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev1.setText(hour+"h"); sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev1.setText(min+"m"); sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV2.
    	if (obj_sbp.getPro_b_ev2() != null) {
    		if (obj_sbp.getPro_b_ev2().length()>0 && !obj_sbp.getPro_b_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev2.setText(hour+"h "+min+"m"); sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev2.setText(hour+"h"); sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev2.setText(min+"m"); sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV3.
    	if (obj_sbp.getPro_b_ev3() != null) {
    		if (obj_sbp.getPro_b_ev3().length()>0 && !obj_sbp.getPro_b_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev3.setText(hour+"h "+min+"m"); sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev3.setText(hour+"h"); sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev3.setText(min+"m"); sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV4.
    	if (obj_sbp.getPro_b_ev4() != null) {
    		if (obj_sbp.getPro_b_ev4().length()>0 && !obj_sbp.getPro_b_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev4.setText(hour+"h "+min+"m"); sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev4.setText(hour+"h"); sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev4.setText(min+"m"); sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV5.
    	if (obj_sbp.getPro_b_ev5() != null) {
    		if (obj_sbp.getPro_b_ev5().length()>0 && !obj_sbp.getPro_b_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev5.setText(hour+"h "+min+"m"); sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev5.setText(hour+"h"); sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev5.setText(min+"m"); sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV6.
    	if (obj_sbp.getPro_b_ev6() != null) {
    		if (obj_sbp.getPro_b_ev6().length()>0 && !obj_sbp.getPro_b_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev6.setText(hour+"h "+min+"m"); sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev6.setText(hour+"h"); sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev6.setText(min+"m"); sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV7.
    	if (obj_sbp.getPro_b_ev7() != null) {
    		if (obj_sbp.getPro_b_ev7().length()>0 && !obj_sbp.getPro_b_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev7.setText(hour+"h "+min+"m"); sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev7.setText(hour+"h"); sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev7.setText(min+"m"); sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV8.
    	if (obj_sbp.getPro_b_ev8() != null) {
    		if (obj_sbp.getPro_b_ev8().length()>0 && !obj_sbp.getPro_b_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev8.setText(hour+"h "+min+"m"); sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev8.setText(hour+"h"); sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev8.setText(min+"m"); sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV9.
    	if (obj_sbp.getPro_b_ev9() != null) {
    		if (obj_sbp.getPro_b_ev9().length()>0 && !obj_sbp.getPro_b_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev9.setText(hour+"h "+min+"m"); sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev9.setText(hour+"h"); sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev9.setText(min+"m"); sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program B EV10.
    	if (obj_sbp.getPro_b_ev10() != null) {
    		if (obj_sbp.getPro_b_ev10().length()>0 && !obj_sbp.getPro_b_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev10.setText(hour+"h "+min+"m"); sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev10.setText(hour+"h"); sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev10.setText(min+"m"); sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// programma C
    	sbx_programs_c_switch.setChecked(obj_sbp.isPro_c_enabled()); 
    	// Program C interval restore, after its enable switch.
    	if (obj_sbp.getPro_c_type() != null) {
			if (obj_sbp.getPro_c_type().equals("I")) {
	    		sbx_programs_c_interval.setChecked(true); sbx_programs_c_weekly.setChecked(false); sbx_programs_c_linear_interval.setVisibility(View.VISIBLE); sbx_programs_c_linear_weekly.setVisibility(View.GONE);
				sbx_programs_c_num.setText(obj_sbp.getPro_c_days()); sbx_programs_c_days.setSelection(obj_sbp.getPro_c_from());
	    	}
    	}
    	// Program C weekly restore.
    	if (obj_sbp.getPro_c_type() != null) {
    		if (obj_sbp.getPro_c_type().equals("W")) {
				sbx_programs_c_weekly.setChecked(true); sbx_programs_c_interval.setChecked(false); sbx_programs_c_linear_interval.setVisibility(View.GONE); sbx_programs_c_linear_weekly.setVisibility(View.VISIBLE);
	    		if (obj_sbp.isPro_c_mon()) {
	    			sbx_programs_c_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_mon.setChecked(obj_sbp.isPro_c_mon());
	    		}
	    		else {
	    			sbx_programs_c_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_mon.setChecked(obj_sbp.isPro_c_mon());
	    		}
	    		if (obj_sbp.isPro_c_tue()) {
	    			sbx_programs_c_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_tue.setChecked(obj_sbp.isPro_c_tue());
	    		}
	    		else {
	    			sbx_programs_c_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_tue.setChecked(obj_sbp.isPro_c_tue());
	    		}
	    		if (obj_sbp.isPro_c_wed()) {
	    			sbx_programs_c_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_wed.setChecked(obj_sbp.isPro_c_wed());
	    		}
	    		else {
	    			sbx_programs_c_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_wed.setChecked(obj_sbp.isPro_c_wed());
                }
	    		if (obj_sbp.isPro_c_thu()) {
	    			sbx_programs_c_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_thu.setChecked(obj_sbp.isPro_c_thu());
	    		}
	    		else {
	    			sbx_programs_c_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_thu.setChecked(obj_sbp.isPro_c_thu());
                }
	    		if (obj_sbp.isPro_c_fri()) {
	    			sbx_programs_c_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_fri.setChecked(obj_sbp.isPro_c_fri());
	    		}
	    		else {
	    			sbx_programs_c_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_fri.setChecked(obj_sbp.isPro_c_fri());
	    		}
	    		if (obj_sbp.isPro_c_sat()) {
	    			sbx_programs_c_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_sat.setChecked(obj_sbp.isPro_c_sat());
	    		}
	    		else {
	    			sbx_programs_c_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_sat.setChecked(obj_sbp.isPro_c_sat());
                }
	    		if (obj_sbp.isPro_c_sun()) {
	    			sbx_programs_c_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_sun.setChecked(obj_sbp.isPro_c_sun());
	    		}
	    		else {
	    			sbx_programs_c_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_sun.setChecked(obj_sbp.isPro_c_sun());
                }
			}
		}
    	// Program C start times.
    	if (obj_sbp.getPro_c_start1() != null) {
    		if (obj_sbp.getPro_c_start1().length()>0) {
    			sbx_programs_c_start1.setText(obj_sbp.getPro_c_start1()); sbx_programs_c_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_c_start2() != null) {
    		if (obj_sbp.getPro_c_start2().length()>0) {
    			sbx_programs_c_start2.setText(obj_sbp.getPro_c_start2()); sbx_programs_c_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_c_start3() != null) {
    		if (obj_sbp.getPro_c_start3().length()>0) {
    			sbx_programs_c_start3.setText(obj_sbp.getPro_c_start3()); sbx_programs_c_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_c_start4() != null) {
    		if (obj_sbp.getPro_c_start4().length()>0) {
    			sbx_programs_c_start4.setText(obj_sbp.getPro_c_start4()); sbx_programs_c_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Program C durations, same conversion.
    	if (obj_sbp.getPro_c_ev1() != null) {
    		if (obj_sbp.getPro_c_ev1().length()>0 && !obj_sbp.getPro_c_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev1.setText(hour+"h "+min+"m"); sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev1.setText(hour+"h"); sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev1.setText(min+"m"); sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV2.
    	if (obj_sbp.getPro_c_ev2() != null) {
    		if (obj_sbp.getPro_c_ev2().length()>0 && !obj_sbp.getPro_c_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev2.setText(hour+"h "+min+"m"); sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev2.setText(hour+"h"); sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev2.setText(min+"m"); sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV3.
    	if (obj_sbp.getPro_c_ev3() != null) {
    		if (obj_sbp.getPro_c_ev3().length()>0 && !obj_sbp.getPro_c_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev3.setText(hour+"h "+min+"m"); sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev3.setText(hour+"h"); sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev3.setText(min+"m"); sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV4.
    	if (obj_sbp.getPro_c_ev4() != null) {
    		if (obj_sbp.getPro_c_ev4().length()>0 && !obj_sbp.getPro_c_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev4.setText(hour+"h "+min+"m"); sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev4.setText(hour+"h"); sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev4.setText(min+"m"); sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV5.
    	if (obj_sbp.getPro_c_ev5() != null) {
    		if (obj_sbp.getPro_c_ev5().length()>0 && !obj_sbp.getPro_c_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev5.setText(hour+"h "+min+"m"); sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev5.setText(hour+"h"); sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev5.setText(min+"m"); sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV6.
    	if (obj_sbp.getPro_c_ev6() != null) {
    		if (obj_sbp.getPro_c_ev6().length()>0 && !obj_sbp.getPro_c_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev6.setText(hour+"h "+min+"m"); sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev6.setText(hour+"h"); sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev6.setText(min+"m"); sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV7.
    	if (obj_sbp.getPro_c_ev7() != null) {
    		if (obj_sbp.getPro_c_ev7().length()>0 && !obj_sbp.getPro_c_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev7.setText(hour+"h "+min+"m"); sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev7.setText(hour+"h"); sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev7.setText(min+"m"); sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV8.
    	if (obj_sbp.getPro_c_ev8() != null) {
    		if (obj_sbp.getPro_c_ev8().length()>0 && !obj_sbp.getPro_c_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev8.setText(hour+"h "+min+"m"); sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev8.setText(hour+"h"); sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev8.setText(min+"m"); sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV9.
    	if (obj_sbp.getPro_c_ev9() != null) {
    		if (obj_sbp.getPro_c_ev9().length()>0 && !obj_sbp.getPro_c_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev9.setText(hour+"h "+min+"m"); sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev9.setText(hour+"h"); sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev9.setText(min+"m"); sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program C EV10.
    	if (obj_sbp.getPro_c_ev10() != null) {
    		if (obj_sbp.getPro_c_ev10().length()>0 && !obj_sbp.getPro_c_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev10.setText(hour+"h "+min+"m"); sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev10.setText(hour+"h"); sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev10.setText(min+"m"); sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// programma D
    	sbx_programs_d_switch.setChecked(obj_sbp.isPro_d_enabled()); 
    	// Program D interval restore, after its enable switch.
    	if (obj_sbp.getPro_d_type() != null) {
			if (obj_sbp.getPro_d_type().equals("I")) {
	    		sbx_programs_d_interval.setChecked(true); sbx_programs_d_weekly.setChecked(false); sbx_programs_d_linear_interval.setVisibility(View.VISIBLE); sbx_programs_d_linear_weekly.setVisibility(View.GONE);
				sbx_programs_d_num.setText(obj_sbp.getPro_d_days()); sbx_programs_d_days.setSelection(obj_sbp.getPro_d_from());
	    	}
    	}
    	// Program D weekly restore.
    	if (obj_sbp.getPro_d_type() != null) {
    		if (obj_sbp.getPro_d_type().equals("W")) {
				sbx_programs_d_weekly.setChecked(true); sbx_programs_d_interval.setChecked(false); sbx_programs_d_linear_interval.setVisibility(View.GONE); sbx_programs_d_linear_weekly.setVisibility(View.VISIBLE);
	    		if (obj_sbp.isPro_d_mon()) {
	    			sbx_programs_d_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_mon.setChecked(obj_sbp.isPro_d_mon());
	    		}
	    		else {
	    			sbx_programs_d_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_mon.setChecked(obj_sbp.isPro_d_mon());
	    		}
	    		if (obj_sbp.isPro_d_tue()) {
	    			sbx_programs_d_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_tue.setChecked(obj_sbp.isPro_d_tue());
	    		}
	    		else {
	    			sbx_programs_d_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_tue.setChecked(obj_sbp.isPro_d_tue());
	    		}
	    		if (obj_sbp.isPro_d_wed()) {
	    			sbx_programs_d_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_wed.setChecked(obj_sbp.isPro_d_wed());
	    		}
	    		else {
	    			sbx_programs_d_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_wed.setChecked(obj_sbp.isPro_d_wed());
                }
	    		if (obj_sbp.isPro_d_thu()) {
	    			sbx_programs_d_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_thu.setChecked(obj_sbp.isPro_d_thu());
	    		}
	    		else {
	    			sbx_programs_d_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_thu.setChecked(obj_sbp.isPro_d_thu());
                }
	    		if (obj_sbp.isPro_d_fri()) {
	    			sbx_programs_d_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_fri.setChecked(obj_sbp.isPro_d_fri());
	    		}
	    		else {
	    			sbx_programs_d_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_fri.setChecked(obj_sbp.isPro_d_fri());
	    		}
	    		if (obj_sbp.isPro_d_sat()) {
	    			sbx_programs_d_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_sat.setChecked(obj_sbp.isPro_d_sat());
	    		}
	    		else {
	    			sbx_programs_d_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_sat.setChecked(obj_sbp.isPro_d_sat());
                }
	    		if (obj_sbp.isPro_d_sun()) {
	    			sbx_programs_d_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_sun.setChecked(obj_sbp.isPro_d_sun());
	    		}
	    		else {
	    			sbx_programs_d_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_sun.setChecked(obj_sbp.isPro_d_sun());
                }
			}
		}
    	// Program D start times.
    	if (obj_sbp.getPro_d_start1() != null) {
    		if (obj_sbp.getPro_d_start1().length()>0) {
    			sbx_programs_d_start1.setText(obj_sbp.getPro_d_start1()); sbx_programs_d_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_d_start2() != null) {
    		if (obj_sbp.getPro_d_start2().length()>0) {
    			sbx_programs_d_start2.setText(obj_sbp.getPro_d_start2()); sbx_programs_d_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_d_start3() != null) {
    		if (obj_sbp.getPro_d_start3().length()>0) {
    			sbx_programs_d_start3.setText(obj_sbp.getPro_d_start3()); sbx_programs_d_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_d_start4() != null) {
    		if (obj_sbp.getPro_d_start4().length()>0) {
    			sbx_programs_d_start4.setText(obj_sbp.getPro_d_start4()); sbx_programs_d_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Program D durations.
    	if (obj_sbp.getPro_d_ev1() != null) {
    		if (obj_sbp.getPro_d_ev1().length()>0 && !obj_sbp.getPro_d_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev1.setText(hour+"h "+min+"m"); sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev1.setText(hour+"h"); sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev1.setText(min+"m"); sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV2.
    	if (obj_sbp.getPro_d_ev2() != null) {
    		if (obj_sbp.getPro_d_ev2().length()>0 && !obj_sbp.getPro_d_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev2.setText(hour+"h "+min+"m"); sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev2.setText(hour+"h"); sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev2.setText(min+"m"); sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV3.
    	if (obj_sbp.getPro_d_ev3() != null) {
    		if (obj_sbp.getPro_d_ev3().length()>0 && !obj_sbp.getPro_d_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev3.setText(hour+"h "+min+"m"); sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev3.setText(hour+"h"); sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev3.setText(min+"m"); sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV4.
    	if (obj_sbp.getPro_d_ev4() != null) {
    		if (obj_sbp.getPro_d_ev4().length()>0 && !obj_sbp.getPro_d_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev4.setText(hour+"h "+min+"m"); sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev4.setText(hour+"h"); sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev4.setText(min+"m"); sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV5.
    	if (obj_sbp.getPro_d_ev5() != null) {
    		if (obj_sbp.getPro_d_ev5().length()>0 && !obj_sbp.getPro_d_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev5.setText(hour+"h "+min+"m"); sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev5.setText(hour+"h"); sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev5.setText(min+"m"); sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV6.
    	if (obj_sbp.getPro_d_ev6() != null) {
    		if (obj_sbp.getPro_d_ev6().length()>0 && !obj_sbp.getPro_d_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev6.setText(hour+"h "+min+"m"); sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev6.setText(hour+"h"); sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev6.setText(min+"m"); sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV7.
    	if (obj_sbp.getPro_d_ev7() != null) {
    		if (obj_sbp.getPro_d_ev7().length()>0 && !obj_sbp.getPro_d_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev7.setText(hour+"h "+min+"m"); sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev7.setText(hour+"h"); sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev7.setText(min+"m"); sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV8.
    	if (obj_sbp.getPro_d_ev8() != null) {
    		if (obj_sbp.getPro_d_ev8().length()>0 && !obj_sbp.getPro_d_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev8.setText(hour+"h "+min+"m"); sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev8.setText(hour+"h"); sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev8.setText(min+"m"); sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV9.
    	if (obj_sbp.getPro_d_ev9() != null) {
    		if (obj_sbp.getPro_d_ev9().length()>0 && !obj_sbp.getPro_d_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev9.setText(hour+"h "+min+"m"); sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev9.setText(hour+"h"); sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev9.setText(min+"m"); sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// Program D EV10, the last field that loadConf fills.
    	if (obj_sbp.getPro_d_ev10() != null) {
    		if (obj_sbp.getPro_d_ev10().length()>0 && !obj_sbp.getPro_d_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev10.setText(hour+"h "+min+"m"); sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev10.setText(hour+"h"); sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev10.setText(min+"m"); sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    }
	 
	/**
	 * Checks the programs in order A, B, C, D and returns false at the first problem, after a long
	 * toast. Each later program is checked only if every earlier one passed. Within a program the
	 * order is: interval count, then weekly days, then at least one start time, then at least one
	 * duration among the rows ev_num shows.
	 */
	private boolean validated(){
		
		boolean ret = true;
		
		// Interval mode with an empty count fails; the days and start checks for this program are
		// then not reached.
		if(sbx_programs_a_interval.isChecked() && sbx_programs_a_num.getText().toString().isEmpty()){
			ret = false;
			Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
		}else if(sbx_programs_a_weekly.isChecked() && !(
				 sbx_programs_a_mon.isChecked()||
				 sbx_programs_a_tue.isChecked()||
				 sbx_programs_a_wed.isChecked()||
				 sbx_programs_a_thu.isChecked()||
				 sbx_programs_a_fri.isChecked()||
				 sbx_programs_a_sat.isChecked()||
				 sbx_programs_a_sun.isChecked()
				)){
			ret = false;
			Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
		}else if(
			sbx_programs_a_start1.getText().toString().isEmpty()&&
			sbx_programs_a_start2.getText().toString().isEmpty()&&
			sbx_programs_a_start3.getText().toString().isEmpty()&&
			sbx_programs_a_start4.getText().toString().isEmpty()
				){
			ret = false;
			Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
		}else{
		
			// With one EV its single duration must be set (its own message). With 2, 4, 6 or 10
			// EVs at least one of the visible durations must be set. A failing case returns at
			// once, so later programs are not checked.
			switch(obj_sbp.getEv_num()){
				case 1:
					if(			
						sbx_programs_a_ev1.getText().toString().isEmpty()
							){		
								ret = false;
								Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
								return ret;
							}				
						break;
						
				case 2:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
						
				case 4:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()&&
							sbx_programs_a_ev3.getText().toString().isEmpty()&&
							sbx_programs_a_ev4.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
						
				case 6:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()&&
							sbx_programs_a_ev3.getText().toString().isEmpty()&&
							sbx_programs_a_ev4.getText().toString().isEmpty()&&
							sbx_programs_a_ev5.getText().toString().isEmpty()&&
							sbx_programs_a_ev6.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
						
				case 10:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()&&
							sbx_programs_a_ev3.getText().toString().isEmpty()&&
							sbx_programs_a_ev4.getText().toString().isEmpty()&&
							sbx_programs_a_ev5.getText().toString().isEmpty()&&
							sbx_programs_a_ev6.getText().toString().isEmpty()&&
							sbx_programs_a_ev7.getText().toString().isEmpty()&&
							sbx_programs_a_ev8.getText().toString().isEmpty()&&
							sbx_programs_a_ev9.getText().toString().isEmpty()&&
							sbx_programs_a_ev10.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
			}
			
			// Program B runs the same checks, reached only after program A passed all of its own.
			if(sbx_programs_b_interval.isChecked() && sbx_programs_b_num.getText().toString().isEmpty()){
				ret = false;
				Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
			}else if(sbx_programs_b_weekly.isChecked() && !(
					 sbx_programs_b_mon.isChecked()||
					 sbx_programs_b_tue.isChecked()||
					 sbx_programs_b_wed.isChecked()||
					 sbx_programs_b_thu.isChecked()||
					 sbx_programs_b_fri.isChecked()||
					 sbx_programs_b_sat.isChecked()||
					 sbx_programs_b_sun.isChecked()
					)){
				ret = false;
				Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
			}else if(
				sbx_programs_b_start1.getText().toString().isEmpty()&&
				sbx_programs_b_start2.getText().toString().isEmpty()&&
				sbx_programs_b_start3.getText().toString().isEmpty()&&
				sbx_programs_b_start4.getText().toString().isEmpty()
					){
				ret = false;
				Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
			}else{
				
				// Program B duration check, keyed on the same EV count.
				switch(obj_sbp.getEv_num()){
					case 1:
						if(			
							sbx_programs_b_ev1.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
									return ret;
								}				
							break;
							
					case 2:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
							
					case 4:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()&&
								sbx_programs_b_ev3.getText().toString().isEmpty()&&
								sbx_programs_b_ev4.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
							
					case 6:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()&&
								sbx_programs_b_ev3.getText().toString().isEmpty()&&
								sbx_programs_b_ev4.getText().toString().isEmpty()&&
								sbx_programs_b_ev5.getText().toString().isEmpty()&&
								sbx_programs_b_ev6.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
							
					case 10:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()&&
								sbx_programs_b_ev3.getText().toString().isEmpty()&&
								sbx_programs_b_ev4.getText().toString().isEmpty()&&
								sbx_programs_b_ev5.getText().toString().isEmpty()&&
								sbx_programs_b_ev6.getText().toString().isEmpty()&&
								sbx_programs_b_ev7.getText().toString().isEmpty()&&
								sbx_programs_b_ev8.getText().toString().isEmpty()&&
								sbx_programs_b_ev9.getText().toString().isEmpty()&&
								sbx_programs_b_ev10.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
				}
				
				
				// Program C checks, reached only after A and B passed.
				if(sbx_programs_c_interval.isChecked() && sbx_programs_c_num.getText().toString().isEmpty()){
					ret = false;
					Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
				}else if(sbx_programs_c_weekly.isChecked() && !(
						 sbx_programs_c_mon.isChecked()||
						 sbx_programs_c_tue.isChecked()||
						 sbx_programs_c_wed.isChecked()||
						 sbx_programs_c_thu.isChecked()||
						 sbx_programs_c_fri.isChecked()||
						 sbx_programs_c_sat.isChecked()||
						 sbx_programs_c_sun.isChecked()
						)){
					ret = false;
					Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
				}else if(
					sbx_programs_c_start1.getText().toString().isEmpty()&&
					sbx_programs_c_start2.getText().toString().isEmpty()&&
					sbx_programs_c_start3.getText().toString().isEmpty()&&
					sbx_programs_c_start4.getText().toString().isEmpty()
						){
					ret = false;
					Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
				}else{
					
					// Program C duration check.
					switch(obj_sbp.getEv_num()){
						case 1:
							if(			
								sbx_programs_c_ev1.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
										return ret;
									}				
								break;
								
						case 2:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
								
						case 4:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()&&
									sbx_programs_c_ev3.getText().toString().isEmpty()&&
									sbx_programs_c_ev4.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
								
						case 6:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()&&
									sbx_programs_c_ev3.getText().toString().isEmpty()&&
									sbx_programs_c_ev4.getText().toString().isEmpty()&&
									sbx_programs_c_ev5.getText().toString().isEmpty()&&
									sbx_programs_c_ev6.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
								
						case 10:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()&&
									sbx_programs_c_ev3.getText().toString().isEmpty()&&
									sbx_programs_c_ev4.getText().toString().isEmpty()&&
									sbx_programs_c_ev5.getText().toString().isEmpty()&&
									sbx_programs_c_ev6.getText().toString().isEmpty()&&
									sbx_programs_c_ev7.getText().toString().isEmpty()&&
									sbx_programs_c_ev8.getText().toString().isEmpty()&&
									sbx_programs_c_ev9.getText().toString().isEmpty()&&
									sbx_programs_c_ev10.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
					}
					// Program D checks, reached only after A, B and C passed.
					if(sbx_programs_d_interval.isChecked() && sbx_programs_d_num.getText().toString().isEmpty()){
						ret = false;
						Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
					}else if(sbx_programs_d_weekly.isChecked() && !(
							 sbx_programs_d_mon.isChecked()||
							 sbx_programs_d_tue.isChecked()||
							 sbx_programs_d_wed.isChecked()||
							 sbx_programs_d_thu.isChecked()||
							 sbx_programs_d_fri.isChecked()||
							 sbx_programs_d_sat.isChecked()||
							 sbx_programs_d_sun.isChecked()
							)){
						ret = false;
						Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
					}else if(
						sbx_programs_d_start1.getText().toString().isEmpty()&&
						sbx_programs_d_start2.getText().toString().isEmpty()&&
						sbx_programs_d_start3.getText().toString().isEmpty()&&
						sbx_programs_d_start4.getText().toString().isEmpty()
							){
						ret = false;
						Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
					}else{
										
						// Program D duration check.
						switch(obj_sbp.getEv_num()){
							case 1:
								if(			
									sbx_programs_d_ev1.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
											return ret;
										}				
									break;
									
							case 2:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
									
							case 4:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()&&
										sbx_programs_d_ev3.getText().toString().isEmpty()&&
										sbx_programs_d_ev4.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
									
							case 6:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()&&
										sbx_programs_d_ev3.getText().toString().isEmpty()&&
										sbx_programs_d_ev4.getText().toString().isEmpty()&&
										sbx_programs_d_ev5.getText().toString().isEmpty()&&
										sbx_programs_d_ev6.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
									
							case 10:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()&&
										sbx_programs_d_ev3.getText().toString().isEmpty()&&
										sbx_programs_d_ev4.getText().toString().isEmpty()&&
										sbx_programs_d_ev5.getText().toString().isEmpty()&&
										sbx_programs_d_ev6.getText().toString().isEmpty()&&
										sbx_programs_d_ev7.getText().toString().isEmpty()&&
										sbx_programs_d_ev8.getText().toString().isEmpty()&&
										sbx_programs_d_ev9.getText().toString().isEmpty()&&
										sbx_programs_d_ev10.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
						}					
					}
				}
			}
		}
		// True only when no check above set ret to false.
		return ret;
	}

    // Resets the controls of the selected program to their defaults
    private void deleteProgram(int prog) {
        // Only the form changes; obj_sbp and storage keep the old program until a later save.
        switch (prog) {                                         // Select program
        case 1:
            sbx_programs_a_switch.setChecked(false);            // Default switch
            sbx_programs_a_interval.setChecked(true);           //Default interval on
            sbx_programs_a_weekly.setChecked(false);            // Clear weekly
            sbx_programs_a_linear_weekly.setVisibility(View.GONE);
            sbx_programs_a_linear_interval.setVisibility(View.VISIBLE);
            // Empties the count and puts the spinner on position 0, the first day label.
            sbx_programs_a_num.setText("");
            sbx_programs_a_days.setSelection(0);
            // Unchecking a toggle that was on fires day_listener, which repaints it gray.
            sbx_programs_a_mon.setChecked(false);
            sbx_programs_a_tue.setChecked(false);
            sbx_programs_a_wed.setChecked(false);
            sbx_programs_a_thu.setChecked(false);
            sbx_programs_a_fri.setChecked(false);
            sbx_programs_a_sat.setChecked(false);
            sbx_programs_a_sun.setChecked(false);
            // Start and duration texts are emptied; sendPrograms skips empty starts, and an
            // emptied duration becomes an empty entry.
            sbx_programs_a_start1.setText("");
            sbx_programs_a_start2.setText("");
            sbx_programs_a_start3.setText("");
            sbx_programs_a_start4.setText("");
            sbx_programs_a_ev1.setText("");
            sbx_programs_a_ev2.setText("");
            sbx_programs_a_ev3.setText("");
            sbx_programs_a_ev4.setText("");
            sbx_programs_a_ev5.setText("");
            sbx_programs_a_ev6.setText("");
            sbx_programs_a_ev7.setText("");
            sbx_programs_a_ev8.setText("");
            sbx_programs_a_ev9.setText("");
            sbx_programs_a_ev10.setText("");
            break;

        // Program B reset, same steps.
        case 2:
            sbx_programs_b_switch.setChecked(false);            // Default switch
            sbx_programs_b_interval.setChecked(true);           //Default interval on
            sbx_programs_b_weekly.setChecked(false);            // Clear weekly
            sbx_programs_b_linear_weekly.setVisibility(View.GONE);
            sbx_programs_b_linear_interval.setVisibility(View.VISIBLE);
            sbx_programs_b_num.setText("");
            sbx_programs_b_days.setSelection(0);
            sbx_programs_b_mon.setChecked(false);
            sbx_programs_b_tue.setChecked(false);
            sbx_programs_b_wed.setChecked(false);
            sbx_programs_b_thu.setChecked(false);
            sbx_programs_b_fri.setChecked(false);
            sbx_programs_b_sat.setChecked(false);
            sbx_programs_b_sun.setChecked(false);
            sbx_programs_b_start1.setText("");
            sbx_programs_b_start2.setText("");
            sbx_programs_b_start3.setText("");
            sbx_programs_b_start4.setText("");
            sbx_programs_b_ev1.setText("");
            sbx_programs_b_ev2.setText("");
            sbx_programs_b_ev3.setText("");
            sbx_programs_b_ev4.setText("");
            sbx_programs_b_ev5.setText("");
            sbx_programs_b_ev6.setText("");
            sbx_programs_b_ev7.setText("");
            sbx_programs_b_ev8.setText("");
            sbx_programs_b_ev9.setText("");
            sbx_programs_b_ev10.setText("");
            break;

        // Program C reset.
        case 3:
            sbx_programs_c_switch.setChecked(false);            // Default switch
            sbx_programs_c_interval.setChecked(true);           //Default interval on
            sbx_programs_c_weekly.setChecked(false);            // Clear weekly
            sbx_programs_c_linear_weekly.setVisibility(View.GONE);
            sbx_programs_c_linear_interval.setVisibility(View.VISIBLE);
            sbx_programs_c_num.setText("");
            sbx_programs_c_days.setSelection(0);
            sbx_programs_c_mon.setChecked(false);
            sbx_programs_c_tue.setChecked(false);
            sbx_programs_c_wed.setChecked(false);
            sbx_programs_c_thu.setChecked(false);
            sbx_programs_c_fri.setChecked(false);
            sbx_programs_c_sat.setChecked(false);
            sbx_programs_c_sun.setChecked(false);
            sbx_programs_c_start1.setText("");
            sbx_programs_c_start2.setText("");
            sbx_programs_c_start3.setText("");
            sbx_programs_c_start4.setText("");
            sbx_programs_c_ev1.setText("");
            sbx_programs_c_ev2.setText("");
            sbx_programs_c_ev3.setText("");
            sbx_programs_c_ev4.setText("");
            sbx_programs_c_ev5.setText("");
            sbx_programs_c_ev6.setText("");
            sbx_programs_c_ev7.setText("");
            sbx_programs_c_ev8.setText("");
            sbx_programs_c_ev9.setText("");
            sbx_programs_c_ev10.setText("");
            break;

        // Program D reset.
        case 4:
            sbx_programs_d_switch.setChecked(false);            // Default switch
            sbx_programs_d_interval.setChecked(true);           //Default interval on
            sbx_programs_d_weekly.setChecked(false);            // Clear weekly
            sbx_programs_d_linear_weekly.setVisibility(View.GONE);
            sbx_programs_d_linear_interval.setVisibility(View.VISIBLE);
            sbx_programs_d_num.setText("");
            sbx_programs_d_days.setSelection(0);
            sbx_programs_d_mon.setChecked(false);
            sbx_programs_d_tue.setChecked(false);
            sbx_programs_d_wed.setChecked(false);
            sbx_programs_d_thu.setChecked(false);
            sbx_programs_d_fri.setChecked(false);
            sbx_programs_d_sat.setChecked(false);
            sbx_programs_d_sun.setChecked(false);
            sbx_programs_d_start1.setText("");
            sbx_programs_d_start2.setText("");
            sbx_programs_d_start3.setText("");
            sbx_programs_d_start4.setText("");
            sbx_programs_d_ev1.setText("");
            sbx_programs_d_ev2.setText("");
            sbx_programs_d_ev3.setText("");
            sbx_programs_d_ev4.setText("");
            sbx_programs_d_ev5.setText("");
            sbx_programs_d_ev6.setText("");
            sbx_programs_d_ev7.setText("");
            sbx_programs_d_ev8.setText("");
            sbx_programs_d_ev9.setText("");
            sbx_programs_d_ev10.setText("");
            break;
        }

        // setText does not touch the clear buttons, so both refreshes hide the buttons of every
        // field emptied above.
        showTimeCrossButton();
        showEVCrossButton();
    }
		 
	//////////////////////////////////// CONNECTION ////////////////////////////////////////////
	private void sendPrograms() {
		// Builds one segment per program, for example "A;ON;06:00,18:30;00:09,00:04;i;2;3" in
		// interval mode or "A;OFF;07:00;00:10;w;1,3,5;0" in weekly mode. It sends them through the
		// hub, remote or local. A program with neither mode button checked gives an empty segment.
		String prog_A="";
		String prog_B="";
		String prog_C="";
		String prog_D="";
		
		//program A
		if(sbx_programs_a_interval.isChecked() || sbx_programs_a_weekly.isChecked()) {
			// The segment starts with the program letter, then "ON" or "OFF" from the switch.
			prog_A+="A;";
			
			if(sbx_programs_a_switch.isChecked()) {
				prog_A+="ON;";
			} else {
				prog_A+="OFF;";
			}
			
			String t_csv;
			ArrayList<String> time;
			time = new ArrayList<String>();
			// Only non-empty starts are collected. The list prints as "[06:00, 18:30]"; cutting
			// the brackets and removing the spaces after commas gives "06:00,18:30", and an empty
			// list gives "".
			if(!sbx_programs_a_start1.getText().toString().isEmpty()) time.add(sbx_programs_a_start1.getText().toString());
			if(!sbx_programs_a_start2.getText().toString().isEmpty()) time.add(sbx_programs_a_start2.getText().toString());
			if(!sbx_programs_a_start3.getText().toString().isEmpty()) time.add(sbx_programs_a_start3.getText().toString());
			if(!sbx_programs_a_start4.getText().toString().isEmpty()) time.add(sbx_programs_a_start4.getText().toString());
			String t_string = time.toString();
			t_csv = t_string.substring(1, t_string.length()-1).replace(", ",",");
			prog_A+=t_csv+";";
			
			//EVENTS
			switch(obj_sbp.getEv_num()) {
				// The number of durations matches the EV count, each scaled by getTime4digits with
				// true. With conf_wb 90, "10m" becomes 10 * 90 / 100 = 9, sent as "00:09". A count
				// not listed adds no duration part at all.
				case 1:
					prog_A+=getTime4digits(sbx_programs_a_ev1.getText().toString(),true)+";";
				break;
				case 2:
					prog_A+=getTime4digits(sbx_programs_a_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_a_ev2.getText().toString(),true)+";";
						break;
				case 4:
					prog_A+=getTime4digits(sbx_programs_a_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_a_ev2.getText().toString(),true)+","+
							getTime4digits(sbx_programs_a_ev3.getText().toString(),true)+","+
							getTime4digits(sbx_programs_a_ev4.getText().toString(),true)+";";
					break;
				case 6:
					prog_A+=getTime4digits(sbx_programs_a_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev6.getText().toString(),true)+";";
				break;
				case 10:
					prog_A+=getTime4digits(sbx_programs_a_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev6.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev7.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev8.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev9.getText().toString(),true)+","+
					getTime4digits(sbx_programs_a_ev10.getText().toString(),true)+";";
				break;
			}
			
			// Interval part: "i;", the spinner position, ";", then the typed count, or "1" when
			// the count is empty. The segment ends without a trailing semicolon.
			if(sbx_programs_a_interval.isChecked()) {
				prog_A+="i;";
				prog_A+=Integer.toString(sbx_programs_a_days.getSelectedItemPosition())+";";
				if(!sbx_programs_a_num.getText().toString().isEmpty()) {
					prog_A+=sbx_programs_a_num.getText().toString();
				} else {
					prog_A+="1";
				}
			} else {
				// Weekly part: "w;", the checked days as numbers, Monday 1 to Sunday 7, then ";0".
				// With no day checked the list is "0", so the tail is "w;0;0".
				prog_A+="w;";
				ArrayList<String> f2;
				f2 = new ArrayList<String>();
				if(sbx_programs_a_mon.isChecked()) f2.add("1");
				if(sbx_programs_a_tue.isChecked()) f2.add("2");
				if(sbx_programs_a_wed.isChecked()) f2.add("3");
				if(sbx_programs_a_thu.isChecked()) f2.add("4");
				if(sbx_programs_a_fri.isChecked()) f2.add("5");
				if(sbx_programs_a_sat.isChecked()) f2.add("6");
				if(sbx_programs_a_sun.isChecked()) f2.add("7");
				if(f2.isEmpty()) f2.add("0");
				String f2_string = f2.toString();
				String csv = f2_string.substring(1, f2_string.length()-1).replace(", ",",");
				prog_A+=csv+";0";
			}
		}
		
		//program B
		if(sbx_programs_b_interval.isChecked() || sbx_programs_b_weekly.isChecked()) {
			// Program B segment, built in the same order with tag "B".
			prog_B+="B;";
			
			if(sbx_programs_b_switch.isChecked()) {
				prog_B+="ON;";
			} else {
				prog_B+="OFF;";
			}
			
			String t_csv;
			ArrayList<String> time;
			time = new ArrayList<String>();
			if(!sbx_programs_b_start1.getText().toString().isEmpty()) time.add(sbx_programs_b_start1.getText().toString());
			if(!sbx_programs_b_start2.getText().toString().isEmpty()) time.add(sbx_programs_b_start2.getText().toString());
			if(!sbx_programs_b_start3.getText().toString().isEmpty()) time.add(sbx_programs_b_start3.getText().toString());
			if(!sbx_programs_b_start4.getText().toString().isEmpty()) time.add(sbx_programs_b_start4.getText().toString());
			String t_string = time.toString();
			t_csv = t_string.substring(1, t_string.length()-1).replace(", ",",");
			prog_B+=t_csv+";";
			
			//EVENTS
			switch(obj_sbp.getEv_num()) {
				// Program B durations, scaled by conf_wb.
				case 1:
					prog_B+=getTime4digits(sbx_programs_b_ev1.getText().toString(),true)+";";
				break;
				case 2:
					prog_B+=getTime4digits(sbx_programs_b_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev2.getText().toString(),true)+";";
				break;
				case 4:
					prog_B+=getTime4digits(sbx_programs_b_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev2.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev3.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev4.getText().toString(),true)+";";
				break;
				case 6:
					prog_B+=getTime4digits(sbx_programs_b_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev2.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev3.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev4.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev5.getText().toString(),true)+","+
							getTime4digits(sbx_programs_b_ev6.getText().toString(),true)+";";
				break;
				case 10:
					prog_B+=getTime4digits(sbx_programs_b_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev6.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev7.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev8.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev9.getText().toString(),true)+","+
					getTime4digits(sbx_programs_b_ev10.getText().toString(),true)+";";
				break;
			}
			
			// Program B interval or weekly tail.
			if(sbx_programs_b_interval.isChecked()) {
				prog_B+="i;";
				prog_B+=Integer.toString(sbx_programs_b_days.getSelectedItemPosition())+";";
				if(!sbx_programs_b_num.getText().toString().isEmpty()) {
					prog_B+=sbx_programs_b_num.getText().toString();
				} else {
					prog_B+="1";
				}
			} else {
				prog_B+="w;";
				ArrayList<String> f2;
				f2 = new ArrayList<String>();
				if(sbx_programs_b_mon.isChecked()) f2.add("1");
				if(sbx_programs_b_tue.isChecked()) f2.add("2");
				if(sbx_programs_b_wed.isChecked()) f2.add("3");
				if(sbx_programs_b_thu.isChecked()) f2.add("4");
				if(sbx_programs_b_fri.isChecked()) f2.add("5");
				if(sbx_programs_b_sat.isChecked()) f2.add("6");
				if(sbx_programs_b_sun.isChecked()) f2.add("7");
				if(f2.isEmpty()) f2.add("0");
				String f2_string = f2.toString();
				String csv = f2_string.substring(1, f2_string.length()-1).replace(", ",",");
				prog_B+=csv+";0";
			}
		}
		
		//program C
		if(sbx_programs_c_interval.isChecked() || sbx_programs_c_weekly.isChecked()) {
			// Program C segment with tag "C".
			prog_C+="C;";
			
			if(sbx_programs_c_switch.isChecked()) {
				prog_C+="ON;";
			} else {
				prog_C+="OFF;";
			}
			
			String t_csv;
			ArrayList<String> time;
			time = new ArrayList<String>();
			if(!sbx_programs_c_start1.getText().toString().isEmpty()) time.add(sbx_programs_c_start1.getText().toString());
			if(!sbx_programs_c_start2.getText().toString().isEmpty()) time.add(sbx_programs_c_start2.getText().toString());
			if(!sbx_programs_c_start3.getText().toString().isEmpty()) time.add(sbx_programs_c_start3.getText().toString());
			if(!sbx_programs_c_start4.getText().toString().isEmpty()) time.add(sbx_programs_c_start4.getText().toString());
			String t_string = time.toString();
			t_csv = t_string.substring(1, t_string.length()-1).replace(", ",",");
			prog_C+=t_csv+";";
			// Program C durations.
			switch(obj_sbp.getEv_num()) {
				case 1:
					prog_C+=getTime4digits(sbx_programs_c_ev1.getText().toString(),true)+";";
				break;
				case 2:
					prog_C+=getTime4digits(sbx_programs_c_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_c_ev2.getText().toString(),true)+";";
					break;
				case 4:
					prog_C+=getTime4digits(sbx_programs_c_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_c_ev2.getText().toString(),true)+","+
							getTime4digits(sbx_programs_c_ev3.getText().toString(),true)+","+
							getTime4digits(sbx_programs_c_ev4.getText().toString(),true)+";";
					break;
				case 6:
					prog_C+=getTime4digits(sbx_programs_c_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev6.getText().toString(),true)+";";
				break;
				case 10:
					prog_C+=getTime4digits(sbx_programs_c_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev6.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev7.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev8.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev9.getText().toString(),true)+","+
					getTime4digits(sbx_programs_c_ev10.getText().toString(),true)+";";
				break;
			}
			
			// Program C tail.
			if(sbx_programs_c_interval.isChecked()) {
				prog_C+="i;";
				prog_C+=Integer.toString(sbx_programs_c_days.getSelectedItemPosition())+";";
				if(!sbx_programs_c_num.getText().toString().isEmpty()) {
					prog_C+=sbx_programs_c_num.getText().toString();
				} else {
					prog_C+="1";
				}
			} else {
				prog_C+="w;";
				ArrayList<String> f2;
				f2 = new ArrayList<String>();
				if(sbx_programs_c_mon.isChecked()) f2.add("1");
				if(sbx_programs_c_tue.isChecked()) f2.add("2");
				if(sbx_programs_c_wed.isChecked()) f2.add("3");
				if(sbx_programs_c_thu.isChecked()) f2.add("4");
				if(sbx_programs_c_fri.isChecked()) f2.add("5");
				if(sbx_programs_c_sat.isChecked()) f2.add("6");
				if(sbx_programs_c_sun.isChecked()) f2.add("7");
				if(f2.isEmpty()) f2.add("0");
				String f2_string = f2.toString();
				String csv = f2_string.substring(1, f2_string.length()-1).replace(", ",",");
				prog_C+=csv+";0";
			}
		}
		
		//program D
		if(sbx_programs_d_interval.isChecked() || sbx_programs_d_weekly.isChecked()) {
			// Program D segment with tag "D".
			prog_D+="D;";
			
			if(sbx_programs_d_switch.isChecked()) {
				prog_D+="ON;";
			} else {
				prog_D+="OFF;";
			}
			
			
			String t_csv;
			ArrayList<String> time;
			time = new ArrayList<String>();
			if(!sbx_programs_d_start1.getText().toString().isEmpty()) time.add(sbx_programs_d_start1.getText().toString());
			if(!sbx_programs_d_start2.getText().toString().isEmpty()) time.add(sbx_programs_d_start2.getText().toString());
			if(!sbx_programs_d_start3.getText().toString().isEmpty()) time.add(sbx_programs_d_start3.getText().toString());
			if(!sbx_programs_d_start4.getText().toString().isEmpty()) time.add(sbx_programs_d_start4.getText().toString());
			String t_string = time.toString();
			t_csv = t_string.substring(1, t_string.length()-1).replace(", ",",");
			prog_D+=t_csv+";";
			// Program D durations.
			switch(obj_sbp.getEv_num()) {
				case 1:
					prog_D+=getTime4digits(sbx_programs_d_ev1.getText().toString(),true)+";";
				break;
				case 2:
					prog_D+=getTime4digits(sbx_programs_d_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_d_ev2.getText().toString(),true)+";";
				break;
				case 4:
					prog_D+=getTime4digits(sbx_programs_d_ev1.getText().toString(),true)+","+
							getTime4digits(sbx_programs_d_ev2.getText().toString(),true)+","+
							getTime4digits(sbx_programs_d_ev3.getText().toString(),true)+","+
							getTime4digits(sbx_programs_d_ev4.getText().toString(),true)+";";
				break;
				case 6:
					prog_D+=getTime4digits(sbx_programs_d_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev6.getText().toString(),true)+";";
				break;
				case 10:
					prog_D+=getTime4digits(sbx_programs_d_ev1.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev2.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev3.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev4.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev5.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev6.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev7.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev8.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev9.getText().toString(),true)+","+
					getTime4digits(sbx_programs_d_ev10.getText().toString(),true)+";";
				break;
			}
			
			// Program D tail.
			if(sbx_programs_d_interval.isChecked()) {
				prog_D+="i;";
				prog_D+=Integer.toString(sbx_programs_d_days.getSelectedItemPosition())+";";
				if(!sbx_programs_d_num.getText().toString().isEmpty()) {
					prog_D+=sbx_programs_d_num.getText().toString();
				} else {
					prog_D+="1";
				}
			} else {
				prog_D+="w;";
				ArrayList<String> f2;
				f2 = new ArrayList<String>();
				if(sbx_programs_d_mon.isChecked()) f2.add("1");
				if(sbx_programs_d_tue.isChecked()) f2.add("2");
				if(sbx_programs_d_wed.isChecked()) f2.add("3");
				if(sbx_programs_d_thu.isChecked()) f2.add("4");
				if(sbx_programs_d_fri.isChecked()) f2.add("5");
				if(sbx_programs_d_sat.isChecked()) f2.add("6");
				if(sbx_programs_d_sun.isChecked()) f2.add("7");
				if(f2.isEmpty()) f2.add("0");
				String f2_string = f2.toString();
				String csv = f2_string.substring(1, f2_string.length()-1).replace(", ",",");
				prog_D+=csv+";0";
			}
		}
		
		//SSH100_SBP_SETPROGRAM psn prog_A prog_B prog_C prog_D
		if(obj_hub.isRemote() || Utils.isConnectedToHub(this,obj_hub)) {
			// The command joins the box psn and the four segments with single spaces, so an empty
			// segment leaves two spaces in a row. Nothing is sent unless the hub is remote or
			// reachable locally.
			final String command="SSH100_SBP_SETPROGRAM "+obj_sbp.getPsn()+" "+prog_A+" "+prog_B+" "+prog_C+" "+prog_D;
			// A local hub first gets the phone's clock through setTime; a remote hub does not.
			if(!obj_hub.isRemote()) setTime();
			
			// This task and the one setTime starts are both handed AsyncTask.SERIAL_EXECUTOR,
			// which runs tasks one at a time in the order they were submitted.
			Tasks.executeInBackground(SbpProgramsActivity.this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					String result;
					// A remote hub gets the command wrapped as a PUTJOB, addressed by psn and pin
					// joined together plus mac_rf. A matching PUSH_CHECKJOB goes with it, and both
					// are passed to connect.
					if(obj_hub.isRemote()) {
						String putjob="PUTJOB "+obj_hub.getPsn()+obj_hub.getPin()+" "+obj_hub.getMac_rf()+" "+command;
						String checkjob="PUSH_CHECKJOB "+obj_hub.getPsn()+obj_hub.getPin()+" "+obj_hub.getMac_rf();
						result=LanreraNetworkTask.connect(SbpProgramsActivity.this, checkjob, putjob, "203.0.113.10", 9001,cd); 
					} else {
						// A local hub gets the bare command, with no check job.
						result=LanreraNetworkTask.connect(SbpProgramsActivity.this, command,null, "10.0.0.1", 9000,cd); 
					}
					return result;
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(final Context context, String result) {
					// A null result means the connection failed; a non-null one is either
					// "INVALIDPIN" or the box reply.
					if(result!=null) {
						// A wrong pin marks the dialog with fail1, and 500 ms later dismisses it
						// and shows the pin error toast; nothing is saved.
						if (result.equals("INVALIDPIN")) {
							//errore PIN
							cd.fail1();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override public void run() {
									if (cd != null) {
										cd.dismiss();
										Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
									} 
								}
							}, 500);
						} else {
							String [] result_array;
							// The reply must have exactly four ";" fields, three of them hex.
							// "x;5A;10;1F" gives battery 90 and io byte 16, which has bit 4 set,
							// so programmed_box becomes false, and firmware 31. The first field is
							// not read here.
							result_array=result.split(";");
							if(result_array.length==4) {
								obj_sbp.setBattery(Integer.parseInt(result_array[1],16));
								obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
								obj_sbp.setIobyte(Integer.parseInt(result_array[2],16));
								// The hex io value is cast to byte before the bit tests.
								byte io=(byte)Integer.parseInt(result_array[2],16);
								// a set bit in the io byte marks the box as not programmed
								if((io&(1<<4)) == (1<<4))
									obj_sbp.setProgrammed_box(false);
								else 
									obj_sbp.setProgrammed_box(true);
								// The first eight characters of the psn are parsed as a number and
								// looked up in the table. Only a "PV" result also updates
								// programmed_box_v, from bit 3.
								LanreraTable st = new LanreraTable();
								if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")) {
									if((io&(1<<3)) == (1<<3))
										obj_sbp.setProgrammed_box_v(false);
									else 
										obj_sbp.setProgrammed_box_v(true);
								}
								obj_sbp.setFirmware(Integer.parseInt(result_array[3],16));
								// The programs were accepted, so setBox sends the full box data
								// next. The cd dialog stays open across both sends.
								setBox();
							} else {
								// Any other number of fields is treated as a failed connection.
								Utils.showConnectionFailure(SbpProgramsActivity.this, cd);
							}
						}
					} else {
						//ERROR CONNECTION
						cd.fail2();
						// No result: the dialog is marked with fail2, then dismissed 500 ms later
						// and replaced by an error dialog.
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override public void run() {
								if (cd != null) {
									cd.dismiss();
									Utils.showDialog(SbpProgramsActivity.this, getResources().getString(R.string.txt_0081));
								} 
							}
						}, 500);
					}
				}
				
				// Exceptions thrown by doInBackground arrive here; nothing is done with them.
				@Override
				public void onError(Context context, Exception e) {
					
				}
			}, AsyncTask.SERIAL_EXECUTOR);
		} else {
			//not connected error
			LayoutInflater inflater = getLayoutInflater();
			// Neither remote nor reachable: a popup about the connection is shown and nothing is
			// sent.
			Utils.showConnectionPopup(SbpProgramsActivity.this, inflater);
		}
	}
	
	/*
	** SET TIME
	** 
	** Send the current time (seconds since epoch) to the local Hub
	*/
	
	private void setTime(){
		// Whole seconds since the epoch; for example 1234567 ms gives 1234.
		long time = System.currentTimeMillis() / 1000;
		final String command = "SYS_SETTIME "+time;
		
	    Tasks.executeInBackground(SbpProgramsActivity.this, new BackgroundWork<String>() {
	        @Override
	        public String doInBackground() throws Exception {
	        	// Sent to the local hub only, with the same dialog passed along; the reply is
	        	// ignored.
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
		// Examples: "2h" with wb false gives "02:00". "1h 30m" with wb true and conf_wb 80 gives
		// 90 * 80 / 100 = 72 minutes, "01:12". An empty input returns "" in both modes.
		String result = "";
		if (!timeCasual.isEmpty()){
			String h = "00";
			String m = "00"; 
			// Same parsing as ev_listener: two parts are hours then minutes, and a single part
			// sets only the unit it contains; the other stays "00".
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
				// Integer math truncates: 25 minutes at 90% is 22.5, sent as 22. A product over
				// the int range is not expected, since hours are at most 19 in the picker.
				hwb = this.conf_wb * hwb / 100;
				// set the values for h and m with the multiplied values
				int hx = hwb/60;
				// 72 minutes splits into 1 hour and 12 minutes.
				int mx = hwb%60;
				/*
				 * hx and mx cannot be both 0, so at least one minute is kept
				 */
				if ((hx == 0) && (mx == 0))
					mx = 1;
				// A non-empty duration never scales to "00:00": 5 minutes at 10% is 0, which the
				// check above raises to 1 minute, "00:01".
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
		
		// Copies the form into obj_sbp without writing storage, so the JSON sent below matches
		// what the user sees. The programmed_box value set by sendPrograms is overwritten with
		// true just below.
		save(false);
		obj_sbp.setProgrammed_box(true);
		obj_sbp.setProgrammed_app(true);
		
		// Sensor flags as separate bits, for example rain and wind give 4 | 2 = 6, sent as "06".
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

		// obj_sbp is turned into JSON through SbpSerializer, then gzipped by the helper. If
		// compression throws, the stack trace is printed and compressed_string stays null, which
		// string concatenation turns into the text "null" in the command.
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
			
		// The stored username is Base64 encoded for the command.
		final String user = Utils.stringToBase64(obj_conf.getUsername());

		// Same reachability rule as sendPrograms: remote, or connected to the hub locally.
		if( obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub) ){
			// Format: SSH100_SETBOX, then user, box psn, flag byte as two lowercase hex digits,
			// then the compressed data.
			final String command = "SSH100_SETBOX "+user+" "+obj_sbp.getPsn()+" "+(String.format("%02x", flag_bytecode))+" "+compressed_string;
			
		    Tasks.executeInBackground(SbpProgramsActivity.this, new BackgroundWork<String>() {
		        @Override
		        public String doInBackground() throws Exception {
		    	    String s;
					// Wrapped as PUTJOB and PUSH_CHECKJOB for a remote hub, sent bare to a local
					// one, as in sendPrograms.
					if (obj_hub.isRemote()){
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
		    		   // A wrong pin fails the dialog and shows the pin toast after 500 ms;
		    		   // storage is left untouched.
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
		    			   // The first reply field is read as a number, the hub's last sync time,
		    			   // and the hub config is stored under the hub's id.
		    			   String[] res_array = result.split(";");
	 
		    			   obj_hub.setLast_sync(Long.parseLong(res_array[0]));
		    			   Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
		    		   
			    		   // The box data is written to storage only now, after the hub accepted
			    		   // it, so the stored copy matches what was sent.
			    		   save(true);
	
							// The dialog is marked done; after 500 ms it is dismissed if present
							// and the screen closes.
							cd.doneAll();
							Handler handler = new Handler();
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
						// No result: fail2, then after 500 ms the dialog is dismissed and an error
						// dialog is shown.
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
				// Exceptions from the background work are dropped here.
				@Override
				public void onError(Context context, Exception e) {
				}
		    }, AsyncTask.SERIAL_EXECUTOR);
			}else{
				// No hub reachable: connection popup, nothing sent or stored.
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(SbpProgramsActivity.this, inflater);
			}			
	}
	
	/*
	 * Collect the programs that have start times both before and after
	 * the current time today, and warn the user about them before sending
	 */
	private void checkProgramsStartingTimes(){
		// cal starts at now, with its seconds and milliseconds, and each start time overwrites
		// only its hour and minute. So at 12:00, a program with starts 06:00 and 18:00 gets both
		// flags and is listed. A start in the current minute usually compares as past, because cal
		// was taken a moment before the fresh now.
		List<String> programsAffected = new ArrayList<String>();
		Calendar cal = Calendar.getInstance();
		boolean irrigPast = false; //  a start time is before now
		boolean irrigFuture = false; //  a start time is after now
		
		//Programa A
		if(!sbx_programs_a_start1.getText().toString().isEmpty()){
			// Relies on the "HH:mm" form written by time_listener or restored by loadConf; the
			// part after the colon is the minute.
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
		// Program A's second start, checked against the same day.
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
		// Program A's third start.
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
		// Program A's fourth start.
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
		// A program is listed only when it has at least one start already past today and one still
		// ahead; all-past or all-future programs are not.
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("A");
		}
		
		// Both flags are reset so each program is judged on its own starts.
		irrigPast = false;
		irrigFuture = false;
		//Programa B
		if(!sbx_programs_b_start1.getText().toString().isEmpty()){
			// Program B's starts, same comparison.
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
		// Program B's second start.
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
		// Program B's third start.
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
		// Program B's fourth start.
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
		// Program B is listed under the same past-and-future rule.
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("B");
		}
		
		// Reset for program C.
		irrigPast = false;
		irrigFuture = false;
		//Programa C
		if(!sbx_programs_c_start1.getText().toString().isEmpty()){
			// Program C's starts.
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
		// Program C's second start.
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
		// Program C's third start.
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
		// Program C's fourth start.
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
		// Program C is listed under the same rule.
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("C");
		}
		
		// Reset for program D.
		irrigPast = false;
		irrigFuture = false;
		//Programa D
		if(!sbx_programs_d_start1.getText().toString().isEmpty()){
			// Program D's starts.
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
		// Program D's second start.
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
		// Program D's third start.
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
		// Program D's fourth start.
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
		// Program D is listed under the same rule.
		if(irrigPast==true && irrigFuture==true ){
			programsAffected.add("D");
		}
		// Any listed program shows the warning first. Otherwise the connection dialog is created
		// and started here, since sendPrograms and its callbacks use cd.
		if (programsAffected.size() >0)
			dialogNotToday(programsAffected);
		else{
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
    	// Shows the list of affected programs and lets the user cancel or go on.
    	AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsActivity.this);
		View v = getLayoutInflater().inflate(R.layout.dialog_irrigation_nottoday, null);
		TextView dialog_programs_text = (TextView) v.findViewById(R.id.dialog_irrigation_nottoday_programs_text);
		// The list prints as, for example, "[A, C]" after the label text.
		dialog_programs_text.setText(getResources().getString(R.string.txt_0105)+": "+programsAffected.toString());
		builder.setView(v);
		// Cancel only closes the warning; nothing is sent.
		builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});    
		// Confirm takes the same path as the no-warning case: a new cd is created and started,
		// then sendPrograms runs.
		builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cd = new ConnectionDialog(SbpProgramsActivity.this);
				cd.show();
				cd.start1();
				sendPrograms();
			}
		});    
		builder.show();  
	}

}
