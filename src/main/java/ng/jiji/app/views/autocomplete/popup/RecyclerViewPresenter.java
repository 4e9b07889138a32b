/*
 * Builds the popup content as a vertical RecyclerView whose adapter comes from the subclass. Each
 * full change, insert or removal that the adapter reports is passed on through
 * dispatchContentChanged, so the popup can fit itself to the new rows.
 */
package ng.jiji.app.views.autocomplete.popup;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A suggestions popup showing a vertical list: subclasses give the list's adapter.
 */
public abstract class RecyclerViewPresenter<T> extends AutocompletePresenter<T> {

    public RecyclerViewPresenter(Context context) {
        super(context);
    }

    protected abstract RecyclerView.Adapter<?> instantiateAdapter();

    @Override
    protected ViewGroup getView() {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.Adapter<?> adapter = instantiateAdapter();
        // Moves and in-place item changes are not forwarded; they leave the row count as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                dispatchContentChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                dispatchContentChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                dispatchContentChanged();
            }
        });
        list.setAdapter(adapter);
        return list;
    }
}
