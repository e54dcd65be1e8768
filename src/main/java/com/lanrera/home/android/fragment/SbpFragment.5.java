package com.lanrera.home.android.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.util.BarAnimation;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

import java.text.DecimalFormat;
import java.util.Calendar;

public class SbpFragment extends Fragment {

	private String hub_num;
	private String sbx_num;
	
	private LanreraSbp obj_sbx = new LanreraSbp();
	private LanreraHub obj_hub = new LanreraHub();
	
	//View sections
	private TextView sbv_reset_lastupdate;
	private TextView sbv_daily_lastupdate;
	
	private TextView sbv_count_num;
	
	private TextView sbv_daily_current_num;
	private TextView sbv_daily_current_text;
	
	private TextView sbv_daily_max_num;
	private TextView sbv_daily_max_text;
	
	private View sbv_daily_max_bar;
	private View sbv_daily_current_bar;
	

	/**
	 * Loads the hub configuration and the associated SBP (SBV) configuration
	 */
	private void loadBox(){
		// Replaces the empty defaults set at construction; the SBP lookup needs both hub and box
		// numbers.
		obj_hub = Utils.loadConfHub(getActivity(), hub_num);
		obj_sbx = Utils.loadConfSbp(getActivity(), hub_num, sbx_num);
	}
	
	
	/**
	 * Updates the SBV views shown in the Sbp view. This method matches the configured value to each view and calculates the daily bar widths for the animation.
	 */
	private void loadSbv(){
		
		// Both dates start at today's midnight. MILLISECOND is not cleared, so this value keeps
		// the current millisecond.
		Calendar date_reset = Calendar.getInstance();
		date_reset.set(Calendar.HOUR_OF_DAY,0);
        date_reset.set(Calendar.MINUTE,0);
        date_reset.set(Calendar.SECOND,0);
        Calendar date_last_update = Calendar.getInstance();
		date_last_update.set(Calendar.HOUR_OF_DAY,0);
		date_last_update.set(Calendar.MINUTE,0);
		date_last_update.set(Calendar.SECOND,0);
        
        //Check last counter reset.
        if (obj_sbx.getReset_lastupdate() == 0){
        	if(obj_sbx.getCounter_lastupdate()>0){
            	//If there are no resets and there is counter, set last counter update info as last reset info
            	date_reset.setTimeInMillis(((long)obj_sbx.getCounter_lastupdate()));
            	date_reset.set(Calendar.HOUR_OF_DAY,0);
            	date_reset.set(Calendar.MINUTE,0);
            	date_reset.set(Calendar.SECOND,0);
            }        	
        }else{
        	// A reset from before today is replaced by the day of the last counter update and
        	// stored back on the loaded object.
        	if(obj_sbx.getReset_lastupdate() < date_reset.getTimeInMillis()){
        		//Reset is older than today: use the day of the last counter update as reset
        		date_reset.setTimeInMillis(((long)obj_sbx.getCounter_lastupdate()));
        		date_reset.set(Calendar.HOUR_OF_DAY,0);
        		date_reset.set(Calendar.MINUTE,0);
        		date_reset.set(Calendar.SECOND,0);
        		obj_sbx.setReset_lastupdate(date_reset.getTimeInMillis());
        	}else{
        		date_reset.setTimeInMillis(((long)obj_sbx.getReset_lastupdate()));
        	}
        }
        // Reset dates derived from a midnight always show 00:00.
        sbv_reset_lastupdate.setText(date_reset.get(Calendar.DAY_OF_MONTH)+" "+date_reset.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale)+" "+new DecimalFormat("00").format(date_reset.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(date_reset.get(Calendar.MINUTE)));
        
        // With no counter update, the label shows today at 00:00.
        if(obj_sbx.getCounter_lastupdate()>0){
        	date_last_update.setTimeInMillis(((long)obj_sbx.getCounter_lastupdate()));
        }
        
        sbv_daily_lastupdate.setText(date_last_update.get(Calendar.DAY_OF_MONTH)+" "+date_last_update.getDisplayName(Calendar.MONTH, Calendar.SHORT, getResources().getConfiguration().locale)+" "+new DecimalFormat("00").format(date_last_update.get(Calendar.HOUR_OF_DAY))+":"+new DecimalFormat("00").format(date_last_update.get(Calendar.MINUTE)));
        
        float counter = obj_sbx.getCounter();
        float daily_max = obj_sbx.getDaily_max();
        float daily_current = obj_sbx.getDaily_current();
        // Only 1 and 2 scale; any other value leaves the raw numbers.
        switch (obj_sbx.getLitres()){
	        case 0: //No scaling
	        	break;
	        case 1: //Scale values by 10
	        	counter = counter*10;
				daily_max = daily_max*10;
				daily_current = daily_current*10;
	        	break;
	        case 2: //Scale values by 100
	        	counter = counter*100;
				daily_max = daily_max*100;
				daily_current = daily_current*100;
	        	break;
        }
        // Example: counter 1234 with litres 1 and units 0 gives 12340 / 1000 = 12.34. Units also
        // indexes VALUES_UNITS, so it must stay inside that array.
        if (obj_sbx.getUnits() == 0){
        	//Units 0: divide values by 1000
        	counter = counter/1000;
        	daily_max = daily_max/1000;
        	daily_current = daily_current/1000;
        }
        
        if(daily_max > 0){
        	sbv_daily_max_num.setText(new DecimalFormat("#.###").format(daily_max)+" "+Constants.VALUES_UNITS[obj_sbx.getUnits()]);
		}else{
			sbv_daily_max_num.setText("-- "+Constants.VALUES_UNITS[obj_sbx.getUnits()]);
		}
		
		sbv_daily_current_num.setText(new DecimalFormat("#.###").format(daily_current)+" "+ Constants.VALUES_UNITS[obj_sbx.getUnits()]);
		// Pads to ten integer digits, so 12.34 prints as 0000000012.34.
		sbv_count_num.setText(new DecimalFormat("0000000000.###").format(counter)+" "+Constants.VALUES_UNITS[obj_sbx.getUnits()]);
	       
		//Calculate the bar width according with current consume in relation with max.
		//A width of 200 dp stands for the MAX value.
		float bar_daily_current = ((float)(obj_sbx.getDaily_current() * 200 ) / obj_sbx.getDaily_max());
		float bar_daily_max = (200);
		if(bar_daily_current > bar_daily_max){
			//Current is bigger than MAX
			//Shrink the MAX bar by the overflow
			bar_daily_max = bar_daily_max-(bar_daily_current-bar_daily_max);
			bar_daily_current = 200;
			// This is the scaled local copy; zero or less means no max is set, so the overflow is
			// not shown in red.
			if (daily_max>0){
				sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#ff4444"));
				sbv_daily_current_num.setTextColor(Color.parseColor("#ff4444"));
				sbv_daily_current_text.setTextColor(Color.parseColor("#ff4444"));
			}else{
				sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#2271B3"));
				sbv_daily_current_num.setTextColor(Color.parseColor("#2271B3"));
				sbv_daily_current_text.setTextColor(Color.parseColor("#2271B3"));
			}
			sbv_daily_max_bar.setBackgroundColor(Color.parseColor("#2271B3"));
			
			// 165 of the 200 dp leaves too little room for the label after the bar.
			if (bar_daily_max > 165){
				//No room for the text after the bar: align it to the end
				sbv_daily_max_text.setGravity(Gravity.END);
			}else{
				//Define a valid margin if it's too small
				if(bar_daily_max < 2){
					// Only this branch clamps; widths above 165 need no clamp.
					bar_daily_max = 2;
				}
				//Otherwise align MAX text to the start, padded past the bar
				sbv_daily_max_text.setGravity(Gravity.START);
				// Padding is in pixels, so the dp width is converted first.
				sbv_daily_max_text.setPadding((int)Utils.convertDpToPixel(bar_daily_max,getActivity()), 0, 0, 0);
			}	
			sbv_daily_current_text.setGravity(Gravity.END);
			
			BarAnimation barAnim = new BarAnimation(sbv_daily_current_bar, (int)Utils.convertDpToPixel(bar_daily_current,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_current_bar.startAnimation(barAnim);
			barAnim = new BarAnimation(sbv_daily_max_bar, (int)Utils.convertDpToPixel(bar_daily_max,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_max_bar.startAnimation(barAnim);
				
		}else{
			//Current is not bigger than MAX
			if(bar_daily_current > bar_daily_max){
				bar_daily_current = 200;				
			}
			sbv_daily_current_bar.setBackgroundColor(Color.parseColor("#2271B3"));
			sbv_daily_current_num.setTextColor(Color.parseColor("#2271B3"));
			sbv_daily_current_text.setTextColor(Color.parseColor("#2271B3"));
			sbv_daily_max_bar.setBackgroundColor(Color.parseColor("#dedede"));
			sbv_daily_max_num.setTextColor(Color.parseColor("#000000"));
			sbv_daily_max_text.setTextColor(Color.parseColor("#aaaaaa"));
			sbv_daily_max_text.setGravity(Gravity.END);
			
			if (bar_daily_current > 165){
				//No room for the text after the bar: align it to the end
				sbv_daily_current_text.setGravity(Gravity.END);
			}else{
				//Otherwise align current text to the start, padded past the bar
				sbv_daily_current_text.setGravity(Gravity.START);
				sbv_daily_current_text.setPadding((int)Utils.convertDpToPixel(bar_daily_current,getActivity()), 0, 0, 0);
			}	
			
			BarAnimation barAnim = new BarAnimation(sbv_daily_current_bar, (int)Utils.convertDpToPixel(bar_daily_current,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_current_bar.startAnimation(barAnim);
				
			// Under the max, the max bar animates to zero width.
			barAnim = new BarAnimation(sbv_daily_max_bar, (int)Utils.convertDpToPixel(0,getActivity()), (int)Utils.convertDpToPixel(Constants.SBV_BAR_HEIGHT,getActivity()));
			barAnim.setDuration(1000L);
			sbv_daily_max_bar.startAnimation(barAnim);
		}

	}


}
