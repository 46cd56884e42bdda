/*
 * Declares the view holder for the main_support layout. It exposes ten views as public final
 * fields: eight Buttons, one ImageButton (btnPCT) and one TextView (txtVersion). Static factories
 * inflate R.layout.main_support or bind an existing view. There are no bindable variables, so
 * callers set the version text and the button listeners directly on the fields. The short
 * overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take a
 * component.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Base type for the main_support layout. It holds one final field per view with an id.
 */
public abstract class MainSupportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContact;

  @NonNull
  public final Button btnFB;

  @NonNull
  public final Button btnInstagram;

  @NonNull
  public final Button btnLinkedin;

  @NonNull
  public final ImageButton btnPCT;

  @NonNull
  public final Button btnPhone1;

  @NonNull
  public final Button btnPhone2;

  @NonNull
  public final Button btnTwitter;

  @NonNull
  public final Button btnWhere;

  @NonNull
  public final TextView txtVersion;

  /**
   * The views are stored in parameter order. btnPCT and txtVersion have distinct types, but the
   * eight Buttons share one, so a subclass that swaps two of them still compiles and mixes up the
   * fields.
   */
  protected MainSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContact, Button btnFB, Button btnInstagram, Button btnLinkedin,
      ImageButton btnPCT, Button btnPhone1, Button btnPhone2, Button btnTwitter,
      Button btnWhere, TextView txtVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContact = btnContact;
    this.btnFB = btnFB;
    this.btnInstagram = btnInstagram;
    this.btnLinkedin = btnLinkedin;
    this.btnPCT = btnPCT;
    this.btnPhone1 = btnPhone1;
    this.btnPhone2 = btnPhone2;
    this.btnTwitter = btnTwitter;
    this.btnWhere = btnWhere;
    this.txtVersion = txtVersion;
  }

  @NonNull
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSupportBinding>inflateInternal(inflater, R.layout.main_support, root, attachToRoot, component);
  }

  @NonNull
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until it is added somewhere.
    return ViewDataBinding.<MainSupportBinding>inflateInternal(inflater, R.layout.main_support, null, false, component);
  }

  public static MainSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so the view must come from R.layout.main_support.
    return (MainSupportBinding)bind(component, view, R.layout.main_support);
  }
}
