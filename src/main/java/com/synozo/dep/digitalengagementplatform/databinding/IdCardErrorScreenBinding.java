/*
 * Binds the ID card error screen, a LinearLayout root with one retry button; only bind is offered,
 * so the caller must pass a root that is already inflated.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class IdCardErrorScreenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button retryButton;

    private IdCardErrorScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button retryButton
    ) {
        this.rootView = rootView;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static IdCardErrorScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If no child has this id, the block is left early and the NullPointerException below
            // names this resource; otherwise the root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            id = R.id.id_card_retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            return new IdCardErrorScreenBinding((LinearLayout) rootView, retryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
