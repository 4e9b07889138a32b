/*
 * Small view animation helpers. Two of them play anim resources and keep the end state. Four
 * stagger list items with 160 ms property animations, each delayed by 40 ms times its list index.
 * The last two blend a background color or tint through ArgbEvaluator. Items that are not VISIBLE
 * are skipped but still count toward the index, so a hidden item leaves a 40 ms gap. The removal
 * and disappearance helpers run their callback when the last visible item's animation ends.
 */
package ng.jiji.app.views.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.utils.ext.ContextKt;

public abstract class AnimUtils {

	public static void somethingAdded(View view) {
		Animation a = AnimationUtils.loadAnimation(view.getContext(), R.anim.fav_icon_anim);
		// setFillAfter keeps the view in the animation's final state; without it the view would
		// jump back when the animation ends. The same holds in somethingRemoved.
		a.setFillAfter(true);
		view.startAnimation(a);
	}

	public static void somethingRemoved(View view) {
		Animation a = AnimationUtils.loadAnimation(view.getContext(), R.anim.fav_icon_anim_remove);
		a.setFillAfter(true);
		view.startAnimation(a);
	}

	/**
	 * Slides each visible item in from the right while fading it back to its previous alpha. For
	 * example, on a 1080 px wide screen an item starts 216 px to the right, and the item at index
	 * 2 starts after 80 ms.
	 */
	public static void animateBlocksLoaded(List<? extends View> items) {
		int screenWidth = 0;

		for (int i = 0; i < items.size(); i++) {
			View v = items.get(i);
			if (v.getVisibility() != View.VISIBLE) continue;

			// Screen width is read once, from the first visible item, so an empty or fully hidden
			// list never looks it up.
			if (screenWidth == 0) {
				screenWidth = v.getContext().getResources().getDisplayMetrics().widthPixels;
			}

			// The current alpha is saved before it is zeroed, so the view returns to that value
			// rather than to 1.
			float alpha = v.getAlpha();
			v.setTranslationX(screenWidth * 0.2f);
			v.setAlpha(0f);

			ViewCompat.animate(v)
				.translationX(0f)
				.alpha(alpha)
				.setDuration(160)
				.setInterpolator(new DecelerateInterpolator())
				.setStartDelay((int)(i * 40f))
				.start();
		}

	}

	/**
	 * The end callback is attached only to the animation of the last visible list item. That item
	 * has the longest delay, so it finishes last.
	 */
	public static void animateBlocksRemoved(List<View> items, Runnable next) {
		int screenWidth = 0;

		// lastVisible is the highest index of a visible item. It stays -1 when none is visible;
		// then no listener is attached and next never runs.
		int lastVisible = -1;
		for (int j = 0; j < items.size(); j++) {
			if (items.get(j).getVisibility() == View.VISIBLE) lastVisible = j;
		}

		for (int i = 0; i < items.size(); i++) {
			View v = items.get(i);
			if (v.getVisibility() != View.VISIBLE) continue;

			if (screenWidth == 0) {
				screenWidth = v.getContext().getResources().getDisplayMetrics().widthPixels;
			}

			// Moves left by 20% of the screen width while fading to 0; index 3 starts at 120 ms
			// and ends at 280 ms.
			ViewPropertyAnimatorCompat va = ViewCompat.animate(v)
				.translationX(-screenWidth * 0.2f)
				.alpha(0f)
				.setDuration(160)
				.setInterpolator(new AccelerateInterpolator())
				.setStartDelay((int)(i * 40f));
			if (i == lastVisible) {
				va.setListener(new ViewPropertyAnimatorListener() {
					@Override
					public void onAnimationStart(View view) {}
					@Override
					public void onAnimationEnd(View view) {
						if (next != null) next.run();
					}
					@Override
					public void onAnimationCancel(View view) {}
				});
			}
			va.start();
		}
	}

	public static void animateBlocksDisappeared(List<View> items, Runnable next) {
		int screenWidth = 0;

		boolean addListener = true;

		// Walking the list backward makes the first visible item met the one with the highest
		// index and the longest delay, and addListener hands the end callback to that item only.
		for (int i = items.size() - 1; i >= 0; i--) {
			View v = items.get(i);
			if (v.getVisibility() != View.VISIBLE) continue;

			if (screenWidth == 0) {
				screenWidth = v.getContext().getResources().getDisplayMetrics().widthPixels;
			}

			// Fades the view and shrinks it to half size around its pivot; index 4 starts at 160
			// ms and ends at 320 ms.
			ViewPropertyAnimator viewAnimator = v.animate()
					.alpha(0f)
					.scaleX(0.5f)
					.scaleY(0.5f)
					.setDuration(160)
					.setInterpolator(new AccelerateInterpolator())
					.setStartDelay((int)(i * 40f));

			if (addListener) {
				addListener = false;
				viewAnimator.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (next != null) next.run();
					}
				});
			}

			viewAnimator.start();
		}
	}

	public static void animateBlocksAppeared(List<? extends View> items) {
		int screenWidth = 0;

		for (int i = 0; i < items.size(); i++) {
			View v = items.get(i);
			if (v.getVisibility() != View.VISIBLE) continue;

			if (screenWidth == 0) {
				screenWidth = v.getContext().getResources().getDisplayMetrics().widthPixels;
			}

			float alpha = v.getAlpha();
			// Starting one view height above lets the view drop into place. A view not yet laid
			// out has height 0, so it only scales and fades.
			v.setTranslationY(-v.getHeight());
			v.setScaleX(0.5f);
			v.setScaleY(0.5f);
			v.setAlpha(0f);

			ViewCompat.animate(v)
				.scaleX(1f)
				.scaleY(1f)
				.translationY(0f)
				.alpha(alpha)
				.setDuration(160)
				.setInterpolator(new DecelerateInterpolator())
				.setStartDelay((int)(i * 40f))
				.start();
		}

	}

	public static void animateBGColorTransition(View view, int colorFrom, int colorTo, long duration) {
		// ArgbEvaluator blends each ARGB channel separately, and the listener writes the blended
		// color on every frame.
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
		colorAnimation.setDuration(duration);
		colorAnimation.addUpdateListener(animator -> view.setBackgroundColor((int)animator.getAnimatedValue()));
		colorAnimation.start();
	}

	public static void animateCardViewBGColorTransition(LinearLayout view, int colorFrom, int colorTo, long duration) {
		ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
		colorAnimation.setDuration(duration);
		colorAnimation.addUpdateListener(animator -> {
			// Applies the blended color as a background tint, so the background drawable itself is
			// kept.
			ColorStateList colorStateList = ContextKt.getColorStateListCompat(view.getContext(), (int) animator.getAnimatedValue());
			view.setBackgroundTintList(colorStateList);
		});
		colorAnimation.start();
	}



	/**
	 * Class definition for a callback to be invoked when the animation state changes.
	 */
	public static class Adapter implements Animation.AnimationListener {
		/**
		 * The empty bodies let subclasses override only the callbacks they use.
		 */
		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {

		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}
}
