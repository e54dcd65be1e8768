package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.util.LanreraTable;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Shows one box's name, schedule, status LED, battery and RF bars, and rain flag, all taken from
 * obj_sbx and obj_hub.
 */
public class SbpFragment extends Fragment {

	private LinearLayout sbx_warning, sbx_warning_v;
	private ImageView 	 sbx_render_img, sbx_rain_flag_img, sbx_led;
	private TextView 	 sbx_name, sbx_wb_flag_text, sbx_rf_lastupdate_date, sbx_rf_lastupdate_time, sbx_bat_lastupdate_date, sbx_bat_lastupdate_time;
	private View 		 sbx_bat_bar1, sbx_bat_bar2, sbx_bat_bar3, sbx_bat_bar4, sbx_bat_bar5, sbx_bat_bar6, sbx_bat_bar7, sbx_bat_bar8, sbx_bat_bar9;
	private View 		 sbx_rf_bar1, sbx_rf_bar2, sbx_rf_bar3, sbx_rf_bar4, sbx_rf_bar5, sbx_rf_bar6, sbx_rf_bar7, sbx_rf_bar8, sbx_rf_bar9;
	private FrameLayout  sbx_cycle_a_frame;
	private LinearLayout sbx_cycle_a_linear_interval, sbx_cycle_a_linear_weekly;
	private TextView 	 sbx_cycle_a_num, sbx_cycle_a_days, sbx_cycle_a_start, sbx_cycle_a_end, sbx_cycle_a_ev1, sbx_cycle_a_ev2; 
	private TextView	 sbx_cycle_a_ev1_name, sbx_cycle_a_ev2_name, sbx_cycle_a_mon, sbx_cycle_a_tue, sbx_cycle_a_wed, sbx_cycle_a_thu, sbx_cycle_a_fri, sbx_cycle_a_sat, sbx_cycle_a_sun;

	private LanreraSbp obj_sbx = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();
	

