/*
 * Gives typed access to the four text views of the EAP detail row: the phone title and number, and
 * the web title and link label. inflate creates the layout and passes its root to bind. bind finds
 * each child by ID and either returns a binding over the LinearLayout root or throws an exception
 * naming the first ID it could not find.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellEapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView webLinkLabel;

  @NonNull
  public final TextView webTitle;

  private CellEapDetailBinding(@NonNull LinearLayout root, @NonNull TextView phoneNumber,
      @NonNull TextView phoneTitle, @NonNull TextView webLinkLabel, @NonNull TextView webTitle) {
    this.root = root;
    this.phoneNumber = phoneNumber;
    this.phoneTitle = phoneTitle;
    this.webLinkLabel = webLinkLabel;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellEapDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing: the phone number
      // is checked first and the web title last.
      id = R.id.eap_phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, R.id.eap_phone_number);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.eap_phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, R.id.eap_phone_title);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.eap_web_link_label;
      TextView webLinkLabel = ViewBindings.findChildViewById(rootView, R.id.eap_web_link_label);
      if (webLinkLabel == null) {
        break missingId;
      }

      id = R.id.eap_web_title;
      TextView webTitle = ViewBindings.findChildViewById(rootView, R.id.eap_web_title);
      if (webTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout whose top element is any other type fails this
      // cast with ClassCastException.
      return new CellEapDetailBinding((LinearLayout) rootView, phoneNumber, phoneTitle, webLinkLabel,
          webTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellEapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent; attaching,
    // when requested, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_eap_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
