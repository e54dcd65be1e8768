package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.util.LanreraTable;

/**
 * Fragment that shows the EV10 schedule of one LanreraSbp, with four profiles A to D. Each profile
 * has its own letter, weekly or interval layout, up to four start times and one EV10 duration, so
 * every profile change must be made in all four copies.
 */
public class SbpFragment extends Fragment {
	
	/**
	 * Passed to loadViews in onResume, so it must be set before the fragment resumes.
	 */
	private View mRootView;
	
	// SBP
	private LanreraSbp obj_sbx = new LanreraSbp();
	
	// Views
	private TextView sbx_ev10_name;
	/**
	 * For each profile, exactly one of the weekly and interval layouts is shown, depending on the
	 * profile type.
	 */
	private LinearLayout sbx_ev10_a_linear_weekly, sbx_ev10_a_linear_interval;
	private LinearLayout sbx_ev10_b_linear_weekly, sbx_ev10_b_linear_interval;
	private LinearLayout sbx_ev10_c_linear_weekly, sbx_ev10_c_linear_interval;
	private LinearLayout sbx_ev10_d_linear_weekly, sbx_ev10_d_linear_interval;
	
	private TextView sbx_ev10_a_letter, sbx_ev10_a_num, sbx_ev10_a_days, sbx_ev10_a_time;
    private TextView sbx_ev10_a_mon, sbx_ev10_a_tue, sbx_ev10_a_wed, sbx_ev10_a_thu;
	private TextView sbx_ev10_a_fri, sbx_ev10_a_sat, sbx_ev10_a_sun;
	private TextView sbx_ev10_b_letter, sbx_ev10_b_num, sbx_ev10_b_days, sbx_ev10_b_time;
	private TextView sbx_ev10_b_mon, sbx_ev10_b_tue, sbx_ev10_b_wed, sbx_ev10_b_thu;
	private TextView sbx_ev10_b_fri, sbx_ev10_b_sat, sbx_ev10_b_sun;
	private TextView sbx_ev10_c_letter, sbx_ev10_c_num, sbx_ev10_c_days, sbx_ev10_c_time;
	private TextView sbx_ev10_c_mon, sbx_ev10_c_tue, sbx_ev10_c_wed, sbx_ev10_c_thu;
	private TextView sbx_ev10_c_fri, sbx_ev10_c_sat, sbx_ev10_c_sun;
	private TextView sbx_ev10_d_letter, sbx_ev10_d_num, sbx_ev10_d_days, sbx_ev10_d_time;
	private TextView sbx_ev10_d_mon, sbx_ev10_d_tue, sbx_ev10_d_wed, sbx_ev10_d_thu;
	private TextView sbx_ev10_d_fri, sbx_ev10_d_sat, sbx_ev10_d_sun;
	/**
	 * Start slots 1 to 4 per profile; a slot is hidden when its start value is null or empty.
	 */
	private TextView sbx_ev10_a_start1, sbx_ev10_a_start2, sbx_ev10_a_start3, sbx_ev10_a_start4;
    private TextView sbx_ev10_b_start1, sbx_ev10_b_start2, sbx_ev10_b_start3, sbx_ev10_b_start4;
    private TextView sbx_ev10_c_start1, sbx_ev10_c_start2, sbx_ev10_c_start3, sbx_ev10_c_start4;
    private TextView sbx_ev10_d_start1, sbx_ev10_d_start2, sbx_ev10_d_start3, sbx_ev10_d_start4;
    /**
     * Each frame wraps a profile's EV10 time and is hidden when that time is empty or "00:00".
     */
    private FrameLayout sbx_ev10_a_frame;
    private FrameLayout sbx_ev10_b_frame;
    private FrameLayout sbx_ev10_c_frame;
    private FrameLayout sbx_ev10_d_frame;
	
