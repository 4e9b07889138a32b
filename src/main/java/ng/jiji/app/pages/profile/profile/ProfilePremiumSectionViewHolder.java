/*
 * Shows the premium profile section in one of three states: a row of subscription chips, a
 * cashback balance, or the base section text when there is neither. The private bind counts
 * non-future boost subscriptions plus all top subscriptions. When that count is positive, it fills
 * firstPanel with at most panelsInRow items: boosts first, then an optional WhatsApp icon, then
 * tops. The last slot becomes a "+N" chip when more items remain than fit.
 */
package ng.jiji.app.pages.profile.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;

import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.pages.premium.mysubscription.model.BoostPremiumSubscription;
import ng.jiji.app.pages.premium.mysubscription.model.TopPremiumSubscription;
import ng.jiji.utils.ext.PrimitivesKt;

class ProfilePremiumSectionViewHolder extends ProfileSectionViewHolder {

  static final int LAYOUT = R.layout.item_profile_premium_section_v2;

  private final LinearLayout firstPanel;
  private final TextView balance;
  private final TextView description;
  private final TextView label;
  private final Group subscriptionGroup;
  private final Group balanceGroup;

  ProfilePremiumSectionViewHolder(View itemView, View.OnClickListener listener) {
    super(itemView, listener);

    firstPanel = itemView.findViewById(R.id.first_panel);
    balance = itemView.findViewById(R.id.group_title);
    description = itemView.findViewById(R.id.group_description);
    label = itemView.findViewById(R.id.label);
    subscriptionGroup = itemView.findViewById(R.id.subscription_group);
    balanceGroup = itemView.findViewById(R.id.first_group);
  }

  @Override
  void bind(ProfileSectionViewModel data) {
    super.bind(data);

    // Any other view model keeps only the base binding.
    if (data instanceof ProfilePremiumSectionViewModel) {
      ProfilePremiumSectionViewModel sectionViewModel = (ProfilePremiumSectionViewModel) data;
      bind(sectionViewModel.getBoostPackages(), sectionViewModel.getBalanceTops(), sectionViewModel.getCashback(), sectionViewModel.isWhatsapp());
    }
  }

