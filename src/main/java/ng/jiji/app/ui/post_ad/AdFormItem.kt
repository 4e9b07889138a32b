package ng.jiji.app.ui.post_ad

import androidx.annotation.LayoutRes
import ng.jiji.app.R
import ng.jiji.app.api.model.Field
import ng.jiji.app.net.requests.image.IImageUploadInfo
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.base.adapter.fields.SelectValue
import ng.jiji.app.pages.base.adapter.fields.Validators
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.utils.Text
import ng.jiji.bl_entities.ad.image.AdImageInfo

/**
 * The post-ad form's own rows, beside the common field rows (FieldItem). Rows are told apart by
 * their kind and [key] (the field name where there is one); a row needs rebinding when it no longer
 * equals the new one. The vars hold what the user changed in the row before the view model's next
 * list.
 */
sealed class AdFormItem(@LayoutRes override val type: Int) : Item {

    abstract val key: String

    override fun idSameAs(other: Item): Boolean =
        other is AdFormItem && other.javaClass == javaClass && other.key == key

    override fun contentSameAs(other: Item): Boolean = other == this

    /**
     * The photos grid: [items] holds an [ImageItem] per photo and the [NewImageItem] cell.
     */
    data class Images(
        var items: List<Item>,
        val cellSize: Int,
        val columnCount: Int,
        val minImages: Int?,
        var expanded: Boolean,
        val enabled: Boolean,
        val footnotes: List<String>?,
        val error: FieldError?,
    ) : AdFormItem(R.layout.item_field_images) {
        override val key: String get() = "images"

        /** One photo; [upload] is its upload while it is not on the server yet. */
        data class ImageItem(
            val image: AdImageInfo,
            val isMain: Boolean,
            val upload: IImageUploadInfo? = null,
        ) : Item {
            override val type: Int get() = R.layout.item_post_ad_image
            override fun idSameAs(other: Item) = other is ImageItem && other.image === image
            override fun contentSameAs(other: Item) = other == this
        }

        /** The cell that adds photos. */
        object NewImageItem : Item {
            override val type: Int get() = R.layout.item_post_ad_new_image
            override fun idSameAs(other: Item) = other === this
            override fun contentSameAs(other: Item) = other === this
        }
    }

    /**
     * The price with its price type ([priceType]: amount, negotiable or another kind) and period.
     */
    data class Price(
        val name: String,
        val label: Text,
        val required: Boolean,
        var price: Long?,
        val priceType: PriceType?,
        val pricePeriod: PricePeriod?,
        val currencySymbol: String,
        val validators: Validators<Long>?,
        val error: FieldError?,
        val enabled: Boolean,
    ) : AdFormItem(R.layout.item_field_price_types) {
        override val key: String get() = name
    }

    /** The price type field (ids 0 amount, 1 negotiable, others their own kinds); shown in [Price]. */
    class PriceType(
        val name: String,
        val label: Text,
        val values: List<SelectValue>,
        value: Int?,
        val error: FieldError?,
        val editable: Boolean,
    ) : AdFormItem(R.layout.item_field_price_types) {
        var priceType: Int? = value
        override val key: String get() = name
        override fun equals(other: Any?) = other is PriceType && other.name == name &&
                other.values == values && other.priceType == priceType && other.error == error && other.editable == editable
        override fun hashCode() = name.hashCode()
    }

    /** The price period field (per day, month...); shown in [Price]. */
    class PricePeriod(
        val name: String,
        val label: Text,
        val values: List<SelectValue>,
        value: SelectValue?,
        val error: FieldError?,
        val editable: Boolean,
    ) : AdFormItem(R.layout.item_field_price_types) {
        var period: SelectValue? = value
        override val key: String get() = name
        override fun equals(other: Any?) = other is PricePeriod && other.name == name &&
                other.values == values && other.period == period && other.error == error && other.editable == editable
        override fun hashCode() = name.hashCode()
    }

    /** Prices by quantity: [qValues] the quantity options (id to title), [bulkPrices] quantity id to price. */
    data class BulkPrice(
        val name: String,
        val label: Text,
        val required: Boolean,
        val qValues: Map<Int, String>,
        val bulkPrices: List<Pair<Int, Long>>,
        val currency: String,
        val error: FieldError?,
        val editable: Boolean,
    ) : AdFormItem(R.layout.item_field_bulk_price) {
        override val key: String get() = name
        val values: List<Pair<Int, Long>> get() = bulkPrices
        val quantityTitles: Map<Int, String> get() = qValues
        val currencySymbol: String get() = currency
        val enabled: Boolean get() = editable
    }

    /** A repeating group: each entry of [values] holds the values of the [fields]. */
    data class MultiGroup(
        val name: String,
        val label: Text,
        val required: Boolean,
        val fields: List<Field>,
        val values: List<FormValues>?,
        val error: FieldError?,
        val editable: Boolean,
    ) : AdFormItem(R.layout.item_field_group) {
        override val key: String get() = name
    }

    /** The delivery options chosen for the ad ([value]: their ids, at most [maximum]). */
    data class DeliveryOptions(
        val name: String,
        val label: Text,
        val hint: Text,
        val required: Boolean,
        val value: List<Int>,
        val maximum: Int?,
        val maximumDenied: String?,
        val error: FieldError?,
        val editable: Boolean,
    ) : AdFormItem(R.layout.item_field_delivery) {
        override val key: String get() = name
    }

    /** A package of the premium services offer. */
    data class PremiumService(
        val id: Int,
        val title: String?,
        val titleShort: String?,
        val saleTitle: String?,
        val mainType: String?,
        val price: Long?,
        val priceText: String?,
        val priceForItemText: String?,
        val amountText: String?,
        val saleText: String?,
        val advantageText: String?,
        val durationText: String?,
        val recommended: Boolean,
        val recommendationText: String?,
        val free: Boolean,
    )

    /** Packages of one kind (the durations of one service); [selectedPackageId] the duration shown. */
    class PackageGroup(
        val packages: List<PremiumService>,
        var selectedPackageId: Int?,
    )

    /** The premium services offered with the ad; [selectedPackageId] the package chosen. */
    data class PremiumServices(
        val name: String,
        val label: Text,
        val packageGroups: List<PackageGroup>,
        var selectedPackageId: Int?,
        val currencySymbol: String,
    ) : AdFormItem(R.layout.item_post_ad_premium_services) {
        override val key: String get() = name
    }

    /** The server suggests another category for the ad. */
    data class CorrectCategoryId(
        val categoryId: Int,
        val text: Text,
    ) : AdFormItem(R.layout.item_post_ad_correct_category) {
        override val key: String get() = "correct_category_id"
    }

    /** A titled block of rows that opens and closes ([btnText] on its button). */
    data class SubExpandableListAdFormsItem(
        override val key: String,
        val title: Text,
        val btnText: Text,
        val items: List<Item>,
        var expanded: Boolean,
    ) : AdFormItem(R.layout.item_post_ad_sub_expandable_list)

    /** The post button with the rules the user accepts by posting. */
    data class PostButton(
        val title: Text,
        val rulesText: String?,
        val rulesLink: String?,
    ) : AdFormItem(R.layout.item_post_ad_button) {
        override val key: String get() = "post_button"
    }
}
