/*
 * Holds the views of one values-attribute block: a RecyclerView list and a show-more card with its
 * icon and text. inflate creates the layout and passes its root to bind, which looks up the four
 * children in order and only then builds the instance, so every public field is non-null once an
 * object exists. No state is kept beyond these final references.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ng.jiji.app.R;

/**
 * Binding for R.layout.item_advert_details_values_attribute under a LinearLayout root.
 */
public final class ItemAdvertDetailsValuesAttributeBinding implements ViewBinding {
  /**
   * This is the same object bind was given, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvShowMore;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvShowMore;

  private ItemAdvertDetailsValuesAttributeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvShowMore, @NonNull ImageView ivShowMore,
      @NonNull RecyclerView rvList, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.cvShowMore = cvShowMore;
    this.ivShowMore = ivShowMore;
    this.rvList = rvList;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertDetailsValuesAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertDetailsValuesAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_advert_details_values_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertDetailsValuesAttributeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id still
    // set. For example, if rvList is missing, cvShowMore and ivShowMore were found, id equals
    // R.id.rvList, and the message names rvList.
    missingId: {
      id = R.id.cvShowMore;
      MaterialCardView cvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (cvShowMore == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      return new ItemAdvertDetailsValuesAttributeBinding((LinearLayout) rootView, cvShowMore,
          ivShowMore, rvList, tvShowMore);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
