/*
 * Holds typed references to the views of the fragment_profile_home_v2 layout, whose root must be a
 * FrameLayout. inflate creates the view tree, attaches it if asked, and passes it to bind. bind
 * looks up seven children by ID in a fixed order and wraps the fabLayout child in its own
 * FabActionLayoutBinding. It then either builds the holder or throws, naming the first ID it could
 * not find.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class FragmentProfileHomeV2Binding implements ViewBinding {
  /**
   * This is the tree's root and is returned by getRoot. Unlike the other fields it is never looked
   * up by ID: it is the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field holds a binding over the fabLayout view rather than the view itself, so callers
   * reach that view's children through this object.
   */
  @NonNull
  public final FabActionLayoutBinding fabLayout;

  @NonNull
  public final LinearLayout profileFirstPanel;

  @NonNull
  public final FrameLayout profileHeaderContainer;

  @NonNull
  public final NestedScrollView profileScroll;

  @NonNull
  public final LinearLayout profileSecondPanel;

  @NonNull
  public final Space space;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found. Each field is final and set once here.
   */
  private FragmentProfileHomeV2Binding(@NonNull FrameLayout rootView,
      @NonNull FabActionLayoutBinding fabLayout, @NonNull LinearLayout profileFirstPanel,
      @NonNull FrameLayout profileHeaderContainer, @NonNull NestedScrollView profileScroll,
      @NonNull LinearLayout profileSecondPanel, @NonNull Space space,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.fabLayout = fabLayout;
    this.profileFirstPanel = profileFirstPanel;
    this.profileHeaderContainer = profileHeaderContainer;
    this.profileScroll = profileScroll;
    this.profileSecondPanel = profileSecondPanel;
    this.space = space;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater give the root the
    // parent's layout params. The root is attached separately below, so bind still receives the
    // layout's own root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_profile_home_v2, parent, false);
    // A true flag with a null parent fails on the next line with a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHomeV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break from this labelled block leaves
    // id naming the view that was absent. The checks run in declaration order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.fabLayout;
      View fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }
      // Any exception raised while binding the nested layout passes straight out of bind before
      // the remaining lookups run.
      FabActionLayoutBinding binding_fabLayout = FabActionLayoutBinding.bind(fabLayout);

      id = R.id.profile_first_panel;
      LinearLayout profileFirstPanel = ViewBindings.findChildViewById(rootView, id);
      if (profileFirstPanel == null) {
        break missingId;
      }

      id = R.id.profile_header_container;
      FrameLayout profileHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderContainer == null) {
        break missingId;
      }

      id = R.id.profile_scroll;
      NestedScrollView profileScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileScroll == null) {
        break missingId;
      }

      id = R.id.profile_second_panel;
      LinearLayout profileSecondPanel = ViewBindings.findChildViewById(rootView, id);
      if (profileSecondPanel == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentProfileHomeV2Binding((FrameLayout) rootView, binding_fabLayout,
          profileFirstPanel, profileHeaderContainer, profileScroll, profileSecondPanel, space,
          swipe);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
