package ng.jiji.app.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ng.jiji.app.JijiActivity;

/**
 * The launcher. It opens the main container with the action, data and extras it was started with
 * (a deep link, a push tap, a shared link), where JijiActivity reads them through
 * DeepLink.requestFromIntent, and closes itself.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
