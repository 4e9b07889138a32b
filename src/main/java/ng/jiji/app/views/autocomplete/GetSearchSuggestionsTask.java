/*
 * A Runnable that AutocompleteItemsProvider submits per query. It reads the results array from the
 * repository, turns each entry with a url into a REDIRECT item and every other entry into a
 * SUGGEST item. It then sends one Message with the status ordinal in arg1, the list in obj and the
 * query in the data Bundle.
 */
package ng.jiji.app.views.autocomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ng.jiji.utils.interfaces.Status;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads search suggestions on a background thread after a short pause and posts
 * them to the result handler.
 */
class GetSearchSuggestionsTask implements Runnable {
	private final String query;
	private final Map<String, String> params;
	private final Handler handler;
	private final IAutoCompleteRepository repository;
	private final int itemsLimit;

	GetSearchSuggestionsTask(IAutoCompleteRepository repository,
													 String query, Map<String, String> filters, Handler handler, int itemsLimit) {
		this.repository = repository;
		this.itemsLimit = itemsLimit;
		this.query = query;
		this.params = filters;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// The pause gives a newer query time to cancel this task before the repository is
			// called, because cancel(true) interrupts the sleep.
			Thread.sleep(1000); // wait a pause

			JSONObject searchSuggestions = repository.getSearchSuggestions(query, params);
			JSONArray results = searchSuggestions.optJSONArray("results");
			List<AutocompleteItem> items = new ArrayList<>();
			// At most itemsLimit rows are read: 50 results with a limit of 36 give at most 36
			// items, and null entries are skipped.
			for (int i = 0; i < Math.min(results.length(), itemsLimit); i++) {
				JSONObject item = results.optJSONObject(i);
				if (item == null) continue;
				if (item.has("url"))
					items.add(new AutocompleteRedirectItem(item, AutocompleteItem.Type.REDIRECT));
				else
					items.add(new AutocompleteItem(item, AutocompleteItem.Type.SUGGEST));

			}
			postResult(items, Status.S_OK);
			return;
		} catch(InterruptedException interruptEx) {
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Any failure, including interruption or a missing results array, falls through to a null
		// list with S_ERROR.
		postResult(null, Status.S_ERROR);
	}

	private void postResult(List<AutocompleteItem> result, Status status) {
		// Without a handler the result is dropped.
		if (handler == null) return;
		Message message = handler.obtainMessage(0 /* what */, status.ordinal(), 0, result);
		Bundle data = new Bundle();
		data.putString("query", query);
		message.setData(data);
		handler.sendMessage(message);
	}
}
