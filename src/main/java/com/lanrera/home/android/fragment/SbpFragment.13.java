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
 * Fragment showing the EV7 settings held in a LanreraSbp for four programs, A to D. Each program
 * has an identical set of views.
 */
public class SbpFragment extends Fragment {

	/**
	 * Assigned at construction, so setEV7 reads an empty model instead of a null reference when no
	 * other model has been set.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
			

    /**
     * Views of program A. Programs B, C and D repeat the same set, and setEV7 handles each group
     * with identical code, so a view added to one group has to be added and handled in all four.
     */
    private TextView sbx_ev7_a_letter;
    /**
     * Up to four start-time slots. Each is hidden when its value is null or empty, and otherwise
     * may carry the program's delay as a second line.
     */
    private TextView sbx_ev7_a_start1;
    private TextView sbx_ev7_a_start2;
    private TextView sbx_ev7_a_start3;
    private TextView sbx_ev7_a_start4;
    
    /**
     * EV7 duration text such as "1h 30m".
     */
    private TextView sbx_ev7_a_time;
    private TextView sbx_ev7_a_mon;
    private TextView sbx_ev7_a_tue;
    private TextView sbx_ev7_a_wed;
    private TextView sbx_ev7_a_thu;
    private TextView sbx_ev7_a_fri;
    private TextView sbx_ev7_a_sat;
    private TextView sbx_ev7_a_sun;
    /**
     * In interval mode, shows the dayOfWeek text of the program's from value.
     */
    private TextView sbx_ev7_a_days;
    /**
     * The weekly and interval layouts are used as alternatives: setEV7 makes one visible and the
     * other GONE, depending on whether the program type is "W" or "I".
     */
    private LinearLayout sbx_ev7_a_linear_weekly;
    private LinearLayout sbx_ev7_a_linear_interval;
    /**
     * In interval mode, shows the program's days value.
     */
    private TextView sbx_ev7_a_num;
    /**
     * Hidden with GONE when the program's EV7 value is null, empty or "00:00"; visible otherwise.
     */
    private FrameLayout sbx_ev7_a_frame;
    
    
    
    private TextView sbx_ev7_b_letter;
    private TextView sbx_ev7_b_start1;
    private TextView sbx_ev7_b_start2;
    private TextView sbx_ev7_b_start3;
    private TextView sbx_ev7_b_start4;
    
    private TextView sbx_ev7_b_time;
    private TextView sbx_ev7_b_mon;
    private TextView sbx_ev7_b_tue;
    private TextView sbx_ev7_b_wed;
    private TextView sbx_ev7_b_thu;
    private TextView sbx_ev7_b_fri;
    private TextView sbx_ev7_b_sat;
    private TextView sbx_ev7_b_sun;
    private TextView sbx_ev7_b_days;
    private LinearLayout sbx_ev7_b_linear_weekly;
    private LinearLayout sbx_ev7_b_linear_interval;
    private TextView sbx_ev7_b_num;
    private FrameLayout sbx_ev7_b_frame;

    
    private TextView sbx_ev7_c_letter;
    private TextView sbx_ev7_c_start1;
    private TextView sbx_ev7_c_start2;
    private TextView sbx_ev7_c_start3;
    private TextView sbx_ev7_c_start4;

    private TextView sbx_ev7_c_time;
    private TextView sbx_ev7_c_mon;
    private TextView sbx_ev7_c_tue;
    private TextView sbx_ev7_c_wed;
    private TextView sbx_ev7_c_thu;
    private TextView sbx_ev7_c_fri;
    private TextView sbx_ev7_c_sat;
    private TextView sbx_ev7_c_sun;
    private TextView sbx_ev7_c_days;
    private LinearLayout sbx_ev7_c_linear_weekly;
    private LinearLayout sbx_ev7_c_linear_interval;
    private TextView sbx_ev7_c_num;
    private FrameLayout sbx_ev7_c_frame;
    
    
    private TextView sbx_ev7_d_letter;
    private TextView sbx_ev7_d_start1;
    private TextView sbx_ev7_d_start2;
    private TextView sbx_ev7_d_start3;
    private TextView sbx_ev7_d_start4;

