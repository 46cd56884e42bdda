/*
 * Gives typed access to the views of the activity_qrreader layout. The static inflate and bind
 * methods return an instance whose final fields point at the root ConstraintLayout, the progress
 * bar, the QRCodeReaderView and the toolbar, so callers reach these views without looking them up
 * by id.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public abstract class ActivityQrreaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final QRCodeReaderView qrdecoderview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses build instances; each view reference is stored once and is never reassigned
   * afterwards.
   */
  protected ActivityQrreaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ProgressBar progressBar, QRCodeReaderView qrdecoderview,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.qrdecoderview = qrdecoderview;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the returned views stay detached.
   */
  @NonNull
  public static ActivityQrreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrreaderBinding>inflateInternal(inflater, R.layout.activity_qrreader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityQrreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrreaderBinding>inflateInternal(inflater, R.layout.activity_qrreader, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_qrreader layout; the layout id passed below
   * is what ties the view to this binding type.
   */
  public static ActivityQrreaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing an explicit component lets a caller replace the default one; the deprecated variants
   * all funnel into the same internal calls.
   */
  @Deprecated
  public static ActivityQrreaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrreaderBinding)bind(component, view, R.layout.activity_qrreader);
  }
}
