package com.selvebex.util;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

/** An {@link Extractor} for subtitle formats that don't need to be extracted. */
public class UnknownSubtitlesExtractor implements Extractor {

    private final Format format;

    /**
     * Constructs a new instance.
     *
     * @param format To copy the id and language tags from.
     */
    public UnknownSubtitlesExtractor(Format format) {
        this.format = format;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // Claims any input, since the data is passed through without parsing.
        return true;
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        // A single text track is declared and closed at once; the stream has no seek points and no
        // known duration.
        TrackOutput trackOutput = extractorOutput.track(0, C.TRACK_TYPE_TEXT);
        extractorOutput.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
        extractorOutput.endTracks();
        trackOutput.format(
                format
                        .buildUpon()
                        .setSampleMimeType("text/x-unknown")
                        // the original subtitle mime type is kept in the codecs field
                        .setCodecs(format.sampleMimeType)
                        .build());
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Skips the input as far as the read allows; returning 0 asks to be called again until the
        // input ends.
        return input.skip(Integer.MAX_VALUE) == C.RESULT_END_OF_INPUT ? C.RESULT_END_OF_INPUT : 0;
    }

    @Override
    public void seek(long position, long timeUs) {}

    @Override
    public void release() {}
}
