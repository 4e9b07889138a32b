package ng.jiji.app.views.autocomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.utils.interfaces.Status;

/**
 * Fetches the user's latest searches from the repository and posts them, under a header,
 * to the result handler.
 */
public class GetTopSearchesWithHistoryTask implements Runnable {
	private final int historyLimit;
	private final int topSearchesLimit;
	private final Handler handler;
	private final IAutoCompleteRepository repository;

	/**
	 * @param repository the repository to get the searches from.
	 * @param handler    the handler to post the results.
	 * @param limit      the maximum number of history items.
	 */
	GetTopSearchesWithHistoryTask(IAutoCompleteRepository repository, Handler handler,
																int limit, int topSearchesLimit) {
		this.repository = repository;
		this.historyLimit = limit;
		this.topSearchesLimit = topSearchesLimit;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			List<AutocompleteItem> items = new ArrayList<>();

			List<String> history = repository.getLatestUserSearches(historyLimit);
			// With no history nothing is posted, so the adapter keeps its current list.
			if (history != null && !history.isEmpty()) {
				// The header row comes before the history entries.
				items.add(new AutocompleteItem("Already searched", AutocompleteItem.Type.HEADER));
				for (String s : history)
					items.add(new AutocompleteItem(s, AutocompleteItem.Type.HISTORY));
				postResult(items, Status.S_OK);
			}
		} catch (Exception e) {
					e.printStackTrace();
					// Failures post an error result with no list, which the adapter ignores.
					postResult(null, Status.S_ERROR);
		}



	}

	private void postResult(List<AutocompleteItem> result, Status status) {
		if (handler == null) return;
		Message message = handler.obtainMessage(0 /* what */, status.ordinal(), 0, result);
		Bundle data = new Bundle();
		// A null query marks this as the empty-query result.
		data.putString("query", null);
		message.setData(data);
		handler.sendMessage(message);
	}
}
