/*
 * Builds the navigation drawer from two fixed lists of localized titles, one for signed-in users
 * and one for guests, and binds each row's title and icon by its position. The position constants
 * give each entry's index in these lists, so a row's meaning, its icon and the index reported to
 * NavigationAdapterListener all depend on the list order set in the constructor. changeLoginStatus
 * swaps which list is shown, while onBindViewHolder reads titles from the list chosen by isLogin.
 * Under the green theme the about entry gets a different title and the icons are tinted.
 */
package com.velleren.allobeirut.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.ui.adapter.listeners.NavigationAdapterListener;

import java.util.Arrays;
import java.util.List;

public class SideMenuRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Indexes 0 to 2 are shared by both menus; LOGIN_ constants index the 13-entry loginMenuList
     * and OUT_ constants index the 9-entry logoutMenuList.
     */
    public static final int HOME_POS = 0;
    public static final int SECTIONS = 1;
    public static final int MENU = 2;
    public static final int LOGIN_MY_FAV_POS = 3;
    public static final int LOGIN_MY_CART = 4;
    public static final int LOGIN_MY_ORDER_POS = 5;
    public static final int LOGIN_MY_ACCOUNT_POS = 6;
    public static final int LOGIN_ABOUT = 7;
    public static final int LOGIN_CALL_US = 8;
    public static final int LOGIN_SUPPORT = 9;
    public static final int LOGIN_COMPLAINS = 10;
    public static final int LOGIN_LANG = 11;
    public static final int LOGIN_LOGOUT_POS = 12;
    /**
     * OUT_ values reuse numbers from the LOGIN_ set (6 is both LOGIN_MY_ACCOUNT_POS and
     * OUT_LOGIN_POS), so a position can only be read together with the current isLogin.
     */
    public static final int OUT_LOGIN_POS = 6;
    public static final int OUT_REG_POS = 7;
    public static final int OUT_ABOUT = 3;
    public static final int OUT_CALL_US = 4;
    public static final int OUT_SUPPORT = 5;
    public static final int OUT_LANG = 8;

    private NavigationAdapterListener listener;
    private boolean  isLogin = false ;
    private List loginMenuList;
    private List logoutMenuList;
    private List menuList;
    private int selectedPosition;
    private Context context;
    public SideMenuRecyclerAdapter(Context context, List items, boolean isLogin ,
                                   NavigationAdapterListener listener) {
        super(context, items);
        this.listener = listener;
        this.context = context;
        this.isLogin = isLogin;
        // The entries must stay in the order of the LOGIN_ constants; inserting one shifts every
        // later title, icon and reported position.
        loginMenuList = Arrays.asList(context.getString(R.string.home),
                context.getString(R.string.sections),
                context.getString(R.string.menu),
                context.getString(R.string.myfav),
                context.getString(R.string.cart),
                context.getString(R.string.myorders),
                context.getString(R.string.myaccount),
                context.getString(R.string.about),
                context.getString(R.string.callus),
                context.getString(R.string.technical),
                context.getString(R.string.complaints),
                context.getString(R.string.change_lang),
                context.getString(R.string.logout));
        // The order here must match the OUT_ constants: about 3, call us 4, support 5, login 6,
        // sign-up 7, language 8.
        logoutMenuList = Arrays.asList(
                context.getString(R.string.home),
                context.getString(R.string.sections),
                context.getString(R.string.menu),
                context.getString(R.string.about),
                context.getString(R.string.callus),
                context.getString(R.string.technical),
                context.getString(R.string.login),
                context.getString(R.string.signup),
                context.getString(R.string.change_lang));

        // Arrays.asList returns a fixed-size list that still allows set, so the about title is
        // replaced in place before either list is chosen.
        if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green")){
            loginMenuList.set(LOGIN_ABOUT,context.getString(R.string.about_abofady));
            logoutMenuList.set(OUT_ABOUT,context.getString(R.string.about_abofady));
        }

        if (isLogin){
            menuList = loginMenuList;

        }
        else {
            menuList = logoutMenuList;
        }
        setItemList(menuList);
    }

    @Override
    protected BaseViewHolder getViewHolder(View view) {
        return new NavigationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {
        final NavigationViewHolder holder = (NavigationViewHolder) viewHolder;
        // The click captures the bound position, stores it, rebinds every row, then reports pos
        // and the holder to the listener.
        holder.rootView.setOnClickListener(view -> {
            selectedPosition = pos;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onNaigationItemSelected(pos, viewHolder);
            }
        });


        // The title comes straight from the list that matches isLogin, so pos must be within that
        // list's size; the chain below maps the same pos to a drawable and falls back to the home
        // icon.
        if (isLogin){
            String title = (String) loginMenuList.get(pos);
            holder.titleTxtView.setText(title);

            int resID;
            if (pos == HOME_POS){
                resID = R.drawable.home;
            }
            else if (pos == SECTIONS){
                resID = R.drawable.sections;
            }
            else if (pos == MENU){
                resID = R.drawable.menu;
            }
            else if (pos == LOGIN_MY_ORDER_POS){
                resID = R.drawable.orders;
            }else if (pos == LOGIN_MY_FAV_POS){
                resID = R.drawable.myfav;
            }else if (pos == LOGIN_MY_CART){
                resID = R.drawable.cart;
            }else if (pos == LOGIN_ABOUT){
                resID = R.drawable.about;
            }else if (pos == LOGIN_CALL_US){
                resID = R.drawable.call;
            }else if (pos == LOGIN_LANG){
                resID = R.drawable.language;
            }else if (pos == LOGIN_COMPLAINS){
                resID = R.drawable.complaints;
            }
            else if (pos == LOGIN_SUPPORT){
                resID = R.drawable.support;
            }
            else if (pos == LOGIN_MY_ACCOUNT_POS){
                resID = R.drawable.register;
            }
            else if (pos == LOGIN_LOGOUT_POS){
                resID = R.drawable.logout;
            }else {
                resID = R.drawable.home;
            }
            holder.rootView.setVisibility(View.VISIBLE);
            // SRC_IN recolours the icon's opaque pixels with the green theme's primary colour.
            if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green"))
                holder.imgview.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.imgview.setImageDrawable(context.getResources().getDrawable(resID));



        }
        else {
            // In guest rows pos is read against the OUT_ constants; for example, 6 means login and
            // shows the logout drawable, and 7 means sign-up and shows the register drawable.
            String title = (String) logoutMenuList.get(pos);
            holder.titleTxtView.setText(title);

            int resID;
            if (pos == HOME_POS){
                resID = R.drawable.home;
            }
            else if (pos == SECTIONS){
                resID = R.drawable.sections;
            }
            else if (pos == MENU){
                resID = R.drawable.menu;
            }
            else if (pos == OUT_CALL_US){
                resID = R.drawable.call;
            }
            else if (pos == OUT_SUPPORT){
                resID = R.drawable.support;
            }
            else if (pos == OUT_LOGIN_POS){
                resID = R.drawable.logout;
            }
            else if (pos == OUT_REG_POS){
                resID = R.drawable.register;
            }
            else if (pos == OUT_ABOUT){
                resID = R.drawable.about;
            }
            else if (pos == OUT_LANG){
                resID = R.drawable.language;
            }

                else {
                resID = R.drawable.home;
            }
            // The guest branch applies the same green tint before setting the icon.
            if (SharedPrefsHelper.getInstance().getAppTheme(context).equals("green"))
                holder.imgview.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary2), android.graphics.PorterDuff.Mode.SRC_IN);
            holder.imgview.setImageDrawable(context.getResources().getDrawable(resID));

        }
    }

    @Override
    protected int getCellId() {
        return R.layout.cell_nav_item;
    }

    public class NavigationViewHolder extends BaseViewHolder {
        TextView titleTxtView;
        View rootView;
        ImageView imgview;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            titleTxtView = itemView.findViewById(R.id.txtview_item_title);
            rootView = itemView.findViewById(R.id.layout_root);
            imgview = itemView.findViewById(R.id.imgview_item);
        }
    }
    /**
     * Picks the list for the current isLogin and hands it to the base adapter, as the constructor
     * does at the end.
     */
    private void setMenuList() {
        menuList = isLogin ? loginMenuList : logoutMenuList;
        setItemList(menuList);
    }

    /**
     * Call this when the session changes so titles and icons follow the other list; the positions
     * the listener receives then refer to the other constant set.
     */
    public void changeLoginStatus(boolean isLogin) {
        this.isLogin = isLogin;
        setMenuList();
    }
}
