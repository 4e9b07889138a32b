package ng.jiji.app.ui.advert

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemAdvertDetailsSellerOpinionBinding
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig
import ng.jiji.utils.ext.getColorCompat

class SellerOpinionItemsAdapter(
    val listener: AdvertItemsAdapter.OnClickListener
) : ItemsListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ViewHolder(parent.inflateAsChild(R.layout.item_advert_details_seller_opinion))

    /**
     * Several rating strings share an icon: good, positive and excellent show the positive one,
     * bad and negative the negative one. Null or any unlisted value shows the neutral icon.
     */
    private fun getIconResId(rating: String?) = when(rating) {
        "good" -> R.drawable.ic_feedback_positive
        "neutral" -> R.drawable.ic_feedback_neutral
        "bad" -> R.drawable.ic_feedback_negative
        "positive" -> R.drawable.ic_feedback_positive
        "negative" -> R.drawable.ic_feedback_negative
        "excellent" -> R.drawable.ic_feedback_positive
        else -> R.drawable.ic_feedback_neutral
    }

    /**
     * Colors use the same grouping as the icons, except that null or unlisted ratings get
     * text_light instead of the neutral orange.
     */
    private fun getRatingColor(rating: String?) = when(rating) {
        "good" -> R.color.green50
        "neutral" -> R.color.orange50
        "bad" -> R.color.red50
        "positive" -> R.color.green50
        "negative" -> R.color.red50
        "excellent" -> R.color.green50
        else -> R.color.text_light
    }

    inner class ViewHolder(view: View) : ItemViewHolder<OpinionItem>(view) {

        private val binding = ItemAdvertDetailsSellerOpinionBinding.bind(view)

        /**
         * Listeners are set once per holder and read the bound item when clicked, so a recycled
         * holder reports its latest opinion's id. Nothing is sent while no item is bound.
         */
        init {
            binding.bLike.setOnClick {
                item?.opinion?.let { listener.onAction(AdvertItemsAdapter.OnOpinionLikeClick(it.id)) }
            }

            binding.bReply.setOnClick {
                item?.opinion?.let { listener.onAction(AdvertItemsAdapter.OnOpinionReplyClick(it.id)) }
            }

            binding.bReplies.setOnClick {
                item?.opinion?.let { listener.onAction(AdvertItemsAdapter.OnOpinionRepliesClick(it.id)) }
            }

            binding.cvMore.setOnClick {
                item?.opinion?.let { listener.onAction(AdvertItemsAdapter.OnOpinionMoreClick(it.id)) }
            }
        }

        override fun onBind(item: OpinionItem) {
            binding.vAvatar.loadImage(
                url = item.opinion.userAvatarUrl,
                config = ImageLoadConfig.avatar()
            )

            binding.tvName.text = item.opinion.userName

            binding.ivRating.setImageDrawable(AppCompatResources.getDrawable(
                ctx,
                getIconResId(item.opinion.rating)
            ))
            binding.ivRating.setColorFilter(ctx.getColorCompat(
                getRatingColor(item.opinion.rating)))

            // This one color tints both the like button text and the likes-count icon, so the two
            // always agree with item.liked.
            val likeColor = if (item.liked) R.color.green50 else R.color.text_light
            binding.bLike.setTextColor(ctx.getColorCompat(likeColor))

            binding.tvMessage.text = item.opinion.comment

            // The count and its icon appear only for a positive likes count.
            binding.ivLikesCount.isVisible = item.opinion.likesCount > 0
            binding.ivLikesCount.setColorFilter(ctx.getColorCompat(likeColor))
            binding.ivLikesCount.setImageDrawable(AppCompatResources.getDrawable(ctx,
                if (item.liked) R.drawable.ic_liked else R.drawable.ic_like))

            binding.tvLikesCount.isVisible = item.opinion.likesCount > 0
            binding.tvLikesCount.text = item.opinion.likesCount.toString()

            binding.tvDate.text = item.opinion.date

            binding.llReplies.isVisible = item.replyCount > 0
            // Exactly one reply joins the number with the lowercased singular word, giving
            // something like "1 reply". Every other count, zero included, goes through the plural
            // format string.
            val text = if (item.opinion.replyCount == 1) {
                val word = getString(R.string.reply).lowercase()
                String.format("%d %s", item.opinion.replyCount, word)
            } else {
                getString(R.string.replies, item.opinion.replyCount)
            }
            binding.bReplies.text = text

            // A null image list counts as zero, which hides the images row.
            val imagesCount = item.opinion.images?.size ?: 0
            binding.llImages.isVisible = imagesCount > 0
            binding.tvImages.text = if (imagesCount == 1) ctx.getString(R.string.picture, imagesCount)
            else ctx.getString(R.string.pictures, imagesCount)

            // The more button is shown only for opinions the user can block.
            binding.cvMore.isVisible = item.canBlock
        }
    }

}
