/*
 * Lets the user run, and stop, a manual irrigation job on the box held in obj_sbp, in either
 * sequential mode (one duration per EV row) or simultaneous mode (one shared duration for a set of
 * checked EVs). onCreate binds both inflated mode layouts and loads the hub and box configuration
 * named by the intent. It then shows one row per configured EV and restores the last saved
 * command, resuming the countdown if the stored end time is still ahead. Picking a time opens a
 * picker dialog, after which validate enables Start and uses n_checked to cap how many boxes can
 * be ticked. startIrrig turns the fields into a semicolon-separated hex command through
 * buildIrrigCommand and sends it in the background, either directly or wrapped in job strings for
 * a remote hub. On a reply it records status, end time and countdown, and stopIrrig sends a
 * zero-duration command and clears the stored end time and duration.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

/**
 * Every per-EV widget has its own field rather than an array entry, so each of the ten rows
 * appears separately in binding, listeners, the enable and disable helpers, validation and command
 * building. A change to one row has to be repeated in each of these places.
 */
public class SbpManualActivity extends Activity {
	
	// Widgets
	private FrameLayout fragment_manual_frame;
	
	/**
	 * The two mode radios are toggled by hand in their click handlers. Nearly every method
	 * branches on which one isChecked, and startIrrig and stopIrrig use them to pick the IRRIGSEQ
	 * or IRRIGSIM command word.
	 */
	private RadioButton fragment_manual_radio_seq;
	private RadioButton fragment_manual_radio_sim;
	private TextView fragment_manual_irrig_text;
	private Button fragment_manual_start_btn;
	private Button fragment_manual_stop_btn;
	/**
	 * Countdown label: startTimer shows it with the remaining time, and it is hidden again by the
	 * timer's onFinish or by a successful stop.
	 */
	private TextView fragment_manual_countdown;
	
	// Sequential EV irrigation
	private View fragment_manual_seq_view;
	/**
	 * Sequential rows: a container that loadEVs makes visible, a name label, a time text holding a
	 * duration such as "1h 30m", "45m" or "2h" (empty means no time), and a cross button that
	 * clears that time.
	 */
	private LinearLayout fragment_manual_seq_ev1_linear;
	private TextView fragment_manual_seq_ev1_name;
	private TextView fragment_manual_seq_ev1_time;
	private ImageButton fragment_manual_seq_ev1_btn;
	private LinearLayout fragment_manual_seq_ev2_linear;
	private TextView fragment_manual_seq_ev2_name;
	private TextView fragment_manual_seq_ev2_time;
	private ImageButton fragment_manual_seq_ev2_btn;
	private LinearLayout fragment_manual_seq_ev3_linear;
	private TextView fragment_manual_seq_ev3_name;
	private TextView fragment_manual_seq_ev3_time;
	private ImageButton fragment_manual_seq_ev3_btn;
	private LinearLayout fragment_manual_seq_ev4_linear;
	private TextView fragment_manual_seq_ev4_name;
	private TextView fragment_manual_seq_ev4_time;
	private ImageButton fragment_manual_seq_ev4_btn;
	private LinearLayout fragment_manual_seq_ev5_linear;
	private TextView fragment_manual_seq_ev5_name;
	private TextView fragment_manual_seq_ev5_time;
	private ImageButton fragment_manual_seq_ev5_btn;
	private LinearLayout fragment_manual_seq_ev6_linear;
	private TextView fragment_manual_seq_ev6_name;
	private TextView fragment_manual_seq_ev6_time;
	private ImageButton fragment_manual_seq_ev6_btn;
	private LinearLayout fragment_manual_seq_ev7_linear;
	private TextView fragment_manual_seq_ev7_name;
	private TextView fragment_manual_seq_ev7_time;
	private ImageButton fragment_manual_seq_ev7_btn;
	private LinearLayout fragment_manual_seq_ev8_linear;
	private TextView fragment_manual_seq_ev8_name;
	private TextView fragment_manual_seq_ev8_time;
	private ImageButton fragment_manual_seq_ev8_btn;
	private LinearLayout fragment_manual_seq_ev9_linear;
	private TextView fragment_manual_seq_ev9_name;
	private TextView fragment_manual_seq_ev9_time;
	private ImageButton fragment_manual_seq_ev9_btn;
	private LinearLayout fragment_manual_seq_ev10_linear;
	private TextView fragment_manual_seq_ev10_name;
	private TextView fragment_manual_seq_ev10_time;
	private ImageButton fragment_manual_seq_ev10_btn;
	
	// Simultaneous EV irrigation
	private View fragment_manual_sim_view;
	/**
	 * Simultaneous mode has one shared duration text and cross button, plus one check box per EV
	 * whose checked state becomes a bit in the command mask.
	 */
	private TextView fragment_manual_sim_time;
	private ImageButton fragment_manual_sim_btn;
	private LinearLayout fragment_manual_sim_ev1_linear;
	private TextView fragment_manual_sim_ev1_name;
	private CheckBox fragment_manual_sim_ev1_check;
	private LinearLayout fragment_manual_sim_ev2_linear;
	private TextView fragment_manual_sim_ev2_name;
	private CheckBox fragment_manual_sim_ev2_check;
	private LinearLayout fragment_manual_sim_ev3_linear;
	private TextView fragment_manual_sim_ev3_name;
	private CheckBox fragment_manual_sim_ev3_check;
	private LinearLayout fragment_manual_sim_ev4_linear;
	private TextView fragment_manual_sim_ev4_name;
	private CheckBox fragment_manual_sim_ev4_check;
	private LinearLayout fragment_manual_sim_ev5_linear;
	private TextView fragment_manual_sim_ev5_name;
	private CheckBox fragment_manual_sim_ev5_check;
	private LinearLayout fragment_manual_sim_ev6_linear;
	private TextView fragment_manual_sim_ev6_name;
	private CheckBox fragment_manual_sim_ev6_check;
	private LinearLayout fragment_manual_sim_ev7_linear;
	private TextView fragment_manual_sim_ev7_name;
	private CheckBox fragment_manual_sim_ev7_check;
	private LinearLayout fragment_manual_sim_ev8_linear;
	private TextView fragment_manual_sim_ev8_name;
	private CheckBox fragment_manual_sim_ev8_check;
	private LinearLayout fragment_manual_sim_ev9_linear;
	private TextView fragment_manual_sim_ev9_name;
	private CheckBox fragment_manual_sim_ev9_check;
	private LinearLayout fragment_manual_sim_ev10_linear;
	private TextView fragment_manual_sim_ev10_name;
	private CheckBox fragment_manual_sim_ev10_check;

	// Variables
	private String seq_text = "";
	/**
	 * Mode captions are read from string resources in onCreate and copied into
	 * fragment_manual_irrig_text whenever the user switches mode or loadCurrent restores one.
	 */
	private String sim_text = "";
	
	/**
	 * Identifiers taken from the launching intent. hub_num is passed again when buildIrrigCommand
	 * and stopIrrig save the box configuration.
	 */
	private String hub_num;
	private String sbp_num;
	
	/**
	 * onCreate replaces both with the loaded configuration. obj_sbp is then changed in place
	 * (manual command, duration, end time, battery, firmware) and handed back to
	 * Utils.saveConfSbp.
	 */
	private LanreraHub obj_hub = new LanreraHub();
	private LanreraSbp obj_sbp = new LanreraSbp();
	
	/**
	 * Holds the countdown most recently created by startTimer. A successful stop cancels it, and
	 * so does onDestroy.
	 */
	private CountDownTimer timer;
	private boolean isIrrigating = false;
	/**
	 * Number of checked simultaneous boxes. check_listener adjusts it on every change, and
	 * loadCurrent adds to it directly while restoring; validate compares it against 4 and 5.
	 */
	private int n_checked = 0;
	
	// Dialogs
	private ConnectionDialog cd;
	
