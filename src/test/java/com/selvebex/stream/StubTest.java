package com.selvebex.stream;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.media3.common.Player;

import com.bumptech.glide.Glide;
import com.selvebex.model.User;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stub.StubServer;
import com.selvebex.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against a fresh stand-in server for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubTest {
    protected StubServer stub;
    protected MyApplication app;

    @Before
    public void startStub() throws Exception {
        // Port 0 lets the system pick a free port, so url() reports the port actually bound.
        stub = new StubServer(0);
        // Set before the app is reached, so every request of this test goes to this test's server.
        System.setProperty(RestAdapter.SERVER_PROPERTY, stub.url());
        app = MyApplication.getInstance();
        // These static flags outlive a test, so each test sets them all back to true.
        Constants.isShowMenu = Constants.isMovieMenu = Constants.isTvMenu = Constants.isSportMenu = true;
    }

    @After
    public void stopStub() {
        stub.stop();
        // Glide is a process-wide singleton; tearing it down gives the next test a fresh one.
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, while the app's requests reach the server. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 20 s, so a condition that never holds fails the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause leaves time to the server and network threads whose replies are posted
                // back to the looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the server answer the requests it holds, and the app take their replies. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition depends only on the time, so this always waits the full second.
        waitFor("the replies", () -> System.currentTimeMillis() > end);
    }

    /** Plays what the player opened to its end, the emulated clock running while it loads. */
    protected static void playToEnd(PlayerActivity activity) {
        waitFor("the end of the stream", () -> {
            // Each pass moves the emulated clock 20 ms, so the player's timed work can go on.
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            // Stopping on an error as well lets the assert below report it instead of a timeout.
            return activity.player.getPlayerError() != null || activity.player.getPlaybackState() == Player.STATE_ENDED;
        });
        assertNull(activity.player.getPlayerError());
    }

    protected void signIn(String userId, String sessionName) {
        User user = new User();
        user.status = 1;
        user.userId = userId;
        user.userSessionName = sessionName;
        app.setLogin(true);
        app.setLoginInfo(user);
    }

    protected static <T extends Activity> T start(Class<T> activity, String id) {
        return Robolectric.buildActivity(activity, new Intent().putExtra("Id", id)).setup().get();
    }

    /** The rows a list fragment shows, once it shows any. */
    public static List<ListRow> rows(Fragment listFragment) {
        // Rows arrive from the server later, so this waits for a non-empty adapter; the fragment
        // must be a RowsSupportFragment.
        waitFor("rows", () -> ((RowsSupportFragment) listFragment).getAdapter() != null
                && ((RowsSupportFragment) listFragment).getAdapter().size() > 0);
        ObjectAdapter adapter = ((RowsSupportFragment) listFragment).getAdapter();
        List<ListRow> rows = new ArrayList<>();
        for (int i = 0; i < adapter.size(); i++) {
            // Every item of the adapter must be a ListRow, or the cast throws.
            rows.add((ListRow) adapter.get(i));
        }
        return rows;
    }

    /** Clicks an item of a list fragment's row as the D-pad's center would. */
    protected static void click(Fragment listFragment, ListRow row, int item) {
        ((RowsSupportFragment) listFragment).getOnItemViewClickedListener()
                .onItemClicked(null, row.getAdapter().get(item), null, row);
    }

    protected static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns from its queue; null if nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
