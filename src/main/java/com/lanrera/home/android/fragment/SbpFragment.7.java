package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraSbp;

/**
 * Shows one EV1 entry with four profiles, A to D. Each profile has the same set of views: a
 * letter, interval texts, seven weekday views, two alternative layouts, four start slots and a
 * time text inside a frame. setEV1 applies identical rules to each profile.
 */
public class SbpFragment extends Fragment {

	/**
	 * Created with the field, so setEV1 always has an object to read even before other data is
	 * assigned. Every value shown comes from this one instance.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	private TextView sbx_ev1_name;
	/**
	 * Profile A views. The b, c and d groups below mirror this set one for one, so a view added to
	 * one profile needs its counterpart in the others.
	 */
	private TextView sbx_ev1_a_letter, sbx_ev1_a_num, sbx_ev1_a_days;
	private TextView sbx_ev1_a_mon, sbx_ev1_a_tue, sbx_ev1_a_wed, sbx_ev1_a_thu, sbx_ev1_a_fri, sbx_ev1_a_sat, sbx_ev1_a_sun;
	/**
	 * Once the profile type is "I" or "W", exactly one of these two is visible.
	 */
	private LinearLayout sbx_ev1_a_linear_interval, sbx_ev1_a_linear_weekly;
	private TextView sbx_ev1_a_start1, sbx_ev1_a_start2, sbx_ev1_a_start3, sbx_ev1_a_start4;
	/**
	 * setEV1 only ever makes this view visible. Hiding the event time is done through the frame
	 * below.
	 */
	private TextView sbx_ev1_a_time;
	/**
	 * Hidden as a whole when there is no event time, which also hides the time text inside it.
	 */
	private FrameLayout sbx_ev1_a_frame;
	
	private TextView sbx_ev1_b_letter, sbx_ev1_b_num, sbx_ev1_b_days;
	private TextView sbx_ev1_b_mon, sbx_ev1_b_tue, sbx_ev1_b_wed, sbx_ev1_b_thu, sbx_ev1_b_fri, sbx_ev1_b_sat, sbx_ev1_b_sun;
	private LinearLayout sbx_ev1_b_linear_interval, sbx_ev1_b_linear_weekly;
	private TextView sbx_ev1_b_start1, sbx_ev1_b_start2, sbx_ev1_b_start3, sbx_ev1_b_start4;
	private TextView sbx_ev1_b_time;
	private FrameLayout sbx_ev1_b_frame;

	private TextView sbx_ev1_c_letter, sbx_ev1_c_num, sbx_ev1_c_days;
	private TextView sbx_ev1_c_mon, sbx_ev1_c_tue, sbx_ev1_c_wed, sbx_ev1_c_thu, sbx_ev1_c_fri, sbx_ev1_c_sat, sbx_ev1_c_sun;
	private LinearLayout sbx_ev1_c_linear_interval, sbx_ev1_c_linear_weekly;
	private TextView sbx_ev1_c_start1, sbx_ev1_c_start2, sbx_ev1_c_start3, sbx_ev1_c_start4;
	private TextView sbx_ev1_c_time;
	private FrameLayout sbx_ev1_c_frame;

	private TextView sbx_ev1_d_letter, sbx_ev1_d_num, sbx_ev1_d_days;
	private TextView sbx_ev1_d_mon, sbx_ev1_d_tue, sbx_ev1_d_wed, sbx_ev1_d_thu, sbx_ev1_d_fri, sbx_ev1_d_sat, sbx_ev1_d_sun;
	private LinearLayout sbx_ev1_d_linear_interval, sbx_ev1_d_linear_weekly;
	private TextView sbx_ev1_d_start1, sbx_ev1_d_start2, sbx_ev1_d_start3, sbx_ev1_d_start4;
	private TextView sbx_ev1_d_time;
	private FrameLayout sbx_ev1_d_frame;
	
