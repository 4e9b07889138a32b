/*
 * Holds the state of a full-screen image preview: setInitialData parses the ad's image JSON, puts
 * any video first and may append a call-to-action page. The screen then pages through images using
 * totalCount and hasNextPage. setInitialData must run first, because previewData is lateinit and
 * every other method reads it. The other methods send events to the logger or the views tracker.
 */
package ng.jiji.app.windows.image

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ng.jiji.analytics.events.Event
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.config.Flags
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.trackers.IAdvertViewsTracker
import ng.jiji.bl_entities.ad.image.AdImageInfo
import ng.jiji.bl_entities.ad.image.CTAData
import org.json.JSONArray

class ImagePreviewViewModel @Inject constructor(
    private val adViewsTracker: IAdvertViewsTracker,
    private val eventsManager: IEventsLogger,
    private val profileManager: ProfileManager,
) : ViewModel() {

    lateinit var previewData: ImagePreviewData
        private set

    var images: MutableList<AdImageInfo> = mutableListOf()
        private set

    var ctaVisible = false

    fun setInitialData(data: ImagePreviewData) {
        previewData = data
        images = parseImages(previewData.imagesJson)
        // The video page goes to index 0, ahead of the photos, and uses the video's preview image
        // as its picture.
        data.video?.let { videoInfo ->
            images.add(0, AdImageInfo(videoInfo.preview, videoInfo.id))
        }
        if (needAddCTA(previewData)) {
            ctaVisible = true
            // The CTA page is a copy of the last image, so setting ctaData leaves the real photo
            // untouched. It is no video page, so a copied videoId is cleared. With no images, no
            // CTA page is appended.
            images.lastOrNull()
                ?.copy()
                ?.also { info ->
                    info.videoId = null
                    // A non-empty WhatsApp URL gives the second button the WhatsApp text and icon;
                    // otherwise it shows in-app chat.
                    val hasWhatsUpUrl = !previewData.whatsUpUrl.isNullOrEmpty()
                    info.ctaData = CTAData(
                        firstBtnTextId = R.string.call,
                        secondBtnTextId = if (hasWhatsUpUrl) R.string.chat_on_whats_app else R.string.chat_start,
                        secondBtnIconId = if (hasWhatsUpUrl) R.drawable.ic_whatsapp else R.drawable.ic_chat,
                        isSecondBtnVisible = isSecondBtnVisible(previewData),
                    )
                }
                ?.let(images::add)
        }
    }

    private fun needAddCTA(data: ImagePreviewData) =
        data.showCTA && Flags.isActive("app_17834")

    private fun isSecondBtnVisible(data: ImagePreviewData) =
        !data.whatsUpUrl.isNullOrEmpty() || data.chatEnabled

    /**
     * Positions arrive zero-based and are logged one-based, so position 2 is logged as position_3.
     */
    fun trackEventСTAOpen(position: Int) {
        eventsManager.log(
            Event.SimpleTagEvent(
                tag = "photo_preview_cta_open",
                category = "${previewData.adId}",
                action = "position_${position + 1}",
            )
        )
    }

    /**
     * Any failure, such as malformed JSON, prints the stack trace and returns an empty list, so
     * there are no photos and no CTA page unless a video was given.
     */
    private fun parseImages(imagesString: String) =
        try {
            AdImageInfo.parseList(JSONArray(imagesString))
        } catch (e: Exception) {
            ArrayList<AdImageInfo>().also {
                e.printStackTrace()
            }
        }

    /**
     * Counts only the real pages: 3 photos plus the CTA page give images.size 4, and this returns
     * 3.
     */
    fun totalCount() = if (needAddCTA(previewData) && images.isNotEmpty()) images.size - 1 else images.size

    fun getAdPhone() = previewData.adPhone

    fun trackBtnClickEvent(action: String) {
        // Logging runs on the IO dispatcher within viewModelScope, so it stops when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            eventsManager.log(
                Event.SimpleTagEvent(
                    tag = "photo_preview_cta_btn_clicked",
                    category = "${previewData.adId}",
                    action = action,
                )
            )
        }
    }

    fun trackCallContact() {
        previewData.adInfo?.apply {
            adViewsTracker.trackAdvertContactsCall(
                this,
                previewData.referral,
                previewData.referralPosition?.toString(),
            )
        }
    }

    fun trackShowContact() {
        previewData.adInfo?.apply {
            adViewsTracker.trackAdvertContactsCall(
                this,
                previewData.referral,
                previewData.referralPosition?.toString(),
            )
        }
    }

    fun hasNextPage(currentItem: Int): Boolean {
        // && binds before ||. With 3 photos plus CTA, totalCount is 3, so item 2 returns true (the
        // CTA comes next) and item 3 returns false. With 3 photos and no CTA, item 2 returns
        // false.
        if (needAddCTA(previewData) && currentItem < totalCount() || currentItem < totalCount() - 1) {
            return true
        }
        return false
    }

    fun isUserLoggedIn() = profileManager.hasProfile()
}
