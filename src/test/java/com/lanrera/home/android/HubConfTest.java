/*
 * Checks Utils.delConfHub against the application context. The hub's number must leave the
 * comma-separated list_hub, its saved config must be cleared, and only the alerts tagged with it
 * may be deleted. The test removes the middle of three hubs, then the other two to reach an empty
 * list.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.lanrera.home.android.contentprovider.LanreraContentProvider;
import com.lanrera.home.android.model.LanreraConf;
import com.lanrera.home.android.model.LanreraHub;
import com.lanrera.home.android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Utils.delConfHub: the hub leaves the list and takes its own alerts only. */
@RunWith(RobolectricTestRunner.class)
public class HubConfTest {

	@Test
	public void delConfHubDropsOnlyThatHub() {
		Context ctx = RuntimeEnvironment.getApplication();
		LanreraConf conf = Utils.loadConfConf(ctx);
		// Removing the middle entry of "1,2,3" checks that the separators on both sides are
		// handled, giving "1,3".
		conf.setList_hub("1,2,3");
		Utils.saveConfConf(ctx, conf);
		LanreraHub hub = new LanreraHub();
		hub.setName("Garden");
		Utils.saveConfHub(ctx, "2", hub);
		// One alert for hub 2 and one for hub 3, so a single remaining row shows that only hub 2's
		// alert was deleted.
		AlertsStoreTest.insertAlert(ctx.getContentResolver(), "2", "ITSRAINING", 1L);
		AlertsStoreTest.insertAlert(ctx.getContentResolver(), "3", "ITSRAINING", 2L);

		Utils.delConfHub(ctx, "2");

		assertEquals("1,3", Utils.loadConfConf(ctx).getList_hub());
		assertNull(Utils.loadConfHub(ctx, "2").getName());
		Cursor c = ctx.getContentResolver().query(LanreraContentProvider.CONTENT_URI_ALERTS, null, null, null, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		// The survivor's Hub column is read as an int and holds 3.
		assertEquals(3, c.getInt(c.getColumnIndex("Hub")));
		c.close();

		Utils.delConfHub(ctx, "1");
		Utils.delConfHub(ctx, "3");
		// Once every number has been removed, list_hub is null, not an empty string.
		assertNull(Utils.loadConfConf(ctx).getList_hub());
	}
}
