/*
 * Takes the selfie with the camera, shows it beside the ID photo, and lets the user send the check
 * through the shared KycViewModel. The bitmap goes to onSelfieTaken, and the view model's uiState
 * then drives both image views and the submit button. The page therefore shows whatever uris the
 * state holds. The views are looked up in onInitView and read by the observer set up in
 * onInitData, so onInitView must run first or the lateinit fields throw.
 */
package ng.jiji.app.pages.blocked_user.kyc_photos

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.blocked_user.kyc_form.KycViewModel
import ng.jiji.app.ui.util.ext.setOnClick

/**
 * The selfie: taken with the front camera, looked at beside the ID photo, then everything is sent.
 */
class KycSelfieReviewFragment : BaseViewModelFragment<KycViewModel>(R.layout.fragment_kyc_selfie_review) {

    override val viewModel: KycViewModel by viewModel()

    private lateinit var ivIdPhoto: ImageView
    private lateinit var ivSelfie: ImageView
    private lateinit var bSubmit: View

    private val takeSelfie = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { viewModel.onSelfieTaken(it) }
    }

    override fun getTitle(): CharSequence = getText(R.string.kyc_selfie)

    override fun getPageName() = "KycSelfie"

    /** The check's next step shares this page's view model: its request gets this one's tag. */
    override fun open(request: PageRequest?) {
        request?.viewModelTag = this.request?.viewModelTag
        super.open(request)
    }

    override fun onInitView(view: View) {
        ivIdPhoto = view.findViewById(R.id.ivIdPhoto)
        ivSelfie = view.findViewById(R.id.ivSelfie)
        bSubmit = view.findViewById(R.id.bSubmit)
        // TakePicturePreview takes no input, hence null; a cancelled shot returns null and changes
        // nothing.
        view.findViewById<View>(R.id.bTakeSelfie).setOnClick { takeSelfie.launch(null) }
        bSubmit.setOnClick { viewModel.onSubmitClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Each new state redraws both pictures, so a retaken selfie replaces the old one on
        // screen.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            ivIdPhoto.setImageURI(state.idPhoto)
            ivSelfie.setImageURI(state.selfie)
            // The check can be sent only when both uris are present; either one null keeps the
            // button disabled.
            bSubmit.isEnabled = state.idPhoto != null && state.selfie != null
        }
    }
}
