/*
 * Loads a web page in a WebView: either a URL given by the caller or a login URL built from the
 * user's token and locale, plus one query flag chosen by the launch extras. Each static start
 * method sets the extras that onCreate reads back to pick the URL and toolbar title. Every load
 * carries an "is-application" header, and the WebViewClient reroutes every navigation through
 * loadUrl so the header keeps being sent. When a page navigates to the return address, a
 * ticket-refresh broadcast is sent and the screen closes with RESULT_OK.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityWebBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.managers.LanguageManager;
import com.belrevio.app.utils.PCTUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WebActivity extends AppCompatActivity {
    /**
     * Extra request headers for every load, filled in onCreate before the first loadUrl.
     */
    private final Map<String,String> additionalHttpHeaders = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWebBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        // Default title; the branch taken below or a TITLE extra replaces it.
        toolbar.setTitle(R.string.title_buy_ticket);
        additionalHttpHeaders.put("is-application", "true");

        // Stays null when the intent has no extras, and then nothing is loaded.
        StringBuilder url = null;
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            final String seasonTicketCode = extras.getString("SeasonTicket");
            final boolean buySeasonTicket = extras.getBoolean("BuySeasonTicket", false);
            final boolean changePassword = extras.getBoolean("ChangePassword", false);
            final boolean primeProfile = extras.getBoolean("PrimeProfile", false);
            final String closeTicketId = extras.getString("CloseTicket", null);
            final String ticketId = extras.getString("TICKET_ID");
            final String customURL = extras.getString("URL");

            // An explicit URL wins over every other extra; only TITLE can still change the title.
            if (customURL != null) {
                url = new StringBuilder(customURL);
                toolbar.setTitle(R.string.title_faq);
            } else {
                // Requires a user in DataManager. For example, token "abc" and locale "ca" give
                // the base path followed by "abc?locale=ca", and at most one flag below is
                // appended to that.
                url = new StringBuilder("https://andbus.example/webview/login/");
                String token = DataManager.getInstance().getUser().getUser().getToken();
                url.append(token);
                url.append(String.format("?locale=%s", LanguageManager.currentLocale()));

                // The flags are tested in a fixed order and only the first match is used: password
                // change, season ticket code, buying a season ticket, supplement, closing a
                // ticket, profile. If none match, the plain login URL is loaded.
                if (changePassword) {
                    url.append("&update_password");
                    toolbar.setTitle(R.string.change_password);
                } else if (seasonTicketCode != null) {
                    url.append(String.format("&abonament=1&abonament_code=%s", seasonTicketCode));
                } else if (buySeasonTicket) {
                    url.append("&buy_abonament=1");
                    toolbar.setTitle(R.string.title_buy_season_ticket);
                } else if (ticketId != null) {
                    url.append(String.format("&add_supplement=1&ticket_id=%s", ticketId));
                } else if (closeTicketId != null) {
                    url.append(String.format("&close_ticket=1&ticket_id=%s", closeTicketId));
                    toolbar.setTitle(R.string.close_ticket_return);
                } else if (primeProfile) {
                    url.append("&profile_page=1");
                    toolbar.setTitle(R.string.title_profile);
                }
            }

            // TITLE overrides any title chosen above, for a custom URL and for the login URL
            // alike.
            if (extras.containsKey("TITLE")) {
                String title = extras.getString("TITLE");
                toolbar.setTitle(title);
            }
        }

        final WebView wv = binding.webView;
        final WebSettings settings = wv.getSettings();
        // File URLs may not read other files or other origins, while content URIs stay readable.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Multiple-window support has to be on for onCreateWindow below to be called.
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // Passing true also clears disk-cached files, so each visit fetches pages again.
        wv.clearCache(true);

        final CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are accepted for this WebView only.
        cookieManager.setAcceptThirdPartyCookies(wv, true);

        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Needs an exact match; any extra query or path sends the URL to the else branch
                // and it loads as a page.
                if (("https://andbus.example/" + "tornar-a-aplicacio/").contentEquals(url)) {
                    // Ask for the tickets to be refreshed
                    LocalBroadcastManager.getInstance(WebActivity.this)
                            .sendBroadcast(new Intent(PCTUtils.BROADCAST_REFRESH_TICKETS));

                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    view.loadUrl(url, additionalHttpHeaders);
                }
                return true;
            }
        });

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                // Open links that ask for a new window in an external app
                final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // The hit test gives the link under the last touch; when it carries no URL,
                // nothing is opened.
                final String url = hitTestResult.getExtra();
                if (url != null) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(i);
                }
                // False tells the WebView no window was created, so resultMsg is never sent.
                return false;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Timber.d(consoleMessage.message());
                // Page console output goes to the debug log; true marks the message as handled.
                return true;
            }
        });

        if (url != null) {
            // The same headers go with the first load as with every later navigation.
            wv.loadUrl(url.toString(), additionalHttpHeaders);
        }
    }

    public static void start(@NonNull Context context, String seasonTicketCode, Boolean buySeasonTicket) {
        final Intent i = new Intent(context, WebActivity.class);
        // A code makes onCreate add the season ticket flag whatever buySeasonTicket is, because
        // the code is checked first.
        if (seasonTicketCode != null) {
            i.putExtra("SeasonTicket", seasonTicketCode);
        }
        i.putExtra("BuySeasonTicket", buySeasonTicket);
        context.startActivity(i);
    }

    public static void start(@NonNull Context context, String url) {
        final Intent i = new Intent(context, WebActivity.class);
        i.putExtra("URL", url);
        context.startActivity(i);
    }

    /**
     * The TITLE extra replaces the FAQ title that a custom URL sets.
     */
    public static void start(@NonNull Context context, String url, String title) {
        final Intent i = new Intent(context, WebActivity.class);
        i.putExtra("URL", url);
        i.putExtra("TITLE", title);
        context.startActivity(i);
    }

    /**
     * Leads onCreate to append the close-ticket flag with this id and the close-ticket title.
     */
    public static void startCloseTicket(Context context, String ticketId) {
        final Intent i = new Intent(context, WebActivity.class);
        i.putExtra("CloseTicket", ticketId);
        context.startActivity(i);
    }

    public static void startPrimeProfile(Context context) {
        final Intent i = new Intent(context, WebActivity.class);
        i.putExtra("PrimeProfile", true);
        context.startActivity(i);
    }

    public static void startPassword(Context context) {
        final Intent i = new Intent(context, WebActivity.class);
        i.putExtra("ChangePassword", true);
        context.startActivity(i);
    }

    /**
     * The id selects the supplement flag; the title then overrides the default one.
     */
    public static void startSupplement(Context context, String id, String title) {
        final Intent i = new Intent(context, WebActivity.class);
        i.putExtra("TICKET_ID", id);
        i.putExtra("TITLE", title);
        context.startActivity(i);
    }
}
