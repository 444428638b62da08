/*
 * Starts MainActivity under Robolectric and prints the visible menu entries, then one line per
 * home row with the titles of that row's items. main runs the single test through JUnitCore and
 * prints the stack trace of every failure to stderr. It then exits with 0 on success and 1
 * otherwise, so a shell command can use the result. The test reads the nav bar's first child as a
 * group of text entries, then walks the rows of the list fragment inside the home fragment.
 */
package com.selvebex.stream;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;

import com.selvebex.model.HomeContent;
import com.selvebex.model.Movie;
import com.selvebex.model.Recent;
import com.selvebex.model.Show;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: the app's launcher activity under Robolectric, the host, against the server that
 * -Dserver.url names (mvn test-compile exec:exec@launch [-Dserver=URL]); prints what the first
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status carries the outcome: 0 only when the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> menu = new ArrayList<>();
        // The nav bar's first child is cast to ViewGroup and each child to TextView, so a child of
        // any other type throws ClassCastException.
        ViewGroup entries = (ViewGroup) activity.viewBinding.blfNavBar.getChildAt(0);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (entries.getChildAt(i).getVisibility() == View.VISIBLE) {
                menu.add(((TextView) entries.getChildAt(i)).getText().toString());
            }
        }
        System.out.println("Menu: " + String.join(" | ", menu));
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The home fragment in R.id.container hosts a child fragment at R.id.list_fragment, and
        // StubTest.rows supplies the rows printed below.
        for (ListRow row : StubTest.rows(home.getChildFragmentManager().findFragmentById(R.id.list_fragment))) {
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < row.getAdapter().size(); i++) {
                titles.add(title(row.getAdapter().get(i)));
            }
            System.out.println(row.getHeaderItem().getName() + ": " + String.join(", ", titles));
        }
    }

    /**
     * Picks a printable label for each item type; a Football home item shows both teams, as in "A
     * vs B". Anything that is not HomeContent, Movie or Show is cast to Recent, so any other type
     * throws ClassCastException, and a null videoType throws NullPointerException at equals.
     */
    private static String title(Object item) {
        if (item instanceof HomeContent) {
            HomeContent content = (HomeContent) item;
            return content.videoType.equals("Football") ? content.teamOneName + " vs " + content.teamTwoName : content.videoTitle;
        } else if (item instanceof Movie) {
            return ((Movie) item).movieTitle;
        } else if (item instanceof Show) {
            return ((Show) item).showName;
        }
        return ((Recent) item).videoType + " " + ((Recent) item).videoId;
    }
}
