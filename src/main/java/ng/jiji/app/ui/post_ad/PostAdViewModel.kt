/*
 * Runs the post-ad screen: onCreateViewModel reads the page arguments once, load fetches either an
 * existing ad's values or a new draft, and the chosen category's fields are then loaded into the
 * fields manager. Each visible change rebuilds the whole row list into uiState through showItems.
 * User actions arrive through onAction and go either to the fields manager or to onPostAdAction,
 * and one-off effects such as pickers, editors and page changes are sent out as events. The photo
 * list is kept here and merged with upload progress that arrives over EventBus on the main thread.
 * Uploading, deleting, reordering and posting all need advertId, so they do nothing until a draft
 * or ad id is known.
 */
package ng.jiji.app.ui.post_ad

import android.content.ClipData
import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ng.jiji.analytics.events.Event.SimpleTagEvent
import ng.jiji.analytics.events.IEventsLogger
import ng.jiji.app.R
import ng.jiji.app.api.JijiApi
import ng.jiji.app.api.RequestBuilder
import ng.jiji.app.api.URL
import ng.jiji.app.api.model.Field
import ng.jiji.app.api.model.request.MapRequest
import ng.jiji.app.api.model.request.ReorderImagesRequest
import ng.jiji.app.config.ConfigProvider
import ng.jiji.app.config.UserPreferences
import ng.jiji.app.di.ContextUtilsProvider
import ng.jiji.app.managers.ProfileManager
import ng.jiji.app.navigation.NavigationParams
import ng.jiji.app.net.requests.image.IImageUploadInfo
import ng.jiji.app.net.requests.image.ImageUploadInfo
import ng.jiji.app.net.requests.image.UploadState
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.base.adapter.fields.FieldError
import ng.jiji.app.pages.base.adapter.fields.FieldItem
import ng.jiji.app.pages.base.adapter.fields.FormValues
import ng.jiji.app.pages.base.adapter.fields.Validators
import ng.jiji.app.pages.base.adapter.fields.Value
import ng.jiji.app.pages.base.launch
import ng.jiji.app.provider.GsonProvider
import ng.jiji.app.service.events.UploadProgressEvent
import ng.jiji.app.service.events.UploadsStateEvent
import ng.jiji.app.trackers.IScreenViewsTracker
import ng.jiji.app.ui.base.adapter.Action
import ng.jiji.app.ui.base.adapter.FieldAction
import ng.jiji.app.ui.base.adapter.Item
import ng.jiji.app.ui.base.adapter.OnActionListener
import ng.jiji.app.ui.post_ad_group.GroupFieldEditorContract
import ng.jiji.app.utils.Text
import ng.jiji.bl_entities.ad.image.AdImageInfo
import ng.jiji.categories.providers.ICategoriesProvider
import ng.jiji.regions.providers.IRegionsProvider
import ng.jiji.utils.ext.dpToPx
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The post-ad form: a new ad (or CV) goes into a draft the server makes, an edited ad starts from
 * its values. Picking the category loads that category's form; the values live in the fields
 * manager, which also checks them. Photos upload in the background (ImageUploadService) to the
 * advert while the user fills the form. Posting sends every value; the server's errors come back
 * onto their fields.
 */
