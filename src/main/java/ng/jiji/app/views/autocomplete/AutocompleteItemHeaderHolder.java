/*
 * Holder for HEADER rows: only the inflated layout differs, and the row is filled by the base
 * holder's fill.
 */
package ng.jiji.app.views.autocomplete;

import android.view.View;

import ng.jiji.app.R;

class AutocompleteItemHeaderHolder extends AutocompleteItemHolder {
	static final int LAYOUT = R.layout.item_autocomplete_header;
	static final int viewType = AutocompleteItem.Type.HEADER.ordinal();

	AutocompleteItemHeaderHolder(View itemView) {
		super(itemView);
	}
}
