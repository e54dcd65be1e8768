package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;

/**
 * Fragment for one entry picked by hub_num and sbx_num. Its view fields are looked up again each
 * time onCreateView builds a new layout.
 */
public class SbpFragment extends Fragment {

	/**
	 * Each fragment instance starts with its own empty objects, so nothing is shared between
	 * pages.
	 */
	private LanreraSbp obj_sbx = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();

	private String hub_num;
	private String sbx_num;

	private View mRootView;

	// Stub
	private View sbx_cycle_stub;
	private View sbx_sbv_stub;
	private View sbx_ev1_stub;
	private View sbx_ev2_stub;
	private View sbx_ev3_stub;
	private View sbx_ev4_stub;
	private View sbx_ev5_stub;
	private View sbx_ev6_stub;
	private View sbx_ev7_stub;
	private View sbx_ev8_stub;
	private View sbx_ev9_stub;
	private View sbx_ev10_stub;

	// View
	private ImageView sbx_render_img;
	private ImageView sbx_led;
	private TextView sbx_name;
	private LinearLayout sbx_warning;
	private LinearLayout sbx_warning_enable;
	private LinearLayout sbx_warning_disable;
	private LinearLayout sbx_warning_v;
	private TextView sbx_wb_flag_text;
	private ImageView sbx_rain_flag_img;
	private ImageView sbx_warning_img;
	private TextView sbx_bat_lastupdate_date;
	private TextView sbx_bat_lastupdate_time;
	private TextView sbx_rf_lastupdate_date;
	private TextView sbx_rf_lastupdate_time;
	private View sbx_rf_bar1;
	private View sbx_rf_bar2;
	private View sbx_rf_bar3;
	private View sbx_rf_bar4;
	private View sbx_rf_bar5;
	private View sbx_rf_bar6;
	private View sbx_rf_bar7;
	private View sbx_rf_bar8;
	private View sbx_rf_bar9;
	private View sbx_bat_bar1;
	private View sbx_bat_bar2;
	private View sbx_bat_bar3;
	private View sbx_bat_bar4;
	private View sbx_bat_bar5;
	private View sbx_bat_bar6;
	private View sbx_bat_bar7;
	private View sbx_bat_bar8;
	private View sbx_bat_bar9;

	private TextView sbx_ev9_name;

	private TextView sbx_ev9_a_num;
	private TextView sbx_ev9_a_letter;
	private TextView sbx_ev9_a_time;
	private TextView sbx_ev9_a_delay;
	private LinearLayout sbx_ev9_a_linear_weekly;
	private LinearLayout sbx_ev9_a_linear_interval;
	private TextView sbx_ev9_a_start1;
	private TextView sbx_ev9_a_start2;
	private TextView sbx_ev9_a_start3;
	private TextView sbx_ev9_a_start4;
	private TextView sbx_ev9_a_sun;
	private TextView sbx_ev9_a_mon;
	private TextView sbx_ev9_a_tue;
	private TextView sbx_ev9_a_wed;
	private TextView sbx_ev9_a_thu;
	private TextView sbx_ev9_a_fri;
	private TextView sbx_ev9_a_sat;
	private TextView sbx_ev9_a_days;
	private FrameLayout sbx_ev9_a_frame;

	private TextView sbx_ev9_b_num;
	private TextView sbx_ev9_b_letter;
	private TextView sbx_ev9_b_time;
	private TextView sbx_ev9_b_delay;
	private LinearLayout sbx_ev9_b_linear_weekly;
	private LinearLayout sbx_ev9_b_linear_interval;
	private TextView sbx_ev9_b_start1;
	private TextView sbx_ev9_b_start2;
	private TextView sbx_ev9_b_start3;
	private TextView sbx_ev9_b_start4;
	private TextView sbx_ev9_b_sun;
	private TextView sbx_ev9_b_mon;
	private TextView sbx_ev9_b_tue;
	private TextView sbx_ev9_b_wed;
	private TextView sbx_ev9_b_thu;
	private TextView sbx_ev9_b_fri;
	private TextView sbx_ev9_b_sat;
	private TextView sbx_ev9_b_days;
	private FrameLayout sbx_ev9_b_frame;

	private TextView sbx_ev9_c_num;
	private TextView sbx_ev9_c_letter;
	private TextView sbx_ev9_c_time;
	private TextView sbx_ev9_c_delay;
	private LinearLayout sbx_ev9_c_linear_weekly;
	private LinearLayout sbx_ev9_c_linear_interval;
	private TextView sbx_ev9_c_start1;
	private TextView sbx_ev9_c_start2;
	private TextView sbx_ev9_c_start3;
	private TextView sbx_ev9_c_start4;
	private TextView sbx_ev9_c_sun;
	private TextView sbx_ev9_c_mon;
	private TextView sbx_ev9_c_tue;
	private TextView sbx_ev9_c_wed;
	private TextView sbx_ev9_c_thu;
	private TextView sbx_ev9_c_fri;
	private TextView sbx_ev9_c_sat;
	private TextView sbx_ev9_c_days;
	private FrameLayout sbx_ev9_c_frame;

