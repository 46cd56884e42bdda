package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.belrevio.app.models.Trip;

/**
 * Holder for the list_time row and its bound Trip. The row's views have no ids; the subclass
 * fills them from the trip's departure and arrival times.
 */
public abstract class ListTimeBinding extends ViewDataBinding {
  /**
   * This is the last trip passed to setTrip, or null until one is set.
   */
  @Bindable
  protected Trip mTrip;

  protected ListTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Stores the trip and schedules a rebind. The views change on the next binding pass.
   */
  public abstract void setTrip(@Nullable Trip trip);

  @Nullable
  public Trip getTrip() {
    return mTrip;
  }

  @NonNull
  public static ListTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTimeBinding>inflateInternal(inflater, R.layout.list_time, root, attachToRoot, component);
  }

  @NonNull
  public static ListTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTimeBinding>inflateInternal(inflater, R.layout.list_time, null, false, component);
  }

  public static ListTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListTimeBinding)bind(component, view, R.layout.list_time);
  }
}
