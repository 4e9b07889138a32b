/*
 * Shows the sell-online steps as a vertical list with one action button under it, both driven by
 * the view model's state. onInitView binds the list to the adapter and wires the button to the
 * view model; onInitData then observes the state and resubmits the step list and the button's
 * visibility on every emission.
 */
package ng.jiji.app.ui.info.sell_online

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.ui.util.ext.setOnClick

class SellOnlineFragment : BaseViewModelFragment<SellOnlineViewModel>(R.layout.fragment_sell_online) {

    companion object {
        /**
         * The request holds only the layout id, which identifies this page; it carries no
         * arguments.
         */
        fun makePageRequest(): PageRequest = PageRequest(R.layout.fragment_sell_online)
    }

    override val viewModel: SellOnlineViewModel by viewModel()

    /**
     * Created with the fragment, so the same adapter is attached again if the view is rebuilt.
     */
    private val adapter = StepItemsAdapter()
    private lateinit var bAction: Button

    override fun getTitle(): CharSequence = getText(R.string.sell_online_title)

    override fun getPageName() = "SellOnline"

    override fun onInitView(view: View) {
        with(view.findViewById<RecyclerView>(R.id.rvSteps)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SellOnlineFragment.adapter
        }
        bAction = view.findViewById(R.id.bAction)
        bAction.setOnClick { viewModel.onActionClick() }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.submitList(state.steps)
            // The view model never marks its fourth step done, so nextStep is at most 3; once the
            // first three steps are done it is 3 and the button is hidden, while 0 to 2 keep it
            // shown.
            bAction.visibility = if (state.nextStep < 3) View.VISIBLE else View.GONE
        }
    }
}
