/*
 * Gives callers typed access to the activity_register_profile views and to the included profile
 * binding. Each static entry point either inflates the layout or attaches to an existing view. The
 * overloads without a component pass DataBindingUtil's default one, so every path reaches
 * inflateInternal or the library's bind with the same layout id. The library then builds the
 * concrete binding, whose constructor sets both final fields once, so callers can read them as
 * soon as inflate or bind returns.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Base type for the activity_register_profile layout: the root container and the binding of the
 * included profile layout.
 */
public abstract class ActivityRegisterProfileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerProfile;

  @NonNull
  public final ProfileBinding profile;

  /**
   * The subclass passes in the views it mapped out of the inflated tree. _localFieldCount is the
   * number of observed fields the base class must hold listeners for.
   */
  protected ActivityRegisterProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerProfile, ProfileBinding profile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerProfile = containerProfile;
    this.profile = profile;
  }

  @NonNull
  public static ActivityRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterProfileBinding>inflateInternal(inflater, R.layout.activity_register_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the root unattached, so the caller adds it to a container
    // itself.
    return ViewDataBinding.<ActivityRegisterProfileBinding>inflateInternal(inflater, R.layout.activity_register_profile, null, false, component);
  }

  public static ActivityRegisterProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegisterProfileBinding)bind(component, view, R.layout.activity_register_profile);
  }
}
