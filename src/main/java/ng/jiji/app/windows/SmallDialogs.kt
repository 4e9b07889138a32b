package ng.jiji.app.windows

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import ng.jiji.app.R
import ng.jiji.utils.texts.TextUtils

/**
 * The app's small dialogs: alerts, confirmations, a question with two answers, and dialogs made
 * from a layout (centred, or sliding up from the bottom) whose buttons close them and report
 * which was tapped.
 */
object SmallDialogs {

    /**
     * A yes/no question: the titles of its two buttons, and what to do on either
     * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    interface IQuestionDialogDelegate : DialogInterface.OnClickListener {
        @StringRes
        fun yesButtonTitle(): Int

        @StringRes
        fun noButtonTitle(): Int
    }

    /**
     * A dialog made from a layout. Labels, visibility and views are set on show(); each of the
     * given buttons closes the dialog and then goes to the callback.
     */
    class Builder @JvmOverloads constructor(
        private val context: Context?,
        @LayoutRes private val layout: Int,
        private val bottom: Boolean = false,
    ) {
        private val setups = mutableListOf<(View, Dialog) -> Unit>()
        private var cancelListener: DialogInterface.OnCancelListener? = null

        fun withLabel(id: Int, text: CharSequence?): Builder = apply {
            setups += { root, _ -> root.findViewById<TextView>(id)?.text = text }
        }

        fun withLabel(id: Int, @StringRes textRes: Int): Builder = apply {
            setups += { root, _ -> root.findViewById<TextView>(id)?.setText(textRes) }
        }

        /**
         * Shows (true) or hides the view.
         */
        fun withOptionalBlock(id: Int, visible: Boolean): Builder = apply {
            setups += { root, _ -> root.findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE }
        }

        fun <T : View> setupView(id: Int, viewClass: Class<T>, setup: (T) -> Unit): Builder = apply {
            setups += { root, _ ->
                root.findViewById<View>(id)?.let { view -> setup(viewClass.cast(view)!!) }
            }
        }

        fun <B> withBinding(bind: (View) -> B, setup: (B, Dialog) -> Unit): Builder = apply {
            setups += { root, dialog -> setup(bind(root), dialog) }
        }

        fun withButtons(ids: IntArray, callback: View.OnClickListener): Builder = apply {
            setups += { root, dialog ->
                for (id in ids) {
                    root.findViewById<View>(id)?.setOnClickListener { button ->
                        dialog.dismiss()
                        callback.onClick(button)
                    }
                }
            }
        }

        @JvmName("withButtonIds")
        fun withButtons(vararg ids: Int, callback: View.OnClickListener): Builder = withButtons(ids, callback)

        fun withOnCancelListener(listener: DialogInterface.OnCancelListener): Builder = apply {
            cancelListener = listener
        }

        /**
         * @return the dialog shown, or null without a context
         */
        fun show(): Dialog? {
            val context = context ?: return null
            val root = LayoutInflater.from(context).inflate(layout, null, false)
            val dialog: Dialog = if (bottom) {
                BottomSheetDialog(context, R.style.BottomDialogTheme)
            } else {
                Dialog(context).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
            }
            dialog.setContentView(root)
            setups.forEach { it(root, dialog) }
            cancelListener?.let { dialog.setOnCancelListener(it) }
            dialog.show()
            return dialog
        }
    }

    @JvmStatic
    fun alert(context: Context, message: CharSequence?, iconRes: Int) {
        alert(context, null, message, iconRes, null)
    }

    @JvmStatic
    fun alert(context: Context, title: CharSequence?, message: CharSequence?, iconRes: Int) {
        alert(context, title, message, iconRes, null)
    }

    /**
     * An alert with an OK button (which goes to onOk, if given).
     */
    @JvmStatic
    fun alert(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        iconRes: Int,
        onOk: DialogInterface.OnClickListener?,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setIcon(iconRes)
            .setPositiveButton(R.string.ok_upper, onOk)
            .show()
    }

    /**
     * Asks to confirm (the message may hold HTML); only the OK button goes to onOk.
     */
    @JvmStatic
    fun confirm(
        context: Context,
        title: CharSequence?,
        message: CharSequence,
        okTitle: CharSequence,
        onOk: DialogInterface.OnClickListener,
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(TextUtils.html(message.toString()))
            .setPositiveButton(okTitle, onOk)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * A question with the delegate's two answers (titleRes 0: no title).
     */
    @JvmStatic
    fun simpleConfirm(context: Context, @StringRes titleRes: Int, @StringRes messageRes: Int, delegate: IQuestionDialogDelegate) {
        val builder = AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setPositiveButton(delegate.yesButtonTitle(), delegate)
            .setNegativeButton(delegate.noButtonTitle(), delegate)
        if (titleRes != 0) {
            builder.setTitle(titleRes)
        }
        builder.show()
    }

    /**
     * Asks to confirm an action on a user: the user's photo (the view with id profile_photo, for
     * the caller to fill) above the message. OK goes to onOk.
     *
     * @return the dialog's content
     */
    @JvmStatic
    fun confirmUserDialog(context: Context, message: CharSequence, @StringRes okRes: Int, onOk: View.OnClickListener): View {
        val dp = context.resources.displayMetrics.density
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val pad = (24 * dp).toInt()
            setPadding(pad, pad, pad, 0)
        }
        content.addView(ImageView(context).apply {
            id = R.id.profile_photo
            setImageResource(R.drawable.ic_logo)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }, LinearLayout.LayoutParams((64 * dp).toInt(), (64 * dp).toInt()))
        content.addView(TextView(context).apply {
            text = message
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, (16 * dp).toInt(), 0, 0)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        AlertDialog.Builder(context)
            .setView(content)
            .setPositiveButton(okRes) { _, _ -> onOk.onClick(content) }
            .setNegativeButton(R.string.cancel, null)
            .show()
        return content
    }

    /**
     * A dialog made from a layout whose given buttons close it and go to the listener.
     */
    @JvmStatic
    fun showAlertWithLayout(context: Context, @LayoutRes layout: Int, buttonIds: IntArray, listener: View.OnClickListener) {
        Builder(context, layout).withButtons(buttonIds, listener).show()
    }

    /**
     * Shows the view in a dialog of the given style, as wide as the screen and at its bottom.
     */
    @JvmStatic
    fun showDialogWithCustomViewFullScreen(context: Context, view: View, style: Int): Dialog {
        val dialog = Dialog(context, style)
        dialog.setContentView(view)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog.show()
        return dialog
    }
}
