/*
 * Holds typed references to an app bar layout whose root is a Material AppBarLayout, also exposed
 * as appBar. It contains a MaterialToolbar, a MaterialCardView, a search EditText and three
 * AppCompatImageView icons. inflate builds R.layout.app_bar_auctions and passes its root to bind,
 * which returns the binding only when all six children are found.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

public final class AppBarAuctionsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Refers to the root itself rather than a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView cvToolbar;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClearSearch;

  @NonNull
  public final AppCompatImageView ivNotifyMe;

  @NonNull
  public final MaterialToolbar vToolbar;

  private AppBarAuctionsBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView cvToolbar, @NonNull EditText etSearchBar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClearSearch,
      @NonNull AppCompatImageView ivNotifyMe, @NonNull MaterialToolbar vToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cvToolbar = cvToolbar;
    this.etSearchBar = etSearchBar;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivNotifyMe = ivNotifyMe;
    this.vToolbar = vToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView after inflation, so parent must
   * then be non-null. The returned binding is for the app bar, not the parent.
   */
  @NonNull
  public static AppBarAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarAuctionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not an AppBarLayout fails with
      // ClassCastException before any missing-view check runs.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // The order of these checks decides which id is reported when more than one is missing:
      // cvToolbar first, vToolbar last.
      id = R.id.cvToolbar;
      MaterialCardView cvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvToolbar == null) {
        break missingId;
      }

      id = R.id.etSearchBar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      AppCompatImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivNotifyMe;
      AppCompatImageView ivNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyMe == null) {
        break missingId;
      }

      id = R.id.vToolbar;
      MaterialToolbar vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      return new AppBarAuctionsBinding((AppBarLayout) rootView, appBar, cvToolbar, etSearchBar,
          ivBack, ivClearSearch, ivNotifyMe, vToolbar);
    }
    // Only reached through a break; getResourceName converts the stored id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