	/*
	 * Fills the EV1 views: the name, the four profile letters, the interval or
	 * weekly day views, the start times and the event time frames from the model.
	 */
	private void setEV1() {
		
		// getEv1_name() must not return null here, because isEmpty is called on it directly. With
		// an empty name the label is just the "EV1: " prefix, trailing space included.
		if (obj_sbx.getEv1_name().isEmpty()) {
			sbx_ev1_name.setText("EV1: ");
		} else {
			sbx_ev1_name.setText("EV1: " + obj_sbx.getEv1_name());
		}
		
		// Each letter gets one background when its profile is enabled and the other when it is
		// disabled. Both branches set a colour, so the letter always reflects the current flag
		// whatever an earlier call showed.
		if (obj_sbx.isPro_a_enabled() == true) {
			sbx_ev1_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev1_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}

		if (obj_sbx.isPro_b_enabled() == true) {
			sbx_ev1_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev1_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}

		if (obj_sbx.isPro_c_enabled() == true) {
			sbx_ev1_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev1_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}

		if (obj_sbx.isPro_d_enabled() == true) {
			sbx_ev1_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		} else {
			sbx_ev1_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		//Pro_A
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_a_type() != null) {
			// Only "I" and "W" change the layouts. A null type or any other value leaves both the
			// interval and the weekly layout with the visibility they already had. The two checks
			// cannot both match, so a recognised type always ends with exactly one of the two
			// layouts visible.
			if (obj_sbx.getPro_a_type().equals("I")) {
				//Interval
				sbx_ev1_a_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev1_a_linear_weekly.setVisibility(View.GONE);
				// Filled only for the interval type. With the weekly type this text is left as it
				// was, but its layout is GONE.
				sbx_ev1_a_num.setText(obj_sbx.getPro_a_days());
				sbx_ev1_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
			}
		}
		
		if (obj_sbx.getPro_a_type() != null) {
			if (obj_sbx.getPro_a_type().equals("W")) {
				//Weekly
				sbx_ev1_a_linear_interval.setVisibility(View.GONE);
				sbx_ev1_a_linear_weekly.setVisibility(View.VISIBLE);

				// Every day sets both text colour and background in both branches. That way a day
				// switched off since the last call loses its highlight instead of keeping it.
				// Background resource 0 removes the background.
				if (obj_sbx.isPro_a_mon() == true) {
					sbx_ev1_a_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_mon.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_a_tue() == true) {
					sbx_ev1_a_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_tue.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_a_wed() == true) {
					sbx_ev1_a_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_wed.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_a_thu() == true) {
					sbx_ev1_a_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_thu.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_a_fri() == true) {
					sbx_ev1_a_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_fri.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_a_sat() == true) {
					sbx_ev1_a_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_sat.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_a_sun() == true) {
					sbx_ev1_a_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_a_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_a_sun.setBackgroundResource(0);
				}
			}		
		}
		
		//Pro_B
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_b_type() != null) {
			// Same type handling as profile A: only "I" or "W" switch the layouts.
			if (obj_sbx.getPro_b_type().equals("I")) {
				//Interval
				sbx_ev1_b_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev1_b_linear_weekly.setVisibility(View.GONE);
				sbx_ev1_b_num.setText(obj_sbx.getPro_b_days());
				sbx_ev1_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
			}
		}
		
		if (obj_sbx.getPro_b_type() != null) {
			if (obj_sbx.getPro_b_type().equals("W")) {
				//Weekly
				sbx_ev1_b_linear_interval.setVisibility(View.GONE);
				sbx_ev1_b_linear_weekly.setVisibility(View.VISIBLE);

				// Same per-day rules as profile A.
				if (obj_sbx.isPro_b_mon() == true) {
					sbx_ev1_b_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_mon.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_b_tue() == true) {
					sbx_ev1_b_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_tue.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_b_wed() == true) {
					sbx_ev1_b_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_wed.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_b_thu() == true) {
					sbx_ev1_b_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_thu.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_b_fri() == true) {
					sbx_ev1_b_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_fri.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_b_sat() == true) {
					sbx_ev1_b_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_sat.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_b_sun() == true) {
					sbx_ev1_b_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_b_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_b_sun.setBackgroundResource(0);
				}

			}		
		}
		
