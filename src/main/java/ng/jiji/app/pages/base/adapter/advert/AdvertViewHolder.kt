/*
 * Binds one AdvertItem into an advert card: it loads the photo, shows a package badge and a video
 * marker, fills in the price, title, label chips and a bullet-separated attribute line, and
 * applies the top-ad colours. View references and colours are looked up once per holder. After
 * that, onBind writes to the views again each time a recycled holder gets a new item, so any view
 * set in only one branch can keep the previous advert's state. Private helpers work out the badge
 * icon, outline colour and stroke width from the ad's paid info. A click on the background sends
 * the currently bound item to the Listener.
 */
package ng.jiji.app.pages.base.adapter.advert

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.google.android.material.card.MaterialCardView

import ng.jiji.app.R
import ng.jiji.app.databinding.ViewAdvertLabelNewBinding
import ng.jiji.app.databinding.ViewAdvertLabelRatingNewBinding
import ng.jiji.app.databinding.ViewAdvertLabelVerifiedIdBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.base.adapter.getColorStateList
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.util.Truss
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.app.views.layouts.FlowLimitedLayout
import ng.jiji.bl_entities.ad.Ad
import ng.jiji.imageloader.RetriableImageView
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorStateListCompat

class AdvertViewHolder(view: View, private val listener: Listener) : ItemViewHolder<AdvertItem>(view) {

    /**
     * Receives whichever item is bound at the moment of the click, not the item bound when the
     * holder was created.
     */
    interface Listener {
        fun onAdClick(ad: AdvertItem)
    }

    private val vBackground: LinearLayout = view.findViewById(R.id.llAdvertBackground)

    /**
     * These are nullable because findViewById returns null when the inflated layout lacks the
     * view; every use goes through ?. so such layouts simply skip photo, outline and video
     * handling.
     */
    private val cvPhoto: MaterialCardView? = view.findViewById(R.id.cvAdvertPhoto)
    private val ivPhoto: RetriableImageView? = view.findViewById(R.id.ivAdvertPhoto)
    private val cvPackage: MaterialCardView = view.findViewById(R.id.cvAdvertPackage)
    private val ivPackage: AppCompatImageView = view.findViewById(R.id.ivAdvertPackage)
    private val tvPackage: TextView = view.findViewById(R.id.tvAdvertPackage)
    private val cvVideo: MaterialCardView? = view.findViewById(R.id.cvAdvertVideo)
    private val tvPrice: TextView = view.findViewById(R.id.tvAdvertPrice)
    private val tvPricePeriod: TextView = view.findViewById(R.id.tvAdvertPricePeriod)
    private val llDiscount: LinearLayout = view.findViewById(R.id.llAdvertDiscount)
    private val tvDiscount: AppCompatTextView = view.findViewById(R.id.tvAdvertDiscount)
    private val tvTimeLeft: AppCompatTextView = view.findViewById(R.id.tvAdvertTimeLeft)
    private val tvOldPrice: TextView = view.findViewById(R.id.tvAdvertOldPrice)
    private val tvTitle: TextView = view.findViewById(R.id.tvAdvertTitle)
    private val flLabels: FlowLimitedLayout = view.findViewById(R.id.flAdvertLabels)
    private val tvAttributes: AppCompatTextView = view.findViewById(R.id.tvAdvertAttributes)

    /**
     * Resolved once per holder so binding does not look them up again for each item.
     */
    private val colorGreen50 = getColor(R.color.green50)
    private val colorGreen80 = getColor(R.color.green80)
    private val colorWhite = getColor(R.color.white)
    private val colorGrey50 = getColor(R.color.grey50)
    private val colorGrey80 = getColor(R.color.grey80)
    private val colorYellow5 = getColor(R.color.yellow5)

    init {
        // item is read when the click happens, so a reused holder reports its latest advert;
        // before any bind it is null and the click does nothing.
        vBackground.setOnClick {
            item?.let(listener::onAdClick)
        }
    }

