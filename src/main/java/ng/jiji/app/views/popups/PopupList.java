/*
 * Builds and shows a one-shot dropdown of arbitrary items, configured through chained setters that
 * start from withItems. An item adapter must be set, either a custom one or the default one driven
 * by an IItemResolver, before show is called. show inflates one row per item through that adapter,
 * puts a splitter between rows, and opens a PopupWindow at the anchor. Each row carries its item
 * as its tag, so a tap dismisses the popup and hands that item to the click listener.
 */
package ng.jiji.app.views.popups;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.widget.PopupWindowCompat;

import java.util.List;

import ng.jiji.app.R;

public class PopupList<Item> implements View.OnClickListener {

	private Context context;
	private boolean matchAnchorWidth = false;
	private IItemListAdapter<Item> itemListAdapter;
	private int splitterLayout = R.layout.popup_splitter_item;
	private List<Item> items;
	private PopupWindow popup;
	private IItemClickListener<Item> listener;

	private PopupList(Context context) {
		this.context = context;
	}

	public static<Item> PopupList<Item> withItems(Context context, List<Item> items) {
		return new PopupList<Item>(context)
				.items(items);
	}

	public PopupList<Item> items(List<Item> items) {
		this.items = items;
		return this;
	}

	public PopupList<Item> matchAnchorWidth(boolean value) {
		matchAnchorWidth = value;
		return this;
	}

	public PopupList<Item> customItemListAdapter(IItemListAdapter<Item> adapter) {
		this.itemListAdapter = adapter;
		return this;
	}

	public PopupList<Item> defaultItemListAdapter(final IItemResolver<Item> itemResolver) {
		itemListAdapter = new IItemListAdapter<Item>() {
			@Override
			public int getItemLayout(Item item, int index) {
				return R.layout.popup_list_item;
			}

			// Fills the default row: text comes from the resolver, and the icon view, if the
			// layout has one, is shown only for a nonzero drawable id and set to GONE otherwise.
			@Override
			public void bind(View view, Item item, int index) {
				((TextView) view.findViewById(R.id.text)).setText(itemResolver.getItemText(item));
				ImageView icon = (ImageView) view.findViewById(R.id.icon);
				if (icon != null) {
					int iconId = itemResolver.getItemIcon(item);
					icon.setVisibility(iconId != 0 ? View.VISIBLE : View.GONE);
					if (iconId != 0) {
						icon.setImageResource(iconId);
					}
				}
			}
		};
		return this;
	}

	public PopupList<Item> splitterLayout(int layout) {
		this.splitterLayout = layout;
		return this;
	}

	public PopupList<Item> listener(IItemClickListener<Item> listener) {
		this.listener = listener;
		return this;
	}


	public void show(View anchor) {
		show(anchor, 0, 0);
	}

	public void show(View anchor, int xOffset, int yOffset) {
		LayoutInflater inflater = LayoutInflater.from(context);

		View content = inflater.inflate(R.layout.popup_container, null, false);
		// A width of 0 means the anchor has not been laid out yet, so the frame then keeps its own
		// width.
		if (matchAnchorWidth && anchor.getWidth() > 0) {
			View popupFrame = content.findViewById(R.id.popup_frame);
			ViewGroup.LayoutParams params = popupFrame.getLayoutParams();
			params.width = anchor.getWidth();
			popupFrame.setLayoutParams(params);
		}
		LinearLayout listLayout = (LinearLayout) content.findViewById(R.id.list_container);
		int listIndex = 0;
		for (Item item : items) {
			View itemView = inflater.inflate(itemListAdapter.getItemLayout(item, listIndex), listLayout, false);
			itemView.setTag(item);
			itemView.setOnClickListener(this);
			itemListAdapter.bind(itemView, item, listIndex);

			// The index is tested before it is incremented, so the first row gets no splitter and
			// every later row is preceded by one; three items give row, splitter, row, splitter,
			// row.
			if (listIndex++ > 0) {
				View splitter = inflater.inflate(splitterLayout, (ViewGroup) listLayout, false);
				listLayout.addView(splitter);
			}
			listLayout.addView(itemView);
		}

		popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setTouchable(true);
		popup.setFocusable(false);
		popup.setOutsideTouchable(true);
		PopupWindowCompat.setWindowLayoutType(popup, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        try {
            int[] anchorCoords = new int[]{0, 0};
            anchor.getLocationInWindow(anchorCoords);
            // Opens the list upward when the anchor's vertical centre lies in the lower half of
            // the screen. The offset then rises by the anchor height, about 45dp per item and a
            // 10dp gap; with three items, density 2 and a 40px anchor, yOffset falls by 40 + 270 +
            // 20 = 330.
            if (anchorCoords[1] + anchor.getHeight() / 2f > context.getResources().getDisplayMetrics().heightPixels / 2f) {
                //make it look up
                yOffset -= anchor.getHeight();
                yOffset -= (int) (items.size() * context.getResources().getDisplayMetrics().density * 45f);
                yOffset -= 10f * context.getResources().getDisplayMetrics().density;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        popup.showAsDropDown(anchor,xOffset,yOffset, Gravity.TOP | Gravity.START);
	}

	@Override
	public void onClick(View view) {
		// popup holds the window from the latest show, so only that window is dismissed.
		popup.dismiss();
		if (listener != null) {
			listener.onClick((Item) view.getTag());
		}
	}


	public interface IItemListAdapter<Item> {
		int getItemLayout(Item item, int itemIndex);
		void bind(View itemView, Item item, int itemIndex);
	}

	public interface IItemResolver<Item> {
		CharSequence getItemText(Item item);
		@DrawableRes int getItemIcon(Item item);
	}

	public interface IItemClickListener<Item> {
		void onClick(Item item);
	}
}
