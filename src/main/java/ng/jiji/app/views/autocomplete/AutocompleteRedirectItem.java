/*
 * A suggestion that leads to a scope. Besides the text it reads url, scope_label, category_id and
 * count from the same JSON row.
 */
package ng.jiji.app.views.autocomplete;

import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class AutocompleteRedirectItem extends AutocompleteItem {
	private final String url;
	private final String scopeLabel;
	private int categoryId = 0;
	private int count = 0;

	AutocompleteRedirectItem(JSONObject item, Type type) {
		super(item, type);
		// A missing category_id or count leaves 0, which the redirect holder treats as no category
		// image and no ad count.
		Integer category = JSON.optInteger(item, "category_id");
		if (category != null)
			this.categoryId = category;
		Integer c = JSON.optInteger(item, "count");
		if (c != null)
			this.count = c;
		this.url = JSON.optString(item, "url");
		this.scopeLabel = JSON.optString(item, "scope_label");
	}

	public String getUrl() { return this.url; }

	public String getScopeLabel() {
		return this.scopeLabel;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public int getCount() { return count; }
}