  private void bind(List<BoostPremiumSubscription> boostSubscriptions,
                    List<TopPremiumSubscription> topSubscriptions,
                    String cashback,
                    boolean isWhatsapp) {
    // All three states start hidden, so a rebind shows only the one chosen below.
    text.setVisibility(View.GONE);
    balanceGroup.setVisibility(View.GONE);
    subscriptionGroup.setVisibility(View.GONE);

    int count = 0;
    if (boostSubscriptions != null) {
      // Future boosts are left out here and skipped in the loop below, so count matches the items
      // that can be drawn.
      count += Stream.of(boostSubscriptions).filterNot(BoostPremiumSubscription::isFuture).count();
    }
    if (topSubscriptions != null) {
      count += topSubscriptions.size();
    }

    if (count == 0) {
      // With zero subscriptions, a null or empty cashback shows the base text instead of the
      // balance.
      if (cashback != null && !cashback.isEmpty()) {
        balanceGroup.setVisibility(View.VISIBLE);
        balance.setText(cashback);
        description.setAllCaps(true);
        description.setText(itemView.getContext().getString(R.string.profile_my_balance));
      } else {
        text.setVisibility(View.VISIBLE);
      }
    } else {
      subscriptionGroup.setVisibility(View.VISIBLE);
      label.setAllCaps(true);
      label.setText(itemView.getContext().getString(R.string.profile_my_subscription));

      Context context = firstPanel.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      // The row width comes from an integer resource, so it can differ between screen
      // configurations.
      int panelsInRow = context.getResources().getInteger(R.integer.profile_section_flow_panels_in_row);
      // Emptied before refilling, so chips from an earlier bind do not remain.
      firstPanel.removeAllViews();

      int counter = 0;
      ViewGroup vg = firstPanel;
      if (boostSubscriptions != null) {
        for (BoostPremiumSubscription subscription : boostSubscriptions) {
          if (!subscription.isFuture()) {
            // Once the row is full the loop stops; any remaining boosts are already counted in the
            // "+N" chip.
            if (counter < panelsInRow) {
              // The last slot becomes an overflow chip unless the items fit exactly. With
              // panelsInRow 4 and count 6, three boost chips are drawn and the fourth slot gets
              // diff 6 − 3 = 3, shown as "+3" for this boost and the two items after it. With
              // count 4, the fourth boost is drawn as usual.
              if (counter == panelsInRow - 1 && count != panelsInRow) {
                int diff = count - counter;
                if (diff >= 1) {
                  new FlowButtonBuilder(vg, inflater)
                      .backgroundRes(R.drawable.top_ad_bg)
                      .textColor(R.color.orange50)
                      .text("+" + diff)
                      .addTo(vg);
                } else {
                  FlowButtonBuilder builder = new FlowButtonBuilder(vg, inflater);
                  // Types containing vip_plus get the gradient VIP+ chip; every other boost shows
                  // its own title on the green rocket chip.
                  if (subscription.getType() != null && subscription.getType().contains("vip_plus")) {
                    builder.backgroundRes(R.drawable.gradient_br_yellow_orange_r4)
                        .leftIcon(R.drawable.ic_vip_plus)
                        .textColor(R.color.white)
                        .text("VIP+");
                  } else {
                    builder.backgroundRes(R.drawable.shape_llgreen30_r4)
                        .leftIcon(R.drawable.ic_paid_rocket)
                        .textColor(R.color.green50)
                        .text(subscription.getShowTitle());
                  }
                  builder.addTo(vg);
                }
              } else {
                FlowButtonBuilder builder = new FlowButtonBuilder(vg, inflater);
                if (subscription.getType() != null && subscription.getType().contains("vip_plus")) {
                  builder.backgroundRes(R.drawable.gradient_br_yellow_orange_r4)
                      .leftIcon(R.drawable.ic_vip_plus)
                      .textColor(R.color.white)
                      .text("VIP+");
                } else {
                  builder.backgroundRes(R.drawable.shape_llgreen30_r4)
                      .leftIcon(R.drawable.ic_paid_rocket)
                      .textColor(R.color.green50)
                      .text(subscription.getShowTitle());
                }
                builder.addTo(vg);
              }
              counter++;
            } else {
              break;
            }
          }
        }
      }

      // The icon needs a free slot that is not the last one, unless no subscription follows it.
      boolean whatsappShown = false;
      // With panelsInRow 4, three boosts and no tops, counter is 3 and count + 1 equals 4, so the
      // icon fills the last slot. With three boosts and one top, the icon is dropped and the top
      // takes that slot.
      if (isWhatsapp && (counter < panelsInRow - 1 || count + 1 == panelsInRow)) {
        // Sizes are converted from dp: a 20dp square icon with 2dp padding and a 4dp end margin.
        int marginRight = PrimitivesKt.dpToPx(4);
        int padding = PrimitivesKt.dpToPx(2);
        int height = PrimitivesKt.dpToPx(20);
        AppCompatImageView iconView = new AppCompatImageView(firstPanel.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
        params.setMarginEnd(marginRight);
        iconView.setLayoutParams(params);
        iconView.setImageResource(R.drawable.ic_whatsapp);
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setBackground(ContextCompat.getDrawable(firstPanel.getContext(), R.drawable.shape_r4));
        iconView.setBackgroundTintList(ContextCompat.getColorStateList(firstPanel.getContext(), R.color.grey5));
        iconView.setImageTintList(ContextCompat.getColorStateList(firstPanel.getContext(), R.color.green50));
        vg.addView(iconView);
        whatsappShown = true;
        // The icon takes a slot in counter though not in count; the check for the last slot
        // below adds it back when deciding between the item and "+N".
        counter++;
      }

      if (topSubscriptions != null) {
        for (TopPremiumSubscription sub : topSubscriptions) {
          if (counter < panelsInRow) {
            // Same overflow rule as for boosts, with the icon added back. Take panelsInRow 4, one
            // boost, the icon and four tops, so count is 5: the first top takes the third slot,
            // and the second top's slot gets diff 5 − 3 + 1 = 3, shown as "+3" for the three tops
            // not drawn.
            if (counter == panelsInRow - 1 && count + (whatsappShown ? 1 : 0) != panelsInRow) {
              int diff = count - counter + (whatsappShown ? 1 : 0);
              if (diff >= 1) {
                new FlowButtonBuilder(vg, inflater)
                    .backgroundRes(R.drawable.top_ad_bg)
                    .textColor(R.color.orange50)
                    .text("+" + diff)
                    .addTo(vg);
              } else {
                new FlowButtonBuilder(vg, inflater)
                    .backgroundRes(R.drawable.top_ad_bg)
                    .textColor(R.color.orange50)
                    .text(sub.getTitle())
                    .addTo(vg);
              }
            } else {
              new FlowButtonBuilder(vg, inflater)
                  .backgroundRes(R.drawable.top_ad_bg)
                  .textColor(R.color.orange50)
                  .text(sub.getTitle())
                  .addTo(vg);
            }
            counter++;
          } else {
            // Nothing follows the loops, so returning here ends the bind once the row is full.
            return;
          }
        }
      }
    }
  }

}
