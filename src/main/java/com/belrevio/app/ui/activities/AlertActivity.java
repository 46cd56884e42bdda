/*
 * Shows an alert message as HTML in a WebView by placing the text given to start() between a
 * template read from critical.html and fixed closing markup. The page gets JavaScript, DOM
 * storage, file and content access, and an object named Android whose finish() closes this
 * activity. If there are no extras or the template is empty, the activity finishes at once.
 */
package com.belrevio.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityAlertBinding;
import com.belrevio.app.utils.PCTUtils;

public class AlertActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAlertBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_alert);
        WebView webView = binding.webview;
        // Registered before any page loads, so scripts in the alert page can call Android.finish()
        // to close this screen.
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Also clears disk-cached files, so each alert renders from the data loaded here rather
        // than from cache.
        webView.clearCache(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The message is inserted as raw HTML, not as escaped text.
            String html = bundle.getString("message");

            String criticalHtml = PCTUtils.loadDataFromFile(this, "critical.html");
            if (!TextUtils.isEmpty(criticalHtml)) {
                // The appended markup closes one div, adds a footer with an OK button whose
                // onclick calls finish(), then closes the footer, two more divs, body and html, so
                // for well-formed output the template must end with three divs still open.
                webView.loadDataWithBaseURL("https://transit.example", criticalHtml + html +
                        "</div><div class=\"covid-alert-content_footer\">" +
                        "<button class=\"button button_primary close-covid-alert\" onclick=\"finish();\">OK</button>" +
                        "</div></div></div></body></html>", "text/html", "UTF-8", null);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Stores the message under the same "message" key that onCreate reads.
     */
    public static void start(Context context, String message) {
        Intent intent = new Intent(context, AlertActivity.class);
        intent.putExtra("message", message);
        context.startActivity(intent);
    }

    //JavascriptInterface
    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Marked for the JavaScript bridge so page code can call it as Android.finish(); it closes
         * the enclosing AlertActivity.
         */
        @JavascriptInterface
        public void finish() {
            AlertActivity.this.finish();
        }
    }
}
