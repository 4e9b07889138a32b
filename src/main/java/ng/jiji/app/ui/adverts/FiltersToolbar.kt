/*
 * A toolbar that holds a row of filter views plus a trailing "all filters" button, hidden and
 * revealed by its own CoordinatorLayout behavior as a sibling AppBarLayout scrolls. showFilters
 * fills the row, records which of two button layouts is in use and attaches that button, which
 * updateFiltersCount then decorates. Its background is an elevation-overlay shape whose elevation
 * is animated whenever lifted changes. The nested Behavior only sets translationY, so the toolbar
 * keeps its laid-out position.
 */
package ng.jiji.app.ui.adverts

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.MaterialShapeUtils
import ng.jiji.app.R
import ng.jiji.app.databinding.ViewAllFiltersBinding
import ng.jiji.app.databinding.ViewAllFiltersOldBinding
import ng.jiji.app.databinding.ViewFiltersToolbarBinding
import ng.jiji.utils.ext.dpToPx
import ng.jiji.utils.ext.getColorStateListCompat
import ng.jiji.utils.texts.TextUtils

class FiltersToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), CoordinatorLayout.AttachedBehavior {

    val binding = ViewFiltersToolbarBinding
        .inflate(LayoutInflater.from(context), this)

    private val scrollingBehavior = Behavior()

    /**
     * Set by showFilters and read by updateFiltersCount, so updateFiltersCount must come after
     * showFilters to reach the right binding.
     */
    private var newFilterLook: Boolean = false
    /**
     * Both bindings are inflated lazily on first use and then reused; until then they are null and
     * the count update does nothing.
     */
    private var viewAllFiltersBindingOld: ViewAllFiltersOldBinding? = null
    private var viewAllFiltersBinding: ViewAllFiltersBinding? = null

    var lifted = false
        set(value) {
            // Only a real change starts an animation, so repeated assignments of the same value do
            // not restart it.
            if (field != value) {
                field = value
                startLiftOnScrollElevationOverlayAnimation(value)
            }
        }

    private var elevationOverlayAnimator: ValueAnimator? = null
    private var allBtnFilterListener : () -> Unit  = {}
    init {
        val backgroundDrawable = MaterialShapeDrawable.createWithElevationOverlay(
            context, 3f.dpToPx()
        )
        backgroundDrawable.fillColor = context.getColorStateListCompat(R.color.background)
        background = backgroundDrawable
    }

    private fun startLiftOnScrollElevationOverlayAnimation(lifted: Boolean) {
        val elevationOverlayProvider = background
        if (elevationOverlayProvider !is MaterialShapeDrawable) return
        val fromElevation = 3f.dpToPx()
        val toElevation = 0f
        // lifted=true animates from 0 to 3dp, lifted=false from 3dp back to 0.
        val fromValue = if (lifted) toElevation else fromElevation
        val newElevation: Float = if (lifted) fromElevation else toElevation
        // Cancelling first stops an unfinished animator from writing stale elevations over the new
        // one.
        elevationOverlayAnimator?.cancel()
        elevationOverlayAnimator = ValueAnimator.ofFloat(fromValue, newElevation)?.also {
            it.duration = resources.getInteger(R.integer.app_bar_elevation_anim_duration)
                .toLong()
            it.interpolator = LinearInterpolator()
            it.addUpdateListener { animator ->
                elevationOverlayProvider.setElevation(
                    animator.animatedValue as Float
                )
            }
            it.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lets the overlay colour account for the elevation of the parents, not just this view's.
        MaterialShapeUtils.setParentAbsoluteElevation(this)
        // lifted starts false, so the first attach always runs the lift animation up to 3dp.
        lifted = true
    }

    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return scrollingBehavior
    }

    /**
     * Existing filter views are cleared, so each call replaces the whole row.
     */
    fun showFilters(views: Collection<View>, newFilterLook: Boolean = false) {
        this.newFilterLook = newFilterLook
        binding.filtersPanel.removeAllViews()
        views.forEach { view ->
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            with(lp) {
                topMargin = 0
                // New look: 4dp right and no left margin; old look: 8dp on both sides.
                rightMargin = if (newFilterLook) { 4.dpToPx() } else { 8.dpToPx() }
                leftMargin = if (newFilterLook) { 0.dpToPx() } else { 8.dpToPx() }
                gravity = Gravity.CENTER_VERTICAL
            }
            view.layoutParams = lp
            binding.filtersPanel.addView(view)
        }
        addAllFiltersView(newFilterLook)
    }

