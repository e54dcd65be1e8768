/*
 * Shows an AlertDialog with a two-row progress display for a connection made in two steps, each
 * row holding a text, a status icon and a progress bar. Showing it runs onCreate, which inflates
 * the layout and sets the view fields that every step method reads. The step methods form four
 * families (start, sync, listen, config), each with an initial state, a step-one-done state, a
 * success state and a failure state per step; they touch views, so other threads must post their
 * calls to the UI thread. The listen family also runs a 40 s countdown that fails step two and
 * closes the activity on expiry.
 */
package com.lanrera.home.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanrera.home.android.R;

public class ConnectionDialog extends AlertDialog {

    /**
     * The owning Activity, taken by casting the constructor's context, so a non-Activity context
     * throws ClassCastException. It supplies the inflater, strings, package name and the finish
     * call made on timeout.
     */
    private Activity mContext;
    /**
     * Null until onCreate runs; step methods dereference these views, so calling one before the
     * dialog is first shown throws NullPointerException.
     */
    private TextView text1;
    private TextView text2;
    private TextView warn;
    private ImageView icon1;
    private ImageView icon2;
    private ProgressBar progressbar1;
    private ProgressBar progressbar2;
    private TextView magnet_text;
    private VideoView magnet_video;

    /**
     * Created in onCreate, started by listen2, cancelled by doneAllListen and onStop. Its
     * callbacks run on the thread that created it, here the UI thread, so they may touch views.
     */
    private CountDownTimer countdownTimer;

    public ConnectionDialog(Context ctx) {
        super(ctx);
        mContext = (Activity)ctx;
    }

    /**
     * The shorter overloads pass defaults down to the full one: not cancelable and no cancel
     * listener.
     */
    public static ConnectionDialog show(Context context, CharSequence title,
                                 CharSequence message) {
        return show(context, title, message, false);
    }

    public static ConnectionDialog show(Context context, CharSequence title,
                                 CharSequence message, boolean indeterminate) {
        return show(context, title, message, indeterminate, false, null);
    }

    public static ConnectionDialog show(Context context, CharSequence title,
                                 CharSequence message, boolean indeterminate,
                                 boolean cancelable) {
        return show(context, title, message, indeterminate, cancelable, null);
    }

    /**
     * Builds, configures and shows the dialog in one call; because showing runs onCreate, the
     * returned dialog's step methods are usable at once on the UI thread.
     */
    public static ConnectionDialog show(Context context, CharSequence title,
                                 CharSequence message, boolean indeterminate,
                                 boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ConnectionDialog dialog = new ConnectionDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_connection, null);
        text1 = (TextView) view.findViewById(R.id.dialog_connection_text1);
        text2 = (TextView) view.findViewById(R.id.dialog_connection_text2);
        warn = (TextView) view.findViewById(R.id.dialog_connection_warn);
        icon1 = (ImageView) view.findViewById(R.id.dialog_connection_icon1);
        icon2 = (ImageView) view.findViewById(R.id.dialog_connection_icon2);
        progressbar1 = (ProgressBar) view.findViewById(R.id.dialog_connection_progressbar1);
        progressbar2 = (ProgressBar) view.findViewById(R.id.dialog_connection_progressbar2);
        magnet_text = (TextView) view.findViewById(R.id.dialog_connection_magnet_text);
        magnet_video = (VideoView) view.findViewById(R.id.dialog_connection_magnet_video);


        // setView must come before super.onCreate, where AlertDialog installs its content, custom
        // view included.
        setView(view);
        // Touching outside never closes the dialog; Back follows the cancelable flag given to
        // show.
        setCanceledOnTouchOutside(false);

