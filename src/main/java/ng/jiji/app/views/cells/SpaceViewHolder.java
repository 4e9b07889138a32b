/*
 * Makes a blank row that spans the list's width and is heightDp tall after dpToPx. The row is
 * wrapped in a StaticViewHolder of type 0, which is never recycled; the RecyclerView.LayoutParams
 * are set on the view directly because it is not inflated into the parent.
 */
package ng.jiji.app.views.cells;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.utils.ext.PrimitivesKt;

/**
 * An empty header or footer row of the given height (dp).
 */
public class SpaceViewHolder extends StaticViewHolder {

    public SpaceViewHolder(ViewGroup parent, int heightDp) {
        super(makeSpace(parent, heightDp), 0);
    }

    private static View makeSpace(ViewGroup parent, int heightDp) {
        View space = new View(parent.getContext());
        space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PrimitivesKt.dpToPx(heightDp)));
        return space;
    }
}
