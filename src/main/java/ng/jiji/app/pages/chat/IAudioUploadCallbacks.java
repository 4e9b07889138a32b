/*
 * Receives audio upload events keyed by local file path: progress, finished URL, or error.
 */
package ng.jiji.app.pages.chat;

public interface IAudioUploadCallbacks {
    void onAudioUploadError(String filePath, String err, boolean tooLarge);
    void onAudioUploadProgress(String filePath, int current, int maximum);
    void onAudioUploadFinished(String filePath, String url);
}
