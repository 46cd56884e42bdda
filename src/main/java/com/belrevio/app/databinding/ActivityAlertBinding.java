/*
 * Exposes the WebView of the activity_alert layout as a typed final field and offers static
 * factories that inflate that layout or bind to a view tree already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to those that
 * take one, which pass R.layout.activity_alert to the inherited helpers.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public abstract class ActivityAlertBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected ActivityAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    // _localFieldCount is handed to ViewDataBinding as given; the WebView is stored without
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlertBinding>inflateInternal(inflater, R.layout.activity_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false gives a tree that is not attached to any parent.
    return ViewDataBinding.<ActivityAlertBinding>inflateInternal(inflater, R.layout.activity_alert, null, false, component);
  }

  public static ActivityAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (ActivityAlertBinding)bind(component, view, R.layout.activity_alert);
  }
}
