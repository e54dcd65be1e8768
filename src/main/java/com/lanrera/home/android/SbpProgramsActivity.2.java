package com.lanrera.home.android;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;
import java.util.ArrayList;
import java.util.List;

/**
 * Editing screen for the four programs of the device picked by hub_num and sbx_num. Each program
 * has its own panel, shown one at a time through four tabs, and all four follow the same layout.
 * Suffixes a, b, c and d match program numbers 1 to 4 in deleteProgram. Lines that start at ev1 go
 * up to ev10 in every panel, but only the first four lines have their visibility set from the
 * device's ev count.
 */
public class SbpProgramsActivity extends Activity {

    /**
     * Percentage shown next to the seek bar. After the user moves the bar it is always a multiple
     * of 10 from 10 to 100, because the bar runs from 0 to 10 and the listener turns every step
     * into progress * 10.
     */
    private int conf_wb;

    /**
     * Read once from the starting intent's extras in onCreate and not changed in this class
     * afterwards.
     */
    private String hub_num, sbx_num;

    /**
     * Holds the activity itself, so the anonymous listeners below can reach a Context without
     * naming the outer class.
     */
    private Context mContext;

    /**
     * Widgets for program a. The b, c and d groups follow the same shape and are bound in onCreate
     * in the same order, so keep the four groups in step when adding or removing a widget.
     */
    private ImageButton sbx_programs_a_cross;
    private LinearLayout sbx_programs_a_detail;
    private Switch sbx_programs_a_switch;
    private RadioButton sbx_programs_a_interval;
    private RadioButton sbx_programs_a_weekly;
    private EditText sbx_programs_a_num;
    private Spinner sbx_programs_a_days;

    /**
     * Only one of these two containers is meant to be visible at a time. The interval and weekly
     * click handlers swap them.
     */
    private LinearLayout sbx_programs_a_linear_interval;
    private LinearLayout sbx_programs_a_linear_weekly;
    private ToggleButton sbx_programs_a_mon, sbx_programs_a_tue, sbx_programs_a_wed, sbx_programs_a_thu;
    private ToggleButton sbx_programs_a_fri, sbx_programs_a_sat, sbx_programs_a_sun;
    private TextView sbx_programs_a_start1;
    private ImageButton sbx_programs_a_start1_btn;
    private TextView sbx_programs_a_start2;
    private ImageButton sbx_programs_a_start2_btn;
    private TextView sbx_programs_a_start3;
    private ImageButton sbx_programs_a_start3_btn;
    private TextView sbx_programs_a_start4;
    private ImageButton sbx_programs_a_start4_btn;
    private LinearLayout sbx_programs_a_ev1_linear;
    private TextView sbx_programs_a_ev1_name;
    private TextView sbx_programs_a_ev1;
    private ImageButton sbx_programs_a_ev1_btn;
    private LinearLayout sbx_programs_a_ev2_linear;
    private TextView sbx_programs_a_ev2_name;
    private TextView sbx_programs_a_ev2;
    private ImageButton sbx_programs_a_ev2_btn;
    private LinearLayout sbx_programs_a_ev3_linear;
    private TextView sbx_programs_a_ev3_name;
    private TextView sbx_programs_a_ev3;
    private ImageButton sbx_programs_a_ev3_btn;
    private LinearLayout sbx_programs_a_ev4_linear;
    private TextView sbx_programs_a_ev4_name;
    private TextView sbx_programs_a_ev4;
    private ImageButton sbx_programs_a_ev4_btn;
    private LinearLayout sbx_programs_a_ev5_linear;
    private TextView sbx_programs_a_ev5_name;
    private TextView sbx_programs_a_ev5;
    private ImageButton sbx_programs_a_ev5_btn;
    private LinearLayout sbx_programs_a_ev6_linear;
    private TextView sbx_programs_a_ev6_name;
    private TextView sbx_programs_a_ev6;
    private ImageButton sbx_programs_a_ev6_btn;
    private LinearLayout sbx_programs_a_ev7_linear;
    private TextView sbx_programs_a_ev7_name;
    private TextView sbx_programs_a_ev7;
    private ImageButton sbx_programs_a_ev7_btn;
    private LinearLayout sbx_programs_a_ev8_linear;
    private TextView sbx_programs_a_ev8_name;
    private TextView sbx_programs_a_ev8;
    private ImageButton sbx_programs_a_ev8_btn;
    private LinearLayout sbx_programs_a_ev9_linear;
    private TextView sbx_programs_a_ev9_name;
    private TextView sbx_programs_a_ev9;
    private ImageButton sbx_programs_a_ev9_btn;
    private LinearLayout sbx_programs_a_ev10_linear;
    private TextView sbx_programs_a_ev10_name;
    private TextView sbx_programs_a_ev10;
    private ImageButton sbx_programs_a_ev10_btn;

    /**
     * Widgets for program b. They match the a group one for one.
     */
    private ImageButton sbx_programs_b_cross;
    private LinearLayout sbx_programs_b_detail;
    private Spinner sbx_programs_b_days;

    private LinearLayout sbx_programs_b_ev1_linear;
    private TextView sbx_programs_b_ev1_name;
    private TextView sbx_programs_b_ev1;
    private ImageButton sbx_programs_b_ev1_btn;
    private LinearLayout sbx_programs_b_ev2_linear;
    private TextView sbx_programs_b_ev2_name;
    private TextView sbx_programs_b_ev2;
    private ImageButton sbx_programs_b_ev2_btn;
    private LinearLayout sbx_programs_b_ev3_linear;
    private TextView sbx_programs_b_ev3_name;
    private TextView sbx_programs_b_ev3;
    private ImageButton sbx_programs_b_ev3_btn;
    private LinearLayout sbx_programs_b_ev4_linear;
    private TextView sbx_programs_b_ev4_name;
    private TextView sbx_programs_b_ev4;
    private ImageButton sbx_programs_b_ev4_btn;
    private TextView sbx_programs_b_ev5;
    private LinearLayout sbx_programs_b_ev10_linear;
    private TextView sbx_programs_b_ev10_name;
    private TextView sbx_programs_b_ev10;
    private ImageButton sbx_programs_b_ev10_btn;

