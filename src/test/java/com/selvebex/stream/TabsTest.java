/*
 * Drives MainActivity's menu under Robolectric and checks what each tab shows and opens, with
 * StubTest's server answering from its catalog. Each test goes through open, which builds the
 * activity, clicks one menu entry and returns the fragment placed in the container. Helpers then
 * wait on the main looper for that tab's rows, grid or error state. Clicks go straight to the
 * list's item listener, and assertOpens checks the next intent the activity started. Some tests
 * change the server's catalog, stop the server, or hold its lock to steer what the app receives.
 */
package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each tab of the main screen, opened from its menu entry.
 */
public class TabsTest extends StubTest {
    /**
     * Set by open and kept so that a test can drive the activity's lifecycle after the tab is
     * shown, as the watch-list test does.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The activity that open built; assertOpens reads the intents it started, and the
     * leave-each-tab test clicks its menu entries directly.
     */
    private MainActivity activity;

    private Fragment open(int menuEntry) {
        // setup() runs the activity through create, start, resume and visible, so the menu's views
        // exist before the click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(menuEntry).performClick();
        // Runs the work the click posted, including its fragment transaction, so the container
        // already holds the new tab when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static Fragment list(Fragment tab) {
        // The tab's own list: a RowsSupportFragment for tabs with rows, or a
        // VerticalGridSupportFragment for grid tabs, as the casts in rows, grid and clickGrid
        // expect.
        return tab.getChildFragmentManager().findFragmentById(R.id.list_fragment);
    }

    private static List<String> headers(List<ListRow> rows) {
        List<String> headers = new ArrayList<>();
        for (ListRow row : rows) {
            headers.add(row.getHeaderItem().getName());
        }
        return headers;
    }

