/*
 * Shortcuts that let a ViewHolder read its context, strings and colours through itemView's
 * context. Colours are resolved through ContextCompat.
 */
package ng.jiji.app.ui.base.adapter

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = itemView.context.getString(resId)

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg args: Any?): String =
    itemView.context.getString(resId, *args)

fun RecyclerView.ViewHolder.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(itemView.context, resId)

/**
 * The result is nullable, like ContextCompat.getColorStateList's.
 */
fun RecyclerView.ViewHolder.getColorStateList(@ColorRes resId: Int): ColorStateList? =
    ContextCompat.getColorStateList(itemView.context, resId)
