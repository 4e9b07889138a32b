package ng.jiji.utils.interfaces;

import java.util.List;

/**
 * Navigation over a tree of items addressed by int ids.
 */
public interface ITreeItemProvider<T> {

    T getItem(int id) throws Exception;

    T getParentItem(int id) throws Exception;

    List<T> getItems(int[] ids) throws Exception;

    List<T> getAllItems() throws Exception;

    List<T> getChildItems(T parent) throws Exception;

    /** The chain of ancestors of item, from the top level down. */
    List<T> getItemPath(T item) throws Exception;

    List<T> search(String query) throws Exception;
}
