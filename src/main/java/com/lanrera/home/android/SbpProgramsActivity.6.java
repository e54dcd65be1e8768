package com.lanrera.home.android;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import com.lanrera.home.android.model.LanreraSbp;

/*
 * Input fields for the four SBP program blocks and the validated() check that
 * reports empty or inconsistent entries through toasts.
 */
public class SbpProgramsActivity extends Activity {
		
	private Context mContext;
	
	/**
	 * A block's number field is read only while that block's interval radio is checked. Otherwise
	 * its contents are ignored.
	 */
	private EditText sbx_programs_a_num, sbx_programs_b_num, sbx_programs_c_num, sbx_programs_d_num;
	
	private RadioButton sbx_programs_a_interval, sbx_programs_a_weekly;
	private RadioButton sbx_programs_b_interval, sbx_programs_b_weekly;
	private RadioButton sbx_programs_c_interval, sbx_programs_c_weekly;
	private RadioButton sbx_programs_d_interval, sbx_programs_d_weekly;	
	
	private ToggleButton sbx_programs_a_mon, sbx_programs_a_tue, sbx_programs_a_wed, sbx_programs_a_thu;
	private ToggleButton sbx_programs_a_fri, sbx_programs_a_sat, sbx_programs_a_sun;
	private ToggleButton sbx_programs_b_mon, sbx_programs_b_tue, sbx_programs_b_wed, sbx_programs_b_thu;
	private ToggleButton sbx_programs_b_fri, sbx_programs_b_sat, sbx_programs_b_sun;
	private ToggleButton sbx_programs_c_mon, sbx_programs_c_tue, sbx_programs_c_wed, sbx_programs_c_thu;
	private ToggleButton sbx_programs_c_fri, sbx_programs_c_sat, sbx_programs_c_sun;
	private ToggleButton sbx_programs_d_mon, sbx_programs_d_tue, sbx_programs_d_wed, sbx_programs_d_thu;
	private ToggleButton sbx_programs_d_fri, sbx_programs_d_sat, sbx_programs_d_sun;
	
	/**
	 * Start fields are TextViews, not EditTexts. Validation only looks at whether their text is
	 * empty.
	 */
	private TextView sbx_programs_a_start1,sbx_programs_a_start2,sbx_programs_a_start3,sbx_programs_a_start4;	
	private TextView sbx_programs_b_start1,sbx_programs_b_start2,sbx_programs_b_start3,sbx_programs_b_start4;
	private TextView sbx_programs_c_start1,sbx_programs_c_start2,sbx_programs_c_start3,sbx_programs_c_start4;
	private TextView sbx_programs_d_start1,sbx_programs_d_start2,sbx_programs_d_start3,sbx_programs_d_start4;	
	
	private TextView sbx_programs_a_ev1,sbx_programs_a_ev2,sbx_programs_a_ev3,sbx_programs_a_ev4,sbx_programs_a_ev5;
	private TextView sbx_programs_a_ev6,sbx_programs_a_ev7,sbx_programs_a_ev8,sbx_programs_a_ev9,sbx_programs_a_ev10;
	
	private TextView sbx_programs_b_ev1,sbx_programs_b_ev2,sbx_programs_b_ev3,sbx_programs_b_ev4,sbx_programs_b_ev5;
	private TextView sbx_programs_b_ev6,sbx_programs_b_ev7,sbx_programs_b_ev8,sbx_programs_b_ev9,sbx_programs_b_ev10;
	
	private TextView sbx_programs_c_ev1,sbx_programs_c_ev2,sbx_programs_c_ev3,sbx_programs_c_ev4,sbx_programs_c_ev5;
	private TextView sbx_programs_c_ev6,sbx_programs_c_ev7,sbx_programs_c_ev8,sbx_programs_c_ev9,sbx_programs_c_ev10;
	
	private TextView sbx_programs_d_ev1,sbx_programs_d_ev2,sbx_programs_d_ev3,sbx_programs_d_ev4,sbx_programs_d_ev5;
	private TextView sbx_programs_d_ev6,sbx_programs_d_ev7,sbx_programs_d_ev8,sbx_programs_d_ev9,sbx_programs_d_ev10;