    fun updateFiltersCount(count: Int) {
        if (newFilterLook) {
            viewAllFiltersBinding?.vFiltersActive?.visibility = if (count > 0) View.VISIBLE else View.GONE
            viewAllFiltersBinding?.llAllFilters?.isSelected = count > 0
        }  else {
            // The button is never shown for a count of 0 or less.
            viewAllFiltersBindingOld?.moreFiltersCnt?.visibility = View.VISIBLE
            viewAllFiltersBindingOld?.moreFiltersCnt?.visibility = if (count > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A count of 3 shows a bold "+3".
            viewAllFiltersBindingOld?.moreFiltersCnt?.text = TextUtils.htmlFormat("<b>+%d</b>", count)
        }
    }

    private fun addAllFiltersView(newFilterLook: Boolean) {
        // Clearing first detaches the cached root, since a view that still has a parent cannot be
        // added again.
        binding.moreFilters.removeAllViews()
        if (newFilterLook) {
            if (viewAllFiltersBinding == null) {
                viewAllFiltersBinding = ViewAllFiltersBinding
                    .inflate(LayoutInflater.from(context), this, false)
            }
            binding.moreFilters.addView(viewAllFiltersBinding?.root)
            // The listener field is read at click time, so a later setAllBtnFilterListener call
            // still takes effect.
            binding.moreFilters.setOnClickListener { allBtnFilterListener.invoke() }
        } else {
            if (viewAllFiltersBindingOld == null) {
                viewAllFiltersBindingOld = ViewAllFiltersOldBinding
                    .inflate(LayoutInflater.from(context), this, false)
            }
            binding.moreFilters.addView(viewAllFiltersBindingOld?.root)
            binding.moreFilters.setOnClickListener { allBtnFilterListener.invoke() }
        }
    }

    /**
     * A Behavior which can be attached to a FiltersToolbar. The toolbar is kept above the view
     * while the dependent AppBarLayout is visible and slides in once the AppBarLayout has
     * scrolled off by more than half of its height.
     */
    class Behavior() : CoordinatorLayout.Behavior<FiltersToolbar>() {
        /**
         * Extra distance pushed past the toolbar's own height so no edge shows when hidden.
         */
        private val offscreenExtraY: Int = 2.dpToPx()

        override fun layoutDependsOn(parent: CoordinatorLayout, child: FiltersToolbar, dependency: View): Boolean =
            dependency is AppBarLayout

        override fun onDependentViewChanged(parent: CoordinatorLayout, child: FiltersToolbar, dependency: View): Boolean {
            if (dependency is AppBarLayout) {
                val appBarLayoutHeight: Float = dependency.measuredHeight.toFloat()
                val appBarLayoutTop: Float = dependency.top.toFloat()
                // With an app bar height of 200: top 0 to -100 keeps the toolbar fully hidden; top
                // -150 gives (-50/100)+1 = 0.5, so it moves up by half its height plus the extra;
                // top -200 gives 0, fully shown. At top -100 both branches give the same value, so
                // there is no jump.
                if (appBarLayoutTop < -appBarLayoutHeight / 2) {
                    child.translationY = -(child.measuredHeight.toFloat() + offscreenExtraY) *
                            (((appBarLayoutTop + (appBarLayoutHeight / 2)) / (appBarLayoutHeight / 2)) + 1)
                } else {
                    child.translationY = -(child.measuredHeight.toFloat() + offscreenExtraY)
                }
            }

            // false tells CoordinatorLayout that the child's size and position did not change;
            // only translationY is set here.
            return false
        }
    }

    /**
     * Replaces the no-op default; only one listener is kept.
     */
    fun setAllBtnFilterListener(listener: () -> Unit) {
        allBtnFilterListener = listener
    }
}
