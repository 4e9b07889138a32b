/*
 * Builds the region picker from all stored regions and the caller's Input, then serves it in three
 * ways: level by level, by search, and by device location. setArguments must be called first. It
 * parses Input, loads regions off the main thread, builds roots and allLeaves, shows the top level
 * and, if a region was preselected, emits events that open its path. onRegionSelected opens a
 * child level, resolves the my-location row, or emits RegionSelected. search filters allLeaves and
 * keeps the opened path. Location detection moves through steps driven by setLocationAccess and
 * onLocationFound, and its result is stored on the shared MyLocation entry.
 */
package ng.jiji.app.ui.region

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.launch
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.storage.RegionsProvider
import ng.jiji.app.ui.adverts.AdvertsConverter
import ng.jiji.regions.entities.Region

/**
 * The region picker: the region tree level by level (path = the opened regions, items = the
 * children of the last one), a search over all regions, and the "my location" row that finds the
 * region of the device's location.
 */
class RegionViewModel @Inject constructor(
    val converter: AdvertsConverter,
    val regionsProvider: RegionsProvider,
    private val api: JijiApi,
    private val configProvider: ConfigProvider,
    private val gsonProvider: GsonProvider,
) : BaseViewModel() {

    /**
     * What the caller asks for: the chosen region (-1: none), the listing's category, whether the
     * whole country can be picked, an optional set of top regions to offer, whether only regions
     * without children can be picked, ads counts by region id, whether the my-location row is shown.
     */
    data class Input(
        val selectedRegionId: Int = -1,
        val categoryId: Int = 0,
        val allowAllCountry: Boolean = true,
        val allowedRegionIds: List<Int>? = null,
        val onlyLeaves: Boolean = false,
        val adsCounts: Map<Int, Int>? = null,
        val showMyLocation: Boolean = true,
        val requestTypeSale: Boolean = false,
        val requestTypeRent: Boolean = false,
    )

    /**
     * items is what the list shows: the children of the last path entry, roots at the top level,
     * or search hits. path is empty while a search is shown.
     */
    data class UiState(
        val search: String = "",
        val path: List<RegionLeaf> = emptyList(),
        val items: List<RegionLeaf> = emptyList(),
        val scrollTo: Boolean = false,
        val animateListChanges: Boolean = false,
    )

    /**
     * checkedItem is the leaf to mark, and path holds its ancestors in order from the top.
     */
    class ShowPath(val checkedItem: RegionLeaf, val path: List<RegionLeaf>?) : Event
    /**
     * Carries the ancestors followed by the selected leaf itself.
     */
    class ScrollToEachItemOnEachLevel(val path: List<RegionLeaf>?) : Event
    class RequestLocationPermission : Event
    class RequestLocationServices : Event
    class DetectMyLocation : Event
    /**
     * text is a string resource, or null once a region has been found.
     */
    class ShowLocationState(val text: Int?, val location: RegionLeaf) : Event
    class RegionSelected(val selectedRegion: Region) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    private var input = Input()
    /**
     * Top-level rows: the optional my-location and country rows, then the top-level regions, split
     * under headers when any of them are popular.
     */
    private var roots: List<RegionLeaf> = emptyList()
    /**
     * Every region leaf reachable from the top level, used for preselection and search;
     * whole-region entries are not included.
     */
    private var allLeaves: List<RegionLeaf> = emptyList()
    /**
     * The opened levels. They are kept while search results are shown, so clearing the query can
     * return to them.
     */
    private var path: List<RegionLeaf> = emptyList()
    private val myLocationLeaf = RegionLeaf(MyLocation.MY_LOCATION)
    private var hasLocationPermission = false
    private var locationEnabled = false
    /**
     * Set when the user taps my-location before a region is found, so a later access change picks
     * up the request again.
     */
    private var locationWanted = false
    /**
     * True from the detection event until onLocationFound finishes, so another request cannot
     * start a second detection.
     */
    private var detecting = false

    fun setArguments(arguments: HashMap<String, String>?) {
        // A null parse result falls back to the default Input.
        input = gsonProvider.fromJson<Input>(arguments?.get("INPUT_DATA")) ?: Input()
        launch {
            val regions = withContext(Dispatchers.IO) {
                // If reading regions fails, the tree is empty and only the my-location and country
                // rows can appear.
                try {
                    RegionsTable().all()
                } catch (e: Exception) {
                    emptyList()
                }
            }
            buildTree(regions)
            showLevel(emptyList(), animate = false)
            // A region is preselected only if it has a leaf in the tree. An id of -1, or one
            // outside the allowed top-level regions, finds nothing, and the top level stays open.
            val selected = allLeaves.firstOrNull { it.region.id == input.selectedRegionId && !it.region.isSelectableParent }
            if (selected != null) {
                val selectedPath = pathTo(selected)
                event(ShowPath(selected, selectedPath))
                // This event adds the selected leaf itself after its ancestors.
                event(ScrollToEachItemOnEachLevel(selectedPath + selected))
            }
        }
    }

    private fun buildTree(regions: List<Region>) {
        val counts = input.adsCounts
        val byParent = regions.groupBy { it.parentId }
        // Popular regions are at most POPULAR_COUNT top-level regions with the highest counts,
        // keeping only counts above 0. Example: counts 1→10, 2→0, 3→7 give {1, 3}. Without counts
        // there is no popular split.
        val popularIds = if (counts != null) {
            (byParent[0] ?: emptyList()).sortedByDescending { counts[it.id] ?: 0 }
                .take(POPULAR_COUNT).filter { (counts[it.id] ?: 0) > 0 }.map { it.id }.toSet()
        } else emptySet()
        val leaves = ArrayList<RegionLeaf>()
        fun leafOf(region: Region, parent: RegionLeaf?): RegionLeaf {
            val item = RegionItem(region.id, region.parentId, region.name, region.slug, region.id in popularIds, false)
            // -1 when no counts were given; 0 when counts exist but this region has none.
            item.foundAds = counts?.let { it[region.id] ?: 0 } ?: -1
            val leaf = RegionLeaf(item)
            leaf.parent = parent
            leaves.add(leaf)
            val children = byParent[region.id].orEmpty()
            if (children.isNotEmpty()) {
                // With onlyLeaves no whole-region entry is added, so a parent can only be opened,
                // not picked.
                if (!input.onlyLeaves) {
                    // the parent itself comes first in its own list: "the whole region"
                    val whole = RegionItem(region.id, region.parentId, region.name, region.slug, false, true)
                    whole.foundAds = item.foundAds
                    leaf.childRegions.add(RegionLeaf(whole).also { it.parent = leaf })
                }
                // Children are listed by name after the whole-region entry, and each one is built
                // recursively, so the whole subtree ends up in leaves.
                children.sortedBy { it.name }.forEach { leaf.childRegions.add(leafOf(it, leaf)) }
            }
            return leaf
        }
        // allowedRegionIds narrows only the top level; all children of an allowed region are kept.
        val top = byParent[0].orEmpty()
            .filter { input.allowedRegionIds == null || it.id in input.allowedRegionIds!! }
            .sortedBy { it.name }
            .map { leafOf(it, null) }
        allLeaves = leaves
        val list = ArrayList<RegionLeaf>()
        if (input.showMyLocation) list.add(myLocationLeaf)
        if (input.allowAllCountry) {
            val country = configProvider.prefs.countryName
            // The whole-country row has id 0 and no children, so picking it reports region 0
            // through the plain-selection branch.
            list.add(RegionLeaf(RegionItem(0, 0, country, null, false, true)))
        }
        // The two headers appear only when at least one region is popular. Each part keeps the
        // alphabetical order of top.
        if (popularIds.isNotEmpty()) {
            list.add(RegionLeaf(HeaderRegion(true)))
            list.addAll(top.filter { it.region.isPopular })
            list.add(RegionLeaf(HeaderRegion(false)))
            list.addAll(top.filter { !it.region.isPopular })
        } else {
            list.addAll(top)
        }
        roots = list
    }

    private fun pathTo(leaf: RegionLeaf): List<RegionLeaf> {
        val result = ArrayList<RegionLeaf>()
        // Walks up the parent links and puts each one first, giving the ancestors from the top,
        // without the leaf itself. Example: a town under a state gives [state]; a top-level region
        // gives an empty list.
        var p = leaf.parent
        while (p != null) {
            result.add(0, p)
            p = p.parent
        }
        return result
    }

    private fun showLevel(newPath: List<RegionLeaf>, animate: Boolean) {
        path = newPath
        // Replacing the state drops any search text, and scrollTo is on for every level below the
        // top.
        _uiState.value = UiState(
            search = "",
            path = newPath,
            items = newPath.lastOrNull()?.childRegions ?: roots,
            scrollTo = newPath.isNotEmpty(),
            animateListChanges = animate,
        )
    }

    fun search(query: String) {
        val text = query.trim()
        // A query whose trimmed text matches the current search does nothing, and that includes a
        // repeated empty query.
        if (text == _uiState.value.search) return
        if (text.isEmpty()) {
            // Clearing the query returns to the level that was open before searching.
            showLevel(path, animate = false)
            return
        }
        val found = allLeaves.filter {
            !it.region.isSelectableParent && it.region.name?.contains(text, ignoreCase = true) == true
        }.sortedWith(compareBy({ !(it.region.name?.startsWith(text, ignoreCase = true) ?: false) }, { it.region.name }))
        _uiState.value = UiState(search = text, path = emptyList(), items = found, scrollTo = false, animateListChanges = true)
    }

    /**
     * A pending my-location request is retried only if the user asked for it and no region has
     * been found yet.
     */
    fun setLocationAccess(hasPermission: Boolean, enabled: Boolean) {
        hasLocationPermission = hasPermission
        locationEnabled = enabled
        if (locationWanted && !MyLocation.MY_LOCATION.isFound) {
            requestLocation()
        }
    }

    private fun requestLocation() {
        // Asks for what is missing, in this order: permission, then location services, then
        // detection. While detection is running, a further call does nothing.
        when {
            !hasLocationPermission -> {
                showLocationState(R.string.region_location_permission)
                event(RequestLocationPermission())
            }
            !locationEnabled -> {
                showLocationState(R.string.region_turn_on_location)
                event(RequestLocationServices())
            }
            !detecting -> {
                detecting = true
                showLocationState(R.string.region_detecting_location)
                event(DetectMyLocation())
            }
        }
    }

    private fun showLocationState(text: Int?) {
        event(ShowLocationState(text, myLocationLeaf))
    }

    fun onLocationFound(location: Location) {
        launch {
            // Any result other than NetworkResult.Success, or a region with an id of 0 or less,
            // counts as not detected.
            val result = api.findRegion(location.latitude, location.longitude)
            detecting = false
            val region = (result as? ng.jiji.app.net.retrofit.NetworkResult.Success)?.result?.result
            if (region != null && region.id > 0) {
                // The region is stored on the shared MyLocation entry. Later taps on that row, in
                // this picker or another one, select it without detecting again.
                MyLocation.MY_LOCATION.setFoundRegion(region)
                showLocationState(null)
            } else {
                showLocationState(R.string.region_not_detected)
            }
        }
    }

    fun onRegionSelected(item: RegionLeaf, checked: Boolean) {
        val region = item.region
        when {
            region is MyLocation -> {
                val found = region.foundRegion
                // A found region is selected at once; otherwise the tap starts or resumes the
                // location request.
                if (found != null) event(RegionSelected(found)) else {
                    locationWanted = true
                    requestLocation()
                }
            }
            // Header rows are not selectable.
            region is HeaderRegion -> Unit
            // A region with children opens its level. Unless onlyLeaves is set, the first row of
            // that level is the whole-region entry.
            item.childRegions.isNotEmpty() -> {
                val newPath = pathTo(item) + item
                showLevel(newPath, animate = true)
                event(ShowPath(item, newPath))
            }
            else -> {
                // Leaves, whole-region entries and the country row all end here and are reported
                // as plain Region values.
                event(RegionSelected(region.toRegion()))
            }
        }
    }

    private companion object {
        const val POPULAR_COUNT = 5
    }
}
