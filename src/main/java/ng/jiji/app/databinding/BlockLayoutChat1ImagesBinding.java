/*
 * Binds the block_layout_chat_1_images layout, whose only view is its RoundedImageView root. That
 * root is exposed both through getRoot and as image0, so bind needs no child lookups and only
 * checks and casts the view it is given.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ng.jiji.app.R;
import ng.jiji.app.views.image.RoundedImageView;

public final class BlockLayoutChat1ImagesBinding implements ViewBinding {
    @NonNull
    private final RoundedImageView rootView;

    @NonNull
    public final RoundedImageView image0;

    private BlockLayoutChat1ImagesBinding(@NonNull RoundedImageView rootView,
            @NonNull RoundedImageView image0) {
        // Both fields receive the same RoundedImageView.
        this.rootView = rootView;
        this.image0 = image0;
    }

    @Override
    @NonNull
    public RoundedImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockLayoutChat1ImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the image view comes back detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockLayoutChat1ImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the RoundedImageView root rather than parent; addView
        // attaches it only when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.block_layout_chat_1_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockLayoutChat1ImagesBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no children to find, the root is the image; the cast throws ClassCastException if
        // the view passed in is not a RoundedImageView.
        RoundedImageView image0 = (RoundedImageView) rootView;
        return new BlockLayoutChat1ImagesBinding((RoundedImageView) rootView, image0);
    }
}
