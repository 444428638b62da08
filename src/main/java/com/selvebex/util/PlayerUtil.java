package com.selvebex.util;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells YouTube, Vimeo and HLS addresses apart, so that the detail screens open the player an
 * address calls for.
 */
public class PlayerUtil {
    /**
     * Matches the whole string, case-insensitive, with any subdomain. Something must follow the
     * slash after the host.
     */
    private static final Pattern YOUTUBE = Pattern.compile("^(https?://)?([\\w-]+\\.)?(youtube\\.com|youtu\\.be)/.+", Pattern.CASE_INSENSITIVE);
    /**
     * The id is the 11 letters, digits, '_' or '-' after v=, youtu.be/, /embed/, /shorts/ or /v/.
     * For example, aqz-KE-bpKQ.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/v/)([\\w-]{11})");
    private static final Pattern VIMEO = Pattern.compile("^(https?://)?([\\w-]+\\.)?vimeo\\.com/.+", Pattern.CASE_INSENSITIVE);
    /**
     * Takes the digits that follow a slash in the path, before any query. For example,
     * vimeo.com/channels/staff/76979871 gives 76979871.
     */
    private static final Pattern VIMEO_ID = Pattern.compile("vimeo\\.com/(?:[^?#]*/)?(\\d+)");

    public static boolean isYoutubeUrl(String url) {
        return YOUTUBE.matcher(url).matches();
    }

    public static String getVideoIdFromYoutubeUrl(String url) {
        Matcher matcher = YOUTUBE_ID.matcher(url);
        // Returns an empty string, not null, when no id is found.
        return matcher.find() ? matcher.group(1) : "";
    }

    public static boolean isVimeoUrl(String url) {
        return VIMEO.matcher(url).matches();
    }

    public static String getVideoIdFromVimeoUrl(String url) {
        Matcher matcher = VIMEO_ID.matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * The type that the address itself shows (a YouTube or Vimeo link, an HLS playlist), else the
     * type given.
     */
    public static String changeType(String type, String url) {
        // YouTube and Vimeo are checked first, so their addresses win over any file extension.
        if (isYoutubeUrl(url)) {
            return Constants.VIDEO_TYPE_YOUTUBE;
        } else if (isVimeoUrl(url)) {
            return Constants.VIDEO_TYPE_VIMEO;
        }
        // Only the path is checked, so a query after .m3u8 doesn't hide it. Case is ignored, so
        // .M3U8 counts too.
        String path = Uri.parse(url).getPath();
        if (path != null && path.toLowerCase().endsWith(".m3u8")) {
            return Constants.VIDEO_TYPE_HLS;
        }
        return type;
    }
}
