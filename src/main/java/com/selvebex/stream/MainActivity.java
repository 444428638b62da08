/*
 * The main screen switches tabs, checks login state and fetches the app's section flags. onCreate
 * first sends a login that reached the device limit to DeviceActivity. Otherwise it wires each
 * menu button through setMenu and simulates a Home click. setMenuVisibility reads the login state
 * and the static flags in Constants, and the app details answer updates those flags before calling
 * it again. The activity listens on GlobalBus only between onStart and onStop, so OpenMenu events
 * reach it only then.
 */
package com.selvebex.stream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvebex.fragment.DashboardFragment;
import com.selvebex.fragment.FootballFragment;
import com.selvebex.fragment.HomeFragment;
import com.selvebex.fragment.MovieFragment;
import com.selvebex.fragment.SearchFragment;
import com.selvebex.fragment.SettingFragment;
import com.selvebex.fragment.ShowFragment;
import com.selvebex.fragment.SportFragment;
import com.selvebex.fragment.TvFragment;
import com.selvebex.fragment.WatchListFragment;
import com.selvebex.rest.RestAdapter;
import com.selvebex.stream.databinding.ActivityMainBinding;
import com.selvebex.util.API;
import com.selvebex.util.Constants;
import com.selvebex.util.Events;
import com.selvebex.util.GlobalBus;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: a side menu that shows each tab in the container, Home first. The remote-logout
 * poll of PollingActivity runs while it is open.
 */
public class MainActivity extends PollingActivity {
    ActivityMainBinding viewBinding;
    MyApplication myApplication;
    // the MENU_ key of the tab on screen
    String currentMenu = "";
    /**
     * Holds the button of the tab on screen. It is null until the first click, which onCreate
     * triggers on Home.
     */
    TextView selectedMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApplication = MyApplication.getInstance();
        // a login that reached the device limit goes on only through the device screen
        if (myApplication.isLogin() && myApplication.isDeviceLimit()) {
            startActivity(new Intent(this, DeviceActivity.class));
            finish();
            // Returning here skips the inflation and the menu setup for this instance.
            return;
        }
        // The two-argument view binding inflate attaches the layout to the window's content view,
        // so no setContentView call is needed.
        viewBinding = ActivityMainBinding.inflate(getLayoutInflater(), findViewById(android.R.id.content));
        setMenu(viewBinding.btnHome, Constants.MENU_HOME, HomeFragment.class);
        setMenu(viewBinding.btnMovies, Constants.MENU_MOVIE, MovieFragment.class);
        setMenu(viewBinding.btnTvShow, Constants.MENU_TV_SHOW, ShowFragment.class);
        setMenu(viewBinding.btnLiveTV, Constants.MENU_LIVE_TV, TvFragment.class);
        setMenu(viewBinding.btnSport, Constants.MENU_SPORT, SportFragment.class);
        setMenu(viewBinding.btnFootball, Constants.MENU_FOOTBALL, FootballFragment.class);
        setMenu(viewBinding.btnSearch, Constants.MENU_SEARCH, SearchFragment.class);
        setMenu(viewBinding.btnWatchlist, Constants.MENU_WATCH_LIST, WatchListFragment.class);
        setMenu(viewBinding.btnProfile, Constants.MENU_PROFILE, DashboardFragment.class);
        setMenu(viewBinding.btnSetting, Constants.MENU_SETTING, SettingFragment.class);
        viewBinding.btnLogin.setOnClickListener(view -> startActivity(new Intent(this, LoginActivity.class)));
        // Logout resets currentMenu before clicking Home. Otherwise, if Home was on screen, the
        // click would match currentMenu and return early, and Home would not be rebuilt for the
        // signed-out state.
        viewBinding.btnLogout.setOnClickListener(view -> {
            myApplication.logout();
            // disposables comes from PollingActivity and is cleared only when it has been set.
            if (disposables != null)
                disposables.clear();
            setMenuVisibility();
            currentMenu = "";
            viewBinding.btnHome.performClick();
        });
        setMenuVisibility();
        // currentMenu is "" at this point, so this click always passes the same-tab check and
        // shows Home.
        viewBinding.btnHome.performClick();
        // The menu is shown first with the flags it already has; the answer then updates it.
        getAppDetail();
    }

    /**
     * Clicking the tab already on screen does nothing. Any other click moves the selected state to
     * its button and replaces the container's fragment with a new instance of the given class,
     * tagged with the menu key.
     */
    private void setMenu(TextView button, String menu, Class<? extends Fragment> fragment) {
        button.setOnClickListener(view -> {
            if (menu.equals(currentMenu)) {
                return;
            }
            currentMenu = menu;
            if (selectedMenu != null) {
                selectedMenu.setSelected(false);
            }
            selectedMenu = button;
            button.setSelected(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, null, menu).commit();
        });
    }

    /**
     * Signed out the menu offers Login, signed in Watchlist, Profile and Logout; the app details
     * can hide the TV Shows, Movies, Live TV and Sport sections.
     */
    private void setMenuVisibility() {
        boolean isLogin = myApplication.isLogin();
        show(viewBinding.btnLogin, !isLogin);
        show(viewBinding.btnWatchlist, isLogin);
        show(viewBinding.btnProfile, isLogin);
        show(viewBinding.btnLogout, isLogin);
        show(viewBinding.btnTvShow, Constants.isShowMenu);
        show(viewBinding.btnMovies, Constants.isMovieMenu);
        show(viewBinding.btnLiveTV, Constants.isTvMenu);
        show(viewBinding.btnSport, Constants.isSportMenu);
    }

    private static void show(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void getAppDetail() {
        // The API object is serialized to JSON and passed through API.toBase64 as the request
        // parameter.
        JsonObject jsObj = (JsonObject) new Gson().toJsonTree(new API());
        RestAdapter.createAPI().getAppDetail(API.toBase64(jsObj.toString())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject resp = response.body();
                if (resp != null) {
                    // The on/off flags are expected in the first element of the
                    // VIDEO_STREAMING_APP array. They are written to the static fields in
                    // Constants, so later calls to setMenuVisibility use them too.
                    JsonObject appDetail = resp.getAsJsonArray("VIDEO_STREAMING_APP").get(0).getAsJsonObject();
                    Constants.isShowMenu = appDetail.get("shows_on_off").getAsBoolean();
                    Constants.isMovieMenu = appDetail.get("movies_on_off").getAsBoolean();
                    Constants.isTvMenu = appDetail.get("live_tv_on_off").getAsBoolean();
                    Constants.isSportMenu = appDetail.get("sports_on_off").getAsBoolean();
                    setMenuVisibility();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // the menu keeps the flags it has
            }
        });
    }

    /**
     * D-pad left on the slider's first slide: focus goes to the menu entry on screen, once the
     * slider has handled the key.
     */
    @Subscribe
    public void onOpenMenu(Events.OpenMenu event) {
        // Posting to the nav bar queues the focus change until the current key has been handled.
        // selectedMenu is set by then, because onCreate clicks Home.
        viewBinding.blfNavBar.post(() -> selectedMenu.requestFocus());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the activity is started, which pairs with the unregister call in
        // onStop.
        GlobalBus.getBus().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }
}
