package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.recyclerview.widget.RecyclerView;

import com.selvebex.model.PlayerSetting;
import com.selvebex.model.QualitySubtitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static PlayerActivity player(PlayerSetting playerSetting) {
        return Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("playerData", playerSetting)).setup().get();
    }

    private static MediaItem.LocalConfiguration playing(PlayerActivity activity) {
        return activity.player.getCurrentMediaItem().localConfiguration;
    }

    private static void choose(Dialog dialog, int list, int position) {
        RecyclerView recyclerView = dialog.findViewById(list);
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aTrailerPlaysWithoutQualityOrSubtitleChoice() {
        PlayerSetting trailer = new PlayerSetting();
        trailer.isTrailer = true;
        trailer.trailerUrl = "http://127.0.0.1/trailer.mp4";
        PlayerActivity activity = player(trailer);
        assertEquals("http://127.0.0.1/trailer.mp4", playing(activity).uri.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tvQuality).getVisibility());
    }

    @Test
    public void theDialogChoosesTheStreamAndTheSubtitleThatPlay() {
        PlayerSetting setting = new PlayerSetting();
        setting.isQuality = true;
        setting.isSubtitle = true;
        setting.setListQuality(new ArrayList<>(List.of(new QualitySubtitle("0", "Default", "http://127.0.0.1/v.mp4"),
                new QualitySubtitle("3", "1080p", "http://127.0.0.1/v-1080.mp4"))));
        setting.setListSubtitle(new ArrayList<>(List.of(new QualitySubtitle("0", "Off", ""),
                new QualitySubtitle("1", "English", "http://127.0.0.1/en.srt"))));
        PlayerActivity activity = player(setting);
        assertEquals("http://127.0.0.1/v.mp4", playing(activity).uri.toString());
        assertTrue(playing(activity).subtitleConfigurations.isEmpty());

        activity.findViewById(R.id.tvQuality).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        choose(dialog, R.id.rvQuantity, 1);
        choose(dialog, R.id.rvSubtitle, 1);
        dialog.findViewById(R.id.btnApply).performClick();
        assertEquals("http://127.0.0.1/v-1080.mp4", playing(activity).uri.toString());
        MediaItem.SubtitleConfiguration subtitle = playing(activity).subtitleConfigurations.get(0);
        assertEquals("http://127.0.0.1/en.srt", subtitle.uri.toString());
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitle.mimeType);

        activity.findViewById(R.id.tvSubtitle).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        choose(again, R.id.rvSubtitle, 0);
        again.findViewById(R.id.btnApply).performClick();
        assertEquals("http://127.0.0.1/v-1080.mp4", playing(activity).uri.toString());
        assertTrue(playing(activity).subtitleConfigurations.isEmpty());
    }

    @Test
    public void theEmbeddedPlayerLoadsItsPageWithTheProgressBarUntilLoaded() {
        EmbeddedPlayerActivity activity = Robolectric.buildActivity(EmbeddedPlayerActivity.class,
                new Intent().putExtra("streamUrl", "http://127.0.0.1/embed/1")).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/embed/1", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/embed/1");
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theVimeoPlayerLoadsVimeosPlayerForTheVideo() {
        VimeoPlayerActivity activity = Robolectric.buildActivity(VimeoPlayerActivity.class,
                new Intent().putExtra("videoId", "76979871")).setup().get();
        assertEquals("https://player.vimeo.com/video/76979871?autoplay=1",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theYoutubePlayerStarts() {
        YtPlayerActivity activity = Robolectric.buildActivity(YtPlayerActivity.class,
                new Intent().putExtra("videoId", "aqz-KE-bpKQ")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.youtube_player_view).getVisibility());
    }
}
