/*
 * Holds typed references to the views of the profile layout, plus static entry points that either
 * inflate that layout or attach to a view already inflated from it. Every inflate and bind
 * overload funnels into one of two base-class calls, both keyed to R.layout.profile. The class is
 * abstract, so what callers get back is always a subclass instance. The view fields are final and
 * are set once in the constructor, whose parameter order must match the argument order a subclass
 * passes.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public abstract class ProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkBoxFemale;

  @NonNull
  public final CheckBox checkBoxMale;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ScrollView containerInnerProfile;

  @NonNull
  public final EditText editTextBirthday;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextPassport;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtErrorBirthday;

  @NonNull
  public final TextView txtErrorGender;

  @NonNull
  public final TextView txtErrorLastname;

  @NonNull
  public final TextView txtErrorName;

  @NonNull
  public final TextView txtErrorPassport;

  @NonNull
  public final TextView txtErrorPhone;

  /**
   * _localFieldCount goes straight to the base class, which sizes its tracking of observed fields
   * from it. The remaining arguments are copied to fields one for one, so swapping two arguments
   * of the same type, such as two EditText parameters, would wire a field to the wrong view with
   * no error.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChangePassword, Button btnDelete, Button btnSave, CheckBox checkBoxFemale,
      CheckBox checkBoxMale, ConstraintLayout constraintLayout, ScrollView containerInnerProfile,
      EditText editTextBirthday, EditText editTextEmail, EditText editTextLastName,
      EditText editTextName, EditText editTextPassport, EditText editTextPhone,
      ProgressBar progressBar, Spinner spinner, TextView textView2, TextView textView6,
      TextView textView7, TextView textView8, TextView textView9, Toolbar toolbar,
      TextView txtEmail, TextView txtErrorBirthday, TextView txtErrorGender,
      TextView txtErrorLastname, TextView txtErrorName, TextView txtErrorPassport,
      TextView txtErrorPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangePassword = btnChangePassword;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.checkBoxFemale = checkBoxFemale;
    this.checkBoxMale = checkBoxMale;
    this.constraintLayout = constraintLayout;
    this.containerInnerProfile = containerInnerProfile;
    this.editTextBirthday = editTextBirthday;
    this.editTextEmail = editTextEmail;
    this.editTextLastName = editTextLastName;
    this.editTextName = editTextName;
    this.editTextPassport = editTextPassport;
    this.editTextPhone = editTextPhone;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.txtEmail = txtEmail;
    this.txtErrorBirthday = txtErrorBirthday;
    this.txtErrorGender = txtErrorGender;
    this.txtErrorLastname = txtErrorLastname;
    this.txtErrorName = txtErrorName;
    this.txtErrorPassport = txtErrorPassport;
    this.txtErrorPhone = txtErrorPhone;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the process-wide default through DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.profile with root as the parent for layout parameters; when attachToRoot
    // is true, the inflated tree is also added to root. The deprecated component argument is
    // passed through unchanged.
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout parameters are not applied and the tree is not
    // attached anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileBinding>inflateInternal(inflater, R.layout.profile, null, false, component);
  }

  /**
   * For a view that was already inflated from R.layout.profile; delegates with the default
   * component.
   */
  public static ProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call returns the general binding type for that layout id, and the cast narrows it
    // to this class.
    return (ProfileBinding)bind(component, view, R.layout.profile);
  }
}
