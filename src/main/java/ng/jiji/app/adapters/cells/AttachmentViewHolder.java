package ng.jiji.app.adapters.cells;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ng.jiji.app.R;
import ng.jiji.app.databinding.BlockItemAttachmentBinding;
import ng.jiji.app.pages.chat.entities.ImageAttachment;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.imageloader.utils.ImageLoadConfig;

/**
 * A chat message photo in the attachment strip (block_item_attachment): its picture and, while it
 * uploads, the upload progress. The cell is tagged with this holder and its clicks go to the
 * listener. Uploads sort by the order they were started in (setOrdered).
 */
public class AttachmentViewHolder extends RecyclerView.ViewHolder implements Comparable<AttachmentViewHolder> {

    public static final int LAYOUT = R.layout.block_item_attachment;

    public ImageAttachment attachment;

    private final BlockItemAttachmentBinding binding;
    private int order;
    private boolean uploading;

    public AttachmentViewHolder(View itemView, View.OnClickListener listener) {
        super(itemView);
        binding = BlockItemAttachmentBinding.bind(itemView);
        binding.attachment.setTag(this);
        binding.attachment.setOnClickListener(listener);
    }

    /**
     * Marks the holder as an upload that is started as number order.
     */
    public void setOrdered(int order) {
        this.order = order;
        this.uploading = true;
    }

    public void fill(ImageAttachment attachment) {
        this.attachment = attachment;
        ImageViewExtKt.loadImage(binding.pendingImage, attachment.getPath(), ImageLoadConfig.defaultConfig());
        binding.progressBar.setProgress(0f);
        binding.progressBar.setVisibility(uploading ? View.VISIBLE : View.GONE);
    }

    public boolean canBeCancelled() {
        return uploading;
    }

    public void updateProgress(int done, int total) {
        if (total > 0) {
            binding.progressBar.setProgressAnimated((float) done / total);
        }
    }

    public void setUploaded(long uploadedId) {
        uploading = false;
        attachment = new ImageAttachment(uploadedId, attachment.getPath());
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public int compareTo(@NonNull AttachmentViewHolder other) {
        return Integer.compare(order, other.order);
    }
}
