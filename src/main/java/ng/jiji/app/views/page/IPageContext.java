package ng.jiji.app.views.page;

import android.content.Context;
import android.content.Intent;

/**
 * Whatever can start a screen for a result (an activity or a page).
 */
public interface IPageContext {

    Context getActivityContext();

    void startActivityForResult(Intent intent, int requestCode);
}
