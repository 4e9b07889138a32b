/*
 * Builds Android notifications for chat messages, ad renewal prompts, recommendations,
 * saved-search results, similar ads, phone-number views and generic push payloads, and routes a
 * tap on a stored notification to an app page. The `createXxxForExtra` methods take a push data
 * map and fetch ads and images synchronously, within the call, through the API and a `FileCache`.
 * The `createXxxCustom` methods fill a caller-supplied builder with `RemoteViews`. They return a
 * notification entity whose info Bundle (`title`, `text`, `img_url`, `link`, `content`) is what
 * `openNotification` later reads. Button taps become service intents to `JijiService`, carrying an
 * action string under `REQUEST_CODE` and the ads serialized as JSON strings.
 */
package ng.jiji.app.fcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.annimon.stream.Stream;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.analytics.events.Event;
import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.deeplinks.DeepLink;
import ng.jiji.app.managers.Parsers;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.ProfileManagerKt;
import ng.jiji.app.managers.adcontacts.AdItemReferral;
import ng.jiji.app.model.Profile;
import ng.jiji.app.net.ApiPrefs;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatRoom;
import ng.jiji.app.pages.chatrooms.model.MessagesConverter;
import ng.jiji.app.pages.lists.dynamic_ads.DynamicAdListParser;
import ng.jiji.app.pages.lists.dynamic_ads.DynamicAdsRequest;
import ng.jiji.app.service.JijiService;
import ng.jiji.app.storage.NotificationCenter;
import ng.jiji.app.ui.advert.AdvertFragment;
import ng.jiji.app.ui.adverts.filters.SearchRequest;
import ng.jiji.app.ui.adverts.filters.SearchRequestConverter;
import ng.jiji.app.ui.seller.SellerFragment;
import ng.jiji.app.utils.AdvertPostProcessor;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad_list.BaseAdList;
import ng.jiji.bl_entities.ad_visited.AdContactViewItem;
import ng.jiji.imageloader.ImageLoader;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.networking.http.HttpMethod;
import ng.jiji.networking.requests.JSONResponse;
import ng.jiji.networking.tasks.FileDownloadTask;
import ng.jiji.utils.dates.DateUtils;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local notifications manager
 */
public final class NotificationUtils {
    /**
     * Fixed request code for the chat content intent. Each new chat notification uses this code
     * and the action `CHAT_MESSAGE`, so with `FLAG_UPDATE_CURRENT` the newest chat's extras
     * replace those of the pending intent already issued.
     */
    public static final int CHAT_REQUEST_CODE = 50;
    /**
     * Extra key under which the slider buttons pass the original push Bundle to `JijiService`.
     */
    public static final String PARAM_NOTIFICATION = "notification";
    /**
     * Extra key for the button action string given to `JijiService`, such as
     * "ng.jiji.app.ACTION_BUTTON2" or "ng.jiji.app.ACTION_LEFT".
     */
    public static final String REQUEST_CODE = "request_code";

    /**
     * Resolves the drawable named "notification" in the running package by name. `getIdentifier`
     * returns 0 for a missing name rather than throwing, so that 0 is passed on. The compiled
     * `R.drawable.notification` is used only when the lookup itself throws, and that failure is
     * reported to Crashlytics.
     */
    public static int getNotificationDrawableIdSafe(Context context) {
        int id;
        try {
            id = context.getResources().getIdentifier("notification", "drawable", context.getPackageName());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            id = R.drawable.notification;
        }
        return id;
    }

    /**
     * Same name lookup for any drawable; `createTwoIconsCustomNotification` uses it for "profile"
     * and "default_no". On an exception it falls back to the notification drawable, not to the
     * requested one.
     */
    public static int getRemoteDrawableIdSafe(Context context, String drawableName) {
        int id;
        try {
            id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            id = R.drawable.notification;
        }
        return id;
    }

