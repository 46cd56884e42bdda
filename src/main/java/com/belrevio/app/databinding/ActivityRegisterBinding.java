/*
 * Declares the typed fields of activity_register, including the binding of its included
 * bottom_sheet layout, and the static ways to inflate the layout or attach to an existing tree.
 * Overloads without a component hand DataBindingUtil's default component to those that take one.
 * Those call inflateInternal or bind with R.layout.activity_register and return the concrete
 * binding the mapper has for that layout. The fields are assigned once in the constructor.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Base type for the activity_register layout. It holds one final field per view with an id, and
 * the binding of the included bottom_sheet layout as bottomSheet.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view, so the sheet's views are reached through its fields. The
   * subclass invalidates it, rebinds it and gives it a lifecycle owner along with this binding.
   */
  @NonNull
  public final BottomSheetBinding bottomSheet;

  @NonNull
  public final Button btnFB;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The root of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final CoordinatorLayout containerRegister;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageButton imgBtnToggle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarFB;

  @NonNull
  public final TextView txtErrorEmail;

  @NonNull
  public final TextView txtErrorPassword;

  @NonNull
  public final TextView txtTerms;

  /**
   * _localFieldCount counts the included binding, which the subclass observes as local field 0.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetBinding bottomSheet, Button btnFB, Button btnLogin, Button btnRegister,
      CheckBox checkBox, CoordinatorLayout containerRegister, EditText editTextEmail,
      EditText editTextPassword, ImageButton imgBtnToggle, ProgressBar progressBar,
      ProgressBar progressBarFB, TextView txtErrorEmail, TextView txtErrorPassword,
      TextView txtTerms) {
    // The base allocates one listener slot per counted local field, so a count below 1 would leave
    // no slot for field 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnFB = btnFB;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.checkBox = checkBox;
    this.containerRegister = containerRegister;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imgBtnToggle = imgBtnToggle;
    this.progressBar = progressBar;
    this.progressBarFB = progressBarFB;
    this.txtErrorEmail = txtErrorEmail;
    this.txtErrorPassword = txtErrorPassword;
    this.txtTerms = txtTerms;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true makes root the parent of the inflated tree; false uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout tag is the one for activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
