/*
 * Gives typed access to the views of the activity_access layout and offers static factories that
 * either inflate that layout or attach to a view tree already inflated from it. A concrete
 * subclass finds the views and passes them to the constructor, which stores each in a public final
 * field, so callers reach the buttons, images, progress bar and texts without lookups by id.
 * Factory overloads without a component argument pass DataBindingUtil's default component to the
 * overload that takes one. Those overloads call the inherited helpers with
 * R.layout.activity_access.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public abstract class ActivityAccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFB;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout containerAccess;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtVersion;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the views are stored exactly as passed, so
   * a subclass must give them in this parameter order, where several arguments share a type and a
   * swap would still compile.
   */
  protected ActivityAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFB, Button btnLogin, Button btnRegister, ConstraintLayout constraintLayout,
      ConstraintLayout containerAccess, ImageView imageView, ImageView imageView2,
      ProgressBar progressBar, TextView textView, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFB = btnFB;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.constraintLayout = constraintLayout;
    this.containerAccess = containerAccess;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.textView = textView;
    this.txtVersion = txtVersion;
  }

  /**
   * If root is null, LayoutInflater ignores attachToRoot and returns a tree that is not attached
   * to any parent.
   */
  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccessBinding>inflateInternal(inflater, R.layout.activity_access, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false gives a tree that is not attached to any parent.
    return ViewDataBinding.<ActivityAccessBinding>inflateInternal(inflater, R.layout.activity_access, null, false, component);
  }

  public static ActivityAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (ActivityAccessBinding)bind(component, view, R.layout.activity_access);
  }
}
