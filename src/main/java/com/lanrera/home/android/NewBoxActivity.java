/*
 * Adds a new box to a hub in four steps. First it asks the hub to listen for a box, either
 * directly on the local network or through a job on a remote host when the hub is remote. From the
 * reply it reads the box mac and psn, and LanreraTable maps the first eight psn digits to a type.
 * That type picks one of four pre-inflated screens to place in a single frame, where the user
 * names the box and, on three of them, picks up to three repeaters with one counter shared by all
 * three. Done builds the record for the type, sends it compressed inside SSH100_NEWBOX and stores
 * reply values, then reset sends SSH100_RESET, save adds the id to the hub's list, and the
 * activity returns to MainActivity. The fields type, mac, r1 to r3, repCounter and the obj_
 * records carry state between these steps, so listen must succeed before Done, and newBox runs
 * before reset and save.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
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
import com.lanrera.home.android.model.LanreraSbd;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * Application New Box
 */

public class NewBoxActivity extends Activity {

	/**
	 * The connection dialog for the current network step. listen and newBox each assign a new
	 * ConnectionDialog here, while reset reuses the one newBox left open. Runnables posted with a
	 * delay read this field when they fire, so they act on whatever dialog is current at that
	 * moment.
	 */
	private ConnectionDialog cd;

	/**
	 * One adapter over repList serves all nine repeater spinners on the sbp, sbv and sbi screens,
	 * so every spinner offers the same repeaters in the same order.
	 */
	private ArrayAdapter<String> repAdapter;
	/**
	 * Repeater names for the spinners, built in onCreate in the order of the hub's comma list, so
	 * a spinner position also indexes that list and repMacList.
	 */
	private List<String> repList;
	/**
	 * Repeater macs at the same positions as repList. newBox picks r1 to r3 from here by spinner
	 * position, so the two lists must keep the same length and order.
	 */
	private List<String> repMacList;
	/**
	 * The hub_num extra this activity was started with. save, the duplicate checks and the cleanup
	 * on up navigation use it as the hub key for stored records.
	 */
	private String hubNumber;
	/**
	 * How many repeater rows are shown, from 0 to 3. The up and down buttons of all three screens
	 * change this one field, and newBox reads it to decide how many spinner choices go into the
	 * record and the command.
	 */
	private Integer repCounter = 0;

	/**
	 * Built once in onCreate, shown by listen when the reported psn already belongs to a stored
	 * box of the same kind in this hub.
	 */
	private AlertDialog.Builder duplicatedDialog;

	/**
	 * r1 to r3 hold the trimmed macs of the chosen repeaters, or empty strings for unused slots.
	 * newBox fills them just before it builds the SSH100_NEWBOX command.
	 */
	private String r1;
	private String r2;
	private String r3;
	/**
	 * The box mac from field [1] of the listen reply; newBox stores it in the record and also
	 * sends it in the command.
	 */
	private String mac;

	/**
	 * Value from LanreraTable.getEV for the detected series. It is set only for P and PV boxes and
	 * newBox copies it into the sbp record.
	 */
	private int sbx_ev;

	/**
	 * Type string the table gives for the psn series; P, R, V, I, PV and D are handled. It is null
	 * until a listen reply has been parsed, and newBox and save both branch on it.
	 */
	private String type;

	/**
	 * Replaced in onCreate by the stored app config; only its username is read, to build each
	 * SSH100_NEWBOX command.
	 */
	private LanreraConf obj_conf = new LanreraConf();
	/**
	 * Replaced in onCreate by the stored record for hub_num. Its remote flag picks the transport
	 * for every command, and its comma lists of box ids drive the repeater spinners, the duplicate
	 * checks and save.
	 */
	private LanreraHub obj_hub = new LanreraHub();
	/**
	 * obj_sbp, obj_sbv, obj_sbi and obj_rep start as new records. newBox fills the one for the
	 * detected type and sets some of the others to null, and onOptionsItemSelected deletes stored
	 * configs only for those still non-null.
	 */
	private LanreraSbp obj_sbp = new LanreraSbp();
	private LanreraSbv obj_sbv = new LanreraSbv();
	private LanreraSbi obj_sbi = new LanreraSbi();
	private LanreraRep obj_rep = new LanreraRep();

	/**
	 * Record for type D boxes. newBox fills it from the rep screen and save stores it;
	 * onOptionsItemSelected does not delete its config.
	 */
	private LanreraSbd obj_sbd = new LanreraSbd();

	private static final int LISTEN = 0;
	private static final int NEWBOX = 1;
	private static final int RESET = 2;

	/**
	 * The six screens are inflated once in onCreate and swapped in and out of newbox_frame, so the
	 * view references below stay valid whichever screen is showing.
	 */
	private View newbox_listen;
	private View newbox_error;
	private View newbox_sbp;
	private View newbox_sbv;
	private View newbox_sbi;
	private View newbox_rep;
	
	private FrameLayout newbox_frame;

	//* Ids activity_new_box_sbp

	private TextView newbox_sbp_rep_num;
	private TextView newbox_sbp_rep_hub;
	private TextView newbox_sbp_rep_sbp;
	private TextView newbox_sbp_id_text;
	private TextView newbox_sbp_model_text;
	private TextView newbox_sbp_hub_text;

	private EditText newbox_sbp_name;

	private ImageView newbox_sbp_img;
	private ImageView newbox_sbp_render;

	private ImageView newbox_sbp_rep1_icon;
	private ImageView newbox_sbp_rep2_icon;
	private ImageView newbox_sbp_rep3_icon;

	private Spinner newbox_sbp_rep1;
	private Spinner newbox_sbp_rep2;
	private Spinner newbox_sbp_rep3;

	private View newbox_sbp_view1;
	private View newbox_sbp_view2;

	private Button newbox_sbp_btn;

	//* Ids activity_new_box_sbv

	private TextView newbox_sbv_rep_num;
	private TextView newbox_sbv_rep_hub;
	private TextView newbox_sbv_rep_sbv;
	private TextView newbox_sbv_id_text;
	private TextView newbox_sbv_model_text;
	private TextView newbox_sbv_hub_text;

	private EditText newbox_sbv_name;

	private ImageView newbox_sbv_rep1_icon;
	private ImageView newbox_sbv_rep2_icon;
	private ImageView newbox_sbv_rep3_icon;

	private Spinner newbox_sbv_rep1;
	private Spinner newbox_sbv_rep2;
	private Spinner newbox_sbv_rep3;

	private View newbox_sbv_view1;
	private View newbox_sbv_view2;

	private Button newbox_sbv_btn;

	//* Ids activity_new_box_sbi

	private TextView newbox_sbi_rep_num;
	private TextView newbox_sbi_rep_hub;
	private TextView newbox_sbi_rep_sbi;
	private TextView newbox_sbi_id_text;
	private TextView newbox_sbi_model_text;
	private TextView newbox_sbi_hub_text;

	private EditText newbox_sbi_name;

	private ImageView newbox_sbi_rep1_icon;
	private ImageView newbox_sbi_rep2_icon;
	private ImageView newbox_sbi_rep3_icon;

	private Spinner newbox_sbi_rep1;
	private Spinner newbox_sbi_rep2;
	private Spinner newbox_sbi_rep3;

	private View newbox_sbi_view1;
	private View newbox_sbi_view2;

	private Button newbox_sbi_btn;

	//* Ids activity_new_box_rep

	private TextView newbox_rep_id_text;
	private TextView newbox_rep_model_text;
	private TextView newbox_rep_hub_text;

	private EditText newbox_rep_name;

	private Button newbox_rep_btn;

	//* location	

