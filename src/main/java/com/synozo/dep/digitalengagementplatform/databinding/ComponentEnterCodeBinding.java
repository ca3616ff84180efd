/*
 * Binds a code entry component: a LinearLayout root holding six AppCompatEditText fields,
 * otpEditText1 to otpEditText6, found by ids otp_edit_text1 to otp_edit_text6. inflate creates it
 * from component_enter_code and calls bind. bind builds the binding only when all six fields are
 * present, so callers can use every field without null checks.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ComponentEnterCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The six fields are separate members rather than an array. Code that walks them in order, for
   * example moving from one box to the next, has to name each one explicitly.
   */
  public final AppCompatEditText otpEditText1;

  public final AppCompatEditText otpEditText2;

  public final AppCompatEditText otpEditText3;

  public final AppCompatEditText otpEditText4;

  public final AppCompatEditText otpEditText5;

  public final AppCompatEditText otpEditText6;

  private ComponentEnterCodeBinding(LinearLayout rootView,
      AppCompatEditText otpEditText1, AppCompatEditText otpEditText2,
      AppCompatEditText otpEditText3, AppCompatEditText otpEditText4,
      AppCompatEditText otpEditText5, AppCompatEditText otpEditText6) {
    this.rootView = rootView;
    this.otpEditText1 = otpEditText1;
    this.otpEditText2 = otpEditText2;
    this.otpEditText3 = otpEditText3;
    this.otpEditText4 = otpEditText4;
    this.otpEditText5 = otpEditText5;
    this.otpEditText6 = otpEditText6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Fields are resolved from 1 to 6 and the search stops at the first miss. For example, if
   * otp_edit_text3 and otp_edit_text5 were both absent, the message would name only
   * otp_edit_text3.
   */
  public static ComponentEnterCodeBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.otp_edit_text1;
      AppCompatEditText otpEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText1 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text2;
      AppCompatEditText otpEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText2 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text3;
      AppCompatEditText otpEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText3 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text4;
      AppCompatEditText otpEditText4 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText4 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text5;
      AppCompatEditText otpEditText5 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText5 == null) {
        break missingId;
      }

      id = R.id.otp_edit_text6;
      AppCompatEditText otpEditText6 = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText6 == null) {
        break missingId;
      }

      // All six locals are non-null here. The root cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new ComponentEnterCodeBinding((LinearLayout) rootView, otpEditText1, otpEditText2,
          otpEditText3, otpEditText4, otpEditText5, otpEditText6);
    }
    // getResourceName throws Resources.NotFoundException for an id with no resource, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ComponentEnterCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters. Attaching
    // is done only on request, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.component_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
