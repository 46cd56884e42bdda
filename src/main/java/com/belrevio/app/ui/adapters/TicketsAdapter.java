/*
 * Shows a list of tickets as a RecyclerView with one refresh header row at position 0, followed by
 * one card per ticket. getItemViewType and onCreateViewHolder pick the header layout only for
 * position 0. onBindViewHolder wires the header's button to spin its icon and send a local refresh
 * broadcast. For ticket rows it fills the data-binding variable, then restyles the card's text and
 * sets the QR image, status badge and action buttons from the ticket's flags. Card flips and map
 * taps go back to the two listeners passed to the constructor, while the other actions start
 * activities directly.
 */
package com.belrevio.app.ui.adapters;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.ui.activities.DateActivity;
import com.belrevio.app.ui.activities.DetailActivity;
import com.belrevio.app.ui.activities.MapActivity;
import com.belrevio.app.ui.activities.RateActivity;
import com.belrevio.app.ui.activities.WebActivity;
import com.belrevio.app.utils.PCTUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.glxn.qrgen.android.QRCode;

public class TicketsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Width and height in pixels of the QR bitmap passed to QRCode.withSize.
     */
    private static final int SIZE = 250;
    private static final int TYPE_ITEM = 1;
    /**
     * Header type 0 is returned by getItemViewType only for position 0; every other position uses
     * TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private final Tickets tickets;
    private final FlipClickListener listener;
    private final MapClickListener mapClickListener;

    /**
     * The Tickets object is kept by reference, and getItemCount and onBindViewHolder read its list
     * on every call rather than a copy taken here.
     */
    public TicketsAdapter(Tickets tickets, FlipClickListener listener, MapClickListener mapClickListener) {
        this.tickets = tickets;
        this.listener = listener;
        this.mapClickListener = mapClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER){
            ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_ticket_update, parent, false);
            return new TicketUpdateViewHolder(binding);
        }

        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_ticket, parent, false);
        return new TicketViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Needs both position 0 and a header holder; the early return keeps the ticket-binding
        // code below from running on the header row.
        if (position == 0 && holder instanceof TicketUpdateViewHolder){
            Button btnUpdate = holder.itemView.findViewById(R.id.btnUpdate);
            btnUpdate.setOnClickListener(view -> {
                // Turns the icon one full turn about its own centre over 1000 ms, slowing toward
                // the end; fill-after leaves it at the final angle, which looks the same as the
                // start.
                AnimationSet set = new AnimationSet(true);
                set.setInterpolator(new DecelerateInterpolator());
                set.setFillAfter(true);
                set.setFillEnabled(true);

                final RotateAnimation animRotate = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
                animRotate.setDuration(1000);
                animRotate.setFillAfter(true);
                set.addAnimation(animRotate);

                holder.itemView.findViewById(R.id.icon_update).startAnimation(set);

                // The adapter does not reload anything itself; it only sends this local broadcast,
                // so the refresh happens wherever that broadcast is received.
                LocalBroadcastManager.getInstance(holder.itemView.getContext()).sendBroadcast(new Intent(PCTUtils.BROADCAST_REFRESH_TICKETS));
            });
            return;
        }
        if (holder instanceof TicketViewHolder){
            // Position 0 is the refresh header, so tickets start at position 1
            final Ticket ticket = tickets.getTicketList().get(position - 1);
            ((TicketViewHolder) holder).binding.setVariable(BR.ticket, ticket);
            ((TicketViewHolder) holder).binding.executePendingBindings();

            // The edit button opens a bottom sheet with an edit option and a supplement option;
            // each listener is attached only if findViewById on the sheet returned the view.
            final ImageButton btnEdit = holder.itemView.findViewById(R.id.btnEdit);
            btnEdit.setOnClickListener(v -> {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(holder.itemView.getContext());
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_layout);
                final LinearLayout editOption = bottomSheetDialog.findViewById(R.id.editOption);
                final LinearLayout supplementOption = bottomSheetDialog.findViewById(R.id.supplementOption);
                bottomSheetDialog.show();

                if (editOption != null){
                    editOption.setOnClickListener(view -> {
                        // Date editing is offered only while getModified equals "0", ignoring
                        // case; any other value shows a non-cancelable alert with a single close
                        // button instead.
                        if (ticket.getModified().equalsIgnoreCase("0")) {
                            DateActivity.start(holder.itemView.getContext(), ticket);
                        } else {
                            new AlertDialog.Builder(holder.itemView.getContext()).setCancelable(false)
                                    .setTitle(R.string.attention)
                                    .setMessage(R.string.already_modified)
                                    .setPositiveButton(R.string.close, (dialogInterface, i) -> dialogInterface.dismiss())
                                    .show();
                        }
                        // The sheet is dismissed in both branches, so it never stays open behind
                        // the date screen or the alert.
                        bottomSheetDialog.dismiss();
                    });
                }

                if (supplementOption != null){
                    supplementOption.setOnClickListener(view -> {
                        WebActivity.startSupplement(holder.itemView.getContext(), ticket.getId(), holder.itemView.getContext().getString(R.string.add_supplement));
                        bottomSheetDialog.dismiss();
                    });
                }
            });

            final TextView txtOrigin = holder.itemView.findViewById(R.id.txtOrigin);
            // Styling is applied to whatever text data binding has just put in the view, so
            // executePendingBindings must run first or the previous ticket's text would be
            // restyled. A non-empty pickup point adds a second bolded line, for example "<pickup
            // label>: <pickup point>".
            SpannableString originString = PCTUtils.bolden(txtOrigin.getText().toString());
            SpannableStringBuilder originStr = new SpannableStringBuilder(originString);
            if (!TextUtils.isEmpty(ticket.getPickupFrom())) {
                SpannableString pickupFrom = PCTUtils.bolden(String.format("%s: %s", holder.itemView.getContext().getString(R.string.pickup), ticket.getPickupFrom()));
                originStr.append("\n").append(pickupFrom);
            }
            txtOrigin.setText(originStr);

            final TextView txtDestination = holder.itemView.findViewById(R.id.txtDestination);
            SpannableString destinationString = PCTUtils.bolden(txtDestination.getText().toString());
            SpannableStringBuilder destinationStr = new SpannableStringBuilder(destinationString);
            if (!TextUtils.isEmpty(ticket.getPickupTo())) {
                SpannableString pickupTo = PCTUtils.bolden(String.format("%s: %s", holder.itemView.getContext().getString(R.string.pickup), ticket.getPickupTo()));
                destinationStr.append("\n").append(pickupTo);
            }
            txtDestination.setText(destinationStr);

            // The supplement and comment fields get the same bold restyling of their bound text,
            // with nothing appended.
            final TextView txtSupplement1 = holder.itemView.findViewById(R.id.txtSupplement1);
            SpannableString supplement1String = PCTUtils.bolden(txtSupplement1.getText().toString());
            txtSupplement1.setText(supplement1String);

            final TextView txtSupplement2 = holder.itemView.findViewById(R.id.txtSupplement2);
            SpannableString supplement2String = PCTUtils.bolden(txtSupplement2.getText().toString());
            txtSupplement2.setText(supplement2String);

            final TextView txtSupplement3 = holder.itemView.findViewById(R.id.txtSupplement3);
            SpannableString supplement3String = PCTUtils.bolden(txtSupplement3.getText().toString());
            txtSupplement3.setText(supplement3String);

            final TextView txtComment = holder.itemView.findViewById(R.id.txtComment);
            SpannableString commentString = PCTUtils.bolden(txtComment.getText().toString());
            txtComment.setText(commentString);

            final ViewFlipper viewFlipper = holder.itemView.findViewById(R.id.view_flipper);
            // A tap flips the card only for a ticket that is not old, not used, not canceled and
            // not an open trip; the flip itself is done by the listener on this row's ViewFlipper.
            holder.itemView.setOnClickListener(view -> {
                if (!ticket.isOld() && !ticket.getUsed() && ticket.getCanceledAt() == null && !ticket.isOpenTrip()) {
                    listener.flip(viewFlipper);
                }
            });
            final ImageView imgQR = holder.itemView.findViewById(R.id.imgQR);
            // The QR bitmap is built for every ticket. Old tickets only hide it with INVISIBLE, so
            // the image keeps its space in the layout.
            imgQR.setImageBitmap(QRCode.from(ticket.getQrCode()).withSize(SIZE, SIZE).bitmap());
            if (ticket.isOld()){
                imgQR.setVisibility(View.INVISIBLE);
            } else {
                imgQR.setVisibility(View.VISIBLE);
            }

            final CardView frontCard = holder.itemView.findViewById(R.id.frontCard);
            // Position 1 is the first ticket card, and the shake plays every time that row is
            // bound, not just once.
            if (position == 1){
                YoYo.with(Techniques.Shake).playOn(frontCard);
            }

            final TextView txtPrime = holder.itemView.findViewById(R.id.txtPrime);
            final ImageView cardUsed = holder.itemView.findViewById(R.id.cardUsed);
            final TextView txtUsed = holder.itemView.findViewById(R.id.txtUsed);
            // Starts from isOld and is forced to true below for used or canceled tickets. It is
            // read only to decide whether the edit button shows.
            Boolean old = ticket.isOld();

            // Each bind resets the button's listener, text and visibility, because a recycled
            // holder may still carry another ticket's state; the blocks below then decide the
            // final state.
            final Button btnRate = holder.itemView.findViewById(R.id.btnRate);
            btnRate.setOnClickListener(view -> RateActivity.start(holder.itemView.getContext(), ticket));
            btnRate.setText(R.string.rate_trip);
            btnRate.setVisibility(View.GONE);
            // Used is checked before canceled, so a ticket with both shows the used badge in the
            // accent colour.
            if (ticket.getUsed()) {
                cardUsed.setVisibility(View.VISIBLE);
                txtUsed.setVisibility(View.VISIBLE);
                txtUsed.setText(R.string.used);
                txtUsed.setBackgroundResource(R.color.colorAccent);
                old = Boolean.TRUE;
                if (!ticket.isRated()) {
                    btnRate.setVisibility(View.VISIBLE);
                }
            } else if (ticket.getCanceledAt() != null) {
                cardUsed.setVisibility(View.VISIBLE);
                txtUsed.setVisibility(View.VISIBLE);
                txtUsed.setText(R.string.canceled);
                txtUsed.setBackgroundResource(R.color.errorText);
                old = Boolean.TRUE;
            } else {
                cardUsed.setVisibility(View.INVISIBLE);
                txtUsed.setVisibility(View.INVISIBLE);
            }

            // The edit button shows only for a ticket that is not old, used or canceled and whose
            // edit window is open.
            if (old) {
                btnEdit.setVisibility(View.INVISIBLE);
            } else {
                if (ticket.isEditableWindowOpen()) {
                    btnEdit.setVisibility(View.VISIBLE);
                } else {
                    btnEdit.setVisibility(View.INVISIBLE);
                }
            }

            // This block overrides the visibility set above: a used, non-canceled ticket with an
            // open location window gets a bus-location button opening the map, and every other
            // ticket's button is hidden. For example, a used, unrated, not-old ticket with a
            // closed location window is shown at the rate step, then hidden here, and stays
            // hidden.
            if (ticket.isLocationWindowOpen() && ticket.getCanceledAt() == null && ticket.getUsed()){
                btnRate.setVisibility(View.VISIBLE);
                btnRate.setText(R.string.bus_location);
                btnRate.setOnClickListener(view -> MapActivity.start(holder.itemView.getContext(),
                        ticket,
                        DataManager.getInstance().getConfiguration().getOrganizationId(),
                        DataManager.getInstance().getConfiguration().getGroupId()));
            } else {
                btnRate.setVisibility(View.GONE);
            }

            // An old, used, unrated ticket gets the button shown again. It keeps the rate text and
            // listener unless the bus-location branch above replaced them.
            if (ticket.isOld() && ticket.getUsed() && !ticket.isRated()) {
                btnRate.setVisibility(View.VISIBLE);
            } else if (ticket.isOpenTrip()){
                btnRate.setVisibility(View.VISIBLE);
                btnRate.setText(R.string.close_ticket);
                btnRate.setOnClickListener(view -> WebActivity.startCloseTicket(holder.itemView.getContext(), ticket.getReference()));
                final TextView txtType = holder.itemView.findViewById(R.id.txtType);
                txtType.setText(R.string.close_ticket_return);
            }

            final ImageButton btnDetail = holder.itemView.findViewById(R.id.btnDetail);
            btnDetail.setOnClickListener(view -> DetailActivity.start(holder.itemView.getContext(), ticket));

            final ImageButton btnMap = holder.itemView.findViewById(R.id.btnMap);
            // The map button shows only when both latitude and longitude are present, and a tap
            // hands the ticket to mapClickListener.
            if (ticket.getLatitude() != null && ticket.getLongitude() != null) {
                btnMap.setOnClickListener(view -> mapClickListener.click(ticket));
                btnMap.setVisibility(View.VISIBLE);
            } else {
                btnMap.setVisibility(View.INVISIBLE);
            }

            if (ticket.isPrime()) {
                txtPrime.setVisibility(View.VISIBLE);
            } else {
                txtPrime.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty ticket list still gives a count of 1 and shows
        // only the refresh row.
        return tickets.getTicketList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    /**
     * Keeps the binding so onBindViewHolder can set the ticket variable on it.
     */
    static class TicketViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        TicketViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Keeps no binding; the header's button is looked up through findViewById when it is bound.
     */
    static class TicketUpdateViewHolder extends RecyclerView.ViewHolder {
        TicketUpdateViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Implemented by the owner to switch the given card's ViewFlipper; called only for tickets
     * that pass the tap check in onBindViewHolder.
     */
    public interface FlipClickListener {
        void flip(final ViewFlipper viewFlipper);
    }

    /**
     * Receives a ticket only when both its coordinates are non-null.
     */
    public interface MapClickListener {
        void click(final Ticket ticket);
    }
}
