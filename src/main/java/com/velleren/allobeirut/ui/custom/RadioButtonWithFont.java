/*
 * Behaves exactly as AppCompatRadioButton; the sole constructor requires both a context and an
 * AttributeSet.
 */
package com.velleren.allobeirut.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** The app's RadioButton, inflated from layouts. */
public class RadioButtonWithFont extends AppCompatRadioButton {

    public RadioButtonWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
