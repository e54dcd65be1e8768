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
 * Shows four channels, A to D. Each has a letter, a schedule (interval or weekly), up to four
 * start times and a total time. setEV3 uses every view field without a null check, so all of them
 * must be assigned before it runs. Its only input is obj_sbx.
 */
public class SbpFragment extends Fragment {

	/**
	 * Assigned at construction, so the field is not null before any data is put into it.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	
	private TextView sbx_ev3_name;
	private TextView sbx_ev3_a_letter;
	private TextView sbx_ev3_a_time;
	private TextView sbx_ev3_a_delay;
	private TextView sbx_ev3_b_letter;
	private TextView sbx_ev3_b_time;
	private TextView sbx_ev3_b_delay;
	private TextView sbx_ev3_c_letter;
	private TextView sbx_ev3_c_time;
	private TextView sbx_ev3_c_delay;
	private TextView sbx_ev3_d_letter;
	private TextView sbx_ev3_d_time;
	private TextView sbx_ev3_d_delay;
	private TextView sbx_ev3_a_mon;
	private TextView sbx_ev3_a_tue;
	private TextView sbx_ev3_a_wed;
	private TextView sbx_ev3_a_thu;
	private TextView sbx_ev3_a_fri;
	private TextView sbx_ev3_a_sat;
	private TextView sbx_ev3_a_sun;
	private TextView sbx_ev3_b_mon;
	private TextView sbx_ev3_b_tue;
	private TextView sbx_ev3_b_wed;
	private TextView sbx_ev3_b_thu;
	private TextView sbx_ev3_b_fri;
	private TextView sbx_ev3_b_sat;
	private TextView sbx_ev3_b_sun;
	private TextView sbx_ev3_c_mon;
	private TextView sbx_ev3_c_tue;
	private TextView sbx_ev3_c_wed;
	private TextView sbx_ev3_c_thu;
	private TextView sbx_ev3_c_fri;
	private TextView sbx_ev3_c_sat;
	private TextView sbx_ev3_c_sun;
	private TextView sbx_ev3_d_mon;
	private TextView sbx_ev3_d_tue;
	private TextView sbx_ev3_d_wed;
	private TextView sbx_ev3_d_thu;
	private TextView sbx_ev3_d_fri;
	private TextView sbx_ev3_d_sat;
	private TextView sbx_ev3_d_sun;
	private TextView sbx_ev3_a_start1;
	private TextView sbx_ev3_a_start2;
	private TextView sbx_ev3_a_start3;
	private TextView sbx_ev3_a_start4;
	private TextView sbx_ev3_b_start1;
	private TextView sbx_ev3_b_start2;
	private TextView sbx_ev3_b_start3;
	private TextView sbx_ev3_b_start4;
	private TextView sbx_ev3_c_start1;
	private TextView sbx_ev3_c_start2;
	private TextView sbx_ev3_c_start3;
	private TextView sbx_ev3_c_start4;
	private TextView sbx_ev3_d_start1;
	private TextView sbx_ev3_d_start2;
	private TextView sbx_ev3_d_start3;
	private TextView sbx_ev3_d_start4;
	private FrameLayout sbx_ev3_a_frame;
	private FrameLayout sbx_ev3_b_frame;
	private FrameLayout sbx_ev3_c_frame;
	private FrameLayout sbx_ev3_d_frame;
	private LinearLayout sbx_ev3_a_linear_interval;
	private TextView sbx_ev3_a_days;
	private TextView sbx_ev3_a_num;
	private LinearLayout sbx_ev3_a_linear_weekly;
	private LinearLayout sbx_ev3_b_linear_interval;
	private TextView sbx_ev3_b_days;
	private TextView sbx_ev3_b_num;
	private LinearLayout sbx_ev3_b_linear_weekly;
	private LinearLayout sbx_ev3_c_linear_interval;
	private TextView sbx_ev3_c_days;
	private TextView sbx_ev3_c_num;
	private LinearLayout sbx_ev3_c_linear_weekly;
	private LinearLayout sbx_ev3_d_linear_interval;
	private TextView sbx_ev3_d_days;
	private TextView sbx_ev3_d_num;
	private LinearLayout sbx_ev3_d_linear_weekly;
	
	
	// Loading EV3 Related views
	private void setEV3()
	{		
		// EV3 Name
		if(obj_sbx.getEv3_name().isEmpty()) {
			// getEv3_name() is called without a null check, so it must return a non-null string.
			// An empty name leaves just the "EV3: " prefix.
			sbx_ev3_name.setText("EV3: ");
		} else {
			sbx_ev3_name.setText("EV3: " + obj_sbx.getEv3_name());
		}
		
		// Ev3 Letters
		if(obj_sbx.isPro_a_enabled()) {
			// Set in both states on every call, so a change to the enabled flag always updates the
			// letter background.
			sbx_ev3_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev3_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if(obj_sbx.isPro_b_enabled()) {
			sbx_ev3_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev3_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if(obj_sbx.isPro_c_enabled()) {
			sbx_ev3_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev3_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if(obj_sbx.isPro_d_enabled()) {
			sbx_ev3_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev3_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// EV3 - A
		int delay = 0;
		// Stays null when neither ev1 nor ev2 is positive. The start-time labels for this channel
		// then show plain text with no delay line.
		String delay_A = null;
		int delayev1 = 0;
		int delayev2 = 0;
		if(timeInMinutes(obj_sbx.getPro_a_ev1()) > 0) {
			delayev1 = timeInMinutes(obj_sbx.getPro_a_ev1());
			// The test is strictly greater than 60. Exactly 60 shows "+60m" and 61 shows "+1h1m".
			// Whole hours keep a zero, so 120 shows "+2h0m". Note that this format has no space,
			// while the total time below does.
			if(delayev1 > 60) {
				delay_A = "+" + Integer.toString(delayev1/60) + "h" + Integer.toString(delayev1%60) + "m";
			} else {
				delay_A = "+" + Integer.toString(delayev1) + "m";
			}
			delay = delayev1;
		} 
		if(timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
			delayev2 = timeInMinutes(obj_sbx.getPro_a_ev2());
			// Here delay still holds ev1 from the block above, so the label shows the sum of both.
			// For example, ev1 of 45 and ev2 of 30 give 75, shown as "+1h15m". When ev1 is not
			// positive, delay is still 0, so only ev2 counts.
			delay = delay + delayev2;
			if(delay > 60) {
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			} else {
				delay_A = "+" + Integer.toString(delay) + "m";
			}
		}
		// Only "I" and "W" are handled. For null or any other value neither branch runs, and both
		// layouts keep the visibility they had before.
		if(obj_sbx.getPro_a_type() != null && obj_sbx.getPro_a_type().equals("I") == true) {
			// Interval mode shows the day count and the starting day. The weekly row is hidden, so
			// only one schedule style is visible.
			sbx_ev3_a_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev3_a_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_a_num.setText(obj_sbx.getPro_a_days());
			sbx_ev3_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
		} 
		if(obj_sbx.getPro_a_type() != null && obj_sbx.getPro_a_type().equals("W") == true) {
			// The mirror of the interval case. The day labels below are updated only when the type
			// is "W", so otherwise they keep their previous colours.
			sbx_ev3_a_linear_interval.setVisibility(View.GONE);
			sbx_ev3_a_linear_weekly.setVisibility(View.VISIBLE);
			// Every day is set in both states, so a day that was cleared since the last call loses
			// its highlight. setBackgroundResource(0) removes the background.
			if(obj_sbx.isPro_a_mon() == true) {
				sbx_ev3_a_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_tue() == true) {
				sbx_ev3_a_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_wed() == true) {
				sbx_ev3_a_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_thu() == true) {
				sbx_ev3_a_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_fri() == true) {
				sbx_ev3_a_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_sat() == true) {
				sbx_ev3_a_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_sun() == true) {
				sbx_ev3_a_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_a_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_a_sun.setBackgroundResource(0);
			}
		}
		
		// EV3 - B
		delay = 0;
		String delay_B = null;
		delayev1 = 0;
		delayev2 = 0;
		// Same summing and formatting rules as channel A.
		if(timeInMinutes(obj_sbx.getPro_b_ev1()) > 0) {
			delayev1 = timeInMinutes(obj_sbx.getPro_b_ev1());
			if(delayev1 > 60) {
				delay_B = "+" + Integer.toString(delayev1/60) + "h" + Integer.toString(delayev1%60) + "m";
			} else {
				delay_B = "+" + Integer.toString(delayev1) + "m";
			}
			delay = delayev1;
		} 
		if(timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
			delayev2 = timeInMinutes(obj_sbx.getPro_b_ev2());
			delay = delay + delayev2;
			if(delay > 60) {
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			} else {
				delay_B = "+" + Integer.toString(delay) + "m";
			}
		}
		if(obj_sbx.getPro_b_type() != null && obj_sbx.getPro_b_type().equals("I") == true) {
			sbx_ev3_b_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev3_b_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_b_num.setText(obj_sbx.getPro_b_days());
			sbx_ev3_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
		} 
		if(obj_sbx.getPro_b_type() != null && obj_sbx.getPro_b_type().equals("W") == true) {
			sbx_ev3_b_linear_interval.setVisibility(View.GONE);
			sbx_ev3_b_linear_weekly.setVisibility(View.VISIBLE);
			if(obj_sbx.isPro_b_mon() == true) {
				sbx_ev3_b_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_tue() == true) {
				sbx_ev3_b_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_wed() == true) {
				sbx_ev3_b_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_thu() == true) {
				sbx_ev3_b_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_fri() == true) {
				sbx_ev3_b_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_sat() == true) {
				sbx_ev3_b_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_sun() == true) {
				sbx_ev3_b_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_b_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_b_sun.setBackgroundResource(0);
			}
		}
		
		// EV3 - C
		delay = 0;
		String delay_C = null;
		delayev1 = 0;
		delayev2 = 0;
		if(timeInMinutes(obj_sbx.getPro_c_ev1()) > 0) {
			delayev1 = timeInMinutes(obj_sbx.getPro_c_ev1());
			if(delayev1 > 60) {
				delay_C = "+" + Integer.toString(delayev1/60) + "h" + Integer.toString(delayev1%60) + "m";
			} else {
				delay_C = "+" + Integer.toString(delayev1) + "m";
			}
			delay = delayev1;
		} 
		if(timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
			delayev2 = timeInMinutes(obj_sbx.getPro_c_ev2());
			delay = delay + delayev2;
			if(delay > 60) {
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			} else {
				delay_C = "+" + Integer.toString(delay) + "m";
			}
		}
		if(obj_sbx.getPro_c_type() != null && obj_sbx.getPro_c_type().equals("I") == true) {
			sbx_ev3_c_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev3_c_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_c_num.setText(obj_sbx.getPro_c_days());
			sbx_ev3_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
		} 
		if(obj_sbx.getPro_c_type() != null && obj_sbx.getPro_c_type().equals("W") == true) {
			sbx_ev3_c_linear_interval.setVisibility(View.GONE);
			sbx_ev3_c_linear_weekly.setVisibility(View.VISIBLE);
			if(obj_sbx.isPro_c_mon() == true) {
				sbx_ev3_c_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_tue() == true) {
				sbx_ev3_c_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_wed() == true) {
				sbx_ev3_c_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_thu() == true) {
				sbx_ev3_c_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_fri() == true) {
				sbx_ev3_c_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_sat() == true) {
				sbx_ev3_c_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_sun() == true) {
				sbx_ev3_c_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_c_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_c_sun.setBackgroundResource(0);
			}
		}
		
		// EV3 - D
		delay = 0;
		String delay_D = null;
		delayev1 = 0;
		delayev2 = 0;
		if(timeInMinutes(obj_sbx.getPro_d_ev1()) > 0) {
			delayev1 = timeInMinutes(obj_sbx.getPro_d_ev1());
			if(delayev1 > 60) {
				delay_D = "+" + Integer.toString(delayev1/60) + "h" + Integer.toString(delayev1%60) + "m";
			} else {
				delay_D = "+" + Integer.toString(delayev1) + "m";
			}
			delay = delayev1;
		} 
		if(timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
			delayev2 = timeInMinutes(obj_sbx.getPro_d_ev2());
			delay = delay + delayev2;
			if(delay > 60) {
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			} else {
				delay_D = "+" + Integer.toString(delay) + "m";
			}
		}
		if(obj_sbx.getPro_d_type() != null && obj_sbx.getPro_d_type().equals("I") == true) {
			sbx_ev3_d_linear_interval.setVisibility(View.VISIBLE);
			sbx_ev3_d_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_d_num.setText(obj_sbx.getPro_d_days());
			sbx_ev3_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
		} 
		if(obj_sbx.getPro_d_type() != null && obj_sbx.getPro_d_type().equals("W") == true) {
			sbx_ev3_d_linear_interval.setVisibility(View.GONE);
			sbx_ev3_d_linear_weekly.setVisibility(View.VISIBLE);
			if(obj_sbx.isPro_d_mon() == true) {
				sbx_ev3_d_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_mon.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_tue() == true) {
				sbx_ev3_d_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_tue.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_wed() == true) {
				sbx_ev3_d_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_wed.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_thu() == true) {
				sbx_ev3_d_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_thu.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_fri() == true) {
				sbx_ev3_d_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_fri.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_sat() == true) {
				sbx_ev3_d_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_sat.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_sun() == true) {
				sbx_ev3_d_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev3_d_sun.setBackgroundResource(R.drawable.led_gray_light);
			} else {
				sbx_ev3_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev3_d_sun.setBackgroundResource(0);
			}
		}
		
		// EV3 Starting times
		String html = null;
		// A
		if(obj_sbx.getPro_a_start1() != null && obj_sbx.getPro_a_start1().isEmpty() == false) {
			// The start time is drawn in black above a smaller gray line holding the delay. The
			// html variable is reused for every label and only read right after it is built.
			if(delay_A != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_a_start1() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev3_a_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_a_start1.setText(obj_sbx.getPro_a_start1());
			}
			sbx_ev3_a_start1.setVisibility(View.VISIBLE);
		} else {
			// Null or empty slots are hidden, so they take no space in the row.
			sbx_ev3_a_start1.setVisibility(View.GONE);
		}
		// Each slot is checked on its own, so gaps are allowed. If slot 1 is empty and slot 2 is
		// filled, only slot 2 is shown.
		if(obj_sbx.getPro_a_start2() != null && obj_sbx.getPro_a_start2().isEmpty() == false) {
			if(delay_A != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_a_start2() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev3_a_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_a_start2.setText(obj_sbx.getPro_a_start2());
			}
			sbx_ev3_a_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_a_start2.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_a_start3() != null && obj_sbx.getPro_a_start3().isEmpty() == false) {
			if(delay_A != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_a_start3() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev3_a_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_a_start3.setText(obj_sbx.getPro_a_start3());
			}
			sbx_ev3_a_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_a_start3.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_a_start4() != null && obj_sbx.getPro_a_start4().isEmpty() == false) {
			if(delay_A != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_a_start4() + "</font><br><small><font color=#aaaaaa>" + delay_A + "</font></small>";
				sbx_ev3_a_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_a_start4.setText(obj_sbx.getPro_a_start4());
			}
			sbx_ev3_a_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_a_start4.setVisibility(View.GONE);
		}
		// B
		if(obj_sbx.getPro_b_start1() != null && obj_sbx.getPro_b_start1().isEmpty() == false) {
			if(delay_B != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_b_start1() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev3_b_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_b_start1.setText(obj_sbx.getPro_b_start1());
			}
			sbx_ev3_b_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_b_start1.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_b_start2() != null && obj_sbx.getPro_b_start2().isEmpty() == false) {
			if(delay_B != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_b_start2() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev3_b_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_b_start2.setText(obj_sbx.getPro_b_start2());
			}
			sbx_ev3_b_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_b_start2.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_b_start3() != null && obj_sbx.getPro_b_start3().isEmpty() == false) {
			if(delay_B != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_b_start3() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev3_b_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_b_start3.setText(obj_sbx.getPro_b_start3());
			}
			sbx_ev3_b_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_b_start3.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_b_start4() != null && obj_sbx.getPro_b_start4().isEmpty() == false) {
			if(delay_B != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_b_start4() + "</font><br><small><font color=#aaaaaa>" + delay_B + "</font></small>";
				sbx_ev3_b_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_b_start4.setText(obj_sbx.getPro_b_start4());
			}
			sbx_ev3_b_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_b_start4.setVisibility(View.GONE);
		}
		// C
		if(obj_sbx.getPro_c_start1() != null && obj_sbx.getPro_c_start1().isEmpty() == false) {
			if(delay_C != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_c_start1() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev3_c_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_c_start1.setText(obj_sbx.getPro_c_start1());
			}
			sbx_ev3_c_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_c_start1.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_c_start2() != null && obj_sbx.getPro_c_start2().isEmpty() == false) {
			if(delay_C != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_c_start2() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev3_c_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_c_start2.setText(obj_sbx.getPro_c_start2());
			}
			sbx_ev3_c_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_c_start2.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_c_start3() != null && obj_sbx.getPro_c_start3().isEmpty() == false) {
			if(delay_C != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_c_start3() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev3_c_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_c_start3.setText(obj_sbx.getPro_c_start3());
			}
			sbx_ev3_c_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_c_start3.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_c_start4() != null && obj_sbx.getPro_c_start4().isEmpty() == false) {
			if(delay_C != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_c_start4() + "</font><br><small><font color=#aaaaaa>" + delay_C + "</font></small>";
				sbx_ev3_c_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_c_start4.setText(obj_sbx.getPro_c_start4());
			}
			sbx_ev3_c_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_c_start4.setVisibility(View.GONE);
		}
		// D
		if(obj_sbx.getPro_d_start1() != null && obj_sbx.getPro_d_start1().isEmpty() == false) {
			if(delay_D != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_d_start1() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev3_d_start1.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_d_start1.setText(obj_sbx.getPro_d_start1());
			}
			sbx_ev3_d_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_d_start1.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_d_start2() != null && obj_sbx.getPro_d_start2().isEmpty() == false) {
			if(delay_D != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_d_start2() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev3_d_start2.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_d_start2.setText(obj_sbx.getPro_d_start2());
			}
			sbx_ev3_d_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_d_start2.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_d_start3() != null && obj_sbx.getPro_d_start3().isEmpty() == false) {
			if(delay_D != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_d_start3() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev3_d_start3.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_d_start3.setText(obj_sbx.getPro_d_start3());
			}
			sbx_ev3_d_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_d_start3.setVisibility(View.GONE);
		}
		if(obj_sbx.getPro_d_start4() != null && obj_sbx.getPro_d_start4().isEmpty() == false) {
			if(delay_D != null) {
				html = "<font color=#000000>" + obj_sbx.getPro_d_start4() + "</font><br><small><font color=#aaaaaa>" + delay_D + "</font></small>";
				sbx_ev3_d_start4.setText(Html.fromHtml(html));
			} else {
				sbx_ev3_d_start4.setText(obj_sbx.getPro_d_start4());
			}
			sbx_ev3_d_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_d_start4.setVisibility(View.GONE);
		}
		
		// Ev3 Total Time
		String time_txt = "";
		String[] ev_time;
		int hour = 0;
		int min = 0;
		// A
		if(obj_sbx.getPro_a_ev3() != null && obj_sbx.getPro_a_ev3().isEmpty() == false && obj_sbx.getPro_a_ev3().equals("00:00") == false) {
			// Cleared for each channel, so a value such as "0:00" shows an empty label instead of
			// the text of an earlier channel. That value passes the "00:00" check but has no
			// positive hours or minutes.
			time_txt = "";
			// The value must be "H:M" with a colon. With no colon, ev_time[1] is out of range, and
			// a non-numeric part makes parseInt throw. For example, "01:30" gives "1h 30m",
			// "02:00" gives "2h" and "00:45" gives "45m".
			ev_time = obj_sbx.getPro_a_ev3().split(":");
			hour = Integer.parseInt(ev_time[0]);
			min = Integer.parseInt(ev_time[1]);
			// A zero part is left out. Hours appear only when above 0, and so do minutes.
			if(hour > 0) {
				if(min > 0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";
				}
			} else {
				if(min > 0) {
					time_txt = Integer.toString(min) + "m";
				}
			}
			// This is the only branch that shows the time label and the frame. The else branch is
			// the only place that hides them.
			sbx_ev3_a_time.setText(time_txt);
			sbx_ev3_a_time.setVisibility(View.VISIBLE);
			sbx_ev3_a_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_a_time.setVisibility(View.GONE);
			sbx_ev3_a_start1.setVisibility(View.GONE);
			sbx_ev3_a_start2.setVisibility(View.GONE);
			sbx_ev3_a_start3.setVisibility(View.GONE);
			sbx_ev3_a_start4.setVisibility(View.GONE);
			sbx_ev3_a_linear_interval.setVisibility(View.GONE);
			sbx_ev3_a_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_a_frame.setVisibility(View.GONE);
			sbx_ev3_a_delay.setVisibility(View.GONE);
			// Only the letter's text colour changes here. The enabled or disabled background set
			// earlier stays as it was.
			sbx_ev3_a_letter.setTextColor(Color.parseColor("#dedede")); 
		}
		// B
		if(obj_sbx.getPro_b_ev3() != null && obj_sbx.getPro_b_ev3().isEmpty() == false && obj_sbx.getPro_b_ev3().equals("00:00") == false) {
			time_txt = "";
			ev_time = obj_sbx.getPro_b_ev3().split(":");
			hour = Integer.parseInt(ev_time[0]);
			min = Integer.parseInt(ev_time[1]);
			if(hour > 0) {
				if(min > 0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";
				}
			} else {
				if(min > 0) {
					time_txt = Integer.toString(min) + "m";
				}
			}
			sbx_ev3_b_time.setText(time_txt);
			sbx_ev3_b_time.setVisibility(View.VISIBLE);
			sbx_ev3_b_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_b_time.setVisibility(View.GONE);
			sbx_ev3_b_start1.setVisibility(View.GONE);
			sbx_ev3_b_start2.setVisibility(View.GONE);
			sbx_ev3_b_start3.setVisibility(View.GONE);
			sbx_ev3_b_start4.setVisibility(View.GONE);
			sbx_ev3_b_linear_interval.setVisibility(View.GONE);
			sbx_ev3_b_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_b_frame.setVisibility(View.GONE);
			sbx_ev3_b_delay.setVisibility(View.GONE);
			sbx_ev3_b_letter.setTextColor(Color.parseColor("#dedede")); 
		}

		// C
		if(obj_sbx.getPro_c_ev3() != null && obj_sbx.getPro_c_ev3().isEmpty() == false && obj_sbx.getPro_c_ev3().equals("00:00") == false) {
			time_txt = "";
			ev_time = obj_sbx.getPro_c_ev3().split(":");
			hour = Integer.parseInt(ev_time[0]);
			min = Integer.parseInt(ev_time[1]);
			if(hour > 0) {
				if(min > 0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";
				}
			} else {
				if(min > 0) {
					time_txt = Integer.toString(min) + "m";
				}
			}
			sbx_ev3_c_time.setText(time_txt);
			sbx_ev3_c_time.setVisibility(View.VISIBLE);
			sbx_ev3_c_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_c_time.setVisibility(View.GONE);
			sbx_ev3_c_start1.setVisibility(View.GONE);
			sbx_ev3_c_start2.setVisibility(View.GONE);
			sbx_ev3_c_start3.setVisibility(View.GONE);
			sbx_ev3_c_start4.setVisibility(View.GONE);
			sbx_ev3_c_linear_interval.setVisibility(View.GONE);
			sbx_ev3_c_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_c_frame.setVisibility(View.GONE);
			sbx_ev3_c_delay.setVisibility(View.GONE);
			sbx_ev3_c_letter.setTextColor(Color.parseColor("#dedede")); 
		}

		// D
		if(obj_sbx.getPro_d_ev3() != null && obj_sbx.getPro_d_ev3().isEmpty() == false && obj_sbx.getPro_d_ev3().equals("00:00") == false) {
			time_txt = "";
			ev_time = obj_sbx.getPro_d_ev3().split(":");
			hour = Integer.parseInt(ev_time[0]);
			min = Integer.parseInt(ev_time[1]);
			if(hour > 0) {
				if(min > 0) {
					time_txt = Integer.toString(hour) + "h " + Integer.toString(min) + "m";
				} else {
					time_txt = Integer.toString(hour) + "h";
				}
			} else {
				if(min > 0) {
					time_txt = Integer.toString(min) + "m";
				}
			}
			sbx_ev3_d_time.setText(time_txt);
			sbx_ev3_d_time.setVisibility(View.VISIBLE);
			sbx_ev3_d_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev3_d_time.setVisibility(View.GONE);
			sbx_ev3_d_start1.setVisibility(View.GONE);
			sbx_ev3_d_start2.setVisibility(View.GONE);
			sbx_ev3_d_start3.setVisibility(View.GONE);
			sbx_ev3_d_start4.setVisibility(View.GONE);
			sbx_ev3_d_linear_interval.setVisibility(View.GONE);
			sbx_ev3_d_linear_weekly.setVisibility(View.GONE);
			sbx_ev3_d_frame.setVisibility(View.GONE);
			sbx_ev3_d_delay.setVisibility(View.GONE);
			sbx_ev3_d_letter.setTextColor(Color.parseColor("#dedede")); 
		}
	}

}
