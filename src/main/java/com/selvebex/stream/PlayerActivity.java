/*
 * Plays a trailer, or a chosen quality with an optional subtitle, using one ExoPlayer built in
 * onCreate and released in onDestroy. play builds a MediaItem from qualityPosition and
 * subtitlePosition, and createMediaSource turns it into an HLS or progressive source merged with
 * any subtitle source. The dialog stores its picks in a two-slot array and writes them to the two
 * fields only on Apply, then calls play again at the current position.
 */
package com.selvebex.stream;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.DefaultSubtitleParserFactory;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvebex.adapter.QualitySubtitleAdapter;
import com.selvebex.model.PlayerSetting;
import com.selvebex.model.QualitySubtitle;
import com.selvebex.util.UnknownSubtitlesExtractor;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays the PlayerSetting in the extra "playerData": its trailer, or one of its qualities with one
 * of its subtitles, chosen in the quality and subtitle dialog.
 */
public class PlayerActivity extends FragmentActivity {
    ExoPlayer player;
    PlayerSetting playerSetting;
    // positions in the quality and subtitle lists; entry 0 is the default stream and no subtitle
    int qualityPosition = 0;
    int subtitlePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerSetting = (PlayerSetting) getIntent().getSerializableExtra("playerData");
        player = new ExoPlayer.Builder(this).build();
        PlayerView playerView = findViewById(R.id.playerView);
        playerView.setPlayer(player);
        // Trailers get no quality or subtitle buttons. Both buttons open the same dialog, which
        // shows only the groups the setting offers.
        if (!playerSetting.isTrailer) {
            View tvQuality = playerView.findViewById(R.id.tvQuality);
            View tvSubtitle = playerView.findViewById(R.id.tvSubtitle);
            tvQuality.setVisibility(playerSetting.isQuality ? View.VISIBLE : View.GONE);
            tvSubtitle.setVisibility(playerSetting.isSubtitle ? View.VISIBLE : View.GONE);
            tvQuality.setOnClickListener(view -> showQualitySubtitleDialog());
            tvSubtitle.setOnClickListener(view -> showQualitySubtitleDialog());
        }
        play(0);
    }

    private void play(long positionMs) {
        MediaItem.Builder mediaItem = new MediaItem.Builder();
        if (playerSetting.isTrailer) {
            mediaItem.setUri(playerSetting.trailerUrl);
        } else {
            mediaItem.setUri(playerSetting.listQuality.get(qualityPosition).qsContent);
            QualitySubtitle subtitle = playerSetting.listSubtitle.get(subtitlePosition);
            // The entry whose qsId is "0" stands for no subtitle, so no subtitle configuration is
            // attached for it.
            if (!subtitle.qsId.equals("0")) {
                mediaItem.setSubtitleConfigurations(Collections.singletonList(
                        new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.qsContent))
                                .setMimeType(subtitleMimeType(subtitle.qsContent))
                                .setLanguage(subtitle.qsTitle)
                                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                                .build()));
            }
        }
        // The new source replaces the old one and starts at positionMs, which is 0 on first play
        // and the current position after Apply.
        player.setMediaSource(createMediaSource(mediaItem.build()), positionMs);
        player.prepare();
        player.play();
    }

    /**
     * The stream (an HLS playlist or a progressive stream), merged with a source for each
     * side-loaded subtitle, as media3's DefaultMediaSourceFactory builds them: subtitles are parsed
     * while they are extracted, and a format that no parser takes passes through
     * UnknownSubtitlesExtractor.
     */
    private MediaSource createMediaSource(MediaItem mediaItem) {
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        // The content type is inferred from the URI. For example, a path ending in .m3u8 gives
        // HLS, and anything else is treated as a progressive stream.
        MediaSource mediaSource = Util.inferContentType(mediaItem.localConfiguration.uri) == C.CONTENT_TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        SubtitleParser.Factory parserFactory = new DefaultSubtitleParserFactory();
        // Each subtitle wraps the current source in another MergingMediaSource. play attaches at
        // most one subtitle, so at most one merge happens.
        for (MediaItem.SubtitleConfiguration subtitle : mediaItem.localConfiguration.subtitleConfigurations) {
            Format format = new Format.Builder()
                    .setSampleMimeType(subtitle.mimeType)
                    .setLanguage(subtitle.language)
                    .setSelectionFlags(subtitle.selectionFlags)
                    .build();
            // When the parser factory does not support the format, for example when
            // subtitleMimeType returned null for an unknown extension, UnknownSubtitlesExtractor
            // handles the subtitle.
            ExtractorsFactory extractorsFactory = () -> new Extractor[]{
                    parserFactory.supportsFormat(format)
                            ? new SubtitleExtractor(parserFactory.create(format), format)
                            : new UnknownSubtitlesExtractor(format)};
            mediaSource = new MergingMediaSource(mediaSource, new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(subtitle.uri)));
        }
        return mediaSource;
    }

    private static String subtitleMimeType(String url) {
        // String.valueOf turns a null path into "null". For example, ".../en.SRT?x=1" gives the
        // path ".../en.srt" and the extension "srt", so SubRip is chosen. A path with no dot gives
        // lastIndexOf -1, so substring(0) returns the whole path and the default null is returned.
        String path = String.valueOf(Uri.parse(url).getPath()).toLowerCase();
        String extension = path.substring(path.lastIndexOf('.') + 1);
        switch (extension) {
            case "srt":
                return MimeTypes.APPLICATION_SUBRIP;
            case "vtt":
                return MimeTypes.TEXT_VTT;
            case "ass":
            case "ssa":
                return MimeTypes.TEXT_SSA;
            case "ttml":
            case "dfxp":
            case "xml":
                return MimeTypes.APPLICATION_TTML;
            default:
                return null;
        }
    }

    /**
     * Lists the qualities and subtitles that the setting offers, the ones playing selected; Apply
     * plays the chosen ones from where playback is.
     */
    private void showQualitySubtitleDialog() {
        Dialog dialog = new Dialog(this, R.style.Theme_VideoStreamingTV);
        dialog.setContentView(R.layout.dailog_quantity_subtitle);
        dialog.findViewById(R.id.groupQuantity).setVisibility(playerSetting.isQuality ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.groupSubtitle).setVisibility(playerSetting.isSubtitle ? View.VISIBLE : View.GONE);
        // The dialog's picks go into this array, slot 0 for quality and slot 1 for subtitle, so
        // the click lambdas can write to it. Closing the dialog without Apply leaves the fields
        // unchanged.
        int[] chosen = {qualityPosition, subtitlePosition};
        setChoices(dialog.findViewById(R.id.rvQuantity), playerSetting.listQuality, chosen, 0);
        setChoices(dialog.findViewById(R.id.rvSubtitle), playerSetting.listSubtitle, chosen, 1);
        dialog.findViewById(R.id.btnApply).setOnClickListener(view -> {
            qualityPosition = chosen[0];
            subtitlePosition = chosen[1];
            play(player.getCurrentPosition());
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * index chooses which slot of chosen this list writes to. The adapter starts with the entry
     * currently playing selected.
     */
    private void setChoices(RecyclerView recyclerView, ArrayList<QualitySubtitle> list, int[] chosen, int index) {
        QualitySubtitleAdapter adapter = new QualitySubtitleAdapter(this, list);
        adapter.select(chosen[index]);
        adapter.setOnItemClickListener(position -> {
            chosen[index] = position;
            adapter.select(position);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released here; it is created in onCreate.
        player.release();
    }
}
