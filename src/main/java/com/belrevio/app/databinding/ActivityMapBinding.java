/*
 * Declares the typed view fields of activity_map, among them a Google Maps MapView, and the static
 * inflate and bind entry points. Overloads without a component forward to those with one, using
 * DataBindingUtil's default component. Those overloads reach the library's inflateInternal or bind
 * with R.layout.activity_map, which return the concrete binding the mapper has for that layout.
 * The constructor sets each field once from the views its subclass passes.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.google.android.gms.maps.MapView;

/**
 * Base type for the activity_map layout. It holds one final field per view with an id.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout debugContainer;

  /**
   * Only the reference is stored; nothing here forwards lifecycle events to the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDebug;

  @NonNull
  public final TextView txtDebugCopy;

  @NonNull
  public final TextView txtDuration;

  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, LinearLayout container, LinearLayout debugContainer, MapView mapView,
      ProgressBar progressBar, Toolbar toolbar, TextView txtDebug, TextView txtDebugCopy,
      TextView txtDuration) {
    // The subclass passes 0 for _localFieldCount, so the base keeps no local field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.container = container;
    this.debugContainer = debugContainer;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtDebug = txtDebug;
    this.txtDebugCopy = txtDebugCopy;
    this.txtDuration = txtDuration;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's layout tag maps to the activity_map binding.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
