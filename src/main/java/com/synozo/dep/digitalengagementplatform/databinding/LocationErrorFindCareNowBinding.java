/*
 * Binds the location error screen: a ScrollView root with a retry button, an error image, a header
 * and a description text view. Only bind is offered, so the root must already be inflated. bind
 * finds the four children by id and throws an exception naming the first one that is missing.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class LocationErrorFindCareNowBinding implements ViewBinding {

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button errorRetryButton;

    @NonNull
    public final ImageView locationError;

    /**
     * Same ScrollView as rootView, obtained by casting the root inside bind.
     */
    @NonNull
    public final ScrollView contentScrollView;

    @NonNull
    public final TextView locationErrorHeader;

    @NonNull
    public final TextView tryAgainOrLaterDescription;

    private LocationErrorFindCareNowBinding(
            @NonNull ScrollView rootView,
            @NonNull Button errorRetryButton,
            @NonNull ImageView locationError,
            @NonNull ScrollView contentScrollView,
            @NonNull TextView locationErrorHeader,
            @NonNull TextView tryAgainOrLaterDescription
    ) {
        this.rootView = rootView;
        this.errorRetryButton = errorRetryButton;
        this.locationError = locationError;
        this.contentScrollView = contentScrollView;
        this.locationErrorHeader = locationErrorHeader;
        this.tryAgainOrLaterDescription = tryAgainOrLaterDescription;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationErrorFindCareNowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the failure path names the id of the lookup that returned
        // null.
        int id;
        missingId:
        {
            id = R.id.error_retry_button;
            Button errorRetryButton = ViewBindings.findChildViewById(rootView, id);
            if (errorRetryButton == null) {
                break missingId;
            }

            id = R.id.location_error;
            ImageView locationError = ViewBindings.findChildViewById(rootView, id);
            if (locationError == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a ScrollView throws
            // ClassCastException only if error_retry_button and location_error were both found; if
            // either one is missing, the missing-view NullPointerException comes first.
            ScrollView contentScrollView = (ScrollView) rootView;

            id = R.id.location_error_header;
            TextView locationErrorHeader = ViewBindings.findChildViewById(rootView, id);
            if (locationErrorHeader == null) {
                break missingId;
            }

            id = R.id.try_again_or_later_description;
            TextView tryAgainOrLaterDescription = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainOrLaterDescription == null) {
                break missingId;
            }

            return new LocationErrorFindCareNowBinding((ScrollView) rootView, errorRetryButton,
                    locationError, contentScrollView, locationErrorHeader,
                    tryAgainOrLaterDescription);
        }
        // Example: with the header present but try_again_or_later_description absent, the last
        // check breaks with id set to that description's id, and getResourceName turns it into the
        // name placed in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
