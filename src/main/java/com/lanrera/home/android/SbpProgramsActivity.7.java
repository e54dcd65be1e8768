package com.lanrera.home.android;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

/**
 * Settings screen for four programs, a to d, each with the same controls: day toggles, four start
 * fields, ten ev fields, a number, a days spinner and a weekly or interval choice.
 */
public class SbpProgramsActivity extends Activity {
    private ToggleButton sbx_programs_a_mon;
    private ToggleButton sbx_programs_a_tue;
    private ToggleButton sbx_programs_a_wed;
    private ToggleButton sbx_programs_a_thu;
    private ToggleButton sbx_programs_a_fri;
    private ToggleButton sbx_programs_a_sat;
    private ToggleButton sbx_programs_a_sun;
    private TextView sbx_programs_a_start1;
    private TextView sbx_programs_a_start2;
    private TextView sbx_programs_a_start3;
    private TextView sbx_programs_a_start4;
    private Switch sbx_programs_a_switch;
    private EditText sbx_programs_a_num;
    private Spinner sbx_programs_a_days;
    private TextView sbx_programs_a_ev1;
    private TextView sbx_programs_a_ev2;
    private TextView sbx_programs_a_ev3;
    private TextView sbx_programs_a_ev4;
    private TextView sbx_programs_a_ev5;
    private TextView sbx_programs_a_ev6;
    private TextView sbx_programs_a_ev7;
    private TextView sbx_programs_a_ev8;
    private TextView sbx_programs_a_ev9;
    private TextView sbx_programs_a_ev10;
    private RadioButton sbx_programs_a_weekly;
    private RadioButton sbx_programs_a_interval;
    private LinearLayout sbx_programs_a_linear_weekly;
    private LinearLayout sbx_programs_a_linear_interval;
    private ToggleButton sbx_programs_b_mon;
    private ToggleButton sbx_programs_b_tue;
    private ToggleButton sbx_programs_b_wed;
    private ToggleButton sbx_programs_b_thu;
    private ToggleButton sbx_programs_b_fri;
    private ToggleButton sbx_programs_b_sat;
    private ToggleButton sbx_programs_b_sun;
    private TextView sbx_programs_b_start1;
    private TextView sbx_programs_b_start2;
    private TextView sbx_programs_b_start3;
    private TextView sbx_programs_b_start4;
    private Switch sbx_programs_b_switch;
    private EditText sbx_programs_b_num;
    private Spinner sbx_programs_b_days;
    private TextView sbx_programs_b_ev1;
    private TextView sbx_programs_b_ev2;
    private TextView sbx_programs_b_ev3;
    private TextView sbx_programs_b_ev4;
    private TextView sbx_programs_b_ev5;
    private TextView sbx_programs_b_ev6;
    private TextView sbx_programs_b_ev7;
    private TextView sbx_programs_b_ev8;
    private TextView sbx_programs_b_ev9;
    private TextView sbx_programs_b_ev10;
    private RadioButton sbx_programs_b_weekly;
    private RadioButton sbx_programs_b_interval;
    private LinearLayout sbx_programs_b_linear_weekly;
    private LinearLayout sbx_programs_b_linear_interval;
    private ToggleButton sbx_programs_c_mon;
    private ToggleButton sbx_programs_c_tue;
    private ToggleButton sbx_programs_c_wed;
    private ToggleButton sbx_programs_c_thu;
    private ToggleButton sbx_programs_c_fri;
    private ToggleButton sbx_programs_c_sat;
    private ToggleButton sbx_programs_c_sun;
    private TextView sbx_programs_c_start1;
    private TextView sbx_programs_c_start2;
    private TextView sbx_programs_c_start3;
    private TextView sbx_programs_c_start4;
    private Switch sbx_programs_c_switch;
    private EditText sbx_programs_c_num;
    private Spinner sbx_programs_c_days;
    private TextView sbx_programs_c_ev1;
    private TextView sbx_programs_c_ev2;
    private TextView sbx_programs_c_ev3;
    private TextView sbx_programs_c_ev4;
    private TextView sbx_programs_c_ev5;
    private TextView sbx_programs_c_ev6;
    private TextView sbx_programs_c_ev7;
    private TextView sbx_programs_c_ev8;
    private TextView sbx_programs_c_ev9;
    private TextView sbx_programs_c_ev10;
    private RadioButton sbx_programs_c_weekly;
    private RadioButton sbx_programs_c_interval;
    private LinearLayout sbx_programs_c_linear_weekly;
    private LinearLayout sbx_programs_c_linear_interval;
    private ToggleButton sbx_programs_d_mon;
    private ToggleButton sbx_programs_d_fri;
    private EditText sbx_programs_d_num;
    private Spinner sbx_programs_d_days;
    private TextView sbx_programs_d_ev1;
    private TextView sbx_programs_d_ev2;
    private TextView sbx_programs_d_ev3;
    private TextView sbx_programs_d_ev4;
    private TextView sbx_programs_d_ev5;
    private TextView sbx_programs_d_ev6;
    private TextView sbx_programs_d_ev7;
    private TextView sbx_programs_d_ev8;
    private TextView sbx_programs_d_ev9;
    private TextView sbx_programs_d_ev10;
    private RadioButton sbx_programs_d_interval;
    private LinearLayout sbx_programs_d_linear_weekly;
    private LinearLayout sbx_programs_d_linear_interval;

