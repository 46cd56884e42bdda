/*
 * Abstract holder for the fifteen views of the activity_login layout, such as the email and
 * password fields, their error texts, three buttons, the toggle button and the progress bar. The
 * constructor stores each view in a public final field. The static inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or bind for R.layout.activity_login, and the overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForget;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The layout's scrolling container, a ScrollView rather than the ConstraintLayout held in
   * constraintLayout.
   */
  @NonNull
  public final ScrollView containerLogin;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton imgBtnToggle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtErrorEmail;

  @NonNull
  public final TextView txtErrorPassword;

  /**
   * Views arrive already located in the layout and are assigned as given; _localFieldCount tells
   * the base class how many observable fields it tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForget, Button btnLogin, Button btnRegister, ConstraintLayout constraintLayout,
      ScrollView containerLogin, EditText editTextEmail, EditText editTextPassword,
      ImageView imageView, ImageButton imgBtnToggle, ProgressBar progressBar, TextView textView,
      TextView textView2, TextView textView3, TextView txtErrorEmail, TextView txtErrorPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.constraintLayout = constraintLayout;
    this.containerLogin = containerLogin;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imageView = imageView;
    this.imgBtnToggle = imgBtnToggle;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.txtErrorEmail = txtErrorEmail;
    this.txtErrorPassword = txtErrorPassword;
  }

  /**
   * Inflates activity_login with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gives the inflated view its layout parameters and, when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, using the supplied component.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating one; the cast in the overload below
   * assumes the view came from activity_login.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
