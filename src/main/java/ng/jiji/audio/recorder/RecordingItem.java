package ng.jiji.audio.recorder;

/**
 * A finished voice recording: the file it was written to and its length.
 */
public class RecordingItem {

    private final String filePath;
    private final long durationMillis;

    public RecordingItem(String filePath, long durationMillis) {
        this.filePath = filePath;
        this.durationMillis = durationMillis;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
