/*
 * Plays one YouTube video through the library's YouTubePlayerView. The id read from the intent is
 * loaded only once the player reports it is ready, starting at 0 seconds.
 */
package com.selvebex.stream;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Plays the YouTube video whose id is in the extra "videoId".
 */
public class YtPlayerActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_player);
        String videoId = getIntent().getStringExtra("videoId");
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The view observes the activity's lifecycle, so the library is told when the activity
        // pauses or is destroyed.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // The captured videoId is used here. loadVideo can be called only after onReady.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });
    }
}
