/*
 * Lists filter values as checkable rows and narrows them as the user types. setSearch rebuilds the
 * shown list and redraws it. Binding asks the caller's isChecked for each row's state and hands
 * taps to onClick, so the checked state belongs to the caller.
 */
package ng.jiji.app.pages.pickers.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.app.views.recyclerview.CheckableTextViewHolder
import ng.jiji.bl_entities.fields.IFieldValue
import ng.jiji.utils.texts.TextUtils

/**
 * The values of one filter, narrowed by the typed search text (matched against the title,
 * case-insensitively); checked rows are those [isChecked] accepts.
 */
internal class FilterValuesAdapter(
    private val values: List<IFieldValue>,
    private val isChecked: (IFieldValue) -> Boolean,
    private val onClick: (IFieldValue) -> Unit,
) : RecyclerView.Adapter<CheckableTextViewHolder>() {

    private var search: String = ""
    private var shown: List<IFieldValue> = values

    fun setSearch(text: String) {
        search = text.trim()
        // Blank or whitespace-only text restores the full list, and values with no title never
        // match a search.
        shown = if (search.isEmpty()) values else values.filter {
            it.title?.contains(search, ignoreCase = true) == true
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CheckableTextViewHolder(
        LayoutInflater.from(parent.context).inflate(CheckableTextViewHolder.LAYOUT, parent, false)
    )

    override fun onBindViewHolder(holder: CheckableTextViewHolder, position: Int) {
        val value = shown[position]
        val title = value.title.orEmpty()
        // Highlighting uses the trimmed text, so typing " red " highlights "red".
        holder.setTitle(if (search.isEmpty()) title else TextUtils.highlightedText(title, search))
        // Values without a count show 0.
        holder.setCountAds(if (value.hasCount()) value.count else 0)
        holder.setParent(false, false)
        holder.setChecked(isChecked(value))
        holder.itemView.setOnClickListener { onClick(value) }
    }
}
