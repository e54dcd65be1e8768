/*
 * Handles incoming push messages whose data map carries the keys hub, psn, user, time and message.
 * Each message is stored as an unread alert row through the content provider. The stored hub
 * configuration is then updated for rain messages, and so are the pump or valve records for limit
 * messages. A system notification is posted unless the sender matches the configured username. All
 * state is read and written back through Utils load and save calls, so the message changes the
 * same stored configuration that other Utils callers read.
 */
package com.lanrera.home.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanrera.home.android.MainActivity;
import com.lanrera.home.android.R;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.model.LanreraSbp;
import com.lanrera.home.android.model.LanreraSbv;
import com.lanrera.home.android.util.LanreraTable;
import com.lanrera.home.android.util.Utils;

import java.util.HashMap;

/**
 * Firebase Cloud Messaging service used to receive push notifications
 */
public class LanreraFirebaseMessagingService extends FirebaseMessagingService {
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// Messages with an empty data map skip every step below, so nothing is stored or shown.
		if (remoteMessage.getData().size() > 0) {

			Log.d("com.lanrera.home.android", "Message data payload: " + remoteMessage.getData());

			LanreraHub obj_hub = Utils.loadConfHub(getBaseContext(),
					remoteMessage.getData().get("hub"));
			LanreraConf obj_conf = Utils.loadConfConf(getBaseContext());

			String psn = remoteMessage.getData().get("psn");

			ContentValues cv = new ContentValues();
			// The sender SYSTEM is shown with a localized label. Any other sender arrives
			// base64-encoded and is decoded before it is stored.
			if(remoteMessage.getData().get("user").equals("SYSTEM"))
				cv.put("User", getBaseContext().getResources().getString(R.string.txt_0340));
			else
				cv.put("User", Utils.base64ToString(remoteMessage.getData().get("user")));
			cv.put("CreatedDate",
					remoteMessage.getData().get("time"));
			cv.put("PSN",
					remoteMessage.getData().get("psn"));
			cv.put("Code",
					remoteMessage.getData().get("message"));
			cv.put("Hub",
					remoteMessage.getData().get("hub"));
			// New alerts start unread.
			cv.put("Read", 0);

			getBaseContext().getContentResolver().insert(LanreraContentProvider.CONTENT_URI_ALERTS, cv);

			// Only these two codes change the rain flag, but the hub is saved afterwards for every
			// message, so other codes write back the configuration as it was loaded.
			if (remoteMessage.getData().get("message").equals("ITSRAINING")) {
				obj_hub.setRainning(true);
			} else if (remoteMessage.getData().get("message").equals("RAINSTOPPED")) {
				obj_hub.setRainning(false);
			}

			Utils.saveConfHub(getBaseContext(), obj_hub.getId(), obj_hub);

			if (remoteMessage.getData().get("message").equals("SBV-LIMITEXCEED")) {

				LanreraTable st = new LanreraTable();
				// The first eight characters of the psn are parsed as an integer and mapped to a
				// device type, so the psn must begin with eight digits for this branch.
				String type = st.getType(Integer.parseInt(psn.substring(0, 8)));
				if (type.equals("PV")) {
				// Device records are keyed by the hub id followed by the psn, and the same key is
				// used to load and to save.
				LanreraSbp obj_sbp = Utils.loadConfSbp(getBaseContext(), obj_hub.getId(),  obj_hub.getId() + psn);
					// A pump record is marked over its limit, its counter time is set to now and
					// its exception status is cleared.
					obj_sbp.setLimit_exceed(true);
					obj_sbp.setCounter_lastupdate(System.currentTimeMillis());
					obj_sbp.setStatus_exception(0);
					Utils.saveConfSbp(getBaseContext(), obj_hub.getId(), obj_sbp.getId(),
							obj_sbp);
				}
				if (type.equals("V")) {
					LanreraSbv obj_sbv = Utils.loadConfSbv(getBaseContext(), obj_hub.getId(),  obj_hub.getId() + psn);
					// A valve record is also marked closed, as well as over its limit and stamped
					// with the current time.
					obj_sbv.setEv_open(false);
					obj_sbv.setLimit_exceed(true);
					obj_sbv.setCounter_lastupdate(System.currentTimeMillis());
					Utils.saveConfSbv(getBaseContext(), obj_hub.getId(), obj_sbv.getId(),
							obj_sbv);
				}
			}

			// The user whose action triggered the event gets no notification about it. The alert
			// row above is still stored for everyone.
			if (!obj_conf.getUsername()
					.equals(Utils.base64ToString(remoteMessage.getData().get("user")))) {

				// Maps message codes to localized texts. A code that is not in this map gives a
				// null content text.
				HashMap<String, String> notif_codes = new HashMap<>();
				notif_codes.put("LOWBATTERY", getBaseContext().getResources().getString(R.string.txt_0240));
				notif_codes.put("SETBOX", getBaseContext().getResources().getString(R.string.txt_0241));
				notif_codes.put("NEWBOX", getBaseContext().getResources().getString(R.string.txt_0242));
				notif_codes.put("DELBOX", getBaseContext().getResources().getString(R.string.txt_0243));
				notif_codes.put("ITSRAINING", getBaseContext().getResources().getString(R.string.txt_0244));
				notif_codes.put("RAINSTOPPED", getBaseContext().getResources().getString(R.string.txt_0245));
				notif_codes.put("SYSTEMISREADY", getBaseContext().getResources().getString(R.string.txt_0246));
				notif_codes.put("RESETPRESSED", getBaseContext().getResources().getString(R.string.txt_0247));
				notif_codes.put("SBV-LIMITEXCEED", getBaseContext().getResources().getString(R.string.txt_0248));
				notif_codes.put("WWWTOLOCAL", getBaseContext().getResources().getString(R.string.txt_0249));
				notif_codes.put("LOCALTOWWW", getBaseContext().getResources().getString(R.string.txt_0339));
				notif_codes.put("CYCLESTOPPED", getBaseContext().getResources().getString(R.string.txt_0381));
				notif_codes.put("ENABLE_FAILED", getBaseContext().getResources().getString(R.string.txt_0398));
				notif_codes.put("DISABLE_FAILED", getBaseContext().getResources().getString(R.string.txt_0399));

				Intent resultIntent = new Intent(getBaseContext(),
						MainActivity.class);
				// The extras pass the hub id and a flag marking a launch from a notification.
				resultIntent.putExtra("hub_num", obj_hub.getId());
				resultIntent.putExtra("notif", true);

				TaskStackBuilder stackBuilder = TaskStackBuilder
						.create(getBaseContext());
				stackBuilder.addParentStack(MainActivity.class);
				stackBuilder.addNextIntent(resultIntent);
				// All notifications here use request code 0 with FLAG_UPDATE_CURRENT, so they
				// share one PendingIntent, and its extras are replaced by the latest message's
				// hub.
				PendingIntent resultPendingIntent = stackBuilder
						.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

				Bitmap icon = BitmapFactory.decodeResource(getBaseContext()
						.getResources(), R.drawable.ic_launcher);

				NotificationManager notificationManager =
						(NotificationManager)getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);

				// Channels exist only from API 26; the builder below must use the same "LANRERA"
				// id, and creating it again with that id adds no second channel.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					CharSequence name = "Lanrera";
					String description = "Lanrera";
					int importance = NotificationManager.IMPORTANCE_DEFAULT;
					NotificationChannel channel = new NotificationChannel("LANRERA", name, importance);
					channel.setDescription(description);

					notificationManager.createNotificationChannel(channel);
					String groupId = "com.lanrera.home.android.NOTIFICATIONS";
					CharSequence groupName = "Lanrera";
					NotificationChannelGroup notificationChannelGroup =
							new NotificationChannelGroup(groupId, groupName);
					notificationManager.createNotificationChannelGroup(notificationChannelGroup);
				}

				NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
						getBaseContext(), "LANRERA")
						.setSmallIcon(R.drawable.ic_notification)
						.setLargeIcon(icon)
						.setContentTitle(obj_hub.getName())
						.setTicker(obj_hub.getName())
						.setDefaults(Notification.DEFAULT_SOUND)
						.setAutoCancel(true)
						.setContentIntent(resultPendingIntent)
						.setGroup("com.lanrera.home.android.NOTIFICATIONS")
						.setContentText(
								notif_codes.get(remoteMessage.getData().get("message")))
						.setStyle(
								new NotificationCompat.InboxStyle()
										.addLine(
												notif_codes
														.get(remoteMessage.getData().get("message"))))
						.setPriority(NotificationCompat.PRIORITY_DEFAULT);

				try {
					// The notification id is the integer after the first ten characters of the hub
					// id. For example, ten characters followed by 42 gives id 42. Each hub
					// therefore has one notification slot that newer messages replace. A hub id
					// that is too short or not numeric is caught here, and no notification is
					// shown.
					int hub_id = Integer.parseInt(remoteMessage.getData().get("hub")
							.substring(10));

					notificationManager.notify(hub_id, mBuilder.build());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
