package com.lanrera.home.android.fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.util.BarAnimation;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;
import java.text.DecimalFormat;
import java.util.Calendar;

// A fragment whose view fields hold references to the widgets of its screen.
public class SbpFragment extends Fragment {

	/**
	 * The widget fields have no initializer, so each one is null until assigned. Calling a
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
	 * Not a widget reference. Being a String with no initializer, it reads as null until
	 * assigned, not as an empty string.
	 */
	private String hub_num;

    /**
     * Java leaves every field below null until something assigns it, so any code that reads a view
     * must run only after that view has been bound.
     */
    private TextView sbx_ev3_name, sbx_ev3_d_tue, sbx_ev3_d_thu, sbx_ev3_d_wed, sbx_ev3_d_sat, sbx_ev3_d_sun;
    private TextView sbx_ev3_d_start1, sbx_ev3_d_start2, sbx_ev3_d_start3, sbx_ev3_d_start4;
    private TextView sbx_ev3_d_time;
    private View sbx_ev3_stub;

    /**
     * Events 4 to 7 each repeat one pattern for slots a, b, c and d: num, start1 to start4, seven
     * day views, delay, days, time and letter. A view added or renamed in one slot should be
     * mirrored in the other three slots and the other three events. Otherwise code written against
     * the pattern will find it missing.
     */
    private TextView sbx_ev4_name, sbx_ev4_a_num, sbx_ev4_a_start1, sbx_ev4_a_start2, sbx_ev4_a_start3, sbx_ev4_a_start4, sbx_ev4_a_fri, sbx_ev4_a_mon, sbx_ev4_a_tue, sbx_ev4_a_thu, sbx_ev4_a_wed, sbx_ev4_a_sat, sbx_ev4_a_sun;
    private TextView sbx_ev4_a_delay, sbx_ev4_a_days, sbx_ev4_a_time, sbx_ev4_a_letter;
    private TextView sbx_ev4_b_num, sbx_ev4_b_start1, sbx_ev4_b_start2, sbx_ev4_b_start3, sbx_ev4_b_start4, sbx_ev4_b_fri, sbx_ev4_b_mon, sbx_ev4_b_tue, sbx_ev4_b_thu, sbx_ev4_b_wed, sbx_ev4_b_sat, sbx_ev4_b_sun;
    private TextView sbx_ev4_b_delay, sbx_ev4_b_days, sbx_ev4_b_time, sbx_ev4_b_letter;
    private TextView sbx_ev4_c_num, sbx_ev4_c_start1, sbx_ev4_c_start2, sbx_ev4_c_start3, sbx_ev4_c_start4, sbx_ev4_c_fri, sbx_ev4_c_mon, sbx_ev4_c_tue, sbx_ev4_c_thu, sbx_ev4_c_wed, sbx_ev4_c_sat, sbx_ev4_c_sun;
    private TextView sbx_ev4_c_delay, sbx_ev4_c_days, sbx_ev4_c_time, sbx_ev4_c_letter;
    private TextView sbx_ev4_d_num, sbx_ev4_d_start1, sbx_ev4_d_start2, sbx_ev4_d_start3, sbx_ev4_d_start4, sbx_ev4_d_fri, sbx_ev4_d_mon, sbx_ev4_d_tue, sbx_ev4_d_thu, sbx_ev4_d_wed, sbx_ev4_d_sat, sbx_ev4_d_sun;
    private TextView sbx_ev4_d_delay, sbx_ev4_d_days, sbx_ev4_d_time, sbx_ev4_d_letter;
    /**
     * There is one stub per event, not one per slot.
     */
    private View sbx_ev4_stub;
    /**
     * Each slot also has a frame and separate interval and weekly containers. Per event that makes
     * 1 name + 4 × 16 = 65 text views, 4 × 3 = 12 containers and one stub: 78 fields in all.
     */
    private FrameLayout sbx_ev4_a_frame, sbx_ev4_b_frame, sbx_ev4_c_frame, sbx_ev4_d_frame;
    private LinearLayout sbx_ev4_a_linear_interval, sbx_ev4_b_linear_interval, sbx_ev4_c_linear_interval, sbx_ev4_d_linear_interval;
    private LinearLayout sbx_ev4_a_linear_weekly, sbx_ev4_b_linear_weekly, sbx_ev4_c_linear_weekly, sbx_ev4_d_linear_weekly;

    private TextView sbx_ev5_name, sbx_ev5_a_num, sbx_ev5_a_start1, sbx_ev5_a_start2, sbx_ev5_a_start3, sbx_ev5_a_start4, sbx_ev5_a_fri, sbx_ev5_a_mon, sbx_ev5_a_tue, sbx_ev5_a_thu, sbx_ev5_a_wed, sbx_ev5_a_sat, sbx_ev5_a_sun;
    private TextView sbx_ev5_a_delay, sbx_ev5_a_days, sbx_ev5_a_time, sbx_ev5_a_letter;
    private TextView sbx_ev5_b_num, sbx_ev5_b_start1, sbx_ev5_b_start2, sbx_ev5_b_start3, sbx_ev5_b_start4, sbx_ev5_b_fri, sbx_ev5_b_mon, sbx_ev5_b_tue, sbx_ev5_b_thu, sbx_ev5_b_wed, sbx_ev5_b_sat, sbx_ev5_b_sun;
    private TextView sbx_ev5_b_delay, sbx_ev5_b_days, sbx_ev5_b_time, sbx_ev5_b_letter;
    private TextView sbx_ev5_c_num, sbx_ev5_c_start1, sbx_ev5_c_start2, sbx_ev5_c_start3, sbx_ev5_c_start4, sbx_ev5_c_fri, sbx_ev5_c_mon, sbx_ev5_c_tue, sbx_ev5_c_thu, sbx_ev5_c_wed, sbx_ev5_c_sat, sbx_ev5_c_sun;
    private TextView sbx_ev5_c_delay, sbx_ev5_c_days, sbx_ev5_c_time, sbx_ev5_c_letter;
    private TextView sbx_ev5_d_num, sbx_ev5_d_start1, sbx_ev5_d_start2, sbx_ev5_d_start3, sbx_ev5_d_start4, sbx_ev5_d_fri, sbx_ev5_d_mon, sbx_ev5_d_tue, sbx_ev5_d_thu, sbx_ev5_d_wed, sbx_ev5_d_sat, sbx_ev5_d_sun;
    private TextView sbx_ev5_d_delay, sbx_ev5_d_days, sbx_ev5_d_time, sbx_ev5_d_letter;
    private View sbx_ev5_stub;
    private FrameLayout sbx_ev5_a_frame, sbx_ev5_b_frame, sbx_ev5_c_frame, sbx_ev5_d_frame;
    private LinearLayout sbx_ev5_a_linear_interval, sbx_ev5_b_linear_interval, sbx_ev5_c_linear_interval, sbx_ev5_d_linear_interval;
    private LinearLayout sbx_ev5_a_linear_weekly, sbx_ev5_b_linear_weekly, sbx_ev5_c_linear_weekly, sbx_ev5_d_linear_weekly;

    private TextView sbx_ev6_name, sbx_ev6_a_num, sbx_ev6_a_start1, sbx_ev6_a_start2, sbx_ev6_a_start3, sbx_ev6_a_start4, sbx_ev6_a_fri, sbx_ev6_a_mon, sbx_ev6_a_tue, sbx_ev6_a_thu, sbx_ev6_a_wed, sbx_ev6_a_sat, sbx_ev6_a_sun;
    private TextView sbx_ev6_a_delay, sbx_ev6_a_days, sbx_ev6_a_time, sbx_ev6_a_letter;
    private TextView sbx_ev6_b_num, sbx_ev6_b_start1, sbx_ev6_b_start2, sbx_ev6_b_start3, sbx_ev6_b_start4, sbx_ev6_b_fri, sbx_ev6_b_mon, sbx_ev6_b_tue, sbx_ev6_b_thu, sbx_ev6_b_wed, sbx_ev6_b_sat, sbx_ev6_b_sun;
    private TextView sbx_ev6_b_delay, sbx_ev6_b_days, sbx_ev6_b_time, sbx_ev6_b_letter;
    private TextView sbx_ev6_c_num, sbx_ev6_c_start1, sbx_ev6_c_start2, sbx_ev6_c_start3, sbx_ev6_c_start4, sbx_ev6_c_fri, sbx_ev6_c_mon, sbx_ev6_c_tue, sbx_ev6_c_thu, sbx_ev6_c_wed, sbx_ev6_c_sat, sbx_ev6_c_sun;
    private TextView sbx_ev6_c_delay, sbx_ev6_c_days, sbx_ev6_c_time, sbx_ev6_c_letter;
    private TextView sbx_ev6_d_num, sbx_ev6_d_start1, sbx_ev6_d_start2, sbx_ev6_d_start3, sbx_ev6_d_start4, sbx_ev6_d_fri, sbx_ev6_d_mon, sbx_ev6_d_tue, sbx_ev6_d_thu, sbx_ev6_d_wed, sbx_ev6_d_sat, sbx_ev6_d_sun;
    private TextView sbx_ev6_d_delay, sbx_ev6_d_days, sbx_ev6_d_time, sbx_ev6_d_letter;
    private View sbx_ev6_stub;
    private FrameLayout sbx_ev6_a_frame, sbx_ev6_b_frame, sbx_ev6_c_frame, sbx_ev6_d_frame;
    private LinearLayout sbx_ev6_a_linear_interval, sbx_ev6_b_linear_interval, sbx_ev6_c_linear_interval, sbx_ev6_d_linear_interval;
    private LinearLayout sbx_ev6_a_linear_weekly, sbx_ev6_b_linear_weekly, sbx_ev6_c_linear_weekly, sbx_ev6_d_linear_weekly;

    private TextView sbx_ev7_name, sbx_ev7_a_num, sbx_ev7_a_start1, sbx_ev7_a_start2, sbx_ev7_a_start3, sbx_ev7_a_start4, sbx_ev7_a_fri, sbx_ev7_a_mon, sbx_ev7_a_tue, sbx_ev7_a_thu, sbx_ev7_a_wed, sbx_ev7_a_sat, sbx_ev7_a_sun;
    private TextView sbx_ev7_a_delay, sbx_ev7_a_days, sbx_ev7_a_time, sbx_ev7_a_letter;
    private TextView sbx_ev7_b_num, sbx_ev7_b_start1, sbx_ev7_b_start2, sbx_ev7_b_start3, sbx_ev7_b_start4, sbx_ev7_b_fri, sbx_ev7_b_mon, sbx_ev7_b_tue, sbx_ev7_b_thu, sbx_ev7_b_wed, sbx_ev7_b_sat, sbx_ev7_b_sun;
    private TextView sbx_ev7_b_delay, sbx_ev7_b_days, sbx_ev7_b_time, sbx_ev7_b_letter;
    private TextView sbx_ev7_c_num, sbx_ev7_c_start1, sbx_ev7_c_start2, sbx_ev7_c_start3, sbx_ev7_c_start4, sbx_ev7_c_fri, sbx_ev7_c_mon, sbx_ev7_c_tue, sbx_ev7_c_thu, sbx_ev7_c_wed, sbx_ev7_c_sat, sbx_ev7_c_sun;
    private TextView sbx_ev7_c_delay, sbx_ev7_c_days, sbx_ev7_c_time, sbx_ev7_c_letter;
    private TextView sbx_ev7_d_num, sbx_ev7_d_start1, sbx_ev7_d_start2, sbx_ev7_d_start3, sbx_ev7_d_start4, sbx_ev7_d_fri, sbx_ev7_d_mon, sbx_ev7_d_tue, sbx_ev7_d_thu, sbx_ev7_d_wed, sbx_ev7_d_sat, sbx_ev7_d_sun;
    private TextView sbx_ev7_d_delay, sbx_ev7_d_days, sbx_ev7_d_time, sbx_ev7_d_letter;
    private View sbx_ev7_stub;
    private FrameLayout sbx_ev7_a_frame, sbx_ev7_b_frame, sbx_ev7_c_frame, sbx_ev7_d_frame;
    private LinearLayout sbx_ev7_a_linear_interval, sbx_ev7_b_linear_interval, sbx_ev7_c_linear_interval, sbx_ev7_d_linear_interval;
    private LinearLayout sbx_ev7_a_linear_weekly, sbx_ev7_b_linear_weekly, sbx_ev7_c_linear_weekly, sbx_ev7_d_linear_weekly;

    /**
     * Event 8 has only slot a, and it has no name, stub, start or time views. Its only day views
     * are fri, mon and sat, so shared per-slot code cannot assume the full pattern here.
     */
    private TextView sbx_ev8_a_num, sbx_ev8_a_fri, sbx_ev8_a_mon, sbx_ev8_a_sat;
    private TextView sbx_ev8_a_delay, sbx_ev8_a_days, sbx_ev8_a_letter;
    private FrameLayout sbx_ev8_a_frame;
    private LinearLayout sbx_ev8_a_linear_interval;
    private LinearLayout sbx_ev8_a_linear_weekly;