        // Listen timeout: on expiry the dialog shows the failure, then closes with its activity
        countdownTimer = new CountDownTimer(40000, 500) {
                public void onTick(long millisUntilFinished) {
                    progressbar2.incrementProgressBy(1);
                }

                // The failure is shown first, then dismiss and finish are posted 1 s later on the
                // same thread, leaving the failure on screen for that second.
                public void onFinish() {
                    progressbar2.incrementProgressBy(1);
                    failListen2();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            dismiss();
                            mContext.finish();
                        }
                    }, 1000);
                }
            };

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStop() {
        // Stops a running countdown from calling failListen2, dismiss and finish after the dialog
        // has stopped; the timer is set here since onCreate runs before onStop.
        countdownTimer.cancel();
        super.onStop();
    }

    /**
     * Resets both rows to the start flow's first step: step one bold, both texts in the default
     * dark colour, icons hidden, both bars shown. sync1 and config1 do the same with their own
     * step-two text, and listen1 also shows the magnet text and video.
     */
    public void start1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0251));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setText(mContext.getResources().getString(R.string.txt_0252));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTextColor(Color.parseColor("#333333"));
        text2.setTextColor(Color.parseColor("#333333"));
        icon1.setVisibility(View.INVISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setVisibility(View.VISIBLE);
        progressbar2.setVisibility(View.VISIBLE);
    }

    /**
     * Marks step one done with a green tick and progressbar1 made determinate at 100 of 100, and
     * bolds step two as current. text2 keeps what start1 set; sync2 and config2 are identical.
     */
    public void start2() {
        text1.setText(mContext.getResources().getString(R.string.txt_0253));
        text1.setTypeface(null, Typeface.NORMAL);
        text2.setTypeface(null, Typeface.BOLD);
        icon1.setImageResource(R.drawable.ic_tick_green);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }


    /**
     * Success of the start flow: step-two text replaced, both icons shown, progressbar2 at 100 of
     * 100. No image is set on icon2, so it shows whichever it already holds.
     */
    public void doneAll() {
        text2.setText(mContext.getResources().getString(R.string.txt_0254));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }

    /**
     * Step one failed: red cross on icon1 and progressbar1 at full, while step two keeps its text
     * in normal weight. failSync1, failListen1 and failConfig1 are identical.
     */
    public void fail1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0255));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setTypeface(null, Typeface.NORMAL);
        icon1.setImageResource(R.drawable.ic_cross_red);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }

    /**
     * Step two failed: its text replaced and bolded, red cross on icon2, progressbar2 full; icon1
     * stays shown with its current image.
     */
    public void fail2() {
        text2.setText(mContext.getResources().getString(R.string.txt_0256));
        text2.setTypeface(null, Typeface.BOLD);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setImageResource(R.drawable.ic_cross_red);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }


    public void sync1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0251));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setText(mContext.getResources().getString(R.string.txt_0257));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTextColor(Color.parseColor("#333333"));
        text2.setTextColor(Color.parseColor("#333333"));
        icon1.setVisibility(View.INVISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setVisibility(View.VISIBLE);
        progressbar2.setVisibility(View.VISIBLE);
    }

    public void sync2() {
        text1.setText(mContext.getResources().getString(R.string.txt_0253));
        text1.setTypeface(null, Typeface.NORMAL);
        text2.setTypeface(null, Typeface.BOLD);
        icon1.setImageResource(R.drawable.ic_tick_green);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }


    /**
     * Success of the sync flow, shown like doneAll with its own text.
     */
    public void doneAllSync() {
        text2.setText(mContext.getResources().getString(R.string.txt_0258));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }

    public void failSync1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0255));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setTypeface(null, Typeface.NORMAL);
        icon1.setImageResource(R.drawable.ic_cross_red);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }

    /**
     * Step-two failure of the sync flow, shown like fail2 with its own text.
     */
    public void failSync2() {
        text2.setText(mContext.getResources().getString(R.string.txt_0259));
        text2.setTypeface(null, Typeface.BOLD);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setImageResource(R.drawable.ic_cross_red);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }

    /**
     * First step of the listen flow; besides the start-style reset it shows the magnet text and
     * starts the looping magnet video.
     */
    public void listen1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0251));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setText(mContext.getResources().getString(R.string.txt_0260));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTextColor(Color.parseColor("#333333"));
        text2.setTextColor(Color.parseColor("#333333"));
        icon1.setVisibility(View.INVISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setVisibility(View.VISIBLE);
        progressbar2.setVisibility(View.VISIBLE);
        magnet_text.setVisibility(View.VISIBLE);
        magnet_video.setVisibility(View.VISIBLE);
        // Looping can only be set on the MediaPlayer once it is prepared, so it is done in this
        // callback.
        magnet_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
            }
        });
        // A VideoView draws on its own surface, which otherwise sits behind the dialog's window;
        // putting it on top keeps the video visible.
        magnet_video.setZOrderOnTop(true);
        String uri = "android.resource://" + mContext.getPackageName() + "/" + R.raw.magnet;
        magnet_video.setVideoURI(Uri.parse(uri));
        magnet_video.start();

    }

    /**
     * Like start2 for step one, but progressbar2 becomes determinate at 0 of 80 and the countdown
     * starts; unless doneAllListen cancels it, after 40 s it fails step two and finishes the
     * activity.
     */
    public void listen2() {
        text1.setText(mContext.getResources().getString(R.string.txt_0253));
        text1.setTypeface(null, Typeface.NORMAL);
        text2.setTypeface(null, Typeface.BOLD);
        icon1.setImageResource(R.drawable.ic_tick_green);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(80);
        progressbar2.setProgress(0);
        progressbar2.setVisibility(View.VISIBLE);
        countdownTimer.start();
    }


    public void doneAllListen() {
        // Cancelling first keeps the countdown from later replacing this success with failListen2
        // and finishing the activity.
        countdownTimer.cancel();
        text2.setText(mContext.getResources().getString(R.string.txt_0261));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);

    }

    public void failListen1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0255));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setTypeface(null, Typeface.NORMAL);
        icon1.setImageResource(R.drawable.ic_cross_red);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }

    /**
     * Also called by the countdown on expiry; it moves progressbar2 to 100 of 100, replacing the
     * 0-to-80 scale of listen2.
     */
    public void failListen2() {
        text2.setText(mContext.getResources().getString(R.string.txt_0262));
        text2.setTypeface(null, Typeface.BOLD);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setImageResource(R.drawable.ic_cross_red);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }

    /**
     * First step of the config flow; the rest of the config family mirrors the start family, with
     * its own success and step-two failure texts.
     */
    public void config1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0251));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setText(mContext.getResources().getString(R.string.txt_0290));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTextColor(Color.parseColor("#333333"));
        text2.setTextColor(Color.parseColor("#333333"));
        icon1.setVisibility(View.INVISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setVisibility(View.VISIBLE);
        progressbar2.setVisibility(View.VISIBLE);
    }

    public void config2() {
        text1.setText(mContext.getResources().getString(R.string.txt_0253));
        text1.setTypeface(null, Typeface.NORMAL);
        text2.setTypeface(null, Typeface.BOLD);
        icon1.setImageResource(R.drawable.ic_tick_green);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }

    public void doneAllConfig() {
        text2.setText(mContext.getResources().getString(R.string.txt_0291));
        text2.setTypeface(null, Typeface.NORMAL);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }

    public void failConfig1() {
        text1.setText(mContext.getResources().getString(R.string.txt_0255));
        text1.setTypeface(null, Typeface.BOLD);
        text2.setTypeface(null, Typeface.NORMAL);
        icon1.setImageResource(R.drawable.ic_cross_red);
        icon1.setVisibility(View.VISIBLE);
        icon2.setVisibility(View.INVISIBLE);
        progressbar1.setIndeterminate(false);
        progressbar1.setMax(100);
        progressbar1.setProgress(100);
        progressbar2.setVisibility(View.VISIBLE);
    }

    /**
     * Step-two failure of the config flow, shown like fail2 with its own text.
     */
    public void failConfig2() {
        text2.setText(mContext.getResources().getString(R.string.txt_0292));
        text2.setTypeface(null, Typeface.BOLD);
        text1.setTypeface(null, Typeface.NORMAL);
        icon1.setVisibility(View.VISIBLE);
        icon2.setImageResource(R.drawable.ic_cross_red);
        icon2.setVisibility(View.VISIBLE);
        progressbar2.setIndeterminate(false);
        progressbar2.setMax(100);
        progressbar2.setProgress(100);
    }

}
