package ng.jiji.app.ui.region.cells;

import android.view.View;

import ng.jiji.app.R;
import ng.jiji.app.views.recyclerview.CheckableTextViewHolder;

/**
 * The "my location" row of the region picker: a location icon while the region is not found, a
 * "detected" icon once it is.
 */
public class MyLocationRegionViewHolder extends CheckableTextViewHolder {

    public static final int LAYOUT = R.layout.item_my_location_region;

    public MyLocationRegionViewHolder(View itemView) {
        super(itemView);
    }
}
