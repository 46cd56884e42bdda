/*
 * Declares the typed view holder for the list_seasonticket row. It has eleven public final view
 * fields, the bound SeasonTicket, and static factories that either inflate
 * R.layout.list_seasonticket or attach to a view that is already inflated. The constructor only
 * stores the views it is given, and the concrete subclass supplies setTicket and decides when the
 * views refresh. The shorter inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, so every entry
 * point ends in ViewDataBinding.inflateInternal or in the bind(Object, View, int) lookup.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.belrevio.app.models.SeasonTicket;

/**
 * Holder for the list_seasonticket layout, with one final, non-null field per view that has an id,
 * plus the bound SeasonTicket. How a ticket reaches these views is left to the subclass through
 * setTicket.
 */
public abstract class ListSeasonticketBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUseSeasonTickets;

  @NonNull
  public final ImageView cardUsed;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtExpirationDate;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtRecord;

  @NonNull
  public final TextView txtTrips;

  @NonNull
  public final TextView txtUsed;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * This is the last season ticket passed to setTicket. It is null until one is set.
   */
  @Bindable
  protected SeasonTicket mTicket;

  /**
   * The views are stored in parameter order. Nine of them are TextViews, so a subclass that swaps
   * two of them still compiles but puts the wrong view in a field.
   */
  protected ListSeasonticketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUseSeasonTickets, ImageView cardUsed, TextView txtCode, TextView txtDate,
      TextView txtDestination, TextView txtExpirationDate, TextView txtOrigin, TextView txtRecord,
      TextView txtTrips, TextView txtUsed, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseSeasonTickets = btnUseSeasonTickets;
    this.cardUsed = cardUsed;
    this.txtCode = txtCode;
    this.txtDate = txtDate;
    this.txtDestination = txtDestination;
    this.txtExpirationDate = txtExpirationDate;
    this.txtOrigin = txtOrigin;
    this.txtRecord = txtRecord;
    this.txtTrips = txtTrips;
    this.txtUsed = txtUsed;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Stores the season ticket and schedules a rebind. The views change on the next binding pass,
   * not inside this call.
   */
  public abstract void setTicket(@Nullable SeasonTicket ticket);

  /**
   * Reads the field directly, so it returns a newly set ticket at once, before the views have been
   * rebound.
   */
  @Nullable
  public SeasonTicket getTicket() {
    return mTicket;
  }

  @NonNull
  public static ListSeasonticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeasonticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSeasonticketBinding>inflateInternal(inflater, R.layout.list_seasonticket, root, attachToRoot, component);
  }

  @NonNull
  public static ListSeasonticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeasonticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row's root is detached and has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ListSeasonticketBinding>inflateInternal(inflater, R.layout.list_seasonticket, null, false, component);
  }

  public static ListSeasonticketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSeasonticketBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup result is cast to this type, so the view must have been inflated from
    // R.layout.list_seasonticket.
    return (ListSeasonticketBinding)bind(component, view, R.layout.list_seasonticket);
  }
}
