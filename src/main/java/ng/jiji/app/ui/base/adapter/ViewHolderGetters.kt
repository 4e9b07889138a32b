package ng.jiji.app.ui.base.adapter

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

// Function forms of the ctx, res and context properties, as some holders call them.

fun RecyclerView.ViewHolder.getCtx(): Context = itemView.context

fun RecyclerView.ViewHolder.getRes(): Resources = itemView.resources

fun RecyclerView.ViewHolder.getContext(): Context = itemView.context
