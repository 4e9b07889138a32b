/*
 * Drives a single-choice list screen. onCreateViewModel decodes a JSON-encoded Input from the
 * INPUT_DATA argument into a flat list of SelectItem values. Each onShow, and each changed search
 * string, rebuilds the visible list from those values and publishes it through a StateFlow exposed
 * as LiveData. With no search, an optional null choice leads the list and popular values are
 * grouped under headers; with a search, titles that start with the query come before titles that
 * only contain it. Input and its nested InputSelectItem can also travel as Parcelable, whose write
 * and read sides must keep the same field order.
 */
package ng.jiji.app.ui.selection.single

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ng.jiji.app.R
import ng.jiji.app.pages.base.BaseViewModel
import ng.jiji.app.pages.pickers.select.SingleSelectPickerContract
import ng.jiji.app.utils.Text

class SingleSelectViewModel @Inject constructor() : BaseViewModel() {

    companion object {
        const val INPUT_DATA = "INPUT_DATA"
    }

    /**
     * Stays null when the argument is missing or fails to parse; every later step then treats the
     * screen as having no values.
     */
    private var inputData: Input? = null
    /**
     * Holds the trimmed search text; it stays null until setFilter first runs, and
     * applyFilterAndSetItems treats null and empty alike as no search.
     */
    private var prevSearch: String? = null
    /**
     * Last filtered list, including any null choice and splitter headers, and the value that
     * showItems publishes.
     */
    private var items: List<SingleSelectItem> = emptyList()
    /**
     * Unfiltered source list, built once in onCreateViewModel; filtering always starts from it,
     * never from the last result.
     */
    private var allValues: List<SelectItem> = emptyList()

    private val _uiState = MutableStateFlow(UiState())
    val uiState: LiveData<UiState> = _uiState.asLiveData()

    override fun onCreateViewModel(arguments: HashMap<String, String>?) {
        super.onCreateViewModel(arguments)

        val inputDataString = arguments?.get(INPUT_DATA)
        if (inputDataString != null) {
            inputData = Input.convertFromString(inputDataString)
            // An entry is marked selected if its own checked flag is set or its id equals the
            // input's selectedValueId, so both ways of marking a choice are honoured. A title with
            // no text becomes an empty string.
            allValues = inputData?.items?.map {
                SelectItem(
                    id = it.id,
                    title = it.title.text ?: "",
                    subtitle = "",
                    selected = it.selected || it.id == inputData?.selectedValueId,
                    fieldName = inputData?.name ?: "",
                    isPopular = it.isPopular
                )
            } ?: emptyList()
        }
    }

    /**
     * Rebuilds on every show, using the last search, so the list reappears as it was filtered
     * before.
     */
    override fun onShow() {
        super.onShow()

        applyFilterAndSetItems()
    }

    fun setFilter(newFilter: String?) {
        // The lambda strips spaces and control characters at both ends, and null becomes an empty
        // string. For example, "  ban \n" becomes "ban".
        val newFilter = newFilter?.trim { it <= ' ' } ?: ""

        // Skips a rebuild when the query is unchanged. Because prevSearch starts as null, the
        // first call always rebuilds, even with an empty query.
        if (newFilter == prevSearch) return

        prevSearch = newFilter

        applyFilterAndSetItems()
    }

    private fun showItems() {
        // copy keeps any other UiState fields, and the title and label are read again from
        // inputData on each call.
        _uiState.update {
            it.copy(
                items = items,
                pageTitle = inputData?.placeholder,
                attrLabel = inputData?.label
            )
        }
    }

    private fun applyFilterAndSetItems() {
        items = filterValues(
            values = allValues,
            nullValue = nullSelectedValue(),
            searchStr = prevSearch
        )
        showItems()
    }

    /**
     * Chooses one of three outcomes. With no values, the result holds only the null choice, if
     * any. With no search, it holds the null choice followed by the popularity-grouped values.
     * With a search, it holds matches only, and the null choice is left out.
     */
    private fun filterValues(
        values: List<SelectItem>,
        nullValue: SelectItem?,
        searchStr: String?
    ): List<SingleSelectItem> {

        val result = mutableListOf<SingleSelectItem>()

        when {
            values.isEmpty() -> {
                nullValue?.let {
                    result.add(it)
                }
            }

            searchStr.isNullOrEmpty() -> {
                nullValue?.let {
                    result.add(it)
                }
                result.addAll(groupValuesByPopularity(values))
            }

            else -> {
                // Both sides are lowercased with the default locale. For the query "ban", the
                // titles Banana, Urban and Apple give index 0, 2 and -1, so the result is Banana
                // then Urban, and Apple is dropped.
                val sf = searchStr.lowercase(Locale.getDefault())
                val interMatches = mutableListOf<SelectItem>()
                for (value in values) {
                    val title = value.title.lowercase(Locale.getDefault())
                    val index = title.indexOf(sf)
                    when {
                        index == 0 -> {
                            result.add(value)
                        }
                        index > 0 -> {
                            interMatches.add(value)
                        }
                        else -> {
                            // skip
                        }
                    }
                }
                // In-title matches are appended after all prefix matches, and each group keeps its
                // source order.
                if (interMatches.isNotEmpty()) {
                    result.addAll(interMatches)
                }
            }
        }

        return result
    }

