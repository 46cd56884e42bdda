/*
 * Support screen that shows the app version and offers ways to reach support: two phone buttons, a
 * location link, a locale-dependent contact page and several social and developer web pages. Each
 * button builds an intent and hands it to the system; no state is kept beyond the three phone
 * constants.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.databinding.MainSupportBinding;
import com.belrevio.app.managers.LanguageManager;

import java.util.Locale;

import timber.log.Timber;

public class SuportActivity extends AppCompatActivity {


    /**
     * phone1 and phone2 label the two phone buttons and fill their dial URIs; phone3 is used only
     * for the WhatsApp chat.
     */
    private final String phone1 = "+376 555 100";
    private final String phone2 = "+34 555 100 200";
    private final String phone3 = "+37 655 51 00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainSupportBinding binding = DataBindingUtil.setContentView(this, R.layout.main_support);

        // Shows the version name followed by the code in brackets, for example name 2.3 and code
        // 41 give "2.3(41)".
        binding.txtVersion.setText(String.format("%s(%s)", BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE));

        binding.btnPhone1.setText(phone1);
        binding.btnPhone2.setText(phone2);

        // The first number offers a choice: dial it, open a WhatsApp chat, or cancel.
        binding.btnPhone1.setOnClickListener(view -> new AlertDialog.Builder(this)
                .setPositiveButton(R.string.call, (dialogInterface, i) -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is needed.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone1));
                    startActivity(callIntent);
                })
                .setNegativeButton("WhatsApp", (dialogInterface, i) -> {
                    try {
                        // Spaces are stripped so the number is one unbroken value in the query,
                        // for example "+1 23 45" becomes "+12345".
                        String url = "whatsapp://send?phone="+ phone3.replace(" ", "").trim();
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setData(Uri.parse(url));
                        startActivity(whatsappIntent);
                    } catch (Exception e) {
                        Timber.e(e);
                        Toast.makeText(this, R.string.no_whatsapp, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show());

        binding.btnPhone2.setOnClickListener(view -> {
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone2));
            startActivity(callIntent);
        });

        binding.btnPCT.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/"));
            startActivity(browserIntent);
        });

        binding.btnPCT.setImageResource(LanguageManager.getLogo());

        binding.btnWhere.setOnClickListener(view -> {
            // The location link comes from a string resource, so it can differ per translation.
            String url = getString(R.string.support_location_url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        });

        binding.btnContact.setOnClickListener(view -> {
            // The contact page follows the device's default locale, not LanguageManager: Catalan,
            // Spanish, French and Russian map to their own pages, and every other language, for
            // example German, falls back to the English page.
            String currentLanguage = Locale.getDefault().getLanguage();
            String targetUrl = "https://transit.example/en/contact";
            if(currentLanguage.contentEquals("ca"))
                targetUrl = "https://transit.example/ca/contacte";
            else if(currentLanguage.contentEquals("es"))
                targetUrl = "https://transit.example/es/contacto";
            else if(currentLanguage.contentEquals("fr"))
                targetUrl = "https://transit.example/fr/contact";
            else if(currentLanguage.contentEquals("ru"))
                targetUrl = "https://transit.example/ru/contact";

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            startActivity(browserIntent);
        });

        binding.btnInstagram.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/exampletransit/"));
            startActivity(browserIntent);
        });

        binding.btnLinkedin.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/exampletransit/"));
            startActivity(browserIntent);
        });

        binding.btnFB.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/exampletransit"));
            startActivity(browserIntent);
        });

        binding.btnTwitter.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/exampletransit"));
            startActivity(browserIntent);
        });

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SuportActivity.class);
        context.startActivity(intent);
    }
}
