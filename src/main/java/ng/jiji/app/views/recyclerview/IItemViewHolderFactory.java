package ng.jiji.app.views.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

/**
 * Makes and binds the rows of a tree picker's level lists: the view type of an item, its holder,
 * and how it shows the chosen item, the expanded path and the searched text.
 */
public interface IItemViewHolderFactory<VH extends RecyclerView.ViewHolder, T> {

    int viewType(int position, T item);

    VH createItemViewHolder(ViewGroup parent, int viewType);

    void bindItemViewHolder(VH holder, T item, int position);

    void setChosenItem(T item);

    void setSearchedText(String text);

    Collection<T> getCurrentPath();

    void setCurrentPath(Collection<T> path);
}
