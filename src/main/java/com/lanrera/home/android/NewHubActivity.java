/*
 * Collects a name for a new hub and hands it to NewHubConnectActivity, together with the user name
 * this screen received in its own intent. The Next button is enabled only while the name field
 * holds at least one character. On start, a connection popup is shown when the hub connection
 * check fails.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.util.Utils;

public class NewHubActivity extends Activity{
	private Button hub_new_btn;
	private EditText hub_new_name;
	private String username;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_hub);

		hub_new_btn = (Button) findViewById(R.id.hub_new_btn);
		hub_new_name = (EditText) findViewById(R.id.hub_new_name);
		// Starts disabled because the field is empty at first; the text watcher below is the only
		// place that enables it.
		hub_new_btn.setEnabled(false);

		Bundle extras = getIntent().getExtras();
		// The launching intent must carry extras, because getExtras() is used without a null
		// check; the value is passed on unchanged in next().
		username = extras.getString("user_name");
		
		hub_new_name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Enabled state follows the length on every edit: "" gives false, so the button is
				// disabled, while "A" gives true, so it is enabled.
				boolean isReady =  hub_new_name.getText().toString().length()>=1?true:false;
				if(isReady){
					hub_new_btn.setEnabled(true);
				}else{
					hub_new_btn.setEnabled(false);
				}
			}
		});

		boolean connected = Utils.isConnectedToLanreraHub(NewHubActivity.this);
		if(!connected){
			LayoutInflater inflater = getLayoutInflater();
			Utils.showConnectionPopup(this, inflater, true);
		}
		
	}

	/**
	 * Opens the connect step with the typed text as hub_name and slides the new screen in from the
	 * right.
	 */
	public void next(View v){
		Intent i = new Intent(NewHubActivity.this, NewHubConnectActivity.class);
		i.putExtra("hub_name", hub_new_name.getText().toString());
		i.putExtra("user_name",username);
		startActivity(i);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		LanreraConf conf = new LanreraConf();
		
		// The reverse slide is applied only while the stored configuration is not yet marked
		// configured; otherwise the default back transition plays.
		boolean config = Utils.loadConfConf(NewHubActivity.this).isConfigured();
		if(!config){
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
	}

}
