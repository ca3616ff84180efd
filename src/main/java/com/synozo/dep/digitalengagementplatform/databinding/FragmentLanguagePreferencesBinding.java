/*
 * Binds fragment_language_preferences, whose root is a ScrollView, and exposes sixteen named
 * descendants. These include two guidelines, an error view, a progress spinner include and the
 * English and Spanish language text views. inflate creates the tree and delegates to bind, which
 * resolves each ID in field order and wraps the spinner include. The binding is built only after
 * all sixteen are found. The first ID that fails ends bind with a NullPointerException carrying
 * that resource name, and the final cast requires a ScrollView root.
 */
package com.synozo.dep.digitalengagementplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synozo.android.providerfinderil.R;
import com.synozo.dep.digitalengagementplatform.components.DepErrorView;

public final class FragmentLanguagePreferencesBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, so a caller that attaches the layout gets the scroll
   * container itself, not the inner dataView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView chooseLanguageDescription;

  @NonNull
  public final ConstraintLayout dataView;

  @NonNull
  public final TextView documentsEmailsMessagesHeader;

  @NonNull
  public final DepErrorView errorView;

  /**
   * Guideline views are required just like visible ones: bind fails with the missing-ID error if
   * either guideline ID is absent.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Found by the language_preferences_fragment ID beneath the root. findChildViewById searches
   * only the root's children and their descendants, so this ID matching the root itself would not
   * satisfy the lookup.
   */
  @NonNull
  public final FrameLayout languagePreferencesFragment;

  @NonNull
  public final TextView letsTalkHeader;

  @NonNull
  public final TextView phoneHeader;

  /**
   * Nested binding for the spinner include, built in bind from the view under
   * R.id.progress_spinner; the include view itself gets no field of its own here.
   */
  @NonNull
  public final ProgressSpinnerBinding progressSpinner;

  @NonNull
  public final Button saveLanguagesButton;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView spokenLanguageEnglish;

  @NonNull
  public final TextView spokenLanguageSpanish;

  @NonNull
  public final TextView writtenLanguageEnglish;

  @NonNull
  public final TextView writtenLanguageSpanish;

  /**
   * Seventeen parameters in the same order as the fields. Since many share the TextView type,
   * swapping two of them in bind's call would still compile, so the argument order there must
   * match this signature exactly.
   */
  private FragmentLanguagePreferencesBinding(@NonNull ScrollView rootView,
      @NonNull TextView chooseLanguageDescription, @NonNull ConstraintLayout dataView,
      @NonNull TextView documentsEmailsMessagesHeader, @NonNull DepErrorView errorView,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull FrameLayout languagePreferencesFragment, @NonNull TextView letsTalkHeader,
      @NonNull TextView phoneHeader, @NonNull ProgressSpinnerBinding progressSpinner,
      @NonNull Button saveLanguagesButton, @NonNull View separator,
      @NonNull TextView spokenLanguageEnglish, @NonNull TextView spokenLanguageSpanish,
      @NonNull TextView writtenLanguageEnglish, @NonNull TextView writtenLanguageSpanish) {
    this.rootView = rootView;
    this.chooseLanguageDescription = chooseLanguageDescription;
    this.dataView = dataView;
    this.documentsEmailsMessagesHeader = documentsEmailsMessagesHeader;
    this.errorView = errorView;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.languagePreferencesFragment = languagePreferencesFragment;
    this.letsTalkHeader = letsTalkHeader;
    this.phoneHeader = phoneHeader;
    this.progressSpinner = progressSpinner;
    this.saveLanguagesButton = saveLanguagesButton;
    this.separator = separator;
    this.spokenLanguageEnglish = spokenLanguageEnglish;
    this.spokenLanguageSpanish = spokenLanguageSpanish;
    this.writtenLanguageEnglish = writtenLanguageEnglish;
    this.writtenLanguageSpanish = writtenLanguageSpanish;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is what bind receives; the
    // explicit addView then attaches it, and this requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguagePreferencesBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out of the block; its ID is reported below.
    int id;
    missingId: {
      // Sixteen lookups follow, each assigning id first. If data_view is absent, the search stops
      // at the second step and the message names data_view, even when later views are missing too.
      id = R.id.choose_language_description;
      TextView chooseLanguageDescription = ViewBindings.findChildViewById(rootView, id);
      if (chooseLanguageDescription == null) {
        break missingId;
      }

      id = R.id.data_view;
      ConstraintLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.documents_emails_messages_header;
      TextView documentsEmailsMessagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (documentsEmailsMessagesHeader == null) {
        break missingId;
      }

      id = R.id.error_view;
      // The assignment casts the found view to DepErrorView, so an error_view element of another
      // class throws ClassCastException here rather than reaching the missing-ID report.
      DepErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.language_preferences_fragment;
      FrameLayout languagePreferencesFragment = ViewBindings.findChildViewById(rootView, id);
      if (languagePreferencesFragment == null) {
        break missingId;
      }

      id = R.id.lets_talk_header;
      TextView letsTalkHeader = ViewBindings.findChildViewById(rootView, id);
      if (letsTalkHeader == null) {
        break missingId;
      }

      id = R.id.phone_header;
      TextView phoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (phoneHeader == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      View progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }
      // Only the presence of the include is checked in this method; from here on the field holds
      // the binding built by ProgressSpinnerBinding.bind, not the raw view.
      ProgressSpinnerBinding binding_progressSpinner = ProgressSpinnerBinding.bind(progressSpinner);

      id = R.id.save_languages_button;
      Button saveLanguagesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLanguagesButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spoken_language_english;
      TextView spokenLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (spokenLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.spoken_language_spanish;
      TextView spokenLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (spokenLanguageSpanish == null) {
        break missingId;
      }

      id = R.id.written_language_english;
      TextView writtenLanguageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (writtenLanguageEnglish == null) {
        break missingId;
      }

      id = R.id.written_language_spanish;
      TextView writtenLanguageSpanish = ViewBindings.findChildViewById(rootView, id);
      if (writtenLanguageSpanish == null) {
        break missingId;
      }

      // The ScrollView cast runs only once every child is found; any other root type throws
      // ClassCastException at this point.
      return new FragmentLanguagePreferencesBinding((ScrollView) rootView, chooseLanguageDescription,
          dataView, documentsEmailsMessagesHeader, errorView, guidelineStart, guidelineTop,
          languagePreferencesFragment, letsTalkHeader, phoneHeader, binding_progressSpinner,
          saveLanguagesButton, separator, spokenLanguageEnglish, spokenLanguageSpanish,
          writtenLanguageEnglish, writtenLanguageSpanish);
    }
    // The message carries the resource name instead of the integer, for example "Missing required
    // view with ID: <package>:id/written_language_spanish" when that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
