/*
 * Models one advert shown in listings, filled either by Gson from JSON or by one of the
 * constructors, and implements the list-item and analytics interfaces by exposing its id,
 * category, position and event parameters. Most accessors return fields as stored, while a few
 * derive display values: getRegion joins region names, getPriceText falls back to the original
 * price, isTop and getTopsCount merge the flag with the count, and getDescriptionOrAttrs builds an
 * HTML snippet. Copies made through getCopy share every list and object reference with the source.
 * Where the item sat in a list (position, page, hash) is set after construction and takes part in
 * equals and hashCode.
 */
package ng.jiji.bl_entities.ad;

import com.annimon.stream.Objects;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ng.jiji.analytics.events.IAdInfo;
import ng.jiji.analytics.impressions.IListingItem;
import ng.jiji.app.api.model.response.AdvertResponse;
import ng.jiji.bl_entities.ad.attributes.AdItemAttribute;
import ng.jiji.bl_entities.ad.badge.Badge;
import ng.jiji.bl_entities.ad.badge.PremiumBadgeParams;
import ng.jiji.bl_entities.ad.contact_buttons.AdButton;
import ng.jiji.bl_entities.list_item.IListItem;
import ng.jiji.utils.dates.DateUtils;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONObject;

public class AdItem implements IListItem, IAdInfo, IListingItem {

    /**
     * Starts as an empty string rather than null, so getDescriptionOrAttrs can lower-case and
     * split it when nothing else has assigned a title.
     */
    String title = "";
    boolean isOffline;
    protected boolean isUserAd;
    long updateDate;
    String published;
    String moderationTimeLeft;
    String description;
    long id;
    /**
     * Gson fills this from the JSON key formatted_price; getPriceText replaces a null value with
     * originalPrice, and getPriceAmount parses its digits.
     */
    @SerializedName("formatted_price") String priceText;
    String originalPrice;
    String priceType;
    /**
     * Gson fills this from the JSON key img_url; hasImgUrl treats null and empty the same way.
     */
    @SerializedName("img_url") String imgUrl;
    public List<AdImage> images;
    String region;
    /**
     * Only the first two entries are read by getRegion; when the list is present and non-empty it
     * takes precedence over the plain region string.
     */
    List<String> regionDisplayName;
    long userId;
    String userPhone;
    int photoCount;
    List<AdItemAttribute> attributes;
    /**
     * The plain flag; isTop() also reports true when topsCount is positive, so read the state
     * through the getters rather than this field.
     */
    boolean isTop;
    int topsCount;
    boolean isBoost;
    int categoryId;
    int parentCategoryId;
    int regionId;
    String discount;
    long oldPrice;
    boolean hasJijiDelivery;
    protected String status;
    /**
     * listHash, listPosition and listPageNum describe where the item was placed in a list, are
     * normally set through setSourceListParams, and listHash and listPosition are compared in
     * equals.
     */
    int listHash;
    boolean isNew;
    Badge badge;
    PremiumBadgeParams badgeParams;
    List<AdButton> contactButtons;
    String userAvatarUrl;
    int listPosition;
    int listPageNum;
    String xListingID;
    String guid;
    Ad.PaidInfo paidInfo;
    String blurredImageHash;
    JSONObject eventParams;
    List<String> titleLabels;
    boolean isInspected;
    public String draftReasonType;
    Ad.Price priceObj;
    Ad.Video video;
    public Boolean isAuction;
    public Boolean isAuctionSoon;
    List<Ad.Label> labels;

    public AdvertResponse.Loan loan;

    public AdItem() {
    }

    public AdItem(long id) {
        this.id = id;
    }

