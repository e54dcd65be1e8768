package com.lanrera.home.android.fragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

// A fragment whose view fields hold references to the widgets of its screen.
public class SbpFragment extends Fragment {

	/**
	 * None of these fields has an initializer, so each one is null until assigned. Calling a
	 * method on a widget field before that throws a NullPointerException.
	 */
	private View mRootView;
	/**
	 * The sbv fields form a separate group from the sbx fields that follow. They hold lastupdate,
	 * count and the current and max text, num and bar views.
	 */
	private TextView sbv_daily_lastupdate;
	private TextView sbv_count_num;
	private TextView sbv_reset_lastupdate;
	private TextView sbv_daily_current_text;
	private TextView sbv_daily_current_num;
	private View sbv_daily_current_bar;
	private TextView sbv_daily_max_text;
	private TextView sbv_daily_max_num;
	private View sbv_daily_max_bar;
	private TextView sbx_bat_lastupdate_date;
	private TextView sbx_bat_lastupdate_time;
	/**
	 * The nine bars are separate fields, not an array. Any code that walks them must name bar1 to
	 * bar9 one by one.
	 */
	private View sbx_bat_bar1;
	private View sbx_bat_bar2;
	private View sbx_bat_bar3;
	private View sbx_bat_bar4;
	private View sbx_bat_bar5;
	private View sbx_bat_bar6;
	private View sbx_bat_bar7;
	private View sbx_bat_bar8;
	private View sbx_bat_bar9;
	private View sbx_cycle_stub;
	/**
	 * The cycle block has only slot a. It holds start and end instead of start1 to start4, and
	 * pairs ev1 and ev2 with their name fields, alongside the same interval, weekly and mon to sun
	 * views as an event slot.
	 */
	private FrameLayout sbx_cycle_a_frame;
	private TextView sbx_cycle_a_num;
	private TextView sbx_cycle_a_days;
	private TextView sbx_cycle_a_ev1;
	private TextView sbx_cycle_a_ev1_name;
	private TextView sbx_cycle_a_ev2;
	private TextView sbx_cycle_a_ev2_name;
	private TextView sbx_cycle_a_start;
	private TextView sbx_cycle_a_end;
	private LinearLayout sbx_cycle_a_linear_interval;
	private LinearLayout sbx_cycle_a_linear_weekly;
	private TextView sbx_cycle_a_mon;
	private TextView sbx_cycle_a_tue;
	private TextView sbx_cycle_a_wed;
	private TextView sbx_cycle_a_thu;
	private TextView sbx_cycle_a_fri;
	private TextView sbx_cycle_a_sat;
	private TextView sbx_cycle_a_sun;
	private View sbx_ev1_stub;
	private TextView sbx_ev1_name;
	private View sbx_ev2_stub;
	private View sbx_ev10_stub;
	private TextView sbx_ev2_name;
	private TextView sbx_ev10_name;
	/**
	 * Each event group repeats one block for each slot a to d. A slot has a frame and a num, then
	 * days, letter, start1 to start4, an interval layout and a weekly layout, and one text view
	 * for each of mon to sun. A change to one slot's widgets usually has to be repeated for its
	 * siblings.
	 */
	private FrameLayout sbx_ev1_a_frame;
	private TextView sbx_ev1_a_num;
	private FrameLayout sbx_ev1_b_frame;
	private TextView sbx_ev1_b_num;
	private FrameLayout sbx_ev1_c_frame;
	private TextView sbx_ev1_c_num;
	private FrameLayout sbx_ev1_d_frame;
	private TextView sbx_ev1_d_num;
	private TextView sbx_ev1_a_days;
	private TextView sbx_ev1_a_letter;
	private TextView sbx_ev1_a_start1;
	private TextView sbx_ev1_a_start2;
	private TextView sbx_ev1_a_start3;
	private TextView sbx_ev1_a_start4;
	private LinearLayout sbx_ev1_a_linear_interval;
	private LinearLayout sbx_ev1_a_linear_weekly;
	private TextView sbx_ev1_a_mon;
	private TextView sbx_ev1_a_tue;
	private TextView sbx_ev1_a_wed;
	private TextView sbx_ev1_a_thu;
	private TextView sbx_ev1_a_fri;
	private TextView sbx_ev1_a_sat;
	private TextView sbx_ev1_a_sun;
	private TextView sbx_ev1_b_days;
	private TextView sbx_ev1_b_letter;
	private TextView sbx_ev1_b_start1;
	private TextView sbx_ev1_b_start2;
	private TextView sbx_ev1_b_start3;
	private TextView sbx_ev1_b_start4;
	private LinearLayout sbx_ev1_b_linear_interval;
	private LinearLayout sbx_ev1_b_linear_weekly;
	private TextView sbx_ev1_b_mon;
	private TextView sbx_ev1_b_tue;
	private TextView sbx_ev1_b_wed;
	private TextView sbx_ev1_b_thu;
	private TextView sbx_ev1_b_fri;
	private TextView sbx_ev1_b_sat;
	private TextView sbx_ev1_b_sun;
	private TextView sbx_ev1_c_days;
	private TextView sbx_ev1_c_letter;
	private TextView sbx_ev1_c_start1;
	private TextView sbx_ev1_c_start2;
	private TextView sbx_ev1_c_start3;
	private TextView sbx_ev1_c_start4;
	private LinearLayout sbx_ev1_c_linear_interval;
	private LinearLayout sbx_ev1_c_linear_weekly;
	private TextView sbx_ev1_c_mon;
	private TextView sbx_ev1_c_tue;
	private TextView sbx_ev1_c_wed;
	private TextView sbx_ev1_c_thu;
	private TextView sbx_ev1_c_fri;
	private TextView sbx_ev1_c_sat;
	private TextView sbx_ev1_c_sun;
	private TextView sbx_ev1_d_days;
	private TextView sbx_ev1_d_letter;
	private TextView sbx_ev1_d_start1;
	private TextView sbx_ev1_d_start2;
	private TextView sbx_ev1_d_start3;
	private TextView sbx_ev1_d_start4;
	private LinearLayout sbx_ev1_d_linear_interval;
	private LinearLayout sbx_ev1_d_linear_weekly;
	private TextView sbx_ev1_d_mon;
	private TextView sbx_ev1_d_tue;
	private TextView sbx_ev1_d_wed;
	private TextView sbx_ev1_d_thu;
	private TextView sbx_ev1_d_fri;
	private TextView sbx_ev1_d_sat;
	private TextView sbx_ev1_d_sun;
	private FrameLayout sbx_ev2_a_frame;
	private TextView sbx_ev2_a_num;
	private FrameLayout sbx_ev2_b_frame;
	private TextView sbx_ev2_b_num;
	private FrameLayout sbx_ev2_c_frame;
	private TextView sbx_ev2_c_num;
	private FrameLayout sbx_ev2_d_frame;
	private TextView sbx_ev2_d_num;
	private TextView sbx_ev2_a_days;
	private TextView sbx_ev2_a_letter;
	private TextView sbx_ev2_a_start1;
	private TextView sbx_ev2_a_start2;
	private TextView sbx_ev2_a_start3;
	private TextView sbx_ev2_a_start4;
	private LinearLayout sbx_ev2_a_linear_interval;
	private LinearLayout sbx_ev2_a_linear_weekly;
	private TextView sbx_ev2_a_mon;
	private TextView sbx_ev2_a_tue;
	private TextView sbx_ev2_a_wed;
	private TextView sbx_ev2_a_thu;
	private TextView sbx_ev2_a_fri;
	private TextView sbx_ev2_a_sat;
	private TextView sbx_ev2_a_sun;
	private TextView sbx_ev2_b_days;
	private TextView sbx_ev2_b_letter;
	private TextView sbx_ev2_b_start1;
	private TextView sbx_ev2_b_start2;
	private TextView sbx_ev2_b_start3;
	private TextView sbx_ev2_b_start4;
	private LinearLayout sbx_ev2_b_linear_interval;
	private LinearLayout sbx_ev2_b_linear_weekly;
	private TextView sbx_ev2_b_mon;
	private TextView sbx_ev2_b_tue;
	private TextView sbx_ev2_b_wed;
	private TextView sbx_ev2_b_thu;
	private TextView sbx_ev2_b_fri;
	private TextView sbx_ev2_b_sat;
	private TextView sbx_ev2_b_sun;
	private TextView sbx_ev2_c_days;
	private TextView sbx_ev2_c_letter;
	private TextView sbx_ev2_c_start1;
	private TextView sbx_ev2_c_start2;
	private TextView sbx_ev2_c_start3;
	private TextView sbx_ev2_c_start4;
	private LinearLayout sbx_ev2_c_linear_interval;
	private LinearLayout sbx_ev2_c_linear_weekly;
	private TextView sbx_ev2_c_mon;
	private TextView sbx_ev2_c_tue;
	private TextView sbx_ev2_c_wed;
	private TextView sbx_ev2_c_thu;
	private TextView sbx_ev2_c_fri;
	private TextView sbx_ev2_c_sat;
	private TextView sbx_ev2_c_sun;
	private TextView sbx_ev2_d_days;
	private TextView sbx_ev2_d_letter;
	private TextView sbx_ev2_d_start1;
	private TextView sbx_ev2_d_start2;
	private TextView sbx_ev2_d_start3;
	private TextView sbx_ev2_d_start4;
	private LinearLayout sbx_ev2_d_linear_interval;
	private LinearLayout sbx_ev2_d_linear_weekly;
	private TextView sbx_ev2_d_mon;
	private TextView sbx_ev2_d_tue;
	private TextView sbx_ev2_d_wed;
	private TextView sbx_ev2_d_thu;
	private TextView sbx_ev2_d_fri;
	private TextView sbx_ev2_d_sat;
	private TextView sbx_ev2_d_sun;
	private FrameLayout sbx_ev3_a_frame;
	private TextView sbx_ev3_a_num;
	private FrameLayout sbx_ev3_b_frame;
	private TextView sbx_ev3_b_num;
	private FrameLayout sbx_ev3_c_frame;
	private TextView sbx_ev3_c_num;
	private FrameLayout sbx_ev3_d_frame;
	private TextView sbx_ev3_d_num;
	private TextView sbx_ev3_a_days;
	private TextView sbx_ev3_a_letter;
	private TextView sbx_ev3_a_start1;
	private TextView sbx_ev3_a_start2;
	private TextView sbx_ev3_a_start3;
	private TextView sbx_ev3_a_start4;
	private LinearLayout sbx_ev3_a_linear_interval;
	private LinearLayout sbx_ev3_a_linear_weekly;
	private TextView sbx_ev3_a_mon;
	private TextView sbx_ev3_a_tue;
	private TextView sbx_ev3_a_wed;
	private TextView sbx_ev3_a_thu;
	private TextView sbx_ev3_a_fri;
	private TextView sbx_ev3_a_sat;
	private TextView sbx_ev3_a_sun;
	private TextView sbx_ev3_b_days;
	private TextView sbx_ev3_b_letter;
	private TextView sbx_ev3_b_start1;
	private TextView sbx_ev3_b_start2;
	private TextView sbx_ev3_b_start3;
	private TextView sbx_ev3_b_start4;
	private LinearLayout sbx_ev3_b_linear_interval;
	private LinearLayout sbx_ev3_b_linear_weekly;
	private TextView sbx_ev3_b_mon;
	private TextView sbx_ev3_b_tue;
	private TextView sbx_ev3_b_wed;
	private TextView sbx_ev3_b_thu;
	private TextView sbx_ev3_b_fri;
	private TextView sbx_ev3_b_sat;
	private TextView sbx_ev3_b_sun;
	private TextView sbx_ev3_c_days;
	private TextView sbx_ev3_c_letter;
	private TextView sbx_ev3_c_start1;
	private TextView sbx_ev3_c_start2;
	private TextView sbx_ev3_c_start3;
	private TextView sbx_ev3_c_start4;
	private LinearLayout sbx_ev3_c_linear_interval;
	private LinearLayout sbx_ev3_c_linear_weekly;
	private TextView sbx_ev3_c_mon;
	private TextView sbx_ev3_c_tue;
	private TextView sbx_ev3_c_wed;
	private TextView sbx_ev3_c_thu;
	private TextView sbx_ev3_c_fri;
	private TextView sbx_ev3_c_sat;
	private TextView sbx_ev3_c_sun;
	private TextView sbx_ev3_d_days;
	private TextView sbx_ev3_d_letter;
	private LinearLayout sbx_ev3_d_linear_interval;
	private LinearLayout sbx_ev3_d_linear_weekly;
	private TextView sbx_ev3_d_mon;
	private TextView sbx_ev3_d_fri;
	/**
	 * The ev10 group declares its a to d frames here, but its num fields come last in the class. A
	 * search for every ev10 field has to cover both places.
	 */
	private FrameLayout sbx_ev10_a_frame;
	private FrameLayout sbx_ev10_b_frame;
	private FrameLayout sbx_ev10_c_frame;
	private FrameLayout sbx_ev10_d_frame;
	private TextView sbx_ev10_a_days;
	private TextView sbx_ev10_a_letter;
	private TextView sbx_ev10_a_start1;
	private TextView sbx_ev10_a_start2;
	private TextView sbx_ev10_a_start3;
	private TextView sbx_ev10_a_start4;
	private LinearLayout sbx_ev10_a_linear_interval;
	private LinearLayout sbx_ev10_a_linear_weekly;
	private TextView sbx_ev10_a_mon;
	private TextView sbx_ev10_a_tue;
	private TextView sbx_ev10_a_wed;
	private TextView sbx_ev10_a_thu;
	private TextView sbx_ev10_a_fri;
	private TextView sbx_ev10_a_sat;
	private TextView sbx_ev10_a_sun;
	private TextView sbx_ev10_b_days;
	private TextView sbx_ev10_b_letter;
	private TextView sbx_ev10_b_start1;
	private TextView sbx_ev10_b_start2;
	private TextView sbx_ev10_b_start3;
	private TextView sbx_ev10_b_start4;
	private LinearLayout sbx_ev10_b_linear_interval;
	private LinearLayout sbx_ev10_b_linear_weekly;
	private TextView sbx_ev10_b_mon;
	private TextView sbx_ev10_b_tue;
	private TextView sbx_ev10_b_wed;
	private TextView sbx_ev10_b_thu;
	private TextView sbx_ev10_b_fri;
	private TextView sbx_ev10_b_sat;
	private TextView sbx_ev10_b_sun;
	private TextView sbx_ev10_c_days;
	private TextView sbx_ev10_c_letter;
	private TextView sbx_ev10_c_start1;
	private TextView sbx_ev10_c_start2;
	private TextView sbx_ev10_c_start3;
	private TextView sbx_ev10_c_start4;
	private LinearLayout sbx_ev10_c_linear_interval;
	private LinearLayout sbx_ev10_c_linear_weekly;
	private TextView sbx_ev10_c_mon;
	private TextView sbx_ev10_c_tue;
	private TextView sbx_ev10_c_wed;
	private TextView sbx_ev10_c_thu;
	private TextView sbx_ev10_c_fri;
	private TextView sbx_ev10_c_sat;
	private TextView sbx_ev10_c_sun;
	private TextView sbx_ev10_d_days;
	private TextView sbx_ev10_d_letter;
	private TextView sbx_ev10_d_start1;
	private TextView sbx_ev10_d_start2;
	private TextView sbx_ev10_d_start3;
	private TextView sbx_ev10_d_start4;
	private LinearLayout sbx_ev10_d_linear_interval;
	private LinearLayout sbx_ev10_d_linear_weekly;
	private TextView sbx_ev10_d_mon;
	private TextView sbx_ev10_d_tue;
	private TextView sbx_ev10_d_wed;
	private TextView sbx_ev10_d_thu;
	private TextView sbx_ev10_d_fri;
	private TextView sbx_ev10_d_sat;
	private TextView sbx_ev10_d_sun;
	/**
	 * The time fields are grouped by field kind, not by event. Adding a slot means touching this
	 * list as well as the slot's own block.
	 */
	private TextView sbx_ev1_a_time;
	private TextView sbx_ev1_b_time;
	private TextView sbx_ev1_c_time;
	private TextView sbx_ev1_d_time;
	private TextView sbx_ev2_a_time;
	private TextView sbx_ev2_b_time;
	private TextView sbx_ev2_c_time;
	private TextView sbx_ev2_d_time;
	private TextView sbx_ev3_a_time;
	private TextView sbx_ev3_b_time;
	private TextView sbx_ev3_c_time;
	private TextView sbx_ev10_a_time;
	private TextView sbx_ev10_b_time;
	private TextView sbx_ev10_c_time;
	private TextView sbx_ev10_d_time;
	/**
	 * The delay fields exist for ev10, ev2 and ev3, each with slots a to d. ev1 declares no delay
	 * field.
	 */
	private TextView sbx_ev10_a_delay;
	private TextView sbx_ev10_b_delay;
	private TextView sbx_ev10_c_delay;
	private TextView sbx_ev10_d_delay;
	private TextView sbx_ev2_a_delay;
	private TextView sbx_ev2_b_delay;
	private TextView sbx_ev2_c_delay;
	private TextView sbx_ev2_d_delay;
	private TextView sbx_ev3_a_delay;
	private TextView sbx_ev3_b_delay;
	private TextView sbx_ev3_c_delay;
	private TextView sbx_ev3_d_delay;
	private TextView sbx_ev10_a_num;
	private TextView sbx_ev10_b_num;
	private TextView sbx_ev10_c_num;
	private TextView sbx_ev10_d_num;
	/**
	 * The only field that is not a widget reference. Being a String with no initializer, it reads
	 * as null until assigned, not as an empty string.
	 */
	private String hub_num;

}
