/*
 * A base activity that lists items in a RecyclerView, puts a check icon on the currently selected
 * one, and returns the item the user taps as the activity result. Subclasses supply
 * parseRequestIntent, usually by delegating to the companion helper that decodes the extras
 * written by createRequestIntent. onCreate wires the views before reading the request, because the
 * title view and adapter it fills are lateinit. Items travel between activities as Gson JSON
 * strings under the shared extra keys, and the list type is built at runtime from the item class.
 */
package ng.jiji.app.common.page.base.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import ng.jiji.app.R
import ng.jiji.app.pages.auction.booking.ui.ItemSelectionViewHolder
import ng.jiji.app.views.adapters.BindableItemAdapter
import ng.jiji.app.views.adapters.IItemViewBinder
import ng.jiji.ui_theme.UITheme

/**
 * The activity is its own item binder, so row layout, view creation and binding all come from the
 * overrides below.
 */
abstract class BaseItemSelectionActivity<Item> : Activity(),
    IItemViewBinder<Item, ItemSelectionViewHolder> {

    lateinit var titleView: TextView
    lateinit var adapter: BindableItemAdapter<Item, ItemSelectionViewHolder>
    lateinit var items: List<Item>
    /**
     * Compared with equals in bindItem; while it is null, no row gets the check mark.
     */
    var selectedItem: Item? = null

    /**
     * Returns the title, the items and the initially selected item; onCreate calls it only after
     * setupViews has run.
     */
    abstract fun parseRequestIntent(): Triple<String, List<Item>, Item?>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recycler_view)
        // Must come first, because it assigns the lateinit titleView and adapter that the next
        // lines use; reading them earlier throws UninitializedPropertyAccessException.
        setupViews()
        val (title, items, initialItem) = parseRequestIntent()
        this.items = items
        this.selectedItem = initialItem
        titleView.text = title
        adapter.setItems(this.items)
    }

    override fun onStart() {
        super.onStart()
        UITheme.configureStatusBar(this, R.color.white, true)
    }

    protected fun setupViews() {
        titleView = findViewById(R.id.title)
        // Tapping the title or the back view finishes without calling setResult, so the caller
        // receives RESULT_CANCELED.
        titleView.setOnClickListener { finish() }

        findViewById<View>(R.id.back).setOnClickListener { finish() }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@BaseItemSelectionActivity)
            // Inside apply, adapter refers to the RecyclerView's property, so also stores the same
            // instance in the activity's own field.
            adapter = BindableItemAdapter(itemBinder = this@BaseItemSelectionActivity)
                .also { a -> this@BaseItemSelectionActivity.adapter = a }
        }
    }

    protected fun finishWithItem(item: Item) {
        setResult(Activity.RESULT_OK, createResultIntent(item))
        finish()
    }

    override fun layoutForItem(item: Item?): Int =
        ItemSelectionViewHolder.LAYOUT

    override fun createItemView(
        layout: Int,
        parent: ViewGroup?,
        inflater: LayoutInflater,
    ): ItemSelectionViewHolder =
        ItemSelectionViewHolder(
            inflater.inflate(layout, parent, false)
        )

    override fun bindItem(view: ItemSelectionViewHolder, item: Item, position: Int) {
        // Item.equals decides the match; selectedItem and the list are decoded from JSON
        // separately, so with identity equality no row would ever show the check.
        if (item == selectedItem) {
            view.itemLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.item_check, 0)
        } else {
            view.itemLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        // The listener is replaced on every bind, so a recycled holder always returns the item it
        // currently shows.
        view.itemLabel.setOnClickListener { finishWithItem(item) }
    }

    companion object {

        const val EXTRA_TITLE = "title"
        const val EXTRA_ITEMS = "items"
        const val EXTRA_SELECTED_ITEM = "selected_item"

        fun <Item, ActivityT> createRequestIntent(
            activityContext: Context,
            activityClass: Class<ActivityT>,
            title: String,
            itemClass: Class<Item>,
            items: List<Item>,
            selectedItem: Item?,
        ): Intent {
            return Intent(activityContext, activityClass).also { intent ->
                intent.putExtra(EXTRA_TITLE, title)
                val gson = GsonBuilder().create()
                // Item is erased at runtime, so the List<itemClass> type is built explicitly; this
                // lets Gson build real item objects when decoding.
                val itemsType = TypeToken.getParameterized(List::class.java, itemClass).type
                intent.putExtra(EXTRA_ITEMS, gson.toJson(items, itemsType))
                // When nothing is selected the extra is left out, and parseRequestIntent then
                // yields null.
                selectedItem?.let {
                    intent.putExtra(EXTRA_SELECTED_ITEM, gson.toJson(selectedItem))
                }
            }
        }

        fun <Item> parseRequestIntent(
            intent: Intent,
            itemClass: Class<Item>,
        ): Triple<String, List<Item>, Item?> {
            val gson = GsonBuilder().create()
            // Throws a NullPointerException if the title extra is missing, so callers must build
            // the intent with createRequestIntent.
            val title = intent.getStringExtra(EXTRA_TITLE)!!
            val itemsType = TypeToken.getParameterized(List::class.java, itemClass).type
            val items: List<Item> = gson.fromJson(intent.getStringExtra(EXTRA_ITEMS), itemsType)
            val selectedItem: Item? = intent.getStringExtra(EXTRA_SELECTED_ITEM)?.let {
                gson.fromJson(it, itemClass)
            }
            return Triple(title, items, selectedItem)
        }

        /**
         * The result carries only the chosen item; parseResultIntent reads the same key and
         * returns null when it is absent.
         */
        fun <Item> createResultIntent(item: Item): Intent = Intent().also {
            it.putExtra(EXTRA_SELECTED_ITEM, GsonBuilder().create().toJson(item))
        }

        /**
         * itemClass must match the class that was serialized, or Gson builds a different type.
         */
        fun <Item> parseResultIntent(intent: Intent, itemClass: Class<Item>): Item? =
            intent.getStringExtra(EXTRA_SELECTED_ITEM)?.let {
                GsonBuilder().create().fromJson(it, itemClass)
            }

    }

}
