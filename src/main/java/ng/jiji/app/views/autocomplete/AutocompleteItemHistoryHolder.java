/*
 * Holder for HISTORY rows with an extra clear button. fill tags that button with the item, so its
 * click reaches the shared listener with the entry to remove.
 */
package ng.jiji.app.views.autocomplete;

import android.view.View;

import ng.jiji.app.R;

class AutocompleteItemHistoryHolder extends AutocompleteItemHolder {
	static final int LAYOUT = R.layout.item_autocomplete_history;

	public View vClear;

	AutocompleteItemHistoryHolder(View itemView) {
		super(itemView);
		vClear = itemView.findViewById(R.id.clear_history);
	}

	@Override
	void fill(AutocompleteItem item) {
		super.fill(item);
		vClear.setTag(item);
	}
}
