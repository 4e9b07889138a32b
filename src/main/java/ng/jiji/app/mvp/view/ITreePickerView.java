package ng.jiji.app.mvp.view;

import java.util.List;

/**
 * A picker of one item of a tree, shown level by level: the opened items (path) and the items of
 * the level under the last of them.
 */
public interface ITreePickerView<T> {

    /** Shows the levels: one page per opened item, then a page with items. */
    void showLevel(List<T> path, List<T> items);

    /** Shows search results instead of the levels. */
    void showSearchResults(String query, List<T> items);

    /** Marks the chosen item and the path to it. */
    void showChosenItem(T item, List<T> path);

    void showLoading(boolean loading);

    void pickItemAndFinish(T item);
}
