/*
 * Shows where a ticket's bus is on a Google Map and keeps refreshing it. start serialises the
 * Ticket to JSON in an extra, and onCreate rebuilds it. locateBus reads the ticket's bus referer,
 * asks BusLocationManager for a position and redraws a single bus marker from the first point
 * returned. While the activity is started and an access token exists, a Handler reruns locateBus
 * every 5000 ms. A local access-token broadcast and the refresh button each trigger one extra
 * lookup. Every lifecycle call is forwarded to the MapView. Eight shakes reveal a debug panel
 * whose text, rebuilt on each lookup, can be copied.
 */
package com.belrevio.app.ui.activities;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belrevio.app.BuildConfig;
import com.belrevio.app.R;
import com.belrevio.app.databinding.ActivityMapBinding;
import com.belrevio.app.managers.BusLocationManager;
import com.belrevio.app.managers.DataManager;
import com.belrevio.app.models.Ticket;
import com.belrevio.app.models.bus.Datum;
import com.belrevio.app.models.bus.Point;
import com.belrevio.app.utils.PCTUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.jaredrummler.android.device.DeviceName;
import com.onesignal.OneSignal;
import com.squareup.seismic.ShakeDetector;

import java.util.Date;
import java.util.HashMap;

public class MapActivity extends AppCompatActivity implements ShakeDetector.Listener{
    //Constantes
    private static final int ZOOM_USER = 17;
    /**
     * Request code matched in onRequestPermissionsResult, so only the answer to this location
     * request re-runs showUserLocation.
     */
    private static final int PERMISSIONS_REQUEST_MAP = 101;
    /**
     * Extra keys carry the class name as a prefix so they cannot clash with extras from other
     * screens.
     */
    private static final String TICKET = "MapActivity.TICKET";
    private static final String ORGANIZATION_ID = "MapActivity.ORGANIZATION_ID";
    private static final String GROUP_ID = "MapActivity.GROUP_ID";

    //Variables globales
    private BusLocationManager busLocationManager = null;
    private ActivityMapBinding binding;
    /**
     * Stays null until the getMapAsync callback runs. locateBus's success path and
     * zoomInBusLocation check it, because a lookup can return before the map is ready.
     */
    private GoogleMap map = null;
    /**
     * Rebuilt from the TICKET extra in onCreate. locateBus and the debug text both read its
     * fields.
     */
    private Ticket ticket = null;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so locateRunnable runs there and may update views.
     */
    private final Handler handler = new Handler();
    /**
     * Reschedules itself after each run, so posting it twice would start two polling chains;
     * onStop removes it and onStart posts it again.
     */
    private final Runnable locateRunnable = new Runnable() {
        @Override
        public void run() {
            locateBus();
            // 5000 ms is measured from the end of each run's scheduling, so refreshes come roughly
            // every five seconds plus the time locateBus takes to start its request.
            handler.postDelayed(locateRunnable, 5000);
        }
    };
    /**
     * Holds the single bus marker on the map. Each successful lookup removes it before adding the
     * new one.
     */
    private Marker busMarker;
    /**
     * Overwritten from the ticket's bus referer map on every locateBus call.
     */
    private String latitude;
    private String longitude;
    /**
     * Read as seconds by showDuration. For example, 3900 gives 1 hour and 5 minutes.
     */
    private int duration;
    /**
     * Stays null until the first lookup callback builds the debug text; the copy button puts
     * whatever it holds on the clipboard.
     */
    private String debugText = null;
    /**
     * Counts shakes up to 7; hearShake acts on the next shake after that.
     */
    private int shakeCounter = 0;
    private ShakeDetector shakeDetector = null;
    private boolean isCalculatingRoute = false;

