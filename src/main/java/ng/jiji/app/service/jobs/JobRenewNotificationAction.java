/*
 * Reads an advert id from a JSON string when the job is built and, when run, calls either the
 * renew or the close endpoint for that advert, logging whether the status code was 200. Missing or
 * bad ids and any exception end the run after logging or printing.
 */
package ng.jiji.app.service.jobs;

import android.content.Context;

import ng.jiji.app.JijiApp;
import ng.jiji.app.utils.Utils;

import org.json.JSONObject;

public class JobRenewNotificationAction extends BaseJob {

    public enum Action {
        RENEW,
        CLOSE
    }

    private Action action;
    private long advertId;

    /**
     * optLong returns 0 when "id" is absent, and the catch sets 0 for malformed JSON, so any bad
     * input leaves advertId at 0.
     */
    public JobRenewNotificationAction(Context context, String advertData, Action action) {
        super(context);
        this.action = action;

        try {
            JSONObject json = new JSONObject(advertData);
            advertId = json.optLong("id");
        } catch (Exception ex) {
            advertId = 0;
        }
    }

    @Override
    public void run() {
        try {
            // Ids of 0 or below skip the network call, which covers every parse failure from the
            // constructor.
            if (advertId <= 0) {
                Utils.log("Ad Renew error: advertId = " + advertId);
                return;
            }

            switch (action) {

                case RENEW:
                    // Only status 200 counts as success; any other code is logged as failed, and
                    // exceptions fall to the outer catch.
                    if (JijiApp.app().getApi().userAdvertRenew(advertId).statusCode == 200)
                        Utils.log("Ad Renew - ok");
                    else
                        Utils.log("Ad Renew - failed");
                    break;

                case CLOSE:
                    if (JijiApp.app().getApi().userAdvertClose(advertId).statusCode == 200)
                        Utils.log("Ad Close - ok");
                    else
                        Utils.log("Ad Close - failed");
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
