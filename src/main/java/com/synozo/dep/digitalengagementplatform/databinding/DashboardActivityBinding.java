/*
 * Binds the dashboard screen: a ConstraintLayout root with sixteen child views, including header,
 * member name, plan info, buttons, two spending bars, a progress bar, a RecyclerView, a live chat
 * button, a ComposeView and a bottom navigation bar. Either inflate overload creates the screen
 * from dashboard_activity and passes it to bind. bind finds every child by id in field order and
 * returns a binding only when all are present; otherwise it throws an exception naming the first
 * missing id. Several field names differ from their ids, so the lookups in bind are the place to
 * match a field to its layout entry.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.common.BottomNavView;
import com.synozo.dep.digitalengagementplatform.components.SpendingLimitCoverageBar;

public final class DashboardActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView appDisclaimer;

  public final BottomNavView bottomNavView;

  /**
   * Typed as plain View, so any view class under dashboard_divider is accepted with no cast risk.
   */
  public final View divider;

  /**
   * A nested ConstraintLayout under the root, found by dashboard_header. Its children are reached
   * through the other fields, not through this one.
   */
  public final ConstraintLayout header;

  /**
   * Found by dashboard_id_card_content, not an id named after the field. Likewise, messagesButton
   * is found by dashboard_messages_content.
   */
  public final MaterialButton idCardButton;

  public final TextView memberName;

  public final MaterialButton messagesButton;

  /**
   * spendingBar1 and spendingBar2 come from dashboard_spending_tap_target_1 and _2. Both must be
   * SpendingLimitCoverageBar views in the layout.
   */
  public final SpendingLimitCoverageBar spendingBar1;

  public final SpendingLimitCoverageBar spendingBar2;

  public final FloatingActionButton liveChatFab;

  /**
   * A ComposeView, so its content is supplied through Compose rather than child views in the
   * layout.
   */
  public final ComposeView paperlessPopup;

  public final MaterialButton paymentPortalButton;

  public final ConstraintLayout paymentPortalConstraint;

  /**
   * Found by pb_spending, and itemList by rv_dashboard_item_list.
   */
  public final ProgressBar spendingProgress;

  public final RecyclerView itemList;

  public final TextView planInfo;

  private DashboardActivityBinding(ConstraintLayout rootView,
      TextView appDisclaimer, BottomNavView bottomNavView,
      View divider, ConstraintLayout header, MaterialButton idCardButton,
      TextView memberName, MaterialButton messagesButton,
      SpendingLimitCoverageBar spendingBar1, SpendingLimitCoverageBar spendingBar2,
      FloatingActionButton liveChatFab, ComposeView paperlessPopup,
      MaterialButton paymentPortalButton,
      ConstraintLayout paymentPortalConstraint, ProgressBar spendingProgress,
      RecyclerView itemList, TextView planInfo) {
    this.rootView = rootView;
    this.appDisclaimer = appDisclaimer;
    this.bottomNavView = bottomNavView;
    this.divider = divider;
    this.header = header;
    this.idCardButton = idCardButton;
    this.memberName = memberName;
    this.messagesButton = messagesButton;
    this.spendingBar1 = spendingBar1;
    this.spendingBar2 = spendingBar2;
    this.liveChatFab = liveChatFab;
    this.paperlessPopup = paperlessPopup;
    this.paymentPortalButton = paymentPortalButton;
    this.paymentPortalConstraint = paymentPortalConstraint;
    this.spendingProgress = spendingProgress;
    this.itemList = itemList;
    this.planInfo = planInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Sixteen lookups run in field order, from app_disclaimer to tv_plan_info, and stop at the first
   * miss. For example, if live_chat_fab and tv_plan_info were both absent, only live_chat_fab
   * would be named, and a second run would then report tv_plan_info. A child whose view class
   * differs from the declared local type fails with ClassCastException at its assignment.
   */
  public static DashboardActivityBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.app_disclaimer;
      TextView appDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (appDisclaimer == null) {
        break missingId;
      }

      id = R.id.dashboard_bottom_nav_view;
      BottomNavView bottomNavView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.dashboard_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dashboard_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.dashboard_id_card_content;
      MaterialButton idCardButton = ViewBindings.findChildViewById(rootView, id);
      if (idCardButton == null) {
        break missingId;
      }

      id = R.id.dashboard_member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.dashboard_messages_content;
      MaterialButton messagesButton = ViewBindings.findChildViewById(rootView, id);
      if (messagesButton == null) {
        break missingId;
      }

      id = R.id.dashboard_spending_tap_target_1;
      SpendingLimitCoverageBar spendingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (spendingBar1 == null) {
        break missingId;
      }

      id = R.id.dashboard_spending_tap_target_2;
      SpendingLimitCoverageBar spendingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (spendingBar2 == null) {
        break missingId;
      }

      id = R.id.live_chat_fab;
      FloatingActionButton liveChatFab = ViewBindings.findChildViewById(rootView, id);
      if (liveChatFab == null) {
        break missingId;
      }

      id = R.id.paperless_popup;
      ComposeView paperlessPopup = ViewBindings.findChildViewById(rootView, id);
      if (paperlessPopup == null) {
        break missingId;
      }

      id = R.id.payment_portal_button;
      MaterialButton paymentPortalButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentPortalButton == null) {
        break missingId;
      }

      id = R.id.payment_portal_constraint;
      ConstraintLayout paymentPortalConstraint = ViewBindings.findChildViewById(rootView, id);
      if (paymentPortalConstraint == null) {
        break missingId;
      }

      id = R.id.pb_spending;
      ProgressBar spendingProgress = ViewBindings.findChildViewById(rootView, id);
      if (spendingProgress == null) {
        break missingId;
      }

      id = R.id.rv_dashboard_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.tv_plan_info;
      TextView planInfo = ViewBindings.findChildViewById(rootView, id);
      if (planInfo == null) {
        break missingId;
      }

      // All sixteen locals are non-null here. The cast requires the screen's top view to be a
      // ConstraintLayout.
      return new DashboardActivityBinding((ConstraintLayout) rootView, appDisclaimer,
          bottomNavView, divider, header, idCardButton, memberName, messagesButton, spendingBar1,
          spendingBar2, liveChatFab, paperlessPopup, paymentPortalButton, paymentPortalConstraint,
          spendingProgress, itemList, planInfo);
    }
    // Turns the failed int id into its package:type/entry name. If the id has no resource,
    // Resources.NotFoundException is thrown instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any parent.
   */
  public static DashboardActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DashboardActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Adding to parent happens only when attachToParent is
    // true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
