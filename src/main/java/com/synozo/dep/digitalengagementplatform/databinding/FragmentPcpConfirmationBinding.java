/*
 * Binds the views of the fragment_pcp_confirmation layout, a LinearLayout with a button, an image
 * and two text views, into final fields, either through inflate or through bind on an existing
 * tree. bind checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class FragmentPcpConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id btn_done.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView confirmationIcon;

  @NonNull
  public final TextView subText;

  /**
   * Looked up with a title id from a different R class than the other three fields, so this layout
   * must contain a view carrying that id.
   */
  @NonNull
  public final TextView textView;

  private FragmentPcpConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButton, @NonNull ImageView confirmationIcon, @NonNull TextView subText,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmationIcon = confirmationIcon;
    this.subText = subText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcpConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_pcp_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPcpConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_done;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmation_image;
      ImageView confirmationIcon = ViewBindings.findChildViewById(rootView, id);
      if (confirmationIcon == null) {
        break missingId;
      }

      id = R.id.mg_sub_title_lbl;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The title id comes from the Zalbetia SDK's resources.
      id = com.zalbetia.digital.mobilesdk.R.id.title;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentPcpConfirmationBinding((LinearLayout) rootView, closeButton,
          confirmationIcon, subText, textView);
    }
    // Reached only through a break, with id holding whichever of btn_done, confirmation_image,
    // mg_sub_title_lbl or the title id was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
