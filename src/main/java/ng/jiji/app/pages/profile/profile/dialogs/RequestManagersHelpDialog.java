/*
 * Shows a dialog without a title and with a phone field. The request button trims the input and,
 * if anything is left, passes it to the listener and closes. The close button dismisses without
 * calling the listener.
 */
package ng.jiji.app.pages.profile.profile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import ng.jiji.app.R;
import ng.jiji.app.databinding.DialogRequestManagerCallBinding;

/**
 * Asks for the phone a manager should call back on; the listener sends the request.
 */
public class RequestManagersHelpDialog extends Dialog {

    public interface IListener {
        void onRequestSubmit(String phone);
    }

    private final IListener listener;

    public RequestManagersHelpDialog(Context context, IListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView; Android throws if a window
        // feature is requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogRequestManagerCallBinding binding = DialogRequestManagerCallBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        binding.close.setOnClickListener(v -> dismiss());
        binding.request.setOnClickListener(v -> {
            String phone = binding.phone.getEditText().getText().toString().trim();
            // Only blank input is rejected; the dialog stays open with an error, and no other
            // check on the phone format is made here.
            if (phone.isEmpty()) {
                binding.phone.showError(getContext().getString(R.string.wrong_phone_number));
                return;
            }
            // The listener is called before dismiss, while the dialog is still showing.
            listener.onRequestSubmit(phone);
            dismiss();
        });
    }
}
