package com.belrevio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.models.SeasonTicket;

/**
 * Binds one SeasonTicket onto the list_seasonticket views. Work is tracked in mDirtyFlags: 0x1
 * means the ticket changed and 0x2 means everything must be redrawn.
 */
public class ListSeasonticketBindingImpl extends ListSeasonticketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 7 are the bound views, found by their tags; slots 8 to 10 come from this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardUsed, 8);
        sViewsWithIds.put(R.id.txtUsed, 9);
        sViewsWithIds.put(R.id.btnUseSeasonTickets, 10);
    }

    public ListSeasonticketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListSeasonticketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ViewFlipper) bindings[0]
            );
        this.txtCode.setTag(null);
        this.txtDate.setTag(null);
        this.txtDestination.setTag(null);
        this.txtExpirationDate.setTag(null);
        this.txtOrigin.setTag(null);
        this.txtRecord.setTag(null);
        this.txtTrips.setTag(null);
        this.viewFlipper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1 is the ticket variable. Any other id returns false.
        if (BR.ticket == variableId) {
            setTicket((SeasonTicket) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTicket(@Nullable SeasonTicket ticket) {
        this.mTicket = ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeasonTicket ticket = mTicket;
        String ticketCode = null;
        String ticketBuyDate = null;
        String ticketExpirationDate = null;
        String ticketTicketRecord = null;
        String txtDateText = null;
        String txtExpirationDateText = null;
        String txtOriginText = null;
        String txtDestinationText = null;
        String txtTripsText = null;
        String txtCodeText = null;

        // The origin, destination and trips labels are rebuilt with every ticket, not only on a
        // full invalidation: the adapter appends the place and the count to these texts after each
        // bind, so a reused row must get its bare label back first.
        if ((dirtyFlags & 0x3L) != 0) {

                if (ticket != null) {
                    // read ticket.code
                    ticketCode = ticket.getCode();
                    // read ticket.buyDate
                    ticketBuyDate = ticket.getBuyDate();
                    // read ticket.expirationDate
                    ticketExpirationDate = ticket.getExpirationDate();
                    // read ticket.ticketRecord
                    ticketTicketRecord = ticket.getTicketRecord();
                }

                // read String.format("%s: %s", @string/seasonticket_buy_date, ticket.buyDate)
                txtDateText = String.format("%s: %s", txtDate.getResources().getString(R.string.seasonticket_buy_date), ticketBuyDate);
                // read String.format("%s: %s", @string/seasonticket_expiration_date, ticket.expirationDate)
                txtExpirationDateText = String.format("%s: %s", txtExpirationDate.getResources().getString(R.string.seasonticket_expiration_date), ticketExpirationDate);
                // read String.format("%s:", @string/origin)
                txtOriginText = String.format("%s:", txtOrigin.getResources().getString(R.string.origin));
                // read String.format("%s:", @string/destination)
                txtDestinationText = String.format("%s:", txtDestination.getResources().getString(R.string.destination));
                // read String.format("%s:", @string/seasonticket_trips)
                txtTripsText = String.format("%s:", txtTrips.getResources().getString(R.string.seasonticket_trips));
                // read String.format("%s: %s", @string/ticket, ticket.code)
                txtCodeText = String.format("%s: %s", txtCode.getResources().getString(R.string.ticket), ticketCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // txt_code
                TextViewBindingAdapter.setText(this.txtCode, txtCodeText);
                // txt_date
                TextViewBindingAdapter.setText(this.txtDate, txtDateText);
                // txt_destination
                TextViewBindingAdapter.setText(this.txtDestination, txtDestinationText);
                // txt_expiration_date
                TextViewBindingAdapter.setText(this.txtExpirationDate, txtExpirationDateText);
                // txt_origin
                TextViewBindingAdapter.setText(this.txtOrigin, txtOriginText);
                // txt_record
                TextViewBindingAdapter.setText(this.txtRecord, ticketTicketRecord);
                // txt_trips
                TextViewBindingAdapter.setText(this.txtTrips, txtTripsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): null
    flag mapping end*/
}
