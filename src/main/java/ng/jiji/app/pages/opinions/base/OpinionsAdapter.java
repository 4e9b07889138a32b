/*
 * Binds opinions to RecyclerView rows under BaseHeaderFooterAdapter's header and footer. setItems
 * replaces the whole list and redraws it. Each bind reads the item's JSON form for the author,
 * rating, date, text, likes and the first replies. It also decides whether the reply and appeal
 * buttons show and points them at the same click listener, with the row's OpinionItem as their
 * tag.
 */
package ng.jiji.app.pages.opinions.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.views.adapters.BaseHeaderFooterAdapter;
import ng.jiji.bl_entities.opinion.OpinionItem;

/**
 * Opinion rows: author, rating, date, text and up to maxReplies of its replies. Received feedback
 * rows also offer the reply and appeal buttons. Taps on a row's buttons go to the listener with the
 * OpinionItem as the view's tag.
 */
public class OpinionsAdapter extends BaseHeaderFooterAdapter<OpinionsAdapter.OpinionViewHolder> {

    /**
     * Receives taps on the reply and appeal buttons of every row.
     */
    private final View.OnClickListener listener;
    private final int maxReplies;
    private final List<OpinionItem> items = new ArrayList<>();
    /**
     * False until setReceivedFeedback(true), so reply and appeal buttons stay hidden by default.
     */
    private boolean receivedFeedback;

    public OpinionsAdapter(View.OnClickListener listener, int maxReplies) {
        this.listener = listener;
        this.maxReplies = maxReplies;
    }

    public void setReceivedFeedback(boolean receivedFeedback) {
        this.receivedFeedback = receivedFeedback;
    }

    /**
     * The items are copied into this adapter's own list; null just empties it.
     */
    public void setItems(List<OpinionItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemsCount() {
        return items.size();
    }

    @Override
    protected OpinionViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OpinionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_opinion, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(@NonNull OpinionViewHolder holder, int itemPosition) {
        OpinionItem item = items.get(itemPosition);
        JSONObject json = item.toJSON();
        holder.userName.setText(json.optString("user_name"));
        // The rating comes from "rating", falling back to the item's type, then to an empty
        // string.
        String rating = json.optString("rating", item.getType() == null ? "" : item.getType());
        // Anything other than "bad" or "neutral", an empty rating included, shows as good and in
        // green.
        holder.rating.setText("bad".equals(rating) ? R.string.opinion_bad
                : "neutral".equals(rating) ? R.string.opinion_neutral : R.string.opinion_good);
        holder.rating.setTextColor(holder.itemView.getResources().getColor(
                "bad".equals(rating) ? R.color.red50 : "neutral".equals(rating) ? R.color.grey50 : R.color.green50));
        holder.date.setText(json.optString("date_created"));
        holder.text.setText(json.optString("text"));
        // A missing count shows as 0.
        holder.likes.setText(String.valueOf(json.optInt("likes_count")));
        holder.likes.setActivated(json.optBoolean("liked"));

        // Holders are recycled, so the reply lines of the previous item must be removed before new
        // ones are added.
        holder.replies.removeAllViews();
        JSONArray replies = json.optJSONArray("replies");
        // For example, 5 replies with maxReplies 3 show 3; a missing array shows none.
        int shown = replies == null ? 0 : Math.min(replies.length(), maxReplies);
        for (int i = 0; i < shown; i++) {
            JSONObject reply = replies.optJSONObject(i);
            // Entries that aren't objects are skipped, so fewer lines than shown may appear.
            if (reply == null) continue;
            TextView line = new TextView(holder.itemView.getContext());
            line.setText(reply.optString("user_name") + ": " + reply.optString("text"));
            holder.replies.addView(line);
        }
        holder.replies.setVisibility(shown > 0 ? View.VISIBLE : View.GONE);

        boolean canReply = receivedFeedback && maxReplies > 0;
        holder.reply.setVisibility(canReply ? View.VISIBLE : View.GONE);
        // The tag is set on every bind, so a tap refers to the item bound now, not to one this
        // recycled holder showed before.
        holder.reply.setTag(item);
        holder.reply.setOnClickListener(listener);
        // Appeal is offered on received feedback rated anything but good; for example, a neutral
        // opinion shows it.
        holder.appeal.setVisibility(receivedFeedback && !"good".equals(rating) ? View.VISIBLE : View.GONE);
        holder.appeal.setTag(item);
        holder.appeal.setOnClickListener(listener);
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    static class OpinionViewHolder extends RecyclerView.ViewHolder {
        final TextView userName;
        final TextView rating;
        final TextView date;
        final TextView text;
        final TextView likes;
        final LinearLayout replies;
        final TextView reply;
        final TextView appeal;

        OpinionViewHolder(View view) {
            super(view);
            userName = view.findViewById(R.id.opinion_user_name);
            rating = view.findViewById(R.id.opinion_rating);
            date = view.findViewById(R.id.opinion_date);
            text = view.findViewById(R.id.opinion_text);
            likes = view.findViewById(R.id.opinion_like);
            replies = view.findViewById(R.id.opinion_replies);
            reply = view.findViewById(R.id.opinion_reply);
            appeal = view.findViewById(R.id.opinion_appeal);
        }
    }
}
