/*
 * Builds ACTION_SEND text intents for inviting friends or sharing an ad. It lets the user pick a
 * target app through AppAdapter's chooser, then aims the intent explicitly at the picked activity.
 * Ad links get tracking parameters and a via tag that names the chosen app, and Facebook targets
 * are first offered to the app's own Facebook client.
 */
package ng.jiji.app.managers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import ng.jiji.app.R;
import ng.jiji.app.api.URL;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.pages.profile.invite_friends.AppAdapter;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.utils.texts.TextUtils;

public class SocialShareManager {

    public static void shareApp(BasePage page) {
        //Получим список приложений, которые могут обработать интент отправки. (Локальные клиенты соцсетей, почта и т.п.)

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // Declares HTML alongside the plain-text type, so receivers that support it can use the
        // HTML extra set below.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "text/html"});

        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        //Установим "заголовок" отправки и текст - для тех, кто позволит его установить (тема письма, например)
        intent.putExtra(Intent.EXTRA_SUBJECT, page.getString(R.string.invite_friends_title));

        final String installLink = page.getString(R.string.install_app_link);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, TextUtils.html(page.getString(R.string.invite_friends_text_html, installLink)));
        // The plain-text body formats the install URL into its template, while the HTML body uses
        // the install link string resource.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(page.getString(R.string.invite_friends_text), URL.GET_INSTALL_APP()));

        AppAdapter.shareAppChooser(page.getContext(), intent, "Jiji", resolveInfo -> {
            ActivityInfo activity = resolveInfo.activityInfo;
            // Setting the component makes the intent explicit, so the chosen activity opens
            // directly without another system chooser.
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
            page.startActivity(intent);
        });
    }

    public static void shareAd(BasePage page, Ad ad) {
    	if (ad.getShareLink() == null) {
    		return;
	    }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        //Установим "заголовок" отправки и текст - для тех, кто позволит его установить (тема письма, например)
	    intent.putExtra(Intent.EXTRA_SUBJECT, "Jiji: " + ad.getTitle());

	    // Links that already hold a query string are kept as they are, so the later &via= suffix
	    // always joins an existing query.
	    String baseLink = ad.getShareLink().contains("?")
			    ? ad.getShareLink()
			    : ad.getShareLink() + "?utm_campaign=shareButton&utm_source=android_share&utm_medium=android-share-button";
        intent.putExtra(Intent.EXTRA_TEXT, baseLink);

        AppAdapter.shareAppChooser(page.getContext(), intent, ad.getTitle(), resolveInfo -> {
        	// Stops if the page is finishing by the time the user picks an app.
        	if (page.isFinishing()) return;

        	final Context context = page.getContext();

        	ActivityInfo activity = resolveInfo.activityInfo;

	        // Facebook packages go to the Facebook client first; if it reports the share as
	        // handled the method returns, otherwise, or on an exception, the generic intent is
	        // sent.
	        if (activity.applicationInfo.packageName.contains("facebook")) {
				try {
					final Uri url = Uri.parse(baseLink + "&via=fbshare");
					if (page.callbacks.getSocialNetworks().facebookClient.shareAd(page.requireActivity(), ad, url)) {
						return;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
	        }

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        // The via tag is the chosen app's label in lowercase with spaces turned into
	        // underscores; for example, a label "Mail App" gives &via=mail_app.
	        intent.putExtra(Intent.EXTRA_TEXT, baseLink + "&via=" + resolveInfo.loadLabel(context.getPackageManager())
			        .toString().toLowerCase().replace(' ', '_'));
            intent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
            page.startActivity(intent);
        });
    }
}