class PostAdViewModel @Inject constructor(
    private val fieldsManager: FieldsManager,
    private val api: JijiApi,
    private val profileManager: ProfileManager,
    private val advertFormRepository: AdvertFormRepository,
    private val categoryProvider: ICategoriesProvider,
    private val eventsLogger: IEventsLogger,
    private val contextUtilsProvider: ContextUtilsProvider,
    private val userPreferences: UserPreferences,
    private val regionsProvider: IRegionsProvider,
    private val configProvider: ConfigProvider,
    private val gsonProvider: GsonProvider,
    private val screenViewsTracker: IScreenViewsTracker,
) : BaseViewModel(), OnActionListener {

    companion object {
        /**
         * Keys of the string arguments read in onCreateViewModel; numeric values that do not parse
         * count as absent, and ARG_IS_CV counts only when it is exactly "1".
         */
        const val ARG_ADVERT_ID = "ARG_ADVERT_ID"
        const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        const val ARG_IS_CV = "ARG_IS_CV"
        const val ARG_APPLY_JOB_ID = "ARG_APPLY_JOB_ID"
        const val ARG_TOP_CATEGORY_ID = "ARG_TOP_CATEGORY_ID"
        const val ARG_TITLE = "ARG_TITLE"

        /**
         * Used as the tracked screen name, as the source sent with postAdvert and in the posted or
         * edited analytics tag.
         */
        private const val SCREEN = "post_ad"
        /**
         * Name of the photos field, and also the key for photos in the loaded values, in the
         * errors map and in the post request.
         */
        private const val IMAGES = "images"
        private const val CATEGORY_ID = "category_id"
        private const val MAX_IMAGE_DIMENSION = 1600

        /** Typing into these does not rebuild the rows (unless it clears an error). */
        private val TEXT_INPUTS = setOf("input", "input_extend", "title", "textarea", "description", "price")
    }

    /**
     * Replaced as a whole by showItems; isEdit is true only when the page was opened with an
     * advert id.
     */
    data class UiState(
        val items: List<Item> = emptyList(),
        val isEdit: Boolean = false,
    )

    /**
     * Sent for AddNewImageClicked and CameraPermissionGranted respectively; the view model only
     * sends them and keeps no state for them.
     */
    class PickImages : Event
    class TakePhoto : Event
    class ConfirmRemoveImage(val image: AdImageInfo) : Event
    /** Opens the photo editor on the ad's photos, at [position]. */
    class EditImages(val images: List<AdImageInfo>, val position: Int) : Event
    class OpenBulkPriceEditor(val field: Field, val bulkPrices: Map<Int, Long>) : Event
    class OpenGroupEditor(val input: GroupFieldEditorContract.Input) : Event
    /**
     * A null maximum means there is no limit, matching the check made on DeliveryOptionClicked.
     */
    class OpenDeliveryOptions(val selected: List<Int>, val maximum: Int?, val maximumDenied: String?) : Event

    /** Starts or retries photo uploads to [pageUrl] in the upload service (images: the uploads as JSON). */
    class UploadImages(val pageUrl: String, val images: List<String>, val retry: Boolean) : Event

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * From the arguments when editing, otherwise the draft id the server returns; each upload,
     * reorder, delete, edit refresh and post returns early while it is null.
     */
    private var advertId: Long? = null
    /**
     * Fixed once from whether an id was passed, so a new ad that later gets its draft id still
     * posts as new.
     */
    private var isEdit = false
    private var isCv = false
    private var applyJobId: Long? = null
    private var topCategoryId: Int? = null
    private var categoryId: Int? = null
    private var title: String? = null
    /**
     * An edited ad's values, held until its category's fields arrive so each can be read as its
     * field's kind, then dropped so a later category change does not apply them again.
     */
    private var loadedValues: JsonObject? = null
    /**
     * Name of the premium package field from the form response; PremiumServiceSelected stores its
     * value and requestValues sends it.
     */
    private var packageFieldName: String? = null
    /**
     * Only stored when the user expands or collapses the photos; no redraw is made for it, and the
     * next showItems picks it up.
     */
    private var imagesExpanded = false
    private val expandedSubLists = mutableSetOf<String>()
    private var created = false

    /** The ad's photos in their order: on the server, or still uploading (with their upload). */
    private var images: List<Pair<AdImageInfo, IImageUploadInfo?>> = emptyList()

    init {
        // The callbacks are set before any loading starts, so every change the fields manager
        // reports reaches this view model.
        fieldsManager.onEvent = { event(it) }
        fieldsManager.onFieldValueChanged = { name, changed ->
            if (name == CATEGORY_ID) {
                // A category picked in the category row loads a new form through onCategoryChanged
                // instead of simply redrawing.
                onCategoryChanged(fieldsManager.formValues.getInt(CATEGORY_ID))
            } else if (changed || fieldsManager.findField(name)?.inputType !in TEXT_INPUTS) {
                // Fields whose input type is not in TEXT_INPUTS redraw on every change, including
                // a name with no field, since its null type is not in the set; text inputs redraw
                // only when changed is true.
                showItems()
            }
        }
        // Registered for the whole life of the view model and unregistered in onCleared, so the
        // upload subscribers below keep receiving events while the form is open.
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)
        // The view model is the page request's own: going back to the form from the region page
        // or another picker finds it as it was left, on the same draft.
        if (created) return
        created = true
        // An id that does not parse as a number becomes null, which opens the form for a new ad
        // instead.
        advertId = arguments?.get(ARG_ADVERT_ID)?.toLongOrNull()
        isEdit = advertId != null
        isCv = arguments?.get(ARG_IS_CV) == "1"
        applyJobId = arguments?.get(ARG_APPLY_JOB_ID)?.toLongOrNull()
        topCategoryId = arguments?.get(ARG_TOP_CATEGORY_ID)?.toIntOrNull()
        // A category of 0 or less counts as none; a new ad then falls back to the draft's
        // category.
        categoryId = arguments?.get(ARG_CATEGORY_ID)?.toIntOrNull()?.takeIf { it > 0 }
        title = arguments?.get(ARG_TITLE)
        screenViewsTracker.trackScreenView(SCREEN, mapOf("edit" to isEdit, "cv" to isCv))
        load()
    }

    override fun onRetry() {
        load()
    }

    private fun load() {
        launch {
            // Both branches run under the blocking loader; it is cleared and the rows are drawn
            // once either branch returns, showing only the category row if no category was found.
            setLoading(Loading.BLOCKING)
            val id = advertId
            if (id != null) {
                api.advertFormValues(id).handleErrors().onSuccess { response ->
                    val result = response.result ?: return@onSuccess
                    // The id the server returns replaces the one from the arguments.
                    advertId = result.id
                    loadedValues = result.values
                    // Photos are read before any fields are loaded, since they do not depend on
                    // the category.
                    readImages(result.values?.get(IMAGES))
                    // The category is read straight from the JSON because the fields that would
                    // give it a type are not known yet; a non-primitive or non-positive value
                    // leaves the form without a category.
                    val category = result.values?.get(CATEGORY_ID)?.takeIf { it.isJsonPrimitive }?.asInt
                    if (category != null && category > 0) {
                        categoryId = category
                        // Called directly rather than through onCategoryChanged, so no second
                        // loader is started and the stored loadedValues are read into the new
                        // fields.
                        loadFields(category)
                    }
                }
            } else {
                // A CV draft is created for the job being applied to, which is null when no
                // ARG_APPLY_JOB_ID was given.
                val result = if (isCv) api.advertNewCV(applyJobId) else api.advertNew()
                result.handleErrors().onSuccess { draft ->
                    advertId = draft.advertId ?: draft.result?.id
                    // Kept as the unpublished draft; onPosted clears it only for new ads.
                    advertId?.let { userPreferences.unpublishedDraftAdvert = it.toString() }
                    draft.result?.regionId?.takeIf { it > 0 }?.let {
                        // The draft's region is preset only when it is positive, before any
                        // category fields are loaded.
                        fieldsManager.setValue("region_id", Value.Num("region_id", it))
                    }
                    // A category passed in the arguments wins over the draft's own.
                    val category = categoryId ?: draft.result?.categoryId?.takeIf { it > 0 }
                    if (category != null) {
                        onCategoryChanged(category)
                    }
                }
            }
            setLoading(Loading.NONE)
            showItems()
        }
    }

    private fun onCategoryChanged(category: Int?) {
        // No category, or one of 0 or less, drops every field, so buildItems shows only the
        // category row.
        if (category == null || category <= 0) {
            categoryId = null
            fieldsManager.fields = emptyList()
            showItems()
            return
        }
        categoryId = category
        // Set before the fields load so the category row shows the choice at once; loadFields sets
        // it again once the new fields are in place.
        fieldsManager.setValue(CATEGORY_ID, Value.Num(CATEGORY_ID, category))
        launch {
            setLoading(Loading.BLOCKING)
            loadFields(category)
            setLoading(Loading.NONE)
            showItems()
        }
    }

    /** Loads the category's form; values already given for fields of the new form are kept. */
    private suspend fun loadFields(category: Int) {
        // The title sent for the form is the typed title first, then ARG_TITLE, then an empty
        // string.
        val titleValue = fieldsManager.formValues.getString("title") ?: title ?: ""
        api.advertFormFields(category, advertId, titleValue).handleErrors().onSuccess { response ->
            fieldsManager.fields = response.formFields + response.deliveryFields
            packageFieldName = response.packageFieldName
            fieldsManager.setValue(CATEGORY_ID, Value.Num(CATEGORY_ID, category))
            // Loaded values are applied only on the first fields load after load(), then cleared.
            loadedValues?.let { values ->
                readValues(fieldsManager.fields, values, fieldsManager.formValues)
                loadedValues = null
            }
            // Runs after the values are read, so readValue matches ids against whatever options
            // the form itself gave.
            fillMissingValues()
        }
    }

    /** Select fields the form gives without options get them from the attribute's own list. */
    private suspend fun fillMissingValues() {
        // Nothing is filled when there is no category.
        val category = categoryId ?: return
        fieldsManager.fields = fieldsManager.fields.map { field ->
            val id = field.id
            // The "select" substring covers single_select, multi_select and single_select_extend;
            // fields without an id, or that already have options, are kept unchanged.
            if (id != null && field.inputType?.contains("select") == true && field.possibleValues.isNullOrEmpty()) {
                // One repository call per such field, made one after another; a null result keeps
                // the field without options.
                val values = advertFormRepository.getAttributeValues(id, category)
                if (values != null) field.copy(possibleValues = values) else field
            } else {
                field
            }
        }
    }

    // region items

    private fun showItems() {
        // The whole list is rebuilt and replaced each time; nothing is patched in place.
        _uiState.value = UiState(buildItems(), isEdit)
    }

    private fun buildItems(): List<Item> {
        val values = fieldsManager.formValues
        val errors = fieldsManager.errors
        val items = mutableListOf<Item>()
        // A failing category lookup is swallowed, so the row shows with no category instead of
        // crashing.
        val category = categoryId?.let { runCatching { categoryProvider.getCategory(it) }.getOrNull() }
        items += FieldItem.CategoryItem(
            name = CATEGORY_ID,
            label = Text(R.string.post_ad_category),
            required = true,
            category = category,
            error = errors[CATEGORY_ID],
            editable = true,
            fixedTopCategoryId = topCategoryId,
            allowChangeTopCategory = !isCv,
            advertId = advertId,
        )
        // Without a category the list is just the category row: no photos, fields or post button.
        if (categoryId == null) {
            return items
        }
        // The photos row always comes right after the category row; the images field is skipped
        // inside the loop below.
        items += imagesItem(errors[IMAGES])
        val fields = fieldsManager.fields
        for (field in fields) {
            when (field.inputType) {
                "price_type", "price_period" ->
                    if (fields.none { it.inputType == "price" }) {
                        // Type and period get a row of their own only when the form has no price
                        // field; otherwise they are folded into the price row by priceItem. With
                        // fields [price, price_type] there is one Price row, and with only
                        // [price_type] the type's own row appears.
                        fieldsManager.createFieldItem(field, values, errors)?.let { items += priceItem(null, it) }
                    }
                "price" -> items += priceItem(field, null)
                "images" -> Unit
                else -> {
                    fieldsManager.createFieldItem(field, values, errors)?.let { items += it }
                    // A field's optional input row follows the field's row directly.
                    fieldsManager.createOptionalInput(field, values)?.let { items += it }
                }
            }
        }
        // The post button is always the last row; it says save when editing.
        items += AdFormItem.PostButton(
            title = Text(if (isEdit) R.string.save else R.string.post_ad_button),
            rulesText = null,
            rulesLink = null,
        )
        return items
    }

    private fun imagesItem(error: FieldError?): AdFormItem.Images {
        // Only the first photo gets true for the second argument.
        val imageItems: List<Item> = images.mapIndexed { index, (image, upload) ->
            AdFormItem.Images.ImageItem(image, index == 0, upload)
        }
        // The minimum comes from the images field's MinCount validation, parsed through Double so
        // "3.0" gives 3; a missing or unparsable value gives null.
        val minImages = fieldsManager.fields.find { it.name == IMAGES }
            ?.validations?.find { it.type == "MinCount" }?.value?.toDoubleOrNull()?.toInt()
        // The add tile is always appended after the photos, so it is the last cell of the grid.
        return AdFormItem.Images(
            items = imageItems + AdFormItem.Images.NewImageItem,
            cellSize = dpToPx(80),
            columnCount = 4,
            minImages = minImages,
            expanded = imagesExpanded,
            enabled = true,
            footnotes = null,
            error = error,
        )
    }

    /**
     * The price row with its price type and period fields; with no type or period field the price
     * is a plain price input.
     */
    private fun priceItem(priceField: Field?, single: Item?): Item {
        val values = fieldsManager.formValues
        val errors = fieldsManager.errors
        // The type and period items are built from their own fields with the current values and
        // errors, even when the caller's single item is returned.
        val priceType = fieldsManager.fields.find { it.inputType == "price_type" }
            ?.let { fieldsManager.createFieldItem(it, values, errors) as? AdFormItem.PriceType }
        val pricePeriod = fieldsManager.fields.find { it.inputType == "price_period" }
            ?.let { fieldsManager.createFieldItem(it, values, errors) as? AdFormItem.PricePeriod }
        if (priceField == null) {
            // priceField is null only from the price_type or price_period branch of buildItems,
            // which always passes a non-null single.
            return single!!
        }
        if (priceType == null && pricePeriod == null) {
            // With neither a type nor a period field, the price field keeps its ordinary row.
            return fieldsManager.createFieldItem(priceField, values, errors)!!
        }
        // The validator returns the first non-null result of the field's validations that have a
        // number validator; the currency symbol is the field's own, else the country config's.
        return AdFormItem.Price(
            name = priceField.name,
            label = Text(priceField.label),
            required = priceField.required(),
            price = values.getNumber(priceField.name)?.toLong(),
            priceType = priceType,
            pricePeriod = pricePeriod,
            currencySymbol = priceField.currency ?: configProvider.prefs.currencySymbol,
            validators = Validators<Long> { input ->
                priceField.validations?.firstNotNullOfOrNull { fieldsManager.createNumberValidator(it)?.validate(input) }
            },
            error = errors[priceField.name],
            enabled = priceField.readOnly != true,
        )
    }

    // endregion

    override fun onAction(action: Action) {
        // Actions that are neither FieldAction nor PostAdAction are ignored.
        when (action) {
            is FieldAction -> fieldsManager.onAction(action)
            is PostAdAction -> onPostAdAction(action)
        }
    }

    private fun onPostAdAction(action: PostAdAction) {
        when (action) {
            is PostAdAction.PricePeriodChanged -> {
                // A null value clears the period.
                fieldsManager.setValue(action.item.name, action.value?.let { Value.Sel(action.item.name, it) })
            }
            is PostAdAction.PriceChanged -> {
                fieldsManager.setValue(action.item.name, Value.Num(action.item.name, action.price))
                // The picked type is looked up by id among the type's values; an id not found
                // there is stored as a plain number under the type's name.
                action.item.priceType?.let { type ->
                    val selected = type.values.find { it.id == action.priceType }
                    fieldsManager.setValue(type.name, selected?.let { Value.Sel(type.name, it) }
                        ?: Value.Num(type.name, action.priceType))
                }
                // Rows are rebuilt only once input is finished, so typing a price does not redraw
                // the list.
                if (action.finishedInput) showItems()
            }
            is PostAdAction.BulkPriceClick -> fieldsManager.findField(action.item.name)?.let {
                // toMap copies the bulk prices, so the editor gets its own map rather than the
                // row's.
                event(OpenBulkPriceEditor(it, action.item.bulkPrices.toMap()))
            }
            is PostAdAction.BulkPricesChanged -> {
                // Only the first bulk_price field is set; an empty map is stored as a null inside
                // the value, and the rows are rebuilt.
                fieldsManager.fields.find { it.inputType == "bulk_price" }?.let { field ->
                    fieldsManager.setValue(field.name, Value.BulkPrices(field.name, action.bulkPrices.takeIf { it.isNotEmpty() }))
                    showItems()
                }
            }
            is PostAdAction.AddNewImageClicked -> event(PickImages())
            is PostAdAction.CameraPermissionGranted -> event(TakePhoto())
            is PostAdAction.MultiImagesPicked -> addImages((0 until action.clipData.itemCount).map { action.clipData.getItemAt(it).uri })
            is PostAdAction.PhotoTaken -> action.uri?.let { addImages(listOf(it)) }
            is PostAdAction.ImageCropped -> addImages(listOf(action.uri))
            is PostAdAction.RemoveImageClicked -> event(ConfirmRemoveImage(action.image))
            is PostAdAction.RemoveImageConfirmed -> removeImage(action.image)
            is PostAdAction.RetryImageUploadClicked -> retryUploads(action.images)
            is PostAdAction.ImagesOrderChanged -> reorderImages(action.images)
            is PostAdAction.ImageClicked -> images.indexOfFirst { it.first === action.image }.takeIf { it >= 0 }?.let {
                event(EditImages(images.map { pair -> pair.first }, it))
            }
            is PostAdAction.ImagesEdited -> imagesEdited(action.images)
            is PostAdAction.ImagesExpandCollapseClicked -> imagesExpanded = action.expanded
            is PostAdAction.SelectDeliveryOptionsClicked -> event(
                OpenDeliveryOptions(action.item.value, action.item.maximum, action.item.maximumDenied)
            )
            is PostAdAction.DeliveryOptionClicked -> {
                val item = action.item
                val id = action.delivery.id
                when {
                    // Tapping a chosen option removes it, and adding is refused once the maximum
                    // is reached. With maximum 2 and [5, 7] chosen, tapping 9 shows the message
                    // and tapping 7 leaves [5].
                    id in item.value -> onDeliveryOptionsSelected(item.value - id)
                    item.maximum != null && item.value.size >= item.maximum ->
                        item.maximumDenied?.let { showMessage(it) } ?: showMessage(R.string.delivery_options_maximum_reached)
                    else -> onDeliveryOptionsSelected(item.value + id)
                }
            }
            is PostAdAction.AddGroupClicked -> event(
                OpenGroupEditor(GroupFieldEditorContract.Input(action.item.name, action.item.label, action.item.fields))
            )
            is PostAdAction.EditGroupClicked -> {
                // Errors are passed only when the row's error is GroupErrors, taking the entry at
                // the edited index, otherwise null.
                val groupErrors = (action.item.error as? FieldError.GroupErrors)?.errors?.getOrNull(action.index)
                event(
                    OpenGroupEditor(
                        GroupFieldEditorContract.Input(
                            action.item.name, action.item.label, action.item.fields, action.index,
                            action.item.values?.getOrNull(action.index), groupErrors
                        )
                    )
                )
            }
            is PostAdAction.GroupFieldAdded -> editGroup(action.groupName) { it + action.itemValues }
            is PostAdAction.GroupFieldEdited -> editGroup(action.groupName) { list ->
                list.mapIndexed { index, values -> if (index == action.index) action.itemValues else values }
            }
            is PostAdAction.GroupFieldRemoveClicked -> editGroup(action.groupName) { list ->
                list.filterIndexed { index, _ -> index != action.index }
            }
            is PostAdAction.AcceptRulesLinkClicked -> action.link?.let { event(OpenLink(it)) }
            is PostAdAction.PremiumServiceSelected -> packageFieldName?.let {
                // Ignored when the form gave no package field name.
                fieldsManager.setValue(it, Value.Num(it, action.service.id))
            }
            is PostAdAction.ChangeToSuggestedCategoryClicked -> onCategoryChanged(action.item.categoryId)
            is PostAdAction.SubListStateChanged -> {
                // The key is added on expand and removed on collapse; the rows are not rebuilt.
                if (action.expanded) expandedSubLists += action.item.key else expandedSubLists -= action.item.key
            }
            is PostAdAction.PostAdClicked -> post()
            is PostAdAction.GuidesButtonClicked -> openGuides()
        }
    }

    /** The result of the delivery options page: the ids chosen. */
    fun onDeliveryOptionsSelected(ids: List<Int>) {
        // Only the first delivery field is set; an empty list clears the value, and with no
        // delivery field nothing changes and nothing redraws.
        fieldsManager.fields.find { it.inputType == "delivery" }?.let { field ->
            fieldsManager.setValue(field.name, Value.DeliveryOptions(field.name, ids).takeIf { ids.isNotEmpty() })
            showItems()
        }
    }

    /** The result of a select picker: the field's name with the picked value id. */
    fun onSingleValuePicked(name: String, valueId: Int?) {
        // An unknown name is ignored; a value id that is null or not among the field's values
        // sends a null selection.
        val field = fieldsManager.findField(name) ?: return
        fieldsManager.onAction(FieldAction.SingleValueSelected(name, field.allValues.find { it.id == valueId }))
    }

    fun onMultiValuesPicked(name: String, valueIds: List<Int>) {
        // Picked values keep the field's own order, not the order of valueIds; when none match, a
        // null list is sent.
        val field = fieldsManager.findField(name) ?: return
        fieldsManager.onAction(
            FieldAction.MultiSelectValuesSelected(name, field.allValues.filter { it.id in valueIds }.takeIf { it.isNotEmpty() })
        )
    }

    private fun editGroup(name: String, change: (List<FormValues>) -> List<FormValues>) {
        // The current groups, or an empty list, go through change; an empty result is stored as
        // null, so removing the only entry clears the value.
        val current = fieldsManager.formValues.get<Value.MultiGroup>(name)?.value.orEmpty()
        val next = change(current)
        fieldsManager.setValue(name, next.takeIf { it.isNotEmpty() }?.let { Value.MultiGroup(name, it) })
        showItems()
    }

    // region images

    private fun uploadUrl(): String? = advertId?.let { URL.AD_EXTRA_IMAGE(it) }

    private fun addImages(uris: List<Uri>) {
        // Without an advert id the picked photos are dropped, since there is nowhere to upload
        // them.
        val pageUrl = uploadUrl() ?: return
        // Each photo gets a fresh task_id, which updateUploads later uses to match progress
        // events; the category is sent as 0 when none is set.
        val uploads = uris.map { uri ->
            val json = AdImageInfo(uri.toString()).asJSON()
                .put("task_id", UUID.randomUUID().toString())
                .put("upload_url", pageUrl)
                .put("image_param", "image")
                .put("category_id", categoryId ?: 0)
                .put("max_dimension", MAX_IMAGE_DIMENSION)
                .put("state", UploadState.PENDING.name)
            ImageUploadInfo(json)
        }
        // Each upload object stands both as the photo and as its upload, so it shows with its
        // progress until updateUploads drops the upload half.
        images = images + uploads.map { it to it }
        fieldsManager.setValue(IMAGES, null)
        showItems()
        // The upload JSON is sent as strings to the upload service, marked as a first try.
        event(UploadImages(pageUrl, uploads.map { it.asJSON().toString() }, false))
    }

    private fun retryUploads(uploads: List<IImageUploadInfo>) {
        val pageUrl = uploadUrl() ?: return
        // Only ImageUploadInfo instances can be sent again; when none remain, no event is sent.
        val images = uploads.mapNotNull { (it as? ImageUploadInfo)?.asJSON()?.toString() }
        if (images.isNotEmpty()) event(UploadImages(pageUrl, images, true))
    }

    private fun removeImage(image: AdImageInfo) {
        // The photo leaves the list at once, matched by identity; only photos with a positive id,
        // already on the server, are deleted there, so one still uploading is dropped only here.
        images = images.filter { it.first !== image }
        showItems()
        if (image.id > 0) {
            launch { api.deleteAdvertImage(image.id).handleErrors() }
        }
    }

    private fun reorderImages(ordered: List<AdImageInfo>) {
        // The editor's order comes first, then any photos it did not list keep their old order at
        // the end; objects in ordered that are not in images are dropped.
        images = ordered.mapNotNull { image -> images.find { it.first === image } } +
                images.filter { pair -> ordered.none { it === pair.first } }
        showItems()
        val id = advertId ?: return
        // Only server ids are sent: with ids [12, -1, 9] the request carries [12, 9], and nothing
        // is sent when none are positive.
        val ids = images.map { it.first.id }.filter { it > 0 }
        if (ids.isNotEmpty()) {
            launch { api.advertChangeImagesOrder(id, ReorderImagesRequest(ids)).handleErrors() }
        }
    }

    /**
     * The editor's list: it deleted or turned photos on the server, and a turned photo is a new
     * image there (a new id and picture). So the form takes the ad's photos from the server again;
     * photos still uploading stay after them, unless the editor dropped them.
     */
    private fun imagesEdited(edited: List<AdImageInfo>) {
        val id = advertId ?: return
        launch {
            api.advertFormValues(id).handleErrors().onSuccess { response ->
                val uploading = images.filter { (image, upload) -> upload != null && edited.any { it.equalsTo(image) } }
                // The server's list replaces the photos, and the kept uploads go after it.
                readImages(response.result?.values?.get(IMAGES))
                images = images + uploading
                showItems()
            }
        }
    }

    private fun readImages(element: JsonElement?) {
        // A missing or non-array value leaves the photo list as it is.
        if (element == null || !element.isJsonArray) return
        images = element.asJsonArray.mapNotNull { item ->
            val obj = item.takeIf { it.isJsonObject }?.asJsonObject ?: return@mapNotNull null
            val url = obj.get("url")?.takeIf { it.isJsonPrimitive }?.asString ?: return@mapNotNull null
            // A photo without an id gets -1, so it is left out of reorders and of the post request
            // and is never deleted on the server.
            AdImageInfo(obj.get("id")?.asLong ?: -1L, url) to null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgress(event: UploadProgressEvent) {
        // A single progress update has no page check; it reaches only photos whose upload has the
        // same task id.
        updateUploads(listOf(event.info))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadsState(event: UploadsStateEvent) {
        // A state with no page url applies to any form; otherwise only to this ad's upload url.
        if (event.pageUrl == null || event.pageUrl == uploadUrl()) {
            updateUploads(event.images)
        }
    }

    /** Takes the uploads' new states; a finished upload becomes a photo on the server. */
    private fun updateUploads(updates: List<IImageUploadInfo>) {
        // Photos with no upload, or with no update for their task id, stay as they are; the rows
        // are rebuilt only if at least one photo matched.
        var changed = false
        images = images.map { pair ->
            val upload = pair.second ?: return@map pair
            val update = updates.find { it.taskId == upload.taskId } ?: return@map pair
            changed = true
            // Success with a positive id writes the id into the photo object itself and drops the
            // upload, so the photo now counts as on the server; success without an id stays an
            // upload.
            if (update.state == UploadState.UPLOAD_SUCCESS && update.id > 0) {
                pair.first.id = update.id
                pair.first to null
            } else {
                pair.first to update
            }
        }
        if (changed) showItems()
    }

    // endregion

    // region posting

    private fun post() {
        // Posting does nothing until an advert id is known.
        val id = advertId ?: return
        val values = fieldsManager.formValues
        val errors = LinkedHashMap<String, FieldError>()
        // Local checks come first: a missing category, each field's own validation and unfinished
        // photos.
        if (categoryId == null) errors[CATEGORY_ID] = FieldError.Required
        fieldsManager.fields.forEach { field ->
            fieldsManager.validateField(field, values)?.let { errors[field.name] = it }
        }
        // Any photo whose upload has not failed fatally blocks posting; fatally failed uploads do
        // not block.
        if (images.any { it.second != null && it.second?.state != UploadState.UPLOAD_FATAL_ERROR }) {
            errors[IMAGES] = FieldError.MessageRes(R.string.post_ad_wait_for_photos)
        }
        if (errors.isNotEmpty()) {
            showErrors(errors)
            return
        }
        // The request is built before the coroutine starts, so it holds the values as they were at
        // the tap.
        val request = MapRequest(requestValues())
        launch {
            setLoading(Loading.BLOCKING)
            val result = api.postAdvert(id, SCREEN, request)
            // The loader is cleared before the result is handled, on both success and error.
            setLoading(Loading.NONE)
            // On an HTTP error the body's result object becomes field errors and a non-empty
            // message is shown; the generic bad request message appears only when there are
            // neither field errors nor a message.
            result.handleErrors(errorHandler = { error ->
                val body = error.body
                val fieldErrors = body?.optJSONObject("result")?.let { readErrors(it) }
                if (!fieldErrors.isNullOrEmpty()) {
                    showErrors(fieldErrors)
                }
                body?.optString("message")?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
                    ?: if (fieldErrors.isNullOrEmpty()) showMessage(R.string.bad_request) else Unit
            }).onSuccess { response ->
                if (response.isSuccess) {
                    onPosted(response.message)
                } else {
                    // A response marked as not successful may still carry field errors in result;
                    // it goes from Gson to text to org.json so readErrors can read it, and an
                    // empty map just clears the old errors.
                    val fieldErrors = response.result?.takeIf { it.isJsonObject }
                        ?.let { readErrors(JSONObject(it.toString())) }.orEmpty()
                    showErrors(fieldErrors)
                    response.message?.let { showMessage(it) }
                }
            }
        }
    }

    private fun onPosted(message: String?) {
        // The tag says edited or posted, with the category id as its value.
        eventsLogger.log(SimpleTagEvent(if (isEdit) "advert_edited" else "advert_posted", SCREEN, categoryId?.toString()))
        if (!isEdit) {
            // Only a new ad's draft is forgotten; editing never touched the stored draft.
            userPreferences.unpublishedDraftAdvert = null
        }
        if (message.isNullOrEmpty()) {
            // The server's own message wins; the built-in text is used only when it is null or
            // empty.
            showMessage(if (isEdit) R.string.post_ad_saved else R.string.post_ad_posted)
        } else {
            showMessage(message)
        }
        val id = advertId
        // A new ad goes on to the premium offers for it (when the country sells them), then to the
        // user's ads.
        val next = if (!isEdit && !isCv && id != null && configProvider.prefs.isPremiumServicesEnabled) {
            RequestBuilder.makePostAdPremiumServices(id.toInt(), RequestBuilder.makeUserAds())
        } else {
            RequestBuilder.makeUserAds()
        }
        // The form page is replaced, so going back does not return to the posted form.
        event(OpenPageWithAnim(next, NavigationParams.REPLACE()))
    }

    private fun showErrors(errors: Map<String, FieldError>) {
        // The new map replaces every earlier error, so fields fixed since then lose their errors.
        fieldsManager.errors = errors
        showItems()
        // Searched after the redraw: the first field row with an error, the photos row with an
        // error, or a form row whose key has an error.
        val position = _uiState.value.items.indexOfFirst { item ->
            (item is FieldItem && item.error != null) ||
                    (item is AdFormItem.Images && item.error != null) ||
                    (item is AdFormItem && item.key in errors)
        }
        if (position >= 0) event(ScrollToPosition(position, 0, true))
        // With an empty map the errors are cleared and the rows redrawn, but no message is shown.
        if (errors.isNotEmpty()) showMessage(R.string.post_ad_fix_errors)
    }

    private fun readErrors(json: JSONObject): Map<String, FieldError> =
        json.keys().asSequence().associateWith { key ->
            val value = json.opt(key)
            FieldError.Message(
                (value as? org.json.JSONArray)?.optString(0) ?: value?.toString()
            )
        }

    /** Every value of the form as the server takes it, under the fields' names. */
    private fun requestValues(): Map<String, Any?> {
        // Built in order: category first, then each field's value and optional input, then the
        // package value, then the photos.
        val values = fieldsManager.formValues
        val result = LinkedHashMap<String, Any?>()
        categoryId?.let { result[CATEGORY_ID] = it }
        fieldsManager.fields.forEach { field ->
            values[field.name]?.let { putValue(result, it) }
            field.optionalInput?.let { input -> values[input.inputName]?.let { putValue(result, it) } }
        }
        packageFieldName?.let { name -> values[name]?.let { putValue(result, it) } }
        // Photos are always sent, as the server ids in the current order, even when the list is
        // empty.
        result[IMAGES] = images.map { it.first.id }.filter { it > 0 }
        return result
    }

    private fun putValue(map: MutableMap<String, Any?>, value: Value) {
        // A date range is split over its min and max names; when tillNow is set the max is sent as
        // null and an extra name_till_now flag is set to true.
        when (value) {
            is Value.DateRange -> {
                map[value.minName] = value.minValue?.asYearMonth()
                map[value.maxName] = if (value.tillNow) null else value.maxValue?.asYearMonth()
                if (value.tillNow) map[value.name + "_till_now"] = true
            }
            else -> map[value.name] = jsonValue(value)
        }
    }

    /**
     * (2020, 3) gives "2020-03", (2020, null) gives "2020", and a null year gives null.
     */
    private fun Pair<Int?, Int?>.asYearMonth(): String? =
        first?.let { year -> second?.let { "%d-%02d".format(year, it) } ?: year.toString() }

    /**
     * Selections are sent as ids, bulk price keys as strings, and each group entry as a map built
     * from the group's child fields, so values without a child field are not sent; date ranges are
     * written by putValue instead.
     */
    private fun jsonValue(value: Value): Any? = when (value) {
        is Value.Str -> value.value
        is Value.Num -> value.value
        is Value.Bool -> value.value
        is Value.Sel -> value.value.id
        is Value.StringSel -> value.value.id
        is Value.MultiSel -> value.values.map { it.id }
        is Value.BulkPrices -> value.bulkPrices?.mapKeys { it.key.toString() }
        is Value.MultiGroup -> value.value.map { group ->
            LinkedHashMap<String, Any?>().also { map ->
                fieldsManager.findField(value.name)?.childFields?.forEach { child ->
                    group[child.name]?.let { putValue(map, it) }
                }
            }
        }
        is Value.DeliveryOptions -> value.value
        is Value.DateRange -> null
    }

    // endregion

    /**
     * Puts the server's values (field name to value) into the form, each as its field's kind of
     * value; values of unknown fields are left out.
     */
    private fun readValues(fields: List<Field>, json: JsonObject, into: FormValues) {
        fields.forEach { field ->
            val element = json.get(field.name)?.takeIf { !it.isJsonNull }
            readValue(field, element, json)?.let { into[field.name] = it }
            field.optionalInput?.let { input ->
                json.get(input.inputName)?.takeIf { it.isJsonPrimitive }?.let {
                    into[input.inputName] = Value.Str(input.inputName, it.asString)
                }
            }
        }
    }

    private fun readValue(field: Field, element: JsonElement?, json: JsonObject): Value? {
        val name = field.name
        if (field.inputType == "date_range") {
            // The range is read from the field's from and to names, else name__min and name__max,
            // not from the field's own element: for "exp", "exp__min":"2019-05" gives (2019, 5).
            val min = json.get(field.fromFieldName ?: "${name}__min")?.takeIf { it.isJsonPrimitive }?.asString?.toYearMonth()
            val max = json.get(field.toFieldName ?: "${name}__max")?.takeIf { it.isJsonPrimitive }?.asString?.toYearMonth()
            val tillNow = json.get(name + "_till_now")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
            // With no bound and no till-now flag the field gets no value.
            return if (min == null && max == null && !tillNow) null else
                Value.DateRange(name, field.fromFieldName ?: "${name}__min", field.toFieldName ?: "${name}__max", min, max, tillNow)
        }
        element ?: return null
        // A value of the wrong shape, such as an object where a number is expected, makes the
        // field empty instead of failing the whole load; one bad entry empties a whole group.
        return runCatching {
            // Known input types decide the kind of value; any other type falls back to the field's
            // data type, and text when that is unknown.
            when (field.inputType) {
                "region", "price" -> Value.Num(name, element.asLong)
                "single_select", "single_select_extend", "radio", "price_type", "price_period" -> {
                    // Ids are compared as strings in both cases; a value not among the options
                    // gives no value.
                    if (field.isValuesWithStringIds) {
                        field.allStrValues.find { it.id == element.asString }?.let { Value.StringSel(name, it) }
                    } else {
                        field.allValues.find { it.id.toString() == element.asString }?.let { Value.Sel(name, it) }
                    }
                }
                "multi_select" -> {
                    val ids = element.asJsonArray.map { it.asString }
                    // Unknown ids are dropped, and the chosen values keep the field's own order.
                    Value.MultiSel(name, field.allValues.filter { it.id.toString() in ids })
                }
                "checkbox" -> Value.Bool(name, element.asBoolean)
                "bulk_price" -> Value.BulkPrices(name, element.asJsonObject.entrySet().associate { it.key.toInt() to it.value.asLong })
                "delivery" -> Value.DeliveryOptions(name, element.asJsonArray.map { it.asInt })
                "group" -> Value.MultiGroup(name, element.asJsonArray.map { entry ->
                    FormValues().also { readValues(field.childFields.orEmpty(), entry.asJsonObject, it) }
                })
                else -> when (field.dataType) {
                    "int", "integer" -> Value.Num(name, element.asLong)
                    "double", "real", "float" -> Value.Num(name, element.asDouble)
                    "bool", "boolean" -> Value.Bool(name, element.asBoolean)
                    else -> Value.Str(name, element.asString)
                }
            }
        }.getOrNull()
    }

    private fun String.toYearMonth(): Pair<Int?, Int?>? {
        // "2019-05" gives (2019, 5), "2019" gives (2019, null), and a year that does not parse
        // gives null.
        val parts = split("-")
        val year = parts.getOrNull(0)?.toIntOrNull() ?: return null
        return year to parts.getOrNull(1)?.toIntOrNull()
    }

    private fun openGuides() {
        // Guides need a category; without one nothing opens.
        val category = categoryId ?: return
        launch {
            api.postAdCategoryManualsAndGuides(category).handleErrors().onSuccess { response ->
                val params = JSONObject(gsonProvider.gson.toJson(response))
                event(OpenPage(RequestBuilder.makePostAdGuides(params, 0)))
            }
        }
    }
}
