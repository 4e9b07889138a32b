package ng.jiji.app.pages.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a Truecaller sign-in: status "ok" or "error" (result then holds the
 * message), or a request for a one-time code or for the password of the account found.
 */
public class TruecallerLoginResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    @SerializedName("otp_required")
    private Boolean otpRequired;

    @SerializedName("password_required")
    private Boolean passwordRequired;

    @SerializedName("phone")
    private String phone;

    @SerializedName("email")
    private String email;

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public Boolean getOtpRequired() {
        return otpRequired;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
