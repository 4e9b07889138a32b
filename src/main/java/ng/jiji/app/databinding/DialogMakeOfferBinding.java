/*
 * Gives typed access to the views of the dialog_make_offer layout: an EditText for the offer
 * price, four CardViews and four TextViews numbered 0 to 3, a HorizontalScrollView, an error text,
 * two Buttons, a close icon and title texts. inflate builds the tree, and bind looks up all
 * seventeen children once and stores each in a final field; if any one is absent, no binding is
 * returned.
 */
package ng.jiji.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ng.jiji.app.R;

public final class DialogMakeOfferBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView advertTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currencySign1;

  @NonNull
  public final Button makeOffer;

  /**
   * An EditText, so callers read and write the entered price through this field.
   */
  @NonNull
  public final EditText offerPrice;

  /**
   * Cards 0 to 3 share their numeric suffix with offerPriceText0 to offerPriceText3; bind looks
   * them up as two runs of four, not interleaved.
   */
  @NonNull
  public final CardView offerPrice0;

  @NonNull
  public final CardView offerPrice1;

  @NonNull
  public final CardView offerPrice2;

  @NonNull
  public final CardView offerPrice3;

  @NonNull
  public final HorizontalScrollView offerPriceBlock;

  @NonNull
  public final TextView offerPriceError;

  @NonNull
  public final TextView offerPriceText0;

  @NonNull
  public final TextView offerPriceText1;

  @NonNull
  public final TextView offerPriceText2;

  @NonNull
  public final TextView offerPriceText3;

  @NonNull
  public final TextView title;

  /**
   * Takes the root plus seventeen views in field order; only bind calls it, so a view added later
   * must be put in the same place in both parameter and argument lists.
   */
  private DialogMakeOfferBinding(@NonNull FrameLayout rootView, @NonNull TextView advertTitle,
      @NonNull Button btnCancel, @NonNull ImageView close, @NonNull TextView currencySign1,
      @NonNull Button makeOffer, @NonNull EditText offerPrice, @NonNull CardView offerPrice0,
      @NonNull CardView offerPrice1, @NonNull CardView offerPrice2, @NonNull CardView offerPrice3,
      @NonNull HorizontalScrollView offerPriceBlock, @NonNull TextView offerPriceError,
      @NonNull TextView offerPriceText0, @NonNull TextView offerPriceText1,
      @NonNull TextView offerPriceText2, @NonNull TextView offerPriceText3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.advertTitle = advertTitle;
    this.btnCancel = btnCancel;
    this.close = close;
    this.currencySign1 = currencySign1;
    this.makeOffer = makeOffer;
    this.offerPrice = offerPrice;
    this.offerPrice0 = offerPrice0;
    this.offerPrice1 = offerPrice1;
    this.offerPrice2 = offerPrice2;
    this.offerPrice3 = offerPrice3;
    this.offerPriceBlock = offerPriceBlock;
    this.offerPriceError = offerPriceError;
    this.offerPriceText0 = offerPriceText0;
    this.offerPriceText1 = offerPriceText1;
    this.offerPriceText2 = offerPriceText2;
    this.offerPriceText3 = offerPriceText3;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static DialogMakeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below, which runs only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_make_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seventeen lookups run in field order and stop at the first null; each binding pays for one
   * child search per field, once.
   */
  @NonNull
  public static DialogMakeOfferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.advert_title;
      TextView advertTitle = ViewBindings.findChildViewById(rootView, id);
      if (advertTitle == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currency_sign1;
      TextView currencySign1 = ViewBindings.findChildViewById(rootView, id);
      if (currencySign1 == null) {
        break missingId;
      }

      id = R.id.make_offer;
      Button makeOffer = ViewBindings.findChildViewById(rootView, id);
      if (makeOffer == null) {
        break missingId;
      }

      id = R.id.offer_price;
      EditText offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      // The four cards are checked in index order 0, 1, 2, 3; if card 2 is absent, eight lookups
      // have already succeeded and id holds R.id.offer_price_2 when the block exits.
      id = R.id.offer_price_0;
      CardView offerPrice0 = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice0 == null) {
        break missingId;
      }

      id = R.id.offer_price_1;
      CardView offerPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice1 == null) {
        break missingId;
      }

      id = R.id.offer_price_2;
      CardView offerPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice2 == null) {
        break missingId;
      }

      id = R.id.offer_price_3;
      CardView offerPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice3 == null) {
        break missingId;
      }

      // The scroll container is fetched after all four cards, so a missing card is reported before
      // a missing block.
      id = R.id.offer_price_block;
      HorizontalScrollView offerPriceBlock = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceBlock == null) {
        break missingId;
      }

      id = R.id.offer_price_error;
      TextView offerPriceError = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceError == null) {
        break missingId;
      }

      // The text cells 0 to 3 come next, in the same index order as the cards.
      id = R.id.offer_price_text_0;
      TextView offerPriceText0 = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceText0 == null) {
        break missingId;
      }

      id = R.id.offer_price_text_1;
      TextView offerPriceText1 = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceText1 == null) {
        break missingId;
      }

      id = R.id.offer_price_text_2;
      TextView offerPriceText2 = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceText2 == null) {
        break missingId;
      }

      id = R.id.offer_price_text_3;
      TextView offerPriceText3 = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceText3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; swapping two views of the same
      // type, such as offerPriceText1 and offerPriceText2, would still compile but bind the wrong
      // view.
      return new DialogMakeOfferBinding((FrameLayout) rootView, advertTitle, btnCancel, close,
          currencySign1, makeOffer, offerPrice, offerPrice0, offerPrice1, offerPrice2, offerPrice3,
          offerPriceBlock, offerPriceError, offerPriceText0, offerPriceText1, offerPriceText2,
          offerPriceText3, title);
    }
    // Builds the message from the resource name, so a failure at the title lookup gives a name
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
