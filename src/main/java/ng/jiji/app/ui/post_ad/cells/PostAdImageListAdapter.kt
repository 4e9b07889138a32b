/*
 * Adapter for the post-ad photo grid. It sizes every cell to a square of cellSize, creates the
 * photo and add-photo holders from layout ids used as view types, and leaves other types to the
 * base adapter. Photo holders report taps, removal and retry to the listener and hand themselves
 * to startDrag on long press. The add cell can be dimmed and disabled from outside while a drag is
 * running.
 */
package ng.jiji.app.ui.post_ad.cells

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.net.requests.image.UploadState
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage

/**
 * The photo cells of the post-ad form: each photo (with its upload progress or retry, its remove
 * button and the main mark on the first), and the add cell. A tap on a photo opens it in the photo
 * editor; a long press starts dragging it through [startDrag].
 */
class PostAdImageListAdapter(
    private var cellSize: Int,
    private val listener: OnActionListener,
    private val startDrag: (RecyclerView.ViewHolder) -> Unit,
) : ItemsListAdapter() {

    /**
     * Every cell carries the size, so a real change rebinds all of them. An equal size does
     * nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setCellSize(size: Int) {
        if (size != cellSize) {
            cellSize = size
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        // The view type is the layout id, so it is inflated directly.
        val view = parent.inflateAsChild(viewType)
        return when (viewType) {
            R.layout.item_post_ad_image -> ImageViewHolder(view)
            R.layout.item_post_ad_new_image -> NewImageViewHolder(view, listener)
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        // The size is applied on every bind, before the base binding, so recycled cells take the
        // current cellSize.
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            width = cellSize
            height = cellSize
        }
        super.onBindViewHolder(holder, position)
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class ImageViewHolder(view: View) : ItemViewHolder<AdFormItem.Images.ImageItem>(view) {
        private val ivImage: ImageView = view.findViewById(R.id.ivImage)
        private val pbUpload: ProgressBar = view.findViewById(R.id.pbUpload)
        private val tvMain: TextView = view.findViewById(R.id.tvMain)
        private val ivRetry: ImageView = view.findViewById(R.id.ivRetry)
        private val ivRemove: ImageView = view.findViewById(R.id.ivRemove)

        init {
            view.setOnClick { item?.let { listener.onAction(PostAdAction.ImageClicked(it.image)) } }
            ivRemove.setOnClick { item?.let { listener.onAction(PostAdAction.RemoveImageClicked(it.image)) } }
            ivRetry.setOnClick {
                // Retry is sent only when the photo has an upload record.
                item?.upload?.let { listener.onAction(PostAdAction.RetryImageUploadClicked(listOf(it))) }
            }
            // The holder itself is handed to startDrag. Returning true consumes the long press so
            // no click follows.
            view.setOnLongClickListener {
                startDrag(this)
                true
            }
        }

        override fun onBind(item: AdFormItem.Images.ImageItem) {
            ivImage.loadImage(item.image.imageUrl)
            tvMain.isVisible = item.isMain
            val state = item.upload?.state
            // Any state other than the three end states counts as in progress, and so does a
            // missing state only when there is an upload with that state.
            val uploading = state != null && state != UploadState.UPLOAD_SUCCESS &&
                    state != UploadState.UPLOAD_ERROR && state != UploadState.UPLOAD_FATAL_ERROR
            pbUpload.isVisible = uploading
            if (uploading) {
                val upload = item.upload!!
                // Progress is a whole percentage: 300 of 1200 gives 25. A total of zero shows 0
                // instead of dividing by zero.
                pbUpload.progress = if (upload.totalSize > 0) upload.uploadedSize * 100 / upload.totalSize else 0
            }
            // Only a plain error offers a retry. A fatal error dims the photo to 0.4 and shows no
            // retry.
            ivRetry.isVisible = state == UploadState.UPLOAD_ERROR
            ivImage.alpha = if (state == UploadState.UPLOAD_FATAL_ERROR) 0.4f else 1f
        }
    }
}

/**
 * The cell that adds photos; it is dimmed (and does nothing) while a photo is dragged.
 */
class NewImageViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.Images.NewImageItem>(view) {

    /**
     * This flag is set only through setDeactivated. Binding does not reset it.
     */
    private var deactivated = false

    init {
        view.setOnClick {
            if (!deactivated) listener.onAction(PostAdAction.AddNewImageClicked)
        }
    }

    fun setDeactivated(deactivated: Boolean) {
        this.deactivated = deactivated
        itemView.alpha = if (deactivated) 0.4f else 1f
    }
}
