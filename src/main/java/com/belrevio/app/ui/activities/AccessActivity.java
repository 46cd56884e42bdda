/*
 * Serves as the entry screen, offering registration, email login and Facebook login, and sends an
 * already stored user straight on. A SocialView callback given to FBManager receives the Facebook
 * login outcome, which comes back through onActivityResult. Every outcome hides the progress bar
 * that the Facebook button showed. For a stored user whose profile lacks passport or gender, the
 * profile registration screen opens. Otherwise tickets and season tickets are requested in the
 * background and the main screen starts without waiting; results go into the DataManager singleton
 * and a ticket refresh is announced with a local broadcast.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityAccessBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.FBManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.SeasonTickets;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.services.TicketService;
import com.belrevio.app.ui.interfaces.SocialView;
import com.belrevio.app.utils.PCTUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AccessActivity extends AppCompatActivity {

    // views
    private ActivityAccessBinding binding;
    /**
     * Created in onCreate and used again in onActivityResult, so it must exist before any login
     * result comes back.
     */
    private FBManager fbManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_access);

        // Each callback first hides the progress bar, because the Facebook button made it visible
        // just before calling loginUser().
        SocialView fbCallback = new SocialView() {
            @Override
            public void successCallback() {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // A profile missing either passport or gender counts as incomplete and goes to
                // RegisterProfileActivity; only with both set does the user reach MainActivity,
                // the same rule applied below to a user stored at startup.
                if (DataManager.getInstance().getUser().getUser().getProfile().getPassport() == null ||
                        DataManager.getInstance().getUser().getUser().getProfile().getGender() == null) {
                    RegisterProfileActivity.start(AccessActivity.this);
                } else {
                    MainActivity.start(AccessActivity.this);
                }
            }

            @Override
            public void cancelCallback() {
                binding.progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void failureCallback(String message) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // failureCallback receives ready text and shows it as a banner inside
                // containerAccess.
                PCTUtils.showFailureBanner(AccessActivity.this, binding.containerAccess, message, null, null);
            }

            @Override
            public void errorCallback(int error) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // Here the error is an int passed on as the alert's message, shown under the error
                // title.
                PCTUtils.showSimpleAlert(AccessActivity.this, R.string.error_title, error);
            }
        };
        fbManager = new FBManager(this, fbCallback);

        binding.btnRegister.setOnClickListener(view -> RegisterActivity.start(AccessActivity.this));
        binding.btnLogin.setOnClickListener(view -> LoginActivity.start(AccessActivity.this));
        binding.btnFB.setOnClickListener(view -> {
            binding.progressBar.setVisibility(View.VISIBLE);
            fbManager.loginUser();
        });

        //Check if logged
        if (DataManager.getInstance().getUser() != null) {
            // Reached only when DataManager holds a user; with no user the access buttons simply
            // stay on screen.
            if (DataManager.getInstance().getUser().getUser().getProfile().getPassport() == null ||
                    DataManager.getInstance().getUser().getUser().getProfile().getGender() == null) {
                RegisterProfileActivity.start(AccessActivity.this);
            } else {
                //Retrieve Tickets
                retrieveTickets();

                //Refreshing season tickets
                TicketService service = NetworkManager.getRetrofit().create(TicketService.class);
                // This request and retrieveTickets are both asynchronous, and MainActivity starts
                // right after they are enqueued, so their data can arrive after the main screen is
                // already showing.
                service.getSeasonTickets(DataManager.getInstance().getUser().getUser().getId(),
                        LanguageManager.currentLocale()).enqueue(new Callback<SeasonTickets>() {
                    @Override
                    public void onResponse(Call<SeasonTickets> call, Response<SeasonTickets> response) {
                        // Season tickets are stored only when the response has no API error and a
                        // non-null body; otherwise setSeasonTickets is not called and DataManager
                        // keeps what it had.
                        ApiError error = NetworkManager.responseSuccessful(response);
                        if (error.noErrors()) {
                            SeasonTickets seasonTickets = response.body();
                            if (seasonTickets != null) {
                                DataManager.getInstance().setSeasonTickets(seasonTickets);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SeasonTickets> call, Throwable t) {
                        // A network failure is only logged; the user sees no message.
                        Timber.e(t);
                    }
                });

                //Go to main screen
                MainActivity.start(AccessActivity.this);
            }
        }

        // Shows the build's version name followed by its version code in parentheses.
        binding.txtVersion.setText(String.format("%s(%s)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccessActivity.class);
        // Together these flags clear the existing task and start a fresh one, so AccessActivity is
        // left as the only activity in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Requires a stored user, since the user id is read with no null check; on success the tickets
     * are saved in DataManager and BROADCAST_TICKETS is sent through LocalBroadcastManager so
     * receivers in this process can reload.
     */
    private void retrieveTickets() {
        TicketService service = NetworkManager.getRetrofit().create(TicketService.class);
        service.getTickets(DataManager.getInstance().getUser().getUser().getId(), LanguageManager.currentLocale()).enqueue(new Callback<Tickets>() {
            @Override
            public void onResponse(Call<Tickets> call, Response<Tickets> response) {
                ApiError error = NetworkManager.responseSuccessful(response);
                if (error.noErrors()) {
                    Tickets tickets = response.body();
                    if (tickets != null) {
                        //Store data
                        DataManager.getInstance().setTickets(AccessActivity.this, tickets);
                        //Notify that the tickets were updated
                        Intent intent = new Intent(PCTUtils.BROADCAST_TICKETS);
                        LocalBroadcastManager.getInstance(AccessActivity.this).sendBroadcast(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<Tickets> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Passes the result to FBManager before super so the Facebook login flow can finish and
        // reach the SocialView callbacks.
        fbManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
