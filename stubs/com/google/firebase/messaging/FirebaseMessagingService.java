/*
 * Plain stand-in for Firebase Cloud Messaging's service (Google's push service, which needs
 * Google's servers and a project's credentials). It only lets the app's subclass be built, bound
 * and handed messages; nothing arrives by itself.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

	public void onMessageReceived(RemoteMessage remoteMessage) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
