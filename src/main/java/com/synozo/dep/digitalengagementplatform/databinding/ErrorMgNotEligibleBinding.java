/*
 * Binds a not-eligible screen made of a done Button, an image, and a title and subtitle under a
 * ConstraintLayout root. bind looks up the four children in a fixed order, records each id before
 * its lookup, and throws on the first one missing. It has no inflate method, so the caller
 * provides the inflated root.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ErrorMgNotEligibleBinding implements ViewBinding {
    public final Button doneButton;
    public final ImageView notEligibleImg;
    public final TextView notEligibleMgSubTitleLbl;
    public final TextView notEligibleMgTitle;
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ErrorMgNotEligibleBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.doneButton = button;
        this.notEligibleImg = imageView;
        this.notEligibleMgSubTitleLbl = textView;
        this.notEligibleMgTitle = textView2;
    }

    public static ErrorMgNotEligibleBinding bind(View view) {
        // Holds the id of the view currently looked up, for the error message
        int i = R.id.done_button;
        // findChildViewById is generic, so the result is typed as Button by this assignment; a
        // view with this id but of another type would fail the implicit cast with
        // ClassCastException.
        Button button = ViewBindings.findChildViewById(view, R.id.done_button);
        if (button != null) {
            i = R.id.not_eligible_img;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.not_eligible_img);
            if (imageView != null) {
                i = R.id.not_eligible_mg_sub_title_lbl;
                TextView textView = ViewBindings.findChildViewById(view, R.id.not_eligible_mg_sub_title_lbl);
                if (textView != null) {
                    i = R.id.not_eligible_mg_title;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.not_eligible_mg_title);
                    if (textView2 != null) {
                        return new ErrorMgNotEligibleBinding((ConstraintLayout) view, button, imageView, textView, textView2);
                    }
                }
            }
        }
        // Example: if the done button is missing, i still holds done_button and none of the later
        // lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
