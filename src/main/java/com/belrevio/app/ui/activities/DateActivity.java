/*
 * Moves a ticket to another trip in four steps: pick a date, load that date's trips, pick a time
 * in TimeActivity, then send the change. The ticket arrives as Gson JSON in the intent, and
 * without it only a failure banner is shown. When the ticket's lost window is open, the date is
 * fixed to today, or to tomorrow for 22:00 and 22:15 departures, and trips are fetched at once.
 * Otherwise a date picker starts the fetch and TimeActivity opens automatically. The chosen Trip
 * comes back through onActivityResult and reveals the update button; a successful update stores
 * the returned tickets, broadcasts BROADCAST_TICKETS and finishes.
 */
package com.belrevio.app.ui.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityDateBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.models.Trip;
import com.belrevio.app.models.Trips;
import com.belrevio.app.services.TicketService;
import com.belrevio.app.utils.PCTUtils;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DateActivity extends AppCompatActivity {

    // constants
    private static final String INTENT_ARG = "ticket";
    /**
     * Request code that routes TimeActivity's result to onActivityResult.
     */
    private static final int TIME_REQUEST_CODE = 101;

    // data
    private Ticket ticket;
    /**
     * Date sent to getTimes in yyyy-MM-dd form, set from today or tomorrow in the lost-window flow
     * or from the date picker.
     */
    private String selectedDate;
    /**
     * Trip chosen in TimeActivity; it stays null until that result arrives, and btnUpdate, which
     * reads it, is made visible only then.
     */
    private Trip selectedTrip;
    /**
     * Last non-empty getTimes result; its associated-ticket count drives the multi-ticket option
     * and the capacity check.
     */
    private Trips trips;
    /**
     * When true, the update applies to every associated ticket; flipped by toggleMultipleChange.
     */
    private Boolean all = false;
    /**
     * Set when a lost-window ticket's date was moved to tomorrow, which makes retrieveDates keep
     * the 00:01 start time instead of the ticket's departure time.
     */
    private Boolean forTomorrow = false;

    // views
    private ActivityDateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Reading intent extras
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(INTENT_ARG)) {
                // Decodes the JSON written by start(); the key must match INTENT_ARG there.
                ticket = new Gson().fromJson(bundle.getString(INTENT_ARG), Ticket.class);
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_date);
        binding.setTicket(ticket);

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        binding.toolbar.setTitle(R.string.title_change_date);
        //Without a ticket only the banner shown in onStart is displayed
        if (ticket == null) {
            return;
        }
        binding.txtOrigin.setText(PCTUtils.bolden(String.format("%s: %s", getString(R.string.origin), ticket.getOrigin())));
        // The hotel is added in parentheses before the location only when getHotelTo() is not
        // empty, so hotel H and location L read "(H) L" after the destination label.
        String destination = TextUtils.isEmpty(ticket.getHotelTo()) ? String.format("%s: %s", getString(R.string.destination), ticket.getLocationTo()) :
                String.format("%s: (%s) %s", getString(R.string.destination), ticket.getHotelTo(), ticket.getLocationTo());
        binding.txtDestination.setText(PCTUtils.bolden(destination));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", PCTUtils.getLocale());
        forTomorrow = false;

        // The lost-window flow has no picker: the date is fixed, trips are requested immediately,
        // and the user then picks a time with btnChangeTime.
        if (ticket.isLostWindowOpen()) {
            Calendar cal = Calendar.getInstance(PCTUtils.getLocale());
            selectedDate = sdf.format(cal.getTime());
            //For these departure times, use tomorrow's date
            if (ticket.getTimeFrom().equalsIgnoreCase("22:00") ||
                    ticket.getTimeFrom().equalsIgnoreCase("22:15")) {
                // Moves the calendar one day ahead, so selectedDate and the button text both show
                // tomorrow.
                cal.add(Calendar.DAY_OF_YEAR, 1);
                selectedDate = sdf.format(cal.getTime());
                forTomorrow = true;
            }
            // Day and year print as they are, and the month is shifted from Calendar's zero-based
            // value with no zero padding, so day 5 with MONTH 2 reads "Fecha: 5/3/" followed by
            // the year.
            binding.btnChangeDate.setText(PCTUtils.bolden(String.format(PCTUtils.getLocale(), "Fecha: %s/%01d/%s",
                    cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR))));
            binding.btnChangeDate.setBackgroundColor(ContextCompat.getColor(DateActivity.this, R.color.colorPrimary));
            binding.btnChangeDate.setTextColor(ContextCompat.getColor(DateActivity.this, android.R.color.white));
            binding.btnChangeTime.setVisibility(View.VISIBLE);
            retrieveDates();
        } else {
            binding.btnChangeDate.setOnClickListener(view -> {
                Date date;
                try {
                    // The picker opens on the ticket's current trip date, falling back to today if
                    // that string does not parse as yyyy-MM-dd.
                    date = sdf.parse(ticket.getTripDate());
                } catch (ParseException e) {
                    Timber.e(e);
                    date = new Date();
                }

                Calendar calendar = Calendar.getInstance(PCTUtils.getLocale());
                calendar.setTime(date);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int year = calendar.get(Calendar.YEAR);

                DatePickerDialog datePickerDialog = new DatePickerDialog(DateActivity.this,
                        (datePicker, selectedYear, selectedMonth, selectedDay) -> {
                            // DatePicker months are zero-based, so index 0 becomes 1 before
                            // formatting.
                            selectedMonth++;
                            String dayText = String.valueOf(selectedDay);
                            if (selectedDay < 10) {
                                dayText = "0" + dayText;
                            }
                            String monthText = String.valueOf(selectedMonth);
                            if (selectedMonth < 10) {
                                monthText = "0" + monthText;
                            }
                            binding.btnChangeDate.setText(PCTUtils.bolden(String.format("Fecha: %s/%s/%s", dayText, monthText, selectedYear)));
                            // Zero padding keeps selectedDate in yyyy-MM-dd form so retrieveDates
                            // can compare it with today; day 7 of month index 0 shows 07/01 and
                            // gives a date ending in -01-07.
                            selectedDate = String.format("%s-%s-%s", selectedYear, monthText, dayText);
                            binding.btnChangeDate.setBackgroundColor(ContextCompat.getColor(DateActivity.this, R.color.colorPrimary));
                            binding.btnChangeDate.setTextColor(ContextCompat.getColor(DateActivity.this, android.R.color.white));
                            retrieveDates();
                        }, year, month, day);
                // Earlier days cannot be picked, but today stays selectable.
                datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
                datePickerDialog.show();
            });
        }

        binding.btnChange.setOnClickListener(view -> toggleMultipleChange());
        binding.btnChangeMessage.setOnClickListener(view -> toggleMultipleChange());
        binding.btnUpdate.setOnClickListener(view -> {
            // With the all-tickets option on, the selected trip must have room for every
            // associated ticket; otherwise a capacity banner is shown and no request is sent.
            if (all && !selectedTrip.isRoomForAll(trips.getAssociatedTickets())) {
                PCTUtils.showFailureBanner(DateActivity.this, binding.containerDate, getString(R.string.error_capacity), null, null);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                TicketService service = NetworkManager.getRetrofit().create(TicketService.class);
                // The all flag tells the server whether to move every associated ticket or only
                // this one.
                service.updateTicket(all, ticket.getId(), selectedTrip.getTripId(),
                        selectedTrip.getId(), DataManager.getInstance().getUser().getUser().getId(),
                        LanguageManager.currentLocale()).enqueue(new Callback<Tickets>() {
                    @Override
                    public void onResponse(Call<Tickets> call, Response<Tickets> response) {
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        ApiError error = NetworkManager.responseSuccessful(response);
                        if (error.noErrors()) {
                            Tickets tickets = response.body();
                            // If a successful response has a null body, the screen stays open with
                            // the progress bar hidden.
                            if (tickets != null) {
                                //Update tickets
                                DataManager.getInstance().setTickets(DateActivity.this, tickets);
                                //Notify that the tickets were updated
                                Intent intent = new Intent(PCTUtils.BROADCAST_TICKETS);
                                LocalBroadcastManager.getInstance(DateActivity.this).sendBroadcast(intent);
                                //Terminate
                                finish();
                            }
                        } else {
                            // getMessage() is used here as a string resource id.
                            PCTUtils.showFailureBanner(DateActivity.this, binding.containerDate, getString(error.getMessage()), null, null);
                        }
                    }

                    @Override
                    public void onFailure(Call<Tickets> call, Throwable t) {
                        binding.progressBar.setVisibility(View.INVISIBLE);
                        Timber.e(t);
                        PCTUtils.showFailureBanner(DateActivity.this, binding.containerDate, getString(R.string.error_updating_ticket), null, null);
                    }
                });
            }
        });
        binding.btnChangeTime.setOnClickListener(view -> {
            // TimeActivity opens only after a non-empty trip list has loaded; before that, a tap
            // does nothing.
            if (trips != null && trips.getTrips() != null && trips.getTrips().size() > 0) {
                TimeActivity.start(DateActivity.this, trips, TIME_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the banner reappears on every
        // return while no ticket was passed.
        if (ticket == null) {
            PCTUtils.showFailureBanner(this, binding.containerDate, getString(R.string.no_ticket), null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case TIME_REQUEST_CODE:
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    if (intent != null && intent.getExtras() != null) {
                        String json = intent.getExtras().getString(TimeActivity.RESULT_ARG);
                        // The Trip comes back as Gson JSON under TimeActivity.RESULT_ARG.
                        selectedTrip = new Gson().fromJson(json, Trip.class);
                        SpannableString departureTime = PCTUtils.bolden(String.format(PCTUtils.getLocale(), "%s:%s", getString(R.string.departure_time), selectedTrip.getFormattedTimeFrom()));
                        SpannableString arrivalTime = PCTUtils.bolden(String.format(PCTUtils.getLocale(), "%s:%s", getString(R.string.arrival_time), selectedTrip.getFormattedTimeTo()));
                        binding.btnChangeTime.setText(TextUtils.concat(departureTime, " - ", arrivalTime));
                        binding.btnChangeTime.setBackgroundColor(ContextCompat.getColor(DateActivity.this, R.color.colorPrimary));
                        binding.btnChangeTime.setTextColor(ContextCompat.getColor(DateActivity.this, android.R.color.white));
                        binding.btnChangeTime.setVisibility(View.VISIBLE);
                        // The multi-ticket toggle and its message appear only when the trips
                        // result reports an associated-ticket count other than "1".
                        if (!trips.getAssociatedTickets().equalsIgnoreCase("1")) {
                            binding.btnChange.setVisibility(View.VISIBLE);
                            binding.btnChangeMessage.setVisibility(View.VISIBLE);
                        }
                        // The update button becomes available only here, which guarantees
                        // selectedTrip is set before it can be tapped.
                        binding.btnUpdate.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Serialises the ticket to JSON under INTENT_ARG, which onCreate decodes.
     */
    public static void start(Context context, Ticket ticket) {
        Intent intent = new Intent(context, DateActivity.class);
        intent.putExtra(INTENT_ARG, new Gson().toJson(ticket));
        context.startActivity(intent);
    }

    /**
     * Sends selectedDate, the ticket id and a start time to getTimes; the start time is 00:01 by
     * default, the ticket's own departure time in a same-day lost-window flow, or the current time
     * when the picked date is today.
     */
    private void retrieveDates() {
        binding.progressBar.setVisibility(View.VISIBLE);
        TicketService service = NetworkManager.getRetrofit().create(TicketService.class);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", PCTUtils.getLocale());
        Date today = new Date();
        String todayDate = simpleDateFormat.format(today);
        String selectedTime = "00:01";
        if (ticket.isLostWindowOpen()) {
            if (!forTomorrow) {
                selectedTime = ticket.getTimeFrom();
            }
        } else if (selectedDate.equalsIgnoreCase(todayDate)) {
            // The formatter is reused only after todayDate has been computed, so the comparison
            // above stays in yyyy-MM-dd; a request made at 14:30 for today sends 14:30.
            simpleDateFormat.applyPattern("HH:mm");
            selectedTime = simpleDateFormat.format(today);
        }
        service.getTimes(selectedDate, ticket.getId(), selectedTime).enqueue(new Callback<Trips>() {
            @Override
            public void onResponse(Call<Trips> call, Response<Trips> response) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                Trips result = response.body();
                // Only the body is checked here: a null body or an empty trip list shows the error
                // banner and keeps any earlier trips.
                if (result == null || result.getTrips() == null || result.getTrips().size() == 0) {
                    //Show error message
                    PCTUtils.showFailureBanner(DateActivity.this, binding.containerDate, getString(R.string.error_retrieve_times), null, null);
                } else {
                    trips = result;
                    // Fills the multi-ticket message with the count; whether it is shown is
                    // decided later in onActivityResult.
                    if (!trips.getAssociatedTickets().equalsIgnoreCase("1")) {
                        binding.btnChangeMessage.setText(getString(R.string.multiple_tickets_message, trips.getAssociatedTickets()));
                    }
                    // In the picker flow the time screen opens on its own; in the lost-window flow
                    // the user opens it with btnChangeTime.
                    if (!ticket.isLostWindowOpen()) {
                        TimeActivity.start(DateActivity.this, result, TIME_REQUEST_CODE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Trips> call, Throwable t) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                Timber.e(t);
                PCTUtils.showFailureBanner(DateActivity.this, binding.containerDate, getString(R.string.error_retrieve_times), null, null);
            }
        });
    }

    private void toggleMultipleChange() {
        // The icon is chosen from the value before the flip, so with all false the check icon is
        // shown and all becomes true.
        int resId = !all ? R.drawable.ic_icon_check : R.drawable.ic_icon_uncheck;
        binding.btnChange.setImageResource(resId);
        all = !all;
    }
}
