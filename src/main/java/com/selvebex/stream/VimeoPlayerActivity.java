package com.selvebex.stream;

/**
 * Plays the Vimeo video whose id is in the extra "videoId", in Vimeo's web player.
 */
public class VimeoPlayerActivity extends EmbeddedPlayerActivity {
    @Override
    protected String getStreamUrl() {
        // The id goes into the player URL as given, and autoplay=1 starts playback without a tap.
        return "https://player.vimeo.com/video/" + getIntent().getStringExtra("videoId") + "?autoplay=1";
    }
}
