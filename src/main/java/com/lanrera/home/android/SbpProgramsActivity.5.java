package com.lanrera.home.android;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;
import com.lanrera.home.android.util.Utils;

/**
 * Screen that shows the four programs, A to D, stored for the unit addressed by hub_num and
 * sbx_num. Which EV rows appear depends on the unit's EV count. Each program shows an enabled
 * switch, an interval or weekly schedule, up to four start times and one duration per EV row.
 */
public class SbpProgramsActivity extends Activity {

	/**
	 * Set from the unit configuration's water budget each time loadConf runs.
	 */
	private int conf_wb;
	/**
	 * These identify the hub and unit whose configuration is loaded. Both must be set before
	 * loadConf is called.
	 */
	private String hub_num, sbx_num;
	
	private Switch sbx_programs_a_switch;
	private TextView sbx_programs_a_ev1, sbx_programs_a_ev1_name, sbx_programs_a_ev2, sbx_programs_a_ev2_name, sbx_programs_a_ev3, sbx_programs_a_ev3_name, sbx_programs_a_ev4, sbx_programs_a_ev4_name;
	private TextView sbx_programs_a_ev5, sbx_programs_a_ev5_name, sbx_programs_a_ev6, sbx_programs_a_ev6_name, sbx_programs_a_ev7, sbx_programs_a_ev7_name, sbx_programs_a_ev8, sbx_programs_a_ev8_name;
	private TextView sbx_programs_a_ev9, sbx_programs_a_ev9_name, sbx_programs_a_ev10, sbx_programs_a_ev10_name, sbx_programs_a_start1, sbx_programs_a_start2, sbx_programs_a_start3, sbx_programs_a_start4;
	private TextView sbx_programs_b_ev1, sbx_programs_b_ev1_name, sbx_programs_b_ev2, sbx_programs_b_ev2_name, sbx_programs_b_ev3, sbx_programs_b_ev3_name, sbx_programs_b_ev4, sbx_programs_b_ev4_name;
	private TextView sbx_programs_b_ev5, sbx_programs_b_ev5_name, sbx_programs_b_ev6, sbx_programs_b_ev6_name, sbx_programs_b_ev10, sbx_programs_b_ev10_name;
	/**
	 * Each start or duration label has a matching _btn button. This code makes a button visible
	 * only when its label receives a value, and never hides one.
	 */
	private ImageButton sbx_programs_a_ev1_btn, sbx_programs_a_ev2_btn, sbx_programs_a_ev3_btn, sbx_programs_a_ev4_btn, sbx_programs_a_ev5_btn, sbx_programs_a_ev6_btn, sbx_programs_a_ev7_btn, sbx_programs_a_ev8_btn,
	sbx_programs_a_ev9_btn, sbx_programs_a_ev10_btn, sbx_programs_a_start1_btn, sbx_programs_a_start2_btn, sbx_programs_a_start3_btn, sbx_programs_a_start4_btn;
	private ImageButton sbx_programs_b_ev1_btn, sbx_programs_b_ev2_btn, sbx_programs_b_ev3_btn, sbx_programs_b_ev4_btn, sbx_programs_b_ev5_btn, sbx_programs_b_ev6_btn, sbx_programs_b_ev10_btn;
	/**
	 * The two schedule type buttons are set as a pair in code. Each branch checks one and clears
	 * the other explicitly.
	 */
	private RadioButton sbx_programs_a_interval, sbx_programs_a_weekly;
	/**
	 * One toggle per weekday. Their colours and checked state are set only under the weekly type.
	 */
	private ToggleButton sbx_programs_a_mon, sbx_programs_a_tue, sbx_programs_a_wed, sbx_programs_a_thu, sbx_programs_a_fri, sbx_programs_a_sat, sbx_programs_a_sun;
	/**
	 * Holds the day count for the interval type. It is filled only when the type is "I".
	 */
	private EditText sbx_programs_a_num;
	/**
	 * Holds the interval starting point as a spinner position. It is set only when the type is
	 * "I".
	 */
	private Spinner sbx_programs_a_days, sbx_programs_b_days;
	/**
	 * Each _ev _linear layout wraps one EV row and is shown or removed by the EV count.
	 * linear_interval and linear_weekly hold the settings for the two schedule types, and at most
	 * one of them is shown.
	 */
	private LinearLayout sbx_programs_a_ev1_linear, sbx_programs_a_ev2_linear, sbx_programs_a_ev3_linear, sbx_programs_a_ev4_linear, sbx_programs_a_ev5_linear, sbx_programs_a_ev6_linear, sbx_programs_a_ev7_linear, sbx_programs_a_ev8_linear, sbx_programs_a_ev9_linear, sbx_programs_a_ev10_linear, sbx_programs_a_linear_interval, sbx_programs_a_linear_weekly;
	private LinearLayout sbx_programs_b_ev1_linear, sbx_programs_b_ev2_linear, sbx_programs_b_ev3_linear, sbx_programs_b_ev4_linear, sbx_programs_b_ev5_linear, sbx_programs_b_ev10_linear;
    
