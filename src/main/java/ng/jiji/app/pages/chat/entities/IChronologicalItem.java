/*
 * Exposes a raw timestamp and an id that defaults to 0.
 */
package ng.jiji.app.pages.chat.entities;

public interface IChronologicalItem {

	long getDateRaw();

	default long getId() {
		return 0L;
	}
}
