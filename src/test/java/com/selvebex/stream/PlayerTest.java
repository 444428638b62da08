/*
 * Tests the playback screens: PlayerActivity with its quality and subtitle dialog, the subtitle
 * extractor for formats that have no parser, and the web-based embedded, Vimeo and YouTube
 * players. player starts PlayerActivity with a PlayerSetting under the "playerData" extra. playing
 * reads the current media item's local configuration, where the stream URI and subtitle entries
 * can be checked. choose lays a dialog list out and clicks one row. playToEnd from StubTest is
 * applied to the media that each case has chosen.
 */
package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.selvebex.model.PlayerSetting;
import com.selvebex.model.QualitySubtitle;
import com.selvebex.util.UnknownSubtitlesExtractor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class PlayerTest extends StubTest {

    private static PlayerActivity player(PlayerSetting playerSetting) {
        // setup takes the activity through create, start and resume, so the player already holds
        // its media item when this returns.
        return Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("playerData", playerSetting)).setup().get();
    }

    private static MediaItem.LocalConfiguration playing(PlayerActivity activity) {
        // Throws NullPointerException if the player has no current media item.
        return activity.player.getCurrentMediaItem().localConfiguration;
    }

    private static void choose(Dialog dialog, int list, int position) {
        RecyclerView recyclerView = dialog.findViewById(list);
        // Measuring and laying out makes the list bind its view holders; a position outside the
        // list gives a null holder.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aTrailerPlaysWithoutQualityOrSubtitleChoice() {
        PlayerSetting trailer = new PlayerSetting();
        trailer.isTrailer = true;
        trailer.trailerUrl = stub.url() + "video/long-field-trailer.mp4";
        PlayerActivity activity = player(trailer);
        assertEquals(trailer.trailerUrl, playing(activity).uri.toString());
        // A trailer hides the quality control and plays its URL directly.
        assertEquals(View.GONE, activity.findViewById(R.id.tvQuality).getVisibility());
        playToEnd(activity);
    }

    @Test
    public void theDialogChoosesTheStreamAndTheSubtitleThatPlay() {
        PlayerSetting setting = new PlayerSetting();
        setting.isQuality = true;
        setting.isSubtitle = true;
        // The lists are wrapped in ArrayList so the setting holds mutable lists. Quality 0 is the
        // default stream, and subtitle 0 is "Off" with an empty URL.
        setting.setListQuality(new ArrayList<>(List.of(new QualitySubtitle("0", "Default", stub.url() + "video/night-harbor.mp4"),
                new QualitySubtitle("3", "1080p", stub.url() + "video/night-harbor-1080.mp4"))));
        setting.setListSubtitle(new ArrayList<>(List.of(new QualitySubtitle("0", "Off", ""),
                new QualitySubtitle("1", "English", stub.url() + "subtitle/night-harbor-en.srt"),
                new QualitySubtitle("2", "Spanish", stub.url() + "subtitle/night-harbor-es.vtt"))));
        PlayerActivity activity = player(setting);
        assertEquals(stub.url() + "video/night-harbor.mp4", playing(activity).uri.toString());
        // Before any choice, the default stream plays without subtitles.
        assertTrue(playing(activity).subtitleConfigurations.isEmpty());

        activity.findViewById(R.id.tvQuality).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1 picks the 1080p stream and row 2 the Spanish subtitle; both take effect together
        // when Apply is clicked.
        choose(dialog, R.id.rvQuantity, 1);
        choose(dialog, R.id.rvSubtitle, 2);
        dialog.findViewById(R.id.btnApply).performClick();
        assertEquals(stub.url() + "video/night-harbor-1080.mp4", playing(activity).uri.toString());
        MediaItem.SubtitleConfiguration subtitle = playing(activity).subtitleConfigurations.get(0);
        assertEquals(stub.url() + "subtitle/night-harbor-es.vtt", subtitle.uri.toString());
        // The .vtt subtitle is attached with the WebVTT MIME type.
        assertEquals(MimeTypes.TEXT_VTT, subtitle.mimeType);
        playToEnd(activity);

        activity.findViewById(R.id.tvSubtitle).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Choosing "Off" removes the subtitle but keeps the 1080p stream that was chosen before.
        choose(again, R.id.rvSubtitle, 0);
        again.findViewById(R.id.btnApply).performClick();
        assertEquals(stub.url() + "video/night-harbor-1080.mp4", playing(activity).uri.toString());
        assertTrue(playing(activity).subtitleConfigurations.isEmpty());
    }

    @Test
    public void aSubtitleFormatWithoutParserPassesThroughAsUnknownText() {
        // One-element arrays let the anonymous class and the lambda store results, since captured
        // locals must be effectively final.
        Format[] declared = new Format[1];
        SeekMap[] seekMap = new SeekMap[1];
        // init alone registers a text track, declares its format and reports a seek map, without
        // any input being read.
        new UnknownSubtitlesExtractor(new Format.Builder().setSampleMimeType("text/x-sub").setLanguage("en").build())
                .init(new ExtractorOutput() {
                    @Override
                    public TrackOutput track(int id, int type) {
                        assertEquals(C.TRACK_TYPE_TEXT, type);
                        // a track that keeps the format it is given
                        return (TrackOutput) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{TrackOutput.class},
                                (proxy, method, args) -> method.getName().equals("format") ? declared[0] = (Format) args[0] : null);
                    }

                    @Override
                    public void endTracks() {
                    }

                    @Override
                    public void seekMap(SeekMap map) {
                        seekMap[0] = map;
                    }
                });
        // The declared track has the MIME type text/x-unknown and keeps the original type in
        // codecs; the language passes through, and the seek map is not seekable.
        assertEquals("text/x-unknown", declared[0].sampleMimeType);
        assertEquals("text/x-sub", declared[0].codecs);
        assertEquals("en", declared[0].language);
        assertFalse(seekMap[0].isSeekable());
    }

    @Test
    public void theEmbeddedPlayerLoadsItsPageWithTheProgressBarUntilLoaded() {
        EmbeddedPlayerActivity activity = Robolectric.buildActivity(EmbeddedPlayerActivity.class,
                new Intent().putExtra("streamUrl", "http://127.0.0.1/embed/1")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        // The WebView shadow records the last loaded URL, which is the one from the "streamUrl"
        // extra.
        assertEquals("http://127.0.0.1/embed/1", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // Calling onPageFinished by hand stands for the page load completing, which hides the
        // progress bar.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/embed/1");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theVimeoPlayerLoadsVimeosPlayerForTheVideo() {
        VimeoPlayerActivity activity = Robolectric.buildActivity(VimeoPlayerActivity.class,
                new Intent().putExtra("videoId", "76979871")).setup().get();
        // The video id goes into the player URL with autoplay=1.
        assertEquals("https://player.vimeo.com/video/76979871?autoplay=1",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theYoutubePlayerLoadsTheVideoOnceReady() {
        YtPlayerActivity activity = Robolectric.buildActivity(YtPlayerActivity.class,
                new Intent().putExtra("videoId", "aqz-KE-bpKQ")).setup().get();
        // the player waits for the network, then for its web page to say it's ready
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network callback the player registered receives onAvailable with the active
        // network, delivered by hand.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = webView(activity.findViewById(R.id.youtube_player_view));
        ((YouTubePlayerBridge) shadowOf(webView).getJavascriptInterface("YouTubePlayerBridge")).sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Once ready, the player loads the video id with a start position of 0.0.
        assertEquals("javascript:loadVideo('aqz-KE-bpKQ',0.0)", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if there is
     * none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView webView = webView(((ViewGroup) view).getChildAt(i));
            if (webView != null) {
                return webView;
            }
        }
        return null;
    }
}
