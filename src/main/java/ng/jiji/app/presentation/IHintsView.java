package ng.jiji.app.presentation;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * The screen that shows the hints overlay.
 */
public interface IHintsView {

    Activity getActivity();

    Context getApplicationContext();

    FrameLayout getHintsContainer();

    boolean isFinishing();
}
