/*
 * Runs autocomplete lookups as tasks on one background thread. getItemsForQuery normalizes the
 * query, skips repeats and cancels the previous task. For an empty query it submits a history
 * task; for a query of three or more characters it submits a suggestions task. Tasks post messages
 * to a SuggestionsResultHandler built around the result receiver. The single-thread executor runs
 * tasks in submission order, and cancel(true) interrupts a running one. q keeps the last requested
 * query, which the adapter reads for highlighting.
 */
package ng.jiji.app.views.autocomplete;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AutocompleteItemsProvider implements IAutocompleteProvider {
	private final IAutoCompleteRepository repository;
	private ExecutorService executor;
	private String q;
	private Future taskRef;
	private Handler handler;

	public AutocompleteItemsProvider(IAutoCompleteRepository repository, OnSuggestionsResult resultReceiver) {
		this.repository = repository;
		this.executor = Executors.newSingleThreadExecutor();
		this.handler = new SuggestionsResultHandler(resultReceiver);
	}

	@Override
	public String getQuery() {
		return q;
	}

	@Override
	public void getItemsForQuery(String query, Map<String, String> filters) {
		// Trims and collapses runs of whitespace: "  red   car " becomes "red car".
		String q = query.trim().replaceAll("\\s\\s+", " ");
		if (q.equals(this.q))
			return;

		// q is stored before the length check. A one- or two-character query therefore cancels the
		// previous task, submits nothing, and is skipped if repeated.
		this.q = q;

		if (taskRef != null) {
			// cancel running request for previous query:
			try {
				taskRef.cancel(true);
				taskRef = null;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}

		// An empty query loads history, up to 3 entries with a top-search limit of 36.
		if (q.isEmpty())
			taskRef = executor.submit(new GetTopSearchesWithHistoryTask(repository, handler, 3, 36));
		else {
			if (q.length() < 3) return;
			taskRef = executor.submit(new GetSearchSuggestionsTask(repository, q, filters, handler, 36));
		}
	}

	/**
	 * Removes an item from the search history, keeping the displayed suggestions.
	 */
	@Override
	public void removeHistoryItem(List<AutocompleteItem> items, AutocompleteItem item) {
		if (taskRef != null) {
			// cancel running request for previous query:
			try {
				taskRef.cancel(true);
				taskRef = null;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		// Only SUGGEST rows are passed on to the removal task.
		List<AutocompleteItem> filteredItems = new ArrayList<>();
		if (items != null) {
			for (AutocompleteItem it : items)
				if (it.getType() == AutocompleteItem.Type.SUGGEST)
					filteredItems.add(it);
		}
		// With q reset to "", a later empty query counts as a repeat and submits nothing, while
		// any non-empty query is looked up again.
		this.q = "";
		taskRef = executor.submit(new RemoveSearchFromHistoryTask(repository, handler, filteredItems, item, 3, 7));
	}
}
