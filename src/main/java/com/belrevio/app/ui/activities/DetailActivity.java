/*
 * Shows one ticket passed as Gson JSON. It binds the ticket to the layout, draws its QR code as a
 * square bitmap, and hides that code for old or open-trip tickets. Open-trip tickets also get a
 * different type label.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityDetailBinding;
import com.belrevio.app.models.Ticket;
import com.google.gson.Gson;

import net.glxn.qrgen.android.QRCode;

public class DetailActivity extends AppCompatActivity {

    // constants
    private static final String INTENT_ARG = "ARG_TICKET";
    /**
     * Width and height in pixels of the generated QR bitmap.
     */
    private static final int SIZE = 250;

    // data
    private Ticket ticket = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Setting up view
        ActivityDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
        //Setting up the toolbar
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setTitle(R.string.ticket);
        //Reading intent extras
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(INTENT_ARG)) {
                // Decodes the JSON written by start() under the same key.
                ticket = new Gson().fromJson(bundle.getString(INTENT_ARG), Ticket.class);
            }
        }
        //Binding ticket data to data binding
        binding.setTicket(ticket);
        // Applies the binding immediately rather than at the next frame, so bound views are filled
        // before the direct view changes below.
        binding.executePendingBindings();
        //Generate qr code
        Bitmap bitmap = QRCode.from(ticket.getQrCode()).withSize(SIZE, SIZE).bitmap();
        // The bitmap is encoded from getQrCode() and set even when the view is hidden just after.
        binding.imgQR.setImageBitmap(bitmap);

        //Hide if ticket is old or open
        if (ticket.isOld() || ticket.isOpenTrip()) {
            // INVISIBLE keeps the code's space in the layout, so the rest of the screen does not
            // shift.
            binding.imgQR.setVisibility(View.INVISIBLE);
        } else {
            binding.imgQR.setVisibility(View.VISIBLE);
        }

        //Ticket is open
        if (ticket.isOpenTrip()) {
            // Replaces the type text with the close-ticket-return label.
            binding.txtType.setText(R.string.close_ticket_return);
        }
    }

    /**
     * Serialises the ticket to JSON under INTENT_ARG for onCreate to decode.
     */
    public static void start(Context context, Ticket ticket) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(INTENT_ARG, new Gson().toJson(ticket));
        context.startActivity(intent);
    }
}
