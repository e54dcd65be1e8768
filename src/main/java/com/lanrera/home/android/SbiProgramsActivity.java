/*
 * Edits a weekly timetable of 28 time slots (four start/end pairs for each day, Monday to Sunday)
 * for one device loaded from stored configuration, and pushes it to that device through a hub.
 * onCreate binds the views, loadConf fills them from the stored LanreraSbi, and listeners switch
 * the visible day panel, open an hour/minute picker or clear a slot. Pressing done runs validate,
 * then sendPrograms; its success calls setBox, and setBox's success persists the edit and finishes
 * the screen. The ConnectionDialog cd, obj_sbi and obj_hub are shared by these steps and by their
 * background completions.
 */
package com.lanrera.home.android;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.NumberPicker.Formatter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.BooleanTypeAdapter;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every slot has its own TextView and ImageButton field instead of an array entry. Any per-slot
 * change must therefore be repeated by hand in onCreate, showCrossButton, loadConf, validate,
 * sendPrograms and save, always in the same Monday-slot-1 to Sunday-slot-4 order.
 */
public class SbiProgramsActivity extends Activity {
	/**
	 * Null until the first done press that passes validate, when a new dialog is created and
	 * shown. The network calls are handed this dialog, and the completions drive it through fail1,
	 * fail2, doneAll and dismiss.
	 */
	private ConnectionDialog cd;

	/**
	 * Keys read from the launching intent's extras. loadConf passes both to the Utils loaders, and
	 * save(true) stores the device back under hub_num.
	 */
	private String hub_num;
	private String sbi_num;

	/**
	 * Placeholder instances; loadConf replaces both with stored configuration before any listener
	 * can run. obj_sbi later collects the edited times in save, and the battery, io and firmware
	 * values from the set-program reply.
	 */
	private LanreraSbi obj_sbi = new LanreraSbi();
	private LanreraHub obj_hub = new LanreraHub();

	/**
	 * Slot indexes, as decimal strings "0" to "27", whose cross button was pressed. The index is
	 * day times four plus slot minus one, with Monday as day 0, so Wednesday slot 3 is 2*4+2 = 10.
	 * sendPrograms emits an OFF entry only for an empty slot listed here. Entries are only ever
	 * added, so a slot cleared twice is listed twice; contains() is unaffected.
	 */
	private ArrayList<String> mProgramCleared = new ArrayList<String>();

	/**
	 * Day headers act as tabs. Each click listener highlights its own header and shows only its
	 * own detail panel.
	 */
	private TextView sbi_programs_mon;
	private TextView sbi_programs_tue;
	private TextView sbi_programs_wed;
	private TextView sbi_programs_thu;
	private TextView sbi_programs_fri;
	private TextView sbi_programs_sat;
	private TextView sbi_programs_sun;
	/**
	 * Monday panel: four start/end pairs for slots 1 to 4, each with a cross button that empties
	 * the pair. Monday uses indexes 0 to 3 and day number 1 in sendPrograms. The six days below
	 * repeat this layout field for field.
	 */
	private LinearLayout sbi_programs_mon_detail;
	private TextView sbi_programs_mon_start1;
	private TextView sbi_programs_mon_end1;
	private TextView sbi_programs_mon_start2;
	private TextView sbi_programs_mon_end2;
	private TextView sbi_programs_mon_start3;
	private TextView sbi_programs_mon_end3;
	private TextView sbi_programs_mon_start4;
	private TextView sbi_programs_mon_end4;
	private ImageButton sbi_programs_mon_cross1;
	private ImageButton sbi_programs_mon_cross2;
	private ImageButton sbi_programs_mon_cross3;
	private ImageButton sbi_programs_mon_cross4;

	/**
	 * Tuesday panel, slot indexes 4 to 7, sent with day number 2.
	 */
	private LinearLayout sbi_programs_tue_detail;
	private TextView sbi_programs_tue_start1;
	private TextView sbi_programs_tue_end1;
	private TextView sbi_programs_tue_start2;
	private TextView sbi_programs_tue_end2;
	private TextView sbi_programs_tue_start3;
	private TextView sbi_programs_tue_end3;
	private TextView sbi_programs_tue_start4;
	private TextView sbi_programs_tue_end4;
	private ImageButton sbi_programs_tue_cross1;
	private ImageButton sbi_programs_tue_cross2;
	private ImageButton sbi_programs_tue_cross3;
	private ImageButton sbi_programs_tue_cross4;

	/**
	 * Wednesday panel, slot indexes 8 to 11, sent with day number 3.
	 */
	private LinearLayout sbi_programs_wed_detail;
	private TextView sbi_programs_wed_start1;
	private TextView sbi_programs_wed_end1;
	private TextView sbi_programs_wed_start2;
	private TextView sbi_programs_wed_end2;
	private TextView sbi_programs_wed_start3;
	private TextView sbi_programs_wed_end3;
	private TextView sbi_programs_wed_start4;
	private TextView sbi_programs_wed_end4;
	private ImageButton sbi_programs_wed_cross1;
	private ImageButton sbi_programs_wed_cross2;
	private ImageButton sbi_programs_wed_cross3;
	private ImageButton sbi_programs_wed_cross4;


	/**
	 * Thursday panel, slot indexes 12 to 15, sent with day number 4.
	 */
	private LinearLayout sbi_programs_thu_detail;
	private TextView sbi_programs_thu_start1;
	private TextView sbi_programs_thu_end1;
	private TextView sbi_programs_thu_start2;
	private TextView sbi_programs_thu_end2;
	private TextView sbi_programs_thu_start3;
	private TextView sbi_programs_thu_end3;
	private TextView sbi_programs_thu_start4;
	private TextView sbi_programs_thu_end4;
	private ImageButton sbi_programs_thu_cross1;
	private ImageButton sbi_programs_thu_cross2;
	private ImageButton sbi_programs_thu_cross3;
	private ImageButton sbi_programs_thu_cross4;

	/**
	 * Friday panel, slot indexes 16 to 19, sent with day number 5.
	 */
	private LinearLayout sbi_programs_fri_detail;
	private TextView sbi_programs_fri_start1;
	private TextView sbi_programs_fri_end1;
	private TextView sbi_programs_fri_start2;
	private TextView sbi_programs_fri_end2;
	private TextView sbi_programs_fri_start3;
	private TextView sbi_programs_fri_end3;
	private TextView sbi_programs_fri_start4;
	private TextView sbi_programs_fri_end4;
	private ImageButton sbi_programs_fri_cross1;
	private ImageButton sbi_programs_fri_cross2;
	private ImageButton sbi_programs_fri_cross3;
	private ImageButton sbi_programs_fri_cross4;

	/**
	 * Saturday panel, slot indexes 20 to 23, sent with day number 6.
	 */
	private LinearLayout sbi_programs_sat_detail;
	private TextView sbi_programs_sat_start1;
	private TextView sbi_programs_sat_end1;
	private TextView sbi_programs_sat_start2;
	private TextView sbi_programs_sat_end2;
	private TextView sbi_programs_sat_start3;
	private TextView sbi_programs_sat_end3;
	private TextView sbi_programs_sat_start4;
	private TextView sbi_programs_sat_end4;
	private ImageButton sbi_programs_sat_cross1;
	private ImageButton sbi_programs_sat_cross2;
	private ImageButton sbi_programs_sat_cross3;
	private ImageButton sbi_programs_sat_cross4;

	/**
	 * Sunday panel, slot indexes 24 to 27, sent with day number 7; these are the last slots in
	 * every per-slot sequence.
	 */
	private LinearLayout sbi_programs_sun_detail;
	private TextView sbi_programs_sun_start1;
	private TextView sbi_programs_sun_end1;
	private TextView sbi_programs_sun_start2;
	private TextView sbi_programs_sun_end2;
	private TextView sbi_programs_sun_start3;
	private TextView sbi_programs_sun_end3;
	private TextView sbi_programs_sun_start4;
	private TextView sbi_programs_sun_end4;
	private ImageButton sbi_programs_sun_cross1;
	private ImageButton sbi_programs_sun_cross2;
	private ImageButton sbi_programs_sun_cross3;
	private ImageButton sbi_programs_sun_cross4;

