package com.lanrera.home.android;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;
import java.util.ArrayList;

/**
 * Screen for the four programs A to D of one box; sendPrograms() turns the widgets into text
 * records and sends them in a single command.
 */
public class SbpProgramsActivity extends Activity {

	private ConnectionDialog cd;
	private Spinner sbx_programs_a_days;
	private TextView sbx_programs_a_ev1;
	private TextView sbx_programs_a_ev10;
	private TextView sbx_programs_a_ev2;
	private TextView sbx_programs_a_ev3;
	private TextView sbx_programs_a_ev4;
	private TextView sbx_programs_a_ev5;
	private TextView sbx_programs_a_ev6;
	private TextView sbx_programs_a_ev7;
	private TextView sbx_programs_a_ev8;
	private TextView sbx_programs_a_ev9;
	private ToggleButton sbx_programs_a_fri;
	private RadioButton sbx_programs_a_interval;
	private ToggleButton sbx_programs_a_mon;
	private EditText sbx_programs_a_num;
	private ToggleButton sbx_programs_a_sat;
	private TextView sbx_programs_a_start1;
	private TextView sbx_programs_a_start2;
	private TextView sbx_programs_a_start3;
	private TextView sbx_programs_a_start4;
	private ToggleButton sbx_programs_a_sun;
	private Switch sbx_programs_a_switch;
	private ToggleButton sbx_programs_a_thu;
	private ToggleButton sbx_programs_a_tue;
	private ToggleButton sbx_programs_a_wed;
	private RadioButton sbx_programs_a_weekly;
	private Spinner sbx_programs_b_days;
	private TextView sbx_programs_b_ev1;
	private TextView sbx_programs_b_ev10;
	private TextView sbx_programs_b_ev2;
	private TextView sbx_programs_b_ev3;
	private TextView sbx_programs_b_ev4;
	private TextView sbx_programs_b_ev5;
	private TextView sbx_programs_b_ev6;
	private TextView sbx_programs_b_ev7;
	private TextView sbx_programs_b_ev8;
	private TextView sbx_programs_b_ev9;
	private ToggleButton sbx_programs_b_fri;
	private RadioButton sbx_programs_b_interval;
	private ToggleButton sbx_programs_b_mon;
	private EditText sbx_programs_b_num;
	private ToggleButton sbx_programs_b_sat;
	private TextView sbx_programs_b_start1;
	private TextView sbx_programs_b_start2;
	private TextView sbx_programs_b_start3;
	private TextView sbx_programs_b_start4;
	private ToggleButton sbx_programs_b_sun;
	private Switch sbx_programs_b_switch;
	private ToggleButton sbx_programs_b_thu;
	private ToggleButton sbx_programs_b_tue;
	private ToggleButton sbx_programs_b_wed;
	private RadioButton sbx_programs_b_weekly;
	private Spinner sbx_programs_c_days;
	private TextView sbx_programs_c_ev1;
	private TextView sbx_programs_c_ev10;
	private TextView sbx_programs_c_ev2;
	private TextView sbx_programs_c_ev3;
	private TextView sbx_programs_c_ev4;
	private TextView sbx_programs_c_ev5;
	private TextView sbx_programs_c_ev6;
	private TextView sbx_programs_c_ev7;
	private TextView sbx_programs_c_ev8;
	private TextView sbx_programs_c_ev9;
	private ToggleButton sbx_programs_c_fri;
	private RadioButton sbx_programs_c_interval;
	private ToggleButton sbx_programs_c_mon;
	private EditText sbx_programs_c_num;
	private ToggleButton sbx_programs_c_sat;
	private TextView sbx_programs_c_start1;
	private TextView sbx_programs_c_start2;
	private TextView sbx_programs_c_start3;
	private TextView sbx_programs_c_start4;
	private ToggleButton sbx_programs_c_sun;
	private Switch sbx_programs_c_switch;
	private ToggleButton sbx_programs_c_thu;
	private ToggleButton sbx_programs_c_tue;
	private ToggleButton sbx_programs_c_wed;
	private RadioButton sbx_programs_c_weekly;
	private Spinner sbx_programs_d_days;
	private TextView sbx_programs_d_ev1;
	private TextView sbx_programs_d_ev10;
	private TextView sbx_programs_d_ev2;
	private TextView sbx_programs_d_ev3;
	private TextView sbx_programs_d_ev4;
	private TextView sbx_programs_d_ev5;
	private TextView sbx_programs_d_ev6;
	private TextView sbx_programs_d_ev7;
	private TextView sbx_programs_d_ev8;
	private TextView sbx_programs_d_ev9;
	private ToggleButton sbx_programs_d_fri;
	private RadioButton sbx_programs_d_interval;
	private ToggleButton sbx_programs_d_mon;
	private EditText sbx_programs_d_num;
	private ToggleButton sbx_programs_d_sat;
	private TextView sbx_programs_d_start1;
	private TextView sbx_programs_d_start2;
	private TextView sbx_programs_d_start3;
	private TextView sbx_programs_d_start4;
	private ToggleButton sbx_programs_d_sun;
	private Switch sbx_programs_d_switch;
	private ToggleButton sbx_programs_d_thu;
	private ToggleButton sbx_programs_d_tue;
		 
