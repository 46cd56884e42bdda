/*
 * Gives typed access to the activity_travel_pass views and to the binding of the included empty
 * state. The static inflate and bind overloads delegate to the library with
 * R.layout.activity_travel_pass; those without a component use DataBindingUtil's default one. The
 * library builds the concrete binding, which fills the seven final fields through the constructor.
 * The fields are set once and never reassigned.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrevio.app.R;

/**
 * Base type for the activity_travel_pass layout. It holds one final field per view with an id, and
 * the binding of the included empty state (main_empty).
 */
public abstract class ActivityTravelPassBinding extends ViewDataBinding {
  @NonNull
  public final Button bannerCTA2;

  @NonNull
  public final Button bannerCTA3;

  @NonNull
  public final Button bannerCTA4;

  /**
   * Unlike the other fields, this is a binding and not a view; the views of main_empty are reached
   * through its own fields or its root.
   */
  @NonNull
  public final MainEmptyBinding empty;

  @NonNull
  public final ProgressBar progressBarList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount counts the included binding, which the subclass observes as field 0.
   */
  protected ActivityTravelPassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bannerCTA2, Button bannerCTA3, Button bannerCTA4, MainEmptyBinding empty,
      ProgressBar progressBarList, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    // The base class needs the count before any field here is set, so it can hold one listener per
    // observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCTA2 = bannerCTA2;
    this.bannerCTA3 = bannerCTA3;
    this.bannerCTA4 = bannerCTA4;
    // Stored like the views, but the subclass also registers it as a contained binding so it
    // rebinds together with this one.
    this.empty = empty;
    this.progressBarList = progressBarList;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityTravelPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still supplies the layout params of the inflated root.
    return ViewDataBinding.<ActivityTravelPassBinding>inflateInternal(inflater, R.layout.activity_travel_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTravelPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTravelPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTravelPassBinding>inflateInternal(inflater, R.layout.activity_travel_pass, null, false, component);
  }

  public static ActivityTravelPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTravelPassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_travel_pass, since the library matches its layout tag
    // against this id.
    return (ActivityTravelPassBinding)bind(component, view, R.layout.activity_travel_pass);
  }
}
