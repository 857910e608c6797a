/*
 * Robolectric tests for the complaint form, the messages tabs and complaint threads, the about,
 * terms, call-us and support pages, and notifications, followed by tests of their refusals and
 * empty states. Data is set up on the stub backend through api calls or the backend object. The
 * app is then launched, pages are reached through the drawer or bottom navigation, and what the
 * views show is compared with what the server holds. Pictures are small JPEGs made in the cache
 * directory and handed to the form through onActivityResult as file Uris.
 */
package com.velleren.allobeirut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.fragments.about.AboutFragment;
import com.velleren.allobeirut.ui.fragments.call_us.CallUsFragment;
import com.velleren.allobeirut.ui.fragments.navigation.NavigationFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Complains;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Complains_Detaills;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Messages;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Terms_Conditions;
import com.velleren.allobeirut.ui.fragments.notification.NotificationFragment;
import com.velleren.allobeirut.ui.fragments.suggesstions.Suggestions;
import com.velleren.allobeirut.ui.fragments.technical_support.TechnicalSupportFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Jobs 15-21: complaint, messages, about, terms, call us, support, notifications; and their rules. */
public class InfoTest extends JobTest {

    @Test
    public void complaintWithImagesIsSentAndGoesHome() throws Exception {
        // loggedIn returns the client id used for later server queries.
        String id = loggedIn("7500001");
        MainActivity a = launch();
        drawer(a, NavigationFragment.LOGIN_COMPLAINS);
        Suggestions form = (Suggestions) shown(a);
        type(form.getView(), R.id.title, "Cold fries");
        type(form.getView(), R.id.content, "The fries came cold.");
        // With the read permission already granted, the photo button goes straight to the content
        // picker.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        view(form, R.id.add_photos).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, next(a).getAction());
        // Two 8 by 8 JPEGs that differ only in one pixel's colour, so their bytes differ and the
        // upload order can be checked.
        File one = image("one.jpg", Color.RED), two = image("two.jpg", Color.BLUE);
        // The two picked images arrive as ClipData, as a multi-select picker returns them, and are
        // handed to the form with request code 1.
        ClipData picked = ClipData.newRawUri("", Uri.fromFile(one));
        picked.addItem(new ClipData.Item(Uri.fromFile(two)));
        Intent result = new Intent();
        result.setClipData(picked);
        form.onActivityResult(1, Activity.RESULT_OK, result);
        assertEquals(2, ((RecyclerView) view(form, R.id.recycler_view)).getAdapter().getItemCount());
        view(form, R.id.send).performClick();
        assertToast(R.string.thanks);
        // 1.5 seconds of looper time pass after the thanks toast before the form starts a new
        // MainActivity and finishes this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        JsonObject held = api("get-complaints.php", "client_id", id).getAsJsonArray("product").get(0).getAsJsonObject();
        assertEquals("Cold fries", held.get("title").getAsString());
        JsonArray images = held.getAsJsonArray("images");
        assertEquals(2, images.size());
        // The second stored image, fetched over HTTP, must equal the second picked file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(two.toPath()), fetch(images.get(1).getAsString()));
        // A second complaint, the app closed during the thanks: nothing more happens.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        drawer(c.get(), NavigationFragment.LOGIN_COMPLAINS);
        Suggestions again = (Suggestions) shown(c.get());
        type(again.getView(), R.id.title, "Late");
        type(again.getView(), R.id.content, "The order came late.");
        view(again, R.id.send).performClick();
        // The title field being emptied marks the send as done.
        await(() -> text(view(again, R.id.title)).isEmpty());
        // The activity is destroyed before the 1.5 second delay runs out.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void messagesAndAComplaintThreadWithAReply() throws Exception {
        String id = loggedIn("7500002");
        // The complaint is made directly on the server with message type 1, and its id is read
        // from the first product.
        String complaint = api("add-message.php", "client_id", id, "message_type_id", "1", "title", "Late", "content", "Late delivery")
                .getAsJsonArray("product").get(0).getAsJsonObject().get("complaint_id").getAsString();
        // The backend adds a staff reply to that complaint, so the thread has two messages before
        // the app opens.
        assertTrue(backend.answerComplaint(false, complaint, "Sorry, we are on it"));
        MainActivity a = launch();
        click(a.findViewById(R.id.navigation_fav));
        Messages messages = (Messages) shown(a);
        TabLayout tabs = (TabLayout) view(messages, R.id.tabDots);
        // The tabs fill in asynchronously, so the test waits for both of them.
        await(() -> tabs.getTabCount() == 2);
        assertEquals("Complaints", tabs.getTabAt(0).getText());
        assertEquals("News", tabs.getTabAt(1).getText());
        settle();
        // The pager's second child holds the News page.
        assertTrue(texts(((ViewPager) view(messages, R.id.pager)).getChildAt(1)).contains("Welcome! Free delivery this week."));
        Complains list = (Complains) messages.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) view(list, R.id.recycler_cart);
        // texts gives each shown text followed by a newline, so the first row holds only the
        // message text.
        assertEquals("Late delivery\n", texts(rows.findViewHolderForAdapterPosition(0).itemView));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        Complains_Detaills thread = (Complains_Detaills) shown(a);
        // The thread shows the customer's message, then the reply, in order.
        assertEquals("Late delivery\nSorry, we are on it\n", texts(view(thread, R.id.container)));
        type(thread.getView(), R.id.comment, "Thanks");
        view(thread, R.id.send).performClick();
        assertToast(R.string.msgsent);
        assertTrue(texts(view(thread, R.id.container)).endsWith("Sorry, we are on it\nThanks\n"));
        JsonArray held = api("get-complaints.php", "client_id", id).getAsJsonArray("product")
                .get(0).getAsJsonObject().getAsJsonArray("messages");
        // Index 2 is the new comment, after the complaint and the reply.
        assertEquals("Thanks", held.get(2).getAsJsonObject().get("content").getAsString());
        // A second comment is sent and the screen is left at once; the test fails only if
        // something throws after leaving.
        type(thread.getView(), R.id.comment, "Bye");
        view(thread, R.id.send).performClick();
        leave(a);
    }

    @Test
    public void aboutFromTheDrawer() {
        MainActivity a = launch();
        drawer(a, NavigationFragment.OUT_ABOUT);
        TextView about = (TextView) view(shown(a), R.id.about_txt);
        assertTrue(shown(a) instanceof AboutFragment);
        assertEquals("A family kitchen serving Lebanese grills and salads.", about.getText().toString());
    }

    @Test
    public void termsOfTheGivenType() {
        MainActivity a = launch();
        // Terms are opened straight from a new instance with type "2", not through the drawer.
        Terms_Conditions terms = open(a, Terms_Conditions.newInstance("2"));
        assertEquals("We keep your data only to deliver your orders.", text(view(terms, R.id.txt)));
    }

    @Test
    public void callUsShowsContactsAndCallsAfterPermission() {
        MainActivity a = launch();
        drawer(a, NavigationFragment.OUT_CALL_US);
        CallUsFragment call = (CallUsFragment) shown(a);
        String shown = texts(call.getView());
        // Every contact value from the stub must appear somewhere in the page's text.
        for (String s : new String[]{"Hamra street, Beirut", "01000001", "70000001", "info@shop.example", "https://shop.example"})
            assertTrue(s, shown.contains(s));
        view(call, R.id.phone_txt).performClick();
        // Without CALL_PHONE, the first number asks for the permission, and Robolectric records
        // both the request and its intent.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, the second number places an ACTION_CALL to tel:70000001
        // directly.
        view(call, R.id.phone_txt1).performClick();
        Intent dial = next(a);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:70000001", dial.getDataString());
        view(call, R.id.insta).performClick();
        assertEquals("https://instagram.example/shop", next(a).getDataString());
        // A browser activity is registered for the Facebook page's ACTION_VIEW intent so that the
        // intent resolves, and the click then opens that page.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.packageName = browser.activityInfo.applicationInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.example/shop")), browser);
        view(call, R.id.face).performClick();
        assertEquals("https://facebook.example/shop", next(a).getDataString());
        // A contact without social links, Facebook never loaded as at a fresh start: the icons do nothing.
        JsonObject contact = backend.section(false).get("contact").getAsJsonObject();
        // The backend's contact object is changed in place, and the deep copy keeps the links so
        // the finally block can put them back for later tests.
        JsonObject links = contact.deepCopy();
        contact.remove("facebook");
        contact.remove("twitter");
        contact.remove("instagram");
        // FACEBOOK_URL is static, so it could keep a value set earlier unless it is cleared.
        CallUsFragment.FACEBOOK_URL = null;
        try {
            CallUsFragment bare = open(a, new CallUsFragment());
            // Each of the three icons is clicked on a page built from the reduced contact.
            for (int icon : new int[]{R.id.face, R.id.twit, R.id.insta}) view(bare, icon).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            for (String key : new String[]{"facebook", "twitter", "instagram"}) contact.add(key, links.get(key));
        }
    }

    @Test
    public void technicalSupportFromTheDrawer() {
        MainActivity a = launch();
        drawer(a, NavigationFragment.OUT_SUPPORT);
        assertTrue(shown(a) instanceof TechnicalSupportFragment);
        assertEquals("For help call 01000002 or write to support@shop.example", text(view(shown(a), R.id.support_txt)));
    }

    @Test
    public void notificationsAfterAnOrderStatusChange() throws Exception {
        // The default zone is fixed to Asia/Beirut so that the shown time can be computed here.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Beirut"));
        String id = loggedIn("7500003");
        api("add-to-cart.php", "client_id", id, "sub_category_id", "1", "size_id", "1");
        String order = api("confirm-order.php", "client_id", id, "deliver_id", "2", "branch_id", "1", "payment", "1")
                .get("order_id").getAsString();
        // Advancing the order once returns status "1".
        assertEquals("1", backend.advanceOrder(false, order));
        MainActivity a = launch();
        click(a.findViewById(R.id.navigation_cart));
        NotificationFragment notes = (NotificationFragment) shown(a);
        RecyclerView rows = (RecyclerView) view(notes, R.id.recycler_notifications);
        // Two notifications are expected: the order's receipt and its first status change.
        await(() -> rows.getAdapter().getItemCount() == 2);
        settle();
        String date = api("get-notify.php", "client_id", id).getAsJsonArray("product").get(0).getAsJsonObject()
                .get("notification_date").getAsString();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // The server date is read as UTC and moved to Beirut, so 10:00:00 UTC reads 12:00:00 in
        // winter and 13:00:00 in summer.
        String local = LocalDateTime.parse(date, f).atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.of("Asia/Beirut")).format(f);
        // Row 0 is the newer "being prepared" notice with its local time; row 1 is the receipt.
        assertEquals("Order " + order + " is being prepared\n" + local + "\n", texts(rows.findViewHolderForAdapterPosition(0).itemView));
        assertTrue(texts(rows.findViewHolderForAdapterPosition(1).itemView).startsWith("Order " + order + " received\n"));
        // Passing null returns the default zone to the JVM's own for later tests.
        TimeZone.setDefault(null);
    }

    // the rules

    @Test
    public void complaintFormRefusesEmptyFieldsUnknownClientAndOffline() throws Exception {
        String id = loggedIn("7500004");
        MainActivity a = launch();
        drawer(a, NavigationFragment.LOGIN_COMPLAINS);
        Suggestions form = (Suggestions) shown(a);
        EditText title = (EditText) view(form, R.id.title), content = (EditText) view(form, R.id.content);
        // An empty title, an empty content, and both empty each stop with completedata before any
        // request.
        String[][] cases = {{"", ""}, {"Cold", ""}, {"", "The fries came cold."}};
        for (String[] c : cases) {
            title.setText(c[0]);
            content.setText(c[1]);
            view(form, R.id.send).performClick();
            assertEquals(a.getString(R.string.completedata), ShadowToast.getTextOfLatestToast());
        }
        title.setText("Cold");
        // With client id "0" the send ends in something_wrong, and the button and the progress bar
        // are restored.
        SharedPrefsHelper.getInstance().setLoginUserId(context(), "0");
        view(form, R.id.send).performClick();
        assertToast(R.string.something_wrong);
        assertTrue(view(form, R.id.send).isEnabled());
        assertEquals(View.GONE, view(form, R.id.progressBar).getVisibility());
        // A picked image deleted before sending makes the send fail later, and the toast count
        // shows that a new toast came even though its text matches the previous one.
        File gone = image("gone.jpg", Color.RED);
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertTrue(gone.delete());
        int toasts = ShadowToast.shownToastCount();
        view(form, R.id.send).performClick();
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(a.getString(R.string.something_wrong), ShadowToast.getTextOfLatestToast());
        // Offline, the refusal is immediate, with no wait, and the send button stays enabled.
        offline();
        view(form, R.id.send).performClick();
        assertEquals(a.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(view(form, R.id.send).isEnabled());
        settle();
        // None of the attempts left a complaint on the server.
        assertEquals(0, api("get-complaints.php", "client_id", id).getAsJsonArray("product").size());
    }

    @Test
    public void noConnectionOnMessagesSupportAndTerms() throws Exception {
        loggedIn("7500005");
        MainActivity a = launch();
        // The network goes down after launch, so each page opened from here meets it.
        offline();
        click(a.findViewById(R.id.navigation_fav));
        assertEquals(a.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // No tabs are made without the message types.
        assertEquals(0, ((TabLayout) view(shown(a), R.id.tabDots)).getTabCount());
        drawer(a, NavigationFragment.LOGIN_SUPPORT);
        assertEquals(a.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(view(shown(a), R.id.support_txt)));
        Terms_Conditions terms = open(a, Terms_Conditions.newInstance("1"));
        // This page's toast is compared as a fixed Arabic text rather than through
        // R.string.network_error.
        assertEquals("خطأ في الاتصال بشبكة الانترنت", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(view(terms, R.id.txt)));
    }

    @Test
    public void emptyStatesOfNotificationsComplaintsAndMessagesLoggedOut() throws Exception {
        // When logged out, the messages page shows its message view.
        MainActivity out = launch();
        click(out.findViewById(R.id.navigation_fav));
        assertEquals(View.VISIBLE, view(shown(out), R.id.message).getVisibility());
        loggedIn("7500006");
        MainActivity a = launch();
        click(a.findViewById(R.id.navigation_cart));
        Fragment notes = shown(a);
        // With no orders, the notification list shows its empty text and image.
        await(() -> view(notes, R.id.txtview_empty_notification).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, view(notes, R.id.image).getVisibility());
        click(a.findViewById(R.id.navigation_fav));
        Messages messages = (Messages) shown(a);
        await(() -> ((TabLayout) view(messages, R.id.tabDots)).getTabCount() == 2);
        settle();
        // The complaints tab, the first child fragment, shows its empty message and image when the
        // client has no complaints.
        Complains list = (Complains) messages.getChildFragmentManager().getFragments().get(0);
        assertEquals(View.VISIBLE, view(list, R.id.message).getVisibility());
        assertEquals(View.VISIBLE, view(list, R.id.image).getVisibility());
    }

    private static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * An 8 by 8 RGB image with only the top-left pixel coloured, written as a JPEG into the cache
     * directory.
     */
    private static File image(String name, Color color) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, color.getRGB());
        File file = new File(context().getCacheDir(), name);
        ImageIO.write(img, "jpg", file);
        return file;
    }

    /**
     * Fetches a URL with a plain OkHttp GET and returns the body's bytes.
     */
    private static byte[] fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
