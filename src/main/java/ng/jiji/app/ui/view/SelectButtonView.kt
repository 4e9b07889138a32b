/*
 * Builds a bordered select-style row with a small label, a main value text, an optional icon and
 * an error line. Every setter for label, value and placeholder funnels into updateState, which
 * picks what the two texts show and their colors. The init block reads the starting values from
 * XML attributes. showError and setEnabled change the stroke, error text and alpha separately from
 * that text state.
 */
package ng.jiji.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import ng.jiji.app.R
import ng.jiji.app.databinding.ViewSelectButtonBinding
import ng.jiji.utils.ext.getColorStateListCompat

/**
 * Reusable simple button with Label, Text and Icon
 */
class SelectButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewSelectButtonBinding

    private var label: String? = null

    /**
     * Setting this re-renders at once; it replaces the label as the value text only while the
     * value is blank.
     */
    var placeHolder: String? = null
        set(value) {
            field = value
            updateState()
        }

    private var value: String? = null

    init {
        orientation = VERTICAL
        // Inflated with this view as root before the attributes are read, because setLabel and
        // setValue below call updateState, which uses binding.
        binding = ViewSelectButtonBinding.inflate(LayoutInflater.from(context), this)

        val resId: Int
        context.obtainStyledAttributes(attrs, R.styleable.SelectButtonView, defStyleAttr, 0).apply {
            resId = getResourceId(R.styleable.SelectButtonView_select_button_icon, 0)

            // Missing attributes become "", which updateState treats as blank.
            setLabel(getString(R.styleable.SelectButtonView_select_button_label) ?: "")
            setValue(getString(R.styleable.SelectButtonView_select_button_value) ?: "")

            recycle()
        }

        setIcon(resId)
    }

    fun setLabel(label: String?) {
        this.label = label
        updateState()
    }

    fun setValue(value: String?) {
        this.value = value
        updateState()
    }

    fun setIcon(resId: Int) {
        // A resId of 0, the default when the attribute is absent, hides the icon instead of
        // loading it.
        binding.ivIcon.visibility = if (resId > 0) VISIBLE else GONE
        if (resId > 0) {
            binding.ivIcon.setImageResource(resId)
        }
    }

    private fun updateState() {
        if (value.isNullOrBlank()) {
            // no value

            binding.tvLabel.visibility = View.GONE

            // A non-null placeholder wins even when empty, so placeHolder = "" shows empty text
            // rather than the label.
            binding.tvValue.text = when {
                placeHolder != null -> placeHolder
                else -> label
            }

            binding.tvValue.setTextColor(context.getColorStateListCompat(R.color.text_light_selector))

        } else {
            // value exist

            binding.tvLabel.text = label
            binding.tvLabel.visibility = when {
                label.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }

            binding.tvValue.text = value

            binding.tvValue.setTextColor(context.getColorStateListCompat(R.color.text_selector))
        }
    }

    override fun removeCallbacks(r: Runnable?): Boolean {
        return super.removeCallbacks(r)
    }

    fun showError(error: String?) {
        // Any non-null error, including "", turns the stroke red, while the text line below is
        // shown only for a non-empty string.
        binding.vCardView.setStrokeColor(context.getColorStateListCompat(
            if (error == null) R.color.select_button_view_stroke_color
            else R.color.red50
        ))

        binding.tvError.text = error
        binding.tvError.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.vCardView.isEnabled = enabled
        binding.tvLabel.isEnabled = enabled
        binding.tvValue.isEnabled = enabled
        binding.ivIcon.alpha = if (enabled) 1f else 0.38f
        binding.ivArrow.alpha = if (enabled) 1f else 0.38f
    }

    fun setMinHeight(h: Int) {
        binding.llContainer.minimumHeight = h
    }
}