	/**
	 * Each fragment instance starts with its own empty objects, so nothing is shared between
	 * pages.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();
	private String sbx_num;
	private View sbx_sbv_stub;
	private View sbx_ev8_stub;
	private View sbx_ev9_stub;

	// View
	private ImageView sbx_render_img;
	private ImageView sbx_led;
	private TextView sbx_name;
	private LinearLayout sbx_warning;
	private LinearLayout sbx_warning_enable;
	private LinearLayout sbx_warning_disable;
	private LinearLayout sbx_warning_v;
	private TextView sbx_wb_flag_text;
	private ImageView sbx_rain_flag_img;
	private ImageView sbx_warning_img;
	private TextView sbx_rf_lastupdate_date;
	private TextView sbx_rf_lastupdate_time;
	private View sbx_rf_bar1;
	private View sbx_rf_bar2;
	private View sbx_rf_bar3;
	private View sbx_rf_bar4;
	private View sbx_rf_bar5;
	private View sbx_rf_bar6;
	private View sbx_rf_bar7;
	private View sbx_rf_bar8;
	private View sbx_rf_bar9;

	private TextView sbx_ev9_name;

	private TextView sbx_ev9_a_num;
	private TextView sbx_ev9_a_letter;
	private TextView sbx_ev9_a_time;
	private TextView sbx_ev9_a_delay;
	private LinearLayout sbx_ev9_a_linear_weekly;
	private LinearLayout sbx_ev9_a_linear_interval;
	private TextView sbx_ev9_a_start1;
	private TextView sbx_ev9_a_start2;
	private TextView sbx_ev9_a_start3;
	private TextView sbx_ev9_a_start4;
	private TextView sbx_ev9_a_sun;
	private TextView sbx_ev9_a_mon;
	private TextView sbx_ev9_a_tue;
	private TextView sbx_ev9_a_wed;
	private TextView sbx_ev9_a_thu;
	private TextView sbx_ev9_a_fri;
	private TextView sbx_ev9_a_sat;
	private TextView sbx_ev9_a_days;
	private FrameLayout sbx_ev9_a_frame;

	private TextView sbx_ev9_b_num;
	private TextView sbx_ev9_b_letter;
	private TextView sbx_ev9_b_time;
	private TextView sbx_ev9_b_delay;
	private LinearLayout sbx_ev9_b_linear_weekly;
	private LinearLayout sbx_ev9_b_linear_interval;
	private TextView sbx_ev9_b_start1;
	private TextView sbx_ev9_b_start2;
	private TextView sbx_ev9_b_start3;
	private TextView sbx_ev9_b_start4;
	private TextView sbx_ev9_b_sun;
	private TextView sbx_ev9_b_mon;
	private TextView sbx_ev9_b_tue;
	private TextView sbx_ev9_b_wed;
	private TextView sbx_ev9_b_thu;
	private TextView sbx_ev9_b_fri;
	private TextView sbx_ev9_b_sat;
	private TextView sbx_ev9_b_days;
	private FrameLayout sbx_ev9_b_frame;

	private TextView sbx_ev9_c_num;
	private TextView sbx_ev9_c_letter;
	private TextView sbx_ev9_c_time;
	private TextView sbx_ev9_c_delay;
	private LinearLayout sbx_ev9_c_linear_weekly;
	private LinearLayout sbx_ev9_c_linear_interval;
	private TextView sbx_ev9_c_start1;
	private TextView sbx_ev9_c_start2;
	private TextView sbx_ev9_c_start3;
	private TextView sbx_ev9_c_start4;
	private TextView sbx_ev9_c_sun;
	private TextView sbx_ev9_c_mon;
	private TextView sbx_ev9_c_tue;
	private TextView sbx_ev9_c_wed;
	private TextView sbx_ev9_c_thu;
	private TextView sbx_ev9_c_fri;
	private TextView sbx_ev9_c_sat;
	private TextView sbx_ev9_c_days;
	private FrameLayout sbx_ev9_c_frame;

	private TextView sbx_ev9_d_num;
	private TextView sbx_ev9_d_letter;
	private TextView sbx_ev9_d_time;
	private TextView sbx_ev9_d_delay;
	private LinearLayout sbx_ev9_d_linear_weekly;
	private LinearLayout sbx_ev9_d_linear_interval;
	private TextView sbx_ev9_d_start1;
	private TextView sbx_ev9_d_start2;
	private TextView sbx_ev9_d_start3;
	private TextView sbx_ev9_d_start4;
	private TextView sbx_ev9_d_sun;
	private TextView sbx_ev9_d_mon;
	private TextView sbx_ev9_d_tue;
	private TextView sbx_ev9_d_wed;
	private TextView sbx_ev9_d_thu;
	private TextView sbx_ev9_d_fri;
	private TextView sbx_ev9_d_sat;
	private TextView sbx_ev9_d_days;
	private FrameLayout sbx_ev9_d_frame;

	private TextView sbx_ev8_name;
	private TextView sbx_ev8_a_time;

	private TextView sbx_ev8_a_start1;
	private TextView sbx_ev8_a_start2;
	private TextView sbx_ev8_a_start3;
	private TextView sbx_ev8_a_start4;
	private TextView sbx_ev8_a_sun;
	private TextView sbx_ev8_a_tue;
	private TextView sbx_ev8_a_wed;
	private TextView sbx_ev8_a_thu;

	private TextView sbx_ev8_b_letter;
	private TextView sbx_ev8_b_num;
	private TextView sbx_ev8_b_time;
	private TextView sbx_ev8_b_delay;
	private LinearLayout sbx_ev8_b_linear_weekly;
	private LinearLayout sbx_ev8_b_linear_interval;

	private TextView sbx_ev8_b_start1;
	private TextView sbx_ev8_b_start2;
	private TextView sbx_ev8_b_start3;
	private TextView sbx_ev8_b_start4;
	private TextView sbx_ev8_b_sun;
	private TextView sbx_ev8_b_mon;
	private TextView sbx_ev8_b_tue;
	private TextView sbx_ev8_b_wed;
	private TextView sbx_ev8_b_thu;
	private TextView sbx_ev8_b_fri;
	private TextView sbx_ev8_b_sat;

	private TextView sbx_ev8_c_letter;
	private TextView sbx_ev8_c_num;
	private TextView sbx_ev8_c_time;
	private TextView sbx_ev8_c_delay;
	private LinearLayout sbx_ev8_c_linear_weekly;
	private LinearLayout sbx_ev8_c_linear_interval;

	private TextView sbx_ev8_c_start1;
	private TextView sbx_ev8_c_start2;
	private TextView sbx_ev8_c_start3;
	private TextView sbx_ev8_c_start4;
	private TextView sbx_ev8_c_sun;
	private TextView sbx_ev8_c_mon;
	private TextView sbx_ev8_c_tue;
	private TextView sbx_ev8_c_wed;
	private TextView sbx_ev8_c_thu;
	private TextView sbx_ev8_c_fri;
	private TextView sbx_ev8_c_sat;

	private TextView sbx_ev8_d_letter;
	private TextView sbx_ev8_d_num;
	private TextView sbx_ev8_d_time;
	private TextView sbx_ev8_d_delay;
	private LinearLayout sbx_ev8_d_linear_weekly;
	private LinearLayout sbx_ev8_d_linear_interval;

	private TextView sbx_ev8_d_start1;
	private TextView sbx_ev8_d_start2;
	private TextView sbx_ev8_d_start3;
	private TextView sbx_ev8_d_start4;
	private TextView sbx_ev8_d_sun;
	private TextView sbx_ev8_d_mon;
	private TextView sbx_ev8_d_tue;
	private TextView sbx_ev8_d_wed;
	private TextView sbx_ev8_d_thu;
	private TextView sbx_ev8_d_fri;
	private TextView sbx_ev8_d_sat;

	private TextView sbx_ev8_b_days;
	private TextView sbx_ev8_c_days;
	private TextView sbx_ev8_d_days;

	private FrameLayout sbx_ev8_b_frame;
	private FrameLayout sbx_ev8_c_frame;
	private FrameLayout sbx_ev8_d_frame;

	/**
	 * Build instances only through this factory. The values travel in the arguments Bundle, and
	 * the framework restores that Bundle when it recreates the fragment with the no-arg
	 * constructor, so they survive rotation and process death.
	 */
	public static SbpFragment create(String hub_num, String sbx_num,
			int sbx_count) {
		SbpFragment fragmentFirst = new SbpFragment();
		Bundle args = new Bundle();
		args.putString("hub_num", hub_num);
		args.putString("sbx_num", sbx_num);
		args.putInt("sbx_count", sbx_count);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null for an instance not built by create(), and this line would then
		// throw NullPointerException. A missing key only leaves the field null.
		hub_num = getArguments().getString("hub_num");
		sbx_num = getArguments().getString("sbx_num");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Attaching it here as well would give the view two parents and throw.
		View rootView = inflater.inflate(R.layout.fragment_sbp, container,
				false);

		// Kept so code outside this method can reach the current layout. It is replaced on every
		// onCreateView.
		mRootView = rootView;

		// A ViewStub removes itself from the hierarchy once inflated, and findViewById then
		// returns null for its id. These references must be taken from the fresh layout, before
		// anything inflates a stub.
		sbx_cycle_stub = ((ViewStub) rootView.findViewById(R.id.sbx_cycle_stub));
		sbx_sbv_stub = ((ViewStub) rootView.findViewById(R.id.sbx_sbv_stub));

		sbx_ev1_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev1_stub));
		sbx_ev2_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev2_stub));
		sbx_ev3_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev3_stub));
		sbx_ev4_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev4_stub));
		sbx_ev5_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev5_stub));
		sbx_ev6_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev6_stub));
		sbx_ev7_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev7_stub));
		sbx_ev8_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev8_stub));
		sbx_ev9_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev9_stub));
		sbx_ev10_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev10_stub));

		// loadBox runs before loadViews, and both run before the view fields below are assigned.
		// On the first view those fields are still null, and after recreation they point to the
		// old layout. Code in these calls must not rely on them.
		loadBox();

		loadViews(mRootView);

		// Each findViewById returns null if the id is absent from fragment_sbp. The bar lookups
		// below feed straight into setBackgroundColor, so a missing bar id throws
		// NullPointerException here.
		sbx_render_img = (ImageView) rootView.findViewById(R.id.sbx_render_img);

		sbx_name = (TextView) rootView.findViewById(R.id.sbx_name_text);
		sbx_led = (ImageView) rootView.findViewById(R.id.sbx_led);
		sbx_warning = (LinearLayout) rootView.findViewById(R.id.sbx_warning);
		sbx_warning_v = (LinearLayout) rootView.findViewById(R.id.sbx_warning_v);
		sbx_warning_enable = (LinearLayout) rootView.findViewById(R.id.sbx_warning_enable);
		sbx_warning_disable = (LinearLayout) rootView.findViewById(R.id.sbx_warning_disable);
		sbx_wb_flag_text = (TextView) rootView.findViewById(R.id.sbx_wb_flag_text);
		sbx_rain_flag_img = (ImageView) rootView.findViewById(R.id.sbx_rain_flag_img);
		sbx_warning_img = (ImageView) rootView.findViewById(R.id.sbx_warning_img);
		sbx_bat_lastupdate_date = (TextView) rootView.findViewById(R.id.sbx_bat_lastupdate_date);
		sbx_bat_lastupdate_time = (TextView) rootView.findViewById(R.id.sbx_bat_lastupdate_time);
		sbx_rf_lastupdate_date = (TextView) rootView.findViewById(R.id.sbx_rf_lastupdate_date);
		sbx_rf_lastupdate_time = (TextView) rootView.findViewById(R.id.sbx_rf_lastupdate_time);
		sbx_rf_bar1 = rootView.findViewById(R.id.sbx_rf_bar1);
		sbx_rf_bar2 = rootView.findViewById(R.id.sbx_rf_bar2);
		sbx_rf_bar3 = rootView.findViewById(R.id.sbx_rf_bar3);
		sbx_rf_bar4 = rootView.findViewById(R.id.sbx_rf_bar4);
		sbx_rf_bar5 = rootView.findViewById(R.id.sbx_rf_bar5);
		sbx_rf_bar6 = rootView.findViewById(R.id.sbx_rf_bar6);
		sbx_rf_bar7 = rootView.findViewById(R.id.sbx_rf_bar7);
		sbx_rf_bar8 = rootView.findViewById(R.id.sbx_rf_bar8);
		sbx_rf_bar9 = rootView.findViewById(R.id.sbx_rf_bar9);

		sbx_bat_bar1 = rootView.findViewById(R.id.sbx_bat_bar1);
		sbx_bat_bar2 = rootView.findViewById(R.id.sbx_bat_bar2);
		sbx_bat_bar3 = rootView.findViewById(R.id.sbx_bat_bar3);
		sbx_bat_bar4 = rootView.findViewById(R.id.sbx_bat_bar4);
		sbx_bat_bar5 = rootView.findViewById(R.id.sbx_bat_bar5);
		sbx_bat_bar6 = rootView.findViewById(R.id.sbx_bat_bar6);
		sbx_bat_bar7 = rootView.findViewById(R.id.sbx_bat_bar7);
		sbx_bat_bar8 = rootView.findViewById(R.id.sbx_bat_bar8);
		sbx_bat_bar9 = rootView.findViewById(R.id.sbx_bat_bar9);

		// Every signal bar starts in the same neutral grey each time the view is built. "#dedede"
		// parses as opaque 0xFFDEDEDE, with alpha added because the string has no alpha part. A
		// malformed string would make Color.parseColor throw IllegalArgumentException.
		sbx_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));

		// Battery bars get the same grey baseline as the signal bars, so both nine-bar rows start
		// from an identical look.
		sbx_bat_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));

		return rootView;
	}

	/**
	 * Shows the panels that fit obj_sbx and binds the matching views from the given root.
	 * Preconditions: obj_sbx, every sbx_evN_stub, sbx_sbv_stub and sbx_cycle_stub must already be
	 * set, since each is dereferenced here with no null check. view must be the root that holds
	 * the ids looked up. Calling it again rebinds the fields of the branch taken and leaves the
	 * other branch's fields as they were.
	 */
	private void loadViews(View view) {
		// 周期動作かどうかで分岐
		if (obj_sbx.isCyclic()) {

			// ----------------------------------------------------------------------
			// 周期動作の場合
			// ----------------------------------------------------------------------

			// イベントを全てGoneにする
			sbx_ev1_stub.setVisibility(View.GONE);
			sbx_ev2_stub.setVisibility(View.GONE);
			sbx_ev3_stub.setVisibility(View.GONE);
			sbx_ev4_stub.setVisibility(View.GONE);
			sbx_ev5_stub.setVisibility(View.GONE);
			sbx_ev6_stub.setVisibility(View.GONE);
			sbx_ev7_stub.setVisibility(View.GONE);
			sbx_ev8_stub.setVisibility(View.GONE);
			sbx_ev9_stub.setVisibility(View.GONE);
			sbx_ev10_stub.setVisibility(View.GONE);
			sbx_sbv_stub.setVisibility(View.GONE);
			// All event stubs and the sbv stub are set GONE above before the cyclic stub is shown.
			// This keeps a panel left visible by an earlier non-cyclic call from staying on screen
			// next to this one.
			sbx_cycle_stub.setVisibility(View.VISIBLE);

			// These lookups must follow the visibility change. A ViewStub inflates its layout only
			// when it becomes visible, and findViewById returns null for a view not yet in the
			// tree. Moving these lines above the setVisibility calls could leave the fields null.
			// This branch makes 18 lookups.
			sbx_cycle_a_frame = (FrameLayout) view
					.findViewById(R.id.sbx_cycle_a_frame);
			sbx_cycle_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_cycle_a_linear_interval);
			// Each cast must match the widget at that id, or a ClassCastException is thrown at
			// this line. An id absent from the tree gives null, which casts without error and
			// fails only when the field is used.
			sbx_cycle_a_num = (TextView) view
					.findViewById(R.id.sbx_cycle_a_num);
			sbx_cycle_a_days = (TextView) view
					.findViewById(R.id.sbx_cycle_a_days);
			sbx_cycle_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_cycle_a_linear_weekly);
			// Day views run Monday to Sunday. The event slots below use the same seven names in
			// the same order.
			sbx_cycle_a_mon = (TextView) view.findViewById(R.id.sbx_cycle_a_mon);
			sbx_cycle_a_tue = (TextView) view.findViewById(R.id.sbx_cycle_a_tue);
			sbx_cycle_a_wed = (TextView) view.findViewById(R.id.sbx_cycle_a_wed);
			sbx_cycle_a_thu = (TextView) view.findViewById(R.id.sbx_cycle_a_thu);
			sbx_cycle_a_fri = (TextView) view.findViewById(R.id.sbx_cycle_a_fri);
			sbx_cycle_a_sat = (TextView) view.findViewById(R.id.sbx_cycle_a_sat);
			sbx_cycle_a_sun = (TextView) view.findViewById(R.id.sbx_cycle_a_sun);
			sbx_cycle_a_start = (TextView) view.findViewById(R.id.sbx_cycle_a_start);
			sbx_cycle_a_end = (TextView) view.findViewById(R.id.sbx_cycle_a_end);
			// Only two event pairs, ev1 and ev2, belong to the cyclic panel. The ten event stubs
			// stay GONE in this branch.
			sbx_cycle_a_ev1_name = (TextView) view
					.findViewById(R.id.sbx_cycle_a_ev1_name);
			sbx_cycle_a_ev1 = (TextView) view.findViewById(R.id.sbx_cycle_a_ev1);
			sbx_cycle_a_ev2_name = (TextView) view
					.findViewById(R.id.sbx_cycle_a_ev2_name);
			sbx_cycle_a_ev2 = (TextView) view.findViewById(R.id.sbx_cycle_a_ev2);

		} else {

			// ----------------------------------------------------------------------
			// 周期動作でない場合
			// ----------------------------------------------------------------------

			sbx_cycle_stub.setVisibility(View.GONE);

			// A new LanreraTable is made on each call, only to look up the type of this psn.
			LanreraTable st = new LanreraTable();
			// The first eight characters of psn are read as a decimal int. Example: a psn starting
			// "00001234" gives 1234, with the leading zeros dropped. A psn shorter than eight
			// characters throws StringIndexOutOfBoundsException. A prefix that is not a number
			// throws NumberFormatException. Neither is caught here. Eight digits reach at most
			// 99999999, below Integer.MAX_VALUE (2147483647), so the parse cannot overflow. A
			// leading '+' or '-' is also accepted.
			int type = Integer.parseInt(obj_sbx.getPsn().substring(0, 8));

			// Exact, case-sensitive match on "PV". For any other type this branch does not touch
			// the sbv stub, so it keeps its visibility from the layout or an earlier call. Only
			// the cyclic branch sets it GONE.
			if (st.getType(type).equals("PV")) {
				sbx_sbv_stub.setVisibility(View.VISIBLE);
				// The counter views are looked up after the sbv stub is made visible, for the same
				// reason as in the cyclic branch. That is 9 lookups.
				sbv_count_num = (TextView) view.findViewById(R.id.sbv_count_num);
				sbv_daily_lastupdate = (TextView) view
						.findViewById(R.id.sbv_daily_lastupdate);
				sbv_reset_lastupdate = (TextView) view
						.findViewById(R.id.sbv_reset_lastupdate);
				sbv_daily_max_text = (TextView) view
						.findViewById(R.id.sbv_daily_max_text);
				sbv_daily_current_text = (TextView) view
						.findViewById(R.id.sbv_daily_current_text);
				sbv_daily_current_bar = view
						.findViewById(R.id.sbv_daily_current_bar);
				sbv_daily_max_bar = view.findViewById(R.id.sbv_daily_max_bar);
				sbv_daily_max_num = (TextView) view
						.findViewById(R.id.sbv_daily_max_num);
				sbv_daily_current_num = (TextView) view
						.findViewById(R.id.sbv_daily_current_num);
			}

			// イベント数により表示するスタブを分岐
			switch (obj_sbx.getEv_num()) {
			// Cases do not fall through. Each case lists every stub from ev1 up to its count, so a
			// new count must repeat all the lower ones. Example: count 3 shows ev1, ev2 and ev3.
			case 1:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				break;

			case 2:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				break;

			case 3:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				break;

			case 4:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				sbx_ev4_stub.setVisibility(View.VISIBLE);
				break;

			case 6:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				sbx_ev4_stub.setVisibility(View.VISIBLE);
				sbx_ev5_stub.setVisibility(View.VISIBLE);
				sbx_ev6_stub.setVisibility(View.VISIBLE);
				break;

			case 10:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				sbx_ev4_stub.setVisibility(View.VISIBLE);
				sbx_ev5_stub.setVisibility(View.VISIBLE);
				sbx_ev6_stub.setVisibility(View.VISIBLE);
				sbx_ev7_stub.setVisibility(View.VISIBLE);
				sbx_ev8_stub.setVisibility(View.VISIBLE);
				sbx_ev9_stub.setVisibility(View.VISIBLE);
				sbx_ev10_stub.setVisibility(View.VISIBLE);
				break;

			// Counts with no case show no event stub: 0, 5, 7, 8, 9, anything above 10, or a
			// negative value. This branch never sets an event stub GONE, so a stub not made
			// VISIBLE here keeps its earlier visibility. Example: going from 10 events to 2 on the
			// same views leaves ev3 to ev10 as they were.
			default:
				break;
			}

			// ----------------------------------------------------------------------
			// イベント1に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev1_name = (TextView) view.findViewById(R.id.sbx_ev1_name);

			// Every event from 1 to 10 is bound whatever getEv_num returned. For an event whose
			// stub was not shown above, these lookups may find nothing and store null. Code
			// reading sbx_evN_ fields for N above the count must allow for null. Event 1 is shown
			// for every count with a case. It binds 73 views: its name plus 18 per slot a to d (4
			// × 18 = 72).
			sbx_ev1_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_a_frame);
			sbx_ev1_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_b_frame);
			sbx_ev1_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_c_frame);
			sbx_ev1_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_d_frame);

			// Both the interval and the weekly layout are bound for every slot, so either can be
			// used without another lookup.
			sbx_ev1_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_a_linear_interval);
			sbx_ev1_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_b_linear_interval);
			sbx_ev1_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_c_linear_interval);
			sbx_ev1_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_d_linear_interval);

			// The (TextView) casts in these groups follow the same rule as above. A widget of
			// another type at the id throws here, and a missing id gives null.
			sbx_ev1_a_num = (TextView) view.findViewById(R.id.sbx_ev1_a_num);
			sbx_ev1_b_num = (TextView) view.findViewById(R.id.sbx_ev1_b_num);
			sbx_ev1_c_num = (TextView) view.findViewById(R.id.sbx_ev1_c_num);
			sbx_ev1_d_num = (TextView) view.findViewById(R.id.sbx_ev1_d_num);

			sbx_ev1_a_days = (TextView) view.findViewById(R.id.sbx_ev1_a_days);
			sbx_ev1_b_days = (TextView) view.findViewById(R.id.sbx_ev1_b_days);
			sbx_ev1_c_days = (TextView) view.findViewById(R.id.sbx_ev1_c_days);
			sbx_ev1_d_days = (TextView) view.findViewById(R.id.sbx_ev1_d_days);

			sbx_ev1_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_a_linear_weekly);
			sbx_ev1_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_b_linear_weekly);
			sbx_ev1_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_c_linear_weekly);
			sbx_ev1_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_d_linear_weekly);

			sbx_ev1_a_mon = (TextView) view.findViewById(R.id.sbx_ev1_a_mon);
			sbx_ev1_b_mon = (TextView) view.findViewById(R.id.sbx_ev1_b_mon);
			sbx_ev1_c_mon = (TextView) view.findViewById(R.id.sbx_ev1_c_mon);
			sbx_ev1_d_mon = (TextView) view.findViewById(R.id.sbx_ev1_d_mon);

			sbx_ev1_a_tue = (TextView) view.findViewById(R.id.sbx_ev1_a_tue);
			sbx_ev1_b_tue = (TextView) view.findViewById(R.id.sbx_ev1_b_tue);
			sbx_ev1_c_tue = (TextView) view.findViewById(R.id.sbx_ev1_c_tue);
			sbx_ev1_d_tue = (TextView) view.findViewById(R.id.sbx_ev1_d_tue);

			sbx_ev1_a_wed = (TextView) view.findViewById(R.id.sbx_ev1_a_wed);
			sbx_ev1_b_wed = (TextView) view.findViewById(R.id.sbx_ev1_b_wed);
			sbx_ev1_c_wed = (TextView) view.findViewById(R.id.sbx_ev1_c_wed);
			sbx_ev1_d_wed = (TextView) view.findViewById(R.id.sbx_ev1_d_wed);

			sbx_ev1_a_thu = (TextView) view.findViewById(R.id.sbx_ev1_a_thu);
			sbx_ev1_b_thu = (TextView) view.findViewById(R.id.sbx_ev1_b_thu);
			sbx_ev1_c_thu = (TextView) view.findViewById(R.id.sbx_ev1_c_thu);
			sbx_ev1_d_thu = (TextView) view.findViewById(R.id.sbx_ev1_d_thu);

			sbx_ev1_a_fri = (TextView) view.findViewById(R.id.sbx_ev1_a_fri);
			sbx_ev1_b_fri = (TextView) view.findViewById(R.id.sbx_ev1_b_fri);
			sbx_ev1_c_fri = (TextView) view.findViewById(R.id.sbx_ev1_c_fri);
			sbx_ev1_d_fri = (TextView) view.findViewById(R.id.sbx_ev1_d_fri);

			sbx_ev1_a_sat = (TextView) view.findViewById(R.id.sbx_ev1_a_sat);
			sbx_ev1_b_sat = (TextView) view.findViewById(R.id.sbx_ev1_b_sat);
			sbx_ev1_c_sat = (TextView) view.findViewById(R.id.sbx_ev1_c_sat);
			sbx_ev1_d_sat = (TextView) view.findViewById(R.id.sbx_ev1_d_sat);

			sbx_ev1_a_sun = (TextView) view.findViewById(R.id.sbx_ev1_a_sun);
			sbx_ev1_b_sun = (TextView) view.findViewById(R.id.sbx_ev1_b_sun);
			sbx_ev1_c_sun = (TextView) view.findViewById(R.id.sbx_ev1_c_sun);
			sbx_ev1_d_sun = (TextView) view.findViewById(R.id.sbx_ev1_d_sun);

			// Each slot has four start views, start1 to start4, each looked up by its own id.
			sbx_ev1_a_start1 = (TextView) view.findViewById(R.id.sbx_ev1_a_start1);
			sbx_ev1_b_start1 = (TextView) view.findViewById(R.id.sbx_ev1_b_start1);
			sbx_ev1_c_start1 = (TextView) view.findViewById(R.id.sbx_ev1_c_start1);
			sbx_ev1_d_start1 = (TextView) view.findViewById(R.id.sbx_ev1_d_start1);

			sbx_ev1_a_start2 = (TextView) view.findViewById(R.id.sbx_ev1_a_start2);
			sbx_ev1_b_start2 = (TextView) view.findViewById(R.id.sbx_ev1_b_start2);
			sbx_ev1_c_start2 = (TextView) view.findViewById(R.id.sbx_ev1_c_start2);
			sbx_ev1_d_start2 = (TextView) view.findViewById(R.id.sbx_ev1_d_start2);

			sbx_ev1_a_start3 = (TextView) view.findViewById(R.id.sbx_ev1_a_start3);
			sbx_ev1_b_start3 = (TextView) view.findViewById(R.id.sbx_ev1_b_start3);
			sbx_ev1_c_start3 = (TextView) view.findViewById(R.id.sbx_ev1_c_start3);
			sbx_ev1_d_start3 = (TextView) view.findViewById(R.id.sbx_ev1_d_start3);

			sbx_ev1_a_start4 = (TextView) view.findViewById(R.id.sbx_ev1_a_start4);
			sbx_ev1_b_start4 = (TextView) view.findViewById(R.id.sbx_ev1_b_start4);
			sbx_ev1_c_start4 = (TextView) view.findViewById(R.id.sbx_ev1_c_start4);
			sbx_ev1_d_start4 = (TextView) view.findViewById(R.id.sbx_ev1_d_start4);

			sbx_ev1_a_time = (TextView) view.findViewById(R.id.sbx_ev1_a_time);
			sbx_ev1_b_time = (TextView) view.findViewById(R.id.sbx_ev1_b_time);
			sbx_ev1_c_time = (TextView) view.findViewById(R.id.sbx_ev1_c_time);
			sbx_ev1_d_time = (TextView) view.findViewById(R.id.sbx_ev1_d_time);

			// The letter views close event 1. No delay view is bound for event 1.
			sbx_ev1_a_letter = (TextView) view.findViewById(R.id.sbx_ev1_a_letter);
			sbx_ev1_b_letter = (TextView) view.findViewById(R.id.sbx_ev1_b_letter);
			sbx_ev1_c_letter = (TextView) view.findViewById(R.id.sbx_ev1_c_letter);
			sbx_ev1_d_letter = (TextView) view.findViewById(R.id.sbx_ev1_d_letter);

			// ----------------------------------------------------------------------
			// イベント2に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev2_name = (TextView) view.findViewById(R.id.sbx_ev2_name);

			// Event 2 is shown for counts 2, 3, 4, 6 and 10. Events 2 to 10 each bind 77 views:
			// the name plus 19 per slot, which is event 1's 18 and a delay view. With event 1 that
			// makes 73 + 9 × 77 = 766 lookups on every non-cyclic call, plus 9 more when the type
			// is "PV".
			sbx_ev2_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_a_frame);
			sbx_ev2_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_b_frame);
			sbx_ev2_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_c_frame);
			sbx_ev2_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_d_frame);

			sbx_ev2_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_a_linear_interval);
			sbx_ev2_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_b_linear_interval);
			sbx_ev2_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_c_linear_interval);
			sbx_ev2_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_d_linear_interval);

			sbx_ev2_a_num = (TextView) view.findViewById(R.id.sbx_ev2_a_num);
			sbx_ev2_b_num = (TextView) view.findViewById(R.id.sbx_ev2_b_num);
			sbx_ev2_c_num = (TextView) view.findViewById(R.id.sbx_ev2_c_num);
			sbx_ev2_d_num = (TextView) view.findViewById(R.id.sbx_ev2_d_num);

			sbx_ev2_a_days = (TextView) view.findViewById(R.id.sbx_ev2_a_days);
			sbx_ev2_b_days = (TextView) view.findViewById(R.id.sbx_ev2_b_days);
			sbx_ev2_c_days = (TextView) view.findViewById(R.id.sbx_ev2_c_days);
			sbx_ev2_d_days = (TextView) view.findViewById(R.id.sbx_ev2_d_days);

			sbx_ev2_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_a_linear_weekly);
			sbx_ev2_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_b_linear_weekly);
			sbx_ev2_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_c_linear_weekly);
			sbx_ev2_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_d_linear_weekly);

			sbx_ev2_a_mon = (TextView) view.findViewById(R.id.sbx_ev2_a_mon);
			sbx_ev2_b_mon = (TextView) view.findViewById(R.id.sbx_ev2_b_mon);
			sbx_ev2_c_mon = (TextView) view.findViewById(R.id.sbx_ev2_c_mon);
			sbx_ev2_d_mon = (TextView) view.findViewById(R.id.sbx_ev2_d_mon);

			sbx_ev2_a_tue = (TextView) view.findViewById(R.id.sbx_ev2_a_tue);
			sbx_ev2_b_tue = (TextView) view.findViewById(R.id.sbx_ev2_b_tue);
			sbx_ev2_c_tue = (TextView) view.findViewById(R.id.sbx_ev2_c_tue);
			sbx_ev2_d_tue = (TextView) view.findViewById(R.id.sbx_ev2_d_tue);

			sbx_ev2_a_wed = (TextView) view.findViewById(R.id.sbx_ev2_a_wed);
			sbx_ev2_b_wed = (TextView) view.findViewById(R.id.sbx_ev2_b_wed);
			sbx_ev2_c_wed = (TextView) view.findViewById(R.id.sbx_ev2_c_wed);
			sbx_ev2_d_wed = (TextView) view.findViewById(R.id.sbx_ev2_d_wed);

			sbx_ev2_a_thu = (TextView) view.findViewById(R.id.sbx_ev2_a_thu);
			sbx_ev2_b_thu = (TextView) view.findViewById(R.id.sbx_ev2_b_thu);
			sbx_ev2_c_thu = (TextView) view.findViewById(R.id.sbx_ev2_c_thu);
			sbx_ev2_d_thu = (TextView) view.findViewById(R.id.sbx_ev2_d_thu);

			sbx_ev2_a_fri = (TextView) view.findViewById(R.id.sbx_ev2_a_fri);
			sbx_ev2_b_fri = (TextView) view.findViewById(R.id.sbx_ev2_b_fri);
			sbx_ev2_c_fri = (TextView) view.findViewById(R.id.sbx_ev2_c_fri);
			sbx_ev2_d_fri = (TextView) view.findViewById(R.id.sbx_ev2_d_fri);

			sbx_ev2_a_sat = (TextView) view.findViewById(R.id.sbx_ev2_a_sat);
			sbx_ev2_b_sat = (TextView) view.findViewById(R.id.sbx_ev2_b_sat);
			sbx_ev2_c_sat = (TextView) view.findViewById(R.id.sbx_ev2_c_sat);
			sbx_ev2_d_sat = (TextView) view.findViewById(R.id.sbx_ev2_d_sat);

			sbx_ev2_a_sun = (TextView) view.findViewById(R.id.sbx_ev2_a_sun);
			sbx_ev2_b_sun = (TextView) view.findViewById(R.id.sbx_ev2_b_sun);
			sbx_ev2_c_sun = (TextView) view.findViewById(R.id.sbx_ev2_c_sun);
			sbx_ev2_d_sun = (TextView) view.findViewById(R.id.sbx_ev2_d_sun);

			sbx_ev2_a_start1 = (TextView) view.findViewById(R.id.sbx_ev2_a_start1);
			sbx_ev2_b_start1 = (TextView) view.findViewById(R.id.sbx_ev2_b_start1);
			sbx_ev2_c_start1 = (TextView) view.findViewById(R.id.sbx_ev2_c_start1);
			sbx_ev2_d_start1 = (TextView) view.findViewById(R.id.sbx_ev2_d_start1);

			sbx_ev2_a_start2 = (TextView) view.findViewById(R.id.sbx_ev2_a_start2);
			sbx_ev2_b_start2 = (TextView) view.findViewById(R.id.sbx_ev2_b_start2);
			sbx_ev2_c_start2 = (TextView) view.findViewById(R.id.sbx_ev2_c_start2);
			sbx_ev2_d_start2 = (TextView) view.findViewById(R.id.sbx_ev2_d_start2);

			sbx_ev2_a_start3 = (TextView) view.findViewById(R.id.sbx_ev2_a_start3);
			sbx_ev2_b_start3 = (TextView) view.findViewById(R.id.sbx_ev2_b_start3);
			sbx_ev2_c_start3 = (TextView) view.findViewById(R.id.sbx_ev2_c_start3);
			sbx_ev2_d_start3 = (TextView) view.findViewById(R.id.sbx_ev2_d_start3);

			sbx_ev2_a_start4 = (TextView) view.findViewById(R.id.sbx_ev2_a_start4);
			sbx_ev2_b_start4 = (TextView) view.findViewById(R.id.sbx_ev2_b_start4);
			sbx_ev2_c_start4 = (TextView) view.findViewById(R.id.sbx_ev2_c_start4);
			sbx_ev2_d_start4 = (TextView) view.findViewById(R.id.sbx_ev2_d_start4);

			sbx_ev2_a_time = (TextView) view.findViewById(R.id.sbx_ev2_a_time);
			sbx_ev2_b_time = (TextView) view.findViewById(R.id.sbx_ev2_b_time);
			sbx_ev2_c_time = (TextView) view.findViewById(R.id.sbx_ev2_c_time);
			sbx_ev2_d_time = (TextView) view.findViewById(R.id.sbx_ev2_d_time);

			sbx_ev2_a_letter = (TextView) view.findViewById(R.id.sbx_ev2_a_letter);
			sbx_ev2_b_letter = (TextView) view.findViewById(R.id.sbx_ev2_b_letter);
			sbx_ev2_c_letter = (TextView) view.findViewById(R.id.sbx_ev2_c_letter);
			sbx_ev2_d_letter = (TextView) view.findViewById(R.id.sbx_ev2_d_letter);

			// Delay views start at event 2, and every later event binds one per slot.
			sbx_ev2_a_delay = (TextView) view.findViewById(R.id.sbx_ev2_a_delay);
			sbx_ev2_b_delay = (TextView) view.findViewById(R.id.sbx_ev2_b_delay);
			sbx_ev2_c_delay = (TextView) view.findViewById(R.id.sbx_ev2_c_delay);
			sbx_ev2_d_delay = (TextView) view.findViewById(R.id.sbx_ev2_d_delay);

			// ----------------------------------------------------------------------
			// イベント3に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev3_name = (TextView) view.findViewById(R.id.sbx_ev3_name);

			// Event 3 is shown for counts 3, 4, 6 and 10.
			sbx_ev3_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_a_frame);
			sbx_ev3_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_b_frame);
			sbx_ev3_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_c_frame);
			sbx_ev3_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_d_frame);

			sbx_ev3_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_a_linear_interval);
			sbx_ev3_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_b_linear_interval);
			sbx_ev3_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_c_linear_interval);
			sbx_ev3_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_d_linear_interval);

			sbx_ev3_a_num = (TextView) view.findViewById(R.id.sbx_ev3_a_num);
			sbx_ev3_b_num = (TextView) view.findViewById(R.id.sbx_ev3_b_num);
			sbx_ev3_c_num = (TextView) view.findViewById(R.id.sbx_ev3_c_num);
			sbx_ev3_d_num = (TextView) view.findViewById(R.id.sbx_ev3_d_num);

			sbx_ev3_a_days = (TextView) view.findViewById(R.id.sbx_ev3_a_days);
			sbx_ev3_b_days = (TextView) view.findViewById(R.id.sbx_ev3_b_days);
			sbx_ev3_c_days = (TextView) view.findViewById(R.id.sbx_ev3_c_days);
			sbx_ev3_d_days = (TextView) view.findViewById(R.id.sbx_ev3_d_days);

			sbx_ev3_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_a_linear_weekly);
			sbx_ev3_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_b_linear_weekly);
			sbx_ev3_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_c_linear_weekly);
			sbx_ev3_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_d_linear_weekly);

			sbx_ev3_a_mon = (TextView) view.findViewById(R.id.sbx_ev3_a_mon);
			sbx_ev3_b_mon = (TextView) view.findViewById(R.id.sbx_ev3_b_mon);
			sbx_ev3_c_mon = (TextView) view.findViewById(R.id.sbx_ev3_c_mon);
			sbx_ev3_d_mon = (TextView) view.findViewById(R.id.sbx_ev3_d_mon);

			sbx_ev3_a_tue = (TextView) view.findViewById(R.id.sbx_ev3_a_tue);
			sbx_ev3_b_tue = (TextView) view.findViewById(R.id.sbx_ev3_b_tue);
			sbx_ev3_c_tue = (TextView) view.findViewById(R.id.sbx_ev3_c_tue);
			sbx_ev3_d_tue = (TextView) view.findViewById(R.id.sbx_ev3_d_tue);

			sbx_ev3_a_wed = (TextView) view.findViewById(R.id.sbx_ev3_a_wed);
			sbx_ev3_b_wed = (TextView) view.findViewById(R.id.sbx_ev3_b_wed);
			sbx_ev3_c_wed = (TextView) view.findViewById(R.id.sbx_ev3_c_wed);
			sbx_ev3_d_wed = (TextView) view.findViewById(R.id.sbx_ev3_d_wed);

			sbx_ev3_a_thu = (TextView) view.findViewById(R.id.sbx_ev3_a_thu);
			sbx_ev3_b_thu = (TextView) view.findViewById(R.id.sbx_ev3_b_thu);
			sbx_ev3_c_thu = (TextView) view.findViewById(R.id.sbx_ev3_c_thu);
			sbx_ev3_d_thu = (TextView) view.findViewById(R.id.sbx_ev3_d_thu);

			sbx_ev3_a_fri = (TextView) view.findViewById(R.id.sbx_ev3_a_fri);
			sbx_ev3_b_fri = (TextView) view.findViewById(R.id.sbx_ev3_b_fri);
			sbx_ev3_c_fri = (TextView) view.findViewById(R.id.sbx_ev3_c_fri);
			sbx_ev3_d_fri = (TextView) view.findViewById(R.id.sbx_ev3_d_fri);

			sbx_ev3_a_sat = (TextView) view.findViewById(R.id.sbx_ev3_a_sat);
			sbx_ev3_b_sat = (TextView) view.findViewById(R.id.sbx_ev3_b_sat);
			sbx_ev3_c_sat = (TextView) view.findViewById(R.id.sbx_ev3_c_sat);
			sbx_ev3_d_sat = (TextView) view.findViewById(R.id.sbx_ev3_d_sat);

			sbx_ev3_a_sun = (TextView) view.findViewById(R.id.sbx_ev3_a_sun);
			sbx_ev3_b_sun = (TextView) view.findViewById(R.id.sbx_ev3_b_sun);
			sbx_ev3_c_sun = (TextView) view.findViewById(R.id.sbx_ev3_c_sun);
			sbx_ev3_d_sun = (TextView) view.findViewById(R.id.sbx_ev3_d_sun);

			sbx_ev3_a_start1 = (TextView) view.findViewById(R.id.sbx_ev3_a_start1);
			sbx_ev3_b_start1 = (TextView) view.findViewById(R.id.sbx_ev3_b_start1);
			sbx_ev3_c_start1 = (TextView) view.findViewById(R.id.sbx_ev3_c_start1);
			sbx_ev3_d_start1 = (TextView) view.findViewById(R.id.sbx_ev3_d_start1);

			sbx_ev3_a_start2 = (TextView) view.findViewById(R.id.sbx_ev3_a_start2);
			sbx_ev3_b_start2 = (TextView) view.findViewById(R.id.sbx_ev3_b_start2);
			sbx_ev3_c_start2 = (TextView) view.findViewById(R.id.sbx_ev3_c_start2);
			sbx_ev3_d_start2 = (TextView) view.findViewById(R.id.sbx_ev3_d_start2);

			sbx_ev3_a_start3 = (TextView) view.findViewById(R.id.sbx_ev3_a_start3);
			sbx_ev3_b_start3 = (TextView) view.findViewById(R.id.sbx_ev3_b_start3);
			sbx_ev3_c_start3 = (TextView) view.findViewById(R.id.sbx_ev3_c_start3);
			sbx_ev3_d_start3 = (TextView) view.findViewById(R.id.sbx_ev3_d_start3);

			sbx_ev3_a_start4 = (TextView) view.findViewById(R.id.sbx_ev3_a_start4);
			sbx_ev3_b_start4 = (TextView) view.findViewById(R.id.sbx_ev3_b_start4);
			sbx_ev3_c_start4 = (TextView) view.findViewById(R.id.sbx_ev3_c_start4);
			sbx_ev3_d_start4 = (TextView) view.findViewById(R.id.sbx_ev3_d_start4);

			sbx_ev3_a_time = (TextView) view.findViewById(R.id.sbx_ev3_a_time);
			sbx_ev3_b_time = (TextView) view.findViewById(R.id.sbx_ev3_b_time);
			sbx_ev3_c_time = (TextView) view.findViewById(R.id.sbx_ev3_c_time);
			sbx_ev3_d_time = (TextView) view.findViewById(R.id.sbx_ev3_d_time);

			sbx_ev3_a_letter = (TextView) view.findViewById(R.id.sbx_ev3_a_letter);
			sbx_ev3_b_letter = (TextView) view.findViewById(R.id.sbx_ev3_b_letter);
			sbx_ev3_c_letter = (TextView) view.findViewById(R.id.sbx_ev3_c_letter);
			sbx_ev3_d_letter = (TextView) view.findViewById(R.id.sbx_ev3_d_letter);

			sbx_ev3_a_delay = (TextView) view.findViewById(R.id.sbx_ev3_a_delay);
			sbx_ev3_b_delay = (TextView) view.findViewById(R.id.sbx_ev3_b_delay);
			sbx_ev3_c_delay = (TextView) view.findViewById(R.id.sbx_ev3_c_delay);
			sbx_ev3_d_delay = (TextView) view.findViewById(R.id.sbx_ev3_d_delay);

			// ----------------------------------------------------------------------
			// イベント4に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev4_name = (TextView) view.findViewById(R.id.sbx_ev4_name);

			// Event 4 is shown for counts 4, 6 and 10.
			sbx_ev4_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_a_frame);
			sbx_ev4_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_b_frame);
			sbx_ev4_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_c_frame);
			sbx_ev4_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_d_frame);

			sbx_ev4_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_a_linear_interval);
			sbx_ev4_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_b_linear_interval);
			sbx_ev4_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_c_linear_interval);
			sbx_ev4_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_d_linear_interval);

			sbx_ev4_a_num = (TextView) view.findViewById(R.id.sbx_ev4_a_num);
			sbx_ev4_b_num = (TextView) view.findViewById(R.id.sbx_ev4_b_num);
			sbx_ev4_c_num = (TextView) view.findViewById(R.id.sbx_ev4_c_num);
			sbx_ev4_d_num = (TextView) view.findViewById(R.id.sbx_ev4_d_num);

			sbx_ev4_a_days = (TextView) view.findViewById(R.id.sbx_ev4_a_days);
			sbx_ev4_b_days = (TextView) view.findViewById(R.id.sbx_ev4_b_days);
			sbx_ev4_c_days = (TextView) view.findViewById(R.id.sbx_ev4_c_days);
			sbx_ev4_d_days = (TextView) view.findViewById(R.id.sbx_ev4_d_days);

			sbx_ev4_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_a_linear_weekly);
			sbx_ev4_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_b_linear_weekly);
			sbx_ev4_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_c_linear_weekly);
			sbx_ev4_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_d_linear_weekly);

			sbx_ev4_a_mon = (TextView) view.findViewById(R.id.sbx_ev4_a_mon);
			sbx_ev4_b_mon = (TextView) view.findViewById(R.id.sbx_ev4_b_mon);
			sbx_ev4_c_mon = (TextView) view.findViewById(R.id.sbx_ev4_c_mon);
			sbx_ev4_d_mon = (TextView) view.findViewById(R.id.sbx_ev4_d_mon);

			sbx_ev4_a_tue = (TextView) view.findViewById(R.id.sbx_ev4_a_tue);
			sbx_ev4_b_tue = (TextView) view.findViewById(R.id.sbx_ev4_b_tue);
			sbx_ev4_c_tue = (TextView) view.findViewById(R.id.sbx_ev4_c_tue);
			sbx_ev4_d_tue = (TextView) view.findViewById(R.id.sbx_ev4_d_tue);

			sbx_ev4_a_wed = (TextView) view.findViewById(R.id.sbx_ev4_a_wed);
			sbx_ev4_b_wed = (TextView) view.findViewById(R.id.sbx_ev4_b_wed);
			sbx_ev4_c_wed = (TextView) view.findViewById(R.id.sbx_ev4_c_wed);
			sbx_ev4_d_wed = (TextView) view.findViewById(R.id.sbx_ev4_d_wed);

			sbx_ev4_a_thu = (TextView) view.findViewById(R.id.sbx_ev4_a_thu);
			sbx_ev4_b_thu = (TextView) view.findViewById(R.id.sbx_ev4_b_thu);
			sbx_ev4_c_thu = (TextView) view.findViewById(R.id.sbx_ev4_c_thu);
			sbx_ev4_d_thu = (TextView) view.findViewById(R.id.sbx_ev4_d_thu);

			sbx_ev4_a_fri = (TextView) view.findViewById(R.id.sbx_ev4_a_fri);
			sbx_ev4_b_fri = (TextView) view.findViewById(R.id.sbx_ev4_b_fri);
			sbx_ev4_c_fri = (TextView) view.findViewById(R.id.sbx_ev4_c_fri);
			sbx_ev4_d_fri = (TextView) view.findViewById(R.id.sbx_ev4_d_fri);

			sbx_ev4_a_sat = (TextView) view.findViewById(R.id.sbx_ev4_a_sat);
			sbx_ev4_b_sat = (TextView) view.findViewById(R.id.sbx_ev4_b_sat);
			sbx_ev4_c_sat = (TextView) view.findViewById(R.id.sbx_ev4_c_sat);
			sbx_ev4_d_sat = (TextView) view.findViewById(R.id.sbx_ev4_d_sat);

			sbx_ev4_a_sun = (TextView) view.findViewById(R.id.sbx_ev4_a_sun);
			sbx_ev4_b_sun = (TextView) view.findViewById(R.id.sbx_ev4_b_sun);
			sbx_ev4_c_sun = (TextView) view.findViewById(R.id.sbx_ev4_c_sun);
			sbx_ev4_d_sun = (TextView) view.findViewById(R.id.sbx_ev4_d_sun);

			sbx_ev4_a_start1 = (TextView) view.findViewById(R.id.sbx_ev4_a_start1);
			sbx_ev4_b_start1 = (TextView) view.findViewById(R.id.sbx_ev4_b_start1);
			sbx_ev4_c_start1 = (TextView) view.findViewById(R.id.sbx_ev4_c_start1);
			sbx_ev4_d_start1 = (TextView) view.findViewById(R.id.sbx_ev4_d_start1);

			sbx_ev4_a_start2 = (TextView) view.findViewById(R.id.sbx_ev4_a_start2);
			sbx_ev4_b_start2 = (TextView) view.findViewById(R.id.sbx_ev4_b_start2);
			sbx_ev4_c_start2 = (TextView) view.findViewById(R.id.sbx_ev4_c_start2);
			sbx_ev4_d_start2 = (TextView) view.findViewById(R.id.sbx_ev4_d_start2);

			sbx_ev4_a_start3 = (TextView) view.findViewById(R.id.sbx_ev4_a_start3);
			sbx_ev4_b_start3 = (TextView) view.findViewById(R.id.sbx_ev4_b_start3);
			sbx_ev4_c_start3 = (TextView) view.findViewById(R.id.sbx_ev4_c_start3);
			sbx_ev4_d_start3 = (TextView) view.findViewById(R.id.sbx_ev4_d_start3);

			sbx_ev4_a_start4 = (TextView) view.findViewById(R.id.sbx_ev4_a_start4);
			sbx_ev4_b_start4 = (TextView) view.findViewById(R.id.sbx_ev4_b_start4);
			sbx_ev4_c_start4 = (TextView) view.findViewById(R.id.sbx_ev4_c_start4);
			sbx_ev4_d_start4 = (TextView) view.findViewById(R.id.sbx_ev4_d_start4);

			sbx_ev4_a_time = (TextView) view.findViewById(R.id.sbx_ev4_a_time);
			sbx_ev4_b_time = (TextView) view.findViewById(R.id.sbx_ev4_b_time);
			sbx_ev4_c_time = (TextView) view.findViewById(R.id.sbx_ev4_c_time);
			sbx_ev4_d_time = (TextView) view.findViewById(R.id.sbx_ev4_d_time);

			sbx_ev4_a_letter = (TextView) view.findViewById(R.id.sbx_ev4_a_letter);
			sbx_ev4_b_letter = (TextView) view.findViewById(R.id.sbx_ev4_b_letter);
			sbx_ev4_c_letter = (TextView) view.findViewById(R.id.sbx_ev4_c_letter);
			sbx_ev4_d_letter = (TextView) view.findViewById(R.id.sbx_ev4_d_letter);

			sbx_ev4_a_delay = (TextView) view.findViewById(R.id.sbx_ev4_a_delay);
			sbx_ev4_b_delay = (TextView) view.findViewById(R.id.sbx_ev4_b_delay);
			sbx_ev4_c_delay = (TextView) view.findViewById(R.id.sbx_ev4_c_delay);
			sbx_ev4_d_delay = (TextView) view.findViewById(R.id.sbx_ev4_d_delay);

			// ----------------------------------------------------------------------
			// イベント5に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev5_name = (TextView) view.findViewById(R.id.sbx_ev5_name);

			// Event 5 is shown only for counts 6 and 10, so it is never visible without event 6.
			sbx_ev5_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_a_frame);
			sbx_ev5_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_b_frame);
			sbx_ev5_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_c_frame);
			sbx_ev5_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_d_frame);

			sbx_ev5_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_a_linear_interval);
			sbx_ev5_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_b_linear_interval);
			sbx_ev5_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_c_linear_interval);
			sbx_ev5_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_d_linear_interval);

			sbx_ev5_a_num = (TextView) view.findViewById(R.id.sbx_ev5_a_num);
			sbx_ev5_b_num = (TextView) view.findViewById(R.id.sbx_ev5_b_num);
			sbx_ev5_c_num = (TextView) view.findViewById(R.id.sbx_ev5_c_num);
			sbx_ev5_d_num = (TextView) view.findViewById(R.id.sbx_ev5_d_num);

			sbx_ev5_a_days = (TextView) view.findViewById(R.id.sbx_ev5_a_days);
			sbx_ev5_b_days = (TextView) view.findViewById(R.id.sbx_ev5_b_days);
			sbx_ev5_c_days = (TextView) view.findViewById(R.id.sbx_ev5_c_days);
			sbx_ev5_d_days = (TextView) view.findViewById(R.id.sbx_ev5_d_days);

			sbx_ev5_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_a_linear_weekly);
			sbx_ev5_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_b_linear_weekly);
			sbx_ev5_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_c_linear_weekly);
			sbx_ev5_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_d_linear_weekly);

			sbx_ev5_a_mon = (TextView) view.findViewById(R.id.sbx_ev5_a_mon);
			sbx_ev5_b_mon = (TextView) view.findViewById(R.id.sbx_ev5_b_mon);
			sbx_ev5_c_mon = (TextView) view.findViewById(R.id.sbx_ev5_c_mon);
			sbx_ev5_d_mon = (TextView) view.findViewById(R.id.sbx_ev5_d_mon);

			sbx_ev5_a_tue = (TextView) view.findViewById(R.id.sbx_ev5_a_tue);
			sbx_ev5_b_tue = (TextView) view.findViewById(R.id.sbx_ev5_b_tue);
			sbx_ev5_c_tue = (TextView) view.findViewById(R.id.sbx_ev5_c_tue);
			sbx_ev5_d_tue = (TextView) view.findViewById(R.id.sbx_ev5_d_tue);

			sbx_ev5_a_wed = (TextView) view.findViewById(R.id.sbx_ev5_a_wed);
			sbx_ev5_b_wed = (TextView) view.findViewById(R.id.sbx_ev5_b_wed);
			sbx_ev5_c_wed = (TextView) view.findViewById(R.id.sbx_ev5_c_wed);
			sbx_ev5_d_wed = (TextView) view.findViewById(R.id.sbx_ev5_d_wed);

			sbx_ev5_a_thu = (TextView) view.findViewById(R.id.sbx_ev5_a_thu);
			sbx_ev5_b_thu = (TextView) view.findViewById(R.id.sbx_ev5_b_thu);
			sbx_ev5_c_thu = (TextView) view.findViewById(R.id.sbx_ev5_c_thu);
			sbx_ev5_d_thu = (TextView) view.findViewById(R.id.sbx_ev5_d_thu);

			sbx_ev5_a_fri = (TextView) view.findViewById(R.id.sbx_ev5_a_fri);
			sbx_ev5_b_fri = (TextView) view.findViewById(R.id.sbx_ev5_b_fri);
			sbx_ev5_c_fri = (TextView) view.findViewById(R.id.sbx_ev5_c_fri);
			sbx_ev5_d_fri = (TextView) view.findViewById(R.id.sbx_ev5_d_fri);

			sbx_ev5_a_sat = (TextView) view.findViewById(R.id.sbx_ev5_a_sat);
			sbx_ev5_b_sat = (TextView) view.findViewById(R.id.sbx_ev5_b_sat);
			sbx_ev5_c_sat = (TextView) view.findViewById(R.id.sbx_ev5_c_sat);
			sbx_ev5_d_sat = (TextView) view.findViewById(R.id.sbx_ev5_d_sat);

			sbx_ev5_a_sun = (TextView) view.findViewById(R.id.sbx_ev5_a_sun);
			sbx_ev5_b_sun = (TextView) view.findViewById(R.id.sbx_ev5_b_sun);
			sbx_ev5_c_sun = (TextView) view.findViewById(R.id.sbx_ev5_c_sun);
			sbx_ev5_d_sun = (TextView) view.findViewById(R.id.sbx_ev5_d_sun);

			sbx_ev5_a_start1 = (TextView) view.findViewById(R.id.sbx_ev5_a_start1);
			sbx_ev5_b_start1 = (TextView) view.findViewById(R.id.sbx_ev5_b_start1);
			sbx_ev5_c_start1 = (TextView) view.findViewById(R.id.sbx_ev5_c_start1);
			sbx_ev5_d_start1 = (TextView) view.findViewById(R.id.sbx_ev5_d_start1);

			sbx_ev5_a_start2 = (TextView) view.findViewById(R.id.sbx_ev5_a_start2);
			sbx_ev5_b_start2 = (TextView) view.findViewById(R.id.sbx_ev5_b_start2);
			sbx_ev5_c_start2 = (TextView) view.findViewById(R.id.sbx_ev5_c_start2);
			sbx_ev5_d_start2 = (TextView) view.findViewById(R.id.sbx_ev5_d_start2);

			sbx_ev5_a_start3 = (TextView) view.findViewById(R.id.sbx_ev5_a_start3);
			sbx_ev5_b_start3 = (TextView) view.findViewById(R.id.sbx_ev5_b_start3);
			sbx_ev5_c_start3 = (TextView) view.findViewById(R.id.sbx_ev5_c_start3);
			sbx_ev5_d_start3 = (TextView) view.findViewById(R.id.sbx_ev5_d_start3);

			sbx_ev5_a_start4 = (TextView) view.findViewById(R.id.sbx_ev5_a_start4);
			sbx_ev5_b_start4 = (TextView) view.findViewById(R.id.sbx_ev5_b_start4);
			sbx_ev5_c_start4 = (TextView) view.findViewById(R.id.sbx_ev5_c_start4);
			sbx_ev5_d_start4 = (TextView) view.findViewById(R.id.sbx_ev5_d_start4);

			sbx_ev5_a_time = (TextView) view.findViewById(R.id.sbx_ev5_a_time);
			sbx_ev5_b_time = (TextView) view.findViewById(R.id.sbx_ev5_b_time);
			sbx_ev5_c_time = (TextView) view.findViewById(R.id.sbx_ev5_c_time);
			sbx_ev5_d_time = (TextView) view.findViewById(R.id.sbx_ev5_d_time);

			sbx_ev5_a_letter = (TextView) view.findViewById(R.id.sbx_ev5_a_letter);
			sbx_ev5_b_letter = (TextView) view.findViewById(R.id.sbx_ev5_b_letter);
			sbx_ev5_c_letter = (TextView) view.findViewById(R.id.sbx_ev5_c_letter);
			sbx_ev5_d_letter = (TextView) view.findViewById(R.id.sbx_ev5_d_letter);

			sbx_ev5_a_delay = (TextView) view.findViewById(R.id.sbx_ev5_a_delay);
			sbx_ev5_b_delay = (TextView) view.findViewById(R.id.sbx_ev5_b_delay);
			sbx_ev5_c_delay = (TextView) view.findViewById(R.id.sbx_ev5_c_delay);
			sbx_ev5_d_delay = (TextView) view.findViewById(R.id.sbx_ev5_d_delay);

			// ----------------------------------------------------------------------
			// イベント6に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev6_name = (TextView) view.findViewById(R.id.sbx_ev6_name);

			// Event 6 is shown for counts 6 and 10.
			sbx_ev6_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_a_frame);
			sbx_ev6_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_b_frame);
			sbx_ev6_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_c_frame);
			sbx_ev6_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_d_frame);

			sbx_ev6_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_a_linear_interval);
			sbx_ev6_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_b_linear_interval);
			sbx_ev6_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_c_linear_interval);
			sbx_ev6_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_d_linear_interval);

			sbx_ev6_a_num = (TextView) view.findViewById(R.id.sbx_ev6_a_num);
			sbx_ev6_b_num = (TextView) view.findViewById(R.id.sbx_ev6_b_num);
			sbx_ev6_c_num = (TextView) view.findViewById(R.id.sbx_ev6_c_num);
			sbx_ev6_d_num = (TextView) view.findViewById(R.id.sbx_ev6_d_num);

			sbx_ev6_a_days = (TextView) view.findViewById(R.id.sbx_ev6_a_days);
			sbx_ev6_b_days = (TextView) view.findViewById(R.id.sbx_ev6_b_days);
			sbx_ev6_c_days = (TextView) view.findViewById(R.id.sbx_ev6_c_days);
			sbx_ev6_d_days = (TextView) view.findViewById(R.id.sbx_ev6_d_days);

			sbx_ev6_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_a_linear_weekly);
			sbx_ev6_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_b_linear_weekly);
			sbx_ev6_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_c_linear_weekly);
			sbx_ev6_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_d_linear_weekly);

			sbx_ev6_a_mon = (TextView) view.findViewById(R.id.sbx_ev6_a_mon);
			sbx_ev6_b_mon = (TextView) view.findViewById(R.id.sbx_ev6_b_mon);
			sbx_ev6_c_mon = (TextView) view.findViewById(R.id.sbx_ev6_c_mon);
			sbx_ev6_d_mon = (TextView) view.findViewById(R.id.sbx_ev6_d_mon);

			sbx_ev6_a_tue = (TextView) view.findViewById(R.id.sbx_ev6_a_tue);
			sbx_ev6_b_tue = (TextView) view.findViewById(R.id.sbx_ev6_b_tue);
			sbx_ev6_c_tue = (TextView) view.findViewById(R.id.sbx_ev6_c_tue);
			sbx_ev6_d_tue = (TextView) view.findViewById(R.id.sbx_ev6_d_tue);

			sbx_ev6_a_wed = (TextView) view.findViewById(R.id.sbx_ev6_a_wed);
			sbx_ev6_b_wed = (TextView) view.findViewById(R.id.sbx_ev6_b_wed);
			sbx_ev6_c_wed = (TextView) view.findViewById(R.id.sbx_ev6_c_wed);
			sbx_ev6_d_wed = (TextView) view.findViewById(R.id.sbx_ev6_d_wed);

			sbx_ev6_a_thu = (TextView) view.findViewById(R.id.sbx_ev6_a_thu);
			sbx_ev6_b_thu = (TextView) view.findViewById(R.id.sbx_ev6_b_thu);
			sbx_ev6_c_thu = (TextView) view.findViewById(R.id.sbx_ev6_c_thu);
			sbx_ev6_d_thu = (TextView) view.findViewById(R.id.sbx_ev6_d_thu);

			sbx_ev6_a_fri = (TextView) view.findViewById(R.id.sbx_ev6_a_fri);
			sbx_ev6_b_fri = (TextView) view.findViewById(R.id.sbx_ev6_b_fri);
			sbx_ev6_c_fri = (TextView) view.findViewById(R.id.sbx_ev6_c_fri);
			sbx_ev6_d_fri = (TextView) view.findViewById(R.id.sbx_ev6_d_fri);

			sbx_ev6_a_sat = (TextView) view.findViewById(R.id.sbx_ev6_a_sat);
			sbx_ev6_b_sat = (TextView) view.findViewById(R.id.sbx_ev6_b_sat);
			sbx_ev6_c_sat = (TextView) view.findViewById(R.id.sbx_ev6_c_sat);
			sbx_ev6_d_sat = (TextView) view.findViewById(R.id.sbx_ev6_d_sat);

			sbx_ev6_a_sun = (TextView) view.findViewById(R.id.sbx_ev6_a_sun);
			sbx_ev6_b_sun = (TextView) view.findViewById(R.id.sbx_ev6_b_sun);
			sbx_ev6_c_sun = (TextView) view.findViewById(R.id.sbx_ev6_c_sun);
			sbx_ev6_d_sun = (TextView) view.findViewById(R.id.sbx_ev6_d_sun);

			sbx_ev6_a_start1 = (TextView) view.findViewById(R.id.sbx_ev6_a_start1);
			sbx_ev6_b_start1 = (TextView) view.findViewById(R.id.sbx_ev6_b_start1);
			sbx_ev6_c_start1 = (TextView) view.findViewById(R.id.sbx_ev6_c_start1);
			sbx_ev6_d_start1 = (TextView) view.findViewById(R.id.sbx_ev6_d_start1);

			sbx_ev6_a_start2 = (TextView) view.findViewById(R.id.sbx_ev6_a_start2);
			sbx_ev6_b_start2 = (TextView) view.findViewById(R.id.sbx_ev6_b_start2);
			sbx_ev6_c_start2 = (TextView) view.findViewById(R.id.sbx_ev6_c_start2);
			sbx_ev6_d_start2 = (TextView) view.findViewById(R.id.sbx_ev6_d_start2);

			sbx_ev6_a_start3 = (TextView) view.findViewById(R.id.sbx_ev6_a_start3);
			sbx_ev6_b_start3 = (TextView) view.findViewById(R.id.sbx_ev6_b_start3);
			sbx_ev6_c_start3 = (TextView) view.findViewById(R.id.sbx_ev6_c_start3);
			sbx_ev6_d_start3 = (TextView) view.findViewById(R.id.sbx_ev6_d_start3);

			sbx_ev6_a_start4 = (TextView) view.findViewById(R.id.sbx_ev6_a_start4);
			sbx_ev6_b_start4 = (TextView) view.findViewById(R.id.sbx_ev6_b_start4);
			sbx_ev6_c_start4 = (TextView) view.findViewById(R.id.sbx_ev6_c_start4);
			sbx_ev6_d_start4 = (TextView) view.findViewById(R.id.sbx_ev6_d_start4);

			sbx_ev6_a_time = (TextView) view.findViewById(R.id.sbx_ev6_a_time);
			sbx_ev6_b_time = (TextView) view.findViewById(R.id.sbx_ev6_b_time);
			sbx_ev6_c_time = (TextView) view.findViewById(R.id.sbx_ev6_c_time);
			sbx_ev6_d_time = (TextView) view.findViewById(R.id.sbx_ev6_d_time);

			sbx_ev6_a_letter = (TextView) view.findViewById(R.id.sbx_ev6_a_letter);
			sbx_ev6_b_letter = (TextView) view.findViewById(R.id.sbx_ev6_b_letter);
			sbx_ev6_c_letter = (TextView) view.findViewById(R.id.sbx_ev6_c_letter);
			sbx_ev6_d_letter = (TextView) view.findViewById(R.id.sbx_ev6_d_letter);

			sbx_ev6_a_delay = (TextView) view.findViewById(R.id.sbx_ev6_a_delay);
			sbx_ev6_b_delay = (TextView) view.findViewById(R.id.sbx_ev6_b_delay);
			sbx_ev6_c_delay = (TextView) view.findViewById(R.id.sbx_ev6_c_delay);
			sbx_ev6_d_delay = (TextView) view.findViewById(R.id.sbx_ev6_d_delay);

			// ----------------------------------------------------------------------
			// イベント7に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev7_name = (TextView) view.findViewById(R.id.sbx_ev7_name);

			// Event 7 is shown only for count 10, like events 8, 9 and 10.
			sbx_ev7_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_a_frame);
			sbx_ev7_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_b_frame);
			sbx_ev7_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_c_frame);
			sbx_ev7_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_d_frame);

			sbx_ev7_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_a_linear_interval);
			sbx_ev7_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_b_linear_interval);
			sbx_ev7_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_c_linear_interval);
			sbx_ev7_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_d_linear_interval);

			sbx_ev7_a_num = (TextView) view.findViewById(R.id.sbx_ev7_a_num);
			sbx_ev7_b_num = (TextView) view.findViewById(R.id.sbx_ev7_b_num);
			sbx_ev7_c_num = (TextView) view.findViewById(R.id.sbx_ev7_c_num);
			sbx_ev7_d_num = (TextView) view.findViewById(R.id.sbx_ev7_d_num);

			sbx_ev7_a_days = (TextView) view.findViewById(R.id.sbx_ev7_a_days);
			sbx_ev7_b_days = (TextView) view.findViewById(R.id.sbx_ev7_b_days);
			sbx_ev7_c_days = (TextView) view.findViewById(R.id.sbx_ev7_c_days);
			sbx_ev7_d_days = (TextView) view.findViewById(R.id.sbx_ev7_d_days);

			sbx_ev7_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_a_linear_weekly);
			sbx_ev7_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_b_linear_weekly);
			sbx_ev7_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_c_linear_weekly);
			sbx_ev7_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_d_linear_weekly);

			sbx_ev7_a_mon = (TextView) view.findViewById(R.id.sbx_ev7_a_mon);
			sbx_ev7_b_mon = (TextView) view.findViewById(R.id.sbx_ev7_b_mon);
			sbx_ev7_c_mon = (TextView) view.findViewById(R.id.sbx_ev7_c_mon);
			sbx_ev7_d_mon = (TextView) view.findViewById(R.id.sbx_ev7_d_mon);

			sbx_ev7_a_tue = (TextView) view.findViewById(R.id.sbx_ev7_a_tue);
			sbx_ev7_b_tue = (TextView) view.findViewById(R.id.sbx_ev7_b_tue);
			sbx_ev7_c_tue = (TextView) view.findViewById(R.id.sbx_ev7_c_tue);
			sbx_ev7_d_tue = (TextView) view.findViewById(R.id.sbx_ev7_d_tue);

			sbx_ev7_a_wed = (TextView) view.findViewById(R.id.sbx_ev7_a_wed);
			sbx_ev7_b_wed = (TextView) view.findViewById(R.id.sbx_ev7_b_wed);
			sbx_ev7_c_wed = (TextView) view.findViewById(R.id.sbx_ev7_c_wed);
			sbx_ev7_d_wed = (TextView) view.findViewById(R.id.sbx_ev7_d_wed);

			sbx_ev7_a_thu = (TextView) view.findViewById(R.id.sbx_ev7_a_thu);
			sbx_ev7_b_thu = (TextView) view.findViewById(R.id.sbx_ev7_b_thu);
			sbx_ev7_c_thu = (TextView) view.findViewById(R.id.sbx_ev7_c_thu);
			sbx_ev7_d_thu = (TextView) view.findViewById(R.id.sbx_ev7_d_thu);

			sbx_ev7_a_fri = (TextView) view.findViewById(R.id.sbx_ev7_a_fri);
			sbx_ev7_b_fri = (TextView) view.findViewById(R.id.sbx_ev7_b_fri);
			sbx_ev7_c_fri = (TextView) view.findViewById(R.id.sbx_ev7_c_fri);
			sbx_ev7_d_fri = (TextView) view.findViewById(R.id.sbx_ev7_d_fri);

			sbx_ev7_a_sat = (TextView) view.findViewById(R.id.sbx_ev7_a_sat);
			sbx_ev7_b_sat = (TextView) view.findViewById(R.id.sbx_ev7_b_sat);
			sbx_ev7_c_sat = (TextView) view.findViewById(R.id.sbx_ev7_c_sat);
			sbx_ev7_d_sat = (TextView) view.findViewById(R.id.sbx_ev7_d_sat);

			sbx_ev7_a_sun = (TextView) view.findViewById(R.id.sbx_ev7_a_sun);
			sbx_ev7_b_sun = (TextView) view.findViewById(R.id.sbx_ev7_b_sun);
			sbx_ev7_c_sun = (TextView) view.findViewById(R.id.sbx_ev7_c_sun);
			sbx_ev7_d_sun = (TextView) view.findViewById(R.id.sbx_ev7_d_sun);

			sbx_ev7_a_start1 = (TextView) view.findViewById(R.id.sbx_ev7_a_start1);
			sbx_ev7_b_start1 = (TextView) view.findViewById(R.id.sbx_ev7_b_start1);
			sbx_ev7_c_start1 = (TextView) view.findViewById(R.id.sbx_ev7_c_start1);
			sbx_ev7_d_start1 = (TextView) view.findViewById(R.id.sbx_ev7_d_start1);

			sbx_ev7_a_start2 = (TextView) view.findViewById(R.id.sbx_ev7_a_start2);
			sbx_ev7_b_start2 = (TextView) view.findViewById(R.id.sbx_ev7_b_start2);
			sbx_ev7_c_start2 = (TextView) view.findViewById(R.id.sbx_ev7_c_start2);
			sbx_ev7_d_start2 = (TextView) view.findViewById(R.id.sbx_ev7_d_start2);

			sbx_ev7_a_start3 = (TextView) view.findViewById(R.id.sbx_ev7_a_start3);
			sbx_ev7_b_start3 = (TextView) view.findViewById(R.id.sbx_ev7_b_start3);
			sbx_ev7_c_start3 = (TextView) view.findViewById(R.id.sbx_ev7_c_start3);
			sbx_ev7_d_start3 = (TextView) view.findViewById(R.id.sbx_ev7_d_start3);

			sbx_ev7_a_start4 = (TextView) view.findViewById(R.id.sbx_ev7_a_start4);
			sbx_ev7_b_start4 = (TextView) view.findViewById(R.id.sbx_ev7_b_start4);
			sbx_ev7_c_start4 = (TextView) view.findViewById(R.id.sbx_ev7_c_start4);
			sbx_ev7_d_start4 = (TextView) view.findViewById(R.id.sbx_ev7_d_start4);

			sbx_ev7_a_time = (TextView) view.findViewById(R.id.sbx_ev7_a_time);
			sbx_ev7_b_time = (TextView) view.findViewById(R.id.sbx_ev7_b_time);
			sbx_ev7_c_time = (TextView) view.findViewById(R.id.sbx_ev7_c_time);
			sbx_ev7_d_time = (TextView) view.findViewById(R.id.sbx_ev7_d_time);

			sbx_ev7_a_letter = (TextView) view.findViewById(R.id.sbx_ev7_a_letter);
			sbx_ev7_b_letter = (TextView) view.findViewById(R.id.sbx_ev7_b_letter);
			sbx_ev7_c_letter = (TextView) view.findViewById(R.id.sbx_ev7_c_letter);
			sbx_ev7_d_letter = (TextView) view.findViewById(R.id.sbx_ev7_d_letter);

			sbx_ev7_a_delay = (TextView) view.findViewById(R.id.sbx_ev7_a_delay);
			sbx_ev7_b_delay = (TextView) view.findViewById(R.id.sbx_ev7_b_delay);
			sbx_ev7_c_delay = (TextView) view.findViewById(R.id.sbx_ev7_c_delay);
			sbx_ev7_d_delay = (TextView) view.findViewById(R.id.sbx_ev7_d_delay);

			// ----------------------------------------------------------------------
			// イベント8に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev8_name = (TextView) view.findViewById(R.id.sbx_ev8_name);

			// Event 8 is shown only for count 10.
			sbx_ev8_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_a_frame);
			sbx_ev8_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_b_frame);
			sbx_ev8_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_c_frame);
			sbx_ev8_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_d_frame);

			sbx_ev8_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_a_linear_interval);
			sbx_ev8_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_b_linear_interval);
			sbx_ev8_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_c_linear_interval);
			sbx_ev8_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_d_linear_interval);

			sbx_ev8_a_num = (TextView) view.findViewById(R.id.sbx_ev8_a_num);
			sbx_ev8_b_num = (TextView) view.findViewById(R.id.sbx_ev8_b_num);
			sbx_ev8_c_num = (TextView) view.findViewById(R.id.sbx_ev8_c_num);
			sbx_ev8_d_num = (TextView) view.findViewById(R.id.sbx_ev8_d_num);

			sbx_ev8_a_days = (TextView) view.findViewById(R.id.sbx_ev8_a_days);
			sbx_ev8_b_days = (TextView) view.findViewById(R.id.sbx_ev8_b_days);
			sbx_ev8_c_days = (TextView) view.findViewById(R.id.sbx_ev8_c_days);
			sbx_ev8_d_days = (TextView) view.findViewById(R.id.sbx_ev8_d_days);

			sbx_ev8_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_a_linear_weekly);
			sbx_ev8_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_b_linear_weekly);
			sbx_ev8_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_c_linear_weekly);
			sbx_ev8_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_d_linear_weekly);

			sbx_ev8_a_mon = (TextView) view.findViewById(R.id.sbx_ev8_a_mon);
			sbx_ev8_b_mon = (TextView) view.findViewById(R.id.sbx_ev8_b_mon);
			sbx_ev8_c_mon = (TextView) view.findViewById(R.id.sbx_ev8_c_mon);
			sbx_ev8_d_mon = (TextView) view.findViewById(R.id.sbx_ev8_d_mon);

			sbx_ev8_a_tue = (TextView) view.findViewById(R.id.sbx_ev8_a_tue);
			sbx_ev8_b_tue = (TextView) view.findViewById(R.id.sbx_ev8_b_tue);
			sbx_ev8_c_tue = (TextView) view.findViewById(R.id.sbx_ev8_c_tue);
			sbx_ev8_d_tue = (TextView) view.findViewById(R.id.sbx_ev8_d_tue);

			sbx_ev8_a_wed = (TextView) view.findViewById(R.id.sbx_ev8_a_wed);
			sbx_ev8_b_wed = (TextView) view.findViewById(R.id.sbx_ev8_b_wed);
			sbx_ev8_c_wed = (TextView) view.findViewById(R.id.sbx_ev8_c_wed);
			sbx_ev8_d_wed = (TextView) view.findViewById(R.id.sbx_ev8_d_wed);

			sbx_ev8_a_thu = (TextView) view.findViewById(R.id.sbx_ev8_a_thu);
			sbx_ev8_b_thu = (TextView) view.findViewById(R.id.sbx_ev8_b_thu);
			sbx_ev8_c_thu = (TextView) view.findViewById(R.id.sbx_ev8_c_thu);
			sbx_ev8_d_thu = (TextView) view.findViewById(R.id.sbx_ev8_d_thu);

			sbx_ev8_a_fri = (TextView) view.findViewById(R.id.sbx_ev8_a_fri);
			sbx_ev8_b_fri = (TextView) view.findViewById(R.id.sbx_ev8_b_fri);
			sbx_ev8_c_fri = (TextView) view.findViewById(R.id.sbx_ev8_c_fri);
			sbx_ev8_d_fri = (TextView) view.findViewById(R.id.sbx_ev8_d_fri);

			sbx_ev8_a_sat = (TextView) view.findViewById(R.id.sbx_ev8_a_sat);
			sbx_ev8_b_sat = (TextView) view.findViewById(R.id.sbx_ev8_b_sat);
			sbx_ev8_c_sat = (TextView) view.findViewById(R.id.sbx_ev8_c_sat);
			sbx_ev8_d_sat = (TextView) view.findViewById(R.id.sbx_ev8_d_sat);

			sbx_ev8_a_sun = (TextView) view.findViewById(R.id.sbx_ev8_a_sun);
			sbx_ev8_b_sun = (TextView) view.findViewById(R.id.sbx_ev8_b_sun);
			sbx_ev8_c_sun = (TextView) view.findViewById(R.id.sbx_ev8_c_sun);
			sbx_ev8_d_sun = (TextView) view.findViewById(R.id.sbx_ev8_d_sun);

			sbx_ev8_a_start1 = (TextView) view.findViewById(R.id.sbx_ev8_a_start1);
			sbx_ev8_b_start1 = (TextView) view.findViewById(R.id.sbx_ev8_b_start1);
			sbx_ev8_c_start1 = (TextView) view.findViewById(R.id.sbx_ev8_c_start1);
			sbx_ev8_d_start1 = (TextView) view.findViewById(R.id.sbx_ev8_d_start1);

			sbx_ev8_a_start2 = (TextView) view.findViewById(R.id.sbx_ev8_a_start2);
			sbx_ev8_b_start2 = (TextView) view.findViewById(R.id.sbx_ev8_b_start2);
			sbx_ev8_c_start2 = (TextView) view.findViewById(R.id.sbx_ev8_c_start2);
			sbx_ev8_d_start2 = (TextView) view.findViewById(R.id.sbx_ev8_d_start2);

			sbx_ev8_a_start3 = (TextView) view.findViewById(R.id.sbx_ev8_a_start3);
			sbx_ev8_b_start3 = (TextView) view.findViewById(R.id.sbx_ev8_b_start3);
			sbx_ev8_c_start3 = (TextView) view.findViewById(R.id.sbx_ev8_c_start3);
			sbx_ev8_d_start3 = (TextView) view.findViewById(R.id.sbx_ev8_d_start3);

			sbx_ev8_a_start4 = (TextView) view.findViewById(R.id.sbx_ev8_a_start4);
			sbx_ev8_b_start4 = (TextView) view.findViewById(R.id.sbx_ev8_b_start4);
			sbx_ev8_c_start4 = (TextView) view.findViewById(R.id.sbx_ev8_c_start4);
			sbx_ev8_d_start4 = (TextView) view.findViewById(R.id.sbx_ev8_d_start4);

			sbx_ev8_a_time = (TextView) view.findViewById(R.id.sbx_ev8_a_time);
			sbx_ev8_b_time = (TextView) view.findViewById(R.id.sbx_ev8_b_time);
			sbx_ev8_c_time = (TextView) view.findViewById(R.id.sbx_ev8_c_time);
			sbx_ev8_d_time = (TextView) view.findViewById(R.id.sbx_ev8_d_time);

			sbx_ev8_a_letter = (TextView) view.findViewById(R.id.sbx_ev8_a_letter);
			sbx_ev8_b_letter = (TextView) view.findViewById(R.id.sbx_ev8_b_letter);
			sbx_ev8_c_letter = (TextView) view.findViewById(R.id.sbx_ev8_c_letter);
			sbx_ev8_d_letter = (TextView) view.findViewById(R.id.sbx_ev8_d_letter);

			sbx_ev8_a_delay = (TextView) view.findViewById(R.id.sbx_ev8_a_delay);
			sbx_ev8_b_delay = (TextView) view.findViewById(R.id.sbx_ev8_b_delay);
			sbx_ev8_c_delay = (TextView) view.findViewById(R.id.sbx_ev8_c_delay);
			sbx_ev8_d_delay = (TextView) view.findViewById(R.id.sbx_ev8_d_delay);

			// ----------------------------------------------------------------------
			// イベント9に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev9_name = (TextView) view.findViewById(R.id.sbx_ev9_name);

			// Event 9 is shown only for count 10.
			sbx_ev9_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_a_frame);
			sbx_ev9_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_b_frame);
			sbx_ev9_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_c_frame);
			sbx_ev9_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_d_frame);

			sbx_ev9_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_a_linear_interval);
			sbx_ev9_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_b_linear_interval);
			sbx_ev9_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_c_linear_interval);
			sbx_ev9_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_d_linear_interval);

			sbx_ev9_a_num = (TextView) view.findViewById(R.id.sbx_ev9_a_num);
			sbx_ev9_b_num = (TextView) view.findViewById(R.id.sbx_ev9_b_num);
			sbx_ev9_c_num = (TextView) view.findViewById(R.id.sbx_ev9_c_num);
			sbx_ev9_d_num = (TextView) view.findViewById(R.id.sbx_ev9_d_num);

			sbx_ev9_a_days = (TextView) view.findViewById(R.id.sbx_ev9_a_days);
			sbx_ev9_b_days = (TextView) view.findViewById(R.id.sbx_ev9_b_days);
			sbx_ev9_c_days = (TextView) view.findViewById(R.id.sbx_ev9_c_days);
			sbx_ev9_d_days = (TextView) view.findViewById(R.id.sbx_ev9_d_days);

			sbx_ev9_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_a_linear_weekly);
			sbx_ev9_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_b_linear_weekly);
			sbx_ev9_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_c_linear_weekly);
			sbx_ev9_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_d_linear_weekly);

			sbx_ev9_a_mon = (TextView) view.findViewById(R.id.sbx_ev9_a_mon);
			sbx_ev9_b_mon = (TextView) view.findViewById(R.id.sbx_ev9_b_mon);
			sbx_ev9_c_mon = (TextView) view.findViewById(R.id.sbx_ev9_c_mon);
			sbx_ev9_d_mon = (TextView) view.findViewById(R.id.sbx_ev9_d_mon);

			sbx_ev9_a_tue = (TextView) view.findViewById(R.id.sbx_ev9_a_tue);
			sbx_ev9_b_tue = (TextView) view.findViewById(R.id.sbx_ev9_b_tue);
			sbx_ev9_c_tue = (TextView) view.findViewById(R.id.sbx_ev9_c_tue);
			sbx_ev9_d_tue = (TextView) view.findViewById(R.id.sbx_ev9_d_tue);

			sbx_ev9_a_wed = (TextView) view.findViewById(R.id.sbx_ev9_a_wed);
			sbx_ev9_b_wed = (TextView) view.findViewById(R.id.sbx_ev9_b_wed);
			sbx_ev9_c_wed = (TextView) view.findViewById(R.id.sbx_ev9_c_wed);
			sbx_ev9_d_wed = (TextView) view.findViewById(R.id.sbx_ev9_d_wed);

			sbx_ev9_a_thu = (TextView) view.findViewById(R.id.sbx_ev9_a_thu);
			sbx_ev9_b_thu = (TextView) view.findViewById(R.id.sbx_ev9_b_thu);
			sbx_ev9_c_thu = (TextView) view.findViewById(R.id.sbx_ev9_c_thu);
			sbx_ev9_d_thu = (TextView) view.findViewById(R.id.sbx_ev9_d_thu);

			sbx_ev9_a_fri = (TextView) view.findViewById(R.id.sbx_ev9_a_fri);
			sbx_ev9_b_fri = (TextView) view.findViewById(R.id.sbx_ev9_b_fri);
			sbx_ev9_c_fri = (TextView) view.findViewById(R.id.sbx_ev9_c_fri);
			sbx_ev9_d_fri = (TextView) view.findViewById(R.id.sbx_ev9_d_fri);

			sbx_ev9_a_sat = (TextView) view.findViewById(R.id.sbx_ev9_a_sat);
			sbx_ev9_b_sat = (TextView) view.findViewById(R.id.sbx_ev9_b_sat);
			sbx_ev9_c_sat = (TextView) view.findViewById(R.id.sbx_ev9_c_sat);
			sbx_ev9_d_sat = (TextView) view.findViewById(R.id.sbx_ev9_d_sat);

			sbx_ev9_a_sun = (TextView) view.findViewById(R.id.sbx_ev9_a_sun);
			sbx_ev9_b_sun = (TextView) view.findViewById(R.id.sbx_ev9_b_sun);
			sbx_ev9_c_sun = (TextView) view.findViewById(R.id.sbx_ev9_c_sun);
			sbx_ev9_d_sun = (TextView) view.findViewById(R.id.sbx_ev9_d_sun);

			sbx_ev9_a_start1 = (TextView) view.findViewById(R.id.sbx_ev9_a_start1);
			sbx_ev9_b_start1 = (TextView) view.findViewById(R.id.sbx_ev9_b_start1);
			sbx_ev9_c_start1 = (TextView) view.findViewById(R.id.sbx_ev9_c_start1);
			sbx_ev9_d_start1 = (TextView) view.findViewById(R.id.sbx_ev9_d_start1);

			sbx_ev9_a_start2 = (TextView) view.findViewById(R.id.sbx_ev9_a_start2);
			sbx_ev9_b_start2 = (TextView) view.findViewById(R.id.sbx_ev9_b_start2);
			sbx_ev9_c_start2 = (TextView) view.findViewById(R.id.sbx_ev9_c_start2);
			sbx_ev9_d_start2 = (TextView) view.findViewById(R.id.sbx_ev9_d_start2);

			sbx_ev9_a_start3 = (TextView) view.findViewById(R.id.sbx_ev9_a_start3);
			sbx_ev9_b_start3 = (TextView) view.findViewById(R.id.sbx_ev9_b_start3);
			sbx_ev9_c_start3 = (TextView) view.findViewById(R.id.sbx_ev9_c_start3);
			sbx_ev9_d_start3 = (TextView) view.findViewById(R.id.sbx_ev9_d_start3);

			sbx_ev9_a_start4 = (TextView) view.findViewById(R.id.sbx_ev9_a_start4);
			sbx_ev9_b_start4 = (TextView) view.findViewById(R.id.sbx_ev9_b_start4);
			sbx_ev9_c_start4 = (TextView) view.findViewById(R.id.sbx_ev9_c_start4);
			sbx_ev9_d_start4 = (TextView) view.findViewById(R.id.sbx_ev9_d_start4);

			sbx_ev9_a_time = (TextView) view.findViewById(R.id.sbx_ev9_a_time);
			sbx_ev9_b_time = (TextView) view.findViewById(R.id.sbx_ev9_b_time);
			sbx_ev9_c_time = (TextView) view.findViewById(R.id.sbx_ev9_c_time);
			sbx_ev9_d_time = (TextView) view.findViewById(R.id.sbx_ev9_d_time);

			sbx_ev9_a_letter = (TextView) view.findViewById(R.id.sbx_ev9_a_letter);
			sbx_ev9_b_letter = (TextView) view.findViewById(R.id.sbx_ev9_b_letter);
			sbx_ev9_c_letter = (TextView) view.findViewById(R.id.sbx_ev9_c_letter);
			sbx_ev9_d_letter = (TextView) view.findViewById(R.id.sbx_ev9_d_letter);

			sbx_ev9_a_delay = (TextView) view.findViewById(R.id.sbx_ev9_a_delay);
			sbx_ev9_b_delay = (TextView) view.findViewById(R.id.sbx_ev9_b_delay);
			sbx_ev9_c_delay = (TextView) view.findViewById(R.id.sbx_ev9_c_delay);
			sbx_ev9_d_delay = (TextView) view.findViewById(R.id.sbx_ev9_d_delay);

			// ----------------------------------------------------------------------
			// イベント10に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev10_name = (TextView) view.findViewById(R.id.sbx_ev10_name);

			// Event 10 is shown only for count 10. Its ids follow the same sbx_ev10_<slot>_<part>
			// pattern as the other events. A name that does not match the layout id makes the
			// lookup return null.
			sbx_ev10_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_a_frame);
			sbx_ev10_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_b_frame);
			sbx_ev10_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_c_frame);
			sbx_ev10_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_d_frame);

			sbx_ev10_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_a_linear_interval);
			sbx_ev10_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_b_linear_interval);
			sbx_ev10_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_c_linear_interval);
			sbx_ev10_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_d_linear_interval);

			sbx_ev10_a_num = (TextView) view.findViewById(R.id.sbx_ev10_a_num);
			sbx_ev10_b_num = (TextView) view.findViewById(R.id.sbx_ev10_b_num);
			sbx_ev10_c_num = (TextView) view.findViewById(R.id.sbx_ev10_c_num);
			sbx_ev10_d_num = (TextView) view.findViewById(R.id.sbx_ev10_d_num);

			sbx_ev10_a_days = (TextView) view.findViewById(R.id.sbx_ev10_a_days);
			sbx_ev10_b_days = (TextView) view.findViewById(R.id.sbx_ev10_b_days);
			sbx_ev10_c_days = (TextView) view.findViewById(R.id.sbx_ev10_c_days);
			sbx_ev10_d_days = (TextView) view.findViewById(R.id.sbx_ev10_d_days);

			sbx_ev10_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_a_linear_weekly);
			sbx_ev10_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_b_linear_weekly);
			sbx_ev10_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_c_linear_weekly);
			sbx_ev10_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_d_linear_weekly);

			sbx_ev10_a_mon = (TextView) view.findViewById(R.id.sbx_ev10_a_mon);
			sbx_ev10_b_mon = (TextView) view.findViewById(R.id.sbx_ev10_b_mon);
			sbx_ev10_c_mon = (TextView) view.findViewById(R.id.sbx_ev10_c_mon);
			sbx_ev10_d_mon = (TextView) view.findViewById(R.id.sbx_ev10_d_mon);

			sbx_ev10_a_tue = (TextView) view.findViewById(R.id.sbx_ev10_a_tue);
			sbx_ev10_b_tue = (TextView) view.findViewById(R.id.sbx_ev10_b_tue);
			sbx_ev10_c_tue = (TextView) view.findViewById(R.id.sbx_ev10_c_tue);
			sbx_ev10_d_tue = (TextView) view.findViewById(R.id.sbx_ev10_d_tue);

			sbx_ev10_a_wed = (TextView) view.findViewById(R.id.sbx_ev10_a_wed);
			sbx_ev10_b_wed = (TextView) view.findViewById(R.id.sbx_ev10_b_wed);
			sbx_ev10_c_wed = (TextView) view.findViewById(R.id.sbx_ev10_c_wed);
			sbx_ev10_d_wed = (TextView) view.findViewById(R.id.sbx_ev10_d_wed);

			sbx_ev10_a_thu = (TextView) view.findViewById(R.id.sbx_ev10_a_thu);
			sbx_ev10_b_thu = (TextView) view.findViewById(R.id.sbx_ev10_b_thu);
			sbx_ev10_c_thu = (TextView) view.findViewById(R.id.sbx_ev10_c_thu);
			sbx_ev10_d_thu = (TextView) view.findViewById(R.id.sbx_ev10_d_thu);

			sbx_ev10_a_fri = (TextView) view.findViewById(R.id.sbx_ev10_a_fri);
			sbx_ev10_b_fri = (TextView) view.findViewById(R.id.sbx_ev10_b_fri);
			sbx_ev10_c_fri = (TextView) view.findViewById(R.id.sbx_ev10_c_fri);
			sbx_ev10_d_fri = (TextView) view.findViewById(R.id.sbx_ev10_d_fri);

			sbx_ev10_a_sat = (TextView) view.findViewById(R.id.sbx_ev10_a_sat);
			sbx_ev10_b_sat = (TextView) view.findViewById(R.id.sbx_ev10_b_sat);
			sbx_ev10_c_sat = (TextView) view.findViewById(R.id.sbx_ev10_c_sat);
			sbx_ev10_d_sat = (TextView) view.findViewById(R.id.sbx_ev10_d_sat);

			sbx_ev10_a_sun = (TextView) view.findViewById(R.id.sbx_ev10_a_sun);
			sbx_ev10_b_sun = (TextView) view.findViewById(R.id.sbx_ev10_b_sun);
			sbx_ev10_c_sun = (TextView) view.findViewById(R.id.sbx_ev10_c_sun);
			sbx_ev10_d_sun = (TextView) view.findViewById(R.id.sbx_ev10_d_sun);

			sbx_ev10_a_start1 = (TextView) view.findViewById(R.id.sbx_ev10_a_start1);
			sbx_ev10_b_start1 = (TextView) view.findViewById(R.id.sbx_ev10_b_start1);
			sbx_ev10_c_start1 = (TextView) view.findViewById(R.id.sbx_ev10_c_start1);
			sbx_ev10_d_start1 = (TextView) view.findViewById(R.id.sbx_ev10_d_start1);

			sbx_ev10_a_start2 = (TextView) view.findViewById(R.id.sbx_ev10_a_start2);
			sbx_ev10_b_start2 = (TextView) view.findViewById(R.id.sbx_ev10_b_start2);
			sbx_ev10_c_start2 = (TextView) view.findViewById(R.id.sbx_ev10_c_start2);
			sbx_ev10_d_start2 = (TextView) view.findViewById(R.id.sbx_ev10_d_start2);

			sbx_ev10_a_start3 = (TextView) view.findViewById(R.id.sbx_ev10_a_start3);
			sbx_ev10_b_start3 = (TextView) view.findViewById(R.id.sbx_ev10_b_start3);
			sbx_ev10_c_start3 = (TextView) view.findViewById(R.id.sbx_ev10_c_start3);
			sbx_ev10_d_start3 = (TextView) view.findViewById(R.id.sbx_ev10_d_start3);

			sbx_ev10_a_start4 = (TextView) view.findViewById(R.id.sbx_ev10_a_start4);
			sbx_ev10_b_start4 = (TextView) view.findViewById(R.id.sbx_ev10_b_start4);
			sbx_ev10_c_start4 = (TextView) view.findViewById(R.id.sbx_ev10_c_start4);
			sbx_ev10_d_start4 = (TextView) view.findViewById(R.id.sbx_ev10_d_start4);

			sbx_ev10_a_time = (TextView) view.findViewById(R.id.sbx_ev10_a_time);
			sbx_ev10_b_time = (TextView) view.findViewById(R.id.sbx_ev10_b_time);
			sbx_ev10_c_time = (TextView) view.findViewById(R.id.sbx_ev10_c_time);
			sbx_ev10_d_time = (TextView) view.findViewById(R.id.sbx_ev10_d_time);

			sbx_ev10_a_letter = (TextView) view.findViewById(R.id.sbx_ev10_a_letter);
			sbx_ev10_b_letter = (TextView) view.findViewById(R.id.sbx_ev10_b_letter);
			sbx_ev10_c_letter = (TextView) view.findViewById(R.id.sbx_ev10_c_letter);
			sbx_ev10_d_letter = (TextView) view.findViewById(R.id.sbx_ev10_d_letter);

			sbx_ev10_a_delay = (TextView) view.findViewById(R.id.sbx_ev10_a_delay);
			sbx_ev10_b_delay = (TextView) view.findViewById(R.id.sbx_ev10_b_delay);
			sbx_ev10_c_delay = (TextView) view.findViewById(R.id.sbx_ev10_c_delay);
			sbx_ev10_d_delay = (TextView) view.findViewById(R.id.sbx_ev10_d_delay);

		}

	}
	

	/**
	 * Loads the hub configuration and the associated SBP (SBV) configuration
	 */
	private void loadBox(){
		// Replaces the empty defaults set at construction; the SBP lookup needs both hub and box
		// numbers.
		obj_hub = Utils.loadConfHub(getActivity(), hub_num);
		obj_sbx = Utils.loadConfSbp(getActivity(), hub_num, sbx_num);
	}
	
	
	/**
	 * Updates the SBV views shown in the Sbp view. This method matches the configured value to each view and calculates the daily bar widths for the animation.
	 */
	private void loadSbv(){
		
		// Both dates start at today's midnight. MILLISECOND is not cleared, so this value keeps
		// the current millisecond.
		Calendar date_reset = Calendar.getInstance();
		date_reset.set(Calendar.HOUR_OF_DAY,0);
        date_reset.set(Calendar.MINUTE,0);
        date_reset.set(Calendar.SECOND,0);
        Calendar date_last_update = Calendar.getInstance();
		date_last_update.set(Calendar.HOUR_OF_DAY,0);
		date_last_update.set(Calendar.MINUTE,0);
		date_last_update.set(Calendar.SECOND,0);
        
        //Check last counter reset.
        if (obj_sbx.getReset_lastupdate() == 0){
        	if(obj_sbx.getCounter_lastupdate()>0){
            	//If there are no resets and there is counter, set last counter update info as last reset info
            	date_reset.setTimeInMillis(obj_sbx.getCounter_lastupdate());
            	date_reset.set(Calendar.HOUR_OF_DAY,0);
            	date_reset.set(Calendar.MINUTE,0);
            	date_reset.set(Calendar.SECOND,0);
            }        	
        }else{
        	// A reset from before today is replaced by the day of the last counter update and
        	// stored back on the loaded object.
        	if(obj_sbx.getReset_lastupdate() < date_reset.getTimeInMillis()){
        		//Reset is older than today: use the day of the last counter update as reset
        		date_reset.setTimeInMillis(obj_sbx.getCounter_lastupdate());
        		date_reset.set(Calendar.HOUR_OF_DAY,0);
        		date_reset.set(Calendar.MINUTE,0);
        		date_reset.set(Calendar.SECOND,0);
        		obj_sbx.setReset_lastupdate(date_reset.getTimeInMillis());
        	}else{
        		date_reset.setTimeInMillis(obj_sbx.getReset_lastupdate());
        	}
        }
        // Reset dates derived from a midnight always show 00:00.
        sbv_reset_lastupdate.setText(date_reset.get(Calendar.DAY_OF_MONTH)+" "+date_reset.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale)+" "+new DecimalFormat("00").format(date_reset.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(date_reset.get(Calendar.MINUTE)));
        
        // With no counter update, the label shows today at 00:00.
        if(obj_sbx.getCounter_lastupdate()>0){
        	date_last_update.setTimeInMillis(obj_sbx.getCounter_lastupdate());
        }
        
        sbv_daily_lastupdate.setText(date_last_update.get(Calendar.DAY_OF_MONTH)+" "+date_last_update.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale)+" "+new DecimalFormat("00").format(date_last_update.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(date_last_update.get(Calendar.MINUTE)));
        
        float counter = obj_sbx.getCounter();
        float daily_max = obj_sbx.getDaily_max();
        float daily_current = obj_sbx.getDaily_current();
        // Only 1 and 2 scale; any other value leaves the raw numbers.
        switch (obj_sbx.getLitres()){
	        case 0: //No scaling
	        	break;
	        case 1: //Scale values by 10
	        	counter = counter*10;
				daily_max = daily_max*10;
				daily_current = daily_current*10;
	        	break;
	        case 2: //Scale values by 100
	        	counter = counter*100;
				daily_max = daily_max*100;
				daily_current = daily_current*100;
	        	break;
        }
        // Example: counter 1234 with litres 1 and units 0 gives 12340 / 1000 = 12.34. Units also
        // indexes VALUES_UNITS, so it must stay inside that array.
        if (obj_sbx.getUnits() == 0){
        	//Units 0: divide values by 1000
        	counter = counter/1000;
        	daily_max = daily_max/1000;
        	daily_current = daily_current/1000;
        }
        
        if(daily_max > 0){
        	sbv_daily_max_num.setText(new DecimalFormat("#.###").format(daily_max)+" "+Constants.VALUES_UNITS[obj_sbx.getUnits()]);
		}else{
			sbv_daily_max_num.setText("-- "+Constants.VALUES_UNITS[obj_sbx.getUnits()]);
		}
		
		sbv_daily_current_num.setText(new DecimalFormat("#.###").format(daily_current)+" "+ Constants.VALUES_UNITS[obj_sbx.getUnits()]);
		// Pads to ten integer digits, so 12.34 prints as 0000000012.34.
		sbv_count_num.setText(new DecimalFormat("0000000000.###").format(counter)+" "+Constants.VALUES_UNITS[obj_sbx.getUnits()]);
	       
		//Calculate the bar width according with current consume in relation with max.
		//A width of 200 dp stands for the MAX value.
		float bar_daily_current = ((float)(obj_sbx.getDaily_current() * 200 ) / obj_sbx.getDaily_max());
		float bar_daily_max = (200);
		if(bar_daily_current > bar_daily_max){
			//Current is bigger than MAX
			//Shrink the MAX bar by the overflow
			bar_daily_max = bar_daily_max-(bar_daily_current-bar_daily_max);
			bar_daily_current = 200;
			// This is the scaled local copy; zero or less means no max is set, so the overflow is
			// not shown in red.
			if (daily_max>0){
				sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#ff4444"));
				sbv_daily_current_num.setTextColor(Color.parseColor("#ff4444"));
				sbv_daily_current_text.setTextColor(Color.parseColor("#ff4444"));
			}else{
				sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#2271B3"));
				sbv_daily_current_num.setTextColor(Color.parseColor("#2271B3"));
				sbv_daily_current_text.setTextColor(Color.parseColor("#2271B3"));
			}
			sbv_daily_max_bar.setBackgroundColor(Color.parseColor("#2271B3"));
			
			// 165 of the 200 dp leaves too little room for the label after the bar.
			if (bar_daily_max > 165){
				//No room for the text after the bar: align it to the end
				sbv_daily_max_text.setGravity(Gravity.END);
			}else{
				//Define a valid margin if it's too small
				if(bar_daily_max < 2){
					// Only this branch clamps; widths above 165 need no clamp.
					bar_daily_max = 2;
				}
				//Otherwise align MAX text to the start, padded past the bar
				sbv_daily_max_text.setGravity(Gravity.START);
				// Padding is in pixels, so the dp width is converted first.
				sbv_daily_max_text.setPadding((int)Utils.convertDpToPixel(bar_daily_max,getActivity()), 0, 0, 0);
			}	
			sbv_daily_current_text.setGravity(Gravity.END);
			
			BarAnimation barAnim = new BarAnimation(sbv_daily_current_bar, (int)Utils.convertDpToPixel(bar_daily_current,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_current_bar.startAnimation(barAnim);
			barAnim = new BarAnimation(sbv_daily_max_bar, (int)Utils.convertDpToPixel(bar_daily_max,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_max_bar.startAnimation(barAnim);
				
		}else{
			//Current is not bigger than MAX
			if(bar_daily_current > bar_daily_max){
				bar_daily_current = 200;				
			}
			sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#2271B3"));
			sbv_daily_current_num.setTextColor(Color.parseColor("#2271B3"));
			sbv_daily_current_text.setTextColor(Color.parseColor("#2271B3"));
			sbv_daily_max_bar.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_daily_max_num.setTextColor(Color.parseColor("#000000"));
			sbv_daily_max_text.setTextColor(Color.parseColor("#aaaaaa"));
			sbv_daily_max_text.setGravity(Gravity.END);
			
			if (bar_daily_current > 165){
				//No room for the text after the bar: align it to the end
				sbv_daily_current_text.setGravity(Gravity.END);
			}else{
				//Otherwise align current text to the start, padded past the bar
				sbv_daily_current_text.setGravity(Gravity.START);
				sbv_daily_current_text.setPadding((int)Utils.convertDpToPixel(bar_daily_current,getActivity()), 0, 0, 0);
			}	
			
			BarAnimation barAnim = new BarAnimation(sbv_daily_current_bar, (int)Utils.convertDpToPixel(bar_daily_current,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_current_bar.startAnimation(barAnim);
				
			// Under the max, the max bar animates to zero width.
			barAnim = new BarAnimation(sbv_daily_max_bar, (int)Utils.convertDpToPixel(0,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_max_bar.startAnimation(barAnim);
		}

	}
	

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
		sbx_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));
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

    /**
     * Fills the EV5 section of the view: the name, the per-letter colours and weekly or
     * interval rows, the start times with their summed delay, and the EV5 time for each letter.
     */
    private void setEV5() {

        // getEv5_name() is called without a null check, so it must return a non-null string. An
        // empty name leaves just "EV5: ", which is the same text the other branch would produce.
        if (obj_sbx.getEv5_name().isEmpty()) {
            sbx_ev5_name.setText("EV5: ");
        } else {
            sbx_ev5_name.setText("EV5: " + obj_sbx.getEv5_name());
        }

        // The first colour marks pro A as enabled and the second as disabled. B to D use the same
        // pair, so a change here must be made in all four blocks.
        if (obj_sbx.isPro_a_enabled()) {
            sbx_ev5_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
        } else {
            sbx_ev5_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
        }
        if (obj_sbx.isPro_b_enabled()) {
            sbx_ev5_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
        } else {
            sbx_ev5_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
        }
        if (obj_sbx.isPro_c_enabled()) {
            sbx_ev5_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
        } else {
            sbx_ev5_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
        }
        if (obj_sbx.isPro_d_enabled()) {
            sbx_ev5_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
        } else {
            sbx_ev5_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
        }

        // delay_A stays null unless pro A has a positive time among ev1 to ev4. A null value later
        // means A's start times are shown without a delay line. The single delay counter is reused
        // for every letter.
        String delay_A = null;
        int delay = 0;

        // The four values are summed in order, and the string is rebuilt after each one, so only
        // the last rebuild counts. Values of zero or less are skipped and add nothing. If all four
        // are skipped, delay_A stays null. Example: ev1 = 30 and ev2 = 45 give "+30m", then
        // "+1h15m". This first step assigns instead of adding, which gives the same result because
        // delay is 0 here.
        if (timeInMinutes(obj_sbx.getPro_a_ev1()) > 0) {
            delay = timeInMinutes(obj_sbx.getPro_a_ev1());
            // Only totals strictly above 60 switch to hours, using integer division and remainder.
            // 60 stays "+60m", 75 becomes "+1h15m" (75 / 60 = 1, 75 % 60 = 15), and 120 becomes
            // "+2h0m". Unlike the EV5 time text further down, this format has no space and keeps a
            // zero minute count.
            if (delay > 60) {
                delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_A = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_a_ev2());
            if (delay > 60) {
                delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_A = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_a_ev3()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_a_ev3());
            if (delay > 60) {
                delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_A = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_a_ev4()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_a_ev4());
            if (delay > 60) {
                delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_A = "+" + Integer.toString(delay) + "m";
            }
        }

        // "I" and "W" are matched exactly, case included. If the type is null or any other value,
        // neither block runs. The interval and weekly rows then keep whatever visibility they
        // already had. B, C and D follow the same rule.
        if (obj_sbx.getPro_a_type() != null && obj_sbx.getPro_a_type().equals("I")) {
            sbx_ev5_a_linear_interval.setVisibility(View.VISIBLE);
            // GONE, not INVISIBLE, so the hidden row takes no space in the layout.
            sbx_ev5_a_linear_weekly.setVisibility(View.GONE);
            sbx_ev5_a_num.setText(obj_sbx.getPro_a_days());
            sbx_ev5_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
        }

        // Weekly mode hides the interval row and marks each of the seven days separately from the
        // others.
        if (obj_sbx.getPro_a_type() != null && obj_sbx.getPro_a_type().equals("W")) {
            sbx_ev5_a_linear_interval.setVisibility(View.GONE);
            sbx_ev5_a_linear_weekly.setVisibility(View.VISIBLE);

            // Each branch sets both the text colour and the background. A day that has been
            // switched off since the last call therefore loses its highlight. Resource id 0
            // removes the background.
            if (obj_sbx.isPro_a_mon()) {
                sbx_ev5_a_mon.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_mon.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_mon.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_a_tue()) {
                sbx_ev5_a_tue.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_tue.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_tue.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_a_wed()) {
                sbx_ev5_a_wed.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_wed.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_wed.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_a_thu()) {
                sbx_ev5_a_thu.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_thu.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_thu.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_a_fri()) {
                sbx_ev5_a_fri.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_fri.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_fri.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_a_sat()) {
                sbx_ev5_a_sat.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_sat.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_sat.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_a_sun()) {
                sbx_ev5_a_sun.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_a_sun.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_a_sun.setBackgroundResource(0);
            }
        }

        String delay_B = null;
        // delay still holds A's total at this point, so it has to be reset here. Without the
        // reset, B's summed delay would start from A's minutes. delay_B starts as null, so B's
        // start times stay plain unless one of B's own four values adds minutes.
        delay = 0;
        if (timeInMinutes(obj_sbx.getPro_b_ev1()) > 0) {
            delay = timeInMinutes(obj_sbx.getPro_b_ev1());
            if (delay > 60) {
                delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_B = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_b_ev2());
            if (delay > 60) {
                delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_B = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_b_ev3()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_b_ev3());
            if (delay > 60) {
                delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_B = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_b_ev4()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_b_ev4());
            if (delay > 60) {
                delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_B = "+" + Integer.toString(delay) + "m";
            }
        }

        if (obj_sbx.getPro_b_type() != null && obj_sbx.getPro_b_type().equals("I")) {
            sbx_ev5_b_linear_interval.setVisibility(View.VISIBLE);
            sbx_ev5_b_linear_weekly.setVisibility(View.GONE);
            sbx_ev5_b_num.setText(obj_sbx.getPro_b_days());
            sbx_ev5_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
        }

        if (obj_sbx.getPro_b_type() != null && obj_sbx.getPro_b_type().equals("W")) {
            sbx_ev5_b_linear_interval.setVisibility(View.GONE);
            sbx_ev5_b_linear_weekly.setVisibility(View.VISIBLE);

            if (obj_sbx.isPro_b_mon()) {
                sbx_ev5_b_mon.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_mon.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_mon.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_b_tue()) {
                sbx_ev5_b_tue.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_tue.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_tue.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_b_wed()) {
                sbx_ev5_b_wed.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_wed.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_wed.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_b_thu()) {
                sbx_ev5_b_thu.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_thu.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_thu.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_b_fri()) {
                sbx_ev5_b_fri.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_fri.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_fri.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_b_sat()) {
                sbx_ev5_b_sat.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_sat.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_sat.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_b_sun()) {
                sbx_ev5_b_sun.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_b_sun.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_b_sun.setBackgroundResource(0);
            }
        }

        String delay_C = null;
        // The same reset as for B, so that C's total does not start from B's minutes.
        delay = 0;
        if (timeInMinutes(obj_sbx.getPro_c_ev1()) > 0) {
            delay = timeInMinutes(obj_sbx.getPro_c_ev1());
            if (delay > 60) {
                delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_C = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_c_ev2());
            if (delay > 60) {
                delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_C = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_c_ev3()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_c_ev3());
            if (delay > 60) {
                delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_C = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_c_ev4()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_c_ev4());
            if (delay > 60) {
                delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_C = "+" + Integer.toString(delay) + "m";
            }
        }

        if (obj_sbx.getPro_c_type() != null && obj_sbx.getPro_c_type().equals("I")) {
            sbx_ev5_c_linear_interval.setVisibility(View.VISIBLE);
            sbx_ev5_c_linear_weekly.setVisibility(View.GONE);
            sbx_ev5_c_num.setText(obj_sbx.getPro_c_days());
            sbx_ev5_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
        }

        if (obj_sbx.getPro_c_type() != null && obj_sbx.getPro_c_type().equals("W")) {
            sbx_ev5_c_linear_interval.setVisibility(View.GONE);
            sbx_ev5_c_linear_weekly.setVisibility(View.VISIBLE);

            if (obj_sbx.isPro_c_mon()) {
                sbx_ev5_c_mon.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_mon.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_mon.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_c_tue()) {
                sbx_ev5_c_tue.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_tue.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_tue.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_c_wed()) {
                sbx_ev5_c_wed.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_wed.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_wed.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_c_thu()) {
                sbx_ev5_c_thu.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_thu.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_thu.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_c_fri()) {
                sbx_ev5_c_fri.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_fri.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_fri.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_c_sat()) {
                sbx_ev5_c_sat.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_sat.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_sat.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_c_sun()) {
                sbx_ev5_c_sun.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_c_sun.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_c_sun.setBackgroundResource(0);
            }
        }

        String delay_D = null;
        // The same reset again, so that D's total does not start from C's minutes.
        delay = 0;
        if (timeInMinutes(obj_sbx.getPro_d_ev1()) > 0) {
            delay = timeInMinutes(obj_sbx.getPro_d_ev1());
            if (delay > 60) {
                delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_D = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_d_ev2());
            if (delay > 60) {
                delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_D = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_d_ev3()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_d_ev3());
            if (delay > 60) {
                delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_D = "+" + Integer.toString(delay) + "m";
            }
        }
        if (timeInMinutes(obj_sbx.getPro_d_ev4()) > 0) {
            delay = delay + timeInMinutes(obj_sbx.getPro_d_ev4());
            if (delay > 60) {
                delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
            } else {
                delay_D = "+" + Integer.toString(delay) + "m";
            }
        }

        if (obj_sbx.getPro_d_type() != null && obj_sbx.getPro_d_type().equals("I")) {
            sbx_ev5_d_linear_interval.setVisibility(View.VISIBLE);
            sbx_ev5_d_linear_weekly.setVisibility(View.GONE);
            sbx_ev5_d_num.setText(obj_sbx.getPro_d_days());
            sbx_ev5_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
        }

        if (obj_sbx.getPro_d_type() != null && obj_sbx.getPro_d_type().equals("W")) {
            sbx_ev5_d_linear_interval.setVisibility(View.GONE);
            sbx_ev5_d_linear_weekly.setVisibility(View.VISIBLE);

            if (obj_sbx.isPro_d_mon()) {
                sbx_ev5_d_mon.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_mon.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_mon.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_d_tue()) {
                sbx_ev5_d_tue.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_tue.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_tue.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_d_wed()) {
                sbx_ev5_d_wed.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_wed.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_wed.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_d_thu()) {
                sbx_ev5_d_thu.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_thu.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_thu.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_d_fri()) {
                sbx_ev5_d_fri.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_fri.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_fri.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_d_sat()) {
                sbx_ev5_d_sat.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_sat.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_sat.setBackgroundResource(0);
            }
            if (obj_sbx.isPro_d_sun()) {
                sbx_ev5_d_sun.setTextColor(Color.parseColor("#000000"));
                sbx_ev5_d_sun.setBackgroundResource(R.drawable.led_gray_light);
            } else {
                sbx_ev5_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
                sbx_ev5_d_sun.setBackgroundResource(0);
            }
        }

        // All four delay strings are final by this point. The start rows below only read delay_A
        // to delay_D, so the summing blocks above must run before them.
        String html_start = "";

        // A start slot is shown only when its text is non-null and non-empty. Otherwise it is set
        // to GONE. With a delay, the slot shows the start time and, on a second line in smaller,
        // lighter text, the letter's summed delay. Every start of one letter gets the same delay.
        // Example: start "06:30" with delay_A "+1h15m" renders "06:30" above a small "+1h15m".
        // Without a delay, the raw text is set with no markup.
        if (obj_sbx.getPro_a_start1() != null && !obj_sbx.getPro_a_start1().isEmpty()) {
            if (delay_A != null) {
                // This first piece must stay a plain assignment, not +=. html_start is shared by
                // all sixteen start slots, and only this assignment keeps the previous slot's
                // markup out of this one. The same holds for every slot below.
                html_start = "<font color=#000000>" + obj_sbx.getPro_a_start1() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_A + "</font>";
                html_start += "</small>";
                sbx_ev5_a_start1.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_a_start1.setText(obj_sbx.getPro_a_start1());
            }
            // Visibility is set in both branches. A slot that was emptied since the last call is
            // hidden again rather than keeping old text.
            sbx_ev5_a_start1.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_a_start1.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_a_start2() != null && !obj_sbx.getPro_a_start2().isEmpty()) {
            if (delay_A != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_a_start2() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_A + "</font>";
                html_start += "</small>";
                sbx_ev5_a_start2.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_a_start2.setText(obj_sbx.getPro_a_start2());
            }
            sbx_ev5_a_start2.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_a_start2.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_a_start3() != null && !obj_sbx.getPro_a_start3().isEmpty()) {
            if (delay_A != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_a_start3() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_A + "</font>";
                html_start += "</small>";
                sbx_ev5_a_start3.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_a_start3.setText(obj_sbx.getPro_a_start3());
            }
            sbx_ev5_a_start3.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_a_start3.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_a_start4() != null && !obj_sbx.getPro_a_start4().isEmpty()) {
            if (delay_A != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_a_start4() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_A + "</font>";
                html_start += "</small>";
                sbx_ev5_a_start4.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_a_start4.setText(obj_sbx.getPro_a_start4());
            }
            sbx_ev5_a_start4.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_a_start4.setVisibility(View.GONE);
        }

        if (obj_sbx.getPro_b_start1() != null && !obj_sbx.getPro_b_start1().isEmpty()) {
            if (delay_B != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_b_start1() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_B + "</font>";
                html_start += "</small>";
                sbx_ev5_b_start1.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_b_start1.setText(obj_sbx.getPro_b_start1());
            }
            sbx_ev5_b_start1.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_b_start1.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_b_start2() != null && !obj_sbx.getPro_b_start2().isEmpty()) {
            if (delay_B != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_b_start2() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_B + "</font>";
                html_start += "</small>";
                sbx_ev5_b_start2.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_b_start2.setText(obj_sbx.getPro_b_start2());
            }
            sbx_ev5_b_start2.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_b_start2.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_b_start3() != null && !obj_sbx.getPro_b_start3().isEmpty()) {
            if (delay_B != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_b_start3() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_B + "</font>";
                html_start += "</small>";
                sbx_ev5_b_start3.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_b_start3.setText(obj_sbx.getPro_b_start3());
            }
            sbx_ev5_b_start3.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_b_start3.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_b_start4() != null && !obj_sbx.getPro_b_start4().isEmpty()) {
            if (delay_B != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_b_start4() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_B + "</font>";
                html_start += "</small>";
                sbx_ev5_b_start4.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_b_start4.setText(obj_sbx.getPro_b_start4());
            }
            sbx_ev5_b_start4.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_b_start4.setVisibility(View.GONE);
        }

        if (obj_sbx.getPro_c_start1() != null && !obj_sbx.getPro_c_start1().isEmpty()) {
            if (delay_C != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_c_start1() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_C + "</font>";
                html_start += "</small>";
                sbx_ev5_c_start1.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_c_start1.setText(obj_sbx.getPro_c_start1());
            }
            sbx_ev5_c_start1.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_c_start1.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_c_start2() != null && !obj_sbx.getPro_c_start2().isEmpty()) {
            if (delay_C != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_c_start2() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_C + "</font>";
                html_start += "</small>";
                sbx_ev5_c_start2.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_c_start2.setText(obj_sbx.getPro_c_start2());
            }
            sbx_ev5_c_start2.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_c_start2.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_c_start3() != null && !obj_sbx.getPro_c_start3().isEmpty()) {
            if (delay_C != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_c_start3() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_C + "</font>";
                html_start += "</small>";
                sbx_ev5_c_start3.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_c_start3.setText(obj_sbx.getPro_c_start3());
            }
            sbx_ev5_c_start3.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_c_start3.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_c_start4() != null && !obj_sbx.getPro_c_start4().isEmpty()) {
            if (delay_C != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_c_start4() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_C + "</font>";
                html_start += "</small>";
                sbx_ev5_c_start4.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_c_start4.setText(obj_sbx.getPro_c_start4());
            }
            sbx_ev5_c_start4.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_c_start4.setVisibility(View.GONE);
        }

        if (obj_sbx.getPro_d_start1() != null && !obj_sbx.getPro_d_start1().isEmpty()) {
            if (delay_D != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_d_start1() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_D + "</font>";
                html_start += "</small>";
                sbx_ev5_d_start1.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_d_start1.setText(obj_sbx.getPro_d_start1());
            }
            sbx_ev5_d_start1.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_d_start1.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_d_start2() != null && !obj_sbx.getPro_d_start2().isEmpty()) {
            if (delay_D != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_d_start2() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_D + "</font>";
                html_start += "</small>";
                sbx_ev5_d_start2.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_d_start2.setText(obj_sbx.getPro_d_start2());
            }
            sbx_ev5_d_start2.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_d_start2.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_d_start3() != null && !obj_sbx.getPro_d_start3().isEmpty()) {
            if (delay_D != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_d_start3() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_D + "</font>";
                html_start += "</small>";
                sbx_ev5_d_start3.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_d_start3.setText(obj_sbx.getPro_d_start3());
            }
            sbx_ev5_d_start3.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_d_start3.setVisibility(View.GONE);
        }
        if (obj_sbx.getPro_d_start4() != null && !obj_sbx.getPro_d_start4().isEmpty()) {
            if (delay_D != null) {
                html_start = "<font color=#000000>" + obj_sbx.getPro_d_start4() + "</font>";
                html_start += "<br>";
                html_start += "<small>";
                html_start += "<font color=#aaaaaa>" + delay_D + "</font>";
                html_start += "</small>";
                sbx_ev5_d_start4.setText(Html.fromHtml(html_start));
            } else {
                sbx_ev5_d_start4.setText(obj_sbx.getPro_d_start4());
            }
            sbx_ev5_d_start4.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_d_start4.setVisibility(View.GONE);
        }

        // Only the exact text "00:00" counts as zero here. A zero written another way, such as
        // "0:00", passes this check. It then leaves time_txt empty and still shows the frame.
        if (obj_sbx.getPro_a_ev5() != null && !obj_sbx.getPro_a_ev5().isEmpty()
                && !obj_sbx.getPro_a_ev5().equals("00:00")) {
            // The value must be digits, a colon, then digits. With no colon, ev_time has one
            // element and ev_time[1] throws ArrayIndexOutOfBoundsException. Non-digit parts make
            // Integer.parseInt throw NumberFormatException. Neither exception is caught in this
            // method, and the same holds for B, C and D below.
            String[] ev_time = obj_sbx.getPro_a_ev5().split(":");
            String time_txt = "";
            int hour = Integer.parseInt(ev_time[0]);
            int min = Integer.parseInt(ev_time[1]);
            // Without braces, each else binds to the nearest unmatched if. The inner if already
            // owns the first else, so "else if (min > 0)" belongs to the hour check. Deleting the
            // inner else would move that branch under the minutes check and change the output.
            // Examples: "01:30" gives "1h 30m", "02:00" gives "2h", and "00:45" gives "45m".
            if (hour > 0)
                if (min > 0)
                    time_txt = hour + "h " + min + "m";
                else
                    time_txt = hour + "h";
            else if (min > 0)
                time_txt = min + "m";
            // time_txt stays empty only when neither hour nor min is above zero. The "00:00" check
            // above excludes that case only for that exact spelling.
            sbx_ev5_a_time.setText(time_txt);
            sbx_ev5_a_time.setVisibility(View.VISIBLE);
            // Both the time view and its frame are made visible here, while the else branch below
            // hides only the frame. B, C and D follow the same pattern.
            sbx_ev5_a_frame.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_a_frame.setVisibility(View.GONE);
        }

        if (obj_sbx.getPro_b_ev5() != null && !obj_sbx.getPro_b_ev5().isEmpty()
                && !obj_sbx.getPro_b_ev5().equals("00:00")) {
            String[] ev_time = obj_sbx.getPro_b_ev5().split(":");
            String time_txt = "";
            int hour = Integer.parseInt(ev_time[0]);
            int min = Integer.parseInt(ev_time[1]);
            if (hour > 0)
                if (min > 0)
                    time_txt = hour + "h " + min + "m";
                else
                    time_txt = hour + "h";
            else if (min > 0)
                time_txt = min + "m";
            sbx_ev5_b_time.setText(time_txt);
            sbx_ev5_b_time.setVisibility(View.VISIBLE);
            sbx_ev5_b_frame.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_b_frame.setVisibility(View.GONE);
        }

        if (obj_sbx.getPro_c_ev5() != null && !obj_sbx.getPro_c_ev5().isEmpty()
                && !obj_sbx.getPro_c_ev5().equals("00:00")) {
            String[] ev_time = obj_sbx.getPro_c_ev5().split(":");
            String time_txt = "";
            int hour = Integer.parseInt(ev_time[0]);
            int min = Integer.parseInt(ev_time[1]);
            if (hour > 0)
                if (min > 0)
                    time_txt = hour + "h " + min + "m";
                else
                    time_txt = hour + "h";
            else if (min > 0)
                time_txt = min + "m";
            sbx_ev5_c_time.setText(time_txt);
            sbx_ev5_c_time.setVisibility(View.VISIBLE);
            sbx_ev5_c_frame.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_c_frame.setVisibility(View.GONE);
        }

        if (obj_sbx.getPro_d_ev5() != null && !obj_sbx.getPro_d_ev5().isEmpty()
                && !obj_sbx.getPro_d_ev5().equals("00:00")) {
            String[] ev_time = obj_sbx.getPro_d_ev5().split(":");
            String time_txt = "";
            int hour = Integer.parseInt(ev_time[0]);
            int min = Integer.parseInt(ev_time[1]);
            if (hour > 0)
                if (min > 0)
                    time_txt = hour + "h " + min + "m";
                else
                    time_txt = hour + "h";
            else if (min > 0)
                time_txt = min + "m";
            sbx_ev5_d_time.setText(time_txt);
            sbx_ev5_d_time.setVisibility(View.VISIBLE);
            sbx_ev5_d_frame.setVisibility(View.VISIBLE);
        } else {
            sbx_ev5_d_frame.setVisibility(View.GONE);
        }
    }
	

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
    			delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev2());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev3());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev4());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev5());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_A = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_a_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_a_ev6());
    		if (delay > 60) {
    			delay_A = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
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
    			delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev2());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev3());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev4());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev5());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_B = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_b_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_b_ev6());
    		if (delay > 60) {
    			delay_B = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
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
    			delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev2());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev3());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev4());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev5());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_C = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_c_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_c_ev6());
    		if (delay > 60) {
    			delay_C = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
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
    			delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev2()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev2());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev3()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev3());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev4()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev4());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev5()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev5());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
    		} else {
    			delay_D = "+" + Integer.toString(delay) + "m";
    		}
    	}
    	
    	if (timeInMinutes(obj_sbx.getPro_d_ev6()) > 0) {
    		delay += timeInMinutes(obj_sbx.getPro_d_ev6());
    		if (delay > 60) {
    			delay_D = "+" + Integer.toString(delay / 60) + "h" + Integer.toString(delay % 60) + "m";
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
	
	// Profile EV10
	private void setEV10(){
		
		// Fills every view from obj_sbx, so the views must already be bound. delay accumulates the
		// ev1..ev9 minutes of one profile and is reset to 0 before each later profile. A delay
		// string stays null when all nine of a profile's values are zero, and its start slots then
		// show plain text without a delay line.
		int delay=0;
		String delay_A = null;
		String delay_B = null;
		String delay_C = null;
		String delay_D = null;
		
		// getEv10_name must not be null, because isEmpty is called on it; an empty name leaves the
		// label as "EV10: ".
		if(obj_sbx.getEv10_name().isEmpty()){
			sbx_ev10_name.setText("EV10: ");
		}else{
			sbx_ev10_name.setText("EV10: "+obj_sbx.getEv10_name());
		}
		
		// Profile A enable
		if(obj_sbx.isPro_a_enabled()){
			// An enabled profile letter gets a green background and a disabled one gets red.
			sbx_ev10_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile B enable
		if(obj_sbx.isPro_b_enabled()){
			sbx_ev10_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile C enable
		if(obj_sbx.isPro_c_enabled()){
			sbx_ev10_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile D enable
		if(obj_sbx.isPro_d_enabled()){
			sbx_ev10_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile A type
		if(timeInMinutes(obj_sbx.getPro_a_ev1())>0){
			// ev1 assigns rather than adds, so later values are summed on top of it. Only positive
			// values count, and each timeInMinutes call parses the string again.
			delay=timeInMinutes(obj_sbx.getPro_a_ev1());
			// The h/m form is used only above 60, so exactly 60 shows "+60m". For example 45 + 30
			// = 75 gives "+1h15m", and 61 gives "+1h1m" because minutes are not zero-padded.
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev2())>0){
			// The string is rebuilt after each step, so only the running total after the last
			// positive value is kept. For example ev1 = 0:20 and ev3 = 0:50 give "+1h10m".
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev2());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev3());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev4());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev5());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev6());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev7());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev8());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev9());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		// A null type, or any value other than "I" or "W", leaves both layouts exactly as they
		// were.
		if(obj_sbx.getPro_a_type()!=null && obj_sbx.getPro_a_type().equals("I")){
			sbx_ev10_a_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_a_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_a_num.setText(obj_sbx.getPro_a_days());
			// dayOfWeek returns null for any value outside 0 to 6.
			sbx_ev10_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
		}
		if(obj_sbx.getPro_a_type()!=null && obj_sbx.getPro_a_type().equals("W")){
			sbx_ev10_a_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_a_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			// An active day gets black text on the led_gray_light drawable. An inactive day gets
			// gray text, and resource 0 removes the background, so a redraw clears any earlier
			// highlight.
			if(obj_sbx.isPro_a_mon()){
				sbx_ev10_a_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_tue()){
				sbx_ev10_a_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_wed()){
				sbx_ev10_a_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_thu()){
				sbx_ev10_a_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_fri()){
				sbx_ev10_a_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_sat()){
				sbx_ev10_a_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_sun()){
				sbx_ev10_a_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_sun.setBackgroundResource(0);
			}
		}
		
		// Profile B type
		delay=0;
		if(timeInMinutes(obj_sbx.getPro_b_ev1())>0){
			delay=timeInMinutes(obj_sbx.getPro_b_ev1());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev2())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev2());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev3());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev4());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev5());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev6());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev7());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev8());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev9());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(obj_sbx.getPro_b_type()!=null && obj_sbx.getPro_b_type().equals("I")){
			sbx_ev10_b_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_b_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_b_num.setText(obj_sbx.getPro_b_days());
			sbx_ev10_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
		}
		if(obj_sbx.getPro_b_type()!=null && obj_sbx.getPro_b_type().equals("W")){
			sbx_ev10_b_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_b_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			if(obj_sbx.isPro_b_mon()){
				sbx_ev10_b_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_tue()){
				sbx_ev10_b_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_wed()){
				sbx_ev10_b_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_thu()){
				sbx_ev10_b_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_fri()){
				sbx_ev10_b_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_sat()){
				sbx_ev10_b_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_sun()){
				sbx_ev10_b_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_sun.setBackgroundResource(0);
			}
		}
		
		// Profile C type
		delay=0;
		if(timeInMinutes(obj_sbx.getPro_c_ev1())>0){
			delay=timeInMinutes(obj_sbx.getPro_c_ev1());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev2())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev2());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev3());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev4());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev5());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev6());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev7());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev8());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev9());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(obj_sbx.getPro_c_type()!=null && obj_sbx.getPro_c_type().equals("I")){
			sbx_ev10_c_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_c_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_c_num.setText(obj_sbx.getPro_c_days());
			sbx_ev10_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
		}
		if(obj_sbx.getPro_c_type()!=null && obj_sbx.getPro_c_type().equals("W")){
			sbx_ev10_c_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_c_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			if(obj_sbx.isPro_c_mon()){
				sbx_ev10_c_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_tue()){
				sbx_ev10_c_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_wed()){
				sbx_ev10_c_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_thu()){
				sbx_ev10_c_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_fri()){
				sbx_ev10_c_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_sat()){
				sbx_ev10_c_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_sun()){
				sbx_ev10_c_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_sun.setBackgroundResource(0);
			}
		}
		
		// Profile D type
		delay=0;
		if(timeInMinutes(obj_sbx.getPro_d_ev1())>0){
			delay=timeInMinutes(obj_sbx.getPro_d_ev1());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev2())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev2());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev3());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev4());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev5());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev6());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev7());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev8());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev9());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(obj_sbx.getPro_d_type()!=null && obj_sbx.getPro_d_type().equals("I")){
			sbx_ev10_d_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_d_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_d_num.setText(obj_sbx.getPro_d_days());
			sbx_ev10_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
		}
		if(obj_sbx.getPro_d_type()!=null && obj_sbx.getPro_d_type().equals("W")){
			sbx_ev10_d_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_d_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			if(obj_sbx.isPro_d_mon()){
				sbx_ev10_d_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_tue()){
				sbx_ev10_d_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_wed()){
				sbx_ev10_d_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_thu()){
				sbx_ev10_d_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_fri()){
				sbx_ev10_d_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_sat()){
				sbx_ev10_d_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_sun()){
				sbx_ev10_d_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_sun.setBackgroundResource(0);
			}
		}

		// Profile A start times
		if(obj_sbx.getPro_a_start1()!=null && !obj_sbx.getPro_a_start1().isEmpty()){
			// Every start slot of a profile shows the same delay string, which is the profile's
			// total and not a per-slot value.
			if(delay_A!=null){
				// The start value is put into the markup as it is, so Html.fromHtml reads any tag
				// characters in it as markup. The delay goes on a second, smaller gray line.
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_a_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				// With no delay the raw string is set directly, so it is not parsed as HTML.
				sbx_ev10_a_start1.setText(obj_sbx.getPro_a_start1());
			}
			// Visibility is set in both branches, because the view can keep GONE from an earlier
			// call.
			sbx_ev10_a_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start1.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_a_start2()!=null && !obj_sbx.getPro_a_start2().isEmpty()){
			if(delay_A!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_a_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_a_start2.setText(obj_sbx.getPro_a_start2());
			}
			sbx_ev10_a_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_a_start3()!=null && !obj_sbx.getPro_a_start3().isEmpty()){
			if(delay_A!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_a_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_a_start3.setText(obj_sbx.getPro_a_start3());
			}
			sbx_ev10_a_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_a_start4()!=null && !obj_sbx.getPro_a_start4().isEmpty()){
			if(delay_A!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_a_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_a_start4.setText(obj_sbx.getPro_a_start4());
			}
			sbx_ev10_a_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start4.setVisibility(TextView.GONE);
		}
		
		// Profile B start times
		if(obj_sbx.getPro_b_start1()!=null && !obj_sbx.getPro_b_start1().isEmpty()){
			if(delay_B!=null){
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_b_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				sbx_ev10_b_start1.setText(obj_sbx.getPro_b_start1());
			}
			sbx_ev10_b_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start1.setVisibility(TextView.GONE);
		}
		
		if(obj_sbx.getPro_b_start2()!=null && !obj_sbx.getPro_b_start2().isEmpty()){
			if(delay_B!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_b_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_b_start2.setText(obj_sbx.getPro_b_start2());
			}
			sbx_ev10_b_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_b_start3()!=null && !obj_sbx.getPro_b_start3().isEmpty()){
			if(delay_B!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_b_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_b_start3.setText(obj_sbx.getPro_b_start3());
			}
			sbx_ev10_b_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_b_start4()!=null && !obj_sbx.getPro_b_start4().isEmpty()){
			if(delay_B!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_b_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_b_start4.setText(obj_sbx.getPro_b_start4());
			}
			sbx_ev10_b_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start4.setVisibility(TextView.GONE);
		}
		
		// Profile C start times
		if(obj_sbx.getPro_c_start1()!=null && !obj_sbx.getPro_c_start1().isEmpty()){
			if(delay_C!=null){
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_c_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				sbx_ev10_c_start1.setText(obj_sbx.getPro_c_start1());
			}
			sbx_ev10_c_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start1.setVisibility(TextView.GONE);
		}
		
		if(obj_sbx.getPro_c_start2()!=null && !obj_sbx.getPro_c_start2().isEmpty()){
			if(delay_C!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_c_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_c_start2.setText(obj_sbx.getPro_c_start2());
			}
			sbx_ev10_c_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_c_start3()!=null && !obj_sbx.getPro_c_start3().isEmpty()){
			if(delay_C!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_c_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_c_start3.setText(obj_sbx.getPro_c_start3());
			}
			sbx_ev10_c_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_c_start4()!=null && !obj_sbx.getPro_c_start4().isEmpty()){
			if(delay_C!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_c_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_c_start4.setText(obj_sbx.getPro_c_start4());
			}
			sbx_ev10_c_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start4.setVisibility(TextView.GONE);
		}
		
		// Profile D start times
		if(obj_sbx.getPro_d_start1()!=null && !obj_sbx.getPro_d_start1().isEmpty()){
			if(delay_D!=null){
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_d_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				sbx_ev10_d_start1.setText(obj_sbx.getPro_d_start1());
			}
			sbx_ev10_d_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start1.setVisibility(TextView.GONE);
		}
		
		if(obj_sbx.getPro_d_start2()!=null && !obj_sbx.getPro_d_start2().isEmpty()){
			if(delay_D!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_d_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_d_start2.setText(obj_sbx.getPro_d_start2());
			}
			sbx_ev10_d_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_d_start3()!=null && !obj_sbx.getPro_d_start3().isEmpty()){
			if(delay_D!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_d_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_d_start3.setText(obj_sbx.getPro_d_start3());
			}
			sbx_ev10_d_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_d_start4()!=null && !obj_sbx.getPro_d_start4().isEmpty()){
			if(delay_D!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_d_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_d_start4.setText(obj_sbx.getPro_d_start4());
			}
			sbx_ev10_d_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start4.setVisibility(TextView.GONE);
		}
		
		// Profile A EV10
		if(obj_sbx.getPro_a_ev10()!=null && !obj_sbx.getPro_a_ev10().isEmpty() && !obj_sbx.getPro_a_ev10().equals("00:00")){
			// The value must be "hours:minutes" with numeric parts. A missing colon throws
			// ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
			String[] ev_time = obj_sbx.getPro_a_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			// This form has a space, "1h 15m", unlike the delay form "+1h15m". Examples: "2:00"
			// gives "2h" and "0:45" gives "45m".
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_a_time.setText(time_txt);
			// The frame is hidden in the else branch, so both the time view and the frame must be
			// made visible again here.
			sbx_ev10_a_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_a_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_a_frame.setVisibility(FrameLayout.GONE);
		}
		
		// Profile B EV10
		if(obj_sbx.getPro_b_ev10()!=null && !obj_sbx.getPro_b_ev10().isEmpty() && !obj_sbx.getPro_b_ev10().equals("00:00")){
			String[] ev_time = obj_sbx.getPro_b_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_b_time.setText(time_txt);
			sbx_ev10_b_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_b_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_b_frame.setVisibility(FrameLayout.GONE);
		}
		
		// Profile C EV10
		if(obj_sbx.getPro_c_ev10()!=null && !obj_sbx.getPro_c_ev10().isEmpty() && !obj_sbx.getPro_c_ev10().equals("00:00")){
			String[] ev_time = obj_sbx.getPro_c_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_c_time.setText(time_txt);
			sbx_ev10_c_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_c_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_c_frame.setVisibility(FrameLayout.GONE);
		}
		
		// Profile D EV10
		if(obj_sbx.getPro_d_ev10()!=null && !obj_sbx.getPro_d_ev10().isEmpty() && !obj_sbx.getPro_d_ev10().equals("00:00")){
			String[] ev_time = obj_sbx.getPro_d_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_d_time.setText(time_txt);
			sbx_ev10_d_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_d_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_d_frame.setVisibility(FrameLayout.GONE);
		}
		
		
	}// End method
	
	/**
	 * Maps 0..6 to the string resources txt_0118 and txt_0112..txt_0117, in that order; 0 maps to
	 * txt_0118, not txt_0111. Any other value returns null. getResources needs the fragment to be
	 * attached.
	 */
	private String dayOfWeek(int day){
		String day_of_week = null;
		switch(day){
			case 0: day_of_week=getResources().getString(R.string.txt_0118);
				break;
			case 1: day_of_week=getResources().getString(R.string.txt_0112);
				break;
			case 2: day_of_week=getResources().getString(R.string.txt_0113);
				break;
			case 3: day_of_week=getResources().getString(R.string.txt_0114);
				break;
			case 4: day_of_week=getResources().getString(R.string.txt_0115);
				break;
			case 5: day_of_week=getResources().getString(R.string.txt_0116);
				break;
			case 6: day_of_week=getResources().getString(R.string.txt_0117);
				break;
		}
		return day_of_week;
	}
	
	/**
	 * Converts "H:MM" to minutes; for example "1:30" gives 90 and "0:45" gives 45. An empty string
	 * gives 0. A null string throws, because isEmpty is called on it. The hour part is counted
	 * only when it is greater than 0, while the minute part is always added.
	 */
	private int timeInMinutes(String time){
		
		int response = 0;
		
		if(!time.isEmpty()){
			String[] parts_time = time.split(":");
			
			// A negative hour adds nothing here; only the minutes count.
			if(Integer.parseInt(parts_time[0])>0){
				response=Integer.parseInt(parts_time[0])*60;
			}
			// A value without a colon fails here with ArrayIndexOutOfBoundsException.
			response=response+Integer.parseInt(parts_time[1]);
		}
		
		return response;
	}
	
	/**
	 * Only defers to the superclass; no state is saved on pause.
	 */
	@Override
	public void onPause(){
		super.onPause();
	}
	
	/**
	 * Reloads on every resume. loadViews receives mRootView, so the root view must exist by then.
	 * The PV check runs last, after loadBox, loadViews and loadConf.
	 */
	@Override
	public void onResume(){
		super.onResume();
		
		loadBox();
		loadViews(mRootView);
		loadConf();
		
		// Check if PV
		LanreraTable st = new LanreraTable();
		// getPsn must return at least eight characters, and those eight must parse as an int. A
		// shorter string throws StringIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException. getType must not return null here, because equals is called on
		// its result.
		if(st.getType(Integer.parseInt(obj_sbx.getPsn().substring(0,8))).equals("PV")){
			loadSbv();
		}
	}

}
