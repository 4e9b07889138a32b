/*
 * Holds the views at the head of an opinions list and keeps them in step with the data. fill
 * writes each rating's label and count from the server's stats. setRatingActive marks the count
 * that filters the list. showEmptyBlock toggles the empty note. The page maps a tapped count back
 * to its rating with ratingOf.
 */
package ng.jiji.app.pages.opinions.base;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.pages.opinions.OpinionRating;
import ng.jiji.app.views.cells.StaticViewHolder;

/**
 * The head of an opinions list: the number of opinions of each rating (a tap filters the list by
 * it, through the listener), the leave-feedback button where the viewer may leave one, and the
 * empty-list note.
 */
public class OpinionsHeaderHolder extends StaticViewHolder {

    /**
     * Passed to StaticViewHolder along with the view.
     */
    public static final int LAYOUT = R.layout.block_opinions_header;

    private final TextView good;
    private final TextView neutral;
    private final TextView bad;
    private final View emptyBlock;

    public OpinionsHeaderHolder(View view, View.OnClickListener listener, boolean canLeaveOpinion) {
        super(view, LAYOUT);
        good = view.findViewById(R.id.rating_good);
        neutral = view.findViewById(R.id.rating_neutral);
        bad = view.findViewById(R.id.rating_bad);
        emptyBlock = view.findViewById(R.id.opinions_empty);
        // The three counts and the leave-feedback button share one listener; the page tells them
        // apart by view id.
        good.setOnClickListener(listener);
        neutral.setOnClickListener(listener);
        bad.setOnClickListener(listener);
        View leave = view.findViewById(R.id.leave_opinion);
        leave.setVisibility(canLeaveOpinion ? View.VISIBLE : View.GONE);
        leave.setOnClickListener(listener);
        // The empty note starts hidden until showEmptyBlock(true).
        emptyBlock.setVisibility(View.GONE);
    }

    /** The rating of a tapped count view, or null for any other view. */
    public static OpinionRating ratingOf(View v) {
        int id = v.getId();
        if (id == R.id.rating_good) return OpinionRating.GOOD;
        if (id == R.id.rating_neutral) return OpinionRating.NEUTRAL;
        if (id == R.id.rating_bad) return OpinionRating.BAD;
        return null;
    }

    public void fill(JSONObject stats) {
        String goodLabel = itemView.getContext().getString(R.string.opinion_good);
        String neutralLabel = itemView.getContext().getString(R.string.opinion_neutral);
        String badLabel = itemView.getContext().getString(R.string.opinion_bad);
        // Missing counts read as 0: stats of {"good":4} give the good label followed by " 4", and
        // 0 for the other two.
        good.setText(goodLabel + " " + stats.optInt(OpinionRating.GOOD.getKey()));
        neutral.setText(neutralLabel + " " + stats.optInt(OpinionRating.NEUTRAL.getKey()));
        bad.setText(badLabel + " " + stats.optInt(OpinionRating.BAD.getKey()));
    }

    /**
     * Sets both the activated and the selected state of that count view; false clears both.
     */
    public void setRatingActive(OpinionRating rating, boolean active) {
        viewOf(rating).setActivated(active);
        viewOf(rating).setSelected(active);
    }

    public void showEmptyBlock(boolean show) {
        emptyBlock.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * BAD and any other value fall to the default branch; a null rating throws, as a switch on an
     * enum does.
     */
    private TextView viewOf(OpinionRating rating) {
        switch (rating) {
            case GOOD:
                return good;
            case NEUTRAL:
                return neutral;
            default:
                return bad;
        }
    }
}
