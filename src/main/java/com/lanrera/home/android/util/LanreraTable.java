/*
 * Looks up fixed attributes of a device from its integer number: model code, type letters, power
 * text, valve output count and the drawable that pictures it, plus a separate threshold test. Each
 * lookup is its own switch with no shared state, so calls can come in any order. The model, type,
 * power and render tables cover the same 29 numbers. getEV lists only the devices whose count
 * differs from its fallback of 1. Adding a device means adding its number to every table, or some
 * lookups return their default for it.
 */
package com.lanrera.home.android.util;

import com.lanrera.home.android.R;

public class LanreraTable {

	/**
	 * Returns the model string for sbx_num, or null for any number not listed. Callers can use
	 * this null to spot an unknown device, which getEV cannot show. Several numbers share a model:
	 * for example, 29000200 and 29000340 both give REP006A8. A case label repeated within one
	 * switch does not compile, so a duplicate key is caught at build time.
	 */
	public String getModel(int sbx_num) {
		String model = null;
		
		switch (sbx_num) {
		    case 29000200: model = "REP006A8"; break;
		    case 29000340: model = "REP006A8"; break;
		    case 29000590: model = "REP006A8H"; break;
		    case 29001000: model = "REP006Z8H"; break;
		    case 29000680: model = "SBD100A8H"; break;
		    case 29000000: model = "SBD100A8H"; break;
		    case 29099003: model = "S00160053"; break;
		    case 29099006: model = "SBP040A8"; break;
		    case 29099999: model = "HUB100A8"; break;
		    case 29000100: model = "SBP040A8"; break;
		    case 29000580: model = "SBP040A8H"; break;
		    case 29000610: model = "SBP020A8H"; break;
		    case 29000410: model = "SBP020A8H"; break;
		    case 29000630: model = "SBP1B2A8H"; break;
		    case 29001050: model = "SBP1B2Z8H"; break;
		    case 29000620: model = "SBP172A8H"; break;
		    case 29001040: model = "SBP172Z8H"; break;
		    case 29001030: model = "SBP040Z8H"; break;
		    case 29001020: model = "SBP020Z8H"; break;
		    case 29000420: model = "SBP010A8H"; break;
		    case 29000600: model = "SBP010A8H"; break;
		    case 29001010: model = "SBP010Z8H"; break;
		    case 29000310: model = "SBV110A8"; break;
		    case 29000650: model = "SBI010A8H"; break;
		    case 29001060: model = "SBI010Z8H"; break;
		    case 29000640: model = "SBV110A8H"; break;
		    case 29001070: model = "SBV110Z8H"; break;
		    case 29000570: model = "HUB222A8H"; break;
		    case 29001080: model = "HUB222Z8H"; break;
		}
		
		return model;
	}
	
	/**
	 * Returns the type letters for sbx_num, or null when it is unlisted. Each value is one letter
	 * except PV, which only the 10- and 6-output numbers 29000630, 29001050, 29000620 and 29001040
	 * receive. An equality test against P does not match these.
	 */
	public String getType(int sbx_num) {
		String model = null;
		
		switch (sbx_num) {
		    case 29000200: model = "R"; break;
		    case 29000340: model = "R"; break;
		    case 29000590: model = "R"; break;
		    case 29001000: model = "R"; break;
		    case 29000680: model = "D"; break;
		    case 29000000: model = "D"; break;
		    case 29099003: model = "I"; break;
		    case 29099006: model = "P"; break;
		    case 29099999: model = "H"; break;
		    case 29000100: model = "P"; break;
		    case 29000580: model = "P"; break;
		    case 29000610: model = "P"; break;
		    case 29000410: model = "P"; break;
		    case 29000630: model = "PV"; break;
		    case 29001050: model = "PV"; break;
		    case 29000620: model = "PV"; break;
		    case 29001040: model = "PV"; break;
		    case 29001030: model = "P"; break;
		    case 29001020: model = "P"; break;
		    case 29000420: model = "P"; break;
		    case 29000600: model = "P"; break;
		    case 29001010: model = "P"; break;
		    case 29000310: model = "V"; break;
		    case 29000650: model = "I"; break;
		    case 29001060: model = "I"; break;
		    case 29000640: model = "V"; break;
		    case 29001070: model = "V"; break;
		    case 29000570: model = "H"; break;
		    case 29001080: model = "H"; break;
		}
		
		return model;
	}
	
