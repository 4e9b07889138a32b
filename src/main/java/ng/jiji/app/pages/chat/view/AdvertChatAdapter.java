/*
 * Binds a chat's chronological items to RecyclerView rows for text, sticker and audio messages,
 * date splitters, contact prompts and alerts. getItemCount and getItemViewType must agree on the
 * extra rows. With no items there is at most one row: the slow-reply call prompt, or the
 * do-not-pay-in-advance card when buyer attention is on. With items, that card is appended at
 * position items.size() when buyer attention is on. setItems either diffs old and new lists with
 * DiffUtil or redraws everything. Audio rows are tracked per message so playback state and
 * progress can be pushed to the row currently showing that message.
 */
package ng.jiji.app.pages.chat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.WeakHashMap;

import ng.jiji.app.R;
import ng.jiji.app.pages.chat.MessageProcessor;
import ng.jiji.app.pages.chat.entities.ChatAlertsAndWarningsItem;
import ng.jiji.app.pages.chat.entities.ChatDateItem;
import ng.jiji.app.pages.chat.entities.ChatDraftMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatShowContactsItem;
import ng.jiji.app.pages.chat.entities.IChronologicalItem;
import ng.jiji.app.pages.chat.model.IStickerLoader;
import ng.jiji.app.views.contact.ContactButton;
import ng.jiji.audio.player.AudioPlayingState;
import ng.jiji.utils.dates.DateFormatter;
import ng.jiji.utils.texts.TextUtils;

