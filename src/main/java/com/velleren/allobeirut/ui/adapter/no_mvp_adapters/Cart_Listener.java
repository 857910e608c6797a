/*
 * Callback the cart adapter runs after the server confirms an item's deletion.
 */
package com.velleren.allobeirut.ui.adapter.no_mvp_adapters;

public interface Cart_Listener {
    void onDeleteCartItem();

}
