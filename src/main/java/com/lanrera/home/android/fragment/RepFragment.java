/*
 * Shows the status of one rep inside a hub: its name, the date and time of the last battery and RF
 * updates, two nine-bar meters, and a list of the hub's sbp, sbv and sbi entries that name this
 * rep. The hub and rep numbers travel from create through the argument Bundle into onCreate.
 * onCreateView binds the views and attaches an empty list to the adapter. Each onResume then calls
 * loadConf, which reloads the configuration through Utils, redraws the meters and rebuilds that
 * same list in place, and finally refreshes the adapter. The adapter's rows read the fragment's
 * obj_rep and obj_hub, so they always reflect the last loadConf.
 */
package com.lanrera.home.android.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraRep;
import com.lanrera.home.android.model.LanreraSbi;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RepFragment extends Fragment {

	/**
	 * Keys for every Utils.loadConf* lookup; rep_num is also compared against each entry's rep1 to
	 * rep3 to decide which entries appear in the list.
	 */
	private String hub_num;
	private String rep_num;
	
	/**
	 * The same ArrayList instance is handed to the adapter, so loadConf's clear and add change
	 * what the list shows. Each item is "name;rep1;rep2;rep3;type", where type is P, V or I; only
	 * P items add a sixth field, ev_num.
	 */
	private List<String> list;
	private RepListAdapter adapter;
	
	private TextView rep_name;
	private TextView rep_bat_lastupdate_date;
	private TextView rep_bat_lastupdate_time;
	private TextView rep_rf_lastupdate_date;
	private TextView rep_rf_lastupdate_time;
	
	/**
	 * Nine RF bars, filled from bar 1 upward in loadConf according to obj_rep.getRf().
	 */
	private View rep_rf_bar1;
	private View rep_rf_bar2;
	private View rep_rf_bar3;
	private View rep_rf_bar4;
	private View rep_rf_bar5;
	private View rep_rf_bar6;
	private View rep_rf_bar7;
	private View rep_rf_bar8;
	private View rep_rf_bar9;
	/**
	 * Nine battery bars, filled from bar 1 upward according to obj_rep.getBattery().
	 */
	private View rep_bat_bar1;
	private View rep_bat_bar2;
	private View rep_bat_bar3;
	private View rep_bat_bar4;
	private View rep_bat_bar5;
	private View rep_bat_bar6;
	private View rep_bat_bar7;
	private View rep_bat_bar8;
	private View rep_bat_bar9;
	
	private ListView rep_list;
	/**
	 * Set grey at the start of each loadConf and turned green once at least one entry references
	 * this rep.
	 */
	private ImageView rep_led;
	
	/**
	 * These start as empty instances and are replaced in loadConf; the adapter reads obj_rep's
	 * name and obj_hub's name when it draws rows.
	 */
	private LanreraRep obj_rep = new LanreraRep();
	private LanreraHub obj_hub = new LanreraHub();
	
	/**
	 * Values go into the argument Bundle rather than fields because the framework recreates
	 * fragments with the no-argument constructor and restores only the arguments.
	 */
	public static RepFragment create(String hub_num, String rep_num, int rep_count) {
		RepFragment fragment = new RepFragment();
        Bundle args = new Bundle();
        
        args.putString("hub_num", hub_num);
        args.putString("rep_num", rep_num);
        args.putInt("rep_count", rep_count);
        fragment.setArguments(args);
        return fragment;
    }
        
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);            
        // The fragment must be built through create, because these lines dereference
        // getArguments() directly.
        hub_num = getArguments().getString("hub_num");
        rep_num = getArguments().getString("rep_num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	// attachToRoot is false because the fragment manager attaches the returned view itself.
    	View rootView = inflater.inflate(R.layout.fragment_rep, container, false);

    	// These fields are read by loadConf, which runs from onResume and therefore after this
    	// method in the fragment lifecycle.
    	rep_name 					= (TextView)rootView.findViewById(R.id.rep_name);
    	rep_led						= (ImageView)rootView.findViewById(R.id.rep_led);
    	rep_bat_lastupdate_date 	= (TextView)rootView.findViewById(R.id.rep_bat_lastupdate_date);
    	rep_bat_lastupdate_time 	= (TextView)rootView.findViewById(R.id.rep_bat_lastupdate_time);
    	rep_rf_lastupdate_date 		= (TextView)rootView.findViewById(R.id.rep_rf_lastupdate_date);
    	rep_rf_lastupdate_time 		= (TextView)rootView.findViewById(R.id.rep_rf_lastupdate_time);
    	
    	rep_rf_bar1					= rootView.findViewById(R.id.rep_rf_bar1);
    	rep_rf_bar2					= rootView.findViewById(R.id.rep_rf_bar2);
    	rep_rf_bar3					= rootView.findViewById(R.id.rep_rf_bar3);
    	rep_rf_bar4					= rootView.findViewById(R.id.rep_rf_bar4);
    	rep_rf_bar5					= rootView.findViewById(R.id.rep_rf_bar5);
    	rep_rf_bar6					= rootView.findViewById(R.id.rep_rf_bar6);
    	rep_rf_bar7					= rootView.findViewById(R.id.rep_rf_bar7);
    	rep_rf_bar8					= rootView.findViewById(R.id.rep_rf_bar8);
    	rep_rf_bar9					= rootView.findViewById(R.id.rep_rf_bar9);
    	
    	rep_bat_bar1				= rootView.findViewById(R.id.rep_bat_bar1);
    	rep_bat_bar2				= rootView.findViewById(R.id.rep_bat_bar2);
    	rep_bat_bar3				= rootView.findViewById(R.id.rep_bat_bar3);
    	rep_bat_bar4				= rootView.findViewById(R.id.rep_bat_bar4);
    	rep_bat_bar5				= rootView.findViewById(R.id.rep_bat_bar5);
    	rep_bat_bar6				= rootView.findViewById(R.id.rep_bat_bar6);
    	rep_bat_bar7				= rootView.findViewById(R.id.rep_bat_bar7);
    	rep_bat_bar8				= rootView.findViewById(R.id.rep_bat_bar8);
    	rep_bat_bar9				= rootView.findViewById(R.id.rep_bat_bar9);
    	
    	rep_list 					= (ListView)rootView.findViewById(R.id.rep_list);
    	
    	// Every bar starts grey. The RF block in loadConf greys all RF bars again before lighting
    	// any.
    	rep_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	
    	rep_bat_bar1.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar2.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	
    	// The list starts empty, so the ListView shows the rep_empty view until loadConf adds rows
    	// and the adapter is notified.
    	list = new ArrayList<String>();
		adapter = new RepListAdapter(getActivity(), R.layout.rep_list_row, list);
		rep_list.setEmptyView(rootView.findViewById(R.id.rep_empty));
		rep_list.setAdapter(adapter);

    	return rootView;
    }
       
    /**
     * Reloads the rep and hub configuration, then redraws every part of the screen from it. It
     * runs on every onResume, so each step resets what it draws and does not append to earlier
     * output.
     */
    private void loadConf(){
    	obj_rep = Utils.loadConfRep(getActivity(), hub_num, rep_num);
    	obj_hub = Utils.loadConfHub(getActivity(), hub_num);
    	
    	rep_name.setText(obj_rep.getName());
    	
    	// A single Calendar serves both timestamps; each setTimeInMillis overwrites the previous
    	// value before the fields are read.
    	Calendar c = Calendar.getInstance();
    	
    	// While battery_loading is true, both battery texts keep whatever they showed before. A
    	// timestamp of 0 blanks them. Otherwise the date is the day of month, a space and the
    	// short month name in the configuration locale, and the time uses two-digit fields, so
    	// hour 9 and minute 5 give "09:05".
    	if (!obj_rep.isBattery_loading()){
    		if (obj_rep.getBattery_lastupdate() == 0){
        		rep_bat_lastupdate_date.setText("");
        		rep_bat_lastupdate_time.setText("");
        	}	
    		else {
        		c.setTimeInMillis(obj_rep.getBattery_lastupdate());    		
        		rep_bat_lastupdate_date.setText(c.get(Calendar.DATE) + " " + c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
        		rep_bat_lastupdate_time.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY)) + ":" + new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
        	}
    	}
		
    	// Same rule for the RF timestamp: it is left untouched while loading, blanked on 0 and
    	// formatted otherwise.
    	if (!obj_rep.isRf_loading()){
        	if (obj_rep.getRf_lastupdate() == 0){
        		rep_rf_lastupdate_date.setText("");
        		rep_rf_lastupdate_time.setText("");
        	}	
        	else{
        		c.setTimeInMillis(obj_rep.getRf_lastupdate());    		
        		rep_rf_lastupdate_date.setText(c.get(Calendar.DATE) + " " + c.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale));
        		rep_rf_lastupdate_time.setText(new DecimalFormat("00").format(c.get(Calendar.HOUR_OF_DAY)) + ":" + new DecimalFormat("00").format(c.get(Calendar.MINUTE)));
        	}
    	}
    	
    	//RF
    	rep_rf_bar1.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar2.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar3.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar4.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    	rep_rf_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	// The RF bands are disjoint, so at most one block below runs: (0,4] lights 1 bar, (4,8] 2,
    	// (8,10] 3, (10,12] 4, (12,15] 5, (15,23] 6, (23,31] 7, (31,39] 8 and above 39 all 9. Bars
    	// 1–2 are red, 3–5 orange and 6–9 green. For example, rf 20 falls in (15,23] and gives two
    	// red, three orange and one green bar. A value of 0 or less leaves all nine grey from the
    	// reset just above.
    	if ((obj_rep.getRf() > 0) && (obj_rep.getRf() <= 4)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    	}
    	
    	if ((obj_rep.getRf() > 4) && (obj_rep.getRf() <= 8)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    	}
    	
    	if ((obj_rep.getRf() > 8) && (obj_rep.getRf() <= 10)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    	}
    	
    	if ((obj_rep.getRf() > 10) && (obj_rep.getRf() <= 12)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
    	}
    	
    	if ((obj_rep.getRf() > 12) && (obj_rep.getRf() <= 15)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
    	}
    	
    	if ((obj_rep.getRf() > 15) && (obj_rep.getRf() <= 23)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    	}
    	
    	if ((obj_rep.getRf() > 23) && (obj_rep.getRf() <= 31)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
    	}
    	
    	if ((obj_rep.getRf() > 31) && (obj_rep.getRf() <= 39)){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_rf_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
    	}
    	
    	// The top band is open-ended, so any value above 39 fills every bar.
    	if (obj_rep.getRf() > 39){
    		rep_rf_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar2.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_rf_bar3.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar4.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar5.setBackgroundColor(Color.parseColor("#ffbb33"));
    		rep_rf_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_rf_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_rf_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_rf_bar9.setBackgroundColor(Color.parseColor("#99cc00"));
    	}
    	
    	//BAT
    	if ((obj_rep.getBattery() > 0) && (obj_rep.getBattery() <= 120)){
    		// The battery bars are not reset before the bands, so every band sets all nine bars. A
    		// battery of 0 or less matches no band and keeps the colours from the previous
    		// loadConf, which are grey on first display. This lowest band shows a single red bar.
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#ff4444"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	// From here each band adds one green bar: (120,125] gives 2, (125,131] 3, (131,137] 4,
    	// (137,144] 5, (144,151] 6, (151,158] 7, (158,165] 8 and above 165 all 9. For example, a
    	// battery of 140 falls in (137,144] and gives bars 1–5 green and 6–9 grey.
    	if ((obj_rep.getBattery() > 120) && (obj_rep.getBattery() <= 125)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if ((obj_rep.getBattery() > 125) && (obj_rep.getBattery() <= 131)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if ((obj_rep.getBattery() > 131) && (obj_rep.getBattery() <= 137)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if ((obj_rep.getBattery() > 137) && (obj_rep.getBattery() <= 144)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if ((obj_rep.getBattery() > 144) && (obj_rep.getBattery() <= 151)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if ((obj_rep.getBattery() > 151) && (obj_rep.getBattery() <= 158)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#dedede"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if ((obj_rep.getBattery() > 158) && (obj_rep.getBattery() <= 165)){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#dedede"));
    	}
    	
    	if (obj_rep.getBattery() > 165){
    		rep_bat_bar1.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar2.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar3.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar4.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar5.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar6.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar7.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar8.setBackgroundColor(Color.parseColor("#99cc00"));
    		rep_bat_bar9.setBackgroundColor(Color.parseColor("#99cc00"));
    	}
    	
    	// The list is cleared and the led reset before the scans so that a repeated onResume does
    	// not duplicate rows or keep a stale green led.
    	list.clear();
    	rep_led.setBackgroundResource(R.drawable.led_gray); 
    	
    	// list_sbp is a comma-separated list of ids, and each id is loaded through
    	// Utils.loadConfSbp. An entry is kept when rep_num equals any of its three rep fields.
    	// rep_num is the receiver of equals, so it must be non-null, while null getters simply
    	// fail to match.
    	if (obj_hub.getList_sbp() != null){
    		String[] list_sbp = obj_hub.getList_sbp().split(",");
    		for (int i=0; i<list_sbp.length; i++){
    			LanreraSbp obj_sbp = new LanreraSbp();
    			obj_sbp = Utils.loadConfSbp(getActivity(), hub_num, list_sbp[i]);
    			
    			if (rep_num.equals(obj_sbp.getRep1()) || rep_num.equals(obj_sbp.getRep2()) || rep_num.equals(obj_sbp.getRep3())) {
    				// P items carry ev_num as a sixth field, which getView parses as an int to
    				// pick the icon. For example, an sbp named Garden with reps "1", "" and "3"
    				// and ev_num 4 becomes "Garden;1;;3;P;4".
    				String item = obj_sbp.getName() + ";" + obj_sbp.getRep1() + ";" + obj_sbp.getRep2() + ";" + obj_sbp.getRep3() + ";" + "P" + ";" + obj_sbp.getEv_num();
    	    		list.add(item);
    	    		rep_led.setBackgroundResource(R.drawable.led_green);
    			}
    		}
    	}
    	
    	if (obj_hub.getList_sbv() != null){
    		String[] list_sbv = obj_hub.getList_sbv().split(",");
    		for (int i=0; i<list_sbv.length; i++){
    			LanreraSbv obj_sbv = new LanreraSbv();
    			obj_sbv = Utils.loadConfSbv(getActivity(), hub_num, list_sbv[i]);
    			
    			if (rep_num.equals(obj_sbv.getRep1()) || rep_num.equals(obj_sbv.getRep2()) || rep_num.equals(obj_sbv.getRep3())) {
    				String item = obj_sbv.getName() + ";" + obj_sbv.getRep1() + ";" + obj_sbv.getRep2() + ";" + obj_sbv.getRep3() + ";" + "V";
        			list.add(item);
    	    		rep_led.setBackgroundResource(R.drawable.led_green);        			
        		}
    		}
    	}
    	
    	// Same scan for sbi entries, keyed by list_sbi.
    	if (obj_hub.getList_sbi() != null){
    		String[] list_sbi = obj_hub.getList_sbi().split(",");
    		for (int i=0; i<list_sbi.length; i++){
    			LanreraSbi obj_sbi = new LanreraSbi();
    			obj_sbi = Utils.loadConfSbi(getActivity(), hub_num, list_sbi[i]);
	    			    			
    			if (rep_num.equals(obj_sbi.getRep1()) || rep_num.equals(obj_sbi.getRep2()) || rep_num.equals(obj_sbi.getRep3())) {
    				String item = obj_sbi.getName() + ";" + obj_sbi.getRep1() + ";" + obj_sbi.getRep2() + ";" + obj_sbi.getRep3() + ";" + "I";
        			list.add(item);
    	    		rep_led.setBackgroundResource(R.drawable.led_green);    				
        		}
    		}
    	}
    	
    }
    
    /**
     * Returns the row count from the most recent loadConf; it is 0 before the first onResume.
     */
    public int getNumberUsingRep(){
    	return list.size();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    /**
     * The configuration is reloaded each time the fragment resumes, so changes saved elsewhere
     * appear on return. The notify call is needed because the list was changed in place rather
     * than replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadConf();
        adapter.notifyDataSetChanged();
    }
    
    /**
     * This inner class is not static so that getView can read the fragment's hub_num, obj_rep and
     * obj_hub. It shares the fragment's list, so rows come straight from what loadConf built.
     */
    private class RepListAdapter extends ArrayAdapter<String> {
    	private List<String> list = new ArrayList<String>();
    	private int layout;
    		
    	/**
    	 * The same list object goes to both super and the field, so ArrayAdapter's count and this
    	 * class's get(pos) stay in step.
    	 */
    	private RepListAdapter(Context context, int layout, List<String> list) {
	        super(context, layout, list);
	        this.list = list;
			this.layout = layout;
	    }
	    
	    /**
	     * Delegates to the private overload with the layout id stored at construction.
	     */
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	return getView(position, convertView, parent, layout);
	    }
	    
	    private View getView(int pos, View convertView, ViewGroup parent, int layout) {
	    	// Row views are recycled. Every branch below therefore sets visibility, text and
	    	// colour in both directions; otherwise a reused row would keep the state of the row it
	    	// last showed.
	    	if (convertView == null) {
	    		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    		convertView = inflater.inflate(layout, null);
	    	}
	    	 
	    	 TextView rep_list_hub_text = (TextView)convertView.findViewById(R.id.rep_list_hub_text);
			 TextView rep_list_rep1_text = (TextView)convertView.findViewById(R.id.rep_list_rep1_text);
			 TextView rep_list_rep2_text = (TextView)convertView.findViewById(R.id.rep_list_rep2_text);
			 TextView rep_list_rep3_text = (TextView)convertView.findViewById(R.id.rep_list_rep3_text);
			 ImageView rep_list_rep1_icon = (ImageView)convertView.findViewById(R.id.rep_list_rep1_icon);
			 ImageView rep_list_rep2_icon = (ImageView)convertView.findViewById(R.id.rep_list_rep2_icon);
			 ImageView rep_list_rep3_icon = (ImageView)convertView.findViewById(R.id.rep_list_rep3_icon);
			 ImageView rep_list_sbx_icon = (ImageView)convertView.findViewById(R.id.rep_list_sbx_icon);
			 TextView rep_list_sbx_text = (TextView)convertView.findViewById(R.id.rep_list_sbx_text);
			 
			 View rep_list_view1 = convertView.findViewById(R.id.rep_list_view1);
			 View rep_list_view2 = convertView.findViewById(R.id.rep_list_view2);
			 
	    	 // After the split, params[0] is the entry name, params[1] to params[3] are the rep
	    	 // numbers, params[4] is P, V or I, and params[5] is ev_num (P only).
	    	 String[] params = (list.get(pos)).split(";");
	    	 LanreraRep tmp_rep = new LanreraRep();
	    	
	    	 // Each non-empty rep slot loads that rep's configuration. Its name is shown in blue
	    	 // #2271B3 when it equals the current rep's name ignoring case, and in grey #95a5a6
	    	 // otherwise. An empty slot hides its text and icon.
	    	 if ((params[1] != null) && (!params[1].isEmpty())) {
	    		 tmp_rep = Utils.loadConfRep(getActivity(), hub_num, params[1]);
	    		 
		    	 if (tmp_rep.getName().equalsIgnoreCase(obj_rep.getName())){
		    		 rep_list_rep1_text.setText(tmp_rep.getName());
		    		 rep_list_rep1_text.setVisibility(View.VISIBLE);
		    		 rep_list_rep1_text.setTextColor(Color.parseColor("#2271B3"));
		    		 rep_list_rep1_icon.setVisibility(View.VISIBLE);
		    	 } else {
		    		 rep_list_rep1_text.setText(tmp_rep.getName());
		    		 rep_list_rep1_text.setVisibility(View.VISIBLE);
		    		 rep_list_rep1_text.setTextColor(Color.parseColor("#95a5a6"));
		    		 rep_list_rep1_icon.setVisibility(View.VISIBLE);
		    	 }
		    	
	    	 } else {
	    		 rep_list_rep1_text.setVisibility(View.GONE);
	    		 rep_list_rep1_icon.setVisibility(View.GONE);
	    	 }
			 
	    	 // Slot 2 also controls rep_list_view1, which is shown only when this slot holds a
	    	 // rep.
	    	 if ((params[2] != null) && (!params[2].isEmpty())){
	    		 tmp_rep = Utils.loadConfRep(getActivity(), hub_num, params[2]);
	    		 
	    		 rep_list_view1.setVisibility(View.VISIBLE);
	    		 
	    		 if (tmp_rep.getName().equalsIgnoreCase(obj_rep.getName())){
	    			 rep_list_rep2_text.setText(tmp_rep.getName());
	    			 rep_list_rep2_text.setVisibility(View.VISIBLE);
			    	 rep_list_rep2_text.setTextColor(Color.parseColor("#2271B3"));
			    	 rep_list_rep2_icon.setVisibility(View.VISIBLE);
			     } else{
			    	 rep_list_rep2_text.setText(tmp_rep.getName());
			    	 rep_list_rep2_text.setVisibility(View.VISIBLE);
			    	 rep_list_rep2_text.setTextColor(Color.parseColor("#95a5a6"));
			    	 rep_list_rep2_icon.setVisibility(View.VISIBLE);
			     }
			     
	    	 } else {
	    		 rep_list_rep2_text.setVisibility(View.GONE);
	    		 rep_list_rep2_icon.setVisibility(View.GONE);
	    		 
	    		 rep_list_view1.setVisibility(View.GONE);
	    	 }
			 
	    	 // Slot 3 likewise controls rep_list_view2.
	    	 if ((params[3] != null) && (!params[3].isEmpty())){
	    		 tmp_rep = Utils.loadConfRep(getActivity(), hub_num, params[3]);
	    		 
	    		 rep_list_view2.setVisibility(View.VISIBLE);
	    		 
	    		 if (tmp_rep.getName().equalsIgnoreCase(obj_rep.getName())){
	    			 rep_list_rep3_text.setText(tmp_rep.getName());
	    			 rep_list_rep3_text.setVisibility(View.VISIBLE);
			    	 rep_list_rep3_text.setTextColor(Color.parseColor("#2271B3"));
			    	 rep_list_rep3_icon.setVisibility(View.VISIBLE);
			     } else{
			    	 rep_list_rep3_text.setText(tmp_rep.getName());
			    	 rep_list_rep3_text.setVisibility(View.VISIBLE);
			    	 rep_list_rep3_text.setTextColor(Color.parseColor("#95a5a6"));
			    	 rep_list_rep3_icon.setVisibility(View.VISIBLE);
			     }
			     
	    	 } else {
	    		 rep_list_rep3_text.setVisibility(View.GONE);
	    		 rep_list_rep3_icon.setVisibility(View.GONE);
	    		 
	    		 rep_list_view2.setVisibility(View.GONE);
	    	 }
	    	 
	    	 // For P items, ev_num values 1, 2, 4, 6 and 10 each select an icon. Any other number
	    	 // sets no image, so a recycled row keeps its previous icon. A non-numeric sixth field
	    	 // makes Integer.parseInt throw.
	    	 if (params[4].equals("P")){
	    		 switch (Integer.parseInt(params[5])){
	    		 case 1:
	    			 rep_list_sbx_icon.setImageResource(R.drawable.sbp_ev1_render);
	    			 break;
	    		 case 2:
	    			 rep_list_sbx_icon.setImageResource(R.drawable.sbp_ev2_render);
	    			 break;
	    		 case 4:
	    			 rep_list_sbx_icon.setImageResource(R.drawable.sbp_ev4_render);
	    			 break;
	    		 case 6:
	    			 rep_list_sbx_icon.setImageResource(R.drawable.sbp_ev6_render);
	    			 break;
	    		 case 10:
	    			 rep_list_sbx_icon.setImageResource(R.drawable.sbp_ev10_render);
	    			 break;
	    		 }
	    	 }
	    	 
	    	 if (params[4].equals("V")) rep_list_sbx_icon.setImageResource(R.drawable.sbv_render);
	    	 if (params[4].equals("I")) rep_list_sbx_icon.setImageResource(R.drawable.sbi_render);
	    	 
	    	 // The hub name is the same on every row and comes from the obj_hub loaded in the last
	    	 // loadConf; the second text shows the entry's own name from params[0].
	    	 rep_list_hub_text.setText(obj_hub.getName());
	    	 rep_list_sbx_text.setText(params[0]);
	    	
	    	 return convertView;
	    }
    }   
}