	/**
	 * Returns the power text for sbx_num, or null when it is unlisted. One model can carry
	 * different texts: 29000200 and 29000340 are both REP006A8 but give Solar and Pila.
	 */
	public String getPower(int sbx_num) {
		String power = null;
		
		switch (sbx_num) {
		    case 29000200: power = "Solar"; break;
		    case 29000340: power = "Pila"; break;
		    case 29000590: power = "Solar"; break;
		    case 29001000: power = "Solar"; break;
		    case 29000680: power = "Pila 3xAAA"; break;
		    case 29000000: power = "Pila 3xAAA"; break;
		    case 29099003: power = "Pila"; break;
		    case 29099006: power = "Pila"; break;
		    case 29099999: power = "Corrent"; break;
		    case 29000100: power = "Pila"; break;
		    case 29000580: power = "Pila 3xAAA"; break;
		    case 29000610: power = "Pila 3xAAA"; break;
		    case 29000410: power = "Pila"; break;
		    case 29000630: power = "24 VAC"; break;
		    case 29001050: power = "24 VAC"; break;
		    case 29000620: power = "24 VAC"; break;
		    case 29001040: power = "24 VAC"; break;
		    case 29001030: power = "Pila 3xAAA"; break;
		    case 29001020: power = "Pila 3xAAA"; break;
		    case 29000420: power = "Pila"; break;
		    case 29000600: power = "Pila 3xAAA"; break;
		    case 29001010: power = "Pila 3xAAA"; break;
		    case 29000310: power = "Pila"; break;
		    case 29000650: power = "Pila 3xAAA"; break;
		    case 29001060: power = "Pila 3xAAA"; break;
		    case 29000640: power = "Pila 3xAAA"; break;
		    case 29001070: power = "Pila 3xAAA"; break;
		    case 29000570: power = "12VDC"; break;
		    case 29001080: power = "12VDC"; break;
		}
		
		return power;
	}
	
	/**
	 * Known or unknown, any number without a case yields 1. So 29000630 gives 10, while 29000200
	 * and an unlisted 12345 both give 1. The cases 29000420, 29000600 and 29001010 set the same 1
	 * as the default.
	 */
	public int getEV(int sbx_num) {
		int ev = 1; //number of valve outputs, 1 unless listed
		
		switch (sbx_num) {
		    case 29000100: ev = 4; break;
		    case 29000580: ev = 4; break;
		    case 29000610: ev = 2; break;
		    case 29000410: ev = 2; break;
		    case 29000630: ev = 10; break;
		    case 29001050: ev = 10; break;
		    case 29000620: ev = 6; break;
		    case 29001040: ev = 6; break;
		    case 29001030: ev = 4; break;
		    case 29001020: ev = 2; break;
		    case 29000420: ev = 1; break;
		    case 29000600: ev = 1; break;
		    case 29001010: ev = 1; break;
		    case 29099006: ev = 4; break;
		}
		
		return ev;		
	}
	
    /**
     * Returns the drawable resource id for sbx_num, or 0 when it is unlisted. Android never
     * assigns 0 as a resource id, so callers can test for it before loading. For P and PV devices
     * the drawable follows the getEV count: 29000620, with 6 outputs, maps to sbp_ev6_render, so a
     * new count needs a matching drawable.
     */
    public int getRender(int sbx_num) {
        int render = 0;
        
        switch (sbx_num) {
            case 29000000: render = R.drawable.sbi_render; break;
            case 29000100: render = R.drawable.sbp_ev4_render; break;
            case 29000200: render = R.drawable.rep_render; break;
            case 29000310: render = R.drawable.sbv_render; break;
            case 29000340: render = R.drawable.rep_render; break;
            case 29000410: render = R.drawable.sbp_ev2_render; break;
            case 29000420: render = R.drawable.sbp_ev1_render; break;
            case 29000570: render = R.drawable.hub_render; break;
            case 29000580: render = R.drawable.sbp_ev4_render; break;
            case 29000590: render = R.drawable.rep_render; break;
            case 29000600: render = R.drawable.sbp_ev1_render; break;
            case 29000610: render = R.drawable.sbp_ev2_render; break;
            case 29000620: render = R.drawable.sbp_ev6_render; break;
            case 29000630: render = R.drawable.sbp_ev10_render; break;
            case 29000640: render = R.drawable.sbv_render; break;
            case 29000650: render = R.drawable.sbi_render; break;
            case 29000680: render = R.drawable.sbi_render; break;
            case 29001000: render = R.drawable.rep_render; break;
            case 29001010: render = R.drawable.sbp_ev1_render; break;
            case 29001020: render = R.drawable.sbp_ev2_render; break;
            case 29001030: render = R.drawable.sbp_ev4_render; break;
            case 29001040: render = R.drawable.sbp_ev6_render; break;
            case 29001050: render = R.drawable.sbp_ev10_render; break;
            case 29001060: render = R.drawable.sbi_render; break;
            case 29001070: render = R.drawable.sbv_render; break;
            case 29001080: render = R.drawable.hub_render; break;
            case 29099003: render = R.drawable.sbp_ev1_render; break;
            case 29099006: render = R.drawable.sbp_ev4_render; break;
            case 29099999: render = R.drawable.hub_render; break;
        }
        
       return render;
    }
    
	/**
	 * Returns false only when num is below 5: 4 and any negative value give false, and 5 or more
	 * give true. Passing one of the device numbers above would always give true, since each is far
	 * above 5.
	 */
	public boolean hasRainSensor(int num) {
		boolean result = true;
		
		if (num < 5) result = false;
		
		return result;
	}
	
}
