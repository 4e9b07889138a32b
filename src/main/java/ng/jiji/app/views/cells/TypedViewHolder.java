package ng.jiji.app.views.cells;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list holder that knows its view type (by custom, the layout it was inflated from).
 */
public class TypedViewHolder extends RecyclerView.ViewHolder {

    private final int type;

    public TypedViewHolder(View itemView, int type) {
        super(itemView);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
