/*
 * Binds the 24 child views of the fragment_pcp_search layout to typed public fields, so callers
 * need no findViewById calls or casts of their own. inflate creates the tree from the layout and
 * passes its root to bind. bind looks up each child by id below that root in a fixed order and
 * throws at the first one it cannot find. Only when every lookup succeeds does bind call the
 * private constructor, which stores the ScrollView root and the views. So an instance always has a
 * non-null view in each field, and the class keeps no state beyond these final references.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.primarycareprovider.ui.ZipCodeEditText;

public final class FragmentPcpSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; it is the view bind was given, cast to
   * ScrollView once all children are found.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field refers to a view in the tree under rootView, so changes made through a field
   * act on that tree directly.
   */
  @NonNull
  public final TextView acceptingNewPatients;

  @NonNull
  public final SwitchCompat acceptingNewPatientsSwitch;

  @NonNull
  public final AutoCompleteTextView distanceDropdown;

  /**
   * Each TextInputLayout field is found by its own id across the whole tree. bind does not check
   * that the dropdown or edit text named alongside it is actually nested inside it.
   */
  @NonNull
  public final TextInputLayout distanceDropdownLayout;

  @NonNull
  public final AutoCompleteTextView effectiveDateDropdown;

  @NonNull
  public final TextInputLayout effectiveDateDropdownLayout;

  @NonNull
  public final TextView gpsEt;

  @NonNull
  public final ConstraintLayout gpsLayout;

  @NonNull
  public final TextView hintLocation;

  /**
   * Typed with a custom EditText subclass from this app, so the view at location_et must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final ZipCodeEditText locationEt;

  @NonNull
  public final TextInputLayout locationTil;

  @NonNull
  public final TextView locationZipCodeToggleTv;

  @NonNull
  public final TextInputEditText medicalGroupNumberEt;

  @NonNull
  public final TextInputLayout medicalGroupNumberLayout;

  @NonNull
  public final AutoCompleteTextView membersDropdown;

  @NonNull
  public final TextInputLayout membersDropdownLayout;

  @NonNull
  public final TextView pcpForLabel;

  @NonNull
  public final TextInputEditText providerMedicalNameEt;

  @NonNull
  public final TextInputLayout providerMedicalNameLayout;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final AutoCompleteTextView searchByDropdown;

  @NonNull
  public final TextInputLayout searchByDropdownLayout;

  @NonNull
  public final AutoCompleteTextView specialtyDropdown;

  @NonNull
  public final TextInputLayout specialtyDropdownLayout;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all 24
   * lookups succeed. Many parameters share a type, such as the six TextInputLayouts and five
   * AutoCompleteTextViews. Passing two of them in swapped order would still compile but leave
   * fields pointing at the wrong views, so the order here must match the call in bind.
   */
  private FragmentPcpSearchBinding(@NonNull ScrollView rootView,
      @NonNull TextView acceptingNewPatients,
      @NonNull SwitchCompat acceptingNewPatientsSwitch,
      @NonNull AutoCompleteTextView distanceDropdown,
      @NonNull TextInputLayout distanceDropdownLayout,
      @NonNull AutoCompleteTextView effectiveDateDropdown,
      @NonNull TextInputLayout effectiveDateDropdownLayout, @NonNull TextView gpsEt,
      @NonNull ConstraintLayout gpsLayout, @NonNull TextView hintLocation,
      @NonNull ZipCodeEditText locationEt, @NonNull TextInputLayout locationTil,
      @NonNull TextView locationZipCodeToggleTv,
      @NonNull TextInputEditText medicalGroupNumberEt,
      @NonNull TextInputLayout medicalGroupNumberLayout,
      @NonNull AutoCompleteTextView membersDropdown,
      @NonNull TextInputLayout membersDropdownLayout, @NonNull TextView pcpForLabel,
      @NonNull TextInputEditText providerMedicalNameEt,
      @NonNull TextInputLayout providerMedicalNameLayout, @NonNull Button searchBtn,
      @NonNull AutoCompleteTextView searchByDropdown,
      @NonNull TextInputLayout searchByDropdownLayout,
      @NonNull AutoCompleteTextView specialtyDropdown,
      @NonNull TextInputLayout specialtyDropdownLayout) {
    this.rootView = rootView;
    this.acceptingNewPatients = acceptingNewPatients;
    this.acceptingNewPatientsSwitch = acceptingNewPatientsSwitch;
    this.distanceDropdown = distanceDropdown;
    this.distanceDropdownLayout = distanceDropdownLayout;
    this.effectiveDateDropdown = effectiveDateDropdown;
    this.effectiveDateDropdownLayout = effectiveDateDropdownLayout;
    this.gpsEt = gpsEt;
    this.gpsLayout = gpsLayout;
    this.hintLocation = hintLocation;
    this.locationEt = locationEt;
    this.locationTil = locationTil;
    this.locationZipCodeToggleTv = locationZipCodeToggleTv;
    this.medicalGroupNumberEt = medicalGroupNumberEt;
    this.medicalGroupNumberLayout = medicalGroupNumberLayout;
    this.membersDropdown = membersDropdown;
    this.membersDropdownLayout = membersDropdownLayout;
    this.pcpForLabel = pcpForLabel;
    this.providerMedicalNameEt = providerMedicalNameEt;
    this.providerMedicalNameLayout = providerMedicalNameLayout;
    this.searchBtn = searchBtn;
    this.searchByDropdown = searchByDropdown;
    this.searchByDropdownLayout = searchByDropdownLayout;
    this.specialtyDropdown = specialtyDropdown;
    this.specialtyDropdownLayout = specialtyDropdownLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPcpSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.accepting_new_patients;
      // findChildViewById searches the views below rootView, not rootView itself. The lookups run
      // in field order, which decides which id is reported when several are missing.
      TextView acceptingNewPatients = ViewBindings.findChildViewById(rootView, id);
      if (acceptingNewPatients == null) {
        break missingId;
      }

      id = R.id.accepting_new_patients_switch;
      SwitchCompat acceptingNewPatientsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (acceptingNewPatientsSwitch == null) {
        break missingId;
      }

      id = R.id.distance_dropdown;
      AutoCompleteTextView distanceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (distanceDropdown == null) {
        break missingId;
      }

      id = R.id.distance_dropdown_layout;
      TextInputLayout distanceDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceDropdownLayout == null) {
        break missingId;
      }

      id = R.id.effective_date_dropdown;
      AutoCompleteTextView effectiveDateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateDropdown == null) {
        break missingId;
      }

      id = R.id.effective_date_dropdown_layout;
      TextInputLayout effectiveDateDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateDropdownLayout == null) {
        break missingId;
      }

      id = R.id.gps_et;
      TextView gpsEt = ViewBindings.findChildViewById(rootView, id);
      if (gpsEt == null) {
        break missingId;
      }

      id = R.id.gps_layout;
      // The gps container and gpsEt are looked up separately by id; the binding does not tie one
      // to the other.
      ConstraintLayout gpsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsLayout == null) {
        break missingId;
      }

      id = R.id.hint_location;
      TextView hintLocation = ViewBindings.findChildViewById(rootView, id);
      if (hintLocation == null) {
        break missingId;
      }

      id = R.id.location_et;
      // findChildViewById returns its result cast to the declared type, so a view at this id of
      // another class throws ClassCastException here rather than the missing-view
      // NullPointerException below.
      ZipCodeEditText locationEt = ViewBindings.findChildViewById(rootView, id);
      if (locationEt == null) {
        break missingId;
      }

      id = R.id.location_til;
      TextInputLayout locationTil = ViewBindings.findChildViewById(rootView, id);
      if (locationTil == null) {
        break missingId;
      }

      id = R.id.location_zip_code_toggle_tv;
      TextView locationZipCodeToggleTv = ViewBindings.findChildViewById(rootView, id);
      if (locationZipCodeToggleTv == null) {
        break missingId;
      }

      id = R.id.medical_group_number_et;
      TextInputEditText medicalGroupNumberEt = ViewBindings.findChildViewById(rootView, id);
      if (medicalGroupNumberEt == null) {
        break missingId;
      }

      id = R.id.medical_group_number_layout;
      TextInputLayout medicalGroupNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (medicalGroupNumberLayout == null) {
        break missingId;
      }

      id = R.id.members_dropdown;
      AutoCompleteTextView membersDropdown = ViewBindings.findChildViewById(rootView, id);
      if (membersDropdown == null) {
        break missingId;
      }

      id = R.id.members_dropdown_layout;
      TextInputLayout membersDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersDropdownLayout == null) {
        break missingId;
      }

      id = R.id.pcp_for_label;
      TextView pcpForLabel = ViewBindings.findChildViewById(rootView, id);
      if (pcpForLabel == null) {
        break missingId;
      }

      id = R.id.provider_medical_name_et;
      TextInputEditText providerMedicalNameEt = ViewBindings.findChildViewById(rootView, id);
      if (providerMedicalNameEt == null) {
        break missingId;
      }

      id = R.id.provider_medical_name_layout;
      TextInputLayout providerMedicalNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (providerMedicalNameLayout == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_by_dropdown;
      AutoCompleteTextView searchByDropdown = ViewBindings.findChildViewById(rootView, id);
      if (searchByDropdown == null) {
        break missingId;
      }

      id = R.id.search_by_dropdown_layout;
      TextInputLayout searchByDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchByDropdownLayout == null) {
        break missingId;
      }

      id = R.id.specialty_dropdown;
      AutoCompleteTextView specialtyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDropdown == null) {
        break missingId;
      }

      id = R.id.specialty_dropdown_layout;
      TextInputLayout specialtyDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialtyDropdownLayout == null) {
        // This is the last of the 24 checks; reaching the return below means every field has a
        // view.
        break missingId;
      }

      // The cast to ScrollView happens only now, so a wrong root type shows up only for a layout
      // whose children are all present.
      return new FragmentPcpSearchBinding((ScrollView) rootView, acceptingNewPatients,
          acceptingNewPatientsSwitch, distanceDropdown, distanceDropdownLayout,
          effectiveDateDropdown, effectiveDateDropdownLayout, gpsEt, gpsLayout, hintLocation,
          locationEt, locationTil, locationZipCodeToggleTv, medicalGroupNumberEt,
          medicalGroupNumberLayout, membersDropdown, membersDropdownLayout, pcpForLabel,
          providerMedicalNameEt, providerMedicalNameLayout, searchBtn, searchByDropdown,
          searchByDropdownLayout, specialtyDropdown, specialtyDropdownLayout);
    }
    // Reached only by a break, with id holding the first id, in lookup order, whose view was not
    // found. Example: if gps_et and hint_location are both absent, the gps_et check breaks first,
    // and the message names only gps_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPcpSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, while attaching waits
    // for the check below. With attachToParent true, parent must be non-null, and the root joins
    // parent before bind runs; if bind then throws, the root stays added.
    View root = inflater.inflate(R.layout.fragment_pcp_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