	private String mGeoLat;
	private String mGeoLng;


	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_box);
		// The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
		newbox_frame = (FrameLayout) findViewById(R.id.newbox_frame);

		// Inflating with a null parent leaves each screen unattached, ready to be added to
		// newbox_frame later; with no parent the root's layout parameters from the XML are not
		// applied.
		newbox_listen = getLayoutInflater().inflate(R.layout.activity_new_box_listen, null);
		newbox_error = getLayoutInflater().inflate(R.layout.activity_new_box_error, null);
		newbox_sbp = getLayoutInflater().inflate(R.layout.activity_new_box_sbp, null);
		newbox_sbv = getLayoutInflater().inflate(R.layout.activity_new_box_sbv, null);
		newbox_sbi = getLayoutInflater().inflate(R.layout.activity_new_box_sbi, null);
		newbox_rep = getLayoutInflater().inflate(R.layout.activity_new_box_rep, null);

		//* Ids activity_new_box_sbp

		newbox_sbp_rep_num = (TextView) newbox_sbp.findViewById(R.id.newbox_sbp_rep_num);

		// Lookups run on each inflated subtree rather than on the activity, because these views
		// are not in the activity's hierarchy until a screen is added to the frame.
		newbox_sbp_rep1_icon = (ImageView) newbox_sbp.findViewById(R.id.newbox_sbp_rep1_icon);
		newbox_sbp_rep2_icon = (ImageView) newbox_sbp.findViewById(R.id.newbox_sbp_rep2_icon);
		newbox_sbp_rep3_icon = (ImageView) newbox_sbp.findViewById(R.id.newbox_sbp_rep3_icon);

		newbox_sbp_render = (ImageView) newbox_sbp.findViewById(R.id.newbox_sbp_render);

		newbox_sbp_view1 = newbox_sbp.findViewById(R.id.newbox_sbp_view1);
		newbox_sbp_view2 = newbox_sbp.findViewById(R.id.newbox_sbp_view2);

		newbox_sbp_rep1 = (Spinner) newbox_sbp.findViewById(R.id.newbox_sbp_rep1);
		newbox_sbp_rep2 = (Spinner) newbox_sbp.findViewById(R.id.newbox_sbp_rep2);
		newbox_sbp_rep3 = (Spinner) newbox_sbp.findViewById(R.id.newbox_sbp_rep3);

		newbox_sbp_rep_hub = (TextView) newbox_sbp.findViewById(R.id.newbox_sbp_rep_hub);
		newbox_sbp_rep_sbp = (TextView) newbox_sbp.findViewById(R.id.newbox_sbp_rep_sbp);

		newbox_sbp_id_text = (TextView) newbox_sbp.findViewById(R.id.newbox_sbp_id_text);
		newbox_sbp_model_text = (TextView) newbox_sbp.findViewById(R.id.newbox_sbp_model_text);
		newbox_sbp_hub_text = (TextView) newbox_sbp.findViewById(R.id.newbox_sbp_hub_text);

		newbox_sbp_name = (EditText) newbox_sbp.findViewById(R.id.newbox_sbp_name);

		newbox_sbp_img = (ImageView) newbox_sbp.findViewById(R.id.newbox_sbp_img);

		newbox_sbp_btn = (Button) newbox_sbp.findViewById(R.id.newbox_sbp_btn);

		//* Ids activity_new_box_sbv

		newbox_sbv_rep_num = (TextView) newbox_sbv.findViewById(R.id.newbox_sbv_rep_num);

		newbox_sbv_rep1_icon = (ImageView) newbox_sbv.findViewById(R.id.newbox_sbv_rep1_icon);
		newbox_sbv_rep2_icon = (ImageView) newbox_sbv.findViewById(R.id.newbox_sbv_rep2_icon);
		newbox_sbv_rep3_icon = (ImageView) newbox_sbv.findViewById(R.id.newbox_sbv_rep3_icon);

		newbox_sbv_view1 = newbox_sbv.findViewById(R.id.newbox_sbv_view1);
		newbox_sbv_view2 = newbox_sbv.findViewById(R.id.newbox_sbv_view2);

		newbox_sbv_rep1 = (Spinner) newbox_sbv.findViewById(R.id.newbox_sbv_rep1);
		newbox_sbv_rep2 = (Spinner) newbox_sbv.findViewById(R.id.newbox_sbv_rep2);
		newbox_sbv_rep3 = (Spinner) newbox_sbv.findViewById(R.id.newbox_sbv_rep3);

		newbox_sbv_rep_hub = (TextView) newbox_sbv.findViewById(R.id.newbox_sbv_rep_hub);
		newbox_sbv_rep_sbv = (TextView) newbox_sbv.findViewById(R.id.newbox_sbv_rep_sbv);

		newbox_sbv_id_text = (TextView) newbox_sbv.findViewById(R.id.newbox_sbv_id_text);
		newbox_sbv_model_text = (TextView) newbox_sbv.findViewById(R.id.newbox_sbv_model_text);
		newbox_sbv_hub_text = (TextView) newbox_sbv.findViewById(R.id.newbox_sbv_hub_text);

		newbox_sbv_name = (EditText) newbox_sbv.findViewById(R.id.newbox_sbv_name);
		newbox_sbv_btn = (Button) newbox_sbv.findViewById(R.id.newbox_sbv_btn);

		//* Ids activity_new_box_sbi

		newbox_sbi_rep_num = (TextView) newbox_sbi.findViewById(R.id.newbox_sbi_rep_num);

		newbox_sbi_rep1_icon = (ImageView) newbox_sbi.findViewById(R.id.newbox_sbi_rep1_icon);
		newbox_sbi_rep2_icon = (ImageView) newbox_sbi.findViewById(R.id.newbox_sbi_rep2_icon);
		newbox_sbi_rep3_icon = (ImageView) newbox_sbi.findViewById(R.id.newbox_sbi_rep3_icon);

		newbox_sbi_view1 = newbox_sbi.findViewById(R.id.newbox_sbi_view1);
		newbox_sbi_view2 = newbox_sbi.findViewById(R.id.newbox_sbi_view2);

		newbox_sbi_rep1 = (Spinner) newbox_sbi.findViewById(R.id.newbox_sbi_rep1);
		newbox_sbi_rep2 = (Spinner) newbox_sbi.findViewById(R.id.newbox_sbi_rep2);
		newbox_sbi_rep3 = (Spinner) newbox_sbi.findViewById(R.id.newbox_sbi_rep3);

		newbox_sbi_rep_hub = (TextView) newbox_sbi.findViewById(R.id.newbox_sbi_rep_hub);
		newbox_sbi_rep_sbi = (TextView) newbox_sbi.findViewById(R.id.newbox_sbi_rep_sbi);

		newbox_sbi_id_text = (TextView) newbox_sbi.findViewById(R.id.newbox_sbi_id_text);
		newbox_sbi_model_text = (TextView) newbox_sbi.findViewById(R.id.newbox_sbi_model_text);
		newbox_sbi_hub_text = (TextView) newbox_sbi.findViewById(R.id.newbox_sbi_hub_text);

		newbox_sbi_name = (EditText) newbox_sbi.findViewById(R.id.newbox_sbi_name);
		newbox_sbi_btn = (Button) newbox_sbi.findViewById(R.id.newbox_sbi_btn);

		//* Ids activity_new_box_rep

		newbox_rep_id_text = (TextView) newbox_rep.findViewById(R.id.newbox_rep_id_text);
		newbox_rep_model_text = (TextView) newbox_rep.findViewById(R.id.newbox_rep_model_text);
		newbox_rep_hub_text = (TextView) newbox_rep.findViewById(R.id.newbox_rep_hub_text);

		newbox_rep_name = (EditText) newbox_rep.findViewById(R.id.newbox_rep_name);
		newbox_rep_btn = (Button) newbox_rep.findViewById(R.id.newbox_rep_btn);

		//* Sets Init

		newbox_sbp_btn.setEnabled(false);

		//* Get Hub Number	

		String hub_num;
		// The launching intent must carry a hub_num extra; if it has no extras at all, getExtras
		// returns null and the next line throws.
		Bundle extras = getIntent().getExtras();
		hub_num = extras.getString("hub_num");

		// Both stored records are loaded before anything reads them. obj_hub must be in place
		// before the repeater list is built and before listen uses it.
		obj_conf = Utils.loadConfConf(this);
		obj_hub = Utils.loadConfHub(this, hub_num);

		hubNumber = hub_num;

		//* duplicatedDialog Config

		duplicatedDialog = new AlertDialog.Builder(this);
		// setCancelable(false) blocks back and outside touches, so the single button, which
		// finishes the activity, is the only way out. A duplicate box therefore ends the flow.
		duplicatedDialog.setMessage(R.string.txt_0082).setCancelable(false).setPositiveButton(R.string.txt_0033, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

				finish();

			}
		});

		//* load reps

		repList = new ArrayList<String>();
		repMacList = new ArrayList<String>();

		// Each id in the hub's comma list loads one repeater record, and its name and mac are
		// appended at the same index. Example: a list "a,b" gives position 0 for a and position 1
		// for b in both lists.
		LanreraRep rep = new LanreraRep();

		// With no repeater list both lists stay empty, the spinners have no entries, and the up
		// buttons cannot raise the counter.
		if (obj_hub.getList_rep() != null) {
			String [] list_rep = obj_hub.getList_rep().split(",");
			for ( int i = 0 ; i < list_rep.length ; i++ ) {
				rep = Utils.loadConfRep(this, hub_num, list_rep[i]);

				repList.add(rep.getName());
				repMacList.add(rep.getMac());
			}
		}

		// rep_spinner styles the closed spinner and multiline_spinner_dropdown the open list.
		repAdapter = new ArrayAdapter<String>(this,R.layout.rep_spinner, repList);
		repAdapter.setDropDownViewResource(R.layout.multiline_spinner_dropdown);

		//* Assign Adapter to Spinners newbox_sbp

		newbox_sbp_rep1.setAdapter(repAdapter);
		newbox_sbp_rep2.setAdapter(repAdapter);
		newbox_sbp_rep3.setAdapter(repAdapter);

		// Each screen shows the shared counter, which is 0 at start.
		newbox_sbp_rep_num.setText(repCounter.toString());

		//* Assign Adapter to Spinners newbox_sbv

		newbox_sbv_rep1.setAdapter(repAdapter);
		newbox_sbv_rep2.setAdapter(repAdapter);
		newbox_sbv_rep3.setAdapter(repAdapter);

		newbox_sbv_rep_num.setText(repCounter.toString());

		//* Assign Adapter to Spinners newbox_sbi

		newbox_sbi_rep1.setAdapter(repAdapter);
		newbox_sbi_rep2.setAdapter(repAdapter);
		newbox_sbi_rep3.setAdapter(repAdapter);

		newbox_sbi_rep_num.setText(repCounter.toString());

		//* Views newbox_sbp

		newbox_sbp_rep_hub.setText(obj_hub.getName());
		// obj_sbp is still the newly constructed record here, so this label shows whatever name
		// that record starts with.
		newbox_sbp_rep_sbp.setText(obj_sbp.getName());

		//* Views newbox_sbv

		newbox_sbv_rep_hub.setText(obj_hub.getName());
		newbox_sbv_rep_sbv.setText(obj_sbv.getName());

		//* Views newbox_sbi

		newbox_sbi_rep_hub.setText(obj_hub.getName());
		newbox_sbi_rep_sbi.setText(obj_sbi.getName());

		//* Listeners

		newbox_sbp_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {

				// The button is enabled once the name has at least one character and disabled
				// again when it is cleared. Spaces count, so a name of one space enables it. Only
				// the sbp button is disabled up front; the sbv and sbi buttons take their state
				// from their watchers on the first edit.
				boolean isReady = false;

				if ((newbox_sbp_name.getText().toString().length() >= 1)) isReady = true;

				if (isReady == true) newbox_sbp_btn.setEnabled(true);

				else newbox_sbp_btn.setEnabled(false);

			}
		});

		newbox_sbv_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {

				boolean isReady = false;

				// The same one-character rule, applied to the sbv name and button.
				if ((newbox_sbv_name.getText().toString().length() >= 1)) isReady = true;

				if (isReady == true) newbox_sbv_btn.setEnabled(true);

				else newbox_sbv_btn.setEnabled(false);

			}
		});

		newbox_sbi_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {

				boolean isReady = false;

				// The same one-character rule, applied to the sbi name and button.
				if ((newbox_sbi_name.getText().toString().length() >= 1)) isReady = true;

				if (isReady == true) newbox_sbi_btn.setEnabled(true);

				else newbox_sbi_btn.setEnabled(false);

			}
		});

		//* Launch Listen State

		listen();


	}

	//* SPB Rep Up

	public void sbp_repUp(View v) {
		// The counter can only rise while it is below the number of repeaters in the hub list, and
		// below 3, the most repeaters a box's path holds.
		int n = 0;
		Integer previous;

		if (obj_hub.getList_rep() != null) {
			String [] list_rep = obj_hub.getList_rep().split(",");
			// Example: a hub list "a,b,c,d" splits into four ids, so n is min(4, 3) = 3. A list
			// "a" gives n = 1, and a second press leaves the counter at 1.
			n = Math.min(list_rep.length, 3);
		}

		// The counter cannot pass the number of repeaters listed in the hub, nor 3. With a null
		// list, n is 0 and the counter cannot rise at all.
		if (repCounter < n )
		{ previous = repCounter;
		repCounter++;

		newbox_sbp_rep_num.setText(repCounter.toString());

		// Each count from 0 to 3 shows its own rows.
		switch (repCounter)
		{
		case 0:
			newbox_sbp_rep1_icon.setVisibility(View.GONE);
			newbox_sbp_rep1.setVisibility(View.GONE);
			newbox_sbp_rep2_icon.setVisibility(View.GONE);
			newbox_sbp_rep2.setVisibility(View.GONE);
			newbox_sbp_rep3_icon.setVisibility(View.GONE);
			newbox_sbp_rep3.setVisibility(View.GONE);
			newbox_sbp_view1.setVisibility(View.GONE);
			newbox_sbp_view2.setVisibility(View.GONE);
			break;
		// With 1 only row 1 shows; with 2 rows 1 and 2 and view1 show; with 3 every row and both
		// views show. Each case sets all eight views, so the screen matches the count whatever was
		// visible before.
		case 1: 
			newbox_sbp_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep1.setVisibility(View.VISIBLE);
			newbox_sbp_rep2_icon.setVisibility(View.GONE);
			newbox_sbp_rep2.setVisibility(View.GONE);
			newbox_sbp_rep3_icon.setVisibility(View.GONE);
			newbox_sbp_rep3.setVisibility(View.GONE);
			newbox_sbp_view1.setVisibility(View.GONE);
			newbox_sbp_view2.setVisibility(View.GONE);
			break;
		case 2: 
			newbox_sbp_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep1.setVisibility(View.VISIBLE);
			newbox_sbp_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep2.setVisibility(View.VISIBLE);
			newbox_sbp_rep3_icon.setVisibility(View.GONE);
			newbox_sbp_rep3.setVisibility(View.GONE);
			newbox_sbp_view1.setVisibility(View.VISIBLE);
			newbox_sbp_view2.setVisibility(View.GONE);        
			break;
		case 3: 
			newbox_sbp_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep1.setVisibility(View.VISIBLE);
			newbox_sbp_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep2.setVisibility(View.VISIBLE);
			newbox_sbp_rep3_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep3.setVisibility(View.VISIBLE);
			newbox_sbp_view1.setVisibility(View.VISIBLE);
			newbox_sbp_view2.setVisibility(View.VISIBLE);        	                    	
			break;
		}
		}
	}

	//* SBP Rep Down

	public void sbp_repDown(View v) {
		// The counter cannot go below 0, so a press at 0 changes nothing. No upper check is needed
		// because the up handlers keep the counter at 3 or less.
		if (repCounter > 0 )
		{ repCounter--;

		newbox_sbp_rep_num.setText(repCounter.toString());

		// After a decrement the count is 0, 1 or 2, and the rows are set as in sbp_repUp, hiding
		// the row just removed. Example: going from 2 to 1 hides row 2 and view1.
		switch (repCounter)
		{
		case 0:
			newbox_sbp_rep1_icon.setVisibility(View.GONE);
			newbox_sbp_rep1.setVisibility(View.GONE);
			newbox_sbp_rep2_icon.setVisibility(View.GONE);
			newbox_sbp_rep2.setVisibility(View.GONE);
			newbox_sbp_rep3_icon.setVisibility(View.GONE);
			newbox_sbp_rep3.setVisibility(View.GONE);
			newbox_sbp_view1.setVisibility(View.GONE);
			newbox_sbp_view2.setVisibility(View.GONE);
			break;
		case 1: 
			newbox_sbp_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep1.setVisibility(View.VISIBLE);
			newbox_sbp_rep2_icon.setVisibility(View.GONE);
			newbox_sbp_rep2.setVisibility(View.GONE);
			newbox_sbp_rep3_icon.setVisibility(View.GONE);
			newbox_sbp_rep3.setVisibility(View.GONE);
			newbox_sbp_view1.setVisibility(View.GONE);
			newbox_sbp_view2.setVisibility(View.GONE);
			break;
		case 2: 
			newbox_sbp_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep1.setVisibility(View.VISIBLE);
			newbox_sbp_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep2.setVisibility(View.VISIBLE);
			newbox_sbp_rep3_icon.setVisibility(View.GONE);
			newbox_sbp_rep3.setVisibility(View.GONE);
			newbox_sbp_view1.setVisibility(View.VISIBLE);
			newbox_sbp_view2.setVisibility(View.GONE);        
			break;
		case 3: 
			newbox_sbp_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep1.setVisibility(View.VISIBLE);
			newbox_sbp_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep2.setVisibility(View.VISIBLE);
			newbox_sbp_rep3_icon.setVisibility(View.VISIBLE);
			newbox_sbp_rep3.setVisibility(View.VISIBLE);
			newbox_sbp_view1.setVisibility(View.VISIBLE);
			newbox_sbp_view2.setVisibility(View.VISIBLE);        	                    	
			break;
		}
		}
	}

	//* SBV Rep Up

	public void sbv_repUp(View v) {
		// Same bound as sbp_repUp: the hub's repeater count capped at 3, or 0 with no list.
		// repCounter is the same field the sbp and sbi buttons change.
		int n = 0;
		Integer previous;

		if (obj_hub.getList_rep() != null) {
			String [] list_rep = obj_hub.getList_rep().split(",");
			n = Math.min(list_rep.length, 3);
		}

		if (repCounter < n )
		{ previous = repCounter;
		repCounter++;

		// Only the sbv label and rows change here; the sbp and sbi screens keep their old label
		// and rows even though they share the counter.
		newbox_sbv_rep_num.setText(repCounter.toString());

		switch (repCounter)
		{
		case 0:
			newbox_sbv_rep1_icon.setVisibility(View.GONE);
			newbox_sbv_rep1.setVisibility(View.GONE);
			newbox_sbv_rep2_icon.setVisibility(View.GONE);
			newbox_sbv_rep2.setVisibility(View.GONE);
			newbox_sbv_rep3_icon.setVisibility(View.GONE);
			newbox_sbv_rep3.setVisibility(View.GONE);
			newbox_sbv_view1.setVisibility(View.GONE);
			newbox_sbv_view2.setVisibility(View.GONE);
			break;
		case 1: 
			newbox_sbv_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep1.setVisibility(View.VISIBLE);
			newbox_sbv_rep2_icon.setVisibility(View.GONE);
			newbox_sbv_rep2.setVisibility(View.GONE);
			newbox_sbv_rep3_icon.setVisibility(View.GONE);
			newbox_sbv_rep3.setVisibility(View.GONE);
			newbox_sbv_view1.setVisibility(View.GONE);
			newbox_sbv_view2.setVisibility(View.GONE);
			break;
		case 2: 
			newbox_sbv_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep1.setVisibility(View.VISIBLE);
			newbox_sbv_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep2.setVisibility(View.VISIBLE);
			newbox_sbv_rep3_icon.setVisibility(View.GONE);
			newbox_sbv_rep3.setVisibility(View.GONE);
			newbox_sbv_view1.setVisibility(View.VISIBLE);
			newbox_sbv_view2.setVisibility(View.GONE);        
			break;
		case 3: 
			newbox_sbv_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep1.setVisibility(View.VISIBLE);
			newbox_sbv_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep2.setVisibility(View.VISIBLE);
			newbox_sbv_rep3_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep3.setVisibility(View.VISIBLE);
			newbox_sbv_view1.setVisibility(View.VISIBLE);
			newbox_sbv_view2.setVisibility(View.VISIBLE);        	                    	
			break;
		}
		}
	}

	//	Rep Down Voltbox

	public void sbv_repDown(View v) {
		// Lower bound 0 as in sbp_repDown; the sbv rows are then set for the new count.
		if (repCounter > 0 )
		{ repCounter--;

		newbox_sbv_rep_num.setText(repCounter.toString());        

		switch (repCounter)
		{        
		case 0:
			newbox_sbv_rep1_icon.setVisibility(View.GONE);
			newbox_sbv_rep1.setVisibility(View.GONE);
			newbox_sbv_rep2_icon.setVisibility(View.GONE);
			newbox_sbv_rep2.setVisibility(View.GONE);
			newbox_sbv_rep3_icon.setVisibility(View.GONE);
			newbox_sbv_rep3.setVisibility(View.GONE);
			newbox_sbv_view1.setVisibility(View.GONE);
			newbox_sbv_view2.setVisibility(View.GONE);
			break;
		case 1: 
			newbox_sbv_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep1.setVisibility(View.VISIBLE);
			newbox_sbv_rep2_icon.setVisibility(View.GONE);
			newbox_sbv_rep2.setVisibility(View.GONE);
			newbox_sbv_rep3_icon.setVisibility(View.GONE);
			newbox_sbv_rep3.setVisibility(View.GONE);
			newbox_sbv_view1.setVisibility(View.GONE);
			newbox_sbv_view2.setVisibility(View.GONE);
			break;
		case 2: 
			newbox_sbv_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep1.setVisibility(View.VISIBLE);
			newbox_sbv_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep2.setVisibility(View.VISIBLE);
			newbox_sbv_rep3_icon.setVisibility(View.GONE);
			newbox_sbv_rep3.setVisibility(View.GONE);
			newbox_sbv_view1.setVisibility(View.VISIBLE);
			newbox_sbv_view2.setVisibility(View.GONE);        
			break;
		case 3: 
			newbox_sbv_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep1.setVisibility(View.VISIBLE);
			newbox_sbv_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep2.setVisibility(View.VISIBLE);
			newbox_sbv_rep3_icon.setVisibility(View.VISIBLE);
			newbox_sbv_rep3.setVisibility(View.VISIBLE);
			newbox_sbv_view1.setVisibility(View.VISIBLE);
			newbox_sbv_view2.setVisibility(View.VISIBLE);        	                    	
			break;
		}
		}
	}

	//* SBI Rep Up

	public void sbi_repUp(View v) {
		// Same bound as the other up handlers: the hub's repeater count capped at 3.
		int n = 0;
		Integer previous;

		if (obj_hub.getList_rep() != null) {
			String [] list_rep = obj_hub.getList_rep().split(",");
			n = Math.min(list_rep.length, 3);
		}

		if (repCounter < n )
		{ previous = repCounter;
		repCounter++;

		newbox_sbi_rep_num.setText(repCounter.toString());

		switch (repCounter)
		{
		case 0:
			newbox_sbi_rep1_icon.setVisibility(View.GONE);
			newbox_sbi_rep1.setVisibility(View.GONE);
			newbox_sbi_rep2_icon.setVisibility(View.GONE);
			newbox_sbi_rep2.setVisibility(View.GONE);
			newbox_sbi_rep3_icon.setVisibility(View.GONE);
			newbox_sbi_rep3.setVisibility(View.GONE);
			newbox_sbi_view1.setVisibility(View.GONE);
			newbox_sbi_view2.setVisibility(View.GONE);
			break;
		case 1: 
			newbox_sbi_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep1.setVisibility(View.VISIBLE);
			newbox_sbi_rep2_icon.setVisibility(View.GONE);
			newbox_sbi_rep2.setVisibility(View.GONE);
			newbox_sbi_rep3_icon.setVisibility(View.GONE);
			newbox_sbi_rep3.setVisibility(View.GONE);
			newbox_sbi_view1.setVisibility(View.GONE);
			newbox_sbi_view2.setVisibility(View.GONE);
			break;
		case 2: 
			newbox_sbi_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep1.setVisibility(View.VISIBLE);
			newbox_sbi_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep2.setVisibility(View.VISIBLE);
			newbox_sbi_rep3_icon.setVisibility(View.GONE);
			newbox_sbi_rep3.setVisibility(View.GONE);
			newbox_sbi_view1.setVisibility(View.VISIBLE);
			newbox_sbi_view2.setVisibility(View.GONE);        
			break;
		case 3: 
			newbox_sbi_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep1.setVisibility(View.VISIBLE);
			newbox_sbi_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep2.setVisibility(View.VISIBLE);
			newbox_sbi_rep3_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep3.setVisibility(View.VISIBLE);
			newbox_sbi_view1.setVisibility(View.VISIBLE);
			newbox_sbi_view2.setVisibility(View.VISIBLE);        	                    	
			break;
		}
		}
	}

	//* SBI Rep Down

	public void sbi_repDown(View v) {
		// Lowers the shared counter to no less than 0 and sets the sbi rows for the new count.
		if (repCounter > 0 )
		{ repCounter--;

		newbox_sbi_rep_num.setText(repCounter.toString());        

		switch (repCounter)
		{        
		case 0:
			newbox_sbi_rep1_icon.setVisibility(View.GONE);
			newbox_sbi_rep1.setVisibility(View.GONE);
			newbox_sbi_rep2_icon.setVisibility(View.GONE);
			newbox_sbi_rep2.setVisibility(View.GONE);
			newbox_sbi_rep3_icon.setVisibility(View.GONE);
			newbox_sbi_rep3.setVisibility(View.GONE);
			newbox_sbi_view1.setVisibility(View.GONE);
			newbox_sbi_view2.setVisibility(View.GONE);
			break;
		case 1: 
			newbox_sbi_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep1.setVisibility(View.VISIBLE);
			newbox_sbi_rep2_icon.setVisibility(View.GONE);
			newbox_sbi_rep2.setVisibility(View.GONE);
			newbox_sbi_rep3_icon.setVisibility(View.GONE);
			newbox_sbi_rep3.setVisibility(View.GONE);
			newbox_sbi_view1.setVisibility(View.GONE);
			newbox_sbi_view2.setVisibility(View.GONE);
			break;
		case 2: 
			newbox_sbi_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep1.setVisibility(View.VISIBLE);
			newbox_sbi_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep2.setVisibility(View.VISIBLE);
			newbox_sbi_rep3_icon.setVisibility(View.GONE);
			newbox_sbi_rep3.setVisibility(View.GONE);
			newbox_sbi_view1.setVisibility(View.VISIBLE);
			newbox_sbi_view2.setVisibility(View.GONE);        
			break;
		case 3: 
			newbox_sbi_rep1_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep1.setVisibility(View.VISIBLE);
			newbox_sbi_rep2_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep2.setVisibility(View.VISIBLE);
			newbox_sbi_rep3_icon.setVisibility(View.VISIBLE);
			newbox_sbi_rep3.setVisibility(View.VISIBLE);
			newbox_sbi_view1.setVisibility(View.VISIBLE);
			newbox_sbi_view2.setVisibility(View.VISIBLE);        	                    	
			break;
		}
		}
	}


	/*
	 * State Listen
	 * This method checks if the user is connected to the hub and asks it for a new box
	 */

	private void listen() {

		// The listen screen replaces whatever screen was showing, so a retry through
		// connectionRetry starts from the same view.
		newbox_frame.removeAllViews(); 
		newbox_frame.addView(newbox_listen);

		// The request goes ahead for a remote hub, or for a local hub that Utils.isConnectedToHub
		// accepts; otherwise only the connection popup appears and nothing is sent.
		if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
		{
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(NewBoxActivity.this, inflater);
		} else {
			// A new dialog is made for each listen attempt and stored in cd, where the background
			// work and the delayed runnables find it.
			cd = new ConnectionDialog(NewBoxActivity.this);
			cd.show();
			cd.listen1();

			// The network call runs in doInBackground, and its String result, which may be null,
			// is passed to onSuccess, where views and dialogs are updated. SERIAL_EXECUTOR runs
			// these jobs one at a time, in the order they were submitted.
			Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					String s = null;
					if (obj_hub.isRemote()) {
						// For a remote hub the command goes inside a PUTJOB line addressed by the
						// hub's psn and pin written together, followed by its rf mac. A
						// PUSH_CHECKJOB line with the same address is passed too, and both go to
						// the remote host on port 9001.
						String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " SSH100_LISTEN";
						String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
						s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);					
					} else {
						// For a local hub the bare command goes straight to the hub on port 9000,
						// with no second string.
						s = LanreraNetworkTask.connect(NewBoxActivity.this, "SSH100_LISTEN", null, "10.0.0.1", 9000, cd);
					}
					return s;
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(final Context context, String s) {

					cd.doneAllListen();

					// A null result is handled at the end as a failed connection; any other string
					// is either the INVALIDPIN marker or a ';' separated reply.
					if (s != null)
					{
						// On INVALIDPIN the dialog shows its failure state; 500 ms later it is
						// dismissed and txt_0356 is shown. The activity stays open with the listen
						// screen in the frame.
						if (s.equals("INVALIDPIN"))
						{ cd.fail1();

						// new Handler() binds to the looper of the thread running onSuccess, so
						// the delayed runnable runs on that same thread.
						Handler handler = new Handler(); 
						handler.postDelayed(new Runnable() { 
							@Override
							public void run() { 
								if (cd != null) {
									cd.dismiss();
									Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();

								}
							} 
						}, 500); 

						} else { 

							// The listen reply is split on ';'. Field [1] is taken as the box mac
							// and field [2] as its psn.
							String [] result_array = s.split(";");

							try {

								// Series Checking

								String sbx_txt = result_array[2].substring(0,8);

								// Fewer than three fields, a psn shorter than 8 characters and
								// non-numeric series text are caught below and treated the same as
								// an unknown series: the frame is cleared, txt_0271 is shown, and
								// the activity finishes after 500 ms.
								int sbx_num = Integer.parseInt(sbx_txt);

								// Example: a psn field "12345678AB" gives sbx_txt "12345678" and
								// sbx_num 12345678. The table then supplies the type, the model
								// text and, for P and PV, the render image and ev value.
								LanreraTable st = new LanreraTable();

								type = st.getType(sbx_num);

								// A series the table does not know gives null and takes the
								// failure path below.
								if (type != null) {

									if (type.equals("P")) {

										// P boxes get the sbp screen, with the series render in
										// both image views and the whole psn, not just its series,
										// as the id text. newBox later reads the psn back from
										// this id text.
										newbox_frame.removeAllViews(); 
										newbox_frame.addView(newbox_sbp);

										newbox_sbp_img.setImageResource(st.getRender(sbx_num));
										newbox_sbp_render.setImageResource(st.getRender(sbx_num));

										newbox_sbp_id_text.setText(result_array[2]);
										newbox_sbp_hub_text.setText(obj_hub.getName());
										newbox_sbp_model_text.setText(st.getModel(sbx_num));

										sbx_ev =  st.getEV(sbx_num);

										mac = result_array[1];

										// Verify Duplicated

										if (obj_hub.getList_sbp() != null) {
											// Every stored sbp record of this hub is loaded by its
											// id and its psn compared with the reported psn. A
											// match shows the duplicate dialog, whose button
											// finishes the activity.
											String [] list_sbp = obj_hub.getList_sbp().split(",");
											LanreraSbp sbp = new LanreraSbp();

											for ( int i = 0 ; i < list_sbp.length ; i++ ) {
												sbp = Utils.loadConfSbp(context, hubNumber, list_sbp[i]);

												String psn = sbp.getPsn();

												if (result_array[2].equals(psn)) {

													duplicatedDialog.show();

												}
											}
										}
									}

									else if (type.equals("R")) {

										// Setup newbox_rep

										newbox_frame.removeAllViews(); 
										// R boxes get the rep screen, which has a name field but
										// no repeater choice, and are checked against the hub's
										// repeater list.
										newbox_frame.addView(newbox_rep);

										newbox_rep_id_text.setText(result_array[2]);
										newbox_rep_hub_text.setText(obj_hub.getName());
										newbox_rep_model_text.setText(st.getModel(sbx_num));

										mac = result_array[1];

										// Verify Duplicated

										if (obj_hub.getList_rep() != null) {
											String [] list_rep = obj_hub.getList_rep().split(",");
											LanreraRep rep = new LanreraRep();

											for ( int i = 0 ; i < list_rep.length ; i++ ) {
												rep = Utils.loadConfRep(context, hubNumber, list_rep[i]);

												String psn = rep.getPsn();

												if (result_array[2].equals(psn)) {

													duplicatedDialog.show();
												}
											}
										}

									}

									else if (type.equals("V")) {

										// Setup newbox_sbv

										newbox_frame.removeAllViews(); 
										// V boxes get the sbv screen and are checked against the
										// hub's sbv list; no render image or ev value is set for
										// them.
										newbox_frame.addView(newbox_sbv);

										newbox_sbv_id_text.setText(result_array[2]);
										newbox_sbv_hub_text.setText(obj_hub.getName());
										newbox_sbv_model_text.setText(st.getModel(sbx_num));

										mac = result_array[1];

										// Verify Duplicated

										if (obj_hub.getList_sbv() != null) {
											String [] list_sbv = obj_hub.getList_sbv().split(",");
											LanreraSbv sbv = new LanreraSbv();

											for ( int i = 0 ; i < list_sbv.length ; i++ ) {
												sbv = Utils.loadConfSbv(context, hubNumber, list_sbv[i]);

												String psn = sbv.getPsn();

												if (result_array[2].equals(psn)) {

													duplicatedDialog.show();
												}
											}
										}

									}

									else if (type.equals("I")) {

										// Setup newbox_sbi

										newbox_frame.removeAllViews(); 
										newbox_frame.addView(newbox_sbi);

										newbox_sbi_id_text.setText(result_array[2]);
										newbox_sbi_hub_text.setText(obj_hub.getName());
										newbox_sbi_model_text.setText(st.getModel(sbx_num));

										mac = result_array[1];

										// Verify Duplicated

										if (obj_hub.getList_sbi() != null) {
											String [] list_sbi = obj_hub.getList_sbi().split(",");
											LanreraSbi sbi = new LanreraSbi();

											for ( int i = 0 ; i < list_sbi.length ; i++ ) {
												sbi = Utils.loadConfSbi(context, hubNumber, list_sbi[i]);

												String psn = sbi.getPsn();

												if (result_array[2].equals(psn)) {

													duplicatedDialog.show();
												}
											}
										}

									}

									else if (type.equals("PV")) {

										// PV boxes reuse the sbp screen and the sbp duplicate list
										// exactly as P boxes do; newBox later stores them as sbp
										// records.
										newbox_frame.removeAllViews(); 
										newbox_frame.addView(newbox_sbp);

										newbox_sbp_img.setImageResource(st.getRender(sbx_num));							
										newbox_sbp_render.setImageResource(st.getRender(sbx_num));

										newbox_sbp_id_text.setText(result_array[2]);
										newbox_sbp_hub_text.setText(obj_hub.getName());
										newbox_sbp_model_text.setText(st.getModel(sbx_num));

										sbx_ev =  st.getEV(sbx_num);

										mac = result_array[1];

										// Verify Duplicated

										if (obj_hub.getList_sbp() != null) {
											String [] list_sbp = obj_hub.getList_sbp().split(",");
											LanreraSbp sbp = new LanreraSbp();

											for ( int i = 0 ; i < list_sbp.length ; i++ ) {
												sbp = Utils.loadConfSbp(context, hubNumber, list_sbp[i]);

												String psn = sbp.getPsn();

												if (result_array[2].equals(psn)) {

													duplicatedDialog.show();
												}
											}
										}
									}

									else if (type.equals("D")) {

										// Setup newbox_rep

										newbox_frame.removeAllViews(); 
										// D boxes share the rep screen with R boxes and have no
										// duplicate check here.
										newbox_frame.addView(newbox_rep);

										newbox_rep_id_text.setText(result_array[2]);
										newbox_rep_hub_text.setText(obj_hub.getName());
										newbox_rep_model_text.setText(st.getModel(sbx_num));

										mac = result_array[1];

									}

								} else {

									// Unknown series: the dialog shows failure, the frame is
									// cleared and txt_0271 is shown. After 500 ms the dialog is
									// dismissed and the activity finishes, but only if the dialog
									// is still showing when the runnable fires.
									cd.failListen2();                
									newbox_frame.removeAllViews();                
									Toast.makeText(context, R.string.txt_0271, Toast.LENGTH_LONG).show();

									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
										@Override
										public void run() {
											if (cd != null) {
												if (cd.isShowing()) {
													cd.dismiss();
													finish();
												}
											}
										} 
									}, 500);

								}
							} catch (NumberFormatException | IndexOutOfBoundsException e) {

								e.printStackTrace();

								cd.failListen2();                
								newbox_frame.removeAllViews();                
								Toast.makeText(context, R.string.txt_0271, Toast.LENGTH_LONG).show();

								// The same delayed close as for an unknown series; with the dialog
								// still open it dismisses it and finishes the activity.
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											if (cd.isShowing()) {
												cd.dismiss();
												finish();
											}
										}
									} 
								}, 500);

							}

							// Dismiss the connection dialog after a slight delay
							Handler handler = new Handler(); 
							// Posted for every parsed reply, success or failure. After a failure
							// it is queued behind the finishing runnable with the same delay,
							// finds the dialog already closed and does nothing. On success it
							// closes the dialog over the chosen screen; if the type is none of the
							// six handled strings, the listen screen stays in the frame.
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										if (cd.isShowing()) {
											cd.dismiss();
										}
									}
								} 
							}, 500); 
						}
					}
					// Connection failed
					else {                
						// Null result: txt_0081 is shown, and after 500 ms the dialog is dismissed
						// if still showing and the activity finishes in either case.
						cd.failListen2();
						Toast.makeText(context, R.string.txt_0081, Toast.LENGTH_LONG).show();

						Handler handler = new Handler(); 
						handler.postDelayed(new Runnable() { 
							@Override
							public void run() {
								if (cd != null) {
									if (cd.isShowing()) {
										cd.dismiss();
									}
								}
								finish();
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

	/*
	 * NewBox
	 * Program SSH100 
	 */

	private void newBox() {

		// type comes from the last listen reply, so Done is only meaningful after a successful
		// listen. Each branch fills the record for its type, serialises and compresses it, sends
		// it inside SSH100_NEWBOX and, on a usable reply, calls reset.
		if (type.equals("P")) {	

			// Update PSN & Type sbp

			obj_sbp.init();
			// The record id is the hub id followed by the psn shown on screen. Example: hub id
			// "H1" and psn "12345678AB" give "H112345678AB", the id save later appends to the
			// hub's sbp list.
			obj_sbp.setId(obj_hub.getId() + newbox_sbp_id_text.getText().toString());
			obj_sbp.setName(newbox_sbp_name.getText().toString());
			obj_sbp.setModel(newbox_sbp_model_text.getText().toString());
			obj_sbp.setPsn(newbox_sbp_id_text.getText().toString());
			obj_sbp.setMac(mac);
			obj_sbp.setType(type);
			obj_sbp.setEv_num(sbx_ev);
			obj_sbp.setWaterbudget(100);
			obj_sbp.setIobyte(88);

			// Spinner positions index list_rep directly, which works because repList was built
			// from the same split in the same order. The record stores repeater ids, while the
			// command below needs their macs. With repCounter 0 no case matches and the rep fields
			// keep what init left.
			if (obj_hub.getList_rep() != null) {
				String [] list_rep = obj_hub.getList_rep().split(",");

				switch (repCounter)
				{
				case 1:
					obj_sbp.setRep1(list_rep[newbox_sbp_rep1.getSelectedItemPosition()]);
					break;
				case 2:
					obj_sbp.setRep1(list_rep[newbox_sbp_rep1.getSelectedItemPosition()]);
					obj_sbp.setRep2(list_rep[newbox_sbp_rep2.getSelectedItemPosition()]);
					break;
				case 3:
					obj_sbp.setRep1(list_rep[newbox_sbp_rep1.getSelectedItemPosition()]);
					obj_sbp.setRep2(list_rep[newbox_sbp_rep2.getSelectedItemPosition()]);
					obj_sbp.setRep3(list_rep[newbox_sbp_rep3.getSelectedItemPosition()]);
					break;                        
				}
			}       

			// The same positions pick macs from repMacList. Unused slots become empty strings, so
			// the command has three ';' separated slots at every count. Example: repCounter 2 with
			// positions 1 and 0 gives r1 = the second repeater's mac, r2 = the first's, r3 = "".
			switch (repCounter)
			{
			case 0:
				r1 = "";
				r2 = "";
				r3 = "";
				break;
			case 1:
				r1 = repMacList.get(newbox_sbp_rep1.getSelectedItemPosition()).trim();
				r2 = "";
				r3 = "";
				break;
			case 2:
				r1 = repMacList.get(newbox_sbp_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbp_rep2.getSelectedItemPosition()).trim();
				r3 = "";
				break;
			case 3:
				r1 = repMacList.get(newbox_sbp_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbp_rep2.getSelectedItemPosition()).trim();
				r3 = repMacList.get(newbox_sbp_rep3.getSelectedItemPosition()).trim();
				break;
			}

			// Parse SBX JSON record into string

			GsonBuilder b = new GsonBuilder();
			// BooleanTypeAdapter is registered for Boolean, so values of that type in the record
			// are written by that adapter rather than by Gson's default handling.
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
			final Gson gson = b.create();

			String jsonString = gson.toJson(obj_sbp);

			// Logs the whole JSON at verbose level before it is compressed.
			Log.v("com.lanrera.home.android", "Saving iobyte: " + jsonString);

			// GZIP Json String

			String base64 = null;
			// If compression throws, the payload stays null, and the string concatenation in the
			// command then writes the text null in its place.
			try {
				base64 = Utils.stringToGZip(jsonString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// BASE64 Encode

			String user = Utils.stringToBase64(obj_conf.getUsername());

			// sensor sensitivity is always 0
			byte sensor = (byte) 0;

			final String sbx_psn = newbox_sbp_id_text.getText().toString();

			obj_sbp.setPsn(newbox_sbp_id_text.getText().toString());

			// Only obj_sbp is kept for a P box. With the others null, reset and save work on
			// obj_sbp alone, and up navigation deletes only the sbp config.
			obj_sbv = null;
			obj_sbi = null;
			obj_rep = null;

			// Same connection test as listen; when it fails only the popup appears and nothing is
			// sent or saved.
			if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
			{
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(NewBoxActivity.this, inflater);
			}

			else {
				// A new dialog replaces the one listen used. reset keeps using this dialog, so it
				// stays open across both commands.
				cd = new ConnectionDialog(NewBoxActivity.this);
				cd.show();
				cd.start1();

				// Command layout: user, psn, mac, the three repeater macs joined by ';', the
				// sensor byte as two lowercase hex digits (0 gives "00"), then the payload.
				// Example with one repeater: SSH100_NEWBOX <user> <psn> <mac> <m1>;; 00 <payload>.
				final String command = "SSH100_NEWBOX " + user + " " + sbx_psn + " " + mac + " " +
						r1 + ";" + r2 + ";" + r3 + " " +
						String.format("%02x",sensor) + " " +
						base64;
				
				Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						String s = null;
						if (obj_hub.isRemote()) {
							// For a remote hub the whole command follows the hub address in the
							// PUTJOB line, as listen does with SSH100_LISTEN.
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);					
						} else {
							s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						return s;
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(final Context context, String s) {

						if (s != null) {

							// INVALIDPIN leaves the record unsaved: the dialog fails and, after
							// 500 ms, closes and txt_0356 is shown. The filled-in screen stays, so
							// Done can be pressed again.
							if (s.equals("INVALIDPIN")) {

								cd.fail1();
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									} 
								}, 500); 

							} else { 

								String [] result_array = s.split(";");
								// A usable reply has exactly four ';' fields. Fields [1] battery,
								// [2] io byte and [3] firmware are hex text; field [0] is not read
								// here. Example: "0;5A;1F;0C" gives battery 90, io byte 31 and
								// firmware 12.
								if (result_array.length == 4) {

									obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
									obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
									obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
									// The cast keeps the low eight bits of the parsed value, so
									// the bit tests look at a single byte. Example: "1A3" parses
									// to 419 and casts to the byte A3.
									byte io = (byte) Integer.parseInt(result_array[2], 16);
									// The box counts as programmed unless every bit of
									// BIT_IO_NOPROG is set in the io byte.
									if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) { 
										obj_sbp.setProgrammed_box(false);
									} else {
										obj_sbp.setProgrammed_box(true);
									}
									LanreraTable st = new LanreraTable();
									// The second programmed flag is set only when the table maps
									// the first eight digits of the stored psn to PV.
									if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0,8))).equals("PV")) {
										if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) { 
											obj_sbp.setProgrammed_box_v(false);
										} else {
											obj_sbp.setProgrammed_box_v(true);
										}					
									}					
									obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));

									// Save sbp config
									Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);

									// The record is stored under obj_hub.getId() before reset
									// runs; reset then calls save, which adds the id to the hub's
									// list and stores the record again.
									reset(obj_sbp.getPsn());                		  
								} else {
									// Any other field count counts as failure. Nothing is saved,
									// and after 500 ms the dialog closes and a txt_0081 dialog
									// appears while this screen stays open.
									cd.fail2();
									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));
											}
										} 
									}, 500);                	  
								}
							}

						} else {
							// A null reply gets the same handling as a reply with the wrong field
							// count.
							cd.fail2();                
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));                 		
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

		} else if (type.equals("R")) {

			// The repeater record has no repeater fields; its name, psn and model come from the
			// rep screen.
			obj_rep.init();
			obj_rep.setId(obj_hub.getId() + newbox_rep_id_text.getText().toString());
			obj_rep.setPsn(newbox_rep_id_text.getText().toString());
			obj_rep.setName(newbox_rep_name.getText().toString());
			obj_rep.setMac(mac);
			obj_rep.setModel(newbox_rep_model_text.getText().toString());
			obj_rep.setType(type);
			obj_rep.setIobyte(88);

			// Parse SBX JSON record into string

			GsonBuilder b = new GsonBuilder();
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
			final Gson gson = b.create();

			String jsonString = gson.toJson(obj_rep);            

			// GZIP Json String

			String base64 = null;
			try {
				base64 = Utils.stringToGZip(jsonString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// BASE64 Encode

			String user = Utils.stringToBase64(obj_conf.getUsername());

			// sensor sensitivity is always 0
			byte sensor = (byte) 0;

			final String psn = newbox_rep_id_text.getText().toString();

			obj_rep.setPsn(newbox_rep_id_text.getText().toString());

			// obj_rep is kept and the other three records cleared, so up navigation deletes only
			// the repeater config.
			obj_sbp = null;
			obj_sbv = null;
			obj_sbi = null;

			if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
			{
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(NewBoxActivity.this, inflater);
			}

			else {

				// Fire Connection Dialog

				cd = new ConnectionDialog(NewBoxActivity.this);
				cd.show();
				cd.start1();

				// A repeater is sent with an empty repeater path, ";;", the same text the P branch
				// sends with the counter at 0.
				final String command = "SSH100_NEWBOX " + user + " " + psn + " " + mac + " " +
						";" + ";" + " " +
						String.format("%02x",sensor) + " " +
						base64;
				
				Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						String s = null;
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);					
						} else {
							s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						return s;
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(final Context context, String s) {

						if (s != null) {

							if (s.equals("INVALIDPIN")) {

								cd.fail1();
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									} 
								}, 500); 

							} else { 

								String [] result_array = s.split(";");
								if (result_array.length == 4) {

									// Only battery and firmware are read from the reply; the io
									// field is not read for repeaters.
									obj_rep.setBattery(Integer.parseInt(result_array[1], 16));
									obj_rep.setBattery_lastupdate(System.currentTimeMillis());
									obj_rep.setFirmware(Integer.parseInt(result_array[3], 16));

									// Save rep config
									Utils.saveConfRep(context, obj_hub.getId(), obj_rep.getId(), obj_rep);

									// reset's save appends this id to the hub's repeater list, so
									// the new repeater appears in the spinners the next time this
									// screen is built.
									reset(obj_rep.getPsn());                		  
								} else {
									cd.fail2();
									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));
											}
										} 
									}, 500);                	  
								}
							}

						} else {
							cd.fail2();                
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));                 		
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

		} else if (type.equals("V")) {

			// Filled like the sbp record but from the sbv screen, without the ev count and water
			// budget.
			obj_sbv.init();
			obj_sbv.setId(obj_hub.getId() + newbox_sbv_id_text.getText().toString());
			obj_sbv.setPsn(newbox_sbv_id_text.getText().toString());
			obj_sbv.setName(newbox_sbv_name.getText().toString());
			obj_sbv.setMac(mac);
			obj_sbv.setModel(newbox_sbv_model_text.getText().toString());
			obj_sbv.setType(type);
			obj_sbv.setIobyte(88);

			// Repeater ids and macs come from the sbv spinners by the same position rules as in
			// the P branch.
			if (obj_hub.getList_rep() != null) {
				String [] list_rep = obj_hub.getList_rep().split(",");

				switch (repCounter)
				{
				case 1:
					obj_sbv.setRep1(list_rep[newbox_sbv_rep1.getSelectedItemPosition()]);
					break;
				case 2:
					obj_sbv.setRep1(list_rep[newbox_sbv_rep1.getSelectedItemPosition()]);
					obj_sbv.setRep2(list_rep[newbox_sbv_rep2.getSelectedItemPosition()]);
					break;
				case 3:
					obj_sbv.setRep1(list_rep[newbox_sbv_rep1.getSelectedItemPosition()]);
					obj_sbv.setRep2(list_rep[newbox_sbv_rep2.getSelectedItemPosition()]);
					obj_sbv.setRep3(list_rep[newbox_sbv_rep3.getSelectedItemPosition()]);
					break;                        
				}
			}

			switch (repCounter)
			{
			case 0:
				r1 = "";
				r2 = "";
				r3 = "";
				break;
			case 1:
				r1 = repMacList.get(newbox_sbv_rep1.getSelectedItemPosition()).trim();
				r2 = "";
				r3 = "";
				break;
			case 2:
				r1 = repMacList.get(newbox_sbv_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbv_rep2.getSelectedItemPosition()).trim();
				r3 = "";
				break;
			case 3:
				r1 = repMacList.get(newbox_sbv_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbv_rep2.getSelectedItemPosition()).trim();
				r3 = repMacList.get(newbox_sbv_rep3.getSelectedItemPosition()).trim();
				break;            
			}            

			// Parse SBX JSON record into string

			GsonBuilder b = new GsonBuilder();
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
			final Gson gson = b.create();

			String jsonString = gson.toJson(obj_sbv);            

			// GZIP Json String

			String base64 = null;
			try {
				base64 = Utils.stringToGZip(jsonString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// BASE64 Encode

			String user = Utils.stringToBase64(obj_conf.getUsername());

			// sensor sensitivity is always 0
			byte sensor = (byte) 0;

			final String sbx_psn = newbox_sbv_id_text.getText().toString();

			obj_sbv.setPsn(newbox_sbv_id_text.getText().toString());

			// obj_sbv is kept and the others cleared, so up navigation deletes only the sbv
			// config.
			obj_sbp = null;
			obj_sbi = null;
			obj_rep = null;                        

			if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
			{
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(NewBoxActivity.this, inflater);
			}

			else {

				// Fire Connection Dialog

				cd = new ConnectionDialog(NewBoxActivity.this);
				cd.show();
				cd.start1();

				final String command = "SSH100_NEWBOX " + user + " " + sbx_psn + " " + mac + " " +
						r1 + ";" + r2 + ";" + r3 + " " +
						String.format("%02x",sensor) + " " +
						base64;
				
				Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						String s = null;
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						return s;
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(final Context context, String s) {

						if (s != null) {

							if (s.equals("INVALIDPIN")) {

								cd.fail1();
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									} 
								}, 500); 

							} else { 

								String [] result_array = s.split(";");
								if (result_array.length == 4) {

									obj_sbv.setBattery(Integer.parseInt(result_array[1], 16));
									obj_sbv.setBattery_lastupdate(System.currentTimeMillis());
									obj_sbv.setIobyte(Integer.parseInt(result_array[2], 16));
									byte io = (byte) Integer.parseInt(result_array[2], 16);
									// For V boxes the io byte also sets ev_open, true when every
									// BIT_IO_EVEON bit is set. The programmed flag here tests
									// BIT_IO_NOPROG_SBV, not BIT_IO_NOPROG.
									if ((io & Constants.BIT_IO_EVEON) == Constants.BIT_IO_EVEON) { 
										obj_sbv.setEv_open(true);
									} else {
										obj_sbv.setEv_open(false);
									}
									if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) { 
										obj_sbv.setProgrammed_box(false);
									} else {
										obj_sbv.setProgrammed_box(true);
									}
									obj_sbv.setFirmware(Integer.parseInt(result_array[3], 16));

									// Save sbv config
									Utils.saveConfSbv(context, obj_hub.getId(), obj_sbv.getId(), obj_sbv);                			  

									// reset then stores the hub's sbv list entry through save.
									reset(obj_sbv.getPsn());
								} else {
									cd.fail2();
									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));
											}
										} 
									}, 500);                	  
								}
							}

						} else {
							cd.fail2();                
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));                 		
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

		} else if (type.equals("I")) {

			// Same steps as the V branch with the sbi screen and record. From the reply's io byte
			// only the programmed flag is set, tested with BIT_IO_NOPROG.
			obj_sbi.init();
			obj_sbi.setId(obj_hub.getId() + newbox_sbi_id_text.getText().toString());
			obj_sbi.setPsn(newbox_sbi_id_text.getText().toString());
			obj_sbi.setName(newbox_sbi_name.getText().toString());
			obj_sbi.setMac(mac);
			obj_sbi.setModel(newbox_sbi_model_text.getText().toString());
			obj_sbi.setType(type);
			obj_sbi.setIobyte(88);

			if (obj_hub.getList_rep() != null) {
				String [] list_rep = obj_hub.getList_rep().split(",");

				switch (repCounter)
				{
				case 1:
					obj_sbi.setRep1(list_rep[newbox_sbi_rep1.getSelectedItemPosition()]);
					break;
				case 2:
					obj_sbi.setRep1(list_rep[newbox_sbi_rep1.getSelectedItemPosition()]);
					obj_sbi.setRep2(list_rep[newbox_sbi_rep2.getSelectedItemPosition()]);
					break;
				case 3:
					obj_sbi.setRep1(list_rep[newbox_sbi_rep1.getSelectedItemPosition()]);
					obj_sbi.setRep2(list_rep[newbox_sbi_rep2.getSelectedItemPosition()]);
					obj_sbi.setRep3(list_rep[newbox_sbi_rep3.getSelectedItemPosition()]);
					break;                        
				}
			}

			switch (repCounter)
			{
			case 0:
				r1 = "";
				r2 = "";
				r3 = "";
				break;
			case 1:
				r1 = repMacList.get(newbox_sbi_rep1.getSelectedItemPosition()).trim();
				r2 = "";
				r3 = "";
				break;
			case 2:
				r1 = repMacList.get(newbox_sbi_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbi_rep2.getSelectedItemPosition()).trim();
				r3 = "";
				break;
			case 3:
				r1 = repMacList.get(newbox_sbi_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbi_rep2.getSelectedItemPosition()).trim();
				r3 = repMacList.get(newbox_sbi_rep3.getSelectedItemPosition()).trim();
				break;            
			}            

			// Parse SBX JSON record into string

			GsonBuilder b = new GsonBuilder();
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
			final Gson gson = b.create();

			String jsonString = gson.toJson(obj_sbi);            

			// GZIP Json String

			String base64 = null;
			try {
				base64 = Utils.stringToGZip(jsonString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// BASE64 Encode

			String user = Utils.stringToBase64(obj_conf.getUsername());

			// sensor sensitivity is always 0
			byte sensor = (byte) 0;

			final String sbx_psn = newbox_sbi_id_text.getText().toString();

			obj_sbi.setPsn(newbox_sbi_id_text.getText().toString());

			// obj_sbi is kept and the others cleared, so up navigation deletes only the sbi
			// config.
			obj_sbp = null;
			obj_sbv = null;
			obj_rep = null;                        

			if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
			{
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(NewBoxActivity.this, inflater);
			}

			else {

				// Fire Connection Dialog

				cd = new ConnectionDialog(NewBoxActivity.this);
				cd.show();
				cd.start1();

				final String command = "SSH100_NEWBOX " + user + " " + sbx_psn + " " + mac + " " +
						r1 + ";" + r2 + ";" + r3 + " " +
						String.format("%02x",sensor) + " " +
						base64;
				
				Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						String s = null;
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);							
						}
						return s;
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(final Context context, String s) {

						if (s != null) {

							if (s.equals("INVALIDPIN")) {

								cd.fail1();
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									} 
								}, 500); 

							} else { 

								String [] result_array = s.split(";");
								if (result_array.length == 4) {

									obj_sbi.setBattery(Integer.parseInt(result_array[1], 16));
									obj_sbi.setBattery_lastupdate(System.currentTimeMillis());
									obj_sbi.setIobyte(Integer.parseInt(result_array[2], 16));
									byte io = (byte) Integer.parseInt(result_array[2], 16);
									if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) { 
										obj_sbi.setProgrammed_box(false);
									} else {
										obj_sbi.setProgrammed_box(true);
									}
									obj_sbi.setFirmware(Integer.parseInt(result_array[3], 16));

									// Save sbi config
									Utils.saveConfSbi(context, obj_hub.getId(), obj_sbi.getId(), obj_sbi);                			  

									reset(obj_sbi.getPsn());
								} else {
									cd.fail2();
									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));
											}
										} 
									}, 500);                	  
								}
							}

						} else {
							cd.fail2();                
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));                 		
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

		} else if (type.equals("PV")) {

			// Update PSN & Type sbp

			obj_sbp.init();
			obj_sbp.setId(obj_hub.getId() + newbox_sbp_id_text.getText().toString());
			obj_sbp.setName(newbox_sbp_name.getText().toString());
			obj_sbp.setModel(newbox_sbp_model_text.getText().toString());
			obj_sbp.setPsn(newbox_sbp_id_text.getText().toString());
			obj_sbp.setMac(mac);
			// A PV box is stored as an sbp record of type "P", but this activity's type field
			// stays PV, so save still takes its PV branch.
			obj_sbp.setType("P");
			obj_sbp.setEv_num(sbx_ev);
			obj_sbp.setWaterbudget(100);
			obj_sbp.setIobyte(88);

			if (obj_hub.getList_rep() != null) {
				String [] list_rep = obj_hub.getList_rep().split(",");

				switch (repCounter)
				{
				case 1:
					obj_sbp.setRep1(list_rep[newbox_sbp_rep1.getSelectedItemPosition()]);
					break;
				case 2:
					obj_sbp.setRep1(list_rep[newbox_sbp_rep1.getSelectedItemPosition()]);
					obj_sbp.setRep2(list_rep[newbox_sbp_rep2.getSelectedItemPosition()]);
					break;
				case 3:
					obj_sbp.setRep1(list_rep[newbox_sbp_rep1.getSelectedItemPosition()]);
					obj_sbp.setRep2(list_rep[newbox_sbp_rep2.getSelectedItemPosition()]);
					obj_sbp.setRep3(list_rep[newbox_sbp_rep3.getSelectedItemPosition()]);
					break;                        
				}
			}       

			switch (repCounter)
			{
			case 0:
				r1 = "";
				r2 = "";
				r3 = "";
				break;
			case 1:
				r1 = repMacList.get(newbox_sbp_rep1.getSelectedItemPosition()).trim();
				r2 = "";
				r3 = "";
				break;
			case 2:
				r1 = repMacList.get(newbox_sbp_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbp_rep2.getSelectedItemPosition()).trim();
				r3 = "";
				break;
			case 3:
				r1 = repMacList.get(newbox_sbp_rep1.getSelectedItemPosition()).trim();
				r2 = repMacList.get(newbox_sbp_rep2.getSelectedItemPosition()).trim();
				r3 = repMacList.get(newbox_sbp_rep3.getSelectedItemPosition()).trim();
				break;
			}

			// Parse SBX JSON record into string

			GsonBuilder b = new GsonBuilder();
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
			final Gson gson = b.create();

			String jsonString = gson.toJson(obj_sbp);

			// GZIP Json String

			String base64 = null;
			try {
				base64 = Utils.stringToGZip(jsonString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// BASE64 Encode

			String user = Utils.stringToBase64(obj_conf.getUsername());

			// sensor sensitivity is always 0
			byte sensor = (byte) 0;

			final String sbx_psn = newbox_sbp_id_text.getText().toString();

			obj_sbp.setPsn(newbox_sbp_id_text.getText().toString());

			// obj_sbv is not cleared in this branch, so up navigation after Done calls the sbv
			// delete with obj_sbv's id as well as the sbp delete.
			obj_sbi = null;
			obj_rep = null;

			if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
			{
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(NewBoxActivity.this, inflater);
			}

			else {
				cd = new ConnectionDialog(NewBoxActivity.this);
				cd.show();
				cd.start1();

				final String command = "SSH100_NEWBOX " + user + " " + sbx_psn + " " + mac + " " +
						r1 + ";" + r2 + ";" + r3 + " " +
						String.format("%02x",sensor) + " " +
						base64;
				
				Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						String s = null;
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						return s;
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(final Context context, String s) {

						if (s != null) {

							if (s.equals("INVALIDPIN")) {

								cd.fail1();
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									} 
								}, 500); 

							} else { 

								String [] result_array = s.split(";");
								if (result_array.length == 4) {

									obj_sbp.setBattery(Integer.parseInt(result_array[1], 16));
									obj_sbp.setBattery_lastupdate(System.currentTimeMillis());
									obj_sbp.setIobyte(Integer.parseInt(result_array[2], 16));
									byte io = (byte) Integer.parseInt(result_array[2], 16);
									if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) { 
										obj_sbp.setProgrammed_box(false);
									} else {
										obj_sbp.setProgrammed_box(true);
									}
									LanreraTable st = new LanreraTable();
									// The table is asked again with the stored psn; when it gives
									// PV, the second programmed flag follows BIT_IO_NOPROG_SBV.
									if (st.getType(Integer.parseInt(obj_sbp.getPsn().substring(0,8))).equals("PV")) {
										if ((io & Constants.BIT_IO_NOPROG_SBV) == Constants.BIT_IO_NOPROG_SBV) { 
											obj_sbp.setProgrammed_box_v(false);
										} else {
											obj_sbp.setProgrammed_box_v(true);
										}					
									}					
									obj_sbp.setFirmware(Integer.parseInt(result_array[3], 16));

									// Save sbp config
									Utils.saveConfSbp(context, obj_hub.getId(), obj_sbp.getId(), obj_sbp);

									reset(obj_sbp.getPsn());                		  
								} else {
									cd.fail2();
									Handler handler = new Handler(); 
									handler.postDelayed(new Runnable() { 
										@Override
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));
											}
										} 
									}, 500);                	  
								}
							}

						} else {
							cd.fail2();                
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));                 		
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

		} else if (type.equals("D")) {

			// D boxes fill obj_sbd from the rep screen and also carry the two location strings.
			obj_sbd.init();
			obj_sbd.setId(obj_hub.getId() + newbox_rep_id_text.getText().toString());
			obj_sbd.setPsn(newbox_rep_id_text.getText().toString());
			obj_sbd.setName(newbox_rep_name.getText().toString());
			obj_sbd.setMac(mac);
			obj_sbd.setModel(newbox_rep_model_text.getText().toString());
			obj_sbd.setType(type);
			obj_sbd.setIobyte(88);
			obj_sbd.setGeolat(mGeoLat);
			obj_sbd.setGeolng(mGeoLng);           

			// Parse SBX JSON record into string

			GsonBuilder b = new GsonBuilder();
			b.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
			final Gson gson = b.create();

			String jsonString = gson.toJson(obj_sbd);            

			// GZIP Json String

			String base64 = null;
			try {
				base64 = Utils.stringToGZip(jsonString);
			} catch (IOException e) {
				e.printStackTrace();
			}

			// BASE64 Encode

			String user = Utils.stringToBase64(obj_conf.getUsername());

			// sensor sensitivity is always 0
			byte sensor = (byte) 0;

			final String psn = newbox_rep_id_text.getText().toString();

			// obj_rep is not cleared here, so up navigation after Done still calls the repeater
			// delete with obj_rep's id.
			obj_sbp = null;
			obj_sbv = null;
			obj_sbi = null;

			if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
			{
				LayoutInflater inflater = getLayoutInflater();
				Utils.showConnectionPopup(NewBoxActivity.this, inflater);
			}

			else {

				// Fire Connection Dialog

				cd = new ConnectionDialog(NewBoxActivity.this);
				cd.show();
				cd.start1();

				// As for R, the repeater path is sent empty.
				final String command = "SSH100_NEWBOX " + user + " " + psn + " " + mac + " " +
						";" + ";" + " " +
						String.format("%02x",sensor) + " " +
						base64;
				
				Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
					@Override
					public String doInBackground() throws Exception {
						String s = null;
						if (obj_hub.isRemote()) {
							String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
							String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
							s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
						} else {
							s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);
						}
						return s;
					}
				}, new Completion<String>() {
					@Override
					public void onSuccess(final Context context, String s) {

						if (s != null) {

							if (s.equals("INVALIDPIN")) {

								cd.fail1();
								Handler handler = new Handler(); 
								handler.postDelayed(new Runnable() { 
									@Override
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
										}
									} 
								}, 500); 

							} else { 

								// For type D no field of the reply is parsed. As for the other
								// types, reset() saves the box and returns to the main screen.
								reset(psn);
							}

						} else {
							cd.fail2();                
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Utils.showDialog(NewBoxActivity.this,getResources().getString(R.string.txt_0081));                 		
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

	}

	/*
	 * Reset SBX
	 */

	private void reset(String psn) {

		// Sends SSH100_RESET for the psn, then returns to MainActivity on every reply; save runs
		// on every path except INVALIDPIN. It reuses the dialog newBox opened and creates none of
		// its own.
		if (!((obj_hub.isRemote()) || (Utils.isConnectedToHub(this, obj_hub))))
		{
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(NewBoxActivity.this, inflater);
		}

		else {
			// The psn comes from the record newBox filled, or for D boxes from the rep screen's id
			// text.
			final String command = "SSH100_RESET " + psn;
			
			Tasks.executeInBackground(NewBoxActivity.this, new BackgroundWork<String>() {
				@Override
				public String doInBackground() throws Exception {
					String s = null;
					if (obj_hub.isRemote()) {
						String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() +  " " + command;
						String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();					
						s = LanreraNetworkTask.connect(NewBoxActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
					} else {
						s = LanreraNetworkTask.connect(NewBoxActivity.this, command, null, "10.0.0.1", 9000, cd);
					}
					return s;
				}
			}, new Completion<String>() {
				@Override
				public void onSuccess(final Context context, String s) {

					if (s != null) {

						// INVALIDPIN skips save, but the navigation runnable below is still
						// posted, so the activity ends without the hub list entry. By then newBox
						// has stored the box record itself, except for D boxes.
						if (s.equals("INVALIDPIN")) {

							cd.fail1();
							Handler handler = new Handler(); 
							handler.postDelayed(new Runnable() { 
								@Override
								public void run() {
									if (cd != null) {
										cd.dismiss();
										Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
									}
								} 
							}, 500);    

						} else { 

							String [] result_array = s.split(";");                

							// Both branches do the same work, so the field count does not change
							// the outcome: the dialog shows done, save adds the box to the hub,
							// and field [0] becomes the hub's last sync value. Example: a reply
							// beginning "42;" stores 42.
							if (result_array.length == 4) {

								cd.doneAll();
								save();
								// save() has already stored the hub under hubNumber; the hub is
								// stored again after the sync value is set, keyed by
								// obj_hub.getId(), so that copy holds both the new list entry and
								// the sync value.
								obj_hub.setLast_sync(Long.parseLong(result_array[0]));
								Utils.saveConfHub(context, obj_hub.getId(), obj_hub);                		  
							} else {
								cd.doneAll();
								save();
								obj_hub.setLast_sync(Long.parseLong(result_array[0]));
								Utils.saveConfHub(context, obj_hub.getId(), obj_hub);
							}           		          		            		
						}

					} else {
						// With no reply the box is still saved, but last_sync is left as it was.
						cd.doneAll(); 
						save();
					}

					// Posted on every path. After 500 ms, with cd set, it closes the dialog,
					// starts MainActivity as the root of a new task with the back stack cleared,
					// and finishes this activity.
					Handler handler = new Handler(); 
					handler.postDelayed(new Runnable() { 
						@Override
						public void run() {
							if (cd != null) {
								cd.dismiss();
								Intent i = new Intent(NewBoxActivity.this, MainActivity.class);
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
								i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
								finish();		                		                		
							}
						} 
					}, 500); 
				}
				@Override
				public void onError(Context context, Exception e) {   
				}
			}, AsyncTask.SERIAL_EXECUTOR);

		}

	}


	/*
	 * Problem Solver Retry Connection
	 */

	public void connectionRetry(View v) {
		// Reruns the whole listen step; the shared counter and the other fields keep their values.
		listen();
	}

	/*
	 * Done to Newbox
	 */

	public void Done(View v) {     
		// Click handler for the name screens; which record is built depends on the type from the
		// last listen reply.
		newBox();
	}


	/*
	 * Save new box to hub config
	 */

	private void save() {

		String aux;

		// Each branch reads the hub's comma list for the box kind, starts it with the id when it
		// is null, and appends ",id" when the text does not already contain the id. It then stores
		// the hub and then the box record under hubNumber. Example: list "A" and new id "B" give
		// "A,B", and saving B again leaves "A,B".
		if (type.equals("P")) {
			aux =  obj_hub.getList_sbp();
			if (aux == null) {
				aux = obj_sbp.getId();
			} else if (!aux.contains(obj_sbp.getId())) {
				aux = aux + "," + obj_sbp.getId();
			}
			obj_hub.setList_sbp(aux);

			// Save Hub

			Utils.saveConfHub(this, hubNumber, obj_hub);

			// Save sbp

			Utils.saveConfSbp(this, hubNumber, obj_sbp.getId(), obj_sbp);         

		} else if (type.equals("R")) {
			aux =  obj_hub.getList_rep();
			if (aux == null) {
				aux = obj_rep.getId();
			} else if (!aux.contains(obj_rep.getId())) {
				aux = aux + "," + obj_rep.getId();
			}
			obj_hub.setList_rep(aux);

			// Save Hub

			Utils.saveConfHub(this, hubNumber, obj_hub);

			// Save rep

			Utils.saveConfRep(this, hubNumber, obj_rep.getId(), obj_rep);         

		} else if (type.equals("V")) {

			aux =  obj_hub.getList_sbv();
			if (aux == null) {
				aux = obj_sbv.getId();
			} else if (!aux.contains(obj_sbv.getId())) {
				aux = aux + "," + obj_sbv.getId();
			}
			obj_hub.setList_sbv(aux);

			// Save Hub

			Utils.saveConfHub(this, hubNumber, obj_hub);

			// Save sbv

			Utils.saveConfSbv(this, hubNumber, obj_sbv.getId(), obj_sbv);         

		} else if (type.equals("I")) {

			aux =  obj_hub.getList_sbi();
			if (aux == null) {
				aux = obj_sbi.getId();
			} else if (!aux.contains(obj_sbi.getId())) {
				aux = aux + "," + obj_sbi.getId();
			}
			obj_hub.setList_sbi(aux);     

			// Save Hub

			Utils.saveConfHub(this, hubNumber, obj_hub);

			// Save sbi

			Utils.saveConfSbi(this, hubNumber, obj_sbi.getId(), obj_sbi);         

		} else if (type.equals("PV")) {

			// PV boxes go into the sbp list, matching their storage as sbp records.
			aux =  obj_hub.getList_sbp();
			if (aux == null) {
				aux = obj_sbp.getId();
			} else if (!aux.contains(obj_sbp.getId())) {
				aux = aux + "," + obj_sbp.getId();
			}
			obj_hub.setList_sbp(aux);

			// Save Hub

			Utils.saveConfHub(this, hubNumber, obj_hub);

			// Save sbp

			Utils.saveConfSbp(this, hubNumber, obj_sbp.getId(), obj_sbp);         

		} else if (type.equals("D")) {

			// The hub has no list of D boxes; only the box's own config is saved.

			Utils.saveConfSbd(this, hubNumber, obj_sbd.getId(), obj_sbd);

		} 

	}      



	/*
	 * New Box back button handler
	 */

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = false;

		switch (item.getItemId()) {
		// NavUtils starts the parent activity, then the stored configs of every model record still
		// non-null are deleted. Before Done all four are non-null; after Done only the detected
		// type's record is left, plus obj_sbv for PV and obj_rep for D.
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);            
			// Config cleaning in case of exit
			if (obj_sbp != null) Utils.delConfSbp(this, hubNumber, obj_sbp.getId());
			if (obj_sbv != null) Utils.delConfSbv(this, hubNumber, obj_sbv.getId());
			if (obj_sbi != null) Utils.delConfSbi(this, hubNumber, obj_sbi.getId());
			if (obj_rep != null) Utils.delConfRep(this, hubNumber, obj_rep.getId());
			result = true;
			break;
		default:
			// Other items get the default handling, and its result is returned.
			result = super.onOptionsItemSelected(item);
		}

		return result;

	}

}
