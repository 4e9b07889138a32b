package ng.jiji.app.adapters.cells;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.databinding.BlockItemAttachmentBinding;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.imageloader.ImageLoader;
import ng.jiji.imageloader.utils.ImageLoadConfig;

/**
 * One image of the chat's attachment strip: the picture, and a round progress while it uploads.
 * A click reaches the listener with this holder as the view's tag. Holders sort by the order
 * number setOrdered gave them.
 */
public class AttachmentViewHolder extends RecyclerView.ViewHolder implements Comparable<AttachmentViewHolder> {

    public static final int LAYOUT = R.layout.block_item_attachment;

    private final BlockItemAttachmentBinding binding;

    public ImageAttachment attachment;

    private int order;
    private boolean uploaded;

    public AttachmentViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        binding = BlockItemAttachmentBinding.bind(itemView);
        itemView.setTag(this);
        itemView.setOnClickListener(listener);
    }

    public void setOrdered(int order) {
        this.order = order;
    }

    /**
     * Shows the attachment. One with a server id is already uploaded; id -1 marks an upload in
     * progress.
     */
    public void fill(ImageAttachment attachment) {
        this.attachment = attachment;
        uploaded = attachment.getId() > 0;
        binding.progressBar.setVisibility(uploaded ? View.GONE : View.VISIBLE);
        binding.progressBar.setProgress(0f);
        ImageLoader.getInstance(itemView.getContext())
                .load(binding.pendingImage, attachment.getPath(), ImageLoadConfig.defaultConfig());
    }

    public boolean canBeCancelled() {
        return !uploaded;
    }

    public void updateProgress(int done, int total) {
        if (total > 0) {
            binding.progressBar.setProgressAnimated(done / (float) total);
        }
    }

    public void setUploaded(long id) {
        attachment = new ImageAttachment(id, attachment.getPath());
        uploaded = true;
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public int compareTo(@NonNull AttachmentViewHolder other) {
        return Integer.compare(order, other.order);
    }
}
