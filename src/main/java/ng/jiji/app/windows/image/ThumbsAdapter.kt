/*
 * Shows a row of image thumbnails and marks the current one by hiding its fade overlay. Every item
 * shares one click listener. Each item view's tag holds its position, so the listener can tell
 * which thumbnail was tapped. Calling setCurrentPosition with the new index redraws both the old
 * and the new item.
 */
package ng.jiji.app.windows.image

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.utils.loadImage
import ng.jiji.bl_entities.ad.image.AdImageInfo
import ng.jiji.imageloader.utils.ImageLoadConfig

@Deprecated("")
class ThumbsAdapter(
    context: Context,
    private val images: List<AdImageInfo>,
    position: Int,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<ThumbsAdapter.ThumbHolder>() {
    private val inflater: LayoutInflater
    private var position = -1

    init {
        this.position = position
        inflater = LayoutInflater.from(context)
    }

    /**
     * Both the old and the new index are notified, so the old item gets its fade back and the new
     * item loses it.
     */
    fun setCurrentPosition(position: Int) {
        notifyItemChanged(this.position)
        this.position = position
        notifyItemChanged(this.position)
    }

    /**
     * The layout id doubles as the view type, and onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_image_thumb
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbHolder {
        val view = inflater.inflate(viewType, parent, false)
        return ThumbHolder(view, listener)
    }

    override fun onBindViewHolder(holder: ThumbHolder, position: Int) {
        holder.fill(position, position == this.position)
        // The play icon shows only on items that carry a videoId.
        if (images[position].videoId == null) {
            holder.imageViewPlay.visibility = View.GONE
        } else {
            holder.imageViewPlay.visibility = View.VISIBLE
        }
        holder.imageView.loadImage(images[position].imageUrl, ImageLoadConfig.defaultWhite())
    }

    override fun getItemCount(): Int {
        return images.size
    }

    class ThumbHolder(itemView: View, listener: View.OnClickListener?) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val imageViewPlay: ImageView = itemView.findViewById(R.id.iv_play)
        private val fade: View = itemView.findViewById(R.id.fade_fg)

        init {
            itemView.setOnClickListener(listener)
        }

        /**
         * The position is stored in the view's tag for the shared click listener to read.
         */
        fun fill(position: Int, isSelected: Boolean) {
            itemView.tag = position
            setSelected(isSelected)
        }

        private fun setSelected(selected: Boolean) {
            fade.visibility = if (selected) View.GONE else View.VISIBLE
        }
    }
}
