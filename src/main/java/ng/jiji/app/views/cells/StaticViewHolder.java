package ng.jiji.app.views.cells;

import android.view.View;

/**
 * A header or footer of a list: one instance, made once and shown as it is at its place in the
 * list (across all columns of a grid).
 */
public class StaticViewHolder extends TypedViewHolder {

    public StaticViewHolder(View itemView, int type) {
        super(itemView, type);
        setIsRecyclable(false);
    }
}
