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
 * Fragment showing the EV9 schedule for four programs, A to D. Each program has an enable letter,
 * an interval or weekly day row, up to four start times and an optional duration.
 */
public class SbpFragment extends Fragment {

	/**
	 * One identical set of views per program A to D. setEV9 repeats the same logic for each set,
	 * so a change to one program's handling has to be made in all four blocks.
	 */
	private TextView sbx_ev9_name, sbx_ev9_a_letter, sbx_ev9_a_num, sbx_ev9_a_days, sbx_ev9_a_time, sbx_ev9_a_mon, sbx_ev9_a_tue, sbx_ev9_a_wed,
		sbx_ev9_a_thu, sbx_ev9_a_fri, sbx_ev9_a_sat, sbx_ev9_a_sun, sbx_ev9_a_start1, sbx_ev9_a_start2, sbx_ev9_a_start3, sbx_ev9_a_start4,
		sbx_ev9_b_letter, sbx_ev9_b_num, sbx_ev9_b_days, sbx_ev9_b_time, sbx_ev9_b_mon, sbx_ev9_b_tue, sbx_ev9_b_wed, sbx_ev9_b_thu, 
		sbx_ev9_b_fri, sbx_ev9_b_sat, sbx_ev9_b_sun, sbx_ev9_b_start1, sbx_ev9_b_start2, sbx_ev9_b_start3, sbx_ev9_b_start4,
		sbx_ev9_c_letter, sbx_ev9_c_num, sbx_ev9_c_days, sbx_ev9_c_time, sbx_ev9_c_mon, sbx_ev9_c_tue, sbx_ev9_c_wed, sbx_ev9_c_thu,
		sbx_ev9_c_fri, sbx_ev9_c_sat, sbx_ev9_c_sun, sbx_ev9_c_start1, sbx_ev9_c_start2, sbx_ev9_c_start3, sbx_ev9_c_start4,
		sbx_ev9_d_letter, sbx_ev9_d_num, sbx_ev9_d_days, sbx_ev9_d_time, sbx_ev9_d_mon, sbx_ev9_d_tue, sbx_ev9_d_wed, sbx_ev9_d_thu,
		sbx_ev9_d_fri, sbx_ev9_d_sat, sbx_ev9_d_sun, sbx_ev9_d_start1, sbx_ev9_d_start2, sbx_ev9_d_start3, sbx_ev9_d_start4;
	
	/**
	 * Each frame holds its program's duration view and is hidden whenever that program has no
	 * duration.
	 */
	private FrameLayout sbx_ev9_a_frame, sbx_ev9_b_frame, sbx_ev9_c_frame, sbx_ev9_d_frame;
	
	/**
	 * Each program has an interval row and a weekly row, and setEV9 makes at most one of them
	 * visible at a time.
	 */
	private LinearLayout sbx_ev9_a_linear_interval, sbx_ev9_a_linear_weekly, sbx_ev9_b_linear_interval, sbx_ev9_b_linear_weekly, sbx_ev9_c_linear_interval,
		sbx_ev9_c_linear_weekly, sbx_ev9_d_linear_interval, sbx_ev9_d_linear_weekly;
	
	private LanreraSbp obj_sbx = new LanreraSbp();


