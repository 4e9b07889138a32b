/*
 * Binds the block_item_attachment layout, whose FrameLayout root is itself exposed as attachment.
 * The root holds two required children: an ImageView and a RoundProgressBar from the app's own
 * view package. inflate builds the tree and calls bind, which casts the root, finds both children
 * by id, and throws on the first one that is missing, so every field of a returned binding is set.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;
import ng.jiji.app.views.progress.RoundProgressBar;

public final class BlockItemAttachmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout attachment;

    @NonNull
    public final ImageView pendingImage;

    @NonNull
    public final RoundProgressBar progressBar;

    private BlockItemAttachmentBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout attachment, @NonNull ImageView pendingImage,
            @NonNull RoundProgressBar progressBar) {
        // rootView and attachment are the same object, as set up in bind.
        this.rootView = rootView;
        this.attachment = attachment;
        this.pendingImage = pendingImage;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root rather than parent; addView
        // attaches it only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.block_item_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockItemAttachmentBinding bind(@NonNull View rootView) {
        // The root itself serves as attachment; this cast throws ClassCastException if the root is
        // not a FrameLayout.
        FrameLayout attachment = (FrameLayout) rootView;

        // id holds the lookup in progress, so the error path can name the missing view.
        int id;
        // A failed lookup breaks out of this block to the throw; if both views are missing, only
        // pendingImage is reported because it is checked first.
        missingId: {
            id = R.id.pendingImage;
            ImageView pendingImage = ViewBindings.findChildViewById(rootView, id);
            if (pendingImage == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Cast on assignment to the custom RoundProgressBar; a different view class under this
            // id throws ClassCastException.
            RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new BlockItemAttachmentBinding((FrameLayout) rootView, attachment, pendingImage,
                    progressBar);
        }
        // getResourceName turns the id left by the break into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
