package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraSbp;

/**
 * Shows one SBP model on screen; for each of the four programs A to D it lays out the enable
 * state, the schedule (interval or weekly), the start times with their accumulated delay, and the
 * EV4 run time.
 */
public class SbpFragment extends Fragment {
	
	/**
	 * View references for the EV4 section; each program A to D has the same set of letter, delay,
	 * day, start and time views plus a frame and two schedule rows.
	 */
	private TextView sbx_ev4_name;
	private TextView sbx_ev4_a_letter;
	private TextView sbx_ev4_a_delay;
	private TextView sbx_ev4_a_mon;
	private TextView sbx_ev4_a_tue;
	private TextView sbx_ev4_a_wed;
	private TextView sbx_ev4_a_thu;
	private TextView sbx_ev4_a_fri;
	private TextView sbx_ev4_a_sat;
	private TextView sbx_ev4_a_sun;
	private TextView sbx_ev4_a_num;
	private TextView sbx_ev4_a_days;
	private TextView sbx_ev4_a_start1;
	private TextView sbx_ev4_a_start2;
	private TextView sbx_ev4_a_start3;
	private TextView sbx_ev4_a_start4;
	private TextView sbx_ev4_a_time;
	private FrameLayout sbx_ev4_a_frame;
	private LinearLayout sbx_ev4_a_linear_weekly;
	private LinearLayout sbx_ev4_a_linear_interval;
	private TextView sbx_ev4_b_letter;
	private TextView sbx_ev4_b_delay;
	private TextView sbx_ev4_b_mon;
	private TextView sbx_ev4_b_tue;
	private TextView sbx_ev4_b_wed;
	private TextView sbx_ev4_b_thu;
	private TextView sbx_ev4_b_fri;
	private TextView sbx_ev4_b_sat;
	private TextView sbx_ev4_b_sun;
	private TextView sbx_ev4_b_num;
	private TextView sbx_ev4_b_days;
	private TextView sbx_ev4_b_start1;
	private TextView sbx_ev4_b_start2;
	private TextView sbx_ev4_b_start3;
	private TextView sbx_ev4_b_start4;
	private TextView sbx_ev4_b_time;
	private FrameLayout sbx_ev4_b_frame;
	private LinearLayout sbx_ev4_b_linear_weekly;
	private LinearLayout sbx_ev4_b_linear_interval;
	private TextView sbx_ev4_c_letter;
	private TextView sbx_ev4_c_delay;
	private TextView sbx_ev4_c_mon;
	private TextView sbx_ev4_c_tue;
	private TextView sbx_ev4_c_wed;
	private TextView sbx_ev4_c_thu;
	private TextView sbx_ev4_c_fri;
	private TextView sbx_ev4_c_sat;
	private TextView sbx_ev4_c_sun;
	private TextView sbx_ev4_c_num;
	private TextView sbx_ev4_c_days;
	private TextView sbx_ev4_c_start1;
	private TextView sbx_ev4_c_start2;
	private TextView sbx_ev4_c_start3;
	private TextView sbx_ev4_c_start4;
	private TextView sbx_ev4_c_time;
	private FrameLayout sbx_ev4_c_frame;
	private LinearLayout sbx_ev4_c_linear_weekly;
	private LinearLayout sbx_ev4_c_linear_interval;
	private TextView sbx_ev4_d_letter;
	private TextView sbx_ev4_d_delay;
	private TextView sbx_ev4_d_mon;
	private TextView sbx_ev4_d_tue;
	private TextView sbx_ev4_d_wed;
	private TextView sbx_ev4_d_thu;
	private TextView sbx_ev4_d_fri;
	private TextView sbx_ev4_d_sat;
	private TextView sbx_ev4_d_sun;
	private TextView sbx_ev4_d_num;
	private TextView sbx_ev4_d_days;
	private TextView sbx_ev4_d_start1;
	private TextView sbx_ev4_d_start2;
	private TextView sbx_ev4_d_start3;
	private TextView sbx_ev4_d_start4;
	private TextView sbx_ev4_d_time;
	private FrameLayout sbx_ev4_d_frame;
	private LinearLayout sbx_ev4_d_linear_weekly;
	private LinearLayout sbx_ev4_d_linear_interval;
	
