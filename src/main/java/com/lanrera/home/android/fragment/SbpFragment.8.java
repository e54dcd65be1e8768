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
 * Shows the EV2 settings held in obj_sbx for four letters, A to D. Every letter has the same set
 * of views and goes through the same rendering steps.
 */
public class SbpFragment extends Fragment {

	/**
	 * Starts as a new LanreraSbp, so the field is not null from construction and setEV2 has an
	 * object to read.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();

	private TextView sbx_ev2_name;
	
	/**
	 * Views for letter A; B, C and D repeat the same set. letter is the coloured status cell, days
	 * and num belong to the interval row, and mon to sun belong to the weekly row. start1 to
	 * start4 hold up to four start times, and time holds the EV2 duration.
	 */
	private TextView sbx_ev2_a_letter;
	private TextView sbx_ev2_a_days;
	private TextView sbx_ev2_a_num;
	private TextView sbx_ev2_a_mon;
	private TextView sbx_ev2_a_tue;
	private TextView sbx_ev2_a_wed;
	private TextView sbx_ev2_a_thu;
	private TextView sbx_ev2_a_fri;
	private TextView sbx_ev2_a_sat;
	private TextView sbx_ev2_a_sun;
	private TextView sbx_ev2_a_start1;
	private TextView sbx_ev2_a_start2;
	private TextView sbx_ev2_a_start3;
	private TextView sbx_ev2_a_start4;
	private TextView sbx_ev2_a_time;

	private TextView sbx_ev2_b_letter;
	private TextView sbx_ev2_b_days;
	private TextView sbx_ev2_b_num;
	private TextView sbx_ev2_b_mon;
	private TextView sbx_ev2_b_tue;
	private TextView sbx_ev2_b_wed;
	private TextView sbx_ev2_b_thu;
	private TextView sbx_ev2_b_fri;
	private TextView sbx_ev2_b_sat;
	private TextView sbx_ev2_b_sun;
	private TextView sbx_ev2_b_start1;
	private TextView sbx_ev2_b_start2;
	private TextView sbx_ev2_b_start3;
	private TextView sbx_ev2_b_start4;
	private TextView sbx_ev2_b_time;

	private TextView sbx_ev2_c_letter;
	private TextView sbx_ev2_c_days;
	private TextView sbx_ev2_c_num;
	private TextView sbx_ev2_c_mon;
	private TextView sbx_ev2_c_tue;
	private TextView sbx_ev2_c_wed;
	private TextView sbx_ev2_c_thu;
	private TextView sbx_ev2_c_fri;
	private TextView sbx_ev2_c_sat;
	private TextView sbx_ev2_c_sun;
	private TextView sbx_ev2_c_start1;
	private TextView sbx_ev2_c_start2;
	private TextView sbx_ev2_c_start3;
	private TextView sbx_ev2_c_start4;
	private TextView sbx_ev2_c_time;

	private TextView sbx_ev2_d_letter;
	private TextView sbx_ev2_d_days;
	private TextView sbx_ev2_d_num;
	private TextView sbx_ev2_d_mon;
	private TextView sbx_ev2_d_tue;
	private TextView sbx_ev2_d_wed;
	private TextView sbx_ev2_d_thu;
	private TextView sbx_ev2_d_fri;
	private TextView sbx_ev2_d_sat;
	private TextView sbx_ev2_d_sun;
	private TextView sbx_ev2_d_start1;
	private TextView sbx_ev2_d_start2;
	private TextView sbx_ev2_d_start3;
	private TextView sbx_ev2_d_start4;
	private TextView sbx_ev2_d_time;

	/**
	 * Each frame holds its letter's time view. setEV2 hides the whole frame when the letter has no
	 * EV2 time.
	 */
	private FrameLayout sbx_ev2_a_frame;
	private FrameLayout sbx_ev2_b_frame;
	private FrameLayout sbx_ev2_c_frame;
	private FrameLayout sbx_ev2_d_frame;
	
	/**
	 * For each letter, setEV2 makes only one of these two rows visible: the interval row for type
	 * "I" and the weekly row for type "W".
	 */
	private LinearLayout sbx_ev2_a_linear_interval;
	private LinearLayout sbx_ev2_a_linear_weekly;
	private LinearLayout sbx_ev2_b_linear_interval;
	private LinearLayout sbx_ev2_b_linear_weekly;
	private LinearLayout sbx_ev2_c_linear_interval;
	private LinearLayout sbx_ev2_c_linear_weekly;
	private LinearLayout sbx_ev2_d_linear_interval;
	private LinearLayout sbx_ev2_d_linear_weekly;
	