	//////////////////////////////////// CONNECTION ////////////////////////////////////////////
	private void sendPrograms() {
		// A program whose interval and weekly buttons are both unchecked stays an empty string,
		// but it still takes its own space-separated slot in the command.
		String prog_A="";
		String prog_B="";
		String prog_C="";
		String prog_D="";
		
		//program A
		if(sbx_programs_a_interval.isChecked() || sbx_programs_a_weekly.isChecked()) {
			// Record layout: letter;ON|OFF;start times;event times;mode fields. Example:
			// "A;ON;0600,1830;<events>;w;1,3,5;0".
			prog_A+="A;";
			
			if(sbx_programs_a_switch.isChecked()) {
				prog_A+="ON;";
			} else {
				prog_A+="OFF;";
			}
			
			String t_csv;
			ArrayList<String> time;
			time = new ArrayList<String>();
			// Blank start fields are skipped, and the text is sent as typed, not through
			// getTime4digits like the event times.
			if(!sbx_programs_a_start1.getText().toString().isEmpty()) time.add(sbx_programs_a_start1.getText().toString());
			if(!sbx_programs_a_start2.getText().toString().isEmpty()) time.add(sbx_programs_a_start2.getText().toString());
			if(!sbx_programs_a_start3.getText().toString().isEmpty()) time.add(sbx_programs_a_start3.getText().toString());
			if(!sbx_programs_a_start4.getText().toString().isEmpty()) time.add(sbx_programs_a_start4.getText().toString());
			// ArrayList.toString gives "[0600, 1830]"; cutting the brackets and turning ", " into
			// "," leaves "0600,1830". With no start times this is "[]", giving an empty field that
			// still ends in ";".
			String t_string = time.toString();
			t_csv = t_string.substring(1, t_string.length()-1).replace(", ",",");
			prog_A+=t_csv+";";
			
			//EVENTS
			switch(obj_sbp.getEv_num()) {
				// Only event counts 1, 2, 4, 6 and 10 write a field. Any other count adds neither
				// times nor a ";", so the mode fields move up one position.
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
			
			// Interval wins when both mode buttons report checked; weekly is used only when
			// interval is off.
			if(sbx_programs_a_interval.isChecked()) {
				prog_A+="i;";
				// Spinner position is zero-based and is sent as is; with nothing selected Android
				// returns -1 (INVALID_POSITION).
				prog_A+=Integer.toString(sbx_programs_a_days.getSelectedItemPosition())+";";
				// An empty count field is sent as "1". Other text goes out unchecked, so it may be
				// non-numeric or zero.
				if(!sbx_programs_a_num.getText().toString().isEmpty()) {
					prog_A+=sbx_programs_a_num.getText().toString();
				} else {
					prog_A+="1";
				}
			} else {
				// Weekly days are numbered 1 = Monday to 7 = Sunday in that order, e.g. Mon, Wed
				// and Fri give "1,3,5".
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
				// With no day selected "0" is sent, so the day field is never empty.
				if(f2.isEmpty()) f2.add("0");
				String f2_string = f2.toString();
				String csv = f2_string.substring(1, f2_string.length()-1).replace(", ",",");
				// The trailing "0" gives the weekly record the same three mode fields as the
				// interval record (i;position;count). Neither record ends with ";".
				prog_A+=csv+";0";
			}
		}
		
		//program B
		if(sbx_programs_b_interval.isChecked() || sbx_programs_b_weekly.isChecked()) {
			// Same encoding as program A, using the B widgets.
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
			// Same encoding as program A, using the C widgets.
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
			// Same encoding as program A, using the D widgets.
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
			// Fields are separated by single spaces: psn, then A, B, C, D in fixed order. A
			// disabled program leaves two adjacent spaces, which keeps the later programs in their
			// positions.
			final String command="SSH100_SBP_SETPROGRAM "+obj_sbp.getPsn()+" "+prog_A+" "+prog_B+" "+prog_C+" "+prog_D;
			// setTime() runs only on a local connection. It is called on this thread before the
			// background send is queued.
			if(!obj_hub.isRemote()) setTime();
			
			Tasks.executeInBackground(SbpProgramsActivity.this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					String result;
					if(obj_hub.isRemote()) {
						// Remote sends wrap the command in a PUTJOB line. The PIN is appended to
						// the psn with no separator, then the RF MAC follows. The PUSH_CHECKJOB
						// line carries the same psn+PIN and MAC but no command.
						String putjob="PUTJOB "+obj_hub.getPsn()+obj_hub.getPin()+" "+obj_hub.getMac_rf()+" "+command;
						String checkjob="PUSH_CHECKJOB "+obj_hub.getPsn()+obj_hub.getPin()+" "+obj_hub.getMac_rf();
						// Remote path passes both the check and the put line to the connection
						// helper, on port 9001.
						result=LanreraNetworkTask.connect(SbpProgramsActivity.this, checkjob, putjob, "203.0.113.10", 9001,cd); 
					} else {
						// Local path sends the bare command with no check line, on port 9000.
						result=LanreraNetworkTask.connect(SbpProgramsActivity.this, command,null, "10.0.0.1", 9000,cd); 
					}
					return result;
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(final Context context, String result) {
					// A null result is handled as a connection failure; any non-null text counts
					// as a reply.
					if(result!=null) {
						if (result.equals("INVALIDPIN")) {
							//errore PIN
							cd.fail1();
							// The dialog is dismissed and the toast shown 500 ms after fail1();
							// the cd null check runs again at that point.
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
							result_array=result.split(";");
							// A reply is used only when it has exactly four ";" fields. Field 0 is
							// not read. Fields 1 to 3 are hexadecimal, and parseInt throws on
							// anything else. For "...;5A;10;1F" battery is 90, the io byte is 16
							// and firmware is 31. With any other field count nothing is updated
							// and setBox() is not called.
							if(result_array.length==4) {
								obj_sbp.setBattery(Integer.parseInt(result_array[1],16));
								obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
								obj_sbp.setIobyte(Integer.parseInt(result_array[2],16));
								// The cast keeps the low 8 bits. Bit 4 (value 16) set means the
								// box is not programmed, so the example io 16 gives programmed_box
								// = false.
								byte io=(byte)Integer.parseInt(result_array[2],16);
								// a set bit in the io byte marks the box as not programmed
								if((io&(1<<4)) == (1<<4))
									obj_sbp.setProgrammed_box(false);
								else 
									obj_sbp.setProgrammed_box(true);
								LanreraTable st = new LanreraTable();
								// Type lookup uses the first 8 characters of psn parsed as an int.
								// psn must have at least 8 characters, all digits, or this line
								// throws. Only type "PV" also reads bit 3 (value 8) into
								// programmed_box_v.
								if(st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")) {
									if((io&(1<<3)) == (1<<3))
										obj_sbp.setProgrammed_box_v(false);
									else 
										obj_sbp.setProgrammed_box_v(true);
								}
								// Battery time is taken on this device when the reply arrives; it
								// is not read from the reply.
								obj_sbp.setFirmware(Integer.parseInt(result_array[3],16));
								// setBox() runs only after battery, io byte, flags and firmware
								// have all been set from the same reply.
								setBox();
							}
						}
					} else {
						//ERROR CONNECTION
						cd.fail2();
						// After fail2() the dialog waits 500 ms, then is dismissed and the
						// connection error dialog is shown.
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
				
				@Override
				public void onError(Context context, Exception e) {
					
				}
			}, AsyncTask.SERIAL_EXECUTOR);
		} else {
			//not connected error
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(SbpProgramsActivity.this, inflater);
		}
	}
	
}
