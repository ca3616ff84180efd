/*
 * Binds the single-sign-on web view screen: a LinearLayout root with a WebView, a nested
 * error-view binding and a nested progress-spinner binding. bind resolves default_error_view,
 * progress_spinner and sso_webview in that order. It constructs the object only if all three
 * exist. inflate inflates the layout without attaching and then reuses bind, so both paths apply
 * the same checks.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityForgerockSsoWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorViewBinding defaultErrorBinding;

  @NonNull
  public final ProgressSpinnerBinding progressSpinnerBinding;

  /**
   * Held as the WebView itself, with no nested binding around it.
   */
  @NonNull
  public final WebView ssoWebView;

  private ActivityForgerockSsoWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorViewBinding defaultErrorBinding,
      @NonNull ProgressSpinnerBinding progressSpinnerBinding, @NonNull WebView ssoWebView) {
    this.rootView = rootView;
    this.defaultErrorBinding = defaultErrorBinding;
    this.progressSpinnerBinding = progressSpinnerBinding;
    this.ssoWebView = ssoWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgerockSsoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgerockSsoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, since attaching here would return parent
    // instead. Attachment is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgerock_sso_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgerockSsoWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.default_error_view;
      View defaultErrorView = ViewBindings.findChildViewById(rootView, id);
      if (defaultErrorView == null) {
        break missingId;
      }
      ErrorViewBinding defaultErrorBinding = ErrorViewBinding.bind(defaultErrorView);

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding progressSpinnerBinding = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.sso_webview;
      WebView ssoWebView = ViewBindings.findChildViewById(rootView, id);
      if (ssoWebView == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null. rootView must be a LinearLayout, or
      // the cast throws.
      return new ActivityForgerockSsoWebViewBinding((LinearLayout) rootView, defaultErrorBinding,
          progressSpinnerBinding, ssoWebView);
    }
    // id still holds the lookup that failed, for example R.id.sso_webview when only the web view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
