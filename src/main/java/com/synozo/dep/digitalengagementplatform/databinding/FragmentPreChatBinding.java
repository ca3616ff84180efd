/*
 * Wraps the pre-chat form layout, a ScrollView root holding text inputs, a spinner, a send button,
 * a container and an included error layout, in one object whose public final fields give typed
 * access to each view. Callers either use inflate, which builds the layout and passes its root to
 * bind, or call bind directly on a root they already have. bind looks up each required child by id
 * and stops at the first absent one with an exception, so a returned binding has every field set.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.synozo.android.providerfinderil.R;

public final class FragmentPreChatBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextInputEditText preChatEmail;

  /**
   * Holds a binding for the included error layout rather than a plain view, so that layout's own
   * children are reached through this field.
   */
  public final ErrorViewBinding preChatErrorView;

  public final TextInputEditText preChatFirstName;

  public final TextInputEditText preChatHowCanHelpYou;

  public final TextInputEditText preChatLastName;

  public final LinearLayout preChatMainView;

  public final TextInputEditText preChatPatientName;

  public final TextInputEditText preChatPhoneNumber;

  public final Button preChatSendButton;

  public final Spinner preChatSpinner;

  /**
   * Arguments are positional, and six of them share the TextInputEditText type, so swapping two in
   * a call still compiles but points fields at the wrong inputs.
   */
  private FragmentPreChatBinding(ScrollView rootView,
      TextInputEditText preChatEmail, ErrorViewBinding preChatErrorView,
      TextInputEditText preChatFirstName, TextInputEditText preChatHowCanHelpYou,
      TextInputEditText preChatLastName, LinearLayout preChatMainView,
      TextInputEditText preChatPatientName, TextInputEditText preChatPhoneNumber,
      Button preChatSendButton, Spinner preChatSpinner) {
    this.rootView = rootView;
    this.preChatEmail = preChatEmail;
    this.preChatErrorView = preChatErrorView;
    this.preChatFirstName = preChatFirstName;
    this.preChatHowCanHelpYou = preChatHowCanHelpYou;
    this.preChatLastName = preChatLastName;
    this.preChatMainView = preChatMainView;
    this.preChatPatientName = preChatPatientName;
    this.preChatPhoneNumber = preChatPhoneNumber;
    this.preChatSendButton = preChatSendButton;
    this.preChatSpinner = preChatSpinner;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentPreChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is what bind must search. The
    // parent is still passed so its layout params apply, and attaching happens below only when
    // asked. If attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_pre_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPreChatBinding bind(View rootView) {
    // Keeps the id of the current lookup, so after a break out of the labelled block it still
    // names the view that was not found.
    int id;
    // Lookups run in the order written, and the first null jumps past the constructor call. If
    // both pre_chat_first_name and pre_chat_spinner are absent, only pre_chat_first_name is
    // reported.
    missingId: {
      id = R.id.pre_chat_email;
      TextInputEditText preChatEmail = ViewBindings.findChildViewById(rootView, id);
      if (preChatEmail == null) {
        break missingId;
      }

      id = R.id.pre_chat_error_view;
      View preChatErrorView = ViewBindings.findChildViewById(rootView, id);
      if (preChatErrorView == null) {
        break missingId;
      }
      // Runs only after the null check above, so ErrorViewBinding.bind never receives null.
      ErrorViewBinding binding_preChatErrorView = ErrorViewBinding.bind(preChatErrorView);

      id = R.id.pre_chat_first_name;
      TextInputEditText preChatFirstName = ViewBindings.findChildViewById(rootView, id);
      if (preChatFirstName == null) {
        break missingId;
      }

      id = R.id.pre_chat_how_can_help_you;
      TextInputEditText preChatHowCanHelpYou = ViewBindings.findChildViewById(rootView, id);
      if (preChatHowCanHelpYou == null) {
        break missingId;
      }

      id = R.id.pre_chat_last_name;
      TextInputEditText preChatLastName = ViewBindings.findChildViewById(rootView, id);
      if (preChatLastName == null) {
        break missingId;
      }

      id = R.id.pre_chat_main_view;
      LinearLayout preChatMainView = ViewBindings.findChildViewById(rootView, id);
      if (preChatMainView == null) {
        break missingId;
      }

      id = R.id.pre_chat_patient_name;
      TextInputEditText preChatPatientName = ViewBindings.findChildViewById(rootView, id);
      if (preChatPatientName == null) {
        break missingId;
      }

      id = R.id.pre_chat_phone_number;
      TextInputEditText preChatPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (preChatPhoneNumber == null) {
        break missingId;
      }

      id = R.id.pre_chat_send_button;
      Button preChatSendButton = ViewBindings.findChildViewById(rootView, id);
      if (preChatSendButton == null) {
        break missingId;
      }

      id = R.id.pre_chat_spinner;
      Spinner preChatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (preChatSpinner == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FragmentPreChatBinding((ScrollView) rootView, preChatEmail,
          binding_preChatErrorView, preChatFirstName, preChatHowCanHelpYou, preChatLastName,
          preChatMainView, preChatPatientName, preChatPhoneNumber, preChatSendButton, preChatSpinner);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads
    // "Missing required view with ID: " followed by the package, type and entry of the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
