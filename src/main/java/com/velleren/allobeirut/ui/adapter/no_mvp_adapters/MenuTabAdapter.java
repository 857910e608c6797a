/*
 * Keeps fragments and titles as two parallel lists that addFrag fills together, so index i of each
 * describes page i. The page count comes from fragments.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment and tab title each, in the order they are added.
 */
public class MenuTabAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<String> titles = new ArrayList<>();

    public MenuTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages should be added before the adapter is attached to a ViewPager; addFrag does not call
     * notifyDataSetChanged.
     */
    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
