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
 * Fragment that shows the EV6 section of a LanreraSbp. Programs A to D use identical sets of views
 * and identical rules, so a change to one block has to be repeated in the other three.
 */
public class SbpFragment extends Fragment {

	/**
	 * setEV6 reads only this object, so it must hold the data to show before the call. getEv6_name
	 * must not return null, since isEmpty is called on it directly. Every view field below must
	 * also be bound first, or the first setText or setVisibility on it throws
	 * NullPointerException.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	private TextView sbx_ev6_name;
	
	/**
	 * Each program has its letter, four start-time rows, the EV6 time label and the frame that
	 * holds that label.
	 */
	private TextView sbx_ev6_a_letter, sbx_ev6_b_letter, sbx_ev6_c_letter, sbx_ev6_d_letter;
	private TextView sbx_ev6_a_start1, sbx_ev6_a_start2, sbx_ev6_a_start3, sbx_ev6_a_start4;
	private TextView sbx_ev6_b_start1, sbx_ev6_b_start2, sbx_ev6_b_start3, sbx_ev6_b_start4;
	private TextView sbx_ev6_c_start1, sbx_ev6_c_start2, sbx_ev6_c_start3, sbx_ev6_c_start4;
	private TextView sbx_ev6_d_start1, sbx_ev6_d_start2, sbx_ev6_d_start3, sbx_ev6_d_start4;
	private TextView sbx_ev6_a_time, sbx_ev6_b_time, sbx_ev6_c_time, sbx_ev6_d_time;
	private FrameLayout sbx_ev6_a_frame, sbx_ev6_b_frame, sbx_ev6_c_frame, sbx_ev6_d_frame;
	
	/**
	 * Each program has one layout for the interval form (a count and a day) and one for the weekly
	 * form (one label per weekday). setEV6 makes at most one of them visible.
	 */
	private LinearLayout sbx_ev6_a_linear_interval;
	private TextView sbx_ev6_a_num;
	private TextView sbx_ev6_a_days;
	private LinearLayout sbx_ev6_a_linear_weekly;
	private TextView sbx_ev6_a_mon;
	private TextView sbx_ev6_a_tue;
	private TextView sbx_ev6_a_wed;
	private TextView sbx_ev6_a_thu;
	private TextView sbx_ev6_a_fri;
	private TextView sbx_ev6_a_sat;
	private TextView sbx_ev6_a_sun;
	private LinearLayout sbx_ev6_b_linear_interval;
	private TextView sbx_ev6_b_num;
	private TextView sbx_ev6_b_days;
	private LinearLayout sbx_ev6_b_linear_weekly;
	private TextView sbx_ev6_b_mon;
	private TextView sbx_ev6_b_tue;
	private TextView sbx_ev6_b_wed;
	private TextView sbx_ev6_b_thu;
	private TextView sbx_ev6_b_fri;
	private TextView sbx_ev6_b_sat;
	private TextView sbx_ev6_b_sun;
	private LinearLayout sbx_ev6_c_linear_interval;
	private TextView sbx_ev6_c_num;
	private TextView sbx_ev6_c_days;
	private LinearLayout sbx_ev6_c_linear_weekly;
	private TextView sbx_ev6_c_mon;
	private TextView sbx_ev6_c_tue;
	private TextView sbx_ev6_c_wed;
	private TextView sbx_ev6_c_thu;
	private TextView sbx_ev6_c_fri;
	private TextView sbx_ev6_c_sat;
	private TextView sbx_ev6_c_sun;
	private LinearLayout sbx_ev6_d_linear_interval;
	private TextView sbx_ev6_d_num;
	private TextView sbx_ev6_d_days;
	private LinearLayout sbx_ev6_d_linear_weekly;
	private TextView sbx_ev6_d_mon;
	private TextView sbx_ev6_d_tue;
	private TextView sbx_ev6_d_wed;
	private TextView sbx_ev6_d_thu;
	private TextView sbx_ev6_d_fri;
	private TextView sbx_ev6_d_sat;
	private TextView sbx_ev6_d_sun;
	

