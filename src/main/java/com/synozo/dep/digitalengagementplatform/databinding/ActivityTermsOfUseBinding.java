/*
 * Binds the activity_terms_of_use layout, which has direct views such as the accept button, web
 * view, content group and title. It also has three included sub-layouts, each wrapped in its own
 * binding: one BannerErrorViewBinding and two ProgressSpinnerBinding instances. inflate creates
 * the tree and calls bind, which looks up eight ids in order and binds each included root as soon
 * as it is found. bind throws a NullPointerException naming the first id it cannot resolve.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

public final class ActivityTermsOfUseBinding implements ViewBinding {

  /**
   * The root view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final DepErrorView errorView;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references together, so
   * hiding content hides all of them at once.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final WebView webView;

  /**
   * Nested bindings hold the included layouts' own child views; reach them through these fields,
   * for example touErrorView.tryAgainButton.
   */
  @NonNull
  public final BannerErrorViewBinding touErrorView;

  @NonNull
  public final ProgressSpinnerBinding touProgressSpinner;

  @NonNull
  public final ProgressSpinnerBinding webViewProgressSpinner;

  /**
   * The title of the screen.
   */
  @NonNull
  public final TextView title;

  private ActivityTermsOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton,
      @NonNull DepErrorView errorView, @NonNull Group content, @NonNull WebView webView,
      @NonNull BannerErrorViewBinding touErrorView,
      @NonNull ProgressSpinnerBinding touProgressSpinner,
      @NonNull ProgressSpinnerBinding webViewProgressSpinner, @NonNull TextView title) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.errorView = errorView;
    this.content = content;
    this.webView = webView;
    this.touErrorView = touErrorView;
    this.touProgressSpinner = touProgressSpinner;
    this.webViewProgressSpinner = webViewProgressSpinner;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfUseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_terms_of_use_accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      DepErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.group_tou_content;
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sv_tou_content;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tou_error_view;
      // The included layout is first found as a plain View under its include id.
      // BannerErrorViewBinding.bind then resolves that layout's children and can throw on its own,
      // in which case the message names an inner id such as banner_error_cancel_btn rather than
      // tou_error_view.
      View touErrorView = ViewBindings.findChildViewById(rootView, id);
      if (touErrorView == null) {
        break missingId;
      }
      BannerErrorViewBinding binding_touErrorView = BannerErrorViewBinding.bind(touErrorView);

      id = R.id.tou_progress_spinner;
      View touProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (touProgressSpinner == null) {
        break missingId;
      }
      ProgressSpinnerBinding binding_touProgressSpinner = ProgressSpinnerBinding.bind(touProgressSpinner);

      id = R.id.tou_wv_progress_spinner;
      View webViewProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressSpinner == null) {
        break missingId;
      }
      // The same binding class is applied to two distinct included roots, so touProgressSpinner
      // and webViewProgressSpinner hold separate view instances.
      ProgressSpinnerBinding binding_webViewProgressSpinner = ProgressSpinnerBinding.bind(webViewProgressSpinner);

      id = R.id.tv_tou_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two ProgressSpinnerBinding values share a
      // type, so swapping them would compile but attach each field to the other spinner.
      return new ActivityTermsOfUseBinding((ConstraintLayout) rootView, acceptButton,
          errorView, content, webView, binding_touErrorView, binding_touProgressSpinner, binding_webViewProgressSpinner, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
