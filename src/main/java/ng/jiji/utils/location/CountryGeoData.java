package ng.jiji.utils.location;

import org.json.JSONObject;

/**
 * The country's map centre and zoom, from the config JSON ({"latitude", "longitude", "zoom"}).
 */
public class CountryGeoData {

    /** Zoom that shows a whole country when the config gives none. */
    private static final float DEFAULT_COUNTRY_ZOOM = 6f;

    private final double latitude;
    private final double longitude;
    private final float countryZoom;

    public CountryGeoData(JSONObject data) {
        latitude = data.optDouble("latitude", 0d);
        longitude = data.optDouble("longitude", 0d);
        countryZoom = (float) data.optDouble("zoom", DEFAULT_COUNTRY_ZOOM);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getCountryZoom() {
        return countryZoom;
    }
}
