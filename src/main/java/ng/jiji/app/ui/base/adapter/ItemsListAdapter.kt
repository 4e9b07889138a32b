/*
 * Provides RecyclerView adapter helpers: inflating a layout or a view binding into a parent
 * without attaching it, failing on an unknown view type, and reading the context, resources and a
 * tablet flag from a holder's item view.
 */
package ng.jiji.app.ui.base.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import ng.jiji.app.R

fun <ViewBindingClass: ViewBinding> ViewGroup.inflateAsChild(
    bindingInflate: (
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ) -> ViewBindingClass
): ViewBindingClass {
    val inflater = LayoutInflater.from(context)
    // Passing false makes the parent supply only layout params, because RecyclerView attaches item
    // views itself.
    return bindingInflate(inflater, this, false)
}

fun ViewGroup.inflateAsChild(@LayoutRes resource: Int, attachToRoot: Boolean = false): View {
    val inflater = LayoutInflater.from(context)
    val view = inflater.inflate(resource, this, attachToRoot)
    return view
}

/**
 * Returns Nothing, so a when branch over view types can end with this call and still type-check.
 */
fun throwUnknownViewType(viewType: Int): Nothing {
    throw IllegalArgumentException("Unknown viewType=$viewType")
}

val RecyclerView.ViewHolder.ctx: Context get() = itemView.context

val RecyclerView.ViewHolder.res: Resources get() = itemView.resources

val RecyclerView.ViewHolder.isTablet: Boolean get() = itemView.context.resources.getBoolean(R.bool.is_tablet)
