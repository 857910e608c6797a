/*
 * Adds nothing to AppCompatButton; since only the context-and-attributes constructor is declared,
 * code cannot build it from a context alone.
 */
package com.velleren.allobeirut.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The app's Button, inflated from layouts. */
public class ButtonWithFont extends AppCompatButton {

    public ButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
