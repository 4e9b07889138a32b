/*
 * Shows the post-ad form as a RecyclerView list filled from the view model's uiState. It turns the
 * view model's events into dialogs, pickers, editors, camera and gallery launches, and starts the
 * image upload service. Each result those return is translated into a view model call or a
 * PostAdAction or FieldAction. This covers both activity results and fragment results under the
 * dialog and page keys. The companion's page requests carry the arguments that choose a new ad, an
 * edit, or a CV.
 */
package ng.jiji.app.ui.post_ad

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.adapter.fields.FieldItem
import ng.jiji.app.pages.base.viewModel
import ng.jiji.app.pages.pickers.category.CategoryPickerContract
import ng.jiji.app.pages.pickers.select.MultiSelectPickerContract
import ng.jiji.app.pages.pickers.select.SingleSelectPickerContract
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.service.upload.ImageUploadService
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.dialog.SingleSelectDialog
import ng.jiji.app.ui.post_ad_bulk_price.BulkPriceActivity
import ng.jiji.app.ui.post_ad_delivery.SelectDeliveryOptionsFragment
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorContract
import ng.jiji.app.ui.region.RegionFragment
import ng.jiji.app.ui.selection.single.SelectItem
import ng.jiji.app.utils.getString
import ng.jiji.app.windows.image.ImagesEditorActivityContract
import ng.jiji.regions.entities.Region

/**
 * The post-ad (or edit-ad) page: the form's rows, and the pickers, editors and photo sources its
 * rows open; what they give back goes to the view model.
 */
class PostAdFragment : BaseViewModelFragment<PostAdViewModel>(R.layout.fragment_post_ad) {

    companion object {
        /**
         * The request key for SingleSelectDialog results whose selected id is read as an Int for
         * onSingleValuePicked.
         */
        private const val SELECT_DIALOG = "post_ad_select"
        /**
         * The request key for SingleSelectDialog results whose selected id stays a String for
         * SingleSelectValueStrSelected.
         */
        private const val SELECT_STR_DIALOG = "post_ad_select_str"
        /**
         * The region page and the select page both send their results under this one key.
         */
        private const val PAGE_RESULT = "RESULT_KEY"

        /** A new ad, in the given category when there is one. */
        @JvmOverloads
        fun makePageRequest(categoryId: Int? = null): PageRequest =
            PageRequest(R.layout.fragment_post_ad).apply {
                // Without a category, no category argument is added at all.
                categoryId?.let { addArgument(PostAdViewModel.ARG_CATEGORY_ID, it.toString()) }
            }

        fun makeEditPageRequest(advertId: Long): PageRequest =
            PageRequest(R.layout.fragment_post_ad).apply {
                // The presence of this argument is what getTitle checks to show the edit title.
                addArgument(PostAdViewModel.ARG_ADVERT_ID, advertId.toString())
            }

        /**
         * A CV: the existing CV cvId, or a new one (to apply to the job applyJobId, in the job's
         * top category, titled after the job).
         */
        @JvmOverloads
        fun makeCVPageRequest(
            cvId: Long?,
            applyJobId: Long?,
            topCategoryId: Int? = null,
            title: String? = null,
        ): PageRequest = PageRequest(R.layout.fragment_post_ad).apply {
            // The CV flag is set in every case. An existing CV reuses ARG_ADVERT_ID, so getTitle
            // shows the edit title for it, while a new CV gets the post title.
            addArgument(PostAdViewModel.ARG_IS_CV, "1")
            cvId?.let { addArgument(PostAdViewModel.ARG_ADVERT_ID, it.toString()) }
            applyJobId?.let { addArgument(PostAdViewModel.ARG_APPLY_JOB_ID, it.toString()) }
            topCategoryId?.let { addArgument(PostAdViewModel.ARG_TOP_CATEGORY_ID, it.toString()) }
            title?.let { addArgument(PostAdViewModel.ARG_TITLE, it) }
        }
    }

    /**
     * Used only to serialize the bulk-price field into the editor's intent.
     */
    @Inject
    lateinit var gson: GsonProvider

    override val viewModel: PostAdViewModel by viewModel()

