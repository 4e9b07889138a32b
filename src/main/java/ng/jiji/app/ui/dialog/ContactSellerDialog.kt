/*
 * Shows a bottom sheet listing a seller's phone numbers with their avatar, name, a short
 * description and a warning. The companion show() builds all display text from the view-model
 * event in the calling fragment, packs it into the arguments bundle and shows the dialog in that
 * fragment's child fragment manager. onCreate copies the arguments into fields, and onViewCreated
 * binds them and fills a list adapter with one item per phone. A tap or long press on a phone
 * posts a fragment result keyed RESULT_PHONE or RESULT_PHONE_COPY, then dismisses the sheet.
 */
package ng.jiji.app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ng.jiji.app.R
import ng.jiji.app.databinding.DialogBottomContactSellerBinding
import ng.jiji.app.databinding.ItemContactSellerPhoneBinding
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.ui.advert.AdvertViewModel
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.utils.loadImage
import ng.jiji.imageloader.utils.ImageLoadConfig

class ContactSellerDialog : BottomSheetDialogFragment() {

    companion object {
        const val ARG_PHONES = "ARG_PHONES"
        const val ARG_USER_AVATAR_URL = "ARG_USER_AVATAR_URL"
        const val ARG_USER_NAME = "ARG_USER_NAME"
        const val ARG_USER_DESCRIPTION = "ARG_USER_REGISTERED"
        const val ARG_WARNING = "ARG_WARNING"

        /**
         * Used as both the fragment tag and the fragment-result request key, so a listener must
         * register under this key on the parent fragment's child fragment manager, where the
         * dialog lives.
         */
        const val CONTACT_SELLER_DIALOG = "CONTACT_SELLER_DIALOG"
        const val RESULT_PHONE = "RESULT_PHONE"
        const val RESULT_PHONE_COPY = "RESULT_PHONE_COPY"

        fun show(fragment: Fragment, event: AdvertViewModel.ShowContactSellerDialog) {
            val dialog = ContactSellerDialog()

            // Registration date wins over last-seen; e.g. with empty userRegistered and lastSeen
            // "5 min", the text is the online string, "5 min", the ago string and a comma,
            // followed by the ad-count text.
            var userDescription = ""
            if (event.userRegistered.isNotEmpty()) {
                userDescription += fragment.getString(R.string.advert_user_registered_on_jiji, event.userRegistered) + ", "
            } else if (event.lastSeen.isNotEmpty()) {
                userDescription += "${fragment.getString(R.string.online)} ${event.lastSeen} ${fragment.getString(R.string.ago)}, "
            }
            userDescription += fragment.getString(R.string.category_count_ads_tmpl, event.ads)

            val warning = fragment.getString(if (event.isJob) R.string.tip_safety else R.string.tip_never_pay)

            // Passing everything through arguments lets the values survive the system recreating
            // the fragment; the fields are refilled from them in onCreate.
            dialog.arguments = bundleOf(
                ARG_PHONES to event.phones,
                ARG_USER_AVATAR_URL to event.userAvatarUrl,
                ARG_USER_NAME to event.userName,
                ARG_USER_DESCRIPTION to userDescription,
                ARG_WARNING to warning,
            )
            dialog.show(fragment.childFragmentManager, CONTACT_SELLER_DIALOG)
        }
    }

    /**
     * Filled from the arguments in onCreate, and each string falls back to empty when its key is
     * absent.
     */
    private val phones = ArrayList<String>()
    private var userAvatarUrl = ""
    private var userName = ""
    private var userDescription = ""
    private var warning = ""
    /**
     * Stays null until onViewCreated creates it.
     */
    private var adapter: PhoneItemsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getStringArrayList(ARG_PHONES)?.let { phones.addAll(it) }
        userAvatarUrl = arguments?.getString(ARG_USER_AVATAR_URL) ?: ""
        userName = arguments?.getString(ARG_USER_NAME) ?: ""
        userDescription = arguments?.getString(ARG_USER_DESCRIPTION) ?: ""
        warning = arguments?.getString(ARG_WARNING) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bottom_contact_seller, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DialogBottomContactSellerBinding.bind(view)

        binding.vAvatar.loadImage(ApiPrefs.fixAvatar(userAvatarUrl), ImageLoadConfig.avatar())
        binding.tvName.text = userName
        binding.tvInfo.text = userDescription

        // Both outcomes use the same request key, so a receiver tells a tap from a long press by
        // which result key is present.
        adapter = PhoneItemsAdapter(object : PhoneItemsAdapter.OnClickListener {
            override fun onClick(phone: String) {
                setFragmentResult(CONTACT_SELLER_DIALOG, bundleOf(RESULT_PHONE to phone))
                dismiss()
            }

            override fun onLongClick(phone: String) {
                setFragmentResult(CONTACT_SELLER_DIALOG, bundleOf(RESULT_PHONE_COPY to phone))
                dismiss()
            }
        })
        binding.rvPhones.let { rv ->
            rv.layoutManager = LinearLayoutManager(requireContext())
            rv.adapter = this.adapter
        }
        // One PhoneItem per number, in argument order; an empty list leaves the RecyclerView
        // empty.
        adapter?.submitList(
            phones.map { phone ->
                PhoneItem(phone)
            }
        )

        binding.tvWarning.text = warning
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    /**
     * Dismissing on pause keeps the sheet from still being open when the user leaves the screen
     * and comes back.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    class PhoneItemsAdapter(val listener: OnClickListener) : ItemsListAdapter() {

        interface OnClickListener {
            fun onClick(phone: String)
            fun onLongClick(phone: String)
        }

        /**
         * viewType is inflated directly as a layout resource, so every submitted item's type must
         * be a layout that ItemContactSellerPhoneBinding can bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflateAsChild(viewType))
        }

        inner class ViewHolder(view: View) : ItemViewHolder<PhoneItem>(view) {
            private val binding: ItemContactSellerPhoneBinding = ItemContactSellerPhoneBinding.bind(view)

            /**
             * Listeners are set once per holder and read the bound item at click time, so a
             * recycled holder reports the number it now shows; a null item is ignored.
             */
            init {
                binding.llBackground.setOnClick {
                    item?.let {
                        listener.onClick(it.phone)
                    }
                }
                binding.llBackground.setOnLongClickListener {
                    item?.let {
                        listener.onLongClick(it.phone)
                    }
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    true
                }
            }

            override fun onBind(item: PhoneItem) {
                binding.tvPhone.text = item.phone
            }
        }
    }
}
