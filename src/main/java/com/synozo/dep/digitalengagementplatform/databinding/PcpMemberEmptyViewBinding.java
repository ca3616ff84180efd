/*
 * Binds a LinearLayout root holding a subtitle and a title text view. bind checks the subtitle id
 * before the title id, so when both are absent the exception names tv_empty_subtitle. The root is
 * cast to LinearLayout only after both lookups succeed.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PcpMemberEmptyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView subtitleText;

  public final TextView titleText;

  private PcpMemberEmptyViewBinding(LinearLayout rootView, TextView subtitleText,
      TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PcpMemberEmptyViewBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.tv_empty_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PcpMemberEmptyViewBinding((LinearLayout) rootView, subtitleText, titleText);
    }
    // Turns the failed id into its full resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
