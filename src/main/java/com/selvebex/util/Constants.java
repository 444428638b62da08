/*
 * Shared string keys and global flags. detailActivity in GeneralUtils compares the POST_TYPE
 * values against a post's type to pick a detail screen. The VIDEO_TYPE and MENU strings are fixed
 * keys naming video source kinds and menu entries. The four is*Menu fields are mutable static
 * booleans that start true, so any code can change them for the whole process.
 */
package com.selvebex.util;

public class Constants {
    /**
     * POST_TYPE_MOVIE and POST_TYPE_MOVIES are distinct strings. detailActivity has no case for
     * either, so both fall to its default movie screen.
     */
    public static final String POST_TYPE_MOVIE = "Movie";
    public static final String POST_TYPE_MOVIES = "Movies";
    public static final String POST_TYPE_TV = "LiveTV";
    public static final String POST_TYPE_SPORT = "Sports";
    public static final String POST_TYPE_FOOTBALL = "Football";
    public static final String POST_TYPE_EPISODE = "Episode";
    public static final String POST_TYPE_SHOW = "Shows";
    public static final String VIDEO_TYPE_URL = "URL";
    public static final String VIDEO_TYPE_YOUTUBE = "Youtube";
    public static final String VIDEO_TYPE_VIMEO = "Vimeo";
    public static final String VIDEO_TYPE_LOCAL = "Local";
    public static final String VIDEO_TYPE_EMBED = "Embed";
    public static final String VIDEO_TYPE_HLS = "HLS";
    /**
     * These flags are not final, so their value at any moment depends on whatever code last
     * assigned them. They begin as true.
     */
    public static boolean isShowMenu = true;
    public static boolean isMovieMenu = true;
    public static boolean isTvMenu = true;
    public static boolean isSportMenu = true;
    public static final String MENU_WATCH_LIST = "watchlist";
    public static final String MENU_LOGOUT = "logout";
    public static final String MENU_LOGIN = "login";
    public static final String MENU_TV_SHOW = "tv_show";
    public static final String MENU_SPORT = "sport";
    public static final String MENU_SETTING = "setting";
    public static final String MENU_SEARCH = "search";
    public static final String MENU_PROFILE = "profile";
    public static final String MENU_MOVIE = "movie";
    public static final String MENU_LIVE_TV = "live_tv";
    public static final String MENU_HOME = "home";
    public static final String MENU_FOOTBALL = "football";
}