    override fun onBind(item: AdvertItem) {
        val ad = item.ad

        // Gallery style stretches the image to the view's bounds with FIT_XY; every other style
        // keeps the aspect ratio and crops around the centre.
        if (item.style == "gallery") {
            ivPhoto?.loadImage(
                ad.imgUrl,
                ImageLoadConfig.noPlaceholder()
                    .scale(ImageView.ScaleType.FIT_XY)
            )
        } else {
            ivPhoto?.loadImage(
                ad.imgUrl,
                ImageLoadConfig.noPlaceholder()
                    .scale(ImageView.ScaleType.CENTER_CROP)
            )
        }

        vBackground.setBackgroundColor(if (ad.isTop) colorYellow5 else colorWhite)

        cvPhoto?.strokeWidth = getImageStrokeWidth(item)
        // A valid server border colour wins; an empty or unparsable one falls back to yellow50 for
        // top ads and grey10 otherwise.
        cvPhoto?.strokeColor = getOutlineColor(item) ?: getColor(getOutlineColorRes(item))

        // The image is replaced only when an icon exists; otherwise ivPackage is hidden below, or
        // the whole card is hidden.
        getPremiumIcon(item)?.let {
            ivPackage.setImageResource(it)
        }

        val packageTitle = ad.paidInfo?.packageTitle
        // The badge card shows when there is a title, an icon or both; setting hasPackage inside
        // the branch makes an icon-only badge visible, e.g. a diamond icon with an empty title
        // shows the card and icon but hides the text.
        var hasPackage = !packageTitle.isNullOrEmpty()
        val hasIcon = getPremiumIcon(item) != null
        if (hasPackage || hasIcon) {
            ivPackage.isVisible = hasIcon
            tvPackage.text = packageTitle
            tvPackage.isVisible = !packageTitle.isNullOrEmpty()
            hasPackage = true
        }
        cvPackage.isVisible = hasPackage

        cvVideo?.isVisible = ad.video != null

        tvPrice.text = ad.priceText
        tvPrice.setTextColor(if (ad.isTop) colorGreen80 else colorGreen50)

        tvPricePeriod.text = ad.priceObj?.period
        // Only a null period hides the view; an empty string keeps it visible with no text.
        tvPricePeriod.isVisible = ad.priceObj?.period != null
        tvPricePeriod.setTextColor(if (ad.isTop) colorGreen80 else colorGreen50)

        tvTitle.text = ad.title
        tvTitle.setTextColor(
            getColor(
                if (item.seen) {
                    R.color.green90
                } else {
                    R.color.text
                }
            )
        )

        // Clearing first stops a recycled holder from showing the previous advert's chips.
        flLabels.removeAllViews()
        ad.labels?.forEach {
            val labelView = createLabelView(it, ad.isTop, flLabels)
            flLabels.addView(labelView)
        }

        val truss = Truss()

        // Display names are preferred, e.g. ["Lagos", "Ikeja"] gives "Lagos, Ikeja"; otherwise the
        // raw region is used, or an empty string.
        val region = ad.regionDisplayName?.joinToString(", ") ?: ad.region ?: ""
        truss.append(region)

        // Each extra fact is joined with space, bullet, space, in this fixed order: loan,
        // inspected, first title label, bulk price, then attributes.
        if (ad.loan != null) {
            truss.appendSpace().appendBullet().appendSpace()
                .append(getString(R.string.loan))
        }
        if (ad.isInspected) {
            truss.appendSpace().appendBullet().appendSpace()
                .append(getString(R.string.inspected))
        }
        ad.titleLabels?.firstOrNull()?.let { label ->
            truss.appendSpace().appendBullet().appendSpace().append(label)
        }
        if (ad.bulkPricesCount > 0) {
            truss.appendSpace().appendBullet().appendSpace()
                .append(getString(R.string.bulk_price))
        }
        // Attributes whose value is null or empty add no separator and no text.
        ad.attributes?.forEach {
            val value = it.value ?: ""
            if (value.isNotEmpty()) {
                truss.appendSpace().appendBullet().appendSpace().append(value)
            }
        }

        tvAttributes.text = truss.build()
        tvAttributes.setTextColor(if (ad.isTop) colorGrey80 else colorGrey50)
    }