    private TextView sbx_ev7_d_time;
    private TextView sbx_ev7_d_mon;
    private TextView sbx_ev7_d_tue;
    private TextView sbx_ev7_d_wed;
    private TextView sbx_ev7_d_thu;
    private TextView sbx_ev7_d_fri;
    private TextView sbx_ev7_d_sat;
    private TextView sbx_ev7_d_sun;
    private TextView sbx_ev7_d_days;
    private LinearLayout sbx_ev7_d_linear_weekly;
    private LinearLayout sbx_ev7_d_linear_interval;
    private TextView sbx_ev7_d_num;
    private FrameLayout sbx_ev7_d_frame;
    
    /**
     * Header text, always starting with "EV7: ".
     */
    private TextView sbx_ev7_name;
    
    /**
     * Copies the EV7 settings of obj_sbx into the views of programs A to D: the name header, an
     * enabled colour per program, the accumulated start delay, the schedule type, the start times
     * and the EV7 duration. Every view field must be non-null before this runs, as each is used
     * without a check.
     */
    private void setEV7() {
    	// The model must return a non-null name here. An empty name leaves only the "EV7: "
    	// prefix.
    	if (obj_sbx.getEv7_name().isEmpty()) {
    		sbx_ev7_name.setText("EV7: ");
    	} else {
    		sbx_ev7_name.setText("EV7: " + obj_sbx.getEv7_name());
    	}

    	
    	// The letter's background shows whether the program is enabled: green when enabled, red
    	// when not. Both branches set a colour, so a changed state always repaints.
    	if (obj_sbx.isPro_a_enabled()) {
    		sbx_ev7_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
    	} else {
    		sbx_ev7_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
    	}
    	
    	if (obj_sbx.isPro_b_enabled()) {
    		sbx_ev7_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
    	} else {
    		sbx_ev7_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
    	}
    	
    	if (obj_sbx.isPro_c_enabled()) {
    		sbx_ev7_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
    	} else {
    		sbx_ev7_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
    	}
    	
    	if (obj_sbx.isPro_d_enabled()) {
    		sbx_ev7_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
    	} else {
    		sbx_ev7_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
    	}
    	
    	// Null means the program has no positive event delay, and its start slots then show the
    	// bare time.
    	String delay_A = null;
    	String delay_B = null;
    	String delay_C = null;
    	String delay_D = null;
    	
    	// Accumulated delay of events 1-6, shown as an offset next to each start time
    	int delay = 0;
    	
    	// The delay is a running total. Each of events 1 to 6 with a positive timeInMinutes value
    	// adds to it, and delay_A is rewritten after every step, so only the sum of all six
    	// remains. For example, 30 and 45 minutes give "+30m" after event 1, then 75 minutes shown
    	// as "+1h15m". Events at zero or below are skipped, and if all six are skipped delay_A
    	// stays null.
    	if (timeInMinutes(obj_sbx.getPro_a_ev1()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev1());
    		// Hours are split off only strictly above 60. Exactly 60 minutes prints "+60m", 61
    		// prints "+1h1m" and 120 prints "+2h0m". There is no space between hours and minutes,
    		// unlike the EV7 duration text further down.
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev2());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev3());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev4());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev5());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev6());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	// Only "I" and "W" are acted on. For a null or any other type, neither layout's visibility
    	// is changed, so both keep their earlier state. Interval mode shows the day count and the
    	// dayOfWeek text of the from value.
    	if (obj_sbx.getPro_a_type()!= null && obj_sbx.getPro_a_type().equals("I")) {
    		sbx_ev7_a_linear_interval.setVisibility(View.VISIBLE);
    		sbx_ev7_a_linear_weekly.setVisibility(View.GONE);
    		sbx_ev7_a_num.setText(obj_sbx.getPro_a_days());
    		sbx_ev7_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
    	}
    	
    	// Every weekday label is written in both branches because the same views are refreshed on
    	// each call; dropping the else branch would leave a day highlighted from an earlier state.
    	// Selected days get black text on led_gray_light. Unselected days get grey text and
    	// background resource 0, which removes the background.
    	if (obj_sbx.getPro_a_type()!= null && obj_sbx.getPro_a_type().equals("W")) {
    		sbx_ev7_a_linear_interval.setVisibility(View.GONE);
    		sbx_ev7_a_linear_weekly.setVisibility(View.VISIBLE);
    		
    		if (obj_sbx.isPro_a_mon()) {
    			sbx_ev7_a_mon.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_mon.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_mon.setBackgroundResource(0);
    		}

    		if (obj_sbx.isPro_a_tue()) {
    			sbx_ev7_a_tue.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_tue.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_tue.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_a_wed()) {
    			sbx_ev7_a_wed.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_wed.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_wed.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_a_thu()) {
    			sbx_ev7_a_thu.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_thu.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_thu.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_a_fri()) {
    			sbx_ev7_a_fri.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_fri.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_fri.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_a_sat()) {
    			sbx_ev7_a_sat.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_sat.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_sat.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_a_sun()) {
    			sbx_ev7_a_sun.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_a_sun.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_a_sun.setBackgroundResource(0);
    		}
    		
    	}
    	
		// This reset must stay before program B's events; without it B's offset would also include
		// A's total.
		delay = 0;

    	if (timeInMinutes(obj_sbx.getPro_b_ev1()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev1());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev2());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev3());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev4());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev5());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev6());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	

    	if (obj_sbx.getPro_b_type()!= null && obj_sbx.getPro_b_type().equals("I")) {
    		sbx_ev7_b_linear_interval.setVisibility(View.VISIBLE);
    		sbx_ev7_b_linear_weekly.setVisibility(View.GONE);
    		sbx_ev7_b_num.setText(obj_sbx.getPro_b_days());
    		sbx_ev7_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
    	}
    	
    	if (obj_sbx.getPro_b_type()!= null && obj_sbx.getPro_b_type().equals("W")) {
    		sbx_ev7_b_linear_interval.setVisibility(View.GONE);
    		sbx_ev7_b_linear_weekly.setVisibility(View.VISIBLE);
    		
    		if (obj_sbx.isPro_b_mon()) {
    			sbx_ev7_b_mon.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_mon.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_mon.setBackgroundResource(0);
    		}

    		if (obj_sbx.isPro_b_tue()) {
    			sbx_ev7_b_tue.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_tue.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_tue.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_b_wed()) {
    			sbx_ev7_b_wed.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_wed.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_wed.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_b_thu()) {
    			sbx_ev7_b_thu.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_thu.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_thu.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_b_fri()) {
    			sbx_ev7_b_fri.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_fri.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_fri.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_b_sat()) {
    			sbx_ev7_b_sat.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_sat.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_sat.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_b_sun()) {
    			sbx_ev7_b_sun.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_b_sun.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_b_sun.setBackgroundResource(0);
    		}
    		
    	}
    	
		// Reset so that program C's offset counts only its own events.
		delay = 0;
		
    	if (timeInMinutes(obj_sbx.getPro_c_ev1()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev1());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev2());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev3());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev4());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev5());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev6());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (obj_sbx.getPro_c_type()!= null && obj_sbx.getPro_c_type().equals("I")) {
    		sbx_ev7_c_linear_interval.setVisibility(View.VISIBLE);
    		sbx_ev7_c_linear_weekly.setVisibility(View.GONE);
    		sbx_ev7_c_num.setText(obj_sbx.getPro_c_days());
    		sbx_ev7_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
    	}
    	
    	if (obj_sbx.getPro_c_type()!= null && obj_sbx.getPro_c_type().equals("W")) {
    		sbx_ev7_c_linear_interval.setVisibility(View.GONE);
    		sbx_ev7_c_linear_weekly.setVisibility(View.VISIBLE);
    		
    		if (obj_sbx.isPro_c_mon()) {
    			sbx_ev7_c_mon.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_mon.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_mon.setBackgroundResource(0);
    		}

    		if (obj_sbx.isPro_c_tue()) {
    			sbx_ev7_c_tue.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_tue.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_tue.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_c_wed()) {
    			sbx_ev7_c_wed.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_wed.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_wed.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_c_thu()) {
    			sbx_ev7_c_thu.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_thu.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_thu.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_c_fri()) {
    			sbx_ev7_c_fri.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_fri.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_fri.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_c_sat()) {
    			sbx_ev7_c_sat.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_sat.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_sat.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_c_sun()) {
    			sbx_ev7_c_sun.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_c_sun.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_c_sun.setBackgroundResource(0);
    		}
    		
    	}
    	
		// Reset so that program D's offset counts only its own events.
		delay = 0;
		
    	if (timeInMinutes(obj_sbx.getPro_d_ev1()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev1());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev2());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev3());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev4());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev5());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev6());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString((int)(delay / 60)) + "h" + Integer.toString((int)(delay % 60)) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (obj_sbx.getPro_d_type()!= null && obj_sbx.getPro_d_type().equals("I")) {
    		sbx_ev7_d_linear_interval.setVisibility(View.VISIBLE);
    		sbx_ev7_d_linear_weekly.setVisibility(View.GONE);
    		sbx_ev7_d_num.setText(obj_sbx.getPro_d_days());
    		sbx_ev7_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
    	}
    	
    	if (obj_sbx.getPro_d_type()!= null && obj_sbx.getPro_d_type().equals("W")) {
    		sbx_ev7_d_linear_interval.setVisibility(View.GONE);
    		sbx_ev7_d_linear_weekly.setVisibility(View.VISIBLE);
    		
    		if (obj_sbx.isPro_d_mon()) {
    			sbx_ev7_d_mon.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_mon.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_mon.setBackgroundResource(0);
    		}

    		if (obj_sbx.isPro_d_tue()) {
    			sbx_ev7_d_tue.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_tue.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_tue.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_d_wed()) {
    			sbx_ev7_d_wed.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_wed.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_wed.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_d_thu()) {
    			sbx_ev7_d_thu.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_thu.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_thu.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_d_fri()) {
    			sbx_ev7_d_fri.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_fri.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_fri.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_d_sat()) {
    			sbx_ev7_d_sat.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_sat.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_sat.setBackgroundResource(0);
    		}
    		
    		if (obj_sbx.isPro_d_sun()) {
    			sbx_ev7_d_sun.setTextColor(Color.parseColor("#000000"));
    			sbx_ev7_d_sun.setBackgroundResource(R.drawable.led_gray_light);
    		} else {
    			sbx_ev7_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
    			sbx_ev7_d_sun.setBackgroundResource(0);
    		}
    		
    	}
    	
    	// Start slots are filled only after all four delays are final, because each start text
    	// embeds its program's total delay. Every non-empty slot of a program shows the same
    	// offset, placed under the time in small grey text by the HTML line break. With no delay,
    	// the plain start value is set without HTML.
    	if (obj_sbx.getPro_a_start1() != null && !obj_sbx.getPro_a_start1().isEmpty()) {
    		String text;
    		if (delay_A != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_a_start1() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_A + "</font></small>";
    			sbx_ev7_a_start1.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_a_start1.setText(obj_sbx.getPro_a_start1());
    		}
    		
    		sbx_ev7_a_start1.setVisibility(View.VISIBLE);
    	} else {
    		// A null or empty start value hides the slot with GONE, so it takes no space.
    		sbx_ev7_a_start1.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_a_start2() != null && !obj_sbx.getPro_a_start2().isEmpty()) {
    		String text;
    		if (delay_A != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_a_start2() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_A + "</font></small>";
    			sbx_ev7_a_start2.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_a_start2.setText(obj_sbx.getPro_a_start2());
    		}
    		sbx_ev7_a_start2.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_a_start2.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_a_start3() != null && !obj_sbx.getPro_a_start3().isEmpty()) {
    		String text;
    		if (delay_A != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_a_start3() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_A + "</font></small>";
    			sbx_ev7_a_start3.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_a_start3.setText(obj_sbx.getPro_a_start3());
    		}
    		sbx_ev7_a_start3.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_a_start3.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_a_start4() != null && !obj_sbx.getPro_a_start4().isEmpty()) {
    		String text;
    		if (delay_A != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_a_start4() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_A + "</font></small>";
    			sbx_ev7_a_start4.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_a_start4.setText(obj_sbx.getPro_a_start4());
    		}
    		sbx_ev7_a_start4.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_a_start4.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_b_start1() != null && !obj_sbx.getPro_b_start1().isEmpty()) {
    		String text;
    		if (delay_B != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_b_start1() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_B + "</font></small>";
    			sbx_ev7_b_start1.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_b_start1.setText(obj_sbx.getPro_b_start1());
    		}
    		sbx_ev7_b_start1.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_b_start1.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_b_start2() != null && !obj_sbx.getPro_b_start2().isEmpty()) {
    		String text;
    		if (delay_B != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_b_start2() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_B + "</font></small>";
    			sbx_ev7_b_start2.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_b_start2.setText(obj_sbx.getPro_b_start2());
    		}
    		sbx_ev7_b_start2.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_b_start2.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_b_start3() != null && !obj_sbx.getPro_b_start3().isEmpty()) {
    		String text;
    		if (delay_B != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_b_start3() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_B + "</font></small>";
    			sbx_ev7_b_start3.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_b_start3.setText(obj_sbx.getPro_b_start3());
    		}
    		sbx_ev7_b_start3.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_b_start3.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_b_start4() != null && !obj_sbx.getPro_b_start4().isEmpty()) {
    		String text;
    		if (delay_B != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_b_start4() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_B + "</font></small>";
    			sbx_ev7_b_start4.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_b_start4.setText(obj_sbx.getPro_b_start4());
    		}
    		sbx_ev7_b_start4.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_b_start4.setVisibility(View.GONE);
    	}

    	if (obj_sbx.getPro_c_start1() != null && !obj_sbx.getPro_c_start1().isEmpty()) {
    		String text;
    		if (delay_C != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_c_start1() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_C + "</font></small>";
    			sbx_ev7_c_start1.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_c_start1.setText(obj_sbx.getPro_c_start1());
    		}
    		sbx_ev7_c_start1.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_c_start1.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_c_start2() != null && !obj_sbx.getPro_c_start2().isEmpty()) {
    		String text;
    		if (delay_C != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_c_start2() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_C + "</font></small>";
    			sbx_ev7_c_start2.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_c_start2.setText(obj_sbx.getPro_c_start2());
    		}
    		sbx_ev7_c_start2.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_c_start2.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_c_start3() != null && !obj_sbx.getPro_c_start3().isEmpty()) {
    		String text;
    		if (delay_C != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_c_start3() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_C + "</font></small>";
    			sbx_ev7_c_start3.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_c_start3.setText(obj_sbx.getPro_c_start3());
    		}
    		sbx_ev7_c_start3.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_c_start3.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_c_start4() != null && !obj_sbx.getPro_c_start4().isEmpty()) {
    		String text;
    		if (delay_C != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_c_start4() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_C + "</font></small>";
    			sbx_ev7_c_start4.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_c_start4.setText(obj_sbx.getPro_c_start4());
    		}
    		sbx_ev7_c_start4.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_c_start4.setVisibility(View.GONE);
    	}

    	if (obj_sbx.getPro_d_start1() != null && !obj_sbx.getPro_d_start1().isEmpty()) {
    		String text;
    		if (delay_D != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_d_start1() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_D + "</font></small>";
    			sbx_ev7_d_start1.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_d_start1.setText(obj_sbx.getPro_d_start1());
    		}
    		sbx_ev7_d_start1.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_d_start1.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_d_start2() != null && !obj_sbx.getPro_d_start2().isEmpty()) {
    		String text;
    		if (delay_D != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_d_start2() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_D + "</font></small>";
    			sbx_ev7_d_start2.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_d_start2.setText(obj_sbx.getPro_d_start2());
    		}
    		sbx_ev7_d_start2.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_d_start2.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_d_start3() != null && !obj_sbx.getPro_d_start3().isEmpty()) {
    		String text;
    		if (delay_D != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_d_start3() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_D + "</font></small>";
    			sbx_ev7_d_start3.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_d_start3.setText(obj_sbx.getPro_d_start3());
    		}
    		sbx_ev7_d_start3.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_d_start3.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_d_start4() != null && !obj_sbx.getPro_d_start4().isEmpty()) {
    		String text;
    		if (delay_D != null) {
    			text = "<font color=#000000>" + obj_sbx.getPro_d_start4() + "</font><br><small><font color=#aaaaaa>" + 
        				delay_D + "</font></small>";
    			sbx_ev7_d_start4.setText(Html.fromHtml(text));
    		} else {
    			sbx_ev7_d_start4.setText(obj_sbx.getPro_d_start4());
    		}
    		
    		sbx_ev7_d_start4.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_d_start4.setVisibility(View.GONE);
    	}
    	
    	
    	// A null, empty or "00:00" value hides the whole EV7 frame. Any other value must be "H:M"
    	// with numeric parts. Without a colon, ev_time[1] throws ArrayIndexOutOfBoundsException,
    	// and non-numeric parts make parseInt throw NumberFormatException. Either one ends setEV7
    	// before the remaining frames are set.
    	if (obj_sbx.getPro_a_ev7() != null && !obj_sbx.getPro_a_ev7().isEmpty() && !obj_sbx.getPro_a_ev7().equals("00:00")) {
    		
    		String[] ev_time = obj_sbx.getPro_a_ev7().split(":");
    		String time_txt = "";
    		int hour = Integer.parseInt(ev_time[0]);
    		int min = Integer.parseInt(ev_time[1]);
    		
    		// For example, "01:30" gives "1h 30m", "02:00" gives "2h" and "00:45" gives "45m". A
    		// value that parses to zero hours and zero minutes but is not literally "00:00", such
    		// as "0:00", leaves time_txt empty while the frame is still made visible.
    		if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else if (min > 0) {
				time_txt = min + "m";
			}

    		sbx_ev7_a_time.setText(time_txt);
    		sbx_ev7_a_time.setVisibility(View.VISIBLE);
    		sbx_ev7_a_frame.setVisibility(View.VISIBLE);
    	} else {
    		// Only the frame is hidden here; sbx_ev7_a_time keeps whatever text it had from an
    		// earlier call.
    		sbx_ev7_a_frame.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_b_ev7() != null && !obj_sbx.getPro_b_ev7().isEmpty() && !obj_sbx.getPro_b_ev7().equals("00:00")) {
    		
    		String[] ev_time = obj_sbx.getPro_b_ev7().split(":");
    		String time_txt = "";
    		int hour = Integer.parseInt(ev_time[0]);
    		int min = Integer.parseInt(ev_time[1]);
    		
    		if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else if (min > 0) {
				time_txt = min + "m";
			}

    		sbx_ev7_b_time.setText(time_txt);
    		sbx_ev7_b_time.setVisibility(View.VISIBLE);
    		sbx_ev7_b_frame.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_b_frame.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_c_ev7() != null && !obj_sbx.getPro_c_ev7().isEmpty() && !obj_sbx.getPro_c_ev7().equals("00:00")) {
    		
    		String[] ev_time = obj_sbx.getPro_c_ev7().split(":");
    		String time_txt = "";
    		int hour = Integer.parseInt(ev_time[0]);
    		int min = Integer.parseInt(ev_time[1]);
    		
    		if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else if (min > 0) {
				time_txt = min + "m";
			}

    		sbx_ev7_c_time.setText(time_txt);
    		sbx_ev7_c_time.setVisibility(View.VISIBLE);
    		sbx_ev7_c_frame.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_c_frame.setVisibility(View.GONE);
    	}
    	
    	if (obj_sbx.getPro_d_ev7() != null && !obj_sbx.getPro_d_ev7().isEmpty() && !obj_sbx.getPro_d_ev7().equals("00:00")) {
    		
    		String[] ev_time = obj_sbx.getPro_d_ev7().split(":");
    		String time_txt = "";
    		int hour = Integer.parseInt(ev_time[0]);
    		int min = Integer.parseInt(ev_time[1]);
    		
    		if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else if (min > 0) {
				time_txt = min + "m";
			}

    		sbx_ev7_d_time.setText(time_txt);
    		sbx_ev7_d_time.setVisibility(View.VISIBLE);
    		sbx_ev7_d_frame.setVisibility(View.VISIBLE);
    	} else {
    		sbx_ev7_d_frame.setVisibility(View.GONE);
    	}
    	
    }
	
}
