/*
 * Lets the user pick a document type and an image, then hands both to the presenter for upload.
 * onViewCreated reads doc_name and valid_doc_types from the page request, sets the title and
 * starts the presenter, which answers through showDocTypes. updateSendEnabled enables the send
 * button only when an image Uri is held and a type is checked. showSending disables the button
 * while the upload runs, and showSent shows a short message and goes back.
 */
package ng.jiji.app.pages.auction_docs.views.submit_doc

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.pages.auction_docs.model.AuctionDocType
import ng.jiji.app.pages.auction_docs.views.agreement.AuctionSignAgreementPresenter
import ng.jiji.utils.files.ImageFileContentSource

/**
 * Upload of one auction document: its type, a photo from the device, then send. The request's
 * params hold doc_name and valid_doc_types (RequestBuilder.makeAuctionSubmitDocument).
 */
class AuctionSubmitDocPage : BasePage(R.layout.fragment_auction_submit_doc), IAuctionSubmitDocView {

    @Inject
    lateinit var presenter: AuctionSubmitDocPresenter

    private lateinit var rgTypes: RadioGroup
    private lateinit var ivPreview: ImageView
    private lateinit var bSend: View
    private var fileUri: Uri? = null

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created. A cancelled pick gives null, which keeps the previous image.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            fileUri = uri
            ivPreview.setImageURI(uri)
            updateSendEnabled()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here so presenter is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rgTypes = view.findViewById(R.id.rgSubmitDocTypes)
        ivPreview = view.findViewById(R.id.ivSubmitDocPreview)
        bSend = view.findViewById(R.id.bSubmitDocSend)
        view.findViewById<View>(R.id.bSubmitDocPick).setOnClickListener { pickImage.launch("image/*") }
        rgTypes.setOnCheckedChangeListener { _, _ -> updateSendEnabled() }
        bSend.setOnClickListener {
            // These guards repeat the enable rule, because showSending(false) re-enables the
            // button even with no file or no checked type.
            val uri = fileUri ?: return@setOnClickListener
            if (rgTypes.checkedRadioButtonId == View.NO_ID) return@setOnClickListener
            // The checked button id is the document type id, because showDocTypes uses each type's
            // id as its button's view id.
            presenter.onSendClick(rgTypes.checkedRadioButtonId, ImageFileContentSource(requireContext(), uri))
        }

        val params = request?.params
        val docName = params?.optString("doc_name").orEmpty()
        val validTypes = params?.optJSONArray("valid_doc_types")
            ?.let { array -> (0 until array.length()).map { array.optInt(it) }.toSet() }
            .orEmpty()
        // The title comes from the cached documents list first. When the name is not listed, the
        // agreement's doc name gets its own string and any other name is shown as it is; for
        // example, "passport" is shown as "passport".
        view.findViewById<TextView>(R.id.tvSubmitDocTitle).text = presenter.docTitle(docName)
            ?: if (docName == AuctionSignAgreementPresenter.AGREEMENT_DOC_NAME) getString(R.string.auction_agreement_title) else docName
        presenter.present(docName, validTypes)
    }

    override fun showDocTypes(types: List<AuctionDocType>) {
        // Old buttons are removed so that repeated calls do not stack duplicate types.
        rgTypes.removeAllViews()
        types.forEach { type ->
            val button = RadioButton(requireContext())
            // Type ids must be unique and must not equal View.NO_ID, or the checked id would no
            // longer identify a type.
            button.id = type.id
            button.text = type.title ?: getString(R.string.auction_doc_type, type.id)
            rgTypes.addView(button)
        }
        // A lone type is checked at once, which fires the change listener and so rechecks whether
        // sending is allowed.
        if (types.size == 1) rgTypes.check(types.first().id)
    }

    override fun showSending(sending: Boolean) {
        bSend.isEnabled = !sending
    }

    override fun showSent() {
        showInstantMessage(2000, R.string.auction_doc_sent)
        back()
    }

    private fun updateSendEnabled() {
        bSend.isEnabled = fileUri != null && rgTypes.checkedRadioButtonId != View.NO_ID
    }

    override fun getTitle(): String = applicationContext.getString(R.string.auction_verify_docs_title)

    override fun getPageName(): String = "AuctionSubmitDoc"
}
