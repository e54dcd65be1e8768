package com.lanrera.home.android;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.lanrera.home.android.util.Utils;

/**
 * Screen for four programs, A to D, each with an on/off switch, an interval or weekly mode, four
 * start fields and ten ev fields. save copies all of them into obj_sbp.
 */
public class SbpProgramsActivity extends Activity {

	/**
	 * Passed with hub_num to Utils.saveConfSbp when save writes the stored configuration.
	 */
	private String sbx_num;
	private String hub_num;
	
	
	private Switch sbx_programs_a_switch;
	
	private Spinner sbx_programs_a_days;
	private Switch sbx_programs_b_switch;
	
	private Spinner sbx_programs_b_days;
	private Switch sbx_programs_c_switch;
	
	private Spinner sbx_programs_c_days;
	private Switch sbx_programs_d_switch;
	
	private Spinner sbx_programs_d_days;
	private ToggleButton sbx_programs_a_mon;

	private ToggleButton sbx_programs_a_tue;

	private ToggleButton sbx_programs_a_wed;

	private ToggleButton sbx_programs_a_thu;

	private ToggleButton sbx_programs_a_fri;

	private ToggleButton sbx_programs_a_sat;

	private ToggleButton sbx_programs_a_sun;

	private EditText sbx_programs_a_num;

	private TextView sbx_programs_a_start1;
	private TextView sbx_programs_a_start2;
	private TextView sbx_programs_a_start3;
	private TextView sbx_programs_a_start4;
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
	private TextView sbx_programs_b_start1;
	private TextView sbx_programs_b_start2;
	private TextView sbx_programs_b_start3;
	private TextView sbx_programs_b_start4;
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
	private TextView sbx_programs_c_start1;
	private TextView sbx_programs_c_start2;
	private TextView sbx_programs_c_start3;
	private TextView sbx_programs_c_start4;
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
	private TextView sbx_programs_d_start1;
	private TextView sbx_programs_d_start2;
	private TextView sbx_programs_d_start3;
	private TextView sbx_programs_d_start4;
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
	private ToggleButton sbx_programs_b_mon;
	private ToggleButton sbx_programs_b_tue;
	private ToggleButton sbx_programs_b_wed;
	private ToggleButton sbx_programs_b_thu;
	private ToggleButton sbx_programs_b_fri;
	private ToggleButton sbx_programs_b_sat;
	private ToggleButton sbx_programs_b_sun;
	private EditText sbx_programs_b_num;
	private ToggleButton sbx_programs_c_mon;
	private ToggleButton sbx_programs_c_tue;
	private ToggleButton sbx_programs_c_wed;
	private ToggleButton sbx_programs_c_thu;
	private ToggleButton sbx_programs_c_fri;
	private ToggleButton sbx_programs_c_sat;
	private ToggleButton sbx_programs_c_sun;
	private EditText sbx_programs_c_num;
	private ToggleButton sbx_programs_d_mon;
	private ToggleButton sbx_programs_d_thu;
	private ToggleButton sbx_programs_d_fri;
	private ToggleButton sbx_programs_d_sat;
	private ToggleButton sbx_programs_d_sun;
	private EditText sbx_programs_d_num;
	
	private RadioButton sbx_programs_a_weekly;

	private RadioButton sbx_programs_a_interval;

	private RadioButton sbx_programs_b_interval;

	
	private RadioButton sbx_programs_b_weekly;

	private RadioButton sbx_programs_c_interval;

	
	private RadioButton sbx_programs_c_weekly;
	private RadioButton sbx_programs_d_interval;
	

	
	
	/**
	 * Copied unchanged into the waterbudget of obj_sbp on every save, whatever the program widgets
	 * show.
	 */
	private int conf_wb;

	
	
	/**
	 * Copies the current widget state into obj_sbp. With writeOnFile false, obj_sbp is updated in
	 * memory only and nothing is stored. Each program block sets enabled, then the mode fields,
	 * then the starts and ev values.
	 */
	private void save(boolean writeOnFile){
		obj_sbp.setWaterbudget(conf_wb);
		
		//Program A
		obj_sbp.setProgrammed_app(true);
		// The enabled flag is stored whether or not either mode radio button is checked.
		obj_sbp.setPro_a_enabled(sbx_programs_a_switch.isChecked());
		
		
		
		
		// The interval and weekly checks are independent. If neither button is checked, type, days
		// and from keep whatever obj_sbp already held.
		if (sbx_programs_a_interval.isChecked()) {
			obj_sbp.setPro_a_type("I");
			// Stores the field's raw text without parsing it, so an empty field is stored as an
			// empty string.
			obj_sbp.setPro_a_days(sbx_programs_a_num.getText().toString());
			// Zero-based position of the spinner selection, or -1 when nothing is selected.
			obj_sbp.setPro_a_from(sbx_programs_a_days.getSelectedItemPosition());
		}
		// Weekday flags are written only in weekly mode, so an interval program leaves the earlier
		// flags in obj_sbp as they were.
		if (sbx_programs_a_weekly.isChecked()) {
			obj_sbp.setPro_a_type("W");
			obj_sbp.setPro_a_mon(sbx_programs_a_mon.isChecked());
			obj_sbp.setPro_a_tue(sbx_programs_a_tue.isChecked());
			obj_sbp.setPro_a_wed(sbx_programs_a_wed.isChecked());
			obj_sbp.setPro_a_thu(sbx_programs_a_thu.isChecked());
			obj_sbp.setPro_a_fri(sbx_programs_a_fri.isChecked());
			obj_sbp.setPro_a_sat(sbx_programs_a_sat.isChecked());
			obj_sbp.setPro_a_sun(sbx_programs_a_sun.isChecked());
			// This is the four-character text "null", not a Java null. It stands in the days field
			// while the program is weekly.
			obj_sbp.setPro_a_days("null");
			// Resets the start position so a weekly program does not keep the spinner index from
			// an earlier interval setting.
			obj_sbp.setPro_a_from(0);
		}
		
		// Start fields are stored as displayed text with no conversion, unlike the ev fields
		// below.
		obj_sbp.setPro_a_start1(sbx_programs_a_start1.getText().toString());
		obj_sbp.setPro_a_start2(sbx_programs_a_start2.getText().toString());
		obj_sbp.setPro_a_start3(sbx_programs_a_start3.getText().toString());
		obj_sbp.setPro_a_start4(sbx_programs_a_start4.getText().toString());
		
		// Each ev field goes through getTime4digits with false before it is stored.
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
		
		
		// Programs B, C and D follow the same rules as program A. Their mode checks are
		// independent, and weekly mode stores "null" days and a from of 0.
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
			// Runs only after all four programs and the water budget are set, so the stored object
			// reflects the whole screen at once.
			Utils.saveConfSbp(this, hub_num, sbx_num, obj_sbp);
		}
		
		
	}


}
