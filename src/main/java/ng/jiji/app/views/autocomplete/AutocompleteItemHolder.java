/*
 * Base row holder. It looks up the background, insert icon and text views, then fills the text
 * from an AutocompleteItem and tags the row view, and the insert icon when present, with the item
 * so the shared click listener gets it.
 */
package ng.jiji.app.views.autocomplete;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.utils.texts.TextUtils;

class AutocompleteItemHolder extends RecyclerView.ViewHolder {
	static final int LAYOUT = R.layout.item_autocomplete;
	View vBackground;
	ImageView vInsert;
	TextView text;

	AutocompleteItemHolder(View itemView) {
		super(itemView);
		vBackground = itemView.findViewById(R.id.item_autocomplete_ll_background);
		vInsert = itemView.findViewById(R.id.item_autocomplete_iv_insert);
		text = itemView.findViewById(R.id.text);
	}

	void fill(AutocompleteItem item) {
		itemView.setTag(item);
		text.setText(item.getText());
	}

	/**
	 * Query-aware fill: an empty or null query shows the plain text; otherwise the first match is
	 * bolded.
	 */
	void fill(String query, AutocompleteItem items) {
		itemView.setTag(items);
		if (vInsert != null)
			vInsert.setTag(items);
		String text = items.getText();
		if (query == null || query.isEmpty()) {
			this.text.setText(text);
			return;
		}
		int queryLen = query.length();
		// Matching ignores case, but the displayed slices come from the original text. For
		// example, text "Phone Case" with query "case" gives mIdx 6 and "Phone <b>Case</b>".
		int mIdx = text.toLowerCase().indexOf(query.toLowerCase());
		if (mIdx >= 0) {
			String t = text.substring(0, mIdx) + "<b>" + text.substring(mIdx, mIdx + queryLen) + "</b>" + text.substring(mIdx + queryLen);
			this.text.setText(TextUtils.html(t));
		} else {
			this.text.setText(text);
		}
	}
}
