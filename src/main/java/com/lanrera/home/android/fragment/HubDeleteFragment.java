/*
 * Lists the hubs saved in the app's configuration and lets the user remove one after a
 * confirmation dialog. loadHubs turns the comma-separated hub ids from LanreraConf into display
 * names read from per-hub preferences, and HubAdapter shows one row with a trash icon per name.
 * Confirming a delete turns that hub into JSON and either unregisters it at once or queues it in
 * pending_hub, then deletes the hub's settings and refills the shared name list so the adapter
 * redraws. Row positions must stay aligned with the order of ids in list_hub.
 */
package com.lanrera.home.android.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanrera.home.android.R;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HubDeleteFragment extends Fragment {

    private View rootView;
    private ListView hub_list;

    /**
     * Hub ids split from list_hub; index i here matches index i of list_hub_name.
     */
    private String[] list_hub;
    /**
     * Display names in list_hub order; the adapter is given this same list object, so refilling it
     * changes the rows it shows.
     */
    private ArrayList<String> list_hub_name;

    private HubAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_hub_delete, container, false);

        hub_list = (ListView) rootView.findViewById(R.id.fragment_hub_delete_list);

        // Created before loadHubs fills it and before the adapter receives it.
        list_hub_name = new ArrayList<>();
        loadHubs();

        adapter = new HubAdapter(getActivity(), R.layout.hub_delete_list_row, list_hub_name);
        hub_list.setAdapter(adapter);

        return rootView;
    }


    private void loadHubs() {
        // Clearing instead of replacing keeps the object the adapter already holds, so a reload
        // after a delete reaches the adapter.
        list_hub_name.clear();

        LanreraConf obj_conf = Utils.loadConfConf(getActivity());

        list_hub = obj_conf.getList_hub().split(",");

        int n_hubs = list_hub.length;
        for (int i = 0; i < n_hubs; i++) {
            // For example, list_hub "3,7" reads the preference files "hub3" and "hub7"; a file
            // without hub_name adds null, which keeps positions aligned with the ids.
            SharedPreferences hubConf = getActivity().getSharedPreferences("hub" + list_hub[i], Context.MODE_PRIVATE);
            String hub_name = hubConf.getString("hub_name", null);
            list_hub_name.add(hub_name);
        }

    }


    private class HubAdapter extends ArrayAdapter<String> {

        private List<String> hubs = new ArrayList<>();
        private int layout;
        private Context context;

        public HubAdapter(Context context, int layout, List<String> hubs) {
            super(context, layout, hubs);
            this.hubs = hubs;
            this.layout = layout;
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so a layout is inflated only when no old row is passed in.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(layout, null);
            }

            TextView hub_delete_row_name = (TextView) convertView.findViewById(R.id.hub_delete_row_name);
            final ImageView hub_delete_row_trash = (ImageView) convertView.findViewById(R.id.hub_delete_row_trash);

            final int pos = position;
            hub_delete_row_name.setText(hubs.get(pos));

            // With fewer than two hubs the icon is hidden, so the last hub cannot be deleted; both
            // branches set visibility because a recycled row may carry the other state.
            if (hubs.size() < 2) {
                hub_delete_row_trash.setVisibility(View.INVISIBLE);
            } else {
                hub_delete_row_trash.setVisibility(View.VISIBLE);
            }

            // LISTENER DELETE HUB BUTTON
            hub_delete_row_trash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(getResources().getString(R.string.txt_0336));

                    // The empty listener means this button only closes the dialog.
                    builder.setNegativeButton(R.string.txt_0068, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    builder.setPositiveButton(R.string.txt_0089, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            LanreraConf obj_conf = Utils.loadConfConf(context);

                            // The conf is read again when the user confirms, and pos picks the id,
                            // for example "3,7" with pos 1 gives "7"; this relies on the order
                            // still matching the shown rows.
                            String[] list_hub = obj_conf.getList_hub().split(",");

                            LanreraHub obj_hub = new LanreraHub();
                            obj_hub = Utils.loadConfHub(context, list_hub[pos]);

                            // PASO EL TOKEN
                            Gson gson = new Gson();
                            String json_hub = gson.toJson(obj_hub);

                            // The hub is unregistered right away only when the phone is online and
                            // not on a direct link to the hub; otherwise its JSON is queued in
                            // pending_hub and the conf is saved so the queue persists.
                            if (!Utils.isConnectedToLanreraHub(getActivity()) && Utils.hasConnectivity(getActivity())) {      // no nos estamos conectando directamente y tenemos conexion

                                Utils.unregisterToken(context, obj_conf, json_hub);
                            } else {
                                // Added to a new HashSet copy, so an identical JSON string is
                                // stored once.
                                Set<String> pendingHub = new HashSet<String>(obj_conf.getPending_hub());
                                pendingHub.add(json_hub);
                                obj_conf.setPending_hub(pendingHub);

                                Utils.saveConfConf(getActivity(), obj_conf);
                            }


                            // BORRO HUB PREFERENCES SELECCIONADO
                            Utils.delConfHub(context, obj_hub.getId());

                            // RELOAD HUB LIST
                            loadHubs();
                            // loadHubs has just refilled the list the adapter holds, so this
                            // redraw shows the names left after the hub's settings were deleted.
                            adapter.notifyDataSetChanged();


                        }
                    });

                    builder.show();
                }

            });


            return convertView;
        }
    }

}
