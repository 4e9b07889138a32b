/*
 * Keeps every loaded notification in one list, asks the server for the next batch after the last
 * loaded id, and redraws all rows from that list. The list is a field of the page, so when the
 * view is created again the items are drawn rather than fetched again. Tapping an unread item
 * clears its flag locally, tells the server, redraws, then hands the item to the shared opener.
 */
package ng.jiji.app.pages.profile.notifications;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.api.model.response.BaseResponse;
import ng.jiji.app.common.page.base.view.BasePage;

/**
 * The signed-in user's notifications, newest first, paged on by the last id shown; opening one
 * marks it read.
 */
public class NotificationsPage extends BasePage {

    private final List<NotificationsList.Item> items = new ArrayList<>();
    private ViewGroup list;
    private View more;
    private View loading;
    private TextView empty;
    private boolean isLoading;
    /**
     * Starts true and turns false once a batch comes back empty or missing, which hides the more
     * button.
     */
    private boolean hasMore = true;

    public NotificationsPage() {
        this.layout = R.layout.fragment_user_notifications;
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
        // One request at a time; taps on more while loading are ignored.
        if (isLoading) return;
        isLoading = true;
        loading.setVisibility(View.VISIBLE);
        // 0 asks for the first batch; after that the cursor is the last item's id, so a list
        // ending at id 42 asks for what follows 42.
        int lastId = items.isEmpty() ? 0 : items.get(items.size() - 1).id;
        JijiApp.app().getApi().sellerNotifications(lastId, NotificationsList.Response.class, response -> {
            // Cleared before the finishing check so a later load is not blocked.
            isLoading = false;
            if (isFinishing()) return;
            loading.setVisibility(View.GONE);
            if (!response.isSuccess() || response.getResult() == null) {
                if (!handleError(response.getStatus(), response.getErrorBody())) {
                    showInstantMessage(1000, R.string.connection_error);
                }
                return;
            }
            List<NotificationsList.Item> page = response.getResult().notifications;
            // An empty batch marks the end, so the end is found only by one extra request that
            // returns nothing.
            hasMore = page != null && !page.isEmpty();
            if (page != null) items.addAll(page);
            show();
        });
    }

    private void show() {
        list.removeAllViews();
        for (NotificationsList.Item item : items) {
            list.addView(NotificationsList.makeRow(getLayoutInflater(), list, item, v -> onItemClick(item)));
        }
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // More shows only while further batches may exist and something is listed; an empty list
        // shows the empty text instead.
        more.setVisibility(hasMore && !items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onItemClick(NotificationsList.Item item) {
        if (item.unread) {
            item.unread = false;
            // The read mark is sent without waiting and its reply is ignored, so the local flag
            // stays cleared even if the call fails.
            JijiApp.app().getApi().userTrackNotifications2(item.id, BaseResponse.class, response -> { });
            show();
        }
        NotificationsList.open(this, item, false);
    }

    @Override
    public String getPageName() {
        return "Notifications";
    }
}
