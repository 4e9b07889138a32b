/*
 * Shows a bottom sheet listing the user's CVs, passed in as an id-to-title map, plus a final "new
 * CV" row, and reports the chosen id back to the caller as a fragment result. onCreate copies the
 * map from the arguments, and onViewCreated then builds the rows from it. Tapping a row goes
 * through the adapter's listener, which stores selectedId, rebuilds the list so only that row is
 * selected, and switches between the Create button and the Apply/Edit pair. Each button sends
 * selectedId with an apply flag under SELECT_CV_DIALOG and closes the sheet.
 */
package ng.jiji.app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ng.jiji.app.R
import ng.jiji.app.databinding.DialogBottomSelectCvBinding
import ng.jiji.app.databinding.ItemAdvertDetailsCvBinding
import ng.jiji.app.ui.base.adapter.BottomDividerItemDecoration
import ng.jiji.app.ui.base.adapter.ItemViewHolder
import ng.jiji.app.ui.base.adapter.ItemsListAdapter
import ng.jiji.app.ui.base.adapter.ctx
import ng.jiji.app.ui.base.adapter.getString
import ng.jiji.app.ui.base.adapter.inflateAsChild
import ng.jiji.utils.ext.getColorCompat

class SelectCvDialog: BottomSheetDialogFragment() {
	
	companion object {
		const val SELECT_CV_DIALOG = "SELECT_CV_DIALOG"
		const val RESULT_APPLY = "RESULT_APPLY"
		const val RESULT_CV_ID = "RESULT_CV_ID"
		const val ARG_CV_ITEMS = "ARG_ABUSE_TYPES"
		/**
		 * Id reserved for the synthetic new-CV row; rows, texts and button states are chosen by
		 * comparing ids against it.
		 */
		const val NEW_CV_ID = 0L
	}
	
	/**
	 * A HashMap, so rows appear in hash iteration order rather than the order of the passed map.
	 */
	private val idToTitleMap = HashMap<Long, String>()
	/**
	 * Starts as the new-CV id, so a button pressed before any row is tapped sends 0.
	 */
	private var selectedId = NEW_CV_ID
	private var adapter: CvItemsAdapter? = null
	
	@Suppress("UNCHECKED_CAST")
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The arguments must hold a Map under ARG_CV_ITEMS; if the entry is absent the unchecked
		// cast of null throws.
		idToTitleMap.putAll(arguments?.get(ARG_CV_ITEMS) as Map<Long, String>)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.dialog_bottom_select_cv, container, false)
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		val binding = DialogBottomSelectCvBinding.bind(view)
		
		adapter = CvItemsAdapter(object : CvItemsAdapter.OnClickListener {
			// Rebuilds every row so only the tapped id is selected, which clears the previous
			// radio; e.g. map {5, 7} and tap 5 gives [5 selected, 7 not, new not].
			override fun onClick(id: Long) {
				selectedId = id
				
				val list = idToTitleMap.entries.map {
					CvItem(it.key, it.value, it.key == id)
				}.toMutableList()
				list.add(CvItem(NEW_CV_ID, selected = id == NEW_CV_ID))
				adapter?.submitList(list)
				
				if (id == NEW_CV_ID) {
					binding.bCreate.visibility = View.VISIBLE
					binding.bApply.visibility = View.GONE
					binding.bEdit.visibility = View.GONE
				} else {
					binding.bCreate.visibility = View.GONE
					binding.bApply.visibility = View.VISIBLE
					binding.bEdit.visibility = View.VISIBLE
				}
			}
		})
		
		binding.rvCvs.apply {
			layoutManager = LinearLayoutManager(requireContext())
			adapter = this@SelectCvDialog.adapter
			addItemDecoration(BottomDividerItemDecoration())
		}
		
		// First list has nothing selected, with the new-CV row always last.
		val list = idToTitleMap.entries.map { CvItem(it.key, it.value, false) }.toMutableList()
		list.add(CvItem(NEW_CV_ID))
		adapter?.submitList(list)
		
		binding.bCreate.setOnClickListener {
			setFragmentResult(
				SELECT_CV_DIALOG,
				bundleOf(
					RESULT_APPLY to true,
					RESULT_CV_ID to selectedId
				)
			)
			dismiss()
		}
		// Sends the same bundle as Create; only Edit differs, with RESULT_APPLY false.
		binding.bApply.setOnClickListener {
			setFragmentResult(
				SELECT_CV_DIALOG,
				bundleOf(
					RESULT_APPLY to true,
					RESULT_CV_ID to selectedId
				)
			)
			dismiss()
		}
		binding.bEdit.setOnClickListener {
			setFragmentResult(
				SELECT_CV_DIALOG,
				bundleOf(
					RESULT_APPLY to false,
					RESULT_CV_ID to selectedId
				)
			)
			dismiss()
		}
	}
	
	class CvItemsAdapter(val listener: OnClickListener) : ItemsListAdapter() {
		
		interface OnClickListener {
			fun onClick(id: Long)
		}
		
		inner class ViewHolder(view: View) : ItemViewHolder<CvItem>(view) {
			
			private val binding = ItemAdvertDetailsCvBinding.bind(view)
			
			init {
				// Checking the radio fires the listener below, so taps on the row and on the radio
				// share one handler.
				binding.llBackground.setOnClickListener {
					binding.rbSelect.isChecked = true
					// handle click from rb
				}
				binding.rbSelect.setOnCheckedChangeListener { _, isChecked ->
					if (isChecked) {
						// item is null until bound; the title turns green at once, before the
						// dialog resubmits the list.
						item?.run {
							selected = true
							binding.tvTitle.setTextColor(getColorCompat(ctx, R.color.green50))
							listener.onClick(id)
						}
					}
				}
			}
			
			/**
			 * Subtitle and title come from string resources for the new-CV row and from the item's
			 * title otherwise.
			 */
			override fun onBind(item: CvItem) {
				if (item.id == NEW_CV_ID) {
					binding.tvTitle.text = getString(R.string.new_cv)
					binding.tvSubtitle.text = getString(R.string.create_quickly_now)
				} else {
					binding.tvTitle.text = item.title
					binding.tvSubtitle.text = getString(R.string.your_cv)
				}
				binding.tvTitle.setTextColor(
					getColorCompat(
						ctx,
						if (item.selected) R.color.green50 else R.color.text
					)
				)
				binding.rbSelect.isChecked = item.selected
			}
		}
		
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
			ViewHolder(parent.inflateAsChild(viewType))
	}
}