public class AdvertChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * The list passed to setItems is kept as given; positions handed to DiffUtil and
	 * onBindViewHolder index into it directly.
	 */
	private List<IChronologicalItem> items;
	private final LayoutInflater inflater;
	private final View.OnClickListener clickListener;
	private final TextUtils.ILinkClickListener linkClickListener;
	private final IStickerLoader stickerProvider;
	private final DateFormatter dateFormatter;
	private final SeekBar.OnSeekBarChangeListener seekBarListener;
	private final MessageProcessor messageProcessor;
	/**
	 * Maps each message to the audio holder last bound to it; weak keys let an entry drop once its
	 * message item is no longer referenced elsewhere.
	 */
	private final WeakHashMap<ChatMessageItem, BaseAudioMessageViewHolder> playingViewHolders = new WeakHashMap<>();
	private IAllItemsShownListener itemsShownListener;
	/**
	 * Distance from the last item at which itemsShownListener fires; 0 means the last item itself.
	 */
	private int visibleThreshold = 0;

	private boolean isNeedToShowCallSlowReplyUser;
	/**
	 * The most recently created slow-reply holder, read by getShowPhoneButton.
	 */
	private ShowPhoneSlowReplyViewHolder slowReplyCallViewHolder;

	private boolean showBuyerAttention = false;

	public AdvertChatAdapter(Context context, DateFormatter dateFormatter,
	                         IStickerLoader stickerProvider,
	                         View.OnClickListener clickListener,
	                         TextUtils.ILinkClickListener linkClickListener,
	                         SeekBar.OnSeekBarChangeListener seekBarListener) {
		this.clickListener = clickListener;
		this.linkClickListener = linkClickListener;
		this.inflater = LayoutInflater.from( context );
		this.stickerProvider = stickerProvider;
		this.seekBarListener = seekBarListener;
		this.dateFormatter = dateFormatter;
		this.messageProcessor = new MessageProcessor();
	}

	public void setItemsShownListener(IAllItemsShownListener itemsShownListener, int visibleThreshold) {
		this.itemsShownListener = itemsShownListener;
		this.visibleThreshold = visibleThreshold;
	}

	@Override
	public int getItemCount() {
		// Empty list: the slow-reply prompt wins; otherwise the card is shown only if buyer
		// attention is on.
		if (this.items == null || this.items.isEmpty()) {
			if (isNeedToShowCallSlowReplyUser) {
				return 1;
			} else {
				return showBuyerAttention ? 1 : 0;
			}
		}
		// For example, 10 items with buyer attention on gives 11 rows, and row 10 is the card.
		return this.items.size() + (showBuyerAttention ? 1 : 0);
	}

	public void showCallSlowReplyUser(boolean isNeedToShow) {
		if (this.isNeedToShowCallSlowReplyUser != isNeedToShow) {
			this.isNeedToShowCallSlowReplyUser = isNeedToShow;
			// The change moves whole rows around, so a full redraw is used instead of a
			// position-based notify.
			notifyDataSetChanged();
		}
	}

	public void setItems(final List<IChronologicalItem> items, boolean animateChanges) {
		// A diff only makes sense between two non-empty lists; any other case does a full redraw.
		// The card row after the items is outside both diff lists, so diff positions match item
		// indexes.
		if ( animateChanges && this.items != null && !this.items.isEmpty() && items != null && !items.isEmpty() ) {
			final List<IChronologicalItem> oldItems = this.items;
			this.items = items;
			animateListChanges( oldItems, items );
		} else {
			this.items = items;
			notifyDataSetChanged();
		}
	}

	private void animateListChanges(final List<IChronologicalItem> oldItems, final List<IChronologicalItem> newItems) {
		if (oldItems == null || oldItems.isEmpty() || newItems == null || newItems.isEmpty()) {
			notifyDataSetChanged();
		} else {
			final DiffUtil.Callback diffUtilCallback = new DiffUtil.Callback() {
				@Override
				public int getOldListSize() {
					return oldItems.size();
				}

				@Override
				public int getNewListSize() {
					return newItems.size();
				}

				@Override
				public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
					final IChronologicalItem oldItem = oldItems.get( oldItemPosition );
					final IChronologicalItem newItem = newItems.get( newItemPosition );
					if ( oldItem.getClass() != newItem.getClass() ) return false;
					if ( oldItem instanceof ChatMessageItem )
						return ( (ChatMessageItem) newItem ).isMine() == ( (ChatMessageItem) oldItem ).isMine();
					return true;
				}

				@Override
				public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
					final IChronologicalItem oldItem = oldItems.get( oldItemPosition );
					final IChronologicalItem newItem = newItems.get( newItemPosition );
					if ( oldItem.getClass() != newItem.getClass() ) return false;
					// Draft rows are always reported as changed, so they are rebound on every
					// update.
					if ( oldItem instanceof ChatDraftMessageItem || newItem instanceof ChatDraftMessageItem )
						return false;
					if ( oldItem instanceof ChatMessageItem ) {
						if ( !( newItem instanceof ChatMessageItem ) ) return false;
						ChatMessageItem oldMessage = (ChatMessageItem) oldItem;
						ChatMessageItem newMessage = (ChatMessageItem) newItem;
						if ( oldMessage.getId() != newMessage.getId() ) return false;
						// Only the payload the old message has is compared, checked in the order
						// text, sticker, audio.
						if ( oldMessage.hasMessage() ) {
							if ( !oldMessage.getMessage().equals( newMessage.getMessage() ) ) return false;
						} else if ( oldMessage.hasSticker() ) {
							if ( !oldMessage.getStickerId().equals( newMessage.getStickerId() ) ) return false;
						} else if ( oldMessage.hasAudio() ) {
							if ( !oldMessage.getAudioFileUrl().equals( newMessage.getAudioFileUrl() ) ) return false;
						}
						// Status is compared only for the user's own messages; a change of status
						// on those rebinds the row.
						if ( oldMessage.isMine() ) {
							return oldMessage.getStatus() == newMessage.getStatus();
						} else {
							return true;
						}
					} else {
						// Non-message rows such as date splitters are unchanged when their raw
						// dates match.
						return oldItem.getDateRaw() == newItem.getDateRaw();
					}
				}
			};
			// calculateDiff runs on the calling thread, and its cost grows with both list sizes.
			final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff( diffUtilCallback );
			diffResult.dispatchUpdatesTo( this );
		}
	}

	private View inflate(int layoutID, ViewGroup parent) {
		return inflater.inflate( layoutID, parent, false );
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// View types are the holders' layout resource ids, so each LAYOUT constant is both the
		// type and the layout that is inflated.
		if (viewType == DoNotPayInAdvanceViewHolder.LAYOUT) {
			return new DoNotPayInAdvanceViewHolder(inflate(DoNotPayInAdvanceViewHolder.LAYOUT, parent));
		}
		if (viewType == MyStickerMessageViewHolder.LAYOUT) {
			return new MyStickerMessageViewHolder( inflate( MyStickerMessageViewHolder.LAYOUT, parent ), clickListener );
		}
		if (viewType == HimStickerMessageViewHolder.LAYOUT) {
			return new HimStickerMessageViewHolder( inflate( HimStickerMessageViewHolder.LAYOUT, parent ) );
		}
		if (viewType == MyAudioMessageViewHolder.LAYOUT) {
			return new MyAudioMessageViewHolder( inflate( MyAudioMessageViewHolder.LAYOUT, parent ), clickListener, seekBarListener );
		}
		if (viewType == HimAudioMessageViewHolder.LAYOUT) {
			return new HimAudioMessageViewHolder( inflate( HimAudioMessageViewHolder.LAYOUT, parent ), clickListener, seekBarListener );
		}
		if (viewType == MyMessageViewHolder.LAYOUT) {
			return new MyMessageViewHolder( inflate( MyMessageViewHolder.LAYOUT, parent ), clickListener, linkClickListener );
		}
		if (viewType == HimMessageViewHolder.LAYOUT) {
			return new HimMessageViewHolder( inflate( HimMessageViewHolder.LAYOUT, parent ), clickListener, linkClickListener );
		}
		if (viewType == DateSplitterViewHolder.LAYOUT) {
			return new DateSplitterViewHolder( inflate( DateSplitterViewHolder.LAYOUT, parent ) );
		}
		if (viewType == ShowContactsViewHolder.LAYOUT) {
			return new ShowContactsViewHolder( inflate( ShowContactsViewHolder.LAYOUT, parent ) );
		}
		if (viewType == AlertsAndWarningsViewHolder.LAYOUT) {
			return new AlertsAndWarningsViewHolder( inflate( AlertsAndWarningsViewHolder.LAYOUT, parent ) );
		}
		if (viewType == ShowPhoneSlowReplyViewHolder.LAYOUT) {
			// Kept so getShowPhoneButton can reach the button of the prompt that was created.
			slowReplyCallViewHolder = new ShowPhoneSlowReplyViewHolder( inflate( ShowPhoneSlowReplyViewHolder.LAYOUT, parent ), clickListener );
			return slowReplyCallViewHolder;
		}
		// Any unmatched type falls back to a date splitter row.
		return new DateSplitterViewHolder( inflater.inflate( DateSplitterViewHolder.LAYOUT, parent, false ) );
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// Rows at or beyond items.size() are the card or the empty-list prompt, which have nothing
		// to bind.
		if (this.items != null && position < this.items.size()) {
			// For example, with 30 items and a threshold of 5 the listener fires when position 24
			// is bound, and again whenever that position is rebound. Posting it runs the listener
			// after binding finishes.
			if ( itemsShownListener != null && position == (items.size() - 1 - visibleThreshold) )
				holder.itemView.post( () -> itemsShownListener.onItemShown() );
			if (holder instanceof DateSplitterViewHolder) {
				// The cast holds because getItemViewType sends every item that is not a message,
				// contacts or alert item to DateSplitterViewHolder, so such items must be
				// ChatDateItem.
				ChatDateItem item = (ChatDateItem) this.items.get(position);
				((DateSplitterViewHolder) holder).fill(item, this.dateFormatter);
			} else if (holder instanceof ShowContactsViewHolder) {
				ChatShowContactsItem item = (ChatShowContactsItem) this.items.get(position);
				((ShowContactsViewHolder) holder).fill(item);
			} else if (holder instanceof AlertsAndWarningsViewHolder) {
				ChatAlertsAndWarningsItem item = (ChatAlertsAndWarningsItem) this.items.get(position);
				((AlertsAndWarningsViewHolder) holder).fill(item);
			} else if (holder instanceof BaseMessageViewHolder) {
				ChatMessageItem item = (ChatMessageItem) this.items.get(position);
				((BaseMessageViewHolder) holder).fill(item, this.dateFormatter, messageProcessor);
				((BaseMessageViewHolder) holder).fillImages(item, this.clickListener);
				// A text-type row with neither text nor image is hidden.
				holder.itemView.setVisibility(!item.hasMessage() && !item.hasImage() ? View.GONE : View.VISIBLE);
			} else if (holder instanceof BaseStickerMessageViewHolder) {
				ChatMessageItem item = (ChatMessageItem) this.items.get(position);
				((BaseStickerMessageViewHolder) holder).fill(item, this.stickerProvider, this.dateFormatter);
			} else if (holder instanceof BaseAudioMessageViewHolder) {
				ChatMessageItem item = (ChatMessageItem) this.items.get(position);
				final BaseAudioMessageViewHolder audioMessageViewHolder = (BaseAudioMessageViewHolder) holder;
				audioMessageViewHolder.fill(item, this.dateFormatter);
				// A recycled holder may still be mapped to its previous message; removing that
				// entry stops updates for the old message from reaching this row.
				playingViewHolders.values().remove( audioMessageViewHolder );
				playingViewHolders.put( item, audioMessageViewHolder );
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (this.items == null || this.items.isEmpty()) {
			// Matches getItemCount: with no items, the single row is either the prompt or the
			// card.
			return isNeedToShowCallSlowReplyUser ? ShowPhoneSlowReplyViewHolder.LAYOUT : DoNotPayInAdvanceViewHolder.LAYOUT;
		}

		if (position == this.items.size()) {
			return DoNotPayInAdvanceViewHolder.LAYOUT;
		} else {
			Object item = this.items.get(position);
			if (item instanceof ChatMessageItem) {
				ChatMessageItem chat = (ChatMessageItem) item;
				// Sticker is checked before audio, so a message with both is shown as a sticker.
				if ( chat.hasSticker() ) {
					return chat.isMine() ? MyStickerMessageViewHolder.LAYOUT : HimStickerMessageViewHolder.LAYOUT;
				}
				if ( chat.hasAudio() ) {
					return chat.isMine() ? MyAudioMessageViewHolder.LAYOUT : HimAudioMessageViewHolder.LAYOUT;
				}
				return chat.isMine() ? MyMessageViewHolder.LAYOUT : HimMessageViewHolder.LAYOUT;
			} else if (item instanceof ChatShowContactsItem) {
				return ShowContactsViewHolder.LAYOUT;
			} else if (item instanceof ChatAlertsAndWarningsItem) {
				return AlertsAndWarningsViewHolder.LAYOUT;
			} else {
				return DateSplitterViewHolder.LAYOUT;
			}
		}
	}

	public ContactButton getShowPhoneButton() {
		// Null until the slow-reply row has been created at least once.
		return slowReplyCallViewHolder != null ? slowReplyCallViewHolder.getShowPhoneButton() : null;
	}

	public void showAudioMessageState(final ChatMessageItem messageItem, final AudioPlayingState state) {
		// Does nothing when no bound row is mapped to this message; the lookup uses the item's
		// equals and hashCode.
		final BaseAudioMessageViewHolder ivh = playingViewHolders.get( messageItem );
		if ( ivh != null ) {
			ivh.setPlayingState( state );
		}
	}

	public void showAudioPlayingProgress(final ChatMessageItem messageItem, final int milliseconds, final int max) {
		final BaseAudioMessageViewHolder ivh = playingViewHolders.get( messageItem );
		if ( ivh != null ) {
			ivh.setPlayingProgress( milliseconds, max );
		}
	}

	public void setShowBuyerAttention(boolean showBuyerAttention) {
		// Adding or removing the card changes the row count, so all rows are refreshed.
		if (this.showBuyerAttention != showBuyerAttention) {
			this.showBuyerAttention = showBuyerAttention;
			notifyDataSetChanged();
		}
	}

	/**
	 * Card row with a static layout and no data to bind.
	 */
	private static class DoNotPayInAdvanceViewHolder extends RecyclerView.ViewHolder {
		static final int LAYOUT = R.layout.item_do_not_pay_in_advance;

		DoNotPayInAdvanceViewHolder(@NonNull View itemView) {
			super(itemView);
		}
	}

}
