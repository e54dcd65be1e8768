/*
 * Shows the hub's stored timezone next to the phone's, along with a clock that ticks every second,
 * and sends the phone's timezone or current time to the hub. onCreate loads the hub by "hub_num"
 * and starts a TickRunner thread, which posts a clock update to the UI thread once a second until
 * onDestroy interrupts it. Both buttons take the same path: check that the hub can be reached,
 * show a ConnectionDialog, build a command, send it in the background through
 * LanreraNetworkTask.connect, and turn the reply into dialog states. The cd field is shared by the
 * background work and the delayed runnables that dismiss it.
 */
package com.lanrera.home.android;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Utils;

import java.util.Date;
import java.util.TimeZone;

public class DateTimeActivity extends Activity {

    private String hub_num;
    private LanreraHub obj_hub;

    /**
     * Dialog for the command currently being sent. It is replaced each time a button starts a
     * command, and the completion callbacks and their delayed runnables read it.
     */
    private ConnectionDialog cd;

    private TextView datetime_time;

    private TextView datetime_timezone_phone;
    private TextView datetime_timezone_hub;

    private Button datetime_time_btn;
    private Button datetime_timezone_btn;

    // clock thread, stopped when the activity is destroyed
    private Thread timeThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate custom action bar layout
        LayoutInflater inflater =
                (LayoutInflater) getActionBar().getThemedContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
        // It is inflated with no parent because the action bar becomes its parent through
        // setCustomView below.
        View customActionBarView = inflater.inflate(R.layout.actionbar_cancel, null);

