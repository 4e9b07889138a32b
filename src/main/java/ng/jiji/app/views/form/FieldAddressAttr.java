/*
 * Binds an address text field and an embedded Google map into one form input, keeping the typed
 * place name, the chosen coordinates and the single map marker in step. Typing and pressing Done
 * or Search geocodes the text, while tapping, dragging or tapping an untitled marker
 * reverse-geocodes a point; both answers come back through onLocationFound and onAddressFound,
 * which update the shared location, locationName and destinationMarker fields. setupWith must run
 * before the map exists, and onMapReady then chooses the first camera position from a saved
 * location, the device location or the country default. The text value and the coordinates are
 * saved separately by saveToJSON and saveLocation.
 */
package ng.jiji.app.views.form;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.utils.Utils;
import ng.jiji.app.views.edittext.FocusChangingAction;
import ng.jiji.app.views.edittext.FocusHandler;
import ng.jiji.app.views.edittext.MaterialEditTextFocusHandled;
import ng.jiji.location.LocationUtils;
import ng.jiji.location.WorkaroundMapFragment;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.location.CountryGeoData;
import ng.jiji.utils.permissions.IPermissionListener;
import ng.jiji.utils.permissions.PermissionManager;

import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public class FieldAddressAttr extends BaseFieldViewAttr
        implements
            FocusHandler,
            LocationUtils.ILocationListener,
            LocationUtils.IAddressListener,
            OnMapReadyCallback,
            GoogleMap.OnMarkerDragListener,
            GoogleMap.OnMapClickListener,
            IPermissionListener,
            GoogleMap.OnMyLocationButtonClickListener {

    /**
     * Set in initSubviews; every text, state and save method reads it, so none may run before the
     * layout is inflated.
     */
    private MaterialEditTextFocusHandled text;
    private GoogleMap map;
    private Marker destinationMarker = null;
    /**
     * Current coordinates; null until a value, a map tap, a geocode result or a camera fallback
     * sets it, and saveLocation writes nothing while it is null.
     */
    private LatLng location;
    private String locationName;
    /**
     * Overrides for the JSON keys of the coordinates; when left null the key is derived from the
     * attribute name.
     */
    private String longitudeAttrName = null;
    private String latitudeAttrName = null;
    private WeakReference<BasePage> fragment;
    private LocationListener locationListener;
    /**
     * Kept as a field because the connection callbacks created in findMyLocationAnyway read it to
     * disconnect the same client once they finish.
     */
    private GoogleApiClient mGoogleApiClient;

    public FieldAddressAttr(final Context context) {
        super(context);
    }

    public FieldAddressAttr(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FieldAddressAttr(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    public void setLatitudeAttrName(String latitudeAttrName) {
        this.latitudeAttrName = latitudeAttrName;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void setLongitudeAttrName(String longitudeAttrName) {
        this.longitudeAttrName = longitudeAttrName;
    }

    final String latitudeAttrName() {
        // For an attribute named "address" with no override, this yields the key "address_lat";
        // longitudeAttrName gives "address_lon" the same way.
        return latitudeAttrName != null ? latitudeAttrName : (attr.attrName + "_lat");
    }

    final String longitudeAttrName() {
        return longitudeAttrName != null ? longitudeAttrName : (attr.attrName + "_lon");
    }

    @Override
    protected int layoutRes() {
        return R.layout.view_input_address;
    }

    public boolean isValid(final CharSequence text, final boolean hasTextHint) {
        // A text hint counts as valid at once and skips validation; otherwise only an ERROR result
        // makes the field invalid.
        return hasTextHint || validateField(true) != State.ERROR;
    }

    @Override
    public void initSubviews(Context context) {
        super.initSubviews(context);

        text = findViewById(R.id.text);

        if (!enabled)
            text.setEnabled(false);

        text.setFocusListener(this);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setOkStateIfOk();
            }
        });
        // With hint "Street" and unit "m" the placeholder becomes "Street, m"; without a hint it
        // is empty whatever the unit.
        text.setPlaceholderText(attr.attrHint != null ? (attr.attrHint + (attr.attrUnit != null ? (", " + attr.attrUnit) : "")) : "");
        // The floating label uses the label when present and falls back to the hint, with the same
        // ", unit" suffix.
        text.setFloatingLabelText(
                ((attr.attrLabel != null) ? attr.attrLabel : attr.attrHint)
                + (attr.attrUnit != null ? (", " + attr.attrUnit) : "")
        );

        // Done and Search start a forward geocode of the typed text; the answer arrives later in
        // onLocationFound. Returning false leaves the key event to the default IME handling.
        text.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    LocationUtils.findLocationByAddress(getContext().getApplicationContext(), view.getText().toString(), FieldAddressAttr.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return false;
        });

        text.useSimpleValidator();
    }

    @Override
    public boolean isFilled() {
        final String str = text.getText() != null ? text.getText().toString() : null;
        return str != null && !str.trim().isEmpty();
    }

    @Override
    public long validationAmount() {
        CharSequence text = this.text.getText();
        return text != null ? text.toString().trim().length() : 0;
    }

    @Override
    protected void setOkStateIfOk() {
        CharSequence text = this.text.getText();
        // An empty field is shown as unchecked with no error instead of being run through
        // validation, so clearing the text does not flag it.
        if (text == null || text.length() == 0) {
            setErrorText(null);
            setState(State.UNCHECKED);
        } else {
            super.setOkStateIfOk();
        }
    }

    /**
     * Only the coordinates are read here; a key that is absent falls back to the country centre
     * from the app's geo preferences, so a non-null object always produces a location.
     */
    public void initLocation(final JSONObject json) {
        if (json != null) {
            final CountryGeoData geoData =
                JijiApp.app().getConfigProvider().getPrefs().getGeoData();

            final double lat = json.optDouble(
                    latitudeAttrName(),
                    geoData.getLatitude()
            );
            final double lng = json.optDouble(
                    longitudeAttrName(),
                    geoData.getLongitude()
            );

            location = new LatLng(lat, lng);
        }
    }

    @Override
    public void initValue(Object val) {
        if (val instanceof JSONObject) {
            final JSONObject json = (JSONObject) val;
            // The object carries the place name under the attribute name and the coordinates under
            // the derived latitude and longitude keys.
            locationName = JSON.optString(json, attr.attrName, null);
            text.setText(locationName, false);

            // Coordinates are taken only when both keys hold non-null values; otherwise any
            // earlier location is left as it was.
            if (!json.isNull(latitudeAttrName()) && !json.isNull(longitudeAttrName())) {
                final CountryGeoData geoData =
                    JijiApp.app().getConfigProvider().getPrefs().getGeoData();

                final double lat = json.optDouble(
                        latitudeAttrName(),
                        geoData.getLatitude()
                );
                final double lng = json.optDouble(
                        longitudeAttrName(),
                        geoData.getLongitude()
                );
                location = new LatLng(lat, lng);
            }

        } else if (val instanceof JSONArray) {
            final JSONArray json = (JSONArray) val;
            // Array form is [name, latitude, longitude]; a missing or non-numeric coordinate makes
            // getDouble throw and the location is reset to null.
            locationName = json.optString(0, null);
            text.setText(locationName, false);
            try {
                location = new LatLng(json.getDouble(1), json.getDouble(2));
            } catch (Exception e) {
                location = null;
            }

        } else if (val != null && !val.toString().isEmpty()) {
            // A plain value fills only the text; location and locationName keep their previous
            // values.
            text.setText(val.toString(), false);
            setOkStateIfOk();
        } else {
            text.setText(null, false);
            setState(State.UNCHECKED);
        }
    }

    @Override
    public void saveToJSON(JSONObject json) {
        String val = null;
        try {
            // Surrounding whitespace is trimmed; a failed read leaves val null, which is handled
            // like empty text below.
            val = text.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (val != null && !val.isEmpty()) {
                json.put(attr.attrName, val);
            } else {
                // Empty text removes the key, so a previously saved name does not stay in the
                // JSON.
                json.remove(attr.attrName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the coordinates under the same keys initValue reads; with no location the JSON is
     * left untouched rather than cleared.
     */
    public void saveLocation(final JSONObject json) {
        try {
            if (location != null) {
                json.put(latitudeAttrName(), location.latitude);
                json.put(longitudeAttrName(), location.longitude);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void focusChanged(boolean gotFocus, FocusChangingAction lastFocusChangeOrigin) {
        // Gaining focus clears any error; losing focus runs validation and passes the result to
        // setState.
        if (gotFocus) {
            setErrorText(null);
            setOkStateIfOk();
        } else
            setState(validateField(false));
    }

    @Override
    public void setState(State state) {
        // Overridden to clear the error text only; the state argument is not used here.
        setErrorText(null);
    }

    public void setupWith(final BasePage fragment, final ScrollView scrollView) {
        // The page is held weakly so this view does not keep it in memory.
        this.fragment = new WeakReference<>(fragment);
        WorkaroundMapFragment mapFragment = new WorkaroundMapFragment();
        // The scroll view goes to the map fragment's touch interceptor, which the map fragment
        // uses for touches inside the scrolling form.
        mapFragment.setTouchInterceptor(scrollView);
        // The map is requested before the fragment is attached; onMapReady runs once it is
        // available.
        mapFragment.getMapAsync(this);
        try {
            // The commit is wrapped in a try so that an exception thrown by the fragment
            // transaction is printed instead of propagating.
            fragment.getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;

        this.map.setBuildingsEnabled(true);

        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(true);
        this.map.getUiSettings().setAllGesturesEnabled(true);

        try {
            // The my-location layer is enabled only when coarse location permission is already
            // granted; otherwise it stays off until moveToMyLocation turns it on.
            if (PermissionManager.INSTANCE.hasCoarseLocationPermission(getContext())) {
                this.map.setMyLocationEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.map.setOnMapClickListener(this);
        this.map.setOnMarkerDragListener(this);
        this.map.setOnMyLocationButtonClickListener(this);
        // Tapping the info window copies the marker's address title into the text field; an
        // untitled marker changes nothing.
        this.map.setOnInfoWindowClickListener(marker -> {
            final String markerName = marker.getTitle();
            if (markerName != null && !markerName.isEmpty()) {
                text.setText(markerName);
            }
        });

        // A titled marker returns false so the map keeps its default click behaviour; an untitled
        // one is remembered and reverse-geocoded, and returning true consumes the click.
        this.map.setOnMarkerClickListener(marker -> {
            final String markerName = marker.getTitle();
            if (markerName != null && !markerName.isEmpty()) {
                return false;
            } else {
                FieldAddressAttr.this.destinationMarker = marker;
                LocationUtils.findAddressByLocation(getContext().getApplicationContext(),
                        marker.getPosition(), FieldAddressAttr.this);
                return true;
            }
        });

        final float defaultZoom;

        // A saved location gets a marker titled with the saved name and a close zoom of 17.
        if (location != null) {
            setMarker(location,
                      locationName != null ? locationName : "");
            defaultZoom = 17.0f;
        } else {
            // When the device position is found the camera has already moved, so the method stops
            // here; a false result falls through to the country default.
            if (findMyLocationAnyway())
                return;
            final CountryGeoData geoData =
                JijiApp.app().getConfigProvider().getPrefs().getGeoData();

            // Without geo data the camera is left where it is.
            if (geoData == null)
                return;

            // The country centre becomes the field's location, so saveLocation will write it even
            // though the user picked nothing.
            location = new LatLng(
                    geoData.getLatitude(),
                    geoData.getLongitude()
            );
            defaultZoom = geoData.getCountryZoom();
        }

        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, defaultZoom));
    }

    @SuppressWarnings("WeakerAccess")
    public LatLng myLocation(final boolean watchIt) {
        LatLng myLatLng = null;
        try {
            LocationManager mlocManager =
                    (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);

            Criteria locationCriteria = new Criteria();
            // Picks the best enabled provider for empty criteria; when none is enabled there is
            // nothing to query and null is returned.
            String providerName = mlocManager.getBestProvider(locationCriteria, true);

            if (providerName == null) {
                return null;
            }
            Location location = mlocManager.getLastKnownLocation(providerName);
            if (location != null) {
                return new LatLng(location.getLatitude(), location.getLongitude());
            } else {
                // Iterate the providers and try to request the most accurate
                // provider available...
                LocationListener l;
                final String[] preferredProviders = new String[] {
                    LocationManager.GPS_PROVIDER,
                    LocationManager.NETWORK_PROVIDER,
                    LocationManager.PASSIVE_PROVIDER
                };
                for (int i = 0; i < preferredProviders.length; i++) {
                    // The best provider was already asked, so it is skipped here.
                    if (preferredProviders[i].equals(providerName))
                        continue;

                    location = mlocManager.getLastKnownLocation(preferredProviders[i]);
                    if (location != null) {
                        return new LatLng(
                                location.getLatitude(),
                                location.getLongitude()
                        );
                    }
                }

                if (watchIt) {
                    l = new LocationListener() {
                        @Override
                        public void onLocationChanged(final Location location) {
                            Utils.log("location changed: " + location);
                        }

                        @Override
                        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
                            Utils.log(provider + " status changed: " + status);
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                            Utils.log(provider + " enabled");
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                            Utils.log(provider + " disabled");
                        }
                    };

                    // The listener is registered and removed right away, then the last known
                    // location is read again once more.
                    mlocManager.requestLocationUpdates(providerName, 0, 0, l, null);
                    location = mlocManager.getLastKnownLocation(providerName);
                    mlocManager.removeUpdates(l);

                    if (location != null) {
                        return new LatLng(location.getLatitude(), location.getLongitude());
                    } else {
                        // This listener stays registered until a fix arrives or the view is
                        // detached. A fix unregisters it and recentres through moveToMyLocation(false).
                        mlocManager.requestLocationUpdates(providerName, 0, 0, getLocationListener(), null);
                    }
                }
            }
        } catch (final SecurityException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Never assigned above, so every path that does not return a position earlier ends with
        // null.
        return myLatLng;
    }

    private LocationListener getLocationListener() {
        // Created once and reused so that removeUpdates here and in onDetachedFromWindow refer to
        // the same registered object.
        if (locationListener == null) {
            locationListener = new LocationListener() {

                public void onLocationChanged(Location location) {
                    try {
                        // A fix with no accuracy figure, or one under 50 metres, is accepted: 30 m
                        // stops updates and recentres, while 80 m is ignored and the listener
                        // keeps waiting.
                        if (location != null && (!location.hasAccuracy() || location.getAccuracy() < 50)) {
                            LocationManager mlocManager =
                                    (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
                            mlocManager.removeUpdates(locationListener);
                            // watchIt false keeps this call from registering the listener again if
                            // no position is returned.
                            moveToMyLocation(false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onProviderDisabled(String provider) {
                }

                public void onProviderEnabled(String provider) {
                }

                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

            };
        }

        return locationListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A fix still awaited when the page is left is no longer wanted.
        if (locationListener != null) {
            ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tapped point becomes the location at once; the marker starts untitled until the
        // reverse geocode names it in onAddressFound.
        this.location = latLng;
        destinationMarker = setMarker(latLng, "");
        LocationUtils.findAddressByLocation(getContext().getApplicationContext(), this.location, FieldAddressAttr.this);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        location = marker.getPosition();
        // The old address title is cleared because it no longer matches the dragged position;
        // onAddressFound sets the new one.
        marker.setTitle("");
        destinationMarker = marker;
        LocationUtils.findAddressByLocation(getContext().getApplicationContext(), location, FieldAddressAttr.this);
    }

    @Override
    public void onAddressFound(final LatLng location, List<Address> addresses) {
        // The location is updated even when no address came back or the map is missing.
        this.location = location;
        if (map != null && addresses != null && !addresses.isEmpty()) {
            // Only the first address is used; with the example of several matches the rest are
            // ignored.
            locationName = LocationUtils.addressString(addresses.get(0));
            if (destinationMarker != null) {
                destinationMarker.setTitle(locationName);
                destinationMarker.showInfoWindow();
            } else {
                setMarker(this.location, locationName);
            }
            // The camera is centred on the point without changing the zoom.
            map.moveCamera(CameraUpdateFactory.newLatLng(this.location));
        }
    }

    @Override
    public void onLocationFound(final String queryLocation, List<Address> addresses) {
        // The location is cleared first, so a search with no results leaves no coordinates for
        // saveLocation and keeps the typed query as the name.
        this.location = null;
        this.locationName = queryLocation;
        if (map != null && addresses != null && !addresses.isEmpty()) {
            Address address = addresses.get(0);
            location = new LatLng(address.getLatitude(), address.getLongitude());
            // The marker title is the formatted address, while locationName stays the query text
            // the user typed.
            destinationMarker = setMarker(location, LocationUtils.addressString(address));
            destinationMarker.showInfoWindow();
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 17));
        }
    }

    private Marker setMarker(final LatLng location, final String locationName) {
        // All markers are cleared first, so the map shows at most one marker. The map must already
        // be ready.
        map.clear();
        return map.addMarker(
                new MarkerOptions()
                .draggable(true)
                .position(location)
                .title(locationName)
        );
    }

    @Override
    public void onRequestPermissionResult(int requestCode, boolean isPermissionAllowed) {
        // Only request code 777 is handled; results for other codes are ignored.
        if (requestCode == 777) {
            if (isPermissionAllowed) {
                try {
                    moveToMyLocation(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true when a device position was found and the camera moved to it at zoom 17;
     * requires the map to be ready.
     */
    public boolean moveToMyLocation(final boolean watchIt) {
        LatLng myLatLng = myLocation(watchIt);
        if (myLatLng != null) {
            try {
                // The my-location layer is turned on here because permission may have been granted
                // after onMapReady skipped it.
                map.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 17));

            return true;
        } else {
            return false;
        }
    }

    /**
     * With permission it moves the camera to the device location and returns true when that
     * worked, consuming the click; otherwise the map recentres by itself. Without permission it
     * requests it and returns false. The context must be an
     * Activity; otherwise the cast fails, is caught, and false is returned.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        try {
            // request permission
            if (!PermissionManager.INSTANCE.hasCoarseLocationPermission(getContext())) {
                PermissionManager.INSTANCE.requestLocationPermission(
                        ((Activity) getContext()),
                        new IPermissionListener() {

                            // A weak reference lets the view be collected while the permission
                            // request is still pending; a collected view simply skips the move.
                            private WeakReference<FieldAddressAttr> weakCopy =
                                    new WeakReference<>(FieldAddressAttr.this);

                            @Override
                            public void onRequestPermissionResult(int requestCode, boolean isPermissionAllowed) {
                                if (isPermissionAllowed) {
                                    final FieldAddressAttr copy = weakCopy.get();
                                    if (copy != null)
                                        copy.moveToMyLocation(true);
                                }
                            }
                        });

                return false;
            } else {
                return moveToMyLocation(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Returns true only when the camera was moved synchronously; the asynchronous path returns
     * false so onMapReady falls back to the country centre, and a position found later moves the
     * camera again.
     */
    private boolean findMyLocationAnyway() {
        if (PermissionManager.INSTANCE.hasCoarseLocationPermission(getContext())) {
            return moveToMyLocation(true);
        } else {
            mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @SuppressWarnings({"MissingPermission"})
                        @Override
                        public void onConnected(Bundle bundle) {
                            // Without coarse permission the last location is not requested and the
                            // client is simply disconnected.
                            if (!PermissionManager.INSTANCE.hasCoarseLocationPermission(getContext())) {
                                mGoogleApiClient.disconnect();
                                return;
                            }

                            try {
                                Task<Location> locationResult =
                                    LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation();
                                if (locationResult != null) {
                                    locationResult.addOnCompleteListener(task -> {
                                        try {
                                            // getResult throws if the task failed; the catch below
                                            // handles that and the client is still disconnected
                                            // afterwards.
                                            Location location = task.getResult();
                                            if (location != null) {

                                                LatLng myLatLng = new LatLng(
                                                        location.getLatitude(),
                                                        location.getLongitude()
                                                );
                                                map.moveCamera(
                                                        CameraUpdateFactory.newLatLngZoom(
                                                                myLatLng,
                                                                17
                                                        )
                                                );
                                            } else {
                                                // The fused client gave no position, so the
                                                // LocationManager providers are tried instead,
                                                // watching for a fix if needed.
                                                moveToMyLocation(true);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        try {
                                            mGoogleApiClient.disconnect();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            try {
                                mGoogleApiClient.disconnect();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .addOnConnectionFailedListener(connectionResult -> {
                        try {
                            mGoogleApiClient.disconnect();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A failed connection still falls back to the LocationManager path after
                        // disconnecting.
                        moveToMyLocation(true);
                    })
                    .addApi(LocationServices.API)
                    .build();

            mGoogleApiClient.connect();

            return false;
        }
    }
}
