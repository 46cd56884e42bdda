/*
 * Holds typed references to the two views of the list_ticket_update layout, a button and an icon.
 * It offers the same inflate and bind entry points as the other bindings: the short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-taking overloads,
 * which ask ViewDataBinding to inflate R.layout.list_ticket_update or to wrap an existing tree. No
 * variable is declared, so the binding only exposes views and has no setter to drive.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;

public abstract class ListTicketUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView iconUpdate;

  /**
   * The subclass passes in both views, already found in the tree, together with the count of
   * observed fields. The argument order must match these parameters.
   */
  protected ListTicketUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, ImageView iconUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.iconUpdate = iconUpdate;
  }

  @NonNull
  public static ListTicketUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListTicketUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTicketUpdateBinding>inflateInternal(inflater, R.layout.list_ticket_update, root, attachToRoot, component);
  }

  @NonNull
  public static ListTicketUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListTicketUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the root
    // view to a container.
    return ViewDataBinding.<ListTicketUpdateBinding>inflateInternal(inflater, R.layout.list_ticket_update, null, false, component);
  }

  public static ListTicketUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListTicketUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_ticket_update tree. The static bind on ViewDataBinding
    // does the lookup, and the result is narrowed to this type.
    return (ListTicketUpdateBinding)bind(component, view, R.layout.list_ticket_update);
  }
}