	/**
	 * The order of steps matters. The action bar is set up first. The content view is set before
	 * any findViewById, so lookups resolve. The extras are read before loadConf needs hub_num and
	 * sbi_num. loadConf runs only after every field is bound, and the listeners are attached last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The inflater comes from the action bar's themed context, so the done/cancel view is
		// styled like the action bar rather than like the content.
		LayoutInflater inflator = (LayoutInflater) getActionBar()
				.getThemedContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, hence the suppressed InflateParams lint warning. Layout
		// params are supplied afterwards by setCustomView.
		@SuppressLint("InflateParams")
		final View customActionBarView = inflator.inflate(
				R.layout.sbx_edit_ab, null);
		// Done starts a send only when validate returns true. Otherwise validate has already shown
		// the toast for the first mismatched slot, and nothing else happens.
		customActionBarView.findViewById(R.id.actionbar_done)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (validate()) {
							// The dialog is created and started before sendPrograms, because
							// sendPrograms and its background work hand cd to the network calls
							// and completions.
							cd = new ConnectionDialog(SbiProgramsActivity.this);
							cd.show();
							cd.start1();
							sendPrograms();
						}
					}
				});

		// Cancel finishes without calling save, so any edits left in the fields are dropped and
		// stored configuration is not touched.
		customActionBarView.findViewById(R.id.actionbar_cancel)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		final ActionBar actionBar = getActionBar();
		// The mask covers custom, home and title, but the options contain only custom. The custom
		// view is therefore shown and the home icon and title are hidden.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,
				ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME
						| ActionBar.DISPLAY_SHOW_TITLE);
		// MATCH_PARENT in both directions lets the done/cancel view fill the whole action bar.
		actionBar.setCustomView(customActionBarView,
				new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
						ActionBar.LayoutParams.MATCH_PARENT));
		setContentView(R.layout.activity_sbi_programs);

		// Both extras must be present: loadConf passes them straight to Utils.loadConfSbi and
		// Utils.loadConfHub.
		Bundle extras = getIntent().getExtras();
		hub_num = extras.getString("hub_num");
		sbi_num = extras.getString("sbi_num");

		// Each lookup must match an id in activity_sbi_programs. A missing id yields null, and the
		// setOnClickListener or setText calls below would then throw.
		sbi_programs_mon = (TextView) findViewById(R.id.sbi_programs_mon);
		sbi_programs_tue = (TextView) findViewById(R.id.sbi_programs_tue);
		sbi_programs_wed = (TextView) findViewById(R.id.sbi_programs_wed);
		sbi_programs_thu = (TextView) findViewById(R.id.sbi_programs_thu);
		sbi_programs_fri = (TextView) findViewById(R.id.sbi_programs_fri);
		sbi_programs_sat = (TextView) findViewById(R.id.sbi_programs_sat);
		sbi_programs_sun = (TextView) findViewById(R.id.sbi_programs_sun);
		sbi_programs_mon_detail = (LinearLayout) findViewById(R.id.sbi_programs_mon_detail);
		sbi_programs_mon_start1 = (TextView) findViewById(R.id.sbi_programs_mon_start1);
		sbi_programs_mon_end1 = (TextView) findViewById(R.id.sbi_programs_mon_end1);
		sbi_programs_mon_start2 = (TextView) findViewById(R.id.sbi_programs_mon_start2);
		sbi_programs_mon_end2 = (TextView) findViewById(R.id.sbi_programs_mon_end2);
		sbi_programs_mon_start3 = (TextView) findViewById(R.id.sbi_programs_mon_start3);
		sbi_programs_mon_end3 = (TextView) findViewById(R.id.sbi_programs_mon_end3);
		sbi_programs_mon_start4 = (TextView) findViewById(R.id.sbi_programs_mon_start4);
		sbi_programs_mon_end4 = (TextView) findViewById(R.id.sbi_programs_mon_end4);
		sbi_programs_mon_cross1 = (ImageButton) findViewById(R.id.sbi_programs_mon_cross1);
		sbi_programs_mon_cross2 = (ImageButton) findViewById(R.id.sbi_programs_mon_cross2);
		sbi_programs_mon_cross3 = (ImageButton) findViewById(R.id.sbi_programs_mon_cross3);
		sbi_programs_mon_cross4 = (ImageButton) findViewById(R.id.sbi_programs_mon_cross4);

		sbi_programs_tue_detail = (LinearLayout) findViewById(R.id.sbi_programs_tue_detail);
		sbi_programs_tue_start1 = (TextView) findViewById(R.id.sbi_programs_tue_start1);
		sbi_programs_tue_end1 = (TextView) findViewById(R.id.sbi_programs_tue_end1);
		sbi_programs_tue_start2 = (TextView) findViewById(R.id.sbi_programs_tue_start2);
		sbi_programs_tue_end2 = (TextView) findViewById(R.id.sbi_programs_tue_end2);
		sbi_programs_tue_start3 = (TextView) findViewById(R.id.sbi_programs_tue_start3);
		sbi_programs_tue_end3 = (TextView) findViewById(R.id.sbi_programs_tue_end3);
		sbi_programs_tue_start4 = (TextView) findViewById(R.id.sbi_programs_tue_start4);
		sbi_programs_tue_end4 = (TextView) findViewById(R.id.sbi_programs_tue_end4);
		sbi_programs_tue_cross1 = (ImageButton) findViewById(R.id.sbi_programs_tue_cross1);
		sbi_programs_tue_cross2 = (ImageButton) findViewById(R.id.sbi_programs_tue_cross2);
		sbi_programs_tue_cross3 = (ImageButton) findViewById(R.id.sbi_programs_tue_cross3);
		sbi_programs_tue_cross4 = (ImageButton) findViewById(R.id.sbi_programs_tue_cross4);

		sbi_programs_wed_detail = (LinearLayout) findViewById(R.id.sbi_programs_wed_detail);
		sbi_programs_wed_start1 = (TextView) findViewById(R.id.sbi_programs_wed_start1);
		sbi_programs_wed_end1 = (TextView) findViewById(R.id.sbi_programs_wed_end1);
		sbi_programs_wed_start2 = (TextView) findViewById(R.id.sbi_programs_wed_start2);
		sbi_programs_wed_end2 = (TextView) findViewById(R.id.sbi_programs_wed_end2);
		sbi_programs_wed_start3 = (TextView) findViewById(R.id.sbi_programs_wed_start3);
		sbi_programs_wed_end3 = (TextView) findViewById(R.id.sbi_programs_wed_end3);
		sbi_programs_wed_start4 = (TextView) findViewById(R.id.sbi_programs_wed_start4);
		sbi_programs_wed_end4 = (TextView) findViewById(R.id.sbi_programs_wed_end4);
		sbi_programs_wed_cross1 = (ImageButton) findViewById(R.id.sbi_programs_wed_cross1);
		sbi_programs_wed_cross2 = (ImageButton) findViewById(R.id.sbi_programs_wed_cross2);
		sbi_programs_wed_cross3 = (ImageButton) findViewById(R.id.sbi_programs_wed_cross3);
		sbi_programs_wed_cross4 = (ImageButton) findViewById(R.id.sbi_programs_wed_cross4);

		sbi_programs_thu_detail = (LinearLayout) findViewById(R.id.sbi_programs_thu_detail);
		sbi_programs_thu_start1 = (TextView) findViewById(R.id.sbi_programs_thu_start1);
		sbi_programs_thu_end1 = (TextView) findViewById(R.id.sbi_programs_thu_end1);
		sbi_programs_thu_start2 = (TextView) findViewById(R.id.sbi_programs_thu_start2);
		sbi_programs_thu_end2 = (TextView) findViewById(R.id.sbi_programs_thu_end2);
		sbi_programs_thu_start3 = (TextView) findViewById(R.id.sbi_programs_thu_start3);
		sbi_programs_thu_end3 = (TextView) findViewById(R.id.sbi_programs_thu_end3);
		sbi_programs_thu_start4 = (TextView) findViewById(R.id.sbi_programs_thu_start4);
		sbi_programs_thu_end4 = (TextView) findViewById(R.id.sbi_programs_thu_end4);
		sbi_programs_thu_cross1 = (ImageButton) findViewById(R.id.sbi_programs_thu_cross1);
		sbi_programs_thu_cross2 = (ImageButton) findViewById(R.id.sbi_programs_thu_cross2);
		sbi_programs_thu_cross3 = (ImageButton) findViewById(R.id.sbi_programs_thu_cross3);
		sbi_programs_thu_cross4 = (ImageButton) findViewById(R.id.sbi_programs_thu_cross4);

		sbi_programs_fri_detail = (LinearLayout) findViewById(R.id.sbi_programs_fri_detail);
		sbi_programs_fri_start1 = (TextView) findViewById(R.id.sbi_programs_fri_start1);
		sbi_programs_fri_end1 = (TextView) findViewById(R.id.sbi_programs_fri_end1);
		sbi_programs_fri_start2 = (TextView) findViewById(R.id.sbi_programs_fri_start2);
		sbi_programs_fri_end2 = (TextView) findViewById(R.id.sbi_programs_fri_end2);
		sbi_programs_fri_start3 = (TextView) findViewById(R.id.sbi_programs_fri_start3);
		sbi_programs_fri_end3 = (TextView) findViewById(R.id.sbi_programs_fri_end3);
		sbi_programs_fri_start4 = (TextView) findViewById(R.id.sbi_programs_fri_start4);
		sbi_programs_fri_end4 = (TextView) findViewById(R.id.sbi_programs_fri_end4);
		sbi_programs_fri_cross1 = (ImageButton) findViewById(R.id.sbi_programs_fri_cross1);
		sbi_programs_fri_cross2 = (ImageButton) findViewById(R.id.sbi_programs_fri_cross2);
		sbi_programs_fri_cross3 = (ImageButton) findViewById(R.id.sbi_programs_fri_cross3);
		sbi_programs_fri_cross4 = (ImageButton) findViewById(R.id.sbi_programs_fri_cross4);

		sbi_programs_sat_detail = (LinearLayout) findViewById(R.id.sbi_programs_sat_detail);
		sbi_programs_sat_start1 = (TextView) findViewById(R.id.sbi_programs_sat_start1);
		sbi_programs_sat_end1 = (TextView) findViewById(R.id.sbi_programs_sat_end1);
		sbi_programs_sat_start2 = (TextView) findViewById(R.id.sbi_programs_sat_start2);
		sbi_programs_sat_end2 = (TextView) findViewById(R.id.sbi_programs_sat_end2);
		sbi_programs_sat_start3 = (TextView) findViewById(R.id.sbi_programs_sat_start3);
		sbi_programs_sat_end3 = (TextView) findViewById(R.id.sbi_programs_sat_end3);
		sbi_programs_sat_start4 = (TextView) findViewById(R.id.sbi_programs_sat_start4);
		sbi_programs_sat_end4 = (TextView) findViewById(R.id.sbi_programs_sat_end4);
		sbi_programs_sat_cross1 = (ImageButton) findViewById(R.id.sbi_programs_sat_cross1);
		sbi_programs_sat_cross2 = (ImageButton) findViewById(R.id.sbi_programs_sat_cross2);
		sbi_programs_sat_cross3 = (ImageButton) findViewById(R.id.sbi_programs_sat_cross3);
		sbi_programs_sat_cross4 = (ImageButton) findViewById(R.id.sbi_programs_sat_cross4);

		sbi_programs_sun_detail = (LinearLayout) findViewById(R.id.sbi_programs_sun_detail);
		sbi_programs_sun_start1 = (TextView) findViewById(R.id.sbi_programs_sun_start1);
		sbi_programs_sun_end1 = (TextView) findViewById(R.id.sbi_programs_sun_end1);
		sbi_programs_sun_start2 = (TextView) findViewById(R.id.sbi_programs_sun_start2);
		sbi_programs_sun_end2 = (TextView) findViewById(R.id.sbi_programs_sun_end2);
		sbi_programs_sun_start3 = (TextView) findViewById(R.id.sbi_programs_sun_start3);
		sbi_programs_sun_end3 = (TextView) findViewById(R.id.sbi_programs_sun_end3);
		sbi_programs_sun_start4 = (TextView) findViewById(R.id.sbi_programs_sun_start4);
		sbi_programs_sun_end4 = (TextView) findViewById(R.id.sbi_programs_sun_end4);
		sbi_programs_sun_cross1 = (ImageButton) findViewById(R.id.sbi_programs_sun_cross1);
		sbi_programs_sun_cross2 = (ImageButton) findViewById(R.id.sbi_programs_sun_cross2);
		sbi_programs_sun_cross3 = (ImageButton) findViewById(R.id.sbi_programs_sun_cross3);
		sbi_programs_sun_cross4 = (ImageButton) findViewById(R.id.sbi_programs_sun_cross4);

		// Called here because it writes into the time fields and toggles cross buttons. Running it
		// before the lookups above would dereference null fields.
		loadConf();

		// Each header listener does the same four steps. It sets the light gray background on
		// itself and clears the other six. It gives itself one text colour and bold type, and the
		// others a second colour and normal type. Finally it makes its own panel VISIBLE and the
		// other six GONE, so exactly one panel shows after any header click.
		sbi_programs_mon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// setBackgroundResource(0) removes the background from the headers that were not
				// clicked.
				sbi_programs_mon.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_tue.setBackgroundResource(0);
				sbi_programs_wed.setBackgroundResource(0);
				sbi_programs_thu.setBackgroundResource(0);
				sbi_programs_fri.setBackgroundResource(0);
				sbi_programs_sat.setBackgroundResource(0);
				sbi_programs_sun.setBackgroundResource(0);

				sbi_programs_mon.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_tue.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_wed.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_thu.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_fri.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sat.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sun.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_mon.setTypeface(null, Typeface.BOLD);
				sbi_programs_tue.setTypeface(null, Typeface.NORMAL);
				sbi_programs_wed.setTypeface(null, Typeface.NORMAL);
				sbi_programs_thu.setTypeface(null, Typeface.NORMAL);
				sbi_programs_fri.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sat.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sun.setTypeface(null, Typeface.NORMAL);

				// GONE rather than INVISIBLE, so hidden panels take no space and the visible panel
				// sits directly under the headers.
				sbi_programs_mon_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_tue_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_wed_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_thu_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_fri_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sat_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sun_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// Same pattern as Monday with Tuesday as the chosen day. Each listener names every other
		// header and panel explicitly, so a layout change to one day must be made in all seven
		// listeners.
		sbi_programs_tue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sbi_programs_tue.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_mon.setBackgroundResource(0);
				sbi_programs_wed.setBackgroundResource(0);
				sbi_programs_thu.setBackgroundResource(0);
				sbi_programs_fri.setBackgroundResource(0);
				sbi_programs_sat.setBackgroundResource(0);
				sbi_programs_sun.setBackgroundResource(0);

				sbi_programs_tue.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_mon.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_wed.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_thu.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_fri.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sat.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sun.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_tue.setTypeface(null, Typeface.BOLD);
				sbi_programs_mon.setTypeface(null, Typeface.NORMAL);
				sbi_programs_wed.setTypeface(null, Typeface.NORMAL);
				sbi_programs_thu.setTypeface(null, Typeface.NORMAL);
				sbi_programs_fri.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sat.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sun.setTypeface(null, Typeface.NORMAL);

				sbi_programs_tue_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_mon_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_wed_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_thu_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_fri_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sat_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sun_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// Wednesday tab: highlights Wednesday and shows only its panel.
		sbi_programs_wed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sbi_programs_wed.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_tue.setBackgroundResource(0);
				sbi_programs_mon.setBackgroundResource(0);
				sbi_programs_thu.setBackgroundResource(0);
				sbi_programs_fri.setBackgroundResource(0);
				sbi_programs_sat.setBackgroundResource(0);
				sbi_programs_sun.setBackgroundResource(0);

				sbi_programs_wed.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_tue.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_mon.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_thu.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_fri.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sat.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sun.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_wed.setTypeface(null, Typeface.BOLD);
				sbi_programs_tue.setTypeface(null, Typeface.NORMAL);
				sbi_programs_mon.setTypeface(null, Typeface.NORMAL);
				sbi_programs_thu.setTypeface(null, Typeface.NORMAL);
				sbi_programs_fri.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sat.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sun.setTypeface(null, Typeface.NORMAL);

				sbi_programs_wed_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_tue_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_mon_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_thu_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_fri_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sat_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sun_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// Thursday tab: highlights Thursday and shows only its panel.
		sbi_programs_thu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_thu.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_tue.setBackgroundResource(0);
				sbi_programs_wed.setBackgroundResource(0);
				sbi_programs_mon.setBackgroundResource(0);
				sbi_programs_fri.setBackgroundResource(0);
				sbi_programs_sat.setBackgroundResource(0);
				sbi_programs_sun.setBackgroundResource(0);

				sbi_programs_thu.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_tue.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_wed.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_mon.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_fri.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sat.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sun.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_thu.setTypeface(null, Typeface.BOLD);
				sbi_programs_tue.setTypeface(null, Typeface.NORMAL);
				sbi_programs_wed.setTypeface(null, Typeface.NORMAL);
				sbi_programs_mon.setTypeface(null, Typeface.NORMAL);
				sbi_programs_fri.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sat.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sun.setTypeface(null, Typeface.NORMAL);

				sbi_programs_thu_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_tue_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_wed_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_mon_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_fri_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sat_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sun_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// Friday tab: highlights Friday and shows only its panel.
		sbi_programs_fri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_fri.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_tue.setBackgroundResource(0);
				sbi_programs_wed.setBackgroundResource(0);
				sbi_programs_thu.setBackgroundResource(0);
				sbi_programs_mon.setBackgroundResource(0);
				sbi_programs_sat.setBackgroundResource(0);
				sbi_programs_sun.setBackgroundResource(0);

				sbi_programs_fri.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_tue.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_wed.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_thu.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_mon.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sat.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sun.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_fri.setTypeface(null, Typeface.BOLD);
				sbi_programs_tue.setTypeface(null, Typeface.NORMAL);
				sbi_programs_wed.setTypeface(null, Typeface.NORMAL);
				sbi_programs_thu.setTypeface(null, Typeface.NORMAL);
				sbi_programs_mon.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sat.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sun.setTypeface(null, Typeface.NORMAL);

				sbi_programs_fri_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_tue_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_wed_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_thu_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_mon_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sat_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sun_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// Saturday tab: highlights Saturday and shows only its panel.
		sbi_programs_sat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sat.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_tue.setBackgroundResource(0);
				sbi_programs_wed.setBackgroundResource(0);
				sbi_programs_thu.setBackgroundResource(0);
				sbi_programs_fri.setBackgroundResource(0);
				sbi_programs_mon.setBackgroundResource(0);
				sbi_programs_sun.setBackgroundResource(0);

				sbi_programs_sat.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_tue.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_wed.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_thu.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_fri.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_mon.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sun.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_sat.setTypeface(null, Typeface.BOLD);
				sbi_programs_tue.setTypeface(null, Typeface.NORMAL);
				sbi_programs_wed.setTypeface(null, Typeface.NORMAL);
				sbi_programs_thu.setTypeface(null, Typeface.NORMAL);
				sbi_programs_fri.setTypeface(null, Typeface.NORMAL);
				sbi_programs_mon.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sun.setTypeface(null, Typeface.NORMAL);

				sbi_programs_sat_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_tue_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_wed_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_thu_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_fri_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_mon_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sun_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// Sunday tab: highlights Sunday and shows only its panel.
		sbi_programs_sun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sun.setBackgroundResource(R.color.super_light_gray);
				sbi_programs_tue.setBackgroundResource(0);
				sbi_programs_wed.setBackgroundResource(0);
				sbi_programs_thu.setBackgroundResource(0);
				sbi_programs_fri.setBackgroundResource(0);
				sbi_programs_sat.setBackgroundResource(0);
				sbi_programs_mon.setBackgroundResource(0);

				sbi_programs_sun.setTextColor(Color.parseColor("#2271B3"));
				sbi_programs_tue.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_wed.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_thu.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_fri.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_sat.setTextColor(Color.parseColor("#dedede"));
				sbi_programs_mon.setTextColor(Color.parseColor("#dedede"));

				sbi_programs_sun.setTypeface(null, Typeface.BOLD);
				sbi_programs_tue.setTypeface(null, Typeface.NORMAL);
				sbi_programs_wed.setTypeface(null, Typeface.NORMAL);
				sbi_programs_thu.setTypeface(null, Typeface.NORMAL);
				sbi_programs_fri.setTypeface(null, Typeface.NORMAL);
				sbi_programs_sat.setTypeface(null, Typeface.NORMAL);
				sbi_programs_mon.setTypeface(null, Typeface.NORMAL);

				sbi_programs_sun_detail.setVisibility(LinearLayout.VISIBLE);
				sbi_programs_tue_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_wed_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_thu_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_fri_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_sat_detail.setVisibility(LinearLayout.GONE);
				sbi_programs_mon_detail.setVisibility(LinearLayout.GONE);
			}
		});

		// All 56 start and end fields share one listener, which takes the tapped field from its
		// view argument. A new time field therefore needs only a registration like these.
		sbi_programs_mon_start1.setOnClickListener(time_listener);
		sbi_programs_mon_end1.setOnClickListener(time_listener);
		sbi_programs_mon_start2.setOnClickListener(time_listener);
		sbi_programs_mon_end2.setOnClickListener(time_listener);
		sbi_programs_mon_start3.setOnClickListener(time_listener);
		sbi_programs_mon_end3.setOnClickListener(time_listener);
		sbi_programs_mon_start4.setOnClickListener(time_listener);
		sbi_programs_mon_end4.setOnClickListener(time_listener);
		sbi_programs_tue_start1.setOnClickListener(time_listener);
		sbi_programs_tue_end1.setOnClickListener(time_listener);
		sbi_programs_tue_start2.setOnClickListener(time_listener);
		sbi_programs_tue_end2.setOnClickListener(time_listener);
		sbi_programs_tue_start3.setOnClickListener(time_listener);
		sbi_programs_tue_end3.setOnClickListener(time_listener);
		sbi_programs_tue_start4.setOnClickListener(time_listener);
		sbi_programs_tue_end4.setOnClickListener(time_listener);
		sbi_programs_wed_start1.setOnClickListener(time_listener);
		sbi_programs_wed_end1.setOnClickListener(time_listener);
		sbi_programs_wed_start2.setOnClickListener(time_listener);
		sbi_programs_wed_end2.setOnClickListener(time_listener);
		sbi_programs_wed_start3.setOnClickListener(time_listener);
		sbi_programs_wed_end3.setOnClickListener(time_listener);
		sbi_programs_wed_start4.setOnClickListener(time_listener);
		sbi_programs_wed_end4.setOnClickListener(time_listener);
		sbi_programs_thu_start1.setOnClickListener(time_listener);
		sbi_programs_thu_end1.setOnClickListener(time_listener);
		sbi_programs_thu_start2.setOnClickListener(time_listener);
		sbi_programs_thu_end2.setOnClickListener(time_listener);
		sbi_programs_thu_start3.setOnClickListener(time_listener);
		sbi_programs_thu_end3.setOnClickListener(time_listener);
		sbi_programs_thu_start4.setOnClickListener(time_listener);
		sbi_programs_thu_end4.setOnClickListener(time_listener);
		sbi_programs_fri_start1.setOnClickListener(time_listener);
		sbi_programs_fri_end1.setOnClickListener(time_listener);
		sbi_programs_fri_start2.setOnClickListener(time_listener);
		sbi_programs_fri_end2.setOnClickListener(time_listener);
		sbi_programs_fri_start3.setOnClickListener(time_listener);
		sbi_programs_fri_end3.setOnClickListener(time_listener);
		sbi_programs_fri_start4.setOnClickListener(time_listener);
		sbi_programs_fri_end4.setOnClickListener(time_listener);
		sbi_programs_sat_start1.setOnClickListener(time_listener);
		sbi_programs_sat_end1.setOnClickListener(time_listener);
		sbi_programs_sat_start2.setOnClickListener(time_listener);
		sbi_programs_sat_end2.setOnClickListener(time_listener);
		sbi_programs_sat_start3.setOnClickListener(time_listener);
		sbi_programs_sat_end3.setOnClickListener(time_listener);
		sbi_programs_sat_start4.setOnClickListener(time_listener);
		sbi_programs_sat_end4.setOnClickListener(time_listener);
		sbi_programs_sun_start1.setOnClickListener(time_listener);
		sbi_programs_sun_end1.setOnClickListener(time_listener);
		sbi_programs_sun_start2.setOnClickListener(time_listener);
		sbi_programs_sun_end2.setOnClickListener(time_listener);
		sbi_programs_sun_start3.setOnClickListener(time_listener);
		sbi_programs_sun_end3.setOnClickListener(time_listener);
		sbi_programs_sun_start4.setOnClickListener(time_listener);
		sbi_programs_sun_end4.setOnClickListener(time_listener);
		
		//MONDAY
		sbi_programs_mon_cross1.setOnClickListener(new View.OnClickListener() {

			// Clearing does three things. It empties both start and end, so validate sees a
			// matching empty pair. It records index "0", so sendPrograms emits an OFF entry for
			// this slot. It hides the cross, which stays hidden until showCrossButton finds text
			// in the pair again.
			@Override
			public void onClick(View v) {
				sbi_programs_mon_start1.setText("");
				sbi_programs_mon_end1.setText("");
				mProgramCleared.add("0");
				sbi_programs_mon_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_mon_cross2.setOnClickListener(new View.OnClickListener() {

			// Monday slot 2 records "1": the index is the zero-based slot number within Monday.
			@Override
			public void onClick(View v) {
				sbi_programs_mon_start2.setText("");
				sbi_programs_mon_end2.setText("");
				mProgramCleared.add("1");
				sbi_programs_mon_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_mon_cross3.setOnClickListener(new View.OnClickListener() {

			// Monday slot 3 records "2".
			@Override
			public void onClick(View v) {
				sbi_programs_mon_start3.setText("");
				sbi_programs_mon_end3.setText("");
				mProgramCleared.add("2");
				sbi_programs_mon_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_mon_cross4.setOnClickListener(new View.OnClickListener() {

			// Monday slot 4 records "3", the last Monday index.
			@Override
			public void onClick(View v) {
				sbi_programs_mon_start4.setText("");
				sbi_programs_mon_end4.setText("");
				mProgramCleared.add("3");
				sbi_programs_mon_cross4.setVisibility(View.GONE);
			}
		});
		
		//TUESDAY
		sbi_programs_tue_cross1.setOnClickListener(new View.OnClickListener() {

			// Tuesday starts at index 4 (day 1 times 4 plus slot 0). sendPrograms pairs this index
			// with day number 2.
			@Override
			public void onClick(View v) {
				sbi_programs_tue_start1.setText("");
				sbi_programs_tue_end1.setText("");
				mProgramCleared.add("4");
				sbi_programs_tue_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_tue_cross2.setOnClickListener(new View.OnClickListener() {

			// Tuesday slot 2: 1*4+1 = 5.
			@Override
			public void onClick(View v) {
				sbi_programs_tue_start2.setText("");
				sbi_programs_tue_end2.setText("");
				mProgramCleared.add("5");
				sbi_programs_tue_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_tue_cross3.setOnClickListener(new View.OnClickListener() {

			// Tuesday slot 3: 1*4+2 = 6.
			@Override
			public void onClick(View v) {
				sbi_programs_tue_start3.setText("");
				sbi_programs_tue_end3.setText("");
				mProgramCleared.add("6");
				sbi_programs_tue_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_tue_cross4.setOnClickListener(new View.OnClickListener() {

			// Tuesday slot 4: 1*4+3 = 7.
			@Override
			public void onClick(View v) {
				sbi_programs_tue_start4.setText("");
				sbi_programs_tue_end4.setText("");
				mProgramCleared.add("7");
				sbi_programs_tue_cross4.setVisibility(View.GONE);
			}
		});
		
		//WEDNESDAY
		sbi_programs_wed_cross1.setOnClickListener(new View.OnClickListener() {

			// Wednesday slots use 8 to 11, that is 2*4 plus the zero-based slot number.
			@Override
			public void onClick(View v) {
				sbi_programs_wed_start1.setText("");
				sbi_programs_wed_end1.setText("");
				mProgramCleared.add("8");
				sbi_programs_wed_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_wed_cross2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_wed_start2.setText("");
				sbi_programs_wed_end2.setText("");
				mProgramCleared.add("9");
				sbi_programs_wed_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_wed_cross3.setOnClickListener(new View.OnClickListener() {

			// Wednesday slot 3: 2*4+2 = 10.
			@Override
			public void onClick(View v) {
				sbi_programs_wed_start3.setText("");
				sbi_programs_wed_end3.setText("");
				mProgramCleared.add("10");
				sbi_programs_wed_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_wed_cross4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_wed_start4.setText("");
				sbi_programs_wed_end4.setText("");
				mProgramCleared.add("11");
				sbi_programs_wed_cross4.setVisibility(View.GONE);
			}
		});
		
		//THURSDAY
		sbi_programs_thu_cross1.setOnClickListener(new View.OnClickListener() {

			// Thursday slots use 12 to 15 (3*4 plus the zero-based slot number).
			@Override
			public void onClick(View v) {
				sbi_programs_thu_start1.setText("");
				sbi_programs_thu_end1.setText("");
				mProgramCleared.add("12");
				sbi_programs_thu_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_thu_cross2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_thu_start2.setText("");
				sbi_programs_thu_end2.setText("");
				mProgramCleared.add("13");
				sbi_programs_thu_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_thu_cross3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_thu_start3.setText("");
				sbi_programs_thu_end3.setText("");
				mProgramCleared.add("14");
				sbi_programs_thu_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_thu_cross4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_thu_start4.setText("");
				sbi_programs_thu_end4.setText("");
				mProgramCleared.add("15");
				sbi_programs_thu_cross4.setVisibility(View.GONE);
			}
		});
		
		//FRIDAY
		sbi_programs_fri_cross1.setOnClickListener(new View.OnClickListener() {

			// Friday slots use 16 to 19 (4*4 plus the zero-based slot number).
			@Override
			public void onClick(View v) {
				sbi_programs_fri_start1.setText("");
				sbi_programs_fri_end1.setText("");
				mProgramCleared.add("16");
				sbi_programs_fri_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_fri_cross2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_fri_start2.setText("");
				sbi_programs_fri_end2.setText("");
				mProgramCleared.add("17");
				sbi_programs_fri_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_fri_cross3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_fri_start3.setText("");
				sbi_programs_fri_end3.setText("");
				mProgramCleared.add("18");
				sbi_programs_fri_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_fri_cross4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_fri_start4.setText("");
				sbi_programs_fri_end4.setText("");
				mProgramCleared.add("19");
				sbi_programs_fri_cross4.setVisibility(View.GONE);
			}
		});
		
		//SATURDAY
		sbi_programs_sat_cross1.setOnClickListener(new View.OnClickListener() {

			// Saturday slots use 20 to 23 (5*4 plus the zero-based slot number).
			@Override
			public void onClick(View v) {
				sbi_programs_sat_start1.setText("");
				sbi_programs_sat_end1.setText("");
				mProgramCleared.add("20");
				sbi_programs_sat_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_sat_cross2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sat_start2.setText("");
				sbi_programs_sat_end2.setText("");
				mProgramCleared.add("21");
				sbi_programs_sat_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_sat_cross3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sat_start3.setText("");
				sbi_programs_sat_end3.setText("");
				mProgramCleared.add("22");
				sbi_programs_sat_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_sat_cross4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sat_start4.setText("");
				sbi_programs_sat_end4.setText("");
				mProgramCleared.add("23");
				sbi_programs_sat_cross4.setVisibility(View.GONE);
			}
		});
		
		//SUNDAY
		sbi_programs_sun_cross1.setOnClickListener(new View.OnClickListener() {

			// Sunday slots use 24 to 27 (6*4 plus the zero-based slot number).
			@Override
			public void onClick(View v) {
				sbi_programs_sun_start1.setText("");
				sbi_programs_sun_end1.setText("");
				mProgramCleared.add("24");
				sbi_programs_sun_cross1.setVisibility(View.GONE);
			}
		});
		sbi_programs_sun_cross2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sun_start2.setText("");
				sbi_programs_sun_end2.setText("");
				mProgramCleared.add("25");
				sbi_programs_sun_cross2.setVisibility(View.GONE);
			}
		});
		sbi_programs_sun_cross3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sbi_programs_sun_start3.setText("");
				sbi_programs_sun_end3.setText("");
				mProgramCleared.add("26");
				sbi_programs_sun_cross3.setVisibility(View.GONE);
			}
		});
		sbi_programs_sun_cross4.setOnClickListener(new View.OnClickListener() {

			// Sunday slot 4 records "27" = 6*4+3, the highest index sendPrograms checks.
			@Override
			public void onClick(View v) {
				sbi_programs_sun_start4.setText("");
				sbi_programs_sun_end4.setText("");
				mProgramCleared.add("27");
				sbi_programs_sun_cross4.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Field initializers run during construction, before onCreate, so this listener already exists
	 * when onCreate registers it, even though it is declared below onCreate.
	 */
	private View.OnClickListener time_listener = new View.OnClickListener() {

		@Override
		public void onClick(final View view) {
			// A new builder and a freshly inflated picker layout are made on every tap, so no
			// picker state carries over from one field to another.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					SbiProgramsActivity.this);
			final View v = getLayoutInflater().inflate(R.layout.sbx_ev_dialog,
					null);
			final Calendar c = Calendar.getInstance();

			// Presets the pickers from the tapped field's text. "07:30" splits into "07" and "30",
			// giving h=7 and m=30; with more than one colon only the first two parts are read. An
			// empty field splits into a single empty string, which takes the current-time branch
			// below.
			String[] time = ((TextView) view).getText().toString().split(":");
			int h;
			int m;
			if (time.length > 1) {
				h = Integer.parseInt(time[0]);
				m = Integer.parseInt(time[1]);
			} else {
				// 00:00 for text without a colon, current time for an empty field
				if (time[0].length() > 0) {
					h = 0;
					m = 00;
				} else {
					h = c.get(Calendar.HOUR_OF_DAY);
					m = c.get(Calendar.MINUTE);
				}
			}

			// Hours range 0 to 23 and minutes 0 to 59. TimeFormatter only changes how the values
			// are displayed, not the values themselves.
			final NumberPicker sbi_num_picker_h = (NumberPicker) v
					.findViewById(R.id.sbx_ev_num_picker_h);
			sbi_num_picker_h.setFormatter(new TimeFormatter());
			sbi_num_picker_h.setMinValue(0);
			sbi_num_picker_h.setMaxValue(23);
			sbi_num_picker_h.setValue(h);
			final NumberPicker sbi_num_picker_m = (NumberPicker) v
					.findViewById(R.id.sbx_ev_num_picker_m);
			sbi_num_picker_m.setFormatter(new TimeFormatter());
			sbi_num_picker_m.setMinValue(0);
			sbi_num_picker_m.setMaxValue(59);
			sbi_num_picker_m.setValue(m);

			builder.setView(v);

			// Writes the picked values back into the tapped field as zero-padded HH:MM; hour 7 and
			// minute 5 become "07:05", the shape the parser above reads back. It then refreshes
			// all cross buttons so the slot just filled shows its cross.
			builder.setPositiveButton(R.string.txt_0033,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int id) {
							((TextView) view).setText(new DecimalFormat("00")
									.format(sbi_num_picker_h.getValue())
									+ ":"
									+ new DecimalFormat("00")
											.format(sbi_num_picker_m.getValue()));
							showCrossButton();
						}

					});

