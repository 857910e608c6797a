/*
 * Drives the app under Robolectric through startup, section choice, push handling, the language
 * switch, logout and back navigation, checking views, shared preferences, toasts, dialogs and
 * posted notifications. Server state is set up either by calling the app's own Retrofit client, as
 * addToCart does, or by editing a backend section's settings JSON in place. Several tests click
 * something that finishes the current activity, then launch the follow-up activity with next(home)
 * and check it. The private helpers build push messages and step the drawer's slide so its rows
 * can be clicked.
 */
package com.velleren.allobeirut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.messaging_firebase.MyFirebaseMessagingService;
import com.velleren.allobeirut.network.models.CartResponse;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.fragments.home.HomeFragment;
import com.velleren.allobeirut.ui.fragments.main_page.MainFragment;
import com.velleren.allobeirut.ui.fragments.navigation.NavigationFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Messages;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Orders;
import com.velleren.allobeirut.ui.fragments.notification.NotificationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/** Jobs 1, 2, 27-30: start, sections, push, language, logout, leaving; the first test is the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends JobTest {

    /** Job 1: the manifest's launcher; prints the window's texts and saves start.png in the build dir (target/). */
    @Test
    public void start() throws Exception {
        // The returned id becomes the cart line's client id; two adds of quantity 1 are why the
        // num view is expected to read 2 below.
        String id = loggedIn("7100001");
        addToCart(id);
        addToCart(id);
        // Starting from the package manager's launch intent, rather than naming MainActivity,
        // checks the manifest's launcher entry; the cast further down then proves it resolves to
        // MainActivity.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        // setup() runs create, start, resume and visible, so the views are attached and laid out
        // before they are read.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        TextView copy = activity.findViewById(R.id.txtview_copyname), num = activity.findViewById(R.id.num);
        // The copy name and count come from server replies that arrive later, so the test polls
        // them instead of asserting at once.
        await(() -> copy.getText().toString().equals("Demo kitchen") && num.getText().toString().equals("2"));
        View decor = activity.getWindow().getDecorView();
        System.out.println(texts(decor));
        // The decor's laid-out size sets the bitmap's size, and draw renders the whole window into
        // it; with the class's native graphics mode this gives real pixels.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // getResource("/") is the test classes directory, so its parent is the build directory
        // where start.png is written.
        File png = new File(new File(StartTest.class.getResource("/").toURI()).getParentFile(), "start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        MainActivity main = (MainActivity) activity;
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_view) instanceof NavigationFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        assertEquals("Test 7100001", text(activity.findViewById(R.id.username_txt)));
    }

    /** Footer rules: a newer server version shows the update label; offline, the cart asks for a network. */
    @Test
    public void footerUpdateLabelAndOffline() {
        // section(false) is the default section; changing its settings object in place changes
        // what the server answers on the next request.
        JsonObject settings = backend.section(false).get("settings").getAsJsonObject();
        // With android_version set to 2, the footer is expected to read "(Update Available)".
        settings.addProperty("android_version", "2");
        try {
            TextView update = launch().findViewById(R.id.txtview_update);
            await(() -> update.getText().toString().equals("(Update Available)"));
        } finally {
            // Restoring the value in finally means a failed wait still leaves the shared settings
            // at 1 for the tests that follow.
            settings.addProperty("android_version", "1");
        }
        offline();
        MainActivity offline = launch();
        // When offline, launching shows the network_error toast, and the copy name stays empty
        // because no reply arrives.
        assertEquals(context().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(offline.findViewById(R.id.txtview_copyname)));
    }

    /** Job 2, with the rule that each section has its own server and login. */
    @Test
    public void chooseGreenSection() throws Exception {
        loggedIn("7100002");
        MainActivity home = launch();
        // Clicking the chicken image finishes the home activity; next(home) supplies the activity
        // it started.
        home.findViewById(R.id.chicken_img).performClick();
        assertTrue(home.isFinishing());
        MainActivity green = launch(next(home));
        assertEquals("green", SharedPrefsHelper.getInstance().getAppTheme(context()));
        assertTrue(shown(green) instanceof MainFragment);
        assertEquals(View.VISIBLE, green.findViewById(R.id.bottom_navigation2).getVisibility());
        TextView copy = green.findViewById(R.id.txtview_copyname);
        await(() -> copy.getText().toString().equals("Demo chicken"));
        // Nine rows is the logged-out drawer, so the earlier login does not carry over into the
        // green section.
        assertEquals("logged-out drawer rows", 9, ((RecyclerView) green.findViewById(R.id.recycler_sidemenu)).getAdapter().getItemCount());
    }

    /** Job 27: a data push of type order, and a notification body of type reply, open their screens; a body not JSON posts nothing. */
    @Test
    public void pushOpensOrdersOrMessages() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // A data message of type order posts notification id 1 with the message as its text.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("message", "Order 5 is ready").addData("type", "order").build());
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("Order 5 is ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent is launched as a saved intent to check that it opens
        // Orders.
        assertTrue(shown(launch(shadowOf(n.contentIntent).getSavedIntent())) instanceof Orders);
        // Here the JSON is carried in the notification body instead of data fields, and the result
        // replaces the same id 1.
        service.onMessageReceived(notification("{\"message\":\"We replied\",\"type\":\"reply\"}"));
        n = shadowOf(nm).getNotification(1);
        assertEquals("We replied", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shown(launch(shadowOf(n.contentIntent).getSavedIntent())) instanceof Messages);
        // Clearing first means a size of 0 afterwards shows that the plain-text body posted
        // nothing.
        nm.cancelAll();
        service.onMessageReceived(notification("plain text"));
        assertEquals(0, shadowOf(nm).size());
    }

    /** Job 28: the drawer's language row, Arabic chosen: the app restarts right to left in Arabic and asks the server for Arabic. */
    @Test
    public void switchToArabic() {
        MainActivity home = launch();
        row(home, NavigationFragment.OUT_LANG).performClick();
        // In this dialog the "no" button is the one that picks Arabic, as the language check after
        // it shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals("ar", SharedPrefsHelper.getInstance().getLanguage(context()));
        MainActivity arabic = launch(next(home));
        // The right-to-left decor and the Arabic letters in the title show that the restarted
        // activity uses the new locale.
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());
        assertTrue(text(arabic.findViewById(R.id.title)).matches(".*\\p{InArabic}.*"));
        // The About text is checked as well, because the docstring says that text is requested
        // from the server in Arabic.
        row(arabic, NavigationFragment.OUT_ABOUT).performClick();
        settle();
        assertTrue(text(shown(arabic).getView().findViewById(R.id.about_txt)).matches(".*\\p{InArabic}.*"));
    }

    /** Job 29: the logout row, confirmed: logged out, and the new drawer offers login and sign up. */
    @Test
    public void logOut() throws Exception {
        loggedIn("7100003");
        MainActivity home = launch();
        // LOGIN_LOGOUT_POS indexes the logged-in drawer, while the OUT_ positions index the
        // logged-out drawer shown after restart.
        row(home, NavigationFragment.LOGIN_LOGOUT_POS).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(SharedPrefsHelper.getInstance().getLoggedIn(context()));
        assertTrue(home.isFinishing());
        MainActivity out = launch(next(home));
        // texts gathers every text under the row, so the label is found whichever child view holds
        // it.
        assertTrue(texts(row(out, NavigationFragment.OUT_LOGIN_POS)).contains(out.getString(R.string.login)));
        assertTrue(texts(row(out, NavigationFragment.OUT_REG_POS)).contains(out.getString(R.string.signup)));
    }

    /** Job 30: back closes the drawer, then returns home, then asks before closing the app. */
    @Test
    public void leaveTheApp() {
        MainActivity home = launch();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer only reports itself open once animate has stepped its slide to the end.
        home.findViewById(R.id.menu).performClick();
        animate(home);
        assertTrue(drawer.isDrawerOpen(android.view.Gravity.START));
        // With the drawer open, back only closes the drawer and stays on the same screen.
        home.onBackPressed();
        animate(home);
        assertFalse(drawer.isDrawerOpen(android.view.Gravity.START));
        home.findViewById(R.id.navigation_cart).performClick();
        settle();
        assertTrue(shown(home) instanceof NotificationFragment);
        home.onBackPressed();
        settle();
        assertTrue(shown(home) instanceof HomeFragment);
        // On the home fragment, back shows a want_close_app confirmation instead of finishing
        // straight away.
        home.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.want_close_app), shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /**
     * The call is synchronous through execute(), so the cart line exists on the server before the
     * activity starts; the response is not checked.
     */
    private static void addToCart(String clientId) throws Exception {
        CartResponse.CartModel line = new CartResponse.CartModel();
        line.setClient_id(clientId);
        line.setSub_category_id("2");
        line.setSize_id("3");
        line.setQuantity("1");
        RetrofitConfiguration.getClient(context()).create(APIService.class).addTOCart(line).execute();
    }

    /**
     * The gcm.n.e flag marks the bundle as a notification message, and gcm.n.body becomes its
     * body, which the service reads as JSON.
     */
    private static RemoteMessage notification(String body) {
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.body", body);
        return new RemoteMessage(b);
    }

    /** Lets the drawer's slide run, as frames would. */
    private static void animate(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Fifty 20 ms steps cover one second of looper time, and computeScroll advances the
        // drawer's scroller once per step, as a frame would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** Opens the drawer with the menu button and brings row pos into view. */
    private static View row(MainActivity activity, int pos) {
        // Each call clicks the menu button, so the drawer is opened freshly before every row
        // lookup.
        activity.findViewById(R.id.menu).performClick();
        animate(activity);
        RecyclerView menu = activity.findViewById(R.id.recycler_sidemenu);
        // The RecyclerView overload picks out the row at pos from the side menu list.
        return row(menu, pos);
    }
}
