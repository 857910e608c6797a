/*
 * After the superclass applies the layout attributes, re-sets the resulting typeface in bold, so
 * any font family from XML is kept.
 */
package com.velleren.allobeirut.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A bold TextView, inflated from layouts. */
public class BoldTextView extends AppCompatTextView {

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
