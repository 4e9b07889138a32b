/*
 * Wraps the popup_keyboard_observer layout, whose only bound view is its LinearLayout root. bind
 * makes no child lookups and stores the root twice, once as the private root and once as
 * popuplayout. As a result, a layout with a valid root can never trigger a missing-view error.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;

public final class PopupKeyboardObserverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popuplayout;

  private PopupKeyboardObserverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popuplayout) {
    this.rootView = rootView;
    this.popuplayout = popuplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKeyboardObserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKeyboardObserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_keyboard_observer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKeyboardObserverBinding bind(@NonNull View rootView) {
    // There is no child lookup that would touch rootView, so a null is caught here explicitly with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popuplayout is the root itself, so both fields refer to the same view. A root that is not a
    // LinearLayout throws ClassCastException at this cast.
    LinearLayout popuplayout = (LinearLayout) rootView;

    return new PopupKeyboardObserverBinding((LinearLayout) rootView, popuplayout);
  }
}
