/*
 * Binds the fragment_auction_intro layout, whose FrameLayout root contains nine required views:
 * five TextViews, two ImageViews, a ScrollView and a SwipeRefreshLayout. Callers normally use
 * inflate, which inflates the layout detached and passes the root to bind. bind looks the nine ids
 * up in order and throws on the first one missing.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class FragmentAuctionIntroBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the public fields are the views bind found beneath it,
   * and all are non-null once construction succeeds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView forBuyer;

  @NonNull
  public final TextView forSeller;

  @NonNull
  public final ImageView logoBuyers;

  @NonNull
  public final ImageView logoSellers;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView textContentBuyers;

  @NonNull
  public final TextView textContentSellers;

  @NonNull
  public final TextView verifyDocs;

  private FragmentAuctionIntroBinding(@NonNull FrameLayout rootView, @NonNull TextView forBuyer,
      @NonNull TextView forSeller, @NonNull ImageView logoBuyers, @NonNull ImageView logoSellers,
      @NonNull ScrollView scrollView, @NonNull SwipeRefreshLayout swipe,
      @NonNull TextView textContentBuyers, @NonNull TextView textContentSellers,
      @NonNull TextView verifyDocs) {
    this.rootView = rootView;
    this.forBuyer = forBuyer;
    this.forSeller = forSeller;
    this.logoBuyers = logoBuyers;
    this.logoSellers = logoSellers;
    this.scrollView = scrollView;
    this.swipe = swipe;
    this.textContentBuyers = textContentBuyers;
    this.textContentSellers = textContentSellers;
    this.verifyDocs = verifyDocs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no LayoutParams for the root from its
   * layout attributes. The caller must attach getRoot to a container itself.
   */
  @NonNull
  public static FragmentAuctionIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionIntroBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. For example, if only verifyDocs is missing, all
    // eight earlier lookups succeed and id ends as R.id.verifyDocs when the block breaks.
    int id;
    missingId: {
      id = R.id.forBuyer;
      TextView forBuyer = ViewBindings.findChildViewById(rootView, id);
      if (forBuyer == null) {
        break missingId;
      }

      id = R.id.forSeller;
      TextView forSeller = ViewBindings.findChildViewById(rootView, id);
      if (forSeller == null) {
        break missingId;
      }

      id = R.id.logoBuyers;
      ImageView logoBuyers = ViewBindings.findChildViewById(rootView, id);
      if (logoBuyers == null) {
        break missingId;
      }

      id = R.id.logoSellers;
      ImageView logoSellers = ViewBindings.findChildViewById(rootView, id);
      if (logoSellers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.textContentBuyers;
      TextView textContentBuyers = ViewBindings.findChildViewById(rootView, id);
      if (textContentBuyers == null) {
        break missingId;
      }

      id = R.id.textContentSellers;
      TextView textContentSellers = ViewBindings.findChildViewById(rootView, id);
      if (textContentSellers == null) {
        break missingId;
      }

      id = R.id.verifyDocs;
      TextView verifyDocs = ViewBindings.findChildViewById(rootView, id);
      if (verifyDocs == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the FrameLayout cast assumes the layout
      // root has that type.
      return new FragmentAuctionIntroBinding((FrameLayout) rootView, forBuyer, forSeller, logoBuyers,
          logoSellers, scrollView, swipe, textContentBuyers, textContentSellers, verifyDocs);
    }
    // getResourceName converts the numeric id to its readable resource name for the message. The
    // NullPointerException reports a layout that lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
