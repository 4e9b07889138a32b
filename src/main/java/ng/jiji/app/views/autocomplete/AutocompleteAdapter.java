/*
 * Shows autocomplete rows in a RecyclerView. setQuery normalizes the text and passes it to the
 * provider, which reports back through onResult; onResult replaces the list and refreshes only on
 * success. The view type is the ordinal of the item's Type, and onCreateViewHolder maps it back to
 * pick a holder layout. It also wires the one shared click listener to each holder's clickable
 * views, which the holders tag with their item. History removal goes through the provider when one
 * is set, otherwise through the local list.
 */
package ng.jiji.app.views.autocomplete;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

public class AutocompleteAdapter extends RecyclerView.Adapter<AutocompleteItemHolder> implements OnSuggestionsResult {
	private View.OnClickListener listener;
	private List<AutocompleteItem> items;
	private IAutocompleteProvider provider;

	public AutocompleteAdapter(View.OnClickListener listener) {
		this.listener = listener;
		this.items = null;
	}

	// ================================================================
	// ------------------- settings... ------------------------------ //
	// ================================================================

	public void setProvider(IAutocompleteProvider provider) {
		this.provider = provider;
	}

	// ================================================================
	// ------------------- RecyclerView.Adapter stuff - //
	// ================================================================

	@Override
	public int getItemViewType(int position) {
		// The enum ordinal becomes the view type and onCreateViewHolder indexes Type.values() with
		// it, so reordering Type changes the mapping.
		return items.get(position).getType().ordinal();
	}

	@Override
	public AutocompleteItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		AutocompleteItem.Type type;

		// A view type outside the enum range raises an index exception, which falls back to a
		// SUGGEST holder.
		try {
			type = AutocompleteItem.Type.values()[viewType];
		} catch (Exception ex) {
			type = AutocompleteItem.Type.SUGGEST;
		}
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		switch (type) {
			case HISTORY:
				AutocompleteItemHistoryHolder holder =
						new AutocompleteItemHistoryHolder(inflater.inflate(AutocompleteItemHistoryHolder.LAYOUT, parent, false));
				holder.vBackground.setOnClickListener(listener);
				holder.vClear.setOnClickListener(listener);
				return holder;
			// HEADER holders get no click listener, so header rows do not react to taps.
			case HEADER:
				AutocompleteItemHeaderHolder headerHolder =
						new AutocompleteItemHeaderHolder(inflater.inflate(AutocompleteItemHeaderHolder.LAYOUT, parent, false));
				return headerHolder;
			case REDIRECT:
				AutocompleteRedirectItemHolder scopeRedirectHolder =
						new AutocompleteRedirectItemHolder(inflater.inflate(AutocompleteRedirectItemHolder.LAYOUT, parent, false));
				scopeRedirectHolder.vBackground.setOnClickListener(listener);
				return scopeRedirectHolder;
			case SUGGEST:
			default:
				AutocompleteItemHolder h = new AutocompleteItemHolder(inflater.inflate(AutocompleteItemHolder.LAYOUT, parent, false));
				h.vBackground.setOnClickListener(listener);
				h.vInsert.setOnClickListener(listener);
				return h;
		}
	}

	@Override
	public void onBindViewHolder(AutocompleteItemHolder holder, int position) {
		// Header and history rows show plain text. Other rows get query highlighting whenever a
		// provider can supply the query.
		if (holder instanceof AutocompleteItemHeaderHolder) {
			holder.fill(items.get(position));
		} else if (holder instanceof AutocompleteItemHistoryHolder) {
			holder.fill(items.get(position));
		} else {
			if (provider == null)
				holder.fill(items.get(position));
			else
				holder.fill(provider.getQuery(), items.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	// ================================================================
	// ------------------- OnSuggestionsResult--------------------- //
	// ================================================================

	public void setQuery(CharSequence qq, Map<String, String> filters) {
		// Null or empty input becomes "", otherwise the text is trimmed: "  phone " becomes
		// "phone".
		String q = qq == null || qq.length() == 0 ? "" : qq.toString().trim();
		if (provider != null)
			provider.getItemsForQuery(q, filters);
	}

	@Override
	public void onResult(String q, List<AutocompleteItem> items, boolean success) {
		// On failure the previous list stays on screen unchanged.
		if (success) {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	// ================================================================
	// ------------------- HISTORY------------------------------ //
	// ================================================================

	public void removeHistoryItem(AutocompleteItem item) {
		try {
			if (provider != null)
				provider.removeHistoryItem(items, item);
			else {
				// Without a provider the list refreshes only if the item was really in it; any
				// exception is printed and the removal is dropped.
				if (items.remove(item))
					notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