	/*****************
	 * ON CREATE
	 ****************/

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Setup order matters: widgets are bound first, then the intent's configuration is loaded,
		// then loadEVs and loadCurrent fill the rows. Listeners are attached only after that, so
		// the setChecked calls made during restore never reach check_listener.
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbp_manual);
        
        // Link widgets to layout
        fragment_manual_frame = (FrameLayout) findViewById(R.id.fragment_manual_frame);
        
		fragment_manual_radio_seq = (RadioButton) findViewById(R.id.fragment_manual_radio_seq);
		fragment_manual_radio_sim = (RadioButton) findViewById(R.id.fragment_manual_radio_sim);
		fragment_manual_irrig_text = (TextView) findViewById(R.id.fragment_manual_irrig_text);
		fragment_manual_start_btn = (Button) findViewById(R.id.fragment_manual_start_btn);
		fragment_manual_stop_btn = (Button) findViewById(R.id.fragment_manual_stop_btn);
		fragment_manual_countdown = (TextView) findViewById(R.id.fragment_manual_countdown);
		
		// Link fragments to objects
		fragment_manual_seq_view = getLayoutInflater().inflate(R.layout.fragment_manual_seq, null);
		// Both mode layouts are inflated once with no parent and kept. The frame swaps between
		// these same instances, so entered times and checks survive switching modes.
		fragment_manual_sim_view = getLayoutInflater().inflate(R.layout.fragment_manual_sim, null);
		
		// Link widgets to objects of fragment Sequential
		fragment_manual_seq_ev1_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev1_linear);
		// Rows are looked up inside the inflated views rather than through the activity, because
		// neither view is attached to the activity's hierarchy yet.
		fragment_manual_seq_ev1_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev1_name);
		fragment_manual_seq_ev1_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev1_time);
		fragment_manual_seq_ev1_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev1_btn);
		fragment_manual_seq_ev2_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev2_linear);
		fragment_manual_seq_ev2_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev2_name);
		fragment_manual_seq_ev2_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev2_time);
		fragment_manual_seq_ev2_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev2_btn);
		fragment_manual_seq_ev3_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev3_linear);
		fragment_manual_seq_ev3_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev3_name);
		fragment_manual_seq_ev3_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev3_time);
		fragment_manual_seq_ev3_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev3_btn);
		fragment_manual_seq_ev4_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev4_linear);
		fragment_manual_seq_ev4_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev4_name);
		fragment_manual_seq_ev4_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev4_time);
		fragment_manual_seq_ev4_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev4_btn);
		fragment_manual_seq_ev5_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev5_linear);
		fragment_manual_seq_ev5_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev5_name);
		fragment_manual_seq_ev5_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev5_time);
		fragment_manual_seq_ev5_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev5_btn);
		fragment_manual_seq_ev6_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev6_linear);
		fragment_manual_seq_ev6_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev6_name);
		fragment_manual_seq_ev6_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev6_time);
		fragment_manual_seq_ev6_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev6_btn);
		fragment_manual_seq_ev7_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev7_linear);
		fragment_manual_seq_ev7_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev7_name);
		fragment_manual_seq_ev7_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev7_time);
		fragment_manual_seq_ev7_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev7_btn);
		fragment_manual_seq_ev8_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev8_linear);
		fragment_manual_seq_ev8_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev8_name);
		fragment_manual_seq_ev8_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev8_time);
		fragment_manual_seq_ev8_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev8_btn);
		fragment_manual_seq_ev9_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev9_linear);
		fragment_manual_seq_ev9_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev9_name);
		fragment_manual_seq_ev9_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev9_time);
		fragment_manual_seq_ev9_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev9_btn);
		fragment_manual_seq_ev10_linear = (LinearLayout) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev10_linear);
		fragment_manual_seq_ev10_name = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev10_name);
		fragment_manual_seq_ev10_time = (TextView) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev10_time);
		fragment_manual_seq_ev10_btn = (ImageButton) fragment_manual_seq_view.findViewById(R.id.fragment_manual_seq_ev10_btn);
		
		// Link widgets to objects of fragment Simultaneous
		fragment_manual_sim_time = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_time);
		// Simultaneous lookups go through fragment_manual_sim_view in the same way; this view is
		// added to the frame only when the sim radio is clicked or loadCurrent restores sim mode.
		fragment_manual_sim_btn = (ImageButton) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_btn);
		fragment_manual_sim_ev1_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev1_linear);
		fragment_manual_sim_ev1_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev1_name);
		fragment_manual_sim_ev1_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev1_check);
		fragment_manual_sim_ev2_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev2_linear);
		fragment_manual_sim_ev2_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev2_name);
		fragment_manual_sim_ev2_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev2_check);
		fragment_manual_sim_ev3_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev3_linear);
		fragment_manual_sim_ev3_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev3_name);
		fragment_manual_sim_ev3_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev3_check);
		fragment_manual_sim_ev4_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev4_linear);
		fragment_manual_sim_ev4_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev4_name);
		fragment_manual_sim_ev4_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev4_check);
		fragment_manual_sim_ev5_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev5_linear);
		fragment_manual_sim_ev5_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev5_name);
		fragment_manual_sim_ev5_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev5_check);
		fragment_manual_sim_ev6_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev6_linear);
		fragment_manual_sim_ev6_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev6_name);
		fragment_manual_sim_ev6_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev6_check);
		fragment_manual_sim_ev7_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev7_linear);
		fragment_manual_sim_ev7_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev7_name);
		fragment_manual_sim_ev7_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev7_check);
		fragment_manual_sim_ev8_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev8_linear);
		fragment_manual_sim_ev8_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev8_name);
		fragment_manual_sim_ev8_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev8_check);
		fragment_manual_sim_ev9_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev9_linear);
		fragment_manual_sim_ev9_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev9_name);
		fragment_manual_sim_ev9_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev9_check);
		fragment_manual_sim_ev10_linear = (LinearLayout) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev10_linear);
		fragment_manual_sim_ev10_name = (TextView) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev10_name);
		fragment_manual_sim_ev10_check = (CheckBox) fragment_manual_sim_view.findViewById(R.id.fragment_manual_sim_ev10_check);
		
        // Set texts textview
        seq_text = getResources().getString(R.string.txt_0145);
        // Captions are loaded once here; the radio handlers and loadCurrent copy them into the
        // mode caption text.
        sim_text = getResources().getString(R.string.txt_0148);
        
		// Set SEQUENTIAL by default
        fragment_manual_frame.removeAllViews();
		// Sequential is the initial mode; loadCurrent may switch to simultaneous below if the
		// saved command starts with sim.
		fragment_manual_frame.addView(fragment_manual_seq_view);
		
		// Intent
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with the keys hub_num and sbx_num; the latter is stored as
        // sbp_num.
        hub_num = extras.getString("hub_num");
        sbp_num = extras.getString("sbx_num");
        
        // These replace the placeholder objects from the field initialisers. Every later read of
        // EV count, names, saved command and end time comes from the box object loaded here.
        obj_hub = Utils.loadConfHub(SbpManualActivity.this, hub_num);
        obj_sbp = Utils.loadConfSbp(SbpManualActivity.this, hub_num, sbp_num);
        
        // loadEVs runs first so the rows that loadCurrent fills, and its ev_num-based switches,
        // line up with the rows made visible.
        loadEVs();
        loadCurrent();
        
        // With a single EV the simultaneous radio is hidden, leaving sequential as the only
        // selectable mode; loadEVs also hides it in its case 1.
        if (obj_sbp.getEv_num() == 1) {
        	fragment_manual_radio_sim.setVisibility(View.INVISIBLE);
        }
        
        // Listeners
        fragment_manual_start_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Start and Stop only delegate. Their enabled state is managed by validate, the
				// request callbacks, loadCurrent and the timer's onFinish.
				startIrrig();
			}
		});
        
        fragment_manual_stop_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stopIrrig();
			}
		});
        
        fragment_manual_radio_seq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The radio checks itself and unchecks the other explicitly, then swaps the frame
				// content to the sequential view. validate re-runs so Start reflects the
				// sequential fields.
				fragment_manual_radio_seq.setChecked(true);
				fragment_manual_radio_sim.setChecked(false);
				fragment_manual_frame.removeAllViews();
				fragment_manual_frame.addView(fragment_manual_seq_view);
				fragment_manual_irrig_text.setText(seq_text);
				validate();
			}
		});
        
        fragment_manual_radio_sim.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same swap toward the simultaneous view; validate then requires a time and at
				// least one checked box.
				fragment_manual_radio_sim.setChecked(true);
				fragment_manual_radio_seq.setChecked(false);
				fragment_manual_frame.removeAllViews();
				fragment_manual_frame.addView(fragment_manual_sim_view);
				fragment_manual_irrig_text.setText(sim_text);
				validate();
			}
		});
        
        // All ten sequential time texts share time_listener. It reads and writes the clicked view,
        // so one listener instance serves every row.
        fragment_manual_seq_ev1_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev2_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev3_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev4_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev5_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev6_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev7_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev8_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev9_time.setOnClickListener(time_listener);
        
        fragment_manual_seq_ev10_time.setOnClickListener(time_listener);
        
        /*******************************
         * Other listeners
         ******************************/
        
        fragment_manual_seq_ev1_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text is what marks this EV as having no time: buildIrrigCommand
				// skips empty fields and validate treats empty as unset. The same pattern repeats
				// for each row below.
				fragment_manual_seq_ev1_time.setText("");
				fragment_manual_seq_ev1_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev2_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev2_time.setText("");
				fragment_manual_seq_ev2_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev3_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev3_time.setText("");
				fragment_manual_seq_ev3_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev4_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev4_time.setText("");
				fragment_manual_seq_ev4_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev5_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev5_time.setText("");
				fragment_manual_seq_ev5_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev6_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev6_time.setText("");
				fragment_manual_seq_ev6_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev7_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev7_time.setText("");
				fragment_manual_seq_ev7_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev8_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev8_time.setText("");
				fragment_manual_seq_ev8_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev9_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev9_time.setText("");
				fragment_manual_seq_ev9_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        fragment_manual_seq_ev10_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fragment_manual_seq_ev10_time.setText("");
				fragment_manual_seq_ev10_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        // The simultaneous duration text uses the same picker dialog as the sequential rows.
        fragment_manual_sim_time.setOnClickListener(time_listener);
        
        fragment_manual_sim_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the shared duration makes validate disable Start while simultaneous
				// mode is selected.
				fragment_manual_sim_time.setText("");
				fragment_manual_sim_btn.setVisibility(View.INVISIBLE);
				validate();
			}
		});
        
        // Every simultaneous box shares check_listener, which keeps n_checked in step and re-runs
        // validate on each toggle.
        fragment_manual_sim_ev1_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev2_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev3_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev4_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev5_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev6_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev7_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev8_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev9_check.setOnCheckedChangeListener(check_listener);
        
        fragment_manual_sim_ev10_check.setOnCheckedChangeListener(check_listener);
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling here stops onTick and onFinish from updating the views of a destroyed
		// activity.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	
	/*****************
	 * OTHERS
	 ****************/
	
	private void validate() {
		// Sequential
		if (fragment_manual_radio_seq.isChecked()) {
			// In sequential mode, any one non-empty time among the ten texts is enough to enable
			// Start; otherwise Start is disabled.
			if (!fragment_manual_seq_ev1_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev2_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev3_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev4_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev5_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev6_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev7_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev8_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev9_time.getText().toString().isEmpty() ||
				!fragment_manual_seq_ev10_time.getText().toString().isEmpty()) {
				fragment_manual_start_btn.setEnabled(true);
			} else {
				fragment_manual_start_btn.setEnabled(false);
			}
		}
		
		// Simultaneous
		if (fragment_manual_radio_sim.isChecked()) {
			// Simultaneous mode needs three things: a non-empty shared time, n_checked below five,
			// and at least one box actually checked. Failing any of these disables Start.
			if (!fragment_manual_sim_time.getText().toString().isEmpty() && n_checked < 5) {
				if (fragment_manual_sim_ev1_check.isChecked() ||
					fragment_manual_sim_ev2_check.isChecked() ||
					fragment_manual_sim_ev3_check.isChecked() ||
					fragment_manual_sim_ev4_check.isChecked() ||
					fragment_manual_sim_ev5_check.isChecked() ||
					fragment_manual_sim_ev6_check.isChecked() ||
					fragment_manual_sim_ev7_check.isChecked() ||
					fragment_manual_sim_ev8_check.isChecked() ||
					fragment_manual_sim_ev9_check.isChecked() ||
					fragment_manual_sim_ev10_check.isChecked()) {
					fragment_manual_start_btn.setEnabled(true);
				} else {
					fragment_manual_start_btn.setEnabled(false);
				}
			} else {
				fragment_manual_start_btn.setEnabled(false);
			}
		}
		
		// This step runs whatever the mode. Below four checks every box is enabled; at four the
		// unchecked ones are disabled, so a fifth can't be ticked. Example: ticking EV1, EV2, EV3
		// and EV7 raises n_checked to 4 and greys out the other six.
		if (n_checked < 4) {
			enableAllChecks();
		} else {
			disableUnchecked();
		}
	}
	
	private void enableAllChecks() {
		// Called by validate while n_checked is below 4, undoing any earlier disableUnchecked.
		fragment_manual_sim_ev1_check.setEnabled(true);
		fragment_manual_sim_ev2_check.setEnabled(true);
		fragment_manual_sim_ev3_check.setEnabled(true);
		fragment_manual_sim_ev4_check.setEnabled(true);
		fragment_manual_sim_ev5_check.setEnabled(true);
		fragment_manual_sim_ev6_check.setEnabled(true);
		fragment_manual_sim_ev7_check.setEnabled(true);
		fragment_manual_sim_ev8_check.setEnabled(true);
		fragment_manual_sim_ev9_check.setEnabled(true);
		fragment_manual_sim_ev10_check.setEnabled(true);
	}
	
	private void disableUnchecked() {
		// Disables only the unchecked boxes, so the checked ones can still be unticked to drop
		// back below the cap of four.
		if (!fragment_manual_sim_ev1_check.isChecked()) fragment_manual_sim_ev1_check.setEnabled(false);
		if (!fragment_manual_sim_ev2_check.isChecked()) fragment_manual_sim_ev2_check.setEnabled(false);
		if (!fragment_manual_sim_ev3_check.isChecked()) fragment_manual_sim_ev3_check.setEnabled(false);
		if (!fragment_manual_sim_ev4_check.isChecked()) fragment_manual_sim_ev4_check.setEnabled(false);
		if (!fragment_manual_sim_ev5_check.isChecked()) fragment_manual_sim_ev5_check.setEnabled(false);
		if (!fragment_manual_sim_ev6_check.isChecked()) fragment_manual_sim_ev6_check.setEnabled(false);
		if (!fragment_manual_sim_ev7_check.isChecked()) fragment_manual_sim_ev7_check.setEnabled(false);
		if (!fragment_manual_sim_ev8_check.isChecked()) fragment_manual_sim_ev8_check.setEnabled(false);
		if (!fragment_manual_sim_ev9_check.isChecked()) fragment_manual_sim_ev9_check.setEnabled(false);
		if (!fragment_manual_sim_ev10_check.isChecked()) fragment_manual_sim_ev10_check.setEnabled(false);
	}
	
	/**
	 * Called after the picker dialog sets a value. It only ever sets VISIBLE; hiding is left to
	 * each cross-button handler.
	 */
	private void showCrossButton() {
		// Sequential
		if (fragment_manual_radio_seq.isChecked()) {
			// Each sequential row with a non-empty time gets its cross shown.
			if (!fragment_manual_seq_ev1_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev1_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev2_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev2_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev3_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev3_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev4_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev4_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev5_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev5_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev6_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev6_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev7_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev7_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev8_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev8_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev9_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev9_btn.setVisibility(View.VISIBLE);
			}
			if (!fragment_manual_seq_ev10_time.getText().toString().isEmpty()) {
				fragment_manual_seq_ev10_btn.setVisibility(View.VISIBLE);
			}
		}
		
		// Simultaneous
		if (fragment_manual_radio_sim.isChecked()) {
			// In simultaneous mode only the shared duration's cross is considered.
			if (!fragment_manual_sim_time.getText().toString().isEmpty()) {
				fragment_manual_sim_btn.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Both branches follow the same steps: build and remember the command, check the hub
	 * connection, show a ConnectionDialog, and send in the background. On success they lock the
	 * widgets, start the countdown, record the reply's status fields and end time, and save.
	 * buildIrrigCommand runs before the mode check, so it stores the new duration even if nothing
	 * is sent.
	 */
	private void startIrrig() {
		// Parse irrig parameters
		String cmd = buildIrrigCommand();
		
		if (fragment_manual_radio_seq.isChecked()) {
			// The command is kept on the box object with a seq# prefix, and loadCurrent splits on
			// # to restore mode and fields. It is saved only by the success callback below;
			// buildIrrigCommand's earlier save does not yet include it.
			obj_sbp.setManual_irrig("seq#" + cmd);
			
			// A local hub must pass Utils.isConnectedToHub, otherwise a popup is shown and no
			// request is made. Remote hubs skip this check.
			if (!obj_hub.isRemote() && !Utils.isConnectedToHub(SbpManualActivity.this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(SbpManualActivity.this, inflater);
			} else {
				// A new ConnectionDialog is created per request and stored in the shared cd field,
				// which the delayed runnables below read when they fire.
				cd = new ConnectionDialog(SbpManualActivity.this);
				cd.show();
				cd.start1();
				
				// Example: a two-EV box set to 1h and 30m produces "SSH100_IRRIGSEQ <psn>
				// 0168;00b4", the psn followed by the fields from buildIrrigCommand.
				final String command = "SSH100_IRRIGSEQ " + obj_sbp.getPsn()  + " " + cmd;
				
				// doInBackground runs off the main thread and returns the reply string; the
				// Completion then receives that string or the thrown exception.
				// AsyncTask.SERIAL_EXECUTOR runs queued tasks one at a time in submission order.
				Tasks.executeInBackground(SbpManualActivity.this, new BackgroundWork<String>() {
				    @Override
				    public String doInBackground() throws Exception {
						String result = null;
						
						if (obj_hub.isRemote()) {
							// For a remote hub the command is wrapped. putjob carries the hub psn
							// and pin joined without a space, the RF MAC and the command; checkjob
							// carries the same identity. Both go to connect on port 9001, with
							// checkjob first.
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							result = LanreraNetworkTask.connect(SbpManualActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							// A local hub gets the bare command on port 9000, with null in place
							// of a second job string.
							result = LanreraNetworkTask.connect(SbpManualActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
				    	
				        return result;
				    }
				}, new Completion<String>() {
				    @Override
				    public void onSuccess(final Context context, String result) {
						// A null reply takes the failure path below; any non-null reply other than
						// INVALIDPIN is treated as accepted.
						if (result != null) {
							// On INVALIDPIN the dialog gets fail1, and half a second later it is
							// dismissed with a toast. Widgets and countdown are left unchanged.
							if (result.equals("INVALIDPIN")) {
								cd.fail1();
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	// The runnable reads the shared dialog field when it
							        	// fires, 500 ms after the reply, so the dialog stays
							        	// visible in its final state for that half second.
							        	if (cd != null) {
							        		cd.dismiss();
							        		Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
							        	}
							        }
							    }, 500);
							} else {
								// Accepted: every input widget is locked until Stop succeeds or
								// the countdown finishes, and Start and Stop swap their enabled
								// states.
								cd.doneAll();
								disableAll();
								
								// The countdown length is the manual_irrig_sec that
								// buildIrrigCommand just stored, e.g. 5410 s for a simultaneous 1h
								// 30m.
								startTimer(obj_sbp.getManual_irrig_sec());
								fragment_manual_start_btn.setEnabled(false);
								fragment_manual_stop_btn.setEnabled(true);
								
								// Load result parameters
								String[] result_array = result.split(";");
								// Reply fields are split on semicolons and read by index, all as
								// hex: 1 is battery, 2 is the IO flags byte, 3 is firmware.
								// Example: fields 1 to 3 of 64, 00 and 0a give battery 100, io 0
								// and firmware 10.
								try {
								    int battery = Integer.parseInt(result_array[1], 16);
								    int firmware = Integer.parseInt(result_array[3], 16);
								    // The io value is narrowed to a byte before masking with
								    // Constants.BIT_IO_NOPROG. When every bit of that constant is
								    // set, the box is marked not programmed; otherwise it is
								    // marked programmed.
								    byte io = (byte) Integer.parseInt(result_array[2], 16);
									
									// PB status
									if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
										obj_sbp.setProgrammed_box(false);
									} else {
										obj_sbp.setProgrammed_box(true);
									}
									
									obj_sbp.setBattery(battery);
									obj_sbp.setFirmware(firmware);
									obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
									
								} catch (NumberFormatException e) {
									// A field that isn't valid hex resets battery and firmware to
									// 0 and marks the box not programmed. The battery timestamp
									// keeps its previous value because the exception comes before
									// its setter.
									obj_sbp.setBattery(0);
									obj_sbp.setFirmware(0);
									obj_sbp.setProgrammed_box(false);
								}
								
								// Update Manual Irrig end time
								int length = obj_sbp.getManual_irrig_sec();
								// Storing the end time in whole epoch seconds lets loadCurrent
								// resume the countdown when the screen is reopened. Example: now
								// 1000000 and length 5410 store 1005410; a length of 0 leaves the
								// old end time.
								if (length > 0) {
									int now = (int) (System.currentTimeMillis() / 1000);
									obj_sbp.setManual_irrig_end(now + length);
								}
								
								// This save records the seq# command set above together with the
								// reply status and end time.
								Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
								
								// After saving, the dialog is dismissed 500 ms later with no
								// further message.
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        	}
							        }
							    }, 500);
							}
						} else {
							// On a null reply the dialog gets fail2 and the widgets are re-enabled
							// at once. After 500 ms the dialog is dismissed and an error dialog
							// with string txt_0149 is shown.
							cd.fail2();
							enableAll();
							
							Handler handler = new Handler();
						    handler.postDelayed(new Runnable() {
						        public void run() {
						        	if (cd != null) {
						        		cd.dismiss();
						        		Utils.showDialog(SbpManualActivity.this, getResources().getString(R.string.txt_0149));
						        	}
						        }
						    }, 500);
						}
				    }
				    
					@Override
					public void onError(Context context, Exception e) {
						// An exception from doInBackground takes the same delayed
						// dismiss-and-error route but leaves the widgets' enabled state untouched.
						cd.fail2();
						
						Handler handler = new Handler();
					    handler.postDelayed(new Runnable() {
					        public void run() {
					        	if (cd != null) {
					        		cd.dismiss();
					        		Utils.showDialog(SbpManualActivity.this, getResources().getString(R.string.txt_0149));
					        	}
					        }
					    }, 500);
					}
				}, AsyncTask.SERIAL_EXECUTOR);
			}
		} else if (fragment_manual_radio_sim.isChecked()) {
			// The simultaneous branch follows the same flow with a sim# prefix and the IRRIGSIM
			// command word. Example: 1h 30m on EV1 and EV3 sends
			// 021c;0005;0000;ffff;0000;ffff;0000;ffff.
			obj_sbp.setManual_irrig("sim#" + cmd);
			
			if (!obj_hub.isRemote() && !Utils.isConnectedToHub(SbpManualActivity.this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(SbpManualActivity.this, inflater);
			} else {
				cd = new ConnectionDialog(SbpManualActivity.this);
				cd.show();
				cd.start1();
				
				final String command = "SSH100_IRRIGSIM " + obj_sbp.getPsn() + " " + cmd;
				
				Tasks.executeInBackground(SbpManualActivity.this, new BackgroundWork<String>() {
				    @Override
				    public String doInBackground() throws Exception {
				    	String result = null;
				    	
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							result = LanreraNetworkTask.connect(SbpManualActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							result = LanreraNetworkTask.connect(SbpManualActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						
				        return result;
				    }
				}, new Completion<String>() {
				    @Override
				    public void onSuccess(final Context context, String result) {
						if (result != null) {
							if (result.equals("INVALIDPIN")) {
								cd.fail1();
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        		Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
							        	}
							        }
							    }, 500);
							} else {
								// Same accepted-reply handling as the sequential branch; the
								// countdown again uses the stored manual_irrig_sec.
								cd.doneAll();
								disableAll();
								
								startTimer(obj_sbp.getManual_irrig_sec());
								fragment_manual_start_btn.setEnabled(false);
								fragment_manual_stop_btn.setEnabled(true);
								
								// Load result parameters
								String[] result_array = result.split(";");
								try {
									// Same reply layout as above: fields 1, 2 and 3 give battery,
									// IO byte and firmware, and invalid hex falls back to zeros.
									int battery = Integer.parseInt(result_array[1], 16);
									int firmware = Integer.parseInt(result_array[3], 16);
									byte io = (byte) Integer.parseInt(result_array[2], 16);
									
									// PB status
									if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
										obj_sbp.setProgrammed_box(false);
									} else {
										obj_sbp.setProgrammed_box(true);
									}
									
									obj_sbp.setBattery(battery);
									obj_sbp.setFirmware(firmware);
									obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
								} catch (NumberFormatException e) {
									obj_sbp.setBattery(0);
									obj_sbp.setFirmware(0);
									obj_sbp.setProgrammed_box(false);
								}
								
								// Update Manual Irrig end time
								int length = obj_sbp.getManual_irrig_sec();
								if (length > 0) {
									int now = (int) (System.currentTimeMillis() / 1000);
									obj_sbp.setManual_irrig_end(now + length);
								}
								
								Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        	}
							        }
							    }, 500);
							}
						} else {
							// A null reply re-enables the widgets and shows the same delayed error
							// dialog as sequential mode.
							cd.fail2();
							enableAll();
							
							Handler handler = new Handler();
						    handler.postDelayed(new Runnable() {
						        public void run() {
						        	if (cd != null) {
						        		cd.dismiss();
						        		Utils.showDialog(SbpManualActivity.this, getResources().getString(R.string.txt_0149));
						        	}
						        }
						    }, 500);
						}
				    }
				    
					@Override
					public void onError(Context context, Exception e) {
						// Do nothing
					}
				}, AsyncTask.SERIAL_EXECUTOR);
			}
		}
	}
	
	/**
	 * Stop sends the current mode's command with zero durations. On an accepted reply it unlocks
	 * the widgets, cancels the countdown, records status, and zeroes the stored end time and
	 * duration so loadCurrent won't resume a countdown. The saved seq# or sim# command is kept, so
	 * the fields still come back on the next open.
	 */
	private void stopIrrig() {
		if (fragment_manual_radio_seq.isChecked()) {
			String cmd = "";
			
			// One 0000 field per EV, matching the field count buildIrrigCommand sends for the same
			// ev_num; any other count leaves cmd empty.
			switch (obj_sbp.getEv_num()) {
				case 1:
					cmd = "0000";
					break;
				case 2:
					cmd = "0000;0000";
					break;
				case 4:
					cmd = "0000;0000;0000;0000";
					break;
				case 6:
					cmd = "0000;0000;0000;0000;0000;0000";
					break;
				case 10:
					cmd = "0000;0000;0000;0000;0000;0000;0000;0000;0000;0000";
					break;
			}
			
			if (!obj_hub.isRemote() && !Utils.isConnectedToHub(SbpManualActivity.this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(SbpManualActivity.this, inflater);
			} else {
				cd = new ConnectionDialog(SbpManualActivity.this);
				cd.show();
				cd.start1();
				
				// Example: a two-EV box produces "SSH100_IRRIGSEQ <psn> 0000;0000".
				final String command = "SSH100_IRRIGSEQ " + obj_sbp.getPsn()  + " " + cmd;
				
				Tasks.executeInBackground(SbpManualActivity.this, new BackgroundWork<String>() {
				    @Override
				    public String doInBackground() throws Exception {
				    	String result = null;
						
				    	if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							result = LanreraNetworkTask.connect(SbpManualActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				    	} else {
							result = LanreraNetworkTask.connect(SbpManualActivity.this, command, null, "10.0.0.1", 9000, cd);
				    	}
						
				        return result;
				    }
				}, new Completion<String>() {
				    @Override
				    public void onSuccess(final Context context, String result) {
						if (result != null) {
							if (result.equals("INVALIDPIN")) {
								cd.fail1();
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        		Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
							        	}
							        }
							    }, 500);
							} else {
								cd.doneAll();
								// On an accepted stop the widgets unlock before the countdown is
								// cancelled and hidden. Start is then enabled directly, without
								// running validate.
								enableAll();
								
								if (timer != null) {
									timer.cancel();
								}
								
								fragment_manual_countdown.setVisibility(View.GONE);
								fragment_manual_countdown.setText("");
								fragment_manual_start_btn.setEnabled(true);
								fragment_manual_stop_btn.setEnabled(false);
								
								// Load result parameters
								String[] result_array = result.split(";");
								
								// Status fields are read at the same indexes as in startIrrig: 1
								// for battery, 2 for the IO byte, 3 for firmware.
								int battery = Integer.parseInt(result_array[1], 16);
								int firmware = Integer.parseInt(result_array[3], 16);
								byte io = (byte) Integer.parseInt(result_array[2], 16);
								
								// PB status
								if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
									obj_sbp.setProgrammed_box(false);
								} else {
									obj_sbp.setProgrammed_box(true);
								}
								
								obj_sbp.setBattery(battery);
								obj_sbp.setFirmware(firmware);
								obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
								
								// Update Manual Irrig end time
								obj_sbp.setManual_irrig_end(0);
								// Zeroing both values makes loadCurrent's end - now negative on
								// the next open, so it takes the idle branch instead of resuming a
								// countdown.
								obj_sbp.setManual_irrig_sec(0);
								
								Utils.saveConfSbp(context, hub_num, obj_sbp.getId(), obj_sbp);
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        	}
							        }
							    }, 500);
							}
						} else {
							cd.fail2();
							// On a null reply the widgets unlock only if the stored end time has
							// already passed; while it is still ahead they stay locked.
							if (obj_sbp.getManual_irrig_end() <= (int) (System.currentTimeMillis() / 1000)) {
								enableAll();
							}
							
							Handler handler = new Handler();
						    handler.postDelayed(new Runnable() {
						        public void run() {
						        	if (cd != null) {
						        		cd.dismiss();
						        		Utils.showDialog(SbpManualActivity.this, getResources().getString(R.string.txt_0149));
						        	}
						        }
						    }, 500);
						}
				    }
				    
					@Override
					public void onError(Context context, Exception e) {
						// Do nothing
					}
				}, AsyncTask.SERIAL_EXECUTOR);
			}
		} else if (fragment_manual_radio_sim.isChecked()) {
			// Simultaneous stop uses a fixed eight-field command whose first field is a zero
			// duration, in the same shape buildIrrigCommand produces for this mode.
			String cmd = "0000;ffff;0000;ffff;0000;ffff;0000;ffff";
			
			if (!obj_hub.isRemote() && !Utils.isConnectedToHub(SbpManualActivity.this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(SbpManualActivity.this, inflater);
			} else {
				cd = new ConnectionDialog(SbpManualActivity.this);
				cd.show();
				cd.start1();
				
				final String command = "SSH100_IRRIGSIM " + obj_sbp.getPsn() + " " + cmd;
				
				Tasks.executeInBackground(SbpManualActivity.this, new BackgroundWork<String>() {
				    @Override
				    public String doInBackground() throws Exception {
				    	String result = null;
				    	
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							result = LanreraNetworkTask.connect(SbpManualActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							result = LanreraNetworkTask.connect(SbpManualActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						
				        return result;
				    }
				}, new Completion<String>() {
				    @Override
				    public void onSuccess(final Context context, String result) {
						if (result != null) {
							if (result.equals("INVALIDPIN")) {
								cd.fail1();
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        		Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
							        	}
							        }
							    }, 500);
							} else {
								cd.doneAll();
								// Same accepted-stop handling as the sequential branch: unlock,
								// cancel and hide the countdown, record status, and zero the
								// stored end time and duration.
								enableAll();
								
								if (timer != null) {
									timer.cancel();
								}
								
								fragment_manual_countdown.setVisibility(View.GONE);
								fragment_manual_countdown.setText("");
								fragment_manual_start_btn.setEnabled(true);
								fragment_manual_stop_btn.setEnabled(false);
								
								// Load result parameters
								String[] result_array = result.split(";");
								
								int battery = Integer.parseInt(result_array[1], 16);
								int firmware = Integer.parseInt(result_array[3], 16);
								byte io = (byte) Integer.parseInt(result_array[2], 16);
								
								// PB status
								if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
									obj_sbp.setProgrammed_box(false);
								} else {
									obj_sbp.setProgrammed_box(true);
								}
								
								obj_sbp.setBattery(battery);
								obj_sbp.setFirmware(firmware);
								obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
								
								// Update Manual Irrig end time
								obj_sbp.setManual_irrig_end(0);
								obj_sbp.setManual_irrig_sec(0);
								
								Utils.saveConfSbp(context, hub_num, obj_sbp.getId(), obj_sbp);
								
								Handler handler = new Handler();
							    handler.postDelayed(new Runnable() {
							        public void run() {
							        	if (cd != null) {
							        		cd.dismiss();
							        	}
							        }
							    }, 500);
							}
						} else {
							cd.fail2();
							if (obj_sbp.getManual_irrig_end() <= (int) (System.currentTimeMillis() / 1000)) {
								enableAll();
							}
							
							Handler handler = new Handler();
						    handler.postDelayed(new Runnable() {
						        public void run() {
						        	if (cd != null) {
						        		cd.dismiss();
						        		Utils.showDialog(SbpManualActivity.this, getResources().getString(R.string.txt_0149));
						        	}
						        }
						    }, 500);
						}
				    }
				    
					@Override
					public void onError(Context context, Exception e) {
						// Do nothing
					}
				}, AsyncTask.SERIAL_EXECUTOR);
			}
		}
	}
	
	/**
	 * Unlocks every mode radio, time text, cross button and check box, including boxes that
	 * validate had capped. validate reapplies the cap on the next check change, mode click or time
	 * pick.
	 */
	private void enableAll() {
		fragment_manual_radio_seq.setEnabled(true);
		fragment_manual_radio_sim.setEnabled(true);
		fragment_manual_seq_ev1_time.setEnabled(true);
		fragment_manual_seq_ev1_btn.setEnabled(true);
		fragment_manual_seq_ev2_time.setEnabled(true);
		fragment_manual_seq_ev2_btn.setEnabled(true);
		fragment_manual_seq_ev3_time.setEnabled(true);
		fragment_manual_seq_ev3_btn.setEnabled(true);
		fragment_manual_seq_ev4_time.setEnabled(true);
		fragment_manual_seq_ev4_btn.setEnabled(true);
		fragment_manual_seq_ev5_time.setEnabled(true);
		fragment_manual_seq_ev5_btn.setEnabled(true);
		fragment_manual_seq_ev6_time.setEnabled(true);
		fragment_manual_seq_ev6_btn.setEnabled(true);
		fragment_manual_seq_ev7_time.setEnabled(true);
		fragment_manual_seq_ev7_btn.setEnabled(true);
		fragment_manual_seq_ev8_time.setEnabled(true);
		fragment_manual_seq_ev8_btn.setEnabled(true);
		fragment_manual_seq_ev9_time.setEnabled(true);
		fragment_manual_seq_ev9_btn.setEnabled(true);
		fragment_manual_seq_ev10_time.setEnabled(true);
		fragment_manual_seq_ev10_btn.setEnabled(true);
		fragment_manual_sim_time.setEnabled(true);
		fragment_manual_sim_btn.setEnabled(true);
		fragment_manual_sim_ev1_check.setEnabled(true);
		fragment_manual_sim_ev2_check.setEnabled(true);
		fragment_manual_sim_ev3_check.setEnabled(true);
		fragment_manual_sim_ev4_check.setEnabled(true);
		fragment_manual_sim_ev5_check.setEnabled(true);
		fragment_manual_sim_ev6_check.setEnabled(true);
		fragment_manual_sim_ev7_check.setEnabled(true);
		fragment_manual_sim_ev8_check.setEnabled(true);
		fragment_manual_sim_ev9_check.setEnabled(true);
		fragment_manual_sim_ev10_check.setEnabled(true);
	}
	
	/**
	 * Locks every input widget while a job runs. Start and Stop are not touched here; callers set
	 * them.
	 */
	private void disableAll() {
		fragment_manual_radio_seq.setEnabled(false);
		fragment_manual_radio_sim.setEnabled(false);
		fragment_manual_seq_ev1_time.setEnabled(false);
		fragment_manual_seq_ev1_btn.setEnabled(false);
		fragment_manual_seq_ev2_time.setEnabled(false);
		fragment_manual_seq_ev2_btn.setEnabled(false);
		fragment_manual_seq_ev3_time.setEnabled(false);
		fragment_manual_seq_ev3_btn.setEnabled(false);
		fragment_manual_seq_ev4_time.setEnabled(false);
		fragment_manual_seq_ev4_btn.setEnabled(false);
		fragment_manual_seq_ev5_time.setEnabled(false);
		fragment_manual_seq_ev5_btn.setEnabled(false);
		fragment_manual_seq_ev6_time.setEnabled(false);
		fragment_manual_seq_ev6_btn.setEnabled(false);
		fragment_manual_seq_ev7_time.setEnabled(false);
		fragment_manual_seq_ev7_btn.setEnabled(false);
		fragment_manual_seq_ev8_time.setEnabled(false);
		fragment_manual_seq_ev8_btn.setEnabled(false);
		fragment_manual_seq_ev9_time.setEnabled(false);
		fragment_manual_seq_ev9_btn.setEnabled(false);
		fragment_manual_seq_ev10_time.setEnabled(false);
		fragment_manual_seq_ev10_btn.setEnabled(false);
		fragment_manual_sim_time.setEnabled(false);
		fragment_manual_sim_btn.setEnabled(false);
		fragment_manual_sim_ev1_check.setEnabled(false);
		fragment_manual_sim_ev2_check.setEnabled(false);
		fragment_manual_sim_ev3_check.setEnabled(false);
		fragment_manual_sim_ev4_check.setEnabled(false);
		fragment_manual_sim_ev5_check.setEnabled(false);
		fragment_manual_sim_ev6_check.setEnabled(false);
		fragment_manual_sim_ev7_check.setEnabled(false);
		fragment_manual_sim_ev8_check.setEnabled(false);
		fragment_manual_sim_ev9_check.setEnabled(false);
		fragment_manual_sim_ev10_check.setEnabled(false);
	}
	
	/**
	 * Makes the first ev_num rows visible in both mode layouts and labels each one "EVn: " plus
	 * the box's name for it. Only the counts 1, 2, 4, 6 and 10 have a case; any other value makes
	 * no row visible here.
	 */
	private void loadEVs() {
		// Load general info
		switch (obj_sbp.getEv_num()) {
			case 1: // 1 EV
				fragment_manual_seq_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev1_linear.setVisibility(View.VISIBLE);
				
				fragment_manual_seq_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_sim_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				
				// A one-EV box offers only sequential mode.
				fragment_manual_radio_sim.setVisibility(View.INVISIBLE);
				
				break;
			case 2: // 2 EVs
				fragment_manual_seq_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev2_linear.setVisibility(View.VISIBLE);
				
				fragment_manual_seq_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_sim_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_seq_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_sim_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				
				break;
			case 4: // 4 EVs
				fragment_manual_seq_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev3_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev4_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev3_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev4_linear.setVisibility(View.VISIBLE);
				
				fragment_manual_seq_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_sim_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_seq_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_sim_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_seq_ev3_name.setText("EV3: " + obj_sbp.getEv3_name());
				fragment_manual_sim_ev3_name.setText("EV3: " + obj_sbp.getEv3_name());
				fragment_manual_seq_ev4_name.setText("EV4: " + obj_sbp.getEv4_name());
				fragment_manual_sim_ev4_name.setText("EV4: " + obj_sbp.getEv4_name());
				
				break;
			case 6: // 6 EVs
				fragment_manual_seq_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev3_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev4_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev5_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev6_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev3_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev4_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev5_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev6_linear.setVisibility(View.VISIBLE);
				
				fragment_manual_seq_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_sim_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_seq_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_sim_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_seq_ev3_name.setText("EV3: " + obj_sbp.getEv3_name());
				fragment_manual_sim_ev3_name.setText("EV3: " + obj_sbp.getEv3_name());
				fragment_manual_seq_ev4_name.setText("EV4: " + obj_sbp.getEv4_name());
				fragment_manual_sim_ev4_name.setText("EV4: " + obj_sbp.getEv4_name());
				fragment_manual_seq_ev5_name.setText("EV5: " + obj_sbp.getEv5_name());
				fragment_manual_sim_ev5_name.setText("EV5: " + obj_sbp.getEv5_name());
				fragment_manual_seq_ev6_name.setText("EV6: " + obj_sbp.getEv6_name());
				fragment_manual_sim_ev6_name.setText("EV6: " + obj_sbp.getEv6_name());
				
				break;
			case 10: // 10 EVs
				fragment_manual_seq_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev3_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev4_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev5_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev6_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev7_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev8_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev9_linear.setVisibility(View.VISIBLE);
				fragment_manual_seq_ev10_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev1_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev2_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev3_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev4_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev5_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev6_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev7_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev8_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev9_linear.setVisibility(View.VISIBLE);
				fragment_manual_sim_ev10_linear.setVisibility(View.VISIBLE);
				
				fragment_manual_seq_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_sim_ev1_name.setText("EV1: " + obj_sbp.getEv1_name());
				fragment_manual_seq_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_sim_ev2_name.setText("EV2: " + obj_sbp.getEv2_name());
				fragment_manual_seq_ev3_name.setText("EV3: " + obj_sbp.getEv3_name());
				fragment_manual_sim_ev3_name.setText("EV3: " + obj_sbp.getEv3_name());
				fragment_manual_seq_ev4_name.setText("EV4: " + obj_sbp.getEv4_name());
				fragment_manual_sim_ev4_name.setText("EV4: " + obj_sbp.getEv4_name());
				fragment_manual_seq_ev5_name.setText("EV5: " + obj_sbp.getEv5_name());
				fragment_manual_sim_ev5_name.setText("EV5: " + obj_sbp.getEv5_name());
				fragment_manual_seq_ev6_name.setText("EV6: " + obj_sbp.getEv6_name());
				fragment_manual_sim_ev6_name.setText("EV6: " + obj_sbp.getEv6_name());
				fragment_manual_seq_ev7_name.setText("EV7: " + obj_sbp.getEv7_name());
				fragment_manual_sim_ev7_name.setText("EV7: " + obj_sbp.getEv7_name());
				fragment_manual_seq_ev8_name.setText("EV8: " + obj_sbp.getEv8_name());
				fragment_manual_sim_ev8_name.setText("EV8: " + obj_sbp.getEv8_name());
				fragment_manual_seq_ev9_name.setText("EV9: " + obj_sbp.getEv9_name());
				fragment_manual_sim_ev9_name.setText("EV9: " + obj_sbp.getEv9_name());
				fragment_manual_seq_ev10_name.setText("EV10: " + obj_sbp.getEv10_name());
				fragment_manual_sim_ev10_name.setText("EV10: " + obj_sbp.getEv10_name());
				
				break;
		}
	}
	
	/**
	 * Restores the last command stored on the box, in the form mode#fields with
	 * semicolon-separated fields. It then uses the stored end time to decide whether a job is
	 * still running. If nothing is stored, the widgets keep their initial state and validate isn't
	 * run.
	 */
	private void loadCurrent() {
		// Load saved settings
		if (obj_sbp.getManual_irrig() != null && !obj_sbp.getManual_irrig().isEmpty()) {
			// Example: "seq#0168;00b4" splits into mode seq and params 0168 and 00b4; a command
			// with no # leaves cmd_params null.
			String[] cmd = obj_sbp.getManual_irrig().split("#");
			String[] cmd_params = null;
			
			if (cmd.length > 1) {
				cmd_params = cmd[1].split(";");
			}
			
			// The seq branch selects the sequential radio and view, mirroring the radio click
			// handler, before filling the rows.
			if (cmd[0].equals("seq")) {
				fragment_manual_radio_seq.setChecked(true);
				fragment_manual_radio_sim.setChecked(false);
				fragment_manual_frame.removeAllViews();
				fragment_manual_frame.addView(fragment_manual_seq_view);
				fragment_manual_irrig_text.setText(seq_text);
				
				// One saved field per visible EV, in the order buildIrrigCommand wrote them. The
				// index reads need the saved command to have at least ev_num fields.
				switch (obj_sbp.getEv_num()) {
					case 1:
						loadTimeEv(cmd_params[0], fragment_manual_seq_ev1_time, fragment_manual_seq_ev1_btn);
						
						break;
					case 2:
						loadTimeEv(cmd_params[0], fragment_manual_seq_ev1_time, fragment_manual_seq_ev1_btn);
						loadTimeEv(cmd_params[1], fragment_manual_seq_ev2_time, fragment_manual_seq_ev2_btn);
						
						break;
					case 4:
						loadTimeEv(cmd_params[0], fragment_manual_seq_ev1_time, fragment_manual_seq_ev1_btn);
						loadTimeEv(cmd_params[1], fragment_manual_seq_ev2_time, fragment_manual_seq_ev2_btn);
						loadTimeEv(cmd_params[2], fragment_manual_seq_ev3_time, fragment_manual_seq_ev3_btn);
						loadTimeEv(cmd_params[3], fragment_manual_seq_ev4_time, fragment_manual_seq_ev4_btn);
						
						break;
					case 6:
						loadTimeEv(cmd_params[0], fragment_manual_seq_ev1_time, fragment_manual_seq_ev1_btn);
						loadTimeEv(cmd_params[1], fragment_manual_seq_ev2_time, fragment_manual_seq_ev2_btn);
						loadTimeEv(cmd_params[2], fragment_manual_seq_ev3_time, fragment_manual_seq_ev3_btn);
						loadTimeEv(cmd_params[3], fragment_manual_seq_ev4_time, fragment_manual_seq_ev4_btn);
						loadTimeEv(cmd_params[4], fragment_manual_seq_ev5_time, fragment_manual_seq_ev5_btn);
						loadTimeEv(cmd_params[5], fragment_manual_seq_ev6_time, fragment_manual_seq_ev6_btn);
						
						break;
					// Ten-EV boxes read fields 0 through 9; each call may also reveal that row's
					// cross button.
					case 10:
						loadTimeEv(cmd_params[0], fragment_manual_seq_ev1_time, fragment_manual_seq_ev1_btn);
						loadTimeEv(cmd_params[1], fragment_manual_seq_ev2_time, fragment_manual_seq_ev2_btn);
						loadTimeEv(cmd_params[2], fragment_manual_seq_ev3_time, fragment_manual_seq_ev3_btn);
						loadTimeEv(cmd_params[3], fragment_manual_seq_ev4_time, fragment_manual_seq_ev4_btn);
						loadTimeEv(cmd_params[4], fragment_manual_seq_ev5_time, fragment_manual_seq_ev5_btn);
						loadTimeEv(cmd_params[5], fragment_manual_seq_ev6_time, fragment_manual_seq_ev6_btn);
						loadTimeEv(cmd_params[6], fragment_manual_seq_ev7_time, fragment_manual_seq_ev7_btn);
						loadTimeEv(cmd_params[7], fragment_manual_seq_ev8_time, fragment_manual_seq_ev8_btn);
						loadTimeEv(cmd_params[8], fragment_manual_seq_ev9_time, fragment_manual_seq_ev9_btn);
						loadTimeEv(cmd_params[9], fragment_manual_seq_ev10_time, fragment_manual_seq_ev10_btn);
						
						break;
				}
			}
			
			// Simultaneous restore: field 0 is the shared duration in 10-second units and field 1
			// is the EV bit mask.
			if (cmd[0].equals("sim")) {
				fragment_manual_radio_sim.setChecked(true);
				fragment_manual_radio_seq.setChecked(false);
				fragment_manual_frame.removeAllViews();
				fragment_manual_frame.addView(fragment_manual_sim_view);
				fragment_manual_irrig_text.setText(sim_text);
				
				// Set time
				if (!cmd_params[0].equals("ffff")) {
					// Same conversion as loadTimeEv. Example: 021c is 540 units, or 5400 s, shown
					// as 1h 30m with its cross; anything under 60 s leaves the text empty.
					int T1 = Integer.parseInt(cmd_params[0], 16);
					int sec = T1*10;
					
					if (sec < 60) {
						fragment_manual_sim_time.setText("");
					} else if (sec < 3600) {
						int m = sec / 60;
						fragment_manual_sim_time.setText(m + "m");
						fragment_manual_sim_btn.setVisibility(View.VISIBLE);
					} else if (sec < 86400) {
						int h = sec / 3600;
						int m = (sec % 3600) / 60;
						
						if (m == 0) {
							fragment_manual_sim_time.setText(h + "h");
						} else {
							fragment_manual_sim_time.setText(h + "h " + m + "m");
						}
						
						fragment_manual_sim_btn.setVisibility(View.VISIBLE);
					}
				}
				
				// Set checks
				if (!cmd_params[1].equals("ffff")) {
					// Field 1 is parsed as hex and narrowed to a short, keeping its low 16 bits as
					// the mask.
					short f1 = (short) Integer.parseInt(cmd_params[1], 16);
					
					// mask walks the bits upward from 1, n is the EV number for that bit, and i
					// counts the boxes ticked here. Example: 0005 has bits 1 and 4 set, ticking
					// EV1 and EV3 and adding 2 to n_checked.
					int mask = 1, n = 1, i = 0;
					// The loop covers all 16 bits; bits above the tenth match no case, and once i
					// reaches 5 no more boxes are ticked.
					while (mask < 0x10000) {
						if ((f1 & mask) == mask && i <= 4) {
							switch (n) {
								case 1:
									fragment_manual_sim_ev1_check.setChecked(true);
									// check_listener isn't attached yet during onCreate, so the
									// count is raised by hand here.
									n_checked++;
									i++;
									break;
								case 2:
									fragment_manual_sim_ev2_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 3:
									fragment_manual_sim_ev3_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 4:
									fragment_manual_sim_ev4_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 5:
									fragment_manual_sim_ev5_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 6:
									fragment_manual_sim_ev6_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 7:
									fragment_manual_sim_ev7_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 8:
									fragment_manual_sim_ev8_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 9:
									fragment_manual_sim_ev9_check.setChecked(true);
									n_checked++;
									i++;
									break;
								case 10:
									fragment_manual_sim_ev10_check.setChecked(true);
									n_checked++;
									i++;
									break;
							}
						}
						
						// Shift to the next bit; n follows, so bit k always pairs with EV k+1.
						mask = mask<<1;
						n++;
					}
				}
			}
			
			// Start timer if irrigating
			int now = (int) (System.currentTimeMillis() / 1000);
			// Remaining whole seconds until the stored end time. A stopped or never-started job
			// has end 0 or a past value, giving zero or less.
			int end = obj_sbp.getManual_irrig_end();
			int time = end - now;
			
			// Still running: lock the widgets and resume the countdown from the remaining seconds;
			// for example, 1000 s shows 16m.
			if (time > 0) {
				disableAll();
				fragment_manual_start_btn.setEnabled(false);
				fragment_manual_stop_btn.setEnabled(true);
				isIrrigating = true;
				startTimer(time);
			} else {
				// Idle: unlock, enable Start, then run validate so Start and the check cap reflect
				// the restored fields.
				enableAll();
				
				isIrrigating = false;
				fragment_manual_start_btn.setEnabled(true);
				fragment_manual_stop_btn.setEnabled(false);
				validate();
			}
		}
	}
	
	/**
	 * Turns one saved hex field (a duration in 10-second units) into the time text and shows its
	 * cross. Example: 0168 is 360 units, or 3600 s, shown as 1h; 00b4 is 180 units, or 1800 s,
	 * shown as 30m.
	 */
	private void loadTimeEv(String time, TextView tv, ImageButton btn) {
		int T1 = Integer.parseInt(time, 16);
		int sec = T1*10;
		
		// Under a minute, including 0000, the text becomes empty, so the row counts as unset and
		// its cross is not shown here.
		if (sec < 60) {
			tv.setText("");
		} else if (sec < 3600) {
			int m = sec / 60;
			tv.setText(m + "m");
			btn.setVisibility(View.VISIBLE);
		} else if (sec < 86400) {
			int h = sec / 3600;
			int m = (sec % 3600) / 60;
			
			if (m == 0) {
				tv.setText(h + "h");
			} else {
				tv.setText(h + "h " + m + "m");
			}
			
			btn.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Shows the remaining time and starts a countdown with half-second ticks; the text rounds down
	 * to whole minutes. Example: 5410 s shows 1h 30m, 3600 s shows 1h 0m, and 45 s shows < 1m.
	 */
	private void startTimer(int sec) {
		String text = null;
		
		if (sec < 60) {
			text = "< 1m";
		} else if (sec < 3600) {
			int m = sec / 60;
			text = m + "m";
		} else {
			int h = sec / 3600;
			int m = (sec % 3600) / 60;
			text = h + "h " + m + "m";
		}
		
		fragment_manual_countdown.setVisibility(View.VISIBLE);
		fragment_manual_countdown.setText(text);
		
		// sec*1000 is the total length in milliseconds; the new timer replaces whatever the timer
		// field held.
		timer = new CountDownTimer(sec*1000, 500) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				// Each tick reformats the remaining whole seconds the same way; during the final
				// second the text stays at < 1m.
				if (millisUntilFinished > 1000) {
					String text = null;
					int sec = (int) (millisUntilFinished / 1000);
					
					if (sec < 60) {
						text = "< 1m";
					} else if (sec < 3600) {
						int m = sec / 60;
						text = m + "m";
					} else {
						int h = sec / 3600;
						int m = (sec % 3600) / 60;
						text = h + "h " + m + "m";
					}
					
					fragment_manual_countdown.setText(text);
				} else {
					fragment_manual_countdown.setText("< 1m");
				}
			}
			
			@Override
			public void onFinish() {
				// On completion the widgets unlock and Start is enabled again, without any request
				// to the hub.
				enableAll();
				fragment_manual_countdown.setVisibility(View.GONE);
				fragment_manual_start_btn.setEnabled(true);
				fragment_manual_stop_btn.setEnabled(false);
				isIrrigating = false;
			}
		};
		
		timer.start();
	}
	
	/**
	 * Reads the active mode's fields into the hex command. As a side effect it stores the expected
	 * run length in manual_irrig_sec and saves the box configuration. Durations are parsed back
	 * from the texts the picker wrote, converted to 10-second units and formatted as four hex
	 * digits.
	 */
	private String buildIrrigCommand() {
		String result = null;
		int h, m;
		
		if (fragment_manual_radio_sim.isChecked()) {
			// f1 is the bit mask of checked boxes, from bit 0 for EV1 up to bit 9 for EV10.
			short f1 = 0;
			h = 0;
			m = 0;
			
			// Get parameters
			String[] time = fragment_manual_sim_time.getText().toString().split(" ");
			// Two tokens mean "Xh Ym", and one token is either "Xh" or "Ym". An empty text leaves
			// both values at 0. Example: "1h 30m" gives h 1 and m 30.
			if (time.length > 1) {
				h = Integer.parseInt(time[0].split("h")[0]);
				m = Integer.parseInt(time[1].split("m")[0]);
			} else {
				if (time[0].length() > 0) {
					h = 0;
					m = 0;
					if (time[0].contains("m")) {
						m = Integer.parseInt(time[0].split("m")[0]);
					}
					if (time[0].contains("h")) {
						h = Integer.parseInt(time[0].split("h")[0]);
					}
				}
			}
			
			// Example: 1h 30m becomes (3600 + 1800) / 10 = 540 units, formatted below as 021c.
			int T1 = (h*3600 + m*60) / 10;
			
			// Example: EV1 and EV3 checked give 0x1 | 0x4 = 0x5, sent as 0005.
			if (fragment_manual_sim_ev1_check.isChecked()) {
				f1 = 0x1;
			}

			if (fragment_manual_sim_ev2_check.isChecked()) {
				f1 = (short) (f1 | 0x2);
			}

			if (fragment_manual_sim_ev3_check.isChecked()) {
				f1 = (short) (f1 | 0x4);
			}

			if (fragment_manual_sim_ev4_check.isChecked()) {
				f1 = (short) (f1 | 0x8);
			}

			if (fragment_manual_sim_ev5_check.isChecked()) {
				f1 = (short) (f1 | 0x10);
			}

			if (fragment_manual_sim_ev6_check.isChecked()) {
				f1 = (short) (f1 | 0x20);
			}

			if (fragment_manual_sim_ev7_check.isChecked()) {
				f1 = (short) (f1 | 0x40);
			}

			if (fragment_manual_sim_ev8_check.isChecked()) {
				f1 = (short) (f1 | 0x80);
			}

			if (fragment_manual_sim_ev9_check.isChecked()) {
				f1 = (short) (f1 | 0x100);
			}

			if (fragment_manual_sim_ev10_check.isChecked()) {
				f1 = (short) (f1 | 0x200);
			}
			
			// The stored length is the duration plus 10 s, e.g. 540 units give 5410 s; startIrrig
			// uses it for the countdown and the end time.
			obj_sbp.setManual_irrig_sec(T1*10 + 10);
			Utils.saveConfSbp(SbpManualActivity.this, hub_num, obj_sbp.getId(), obj_sbp);
			
			// Eight fields: duration, mask, then six fixed values. The picker's largest value, 19h
			// 59m, is 7194 units (1c1a), so %04x gives four digits.
			result = String.format("%04x", (short) T1) + ";" + String.format("%04x", f1) + ";0000;ffff;0000;ffff;0000;ffff";
		}
		
		if (fragment_manual_radio_seq.isChecked()) {
			// t1 to t10 hold each row's duration in 10-second units; d counts the rows that have a
			// time, across all ten rows.
			int t1 = 0, t2 = 0, t3 = 0, t4 = 0, t5 = 0, t6 = 0, t7 = 0, t8 = 0, t9 = 0, t10 = 0;
			int d = 0;
			
			// Each EV case
			if (fragment_manual_seq_ev1_time.getText().toString().length() > 0) {
				// Each row repeats the simultaneous parsing; an empty row keeps its t value at 0
				// and is not counted in d.
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev1_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				// Example: a row showing 1h gives t1 = 360.
				t1 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev2_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev2_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t2 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev3_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev3_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t3 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev4_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev4_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t4 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev5_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev5_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t5 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev6_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev6_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t6 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev7_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev7_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t7 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev8_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev8_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t8 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev9_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev9_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t9 = (h*3600 + m*60) / 10;
				d++;
			}
			
			if (fragment_manual_seq_ev10_time.getText().toString().length() > 0) {
				h = 0;
				m = 0;
				
				// Get parameters
				String[] time = fragment_manual_seq_ev10_time.getText().toString().split(" ");
				if (time.length > 1) {
					h = Integer.parseInt(time[0].split("h")[0]);
					m = Integer.parseInt(time[1].split("m")[0]);
				} else {
					if (time[0].length() > 0) {
						h = 0;
						m = 0;
						if (time[0].contains("m")) {
							m = Integer.parseInt(time[0].split("m")[0]);
						}
						if (time[0].contains("h")) {
							h = Integer.parseInt(time[0].split("h")[0]);
						}
					}
				}
				
				t10 = (h*3600 + m*60) / 10;
				d++;
			}
			
			// Only the first ev_num durations are sent and counted. Counts other than 1, 2, 4, 6
			// and 10 leave result null and the stored length unchanged.
			switch (obj_sbp.getEv_num()) {
				case 1:
					// The stored length adds 10 s per row with a time to the summed durations.
					obj_sbp.setManual_irrig_sec(t1*10 + d*10);
					result = String.format("%04x", (short) t1);
					break;
				case 2:
					// Example: EV1 at 1h and EV2 at 30m give t1 360, t2 180 and d 2, so 3600 + 20
					// + 1800 = 5420 s and the command 0168;00b4.
					obj_sbp.setManual_irrig_sec(t1*10 + d*10 + t2*10);
					result = String.format("%04x", (short) t1) + ";" + String.format("%04x", (short) t2);
					break;
				case 4:
					obj_sbp.setManual_irrig_sec(t1*10 + d*10 + t2*10 + t3*10 + t4*10);
					result = String.format("%04x", (short) t1) + ";" + String.format("%04x", (short) t2) + ";" + String.format("%04x", (short) t3) + ";" + String.format("%04x", (short) t4);
					break;
				case 6:
					obj_sbp.setManual_irrig_sec(t1*10 + d*10 + t2*10 + t3*10 + t4*10 + t5*10 + t6*10);
					result = String.format("%04x", (short) t1) + ";" + String.format("%04x", (short) t2) + ";" + String.format("%04x", (short) t3) + ";" + String.format("%04x", (short) t4) + ";" + String.format("%04x", (short) t5) + ";" + String.format("%04x", (short) t6);
					break;
				case 10:
					obj_sbp.setManual_irrig_sec(t1*10 + d*10 + t2*10 + t3*10 + t4*10 + t5*10 + t6*10 + t7*10 + t8*10 + t9*10 + t10*10);
					result = String.format("%04x", (short) t1) + ";" + String.format("%04x", (short) t2) + ";" + String.format("%04x", (short) t3) + ";" + String.format("%04x", (short) t4) + ";" + String.format("%04x", (short) t5) + ";" + String.format("%04x", (short) t6) + ";" + String.format("%04x", (short) t7) + ";" + String.format("%04x", (short) t8) + ";" + String.format("%04x", (short) t9) + ";" + String.format("%04x", (short) t10);
					break;
			}
			
			// The sequential save comes after the switch so it includes the new length.
			Utils.saveConfSbp(SbpManualActivity.this, hub_num, obj_sbp.getId(), obj_sbp);
		}
		
		return result;
	}
	
	/*****************
	 * LISTENERS
	 ****************/
	
	private View.OnClickListener time_listener = new View.OnClickListener() {
		// Opens a dialog with hour and minute pickers preset from the clicked text view. On OK it
		// writes the chosen duration back as Xh Ym, Xh or Ym text.
		@Override
		public void onClick(final View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(SbpManualActivity.this);
			
			View view = getLayoutInflater().inflate(R.layout.sbx_ev_dialog, null);
			int h = 0, m = 0;
			
			// Get time parameters
			String[] time = ((TextView) v).getText().toString().split(" ");
			// Parsing matches buildIrrigCommand, so an existing value reopens at the same hour and
			// minute; an empty text opens at 0 and 0.
			if (time.length > 1) {
				h = Integer.parseInt(time[0].split("h")[0]);
				m = Integer.parseInt(time[1].split("m")[0]);
			} else {
				if (time[0].length() > 0) {
					if (time[0].contains("m")) {
						m = Integer.parseInt(time[0].split("m")[0]);
					}
					if (time[0].contains("h")) {
						h = Integer.parseInt(time[0].split("h")[0]);
					}
				}
			}
			
			final NumberPicker sbx_ev_num_picker_h = (NumberPicker) view.findViewById(R.id.sbx_ev_num_picker_h);
			sbx_ev_num_picker_h.setMinValue(0);
			// Hours run from 0 to 19 and minutes from 0 to 59, so the longest selectable value is
			// 19h 59m.
			sbx_ev_num_picker_h.setMaxValue(19);
			sbx_ev_num_picker_h.setValue(h);

			final NumberPicker sbx_ev_num_picker_m = (NumberPicker) view.findViewById(R.id.sbx_ev_num_picker_m);
			sbx_ev_num_picker_m.setMinValue(0);
			sbx_ev_num_picker_m.setMaxValue(59);
			sbx_ev_num_picker_m.setValue(m);
			
			builder.setView(view);
			
			builder.setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					// The pickers are first combined in 10-second units (hours times 360, minutes
					// times 6), then multiplied by 10 to give seconds. Example: 1 hour and 30
					// minutes give 540 units, or 5400 s.
					int sec = sbx_ev_num_picker_h.getValue()*360 + sbx_ev_num_picker_m.getValue()*6;
					sec = sec * 10;
					
					// Update textview
					if (sec < 60) {
						((TextView) v).setText("");
					} else if (sec < 3600) {
						// Under an hour only minutes are shown, e.g. 1800 s gives 30m. Choosing 0h
						// 0m gives 0 s and clears the text.
						int m = sec / 60;
						((TextView) v).setText(m + "m");
					} else if (sec < 86400) {
						// Hours plus leftover minutes, dropping the minutes when zero: 7200 s
						// shows 2h and 5400 s shows 1h 30m. The pickers' maximum of 71940 s stays
						// under a day, so one of these branches always writes the text.
						int h = sec / 3600;
						int m = (sec % 3600) / 60;
						
						if (m == 0) {
							((TextView) v).setText(h + "h");
						} else {
							((TextView) v).setText(h + "h " + m + "m");
						}
					}
					
					// Show cross button
					showCrossButton();
				
					// Run validations
					validate();
				}
			});
			
			// Cancel closes the dialog and leaves the text as it was.
			builder.setNegativeButton(R.string.txt_0032, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Do nothing
				}
			});
			
			AlertDialog wbDialog = builder.create();
			wbDialog.show();
		}
	};
	
	/**
	 * Shared by all ten simultaneous boxes. Every change moves n_checked by one, which keeps it
	 * equal to the number of ticked boxes; during restore, loadCurrent does that counting itself.
	 */
	private CompoundButton.OnCheckedChangeListener check_listener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				n_checked++;
			} else {
				n_checked--;
			}
			
			// validate then reapplies the four-box cap and recomputes whether Start is enabled.
			validate();
		}
	};
}
