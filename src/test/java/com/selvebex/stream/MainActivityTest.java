package com.selvebex.stream;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends StubTest {

    @Test
    public void startShowsTheMenuSignedOutAndHomeFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> menu = new ArrayList<>();
        for (TextView entry : new TextView[]{activity.viewBinding.btnHome, activity.viewBinding.btnMovies,
                activity.viewBinding.btnTvShow, activity.viewBinding.btnLiveTV, activity.viewBinding.btnSport,
                activity.viewBinding.btnFootball, activity.viewBinding.btnSearch, activity.viewBinding.btnWatchlist,
                activity.viewBinding.btnProfile, activity.viewBinding.btnSetting, activity.viewBinding.btnLogin,
                activity.viewBinding.btnLogout}) {
            if (entry.getVisibility() == View.VISIBLE) {
                menu.add(entry.getText().toString());
            }
        }
        assertEquals(List.of("Home", "Movies", "TV Shows", "Live TV", "Sport", "Football", "Search", "Settings", "Login"), menu);
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        List<String> headers = new ArrayList<>();
        for (ListRow row : rows(home.getChildFragmentManager().findFragmentById(R.id.list_fragment))) {
            headers.add(row.getHeaderItem().getName());
        }
        assertEquals(List.of("Upcoming movies", "Upcoming shows", "Popular movies", "Top shows", "Live now", "Matches"), headers);
    }
}
