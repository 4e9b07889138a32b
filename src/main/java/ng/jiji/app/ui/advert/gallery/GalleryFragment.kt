/*
 * Shows a full-screen image pager and forwards every button tap and page change to
 * GalleryViewModel, which owns all the state. Rendering follows the view model's uiState. The
 * first state creates the pager adapter and jumps to the starting image, and every state redraws
 * the counter, the favourite block and the call-to-action buttons. When the view model emits
 * CloseWithResult, the fragment packs its fields into a fragment result and leaves the screen, so
 * the opener must read the same key and bundle names.
 */
package ng.jiji.app.ui.advert.gallery

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.widget.ViewPager2
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.advert.gallery.GalleryViewModel.Companion.ARG_ADVERT
import ng.jiji.app.ui.advert.gallery.GalleryViewModel.Companion.ARG_IMAGES
import ng.jiji.app.ui.advert.gallery.GalleryViewModel.Companion.ARG_POSITION
import ng.jiji.app.ui.advert.gallery.GalleryViewModel.Companion.ARG_SHOW_CTA
import ng.jiji.app.views.gallery.ImageGalleryAdapter

/**
 * Full-screen image pager. Its result goes to the opener under "GALLERY_FRAGMENT": the action
 * chosen, the favourite state and count, and the image last shown.
 */
class GalleryFragment : BaseViewModelFragment<GalleryViewModel>(R.layout.fragment_gallery) {

    /**
     * Builds the request that opens this screen. Every argument travels as a string, so position
     * and showCTA are written with toString and parsed back by GalleryViewModel; a null advert or
     * images value is not added at all.
     */
    companion object {
        /** advert is an advert's or an auction lot's JSON; images a JSON list of image URLs. */
        fun makePageRequest(advert: String?, images: String?, position: Int, showCTA: Boolean): PageRequest =
            PageRequest(R.layout.fragment_gallery).apply {
                advert?.let { addArgument(ARG_ADVERT, it) }
                images?.let { addArgument(ARG_IMAGES, it) }
                addArgument(ARG_POSITION, position.toString())
                addArgument(ARG_SHOW_CTA, showCTA.toString())
            }
    }

    override val viewModel: GalleryViewModel by viewModel()

    /**
     * Assigned in onInitView; the uiState observer in onInitData depends on it to attach the
     * adapter and set the start page.
     */
    private lateinit var pager: ViewPager2
    /**
     * Null until the first UI state arrives, so a page-change callback fired before then is
     * ignored.
     */
    private var adapter: ImageGalleryAdapter? = null

    override fun getTitle() = ""

    override fun getPageName() = "Gallery"

    override fun onInitView(view: View) {
        pager = view.findViewById(R.id.vPager)
        view.findViewById<View>(R.id.ivClose).setOnClickListener { viewModel.onCloseClick() }
        view.findViewById<View>(R.id.llFavorite).setOnClickListener { viewModel.onFavoriteClick() }
        view.findViewById<View>(R.id.bCall).setOnClickListener { viewModel.onCallClick() }
        view.findViewById<View>(R.id.bChat).setOnClickListener { viewModel.onChatClick() }
        view.findViewById<View>(R.id.bWhatsApp).setOnClickListener { viewModel.onWhatsAppClick() }
        view.findViewById<View>(R.id.bPlaceBid).setOnClickListener { viewModel.onPlaceBidClick() }
        // The adapter turns the pager position into an image index before it reaches the view
        // model, so the view model stores an index into the image list rather than a pager
        // position.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                adapter?.let { viewModel.onPositionChanged(it.getImageIndex(position)) }
            }
        })
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The view is re-read on each emission and the update is skipped when the fragment has no
        // view.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            val view = view ?: return@observe
            // The adapter is built only on the first emission; later states reuse it, so the
            // images shown are those of the first state. Passing false to setCurrentItem jumps
            // straight to the start image without a scroll animation.
            if (adapter == null) {
                adapter = ImageGalleryAdapter(state.images, null) { }.also {
                    pager.adapter = it
                    pager.setCurrentItem(it.getAdapterPosition(state.position), false)
                }
            }
            // The counter is one-based: position 0 of 3 images reads "1/3", and with no images it
            // is blank.
            view.findViewById<TextView>(R.id.tvCounter).text =
                if (state.images.isEmpty()) "" else "${state.position + 1}/${state.images.size}"
            // Only an advert gets the favourite block; for an auction lot or a bare image list it
            // stays hidden.
            view.findViewById<View>(R.id.llFavorite).isVisible = state.isAdvert
            view.findViewById<ImageView>(R.id.ivFavorite)
                .setImageResource(if (state.isFav) R.drawable.ic_bookmarked else R.drawable.ic_bookmark)
            view.findViewById<TextView>(R.id.tvFavoriteCount).text = state.favCount.toString()
            view.findViewById<View>(R.id.bCall).isVisible = state.showCall
            view.findViewById<View>(R.id.bChat).isVisible = state.showChat
            view.findViewById<View>(R.id.bWhatsApp).isVisible = state.showWhatsApp
            view.findViewById<View>(R.id.bPlaceBid).isVisible = state.showPlaceBid
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is GalleryViewModel.CloseWithResult -> {
                // The result keys must match what the opener reads; the result is set first and
                // then back() leaves the screen.
                setFragmentResult(
                    "GALLERY_FRAGMENT",
                    bundleOf(
                        "RESULT_ACTION" to event.action,
                        "RESULT_IS_FAV" to event.isFav,
                        "RESULT_FAV_COUNT" to event.favCount,
                        "RESULT_POSITION" to event.position
                    )
                )
                back()
            }
            else -> super.onEvent(event)
        }
    }
}
