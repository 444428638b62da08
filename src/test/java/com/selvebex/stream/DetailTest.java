/*
 * Drives each detail screen (movie, show, episode, live TV, sport, football match and cast) in
 * Robolectric against the stub server. The tests check what each screen shows and which screen or
 * player a click opens, with which extras. Most tests start a screen with an id, wait for its
 * content view to become visible, then read its text views, the header names of its related rows
 * and the next intent it started. Some tests first change server state (sign-in, plan status,
 * catalog fields, a stopped server) to reach the premium, unsupported-type and error paths. The
 * last tests put every entry of SCREENS through early exit and through recreation.
 */
package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvebex.model.PlayerSetting;
import com.selvebex.model.QualitySubtitle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The detail screens, each opened with the id in its "Id" extra as the lists open them.
 */
public class DetailTest extends StubTest {

    /**
     * rootContent is looked up once and the condition polls that same view, so assertions run only
     * after the screen has made its content visible.
     */
    private static <T extends Activity> T detail(Class<T> screen, String id) {
        T activity = start(screen, id);
        View content = activity.findViewById(R.id.rootContent);
        waitFor("the detail", () -> content.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gathers the header name of each ListRow in the fragment with the given container id, in row
     * order, so a screen's related rows can be compared as one list of strings.
     */
    private static List<String> headers(FragmentActivity activity, int list) {
        List<String> headers = new ArrayList<>();
        for (ListRow row : rows(activity.getSupportFragmentManager().findFragmentById(list))) {
            headers.add(row.getHeaderItem().getName());
        }
        return headers;
    }

    /**
     * Fails at once if the next started intent targets another class; otherwise it returns the
     * intent so the caller can check its extras.
     */
    private static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> ids(List<QualitySubtitle> list) {
        List<String> ids = new ArrayList<>();
        for (QualitySubtitle entry : list) {
            ids.add(entry.qsId);
        }
        return ids;
    }

    /**
     * The premium tests compare this dialog title with the item's name to see which item the
     * dialog was raised for.
     */
    private static String premiumTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void movieShowsInfoAndRelatedRowsAndPlaysWithItsQualitiesAndSubtitles() {
        MovieDetailActivity movie = detail(MovieDetailActivity.class, "1");
        assertEquals("Night Harbor", text(movie, R.id.tvName));
        RecyclerView.Adapter<?> info = ((RecyclerView) movie.findViewById(R.id.rvInfo)).getAdapter();
        // views, release date, duration, rating, language, two genres, and the IMDb rating last
        assertEquals(8, info.getItemCount());
        // getItemViewType(7) is the eighth and last position; type 2 is how the adapter marks that
        // entry apart from the seven before it.
        assertEquals(2, info.getItemViewType(7));
        assertEquals(List.of("Director", "Cast", "More like Night Harbor"), headers(movie, R.id.list_other));

        movie.findViewById(R.id.tvPlay).performClick();
        PlayerSetting playerData = (PlayerSetting) opened(movie, PlayerActivity.class).getSerializableExtra("playerData");
        // The expected quality ids (0, 2, 3) are not consecutive.
        assertEquals(List.of("0", "2", "3"), ids(playerData.listQuality));
        assertEquals(List.of("0", "1", "2"), ids(playerData.listSubtitle));
        assertTrue(playerData.isQuality && playerData.isSubtitle && !playerData.isTrailer);

        movie.findViewById(R.id.tvPlayTrailer).performClick();
        // The YouTube player gets just the 11-character video id, not the whole address.
        assertEquals("aqz-KE-bpKQ", opened(movie, YtPlayerActivity.class).getStringExtra("videoId"));

        Fragment related = movie.getSupportFragmentManager().findFragmentById(R.id.list_other);
        // With headers Director, Cast and More like Night Harbor, row 1 is Cast, so its first item
        // opens an actor and isActor comes through true.
        click(related, rows(related).get(1), 0);
        Intent cast = opened(movie, CastDetailActivity.class);
        assertEquals("1", cast.getStringExtra("adId"));
        assertTrue(cast.getBooleanExtra("isActor", false));
    }

    @Test
    public void theWatchlistToggleChangesWhatTheServerReports() {
        // The watchlist state is per user, so a user signs in before the screen loads.
        signIn("1", "s-1-phone");
        MovieDetailActivity movie = detail(MovieDetailActivity.class, "1");
        assertEquals(movie.getString(R.string.remove_from_watch_list), text(movie, R.id.tvWatchlistLbl));
        movie.findViewById(R.id.tvWatchlist).performClick();
        waitFor("the toggle", () -> text(movie, R.id.tvWatchlistLbl).equals(movie.getString(R.string.add_to_watch_list)));
        // A second screen loads the movie again from the server, so a false flag shows the toggle
        // reached the server, not only the label.
        assertFalse(detail(MovieDetailActivity.class, "1").movieDetail.isWatchList);
    }

    @Test
    public void paidContentShowsThePremiumDialogUntilBought() {
        MovieDetailActivity movie = detail(MovieDetailActivity.class, "2");
        movie.findViewById(R.id.tvPlay).performClick();
        assertEquals("Paper Moons", premiumTitle());
        // While the item is unpaid, the click starts no screen at all.
        assertEquals(null, nextStarted(movie));

        // After the plan is marked active and the user signs in again, the same item on a new
        // screen is allowed to play.
        stub.setPlanStatus("1", true);
        signIn("1", "s-1-phone");
        MovieDetailActivity bought = detail(MovieDetailActivity.class, "2");
        bought.findViewById(R.id.tvPlay).performClick();
        // a URL-typed HLS playlist goes to the native player
        PlayerSetting playerData = (PlayerSetting) opened(bought, PlayerActivity.class).getSerializableExtra("playerData");
        assertEquals("HLS", bought.movieDetail.movieType);
        assertEquals(List.of("0"), ids(playerData.listQuality));
        bought.findViewById(R.id.tvPlayTrailer).performClick();
        // The bought movie's trailer is a Vimeo address, so it goes to the Vimeo player with the
        // numeric video id.
        assertEquals("76979871", opened(bought, VimeoPlayerActivity.class).getStringExtra("videoId"));
    }

    @Test
    public void anEmbeddedMovieOpensTheEmbeddedPlayer() {
        MovieDetailActivity movie = detail(MovieDetailActivity.class, "4");
        movie.findViewById(R.id.tvPlay).performClick();
        assertEquals(stub.url() + "embed/glass-coast", opened(movie, EmbeddedPlayerActivity.class).getStringExtra("streamUrl"));
    }

    @Test
    public void showListsItsSeasonsEpisodesAndCast() {
        ShowDetailActivity show = detail(ShowDetailActivity.class, "1");
        assertEquals("River Lines", text(show, R.id.tvName));
        assertEquals(List.of("Season 1", "Season 2", "Director", "Cast"), headers(show, R.id.list_other));
        Fragment related = show.getSupportFragmentManager().findFragmentById(R.id.list_other);
        // Row 0 is Season 1, and its item at index 1 opens the episode with id 2.
        click(related, rows(related).get(0), 1);
        assertEquals("2", opened(show, EpisodeDetailActivity.class).getStringExtra("Id"));
        // Row 2 is Director in the header list above, so the cast screen opens with isActor false.
        click(related, rows(related).get(2), 0);
        assertFalse(opened(show, CastDetailActivity.class).getBooleanExtra("isActor", true));
    }

    @Test
    public void episodePlaysWithItsSubtitleAndAPaidOneAsksForPremium() {
        EpisodeDetailActivity episode = detail(EpisodeDetailActivity.class, "1");
        assertEquals(List.of("More of River Lines, Season 1", "Director", "Cast"), headers(episode, R.id.list_other));
        assertEquals(View.VISIBLE, episode.findViewById(R.id.tvPlayTrailer).getVisibility());
        episode.findViewById(R.id.tvPlay).performClick();
        PlayerSetting playerData = (PlayerSetting) opened(episode, PlayerActivity.class).getSerializableExtra("playerData");
        assertEquals(List.of("0", "1"), ids(playerData.listSubtitle));
        // This episode has subtitles but no quality list, so isQuality is false while listSubtitle
        // holds two entries.
        assertFalse(playerData.isQuality);

        EpisodeDetailActivity paid = detail(EpisodeDetailActivity.class, "2");
        paid.findViewById(R.id.tvPlay).performClick();
        assertEquals("Low Water", premiumTitle());
    }

    @Test
    public void liveTvPlaysEachServerInThePlayerItsAddressCallsFor() {
        TvDetailActivity tv = detail(TvDetailActivity.class, "1");
        // This channel has a second server but no third, so tvPlay2 is visible and tvPlay3 is
        // GONE.
        assertEquals(View.VISIBLE, tv.findViewById(R.id.tvPlay2).getVisibility());
        assertEquals(View.GONE, tv.findViewById(R.id.tvPlay3).getVisibility());
        tv.findViewById(R.id.tvPlay).performClick();
        Intent player = opened(tv, PlayerActivity.class);
        assertEquals(stub.url() + "live/city-news.m3u8", ((PlayerSetting) player.getSerializableExtra("playerData")).trailerUrl);
        // The captured intent is fed to a real PlayerActivity, so the player itself runs with the
        // playerData the detail screen built.
        playToEnd(Robolectric.buildActivity(PlayerActivity.class, player).setup().get());
        tv.findViewById(R.id.tvPlay2).performClick();
        opened(tv, YtPlayerActivity.class);
        assertEquals(List.of("More like City News 24"), headers(tv, R.id.list_other));

        TvDetailActivity paid = detail(TvDetailActivity.class, "2");
        paid.findViewById(R.id.tvPlay).performClick();
        assertEquals("Sports One", premiumTitle());
    }

    @Test
    public void sportPlaysItsQualitiesAndDropsAnEmptySubtitleList() {
        SportDetailActivity sport = detail(SportDetailActivity.class, "1");
        assertEquals("Cup Final Highlights", text(sport, R.id.tvName));
        sport.findViewById(R.id.tvPlay).performClick();
        PlayerSetting playerData = (PlayerSetting) opened(sport, PlayerActivity.class).getSerializableExtra("playerData");
        // The sport item's empty subtitle list shows up as isSubtitle false, while its two
        // qualities give isQuality true.
        assertEquals(List.of("0", "1"), ids(playerData.listQuality));
        assertTrue(playerData.isQuality);
        assertFalse(playerData.isSubtitle);
    }

    @Test
    public void footballMatchPlaysItsServersAndAPaidOneAsksForPremium() {
        FootballDetailActivity match = detail(FootballDetailActivity.class, "1");
        assertEquals("Northside FC vs Harbor United", text(match, R.id.tvName));
        // The match screen's info list holds 3 entries.
        assertEquals(3, ((RecyclerView) match.findViewById(R.id.rvInfo)).getAdapter().getItemCount());
        match.findViewById(R.id.tvPlay).performClick();
        opened(match, PlayerActivity.class);
        match.findViewById(R.id.tvPlay2).performClick();
        opened(match, YtPlayerActivity.class);

        FootballDetailActivity paid = detail(FootballDetailActivity.class, "2");
        paid.findViewById(R.id.tvPlay).performClick();
        assertEquals("Eastwood vs Riverside", premiumTitle());
    }

    @Test
    public void castShowsAnActorsWorkAndADirectorsProfile() {
        // The cast screen reads adId and isActor rather than the Id extra the other screens use.
        CastDetailActivity actor = Robolectric.buildActivity(CastDetailActivity.class,
                new Intent().putExtra("adId", "2").putExtra("isActor", true)).setup().get();
        List<ListRow> rows = rows(actor.getSupportFragmentManager().findFragmentById(R.id.listContentFragment));
        assertEquals("Tomas Vidal", text(actor, R.id.tvName));
        // A cast member without a birth place shows the not_added string in its place.
        assertEquals(actor.getString(R.string.not_added), text(actor, R.id.tvBirthPlace));
        assertEquals(2, rows.size());
        // Row 1, item 0 of the actor's work opens movie 1 on the movie detail screen.
        click(actor.getSupportFragmentManager().findFragmentById(R.id.listContentFragment), rows.get(1), 0);
        assertEquals("1", opened(actor, MovieDetailActivity.class).getStringExtra("Id"));

        // The same adId without isActor loads a director's profile, and waitFor is used because
        // the name changes only once that reply arrives.
        CastDetailActivity director = Robolectric.buildActivity(CastDetailActivity.class,
                new Intent().putExtra("adId", "2")).setup().get();
        waitFor("the director", () -> text(director, R.id.tvName).equals("Ana Sol"));
        assertEquals("Seville", text(director, R.id.tvBirthPlace));
    }

    /**
     * Each entry pairs a screen class with the container id of its rows fragment. The value 0
     * marks FootballDetailActivity, which the recreation test skips.
     */
    private static final Object[][] SCREENS = {{MovieDetailActivity.class, R.id.list_other}, {ShowDetailActivity.class, R.id.list_other},
            {EpisodeDetailActivity.class, R.id.list_other}, {TvDetailActivity.class, R.id.list_other},
            {SportDetailActivity.class, R.id.list_other}, {FootballDetailActivity.class, 0},
            {CastDetailActivity.class, R.id.listContentFragment}};

    @SuppressWarnings("unchecked")
    private static ActivityController<FragmentActivity> build(Object[] screen) {
        // The intent sets every extra that any screen in SCREENS reads, so one intent serves them
        // all.
        return Robolectric.buildActivity((Class<FragmentActivity>) screen[0],
                new Intent().putExtra("Id", "1").putExtra("adId", "1").putExtra("isActor", true));
    }

    @Test
    public void leavingADetailBeforeItsReplyLeavesNothingBehind() {
        // the server holds each request until the user has left the screen
        synchronized (stub) {
            // Each screen goes through its whole lifecycle while the stub's monitor is held, so
            // any reply can come only after the screen is destroyed; settle runs once the lock is
            // released.
            for (Object[] screen : SCREENS) {
                build(screen).setup().pause().stop().destroy();
            }
        }
        settle();
    }

    @Test
    public void aRecreatedDetailKeepsOneListOfItsRows() {
        for (Object[] screen : SCREENS) {
            int list = (int) screen[1];
            if (list != 0) {
                // recreate destroys the activity and builds it again with its saved state, and the
                // test then waits for the new instance's content before counting fragments.
                FragmentActivity activity = build(screen).setup().recreate().get();
                View content = activity.findViewById(R.id.rootContent);
                waitFor("the detail", () -> content.getVisibility() == View.VISIBLE);
                // Exactly one fragment may sit in the list container after recreation; a count of
                // 2 would mean the restored fragment and a newly added one both remain.
                assertEquals(screen[0].toString(), 1, activity.getSupportFragmentManager().getFragments().stream()
                        .filter(fragment -> fragment.getId() == list).count());
            }
        }
    }

    @Test
    public void aStreamOfATypeNoPlayerTakesIsNotOpened() {
        // The first movie's video_type is set to Torrent, a type that no player in the expected
        // flow takes.
        stub.catalog().getAsJsonArray("movies").get(0).getAsJsonObject().addProperty("video_type", "Torrent");
        JsonObject match = stub.catalog().getAsJsonArray("football").get(0).getAsJsonObject();
        match.addProperty("url_type", "Torrent");
        // An .mp4 address matches none of the YouTube, Vimeo or .m3u8 checks in
        // PlayerUtil.changeType, so the Torrent type is left as it is.
        match.addProperty("url1", "{server}/video/match-1.mp4");
        for (Activity screen : List.of(detail(MovieDetailActivity.class, "1"), detail(FootballDetailActivity.class, "1"))) {
            screen.findViewById(R.id.tvPlay).performClick();
            assertNull(nextStarted(screen));
            // For both screens, the click starts nothing and shows the something_wrong toast
            // instead.
            assertEquals(screen.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aDetailThatCannotBeLoadedShowsTheErrorState() {
        // The server is stopped before the screen starts, so its load request cannot succeed.
        stub.stop();
        SportDetailActivity sport = start(SportDetailActivity.class, "1");
        View errorState = sport.findViewById(R.id.incState);
        waitFor("the error state", () -> errorState.getVisibility() == View.VISIBLE);
        // The error view's text is the no_error string.
        assertEquals(sport.getString(R.string.no_error), text(sport, R.id.tvError));
    }
}
