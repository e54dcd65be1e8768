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
 * Shows the EV5 details of a LanreraSbp. Letters A to D each have the same set of views and are
 * filled by parallel blocks in setEV5. A change to one letter's handling therefore has to be
 * repeated for the other three.
 */
public class SbpFragment extends Fragment {

    /**
     * Starts as a new LanreraSbp rather than null. While this initial object is in place, the
     * getters in setEV5 are never called on null.
     */
    private LanreraSbp obj_sbx = new LanreraSbp();

    private TextView sbx_ev5_name;
    private FrameLayout sbx_ev5_a_frame;
    private FrameLayout sbx_ev5_b_frame;
    private FrameLayout sbx_ev5_c_frame;
    private FrameLayout sbx_ev5_d_frame;

    /**
     * Per-letter views: the letter view, the EV5 time, four start slots, the interval row with its
     * count and day text, and the weekly row with one view per day. The B, C and D groups below
     * repeat this layout.
     */
    private TextView sbx_ev5_a_letter;
    private TextView sbx_ev5_a_time;
    private TextView sbx_ev5_a_start1;
    private TextView sbx_ev5_a_start2;
    private TextView sbx_ev5_a_start3;
    private TextView sbx_ev5_a_start4;
    private LinearLayout sbx_ev5_a_linear_interval;
    private LinearLayout sbx_ev5_a_linear_weekly;
    private TextView sbx_ev5_a_num;
    private TextView sbx_ev5_a_days;
    private TextView sbx_ev5_a_mon;
    private TextView sbx_ev5_a_tue;
    private TextView sbx_ev5_a_wed;
    private TextView sbx_ev5_a_thu;
    private TextView sbx_ev5_a_fri;
    private TextView sbx_ev5_a_sat;
    private TextView sbx_ev5_a_sun;

    private TextView sbx_ev5_b_letter;
    private TextView sbx_ev5_b_time;
    private TextView sbx_ev5_b_start1;
    private TextView sbx_ev5_b_start2;
    private TextView sbx_ev5_b_start3;
    private TextView sbx_ev5_b_start4;
    private LinearLayout sbx_ev5_b_linear_interval;
    private LinearLayout sbx_ev5_b_linear_weekly;
    private TextView sbx_ev5_b_num;
    private TextView sbx_ev5_b_days;
    private TextView sbx_ev5_b_mon;
    private TextView sbx_ev5_b_tue;
    private TextView sbx_ev5_b_wed;
    private TextView sbx_ev5_b_thu;
    private TextView sbx_ev5_b_fri;
    private TextView sbx_ev5_b_sat;
    private TextView sbx_ev5_b_sun;

    private TextView sbx_ev5_c_letter;
    private TextView sbx_ev5_c_time;
    private TextView sbx_ev5_c_start1;
    private TextView sbx_ev5_c_start2;
    private TextView sbx_ev5_c_start3;
    private TextView sbx_ev5_c_start4;
    private LinearLayout sbx_ev5_c_linear_interval;
    private LinearLayout sbx_ev5_c_linear_weekly;
    private TextView sbx_ev5_c_num;
    private TextView sbx_ev5_c_days;
    private TextView sbx_ev5_c_mon;
    private TextView sbx_ev5_c_tue;
    private TextView sbx_ev5_c_wed;
    private TextView sbx_ev5_c_thu;
    private TextView sbx_ev5_c_fri;
    private TextView sbx_ev5_c_sat;
    private TextView sbx_ev5_c_sun;

    private TextView sbx_ev5_d_letter;
    private TextView sbx_ev5_d_time;
    private TextView sbx_ev5_d_start1;
    private TextView sbx_ev5_d_start2;
    private TextView sbx_ev5_d_start3;
    private TextView sbx_ev5_d_start4;
    private LinearLayout sbx_ev5_d_linear_interval;
    private LinearLayout sbx_ev5_d_linear_weekly;
    private TextView sbx_ev5_d_num;
    private TextView sbx_ev5_d_days;
    private TextView sbx_ev5_d_mon;
    private TextView sbx_ev5_d_tue;
    private TextView sbx_ev5_d_wed;
    private TextView sbx_ev5_d_thu;
    private TextView sbx_ev5_d_fri;
    private TextView sbx_ev5_d_sat;
    private TextView sbx_ev5_d_sun;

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
}
