/*
 * Lists the trips passed in by a caller and returns the one the user taps. start serialises the
 * Trips to JSON in an intent extra and launches this screen for a result; onCreate parses it back
 * and gives it to TimesAdapter, and a tap returns the chosen trip as JSON under RESULT_ARG with
 * RESULT_OK before finishing.
 */
package com.belrevio.app.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityTimeBinding;
import com.belrevio.app.models.Trips;
import com.belrevio.app.ui.adapters.TimesAdapter;
import com.google.gson.Gson;

public class TimeActivity extends AppCompatActivity {

    private static final String INTENT_ARG = "trips";
    public static final String RESULT_ARG = "selectedTrip";
    private Trips trips;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(INTENT_ARG)) {
                // Without the extra, trips stays null and is still handed to the adapter.
                trips = new Gson().fromJson(extras.getString(INTENT_ARG), Trips.class);
            }
        }

        ActivityTimeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_time);

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        binding.toolbar.setTitle(R.string.title_change_time);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        TimesAdapter adapter = new TimesAdapter(trips, selectedTrip -> {
            Intent returnIntent = new Intent();
            // Callers read this extra with RESULT_ARG and parse it back with Gson in
            // onActivityResult, under the request code given to start.
            returnIntent.putExtra(RESULT_ARG, new Gson().toJson(selectedTrip));
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        });
        binding.recyclerView.setAdapter(adapter);
    }


    public static void start(Activity activity, Trips trips, int requestCode) {
        Intent intent = new Intent(activity, TimeActivity.class);
        intent.putExtra(INTENT_ARG, new Gson().toJson(trips));
        activity.startActivityForResult(intent, requestCode);
    }
}
