/*
 * Lets the user pick a region from a hierarchy shown as a pager of list pages, one page per level
 * of the chosen path, with RegionViewModel holding the state. The fragment forwards search text,
 * checked rows and location-access flags to the view model, rebuilds the pager from each uiState
 * it observes, and acts on one-off events from it. A chosen region is returned as a fragment
 * result under RESULT_KEY with the FIELD_REGION parcelable, and then the page goes back. Location
 * support covers the permission prompt, a settings-resolution dialog and a single SmartLocation
 * fix, whose result goes to viewModel.onLocationFound. Every page shares one lazily created
 * RegionViewFactory that keeps the search text, current path and chosen item, and
 * lastLocationRequest is stopped before each new fix and when the view is destroyed.
 */
package ng.jiji.app.ui.region

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import io.nlopez.smartlocation.SmartLocation
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.common.page.base.view.viewModel
import ng.jiji.app.config.Flags
import ng.jiji.app.databinding.FragmentRegionBinding
import ng.jiji.app.pages.ILeavePageHandler
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.ui.util.ext.hideSoftKeyboard
import ng.jiji.app.utils.getString
import ng.jiji.app.views.fields.checkablelist.multiselect.OnItemCheckedListener
import ng.jiji.app.views.recyclerview.CheckableTextViewHolder
import ng.jiji.app.views.recyclerview.RecyclerViewPagerPage

