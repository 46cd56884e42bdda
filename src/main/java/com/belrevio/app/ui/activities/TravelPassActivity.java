/*
 * Shows the user's season tickets in a pull-to-refresh list that always reads from the tickets
 * cached in DataManager. onCreate draws whatever is cached first, then requests fresh tickets. A
 * successful response replaces the cache, and the list is rebuilt from it. Three banner buttons
 * open an app listing in the Play Store, return RESULT_OK to the caller, or open a titled page in
 * WebActivity.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityTravelPassBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.SeasonTickets;
import com.belrevio.app.services.TicketService;
import com.belrevio.app.ui.adapters.SeasonTicketsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TravelPassActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any request starts, because both network callbacks read it.
     */
    private ActivityTravelPassBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_pass);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pulling down re-runs the same request as the first load.
        binding.swipeRefreshLayout.setOnRefreshListener(this::retrieveSeasonTickets);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);

        // Cached tickets are drawn at once so the screen is filled while the request is in flight;
        // the response redraws it.
        setupSeasonTicketList();
        retrieveSeasonTickets();

        binding.bannerCTA2.setOnClickListener((v) -> {
            // Open the app page in the Play Store
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=net.andbuscomunal.users");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Limits the view intent to the Play Store app, so the link opens there rather than in
            // a browser.
            goToMarket.setPackage("com.android.vending");

            startActivity(goToMarket);
        });

        binding.bannerCTA3.setOnClickListener((v) -> {
            final Intent data = new Intent();
            // The result and its empty intent only reach a caller that started this screen for a
            // result; start() below does not.
            setResult(RESULT_OK, data);
            finish();
        });

        binding.bannerCTA4.setOnClickListener((v) ->
            WebActivity.start(this, getString(R.string.url_abb_solidary), getString(R.string.abb_solidary)));
    }

    /**
     * Requests season tickets for the logged-in user's id in the current locale, so a user must
     * already be held by DataManager. Retrofit runs these callbacks on the main thread, which is
     * why they touch views directly.
     */
    private void retrieveSeasonTickets() {
        NetworkManager.getRetrofit()
                .create(TicketService.class).getSeasonTickets(
                        DataManager.getInstance().getUser().getUser().getId(),
                        LanguageManager.currentLocale())
                    .enqueue(new Callback<SeasonTickets>() {
            @Override
            public void onResponse(@NonNull Call<SeasonTickets> call, @NonNull Response<SeasonTickets> response) {
                // The refresh spinner stops first, whatever the outcome.
                binding.swipeRefreshLayout.setRefreshing(false);

                if (NetworkManager.responseSuccessful(response).noErrors()) {
                    SeasonTickets seasonTickets = response.body();

                    // Only a successful response with a non-null body replaces the cache;
                    // otherwise the previous tickets stay cached.
                    if (seasonTickets != null) {
                        DataManager.getInstance().setSeasonTickets(seasonTickets);
                    }
                }

                // Runs after error responses too, redrawing the previous cache or the empty state.
                setupSeasonTicketList();
            }

            @Override
            public void onFailure(@NonNull Call<SeasonTickets> call, @NonNull Throwable t) {
                // On a transport failure the list is left as it was; only the spinner stops.
                Timber.e(t);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * A null SeasonTickets, a null list and an empty list all lead to the empty message. The swipe
     * layout is made visible in both branches.
     */
    private void setupSeasonTicketList() {
        // Hidden as soon as either the list or the empty state is drawn.
        binding.progressBarList.setVisibility(View.INVISIBLE);
        SeasonTickets seasonTickets = DataManager.getInstance().getSeasonTickets();

        if (seasonTickets != null && seasonTickets.getData() != null && seasonTickets.getData().size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            binding.empty.containerInnerEmpty.setVisibility(View.GONE);

            // A new adapter is built on every call and replaces the old one rather than updating
            // it.
            SeasonTicketsAdapter adapter = new SeasonTicketsAdapter(seasonTickets, flipper -> {});
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.empty.textView5.setText(R.string.seasonticket_empty);
            binding.empty.containerInnerEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launches with no result expected, so the RESULT_OK from bannerCTA3 goes nowhere.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, TravelPassActivity.class));
    }
}
