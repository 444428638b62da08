// Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls), which no registry here serves.
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays an HLS playlist: when the player prepares it, it loads the playlist through the data
 * source on a loader thread. A master playlist plays its first variant; a media playlist plays its
 * segments (#EXTINF, addresses relative to the playlist) in order, each through media3's
 * progressive source with the default extractors.
 */
public final class HlsMediaSource extends CompositeMediaSource<Void>
        implements Loader.Callback<ParsingLoadable<HlsMediaSource.Playlist>> {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory);
        }
    }

    /** A master playlist's variants, or a media playlist's segments with their durations. */
    static final class Playlist {
        boolean master;
        final List<Uri> uris = new ArrayList<>();
        final List<Long> durationsMs = new ArrayList<>();
    }

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private Loader loader;
    private MediaSource segments;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        loader = new Loader("HlsMediaSource");
        load(mediaItem.localConfiguration.uri);
    }

    private void load(Uri uri) {
        loader.startLoading(new ParsingLoadable<>(dataSourceFactory.createDataSource(), uri, C.DATA_TYPE_MANIFEST,
                HlsMediaSource::parse), this, 0);
    }

    private static Playlist parse(Uri uri, InputStream in) throws IOException {
        Playlist playlist = new Playlist();
        long durationMs = C.TIME_UNSET;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                playlist.master = true;
            } else if (line.startsWith("#EXTINF:")) {
                durationMs = (long) (Double.parseDouble(line.substring(8).split(",")[0]) * 1000);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                playlist.uris.add(UriUtil.resolveToUri(uri.toString(), line));
                playlist.durationsMs.add(durationMs);
            }
        }
        if (playlist.uris.isEmpty()) {
            throw ParserException.createForMalformedManifest("No variant or segment in " + uri, null);
        }
        return playlist;
    }

    @Override
    public void onLoadCompleted(ParsingLoadable<Playlist> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        Playlist playlist = loadable.getResult();
        // A master playlist here always plays its first listed variant, whereas media3's HLS
        // source picks among variants adaptively.
        if (playlist.master) {
            load(playlist.uris.get(0));
            return;
        }
        ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
        ProgressiveMediaSource.Factory progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
        for (int i = 0; i < playlist.uris.size(); i++) {
            // Each segment plays as a progressive file of the listed duration; media3's HLS source
            // reads segments with its own chunk extractors and handles tags this parser skips,
            // such as keys and live playlist refreshes.
            builder.add(progressive.createMediaSource(MediaItem.fromUri(playlist.uris.get(i))), playlist.durationsMs.get(i));
        }
        segments = builder.build();
        prepareChildSource(null, segments);
    }

    @Override
    public void onLoadCanceled(ParsingLoadable<Playlist> loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public Loader.LoadErrorAction onLoadError(ParsingLoadable<Playlist> loadable, long elapsedRealtimeMs, long loadDurationMs,
                                              IOException error, int errorCount) {
        // Every playlist load error is fatal at once in this stub, whereas media3's HLS source
        // consults its load error handling policy, which retries by default.
        return Loader.DONT_RETRY_FATAL;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        loader.maybeThrowError();
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        refreshSourceInfo(timeline);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return segments.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        segments.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        super.releaseSourceInternal();
        loader.release();
    }
}
