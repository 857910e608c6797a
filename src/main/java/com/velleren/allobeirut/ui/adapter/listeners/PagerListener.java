package com.velleren.allobeirut.ui.adapter.listeners;

/**
 * Told when a pager page's arrow is tapped.
 */
public interface PagerListener {
    void onItemClicked();
}
