package ng.jiji.app.views.popups;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Builds a popup menu at an anchor in two groups: the first-group items, then (after a divider)
 * the second-group items, each in the order added. Clicks go to the given listener by item id.
 */
public class PopupMenuBuilder {

    private static final int FIRST_GROUP = 1;
    private static final int SECOND_GROUP = 2;

    private final PopupMenu popupMenu;
    private int order = 0;

    public PopupMenuBuilder(Context context, View anchor, PopupMenu.OnMenuItemClickListener listener) {
        popupMenu = new PopupMenu(context, anchor);
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.getMenu().setGroupDividerEnabled(true);
    }

    public PopupMenuBuilder first(int id, CharSequence title) {
        return add(FIRST_GROUP, id, title);
    }

    public PopupMenuBuilder second(int id, CharSequence title) {
        return add(SECOND_GROUP, id, title);
    }

    public PopupMenu show() {
        popupMenu.show();
        return popupMenu;
    }

    private PopupMenuBuilder add(int group, int id, CharSequence title) {
        popupMenu.getMenu().add(group, id, group * 100 + order++, title);
        return this;
    }
}
