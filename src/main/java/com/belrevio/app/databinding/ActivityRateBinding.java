/*
 * Gives typed access to the views of the activity_rate layout and holds the Ticket that the
 * subclass renders into them. Callers get an instance from inflate or bind, then pass a ticket to
 * setTicket. The subclass stores the ticket in mTicket and later writes the user, origin,
 * destination, type and date texts derived from it. The remaining fields, including the grid of
 * answer buttons, the comment box and the send button, are exposed only for callers to wire up.
 */
package com.belrevio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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

public abstract class ActivityRateBinding extends ViewDataBinding {
  /**
   * Twenty-five image buttons follow, named btnAnswer11 through btnAnswer55. The binding only
   * stores them and sets nothing on them, so listeners and selection state are left to whoever
   * holds the binding.
   */
  @NonNull
  public final ImageButton btnAnswer11;

  @NonNull
  public final ImageButton btnAnswer12;

  @NonNull
  public final ImageButton btnAnswer13;

  @NonNull
  public final ImageButton btnAnswer14;

  @NonNull
  public final ImageButton btnAnswer15;

  @NonNull
  public final ImageButton btnAnswer21;

  @NonNull
  public final ImageButton btnAnswer22;

  @NonNull
  public final ImageButton btnAnswer23;

  @NonNull
  public final ImageButton btnAnswer24;

  @NonNull
  public final ImageButton btnAnswer25;

  @NonNull
  public final ImageButton btnAnswer31;

  @NonNull
  public final ImageButton btnAnswer32;

  @NonNull
  public final ImageButton btnAnswer33;

  @NonNull
  public final ImageButton btnAnswer34;

  @NonNull
  public final ImageButton btnAnswer35;

  @NonNull
  public final ImageButton btnAnswer41;

  @NonNull
  public final ImageButton btnAnswer42;

  @NonNull
  public final ImageButton btnAnswer43;

  @NonNull
  public final ImageButton btnAnswer44;

  @NonNull
  public final ImageButton btnAnswer45;

  @NonNull
  public final ImageButton btnAnswer51;

  @NonNull
  public final ImageButton btnAnswer52;

  @NonNull
  public final ImageButton btnAnswer53;

  @NonNull
  public final ImageButton btnAnswer54;

  @NonNull
  public final ImageButton btnAnswer55;

  /**
   * Like the answer buttons and txtComments, this view gets no value from the bound ticket.
   */
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The subclass stores the current ticket as this card's tag on every rebind.
   */
  @NonNull
  public final CardView frontCard;

  @NonNull
  public final ImageView imgSeparator1;

  @NonNull
  public final ImageView imgSeparator2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtComments;

  /**
   * It belongs to the id-mapped views rather than the ticket-bound ones, so nothing here writes a
   * date into it; the bound date goes to txtTicketDate.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDestination;

  @NonNull
  public final TextView txtOrigin;

  /**
   * Receives the ticket's formatted date. txtDestination, txtOrigin, txtType and txtUser also
   * receive texts built from the ticket.
   */
  @NonNull
  public final TextView txtTicketDate;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtUser;

  /**
   * Holds the last value passed to setTicket and may be null. It is written only by the subclass,
   * and executeBindings reads it when it renders.
   */
  @Bindable
  protected Ticket mTicket;

  /**
   * The parameter list fixes the order in which the subclass must pass views. Swapping two
   * arguments of the same type would compile but would bind the wrong widget.
   */
  protected ActivityRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAnswer11, ImageButton btnAnswer12, ImageButton btnAnswer13,
      ImageButton btnAnswer14, ImageButton btnAnswer15, ImageButton btnAnswer21,
      ImageButton btnAnswer22, ImageButton btnAnswer23, ImageButton btnAnswer24,
      ImageButton btnAnswer25, ImageButton btnAnswer31, ImageButton btnAnswer32,
      ImageButton btnAnswer33, ImageButton btnAnswer34, ImageButton btnAnswer35,
      ImageButton btnAnswer41, ImageButton btnAnswer42, ImageButton btnAnswer43,
      ImageButton btnAnswer44, ImageButton btnAnswer45, ImageButton btnAnswer51,
      ImageButton btnAnswer52, ImageButton btnAnswer53, ImageButton btnAnswer54,
      ImageButton btnAnswer55, Button btnSend, ConstraintLayout container, CardView frontCard,
      ImageView imgSeparator1, ImageView imgSeparator2, ProgressBar progressBar,
      ScrollView scrollView2, TextView textView11, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17, Toolbar toolbar,
      EditText txtComments, TextView txtDate, TextView txtDestination, TextView txtOrigin,
      TextView txtTicketDate, TextView txtType, TextView txtUser) {
    // The subclass passes 0 for _localFieldCount because no observable field is tracked; a ticket
    // reaches the views only through setTicket.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswer11 = btnAnswer11;
    this.btnAnswer12 = btnAnswer12;
    this.btnAnswer13 = btnAnswer13;
    this.btnAnswer14 = btnAnswer14;
    this.btnAnswer15 = btnAnswer15;
    this.btnAnswer21 = btnAnswer21;
    this.btnAnswer22 = btnAnswer22;
    this.btnAnswer23 = btnAnswer23;
    this.btnAnswer24 = btnAnswer24;
    this.btnAnswer25 = btnAnswer25;
    this.btnAnswer31 = btnAnswer31;
    this.btnAnswer32 = btnAnswer32;
    this.btnAnswer33 = btnAnswer33;
    this.btnAnswer34 = btnAnswer34;
    this.btnAnswer35 = btnAnswer35;
    this.btnAnswer41 = btnAnswer41;
    this.btnAnswer42 = btnAnswer42;
    this.btnAnswer43 = btnAnswer43;
    this.btnAnswer44 = btnAnswer44;
    this.btnAnswer45 = btnAnswer45;
    this.btnAnswer51 = btnAnswer51;
    this.btnAnswer52 = btnAnswer52;
    this.btnAnswer53 = btnAnswer53;
    this.btnAnswer54 = btnAnswer54;
    this.btnAnswer55 = btnAnswer55;
    this.btnSend = btnSend;
    this.container = container;
    this.frontCard = frontCard;
    this.imgSeparator1 = imgSeparator1;
    this.imgSeparator2 = imgSeparator2;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbar = toolbar;
    this.txtComments = txtComments;
    this.txtDate = txtDate;
    this.txtDestination = txtDestination;
    this.txtOrigin = txtOrigin;
    this.txtTicketDate = txtTicketDate;
    this.txtType = txtType;
    this.txtUser = txtUser;
  }

  /**
   * Implementations store the ticket, mark it dirty and request a rebind; the views change only
   * when the binding next executes.
   */
  public abstract void setTicket(@Nullable Ticket ticket);

  /**
   * Returns null until a ticket has been set, or after null has been set.
   */
  @Nullable
  public Ticket getTicket() {
    return mTicket;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply its own binding component in place of the default; the other variants end
   * up in the same internal call.
   */
  @NonNull
  @Deprecated
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRateBinding>inflateInternal(inflater, R.layout.activity_rate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRateBinding>inflateInternal(inflater, R.layout.activity_rate, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_rate layout; the cast below narrows the
   * general binding to this type.
   */
  public static ActivityRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRateBinding)bind(component, view, R.layout.activity_rate);
  }
}
