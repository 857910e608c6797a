/*
 * Adds no behaviour to AppCompatEditText, and its only constructor takes an AttributeSet as well
 * as the context.
 */
package com.velleren.allobeirut.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The app's EditText, inflated from layouts. */
public class EditTextWithFont extends AppCompatEditText {

    public EditTextWithFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
