/*
 * Binds fragment_business_details: three LinearLayout sections plus a back image and a title text
 * whose ids use underscores. bind resolves the five ids in field order, stores each found view
 * through the private constructor, and throws naming the first missing id. Both inflate overloads
 * inflate the layout and then go through bind.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

/**
 * Binding for R.layout.fragment_business_details under a LinearLayout root.
 */
public final class FragmentBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llStores;

  @NonNull
  public final AppCompatImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarTvTitle;

  private FragmentBusinessDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llStores, @NonNull AppCompatImageView toolbarIvBack,
      @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.llCompany = llCompany;
    this.llDelivery = llDelivery;
    this.llStores = llStores;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned View is the LinearLayout
    // root that bind casts. With true, inflate would hand back parent instead.
    View root = inflater.inflate(R.layout.fragment_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is named in the error below.
    int id;
    missingId: {
      id = R.id.llCompany;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.llDelivery;
      LinearLayout llDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.llStores;
      LinearLayout llStores = ViewBindings.findChildViewById(rootView, id);
      if (llStores == null) {
        break missingId;
      }

      // Underscored ids map to camelCase fields: R.id.toolbar_iv_back fills toolbarIvBack, and the
      // error message would show the underscored name.
      id = R.id.toolbar_iv_back;
      AppCompatImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a root that is not a LinearLayout causes
      // ClassCastException only when every child id was found.
      return new FragmentBusinessDetailsBinding((LinearLayout) rootView, llCompany, llDelivery,
          llStores, toolbarIvBack, toolbarTvTitle);
    }
    // getResourceName gives a package:type/entry string, for example one ending in
    // id/toolbar_tv_title when the title view is the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
