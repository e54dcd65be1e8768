/*
 * Plays a raw video resource full screen. The launching intent supplies its id as the "video" int
 * extra, which is turned into an android.resource URI for a VideoView, and playback starts once
 * setup is done.
 */
package com.lanrera.home.android.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanrera.home.android.R;

public class VideoActivity extends Activity {

    /**
     * Stays 0 when the intent carries no extras.
     */
    private int video;
    /**
     * Kept as a field so the prepared listener can show it.
     */
    private MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_video_full);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            video = extras.getInt("video");
        }

        VideoView myVideoView = (VideoView) findViewById(R.id.fragment_help_video);
        // The "video" extra is a raw resource id inside this package
        String uriPath = "android.resource://" + getPackageName() + "/" + video;

        mediaController = new MediaController(this);
        mediaController.setEnabled(true);

        // Runs once the player has prepared the URI set below, after onCreate returns.
        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // A timeout of 0 keeps the controls visible until hidden explicitly
                mediaController.show(0);
            }
        });

        myVideoView.setMediaController(mediaController);
        // Draws the video surface above the window's other content.
        myVideoView.setZOrderOnTop(true);
        myVideoView.setVideoURI(Uri.parse(uriPath));
        myVideoView.start();
    }

}
