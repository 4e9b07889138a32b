package ng.jiji.app.views.recyclerview;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;

/**
 * A row of a picker list: an optional icon, the title, the ads count and on the right a check mark
 * (a checked leaf) or an arrow (a parent: pointing right, or down when expanded). Rows made from
 * other layouts keep what of these views they have.
 */
public class CheckableTextViewHolder extends RecyclerView.ViewHolder {

    public static final int LAYOUT = R.layout.item_checkable_text;

    private final TextView title;
    private final TextView count;
    private final ImageView icon;
    private final ImageView arrow;
    private boolean parent;
    private boolean expanded;
    private boolean checked;

    public CheckableTextViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title);
        count = itemView.findViewById(R.id.count);
        icon = itemView.findViewById(R.id.icon);
        arrow = itemView.findViewById(R.id.arrow);
    }

    public void setTitle(CharSequence text) {
        if (title != null) {
            title.setText(text);
        }
    }

    /**
     * Shows the number of ads (0 hides it).
     */
    public void setCountAds(int ads) {
        if (count != null) {
            count.setText(ads > 0 ? String.valueOf(ads) : null);
            count.setVisibility(ads > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A parent row has children: it shows an arrow instead of the check mark.
     */
    public void setParent(boolean parent, boolean expanded) {
        this.parent = parent;
        this.expanded = expanded;
        updateMark();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateMark();
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isParent() {
        return parent;
    }

    /**
     * Highlighted rows (e.g. a region that can be picked as a whole) have a bold title.
     */
    public void setHighlighted(boolean highlighted) {
        if (title != null) {
            title.setTypeface(Typeface.create(title.getTypeface(), highlighted ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * The row's icon; 0 hides it.
     */
    public void setIcon(int iconRes) {
        if (icon != null) {
            icon.setImageResource(iconRes);
            icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateMark() {
        itemView.setSelected(checked && !parent);
        if (arrow == null) {
            return;
        }
        if (parent) {
            arrow.setImageResource(R.drawable.down);
            arrow.setRotation(expanded ? 0f : -90f);
            arrow.setVisibility(View.VISIBLE);
        } else if (checked) {
            arrow.setImageResource(R.drawable.item_check);
            arrow.setRotation(0f);
            arrow.setVisibility(View.VISIBLE);
        } else {
            arrow.setVisibility(View.INVISIBLE);
        }
    }
}
