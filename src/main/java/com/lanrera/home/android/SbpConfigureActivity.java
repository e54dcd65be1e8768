/*
 * Edits the stored settings of one box under one hub: its name, up to ten channel names, the rain
 * flag, a route of up to three repeaters, a cyclic option for some two-channel boxes and, for
 * boxes whose PSN prefix maps to type "PV", display units, pulse size and a daily limit. onCreate
 * loads the conf, hub and box through Utils, then builds and fills every control from obj_sbp.
 * Done runs validate(), then queues setPath, setMode and setDailyMax when their change checks
 * hold, then setBox. All of these share the ConnectionDialog cd and run on AsyncTask's serial
 * executor, so they execute in the order submitted. setBox's completion persists the box and
 * either sends a clear command or finishes the activity. Cancel and Back compare the controls with
 * obj_sbp through checkDirty() and ask before discarding.
 */
package com.lanrera.home.android;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.SbpSerializer;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SbpConfigureActivity extends Activity {

	/**
	 * Box name input; it is filled from obj_sbp at load and must be non-blank for validate() to
	 * pass.
	 */
	private EditText sbx_configure_name;
	/**
	 * One name input per channel; onCreate shows the first getEv_num() of them, and save() copies
	 * all ten back regardless.
	 */
	private EditText sbx_configure_ev1_name;
	private EditText sbx_configure_ev2_name;
	private EditText sbx_configure_ev3_name;
	private EditText sbx_configure_ev4_name;
	private EditText sbx_configure_ev5_name;
	private EditText sbx_configure_ev6_name;
	private EditText sbx_configure_ev7_name;
	private EditText sbx_configure_ev8_name;
	private EditText sbx_configure_ev9_name;
	private EditText sbx_configure_ev10_name;
	/**
	 * Row containers for the channel inputs; only these rows have their visibility switched by
	 * channel count.
	 */
	private LinearLayout sbx_configure_ev1_linear;
	private LinearLayout sbx_configure_ev2_linear;
	private LinearLayout sbx_configure_ev3_linear;
	private LinearLayout sbx_configure_ev4_linear;
	private LinearLayout sbx_configure_ev5_linear;
	private LinearLayout sbx_configure_ev6_linear;
	private LinearLayout sbx_configure_ev7_linear;
	private LinearLayout sbx_configure_ev8_linear;
	private LinearLayout sbx_configure_ev9_linear;
	private LinearLayout sbx_configure_ev10_linear;
	/**
	 * Held as a View but found as a ViewStub; making it visible inflates the PV limit section.
	 */
	private View sbx_configure_sbv_stub;
	/**
	 * These five controls are assigned only when the box type is "PV" and stay null otherwise.
	 * Every read of them sits behind the same type check, either directly or through the Done
	 * handler's PV branch.
	 */
	private Spinner sbp_configure_units;
	private Spinner sbp_configure_pulse;
	private EditText sbp_configure_limit;
	private Switch sbp_configure_limit_switch;
	private TextView sbp_configure_limit_units;
	/**
	 * Shows the current value of repCounter.
	 */
	private TextView sbx_configure_rep_num;
	private ImageView sbx_configure_rep1_icon;
	private ImageView sbx_configure_rep2_icon;
	private ImageView sbx_configure_rep3_icon;
	/**
	 * Image chosen from the PSN's eight-digit prefix through LanreraTable.getRender.
	 */
	private ImageView sbx_configure_render;
	private TextView sbx_configure_hub_text;
	private TextView sbx_configure_sbp_text;
	private View sbx_configure_view1;
	private View sbx_configure_view2;
	/**
	 * The three route spinners share repAdapter, so a selected position indexes repList,
	 * repMacList and the split hub list_rep alike.
	 */
	private Spinner sbx_configure_rep1;
	private Spinner sbx_configure_rep2;
	private Spinner sbx_configure_rep3;
	private Switch sbx_configure_rain_switch;
	private ImageView sbx_configure_rain_icon;
	private TextView sbx_configure_rain_text;
	private TextView sbx_configure_type_text;
	private LinearLayout sbx_configure_type_linear;
	private Switch sbx_configure_cycle_switch;
	private ImageView sbx_configure_cycle_icon;
	private TextView sbx_configure_cycle_text;

	/**
	 * Names in repList and MACs in repMacList are added in list_rep order, keeping all three
	 * index-aligned.
	 */
	private ArrayAdapter<String> repAdapter;
	private List<String> repList;
	private List<String> repMacList;

	/**
	 * Discard-changes dialog, shown by Cancel and Back when checkDirty() reports a difference.
	 */
	private AlertDialog.Builder builder;
	/**
	 * Created on each Done tap and read by every send method and completion callback; it is null
	 * until the first tap.
	 */
	private ConnectionDialog cd;

	/**
	 * Placeholders replaced by the Utils loaders in onCreate; obj_rep is then reused as a scratch
	 * variable during loading.
	 */
	private LanreraHub obj_hub = new LanreraHub();
	private LanreraSbp obj_sbp = new LanreraSbp();
	private LanreraRep obj_rep = new LanreraRep();
	private LanreraConf obj_conf = new LanreraConf();
	/**
	 * Keys from the launching intent, passed to the Utils load and save calls.
	 */
	private String hub_num;
	private String sbx_num;

	/**
	 * Number of route slots shown. It starts as the count of stored repeaters matched at load and
	 * is then moved by repUp and repDown. save, setPath, hasPathChanged and validate read only
	 * that many spinners.
	 */
	private Integer repCounter = 0;

	/**
	 * False until the units spinner reports its first selection, which happens once after its
	 * adapter is set and must not convert the value loaded into the limit field.
	 */
	private boolean isLoaded = false;
	
	/**
	 * Cyclic flag as loaded; setBox's success path sends a clear only when the switch ends up
	 * different from it.
	 */
	private boolean mCyclicState = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflated with the action bar's themed context so the Done and Cancel bar matches the
		// bar's theme.
		View customActionBarView = ((LayoutInflater) getActionBar().getThemedContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sbx_edit_ab, null);
		customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When validate() fails nothing is sent; it shows a toast only for a blank name.
				if (validate()) {
					// A new dialog is created per tap, and the send methods below report progress
					// and failure through it.
					cd = new ConnectionDialog(SbpConfigureActivity.this);
					cd.show();
					cd.start1();
					// The order of these calls sets the order of the background sends, because
					// each is queued on the serial executor. setBox comes last because its success
					// path is what finishes the activity.
					if (hasPathChanged()) setPath();
					LanreraTable st = new LanreraTable();
					// The type comes from the first eight PSN characters parsed as an int. A PSN
					// shorter than eight characters, or one with non-digits there, throws.
					if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")) {
						if (hasModeChanged()) setMode();
						if (hasDailyChanged()) setDailyMax();
					}
					setBox();
				}
			}
		});
		customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes straight away when nothing differs from the loaded values; otherwise
				// the dialog's positive button finishes.
				if (checkDirty()) {
					builder.show();
				} else {
					finish();
				}
			}
		});

		// Show the custom action bar view and hide the normal Home icon and title.
		ActionBar actionBar = getActionBar();
		// The mask covers custom view, home and title, so only the custom view stays shown.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

		setContentView(R.layout.activity_sbp_configure);

		sbx_configure_name = (EditText) findViewById(R.id.sbx_configure_name);
		sbx_configure_ev1_name = (EditText) findViewById(R.id.sbx_configure_ev1_name);
		sbx_configure_ev2_name = (EditText) findViewById(R.id.sbx_configure_ev2_name);
		sbx_configure_ev3_name = (EditText) findViewById(R.id.sbx_configure_ev3_name);
		sbx_configure_ev4_name = (EditText) findViewById(R.id.sbx_configure_ev4_name);
		sbx_configure_ev5_name = (EditText) findViewById(R.id.sbx_configure_ev5_name);
		sbx_configure_ev6_name = (EditText) findViewById(R.id.sbx_configure_ev6_name);
		sbx_configure_ev7_name = (EditText) findViewById(R.id.sbx_configure_ev7_name);
		sbx_configure_ev8_name = (EditText) findViewById(R.id.sbx_configure_ev8_name);
		sbx_configure_ev9_name = (EditText) findViewById(R.id.sbx_configure_ev9_name);
		sbx_configure_ev10_name = (EditText) findViewById(R.id.sbx_configure_ev10_name);
		sbx_configure_ev1_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev1_linear);
		sbx_configure_ev2_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev2_linear);
		sbx_configure_ev3_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev3_linear);
		sbx_configure_ev4_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev4_linear);
		sbx_configure_ev5_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev5_linear);
		sbx_configure_ev6_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev6_linear);
		sbx_configure_ev7_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev7_linear);
		sbx_configure_ev8_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev8_linear);
		sbx_configure_ev9_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev9_linear);
		sbx_configure_ev10_linear = (LinearLayout) findViewById(R.id.sbx_configure_ev10_linear);
		sbx_configure_sbv_stub = (ViewStub) findViewById(R.id.sbx_configure_sbv_stub);
		sbx_configure_rep_num = (TextView) findViewById(R.id.sbx_configure_rep_num);
		sbx_configure_rep1_icon = (ImageView) findViewById(R.id.sbx_configure_rep1_icon);
		sbx_configure_rep2_icon = (ImageView) findViewById(R.id.sbx_configure_rep2_icon);
		sbx_configure_rep3_icon = (ImageView) findViewById(R.id.sbx_configure_rep3_icon);
		sbx_configure_render = (ImageView) findViewById(R.id.sbx_configure_render);
		sbx_configure_hub_text = (TextView) findViewById(R.id.sbx_configure_hub_text);
		sbx_configure_sbp_text = (TextView) findViewById(R.id.sbx_configure_sbp_text);
		sbx_configure_view1 = findViewById(R.id.sbx_configure_view1);
		sbx_configure_view2 = findViewById(R.id.sbx_configure_view2);
		sbx_configure_rep1 = (Spinner) findViewById(R.id.sbx_configure_rep1);
		sbx_configure_rep2 = (Spinner) findViewById(R.id.sbx_configure_rep2);
		sbx_configure_rep3 = (Spinner) findViewById(R.id.sbx_configure_rep3);

		sbx_configure_type_text = (TextView) findViewById(R.id.sbx_configure_type_text);
		sbx_configure_type_linear = (LinearLayout) findViewById(R.id.sbx_configure_type_linear);
		sbx_configure_cycle_switch = (Switch) findViewById(R.id.sbx_configure_cycle_switch);
		sbx_configure_cycle_icon = (ImageView) findViewById(R.id.sbx_configure_cycle_icon);
		sbx_configure_cycle_text = (TextView) findViewById(R.id.sbx_configure_cycle_text);
		
		sbx_configure_rain_switch = (Switch) findViewById(R.id.sbx_configure_rain_switch);
		sbx_configure_rain_icon = (ImageView) findViewById(R.id.sbx_configure_rain_icon);
		sbx_configure_rain_text = (TextView) findViewById(R.id.sbx_configure_rain_text);

		// Both extras are read unconditionally, so the activity must be started with "hub_num" and
		// "sbx_num".
		final Bundle extras = getIntent().getExtras();
		hub_num = extras.getString("hub_num");
		sbx_num = extras.getString("sbx_num");
		obj_conf = Utils.loadConfConf(this);
		obj_hub = Utils.loadConfHub(this, hub_num);
		obj_sbp = Utils.loadConfSbp(this, hub_num, sbx_num);

		LanreraTable st = new LanreraTable();
		if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")) {
			// Setting a ViewStub visible inflates its layout, which is why the limit controls can
			// be found only after this line.
			sbx_configure_sbv_stub.setVisibility(View.VISIBLE);
			sbp_configure_units = (Spinner) findViewById(R.id.sbp_configure_units);
			sbp_configure_pulse = (Spinner) findViewById(R.id.sbp_configure_pulse);
			sbp_configure_limit_switch = (Switch) findViewById(R.id.sbp_configure_limit_switch);
			sbp_configure_limit = (EditText) findViewById(R.id.sbp_configure_limit);
			sbp_configure_limit_units = (TextView) findViewById(R.id.sbp_configure_limit_units);

			ArrayAdapter<String> adapter_units = new ArrayAdapter<String>(this, R.layout.rep_spinner, Constants.VALUES_UNITS);
			ArrayAdapter<String> adapter_pulse_l = new ArrayAdapter<String>(this, R.layout.rep_spinner, Constants.VALUES_PULSE_L);
			adapter_units.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			adapter_pulse_l.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			sbp_configure_units.setAdapter(adapter_units);
			sbp_configure_pulse.setAdapter(adapter_pulse_l);

			// Stored units above 1 fall back to position 0; the units listener below converts only
			// for positions 0 and 1.
			if (obj_sbp.getUnits() > 1) {
				sbp_configure_units.setSelection(0);
			} else {
				sbp_configure_units.setSelection(obj_sbp.getUnits());
			}
			// Stored pulse sizes above 2 fall back to position 0, matching the three cases
			// readMaxInPulses handles.
			if (obj_sbp.getLitres() > 2) {
				sbp_configure_pulse.setSelection(0);
			} else {
				sbp_configure_pulse.setSelection(obj_sbp.getLitres());
			}

			// Turns the stored pulse count back into display units, the inverse of
			// readMaxInPulses. For example, daily_max 250 with litres 1 gives 2500, and units 0
			// then divides by 1000 to show "2.5".
			float max = obj_sbp.getDaily_max();

			switch (obj_sbp.getLitres()) {
			case 1:
				max = max * 10;
				break;
			case 2:
				max = max * 100;
				break;
			}

			// This uses the stored units, not the spinner position chosen above, so both agree
			// only for stored units 0 or 1.
			if (obj_sbp.getUnits() == 0) max = max / 1000;

			// Zero shows an empty field, which readMaxInPulses reads back as 0.
			if (max > 0) {
				// "#.###" gives at most three decimals and no trailing zeros. It uses the default
				// locale's decimal separator, which is why parsing swaps commas for dots.
				sbp_configure_limit.setText(new DecimalFormat("#.###").format(max));
			} else {
				sbp_configure_limit.setText("");
			}
			
			sbp_configure_limit_units.setText(Constants.VALUES_UNITS[sbp_configure_units.getSelectedItemPosition()]);

			sbp_configure_units.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					// A later unit change rescales the shown number so that it keeps the same
					// amount. For example, "2500" becomes "2.5" when position 0 is picked. Text
					// that Float.parseFloat cannot read throws here.
					if (isLoaded && !sbp_configure_limit.getText().toString().isEmpty()) {
						float max = Float.parseFloat(sbp_configure_limit.getText().toString().replaceAll(",", "."));
						switch (position) {
						case 0:
							max = max / 1000;
							break;
						case 1:
							max = max * 1000;
							break;
						}

						sbp_configure_limit.setText(new DecimalFormat("#.###").format(max));
					}
					sbp_configure_limit_units.setText(Constants.VALUES_UNITS[position]);
					// Set only after the first callback, so the initial automatic selection
					// relabels the units without rescaling.
					isLoaded = true;
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			sbp_configure_limit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (s.length() > 0) {
					}
				}
			});

			// Turning the limit off clears and disables the field, so readMaxInPulses then yields
			// 0.
			sbp_configure_limit_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						sbp_configure_limit.setEnabled(true);
					} else {
						sbp_configure_limit.setText("");
						sbp_configure_limit.setEnabled(false);
					}
				}
			});

			// Mode "A" turns the switch on, and its listener enables the field.
			if (obj_sbp.getMode().equals("A")) sbp_configure_limit_switch.setChecked(true);
			// Unchecking an already unchecked switch fires no listener, so the field is disabled
			// explicitly. Modes other than "A" and "M" leave the switch and field as laid out.
			if (obj_sbp.getMode().equals("M")) {
				sbp_configure_limit_switch.setChecked(false);
				sbp_configure_limit.setEnabled(false);
			}

		}

		// Built fresh from the hub's comma-separated repeater ids, each resolved through
		// Utils.loadConfRep.
		repList = new ArrayList<String>();
		repMacList = new ArrayList<String>();

		if (obj_hub.getList_rep() != null) {
			// An empty list string still splits into one empty id.
			String[] list_rep = obj_hub.getList_rep().split(",");

			for (int i = 0; i < list_rep.length; i++) {
				obj_rep = Utils.loadConfRep(this, hub_num, list_rep[i]);
				repList.add(obj_rep.getName());
				repMacList.add(obj_rep.getMac());
			}
		}

		// One adapter backs all three spinners, so they always offer the same choices.
		repAdapter = new ArrayAdapter<String>(this, R.layout.rep_spinner, repList);
		repAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown);

		sbx_configure_rep1.setAdapter(repAdapter);
		sbx_configure_rep2.setAdapter(repAdapter);
		sbx_configure_rep3.setAdapter(repAdapter);

		sbx_configure_hub_text.setText(obj_hub.getName());
		sbx_configure_sbp_text.setText(obj_sbp.getName());

		// Load default position...
		for (int i = 0; i < repList.size(); i++) {
			// For each list position, the stored repeater of each slot is reloaded and compared by
			// name. A match selects that position, shows the slot and adds one to repCounter, so
			// the count is the number of name matches found.
			if (obj_sbp.getRep1() != null) {
				obj_rep = Utils.loadConfRep(this, hub_num, obj_sbp.getRep1());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbx_configure_rep1.setSelection(i);
					sbx_configure_rep1.setVisibility(View.VISIBLE);
					sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
					repCounter++;
				}
			}
			if (obj_sbp.getRep2() != null) {
				obj_rep = Utils.loadConfRep(this, hub_num, obj_sbp.getRep2());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbx_configure_rep2.setSelection(i);
					sbx_configure_rep2.setVisibility(View.VISIBLE);
					sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
					repCounter++;
				}
			}
			if (obj_sbp.getRep3() != null) {
				obj_rep = Utils.loadConfRep(this, hub_num, obj_sbp.getRep3());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbx_configure_rep3.setSelection(i);
					sbx_configure_rep3.setVisibility(View.VISIBLE);
					sbx_configure_rep3_icon.setVisibility(View.VISIBLE);
					repCounter++;
				}
			}
		}

		// Same eight-digit prefix parse as the type check above.
		sbx_configure_render.setImageResource(st.getRender(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))));

		// Shows the first repCounter slots. view1 appears with two or more slots and view2 with
		// three; other counts keep the visibility left by the matching loop.
		switch (repCounter) {
		case 0:
			sbx_configure_rep1_icon.setVisibility(View.GONE);
			sbx_configure_rep1.setVisibility(View.GONE);
			sbx_configure_rep2_icon.setVisibility(View.GONE);
			sbx_configure_rep2.setVisibility(View.GONE);
			sbx_configure_rep3_icon.setVisibility(View.GONE);
			sbx_configure_rep3.setVisibility(View.GONE);
			sbx_configure_view1.setVisibility(View.GONE);
			sbx_configure_view2.setVisibility(View.GONE);
			break;
		case 1:
			sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
			sbx_configure_rep1.setVisibility(View.VISIBLE);
			sbx_configure_rep2_icon.setVisibility(View.GONE);
			sbx_configure_rep2.setVisibility(View.GONE);
			sbx_configure_rep3_icon.setVisibility(View.GONE);
			sbx_configure_rep3.setVisibility(View.GONE);
			sbx_configure_view1.setVisibility(View.GONE);
			sbx_configure_view2.setVisibility(View.GONE);
			break;
		case 2:
			sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
			sbx_configure_rep1.setVisibility(View.VISIBLE);
			sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
			sbx_configure_rep2.setVisibility(View.VISIBLE);
			sbx_configure_rep3_icon.setVisibility(View.GONE);
			sbx_configure_rep3.setVisibility(View.GONE);
			sbx_configure_view1.setVisibility(View.VISIBLE);
			sbx_configure_view2.setVisibility(View.GONE);
			break;
		case 3:
			sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
			sbx_configure_rep1.setVisibility(View.VISIBLE);
			sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
			sbx_configure_rep2.setVisibility(View.VISIBLE);
			sbx_configure_rep3_icon.setVisibility(View.VISIBLE);
			sbx_configure_rep3.setVisibility(View.VISIBLE);
			sbx_configure_view1.setVisibility(View.VISIBLE);
			sbx_configure_view2.setVisibility(View.VISIBLE);
			break;
		}

		// Shows the first getEv_num() channel rows; counts outside 1 to 10 keep the layout's own
		// visibility.
		switch (obj_sbp.getEv_num()) {
		case 1:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.GONE);
			sbx_configure_ev3_linear.setVisibility(View.GONE);
			sbx_configure_ev4_linear.setVisibility(View.GONE);
			sbx_configure_ev5_linear.setVisibility(View.GONE);
			sbx_configure_ev6_linear.setVisibility(View.GONE);
			sbx_configure_ev7_linear.setVisibility(View.GONE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 2:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.GONE);
			sbx_configure_ev4_linear.setVisibility(View.GONE);
			sbx_configure_ev5_linear.setVisibility(View.GONE);
			sbx_configure_ev6_linear.setVisibility(View.GONE);
			sbx_configure_ev7_linear.setVisibility(View.GONE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 3:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.GONE);
			sbx_configure_ev5_linear.setVisibility(View.GONE);
			sbx_configure_ev6_linear.setVisibility(View.GONE);
			sbx_configure_ev7_linear.setVisibility(View.GONE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 4:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.GONE);
			sbx_configure_ev6_linear.setVisibility(View.GONE);
			sbx_configure_ev7_linear.setVisibility(View.GONE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 5:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev6_linear.setVisibility(View.GONE);
			sbx_configure_ev7_linear.setVisibility(View.GONE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 6:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev6_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev7_linear.setVisibility(View.GONE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 7:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev6_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev7_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev8_linear.setVisibility(View.GONE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 8:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev6_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev7_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev8_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev9_linear.setVisibility(View.GONE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 9:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev6_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev7_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev8_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev9_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev10_linear.setVisibility(View.GONE);
			break;
		case 10:
			sbx_configure_ev1_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev2_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev3_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev4_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev5_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev6_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev7_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev8_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev9_linear.setVisibility(View.VISIBLE);
			sbx_configure_ev10_linear.setVisibility(View.VISIBLE);
			break;
		}

		// Registered before setChecked below, so a stored true restyles the icon and text when the
		// screen loads.
		sbx_configure_rain_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					sbx_configure_rain_icon.setImageResource(R.drawable.ic_rain_blue);
					sbx_configure_rain_text.setTextColor(Color.parseColor("#2271B3"));
				} else {
					sbx_configure_rain_icon.setImageResource(R.drawable.ic_rain_gray);
					sbx_configure_rain_text.setTextColor(Color.parseColor("#aaaaaa"));
				}
			}
		});

		sbx_configure_name.setText(obj_sbp.getName());
		// Puts the cursor after the loaded name.
		sbx_configure_name.setSelection(sbx_configure_name.getText().length());
		sbx_configure_ev1_name.setText(obj_sbp.getEv1_name());
		sbx_configure_ev2_name.setText(obj_sbp.getEv2_name());
		sbx_configure_ev3_name.setText(obj_sbp.getEv3_name());
		sbx_configure_ev4_name.setText(obj_sbp.getEv4_name());
		sbx_configure_ev5_name.setText(obj_sbp.getEv5_name());
		sbx_configure_ev6_name.setText(obj_sbp.getEv6_name());
		sbx_configure_ev7_name.setText(obj_sbp.getEv7_name());
		sbx_configure_ev8_name.setText(obj_sbp.getEv8_name());
		sbx_configure_ev9_name.setText(obj_sbp.getEv9_name());
		sbx_configure_ev10_name.setText(obj_sbp.getEv10_name());
		sbx_configure_rain_switch.setChecked(obj_sbp.isFlag_rain());
		sbx_configure_rep_num.setText(repCounter.toString());

		// Only the positive button acts, by finishing; the negative button just closes the dialog.
		builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.txt_0065));
		builder.setMessage(getResources().getString(R.string.txt_0066));
		builder.setPositiveButton(R.string.txt_0067, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		// Without a hub rain sensor, the loaded flag is still shown but cannot be changed.
		if (!obj_hub.hasSensor_rain()) sbx_configure_rain_switch.setEnabled(false);

		// The cyclic option is offered only for two-channel boxes with firmware 94 or later.
		// save() reads the switch even when it is hidden.
		if (obj_sbp.getEv_num() == 2 && obj_sbp.getFirmware() >= 94) {
			sbx_configure_type_text.setVisibility(View.VISIBLE);
			sbx_configure_type_linear.setVisibility(View.VISIBLE);
			sbx_configure_cycle_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						sbx_configure_cycle_icon.setImageResource(R.drawable.ic_update_blue);
						sbx_configure_cycle_text.setTextColor(Color.parseColor("#2271B3"));
					} else {
						sbx_configure_cycle_icon.setImageResource(R.drawable.ic_update);
						sbx_configure_cycle_text.setTextColor(Color.parseColor("#aaaaaa"));
					}
				}
			});
			sbx_configure_cycle_switch.setChecked(obj_sbp.isCyclic());
			// Outside this branch mCyclicState keeps its false default.
			mCyclicState = obj_sbp.isCyclic();
		} else {
			sbx_configure_type_text.setVisibility(View.GONE);
			sbx_configure_type_linear.setVisibility(View.GONE);
		}

	}

	/**
	 * Reports a change when the stored pulse count differs from the entered limit converted by
	 * readMaxInPulses and truncated to int, or when the switch disagrees with a stored "A" or "M".
	 * For example, stored 250 with "2.5", units 0 and pulse 1 gives 250, so no change.
	 */
	private boolean hasDailyChanged() {
		boolean result = false;
		if (obj_sbp.getDaily_max() != (int) readMaxInPulses()) {
			result = true;
		} else if (obj_sbp.getMode().equals("A") && !sbp_configure_limit_switch.isChecked()) {
			result = true;
		} else if (obj_sbp.getMode().equals("M") && sbp_configure_limit_switch.isChecked()) {
			result = true;
		}

		return result;
	}

	/**
	 * Starts at true and clears only when the stored mode agrees with the switch: "A" with on, "M"
	 * with off. Any other stored mode counts as changed.
	 */
	private boolean hasModeChanged() {
		boolean result = true;

		if (obj_sbp.getMode().equals("A") && sbp_configure_limit_switch.isChecked()) {
			result = false;
		}

		if (obj_sbp.getMode().equals("M") && !sbp_configure_limit_switch.isChecked()) {
			result = false;
		}

		return result;
	}

	private boolean hasPathChanged() {
		// Here an unused stored slot is recognised by the text "null" or by "". Selected slots are
		// compared by repeater id from list_rep. With no repeater list, the path never counts as
		// changed.
		boolean result = false;

		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");

			switch (repCounter) {
			case 0:
				if (isRepSet(obj_sbp.getRep1()) || isRepSet(obj_sbp.getRep2()) || isRepSet(obj_sbp.getRep3())) {
					result = true;
				}
				break;
			// The id at the spinner's position must equal the stored first slot, and any stored
			// second or third slot means the route got shorter.
			case 1:
				if (!list_rep[sbx_configure_rep1.getSelectedItemPosition()].equals(obj_sbp.getRep1())) {
					result = true;
				}
				if (isRepSet(obj_sbp.getRep2()) || isRepSet(obj_sbp.getRep3())) {
					result = true;
				}
				break;
			// Both shown slots are compared by id, and a stored third slot counts as a change.
			case 2:
				if (!list_rep[sbx_configure_rep1.getSelectedItemPosition()].equals(obj_sbp.getRep1())) {
					result = true;
				}
				if (!list_rep[sbx_configure_rep2.getSelectedItemPosition()].equals(obj_sbp.getRep2())) {
					result = true;
				}
				if (isRepSet(obj_sbp.getRep3())) {
					result = true;
				}
				break;
			case 3:
				if (!list_rep[sbx_configure_rep1.getSelectedItemPosition()].equals(obj_sbp.getRep1())) {
					result = true;
				}
				if (!list_rep[sbx_configure_rep2.getSelectedItemPosition()].equals(obj_sbp.getRep2())) {
					result = true;
				}
				if (!list_rep[sbx_configure_rep3.getSelectedItemPosition()].equals(obj_sbp.getRep3())) {
					result = true;
				}
				break;
			}
		}

		return result;
	}

	/**
	 * Called only with the stored slot strings, which must not be null, since equals is invoked on
	 * them.
	 */
	private boolean isRepSet(String rep) {
		return !rep.equals("null") && !rep.isEmpty();
	}

	/**
	 * Grows the route by one slot, up to the number of ids in the hub list, then updates the label
	 * and visibility. A slot shown again keeps the selection it had before.
	 */
	public void repUp(View v) {
		int n = 0;

		// With no hub list, n stays 0 and the counter cannot grow.
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");
			n = list_rep.length;
		}

		if (repCounter < n) {
			repCounter++;
			sbx_configure_rep_num.setText(repCounter.toString());

			switch (repCounter) {
			case 0:
				sbx_configure_rep1_icon.setVisibility(View.GONE);
				sbx_configure_rep1.setVisibility(View.GONE);
				sbx_configure_rep2_icon.setVisibility(View.GONE);
				sbx_configure_rep2.setVisibility(View.GONE);
				sbx_configure_rep3_icon.setVisibility(View.GONE);
				sbx_configure_rep3.setVisibility(View.GONE);
				sbx_configure_view1.setVisibility(View.GONE);
				sbx_configure_view2.setVisibility(View.GONE);
				break;
			case 1:
				sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep1.setVisibility(View.VISIBLE);
				sbx_configure_rep2_icon.setVisibility(View.GONE);
				sbx_configure_rep2.setVisibility(View.GONE);
				sbx_configure_rep3_icon.setVisibility(View.GONE);
				sbx_configure_rep3.setVisibility(View.GONE);
				sbx_configure_view1.setVisibility(View.GONE);
				sbx_configure_view2.setVisibility(View.GONE);
				break;
			case 2:
				sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep1.setVisibility(View.VISIBLE);
				sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep2.setVisibility(View.VISIBLE);
				sbx_configure_rep3_icon.setVisibility(View.GONE);
				sbx_configure_rep3.setVisibility(View.GONE);
				sbx_configure_view1.setVisibility(View.VISIBLE);
				sbx_configure_view2.setVisibility(View.GONE);
				break;
			case 3:
				sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep1.setVisibility(View.VISIBLE);
				sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep2.setVisibility(View.VISIBLE);
				sbx_configure_rep3_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep3.setVisibility(View.VISIBLE);
				sbx_configure_view1.setVisibility(View.VISIBLE);
				sbx_configure_view2.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * Shrinks the route by one slot, down to 0. Hidden spinners keep their selection, but readers
	 * look only at the first repCounter of them.
	 */
	public void repDown(View v) {
		if (repCounter > 0) {
			repCounter--;
			sbx_configure_rep_num.setText(repCounter.toString());

			switch (repCounter) {
			case 0:
				sbx_configure_rep1_icon.setVisibility(View.GONE);
				sbx_configure_rep1.setVisibility(View.GONE);
				sbx_configure_rep2_icon.setVisibility(View.GONE);
				sbx_configure_rep2.setVisibility(View.GONE);
				sbx_configure_rep3_icon.setVisibility(View.GONE);
				sbx_configure_rep3.setVisibility(View.GONE);
				sbx_configure_view1.setVisibility(View.GONE);
				sbx_configure_view2.setVisibility(View.GONE);
				break;
			case 1:
				sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep1.setVisibility(View.VISIBLE);
				sbx_configure_rep2_icon.setVisibility(View.GONE);
				sbx_configure_rep2.setVisibility(View.GONE);
				sbx_configure_rep3_icon.setVisibility(View.GONE);
				sbx_configure_rep3.setVisibility(View.GONE);
				sbx_configure_view1.setVisibility(View.GONE);
				sbx_configure_view2.setVisibility(View.GONE);
				break;
			case 2:
				sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep1.setVisibility(View.VISIBLE);
				sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep2.setVisibility(View.VISIBLE);
				sbx_configure_rep3_icon.setVisibility(View.GONE);
				sbx_configure_rep3.setVisibility(View.GONE);
				sbx_configure_view1.setVisibility(View.VISIBLE);
				sbx_configure_view2.setVisibility(View.GONE);
				break;
			case 3:
				sbx_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep1.setVisibility(View.VISIBLE);
				sbx_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep2.setVisibility(View.VISIBLE);
				sbx_configure_rep3_icon.setVisibility(View.VISIBLE);
				sbx_configure_rep3.setVisibility(View.VISIBLE);
				sbx_configure_view1.setVisibility(View.VISIBLE);
				sbx_configure_view2.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * Fails with a toast on a blank trimmed name. It fails without any message when two shown
	 * route spinners point at the same position, for example both at 0 with repCounter 2.
	 */
	private boolean validate() {
		boolean z = false;

		if (sbx_configure_name.getText().toString().trim().length() == 0) {
			Toast.makeText(getBaseContext(), R.string.txt_0103, Toast.LENGTH_SHORT).show();
		} else {
			// Counts 0 and 1 have nothing to compare.
			switch (repCounter) {
			case 2:
				if (sbx_configure_rep1.getSelectedItemPosition() == sbx_configure_rep2.getSelectedItemPosition()) return z;
				break;
			case 3:
				if (sbx_configure_rep1.getSelectedItemPosition() == sbx_configure_rep2.getSelectedItemPosition()) return z;
				if (sbx_configure_rep1.getSelectedItemPosition() == sbx_configure_rep3.getSelectedItemPosition()) return z;
				if (sbx_configure_rep2.getSelectedItemPosition() == sbx_configure_rep3.getSelectedItemPosition()) return z;
				break;
			}

			z = true;
		}

		return z;
	}

	/**
	 * Returns true as soon as one difference is found. It checks the box name with the first
	 * getEv_num() channel names, then each route slot, then the rain flag. Only these fields take
	 * part in the comparison.
	 */
	private boolean checkDirty() {
		boolean z = true;

		// Each case compares the name plus exactly the visible channel names; for counts outside 1
		// to 10 no name is compared.
		switch (obj_sbp.getEv_num()) {
		case 1:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()))) return z;
			break;
		case 2:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()))) return z;
			break;
		case 3:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()))) return z;
			break;
		case 4:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()))) return z;
			break;
		case 5:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()) && sbx_configure_ev5_name.getText().toString().equals(obj_sbp.getEv5_name()))) return z;
			break;
		case 6:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()) && sbx_configure_ev5_name.getText().toString().equals(obj_sbp.getEv5_name()) && sbx_configure_ev6_name.getText().toString().equals(obj_sbp.getEv6_name()))) return z;
			break;
		case 7:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()) && sbx_configure_ev5_name.getText().toString().equals(obj_sbp.getEv5_name()) && sbx_configure_ev6_name.getText().toString().equals(obj_sbp.getEv6_name()) && sbx_configure_ev7_name.getText().toString().equals(obj_sbp.getEv7_name()))) return z;
			break;
		case 8:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()) && sbx_configure_ev5_name.getText().toString().equals(obj_sbp.getEv5_name()) && sbx_configure_ev6_name.getText().toString().equals(obj_sbp.getEv6_name()) && sbx_configure_ev7_name.getText().toString().equals(obj_sbp.getEv7_name()) && sbx_configure_ev8_name.getText().toString().equals(obj_sbp.getEv8_name()))) return z;
			break;
		case 9:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()) && sbx_configure_ev5_name.getText().toString().equals(obj_sbp.getEv5_name()) && sbx_configure_ev6_name.getText().toString().equals(obj_sbp.getEv6_name()) && sbx_configure_ev7_name.getText().toString().equals(obj_sbp.getEv7_name()) && sbx_configure_ev8_name.getText().toString().equals(obj_sbp.getEv8_name()) && sbx_configure_ev9_name.getText().toString().equals(obj_sbp.getEv9_name()))) return z;
			break;
		case 10:
			if (!(sbx_configure_name.getText().toString().equals(obj_sbp.getName()) && sbx_configure_ev1_name.getText().toString().equals(obj_sbp.getEv1_name()) && sbx_configure_ev2_name.getText().toString().equals(obj_sbp.getEv2_name()) && sbx_configure_ev3_name.getText().toString().equals(obj_sbp.getEv3_name()) && sbx_configure_ev4_name.getText().toString().equals(obj_sbp.getEv4_name()) && sbx_configure_ev5_name.getText().toString().equals(obj_sbp.getEv5_name()) && sbx_configure_ev6_name.getText().toString().equals(obj_sbp.getEv6_name()) && sbx_configure_ev7_name.getText().toString().equals(obj_sbp.getEv7_name()) && sbx_configure_ev8_name.getText().toString().equals(obj_sbp.getEv8_name()) && sbx_configure_ev9_name.getText().toString().equals(obj_sbp.getEv9_name()) && sbx_configure_ev10_name.getText().toString().equals(obj_sbp.getEv10_name()))) return z;
			break;
		}

		// Without a hub repeater list the route cannot differ, and the rain flag decides.
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");

			boolean changed;

			// An empty stored slot counts as changed when its spinner is shown. A set slot counts
			// as changed when the id at its spinner position differs, whether or not the spinner
			// is shown.
			if (obj_sbp.getRep1().equals("null") || obj_sbp.getRep1().isEmpty()) {
				changed = sbx_configure_rep1.getVisibility() == View.VISIBLE;
			} else {
				changed = !list_rep[sbx_configure_rep1.getSelectedItemPosition()].equals(obj_sbp.getRep1());
			}

			// Each later slot is checked only while no earlier slot has changed.
			if (!changed) {
				if (obj_sbp.getRep2().equals("null") || obj_sbp.getRep2().isEmpty()) {
					changed = sbx_configure_rep2.getVisibility() == View.VISIBLE;
				} else {
					changed = !list_rep[sbx_configure_rep2.getSelectedItemPosition()].equals(obj_sbp.getRep2());
				}
			}

			if (!changed) {
				if (obj_sbp.getRep3().equals("null") || obj_sbp.getRep3().isEmpty()) {
					changed = sbx_configure_rep3.getVisibility() == View.VISIBLE;
				} else {
					changed = !list_rep[sbx_configure_rep3.getSelectedItemPosition()].equals(obj_sbp.getRep3());
				}
			}

			if (changed) return z;
		}

		// Once the names and route match, the rain flag alone decides the result.
		if (sbx_configure_rain_switch.isChecked() == obj_sbp.isFlag_rain()) z = false;

		return z;
	}

	/**
	 * Copies the controls into obj_sbp. setBox calls it with false to build the payload and with
	 * true after the hub accepts, when Utils.saveConfSbp writes it. Mode and daily limit are not
	 * set here; setMode and setDailyMax write them to obj_sbp directly.
	 */
	private void save(boolean persist) {
		obj_sbp.setName(sbx_configure_name.getText().toString());
		obj_sbp.setEv1_name(sbx_configure_ev1_name.getText().toString());
		obj_sbp.setEv2_name(sbx_configure_ev2_name.getText().toString());
		obj_sbp.setEv3_name(sbx_configure_ev3_name.getText().toString());
		obj_sbp.setEv4_name(sbx_configure_ev4_name.getText().toString());
		obj_sbp.setEv5_name(sbx_configure_ev5_name.getText().toString());
		obj_sbp.setEv6_name(sbx_configure_ev6_name.getText().toString());
		obj_sbp.setEv7_name(sbx_configure_ev7_name.getText().toString());
		obj_sbp.setEv8_name(sbx_configure_ev8_name.getText().toString());
		obj_sbp.setEv9_name(sbx_configure_ev9_name.getText().toString());
		obj_sbp.setEv10_name(sbx_configure_ev10_name.getText().toString());
		obj_sbp.setFlag_rain(sbx_configure_rain_switch.isChecked());

		LanreraTable st = new LanreraTable();
		// Units and pulse are stored as spinner positions, which onCreate reads back as indexes.
		if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")) {
			obj_sbp.setUnits(sbp_configure_units.getSelectedItemPosition());
			obj_sbp.setLitres(sbp_configure_pulse.getSelectedItemPosition());
		}

		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");

			// The first repCounter slots take ids from list_rep by spinner position and the rest
			// become empty strings. Without a hub list, the stored slots stay as they were.
			switch (repCounter) {
			case 0:
				obj_sbp.setRep1("");
				obj_sbp.setRep2("");
				obj_sbp.setRep3("");
				break;
			case 1:
				obj_sbp.setRep1(list_rep[sbx_configure_rep1.getSelectedItemPosition()]);
				obj_sbp.setRep2("");
				obj_sbp.setRep3("");
				break;
			case 2:
				obj_sbp.setRep1(list_rep[sbx_configure_rep1.getSelectedItemPosition()]);
				obj_sbp.setRep2(list_rep[sbx_configure_rep2.getSelectedItemPosition()]);
				obj_sbp.setRep3("");
				break;
			case 3:
				obj_sbp.setRep1(list_rep[sbx_configure_rep1.getSelectedItemPosition()]);
				obj_sbp.setRep2(list_rep[sbx_configure_rep2.getSelectedItemPosition()]);
				obj_sbp.setRep3(list_rep[sbx_configure_rep3.getSelectedItemPosition()]);
				break;
			}
		}

		// Read even when the cyclic section is hidden.
		obj_sbp.setCyclic(sbx_configure_cycle_switch.isChecked());

		if (persist) Utils.saveConfSbp(this, hub_num, sbx_num, obj_sbp);
	}

	/**
	 * Builds the route from the MACs at the shown spinners' positions, trimmed. Unused slots are
	 * empty, so one repeater gives "PSN mac;;". The reply is ignored.
	 */
	private void setPath() {
		// Send: PSN rep1Mac;rep2Mac;rep3Mac
		String r1 = "", r2 = "", r3 = "";

		switch (repCounter) {
		case 0:
			r1 = "";
			r2 = "";
			r3 = "";
			break;
		case 1:
			r1 = repMacList.get(sbx_configure_rep1.getSelectedItemPosition()).trim();
			r2 = "";
			r3 = "";
			break;
		case 2:
			r1 = repMacList.get(sbx_configure_rep1.getSelectedItemPosition()).trim();
			r2 = repMacList.get(sbx_configure_rep2.getSelectedItemPosition()).trim();
			r3 = "";
			break;
		case 3:
			r1 = repMacList.get(sbx_configure_rep1.getSelectedItemPosition()).trim();
			r2 = repMacList.get(sbx_configure_rep2.getSelectedItemPosition()).trim();
			r3 = repMacList.get(sbx_configure_rep3.getSelectedItemPosition()).trim();
			break;
		}

		// A local hub must be reachable; otherwise a popup is shown and nothing is sent.
		if (!obj_hub.isRemote()) {
			if (!Utils.isConnectedToHub(this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}

		final String command = "SSH100_SETPATH " + obj_sbp.getPsn() + " " + r1 + ";" + r2 + ";" + r3;
		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				String s;
				// A remote hub is reached by wrapping the command in a PUTJOB for the hub's PSN
				// plus PIN and RF MAC, alongside a matching PUSH_CHECKJOB, both sent to a fixed
				// remote host. A local hub gets the bare command on a fixed local address.
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				} else {
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return s;
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(Context context, String s) {
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);

	}

	/**
	 * Sends the whole box as serialised JSON with the rain sensor bit. On success it records the
	 * hub's sync time, persists the box, and either sends a clear or closes.
	 */
	private void setBox() {
		// Fills obj_sbp from the controls so the JSON carries the edits; nothing is written to
		// storage yet.
		save(false);
		byte sensor = 0;

		if (sbx_configure_rain_switch.isChecked()) sensor = Constants.BIT_SENSOR_RAIN;

		String base64 = null;

		GsonBuilder b = new GsonBuilder();
		b.registerTypeAdapter(LanreraSbp.class, new SbpSerializer());

		Gson gson = b.create();

		String jsonString = gson.toJson(obj_sbp);

		try {
			// If compression throws, base64 stays null and the command carries the text "null".
			base64 = Utils.stringToGZip(jsonString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String user = Utils.stringToBase64(obj_conf.getUsername());

		// When the local hub is unreachable, the dialog is dismissed here. obj_sbp then holds the
		// edits in memory only.
		if (!obj_hub.isRemote()) {
			if (!Utils.isConnectedToHub(this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				cd.dismiss();
				return;
			}
		}

		// The sensor byte is sent as two lowercase hex digits, so no rain gives "00".
		final String command = "SSH100_SETBOX " + user + " " + obj_sbp.getPsn() + " " + String.format("%02x", sensor) + " " + base64;
		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				String s;
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				} else {
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return s;
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, String s) {
				// A null reply reports fail2 and, after 500 ms, an error dialog. "INVALIDPIN"
				// reports fail1 and a toast; both checks use cd only while it is non-null.
				if (s!=null) {
					if (s.equals("INVALIDPIN")) {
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
						// The first ';' field is read as the hub's last sync time, and the hub is
						// saved under its own id.
						String[] res_array = s.split(";");
						obj_hub.setLast_sync(Long.parseLong(res_array[0]));
						Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
						// The box is persisted only after the hub accepts.
						save(true);
						// A changed cyclic flag passes control to sendClear, whose success path
						// finishes the activity instead of this one.
						if (sbx_configure_cycle_switch.isChecked() != mCyclicState) {
							sendClear();
						} else {
							cd.doneAll();
							// The 500 ms delay keeps the dialog's done state visible before
							// dismissal and finish.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (cd != null) {
										cd.dismiss();
									}
									finish();
								}
							}, 500);
						}
					}
				} else {
					cd.fail2();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (cd != null) {
								cd.dismiss();
								Utils.showDialog(SbpConfigureActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {
				// Hands cd to Utils, which shows the connection failure.
				Utils.showConnectionFailure(SbpConfigureActivity.this, cd);
			}
		}, AsyncTask.SERIAL_EXECUTOR);

	}
	
	/**
	 * Runs only from setBox's success path. It refreshes battery, IO flags and firmware from the
	 * reply, persists the box, then finishes.
	 */
	private void sendClear() {
		// Send: PSN
		// Receive: PSN;Battery;IOByte;Firmware
		final String command = "SSH100_CLEAR " + obj_sbp.getPsn();
		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				String s;
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				} else {
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return s;
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, String s) {
				if (s!=null) {
					if (s.equals("INVALIDPIN")) {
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
						String[] result_array = s.split(";");
						//	PSN;Battery;IOByte;FW
						obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
						// The IO field is cut to one byte. A set BIT_IO_NOPROG marks the box
						// unprogrammed, and a clear one marks it programmed.
						byte io = (byte) Integer.parseInt(result_array[2], 16);
						if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
							obj_sbp.setProgrammed_box(false);
						} else {
							obj_sbp.setProgrammed_box(true);
						}
						LanreraTable st = new LanreraTable();
						// Only PV boxes also track the second programmed flag.
						if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0, 8))).equals("PV")) {
							if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
								obj_sbp.setProgrammed_box_v(false);
							} else {
								obj_sbp.setProgrammed_box_v(true);
							}
						}
						obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));
						// Saved under the ids held by the model objects, not the intent extras.
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
						cd.doneAll();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
								}
								finish();
							}
						}, 500);
					}
				} else {
					cd.fail2();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (cd != null) {
								cd.dismiss();
								Utils.showDialog(SbpConfigureActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Stores the mode letter in obj_sbp before sending, so setBox's later save(true) persists it.
	 * The command carries the word "auto" or "manual".
	 */
	private void setMode() {
		String mode;
		if (sbp_configure_limit_switch.isChecked()) {
			mode = "auto";
			obj_sbp.setMode("A");
		} else {
			mode = "manual";
			obj_sbp.setMode("M");
		}

		if (!obj_hub.isRemote()) {
			if (!Utils.isConnectedToHub(this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}

		final String command = "SSH100_SBV_SETMODE " + obj_sbp.getPsn() + " " + mode;
		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				String s;
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				} else {
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return s;
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, String s) {
				if (s!=null) {
					if (s.equals("INVALIDPIN")) {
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
						// The reply fields used are counter [1], daily max [2] and daily current
						// [4] in decimal, then battery [5], IO [6] and firmware [7] in hex. Fields
						// [0] and [3] are not read. This reply updates obj_sbp in memory only.
						String[] res_array = s.split(";");
						obj_sbp.setCounter(Integer.parseInt(res_array[1]));
						obj_sbp.setCounter_lastupdate(System.currentTimeMillis());
						obj_sbp.setDaily_max(Integer.parseInt(res_array[2]));
						obj_sbp.setDaily_current(Integer.parseInt(res_array[4]));
						obj_sbp.setBattery(Integer.parseInt(res_array[5], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						obj_sbp.setIobyte(Integer.parseInt(res_array[6], 16));
						byte io = (byte) Integer.parseInt(res_array[6], 16);
						if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
							obj_sbp.setProgrammed_box(false);
						} else {
							obj_sbp.setProgrammed_box(true);
						}
						if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
							obj_sbp.setProgrammed_box_v(false);
						} else {
							obj_sbp.setProgrammed_box_v(true);
						}
						obj_sbp.setFirmware(Integer.parseInt(res_array[7], 16));
						// Start of today with hours, minutes and seconds zeroed but milliseconds
						// kept from now; the reset time is only ever moved forward to it.
						Calendar cal = Calendar.getInstance();
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						if (obj_sbp.getReset_lastupdate() < cal.getTimeInMillis()) obj_sbp.setReset_lastupdate(cal.getTimeInMillis());
					}
				}
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);
	}

	/**
	 * Sends the limit in pulses with the fixed action "continue", the mode word, and the seconds
	 * left until the next midnight.
	 */
	private void setDailyMax() {
		String action = "continue";
		float max = readMaxInPulses();

		String mode;
		if (sbp_configure_limit_switch.isChecked()) {
			mode = "auto";
		} else {
			mode = "manual";
		}
		
		// Truncated to int, matching the comparison in hasDailyChanged.
		obj_sbp.setDaily_max((int) max);

		Calendar now = Calendar.getInstance();
		Calendar midnight = Calendar.getInstance();
		// A lenient Calendar rolls the day past month end, so the last day of a month still yields
		// the next midnight.
		midnight.set(Calendar.DATE, now.get(Calendar.DATE) + 1);
		midnight.set(Calendar.HOUR_OF_DAY, 0);
		midnight.set(Calendar.MINUTE, 0);
		midnight.set(Calendar.SECOND, 0);

		// Both calendars share the current milliseconds, so at 22:30:00 the result is 5400
		// seconds.
		long sec = (midnight.getTimeInMillis() - now.getTimeInMillis()) / 1000;
		String time = Integer.toString((int) sec);

		// PSN DailyMax;action;mode;sec
		
		if (!obj_hub.isRemote()) {
			if (!Utils.isConnectedToHub(this, obj_hub)) {
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(this, inflater);
				return;
			}
		}

		// For example, 250 pulses in auto at 22:30 gives "PSN 250;continue;auto;5400".
		final String command = "SSH100_SBV_SETDAILYMAX " + obj_sbp.getPsn() + " " + Integer.toString((int) max) + ";" + action + ";" + mode + ";" + time;
		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				String s;
				if (obj_hub.isRemote()) {
					String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
					String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
				} else {
					s = LanreraNetworkTask.connect(SbpConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				return s;
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, String s) {
				if (s!=null) {
					if (s.equals("INVALIDPIN")) {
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
						// Same reply layout as in setMode, but here the box is also saved to
						// storage.
						String[] res_array = s.split(";");
						obj_sbp.setCounter(Integer.parseInt(res_array[1]));
						obj_sbp.setCounter_lastupdate(System.currentTimeMillis());
						obj_sbp.setDaily_max(Integer.parseInt(res_array[2]));
						obj_sbp.setDaily_current(Integer.parseInt(res_array[4]));
						obj_sbp.setBattery(Integer.parseInt(res_array[5], 16));
						obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
						obj_sbp.setIobyte(Integer.parseInt(res_array[6], 16));
						byte io = (byte) Integer.parseInt(res_array[6], 16);
						if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
							obj_sbp.setProgrammed_box(false);
						} else {
							obj_sbp.setProgrammed_box(true);
						}
						if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) {
							obj_sbp.setProgrammed_box_v(false);
						} else {
							obj_sbp.setProgrammed_box_v(true);
						}
						obj_sbp.setFirmware(Integer.parseInt(res_array[7], 16));
						Calendar cal = Calendar.getInstance();
						cal.set(Calendar.HOUR_OF_DAY, 0);
						cal.set(Calendar.MINUTE, 0);
						cal.set(Calendar.SECOND, 0);
						if (obj_sbp.getReset_lastupdate() < cal.getTimeInMillis()) obj_sbp.setReset_lastupdate(cal.getTimeInMillis());
						Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);
					}
				}
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);
	}

	// Converts the entered daily limit into pulses, using the selected units and pulse size.
	private float readMaxInPulses() {
		float max = 0;

		// An empty field gives 0. Otherwise commas become dots, units position 0 multiplies by
		// 1000, and pulse positions 1 and 2 divide by 10 and 100. For example, "2,5" with units 0
		// and pulse 1 gives 2500 and then 250.
		if (!sbp_configure_limit.getText().toString().isEmpty()) {
			max = Float.parseFloat(sbp_configure_limit.getText().toString().replaceAll(",", "."));

			if (sbp_configure_units.getSelectedItemPosition() == 0) max = max * 1000;

			switch (sbp_configure_pulse.getSelectedItemPosition()) {
			case 1:
				max = max / 10;
				break;
			case 2:
				max = max / 100;
				break;
			}
		}

		return max;
	}

	@Override
	public void onBackPressed() {
		// Same rule as Cancel: leave directly only when checkDirty() finds no difference.
		if (checkDirty()) {
			builder.show();
		} else {
			super.onBackPressed();
		}
	}

}
