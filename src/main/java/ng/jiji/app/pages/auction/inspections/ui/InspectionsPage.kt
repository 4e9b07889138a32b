/*
 * Fragment showing the user's inspections for InspectionsPresenter: a swipe-refresh list with two
 * tab labels and a book button. Every load goes through presenter.present, started by resume,
 * swipe or a tab tap, and the presenter answers with showLoadingState and showInspections. The
 * adapter is an inner class so its rows can reach the presenter for taps.
 */
package ng.jiji.app.pages.auction.inspections.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ng.jiji.app.R
import ng.jiji.app.common.page.base.view.BasePage
import ng.jiji.app.databinding.ItemFutureInspectionBinding
import ng.jiji.app.pages.auction.booking.model.InspectionReservation
import ng.jiji.app.pages.auction.inspections.domain.IInspectionsView
import ng.jiji.app.pages.auction.inspections.domain.InspectionsPresenter

/**
 * The user's car inspections, upcoming or past (two tabs), and the button to book one.
 */
class InspectionsPage : BasePage(R.layout.fragment_inspections), IInspectionsView {

    @Inject
    lateinit var presenter: InspectionsPresenter

    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var tvUpcoming: TextView
    private lateinit var tvPast: TextView
    private lateinit var tvEmpty: View
    /**
     * Created with the page and kept across views; its items are replaced whole on each result.
     */
    private val adapter = InspectionsAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipe = view.findViewById(R.id.vInspectionsSwipe)
        tvUpcoming = view.findViewById(R.id.tvInspectionsUpcoming)
        tvPast = view.findViewById(R.id.tvInspectionsPast)
        tvEmpty = view.findViewById(R.id.tvInspectionsEmpty)
        view.findViewById<RecyclerView>(R.id.vInspectionsList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Swiping reloads whichever tab is current, since present() defaults to showPast.
        swipe.setOnRefreshListener { presenter.present() }
        tvUpcoming.setOnClickListener { presenter.present(false) }
        tvPast.setOnClickListener { presenter.present(true) }
        view.findViewById<View>(R.id.bInspectionsBook).setOnClickListener { presenter.onBookClick() }
    }

    /**
     * Loading starts here rather than in onViewCreated, so the current tab reloads on the first
     * show and each time the page comes back.
     */
    override fun onResume() {
        super.onResume()
        presenter.present()
    }

    override fun showInspections(inspections: List<InspectionReservation>, past: Boolean) {
        // The tab of the shown list is coloured green and the other grey, so the colours follow
        // the reply rather than the last tap.
        val green = ContextCompat.getColor(requireContext(), R.color.green50)
        val grey = ContextCompat.getColor(requireContext(), R.color.text_light)
        tvUpcoming.setTextColor(if (past) grey else green)
        tvPast.setTextColor(if (past) green else grey)
        adapter.items = inspections
        tvEmpty.isVisible = inspections.isEmpty()
    }

    override fun showLoadingState(loading: Boolean) {
        // The swipe spinner also serves as the loading indicator for tab taps and resumes.
        swipe.isRefreshing = loading
    }

    override fun getTitle(): String = applicationContext.getString(R.string.car_inspections)

    override fun getPageName(): String = "CarInspections"

    private inner class InspectionsAdapter : RecyclerView.Adapter<InspectionsAdapter.Holder>() {

        var items: List<InspectionReservation> = emptyList()
            set(value) {
                field = value
                // Every assignment redraws all rows.
                notifyDataSetChanged()
            }

        inner class Holder(val binding: ItemFutureInspectionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemFutureInspectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.dateView.text = item.time
            // Uses the title when present; otherwise joins the non-null centre and region names,
            // so centre "A" and region "B" give "A, B", only region "B" gives "B", and neither
            // gives an empty line.
            holder.binding.titleView.text = item.title ?: listOfNotNull(item.center?.name, item.region?.name).joinToString(", ")
            // Each bind sets a new listener holding this row's item, so a recycled row opens the
            // item it now shows.
            holder.binding.root.setOnClickListener { presenter.onInspectionClick(item) }
        }
    }
}
