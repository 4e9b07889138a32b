/*
 * Feed entry that carries only a fixed timestamp and no message content.
 */
package ng.jiji.app.pages.chat.entities;

public class ChatDateItem implements IChronologicalItem {
    private final long dateRaw;

    public ChatDateItem(long dateRaw) {
        this.dateRaw = dateRaw;
    }

    @Override
    public long getDateRaw() {
        return dateRaw;
    }
}
