/*
 * Concrete binding for activity_date that copies fields of a Ticket into its text views.
 * mapBindings fills a 23-slot array: the root at slot 0, the eight views that receive values at
 * slots 1 to 8, and the fourteen views of sViewsWithIds at slots 9 to 22. setTicket stores the
 * ticket, raises flag 0 and requests a rebind. executeBindings takes and clears the flags under
 * the lock, rebuilds every ticket text when flag 0 or 1 is set, and writes the fixed ticket label
 * only when flag 1 is set.
 */
package com.belrevio.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

public class ActivityDateBindingImpl extends ActivityDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views that get no bound value are listed; a new entry must not reuse slots 0 to 8,
        // which the constructor reads as other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.txtDate, 11);
        sViewsWithIds.put(R.id.imgSeparator1, 12);
        sViewsWithIds.put(R.id.imgSeparator2, 13);
        sViewsWithIds.put(R.id.txtOrigin, 14);
        sViewsWithIds.put(R.id.txtDestination, 15);
        sViewsWithIds.put(R.id.imgSeparator4, 16);
        sViewsWithIds.put(R.id.btnChangeDate, 17);
        sViewsWithIds.put(R.id.btnChangeTime, 18);
        sViewsWithIds.put(R.id.btnUpdate, 19);
        sViewsWithIds.put(R.id.btnChangeMessage, 20);
        sViewsWithIds.put(R.id.btnChange, 21);
        sViewsWithIds.put(R.id.progressBar, 22);
    }

    public ActivityDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the eight bound views plus the fourteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[21]
            , (Button) bindings[17]
            , (Button) bindings[20]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (ProgressBar) bindings[22]
            , (Toolbar) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the plain tag on the root and the eight bound views, including frontCard, whose
        // tag executeBindings later sets to the ticket.
        this.containerDate.setTag(null);
        this.frontCard.setTag(null);
        this.txtArrival.setTag(null);
        this.txtDeparture.setTag(null);
        this.txtTicket.setTag(null);
        this.txtTicketDate.setTag(null);
        this.txtTicketId.setTag(null);
        this.txtType.setTag(null);
        this.txtUser.setTag(null);
        setRootTag(root);
        // Raises flag 1, so the first pass writes the label and, with no ticket yet, the other
        // texts as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone; since the first test in executeBindings masks with 0x3, it also
                // makes the ticket texts recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.ticket == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable Ticket ticket) {
        // Written before flag 0 is raised, so a pass triggered by that flag reads this ticket.
        this.mTicket = ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.ticket are told first, then requestRebind asks for the pass that updates
        // the views.
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0, nothing inside the Ticket is observed, so changing a ticket's
        // fields after setTicket does not refresh the views; only another setTicket or
        // invalidateAll does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means bits raised during the pass survive for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every text in this pass comes from the same ticket.
        Ticket ticket = mTicket;
        String ticketRoundTrip = null;
        String ticketFirstname = null;
        String ticketLastname = null;
        String ticketFormattedTicketDate = null;
        String ticketReference = null;
        String ticketTimeFrom = null;
        String ticketTimeTo = null;
        boolean ticketRoundTripIsEmpty = false;
        String txtUserText = null;
        String txtDepartureText = null;
        String txtArrivalText = null;
        String txtTypeText = null;

        // 0x3 covers flag 0, a new ticket, and flag 1, a call to invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ticket all these strings stay null; TextUtils.isEmpty(null) is true,
                // so txtType then shows the departure string, and String.format prints each null
                // as the text null.
                if (ticket != null) {
                    // read ticket.roundTrip
                    ticketRoundTrip = ticket.getRoundTrip();
                    // read ticket.firstname
                    ticketFirstname = ticket.getFirstname();
                    // read ticket.formattedTicketDate
                    ticketFormattedTicketDate = ticket.getFormattedTicketDate();
                    // read ticket.lastname
                    ticketLastname = ticket.getLastname();
                    // read ticket.reference
                    ticketReference = ticket.getReference();
                    // read ticket.timeFrom
                    ticketTimeFrom = ticket.getTimeFrom();
                    // read ticket.timeTo
                    ticketTimeTo = ticket.getTimeTo();
                }

                // read TextUtils.isEmpty(ticket.roundTrip)
                ticketRoundTripIsEmpty = TextUtils.isEmpty(ticketRoundTrip);
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketRoundTripIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read String.format("%s %s", ticket.firstname, ticket.lastname)
                txtUserText = String.format("%s %s", ticketFirstname, ticketLastname);
                // read String.format("%s: %s", @string/departure_time, ticket.timeFrom)
                txtDepartureText = String.format("%s: %s", txtDeparture.getResources().getString(R.string.departure_time), ticketTimeFrom);
                // read String.format("%s: %s", @string/arrival_time, ticket.timeTo)
                txtArrivalText = String.format("%s: %s", txtArrival.getResources().getString(R.string.arrival_time), ticketTimeTo);

            // read TextUtils.isEmpty(ticket.roundTrip) ? @string/departure : @string/returnTrip
            txtTypeText = txtType.getResources().getString(ticketRoundTripIsEmpty ? R.string.departure : R.string.returnTrip);
        }
        // Example: firstname A, lastname B, timeFrom 08:15 and an empty roundTrip give txtUser "A
        // B", txtDeparture the departure_time string followed by ": 08:15", and txtType the
        // departure string; any non-empty roundTrip picks returnTrip instead.
        if ((dirtyFlags & 0x3L) != 0) {

            // The ticket object itself becomes frontCard's tag, null when no ticket is set.
            this.frontCard.setTag(ticket);
            TextViewBindingAdapter.setText(this.txtArrival, txtArrivalText);
            TextViewBindingAdapter.setText(this.txtDeparture, txtDepartureText);
            TextViewBindingAdapter.setText(this.txtTicketDate, ticketFormattedTicketDate);
            TextViewBindingAdapter.setText(this.txtTicketId, ticketReference);
            TextViewBindingAdapter.setText(this.txtType, txtTypeText);
            TextViewBindingAdapter.setText(this.txtUser, txtUserText);
        }
        // Among these methods only invalidateAll raises flag 1, so the label, which uses no
        // variable, is rewritten on the first pass and after invalidateAll, but not after
        // setTicket alone.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.txtTicket, String.format("%s:", txtTicket.getResources().getString(R.string.ticket)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(ticket.roundTrip) ? @string/departure : @string/returnTrip
        flag 3 (0x8L): TextUtils.isEmpty(ticket.roundTrip) ? @string/departure : @string/returnTrip
    flag mapping end*/
}
