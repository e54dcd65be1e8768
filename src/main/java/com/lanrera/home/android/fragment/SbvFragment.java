/*
 * Shows the stored state of one device under a hub. It covers a programming-mismatch warning, the
 * mode letter, LED colour, name and image, battery and RF timestamps with nine-segment level bars,
 * the reset and daily update times, the counter reading, and an animated comparison of today's
 * usage against its daily maximum. create packs hub_num and sbv_num into the arguments and
 * onCreate reads them back; onCreateView binds every view and then calls loadConf, which reloads
 * the device through Utils.loadConfSbv and rewrites all views from it. onResume calls loadConf
 * again, so on first display the data is loaded twice and each return to the fragment re-reads it.
 */
package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.BarAnimation;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.text.DecimalFormat;
import java.util.Calendar;

public class SbvFragment extends Fragment {
	/**
	 * Hub and device keys handed to Utils.loadConfSbv; read from the arguments in onCreate, which
	 * expects the Bundle that create builds.
	 */
	private String hub_num;
	private String sbv_num;
	/**
	 * Holds the last loaded device; this default instance is replaced on every loadConf call, and
	 * loadConf may change its programmed-app flag and reset time in memory.
	 */
	private LanreraSbv obj_sbv = new LanreraSbv();
	private ImageView sbv_render_img;
	private TextView sbv_mode;
	private TextView sbv_name;
	private ImageView sbv_led;
	private LinearLayout sbv_warning;
	private TextView sbv_bat_lastupdate_date;
	private TextView sbv_bat_lastupdate_time;
	private TextView sbv_rf_lastupdate_date;
	private TextView sbv_rf_lastupdate_time;
	/**
	 * Nine RF segments lit left to right in loadConf: when lit, segments 1-2 are red (#ff4444),
	 * 3-5 amber (#ffbb33) and 6-9 green (#99cc00); unlit ones are grey.
	 */
	private View sbv_rf_bar1;
	private View sbv_rf_bar2;
	private View sbv_rf_bar3;
	private View sbv_rf_bar4;
	private View sbv_rf_bar5;
	private View sbv_rf_bar6;
	private View sbv_rf_bar7;
	private View sbv_rf_bar8;
	private View sbv_rf_bar9;
	/**
	 * Nine battery segments; only the lowest band lights segment 1 red, every other band lights a
	 * run of green segments starting at segment 1.
	 */
	private View sbv_bat_bar1;
	private View sbv_bat_bar2;
	private View sbv_bat_bar3;
	private View sbv_bat_bar4;
	private View sbv_bat_bar5;
	private View sbv_bat_bar6;
	private View sbv_bat_bar7;
	private View sbv_bat_bar8;
	private View sbv_bat_bar9;

