package com.belrevio.app.ui.activities;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityNotificationDetailBinding;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.utils.PCTUtils;

/**
 * Shows the notification kept in DataManager as a title plus an HTML body in a WebView.
 */
public class NotificationDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Iniciamos vista
        ActivityNotificationDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);

        //Configuramos el Toolbar
        Toolbar toolbar = binding.toolbar;
        if (toolbar != null) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
            toolbar.setTitle(R.string.notifications);
        }

        //El título de la notificación
        binding.txtTitle.setText(DataManager.getInstance().getNotificationTitle());

        //El texto de la notificación con con HTML
        //La url de la imagen la necesito cogerla de la notificación
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density  = getResources().getDisplayMetrics().density;
        // Screen width in dp, e.g. 1080 px at density 3.0 gives 360; used as the image width.
        float dpWidth  = displayMetrics.widthPixels / density;

        // The first %s is the optional img tag or an empty string. The second is the notification
        // content, inserted as HTML.
        String html = String.format("<!DOCTYPE html>" +
                "<head>" +
                "<style type='text/css'>" +
                "body {margin: 0; padding: 0; font-family: \"Exo 2\";background-color: #E2E0E0;color: #00597C;} " +
                ".marg {margin: 5px; padding: 5px;}" +
                "</style>" +
                "</head>" +
                "<body>" +
                "%s" +
                "<main class=\"marg\">%s</main>" +
                "</body>" +
                "</html>",
                (DataManager.getInstance().getNotificationImage() != null ? String.format(PCTUtils.getLocale(), "<img src=\"%s\" width=\"%s\">", DataManager.getInstance().getNotificationImage(), dpWidth) : ""),
                DataManager.getInstance().getNotificationContent());

        binding.webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loaded with a null base URL and UTF-8 as both the mime encoding and the default text
        // encoding.
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cleared once the screen closes, so a recreation (e.g. after a rotation) still shows the
        // notification and the content doesn't carry over to later screens.
        if (isFinishing()) {
            //Ponemos todo a null para no arrastrarlo a otras pantallas
            DataManager.getInstance().setNotificationTitle(null);
            DataManager.getInstance().setNotificationContent(null);
            DataManager.getInstance().setNotificationImage(null);
        }
    }
}
