/*
 * Turns advert JSON into AdItem subclasses and back. parseItem rejects entries without a positive
 * id, gets a fresh item from newItem and fills it with readItem. jsonify writes any AdItem through
 * writeItem. Subclasses supply newItem and may override formatDate, isUserAd, readItem and
 * writeItem to add their own keys. writeItem picks the key forms that the readers accept or
 * prefer: short_description, date_created, a flat draft_reason_type, image objects with width and
 * height, and attributes whose unit is already joined. The static readers are also used by
 * AdParser.
 */
package ng.jiji.bl_entities.ad;

import android.util.Size;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.api.model.response.AdvertResponse;
import ng.jiji.bl_entities.ad.attributes.AdItemAttribute;
import ng.jiji.bl_entities.ad.badge.Badge;
import ng.jiji.bl_entities.ad.contact_buttons.AdButton;
import ng.jiji.bl_entities.ad.contact_buttons.AdButtonType;
import ng.jiji.bl_entities.ad.parsers.IItemStream;
import ng.jiji.utils.json.JSON;

/**
 * Reads listed adverts from the keys of the advert list API ("formatted_price", "img_url",
 * "attrs"...) and writes them back with the same keys, so a saved list reads back the same. A
 * missing formatted price is made from the currency sign and "price". List placement (position,
 * page, hash) is kept under "list_*" keys. An item without an id is not an advert and gives null.
 */
public abstract class BaseAdItemParser<T extends AdItem> implements IItemStream<T> {

    /**
     * When this is null, the built price text is the bare price.
     */
    protected final String currencySign;

    protected BaseAdItemParser(String currencySign) {
        this.currencySign = currencySign;
    }

    /**
     * Called once for each accepted JSON object, before readItem fills the item, so it must return
     * a new instance.
     */
    protected abstract T newItem();

    /**
     * The publish date shown for an advert that has none, from its update time in
     * milliseconds; null to leave it empty.
     */
    protected String formatDate(long millis) {
        // With null, published stays empty. AdEditableItemParser formats the date instead.
        return null;
    }

    /**
     * Whether the advert belongs to the user (is_user_ad unless told otherwise).
     */
    protected boolean isUserAd(JSONObject json, long adUserId) {
        // The base reads only the "is_user_ad" flag, and a missing flag gives false.
        return json.optBoolean("is_user_ad");
    }

    @Override
    public T parseItem(JSONObject json) {
        // A missing, zero, negative or non-numeric id gives optLong 0, so no item is created.
        // ListParser then skips that entry.
        if (json == null || json.optLong("id", 0) <= 0) return null;
        T item = newItem();
        // readItem takes the AdItem base type, so a subclass override must cast it back to its own
        // type.
        readItem(item, json);
        return item;
    }

    @Override
    public boolean shouldJsonify(Object obj) {
        // Any AdItem is accepted, not only T, so a list of mixed AdItem kinds is written through
        // this one writer.
        return obj instanceof AdItem;
    }

