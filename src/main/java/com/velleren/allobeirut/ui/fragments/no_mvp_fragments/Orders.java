/*
 * Adds Current_orders and then Last_Orders to a MenuTabAdapter with translated titles and binds it
 * to the pager and tab strip; onResume sets the toolbar title.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.MenuTabAdapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

/**
 * The user's orders in two tabs: current orders and last orders.
 */
public class Orders extends BaseFragment {
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initUI() {
        MenuTabAdapter adapter = new MenuTabAdapter(getChildFragmentManager());
        adapter.addFrag(new Current_orders(), getString(R.string.current_orders));
        adapter.addFrag(new Last_Orders(), getString(R.string.last_orders));
        // The adapter is set before setupWithViewPager so the tab strip creates its tabs from the
        // titles right away.
        pager.setAdapter(adapter);
        tabDots.setupWithViewPager(pager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When mListener is null, the toolbar is left unchanged.
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.myorders));
            mListener.removeBackground();
        }
    }
}
