package ng.jiji.app.presentation;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The screen that shows the hints overlay.
 */
public interface IHintsView {

    Activity getActivity();

    FrameLayout getHintsContainer();

    boolean isFinishing();
}
