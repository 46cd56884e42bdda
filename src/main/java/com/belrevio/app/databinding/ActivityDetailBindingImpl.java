/*
 * Fills the ticket detail screen from a Ticket. setTicket stores the ticket and marks it dirty,
 * and invalidateAll marks a full refresh; both ask for a rebind, which later runs executeBindings
 * on the views. mDirtyFlags is the shared state, guarded by synchronizing on the binding: bit 0x1
 * means the ticket changed and 0x2 means a full refresh. executeBindings takes and clears those
 * bits, ORs further bits into its local copy to choose each optional field's text and visibility,
 * then writes all ticket-derived values at once. The plain ticket label is written only on a full
 * refresh, because it does not depend on the ticket.
 */
package com.belrevio.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no bound value but still need a field are found by id, each at the
        // given slot of the bindings array (16 to 20); these are the slots the constructor casts
        // to Toolbar and ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.imgSeparator2, 17);
        sViewsWithIds.put(R.id.imgSeparator5, 18);
        sViewsWithIds.put(R.id.imgSeparator6, 19);
        sViewsWithIds.put(R.id.imgQR, 20);
    }
    /**
     * Root ScrollView, taken from slot 0 of the bindings array and kept only so its tag can be
     * reset.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Bit 0x1 means the ticket changed and bit 0x2 means a full refresh. The initial all-ones
     * value is replaced by 0x2 as soon as the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated view tree once through mapBindings into an array of 21 slots, then hands
     * the array to the private constructor.
     */
    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base class field expects; a slot whose view has
        // another type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[20]
            , (ImageView) bindings[17]
            , (ImageView) bindings[10]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (Toolbar) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            );
        // Views that show bound values are reset to a null tag once mapBindings has placed them in
        // the array.
        this.imgSeparator4.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtArrival.setTag(null);
        this.txtComment.setTag(null);
        this.txtDate.setTag(null);
        this.txtDeparture.setTag(null);
        this.txtDestination.setTag(null);
        this.txtOrigin.setTag(null);
        this.txtSupplement1.setTag(null);
        this.txtSupplement2.setTag(null);
        this.txtSupplement3.setTag(null);
        this.txtTicket.setTag(null);
        this.txtTicketDate.setTag(null);
        this.txtTicketId.setTag(null);
        this.txtType.setTag(null);
        this.txtUser.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind. The screen is therefore filled even before any ticket is set, with
        // every field taking its null-ticket text and visibility.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them, so the next pass recomputes every ticket-derived
     * value and also rewrites the static ticket label, which only bit 0x2 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setTicket or invalidateAll call until the next executeBindings has taken the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the ticket id and passes the object to setTicket through a cast, so a
     * non-Ticket object would throw ClassCastException. Any other id returns false and changes
     * nothing.
     */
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

    /**
     * Stores the ticket (null allowed), sets bit 0x1 under the lock, notifies listeners of the
     * ticket property and schedules a rebind. The views change only when executeBindings runs, not
     * inside this call.
     */
    @Override
    public void setTicket(@Nullable Ticket ticket) {
        this.mTicket = ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the base constructor received a local field count of 0),
     * so field callbacks never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two stages. Inside the 0x3 branch it reads every ticket getter, builds the label
     * texts and sets one bit of a pair for each condition. Later blocks test those bits so that
     * only the values each chosen branch needs are computed before anything is written to the
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setTicket that arrives during
        // this pass sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one ticket even if setTicket replaces the
        // field meanwhile.
        Ticket ticket = mTicket;
        String ticketFirstname = null;
        String ticketLastname = null;
        String ticketPassport = null;
        String ticketDate = null;
        String ticketHotelTo = null;
        String ticketDepartureTime = null;
        String ticketArrivalTime = null;
        Boolean ticketHideBottomSeparatorValue = null;
        String ticketRoundTrip = null;
        String ticketLuggage = null;
        String ticketSeats = null;
        String ticketComments = null;
        String ticketReference = null;
        String ticketBikes = null;
        String ticketOrigin = null;
        boolean ticketIsOpenTrip = false;
        boolean ticketHideBottomSeparator = false;
        boolean ticketHotelToIsEmpty = false;
        boolean ticketRoundTripIsEmpty = false;
        boolean ticketLuggageIsNull = false;
        boolean ticketSeatsIsNull = false;
        boolean ticketCommentsIsNull = false;
        boolean ticketBikesIsNull = false;
        String ticketDepartureText = null;
        String ticketArrivalText = null;
        String ticketLuggageString = null;
        String ticketSeatsString = null;
        String ticketCommentString = null;
        String ticketUserString = null;
        String ticketBikesString = null;
        String ticketOriginString = null;
        String ticketTypeString = null;
        int ticketArrivalVisibility = 0;
        int ticketBottomSeparatorVisibility = 0;

        // Runs on a ticket change or a full refresh. With a null ticket every getter value stays
        // null and every boolean stays false, so luggage, seats, bikes and comments count as
        // missing and their views are hidden further down.
        if ((dirtyFlags & 0x3L) != 0) {
                if (ticket != null) {
                    ticketFirstname = ticket.getFirstname();
                    ticketDate = ticket.getFormattedTicketDate();
                    ticketHotelTo = ticket.getHotelTo();
                    ticketDepartureTime = ticket.getTimeFrom();
                    ticketIsOpenTrip = ticket.isOpenTrip();
                    ticketArrivalTime = ticket.getTimeTo();
                    ticketHideBottomSeparatorValue = ticket.hideBottomSeparator();
                    ticketRoundTrip = ticket.getRoundTrip();
                    ticketLuggage = ticket.getLuggage();
                    ticketSeats = ticket.getSeats();
                    ticketComments = ticket.getComments();
                    ticketLastname = ticket.getLastname();
                    ticketReference = ticket.getReference();
                    ticketPassport = ticket.getPassport();
                    ticketBikes = ticket.getBikes();
                    ticketOrigin = ticket.getOrigin();
                }
                ticketHotelToIsEmpty = TextUtils.isEmpty(ticketHotelTo);
                // Each label has the form "<resource text>: <value>", so a label L and a departure
                // time of 08:30 give "L: 08:30". String.format prints a null value as the word
                // null, which is why luggage, seats, bikes and comments also record a null check
                // that can hide their views.
                ticketDepartureText = String.format("%s: %s", txtDeparture.getResources().getString(R.string.departure_time), ticketDepartureTime);
                ticketArrivalText = String.format("%s: %s", txtArrival.getResources().getString(R.string.arrival_time), ticketArrivalTime);
                // safeUnbox turns a null Boolean into false, so a ticket returning null here keeps
                // the bottom separator visible.
                ticketHideBottomSeparator = ViewDataBinding.safeUnbox(ticketHideBottomSeparatorValue);
                ticketRoundTripIsEmpty = TextUtils.isEmpty(ticketRoundTrip);
                ticketLuggageString = String.format("%s: %s", txtSupplement2.getResources().getString(R.string.luggage), ticketLuggage);
                ticketLuggageIsNull = ticketLuggage == null;
                ticketSeatsString = String.format("%s: %s", txtSupplement3.getResources().getString(R.string.seats), ticketSeats);
                ticketSeatsIsNull = ticketSeats == null;
                ticketCommentString = String.format("%s: %s", txtComment.getResources().getString(R.string.ticket_comment), ticketComments);
                ticketCommentsIsNull = ticketComments == null;
                // Name and passport are split over two lines: firstname "A", lastname "B" and
                // passport "P1" give "A B" followed by "P1" on the next line.
                ticketUserString = String.format("%s %s\n%s", ticketFirstname, ticketLastname, ticketPassport);
                ticketBikesIsNull = ticketBikes == null;
                ticketBikesString = String.format("%s: %s", txtSupplement1.getResources().getString(R.string.bikes), ticketBikes);
                ticketOriginString = String.format("%s: %s", txtOrigin.getResources().getString(R.string.origin), ticketOrigin);
            // Each pair sets exactly one of two bits in the local flags, depending on its
            // condition. The blocks after this branch test 0x10/0x20, 0x40, 0x4, 0x4000 and
            // 0x10000 to decide which values to compute. The inner checks repeat the outer one, so
            // each pair runs whenever this branch does.
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketHotelToIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketIsOpenTrip) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketHideBottomSeparator) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketRoundTripIsEmpty) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketLuggageIsNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketSeatsIsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketCommentsIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ticketBikesIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // An open trip gives GONE, which is later applied together to txtArrival,
                // txtDeparture, txtDate and txtTicketDate.
                ticketArrivalVisibility = (ticketIsOpenTrip) ? (View.GONE) : (View.VISIBLE);
                ticketBottomSeparatorVisibility = (ticketHideBottomSeparator) ? (View.GONE) : (View.VISIBLE);
                // An empty or null round-trip value selects the departure string; any other value
                // selects the return-trip string.
                ticketTypeString = txtType.getResources().getString(ticketRoundTripIsEmpty ? R.string.departure : R.string.returnTrip);
        }
        boolean ticketLuggageEquals0 = false;
        boolean ticketBikesEquals0 = false;
        boolean ticketSeatsEquals0 = false;
        boolean ticketCommentsIsEmpty = false;
        String ticketLocationTo = null;
        String ticketDestinationString = null;
        String ticketDestinationHotelString = null;
        String ticketDestinationText = null;
        int ticketCommentVisibility = 0;
        int ticketBikesVisibility = 0;
        int ticketSeatsVisibility = 0;
        int ticketLuggageVisibility = 0;

        // Bit 0x10000 is set only when luggage is not null, so equals runs on a real value: "0"
        // will hide the luggage line and "2" will keep it.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (ticketLuggage != null) {
                    ticketLuggageEquals0 = ticketLuggage.equals("0");
                }
        }
        // Bit 0x40 means bikes is not null; a value of "0" will hide the bikes line.
        if ((dirtyFlags & 0x40L) != 0) {

                if (ticketBikes != null) {
                    ticketBikesEquals0 = ticketBikes.equals("0");
                }
        }
        // locationTo is fetched only when a destination text is needed, that is when bit 0x20 (no
        // hotel) or bit 0x10 (hotel present) is set.
        if ((dirtyFlags & 0x30L) != 0) {

                if (ticket != null) {
                    ticketLocationTo = ticket.getLocationTo();
                }
                // Without a hotel the text reads "<destination>: <location>"; with hotel H and
                // location C it reads "<destination>: (H) C".
                if ((dirtyFlags & 0x20L) != 0) {
                        ticketDestinationString = String.format("%s: %s", txtDestination.getResources().getString(R.string.destination), ticketLocationTo);
                }
                if ((dirtyFlags & 0x10L) != 0) {
                        ticketDestinationHotelString = String.format("%s: (%s) %s", txtDestination.getResources().getString(R.string.destination), ticketHotelTo, ticketLocationTo);
                }
        }
        // Bit 0x4 means comments are not null; an empty string is caught here, and a null value is
        // handled in the next block.
        if ((dirtyFlags & 0x4L) != 0) {

                    ticketCommentsIsEmpty = TextUtils.isEmpty(ticketComments);
        }
        // Bit 0x4000 means seats is not null; "0" seats will hide the seats line.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (ticketSeats != null) {
                    ticketSeatsEquals0 = ticketSeats.equals("0");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // a missing value hides the matching view just like an empty comment or a "0" amount
                if (ticketCommentsIsNull) {
                    ticketCommentsIsEmpty = true;
                }
                // Only the destination string that matches the hotel check was built above, and
                // the other one is still null, so this choice always picks the built one.
                ticketDestinationText = (ticketHotelToIsEmpty) ? (ticketDestinationString) : (ticketDestinationHotelString);
                if (ticketBikesIsNull) {
                    ticketBikesEquals0 = true;
                }
                if (ticketSeatsIsNull) {
                    ticketSeatsEquals0 = true;
                }
                if (ticketLuggageIsNull) {
                    ticketLuggageEquals0 = true;
                }
            // The visibility outcomes are recorded as bit pairs in the same way as the earlier
            // conditions.
            if((dirtyFlags & 0x3L) != 0) {
                    if(ticketCommentsIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(ticketBikesEquals0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(ticketSeatsEquals0) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(ticketLuggageEquals0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
                // Example: comments "", bikes null, seats "3" and luggage "0" give GONE, GONE,
                // VISIBLE and GONE for the comment, bikes, seats and luggage lines.
                ticketCommentVisibility = (ticketCommentsIsEmpty) ? (View.GONE) : (View.VISIBLE);
                ticketBikesVisibility = (ticketBikesEquals0) ? (View.GONE) : (View.VISIBLE);
                ticketSeatsVisibility = (ticketSeatsEquals0) ? (View.GONE) : (View.VISIBLE);
                ticketLuggageVisibility = (ticketLuggageEquals0) ? (View.GONE) : (View.VISIBLE);
        }
        // Every ticket-derived text and visibility is written in one place, so a single pass
        // leaves the screen consistent with one ticket.
        if ((dirtyFlags & 0x3L) != 0) {

            this.imgSeparator4.setVisibility(ticketBottomSeparatorVisibility);
            TextViewBindingAdapter.setText(this.txtArrival, ticketArrivalText);
            this.txtArrival.setVisibility(ticketArrivalVisibility);
            TextViewBindingAdapter.setText(this.txtComment, ticketCommentString);
            this.txtComment.setVisibility(ticketCommentVisibility);
            // txtDate and txtTicketDate share the arrival visibility, so an open trip hides them
            // together with departure and arrival.
            this.txtDate.setVisibility(ticketArrivalVisibility);
            TextViewBindingAdapter.setText(this.txtDeparture, ticketDepartureText);
            this.txtDeparture.setVisibility(ticketArrivalVisibility);
            TextViewBindingAdapter.setText(this.txtDestination, ticketDestinationText);
            TextViewBindingAdapter.setText(this.txtOrigin, ticketOriginString);
            TextViewBindingAdapter.setText(this.txtSupplement1, ticketBikesString);
            this.txtSupplement1.setVisibility(ticketBikesVisibility);
            TextViewBindingAdapter.setText(this.txtSupplement2, ticketLuggageString);
            this.txtSupplement2.setVisibility(ticketLuggageVisibility);
            TextViewBindingAdapter.setText(this.txtSupplement3, ticketSeatsString);
            this.txtSupplement3.setVisibility(ticketSeatsVisibility);
            TextViewBindingAdapter.setText(this.txtTicketDate, ticketDate);
            this.txtTicketDate.setVisibility(ticketArrivalVisibility);
            TextViewBindingAdapter.setText(this.txtTicketId, ticketReference);
            TextViewBindingAdapter.setText(this.txtType, ticketTypeString);
            TextViewBindingAdapter.setText(this.txtUser, ticketUserString);
        }
        // Only a full refresh writes this label, formatted as "<ticket text>:"; setTicket alone
        // never rewrites it.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.txtTicket, String.format("%s:", txtTicket.getResources().getString(R.string.ticket)));
        }
    }
}
