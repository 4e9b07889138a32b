/*
 * Turns Text values into display strings for views, view holders, fragments and contexts, and
 * wraps TextUtils HTML-with-links setup for TextView. A Text with a textRes is formatted from
 * resources, using its args as format arguments when they are present. Otherwise its raw text is
 * returned, and a null Text yields null.
 */
package ng.jiji.app.utils

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ng.jiji.utils.texts.TextUtils

/**
 * Wraps the displayed string in a new Text, so any resource id behind it is lost; a null text
 * gives null.
 */
fun TextView.getTextRes(): Text? = text?.toString()?.let { Text(it) }

fun TextView.setTextRes(textRes: Text?) { text = getString(textRes) }

fun TextView.setTextRes(@StringRes textRes: Int) = setText(textRes)

fun RecyclerView.ViewHolder.getString(text: Text?) = itemView.getString(text)

/**
 * The resource wins over raw text: textRes with args ["5"] becomes getString(res, "5"), while null
 * args use the plain resource string.
 */
fun View.getString(text: Text?): String? {
    text?.textRes?.let { stringRes ->
        return text.args?.toTypedArray()?.let {
            resources.getString(stringRes, *it)
        } ?: resources.getString(stringRes)
    }
    return text?.text
}

fun Fragment.getString(text: Text?): String? {
    text?.textRes?.let { stringRes ->
        return text.args?.toTypedArray()?.let {
            getString(stringRes, *it)
        } ?: getString(stringRes)
    }
    return text?.text
}

fun Context.getString(text: Text?): String? {
    text?.textRes?.let { stringRes ->
        return text.args?.toTypedArray()?.let {
            getString(stringRes, *it)
        } ?: getString(stringRes)
    }
    return text?.text
}

fun TextView.setHtmlWithLinks(text: String, underlineLinks: Boolean = false, onLinkClick: TextUtils.ILinkClickListener) =
    TextUtils.setTextViewHTMLWithLinks(this, text, underlineLinks, onLinkClick)

fun TextView.setHtmlWithLinks(@StringRes text: Int, underlineLinks: Boolean = false, onLinkClick: TextUtils.ILinkClickListener) =
    TextUtils.setTextViewHTMLWithLinks(this, context.getString(text), underlineLinks, onLinkClick)

/**
 * Gives "*" for true and an empty string for false.
 */
fun Boolean.asAsterisk() = if (this) "*" else ""
