/*
 * Base for chat feed items carrying a dateRaw timestamp. Equality and hashCode use only that
 * timestamp, so two items created at the same time compare equal.
 */
package ng.jiji.app.pages.chat.entities;

public class BaseChatItem implements IChronologicalItem {

    long dateRaw;

    BaseChatItem() {}

    @Override
    public long getDateRaw() {
        return dateRaw;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseChatItem)) return false;

        BaseChatItem that = (BaseChatItem) o;

        return getDateRaw() == that.getDateRaw();

    }

    @Override
    public int hashCode() {
        return (int) (getDateRaw() ^ (getDateRaw() >>> 32));
    }
}
