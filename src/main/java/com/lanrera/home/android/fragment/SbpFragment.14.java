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
 * Fills the EV8 section of the screen: the name, the four letter badges, the delay text,
 * the weekly or interval rows, the start times and the time frames for each of the four programs.
 */
public class SbpFragment extends Fragment {
	/**
	 * obj_sbx starts as a new LanreraSbp, so it is never null when setEV8 runs, even before other
	 * data is assigned.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	private TextView sbx_ev8_name;
	/**
	 * Every program letter has the same set of views: badge, interval number and day, ev8 time,
	 * four start rows and seven weekday labels.
	 */
	private TextView sbx_ev8_a_letter, sbx_ev8_a_num, sbx_ev8_a_days, sbx_ev8_a_time, sbx_ev8_a_start1, sbx_ev8_a_start2, sbx_ev8_a_start3, sbx_ev8_a_start4, sbx_ev8_a_mon, sbx_ev8_a_tue, sbx_ev8_a_wed, sbx_ev8_a_thu, sbx_ev8_a_fri, sbx_ev8_a_sat, sbx_ev8_a_sun;
	private TextView sbx_ev8_b_letter, sbx_ev8_b_num, sbx_ev8_b_days, sbx_ev8_b_time, sbx_ev8_b_start1, sbx_ev8_b_start2, sbx_ev8_b_start3, sbx_ev8_b_start4, sbx_ev8_b_mon, sbx_ev8_b_tue, sbx_ev8_b_wed, sbx_ev8_b_thu, sbx_ev8_b_fri, sbx_ev8_b_sat, sbx_ev8_b_sun;
	private TextView sbx_ev8_c_letter, sbx_ev8_c_num, sbx_ev8_c_days, sbx_ev8_c_time, sbx_ev8_c_start1, sbx_ev8_c_start2, sbx_ev8_c_start3, sbx_ev8_c_start4, sbx_ev8_c_mon, sbx_ev8_c_tue, sbx_ev8_c_wed, sbx_ev8_c_thu, sbx_ev8_c_fri, sbx_ev8_c_sat, sbx_ev8_c_sun;
	private TextView sbx_ev8_d_letter, sbx_ev8_d_num, sbx_ev8_d_days, sbx_ev8_d_time, sbx_ev8_d_start1, sbx_ev8_d_start2, sbx_ev8_d_start3, sbx_ev8_d_start4, sbx_ev8_d_mon, sbx_ev8_d_tue, sbx_ev8_d_wed, sbx_ev8_d_thu, sbx_ev8_d_fri, sbx_ev8_d_sat, sbx_ev8_d_sun;
	/**
	 * For each program, a type of "I" or "W" makes exactly one of these two layouts visible.
	 */
	private LinearLayout sbx_ev8_a_linear_interval, sbx_ev8_a_linear_weekly, sbx_ev8_b_linear_interval, sbx_ev8_b_linear_weekly, sbx_ev8_c_linear_interval, sbx_ev8_c_linear_weekly, sbx_ev8_d_linear_interval, sbx_ev8_d_linear_weekly;
	/**
	 * Each frame is shown or hidden according to the ev8 value of its program.
	 */
	private FrameLayout sbx_ev8_a_frame, sbx_ev8_b_frame, sbx_ev8_c_frame, sbx_ev8_d_frame;
	
