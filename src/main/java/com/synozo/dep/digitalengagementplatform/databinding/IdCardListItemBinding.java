/*
 * Binds one row of an ID card list: a ConstraintLayout root holding an info button image, a phone
 * icon, and title and value text views. inflate creates a row and passes it to bind. bind casts
 * the root, then finds the four children by id and throws an exception naming the first one that
 * is missing.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class IdCardListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both fields, so a change
     * through either field affects the whole row.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView idCardInfoButton;

    @NonNull
    public final ImageView itemPhoneIcon;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemValue;

    private IdCardListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout,
            @NonNull ImageView idCardInfoButton,
            @NonNull ImageView itemPhoneIcon,
            @NonNull TextView itemTitle,
            @NonNull TextView itemValue
    ) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.idCardInfoButton = idCardInfoButton;
        this.itemPhoneIcon = itemPhoneIcon;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdCardListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent only supplies layout params here; attachToParent true requires a non-null parent
        // or addView throws.
        View root = inflater.inflate(R.layout.id_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdCardListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast comes before any lookup and before id is set, so a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view
            // NullPointerException.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.id_card_info_button;
            ImageView idCardInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (idCardInfoButton == null) {
                break missingId;
            }

            id = R.id.item_phone_icon;
            ImageView itemPhoneIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemPhoneIcon == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.item_value;
            TextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            return new IdCardListItemBinding((ConstraintLayout) rootView, itemLayout,
                    idCardInfoButton, itemPhoneIcon, itemTitle, itemValue);
        }
        // Example: a row layout with item_title but no item_value breaks at the last check, so id
        // is R.id.item_value and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
