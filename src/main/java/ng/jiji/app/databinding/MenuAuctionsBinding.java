/*
 * Binds the menu_auctions toolbar layout, whose FrameLayout root holds a back image, a
 * MaterialCardView toolbar, a search EditText, a clear image and a notify-me image. Inflation and
 * binding follow one path: inflate builds the tree and calls bind. bind finds the five children in
 * declaration order and stops at the first one that is absent. Only a fully resolved tree yields
 * an instance, so its public fields are never null.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * A view binding class for the layout file {@code menu_auctions.xml}.
 *
 * <p>Clients should not create an instance of this class directly. Instances
 * are instead created through one of the static factory methods:
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, and
 * {@link #bind(View)}. Unless it is not possible, prefer using inflate methods
 * rather than bind whenever possible.
 */
public final class MenuAuctionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout, narrowing the
   * plain View type declared by the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final MaterialCardView menuAuctionsCvToolbar;

  @NonNull
  public final EditText menuAuctionsEtSearch;

  @NonNull
  public final AppCompatImageView menuAuctionsIvClear;

  @NonNull
  public final AppCompatImageView menuAuctionsIvNotifyMe;

  private MenuAuctionsBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView back,
      @NonNull MaterialCardView menuAuctionsCvToolbar, @NonNull EditText menuAuctionsEtSearch,
      @NonNull AppCompatImageView menuAuctionsIvClear,
      @NonNull AppCompatImageView menuAuctionsIvNotifyMe) {
    this.rootView = rootView;
    this.back = back;
    this.menuAuctionsCvToolbar = menuAuctionsCvToolbar;
    this.menuAuctionsEtSearch = menuAuctionsEtSearch;
    this.menuAuctionsIvClear = menuAuctionsIvClear;
    this.menuAuctionsIvNotifyMe = menuAuctionsIvNotifyMe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere; the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAuctionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes each failed lookup jump to the error code below with id still set to
    // the view that was not found. The success path returns from inside the block, so the code
    // after it runs only when a child is missing. For example, with back and the toolbar card
    // present but menu_auctions_et_search absent, bind stops there and the notify-me lookup never
    // runs.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.menu_auctions_cv_toolbar;
      MaterialCardView menuAuctionsCvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuAuctionsCvToolbar == null) {
        break missingId;
      }

      id = R.id.menu_auctions_et_search;
      EditText menuAuctionsEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuAuctionsEtSearch == null) {
        break missingId;
      }

      id = R.id.menu_auctions_iv_clear;
      AppCompatImageView menuAuctionsIvClear = ViewBindings.findChildViewById(rootView, id);
      if (menuAuctionsIvClear == null) {
        break missingId;
      }

      id = R.id.menu_auctions_iv_notify_me;
      AppCompatImageView menuAuctionsIvNotifyMe = ViewBindings.findChildViewById(rootView, id);
      if (menuAuctionsIvNotifyMe == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; binding a tree whose root is another ViewGroup type
      // throws ClassCastException here, after the child lookups have passed.
      return new MenuAuctionsBinding((FrameLayout) rootView, back, menuAuctionsCvToolbar,
          menuAuctionsEtSearch, menuAuctionsIvClear, menuAuctionsIvNotifyMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
