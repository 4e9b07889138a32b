package ng.jiji.app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.config.Flags;

/**
 * The launcher. It loads the feature flags (a hash followed by the JSON array of active flag
 * names, which Flags.updateXFlags stores with the hash; without an answer the stored flags stay),
 * then opens the main container with the action, data and extras it was started with (a deep
 * link, a push tap, a shared link), where JijiActivity reads them through
 * DeepLink.requestFromIntent, and closes itself.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JijiApp.app().getApi().flagsNew((response, status) -> {
            if (response != null) {
                try {
                    new Flags(this).updateXFlags(response.optString("x_flags"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            openMain();
        });
    }

    private void openMain() {
        Intent launch = getIntent();
        Intent main = new Intent(this, JijiActivity.class);
        if (launch != null) {
            main.setAction(launch.getAction());
            main.setData(launch.getData());
            if (launch.getExtras() != null) {
                main.putExtras(launch.getExtras());
            }
        }
        main.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(main);
        finish();
    }
}
