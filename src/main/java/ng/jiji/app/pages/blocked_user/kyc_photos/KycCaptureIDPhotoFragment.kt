/*
 * Lets the user supply the identity check's ID photo from the camera or the gallery, and hands it
 * to the shared KycViewModel. The camera result is a preview bitmap and the gallery result is a
 * content uri, and each goes to its own view-model call. A cancelled pick yields null, so nothing
 * is sent.
 */
package ng.jiji.app.pages.blocked_user.kyc_photos

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * The ID document's photo: taken with the camera or picked from the gallery.
 */
class KycCaptureIDPhotoFragment : BaseViewModelFragment<KycViewModel>(R.layout.fragment_kyc_photo_picker) {

    override val viewModel: KycViewModel by viewModel()

    /**
     * Both launchers are registered as fields, so they exist before the fragment starts, as the
     * Activity Result API requires.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { viewModel.onIdPhotoTaken(it) }
    }

    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.onIdPhotoPicked(it) }
    }

    override fun getTitle(): CharSequence = getText(R.string.kyc_id_photo)

    override fun getPageName() = "KycIdPhoto"

    /** The check's next step shares this page's view model: its request gets this one's tag. */
    override fun open(request: PageRequest?) {
        request?.viewModelTag = this.request?.viewModelTag
        super.open(request)
    }

    override fun onInitView(view: View) {
        // TakePicturePreview takes no input, hence null.
        view.findViewById<View>(R.id.bCamera).setOnClick { takePhoto.launch(null) }
        // GetContent's input is a MIME filter, so the picker offers only images.
        view.findViewById<View>(R.id.bGallery).setOnClick { pickPhoto.launch("image/*") }
    }
}
