/*
 * Binds a screen with a LinearLayout root holding a WebView, an error view and a progress spinner.
 * The error view and the spinner are each wrapped in their own binding class, so the fields give
 * access to their children as well. bind checks the WebView, then the error view, then the
 * spinner, and throws on the first one absent.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEmbeddedWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WebView embeddedWebview;

    /**
     * This field is a nested ErrorViewBinding, not a View; the error view's root comes from its
     * getRoot.
     */
    @NonNull
    public final ErrorViewBinding errorView;

    @NonNull
    public final ProgressSpinnerBinding webviewProgressSpinner;

    private ActivityEmbeddedWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull WebView embeddedWebview, @NonNull ErrorViewBinding errorView,
            @NonNull ProgressSpinnerBinding webviewProgressSpinner) {
        this.rootView = rootView;
        this.embeddedWebview = embeddedWebview;
        this.errorView = errorView;
        this.webviewProgressSpinner = webviewProgressSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmbeddedWebviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.embedded_webview;
            WebView embeddedWebview = ViewBindings.findChildViewById(rootView, id);
            if (embeddedWebview == null) {
                break missingId;
            }

            // The error view is found as a plain View first, so a missing one is reported by this
            // method's own message before any nested binding is made.
            id = R.id.error_view;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // ErrorViewBinding.bind runs immediately, before the spinner is looked up, so any
            // failure it raises happens at this step.
            ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

            id = R.id.webview_progress_spinner;
            View webviewProgressSpinner = ViewBindings.findChildViewById(rootView, id);
            if (webviewProgressSpinner == null) {
                break missingId;
            }

            // The spinner is wrapped only after its null check, the same sequence used for the
            // error view above.
            ProgressSpinnerBinding binding_webviewProgressSpinner = ProgressSpinnerBinding.bind(webviewProgressSpinner);

            // The two nested bindings, not the raw views, go to the constructor, and the order
            // WebView, error view, spinner matches its parameters.
            return new ActivityEmbeddedWebviewBinding((LinearLayout) rootView, embeddedWebview,
                    binding_errorView, binding_webviewProgressSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEmbeddedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmbeddedWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflated root; attachment waits for
        // addView so that bind always gets the screen root.
        View root = inflater.inflate(R.layout.activity_embedded_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
