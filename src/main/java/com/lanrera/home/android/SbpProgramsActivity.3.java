package com.lanrera.home.android;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class SbpProgramsActivity extends Activity {

    /*
     UI
     */
    private ImageButton sbx_programs_a_start1_btn;
    private ImageButton sbx_programs_a_start2_btn;
    private ImageButton sbx_programs_a_start3_btn;
    private ImageButton sbx_programs_a_start4_btn;
    private ImageButton sbx_programs_a_ev1_btn;
    private ImageButton sbx_programs_a_ev2_btn;
    private ImageButton sbx_programs_a_ev3_btn;
    private ImageButton sbx_programs_a_ev4_btn;
    private ImageButton sbx_programs_a_ev5_btn;
    private ImageButton sbx_programs_a_ev6_btn;
    private ImageButton sbx_programs_a_ev7_btn;
    private ImageButton sbx_programs_a_ev8_btn;
    private ImageButton sbx_programs_a_ev9_btn;
    private ImageButton sbx_programs_a_ev10_btn;
    private TextView sbx_programs_a_start1;
    private TextView sbx_programs_a_start2;
    private TextView sbx_programs_a_start3;
    private TextView sbx_programs_a_start4;
    private TextView sbx_programs_a_ev1;
    private TextView sbx_programs_a_ev2;
    private TextView sbx_programs_a_ev3;
    private TextView sbx_programs_a_ev4;
    private TextView sbx_programs_a_ev5;
    private TextView sbx_programs_a_ev6;
    private TextView sbx_programs_a_ev7;
    private TextView sbx_programs_a_ev8;
    private TextView sbx_programs_a_ev9;
    private TextView sbx_programs_a_ev10;


    private ImageButton sbx_programs_b_start1_btn;
    private ImageButton sbx_programs_b_start2_btn;
    private ImageButton sbx_programs_b_start3_btn;
    private ImageButton sbx_programs_b_start4_btn;
    private ImageButton sbx_programs_b_ev1_btn;
    private ImageButton sbx_programs_b_ev2_btn;
    private ImageButton sbx_programs_b_ev3_btn;
    private ImageButton sbx_programs_b_ev4_btn;
    private ImageButton sbx_programs_b_ev5_btn;
    private ImageButton sbx_programs_b_ev6_btn;
    private ImageButton sbx_programs_b_ev7_btn;
    private ImageButton sbx_programs_b_ev8_btn;
    private ImageButton sbx_programs_b_ev9_btn;
    private ImageButton sbx_programs_b_ev10_btn;
    private TextView sbx_programs_b_start1;
    private TextView sbx_programs_b_start2;
    private TextView sbx_programs_b_start3;
    private TextView sbx_programs_b_start4;
    private TextView sbx_programs_b_ev1;
    private TextView sbx_programs_b_ev2;
    private TextView sbx_programs_b_ev3;
    private TextView sbx_programs_b_ev4;
    private TextView sbx_programs_b_ev5;
    private TextView sbx_programs_b_ev6;
    private TextView sbx_programs_b_ev7;
    private TextView sbx_programs_b_ev8;
    private TextView sbx_programs_b_ev9;
    private TextView sbx_programs_b_ev10;


    private ImageButton sbx_programs_c_start1_btn;
    private ImageButton sbx_programs_c_start2_btn;
    private ImageButton sbx_programs_c_start3_btn;
    private ImageButton sbx_programs_c_start4_btn;
    private ImageButton sbx_programs_c_ev1_btn;
    private ImageButton sbx_programs_c_ev2_btn;
    private ImageButton sbx_programs_c_ev3_btn;
    private ImageButton sbx_programs_c_ev4_btn;
    private ImageButton sbx_programs_c_ev5_btn;
    private ImageButton sbx_programs_c_ev6_btn;
    private ImageButton sbx_programs_c_ev7_btn;
    private ImageButton sbx_programs_c_ev8_btn;
    private ImageButton sbx_programs_c_ev9_btn;
    private ImageButton sbx_programs_c_ev10_btn;
    private TextView sbx_programs_c_start1;
    private TextView sbx_programs_c_start2;
    private TextView sbx_programs_c_start3;
    private TextView sbx_programs_c_start4;
    private TextView sbx_programs_c_ev1;
    private TextView sbx_programs_c_ev2;
    private TextView sbx_programs_c_ev3;
    private TextView sbx_programs_c_ev4;
    private TextView sbx_programs_c_ev5;
    private TextView sbx_programs_c_ev6;
    private TextView sbx_programs_c_ev7;
    private TextView sbx_programs_c_ev8;
    private TextView sbx_programs_c_ev9;
    private TextView sbx_programs_c_ev10;


    private ImageButton sbx_programs_d_start1_btn;
    private ImageButton sbx_programs_d_start2_btn;
    private ImageButton sbx_programs_d_start3_btn;
    private ImageButton sbx_programs_d_start4_btn;
    private TextView sbx_programs_d_start1;
    private TextView sbx_programs_d_start2;
    private TextView sbx_programs_d_start3;
    private TextView sbx_programs_d_start4;
    private TextView sbx_programs_d_ev1;
    private TextView sbx_programs_d_ev10;


    //gestione UI


    private void showTimeCrossButton() {
        if (sbx_programs_a_start1.getText().toString().isEmpty()) {
            sbx_programs_a_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_start2.getText().toString().isEmpty()) {
            sbx_programs_a_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_start3.getText().toString().isEmpty()) {
            sbx_programs_a_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_start4.getText().toString().isEmpty()) {
            sbx_programs_a_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_start4_btn.setVisibility(View.VISIBLE);
        }

        //B
        if (sbx_programs_b_start1.getText().toString().isEmpty()) {
            sbx_programs_b_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_start2.getText().toString().isEmpty()) {
            sbx_programs_b_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_start3.getText().toString().isEmpty()) {
            sbx_programs_b_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_start4.getText().toString().isEmpty()) {
            sbx_programs_b_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_start4_btn.setVisibility(View.VISIBLE);
        }

        //C
        if (sbx_programs_c_start1.getText().toString().isEmpty()) {
            sbx_programs_c_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_start2.getText().toString().isEmpty()) {
            sbx_programs_c_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_start3.getText().toString().isEmpty()) {
            sbx_programs_c_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_start4.getText().toString().isEmpty()) {
            sbx_programs_c_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_start4_btn.setVisibility(View.VISIBLE);
        }

        //D

        if (sbx_programs_d_start1.getText().toString().isEmpty()) {
            sbx_programs_d_start1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_start2.getText().toString().isEmpty()) {
            sbx_programs_d_start2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_start3.getText().toString().isEmpty()) {
            sbx_programs_d_start3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_start4.getText().toString().isEmpty()) {
            sbx_programs_d_start4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_start4_btn.setVisibility(View.VISIBLE);
        }

    }

    private void showEVCrossButton() {
        if (sbx_programs_a_ev1.getText().toString().isEmpty()) {
            sbx_programs_a_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev2.getText().toString().isEmpty()) {
            sbx_programs_a_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev3.getText().toString().isEmpty()) {
            sbx_programs_a_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev4.getText().toString().isEmpty()) {
            sbx_programs_a_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev5.getText().toString().isEmpty()) {
            sbx_programs_a_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev6.getText().toString().isEmpty()) {
            sbx_programs_a_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev7.getText().toString().isEmpty()) {
            sbx_programs_a_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev8.getText().toString().isEmpty()) {
            sbx_programs_a_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev9.getText().toString().isEmpty()) {
            sbx_programs_a_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_a_ev10.getText().toString().isEmpty()) {
            sbx_programs_a_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_a_ev10_btn.setVisibility(View.VISIBLE);
        }

        //B

        if (sbx_programs_b_ev1.getText().toString().isEmpty()) {
            sbx_programs_b_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev2.getText().toString().isEmpty()) {
            sbx_programs_b_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev3.getText().toString().isEmpty()) {
            sbx_programs_b_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev4.getText().toString().isEmpty()) {
            sbx_programs_b_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev5.getText().toString().isEmpty()) {
            sbx_programs_b_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev6.getText().toString().isEmpty()) {
            sbx_programs_b_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev7.getText().toString().isEmpty()) {
            sbx_programs_b_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev8.getText().toString().isEmpty()) {
            sbx_programs_b_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev9.getText().toString().isEmpty()) {
            sbx_programs_b_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_b_ev10.getText().toString().isEmpty()) {
            sbx_programs_b_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_b_ev10_btn.setVisibility(View.VISIBLE);
        }
        //c

        if (sbx_programs_c_ev1.getText().toString().isEmpty()) {
            sbx_programs_c_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev2.getText().toString().isEmpty()) {
            sbx_programs_c_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev3.getText().toString().isEmpty()) {
            sbx_programs_c_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev4.getText().toString().isEmpty()) {
            sbx_programs_c_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev5.getText().toString().isEmpty()) {
            sbx_programs_c_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev6.getText().toString().isEmpty()) {
            sbx_programs_c_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev7.getText().toString().isEmpty()) {
            sbx_programs_c_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev8.getText().toString().isEmpty()) {
            sbx_programs_c_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev9.getText().toString().isEmpty()) {
            sbx_programs_c_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_c_ev10.getText().toString().isEmpty()) {
            sbx_programs_c_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_c_ev10_btn.setVisibility(View.VISIBLE);
        }

        //D
        if (sbx_programs_d_ev1.getText().toString().isEmpty()) {
            sbx_programs_d_ev1_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev1_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev2.getText().toString().isEmpty()) {
            sbx_programs_d_ev2_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev2_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev3.getText().toString().isEmpty()) {
            sbx_programs_d_ev3_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev3_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev4.getText().toString().isEmpty()) {
            sbx_programs_d_ev4_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev4_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev5.getText().toString().isEmpty()) {
            sbx_programs_d_ev5_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev5_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev6.getText().toString().isEmpty()) {
            sbx_programs_d_ev6_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev6_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev7.getText().toString().isEmpty()) {
            sbx_programs_d_ev7_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev7_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev8.getText().toString().isEmpty()) {
            sbx_programs_d_ev8_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev8_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev9.getText().toString().isEmpty()) {
            sbx_programs_d_ev9_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev9_btn.setVisibility(View.VISIBLE);
        }

        if (sbx_programs_d_ev10.getText().toString().isEmpty()) {
            sbx_programs_d_ev10_btn.setVisibility(View.INVISIBLE);
        } else {
            sbx_programs_d_ev10_btn.setVisibility(View.VISIBLE);
        }


    }


}
