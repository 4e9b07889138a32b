/*
 * Maps fragment_advert to two ImageViews, a RecyclerView and a TextView, all final and non-null,
 * under a LinearLayout root. Construction goes only through bind, which both inflate overloads
 * call after creating the tree. A layout change that drops one of these ids therefore surfaces as
 * an exception at inflation time rather than as a null field later.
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

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_advert under a LinearLayout root.
 */
public final class FragmentAdvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFavoriteCount;

  private FragmentAdvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvList, @NonNull TextView tvFavoriteCount) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivMore = ivMore;
    this.rvList = rvList;
    this.tvFavoriteCount = tvFavoriteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added somewhere. attachToParent false keeps the three-argument method from calling addView
    // on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advert, parent, false);
    if (attachToParent) {
      // This is reached only with attachToParent true, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      // The rvList id also appears in fragment_home, but the lookup searches only under this
      // rootView, so it resolves to this layout's list.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      return new FragmentAdvertBinding((LinearLayout) rootView, ivFavorite, ivMore, rvList,
          tvFavoriteCount);
    }
    // If every view but tvFavoriteCount is found, id is R.id.tvFavoriteCount at this point, and
    // its resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
