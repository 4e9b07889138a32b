/*
 * Opens from the ImagePreviewData parcelled into the intent, hands it to the view model, and lets
 * the ViewPager position drive the rest of the screen. Swipes, the arrows and thumbnail taps only
 * change pager.currentItem. The page listener then sends every position to showPosition, which
 * sets the title, the arrows, the save button and the thumbnail highlight, and logs views of the
 * call-to-action page. Taps on the call-to-action buttons go to onCTABtnClick, which dials, opens
 * the WhatsApp link or closes the screen.
 */
package ng.jiji.app.windows.image

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import dagger.android.AndroidInjection
import ng.jiji.app.JijiApp
import ng.jiji.app.R
import ng.jiji.app.databinding.ActivityImagePreviewBinding
import ng.jiji.app.pages.youtube.YouTubeActivity
import ng.jiji.bl_entities.ad.image.CTAData
import ng.jiji.utils.texts.TextUtils

/**
 * Full-screen gallery of an advert's images (and video): swipe or step through them, pick one from
 * the thumbnails, save the one shown (when allowed). After the last image an optional
 * call-to-action page offers to call the seller or chat (on WhatsApp, or in the app: the screen
 * then closes, back to the advert).
 */
class ImagePreviewActivity : AppCompatActivity(), FullScreenImageAdapter.OnClickListener {

    private lateinit var binding: ActivityImagePreviewBinding
    private lateinit var viewModel: ImagePreviewViewModel
    private var thumbsAdapter: ThumbsAdapter? = null

    /**
     * Injection runs before super.onCreate, in line with dagger-android's convention for
     * activities.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val data = intent.getParcelableExtra<ImagePreviewData>(EXTRA_DATA)
        // Without data the screen closes at once, before any view is inflated or the view model is
        // created.
        if (data == null) {
            finish()
            return
        }
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model comes from the app-wide factory, and setInitialData is called on every
        // onCreate, including after the activity is recreated.
        viewModel = ViewModelProvider(this, JijiApp.app().viewModelFactory)[ImagePreviewViewModel::class.java]
        viewModel.setInitialData(data)

        // How start below works out: with index 2 and a video, it is 3. With 5 pages and index 7,
        // coerceIn clamps it to 4. With no pages, maxOf keeps the range at 0..0, so start is 0.
        val images = viewModel.images
        // the video, when there is one, is the first page
        val start = (data.index + if (data.video != null) 1 else 0).coerceIn(0, maxOf(0, images.size - 1))
        binding.pager.adapter = FullScreenImageAdapter(this, images, this)
        binding.pager.currentItem = start
        // currentItem was set before this listener was added, so the first page is shown by the
        // showPosition(start) call at the end of onCreate.
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPosition(position)
        })

        // images can hold more entries than totalCount, because the call-to-action page sits at
        // positions from totalCount on (see showPosition). take() keeps that page out of the
        // thumbnail strip.
        if (viewModel.totalCount() > 1) {
            binding.thumbs.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The tapped thumbnail's tag is read as the page index to jump to.
            thumbsAdapter = ThumbsAdapter(this, images.take(viewModel.totalCount()), start) { thumb ->
                binding.pager.currentItem = thumb.tag as Int
            }
            binding.thumbs.adapter = thumbsAdapter
        } else {
            binding.thumbs.visibility = View.GONE
        }

        // Next relies on hasNextPage, so it can step onto the call-to-action page. Prev only stops
        // at page 0.
        binding.menuPreviewNext.setOnClickListener {
            val current = binding.pager.currentItem
            if (viewModel.hasNextPage(current)) binding.pager.setCurrentItem(current + 1, true)
        }
        binding.menuPreviewPrev.setOnClickListener {
            val current = binding.pager.currentItem
            if (current > 0) binding.pager.setCurrentItem(current - 1, true)
        }
        // This is only the first state of the save button; showPosition sets it again on every
        // page change.
        binding.menuSave.isVisible = data.saveEnabled
        binding.menuSave.setOnClickListener { saveShownImage() }
        binding.title.setOnClickListener { finish() }
        showPosition(start)
    }

    /**
     * Example: with 5 images and the call-to-action page enabled, position 2 shows the image_of
     * text with 3 and 5. Position 5 shows the advert title and hides the save button.
     */
    private fun showPosition(position: Int) {
        val total = viewModel.totalCount()
        val isCtaPage = viewModel.ctaVisible && position >= total
        binding.title.text = if (isCtaPage) {
            viewModel.previewData.adTitle
        } else {
            TextUtils.html(getString(R.string.image_of, position + 1, total))
        }
        binding.menuPreviewPrev.isVisible = position > 0
        binding.menuPreviewNext.isVisible = viewModel.hasNextPage(position)
        binding.menuSave.isVisible = viewModel.previewData.saveEnabled && !isCtaPage
        // The strip has only totalCount items, so the call-to-action position leaves the last
        // highlight in place.
        if (position < total) {
            thumbsAdapter?.setCurrentPosition(position)
            binding.thumbs.scrollToPosition(position)
        }
        // The call-to-action view is logged each time that page is selected, including after
        // swiping back to it.
        if (isCtaPage) {
            viewModel.trackEventСTAOpen(position)
        }
    }

    /**
     * A tap on an image shows or hides the menu and the thumbnails.
     */
    override fun onImageClick(position: Int) {
        // The thumbnails reappear only when an adapter was made, so a single image never shows the
        // strip.
        val show = !binding.menu.isVisible
        binding.menu.isVisible = show
        binding.thumbs.isVisible = show && thumbsAdapter != null
    }

    override fun onVideoClick(url: String) {
        YouTubeActivity.start(this, url, null)
    }

    /**
     * The first button always dials, but only when getAdPhone returns a number; the call event is
     * logged either way. Any other button opens the WhatsApp link when one is set; otherwise it
     * closes the screen.
     */
    override fun onCTABtnClick(view: View, ctaData: CTAData) {
        val data = viewModel.previewData
        if (view.id == R.id.cta_first_button) {
            viewModel.trackBtnClickEvent("call")
            viewModel.trackCallContact()
            viewModel.getAdPhone()?.let { phone ->
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
            }
        } else if (!data.whatsUpUrl.isNullOrEmpty()) {
            viewModel.trackBtnClickEvent("whatsapp")
            viewModel.trackShowContact()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.whatsUpUrl)))
        } else {
            // back to the advert, where the chat is
            viewModel.trackBtnClickEvent("chat")
            finish()
        }
    }

    /**
     * Downloads the shown image into the device's pictures; the system notifies when it is done.
     */
    private fun saveShownImage() {
        // Nothing is saved when the current position has no image entry (for example the
        // call-to-action page) or the entry has no URL. The file is named after the URL's last
        // path segment, or "image.jpg" when there is none.
        val url = viewModel.images.getOrNull(binding.pager.currentItem)?.imageUrl ?: return
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, uri.lastPathSegment ?: "image.jpg")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (getSystemService(DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    companion object {
        private const val EXTRA_DATA = "preview_data"

        /**
         * JvmStatic lets Java callers use ImagePreviewActivity.start directly, without going
         * through Companion.
         */
        @JvmStatic
        fun start(activity: Activity, data: ImagePreviewData) {
            activity.startActivity(
                Intent(activity, ImagePreviewActivity::class.java).putExtra(EXTRA_DATA, data)
            )
        }
    }
}
