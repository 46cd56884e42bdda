/*
 * Gives typed access to the views of activity_detail together with the Ticket the layout shows,
 * and provides static factories that inflate that layout or bind to a view tree already inflated
 * from it. The constructor stores twenty views in final fields. The ticket sits in the @Bindable
 * mTicket, read by getTicket and set through the abstract setTicket that a subclass implements.
 * Overloads without a component argument fetch DataBindingUtil's default component and forward to
 * those taking one, which hand R.layout.activity_detail to the inherited helpers.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgSeparator2;

  @NonNull
  public final ImageView imgSeparator4;

  @NonNull
  public final ImageView imgSeparator5;

  @NonNull
  public final ImageView imgSeparator6;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtArrival;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeparture;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtSupplement1;

  @NonNull
  public final TextView txtSupplement2;

  @NonNull
  public final TextView txtSupplement3;

  @NonNull
  public final TextView txtTicket;

  @NonNull
  public final TextView txtTicketDate;

  @NonNull
  public final TextView txtTicketId;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUser;

  /**
   * Null until a ticket is set; protected, so only subclasses write it directly.
   */
  @Bindable
  protected Ticket mTicket;

  /**
   * _localFieldCount is passed to ViewDataBinding; the views are stored as given, so callers must
   * keep this order, where fourteen arguments share the type TextView and a swap compiles
   * silently.
   */
  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgQR, ImageView imgSeparator2, ImageView imgSeparator4, ImageView imgSeparator5,
      ImageView imgSeparator6, Toolbar toolbar, TextView txtArrival, TextView txtComment,
      TextView txtDate, TextView txtDeparture, TextView txtDestination, TextView txtOrigin,
      TextView txtSupplement1, TextView txtSupplement2, TextView txtSupplement3, TextView txtTicket,
      TextView txtTicketDate, TextView txtTicketId, TextView txtType, TextView txtUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgQR = imgQR;
    this.imgSeparator2 = imgSeparator2;
    this.imgSeparator4 = imgSeparator4;
    this.imgSeparator5 = imgSeparator5;
    this.imgSeparator6 = imgSeparator6;
    this.toolbar = toolbar;
    this.txtArrival = txtArrival;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtDeparture = txtDeparture;
    this.txtDestination = txtDestination;
    this.txtOrigin = txtOrigin;
    this.txtSupplement1 = txtSupplement1;
    this.txtSupplement2 = txtSupplement2;
    this.txtSupplement3 = txtSupplement3;
    this.txtTicket = txtTicket;
    this.txtTicketDate = txtTicketDate;
    this.txtTicketId = txtTicketId;
    this.txtType = txtType;
    this.txtUser = txtUser;
  }

  /**
   * Abstract, so how a new ticket reaches the views is up to the subclass; null is accepted.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  @Nullable
  public Ticket getTicket() {
    // Returns whatever mTicket holds, null until a ticket is set.
    return mTicket;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, LayoutInflater ignores attachToRoot and the tree comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is built, and the type argument fixes the return type.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false gives a tree that is not attached to any parent.
    return ViewDataBinding.<ActivityDetailBinding>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
  }

  public static ActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (ActivityDetailBinding)bind(component, view, R.layout.activity_detail);
  }
}
