/*
 * Binds the menu_advert_delivery layout: a title button and top shadow, plus an advert panel
 * holding a rounded image, a title and a place-and-date text. The inflate overloads hand the new
 * root to bind. bind requires six children by id in a fixed order, and wraps them with the root
 * LinearLayout only when every one is present.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.image.RoundedImageView;

public final class MenuAdvertDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view class, obtained through the generic lookup. A view of another class under
   * R.id.adImage throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final RoundedImageView adImage;

  @NonNull
  public final TextView adPlaceDate;

  @NonNull
  public final TextView adTitle;

  /**
   * Found by id under the root, so it is a separate view from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout advertPanel;

  @NonNull
  public final Button title;

  @NonNull
  public final View topShadow;

  private MenuAdvertDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView adImage, @NonNull TextView adPlaceDate, @NonNull TextView adTitle,
      @NonNull LinearLayout advertPanel, @NonNull Button title, @NonNull View topShadow) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adPlaceDate = adPlaceDate;
    this.adTitle = adTitle;
    this.advertPanel = advertPanel;
    this.title = title;
    this.topShadow = topShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAdvertDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The result is detached, and its root layout
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAdvertDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The later addView attaches the view, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_advert_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAdvertDeliveryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which the single error path reports.
    int id;
    missingId: {
      // Checked in the order adImage, adPlaceDate, adTitle, advertPanel, title, topShadow. For
      // example, if adTitle and topShadow are both missing, adTitle is named.
      final RoundedImageView adImage = ViewBindings.findChildViewById(rootView, R.id.adImage);
      if (adImage == null) {
        id = R.id.adImage;
        break missingId;
      }

      final TextView adPlaceDate = ViewBindings.findChildViewById(rootView, R.id.adPlaceDate);
      if (adPlaceDate == null) {
        id = R.id.adPlaceDate;
        break missingId;
      }

      final TextView adTitle = ViewBindings.findChildViewById(rootView, R.id.adTitle);
      if (adTitle == null) {
        id = R.id.adTitle;
        break missingId;
      }

      final LinearLayout advertPanel = ViewBindings.findChildViewById(rootView, R.id.advertPanel);
      if (advertPanel == null) {
        id = R.id.advertPanel;
        break missingId;
      }

      final Button title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      final View topShadow = ViewBindings.findChildViewById(rootView, R.id.top_shadow);
      if (topShadow == null) {
        id = R.id.top_shadow;
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a root of the wrong type.
      return new MenuAdvertDeliveryBinding((LinearLayout) rootView, adImage, adPlaceDate, adTitle,
          advertPanel, title, topShadow);
    }
    // id is set on every break path, so it names the child that failed the lookup.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