	// EV9
	private void setEV9() {
		// Fills every EV9 view from obj_sbx in this order: name, program enable colours, interval
		// or weekly rows, start times with their accumulated delay, and duration frames. Every
		// view field must already be bound, because none is checked for null. getEv9_name() must
		// not return null, since isEmpty() is called on it. An empty name still prints the "EV9: "
		// prefix.
		if(obj_sbx.getEv9_name().isEmpty())
			sbx_ev9_name.setText("EV9: ");
		else
			sbx_ev9_name.setText("EV9: " + obj_sbx.getEv9_name());
		
		// Progams Enabled
		if(obj_sbx.isPro_a_enabled())
			sbx_ev9_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev9_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		// The first colour marks an enabled program letter and the second a disabled one. Programs
		// B, C and D repeat A's rule, and each letter is set on every call whichever state it had
		// before.
		if(obj_sbx.isPro_b_enabled())
			sbx_ev9_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev9_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		if(obj_sbx.isPro_c_enabled())
			sbx_ev9_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev9_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		if(obj_sbx.isPro_d_enabled())
			sbx_ev9_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev9_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		
		// delay keeps a running sum over one program's eight entries, and each delay_X stays null
		// when none of that program's entries is positive. That null later decides whether a start
		// time gets a second line. All four delay strings are filled before any start time is
		// drawn, so the start-time blocks must stay below the four delay blocks.
		int delay = 0;
		String delay_A = null;
		String delay_B = null;
		String delay_C = null;
		String delay_D = null;
		
		// Progam A
		if(timeInMinutes(obj_sbx.getPro_a_ev1()) > 0) {
			// The first entry assigns instead of adding. Since delay starts at 0, this gives the
			// same result as adding.
			delay = timeInMinutes(obj_sbx.getPro_a_ev1());
			// Only totals strictly above 60 are split into hours and minutes. For example, 90
			// gives "+1h30m", 60 stays "+60m", and 120 gives "+2h0m", because the minute part is
			// printed even when it is zero.
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
			// Entries whose timeInMinutes value is zero or less are skipped without breaking the
			// sum. For example, ev1 = 0, ev2 = 20 and ev3 = 45 give delay 65 and delay_A "+1h5m".
			// Each later positive entry overwrites delay_A with the new total, so only the sum of
			// all positive entries survives.
			delay += timeInMinutes(obj_sbx.getPro_a_ev2());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev3());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev4());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev5());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev6());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev7());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_a_ev8()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_a_ev8());
			if(delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		
		// Progam days
		if(obj_sbx.getPro_a_type() != null) {
			// Type "I" shows the interval row and hides the weekly row, and "W" does the reverse.
			// Any other value leaves both rows as the layout or an earlier call left them. The
			// enclosing null check is needed because equals is called on the returned type.
			if(obj_sbx.getPro_a_type().equals("I")) {
				sbx_ev9_a_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev9_a_linear_weekly.setVisibility(View.GONE);
				sbx_ev9_a_num.setText(obj_sbx.getPro_a_days());
				sbx_ev9_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
			}
			
			// This is a separate if rather than an else-if. Since "I" and "W" cannot both match,
			// at most one of the two branches runs.
			if(obj_sbx.getPro_a_type().equals("W")) {
				sbx_ev9_a_linear_interval.setVisibility(View.GONE);
				sbx_ev9_a_linear_weekly.setVisibility(View.VISIBLE);
				
				// Each day sets both text colour and background in both branches. A day turned off
				// since an earlier call therefore loses its highlight, and resource 0 removes the
				// background drawable.
				if(obj_sbx.isPro_a_mon()) {
					sbx_ev9_a_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_mon.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_a_tue()) {
					sbx_ev9_a_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_tue.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_a_wed()) {
					sbx_ev9_a_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_wed.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_a_thu()) {
					sbx_ev9_a_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_thu.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_a_fri()) {
					sbx_ev9_a_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_fri.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_a_sat()) {
					sbx_ev9_a_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_sat.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_a_sun()) {
					sbx_ev9_a_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_a_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_a_sun.setBackgroundResource(0);
				}
			}
		}
		
		// Reset before program B. Without it, B's total would build on A's sum whenever B's first
		// entry is zero or less, because only the first entry assigns.
		delay = 0;
				
		// Progam B
		if(timeInMinutes(obj_sbx.getPro_b_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_b_ev1());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev2());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev3());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev4());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev5());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev6());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev7());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_b_ev8()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_b_ev8());
			if(delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}		
		
		// Progam days
		if(obj_sbx.getPro_b_type() != null) {
			if(obj_sbx.getPro_b_type().equals("I")) {
				sbx_ev9_b_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev9_b_linear_weekly.setVisibility(View.GONE);
				sbx_ev9_b_num.setText(obj_sbx.getPro_b_days());
				sbx_ev9_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
			}
			
			if(obj_sbx.getPro_b_type().equals("W")) {
				sbx_ev9_b_linear_interval.setVisibility(View.GONE);
				sbx_ev9_b_linear_weekly.setVisibility(View.VISIBLE);
				
				if(obj_sbx.isPro_b_mon()) {
					sbx_ev9_b_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_mon.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_b_tue()) {
					sbx_ev9_b_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_tue.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_b_wed()) {
					sbx_ev9_b_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_wed.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_b_thu()) {
					sbx_ev9_b_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_thu.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_b_fri()) {
					sbx_ev9_b_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_fri.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_b_sat()) {
					sbx_ev9_b_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_sat.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_b_sun()) {
					sbx_ev9_b_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_b_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_b_sun.setBackgroundResource(0);
				}
			}
		}
		
		// Reset for program C, for the same reason as before program B.
		delay = 0;
		
		// Progam C
		if(timeInMinutes(obj_sbx.getPro_c_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_c_ev1());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev2());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev3());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev4());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev5());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev6());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev7());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_c_ev8()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_c_ev8());
			if(delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		
		// Progam days
		if(obj_sbx.getPro_c_type() != null) {
			if(obj_sbx.getPro_c_type().equals("I")) {
				sbx_ev9_c_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev9_c_linear_weekly.setVisibility(View.GONE);
				sbx_ev9_c_num.setText(obj_sbx.getPro_c_days());
				sbx_ev9_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
			}
			
			if(obj_sbx.getPro_c_type().equals("W")) {
				sbx_ev9_c_linear_interval.setVisibility(View.GONE);
				sbx_ev9_c_linear_weekly.setVisibility(View.VISIBLE);
				
				if(obj_sbx.isPro_c_mon()) {
					sbx_ev9_c_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_mon.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_c_tue()) {
					sbx_ev9_c_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_tue.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_c_wed()) {
					sbx_ev9_c_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_wed.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_c_thu()) {
					sbx_ev9_c_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_thu.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_c_fri()) {
					sbx_ev9_c_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_fri.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_c_sat()) {
					sbx_ev9_c_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_sat.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_c_sun()) {
					sbx_ev9_c_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_c_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_c_sun.setBackgroundResource(0);
				}
			}
		}
		
		// Reset for program D, for the same reason as before program B.
		delay = 0;
		
		// Progam D
		if(timeInMinutes(obj_sbx.getPro_d_ev1()) > 0) {
			delay = timeInMinutes(obj_sbx.getPro_d_ev1());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev2());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev3()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev3());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev4()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev4());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev5()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev5());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev6()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev6());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev7()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev7());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		
		if(timeInMinutes(obj_sbx.getPro_d_ev8()) > 0) {
			delay += timeInMinutes(obj_sbx.getPro_d_ev8());
			if(delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}

		// Progam days
		if(obj_sbx.getPro_d_type() != null) {
			if(obj_sbx.getPro_d_type().equals("I")) {
				sbx_ev9_d_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev9_d_linear_weekly.setVisibility(View.GONE);
				sbx_ev9_d_num.setText(obj_sbx.getPro_d_days());
				sbx_ev9_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
			}
			
			if(obj_sbx.getPro_d_type().equals("W")) {
				sbx_ev9_d_linear_interval.setVisibility(View.GONE);
				sbx_ev9_d_linear_weekly.setVisibility(View.VISIBLE);
				
				if(obj_sbx.isPro_d_mon()) {
					sbx_ev9_d_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_mon.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_d_tue()) {
					sbx_ev9_d_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_tue.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_d_wed()) {
					sbx_ev9_d_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_wed.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_d_thu()) {
					sbx_ev9_d_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_thu.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_d_fri()) {
					sbx_ev9_d_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_fri.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_d_sat()) {
					sbx_ev9_d_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_sat.setBackgroundResource(0);
				}
				
				if(obj_sbx.isPro_d_sun()) {
					sbx_ev9_d_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev9_d_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev9_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev9_d_sun.setBackgroundResource(0);
				}
			}
		}
		
		// Progam A Starts
		if(obj_sbx.getPro_a_start1() != null && !obj_sbx.getPro_a_start1().isEmpty()) {
			// The HTML shows the start time in black with the program's total delay beneath it in
			// small gray text. The same delay_A appears under all four start times of program A.
			// When no entry was positive, the start time is set as plain text instead.
			if(delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start1() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev9_a_start1.setText(Html.fromHtml(text));
			} else
				sbx_ev9_a_start1.setText(obj_sbx.getPro_a_start1());
			
			// A start slot with a null or empty value is hidden, so only the filled slots take
			// space. Both branches set visibility, so a slot emptied since an earlier call
			// disappears again.
			sbx_ev9_a_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_a_start1.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_a_start2() != null && !obj_sbx.getPro_a_start2().isEmpty()) {
			if(delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start2() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev9_a_start2.setText(Html.fromHtml(text));
			} else
				sbx_ev9_a_start2.setText(obj_sbx.getPro_a_start2());
			
			sbx_ev9_a_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_a_start2.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_a_start3() != null && !obj_sbx.getPro_a_start3().isEmpty()) {
			if(delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start3() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev9_a_start3.setText(Html.fromHtml(text));
			} else
				sbx_ev9_a_start3.setText(obj_sbx.getPro_a_start3());
			
			sbx_ev9_a_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_a_start3.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_a_start4() != null && !obj_sbx.getPro_a_start4().isEmpty()) {
			if(delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start4() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev9_a_start4.setText(Html.fromHtml(text));
			} else
				sbx_ev9_a_start4.setText(obj_sbx.getPro_a_start4());
			
			sbx_ev9_a_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_a_start4.setVisibility(View.GONE);
		
		// Progam B Starts
		if(obj_sbx.getPro_b_start1() != null && !obj_sbx.getPro_b_start1().isEmpty()) {
			// Program B's start times all carry delay_B, under the same rule as program A.
			if(delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start1() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev9_b_start1.setText(Html.fromHtml(text));
			} else
				sbx_ev9_b_start1.setText(obj_sbx.getPro_b_start1());
			
			sbx_ev9_b_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_b_start1.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_b_start2() != null && !obj_sbx.getPro_b_start2().isEmpty()) {
			if(delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start2() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev9_b_start2.setText(Html.fromHtml(text));
			} else
				sbx_ev9_b_start2.setText(obj_sbx.getPro_b_start2());
			
			sbx_ev9_b_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_b_start2.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_b_start3() != null && !obj_sbx.getPro_b_start3().isEmpty()) {
			if(delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start3() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev9_b_start3.setText(Html.fromHtml(text));
			} else
				sbx_ev9_b_start3.setText(obj_sbx.getPro_b_start3());
			
			sbx_ev9_b_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_b_start3.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_b_start4() != null && !obj_sbx.getPro_b_start4().isEmpty()) {
			if(delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start4() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev9_b_start4.setText(Html.fromHtml(text));
			} else
				sbx_ev9_b_start4.setText(obj_sbx.getPro_b_start4());
			
			sbx_ev9_b_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_b_start4.setVisibility(View.GONE);
		
		// Progam C Starts
		if(obj_sbx.getPro_c_start1() != null && !obj_sbx.getPro_c_start1().isEmpty()) {
			// Program C's start times all carry delay_C, under the same rule as program A.
			if(delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start1() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev9_c_start1.setText(Html.fromHtml(text));
			} else
				sbx_ev9_c_start1.setText(obj_sbx.getPro_c_start1());
			
			sbx_ev9_c_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_c_start1.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_c_start2() != null && !obj_sbx.getPro_c_start2().isEmpty()) {
			if(delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start2() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev9_c_start2.setText(Html.fromHtml(text));
			} else
				sbx_ev9_c_start2.setText(obj_sbx.getPro_c_start2());
			
			sbx_ev9_c_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_c_start2.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_c_start3() != null && !obj_sbx.getPro_c_start3().isEmpty()) {
			if(delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start3() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev9_c_start3.setText(Html.fromHtml(text));
			} else
				sbx_ev9_c_start3.setText(obj_sbx.getPro_c_start3());
			
			sbx_ev9_c_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_c_start3.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_c_start4() != null && !obj_sbx.getPro_c_start4().isEmpty()) {
			if(delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start4() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev9_c_start4.setText(Html.fromHtml(text));
			} else
				sbx_ev9_c_start4.setText(obj_sbx.getPro_c_start4());
			
			sbx_ev9_c_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_c_start4.setVisibility(View.GONE);
		
		// Progam D Starts
		if(obj_sbx.getPro_d_start1() != null && !obj_sbx.getPro_d_start1().isEmpty()) {
			// Program D's start times all carry delay_D, under the same rule as program A.
			if(delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start1() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev9_d_start1.setText(Html.fromHtml(text));
			} else
				sbx_ev9_d_start1.setText(obj_sbx.getPro_d_start1());
			
			sbx_ev9_d_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_d_start1.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_d_start2() != null && !obj_sbx.getPro_d_start2().isEmpty()) {
			if(delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start2() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev9_d_start2.setText(Html.fromHtml(text));
			} else
				sbx_ev9_d_start2.setText(obj_sbx.getPro_d_start2());
			
			sbx_ev9_d_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_d_start2.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_d_start3() != null && !obj_sbx.getPro_d_start3().isEmpty()) {
			if(delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start3() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev9_d_start3.setText(Html.fromHtml(text));
			} else
				sbx_ev9_d_start3.setText(obj_sbx.getPro_d_start3());
			
			sbx_ev9_d_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_d_start3.setVisibility(View.GONE);
		
		if(obj_sbx.getPro_d_start4() != null && !obj_sbx.getPro_d_start4().isEmpty()) {
			if(delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start4() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev9_d_start4.setText(Html.fromHtml(text));
			} else
				sbx_ev9_d_start4.setText(obj_sbx.getPro_d_start4());
			
			sbx_ev9_d_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_d_start4.setVisibility(View.GONE);
		
		// Progam A Duration
		if(obj_sbx.getPro_a_ev9() != null && !obj_sbx.getPro_a_ev9().isEmpty() && !obj_sbx.getPro_a_ev9().equals("00:00")) {
			// The value must have a numeric part before and after the first ':'. Otherwise split
			// or parseInt throws, and nothing here catches it. The guard above excludes only null,
			// empty and the exact string "00:00".
			String[] ev_time = obj_sbx.getPro_a_ev9().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			// Worked values: "01:30" gives "1h 30m", "02:00" gives "2h", and "00:45" gives "45m".
			// Unlike the delay label, hours and minutes are separated by a space, and a zero part
			// is dropped.
			if(hour > 0) {
				if(min > 0)
					time_txt = hour + "h " + min + "m";
				else
					time_txt = hour + "h";
			} else{
				if(min > 0)
					time_txt = min + "m";
			}
			
			sbx_ev9_a_time.setText(time_txt);
			sbx_ev9_a_time.setVisibility(View.VISIBLE);
			// The frame is the view that disappears when there is no duration. The time view
			// itself is only ever made visible here and is never hidden.
			sbx_ev9_a_frame.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_a_frame.setVisibility(View.GONE);
		
		// Progam B Duration
		if(obj_sbx.getPro_b_ev9() != null && !obj_sbx.getPro_b_ev9().isEmpty() && !obj_sbx.getPro_b_ev9().equals("00:00")) {
			// Same format and precondition as program A's duration. A malformed value throws
			// before any B view is touched.
			String[] ev_time = obj_sbx.getPro_b_ev9().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour > 0) {
				if(min > 0)
					time_txt = hour + "h " + min + "m";
				else
					time_txt = hour + "h";
			} else{
				if(min > 0)
					time_txt = min + "m";
			}
			
			sbx_ev9_b_time.setText(time_txt);
			sbx_ev9_b_time.setVisibility(View.VISIBLE);
			sbx_ev9_b_frame.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_b_frame.setVisibility(View.GONE);
		
		// Progam C Duration
		if(obj_sbx.getPro_c_ev9() != null && !obj_sbx.getPro_c_ev9().isEmpty() && !obj_sbx.getPro_c_ev9().equals("00:00")) {
			// Same format and precondition as program A's duration. A malformed value throws
			// before any C view is touched.
			String[] ev_time = obj_sbx.getPro_c_ev9().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour > 0) {
				if(min > 0)
					time_txt = hour + "h " + min + "m";
				else
					time_txt = hour + "h";
			} else{
				if(min > 0)
					time_txt = min + "m";
			}
			
			sbx_ev9_c_time.setText(time_txt);
			sbx_ev9_c_time.setVisibility(View.VISIBLE);
			sbx_ev9_c_frame.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_c_frame.setVisibility(View.GONE);
		
		// Progam D Duration
		if(obj_sbx.getPro_d_ev9() != null && !obj_sbx.getPro_d_ev9().isEmpty() && !obj_sbx.getPro_d_ev9().equals("00:00")) {
			// Same format and precondition as program A's duration. A malformed value throws
			// before any D view is touched.
			String[] ev_time = obj_sbx.getPro_d_ev9().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour > 0) {
				if(min > 0)
					time_txt = hour + "h " + min + "m";
				else
					time_txt = hour + "h";
			} else{
				if(min > 0)
					time_txt = min + "m";
			}
			
			sbx_ev9_d_time.setText(time_txt);
			sbx_ev9_d_time.setVisibility(View.VISIBLE);
			sbx_ev9_d_frame.setVisibility(View.VISIBLE);
		} else
			sbx_ev9_d_frame.setVisibility(View.GONE);
	}
}
