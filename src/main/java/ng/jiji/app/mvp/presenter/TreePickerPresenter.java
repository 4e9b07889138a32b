package ng.jiji.app.mvp.presenter;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ng.jiji.app.mvp.view.ITreePickerView;

/**
 * Drives a tree picker: loads a level when an item with children is opened, picks an item without
 * children (or a parent offered as "the whole of it"), searches all items. Tree reads run off the
 * main thread; the view is updated on it.
 */
public abstract class TreePickerPresenter<T, V extends ITreePickerView<T>> extends BasePresenter<V> {

    private final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    private List<T> path = new ArrayList<>();
    private String query = "";

    public TreePickerPresenter(V view) {
        super(view);
    }

    /** Reads the picker's input (the chosen item, options) from the starting intent's extras. */
    protected abstract void readExtras(Bundle extras);

    /** The item chosen when the picker opens, or null. */
    protected abstract T chosenItem() throws Exception;

    /** The items under the given one; null: the top level. */
    protected abstract List<T> childItems(T parent) throws Exception;

    /** The ancestors of the item, from the top level down. */
    protected abstract List<T> itemPath(T item) throws Exception;

    protected abstract List<T> searchItems(String query) throws Exception;

    protected abstract boolean hasChildren(T item) throws Exception;

    /** True when the item stands for its whole parent (picked, not opened). */
    protected abstract boolean isWholeParent(T item, List<T> path);

    public void present(Bundle extras) {
        readExtras(extras);
        load(() -> {
            T chosen = chosenItem();
            List<T> chosenPath = chosen == null ? Collections.emptyList() : itemPath(chosen);
            List<T> items = childItems(null);
            return () -> {
                path = new ArrayList<>();
                view.showLevel(path, items);
                if (chosen != null) {
                    view.showChosenItem(chosen, chosenPath);
                }
            };
        });
    }

    public void onItemChecked(T item) {
        if (isWholeParent(item, path)) {
            view.pickItemAndFinish(item);
            return;
        }
        load(() -> {
            if (!hasChildren(item)) {
                return () -> view.pickItemAndFinish(item);
            }
            // the opened item's ancestors are the levels above it, also for a search result
            List<T> newPath = new ArrayList<>(itemPath(item));
            newPath.add(item);
            List<T> items = childItems(item);
            final List<T> shownPath = newPath;
            return () -> {
                path = shownPath;
                query = "";
                view.showLevel(shownPath, items);
            };
        });
    }

    public void onSearch(String text) {
        final String q = text == null ? "" : text.trim();
        if (q.equals(query)) {
            return;
        }
        query = q;
        if (q.isEmpty()) {
            load(() -> {
                List<T> items = childItems(path.isEmpty() ? null : path.get(path.size() - 1));
                return () -> view.showLevel(path, items);
            });
            return;
        }
        load(() -> {
            List<T> found = searchItems(q);
            return () -> {
                if (q.equals(query)) {
                    view.showSearchResults(q, found);
                }
            };
        });
    }

    /**
     * Back steps up one level while a deeper level is open; false when there is none.
     */
    public boolean onBack() {
        if (path.isEmpty() || !query.isEmpty()) {
            return false;
        }
        path = new ArrayList<>(path.subList(0, path.size() - 1));
        load(() -> {
            List<T> items = childItems(path.isEmpty() ? null : path.get(path.size() - 1));
            return () -> view.showLevel(path, items);
        });
        return true;
    }

    protected interface Load {
        Runnable run() throws Exception;
    }

    private void load(Load work) {
        view.showLoading(true);
        executor.submit(() -> {
            Runnable show;
            try {
                show = work.run();
            } catch (Exception e) {
                e.printStackTrace();
                show = null;
            }
            final Runnable result = show;
            getHandler().post(() -> {
                // The picker may have closed while the tree was read.
                if (view == null || view instanceof Activity && ((Activity) view).isFinishing()) {
                    return;
                }
                view.showLoading(false);
                if (result != null) {
                    result.run();
                }
            });
        });
    }
}
