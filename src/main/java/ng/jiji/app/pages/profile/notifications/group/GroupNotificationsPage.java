/*
 * Follows the same paging and redraw scheme as the main notifications list, but the API hands back
 * raw JSON that is parsed here with the app's Gson into the shared response type. Rows open their
 * items with inGroup set, so an entry with a count above 1 follows its link instead of opening
 * another group list. Unlike the main list, tapping here does not clear the unread flag.
 */
package ng.jiji.app.pages.profile.notifications.group;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.pages.profile.notifications.NotificationsList;

/**
 * The notifications of one group (the request's region id holds the group's notification id),
 * paged on by the last id shown.
 */
public class GroupNotificationsPage extends BasePage {

    private final List<NotificationsList.Item> items = new ArrayList<>();
    private ViewGroup list;
    private View more;
    private View loading;
    private TextView empty;
    private boolean isLoading;
    private boolean hasMore = true;

    public GroupNotificationsPage() {
        this.layout = R.layout.fragment_group_notifications;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.profile_notifications);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = view.findViewById(R.id.list);
        more = view.findViewById(R.id.more);
        loading = view.findViewById(R.id.loading);
        empty = view.findViewById(R.id.empty);
        more.setOnClickListener(v -> load());
        if (items.isEmpty()) {
            load();
        } else {
            show();
        }
    }

    private void load() {
        if (isLoading) return;
        isLoading = true;
        loading.setVisibility(View.VISIBLE);
        int lastId = items.isEmpty() ? 0 : items.get(items.size() - 1).id;
        // lastId 0 asks for the first batch; later the id of the last shown item asks for the next
        // one.
        JijiApp.app().getApi().groupNotificationsDetail(request.getRegionId(), lastId, (json, status) -> {
            isLoading = false;
            if (isFinishing()) return;
            loading.setVisibility(View.GONE);
            // The shared handler judges the status and body; when it reports an error the list and
            // paging state stay as they were.
            if (handleError(status, json)) return;
            // A null body counts as an empty batch and ends paging.
            NotificationsList.Response page = json != null ? JijiApp.app().getGson().fromJson(json.toString(), NotificationsList.Response.class) : null;
            hasMore = page != null && page.notifications != null && !page.notifications.isEmpty();
            // Items are added only for a non-empty batch, so a null list never reaches addAll.
            if (hasMore) items.addAll(page.notifications);
            show();
        });
    }

    private void show() {
        list.removeAllViews();
        for (NotificationsList.Item item : items) {
            // inGroup true makes NotificationsList.open follow the item's link even when its count
            // is above 1.
            list.addView(NotificationsList.makeRow(getLayoutInflater(), list, item, v -> NotificationsList.open(this, item, true)));
        }
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        more.setVisibility(hasMore && !items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getPageName() {
        return "GroupNotifications";
    }
}