    /**
     * Shallow copy: lists such as images, attributes, labels and contactButtons, plus the badge,
     * price, video and loan objects, are shared with the source, so mutating one of them through
     * either item affects both.
     */
    public AdItem(AdItem copy) {
        title = copy.title;
        isOffline = copy.isOffline;
        isUserAd = copy.isUserAd;
        updateDate = copy.updateDate;
        published = copy.published;
        moderationTimeLeft = copy.moderationTimeLeft;
        description = copy.description;
        id = copy.id;
        priceText = copy.priceText;
        originalPrice = copy.originalPrice;
        priceType = copy.priceType;
        imgUrl = copy.imgUrl;
        images = copy.images;
        region = copy.region;
        regionDisplayName = copy.regionDisplayName;
        userId = copy.userId;
        userPhone = copy.userPhone;
        photoCount = copy.photoCount;
        attributes = copy.attributes;
        isTop = copy.isTop;
        topsCount = copy.topsCount;
        isBoost = copy.isBoost;
        categoryId = copy.categoryId;
        parentCategoryId = copy.parentCategoryId;
        regionId = copy.regionId;
        discount = copy.discount;
        oldPrice = copy.oldPrice;
        hasJijiDelivery = copy.hasJijiDelivery;
        status = copy.status;
        listHash = copy.listHash;
        isNew = copy.isNew;
        badge = copy.badge;
        badgeParams = copy.badgeParams;
        contactButtons = copy.contactButtons;
        userAvatarUrl = copy.userAvatarUrl;
        listPosition = copy.listPosition;
        listPageNum = copy.listPageNum;
        xListingID = copy.xListingID;
        guid = copy.guid;
        paidInfo = copy.paidInfo;
        blurredImageHash = copy.blurredImageHash;
        eventParams = copy.eventParams;
        titleLabels = copy.titleLabels;
        isInspected = copy.isInspected;
        whatsapp = copy.whatsapp;
        draftReasonType = copy.draftReasonType;
        priceObj = copy.priceObj;
        video = copy.video;
        isAuction = copy.isAuction;
        isAuctionSoon = copy.isAuctionSoon;
        labels = copy.labels;
        loan = copy.loan;
    }

    /**
     * The currency name is stored in priceType, and the int user id is widened to the long userId
     * field.
     */
    public AdItem(long adId, String linkImgUrl, String priceText, String currencyName, int adRegionId, String adStatus, String adTitle, int adUserId, boolean isUserAd) {
        id = adId;
        imgUrl = linkImgUrl;
        this.priceText = priceText;
        priceType = currencyName;
        regionId = adRegionId;
        status = adStatus;
        title = adTitle;
        userId = adUserId;
        this.isUserAd = isUserAd;
    }

    /**
     * Assigns each argument to the field of the same name with no validation; lists are kept by
     * reference, not copied.
     */
    public AdItem(String title, boolean isOffline, boolean isUserAd, long updateDate, String published, String moderationTimeLeft,
                  String description, long id, String priceText, String originalPrice, String priceType, String imgUrl,
                  List<AdImage> images, String region, List<String> regionDisplayName, long userId,
                  String userPhone, int photoCount, Ad.Video video, List<AdItemAttribute> attributes,
                  boolean isTop, int topsCount, boolean isBoost, int categoryId, int parentCategoryId, int regionId,
                  String discount, long oldPrice, boolean hasJijiDelivery, String status, int listHash, boolean isNew,
                  Badge badge, PremiumBadgeParams badgeParams, List<AdButton> contactButtons, String userAvatarUrl,
                  String guid, String blurredImageHash, Boolean isAuction, Boolean isAuctionSoon, boolean isInspected,
                  Ad.Price priceObj, int listPosition, int listPageNum, String xListingID, Ad.PaidInfo paidInfo,
                  JSONObject eventParams, List<String> titleLabels, List<Ad.Label> labels, String draftReasonType,
                  AdvertResponse.Loan loan) {
        this.title = title;
        this.isOffline = isOffline;
        this.isUserAd = isUserAd;
        this.updateDate = updateDate;
        this.published = published;
        this.moderationTimeLeft = moderationTimeLeft;
        this.description = description;
        this.id = id;
        this.priceText = priceText;
        this.originalPrice = originalPrice;
        this.priceType = priceType;
        this.imgUrl = imgUrl;
        this.images = images;
        this.region = region;
        this.regionDisplayName = regionDisplayName;
        this.userId = userId;
        this.userPhone = userPhone;
        this.photoCount = photoCount;
        this.attributes = attributes;
        this.isTop = isTop;
        this.topsCount = topsCount;
        this.isBoost = isBoost;
        this.categoryId = categoryId;
        this.parentCategoryId = parentCategoryId;
        this.regionId = regionId;
        this.discount = discount;
        this.oldPrice = oldPrice;
        this.hasJijiDelivery = hasJijiDelivery;
        this.status = status;
        this.listHash = listHash;
        this.isNew = isNew;
        this.badge = badge;
        this.badgeParams = badgeParams;
        this.contactButtons = contactButtons;
        this.userAvatarUrl = userAvatarUrl;
        this.listPosition = listPosition;
        this.listPageNum = listPageNum;
        this.xListingID = xListingID;
        this.guid = guid;
        this.paidInfo = paidInfo;
        this.blurredImageHash = blurredImageHash;
        this.eventParams = eventParams;
        this.titleLabels = titleLabels;
        this.isInspected = isInspected;
        this.draftReasonType = draftReasonType;
        this.priceObj = priceObj;
        this.video = video;
        this.isAuction = isAuction;
        this.isAuctionSoon = isAuctionSoon;
        this.labels = labels;
        this.loan = loan;
    }

