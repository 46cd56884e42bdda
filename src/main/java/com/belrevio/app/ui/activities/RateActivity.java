/*
 * Shows a five-question rating form for the ticket passed in as JSON. It collects one answer from
 * 1 to 5 per question plus a comment, and sends them with the ticket and trip ids to RateService.
 * The answers array and the button grid share the same question index, so selectAnswer keeps them
 * in step. A successful reply replaces the stored tickets, broadcasts the tickets update and
 * closes the screen. Errors show a banner and keep the form.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityRateBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.services.RateService;
import com.belrevio.app.utils.PCTUtils;
import com.google.gson.Gson;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Rating of a used ticket's trip: five questions answered 1 to 5 plus a comment. A successful
 * rating stores the returned tickets and closes the screen.
 */
public class RateActivity extends AppCompatActivity {

    // constants
    private static final String INTENT_ARG = "ticket";

    // data
    private Ticket ticket = null;
    /**
     * answers[q] holds question q + 1's answer, 1 to 5, or null while it is unanswered.
     */
    private final Integer[] answers = new Integer[5];

    // views
    private ActivityRateBinding binding;
    /**
     * buttons[q][a] answers question q + 1 with a + 1.
     */
    private ImageButton[][] buttons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Reading intent extras
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(INTENT_ARG)) {
                // The ticket crosses the intent as a Gson string written by start. Without that
                // extra, ticket stays null.
                ticket = new Gson().fromJson(bundle.getString(INTENT_ARG), Ticket.class);
            }
        }

        // A pending rating from a notification is handled once this screen opens, so MainActivity
        // does not open it again on its next start.
        DataManager.getInstance().setRateTicketId(null);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate);
        // The layout reads its ticket data from this binding variable.
        binding.setTicket(ticket);

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        binding.toolbar.setTitle(R.string.title_rate);

        buttons = new ImageButton[][]{
                {binding.btnAnswer11, binding.btnAnswer12, binding.btnAnswer13, binding.btnAnswer14, binding.btnAnswer15},
                {binding.btnAnswer21, binding.btnAnswer22, binding.btnAnswer23, binding.btnAnswer24, binding.btnAnswer25},
                {binding.btnAnswer31, binding.btnAnswer32, binding.btnAnswer33, binding.btnAnswer34, binding.btnAnswer35},
                {binding.btnAnswer41, binding.btnAnswer42, binding.btnAnswer43, binding.btnAnswer44, binding.btnAnswer45},
                {binding.btnAnswer51, binding.btnAnswer52, binding.btnAnswer53, binding.btnAnswer54, binding.btnAnswer55}
        };
        // Wires all 25 buttons. q and a are copied into final locals for the lambda, so tapping
        // btnAnswer34 calls selectAnswer(2, 3).
        for (int q = 0; q < buttons.length; q++) {
            for (int a = 0; a < buttons[q].length; a++) {
                final int question = q;
                final int answer = a;
                buttons[q][a].setOnClickListener(view -> selectAnswer(question, answer));
            }
        }

        binding.btnSend.setOnClickListener(view -> rate());

        // The prize draw conditions are shown on every rating until they are accepted once.
        if (!DataManager.getInstance().retrieveContestAccept(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.accept_draw_title)
                    .setMessage(R.string.accept_draw_message)
                    .setPositiveButton(R.string.accept_draw_accept, (dialog, which) -> {
                        // Only accepting stores the flag. Closing leaves it unset, so the dialog
                        // appears again on the next rating.
                        DataManager.getInstance().storeContestAccept(this);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    public static void start(Context context, Ticket ticket) {
        Intent intent = new Intent(context, RateActivity.class);
        // Serialized with Gson so that onCreate can rebuild the same Ticket from the extra string.
        intent.putExtra(INTENT_ARG, new Gson().toJson(ticket));
        context.startActivity(intent);
    }

    /**
     * Marks the chosen button of the question and unmarks its other buttons.
     */
    private void selectAnswer(int question, int answer) {
        // Stored as 1 to 5: selectAnswer(2, 3) sets answers[2] to 4.
        answers[question] = answer + 1;
        for (int a = 0; a < buttons[question].length; a++) {
            // Only the button at index answer is selected, so each question's row shows at most
            // one choice.
            buttons[question][a].setSelected(a == answer);
        }
    }

    private void rate() {
        binding.progressBar.setVisibility(View.VISIBLE);
        PCTUtils.dismissKeyboard(this, Collections.singletonList(binding.txtComments));

        // Answers are sent as strings: 4 becomes "4", and an unanswered question stays null.
        String[] textAnswers = new String[answers.length];
        for (int q = 0; q < answers.length; q++) {
            textAnswers[q] = answers[q] != null ? String.valueOf(answers[q]) : null;
        }
        // The trimmed comment can be empty. Nothing here requires any answer or comment before
        // sending.
        String comments = binding.txtComments.getText().toString().trim();

        RateService service = NetworkManager.getRetrofit().create(RateService.class);
        // The five answers go in question order after the user, ticket and trip ids, followed by
        // the comment and the locale.
        service.rate(DataManager.getInstance().getUser().getUser().getId(), ticket.getId(), ticket.getTripId(),
                textAnswers[0], textAnswers[1], textAnswers[2], textAnswers[3], textAnswers[4], comments,
                LanguageManager.currentLocale()).enqueue(new Callback<Tickets>() {
            @Override
            public void onResponse(@NonNull Call<Tickets> call, @NonNull Response<Tickets> response) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                ApiError error = NetworkManager.responseSuccessful(response);
                if (error.noErrors()) {
                    Tickets tickets = response.body();
                    // When a successful reply has an empty body, nothing is stored and the screen
                    // stays open with no message.
                    if (tickets != null) {
                        //Update tickets
                        DataManager.getInstance().setTickets(RateActivity.this, tickets);
                        //Notify that the tickets were updated
                        Intent intent = new Intent(PCTUtils.BROADCAST_TICKETS);
                        // The local broadcast tells listening screens that the tickets in
                        // DataManager, updated just before, have changed.
                        LocalBroadcastManager.getInstance(RateActivity.this).sendBroadcast(intent);
                        //Terminate
                        finish();
                    }
                } else {
                    // getMessage() returns a string resource id, resolved for the banner. The
                    // answers stay on screen for another try.
                    PCTUtils.showFailureBanner(RateActivity.this, binding.container, getString(error.getMessage()), null, null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Tickets> call, @NonNull Throwable t) {
                // The request did not complete, so the generic network message is shown and the
                // form is kept.
                Timber.e(t);
                binding.progressBar.setVisibility(View.INVISIBLE);
                PCTUtils.showFailureBanner(RateActivity.this, binding.container, getString(R.string.error_network), null, null);
            }
        });
    }
}
