package com.lanrera.home.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * First run: asks the user's name, then goes on to add the first hub. A blank name is refused,
 * as when the name is edited from the drawer.
 */
public class IntroActivity extends Activity {

	private EditText intro_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		intro_name = (EditText) findViewById(R.id.intro_name);
		findViewById(R.id.intro_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = intro_name.getText().toString().trim();
				if (name.length() > 0) {
					Intent i = new Intent(IntroActivity.this, NewHubActivity.class);
					i.putExtra("user_name", name);
					startActivity(i);
					overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				} else {
					Toast.makeText(getBaseContext(), R.string.txt_0034, Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
