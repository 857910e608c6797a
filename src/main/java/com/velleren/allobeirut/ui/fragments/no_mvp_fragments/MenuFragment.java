/*
 * Reads the categories from the arguments and adds one Menu_Page per category to a MenuTabAdapter,
 * in list order. It then binds the adapter to the pager and the tab strip, and only after that
 * selects the starting tab.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.network.models.ParentCategory;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.MenuTabAdapter;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

/**
 * The menu: a tab per parent category in "cat", each listing its products, opened on tab "pos".
 */
public class MenuFragment extends BaseFragment {
    @BindView(R.id.tabDots)
    TabLayout tabDots;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initUI() {
        // The caller must supply this list under "cat"; each entry becomes one tab.
        ArrayList<ParentCategory> cat = getArguments().getParcelableArrayList("cat");
        MenuTabAdapter adapter = new MenuTabAdapter(getChildFragmentManager());
        for (ParentCategory category : cat)
            adapter.addFrag(Menu_Page.newInstance(category), category.getParent_category_name());
        pager.setAdapter(adapter);
        tabDots.setupWithViewPager(pager);
        // Runs after setAdapter so the index refers to existing pages; a missing "pos" reads as 0,
        // the first tab.
        pager.setCurrentItem(getArguments().getInt("pos"));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.menu));
            mListener.removeBackground();
        }
    }
}