    // Resets the controls of the selected program to their defaults
    private void deleteProgram(int prog) {
        // Programs are numbered from 1, so 1 maps to a and 4 to d. Any other value matches no
        // case, leaves every control as it was and still reaches the cross button refresh below.
        switch (prog) {                                         // Select program
        case 1:
            sbx_programs_a_switch.setChecked(false);            // Default switch
            // Both radio buttons are set explicitly, so the pair ends in interval mode with weekly
            // cleared whatever state it was in before.
            sbx_programs_a_interval.setChecked(true);           //Default interval on
            sbx_programs_a_weekly.setChecked(false);            // Clear weekly
            // The visible panel is set here together with the radio state, so the interval panel
            // shows and the weekly panel stays hidden after the reset.
            sbx_programs_a_linear_weekly.setVisibility(View.GONE);
            sbx_programs_a_linear_interval.setVisibility(View.VISIBLE);
            // An empty text is the cleared state for the number field, not zero.
            sbx_programs_a_num.setText("");
            // Position 0 is taken as the default entry, so the spinner must hold at least one
            // item.
            sbx_programs_a_days.setSelection(0);
            // Every day toggle is cleared, so the weekly panel comes back empty if the user
            // switches to it.
            sbx_programs_a_mon.setChecked(false);
            sbx_programs_a_tue.setChecked(false);
            sbx_programs_a_wed.setChecked(false);
            sbx_programs_a_thu.setChecked(false);
            sbx_programs_a_fri.setChecked(false);
            sbx_programs_a_sat.setChecked(false);
            sbx_programs_a_sun.setChecked(false);
            // All four start fields are emptied so no old start time stays on screen.
            sbx_programs_a_start1.setText("");
            sbx_programs_a_start2.setText("");
            sbx_programs_a_start3.setText("");
            sbx_programs_a_start4.setText("");
            // All ten ev fields are emptied, so a reset program shows no ev values.
            sbx_programs_a_ev1.setText("");
            sbx_programs_a_ev2.setText("");
            sbx_programs_a_ev3.setText("");
            sbx_programs_a_ev4.setText("");
            sbx_programs_a_ev5.setText("");
            sbx_programs_a_ev6.setText("");
            sbx_programs_a_ev7.setText("");
            sbx_programs_a_ev8.setText("");
            sbx_programs_a_ev9.setText("");
            sbx_programs_a_ev10.setText("");
            break;

        // Same reset as program 1, for the b controls.
        case 2:
            sbx_programs_b_switch.setChecked(false);            // Default switch
            sbx_programs_b_interval.setChecked(true);           //Default interval on
            sbx_programs_b_weekly.setChecked(false);            // Clear weekly
            sbx_programs_b_linear_weekly.setVisibility(View.GONE);
            sbx_programs_b_linear_interval.setVisibility(View.VISIBLE);
            sbx_programs_b_num.setText("");
            sbx_programs_b_days.setSelection(0);
            sbx_programs_b_mon.setChecked(false);
            sbx_programs_b_tue.setChecked(false);
            sbx_programs_b_wed.setChecked(false);
            sbx_programs_b_thu.setChecked(false);
            sbx_programs_b_fri.setChecked(false);
            sbx_programs_b_sat.setChecked(false);
            sbx_programs_b_sun.setChecked(false);
            sbx_programs_b_start1.setText("");
            sbx_programs_b_start2.setText("");
            sbx_programs_b_start3.setText("");
            sbx_programs_b_start4.setText("");
            sbx_programs_b_ev1.setText("");
            sbx_programs_b_ev2.setText("");
            sbx_programs_b_ev3.setText("");
            sbx_programs_b_ev4.setText("");
            sbx_programs_b_ev5.setText("");
            sbx_programs_b_ev6.setText("");
            sbx_programs_b_ev7.setText("");
            sbx_programs_b_ev8.setText("");
            sbx_programs_b_ev9.setText("");
            sbx_programs_b_ev10.setText("");
            break;

        // Same reset as program 1, for the c controls.
        case 3:
            sbx_programs_c_switch.setChecked(false);            // Default switch
            sbx_programs_c_interval.setChecked(true);           //Default interval on
            sbx_programs_c_weekly.setChecked(false);            // Clear weekly
            sbx_programs_c_linear_weekly.setVisibility(View.GONE);
            sbx_programs_c_linear_interval.setVisibility(View.VISIBLE);
            sbx_programs_c_num.setText("");
            sbx_programs_c_days.setSelection(0);
            sbx_programs_c_mon.setChecked(false);
            sbx_programs_c_tue.setChecked(false);
            sbx_programs_c_wed.setChecked(false);
            sbx_programs_c_thu.setChecked(false);
            sbx_programs_c_fri.setChecked(false);
            sbx_programs_c_sat.setChecked(false);
            sbx_programs_c_sun.setChecked(false);
            sbx_programs_c_start1.setText("");
            sbx_programs_c_start2.setText("");
            sbx_programs_c_start3.setText("");
            sbx_programs_c_start4.setText("");
            sbx_programs_c_ev1.setText("");
            sbx_programs_c_ev2.setText("");
            sbx_programs_c_ev3.setText("");
            sbx_programs_c_ev4.setText("");
            sbx_programs_c_ev5.setText("");
            sbx_programs_c_ev6.setText("");
            sbx_programs_c_ev7.setText("");
            sbx_programs_c_ev8.setText("");
            sbx_programs_c_ev9.setText("");
            sbx_programs_c_ev10.setText("");
            break;

        // Same reset as program 1, for the d controls.
        case 4:
            sbx_programs_d_switch.setChecked(false);            // Default switch
            sbx_programs_d_interval.setChecked(true);           //Default interval on
            sbx_programs_d_weekly.setChecked(false);            // Clear weekly
            sbx_programs_d_linear_weekly.setVisibility(View.GONE);
            sbx_programs_d_linear_interval.setVisibility(View.VISIBLE);
            sbx_programs_d_num.setText("");
            sbx_programs_d_days.setSelection(0);
            sbx_programs_d_mon.setChecked(false);
            sbx_programs_d_tue.setChecked(false);
            sbx_programs_d_wed.setChecked(false);
            sbx_programs_d_thu.setChecked(false);
            sbx_programs_d_fri.setChecked(false);
            sbx_programs_d_sat.setChecked(false);
            sbx_programs_d_sun.setChecked(false);
            sbx_programs_d_start1.setText("");
            sbx_programs_d_start2.setText("");
            sbx_programs_d_start3.setText("");
            sbx_programs_d_start4.setText("");
            sbx_programs_d_ev1.setText("");
            sbx_programs_d_ev2.setText("");
            sbx_programs_d_ev3.setText("");
            sbx_programs_d_ev4.setText("");
            sbx_programs_d_ev5.setText("");
            sbx_programs_d_ev6.setText("");
            sbx_programs_d_ev7.setText("");
            sbx_programs_d_ev8.setText("");
            sbx_programs_d_ev9.setText("");
            sbx_programs_d_ev10.setText("");
            break;
        }

        // Runs after the fields are cleared, so the cross buttons are refreshed from the emptied
        // start and ev fields.
        showTimeCrossButton();
        showEVCrossButton();
    }
}
