/*
 * Starts VideoActivity with the raw resource id of the magnet clip. It then checks, through
 * Robolectric's video view shadow, that the view got the android.resource URI and was told to
 * start.
 */
package com.lanrera.home.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import com.lanrera.home.android.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/** VideoActivity plays the raw video named by its int extra "video". */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	@Test
	public void playsTheRawVideoGiven() {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent i = new Intent(ctx, VideoActivity.class).putExtra("video", R.raw.magnet);
		VideoActivity a = Robolectric.buildActivity(VideoActivity.class, i).setup().get();

		ShadowVideoView v = shadowOf((VideoView) a.findViewById(R.id.fragment_help_video));
		// The URI is built from the package name and the numeric resource id, not the resource's
		// name.
		assertEquals("android.resource://com.lanrera.home.android/" + R.raw.magnet, v.getVideoURIString());
		assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
	}
}
