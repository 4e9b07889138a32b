/*
 * Shows the personal recommendations block on the home screen, with one inflated cell per
 * recommendation. fill reuses existing child views by position, inflates only the missing ones and
 * trims any surplus, so rebinding the holder does not rebuild the whole list. Each cell's tag
 * keeps the recommendation it last showed. The next fill uses it to skip reloading an unchanged
 * image.
 */
package ng.jiji.app.ui.home.views

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemHomePersonalRecommendationsBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.home.HomeItem
import ng.jiji.app.ui.home.PersonalRecommendation
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.texts.Strings

class HomePersonalRecommendationsViewHolder(
    view: View,
    private val listener: Listener,
) : ItemViewHolder<HomeItem.PersonalRecommendationItem>(view) {

    interface Listener {
        fun onPersonalRecommendationClick(item: PersonalRecommendation)
    }

    val binding = ItemHomePersonalRecommendationsBinding.bind(view)
    private val recBlock = binding.recommendationsBlock
    private val recParent = binding.recommendations

    override fun onBind(item: HomeItem.PersonalRecommendationItem) {
        fill(item.items)
    }

    fun fill(recommendations: List<PersonalRecommendation>?) {
        // A null list and an empty list both clear the cells and hide the whole block.
        if (recommendations.isNullOrEmpty()) {
            recParent.removeAllViews()
            recBlock.visibility = View.GONE
        } else {
            recBlock.visibility = View.VISIBLE
            val inflater = LayoutInflater.from(recBlock.context)
            var container: View
            var title: TextView?
            var image: ImageView?
            var url: String?
            val childCount = recParent.childCount
            // Removes surplus cells from the end. With 5 existing children and 3 recommendations,
            // removeViews(3, 2) drops the last two.
            if (childCount > recommendations.size) {
                recParent.removeViews(recommendations.size, childCount - recommendations.size)
            }
            for (i in recommendations.indices) {
                val recommendation = recommendations[i]
                // childCount is read before trimming. With 2 children and 4 recommendations,
                // indices 0 and 1 reuse cells, and indices 2 and 3 are inflated and appended.
                val created = childCount > i
                container =
                    if (created) recParent.getChildAt(i) else inflater.inflate(
                        R.layout.cell_home_recommendation,
                        recParent,
                        false
                    )
                if (!created) {
                    recParent.addView(container)
                }
                // The click listener is replaced on every pass, so a reused cell reports its
                // current recommendation.
                container.setOnClickListener { v: View? -> listener.onPersonalRecommendationClick(recommendation) }
                title = container.findViewById(R.id.title)
                title?.text = recommendation.title


                url = if (container.tag is PersonalRecommendation) {
                    (container.tag as PersonalRecommendation).imgUrl
                } else {
                    null
                }
                image = container.findViewById(R.id.image)
                if (!created || !Strings.compare(url, recommendation.imgUrl, true)) {
                    // Load the image only for new cells or when the url changed.
                    image?.loadImage(recommendation.imgUrl, ImageLoadConfig.defaultConfig())
                }
                // The tag is stored after the comparison, so the next fill compares against the
                // url shown now.
                container.tag = recommendation
            }
        }
    }
}
