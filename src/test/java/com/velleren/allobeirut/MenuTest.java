/*
 * Drives the app's menu screens end to end in Robolectric against the backend that JobTest starts
 * once for the JVM. Tests that need a client log one in under a phone number of their own, so
 * favourites, carts and comments stay apart on the shared backend. Each test launches
 * MainActivity, moves through drawer rows, lists and dialogs, and checks both the visible texts
 * and what the backend itself stores, read back through api. The private helpers at the end chain
 * the common paths: section reaches the default section from home, menu opens the first tab's
 * product list, dish opens one product from it, and pick ticks an option.
 */
package com.velleren.allobeirut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velleren.allobeirut.network.models.Slider;
import com.velleren.allobeirut.network.models.SubCategory;
import com.velleren.allobeirut.ui.activity.login.LoginActivity;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.adapter.MainSliderAdapter;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Reviews;
import com.velleren.allobeirut.ui.fragments.main_page.MainFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Add_Rate;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Dish_Fragments;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MenuFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MyCart;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.My_Favourites;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.SectionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3-8: main page, sections, menu, dish and cart, reviews, favourites; and the rules they rest on. */
public class MenuTest extends JobTest {

    @Test
    public void mainPageShowsStripsAndOpensMenuAndDish() {
        // The main page is reached from the home screen's image, so its strips hold the default
        // section's data: two section rows, two slider pages, two most-selling items and one item
        // of the month.
        MainActivity a = section();
        assertTrue(shown(a) instanceof MainFragment);
        RecyclerView sections = a.findViewById(R.id.sections_recycler);
        assertEquals("Grills\nSalads\n", texts(sections));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.slider)).getAdapter().getCount());
        // The slider adapter is also bound by hand, first to a Slider without sub-category data
        // and then, on the same holder, to one that names a dish, as a recycled holder would be;
        // the name view must end visible for the second.
        SubCategory dish = new SubCategory();
        dish.setSub_category_name("Fattoush");
        Slider plain = new Slider(), named = new Slider();
        named.setSub_category_data(new ArrayList<>(List.of(dish)));
        MainSliderAdapter slides = new MainSliderAdapter(a, List.of(plain, named));
        MainSliderAdapter.MyViewHolder slide = slides.onCreateViewHolder(a.findViewById(R.id.slider));
        slides.onBindViewHolder(slide, 0);
        slides.onBindViewHolder(slide, 1);
        assertEquals(View.VISIBLE, slide.itemView.findViewById(R.id.txtview_name).getVisibility());
        assertEquals("Mixed grill meal\nFattoush\n", texts(a.findViewById(R.id.most_selling_recycler)));
        assertEquals("Kafta sandwich\n", texts(a.findViewById(R.id.month_recycler)));
        // Section row 1, Salads, opens the menu with its pager already on page 1, the matching
        // tab.
        row(sections, 1).performClick();
        settle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
        // Back returns to the main page so the month strip can be tapped; its only row opens that
        // product's dish screen.
        a.onBackPressed();
        settle();
        row(a.findViewById(R.id.month_recycler), 0).performClick();
        settle();
        assertEquals("Kafta sandwich", text(a.findViewById(R.id.name)));
    }

    @Test
    public void sectionsListOpensTheMenuAtTheTappedCategory() {
        MainActivity a = launch();
        // Drawer row 1 is the sections list.
        drawer(a, 1);
        assertTrue(shown(a) instanceof SectionsFragment);
        RecyclerView list = a.findViewById(R.id.recycler_home);
        // Each row shows the section's name followed by its description.
        assertTrue(texts(row(list, 1)).startsWith("Salads\nFresh salads"));
        row(list, 1).performClick();
        settle();
        assertTrue(shown(a) instanceof MenuFragment);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void menuTabsListProductsAndTheHeartTogglesAFavourite() throws Exception {
        // The own phone number means this client's favourites start empty, so the counts of 1 and
        // 0 below come from this test alone.
        String id = loggedIn("7300001");
        MainActivity a = launch();
        RecyclerView list = menu(a);
        TabLayout tabs = a.findViewById(R.id.tabDots);
        assertEquals("Grills Salads", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertEquals("Mixed grill meal\nKafta sandwich\n", texts(list));
        View heart = row(list, 1).findViewById(R.id.product_fav);
        // The first tap adds the favourite without a prompt; the backend's list is read directly
        // to check it was stored.
        heart.performClick();
        settle();
        assertEquals(1, api("get-client-fav.php", "client_id", id).getAsJsonArray("product").size());
        // The second tap on the same heart asks first; only the dialog's yes removes it and shows
        // the deleted toast.
        heart.performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        assertEquals(string(R.string.deletedfromfav), ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("get-client-fav.php", "client_id", id).getAsJsonArray("product").size());
        row(list, 1).performClick();
        settle();
        assertTrue(shown(a) instanceof Dish_Fragments);
        // The menu row tapped just before the app goes to the background, then before it is closed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Drawer row 2 is tapped and the activity stopped before settle, so the menu's replies
        // land while it is stopped; once resumed, the menu must still become the shown screen.
        row(c.get().findViewById(R.id.recycler_sidemenu), 2).performClick();
        c.pause().stop();
        settle();
        c.start().resume();
        await(() -> shown(c.get()) instanceof MenuFragment);
        row(c.get().findViewById(R.id.recycler_sidemenu), 2).performClick();
        // The second time the activity is destroyed outright, and the test passes only if the
        // replies that arrive afterwards throw nothing.
        c.pause().stop().destroy();
        settle();
    }

    @Test
    public void aMealGoesToTheCartWithItsChoicesAndTheBadgeCountsIt() throws Exception {
        String id = loggedIn("7300002");
        MainActivity a = launch();
        // Dish 0 is the Mixed grill meal, which has potato, drink, additions and removes sections;
        // its pager holds two images and its sizes list holds two priced rows.
        View v = dish(a, 0).getView();
        assertEquals(2, ((ViewPager) v.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Medium\n4.500 BD\nLarge\n6.000 BD\n", texts(v.findViewById(R.id.recycler_sizes)));
        // Row 1 picks Large.
        row(v.findViewById(R.id.recycler_sizes), 1).performClick();
        pick(v, R.id.potato_rel, R.id.recycler_potatos, 1);
        pick(v, R.id.drink_rel, R.id.recycler_drinks, 0);
        pick(v, R.id.additions_rel, R.id.recycler_additions, 0);
        // The ticked rows map to ids one above their index: size row 1 gives 2, potato 1 gives 2,
        // drink 0 gives 1, addition 0 gives 1 and remove 2 gives 3, as the stored cart line below
        // shows.
        pick(v, R.id.removes_rel, R.id.recycler_removes, 2);
        v.findViewById(R.id.note_rel).performClick();
        type(v, R.id.note, "well done");
        // One press of plus raises the quantity from 1 to 2.
        v.findViewById(R.id.plus).performClick();
        assertEquals("Potato wedges Soft drink Extra cheese Pickles", text(a.findViewById(R.id.optional)) + " "
                + text(a.findViewById(R.id.optional2)) + " " + text(a.findViewById(R.id.additions)) + " " + text(a.findViewById(R.id.removes)));
        v.findViewById(R.id.addtocart).performClick();
        // The cart replaces the dish only after the add reply arrives; settle then lets the badge
        // and the cart list load.
        await(() -> shown(a) instanceof MyCart);
        settle();
        assertEquals(string(R.string.addedtocart), ShadowToast.getTextOfLatestToast());
        // The badge counts cart lines, not units: it reads "1" although the quantity is 2.
        assertEquals("1", text(a.findViewById(R.id.num)));
        assertTrue(texts(row(a.findViewById(R.id.recycler_cart), 0)).contains("Mixed grill meal"));
        JsonObject line = api("get-cart.php", "client_id", id).getAsJsonArray("product").get(0).getAsJsonObject();
        // The stored line in order: sub-category 1, size 2, quantity 2, drink 1, potato 2,
        // addition 1, remove 3, the spicy_type value the screen sent, and the typed note.
        assertEquals("1 2 2 1 2 1 3 2 well done", line.get("sub_category_id").getAsString() + " " + line.get("size_id").getAsString()
                + " " + line.get("quantity").getAsString() + " " + line.get("drink_id").getAsString() + " " + line.get("potato_id").getAsString()
                + " " + line.get("addition_id").getAsString() + " " + line.get("remove_id").getAsString()
                + " " + line.get("spicy_type").getAsString() + " " + line.get("note").getAsString());
    }

    @Test
    public void ownReviewIsAddedEditedListedAndDeleted() throws Exception {
        loggedIn("7300003");
        MainActivity a = launch();
        // Dish 1 is the Kafta sandwich, sub-category 2 on the backend, which is why its comments
        // are fetched with id 2 at the end.
        dish(a, 1);
        // The add-comment icon opens Add_Rate; the helper below fills it, sends it and waits for
        // the dish screen to return.
        a.findViewById(R.id.img_add_comment).performClick();
        settle();
        review(a, 4, "Tasty");
        assertEquals("Tasty", text(a.findViewById(R.id.usercomment)));
        // Edit reopens the form with the current comment filled in, and sending again replaces
        // that comment instead of adding a second one.
        a.findViewById(R.id.edit).performClick();
        settle();
        assertEquals("Tasty", text(a.findViewById(R.id.add_comment)));
        review(a, 5, "Very tasty");
        assertEquals("Very tasty", text(a.findViewById(R.id.usercomment)));
        // More lists every comment on the dish; only this client's one is there, shown under its
        // client name.
        a.findViewById(R.id.more).performClick();
        settle();
        assertTrue(shown(a) instanceof Reviews);
        assertEquals("Test 7300003\nVery tasty\n", texts(row(a.findViewById(R.id.recycler), 0)));
        a.onBackPressed();
        settle();
        // Delete asks first; after yes the own-comment area falls back to the no-comment text and
        // the backend keeps no comments for sub-category 2.
        a.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        assertEquals(string(R.string.commdeleted), ShadowToast.getTextOfLatestToast());
        assertEquals(string(R.string.nocomment), text(a.findViewById(R.id.username)));
        assertEquals(0, api("get-sub-category-comments.php", "sub_category_id", "2").getAsJsonArray("product").size());
    }

    @Test
    public void favouritesListAndRemoveOneAfterConfirming() throws Exception {
        String id = loggedIn("7300004");
        // The favourite is stored through api before launch, so the list gets it on its first
        // fetch; sub-category 3 is Fattoush.
        api("add-fav.php", "client_id", id, "sub_category_id", "3");
        MainActivity a = launch();
        // The favourites screen is opened and left before its reply arrives, so the drawer visit
        // that follows runs after a reply has landed on a screen that is gone.
        leave(a, new My_Favourites());
        drawer(a, 3);
        RecyclerView list = a.findViewById(R.id.recycler_fav);
        assertEquals("Fattoush\n", texts(row(list, 0)));
        row(list, 0).findViewById(R.id.product_fav).performClick();
        // The heart asks first; no keeps the row, so the same row's heart is tapped again and
        // confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        row(list, 0).findViewById(R.id.product_fav).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        settle();
        assertEquals(string(R.string.deletedfromfav), ShadowToast.getTextOfLatestToast());
        // After yes the row is gone from the adapter as well as from the backend.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, api("get-client-fav.php", "client_id", id).getAsJsonArray("product").size());
    }

    /** Refusals in their order: not logged in, no size, a meal without its potato and drink. */
    @Test
    public void addToCartRefusesWithoutLoginSizeOrMealChoices() throws Exception {
        MainActivity a = launch();
        View v = dish(a, 0).getView();
        // Logged out, the refusal comes before any request, so the toast is checked without
        // settle.
        v.findViewById(R.id.addtocart).performClick();
        assertEquals(string(R.string.signinfirst), ShadowToast.getTextOfLatestToast());
        // Logging in afterwards, without reopening the dish, moves the same press on to the next
        // refusal: no size chosen.
        String id = loggedIn("7300005");
        v.findViewById(R.id.addtocart).performClick();
        settle();
        assertEquals(string(R.string.ll), ShadowToast.getTextOfLatestToast());
        row(v.findViewById(R.id.recycler_sizes), 0).performClick();
        // A size and a potato but no drink, so the meal rule refuses; nothing reaches the cart and
        // the dish stays shown.
        pick(v, R.id.potato_rel, R.id.recycler_potatos, 0);
        v.findViewById(R.id.addtocart).performClick();
        settle();
        assertEquals(string(R.string.select_meal_addition), ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("get-cart.php", "client_id", id).getAsJsonArray("product").size());
        assertTrue(shown(a) instanceof Dish_Fragments);
    }

    @Test
    public void theHeartSendsALoggedOutUserToLogin() {
        MainActivity a = launch();
        // Logged out, the heart on the first product starts LoginActivity instead of sending a
        // request.
        row(menu(a), 0).findViewById(R.id.product_fav).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void favouritesShowTheEmptyState() throws Exception {
        loggedIn("7300006");
        MainActivity a = launch();
        drawer(a, 3);
        // With no favourites the message is shown and the list never gets an adapter.
        assertEquals(View.VISIBLE, a.findViewById(R.id.message).getVisibility());
        assertNull(((RecyclerView) a.findViewById(R.id.recycler_fav)).getAdapter());
    }

    /** Offline: add to cart, the menu row and the favourites say so and change nothing. */
    @Test
    public void noConnectionOnTheMenuDishAndFavourites() throws Exception {
        String id = loggedIn("7300007");
        MainActivity a = launch();
        // Dish 1, the Kafta sandwich, has no meal choices, so once size row 0 is ticked the add
        // can only fail on the connection.
        View v = dish(a, 1).getView();
        row(v.findViewById(R.id.recycler_sizes), 0).performClick();
        // Clearing the active network makes the app's connection check fail before any request is
        // sent.
        offline();
        v.findViewById(R.id.addtocart).performClick();
        settle();
        assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, api("get-cart.php", "client_id", id).getAsJsonArray("product").size());
        // The toast is reset before each step so each assertion sees a toast made by that step,
        // not the one before.
        ShadowToast.reset();
        drawer(a, 2);
        assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Offline, the menu row does not open and the dish stays shown.
        assertTrue(shown(a) instanceof Dish_Fragments);
        ShadowToast.reset();
        drawer(a, 3);
        assertEquals(string(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Offline, the favourites leave their empty-state message INVISIBLE, unlike the online
        // empty case where it is VISIBLE.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.message).getVisibility());
    }

    /** The default section, entered as its image on the home screen enters it. */
    private static MainActivity section() {
        MainActivity home = launch();
        // The image starts a new MainActivity; next waits for that intent and launch builds it, so
        // the caller gets the section's activity, not the home one.
        home.findViewById(R.id.feed_img).performClick();
        return launch(next(home));
    }

    /** Drawer row "menu"; returns the first tab's product list. */
    private static RecyclerView menu(MainActivity a) {
        drawer(a, 2);
        // The menu replaces the screen only after the drawer tap, and the list gets its adapter
        // only once the products reply arrives, so both are awaited.
        await(() -> shown(a) instanceof MenuFragment);
        ViewPager pager = a.findViewById(R.id.pager);
        // Page 0 is the first tab, Grills in the default section.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        RecyclerView list = page.getView().findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null);
        return list;
    }

    private static Dish_Fragments dish(MainActivity a, int pos) {
        // settle lets the dish screen fetch its details before it is returned.
        row(menu(a), pos).performClick();
        settle();
        return (Dish_Fragments) shown(a);
    }

    /** Opens an accordion section of the dish and ticks its row i. */
    private static void pick(View dish, int section, int recycler, int i) {
        // The section is opened first so its list is laid out and row can find a bound holder for
        // position i.
        dish.findViewById(section).performClick();
        row(dish.findViewById(recycler), i).performClick();
    }

    /** Fills Add_Rate and sends it; back on the dish with its reviews reloaded. */
    private static void review(MainActivity a, float stars, String comment) {
        // The caller must already be on Add_Rate; the dish screen comes back only after the
        // server's reply, so it is awaited and then settled so its comments reload.
        assertTrue(shown(a) instanceof Add_Rate);
        ((RatingBar) a.findViewById(R.id.add_rate)).setRating(stars);
        ((EditText) a.findViewById(R.id.add_comment)).setText(comment);
        a.findViewById(R.id.rate).performClick();
        await(() -> shown(a) instanceof Dish_Fragments);
        settle();
        assertEquals(string(R.string.rated), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Resolves app strings the same way the app builds its toasts, so assertions compare the same
     * localized text.
     */
    private static String string(int id) {
        return context().getString(id);
    }
}
