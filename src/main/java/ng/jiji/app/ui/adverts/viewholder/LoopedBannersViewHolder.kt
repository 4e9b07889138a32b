package ng.jiji.app.ui.adverts.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.response.CategoryBanner
import ng.jiji.app.ui.adverts.AdvertsItem
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.utils.loadImage

/**
 * A carousel of banners, one screen wide each, snapping page by page. A looped carousel runs on
 * in both directions; it starts at the item's selected banner.
 */
class LoopedBannersViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<AdvertsItem.BannersCarousel>(view) {

    interface Listener {
        fun onBannerClick(banner: CategoryBanner)
    }

    private val list: RecyclerView = view.findViewById(R.id.rvBanners)
    private val adapter = BannersAdapter()

    init {
        list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(list)
    }

    override fun onBind(item: AdvertsItem.BannersCarousel) {
        adapter.update(item)
        if (item.banners.isNotEmpty()) {
            val selected = item.selectedIndex.coerceIn(0, item.banners.size - 1)
            // a looped list starts in the middle, on a position showing the selected banner
            val start = if (item.isLooped) {
                val middle = Int.MAX_VALUE / 2
                middle - middle % item.banners.size + selected
            } else selected
            (list.layoutManager as LinearLayoutManager).scrollToPosition(start)
        }
    }

    private inner class BannersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var banners: List<CategoryBanner> = emptyList()
        private var looped = false
        private var width = ViewGroup.LayoutParams.MATCH_PARENT

        fun update(item: AdvertsItem.BannersCarousel) {
            banners = item.banners
            looped = item.isLooped && item.banners.size > 1
            width = if (item.screenWidth > 0) item.screenWidth else ViewGroup.LayoutParams.MATCH_PARENT
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = if (looped) Int.MAX_VALUE else banners.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.adjustViewBounds = true
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val banner = banners[position % banners.size]
            val image = holder.itemView as ImageView
            image.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            image.loadImage(banner.imgUrl, ImageView.ScaleType.FIT_CENTER)
            image.setOnClickListener { listener.onBannerClick(banner) }
        }
    }
}
