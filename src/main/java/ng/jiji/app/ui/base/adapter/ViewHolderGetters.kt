package ng.jiji.app.ui.base.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

// Function forms of the ctx, res and context properties and of ViewGroup.inflateAsChild, as some
// holders and adapters call them.

fun RecyclerView.ViewHolder.getCtx(): Context = itemView.context

fun RecyclerView.ViewHolder.getRes(): Resources = itemView.resources

fun RecyclerView.ViewHolder.getContext(): Context = itemView.context

/**
 * The layout inflated with parent's layout params, attached to it only when attachToRoot.
 */
fun inflateAsChild(parent: ViewGroup, @LayoutRes resource: Int, attachToRoot: Boolean = false): View =
    parent.inflateAsChild(resource, attachToRoot)
