/*
 * Tests sign-in by a six-character code and the device-limit screen against the stub server
 * inherited from StubTest. Helpers read the code that LoginActivity shows and imitate the web
 * confirmation by fetching the stub's tv-login page. They also read and extend user sessions
 * directly in the stub's catalog JSON, so session assertions check server-side state. deviceScreen
 * seeds sessions for user 2, signs this device in, sets the device-limit flag and lays the list
 * out, so that view holders exist before any click.
 */
package com.selvebex.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/**
 * Sign-in by code, and the device screen for the account's device limit.
 */
public class LoginTest extends StubTest {

    /**
     * Waits until the code text is exactly six characters long, then returns it; a code of any
     * other length never ends the wait.
     */
    private static String code(LoginActivity login) {
        TextView tvCode = login.findViewById(R.id.tvCode);
        waitFor("a code", () -> tvCode.getText().length() == 6);
        return tvCode.getText().toString();
    }

    /** What the user does on the sign-in page that the QR code points to. */
    private void confirm(String code, String email) throws Exception {
        // Code and email go into the query unencoded; reading every byte makes sure the request
        // has completed before the test continues.
        try (InputStream page = new URL(stub.url() + "tv-login?tv_code=" + code + "&email=" + email).openStream()) {
            page.readAllBytes();
        }
    }

    /**
     * Peeks first so that waiting does not consume the intent, then getNextStartedActivity takes
     * it and returns its class name.
     */
    private static String started(LoginActivity login) {
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Returns the catalog's own JsonArray, so adding to it changes what the stub serves; an
     * unknown id fails with an AssertionError that names the id.
     */
    private JsonArray sessions(String userId) {
        for (var user : stub.catalog().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return user.getAsJsonObject().getAsJsonArray("sessions");
            }
        }
        throw new AssertionError(userId);
    }

    /**
     * The device screen of user 2, whose limit is one device, signed in on this device as one more
     * after the given ones; its list laid out once it shows every device.
     */
    private DeviceActivity deviceScreen(String... otherSessions) {
        // The extra sessions go after any the catalog already holds for user 2, and this device's
        // session "s-this" goes last.
        for (String name : otherSessions) {
            addSession(name);
        }
        addSession("s-this");
        signIn("2", "s-this");
        app.setDeviceLimit(true);
        DeviceActivity devices = Robolectric.buildActivity(DeviceActivity.class).setup().get();
        RecyclerView list = devices.findViewById(R.id.rvDevice);
        // Waits until the adapter holds one item per session in the catalog, including the ones
        // just added.
        waitFor("the devices", () -> list.getAdapter().getItemCount() == sessions("2").size());
        // Measuring and laying the list out in a 1000 by 1000 box makes RecyclerView bind its view
        // holders; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return devices;
    }

    /**
     * Uses the same name both as the session name and as the device name shown in the list.
     */
    private void addSession(String name) {
        JsonObject session = new JsonObject();
        session.addProperty("user_session_name", name);
        session.addProperty("device_name", name);
        sessions("2").add(session);
    }

    private static View logoutOf(DeviceActivity devices, int position) {
        RecyclerView list = devices.findViewById(R.id.rvDevice);
        // Relies on the layout done in deviceScreen; a position that was not laid out gives a null
        // holder and a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvLogout);
    }

    @Test
    public void aConfirmedCodeSignsInAndOpensTheMainScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = code(login);
        // Runs the work posted to the main looper so that the countdown text is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The code expires in 02:00", ((TextView) login.findViewById(R.id.tvCodeExpire)).getText().toString());
        ImageView qr = login.findViewById(R.id.ivQr);
        waitFor("the QR code", () -> qr.getDrawable() != null);

        confirm(code, "viewer@example.com");
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("Welcome, Demo Viewer", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(app.isLogin());
        assertEquals("1", app.getLoginInfo().userId);
        assertEquals(2, sessions("1").size());
    }

    @Test
    public void anExpiredCodeIsRenewed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = code(login);
        shadowOf(Looper.getMainLooper()).idle();
        // After 119 of the 120 seconds, one second is left, hence "00:01"; the next second lets
        // the code expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals("The code expires in 00:01", ((TextView) login.findViewById(R.id.tvCodeExpire)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("a new code", () -> !((TextView) login.findViewById(R.id.tvCode)).getText().toString().equals(code));
        assertNotEquals(code, code(login));
    }

    @Test
    public void withoutACodeTheScreenSaysSoAndCloses() {
        // With the stub stopped, the code request fails, and the screen shows the generic error
        // and finishes.
        stub.stop();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the screen to close", login::isFinishing);
        assertEquals(login.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeThatArrivesAfterTheScreenClosedStartsNoCountdown() {
        LoginActivity login;
        // the server holds the code request until the user has left
        synchronized (stub) {
            // The activity is paused, stopped and destroyed while the stub's monitor is held;
            // settle then lets the late response arrive. countDownTimer must still be null
            // afterwards.
            login = Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy().get();
        }
        settle();
        assertNull(login.countDownTimer);
    }

    @Test
    public void aLoginAtTheDeviceLimitOpensTheDeviceScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        confirm(code(login), "solo@example.com");
        assertEquals(DeviceActivity.class.getName(), started(login));
        // The flag is set in the app, not only shown on screen, so MainActivity can check it
        // later.
        assertTrue(app.isDeviceLimit());
    }

    @Test
    public void loggingAnotherDeviceOutLetsTheUserOn() {
        DeviceActivity devices = deviceScreen();
        // this device can't log itself out from the list
        assertEquals(View.GONE, logoutOf(devices, 1).getVisibility());
        logoutOf(devices, 0).performClick();
        waitFor("the main screen", () -> shadowOf(devices).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(devices).getNextStartedActivity().getComponent().getClassName());
        assertFalse(app.isDeviceLimit());
        // Only this device's session remains on the server once the other device is logged out.
        assertEquals(1, sessions("2").size());
    }

    @Test
    public void whileTheLimitIsStillReachedTheListStays() {
        // With one extra session there are three devices against a limit of one; logging one out
        // leaves two, so the list reloads and no screen starts.
        DeviceActivity devices = deviceScreen("s-other");
        logoutOf(devices, 0).performClick();
        RecyclerView list = devices.findViewById(R.id.rvDevice);
        waitFor("the new list", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(null, shadowOf(devices).getNextStartedActivity());
        assertTrue(app.isDeviceLimit());
    }

    @Test
    public void theDeviceScreenCanLogThisDeviceOut() {
        DeviceActivity devices = deviceScreen();
        devices.findViewById(R.id.tvLogout).performClick();
        // The app signs out at once, while the server removes the session later, hence the wait
        // for the session count to drop to one.
        assertFalse(app.isLogin());
        Intent main = shadowOf(devices).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        waitFor("the session to end", () -> sessions("2").size() == 1);
    }
}