	/**
	 * setEV4 reads every value from this model, so it must be filled before the screen is drawn;
	 * until then it holds whatever a new LanreraSbp starts with.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	
	// Fills in the EV4 section of the screen from the SBP model: name, letters, delays,
	// weekly or interval rows, start times and the EV4 time frames.
	private void setEV4(){
		// The name must not be null here, because only the empty case is checked; an empty name
		// still leaves the "EV4: " label.
		if (obj_sbx.getEv4_name().isEmpty()) {
			sbx_ev4_name.setText("EV4: ");
		} else {
			sbx_ev4_name.setText("EV4: " + obj_sbx.getEv4_name());
		}
		
		// The program letter's background shows whether the program is enabled: the first colour
		// when it is, the second when it is not.
		if (obj_sbx.isPro_a_enabled()) {
			sbx_ev4_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev4_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if (obj_sbx.isPro_b_enabled()) {
			sbx_ev4_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev4_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if (obj_sbx.isPro_c_enabled()) {
			sbx_ev4_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev4_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if (obj_sbx.isPro_d_enabled()) {
			sbx_ev4_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev4_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// These three values are shared by all four programs and are reset before each one, so
		// program B never starts from A's running total.
		int tot_delay = 0;
		int hours = 0;
		int minutes = 0;
		// Stays null when no EV1 to EV3 time is positive; the start rows then show the plain start
		// time with no delay line.
		String delay_A = null;
		// The delay is a running sum of EV1, EV2 and EV3 in minutes, and only positive values
		// count. Each step rewrites delay_A, so the last positive step leaves the full total, e.g.
		// 45 then 30 gives 75 and "+1h15m".
		if (timeInMinutes(obj_sbx.getPro_a_ev1())>0) {			
			tot_delay = timeInMinutes(obj_sbx.getPro_a_ev1());
			// The hour form is used only above 60, so exactly 60 stays "+60m". Minutes are not
			// zero-padded, so 61 gives "+1h1m".
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_A = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_A = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		// A zero or negative EV1 leaves tot_delay at 0, so the sum starts from EV2 alone.
		if (timeInMinutes(obj_sbx.getPro_a_ev2())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_a_ev2());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_A = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_A = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev3())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_a_ev3());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_A = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_A = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		
		// "I" shows the interval row with the day count and start day, and "W" shows the weekly
		// row. A null or any other type matches neither branch, so both rows keep their earlier
		// visibility.
		if ((obj_sbx.getPro_a_type()!=null) && (obj_sbx.getPro_a_type().equals("I"))){
			sbx_ev4_a_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev4_a_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_a_num.setText(obj_sbx.getPro_a_days());
			sbx_ev4_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
		}
		// Weekly mode marks each active day with black text on the led_gray_light background; an
		// inactive day gets grey text, and resource 0 clears its background.
		if ((obj_sbx.getPro_a_type()!=null) && (obj_sbx.getPro_a_type().equals("W"))){
			sbx_ev4_a_linear_interval.setVisibility(View.GONE);
			sbx_ev4_a_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_a_mon()){
				sbx_ev4_a_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_tue()){
				sbx_ev4_a_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_wed()){
				sbx_ev4_a_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_thu()){
				sbx_ev4_a_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_fri()){
				sbx_ev4_a_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_sat()){
				sbx_ev4_a_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_sun()){
				sbx_ev4_a_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_a_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_a_sun.setBackgroundResource(0);
			}
		}
		
		// The same running-delay rules as program A, applied to B's EV1 to EV3.
		tot_delay = 0;
		hours = 0;
		minutes = 0;
		String delay_B = null;
		if (timeInMinutes(obj_sbx.getPro_b_ev1())>0) {			
			tot_delay = timeInMinutes(obj_sbx.getPro_b_ev1());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_B = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_B = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev2())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_b_ev2());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_B = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_B = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev3())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_b_ev3());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_B = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_B = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		
		// The same interval or weekly choice as program A.
		if ((obj_sbx.getPro_b_type()!=null) && (obj_sbx.getPro_b_type().equals("I"))){
			sbx_ev4_b_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev4_b_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_b_num.setText(obj_sbx.getPro_b_days());
			sbx_ev4_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
		}
		if ((obj_sbx.getPro_b_type()!=null) && (obj_sbx.getPro_b_type().equals("W"))){
			sbx_ev4_b_linear_interval.setVisibility(View.GONE);
			sbx_ev4_b_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_b_mon()){
				sbx_ev4_b_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_tue()){
				sbx_ev4_b_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_wed()){
				sbx_ev4_b_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_thu()){
				sbx_ev4_b_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_fri()){
				sbx_ev4_b_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_sat()){
				sbx_ev4_b_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_sun()){
				sbx_ev4_b_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_b_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_b_sun.setBackgroundResource(0);
			}
		}
		
		// The same running-delay rules as program A, applied to C's EV1 to EV3.
		tot_delay = 0;
		hours = 0;
		minutes = 0;
		String delay_C = null;
		if (timeInMinutes(obj_sbx.getPro_c_ev1())>0) {			
			tot_delay = timeInMinutes(obj_sbx.getPro_c_ev1());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_C = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_C = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev2())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_c_ev2());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_C = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_C = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev3())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_c_ev3());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_C = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_C = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		
		// The same interval or weekly choice as program A.
		if ((obj_sbx.getPro_c_type()!=null) && (obj_sbx.getPro_c_type().equals("I"))){
			sbx_ev4_c_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev4_c_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_c_num.setText(obj_sbx.getPro_c_days());
			sbx_ev4_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
		}
		if ((obj_sbx.getPro_c_type()!=null) && (obj_sbx.getPro_c_type().equals("W"))){
			sbx_ev4_c_linear_interval.setVisibility(View.GONE);
			sbx_ev4_c_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_c_mon()){
				sbx_ev4_c_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_tue()){
				sbx_ev4_c_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_wed()){
				sbx_ev4_c_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_thu()){
				sbx_ev4_c_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_fri()){
				sbx_ev4_c_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_sat()){
				sbx_ev4_c_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_sun()){
				sbx_ev4_c_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_c_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_c_sun.setBackgroundResource(0);
			}
		}
		
		// The same running-delay rules as program A, applied to D's EV1 to EV3.
		tot_delay = 0;
		hours = 0;
		minutes = 0;
		String delay_D = null;
		if (timeInMinutes(obj_sbx.getPro_d_ev1())>0) {			
			tot_delay = timeInMinutes(obj_sbx.getPro_d_ev1());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_D = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_D = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev2())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_d_ev2());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_D = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_D = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev3())>0) {
			tot_delay = tot_delay + timeInMinutes(obj_sbx.getPro_d_ev3());
			if (tot_delay > 60) {
				hours = tot_delay / 60;
				minutes = tot_delay%60;
				delay_D = "+" + Integer.toString(hours)+"h"+Integer.toString(minutes)+"m";
			}
			else {
				delay_D = "+" + Integer.toString(tot_delay)+"m";
			}	
		}
		
		// The same interval or weekly choice as program A.
		if ((obj_sbx.getPro_d_type()!=null) && (obj_sbx.getPro_d_type().equals("I"))){
			sbx_ev4_d_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev4_d_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_d_num.setText(obj_sbx.getPro_d_days());
			sbx_ev4_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
		}
		if ((obj_sbx.getPro_d_type()!=null) && (obj_sbx.getPro_d_type().equals("W"))){
			sbx_ev4_d_linear_interval.setVisibility(View.GONE);
			sbx_ev4_d_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_d_mon()){
				sbx_ev4_d_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_tue()){
				sbx_ev4_d_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_wed()){
				sbx_ev4_d_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_thu()){
				sbx_ev4_d_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_fri()){
				sbx_ev4_d_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_sat()){
				sbx_ev4_d_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_sun()){
				sbx_ev4_d_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev4_d_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev4_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev4_d_sun.setBackgroundResource(0);
			}
		}
		
		
		
		// A null or empty start time hides its row. Otherwise the row shows the time, and when a
		// delay exists it adds a smaller grey second line with that program's total delay, e.g.
		// "06:00" over "+1h15m".
		if ((obj_sbx.getPro_a_start1() == null) || (obj_sbx.getPro_a_start1().isEmpty())){
			sbx_ev4_a_start1.setVisibility(View.GONE);
		} else {
			if (delay_A != null){
				// The start time is placed into the HTML unchanged, so Html.fromHtml interprets
				// any markup it contains.
				String html = "<font color=#000000>"+obj_sbx.getPro_a_start1()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev4_a_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_a_start1.setText(obj_sbx.getPro_a_start1());
			}
			sbx_ev4_a_start1.setVisibility(View.VISIBLE);			
		}
		// Every start row of a program shows the same total delay.
		if ((obj_sbx.getPro_a_start2() == null) || (obj_sbx.getPro_a_start2().isEmpty())){
			sbx_ev4_a_start2.setVisibility(View.GONE);
		} else {
			if (delay_A != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_a_start2()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev4_a_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_a_start2.setText(obj_sbx.getPro_a_start2());
			}
			sbx_ev4_a_start2.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_a_start3() == null) || (obj_sbx.getPro_a_start3().isEmpty())){
			sbx_ev4_a_start3.setVisibility(View.GONE);
		} else {
			if (delay_A != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_a_start3()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev4_a_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_a_start3.setText(obj_sbx.getPro_a_start3());
			}
			sbx_ev4_a_start3.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_a_start4() == null) || (obj_sbx.getPro_a_start4().isEmpty())){
			sbx_ev4_a_start4.setVisibility(View.GONE);
		} else {
			if (delay_A != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_a_start4()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev4_a_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_a_start4.setText(obj_sbx.getPro_a_start4());
			}
			sbx_ev4_a_start4.setVisibility(View.VISIBLE);			
		}
		
		// Start rows for program B follow the same rules as A and use delay_B.
		if ((obj_sbx.getPro_b_start1() == null) || (obj_sbx.getPro_b_start1().isEmpty())){
			sbx_ev4_b_start1.setVisibility(View.GONE);
		} else {
			if (delay_B != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_b_start1()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev4_b_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_b_start1.setText(obj_sbx.getPro_b_start1());
			}
			sbx_ev4_b_start1.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_b_start2() == null) || (obj_sbx.getPro_b_start2().isEmpty())){
			sbx_ev4_b_start2.setVisibility(View.GONE);
		} else {
			if (delay_B != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_b_start2()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev4_b_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_b_start2.setText(obj_sbx.getPro_b_start2());
			}
			sbx_ev4_b_start2.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_b_start3() == null) || (obj_sbx.getPro_b_start3().isEmpty())){
			sbx_ev4_b_start3.setVisibility(View.GONE);
		} else {
			if (delay_B != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_b_start3()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev4_b_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_b_start3.setText(obj_sbx.getPro_b_start3());
			}
			sbx_ev4_b_start3.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_b_start4() == null) || (obj_sbx.getPro_b_start4().isEmpty())){
			sbx_ev4_b_start4.setVisibility(View.GONE);
		} else {
			if (delay_B != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_b_start4()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev4_b_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_b_start4.setText(obj_sbx.getPro_b_start4());
			}
			sbx_ev4_b_start4.setVisibility(View.VISIBLE);			
		}
		
		// Start rows for program C follow the same rules as A and use delay_C.
		if ((obj_sbx.getPro_c_start1() == null) || (obj_sbx.getPro_c_start1().isEmpty())){
			sbx_ev4_c_start1.setVisibility(View.GONE);
		} else {
			if (delay_C != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_c_start1()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev4_c_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_c_start1.setText(obj_sbx.getPro_c_start1());
			}
			sbx_ev4_c_start1.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_c_start2() == null) || (obj_sbx.getPro_c_start2().isEmpty())){
			sbx_ev4_c_start2.setVisibility(View.GONE);
		} else {
			if (delay_C != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_c_start2()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev4_c_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_c_start2.setText(obj_sbx.getPro_c_start2());
			}
			sbx_ev4_c_start2.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_c_start3() == null) || (obj_sbx.getPro_c_start3().isEmpty())){
			sbx_ev4_c_start3.setVisibility(View.GONE);
		} else {
			if (delay_C != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_c_start3()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev4_c_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_c_start3.setText(obj_sbx.getPro_c_start3());
			}
			sbx_ev4_c_start3.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_c_start4() == null) || (obj_sbx.getPro_c_start4().isEmpty())){
			sbx_ev4_c_start4.setVisibility(View.GONE);
		} else {
			if (delay_C != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_c_start4()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev4_c_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_c_start4.setText(obj_sbx.getPro_c_start4());
			}
			sbx_ev4_c_start4.setVisibility(View.VISIBLE);			
		}
		
		// Start rows for program D follow the same rules as A and use delay_D.
		if ((obj_sbx.getPro_d_start1() == null) || (obj_sbx.getPro_d_start1().isEmpty())){
			sbx_ev4_d_start1.setVisibility(View.GONE);
		} else {
			if (delay_D != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_d_start1()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev4_d_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_d_start1.setText(obj_sbx.getPro_d_start1());
			}
			sbx_ev4_d_start1.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_d_start2() == null) || (obj_sbx.getPro_d_start2().isEmpty())){
			sbx_ev4_d_start2.setVisibility(View.GONE);
		} else {
			if (delay_D != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_d_start2()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev4_d_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_d_start2.setText(obj_sbx.getPro_d_start2());
			}
			sbx_ev4_d_start2.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_d_start3() == null) || (obj_sbx.getPro_d_start3().isEmpty())){
			sbx_ev4_d_start3.setVisibility(View.GONE);
		} else {
			if (delay_D != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_d_start3()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev4_d_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_d_start3.setText(obj_sbx.getPro_d_start3());
			}
			sbx_ev4_d_start3.setVisibility(View.VISIBLE);			
		}
		if ((obj_sbx.getPro_d_start4() == null) || (obj_sbx.getPro_d_start4().isEmpty())){
			sbx_ev4_d_start4.setVisibility(View.GONE);
		} else {
			if (delay_D != null){
				String html = "<font color=#000000>"+obj_sbx.getPro_d_start4()+"</font>"+"<br>"+"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev4_d_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev4_d_start4.setText(obj_sbx.getPro_d_start4());
			}
			sbx_ev4_d_start4.setVisibility(View.VISIBLE);			
		}
		
		
		
		//Set time box for EV4 of program A
		if ((obj_sbx.getPro_a_ev4() == null) || (obj_sbx.getPro_a_ev4().isEmpty()) || (obj_sbx.getPro_a_ev4().equals("00:00"))){
			// This block runs after the schedule and start-row blocks on purpose. When EV4 is
			// unset or "00:00" it hides the rows those blocks may have shown and greys the letter
			// text, so moving it earlier would let them reappear.
			sbx_ev4_a_time.setVisibility(View.GONE);
			sbx_ev4_a_start1.setVisibility(View.GONE);
			sbx_ev4_a_start2.setVisibility(View.GONE);
			sbx_ev4_a_start3.setVisibility(View.GONE);
			sbx_ev4_a_start4.setVisibility(View.GONE);
			sbx_ev4_a_linear_interval.setVisibility(View.GONE);
			sbx_ev4_a_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_a_frame.setVisibility(View.GONE);
			sbx_ev4_a_delay.setVisibility(View.GONE);
			sbx_ev4_a_letter.setTextColor(Color.parseColor("#dedede"));			
		} else {
			// EV4 must be "H:MM"-style text with a colon. Missing the colon causes an
			// ArrayIndexOutOfBoundsException on ev_time[1], and a non-numeric part causes a
			// NumberFormatException; neither is caught here.
			String[] ev_time = obj_sbx.getPro_a_ev4().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			// Zero parts are left out: "01:30" gives "1h 30m", "02:00" gives "2h" and "00:45"
			// gives "45m". A zero value not written as "00:00", such as "0:00", passes the check
			// above and leaves the text empty.
			if (hour>0){					
				if (min>0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";						
				}
			} else {
				if (min>0) {
					time_txt = Integer.toString(min) + "m";
				}					
			}
			sbx_ev4_a_time.setText(time_txt);
			// Only the time and its frame are made visible here; the start rows and the schedule
			// rows keep the visibility the earlier blocks gave them.
			sbx_ev4_a_time.setVisibility(View.VISIBLE);
			sbx_ev4_a_frame.setVisibility(View.VISIBLE);
		}
		
		//Set time box for EV4 of program B
		if ((obj_sbx.getPro_b_ev4() == null) || (obj_sbx.getPro_b_ev4().isEmpty()) || (obj_sbx.getPro_b_ev4().equals("00:00"))){
			// Program B follows the same EV4 rule as A: unset or "00:00" hides its whole column
			// and greys the letter.
			sbx_ev4_b_time.setVisibility(View.GONE);
			sbx_ev4_b_start1.setVisibility(View.GONE);
			sbx_ev4_b_start2.setVisibility(View.GONE);
			sbx_ev4_b_start3.setVisibility(View.GONE);
			sbx_ev4_b_start4.setVisibility(View.GONE);
			sbx_ev4_b_linear_interval.setVisibility(View.GONE);
			sbx_ev4_b_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_b_frame.setVisibility(View.GONE);
			sbx_ev4_b_delay.setVisibility(View.GONE);
			sbx_ev4_b_letter.setTextColor(Color.parseColor("#dedede"));
		} else {
			// Program B uses the same "H:MM" parsing as A, with the same exceptions on malformed
			// text.
			String[] ev_time = obj_sbx.getPro_b_ev4().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour>0){					
				if (min>0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";						
				}
			} else {
				if (min>0) {
					time_txt = Integer.toString(min) + "m";
				}					
			}
			sbx_ev4_b_time.setText(time_txt);
			sbx_ev4_b_time.setVisibility(View.VISIBLE);
			sbx_ev4_b_frame.setVisibility(View.VISIBLE);
		}
		
		//Set time box for EV4 of program C
		if ((obj_sbx.getPro_c_ev4() == null) || (obj_sbx.getPro_c_ev4().isEmpty()) || (obj_sbx.getPro_c_ev4().equals("00:00"))){
			// Program C follows the same EV4 rule as A: unset or "00:00" hides its whole column
			// and greys the letter.
			sbx_ev4_c_time.setVisibility(View.GONE);
			sbx_ev4_c_start1.setVisibility(View.GONE);
			sbx_ev4_c_start2.setVisibility(View.GONE);
			sbx_ev4_c_start3.setVisibility(View.GONE);
			sbx_ev4_c_start4.setVisibility(View.GONE);
			sbx_ev4_c_linear_interval.setVisibility(View.GONE);
			sbx_ev4_c_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_c_frame.setVisibility(View.GONE);
			sbx_ev4_c_delay.setVisibility(View.GONE);
			sbx_ev4_c_letter.setTextColor(Color.parseColor("#dedede"));
		} else {
			// Program C uses the same "H:MM" parsing as A, with the same exceptions on malformed
			// text.
			String[] ev_time = obj_sbx.getPro_c_ev4().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour>0){					
				if (min>0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";						
				}
			} else {
				if (min>0) {
					time_txt = Integer.toString(min) + "m";
				}					
			}
			sbx_ev4_c_time.setText(time_txt);
			sbx_ev4_c_time.setVisibility(View.VISIBLE);
			sbx_ev4_c_frame.setVisibility(View.VISIBLE);
		}
		
		//Set time box for EV4 of program D
		if ((obj_sbx.getPro_d_ev4() == null) || (obj_sbx.getPro_d_ev4().isEmpty()) || (obj_sbx.getPro_d_ev4().equals("00:00"))){
			// Program D follows the same EV4 rule as A: unset or "00:00" hides its whole column
			// and greys the letter.
			sbx_ev4_d_time.setVisibility(View.GONE);
			sbx_ev4_d_start1.setVisibility(View.GONE);
			sbx_ev4_d_start2.setVisibility(View.GONE);
			sbx_ev4_d_start3.setVisibility(View.GONE);
			sbx_ev4_d_start4.setVisibility(View.GONE);
			sbx_ev4_d_linear_interval.setVisibility(View.GONE);
			sbx_ev4_d_linear_weekly.setVisibility(View.GONE);
			sbx_ev4_d_frame.setVisibility(View.GONE);
			sbx_ev4_d_delay.setVisibility(View.GONE);
			sbx_ev4_d_letter.setTextColor(Color.parseColor("#dedede"));
		} else {
			// Program D uses the same "H:MM" parsing as A, with the same exceptions on malformed
			// text.
			String[] ev_time = obj_sbx.getPro_d_ev4().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour>0){					
				if (min>0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";						
				}
			} else {
				if (min>0) {
					time_txt = Integer.toString(min) + "m";
				}					
			}
			sbx_ev4_d_time.setText(time_txt);
			sbx_ev4_d_time.setVisibility(View.VISIBLE);
			sbx_ev4_d_frame.setVisibility(View.VISIBLE);
		}
		
		
	}
	

}
