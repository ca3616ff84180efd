/*
 * Binds the member information card on the message detail screen: header, member name, group,
 * subscriber and reference numbers. It also binds an attachments section made of a LinearLayout
 * and a RecyclerView. inflate creates the layout and delegates to bind, which looks up seven
 * children in a fixed order and fails on the first one missing. The caller gets back direct
 * references and is left to set the text and give the RecyclerView its adapter and layout manager.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.synozo.android.providerfinderil.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellMessageDetailMemberInfoBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  /**
   * Only the view is bound; the adapter and layout manager that decide its contents are set by the
   * caller.
   */
  @NonNull
  public final RecyclerView allAttachmentsRecyclerView;

  /**
   * Declared as LinearLayout here, while the expanded message binding treats the same
   * attachments_group ID as a constraint Group; the expected type comes from each binding's own
   * declaration.
   */
  @NonNull
  public final LinearLayout attachmentsGroup;

  @NonNull
  public final TextView groupNumber;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final TextView subscriberNumber;

  private CellMessageDetailMemberInfoBinding(@NonNull CardView root,
      @NonNull RecyclerView allAttachmentsRecyclerView, @NonNull LinearLayout attachmentsGroup,
      @NonNull TextView groupNumber, @NonNull TextView header, @NonNull TextView memberName,
      @NonNull TextView referenceNumber, @NonNull TextView subscriberNumber) {
    this.root = root;
    this.allAttachmentsRecyclerView = allAttachmentsRecyclerView;
    this.attachmentsGroup = attachmentsGroup;
    this.groupNumber = groupNumber;
    this.header = header;
    this.memberName = memberName;
    this.referenceNumber = referenceNumber;
    this.subscriberNumber = subscriberNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Each lookup searches below rootView, so IDs such as header and member_name can share names
   * with other layouts; if an ID occurs more than once inside this card, the first match is used.
   */
  @NonNull
  public static CellMessageDetailMemberInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_attachments_recycler_view;
      RecyclerView allAttachmentsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.all_attachments_recycler_view);
      if (allAttachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.attachments_group;
      // findChildViewById returns whatever type the variable asks for, so a view with this ID that
      // is not a LinearLayout throws ClassCastException on this assignment rather than returning
      // null.
      LinearLayout attachmentsGroup = ViewBindings.findChildViewById(rootView, R.id.attachments_group);
      if (attachmentsGroup == null) {
        break missingId;
      }

      id = R.id.group_number;
      TextView groupNumber = ViewBindings.findChildViewById(rootView, R.id.group_number);
      if (groupNumber == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, R.id.member_name);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.reference_number;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, R.id.reference_number);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.subscriber_number;
      TextView subscriberNumber = ViewBindings.findChildViewById(rootView, R.id.subscriber_number);
      if (subscriberNumber == null) {
        break missingId;
      }

      // All seven children have been found at this point; the root must still be a CardView for
      // the cast to succeed.
      return new CellMessageDetailMemberInfoBinding((CardView) rootView, allAttachmentsRecyclerView,
          attachmentsGroup, groupNumber, header, memberName, referenceNumber, subscriberNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CellMessageDetailMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout parameters unless attachToParent is true, in which
    // case it must be non-null.
    View root = inflater.inflate(R.layout.cell_message_detail_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