    /**
     * Headers are added only when the list has both popular and non-popular values. With 2 popular
     * values out of 5, the output is a header, the 2 popular values, a header and the other 3,
     * which is 7 items, or values.size + 2. When all or none are popular, the list is returned
     * unchanged.
     */
    private fun groupValuesByPopularity(values: List<SelectItem>): List<SingleSelectItem> {
        val popularValues = values.filter { it.isPopular }
        return if (popularValues.isNotEmpty() && popularValues.size < values.size) {
            val otherValues = values.filter { !it.isPopular }
            buildList(values.size + 2) {
                add(
                    SingleSelectItem.ValueSplitterItem(
                        text = R.string.select_popular_values_title
                    )
                )
                addAll(popularValues)

                add(
                    SingleSelectItem.ValueSplitterItem(
                        text = R.string.select_other_values_title
                    )
                )
                addAll(otherValues)
            }
        } else {
            values
        }
    }

    /**
     * Builds a fresh entry with an empty id whenever the input defines nullValue; it is never
     * marked selected and carries no field name.
     */
    private fun nullSelectedValue(): SelectItem? {
        return if (inputData?.nullValue != null) {
            SelectItem(
                id = "",
                title = inputData?.nullValue ?: "",
                subtitle = "",
                fieldName = "",
                isPopular = false,
                selected = false
            )
        } else {
            null
        }
    }

    data class UiState(
        val items: List<SingleSelectItem> = emptyList(),
        val pageTitle: String? = null,
        val attrLabel: String? = null
    )

    data class Input(
        @SerializedName("id")
        val id: String?,

        @SerializedName("name")
        val name: String,

        @SerializedName("label")
        val label: String,

        @SerializedName("placeholder")
        val placeholder: String?,

        @SerializedName("items")
        val items: List<InputSelectItem>,

        @SerializedName("nullValue")
        var nullValue: String? = null,

        @SerializedName("valueId")
        val selectedValueId: String? = null

    ) : Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them. The item count comes before
         * the items, and each item is read by the nested CREATOR.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            mutableListOf<InputSelectItem>().apply {
                repeat(parcel.readInt()) {
                    add(InputSelectItem.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readString()
        )

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Input> {
                override fun createFromParcel(parcel: Parcel) = Input(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Input?>(size)
            }

            // Any parse failure is swallowed and yields null, which onCreateViewModel treats the
            // same as a missing argument.
            fun convertFromString(string: String): Input? {
                return try {
                    val gson = Gson()
                    gson.fromJson(string, Input::class.java)
                } catch (exception: Exception) {
                    null
                }
            }

            // Maps the picker contract's input into this format. Ids are turned into strings, and
            // each value's checked flag becomes selected.
            fun fromIntInput(input: SingleSelectPickerContract.Input): Input {
                return Input(
                    id = input.id?.toString(),
                    name = input.name,
                    label = input.label,
                    placeholder = input.placeholder,
                    items = input.possibleValues.map { value ->
                        InputSelectItem(
                            id = value.id.toString(),
                            title = value.title,
                            isPopular = value.isPopular,
                            selected = value.checked,
                        )
                    }.toMutableList(),
                    nullValue = input.nullValue,
                    selectedValueId = input.valueId?.toString(),
                )
            }
        }

        fun convertToStringJson(): String {
            return Gson().toJson(this, Input::class.java)
        }

        /**
         * The order here is the wire format shared with the Parcel constructor; reordering or
         * adding a field requires the same change on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(label)
            parcel.writeString(placeholder)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(nullValue)
            parcel.writeString(selectedValueId)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class InputSelectItem(
            @SerializedName("id")
            val id: String,

            @SerializedName("title")
            val title: Text,

            @SerializedName("is_popular")
            val isPopular: Boolean = false,

            @SerializedName("checked")
            val selected: Boolean = false,

            @SerializedName("adsCount")
            val adsCount: Int = 0,

            @SerializedName("unit")
            val unit: String? = null

        ) : Parcelable {

            /**
             * Booleans come back from ints, where any nonzero value is true, matching the 1 or 0
             * written in writeToParcel. The title is read by Text's own CREATOR, in place.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                Text.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<InputSelectItem> {
                    override fun createFromParcel(parcel: Parcel): InputSelectItem {
                        return InputSelectItem(parcel)
                    }

                    override fun newArray(size: Int): Array<InputSelectItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                title.writeToParcel(parcel, flags)
                parcel.writeInt(if (isPopular) 1 else 0)
                parcel.writeInt(if (selected) 1 else 0)
                parcel.writeInt(adsCount)
                parcel.writeString(unit)
            }

            override fun describeContents(): Int {
                return 0
            }
        }
    }
}