	/**
	 * This code only reads obj_sbp, through getEv_num(). That value decides how many ev fields per
	 * block are checked.
	 */
	private LanreraSbp obj_sbp = new LanreraSbp();
	 
	/**
	 * Returns true only when all four program blocks pass, checked in the order A, B, C, D. Each
	 * block needs four things: a number when its interval option is checked, at least one day when
	 * its weekly option is checked, at least one start time, and at least one filled ev field. The
	 * first failure shows one toast and returns false, so later blocks are never examined and at
	 * most one toast appears per call.
	 */
	private boolean validated(){
		
		// ret is only ever set to false, and always right before a toast. After a failed number,
		// day or start check, control falls through the else chain to the final return, because
		// each later block sits inside the previous block's else branch.
		boolean ret = true;
		
		// Only zero-length text fails here, so a field holding just spaces passes. When neither
		// the interval nor the weekly radio is checked, both of the first two checks are skipped.
		if(sbx_programs_a_interval.isChecked() && sbx_programs_a_num.getText().toString().isEmpty()){
			ret = false;
			// mContext must be assigned before validated() runs, because every toast uses it as
			// its context.
			Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
		}else if(sbx_programs_a_weekly.isChecked() && !(
				 sbx_programs_a_mon.isChecked()||
				 sbx_programs_a_tue.isChecked()||
				 sbx_programs_a_wed.isChecked()||
				 sbx_programs_a_thu.isChecked()||
				 sbx_programs_a_fri.isChecked()||
				 sbx_programs_a_sat.isChecked()||
				 sbx_programs_a_sun.isChecked()
				)){
			// Weekly mode needs at least one of the seven day toggles checked, whichever one it
			// is.
			ret = false;
			Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
		}else if(
			sbx_programs_a_start1.getText().toString().isEmpty()&&
			sbx_programs_a_start2.getText().toString().isEmpty()&&
			sbx_programs_a_start3.getText().toString().isEmpty()&&
			sbx_programs_a_start4.getText().toString().isEmpty()
				){
			// Any one filled start field is enough, in any position. For example, with only start3
			// filled, this check passes.
			ret = false;
			Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
		}else{
		
			// The ev check is "not all empty": it fails only when every counted field is blank.
			// With getEv_num() equal to 4, ev1 to ev4 are read and ev5 to ev10 are ignored. Any
			// value other than 1, 2, 4, 6 or 10 matches no case, so no ev field is checked for the
			// block.
			switch(obj_sbp.getEv_num()){
				// A single-field count has its own message, txt_0139. The larger counts share
				// txt_0140.
				case 1:
					if(			
						sbx_programs_a_ev1.getText().toString().isEmpty()
							){		
								ret = false;
								Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
								// The early return stops the later blocks from running and adding
								// a second toast. Removing it would still return false, because
								// ret is never reset to true.
								return ret;
							}				
						break;
						
				case 2:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
						
				case 4:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()&&
							sbx_programs_a_ev3.getText().toString().isEmpty()&&
							sbx_programs_a_ev4.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
						
				case 6:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()&&
							sbx_programs_a_ev3.getText().toString().isEmpty()&&
							sbx_programs_a_ev4.getText().toString().isEmpty()&&
							sbx_programs_a_ev5.getText().toString().isEmpty()&&
							sbx_programs_a_ev6.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
						
				case 10:
					if(			
							sbx_programs_a_ev1.getText().toString().isEmpty()&&
							sbx_programs_a_ev2.getText().toString().isEmpty()&&
							sbx_programs_a_ev3.getText().toString().isEmpty()&&
							sbx_programs_a_ev4.getText().toString().isEmpty()&&
							sbx_programs_a_ev5.getText().toString().isEmpty()&&
							sbx_programs_a_ev6.getText().toString().isEmpty()&&
							sbx_programs_a_ev7.getText().toString().isEmpty()&&
							sbx_programs_a_ev8.getText().toString().isEmpty()&&
							sbx_programs_a_ev9.getText().toString().isEmpty()&&
							sbx_programs_a_ev10.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
									return ret;
								}				
						break;
			}
			
			// Block B is reached only when block A passed every check. It uses the same rules and
			// the same messages as A, so a toast does not say which block failed.
			if(sbx_programs_b_interval.isChecked() && sbx_programs_b_num.getText().toString().isEmpty()){
				ret = false;
				Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
			}else if(sbx_programs_b_weekly.isChecked() && !(
					 sbx_programs_b_mon.isChecked()||
					 sbx_programs_b_tue.isChecked()||
					 sbx_programs_b_wed.isChecked()||
					 sbx_programs_b_thu.isChecked()||
					 sbx_programs_b_fri.isChecked()||
					 sbx_programs_b_sat.isChecked()||
					 sbx_programs_b_sun.isChecked()
					)){
				ret = false;
				Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
			}else if(
				sbx_programs_b_start1.getText().toString().isEmpty()&&
				sbx_programs_b_start2.getText().toString().isEmpty()&&
				sbx_programs_b_start3.getText().toString().isEmpty()&&
				sbx_programs_b_start4.getText().toString().isEmpty()
					){
				ret = false;
				Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
			}else{
				
				// Every block uses the same getEv_num() value from obj_sbp, so all four blocks
				// require the same ev fields.
				switch(obj_sbp.getEv_num()){
					case 1:
						if(			
							sbx_programs_b_ev1.getText().toString().isEmpty()
								){		
									ret = false;
									Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
									return ret;
								}				
							break;
							
					case 2:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
							
					case 4:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()&&
								sbx_programs_b_ev3.getText().toString().isEmpty()&&
								sbx_programs_b_ev4.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
							
					case 6:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()&&
								sbx_programs_b_ev3.getText().toString().isEmpty()&&
								sbx_programs_b_ev4.getText().toString().isEmpty()&&
								sbx_programs_b_ev5.getText().toString().isEmpty()&&
								sbx_programs_b_ev6.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
							
					case 10:
						if(			
								sbx_programs_b_ev1.getText().toString().isEmpty()&&
								sbx_programs_b_ev2.getText().toString().isEmpty()&&
								sbx_programs_b_ev3.getText().toString().isEmpty()&&
								sbx_programs_b_ev4.getText().toString().isEmpty()&&
								sbx_programs_b_ev5.getText().toString().isEmpty()&&
								sbx_programs_b_ev6.getText().toString().isEmpty()&&
								sbx_programs_b_ev7.getText().toString().isEmpty()&&
								sbx_programs_b_ev8.getText().toString().isEmpty()&&
								sbx_programs_b_ev9.getText().toString().isEmpty()&&
								sbx_programs_b_ev10.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
										return ret;
									}				
							break;
				}
				
				
				// Block C runs only after A and B have both passed.
				if(sbx_programs_c_interval.isChecked() && sbx_programs_c_num.getText().toString().isEmpty()){
					ret = false;
					Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
				}else if(sbx_programs_c_weekly.isChecked() && !(
						 sbx_programs_c_mon.isChecked()||
						 sbx_programs_c_tue.isChecked()||
						 sbx_programs_c_wed.isChecked()||
						 sbx_programs_c_thu.isChecked()||
						 sbx_programs_c_fri.isChecked()||
						 sbx_programs_c_sat.isChecked()||
						 sbx_programs_c_sun.isChecked()
						)){
					ret = false;
					Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
				}else if(
					sbx_programs_c_start1.getText().toString().isEmpty()&&
					sbx_programs_c_start2.getText().toString().isEmpty()&&
					sbx_programs_c_start3.getText().toString().isEmpty()&&
					sbx_programs_c_start4.getText().toString().isEmpty()
						){
					ret = false;
					Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
				}else{
					
					switch(obj_sbp.getEv_num()){
						case 1:
							if(			
								sbx_programs_c_ev1.getText().toString().isEmpty()
									){		
										ret = false;
										Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
										return ret;
									}				
								break;
								
						case 2:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
								
						case 4:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()&&
									sbx_programs_c_ev3.getText().toString().isEmpty()&&
									sbx_programs_c_ev4.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
								
						case 6:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()&&
									sbx_programs_c_ev3.getText().toString().isEmpty()&&
									sbx_programs_c_ev4.getText().toString().isEmpty()&&
									sbx_programs_c_ev5.getText().toString().isEmpty()&&
									sbx_programs_c_ev6.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
								
						case 10:
							if(			
									sbx_programs_c_ev1.getText().toString().isEmpty()&&
									sbx_programs_c_ev2.getText().toString().isEmpty()&&
									sbx_programs_c_ev3.getText().toString().isEmpty()&&
									sbx_programs_c_ev4.getText().toString().isEmpty()&&
									sbx_programs_c_ev5.getText().toString().isEmpty()&&
									sbx_programs_c_ev6.getText().toString().isEmpty()&&
									sbx_programs_c_ev7.getText().toString().isEmpty()&&
									sbx_programs_c_ev8.getText().toString().isEmpty()&&
									sbx_programs_c_ev9.getText().toString().isEmpty()&&
									sbx_programs_c_ev10.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
											return ret;
										}				
								break;
					}
					// Block D's checks are the last ones. When they pass, control reaches the
					// final return with ret still true.
					if(sbx_programs_d_interval.isChecked() && sbx_programs_d_num.getText().toString().isEmpty()){
						ret = false;
						Toast.makeText(mContext, R.string.txt_0136, Toast.LENGTH_LONG).show();
					}else if(sbx_programs_d_weekly.isChecked() && !(
							 sbx_programs_d_mon.isChecked()||
							 sbx_programs_d_tue.isChecked()||
							 sbx_programs_d_wed.isChecked()||
							 sbx_programs_d_thu.isChecked()||
							 sbx_programs_d_fri.isChecked()||
							 sbx_programs_d_sat.isChecked()||
							 sbx_programs_d_sun.isChecked()
							)){
						ret = false;
						Toast.makeText(mContext, R.string.txt_0137, Toast.LENGTH_LONG).show();
					}else if(
						sbx_programs_d_start1.getText().toString().isEmpty()&&
						sbx_programs_d_start2.getText().toString().isEmpty()&&
						sbx_programs_d_start3.getText().toString().isEmpty()&&
						sbx_programs_d_start4.getText().toString().isEmpty()
							){
						ret = false;
						Toast.makeText(mContext, R.string.txt_0138, Toast.LENGTH_LONG).show();
					}else{
										
						switch(obj_sbp.getEv_num()){
							case 1:
								if(			
									sbx_programs_d_ev1.getText().toString().isEmpty()
										){		
											ret = false;
											Toast.makeText(mContext, R.string.txt_0139, Toast.LENGTH_LONG).show();
											return ret;
										}				
									break;
									
							case 2:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
									
							case 4:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()&&
										sbx_programs_d_ev3.getText().toString().isEmpty()&&
										sbx_programs_d_ev4.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
									
							case 6:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()&&
										sbx_programs_d_ev3.getText().toString().isEmpty()&&
										sbx_programs_d_ev4.getText().toString().isEmpty()&&
										sbx_programs_d_ev5.getText().toString().isEmpty()&&
										sbx_programs_d_ev6.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
									
							case 10:
								if(			
										sbx_programs_d_ev1.getText().toString().isEmpty()&&
										sbx_programs_d_ev2.getText().toString().isEmpty()&&
										sbx_programs_d_ev3.getText().toString().isEmpty()&&
										sbx_programs_d_ev4.getText().toString().isEmpty()&&
										sbx_programs_d_ev5.getText().toString().isEmpty()&&
										sbx_programs_d_ev6.getText().toString().isEmpty()&&
										sbx_programs_d_ev7.getText().toString().isEmpty()&&
										sbx_programs_d_ev8.getText().toString().isEmpty()&&
										sbx_programs_d_ev9.getText().toString().isEmpty()&&
										sbx_programs_d_ev10.getText().toString().isEmpty()
											){		
												ret = false;
												Toast.makeText(mContext, R.string.txt_0140, Toast.LENGTH_LONG).show();
												return ret;
											}				
									break;
						}					
					}
				}
			}
		}
		// Reached with true only when block D's checks passed. Reached with false when a number,
		// day or start check failed in some block.
		return ret;
	}
	
}
