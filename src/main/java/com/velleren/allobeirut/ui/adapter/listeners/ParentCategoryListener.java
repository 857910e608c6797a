package com.velleren.allobeirut.ui.adapter.listeners;

/**
 * Told which parent category was tapped.
 */
public interface ParentCategoryListener {
    void onParentCategoryClicked(String parentCategoryId, String parentCategoryName);
}
