package com.lanrera.home.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.widget.ToggleButton;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.util.ConnectionDialog;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Screen for editing four programs, A to D. Each has four start times, seven day toggles, a choice
 * between weekly and interval mode, and ten ev rows that each hold a duration.
 */
public class SbpProgramsActivity extends Activity {
	
	// program tabs
	private static final int A = 1;
	private static final int B = 2;
	private static final int C = 3;
	private static final int D = 4;
	
	private ConnectionDialog cd;
	private int conf_wb;
	private ArrayAdapter<String> days_adapter;
	private List<String> days_list;
	private String hub_num;
	private Context mContext;
	private String sbx_num;
	
	//program
	private TextView sbx_programs_a_start1;
	private TextView sbx_programs_a_start2;
	private TextView sbx_programs_a_start3;
	private TextView sbx_programs_a_start4;
	private ImageButton sbx_programs_a_start1_btn;
	private ImageButton sbx_programs_a_start2_btn;
	private ImageButton sbx_programs_a_start3_btn;
	private ImageButton sbx_programs_a_start4_btn;
	private ToggleButton sbx_programs_a_sun;
	private ToggleButton sbx_programs_a_mon;
	private ToggleButton sbx_programs_a_tue;
	private ToggleButton sbx_programs_a_wed;
	private ToggleButton sbx_programs_a_thu;
	private ToggleButton sbx_programs_a_fri;
	private ToggleButton sbx_programs_a_sat;
	private RadioButton sbx_programs_a_weekly;
	private RadioButton sbx_programs_a_interval;
	private Spinner sbx_programs_a_days;
	private EditText sbx_programs_a_num;
	private ImageButton sbx_programs_a_cross;
	private LinearLayout sbx_programs_a_detail;
	private LinearLayout sbx_programs_a_linear_interval;
	private LinearLayout sbx_programs_a_linear_weekly;
	private Switch sbx_programs_a_switch;
	//eve
	private TextView sbx_programs_a_ev1;
	private TextView sbx_programs_a_ev2;
	private TextView sbx_programs_a_ev3;
	private TextView sbx_programs_a_ev4;
	private TextView sbx_programs_a_ev5;
	private TextView sbx_programs_a_ev6;
	private TextView sbx_programs_a_ev7;
	private TextView sbx_programs_a_ev8;
	private TextView sbx_programs_a_ev9;
	private TextView sbx_programs_a_ev10;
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
	private TextView sbx_programs_b_start2;
	private TextView sbx_programs_b_start3;
	private TextView sbx_programs_b_start4;
	private ImageButton sbx_programs_b_start1_btn;
	private ImageButton sbx_programs_b_start2_btn;
	private ImageButton sbx_programs_b_start3_btn;
	private ImageButton sbx_programs_b_start4_btn;
	private ToggleButton sbx_programs_b_sun;
	private ToggleButton sbx_programs_b_mon;
	private ToggleButton sbx_programs_b_tue;
	private ToggleButton sbx_programs_b_wed;
	private ToggleButton sbx_programs_b_thu;
	private ToggleButton sbx_programs_b_fri;
	private ToggleButton sbx_programs_b_sat;
	private RadioButton sbx_programs_b_weekly;
	private RadioButton sbx_programs_b_interval;
	private Spinner sbx_programs_b_days;
	private EditText sbx_programs_b_num;
	private ImageButton sbx_programs_b_cross;
	private LinearLayout sbx_programs_b_detail;
	private LinearLayout sbx_programs_b_linear_interval;
	private LinearLayout sbx_programs_b_linear_weekly;
	private Switch sbx_programs_b_switch;
	//eve
	private TextView sbx_programs_b_ev1;
	private TextView sbx_programs_b_ev2;
	private TextView sbx_programs_b_ev3;
	private TextView sbx_programs_b_ev4;
	private TextView sbx_programs_b_ev5;
	private TextView sbx_programs_b_ev6;
	private TextView sbx_programs_b_ev7;
	private TextView sbx_programs_b_ev8;
	private TextView sbx_programs_b_ev9;
	private TextView sbx_programs_b_ev10;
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
	private TextView sbx_programs_c_start2;
	private TextView sbx_programs_c_start3;
	private TextView sbx_programs_c_start4;
	private ImageButton sbx_programs_c_start1_btn;
	private ImageButton sbx_programs_c_start2_btn;
	private ImageButton sbx_programs_c_start3_btn;
	private ImageButton sbx_programs_c_start4_btn;
	private ToggleButton sbx_programs_c_sun;
	private ToggleButton sbx_programs_c_mon;
	private ToggleButton sbx_programs_c_tue;
	private ToggleButton sbx_programs_c_wed;
	private ToggleButton sbx_programs_c_thu;
	private ToggleButton sbx_programs_c_fri;
	private ToggleButton sbx_programs_c_sat;
	private RadioButton sbx_programs_c_weekly;
	private RadioButton sbx_programs_c_interval;
	private Spinner sbx_programs_c_days;
	private EditText sbx_programs_c_num;
	private ImageButton sbx_programs_c_cross;
	private LinearLayout sbx_programs_c_detail;
	private LinearLayout sbx_programs_c_linear_interval;
	private LinearLayout sbx_programs_c_linear_weekly;
	private Switch sbx_programs_c_switch;
	//eve
	private TextView sbx_programs_c_ev1;
	private TextView sbx_programs_c_ev2;
	private TextView sbx_programs_c_ev3;
	private TextView sbx_programs_c_ev4;
	private TextView sbx_programs_c_ev5;
	private TextView sbx_programs_c_ev6;
	private TextView sbx_programs_c_ev7;
	private TextView sbx_programs_c_ev8;
	private TextView sbx_programs_c_ev9;
	private TextView sbx_programs_c_ev10;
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
	private TextView sbx_programs_d_start2;
	private TextView sbx_programs_d_start3;
	private TextView sbx_programs_d_start4;
	private ImageButton sbx_programs_d_start1_btn;
	private ImageButton sbx_programs_d_start2_btn;
	private ImageButton sbx_programs_d_start3_btn;
	private ImageButton sbx_programs_d_start4_btn;
	private ToggleButton sbx_programs_d_sun;
	private ToggleButton sbx_programs_d_mon;
	private ToggleButton sbx_programs_d_tue;
	private ToggleButton sbx_programs_d_wed;
	private ToggleButton sbx_programs_d_thu;
	private ToggleButton sbx_programs_d_fri;
	private ToggleButton sbx_programs_d_sat;
	private RadioButton sbx_programs_d_weekly;
	private RadioButton sbx_programs_d_interval;
	private Spinner sbx_programs_d_days;
	private EditText sbx_programs_d_num;
	private ImageButton sbx_programs_d_cross;
	private LinearLayout sbx_programs_d_detail;
	private LinearLayout sbx_programs_d_linear_interval;
	private LinearLayout sbx_programs_d_linear_weekly;
	private Switch sbx_programs_d_switch;
	//eve
	private TextView sbx_programs_d_ev1;
	private TextView sbx_programs_d_ev2;
	private TextView sbx_programs_d_ev3;
	private TextView sbx_programs_d_ev4;
	private TextView sbx_programs_d_ev5;
	private TextView sbx_programs_d_ev6;
	private TextView sbx_programs_d_ev7;
	private TextView sbx_programs_d_ev8;
	private TextView sbx_programs_d_ev9;
	private TextView sbx_programs_d_ev10;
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
	
