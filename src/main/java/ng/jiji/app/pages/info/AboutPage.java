/*
 * An about screen that binds its logo, back, contact, legal, safety, update and restore views to
 * one click dispatcher, and fills in the contact label and version text. Each view lookup in
 * onViewCreated has its own try, so a missing or mistyped view skips only that binding. Contact
 * opens a mail chooser whose subject depends on the page request's extra. Restore asks for
 * confirmation, then runs ClearTask: it shows progress, clears the file cache off the main thread,
 * and then wipes session and preference state before asking the host to restart the app.
 */
package ng.jiji.app.pages.info;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.config.AdPrefsNew;
import ng.jiji.app.fcm.UtilGCM;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.labels.HtmlTextView;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.utils.images.FileCache;
import ng.jiji.utils.threads.Threads;

public class AboutPage extends BasePage implements View.OnClickListener {

	public AboutPage() {
		super();
		// The inherited layout_2 field is set in the constructor, before any view is created.
		layout_2 = R.layout.fragment_about;
	}

	@Override
	protected CharSequence getTitle() {
		return "";
	}

	@Override
	protected BarAppearance getBottomBarAppearance() {
		return BarAppearance.HIDDEN;
	}

	@Override
	public int getTopBarLayout() {
		return 0;
	}

	@Override
	public void onViewCreated(View view, Bundle instance) {
		try {
			view.findViewById(R.id.logo).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			view.findViewById(R.id.back).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			HtmlTextView contactBtn = (HtmlTextView) view.findViewById(R.id.contact);
			// The support email from config prefs is the single format argument of the contact
			// label.
			contactBtn.setText(String.format(
					getString(R.string.contact_us_support_jiji_ng),
					JijiApp.app().getConfigProvider().getPrefs().getSupportEmail()
			));
			contactBtn.setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			view.findViewById(R.id.clear).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			view.findViewById(R.id.terms).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			view.findViewById(R.id.privacy).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			view.findViewById(R.id.safety_tips).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try{
			View upd = view.findViewById(R.id.upd_avail);
			// The listener is attached before the comparison, and the test is strictly
			// greater-than, so an equal reported version leaves the view as the layout declares
			// it.
			upd.setOnClickListener(this);
			// show the update button when a newer version code is available
			if(1400149 < JijiApp.app().getConfigProvider().getPrefs().getLatestAvailableAppVersion()){
				upd.setVisibility(View.VISIBLE);
			}
		} catch(Exception ee){
			ee.printStackTrace();
		}

		try {
			TextView versionView = (TextView) view.findViewById(R.id.version);
			versionView.setText(getString(R.string.about_jiji_version, "4.8.0.0"));
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private static void showRegistrationId(View v) {
		try {
			TextView tv = (TextView) v;
			String regid = UtilGCM.getRegistrationId();
			tv.setText(regid);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Ids not matched below, including back, which is registered in onViewCreated, fall
		// through to super.onClick.
		int id = v.getId();
		if (id == R.id.logo) {
			animateLogo(v);
		} else if (id == R.id.contact) {
			Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
					"mailto", JijiApp.app().getConfigProvider().getPrefs().getSupportEmail(), null));
			String title = JijiApp.app().getString(R.string.send_email,
					JijiApp.app().getConfigProvider().getPrefs().getSupportEmail());
			// A non-null, non-empty request extra selects the blocked-account subject; anything
			// else gets the feedback subject. Both branches open the same chooser titled with the
			// support email.
			if (request.getExtra() != null && !request.getExtra().isEmpty()) {
				intent.putExtra(Intent.EXTRA_SUBJECT, "Jiji app v.4.8.0.0. Blocked account");
				startActivity(Intent.createChooser(intent, title));
			} else {
				intent.putExtra(Intent.EXTRA_SUBJECT, "Jiji app v.4.8.0.0 feedback");
				startActivity(Intent.createChooser(intent, title));
			}
			try {
				// Tracking starts on a new thread after the chooser is launched, so it never
				// delays the mail intent.
				Threads.runOnNewThread(() -> JijiApp.app().getAnalyticsManager().trackDeviceData(true));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}  else if(id == R.id.terms){
			// Terms, privacy and safety each open a page request from RequestBuilder, titled with
			// its localized string.
			open(RequestBuilder.makeEULA(getString(R.string.terms_and_conditions_of_use)));
		} else if(id == R.id.privacy){
			open(RequestBuilder.makePrivacyPolicy(getString(R.string.privacy_policy)));
		} else if(id == R.id.safety_tips){
			open(RequestBuilder.makeSafety(getString(R.string.safety_tips)));
		} else if(id == R.id.upd_avail){
			// If starting the rate_link intent throws, for example because no app handles it, a
			// market_not_present message is shown and rate_link_web is opened instead.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getString(R.string.rate_link))));
			} catch (Exception e) {
				showInstantMessage(1000, R.string.market_not_present);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(getString(R.string.rate_link_web))));
			}
		} else if(id == R.id.clear){
			// The callbacks object must also be a Context for this cast to hold. Only the confirm
			// button runs clearData.
			SmallDialogs.confirm((Context) callbacks, "Restore App", "This will clear <b>ALL</b> cached data (may take up to 1 min). Once restoration is finished you'll need to sign in to your account again. Continue?",
					"Yes, restore App.",
					(d, i) -> clearData());

		} else {
			super.onClick(v);
		}
	}

