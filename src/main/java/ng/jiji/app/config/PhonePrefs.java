package ng.jiji.app.config;

import android.content.Context;

/**
 * Per phone number, the ways the server allows it to be confirmed ("sms", "call"), and whether
 * another SMS may be asked for.
 */
public class PhonePrefs extends BasePrefs {

    public PhonePrefs(Context context) {
        super(context.getSharedPreferences("phone", Context.MODE_PRIVATE));
    }

    public void setPhoneAllowedConfirmTypes(String phone, String types) {
        edit().putString("confirm_types_" + phone, types).apply();
    }

    public String getPhoneAllowedConfirmTypes(String phone, String defValue) {
        return getString("confirm_types_" + phone, defValue);
    }

    public void setCanResendSMS(boolean canResend) {
        edit().putBoolean("can_resend_sms", canResend).apply();
    }

    public boolean canResendSMS(boolean defValue) {
        return getBoolean("can_resend_sms", defValue);
    }
}