	private TextView sbx_ev9_d_num;
	private TextView sbx_ev9_d_letter;
	private TextView sbx_ev9_d_time;
	private TextView sbx_ev9_d_delay;
	private LinearLayout sbx_ev9_d_linear_weekly;
	private LinearLayout sbx_ev9_d_linear_interval;
	private TextView sbx_ev9_d_start1;
	private TextView sbx_ev9_d_start2;
	private TextView sbx_ev9_d_start3;
	private TextView sbx_ev9_d_start4;
	private TextView sbx_ev9_d_sun;
	private TextView sbx_ev9_d_mon;
	private TextView sbx_ev9_d_tue;
	private TextView sbx_ev9_d_wed;
	private TextView sbx_ev9_d_thu;
	private TextView sbx_ev9_d_fri;
	private TextView sbx_ev9_d_sat;
	private TextView sbx_ev9_d_days;
	private FrameLayout sbx_ev9_d_frame;

	private TextView sbx_ev8_name;
	private TextView sbx_ev8_a_time;

	private TextView sbx_ev8_a_start1;
	private TextView sbx_ev8_a_start2;
	private TextView sbx_ev8_a_start3;
	private TextView sbx_ev8_a_start4;
	private TextView sbx_ev8_a_sun;
	private TextView sbx_ev8_a_tue;
	private TextView sbx_ev8_a_wed;
	private TextView sbx_ev8_a_thu;

	private TextView sbx_ev8_b_letter;
	private TextView sbx_ev8_b_num;
	private TextView sbx_ev8_b_time;
	private TextView sbx_ev8_b_delay;
	private LinearLayout sbx_ev8_b_linear_weekly;
	private LinearLayout sbx_ev8_b_linear_interval;

	private TextView sbx_ev8_b_start1;
	private TextView sbx_ev8_b_start2;
	private TextView sbx_ev8_b_start3;
	private TextView sbx_ev8_b_start4;
	private TextView sbx_ev8_b_sun;
	private TextView sbx_ev8_b_mon;
	private TextView sbx_ev8_b_tue;
	private TextView sbx_ev8_b_wed;
	private TextView sbx_ev8_b_thu;
	private TextView sbx_ev8_b_fri;
	private TextView sbx_ev8_b_sat;

	private TextView sbx_ev8_c_letter;
	private TextView sbx_ev8_c_num;
	private TextView sbx_ev8_c_time;
	private TextView sbx_ev8_c_delay;
	private LinearLayout sbx_ev8_c_linear_weekly;
	private LinearLayout sbx_ev8_c_linear_interval;

	private TextView sbx_ev8_c_start1;
	private TextView sbx_ev8_c_start2;
	private TextView sbx_ev8_c_start3;
	private TextView sbx_ev8_c_start4;
	private TextView sbx_ev8_c_sun;
	private TextView sbx_ev8_c_mon;
	private TextView sbx_ev8_c_tue;
	private TextView sbx_ev8_c_wed;
	private TextView sbx_ev8_c_thu;
	private TextView sbx_ev8_c_fri;
	private TextView sbx_ev8_c_sat;

	private TextView sbx_ev8_d_letter;
	private TextView sbx_ev8_d_num;
	private TextView sbx_ev8_d_time;
	private TextView sbx_ev8_d_delay;
	private LinearLayout sbx_ev8_d_linear_weekly;
	private LinearLayout sbx_ev8_d_linear_interval;

	private TextView sbx_ev8_d_start1;
	private TextView sbx_ev8_d_start2;
	private TextView sbx_ev8_d_start3;
	private TextView sbx_ev8_d_start4;
	private TextView sbx_ev8_d_sun;
	private TextView sbx_ev8_d_mon;
	private TextView sbx_ev8_d_tue;
	private TextView sbx_ev8_d_wed;
	private TextView sbx_ev8_d_thu;
	private TextView sbx_ev8_d_fri;
	private TextView sbx_ev8_d_sat;

	private TextView sbx_ev8_b_days;
	private TextView sbx_ev8_c_days;
	private TextView sbx_ev8_d_days;

	private FrameLayout sbx_ev8_b_frame;
	private FrameLayout sbx_ev8_c_frame;
	private FrameLayout sbx_ev8_d_frame;