	/**
	 * Views for the counter total, the reset and daily update times and the daily
	 * current-versus-maximum bars and labels, all filled at the end of loadConf.
	 */
	private TextView sbv_count_num;
	private TextView sbv_daily_lastupdate;
	private TextView sbv_reset_lastupdate;
	private TextView sbv_daily_max_text;
	private TextView sbv_daily_current_text;
	private View sbv_daily_current_bar;
	private View sbv_daily_max_bar;
	private TextView sbv_daily_max_num;
	private TextView sbv_daily_current_num;
	
	
	/**
	 * Stores the keys in an arguments Bundle so the fragment can be recreated by the system with
	 * the same hub and device; sbv_count is stored beside them.
	 */
	public static SbvFragment create(String hub_num, String sbv_num, int sbv_count) {
		SbvFragment fragment = new SbvFragment();
		Bundle args = new Bundle();
		args.putString("hub_num", hub_num);
		args.putString("sbv_num", sbv_num);
		args.putInt("sbv_count", sbv_count);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() returns null when no Bundle was set, so this line needs the fragment to
		// come from create.
		hub_num = getArguments().getString("hub_num");
		sbv_num = getArguments().getString("sbv_num");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate(R.layout.fragment_sbv, container, false);

		// loadConf dereferences every field bound below without a null check, so each id must
		// exist in fragment_sbv.
		sbv_mode = (TextView) rootView.findViewById(R.id.sbv_mode);
		sbv_name = (TextView) rootView.findViewById(R.id.sbv_name);
		sbv_led = (ImageView) rootView.findViewById(R.id.sbv_led);
		sbv_render_img = (ImageView) rootView.findViewById(R.id.sbv_render_img);
		sbv_warning = (LinearLayout) rootView.findViewById(R.id.sbv_warning);
		sbv_bat_lastupdate_date = (TextView) rootView.findViewById(R.id.sbv_bat_lastupdate_date);
		sbv_bat_lastupdate_time = (TextView) rootView.findViewById(R.id.sbv_bat_lastupdate_time);
		sbv_rf_lastupdate_date = (TextView) rootView.findViewById(R.id.sbv_rf_lastupdate_date);
		sbv_rf_lastupdate_time = (TextView) rootView.findViewById(R.id.sbv_rf_lastupdate_time);
		sbv_rf_bar1 = rootView.findViewById(R.id.sbv_rf_bar1);
		sbv_rf_bar2 = rootView.findViewById(R.id.sbv_rf_bar2);
		sbv_rf_bar3 = rootView.findViewById(R.id.sbv_rf_bar3);
		sbv_rf_bar4 = rootView.findViewById(R.id.sbv_rf_bar4);
		sbv_rf_bar5 = rootView.findViewById(R.id.sbv_rf_bar5);
		sbv_rf_bar6 = rootView.findViewById(R.id.sbv_rf_bar6);
		sbv_rf_bar7 = rootView.findViewById(R.id.sbv_rf_bar7);
		sbv_rf_bar8 = rootView.findViewById(R.id.sbv_rf_bar8);
		sbv_rf_bar9 = rootView.findViewById(R.id.sbv_rf_bar9);
		sbv_bat_bar1 = rootView.findViewById(R.id.sbv_bat_bar1);
		sbv_bat_bar2 = rootView.findViewById(R.id.sbv_bat_bar2);
		sbv_bat_bar3 = rootView.findViewById(R.id.sbv_bat_bar3);
		sbv_bat_bar4 = rootView.findViewById(R.id.sbv_bat_bar4);
		sbv_bat_bar5 = rootView.findViewById(R.id.sbv_bat_bar5);
		sbv_bat_bar6 = rootView.findViewById(R.id.sbv_bat_bar6);
		sbv_bat_bar7 = rootView.findViewById(R.id.sbv_bat_bar7);
		sbv_bat_bar8 = rootView.findViewById(R.id.sbv_bat_bar8);
		sbv_bat_bar9 = rootView.findViewById(R.id.sbv_bat_bar9);
		
		sbv_count_num = (TextView) rootView.findViewById(R.id.sbv_count_num);
		sbv_daily_lastupdate = (TextView) rootView.findViewById(R.id.sbv_daily_lastupdate);
		sbv_reset_lastupdate = (TextView) rootView.findViewById(R.id.sbv_reset_lastupdate);
		sbv_daily_max_text = (TextView) rootView.findViewById(R.id.sbv_daily_max_text);
		sbv_daily_current_text = (TextView) rootView.findViewById(R.id.sbv_daily_current_text);
		sbv_daily_current_bar = rootView.findViewById(R.id.sbv_daily_current_bar);
		sbv_daily_max_bar = rootView.findViewById(R.id.sbv_daily_max_bar);
		sbv_daily_max_num = (TextView) rootView.findViewById(R.id.sbv_daily_max_num);
		sbv_daily_current_num = (TextView) rootView.findViewById(R.id.sbv_daily_current_num);
		
		// RF bars start grey here. loadConf greys them again before colouring them.
		sbv_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		
		// Battery bars start grey; unlike the RF bars, loadConf does not grey them first, so a
		// battery value of 0 or less leaves whatever colours they already have.
		sbv_bat_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		
		//load conf
		loadConf();
		
		return rootView;
	}

