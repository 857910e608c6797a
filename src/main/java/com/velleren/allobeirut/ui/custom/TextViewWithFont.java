/*
 * Passes its context and attributes straight to AppCompatTextView and changes nothing else about
 * it.
 */
package com.velleren.allobeirut.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's TextView, inflated from layouts. */
public class TextViewWithFont extends AppCompatTextView {

    public TextViewWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
