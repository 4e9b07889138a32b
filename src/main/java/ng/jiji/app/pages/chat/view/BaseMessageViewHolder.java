/*
 * Binds text chat messages with an optional image grid. fill puts the message text, turned into
 * HTML with clickable links, into the message view and tags the message panel with the item.
 * fillImages rebuilds the grid from the item's image URL array, using a layout chosen by image
 * count. A long press on the panel and a tap on any grid image both go to the click listener given
 * by the adapter, and each of those views carries the message as its tag, so fill must run before
 * the panel is long-pressed.
 */
package ng.jiji.app.pages.chat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.MessageProcessor;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONArray;

abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {

    private final View msgPanel;
    private final TextView message;
    private final FrameLayout grid;

    /**
     * Passed to the HTML text setter so taps on links in the message reach the caller; subclasses
     * can reach it too.
     */
    protected final TextUtils.ILinkClickListener linkClickListener;

    BaseMessageViewHolder(View v, View.OnClickListener imageClickListener, TextUtils.ILinkClickListener linkClickListener) {
        super(v);

        this.linkClickListener = linkClickListener;
        msgPanel = v.findViewById(R.id.msg_panel);
        message = v.findViewById(R.id.message);
        grid = v.findViewById(R.id.imageGrid);

        // The long press is forwarded to the image click listener with the panel as the view;
        // returning true consumes the event.
        msgPanel.setOnLongClickListener(v1 -> {
            imageClickListener.onClick(v1);
            return true;
        });
    }

    void fillImages(ChatMessageItem messageItem, View.OnClickListener imageClickListener) {
        // Starts from an empty grid each time, since a recycled holder may still hold the previous
        // message's image layout.
        grid.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(grid.getContext());

        JSONArray images = messageItem.getImages();
        if (images != null && images.length() > 0) {

            List<ImageView> imagesList = new ArrayList<>();
            // One to four images use a layout with exactly that many slots; more than four use the
            // five-images layout.
            switch (images.length()) {
                case 1: {
                    View view = inflater.inflate(R.layout.block_layout_chat_1_images, grid, false);
                    grid.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imagesList.add((ImageView) view.findViewById(R.id.image0));
                    break;
                }
                case 2: {
                    View view = inflater.inflate(R.layout.block_layout_chat_2_images, grid, false);
                    grid.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imagesList.add((ImageView) view.findViewById(R.id.image0));
                    imagesList.add((ImageView) view.findViewById(R.id.image1));
                    break;
                }
                case 3: {
                    View view = inflater.inflate(R.layout.block_layout_chat_3_images, grid, false);
                    grid.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imagesList.add((ImageView) view.findViewById(R.id.image0));
                    imagesList.add((ImageView) view.findViewById(R.id.image1));
                    imagesList.add((ImageView) view.findViewById(R.id.image2));
                    break;
                }
                case 4: {
                    View view = inflater.inflate(R.layout.block_layout_chat_4_images, grid, false);
                    grid.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imagesList.add((ImageView) view.findViewById(R.id.image0));
                    imagesList.add((ImageView) view.findViewById(R.id.image1));
                    imagesList.add((ImageView) view.findViewById(R.id.image2));
                    imagesList.add((ImageView) view.findViewById(R.id.image3));
                    break;
                }
                // Five or more images fill only four slots and add a count label; e.g. 7 images
                // give four thumbnails and the text "+4", computed as images.length() - 3.
                default: {
                    View view = inflater.inflate(R.layout.block_layout_chat_5_images, grid, false);
                    grid.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    imagesList.add((ImageView) view.findViewById(R.id.image0));
                    imagesList.add((ImageView) view.findViewById(R.id.image1));
                    imagesList.add((ImageView) view.findViewById(R.id.image2));
                    imagesList.add((ImageView) view.findViewById(R.id.image3));

                    TextView moreImagesText = view.findViewById(R.id.more_images);
                    moreImagesText.setText("+" + (images.length() - 3));
                    break;
                }
            }
            // Binds only as many URLs as there are slots, in array order. Each view gets the
            // message as its tag and the shared click listener, and its image loads with no
            // placeholder.
            for (int i = 0; i < imagesList.size(); i++) {
                String url = images.optString(i);
                ImageView imageView = imagesList.get(i);
                imageView.setTag(messageItem);
                imageView.setOnClickListener(imageClickListener);
                ImageViewExtKt.loadImage(imageView, url, ImageLoadConfig.noPlaceholder());
            }

            grid.setVisibility(View.VISIBLE);
        } else {
            // A null or empty image array hides the grid entirely.
            grid.setVisibility(View.GONE);
        }
    }

    void fill(ChatMessageItem messageItem, DateFormatter dateFormat, MessageProcessor processor) {

        if (messageItem.hasMessage()) {
            // The processed HTML is cached on the item, so link processing runs once per message
            // even when the row is bound again.
            if (messageItem.getHtmlMessage() == null) {
                messageItem.setHtmlMessage(processor.processMessageLinks(messageItem.getMessage()));
            }
            TextUtils.setTextViewHTMLWithLinks(message,
                    messageItem.getHtmlMessage(), true, linkClickListener
            );
            msgPanel.setTag(messageItem);
        } else {
            // Clears text left over from a recycled holder; the panel is still tagged so a long
            // press finds this message.
            message.setText("");
            msgPanel.setTag(messageItem);
        }
    }
}