	/**
	 * Fills in the EV2 section of the screen: the name, the per-letter status colours,
	 * the weekly or interval rows, the start times with their delays, and the EV2 time frames.
	 */
	private void setEV2() {
		
		// A null delay string means that letter's start times get no delay line. It stays null
		// unless the matching timeInMinutes result is above zero.
		String delay_A = null;
		String delay_B = null;
		String delay_C = null;
		String delay_D = null;
		
		// delay is shared by all four letters and is reassigned before each check, so no value
		// carries over from the previous letter.
		int delay = 0;
		
		// An empty name still shows the "EV2: " prefix on its own.
		if (obj_sbx.getEv2_name().isEmpty())
			sbx_ev2_name.setText("EV2: ");
		else
			sbx_ev2_name.setText("EV2: " + obj_sbx.getEv2_name());
		
		// Both branches set a colour, one when isPro_a_enabled is true and the other when it is
		// false. This way a letter cell never keeps the colour from an earlier state; the same
		// holds for B, C and D below.
		if (obj_sbx.isPro_a_enabled())
			sbx_ev2_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev2_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		if (obj_sbx.isPro_b_enabled())
			sbx_ev2_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev2_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		if (obj_sbx.isPro_c_enabled())
			sbx_ev2_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev2_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		if (obj_sbx.isPro_d_enabled())
			sbx_ev2_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		else
			sbx_ev2_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));

		delay = timeInMinutes(obj_sbx.getPro_a_ev1());
		// A result of zero or less leaves delay_A null, so letter A's start times are shown as
		// plain text with no delay line.
		if (delay > 0) {
			// Only delays over 60 minutes switch to hours, so exactly 60 shows as "+60m".
			// Examples: 135 gives "+2h15m", 125 gives "+2h5m" with no zero padding, and 45 gives
			// "+45m". Unlike the EV2 time further down, there is no space between the hours and
			// the minutes.
			if (delay > 60)
				delay_A = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_A = "+" + Integer.toString(delay) + "m";
		}
		// "I" and "W" are checked in separate blocks. Any other type, or null, touches neither
		// row, so whatever the layout or an earlier call left on screen stays there.
		if (obj_sbx.getPro_a_type() != null) {
			if (obj_sbx.getPro_a_type().equals("I")) {
				sbx_ev2_a_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev2_a_linear_weekly.setVisibility(View.GONE);
				sbx_ev2_a_num.setText(obj_sbx.getPro_a_days());
				sbx_ev2_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
			}
		}
		if (obj_sbx.getPro_a_type() != null) {
			if (obj_sbx.getPro_a_type().equals("W")) {
				sbx_ev2_a_linear_interval.setVisibility(View.GONE);
				sbx_ev2_a_linear_weekly.setVisibility(View.VISIBLE);
				// A selected day gets black text on the led_gray_light background. An unselected
				// day gets grey text, and resource id 0 removes the background, so a day that was
				// selected before does not keep its highlight.
				if (obj_sbx.isPro_a_mon()) {
					sbx_ev2_a_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_mon.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_a_tue()) {
					sbx_ev2_a_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_tue.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_a_wed()) {
					sbx_ev2_a_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_wed.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_a_thu()) {
					sbx_ev2_a_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_thu.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_a_fri()) {
					sbx_ev2_a_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_fri.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_a_sat()) {
					sbx_ev2_a_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_sat.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_a_sun()) {
					sbx_ev2_a_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_a_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_a_sun.setBackgroundResource(0);
				}
			}
		}

		// Letter B follows the same rules as letter A, using delay_B and the B views; C and D
		// below do the same with their own views.
		delay = timeInMinutes(obj_sbx.getPro_b_ev1());
		if (delay > 0) {
			if (delay > 60)
				delay_B = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_B = "+" + Integer.toString(delay) + "m";
		}
		if (obj_sbx.getPro_b_type() != null) {
			if (obj_sbx.getPro_b_type().equals("I")) {
				sbx_ev2_b_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev2_b_linear_weekly.setVisibility(View.GONE);
				sbx_ev2_b_num.setText(obj_sbx.getPro_b_days());
				sbx_ev2_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
			}
		}
		if (obj_sbx.getPro_b_type() != null) {
			if (obj_sbx.getPro_b_type().equals("W")) {
				sbx_ev2_b_linear_interval.setVisibility(View.GONE);
				sbx_ev2_b_linear_weekly.setVisibility(View.VISIBLE);
				if (obj_sbx.isPro_b_mon()) {
					sbx_ev2_b_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_mon.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_b_tue()) {
					sbx_ev2_b_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_tue.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_b_wed()) {
					sbx_ev2_b_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_wed.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_b_thu()) {
					sbx_ev2_b_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_thu.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_b_fri()) {
					sbx_ev2_b_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_fri.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_b_sat()) {
					sbx_ev2_b_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_sat.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_b_sun()) {
					sbx_ev2_b_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_b_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_b_sun.setBackgroundResource(0);
				}
			}
		}

		delay = timeInMinutes(obj_sbx.getPro_c_ev1());
		if (delay > 0) {
			if (delay > 60)
				delay_C = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_C = "+" + Integer.toString(delay) + "m";
		}
		if (obj_sbx.getPro_c_type() != null) {
			if (obj_sbx.getPro_c_type().equals("I")) {
				sbx_ev2_c_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev2_c_linear_weekly.setVisibility(View.GONE);
				sbx_ev2_c_num.setText(obj_sbx.getPro_c_days());
				sbx_ev2_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
			}
		}
		if (obj_sbx.getPro_c_type() != null) {
			if (obj_sbx.getPro_c_type().equals("W")) {
				sbx_ev2_c_linear_interval.setVisibility(View.GONE);
				sbx_ev2_c_linear_weekly.setVisibility(View.VISIBLE);
				if (obj_sbx.isPro_c_mon()) {
					sbx_ev2_c_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_mon.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_c_tue()) {
					sbx_ev2_c_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_tue.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_c_wed()) {
					sbx_ev2_c_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_wed.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_c_thu()) {
					sbx_ev2_c_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_thu.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_c_fri()) {
					sbx_ev2_c_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_fri.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_c_sat()) {
					sbx_ev2_c_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_sat.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_c_sun()) {
					sbx_ev2_c_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_c_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_c_sun.setBackgroundResource(0);
				}
			}
		}

		delay = timeInMinutes(obj_sbx.getPro_d_ev1());
		if (delay > 0) {
			if (delay > 60)
				delay_D = "+" + Integer.toString(delay/60) + "h" + Integer.toString(delay%60) + "m";
			else
				delay_D = "+" + Integer.toString(delay) + "m";
		}
		if (obj_sbx.getPro_d_type() != null) {
			if (obj_sbx.getPro_d_type().equals("I")) {
				sbx_ev2_d_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev2_d_linear_weekly.setVisibility(View.GONE);
				sbx_ev2_d_num.setText(obj_sbx.getPro_d_days());
				sbx_ev2_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
			}
		}
		if (obj_sbx.getPro_d_type() != null) {
			if (obj_sbx.getPro_d_type().equals("W")) {
				sbx_ev2_d_linear_interval.setVisibility(View.GONE);
				sbx_ev2_d_linear_weekly.setVisibility(View.VISIBLE);
				if (obj_sbx.isPro_d_mon()) {
					sbx_ev2_d_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_mon.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_d_tue()) {
					sbx_ev2_d_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_tue.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_d_wed()) {
					sbx_ev2_d_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_wed.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_d_thu()) {
					sbx_ev2_d_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_thu.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_d_fri()) {
					sbx_ev2_d_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_fri.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_d_sat()) {
					sbx_ev2_d_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_sat.setBackgroundResource(0);
				}
				if (obj_sbx.isPro_d_sun()) {
					sbx_ev2_d_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev2_d_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev2_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev2_d_sun.setBackgroundResource(0);
				}
			}
		}

		// These blocks read delay_A to delay_D, so they must stay after the four delay
		// calculations above. A null or empty start time hides its view. Otherwise the view is set
		// VISIBLE again, so a view hidden by an earlier call does not stay hidden.
		if (obj_sbx.getPro_a_start1() != null && !obj_sbx.getPro_a_start1().isEmpty()) {
			if (delay_A != null) {
				// With a delay, the start time goes on the first line in black and the delay goes
				// under it in small grey text. The same delay string is added to all four start
				// times of a letter.
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start1() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_A + "</font>" +
								"</small>";
				sbx_ev2_a_start1.setText(Html.fromHtml(text));
			} else {
				// Without a delay, the start time is set as plain text and is not parsed as HTML.
				sbx_ev2_a_start1.setText(obj_sbx.getPro_a_start1());
			}
			sbx_ev2_a_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_a_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_a_start2() != null && !obj_sbx.getPro_a_start2().isEmpty()) {
			if (delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start2() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_A + "</font>" +
								"</small>";
				sbx_ev2_a_start2.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_a_start2.setText(obj_sbx.getPro_a_start2());
			}
			sbx_ev2_a_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_a_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_a_start3() != null && !obj_sbx.getPro_a_start3().isEmpty()) {
			if (delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start3() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_A + "</font>" +
								"</small>";
				sbx_ev2_a_start3.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_a_start3.setText(obj_sbx.getPro_a_start3());
			}
			sbx_ev2_a_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_a_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_a_start4() != null && !obj_sbx.getPro_a_start4().isEmpty()) {
			if (delay_A != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_a_start4() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_A + "</font>" +
								"</small>";
				sbx_ev2_a_start4.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_a_start4.setText(obj_sbx.getPro_a_start4());
			}
			sbx_ev2_a_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_a_start4.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start1() != null && !obj_sbx.getPro_b_start1().isEmpty()) {
			if (delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start1() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_B + "</font>" +
								"</small>";
				sbx_ev2_b_start1.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_b_start1.setText(obj_sbx.getPro_b_start1());
			}
			sbx_ev2_b_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_b_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start2() != null && !obj_sbx.getPro_b_start2().isEmpty()) {
			if (delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start2() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_B + "</font>" +
								"</small>";
				sbx_ev2_b_start2.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_b_start2.setText(obj_sbx.getPro_b_start2());
			}
			sbx_ev2_b_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_b_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start3() != null && !obj_sbx.getPro_b_start3().isEmpty()) {
			if (delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start3() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_B + "</font>" +
								"</small>";
				sbx_ev2_b_start3.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_b_start3.setText(obj_sbx.getPro_b_start3());
			}
			sbx_ev2_b_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_b_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_b_start4() != null && !obj_sbx.getPro_b_start4().isEmpty()) {
			if (delay_B != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_b_start4() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_B + "</font>" +
								"</small>";
				sbx_ev2_b_start4.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_b_start4.setText(obj_sbx.getPro_b_start4());
			}
			sbx_ev2_b_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_b_start4.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start1() != null && !obj_sbx.getPro_c_start1().isEmpty()) {
			if (delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start1() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_C + "</font>" +
								"</small>";
				sbx_ev2_c_start1.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_c_start1.setText(obj_sbx.getPro_c_start1());
			}
			sbx_ev2_c_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_c_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start2() != null && !obj_sbx.getPro_c_start2().isEmpty()) {
			if (delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start2() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_C + "</font>" +
								"</small>";
				sbx_ev2_c_start2.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_c_start2.setText(obj_sbx.getPro_c_start2());
			}
			sbx_ev2_c_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_c_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start3() != null && !obj_sbx.getPro_c_start3().isEmpty()) {
			if (delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start3() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_C + "</font>" +
								"</small>";
				sbx_ev2_c_start3.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_c_start3.setText(obj_sbx.getPro_c_start3());
			}
			sbx_ev2_c_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_c_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_c_start4() != null && !obj_sbx.getPro_c_start4().isEmpty()) {
			if (delay_C != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_c_start4() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_C + "</font>" +
								"</small>";
				sbx_ev2_c_start4.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_c_start4.setText(obj_sbx.getPro_c_start4());
			}
			sbx_ev2_c_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_c_start4.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start1() != null && !obj_sbx.getPro_d_start1().isEmpty()) {
			if (delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start1() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_D + "</font>" +
								"</small>";
				sbx_ev2_d_start1.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_d_start1.setText(obj_sbx.getPro_d_start1());
			}
			sbx_ev2_d_start1.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_d_start1.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start2() != null && !obj_sbx.getPro_d_start2().isEmpty()) {
			if (delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start2() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_D + "</font>" +
								"</small>";
				sbx_ev2_d_start2.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_d_start2.setText(obj_sbx.getPro_d_start2());
			}
			sbx_ev2_d_start2.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_d_start2.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start3() != null && !obj_sbx.getPro_d_start3().isEmpty()) {
			if (delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start3() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_D + "</font>" +
								"</small>";
				sbx_ev2_d_start3.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_d_start3.setText(obj_sbx.getPro_d_start3());
			}
			sbx_ev2_d_start3.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_d_start3.setVisibility(View.GONE);
		
		if (obj_sbx.getPro_d_start4() != null && !obj_sbx.getPro_d_start4().isEmpty()) {
			if (delay_D != null) {
				String text = "<font color=#000000>" + obj_sbx.getPro_d_start4() + "</font>" +
								"<br><small>" +
								"<font color=#aaaaaa>" + delay_D + "</font>" +
								"</small>";
				sbx_ev2_d_start4.setText(Html.fromHtml(text));
			} else {
				sbx_ev2_d_start4.setText(obj_sbx.getPro_d_start4());
			}
			sbx_ev2_d_start4.setVisibility(View.VISIBLE);
		} else
			sbx_ev2_d_start4.setVisibility(View.GONE);

		// Only a null, empty or exact "00:00" value hides the frame. Any other value must be "H:M"
		// with numeric parts, because split and parseInt run unchecked here: a value with no colon
		// or with non-digits throws. Examples: "01:30" gives "1h 30m", "02:00" gives "2h", and
		// "00:45" gives "45m".
		if (obj_sbx.getPro_a_ev2() != null && !obj_sbx.getPro_a_ev2().isEmpty() && !obj_sbx.getPro_a_ev2().equals("00:00")) {
			String time_txt = "";
			String[] ev_time = obj_sbx.getPro_a_ev2().split(":");
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0)
					time_txt = String.valueOf(hour) + "h " + String.valueOf(min) + "m";
				else
					time_txt = String.valueOf(hour) + "h";
			} else {
				// When both parts are zero but the text is not exactly "00:00", for example
				// "0:00", time_txt stays empty while the frame is still shown.
				if (min > 0)
					time_txt = String.valueOf(min) + "m";
			}
			sbx_ev2_a_time.setText(time_txt);
			sbx_ev2_a_time.setVisibility(View.VISIBLE);
			sbx_ev2_a_frame.setVisibility(View.VISIBLE);
		} else {
			// This branch hides only the frame and leaves the time view inside it as it was. That
			// is why the branch above sets the time view VISIBLE as well as the frame.
			sbx_ev2_a_frame.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_b_ev2() != null && !obj_sbx.getPro_b_ev2().isEmpty() && !obj_sbx.getPro_b_ev2().equals("00:00")) {
			String time_txt = "";
			String[] ev_time = obj_sbx.getPro_b_ev2().split(":");
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0)
					time_txt = String.valueOf(hour) + "h " + String.valueOf(min) + "m";
				else
					time_txt = String.valueOf(hour) + "h";
			} else {
				if (min > 0)
					time_txt = String.valueOf(min) + "m";
			}
			sbx_ev2_b_time.setText(time_txt);
			sbx_ev2_b_time.setVisibility(View.VISIBLE);
			sbx_ev2_b_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev2_b_frame.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_c_ev2() != null && !obj_sbx.getPro_c_ev2().isEmpty() && !obj_sbx.getPro_c_ev2().equals("00:00")) {
			String time_txt = "";
			String[] ev_time = obj_sbx.getPro_c_ev2().split(":");
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0)
					time_txt = String.valueOf(hour) + "h " + String.valueOf(min) + "m";
				else
					time_txt = String.valueOf(hour) + "h";
			} else {
				if (min > 0)
					time_txt = String.valueOf(min) + "m";
			}
			sbx_ev2_c_time.setText(time_txt);
			sbx_ev2_c_time.setVisibility(View.VISIBLE);
			sbx_ev2_c_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev2_c_frame.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_d_ev2() != null && !obj_sbx.getPro_d_ev2().isEmpty() && !obj_sbx.getPro_d_ev2().equals("00:00")) {
			String time_txt = "";
			String[] ev_time = obj_sbx.getPro_d_ev2().split(":");
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0)
					time_txt = String.valueOf(hour) + "h " + String.valueOf(min) + "m";
				else
					time_txt = String.valueOf(hour) + "h";
			} else {
				if (min > 0)
					time_txt = String.valueOf(min) + "m";
			}
			sbx_ev2_d_time.setText(time_txt);
			sbx_ev2_d_time.setVisibility(View.VISIBLE);
			sbx_ev2_d_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev2_d_frame.setVisibility(View.GONE);
		}
		
	}

}
