/*
 * Binds a speciality list row whose layout is one TextView, so the root and specialityName are the
 * same view. inflate builds it from cell_specialities_list_item and passes it to bind.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.synozo.android.providerfinderil.R;

public final class CellSpecialitiesListItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView specialityName;

  private CellSpecialitiesListItemBinding(TextView rootView,
      TextView specialityName) {
    this.rootView = rootView;
    this.specialityName = specialityName;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * There are no children to find. The root is checked for null and then cast, and the cast throws
   * ClassCastException if the layout's root is some other view class.
   */
  public static CellSpecialitiesListItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView specialityName = (TextView) rootView;

    return new CellSpecialitiesListItemBinding((TextView) rootView, specialityName);
  }

  public static CellSpecialitiesListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_specialities_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