		//Pro_C
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_c_type() != null) {
			// Same type handling as profile A: only "I" or "W" switch the layouts.
			if (obj_sbx.getPro_c_type().equals("I")) {
				//Interval
				sbx_ev1_c_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev1_c_linear_weekly.setVisibility(View.GONE);
				sbx_ev1_c_num.setText(obj_sbx.getPro_c_days());
				sbx_ev1_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
			}
		}
		
		if (obj_sbx.getPro_c_type() != null) {
			if (obj_sbx.getPro_c_type().equals("W")) {
				//Weekly
				sbx_ev1_c_linear_interval.setVisibility(View.GONE);
				sbx_ev1_c_linear_weekly.setVisibility(View.VISIBLE);

				// Same per-day rules as profile A.
				if (obj_sbx.isPro_c_mon() == true) {
					sbx_ev1_c_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_mon.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_c_tue() == true) {
					sbx_ev1_c_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_tue.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_c_wed() == true) {
					sbx_ev1_c_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_wed.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_c_thu() == true) {
					sbx_ev1_c_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_thu.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_c_fri() == true) {
					sbx_ev1_c_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_fri.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_c_sat() == true) {
					sbx_ev1_c_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_sat.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_c_sun() == true) {
					sbx_ev1_c_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_c_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_c_sun.setBackgroundResource(0);
				}

			}		
		}
		
		//Pro_D
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_d_type() != null) {
			// Same type handling as profile A: only "I" or "W" switch the layouts.
			if (obj_sbx.getPro_d_type().equals("I")) {
				//Interval
				sbx_ev1_d_linear_interval.setVisibility(View.VISIBLE);
				sbx_ev1_d_linear_weekly.setVisibility(View.GONE);
				sbx_ev1_d_num.setText(obj_sbx.getPro_d_days());
				sbx_ev1_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
			}
		}
		
		if (obj_sbx.getPro_d_type() != null) {
			if (obj_sbx.getPro_d_type().equals("W")) {
				//Weekly
				sbx_ev1_d_linear_interval.setVisibility(View.GONE);
				sbx_ev1_d_linear_weekly.setVisibility(View.VISIBLE);

				// Same per-day rules as profile A.
				if (obj_sbx.isPro_d_mon() == true) {
					sbx_ev1_d_mon.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_mon.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_mon.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_d_tue() == true) {
					sbx_ev1_d_tue.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_tue.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_tue.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_d_wed() == true) {
					sbx_ev1_d_wed.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_wed.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_wed.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_d_thu() == true) {
					sbx_ev1_d_thu.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_thu.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_thu.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_d_fri() == true) {
					sbx_ev1_d_fri.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_fri.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_fri.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_d_sat() == true) {
					sbx_ev1_d_sat.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_sat.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_sat.setBackgroundResource(0);
				}

				if (obj_sbx.isPro_d_sun() == true) {
					sbx_ev1_d_sun.setTextColor(Color.parseColor("#000000"));
					sbx_ev1_d_sun.setBackgroundResource(R.drawable.led_gray_light);
				} else {
					sbx_ev1_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
					sbx_ev1_d_sun.setBackgroundResource(0);
				}

			}		
		}
		
		//Pro_A_Start
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_a_start1() != null && !obj_sbx.getPro_a_start1().isEmpty()) {
			sbx_ev1_a_start1.setText(obj_sbx.getPro_a_start1());
			sbx_ev1_a_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_a_start1.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_a_start2() != null && !obj_sbx.getPro_a_start2().isEmpty()) {
			sbx_ev1_a_start2.setText(obj_sbx.getPro_a_start2());
			sbx_ev1_a_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_a_start2.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_a_start3() != null && !obj_sbx.getPro_a_start3().isEmpty()) {
			sbx_ev1_a_start3.setText(obj_sbx.getPro_a_start3());
			sbx_ev1_a_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_a_start3.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_a_start4() != null && !obj_sbx.getPro_a_start4().isEmpty()) {
			sbx_ev1_a_start4.setText(obj_sbx.getPro_a_start4());
			sbx_ev1_a_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_a_start4.setVisibility(View.GONE);
		}
		
		//Pro_B_Start
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_b_start1() != null && !obj_sbx.getPro_b_start1().isEmpty()) {
			sbx_ev1_b_start1.setText(obj_sbx.getPro_b_start1());
			sbx_ev1_b_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_b_start1.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_b_start2() != null && !obj_sbx.getPro_b_start2().isEmpty()) {
			sbx_ev1_b_start2.setText(obj_sbx.getPro_b_start2());
			sbx_ev1_b_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_b_start2.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_b_start3() != null && !obj_sbx.getPro_b_start3().isEmpty()) {
			sbx_ev1_b_start3.setText(obj_sbx.getPro_b_start3());
			sbx_ev1_b_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_b_start3.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_b_start4() != null && !obj_sbx.getPro_b_start4().isEmpty()) {
			sbx_ev1_b_start4.setText(obj_sbx.getPro_b_start4());
			sbx_ev1_b_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_b_start4.setVisibility(View.GONE);
		}
		
		//Pro_C_Start
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_c_start1() != null && !obj_sbx.getPro_c_start1().isEmpty()) {
			sbx_ev1_c_start1.setText(obj_sbx.getPro_c_start1());
			sbx_ev1_c_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_c_start1.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_c_start2() != null && !obj_sbx.getPro_c_start2().isEmpty()) {
			sbx_ev1_c_start2.setText(obj_sbx.getPro_c_start2());
			sbx_ev1_c_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_c_start2.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_c_start3() != null && !obj_sbx.getPro_c_start3().isEmpty()) {
			sbx_ev1_c_start3.setText(obj_sbx.getPro_c_start3());
			sbx_ev1_c_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_c_start3.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_c_start4() != null && !obj_sbx.getPro_c_start4().isEmpty()) {
			sbx_ev1_c_start4.setText(obj_sbx.getPro_c_start4());
			sbx_ev1_c_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_c_start4.setVisibility(View.GONE);
		}
		
		//Pro_D_Start
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_d_start1() != null && !obj_sbx.getPro_d_start1().isEmpty()) {
			sbx_ev1_d_start1.setText(obj_sbx.getPro_d_start1());
			sbx_ev1_d_start1.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_d_start1.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_d_start2() != null && !obj_sbx.getPro_d_start2().isEmpty()) {
			sbx_ev1_d_start2.setText(obj_sbx.getPro_d_start2());
			sbx_ev1_d_start2.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_d_start2.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_d_start3() != null && !obj_sbx.getPro_d_start3().isEmpty()) {
			sbx_ev1_d_start3.setText(obj_sbx.getPro_d_start3());
			sbx_ev1_d_start3.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_d_start3.setVisibility(View.GONE);
		}
		if (obj_sbx.getPro_d_start4() != null && !obj_sbx.getPro_d_start4().isEmpty()) {
			sbx_ev1_d_start4.setText(obj_sbx.getPro_d_start4());
			sbx_ev1_d_start4.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_d_start4.setVisibility(View.GONE);
		}
		
		//Pro_A_Event_Time
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_a_ev1() != null && !obj_sbx.getPro_a_ev1().isEmpty() && !obj_sbx.getPro_a_ev1().equals("00:00")) {
			// The value must be "hours:minutes" with both parts numeric. Without a colon,
			// ev_time[1] throws ArrayIndexOutOfBoundsException. A non-numeric part makes
			// Integer.parseInt throw NumberFormatException. Either one ends setEV1 before profiles
			// B to D get their event times. Anything after a second colon is ignored.
			String[] ev_time = obj_sbx.getPro_a_ev1().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			// Zero parts are left out, and parseInt drops leading zeros. "01:30" shows "1h 30m",
			// "02:00" shows "2h" and "00:45" shows "45m". A value such as "0:00" is not equal to
			// "00:00", so it passes the check above, gives an empty label and still shows the
			// frame.
			if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else {
				if (min > 0) {
					time_txt = min + "m";
				}
			}
			sbx_ev1_a_time.setText(time_txt);
			sbx_ev1_a_time.setVisibility(View.VISIBLE);
			sbx_ev1_a_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_a_frame.setVisibility(View.GONE);
		}
		
		//Pro_B_Event_Time
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_b_ev1() != null && !obj_sbx.getPro_b_ev1().isEmpty() && !obj_sbx.getPro_b_ev1().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_b_ev1().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else {
				if (min > 0) {
					time_txt = min + "m";
				}
			}
			sbx_ev1_b_time.setText(time_txt);
			sbx_ev1_b_time.setVisibility(View.VISIBLE);
			sbx_ev1_b_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_b_frame.setVisibility(View.GONE);
		}

		//Pro_C_Event_Time
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_c_ev1() != null && !obj_sbx.getPro_c_ev1().isEmpty() && !obj_sbx.getPro_c_ev1().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_c_ev1().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else {
				if (min > 0) {
					time_txt = min + "m";
				}
			}
			sbx_ev1_c_time.setText(time_txt);
			sbx_ev1_c_time.setVisibility(View.VISIBLE);
			sbx_ev1_c_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_c_frame.setVisibility(View.GONE);
		}
		
		//Pro_D_Event_Time
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (obj_sbx.getPro_d_ev1() != null && !obj_sbx.getPro_d_ev1().isEmpty() && !obj_sbx.getPro_d_ev1().equals("00:00")) {
			String[] ev_time = obj_sbx.getPro_d_ev1().split(":");
			String time_txt = "";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			if (hour > 0) {
				if (min > 0) {
					time_txt = hour + "h " + min + "m";
				} else {
					time_txt = hour + "h";
				}
			} else {
				if (min > 0) {
					time_txt = min + "m";
				}
			}
			sbx_ev1_d_time.setText(time_txt);
			sbx_ev1_d_time.setVisibility(View.VISIBLE);
			sbx_ev1_d_frame.setVisibility(View.VISIBLE);
		} else {
			sbx_ev1_d_frame.setVisibility(View.GONE);
		}
		
	}
	
}