	/**
	 * Linear playback of 20 ms with repeat count 5 in REVERSE mode runs 6 passes that alternate
	 * direction, about 120 ms in all.
	 */
	private void animateLogo(View v) {
		Animation androidFrame = AnimationUtils.loadAnimation(getContext(),
				R.anim.logo_anim);
		androidFrame.setInterpolator(new LinearInterpolator());
		androidFrame.setRepeatCount(5);
		androidFrame.setDuration(20);
		androidFrame.setRepeatMode(Animation.REVERSE);
		v.startAnimation(androidFrame);
		System.gc();
	}

	void clearData() {
		// A new task is created on each call because an AsyncTask instance can execute only once.
		new ClearTask(callbacks).execute();

	}

	@Override
	public String getPageName() {
		return "About";
	}


	/**
	 * Holds the host only weakly, so a pending restore does not keep it alive. dlg is written in
	 * onPreExecute and read in onPostExecute, and both run on the main thread.
	 */
	private static class ClearTask extends AsyncTask<Void, Void, Void> {
		private WeakReference<NavigateCallbacks> callbacksRef;
		private Dialog dlg;

		ClearTask(NavigateCallbacks callbacks) {
			this.callbacksRef = new WeakReference<>(callbacks);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// If the reference is already cleared, the exception is caught and dlg stays null.
				dlg = callbacksRef.get().progressShow(R.string.restoring_app);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Exceptions are printed and swallowed, so onPostExecute still runs after a failed
				// cache clear.
				FileCache.restoreApp(JijiApp.app());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				dlg.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// State is wiped only while the host is still reachable. Restart comes last, so it
			// happens after every store has been cleared.
			if (callbacksRef != null) {
				NavigateCallbacks callbacks = callbacksRef.get();
				if (callbacks != null) {
					ProfileManager.instance.clearProfile();
					JijiApp.app().getCookieStore().clearCookies();
					JijiApp.app().getDeviceIDProvider().clearCache();
					JijiApp.app().getFavoritesCache().clear();
					AdPrefsNew.clear();
					JijiApp.app().getUserPreferences().clear();
					// Both logouts share one try, so a failure in the first skips the second.
					try {
						// logout of FB
						callbacks.getSocialNetworks().logoutFB();

						// logout of google plus
						callbacks.getSocialNetworks().logoutGPlus();
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						callbacks.restartApp();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