	/**
	 * Refreshes the EV8 section from obj_sbx. Every view field is dereferenced, so all of them
	 * must already be bound to views, and the calls must run on the thread that owns those views.
	 * Each program gets its badge color, delay sum and interval or weekly row first. The start
	 * rows, which read the four delay texts, are filled only after all four sums are done.
	 */
	private void setEV8() {
		// getEv8_name() is not checked for null here, so it must return a non-null string or this
		// line throws.
		if (obj_sbx.getEv8_name().isEmpty()) sbx_ev8_name.setText("EV8: ");
		else sbx_ev8_name.setText("EV8: " + obj_sbx.getEv8_name());
		
		// Green marks an enabled program and red a disabled one. Every badge gets one of the two
		// on each call, so no color from an earlier refresh survives.
		if (obj_sbx.isPro_a_enabled()) sbx_ev8_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else sbx_ev8_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		if (obj_sbx.isPro_b_enabled()) sbx_ev8_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else sbx_ev8_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		if (obj_sbx.isPro_c_enabled()) sbx_ev8_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else sbx_ev8_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		if (obj_sbx.isPro_d_enabled()) sbx_ev8_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else sbx_ev8_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		
		// Calculate delay
		int delay = 0;
		// Stays null when none of ev1 to ev7 gives a positive value. The start rows below test it
		// for null to choose between plain text and text with a delay line.
		String delay_A = null;
		
		// Only positive results are counted, so a zero or negative duration neither adds to the
		// sum nor creates a delay text. Each counted step adds to the running total and rebuilds
		// delay_A, so after ev7 it shows the sum of every positive value from ev1 to ev7. For
		// example, 45 and 30 give 75.
		if (timeInMinutes(obj_sbx.getPro_a_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_a_ev1());
			// Above 60 minutes the total is split into hours and remaining minutes: 75 gives
			// "+1h15m" and 120 gives "+2h0m". Sixty or less stays in minutes, so exactly 60 shows
			// "+60m".
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		// When ev1 was not positive this step starts the total from the 0 set above instead of
		// adding to an ev1 value.
		if (timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev2());
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev3());
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev4());
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev5());
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev6());
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_a_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev7());
			if (delay > 60) delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		
		// A null or unrecognised type matches neither "I" nor "W", so both layouts keep the
		// visibility they already had. Each matching branch shows one layout and hides the other.
		if (obj_sbx.getPro_a_type() != null && obj_sbx.getPro_a_type().equals("I")) {
			sbx_ev8_a_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev8_a_linear_weekly.setVisibility(View.GONE);
			sbx_ev8_a_num.setText(obj_sbx.getPro_a_days());
			sbx_ev8_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
		}
		if (obj_sbx.getPro_a_type() != null && obj_sbx.getPro_a_type().equals("W")) {
			sbx_ev8_a_linear_interval.setVisibility(View.GONE);
			sbx_ev8_a_linear_weekly.setVisibility(View.VISIBLE);
			// A selected day gets black text on the led_gray_light background. An unselected one
			// gets gray text and resource 0, which clears any background left from an earlier
			// refresh.
			if (obj_sbx.isPro_a_mon()) {sbx_ev8_a_mon.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_mon.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_mon.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_mon.setBackgroundResource(0);}
			if (obj_sbx.isPro_a_tue()) {sbx_ev8_a_tue.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_tue.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_tue.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_tue.setBackgroundResource(0);}
			if (obj_sbx.isPro_a_wed()) {sbx_ev8_a_wed.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_wed.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_wed.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_wed.setBackgroundResource(0);}
			if (obj_sbx.isPro_a_thu()) {sbx_ev8_a_thu.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_thu.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_thu.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_thu.setBackgroundResource(0);}
			if (obj_sbx.isPro_a_fri()) {sbx_ev8_a_fri.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_fri.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_fri.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_fri.setBackgroundResource(0);}
			if (obj_sbx.isPro_a_sat()) {sbx_ev8_a_sat.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_sat.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_sat.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_sat.setBackgroundResource(0);}
			if (obj_sbx.isPro_a_sun()) {sbx_ev8_a_sun.setTextColor(Color.parseColor("#000000"));sbx_ev8_a_sun.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_a_sun.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_a_sun.setBackgroundResource(0);}
		}
		
		
		// Calculate delay
		delay = 0;
		// The shared delay is set back to 0 above before each program. This reset matters when
		// this program's ev1 is not positive: the first counted step then uses +=, and without the
		// reset the sum would continue from program A's total.
		String delay_B = null;
		
		if (timeInMinutes(obj_sbx.getPro_b_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_b_ev1());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev2());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev3());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev4());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev5());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev6());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_b_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev7());
			if (delay > 60) delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		// Same interval and weekly rules as for program A.
		if (obj_sbx.getPro_b_type() != null && obj_sbx.getPro_b_type().equals("I")) {
			sbx_ev8_b_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev8_b_linear_weekly.setVisibility(View.GONE);
			sbx_ev8_b_num.setText(obj_sbx.getPro_b_days());
			sbx_ev8_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
		}
		if (obj_sbx.getPro_b_type() != null && obj_sbx.getPro_b_type().equals("W")) {
			sbx_ev8_b_linear_interval.setVisibility(View.GONE);
			sbx_ev8_b_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_b_mon()) {sbx_ev8_b_mon.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_mon.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_mon.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_mon.setBackgroundResource(0);}
			if (obj_sbx.isPro_b_tue()) {sbx_ev8_b_tue.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_tue.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_tue.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_tue.setBackgroundResource(0);}
			if (obj_sbx.isPro_b_wed()) {sbx_ev8_b_wed.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_wed.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_wed.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_wed.setBackgroundResource(0);}
			if (obj_sbx.isPro_b_thu()) {sbx_ev8_b_thu.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_thu.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_thu.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_thu.setBackgroundResource(0);}
			if (obj_sbx.isPro_b_fri()) {sbx_ev8_b_fri.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_fri.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_fri.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_fri.setBackgroundResource(0);}
			if (obj_sbx.isPro_b_sat()) {sbx_ev8_b_sat.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_sat.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_sat.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_sat.setBackgroundResource(0);}
			if (obj_sbx.isPro_b_sun()) {sbx_ev8_b_sun.setTextColor(Color.parseColor("#000000"));sbx_ev8_b_sun.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_b_sun.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_b_sun.setBackgroundResource(0);}
		}
		
		
		// Calculate delay
		delay = 0;
		// Same reset and summing as for program A; delay_C stays null when no ev value is
		// positive.
		String delay_C = null;
		
		if (timeInMinutes(obj_sbx.getPro_c_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_c_ev1());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev2());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev3());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev4());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev5());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev6());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_c_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev7());
			if (delay > 60) delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		// Same interval and weekly rules as for program A.
		if (obj_sbx.getPro_c_type() != null && obj_sbx.getPro_c_type().equals("I")) {
			sbx_ev8_c_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev8_c_linear_weekly.setVisibility(View.GONE);
			sbx_ev8_c_num.setText(obj_sbx.getPro_c_days());
			sbx_ev8_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
		}
		if (obj_sbx.getPro_c_type() != null && obj_sbx.getPro_c_type().equals("W")) {
			sbx_ev8_c_linear_interval.setVisibility(View.GONE);
			sbx_ev8_c_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_c_mon()) {sbx_ev8_c_mon.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_mon.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_mon.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_mon.setBackgroundResource(0);}
			if (obj_sbx.isPro_c_tue()) {sbx_ev8_c_tue.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_tue.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_tue.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_tue.setBackgroundResource(0);}
			if (obj_sbx.isPro_c_wed()) {sbx_ev8_c_wed.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_wed.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_wed.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_wed.setBackgroundResource(0);}
			if (obj_sbx.isPro_c_thu()) {sbx_ev8_c_thu.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_thu.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_thu.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_thu.setBackgroundResource(0);}
			if (obj_sbx.isPro_c_fri()) {sbx_ev8_c_fri.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_fri.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_fri.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_fri.setBackgroundResource(0);}
			if (obj_sbx.isPro_c_sat()) {sbx_ev8_c_sat.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_sat.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_sat.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_sat.setBackgroundResource(0);}
			if (obj_sbx.isPro_c_sun()) {sbx_ev8_c_sun.setTextColor(Color.parseColor("#000000"));sbx_ev8_c_sun.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_c_sun.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_c_sun.setBackgroundResource(0);}
		}
		
		
		// Calculate delay
		delay = 0;
		// Same reset and summing as for program A; delay_D stays null when no ev value is
		// positive.
		String delay_D = null;
		
		if (timeInMinutes(obj_sbx.getPro_d_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_d_ev1());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev2());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev3());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev4());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev5());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev6());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (timeInMinutes(obj_sbx.getPro_d_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev7());
			if (delay > 60) delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		// Same interval and weekly rules as for program A.
		if (obj_sbx.getPro_d_type() != null && obj_sbx.getPro_d_type().equals("I")) {
			sbx_ev8_d_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev8_d_linear_weekly.setVisibility(View.GONE);
			sbx_ev8_d_num.setText(obj_sbx.getPro_d_days());
			sbx_ev8_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
		}
		if (obj_sbx.getPro_d_type() != null && obj_sbx.getPro_d_type().equals("W")) {
			sbx_ev8_d_linear_interval.setVisibility(View.GONE);
			sbx_ev8_d_linear_weekly.setVisibility(View.VISIBLE);
			if (obj_sbx.isPro_d_mon()) {sbx_ev8_d_mon.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_mon.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_mon.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_mon.setBackgroundResource(0);}
			if (obj_sbx.isPro_d_tue()) {sbx_ev8_d_tue.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_tue.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_tue.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_tue.setBackgroundResource(0);}
			if (obj_sbx.isPro_d_wed()) {sbx_ev8_d_wed.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_wed.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_wed.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_wed.setBackgroundResource(0);}
			if (obj_sbx.isPro_d_thu()) {sbx_ev8_d_thu.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_thu.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_thu.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_thu.setBackgroundResource(0);}
			if (obj_sbx.isPro_d_fri()) {sbx_ev8_d_fri.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_fri.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_fri.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_fri.setBackgroundResource(0);}
			if (obj_sbx.isPro_d_sat()) {sbx_ev8_d_sat.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_sat.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_sat.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_sat.setBackgroundResource(0);}
			if (obj_sbx.isPro_d_sun()) {sbx_ev8_d_sun.setTextColor(Color.parseColor("#000000"));sbx_ev8_d_sun.setBackgroundResource(R.drawable.led_gray_light);} else {sbx_ev8_d_sun.setTextColor(Color.parseColor("#aaaaaa"));sbx_ev8_d_sun.setBackgroundResource(0);}
		}
		
		
		// A start row is hidden when its time is null or empty. These rows come after all four
		// delay sums, so every program's delay text is final by now.
		if (obj_sbx.getPro_a_start1()!=null && !obj_sbx.getPro_a_start1().isEmpty()) {
			if (delay_A!=null) {
				// With a delay, the start time is shown in black and the delay sits on a second,
				// smaller gray line, for example the start over "+1h15m". Every visible start of
				// the same program gets the same delay text.
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start1()+"</font><br><small><font color=#aaaaaa>"+ delay_A+"</font></small>";
				sbx_ev8_a_start1.setText(Html.fromHtml(text));
			} else sbx_ev8_a_start1.setText(obj_sbx.getPro_a_start1());
			// Visibility is set in both branches, so a row hidden on an earlier refresh comes back
			// once a start time is present.
			sbx_ev8_a_start1.setVisibility(View.VISIBLE);
		} else sbx_ev8_a_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_a_start2()!=null && !obj_sbx.getPro_a_start2().isEmpty()) {
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start2()+"</font><br><small><font color=#aaaaaa>"+ delay_A+"</font></small>";
				sbx_ev8_a_start2.setText(Html.fromHtml(text));
			} else sbx_ev8_a_start2.setText(obj_sbx.getPro_a_start2());
			sbx_ev8_a_start2.setVisibility(View.VISIBLE);
		} else sbx_ev8_a_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_a_start3()!=null && !obj_sbx.getPro_a_start3().isEmpty()) {
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start3()+"</font><br><small><font color=#aaaaaa>"+ delay_A+"</font></small>";
				sbx_ev8_a_start3.setText(Html.fromHtml(text));
			} else sbx_ev8_a_start3.setText(obj_sbx.getPro_a_start3());
			sbx_ev8_a_start3.setVisibility(View.VISIBLE);
		} else sbx_ev8_a_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_a_start4()!=null && !obj_sbx.getPro_a_start4().isEmpty()) {
			if (delay_A!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_a_start4()+"</font><br><small><font color=#aaaaaa>"+ delay_A+"</font></small>";
				sbx_ev8_a_start4.setText(Html.fromHtml(text));
			} else sbx_ev8_a_start4.setText(obj_sbx.getPro_a_start4());
			sbx_ev8_a_start4.setVisibility(View.VISIBLE);
		} else sbx_ev8_a_start4.setVisibility(View.GONE);
		
		// Same start row rules as for program A, using delay_B.
		if (obj_sbx.getPro_b_start1()!=null && !obj_sbx.getPro_b_start1().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start1()+"</font><br><small><font color=#aaaaaa>"+ delay_B+"</font></small>";
				sbx_ev8_b_start1.setText(Html.fromHtml(text));
			} else sbx_ev8_b_start1.setText(obj_sbx.getPro_b_start1());
			sbx_ev8_b_start1.setVisibility(View.VISIBLE);
		} else sbx_ev8_b_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start2()!=null && !obj_sbx.getPro_b_start2().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start2()+"</font><br><small><font color=#aaaaaa>"+ delay_B+"</font></small>";
				sbx_ev8_b_start2.setText(Html.fromHtml(text));
			} else sbx_ev8_b_start2.setText(obj_sbx.getPro_b_start2());
			sbx_ev8_b_start2.setVisibility(View.VISIBLE);
		} else sbx_ev8_b_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start3()!=null && !obj_sbx.getPro_b_start3().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start3()+"</font><br><small><font color=#aaaaaa>"+ delay_B+"</font></small>";
				sbx_ev8_b_start3.setText(Html.fromHtml(text));
			} else sbx_ev8_b_start3.setText(obj_sbx.getPro_b_start3());
			sbx_ev8_b_start3.setVisibility(View.VISIBLE);
		} else sbx_ev8_b_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start4()!=null && !obj_sbx.getPro_b_start4().isEmpty()) {
			if (delay_B!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_b_start4()+"</font><br><small><font color=#aaaaaa>"+ delay_B+"</font></small>";
				sbx_ev8_b_start4.setText(Html.fromHtml(text));
			} else sbx_ev8_b_start4.setText(obj_sbx.getPro_b_start4());
			sbx_ev8_b_start4.setVisibility(View.VISIBLE);
		} else sbx_ev8_b_start4.setVisibility(View.GONE);
		
		// Same start row rules as for program A, using delay_C.
		if (obj_sbx.getPro_c_start1()!=null && !obj_sbx.getPro_c_start1().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start1()+"</font><br><small><font color=#aaaaaa>"+ delay_C+"</font></small>";
				sbx_ev8_c_start1.setText(Html.fromHtml(text));
			} else sbx_ev8_c_start1.setText(obj_sbx.getPro_c_start1());
			sbx_ev8_c_start1.setVisibility(View.VISIBLE);
		} else sbx_ev8_c_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start2()!=null && !obj_sbx.getPro_c_start2().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start2()+"</font><br><small><font color=#aaaaaa>"+ delay_C+"</font></small>";
				sbx_ev8_c_start2.setText(Html.fromHtml(text));
			} else sbx_ev8_c_start2.setText(obj_sbx.getPro_c_start2());
			sbx_ev8_c_start2.setVisibility(View.VISIBLE);
		} else sbx_ev8_c_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start3()!=null && !obj_sbx.getPro_c_start3().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start3()+"</font><br><small><font color=#aaaaaa>"+ delay_C+"</font></small>";
				sbx_ev8_c_start3.setText(Html.fromHtml(text));
			} else sbx_ev8_c_start3.setText(obj_sbx.getPro_c_start3());
			sbx_ev8_c_start3.setVisibility(View.VISIBLE);
		} else sbx_ev8_c_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start4()!=null && !obj_sbx.getPro_c_start4().isEmpty()) {
			if (delay_C!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_c_start4()+"</font><br><small><font color=#aaaaaa>"+ delay_C+"</font></small>";
				sbx_ev8_c_start4.setText(Html.fromHtml(text));
			} else sbx_ev8_c_start4.setText(obj_sbx.getPro_c_start4());
			sbx_ev8_c_start4.setVisibility(View.VISIBLE);
		} else sbx_ev8_c_start4.setVisibility(View.GONE);
		
		// Same start row rules as for program A, using delay_D.
		if (obj_sbx.getPro_d_start1()!=null && !obj_sbx.getPro_d_start1().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start1()+"</font><br><small><font color=#aaaaaa>"+ delay_D+"</font></small>";
				sbx_ev8_d_start1.setText(Html.fromHtml(text));
			} else sbx_ev8_d_start1.setText(obj_sbx.getPro_d_start1());
			sbx_ev8_d_start1.setVisibility(View.VISIBLE);
		} else sbx_ev8_d_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start2()!=null && !obj_sbx.getPro_d_start2().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start2()+"</font><br><small><font color=#aaaaaa>"+ delay_D+"</font></small>";
				sbx_ev8_d_start2.setText(Html.fromHtml(text));
			} else sbx_ev8_d_start2.setText(obj_sbx.getPro_d_start2());
			sbx_ev8_d_start2.setVisibility(View.VISIBLE);
		} else sbx_ev8_d_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start3()!=null && !obj_sbx.getPro_d_start3().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start3()+"</font><br><small><font color=#aaaaaa>"+ delay_D+"</font></small>";
				sbx_ev8_d_start3.setText(Html.fromHtml(text));
			} else sbx_ev8_d_start3.setText(obj_sbx.getPro_d_start3());
			sbx_ev8_d_start3.setVisibility(View.VISIBLE);
		} else sbx_ev8_d_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start4()!=null && !obj_sbx.getPro_d_start4().isEmpty()) {
			if (delay_D!=null) {
				String text = "<font color=#000000>"+obj_sbx.getPro_d_start4()+"</font><br><small><font color=#aaaaaa>"+ delay_D+"</font></small>";
				sbx_ev8_d_start4.setText(Html.fromHtml(text));
			} else sbx_ev8_d_start4.setText(obj_sbx.getPro_d_start4());
			sbx_ev8_d_start4.setVisibility(View.VISIBLE);
		} else sbx_ev8_d_start4.setVisibility(View.GONE);
		
		
		
		// The ev8 value is read as "hours:minutes". A null or empty value, or exactly "00:00",
		// hides the whole frame. A zero written another way, such as "0:00", passes this check and
		// leaves the time text empty.
		if (obj_sbx.getPro_a_ev8()!=null && !obj_sbx.getPro_a_ev8().isEmpty() && !obj_sbx.getPro_a_ev8().equals("00:00")) {
			// The value must contain a ':' with a number on each side. Without a ':', ev_time[1]
			// throws; a non-numeric part makes parseInt throw. Either way the rest of setEV8 is
			// skipped, including the frames of the later programs.
			String[] ev_time = obj_sbx.getPro_a_ev8().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			// "01:30" gives "1h 30m", "02:00" gives "2h" and "00:45" gives "45m". This text has a
			// space between hours and minutes, unlike the delay text "+1h15m".
			if (hour > 0) {
				if (min > 0) time_txt = hour + "h " + min + "m";
				else time_txt = hour + "h";
			} else {
				if (min > 0) time_txt = min + "m";
			}
			sbx_ev8_a_time.setText(time_txt);
			sbx_ev8_a_time.setVisibility(View.VISIBLE);
			sbx_ev8_a_frame.setVisibility(View.VISIBLE);
			} else {
				// Only the frame is hidden here; the time text keeps its last value.
				sbx_ev8_a_frame.setVisibility(View.GONE);
			}
		
		// Same ev8 format and hiding rules as for program A.
		if (obj_sbx.getPro_b_ev8()!=null && !obj_sbx.getPro_b_ev8().isEmpty() && !obj_sbx.getPro_b_ev8().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_b_ev8().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if (hour > 0) {
				if (min > 0) time_txt = hour + "h " + min + "m";
				else time_txt = hour + "h";
			} else {
				if (min > 0) time_txt = min + "m";
			}
			sbx_ev8_b_time.setText(time_txt);
			sbx_ev8_b_time.setVisibility(View.VISIBLE);
			sbx_ev8_b_frame.setVisibility(View.VISIBLE);
			} else {
				sbx_ev8_b_frame.setVisibility(View.GONE);
			}
		
		// Same ev8 format and hiding rules as for program A.
		if (obj_sbx.getPro_c_ev8()!=null && !obj_sbx.getPro_c_ev8().isEmpty() && !obj_sbx.getPro_c_ev8().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_c_ev8().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if (hour > 0) {
				if (min > 0) time_txt = hour + "h " + min + "m";
				else time_txt = hour + "h";
			} else {
				if (min > 0) time_txt = min + "m";
			}
			sbx_ev8_c_time.setText(time_txt);
			sbx_ev8_c_time.setVisibility(View.VISIBLE);
			sbx_ev8_c_frame.setVisibility(View.VISIBLE);
			} else {
				sbx_ev8_c_frame.setVisibility(View.GONE);
			}
		
		// Same ev8 format and hiding rules as for program A.
		if (obj_sbx.getPro_d_ev8()!=null && !obj_sbx.getPro_d_ev8().isEmpty() && !obj_sbx.getPro_d_ev8().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_d_ev8().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if (hour > 0) {
				if (min > 0) time_txt = hour + "h " + min + "m";
				else time_txt = hour + "h";
			} else {
				if (min > 0) time_txt = min + "m";
			}
			sbx_ev8_d_time.setText(time_txt);
			sbx_ev8_d_time.setVisibility(View.VISIBLE);
			sbx_ev8_d_frame.setVisibility(View.VISIBLE);
			} else {
				sbx_ev8_d_frame.setVisibility(View.GONE);
			}
	}
}
