/*
 * Gives typed access to the three link buttons of bottom_sheet and to the sheet layout itself. The
 * static methods either inflate the layout or bind to an existing view. Those without a component
 * pass DataBindingUtil's default one, so each ends in the library call with R.layout.bottom_sheet.
 * The library creates the concrete binding, which fills all four final fields through the
 * constructor.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Base type for the bottom_sheet layout: the terms sheet with its three link buttons. The sheet is
 * the layout's root, laid out by the CoordinatorLayout it is included in.
 */
public abstract class BottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConditions;

  @NonNull
  public final Button btnLegal;

  @NonNull
  public final Button btnPrivacy;

  /**
   * A typed handle on the root view, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout sheet;

  /**
   * The concrete binding passes in the views it found by id, plus the root as the sheet.
   */
  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConditions, Button btnLegal, Button btnPrivacy, LinearLayout sheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConditions = btnConditions;
    this.btnLegal = btnLegal;
    this.btnPrivacy = btnPrivacy;
    this.sheet = sheet;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree; the caller adds it to a parent.
    return ViewDataBinding.<BottomSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet, null, false, component);
  }

  public static BottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bottom_sheet, since the library matches its layout
    // tag against this id.
    return (BottomSheetBinding)bind(component, view, R.layout.bottom_sheet);
  }
}
