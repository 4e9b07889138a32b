/*
 * Shows the referral program: the per-friend reward from the stored app config, the invited count
 * and earned sum from the server, and buttons to share the app, read the rules and request a
 * payout. onViewCreated wires the views and starts loadInfo, whose answer fills the counters,
 * shows or hides the payout button and keeps the terms text for the help dialog. requestPayout
 * posts the user's phone, shows the server's answer and, on success, calls loadInfo again. Each
 * server callback first checks isFinishing, so it does not touch the views of a page that is
 * closing.
 */
package ng.jiji.app.pages.profile.invite_friends;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.databinding.DialogInviteContactsRedeemSuccessBinding;
import ng.jiji.app.databinding.DialogInviteFriendsHelpBinding;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.managers.SocialShareManager;
import ng.jiji.app.model.Profile;
import ng.jiji.app.utils.AttrUtils;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

/**
 * Invite friends: what the user earns for each friend who joins, how many joined and how much was
 * earned, sharing the app, and asking for the earned money. The server's info is
 * {"invited_count","earned_sum","can_request_payout","terms"}.
 */
public class ProfileInviteFriendsPage extends BasePage {

    /**
     * Turns the raw response body into a JSONObject for both server calls; the headers are
     * ignored.
     */
    private static final IObjectParser<JSONObject> JSON_PARSER = (body, headers) -> new JSONObject(body);

    private TextView earnPerFriend;
    private TextView invited;
    private TextView earned;
    private View payout;
    /**
     * Rules text from the last successful loadInfo; it stays null until then, which makes showHelp
     * hide the terms view.
     */
    private String terms;

    public ProfileInviteFriendsPage() {
        this.layout = R.layout.fragment_invite_friends;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.invite_friends_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        earnPerFriend = view.findViewById(R.id.earn_per_friend);
        invited = view.findViewById(R.id.invited_count);
        earned = view.findViewById(R.id.earned_sum);
        payout = view.findViewById(R.id.payout);
        view.findViewById(R.id.invite).setOnClickListener(v -> SocialShareManager.shareApp(this));
        view.findViewById(R.id.how_it_works).setOnClickListener(v -> showHelp());
        payout.setOnClickListener(v -> requestPayout());
        // The reward comes from the locally stored config, so it shows before the server answers;
        // with no config ReferralProgramParams gives 0.
        JSONObject params = JijiApp.app().getConfigProvider().getPrefs().getInviteFriendsData();
        ReferralProgramParams referral = new ReferralProgramParams(params);
        earnPerFriend.setText(getString(R.string.invite_friends_earn_per_friend, AttrUtils.formatCurrencyPrice(referral.getMyEarnSum())));
        loadInfo();
    }

    private void loadInfo() {
        JijiApp.app().getApi().getInvitedUsersInfo(JSON_PARSER, response -> {
            if (isFinishing()) return;
            JSONObject data = response.getResult();
            // A failed call and a success without a parsed body both go to the base page's error
            // handling, and the counters keep their old text.
            if (!response.isSuccess() || data == null) {
                handleError(response.getStatus(), response.getErrorBody());
                return;
            }
            invited.setText(getString(R.string.invite_friends_invited, data.optInt("invited_count")));
            earned.setText(getString(R.string.invite_friends_earned, AttrUtils.formatCurrencyPrice(data.optLong("earned_sum"))));
            // The button is shown only while the server allows a payout; a missing flag reads as
            // false and hides it.
            payout.setVisibility(data.optBoolean("can_request_payout") ? View.VISIBLE : View.GONE);
            terms = JSON.optString(data, "terms");
        });
    }

    private void showHelp() {
        Dialog dialog = new Dialog(requireContext());
        DialogInviteFriendsHelpBinding binding = DialogInviteFriendsHelpBinding.inflate(getLayoutInflater());
        binding.text.setText(TextUtils.html(getString(R.string.invite_friends_help)));
        // Server terms are HTML, like the built-in help text; when none were loaded the view is
        // cleared and hidden.
        binding.terms.setText(terms != null ? TextUtils.html(terms) : null);
        binding.terms.setVisibility(terms != null ? View.VISIBLE : View.GONE);
        binding.close.setOnClickListener(v -> dialog.dismiss());
        binding.butOk.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    private void requestPayout() {
        Profile profile = ProfileManager.instance.getProfile();
        JSONObject request = new JSONObject();
        try {
            // With no profile the phone is null, and org.json's put with a null value removes the
            // key, so the request goes out as an empty object.
            request.put("phone", profile != null ? profile.getPhone() : null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress indicator is hidden in the callback, but only when the page is still
        // active.
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().inviteFriendsPayout(request, JSON_PARSER, response -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            JSONObject data = response.getResult();
            if (!response.isSuccess() || data == null) {
                handleError(response.getStatus(), response.getErrorBody());
                return;
            }
            // An HTTP success can still be a refusal: any status other than ok (case ignored)
            // shows the server's message, or the generic bad request text when it sent none.
            if (!"ok".equalsIgnoreCase(data.optString("status"))) {
                String message = JSON.optString(data, "message");
                if (message != null) showInstantMessage(1000, message);
                else showInstantMessage(1000, R.string.bad_request);
                return;
            }
            Dialog dialog = new Dialog(requireContext());
            DialogInviteContactsRedeemSuccessBinding binding = DialogInviteContactsRedeemSuccessBinding.inflate(getLayoutInflater());
            String message = JSON.optString(data, "message");
            binding.text.setText(message != null ? TextUtils.html(message) : getString(R.string.invite_friends_payout_requested));
            binding.close.setOnClickListener(v -> dialog.dismiss());
            binding.butOk.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(binding.getRoot());
            dialog.show();
            // Reloads the counters, so the earned sum and payout button reflect the request just
            // made.
            loadInfo();
        });
    }

    @Override
    public String getPageName() {
        return "InviteFriends";
    }
}
