/*
 * Shows each Trip from a Trips list as a data-bound row and reports the tapped row's Trip to the
 * TimeClickListener given at construction. There is no header row, so an adapter position is used
 * directly as the list index.
 */
package com.belrevio.app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrevio.app.BR;
import com.belrevio.app.R;
import com.belrevio.app.models.Trip;
import com.belrevio.app.models.Trips;

public class TimesAdapter extends RecyclerView.Adapter<TimesAdapter.TimeViewHolder> {

    private final Trips trips;
    private final TimeClickListener listener;

    public TimesAdapter(final Trips trips, final TimeClickListener timeClickListener){
        this.trips = trips;
        this.listener = timeClickListener;
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.list_time, parent, false);
        return new TimeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        // Binding only happens for positions below getItemCount, so the list is non-null here
        // whenever a row exists.
        final Trip trip = trips.getTrips().get(position);
        holder.binding.setVariable(BR.trip, trip);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> listener.selected(trip));
    }

    @Override
    public int getItemCount() {
        // A null trip list counts as zero rows, so onBindViewHolder is never called for it.
        if (trips.getTrips() != null) {
            return trips.getTrips().size();
        }

        return 0;
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        TimeViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called with the Trip of the tapped row.
     */
    public interface TimeClickListener {
        void selected(final Trip trip);
    }
}