	/*
	 * Fills the EV6 section: its name, the four program letters with their colours, the delays,
	 * the interval or weekly day rows, the start times and the EV6 time frames.
	 */
	private void setEV6() {
		
		
		// EV6
		if (obj_sbx.getEv6_name().isEmpty())
			sbx_ev6_name.setText("EV6: ");
		else 
			sbx_ev6_name.setText("EV6: "+obj_sbx.getEv6_name());
		
		
		// The letter takes one background colour when the program is enabled and another when it
		// is not. Both branches set it, so a program switched off since the last call loses the
		// enabled colour.
		if (obj_sbx.isPro_a_enabled()) 
			sbx_ev6_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev6_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		if (obj_sbx.isPro_b_enabled()) 
			sbx_ev6_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev6_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		if (obj_sbx.isPro_c_enabled()) 
			sbx_ev6_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev6_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		if (obj_sbx.isPro_d_enabled()) 
			sbx_ev6_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev6_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		
		/*** PROGRAMMA A ***/
		int delay = 0;
		// delay_A stays null when no step is positive. The start rows below read that null as "no
		// delay line".
		String delay_A = null;
		// The running total covers ev1 to ev5 of program A. Each step with more than zero minutes
		// is added, and the label is rebuilt from the sum so far, so delay_A ends up showing the
		// total of every positive step. A step of zero or less is skipped without breaking the
		// chain. For example, ev1 = 45, ev2 = 0 and ev3 = 30 give 75, shown as "+1h15m".
		if (timeInMinutes(obj_sbx.getPro_a_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_a_ev1());
			// The hour form is used only above 60, so exactly 60 minutes prints as "+60m". Minutes
			// are not zero-padded, so 125 prints as "+2h5m".
			if (delay > 60)
				delay_A = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_A = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev2());
			if (delay > 60)
				delay_A = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_A = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev3());
			if (delay > 60)
				delay_A = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_A = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev4());
			if (delay > 60)
				delay_A = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_A = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev5());
			if (delay > 60)
				delay_A = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_A = "+"+Integer.toString(delay)+"m";
		}
		
		
		
		
		// A type of "I" shows the interval row and "W" shows the weekly row. Null or any other
		// value touches neither, so both rows keep whatever visibility the layout or an earlier
		// call gave them. The null check must come first because equals is called on the value
		// itself.
		if (obj_sbx.getPro_a_type()!=null && obj_sbx.getPro_a_type().equals("I")) { // INTERVALLO
			sbx_ev6_a_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev6_a_linear_weekly.setVisibility(View.GONE);
			sbx_ev6_a_num.setText(obj_sbx.getPro_a_days());
			sbx_ev6_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
		}
		
		if (obj_sbx.getPro_a_type()!=null && obj_sbx.getPro_a_type().equals("W")) { // SETTIMANALE
			sbx_ev6_a_linear_interval.setVisibility(View.GONE);
			sbx_ev6_a_linear_weekly.setVisibility(View.VISIBLE);
			// A selected day gets black text on led_gray_light. An unselected day gets grey text,
			// and setBackgroundResource(0) removes any background an earlier call left. Both
			// branches must set both properties, or a day switched off since the last call would
			// keep its highlight.
			if (obj_sbx.isPro_a_mon()) {
				sbx_ev6_a_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_tue()) {
				sbx_ev6_a_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_wed()) {
				sbx_ev6_a_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_thu()) {
				sbx_ev6_a_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_fri()) {
				sbx_ev6_a_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_sat()) {
				sbx_ev6_a_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_a_sun()) {
				sbx_ev6_a_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_a_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_a_sun.setBackgroundResource(0);
			}
		}
		
		
		
		/*** PROGRAMMA B ***/
		delay = 0;
		// delay is set back to 0 just above. Only the ev1 branch assigns; the others add. Without
		// the reset, a program B whose ev1 is not positive would add its later steps onto program
		// A's total. The same holds for C and D.
		String delay_B = null;
		if (timeInMinutes(obj_sbx.getPro_b_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_b_ev1());
			if (delay > 60)
				delay_B = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_B = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev2());
			if (delay > 60)
				delay_B = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_B = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev3());
			if (delay > 60)
				delay_B = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_B = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev4());
			if (delay > 60)
				delay_B = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_B = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev5());
			if (delay > 60)
				delay_B = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_B = "+"+Integer.toString(delay)+"m";
		}
		
		
		
		// Same rule as program A: "I" shows the interval row, "W" shows the weekly row, and
		// anything else leaves both as they were.
		if (obj_sbx.getPro_b_type()!=null && obj_sbx.getPro_b_type().equals("I")) { // INTERVALLO
			sbx_ev6_b_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev6_b_linear_weekly.setVisibility(View.GONE);
			sbx_ev6_b_num.setText(obj_sbx.getPro_b_days());
			sbx_ev6_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
		}
		
		if (obj_sbx.getPro_b_type()!=null && obj_sbx.getPro_b_type().equals("W")) { // SETTIMANALE
			sbx_ev6_b_linear_interval.setVisibility(View.GONE);
			sbx_ev6_b_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_b_mon()) {
				sbx_ev6_b_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_tue()) {
				sbx_ev6_b_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_wed()) {
				sbx_ev6_b_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_thu()) {
				sbx_ev6_b_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_fri()) {
				sbx_ev6_b_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_sat()) {
				sbx_ev6_b_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_b_sun()) {
				sbx_ev6_b_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_b_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_b_sun.setBackgroundResource(0);
			}
		}
		
		
		
		/*** PROGRAMMA C ***/
		delay = 0;
		String delay_C = null;
		if (timeInMinutes(obj_sbx.getPro_c_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_c_ev1());
			if (delay > 60)
				delay_C = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_C = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev2());
			if (delay > 60)
				delay_C = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_C = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev3());
			if (delay > 60)
				delay_C = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_C = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev4());
			if (delay > 60)
				delay_C = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_C = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev5());
			if (delay > 60)
				delay_C = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_C = "+"+Integer.toString(delay)+"m";
		}
		
		
		
		if (obj_sbx.getPro_c_type()!=null && obj_sbx.getPro_c_type().equals("I")) { // INTERVALLO
			sbx_ev6_c_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev6_c_linear_weekly.setVisibility(View.GONE);
			sbx_ev6_c_num.setText(obj_sbx.getPro_c_days());
			sbx_ev6_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
		}
		
		if (obj_sbx.getPro_c_type()!=null && obj_sbx.getPro_c_type().equals("W")) { // SETTIMANALE
			sbx_ev6_c_linear_interval.setVisibility(View.GONE);
			sbx_ev6_c_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_c_mon()) {
				sbx_ev6_c_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_tue()) {
				sbx_ev6_c_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_wed()) {
				sbx_ev6_c_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_thu()) {
				sbx_ev6_c_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_fri()) {
				sbx_ev6_c_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_sat()) {
				sbx_ev6_c_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_c_sun()) {
				sbx_ev6_c_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_c_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_c_sun.setBackgroundResource(0);
			}
		}
		
		
		
		/*** PROGRAMMA D ***/
		delay = 0;
		String delay_D = null;
		if (timeInMinutes(obj_sbx.getPro_d_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_d_ev1());
			if (delay > 60)
				delay_D = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_D = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev2());
			if (delay > 60)
				delay_D = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_D = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev3());
			if (delay > 60)
				delay_D = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_D = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev4());
			if (delay > 60)
				delay_D = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_D = "+"+Integer.toString(delay)+"m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev5());
			if (delay > 60)
				delay_D = "+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			else
				delay_D = "+"+Integer.toString(delay)+"m";
		}
		
		
		
		if (obj_sbx.getPro_d_type()!=null && obj_sbx.getPro_d_type().equals("I")) { // INTERVALLO
			sbx_ev6_d_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev6_d_linear_weekly.setVisibility(View.GONE);
			sbx_ev6_d_num.setText(obj_sbx.getPro_d_days());
			sbx_ev6_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
		}
		
		if (obj_sbx.getPro_d_type()!=null && obj_sbx.getPro_d_type().equals("W")) { // SETTIMANALE
			sbx_ev6_d_linear_interval.setVisibility(View.GONE);
			sbx_ev6_d_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_d_mon()) {
				sbx_ev6_d_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_mon.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_tue()) {
				sbx_ev6_d_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_tue.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_wed()) {
				sbx_ev6_d_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_wed.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_thu()) {
				sbx_ev6_d_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_thu.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_fri()) {
				sbx_ev6_d_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_fri.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_sat()) {
				sbx_ev6_d_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_sat.setBackgroundResource(0);
			}
			if (obj_sbx.isPro_d_sun()) {
				sbx_ev6_d_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev6_d_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev6_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev6_d_sun.setBackgroundResource(0);
			}
		}
		
	
		
		
		/*** A ***/
		if (obj_sbx.getPro_a_start1()!=null && !obj_sbx.getPro_a_start1().isEmpty()) {
			// delay_A must already be final here, which is why all four delay sums run before any
			// start row is filled. Every start row of program A repeats the same total under its
			// own time. With no delay, the row gets the plain start text and no HTML.
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start1()+"</font><br><small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev6_a_start1.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_a_start1.setText(obj_sbx.getPro_a_start1());
			}
			// Visibility is set in both branches because an earlier call may have hidden this row.
			// A null or empty start hides the row whatever the delay is.
			sbx_ev6_a_start1.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_a_start1.setVisibility(View.GONE);
		}
		
		// Same handling as the first start row: the shared delay_A appears under the time when
		// present, and a null or empty start hides the row.
		if (obj_sbx.getPro_a_start2()!=null && !obj_sbx.getPro_a_start2().isEmpty()) {
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start2()+"</font><br><small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev6_a_start2.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_a_start2.setText(obj_sbx.getPro_a_start2());
			}
			sbx_ev6_a_start2.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_a_start2.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_a_start3()!=null && !obj_sbx.getPro_a_start3().isEmpty()) {
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start3()+"</font><br><small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev6_a_start3.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_a_start3.setText(obj_sbx.getPro_a_start3());
			}
			sbx_ev6_a_start3.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_a_start3.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_a_start4()!=null && !obj_sbx.getPro_a_start4().isEmpty()) {
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start4()+"</font><br><small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev6_a_start4.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_a_start4.setText(obj_sbx.getPro_a_start4());
			}
			sbx_ev6_a_start4.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_a_start4.setVisibility(View.GONE);
		}
		
		
		
		
		/*** B ***/
		if (obj_sbx.getPro_b_start1()!=null && !obj_sbx.getPro_b_start1().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start1()+"</font><br><small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev6_b_start1.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_b_start1.setText(obj_sbx.getPro_b_start1());
			}
			sbx_ev6_b_start1.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_b_start1.setVisibility(View.GONE);
		}

		if (obj_sbx.getPro_b_start2()!=null && !obj_sbx.getPro_b_start2().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start2()+"</font><br><small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev6_b_start2.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_b_start2.setText(obj_sbx.getPro_b_start2());
			}
			sbx_ev6_b_start2.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_b_start2.setVisibility(View.GONE);
		}

		if (obj_sbx.getPro_b_start3()!=null && !obj_sbx.getPro_b_start3().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start3()+"</font><br><small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev6_b_start3.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_b_start3.setText(obj_sbx.getPro_b_start3());
			}
			sbx_ev6_b_start3.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_b_start3.setVisibility(View.GONE);
		}

		if (obj_sbx.getPro_b_start4()!=null && !obj_sbx.getPro_b_start4().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start4()+"</font><br><small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev6_b_start4.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_b_start4.setText(obj_sbx.getPro_b_start4());
			}
			sbx_ev6_b_start4.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_b_start4.setVisibility(View.GONE);
		}
		
		
		
		
		/*** C ***/
		if (obj_sbx.getPro_c_start1()!=null && !obj_sbx.getPro_c_start1().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start1()+"</font><br><small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev6_c_start1.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_c_start1.setText(obj_sbx.getPro_c_start1());
			}
			sbx_ev6_c_start1.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_c_start1.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_c_start2()!=null && !obj_sbx.getPro_c_start2().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start2()+"</font><br><small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev6_c_start2.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_c_start2.setText(obj_sbx.getPro_c_start2());
			}
			sbx_ev6_c_start2.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_c_start2.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_c_start3()!=null && !obj_sbx.getPro_c_start3().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start3()+"</font><br><small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev6_c_start3.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_c_start3.setText(obj_sbx.getPro_c_start3());
			}
			sbx_ev6_c_start3.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_c_start3.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_c_start4()!=null && !obj_sbx.getPro_c_start4().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start4()+"</font><br><small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev6_c_start4.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_c_start4.setText(obj_sbx.getPro_c_start4());
			}
			sbx_ev6_c_start4.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_c_start4.setVisibility(View.GONE);
		}
		
		
	
		/*** D ***/
		if (obj_sbx.getPro_d_start1()!=null && !obj_sbx.getPro_d_start1().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start1()+"</font><br><small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev6_d_start1.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_d_start1.setText(obj_sbx.getPro_d_start1());
			}
			sbx_ev6_d_start1.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_d_start1.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_d_start2()!=null && !obj_sbx.getPro_d_start2().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start2()+"</font><br><small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev6_d_start2.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_d_start2.setText(obj_sbx.getPro_d_start2());
			}
			sbx_ev6_d_start2.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_d_start2.setVisibility(View.GONE);
		}

		if (obj_sbx.getPro_d_start3()!=null && !obj_sbx.getPro_d_start3().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start3()+"</font><br><small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev6_d_start3.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_d_start3.setText(obj_sbx.getPro_d_start3());
			}
			sbx_ev6_d_start3.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_d_start3.setVisibility(View.GONE);
		}

		if (obj_sbx.getPro_d_start4()!=null && !obj_sbx.getPro_d_start4().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start4()+"</font><br><small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev6_d_start4.setText(Html.fromHtml(text));
			}
			else {
				sbx_ev6_d_start4.setText(obj_sbx.getPro_d_start4());
			}
			sbx_ev6_d_start4.setVisibility(View.VISIBLE);
		}
		else {
			sbx_ev6_d_start4.setVisibility(View.GONE);
		}
		
		
		
		
		
		
		// "00:00" counts as no time and hides the frame, but only that exact text does. A value
		// such as "0:00" passes, produces an empty label and still shows the frame. The value must
		// be hours, a colon, then minutes, with both parts numeric. Otherwise the ev_time[1] read
		// or Integer.parseInt throws, and the frames of the later programs are never set. Parts
		// after a second colon are ignored.
		if (obj_sbx.getPro_a_ev6()!=null && !obj_sbx.getPro_a_ev6().isEmpty() && !obj_sbx.getPro_a_ev6().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_a_ev6().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			// For example, "01:15" gives "1h 15m", "02:00" gives "2h" and "00:45" gives "45m".
			// Unlike the delay labels, these keep a space between hours and minutes.
			if (hour>0) { // 1h 15m
				if (min>0)
					time_txt = hour+"h "+min+"m";
				else 
					time_txt = hour+"h";
			}
			else {
				if (min>0) { // 15m
					time_txt = min+"m";
				}
			}
			sbx_ev6_a_time.setText(time_txt);
			sbx_ev6_a_time.setVisibility(View.VISIBLE);
			sbx_ev6_a_frame.setVisibility(View.VISIBLE);
		} else {
			// Only the frame is hidden; the time view inside keeps its old text. That is harmless
			// because the visible branch always sets the text before showing the frame.
			sbx_ev6_a_frame.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_b_ev6()!=null && !obj_sbx.getPro_b_ev6().isEmpty() && !obj_sbx.getPro_b_ev6().equals("00:00")) {
			// Same parsing as program A. A value that is not "hours:minutes" with numeric parts
			// throws here, and programs C and D are then left unset.
			String[] ev_time = obj_sbx.getPro_b_ev6().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour>0) { // 1h 15m
				if (min>0)
					time_txt = hour+"h "+min+"m";
				else 
					time_txt = hour+"h";
			}
			else {
				if (min>0) { // 15m
					time_txt = min+"m";
				}
			}
			sbx_ev6_b_time.setText(time_txt);
			sbx_ev6_b_time.setVisibility(View.VISIBLE);
			sbx_ev6_b_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev6_b_frame.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_c_ev6()!=null && !obj_sbx.getPro_c_ev6().isEmpty() && !obj_sbx.getPro_c_ev6().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_c_ev6().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour>0) { // 1h 15m
				if (min>0)
					time_txt = hour+"h "+min+"m";
				else 
					time_txt = hour+"h";
			}
			else {
				if (min>0) { // 15m
					time_txt = min+"m";
				}
			}
			sbx_ev6_c_time.setText(time_txt);
			sbx_ev6_c_time.setVisibility(View.VISIBLE);
			sbx_ev6_c_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev6_c_frame.setVisibility(View.GONE);
		}
		
		if (obj_sbx.getPro_d_ev6()!=null && !obj_sbx.getPro_d_ev6().isEmpty() && !obj_sbx.getPro_d_ev6().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_d_ev6().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour>0) { // 1h 15m
				if (min>0)
					time_txt = hour+"h "+min+"m";
				else 
					time_txt = hour+"h";
			}
			else {
				if (min>0) { // 15m
					time_txt = min+"m";
				}
			}
			sbx_ev6_d_time.setText(time_txt);
			sbx_ev6_d_time.setVisibility(View.VISIBLE);
			sbx_ev6_d_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev6_d_frame.setVisibility(View.GONE);
		}
		
		
	}
	
}
