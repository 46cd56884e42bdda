/*
 * Fills the list_ticket views from one Ticket using a dirty-bit scheme. Bit 0x1 is set by
 * setTicket and bit 0x2 by invalidateAll. executeBindings takes and clears those bits under a
 * lock, reads the ticket once, and builds every label and visibility value. While it does so, it
 * sets further bits that record which branch each null or empty test took, and later blocks use
 * those bits to decide what to compute. The views are then written in one final step. The
 * constructor maps the view tree into a 39-slot array, stores each slot in its field, and calls
 * invalidateAll, so the first pass fills everything.
 */
package com.belrevio.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.models.Ticket;

public class ListTicketBindingImpl extends ListTicketBinding {

    /**
     * The layout has no included layouts to map, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that mapBindings finds by their id rather than by tag. Each id maps to its slot in the
     * bindings array, here slots 22 to 38. Slots 0 to 21 hold the views whose tags the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardUsed, 22);
        sViewsWithIds.put(R.id.txtUsed, 23);
        sViewsWithIds.put(R.id.btnRate, 24);
        sViewsWithIds.put(R.id.imgSeparator1, 25);
        sViewsWithIds.put(R.id.imgSeparator2, 26);
        sViewsWithIds.put(R.id.txtReminder, 27);
        sViewsWithIds.put(R.id.imgSeparator5, 28);
        sViewsWithIds.put(R.id.btnEdit, 29);
        sViewsWithIds.put(R.id.btnDetail, 30);
        sViewsWithIds.put(R.id.btnMap, 31);
        sViewsWithIds.put(R.id.txtPrime, 32);
        sViewsWithIds.put(R.id.backCard, 33);
        sViewsWithIds.put(R.id.txtBackDate, 34);
        sViewsWithIds.put(R.id.imgRearSeparator1, 35);
        sViewsWithIds.put(R.id.imgRearSeparator2, 36);
        sViewsWithIds.put(R.id.imgQR, 37);
        sViewsWithIds.put(R.id.imgRearSeparator4, 38);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView17;

    /**
     * mapBindings walks the root's view tree and fills an array of 39 entries, indices 0 to 38.
     * The constructor below reads that array slot by slot.
     */
    public ListTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field declares, and the slots are passed in the superclass
     * constructor's parameter order. The 0 after root means no observable fields are tracked.
     */
    private ListTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ViewFlipper) bindings[0]
            );
        // Clears the tags these views carried after mapping, so no leftover tag remains. frontCard
        // and mboundView17 get the ticket as their tag in the first binding pass.
        this.frontCard.setTag(null);
        this.imgSeparator4.setTag(null);
        this.mboundView17 = (androidx.cardview.widget.CardView) bindings[17];
        this.mboundView17.setTag(null);
        this.txtArrival.setTag(null);
        this.txtBackTicket.setTag(null);
        this.txtBackTicketDate.setTag(null);
        this.txtBackTicketId.setTag(null);
        this.txtComment.setTag(null);
        this.txtDate.setTag(null);
        this.txtDeparture.setTag(null);
        this.txtDestination.setTag(null);
        this.txtOrigin.setTag(null);
        this.txtRearUser.setTag(null);
        this.txtSupplement1.setTag(null);
        this.txtSupplement2.setTag(null);
        this.txtSupplement3.setTag(null);
        this.txtTicket.setTag(null);
        this.txtTicketDate.setTag(null);
        this.txtTicketId.setTag(null);
        this.txtType.setTag(null);
        this.txtUser.setTag(null);
        this.viewFlipper.setTag(null);
        // setRootTag ties this binding to the root view, so the binding can later be found again
        // from that view.
        setRootTag(root);
        // This is called last, after every field is assigned, so the rebind it schedules never
        // touches an unset view.
        invalidateAll();
    }

    /**
     * The value is assigned rather than ORed, so it replaces any pending 0x1. Nothing is lost,
     * because 0x2 also passes the 0x3 test that refreshes every ticket-dependent view, and it
     * alone selects the fixed "ticket:" labels.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is waiting. executeBindings clears the bits at the start of
     * each pass.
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
     * This is the generic setter keyed by a BR id. Only BR.ticket is accepted, and it returns
     * false for any other id. A non-null value that is not a Ticket fails the cast with a
     * ClassCastException.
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
     * The field is written before the 0x1 bit is set, so a pass that sees the bit also sees the
     * new ticket. notifyPropertyChanged tells listeners of BR.ticket, and requestRebind schedules
     * executeBindings rather than running it here.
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
     * No observable fields are registered, so this never reports a change. Editing a Ticket in
     * place does not refresh the views; calling setTicket again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the bits and zeroing them inside the lock means a setTicket that arrives during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ticketHideBottomSeparator = null;
        int ticketOpenTripVisibility = 0;
        java.lang.String ticketBikesString = null;
        java.lang.String ticketFirstname = null;
        java.lang.String ticketDestinationString = null;
        // mTicket is read once into a local, so every view in this pass shows the same ticket even
        // if setTicket runs at the same moment.
        com.belrevio.app.models.Ticket ticket = mTicket;
        java.lang.String ticketUserString = null;
        java.lang.String ticketFullName = null;
        int ticketBottomSeparatorVisibility = 0;
        boolean ticketDestinationHotelIsEmpty = false;
        java.lang.String ticketFormattedTicketDate = null;
        java.lang.String ticketLuggageString = null;
        int ticketBikesVisibility = 0;
        boolean ticketSeatsEqualsNull = false;
        java.lang.String ticketLocationTo = null;
        boolean ticketCommentsEqualsNull = false;
        java.lang.String ticketSeatsString = null;
        java.lang.String txtBackTicketText = null;
        java.lang.String stringDepartureTime = null;
        java.lang.String ticketOriginString = null;
        boolean ticketBikesEqualsNull = false;
        boolean ticketIsOpenTrip = false;
        java.lang.String ticketCommentString = null;
        int ticketSeatsVisibility = 0;
        boolean ticketRoundTripIsEmpty = false;
        java.lang.String ticketRoundTrip = null;
        java.lang.String ticketLastname = null;
        java.lang.String ticketReference = null;
        java.lang.String ticketTimeFrom = null;
        java.lang.String ticketComments = null;
        java.lang.String ticketBikes = null;
        java.lang.String ticketLuggage = null;
        java.lang.String ticketDestinationHotel = null;
        java.lang.String ticketPassport = null;
        java.lang.String ticketTypeString = null;
        java.lang.String ticketTimeTo = null;
        int ticketLuggageVisibility = 0;
        java.lang.String ticketSeats = null;
        int ticketCommentVisibility = 0;
        boolean ticketLuggageEqualsNull = false;
        java.lang.String ticketOrigin = null;
        java.lang.String formatArrivalText = null;
        java.lang.String txtTicketText = null;

        // 0x3 covers both a new ticket (0x1) and a full refresh (0x2), so either one recomputes
        // everything that depends on the ticket.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null ticket, the reads below are skipped and the locals keep their
                // defaults. The strings stay null, openTrip stays false and hideBottomSeparator
                // stays null. The null tests later hide the supplement and comment lines.
                if (ticket != null) {
                    // read ticket.firstname
                    ticketFirstname = ticket.getFirstname();
                    // read ticket.formattedTicketDate
                    ticketFormattedTicketDate = ticket.getFormattedTicketDate();
                    // read ticket.hotelTo
                    ticketDestinationHotel = ticket.getHotelTo();
                    // read ticket.timeFrom
                    ticketTimeFrom = ticket.getTimeFrom();
                    // read ticket.openTrip
                    ticketIsOpenTrip = ticket.isOpenTrip();
                    // read ticket.timeTo
                    ticketTimeTo = ticket.getTimeTo();
                    // read ticket.hideBottomSeparator()
                    ticketHideBottomSeparator = ticket.hideBottomSeparator();
                    // read ticket.roundTrip
                    ticketRoundTrip = ticket.getRoundTrip();
                    // read ticket.luggage
                    ticketLuggage = ticket.getLuggage();
                    // read ticket.seats
                    ticketSeats = ticket.getSeats();
                    // read ticket.comments
                    ticketComments = ticket.getComments();
                    // read ticket.lastname
                    ticketLastname = ticket.getLastname();
                    // read ticket.reference
                    ticketReference = ticket.getReference();
                    // read ticket.passport
                    ticketPassport = ticket.getPassport();
                    // read ticket.bikes
                    ticketBikes = ticket.getBikes();
                    // read ticket.origin
                    ticketOrigin = ticket.getOrigin();
                }

                // read TextUtils.isEmpty(ticket.hotelTo)
                ticketDestinationHotelIsEmpty = TextUtils.isEmpty(ticketDestinationHotel);
                // An empty or null hotelTo sets 0x20, and any other value sets 0x10. Those bits
                // later pick which of the two destination texts to build.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketDestinationHotelIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read String.format("%s: %s", @string/departure_time, ticket.timeFrom)
                    stringDepartureTime = java.lang.String.format("%s: %s", txtDeparture.getResources().getString(R.string.departure_time), ticketTimeFrom);

                if((dirtyFlags & 0x3L) != 0) {
                    // 0x80000 marks an open trip and 0x40000 a normal trip. The visibility itself
                    // comes from the openTrip value further down.
                    if(ticketIsOpenTrip) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read String.format("%s: %s", @string/arrival_time, ticket.timeTo)
                    formatArrivalText = java.lang.String.format("%s: %s", txtArrival.getResources().getString(R.string.arrival_time), ticketTimeTo);

                if((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a null from
                    // hideBottomSeparator leaves the separator visible.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(ticketHideBottomSeparator)) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(ticket.roundTrip)
                    ticketRoundTripIsEmpty = TextUtils.isEmpty(ticketRoundTrip);
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketRoundTripIsEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read String.format("%s: %s", @string/luggage, ticket.luggage)
                    ticketLuggageString = java.lang.String.format("%s: %s", txtSupplement2.getResources().getString(R.string.luggage), ticketLuggage);

                    // read ticket.luggage == null
                    ticketLuggageEqualsNull = (ticketLuggage) == (null);
                // A null luggage sets 0x20000; otherwise 0x10000 is set. The 0x10000 bit later
                // guards the equals("0") call, so that call is never made on a null.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketLuggageEqualsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read String.format("%s: %s", @string/seats, ticket.seats)
                    ticketSeatsString = java.lang.String.format("%s: %s", txtSupplement3.getResources().getString(R.string.seats), ticketSeats);

                    // read ticket.seats == null
                    ticketSeatsEqualsNull = (ticketSeats) == (null);
                // This uses the same split as luggage: 0x8000 for null seats, and 0x4000 for
                // non-null seats, which allows the later equals("0") check.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketSeatsEqualsNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read String.format("%s: %s", @string/ticket_comment, ticket.comments)
                    ticketCommentString = java.lang.String.format("%s: %s", txtComment.getResources().getString(R.string.ticket_comment), ticketComments);

                    // read ticket.comments == null
                    ticketCommentsEqualsNull = (ticketComments) == (null);
                // 0x4 marks non-null comments, and only then does the pass call TextUtils.isEmpty
                // on them further down.
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketCommentsEqualsNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read String.format("%s %s", ticket.firstname, ticket.lastname)
                    ticketFullName = java.lang.String.format("%s %s", ticketFirstname, ticketLastname);

                    // read String.format("%s %s\n%s", ticket.firstname, ticket.lastname, ticket.passport)
                    ticketUserString = java.lang.String.format("%s %s\n%s", ticketFirstname, ticketLastname, ticketPassport);

                    // read ticket.bikes == null
                    ticketBikesEqualsNull = (ticketBikes) == (null);
                // 0x40 marks non-null bikes, and only then does the pass compare them with "0".
                if((dirtyFlags & 0x3L) != 0) {
                    if(ticketBikesEqualsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read String.format("%s: %s", @string/bikes, ticket.bikes)
                    ticketBikesString = java.lang.String.format("%s: %s", txtSupplement1.getResources().getString(R.string.bikes), ticketBikes);

                    // read String.format("%s: %s", @string/origin, ticket.origin)
                    ticketOriginString = java.lang.String.format("%s: %s", txtOrigin.getResources().getString(R.string.origin), ticketOrigin);

                    // read ticket.openTrip ? View.GONE : View.VISIBLE
                    ticketOpenTripVisibility = ((ticketIsOpenTrip) ? (View.GONE) : (View.VISIBLE));
                    // read ticket.hideBottomSeparator() ? View.GONE : View.VISIBLE
                    ticketBottomSeparatorVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(ticketHideBottomSeparator)) ? (View.GONE) : (View.VISIBLE));

                    // read TextUtils.isEmpty(ticket.roundTrip) ? @string/departure : @string/returnTrip
                    ticketTypeString = txtType.getResources().getString(ticketRoundTripIsEmpty ? R.string.departure : R.string.returnTrip);
            }


            // read ticket.seats.equals("0")
            boolean ticketSeatsEqualsZero = false;
            // read ticket.bikes.equals("0")
            boolean ticketBikesEqualsZero = false;
            // read ticket.luggage.equals("0")
            boolean ticketLuggageEqualsZero = false;
            // read TextUtils.isEmpty(ticket.comments)
            boolean ticketCommentsIsEmpty = false;
        // Reached only when luggage is non-null. Luggage "0" gives true here, which later hides
        // the luggage line.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (ticketLuggage != null) {
                    // read ticket.luggage.equals("0")
                    ticketLuggageEqualsZero = (ticketLuggage).equals("0");
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (ticketBikes != null) {
                    // read ticket.bikes.equals("0")
                    ticketBikesEqualsZero = (ticketBikes).equals("0");
                }
        }
        // read TextUtils.isEmpty(ticket.hotelTo) ? String.format("%s: %s", @string/destination, ticket.locationTo) : String.format("%s: (%s) %s", @string/destination, ticket.hotelTo, ticket.locationTo)
        java.lang.String ticketDestinationText = null;
        // read String.format("%s: (%s) %s", @string/destination, ticket.hotelTo, ticket.locationTo)
        java.lang.String ticketDestinationHotelString = null;
        // 0x30 is set whenever the ticket-dependent block ran, since it always sets one of 0x10 or
        // 0x20. locationTo is read only here. With hotelTo "H" and locationTo "Town", the text is
        // "<destination label>: (H) Town"; with an empty hotelTo it is "<destination label>:
        // Town".
        if ((dirtyFlags & 0x30L) != 0) {

                if (ticket != null) {
                    // read ticket.locationTo
                    ticketLocationTo = ticket.getLocationTo();
                }
            if((dirtyFlags & 0x20L) != 0) {

                    // read String.format("%s: %s", @string/destination, ticket.locationTo)
                    ticketDestinationString = java.lang.String.format("%s: %s", txtDestination.getResources().getString(R.string.destination), ticketLocationTo);
            }
            if((dirtyFlags & 0x10L) != 0) {

                    // read String.format("%s: (%s) %s", @string/destination, ticket.hotelTo, ticket.locationTo)
                    ticketDestinationHotelString = java.lang.String.format("%s: (%s) %s", txtDestination.getResources().getString(R.string.destination), ticketDestinationHotel, ticketLocationTo);
            }
        }
        // Comments that are non-null but empty ("") count as empty here, so they end up hidden
        // just like null comments.
        if ((dirtyFlags & 0x4L) != 0) {

                // read TextUtils.isEmpty(ticket.comments)
                ticketCommentsIsEmpty = TextUtils.isEmpty(ticketComments);
        }
        // Reached only for non-null seats. Seats "0" gives true here, and that hides the seats
        // line.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (ticketSeats != null) {
                    // read ticket.seats.equals("0")
                    ticketSeatsEqualsZero = (ticketSeats).equals("0");
                }
        }
        // read ticket.comments == null ? true : TextUtils.isEmpty(ticket.comments)
        boolean ticketCommentsHidden = false;
        // read ticket.seats == null ? true : ticket.seats.equals("0")
        boolean ticketSeatsHidden = false;
        // read ticket.bikes == null ? true : ticket.bikes.equals("0")
        boolean ticketBikesHidden = false;
        // read ticket.luggage == null ? true : ticket.luggage.equals("0")
        boolean ticketLuggageHidden = false;
        // Each supplement is hidden when its value is null or exactly "0". For example, bikes null
        // or "0" gives GONE, while bikes "2" gives VISIBLE with the text "<bikes label>: 2".
        // Comments are hidden when they are null or empty. A value like "00" is not equal to "0",
        // so it is shown.
        if ((dirtyFlags & 0x3L) != 0) {

                ticketCommentsHidden = ((ticketCommentsEqualsNull) ? (true) : (ticketCommentsIsEmpty));
                ticketDestinationText = ((ticketDestinationHotelIsEmpty) ? (ticketDestinationString) : (ticketDestinationHotelString));
                ticketBikesHidden = ((ticketBikesEqualsNull) ? (true) : (ticketBikesEqualsZero));
                ticketSeatsHidden = ((ticketSeatsEqualsNull) ? (true) : (ticketSeatsEqualsZero));
                ticketLuggageHidden = ((ticketLuggageEqualsNull) ? (true) : (ticketLuggageEqualsZero));
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketCommentsHidden) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketBikesHidden) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketSeatsHidden) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read comments hidden ? View.GONE : View.VISIBLE
                ticketCommentVisibility = ((ticketCommentsHidden) ? (View.GONE) : (View.VISIBLE));
                // read bikes hidden ? View.GONE : View.VISIBLE
                ticketBikesVisibility = ((ticketBikesHidden) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketLuggageHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read luggage hidden ? View.GONE : View.VISIBLE
                ticketLuggageVisibility = ((ticketLuggageHidden) ? (View.GONE) : (View.VISIBLE));
                // read seats hidden ? View.GONE : View.VISIBLE
                ticketSeatsVisibility = ((ticketSeatsHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // These labels depend on no ticket, so they are built only on a full refresh (0x2). A
        // setTicket pass (0x1 alone) leaves them with the text from the first pass.
        if ((dirtyFlags & 0x2L) != 0) {

                // read String.format("%s:",@string/ticket)
                txtBackTicketText = java.lang.String.format("%s:", txtBackTicket.getResources().getString(R.string.ticket));
                // read String.format("%s:",@string/ticket)
                txtTicketText = java.lang.String.format("%s:", txtTicket.getResources().getString(R.string.ticket));
        }

        // Every ticket-dependent view is written in this one block, after all values are ready.
        // The order of the writes below has no effect on the result.
        if ((dirtyFlags & 0x3L) != 0) {

                // front_card
                this.frontCard.setTag(ticket);
                // txt_supplement_2
                txtSupplement2.setVisibility(ticketLuggageVisibility);
                // img_separator_4
                this.imgSeparator4.setVisibility(ticketBottomSeparatorVisibility);
                // txt_supplement_3
                txtSupplement3.setVisibility(ticketSeatsVisibility);

                this.mboundView17.setTag(ticket);
                // txt_arrival
                TextViewBindingAdapter.setText(this.txtArrival, formatArrivalText);
                // txtArrival, txtDate and txtDeparture all use the openTrip visibility. An open
                // trip therefore hides all three, while their texts are still set.
                this.txtArrival.setVisibility(ticketOpenTripVisibility);
                // txt_supplement_2
                TextViewBindingAdapter.setText(this.txtSupplement2, ticketLuggageString);
                // txt_supplement_3
                TextViewBindingAdapter.setText(this.txtSupplement3, ticketSeatsString);
                // txt_back_ticket_id
                TextViewBindingAdapter.setText(this.txtBackTicketId, ticketReference);
                // txt_comment
                TextViewBindingAdapter.setText(this.txtComment, ticketCommentString);
                // txt_comment
                txtComment.setVisibility(ticketCommentVisibility);
                // txt_date
                txtDate.setVisibility(ticketOpenTripVisibility);
                // txt_departure
                TextViewBindingAdapter.setText(this.txtDeparture, stringDepartureTime);
                // txt_departure
                txtDeparture.setVisibility(ticketOpenTripVisibility);
                // txt_destination
                TextViewBindingAdapter.setText(this.txtDestination, ticketDestinationText);
                // txt_origin
                TextViewBindingAdapter.setText(this.txtOrigin, ticketOriginString);
                // txt_rear_user
                TextViewBindingAdapter.setText(this.txtRearUser, ticketUserString);
                // txt_supplement_1
                TextViewBindingAdapter.setText(this.txtSupplement1, ticketBikesString);
                // txt_supplement_1
                txtSupplement1.setVisibility(ticketBikesVisibility);
                // txt_ticket_id
                TextViewBindingAdapter.setText(this.txtTicketId, ticketReference);
                // txt_type
                TextViewBindingAdapter.setText(this.txtType, ticketTypeString);
                // txt_user
                TextViewBindingAdapter.setText(this.txtUser, ticketFullName);
                // txt_back_ticket_date
                TextViewBindingAdapter.setText(this.txtBackTicketDate, ticketFormattedTicketDate);
                // txt_ticket_date
                TextViewBindingAdapter.setText(this.txtTicketDate, ticketFormattedTicketDate);
        }
        // Only runs for bit 0x2, which invalidateAll sets. Both faces get the same "ticket:"
        // label.
        if ((dirtyFlags & 0x2L) != 0) {
                // txt_back_ticket
                TextViewBindingAdapter.setText(this.txtBackTicket, txtBackTicketText);
                // txt_ticket
                TextViewBindingAdapter.setText(this.txtTicket, txtTicketText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
