/*
 * Declares the view holder for the main_empty layout. It exposes the container and its text view
 * as public final fields and offers static factories that inflate R.layout.main_empty or bind an
 * existing view. It declares no bindable variables, so callers only read or change the views
 * directly. The short overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take a component.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Base type for the main_empty layout, the empty state included by activity_main and
 * activity_travel_pass. It holds one final field per view with an id.
 */
public abstract class MainEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerInnerEmpty;

  @NonNull
  public final TextView textView5;

  /**
   * The two views are stored exactly as the subclass passes them: the LinearLayout first, then the
   * TextView.
   */
  protected MainEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerInnerEmpty, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerInnerEmpty = containerInnerEmpty;
    this.textView5 = textView5;
  }

  @NonNull
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<MainEmptyBinding>inflateInternal(inflater, R.layout.main_empty, root, attachToRoot, component);
  }

  @NonNull
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<MainEmptyBinding>inflateInternal(inflater, R.layout.main_empty, null, false, component);
  }

  public static MainEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so the view must come from R.layout.main_empty.
    return (MainEmptyBinding)bind(component, view, R.layout.main_empty);
  }
}