        // Attach event to the custom cancel button in the action bar layout
        customActionBarView.findViewById(R.id.actionbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Show only the custom view in the action bar
        ActionBar actionBar = getActionBar();
        // The mask covers SHOW_CUSTOM, SHOW_HOME and SHOW_TITLE, but only SHOW_CUSTOM is set, so
        // the home icon and the title are turned off.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM
                | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE);
        actionBar.setCustomView(customActionBarView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT));

        setContentView(R.layout.activity_date_time);

        datetime_timezone_hub = (TextView) findViewById(R.id.datetime_timezone_hub);
        datetime_timezone_phone = (TextView) findViewById(R.id.datetime_timezone_phone);
        datetime_timezone_btn = (Button) findViewById(R.id.datetime_timezone_btn);
        datetime_time = (TextView) findViewById(R.id.datetime_time);
        datetime_time_btn = (Button) findViewById(R.id.datetime_time_btn);

        // The launching intent must carry the "hub_num" extra. That number selects the hub to
        // load.
        hub_num = getIntent().getExtras().getString("hub_num");

        // load hub obj
        obj_hub = Utils.loadConfHub(DateTimeActivity.this, hub_num);

        datetime_timezone_hub.setText(obj_hub.getTimezone());
        datetime_timezone_phone.setText(TimeZone.getDefault().getID());

        // The IDs are compared as plain strings. For example, hub "Europe/Paris" and phone
        // "Europe/Paris" disable the button, since there is nothing to send.
        if (obj_hub.getTimezone().equals(TimeZone.getDefault().getID())) {
            datetime_timezone_btn.setEnabled(false);
        } else {
            datetime_timezone_btn.setEnabled(true);
        }

        // The thread starts only after datetime_time has been found, because updateTime writes to
        // that view.
        Runnable runnable = new TickRunner();
        timeThread = new Thread(runnable);
        timeThread.start();

        datetime_timezone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sys_settimezone();
            }
        });

        datetime_time_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sys_settime();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (timeThread != null) {
            // The interrupt ends TickRunner's loop in one of two ways: the flag is seen at the top
            // of the loop, or Thread.sleep throws InterruptedException.
            timeThread.interrupt();
        }
        super.onDestroy();
    }

    private void sys_settimezone() {

        // Same reachability rule as in the other screens: remote hubs skip the local connection
        // check.
        if (obj_hub.isRemote() || Utils.isConnectedToHub(DateTimeActivity.this, obj_hub)) {

            cd = new ConnectionDialog(DateTimeActivity.this);
            cd.show();
            // The dialog is shown before the background work starts, and cd is also handed to
            // connect.
            cd.start1();

            // The ID is read when the button is clicked, so the command looks like "SETTIMEZONE
            // Europe/Paris".
            final String command = "SETTIMEZONE " + TimeZone.getDefault().getID();

            // AsyncTask.SERIAL_EXECUTOR runs the background work one task at a time in submission
            // order, so two quick clicks send their commands one after the other.
            Tasks.executeInBackground(this, new BackgroundWork<String>() {
                @Override
                public String doInBackground() throws Exception {

                    String reply;

                    if (obj_hub.isRemote()) {
                        // For a remote hub the command is wrapped in PUTJOB. Its address is psn
                        // and pin joined with no space, followed by mac_rf. A PUSH_CHECKJOB with
                        // the same address is passed as the first argument.
                        String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
                        String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
                        reply = LanreraNetworkTask.connect(DateTimeActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
                    } else {
                        // For a local hub the bare command is sent, with no second command, to the
                        // local address and port 9000.
                        reply = LanreraNetworkTask.connect(DateTimeActivity.this, command, null, "10.0.0.1", 9000, cd);
                    }

                    return reply;
                }
            }, new Completion<String>() {
                @Override
                public void onSuccess(final Context context, String result) {

                    if (result != null) {
                        // The reply "INVALIDPIN" is the only one treated as a rejected PIN. Any
                        // other non-null reply counts as success.
                        if (result.equals("INVALIDPIN")) {

                            cd.fail1();

                            // The Handler posts to the thread running onSuccess. The 500 ms delay
                            // keeps the dialog's failure state on screen before it closes and the
                            // toast appears.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (cd != null) {
                                        cd.dismiss();
                                        Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, 500);

                        } else {

                            cd.doneAllConfig();

                            if (result != null) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (cd != null) {
                                            cd.dismiss();
                                        }
                                        // After a successful timezone change the activity returns
                                        // RESULT_OK to its caller and closes.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, 500);
                            } else {
                                cd.failConfig2();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (cd != null) {
                                            cd.dismiss();
                                        }
                                    }
                                }, 500);
                            }
                        }
                    } else {
                        // A null reply from connect is handled separately from a rejected PIN.
                        // After 500 ms the dialog closes and the txt_0081 message is shown in a
                        // dialog.
                        cd.fail2();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (cd != null) {
                                    cd.dismiss();
                                    Utils.showDialog(DateTimeActivity.this, getResources().getString(R.string.txt_0081));
                                }
                            }
                        }, 500);
                    }
                }

                @Override
                public void onError(Context context, Exception e) {
                }

            }, AsyncTask.SERIAL_EXECUTOR);

        } else {
            LayoutInflater inflater = getLayoutInflater();
            Utils.showConnectionPopup(DateTimeActivity.this, inflater);
        }
    }

    private void sys_settime() {

        if (obj_hub.isRemote() || Utils.isConnectedToHub(DateTimeActivity.this, obj_hub)) {

            cd = new ConnectionDialog(DateTimeActivity.this);
            cd.show();
            cd.start1();

            // Whole seconds since the Unix epoch. Integer division drops the milliseconds, so
            // 1700000000999 ms becomes 1700000000.
            long time = System.currentTimeMillis() / 1000;

            // The time is fixed when the button is clicked. Time spent queued or connecting is not
            // added before the hub receives it.
            final String command = "SYS_SETTIME " + time;

            Tasks.executeInBackground(this, new BackgroundWork<String>() {
                @Override
                public String doInBackground() throws Exception {

                    String reply;

                    // Same routing as for the timezone: a PUTJOB/PUSH_CHECKJOB pair through the
                    // remote server, or the bare command to the local hub.
                    if (obj_hub.isRemote()) {
                        String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
                        String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
                        reply = LanreraNetworkTask.connect(DateTimeActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
                    } else {
                        reply = LanreraNetworkTask.connect(DateTimeActivity.this, command, null, "10.0.0.1", 9000, cd);
                    }

                    return reply;
                }
            }, new Completion<String>() {

                @Override
                public void onSuccess(final Context context, String result) {

                    if (result != null) {
                        // As with the timezone, only "INVALIDPIN" counts as a rejected PIN.
                        if (result.equals("INVALIDPIN")) {

                            cd.fail1();

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (cd != null) {
                                        cd.dismiss();
                                        Toast.makeText(context, context.getResources().getString(R.string.txt_0356), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }, 500);

                        } else {

                            // Unlike the timezone path, success here only closes the dialog. The
                            // activity stays open and no result is set.
                            cd.doneAllConfig();

                            if (result != null) {
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (cd != null) {
                                            cd.dismiss();
                                        }
                                    }
                                }, 500);
                            } else {
                                cd.failConfig2();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (cd != null) {
                                            cd.dismiss();
                                        }
                                    }
                                }, 500);
                            }
                        }
                    } else {
                        // A null reply ends in the same failure dialog as in sys_settimezone.
                        cd.fail2();

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (cd != null) {
                                    cd.dismiss();
                                    Utils.showDialog(DateTimeActivity.this, getResources().getString(R.string.txt_0081));
                                }
                            }
                        }, 500);
                    }
                }

                @Override
                public void onError(Context context, Exception e) {
                }

            }, AsyncTask.SERIAL_EXECUTOR);

        } else {
            LayoutInflater inflater = getLayoutInflater();
            Utils.showConnectionPopup(DateTimeActivity.this, inflater);
        }

    }

    public void updateTime() {
        // TickRunner calls this from its own thread, but views may only be changed on the UI
        // thread, so the update is posted there.
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Date d = new Date();
                    // "HH" gives a 24-hour value, so a quarter past two in the afternoon shows as
                    // 14:15:00.
                    datetime_time.setText(DateFormat.format("HH:mm:ss", d.getTime()));
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Runs on the thread started in onCreate and refreshes the clock about once a second.
     */
    class TickRunner implements Runnable {
        @Override
        public void run() {
            // The loop's only exit is the interrupt flag, which onDestroy sets.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    updateTime();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Catching InterruptedException clears the flag. Setting it again makes the
                    // while condition false, so the loop ends.
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                }
            }

        }

    }
}
