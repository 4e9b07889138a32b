/*
 * Static helpers for geocoding and device location. Forward and reverse geocoding each run a
 * Geocoder lookup on an AsyncTask's background thread, then pass the result and the original query
 * to a listener from onPostExecute. addressString joins an Address's lines into one string, and
 * the last two methods get a single location fix or the last known location through SmartLocation.
 */
package ng.jiji.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import io.nlopez.smartlocation.SmartLocation;

import java.util.List;
import java.util.Locale;

@SuppressWarnings({"unused"})
public class LocationUtils {

    public interface ILocationListener {

        void onLocationFound(String address, List<Address> locations);
    }

    public interface IAddressListener {

        void onAddressFound(LatLng location, List<Address> addresses);
    }

    public interface OnMyLocation {

        void onLocationUpdated(Location location);
    }

    // Zoom used when centering a map on one point; WorkaroundMapFragment uses it for its camera
    // move.
    public static final float MAX_VISIBLE_HOUSES_ZOOM = 17.0f;


    // The listener receives the original address text plus up to 10 matches; if the lookup throws,
    // the list is null.
    public static void findLocationByAddress(final Context appContext, final String address, final ILocationListener listener) {

        (new AsyncTask<String, Void, List<Address>>() {

            @Override
            protected List<Address> doInBackground(String... strings) {

                // Locale.US fixes the language of the returned address fields whatever the device
                // locale is.
                Geocoder geocoder = new Geocoder(appContext, Locale.US);

                List<Address> addresses = null;

                try {
                    addresses = geocoder.getFromLocationName(strings[0], 10);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return addresses;
            }

            @Override
            protected void onPostExecute(List<Address> addresses) {
                super.onPostExecute(addresses);

                // With a null listener the lookup still runs but its result is dropped.
                if (listener != null) {
                    listener.onLocationFound(address, addresses);
                }
            }
        }).execute(address);
    }

    // Asks for at most one address at the coordinates; as with the forward lookup, the list is
    // null if the Geocoder throws.
    public static void findAddressByLocation(final Context appContext, final LatLng location, final IAddressListener listener) {

        (new AsyncTask<LatLng, Void, List<Address>>() {

            @Override
            protected List<Address> doInBackground(LatLng... latLngs) {

                Geocoder geocoder = new Geocoder(appContext, Locale.US);

                List<Address> addresses = null;

                try {
                    addresses = geocoder.getFromLocation(latLngs[0].latitude, latLngs[0].longitude, 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return addresses;
            }

            @Override
            protected void onPostExecute(List<Address> addresses) {
                super.onPostExecute(addresses);

                if (listener != null) {
                    listener.onAddressFound(location, addresses);
                }
            }
        }).execute(location);
    }

    public static String addressString(Address address) {
        StringBuilder b = new StringBuilder();

        // The index bound is inclusive, so an Address with no lines (max index -1) yields an empty
        // string.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (i > 0) {
                // The separator goes before every line after the first even if that line is null,
                // so a null line leaves a blank line.
                b.append("\n");
            }

            String line = address.getAddressLine(i);
            if (line != null) {
                b.append(line);
            }
        }

        return b.toString();
    }

    public static void findMyLocation(final Context context, OnMyLocation listener) {
        // oneFix ends updates after the first location, which is handed to the listener's
        // onLocationUpdated.
        SmartLocation.with(context).location().oneFix().start(listener::onLocationUpdated);
    }

    public static Location getLastLocation(final Context context) {
        return SmartLocation.with(context).location().oneFix().getLastLocation();
    }
}