	// Fills the views from the stored settings of the box and the hub
	private void loadConf() {

		// A single Calendar in the default time zone is reused for both timestamps. Each branch
		// sets its own time before reading it.
		Calendar c = Calendar.getInstance();
		
		sbx_name.setText(obj_sbx.getName());
		Log.v("com.lanrera.home.android", "Name: "+obj_sbx.getName());
		
		LanreraTable st = new LanreraTable();
		// The first eight characters of the PSN are parsed as an int and used as the product key
		// here and in the getType lookup. So the PSN must be at least eight characters long and
		// start with eight digits, or this throws before any view is filled.
		sbx_render_img.setImageResource(st.getRender(Integer.parseInt(obj_sbx.getPsn().substring(0,8))));

		
		/**************************
		 * ACTIVE MODE (CYCLE)
		 **************************/

		if (obj_sbx.isCyclic()) {
			
			// In cyclic mode the second warning is always hidden. Only the programmation branch
			// can show it.
			sbx_warning_v.setVisibility(View.GONE);
			
			// In cyclic mode, programmed_app depends only on whether a cycle start is present.
			if (obj_sbx.getPro_a_cycle_start() == null || obj_sbx.getPro_a_cycle_start().isEmpty()) {
				// CYCLE: No start
				obj_sbx.setProgrammed_app(false);
			} else {
				// CYCLE: Has start
				obj_sbx.setProgrammed_app(true);
			}
			
			
			// The warning shows only when the app-side and box-side programmed flags disagree.
			// Both true or both false hides it.
			if (obj_sbx.isProgrammed_app()==obj_sbx.isProgrammed_box()) {
				sbx_warning.setVisibility(View.GONE);
			} else {
				sbx_warning.setVisibility(View.VISIBLE);
			}


			// "00:00" still counts as programmed above, because only null or empty clears
			// programmed_app. The schedule frame is still hidden for it.
			if (obj_sbx.getPro_a_cycle_start()==null || obj_sbx.getPro_a_cycle_start().isEmpty() || obj_sbx.getPro_a_cycle_start().equals("00:00")) {
				
				// NO CYCLE: HIDE SCHED_A
				sbx_cycle_a_frame.setVisibility(View.GONE);
				
			} else {
				sbx_cycle_a_frame.setVisibility(View.VISIBLE);
				
				// Only types "I" and "W" switch the layouts. Any other type, or null, leaves both
				// layouts with their previous visibility.
				if (obj_sbx.getPro_a_cycle_type()!=null && obj_sbx.getPro_a_cycle_type().equals("I")){

					// TYPE: INTERVAL
					sbx_cycle_a_linear_interval.setVisibility(View.VISIBLE);
					sbx_cycle_a_linear_weekly.setVisibility(View.GONE);
					
					sbx_cycle_a_num.setText(obj_sbx.getPro_a_cycle_days());
					sbx_cycle_a_days.setText(dayOfWeek(obj_sbx.getPro_a_cycle_from()));
				} 

				if (obj_sbx.getPro_a_cycle_type()!=null && obj_sbx.getPro_a_cycle_type().equals("W")){

					// TYPE: WEEKLY
					sbx_cycle_a_linear_interval.setVisibility(View.GONE);
					sbx_cycle_a_linear_weekly.setVisibility(View.VISIBLE);
					
					// Weekdays
					if (obj_sbx.isPro_a_cycle_mon()) {
						// A selected day gets black text on the gray LED background. An unselected
						// day gets gray text, and resource 0 removes the background.
						sbx_cycle_a_mon.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_mon.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_mon.setBackgroundResource(0);
					}

					if (obj_sbx.isPro_a_cycle_tue()) {
						sbx_cycle_a_tue.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_tue.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_tue.setBackgroundResource(0);
					}

					if (obj_sbx.isPro_a_cycle_wed()) {
						sbx_cycle_a_wed.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_wed.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_wed.setBackgroundResource(0);
					}

					if (obj_sbx.isPro_a_cycle_thu()) {
						sbx_cycle_a_thu.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_thu.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_thu.setBackgroundResource(0);
					}

					if (obj_sbx.isPro_a_cycle_fri()) {
						sbx_cycle_a_fri.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_fri.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_fri.setBackgroundResource(0);
					}

					if (obj_sbx.isPro_a_cycle_sat()) {
						sbx_cycle_a_sat.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_sat.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_sat.setBackgroundResource(0);
					}

					if (obj_sbx.isPro_a_cycle_sun()) {
						sbx_cycle_a_sun.setTextColor(Color.parseColor("#000000"));
						sbx_cycle_a_sun.setBackgroundResource(R.drawable.led_gray_light);
					} else {
						sbx_cycle_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
						sbx_cycle_a_sun.setBackgroundResource(0);
					}
				}		
				
				sbx_cycle_a_start.setText(obj_sbx.getPro_a_cycle_start());
				sbx_cycle_a_end.setText(obj_sbx.getPro_a_cycle_end());

					
				// Event Names
				if (obj_sbx.getEv1_name().isEmpty()) {
					sbx_cycle_a_ev1_name.setText("EV1: ");
				} else {
					sbx_cycle_a_ev1_name.setText("EV1: "+obj_sbx.getEv1_name());
				
				}
				
				if (obj_sbx.getEv2_name().isEmpty()) {
					sbx_cycle_a_ev2_name.setText("EV2: ");
				} else {
					sbx_cycle_a_ev2_name.setText("EV2: "+obj_sbx.getEv2_name());
				
				}
				
				// Times
				if (obj_sbx.getPro_a_cycle_ev1()!=null && !obj_sbx.getPro_a_cycle_ev1().isEmpty()) {
					// The time is expected as "H:MM" with at least one colon. Both parts must be
					// digits, or split/parseInt throws. For example, "1:30" shows "1h 30m", "2:00"
					// shows "2h", "0:45" shows "45m", and "0:00" shows an empty string.
					String [] ev_time = obj_sbx.getPro_a_cycle_ev1().split(":");
					String time_txt = "";
					int hour = Integer.parseInt(ev_time[0]);
					int min = Integer.parseInt(ev_time[1]);
					if (hour > 0) {
						if (min > 0) time_txt = hour + "h " + min +"m";
						else time_txt = hour + "h";
					} else {
						if (min > 0) time_txt = min +"m";
					}
					sbx_cycle_a_ev1.setText(time_txt);
				}
				
				if (obj_sbx.getPro_a_cycle_ev2()!=null && !obj_sbx.getPro_a_cycle_ev2().isEmpty()) {
					// Same "H:MM" rule and formatting as EV1. For example, "0:05" shows "5m".
					String [] ev_time = obj_sbx.getPro_a_cycle_ev2().split(":");
					String time_txt = "";
					int hour = Integer.parseInt(ev_time[0]);
					int min = Integer.parseInt(ev_time[1]);
					if (hour > 0) {
						if (min > 0) time_txt = hour + "h " + min +"m";
						else time_txt = hour + "h";
					} else {
						if (min > 0) time_txt = min +"m";
					}
					sbx_cycle_a_ev2.setText(time_txt);
				}
			}

		} 
		
		/**************************
		 * PROGRAMMATION MODE
		 **************************/
		
		else {
			
			// No Start
			if (obj_sbx.getPro_a_start1().isEmpty() &&
			obj_sbx.getPro_a_start2().isEmpty() &&
			obj_sbx.getPro_a_start3().isEmpty() &&
			obj_sbx.getPro_a_start4().isEmpty() &&

			obj_sbx.getPro_b_start1().isEmpty() &&
			obj_sbx.getPro_b_start2().isEmpty() &&
			obj_sbx.getPro_b_start3().isEmpty() &&
			obj_sbx.getPro_b_start4().isEmpty() &&

			obj_sbx.getPro_c_start1().isEmpty() &&
			obj_sbx.getPro_c_start2().isEmpty() &&
			obj_sbx.getPro_c_start3().isEmpty() &&
			obj_sbx.getPro_c_start4().isEmpty() &&

			obj_sbx.getPro_d_start1().isEmpty() &&
			obj_sbx.getPro_d_start2().isEmpty() &&
			obj_sbx.getPro_d_start3().isEmpty() &&
			obj_sbx.getPro_d_start4().isEmpty()) {
				
				obj_sbx.setProgrammed_app(false);
				
			} else {
				
				// Any one of the sixteen start times being non-empty marks the app as programmed.
				// Every getter in the condition must be non-null, because isEmpty() is called on
				// each.
				obj_sbx.setProgrammed_app(true);
			}
			
			if (obj_sbx.isProgrammed_app()==obj_sbx.isProgrammed_box()) {
				sbx_warning.setVisibility(View.GONE);
			} else {
				sbx_warning.setVisibility(View.VISIBLE);
			}

			// The second warning is evaluated only when the product type is "PV". For every other
			// type it is hidden.
			if (st.getType(Integer.parseInt(obj_sbx.getPsn().substring(0,8))).equals("PV")) {
				
				// programmed_app_v is only ever set to true here, never back to false. A counter
				// of 0 therefore leaves any earlier value in place.
				if (obj_sbx.getCounter()>0) {
					obj_sbx.setProgrammed_app_v(true);
				}
					
				if (obj_sbx.isProgrammed_app_v()==obj_sbx.isProgrammed_box_v()) {
					sbx_warning_v.setVisibility(View.GONE);
				} else {
					sbx_warning_v.setVisibility(View.VISIBLE);
				}

			} else {
				sbx_warning_v.setVisibility(View.GONE);
			}
			
			// Only EV counts of 1, 2, 4, 6 and 10 fill any outputs. Each case fills EV1 up to that
			// count, and any other count fills none.
			switch (obj_sbx.getEv_num()) {
			
				case 1:
					setEV1();
					break;
	
				case 2:
					setEV1();
					setEV2();
					break;
					
				case 4:
					setEV1();
					setEV2();
					setEV3();
					setEV4();
					break;
					
				case 6:
					setEV1();
					setEV2();
					setEV3();
					setEV4();
					setEV5();
					setEV6();
					break;

				case 10:
					setEV1();
					setEV2();
					setEV3();
					setEV4();
					setEV5();
					setEV6();
					setEV7();
					setEV8();
					setEV9();
					setEV10();
					break;
					
				default:
					break;
			}

		}

		
		
		// The limit check comes first, so an exceeded limit shows orange even when the box is
		// enabled. Red means neither condition holds.
		if (obj_sbx.isLimit_exceed()) {
			sbx_led.setBackgroundResource(R.drawable.led_orange);
		} else if (obj_sbx.isEnabled()) {
			sbx_led.setBackgroundResource(R.drawable.led_green);
		} else {
			sbx_led.setBackgroundResource(R.drawable.led_red);
		}
		
		// Battery last update
		if(obj_sbx.getBattery_lastupdate()==0) {
			sbx_bat_lastupdate_date.setText("");
			sbx_bat_lastupdate_time.setText("");
		} else {
			c.setTimeInMillis(obj_sbx.getBattery_lastupdate());
			sbx_bat_lastupdate_date.setText(c.get(Calendar.DAY_OF_MONTH) +" "+c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
			// The "00" pattern zero-pads hours and minutes. For example, 9:05 shows "09:05" rather
			// than "9:5".
			sbx_bat_lastupdate_time.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY)) +":"+ new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
		}