	/**
	 * Rebuilds the whole screen from the stored device; called from onCreateView and onResume, and
	 * each call replaces obj_sbv and restarts both daily bar animations.
	 */
	private void loadConf() {
		//load sbv conf
		obj_sbv = Utils.loadConfSbv(getActivity(), hub_num, sbv_num);
		
		//a counter value means the device was programmed by the app
		if (obj_sbv.getCounter() > 0) {
			// Only the in-memory object changes here; the check below compares this flag with the
			// box flag, so a non-zero counter shows the warning unless the box flag is also true.
			obj_sbv.setProgrammed_app(true);
		}
		
		//show warning if app and box programming state differ
		if (obj_sbv.isProgrammed_app() == obj_sbv.isProgrammed_box()) {
			sbv_warning.setVisibility(View.GONE);
		} else {
			sbv_warning.setVisibility(View.VISIBLE);
		}
		
		//set mode
		if (obj_sbv.getMode() == null || obj_sbv.getMode().isEmpty()) {
			// Null, empty and any mode other than "A" all display "M".
			sbv_mode.setText("M");
		} else {
			if (obj_sbv.getMode().equals("A")) {
				sbv_mode.setText("A");
			} else {
				sbv_mode.setText("M");
			}
		}
		
		//set led
		if (obj_sbv.isLimit_exceed()) {
			// The limit flag takes priority: a device with both flags set shows orange, green
			// needs only the open flag, and red covers everything else.
			sbv_led.setBackgroundResource(R.drawable.led_orange);
		} else if(obj_sbv.isEv_open()) {
			sbv_led.setBackgroundResource(R.drawable.led_green);	
		} else {
			sbv_led.setBackgroundResource(R.drawable.led_red);
		}

		//set name
		sbv_name.setText(obj_sbv.getName());
		
		//set render image
		LanreraTable st = new LanreraTable();
		// The first eight characters of the psn are parsed as an integer to choose the drawable,
		// so a psn shorter than eight characters or with non-digits there throws before the rest
		// of the screen is filled.
		sbv_render_img.setImageResource(st.getRender(Integer.parseInt(obj_sbv.getPsn().substring(0, 8))));
		
		//set lastupdate battery and rf dates
		Calendar c = Calendar.getInstance();
		// A stored time of 0 means no reading and both labels are cleared; otherwise it prints as
		// day plus short month in the configured locale and a zero-padded 24-hour clock, e.g. "7
		// Mar" and "09:05" in an English locale. The same Calendar c is reused for the RF time
		// below.
		if (obj_sbv.getBattery_lastupdate()== 0) {
			sbv_bat_lastupdate_date.setText("");
			sbv_bat_lastupdate_time.setText("");
		} else {
			c.setTimeInMillis(obj_sbv.getBattery_lastupdate());
			sbv_bat_lastupdate_date.setText(c.get(Calendar.DAY_OF_MONTH)+" "+c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
			sbv_bat_lastupdate_time.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
		}
		if (obj_sbv.getRf_lastupdate() == 0) {
			sbv_rf_lastupdate_date.setText("");
			sbv_rf_lastupdate_time.setText("");
		} else {
			c.setTimeInMillis(obj_sbv.getRf_lastupdate());
			sbv_rf_lastupdate_date.setText(c.get(Calendar.DAY_OF_MONTH)+" "+c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
			sbv_rf_lastupdate_time.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
		}
		
		//set lastupdate reset / daily dates
		Calendar c_reset = Calendar.getInstance();
		// Both calendars start at today's midnight to the second (milliseconds keep the current
		// value); this is the fallback when no stored time applies.
		c_reset.set(Calendar.HOUR_OF_DAY, 0);
		c_reset.set(Calendar.MINUTE, 0);
		c_reset.set(Calendar.SECOND, 0);
		Calendar c_daily = Calendar.getInstance();
		c_daily.set(Calendar.HOUR_OF_DAY, 0);
		c_daily.set(Calendar.MINUTE, 0);
		c_daily.set(Calendar.SECOND, 0);
		// Three cases choose the reset time. With no stored reset, it shows midnight of the
		// counter's update day, or today's midnight if that is also 0. A reset before today's
		// midnight is moved to midnight of the counter's update day and written back into obj_sbv.
		// A reset from today onward is shown unchanged. Example: a reset at 10:00 yesterday with
		// the counter updated at 18:30 yesterday shows yesterday 00:00.
		if (obj_sbv.getReset_lastupdate() == 0) {
			if (obj_sbv.getCounter_lastupdate() > 0) {
				//no reset date: use the start of the counter update day
				c_reset.setTimeInMillis(obj_sbv.getCounter_lastupdate());
				c_reset.set(Calendar.HOUR_OF_DAY, 0);
				c_reset.set(Calendar.MINUTE, 0);
				c_reset.set(Calendar.SECOND, 0);
			}
		} else if (obj_sbv.getReset_lastupdate() < c_reset.getTimeInMillis()) {
			//reset date older than today: move it to the start of the counter update day
			if (obj_sbv.getCounter_lastupdate() > 0) {
				// Without a counter time c_reset keeps today's midnight, so a stale reset moves to
				// the start of today.
				c_reset.setTimeInMillis(obj_sbv.getCounter_lastupdate());
			}
			c_reset.set(Calendar.HOUR_OF_DAY, 0);
			c_reset.set(Calendar.MINUTE, 0);
			c_reset.set(Calendar.SECOND, 0);
			obj_sbv.setReset_lastupdate(c_reset.getTimeInMillis());
		} else {
			c_reset.setTimeInMillis(obj_sbv.getReset_lastupdate());
		}
		// Day, short month and hh:mm in one label, e.g. "12 Apr 00:00" for a reset moved to
		// midnight.
		sbv_reset_lastupdate.setText(c_reset.get(Calendar.DAY_OF_MONTH)+" "+c_reset.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale)+" "+new DecimalFormat("00").format(c_reset.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(c_reset.get(Calendar.MINUTE)));
		
		
		// The daily label shows the exact counter update time rather than its midnight; with no
		// counter time it keeps today's midnight.
		if (obj_sbv.getCounter_lastupdate() > 0) {
			c_daily.setTimeInMillis(obj_sbv.getCounter_lastupdate());
		}
		sbv_daily_lastupdate.setText(c_daily.get(Calendar.DAY_OF_MONTH)+" "+c_daily.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale)+" "+new DecimalFormat("00").format(c_daily.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(c_daily.get(Calendar.MINUTE)));	

		//set rf bar levels
		sbv_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbv_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		// After all segments were greyed above, each band lights a prefix of the nine segments;
		// the bands are contiguous, so an rf of 0 or less leaves every segment grey. Example: rf
		// 20 falls in 15 < rf ≤ 23 and lights segments 1-2 red, 3-5 amber and 6 green. Above 39
		// all nine are lit.
		if (obj_sbv.getRf() > 0 && obj_sbv.getRf() <= 4) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if (obj_sbv.getRf() > 4 && obj_sbv.getRf() <= 8) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		if (obj_sbv.getRf() > 8 && obj_sbv.getRf() <= 10) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
		}
		if (obj_sbv.getRf() > 10 && obj_sbv.getRf() <= 12) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
		}
		if (obj_sbv.getRf() > 12 && obj_sbv.getRf() <= 15) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
		}
		if (obj_sbv.getRf() > 15 && obj_sbv.getRf() <= 23) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
		}
		if (obj_sbv.getRf() > 23 && obj_sbv.getRf() <= 31) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
		}
		if (obj_sbv.getRf() > 31 && obj_sbv.getRf() <= 39) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_rf_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
		}
		if (obj_sbv.getRf() > 39) {
			sbv_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
			sbv_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_rf_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_rf_bar9.setBackgroundColor(Color.parseColor("#99cc00"));
		}
		
		//set battery bar levels  
		if (obj_sbv.getBattery() > 0 && obj_sbv.getBattery() <= 120) {
			// Each band lights one more segment than the one below: up to 120 gives segment 1 red,
			// (120,125] two green, (125,131] three, then upper limits 137, 144, 151, 158 and 165
			// add one each, and above 165 all nine are green. Example: battery 140 lies in
			// (137,144] and shows five green segments and four grey.
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 120 && obj_sbv.getBattery() <= 125) {
			
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 125 && obj_sbv.getBattery() <= 131) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 131 && obj_sbv.getBattery() <= 137) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 137 && obj_sbv.getBattery() <= 144) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 144 && obj_sbv.getBattery() <= 151) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 151 && obj_sbv.getBattery() <= 158) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 158 && obj_sbv.getBattery() <= 165) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
		}
		if (obj_sbv.getBattery() > 165) {
			sbv_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
			sbv_bat_bar9.setBackgroundColor(Color.parseColor("#99cc00"));
		}

		// Counter, daily maximum and daily current are converted with the same factors so the
		// three labels share one scale.
		float fixValue = obj_sbv.getCounter();		
		float fixMaxValue = obj_sbv.getDaily_max();		
		float fixCurValue = obj_sbv.getDaily_current();
		// getLitres sets how many decimal places the stored counts are shifted: 1 multiplies by
		// 10, 2 by 100, and any other value leaves them unchanged.
		switch (obj_sbv.getLitres()) {
		case 1:
			// move point of 1, so increase values of ten
			fixValue = fixValue * 10;
			fixMaxValue = fixMaxValue * 10;
			fixCurValue = fixCurValue * 10;
			break;
		case 2:
			// move point of 2, so increase values of hundred times
			fixValue = fixValue * 100;	
			fixMaxValue = fixMaxValue * 100;
			fixCurValue = fixCurValue * 100;
			break;
		default:
			break;
		}
		// Units 0 divides by 1000. units also indexes Constants.VALUES_UNITS below, so it must be
		// a valid index there. Example: counter 12345 with litres 1 and units 0 gives 123450 /
		// 1000 = 123.45.
		if (obj_sbv.getUnits() == 0) {
			//convert l in m3
			fixValue = fixValue / 1000;	
			fixMaxValue = fixMaxValue / 1000;
			fixCurValue = fixCurValue / 1000;
		}
		
		//set count and max text infos
		if (fixMaxValue > 0) {
			// "#.###" prints up to three decimals without padding, so 123.45 stays "123.45"; a
			// maximum of 0 or less is shown as "--" with the unit.
			sbv_daily_max_num.setText(new DecimalFormat("#.###").format(fixMaxValue) + " " + Constants.VALUES_UNITS[obj_sbv.getUnits()]);
		} else {
			sbv_daily_max_num.setText("-- " + Constants.VALUES_UNITS[obj_sbv.getUnits()]);
		}
		sbv_daily_current_num.setText(new DecimalFormat("#.###").format(fixCurValue) + " " + Constants.VALUES_UNITS[obj_sbv.getUnits()]);
		// The counter pattern pads the integer part to ten digits, so 123.45 prints as
		// "0000000123.45".
		sbv_count_num.setText(new DecimalFormat("0000000000.###").format(fixValue) + " " + Constants.VALUES_UNITS[obj_sbv.getUnits()]);
		
		
		//set range bars and necessary animation
		float bar_current_dpi = (float) (obj_sbv.getDaily_current()*200) / obj_sbv.getDaily_max();
		// The ratio uses the raw stored values, because the scaling above multiplies current and
		// maximum alike and cancels out. 200 dp stands for the daily maximum: current 50 with max
		// 100 gives 100 dp. The float cast makes this a float division, so a max of 0 yields
		// Infinity, or NaN when current is also 0, instead of an exception.
		float bar_max_dpi = 200.0F;
		// Over the maximum, the current bar is held at 200 dp and the max bar shrinks by the
		// overrun. Example: current 150 with max 100 gives 300 dp, an offset of 100 and a 100 dp
		// max bar. Infinity from a zero max also takes this branch.
		if (bar_current_dpi > bar_max_dpi) {
			//exceed value
			float max_offset = bar_current_dpi - 200.0F;
			bar_max_dpi = 200.0F - max_offset;
			bar_current_dpi = 200.0F;
			// Red marks an overrun only when a real maximum exists; with a maximum of 0 or less
			// the current bar stays blue.
			if (fixMaxValue > 0) {
				sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#ff4444"));
				sbv_daily_current_num.setTextColor(Color.parseColor("#ff4444"));
				sbv_daily_current_text.setTextColor(Color.parseColor("#ff4444"));
			} else {
				sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#2271B3"));
				sbv_daily_current_num.setTextColor(Color.parseColor("#2271B3"));
				sbv_daily_current_text.setTextColor(Color.parseColor("#2271B3"));
			}
			sbv_daily_max_bar.setBackgroundColor(Color.parseColor("#2271B3"));
			
			//PADDING
			//MAX
			if (bar_max_dpi > 165.0F) {
				// A label over a bar wider than 165 dp is right-aligned. A narrower bar gets a
				// start-aligned label with left padding equal to the bar width in pixels, which
				// places the text just past the bar's end.
				sbv_daily_max_text.setGravity(Gravity.END);
			} else {
				// An overrun of twice the maximum or more makes the width 0 or negative, so the
				// max bar keeps at least 2 dp. Example: current 250 with max 100 gives 500 dp, and
				// 200 - 300 = -100 is raised to 2.
				if (bar_max_dpi < 2.0F) {
					bar_max_dpi = 2.0F;
				}
				sbv_daily_max_text.setGravity(Gravity.START);
				sbv_daily_max_text.setPadding((int)Utils.convertDpToPixel(bar_max_dpi, getActivity()), 0, 0, 0);
			}
			sbv_daily_current_text.setGravity(Gravity.END);
			
			//set rect animations max and current
			BarAnimation animation_current = new BarAnimation(sbv_daily_current_bar, (int)Utils.convertDpToPixel(bar_current_dpi, getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT, getActivity()));
			// Each BarAnimation gets the bar, the dp value converted to pixels and
			// Constants.SBV_BAR_HEIGHT in pixels, and runs for 1000 ms; every loadConf call starts
			// new ones.
			animation_current.setDuration(1000L);
			sbv_daily_current_bar.startAnimation(animation_current);
			BarAnimation animation_max = new BarAnimation(sbv_daily_max_bar, (int)Utils.convertDpToPixel(bar_max_dpi, getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT, getActivity()));
			animation_max.setDuration(1000L);
			sbv_daily_max_bar.startAnimation(animation_max);
		} else {
			//normal value
			if (bar_current_dpi > 200.0F) {
				bar_current_dpi = 200.0F;
			}
			// These colours are set explicitly because an earlier call that took the overrun
			// branch may have left the current bar and labels red and the max bar blue.
			sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#2271B3"));
			sbv_daily_current_num.setTextColor(Color.parseColor("#2271B3"));
			sbv_daily_current_text.setTextColor(Color.parseColor("#2271B3"));
			sbv_daily_max_bar.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_daily_max_num.setTextColor(Color.parseColor("#000000"));
			sbv_daily_max_text.setTextColor(Color.parseColor("#aaaaaa"));
			sbv_daily_max_text.setGravity(Gravity.END);
			
			//PADDING
			//CURRENT
			if (bar_current_dpi > 165.0F) {
				// Same 165 dp rule as for the max label, applied here to the current label.
				sbv_daily_current_text.setGravity(Gravity.END);
			} else {
				sbv_daily_current_text.setGravity(Gravity.START);
				sbv_daily_current_text.setPadding((int)Utils.convertDpToPixel(bar_current_dpi, getActivity()), 0, 0, 0);
			}
			
			//set rect animations max and current
			BarAnimation animation_current = new BarAnimation(sbv_daily_current_bar, (int)Utils.convertDpToPixel(bar_current_dpi, getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT, getActivity()));
			animation_current.setDuration(1000L);
			sbv_daily_current_bar.startAnimation(animation_current);
			// The max bar animates to 0 dp here, so within the maximum only the current bar is
			// drawn, at its proportional length.
			BarAnimation animation_max = new BarAnimation(sbv_daily_max_bar, (int)Utils.convertDpToPixel(0, getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT, getActivity()));
			animation_max.setDuration(1000L);
			sbv_daily_max_bar.startAnimation(animation_max);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		// Re-reads the stored device on every resume; on first display this is the second load,
		// after the one in onCreateView.
		super.onResume();
		//reload conf data
		loadConf();
	}
	
}
