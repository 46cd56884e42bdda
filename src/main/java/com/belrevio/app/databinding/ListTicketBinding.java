/*
 * Holds typed references to every view of the list_ticket layout, plus the Ticket that layout
 * displays. The static inflate methods build a new view tree from R.layout.list_ticket, and the
 * bind methods wrap a tree that already exists; both go through the Android data binding library,
 * which returns the concrete subclass. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take an Object. setTicket
 * is abstract, so the subclass decides how a new Ticket is stored and pushed into the views, and
 * getTicket reads back what it stored.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

/**
 * Each public field is final and arrives from the subclass constructor already looked up, so
 * callers can use the views directly without calling findViewById.
 */
public abstract class ListTicketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backCard;

  @NonNull
  public final ImageButton btnDetail;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnMap;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final ImageView cardUsed;

  @NonNull
  public final CardView frontCard;

  @NonNull
  public final ImageView imgQR;

  @NonNull
  public final ImageView imgRearSeparator1;

  @NonNull
  public final ImageView imgRearSeparator2;

  @NonNull
  public final ImageView imgRearSeparator4;

  @NonNull
  public final ImageView imgSeparator1;

  @NonNull
  public final ImageView imgSeparator2;

  @NonNull
  public final ImageView imgSeparator4;

  @NonNull
  public final ImageView imgSeparator5;

  @NonNull
  public final TextView txtArrival;

  @NonNull
  public final TextView txtBackDate;

  @NonNull
  public final TextView txtBackTicket;

  @NonNull
  public final TextView txtBackTicketDate;

  @NonNull
  public final TextView txtBackTicketId;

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
  public final TextView txtPrime;

  @NonNull
  public final TextView txtRearUser;

  @NonNull
  public final TextView txtReminder;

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
  public final TextView txtUsed;

  @NonNull
  public final TextView txtUser;

  @NonNull
  public final ViewFlipper viewFlipper;

  @Bindable
  protected Ticket mTicket;

  /**
   * _localFieldCount is the number of observable objects the subclass watches for change
   * callbacks. ListTicketBindingImpl passes 0. The view arguments must be given in exactly this
   * parameter order, or each field ends up holding the wrong view.
   */
  protected ListTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backCard, ImageButton btnDetail, ImageButton btnEdit, ImageButton btnMap,
      Button btnRate, ImageView cardUsed, CardView frontCard, ImageView imgQR,
      ImageView imgRearSeparator1, ImageView imgRearSeparator2, ImageView imgRearSeparator4,
      ImageView imgSeparator1, ImageView imgSeparator2, ImageView imgSeparator4,
      ImageView imgSeparator5, TextView txtArrival, TextView txtBackDate, TextView txtBackTicket,
      TextView txtBackTicketDate, TextView txtBackTicketId, TextView txtComment, TextView txtDate,
      TextView txtDeparture, TextView txtDestination, TextView txtOrigin, TextView txtPrime,
      TextView txtRearUser, TextView txtReminder, TextView txtSupplement1, TextView txtSupplement2,
      TextView txtSupplement3, TextView txtTicket, TextView txtTicketDate, TextView txtTicketId,
      TextView txtType, TextView txtUsed, TextView txtUser, ViewFlipper viewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backCard = backCard;
    this.btnDetail = btnDetail;
    this.btnEdit = btnEdit;
    this.btnMap = btnMap;
    this.btnRate = btnRate;
    this.cardUsed = cardUsed;
    this.frontCard = frontCard;
    this.imgQR = imgQR;
    this.imgRearSeparator1 = imgRearSeparator1;
    this.imgRearSeparator2 = imgRearSeparator2;
    this.imgRearSeparator4 = imgRearSeparator4;
    this.imgSeparator1 = imgSeparator1;
    this.imgSeparator2 = imgSeparator2;
    this.imgSeparator4 = imgSeparator4;
    this.imgSeparator5 = imgSeparator5;
    this.txtArrival = txtArrival;
    this.txtBackDate = txtBackDate;
    this.txtBackTicket = txtBackTicket;
    this.txtBackTicketDate = txtBackTicketDate;
    this.txtBackTicketId = txtBackTicketId;
    this.txtComment = txtComment;
    this.txtDate = txtDate;
    this.txtDeparture = txtDeparture;
    this.txtDestination = txtDestination;
    this.txtOrigin = txtOrigin;
    this.txtPrime = txtPrime;
    this.txtRearUser = txtRearUser;
    this.txtReminder = txtReminder;
    this.txtSupplement1 = txtSupplement1;
    this.txtSupplement2 = txtSupplement2;
    this.txtSupplement3 = txtSupplement3;
    this.txtTicket = txtTicket;
    this.txtTicketDate = txtTicketDate;
    this.txtTicketId = txtTicketId;
    this.txtType = txtType;
    this.txtUsed = txtUsed;
    this.txtUser = txtUser;
    this.viewFlipper = viewFlipper;
  }

  /**
   * The implementation stores the ticket, marks the ticket-dependent views as needing a refresh
   * and asks for a rebind, so the views update on the next binding pass and not during this call.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  @Nullable
  public Ticket getTicket() {
    return mTicket;
  }

  @NonNull
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root. With false, root only
    // supplies layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and builds the binding for the new root view. The
    // type argument fixes the returned type.
    return ViewDataBinding.<ListTicketBinding>inflateInternal(inflater, R.layout.list_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and left unattached, so the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTicketBinding>inflateInternal(inflater, R.layout.list_ticket, null, false, component);
  }

  /**
   * The view passed in must be the root of a tree inflated from list_ticket, because the binding
   * is looked up for that layout id.
   */
  public static ListTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // This calls ViewDataBinding's static bind for R.layout.list_ticket and narrows the result to
    // this type.
    return (ListTicketBinding)bind(component, view, R.layout.list_ticket);
  }
}
