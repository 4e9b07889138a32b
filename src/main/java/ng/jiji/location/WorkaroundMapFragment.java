/*
 * Map fragment that lays a transparent touch-catching layer over the map and can open centered on
 * a location passed in its arguments. onCreateView adds the layer and copies lat, lon and address
 * from the arguments into fields; the next onResume calls locateMap once to set up the map, move
 * the camera and add a titled marker. After setTouchInterceptor is given a scrolling parent, each
 * press or release on the map asks that parent not to intercept the touch, so the parent does not
 * take over gestures meant for the map.
 */
package ng.jiji.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.ref.WeakReference;

import ng.jiji.utils.permissions.PermissionManager;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WorkaroundMapFragment extends SupportMapFragment {

    // Null until setTouchInterceptor is called; until then the overlay only passes events through.
    private OnTouchListener mListener;

    // Set in onCreateView and cleared by the first onResume that acts on it, so the map is
    // positioned once per view creation.
    private boolean locateMapOnResume;
    private double lat;
    private double lon;
    private String address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, parent, savedInstanceState);

        if (view != null) {
            TouchableWrapper wrapper = new TouchableWrapper(getActivity());
            wrapper.setBackgroundColor(getResources().getColor(android.R.color.transparent));

            ((ViewGroup) view).addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            Bundle args = getArguments();
            // All three keys are required; if any is missing the map keeps its default position.
            if (args != null && args.containsKey("lat") && args.containsKey("lon") && args.containsKey("address")) {
                locateMapOnResume = true;
                lat = args.getDouble("lat");
                lon = args.getDouble("lon");
                address = args.getString("address");
            } else {
                locateMapOnResume = false;
            }
        }

        return view;
    }

    private void locateMap() {
        // Read before the asynchronous map callback runs; if it is null the my-location layer is
        // skipped.
        Context context = getContext();
        LatLng location = new LatLng(lat, lon);

        getMapAsync(googleMap -> {
            try {
                googleMap.setBuildingsEnabled(true);
                googleMap.getUiSettings().setZoomControlsEnabled(true);
                googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                googleMap.getUiSettings().setAllGesturesEnabled(true);

                if (context != null) {
                    try {
                        // The my-location layer is enabled only with coarse location permission,
                        // and the inner catch keeps a failure here from stopping the camera move
                        // and marker below.
                        if (PermissionManager.INSTANCE.hasCoarseLocationPermission(context)) {
                            googleMap.setMyLocationEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, LocationUtils.MAX_VISIBLE_HOUSES_ZOOM));

                Marker marker = googleMap.addMarker(new MarkerOptions()
                        .title(address)
                        .position(location));
                if (marker != null) {
                    // Opens the info window so the address title shows without a tap on the
                    // marker.
                    marker.showInfoWindow();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the flag before locateMap means later resumes do not add another marker.
        if (locateMapOnResume) {
            locateMapOnResume = false;
            locateMap();
        }
    }

    public class TouchableWrapper extends FrameLayout {
        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {

            if (mListener != null) {
                // Only press and release make the request; move events pass through without a
                // call.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mListener.onTouch();
                        break;
                    case MotionEvent.ACTION_UP:
                        mListener.onTouch();
                        break;
                }
            }

            // The event is always forwarded to the map below; the overlay never consumes touches.
            return super.dispatchTouchEvent(event);
        }
    }

    public void setTouchInterceptor(ViewGroup scrollParent) {
        mListener = new OnTouchListener(scrollParent);
    }

    public static class OnTouchListener {
        /**
         * Held weakly so this listener does not keep the scrolling parent view alive.
         */
        private WeakReference<ViewGroup> touchInterceptor;

        OnTouchListener(ViewGroup touchInterceptor) {
            this.touchInterceptor = new WeakReference<>(touchInterceptor);
        }

        void onTouch() {
            ViewGroup interceptor = touchInterceptor.get();
            if (interceptor != null) {
                // Tells the parent and its ancestors not to intercept the current touch gesture.
                interceptor.requestDisallowInterceptTouchEvent(true);
            }
        }
    }
}
