/*
 * Shows a chat search screen whose view model is shared at activity scope. Typed text goes to the
 * view model. Its uiState LiveData fills the query field, the result list and the empty label, and
 * its viewState shows or hides a blocking loader and a no-connection card. Chat clicks, scrolling
 * near the end, retry and resume are passed to the view model. One-off events are collected only
 * while the view is at least STARTED and go to consumeEvent, and the first visible row is handed
 * to the view model on pause.
 */
package ng.jiji.app.pages.chats_search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.launch

import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.LoadMoreScrollListener
import ng.jiji.app.pages.base.ViewModelFactory
import ng.jiji.app.pages.chats.ChatsItemsAdapter
import ng.jiji.app.pages.chats.ChatsViewModel
import ng.jiji.app.pages.info.NetworkDiagnosticsPage
import ng.jiji.app.ui.util.ext.setOnClick
import ng.jiji.app.views.bars.BarAppearance
import ng.jiji.app.views.loaders.CirclesLoadingView
import ng.jiji.utils.ext.getFirstVisiblePosition

class ChatsSearchPage : BasePage(R.layout.fragment_user_chats_search) {

	private var vSearch: EditText? = null
	private var vClear: ImageView? = null
	private var vBack: ImageView? = null
	private var vEmpty: TextView? = null
	private var vLayoutNoInternet: MaterialCardView? = null
	private var vLoading: CirclesLoadingView? = null
	private var vList: RecyclerView? = null

	@Inject
	lateinit var viewModelFactory: ViewModelFactory

	/**
	 * The view model is taken from the activity's store, so the query and results outlive this
	 * page's view. The lazy getter reads viewModelFactory, which must already be injected when it
	 * first runs.
	 */
	private val viewModel: ChatsSearchViewModel
		by lazy { ViewModelProvider(requireActivity(), viewModelFactory).get(ChatsSearchViewModel::class.java) }

	override fun getTopBarLayout(): Int {
		return 0
	}

	override fun getBottomBarAppearance(): BarAppearance {
		return BarAppearance.HIDDEN
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Injection runs here, before onViewCreated can touch viewModel and read the factory.
		AndroidSupportInjection.inject(this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews(view)
		initData()
	}

	override fun onResume() {
		super.onResume()
		viewModel.onShow()
	}

	override fun onPause() {
		// The first visible row is saved before pausing; with no list, 0 is saved.
		val position = vList?.getFirstVisiblePosition() ?: 0
		viewModel.setFirstVisiblePosition(position)
		super.onPause()
	}

	private fun initViews(view: View) {
		vBack = view.findViewById<ImageView>(R.id.chats_search_iv_back)
		vBack?.setOnClickListener { back() }

		vSearch = view.findViewById(R.id.chats_search_et_search)
		vClear = view.findViewById(R.id.chats_search_iv_clear)
		vSearch?.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				// The text is trimmed, so "  ab " is sent as "ab", and input that is only spaces
				// hides the clear button and sends an empty query.
				val text = s?.toString()?.trim() ?: ""
				vClear?.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
				viewModel.onSearchTextChanged(text)
			}

			override fun afterTextChanged(s: Editable?) {}
		})
		vSearch?.requestFocus()
		// The caret is placed after any text already in the field.
		vSearch?.setSelection(vSearch?.length() ?: 0)
		// Clearing fires onTextChanged again, which hides this button and sends an empty query.
		vClear?.setOnClickListener { vSearch?.setText("") }

		vList = view.findViewById(R.id.chats_search_rv_list)
		// The adapter getter below force-unwraps this list, so it needs the view and adapter set
		// up here.
		if (vList != null) {
			vList!!.layoutManager = LinearLayoutManager(vList!!.context)
			vList!!.setHasFixedSize(true)
			vList!!.adapter = ChatsItemsAdapter(object : ChatsItemsAdapter.OnClickListener {
				override fun onChatClick(roomId: Int) {
					viewModel.onChatClick(roomId)
				}
			})
			vList!!.addOnScrollListener(object : LoadMoreScrollListener() {
				override fun onLoadMore() {
					viewModel.onLoadMore()
				}
			})
		}

		vEmpty = view.findViewById(R.id.chats_search_tv_empty)

		vLoading = view.findViewById<CirclesLoadingView>(R.id.error_view_v_loading)
		vLayoutNoInternet =
			view.findViewById<MaterialCardView>(R.id.error_view_cv_no_connection)
		view.findViewById<View>(R.id.but_retry)?.let { button ->
			button.setOnClick { viewModel.onRetry() }
		}
		view.findViewById<View>(R.id.but_diagnostics)?.let { button ->
			button.setOnClick {
				val intent = Intent(context, NetworkDiagnosticsPage::class.java)
				startActivityForResult(intent, 3561)
			}
		}
	}

	private fun initData() {
		// The loader shows only for BLOCKING loading, and the card shows only for the
		// NO_CONNECTION error.
		viewModel.viewState.observe(viewLifecycleOwner) { state ->
			vLoading?.visibility =
				if (state.loading === BaseViewModel.Loading.BLOCKING) View.VISIBLE else View.GONE
			vLayoutNoInternet?.visibility =
				if (state.error === BaseViewModel.Error.NO_CONNECTION) View.VISIBLE else View.GONE
		}

		viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
			val current = vSearch?.text?.toString()
			// The field is rewritten only when it differs, because setText fires onTextChanged and
			// sends the query back to the view model; when the text is equal, nothing is sent
			// again.
			if (current != uiState.query) {
				vSearch?.setText(uiState.query)
			}

			adapter.submitList(uiState.items)
			vEmpty?.visibility = if (uiState.showEmpty) View.VISIBLE else View.GONE
		}

		viewLifecycleOwner.lifecycleScope.launch {
			// flowWithLifecycle collects only while the lifecycle is at least STARTED, so events
			// are not handled while the page is stopped.
			viewModel.events
				.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
				.collect(::consumeEvent)
		}
	}

	/**
	 * The getter casts the list's current adapter and throws if the list view was not found.
	 */
	private val adapter: ChatsItemsAdapter
		get() = vList!!.adapter as ChatsItemsAdapter

	override fun onEvent(event: BaseViewModel.Event) {
		// Only ScrollToPosition events are handled here, and any other event is ignored.
		if (event is ChatsViewModel.ScrollToPosition) {
			vList?.scrollToPosition(event.position)
		}
	}
}