class RegionFragment : BaseViewModelFragment<RegionViewModel>(R.layout.fragment_region),
    TextView.OnEditorActionListener, OnItemCheckedListener<RegionLeaf>, ILeavePageHandler {

    companion object {

        const val FIELD_REGION = "FIELD_REGION"
        const val RESULT_KEY = "RESULT_KEY"

        /**
         * Returns false when the context is null or no LocationManager is available; otherwise it
         * reports whether system location is switched on, which is separate from the permission
         * check.
         */
        fun isGpsAvailable(context: Context?): Boolean {
            return context != null &&
                    ContextCompat.getSystemService(context, LocationManager::class.java)
                        ?.let { LocationManagerCompat.isLocationEnabled(it) }
                    ?: false
        }

        /**
         * The Input is serialized to JSON under "INPUT_DATA", and onCreate hands the request's
         * arguments to viewModel.setArguments.
         */
        fun makeRegionSelection(input: RegionViewModel.Input): PageRequest {
            val page = PageRequest(R.layout.fragment_region, true)
            page.addArgument("INPUT_DATA", GsonProvider(Gson()).gson.toJson(input, RegionViewModel.Input::class.java))
            return page
        }
    }

    /**
     * Built on first use by itemViewFactory() and passed to every page, so the search highlight,
     * path and chosen item look the same on every level.
     */
    private var itemViewFactory: RegionViewFactory? = null
    /**
     * Kept so that a running fix can be stopped before a new one starts, and again in
     * onDestroyView.
     */
    private var lastLocationRequest: SmartLocation.LocationControl? = null

    /**
     * Only ever set to true, on the first checked row; from then on requestLeavePage lets back
     * leave the page instead of stepping back a level.
     */
    private var regionJustSelected = false

    override val viewModel: RegionViewModel by viewModel()

    val binding by FragmentViewBindingProperty(FragmentRegionBinding::bind)

    // Location permission launcher
    private val locationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Both flags are read again, because a granted permission does not mean location
            // services are on.
            viewModel.setLocationAccess(
                hasLocationPermission(requireContext()),
                isGpsAvailable(requireContext())
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setArguments(
            request?.arguments,
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in system settings or the permission screen while
        // away are picked up.
        viewModel.setLocationAccess(
            hasLocationPermission(requireContext()),
            isGpsAvailable(requireContext())
        )
    }

    override fun onInitView(view: View) {
        super.onInitView(view)
        binding.pager.setup(
            context,
            Flags.isActive("app_10770"),
        )
        binding.etSearch.apply {
            // Search and Done both submit the whole text, drop focus and hide the keyboard and
            // return true; any other action returns false so the default handling still runs.
            setOnEditorActionListener { v, actionId, _ ->
                // Hide keyboard upon search press
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    v.clearFocus()
                    try {
                        val searchQuery = v.text?.toString() ?: ""
                        viewModel.search(searchQuery)
                        this@RegionFragment.hideSoftKeyboard()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }
                override fun afterTextChanged(s: Editable) {
                    // The first page scrolls to the top when the text is cleared or has a single
                    // character; if there is no page yet, the cast of the null result throws and
                    // the exception is caught.
                    if (s.length <= 1) {
                        try {
                            (getPage(0) as RecyclerViewPagerPage<*, *>).scrollToTop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Each edit already triggers a search, so the IME action sends the same query
                    // again.
                    viewModel.search(s.toString())
                }
            })
        }
        viewModel.uiState
    }

    /**
     * Does the same as the listener set in onInitView, but without the try block.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            actionId == EditorInfo.IME_ACTION_DONE
        ) {
            v.clearFocus()
            val searchQuery = v.text?.toString() ?: ""
            viewModel.search(
                searchQuery
            )
            hideSoftKeyboard()
            return true
        }
        return false
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        super.onInitData(savedInstanceState)
        // Page index k shows level k, and the page at path.size holds the current items. With a
        // two-element path and a one-page pager, truncatePagesTo(3) changes nothing, i=1 adds a
        // page holding path[1], and i=2 adds a page with state.items and returns. If three pages
        // already exist, the loop is skipped, the items of page 2 are replaced and the pager moves
        // to page 2.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            itemViewFactory().setSearchedText(state.search)
            val beforePageIndex = state.path.size
            // Keeps at most path.size + 1 pages, dropping the deeper levels when the path has
            // become shorter.
            binding.pager.truncatePagesTo(beforePageIndex + 1)
            var i = binding.pager.pageCount
            while (beforePageIndex >= i) {
                val itemsAtIndex = if (i < state.path.size) listOf(state.path[i]) else
                    if (i == beforePageIndex) {
                        // The last page is created with the current items already
                        binding.pager.addView(createPageWithItems(state.items), state.scrollTo)
                        return@observe
                    } else emptyList()
                binding.pager.addView(
                    createPageWithItems(itemsAtIndex),
                    false
                )
                i++
            }
            (getPage(beforePageIndex) as RecyclerViewPagerPage<RegionLeaf, CheckableTextViewHolder>)
                .setItems(state.items, state.animateListChanges)
            binding.pager.setCurrentItem(beforePageIndex, state.scrollTo)
        }
    }

    override fun onEvent(event: BaseViewModel.Event) {
        when (event) {
            is RegionViewModel.ShowPath -> {
                showPath(event.checkedItem, event.path)
            }
            is RegionViewModel.ScrollToEachItemOnEachLevel -> {
                scrollToEachItemOnEachLevel(event.path)
            }
            is RegionViewModel.RequestLocationPermission -> {
                // Only coarse location is asked for; the launcher's callback refreshes the access
                // flags when the request is granted.
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            is RegionViewModel.RequestLocationServices -> {
                makeEnableLocationRequest(requireActivity())
            }
            is RegionViewModel.DetectMyLocation -> {
                findMyLocation()
            }
            is RegionViewModel.ShowLocationState -> {
                // MY_LOCATION's name is changed in place, and the first page then redraws that row
                // from the event.
                event.text?.let { str ->
                    MyLocation.MY_LOCATION.name = getString(
                        str
                    ) ?: ""
                }
                getPage(0)?.let { page ->
                    (page as RecyclerViewPagerPage<RegionLeaf, *>).updateItems(mutableSetOf(event.location))
                }
            }
            is RegionViewModel.RegionSelected -> {
                // The result is set before back(), so a listener registered for RESULT_KEY
                // receives FIELD_REGION.
                val result = bundleOf()
                result.putParcelable(FIELD_REGION, event.selectedRegion)
                setFragmentResult(RESULT_KEY, result)
                back()
            }
        }
    }

    private fun findMyLocation() {
        // Stopping the previous request leaves at most one fix pending; oneFix delivers a single
        // location to onLocationFound.
        lastLocationRequest?.stop()
        lastLocationRequest = SmartLocation.with(context).location().oneFix()
        lastLocationRequest?.start { location: Location ->
            viewModel.onLocationFound(location)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lastLocationRequest?.stop()
    }

    private fun showPath(checkedItem: RegionLeaf, path: List<RegionLeaf>?) {
        // The previous path and chosen item are collected before they are replaced, so the rows
        // that were marked get redrawn, as do the rows of the new path and choice.
        val itemsToUpdate = mutableSetOf<RegionLeaf>()
        itemsToUpdate.addAll(itemViewFactory().currentPath ?: emptyList())
        itemViewFactory().chosenItem?.let { itemsToUpdate.add(it) }
        itemViewFactory().currentPath = path
        itemsToUpdate.addAll(path ?: emptyList())
        itemsToUpdate.add(checkedItem)
        itemViewFactory().chosenItem = checkedItem
        // Rows are redrawn on every page only when the new path is non-empty; with a null or empty
        // path the factory fields still change, but no row is refreshed here.
        if (!path.isNullOrEmpty()) {
            for (i in 0 until binding.pager.pageCount) {
                (getPage(i) as RecyclerViewPagerPage<RegionLeaf, *>)
                    .updateItems(itemsToUpdate)
            }
        }
    }

    /**
     * Path index j is scrolled on page j, and the loop ends at the first index with no page. A
     * failing scroll is logged and the next level is still tried.
     */
    private fun scrollToEachItemOnEachLevel(path: List<RegionLeaf>?) {
        path?.let {
            for ((j, item: RegionLeaf) in it.withIndex()) {
                try {
                    if (j >= binding.pager.pageCount) {
                        return@let
                    }
                    (getPage(j) as RecyclerViewPagerPage<RegionLeaf, *>)
                        .scrollTo(item)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns null only when the pager has no pages; for a non-empty pager the index range is left
     * to getPageAt.
     */
    private fun getPage(i: Int) =
        if (binding.pager.pageCount > 0)
            binding.pager.getPageAt(i) else null

    private fun itemViewFactory() = itemViewFactory ?: RegionViewFactory(requireActivity()).also {
        itemViewFactory = it
    }

    /**
     * Every page gets the shared factory and this fragment as its check listener, so checks from
     * any level arrive in onCheckedChanged.
     */
    private fun createPageWithItems(items: List<RegionLeaf>): View {
        val view =
            RecyclerViewPagerPage<RegionLeaf, CheckableTextViewHolder>(requireContext())
        view.setup(
            itemViewFactory(),
            this
        )
        view.setItems(items, true)
        return view
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.green50
    }

    override fun isStatusBarLightTheme(): Boolean {
        return false
    }

    /**
     * Passes the row and its new checked state straight to the view model.
     */
    override fun onCheckedChanged(item: RegionLeaf, checked: Boolean) {
        regionJustSelected = true
        viewModel.onRegionSelected(item, checked)
    }

    /**
     * The request (30000 ms interval, 5000 ms fastest) is used only to check the location
     * settings; no updates are asked for here.
     */
    private fun makeEnableLocationRequest(activity: Activity) {
        val mLocationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, 30000
        ).setMinUpdateIntervalMillis(5000).build()

        val locationSettingsRequest = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest)
            .setAlwaysShow(true)
            .build()

        val task = LocationServices.getSettingsClient(activity)
            .checkLocationSettings(locationSettingsRequest)
        // Only RESOLUTION_REQUIRED opens the system dialog; success and other failures do nothing.
        // The dialog result goes to the activity under request code 100, and the next onResume
        // reads the location state again.
        task.addOnCompleteListener { task1: Task<LocationSettingsResponse?> ->
            try {
                // Ask the user to turn on location services when the settings can be resolved
                if (task1.exception is ApiException &&
                    (task1.exception as ApiException).statusCode == CommonStatusCodes.RESOLUTION_REQUIRED
                ) {
                    val resolvable = task1.exception as? ResolvableApiException
                    resolvable?.startResolutionForResult(
                        activity,
                        100
                    )
                }
            } catch (exception: java.lang.Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * Checks the coarse permission, the same one that locationPermissionLauncher requests.
     */
    private fun hasLocationPermission(context: Context): Boolean {
        val fineLocationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return fineLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On page 2 with nothing checked yet, back moves to page 1 and returns false so the page
     * stays; on page 0, or after a check, it returns true.
     */
    override fun requestLeavePage(): Boolean {
        if (binding.pager.currentItem > 0 && !regionJustSelected) {
            binding.pager.currentItem = binding.pager.currentItem - 1
            return false
        }
        return true
    }

}
