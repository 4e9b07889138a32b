/*
 * Deletes one history entry through the repository and then rebuilds the empty-query list. The
 * deletion comes first so that the history read next no longer holds the removed search. The task
 * reports only by posting a Message to the handler: arg1 is the Status ordinal, obj is the items,
 * and the data bundle carries a null "query", which marks the result as the empty-query list.
 */
package ng.jiji.app.views.autocomplete;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.utils.interfaces.Status;

/**
 * Removes one search from the user's history, then posts the empty-query list again: the header
 * and up to historyLimit history entries, followed by up to suggestionsLimit of the suggestions that
 * were shown.
 */
class RemoveSearchFromHistoryTask implements Runnable {

    private final IAutoCompleteRepository repository;
    private final Handler handler;
    private final List<AutocompleteItem> suggestions;
    private final AutocompleteItem item;
    private final int historyLimit;
    private final int suggestionsLimit;

    RemoveSearchFromHistoryTask(IAutoCompleteRepository repository, Handler handler,
                                List<AutocompleteItem> suggestions, AutocompleteItem item,
                                int historyLimit, int suggestionsLimit) {
        this.repository = repository;
        this.handler = handler;
        this.suggestions = suggestions;
        this.item = item;
        this.historyLimit = historyLimit;
        this.suggestionsLimit = suggestionsLimit;
    }

    @Override
    public void run() {
        try {
            repository.removeSearch(item.getText());
            List<AutocompleteItem> items = new ArrayList<>();
            List<String> history = repository.getLatestUserSearches(historyLimit);
            // A null or empty history adds no header, and the list then holds only the kept
            // suggestions.
            if (history != null && !history.isEmpty()) {
                items.add(new AutocompleteItem("Already searched", AutocompleteItem.Type.HEADER));
                for (String s : history) {
                    items.add(new AutocompleteItem(s, AutocompleteItem.Type.HISTORY));
                }
            }
            // Suggestions keep their shown order and are cut at suggestionsLimit, e.g. a limit of
            // 3 with 5 shown keeps the first three.
            for (int i = 0; i < suggestions.size() && i < suggestionsLimit; i++) {
                items.add(suggestions.get(i));
            }
            postResult(items, Status.S_OK);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one in removeSearch, posts a null list with S_ERROR.
            postResult(null, Status.S_ERROR);
        }
    }

    private void postResult(List<AutocompleteItem> result, Status status) {
        Message message = handler.obtainMessage(0, status.ordinal(), 0, result);
        Bundle data = new Bundle();
        data.putString("query", null);
        message.setData(data);
        handler.sendMessage(message);
    }
}
