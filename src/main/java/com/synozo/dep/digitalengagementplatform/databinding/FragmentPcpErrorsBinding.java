/*
 * Binds the four views of an error panel, a button, an image and two text views, into final
 * fields. It has bind but no inflate, and the bindings shown call it on the view they find under
 * pcp_error_show. So it runs while those outer bindings are still checking their own ids, and its
 * failure stops theirs.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPcpErrorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ImageView ivSettingsExpanded;

  @NonNull
  public final TextView tvPcpErrorDescription;

  @NonNull
  public final TextView tvPcpErrorTitle;

  private FragmentPcpErrorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTryAgain, @NonNull ImageView ivSettingsExpanded,
      @NonNull TextView tvPcpErrorDescription, @NonNull TextView tvPcpErrorTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivSettingsExpanded = ivSettingsExpanded;
    this.tvPcpErrorDescription = tvPcpErrorDescription;
    this.tvPcpErrorTitle = tvPcpErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If any of the four ids is missing, the NullPointerException thrown here passes straight up
   * through the outer binding's bind, since no shown caller catches it.
   */
  @NonNull
  public static FragmentPcpErrorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.iv_settings_expanded;
      ImageView ivSettingsExpanded = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsExpanded == null) {
        break missingId;
      }

      id = R.id.tv_pcp_error_description;
      TextView tvPcpErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpErrorDescription == null) {
        break missingId;
      }

      id = R.id.tv_pcp_error_title;
      TextView tvPcpErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpErrorTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the view handed over by the outer binding is cast
      // here only after all four lookups pass.
      return new FragmentPcpErrorsBinding((ConstraintLayout) rootView, btnTryAgain, ivSettingsExpanded,
          tvPcpErrorDescription, tvPcpErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
