package ng.jiji.app.pages.premium.packages;

/**
 * Where the premium picker or a payment page was opened from. The name (lower case) is sent as
 * the origin of recommended paid services; the ordinal travels as "origin_id" in the payment
 * pages' params.
 */
public enum PickerOrigin {
    TOPAD,
    RENEWAD,
    PAID_RENEW,
    POSTAD,
    PUBLISH_DRAFT,
    PREMIUM_PACKAGES,
    PRO_SALES,
    DELIVERY_RECHARGE_BALANCE,
    AUCTION_BID
}
