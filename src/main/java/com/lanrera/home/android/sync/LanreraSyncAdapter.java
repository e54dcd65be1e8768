/*
 * Runs on each sync request. For every configured hub it compares the stored summertime flag with
 * whether the device's default time zone is in daylight time right now. When the two differ, the
 * hub flag is updated and saved, an unread DSTCHANGE alert is inserted through the content
 * provider, and a notification that opens MainActivity for that hub is posted. Hubs whose flag
 * already matches are left untouched.
 */
package com.lanrera.home.android.sync;

import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.lanrera.home.android.MainActivity;
import com.lanrera.home.android.R;
import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.Constants;
import com.lanrera.home.android.util.Utils;

import java.util.Date;
import java.util.TimeZone;

public class LanreraSyncAdapter extends AbstractThreadedSyncAdapter {
    private Context mContext;

    public LanreraSyncAdapter(Context context, boolean autoInitialize, boolean allowParallelSyncs) {
        super(context, autoInitialize, allowParallelSyncs);
        mContext = context;
    }

    public LanreraSyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        mContext = context;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.v("com.lanrera.home.android", "onPerformSync()");

        LanreraConf conf = new LanreraConf();
        conf = Utils.loadConfConf(mContext);

        // The hub list is a comma-separated string of hub ids. When no list is stored, the sync
        // does nothing.
        if(conf.getList_hub() != null) {

            String[] list_hub = conf.getList_hub().split(",");

            int hub_num = list_hub.length;
            for (int i = 0; i < hub_num; i++) {

                LanreraHub obj_hub = new LanreraHub();
                obj_hub = Utils.loadConfHub(mContext, list_hub[i]);

                TimeZone tz = TimeZone.getDefault();

                // For example, a hub saved with summertime false gets flagged once the device
                // enters daylight time: the flag is set to true and saved. Later syncs then see a
                // match and post nothing more until the next clock change.
                if (obj_hub.isSummertime() != tz.inDaylightTime(new Date())) {
                    obj_hub.setSummertime(tz.inDaylightTime(new Date()));
                    Utils.saveConfHub(mContext, obj_hub.getId(), obj_hub);

                    ContentValues cv = new ContentValues();
                    cv.put("User", mContext.getResources().getString(R.string.txt_0340));
                    // CreatedDate here is the current time in milliseconds multiplied by 1000,
                    // while the push service stores the message's time string unchanged.
                    cv.put("CreatedDate", System.currentTimeMillis() * 1000);
                    cv.put("PSN", obj_hub.getPsn());
                    cv.put("Code", "DSTCHANGE");
                    cv.put("Hub", obj_hub.getId());
                    cv.put("Read", 0);

                    mContext.getContentResolver().insert(LanreraContentProvider.CONTENT_URI_ALERTS, cv);

                    Intent resultIntent = new Intent(mContext, MainActivity.class);
                    resultIntent.putExtra("hub_num", obj_hub.getId());
                    resultIntent.putExtra("notif", true);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
                    stackBuilder.addParentStack(MainActivity.class);
                    stackBuilder.addNextIntent(resultIntent);
                    // Request code 0 with FLAG_UPDATE_CURRENT means this PendingIntent is shared
                    // across notifications, and its extras are overwritten by the most recent hub.
                    PendingIntent resultPendingIntent =
                            stackBuilder.getPendingIntent(
                                    0,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                            );

                    Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);

                    NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(mContext)
                                    .setChannelId(Constants.NOTIFICATION_CHANNEL)
                                    .setSmallIcon(R.drawable.ic_notification)
                                    .setLargeIcon(icon)
                                    .setContentTitle(obj_hub.getName())
                                    .setTicker(obj_hub.getName())
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setAutoCancel(true)
                                    .setContentIntent(resultPendingIntent)
                                    .setContentText(mContext.getResources().getString(R.string.txt_0375));

                    NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Channels exist only from API 26, so the channel is created just before
                    // posting. Creating it again with the same id adds no second channel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mNotificationManager.createNotificationChannel(new NotificationChannel(Constants.NOTIFICATION_CHANNEL,
                                "Lanrera", NotificationManager.IMPORTANCE_DEFAULT));
                    }
                    // The id comes from the low 32 bits of the current time, so each DST
                    // notification normally gets a new id. Earlier ones are not replaced, unlike
                    // the per-hub ids in the push service.
                    mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
                }
            }
        }
    }
}