	private TextView sbx_programs_tab_a;
	private TextView sbx_programs_tab_b;
	private TextView sbx_programs_tab_c;
	private TextView sbx_programs_tab_d;
	private TextView sbx_programs_wb_num;
	private SeekBar sbx_programs_wb_seek;
	
	/**
	 * These are created when the field is declared, so they are never null, even before any data
	 * is loaded into them.
	 */
	private LanreraConf obj_conf = new LanreraConf();
	private LanreraSbp obj_sbp = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();
	
	/**
	 * Shows each picker value as two digits, so 5 appears as "05". Both dialogs below use it for
	 * hours and minutes.
	 */
	private class TimeFormatter implements NumberPicker.Formatter{
		@Override
		public String format(int value) {
			String ret = String.format("%02d", value);
			return ret;
		}
	}

	/**
	 * This only restyles a day toggle when it changes: white text on blue when checked, light gray
	 * text on a gray background when not. It stores nothing, so the checked state is read from the
	 * button itself.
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
	  // The view must be a TextView, because its text is both read and rewritten. Attaching this
	  // to one of the ImageButton fields would fail at the cast.
	  public void onClick( final View view ) {
	      AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsActivity.this);
	      LayoutInflater inflater = SbpProgramsActivity.this.getLayoutInflater();
	      // With a null root, the layout's root params are not applied. The dialog sizes the view
	      // through setView instead.
	      View v = inflater.inflate(R.layout.sbx_ev_dialog, null);
	      int h;
		  int m;
	      Calendar c = Calendar.getInstance();  
	      // Split examples: "07:30" gives h=7, m=30. An empty text splits to [""], which falls
	      // through to the current time. "12:" splits to ["12"] because the trailing empty part is
	      // dropped, so it opens at 00:00. A part that is not a number makes parseInt throw before
	      // the dialog opens.
	      String[] time = ((TextView)view).getText().toString().split(":");
	      if ( time.length > 1){
		      h = Integer.parseInt(time[0]);
			  m = Integer.parseInt(time[1]);
	      }else if ( time[0].length() > 0 ){
		      h = 0;
			  m = 0;
	      }else{
			  // Only an empty field starts from the current time. Any other text without a colon
			  // starts from 00:00.
			  h = c.get(Calendar.HOUR_OF_DAY);
			  m = c.get(Calendar.MINUTE);
	      }
	      	
		  // The range is set before the value so that the value is checked against 0–23 and not
		  // against the picker's default range.
		  final NumberPicker sbp_num_picker_h = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_h);
		  sbp_num_picker_h.setFormatter( new TimeFormatter() );
		  sbp_num_picker_h.setMinValue(0);
		  sbp_num_picker_h.setMaxValue(23);
		  sbp_num_picker_h.setValue(h);
		  final NumberPicker sbp_num_picker_m = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_m);
		  sbp_num_picker_m.setFormatter( new TimeFormatter() );
		  sbp_num_picker_m.setMinValue(0);
		  sbp_num_picker_m.setMaxValue(59);
		  sbp_num_picker_m.setValue(m);
		  		  
		  builder.setView(v);
		  builder.setPositiveButton( R.string.txt_0033 , new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {
              	 ((TextView)view).setText( new DecimalFormat("00").format(sbp_num_picker_h.getValue()) + ":" + new DecimalFormat("00").format(sbp_num_picker_m.getValue()) );
              	 // This runs after every confirm, even when the picked time is the same as before.
              	 showTimeCrossButton();
		      }
		  });
		  // Cancel only closes the dialog and leaves the text as it was.
		  builder.setNegativeButton( R.string.txt_0032 , new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {}
		  });
		  // A new dialog and view are built on each click, so no picker state carries over between
		  // opens.
		  AlertDialog wbDialog = builder.create();
		  wbDialog.show();
	  }
	};
	
	// Opens a picker for a duration in "Xh Ym" form
	private View.OnClickListener ev_listener = new View.OnClickListener() {
	  // The view must be a TextView. Its text is both the input and the output of this dialog.
	  public void onClick( final View view ) {
	      AlertDialog.Builder builder = new AlertDialog.Builder(SbpProgramsActivity.this);
	      LayoutInflater inflater = SbpProgramsActivity.this.getLayoutInflater();
	      View v = inflater.inflate(R.layout.sbx_ev_dialog, null);
	      int h = 0;
		  int m = 0;
	      // Accepted forms: "1h 30m" gives h=1, m=30; "2h" gives h=2, m=0; "45m" gives h=0, m=45.
	      // An empty text splits to [""] and leaves both at 0. Unlike start times, this never
	      // falls back to the clock.
	      String[] time = ((TextView)view).getText().toString().split(" ");
	      if ( time.length > 1){
		      // With a space present, the first part is taken as hours and the second as minutes,
		      // whatever their suffix order.
		      h = Integer.parseInt( time[0].split("h")[0] );
			  m = Integer.parseInt( time[1].split("m")[0] );
	      }else if ( time[0].length() > 0 ){
		      h = 0;
			  m = 0;
			  // Minutes are checked first and hours second. A single part carries only one of the
			  // two suffixes in the forms this dialog writes.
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
		  // Durations offer 0–19 hours, a narrower range than the 0–23 used for start times.
		  sbp_num_picker_h.setMaxValue(19);
		  sbp_num_picker_h.setValue(h);
		  final NumberPicker sbp_num_picker_m = (NumberPicker) v.findViewById(R.id.sbx_ev_num_picker_m);
		  sbp_num_picker_m.setFormatter( new TimeFormatter() );
		  sbp_num_picker_m.setMinValue(0);
		  sbp_num_picker_m.setMaxValue(59);
		  sbp_num_picker_m.setValue(m);

		  builder.setView(v);
		  builder.setPositiveButton( R.string.txt_0033, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {
		    	  // The values are not padded, so 1 hour 5 minutes is written as "1h 5m". The
		    	  // parser reads this back through parseInt.
		    	  String hour = Integer.toString(sbp_num_picker_h.getValue());
		    	  String min = Integer.toString(sbp_num_picker_m.getValue());
		    	  // Zero parts are left out: 2h 0m becomes "2h", 0h 45m becomes "45m", and 0h 0m
		    	  // becomes an empty text. Empty therefore stands for no duration, and reopening
		    	  // it starts the pickers at zero.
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
		    	  // This runs after every confirm, including when the duration was cleared to
		    	  // empty.
		    	  showEVCrossButton();
		      }
		  });
		  // Cancel only closes the dialog and leaves the duration text unchanged.
		  builder.setNegativeButton( R.string.txt_0032, new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {}
		  });
		  AlertDialog wbDialog = builder.create();
		  wbDialog.show();
	  }
	};

}
