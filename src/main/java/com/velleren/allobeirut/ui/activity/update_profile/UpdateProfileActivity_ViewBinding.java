/*
 * Connects UpdateProfileActivity to its layout. The constructor finds each bound view by id,
 * assigns it to the matching activity field, and attaches click listeners that forward to
 * onBackClicked, onSaveClicked and onChoosePicClicked. unbind undoes this by clearing the fields
 * and removing the listeners, and it may be called only once.
 */
package com.velleren.allobeirut.ui.activity.update_profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;

import de.hdodenhof.circleimageview.CircleImageView;

public class UpdateProfileActivity_ViewBinding implements Unbinder {
    private UpdateProfileActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove them.
     */
    private View view7f0a003d;

    private View view7f0a0243;

    private View view7f0a01ea;

    /**
     * Searches from the window's decor view, so any id in the activity's content view is found.
     */
    public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing or the view has another type,
        // and the message names the field.
        target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", CircleImageView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditTextWithFont.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditTextWithFont.class);
        target.emailEdit = Utils.findRequiredViewAsType(source, R.id.email_edit, "field 'emailEdit'", EditTextWithFont.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditTextWithFont.class);
        // The back view is both a field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onBackClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0a003d = view;
        // The debouncing listener ignores a second click that arrives in quick succession, so a
        // fast double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onSaveClicked'");
        view7f0a0243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pic, "method 'onChoosePicClicked'");
        view7f0a01ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChoosePicClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateProfileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user = null;
        target.nameEdit = null;
        target.passwordEdit = null;
        target.emailEdit = null;
        target.progressBar = null;
        target.phoneEdit = null;
        target.back = null;

        view7f0a003d.setOnClickListener(null);
        view7f0a003d = null;
        view7f0a0243.setOnClickListener(null);
        view7f0a0243 = null;
        view7f0a01ea.setOnClickListener(null);
        view7f0a01ea = null;
    }
}
