/*
 * Binds a layout holding a single WebView under a FrameLayout root. inflate builds the tree and
 * bind finds wvContent, throwing with its resource name if it is absent.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_web under a FrameLayout root.
 */
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvContent;

  private FragmentWebBinding(@NonNull FrameLayout rootView, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView, after inflation has already
   * happened.
   */
  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // With a single lookup the error can only ever name wvContent.
    missingId: {
      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new FragmentWebBinding((FrameLayout) rootView, wvContent);
    }
    // Reached only through the break above, with id still set to R.id.wvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