			// Empty handler: the button just closes the dialog and leaves the field's text as it
			// was.
			builder.setNegativeButton(R.string.txt_0032,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			AlertDialog timeDialog = builder.create();

			timeDialog.show();
		}
	};
	
	/**
	 * Shows a slot's cross when either its start or its end has text. It never hides a cross, so
	 * crosses already visible stay visible. All 28 slots are rechecked because the time listener
	 * does not pass on which slot changed.
	 */
	private void showCrossButton() {
		// Monday slot 1. A start of "08:00" with an empty end still shows the cross, so the user
		// can clear a half-filled pair that validate would otherwise reject.
		if(!sbi_programs_mon_start1.getText().toString().isEmpty() || !sbi_programs_mon_end1.getText().toString().isEmpty()){
			sbi_programs_mon_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_mon_start2.getText().toString().isEmpty() || !sbi_programs_mon_end2.getText().toString().isEmpty()){
			sbi_programs_mon_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_mon_start3.getText().toString().isEmpty() || !sbi_programs_mon_end3.getText().toString().isEmpty()){
			sbi_programs_mon_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_mon_start4.getText().toString().isEmpty() || !sbi_programs_mon_end4.getText().toString().isEmpty()){
			sbi_programs_mon_cross4.setVisibility(View.VISIBLE);
		}
		
		// Tuesday slots, same start-or-end test.
		if(!sbi_programs_tue_start1.getText().toString().isEmpty() || !sbi_programs_tue_end1.getText().toString().isEmpty()){
			sbi_programs_tue_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_tue_start2.getText().toString().isEmpty() || !sbi_programs_tue_end2.getText().toString().isEmpty()){
			sbi_programs_tue_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_tue_start3.getText().toString().isEmpty() || !sbi_programs_tue_end3.getText().toString().isEmpty()){
			sbi_programs_tue_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_tue_start4.getText().toString().isEmpty() || !sbi_programs_tue_end4.getText().toString().isEmpty()){
			sbi_programs_tue_cross4.setVisibility(View.VISIBLE);
		}
		
		// Wednesday slots, same start-or-end test.
		if(!sbi_programs_wed_start1.getText().toString().isEmpty() || !sbi_programs_wed_end1.getText().toString().isEmpty()){
			sbi_programs_wed_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_wed_start2.getText().toString().isEmpty() || !sbi_programs_wed_end2.getText().toString().isEmpty()){
			sbi_programs_wed_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_wed_start3.getText().toString().isEmpty() || !sbi_programs_wed_end3.getText().toString().isEmpty()){
			sbi_programs_wed_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_wed_start4.getText().toString().isEmpty() || !sbi_programs_wed_end4.getText().toString().isEmpty()){
			sbi_programs_wed_cross4.setVisibility(View.VISIBLE);
		}
		
		// Thursday slots, same start-or-end test.
		if(!sbi_programs_thu_start1.getText().toString().isEmpty() || !sbi_programs_thu_end1.getText().toString().isEmpty()){
			sbi_programs_thu_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_thu_start2.getText().toString().isEmpty() || !sbi_programs_thu_end2.getText().toString().isEmpty()){
			sbi_programs_thu_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_thu_start3.getText().toString().isEmpty() || !sbi_programs_thu_end3.getText().toString().isEmpty()){
			sbi_programs_thu_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_thu_start4.getText().toString().isEmpty() || !sbi_programs_thu_end4.getText().toString().isEmpty()){
			sbi_programs_thu_cross4.setVisibility(View.VISIBLE);
		}
		
		// Friday slots, same start-or-end test.
		if(!sbi_programs_fri_start1.getText().toString().isEmpty() || !sbi_programs_fri_end1.getText().toString().isEmpty()){
			sbi_programs_fri_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_fri_start2.getText().toString().isEmpty() || !sbi_programs_fri_end2.getText().toString().isEmpty()){
			sbi_programs_fri_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_fri_start3.getText().toString().isEmpty() || !sbi_programs_fri_end3.getText().toString().isEmpty()){
			sbi_programs_fri_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_fri_start4.getText().toString().isEmpty() || !sbi_programs_fri_end4.getText().toString().isEmpty()){
			sbi_programs_fri_cross4.setVisibility(View.VISIBLE);
		}
		
		// Saturday slots, same start-or-end test.
		if(!sbi_programs_sat_start1.getText().toString().isEmpty() || !sbi_programs_sat_end1.getText().toString().isEmpty()){
			sbi_programs_sat_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_sat_start2.getText().toString().isEmpty() || !sbi_programs_sat_end2.getText().toString().isEmpty()){
			sbi_programs_sat_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_sat_start3.getText().toString().isEmpty() || !sbi_programs_sat_end3.getText().toString().isEmpty()){
			sbi_programs_sat_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_sat_start4.getText().toString().isEmpty() || !sbi_programs_sat_end4.getText().toString().isEmpty()){
			sbi_programs_sat_cross4.setVisibility(View.VISIBLE);
		}
		
		// Sunday slots, same start-or-end test; this is the last check.
		if(!sbi_programs_sun_start1.getText().toString().isEmpty() || !sbi_programs_sun_end1.getText().toString().isEmpty()){
			sbi_programs_sun_cross1.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_sun_start2.getText().toString().isEmpty() || !sbi_programs_sun_end2.getText().toString().isEmpty()){
			sbi_programs_sun_cross2.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_sun_start3.getText().toString().isEmpty() || !sbi_programs_sun_end3.getText().toString().isEmpty()){
			sbi_programs_sun_cross3.setVisibility(View.VISIBLE);
		}
		if(!sbi_programs_sun_start4.getText().toString().isEmpty() || !sbi_programs_sun_end4.getText().toString().isEmpty()){
			sbi_programs_sun_cross4.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Pads picker values to two digits for display: 5 shows as "05", and 23 stays "23". The
	 * DefaultLocale lint warning is suppressed because String.format is called without an explicit
	 * Locale.
	 */
	private class TimeFormatter implements Formatter {

		@SuppressLint("DefaultLocale")
		@Override
		public String format(int value) {
			return String.format("%02d", value);
		}

	}

	/**
	 * Loads the stored device and hub using the intent keys, then copies the device's 56 stored
	 * times into the fields. Here a slot's cross is shown only when its start time is non-empty, a
	 * narrower test than the start-or-end check in showCrossButton. Crosses are never hidden here,
	 * so their starting visibility comes from the layout.
	 */
	private void loadConf() {
		// These assignments replace the placeholder objects, so every later method reads and
		// writes the stored configuration.
		obj_sbi = Utils.loadConfSbi(this, hub_num, sbi_num);
		obj_hub = Utils.loadConfHub(this, hub_num);
		
		// Model getters and fields match one to one by day and slot. save uses the same pairs in
		// reverse, so the two must be changed together.
		sbi_programs_mon_start1.setText(obj_sbi.getPro_mon_start1());
		sbi_programs_mon_end1.setText(obj_sbi.getPro_mon_end1());
		sbi_programs_mon_start2.setText(obj_sbi.getPro_mon_start2());
		sbi_programs_mon_end2.setText(obj_sbi.getPro_mon_end2());
		sbi_programs_mon_start3.setText(obj_sbi.getPro_mon_start3());
		sbi_programs_mon_end3.setText(obj_sbi.getPro_mon_end3());
		sbi_programs_mon_start4.setText(obj_sbi.getPro_mon_start4());
		sbi_programs_mon_end4.setText(obj_sbi.getPro_mon_end4());
		// The cross depends on the start text only. A stored end without a start leaves the cross
		// hidden until showCrossButton runs after a picker is confirmed.
		if (sbi_programs_mon_start1.getText().length() > 0)
			sbi_programs_mon_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_mon_start2.getText().length() > 0)
			sbi_programs_mon_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_mon_start3.getText().length() > 0)
			sbi_programs_mon_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_mon_start4.getText().length() > 0)
			sbi_programs_mon_cross4.setVisibility(View.VISIBLE);

		// Tuesday: same copying and start-only cross test as Monday.
		sbi_programs_tue_start1.setText(obj_sbi.getPro_tue_start1());
		sbi_programs_tue_end1.setText(obj_sbi.getPro_tue_end1());
		sbi_programs_tue_start2.setText(obj_sbi.getPro_tue_start2());
		sbi_programs_tue_end2.setText(obj_sbi.getPro_tue_end2());
		sbi_programs_tue_start3.setText(obj_sbi.getPro_tue_start3());
		sbi_programs_tue_end3.setText(obj_sbi.getPro_tue_end3());
		sbi_programs_tue_start4.setText(obj_sbi.getPro_tue_start4());
		sbi_programs_tue_end4.setText(obj_sbi.getPro_tue_end4());
		if (sbi_programs_tue_start1.getText().length() > 0)
			sbi_programs_tue_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_tue_start2.getText().length() > 0)
			sbi_programs_tue_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_tue_start3.getText().length() > 0)
			sbi_programs_tue_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_tue_start4.getText().length() > 0)
			sbi_programs_tue_cross4.setVisibility(View.VISIBLE);

		// Wednesday: same copying and start-only cross test.
		sbi_programs_wed_start1.setText(obj_sbi.getPro_wed_start1());
		sbi_programs_wed_end1.setText(obj_sbi.getPro_wed_end1());
		sbi_programs_wed_start2.setText(obj_sbi.getPro_wed_start2());
		sbi_programs_wed_end2.setText(obj_sbi.getPro_wed_end2());
		sbi_programs_wed_start3.setText(obj_sbi.getPro_wed_start3());
		sbi_programs_wed_end3.setText(obj_sbi.getPro_wed_end3());
		sbi_programs_wed_start4.setText(obj_sbi.getPro_wed_start4());
		sbi_programs_wed_end4.setText(obj_sbi.getPro_wed_end4());
		if (sbi_programs_wed_start1.getText().length() > 0)
			sbi_programs_wed_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_wed_start2.getText().length() > 0)
			sbi_programs_wed_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_wed_start3.getText().length() > 0)
			sbi_programs_wed_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_wed_start4.getText().length() > 0)
			sbi_programs_wed_cross4.setVisibility(View.VISIBLE);
		
		// Thursday: same copying and start-only cross test.
		sbi_programs_thu_start1.setText(obj_sbi.getPro_thu_start1());
		sbi_programs_thu_end1.setText(obj_sbi.getPro_thu_end1());
		sbi_programs_thu_start2.setText(obj_sbi.getPro_thu_start2());
		sbi_programs_thu_end2.setText(obj_sbi.getPro_thu_end2());
		sbi_programs_thu_start3.setText(obj_sbi.getPro_thu_start3());
		sbi_programs_thu_end3.setText(obj_sbi.getPro_thu_end3());
		sbi_programs_thu_start4.setText(obj_sbi.getPro_thu_start4());
		sbi_programs_thu_end4.setText(obj_sbi.getPro_thu_end4());
		if (sbi_programs_thu_start1.getText().length() > 0)
			sbi_programs_thu_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_thu_start2.getText().length() > 0)
			sbi_programs_thu_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_thu_start3.getText().length() > 0)
			sbi_programs_thu_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_thu_start4.getText().length() > 0)
			sbi_programs_thu_cross4.setVisibility(View.VISIBLE);
		
		// Friday: same copying and start-only cross test.
		sbi_programs_fri_start1.setText(obj_sbi.getPro_fri_start1());
		sbi_programs_fri_end1.setText(obj_sbi.getPro_fri_end1());
		sbi_programs_fri_start2.setText(obj_sbi.getPro_fri_start2());
		sbi_programs_fri_end2.setText(obj_sbi.getPro_fri_end2());
		sbi_programs_fri_start3.setText(obj_sbi.getPro_fri_start3());
		sbi_programs_fri_end3.setText(obj_sbi.getPro_fri_end3());
		sbi_programs_fri_start4.setText(obj_sbi.getPro_fri_start4());
		sbi_programs_fri_end4.setText(obj_sbi.getPro_fri_end4());
		if (sbi_programs_fri_start1.getText().length() > 0)
			sbi_programs_fri_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_fri_start2.getText().length() > 0)
			sbi_programs_fri_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_fri_start3.getText().length() > 0)
			sbi_programs_fri_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_fri_start4.getText().length() > 0)
			sbi_programs_fri_cross4.setVisibility(View.VISIBLE);
		
		// Saturday: same copying and start-only cross test.
		sbi_programs_sat_start1.setText(obj_sbi.getPro_sat_start1());
		sbi_programs_sat_end1.setText(obj_sbi.getPro_sat_end1());
		sbi_programs_sat_start2.setText(obj_sbi.getPro_sat_start2());
		sbi_programs_sat_end2.setText(obj_sbi.getPro_sat_end2());
		sbi_programs_sat_start3.setText(obj_sbi.getPro_sat_start3());
		sbi_programs_sat_end3.setText(obj_sbi.getPro_sat_end3());
		sbi_programs_sat_start4.setText(obj_sbi.getPro_sat_start4());
		sbi_programs_sat_end4.setText(obj_sbi.getPro_sat_end4());
		if (sbi_programs_sat_start1.getText().length() > 0)
			sbi_programs_sat_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_sat_start2.getText().length() > 0)
			sbi_programs_sat_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_sat_start3.getText().length() > 0)
			sbi_programs_sat_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_sat_start4.getText().length() > 0)
			sbi_programs_sat_cross4.setVisibility(View.VISIBLE);
		
		// Sunday: same copying and start-only cross test; the last slots loaded.
		sbi_programs_sun_start1.setText(obj_sbi.getPro_sun_start1());
		sbi_programs_sun_end1.setText(obj_sbi.getPro_sun_end1());
		sbi_programs_sun_start2.setText(obj_sbi.getPro_sun_start2());
		sbi_programs_sun_end2.setText(obj_sbi.getPro_sun_end2());
		sbi_programs_sun_start3.setText(obj_sbi.getPro_sun_start3());
		sbi_programs_sun_end3.setText(obj_sbi.getPro_sun_end3());
		sbi_programs_sun_start4.setText(obj_sbi.getPro_sun_start4());
		sbi_programs_sun_end4.setText(obj_sbi.getPro_sun_end4());
		if (sbi_programs_sun_start1.getText().length() > 0)
			sbi_programs_sun_cross1.setVisibility(View.VISIBLE);
		if (sbi_programs_sun_start2.getText().length() > 0)
			sbi_programs_sun_cross2.setVisibility(View.VISIBLE);
		if (sbi_programs_sun_start3.getText().length() > 0)
			sbi_programs_sun_cross3.setVisibility(View.VISIBLE);
		if (sbi_programs_sun_start4.getText().length() > 0)
			sbi_programs_sun_cross4.setVisibility(View.VISIBLE);
	}

	/**
	 * Requires each of the 28 slots to have both times or neither, checking Monday slot 1 first
	 * and Sunday slot 4 last. The nesting stops at the first mismatched pair and shows that slot's
	 * own message, so only one toast appears per press. Only emptiness is tested; the time values
	 * and their order are not compared.
	 */
	private boolean validate() {
		// Starts false, so each failure branch returns false without assigning it.
		boolean valid = false;

		// length() <= 0 acts as an emptiness test, since lengths are never negative. A start of
		// "08:00" with an end of "" fails both halves of the condition and reaches the outermost
		// else, showing txt_0181.
		if ((sbi_programs_mon_start1.getText().length() <= 0 && sbi_programs_mon_end1
				.getText().length() <= 0)
				|| (sbi_programs_mon_start1.getText().length() != 0 && sbi_programs_mon_end1
						.getText().length() != 0)) {

			if ((sbi_programs_mon_start2.getText().length() <= 0 && sbi_programs_mon_end2
					.getText().length() <= 0)
					|| (sbi_programs_mon_start2.getText().length() != 0 && sbi_programs_mon_end2
							.getText().length() != 0)) {

				if ((sbi_programs_mon_start3.getText().length() <= 0 && sbi_programs_mon_end3
						.getText().length() <= 0)
						|| (sbi_programs_mon_start3.getText().length() != 0 && sbi_programs_mon_end3
								.getText().length() != 0)) {

					if ((sbi_programs_mon_start4.getText().length() <= 0 && sbi_programs_mon_end4
							.getText().length() <= 0)
							|| (sbi_programs_mon_start4.getText().length() != 0 && sbi_programs_mon_end4
									.getText().length() != 0)) {

						// Tuesday slot 1, index 4. From here the failure messages continue the
						// odd-numbered sequence, with txt_0189 for this slot.
						if ((sbi_programs_tue_start1.getText().length() <= 0 && sbi_programs_tue_end1
								.getText().length() <= 0)
								|| (sbi_programs_tue_start1.getText().length() != 0 && sbi_programs_tue_end1
										.getText().length() != 0)) {

							if ((sbi_programs_tue_start2.getText().length() <= 0 && sbi_programs_tue_end2
									.getText().length() <= 0)
									|| (sbi_programs_tue_start2.getText()
											.length() != 0 && sbi_programs_tue_end2
											.getText().length() != 0)) {

								if ((sbi_programs_tue_start3.getText().length() <= 0 && sbi_programs_tue_end3
										.getText().length() <= 0)
										|| (sbi_programs_tue_start3.getText()
												.length() != 0 && sbi_programs_tue_end3
												.getText().length() != 0)) {

									if ((sbi_programs_tue_start4.getText()
											.length() <= 0 && sbi_programs_tue_end4
											.getText().length() <= 0)
											|| (sbi_programs_tue_start4.getText()
													.length() != 0 && sbi_programs_tue_end4
													.getText().length() != 0)) {

										if ((sbi_programs_wed_start1.getText()
												.length() <= 0 && sbi_programs_wed_end1
												.getText().length() <= 0)
												|| (sbi_programs_wed_start1
														.getText().length() != 0 && sbi_programs_wed_end1
														.getText().length() != 0)) {

											if ((sbi_programs_wed_start2.getText()
													.length() <= 0 && sbi_programs_wed_end2
													.getText().length() <= 0)
													|| (sbi_programs_wed_start2
															.getText()
															.length() != 0 && sbi_programs_wed_end2
															.getText()
															.length() != 0)) {

												if ((sbi_programs_wed_start3.getText()
														.length() <= 0 && sbi_programs_wed_end3
														.getText().length() <= 0)
														|| (sbi_programs_wed_start3
																.getText()
																.length() != 0 && sbi_programs_wed_end3
																.getText()
																.length() != 0)) {

													if ((sbi_programs_wed_start4.getText()
															.length() <= 0 && sbi_programs_wed_end4
															.getText().length() <= 0)
															|| (sbi_programs_wed_start4
																	.getText()
																	.length() != 0 && sbi_programs_wed_end4
																	.getText()
																	.length() != 0)) {

														// Thursday slot 1, index 12. A mismatch here shows
														// txt_0205.
														if ((sbi_programs_thu_start1.getText()
																.length() <= 0 && sbi_programs_thu_end1
																.getText().length() <= 0)
																|| (sbi_programs_thu_start1
																		.getText()
																		.length() != 0 && sbi_programs_thu_end1
																		.getText()
																		.length() != 0)) {

															if ((sbi_programs_thu_start2.getText()
																	.length() <= 0 && sbi_programs_thu_end2
																	.getText().length() <= 0)
																	|| (sbi_programs_thu_start2
																			.getText()
																			.length() != 0 && sbi_programs_thu_end2
																			.getText()
																			.length() != 0)) {

																if ((sbi_programs_thu_start3
																		.getText()
																		.length() <= 0 && sbi_programs_thu_end3
																		.getText()
																		.length() <= 0)
																		|| (sbi_programs_thu_start3
																				.getText()
																				.length() != 0 && sbi_programs_thu_end3
																				.getText()
																				.length() != 0)) {

																	if ((sbi_programs_thu_start4
																			.getText()
																			.length() <= 0 && sbi_programs_thu_end4
																			.getText()
																			.length() <= 0)
																			|| (sbi_programs_thu_start4
																					.getText()
																					.length() != 0 && sbi_programs_thu_end4
																					.getText()
																					.length() != 0)) {

																		if ((sbi_programs_fri_start1
																				.getText()
																				.length() <= 0 && sbi_programs_fri_end1
																				.getText()
																				.length() <= 0)
																				|| (sbi_programs_fri_start1
																						.getText()
																						.length() != 0 && sbi_programs_fri_end1
																						.getText()
																						.length() != 0)) {

																			if ((sbi_programs_fri_start2
																					.getText()
																					.length() <= 0 && sbi_programs_fri_end2
																					.getText()
																					.length() <= 0)
																					|| (sbi_programs_fri_start2
																							.getText()
																							.length() != 0 && sbi_programs_fri_end2
																							.getText()
																							.length() != 0)) {

																				if ((sbi_programs_fri_start3
																						.getText()
																						.length() <= 0 && sbi_programs_fri_end3
																						.getText()
																						.length() <= 0)
																						|| (sbi_programs_fri_start3
																								.getText()
																								.length() != 0 && sbi_programs_fri_end3
																								.getText()
																								.length() != 0)) {

																					if ((sbi_programs_fri_start4
																							.getText()
																							.length() <= 0 && sbi_programs_fri_end4
																							.getText()
																							.length() <= 0)
																							|| (sbi_programs_fri_start4
																									.getText()
																									.length() != 0 && sbi_programs_fri_end4
																									.getText()
																									.length() != 0)) {

																						// Saturday slot 1, index 20. A mismatch here shows
																						// txt_0221.
																						if ((sbi_programs_sat_start1
																								.getText()
																								.length() <= 0 && sbi_programs_sat_end1
																								.getText()
																								.length() <= 0)
																								|| (sbi_programs_sat_start1
																										.getText()
																										.length() != 0 && sbi_programs_sat_end1
																										.getText()
																										.length() != 0)) {

																							if ((sbi_programs_sat_start2
																									.getText()
																									.length() <= 0 && sbi_programs_sat_end2
																									.getText()
																									.length() <= 0)
																									|| (sbi_programs_sat_start2
																											.getText()
																											.length() != 0 && sbi_programs_sat_end2
																											.getText()
																											.length() != 0)) {

																								if ((sbi_programs_sat_start3
																										.getText()
																										.length() <= 0 && sbi_programs_sat_end3
																										.getText()
																										.length() <= 0)
																										|| (sbi_programs_sat_start3
																												.getText()
																												.length() != 0 && sbi_programs_sat_end3
																												.getText()
																												.length() != 0)) {

																									if ((sbi_programs_sat_start4
																											.getText()
																											.length() <= 0 && sbi_programs_sat_end4
																											.getText()
																											.length() <= 0)
																											|| (sbi_programs_sat_start4
																													.getText()
																													.length() != 0 && sbi_programs_sat_end4
																													.getText()
																													.length() != 0)) {

																										if ((sbi_programs_sun_start1
																												.getText()
																												.length() <= 0 && sbi_programs_sun_end1
																												.getText()
																												.length() <= 0)
																												|| (sbi_programs_sun_start1
																														.getText()
																														.length() != 0 && sbi_programs_sun_end1
																														.getText()
																														.length() != 0)) {

																											if ((sbi_programs_sun_start2
																													.getText()
																													.length() <= 0 && sbi_programs_sun_end2
																													.getText()
																													.length() <= 0)
																													|| (sbi_programs_sun_start2
																															.getText()
																															.length() != 0 && sbi_programs_sun_end2
																															.getText()
																															.length() != 0)) {

																												if ((sbi_programs_sun_start3
																														.getText()
																														.length() <= 0 && sbi_programs_sun_end3
																														.getText()
																														.length() <= 0)
																														|| (sbi_programs_sun_start3
																																.getText()
																																.length() != 0 && sbi_programs_sun_end3
																																.getText()
																																.length() != 0)) {

																													if ((sbi_programs_sun_start4
																															.getText()
																															.length() <= 0 && sbi_programs_sun_end4
																															.getText()
																															.length() <= 0)
																															|| (sbi_programs_sun_start4
																																	.getText()
																																	.length() != 0 && sbi_programs_sun_end4
																																	.getText()
																																	.length() != 0)) {
																														// Reached only after all 28 pairs pass. It is the
																														// sole assignment that makes validate return true.
																														valid = true;
																													} else {
																														// Each else matches the if at the same depth, so
																														// this innermost else belongs to Sunday slot 4 and
																														// the outermost one to Monday slot 1. Slot index n
																														// shows string number 181 + 2n: Thursday slot 3,
																														// index 14, shows txt_0209, and Sunday slot 4, index
																														// 27, shows txt_0235.
																														Toast.makeText(
																																SbiProgramsActivity.this,
																																R.string.txt_0235,
																																Toast.LENGTH_LONG)
																																.show();
																													}
																												} else {
																													Toast.makeText(
																															SbiProgramsActivity.this,
																															R.string.txt_0233,
																															Toast.LENGTH_LONG)
																															.show();
																												}
																											} else {
																												Toast.makeText(
																														SbiProgramsActivity.this,
																														R.string.txt_0231,
																														Toast.LENGTH_LONG)
																														.show();
																											}
																										} else {
																											Toast.makeText(
																													SbiProgramsActivity.this,
																													R.string.txt_0229,
																													Toast.LENGTH_LONG)
																													.show();
																										}
																									} else {
																										Toast.makeText(
																												SbiProgramsActivity.this,
																												R.string.txt_0227,
																												Toast.LENGTH_LONG)
																												.show();
																									}
																								} else {
																									Toast.makeText(
																											SbiProgramsActivity.this,
																											R.string.txt_0225,
																											Toast.LENGTH_LONG)
																											.show();
																								}
																							} else {
																								Toast.makeText(
																										SbiProgramsActivity.this,
																										R.string.txt_0223,
																										Toast.LENGTH_LONG)
																										.show();
																							}
																						} else {
																							// Saturday slot 1 mismatch: index 20, so 181 + 40 =
																							// txt_0221.
																							Toast.makeText(
																									SbiProgramsActivity.this,
																									R.string.txt_0221,
																									Toast.LENGTH_LONG)
																									.show();
																						}
																					} else {
																						Toast.makeText(
																								SbiProgramsActivity.this,
																								R.string.txt_0219,
																								Toast.LENGTH_LONG)
																								.show();
																					}
																				} else {
																					Toast.makeText(
																							SbiProgramsActivity.this,
																							R.string.txt_0217,
																							Toast.LENGTH_LONG)
																							.show();
																				}
																			} else {
																				Toast.makeText(
																						SbiProgramsActivity.this,
																						R.string.txt_0215,
																						Toast.LENGTH_LONG)
																						.show();
																			}
																		} else {
																			Toast.makeText(
																					SbiProgramsActivity.this,
																					R.string.txt_0213,
																					Toast.LENGTH_LONG)
																					.show();
																		}
																	} else {
																		Toast.makeText(
																				SbiProgramsActivity.this,
																				R.string.txt_0211,
																				Toast.LENGTH_LONG)
																				.show();
																	}
																} else {
																	Toast.makeText(
																			SbiProgramsActivity.this,
																			R.string.txt_0209,
																			Toast.LENGTH_LONG)
																			.show();
																}
															} else {
																Toast.makeText(
																		SbiProgramsActivity.this,
																		R.string.txt_0207,
																		Toast.LENGTH_LONG)
																		.show();
															}
														} else {
															// Thursday slot 1 mismatch: index 12, so 181 + 24 =
															// txt_0205.
															Toast.makeText(
																	SbiProgramsActivity.this,
																	R.string.txt_0205,
																	Toast.LENGTH_LONG)
																	.show();
														}
													} else {
														Toast.makeText(
																SbiProgramsActivity.this,
																R.string.txt_0203,
																Toast.LENGTH_LONG)
																.show();
													}
												} else {
													Toast.makeText(
															SbiProgramsActivity.this,
															R.string.txt_0201,
															Toast.LENGTH_LONG)
															.show();
												}
											} else {
												Toast.makeText(
														SbiProgramsActivity.this,
														R.string.txt_0199,
														Toast.LENGTH_LONG)
														.show();
											}
										} else {
											Toast.makeText(
													SbiProgramsActivity.this,
													R.string.txt_0197,
													Toast.LENGTH_LONG).show();
										}
									} else {
										Toast.makeText(SbiProgramsActivity.this,
												R.string.txt_0195,
												Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(SbiProgramsActivity.this,
											R.string.txt_0193, Toast.LENGTH_LONG)
											.show();
								}
							} else {
								Toast.makeText(SbiProgramsActivity.this,
										R.string.txt_0191, Toast.LENGTH_LONG)
										.show();
							}
						} else {
							// Tuesday slot 1 mismatch: index 4, so 181 + 8 = txt_0189.
							Toast.makeText(SbiProgramsActivity.this,
									R.string.txt_0189, Toast.LENGTH_LONG)
									.show();
						}
					} else {
						Toast.makeText(SbiProgramsActivity.this,
								R.string.txt_0187, Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(SbiProgramsActivity.this, R.string.txt_0185,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(SbiProgramsActivity.this, R.string.txt_0183,
						Toast.LENGTH_LONG).show();
			}
		} else {
			// Outermost else: Monday slot 1, index 0, txt_0181.
			Toast.makeText(SbiProgramsActivity.this, R.string.txt_0181,
					Toast.LENGTH_LONG).show();
		}

		// False whenever any toast above was shown, true only when every pair matched.
		return valid;
	}

	/**
	 * Builds one space-separated text with an entry for each slot that is set or was cleared, in
	 * slot order Monday 1 to Sunday 4. It then sends that text inside the set-program command, as
	 * a remote job or over the LAN. The completion updates the device model from the reply and
	 * calls setBox, which does the second send.
	 */
	private void sendPrograms() {
		// Stays empty when no slot is set and none was cleared. The command is then sent with
		// nothing after the device psn and its trailing space.
		String command = "";

		// Entry format is ON;slot;day;start;end followed by a space, with slot 0 to 27 and day 1
		// for Monday through 7 for Sunday. Monday slot 1 from 06:00 to 07:30 gives
		// "ON;0;1;06:00;07:30 ". Only the start is tested; validate has already made sure a set
		// start has a set end.
		if (!sbi_programs_mon_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "0;"
					+ "1;"
					+ sbi_programs_mon_start1.getText().toString()
					+ ";"
					+ sbi_programs_mon_end1.getText().toString() + " ";
		} else {
			// An empty slot gets an entry only if its cross was pressed while this screen was
			// open; that entry is "OFF;0;0;00:00;00:00 ", with day 0 and zero times. Slots that
			// were empty from the start add nothing. A slot that was cleared and then filled again
			// takes the ON branch.
			if(mProgramCleared.contains("0")){
				command += "OFF;"
					+ "0;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Monday slot 2: index 1, day 1.
		if (!sbi_programs_mon_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "1;"
					+ "1;"
					+ sbi_programs_mon_start2.getText().toString()
					+ ";"
					+ sbi_programs_mon_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("1")){
				command += "OFF;"
					+ "1;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Monday slot 3: index 2, day 1.
		if (!sbi_programs_mon_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "2;"
					+ "1;"
					+ sbi_programs_mon_start3.getText().toString()
					+ ";"
					+ sbi_programs_mon_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("2")){
				command += "OFF;"
					+ "2;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Monday slot 4: index 3, day 1.
		if (!sbi_programs_mon_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "3;"
					+ "1;"
					+ sbi_programs_mon_start4.getText().toString()
					+ ";"
					+ sbi_programs_mon_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("3")){
				command += "OFF;"
					+ "3;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Tuesday slots 4 to 7 carry day 2. With Monday slot 1 set to 06:00–07:30 and Tuesday slot
		// 2 cleared, the text so far is "ON;0;1;06:00;07:30 OFF;5;0;00:00;00:00 ".
		if (!sbi_programs_tue_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "4;"
					+ "2;"
					+ sbi_programs_tue_start1.getText().toString()
					+ ";"
					+ sbi_programs_tue_end1.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("4")){
				command += "OFF;"
					+ "4;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_tue_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "5;"
					+ "2;"
					+ sbi_programs_tue_start2.getText().toString()
					+ ";"
					+ sbi_programs_tue_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("5")){
				command += "OFF;"
					+ "5;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_tue_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "6;"
					+ "2;"
					+ sbi_programs_tue_start3.getText().toString()
					+ ";"
					+ sbi_programs_tue_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("6")){
				command += "OFF;"
					+ "6;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_tue_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "7;"
					+ "2;"
					+ sbi_programs_tue_start4.getText().toString()
					+ ";"
					+ sbi_programs_tue_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("7")){
				command += "OFF;"
					+ "7;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Wednesday slots 8 to 11 carry day 3.
		if (!sbi_programs_wed_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "8;"
					+ "3;"
					+ sbi_programs_wed_start1.getText().toString()
					+ ";"
					+ sbi_programs_wed_end1.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("8")){
				command += "OFF;"
					+ "8;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_wed_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "9;"
					+ "3;"
					+ sbi_programs_wed_start2.getText().toString()
					+ ";"
					+ sbi_programs_wed_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("9")){
				command += "OFF;"
					+ "9;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_wed_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "10;"
					+ "3;"
					+ sbi_programs_wed_start3.getText().toString()
					+ ";"
					+ sbi_programs_wed_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("10")){
				command += "OFF;"
					+ "10;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_wed_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "11;"
					+ "3;"
					+ sbi_programs_wed_start4.getText().toString()
					+ ";"
					+ sbi_programs_wed_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("11")){
				command += "OFF;"
					+ "11;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Thursday slots 12 to 15 carry day 4.
		if (!sbi_programs_thu_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "12;"
					+ "4;"
					+ sbi_programs_thu_start1.getText().toString()
					+ ";"
					+ sbi_programs_thu_end1.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("12")){
				command += "OFF;"
					+ "12;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_thu_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "13;"
					+ "4;"
					+ sbi_programs_thu_start2.getText().toString()
					+ ";"
					+ sbi_programs_thu_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("13")){
				command += "OFF;"
					+ "13;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_thu_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "14;"
					+ "4;"
					+ sbi_programs_thu_start3.getText().toString()
					+ ";"
					+ sbi_programs_thu_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("14")){
				command += "OFF;"
					+ "14;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_thu_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "15;"
					+ "4;"
					+ sbi_programs_thu_start4.getText().toString()
					+ ";"
					+ sbi_programs_thu_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("15")){
				command += "OFF;"
					+ "15;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Friday slots 16 to 19 carry day 5.
		if (!sbi_programs_fri_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "16;"
					+ "5;"
					+ sbi_programs_fri_start1.getText().toString()
					+ ";"
					+ sbi_programs_fri_end1.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("16")){
				command += "OFF;"
					+ "16;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_fri_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "17;"
					+ "5;"
					+ sbi_programs_fri_start2.getText().toString()
					+ ";"
					+ sbi_programs_fri_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("17")){
				command += "OFF;"
					+ "17;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_fri_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "18;"
					+ "5;"
					+ sbi_programs_fri_start3.getText().toString()
					+ ";"
					+ sbi_programs_fri_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("18")){
				command += "OFF;"
					+ "18;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_fri_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "19;"
					+ "5;"
					+ sbi_programs_fri_start4.getText().toString()
					+ ";"
					+ sbi_programs_fri_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("19")){
				command += "OFF;"
					+ "19;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Saturday slots 20 to 23 carry day 6.
		if (!sbi_programs_sat_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "20;"
					+ "6;"
					+ sbi_programs_sat_start1.getText().toString()
					+ ";"
					+ sbi_programs_sat_end1.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("20")){
				command += "OFF;"
					+ "20;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_sat_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "21;"
					+ "6;"
					+ sbi_programs_sat_start2.getText().toString()
					+ ";"
					+ sbi_programs_sat_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("21")){
				command += "OFF;"
					+ "21;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_sat_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "22;"
					+ "6;"
					+ sbi_programs_sat_start3.getText().toString()
					+ ";"
					+ sbi_programs_sat_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("22")){
				command += "OFF;"
					+ "22;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_sat_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "23;"
					+ "6;"
					+ sbi_programs_sat_start4.getText().toString()
					+ ";"
					+ sbi_programs_sat_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("23")){
				command += "OFF;"
					+ "23;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Sunday slots 24 to 27 carry day 7.
		if (!sbi_programs_sun_start1.getText().toString().isEmpty()) {
			command += "ON;"
					+ "24;"
					+ "7;"
					+ sbi_programs_sun_start1.getText().toString()
					+ ";"
					+ sbi_programs_sun_end1.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("24")){
				command += "OFF;"
					+ "24;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_sun_start2.getText().toString().isEmpty()) {
			command += "ON;"
					+ "25;"
					+ "7;"
					+ sbi_programs_sun_start2.getText().toString()
					+ ";"
					+ sbi_programs_sun_end2.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("25")){
				command += "OFF;"
					+ "25;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		if (!sbi_programs_sun_start3.getText().toString().isEmpty()) {
			command += "ON;"
					+ "26;"
					+ "7;"
					+ sbi_programs_sun_start3.getText().toString()
					+ ";"
					+ sbi_programs_sun_end3.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("26")){
				command += "OFF;"
					+ "26;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}
		// Sunday slot 4, index 27, is the last entry. Every entry ends in a space, so a non-empty
		// text always ends in one.
		if (!sbi_programs_sun_start4.getText().toString().isEmpty()) {
			command += "ON;"
					+ "27;"
					+ "7;"
					+ sbi_programs_sun_start4.getText().toString()
					+ ";"
					+ sbi_programs_sun_end4.getText().toString() + " ";
		} else {
			if(mProgramCleared.contains("27")){
				command += "OFF;"
					+ "27;"
					+ "0;"
					+ "00:00"
					+ ";"
					+ "00:00" + " ";
			}
		}

		// Sends only when the hub is flagged remote or Utils.isConnectedToHub reports a
		// connection. Otherwise the dialog is closed and the connection popup is shown.
		if (obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub)) {

			// apiversion must be non-null and parse to at least 131; "130" is refused and "131"
			// passes. A refused or absent version closes the dialog and shows txt_0384 without
			// sending anything.
			if (obj_hub.getApiversion() != null
					&& Integer.parseInt(obj_hub.getApiversion()) >= 131) {
				// Final layout is the set-program keyword, the device psn, a space, and the entry
				// text built above.
				final String cmd = "SSH100_SBI_SETPROGRAM "
						+ obj_sbi.getPsn() + " " + command;

				if (!obj_hub.isRemote()) {
					// IF DEVICE USE LAN SYNC SYSTEM TIME
					setTime();
				}

				// Both this task and setTime's task are passed AsyncTask.SERIAL_EXECUTOR, which
				// runs tasks one at a time in the order submitted. On the LAN path, setTime is
				// submitted first.
				Tasks.executeInBackground(this,
						new BackgroundWork<String>() {
							@Override
							public String doInBackground() throws Exception {
								String s = null;
								if (obj_hub.isRemote()) {

									// Remote path: the command is wrapped in a PUTJOB line
									// carrying the hub psn and pin joined with no space, then
									// mac_rf, then the command. The PUSH_CHECKJOB line carries the
									// same identity. connect receives the check job as its command
									// argument and the put job as the following argument.
									String putjob = "PUTJOB "
											+ obj_hub.getPsn() + obj_hub.getPin()
											+ " " + obj_hub.getMac_rf() + " " + cmd;

									String checkjob = "PUSH_CHECKJOB "
											+ obj_hub.getPsn() + obj_hub.getPin()
											+ " " + obj_hub.getMac_rf();

									s = LanreraNetworkTask.connect(
											SbiProgramsActivity.this, checkjob,
											putjob, "203.0.113.10", 9001, cd);

								} else {

									// IF REMOTE FALSE, SEND PROGRAM COMMAND VIA
									// LAN
									s = LanreraNetworkTask.connect(
											SbiProgramsActivity.this, cmd, null,
											"10.0.0.1", 9000, cd);
								}
								// A null result is handled in onSuccess by the fail2 branch.
								return s;

							}

							
						}, new Completion<String>() {
							// Three outcomes. A null reply is shown as a failure with txt_0081.
							// "INVALIDPIN" shows txt_0356. Anything else is parsed as device
							// status.
							@Override
							public void onSuccess(final Context context,
									String s) {
								if (s != null) {
									if (s.equals("INVALIDPIN")) {
										// fail1 runs at once. The dismiss and toast wait 500 ms,
										// so the failure state stays visible for half a second.
										// The runnable checks cd again because it runs later.
										cd.fail1();
										Handler handler = new Handler();

										handler.postDelayed(new Runnable() {
											public void run() {
												if (cd != null) {
													cd.dismiss();
													Toast.makeText(
															context,
															context.getResources()
																	.getString(
																			R.string.txt_0356),
															Toast.LENGTH_LONG)
															.show();
												}
											}
										}, 500);
									} else {

										String[] result_array = s.split(";");

										// A reply with any other number of fields is not saved; the
										// dialog is closed and txt_0081 is shown. setBox() and the
										// finish that follows it run only for a four-field reply.
										if (result_array.length == 4) {
											// Field 0 is not read. Fields 1 to 3 are hexadecimal:
											// the reply "x;64;01;0F" sets battery 100 (0x64),
											// iobyte 1 and firmware 15 (0x0F).
											obj_sbi.setBattery(Integer
													.parseInt(result_array[1],
															16));
											// The battery timestamp is the phone's clock, in
											// milliseconds, when the reply was handled.
											obj_sbi.setBattery_lastupdate(System
													.currentTimeMillis());
											// The io field is hexadecimal too.
											obj_sbi.setIobyte(Integer
													.parseInt(result_array[2],
															16));

											// Parsed again and narrowed to a byte for the flag
											// test. A value above 0x7F, such as "FF", becomes -1
											// as a byte and is sign-extended back to int for the
											// AND below.
											byte io = (byte) Integer
													.parseInt(result_array[2],
															16);

											// When every bit of Constants.BIT_IO_NOPROG is set in
											// io, programmed_box becomes false; otherwise it
											// becomes true.
											if ((io & Constants.BIT_IO_NOPROG) == Constants.BIT_IO_NOPROG) {
												obj_sbi.setProgrammed_box(false);
											} else {
												obj_sbi.setProgrammed_box(true);
											}

											obj_sbi.setFirmware(Integer
													.parseInt(result_array[3],
															16));
											// The status values are stored before setBox runs,
											// keyed by the hub id and the device id. The edited
											// times are written separately later by save(true).
											Utils.saveConfSbi(context,
													obj_hub.getId(),
													obj_sbi.getId(), obj_sbi);

											// Starts the second send. Its completion closes the
											// dialog and finishes the activity on success.
											setBox();
										} else {
											// Wrong field count: the dialog is closed and txt_0081
											// is shown. Nothing from the reply is stored, and the
											// screen stays open for another try.
											if (cd != null) {
												cd.dismiss();
											}
											Utils.showDialog(
													SbiProgramsActivity.this,
													getResources()
															.getString(
																	R.string.txt_0081));
										}
									}
								} else {
									// Null reply: fail2 at once, then after 500 ms the dialog
									// closes and txt_0081 is shown. Neither save nor setBox runs.
									cd.fail2();
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Utils.showDialog(
														SbiProgramsActivity.this,
														getResources()
																.getString(
																		R.string.txt_0081));
											}
										}
									}, 500);
								}
							}
							@Override
							public void onError(Context context,
									Exception e) {

							}
						}, AsyncTask.SERIAL_EXECUTOR);

			} else {
				// Version refused: nothing was sent, so only the dialog is closed before the
				// message.
				if (cd != null) {
					cd.dismiss();
				}
				Utils.showDialog(this,
						getResources().getString(R.string.txt_0384));
			}
		} else {

			// Not connected: the entry text is discarded and the user is prompted about the
			// connection.
			if (cd != null) {
				cd.dismiss();
			}
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);
		}
	}

	/**
	 * Sends the phone's current time as whole seconds; 1234567 ms gives "SYS_SETTIME 1234". Called
	 * only on the LAN path of sendPrograms, and its reply and errors are ignored.
	 */
	private void setTime() {
		long time_sec = System.currentTimeMillis() / 1000;
		String command = "SYS_SETTIME " + time_sec;

		// Goes to the same serial executor as the program send that sendPrograms submits right
		// after this call.
		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				String s = LanreraNetworkTask.connect(SbiProgramsActivity.this,
						command, null, "10.0.0.1", 9000, cd);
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
	 * Second send: pushes the device's whole configuration, including the just-edited times,
	 * together with a sensor flag byte and the user name. On success it records the hub's last
	 * sync time, persists the edited times and closes the screen.
	 */
	private void setBox() {
		// Copies the field texts into obj_sbi without writing storage, so the JSON below carries
		// the new times. Storage is written only by save(true), after the hub accepts.
		save(false);
		// Built by OR-ing one constant per enabled flag among rain, temp and wind. With none
		// enabled it stays 0 and is sent as "00".
		byte sensor = 0;

		if (obj_sbi.isFlag_rain()) {
			sensor = (byte) (sensor | Constants.BIT_SENSOR_RAIN);
		}

		if (obj_sbi.isFlag_temp()) {
			sensor = (byte) (sensor | Constants.BIT_SENSOR_TEMP);
		}

		if (obj_sbi.isFlag_wind()) {
			sensor = (byte) (sensor | Constants.BIT_SENSOR_WIND);
		}

		Gson gson;
		GsonBuilder gsonBuilder = new GsonBuilder();
		// BooleanTypeAdapter is registered for Boolean, so Boolean fields of obj_sbi serialize
		// through it instead of through Gson's default handling.
		gsonBuilder.registerTypeAdapter(Boolean.class,
				new BooleanTypeAdapter());
		gson = gsonBuilder.create();
		String jsonString = gson.toJson(obj_sbi);

		String gzipBase64Conf = null;
		try {
			// Utils.stringToGZip prepares the JSON for the command. On IOException the stack trace
			// is printed and gzipBase64Conf keeps its null value.
			gzipBase64Conf = Utils.stringToGZip(jsonString);
		} catch (IOException e) {
			e.printStackTrace();
		}

		LanreraConf obj_conf = new LanreraConf();
		// The stored app configuration supplies the user name, which Utils.stringToBase64 encodes
		// before it goes into the command.
		obj_conf = Utils.loadConfConf(this);

		String username = Utils.stringToBase64(obj_conf.getUsername());

		// Same connectivity test as in sendPrograms, repeated because setBox runs later from a
		// completion and the connection may have changed.
		if (obj_hub.isRemote() || Utils.isConnectedToHub(this, obj_hub)) {
			// Space-separated fields: keyword, encoded user name, device psn, the sensor byte as
			// two lowercase hex digits (10 gives "0a"), then the encoded configuration.
			final String command = "SSH100_SETBOX " + username + " "
					+ obj_sbi.getPsn() + " "
					+ String.format("%02x", sensor) + " " + gzipBase64Conf; // questo
																		// comando
																		// va
																		// inviato
																		// insieme
																		// ai
																		// dati
																		// del
																		// box

			Tasks.executeInBackground(this,
					new BackgroundWork<String>() {
						@Override
						public String doInBackground() throws Exception {
							String s;
							// Mirrors sendPrograms: PUTJOB and PUSH_CHECKJOB wrapping when remote,
							// the bare command over the LAN otherwise.
							if (obj_hub.isRemote()) {
								String putjob = "PUTJOB "
										+ obj_hub.getPsn() + obj_hub.getPin()
										+ " " + obj_hub.getMac_rf() + " " + command;

								String checkjob = "PUSH_CHECKJOB "
										+ obj_hub.getPsn() + obj_hub.getPin()
										+ " " + obj_hub.getMac_rf();

								s = LanreraNetworkTask.connect(
										SbiProgramsActivity.this, checkjob,
										putjob, "203.0.113.10", 9001, cd);

							} else {
								// IF DEVICE USE LAN SEND SBI CONFIG VIA LAN
								s = LanreraNetworkTask.connect(
										SbiProgramsActivity.this, command, null,
										"10.0.0.1", 9000, cd);
							}

							return s;

						}
					}, new Completion<String>() {
						@Override
						public void onSuccess(final Context context,
								String s) {
							// Same null and "INVALIDPIN" handling as the set-program completion.
							// Any other reply must begin with a numeric sync value.
							if (s != null) {
								if (s.equals("INVALIDPIN")) {
									cd.fail1();
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {
										public void run() {
											if (cd != null) {
												cd.dismiss();
												Toast.makeText(
														context,
														context.getResources()
																.getString(
																		R.string.txt_0356),
														Toast.LENGTH_LONG)
														.show();
											}
										}
									}, 500);
								} else {
									// Field 0 must parse as a long and becomes the hub's
									// last_sync. An empty reply splits into one empty string, so
									// res_array[0] always exists; that empty string fails to parse
									// and goes to the catch.
									String[] res_array = s.split(";");
									long last_sync;
									try {
										last_sync = Long.parseLong(res_array[0]);
									} catch (NumberFormatException e) {
										if (cd != null) {
											cd.dismiss();
										}
										Utils.showDialog(
												SbiProgramsActivity.this,
												getResources()
														.getString(
																R.string.txt_0081));
										// Returns before any save, so a bad reply leaves the
										// stored hub and the device times untouched. Only the
										// status saved in sendPrograms remains.
										return;
									}
									// Order: the hub sync time is saved, then the device times are
									// persisted with save(true), then doneAll. finish comes 500 ms
									// later so the completed state stays visible.
									obj_hub.setLast_sync(last_sync);
									Utils.saveConfHub(context,
											obj_hub.getId(), obj_hub);
									// Copies the fields into obj_sbi again and, this time, writes
									// the device under hub_num.
									save(true);

									cd.doneAll();
									Handler handler = new Handler();

									handler.postDelayed(new Runnable() {
										public void run() {
											if (cd != null) {
												cd.dismiss();
											}
											// finish runs whether or not cd is still set, so the
											// screen always closes after a successful sync.
											finish();
										}
									}, 500);
								}
							} else {
								// Null reply: fail2, then after 500 ms the dialog closes and
								// txt_0081 is shown. Nothing is persisted, and the screen stays
								// open.
								cd.fail2();
								Handler handler = new Handler();

								handler.postDelayed(new Runnable() {
									public void run() {
										if (cd != null) {
											cd.dismiss();
											Utils.showDialog(
													SbiProgramsActivity.this,
													getResources()
															.getString(
																	R.string.txt_0081));
										}
									}
								}, 500);
							}
						}

						@Override
						public void onError(Context context,
								Exception e) {

						}
					}, AsyncTask.SERIAL_EXECUTOR);
		} else {

			// Not connected: the prepared configuration is not sent, and the connection popup is
			// shown.
			if (cd != null) {
				cd.dismiss();
			}
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater);

		}
	}

	/**
	 * Copies all 56 time texts into obj_sbi, empty strings included, and marks programmed_app
	 * true. With persist false it only updates memory for setBox's JSON. With persist true it also
	 * writes the device under hub_num and its id.
	 */
	private void save(boolean persist) {
		// These setter pairs mirror loadConf's getter pairs, so a slot added or renamed there must
		// change here too.
		obj_sbi.setPro_mon_start1(sbi_programs_mon_start1.getText()
				.toString());
		obj_sbi.setPro_mon_end1(sbi_programs_mon_end1.getText().toString());
		obj_sbi.setPro_mon_start2(sbi_programs_mon_start2.getText()
				.toString());
		obj_sbi.setPro_mon_end2(sbi_programs_mon_end2.getText().toString());
		obj_sbi.setPro_mon_start3(sbi_programs_mon_start3.getText()
				.toString());
		obj_sbi.setPro_mon_end3(sbi_programs_mon_end3.getText().toString());
		obj_sbi.setPro_mon_start4(sbi_programs_mon_start4.getText()
				.toString());
		obj_sbi.setPro_mon_end4(sbi_programs_mon_end4.getText().toString());

		obj_sbi.setPro_tue_start1(sbi_programs_tue_start1.getText()
				.toString());
		obj_sbi.setPro_tue_end1(sbi_programs_tue_end1.getText().toString());
		obj_sbi.setPro_tue_start2(sbi_programs_tue_start2.getText()
				.toString());
		obj_sbi.setPro_tue_end2(sbi_programs_tue_end2.getText().toString());
		obj_sbi.setPro_tue_start3(sbi_programs_tue_start3.getText()
				.toString());
		obj_sbi.setPro_tue_end3(sbi_programs_tue_end3.getText().toString());
		obj_sbi.setPro_tue_start4(sbi_programs_tue_start4.getText()
				.toString());
		obj_sbi.setPro_tue_end4(sbi_programs_tue_end4.getText().toString());

		obj_sbi.setPro_wed_start1(sbi_programs_wed_start1.getText()
				.toString());
		obj_sbi.setPro_wed_end1(sbi_programs_wed_end1.getText().toString());
		obj_sbi.setPro_wed_start2(sbi_programs_wed_start2.getText()
				.toString());
		obj_sbi.setPro_wed_end2(sbi_programs_wed_end2.getText().toString());
		obj_sbi.setPro_wed_start3(sbi_programs_wed_start3.getText()
				.toString());
		obj_sbi.setPro_wed_end3(sbi_programs_wed_end3.getText().toString());
		obj_sbi.setPro_wed_start4(sbi_programs_wed_start4.getText()
				.toString());
		obj_sbi.setPro_wed_end4(sbi_programs_wed_end4.getText().toString());
		
		// Thursday through Sunday follow the same start/end pairing as the days above.
		obj_sbi.setPro_thu_start1(sbi_programs_thu_start1.getText()
				.toString());
		obj_sbi.setPro_thu_end1(sbi_programs_thu_end1.getText().toString());
		obj_sbi.setPro_thu_start2(sbi_programs_thu_start2.getText()
				.toString());
		obj_sbi.setPro_thu_end2(sbi_programs_thu_end2.getText().toString());
		obj_sbi.setPro_thu_start3(sbi_programs_thu_start3.getText()
				.toString());
		obj_sbi.setPro_thu_end3(sbi_programs_thu_end3.getText().toString());
		obj_sbi.setPro_thu_start4(sbi_programs_thu_start4.getText()
				.toString());
		obj_sbi.setPro_thu_end4(sbi_programs_thu_end4.getText().toString());
		
		obj_sbi.setPro_fri_start1(sbi_programs_fri_start1.getText()
				.toString());
		obj_sbi.setPro_fri_end1(sbi_programs_fri_end1.getText().toString());
		obj_sbi.setPro_fri_start2(sbi_programs_fri_start2.getText()
				.toString());
		obj_sbi.setPro_fri_end2(sbi_programs_fri_end2.getText().toString());
		obj_sbi.setPro_fri_start3(sbi_programs_fri_start3.getText()
				.toString());
		obj_sbi.setPro_fri_end3(sbi_programs_fri_end3.getText().toString());
		obj_sbi.setPro_fri_start4(sbi_programs_fri_start4.getText()
				.toString());
		obj_sbi.setPro_fri_end4(sbi_programs_fri_end4.getText().toString());
		
		obj_sbi.setPro_sat_start1(sbi_programs_sat_start1.getText()
				.toString());
		obj_sbi.setPro_sat_end1(sbi_programs_sat_end1.getText().toString());
		obj_sbi.setPro_sat_start2(sbi_programs_sat_start2.getText()
				.toString());
		obj_sbi.setPro_sat_end2(sbi_programs_sat_end2.getText().toString());
		obj_sbi.setPro_sat_start3(sbi_programs_sat_start3.getText()
				.toString());
		obj_sbi.setPro_sat_end3(sbi_programs_sat_end3.getText().toString());
		obj_sbi.setPro_sat_start4(sbi_programs_sat_start4.getText()
				.toString());
		obj_sbi.setPro_sat_end4(sbi_programs_sat_end4.getText().toString());
		
		obj_sbi.setPro_sun_start1(sbi_programs_sun_start1.getText()
				.toString());
		obj_sbi.setPro_sun_end1(sbi_programs_sun_end1.getText().toString());
		obj_sbi.setPro_sun_start2(sbi_programs_sun_start2.getText()
				.toString());
		obj_sbi.setPro_sun_end2(sbi_programs_sun_end2.getText().toString());
		obj_sbi.setPro_sun_start3(sbi_programs_sun_start3.getText()
				.toString());
		obj_sbi.setPro_sun_end3(sbi_programs_sun_end3.getText().toString());
		obj_sbi.setPro_sun_start4(sbi_programs_sun_start4.getText()
				.toString());
		obj_sbi.setPro_sun_end4(sbi_programs_sun_end4.getText().toString());

		// Set on every call, before the persist check, so the JSON built by setBox already carries
		// it.
		obj_sbi.setProgrammed_app(true);

		// Only setBox's success path passes true.
		if (persist) {
			Utils.saveConfSbi(this, hub_num, obj_sbi.getId(), obj_sbi);
		}
	}
}
