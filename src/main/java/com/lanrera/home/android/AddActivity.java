/*
 * Shows the name of one saved hub and starts the screens for adding a box under that hub or adding
 * a new hub. onCreate reads the hub number from the "hub_num" extra and loads the hub. addSBX
 * depends on that hub being loaded, and it passes the same number on to NewBoxActivity.
 */
package com.lanrera.home.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.Utils;

public class AddActivity extends Activity {

    private String hub_num;
    private LanreraHub obj_hub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);

        // parent hub
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.hub_num = extras.getString("hub_num");
        }

        TextView add_hub_name = (TextView) findViewById(R.id.add_hub_name);

        // load hub obj
        obj_hub = new LanreraHub();
        obj_hub = Utils.loadConfHub(AddActivity.this, hub_num);

        add_hub_name.setText(obj_hub.getName());
    }

    public void addSBX(View v) {

        // A remote hub goes ahead without any local check. A local hub needs
        // Utils.isConnectedToHub to pass, otherwise the connection popup is shown instead.
        if (obj_hub.isRemote() || Utils.isConnectedToHub(AddActivity.this, obj_hub)) {
            Intent i = new Intent(AddActivity.this, NewBoxActivity.class);
            i.putExtra("hub_num", this.hub_num);
            startActivity(i);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            Utils.showConnectionPopup(AddActivity.this, inflater);
        }
    }

    public void addHub(View v) {
        LanreraConf obj_conf = new LanreraConf();
        obj_conf = Utils.loadConfConf(AddActivity.this);
        Intent i = new Intent(AddActivity.this, NewHubActivity.class);
        // A new hub belongs to no existing hub, so only the username from the saved configuration
        // is passed on, not hub_num.
        i.putExtra("user_name", obj_conf.getUsername());
        startActivity(i);
    }
}