    /**
     * Cleared in onDestroyView so the fragment does not hold the old view.
     */
    private var list: RecyclerView? = null
    /**
     * The same URI is also saved in UserPreferences, and takePhoto falls back to that copy when
     * this instance has none, as in a recreated fragment.
     */
    private var cameraUri: Uri? = null

    private val pickImages = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data ?: return@registerForActivityResult
        // Both a missing intent and a non-OK result drop the pick silently.
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // A multi-pick arrives as clipData, while a single pick arrives only as data and is
        // wrapped in a one-item ClipData. Either way the view model gets one shape; with neither,
        // nothing is sent.
        val clip = data.clipData ?: data.data?.let { ClipData.newRawUri("", it) } ?: return@registerForActivityResult
        viewModel.onAction(PostAdAction.MultiImagesPicked(clip))
    }

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = cameraUri ?: UserPreferences.instance.postAdCameraImageUri
        // A failed or cancelled capture sends PhotoTaken(null), so the view model hears about it
        // too.
        viewModel.onAction(PostAdAction.PhotoTaken(uri?.takeIf { taken }))
    }

    /**
     * A denial sends nothing and shows nothing.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.onAction(PostAdAction.CameraPermissionGranted)
    }

    /**
     * A cancelled picker returns null and is ignored.
     */
    private val pickCategory = registerForActivityResult(CategoryPickerContract()) { category ->
        category?.let { viewModel.onAction(FieldAction.CategoryChanged(it)) }
    }

    /**
     * The result is destructured into the field name and the chosen id.
     */
    private val pickSingle = registerForActivityResult(SingleSelectPickerContract()) { result ->
        result?.let { (name, id) -> viewModel.onSingleValuePicked(name, id) }
    }

    private val pickMultiple = registerForActivityResult(MultiSelectPickerContract()) { result ->
        result?.let { (name, ids) -> viewModel.onMultiValuesPicked(name, ids) }
    }

    private val editGroup = registerForActivityResult(GroupFieldEditorContract()) { output ->
        output ?: return@registerForActivityResult
        val index = output.groupIndex
        // The order of the branches matters. A delete needs an index, meaning an existing entry;
        // for example, deleted with index 2 removes entry 2. A delete with no index falls through
        // to the checks below. No values means nothing happens, values with no index add a new
        // entry, and otherwise the entry at that index is replaced.
        when {
            output.deleted && index != null ->
                viewModel.onAction(PostAdAction.GroupFieldRemoveClicked(output.fieldName, index))
            output.values == null -> Unit
            index == null -> viewModel.onAction(PostAdAction.GroupFieldAdded(output.fieldName, output.values))
            else -> viewModel.onAction(PostAdAction.GroupFieldEdited(output.fieldName, index, output.values))
        }
    }

    private val editImages = registerForActivityResult(ImagesEditorActivityContract()) { edited ->
        edited?.let { viewModel.onAction(PostAdAction.ImagesEdited(it)) }
    }

    private val editBulkPrice = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // The extra is read as a Serializable. A value of another type becomes null and nothing is
        // sent.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val prices = result.data?.getSerializableExtra(BulkPriceActivity.RESULT_BULK_PRICE) as? Map<Int, Long>
        prices?.let { viewModel.onAction(PostAdAction.BulkPricesChanged(it)) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so gson is set before any view or event uses it.
        AndroidSupportInjection.inject(this)
    }

    /**
     * The edit title shows whenever ARG_ADVERT_ID was passed, which includes an existing CV.
     */
    override fun getTitle(): CharSequence =
        getString(if (request?.arguments?.containsKey(PostAdViewModel.ARG_ADVERT_ID) == true) R.string.post_ad_edit_title else R.string.post_ad_title)

    override fun getPageName(): String = "PostAd"

    override fun onInitView(view: View) {
        // The adapter receives the view model; the rows themselves arrive later from uiState in
        // onInitData.
        list = view.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PostAdItemsListAdapter(viewModel)
        }
        // Listeners are tied to the view's lifecycle. A result without FIELD_NAME is dropped, and
        // a non-numeric id becomes null through toIntOrNull: "12" gives 12, "abc" gives null.
        childFragmentManager.setFragmentResultListener(SELECT_DIALOG, viewLifecycleOwner) { _, bundle ->
            val name = bundle.getString("FIELD_NAME") ?: return@setFragmentResultListener
            viewModel.onSingleValuePicked(name, bundle.getString("RESULT_SELECTED_ID")?.toIntOrNull())
        }
        childFragmentManager.setFragmentResultListener(SELECT_STR_DIALOG, viewLifecycleOwner) { _, bundle ->
            val name = bundle.getString("FIELD_NAME") ?: return@setFragmentResultListener
            // The selected id is passed on as a string, or null if absent.
            viewModel.onAction(FieldAction.SingleValueStrSelected(name, bundle.getString("RESULT_SELECTED_ID")))
        }
        // The region page and the select page both answer under "RESULT_KEY"; the bundle tells which.
        setFragmentResultListener(PAGE_RESULT) { _, bundle ->
            val region = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(RegionFragment.FIELD_REGION, Region::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(RegionFragment.FIELD_REGION) as? Region
            }
            val name = bundle.getString("FIELD_NAME")
            // A region is checked first. A bundle with neither a region nor a field name is
            // ignored.
            when {
                region != null -> viewModel.onAction(FieldAction.RegionChanged(region))
                name != null -> viewModel.onAction(FieldAction.SingleValueStrSelected(name, bundle.getString("RESULT_SELECTED_ID")))
            }
        }
        setFragmentResultListener(SelectDeliveryOptionsFragment.RESULT_KEY) { _, bundle ->
            viewModel.onDeliveryOptionsSelected(bundle.getIntArray(SelectDeliveryOptionsFragment.RESULT_IDS)?.toList().orEmpty())
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Collection runs only while the view is at least STARTED, and stops and restarts with it.
        // Each emitted list is handed to the adapter, and nothing happens if the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state -> (list?.adapter as? PostAdItemsListAdapter)?.submitList(state.items) }
        }
    }

    override fun onDestroyView() {
        list = null
        super.onDestroyView()
    }

    override fun onEvent(event: BaseViewModel.Event) {
        // Events not listed here are ignored.
        when (event) {
            is BaseViewModel.ScrollToPosition -> list?.smoothScrollToPosition(event.position)
            is PostAdViewModel.PickImages -> AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.post_ad_photo_gallery), getString(R.string.post_ad_photo_camera))) { _, which ->
                    if (which == 0) {
                        // Choice 0 is the gallery: GET_CONTENT for any image type, with multiple
                        // selection allowed; the results go to pickImages.
                        pickImages.launch(
                            Intent(Intent.ACTION_GET_CONTENT)
                                .setType("image/*")
                                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        )
                    } else {
                        // Any other choice asks for the camera permission. The camera itself opens
                        // only when a TakePhoto event arrives.
                        cameraPermission.launch(Manifest.permission.CAMERA)
                    }
                }
                .show()
            is PostAdViewModel.TakePhoto -> startCamera()
            is PostAdViewModel.EditImages -> editImages.launch(event.images to event.position)
            is PostAdViewModel.ConfirmRemoveImage -> AlertDialog.Builder(requireContext())
                .setMessage(R.string.post_ad_remove_photo_question)
                .setPositiveButton(R.string.ok_upper) { _, _ -> viewModel.onAction(PostAdAction.RemoveImageConfirmed(event.image)) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            is PostAdViewModel.UploadImages -> {
                // The retry flag picks the action, and the page URL and image list travel as
                // extras.
                val intent = Intent(requireContext(), ImageUploadService::class.java)
                    .setAction(if (event.retry) ImageUploadService.ACTION_RETRY_UPLOAD_IMAGES else ImageUploadService.ACTION_UPLOAD_IMAGES)
                    .putExtra(ImageUploadService.PARAM_PAGE_ID, event.pageUrl)
                    .putExtra(ImageUploadService.PARAM_IMAGES, event.images.toTypedArray())
                requireContext().startService(intent)
            }
            is PostAdViewModel.OpenBulkPriceEditor -> editBulkPrice.launch(
                Intent(requireContext(), BulkPriceActivity::class.java)
                    .putExtra(BulkPriceActivity.ARG_FIELD, gson.gson.toJson(event.field))
                    .putExtra(BulkPriceActivity.ARG_BULK_PRICE, HashMap(event.bulkPrices))
            )
            is PostAdViewModel.OpenGroupEditor -> editGroup.launch(event.input)
            is PostAdViewModel.OpenDeliveryOptions ->
                open(SelectDeliveryOptionsFragment.makePageRequest(event.selected, event.maximum, event.maximumDenied))
            is FieldsManager.OpenCategoryPicker -> pickCategory.launch(event.params)
            is FieldsManager.OpenRegionPicker -> open(RegionFragment.makeRegionSelection(event.params))
            is FieldsManager.OpenSingleSelectPicker -> pickSingle.launch(event.params)
            is FieldsManager.OpenMultiSelectionPicker -> pickMultiple.launch(event.params)
            is FieldsManager.OpenSingleSelectionPicker -> open(RequestBuilder.makeSingleSelect(event.params))
            is FieldsManager.ShowSingleSelectDialog -> SingleSelectDialog.show(
                childFragmentManager, SELECT_DIALOG, event.params.fieldLabel,
                event.params.fieldValues.map {
                    // Each item carries the field name. The SELECT_DIALOG listener drops any
                    // result without FIELD_NAME, and the item for valueSelected starts selected.
                    SelectItem(it.id.toString(), getString(it.text).orEmpty(), "", it.id == event.params.valueSelected, event.params.fieldName)
                }
            )
            is FieldsManager.OpenSingleSelectionDialog ->
                SingleSelectDialog.show(childFragmentManager, SELECT_STR_DIALOG, event.title, event.items)
            is FieldsManager.ShowMultiSelectDialog -> showMultiSelectDialog(event.params)
            is FieldsManager.OpenDateRangePicker -> showDatePicker(event.item, event.fromDate)
        }
    }

    private fun startCamera() {
        val context = requireContext()
        // The cache "camera" folder is created if missing, and the current-millis name gives each
        // photo a new file.
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "post_ad_${System.currentTimeMillis()}.jpg")
        // The authority packageName + ".provider" must match a FileProvider declared in the
        // manifest. The camera app writes the photo through this content URI.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        cameraUri = uri
        // The URI is kept both in the field and in the preferences, for the fallback in takePhoto.
        UserPreferences.instance.postAdCameraImageUri = uri
        takePhoto.launch(uri)
    }

    private fun showMultiSelectDialog(params: MultiSelectPickerContract.Input) {
        val titles = params.fieldValues.map { getString(it.text).orEmpty() }.toTypedArray()
        // The titles and flags are parallel arrays, and the flags are changed in place as boxes
        // are ticked. On OK, the ticked indexes map back to ids: ids [3,5,7] with flags
        // [false,true,true] give [5,7]. Cancel drops the changes.
        val checked = params.fieldValues.map { it.id in params.valuesSelected }.toBooleanArray()
        AlertDialog.Builder(requireContext())
            .setTitle(params.fieldLabel)
            .setMultiChoiceItems(titles, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(R.string.ok_upper) { _, _ ->
                viewModel.onMultiValuesPicked(
                    params.fieldName,
                    params.fieldValues.filterIndexed { index, _ -> checked[index] }.map { it.id }
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Picks a month: the chosen year and month (1 to 12) become that end of the range. */
    private fun showDatePicker(item: FieldItem.DateRangeItem, fromDate: Boolean) {
        // The range keeps months 1 to 12, while the dialog counts 0 to 11. A stored month 4 opens
        // at index 3, and picking index 3 stores 4 again. The day is fixed at 1 and ignored on
        // return. With no value set yet, the dialog opens on the current year and month.
        val now = Calendar.getInstance()
        val current = if (fromDate) item.dateFrom else item.dateTo
        DatePickerDialog(
            requireContext(),
            { _, year, month, _ ->
                viewModel.onAction(FieldAction.DateRangeChanged(item, fromDate, year to month + 1))
            },
            current?.first ?: now.get(Calendar.YEAR),
            (current?.second ?: (now.get(Calendar.MONTH) + 1)) - 1,
            1
        ).show()
    }
}
