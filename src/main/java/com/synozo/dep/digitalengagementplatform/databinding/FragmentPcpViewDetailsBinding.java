/*
 * Holds direct references to the children of the fragment_pcp_view_details layout so callers can
 * reach them without repeated lookups. A caller either calls inflate, which builds the view tree
 * from the layout resource and hands it to bind, or calls bind on a tree it already has. bind
 * finds each required child by ID in a fixed order. Only when every child is present does it pass
 * them to the private constructor; the first missing ID stops it with a NullPointerException that
 * names that ID. The resulting object keeps the views in final fields and exposes the
 * ConstraintLayout root through getRoot.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.PCPClickableTextView;

public final class FragmentPcpViewDetailsBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout, not a child found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View affiliationsDivider;

  @NonNull
  public final Button btnChooseThisPcp;

  @NonNull
  public final ChipGroup cgPcpBadges;

  /**
   * lpnGroup, npiGroup and specialitiesGroup are ConstraintLayout Group helpers. Changing a
   * Group's visibility changes it for every view the layout lists in that group, so one call shows
   * or hides them together.
   */
  @NonNull
  public final Group lpnGroup;

  /**
   * A Barrier takes its position from the views it references in the layout and draws nothing
   * itself. A missing one still aborts bind like any other child.
   */
  @NonNull
  public final Barrier mgPcpTitlesBarrier;

  /**
   * This is a nested binding, not a raw view. bind wraps the included view with
   * BannerPcpConfirmedBinding.bind, so its own children are reached through this object and the
   * included view through its getRoot().
   */
  @NonNull
  public final BannerPcpConfirmedBinding notAcceptingPcpDisplay;

  @NonNull
  public final Group npiGroup;

  /**
   * This class sets no adapter on any of the three RecyclerViews. They show no items until code
   * holding the binding attaches one.
   */
  @NonNull
  public final RecyclerView pcpHospitalsRecyclerView;

  @NonNull
  public final RecyclerView pcpMedicalGroupRecyclerView;

  @NonNull
  public final RecyclerView pcpSpecialitiesRecyclerView;

  @NonNull
  public final Group specialitiesGroup;

  @NonNull
  public final View specialityDivider;

  @NonNull
  public final TextView tvContactProviderLabel;

  @NonNull
  public final TextView tvMgName;

  @NonNull
  public final TextView tvNewPatients;

  @NonNull
  public final TextView tvPcpAdditionalDetailsTitle;

  /**
   * tvPcpAddress and tvPcpPhone are typed as PCPClickableTextView. The generic result of
   * findChildViewById is cast to that type at the assignment in bind, so a different view class
   * under these IDs fails there with ClassCastException.
   */
  @NonNull
  public final PCPClickableTextView tvPcpAddress;

  @NonNull
  public final TextView tvPcpAffiliationsTitle;

  @NonNull
  public final TextView tvPcpHospitalsTitle;

  @NonNull
  public final TextView tvPcpLpnTitle;

  @NonNull
  public final TextView tvPcpLpnValue;

  @NonNull
  public final TextView tvPcpMedicalGroupTitle;

  @NonNull
  public final TextView tvPcpName;

  @NonNull
  public final TextView tvPcpNpiTitle;

  @NonNull
  public final TextView tvPcpNpiValue;

  @NonNull
  public final PCPClickableTextView tvPcpPhone;

  @NonNull
  public final TextView tvPcpSpecialitiesTitle;

  @NonNull
  public final TextView tvPcpSubtitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The constructor just stores references and does no checks of its own.
   */
  private FragmentPcpViewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View affiliationsDivider, @NonNull Button btnChooseThisPcp,
      @NonNull ChipGroup cgPcpBadges, @NonNull Group lpnGroup,
      @NonNull Barrier mgPcpTitlesBarrier,
      @NonNull BannerPcpConfirmedBinding notAcceptingPcpDisplay, @NonNull Group npiGroup,
      @NonNull RecyclerView pcpHospitalsRecyclerView,
      @NonNull RecyclerView pcpMedicalGroupRecyclerView,
      @NonNull RecyclerView pcpSpecialitiesRecyclerView, @NonNull Group specialitiesGroup,
      @NonNull View specialityDivider, @NonNull TextView tvContactProviderLabel,
      @NonNull TextView tvMgName, @NonNull TextView tvNewPatients,
      @NonNull TextView tvPcpAdditionalDetailsTitle, @NonNull PCPClickableTextView tvPcpAddress,
      @NonNull TextView tvPcpAffiliationsTitle, @NonNull TextView tvPcpHospitalsTitle,
      @NonNull TextView tvPcpLpnTitle, @NonNull TextView tvPcpLpnValue,
      @NonNull TextView tvPcpMedicalGroupTitle, @NonNull TextView tvPcpName,
      @NonNull TextView tvPcpNpiTitle, @NonNull TextView tvPcpNpiValue,
      @NonNull PCPClickableTextView tvPcpPhone, @NonNull TextView tvPcpSpecialitiesTitle,
      @NonNull TextView tvPcpSubtitle) {
    this.rootView = rootView;
    this.affiliationsDivider = affiliationsDivider;
    this.btnChooseThisPcp = btnChooseThisPcp;
    this.cgPcpBadges = cgPcpBadges;
    this.lpnGroup = lpnGroup;
    this.mgPcpTitlesBarrier = mgPcpTitlesBarrier;
    this.notAcceptingPcpDisplay = notAcceptingPcpDisplay;
    this.npiGroup = npiGroup;
    this.pcpHospitalsRecyclerView = pcpHospitalsRecyclerView;
    this.pcpMedicalGroupRecyclerView = pcpMedicalGroupRecyclerView;
    this.pcpSpecialitiesRecyclerView = pcpSpecialitiesRecyclerView;
    this.specialitiesGroup = specialitiesGroup;
    this.specialityDivider = specialityDivider;
    this.tvContactProviderLabel = tvContactProviderLabel;
    this.tvMgName = tvMgName;
    this.tvNewPatients = tvNewPatients;
    this.tvPcpAdditionalDetailsTitle = tvPcpAdditionalDetailsTitle;
    this.tvPcpAddress = tvPcpAddress;
    this.tvPcpAffiliationsTitle = tvPcpAffiliationsTitle;
    this.tvPcpHospitalsTitle = tvPcpHospitalsTitle;
    this.tvPcpLpnTitle = tvPcpLpnTitle;
    this.tvPcpLpnValue = tvPcpLpnValue;
    this.tvPcpMedicalGroupTitle = tvPcpMedicalGroupTitle;
    this.tvPcpName = tvPcpName;
    this.tvPcpNpiTitle = tvPcpNpiTitle;
    this.tvPcpNpiValue = tvPcpNpiValue;
    this.tvPcpPhone = tvPcpPhone;
    this.tvPcpSpecialitiesTitle = tvPcpSpecialitiesTitle;
    this.tvPcpSubtitle = tvPcpSubtitle;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast
   * to use layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false and adds the view afterwards. The parent is still
   * passed so the inflater can build layout params from the layout's root attributes. When
   * attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException. With false, a null parent is accepted, but the root then gets no
   * parent-derived layout params.
   */
  @NonNull
  public static FragmentPcpViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pcp_view_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If bind throws for a missing ID, root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Every lookup uses ViewBindings.findChildViewById, which searches below rootView rather than
   * rootView itself, in field-declaration order. Example: if tv_mg_name is absent, the thirteen
   * earlier lookups succeed, id becomes R.id.tv_mg_name, and the null check breaks out past the
   * return. The method then throws with a message ending in id/tv_mg_name, and no later ID is
   * examined.
   */
  @NonNull
  public static FragmentPcpViewDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message below.
    int id;
    // The labeled block is the only success path. Each null check leaves it by break, and its last
    // statement returns, so control reaches the code after it only on a missing view.
    missingId: {
      id = R.id.affiliations_divider;
      View affiliationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (affiliationsDivider == null) {
        break missingId;
      }

      id = R.id.btn_choose_this_pcp;
      Button btnChooseThisPcp = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseThisPcp == null) {
        break missingId;
      }

      id = R.id.cg_pcp_badges;
      ChipGroup cgPcpBadges = ViewBindings.findChildViewById(rootView, id);
      if (cgPcpBadges == null) {
        break missingId;
      }

      id = R.id.lpn_group;
      Group lpnGroup = ViewBindings.findChildViewById(rootView, id);
      if (lpnGroup == null) {
        break missingId;
      }

      id = R.id.mg_pcp_titles_barrier;
      Barrier mgPcpTitlesBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mgPcpTitlesBarrier == null) {
        break missingId;
      }

      id = R.id.not_accepting_pcp_display;
      View notAcceptingPcpDisplay = ViewBindings.findChildViewById(rootView, id);
      if (notAcceptingPcpDisplay == null) {
        break missingId;
      }
      // The included banner is bound as soon as it is found, before the remaining IDs are checked.
      // Anything BannerPcpConfirmedBinding.bind throws propagates from here, and the lookups from
      // npi_group onward never run.
      BannerPcpConfirmedBinding binding_notAcceptingPcpDisplay = BannerPcpConfirmedBinding.bind(notAcceptingPcpDisplay);

      id = R.id.npi_group;
      Group npiGroup = ViewBindings.findChildViewById(rootView, id);
      if (npiGroup == null) {
        break missingId;
      }

      id = R.id.pcp_hospitals_recycler_view;
      RecyclerView pcpHospitalsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pcpHospitalsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pcp_medical_group_recycler_view;
      RecyclerView pcpMedicalGroupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pcpMedicalGroupRecyclerView == null) {
        break missingId;
      }

      id = R.id.pcp_specialities_recycler_view;
      RecyclerView pcpSpecialitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pcpSpecialitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.specialities_group;
      Group specialitiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (specialitiesGroup == null) {
        break missingId;
      }

      id = R.id.speciality_divider;
      View specialityDivider = ViewBindings.findChildViewById(rootView, id);
      if (specialityDivider == null) {
        break missingId;
      }

      id = R.id.tv_contact_provider_label;
      TextView tvContactProviderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContactProviderLabel == null) {
        break missingId;
      }

      id = R.id.tv_mg_name;
      TextView tvMgName = ViewBindings.findChildViewById(rootView, id);
      if (tvMgName == null) {
        break missingId;
      }

      id = R.id.tv_new_patients;
      TextView tvNewPatients = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPatients == null) {
        break missingId;
      }

      id = R.id.tv_pcp_additional_details_title;
      TextView tvPcpAdditionalDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpAdditionalDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_address;
      PCPClickableTextView tvPcpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpAddress == null) {
        break missingId;
      }

      id = R.id.tv_pcp_affiliations_title;
      TextView tvPcpAffiliationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpAffiliationsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_hospitals_title;
      TextView tvPcpHospitalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpHospitalsTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_lpn_title;
      TextView tvPcpLpnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpLpnTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_lpn_value;
      TextView tvPcpLpnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpLpnValue == null) {
        break missingId;
      }

      id = R.id.tv_pcp_medical_group_title;
      TextView tvPcpMedicalGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpMedicalGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_name;
      TextView tvPcpName = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpName == null) {
        break missingId;
      }

      id = R.id.tv_pcp_npi_title;
      TextView tvPcpNpiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpNpiTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_npi_value;
      TextView tvPcpNpiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpNpiValue == null) {
        break missingId;
      }

      id = R.id.tv_pcp_phone;
      PCPClickableTextView tvPcpPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpPhone == null) {
        break missingId;
      }

      id = R.id.tv_pcp_specialities_title;
      TextView tvPcpSpecialitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpSpecialitiesTitle == null) {
        break missingId;
      }

      id = R.id.tv_pcp_subtitle;
      TextView tvPcpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPcpSubtitle == null) {
        break missingId;
      }

      // Reached only when all 28 children were found. The cast requires the view passed to bind to
      // be a ConstraintLayout; any other type fails here with ClassCastException.
      return new FragmentPcpViewDetailsBinding((ConstraintLayout) rootView, affiliationsDivider,
          btnChooseThisPcp, cgPcpBadges, lpnGroup, mgPcpTitlesBarrier,
          binding_notAcceptingPcpDisplay, npiGroup, pcpHospitalsRecyclerView,
          pcpMedicalGroupRecyclerView, pcpSpecialitiesRecyclerView, specialitiesGroup,
          specialityDivider, tvContactProviderLabel, tvMgName, tvNewPatients,
          tvPcpAdditionalDetailsTitle, tvPcpAddress, tvPcpAffiliationsTitle, tvPcpHospitalsTitle,
          tvPcpLpnTitle, tvPcpLpnValue, tvPcpMedicalGroupTitle, tvPcpName, tvPcpNpiTitle,
          tvPcpNpiValue, tvPcpPhone, tvPcpSpecialitiesTitle, tvPcpSubtitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of a bare number. The local missingId reuses the label's name without a
    // clash, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means no caller ever holds a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
