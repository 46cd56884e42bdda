/*
 * Abstract holder for the views of the activity_forget layout. The constructor stores each view in
 * a public final field, and the static inflate and bind methods create a binding for that layout
 * through ViewDataBinding. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the actual inflating or binding.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public abstract class ActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForget;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerForget;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtErrorEmail;

  /**
   * Receives views that have already been located in the layout and keeps them unchanged;
   * _localFieldCount goes to the base class as the number of observable fields it tracks.
   */
  protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnForget, Button btnLogin, ConstraintLayout constraintLayout,
      ConstraintLayout containerForget, EditText editText, ImageView imageView,
      ProgressBar progressBar, TextView textView, TextView textView2, TextView txtErrorEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.constraintLayout = constraintLayout;
    this.containerForget = containerForget;
    this.editText = editText;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.txtErrorEmail = txtErrorEmail;
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated view and, when attachToRoot is true, also
   * receives the view as a child.
   */
  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
  }

  /**
   * Inflates activity_forget on its own, with a null parent and attachToRoot false, using the
   * given component.
   */
  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the cast in the overload below assumes the
   * view was inflated from activity_forget.
   */
  public static ActivityForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
  }
}
