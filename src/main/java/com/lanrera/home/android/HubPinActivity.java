package com.lanrera.home.android;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrera.home.android.model.LanreraHub;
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

	private void sendPin(String command, final String pin) {
		Utils.sendToHub(this, obj_hub, command, new Runnable() {
			public void run() {
				obj_hub.setPin(pin);
				Utils.saveConfHub(HubPinActivity.this, hub_num, obj_hub);
				Toast.makeText(HubPinActivity.this, pin.isEmpty() ? R.string.txt_0452 : R.string.txt_0451, Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
