/*
 * Declares the presenter operation that returns the logged-in client's identifier.
 */
package com.velleren.allobeirut.ui.fragments.base;

public interface BaseContract {

    interface BasePresenter {
        String getClientId();
    }
}
