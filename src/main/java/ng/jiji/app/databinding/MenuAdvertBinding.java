/*
 * Binds the menu_advert layout: a title button, a favourite toggle with its icon and count, a
 * toolbar menu holder, a rounded background and a top shadow. Inflation produces the root
 * LinearLayout, and bind finds all seven children by id in a fixed order. The binding is built
 * only after every lookup succeeds, otherwise the first missing id is reported.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class MenuAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from snake_case ids: bg_gray_round_2 becomes bgGrayRound2, while bind still
   * looks it up as R.id.bg_gray_round_2.
   */
  @NonNull
  public final FrameLayout bgGrayRound2;

  @NonNull
  public final TextView favCount;

  @NonNull
  public final FrameLayout flToolbarMenu;

  @NonNull
  public final AppCompatImageView menuFav;

  /**
   * Typed as Button here, while the same R.id.title gives a TextView in ItemSearchRequestBinding.
   * The id is shared across layouts, and each binding takes its type from its own layout.
   */
  @NonNull
  public final Button title;

  /**
   * A LinearLayout found as a child, unlike the llBackground fields elsewhere, which are the root
   * itself.
   */
  @NonNull
  public final LinearLayout toggleFav;

  @NonNull
  public final View topShadow;

  private MenuAdvertBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgGrayRound2,
      @NonNull TextView favCount, @NonNull FrameLayout flToolbarMenu,
      @NonNull AppCompatImageView menuFav, @NonNull Button title, @NonNull LinearLayout toggleFav,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.bgGrayRound2 = bgGrayRound2;
    this.favCount = favCount;
    this.flToolbarMenu = flToolbarMenu;
    this.menuFav = menuFav;
    this.title = title;
    this.toggleFav = toggleFav;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by addView only when attachToParent is true. The parent may
    // be null only when no attaching is asked for.
    View root = inflater.inflate(R.layout.menu_advert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAdvertBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // The seven lookups run from bgGrayRound2 to topShadow. When several are missing, the
      // earliest one in this order is named.
      final FrameLayout bgGrayRound2 = ViewBindings.findChildViewById(rootView, R.id.bg_gray_round_2);
      if (bgGrayRound2 == null) {
        id = R.id.bg_gray_round_2;
        break missingId;
      }

      final TextView favCount = ViewBindings.findChildViewById(rootView, R.id.fav_count);
      if (favCount == null) {
        id = R.id.fav_count;
        break missingId;
      }

      final FrameLayout flToolbarMenu = ViewBindings.findChildViewById(rootView, R.id.flToolbarMenu);
      if (flToolbarMenu == null) {
        id = R.id.flToolbarMenu;
        break missingId;
      }

      final AppCompatImageView menuFav = ViewBindings.findChildViewById(rootView, R.id.menu_fav);
      if (menuFav == null) {
        id = R.id.menu_fav;
        break missingId;
      }

      final Button title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      final LinearLayout toggleFav = ViewBindings.findChildViewById(rootView, R.id.toggle_fav);
      if (toggleFav == null) {
        id = R.id.toggle_fav;
        break missingId;
      }

      final View topShadow = ViewBindings.findChildViewById(rootView, R.id.top_shadow);
      if (topShadow == null) {
        id = R.id.top_shadow;
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found.
      return new MenuAdvertBinding((LinearLayout) rootView, bgGrayRound2, favCount, flToolbarMenu,
          menuFav, title, toggleFav, topShadow);
    }
    // The numeric id of the first missing child becomes its resource name for the exception text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
