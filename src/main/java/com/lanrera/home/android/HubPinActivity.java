package com.lanrera.home.android;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.tasks.LanreraNetworkTask;
import com.lanrera.home.android.util.ConnectionDialog;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

/**
 * Sets or removes the PIN of the hub named by the extra "hub_num". On the hub's own Wi-Fi the
 * command goes to the hub directly; otherwise it goes through the relay with the old PIN, which
 * the relay checks. The new PIN is saved only once the hub accepted it.
 */
public class HubPinActivity extends Activity {

	private String hub_num;
	private LanreraHub obj_hub;
	private ConnectionDialog cd;
	private EditText hub_pin_new;
	private Button hub_pin_set_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hub_pin);

		hub_num = getIntent().getExtras().getString("hub_num");
		obj_hub = Utils.loadConfHub(this, hub_num);

		TextView hub_pin_name = (TextView) findViewById(R.id.hub_pin_name);
		hub_pin_new = (EditText) findViewById(R.id.hub_pin_new);
		hub_pin_set_btn = (Button) findViewById(R.id.hub_pin_set_btn);

		hub_pin_name.setText(obj_hub.getName());
		hub_pin_set_btn.setEnabled(false);

		// The PIN travels inside the relay's "<psn><pin>" id, so an empty one cannot be set.
		hub_pin_new.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				hub_pin_set_btn.setEnabled(hub_pin_new.getText().toString().length() >= 1);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
	}

	public void setPin(View v) {
		String pin = hub_pin_new.getText().toString();
		sendPin(Constants.CMD_SETPIN + " " + pin, pin);
	}

	public void unsetPin(View v) {
		sendPin(Constants.CMD_UNSETPIN, "");
	}

	private void sendPin(final String command, final String pin) {
		final boolean local = Utils.isConnectedToHub(this, obj_hub);
		if (!local && !obj_hub.isRemote()) {
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(HubPinActivity.this, inflater);
			return;
		}

		cd = new ConnectionDialog(HubPinActivity.this);
		cd.show();
		cd.start1();

		Tasks.executeInBackground(this, new BackgroundWork<String>() {
			@Override
			public String doInBackground() throws Exception {
				if (local) {
					return LanreraNetworkTask.connect(HubPinActivity.this, command, null, "10.0.0.1", 9000, cd);
				}
				// remote: the job is put and checked with the old PIN
				String putjob = "PUTJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf() + " " + command;
				String checkjob = "PUSH_CHECKJOB " + obj_hub.getPsn() + obj_hub.getPin() + " " + obj_hub.getMac_rf();
				return LanreraNetworkTask.connect(HubPinActivity.this, checkjob, putjob, "203.0.113.10", 9001, cd);
			}
		}, new Completion<String>() {
			@Override
			public void onSuccess(final Context context, String result) {
				if (result != null) {
					if (result.equals(Constants.ERROR_PIN)) {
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
						cd.doneAll();
						obj_hub.setPin(pin);
						Utils.saveConfHub(context, hub_num, obj_hub);
						Toast.makeText(context, pin.isEmpty() ? R.string.txt_0452 : R.string.txt_0451, Toast.LENGTH_LONG).show();
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (cd != null) {
									cd.dismiss();
								}
								finish();
							}
						}, 500);
					}
				} else {
					cd.fail2();
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (cd != null) {
								cd.dismiss();
								Utils.showDialog(HubPinActivity.this, getResources().getString(R.string.txt_0081));
							}
						}
					}, 500);
				}
			}

			@Override
			public void onError(Context context, Exception e) {
			}
		}, AsyncTask.SERIAL_EXECUTOR);
	}
}