		// RF last update
		if(obj_sbx.getRf_lastupdate()==0) {
			sbx_rf_lastupdate_date.setText("");
			sbx_rf_lastupdate_time.setText("");
		} else {
			c.setTimeInMillis(obj_sbx.getRf_lastupdate());
			sbx_rf_lastupdate_date.setText(c.get(Calendar.DAY_OF_MONTH) +" "+c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
			sbx_rf_lastupdate_time.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY)) +":"+ new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
		}
		
		
		/**** RF ****/
		if (obj_sbx.getRf()>0 && obj_sbx.getRf()<=4) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED

		} 

		// Bands do not overlap, so exactly one RF block runs for any positive value.
		if (obj_sbx.getRf()>4 && obj_sbx.getRf()<=8) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444")); 	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
		} 

		if (obj_sbx.getRf()>8 && obj_sbx.getRf()<=10) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
		}
		
		
		if (obj_sbx.getRf()>10 && obj_sbx.getRf()<=12) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
		}

	
		if (obj_sbx.getRf()>12 && obj_sbx.getRf()<=15) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
		}
		
		if (obj_sbx.getRf()>15 && obj_sbx.getRf()<=23) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
		}
		
		if (obj_sbx.getRf()>23 && obj_sbx.getRf()<=31) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
			sbx_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
		}

		if (obj_sbx.getRf()>31 && obj_sbx.getRf()<=39) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
			sbx_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
			sbx_rf_bar8.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
		}

		if (obj_sbx.getRf()>39) {
			sbx_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));	// RED
			sbx_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));	// ORANGE
			sbx_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
			sbx_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
			sbx_rf_bar8.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
			sbx_rf_bar9.setBackgroundColor(Color.parseColor("#99cc00"));	// GREEN
		}

		
		/**** BATTERY ****/
		if (obj_sbx.getBattery()>0 && obj_sbx.getBattery()<=120) {	
			// Only the lowest band, above 0 up to 120, shows a single red bar. From above 120 up,
			// the lit bars are green.
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#ff4444")); 	// RED
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}

		// The battery bands continue with bars lit: above 120 up to 125 lights 2, up to 131 lights
		// 3, up to 137 lights 4, up to 144 lights 5, up to 151 lights 6, up to 158 lights 7, up to
		// 165 lights 8, and above 165 lights 9. For example, 140 shows five green bars and four
		// gray ones.
		if (obj_sbx.getBattery()>120 && obj_sbx.getBattery()<=125) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}
		
		if (obj_sbx.getBattery()>125 && obj_sbx.getBattery()<=131) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}
		
		if (obj_sbx.getBattery()>131 && obj_sbx.getBattery()<=137) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}
		
		if (obj_sbx.getBattery()>137 && obj_sbx.getBattery()<=144) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}
		
		if (obj_sbx.getBattery()>144 && obj_sbx.getBattery()<=151) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));  	// GRAY
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}

		if (obj_sbx.getBattery()>151 && obj_sbx.getBattery()<=158) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}
		
		if (obj_sbx.getBattery()>158 && obj_sbx.getBattery()<=165) {
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));  	// GREEN
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede")); 	// GRAY
		}
		
		if (obj_sbx.getBattery()>165) {	
			sbx_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar8.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
			sbx_bat_bar9.setBackgroundColor(Color.parseColor("#99cc00")); 	// GREEN
		}

		// WATERBUDGET
		sbx_wb_flag_text.setText(Integer.toString(obj_sbx.getWaterbudget())+"%");

		// RAIN FLAG
		if (obj_sbx.isFlag_rain()) {
			// The rain or sun icon depends on the hub state, and it is shown only while the box's
			// rain flag is set.
			if (obj_hub.isRainning()) {
				sbx_rain_flag_img.setImageResource(R.drawable.ic_rain_blue);
			} else {
				sbx_rain_flag_img.setImageResource(R.drawable.ic_sun_blue);
			}
		} else {
			// Resource 0 clears the icon when the rain flag is off.
			sbx_rain_flag_img.setImageResource(0);
		}

	}


}
