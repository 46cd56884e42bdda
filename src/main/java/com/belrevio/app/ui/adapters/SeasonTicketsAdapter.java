/*
 * Shows each season ticket as a card. Data binding first fills the card's texts from the ticket.
 * onBindViewHolder then bolds the labels, appends the localized origin, destination and trip
 * count, and sets the used or cancelled mark. The use button opens WebActivity with the ticket id,
 * and a tap on the card hands that card's ViewFlipper to the caller's listener. Rows are read from
 * the list inside the given SeasonTickets, so that list must not be null.
 */
package com.belrevio.app.ui.adapters;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.models.SeasonTicket;
import com.belrevio.app.models.SeasonTickets;
import com.belrevio.app.ui.activities.WebActivity;
import com.belrevio.app.utils.PCTUtils;

public class SeasonTicketsAdapter extends RecyclerView.Adapter<SeasonTicketsAdapter.SeasonTicketViewHolder> {
    private final SeasonTickets tickets;
    private final FlipClickListener listener;

    public SeasonTicketsAdapter(SeasonTickets tickets, @NonNull FlipClickListener listener) {
        this.tickets = tickets;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SeasonTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.list_seasonticket,
                parent,
                false);

        return new SeasonTicketViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonTicketViewHolder holder, int position) {
        final SeasonTicket ticket = tickets.getData().get(position);
        // The bindings run at once, so the texts read below are this ticket's and not leftovers
        // from a recycled view.
        holder.bind(ticket);

        // Bold the labels filled in by the binding
        final TextView txtDate = holder.itemView.findViewById(R.id.txtDate);
        // The whole bound text is made bold.
        txtDate.setText(PCTUtils.bolden(txtDate.getText().toString()));
        final TextView txtExpirationDate = holder.itemView.findViewById(R.id.txtExpirationDate);
        txtExpirationDate.setText(PCTUtils.bolden(txtExpirationDate.getText().toString()));
        final TextView txtOrigin = holder.itemView.findViewById(R.id.txtOrigin);
        // Bold label, a space, then the origin name for the current locale; the destination
        // follows the same pattern.
        SpannableStringBuilder txtOriginAppend = new SpannableStringBuilder(PCTUtils.bolden(txtOrigin.getText().toString()));
        txtOriginAppend.append(" ");
        txtOriginAppend.append(ticket.fromFromLocale(LanguageManager.currentLocale()));
        txtOrigin.setText(txtOriginAppend);
        final TextView txtDestination = holder.itemView.findViewById(R.id.txtDestination);
        SpannableStringBuilder txtDestAppend = new SpannableStringBuilder(PCTUtils.bolden(txtDestination.getText().toString()));
        txtDestAppend.append(" ");
        txtDestAppend.append(ticket.toFromLocale(LanguageManager.currentLocale()));
        txtDestination.setText(txtDestAppend);
        final TextView txtTrips = holder.itemView.findViewById(R.id.txtTrips);
        // Keeps the text before the first colon as the label and appends a bold count; for example
        // 3 trips used of 10 gives "label: 3/10". Text with no colon is kept whole.
        SpannableStringBuilder txtTripsAppend = new SpannableStringBuilder(txtTrips.getText().toString().split(":")[0]);
        txtTripsAppend.append(": ");
        txtTripsAppend.append(PCTUtils.bolden(String.format("%s/%s", ticket.getTripsUsed(), ticket.getTotal())));
        txtTrips.setText(txtTripsAppend);

        final Button btnUseSeasonTicket = holder.itemView.findViewById(R.id.btnUseSeasonTickets);
        // Sends the ticket id as the season ticket code with false for buying, so WebActivity
        // appends the season ticket code flag.
        btnUseSeasonTicket.setOnClickListener(view -> WebActivity.start(
                holder.itemView.getContext(), String.valueOf(ticket.getId()), false));

        // Mark used or cancelled tickets
        final ImageView cardUsed = holder.itemView.findViewById(R.id.cardUsed);
        final TextView cardUsedText = holder.itemView.findViewById(R.id.txtUsed);
        // Used takes precedence over cancelled, and any non-null cancelled value marks the card as
        // cancelled.
        if (ticket.getUsed()) {
            cardUsed.setVisibility(View.VISIBLE);
            cardUsedText.setVisibility(View.VISIBLE);
            cardUsedText.setText(R.string.spent);
            cardUsedText.setBackgroundResource(R.color.colorAccent);
            btnUseSeasonTicket.setVisibility(View.GONE);
        } else if (ticket.getCancelled() != null) {
            cardUsed.setVisibility(View.VISIBLE);
            cardUsedText.setVisibility(View.VISIBLE);
            cardUsedText.setText(R.string.canceled);
            cardUsedText.setBackgroundResource(R.color.errorText);
            btnUseSeasonTicket.setVisibility(View.GONE);
        } else {
            // Every branch sets all three views because holders are reused. INVISIBLE keeps the
            // mark's space in the layout.
            cardUsed.setVisibility(View.INVISIBLE);
            cardUsedText.setVisibility(View.INVISIBLE);
            btnUseSeasonTicket.setVisibility(View.VISIBLE);
        }

        ViewFlipper viewFlipper = holder.itemView.findViewById(R.id.view_flipper);


        // The captured flipper belongs to this row, so the listener flips only the card that was
        // tapped.
        holder.itemView.setOnClickListener(view -> listener.flip(viewFlipper));
    }

    @Override
    public int getItemCount() {
        // Reads the same list as onBindViewHolder, so positions line up with it.
        return tickets.getData().size();
    }

    public interface FlipClickListener {
        void flip(ViewFlipper viewFlipper);
    }

    static class SeasonTicketViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        SeasonTicketViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the layout's "ticket" variable and runs the bindings synchronously.
         */
        void bind(SeasonTicket seasonTicket) {
            binding.setVariable(BR.ticket, seasonTicket);
            binding.executePendingBindings();
        }
    }
}