    /**
     * Records the item's origin in a list; because listHash and listPosition feed equals and
     * hashCode, changing them while the item sits in a hash-based collection makes later lookups
     * miss it.
     */
    public void setSourceListParams(int listPosition, int pageNum, int listHash) {
        this.listHash = listHash;
        this.listPageNum = pageNum;
        this.listPosition = listPosition;
    }

    public void setListPage(int pageId) {
        this.listPageNum = pageId;
    }

    @Override
    public int getListPageNum() {
        return listPageNum;
    }

    /**
     * Any non-null discount string counts, including an empty one.
     */
    public boolean hasDiscount() {
        return discount != null;
    }

    public boolean isUserAd() {
        return isUserAd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Closed and deleted ads both count as sold; a null status means not sold.
     */
    public boolean isSold() {
        return status != null && (status.equals("closed") || status.equals("deleted"));
    }

    public AdItem getCopy() {
        return new AdItem(this);
    }

    public String getPriceText() {
        // Lazily falls back to originalPrice and writes it back into priceText, so the first call
        // can change what getPriceAmount and toString later report.
        if (priceText == null) {
            priceText = originalPrice;
        }
        return priceText;
    }

    public String getPlaceDate() {
        // Uses the raw region field, not getRegion, so the display names are ignored here; a null
        // region simply drops the prefix and the comma.
        return (region != null ? (region + ", ") : "") + published;
    }

    @Override
    public long getId() {
        return id;
    }

    public Integer getPhotoCount() {
        return photoCount;
    }

    public Ad.Video getVideo() {
        return video;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getDescription() {
        return description;
    }

    public CharSequence getShortDescription() {
        // A null description returns null instead of calling the HTML formatter.
        return description == null ? null : TextUtils.html(description);
    }

    public long getAdUserId() {
        return userId;
    }

    @Override
    public boolean isTop() {
        // True when either the flag is set or topsCount is positive; for example flag false with
        // topsCount 2 still reports true.
        return isTop || topsCount > 0;
    }

    public int getTopsCount() {
        // Guarantees at least 1 for top items: flag true with topsCount 0 gives 1, flag false with
        // topsCount 0 gives 0, and topsCount 3 gives 3 whatever the flag.
        return (topsCount <= 0 && isTop()) ? 1 : topsCount;
    }

    public boolean isPremium() {
        // Derived only from the boost flag and isTop(), so a positive topsCount alone makes an
        // item premium.
        return isBoost() || isTop();
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    public int getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(int ads_categoryId) {
        this.parentCategoryId = ads_categoryId;
    }

    public void setCategoryId(int ads_categoryId) {
        this.categoryId = ads_categoryId;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegion() {
        // Prefers the display names: one entry is returned alone, and two or more yield the first
        // two joined by a comma, for example ["A", "B", "C"] becomes "A, B"; otherwise falls back
        // to the region field, which may be null.
        if (regionDisplayName != null && !regionDisplayName.isEmpty()) {
            return regionDisplayName.size() == 1 ?
                    regionDisplayName.get(0) :
                    regionDisplayName.get(0) + ", " + regionDisplayName.get(1);
        }
        return region;
    }

    public List<String> getRegionDisplayName() {
        return regionDisplayName;
    }

    public void setRegion(String region) {
        // Normalises null to an empty string so later concatenation in getPlaceDate never shows
        // the word null for the region.
        if (region == null) {
            region = "";
        }
        this.region = region;
    }

    public boolean isBoost() {
        return isBoost;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean hasImgUrl() {
        return imgUrl != null && !imgUrl.isEmpty();
    }

    public List<AdItemAttribute> getAttributes() {
        return attributes;
    }

    /**
     * Builds an HTML string of attribute lines separated by <br>, followed by the description in
     * italics; an item with neither attributes nor description returns an empty string.
     */
    public String getDescriptionOrAttrs(boolean fixSkipSearchKeyWords) {
        StringBuilder sbD = new StringBuilder();
        if (attributes != null) {
            Stream<AdItemAttribute> stream = Stream.of(attributes);

            // Attribute values that equal one of the title's words are skipped; the title is
            // lower-cased and split on whitespace, so a title "Red Car" drops attributes whose
            // value is exactly "red" or "car", while null values always pass.
            if (fixSkipSearchKeyWords) {
                final Set<String> s_titleWords = new HashSet<>(Arrays.asList(title.toLowerCase().split("\\s+")));
                stream = stream.filter(adItemAttribute -> adItemAttribute.getValue() == null || !s_titleWords.contains(adItemAttribute.getValue()));
            }

            stream.forEach(adItemAttribute -> {
                // When both name and value are present only the value is written; otherwise
                // whatever part exists is written, and a bare <br> is still appended even if
                // neither is present.
                if (adItemAttribute.hasName() && adItemAttribute.hasValue()) {
                    sbD.append(String.format("%s<br>", adItemAttribute.getValue()));
                } else {
                    if (adItemAttribute.hasName()) {
                        sbD.append(adItemAttribute.getName());
                    }
                    if (adItemAttribute.hasValue()) {
                        sbD.append(adItemAttribute.getValue());
                    }
                    sbD.append("<br>");
                }
            });
        }
        if (description != null) {
            // Newlines become <br>, and a doubled <br> collapses to one, so a blank line between
            // paragraphs does not produce an empty line.
            sbD.append("<i>").append(description.replace("\n", "<br>").replace("<br><br>", "<br>")).append("</i>");
        }
        return sbD.toString();
    }

    public String getOriginalPrice() {
        // Never returns null, which also means the null branches of the originalPrice comparison
        // in equals are never taken.
        return originalPrice == null ? "" : originalPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public long getOldPrice() {
        return oldPrice;
    }

    public void renewPublishDate() {
        // Sets published to the current time formatted by DateUtils.niceTimeOrDay; since published
        // is compared in equals and hashCode, calling this changes the item's identity in hashed
        // collections.
        published = DateUtils.niceTimeOrDay(GregorianCalendar.getInstance().getTimeInMillis());
    }

    @Override
    public int getListHash() {
        return listHash;
    }

    public Badge getBadge() {
        return badge;
    }

    public PremiumBadgeParams getBadgeParams() {
        return badgeParams;
    }

    public void setBadgeParams(PremiumBadgeParams badgeParams) {
        this.badgeParams = badgeParams;
    }

    public void setUserAd(boolean userAd) {
        isUserAd = userAd;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setTopsCount(int topsCount) {
        this.topsCount = topsCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String getPublished() {
        return published;
    }

    public String getModerationTimeLeft() {
        return moderationTimeLeft;
    }

    public void setModerationTimeLeft(String moderationTimeLeft) {
        this.moderationTimeLeft = moderationTimeLeft;
    }

    @Override
    public int getListPosition() {
        return listPosition;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    private boolean isOffline() {
        return isOffline;
    }

    public List<String> getTitleLabels() {
        return titleLabels;
    }

    public List<AdButton> getContactButtons() {
        return contactButtons;
    }

    public void setXListingID(String xListingID) {
        this.xListingID = xListingID;
    }

    @Override
    public String getXListingID() {
        return xListingID;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getStatus() {
        return status;
    }

    public int getBulkPricesCount() {
        // Reports one less than the number of bulk price entries, for example three entries give
        // 2, and 0 when there is no price object or no bulk list.
        return priceObj != null && priceObj.getBulkPrices() != null ? priceObj.getBulkPrices().size() - 1 : 0;
    }

    public Ad.Price getPriceObj() {
        return priceObj;
    }

    public String getDraftReasonType() {
        return draftReasonType;
    }

    public List<Ad.Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Ad.Label> labels) {
        this.labels = labels;
    }

    /**
     * Compares a chosen subset of fields; title, priceText, images, labels, contact buttons, price
     * object and list page are ignored, so items differing only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdItem)) return false;

        AdItem item = (AdItem) o;

        if (getListPosition() != item.getListPosition()) return false;
        if (isOffline() != item.isOffline()) return false;
        if (getId() != item.getId()) return false;
        if (userId != item.userId) return false;
        if (photoCount != item.photoCount) return false;
        // Uses the derived isTop() and getTopsCount() rather than raw fields, so flag true with
        // count 0 equals flag false with count 1, because both report top and a count of 1.
        if (isTop() != item.isTop()) return false;
        if (getTopsCount() != item.getTopsCount()) return false;
        if (isBoost() != item.isBoost()) return false;
        if (getCategoryId() != item.getCategoryId()) return false;
        if (getRegionId() != item.getRegionId()) return false;
        if (hasJijiDelivery != item.hasJijiDelivery) return false;
        if (listHash != item.listHash) return false;
        if (isNew() != item.isNew()) return false;
        if (getPublished() != null ? !getPublished().equals(item.getPublished()) : item.getPublished() != null)
            return false;
        if (!Objects.equals(description, item.description)) return false;
        if (getOriginalPrice() != null ? !getOriginalPrice().equals(item.getOriginalPrice()) : item.getOriginalPrice() != null)
            return false;
        if (!Objects.equals(priceType, item.priceType)) return false;
        if (getImgUrl() != null ? !getImgUrl().equals(item.getImgUrl()) : item.getImgUrl() != null)
            return false;
        if (getRegion() != null ? !getRegion().equals(item.getRegion()) : item.getRegion() != null)
            return false;
        if (getUserPhone() != null ? !getUserPhone().equals(item.getUserPhone()) : item.getUserPhone() != null)
            return false;
        // The same list reference or two null lists count as equal; otherwise both must be
        // non-null, of the same size and equal element by element.
        if (attributes != item.attributes) {
            if (
                    (attributes == null || item.attributes == null)
                            || (item.attributes.size() != attributes.size())) {
                return false;
            }
            for (int i = attributes.size() - 1; i >= 0; --i) {
                if (!item.attributes.get(i).equals(attributes.get(i))) {
                    return false;
                }
            }
        }
        if (!Objects.equals(status, item.status)) return false;
        if (getBadge() != null ? !getBadge().equals(item.getBadge()) : item.getBadge() != null)
            return false;
        return Objects.equals(xListingID, item.xListingID);
    }

    @Override
    public int hashCode() {
        // Combines the same fields and derived getters as equals, each step multiplying by 31, so
        // items that are equal always produce the same hash.
        int result = getListPosition();
        result = 31 * result + (isOffline() ? 1 : 0);
        result = 31 * result + (getPublished() != null ? getPublished().hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XOR-ing its upper half into its lower half before
        // the int cast.
        result = 31 * result + (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getOriginalPrice() != null ? getOriginalPrice().hashCode() : 0);
        result = 31 * result + (priceType != null ? priceType.hashCode() : 0);
        result = 31 * result + (getImgUrl() != null ? getImgUrl().hashCode() : 0);
        result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (getUserPhone() != null ? getUserPhone().hashCode() : 0);
        result = 31 * result + photoCount;
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        result = 31 * result + (isTop() ? 1 : 0);
        result = 31 * result + getTopsCount();
        result = 31 * result + (isBoost() ? 1 : 0);
        result = 31 * result + getCategoryId();
        result = 31 * result + getRegionId();
        result = 31 * result + (hasJijiDelivery ? 1 : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + listHash;
        result = 31 * result + (isNew() ? 1 : 0);
        result = 31 * result + (getBadge() != null ? getBadge().hashCode() : 0);
        result = 31 * result + (xListingID != null ? xListingID.hashCode() : 0);
        return result;
    }

    @Override
    public long getAdID() {
        return getId();
    }

    @Override
    public long getPriceAmount() {
        // Keeps only the digits of the formatted price, so a text such as "1,250,000 per unit"
        // parses to 1250000.
        if (priceText != null && !priceText.isEmpty()) {
            try {
                return Long.parseLong(priceText.replaceAll("[^\\d]", ""));
            } catch (Exception ignored) {
            }
        }
        return 0;
    }

    @Override
    public String getAdGUID() {
        return guid;
    }

    public Ad.PaidInfo getPaidInfo() {
        return paidInfo;
    }

    public String getBlurredImageHash() {
        return blurredImageHash;
    }

    @Override
    public JSONObject getEventParams() {
        return eventParams;
    }

    @Override
    public Boolean getDisableFbEvents() {
        // Returns the constant true whatever the item's state.
        return true;
    }

    public boolean isInspected() {
        return isInspected;
    }

    public boolean isWhatsapp() {
        return whatsapp;
    }

    /**
     * Copied by the copy constructor and read by isWhatsapp; none of the other constructors assign
     * it, so it keeps its default false there.
     */
    boolean whatsapp;

    @Override
    public String toString() {
        // Lists most fields, including ones that equals ignores, and reads raw fields directly, so
        // getPriceText's fallback is visible here only after that getter has run.
        return "AdItem{" +
                "title='" + title + '\'' +
                ", isOffline=" + isOffline +
                ", isUserAd=" + isUserAd +
                ", updateDate=" + updateDate +
                ", published='" + published + '\'' +
                ", moderationTimeLeft" + moderationTimeLeft + '\'' +
                ", description='" + description + '\'' +
                ", id=" + id +
                ", priceText='" + priceText + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", priceType='" + priceType + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", images=" + images +
                ", region='" + region + '\'' +
                ", regionDisplayName='" + regionDisplayName + '\'' +
                ", userId=" + userId +
                ", userPhone='" + userPhone + '\'' +
                ", photoCount=" + photoCount +
                ", attributes=" + attributes +
                ", isTop=" + isTop +
                ", topsCount=" + topsCount +
                ", isBoost=" + isBoost +
                ", categoryId=" + categoryId +
                ", parentCategoryId=" + parentCategoryId +
                ", regionId=" + regionId +
                ", discount='" + discount + '\'' +
                ", oldPrice=" + oldPrice +
                ", hasJijiDelivery=" + hasJijiDelivery +
                ", status='" + status + '\'' +
                ", listHash=" + listHash +
                ", isNew=" + isNew +
                ", badge=" + badge +
                ", badgeParams=" + badgeParams +
                ", contactButtons=" + contactButtons +
                ", userAvatarUrl='" + userAvatarUrl + '\'' +
                ", guid='" + guid + '\'' +
                ", blurredImageHash='" + blurredImageHash + '\'' +
                ", listPosition=" + listPosition +
                ", listPageNum=" + listPageNum +
                ", xListingID='" + xListingID + '\'' +
                ", paidInfo=" + paidInfo +
                ", eventParams=" + eventParams +
                ", titleLabels=" + titleLabels +
                ", draftReasonType=" + draftReasonType +
                ", loan=" + loan +
                '}';
    }
}
