package ng.jiji.app.views.autocomplete;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import ng.jiji.utils.interfaces.Status;

/**
 * Hands the results the suggestion tasks post (obj: the items, arg1: the Status ordinal, data
 * "query": the query) to the receiver on the main thread. The receiver is held weakly, so a closed
 * screen is not kept alive by a late result.
 */
class SuggestionsResultHandler extends Handler {

    private final WeakReference<OnSuggestionsResult> receiver;

    SuggestionsResultHandler(OnSuggestionsResult receiver) {
        super(Looper.getMainLooper());
        this.receiver = new WeakReference<>(receiver);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        OnSuggestionsResult target = receiver.get();
        if (target == null) {
            return;
        }
        target.onResult(
                msg.getData().getString("query"),
                (List<AutocompleteItem>) msg.obj,
                msg.arg1 == Status.S_OK.ordinal()
        );
    }
}
