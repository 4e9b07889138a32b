/*
 * Holder for REDIRECT rows, showing "text in label" with the label in green. With a query it bolds
 * the match, may load the category image and appends the ad count. Items that are not
 * AutocompleteRedirectItem fall back to the base fill or an empty label.
 */
package ng.jiji.app.views.autocomplete;

import android.view.View;
import android.widget.ImageView;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.categories.entities.Category;
import ng.jiji.utils.texts.TextUtils;

public class AutocompleteRedirectItemHolder extends AutocompleteItemHolder {
	public static final int LAYOUT = R.layout.item_autocomplete_scope;

	ImageView vCategory;

	AutocompleteRedirectItemHolder(View itemView) {
		super(itemView);
		vCategory = itemView.findViewById(R.id.item_autocomplete_iv_categoty);
	}

	@Override
	void fill(AutocompleteItem items) {
		itemView.setTag(items);
		if (items instanceof AutocompleteRedirectItem) {
			text.setText(
							TextUtils.htmlFormat(
											"%s in <font color=\"#00B53F\">%s</font>",
											items.getText(),
											((AutocompleteRedirectItem) items).getScopeLabel()));
		} else {
			super.fill(items);
		}
	}

	@Override
	void fill(String query, AutocompleteItem items) {
		itemView.setTag(items);
		String text = items.getText();
		// Non-redirect items get an empty label, count 0 and category 0.
		String label = items instanceof AutocompleteRedirectItem ? ((AutocompleteRedirectItem) items).getScopeLabel() : "";
		int count = items instanceof AutocompleteRedirectItem ? ((AutocompleteRedirectItem) items).getCount() : 0;
		int catId = items instanceof AutocompleteRedirectItem ? ((AutocompleteRedirectItem) items).getCategoryId() : 0;
		if (query == null || query.isEmpty()) {
			this.text.setText(
							TextUtils.htmlFormat(
											"%s in <font color=\"#00B53F\">%s</font>",
											items.getText(),
											label));
			return;
		}

		// The category image is handled only for a non-zero category and a non-empty query; a
		// failed lookup or load is printed and ignored.
		if (catId != 0) {
			try {
				Category category = JijiApp.app().getCategoriesProvider().getCategory(catId);
				if (category.image.isEmpty())
					vCategory.setVisibility(View.GONE);
				else {
					ImageViewExtKt.loadImageWithoutError(vCategory, category.image, null);
					vCategory.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		int queryLen = query.length();
		// The match ignores case, as in the base holder. For text "iPhone" and query "pho", mIdx
		// is 1, giving "i<b>Pho</b>ne in <label>".
		int mIdx = text.toLowerCase().indexOf(query.toLowerCase());
		if (mIdx >= 0) {
			String countTxt = "";
			if (count > 0)
				countTxt = "<font color=\"#6C8EA0\"> \u2022 "+count+" ads</font>";
			// The count suffix is appended to the format string itself, after the label.
			CharSequence t = TextUtils.htmlFormat(
							"%s<b>%s</b>%s in <b><font color=\"#00B53F\">%s</font></b>"+countTxt,
							text.substring(0, mIdx),
							text.substring(mIdx, mIdx + queryLen),
							text.substring(mIdx + queryLen),
							label);
			this.text.setText(t);
		} else {
			this.text.setText(
							TextUtils.htmlFormat(
											"%s in <font color=\"#00B53F\">%s</font>",
											items.getText(),
											label));
		}
	}
}
