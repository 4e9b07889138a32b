package ng.jiji.app.pages.profile.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.imageloader.utils.ImageLoadConfig;

/**
 * The user's notifications as /profile/notifications gives them, and how the notifications pages
 * show and open one.
 */
public class NotificationsList {

    /** {"status","notifications":[...]}; a page goes on after the last id shown. */
    public static class Response {
        @SerializedName("status")
        public String status;
        @SerializedName("notifications")
        public List<Item> notifications;
    }

    public static class Item {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("text")
        public String text;
        @SerializedName("date")
        public String date;
        @SerializedName("image")
        public String image;
        @SerializedName("link")
        public String link;
        @SerializedName("unread")
        public boolean unread;
        /** More than one: a group, opened as its own list. */
        @SerializedName("count")
        public int count;
    }

    public static View makeRow(LayoutInflater inflater, ViewGroup parent, Item item, View.OnClickListener listener) {
        View row = inflater.inflate(R.layout.item_user_notification, parent, false);
        TextView title = row.findViewById(R.id.tvTitle);
        title.setText(item.count > 1 ? item.title + " (" + item.count + ")" : item.title);
        title.setTypeface(null, item.unread ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        ((TextView) row.findViewById(R.id.tvText)).setText(item.text);
        ((TextView) row.findViewById(R.id.tvDate)).setText(item.date);
        ImageView image = row.findViewById(R.id.ivImage);
        image.setVisibility(item.image != null ? View.VISIBLE : View.GONE);
        ImageViewExtKt.loadImage(image, item.image, ImageLoadConfig.defaultConfig());
        row.setOnClickListener(listener);
        return row;
    }

    /**
     * A group opens its own list; else the link opens in the app when it knows it, or as a web page.
     */
    public static void open(BasePage page, Item item, boolean inGroup) {
        if (!inGroup && item.count > 1) {
            page.open(RequestBuilder.makeGroupNotifications(item.id));
            return;
        }
        if (item.link == null || item.link.isEmpty() || page.callbacks() == null) return;
        PageRequest request = page.callbacks().parseDeepLink(item.link, DeepLinkSource.IN_APP_PAGE);
        page.open(request != null ? request : RequestBuilder.makeWebSite(item.link, item.title));
    }
}
