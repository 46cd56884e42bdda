/*
 * Scans a QR code with the camera and sends its text to TicketService to add a ticket for the
 * stored user. Decoding is switched off on the first read so that only one request is in flight.
 * Every outcome except success switches it back on. On success, the returned tickets replace those
 * in DataManager and the activity finishes with RESULT_OK.
 */
package com.belrevio.app.ui.activities;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityQrreaderBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.managers.NetworkManager;
import com.belrevio.app.models.ApiError;
import com.belrevio.app.models.Tickets;
import com.belrevio.app.services.TicketService;
import com.belrevio.app.utils.PCTUtils;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Adds a ticket by scanning its QR code. Started for result by MainActivity once the camera
 * permission is granted; RESULT_OK means the tickets in DataManager were updated.
 */
public class QRReaderActivity extends AppCompatActivity implements QRCodeReaderView.OnQRCodeReadListener {

    private ActivityQrreaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrreader);

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        binding.toolbar.setTitle(R.string.add_ticket_option_qr);

        binding.qrdecoderview.setOnQRCodeReadListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera runs only between onResume and onPause, so it is released whenever the screen
        // leaves the foreground.
        binding.qrdecoderview.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.qrdecoderview.stopCamera();
    }

    /**
     * Decoding pauses while the code is sent, so one code makes one request. It resumes when the
     * ticket could not be added.
     */
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        binding.qrdecoderview.setQRDecodingEnabled(false);
        addTicket(text);
    }

    private void addTicket(String code) {
        binding.progressBar.setVisibility(View.VISIBLE);

        TicketService ticketService = NetworkManager.getRetrofit().create(TicketService.class);
        // The request carries the user id, the raw scanned text and the current locale. A stored
        // user must exist before this screen opens.
        ticketService.addQRTicket(DataManager.getInstance().getUser().getUser().getId(), code,
                LanguageManager.currentLocale()).enqueue(new Callback<Tickets>() {
            @Override
            public void onResponse(@NonNull Call<Tickets> call, @NonNull Response<Tickets> response) {
                binding.progressBar.setVisibility(View.INVISIBLE);

                // Computed before the 404 test, but used only when the status is not 404.
                ApiError apiError = NetworkManager.responseSuccessful(response);
                // Checked before the generic error path, as in MainActivity's add by number.
                if (response.code() == 404) {
                    // A 404 gets the not-found message from ApiError.getNotFoundError rather than
                    // the one in apiError.
                    PCTUtils.showFailureBanner(QRReaderActivity.this, binding.container,
                            getString(ApiError.getNotFoundError().getMessage()), null, null);
                    binding.qrdecoderview.setQRDecodingEnabled(true);
                } else if (apiError.noErrors()) {
                    Tickets tickets = response.body();
                    // A successful reply with no body adds nothing and shows no banner; scanning
                    // simply resumes.
                    if (tickets != null) {
                        DataManager.getInstance().setTickets(QRReaderActivity.this, tickets);

                        // The result is set before finish so that MainActivity receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        binding.qrdecoderview.setQRDecodingEnabled(true);
                    }
                } else {
                    PCTUtils.showFailureBanner(QRReaderActivity.this, binding.container,
                            getString(apiError.getMessage()), null, null);
                    binding.qrdecoderview.setQRDecodingEnabled(true);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Tickets> call, @NonNull Throwable throwable) {
                // Network failures also resume scanning, so the same code can be read and sent
                // again.
                Timber.e(throwable);

                binding.progressBar.setVisibility(View.INVISIBLE);
                PCTUtils.showFailureBanner(QRReaderActivity.this, binding.container,
                        getString(R.string.error_network), null, null);
                binding.qrdecoderview.setQRDecodingEnabled(true);
            }
        });
    }
}
