/*
 * Draws the post-ad guides as an accordion. The guides array in the request's params becomes one
 * inflated row per guide, with the guide's blocks in a nested list. At most one guide is open at a
 * time. The open index lives in a field, and each title tap changes it and has showGuides rebuild
 * every row from scratch.
 */
package ng.jiji.app.pages.post_ad_guides.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.databinding.ItemGuidesGuideBinding;
import ng.jiji.app.databinding.ItemPostAdGuideHolderBinding;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.texts.TextUtils;

/**
 * The post-ad guides of a category (the request's params hold the guides reply, its extra the
 * index of the guide to open): one block per guide, whose title opens and closes its content.
 */
public class PostAdGuidesPage extends BasePage {

    /**
     * Integer.MIN_VALUE marks the index as not yet read from the request, and -1 means every guide
     * is closed.
     */
    private int expanded = Integer.MIN_VALUE;

    public PostAdGuidesPage() {
        super(R.layout.fragment_post_ad_guides);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.post_ad_guides);
    }

    @Override
    protected String getPageName() {
        return "PostAdGuides";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGuides(view);
    }

    private void showGuides(View view) {
        // The extra is read only once, so a rebuild after a toggle keeps the user's choice instead
        // of the starting index.
        if (expanded == Integer.MIN_VALUE) {
            try {
                // A missing or non-numeric extra opens the first guide, and an extra of "2" opens
                // the third.
                expanded = request == null || request.getExtra() == null ? 0 : Integer.parseInt(request.getExtra());
            } catch (NumberFormatException e) {
                expanded = 0;
            }
        }
        LinearLayout container = view.findViewById(R.id.llGuides);
        JSONObject params = request == null ? null : request.getParams();
        JSONArray guides = params == null ? null : params.optJSONArray("guides");
        // Old rows are removed first, since each call rebuilds all of them.
        container.removeAllViews();
        if (guides == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        for (int i = 0; i < guides.length(); i++) {
            JSONObject guide = guides.optJSONObject(i);
            if (guide == null) {
                // Entries that are not objects are skipped, but the index still counts them, so an
                // extra of "1" stays tied to the second array entry.
                continue;
            }
            ItemPostAdGuideHolderBinding holder = ItemPostAdGuideHolderBinding.inflate(inflater, container, false);
            holder.title.setText(TextUtils.html(guide.optString("title")));
            holder.blocks.setLayoutManager(new LinearLayoutManager(view.getContext()));
            holder.blocks.setAdapter(new BlocksAdapter(guide.optJSONArray("blocks")));
            final int index = i;
            holder.titleBlock.setOnClickListener(v -> {
                // Tapping the open guide closes them all (-1); tapping another guide opens it and
                // closes the previous one, so with guide 1 open, a tap on 3 gives 3.
                expanded = expanded == index ? -1 : index;
                showGuides(view);
            });
            // Taps on the title text are forwarded so that they toggle the guide just like taps on
            // the rest of its block.
            holder.title.setOnClickListener(v -> holder.titleBlock.performClick());
            boolean open = i == expanded;
            // The down arrow shows only on the open guide, and the right arrow only on closed
            // ones.
            holder.blocks.setVisibility(open ? View.VISIBLE : View.GONE);
            holder.bottomArrow.setVisibility(open ? View.VISIBLE : View.GONE);
            holder.rightArrow.setVisibility(open ? View.GONE : View.VISIBLE);
            container.addView(holder.getRoot());
        }
    }

    /** A guide's blocks: text with its picture when there is one. */
    private static class BlocksAdapter extends RecyclerView.Adapter<BlocksAdapter.Holder> {

        private final JSONArray blocks;

        BlocksAdapter(JSONArray blocks) {
            // A guide without blocks gets an empty list instead of null.
            this.blocks = blocks == null ? new JSONArray() : blocks;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemGuidesGuideBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject block = blocks.optJSONObject(position);
            // isNull is true for a missing key or a JSON null, so the picture is hidden then; a
            // non-object entry also hides the picture and clears the text.
            String image = block == null || block.isNull("image_url") ? null : block.optString("image_url");
            holder.binding.ivImage.setVisibility(image == null ? View.GONE : View.VISIBLE);
            if (image != null) {
                ImageViewExtKt.loadImage(holder.binding.ivImage, image, ImageLoadConfig.defaultConfig());
            }
            holder.binding.tvTitle.setText(block == null ? null : TextUtils.html(block.optString("text")));
        }

        @Override
        public int getItemCount() {
            return blocks.length();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemGuidesGuideBinding binding;

            Holder(ItemGuidesGuideBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
