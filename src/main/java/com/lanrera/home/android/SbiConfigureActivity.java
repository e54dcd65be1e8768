/*
 * Edits one box's name, its ordered path of up to three repeaters and its rain flag, then sends
 * the changes to the hub. onCreate loads the stored config for the hub, box and repeaters, fills
 * three spinners from the hub's comma-separated repeater list, preselects the stored path and sets
 * repCounter to the number of rows it found. repUp and repDown change how many rows show. On Done,
 * validate runs, then setPath when hasPathChanged is true, whose completion calls setBox, or
 * setBox directly. Storage is written only after the box command gets a non-null reply that is not
 * "INVALIDPIN". Cancel and Back use checkDirty to ask before discarding edits.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SbiConfigureActivity extends Activity {

	/**
	 * Keys read from the intent extras; every load and save of hub, box and repeater config goes
	 * through them.
	 */
	private String hub_num;
	private String sbi_num;

	private EditText sbi_configure_name;

	private TextView sbi_configure_rep_num;
	/**
	 * Number of repeater rows shown, 0 to 3. Rows fill from the top: rep1, then rep2, then rep3.
	 * It picks which switch branch runs in hasPathChanged, validate, setPath and save, so hidden
	 * rows are ignored even though their spinners keep a selection.
	 */
	private Integer repCounter = 0;

	private ImageView sbi_configure_rep1_icon;
	private ImageView sbi_configure_rep2_icon;
	private ImageView sbi_configure_rep3_icon;

	private TextView sbi_configure_hub_text;
	private TextView sbi_configure_sbi_text;

	/**
	 * Dividers between rows: view1 is shown from two rows up, view2 only with three.
	 */
	private View sbi_configure_view1;
	private View sbi_configure_view2;

	private Spinner sbi_configure_rep1;
	private Spinner sbi_configure_rep2;
	private Spinner sbi_configure_rep3;

	private TextView sbi_configure_sensors_title;

	private Switch sbi_configure_rain_switch;
	private ImageView sbi_configure_rain_icon;
	private TextView sbi_configure_rain_text;

	private LanreraHub obj_hub = new LanreraHub();
	private LanreraSbi obj_sbi = new LanreraSbi();
	/**
	 * Scratch object, reassigned each time a repeater's config is loaded.
	 */
	private LanreraRep obj_rep = new LanreraRep();
	private LanreraConf obj_conf = new LanreraConf();

	/**
	 * Parallel to the hub's split repeater list. Index i holds the name (shown in the spinners)
	 * and the MAC of list_rep[i], so a spinner position maps straight to a stored id and to a MAC.
	 */
	private List<String> repList;
	private List<String> repMacList;
	private ArrayAdapter<String> repAdapter;

	// Dialog
	private AlertDialog.Builder builder;
	/**
	 * Created fresh on each Done press and shared with the network tasks and their completions,
	 * which advance it or dismiss it.
	 */
	private ConnectionDialog cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LayoutInflater inflater = (LayoutInflater) getActionBar()
				.getThemedContext().getSystemService(LAYOUT_INFLATER_SERVICE);

		final View customActionBarView = inflater.inflate(
				R.layout.sbx_edit_ab, null);
		customActionBarView.findViewById(R.id.actionbar_done).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A failed validation returns before any dialog or network work starts.
						if (validate()){

							// When the path has changed, the box command is only sent from the path
							// command's completion after the hub replies. The progress dialog is shown
							// first because the completions advance or dismiss it.
							cd = new ConnectionDialog(SbiConfigureActivity.this);
							cd.show();
							cd.start1();

						    // Check if the sent path has changed
							if (hasPathChanged()){
								// setBox is not called here; it runs from setPath's completion
								// only after the hub accepts the path.
								setPath();
							} else {
								setBox();
							}
						}
					}
				});

		customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Shows the discard confirmation only when something differs from the
						// stored config.
						if (checkDirty())
							builder.show();
						else
							finish();
					}
				});

		// Show the custom action bar view and hide the normal Home icon and
		// title.
		final ActionBar actionBar = getActionBar();
		// Only the custom view is shown; the home icon and title are cleared from the display
		// options.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));

		setContentView(R.layout.activity_sbi_configure);

		sbi_configure_name = (EditText) findViewById(R.id.sbi_configure_name);
		sbi_configure_rep_num = (TextView) findViewById(R.id.sbi_configure_rep_num);
		sbi_configure_rep1_icon = (ImageView) findViewById(R.id.sbi_configure_rep1_icon);
		sbi_configure_rep2_icon = (ImageView) findViewById(R.id.sbi_configure_rep2_icon);
		sbi_configure_rep3_icon = (ImageView) findViewById(R.id.sbi_configure_rep3_icon);
		sbi_configure_hub_text = (TextView) findViewById(R.id.sbi_configure_hub_text);
		sbi_configure_sbi_text = (TextView) findViewById(R.id.sbi_configure_sbi_text);
		sbi_configure_view1 = findViewById(R.id.sbi_configure_view1);
		sbi_configure_view2 = findViewById(R.id.sbi_configure_view2);
		sbi_configure_rep1 = (Spinner) findViewById(R.id.sbi_configure_rep1);
		sbi_configure_rep2 = (Spinner) findViewById(R.id.sbi_configure_rep2);
		sbi_configure_rep3 = (Spinner) findViewById(R.id.sbi_configure_rep3);
		sbi_configure_sensors_title = (TextView) findViewById(R.id.sbi_configure_sensors_title);
		sbi_configure_rain_switch = (Switch) findViewById(R.id.sbi_configure_rain_switch);
		sbi_configure_rain_icon = (ImageView) findViewById(R.id.sbi_configure_rain_icon);
		sbi_configure_rain_text = (TextView) findViewById(R.id.sbi_configure_rain_text);

		// Get extras
		Bundle extras = getIntent().getExtras();
		// Both extras are required; the loads below use them as keys.
		hub_num = extras.getString("hub_num");
		sbi_num = extras.getString("sbi_num");

		// Preferences
		obj_conf = Utils.loadConfConf(this);

		// Load HUB Details
		obj_hub = Utils.loadConfHub(this, hub_num);

		// Load SBI details
		obj_sbi = Utils.loadConfSbi(this, hub_num, sbi_num);

		// Repeaters dropdown
		repList = new ArrayList<String>();
		repMacList = new ArrayList<String>();
		// A hub with no repeater list leaves both lists empty, so the spinners are empty and the
		// loop below never runs.
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");
			for (int i = 0; i < list_rep.length; i++) {
				obj_rep = Utils.loadConfRep(this, hub_num, list_rep[i]);
				repList.add(obj_rep.getName());
				repMacList.add(obj_rep.getMac());
			}
		}

		// One adapter serves all three spinners, so the same position means the same repeater in
		// each row.
		repAdapter = new ArrayAdapter<String>(this, R.layout.rep_spinner,
				repList);
		repAdapter
				.setDropDownViewResource(R.layout.multiline_spinner_dropdown);
		sbi_configure_rep1.setAdapter(repAdapter);
		sbi_configure_rep2.setAdapter(repAdapter);
		sbi_configure_rep3.setAdapter(repAdapter);

		sbi_configure_hub_text.setText(obj_hub.getName());
		sbi_configure_sbi_text.setText(obj_sbi.getName());

		// Check current connected repeaters in spinners
		for (int i = 0; i < repList.size(); i++) {
			if (obj_sbi.getRep1() != null) {
				obj_rep = Utils.loadConfRep(this, hub_num, obj_sbi.getRep1());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbi_configure_rep1.setSelection(i);
					sbi_configure_rep1.setVisibility(View.VISIBLE);
					sbi_configure_rep1_icon.setVisibility(View.VISIBLE);

					repCounter++;
				}
			}
			if (obj_sbi.getRep2() != null) {
				obj_rep = Utils.loadConfRep(this, hub_num, obj_sbi.getRep2());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbi_configure_rep2.setSelection(i);
					sbi_configure_rep2.setVisibility(View.VISIBLE);
					sbi_configure_rep2_icon.setVisibility(View.VISIBLE);

					repCounter++;
				}
			}
			if (obj_sbi.getRep3() != null) {
				obj_rep = Utils.loadConfRep(this, hub_num, obj_sbi.getRep3());
				if (repList.get(i).toString().equals(obj_rep.getName())) {
					sbi_configure_rep3.setSelection(i);
					sbi_configure_rep3.setVisibility(View.VISIBLE);
					sbi_configure_rep3_icon.setVisibility(View.VISIBLE);

					repCounter++;
				}
			}
		}

		// Makes rows 1..repCounter visible and hides the rest. The same table is repeated in repUp
		// and repDown.
		switch (repCounter) {
		case 0:
			sbi_configure_rep1_icon.setVisibility(View.GONE);
			sbi_configure_rep1.setVisibility(View.GONE);
			sbi_configure_rep2_icon.setVisibility(View.GONE);
			sbi_configure_rep2.setVisibility(View.GONE);
			sbi_configure_rep3_icon.setVisibility(View.GONE);
			sbi_configure_rep3.setVisibility(View.GONE);
			sbi_configure_view1.setVisibility(View.GONE);
			sbi_configure_view2.setVisibility(View.GONE);

			break;
		case 1:
			sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
			sbi_configure_rep1.setVisibility(View.VISIBLE);
			sbi_configure_rep2_icon.setVisibility(View.GONE);
			sbi_configure_rep2.setVisibility(View.GONE);
			sbi_configure_rep3_icon.setVisibility(View.GONE);
			sbi_configure_rep3.setVisibility(View.GONE);
			sbi_configure_view1.setVisibility(View.GONE);
			sbi_configure_view2.setVisibility(View.GONE);

			break;
		case 2:
			sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
			sbi_configure_rep1.setVisibility(View.VISIBLE);
			sbi_configure_rep2_icon.setVisibility(View.VISIBLE);
			sbi_configure_rep2.setVisibility(View.VISIBLE);
			sbi_configure_rep3_icon.setVisibility(View.GONE);
			sbi_configure_rep3.setVisibility(View.GONE);
			sbi_configure_view1.setVisibility(View.VISIBLE);
			sbi_configure_view2.setVisibility(View.GONE);

			break;
		case 3:
			sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
			sbi_configure_rep1.setVisibility(View.VISIBLE);
			sbi_configure_rep2_icon.setVisibility(View.VISIBLE);
			sbi_configure_rep2.setVisibility(View.VISIBLE);
			sbi_configure_rep3_icon.setVisibility(View.VISIBLE);
			sbi_configure_rep3.setVisibility(View.VISIBLE);
			sbi_configure_view1.setVisibility(View.VISIBLE);
			sbi_configure_view2.setVisibility(View.VISIBLE);

			break;
		default:
			break;
		}

		sbi_configure_rain_switch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Checked uses the blue icon and highlight text colour; unchecked uses the
						// gray icon and gray text.
						if (isChecked) {
							sbi_configure_rain_icon
									.setImageResource(R.drawable.ic_rain_blue);
							sbi_configure_rain_text.setTextColor(Color
									.parseColor("#2271B3"));
						} else {
							sbi_configure_rain_icon
									.setImageResource(R.drawable.ic_rain_gray);
							sbi_configure_rain_text.setTextColor(Color
									.parseColor("#aaaaaa"));
						}
					}
				});

		// The cursor goes to the end of the prefilled name.
		sbi_configure_name.setText(obj_sbi.getName());
		sbi_configure_name.setSelection(sbi_configure_name.getText().length()); // Set
																				// cursor
																				// at
																				// the
																				// end

		sbi_configure_rain_switch.setChecked(obj_sbi.isFlag_rain());

		// Starts at the number of stored rows that were matched, which can be 0.
		sbi_configure_rep_num.setText(repCounter.toString());

		// Confirmation shown by Cancel and Back when checkDirty finds edits. "Si" finishes without
		// saving. "No" just closes the dialog.
		builder = new AlertDialog.Builder(this);
		builder.setTitle("Segur que voleu sortir?");
		builder.setMessage("No es guardaran els canvis fets.");
		builder.setPositiveButton("Si",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		
		// Disable rain sensor if there is not any available
		if (!obj_hub.hasSensor_rain()){
			sbi_configure_rain_switch.setEnabled(false);
		}
		
		// Check for configurable specific LANRERA sensors
		LanreraTable st = new LanreraTable();
		// The character at index 9 of the box's psn is parsed as an int and passed to
		// hasRainSensor. For example, a digit 4 there calls hasRainSensor(4).
		if (st.hasRainSensor(Integer.parseInt(obj_sbi.getPsn().substring(9, 10)))){
			sbi_configure_sensors_title.setVisibility(View.VISIBLE);
			sbi_configure_rain_switch.setVisibility(View.VISIBLE);
			sbi_configure_rain_text.setVisibility(View.VISIBLE);
			sbi_configure_rain_icon.setVisibility(View.VISIBLE);
		}
		else{
			sbi_configure_sensors_title.setVisibility(View.GONE);
			sbi_configure_rain_switch.setVisibility(View.GONE);
			sbi_configure_rain_text.setVisibility(View.GONE);
			sbi_configure_rain_icon.setVisibility(View.GONE);
			// Forcing the switch off means save and setBox record and send no rain flag for boxes
			// without the sensor.
			sbi_configure_rain_switch.setChecked(false);
		}
	}
	
	/**
	 * Compares the visible rows with the stored rep1..rep3. An unused slot holds an empty string or
	 * the text "null". Returns false when the hub has no repeater list.
	 */
	public boolean hasPathChanged(){
		
		boolean result = false;

		// Repeaters list
		if (obj_hub.getList_rep() != null) {
			// Rows past repCounter count as a change only if their stored slot is set, e.g.
			// counter 1 with a stored rep2 means the path is shorter.
			String[] list_rep = obj_hub.getList_rep().split(",");

			// New selected paths
			switch (repCounter) {
			case 0:
				// Check for any initial path
				if (!isUnset(obj_sbi.getRep1()) ||
					!isUnset(obj_sbi.getRep2()) ||
					!isUnset(obj_sbi.getRep3()))
					
					result = true;
				break;
			case 1:
				// The selected repeater id must equal the stored rep1. A stored rep2 or rep3 means
				// the path got shorter.
				if (!list_rep[sbi_configure_rep1.getSelectedItemPosition()].equals(obj_sbi.getRep1())){
					result = true;
				}
				if (!(isUnset(obj_sbi.getRep2()) && isUnset(obj_sbi.getRep3()))){
					result = true;
				}
				
				break;
			case 2:
				if (!list_rep[sbi_configure_rep1.getSelectedItemPosition()].equals(obj_sbi.getRep1())){
					result = true;
				} 
				if (!list_rep[sbi_configure_rep2.getSelectedItemPosition()].equals(obj_sbi.getRep2())){
					result = true;
				}
				if (!isUnset(obj_sbi.getRep3())){
					result = true;
				}
				break;
			case 3:
				if (!list_rep[sbi_configure_rep1.getSelectedItemPosition()].equals(obj_sbi.getRep1())){
					result = true;
				} 
				if (!list_rep[sbi_configure_rep2.getSelectedItemPosition()].equals(obj_sbi.getRep2())){
					result = true;
				}
				if (!list_rep[sbi_configure_rep3.getSelectedItemPosition()].equals(obj_sbi.getRep3())){
					result = true;
				}
				break;
			default:
				break;
			}
		}
		
		return result;
	}

	/**
	 * Treats both the empty string and the literal text "null" as an unused slot.
	 */
	private boolean isUnset(String rep) {
		return rep.equals("null") || rep.isEmpty();
	}

	/**
	 * The upper bound is the number of repeaters known to the hub, capped at the three rows, so the
	 * counter can only grow when there is a repeater and a row left to pick.
	 */
	public void repUp(View v) {
		
		// Stays 0 when the hub has no repeater list, so no row can be added.
		int n = 0;
		
		// Number of repeaters available on the HUB
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");
			n = list_rep.length;			
		}
		
		// The counter stops at 3, the number of rows.
		if (repCounter < n && repCounter < 3){
			
			repCounter++;
			sbi_configure_rep_num.setText(repCounter.toString());

			switch (repCounter) {
			case 0:
				sbi_configure_rep1_icon.setVisibility(View.GONE);
				sbi_configure_rep1.setVisibility(View.GONE);
				sbi_configure_rep2_icon.setVisibility(View.GONE);
				sbi_configure_rep2.setVisibility(View.GONE);
				sbi_configure_rep3_icon.setVisibility(View.GONE);
				sbi_configure_rep3.setVisibility(View.GONE);
				sbi_configure_view1.setVisibility(View.GONE);
				sbi_configure_view2.setVisibility(View.GONE);
	
				break;
			case 1:
				sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep1.setVisibility(View.VISIBLE);
				sbi_configure_rep2_icon.setVisibility(View.GONE);
				sbi_configure_rep2.setVisibility(View.GONE);
				sbi_configure_rep3_icon.setVisibility(View.GONE);
				sbi_configure_rep3.setVisibility(View.GONE);
				sbi_configure_view1.setVisibility(View.GONE);
				sbi_configure_view2.setVisibility(View.GONE);
	
				break;
			case 2:
				sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep1.setVisibility(View.VISIBLE);
				sbi_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep2.setVisibility(View.VISIBLE);
				sbi_configure_rep3_icon.setVisibility(View.GONE);
				sbi_configure_rep3.setVisibility(View.GONE);
				sbi_configure_view1.setVisibility(View.VISIBLE);
				sbi_configure_view2.setVisibility(View.GONE);
	
				break;
			case 3:
				sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep1.setVisibility(View.VISIBLE);
				sbi_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep2.setVisibility(View.VISIBLE);
				sbi_configure_rep3_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep3.setVisibility(View.VISIBLE);
				sbi_configure_view1.setVisibility(View.VISIBLE);
				sbi_configure_view2.setVisibility(View.VISIBLE);
	
				break;
			default:
				break;
			}
			
		}	 		

	}

	public void repDown(View v) {
		// The counter never goes below 0. A hidden spinner keeps its selection, so showing it
		// again restores the previous choice.
		if (repCounter > 0) {
			repCounter--;
			sbi_configure_rep_num.setText(repCounter.toString());

			switch (repCounter) {
			case 0:
				sbi_configure_rep1_icon.setVisibility(View.GONE);
				sbi_configure_rep1.setVisibility(View.GONE);
				sbi_configure_rep2_icon.setVisibility(View.GONE);
				sbi_configure_rep2.setVisibility(View.GONE);
				sbi_configure_rep3_icon.setVisibility(View.GONE);
				sbi_configure_rep3.setVisibility(View.GONE);
				sbi_configure_view1.setVisibility(View.GONE);
				sbi_configure_view2.setVisibility(View.GONE);

				break;
			case 1:
				sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep1.setVisibility(View.VISIBLE);
				sbi_configure_rep2_icon.setVisibility(View.GONE);
				sbi_configure_rep2.setVisibility(View.GONE);
				sbi_configure_rep3_icon.setVisibility(View.GONE);
				sbi_configure_rep3.setVisibility(View.GONE);
				sbi_configure_view1.setVisibility(View.GONE);
				sbi_configure_view2.setVisibility(View.GONE);

				break;
			case 2:
				sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep1.setVisibility(View.VISIBLE);
				sbi_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep2.setVisibility(View.VISIBLE);
				sbi_configure_rep3_icon.setVisibility(View.GONE);
				sbi_configure_rep3.setVisibility(View.GONE);
				sbi_configure_view1.setVisibility(View.VISIBLE);
				sbi_configure_view2.setVisibility(View.GONE);

				break;
			case 3:
				sbi_configure_rep1_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep1.setVisibility(View.VISIBLE);
				sbi_configure_rep2_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep2.setVisibility(View.VISIBLE);
				sbi_configure_rep3_icon.setVisibility(View.VISIBLE);
				sbi_configure_rep3.setVisibility(View.VISIBLE);
				sbi_configure_view1.setVisibility(View.VISIBLE);
				sbi_configure_view2.setVisibility(View.VISIBLE);

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Validates the SBI name and the selected repeaters before saving
	 * @return boolean
	 */
	private boolean validate() {
		boolean result = false;

		// A blank or whitespace-only name shows a toast and returns false.
		if (sbi_configure_name.getText().toString().trim().length() == 0) {
			Toast.makeText(getBaseContext(), R.string.txt_0034,
					Toast.LENGTH_SHORT).show();
		} else {

			// Two or three shown rows need pairwise different spinner positions. For example,
			// positions 0, 1, 0 with three rows return false with no toast. Zero or one row can't
			// repeat.
			switch (repCounter) {
			case 2:
				if (sbi_configure_rep1.getSelectedItemPosition() != sbi_configure_rep2.getSelectedItemPosition())
					result = true;
				break;
			case 3:
				if ((sbi_configure_rep1.getSelectedItemPosition() != sbi_configure_rep2.getSelectedItemPosition())
						&& (sbi_configure_rep1.getSelectedItemPosition() != sbi_configure_rep3.getSelectedItemPosition())
						&& (sbi_configure_rep2.getSelectedItemPosition() != sbi_configure_rep3.getSelectedItemPosition()))
					result = true;
				break;
			default: // No rep or 1 rep, no duplicates
				result = true;
				break;
			}

		}
		return result;
	}

	private boolean checkDirty() {
		// Returns true at the first difference found, checked in order: name (compared untrimmed),
		// then each repeater slot, then the rain flag.
		boolean dirtyResult = true;

		if (!sbi_configure_name.getText().toString().equals(obj_sbi.getName())) {
			return dirtyResult;
		}
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");
			// A set slot is changed when its spinner selects another id. An unset slot is changed
			// when its row is now visible.
			if (!obj_sbi.getRep1().equals("null") && !obj_sbi.getRep1().isEmpty()) {
				if (!list_rep[sbi_configure_rep1.getSelectedItemPosition()]
					.equals(obj_sbi.getRep1())) {
					return dirtyResult;
				}
			} else {
				if (sbi_configure_rep1.getVisibility() == View.VISIBLE)
					return dirtyResult;
			}
			
			if (!obj_sbi.getRep2().equals("null") && !obj_sbi.getRep2().isEmpty()) {
				if (!list_rep[sbi_configure_rep2.getSelectedItemPosition()]
					.equals(obj_sbi.getRep2())) {
					return dirtyResult;
				}
			} else {
				if (sbi_configure_rep2.getVisibility() == View.VISIBLE)
					return dirtyResult;
			}
			if (!obj_sbi.getRep3().equals("null") && !obj_sbi.getRep3().isEmpty()) {
				if (!list_rep[sbi_configure_rep3.getSelectedItemPosition()]
					.equals(obj_sbi.getRep3())) {
					return dirtyResult;
				}
			} else {
				if (sbi_configure_rep3.getVisibility() == View.VISIBLE)
					return dirtyResult;
			}
		}

		// Reaching this point means name and path match the stored config, so only the rain flag
		// is left to compare.
		if (sbi_configure_rain_switch.isChecked() != obj_sbi.isFlag_rain()) {
			return dirtyResult;
		} 
		
		dirtyResult = false;

		return dirtyResult;
	}
	
	/**
	 * Builds "SSH100_SETPATH <psn> r1;r2;r3" from the repeater MACs of the shown rows, with unused
	 * slots left empty. For example, one row gives "<mac>;;" and zero rows give ";;".
	 */
	private void setPath(){

		String r1 = "";
		String r2 = "";
		String r3 = "";

		switch (repCounter) {
		case 0:
			r1 = "";
			r2 = "";
			r3 = "";
			break;

		case 1:
			r1 = repMacList.get(sbi_configure_rep1.getSelectedItemPosition()).trim();
			r2 = "";
			r3 = "";
			break;

		case 2:
			r1 = repMacList.get(sbi_configure_rep1.getSelectedItemPosition()).trim();
			r2 = repMacList.get(sbi_configure_rep2.getSelectedItemPosition()).trim();
			r3 = "";
			break;

		case 3:
			r1 = repMacList.get(sbi_configure_rep1.getSelectedItemPosition()).trim();
			r2 = repMacList.get(sbi_configure_rep2.getSelectedItemPosition()).trim();
			r3 = repMacList.get(sbi_configure_rep3.getSelectedItemPosition()).trim();
			break;
		}

		// Check if socket is opened and addressed
		if (!obj_hub.isRemote() && !Utils.isConnectedToHub(this, obj_hub)) {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
			cd.dismiss();
		} else {
			final String command = "SSH100_SETPATH" + " " + obj_sbi.getPsn() + " " + r1 + ";" + r2 + ";" + r3;

			// A null or "INVALIDPIN" reply stops the save; any other reply goes on with setBox.
			Tasks.executeInBackground(this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					String res = null;

					if (obj_hub.isRemote()){
						
						// A remote hub gets the command wrapped in a PUTJOB line addressed by psn
						// and pin joined with no space, plus the hub's mac_rf. The PUSH_CHECKJOB
						// line is passed alongside it with the same address.
						final String command0 = "PUTJOB" + " " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						final String command1 = "PUSH_CHECKJOB" + " " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();

						res = LanreraNetworkTask.connect(SbiConfigureActivity.this, command1, command0, "203.0.113.10", 9001, cd);
					}
					else{
						//Pass command to local HUB
						res = LanreraNetworkTask.connect(SbiConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
					}

					return res;

				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(Context context, String result) {
					// A null or "INVALIDPIN" reply stops the save; any other reply goes on with
					// setBox.
					if (result != null && !result.equals("INVALIDPIN"))
						setBox();
					else
						Utils.showConnectionFailure(SbiConfigureActivity.this, cd);
				}

				@Override
				public void onError(Context context, Exception e) {
					Utils.showConnectionFailure(SbiConfigureActivity.this, cd);
				}
			}, AsyncTask.SERIAL_EXECUTOR);
		
		}
	}
	
	/**
	 * Copies the form into obj_sbi. Repeater slots get ids from list_rep, and unused slots get "".
	 * With persist false, only the in-memory object changes.
	 */
	private void save(final boolean persist){

		// Saves local information
		obj_sbi.setName(sbi_configure_name.getText().toString());
		obj_sbi.setFlag_rain(sbi_configure_rain_switch.isChecked());

		// Repeaters list
		if (obj_hub.getList_rep() != null) {
			String[] list_rep = obj_hub.getList_rep().split(",");

			// New selected paths
			switch (repCounter) {
			case 0:
				obj_sbi.setRep1("");
				obj_sbi.setRep2("");
				obj_sbi.setRep3("");
				break;
			case 1:
				obj_sbi.setRep1(list_rep[sbi_configure_rep1.getSelectedItemPosition()]);
				obj_sbi.setRep2("");
				obj_sbi.setRep3("");
				break;
			case 2:
				obj_sbi.setRep1(list_rep[sbi_configure_rep1.getSelectedItemPosition()]);
				obj_sbi.setRep2(list_rep[sbi_configure_rep2.getSelectedItemPosition()]);
				obj_sbi.setRep3("");
				break;
			case 3:
				obj_sbi.setRep1(list_rep[sbi_configure_rep1.getSelectedItemPosition()]);
				obj_sbi.setRep2(list_rep[sbi_configure_rep2.getSelectedItemPosition()]);
				obj_sbi.setRep3(list_rep[sbi_configure_rep3.getSelectedItemPosition()]);
				break;
			}
		}
		
		if (persist)
			Utils.saveConfSbi(this, hub_num, sbi_num, obj_sbi);
		
	}

	private void setBox() {
		
		// Must run before serialising, so the JSON sent to the hub carries the edited name,
		// repeaters and rain flag. The stored values are put back once the JSON is built.
		final String oldName = obj_sbi.getName();
		final boolean oldRain = obj_sbi.isFlag_rain();
		final String oldRep1 = obj_sbi.getRep1();
		final String oldRep2 = obj_sbi.getRep2();
		final String oldRep3 = obj_sbi.getRep3();
		save(false);
		
		// Sensor flag byte sent with the command. It stays 0 unless the rain switch is on, in
		// which case BIT_SENSOR_RAIN is OR'd in.
		byte sensor = 0x00;

		// Check sensor flags
		if (sbi_configure_rain_switch.isChecked())
			sensor |= Constants.BIT_SENSOR_RAIN;

		// Stringify obj_sbi
		GsonBuilder b = new GsonBuilder();
		// The custom Boolean adapter controls how the flags look in the JSON the hub receives.
		b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
		Gson gson = b.create();
		String jsonString = gson.toJson(obj_sbi);
		// Restoring the stored values keeps obj_sbi equal to storage until the hub replies.
		// checkDirty and a retry after a failure still compare against the old config.
		obj_sbi.setName(oldName);
		obj_sbi.setFlag_rain(oldRain);
		obj_sbi.setRep1(oldRep1);
		obj_sbi.setRep2(oldRep2);
		obj_sbi.setRep3(oldRep3);

		// Compress JSON Object
		String json64GZipString = null;
		try {
			// The JSON is compressed and encoded into one string so it fits as a single space-free
			// field of the command.
			json64GZipString = Utils.stringToGZip(jsonString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String user = Utils.stringToBase64(obj_conf.getUsername());

		// Check if socket is opened and addressed
		if (!obj_hub.isRemote() && !Utils.isConnectedToHub(this, obj_hub)) {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
			cd.dismiss();
		} else {
			// %02x writes the flag byte as two lowercase hex digits. For example, 0 is sent as
			// "00".
			final String command = "SSH100_SETBOX" + " " + user + " " + obj_sbi.getPsn() + " " + String.format("%02x", sensor) + " " + json64GZipString;

			Tasks.executeInBackground(this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					String res = null;

					if (obj_hub.isRemote()){
						
						final String command0 = "PUTJOB" + " " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
						final String command1 = "PUSH_CHECKJOB" + " " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();

						res = LanreraNetworkTask.connect(SbiConfigureActivity.this, command1, command0, "203.0.113.10", 9001, cd);
					}
					else{
						//Pass command to local HUB
						res = LanreraNetworkTask.connect(SbiConfigureActivity.this, command, null, "10.0.0.1", 9000, cd);
					}

					return res;

				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(final Context context, String result) {
					// A null reply means no answer. "INVALIDPIN" is a rejection. Any other reply
					// is success, and its first ";" field carries the hub's sync time.
					if (result != null) {
						if (result.equals("INVALIDPIN")) {
							// The dialog shows its failure state for 500 ms before it is dismissed
							// and the invalid-pin toast appears.
							cd.fail1();
							Handler handler = new Handler();
					        handler.postDelayed(new Runnable() {
					        	@Override
					        	public void run() {
					        		if (cd != null){
										cd.dismiss();
										Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
									}
					        	}
					        }, 500);
						} else {
							final String[] res_array = result.split(";");
							// Update last sync time
							obj_hub.setLast_sync(Long.parseLong(res_array[0]));

							Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
							
							// The edits reach storage only here, after the hub config with its new
							// sync time has been saved.
							save(true);

							cd.doneAll();
							Handler handler = new Handler();
					        // After a 500 ms pause on the completed state, the dialog closes and
					        // the activity finishes.
					        handler.postDelayed(new Runnable() {
					        	@Override
					        	public void run() {
					        		if (cd != null){
										cd.dismiss();
									}
									finish();
					        	}
					        }, 500);
						}
					} else {
						// A null reply marks the dialog failed, then after 500 ms closes it and
						// shows an error dialog. The activity stays open with the edits in place.
						cd.fail2();
						Handler handler = new Handler();
				        handler.postDelayed(new Runnable() {
				        	@Override
				        	public void run() {
				        		if (cd != null){
									cd.dismiss();
									Utils.showDialog(SbiConfigureActivity.this,
										getResources().getString(R.string.txt_0081));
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
	}

	@Override
	public void onBackPressed() {
		// Back follows the same rule as Cancel: it asks only when checkDirty finds an edit,
		// otherwise it leaves normally.
		if (checkDirty()){
			builder.show();
		}
		else{
			super.onBackPressed();
		}
	}
}
