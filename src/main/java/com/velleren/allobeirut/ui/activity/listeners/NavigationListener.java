/*
 * Reports the position of a selected navigation item to whoever implements it.
 */
package com.velleren.allobeirut.ui.activity.listeners;

public interface NavigationListener {
    void onNavigationItemSelected(int position);
}
