/*
 * Binds the block_home_top_banners layout, a LinearLayout root with one required child,
 * bannerContainer, which is also a LinearLayout. bind makes a single lookup and throws at once if
 * the child is absent, so the returned binding always holds both views.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class BlockHomeTopBannersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bannerContainer;

    private BlockHomeTopBannersBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bannerContainer) {
        // rootView and bannerContainer are different views: the container is a descendant found by
        // id, not the root itself.
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockHomeTopBannersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockHomeTopBannersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the returned view the layout root while parent still shapes its layout
        // params; addView attaches it only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.block_home_top_banners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockHomeTopBannersBinding bind(@NonNull View rootView) {
        int id = R.id.bannerContainer;
        // The child is looked up among the root's descendants by id and cast to LinearLayout on
        // assignment.
        LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
        if (bannerContainer == null) {
            // getResourceName turns the id into a readable name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BlockHomeTopBannersBinding((LinearLayout) rootView, bannerContainer);
    }
}
