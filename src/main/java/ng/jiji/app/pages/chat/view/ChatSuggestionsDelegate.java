/*
 * Handles two chat shortcuts. A quick message suggestion goes straight to the ready listener as
 * its template text. If the suggestion has form fields, a form dialog opens first, and its values
 * fill the template before the listener gets both the text and the values. The make-an-offer
 * dialog shows the ad's title and price, four suggested prices at 95 to 80 percent of the ad
 * price, and a price field. That field is checked against a min and max before the caller's click
 * listener runs. Tapping a suggested price copies its text into the field after a short delay and
 * highlights only that suggestion.
 */
package ng.jiji.app.pages.chat.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import ng.jiji.analytics.events.Event;
import ng.jiji.analytics.events.IAdInfo;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.fields.DefaultFieldViewFactory;
import ng.jiji.app.fields.DefaultFormFieldFactory;
import ng.jiji.app.pages.advert.presenters.ValidatePriceAndSetTagTask;
import ng.jiji.app.pages.chat.entities.ChatMessageSuggestion;
import ng.jiji.app.views.fields.price.PriceTextWatcher;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.app.windows.dialogs.FormFieldsDialog;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.numbers.NumbersUtils;
import ng.jiji.utils.texts.TemplateString;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONObject;

public class ChatSuggestionsDelegate implements IQuickMessageClickListener {

    private final Activity activity;
    /**
     * Receives the final message text; when it is null, the results are dropped.
     */
    private final IQuickMessageReadyListener listener;

