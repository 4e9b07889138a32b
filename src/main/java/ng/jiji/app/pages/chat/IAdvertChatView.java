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

/**
 * Rendering and navigation calls for the advert chat page.
 */
public interface IAdvertChatView extends IBasePageView {

    void setLoadingState(boolean state);

    void setupChatBox(boolean enabled, boolean showInputLayout);

    void setShowContactEnabled(boolean enabled);
    void showAudioPlayingProgress(ChatMessageItem item, int progress, int maxProgress);
    void showAudioMessageState(ChatMessageItem item, AudioPlayingState state);
    void showReportAbuseTypesDialog(List<AbuseTypesResponse.AbuseType> abuseTypes, boolean needToDescribeProblem);
    void showReportAbuseDescriptionDialog(final AbuseTypesResponse.AbuseType type, boolean additionalDescription, String title, String subtitle);
    void showSellerReportSentDialog();
    void showAttachments(ImageAttachments attachments, Collection<String> imagesToUpload);
    void showAttachmentUploadCancelled(String chatUuid);
    /**
     * Here indeterminate is an int, not a boolean, and progressText is passed alongside the
     * numeric progress.
     */
    void updateAudioUploadProgress(String filePath, int progress, int indeterminate, String progressText);
    /**
     * Image progress is keyed by chat uuid, as image index out of size. imageSize has the same
     * long type as the size reported when an upload finishes.
     */
    void updateAttachmentUploadProgress(String chatUuid, int index, int size, long imageSize);
    void showNewAttachmentUploadStarted(String chatUuid);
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
     * The feed mixes messages and date separators, both ordered through IChronologicalItem.
     */
    void showChatFeed(List<IChronologicalItem> chatFeed, boolean autoScrollToEnd);
    /**
     * imageIndex selects which entry of images opens first.
     */
    void previewImages(JSONArray images, int imageIndex);
}
