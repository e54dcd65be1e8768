package com.lanrera.home.android.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.util.LanreraTable;

/**
 * Fragment that shows either one cyclic panel, or up to ten event panels plus an optional PV
 * counter panel, chosen from obj_sbx each time loadViews runs. Only the branch that runs fills its
 * view fields. Fields of the other branch keep null or whatever an earlier call set.
 */
public class SbpFragment extends Fragment {

	/**
	 * Counter panel views. They are looked up only in the non-cyclic branch, and only when the
	 * table type for the psn prefix is "PV". For every other type they are left untouched.
	 */
	private TextView sbv_count_num;
	private TextView sbv_daily_lastupdate;
	private TextView sbv_reset_lastupdate;
	private TextView sbv_daily_current_text;
	private TextView sbv_daily_max_text;
	/**
	 * The two bars are held as plain View with no cast, so the layout may use any widget type for
	 * them. Every TextView field needs a TextView or subclass at its id.
	 */
	private View sbv_daily_current_bar;
	private View sbv_daily_max_bar;
	private TextView sbv_daily_max_num;
	private TextView sbv_daily_current_num;

	/**
	 * Made VISIBLE in the cyclic branch and GONE in the other. After loadViews, either the cyclic
	 * panel or the event panels are on screen, never both from this call.
	 */
	private View sbx_cycle_stub;
	/**
	 * Cyclic panel views. This panel has only slot a, with two name and value pairs for ev1 and
	 * ev2. They are assigned only when obj_sbx.isCyclic() is true.
	 */
	private FrameLayout sbx_cycle_a_frame;
	private LinearLayout sbx_cycle_a_linear_interval;
	private TextView sbx_cycle_a_num;
	private TextView sbx_cycle_a_days;
	private LinearLayout sbx_cycle_a_linear_weekly;
	private TextView sbx_cycle_a_mon;
	private TextView sbx_cycle_a_tue;
	private TextView sbx_cycle_a_wed;
	private TextView sbx_cycle_a_thu;
	private TextView sbx_cycle_a_fri;
	private TextView sbx_cycle_a_sat;
	private TextView sbx_cycle_a_sun;
	private TextView sbx_cycle_a_start;
	private TextView sbx_cycle_a_end;
	private TextView sbx_cycle_a_ev1_name;
	private TextView sbx_cycle_a_ev1;
	private TextView sbx_cycle_a_ev2_name;
	private TextView sbx_cycle_a_ev2;

	/**
	 * Event 10 views, four slots a to d. They are looked up in the non-cyclic branch whatever the
	 * event count, even when the ev10 stub was not shown.
	 */
	private TextView sbx_ev10_a_days;
	private TextView sbx_ev10_a_delay;
	private FrameLayout sbx_ev10_a_frame;
	private TextView sbx_ev10_a_fri;
	private TextView sbx_ev10_a_letter;
	private LinearLayout sbx_ev10_a_linear_interval;
	private LinearLayout sbx_ev10_a_linear_weekly;
	private TextView sbx_ev10_a_mon;
	private TextView sbx_ev10_a_num;
	private TextView sbx_ev10_a_sat;
	private TextView sbx_ev10_a_start1;
	private TextView sbx_ev10_a_start2;
	private TextView sbx_ev10_a_start3;
	private TextView sbx_ev10_a_start4;
	private TextView sbx_ev10_a_sun;
	private TextView sbx_ev10_a_thu;
	private TextView sbx_ev10_a_time;
	private TextView sbx_ev10_a_tue;
	private TextView sbx_ev10_a_wed;
	private TextView sbx_ev10_b_days;
	private TextView sbx_ev10_b_delay;
	private FrameLayout sbx_ev10_b_frame;
	private TextView sbx_ev10_b_fri;
	private TextView sbx_ev10_b_letter;
	private LinearLayout sbx_ev10_b_linear_interval;
	private LinearLayout sbx_ev10_b_linear_weekly;
	private TextView sbx_ev10_b_mon;
	private TextView sbx_ev10_b_num;
	private TextView sbx_ev10_b_sat;
	private TextView sbx_ev10_b_start1;
	private TextView sbx_ev10_b_start2;
	private TextView sbx_ev10_b_start3;
	private TextView sbx_ev10_b_start4;
	private TextView sbx_ev10_b_sun;
	private TextView sbx_ev10_b_thu;
	private TextView sbx_ev10_b_time;
	private TextView sbx_ev10_b_tue;
	private TextView sbx_ev10_b_wed;
	private TextView sbx_ev10_c_days;
	private TextView sbx_ev10_c_delay;
	private FrameLayout sbx_ev10_c_frame;
	private TextView sbx_ev10_c_fri;
	private TextView sbx_ev10_c_letter;
	private LinearLayout sbx_ev10_c_linear_interval;
	private LinearLayout sbx_ev10_c_linear_weekly;
	private TextView sbx_ev10_c_mon;
	private TextView sbx_ev10_c_num;
	private TextView sbx_ev10_c_sat;
	private TextView sbx_ev10_c_start1;
	private TextView sbx_ev10_c_start2;
	private TextView sbx_ev10_c_start3;
	private TextView sbx_ev10_c_start4;
	private TextView sbx_ev10_c_sun;
	private TextView sbx_ev10_c_thu;
	private TextView sbx_ev10_c_time;
	private TextView sbx_ev10_c_tue;
	private TextView sbx_ev10_c_wed;
	private TextView sbx_ev10_d_days;
	private TextView sbx_ev10_d_delay;
	private FrameLayout sbx_ev10_d_frame;
	private TextView sbx_ev10_d_fri;
	private TextView sbx_ev10_d_letter;
	private LinearLayout sbx_ev10_d_linear_interval;
	private LinearLayout sbx_ev10_d_linear_weekly;
	private TextView sbx_ev10_d_mon;
	private TextView sbx_ev10_d_num;
	private TextView sbx_ev10_d_sat;
	private TextView sbx_ev10_d_start1;
	private TextView sbx_ev10_d_start2;
	private TextView sbx_ev10_d_start3;
	private TextView sbx_ev10_d_start4;
	private TextView sbx_ev10_d_sun;
	private TextView sbx_ev10_d_thu;
	private TextView sbx_ev10_d_time;

