/*
 * Declares the view holder for the main_more layout. It exposes six buttons and their container as
 * public final fields and offers static factories that inflate R.layout.main_more or bind an
 * existing view. There are no bindable variables, so callers wire the buttons themselves, for
 * example by setting click listeners on the fields. The short overloads pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take a component.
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
 * Base type for the main_more layout, the "more" menu included by activity_main. It holds one
 * final field per view with an id.
 */
public abstract class MainMoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMoreBudget;

  @NonNull
  public final Button btnMoreCompany;

  @NonNull
  public final Button btnMoreContact;

  @NonNull
  public final Button btnMoreFaq;

  @NonNull
  public final Button btnMoreProfile;

  @NonNull
  public final Button btnMoreSchedule;

  @NonNull
  public final LinearLayout containerInnerMore;

  /**
   * The parameters run in alphabetical order by name, not in layout order. All six buttons share
   * one type, so a subclass that swaps two arguments still compiles and puts the wrong button in a
   * field.
   */
  protected MainMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMoreBudget, Button btnMoreCompany, Button btnMoreContact, Button btnMoreFaq,
      Button btnMoreProfile, Button btnMoreSchedule, LinearLayout containerInnerMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreBudget = btnMoreBudget;
    this.btnMoreCompany = btnMoreCompany;
    this.btnMoreContact = btnMoreContact;
    this.btnMoreFaq = btnMoreFaq;
    this.btnMoreProfile = btnMoreProfile;
    this.btnMoreSchedule = btnMoreSchedule;
    this.containerInnerMore = containerInnerMore;
  }

  @NonNull
  public static MainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainMoreBinding>inflateInternal(inflater, R.layout.main_more, root, attachToRoot, component);
  }

  @NonNull
  public static MainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<MainMoreBinding>inflateInternal(inflater, R.layout.main_more, null, false, component);
  }

  public static MainMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so the view must come from R.layout.main_more.
    return (MainMoreBinding)bind(component, view, R.layout.main_more);
  }
}
