/*
 * Declares what the advert chat screen must render or open: loading and chat-box state, the
 * chronological feed, and upload progress keyed by local file path. It also covers audio playback
 * state, report-abuse dialogs, and navigation to user ads, messages, adverts, external intents and
 * image previews.
 */
package ng.jiji.app.pages.chat;

import android.content.Intent;

import java.util.Collection;
import java.util.List;

import ng.jiji.app.api.model.response.AbuseTypesResponse;
import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.pages.chat.entities.ChatMessageItem;
import ng.jiji.app.pages.chat.entities.ChatMessageSuggestion;
import ng.jiji.app.pages.chat.entities.ConversationInfo;
import ng.jiji.app.pages.chat.entities.IChronologicalItem;
import ng.jiji.app.pages.chat.entities.ImageAttachments;
import ng.jiji.app.ui.advert.AdvertViewModel;
import ng.jiji.audio.player.AudioPlayingState;
import ng.jiji.bl_entities.ad.AdItem;

import org.json.JSONArray;

public interface IAdvertChatView extends IBasePageView {

    void setLoadingState(boolean state);

    /**
     * enabled switches input on or off. clearText separately decides whether the typed text is
     * wiped, so the box can be disabled while keeping its text.
     */
    void setupChatBox(boolean enabled, boolean clearText);

    void setShowContactEnabled(boolean enabled);
    /**
     * Progress is given per message item as progress out of maxProgress, so the view must find the
     * row showing that item.
     */
    void showAudioPlayingProgress(ChatMessageItem item, int progress, int maxProgress);
    void showAudioMessageState(ChatMessageItem item, AudioPlayingState state);
    void showReportAbuseTypesDialog(List<AbuseTypesResponse.AbuseType> abuseTypes, boolean needToDescribeProblem);
    /**
     * The abuse type picked in the types dialog is passed back in, with title and subtitle text
     * for the description step.
     */
    void showReportAbuseDescriptionDialog(final AbuseTypesResponse.AbuseType type, boolean additionalDescription, String title, String subtitle);
    void showSellerReportSentDialog();
    /**
     * imagesToUpload has the same Collection<String> type that the model's getUploadingImages
     * returns.
     */
    void showAttachments(ImageAttachments attachments, Collection<String> imagesToUpload);
    void showAttachmentUploadCancelled(String filePath);
    /**
     * url is given only once the upload has finished; otherwise it is null.
     */
    void updateAudioUploadProgress(String filePath, int progress, int total, String url);
    /**
     * Image progress is keyed by file path, as progress out of total. imageId is the server id
     * reported when an upload finishes; otherwise it is 0.
     */
    void updateAttachmentUploadProgress(String filePath, int progress, int total, long imageId);
    void showNewAttachmentUploadStarted(String filePath);
    void fillSuggestionsBlock(List<ChatMessageSuggestion> suggestions);
    void scrollToEnd();
    void showSuggestCloseAd(boolean show);
    void showUserDeleted();
    void showContactPhoneNumber(String phone);
    void showRateAppIfNeeded();
    void showCallSlowReplyUser(boolean show);
    void showBuyerAttention(boolean show);
    void startActivity(Intent intent);
    void openUserAds(int userId, ConversationInfo info);
    void openMessages(boolean isUnreadPeersMessages);
    void openAdvert(AdItem adItem);
    void showContactSellerDialog(AdvertViewModel.ShowContactSellerDialog showContactDialog);
    void showConversationInfo(ConversationInfo info, AdItem adItem);
    /**
     * The list mixes IChronologicalItem kinds, such as date markers and messages. autoScrollToEnd
     * says whether to jump to the newest entry after showing it.
     */
    void showChatFeed(List<IChronologicalItem> chatFeed, boolean autoScrollToEnd);
    /**
     * imageIndex selects which entry of the images array is shown first.
     */
    void previewImages(JSONArray images, int imageIndex);
}
