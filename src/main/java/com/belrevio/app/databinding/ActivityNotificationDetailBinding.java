/*
 * Declares the three view fields of activity_notification_detail and the static factories that
 * inflate the layout or attach to an existing tree. Overloads without a component pass
 * DataBindingUtil's default component along. The overloads that take a component call
 * inflateInternal or bind with R.layout.activity_notification_detail and return whatever binding
 * the mapper has for that layout. The constructor stores the views once.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

/**
 * Base type for the activity_notification_detail layout: a toolbar, the notification title and the
 * WebView that shows its HTML body.
 */
public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only the reference is kept; no WebView settings are applied here.
   */
  @NonNull
  public final WebView webView;

  protected ActivityNotificationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar toolbar, TextView txtTitle, WebView webView) {
    // Sizes the base's local field listener array; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the inflated tree to root and only borrowing root's
    // layout parameters.
    return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
  }

  public static ActivityNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view's layout tag naming activity_notification_detail.
    return (ActivityNotificationDetailBinding)bind(component, view, R.layout.activity_notification_detail);
  }
}
