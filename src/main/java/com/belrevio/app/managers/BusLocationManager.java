/*
 * Looks up one vehicle's position for a caller. It reads the organization id, group id and access
 * token from the shared configuration, requests the device list asynchronously over Retrofit, and
 * reports either the device whose name matches the given reference or a failure. Results go to the
 * callback held in a field, so the callback passed on the latest getBusLocation call receives the
 * outcome of any request still in flight.
 */
package com.belrevio.app.managers;

import androidx.annotation.NonNull;

import com.belrevio.app.R;
import com.belrevio.app.models.bus.Datum;
import com.belrevio.app.models.bus.Devices;
import com.belrevio.app.services.BusLocationService;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusLocationManager {

    private BusLocationCallback busLocationCallback;

    public BusLocationManager() {
    }

    public void getBusLocation(String busReferer, BusLocationCallback busLocationCallback) {
        this.busLocationCallback = busLocationCallback;
        String organizationId = DataManager.getInstance().getConfiguration().getOrganizationId();
        Integer groupId = DataManager.getInstance().getConfiguration().getGroupId();
        if (organizationId != null && groupId != null) {
            getLocation(organizationId, groupId, busReferer);
        } else {
            // No request is made on this path, so code is 0 and url is null.
            busLocationCallback.failure(R.string.error_bus_location_location, 0, null, null);
        }
    }

    private void getLocation(String organizationId, Integer groupId, final String busReferer) {
        NetworkManager.getBaseRetrofit(true).create(BusLocationService.class)
                .getDevicesLocation(organizationId, groupId, DataManager.getInstance().getConfiguration().getAccessToken())
                .enqueue(new Callback<Devices>() {
                    @Override
                    public void onResponse(@NonNull Call<Devices> call, @NonNull Response<Devices> response) {
                        // Retrofit leaves the body null for non-2xx replies, so an HTTP error ends
                        // here with that status code.
                        Devices devices = response.body();
                        if (devices == null || devices.data == null) {
                            busLocationCallback.failure(R.string.error_bus_location_device_empty, response.code(), call.request().url().toString(), null);
                            return;
                        }
                        Datum bus = null;
                        // Linear, case-insensitive search in which the first device whose name
                        // matches wins; for example, the reference "b12" matches a device named
                        // "B12".
                        for (Datum datum : devices.data) {
                            if (datum.name.equalsIgnoreCase(busReferer)) {
                                bus = datum;
                                break;
                            }
                        }
                        if (bus != null) {
                            busLocationCallback.success(bus, response.code(), call.request().url().toString());
                        } else {
                            // The full device list is passed as JSON so the caller can see which
                            // names came back.
                            busLocationCallback.failure(R.string.error_bus_location_device_empty, response.code(), call.request().url().toString(), new Gson().toJson(devices));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Devices> call, @NonNull Throwable t) {
                        // Transport failure with no HTTP status, reported with the fixed code
                        // 2000.
                        busLocationCallback.failure(R.string.error_bus_location_location, 2000, call.request().url().toString(), null);
                    }
                });
    }


    public interface BusLocationCallback {
        void success(Datum bus, int code, String url);

        void failure(int messageResId, int code, String url, String devices);
    }
}
