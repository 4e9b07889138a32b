/*
 * One autocomplete row: the display text plus the Type that decides which holder
 * AutocompleteAdapter builds for it.
 */
package ng.jiji.app.views.autocomplete;

import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class AutocompleteItem {
	private String text;
	private Type type;

	public enum Type {
		SUGGEST,
		REDIRECT,
		HISTORY,
		HEADER
	}

	public AutocompleteItem(String queryText, Type type) {
		this.text = queryText;
		this.type = type;
	}

	public AutocompleteItem(JSONObject queryItem, Type type) {
		// The JSON form takes its text from the "query" field; a null object gives null text.
		this(queryItem == null ? null : JSON.optString(queryItem, "query"), type);
	}

	public Type getType() {
		return this.type;
	}

	public String getText() {
		return this.text;
	}
}
