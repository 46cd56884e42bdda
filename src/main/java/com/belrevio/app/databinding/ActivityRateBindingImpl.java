/*
 * Binds a Ticket to the activity_rate layout. setTicket stores the ticket and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and clears
 * the bits under the lock, builds the user, origin, type and destination texts from the ticket,
 * and writes them and the ticket date into their TextViews. Whether the hotel is empty is recorded
 * as bit 0x8 or 0x4, so only the matching destination string is formatted.
 */
package com.belrevio.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

public class ActivityRateBindingImpl extends ActivityRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views located by id are listed, in slots 7 to 45. Slot 0 is the root container and
        // slot 1 the front card; slots 2 to 6 hold the ticket date, type, origin, destination and
        // user texts, which receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView2, 8);
        sViewsWithIds.put(R.id.txtDate, 9);
        sViewsWithIds.put(R.id.imgSeparator1, 10);
        sViewsWithIds.put(R.id.imgSeparator2, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.textView11, 13);
        sViewsWithIds.put(R.id.textView13, 14);
        sViewsWithIds.put(R.id.textView14, 15);
        sViewsWithIds.put(R.id.textView15, 16);
        sViewsWithIds.put(R.id.textView16, 17);
        sViewsWithIds.put(R.id.btnAnswer31, 18);
        sViewsWithIds.put(R.id.btnAnswer41, 19);
        sViewsWithIds.put(R.id.btnAnswer42, 20);
        sViewsWithIds.put(R.id.btnAnswer43, 21);
        sViewsWithIds.put(R.id.btnAnswer44, 22);
        sViewsWithIds.put(R.id.btnAnswer45, 23);
        sViewsWithIds.put(R.id.btnAnswer54, 24);
        sViewsWithIds.put(R.id.btnAnswer55, 25);
        sViewsWithIds.put(R.id.btnAnswer53, 26);
        sViewsWithIds.put(R.id.btnAnswer52, 27);
        sViewsWithIds.put(R.id.btnAnswer51, 28);
        sViewsWithIds.put(R.id.btnAnswer32, 29);
        sViewsWithIds.put(R.id.btnAnswer33, 30);
        sViewsWithIds.put(R.id.btnAnswer21, 31);
        sViewsWithIds.put(R.id.btnAnswer34, 32);
        sViewsWithIds.put(R.id.btnAnswer35, 33);
        sViewsWithIds.put(R.id.btnAnswer22, 34);
        sViewsWithIds.put(R.id.btnAnswer23, 35);
        sViewsWithIds.put(R.id.btnAnswer24, 36);
        sViewsWithIds.put(R.id.btnAnswer25, 37);
        sViewsWithIds.put(R.id.btnAnswer11, 38);
        sViewsWithIds.put(R.id.btnAnswer14, 39);
        sViewsWithIds.put(R.id.btnAnswer15, 40);
        sViewsWithIds.put(R.id.btnAnswer12, 41);
        sViewsWithIds.put(R.id.btnAnswer13, 42);
        sViewsWithIds.put(R.id.textView17, 43);
        sViewsWithIds.put(R.id.txtComments, 44);
        sViewsWithIds.put(R.id.btnSend, 45);
    }

    public ActivityRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the total slot count, numbered 0 to 45, and covers every view the base class
        // exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's order, so the answer buttons come from scattered
     * slots: btnAnswer11 from 38, btnAnswer12 from 41, btnAnswer21 from 31.
     */
    private ActivityRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[38]
            , (ImageButton) bindings[41]
            , (ImageButton) bindings[42]
            , (ImageButton) bindings[39]
            , (ImageButton) bindings[40]
            , (ImageButton) bindings[31]
            , (ImageButton) bindings[34]
            , (ImageButton) bindings[35]
            , (ImageButton) bindings[36]
            , (ImageButton) bindings[37]
            , (ImageButton) bindings[18]
            , (ImageButton) bindings[29]
            , (ImageButton) bindings[30]
            , (ImageButton) bindings[32]
            , (ImageButton) bindings[33]
            , (ImageButton) bindings[19]
            , (ImageButton) bindings[20]
            , (ImageButton) bindings[21]
            , (ImageButton) bindings[22]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[28]
            , (ImageButton) bindings[27]
            , (ImageButton) bindings[26]
            , (ImageButton) bindings[24]
            , (ImageButton) bindings[25]
            , (Button) bindings[45]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[1]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ProgressBar) bindings[12]
            , (ScrollView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[43]
            , (Toolbar) bindings[7]
            , (EditText) bindings[44]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the layout tags on the seven views that take bound values, then records this
        // binding on the root view.
        this.container.setTag(null);
        this.frontCard.setTag(null);
        this.txtDestination.setTag(null);
        this.txtOrigin.setTag(null);
        this.txtTicketDate.setTag(null);
        this.txtType.setTag(null);
        this.txtUser.setTag(null);
        setRootTag(root);
        // The first rebind fills every bound view even if no ticket is ever set. With a null
        // ticket the user text becomes "null null" and the type shows the departure string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and assigning it rather than ORing it also
                // drops the all-ones start value. As a result, the derived bits 0x4 to 0x20 are
                // only set inside executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the ticket variable is accepted, and a value for that id that is not a Ticket fails
        // the cast. Any other id returns false so the caller can tell it was ignored.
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
        // The field is written before the flag so that the pending rebind reads the new ticket.
        // notifyPropertyChanged tells observers of this binding's ticket property, and the views
        // update only when the scheduled rebind runs.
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
        // Copying and clearing the flags under the lock means a setTicket that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so that every text in this pass comes from the same ticket, even if
        // setTicket runs meanwhile.
        Ticket ticket = mTicket;
        String txtUserText = null;
        String txtOriginText = null;
        String ticketFormattedTicketDate = null;
        String ticketHotelTo = null;
        String txtTypeText = null;
        boolean ticketHotelToIsEmpty = false;
        String txtDestinationWithoutHotel = null;
        String txtDestinationWithHotel = null;
        String txtDestinationText = null;

        // Mask 0x3 matches both a new ticket (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            String ticketRoundTrip = null;
            String ticketFirstname = null;
            String ticketLastname = null;
            String ticketOrigin = null;

                // For a null ticket every value stays null. The origin text becomes "<origin
                // label>: null", and because a null hotel counts as empty, the destination becomes
                // "<destination label>: null".
                if (ticket != null) {
                    ticketRoundTrip = ticket.getRoundTrip();
                    ticketFirstname = ticket.getFirstname();
                    ticketFormattedTicketDate = ticket.getFormattedTicketDate();
                    ticketLastname = ticket.getLastname();
                    ticketHotelTo = ticket.getHotelTo();
                    ticketOrigin = ticket.getOrigin();
                }

            boolean ticketRoundTripIsEmpty = TextUtils.isEmpty(ticketRoundTrip);
                // String.format prints a null part as the word null, so a ticket missing a last
                // name shows its first name followed by "null".
                txtUserText = String.format("%s %s", ticketFirstname, ticketLastname);
            ticketHotelToIsEmpty = TextUtils.isEmpty(ticketHotelTo);
                txtOriginText = String.format("%s: %s", txtOrigin.getResources().getString(R.string.origin), ticketOrigin);
            if(ticketRoundTripIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // The bit chosen here decides which of the two destination strings the next block
            // formats; exactly one of 0x8 and 0x4 is set per pass.
            if(ticketHotelToIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // no return trip means a one-way departure ticket
            txtTypeText = txtType.getResources().getString(ticketRoundTripIsEmpty ? R.string.departure : R.string.returnTrip);
        }

        // Mask 0xc can only match when the block above ran in this pass, because 0x4 and 0x8 are
        // never set anywhere else.
        if ((dirtyFlags & 0xcL) != 0) {
            String ticketLocationTo = null;
                if (ticket != null) {
                    ticketLocationTo = ticket.getLocationTo();
                }
            if ((dirtyFlags & 0x8L) != 0) {
                txtDestinationWithoutHotel = String.format("%s: %s", txtDestination.getResources().getString(R.string.destination), ticketLocationTo);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // With hotelTo "Plaza" and locationTo "Rome" this gives "<destination label>:
                // (Plaza) Rome"; the branch above would give "<destination label>: Rome".
                txtDestinationWithHotel = String.format("%s: (%s) %s", txtDestination.getResources().getString(R.string.destination), ticketHotelTo, ticketLocationTo);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The ternary tests the same emptiness value that chose the bit, so it always
                // picks the string that was actually formatted.
                txtDestinationText = ((ticketHotelToIsEmpty) ? (txtDestinationWithoutHotel) : (txtDestinationWithHotel));
            // Code that holds the front card can recover the bound ticket through getTag().
            frontCard.setTag(ticket);
            TextViewBindingAdapter.setText(txtDestination, txtDestinationText);
            TextViewBindingAdapter.setText(txtOrigin, txtOriginText);
            TextViewBindingAdapter.setText(txtTicketDate, ticketFormattedTicketDate);
            TextViewBindingAdapter.setText(txtType, txtTypeText);
            TextViewBindingAdapter.setText(txtUser, txtUserText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): null
        flag 2 (0x4L): hotelTo not empty
        flag 3 (0x8L): hotelTo empty
        flag 4 (0x10L): roundTrip not empty
        flag 5 (0x20L): roundTrip empty
    flag mapping end*/
}
