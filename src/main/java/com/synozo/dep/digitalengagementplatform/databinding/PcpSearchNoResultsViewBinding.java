/*
 * Binds a ConstraintLayout root showing header and body text, an image and one action button. bind
 * looks up body, button, header and image in that order and throws a NullPointerException naming
 * the first id not found. When all four are present, the root doubles as contentLayout and is
 * passed with the four children to the private constructor.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PcpSearchNoResultsViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bodyText;

  public final Button actionButton;

  public final TextView headerText;

  public final ImageView imageView;

  public final ConstraintLayout contentLayout;

  private PcpSearchNoResultsViewBinding(ConstraintLayout rootView, TextView bodyText,
      Button actionButton, TextView headerText, ImageView imageView,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.actionButton = actionButton;
    this.headerText = headerText;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PcpSearchNoResultsViewBinding bind(View rootView) {
    // A missing child view breaks out with its id left in id for the exception below.
    int id;
    missingId: {
      id = R.id.body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.button;
      // Typed as Button, so a plain TextView under this id ends bind with ClassCastException
      // instead of the missing-id message.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from the com.zalbetia.digital.mobilesdk R
      // class rather than the R imported in this file.
      id = com.zalbetia.digital.mobilesdk.R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from the root after the four lookups, so it is the same object as rootView and
      // getRoot().
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new PcpSearchNoResultsViewBinding((ConstraintLayout) rootView, bodyText, actionButton, headerText, imageView, contentLayout);
    }
    // The id here is whichever of the four lookups failed first; for example, with header and
    // image both absent it is R.id.header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
