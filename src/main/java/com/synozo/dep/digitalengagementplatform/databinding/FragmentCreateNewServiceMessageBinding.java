/*
 * Gives a fragment typed, ready-made references to every view of the new-service-message form,
 * including three included sub-layouts that are held as their own binding objects. inflate builds
 * the layout from resources and passes the root to bind. bind looks up each required child by id,
 * wraps the included layouts, and hands everything to the private constructor. All fields are
 * final and set once, so a binding matches only the view tree it was built from. A missing child
 * stops binding with a NullPointerException that names the absent id.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. Because the root type
 * is ConstraintLayout, bind only accepts a root of that class.
 */
public final class FragmentCreateNewServiceMessageBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns this same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentTitle;

  @NonNull
  public final RecyclerView attachmentsGridView;

  @NonNull
  public final LinearLayout attachmentContainer;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView disclaimerBody;

  @NonNull
  public final TextView disclaimerTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView groupNameLabel;

  @NonNull
  public final TextView attachmentLabel;

  @NonNull
  public final EditText messageBody;

  @NonNull
  public final ConstraintLayout messageContainer;

  /**
   * Holds the binding object built in bind from an included layout, not the raw view, so the views
   * inside it are reached through this wrapper.
   */
  @NonNull
  public final MessageDownloadAttachmentErrorViewBinding messageDownloadAttachmentError;

  @NonNull
  public final ScrollView newMessageDataView;

  @NonNull
  public final MaterialAutoCompleteTextView newMessageDropdown;

  @NonNull
  public final TextInputLayout newMessageDropdownLayout;

  /**
   * Also a nested binding, wrapped in bind from the view found under new_message_error_view.
   */
  @NonNull
  public final ErrorViewBinding newMessageErrorView;

  @NonNull
  public final TextInputEditText newMessageSubjectInput;

  @NonNull
  public final TextInputLayout newMessageSubjectLayout;

  @NonNull
  public final TextView planNameLabel;

  /**
   * Nested binding wrapped in bind from the view found under progress_spinner.
   */
  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final LinearLayout recipientSubjectContainer;

  @NonNull
  public final TextInputEditText replyRecipientEditText;

  @NonNull
  public final TextInputLayout replyRecipientLayout;

  @NonNull
  public final TextInputEditText replySubjectEditText;

  @NonNull
  public final TextInputLayout replySubjectLayout;

  @NonNull
  public final TextView replyTimelineNotice;

  @NonNull
  public final TextView subscriberNameLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, which has already checked that each view argument
   * is non-null; the constructor itself only stores them.
   */
  private FragmentCreateNewServiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentTitle, @NonNull RecyclerView attachmentsGridView,
      @NonNull LinearLayout attachmentContainer, @NonNull ConstraintLayout contentRoot,
      @NonNull TextView disclaimerBody, @NonNull TextView disclaimerTitle, @NonNull View divider,
      @NonNull TextView groupNameLabel, @NonNull TextView attachmentLabel,
      @NonNull EditText messageBody, @NonNull ConstraintLayout messageContainer,
      @NonNull MessageDownloadAttachmentErrorViewBinding messageDownloadAttachmentError,
      @NonNull ScrollView newMessageDataView,
      @NonNull MaterialAutoCompleteTextView newMessageDropdown,
      @NonNull TextInputLayout newMessageDropdownLayout,
      @NonNull ErrorViewBinding newMessageErrorView,
      @NonNull TextInputEditText newMessageSubjectInput,
      @NonNull TextInputLayout newMessageSubjectLayout, @NonNull TextView planNameLabel,
      @NonNull ProgressSpinnerBinding progressSpinner,
      @NonNull LinearLayout recipientSubjectContainer,
      @NonNull TextInputEditText replyRecipientEditText,
      @NonNull TextInputLayout replyRecipientLayout,
      @NonNull TextInputEditText replySubjectEditText,
      @NonNull TextInputLayout replySubjectLayout, @NonNull TextView replyTimelineNotice,
      @NonNull TextView subscriberNameLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachmentTitle = attachmentTitle;
    this.attachmentsGridView = attachmentsGridView;
    this.attachmentContainer = attachmentContainer;
    this.contentRoot = contentRoot;
    this.disclaimerBody = disclaimerBody;
    this.disclaimerTitle = disclaimerTitle;
    this.divider = divider;
    this.groupNameLabel = groupNameLabel;
    this.attachmentLabel = attachmentLabel;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.messageDownloadAttachmentError = messageDownloadAttachmentError;
    this.newMessageDataView = newMessageDataView;
    this.newMessageDropdown = newMessageDropdown;
    this.newMessageDropdownLayout = newMessageDropdownLayout;
    this.newMessageErrorView = newMessageErrorView;
    this.newMessageSubjectInput = newMessageSubjectInput;
    this.newMessageSubjectLayout = newMessageSubjectLayout;
    this.planNameLabel = planNameLabel;
    this.progressSpinner = progressSpinner;
    this.recipientSubjectContainer = recipientSubjectContainer;
    this.replyRecipientEditText = replyRecipientEditText;
    this.replyRecipientLayout = replyRecipientLayout;
    this.replySubjectEditText = replySubjectEditText;
    this.replySubjectLayout = replySubjectLayout;
    this.replyTimelineNotice = replyTimelineNotice;
    this.subscriberNameLabel = subscriberNameLabel;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, which is the object a caller attaches or returns as the
   * screen's view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one call. The parent goes to the inflater with
   * attachToRoot false, so it only supplies layout parameters. Attaching is done separately by
   * addView, which means parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static FragmentCreateNewServiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_new_service_message, parent, false);
    if (attachToParent) {
      // Runs before bind, so when attachToParent is true the returned binding wraps a root that is
      // already a child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in a fixed order and builds the binding only once
   * all of them are found. Each step writes the id it is about to search into id before the
   * lookup. When a lookup returns null and breaks out of the labelled block, id therefore still
   * names the missing view. Only the first missing view is reported, and later ones are never
   * checked. rootView must be a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentCreateNewServiceMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block that serves as the single exit for every failed lookup. Its end is never
    // reached normally, because its last statement returns.
    missingId: {
      id = R.id.attachment_title;
      // findChildViewById returns a generic type, so its result is assigned straight to the
      // expected widget class. A view of another class under this id throws ClassCastException
      // here instead of returning null.
      TextView attachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitle == null) {
        break missingId;
      }

      id = R.id.attachments_grid_view;
      RecyclerView attachmentsGridView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsGridView == null) {
        break missingId;
      }

      id = R.id.container_attachment_constraints;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      // The root is taken as contentRoot by a cast rather than a lookup, because findChildViewById
      // searches only below the root. No id is written for this step, so a wrong root type
      // surfaces as a ClassCastException, not as a missing-view message.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.disclaimer_body;
      TextView disclaimerBody = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerBody == null) {
        break missingId;
      }

      id = R.id.disclaimer_title;
      TextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_name_lbl;
      TextView groupNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLabel == null) {
        break missingId;
      }

      id = R.id.label_attachment_constraints;
      TextView attachmentLabel = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLabel == null) {
        break missingId;
      }

      id = R.id.message_body;
      EditText messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_upload_attachment_error;
      // An included layout is first found as a plain View, so this null check covers only its
      // outer view. The view is then handed to the nested binding's bind, and the field stores
      // that wrapper.
      View messageDownloadAttachmentError = ViewBindings.findChildViewById(rootView, id);
      if (messageDownloadAttachmentError == null) {
        break missingId;
      }
      MessageDownloadAttachmentErrorViewBinding binding_messageDownloadAttachmentError = MessageDownloadAttachmentErrorViewBinding.bind(messageDownloadAttachmentError);

      id = R.id.new_message_data_view;
      ScrollView newMessageDataView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageDataView == null) {
        break missingId;
      }

      id = R.id.new_message_dropdown;
      MaterialAutoCompleteTextView newMessageDropdown = ViewBindings.findChildViewById(rootView, id);
      if (newMessageDropdown == null) {
        break missingId;
      }

      id = R.id.new_message_dropdown_layout;
      TextInputLayout newMessageDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageDropdownLayout == null) {
        break missingId;
      }

      id = R.id.new_message_error_view;
      View newMessageErrorView = ViewBindings.findChildViewById(rootView, id);
      if (newMessageErrorView == null) {
        break missingId;
      }
      // Same wrap step as above: the constructor receives the ErrorViewBinding, not the view found
      // under this id.
      ErrorViewBinding binding_newMessageErrorView = ErrorViewBinding.bind(newMessageErrorView);

      id = R.id.new_message_subject_input;
      TextInputEditText newMessageSubjectInput = ViewBindings.findChildViewById(rootView, id);
      if (newMessageSubjectInput == null) {
        break missingId;
      }

      id = R.id.new_message_subject_layout;
      TextInputLayout newMessageSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageSubjectLayout == null) {
        break missingId;
      }

      id = R.id.plan_name_lbl;
      TextView planNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (planNameLabel == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Wrapped the same way; the constructor takes the ProgressSpinnerBinding.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.recipient_subject_container;
      LinearLayout recipientSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipientSubjectContainer == null) {
        break missingId;
      }

      id = R.id.reply_message_recipient_edit_text;
      TextInputEditText replyRecipientEditText = ViewBindings.findChildViewById(rootView, id);
      if (replyRecipientEditText == null) {
        break missingId;
      }

      id = R.id.reply_message_recipient_layout;
      TextInputLayout replyRecipientLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyRecipientLayout == null) {
        break missingId;
      }

      id = R.id.reply_message_subject_edit_text;
      TextInputEditText replySubjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (replySubjectEditText == null) {
        break missingId;
      }

      id = R.id.reply_message_subject_layout;
      TextInputLayout replySubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (replySubjectLayout == null) {
        break missingId;
      }

      id = R.id.reply_timeline_notice;
      TextView replyTimelineNotice = ViewBindings.findChildViewById(rootView, id);
      if (replyTimelineNotice == null) {
        break missingId;
      }

      id = R.id.subscriber_name_lbl;
      TextView subscriberNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriberNameLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The second cast of rootView yields the same
      // object already stored as contentRoot.
      return new FragmentCreateNewServiceMessageBinding((ConstraintLayout) rootView, attachmentTitle,
          attachmentsGridView, attachmentContainer, contentRoot, disclaimerBody, disclaimerTitle,
          divider, groupNameLabel, attachmentLabel, messageBody, messageContainer,
          binding_messageDownloadAttachmentError, newMessageDataView, newMessageDropdown,
          newMessageDropdownLayout, binding_newMessageErrorView, newMessageSubjectInput,
          newMessageSubjectLayout, planNameLabel, binding_progressSpinner,
          recipientSubjectContainer, replyRecipientEditText, replyRecipientLayout,
          replySubjectEditText, replySubjectLayout, replyTimelineNotice, subscriberNameLabel,
          toolbar);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns that number into a readable package:type/entry name, for example ending in id/toolbar
    // when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means a caller either gets a fully
    // populated binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
