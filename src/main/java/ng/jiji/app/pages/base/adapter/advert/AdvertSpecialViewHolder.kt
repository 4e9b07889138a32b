/*
 * Binds the advert row that shows up to three photos side by side above its price, title and
 * region. A click anywhere on the background reports the bound item to the listener. Colours mark
 * top adverts (yellow background, darker green price) and adverts already seen (title colour).
 */
package ng.jiji.app.pages.base.adapter.advert

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.getColor
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.RetriableImageView
import ng.jiji.imageloader.utils.ImageLoadConfig

/**
 * The "list" cell of an advert paid to show more photos: a row of its first photos above the
 * price, title and region.
 */
class AdvertSpecialViewHolder(view: View, private val listener: AdvertViewHolder.Listener) :
    ItemViewHolder<AdvertItem>(view) {

    private val vBackground: LinearLayout = view.findViewById(R.id.llAdvertBackground)
    private val llPhotos: LinearLayout = view.findViewById(R.id.llAdvertPhotos)
    private val tvPrice: TextView = view.findViewById(R.id.tvAdvertPrice)
    private val tvTitle: TextView = view.findViewById(R.id.tvAdvertTitle)
    private val tvAttributes: TextView = view.findViewById(R.id.tvAdvertAttributes)

    init {
        vBackground.setOnClick {
            // The item is read at click time, so a reused holder reports the advert bound last.
            // Before any bind there is no item and no call is made.
            item?.let(listener::onAdClick)
        }
    }

    override fun onBind(item: AdvertItem) {
        val ad = item.ad

        // The photo row is rebuilt on each bind: holders are reused for ads with other photos.
        llPhotos.removeAllViews()
        // URLs of the image list are preferred, with null URLs skipped. An absent or empty list
        // falls back to the single imgUrl, and with neither the photo row stays empty. For
        // example, five images give three photos.
        val urls = ad.images?.mapNotNull { it.url }?.takeIf { it.isNotEmpty() } ?: listOfNotNull(ad.imgUrl)
        urls.take(MAX_PHOTOS).forEach { url ->
            val photo = RetriableImageView(itemView.context)
            // Zero width with weight 1 splits the row evenly: two photos take half each, three
            // take a third each.
            photo.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            llPhotos.addView(photo)
            photo.loadImage(url, ImageLoadConfig.noPlaceholder().scale(ImageView.ScaleType.CENTER_CROP))
        }

        vBackground.setBackgroundColor(getColor(if (ad.isTop) R.color.yellow5 else R.color.white))
        tvPrice.text = ad.priceText
        tvPrice.setTextColor(getColor(if (ad.isTop) R.color.green80 else R.color.green50))
        tvTitle.text = ad.title
        tvTitle.setTextColor(getColor(if (item.seen) R.color.green90 else R.color.text))
        // Shows the region names joined with ", ", else the plain region, else empty text.
        tvAttributes.text = ad.regionDisplayName?.joinToString(", ") ?: ad.region ?: ""
    }

    companion object {
        private const val MAX_PHOTOS = 3
    }
}
