/*
 * Page view contract that also receives click events from chat dialog views.
 */
package ng.jiji.app.pages.chat.dialog;

import android.view.View;

import ng.jiji.app.common.page.base.view.IBasePageView;

public interface IChatDialogDelegate extends IBasePageView {

    void onClick(View view);

}
