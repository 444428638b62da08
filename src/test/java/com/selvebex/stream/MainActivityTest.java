/*
 * Tests MainActivity's side menu, the home tab's rows, sign-out, the session poll, the
 * device-limit redirect and the home slider against the stub's catalog. menu reads a fixed set of
 * twelve menu buttons and keeps the text of the visible ones. The expected lists therefore show
 * which entries the app hides when signed out, when signed in, or when the catalog's app_details
 * turns a section off. headers reads the row header names from the list fragment inside a tab.
 */
package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.selvebex.fragment.HomeFragment;
import com.selvebex.rest.RestAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends StubTest {

    private static List<String> menu(MainActivity activity) {
        List<String> menu = new ArrayList<>();
        // The array's order fixes the order of the returned list, which the expected lists below
        // follow.
        for (TextView entry : new TextView[]{activity.viewBinding.btnHome, activity.viewBinding.btnMovies,
                activity.viewBinding.btnTvShow, activity.viewBinding.btnLiveTV, activity.viewBinding.btnSport,
                activity.viewBinding.btnFootball, activity.viewBinding.btnSearch, activity.viewBinding.btnWatchlist,
                activity.viewBinding.btnProfile, activity.viewBinding.btnSetting, activity.viewBinding.btnLogin,
                activity.viewBinding.btnLogout}) {
            if (entry.getVisibility() == View.VISIBLE) {
                menu.add(entry.getText().toString());
            }
        }
        return menu;
    }

    private static List<String> headers(Fragment tab) {
        List<String> headers = new ArrayList<>();
        // Works only for a fragment that holds a child at R.id.list_fragment, since that child is
        // what rows reads.
        for (ListRow row : rows(tab.getChildFragmentManager().findFragmentById(R.id.list_fragment))) {
            headers.add(row.getHeaderItem().getName());
        }
        return headers;
    }

    @Test
    public void startShowsTheMenuSignedOutAndHomeFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed out, Watchlist, Profile and Logout are hidden and Login is shown.
        assertEquals(List.of("Home", "Movies", "TV Shows", "Live TV", "Sport", "Football", "Search", "Settings", "Login"), menu(activity));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(home instanceof HomeFragment);
        assertEquals(List.of("Upcoming movies", "Upcoming shows", "Popular movies", "Top shows", "Live now", "Matches"), headers(home));
        activity.viewBinding.btnLogin.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void appDetailsHideTheSectionsTheyTurnOff() {
        // The catalog is changed before the activity is built, so the app-details response carries
        // these two flags, and the matching Movies and Sport entries disappear once it arrives.
        JsonObject appDetails = stub.catalog().getAsJsonObject("app_details");
        appDetails.addProperty("movies_on_off", false);
        appDetails.addProperty("sports_on_off", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("app details", () -> activity.viewBinding.btnMovies.getVisibility() == View.GONE);
        assertEquals(List.of("Home", "TV Shows", "Live TV", "Football", "Search", "Settings", "Login"), menu(activity));
    }

    @Test
    public void signedInTheMenuOffersTheAccountAndLogoutEndsTheSession() throws Exception {
        signIn("1", "s-1-phone");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("Home", "Movies", "TV Shows", "Live TV", "Sport", "Football", "Search", "Watchlist",
                "Profile", "Settings", "Logout"), menu(activity));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // A signed-in user gets "Recently watched" as the first home row.
        assertEquals("Recently watched", headers(home).get(0));

        activity.viewBinding.btnLogout.performClick();
        assertFalse(app.isLogin());
        // After logout, the last visible entry is Login again.
        assertEquals("Login", menu(activity).get(menu(activity).size() - 1));
        // Waits until the server lists no device for user 1; a failed request ends the wait with
        // an AssertionError instead of being read as false.
        waitFor("the session to end", () -> {
            try {
                return RestAdapter.createAPI().getDeviceList("1").execute().body().deviceList.isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aRemoteLogoutSignsTheAppOutAtThePoll() throws Exception {
        signIn("1", "s-1-phone");
        // The session is ended on the server before the activity starts, so the app finds it gone
        // at its poll.
        RestAdapter.createAPI().userLogoutRemote("1", "s-1-phone").execute();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the poll", () -> !app.isLogin());
        assertEquals(activity.getString(R.string.remote_logout), ShadowToast.getTextOfLatestToast());
        // On remote logout the app shows a toast and starts MainActivity again.
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aLiveSessionStaysSignedInAtThePoll() throws Exception {
        signIn("1", "s-1-phone");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The returned headers are discarded; the call is made for the home tab's rows.
        headers(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        // Gives background work half a second, then runs whatever it posted to the main looper
        // before checking that the user is still signed in.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isLogin());
        assertEquals(null, nextStarted(activity));
    }

    @Test
    public void aLoginAtTheDeviceLimitOpensTheDeviceScreen() {
        signIn("2", "s-2-tv");
        app.setDeviceLimit(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the limit flag set, MainActivity finishes at once and hands over to DeviceActivity.
        assertTrue(activity.isFinishing());
        assertEquals(DeviceActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theSliderOpensItsSlideAndLeftOnTheFirstOpensTheMenu() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        headers(home);
        ViewPager slider = home.requireView().findViewById(R.id.rvSlider);
        assertEquals(1, slider.getCurrentItem());
        View firstSlide = null;
        // Searches every child by its name text, so the slide found does not depend on child
        // order; if none matches, firstSlide stays null and the click throws.
        for (int i = 0; i < slider.getChildCount(); i++) {
            View slide = slider.getChildAt(i);
            if (((TextView) slide.findViewById(R.id.tvName)).getText().toString().equals("Night Harbor")) {
                firstSlide = slide;
            }
        }

        firstSlide.performClick();
        // The opened screen receives the slide's id under the "Id" extra, here "1".
        assertEquals("1", nextStarted(activity).getStringExtra("Id"));

        firstSlide.requestFocus();
        // D-pad left on the focused first slide moves focus to the Home menu button once the
        // posted work has run.
        firstSlide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.viewBinding.btnHome.hasFocus());
    }
}
