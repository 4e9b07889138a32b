/*
 * Shows a bottom sheet listing the abuse types the caller passes in; tapping one sends the chosen
 * type back through the fragment result API and closes the sheet. The show helper packs the list,
 * an advert-only flag and an optional title into the arguments bundle. onCreate reads them back
 * into fields, and onViewCreated uses those fields to set the headings and fill the list. The
 * result is published under the same key that is used as the fragment tag, so a listener must
 * register for REPORT_ABUSE_TYPES_DIALOG.
 */
package ng.jiji.app.ui.seller

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.R
import ng.jiji.app.api.model.response.AbuseTypesResponse
import ng.jiji.app.databinding.DialogBottomAbuseTypesBinding
import ng.jiji.app.ui.base.adapter.SplitterItemDecoration
import ng.jiji.utils.ext.dpToPx

class ReportAbuseTypesDialog: BottomSheetDialogFragment() {

    companion object {

        const val REPORT_ABUSE_TYPES_DIALOG = "REPORT_ABUSE_TYPES_DIALOG"

        const val RESULT_SELECTED_ABUSE_TYPE = "selected_abuse_type"

        const val ARG_ABUSE_TYPES = "abuse_types"
        const val ARG_REPORT_ADVERT = "report_advert"
        const val ARG_REPORT_ADVERT_TITLE = "advert_title"

        /**
         * The list is stored as a parcelable array, and the title key is written only when a title
         * is given, so onCreate reads the title back as null otherwise.
         */
        fun show(
            fragmentManager: FragmentManager,
            abuseTypes: List<AbuseTypesResponse.AbuseType>,
            reportAdvertOnly: Boolean = false,
            advertTitle: String? = null
        ) {
            ReportAbuseTypesDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArray(ARG_ABUSE_TYPES, abuseTypes.toTypedArray())
                    putBoolean(ARG_REPORT_ADVERT, reportAdvertOnly)
                    advertTitle?.let { putString(ARG_REPORT_ADVERT_TITLE, it) }
                }
            }
                .show(fragmentManager, REPORT_ABUSE_TYPES_DIALOG)
        }

    }

    private lateinit var binding: DialogBottomAbuseTypesBinding

    private var abuseTypes: List<AbuseTypesResponse.AbuseType> = emptyList()
    private var advertOnly: Boolean = false
    private var advertTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here, before any view callback, means the fields are already
        // filled when onViewCreated uses them.
        abuseTypes = (arguments?.getParcelableArray(ARG_ABUSE_TYPES) as Array<AbuseTypesResponse.AbuseType>).toList()
        advertOnly = arguments?.getBoolean(ARG_REPORT_ADVERT, false) ?: false
        advertTitle = arguments?.getString(ARG_REPORT_ADVERT_TITLE)
    }

    /**
     * Dismissing on pause closes the sheet whenever the host leaves the foreground, so it is gone
     * rather than reopened when the user returns.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomAbuseTypesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (advertOnly) {
            binding.tvTitle.setText(R.string.advert_report_abuse_title)
        } else {
            binding.tvTitle.setText(R.string.seller_report_abuse_title)
        }
        // An advert title, when given, replaces the default seller subtitle.
        binding.tvSubtitle.text = advertTitle ?: getString(R.string.seller_report_abuse_subtitle)

        val listener = object : AbuseTypesAdapter.OnClickListener {
            override fun onClick(abuseType: AbuseTypesResponse.AbuseType) {
                setFragmentResult(
                    REPORT_ABUSE_TYPES_DIALOG, Bundle().apply {
                        putParcelable(RESULT_SELECTED_ABUSE_TYPE, abuseType)
                        // The advert-only flag is echoed in the result, so the listener can tell
                        // an advert report from a seller report without keeping its own state.
                        putBoolean(ARG_REPORT_ADVERT, advertOnly)
                    }
                )
                dismiss()
            }
        }
        val adapter = AbuseTypesAdapter(listener)
        adapter.submitList(abuseTypes.map { AbuseTypeItem(it) })

        binding.vList.addItemDecoration(
            SplitterItemDecoration(requireContext(), 1, dpToPx(1), R.color.grey10)
        )
        binding.vList.layoutManager = LinearLayoutManager(context)
        binding.vList.adapter = adapter
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, by back press or a tap outside the sheet, is followed by an explicit dismiss,
        // the same as on pause.
        dismiss()
    }

}
