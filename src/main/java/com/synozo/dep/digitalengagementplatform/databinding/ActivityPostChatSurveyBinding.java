/*
 * Binds the post-chat survey activity layout: a start button, an image and four text views under a
 * ConstraintLayout root. Both inflate overloads lead to bind, which looks up the six children in a
 * fixed order and returns a binding only when every one exists. Otherwise it throws a
 * NullPointerException carrying the name of the first missing ID.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;

public final class ActivityPostChatSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartSurvey;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  private ActivityPostChatSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartSurvey, @NonNull ImageView ivChat, @NonNull TextView tvInfo,
      @NonNull TextView tvSubtitle1, @NonNull TextView tvSubtitle2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStartSurvey = btnStartSurvey;
    this.ivChat = ivChat;
    this.tvInfo = tvInfo;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostChatSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostChatSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching is left to the addView call
    // below, so the returned binding wraps the layout's own root.
    View root = inflater.inflate(R.layout.activity_post_chat_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostChatSurveyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out of this block leaves id on the lookup
    // that failed. The code after the block uses it for the message.
    missingId: {
      id = R.id.btn_start_survey;
      Button btnStartSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSurvey == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_subtitle1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPostChatSurveyBinding((ConstraintLayout) rootView, btnStartSurvey, ivChat,
          tvInfo, tvSubtitle1, tvSubtitle2, tvTitle);
    }
    // Example: btn_start_survey, iv_chat and tv_info are present and tv_subtitle1 is absent.
    // getResourceName returns that ID's full name, and the message reads "Missing required view
    // with ID: " followed by it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