    @Override
    public JSONObject jsonify(Object item) {
        if (!(item instanceof AdItem)) return null;
        try {
            // Any exception while writing gives null, and saveList leaves that item out.
            return writeItem((AdItem) item);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void readItem(AdItem item, JSONObject json) {
        item.id = json.optLong("id");
        item.guid = JSON.optString(json, "guid");
        // A missing title becomes "" rather than null.
        item.title = JSON.optString(json, "title", "");
        item.status = JSON.optString(json, "status");
        item.userId = json.optLong("user_id");
        // This runs after userId is set, because the user id is passed to the hook.
        item.isUserAd = isUserAd(json, item.userId);
        item.userPhone = JSON.optString(json, "user_phone");
        item.userAvatarUrl = JSON.optString(json, "user_avatar_url");
        // "short_description" is preferred, and writeItem saves the description under that key.
        item.description = JSON.optString(json, "short_description", JSON.optString(json, "description"));
        // "date_created" is preferred, and writeItem saves the date under that key.
        item.published = JSON.optString(json, "date_created", JSON.optString(json, "published"));
        item.updateDate = json.optLong("date_long");
        // A date is derived only when there is none and the update time is positive, so a
        // "date_long" of 0 leaves published null.
        if (item.published == null && item.updateDate > 0) item.published = formatDate(item.updateDate);
        item.moderationTimeLeft = JSON.optString(json, "moderation_time_left");

        item.originalPrice = JSON.optString(json, "price");
        item.priceText = JSON.optString(json, "formatted_price");
        // An empty price gives no text. For example, price "5000" with sign "₦" gives "₦ 5000".
        if (item.priceText == null && item.originalPrice != null && !item.originalPrice.isEmpty()) {
            item.priceText = currencySign == null ? item.originalPrice : currencySign + " " + item.originalPrice;
        }
        item.priceType = JSON.optString(json, "price_type");
        item.priceObj = readPrice(json.optJSONObject("price_obj"));
        item.discount = JSON.optString(json, "discount");
        String oldPrice = JSON.optString(json, "old_price");
        // Only the digits are kept, so "₦ 1,250,000" gives 1250000 and a missing value gives 0.
        // writeItem skips 0, so absence is kept on a round trip.
        item.oldPrice = oldPrice == null ? 0 : parseDigits(oldPrice);

        item.images = readImages(json.optJSONArray("images"));
        item.imgUrl = JSON.optString(json, "img_url");
        // Without "img_url", the first image's URL is used.
        if (item.imgUrl == null && item.images != null && !item.images.isEmpty()) {
            item.imgUrl = item.images.get(0).getUrl();
        }
        // "count_images" wins. Otherwise the list size is used, which is 0 without images.
        item.photoCount = json.optInt("count_images", item.images == null ? 0 : item.images.size());
        item.video = readVideo(json.optJSONObject("video"));
        item.blurredImageHash = JSON.optString(json, "blurred_image_hash");

        item.region = JSON.optString(json, "region");
        JSONArray regions = json.optJSONArray("regions_display");
        item.regionDisplayName = regions == null ? null : JSON.parseStringList(regions);
        item.regionId = json.optInt("region_id");
        item.categoryId = json.optInt("category_id");
        item.parentCategoryId = json.optInt("parent_category_id");

        item.attributes = readAttributes(json.optJSONArray("attrs"));
        item.isTop = json.optBoolean("is_top");
        item.topsCount = json.optInt("tops_count", json.optInt("top_count"));
        item.isBoost = json.optBoolean("is_boost");
        item.isNew = json.optBoolean("is_new");
        item.hasJijiDelivery = json.optBoolean("has_jiji_delivery");
        item.isInspected = json.optBoolean("is_inspected");
        item.whatsapp = json.optBoolean("whatsapp");
        // An absent key gives null, so unknown is kept apart from false, and putOpt in writeItem
        // keeps it absent.
        item.isAuction = json.has("is_auction") ? json.optBoolean("is_auction") : null;
        item.isAuctionSoon = json.has("is_auction_soon") ? json.optBoolean("is_auction_soon") : null;

        JSONObject badge = json.optJSONObject("badge");
        item.badge = badge == null ? null : new Badge(JSON.optString(badge, "slug"), JSON.optString(badge, "label"));
        item.contactButtons = readButtons(json.optJSONArray("contact_buttons"));
        item.paidInfo = readPaidInfo(json.optJSONObject("paid_info"));
        item.titleLabels = readTitleLabels(json.optJSONArray("title_labels"));
        item.labels = readLabels(json.optJSONArray("labels"));
        JSONObject draftReason = json.optJSONObject("draft_reason");
        // The nested "draft_reason".type wins over the flat "draft_reason_type", which is the form
        // writeItem saves.
        item.draftReasonType = draftReason != null ? JSON.optString(draftReason, "type") : JSON.optString(json, "draft_reason_type");
        item.eventParams = json.optJSONObject("event_params");
        JSONObject loan = json.optJSONObject("loan");
        item.loan = loan == null ? null : new AdvertResponse.Loan(loan.optBoolean("available"), loan.optBoolean("sent"));

        item.xListingID = JSON.optString(json, "X-Listing-ID");
        // The list placement keys default to 0 when absent.
        item.listPosition = json.optInt("list_position");
        item.listPageNum = json.optInt("list_page");
        item.listHash = json.optInt("list_hash");
    }

    protected JSONObject writeItem(AdItem item) throws Exception {
        JSONObject json = new JSONObject();
        // The id is always written, so a saved item with id 0 would be rejected by parseItem when
        // read back.
        json.put("id", item.id);
        json.putOpt("guid", item.guid);
        json.putOpt("title", item.title);
        json.putOpt("status", item.status);
        json.put("user_id", item.userId);
        json.put("is_user_ad", item.isUserAd);
        json.putOpt("user_phone", item.userPhone);
        json.putOpt("user_avatar_url", item.userAvatarUrl);
        json.putOpt("short_description", item.description);
        // A date made by formatDate is saved here, so on rereading it is used instead of being
        // derived again from "date_long".
        json.putOpt("date_created", item.published);
        json.put("date_long", item.updateDate);
        json.putOpt("moderation_time_left", item.moderationTimeLeft);

        json.putOpt("price", item.originalPrice);
        json.putOpt("formatted_price", item.priceText);
        json.putOpt("price_type", item.priceType);
        // putOpt skips a null price object, so a missing price stays missing.
        json.putOpt("price_obj", writePrice(item.priceObj));
        json.putOpt("discount", item.discount);
        // Written as a string because readItem reads it with JSON.optString and parseDigits.
        if (item.oldPrice > 0) json.put("old_price", String.valueOf(item.oldPrice));

        if (item.images != null) {
            JSONArray images = new JSONArray();
            for (AdImage image : item.images) {
                // Images are written as objects with width and height, the second size form that
                // readImages accepts.
                JSONObject img = new JSONObject().putOpt("url", image.getUrl());
                if (image.getSize() != null) {
                    img.put("width", image.getSize().getWidth()).put("height", image.getSize().getHeight());
                }
                images.put(img);
            }
            json.put("images", images);
        }
        json.putOpt("img_url", item.imgUrl);
        // The count is always written, so on rereading it wins over the image list size.
        json.put("count_images", item.photoCount);
        if (item.video != null) {
            // A video is written only as a whole; readVideo needs all three keys.
            json.put("video", new JSONObject().put("id", item.video.getId())
                    .put("embed_src", item.video.getLink()).put("thumbnail", item.video.getPreview()));
        }
        json.putOpt("blurred_image_hash", item.blurredImageHash);

        json.putOpt("region", item.region);
        if (item.regionDisplayName != null) json.put("regions_display", new JSONArray(item.regionDisplayName));
        json.put("region_id", item.regionId);
        json.put("category_id", item.categoryId);
        json.put("parent_category_id", item.parentCategoryId);

        if (item.attributes != null) {
            JSONArray attrs = new JSONArray();
            for (AdItemAttribute attr : item.attributes) {
                // The value already includes its unit and no "unit" key is written, so rereading
                // does not add the unit twice. For example, "120 km" reads back as "120 km".
                attrs.put(new JSONObject().putOpt("name", attr.getName()).putOpt("value", attr.getValue()));
            }
            json.put("attrs", attrs);
        }
        json.put("is_top", item.isTop);
        // Saved under "tops_count", the key readItem tries first.
        json.put("tops_count", item.topsCount);
        json.put("is_boost", item.isBoost);
        json.put("is_new", item.isNew);
        json.put("has_jiji_delivery", item.hasJijiDelivery);
        json.put("is_inspected", item.isInspected);
        json.put("whatsapp", item.whatsapp);
        // putOpt skips null, so an unknown auction state stays absent.
        json.putOpt("is_auction", item.isAuction);
        json.putOpt("is_auction_soon", item.isAuctionSoon);

        if (item.badge != null) {
            json.put("badge", new JSONObject().putOpt("slug", item.badge.getSlug()).putOpt("label", item.badge.getLabel()));
        }
        if (item.contactButtons != null) {
            JSONArray buttons = new JSONArray();
            for (AdButton button : item.contactButtons) {
                // The type is saved as its slug, which readButtons turns back into the type
                // through AdButtonType.parse.
                buttons.put(new JSONObject().put("type", button.getType().getSlug()).putOpt("text", button.getText()));
            }
            json.put("contact_buttons", buttons);
        }
        if (item.paidInfo != null) {
            Ad.PaidInfo p = item.paidInfo;
            // All paid info keys are written with putOpt, so icon and more_photos stay absent when
            // null and read back as null.
            json.put("paid_info", new JSONObject().putOpt("text", p.getText()).putOpt("icon", p.getIcon())
                    .putOpt("bg", p.getBg()).putOpt("border", p.getBorder())
                    .putOpt("package_type", p.getPackageType()).putOpt("package_title", p.getPackageTitle())
                    .putOpt("more_photos", p.getMorePhotos()));
        }
        // Labels are saved as plain strings, one of the two forms readTitleLabels accepts.
        if (item.titleLabels != null) json.put("title_labels", new JSONArray(item.titleLabels));
        if (item.labels != null) {
            JSONArray labels = new JSONArray();
            for (Ad.Label label : item.labels) {
                labels.put(new JSONObject().putOpt("type", label.getType()).putOpt("value", label.getValue()));
            }
            json.put("labels", labels);
        }
        // The flat key is used, which readItem reads when there is no nested "draft_reason".
        json.putOpt("draft_reason_type", item.draftReasonType);
        json.putOpt("event_params", item.eventParams);
        if (item.loan != null) {
            json.put("loan", new JSONObject().put("available", item.loan.getAvailable()).put("sent", item.loan.getSent()));
        }

        json.putOpt("X-Listing-ID", item.xListingID);
        // The list placement is saved so a restored list keeps its position, page and hash.
        json.put("list_position", item.listPosition);
        json.put("list_page", item.listPageNum);
        json.put("list_hash", item.listHash);
        return json;
    }

    /**
     * The digits of a formatted number ("1,250,000" gives 1250000); 0 when there are none.
     */
    protected static long parseDigits(String text) {
        // Every non-digit is removed, including a sign or a decimal point, so "-5" gives 5 and
        // "12.50" gives 1250.
        String digits = text.replaceAll("[^\\d]", "");
        try {
            // A digit string too long for a long, such as 20 digits, throws and gives 0.
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    protected static List<AdImage> readImages(JSONArray array) {
        if (array == null) return null;
        List<AdImage> images = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // An entry is either a bare URL string, which has no size, or an object. Any other
            // entry is skipped.
            Object value = array.opt(i);
            if (value instanceof String) {
                images.add(new AdImage((String) value, null));
                continue;
            }
            if (!(value instanceof JSONObject)) continue;
            JSONObject img = (JSONObject) value;
            Size size = null;
            JSONArray wh = img.optJSONArray("size");
            // A "size" array [w, h] is preferred. Otherwise both width and height must be
            // positive, or the size is null.
            if (wh != null && wh.length() >= 2) {
                size = new Size(wh.optInt(0), wh.optInt(1));
            } else if (img.optInt("width") > 0 && img.optInt("height") > 0) {
                size = new Size(img.optInt("width"), img.optInt("height"));
            }
            images.add(new AdImage(JSON.optString(img, "url"), size));
        }
        return images;
    }

    protected static Ad.Video readVideo(JSONObject video) {
        if (video == null) return null;
        String id = JSON.optString(video, "id");
        String link = JSON.optString(video, "embed_src");
        String preview = JSON.optString(video, "thumbnail");
        // Without all three of id, link and thumbnail, the whole video is dropped.
        return id == null || link == null || preview == null ? null : new Ad.Video(id, link, preview);
    }

    protected static Ad.Price readPrice(JSONObject price) {
        if (price == null) return null;
        List<Ad.Price.BulkPrice> bulk = null;
        JSONArray array = price.optJSONArray("bulk");
        if (array != null) {
            bulk = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject b = array.optJSONObject(i);
                // Entries that are not objects are skipped, and a missing price or text becomes
                // "".
                if (b != null) bulk.add(new Ad.Price.BulkPrice(JSON.optString(b, "price", ""), JSON.optString(b, "text", "")));
            }
        }
        // A missing or JSON-null value stays null and is kept apart from 0. The view defaults to
        // "".
        return new Ad.Price(price.has("value") && !price.isNull("value") ? price.optLong("value") : null,
                JSON.optString(price, "view", ""), JSON.optString(price, "period"), bulk);
    }

    protected static JSONObject writePrice(Ad.Price price) throws Exception {
        if (price == null) return null;
        // A null value is left out, so readPrice reads it back as null.
        JSONObject json = new JSONObject().putOpt("value", price.getValue()).put("view", price.getView())
                .putOpt("period", price.getPeriod());
        if (price.getBulkPrices() != null) {
            JSONArray bulk = new JSONArray();
            for (Ad.Price.BulkPrice b : price.getBulkPrices()) {
                bulk.put(new JSONObject().put("price", b.getPrice()).put("text", b.getText()));
            }
            json.put("bulk", bulk);
        }
        return json;
    }

    /**
     * Attributes as [{"name", "value", "unit", "semantic_value"}]: a semantic value is shown as
     * is, otherwise the value with its unit.
     */
    protected static List<AdItemAttribute> readAttributes(JSONArray array) {
        if (array == null) return null;
        List<AdItemAttribute> attributes = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject attr = array.optJSONObject(i);
            if (attr == null) continue;
            // A semantic value wins. Otherwise value and unit are joined: "120" and "km" give "120
            // km". A missing value stays null even when a unit is present.
            String value = JSON.optString(attr, "semantic_value");
            if (value == null) {
                value = JSON.optString(attr, "value");
                String unit = JSON.optString(attr, "unit");
                if (value != null && unit != null) value = value + " " + unit;
            }
            // The index is the position in the source array, counting skipped non-objects, so
            // indexes can have gaps.
            attributes.add(new AdItemAttribute(JSON.optString(attr, "name"), value, i));
        }
        return attributes;
    }

    /**
     * Buttons of unknown types are dropped.
     */
    protected static List<AdButton> readButtons(JSONArray array) {
        if (array == null) return null;
        List<AdButton> buttons = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject b = array.optJSONObject(i);
            // Null entries and types that parse does not know give null and are dropped.
            AdButtonType type = b == null ? null : AdButtonType.parse(JSON.optString(b, "type"));
            if (type != null) buttons.add(new AdButton(type, JSON.optString(b, "text")));
        }
        return buttons;
    }

