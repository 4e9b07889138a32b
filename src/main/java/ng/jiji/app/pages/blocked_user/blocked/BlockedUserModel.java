/*
 * Backs the blocked-user presenter. It turns the page's parameters into the block's details,
 * fetches the server's explanation through the app-wide API and parses it with Gson. Sign-in
 * checks and logout are handed to the profile manager.
 */
package ng.jiji.app.pages.blocked_user.blocked;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.bl_entities.profile.BlockedInfo;
import ng.jiji.networking.base.INetworkRequestCallback;
import ng.jiji.bl_entities.response.BaseApiResponse;

/**
 * What the blocked page shows and does: the block from the refused request, the server's
 * explanation of it, and logging out.
 */
public class BlockedUserModel {

    /**
     * The explanation: {"title","text" (HTML),"can_submit_documents","kyc"}.
     */
    public static class Content {
        @SerializedName("title")
        public String title;
        @SerializedName("text")
        public String text;
        @SerializedName("can_submit_documents")
        public boolean canSubmitDocuments;
        @SerializedName("kyc")
        public boolean kyc;
    }

    private final Gson gson;
    private final ProfileManager profileManager;

    public BlockedUserModel(Gson gson, ProfileManager profileManager) {
        this.gson = gson;
        this.profileManager = profileManager;
    }

    public BlockedInfo getBlockedInfo(JSONObject params) {
        // No parameters give no block, and callers then rely on the server's content alone.
        return params != null ? new BlockedInfo(params) : null;
    }

    public interface IContentCallback {
        void onContent(Content content, ng.jiji.utils.interfaces.Status status, JSONObject error);
    }

    public void loadContent(IContentCallback callback) {
        JijiApp.app().getApi().userBlockedContent((json, status) -> {
            Content content = null;
            // Only a reply whose status is "ok", in any letter case, is parsed. Any other reply,
            // or none, reaches the callback as null content with its raw JSON as the error.
            if (json != null && "ok".equalsIgnoreCase(json.optString("status"))) {
                content = gson.fromJson(json.toString(), Content.class);
            }
            callback.onContent(content, status, json);
        });
    }

    public boolean isSignedIn() {
        // Signed in means the profile manager holds a profile.
        return profileManager.getProfile() != null;
    }

    public void logout(NavigateCallbacks callbacks, INetworkRequestCallback<BaseApiResponse> onResult) {
        profileManager.logout(callbacks, onResult);
    }
}
