/*
 * Maps a PageRequest to the BasePage that displays it.
 */
package ng.jiji.app.pages;

import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.base.view.BasePage;

public interface IPageFactory {

    BasePage createPageForRequest(PageRequest request);
}
