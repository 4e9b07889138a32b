/*
 * Bottom sheet shown after an abuse report is sent. It offers to block the seller or hide the
 * seller's ads. Each choice posts a fragment result under REPORT_ABUSE_SENT_DIALOG that sets
 * exactly one boolean, block_seller or hide_seller, to true, then dismisses the sheet. A receiver
 * tells the choices apart by which key is present.
 */
package ng.jiji.app.ui.seller

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.databinding.DialogBottomReportAbuseSentBinding

class ReportAbuseSentDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogBottomReportAbuseSentBinding

    companion object {
        const val REPORT_ABUSE_SENT_DIALOG = "ReportAbuseSentDialog"

        const val ARG_BLOCK_SELLER_CLICKED = "block_seller"
        const val ARG_HIDE_SELLER_CLICKED = "hide_seller"

        fun show(fragmentManager: FragmentManager) {
            val dialog = ReportAbuseSentDialog()
            dialog.show(fragmentManager, REPORT_ABUSE_SENT_DIALOG)
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause closes the sheet, so its options are offered only while it stays in the
        // foreground.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomReportAbuseSentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only ARG_BLOCK_SELLER_CLICKED is set here. Reading ARG_HIDE_SELLER_CLICKED from this
        // bundle with getBoolean gives false.
        binding.llBlockSeller.setOnClickListener {
            setFragmentResult(REPORT_ABUSE_SENT_DIALOG, Bundle().apply {
                putBoolean(ARG_BLOCK_SELLER_CLICKED, true)
            })
            dismiss()
        }

        // Mirrors the block button with ARG_HIDE_SELLER_CLICKED as the only key, so the two
        // results never carry both flags.
        binding.llHideSellerAds.setOnClickListener {
            setFragmentResult(REPORT_ABUSE_SENT_DIALOG, Bundle().apply {
                putBoolean(ARG_HIDE_SELLER_CLICKED, true)
            })
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }
}
