/*
 * Reads one hub's alerts from the content provider, turns each row into four display strings
 * (text, device, user, date) and shows them through AlertsAdapter. After the list is built, every
 * unread alert of that hub is updated to read. Both the query and the update run on each
 * onCreateView, so the list is rebuilt from the provider every time the view is created. Device
 * names come from the hub config or, by product type, from the saved device configs.
 */
package com.lanrera.home.android.fragment;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrera.home.android.R;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.database.AlertsTable;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The alerts of one hub (argument hub_num), newest first: what happened, on which device, by whom
 * and when. The rows shown are marked read, so the drawer's unread counter goes down.
 */
public class AlertsFragment extends Fragment {

	/** Alert codes and their texts, as the push notifications show them. */
	private static final HashMap<String, Integer> CODES = new HashMap<String, Integer>();
	static {
		// A code missing from this map is shown as the raw code string.
		CODES.put("LOWBATTERY", R.string.txt_0240);
		CODES.put("SETBOX", R.string.txt_0241);
		CODES.put("NEWBOX", R.string.txt_0242);
		CODES.put("DELBOX", R.string.txt_0243);
		CODES.put("ITSRAINING", R.string.txt_0244);
		CODES.put("RAINSTOPPED", R.string.txt_0245);
		CODES.put("SYSTEMISREADY", R.string.txt_0246);
		CODES.put("RESETPRESSED", R.string.txt_0247);
		CODES.put("SBV-LIMITEXCEED", R.string.txt_0248);
		CODES.put("WWWTOLOCAL", R.string.txt_0249);
		CODES.put("LOCALTOWWW", R.string.txt_0339);
		CODES.put("CYCLESTOPPED", R.string.txt_0381);
		CODES.put("ENABLE_FAILED", R.string.txt_0398);
		CODES.put("DISABLE_FAILED", R.string.txt_0399);
		CODES.put("DSTCHANGE", R.string.txt_0375);
	}

	private String hub_num;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments must hold hub_num; it filters both the query and the read update.
		hub_num = getArguments().getString("hub_num");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_alerts, container, false);
		ListView alerts_list = (ListView) rootView.findViewById(R.id.alerts_list);
		alerts_list.setEmptyView(rootView.findViewById(R.id.alerts_empty));

		List<String[]> rows = new ArrayList<String[]>();
		LanreraHub obj_hub = Utils.loadConfHub(getActivity(), hub_num);
		Cursor c = getActivity().getContentResolver().query(LanreraContentProvider.CONTENT_URI_ALERTS, null,
				AlertsTable.KEY_HUB + " = ?", new String[] { hub_num }, AlertsTable.KEY_CREATEDDATE + " DESC");
		if (c != null) {
			while (c.moveToNext()) {
				String code = c.getString(c.getColumnIndex(AlertsTable.KEY_CODE));
				String user = c.getString(c.getColumnIndex(AlertsTable.KEY_USER));
				// CreatedDate is in microseconds
				long created = c.getLong(c.getColumnIndex(AlertsTable.KEY_CREATEDDATE)) / 1000;
				// The order of the four strings must match the indices 0 to 3 that AlertsAdapter
				// reads.
				rows.add(new String[] {
						CODES.containsKey(code) ? getString(CODES.get(code)) : code,
						deviceName(obj_hub, c.getString(c.getColumnIndex(AlertsTable.KEY_PSN))),
						user.equals("SYSTEM") ? getString(R.string.txt_0340) : user,
						DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(created)) });
			}
			// The cursor is closed only after every row has been copied into plain strings, so the
			// adapter holds no cursor.
			c.close();
		}
		alerts_list.setAdapter(new AlertsAdapter(getActivity(), rows));

		// mark the rows shown as read
		ContentValues cv = new ContentValues();
		cv.put(AlertsTable.KEY_READ, 1);
		getActivity().getContentResolver().update(LanreraContentProvider.CONTENT_URI_ALERTS, cv,
				AlertsTable.KEY_HUB + " = ? AND " + AlertsTable.KEY_READ + " = 0", new String[] { hub_num });
		return rootView;
	}

	/** The name of the hub or device with this psn, or the psn when it is not known. */
	private String deviceName(LanreraHub obj_hub, String psn) {
		String name = null;
		// The hub's own psn is tested first, so alerts raised by the hub itself show the hub name.
		if (psn.equals(obj_hub.getPsn())) {
			name = obj_hub.getName();
		} else if (psn.length() >= 8) {
			// The first 8 characters must be digits: LanreraTable maps that number to a type
			// letter, and parseInt throws on anything else.
			String type = new LanreraTable().getType(Integer.parseInt(psn.substring(0, 8)));
			// Device configs are keyed by hub_num followed by psn. For example, hub "1" with psn
			// "12345678AB" gives "112345678AB".
			String id = hub_num + psn;
			// A type that none of these branches matches leaves name null.
			if ("P".equals(type) || "PV".equals(type)) name = Utils.loadConfSbp(getActivity(), hub_num, id).getName();
			if ("V".equals(type)) name = Utils.loadConfSbv(getActivity(), hub_num, id).getName();
			if ("I".equals(type)) name = Utils.loadConfSbi(getActivity(), hub_num, id).getName();
			if ("R".equals(type)) name = Utils.loadConfRep(getActivity(), hub_num, id).getName();
		}
		// Unknown devices, and any psn shorter than 8 characters, fall back to showing the psn
		// itself.
		return name != null ? name : psn;
	}

	private static class AlertsAdapter extends ArrayAdapter<String[]> {

		AlertsAdapter(Context context, List<String[]> rows) {
			super(context, R.layout.alerts_list_row, rows);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row view is reused and only its four texts are replaced.
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.alerts_list_row, parent, false);
			}
			String[] row = getItem(position);
			((TextView) convertView.findViewById(R.id.alerts_row_text)).setText(row[0]);
			((TextView) convertView.findViewById(R.id.alerts_row_device)).setText(row[1]);
			((TextView) convertView.findViewById(R.id.alerts_row_user)).setText(row[2]);
			((TextView) convertView.findViewById(R.id.alerts_row_date)).setText(row[3]);
			return convertView;
		}
	}
}
