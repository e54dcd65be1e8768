package com.lanrera.home.android.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

// View fields for the SBX event layouts.
public class SbpFragment extends Fragment {

    /**
     * Java leaves every field below null until something assigns it, so any code that reads a view
     * must run only after that view has been bound. Event 3 has a single slot, d, with start1 to
     * start4 and a time view. It has only tue, thu, wed, sat and sun day views, and no frame or
     * linear containers.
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
}