    /**
     * Fired by the "com.belrevio.app.AccessToken" local broadcast; it triggers a single lookup
     * and does not start the polling chain.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Volvemos a pedir la localización
            locateBus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Iniciamos vista
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map);

        //Configuramos el Toolbar
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
        toolbar.setTitle(R.string.bus_location);

        //Configuramos el mapa
        binding.mapView.onCreate(savedInstanceState);
        // The map arrives asynchronously. showUserLocation dereferences map, so it is only called
        // from here once map is assigned.
        binding.mapView.getMapAsync(googleMap -> {
            map = googleMap;
            showUserLocation();
        });

        //Instanciamos el BusLocationManager
        busLocationManager = new BusLocationManager();

        // Get the arguments passed to this view
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String strTicket = extras.getString(TICKET);

            // Gson turns the JSON string written by start back into a Ticket.
            ticket = new Gson().fromJson(strTicket, Ticket.class);
        }

        //Programamos refresco del bus
        if (DataManager.getInstance().getConfiguration().getAccessToken() != null){
            // With a token, one lookup runs at once and polling begins. Without one, the progress
            // bar stays visible until the access-token broadcast triggers a lookup.
            locateBus();
            handler.postDelayed(locateRunnable, 5000);
        }
        else{
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        //Listeners
        binding.btnUpdate.setOnClickListener((View v) -> locateBus());
        // ScrollingMovementMethod lets the long debug text scroll inside its TextView.
        binding.txtDebug.setMovementMethod(new ScrollingMovementMethod());
        // The copy button places the last debug text on the system clipboard as plain text under a
        // fixed label.
        binding.txtDebugCopy.setOnClickListener((View v) -> {
            String textViewTitle = "ABB-debug-info";
            ClipboardManager  clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(textViewTitle, debugText);
            // getSystemService can return null, so the clipboard is checked before use and a toast
            // reports either outcome.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "La información se ha copiado.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "La información NO se ha copiado.", Toast.LENGTH_SHORT).show();
            }
        });

        //Detector de agitación del dispositivo
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The activity is its own ShakeDetector listener. Detection starts here and stops either
        // in hearShake after the eighth shake or in onDestroy.
        shakeDetector = new ShakeDetector(this);
        shakeDetector.start(sensorManager);

        //Por defecto ocultamos el texto de duración
        binding.txtDuration.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();

        //Registramos el broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(PCTUtils.BROADCAST_ACCESSTOKEN));
        // MapView needs each activity lifecycle event forwarded to it, which this method and the
        // overrides below do.
        binding.mapView.onStart();

        // Polling that onStop stopped starts again; the chain onCreate posted is replaced.
        if (DataManager.getInstance().getConfiguration().getAccessToken() != null) {
            // Removing first keeps a single polling chain, because locateRunnable reposts itself
            // on every run.
            handler.removeCallbacks(locateRunnable);
            handler.postDelayed(locateRunnable, 5000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        //Desregistramos el broadcast
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // The receiver is unregistered here, in the mirror of onStart, so broadcasts only trigger
        // lookups while the screen is started.
        binding.mapView.onStop();

        //Desprogramamos refresco del bus
        handler.removeCallbacks(locateRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
        // Stops the detector when fewer than eight shakes left it listening.
        shakeDetector.stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //Vamos a obtener el resultado de la petición de permisos
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            // Only a grant of this request re-runs showUserLocation. A denial leaves the location
            // layer off and is not asked again until the map loads anew.
            if (requestCode == PERMISSIONS_REQUEST_MAP) {
                //El permiso se ha concedido, solicitamos la localización
                showUserLocation();
            }
        }
    }

    /**
     * Launches the map for one ticket. The Ticket goes in as JSON under TICKET, and organizationId
     * and groupId are added under their own keys.
     */
    public static void start(Context context, Ticket ticket, String organizationId, Integer groupId) {
        Intent intent = new Intent(context, MapActivity.class);

        intent.putExtra(TICKET, new Gson().toJson(ticket));

        intent.putExtra(ORGANIZATION_ID, organizationId);
        intent.putExtra(GROUP_ID, groupId);

        context.startActivity(intent);
    }

