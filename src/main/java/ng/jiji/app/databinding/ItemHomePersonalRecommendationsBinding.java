/*
 * Binds item_home_personal_recommendations, where the LinearLayouts recommendations and
 * recommendations_block must both exist under the FrameLayout root or bind throws. The inflate
 * overloads produce the view tree and hand its root to bind, and callers then reach both
 * containers through the final public fields.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class ItemHomePersonalRecommendationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout recommendations;

  @NonNull
  public final LinearLayout recommendationsBlock;

  private ItemHomePersonalRecommendationsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout recommendations, @NonNull LinearLayout recommendationsBlock) {
    this.rootView = rootView;
    this.recommendations = recommendations;
    this.recommendationsBlock = recommendationsBlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePersonalRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePersonalRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_personal_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePersonalRecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores while fields use camel case, so recommendations_block below
      // is exposed as recommendationsBlock.
      id = R.id.recommendations;
      LinearLayout recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.id.recommendations_block;
      LinearLayout recommendationsBlock = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsBlock == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes both lookups and then fails here with
      // ClassCastException rather than the missing-view error.
      return new ItemHomePersonalRecommendationsBinding((FrameLayout) rootView, recommendations,
          recommendationsBlock);
    }
    // If recommendations is absent the search stops there, so the message names only that id even
    // when recommendations_block is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