	/**
	 * Build instances only through this factory. The values travel in the arguments Bundle, and
	 * the framework restores that Bundle when it recreates the fragment with the no-arg
	 * constructor, so they survive rotation and process death.
	 */
	public static SbpFragment create(String hub_num, String sbx_num,
			int sbx_count) {
		SbpFragment fragmentFirst = new SbpFragment();
		Bundle args = new Bundle();
		args.putString("hub_num", hub_num);
		args.putString("sbx_num", sbx_num);
		args.putInt("sbx_count", sbx_count);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() is null for an instance not built by create(), and this line would then
		// throw NullPointerException. A missing key only leaves the field null.
		hub_num = getArguments().getString("hub_num");
		sbx_num = getArguments().getString("sbx_num");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself. Attaching it here as well would give the view two parents and throw.
		View rootView = inflater.inflate(R.layout.fragment_sbp, container,
				false);

		// Kept so code outside this method can reach the current layout. It is replaced on every
		// onCreateView.
		mRootView = rootView;

		// A ViewStub removes itself from the hierarchy once inflated, and findViewById then
		// returns null for its id. These references must be taken from the fresh layout, before
		// anything inflates a stub.
		sbx_cycle_stub = ((ViewStub) rootView.findViewById(R.id.sbx_cycle_stub));
		sbx_sbv_stub = ((ViewStub) rootView.findViewById(R.id.sbx_sbv_stub));

		sbx_ev1_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev1_stub));
		sbx_ev2_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev2_stub));
		sbx_ev3_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev3_stub));
		sbx_ev4_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev4_stub));
		sbx_ev5_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev5_stub));
		sbx_ev6_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev6_stub));
		sbx_ev7_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev7_stub));
		sbx_ev8_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev8_stub));
		sbx_ev9_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev9_stub));
		sbx_ev10_stub = ((ViewStub) rootView.findViewById(R.id.sbx_ev10_stub));

		// loadBox runs before loadViews, and both run before the view fields below are assigned.
		// On the first view those fields are still null, and after recreation they point to the
		// old layout. Code in these calls must not rely on them.
		loadBox();

		loadViews(mRootView);

		// Each findViewById returns null if the id is absent from fragment_sbp. The bar lookups
		// below feed straight into setBackgroundColor, so a missing bar id throws
		// NullPointerException here.
		sbx_render_img = (ImageView) rootView.findViewById(R.id.sbx_render_img);

		sbx_name = (TextView) rootView.findViewById(R.id.sbx_name_text);
		sbx_led = (ImageView) rootView.findViewById(R.id.sbx_led);
		sbx_warning = (LinearLayout) rootView.findViewById(R.id.sbx_warning);
		sbx_warning_v = (LinearLayout) rootView.findViewById(R.id.sbx_warning_v);
		sbx_warning_enable = (LinearLayout) rootView.findViewById(R.id.sbx_warning_enable);
		sbx_warning_disable = (LinearLayout) rootView.findViewById(R.id.sbx_warning_disable);
		sbx_wb_flag_text = (TextView) rootView.findViewById(R.id.sbx_wb_flag_text);
		sbx_rain_flag_img = (ImageView) rootView.findViewById(R.id.sbx_rain_flag_img);
		sbx_warning_img = (ImageView) rootView.findViewById(R.id.sbx_warning_img);
		sbx_bat_lastupdate_date = (TextView) rootView.findViewById(R.id.sbx_bat_lastupdate_date);
		sbx_bat_lastupdate_time = (TextView) rootView.findViewById(R.id.sbx_bat_lastupdate_time);
		sbx_rf_lastupdate_date = (TextView) rootView.findViewById(R.id.sbx_rf_lastupdate_date);
		sbx_rf_lastupdate_time = (TextView) rootView.findViewById(R.id.sbx_rf_lastupdate_time);
		sbx_rf_bar1 = rootView.findViewById(R.id.sbx_rf_bar1);
		sbx_rf_bar2 = rootView.findViewById(R.id.sbx_rf_bar2);
		sbx_rf_bar3 = rootView.findViewById(R.id.sbx_rf_bar3);
		sbx_rf_bar4 = rootView.findViewById(R.id.sbx_rf_bar4);
		sbx_rf_bar5 = rootView.findViewById(R.id.sbx_rf_bar5);
		sbx_rf_bar6 = rootView.findViewById(R.id.sbx_rf_bar6);
		sbx_rf_bar7 = rootView.findViewById(R.id.sbx_rf_bar7);
		sbx_rf_bar8 = rootView.findViewById(R.id.sbx_rf_bar8);
		sbx_rf_bar9 = rootView.findViewById(R.id.sbx_rf_bar9);

		sbx_bat_bar1 = rootView.findViewById(R.id.sbx_bat_bar1);
		sbx_bat_bar2 = rootView.findViewById(R.id.sbx_bat_bar2);
		sbx_bat_bar3 = rootView.findViewById(R.id.sbx_bat_bar3);
		sbx_bat_bar4 = rootView.findViewById(R.id.sbx_bat_bar4);
		sbx_bat_bar5 = rootView.findViewById(R.id.sbx_bat_bar5);
		sbx_bat_bar6 = rootView.findViewById(R.id.sbx_bat_bar6);
		sbx_bat_bar7 = rootView.findViewById(R.id.sbx_bat_bar7);
		sbx_bat_bar8 = rootView.findViewById(R.id.sbx_bat_bar8);
		sbx_bat_bar9 = rootView.findViewById(R.id.sbx_bat_bar9);

		// Every signal bar starts in the same neutral grey each time the view is built. "#dedede"
		// parses as opaque 0xFFDEDEDE, with alpha added because the string has no alpha part. A
		// malformed string would make Color.parseColor throw IllegalArgumentException.
		sbx_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));

		// Battery bars get the same grey baseline as the signal bars, so both nine-bar rows start
		// from an identical look.
		sbx_bat_bar1.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar2.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
		sbx_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));

		return rootView;
	}
}