    private void showUserLocation() {
        //Solicitamos permiso para mostrar la localización del usuario en el mapa
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) ==
                PERMISSION_GRANTED) {
            // Turns on the map's own my-location layer. When the permission is missing, the system
            // dialog is requested and onRequestPermissionsResult calls back here.
            map.setMyLocationEnabled(true);
        }
        else ActivityCompat.requestPermissions(this, new String[]{ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_MAP);
    }

    private void zoomInBusLocation(){
        // Either value can still be null when a lookup first returns, so the camera moves only
        // when both exist.
        if (busMarker != null && map != null)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(busMarker.getPosition(), ZOOM_USER));
    }

    private void locateBus(){
        //Mostramos la barra de progreso
        binding.progressBar.setVisibility(View.VISIBLE);

        // The ticket's busReferer map supplies three values: the referer sent to
        // BusLocationManager and the latitude and longitude stored in the fields.
        HashMap<String,String> busReferer = ticket.getBusReferer();
        String referer = busReferer.get("referer");
        latitude = busReferer.get("latitude");
        longitude = busReferer.get("longitude");

        // A missing or empty referer shows an error banner without any request. Polling keeps
        // calling locateBus, so the banner reappears on each five-second tick.
        if (referer == null || referer.isEmpty()){
            //Ocultamos la barra de progreso
            binding.progressBar.setVisibility(View.INVISIBLE);

            PCTUtils.showFailureBanner(MapActivity.this, binding.container, getString(R.string.error_bus_referer), null, null);
        }
        else{
            busLocationManager.getBusLocation(referer, new BusLocationManager.BusLocationCallback() {
                @Override
                public void success(Datum datum, int responseCode, String description) {
                    //Mostramos la información del callback y del debugging
                    showCallbackInfoAndDebugInfo(responseCode, description, new Gson().toJson(datum));

                    //Ocultamos la barra de progreso
                    binding.progressBar.setVisibility(View.INVISIBLE);

                    // The previous marker is removed even when the new datum has no points, so an
                    // empty result leaves no bus marker on the map.
                    if (busMarker != null) busMarker.remove();

                    //Pintamos el primer punto recibido
                    // Waits for the map when the lookup returns before getMapAsync has set it.
                    if (datum.points != null && datum.points.size() > 0 && map != null) {
                        // Only the first point is drawn; la and lo become the marker's latitude
                        // and longitude.
                        Point point = datum.points.get(0);
                        LatLng position = new LatLng(point.la, point.lo);

                        busMarker = map.addMarker(new MarkerOptions()
                                .position(position)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_bus)));
                        // The camera animates to the new marker at zoom level 17.
                        zoomInBusLocation();
                    }
                }

                @Override
                public void failure(int messageResId, int responseCode, String description, String data) {
                    //Mostramos la información del callback y del debugging
                    showCallbackInfoAndDebugInfo(responseCode, description, data);

                    //Ocultamos la barra de progreso
                    binding.progressBar.setVisibility(View.INVISIBLE);

                    // messageResId is a string resource id chosen by BusLocationManager for this
                    // failure.
                    PCTUtils.showFailureBanner(MapActivity.this, binding.container, getString(messageResId), null, null);
                }
            });
        }
    }

    /**
     * Rebuilds the whole debug text on every lookup callback, so it always reflects the latest
     * response. It includes time, response code, ticket, user, response data, OS, device, app
     * build and OneSignal details.
     */
    private void showCallbackInfoAndDebugInfo(int responseCode, String description, String data){
        //Temporal para ver la info del en el textView
        String model = DeviceName.getDeviceName();
        String buildCode = String.valueOf(BuildConfig.VERSION_CODE);

        String oneSignalId = DataManager.getInstance().getOneSignalId();

        boolean oneSignalSubscriptionState = OneSignal.getConsentGiven();

        Date currentTime = new Date();
        //Información del debug y del callback
        StringBuilder text = new StringBuilder();
        text.append("--El texto es desplazable.--\n\n");

        text.append(currentTime.toString()).append("\n");

        // A responseCode of 0 leaves out the code and description block.
        if (responseCode != 0) text.append("\nCode\n").append(responseCode).append(" - ").append(description).append("\n");

        text.append("\n").append(ticket.toString()).append("\n\n");

        text.append(DataManager.getInstance().getUser().getUser().toString()).append("\n");

        // data is the datum as JSON on success or the raw failure payload. When it is null, that
        // section is skipped.
        if (data != null) text.append("\nDevices\n").append(data).append("\n");

        text.append("\n").append(String.format("osVersion=%s", Build.VERSION.RELEASE)).append("\n");
        text.append(String.format("model=%s", model)).append("\n");
        text.append(String.format("model=%s", BuildConfig.VERSION_NAME)).append("\n");
        text.append(String.format("model=%s", buildCode)).append("\n");
        text.append(String.format("model=%s", oneSignalId)).append("\n");
        text.append(String.format("OSPermissionSubscriptionState=%s", oneSignalSubscriptionState)).append("\n");

        text.append("\n\n\n\n\n");

        //Volcamos el texto al textView del debug
        debugText = text.toString();
        // debugText is kept in the field as well as shown, so the copy button can reuse the exact
        // text.
        binding.txtDebug.setText(debugText);
    }

    /**
     * Splits duration in seconds into whole hours and leftover minutes. For 3900, hours is 1 and
     * minutes is (3900 / 60) % 60 = 5. The sentence becomes duration text, the hours plural, the
     * "and" word, then the minutes plural, followed by a full stop.
     */
    private void showDuration(){
        //Calculamos horas y minutos
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;

        //Cambiamos los strings
        String cHoras = getResources().getQuantityString(R.plurals.plural_hours, hours, hours);
        String cMinutos = getResources().getQuantityString(R.plurals.plural_minutes, minutes, minutes);

        //Mostramos
        runOnUiThread(() -> {
            binding.txtDuration.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder(getResources().getString(R.string.duration));

            // Each part is added only when it is above zero. With 3600 seconds only the hours
            // appear, and with 300 seconds only the minutes.
            if (hours > 0) sb.append(" ").append(cHoras);
            if (hours > 0 && minutes > 0) sb.append(" ").append(getResources().getString(R.string.and));
            if (minutes > 0) sb.append(" ").append(cMinutos);

            sb.append(".");

            //Sin duración ocultamos el texto
            if (hours == 0 && minutes == 0) binding.txtDuration.setVisibility(View.INVISIBLE);

            // The text is set even when hidden; under 60 seconds gives zero hours and minutes, so
            // the view is made invisible.
            binding.txtDuration.setText(sb.toString());
        });
    }

    @Override
    public void hearShake() {
        // Shakes one to seven only increment the counter. The eighth sees 7, stops the detector
        // and shows the debug panel, and the panel stays visible for the rest of this activity.
        if (shakeCounter == 7) {
            shakeDetector.stop();
            binding.debugContainer.setVisibility(View.VISIBLE);
        }
        else shakeCounter++;
    }
}