    /**
     * Looks up "ic_push" by name in the same way, but a failure is only printed, not reported.
     */
    static int getLauncherDrawableIdSafe(Context context) {
        int id;
        try {
            id = context.getResources().getIdentifier("ic_push", "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            id = R.drawable.ic_push;
        }
        return id;
    }

    /**
     * Returns "ic_push" as a Bitmap because the custom layouts here set icons with
     * `setImageViewBitmap`. `decodeResource` yields null if the resolved id cannot be decoded, for
     * example when it is 0.
     */
    private static Bitmap getLauncherDrawableBitmap(Context context) {
        int id;
        try {
            id = context.getResources().getIdentifier("ic_push", "drawable", context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            id = R.drawable.ic_push;
        }
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * Returns a finished chat notification. A tap opens `JijiActivity` with action `CHAT_MESSAGE`,
     * the chat as JSON under "chat" and, when given, the deep link under "link".
     */
    public static Notification createChatNotification(Context context, ChatRoom chat, boolean isRestricted, Uri deeplink) {
        Intent intent = new Intent(context, JijiActivity.class);
        // Serialization failures are swallowed, so the notification is still built with just the
        // action and whatever extras were set before the failure.
        try {
            intent.setAction("CHAT_MESSAGE");
            intent.putExtra("chat", MessagesConverter.toJSON(chat).toString());
            if (deeplink != null) {
                intent.putExtra("link", deeplink.toString());
            }
        } catch (Exception ignored) {
        }
        // `NEW_TASK` lets the pending intent start the activity from outside any task. `CLEAR_TOP`
        // brings an existing `JijiActivity` forward and removes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int flags;
        // On API 31 and later a pending intent must declare its mutability, so `FLAG_MUTABLE` is
        // added only there. `FLAG_ONE_SHOT` makes the intent usable once, and
        // `FLAG_UPDATE_CURRENT` refreshes extras on a matching pending intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, CHAT_REQUEST_CODE, intent, flags);

        // Uses the `IMPORTANT_SOUND` channel. On Android 8 and later the channel's settings govern
        // sound and importance; the priority set below applies to older versions.
        NotificationCompat.Builder builder = NotificationChannels.createNotificationBuilder(context, NotificationChannels.Channel.IMPORTANT_SOUND);

        builder.setContentIntent(pendingIntent).setAutoCancel(true)
                .setSmallIcon(getNotificationDrawableIdSafe(context))
                .setPriority(Notification.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // By day the custom raw sound and default notification effects are requested. Outside the
        // hours `DateUtils.isDayTime` accepts, the sound is cleared so the message arrives
        // silently.
        if (DateUtils.isDayTime()) {
            builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.jiji_new_message));
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder.setSound(null);
        }

        Bundle info = new Bundle();
        try {
            // The avatar is fetched at 192 px. The large icon and "img_url" are set only when a
            // bitmap comes back, and any exception leaves the notification without a large icon.
            String url = chat.getUserAvatarUrl();
            if (url != null && !url.isEmpty()) {
                FileCache cache = new FileCache(context);
                Bitmap bmp = ImageLoader.getBitmapFromFileOrUrl(url, cache, 192);
                if (bmp != null) {
                    builder.setLargeIcon(bmp);
                    info.putString("img_url", url);
                }
            }
        } catch (Exception ignored) {
        }

        try {
            // A chat without a user name is titled with the app name string resource.
            String title = chat.getUserName() == null
                    ? context.getString(R.string._app_name)
                    : chat.getUserName();
            builder.setContentTitle(title);
            info.putString("title", title);
            ChatMessageItem lastMsg = chat.getLastMessage();
            if (lastMsg != null) {
                // Body text is chosen in order: audio, then sticker, then message text, then
                // images. A last message with three images and no text gives "Photos"; one image
                // gives "Photo".
                String text;
                if (lastMsg.hasAudio()) {
                    text = "Voice message";
                } else if (lastMsg.hasSticker()) {
                    text = "Sticker";
                } else if (lastMsg.hasMessage()) {
                    text = lastMsg.getMessage();
                } else if (lastMsg.hasImage() && lastMsg.getImages().length() != 1) {
                    text = "Photos";
                } else {
                    text = "Photo";
                }
                // `getMessage` may still return null or an empty string, so such a message is
                // shown as "Photo" rather than an empty line.
                if (text == null || text.isEmpty()) {
                    text = "Photo";
                }
                builder.setContentText(text);
                info.putString("text", text);
                info.putString("big_text", text);
            }
        } catch (Exception ignored) {
        }

        try {
            info.putString("link", "jiji://content/profile-messages");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder.build();
    }

    /**
     * Fills the caller's builder with a two-button renewal prompt for one ad and returns a
     * notification entity of type `MY_ADS`. A body tap opens `JijiActivity` with action
     * "Renew_notification" and the ad as JSON.
     */
    public static ng.jiji.bl_entities.notification.Notification createRenewNotificationCustom(Context context, NotificationCompat.Builder builder, AdItem item) {
        Intent intent = new Intent("Renew_notification", null, context, JijiActivity.class);
        intent.putExtra("ad", Parsers.forAdItem().jsonify(item).toString());
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 is shared with the other content intents in this class. Their actions
        // differ, so each kind keeps its own pending intent, while a second renew notification
        // replaces the earlier ad extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        builder.setContentIntent(pendingIntent);

        FileCache cache = new FileCache(context);

        int categoryId = item.getCategoryId();
        String prefix, title, subtitle;
        switch (categoryId) {
            case 9:
                prefix = "Yes, I have";
                // "{title}" in the configured text is replaced with the ad title. With the default
                // subtitle text and an ad titled "Red bike", the result is "Have you sold Red bike
                // already?".
                title = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_title", "Jiji - Buy & Sell").replace("{title}", item.getTitle());
                subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_subtitle", "Have you managed to sell/rent out your real estate already?").replace("{title}", item.getTitle());
                break;
            case 47:
                prefix = "Yes, I've found";
                title = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_title_jobs", "Jiji - Buy & Sell").replace("{title}", item.getTitle());
                subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_subtitle_jobs", "Have you found an applicant already?").replace("{title}", item.getTitle());
                break;
            case 110:
                prefix = "Yes, I've found";
                title = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_title_cvs", "Jiji - Buy & Sell").replace("{title}", item.getTitle());
                subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_subtitle_cvs", "Have you found a job already?").replace("{title}", item.getTitle());
                break;

            default:
                prefix = "Yes, I've sold";
                title = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_title", "Jiji - Buy & Sell").replace("{title}", item.getTitle());
                subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_renew_subtitle", "Have you sold {title} already?").replace("{title}", item.getTitle());
                break;
        }

        Bitmap image = null;

        Bundle info = new Bundle();

        // The ad image is loaded at full screen width. When the URL is empty or loading fails, the
        // bundled `default_no` drawable stands in.
        String url = item.getImgUrl();
        if (url != null && !url.isEmpty()) {
            image = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);
        }
        if (image == null) {
            int id = R.drawable.default_no;
            image = BitmapFactory.decodeResource(context.getResources(), id);
        }

        // Expanded layout: ad card plus left and right buttons.
        RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout_renew);

        customNoti.setTextViewText(R.id.left, prefix);
        customNoti.setTextViewText(R.id.right, "No, I haven't");

        // Button codes 4 and 5 become service request codes 110 and 111 in
        // `createRenewServiceIntent`.
        customNoti.setOnClickPendingIntent(R.id.left, createRenewServiceIntent(context, 4, item));
        customNoti.setOnClickPendingIntent(R.id.right, createRenewServiceIntent(context, 5, item));

        customNoti.setImageViewBitmap(R.id.image, image);
        customNoti.setTextViewText(R.id.adTitle, item.getTitle());
        customNoti.setTextViewText(R.id.adDescription, TextUtils.html(item.getDescriptionOrAttrs(true)));
        customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(item.getPlaceDate()));

        // A non-empty original price gets the configured currency symbol in front: with symbol S
        // and price "5000" the text is "S5000". Otherwise the ad's own price text is shown as is.
        String price = item.getOriginalPrice();
        if (price != null && !price.isEmpty()) {
            price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
        } else {
            price = item.getPriceText();
        }
        customNoti.setTextViewText(R.id.adPrice, price);

        customNoti.setTextViewText(R.id.title, title);
        customNoti.setTextViewText(R.id.subtitle, subtitle);

        customNoti.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
        builder.setCustomBigContentView(customNoti);

        // Collapsed layout: title, subtitle and the ad image (or the launcher bitmap) as its icon.
        RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout);

        customNotification.setTextViewText(R.id.title, title);
        customNotification.setTextViewText(R.id.subtitle, subtitle);
        if (image != null) {
            customNotification.setImageViewBitmap(R.id.icon, image);
        } else {
            customNotification.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
        }
        builder.setContent(customNotification);

        try {
            info.putString("title", title);
            info.putString("text", subtitle);
            info.putString("big_text", subtitle);

            url = item.getImgUrl();
            // Only URLs not starting with "/" are stored as "img_url", so root-relative paths are
            // kept out of the saved notification.
            if (url != null && !url.isEmpty() && !url.startsWith("/")) {
                info.putString("img_url", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With no "content" key and type `MY_ADS`, `openNotification` reaches its default
            // branch and resolves this link through `parseDeepLink`.
            info.putString("link", "jiji://content/profile-adverts");
            return new ng.jiji.bl_entities.notification.Notification(info, ng.jiji.bl_entities.notification.Notification.Type.MY_ADS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Turns a button code into the action string sent to the service, e.g. 3 gives
     * "ng.jiji.app.ACTION_BUTTON3".
     */
    private static String buttonAction(int id) {
        return "ng.jiji.app.ACTION_BUTTON" + id;
    }

    /**
     * Converts the ads to JSON objects with the ad list parser and then to strings, so they travel
     * in the intent as a `String[]` extra.
     */
    private static String[] serializeAds(List<? extends AdItem> ads) {
        return Stream.of(Parsers.forAdList().saveList(ads, new ArrayList<JSONObject>()))
                .map(JSONObject::toString)
                .toArray(String[]::new);
    }

    /**
     * Builds a slider button's service intent. It carries the action name, the whole ad list and
     * the original push Bundle.
     */
    private static PendingIntent createIntentForSliderButtonAction(Context context, String action, List<AdItem> ads, Bundle notification) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(REQUEST_CODE, action);
        intent.putExtra(PARAM_NOTIFICATION, notification);
        intent.putExtra("ads", serializeAds(ads));
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // The request code is the action's hash masked to its low 8 bits, a value from 0 to 255,
        // so the left and right actions get request codes derived from their own strings.
        return PendingIntent.getService(appContext, action.hashCode() & 0x0ff, intent, flags);
    }

    /**
     * Recommendation buttons pass the recommendation key and found count along with the ads.
     */
    private static PendingIntent createRecommendedServiceIntent(Context context, int requestCode, List<AdItem> ads, int found, int key) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(REQUEST_CODE, buttonAction(requestCode));
        intent.putExtra("ads", serializeAds(ads));
        intent.putExtra("key", key);
        intent.putExtra("found", found);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // The offset 102 maps button 0 to 102 and button 1 to 103. Together with the offsets 104,
        // 106 and 108 below, the eight button codes 0–7 land on 102, 103, 106, 107, 110, 111, 114
        // and 115, so no two buttons share a pending intent.
        return PendingIntent.getService(appContext, requestCode + 102, intent, flags);
    }

    /**
     * Renew buttons pass the single ad as JSON under "ad" rather than a list.
     */
    private static PendingIntent createRenewServiceIntent(Context context, int requestCode, AdItem item) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(REQUEST_CODE, buttonAction(requestCode));
        intent.putExtra("ad", Parsers.forAdItem().jsonify(item).toString());
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getService(appContext, requestCode + 106, intent, flags);
    }

    /**
     * Search buttons pass the saved search JSON; codes 2 and 3 become 106 and 107.
     */
    private static PendingIntent createSearchServiceIntent(Context context, int requestCode, List<AdItem> ads, int found, String searchJson) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(REQUEST_CODE, buttonAction(requestCode));
        intent.putExtra("ads", serializeAds(ads));
        intent.putExtra("search", searchJson);
        intent.putExtra("found", found);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getService(appContext, requestCode + 104, intent, flags);
    }

