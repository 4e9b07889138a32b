/*
 * Feeds a list of sticker ids into StickerViewHolder rows. Each row draws its sticker through the
 * shared sticker loader and reports taps to one click listener. The list is replaced wholesale and
 * redrawn in full.
 */
package ng.jiji.app.pages.chat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ng.jiji.app.pages.chat.model.IStickerLoader;

public class ChatStickerAdapter extends RecyclerView.Adapter<StickerViewHolder> {

    private LayoutInflater inflater;
    private IStickerLoader stickerProvider;
    private List<String> stickers;
    private View.OnClickListener listener;

    public ChatStickerAdapter(Context context, IStickerLoader stickerProvider, View.OnClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.stickerProvider = stickerProvider;
        setHasStableIds(true);
    }

    /**
     * A null list shows no items; the list reference is kept as given and not copied.
     */
    public void setStickers(List<String> stickers) {
        this.stickers = stickers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(inflater.inflate(StickerViewHolder.LAYOUT, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        String sticker = stickers.get(position);
        holder.showSticker(stickerProvider, sticker);
    }

    @Override
    public int getItemCount() {
        return stickers == null ? 0 : stickers.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the sticker string's hash, so ids stay stable only while each sticker
        // string in the list is distinct.
        return stickers.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 1;
    }
}