	// Profile EV10
	private void setEV10(){
		
		// Fills every view from obj_sbx, so the views must already be bound. delay accumulates the
		// ev1..ev9 minutes of one profile and is reset to 0 before each later profile. A delay
		// string stays null when all nine of a profile's values are zero, and its start slots then
		// show plain text without a delay line.
		int delay=0;
		String delay_A = null;
		String delay_B = null;
		String delay_C = null;
		String delay_D = null;
		
		// getEv10_name must not be null, because isEmpty is called on it; an empty name leaves the
		// label as "EV10: ".
		if(obj_sbx.getEv10_name().isEmpty()){
			sbx_ev10_name.setText("EV10: ");
		}else{
			sbx_ev10_name.setText("EV10: "+obj_sbx.getEv10_name());
		}
		
		// Profile A enable
		if(obj_sbx.isPro_a_enabled()){
			// An enabled profile letter gets a green background and a disabled one gets red.
			sbx_ev10_a_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_a_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile B enable
		if(obj_sbx.isPro_b_enabled()){
			sbx_ev10_b_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_b_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile C enable
		if(obj_sbx.isPro_c_enabled()){
			sbx_ev10_c_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_c_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile D enable
		if(obj_sbx.isPro_d_enabled()){
			sbx_ev10_d_letter.setBackgroundColor(Color.parseColor("#99cc00"));
		}else{
			sbx_ev10_d_letter.setBackgroundColor(Color.parseColor("#ff4444"));
		}
		
		// Profile A type
		if(timeInMinutes(obj_sbx.getPro_a_ev1())>0){
			// ev1 assigns rather than adds, so later values are summed on top of it. Only positive
			// values count, and each timeInMinutes call parses the string again.
			delay=timeInMinutes(obj_sbx.getPro_a_ev1());
			// The h/m form is used only above 60, so exactly 60 shows "+60m". For example 45 + 30
			// = 75 gives "+1h15m", and 61 gives "+1h1m" because minutes are not zero-padded.
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev2())>0){
			// The string is rebuilt after each step, so only the running total after the last
			// positive value is kept. For example ev1 = 0:20 and ev3 = 0:50 give "+1h10m".
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev2());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev3());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev4());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev5());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev6());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev7());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev8());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_a_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_a_ev9());
			if(delay>60){
				delay_A="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_A="+"+Integer.toString(delay)+"m";
			}
		}
		// A null type, or any value other than "I" or "W", leaves both layouts exactly as they
		// were.
		if(obj_sbx.getPro_a_type()!=null && obj_sbx.getPro_a_type().equals("I")){
			sbx_ev10_a_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_a_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_a_num.setText(obj_sbx.getPro_a_days());
			// dayOfWeek returns null for any value outside 0 to 6.
			sbx_ev10_a_days.setText(dayOfWeek(obj_sbx.getPro_a_from()));
		}
		if(obj_sbx.getPro_a_type()!=null && obj_sbx.getPro_a_type().equals("W")){
			sbx_ev10_a_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_a_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			// An active day gets black text on the led_gray_light drawable. An inactive day gets
			// gray text, and resource 0 removes the background, so a redraw clears any earlier
			// highlight.
			if(obj_sbx.isPro_a_mon()){
				sbx_ev10_a_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_tue()){
				sbx_ev10_a_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_wed()){
				sbx_ev10_a_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_thu()){
				sbx_ev10_a_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_fri()){
				sbx_ev10_a_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_sat()){
				sbx_ev10_a_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_a_sun()){
				sbx_ev10_a_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_a_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_a_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_a_sun.setBackgroundResource(0);
			}
		}
		
		// Profile B type
		delay=0;
		if(timeInMinutes(obj_sbx.getPro_b_ev1())>0){
			delay=timeInMinutes(obj_sbx.getPro_b_ev1());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev2())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev2());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev3());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev4());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev5());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev6());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev7());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev8());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_b_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_b_ev9());
			if(delay>60){
				delay_B="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_B="+"+Integer.toString(delay)+"m";
			}
		}
		if(obj_sbx.getPro_b_type()!=null && obj_sbx.getPro_b_type().equals("I")){
			sbx_ev10_b_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_b_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_b_num.setText(obj_sbx.getPro_b_days());
			sbx_ev10_b_days.setText(dayOfWeek(obj_sbx.getPro_b_from()));
		}
		if(obj_sbx.getPro_b_type()!=null && obj_sbx.getPro_b_type().equals("W")){
			sbx_ev10_b_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_b_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			if(obj_sbx.isPro_b_mon()){
				sbx_ev10_b_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_tue()){
				sbx_ev10_b_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_wed()){
				sbx_ev10_b_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_thu()){
				sbx_ev10_b_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_fri()){
				sbx_ev10_b_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_sat()){
				sbx_ev10_b_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_b_sun()){
				sbx_ev10_b_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_b_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_b_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_b_sun.setBackgroundResource(0);
			}
		}
		
		// Profile C type
		delay=0;
		if(timeInMinutes(obj_sbx.getPro_c_ev1())>0){
			delay=timeInMinutes(obj_sbx.getPro_c_ev1());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev2())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev2());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev3());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev4());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev5());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev6());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev7());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev8());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_c_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_c_ev9());
			if(delay>60){
				delay_C="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_C="+"+Integer.toString(delay)+"m";
			}
		}
		if(obj_sbx.getPro_c_type()!=null && obj_sbx.getPro_c_type().equals("I")){
			sbx_ev10_c_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_c_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_c_num.setText(obj_sbx.getPro_c_days());
			sbx_ev10_c_days.setText(dayOfWeek(obj_sbx.getPro_c_from()));
		}
		if(obj_sbx.getPro_c_type()!=null && obj_sbx.getPro_c_type().equals("W")){
			sbx_ev10_c_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_c_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			if(obj_sbx.isPro_c_mon()){
				sbx_ev10_c_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_tue()){
				sbx_ev10_c_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_wed()){
				sbx_ev10_c_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_thu()){
				sbx_ev10_c_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_fri()){
				sbx_ev10_c_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_sat()){
				sbx_ev10_c_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_c_sun()){
				sbx_ev10_c_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_c_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_c_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_c_sun.setBackgroundResource(0);
			}
		}
		
		// Profile D type
		delay=0;
		if(timeInMinutes(obj_sbx.getPro_d_ev1())>0){
			delay=timeInMinutes(obj_sbx.getPro_d_ev1());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev2())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev2());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev3())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev3());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev4())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev4());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev5())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev5());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev6())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev6());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev7())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev7());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev8())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev8());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(timeInMinutes(obj_sbx.getPro_d_ev9())>0){
			delay=delay+timeInMinutes(obj_sbx.getPro_d_ev9());
			if(delay>60){
				delay_D="+"+Integer.toString(delay/60)+"h"+Integer.toString(delay%60)+"m";
			}else{
				delay_D="+"+Integer.toString(delay)+"m";
			}
		}
		if(obj_sbx.getPro_d_type()!=null && obj_sbx.getPro_d_type().equals("I")){
			sbx_ev10_d_linear_interval.setVisibility(LinearLayout.VISIBLE);
			sbx_ev10_d_linear_weekly.setVisibility(LinearLayout.GONE);
			sbx_ev10_d_num.setText(obj_sbx.getPro_d_days());
			sbx_ev10_d_days.setText(dayOfWeek(obj_sbx.getPro_d_from()));
		}
		if(obj_sbx.getPro_d_type()!=null && obj_sbx.getPro_d_type().equals("W")){
			sbx_ev10_d_linear_interval.setVisibility(LinearLayout.GONE);
			sbx_ev10_d_linear_weekly.setVisibility(LinearLayout.VISIBLE);
			
			if(obj_sbx.isPro_d_mon()){
				sbx_ev10_d_mon.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_mon.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_mon.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_mon.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_tue()){
				sbx_ev10_d_tue.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_tue.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_tue.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_tue.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_wed()){
				sbx_ev10_d_wed.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_wed.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_wed.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_wed.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_thu()){
				sbx_ev10_d_thu.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_thu.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_thu.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_thu.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_fri()){
				sbx_ev10_d_fri.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_fri.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_fri.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_fri.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_sat()){
				sbx_ev10_d_sat.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_sat.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_sat.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_sat.setBackgroundResource(0);
			}
			if(obj_sbx.isPro_d_sun()){
				sbx_ev10_d_sun.setTextColor(Color.parseColor("#000000"));
				sbx_ev10_d_sun.setBackgroundResource(R.drawable.led_gray_light);
			}else{
				sbx_ev10_d_sun.setTextColor(Color.parseColor("#aaaaaa"));
				sbx_ev10_d_sun.setBackgroundResource(0);
			}
		}

		// Profile A start times
		if(obj_sbx.getPro_a_start1()!=null && !obj_sbx.getPro_a_start1().isEmpty()){
			// Every start slot of a profile shows the same delay string, which is the profile's
			// total and not a per-slot value.
			if(delay_A!=null){
				// The start value is put into the markup as it is, so Html.fromHtml reads any tag
				// characters in it as markup. The delay goes on a second, smaller gray line.
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_a_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				// With no delay the raw string is set directly, so it is not parsed as HTML.
				sbx_ev10_a_start1.setText(obj_sbx.getPro_a_start1());
			}
			// Visibility is set in both branches, because the view can keep GONE from an earlier
			// call.
			sbx_ev10_a_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start1.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_a_start2()!=null && !obj_sbx.getPro_a_start2().isEmpty()){
			if(delay_A!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_a_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_a_start2.setText(obj_sbx.getPro_a_start2());
			}
			sbx_ev10_a_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_a_start3()!=null && !obj_sbx.getPro_a_start3().isEmpty()){
			if(delay_A!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_a_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_a_start3.setText(obj_sbx.getPro_a_start3());
			}
			sbx_ev10_a_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_a_start4()!=null && !obj_sbx.getPro_a_start4().isEmpty()){
			if(delay_A!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_a_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_A+"</font></small>";
				sbx_ev10_a_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_a_start4.setText(obj_sbx.getPro_a_start4());
			}
			sbx_ev10_a_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_a_start4.setVisibility(TextView.GONE);
		}
		
		// Profile B start times
		if(obj_sbx.getPro_b_start1()!=null && !obj_sbx.getPro_b_start1().isEmpty()){
			if(delay_B!=null){
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_b_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				sbx_ev10_b_start1.setText(obj_sbx.getPro_b_start1());
			}
			sbx_ev10_b_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start1.setVisibility(TextView.GONE);
		}
		
		if(obj_sbx.getPro_b_start2()!=null && !obj_sbx.getPro_b_start2().isEmpty()){
			if(delay_B!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_b_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_b_start2.setText(obj_sbx.getPro_b_start2());
			}
			sbx_ev10_b_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_b_start3()!=null && !obj_sbx.getPro_b_start3().isEmpty()){
			if(delay_B!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_b_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_b_start3.setText(obj_sbx.getPro_b_start3());
			}
			sbx_ev10_b_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_b_start4()!=null && !obj_sbx.getPro_b_start4().isEmpty()){
			if(delay_B!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_b_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_B+"</font></small>";
				sbx_ev10_b_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_b_start4.setText(obj_sbx.getPro_b_start4());
			}
			sbx_ev10_b_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_b_start4.setVisibility(TextView.GONE);
		}
		
		// Profile C start times
		if(obj_sbx.getPro_c_start1()!=null && !obj_sbx.getPro_c_start1().isEmpty()){
			if(delay_C!=null){
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_c_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				sbx_ev10_c_start1.setText(obj_sbx.getPro_c_start1());
			}
			sbx_ev10_c_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start1.setVisibility(TextView.GONE);
		}
		
		if(obj_sbx.getPro_c_start2()!=null && !obj_sbx.getPro_c_start2().isEmpty()){
			if(delay_C!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_c_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_c_start2.setText(obj_sbx.getPro_c_start2());
			}
			sbx_ev10_c_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_c_start3()!=null && !obj_sbx.getPro_c_start3().isEmpty()){
			if(delay_C!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_c_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_c_start3.setText(obj_sbx.getPro_c_start3());
			}
			sbx_ev10_c_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_c_start4()!=null && !obj_sbx.getPro_c_start4().isEmpty()){
			if(delay_C!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_c_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_C+"</font></small>";
				sbx_ev10_c_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_c_start4.setText(obj_sbx.getPro_c_start4());
			}
			sbx_ev10_c_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_c_start4.setVisibility(TextView.GONE);
		}
		
		// Profile D start times
		if(obj_sbx.getPro_d_start1()!=null && !obj_sbx.getPro_d_start1().isEmpty()){
			if(delay_D!=null){
				String hmtl_start1="<font color=#000000>"+obj_sbx.getPro_d_start1()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start1.setText(Html.fromHtml(hmtl_start1));
			}else{
				sbx_ev10_d_start1.setText(obj_sbx.getPro_d_start1());
			}
			sbx_ev10_d_start1.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start1.setVisibility(TextView.GONE);
		}
		
		if(obj_sbx.getPro_d_start2()!=null && !obj_sbx.getPro_d_start2().isEmpty()){
			if(delay_D!=null){
				String hmtl_start2="<font color=#000000>"+obj_sbx.getPro_d_start2()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start2.setText(Html.fromHtml(hmtl_start2));
			}else{
				sbx_ev10_d_start2.setText(obj_sbx.getPro_d_start2());
			}
			sbx_ev10_d_start2.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start2.setVisibility(TextView.GONE);
		}
		if(obj_sbx.getPro_d_start3()!=null && !obj_sbx.getPro_d_start3().isEmpty()){
			if(delay_D!=null){
				String hmtl_start3="<font color=#000000>"+obj_sbx.getPro_d_start3()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start3.setText(Html.fromHtml(hmtl_start3));
			}else{
				sbx_ev10_d_start3.setText(obj_sbx.getPro_d_start3());
			}
			sbx_ev10_d_start3.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start3.setVisibility(TextView.GONE);
		}

		if(obj_sbx.getPro_d_start4()!=null && !obj_sbx.getPro_d_start4().isEmpty()){
			if(delay_D!=null){
				String hmtl_start4="<font color=#000000>"+obj_sbx.getPro_d_start4()+"</font>"+
						"<br>"+
						"<small><font color=#aaaaaa>"+delay_D+"</font></small>";
				sbx_ev10_d_start4.setText(Html.fromHtml(hmtl_start4));
			}else{
				sbx_ev10_d_start4.setText(obj_sbx.getPro_d_start4());
			}
			sbx_ev10_d_start4.setVisibility(TextView.VISIBLE);
		}else{
			sbx_ev10_d_start4.setVisibility(TextView.GONE);
		}
		
		// Profile A EV10
		if(obj_sbx.getPro_a_ev10()!=null && !obj_sbx.getPro_a_ev10().isEmpty() && !obj_sbx.getPro_a_ev10().equals("00:00")){
			// The value must be "hours:minutes" with numeric parts. A missing colon throws
			// ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
			String[] ev_time = obj_sbx.getPro_a_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			// This form has a space, "1h 15m", unlike the delay form "+1h15m". Examples: "2:00"
			// gives "2h" and "0:45" gives "45m".
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_a_time.setText(time_txt);
			// The frame is hidden in the else branch, so both the time view and the frame must be
			// made visible again here.
			sbx_ev10_a_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_a_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_a_frame.setVisibility(FrameLayout.GONE);
		}
		
		// Profile B EV10
		if(obj_sbx.getPro_b_ev10()!=null && !obj_sbx.getPro_b_ev10().isEmpty() && !obj_sbx.getPro_b_ev10().equals("00:00")){
			String[] ev_time = obj_sbx.getPro_b_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_b_time.setText(time_txt);
			sbx_ev10_b_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_b_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_b_frame.setVisibility(FrameLayout.GONE);
		}
		
		// Profile C EV10
		if(obj_sbx.getPro_c_ev10()!=null && !obj_sbx.getPro_c_ev10().isEmpty() && !obj_sbx.getPro_c_ev10().equals("00:00")){
			String[] ev_time = obj_sbx.getPro_c_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_c_time.setText(time_txt);
			sbx_ev10_c_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_c_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_c_frame.setVisibility(FrameLayout.GONE);
		}
		
		// Profile D EV10
		if(obj_sbx.getPro_d_ev10()!=null && !obj_sbx.getPro_d_ev10().isEmpty() && !obj_sbx.getPro_d_ev10().equals("00:00")){
			String[] ev_time = obj_sbx.getPro_d_ev10().split(":");
			String time_txt="";
			int hour = Integer.parseInt(ev_time[0]);
			int min = Integer.parseInt(ev_time[1]);
			
			if(hour>0){
				if(min>0){
					time_txt=hour+"h "+min+"m";
				}else{
					time_txt=hour+"h";
				}
			}else if(min>0){
				time_txt=min+"m";
			}
			sbx_ev10_d_time.setText(time_txt);
			sbx_ev10_d_time.setVisibility(TextView.VISIBLE);
			sbx_ev10_d_frame.setVisibility(FrameLayout.VISIBLE);		
		}else{
			sbx_ev10_d_frame.setVisibility(FrameLayout.GONE);
		}
		
		
	}// End method
	
	/**
	 * Maps 0..6 to the string resources txt_0118 and txt_0112..txt_0117, in that order; 0 maps to
	 * txt_0118, not txt_0111. Any other value returns null. getResources needs the fragment to be
	 * attached.
	 */
	private String dayOfWeek(int day){
		String day_of_week = null;
		switch(day){
			case 0: day_of_week=getResources().getString(R.string.txt_0118);
				break;
			case 1: day_of_week=getResources().getString(R.string.txt_0112);
				break;
			case 2: day_of_week=getResources().getString(R.string.txt_0113);
				break;
			case 3: day_of_week=getResources().getString(R.string.txt_0114);
				break;
			case 4: day_of_week=getResources().getString(R.string.txt_0115);
				break;
			case 5: day_of_week=getResources().getString(R.string.txt_0116);
				break;
			case 6: day_of_week=getResources().getString(R.string.txt_0117);
				break;
		}
		return day_of_week;
	}
	
	/**
	 * Converts "H:MM" to minutes; for example "1:30" gives 90 and "0:45" gives 45. An empty string
	 * gives 0. A null string throws, because isEmpty is called on it. The hour part is counted
	 * only when it is greater than 0, while the minute part is always added.
	 */
	private int timeInMinutes(String time){
		
		int response = 0;
		
		if(!time.isEmpty()){
			String[] parts_time = time.split(":");
			
			// A negative hour adds nothing here; only the minutes count.
			if(Integer.parseInt(parts_time[0])>0){
				response=Integer.parseInt(parts_time[0])*60;
			}
			// A value without a colon fails here with ArrayIndexOutOfBoundsException.
			response=response+Integer.parseInt(parts_time[1]);
		}
		
		return response;
	}
	
	/**
	 * Only defers to the superclass; no state is saved on pause.
	 */
	@Override
	public void onPause(){
		super.onPause();
	}
	
	/**
	 * Reloads on every resume. loadViews receives mRootView, so the root view must exist by then.
	 * The PV check runs last, after loadBox, loadViews and loadConf.
	 */
	@Override
	public void onResume(){
		super.onResume();
		
		loadBox();
		loadViews(mRootView);
		loadConf();
		
		// Check if PV
		LanreraTable st = new LanreraTable();
		// getPsn must return at least eight characters, and those eight must parse as an int. A
		// shorter string throws StringIndexOutOfBoundsException, and non-digits throw
		// NumberFormatException. getType must not return null here, because equals is called on
		// its result.
		if(st.getType(Integer.parseInt(obj_sbx.getPsn().substring(0,8))).equals("PV")){
			loadSbv();
		}
	}

}
