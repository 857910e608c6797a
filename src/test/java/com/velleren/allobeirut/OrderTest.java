/*
 * Exercises ordering from the cart to tracking against the backend that JobTest starts once for
 * the JVM. Tests seed carts, addresses and orders straight through api under a client of their
 * own, then drive MainActivity through the cart, the Add_order choice, the address list,
 * Confirm_Order and the orders tabs, checking both the screens and what the backend then stores.
 * Two tests set the theme to green first, which makes api prefix its paths with /menu.
 * closedShopAndGoneDishStopOrdering edits the backend's shared section data and restores it in
 * finally, because that data outlives the test.
 */
package com.velleren.allobeirut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.activity.main.MainActivity;
import com.velleren.allobeirut.ui.fragments.navigation.NavigationFragment;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Add_order;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Client_address;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Confirm_Order;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Current_orders;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Get_Address;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Last_Orders;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.MyCart;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Orders;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Track_Order_DineIn;
import com.velleren.allobeirut.ui.fragments.no_mvp_fragments.Track_order;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9-14: the cart, how to receive the order, addresses, confirming, current orders and tracking, last orders. */
public class OrderTest extends JobTest {

    @Test
    public void cartListsItemsAndTotalsAndDeletesAfterConfirming() throws Exception {
        // The cart holds a Kafta sandwich (dish 2, size 3) and a Mixed grill meal with a drink
        // (dish 1, size 1, drink 1); the badge counts them as "2".
        String c = loggedIn("7400001");
        fill(c, "2", "3");
        api("add-to-cart.php", "client_id", c, "sub_category_id", "1", "size_id", "1", "drink_id", "1");
        MainActivity a = launch();
        assertEquals("2", text(a.findViewById(R.id.num)));
        // The cart rows follow the order the lines were added in: row 0 the sandwich, row 1 the
        // meal.
        click(a.findViewById(R.id.yes_cart));
        View v = shown(a).getView();
        RecyclerView rows = v.findViewById(R.id.recycler_cart);
        assertTrue(texts(row(rows, 0)).contains("Kafta sandwich"));
        assertTrue(texts(row(rows, 1)).contains("Mixed grill meal"));
        // Plus is pressed on both rows; row 0 then reads 2.
        click(row(rows, 1).findViewById(R.id.plus));
        click(row(rows, 0).findViewById(R.id.plus));
        assertEquals("2", text(row(rows, 0).findViewById(R.id.quantity)));
        // A holder bound to the meal, which has a drink, and then to the sandwich must end with
        // the drink row GONE, so a recycled holder does not keep the meal's drink.
        assertEquals(View.GONE, rebound(rows, 1, 0).findViewById(R.id.pepsi_rel).getVisibility());
        // total_ is the cart sum and total_txt the amount shown with the addition: 6.825 is 6.500
        // plus 5%.
        assertEquals("6.500 BD", text(v.findViewById(R.id.total_)));
        assertEquals("6.825 BD", text(v.findViewById(R.id.total_txt)));
        // Deleting row 0, the sandwich, asks with the surecartdelete text first; after yes one
        // line is left and the total drops to 4.500, the medium meal alone.
        click(row(rows, 0).findViewById(R.id.delete));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.surecartdelete), text(d.findViewById(R.id.text)));
        click(d.findViewById(R.id.yes));
        assertEquals(1, lines(c));
        assertEquals("1", text(a.findViewById(R.id.num)));
        assertEquals("4.500 BD", text(shown(a).getView().findViewById(R.id.total_)));
        // The drawer's cart row opens MyCart again as well.
        drawer(a, NavigationFragment.LOGIN_MY_CART);
        assertTrue(shown(a) instanceof MyCart);
    }

    /** Green section: a branch is needed, the total is the cart's with VAT, and a later popup starts with none chosen. */
    @Test
    public void continueOffersDeliveryOrABranch() throws Exception {
        // The theme is set before loggedIn and api read it, so the client and cart belong to the
        // green section.
        SharedPrefsHelper.getInstance().setAppTheme(context(), "green");
        String c = loggedIn("7400002");
        // Fattoush at size 5 and the sandwich at size 3 give the green total of 6.379 checked on
        // Confirm_Order.
        fill(c, "3", "5");
        fill(c, "2", "3");
        MainActivity a = launch();
        View v = toAddOrder(a).getView();
        assertEquals("Delivery", text(v.findViewById(R.id.txt)));
        click(v.findViewById(R.id.takeaway));
        // Takeaway opens a popup window; continue with no branch picked only shows select_branch_
        // and keeps the popup open.
        View popup = popup();
        click(popup.findViewById(R.id.continu));
        assertEquals(context().getString(R.string.select_branch_), ShadowToast.getTextOfLatestToast());
        // Branch row 0 is the Verdun branch, which becomes Confirm_Order's title.
        click(row(popup.findViewById(R.id.recycler_branches), 0));
        click(popup.findViewById(R.id.continu));
        assertTrue(shown(a) instanceof Confirm_Order);
        assertEquals("Verdun branch", text(shown(a).getView().findViewById(R.id.title)));
        assertEquals("6.379", text(shown(a).getView().findViewById(R.id.total_price)));
        // Back on Add_order, the in-café popup starts with no branch picked although one was
        // picked before, so its continue leaves Add_order shown.
        a.getSupportFragmentManager().popBackStackImmediate();
        settle();
        click(shown(a).getView().findViewById(R.id.incafe));
        click(popup().findViewById(R.id.continu));
        assertTrue(shown(a) instanceof Add_order);
        // Delivery goes to the address list instead of a popup.
        click(shown(a).getView().findViewById(R.id.delivery));
        assertTrue(shown(a) instanceof Client_address);
    }

    @Test
    public void addressIsAddedOnTheMapChosenAndDeleted() throws Exception {
        String c = loggedIn("7400003");
        // A single cart line is enough to reach the address list.
        fill(c, "1", "1");
        MainActivity a = launch();
        click(toAddOrder(a).getView().findViewById(R.id.delivery));
        // Add opens the address screen and get_address moves on to the form filled below.
        click(shown(a).getView().findViewById(R.id.add));
        click(shown(a).getView().findViewById(R.id.get_address));
        View form = shown(a).getView();
        click(form.findViewById(R.id.region));
        // Region row 1 is Achrafieh, which the saved address then shows.
        click(row(form.findViewById(R.id.region_recycler), 1));
        type(form, R.id.block, "12");
        type(form, R.id.road, "Bliss");
        type(form, R.id.building, "7");
        click(form.findViewById(R.id.confirm_address));
        assertTrue(shown(a) instanceof Client_address);
        RecyclerView rows = shown(a).getView().findViewById(R.id.recycler_cart);
        assertTrue(texts(row(rows, 0)).contains("Achrafieh"));
        // Ticking check selects the address, and continue carries its region onto the next screen.
        click(row(rows, 0).findViewById(R.id.check));
        click(shown(a).getView().findViewById(R.id.continu));
        assertEquals("Achrafieh", text(shown(a).getView().findViewById(R.id.region)));
        // The same address list is reached from the account screen's address entry, where delete
        // asks and, after yes, removes it on the backend.
        drawer(a, NavigationFragment.LOGIN_MY_ACCOUNT_POS);
        click(shown(a).getView().findViewById(R.id.address));
        click(row(shown(a).getView().findViewById(R.id.recycler_cart), 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(0, api("get-client-addresses.php", "client_id", c).getAsJsonArray("product").size());
    }

    @Test
    public void confirmPlacesTheOrderEmptiesTheCartAndOpensTheOrders() throws Exception {
        String c = loggedIn("7400004");
        fill(c, "2", "3");
        fill(c, "3", "5");
        // The address is in region 1, Hamra, which Confirm_Order shows.
        address(c, "1");
        MainActivity a = launch();
        click(toAddOrder(a).getView().findViewById(R.id.delivery));
        View v = chooseAddress(a).getView();
        assertEquals("Hamra", text(v.findViewById(R.id.region)));
        // 5.725 is the amount Confirm_Order shows and also the net_price the backend records for
        // the placed order, checked at the end.
        assertEquals("5.725", text(v.findViewById(R.id.total_price)));
        assertTrue(texts(v.findViewById(R.id.recycler_cart)).contains("Fattoush"));
        // Lines on Confirm_Order are shown without their delete button.
        assertEquals(View.GONE, row(v.findViewById(R.id.recycler_cart), 0).findViewById(R.id.delete).getVisibility());
        assertEquals("Cash", text(v.findViewById(R.id.cash_txt)));
        click(v.findViewById(R.id.cash));
        click(v.findViewById(R.id.continu));
        // The orders screen opens once the confirm reply arrives.
        await(() -> shown(a) instanceof Orders);
        assertEquals(0, lines(c));
        // After ordering the cart is empty on the backend and the badge shows empty text, not "0".
        assertEquals("", text(a.findViewById(R.id.num)));
        assertEquals("5.725", netPrice(c));
    }

    /** A delivery and an in-café order at their last stages stay in the current orders, and tracking shows that stage;
     *  opened with an order's id, the list goes on to its tracking. */
    @Test
    public void currentOrderIsListedAndTracked() throws Exception {
        String c = loggedIn("7400005");
        String delivery = order(c, address(c, "1"));
        // The delivery order is moved on three times by the backend.
        for (int i = 0; i < 3; i++) backend.advanceOrder(false, delivery);
        String inCafe = order(c, null);
        // Each call returns the order's new status value; the in-café order reads "1" and then "3"
        // after two calls.
        assertEquals("1", backend.advanceOrder(false, inCafe));
        assertEquals("3", backend.advanceOrder(false, inCafe));
        // Both orders are also listed by my-last-orders.php, yet the screens below must show them
        // among the current orders.
        assertEquals(2, orders(c, "my-last-orders.php"));
        MainActivity a = launch();
        // Current_orders is opened and left before its reply lands; the drawer visit then checks
        // that the list still loads.
        leave(a, new Current_orders());
        drawer(a, NavigationFragment.LOGIN_MY_ORDER_POS);
        // Current_orders is a child fragment of the orders screen and its rows are plain children
        // of a LinearLayout, newest first, so child 1 is the delivery order placed earlier.
        LinearLayout rows = child(a, Current_orders.class).getView().findViewById(R.id.container);
        assertEquals(2, rows.getChildCount());
        // Check on the delivery order opens Track_order with that order's id and its third stage
        // lit.
        click(rows.getChildAt(1).findViewById(R.id.check));
        View v = shown(a).getView();
        assertTrue(shown(a) instanceof Track_order);
        assertEquals(delivery, text(v.findViewById(R.id.num)));
        assertEquals(View.VISIBLE, v.findViewById(R.id.stat3_green).getVisibility());
        a.getSupportFragmentManager().popBackStackImmediate();
        settle();
        // The list is looked up again after going back rather than reused.
        rows = child(a, Current_orders.class).getView().findViewById(R.id.container);
        // Child 0, the in-café order, opens Track_Order_DineIn with its second stage lit.
        click(rows.getChildAt(0).findViewById(R.id.check));
        assertTrue(shown(a) instanceof Track_Order_DineIn);
        assertEquals(View.VISIBLE, shown(a).getView().findViewById(R.id.stat2_green).getVisibility());
        // Given an "id" argument, Current_orders goes on to that order's tracking once its list
        // arrives; going back then returns to the list, not past it.
        Current_orders byId = new Current_orders();
        Bundle args = new Bundle();
        args.putString("id", delivery);
        byId.setArguments(args);
        open(a, byId);
        await(() -> shown(a) instanceof Track_order);
        assertEquals(delivery, text(shown(a).getView().findViewById(R.id.num)));
        leave(a);
        assertTrue(shown(a) instanceof Current_orders);
    }

    /** Green section: a past order is reordered for takeaway at the amount that the new order is placed for. */
    @Test
    public void lastOrderIsReorderedThroughOrdering() throws Exception {
        SharedPrefsHelper.getInstance().setAppTheme(context(), "green");
        String c = loggedIn("7400006");
        fill(c, "3", "5");
        // lastOrder places an in-café order in the green section and advances it three times
        // there, so it shows under last orders.
        lastOrder(c);
        MainActivity a = launch();
        // Last_Orders is opened and left before its reply lands.
        leave(a, new Last_Orders());
        reorder(a);
        click(shown(a).getView().findViewById(R.id.takeaway));
        View popup = popup();
        click(row(popup.findViewById(R.id.recycler_branches), 0));
        click(popup.findViewById(R.id.continu));
        // The reordered cart's second line rebound to the first must leave the drink row GONE, as
        // in the cart test.
        assertEquals(View.GONE, rebound(shown(a).getView().findViewById(R.id.recycler_cart), 1, 0).findViewById(R.id.pepsi_rel).getVisibility());
        // 5.906 shown on Confirm_Order must match the net_price the backend stores for the new
        // order.
        assertEquals("5.906", text(shown(a).getView().findViewById(R.id.total_price)));
        click(shown(a).getView().findViewById(R.id.continu));
        await(() -> shown(a) instanceof Orders);
        assertEquals(2, orders(c, "my-current-orders.php"));
        assertEquals("5.906", netPrice(c));
    }

    /** The empty cart shows its message and no continue; without a connection the cart is not fetched. */
    @Test
    public void emptyCartAndNoConnection() throws Exception {
        loggedIn("7400007");
        MainActivity a = launch();
        click(a.findViewById(R.id.yes_cart));
        View v = shown(a).getView();
        // The empty cart shows its message and hides continue, so no order can start from it.
        assertEquals(View.VISIBLE, v.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.continu).getVisibility());
        offline();
        // Offline, the drawer's cart row only toasts network_error.
        drawer(a, NavigationFragment.LOGIN_MY_CART);
        assertEquals(context().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    /** No address, an empty form, none chosen, then an order below the region's minimum. */
    @Test
    public void addressRulesAndRegionMinimum() throws Exception {
        String c = loggedIn("7400008");
        fill(c, "2", "3");
        fill(c, "3", "5");
        MainActivity a = launch();
        click(toAddOrder(a).getView().findViewById(R.id.delivery));
        // Continue with no saved address toasts addaddress.
        click(shown(a).getView().findViewById(R.id.continu));
        assertEquals(context().getString(R.string.addaddress), ShadowToast.getTextOfLatestToast());
        click(shown(a).getView().findViewById(R.id.add));
        click(shown(a).getView().findViewById(R.id.get_address));
        // Confirming the empty form toasts completedata and stays on Get_Address.
        click(shown(a).getView().findViewById(R.id.confirm_address));
        assertEquals(context().getString(R.string.completedata), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof Get_Address);
        // An address in region 2 is added through api while the app is on the form.
        String address = address(c, "2");
        // Two pops leave both address screens, so the list fetched on return includes the new
        // address.
        a.getSupportFragmentManager().popBackStackImmediate();
        a.getSupportFragmentManager().popBackStackImmediate();
        settle();
        // Continue with no address ticked toasts choose.
        click(shown(a).getView().findViewById(R.id.continu));
        assertEquals(context().getString(R.string.choose), ShadowToast.getTextOfLatestToast());
        // The cart total is below region 2's minimum, so continue toasts min_order with 5.
        click(chooseAddress(a).getView().findViewById(R.id.continu));
        assertEquals(context().getString(R.string.min_order, "5"), ShadowToast.getTextOfLatestToast());
        // The backend also refuses the same order sent directly, answering success 0, so no
        // current order exists.
        assertEquals(0, api("confirm-order.php", "client_id", c, "deliver_id", "1", "client_address_id", address, "payment", "1")
                .get("success").getAsInt());
        assertEquals(0, orders(c, "my-current-orders.php"));
    }

    /** Continue and reorder while the shop takes no orders (once leaving before the reply), then a reorder whose dish is
     *  gone while the shop gives a fractional discount. */
    @Test
    public void closedShopAndGoneDishStopOrdering() throws Exception {
        String c = loggedIn("7400009");
        lastOrder(c);
        fill(c, "2", "3");
        // settings and dish are the backend's own objects for the default section, so editing them
        // changes every later reply until restored.
        JsonObject settings = backend.section(false).get("settings").getAsJsonObject();
        JsonObject dish = backend.section(false).find("products", "sub_category_id", "1");
        // accept_orders "0" makes the shop take no orders.
        settings.addProperty("accept_orders", "0");
        try {
            MainActivity a = launch();
            click(a.findViewById(R.id.yes_cart));
            click(shown(a).getView().findViewById(R.id.continu));
            // Continue from the cart shows cantorder in a popup and stays on MyCart.
            assertEquals(context().getString(R.string.cantorder), popupText());
            assertTrue(shown(a) instanceof MyCart);
            reorder(a);
            assertEquals(context().getString(R.string.cantorder), popupText());
            LinearLayout rows = child(a, Last_Orders.class).getView().findViewById(R.id.container);
            // Reorder is pressed once more and the screen left at once, before its reply arrives.
            assertTrue(rows.getChildAt(0).findViewById(R.id.reorder).performClick());
            leave(a);
            settings.addProperty("accept_orders", "1");
            settings.addProperty("discount_percentage", "2.5");
            // Orders reopen with a 2.5 discount while dish 1, the meal in the past order, is
            // marked unavailable, so the reorder shows notavailable and the orders screen stays.
            dish.addProperty("available", "0");
            reorder(a);
            assertEquals(context().getString(R.string.notavailable), popupText());
            assertTrue(shown(a) instanceof Orders);
        } finally {
            // The values are restored whatever fails, since the backend serves every later test in
            // the JVM.
            settings.addProperty("accept_orders", "1");
            settings.addProperty("discount_percentage", "0");
            dish.remove("available");
        }
    }

    private static void fill(String client, String dish, String size) throws Exception {
        // Adds one cart line of dish at size with no extras.
        api("add-to-cart.php", "client_id", client, "sub_category_id", dish, "size_id", size);
    }

    private static int lines(String client) throws Exception {
        // Counts the cart's product entries less one, never below 0; the cart test reads 1 here
        // once two lines are cut to one, so the reply carries one entry beyond the lines.
        return Math.max(0, api("get-cart.php", "client_id", client).getAsJsonArray("product").size() - 1);
    }

    private static int orders(String client, String endpoint) throws Exception {
        // The number of entries in endpoint's product array for the client.
        return api(endpoint, "client_id", client).getAsJsonArray("product").size();
    }

    private static String address(String client, String region) throws Exception {
        // Fixed block, road and building; the returned id is the first product's
        // client_address_id.
        JsonObject r = api("add-client-address.php", "client_id", client, "region_id", region, "block", "1", "road", "2", "building", "3");
        return r.getAsJsonArray("product").get(0).getAsJsonObject().get("client_address_id").getAsString();
    }

    /** The net price of the client's newest order. */
    private static String netPrice(String client) throws Exception {
        // Entry 0 of the current orders is taken as the newest.
        return api("my-current-orders.php", "client_id", client).getAsJsonArray("product").get(0).getAsJsonObject().get("net_price").getAsString();
    }

    /** A placed order: delivery to the address, or in the café at branch 1 when address is null. */
    private static String order(String client, String address) throws Exception {
        // The meal with its drink is added first so the confirm has a line to order.
        api("add-to-cart.php", "client_id", client, "sub_category_id", "1", "size_id", "1", "drink_id", "1");
        // deliver_id is 1 with an address and 3 without; branch 1 is sent either way, and
        // client_address_id is empty for the café.
        return api("confirm-order.php", "client_id", client, "deliver_id", address == null ? "3" : "1", "branch_id", "1",
                "client_address_id", address == null ? "" : address, "payment", "1").get("order_id").getAsString();
    }

    private static void lastOrder(String client) throws Exception {
        String id = order(client, null);
        // The theme picks the section to advance, the same one api placed the order in.
        boolean green = SharedPrefsHelper.getInstance().getAppTheme(context()).equals("green");
        for (int i = 0; i < 3; i++) backend.advanceOrder(green, id);
    }

    /** A holder of list bound to item from, then bound again to item to as a recycled holder is; its row. */
    @SuppressWarnings("unchecked")
    private static View rebound(RecyclerView list, int from, int to) {
        // The holder is made straight from the adapter, outside the list's layout, so both binds
        // hit the same holder with nothing in between.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, from);
        adapter.onBindViewHolder(holder, to);
        return holder.itemView;
    }

    private static View popup() {
        // The latest PopupWindow Robolectric recorded for the application, as opened by Add_order
        // or by the refusals.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String popupText() {
        return text(popup().findViewById(R.id.text));
    }

    private static <F extends Fragment> F child(MainActivity a, Class<F> type) {
        // Searches only the shown screen's child fragments, where the orders tabs keep
        // Current_orders and Last_Orders; fails with the type's name when none matches.
        for (Fragment f : shown(a).getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static Add_order toAddOrder(MainActivity a) {
        // Opens the cart from the toolbar, then continues to the receive choice.
        click(a.findViewById(R.id.yes_cart));
        click(shown(a).getView().findViewById(R.id.continu));
        return (Add_order) shown(a);
    }

    /** On the address list: ticks the first address and continues. */
    private static Fragment chooseAddress(MainActivity a) {
        // Ticks the first address row and continues to Confirm_Order.
        click(row(shown(a).getView().findViewById(R.id.recycler_cart), 0).findViewById(R.id.check));
        click(shown(a).getView().findViewById(R.id.continu));
        return shown(a);
    }

    /** Drawer orders → the last orders tab → reorder on the first row. */
    private static void reorder(MainActivity a) {
        // Tab 1 is selected by hand and settle lets Last_Orders load before its first row is used.
        drawer(a, NavigationFragment.LOGIN_MY_ORDER_POS);
        ((TabLayout) shown(a).getView().findViewById(R.id.tabDots)).getTabAt(1).select();
        settle();
        LinearLayout rows = child(a, Last_Orders.class).getView().findViewById(R.id.container);
        click(rows.getChildAt(0).findViewById(R.id.reorder));
    }
}