    protected static Ad.PaidInfo readPaidInfo(JSONObject p) {
        if (p == null) return null;
        // The icon and more_photos flags are null when their keys are absent, so absent is kept
        // apart from false.
        return new Ad.PaidInfo(JSON.optString(p, "text"), p.has("icon") ? p.optBoolean("icon") : null,
                JSON.optString(p, "bg"), JSON.optString(p, "border"), JSON.optString(p, "package_type"),
                JSON.optString(p, "package_title"), p.has("more_photos") ? p.optBoolean("more_photos") : null);
    }

    /**
     * Labels given as strings or as {"title": ...} objects.
     */
    protected static List<String> readTitleLabels(JSONArray array) {
        if (array == null) return null;
        List<String> labels = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            // An object gives its "title", a string is used as is, and any other entry is skipped.
            String title = value instanceof JSONObject ? JSON.optString((JSONObject) value, "title")
                    : value instanceof String ? (String) value : null;
            if (title != null) labels.add(title);
        }
        return labels;
    }

    protected static List<Ad.Label> readLabels(JSONArray array) {
        if (array == null) return null;
        List<Ad.Label> labels = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject l = array.optJSONObject(i);
            // Entries that are not objects are skipped, and the type and value of a label may be
            // null.
            if (l != null) labels.add(new Ad.Label(JSON.optString(l, "type"), JSON.optString(l, "value")));
        }
        return labels;
    }
}
