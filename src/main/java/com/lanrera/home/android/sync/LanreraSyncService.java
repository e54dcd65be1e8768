package com.lanrera.home.android.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Binds LanreraSyncAdapter for the framework's sync manager, as declared in the manifest with
 * res/xml/syncadapter.xml. One adapter serves every bind.
 */
public class LanreraSyncService extends Service {

	private static final Object sSyncAdapterLock = new Object();
	private static LanreraSyncAdapter sSyncAdapter = null;

	@Override
	public void onCreate() {
		synchronized (sSyncAdapterLock) {
			if (sSyncAdapter == null) {
				sSyncAdapter = new LanreraSyncAdapter(getApplicationContext(), true);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return sSyncAdapter.getSyncAdapterBinder();
	}
}