	/**
	 * Shows the panels that fit obj_sbx and binds the matching views from the given root.
	 * Preconditions: obj_sbx, every sbx_evN_stub, sbx_sbv_stub and sbx_cycle_stub must already be
	 * set, since each is dereferenced here with no null check. view must be the root that holds
	 * the ids looked up. Calling it again rebinds the fields of the branch taken and leaves the
	 * other branch's fields as they were.
	 */
	private void loadViews(View view) {
		// 周期動作かどうかで分岐
		if (obj_sbx.isCyclic()) {

			// ----------------------------------------------------------------------
			// 周期動作の場合
			// ----------------------------------------------------------------------

			// イベントを全てGoneにする
			sbx_ev1_stub.setVisibility(View.GONE);
			sbx_ev2_stub.setVisibility(View.GONE);
			sbx_ev3_stub.setVisibility(View.GONE);
			sbx_ev4_stub.setVisibility(View.GONE);
			sbx_ev5_stub.setVisibility(View.GONE);
			sbx_ev6_stub.setVisibility(View.GONE);
			sbx_ev7_stub.setVisibility(View.GONE);
			sbx_ev8_stub.setVisibility(View.GONE);
			sbx_ev9_stub.setVisibility(View.GONE);
			sbx_ev10_stub.setVisibility(View.GONE);
			sbx_sbv_stub.setVisibility(View.GONE);
			// All event stubs and the sbv stub are set GONE above before the cyclic stub is shown.
			// This keeps a panel left visible by an earlier non-cyclic call from staying on screen
			// next to this one.
			sbx_cycle_stub.setVisibility(View.VISIBLE);

			// These lookups must follow the visibility change. A ViewStub inflates its layout only
			// when it becomes visible, and findViewById returns null for a view not yet in the
			// tree. Moving these lines above the setVisibility calls could leave the fields null.
			// This branch makes 18 lookups.
			sbx_cycle_a_frame = (FrameLayout) view
					.findViewById(R.id.sbx_cycle_a_frame);
			sbx_cycle_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_cycle_a_linear_interval);
			// Each cast must match the widget at that id, or a ClassCastException is thrown at
			// this line. An id absent from the tree gives null, which casts without error and
			// fails only when the field is used.
			sbx_cycle_a_num = (TextView) view
					.findViewById(R.id.sbx_cycle_a_num);
			sbx_cycle_a_days = (TextView) view
					.findViewById(R.id.sbx_cycle_a_days);
			sbx_cycle_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_cycle_a_linear_weekly);
			// Day views run Monday to Sunday. The event slots below use the same seven names in
			// the same order.
			sbx_cycle_a_mon = (TextView) view.findViewById(R.id.sbx_cycle_a_mon);
			sbx_cycle_a_tue = (TextView) view.findViewById(R.id.sbx_cycle_a_tue);
			sbx_cycle_a_wed = (TextView) view.findViewById(R.id.sbx_cycle_a_wed);
			sbx_cycle_a_thu = (TextView) view.findViewById(R.id.sbx_cycle_a_thu);
			sbx_cycle_a_fri = (TextView) view.findViewById(R.id.sbx_cycle_a_fri);
			sbx_cycle_a_sat = (TextView) view.findViewById(R.id.sbx_cycle_a_sat);
			sbx_cycle_a_sun = (TextView) view.findViewById(R.id.sbx_cycle_a_sun);
			sbx_cycle_a_start = (TextView) view.findViewById(R.id.sbx_cycle_a_start);
			sbx_cycle_a_end = (TextView) view.findViewById(R.id.sbx_cycle_a_end);
			// Only two event pairs, ev1 and ev2, belong to the cyclic panel. The ten event stubs
			// stay GONE in this branch.
			sbx_cycle_a_ev1_name = (TextView) view
					.findViewById(R.id.sbx_cycle_a_ev1_name);
			sbx_cycle_a_ev1 = (TextView) view.findViewById(R.id.sbx_cycle_a_ev1);
			sbx_cycle_a_ev2_name = (TextView) view
					.findViewById(R.id.sbx_cycle_a_ev2_name);
			sbx_cycle_a_ev2 = (TextView) view.findViewById(R.id.sbx_cycle_a_ev2);

		} else {

			// ----------------------------------------------------------------------
			// 周期動作でない場合
			// ----------------------------------------------------------------------

			sbx_cycle_stub.setVisibility(View.GONE);

			// A new LanreraTable is made on each call, only to look up the type of this psn.
			LanreraTable st = new LanreraTable();
			// The first eight characters of psn are read as a decimal int. Example: a psn starting
			// "00001234" gives 1234, with the leading zeros dropped. A psn shorter than eight
			// characters throws StringIndexOutOfBoundsException. A prefix that is not a number
			// throws NumberFormatException. Neither is caught here. Eight digits reach at most
			// 99999999, below Integer.MAX_VALUE (2147483647), so the parse cannot overflow. A
			// leading '+' or '-' is also accepted.
			int type = Integer.parseInt(obj_sbx.getPsn().substring(0, 8));

			// Exact, case-sensitive match on "PV". For any other type this branch does not touch
			// the sbv stub, so it keeps its visibility from the layout or an earlier call. Only
			// the cyclic branch sets it GONE.
			if (st.getType(type).equals("PV")) {
				sbx_sbv_stub.setVisibility(View.VISIBLE);
				// The counter views are looked up after the sbv stub is made visible, for the same
				// reason as in the cyclic branch. That is 9 lookups.
				sbv_count_num = (TextView) view.findViewById(R.id.sbv_count_num);
				sbv_daily_lastupdate = (TextView) view
						.findViewById(R.id.sbv_daily_lastupdate);
				sbv_reset_lastupdate = (TextView) view
						.findViewById(R.id.sbv_reset_lastupdate);
				sbv_daily_max_text = (TextView) view
						.findViewById(R.id.sbv_daily_max_text);
				sbv_daily_current_text = (TextView) view
						.findViewById(R.id.sbv_daily_current_text);
				sbv_daily_current_bar = view
						.findViewById(R.id.sbv_daily_current_bar);
				sbv_daily_max_bar = view.findViewById(R.id.sbv_daily_max_bar);
				sbv_daily_max_num = (TextView) view
						.findViewById(R.id.sbv_daily_max_num);
				sbv_daily_current_num = (TextView) view
						.findViewById(R.id.sbv_daily_current_num);
			}

			// イベント数により表示するスタブを分岐
			switch (obj_sbx.getEv_num()) {
			// Cases do not fall through. Each case lists every stub from ev1 up to its count, so a
			// new count must repeat all the lower ones. Example: count 3 shows ev1, ev2 and ev3.
			case 1:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				break;

			case 2:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				break;

			case 3:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				break;

			case 4:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				sbx_ev4_stub.setVisibility(View.VISIBLE);
				break;

			case 6:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				sbx_ev4_stub.setVisibility(View.VISIBLE);
				sbx_ev5_stub.setVisibility(View.VISIBLE);
				sbx_ev6_stub.setVisibility(View.VISIBLE);
				break;

			case 10:
				sbx_ev1_stub.setVisibility(View.VISIBLE);
				sbx_ev2_stub.setVisibility(View.VISIBLE);
				sbx_ev3_stub.setVisibility(View.VISIBLE);
				sbx_ev4_stub.setVisibility(View.VISIBLE);
				sbx_ev5_stub.setVisibility(View.VISIBLE);
				sbx_ev6_stub.setVisibility(View.VISIBLE);
				sbx_ev7_stub.setVisibility(View.VISIBLE);
				sbx_ev8_stub.setVisibility(View.VISIBLE);
				sbx_ev9_stub.setVisibility(View.VISIBLE);
				sbx_ev10_stub.setVisibility(View.VISIBLE);
				break;

			// Counts with no case show no event stub: 0, 5, 7, 8, 9, anything above 10, or a
			// negative value. This branch never sets an event stub GONE, so a stub not made
			// VISIBLE here keeps its earlier visibility. Example: going from 10 events to 2 on the
			// same views leaves ev3 to ev10 as they were.
			default:
				break;
			}

			// ----------------------------------------------------------------------
			// イベント1に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev1_name = (TextView) view.findViewById(R.id.sbx_ev1_name);

			// Every event from 1 to 10 is bound whatever getEv_num returned. For an event whose
			// stub was not shown above, these lookups may find nothing and store null. Code
			// reading sbx_evN_ fields for N above the count must allow for null. Event 1 is shown
			// for every count with a case. It binds 73 views: its name plus 18 per slot a to d (4
			// × 18 = 72).
			sbx_ev1_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_a_frame);
			sbx_ev1_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_b_frame);
			sbx_ev1_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_c_frame);
			sbx_ev1_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev1_d_frame);

			// Both the interval and the weekly layout are bound for every slot, so either can be
			// used without another lookup.
			sbx_ev1_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_a_linear_interval);
			sbx_ev1_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_b_linear_interval);
			sbx_ev1_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_c_linear_interval);
			sbx_ev1_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_d_linear_interval);

			// The (TextView) casts in these groups follow the same rule as above. A widget of
			// another type at the id throws here, and a missing id gives null.
			sbx_ev1_a_num = (TextView) view.findViewById(R.id.sbx_ev1_a_num);
			sbx_ev1_b_num = (TextView) view.findViewById(R.id.sbx_ev1_b_num);
			sbx_ev1_c_num = (TextView) view.findViewById(R.id.sbx_ev1_c_num);
			sbx_ev1_d_num = (TextView) view.findViewById(R.id.sbx_ev1_d_num);

			sbx_ev1_a_days = (TextView) view.findViewById(R.id.sbx_ev1_a_days);
			sbx_ev1_b_days = (TextView) view.findViewById(R.id.sbx_ev1_b_days);
			sbx_ev1_c_days = (TextView) view.findViewById(R.id.sbx_ev1_c_days);
			sbx_ev1_d_days = (TextView) view.findViewById(R.id.sbx_ev1_d_days);

			sbx_ev1_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_a_linear_weekly);
			sbx_ev1_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_b_linear_weekly);
			sbx_ev1_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_c_linear_weekly);
			sbx_ev1_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev1_d_linear_weekly);

			sbx_ev1_a_mon = (TextView) view.findViewById(R.id.sbx_ev1_a_mon);
			sbx_ev1_b_mon = (TextView) view.findViewById(R.id.sbx_ev1_b_mon);
			sbx_ev1_c_mon = (TextView) view.findViewById(R.id.sbx_ev1_c_mon);
			sbx_ev1_d_mon = (TextView) view.findViewById(R.id.sbx_ev1_d_mon);

			sbx_ev1_a_tue = (TextView) view.findViewById(R.id.sbx_ev1_a_tue);
			sbx_ev1_b_tue = (TextView) view.findViewById(R.id.sbx_ev1_b_tue);
			sbx_ev1_c_tue = (TextView) view.findViewById(R.id.sbx_ev1_c_tue);
			sbx_ev1_d_tue = (TextView) view.findViewById(R.id.sbx_ev1_d_tue);

			sbx_ev1_a_wed = (TextView) view.findViewById(R.id.sbx_ev1_a_wed);
			sbx_ev1_b_wed = (TextView) view.findViewById(R.id.sbx_ev1_b_wed);
			sbx_ev1_c_wed = (TextView) view.findViewById(R.id.sbx_ev1_c_wed);
			sbx_ev1_d_wed = (TextView) view.findViewById(R.id.sbx_ev1_d_wed);

			sbx_ev1_a_thu = (TextView) view.findViewById(R.id.sbx_ev1_a_thu);
			sbx_ev1_b_thu = (TextView) view.findViewById(R.id.sbx_ev1_b_thu);
			sbx_ev1_c_thu = (TextView) view.findViewById(R.id.sbx_ev1_c_thu);
			sbx_ev1_d_thu = (TextView) view.findViewById(R.id.sbx_ev1_d_thu);

			sbx_ev1_a_fri = (TextView) view.findViewById(R.id.sbx_ev1_a_fri);
			sbx_ev1_b_fri = (TextView) view.findViewById(R.id.sbx_ev1_b_fri);
			sbx_ev1_c_fri = (TextView) view.findViewById(R.id.sbx_ev1_c_fri);
			sbx_ev1_d_fri = (TextView) view.findViewById(R.id.sbx_ev1_d_fri);

			sbx_ev1_a_sat = (TextView) view.findViewById(R.id.sbx_ev1_a_sat);
			sbx_ev1_b_sat = (TextView) view.findViewById(R.id.sbx_ev1_b_sat);
			sbx_ev1_c_sat = (TextView) view.findViewById(R.id.sbx_ev1_c_sat);
			sbx_ev1_d_sat = (TextView) view.findViewById(R.id.sbx_ev1_d_sat);

			sbx_ev1_a_sun = (TextView) view.findViewById(R.id.sbx_ev1_a_sun);
			sbx_ev1_b_sun = (TextView) view.findViewById(R.id.sbx_ev1_b_sun);
			sbx_ev1_c_sun = (TextView) view.findViewById(R.id.sbx_ev1_c_sun);
			sbx_ev1_d_sun = (TextView) view.findViewById(R.id.sbx_ev1_d_sun);

			// Each slot has four start views, start1 to start4, each looked up by its own id.
			sbx_ev1_a_start1 = (TextView) view.findViewById(R.id.sbx_ev1_a_start1);
			sbx_ev1_b_start1 = (TextView) view.findViewById(R.id.sbx_ev1_b_start1);
			sbx_ev1_c_start1 = (TextView) view.findViewById(R.id.sbx_ev1_c_start1);
			sbx_ev1_d_start1 = (TextView) view.findViewById(R.id.sbx_ev1_d_start1);

			sbx_ev1_a_start2 = (TextView) view.findViewById(R.id.sbx_ev1_a_start2);
			sbx_ev1_b_start2 = (TextView) view.findViewById(R.id.sbx_ev1_b_start2);
			sbx_ev1_c_start2 = (TextView) view.findViewById(R.id.sbx_ev1_c_start2);
			sbx_ev1_d_start2 = (TextView) view.findViewById(R.id.sbx_ev1_d_start2);

			sbx_ev1_a_start3 = (TextView) view.findViewById(R.id.sbx_ev1_a_start3);
			sbx_ev1_b_start3 = (TextView) view.findViewById(R.id.sbx_ev1_b_start3);
			sbx_ev1_c_start3 = (TextView) view.findViewById(R.id.sbx_ev1_c_start3);
			sbx_ev1_d_start3 = (TextView) view.findViewById(R.id.sbx_ev1_d_start3);

			sbx_ev1_a_start4 = (TextView) view.findViewById(R.id.sbx_ev1_a_start4);
			sbx_ev1_b_start4 = (TextView) view.findViewById(R.id.sbx_ev1_b_start4);
			sbx_ev1_c_start4 = (TextView) view.findViewById(R.id.sbx_ev1_c_start4);
			sbx_ev1_d_start4 = (TextView) view.findViewById(R.id.sbx_ev1_d_start4);

			sbx_ev1_a_time = (TextView) view.findViewById(R.id.sbx_ev1_a_time);
			sbx_ev1_b_time = (TextView) view.findViewById(R.id.sbx_ev1_b_time);
			sbx_ev1_c_time = (TextView) view.findViewById(R.id.sbx_ev1_c_time);
			sbx_ev1_d_time = (TextView) view.findViewById(R.id.sbx_ev1_d_time);

			// The letter views close event 1. No delay view is bound for event 1.
			sbx_ev1_a_letter = (TextView) view.findViewById(R.id.sbx_ev1_a_letter);
			sbx_ev1_b_letter = (TextView) view.findViewById(R.id.sbx_ev1_b_letter);
			sbx_ev1_c_letter = (TextView) view.findViewById(R.id.sbx_ev1_c_letter);
			sbx_ev1_d_letter = (TextView) view.findViewById(R.id.sbx_ev1_d_letter);

			// ----------------------------------------------------------------------
			// イベント2に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev2_name = (TextView) view.findViewById(R.id.sbx_ev2_name);

			// Event 2 is shown for counts 2, 3, 4, 6 and 10. Events 2 to 10 each bind 77 views:
			// the name plus 19 per slot, which is event 1's 18 and a delay view. With event 1 that
			// makes 73 + 9 × 77 = 766 lookups on every non-cyclic call, plus 9 more when the type
			// is "PV".
			sbx_ev2_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_a_frame);
			sbx_ev2_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_b_frame);
			sbx_ev2_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_c_frame);
			sbx_ev2_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev2_d_frame);

			sbx_ev2_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_a_linear_interval);
			sbx_ev2_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_b_linear_interval);
			sbx_ev2_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_c_linear_interval);
			sbx_ev2_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_d_linear_interval);

			sbx_ev2_a_num = (TextView) view.findViewById(R.id.sbx_ev2_a_num);
			sbx_ev2_b_num = (TextView) view.findViewById(R.id.sbx_ev2_b_num);
			sbx_ev2_c_num = (TextView) view.findViewById(R.id.sbx_ev2_c_num);
			sbx_ev2_d_num = (TextView) view.findViewById(R.id.sbx_ev2_d_num);

			sbx_ev2_a_days = (TextView) view.findViewById(R.id.sbx_ev2_a_days);
			sbx_ev2_b_days = (TextView) view.findViewById(R.id.sbx_ev2_b_days);
			sbx_ev2_c_days = (TextView) view.findViewById(R.id.sbx_ev2_c_days);
			sbx_ev2_d_days = (TextView) view.findViewById(R.id.sbx_ev2_d_days);

			sbx_ev2_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_a_linear_weekly);
			sbx_ev2_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_b_linear_weekly);
			sbx_ev2_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_c_linear_weekly);
			sbx_ev2_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev2_d_linear_weekly);

			sbx_ev2_a_mon = (TextView) view.findViewById(R.id.sbx_ev2_a_mon);
			sbx_ev2_b_mon = (TextView) view.findViewById(R.id.sbx_ev2_b_mon);
			sbx_ev2_c_mon = (TextView) view.findViewById(R.id.sbx_ev2_c_mon);
			sbx_ev2_d_mon = (TextView) view.findViewById(R.id.sbx_ev2_d_mon);

			sbx_ev2_a_tue = (TextView) view.findViewById(R.id.sbx_ev2_a_tue);
			sbx_ev2_b_tue = (TextView) view.findViewById(R.id.sbx_ev2_b_tue);
			sbx_ev2_c_tue = (TextView) view.findViewById(R.id.sbx_ev2_c_tue);
			sbx_ev2_d_tue = (TextView) view.findViewById(R.id.sbx_ev2_d_tue);

			sbx_ev2_a_wed = (TextView) view.findViewById(R.id.sbx_ev2_a_wed);
			sbx_ev2_b_wed = (TextView) view.findViewById(R.id.sbx_ev2_b_wed);
			sbx_ev2_c_wed = (TextView) view.findViewById(R.id.sbx_ev2_c_wed);
			sbx_ev2_d_wed = (TextView) view.findViewById(R.id.sbx_ev2_d_wed);

			sbx_ev2_a_thu = (TextView) view.findViewById(R.id.sbx_ev2_a_thu);
			sbx_ev2_b_thu = (TextView) view.findViewById(R.id.sbx_ev2_b_thu);
			sbx_ev2_c_thu = (TextView) view.findViewById(R.id.sbx_ev2_c_thu);
			sbx_ev2_d_thu = (TextView) view.findViewById(R.id.sbx_ev2_d_thu);

			sbx_ev2_a_fri = (TextView) view.findViewById(R.id.sbx_ev2_a_fri);
			sbx_ev2_b_fri = (TextView) view.findViewById(R.id.sbx_ev2_b_fri);
			sbx_ev2_c_fri = (TextView) view.findViewById(R.id.sbx_ev2_c_fri);
			sbx_ev2_d_fri = (TextView) view.findViewById(R.id.sbx_ev2_d_fri);

			sbx_ev2_a_sat = (TextView) view.findViewById(R.id.sbx_ev2_a_sat);
			sbx_ev2_b_sat = (TextView) view.findViewById(R.id.sbx_ev2_b_sat);
			sbx_ev2_c_sat = (TextView) view.findViewById(R.id.sbx_ev2_c_sat);
			sbx_ev2_d_sat = (TextView) view.findViewById(R.id.sbx_ev2_d_sat);

			sbx_ev2_a_sun = (TextView) view.findViewById(R.id.sbx_ev2_a_sun);
			sbx_ev2_b_sun = (TextView) view.findViewById(R.id.sbx_ev2_b_sun);
			sbx_ev2_c_sun = (TextView) view.findViewById(R.id.sbx_ev2_c_sun);
			sbx_ev2_d_sun = (TextView) view.findViewById(R.id.sbx_ev2_d_sun);

			sbx_ev2_a_start1 = (TextView) view.findViewById(R.id.sbx_ev2_a_start1);
			sbx_ev2_b_start1 = (TextView) view.findViewById(R.id.sbx_ev2_b_start1);
			sbx_ev2_c_start1 = (TextView) view.findViewById(R.id.sbx_ev2_c_start1);
			sbx_ev2_d_start1 = (TextView) view.findViewById(R.id.sbx_ev2_d_start1);

			sbx_ev2_a_start2 = (TextView) view.findViewById(R.id.sbx_ev2_a_start2);
			sbx_ev2_b_start2 = (TextView) view.findViewById(R.id.sbx_ev2_b_start2);
			sbx_ev2_c_start2 = (TextView) view.findViewById(R.id.sbx_ev2_c_start2);
			sbx_ev2_d_start2 = (TextView) view.findViewById(R.id.sbx_ev2_d_start2);

			sbx_ev2_a_start3 = (TextView) view.findViewById(R.id.sbx_ev2_a_start3);
			sbx_ev2_b_start3 = (TextView) view.findViewById(R.id.sbx_ev2_b_start3);
			sbx_ev2_c_start3 = (TextView) view.findViewById(R.id.sbx_ev2_c_start3);
			sbx_ev2_d_start3 = (TextView) view.findViewById(R.id.sbx_ev2_d_start3);

			sbx_ev2_a_start4 = (TextView) view.findViewById(R.id.sbx_ev2_a_start4);
			sbx_ev2_b_start4 = (TextView) view.findViewById(R.id.sbx_ev2_b_start4);
			sbx_ev2_c_start4 = (TextView) view.findViewById(R.id.sbx_ev2_c_start4);
			sbx_ev2_d_start4 = (TextView) view.findViewById(R.id.sbx_ev2_d_start4);

			sbx_ev2_a_time = (TextView) view.findViewById(R.id.sbx_ev2_a_time);
			sbx_ev2_b_time = (TextView) view.findViewById(R.id.sbx_ev2_b_time);
			sbx_ev2_c_time = (TextView) view.findViewById(R.id.sbx_ev2_c_time);
			sbx_ev2_d_time = (TextView) view.findViewById(R.id.sbx_ev2_d_time);

			sbx_ev2_a_letter = (TextView) view.findViewById(R.id.sbx_ev2_a_letter);
			sbx_ev2_b_letter = (TextView) view.findViewById(R.id.sbx_ev2_b_letter);
			sbx_ev2_c_letter = (TextView) view.findViewById(R.id.sbx_ev2_c_letter);
			sbx_ev2_d_letter = (TextView) view.findViewById(R.id.sbx_ev2_d_letter);

			// Delay views start at event 2, and every later event binds one per slot.
			sbx_ev2_a_delay = (TextView) view.findViewById(R.id.sbx_ev2_a_delay);
			sbx_ev2_b_delay = (TextView) view.findViewById(R.id.sbx_ev2_b_delay);
			sbx_ev2_c_delay = (TextView) view.findViewById(R.id.sbx_ev2_c_delay);
			sbx_ev2_d_delay = (TextView) view.findViewById(R.id.sbx_ev2_d_delay);

			// ----------------------------------------------------------------------
			// イベント3に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev3_name = (TextView) view.findViewById(R.id.sbx_ev3_name);

			// Event 3 is shown for counts 3, 4, 6 and 10.
			sbx_ev3_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_a_frame);
			sbx_ev3_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_b_frame);
			sbx_ev3_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_c_frame);
			sbx_ev3_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev3_d_frame);

			sbx_ev3_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_a_linear_interval);
			sbx_ev3_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_b_linear_interval);
			sbx_ev3_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_c_linear_interval);
			sbx_ev3_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_d_linear_interval);

			sbx_ev3_a_num = (TextView) view.findViewById(R.id.sbx_ev3_a_num);
			sbx_ev3_b_num = (TextView) view.findViewById(R.id.sbx_ev3_b_num);
			sbx_ev3_c_num = (TextView) view.findViewById(R.id.sbx_ev3_c_num);
			sbx_ev3_d_num = (TextView) view.findViewById(R.id.sbx_ev3_d_num);

			sbx_ev3_a_days = (TextView) view.findViewById(R.id.sbx_ev3_a_days);
			sbx_ev3_b_days = (TextView) view.findViewById(R.id.sbx_ev3_b_days);
			sbx_ev3_c_days = (TextView) view.findViewById(R.id.sbx_ev3_c_days);
			sbx_ev3_d_days = (TextView) view.findViewById(R.id.sbx_ev3_d_days);

			sbx_ev3_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_a_linear_weekly);
			sbx_ev3_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_b_linear_weekly);
			sbx_ev3_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_c_linear_weekly);
			sbx_ev3_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev3_d_linear_weekly);

			sbx_ev3_a_mon = (TextView) view.findViewById(R.id.sbx_ev3_a_mon);
			sbx_ev3_b_mon = (TextView) view.findViewById(R.id.sbx_ev3_b_mon);
			sbx_ev3_c_mon = (TextView) view.findViewById(R.id.sbx_ev3_c_mon);
			sbx_ev3_d_mon = (TextView) view.findViewById(R.id.sbx_ev3_d_mon);

			sbx_ev3_a_tue = (TextView) view.findViewById(R.id.sbx_ev3_a_tue);
			sbx_ev3_b_tue = (TextView) view.findViewById(R.id.sbx_ev3_b_tue);
			sbx_ev3_c_tue = (TextView) view.findViewById(R.id.sbx_ev3_c_tue);
			sbx_ev3_d_tue = (TextView) view.findViewById(R.id.sbx_ev3_d_tue);

			sbx_ev3_a_wed = (TextView) view.findViewById(R.id.sbx_ev3_a_wed);
			sbx_ev3_b_wed = (TextView) view.findViewById(R.id.sbx_ev3_b_wed);
			sbx_ev3_c_wed = (TextView) view.findViewById(R.id.sbx_ev3_c_wed);
			sbx_ev3_d_wed = (TextView) view.findViewById(R.id.sbx_ev3_d_wed);

			sbx_ev3_a_thu = (TextView) view.findViewById(R.id.sbx_ev3_a_thu);
			sbx_ev3_b_thu = (TextView) view.findViewById(R.id.sbx_ev3_b_thu);
			sbx_ev3_c_thu = (TextView) view.findViewById(R.id.sbx_ev3_c_thu);
			sbx_ev3_d_thu = (TextView) view.findViewById(R.id.sbx_ev3_d_thu);

			sbx_ev3_a_fri = (TextView) view.findViewById(R.id.sbx_ev3_a_fri);
			sbx_ev3_b_fri = (TextView) view.findViewById(R.id.sbx_ev3_b_fri);
			sbx_ev3_c_fri = (TextView) view.findViewById(R.id.sbx_ev3_c_fri);
			sbx_ev3_d_fri = (TextView) view.findViewById(R.id.sbx_ev3_d_fri);

			sbx_ev3_a_sat = (TextView) view.findViewById(R.id.sbx_ev3_a_sat);
			sbx_ev3_b_sat = (TextView) view.findViewById(R.id.sbx_ev3_b_sat);
			sbx_ev3_c_sat = (TextView) view.findViewById(R.id.sbx_ev3_c_sat);
			sbx_ev3_d_sat = (TextView) view.findViewById(R.id.sbx_ev3_d_sat);

			sbx_ev3_a_sun = (TextView) view.findViewById(R.id.sbx_ev3_a_sun);
			sbx_ev3_b_sun = (TextView) view.findViewById(R.id.sbx_ev3_b_sun);
			sbx_ev3_c_sun = (TextView) view.findViewById(R.id.sbx_ev3_c_sun);
			sbx_ev3_d_sun = (TextView) view.findViewById(R.id.sbx_ev3_d_sun);

			sbx_ev3_a_start1 = (TextView) view.findViewById(R.id.sbx_ev3_a_start1);
			sbx_ev3_b_start1 = (TextView) view.findViewById(R.id.sbx_ev3_b_start1);
			sbx_ev3_c_start1 = (TextView) view.findViewById(R.id.sbx_ev3_c_start1);
			sbx_ev3_d_start1 = (TextView) view.findViewById(R.id.sbx_ev3_d_start1);

			sbx_ev3_a_start2 = (TextView) view.findViewById(R.id.sbx_ev3_a_start2);
			sbx_ev3_b_start2 = (TextView) view.findViewById(R.id.sbx_ev3_b_start2);
			sbx_ev3_c_start2 = (TextView) view.findViewById(R.id.sbx_ev3_c_start2);
			sbx_ev3_d_start2 = (TextView) view.findViewById(R.id.sbx_ev3_d_start2);

			sbx_ev3_a_start3 = (TextView) view.findViewById(R.id.sbx_ev3_a_start3);
			sbx_ev3_b_start3 = (TextView) view.findViewById(R.id.sbx_ev3_b_start3);
			sbx_ev3_c_start3 = (TextView) view.findViewById(R.id.sbx_ev3_c_start3);
			sbx_ev3_d_start3 = (TextView) view.findViewById(R.id.sbx_ev3_d_start3);

			sbx_ev3_a_start4 = (TextView) view.findViewById(R.id.sbx_ev3_a_start4);
			sbx_ev3_b_start4 = (TextView) view.findViewById(R.id.sbx_ev3_b_start4);
			sbx_ev3_c_start4 = (TextView) view.findViewById(R.id.sbx_ev3_c_start4);
			sbx_ev3_d_start4 = (TextView) view.findViewById(R.id.sbx_ev3_d_start4);

			sbx_ev3_a_time = (TextView) view.findViewById(R.id.sbx_ev3_a_time);
			sbx_ev3_b_time = (TextView) view.findViewById(R.id.sbx_ev3_b_time);
			sbx_ev3_c_time = (TextView) view.findViewById(R.id.sbx_ev3_c_time);
			sbx_ev3_d_time = (TextView) view.findViewById(R.id.sbx_ev3_d_time);

			sbx_ev3_a_letter = (TextView) view.findViewById(R.id.sbx_ev3_a_letter);
			sbx_ev3_b_letter = (TextView) view.findViewById(R.id.sbx_ev3_b_letter);
			sbx_ev3_c_letter = (TextView) view.findViewById(R.id.sbx_ev3_c_letter);
			sbx_ev3_d_letter = (TextView) view.findViewById(R.id.sbx_ev3_d_letter);

			sbx_ev3_a_delay = (TextView) view.findViewById(R.id.sbx_ev3_a_delay);
			sbx_ev3_b_delay = (TextView) view.findViewById(R.id.sbx_ev3_b_delay);
			sbx_ev3_c_delay = (TextView) view.findViewById(R.id.sbx_ev3_c_delay);
			sbx_ev3_d_delay = (TextView) view.findViewById(R.id.sbx_ev3_d_delay);

			// ----------------------------------------------------------------------
			// イベント4に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev4_name = (TextView) view.findViewById(R.id.sbx_ev4_name);

			// Event 4 is shown for counts 4, 6 and 10.
			sbx_ev4_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_a_frame);
			sbx_ev4_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_b_frame);
			sbx_ev4_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_c_frame);
			sbx_ev4_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev4_d_frame);

			sbx_ev4_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_a_linear_interval);
			sbx_ev4_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_b_linear_interval);
			sbx_ev4_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_c_linear_interval);
			sbx_ev4_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_d_linear_interval);

			sbx_ev4_a_num = (TextView) view.findViewById(R.id.sbx_ev4_a_num);
			sbx_ev4_b_num = (TextView) view.findViewById(R.id.sbx_ev4_b_num);
			sbx_ev4_c_num = (TextView) view.findViewById(R.id.sbx_ev4_c_num);
			sbx_ev4_d_num = (TextView) view.findViewById(R.id.sbx_ev4_d_num);

			sbx_ev4_a_days = (TextView) view.findViewById(R.id.sbx_ev4_a_days);
			sbx_ev4_b_days = (TextView) view.findViewById(R.id.sbx_ev4_b_days);
			sbx_ev4_c_days = (TextView) view.findViewById(R.id.sbx_ev4_c_days);
			sbx_ev4_d_days = (TextView) view.findViewById(R.id.sbx_ev4_d_days);

			sbx_ev4_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_a_linear_weekly);
			sbx_ev4_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_b_linear_weekly);
			sbx_ev4_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_c_linear_weekly);
			sbx_ev4_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev4_d_linear_weekly);

			sbx_ev4_a_mon = (TextView) view.findViewById(R.id.sbx_ev4_a_mon);
			sbx_ev4_b_mon = (TextView) view.findViewById(R.id.sbx_ev4_b_mon);
			sbx_ev4_c_mon = (TextView) view.findViewById(R.id.sbx_ev4_c_mon);
			sbx_ev4_d_mon = (TextView) view.findViewById(R.id.sbx_ev4_d_mon);

			sbx_ev4_a_tue = (TextView) view.findViewById(R.id.sbx_ev4_a_tue);
			sbx_ev4_b_tue = (TextView) view.findViewById(R.id.sbx_ev4_b_tue);
			sbx_ev4_c_tue = (TextView) view.findViewById(R.id.sbx_ev4_c_tue);
			sbx_ev4_d_tue = (TextView) view.findViewById(R.id.sbx_ev4_d_tue);

			sbx_ev4_a_wed = (TextView) view.findViewById(R.id.sbx_ev4_a_wed);
			sbx_ev4_b_wed = (TextView) view.findViewById(R.id.sbx_ev4_b_wed);
			sbx_ev4_c_wed = (TextView) view.findViewById(R.id.sbx_ev4_c_wed);
			sbx_ev4_d_wed = (TextView) view.findViewById(R.id.sbx_ev4_d_wed);

			sbx_ev4_a_thu = (TextView) view.findViewById(R.id.sbx_ev4_a_thu);
			sbx_ev4_b_thu = (TextView) view.findViewById(R.id.sbx_ev4_b_thu);
			sbx_ev4_c_thu = (TextView) view.findViewById(R.id.sbx_ev4_c_thu);
			sbx_ev4_d_thu = (TextView) view.findViewById(R.id.sbx_ev4_d_thu);

			sbx_ev4_a_fri = (TextView) view.findViewById(R.id.sbx_ev4_a_fri);
			sbx_ev4_b_fri = (TextView) view.findViewById(R.id.sbx_ev4_b_fri);
			sbx_ev4_c_fri = (TextView) view.findViewById(R.id.sbx_ev4_c_fri);
			sbx_ev4_d_fri = (TextView) view.findViewById(R.id.sbx_ev4_d_fri);

			sbx_ev4_a_sat = (TextView) view.findViewById(R.id.sbx_ev4_a_sat);
			sbx_ev4_b_sat = (TextView) view.findViewById(R.id.sbx_ev4_b_sat);
			sbx_ev4_c_sat = (TextView) view.findViewById(R.id.sbx_ev4_c_sat);
			sbx_ev4_d_sat = (TextView) view.findViewById(R.id.sbx_ev4_d_sat);

			sbx_ev4_a_sun = (TextView) view.findViewById(R.id.sbx_ev4_a_sun);
			sbx_ev4_b_sun = (TextView) view.findViewById(R.id.sbx_ev4_b_sun);
			sbx_ev4_c_sun = (TextView) view.findViewById(R.id.sbx_ev4_c_sun);
			sbx_ev4_d_sun = (TextView) view.findViewById(R.id.sbx_ev4_d_sun);

			sbx_ev4_a_start1 = (TextView) view.findViewById(R.id.sbx_ev4_a_start1);
			sbx_ev4_b_start1 = (TextView) view.findViewById(R.id.sbx_ev4_b_start1);
			sbx_ev4_c_start1 = (TextView) view.findViewById(R.id.sbx_ev4_c_start1);
			sbx_ev4_d_start1 = (TextView) view.findViewById(R.id.sbx_ev4_d_start1);

			sbx_ev4_a_start2 = (TextView) view.findViewById(R.id.sbx_ev4_a_start2);
			sbx_ev4_b_start2 = (TextView) view.findViewById(R.id.sbx_ev4_b_start2);
			sbx_ev4_c_start2 = (TextView) view.findViewById(R.id.sbx_ev4_c_start2);
			sbx_ev4_d_start2 = (TextView) view.findViewById(R.id.sbx_ev4_d_start2);

			sbx_ev4_a_start3 = (TextView) view.findViewById(R.id.sbx_ev4_a_start3);
			sbx_ev4_b_start3 = (TextView) view.findViewById(R.id.sbx_ev4_b_start3);
			sbx_ev4_c_start3 = (TextView) view.findViewById(R.id.sbx_ev4_c_start3);
			sbx_ev4_d_start3 = (TextView) view.findViewById(R.id.sbx_ev4_d_start3);

			sbx_ev4_a_start4 = (TextView) view.findViewById(R.id.sbx_ev4_a_start4);
			sbx_ev4_b_start4 = (TextView) view.findViewById(R.id.sbx_ev4_b_start4);
			sbx_ev4_c_start4 = (TextView) view.findViewById(R.id.sbx_ev4_c_start4);
			sbx_ev4_d_start4 = (TextView) view.findViewById(R.id.sbx_ev4_d_start4);

			sbx_ev4_a_time = (TextView) view.findViewById(R.id.sbx_ev4_a_time);
			sbx_ev4_b_time = (TextView) view.findViewById(R.id.sbx_ev4_b_time);
			sbx_ev4_c_time = (TextView) view.findViewById(R.id.sbx_ev4_c_time);
			sbx_ev4_d_time = (TextView) view.findViewById(R.id.sbx_ev4_d_time);

			sbx_ev4_a_letter = (TextView) view.findViewById(R.id.sbx_ev4_a_letter);
			sbx_ev4_b_letter = (TextView) view.findViewById(R.id.sbx_ev4_b_letter);
			sbx_ev4_c_letter = (TextView) view.findViewById(R.id.sbx_ev4_c_letter);
			sbx_ev4_d_letter = (TextView) view.findViewById(R.id.sbx_ev4_d_letter);

			sbx_ev4_a_delay = (TextView) view.findViewById(R.id.sbx_ev4_a_delay);
			sbx_ev4_b_delay = (TextView) view.findViewById(R.id.sbx_ev4_b_delay);
			sbx_ev4_c_delay = (TextView) view.findViewById(R.id.sbx_ev4_c_delay);
			sbx_ev4_d_delay = (TextView) view.findViewById(R.id.sbx_ev4_d_delay);

			// ----------------------------------------------------------------------
			// イベント5に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev5_name = (TextView) view.findViewById(R.id.sbx_ev5_name);

			// Event 5 is shown only for counts 6 and 10, so it is never visible without event 6.
			sbx_ev5_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_a_frame);
			sbx_ev5_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_b_frame);
			sbx_ev5_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_c_frame);
			sbx_ev5_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev5_d_frame);

			sbx_ev5_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_a_linear_interval);
			sbx_ev5_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_b_linear_interval);
			sbx_ev5_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_c_linear_interval);
			sbx_ev5_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_d_linear_interval);

			sbx_ev5_a_num = (TextView) view.findViewById(R.id.sbx_ev5_a_num);
			sbx_ev5_b_num = (TextView) view.findViewById(R.id.sbx_ev5_b_num);
			sbx_ev5_c_num = (TextView) view.findViewById(R.id.sbx_ev5_c_num);
			sbx_ev5_d_num = (TextView) view.findViewById(R.id.sbx_ev5_d_num);

			sbx_ev5_a_days = (TextView) view.findViewById(R.id.sbx_ev5_a_days);
			sbx_ev5_b_days = (TextView) view.findViewById(R.id.sbx_ev5_b_days);
			sbx_ev5_c_days = (TextView) view.findViewById(R.id.sbx_ev5_c_days);
			sbx_ev5_d_days = (TextView) view.findViewById(R.id.sbx_ev5_d_days);

			sbx_ev5_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_a_linear_weekly);
			sbx_ev5_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_b_linear_weekly);
			sbx_ev5_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_c_linear_weekly);
			sbx_ev5_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev5_d_linear_weekly);

			sbx_ev5_a_mon = (TextView) view.findViewById(R.id.sbx_ev5_a_mon);
			sbx_ev5_b_mon = (TextView) view.findViewById(R.id.sbx_ev5_b_mon);
			sbx_ev5_c_mon = (TextView) view.findViewById(R.id.sbx_ev5_c_mon);
			sbx_ev5_d_mon = (TextView) view.findViewById(R.id.sbx_ev5_d_mon);

			sbx_ev5_a_tue = (TextView) view.findViewById(R.id.sbx_ev5_a_tue);
			sbx_ev5_b_tue = (TextView) view.findViewById(R.id.sbx_ev5_b_tue);
			sbx_ev5_c_tue = (TextView) view.findViewById(R.id.sbx_ev5_c_tue);
			sbx_ev5_d_tue = (TextView) view.findViewById(R.id.sbx_ev5_d_tue);

			sbx_ev5_a_wed = (TextView) view.findViewById(R.id.sbx_ev5_a_wed);
			sbx_ev5_b_wed = (TextView) view.findViewById(R.id.sbx_ev5_b_wed);
			sbx_ev5_c_wed = (TextView) view.findViewById(R.id.sbx_ev5_c_wed);
			sbx_ev5_d_wed = (TextView) view.findViewById(R.id.sbx_ev5_d_wed);

			sbx_ev5_a_thu = (TextView) view.findViewById(R.id.sbx_ev5_a_thu);
			sbx_ev5_b_thu = (TextView) view.findViewById(R.id.sbx_ev5_b_thu);
			sbx_ev5_c_thu = (TextView) view.findViewById(R.id.sbx_ev5_c_thu);
			sbx_ev5_d_thu = (TextView) view.findViewById(R.id.sbx_ev5_d_thu);

			sbx_ev5_a_fri = (TextView) view.findViewById(R.id.sbx_ev5_a_fri);
			sbx_ev5_b_fri = (TextView) view.findViewById(R.id.sbx_ev5_b_fri);
			sbx_ev5_c_fri = (TextView) view.findViewById(R.id.sbx_ev5_c_fri);
			sbx_ev5_d_fri = (TextView) view.findViewById(R.id.sbx_ev5_d_fri);

			sbx_ev5_a_sat = (TextView) view.findViewById(R.id.sbx_ev5_a_sat);
			sbx_ev5_b_sat = (TextView) view.findViewById(R.id.sbx_ev5_b_sat);
			sbx_ev5_c_sat = (TextView) view.findViewById(R.id.sbx_ev5_c_sat);
			sbx_ev5_d_sat = (TextView) view.findViewById(R.id.sbx_ev5_d_sat);

			sbx_ev5_a_sun = (TextView) view.findViewById(R.id.sbx_ev5_a_sun);
			sbx_ev5_b_sun = (TextView) view.findViewById(R.id.sbx_ev5_b_sun);
			sbx_ev5_c_sun = (TextView) view.findViewById(R.id.sbx_ev5_c_sun);
			sbx_ev5_d_sun = (TextView) view.findViewById(R.id.sbx_ev5_d_sun);

			sbx_ev5_a_start1 = (TextView) view.findViewById(R.id.sbx_ev5_a_start1);
			sbx_ev5_b_start1 = (TextView) view.findViewById(R.id.sbx_ev5_b_start1);
			sbx_ev5_c_start1 = (TextView) view.findViewById(R.id.sbx_ev5_c_start1);
			sbx_ev5_d_start1 = (TextView) view.findViewById(R.id.sbx_ev5_d_start1);

			sbx_ev5_a_start2 = (TextView) view.findViewById(R.id.sbx_ev5_a_start2);
			sbx_ev5_b_start2 = (TextView) view.findViewById(R.id.sbx_ev5_b_start2);
			sbx_ev5_c_start2 = (TextView) view.findViewById(R.id.sbx_ev5_c_start2);
			sbx_ev5_d_start2 = (TextView) view.findViewById(R.id.sbx_ev5_d_start2);

			sbx_ev5_a_start3 = (TextView) view.findViewById(R.id.sbx_ev5_a_start3);
			sbx_ev5_b_start3 = (TextView) view.findViewById(R.id.sbx_ev5_b_start3);
			sbx_ev5_c_start3 = (TextView) view.findViewById(R.id.sbx_ev5_c_start3);
			sbx_ev5_d_start3 = (TextView) view.findViewById(R.id.sbx_ev5_d_start3);

			sbx_ev5_a_start4 = (TextView) view.findViewById(R.id.sbx_ev5_a_start4);
			sbx_ev5_b_start4 = (TextView) view.findViewById(R.id.sbx_ev5_b_start4);
			sbx_ev5_c_start4 = (TextView) view.findViewById(R.id.sbx_ev5_c_start4);
			sbx_ev5_d_start4 = (TextView) view.findViewById(R.id.sbx_ev5_d_start4);

			sbx_ev5_a_time = (TextView) view.findViewById(R.id.sbx_ev5_a_time);
			sbx_ev5_b_time = (TextView) view.findViewById(R.id.sbx_ev5_b_time);
			sbx_ev5_c_time = (TextView) view.findViewById(R.id.sbx_ev5_c_time);
			sbx_ev5_d_time = (TextView) view.findViewById(R.id.sbx_ev5_d_time);

			sbx_ev5_a_letter = (TextView) view.findViewById(R.id.sbx_ev5_a_letter);
			sbx_ev5_b_letter = (TextView) view.findViewById(R.id.sbx_ev5_b_letter);
			sbx_ev5_c_letter = (TextView) view.findViewById(R.id.sbx_ev5_c_letter);
			sbx_ev5_d_letter = (TextView) view.findViewById(R.id.sbx_ev5_d_letter);

			sbx_ev5_a_delay = (TextView) view.findViewById(R.id.sbx_ev5_a_delay);
			sbx_ev5_b_delay = (TextView) view.findViewById(R.id.sbx_ev5_b_delay);
			sbx_ev5_c_delay = (TextView) view.findViewById(R.id.sbx_ev5_c_delay);
			sbx_ev5_d_delay = (TextView) view.findViewById(R.id.sbx_ev5_d_delay);

			// ----------------------------------------------------------------------
			// イベント6に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev6_name = (TextView) view.findViewById(R.id.sbx_ev6_name);

			// Event 6 is shown for counts 6 and 10.
			sbx_ev6_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_a_frame);
			sbx_ev6_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_b_frame);
			sbx_ev6_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_c_frame);
			sbx_ev6_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev6_d_frame);

			sbx_ev6_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_a_linear_interval);
			sbx_ev6_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_b_linear_interval);
			sbx_ev6_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_c_linear_interval);
			sbx_ev6_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_d_linear_interval);

			sbx_ev6_a_num = (TextView) view.findViewById(R.id.sbx_ev6_a_num);
			sbx_ev6_b_num = (TextView) view.findViewById(R.id.sbx_ev6_b_num);
			sbx_ev6_c_num = (TextView) view.findViewById(R.id.sbx_ev6_c_num);
			sbx_ev6_d_num = (TextView) view.findViewById(R.id.sbx_ev6_d_num);

			sbx_ev6_a_days = (TextView) view.findViewById(R.id.sbx_ev6_a_days);
			sbx_ev6_b_days = (TextView) view.findViewById(R.id.sbx_ev6_b_days);
			sbx_ev6_c_days = (TextView) view.findViewById(R.id.sbx_ev6_c_days);
			sbx_ev6_d_days = (TextView) view.findViewById(R.id.sbx_ev6_d_days);

			sbx_ev6_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_a_linear_weekly);
			sbx_ev6_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_b_linear_weekly);
			sbx_ev6_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_c_linear_weekly);
			sbx_ev6_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev6_d_linear_weekly);

			sbx_ev6_a_mon = (TextView) view.findViewById(R.id.sbx_ev6_a_mon);
			sbx_ev6_b_mon = (TextView) view.findViewById(R.id.sbx_ev6_b_mon);
			sbx_ev6_c_mon = (TextView) view.findViewById(R.id.sbx_ev6_c_mon);
			sbx_ev6_d_mon = (TextView) view.findViewById(R.id.sbx_ev6_d_mon);

			sbx_ev6_a_tue = (TextView) view.findViewById(R.id.sbx_ev6_a_tue);
			sbx_ev6_b_tue = (TextView) view.findViewById(R.id.sbx_ev6_b_tue);
			sbx_ev6_c_tue = (TextView) view.findViewById(R.id.sbx_ev6_c_tue);
			sbx_ev6_d_tue = (TextView) view.findViewById(R.id.sbx_ev6_d_tue);

			sbx_ev6_a_wed = (TextView) view.findViewById(R.id.sbx_ev6_a_wed);
			sbx_ev6_b_wed = (TextView) view.findViewById(R.id.sbx_ev6_b_wed);
			sbx_ev6_c_wed = (TextView) view.findViewById(R.id.sbx_ev6_c_wed);
			sbx_ev6_d_wed = (TextView) view.findViewById(R.id.sbx_ev6_d_wed);

			sbx_ev6_a_thu = (TextView) view.findViewById(R.id.sbx_ev6_a_thu);
			sbx_ev6_b_thu = (TextView) view.findViewById(R.id.sbx_ev6_b_thu);
			sbx_ev6_c_thu = (TextView) view.findViewById(R.id.sbx_ev6_c_thu);
			sbx_ev6_d_thu = (TextView) view.findViewById(R.id.sbx_ev6_d_thu);

			sbx_ev6_a_fri = (TextView) view.findViewById(R.id.sbx_ev6_a_fri);
			sbx_ev6_b_fri = (TextView) view.findViewById(R.id.sbx_ev6_b_fri);
			sbx_ev6_c_fri = (TextView) view.findViewById(R.id.sbx_ev6_c_fri);
			sbx_ev6_d_fri = (TextView) view.findViewById(R.id.sbx_ev6_d_fri);

			sbx_ev6_a_sat = (TextView) view.findViewById(R.id.sbx_ev6_a_sat);
			sbx_ev6_b_sat = (TextView) view.findViewById(R.id.sbx_ev6_b_sat);
			sbx_ev6_c_sat = (TextView) view.findViewById(R.id.sbx_ev6_c_sat);
			sbx_ev6_d_sat = (TextView) view.findViewById(R.id.sbx_ev6_d_sat);

			sbx_ev6_a_sun = (TextView) view.findViewById(R.id.sbx_ev6_a_sun);
			sbx_ev6_b_sun = (TextView) view.findViewById(R.id.sbx_ev6_b_sun);
			sbx_ev6_c_sun = (TextView) view.findViewById(R.id.sbx_ev6_c_sun);
			sbx_ev6_d_sun = (TextView) view.findViewById(R.id.sbx_ev6_d_sun);

			sbx_ev6_a_start1 = (TextView) view.findViewById(R.id.sbx_ev6_a_start1);
			sbx_ev6_b_start1 = (TextView) view.findViewById(R.id.sbx_ev6_b_start1);
			sbx_ev6_c_start1 = (TextView) view.findViewById(R.id.sbx_ev6_c_start1);
			sbx_ev6_d_start1 = (TextView) view.findViewById(R.id.sbx_ev6_d_start1);

			sbx_ev6_a_start2 = (TextView) view.findViewById(R.id.sbx_ev6_a_start2);
			sbx_ev6_b_start2 = (TextView) view.findViewById(R.id.sbx_ev6_b_start2);
			sbx_ev6_c_start2 = (TextView) view.findViewById(R.id.sbx_ev6_c_start2);
			sbx_ev6_d_start2 = (TextView) view.findViewById(R.id.sbx_ev6_d_start2);

			sbx_ev6_a_start3 = (TextView) view.findViewById(R.id.sbx_ev6_a_start3);
			sbx_ev6_b_start3 = (TextView) view.findViewById(R.id.sbx_ev6_b_start3);
			sbx_ev6_c_start3 = (TextView) view.findViewById(R.id.sbx_ev6_c_start3);
			sbx_ev6_d_start3 = (TextView) view.findViewById(R.id.sbx_ev6_d_start3);

			sbx_ev6_a_start4 = (TextView) view.findViewById(R.id.sbx_ev6_a_start4);
			sbx_ev6_b_start4 = (TextView) view.findViewById(R.id.sbx_ev6_b_start4);
			sbx_ev6_c_start4 = (TextView) view.findViewById(R.id.sbx_ev6_c_start4);
			sbx_ev6_d_start4 = (TextView) view.findViewById(R.id.sbx_ev6_d_start4);

			sbx_ev6_a_time = (TextView) view.findViewById(R.id.sbx_ev6_a_time);
			sbx_ev6_b_time = (TextView) view.findViewById(R.id.sbx_ev6_b_time);
			sbx_ev6_c_time = (TextView) view.findViewById(R.id.sbx_ev6_c_time);
			sbx_ev6_d_time = (TextView) view.findViewById(R.id.sbx_ev6_d_time);

			sbx_ev6_a_letter = (TextView) view.findViewById(R.id.sbx_ev6_a_letter);
			sbx_ev6_b_letter = (TextView) view.findViewById(R.id.sbx_ev6_b_letter);
			sbx_ev6_c_letter = (TextView) view.findViewById(R.id.sbx_ev6_c_letter);
			sbx_ev6_d_letter = (TextView) view.findViewById(R.id.sbx_ev6_d_letter);

			sbx_ev6_a_delay = (TextView) view.findViewById(R.id.sbx_ev6_a_delay);
			sbx_ev6_b_delay = (TextView) view.findViewById(R.id.sbx_ev6_b_delay);
			sbx_ev6_c_delay = (TextView) view.findViewById(R.id.sbx_ev6_c_delay);
			sbx_ev6_d_delay = (TextView) view.findViewById(R.id.sbx_ev6_d_delay);

			// ----------------------------------------------------------------------
			// イベント7に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev7_name = (TextView) view.findViewById(R.id.sbx_ev7_name);

			// Event 7 is shown only for count 10, like events 8, 9 and 10.
			sbx_ev7_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_a_frame);
			sbx_ev7_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_b_frame);
			sbx_ev7_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_c_frame);
			sbx_ev7_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev7_d_frame);

			sbx_ev7_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_a_linear_interval);
			sbx_ev7_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_b_linear_interval);
			sbx_ev7_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_c_linear_interval);
			sbx_ev7_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_d_linear_interval);

			sbx_ev7_a_num = (TextView) view.findViewById(R.id.sbx_ev7_a_num);
			sbx_ev7_b_num = (TextView) view.findViewById(R.id.sbx_ev7_b_num);
			sbx_ev7_c_num = (TextView) view.findViewById(R.id.sbx_ev7_c_num);
			sbx_ev7_d_num = (TextView) view.findViewById(R.id.sbx_ev7_d_num);

			sbx_ev7_a_days = (TextView) view.findViewById(R.id.sbx_ev7_a_days);
			sbx_ev7_b_days = (TextView) view.findViewById(R.id.sbx_ev7_b_days);
			sbx_ev7_c_days = (TextView) view.findViewById(R.id.sbx_ev7_c_days);
			sbx_ev7_d_days = (TextView) view.findViewById(R.id.sbx_ev7_d_days);

			sbx_ev7_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_a_linear_weekly);
			sbx_ev7_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_b_linear_weekly);
			sbx_ev7_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_c_linear_weekly);
			sbx_ev7_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev7_d_linear_weekly);

			sbx_ev7_a_mon = (TextView) view.findViewById(R.id.sbx_ev7_a_mon);
			sbx_ev7_b_mon = (TextView) view.findViewById(R.id.sbx_ev7_b_mon);
			sbx_ev7_c_mon = (TextView) view.findViewById(R.id.sbx_ev7_c_mon);
			sbx_ev7_d_mon = (TextView) view.findViewById(R.id.sbx_ev7_d_mon);

			sbx_ev7_a_tue = (TextView) view.findViewById(R.id.sbx_ev7_a_tue);
			sbx_ev7_b_tue = (TextView) view.findViewById(R.id.sbx_ev7_b_tue);
			sbx_ev7_c_tue = (TextView) view.findViewById(R.id.sbx_ev7_c_tue);
			sbx_ev7_d_tue = (TextView) view.findViewById(R.id.sbx_ev7_d_tue);

			sbx_ev7_a_wed = (TextView) view.findViewById(R.id.sbx_ev7_a_wed);
			sbx_ev7_b_wed = (TextView) view.findViewById(R.id.sbx_ev7_b_wed);
			sbx_ev7_c_wed = (TextView) view.findViewById(R.id.sbx_ev7_c_wed);
			sbx_ev7_d_wed = (TextView) view.findViewById(R.id.sbx_ev7_d_wed);

			sbx_ev7_a_thu = (TextView) view.findViewById(R.id.sbx_ev7_a_thu);
			sbx_ev7_b_thu = (TextView) view.findViewById(R.id.sbx_ev7_b_thu);
			sbx_ev7_c_thu = (TextView) view.findViewById(R.id.sbx_ev7_c_thu);
			sbx_ev7_d_thu = (TextView) view.findViewById(R.id.sbx_ev7_d_thu);

			sbx_ev7_a_fri = (TextView) view.findViewById(R.id.sbx_ev7_a_fri);
			sbx_ev7_b_fri = (TextView) view.findViewById(R.id.sbx_ev7_b_fri);
			sbx_ev7_c_fri = (TextView) view.findViewById(R.id.sbx_ev7_c_fri);
			sbx_ev7_d_fri = (TextView) view.findViewById(R.id.sbx_ev7_d_fri);

			sbx_ev7_a_sat = (TextView) view.findViewById(R.id.sbx_ev7_a_sat);
			sbx_ev7_b_sat = (TextView) view.findViewById(R.id.sbx_ev7_b_sat);
			sbx_ev7_c_sat = (TextView) view.findViewById(R.id.sbx_ev7_c_sat);
			sbx_ev7_d_sat = (TextView) view.findViewById(R.id.sbx_ev7_d_sat);

			sbx_ev7_a_sun = (TextView) view.findViewById(R.id.sbx_ev7_a_sun);
			sbx_ev7_b_sun = (TextView) view.findViewById(R.id.sbx_ev7_b_sun);
			sbx_ev7_c_sun = (TextView) view.findViewById(R.id.sbx_ev7_c_sun);
			sbx_ev7_d_sun = (TextView) view.findViewById(R.id.sbx_ev7_d_sun);

			sbx_ev7_a_start1 = (TextView) view.findViewById(R.id.sbx_ev7_a_start1);
			sbx_ev7_b_start1 = (TextView) view.findViewById(R.id.sbx_ev7_b_start1);
			sbx_ev7_c_start1 = (TextView) view.findViewById(R.id.sbx_ev7_c_start1);
			sbx_ev7_d_start1 = (TextView) view.findViewById(R.id.sbx_ev7_d_start1);

			sbx_ev7_a_start2 = (TextView) view.findViewById(R.id.sbx_ev7_a_start2);
			sbx_ev7_b_start2 = (TextView) view.findViewById(R.id.sbx_ev7_b_start2);
			sbx_ev7_c_start2 = (TextView) view.findViewById(R.id.sbx_ev7_c_start2);
			sbx_ev7_d_start2 = (TextView) view.findViewById(R.id.sbx_ev7_d_start2);

			sbx_ev7_a_start3 = (TextView) view.findViewById(R.id.sbx_ev7_a_start3);
			sbx_ev7_b_start3 = (TextView) view.findViewById(R.id.sbx_ev7_b_start3);
			sbx_ev7_c_start3 = (TextView) view.findViewById(R.id.sbx_ev7_c_start3);
			sbx_ev7_d_start3 = (TextView) view.findViewById(R.id.sbx_ev7_d_start3);

			sbx_ev7_a_start4 = (TextView) view.findViewById(R.id.sbx_ev7_a_start4);
			sbx_ev7_b_start4 = (TextView) view.findViewById(R.id.sbx_ev7_b_start4);
			sbx_ev7_c_start4 = (TextView) view.findViewById(R.id.sbx_ev7_c_start4);
			sbx_ev7_d_start4 = (TextView) view.findViewById(R.id.sbx_ev7_d_start4);

			sbx_ev7_a_time = (TextView) view.findViewById(R.id.sbx_ev7_a_time);
			sbx_ev7_b_time = (TextView) view.findViewById(R.id.sbx_ev7_b_time);
			sbx_ev7_c_time = (TextView) view.findViewById(R.id.sbx_ev7_c_time);
			sbx_ev7_d_time = (TextView) view.findViewById(R.id.sbx_ev7_d_time);

			sbx_ev7_a_letter = (TextView) view.findViewById(R.id.sbx_ev7_a_letter);
			sbx_ev7_b_letter = (TextView) view.findViewById(R.id.sbx_ev7_b_letter);
			sbx_ev7_c_letter = (TextView) view.findViewById(R.id.sbx_ev7_c_letter);
			sbx_ev7_d_letter = (TextView) view.findViewById(R.id.sbx_ev7_d_letter);

			sbx_ev7_a_delay = (TextView) view.findViewById(R.id.sbx_ev7_a_delay);
			sbx_ev7_b_delay = (TextView) view.findViewById(R.id.sbx_ev7_b_delay);
			sbx_ev7_c_delay = (TextView) view.findViewById(R.id.sbx_ev7_c_delay);
			sbx_ev7_d_delay = (TextView) view.findViewById(R.id.sbx_ev7_d_delay);

			// ----------------------------------------------------------------------
			// イベント8に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev8_name = (TextView) view.findViewById(R.id.sbx_ev8_name);

			// Event 8 is shown only for count 10.
			sbx_ev8_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_a_frame);
			sbx_ev8_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_b_frame);
			sbx_ev8_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_c_frame);
			sbx_ev8_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev8_d_frame);

			sbx_ev8_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_a_linear_interval);
			sbx_ev8_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_b_linear_interval);
			sbx_ev8_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_c_linear_interval);
			sbx_ev8_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_d_linear_interval);

			sbx_ev8_a_num = (TextView) view.findViewById(R.id.sbx_ev8_a_num);
			sbx_ev8_b_num = (TextView) view.findViewById(R.id.sbx_ev8_b_num);
			sbx_ev8_c_num = (TextView) view.findViewById(R.id.sbx_ev8_c_num);
			sbx_ev8_d_num = (TextView) view.findViewById(R.id.sbx_ev8_d_num);

			sbx_ev8_a_days = (TextView) view.findViewById(R.id.sbx_ev8_a_days);
			sbx_ev8_b_days = (TextView) view.findViewById(R.id.sbx_ev8_b_days);
			sbx_ev8_c_days = (TextView) view.findViewById(R.id.sbx_ev8_c_days);
			sbx_ev8_d_days = (TextView) view.findViewById(R.id.sbx_ev8_d_days);

			sbx_ev8_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_a_linear_weekly);
			sbx_ev8_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_b_linear_weekly);
			sbx_ev8_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_c_linear_weekly);
			sbx_ev8_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev8_d_linear_weekly);

			sbx_ev8_a_mon = (TextView) view.findViewById(R.id.sbx_ev8_a_mon);
			sbx_ev8_b_mon = (TextView) view.findViewById(R.id.sbx_ev8_b_mon);
			sbx_ev8_c_mon = (TextView) view.findViewById(R.id.sbx_ev8_c_mon);
			sbx_ev8_d_mon = (TextView) view.findViewById(R.id.sbx_ev8_d_mon);

			sbx_ev8_a_tue = (TextView) view.findViewById(R.id.sbx_ev8_a_tue);
			sbx_ev8_b_tue = (TextView) view.findViewById(R.id.sbx_ev8_b_tue);
			sbx_ev8_c_tue = (TextView) view.findViewById(R.id.sbx_ev8_c_tue);
			sbx_ev8_d_tue = (TextView) view.findViewById(R.id.sbx_ev8_d_tue);

			sbx_ev8_a_wed = (TextView) view.findViewById(R.id.sbx_ev8_a_wed);
			sbx_ev8_b_wed = (TextView) view.findViewById(R.id.sbx_ev8_b_wed);
			sbx_ev8_c_wed = (TextView) view.findViewById(R.id.sbx_ev8_c_wed);
			sbx_ev8_d_wed = (TextView) view.findViewById(R.id.sbx_ev8_d_wed);

			sbx_ev8_a_thu = (TextView) view.findViewById(R.id.sbx_ev8_a_thu);
			sbx_ev8_b_thu = (TextView) view.findViewById(R.id.sbx_ev8_b_thu);
			sbx_ev8_c_thu = (TextView) view.findViewById(R.id.sbx_ev8_c_thu);
			sbx_ev8_d_thu = (TextView) view.findViewById(R.id.sbx_ev8_d_thu);

			sbx_ev8_a_fri = (TextView) view.findViewById(R.id.sbx_ev8_a_fri);
			sbx_ev8_b_fri = (TextView) view.findViewById(R.id.sbx_ev8_b_fri);
			sbx_ev8_c_fri = (TextView) view.findViewById(R.id.sbx_ev8_c_fri);
			sbx_ev8_d_fri = (TextView) view.findViewById(R.id.sbx_ev8_d_fri);

			sbx_ev8_a_sat = (TextView) view.findViewById(R.id.sbx_ev8_a_sat);
			sbx_ev8_b_sat = (TextView) view.findViewById(R.id.sbx_ev8_b_sat);
			sbx_ev8_c_sat = (TextView) view.findViewById(R.id.sbx_ev8_c_sat);
			sbx_ev8_d_sat = (TextView) view.findViewById(R.id.sbx_ev8_d_sat);

			sbx_ev8_a_sun = (TextView) view.findViewById(R.id.sbx_ev8_a_sun);
			sbx_ev8_b_sun = (TextView) view.findViewById(R.id.sbx_ev8_b_sun);
			sbx_ev8_c_sun = (TextView) view.findViewById(R.id.sbx_ev8_c_sun);
			sbx_ev8_d_sun = (TextView) view.findViewById(R.id.sbx_ev8_d_sun);

			sbx_ev8_a_start1 = (TextView) view.findViewById(R.id.sbx_ev8_a_start1);
			sbx_ev8_b_start1 = (TextView) view.findViewById(R.id.sbx_ev8_b_start1);
			sbx_ev8_c_start1 = (TextView) view.findViewById(R.id.sbx_ev8_c_start1);
			sbx_ev8_d_start1 = (TextView) view.findViewById(R.id.sbx_ev8_d_start1);

			sbx_ev8_a_start2 = (TextView) view.findViewById(R.id.sbx_ev8_a_start2);
			sbx_ev8_b_start2 = (TextView) view.findViewById(R.id.sbx_ev8_b_start2);
			sbx_ev8_c_start2 = (TextView) view.findViewById(R.id.sbx_ev8_c_start2);
			sbx_ev8_d_start2 = (TextView) view.findViewById(R.id.sbx_ev8_d_start2);

			sbx_ev8_a_start3 = (TextView) view.findViewById(R.id.sbx_ev8_a_start3);
			sbx_ev8_b_start3 = (TextView) view.findViewById(R.id.sbx_ev8_b_start3);
			sbx_ev8_c_start3 = (TextView) view.findViewById(R.id.sbx_ev8_c_start3);
			sbx_ev8_d_start3 = (TextView) view.findViewById(R.id.sbx_ev8_d_start3);

			sbx_ev8_a_start4 = (TextView) view.findViewById(R.id.sbx_ev8_a_start4);
			sbx_ev8_b_start4 = (TextView) view.findViewById(R.id.sbx_ev8_b_start4);
			sbx_ev8_c_start4 = (TextView) view.findViewById(R.id.sbx_ev8_c_start4);
			sbx_ev8_d_start4 = (TextView) view.findViewById(R.id.sbx_ev8_d_start4);

			sbx_ev8_a_time = (TextView) view.findViewById(R.id.sbx_ev8_a_time);
			sbx_ev8_b_time = (TextView) view.findViewById(R.id.sbx_ev8_b_time);
			sbx_ev8_c_time = (TextView) view.findViewById(R.id.sbx_ev8_c_time);
			sbx_ev8_d_time = (TextView) view.findViewById(R.id.sbx_ev8_d_time);

			sbx_ev8_a_letter = (TextView) view.findViewById(R.id.sbx_ev8_a_letter);
			sbx_ev8_b_letter = (TextView) view.findViewById(R.id.sbx_ev8_b_letter);
			sbx_ev8_c_letter = (TextView) view.findViewById(R.id.sbx_ev8_c_letter);
			sbx_ev8_d_letter = (TextView) view.findViewById(R.id.sbx_ev8_d_letter);

			sbx_ev8_a_delay = (TextView) view.findViewById(R.id.sbx_ev8_a_delay);
			sbx_ev8_b_delay = (TextView) view.findViewById(R.id.sbx_ev8_b_delay);
			sbx_ev8_c_delay = (TextView) view.findViewById(R.id.sbx_ev8_c_delay);
			sbx_ev8_d_delay = (TextView) view.findViewById(R.id.sbx_ev8_d_delay);

			// ----------------------------------------------------------------------
			// イベント9に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev9_name = (TextView) view.findViewById(R.id.sbx_ev9_name);

			// Event 9 is shown only for count 10.
			sbx_ev9_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_a_frame);
			sbx_ev9_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_b_frame);
			sbx_ev9_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_c_frame);
			sbx_ev9_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev9_d_frame);

			sbx_ev9_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_a_linear_interval);
			sbx_ev9_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_b_linear_interval);
			sbx_ev9_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_c_linear_interval);
			sbx_ev9_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_d_linear_interval);

			sbx_ev9_a_num = (TextView) view.findViewById(R.id.sbx_ev9_a_num);
			sbx_ev9_b_num = (TextView) view.findViewById(R.id.sbx_ev9_b_num);
			sbx_ev9_c_num = (TextView) view.findViewById(R.id.sbx_ev9_c_num);
			sbx_ev9_d_num = (TextView) view.findViewById(R.id.sbx_ev9_d_num);

			sbx_ev9_a_days = (TextView) view.findViewById(R.id.sbx_ev9_a_days);
			sbx_ev9_b_days = (TextView) view.findViewById(R.id.sbx_ev9_b_days);
			sbx_ev9_c_days = (TextView) view.findViewById(R.id.sbx_ev9_c_days);
			sbx_ev9_d_days = (TextView) view.findViewById(R.id.sbx_ev9_d_days);

			sbx_ev9_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_a_linear_weekly);
			sbx_ev9_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_b_linear_weekly);
			sbx_ev9_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_c_linear_weekly);
			sbx_ev9_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev9_d_linear_weekly);

			sbx_ev9_a_mon = (TextView) view.findViewById(R.id.sbx_ev9_a_mon);
			sbx_ev9_b_mon = (TextView) view.findViewById(R.id.sbx_ev9_b_mon);
			sbx_ev9_c_mon = (TextView) view.findViewById(R.id.sbx_ev9_c_mon);
			sbx_ev9_d_mon = (TextView) view.findViewById(R.id.sbx_ev9_d_mon);

			sbx_ev9_a_tue = (TextView) view.findViewById(R.id.sbx_ev9_a_tue);
			sbx_ev9_b_tue = (TextView) view.findViewById(R.id.sbx_ev9_b_tue);
			sbx_ev9_c_tue = (TextView) view.findViewById(R.id.sbx_ev9_c_tue);
			sbx_ev9_d_tue = (TextView) view.findViewById(R.id.sbx_ev9_d_tue);

			sbx_ev9_a_wed = (TextView) view.findViewById(R.id.sbx_ev9_a_wed);
			sbx_ev9_b_wed = (TextView) view.findViewById(R.id.sbx_ev9_b_wed);
			sbx_ev9_c_wed = (TextView) view.findViewById(R.id.sbx_ev9_c_wed);
			sbx_ev9_d_wed = (TextView) view.findViewById(R.id.sbx_ev9_d_wed);

			sbx_ev9_a_thu = (TextView) view.findViewById(R.id.sbx_ev9_a_thu);
			sbx_ev9_b_thu = (TextView) view.findViewById(R.id.sbx_ev9_b_thu);
			sbx_ev9_c_thu = (TextView) view.findViewById(R.id.sbx_ev9_c_thu);
			sbx_ev9_d_thu = (TextView) view.findViewById(R.id.sbx_ev9_d_thu);

			sbx_ev9_a_fri = (TextView) view.findViewById(R.id.sbx_ev9_a_fri);
			sbx_ev9_b_fri = (TextView) view.findViewById(R.id.sbx_ev9_b_fri);
			sbx_ev9_c_fri = (TextView) view.findViewById(R.id.sbx_ev9_c_fri);
			sbx_ev9_d_fri = (TextView) view.findViewById(R.id.sbx_ev9_d_fri);

			sbx_ev9_a_sat = (TextView) view.findViewById(R.id.sbx_ev9_a_sat);
			sbx_ev9_b_sat = (TextView) view.findViewById(R.id.sbx_ev9_b_sat);
			sbx_ev9_c_sat = (TextView) view.findViewById(R.id.sbx_ev9_c_sat);
			sbx_ev9_d_sat = (TextView) view.findViewById(R.id.sbx_ev9_d_sat);

			sbx_ev9_a_sun = (TextView) view.findViewById(R.id.sbx_ev9_a_sun);
			sbx_ev9_b_sun = (TextView) view.findViewById(R.id.sbx_ev9_b_sun);
			sbx_ev9_c_sun = (TextView) view.findViewById(R.id.sbx_ev9_c_sun);
			sbx_ev9_d_sun = (TextView) view.findViewById(R.id.sbx_ev9_d_sun);

			sbx_ev9_a_start1 = (TextView) view.findViewById(R.id.sbx_ev9_a_start1);
			sbx_ev9_b_start1 = (TextView) view.findViewById(R.id.sbx_ev9_b_start1);
			sbx_ev9_c_start1 = (TextView) view.findViewById(R.id.sbx_ev9_c_start1);
			sbx_ev9_d_start1 = (TextView) view.findViewById(R.id.sbx_ev9_d_start1);

			sbx_ev9_a_start2 = (TextView) view.findViewById(R.id.sbx_ev9_a_start2);
			sbx_ev9_b_start2 = (TextView) view.findViewById(R.id.sbx_ev9_b_start2);
			sbx_ev9_c_start2 = (TextView) view.findViewById(R.id.sbx_ev9_c_start2);
			sbx_ev9_d_start2 = (TextView) view.findViewById(R.id.sbx_ev9_d_start2);

			sbx_ev9_a_start3 = (TextView) view.findViewById(R.id.sbx_ev9_a_start3);
			sbx_ev9_b_start3 = (TextView) view.findViewById(R.id.sbx_ev9_b_start3);
			sbx_ev9_c_start3 = (TextView) view.findViewById(R.id.sbx_ev9_c_start3);
			sbx_ev9_d_start3 = (TextView) view.findViewById(R.id.sbx_ev9_d_start3);

			sbx_ev9_a_start4 = (TextView) view.findViewById(R.id.sbx_ev9_a_start4);
			sbx_ev9_b_start4 = (TextView) view.findViewById(R.id.sbx_ev9_b_start4);
			sbx_ev9_c_start4 = (TextView) view.findViewById(R.id.sbx_ev9_c_start4);
			sbx_ev9_d_start4 = (TextView) view.findViewById(R.id.sbx_ev9_d_start4);

			sbx_ev9_a_time = (TextView) view.findViewById(R.id.sbx_ev9_a_time);
			sbx_ev9_b_time = (TextView) view.findViewById(R.id.sbx_ev9_b_time);
			sbx_ev9_c_time = (TextView) view.findViewById(R.id.sbx_ev9_c_time);
			sbx_ev9_d_time = (TextView) view.findViewById(R.id.sbx_ev9_d_time);

			sbx_ev9_a_letter = (TextView) view.findViewById(R.id.sbx_ev9_a_letter);
			sbx_ev9_b_letter = (TextView) view.findViewById(R.id.sbx_ev9_b_letter);
			sbx_ev9_c_letter = (TextView) view.findViewById(R.id.sbx_ev9_c_letter);
			sbx_ev9_d_letter = (TextView) view.findViewById(R.id.sbx_ev9_d_letter);

			sbx_ev9_a_delay = (TextView) view.findViewById(R.id.sbx_ev9_a_delay);
			sbx_ev9_b_delay = (TextView) view.findViewById(R.id.sbx_ev9_b_delay);
			sbx_ev9_c_delay = (TextView) view.findViewById(R.id.sbx_ev9_c_delay);
			sbx_ev9_d_delay = (TextView) view.findViewById(R.id.sbx_ev9_d_delay);

			// ----------------------------------------------------------------------
			// イベント10に関するビューの割り当て
			// ----------------------------------------------------------------------

			sbx_ev10_name = (TextView) view.findViewById(R.id.sbx_ev10_name);

			// Event 10 is shown only for count 10. Its ids follow the same sbx_ev10_<slot>_<part>
			// pattern as the other events. A name that does not match the layout id makes the
			// lookup return null.
			sbx_ev10_a_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_a_frame);
			sbx_ev10_b_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_b_frame);
			sbx_ev10_c_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_c_frame);
			sbx_ev10_d_frame = (FrameLayout) view.findViewById(R.id.sbx_ev10_d_frame);

			sbx_ev10_a_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_a_linear_interval);
			sbx_ev10_b_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_b_linear_interval);
			sbx_ev10_c_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_c_linear_interval);
			sbx_ev10_d_linear_interval = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_d_linear_interval);

			sbx_ev10_a_num = (TextView) view.findViewById(R.id.sbx_ev10_a_num);
			sbx_ev10_b_num = (TextView) view.findViewById(R.id.sbx_ev10_b_num);
			sbx_ev10_c_num = (TextView) view.findViewById(R.id.sbx_ev10_c_num);
			sbx_ev10_d_num = (TextView) view.findViewById(R.id.sbx_ev10_d_num);

			sbx_ev10_a_days = (TextView) view.findViewById(R.id.sbx_ev10_a_days);
			sbx_ev10_b_days = (TextView) view.findViewById(R.id.sbx_ev10_b_days);
			sbx_ev10_c_days = (TextView) view.findViewById(R.id.sbx_ev10_c_days);
			sbx_ev10_d_days = (TextView) view.findViewById(R.id.sbx_ev10_d_days);

			sbx_ev10_a_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_a_linear_weekly);
			sbx_ev10_b_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_b_linear_weekly);
			sbx_ev10_c_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_c_linear_weekly);
			sbx_ev10_d_linear_weekly = (LinearLayout) view
					.findViewById(R.id.sbx_ev10_d_linear_weekly);

			sbx_ev10_a_mon = (TextView) view.findViewById(R.id.sbx_ev10_a_mon);
			sbx_ev10_b_mon = (TextView) view.findViewById(R.id.sbx_ev10_b_mon);
			sbx_ev10_c_mon = (TextView) view.findViewById(R.id.sbx_ev10_c_mon);
			sbx_ev10_d_mon = (TextView) view.findViewById(R.id.sbx_ev10_d_mon);

			sbx_ev10_a_tue = (TextView) view.findViewById(R.id.sbx_ev10_a_tue);
			sbx_ev10_b_tue = (TextView) view.findViewById(R.id.sbx_ev10_b_tue);
			sbx_ev10_c_tue = (TextView) view.findViewById(R.id.sbx_ev10_c_tue);
			sbx_ev10_d_tue = (TextView) view.findViewById(R.id.sbx_ev10_d_tue);

			sbx_ev10_a_wed = (TextView) view.findViewById(R.id.sbx_ev10_a_wed);
			sbx_ev10_b_wed = (TextView) view.findViewById(R.id.sbx_ev10_b_wed);
			sbx_ev10_c_wed = (TextView) view.findViewById(R.id.sbx_ev10_c_wed);
			sbx_ev10_d_wed = (TextView) view.findViewById(R.id.sbx_ev10_d_wed);

			sbx_ev10_a_thu = (TextView) view.findViewById(R.id.sbx_ev10_a_thu);
			sbx_ev10_b_thu = (TextView) view.findViewById(R.id.sbx_ev10_b_thu);
			sbx_ev10_c_thu = (TextView) view.findViewById(R.id.sbx_ev10_c_thu);
			sbx_ev10_d_thu = (TextView) view.findViewById(R.id.sbx_ev10_d_thu);

			sbx_ev10_a_fri = (TextView) view.findViewById(R.id.sbx_ev10_a_fri);
			sbx_ev10_b_fri = (TextView) view.findViewById(R.id.sbx_ev10_b_fri);
			sbx_ev10_c_fri = (TextView) view.findViewById(R.id.sbx_ev10_c_fri);
			sbx_ev10_d_fri = (TextView) view.findViewById(R.id.sbx_ev10_d_fri);

			sbx_ev10_a_sat = (TextView) view.findViewById(R.id.sbx_ev10_a_sat);
			sbx_ev10_b_sat = (TextView) view.findViewById(R.id.sbx_ev10_b_sat);
			sbx_ev10_c_sat = (TextView) view.findViewById(R.id.sbx_ev10_c_sat);
			sbx_ev10_d_sat = (TextView) view.findViewById(R.id.sbx_ev10_d_sat);

			sbx_ev10_a_sun = (TextView) view.findViewById(R.id.sbx_ev10_a_sun);
			sbx_ev10_b_sun = (TextView) view.findViewById(R.id.sbx_ev10_b_sun);
			sbx_ev10_c_sun = (TextView) view.findViewById(R.id.sbx_ev10_c_sun);
			sbx_ev10_d_sun = (TextView) view.findViewById(R.id.sbx_ev10_d_sun);

			sbx_ev10_a_start1 = (TextView) view.findViewById(R.id.sbx_ev10_a_start1);
			sbx_ev10_b_start1 = (TextView) view.findViewById(R.id.sbx_ev10_b_start1);
			sbx_ev10_c_start1 = (TextView) view.findViewById(R.id.sbx_ev10_c_start1);
			sbx_ev10_d_start1 = (TextView) view.findViewById(R.id.sbx_ev10_d_start1);

			sbx_ev10_a_start2 = (TextView) view.findViewById(R.id.sbx_ev10_a_start2);
			sbx_ev10_b_start2 = (TextView) view.findViewById(R.id.sbx_ev10_b_start2);
			sbx_ev10_c_start2 = (TextView) view.findViewById(R.id.sbx_ev10_c_start2);
			sbx_ev10_d_start2 = (TextView) view.findViewById(R.id.sbx_ev10_d_start2);

			sbx_ev10_a_start3 = (TextView) view.findViewById(R.id.sbx_ev10_a_start3);
			sbx_ev10_b_start3 = (TextView) view.findViewById(R.id.sbx_ev10_b_start3);
			sbx_ev10_c_start3 = (TextView) view.findViewById(R.id.sbx_ev10_c_start3);
			sbx_ev10_d_start3 = (TextView) view.findViewById(R.id.sbx_ev10_d_start3);

			sbx_ev10_a_start4 = (TextView) view.findViewById(R.id.sbx_ev10_a_start4);
			sbx_ev10_b_start4 = (TextView) view.findViewById(R.id.sbx_ev10_b_start4);
			sbx_ev10_c_start4 = (TextView) view.findViewById(R.id.sbx_ev10_c_start4);
			sbx_ev10_d_start4 = (TextView) view.findViewById(R.id.sbx_ev10_d_start4);

			sbx_ev10_a_time = (TextView) view.findViewById(R.id.sbx_ev10_a_time);
			sbx_ev10_b_time = (TextView) view.findViewById(R.id.sbx_ev10_b_time);
			sbx_ev10_c_time = (TextView) view.findViewById(R.id.sbx_ev10_c_time);
			sbx_ev10_d_time = (TextView) view.findViewById(R.id.sbx_ev10_d_time);

			sbx_ev10_a_letter = (TextView) view.findViewById(R.id.sbx_ev10_a_letter);
			sbx_ev10_b_letter = (TextView) view.findViewById(R.id.sbx_ev10_b_letter);
			sbx_ev10_c_letter = (TextView) view.findViewById(R.id.sbx_ev10_c_letter);
			sbx_ev10_d_letter = (TextView) view.findViewById(R.id.sbx_ev10_d_letter);

			sbx_ev10_a_delay = (TextView) view.findViewById(R.id.sbx_ev10_a_delay);
			sbx_ev10_b_delay = (TextView) view.findViewById(R.id.sbx_ev10_b_delay);
			sbx_ev10_c_delay = (TextView) view.findViewById(R.id.sbx_ev10_c_delay);
			sbx_ev10_d_delay = (TextView) view.findViewById(R.id.sbx_ev10_d_delay);

		}

	}

}