	/**
	 * Fills the whole screen from the stored configuration. It sets which EV rows exist, then for
	 * programs A to D the enabled switch, the schedule type, start times and durations. Views are
	 * only ever set here, never hidden or cleared. If this runs again, anything an earlier call
	 * showed stays on screen when the new value is empty.
	 */
	private void loadConf() {
    	// The three loads run in this order. The hub and unit loads take hub_num and sbx_num, so
    	// both fields must be set before this method is called. obj_sbp is used at once on the
    	// next line, so the unit load has to return an object.
    	obj_conf = Utils.loadConfConf(this); obj_hub = Utils.loadConfHub(this, hub_num); obj_sbp = Utils.loadConfSbp(this, hub_num, sbx_num);
    	// Keeps the water budget as it was at load time. Later changes to obj_sbp do not reach
    	// conf_wb through this method.
    	conf_wb = obj_sbp.getWaterbudget();
    	// nascondere eventi non usati e impostare il loro nome
    	switch (obj_sbp.getEv_num()) {
    	// Only the counts 1, 2, 4, 6 and 10 are handled. Any other value matches no case, so every
    	// EV row keeps the visibility the layout gave it and no EV name is set.
    	case 1:
    		// mostrare solo EV1
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.GONE); sbx_programs_a_ev3_linear.setVisibility(View.GONE); sbx_programs_a_ev4_linear.setVisibility(View.GONE); sbx_programs_a_ev5_linear.setVisibility(View.GONE); sbx_programs_a_ev6_linear.setVisibility(View.GONE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		// The same count drives all four program panels. Each case repeats the show and remove
    		// pattern for A, B, C and D, so every program lists the same EV rows. GONE takes the
    		// unused rows out of the layout, so the visible rows close up with no blank gap.
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.GONE); sbx_programs_b_ev3_linear.setVisibility(View.GONE); sbx_programs_b_ev4_linear.setVisibility(View.GONE); sbx_programs_b_ev5_linear.setVisibility(View.GONE); sbx_programs_b_ev6_linear.setVisibility(View.GONE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		// Every label is "EVn: " followed by the stored name, for example "EV2: " plus
    		// getEv2_name(). Names are written only for rows made visible. Removed rows keep
    		// whatever text they had.
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev2_linear.setVisibility(View.GONE); sbx_programs_c_ev3_linear.setVisibility(View.GONE); sbx_programs_c_ev4_linear.setVisibility(View.GONE); sbx_programs_c_ev5_linear.setVisibility(View.GONE); sbx_programs_c_ev6_linear.setVisibility(View.GONE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_d_ev2_linear.setVisibility(View.GONE); sbx_programs_d_ev3_linear.setVisibility(View.GONE); sbx_programs_d_ev4_linear.setVisibility(View.GONE); sbx_programs_d_ev5_linear.setVisibility(View.GONE); sbx_programs_d_ev6_linear.setVisibility(View.GONE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name());
    		break;
    	// Two EVs. EV1 and EV2 are shown in all four programs, and EV3 to EV10 are removed.
    	case 2:
    		// mostrare solo EV1 e EV2
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.GONE); sbx_programs_a_ev4_linear.setVisibility(View.GONE); sbx_programs_a_ev5_linear.setVisibility(View.GONE); sbx_programs_a_ev6_linear.setVisibility(View.GONE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.GONE); sbx_programs_b_ev4_linear.setVisibility(View.GONE); sbx_programs_b_ev5_linear.setVisibility(View.GONE); sbx_programs_b_ev6_linear.setVisibility(View.GONE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.GONE); sbx_programs_c_ev4_linear.setVisibility(View.GONE); sbx_programs_c_ev5_linear.setVisibility(View.GONE); sbx_programs_c_ev6_linear.setVisibility(View.GONE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.GONE); sbx_programs_d_ev4_linear.setVisibility(View.GONE); sbx_programs_d_ev5_linear.setVisibility(View.GONE); sbx_programs_d_ev6_linear.setVisibility(View.GONE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name());
    		break;
    	// Four EVs. EV1 to EV4 are shown in all four programs, and EV5 to EV10 are removed.
    	case 4:
    		// mostrare solo EV1, EV2, EV3 e EV4
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev5_linear.setVisibility(View.GONE); sbx_programs_a_ev6_linear.setVisibility(View.GONE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_a_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_a_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev5_linear.setVisibility(View.GONE); sbx_programs_b_ev6_linear.setVisibility(View.GONE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_b_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_b_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev5_linear.setVisibility(View.GONE); sbx_programs_c_ev6_linear.setVisibility(View.GONE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_c_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_c_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev5_linear.setVisibility(View.GONE); sbx_programs_d_ev6_linear.setVisibility(View.GONE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_d_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_d_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		break;
    	// Six EVs. EV1 to EV6 are shown in all four programs, and EV7 to EV10 are removed.
    	case 6:
    		// mostrare solo EV1, EV2, EV3, EV4, EV5 e EV6
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev7_linear.setVisibility(View.GONE); sbx_programs_a_ev8_linear.setVisibility(View.GONE); sbx_programs_a_ev9_linear.setVisibility(View.GONE); sbx_programs_a_ev10_linear.setVisibility(View.GONE); 
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_a_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_a_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		// The names for EV5 and EV6 are added only in the cases for six and ten EVs.
    		sbx_programs_a_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_a_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev7_linear.setVisibility(View.GONE); sbx_programs_b_ev8_linear.setVisibility(View.GONE); sbx_programs_b_ev9_linear.setVisibility(View.GONE); sbx_programs_b_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_b_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_b_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_b_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_b_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev5_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev7_linear.setVisibility(View.GONE); sbx_programs_c_ev8_linear.setVisibility(View.GONE); sbx_programs_c_ev9_linear.setVisibility(View.GONE); sbx_programs_c_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_c_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_c_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_c_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_c_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev5_linear.setVisibility(View.VISIBLE);  sbx_programs_d_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev7_linear.setVisibility(View.GONE); sbx_programs_d_ev8_linear.setVisibility(View.GONE); sbx_programs_d_ev9_linear.setVisibility(View.GONE); sbx_programs_d_ev10_linear.setVisibility(View.GONE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_d_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_d_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_d_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_d_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		break;
    	// Ten EVs. Every row is shown in all four programs, and no row is removed.
    	case 10:
    		// mostrare tutti gli EV
    		sbx_programs_a_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_a_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_a_ev10_linear.setVisibility(View.VISIBLE);
    		// impostare tutti i nomi
    		sbx_programs_a_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_a_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_a_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_a_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_a_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_a_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		// The names for EV7 to EV10 are written only in the case for ten EVs.
    		sbx_programs_a_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_a_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_a_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_a_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		sbx_programs_b_ev1_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_b_ev10_linear.setVisibility(View.VISIBLE);
    		sbx_programs_b_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_b_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_b_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_b_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_b_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_b_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_b_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_b_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_b_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_b_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		sbx_programs_c_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_c_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_c_ev10_linear.setVisibility(View.VISIBLE);
    		sbx_programs_c_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_c_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_c_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_c_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_c_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_c_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_c_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_c_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_c_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_c_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		sbx_programs_d_ev1_linear.setVisibility(View.VISIBLE);  sbx_programs_d_ev2_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev3_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev4_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev5_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev6_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev7_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev8_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev9_linear.setVisibility(View.VISIBLE); sbx_programs_d_ev10_linear.setVisibility(View.VISIBLE);
    		sbx_programs_d_ev1_name.setText("EV1: "+obj_sbp.getEv1_name()); sbx_programs_d_ev2_name.setText("EV2: "+obj_sbp.getEv2_name()); sbx_programs_d_ev3_name.setText("EV3: "+obj_sbp.getEv3_name()); sbx_programs_d_ev4_name.setText("EV4: "+obj_sbp.getEv4_name());
    		sbx_programs_d_ev5_name.setText("EV5: "+obj_sbp.getEv5_name()); sbx_programs_d_ev6_name.setText("EV6: "+obj_sbp.getEv6_name());
    		sbx_programs_d_ev7_name.setText("EV7: "+obj_sbp.getEv7_name()); sbx_programs_d_ev8_name.setText("EV8: "+obj_sbp.getEv8_name());
    		sbx_programs_d_ev9_name.setText("EV9: "+obj_sbp.getEv9_name()); sbx_programs_d_ev10_name.setText("EV10: "+obj_sbp.getEv10_name());
    		break;
    	}
    	// programma A
    	sbx_programs_a_switch.setChecked(obj_sbp.isPro_a_enabled()); 
    	// The type is tested twice, once for "I" and once for "W", and both comparisons are exact
    	// and case-sensitive. A null type or any other string touches neither radio button nor
    	// either settings layout, so the panel keeps its layout defaults.
    	if (obj_sbp.getPro_a_type() != null) {
			// This branch is the only place the interval fields are filled for program A.
			if (obj_sbp.getPro_a_type().equals("I")) {
	    		// Interval mode. The interval radio is checked and the weekly one cleared by hand,
	    		// and only the interval settings layout is shown. After this branch the two
	    		// settings layouts are never visible together.
	    		sbx_programs_a_interval.setChecked(true); sbx_programs_a_weekly.setChecked(false); sbx_programs_a_linear_interval.setVisibility(View.VISIBLE); sbx_programs_a_linear_weekly.setVisibility(View.GONE);
				// The stored "from" value is used as a position in the spinner's item list, so it
				// must lie between zero and the item count minus one. The day count goes into the
				// edit field as given by getPro_a_days().
				sbx_programs_a_num.setText(obj_sbp.getPro_a_days()); sbx_programs_a_days.setSelection(obj_sbp.getPro_a_from());
	    	}
    	}
    	if (obj_sbp.getPro_a_type() != null) {
    		// This branch is the only place the day toggles of program A are touched.
    		if (obj_sbp.getPro_a_type().equals("W")) {
				// Weekly mode mirrors the interval branch. The weekly radio is checked, the
				// interval radio cleared, and only the weekly layout is shown.
				sbx_programs_a_weekly.setChecked(true); sbx_programs_a_interval.setChecked(false); sbx_programs_a_linear_interval.setVisibility(View.GONE); sbx_programs_a_linear_weekly.setVisibility(View.VISIBLE);
	    		// Each day toggle takes its look from the stored flag. A day that is on gets white
	    		// text on led_blue, and a day that is off gets #dedede text on week_round_bg_gray.
	    		// Both branches pass the same flag to setChecked, so the checked state always
	    		// equals the stored value. Day toggles are styled only when the type is "W". Under
	    		// "I" or a null type they keep the look from the layout.
	    		if (obj_sbp.isPro_a_mon()) {
	    			sbx_programs_a_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_mon.setChecked(obj_sbp.isPro_a_mon());
	    		}
	    		else {
	    			// Off state for Monday. The same colour and background pair is used for every
	    			// day of every program, so a change to the off look must be made in all
	    			// twenty-eight branches.
	    			sbx_programs_a_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_mon.setChecked(obj_sbp.isPro_a_mon());
	    		}
	    		if (obj_sbp.isPro_a_tue()) {
	    			sbx_programs_a_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_tue.setChecked(obj_sbp.isPro_a_tue());
	    		}
	    		else {
	    			sbx_programs_a_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_tue.setChecked(obj_sbp.isPro_a_tue());
	    		}
	    		if (obj_sbp.isPro_a_wed()) {
	    			sbx_programs_a_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_wed.setChecked(obj_sbp.isPro_a_wed());
	    		}
	    		else {
	    			sbx_programs_a_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_wed.setChecked(obj_sbp.isPro_a_wed());
                }
	    		if (obj_sbp.isPro_a_thu()) {
	    			sbx_programs_a_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_thu.setChecked(obj_sbp.isPro_a_thu());
	    		}
	    		else {
	    			sbx_programs_a_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_thu.setChecked(obj_sbp.isPro_a_thu());
                }
	    		if (obj_sbp.isPro_a_fri()) {
	    			sbx_programs_a_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_fri.setChecked(obj_sbp.isPro_a_fri());
	    		}
	    		else {
	    			sbx_programs_a_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_fri.setChecked(obj_sbp.isPro_a_fri());
	    		}
	    		if (obj_sbp.isPro_a_sat()) {
	    			sbx_programs_a_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_sat.setChecked(obj_sbp.isPro_a_sat());
	    		}
	    		else {
	    			sbx_programs_a_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_sat.setChecked(obj_sbp.isPro_a_sat());
                }
	    		if (obj_sbp.isPro_a_sun()) {
	    			sbx_programs_a_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_a_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_a_sun.setChecked(obj_sbp.isPro_a_sun());
	    		}
	    		else {
	    			sbx_programs_a_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_a_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_a_sun.setChecked(obj_sbp.isPro_a_sun());
                }
			}
		}
    	// A start time is shown exactly as stored and is never parsed, so any non-empty text
    	// appears as it is. Its button is made visible only for a non-null, non-empty value. An
    	// empty slot keeps the label and button state it already had.
    	if (obj_sbp.getPro_a_start1() != null) {
    		if (obj_sbp.getPro_a_start1().length()>0) {
    			sbx_programs_a_start1.setText(obj_sbp.getPro_a_start1()); sbx_programs_a_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// The second start slot follows the same rule as the first. Slots are checked on their
    	// own, so the second can be shown while the first stays empty.
    	if (obj_sbp.getPro_a_start2() != null) {
    		if (obj_sbp.getPro_a_start2().length()>0) {
    			sbx_programs_a_start2.setText(obj_sbp.getPro_a_start2()); sbx_programs_a_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_a_start3() != null) {
    		if (obj_sbp.getPro_a_start3().length()>0) {
    			sbx_programs_a_start3.setText(obj_sbp.getPro_a_start3()); sbx_programs_a_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_a_start4() != null) {
    		if (obj_sbp.getPro_a_start4().length()>0) {
    			// The fourth and last start slot of program A. Each program has exactly four of
    			// them.
    			sbx_programs_a_start4.setText(obj_sbp.getPro_a_start4()); sbx_programs_a_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// hour and min are shared by all forty duration blocks of programs A to D, and each parse
    	// overwrites them. A block must parse its own value before reading them, or it would show
    	// the previous row's figures.
    	int hour = 0, min = 0;
    	// This is reassigned by every block before use. It holds the parts of the last parsed
    	// duration only.
    	String[] ev_time;
    	// The ten duration blocks of program A are independent. Each reads only its own stored
    	// value and writes only its own label and button.
    	if (obj_sbp.getPro_a_ev1() != null) {
    		// Null, empty and exactly "00:00" are skipped before parsing. The comparison is
    		// literal, so "0:00" or "00:0" still reach the parse. They then fall through every
    		// branch below with both parts zero, and the row is left untouched.
    		if (obj_sbp.getPro_a_ev1().length()>0 && !obj_sbp.getPro_a_ev1().equals("00:00")) {
    			// The stored duration is read as "hours:minutes". split(":") must yield at least
    			// two parts and both must parse as integers. Otherwise the load throws, and every
    			// row after this one stays unfilled. Example: "01:30" gives hour 1 and min 30.
    			ev_time = obj_sbp.getPro_a_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			// Zero parts are dropped from the label. "02:15" shows "2h 15m", "02:00" shows
    			// "2h" and "00:45" shows "45m". The row's button is made visible in these three
    			// cases and in no other.
    			if (hour > 0) {
    				if (min > 0) {
    					// Both parts are positive, so the label carries hours and minutes
    					// separated by a space.
    					sbx_programs_a_ev1.setText(hour+"h "+min+"m"); sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					// A whole number of hours. The minutes part is dropped from the label.
    					sbx_programs_a_ev1.setText(hour+"h"); sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				// This is reached only when hour is not positive. With min also zero, neither
    				// the label nor the button changes. A negative hour such as "-1:30" still
    				// shows "30m", because only min is tested here.
    				if (min > 0) {
    					sbx_programs_a_ev1.setText(min+"m"); sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev2() != null) {
    		if (obj_sbp.getPro_a_ev2().length()>0 && !obj_sbp.getPro_a_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev2.setText(hour+"h "+min+"m"); sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev2.setText(hour+"h"); sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev2.setText(min+"m"); sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev3() != null) {
    		if (obj_sbp.getPro_a_ev3().length()>0 && !obj_sbp.getPro_a_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev3.setText(hour+"h "+min+"m"); sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev3.setText(hour+"h"); sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev3.setText(min+"m"); sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev4() != null) {
    		if (obj_sbp.getPro_a_ev4().length()>0 && !obj_sbp.getPro_a_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev4.setText(hour+"h "+min+"m"); sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev4.setText(hour+"h"); sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev4.setText(min+"m"); sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev5() != null) {
    		if (obj_sbp.getPro_a_ev5().length()>0 && !obj_sbp.getPro_a_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev5.setText(hour+"h "+min+"m"); sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev5.setText(hour+"h"); sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev5.setText(min+"m"); sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev6() != null) {
    		if (obj_sbp.getPro_a_ev6().length()>0 && !obj_sbp.getPro_a_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev6.setText(hour+"h "+min+"m"); sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev6.setText(hour+"h"); sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev6.setText(min+"m"); sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev7() != null) {
    		if (obj_sbp.getPro_a_ev7().length()>0 && !obj_sbp.getPro_a_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev7.setText(hour+"h "+min+"m"); sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev7.setText(hour+"h"); sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev7.setText(min+"m"); sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev8() != null) {
    		if (obj_sbp.getPro_a_ev8().length()>0 && !obj_sbp.getPro_a_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev8.setText(hour+"h "+min+"m"); sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev8.setText(hour+"h"); sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev8.setText(min+"m"); sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev9() != null) {
    		if (obj_sbp.getPro_a_ev9().length()>0 && !obj_sbp.getPro_a_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev9.setText(hour+"h "+min+"m"); sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev9.setText(hour+"h"); sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev9.setText(min+"m"); sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_a_ev10() != null) {
    		if (obj_sbp.getPro_a_ev10().length()>0 && !obj_sbp.getPro_a_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_a_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_a_ev10.setText(hour+"h "+min+"m"); sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_a_ev10.setText(hour+"h"); sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_a_ev10.setText(min+"m"); sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// programma B
    	sbx_programs_b_switch.setChecked(obj_sbp.isPro_b_enabled()); 
    	// Program B follows the same rules as program A. The type must be exactly "I" or "W", and
    	// a null or other type leaves the panel as it was.
    	if (obj_sbp.getPro_b_type() != null) {
			if (obj_sbp.getPro_b_type().equals("I")) {
	    		sbx_programs_b_interval.setChecked(true); sbx_programs_b_weekly.setChecked(false); sbx_programs_b_linear_interval.setVisibility(View.VISIBLE); sbx_programs_b_linear_weekly.setVisibility(View.GONE);
				// As in program A, the "from" value must be a valid spinner position for program
				// B's list.
				sbx_programs_b_num.setText(obj_sbp.getPro_b_days()); sbx_programs_b_days.setSelection(obj_sbp.getPro_b_from());
	    	}
    	}
    	if (obj_sbp.getPro_b_type() != null) {
    		if (obj_sbp.getPro_b_type().equals("W")) {
				sbx_programs_b_weekly.setChecked(true); sbx_programs_b_interval.setChecked(false); sbx_programs_b_linear_interval.setVisibility(View.GONE); sbx_programs_b_linear_weekly.setVisibility(View.VISIBLE);
	    		// Program B's day toggles use the same on and off styling as program A, with the
	    		// checked state always equal to the stored flag.
	    		if (obj_sbp.isPro_b_mon()) {
	    			sbx_programs_b_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_mon.setChecked(obj_sbp.isPro_b_mon());
	    		}
	    		else {
	    			sbx_programs_b_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_mon.setChecked(obj_sbp.isPro_b_mon());
	    		}
	    		if (obj_sbp.isPro_b_tue()) {
	    			sbx_programs_b_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_tue.setChecked(obj_sbp.isPro_b_tue());
	    		}
	    		else {
	    			sbx_programs_b_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_tue.setChecked(obj_sbp.isPro_b_tue());
	    		}
	    		if (obj_sbp.isPro_b_wed()) {
	    			sbx_programs_b_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_wed.setChecked(obj_sbp.isPro_b_wed());
	    		}
	    		else {
	    			sbx_programs_b_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_wed.setChecked(obj_sbp.isPro_b_wed());
                }
	    		if (obj_sbp.isPro_b_thu()) {
	    			sbx_programs_b_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_thu.setChecked(obj_sbp.isPro_b_thu());
	    		}
	    		else {
	    			sbx_programs_b_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_thu.setChecked(obj_sbp.isPro_b_thu());
                }
	    		if (obj_sbp.isPro_b_fri()) {
	    			sbx_programs_b_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_fri.setChecked(obj_sbp.isPro_b_fri());
	    		}
	    		else {
	    			sbx_programs_b_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_fri.setChecked(obj_sbp.isPro_b_fri());
	    		}
	    		if (obj_sbp.isPro_b_sat()) {
	    			sbx_programs_b_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_sat.setChecked(obj_sbp.isPro_b_sat());
	    		}
	    		else {
	    			sbx_programs_b_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_sat.setChecked(obj_sbp.isPro_b_sat());
                }
	    		if (obj_sbp.isPro_b_sun()) {
	    			sbx_programs_b_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_b_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_b_sun.setChecked(obj_sbp.isPro_b_sun());
	    		}
	    		else {
	    			sbx_programs_b_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_b_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_b_sun.setChecked(obj_sbp.isPro_b_sun());
                }
			}
		}
    	// Program B's start slots are shown as stored when non-empty. Empty slots keep their
    	// earlier state.
    	if (obj_sbp.getPro_b_start1() != null) {
    		if (obj_sbp.getPro_b_start1().length()>0) {
    			sbx_programs_b_start1.setText(obj_sbp.getPro_b_start1()); sbx_programs_b_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_b_start2() != null) {
    		if (obj_sbp.getPro_b_start2().length()>0) {
    			sbx_programs_b_start2.setText(obj_sbp.getPro_b_start2()); sbx_programs_b_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_b_start3() != null) {
    		if (obj_sbp.getPro_b_start3().length()>0) {
    			sbx_programs_b_start3.setText(obj_sbp.getPro_b_start3()); sbx_programs_b_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_b_start4() != null) {
    		if (obj_sbp.getPro_b_start4().length()>0) {
    			sbx_programs_b_start4.setText(obj_sbp.getPro_b_start4()); sbx_programs_b_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Program B durations use the same "hours:minutes" parse. "00:00" is skipped, and a value
    	// without a colon or with non-numeric parts throws.
    	if (obj_sbp.getPro_b_ev1() != null) {
    		if (obj_sbp.getPro_b_ev1().length()>0 && !obj_sbp.getPro_b_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev1.setText(hour+"h "+min+"m"); sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev1.setText(hour+"h"); sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev1.setText(min+"m"); sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev2() != null) {
    		if (obj_sbp.getPro_b_ev2().length()>0 && !obj_sbp.getPro_b_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev2.setText(hour+"h "+min+"m"); sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev2.setText(hour+"h"); sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev2.setText(min+"m"); sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev3() != null) {
    		if (obj_sbp.getPro_b_ev3().length()>0 && !obj_sbp.getPro_b_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev3.setText(hour+"h "+min+"m"); sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev3.setText(hour+"h"); sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev3.setText(min+"m"); sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev4() != null) {
    		if (obj_sbp.getPro_b_ev4().length()>0 && !obj_sbp.getPro_b_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev4.setText(hour+"h "+min+"m"); sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev4.setText(hour+"h"); sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev4.setText(min+"m"); sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev5() != null) {
    		if (obj_sbp.getPro_b_ev5().length()>0 && !obj_sbp.getPro_b_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev5.setText(hour+"h "+min+"m"); sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev5.setText(hour+"h"); sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev5.setText(min+"m"); sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev6() != null) {
    		if (obj_sbp.getPro_b_ev6().length()>0 && !obj_sbp.getPro_b_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev6.setText(hour+"h "+min+"m"); sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev6.setText(hour+"h"); sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev6.setText(min+"m"); sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev7() != null) {
    		if (obj_sbp.getPro_b_ev7().length()>0 && !obj_sbp.getPro_b_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev7.setText(hour+"h "+min+"m"); sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev7.setText(hour+"h"); sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev7.setText(min+"m"); sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev8() != null) {
    		if (obj_sbp.getPro_b_ev8().length()>0 && !obj_sbp.getPro_b_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev8.setText(hour+"h "+min+"m"); sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev8.setText(hour+"h"); sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev8.setText(min+"m"); sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev9() != null) {
    		if (obj_sbp.getPro_b_ev9().length()>0 && !obj_sbp.getPro_b_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev9.setText(hour+"h "+min+"m"); sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev9.setText(hour+"h"); sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev9.setText(min+"m"); sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_b_ev10() != null) {
    		if (obj_sbp.getPro_b_ev10().length()>0 && !obj_sbp.getPro_b_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_b_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_b_ev10.setText(hour+"h "+min+"m"); sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_b_ev10.setText(hour+"h"); sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_b_ev10.setText(min+"m"); sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// programma C
    	sbx_programs_c_switch.setChecked(obj_sbp.isPro_c_enabled()); 
    	// Program C follows the same rules as program A. It is filled only by exact matches on "I"
    	// or "W".
    	if (obj_sbp.getPro_c_type() != null) {
			if (obj_sbp.getPro_c_type().equals("I")) {
	    		sbx_programs_c_interval.setChecked(true); sbx_programs_c_weekly.setChecked(false); sbx_programs_c_linear_interval.setVisibility(View.VISIBLE); sbx_programs_c_linear_weekly.setVisibility(View.GONE);
				// As in program A, the "from" value must be a valid spinner position for program
				// C's list.
				sbx_programs_c_num.setText(obj_sbp.getPro_c_days()); sbx_programs_c_days.setSelection(obj_sbp.getPro_c_from());
	    	}
    	}
    	if (obj_sbp.getPro_c_type() != null) {
    		if (obj_sbp.getPro_c_type().equals("W")) {
				sbx_programs_c_weekly.setChecked(true); sbx_programs_c_interval.setChecked(false); sbx_programs_c_linear_interval.setVisibility(View.GONE); sbx_programs_c_linear_weekly.setVisibility(View.VISIBLE);
	    		// Program C's day toggles use the same on and off styling, with the checked state
	    		// always equal to the stored flag.
	    		if (obj_sbp.isPro_c_mon()) {
	    			sbx_programs_c_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_mon.setChecked(obj_sbp.isPro_c_mon());
	    		}
	    		else {
	    			sbx_programs_c_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_mon.setChecked(obj_sbp.isPro_c_mon());
	    		}
	    		if (obj_sbp.isPro_c_tue()) {
	    			sbx_programs_c_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_tue.setChecked(obj_sbp.isPro_c_tue());
	    		}
	    		else {
	    			sbx_programs_c_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_tue.setChecked(obj_sbp.isPro_c_tue());
	    		}
	    		if (obj_sbp.isPro_c_wed()) {
	    			sbx_programs_c_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_wed.setChecked(obj_sbp.isPro_c_wed());
	    		}
	    		else {
	    			sbx_programs_c_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_wed.setChecked(obj_sbp.isPro_c_wed());
                }
	    		if (obj_sbp.isPro_c_thu()) {
	    			sbx_programs_c_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_thu.setChecked(obj_sbp.isPro_c_thu());
	    		}
	    		else {
	    			sbx_programs_c_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_thu.setChecked(obj_sbp.isPro_c_thu());
                }
	    		if (obj_sbp.isPro_c_fri()) {
	    			sbx_programs_c_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_fri.setChecked(obj_sbp.isPro_c_fri());
	    		}
	    		else {
	    			sbx_programs_c_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_fri.setChecked(obj_sbp.isPro_c_fri());
	    		}
	    		if (obj_sbp.isPro_c_sat()) {
	    			sbx_programs_c_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_sat.setChecked(obj_sbp.isPro_c_sat());
	    		}
	    		else {
	    			sbx_programs_c_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_sat.setChecked(obj_sbp.isPro_c_sat());
                }
	    		if (obj_sbp.isPro_c_sun()) {
	    			sbx_programs_c_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_c_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_c_sun.setChecked(obj_sbp.isPro_c_sun());
	    		}
	    		else {
	    			sbx_programs_c_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_c_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_c_sun.setChecked(obj_sbp.isPro_c_sun());
                }
			}
		}
    	// Program C's start slots are shown as stored when non-empty. Empty slots keep their
    	// earlier state.
    	if (obj_sbp.getPro_c_start1() != null) {
    		if (obj_sbp.getPro_c_start1().length()>0) {
    			sbx_programs_c_start1.setText(obj_sbp.getPro_c_start1()); sbx_programs_c_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_c_start2() != null) {
    		if (obj_sbp.getPro_c_start2().length()>0) {
    			sbx_programs_c_start2.setText(obj_sbp.getPro_c_start2()); sbx_programs_c_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_c_start3() != null) {
    		if (obj_sbp.getPro_c_start3().length()>0) {
    			sbx_programs_c_start3.setText(obj_sbp.getPro_c_start3()); sbx_programs_c_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_c_start4() != null) {
    		if (obj_sbp.getPro_c_start4().length()>0) {
    			sbx_programs_c_start4.setText(obj_sbp.getPro_c_start4()); sbx_programs_c_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Program C durations use the same parse and the same label rules: "1h 30m", "2h" or
    	// "45m".
    	if (obj_sbp.getPro_c_ev1() != null) {
    		if (obj_sbp.getPro_c_ev1().length()>0 && !obj_sbp.getPro_c_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev1.setText(hour+"h "+min+"m"); sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev1.setText(hour+"h"); sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev1.setText(min+"m"); sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev2() != null) {
    		if (obj_sbp.getPro_c_ev2().length()>0 && !obj_sbp.getPro_c_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev2.setText(hour+"h "+min+"m"); sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev2.setText(hour+"h"); sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev2.setText(min+"m"); sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev3() != null) {
    		if (obj_sbp.getPro_c_ev3().length()>0 && !obj_sbp.getPro_c_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev3.setText(hour+"h "+min+"m"); sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev3.setText(hour+"h"); sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev3.setText(min+"m"); sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev4() != null) {
    		if (obj_sbp.getPro_c_ev4().length()>0 && !obj_sbp.getPro_c_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev4.setText(hour+"h "+min+"m"); sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev4.setText(hour+"h"); sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev4.setText(min+"m"); sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev5() != null) {
    		if (obj_sbp.getPro_c_ev5().length()>0 && !obj_sbp.getPro_c_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev5.setText(hour+"h "+min+"m"); sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev5.setText(hour+"h"); sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev5.setText(min+"m"); sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev6() != null) {
    		if (obj_sbp.getPro_c_ev6().length()>0 && !obj_sbp.getPro_c_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev6.setText(hour+"h "+min+"m"); sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev6.setText(hour+"h"); sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev6.setText(min+"m"); sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev7() != null) {
    		if (obj_sbp.getPro_c_ev7().length()>0 && !obj_sbp.getPro_c_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev7.setText(hour+"h "+min+"m"); sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev7.setText(hour+"h"); sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev7.setText(min+"m"); sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev8() != null) {
    		if (obj_sbp.getPro_c_ev8().length()>0 && !obj_sbp.getPro_c_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev8.setText(hour+"h "+min+"m"); sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev8.setText(hour+"h"); sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev8.setText(min+"m"); sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev9() != null) {
    		if (obj_sbp.getPro_c_ev9().length()>0 && !obj_sbp.getPro_c_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev9.setText(hour+"h "+min+"m"); sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev9.setText(hour+"h"); sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev9.setText(min+"m"); sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_c_ev10() != null) {
    		if (obj_sbp.getPro_c_ev10().length()>0 && !obj_sbp.getPro_c_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_c_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_c_ev10.setText(hour+"h "+min+"m"); sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_c_ev10.setText(hour+"h"); sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_c_ev10.setText(min+"m"); sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// programma D
    	sbx_programs_d_switch.setChecked(obj_sbp.isPro_d_enabled()); 
    	// Program D follows the same rules as program A. It is filled only by exact matches on "I"
    	// or "W".
    	if (obj_sbp.getPro_d_type() != null) {
			if (obj_sbp.getPro_d_type().equals("I")) {
	    		sbx_programs_d_interval.setChecked(true); sbx_programs_d_weekly.setChecked(false); sbx_programs_d_linear_interval.setVisibility(View.VISIBLE); sbx_programs_d_linear_weekly.setVisibility(View.GONE);
				// As in program A, the "from" value must be a valid spinner position for program
				// D's list.
				sbx_programs_d_num.setText(obj_sbp.getPro_d_days()); sbx_programs_d_days.setSelection(obj_sbp.getPro_d_from());
	    	}
    	}
    	if (obj_sbp.getPro_d_type() != null) {
    		if (obj_sbp.getPro_d_type().equals("W")) {
				sbx_programs_d_weekly.setChecked(true); sbx_programs_d_interval.setChecked(false); sbx_programs_d_linear_interval.setVisibility(View.GONE); sbx_programs_d_linear_weekly.setVisibility(View.VISIBLE);
	    		// Program D's day toggles use the same on and off styling, with the checked state
	    		// always equal to the stored flag.
	    		if (obj_sbp.isPro_d_mon()) {
	    			sbx_programs_d_mon.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_mon.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_mon.setChecked(obj_sbp.isPro_d_mon());
	    		}
	    		else {
	    			sbx_programs_d_mon.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_mon.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_mon.setChecked(obj_sbp.isPro_d_mon());
	    		}
	    		if (obj_sbp.isPro_d_tue()) {
	    			sbx_programs_d_tue.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_tue.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_tue.setChecked(obj_sbp.isPro_d_tue());
	    		}
	    		else {
	    			sbx_programs_d_tue.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_tue.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_tue.setChecked(obj_sbp.isPro_d_tue());
	    		}
	    		if (obj_sbp.isPro_d_wed()) {
	    			sbx_programs_d_wed.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_wed.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_wed.setChecked(obj_sbp.isPro_d_wed());
	    		}
	    		else {
	    			sbx_programs_d_wed.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_wed.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_wed.setChecked(obj_sbp.isPro_d_wed());
                }
	    		if (obj_sbp.isPro_d_thu()) {
	    			sbx_programs_d_thu.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_thu.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_thu.setChecked(obj_sbp.isPro_d_thu());
	    		}
	    		else {
	    			sbx_programs_d_thu.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_thu.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_thu.setChecked(obj_sbp.isPro_d_thu());
                }
	    		if (obj_sbp.isPro_d_fri()) {
	    			sbx_programs_d_fri.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_fri.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_fri.setChecked(obj_sbp.isPro_d_fri());
	    		}
	    		else {
	    			sbx_programs_d_fri.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_fri.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_fri.setChecked(obj_sbp.isPro_d_fri());
	    		}
	    		if (obj_sbp.isPro_d_sat()) {
	    			sbx_programs_d_sat.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_sat.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_sat.setChecked(obj_sbp.isPro_d_sat());
	    		}
	    		else {
	    			sbx_programs_d_sat.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_sat.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_sat.setChecked(obj_sbp.isPro_d_sat());
                }
	    		if (obj_sbp.isPro_d_sun()) {
	    			sbx_programs_d_sun.setTextColor(Color.parseColor("#ffffff")); sbx_programs_d_sun.setBackgroundResource(R.drawable.led_blue); sbx_programs_d_sun.setChecked(obj_sbp.isPro_d_sun());
	    		}
	    		else {
	    			sbx_programs_d_sun.setTextColor(Color.parseColor("#dedede")); sbx_programs_d_sun.setBackgroundResource(R.drawable.week_round_bg_gray); sbx_programs_d_sun.setChecked(obj_sbp.isPro_d_sun());
                }
			}
		}
    	// Program D's start slots are shown as stored when non-empty. Empty slots keep their
    	// earlier state.
    	if (obj_sbp.getPro_d_start1() != null) {
    		if (obj_sbp.getPro_d_start1().length()>0) {
    			sbx_programs_d_start1.setText(obj_sbp.getPro_d_start1()); sbx_programs_d_start1_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_d_start2() != null) {
    		if (obj_sbp.getPro_d_start2().length()>0) {
    			sbx_programs_d_start2.setText(obj_sbp.getPro_d_start2()); sbx_programs_d_start2_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_d_start3() != null) {
    		if (obj_sbp.getPro_d_start3().length()>0) {
    			sbx_programs_d_start3.setText(obj_sbp.getPro_d_start3()); sbx_programs_d_start3_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	if (obj_sbp.getPro_d_start4() != null) {
    		if (obj_sbp.getPro_d_start4().length()>0) {
    			sbx_programs_d_start4.setText(obj_sbp.getPro_d_start4()); sbx_programs_d_start4_btn.setVisibility(View.VISIBLE);
    		}
    	}
    	// Program D durations use the same parse. A malformed value here stops the load after
    	// every earlier program has already been filled.
    	if (obj_sbp.getPro_d_ev1() != null) {
    		if (obj_sbp.getPro_d_ev1().length()>0 && !obj_sbp.getPro_d_ev1().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev1().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev1.setText(hour+"h "+min+"m"); sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev1.setText(hour+"h"); sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev1.setText(min+"m"); sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev2() != null) {
    		if (obj_sbp.getPro_d_ev2().length()>0 && !obj_sbp.getPro_d_ev2().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev2().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev2.setText(hour+"h "+min+"m"); sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev2.setText(hour+"h"); sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev2.setText(min+"m"); sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev3() != null) {
    		if (obj_sbp.getPro_d_ev3().length()>0 && !obj_sbp.getPro_d_ev3().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev3().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev3.setText(hour+"h "+min+"m"); sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev3.setText(hour+"h"); sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev3.setText(min+"m"); sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev4() != null) {
    		if (obj_sbp.getPro_d_ev4().length()>0 && !obj_sbp.getPro_d_ev4().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev4().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev4.setText(hour+"h "+min+"m"); sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev4.setText(hour+"h"); sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev4.setText(min+"m"); sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev5() != null) {
    		if (obj_sbp.getPro_d_ev5().length()>0 && !obj_sbp.getPro_d_ev5().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev5().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev5.setText(hour+"h "+min+"m"); sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev5.setText(hour+"h"); sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev5.setText(min+"m"); sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev6() != null) {
    		if (obj_sbp.getPro_d_ev6().length()>0 && !obj_sbp.getPro_d_ev6().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev6().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev6.setText(hour+"h "+min+"m"); sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev6.setText(hour+"h"); sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev6.setText(min+"m"); sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev7() != null) {
    		if (obj_sbp.getPro_d_ev7().length()>0 && !obj_sbp.getPro_d_ev7().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev7().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev7.setText(hour+"h "+min+"m"); sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev7.setText(hour+"h"); sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev7.setText(min+"m"); sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev8() != null) {
    		if (obj_sbp.getPro_d_ev8().length()>0 && !obj_sbp.getPro_d_ev8().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev8().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev8.setText(hour+"h "+min+"m"); sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev8.setText(hour+"h"); sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev8.setText(min+"m"); sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	if (obj_sbp.getPro_d_ev9() != null) {
    		if (obj_sbp.getPro_d_ev9().length()>0 && !obj_sbp.getPro_d_ev9().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev9().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev9.setText(hour+"h "+min+"m"); sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev9.setText(hour+"h"); sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev9.setText(min+"m"); sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    	// The last duration block on the screen. A parse failure here leaves only EV10 of program
    	// D unfilled.
    	if (obj_sbp.getPro_d_ev10() != null) {
    		if (obj_sbp.getPro_d_ev10().length()>0 && !obj_sbp.getPro_d_ev10().equals("00:00")) {
    			ev_time = obj_sbp.getPro_d_ev10().split(":"); hour = Integer.parseInt(ev_time[0]); min = Integer.parseInt(ev_time[1]);
    			if (hour > 0) {
    				if (min > 0) {
    					sbx_programs_d_ev10.setText(hour+"h "+min+"m"); sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
    				}
    				else {
    					sbx_programs_d_ev10.setText(hour+"h"); sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    			else {
    				if (min > 0) {
    					sbx_programs_d_ev10.setText(min+"m"); sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
    				}
    			}
    		}
    	}
    }
}