    /**
     * Labels for the day spinners. Spinner positions follow the order in which onCreate adds them:
     * txt_0118 first, then txt_0112 through txt_0117.
     */
    private List<String> days_list;

    /**
     * One adapter is shared by all four day spinners, so any change to days_list shows up in every
     * panel at once.
     */
    private ArrayAdapter<String> days_adapter;

    /**
     * Builds the custom action bar, binds every widget, fills the day spinners, loads the stored
     * configuration and then attaches the listeners. loadConf runs before any listener is
     * attached, so values it writes into the widgets do not fire the handlers set up later in this
     * method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The themed context of the action bar is used so that the inflated bar views take the
        // action bar's theme rather than the activity's.
        LayoutInflater inflater = (LayoutInflater) getActionBar().getThemedContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        // With a null root, any layout params declared on the root of sbx_edit_ab are dropped. The
        // params passed to setCustomView below are the ones that apply.
        View action_bar_done_cancel = inflater.inflate(R.layout.sbx_edit_ab, null);
        action_bar_done_cancel.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done button calls checkProgramsStartingTimes and does not close the screen
                // itself.
                checkProgramsStartingTimes();
            }
        });
        action_bar_done_cancel.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the screen. Nothing edited here is handed to any other call
                // on this path.
                finish();
            }
        });

        ActionBar actionBar = getActionBar();
        // The second argument is a mask, and only the options whose bits are in the mask change.
        // Within it, the custom view is turned on and every other masked option is turned off.
        // Options outside the mask keep their current state.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, 0x1a);
        // MATCH_PARENT in both directions lets the done/cancel view fill the whole custom area of
        // the bar.
        actionBar.setCustomView(action_bar_done_cancel, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

        // The content view must be set before any findViewById call below. Otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_sbp_programs);

        mContext = this;

        // The starting intent must carry extras, because a missing bundle throws here. A missing
        // key leaves hub_num or sbx_num null.
        Bundle extra = getIntent().getExtras();
        hub_num = extra.getString("hub_num");
        sbx_num = extra.getString("sbx_num");

        // The lookups are grouped by panel. Each field must be bound before it is used below, and
        // that includes the listener setup further down.
        sbx_programs_wb_num = (TextView) findViewById(R.id.sbx_programs_wb_num);
        sbx_programs_wb_seek = (SeekBar) findViewById(R.id.sbx_programs_wb_seek);

        sbx_programs_tab_a = (TextView) findViewById(R.id.sbx_programs_tab_a);
        sbx_programs_tab_b = (TextView) findViewById(R.id.sbx_programs_tab_b);
        sbx_programs_tab_c = (TextView) findViewById(R.id.sbx_programs_tab_c);
        sbx_programs_tab_d = (TextView) findViewById(R.id.sbx_programs_tab_d);

        // Program a panel. Blocks b, c and d repeat this same list with their own ids.
        sbx_programs_a_cross = (ImageButton) findViewById(R.id.sbx_programs_a_cross);
        sbx_programs_a_detail = (LinearLayout) findViewById(R.id.sbx_programs_a_detail);
        sbx_programs_a_switch = (Switch) findViewById(R.id.sbx_programs_a_switch);
        sbx_programs_a_interval = (RadioButton) findViewById(R.id.sbx_programs_a_interval);
        sbx_programs_a_weekly = (RadioButton) findViewById(R.id.sbx_programs_a_weekly);
        sbx_programs_a_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_a_linear_interval);
        sbx_programs_a_num = (EditText) findViewById(R.id.sbx_programs_a_num);
        sbx_programs_a_days = (Spinner) findViewById(R.id.sbx_programs_a_days);
        sbx_programs_a_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_a_linear_weekly);
        sbx_programs_a_mon = (ToggleButton) findViewById(R.id.sbx_programs_a_mon);
        sbx_programs_a_tue = (ToggleButton) findViewById(R.id.sbx_programs_a_tue);
        sbx_programs_a_wed = (ToggleButton) findViewById(R.id.sbx_programs_a_wed);
        sbx_programs_a_thu = (ToggleButton) findViewById(R.id.sbx_programs_a_thu);
        sbx_programs_a_fri = (ToggleButton) findViewById(R.id.sbx_programs_a_fri);
        sbx_programs_a_sat = (ToggleButton) findViewById(R.id.sbx_programs_a_sat);
        sbx_programs_a_sun = (ToggleButton) findViewById(R.id.sbx_programs_a_sun);
        sbx_programs_a_start1 = (TextView) findViewById(R.id.sbx_programs_a_start1);
        sbx_programs_a_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start1_btn);
        sbx_programs_a_start2 = (TextView) findViewById(R.id.sbx_programs_a_start2);
        sbx_programs_a_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start2_btn);
        sbx_programs_a_start3 = (TextView) findViewById(R.id.sbx_programs_a_start3);
        sbx_programs_a_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start3_btn);
        sbx_programs_a_start4 = (TextView) findViewById(R.id.sbx_programs_a_start4);
        sbx_programs_a_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_a_start4_btn);
        sbx_programs_a_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev1_linear);
        sbx_programs_a_ev1_name = (TextView) findViewById(R.id.sbx_programs_a_ev1_name);
        sbx_programs_a_ev1 = (TextView) findViewById(R.id.sbx_programs_a_ev1);
        sbx_programs_a_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev1_btn);
        sbx_programs_a_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev2_linear);
        sbx_programs_a_ev2_name = (TextView) findViewById(R.id.sbx_programs_a_ev2_name);
        sbx_programs_a_ev2 = (TextView) findViewById(R.id.sbx_programs_a_ev2);
        sbx_programs_a_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev2_btn);
        sbx_programs_a_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev3_linear);
        sbx_programs_a_ev3_name = (TextView) findViewById(R.id.sbx_programs_a_ev3_name);
        sbx_programs_a_ev3 = (TextView) findViewById(R.id.sbx_programs_a_ev3);
        sbx_programs_a_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev3_btn);
        sbx_programs_a_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev4_linear);
        sbx_programs_a_ev4_name = (TextView) findViewById(R.id.sbx_programs_a_ev4_name);
        sbx_programs_a_ev4 = (TextView) findViewById(R.id.sbx_programs_a_ev4);
        sbx_programs_a_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev4_btn);
        sbx_programs_a_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev5_linear);
        sbx_programs_a_ev5_name = (TextView) findViewById(R.id.sbx_programs_a_ev5_name);
        sbx_programs_a_ev5 = (TextView) findViewById(R.id.sbx_programs_a_ev5);
        sbx_programs_a_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev5_btn);
        sbx_programs_a_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev6_linear);
        sbx_programs_a_ev6_name = (TextView) findViewById(R.id.sbx_programs_a_ev6_name);
        sbx_programs_a_ev6 = (TextView) findViewById(R.id.sbx_programs_a_ev6);
        sbx_programs_a_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev6_btn);
        sbx_programs_a_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev7_linear);
        sbx_programs_a_ev7_name = (TextView) findViewById(R.id.sbx_programs_a_ev7_name);
        sbx_programs_a_ev7 = (TextView) findViewById(R.id.sbx_programs_a_ev7);
        sbx_programs_a_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev7_btn);
        sbx_programs_a_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev8_linear);
        sbx_programs_a_ev8_name = (TextView) findViewById(R.id.sbx_programs_a_ev8_name);
        sbx_programs_a_ev8 = (TextView) findViewById(R.id.sbx_programs_a_ev8);
        sbx_programs_a_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev8_btn);
        sbx_programs_a_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev9_linear);
        sbx_programs_a_ev9_name = (TextView) findViewById(R.id.sbx_programs_a_ev9_name);
        sbx_programs_a_ev9 = (TextView) findViewById(R.id.sbx_programs_a_ev9);
        sbx_programs_a_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev9_btn);
        sbx_programs_a_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_a_ev10_linear);
        sbx_programs_a_ev10_name = (TextView) findViewById(R.id.sbx_programs_a_ev10_name);
        sbx_programs_a_ev10 = (TextView) findViewById(R.id.sbx_programs_a_ev10);
        sbx_programs_a_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_a_ev10_btn);

        sbx_programs_b_cross = (ImageButton) findViewById(R.id.sbx_programs_b_cross);
        sbx_programs_b_detail = (LinearLayout) findViewById(R.id.sbx_programs_b_detail);
        sbx_programs_b_switch = (Switch) findViewById(R.id.sbx_programs_b_switch);
        sbx_programs_b_interval = (RadioButton) findViewById(R.id.sbx_programs_b_interval);
        sbx_programs_b_weekly = (RadioButton) findViewById(R.id.sbx_programs_b_weekly);
        sbx_programs_b_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_b_linear_interval);
        sbx_programs_b_num = (EditText) findViewById(R.id.sbx_programs_b_num);
        sbx_programs_b_days = (Spinner) findViewById(R.id.sbx_programs_b_days);
        sbx_programs_b_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_b_linear_weekly);
        sbx_programs_b_mon = (ToggleButton) findViewById(R.id.sbx_programs_b_mon);
        sbx_programs_b_tue = (ToggleButton) findViewById(R.id.sbx_programs_b_tue);
        sbx_programs_b_wed = (ToggleButton) findViewById(R.id.sbx_programs_b_wed);
        sbx_programs_b_thu = (ToggleButton) findViewById(R.id.sbx_programs_b_thu);
        sbx_programs_b_fri = (ToggleButton) findViewById(R.id.sbx_programs_b_fri);
        sbx_programs_b_sat = (ToggleButton) findViewById(R.id.sbx_programs_b_sat);
        sbx_programs_b_sun = (ToggleButton) findViewById(R.id.sbx_programs_b_sun);
        sbx_programs_b_start1 = (TextView) findViewById(R.id.sbx_programs_b_start1);
        sbx_programs_b_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start1_btn);
        sbx_programs_b_start2 = (TextView) findViewById(R.id.sbx_programs_b_start2);
        sbx_programs_b_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start2_btn);
        sbx_programs_b_start3 = (TextView) findViewById(R.id.sbx_programs_b_start3);
        sbx_programs_b_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start3_btn);
        sbx_programs_b_start4 = (TextView) findViewById(R.id.sbx_programs_b_start4);
        sbx_programs_b_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_b_start4_btn);
        sbx_programs_b_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev1_linear);
        sbx_programs_b_ev1_name = (TextView) findViewById(R.id.sbx_programs_b_ev1_name);
        sbx_programs_b_ev1 = (TextView) findViewById(R.id.sbx_programs_b_ev1);
        sbx_programs_b_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev1_btn);
        sbx_programs_b_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev2_linear);
        sbx_programs_b_ev2_name = (TextView) findViewById(R.id.sbx_programs_b_ev2_name);
        sbx_programs_b_ev2 = (TextView) findViewById(R.id.sbx_programs_b_ev2);
        sbx_programs_b_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev2_btn);
        sbx_programs_b_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev3_linear);
        sbx_programs_b_ev3_name = (TextView) findViewById(R.id.sbx_programs_b_ev3_name);
        sbx_programs_b_ev3 = (TextView) findViewById(R.id.sbx_programs_b_ev3);
        sbx_programs_b_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev3_btn);
        sbx_programs_b_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev4_linear);
        sbx_programs_b_ev4_name = (TextView) findViewById(R.id.sbx_programs_b_ev4_name);
        sbx_programs_b_ev4 = (TextView) findViewById(R.id.sbx_programs_b_ev4);
        sbx_programs_b_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev4_btn);
        sbx_programs_b_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev5_linear);
        sbx_programs_b_ev5_name = (TextView) findViewById(R.id.sbx_programs_b_ev5_name);
        sbx_programs_b_ev5 = (TextView) findViewById(R.id.sbx_programs_b_ev5);
        sbx_programs_b_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev5_btn);
        sbx_programs_b_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev6_linear);
        sbx_programs_b_ev6_name = (TextView) findViewById(R.id.sbx_programs_b_ev6_name);
        sbx_programs_b_ev6 = (TextView) findViewById(R.id.sbx_programs_b_ev6);
        sbx_programs_b_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev6_btn);
        sbx_programs_b_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev7_linear);
        sbx_programs_b_ev7_name = (TextView) findViewById(R.id.sbx_programs_b_ev7_name);
        sbx_programs_b_ev7 = (TextView) findViewById(R.id.sbx_programs_b_ev7);
        sbx_programs_b_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev7_btn);
        sbx_programs_b_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev8_linear);
        sbx_programs_b_ev8_name = (TextView) findViewById(R.id.sbx_programs_b_ev8_name);
        sbx_programs_b_ev8 = (TextView) findViewById(R.id.sbx_programs_b_ev8);
        sbx_programs_b_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev8_btn);
        sbx_programs_b_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev9_linear);
        sbx_programs_b_ev9_name = (TextView) findViewById(R.id.sbx_programs_b_ev9_name);
        sbx_programs_b_ev9 = (TextView) findViewById(R.id.sbx_programs_b_ev9);
        sbx_programs_b_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev9_btn);
        sbx_programs_b_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_b_ev10_linear);
        sbx_programs_b_ev10_name = (TextView) findViewById(R.id.sbx_programs_b_ev10_name);
        sbx_programs_b_ev10 = (TextView) findViewById(R.id.sbx_programs_b_ev10);
        sbx_programs_b_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_b_ev10_btn);

        sbx_programs_c_cross = (ImageButton) findViewById(R.id.sbx_programs_c_cross);
        sbx_programs_c_detail = (LinearLayout) findViewById(R.id.sbx_programs_c_detail);
        sbx_programs_c_switch = (Switch) findViewById(R.id.sbx_programs_c_switch);
        sbx_programs_c_interval = (RadioButton) findViewById(R.id.sbx_programs_c_interval);
        sbx_programs_c_weekly = (RadioButton) findViewById(R.id.sbx_programs_c_weekly);
        sbx_programs_c_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_c_linear_interval);
        sbx_programs_c_num = (EditText) findViewById(R.id.sbx_programs_c_num);
        sbx_programs_c_days = (Spinner) findViewById(R.id.sbx_programs_c_days);
        sbx_programs_c_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_c_linear_weekly);
        sbx_programs_c_mon = (ToggleButton) findViewById(R.id.sbx_programs_c_mon);
        sbx_programs_c_tue = (ToggleButton) findViewById(R.id.sbx_programs_c_tue);
        sbx_programs_c_wed = (ToggleButton) findViewById(R.id.sbx_programs_c_wed);
        sbx_programs_c_thu = (ToggleButton) findViewById(R.id.sbx_programs_c_thu);
        sbx_programs_c_fri = (ToggleButton) findViewById(R.id.sbx_programs_c_fri);
        sbx_programs_c_sat = (ToggleButton) findViewById(R.id.sbx_programs_c_sat);
        sbx_programs_c_sun = (ToggleButton) findViewById(R.id.sbx_programs_c_sun);
        sbx_programs_c_start1 = (TextView) findViewById(R.id.sbx_programs_c_start1);
        sbx_programs_c_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start1_btn);
        sbx_programs_c_start2 = (TextView) findViewById(R.id.sbx_programs_c_start2);
        sbx_programs_c_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start2_btn);
        sbx_programs_c_start3 = (TextView) findViewById(R.id.sbx_programs_c_start3);
        sbx_programs_c_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start3_btn);
        sbx_programs_c_start4 = (TextView) findViewById(R.id.sbx_programs_c_start4);
        sbx_programs_c_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_c_start4_btn);
        sbx_programs_c_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev1_linear);
        sbx_programs_c_ev1_name = (TextView) findViewById(R.id.sbx_programs_c_ev1_name);
        sbx_programs_c_ev1 = (TextView) findViewById(R.id.sbx_programs_c_ev1);
        sbx_programs_c_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev1_btn);
        sbx_programs_c_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev2_linear);
        sbx_programs_c_ev2_name = (TextView) findViewById(R.id.sbx_programs_c_ev2_name);
        sbx_programs_c_ev2 = (TextView) findViewById(R.id.sbx_programs_c_ev2);
        sbx_programs_c_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev2_btn);
        sbx_programs_c_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev3_linear);
        sbx_programs_c_ev3_name = (TextView) findViewById(R.id.sbx_programs_c_ev3_name);
        sbx_programs_c_ev3 = (TextView) findViewById(R.id.sbx_programs_c_ev3);
        sbx_programs_c_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev3_btn);
        sbx_programs_c_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev4_linear);
        sbx_programs_c_ev4_name = (TextView) findViewById(R.id.sbx_programs_c_ev4_name);
        sbx_programs_c_ev4 = (TextView) findViewById(R.id.sbx_programs_c_ev4);
        sbx_programs_c_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev4_btn);
        sbx_programs_c_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev5_linear);
        sbx_programs_c_ev5_name = (TextView) findViewById(R.id.sbx_programs_c_ev5_name);
        sbx_programs_c_ev5 = (TextView) findViewById(R.id.sbx_programs_c_ev5);
        sbx_programs_c_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev5_btn);
        sbx_programs_c_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev6_linear);
        sbx_programs_c_ev6_name = (TextView) findViewById(R.id.sbx_programs_c_ev6_name);
        sbx_programs_c_ev6 = (TextView) findViewById(R.id.sbx_programs_c_ev6);
        sbx_programs_c_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev6_btn);
        sbx_programs_c_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev7_linear);
        sbx_programs_c_ev7_name = (TextView) findViewById(R.id.sbx_programs_c_ev7_name);
        sbx_programs_c_ev7 = (TextView) findViewById(R.id.sbx_programs_c_ev7);
        sbx_programs_c_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev7_btn);
        sbx_programs_c_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev8_linear);
        sbx_programs_c_ev8_name = (TextView) findViewById(R.id.sbx_programs_c_ev8_name);
        sbx_programs_c_ev8 = (TextView) findViewById(R.id.sbx_programs_c_ev8);
        sbx_programs_c_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev8_btn);
        sbx_programs_c_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev9_linear);
        sbx_programs_c_ev9_name = (TextView) findViewById(R.id.sbx_programs_c_ev9_name);
        sbx_programs_c_ev9 = (TextView) findViewById(R.id.sbx_programs_c_ev9);
        sbx_programs_c_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev9_btn);
        sbx_programs_c_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_c_ev10_linear);
        sbx_programs_c_ev10_name = (TextView) findViewById(R.id.sbx_programs_c_ev10_name);
        sbx_programs_c_ev10 = (TextView) findViewById(R.id.sbx_programs_c_ev10);
        sbx_programs_c_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_c_ev10_btn);

        sbx_programs_d_cross = (ImageButton) findViewById(R.id.sbx_programs_d_cross);
        sbx_programs_d_detail = (LinearLayout) findViewById(R.id.sbx_programs_d_detail);
        sbx_programs_d_switch = (Switch) findViewById(R.id.sbx_programs_d_switch);
        sbx_programs_d_interval = (RadioButton) findViewById(R.id.sbx_programs_d_interval);
        sbx_programs_d_weekly = (RadioButton) findViewById(R.id.sbx_programs_d_weekly);
        sbx_programs_d_linear_interval = (LinearLayout) findViewById(R.id.sbx_programs_d_linear_interval);
        sbx_programs_d_num = (EditText) findViewById(R.id.sbx_programs_d_num);
        sbx_programs_d_days = (Spinner) findViewById(R.id.sbx_programs_d_days);
        sbx_programs_d_linear_weekly = (LinearLayout) findViewById(R.id.sbx_programs_d_linear_weekly);
        sbx_programs_d_mon = (ToggleButton) findViewById(R.id.sbx_programs_d_mon);
        sbx_programs_d_tue = (ToggleButton) findViewById(R.id.sbx_programs_d_tue);
        sbx_programs_d_wed = (ToggleButton) findViewById(R.id.sbx_programs_d_wed);
        sbx_programs_d_thu = (ToggleButton) findViewById(R.id.sbx_programs_d_thu);
        sbx_programs_d_fri = (ToggleButton) findViewById(R.id.sbx_programs_d_fri);
        sbx_programs_d_sat = (ToggleButton) findViewById(R.id.sbx_programs_d_sat);
        sbx_programs_d_sun = (ToggleButton) findViewById(R.id.sbx_programs_d_sun);
        sbx_programs_d_start1 = (TextView) findViewById(R.id.sbx_programs_d_start1);
        sbx_programs_d_start1_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start1_btn);
        sbx_programs_d_start2 = (TextView) findViewById(R.id.sbx_programs_d_start2);
        sbx_programs_d_start2_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start2_btn);
        sbx_programs_d_start3 = (TextView) findViewById(R.id.sbx_programs_d_start3);
        sbx_programs_d_start3_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start3_btn);
        sbx_programs_d_start4 = (TextView) findViewById(R.id.sbx_programs_d_start4);
        sbx_programs_d_start4_btn = (ImageButton) findViewById(R.id.sbx_programs_d_start4_btn);
        sbx_programs_d_ev1_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev1_linear);
        sbx_programs_d_ev1_name = (TextView) findViewById(R.id.sbx_programs_d_ev1_name);
        sbx_programs_d_ev1 = (TextView) findViewById(R.id.sbx_programs_d_ev1);
        sbx_programs_d_ev1_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev1_btn);
        sbx_programs_d_ev2_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev2_linear);
        sbx_programs_d_ev2_name = (TextView) findViewById(R.id.sbx_programs_d_ev2_name);
        sbx_programs_d_ev2 = (TextView) findViewById(R.id.sbx_programs_d_ev2);
        sbx_programs_d_ev2_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev2_btn);
        sbx_programs_d_ev3_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev3_linear);
        sbx_programs_d_ev3_name = (TextView) findViewById(R.id.sbx_programs_d_ev3_name);
        sbx_programs_d_ev3 = (TextView) findViewById(R.id.sbx_programs_d_ev3);
        sbx_programs_d_ev3_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev3_btn);
        sbx_programs_d_ev4_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev4_linear);
        sbx_programs_d_ev4_name = (TextView) findViewById(R.id.sbx_programs_d_ev4_name);
        sbx_programs_d_ev4 = (TextView) findViewById(R.id.sbx_programs_d_ev4);
        sbx_programs_d_ev4_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev4_btn);
        sbx_programs_d_ev5_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev5_linear);
        sbx_programs_d_ev5_name = (TextView) findViewById(R.id.sbx_programs_d_ev5_name);
        sbx_programs_d_ev5 = (TextView) findViewById(R.id.sbx_programs_d_ev5);
        sbx_programs_d_ev5_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev5_btn);
        sbx_programs_d_ev6_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev6_linear);
        sbx_programs_d_ev6_name = (TextView) findViewById(R.id.sbx_programs_d_ev6_name);
        sbx_programs_d_ev6 = (TextView) findViewById(R.id.sbx_programs_d_ev6);
        sbx_programs_d_ev6_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev6_btn);
        sbx_programs_d_ev7_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev7_linear);
        sbx_programs_d_ev7_name = (TextView) findViewById(R.id.sbx_programs_d_ev7_name);
        sbx_programs_d_ev7 = (TextView) findViewById(R.id.sbx_programs_d_ev7);
        sbx_programs_d_ev7_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev7_btn);
        sbx_programs_d_ev8_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev8_linear);
        sbx_programs_d_ev8_name = (TextView) findViewById(R.id.sbx_programs_d_ev8_name);
        sbx_programs_d_ev8 = (TextView) findViewById(R.id.sbx_programs_d_ev8);
        sbx_programs_d_ev8_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev8_btn);
        sbx_programs_d_ev9_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev9_linear);
        sbx_programs_d_ev9_name = (TextView) findViewById(R.id.sbx_programs_d_ev9_name);
        sbx_programs_d_ev9 = (TextView) findViewById(R.id.sbx_programs_d_ev9);
        sbx_programs_d_ev9_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev9_btn);
        sbx_programs_d_ev10_linear = (LinearLayout) findViewById(R.id.sbx_programs_d_ev10_linear);
        sbx_programs_d_ev10_name = (TextView) findViewById(R.id.sbx_programs_d_ev10_name);
        sbx_programs_d_ev10 = (TextView) findViewById(R.id.sbx_programs_d_ev10);
        sbx_programs_d_ev10_btn = (ImageButton) findViewById(R.id.sbx_programs_d_ev10_btn);

        // Labels are read from string resources, so they follow the device locale. The add order
        // sets spinner positions, so reordering these lines changes what each stored position
        // means on screen.
        days_list = new ArrayList<String>();
        days_list.add(getResources().getString(R.string.txt_0118));
        days_list.add(getResources().getString(R.string.txt_0112));
        days_list.add(getResources().getString(R.string.txt_0113));
        days_list.add(getResources().getString(R.string.txt_0114));
        days_list.add(getResources().getString(R.string.txt_0115));
        days_list.add(getResources().getString(R.string.txt_0116));
        days_list.add(getResources().getString(R.string.txt_0117));

        // weekdays_spinner styles the closed spinner and the platform dropdown item styles the
        // open list.
        days_adapter = new ArrayAdapter<String>(this, R.layout.weekdays_spinner, days_list);
        days_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // All four spinners share days_adapter and its list, as noted on the field.
        sbx_programs_a_days.setAdapter(days_adapter);
        sbx_programs_b_days.setAdapter(days_adapter);
        sbx_programs_c_days.setAdapter(days_adapter);
        sbx_programs_d_days.setAdapter(days_adapter);

        loadConf();

        // Each tab handler selects its own tab and clears the other three. The selected tab gets
        // the light gray background, text color #2271B3 and bold type. The others get no
        // background (resource 0), text color #dedede and normal type. Exactly one detail panel
        // stays VISIBLE and the rest are GONE, so they take no space. The b, c and d handlers
        // repeat this with their own tab chosen.
        sbx_programs_tab_a.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_a.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_b.setBackgroundResource(0);
                sbx_programs_tab_c.setBackgroundResource(0);
                sbx_programs_tab_d.setBackgroundResource(0);
                sbx_programs_tab_a.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_b.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_a.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_b.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_c.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_d.setTypeface(null, Typeface.NORMAL);
                // The panel shown always matches the tab just styled. Change both together if tabs
                // are added.
                sbx_programs_a_detail.setVisibility(View.VISIBLE);
                sbx_programs_b_detail.setVisibility(View.GONE);
                sbx_programs_c_detail.setVisibility(View.GONE);
                sbx_programs_d_detail.setVisibility(View.GONE);
            }
        });

        sbx_programs_tab_b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_b.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_a.setBackgroundResource(0);
                sbx_programs_tab_c.setBackgroundResource(0);
                sbx_programs_tab_d.setBackgroundResource(0);
                sbx_programs_tab_b.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_a.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_b.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_a.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_c.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_d.setTypeface(null, Typeface.NORMAL);
                sbx_programs_b_detail.setVisibility(View.VISIBLE);
                sbx_programs_a_detail.setVisibility(View.GONE);
                sbx_programs_c_detail.setVisibility(View.GONE);
                sbx_programs_d_detail.setVisibility(View.GONE);
            }
        });

        sbx_programs_tab_c.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_c.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_b.setBackgroundResource(0);
                sbx_programs_tab_a.setBackgroundResource(0);
                sbx_programs_tab_d.setBackgroundResource(0);
                sbx_programs_tab_c.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_b.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_a.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_b.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_a.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_d.setTypeface(null, Typeface.NORMAL);
                sbx_programs_c_detail.setVisibility(View.VISIBLE);
                sbx_programs_b_detail.setVisibility(View.GONE);
                sbx_programs_a_detail.setVisibility(View.GONE);
                sbx_programs_d_detail.setVisibility(View.GONE);
            }
        });

        sbx_programs_tab_d.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sbx_programs_tab_d.setBackgroundResource(R.color.super_light_gray);
                sbx_programs_tab_b.setBackgroundResource(0);
                sbx_programs_tab_c.setBackgroundResource(0);
                sbx_programs_tab_a.setBackgroundResource(0);
                sbx_programs_tab_d.setTextColor(Color.parseColor("#2271B3"));
                sbx_programs_tab_b.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_c.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_a.setTextColor(Color.parseColor("#dedede"));
                sbx_programs_tab_d.setTypeface(null, Typeface.BOLD);
                sbx_programs_tab_b.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_c.setTypeface(null, Typeface.NORMAL);
                sbx_programs_tab_a.setTypeface(null, Typeface.NORMAL);
                sbx_programs_d_detail.setVisibility(View.VISIBLE);
                sbx_programs_b_detail.setVisibility(View.GONE);
                sbx_programs_c_detail.setVisibility(View.GONE);
                sbx_programs_a_detail.setVisibility(View.GONE);
            }
        });

        // This label is written straight from conf_wb. The listener below rewrites it on every
        // progress change.
        sbx_programs_wb_num.setText(Integer.toString(conf_wb) + "%");

        // Ten steps of 10% each. The bar's value times 10 gives the percentage.
        sbx_programs_wb_seek.setMax(10);
        // Integer division maps a stored value to a step, for example 70 gives 7 and 100 gives 10.
        // The listener is attached only after this call, so this initial setProgress does not run
        // it.
        sbx_programs_wb_seek.setProgress(conf_wb / 10);

        sbx_programs_wb_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            // Runs for both user drags and programmatic changes. fromUser is not checked, so both
            // update conf_wb.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // the seek bar works in steps of 10%, with 10% as the lowest value
                if (progress < 1) {
                    // A value of 0 is pushed back to 1. Calling setProgress here runs this
                    // listener once more with 1, which skips the clamp and writes 10% again. The
                    // second pass is harmless and does not loop.
                    progress = 1;
                    seekBar.setProgress(progress);
                }
                // Example: progress 4 shows "40%" and stores 40 in conf_wb. The label and conf_wb
                // are always written together from the same progress value.
                sbx_programs_wb_num.setText(Integer.toString(progress*10) + "%");
                conf_wb = progress*10;
            }
        });

        switch (obj_sbp.getEv_num()) {
            case 1: {
                // Program a lines. The b, c and d blocks in each case mirror it, so all panels
                // show the same number of lines.
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.GONE);
                sbx_programs_a_ev3_linear.setVisibility(View.GONE);
                sbx_programs_a_ev4_linear.setVisibility(View.GONE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.GONE);
                sbx_programs_b_ev3_linear.setVisibility(View.GONE);
                sbx_programs_b_ev4_linear.setVisibility(View.GONE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.GONE);
                sbx_programs_c_ev3_linear.setVisibility(View.GONE);
                sbx_programs_c_ev4_linear.setVisibility(View.GONE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.GONE);
                sbx_programs_d_ev3_linear.setVisibility(View.GONE);
                sbx_programs_d_ev4_linear.setVisibility(View.GONE);
                break;
            }
            case 2: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev3_linear.setVisibility(View.GONE);
                sbx_programs_a_ev4_linear.setVisibility(View.GONE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev3_linear.setVisibility(View.GONE);
                sbx_programs_b_ev4_linear.setVisibility(View.GONE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev3_linear.setVisibility(View.GONE);
                sbx_programs_c_ev4_linear.setVisibility(View.GONE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev3_linear.setVisibility(View.GONE);
                sbx_programs_d_ev4_linear.setVisibility(View.GONE);
                break;
            }
            case 3: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev4_linear.setVisibility(View.GONE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev4_linear.setVisibility(View.GONE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev4_linear.setVisibility(View.GONE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev4_linear.setVisibility(View.GONE);
                break;
            }
            case 4: {
                sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE);
                sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE);
                break;
            }
        }

        // The cross buttons pass program numbers 1 to 4 in panel order a to d. deleteProgram
        // receives this number, not a widget.
        sbx_programs_a_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(1);
            }
        });
        sbx_programs_b_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(2);
            }
        });
        sbx_programs_c_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(3);
            }
        });
        sbx_programs_d_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteProgram(4);
            }
        });

        sbx_programs_a_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sbx_programs_b_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sbx_programs_c_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        sbx_programs_d_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // Each interval/weekly pair is kept mutually exclusive here. Clicking one checks it,
        // unchecks the other and shows only its own settings container. Both checked states are
        // set explicitly, so the pair stays exclusive whatever grouping the layout gives them. The
        // b, c and d pairs repeat this.
        sbx_programs_a_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_interval.setChecked(true);
                sbx_programs_a_weekly.setChecked(false);
                // The weekly row is hidden with GONE rather than INVISIBLE, so the interval row
                // takes its place and does not leave an empty gap.
                sbx_programs_a_linear_weekly.setVisibility(View.GONE);
                sbx_programs_a_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_a_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_weekly.setChecked(true);
                sbx_programs_a_interval.setChecked(false);
                sbx_programs_a_linear_interval.setVisibility(View.GONE);
                sbx_programs_a_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_b_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_interval.setChecked(true);
                sbx_programs_b_weekly.setChecked(false);
                sbx_programs_b_linear_weekly.setVisibility(View.GONE);
                sbx_programs_b_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_b_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_weekly.setChecked(true);
                sbx_programs_b_interval.setChecked(false);
                sbx_programs_b_linear_interval.setVisibility(View.GONE);
                sbx_programs_b_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_c_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_interval.setChecked(true);
                sbx_programs_c_weekly.setChecked(false);
                sbx_programs_c_linear_weekly.setVisibility(View.GONE);
                sbx_programs_c_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_c_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_weekly.setChecked(true);
                sbx_programs_c_interval.setChecked(false);
                sbx_programs_c_linear_interval.setVisibility(View.GONE);
                sbx_programs_c_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_d_interval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_interval.setChecked(true);
                sbx_programs_d_weekly.setChecked(false);
                sbx_programs_d_linear_weekly.setVisibility(View.GONE);
                sbx_programs_d_linear_interval.setVisibility(View.VISIBLE);
            }
        });

        sbx_programs_d_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_weekly.setChecked(true);
                sbx_programs_d_interval.setChecked(false);
                sbx_programs_d_linear_interval.setVisibility(View.GONE);
                sbx_programs_d_linear_weekly.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the number field clears it so a new value can be typed, which means the old
        // value is lost on every tap. The b, c and d fields behave the same way.
        sbx_programs_a_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_num.setText("");
            }
        });

        sbx_programs_b_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_num.setText("");
            }
        });

        sbx_programs_c_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_num.setText("");
            }
        });

        sbx_programs_d_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_num.setText("");
            }
        });

        // One day_listener instance serves all 28 day toggles across the four panels, so it can
        // only tell them apart by the button it is handed.
        sbx_programs_a_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_a_sun.setOnCheckedChangeListener(day_listener);

        sbx_programs_b_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_b_sun.setOnCheckedChangeListener(day_listener);

        sbx_programs_c_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_c_sun.setOnCheckedChangeListener(day_listener);

        sbx_programs_d_mon.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_tue.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_wed.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_thu.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_fri.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_sat.setOnCheckedChangeListener(day_listener);
        sbx_programs_d_sun.setOnCheckedChangeListener(day_listener);

        // One time_listener serves all sixteen start time fields, and it tells them apart by the
        // clicked view.
        sbx_programs_a_start1.setOnClickListener(time_listener);
        sbx_programs_a_start2.setOnClickListener(time_listener);
        sbx_programs_a_start3.setOnClickListener(time_listener);
        sbx_programs_a_start4.setOnClickListener(time_listener);

        sbx_programs_b_start1.setOnClickListener(time_listener);
        sbx_programs_b_start2.setOnClickListener(time_listener);
        sbx_programs_b_start3.setOnClickListener(time_listener);
        sbx_programs_b_start4.setOnClickListener(time_listener);

        sbx_programs_c_start1.setOnClickListener(time_listener);
        sbx_programs_c_start2.setOnClickListener(time_listener);
        sbx_programs_c_start3.setOnClickListener(time_listener);
        sbx_programs_c_start4.setOnClickListener(time_listener);

        sbx_programs_d_start1.setOnClickListener(time_listener);
        sbx_programs_d_start2.setOnClickListener(time_listener);
        sbx_programs_d_start3.setOnClickListener(time_listener);
        sbx_programs_d_start4.setOnClickListener(time_listener);

        // The clear button next to each start time empties the time and hides itself. It uses
        // INVISIBLE, not GONE, so the button keeps its space and the row does not shift. The other
        // fifteen start buttons follow the same pattern for their own field.
        sbx_programs_a_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start1.setText("");
                sbx_programs_a_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start2.setText("");
                sbx_programs_a_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start3.setText("");
                sbx_programs_a_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_start4.setText("");
                sbx_programs_a_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start1.setText("");
                sbx_programs_b_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start2.setText("");
                sbx_programs_b_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start3.setText("");
                sbx_programs_b_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_start4.setText("");
                sbx_programs_b_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start1.setText("");
                sbx_programs_c_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start2.setText("");
                sbx_programs_c_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start3.setText("");
                sbx_programs_c_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_start4.setText("");
                sbx_programs_c_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_start1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start1.setText("");
                sbx_programs_d_start1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_start2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start2.setText("");
                sbx_programs_d_start2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_start3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start3.setText("");
                sbx_programs_d_start3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_start4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_start4.setText("");
                sbx_programs_d_start4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev1.setOnClickListener(ev_listener);
        sbx_programs_a_ev2.setOnClickListener(ev_listener);
        sbx_programs_a_ev3.setOnClickListener(ev_listener);
        sbx_programs_a_ev4.setOnClickListener(ev_listener);
        sbx_programs_a_ev5.setOnClickListener(ev_listener);
        sbx_programs_a_ev6.setOnClickListener(ev_listener);
        sbx_programs_a_ev7.setOnClickListener(ev_listener);
        sbx_programs_a_ev8.setOnClickListener(ev_listener);
        sbx_programs_a_ev9.setOnClickListener(ev_listener);
        sbx_programs_a_ev10.setOnClickListener(ev_listener);

        sbx_programs_b_ev1.setOnClickListener(ev_listener);
        sbx_programs_b_ev2.setOnClickListener(ev_listener);
        sbx_programs_b_ev3.setOnClickListener(ev_listener);
        sbx_programs_b_ev4.setOnClickListener(ev_listener);
        sbx_programs_b_ev5.setOnClickListener(ev_listener);
        sbx_programs_b_ev6.setOnClickListener(ev_listener);
        sbx_programs_b_ev7.setOnClickListener(ev_listener);
        sbx_programs_b_ev8.setOnClickListener(ev_listener);
        sbx_programs_b_ev9.setOnClickListener(ev_listener);
        sbx_programs_b_ev10.setOnClickListener(ev_listener);

        sbx_programs_c_ev1.setOnClickListener(ev_listener);
        sbx_programs_c_ev2.setOnClickListener(ev_listener);
        sbx_programs_c_ev3.setOnClickListener(ev_listener);
        sbx_programs_c_ev4.setOnClickListener(ev_listener);
        sbx_programs_c_ev5.setOnClickListener(ev_listener);
        sbx_programs_c_ev6.setOnClickListener(ev_listener);
        sbx_programs_c_ev7.setOnClickListener(ev_listener);
        sbx_programs_c_ev8.setOnClickListener(ev_listener);
        sbx_programs_c_ev9.setOnClickListener(ev_listener);
        sbx_programs_c_ev10.setOnClickListener(ev_listener);

        sbx_programs_d_ev1.setOnClickListener(ev_listener);
        sbx_programs_d_ev2.setOnClickListener(ev_listener);
        sbx_programs_d_ev3.setOnClickListener(ev_listener);
        sbx_programs_d_ev4.setOnClickListener(ev_listener);
        sbx_programs_d_ev5.setOnClickListener(ev_listener);
        sbx_programs_d_ev6.setOnClickListener(ev_listener);
        sbx_programs_d_ev7.setOnClickListener(ev_listener);
        sbx_programs_d_ev8.setOnClickListener(ev_listener);
        sbx_programs_d_ev9.setOnClickListener(ev_listener);
        sbx_programs_d_ev10.setOnClickListener(ev_listener);

        // Each ev clear button empties its own field and hides itself with INVISIBLE, so the row
        // keeps its layout. The same pairing repeats for every line from 1 to 10 in all four
        // panels. Keep each button pointed at the field of the same panel and number.
        sbx_programs_a_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev1.setText("");
                sbx_programs_a_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev2.setText("");
                sbx_programs_a_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev3.setText("");
                sbx_programs_a_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev4.setText("");
                sbx_programs_a_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev5.setText("");
                sbx_programs_a_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev6.setText("");
                sbx_programs_a_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev7.setText("");
                sbx_programs_a_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev8.setText("");
                sbx_programs_a_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev9.setText("");
                sbx_programs_a_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_a_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_a_ev10.setText("");
                sbx_programs_a_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev1.setText("");
                sbx_programs_b_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev2.setText("");
                sbx_programs_b_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev3.setText("");
                sbx_programs_b_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev4.setText("");
                sbx_programs_b_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev5.setText("");
                sbx_programs_b_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev6.setText("");
                sbx_programs_b_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev7.setText("");
                sbx_programs_b_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev8.setText("");
                sbx_programs_b_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev9.setText("");
                sbx_programs_b_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_b_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_b_ev10.setText("");
                sbx_programs_b_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev1.setText("");
                sbx_programs_c_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev2.setText("");
                sbx_programs_c_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev3.setText("");
                sbx_programs_c_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev4.setText("");
                sbx_programs_c_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev5.setText("");
                sbx_programs_c_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev6.setText("");
                sbx_programs_c_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev7.setText("");
                sbx_programs_c_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev8.setText("");
                sbx_programs_c_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev9.setText("");
                sbx_programs_c_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_c_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_c_ev10.setText("");
                sbx_programs_c_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev1_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev1.setText("");
                sbx_programs_d_ev1_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev2_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev2.setText("");
                sbx_programs_d_ev2_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev3_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev3.setText("");
                sbx_programs_d_ev3_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev4_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev4.setText("");
                sbx_programs_d_ev4_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev5_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev5.setText("");
                sbx_programs_d_ev5_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev6_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev6.setText("");
                sbx_programs_d_ev6_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev7_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev7.setText("");
                sbx_programs_d_ev7_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev8_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev8.setText("");
                sbx_programs_d_ev8_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev9_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev9.setText("");
                sbx_programs_d_ev9_btn.setVisibility(View.INVISIBLE);
            }
        });

        sbx_programs_d_ev10_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sbx_programs_d_ev10.setText("");
                sbx_programs_d_ev10_btn.setVisibility(View.INVISIBLE);
            }
        });
    }

}