    private void assertOpens(Class<?> detail, String id) {
        // Each call takes the next started intent off Robolectric's queue, so consecutive calls
        // check clicks in the order they were made; if nothing was started, the intent is null and
        // the next line throws.
        Intent intent = nextStarted(activity);
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("Id"));
    }

    private static ObjectAdapter grid(Fragment tab) {
        VerticalGridSupportFragment grid = (VerticalGridSupportFragment) list(tab);
        // Waits, within StubTest's 20-second limit, until the server's reply has filled the grid,
        // then returns that same adapter.
        waitFor("the grid", () -> grid.getAdapter() != null && grid.getAdapter().size() > 0);
        return grid.getAdapter();
    }

    private static void clickGrid(Fragment tab, int item) {
        VerticalGridSupportFragment grid = (VerticalGridSupportFragment) list(tab);
        // Unlike StubTest.click, this passes no row, because a grid's items belong to no ListRow.
        grid.getOnItemViewClickedListener().onItemClicked(null, grid.getAdapter().get(item), null, null);
    }

    private static String errorText(Fragment tab) {
        View errorState = tab.requireView().findViewById(R.id.incState);
        // Waits until the included error view is shown, then reads its message, so callers can
        // compare it with a string resource.
        waitFor("the error state", () -> errorState.getVisibility() == View.VISIBLE);
        return ((TextView) errorState.findViewById(R.id.tvError)).getText().toString();
    }

    @Test
    public void homeItemsOpenTheirDetailAndARecentEpisodeItsEpisode() {
        // Signing in makes the home reply include the user's recently watched entries, which here
        // gives seven rows.
        signIn("1", "s-1-phone");
        Fragment home = open(R.id.btnHome);
        List<ListRow> rows = rows(list(home));
        assertEquals(List.of("Recently watched", "Upcoming movies", "Upcoming shows", "Popular movies", "Top shows",
                "Live now", "Matches"), headers(rows));
        // The second recently watched entry is an episode, so clicking it opens the episode detail
        // with id 2.
        click(list(home), rows.get(0), 1);
        assertOpens(EpisodeDetailActivity.class, "2");
        // The seventh row, Matches, opens the football detail of its first match.
        click(list(home), rows.get(6), 0);
        assertOpens(FootballDetailActivity.class, "1");
    }

    @Test
    public void moviesByLanguageAndGenre() {
        Fragment movies = open(R.id.btnMovies);
        List<ListRow> rows = rows(list(movies));
        assertEquals(List.of("English", "Spanish", "Action", "Drama", "Comedy"), headers(rows));
        // The movies tab also fills its slider from the reply's slider list, so the slider must be
        // visible.
        assertEquals(View.VISIBLE, movies.requireView().findViewById(R.id.rvSlider).getVisibility());
        click(list(movies), rows.get(1), 0);
        assertOpens(MovieDetailActivity.class, "2");
    }

    @Test
    public void showsByLanguageAndGenre() {
        Fragment shows = open(R.id.btnTvShow);
        List<ListRow> rows = rows(list(shows));
        assertEquals(List.of("English", "Spanish", "Drama", "Comedy"), headers(rows));
        click(list(shows), rows.get(0), 0);
        assertOpens(ShowDetailActivity.class, "1");
    }

    @Test
    public void liveTvByCategory() {
        Fragment tv = open(R.id.btnLiveTV);
        List<ListRow> rows = rows(list(tv));
        assertEquals(List.of("News", "Sport"), headers(rows));
        // The News row holds two channels; clicking the second one opens channel 3.
        assertEquals(2, rows.get(0).getAdapter().size());
        click(list(tv), rows.get(0), 1);
        assertOpens(TvDetailActivity.class, "3");
    }

    @Test
    public void sportByCategory() {
        Fragment sport = open(R.id.btnSport);
        List<ListRow> rows = rows(list(sport));
        assertEquals(List.of("Football", "Athletics"), headers(rows));
        click(list(sport), rows.get(1), 0);
        assertOpens(SportDetailActivity.class, "2");
    }

    @Test
    public void footballMatchesInAGrid() {
        Fragment football = open(R.id.btnFootball);
        // Football matches come as a single grid rather than as rows; the second of the two opens
        // match 2.
        assertEquals(2, grid(football).size());
        clickGrid(football, 1);
        assertOpens(FootballDetailActivity.class, "2");
    }

    @Test
    public void searchFindsByTitleAfterAPauseAndShowsTheEmptyState() {
        Fragment search = open(R.id.btnSearch);
        EditText edSearch = search.requireView().findViewById(R.id.edSearch);
        // Typed in upper case, to check that matching ignores case.
        edSearch.setText("MOON");
        // Advances the looper clock by 300 ms so that a search the text change scheduled for later
        // runs; rows then waits for its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<ListRow> rows = rows(list(search));
        assertEquals(List.of("Movies"), headers(rows));
        click(list(search), rows.get(0), 0);
        assertOpens(MovieDetailActivity.class, "2");

        // A text that matches nothing must switch the tab to its empty state with the no-data
        // message.
        edSearch.setText("no such title");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(app.getString(R.string.no_data), errorText(search));
    }

    @Test
    public void watchlistOpensAnEpisodeForAShow() {
        signIn("1", "s-1-phone");
        Fragment watchlist = open(R.id.btnWatchlist);
        // Two entries are expected; the second one is a show entry and stands for one of its
        // episodes, so clicking it opens episode 1.
        assertEquals(2, grid(watchlist).size());
        clickGrid(watchlist, 1);
        assertOpens(EpisodeDetailActivity.class, "1");
    }

    @Test
    public void profileShowsAccountPlanInvoiceAndTransactions() {
        signIn("1", "s-1-phone");
        Fragment profile = open(R.id.btnProfile);
        TextView name = profile.requireView().findViewById(R.id.textName);
        // The dashboard arrives asynchronously, so the test waits until the name is filled before
        // reading the other fields.
        waitFor("the dashboard", () -> name.getText().length() > 0);
        assertEquals("Demo Viewer", name.getText().toString());
        assertEquals("Expires on 2027-01-31", ((TextView) profile.requireView().findViewById(R.id.textExpiresOn)).getText().toString());
        assertEquals("9.99 USD", ((TextView) profile.requireView().findViewById(R.id.textLsAmount)).getText().toString());
        assertEquals(2, ((RecyclerView) profile.requireView().findViewById(R.id.rvTransaction)).getAdapter().getItemCount());
    }

    @Test
    public void aProfileWithoutPlanOrTransactionsShowsNotAvailable() {
        signIn("2", "s-2-tv");
        Fragment profile = open(R.id.btnProfile);
        TextView name = profile.requireView().findViewById(R.id.textName);
        waitFor("the dashboard", () -> name.getText().length() > 0);
        // User 2 has no plan and no transactions, so the plan reads N/A and the no-transactions
        // view is shown.
        assertEquals("N/A", ((TextView) profile.requireView().findViewById(R.id.textCurrentPlan)).getText().toString());
        assertEquals(View.VISIBLE, profile.requireView().findViewById(R.id.tvNoTransaction).getVisibility());
    }

    @Test
    public void aProfileTheServerHasNoDashboardForShowsTheErrorState() {
        // User 9 is not in the catalog, so the server's dashboard reply holds an empty list, which
        // the tab shows as the generic error.
        signIn("9", "s-9-tv");
        assertEquals(app.getString(R.string.no_error), errorText(open(R.id.btnProfile)));
    }

    @Test
    public void anEmptyWatchlistShowsTheEmptyStateUntilItFillsWhileAway() {
        signIn("2", "s-2-tv");
        Fragment watchlist = open(R.id.btnWatchlist);
        assertEquals(app.getString(R.string.no_data), errorText(watchlist));
        // Changes the server's catalog in place, so later requests see the new entry; index 1 is
        // taken to be user 2's entry.
        stub.catalog().getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonArray("watchlist")
                .add(JsonParser.parseString("{'post_type': 'Movies', 'post_id': '1'}"));
        // the user opens a detail screen and comes back
        controller.pause().stop().restart().resume();
        // After the lifecycle round trip the tab must have asked the server again: the grid now
        // holds the one added movie and the error view is hidden.
        assertEquals(1, grid(watchlist).size());
        assertEquals(View.GONE, watchlist.requireView().findViewById(R.id.incState).getVisibility());
    }

    @Test
    public void leavingEachTabBeforeItsReplyLeavesNothingBehind() {
        signIn("1", "s-1-phone");
        // the server holds each tab's request until the next tab has replaced it
        synchronized (stub) {
            // StubServer.handle is synchronized on the server, so while this thread holds that
            // lock every request waits; each tab opened here is replaced before any reply arrives.
            open(R.id.btnHome);
            for (int entry : new int[]{R.id.btnMovies, R.id.btnTvShow, R.id.btnLiveTV, R.id.btnSport, R.id.btnFootball,
                    R.id.btnSearch, R.id.btnWatchlist, R.id.btnProfile, R.id.btnSetting, R.id.btnHome}) {
                activity.findViewById(entry).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The search tab only sends a request once it has text, so text is typed while
                // that tab is shown.
                if (entry == R.id.btnSearch) {
                    ((EditText) activity.findViewById(R.id.edSearch)).setText("moon");
                }
            }
        }
        // Once the lock is released, all held replies come back; the clock advances a second so
        // delayed work can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The container must hold the home tab opened last, with its seven signed-in rows.
        assertEquals(7, rows(list(home)).size());
        // Gives the remaining replies time to be taken before teardown stops the server.
        settle();
    }

    @Test
    public void settingsOpenAPageInTheDescriptionDialog() {
        Fragment settings = open(R.id.btnSetting);
        List<ListRow> rows = rows(list(settings));
        assertEquals(4, rows.get(0).getAdapter().size());
        // The fourth entry of the first row is a page; it opens in a dialog titled with the page's
        // name.
        click(list(settings), rows.get(0), 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("FAQ", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void withoutNetworkATabShowsNoInternetAndRetries() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the tab is expected to show its no-internet state.
        shadowOf(cm).setActiveNetworkInfo(null);
        Fragment home = open(R.id.btnHome);
        assertEquals(app.getString(R.string.no_internet), errorText(home));

        shadowOf(cm).setActiveNetworkInfo(network);
        home.requireView().findViewById(R.id.btnTryAgain).performClick();
        // Once the network is back, retrying loads home; with nobody signed in there are six rows,
        // one fewer than in the signed-in home test.
        assertEquals(6, rows(list(home)).size());
    }

    @Test
    public void aServerErrorShowsTheErrorState() {
        // Stopping the server first makes the tab's request fail, which the tab shows as the
        // generic error.
        stub.stop();
        assertEquals(app.getString(R.string.no_error), errorText(open(R.id.btnMovies)));
    }
}
