/*
 * Gives typed access to the activity_date views and to the Ticket the layout shows, plus static
 * factories that inflate the layout or bind to a view tree already inflated from it. The
 * constructor stores twenty-three views in final fields. The ticket lives in the @Bindable
 * mTicket, read through getTicket and written through the abstract setTicket, which a subclass
 * implements to refresh the texts. Overloads without a component argument pass DataBindingUtil's
 * default component to those taking one, which hand R.layout.activity_date to the inherited
 * helpers.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

public abstract class ActivityDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnChange;

  @NonNull
  public final Button btnChangeDate;

  @NonNull
  public final Button btnChangeMessage;

  @NonNull
  public final Button btnChangeTime;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout containerDate;

  @NonNull
  public final CardView frontCard;

  @NonNull
  public final ImageView imgSeparator1;

  @NonNull
  public final ImageView imgSeparator2;

  @NonNull
  public final ImageView imgSeparator4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtArrival;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDeparture;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtOrigin;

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
   * Null until a ticket is set; the subclass reads it when it fills the texts, so assigning it
   * directly raises no dirty flag and leaves the shown texts unchanged.
   */
  @Bindable
  protected Ticket mTicket;

  /**
   * _localFieldCount is passed to ViewDataBinding; each view is stored as given, so callers must
   * keep this parameter order, where many arguments share the type TextView and a swap would still
   * compile.
   */
  protected ActivityDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnChange, Button btnChangeDate, Button btnChangeMessage, Button btnChangeTime,
      Button btnUpdate, ConstraintLayout constraintLayout2, ConstraintLayout containerDate,
      CardView frontCard, ImageView imgSeparator1, ImageView imgSeparator2, ImageView imgSeparator4,
      ProgressBar progressBar, Toolbar toolbar, TextView txtArrival, TextView txtDate,
      TextView txtDeparture, TextView txtDestination, TextView txtOrigin, TextView txtTicket,
      TextView txtTicketDate, TextView txtTicketId, TextView txtType, TextView txtUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.btnChangeDate = btnChangeDate;
    this.btnChangeMessage = btnChangeMessage;
    this.btnChangeTime = btnChangeTime;
    this.btnUpdate = btnUpdate;
    this.constraintLayout2 = constraintLayout2;
    this.containerDate = containerDate;
    this.frontCard = frontCard;
    this.imgSeparator1 = imgSeparator1;
    this.imgSeparator2 = imgSeparator2;
    this.imgSeparator4 = imgSeparator4;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.txtArrival = txtArrival;
    this.txtDate = txtDate;
    this.txtDeparture = txtDeparture;
    this.txtDestination = txtDestination;
    this.txtOrigin = txtOrigin;
    this.txtTicket = txtTicket;
    this.txtTicketDate = txtTicketDate;
    this.txtTicketId = txtTicketId;
    this.txtType = txtType;
    this.txtUser = txtUser;
  }

  /**
   * Accepts null; the subclass stores the value and requests a rebind.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  @Nullable
  public Ticket getTicket() {
    // Returns whatever mTicket holds, null until a ticket is set.
    return mTicket;
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding is built; the type argument fixes the return type, so no
    // cast is needed.
    return ViewDataBinding.<ActivityDateBinding>inflateInternal(inflater, R.layout.activity_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false gives a tree that is not attached to any parent.
    return ViewDataBinding.<ActivityDateBinding>inflateInternal(inflater, R.layout.activity_date, null, false, component);
  }

  public static ActivityDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns ViewDataBinding.
    return (ActivityDateBinding)bind(component, view, R.layout.activity_date);
  }
}