    public ChatSuggestionsDelegate(Activity activity, IQuickMessageReadyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public interface IQuickMessageReadyListener {
        void onQuickMessageReady(ChatMessageSuggestion suggestion, String message, JSONObject attrs);
    }

    @Override
    public void onQuickMessageClicked(ChatMessageSuggestion suggestion) {
        List<? extends IFieldParams> fields = suggestion.getFields();
        // A null or empty field list counts as no fields.
        boolean hasFields = fields != null && !fields.isEmpty();
        if (hasFields) {
            showQuickMessageAttrDialog(
                    suggestion.getLabel(),
                    fields,
                    (attrs -> {
                        // Formatting the template with the dialog values can throw
                        // IllegalArgumentException; that is logged as a non-fatal event and no
                        // message reaches the listener.
                        try {
                            if (listener != null)
                                listener.onQuickMessageReady(
                                        suggestion,
                                        new TemplateString(suggestion.getTemplate()).format(JSON.wrap(attrs)).toString(),
                                        attrs
                                );
                        } catch (IllegalArgumentException e) {
                            JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
                        }
                    }));
        } else {
            // With no fields, the template is passed unchanged and attrs is null.
            if (listener != null)
                listener.onQuickMessageReady(suggestion, suggestion.getTemplate(), null);
        }
    }

    private void showQuickMessageAttrDialog(String title, List<? extends IFieldParams> attrs, FormFieldsDialog.IFormFieldDialogValuesListener valuesListener) {
        FormFieldsDialog dialog = new FormFieldsDialog.Builder(activity)
                .withTitle(title)
                .withAttrs(attrs)
                .withValuesListener(valuesListener)
                .withFieldFactory(new DefaultFormFieldFactory())
                .withFieldViewFactory(new DefaultFieldViewFactory(activity))
                .build();

        // A failure to show the dialog is only printed, so the click then does nothing.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same formatting and logging path as the dialog callback, for callers that already hold the
     * field values.
     */
    public void onQuickMessageReady(ChatMessageSuggestion suggestion, JSONObject attrs) {
        try {
            if (listener != null)
                listener.onQuickMessageReady(
                        suggestion,
                        new TemplateString(suggestion.getTemplate()).format(JSON.wrap(attrs)).toString(),
                        attrs
                );
        } catch (IllegalArgumentException e) {
            JijiApp.app().getEventsManager().log(new Event.NonFatal(e));
        }
    }

    public void showMakeAnOfferDialog(Context context, IAdInfo adInfo, CharSequence title, long min, long max, View.OnClickListener onClickListener) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_make_offer, null, false);
        Dialog dialog = SmallDialogs.showDialogWithCustomViewFullScreen(context, root, R.style.StaticBottomDialogTheme);

        ((TextView) root.findViewById(R.id.title)).setText(title);

        ((TextView) root.findViewById(R.id.advert_title)).setText(
                TextUtils.htmlFormat("%s, <b>%s</b>", adInfo.getTitle(), String.valueOf(adInfo.getPriceAmount()))
        );

        // The cancel button and the close icon share one listener that only dismisses.
        View.OnClickListener cancelListener = v -> dialog.dismiss();
        root.findViewById(R.id.btn_cancel).setOnClickListener(cancelListener);
        root.findViewById(R.id.close).setOnClickListener(cancelListener);

        EditText price = root.findViewById(R.id.offer_price);
        price.setFocusable(true);
        price.addTextChangedListener(new PriceTextWatcher());
        // Focus and keyboard are deferred with post so they run once the view is attached; any
        // failure to show the keyboard is printed and ignored.
        price.post(() -> {
            price.requestFocus();
            try {
                InputMethodManager keyboard = (InputMethodManager) price.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(price, InputMethodManager.SHOW_IMPLICIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Only a price that passes the validation task, which is given the price field, its error
        // view, min and max, closes the dialog and then calls the caller's listener with the
        // button.
        root.findViewById(R.id.make_offer).setOnClickListener(v -> {
            if (new ValidatePriceAndSetTagTask(price,
                    (TextView) root.findViewById(R.id.offer_price_error), min, max).execute(v)) {
                dialog.dismiss();
                onClickListener.onClick(v);
            }
        });

        setupOfferPrices(root, adInfo.getPriceAmount());

        // Ads priced below 20 hide the suggested-price block.
        root.findViewById(R.id.offer_price_block).setVisibility(adInfo.getPriceAmount() < 20 ? View.GONE : View.VISIBLE);

        // The four suggestion chips go through onClick, which maps each chip id to its text view.
        root.findViewById(R.id.offer_price_0).setOnClickListener(this::onClick);
        root.findViewById(R.id.offer_price_1).setOnClickListener(this::onClick);
        root.findViewById(R.id.offer_price_2).setOnClickListener(this::onClick);
        root.findViewById(R.id.offer_price_3).setOnClickListener(this::onClick);
    }

    /**
     * Suggested prices are 95, 90, 85 and 80 percent of the ad price; for 10000 the texts are
     * smartPrice of 9500, 9000, 8500 and 8000.
     */
    public void setupOfferPrices(View root, double adPrice) {
        ((TextView) root.findViewById(R.id.offer_price_text_0))
                .setText(NumbersUtils.smartPrice(adPrice * 0.95));
        ((TextView) root.findViewById(R.id.offer_price_text_1))
                .setText(NumbersUtils.smartPrice(adPrice * 0.90));
        ((TextView) root.findViewById(R.id.offer_price_text_2))
                .setText(NumbersUtils.smartPrice(adPrice * 0.85));
        ((TextView) root.findViewById(R.id.offer_price_text_3))
                .setText(NumbersUtils.smartPrice(adPrice * 0.80));
    }

    /**
     * Resets the activated and pressed looks on all four suggestion texts before one is marked
     * again.
     */
    public void cleanOfferPricesState(View root) {
        ((TextView) root.findViewById(R.id.offer_price_text_0)).setActivated(false);
        ((TextView) root.findViewById(R.id.offer_price_text_1)).setActivated(false);
        ((TextView) root.findViewById(R.id.offer_price_text_2)).setActivated(false);
        ((TextView) root.findViewById(R.id.offer_price_text_3)).setActivated(false);

        ((TextView) root.findViewById(R.id.offer_price_text_0)).setPressed(false);
        ((TextView) root.findViewById(R.id.offer_price_text_1)).setPressed(false);
        ((TextView) root.findViewById(R.id.offer_price_text_2)).setPressed(false);
        ((TextView) root.findViewById(R.id.offer_price_text_3)).setPressed(false);
    }

    /**
     * Ids other than the four chips are ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.offer_price_0) {
            handleOfferPriceSuggestionClick(v, R.id.offer_price_text_0);
        } else if (id == R.id.offer_price_1) {
            handleOfferPriceSuggestionClick(v, R.id.offer_price_text_1);
        } else if (id == R.id.offer_price_2) {
            handleOfferPriceSuggestionClick(v, R.id.offer_price_text_2);
        } else if (id == R.id.offer_price_3) {
            handleOfferPriceSuggestionClick(v, R.id.offer_price_text_3);
        }
    }

    /**
     * The text view id passed in is looked up inside the clicked chip, so that text must be a
     * descendant of the chip; the price field is found from the root view.
     */
    private void handleOfferPriceSuggestionClick(View v, int offer_price_text_0) {
        // Runs on the main thread after 200 ms and copies the suggestion's displayed, already
        // formatted text into the price field.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            EditText price = v.getRootView().findViewById(R.id.offer_price);
            TextView suggestedPriceTV = v.findViewById(offer_price_text_0);
            String suggestedPrice = suggestedPriceTV.getText().toString();
            price.setText(suggestedPrice, TextView.BufferType.EDITABLE);
            price.setText(suggestedPrice, TextView.BufferType.EDITABLE);

            // Clears all four, then activates and presses only the chosen text, so exactly one
            // suggestion looks selected.
            cleanOfferPricesState(v.getRootView());
            suggestedPriceTV.setActivated(true);
            suggestedPriceTV.setPressed(true);
        }, 200);
    }
}