    /**
     * Similar-ads buttons pass the request parameters as a JSON string under "post_data"; codes 6
     * and 7 become 114 and 115.
     */
    private static PendingIntent createSimilarAdsServiceIntent(Context context, int requestCode, List<AdItem> ads, int found, JSONObject params) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, JijiService.class);
        intent.putExtra(REQUEST_CODE, buttonAction(requestCode));
        intent.putExtra("ads", serializeAds(ads));
        intent.putExtra("post_data", params.toString());
        intent.putExtra("found", found);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        return PendingIntent.getService(appContext, requestCode + 108, intent, flags);
    }

    /**
     * Fills the builder with a recommendation card for the first ad whose image loads. It returns
     * an entity linking to the recommendation list for the given key.
     */
    public static ng.jiji.bl_entities.notification.Notification createRecommendedNotificationCustom(Context context, NotificationCompat.Builder builder, List<AdItem> ads, int found, int key) {
        Intent intent = new Intent("Notification_recommended", null, context, JijiActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("found", found);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        builder.setContentIntent(pendingIntent);

        FileCache cache = new FileCache(context);

        // Up to six images are downloaded into the file cache first, so the loads in the loop
        // below can be served from disk.
        precacheImagesForNotification(ads, cache);

        // The count shown is capped: `found` 7 gives "7", while 20 or 25 give "20+".
        String count = found >= 20 ? "20+" : (found + "");
        String title = JijiApp.app().getConfigProvider().getPrefs().getString("push_recom_title", "Jiji - Buy & Sell").replace("{count}", count);
        String subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_recom_subtitle", "Check {count} New Ads you might like").replace("{count}", count);

        Bundle info = new Bundle();

        AdItem firstAdItem = null;
        Bitmap image = null;
        // Walks the ads until one image loads. Both layouts are built from that ad, and the loop
        // stops. If no image loads, the builder keeps its plain content and gets no custom views.
        for (AdItem adItem : ads) {
            // todo: use precached result
            String url = adItem.getImgUrl();
            if (url != null && !url.isEmpty()) {
                Bitmap bmp = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);
                if (bmp != null) {
                    firstAdItem = adItem;
                    image = bmp;
                    RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout);

                    // Button codes 0 and 1 become service request codes 102 and 103.
                    customNoti.setOnClickPendingIntent(R.id.left, createRecommendedServiceIntent(context, 0, ads, found, key));
                    customNoti.setOnClickPendingIntent(R.id.right, createRecommendedServiceIntent(context, 1, ads, found, key));

                    customNoti.setImageViewBitmap(R.id.image, image);
                    customNoti.setTextViewText(R.id.adTitle, adItem.getTitle());
                    customNoti.setTextViewText(R.id.adDescription, TextUtils.html(adItem.getDescriptionOrAttrs(true)));
                    customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(adItem.getPlaceDate()));

                    String price = adItem.getOriginalPrice();
                    if (price != null && !price.isEmpty()) {
                        price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
                    } else {
                        price = adItem.getPriceText();
                    }
                    customNoti.setTextViewText(R.id.adPrice, price);

                    customNoti.setTextViewText(R.id.title, title);
                    customNoti.setTextViewText(R.id.subtitle, subtitle);

                    customNoti.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    builder.setCustomBigContentView(customNoti);

                    RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout);

                    customNotification.setTextViewText(R.id.title, title);
                    customNotification.setTextViewText(R.id.subtitle, subtitle);
                    // The collapsed icon is requested at 50 dp: on a screen with density 3.0 that
                    // is 150 px.
                    Bitmap smallIcon = ImageLoader.getBitmapFromFileOrUrl(url, cache, (int) (50 * (context.getResources().getDisplayMetrics().density)));
                    if (smallIcon != null) {
                        customNotification.setImageViewBitmap(R.id.icon, smallIcon);
                    } else {
                        customNotification.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    }
                    builder.setContent(customNotification);

                    break;
                }
            }
        }
        try {
            // With no loaded image the first ad supplies the info. An empty list makes `get(0)`
            // throw; the exception is caught, and the entity is still returned with only its link.
            if (firstAdItem == null) {
                firstAdItem = ads.get(0);
            }
            info.putString("title", title);
            info.putString("text", subtitle);
            info.putString("big_text", subtitle);

            String url = firstAdItem.getImgUrl();
            if (url != null && !url.isEmpty() && !url.startsWith("/")) {
                info.putString("img_url", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            info.putString("link", "jiji://content/recommendations/" + key);
            return new ng.jiji.bl_entities.notification.Notification(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds a notification saying a user viewed the phone number on one of the owner's ads, with
     * the ad image and the viewer's avatar. A tap leads to the chat with that viewer.
     */
    public static ng.jiji.bl_entities.notification.Notification createCvToMyAdsNotificationCustom(Context context, NotificationCompat.Builder builder, List<AdContactViewItem> ads, int found) {
        FileCache cache = new FileCache(context);

        // Only entries that have both an ad image URL and an avatar URL are precached, with no cap
        // on their number.
        precacheImagesForCvToMyAdsNotification(ads, cache);
        String userName = null;
        // The first non-empty viewer name is used; if none is found the name is "User".
        for (AdContactViewItem item : ads) {
            String un = item.getCvUserName();
            if (un != null && !un.isEmpty()) {
                userName = un;
                break;
            }
        }
        if (userName == null)
            userName = "User";

        String title = context.getString(R.string.viewed_your_phone_number, userName);
        String subtitle = context.getString(R.string.chat_start);

        Bundle info = new Bundle();

        AdContactViewItem firstAdItem = null;
        Bitmap image = null;
        Bitmap avatar = null;
        for (AdContactViewItem adItem : ads) {
            String url = adItem.getImgUrl();
            String avatarUrl = adItem.getCvUserAvatarUrl();
            // For each entry with an ad image URL, the avatar is reloaded, so `avatar` always
            // belongs to the entry being tried. Entries whose ad image fails to load are skipped.
            if (url != null && !url.isEmpty()) {

                Bitmap bmp = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);

                if (avatarUrl == null || avatarUrl.isEmpty()) {
                    avatar = null;
                } else {
                    avatar = ImageLoader.getBitmapFromFileOrUrl(avatarUrl, cache, context.getResources().getDisplayMetrics().widthPixels);
                }
                if (bmp != null) {
                    firstAdItem = adItem;
                    image = bmp;
                    RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout_advert_two_icons);

                    customNoti.setImageViewBitmap(R.id.image, image);
                    // A missing avatar falls back to the bundled profile drawable in both layouts.
                    if (avatar != null) {
                        customNoti.setImageViewBitmap(R.id.icon_right, avatar);
                    } else {
                        customNoti.setImageViewResource(R.id.icon_right, R.drawable.profile);
                    }
                    customNoti.setTextViewText(R.id.adTitle, adItem.getTitle());
                    customNoti.setTextViewText(R.id.adDescription, TextUtils.html(adItem.getDescriptionOrAttrs(true)));
                    customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(adItem.getPlaceDate()));

                    String price = adItem.getOriginalPrice();
                    if (price != null && !price.isEmpty()) {
                        price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
                    } else {
                        price = adItem.getPriceText();
                    }
                    customNoti.setTextViewText(R.id.adPrice, price);

                    customNoti.setTextViewText(R.id.title, title);
                    customNoti.setTextViewText(R.id.subtitle, subtitle);

                    customNoti.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    builder.setCustomBigContentView(customNoti);

                    RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout_two_icons);

                    customNotification.setTextViewText(R.id.title, title);
                    customNotification.setTextViewText(R.id.subtitle, subtitle);
                    Bitmap smallIcon = ImageLoader.getBitmapFromFileOrUrl(url, cache, (int) (50 * (context.getResources().getDisplayMetrics().density)));
                    if (smallIcon != null) {
                        customNotification.setImageViewBitmap(R.id.icon, smallIcon);
                    } else {
                        customNotification.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    }
                    if (avatar != null) {
                        customNotification.setImageViewBitmap(R.id.icon_right, avatar);
                    } else {
                        customNotification.setImageViewResource(R.id.icon_right, R.drawable.profile);
                    }
                    builder.setContent(customNotification);
                    break;
                }
            }
        }
        try {
            // An empty list makes `get(0)` throw here. The exception is caught, and `firstAdItem`
            // stays null for the link step below.
            if (firstAdItem == null) {
                firstAdItem = ads.get(0);
            }
            info.putString("title", title);
            info.putString("text", subtitle);
            info.putString("big_text", subtitle);

            String url = firstAdItem.getImgUrl();
            if (url != null && !url.isEmpty() && !url.startsWith("/")) {
                info.putString("img_url", url);
            }

            // The avatar URL is kept under "cv_user_avatar_url" under the same rule as "img_url".
            url = firstAdItem.getCvUserAvatarUrl();
            if (url != null && !url.isEmpty() && !url.startsWith("/")) {
                info.putString("cv_user_avatar_url", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String linkToChat = null;
        try {
            linkToChat = String.format("jiji://content/profile-messages-%s-%s", String.valueOf(firstAdItem.getCvUserId()), String.valueOf(firstAdItem.getId()));
            info.putString("link", linkToChat);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content intent is built last because it carries `linkToChat`, which may be null
        // here.
        Intent intent = new Intent("CV_to_my_ads", null, context, JijiActivity.class);
        intent.putExtra("found", found);
        intent.putExtra("link", linkToChat);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        builder.setContentIntent(pendingIntent);
        // Without a chat link no entity is returned, although the builder already has its content
        // intent and possibly custom views.
        return linkToChat != null ? new ng.jiji.bl_entities.notification.Notification(info) : null;
    }

    /**
     * Applies the ad card layout to the builder using the first ad whose image loads, with titles
     * taken from the push Bundle. It returns false when no image loads, leaving the builder
     * without custom views.
     */
    public static boolean setNotificationStyleSlider(Context context, NotificationCompat.Builder builder, List<AdItem> ads, Bundle notification) {

        FileCache cache = new FileCache(context);

        precacheImagesForNotification(ads, cache);

        Profile profile = ProfileManager.instance.getProfile();
        // The title and text are resolved by `ProfileManagerKt.templateOrFixedString` from the
        // fixed value, the template and the current profile.
        String title = ProfileManagerKt.templateOrFixedString(profile, notification.getString("title", null), notification.getString("template_title"));
        String subtitle = ProfileManagerKt.templateOrFixedString(profile, notification.getString("text", null), notification.getString("template_text"));

        for (AdItem adItem : ads) {
            String url = adItem.getImgUrl();
            if (url != null && !url.isEmpty()) {

                Bitmap image = null;
                // A failing image load is swallowed, so the loop moves on to the next ad.
                try {
                    image = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);
                } catch (Exception ignored) {}
                if (image != null) {
                    RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout);

                    // The two buttons send fixed LEFT and RIGHT action names instead of numbered
                    // ones, together with the full list and the push Bundle.
                    customNoti.setOnClickPendingIntent(R.id.left, createIntentForSliderButtonAction(context, "ng.jiji.app.ACTION_LEFT", ads, notification));
                    customNoti.setOnClickPendingIntent(R.id.right, createIntentForSliderButtonAction(context, "ng.jiji.app.ACTION_RIGHT", ads, notification));

                    customNoti.setImageViewBitmap(R.id.image, image);
                    customNoti.setTextViewText(R.id.adTitle, adItem.getTitle());
                    customNoti.setTextViewText(R.id.adDescription, TextUtils.html(adItem.getDescriptionOrAttrs(true)));
                    customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(adItem.getPlaceDate()));

                    String price = adItem.getOriginalPrice();
                    if (price != null && !price.isEmpty()) {
                        price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
                    } else {
                        price = adItem.getPriceText();
                    }
                    customNoti.setTextViewText(R.id.adPrice, price);

                    customNoti.setTextViewText(R.id.title, title);
                    customNoti.setTextViewText(R.id.subtitle, subtitle);

                    customNoti.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    builder.setCustomBigContentView(customNoti);

                    RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout);
                    customNotification.setTextViewText(R.id.title, title);
                    customNotification.setTextViewText(R.id.subtitle, subtitle);

                    Bitmap smallIcon = ImageLoader.getBitmapFromFileOrUrl(url, cache, (int) (50 * (context.getResources().getDisplayMetrics().density)));
                    if (smallIcon != null) {
                        customNotification.setImageViewBitmap(R.id.icon, smallIcon);
                    } else {
                        customNotification.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    }
                    builder.setContent(customNotification);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds a saved-search results notification. Its link is a deep link rebuilt from the search
     * JSON, so it cannot be built without valid search JSON.
     */
    public static ng.jiji.bl_entities.notification.Notification createSearchResultsNotificationCustom(Context context, NotificationCompat.Builder builder, List<AdItem> ads, int found, String searchJson) {
        Intent intent = new Intent("Notification_search", null, context, JijiActivity.class);
        intent.putExtra("search", searchJson);
        intent.putExtra("found", found);
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            flags = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        else
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        builder.setContentIntent(pendingIntent);

        FileCache cache = new FileCache(context);

        precacheImagesForNotification(ads, cache);

        String count = found >= 20 ? "20+" : (found + "");
        String title = JijiApp.app().getConfigProvider().getPrefs().getString("push_search_title", "Jiji - Buy & Sell").replace("{count}", count);
        String subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_search_subtitle", "See {count} new ads based on your search request").replace("{count}", count);

        Bundle info = new Bundle();

        AdItem firstAdItem = null;
        Bitmap image = null;
        for (AdItem adItem : ads) {
            // todo: use precache imgs
            String url = adItem.getImgUrl();
            if (url != null && !url.isEmpty()) {
                Bitmap bmp = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);
                if (bmp != null) {
                    firstAdItem = adItem;
                    image = bmp;
                    RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout);

                    // Button codes 2 and 3 become service request codes 106 and 107.
                    customNoti.setOnClickPendingIntent(R.id.left, createSearchServiceIntent(context, 2, ads, found, searchJson));
                    customNoti.setOnClickPendingIntent(R.id.right, createSearchServiceIntent(context, 3, ads, found, searchJson));

                    customNoti.setImageViewBitmap(R.id.image, image);
                    customNoti.setTextViewText(R.id.adTitle, adItem.getTitle());
                    customNoti.setTextViewText(R.id.adDescription, TextUtils.html(adItem.getDescriptionOrAttrs(true)));
                    customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(adItem.getPlaceDate()));

                    String price = adItem.getOriginalPrice();
                    if (price != null && !price.isEmpty()) {
                        price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
                    } else {
                        price = adItem.getPriceText();
                    }
                    customNoti.setTextViewText(R.id.adPrice, price);

                    customNoti.setTextViewText(R.id.title, title);
                    customNoti.setTextViewText(R.id.subtitle, subtitle);

                    customNoti.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    builder.setCustomBigContentView(customNoti);

                    RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout);
                    customNotification.setTextViewText(R.id.title, title);
                    customNotification.setTextViewText(R.id.subtitle, subtitle);
                    Bitmap smallIcon = ImageLoader.getBitmapFromFileOrUrl(url, cache, (int) (50 * (context.getResources().getDisplayMetrics().density)));
                    if (smallIcon != null) {
                        customNotification.setImageViewBitmap(R.id.icon, smallIcon);
                    } else {
                        customNotification.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    }
                    builder.setContent(customNotification);

                    break;
                }
            }
        }
        try {
            if (firstAdItem == null) {
                firstAdItem = ads.get(0);
            }
            info.putString("title", title);
            info.putString("text", subtitle);
            info.putString("big_text", subtitle);

            String url = firstAdItem.getImgUrl();
            if (url != null && !url.isEmpty() && !url.startsWith("/")) {
                info.putString("img_url", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The search JSON is parsed and converted back into a deep link. Malformed JSON throws,
        // and the method then returns null instead of an entity.
        try {
            SearchRequestConverter converter = new SearchRequestConverter();
            SearchRequest request = converter.fromJSON(new JSONObject(searchJson));
            String path = converter.createDeepLink(request);
            info.putString("link", path);
            return new ng.jiji.bl_entities.notification.Notification(info);
        } catch (Exception  e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Downloads images into the cache until six succeed. With ten ads where the 2nd and 5th fail,
     * it stops after the 8th ad and returns 6. Ads without a URL are not counted.
     */
    private static int precacheImagesForNotification(List<AdItem> ads, FileCache cache) {
        int precached = 0;
        for (AdItem item : ads) {
            String url = item.getImgUrl();
            if (url != null && !url.isEmpty()) {
                if (precacheImage(url, cache)) {
                    if (++precached >= 6)
                        break;
                }
            }
        }
        return precached;
    }

    /**
     * Counts every image cached, ad images and avatars alike, so two complete entries can return
     * 4. Entries missing either URL are skipped entirely.
     */
    private static int precacheImagesForCvToMyAdsNotification(List<AdContactViewItem> ads, FileCache cache) {
        int precached = 0;
        for (AdContactViewItem item : ads) {
            String url = item.getImgUrl();
            String avatarUrl = item.getCvUserAvatarUrl();
            if (url != null && !url.isEmpty() && avatarUrl != null && !avatarUrl.isEmpty()) {
                if (precacheImage(url, cache)) {
                    ++precached;
                }
                if (precacheImage(avatarUrl, cache)) {
                    ++precached;
                }
            }
        }
        return precached;
    }

    /**
     * Builds a similar-ads notification. Its info makes a later tap open a dynamic ad list that
     * repeats the given POST request.
     */
    public static ng.jiji.bl_entities.notification.Notification createSimilarsNotificationCustom(Context context, NotificationCompat.Builder builder, List<AdItem> ads, int found, JSONObject post) {
        Intent intent = new Intent("Notification_similar", null, context, JijiActivity.class);
        intent.putExtra("post_data", post.toString());
        intent.putExtra("found", found);
        // Unlike the other content intents here, this one is created immutable on every API level.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        builder.setContentIntent(pendingIntent);

        FileCache cache = new FileCache(context);

        precacheImagesForNotification(ads, cache);

        String count = found >= 20 ? "20+" : (found + "");
        String title = JijiApp.app().getConfigProvider().getPrefs().getString("push_similar_title", "Jiji - Buy & Sell").replace("{count}", count);
        String subtitle = JijiApp.app().getConfigProvider().getPrefs().getString("push_similar_subtitle", "\u0421heck {count} ads similar to the ones you were looking for").replace("{count}", count);

        Bundle info = new Bundle();

        AdItem firstAdItem = null;
        Bitmap image = null;
        for (AdItem adItem : ads) {
            String url = adItem.getImgUrl();
            if (url != null && !url.isEmpty()) {

                Bitmap bmp = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);

                if (bmp != null) {
                    firstAdItem = adItem;
                    image = bmp;
                    RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout);

                    // Button codes 6 and 7 become service request codes 114 and 115.
                    customNoti.setOnClickPendingIntent(R.id.left, createSimilarAdsServiceIntent(context, 6, ads, found, post));
                    customNoti.setOnClickPendingIntent(R.id.right, createSimilarAdsServiceIntent(context, 7, ads, found, post));

                    customNoti.setImageViewBitmap(R.id.image, image);
                    customNoti.setTextViewText(R.id.adTitle, adItem.getTitle());
                    customNoti.setTextViewText(R.id.adDescription, TextUtils.html(adItem.getDescriptionOrAttrs(true)));
                    customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(adItem.getPlaceDate()));

                    String price = adItem.getOriginalPrice();
                    if (price != null && !price.isEmpty()) {
                        price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
                    } else {
                        price = adItem.getPriceText();
                    }
                    customNoti.setTextViewText(R.id.adPrice, price);

                    customNoti.setTextViewText(R.id.title, title);
                    customNoti.setTextViewText(R.id.subtitle, subtitle);

                    customNoti.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    builder.setCustomBigContentView(customNoti);

                    RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout);

                    customNotification.setTextViewText(R.id.title, title);
                    customNotification.setTextViewText(R.id.subtitle, subtitle);
                    Bitmap smallIcon = ImageLoader.getBitmapFromFileOrUrl(url, cache, (int) (50 * (context.getResources().getDisplayMetrics().density)));
                    if (smallIcon != null) {
                        customNotification.setImageViewBitmap(R.id.icon, smallIcon);
                    } else {
                        customNotification.setImageViewBitmap(R.id.icon, getLauncherDrawableBitmap(context));
                    }
                    builder.setContent(customNotification);

                    break;
                }
            }
        }
        try {
            if (firstAdItem == null) {
                firstAdItem = ads.get(0);
            }
            info.putString("title", title);
            info.putString("text", subtitle);
            info.putString("big_text", subtitle);

            String url = firstAdItem.getImgUrl();
            if (url != null && !url.isEmpty() && !url.startsWith("/")) {
                info.putString("img_url", url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored "content" describes a POST of `post` to the similar-ads link. Because
        // "content" is present and the action is not "open_link", `openNotification` opens it with
        // `makeDynamicAdvertList`.
        try {
            info.putString("action", "dynamic_list");
            JSONObject content = new JSONObject();
            content.put("data", post);
            content.put("method", "POST");
            content.put("link", DeepLink.SIMILAR_RECOMMENDED_ADS_LINK());
            content.put("title", "Ads you may be interested in");
            info.putString("content", content.toString());
            info.putString("link", "jiji://content/dynamic_list");
            return new ng.jiji.bl_entities.notification.Notification(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the first object of the response's "results" array. It throws if the array is
     * missing or empty, so callers must handle the exception.
     */
    private static JSONObject getFirstAdvertFromContentRequest(JSONObject post) throws Exception {
        JSONResponse previewResponse = JijiApp.app().getApi().getCustomAds(post);
        return previewResponse.data
                .getJSONArray("results")
                .getJSONObject(0);
    }


    /**
     * Returns a new high-priority builder showing one ad in the expanded layout with the seller's
     * avatar. The given title and subtitle are used when non-null, otherwise the defaults.
     */
    public static NotificationCompat.Builder createCustomAdvertNotification(Context context, AdItem item, String defaultTitle, String defaultSubtitle, String title, String subtitle) {
        NotificationCompat.Builder builder = createEmptyNotification(context, false, ng.jiji.bl_entities.notification.Notification.Priority.HIGH);

        FileCache cache = new FileCache(context);

        Bitmap image = null;
        Bitmap avatar = null;
        String url = item.getImgUrl();
        if (url != null && !url.isEmpty()) {
            image = ImageLoader.getBitmapFromFileOrUrl(url, cache, context.getResources().getDisplayMetrics().widthPixels);
        }
        if (image == null) {
            image = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_no);
        }

        url = item.getUserAvatarUrl();
        if (url != null && !url.isEmpty()) {
            // The avatar is sized by the `profile_avatar_size` dimension; on failure the bundled
            // profile drawable is used.
            int size = context.getResources().getDimensionPixelSize(R.dimen.profile_avatar_size);
            avatar = ImageLoader.getBitmapFromFileOrUrl(url, cache, size);
        }
        if (avatar == null) {
            avatar = BitmapFactory.decodeResource(context.getResources(), R.drawable.profile);
        }

        RemoteViews customNoti = new RemoteViews(context.getPackageName(), R.layout.push_layout_advert);

        customNoti.setImageViewBitmap(R.id.image, image);

        customNoti.setTextViewText(R.id.adTitle, item.getTitle());
        customNoti.setTextViewText(R.id.adDescription, TextUtils.html(item.getDescriptionOrAttrs(true)));
        customNoti.setTextViewText(R.id.adPlaceDate, TextUtils.html(item.getPlaceDate()));

        String price = item.getOriginalPrice();
        if (price != null && !price.isEmpty()) {
            price = JijiApp.app().getConfigProvider().getPrefs().getCurrencySymbol() + price;
        } else {
            price = item.getPriceText();
        }
        customNoti.setTextViewText(R.id.adPrice, price);

        customNoti.setTextViewText(R.id.title, title != null ? title : defaultTitle);
        customNoti.setTextViewText(R.id.subtitle, subtitle != null ? subtitle : defaultSubtitle);

        customNoti.setImageViewBitmap(R.id.icon, avatar);
        builder.setCustomBigContentView(customNoti);

        RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout);

        // The collapsed layout always shows a fixed title and the default subtitle, whatever title
        // is passed in.
        customNotification.setTextViewText(R.id.title, "Jiji. Sell faster, buy smarter!");
        customNotification.setTextViewText(R.id.subtitle, defaultSubtitle);
        customNotification.setImageViewBitmap(R.id.icon, image);
        builder.setContent(customNotification);

        return builder;
    }

    /**
     * Reads "notification_priority" from the push data case-insensitively: "max" gives `MAX`. A
     * missing key, or a value that is not a constant name, gives `HIGH`.
     */
    private static ng.jiji.bl_entities.notification.Notification.Priority getNotificationPriority(Map<String, String> fcm) {
        try {
            if (fcm != null && fcm.containsKey("notification_priority")) {
                return ng.jiji.bl_entities.notification.Notification.Priority.valueOf(fcm.get("notification_priority").toUpperCase());
            }
        } catch (Exception ex) {
            return ng.jiji.bl_entities.notification.Notification.Priority.HIGH;
        }

        return ng.jiji.bl_entities.notification.Notification.Priority.HIGH;
    }

    /**
     * Builds a push notification whose picture comes from the first ad of a server list. It
     * returns null when no ad can be fetched. As a side effect, it records the chosen ad id on the
     * stored notification.
     */
    static NotificationCompat.Builder createAdvertNotificationForExtra(Context context, ng.jiji.bl_entities.notification.Notification notification, Map<String, String> fcm) {
        Profile profile = ProfileManager.instance.getProfile();
        String title = ProfileManagerKt.templateOrFixedString(profile, fcm.get("title"), fcm.get("template_title"));
        String subtitle = ProfileManagerKt.templateOrFixedString(profile, fcm.get("text"), fcm.get("template_text"));

        NotificationCompat.Builder builder = createEmptyNotification(context, false, getNotificationPriority(fcm));

        builder
                .setContentTitle(title)
                .setContentText(subtitle)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), getLauncherDrawableIdSafe(context)));

        String bigImgUrl = fcm.get("big_img_url");

        AdItem firstAdItem = null;
        try {
            // The preview request, when present, chooses the ad; otherwise the content request
            // does.
            JSONObject content = JSON.optParse(fcm.get("content"));
            JSONObject preview = JSON.optParse(fcm.get("preview_content"));
            if (preview == null) {
                firstAdItem = getFirstAdvertForNotification(content);
            } else {
                firstAdItem = getFirstAdvertForNotification(preview);
            }
            // The chosen id is written into "content" and saved through `NotificationCenter`, and
            // the push map is updated as well. A later tap can then open the same ad rather than
            // refetching the list.
            content.put("advert_id", firstAdItem.getId());
            notification.info.putString("content", content.toString());
            fcm.put("content", content.toString());
            NotificationCenter.updateNotification(notification);


            // An explicit "big_img_url" wins; otherwise the ad's own image is shown.
            if (bigImgUrl == null || bigImgUrl.isEmpty()) {
                bigImgUrl = firstAdItem.getImgUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (firstAdItem == null)
            return null;

        Bitmap image = null;
        // "big_title" and "big_text" replace the title and subtitle only for the expanded style,
        // resolved with their templates.
        if (fcm.containsKey("big_title")) {
            title = ProfileManagerKt.templateOrFixedString(profile, fcm.get("big_title"), fcm.get("template_big_title"));
        }
        if (fcm.containsKey("big_text")) {
            subtitle = ProfileManagerKt.templateOrFixedString(profile, fcm.get("big_text"), fcm.get("template_big_text"));
        }
        if (bigImgUrl != null) {
            try {
                image = ImageLoader.getBitmapFromFileOrUrl(bigImgUrl, new FileCache(context), context.getResources().getDisplayMetrics().widthPixels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NotificationCompat.Style style = null;
        // A loaded picture gives a big-picture style with the subtitle as summary. Otherwise the
        // full subtitle is shown in a big-text style.
        if (image != null) {
            style = new NotificationCompat.BigPictureStyle()
                    .setSummaryText(subtitle)
                    .setBigContentTitle(title);
            ((NotificationCompat.BigPictureStyle) style).bigPicture(image);
        }
        try {
            builder.setStyle(style != null ? style : new NotificationCompat.BigTextStyle().bigText(subtitle).setBigContentTitle(title));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FcmListenerService.handleNotificationDismiss(context, builder);

        return builder;
    }

    /**
     * Builds a plain push notification from the data map, optionally with a big picture, using the
     * caller's file cache.
     */
    static NotificationCompat.Builder createNotificationForExtra(Context context, Map<String, String> fcm, FileCache cache) {
        Profile profile = ProfileManager.instance.getProfile();
        String title = ProfileManagerKt.templateOrFixedString(profile, fcm.get("title"), fcm.get("template_title"));
        String subtitle = ProfileManagerKt.templateOrFixedString(profile, fcm.get("text"), fcm.get("template_text"));

        NotificationCompat.Builder builder = NotificationChannels.createNotificationBuilder(context, NotificationChannels.Channel.DEFAULT);
        builder
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(getNotificationDrawableIdSafe(context))
                .setContentTitle(title)
                .setContentText(subtitle)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        if (DateUtils.isDayTime()) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }

        Bitmap image = null;
        // Here "big_title" and "big_text" are taken as given, without template resolution.
        if (fcm.containsKey("big_title")) {
            title = fcm.get("big_title");
        }
        if (fcm.containsKey("big_text")) {
            subtitle = fcm.get("big_text");
        }
        try {
            if (fcm.containsKey("big_img_url")) {
                // The big picture is requested at a fixed 500 px, and only when "big_img_url" is
                // present.
                image = ImageLoader.getBitmapFromFileOrUrl(fcm.get("big_img_url"), cache, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationCompat.Style style = null;
        if (image != null) {
            style = new NotificationCompat.BigPictureStyle()
                    .setSummaryText(subtitle)
                    .setBigContentTitle(title);
            ((NotificationCompat.BigPictureStyle) style).bigPicture(image);
        }
        try {
            // Without a picture, the expanded big-text style is set only for titles longer than 30
            // characters. A 31-character title gets it; a 30-character title leaves the style
            // null.
            builder.setStyle(style != null ? style : (title != null && title.length() > 30 ? new NotificationCompat.BigTextStyle().bigText(subtitle).setBigContentTitle(title) : null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        FcmListenerService.handleNotificationDismiss(context, builder);

        return builder;
    }

    /**
     * Creates the base builder that the other push builders start from. Silent builders go to the
     * `SILENT` channel; `MAX` maps to `PRIORITY_MAX`, and every other priority to `PRIORITY_HIGH`.
     */
    public static NotificationCompat.Builder createEmptyNotification(Context context, boolean silent, ng.jiji.bl_entities.notification.Notification.Priority priority) {
        NotificationCompat.Builder builder = NotificationChannels.createNotificationBuilder(context, silent ? NotificationChannels.Channel.SILENT : NotificationChannels.Channel.DEFAULT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(getNotificationDrawableIdSafe(context))
                .setAutoCancel(true)
                .setPriority(priority == ng.jiji.bl_entities.notification.Notification.Priority.MAX ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_HIGH);

        // Default sound and vibration are requested only for non-silent notifications during the
        // day. Otherwise defaults are cleared to 0.
        if (!silent && DateUtils.isDayTime()) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } else {
            builder.setDefaults(0);
        }

        return builder;
    }

    /**
     * Copies each entry of the push map into a Bundle as a string, for the slider button intents.
     */
    private static Bundle bundleFromMap(Map<String, String> fcm) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : fcm.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * Copies each key back as a string. The per-key try keeps one failing key from dropping the
     * rest.
     */
    public static Map<String, String> mapFromBundle(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            try {
                map.put(key, bundle.getString(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Builds a slider notification from up to six ads with images. It returns null when no ads
     * come back or none of their images load.
     */
    static NotificationCompat.Builder createSliderNotificationForExtra(Context context, Map<String, String> fcm) {
        NotificationCompat.Builder builder = createEmptyNotification(context, false, getNotificationPriority(fcm));

        List<AdItem> firstAdItems;
        JSONObject preview = JSON.optParse(fcm.get("preview_content"));
        if (preview == null) {
            JSONObject content = JSON.optParse(fcm.get("content"));
            firstAdItems = getAdvertListForNotification(content, 6);
        } else {
            firstAdItems = getAdvertListForNotification(preview, 6);
        }
        if (firstAdItems == null || firstAdItems.size() <= 0) {
            return null;
        }
        if (!setNotificationStyleSlider(context, builder, firstAdItems, bundleFromMap(fcm)))
            return null;

        return builder;
    }

    /**
     * Asks for at most one ad with an image and returns null when the list is empty.
     */
    private static AdItem getFirstAdvertForNotification(JSONObject content) {
        List<AdItem> ads = getAdvertListForNotification(content, 1);
        return ads.isEmpty() ? null : ads.get(0);
    }

    /**
     * Returns an empty list rather than null when the request fails, throws or answers with a
     * status other than 200.
     */
    private static List<AdItem> getAdvertListForNotification(JSONObject content, int limit) {
        List<AdItem> firstAdItems = new ArrayList<>();

        try {
            JSONResponse previewResponse = JijiApp.app().getApi().getCustomAds(content);
            if (previewResponse != null) {
                if (previewResponse.statusCode == 200) {
                    if (previewResponse.data != null) {
                        JSONObject data = previewResponse.data;
                        JSONArray results = data.getJSONArray("results");
                        Parsers.forAdList().parseList(results, firstAdItems);
                        // Only ads with an image URL are kept, up to `limit`. Ten results, four
                        // without images, and limit 6 leave the first six of the remaining ads.
                        firstAdItems = Stream.of(firstAdItems).filter(AdItem::hasImgUrl).limit(limit).toList();
                        // The listing id from the response data is applied to the kept ads by
                        // `AdvertPostProcessor`.
                        String listingId = JSON.optString(data, "X-Listing-ID");
                        new AdvertPostProcessor(listingId).postProcessAdvertList(firstAdItems);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return firstAdItems;
    }

    /**
     * Opens the page a stored notification points to. Any action other than "open_link" goes
     * through the content or type-based routing. "open_link" goes through the content, deep link
     * and web fallback chain below.
     */
    public static void openNotification(final NavigateCallbacks callbacks, final ng.jiji.bl_entities.notification.Notification notification) {
        String link;
        try {
            link = notification.info.getString("link");
            if (!notification.info.containsKey("action") || !notification.info.getString("action", "").equals("open_link")) {
                // A "content" entry takes precedence over the type and is opened as a dynamic ad
                // list.
                if (notification.info.containsKey("content")) {
                    PageRequest request = RequestBuilder.makeDynamicAdvertList(new JSONObject(notification.info.getString("content")));
                    callbacks.getRouter().open(request);
                    return;
                }
                final PageRequest request;
                switch (notification.type) {
                    case CV_REVIEWED:
                    case JOB_CANDIDATE_APPLIED: {
                        int id;
                        // The advert id is tried first, then the CV id, then the job id. Without
                        // any positive id, the user's own ads list opens instead.
                        if (notification.info.containsKey("advert_id")) {
                            id = notification.info.getInt("advert_id");
                        } else if (notification.info.containsKey("cv_id")) {
                            id = notification.info.getInt("cv_id");
                        } else if (notification.info.containsKey("job_id")) {
                            id = notification.info.getInt("job_id");
                        } else {
                            id = 0;
                        }
                        if (id > 0) {
                            request = AdvertFragment.Companion.makePageRequest(id, "", AdItemReferral.NOTIFICATIONS.getName(), 0, null);
                            openAppliedCVs(callbacks, request);
                        } else {
                            request = RequestBuilder.makeUserAds();
                            callbacks.getRouter().open(request);
                        }
                        break;
                    }
                    case FOLLOWERS: {
                        // A missing "user_id" gives 0, which is passed to the seller page as is.
                        int id = notification.info.getInt("user_id", 0);
                        request = SellerFragment.Companion.makePageRequest(id, null);
                        callbacks.getRouter().open(request);
                        break;
                    }
                    case SEARCH_RESULTS: {
                        SearchRequest search = new SearchRequestConverter().fromJSON(new JSONObject(notification.info.getString("search_params")));
                        int searchId = 0;
                        try {
                            searchId = notification.info.getInt("search_id", 0);
                        } catch (Exception ignored) {}
                        // "date_from" may be stored as an Integer or a Long. Any other type leaves
                        // the search's start date unset.
                        Object dateObj = notification.info.get("date_from");
                        if (dateObj != null) {
                            if (dateObj instanceof Integer) {
                                search.setStartDate((int) dateObj);
                            } else if (dateObj instanceof Long) {
                                search.setStartDate((long) dateObj);
                            }
                        }
                        if (searchId > 0) {
                            // A positive search id triggers an update call whose response is
                            // ignored, before the results page opens.
                            JijiApp.app().getApi().updateUserSearch(searchId, response -> {});
                        }
                        request = new SearchRequestConverter().toPageRequest(search);
                        callbacks.getRouter().open(request);
                        break;
                    }
                    default: {
                        // The other types resolve their link through `parseDeepLink`. A link it
                        // cannot resolve opens nothing.
                        request = callbacks.parseDeepLink(link, DeepLinkSource.NOTIFICATION);
                        if (request != null) {
                            callbacks.getRouter().open(request);
                        }
                        break;
                    }
                }
                return;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        try {
            PageRequest request = null;
            // With "open_content" and "content" both set, a price-drop style opens its stored
            // advert. Any other style opens the content as a dynamic list.
            if (notification.info.containsKey("open_content") && notification.info.containsKey("content")) {
                try {
                    JSONObject con = new JSONObject(notification.info.getString("content"));
                    // open specific ad when tapping on notification about price drop
                    switch (JSON.optString(con, "style", "")) {
                        case "price_drop_ad":
                            int advertId = con.optInt("advert_id", 0);
                            // Without a stored advert id, the list is downloaded and its first ad
                            // opened asynchronously, so this path returns here.
                            if (advertId <= 0) {
                                downloadListAndOpenFirstAdvert(callbacks, notification, con);
                                return;
                            }
                            request = AdvertFragment.Companion.makePageRequest(advertId, "", AdItemReferral.NOTIFICATIONS.getName(), 0, null);
                            break;

                        default:
                            break;
                    }
                    if (request == null) {
                        request = RequestBuilder.makeDynamicAdvertList(con);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Fallback order: deep link first, then the link opened as a web page.
            if (request == null) {
                request = callbacks.parseDeepLink(link, DeepLinkSource.NOTIFICATION);
            }
            if (request == null) {
                request = RequestBuilder.makeWebSite(link, null);
            }
            callbacks.getRouter().open(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches page 1 of the CVs applied to the advert before opening it. A failed fetch still
     * opens the advert, only without the attached list.
     */
    private static void openAppliedCVs(NavigateCallbacks callbacks, final PageRequest request) {
        JijiApp.app().getApi().getUserJobAppliedCVs(request.getId(), 1,
            (object, status) -> {
                // The callback can arrive after the screen has gone, so it stops when the
                // callbacks are null or finishing.
                if (callbacks == null || callbacks.isFinishing())
                    return;
                if (status == Status.S_OK && object != null) {
                    try {
                        PageRequest myAds = RequestBuilder.makeUserAds();
                        List<JSONObject> ads = JSON.extractArray(object, "results");
                        myAds.setData(ads);
                        // Without "found" in the response, the count is the number of results
                        // returned.
                        int found = object.optInt("found", ads.size());
                        myAds.setDataCount(found);

                        request.setExtraData(myAds);
                        // The attached "my ads" list is shown in the second tab, offset by the
                        // default menu offset, and more pages may be fetched.
                        request.setPageAdapterPosition(1);
                        request.setSelectedItemIndex(1);
                        request.setPageAdapterExtraOffset(callbacks.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.default_menu_offset));
                        request.setCanFetchMore(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                callbacks.getRouter().open(request);
            }
        );
    }

    /**
     * Resolves the request's link for the page and sends it as POST or GET, parsed by
     * `DynamicAdListParser`. Relative links are made absolute against the API host.
     */
    private static void loadAds(final DynamicAdsRequest adsRequest, final int page, final INetworkRequestCallback<BaseAdList> callback) {
        String link = adsRequest.isPageTemplate() ? adsRequest.getLinkForPage(page) : adsRequest.getLink();
        // "/ads" becomes API_HOST + "/ads", and "ads" becomes API_HOST + "/ads". An absolute URL
        // on another host has that host replaced by API_DOMAIN, and a "wrong_api_host" event is
        // logged.
        if (!link.startsWith("http")) {
            if (link.startsWith("/")) {
                link = ApiPrefs.API_HOST + link;
            } else {
                link = ApiPrefs.API_HOST + "/" + link;
            }
        } else {
            try {
                Uri uri = Uri.parse(link);
                if (!ApiPrefs.API_DOMAIN.equals(uri.getHost())) {
                    link = link.replace(uri.getHost(), ApiPrefs.API_DOMAIN);
                    JijiApp.app().getEventsManager().log(new Event.SimpleTagEvent("wrong_api_host", uri.getHost(), adsRequest.toJSON().toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (adsRequest.getMethod() == HttpMethod.POST) {
            JijiApp.app().getApi().post(link, adsRequest.getParams(), new DynamicAdListParser(page, 0), callback);
        } else {
            JijiApp.app().getApi().get(link, new DynamicAdListParser(page, 0), callback);
        }
    }

    /**
     * Shows a loading indicator, loads page 1 of the notification's list, and opens its first
     * advert. The chosen id is also saved on the notification so later taps open the same advert
     * directly.
     */
    private static void downloadListAndOpenFirstAdvert(final NavigateCallbacks callbacks, final ng.jiji.bl_entities.notification.Notification notification, final JSONObject data) {
        callbacks.progressShow(R.string.loading);
        final DynamicAdsRequest dynamicAdsRequest = new DynamicAdsRequest(data);
        loadAds(dynamicAdsRequest, 1, response -> {
            try {
                callbacks.progressHide();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Errors that `handleError` claims stop processing here; the progress indicator has
            // already been hidden.
            if (callbacks.handleError(response.getStatus(), response.getErrorBody()))
                return;

            if (response.getResult() != null && response.isSuccess()) {
                try {
                    // Stores the first result's id as advert_id on the saved notification and
                    // opens that advert. An empty result makes get(0) throw, which is caught, and
                    // nothing is stored or opened.
                    data.put("advert_id", response.getResult().getItems().get(0).getId());
                    notification.info.putString("content", data.toString());
                    callbacks.getRouter().open(AdvertFragment.Companion.makePageRequest(data.optInt("advert_id", 0), "", AdItemReferral.NOTIFICATIONS.getName(), 0, null));
                    NotificationCenter.updateNotification(notification);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true when the URL's cache file is readable or a download into it returns HTTP 200.
     * Null and the literal text "null" in any letter case are skipped.
     */
    private static boolean precacheImage(String url, FileCache cache) {
        if (url != null && !url.equalsIgnoreCase("null")) {
            File file = cache.getFile(url);
            if (file.canRead() || FileDownloadTask.downloadFile(file, url, 0) == 200) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a collapsed notification with two images and the push title and text. The images are
     * requested at half the screen width: 1080 px wide gives 540 px.
     */
    static NotificationCompat.Builder createTwoIconsCustomNotification(Context context, Map<String, String> fcm, String bigIconUrl, String avatarUrl) {
        FileCache cache = new FileCache(context);

        Profile profile = ProfileManager.instance.getProfile();
        String title = ProfileManagerKt.templateOrFixedString(profile, fcm.get("title"), fcm.get("template_title"));
        String subtitle = ProfileManagerKt.templateOrFixedString(profile, fcm.get("text"), fcm.get("template_text"));

        NotificationCompat.Builder builder = NotificationChannels.createNotificationBuilder(context, NotificationChannels.Channel.DEFAULT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(getNotificationDrawableIdSafe(context))
                .setAutoCancel(true);

        if (DateUtils.isDayTime()) {
            builder.setDefaults(Notification.DEFAULT_ALL);
        }

        Bitmap smallIcon = ImageLoader.getBitmapFromFileOrUrl(bigIconUrl, cache, (int) (context.getResources().getDisplayMetrics().widthPixels / 2));
        Bitmap rightIcon = ImageLoader.getBitmapFromFileOrUrl(avatarUrl, cache, (int) (context.getResources().getDisplayMetrics().widthPixels / 2));

        RemoteViews customNotification = new RemoteViews(context.getPackageName(), R.layout.push_default_layout_two_icons);
        customNotification.setTextViewText(R.id.title, title);
        customNotification.setTextViewText(R.id.subtitle, subtitle);
        if (smallIcon != null) {
            customNotification.setImageViewBitmap(R.id.icon, smallIcon);
        } else {
            // A failed left image shows the "profile" drawable and a failed right image
            // "default_no", both resolved by name.
            customNotification.setImageViewResource(R.id.icon, getRemoteDrawableIdSafe(context, "profile"));
        }
        if (rightIcon != null) {
            customNotification.setImageViewBitmap(R.id.icon_right, rightIcon);
        } else {
            customNotification.setImageViewResource(R.id.icon_right, getRemoteDrawableIdSafe(context, "default_no"));
        }
        builder.setContent(customNotification);

        return builder;
    }

}
