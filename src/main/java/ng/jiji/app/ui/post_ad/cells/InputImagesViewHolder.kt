/*
 * Shows the ad's photos as a draggable grid inside a form cell and reports reordering through the
 * listener. onBind picks the grid span, label, footnotes and error, and submits either the full
 * list or the first two rows, depending on the item's expanded flag. A tap inside the nested
 * adapter starts a drag only while dragEnabled is true, which onBind sets from item.enabled.
 * During a drag the touch callback rewrites item.items in place and resubmits it. When a moved
 * drag finishes, it reports the new image order and marks the first image as main. The bound item
 * is shared, mutable state, changed both by the callback and by the expand toggle.
 */
package ng.jiji.app.ui.post_ad.cells

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import ng.jiji.app.R
import ng.jiji.app.databinding.ItemFieldImagesBinding
import ng.jiji.app.pages.base.adapter.fields.setFieldError
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.base.adapter.context
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.post_ad.AdFormItem
import ng.jiji.app.ui.post_ad.PostAdAction
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.recyclerview.dragdrop.DragAndDropItemTouchHelperCallback
import ng.jiji.app.views.recyclerview.dragdrop.IItemTouchHelperAdapter
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.texts.TextUtils

class InputImagesViewHolder(
    view: View,
    private val listener: OnActionListener,
) : ItemViewHolder<AdFormItem.Images>(view) {

    private val binding: ItemFieldImagesBinding = ItemFieldImagesBinding.bind(view)

    /**
     * Checked at drag start, so changing it affects the next long press, not a drag already
     * running.
     */
    var dragEnabled = true

    /**
     * The lambda reads itemTouchHelper lazily, so declaring it below is fine: the helper is
     * assigned in init before any tap can happen.
     */
    private var adapter =
        PostAdImageListAdapter(dpToPx(80), listener) {
            if (dragEnabled)
                itemTouchHelper?.startDrag(it)
        }

    private var itemTouchHelper: ItemTouchHelper? = null

    init {
        // Starts with 4 columns; onBind swaps in the item's own column count if it differs.
        binding.imageList.layoutManager = GridLayoutManager(view.context, 4)
        binding.imageList.adapter = adapter
        (binding.imageList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Each move rebuilds item.items as a new list and resubmits it, so the bound item always
        // holds the current order while dragging.
        itemTouchHelper = ItemTouchHelper(
            DragAndDropItemTouchHelperCallback(
                object : IItemTouchHelperAdapter {
                    private var addNewImageViewHolder: NewImageViewHolder? = null
                    // Reset when a drag starts and set by any accepted move, so a drag that never
                    // moves the item sends no order change and leaves the main image alone.
                    private var isItemDragged = false

                    override fun onDragStarted(viewHolder: RecyclerView.ViewHolder?) {
                        isItemDragged = false
                        binding.dragContainer.setBackgroundResource(R.drawable.gradient_v_white_grey_white)
                        addNewImageViewHolder?.setDeactivated(true)
                    }

                    override fun onItemMove(
                        fromViewHolder: RecyclerView.ViewHolder,
                        toViewHolder: RecyclerView.ViewHolder
                    ): Boolean {
                        val fromPosition = fromViewHolder.absoluteAdapterPosition
                        val toPosition = toViewHolder.absoluteAdapterPosition
                        // Returning false on the same position tells the helper that nothing
                        // moved.
                        if (toPosition == fromPosition) return false

                        item?.also { item ->
                            if (toPosition >= item.items.size) {
                                item.items = item.items.toMutableList().apply {
                                    add(removeAt(fromPosition))  // move to end
                                }
                            } else {
                                item.items = item.items.toMutableList().apply {
                                    val movedItem: Item = removeAt(fromPosition)
                                    add(toPosition, movedItem)
                                }
                            }
                            // Same collapse rule as onBind: with columnCount 4 the limit is 8, so
                            // 10 collapsed items show only the first 8 after the move.
                            adapter.submitList(
                                if (item.expanded || item.items.size <= item.columnCount * 2) item.items
                                else item.items.take(item.columnCount * 2)
                            )
                        }
                        isItemDragged = true
                        return true
                    }

                    override fun onDragFinished(viewHolder: RecyclerView.ViewHolder) {
                        binding.dragContainer.setBackgroundResource(0)
                        addNewImageViewHolder?.setDeactivated(false)
                        if (isItemDragged)
                            item?.also {
                                // Only ImageItem entries are reported, in their new order; other
                                // items in the list are dropped from the report.
                                listener.onAction(
                                    PostAdAction.ImagesOrderChanged(
                                        images = it.items.mapNotNull { item ->
                                            (item as? AdFormItem.Images.ImageItem)?.image
                                        }
                                    )
                                )
                            }

                        // the first image becomes the main one
                        if (isItemDragged)
                            // Example: [A(main), B] dragged to [B, A] gives B a copy with isMain
                            // true and A a copy with isMain false. If the first image is already
                            // main, the list is left untouched and nothing is resubmitted.
                            item?.also { images ->
                                val main: AdFormItem.Images.ImageItem? = images.items.firstNotNullOfOrNull {
                                    it as? AdFormItem.Images.ImageItem
                                }
                                if (main != null && main.isMain.not()) {
                                    images.items =
                                        images.items.map {
                                            if (it == main) {
                                                main.copy(isMain = true)
                                            } else if (it is AdFormItem.Images.ImageItem && it.isMain) {
                                                it.copy(isMain = false)
                                            } else {
                                                it
                                            }
                                        }
                                    adapter.submitList(
                                        if (images.expanded || images.items.size <= images.columnCount * 2) images.items
                                        else images.items.take(images.columnCount * 2)
                                    )
                                }
                            }
                    }
                }
            )
        )
        itemTouchHelper?.attachToRecyclerView(binding.imageList)
    }

    override fun onBind(item: AdFormItem.Images) {
        // The cell size is set before submitting lists, so new cells are built at the current
        // size.
        adapter.setCellSize(item.cellSize)
        val layout = binding.imageList.layoutManager
        // column count changed: rebuild the layout manager
        if (layout !is GridLayoutManager || layout.spanCount != item.columnCount) {
            // The adapter is detached and reattached around the swap, so its items are laid out
            // again under the new span count.
            binding.imageList.adapter = null
            binding.imageList.layoutManager = GridLayoutManager(context, item.columnCount)
            binding.imageList.adapter = adapter
        }
        // With minImages set, the formatted label is used and falls back to the plain one if it
        // resolves to null; without minImages the plain label is used.
        binding.label.text = item.minImages?.let {
            getString(R.string.add_n_photos, it) ?: getString(R.string.add_photo)
        } ?: run {
            getString(R.string.add_photo)
        }

        // Two rows of cells; past this count the list is collapsed unless expanded is set.
        val initialThreshold = item.columnCount * 2

        if (item.items.size > initialThreshold) {
            binding.vExpand.isVisible = true
            if (item.expanded.not()) {
                binding.tvExpand.text = getString(
                    R.string.post_ad_show_all_n_pictures,
                    item.items.size - 1
                )
                binding.ivExpand.setImageResource(R.drawable.ic_expand_16)
                adapter.submitList(item.items.take(initialThreshold))
            } else {
                binding.tvExpand.text = getString(R.string.post_ad_hide_pictures)
                binding.ivExpand.setImageResource(R.drawable.ic_collapse_16)
                adapter.submitList(item.items)
            }
            // The toggle flips expanded on the bound item itself, so the choice survives a later
            // rebind of the same object. It uses the threshold captured at bind time.
            binding.vExpand.setOnClick {
                item.expanded = item.expanded.not()
                if (item.expanded) {
                    binding.tvExpand.text = getString(R.string.post_ad_hide_pictures)
                    binding.ivExpand.setImageResource(R.drawable.ic_collapse_16)
                    adapter.submitList(item.items)
                } else {
                    binding.tvExpand.text = getString(
                        R.string.post_ad_show_all_n_pictures,
                        item.items.size - 1
                    )
                    binding.ivExpand.setImageResource(R.drawable.ic_expand_16)
                    adapter.submitList(item.items.take(initialThreshold))
                }
            }
        } else {
            binding.vExpand.isVisible = false
            adapter.submitList(item.items)
        }

        // This only gates starting a drag through the adapter's tap callback; the touch helper
        // stays attached either way.
        dragEnabled = item.enabled

        if (item.footnotes.isNullOrEmpty()) {
            binding.footnote.isGone = true
        } else {
            binding.footnote.isVisible = true
            // Footnotes are joined with HTML line breaks and rendered as HTML, so each entry
            // appears on its own line.
            binding.footnote.text =
                TextUtils.html(item.footnotes.joinToString("<br>"))
        }

        // Error visibility is set after setFieldError, so a null error always hides the text view
        // whatever that call does.
        binding.tvError.setFieldError(item.error)
        binding.tvError.isVisible = item.error != null
    }
}
