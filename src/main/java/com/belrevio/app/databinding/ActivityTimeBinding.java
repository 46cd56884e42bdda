/*
 * Gives typed access to the toolbar and the list in activity_time. The static methods either
 * inflate the layout or bind to a view already inflated from it. The overloads without a component
 * use DataBindingUtil's default one, so all of them end in the library call with
 * R.layout.activity_time, which creates the concrete binding and sets both fields.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.R;

/**
 * Base type for the activity_time layout: a toolbar over the list of trip times.
 */
public abstract class ActivityTimeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete binding calls this with views it found by id; the base class sizes its field
   * listeners by _localFieldCount.
   */
  protected ActivityTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeBinding>inflateInternal(inflater, R.layout.activity_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeBinding>inflateInternal(inflater, R.layout.activity_time, null, false, component);
  }

  public static ActivityTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_time, since the library matches the view's
    // layout tag against the given id.
    return (ActivityTimeBinding)bind(component, view, R.layout.activity_time);
  }
}