    /**
     * Inflates a chip whose layout is chosen by label type, without attaching it to parent so the
     * caller adds it. Top ads use orange10 tints and others grey5, except the verified-ID chip,
     * which uses its own blue shades.
     */
    private fun createLabelView(label: Ad.Label, isTop: Boolean, parent: ViewGroup) : View {
        val inflater = LayoutInflater.from(parent.context)
        val labelColor = parent.context.getColorStateListCompat(
            if (isTop) R.color.orange10 else R.color.grey5
        )
        return when (label.type) {
            "rating" -> {
                ViewAdvertLabelRatingNewBinding.inflate(inflater, parent, false)
                    .also {
                        it.tvRating.text = label.value
                        // The rating text shows only when it parses as a float, e.g. "4.5" is
                        // shown and "new" is hidden.
                        it.tvRating.isVisible = label.value?.toFloatOrNull() != null
                        it.cvBackground.backgroundTintList = labelColor
                    }
                    .root
            }
            "id_verify" -> {
                ViewAdvertLabelVerifiedIdBinding.inflate(inflater, parent, false)
                    .also {
                        it.tvLabel.backgroundTintList = getColorStateList(
                            if (isTop) R.color.blue10 else R.color.blue5
                        )
                        // A null value falls back to the verified_id string.
                        it.tvLabel.text = label.value ?: getString(R.string.verified_id)
                    }
                    .root
            }
            else -> {
                ViewAdvertLabelNewBinding.inflate(inflater, parent, false)
                    .also {
                        it.tvLabel.text = label.value
                        // Unknown types pass 0, which leaves the chip with no start icon.
                        it.tvLabel.setCompoundDrawablesWithIntrinsicBounds(
                            when (label.type) {
                                "price_cut" -> R.drawable.ic_price_cut
                                "popular" -> R.drawable.ic_popular
                                "quick_reply" -> R.drawable.ic_quick_reply
                                else -> 0
                            },
                            0,
                            0,
                            0
                        )
                        it.tvLabel.backgroundTintList = labelColor
                    }
                    .root
            }
        }
    }

    @DrawableRes
    private fun getPremiumIcon(item: AdvertItem): Int? {
        // Returns null unless the icon flag is exactly true; unknown package types also give null,
        // and "vip" and "vip+" share one drawable.
        if (item.ad.paidInfo?.icon != true) return null
        return when (item.ad.paidInfo?.packageType) {
            "diamond" -> R.drawable.ic_profile_premium_service
            "vip_gold" -> R.drawable.ic_boost_vip_gold
            "vip+" -> R.drawable.ic_boost_vip
            "vip" -> R.drawable.ic_boost_vip
            "premium" -> R.drawable.ic_boost_premium
            "enterprise" -> R.drawable.ic_boost_enterprise
            else -> null
        }
    }

    @ColorInt
    private fun getOutlineColor(item: AdvertItem) : Int? {
        // Color.parseColor throws IllegalArgumentException for text it cannot read; that case
        // becomes null here, so the caller falls back to a resource colour.
        return item.ad.paidInfo?.border
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
    }

    @ColorRes
    private fun getOutlineColorRes(item: AdvertItem) : Int {
        return if (item.ad.isTop) R.color.yellow50 else R.color.grey10
    }

    @Dimension
    private fun getImageStrokeWidth(item: AdvertItem) : Int {
        // Listed premium types get 2dp, a missing paid info or package type gets 0, and any other
        // type, e.g. "premium", gets 1dp.
        val packageType = item.ad.paidInfo?.packageType
        return when (packageType) {
            // premium outline:
            "vip+", "vip_gold", "diamond", "vip", "enterprise" -> 2.dpToPx()
            // plain outline:
            null -> 0
            else -> 1.dpToPx()
        }
    }
}
