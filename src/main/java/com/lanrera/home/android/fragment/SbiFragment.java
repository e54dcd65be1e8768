package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Detail page for one switch of one hub: name, mode letter and LED, render image, programming
 * warning, RF and battery bars with their last update times.
 */
public class SbiFragment extends Fragment {

	/** Upper bounds of the RF reading and the battery reading for each further lit bar. */
	private static final int[] RF_LEVELS = { 0, 4, 8, 10, 12, 15, 23, 31, 39 };
	private static final int[] BAT_LEVELS = { 0, 120, 125, 131, 137, 144, 151, 158, 165 };
	private static final int[] RF_BARS = { R.id.sbi_rf_bar1, R.id.sbi_rf_bar2, R.id.sbi_rf_bar3, R.id.sbi_rf_bar4,
			R.id.sbi_rf_bar5, R.id.sbi_rf_bar6, R.id.sbi_rf_bar7, R.id.sbi_rf_bar8, R.id.sbi_rf_bar9 };
	private static final int[] BAT_BARS = { R.id.sbi_bat_bar1, R.id.sbi_bat_bar2, R.id.sbi_bat_bar3, R.id.sbi_bat_bar4,
			R.id.sbi_bat_bar5, R.id.sbi_bat_bar6, R.id.sbi_bat_bar7, R.id.sbi_bat_bar8, R.id.sbi_bat_bar9 };

	private String hub_num;
	private String sbi_num;

	private View mRootView;
	private TextView sbi_name;
	private TextView sbi_mode;
	private ImageView sbi_led;
	private ImageView sbi_render_img;
	private LinearLayout sbi_warning;
	private TextView sbi_bat_lastupdate_date;
	private TextView sbi_bat_lastupdate_time;
	private TextView sbi_rf_lastupdate_date;
	private TextView sbi_rf_lastupdate_time;

	private LanreraSbi obj_sbi = new LanreraSbi();

	/**
	 * Use this factory so that onCreate finds hub_num and sbi_num in the arguments.
	 */
	public static SbiFragment create(String hub_num, String sbi_num, int sbi_count) {
		SbiFragment fragment = new SbiFragment();
		Bundle args = new Bundle();
		args.putString("hub_num", hub_num);
		args.putString("sbi_num", sbi_num);
		args.putInt("sbi_count", sbi_count);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hub_num = getArguments().getString("hub_num");
		sbi_num = getArguments().getString("sbi_num");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_sbi, container, false);
		sbi_name = (TextView) mRootView.findViewById(R.id.sbi_name);
		sbi_mode = (TextView) mRootView.findViewById(R.id.sbi_mode);
		sbi_led = (ImageView) mRootView.findViewById(R.id.sbi_led);
		sbi_render_img = (ImageView) mRootView.findViewById(R.id.sbi_render_img);
		sbi_warning = (LinearLayout) mRootView.findViewById(R.id.sbi_warning);
		sbi_bat_lastupdate_date = (TextView) mRootView.findViewById(R.id.sbi_bat_lastupdate_date);
		sbi_bat_lastupdate_time = (TextView) mRootView.findViewById(R.id.sbi_bat_lastupdate_time);
		sbi_rf_lastupdate_date = (TextView) mRootView.findViewById(R.id.sbi_rf_lastupdate_date);
		sbi_rf_lastupdate_time = (TextView) mRootView.findViewById(R.id.sbi_rf_lastupdate_time);
		loadConf();
		return mRootView;
	}

	private void loadConf() {
		obj_sbi = Utils.loadConfSbi(getActivity(), hub_num, sbi_num);

		//show warning if app and box programming state differ
		sbi_warning.setVisibility(obj_sbi.isProgrammed_app() == obj_sbi.isProgrammed_box() ? View.GONE : View.VISIBLE);

		//set mode letter and led, as the hub's device list shows them
		if (obj_sbi.getMode().equals("on")) {
			sbi_mode.setText("M");
			sbi_led.setBackgroundResource(R.drawable.led_green);
		} else if (obj_sbi.getMode().equals("off")) {
			sbi_mode.setText("M");
			sbi_led.setBackgroundResource(R.drawable.led_red);
		} else if (obj_sbi.getMode().equals("auto")) {
			sbi_mode.setText("A");
			sbi_led.setBackgroundResource(R.drawable.led_green);
		}

		sbi_name.setText(obj_sbi.getName());
		sbi_render_img.setImageResource(new LanreraTable().getRender(Integer.parseInt(obj_sbi.getPsn().substring(0, 8))));

		showLastUpdate(obj_sbi.getBattery_lastupdate(), sbi_bat_lastupdate_date, sbi_bat_lastupdate_time);
		showLastUpdate(obj_sbi.getRf_lastupdate(), sbi_rf_lastupdate_date, sbi_rf_lastupdate_time);

		//rf bars: red, then orange, then green; battery bars: one red when low, else green
		int rf = litBars(obj_sbi.getRf(), RF_LEVELS);
		for (int i = 0; i < RF_BARS.length; i++) {
			String color = i >= rf ? "#dedede" : i < 2 ? "#ff4444" : i < 5 ? "#ffbb33" : "#99cc00";
			mRootView.findViewById(RF_BARS[i]).setBackgroundColor(Color.parseColor(color));
		}
		int bat = litBars(obj_sbi.getBattery(), BAT_LEVELS);
		for (int i = 0; i < BAT_BARS.length; i++) {
			String color = i >= bat ? "#dedede" : bat == 1 ? "#ff4444" : "#99cc00";
			mRootView.findViewById(BAT_BARS[i]).setBackgroundColor(Color.parseColor(color));
		}
	}

	/** How many bars a reading lights: one more for each level it is above. */
	private static int litBars(int value, int[] levels) {
		int lit = 0;
		while (lit < levels.length && value > levels[lit]) {
			lit++;
		}
		return lit;
	}

	/** A time of 0 means no update yet: both labels are blanked. */
	private void showLastUpdate(long time, TextView date, TextView hour) {
		if (time == 0) {
			date.setText("");
			hour.setText("");
			return;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		date.setText(c.get(Calendar.DAY_OF_MONTH) + " " + c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
		hour.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY)) + ":" + new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
	}

	@Override
	public void onResume() {
		super.onResume();
		loadConf();
	}
}
