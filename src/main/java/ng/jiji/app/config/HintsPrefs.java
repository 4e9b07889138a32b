/*
 * Decides which in-app hints may be shown. It combines persisted state in a "hints" store (hints
 * already shown, device profile, user type) with in-memory session counters. Callers call
 * newSession at session start, newPage on each page, shouldShowHint before showing a hint and
 * setHintShown after, because the limiting counters change only through those calls. It also
 * limits a renewal promo to five showings per session.
 */
package ng.jiji.app.config;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.presentation.AppHint;
import ng.jiji.app.utils.Utils;

@Singleton
public class HintsPrefs extends BasePrefs {

	/**
	 * At most three limited hints per session. After setHintShown, at least one newPage is needed
	 * before another untriggered hint can pass.
	 */
	private final static int SESSION_MAX_HINTS = 3;
	private final static int PAGES_BETWEEN_HINTS = 1;

	public boolean isOneTapLoginPerformed = false;

	@Inject
	HintsPrefs(Context context) {
		super("hints");
	}

	public enum JijiDeviceProfile { OLD_DEVICE, NEW_DEVICE, UNKNOWN }
	public enum UserAppUsageType { BUYER, SELLER, BUYER_AND_SELLER, UNKNOWN }

	private final Set<AppHint> skipSessionHints = new HashSet<>();
	private int sessionShownHints = 0;
	private int pagesFromPreviousHint = 0;
	private int topOnRenewPromoShowCount = 0;
	private boolean hintsTemporaryDisabled = false;

	/**
	 * Field initializers run after the super constructor, so the store is already open when these
	 * stored values are read.
	 */
	private JijiDeviceProfile deviceProfile = getEnum("device_type", JijiDeviceProfile.values(), JijiDeviceProfile.UNKNOWN);
	private UserAppUsageType userType = getEnum("user_type", UserAppUsageType.values(), UserAppUsageType.UNKNOWN);

	/**
	 * Checks run in order, so an unlimited hint bypasses everything except temporary disabling.
	 * Triggered hints skip the user-type and page-spacing checks. BUYER_AND_SELLER and UNKNOWN
	 * users get hints for both roles. Returns true only for a hint not yet recorded as shown.
	 */
	public boolean shouldShowHint(AppHint hint) {

		if (hintsTemporaryDisabled) return false;
		if (hint.isUnlimited()) return true;
		if (deviceProfile == JijiDeviceProfile.OLD_DEVICE) return false;
		if (sessionShownHints >= SESSION_MAX_HINTS) return false;
		if (!hint.isTriggered()) {
			switch (userType) {
				case BUYER:
					if (!hint.isForBuyer()) {
						return false;
					}
					break;
				case SELLER:
					if (!hint.isForSeller()) {
						return false;
					}
					break;
			}
		}
		if (!hint.isTriggered() && pagesFromPreviousHint < PAGES_BETWEEN_HINTS) return false;
		// For agents the session count is forced to the cap, so later calls stop at the session
		// check until newSession.
		if (ProfileManager.instance.isAgent()) {
			sessionShownHints = SESSION_MAX_HINTS;
			return false;
		}

		boolean isShown = getBoolean(hint.toString(), false);
		// The partner hint is suppressed as soon as this check passes, even if the caller never
		// shows the hint.
		if (!isShown) {
			if (skipSessionHints.contains(hint)) return false;

			// paired hints ("phone" and "search") suppress each other for the rest of the session

			switch (hint) {
				case LIST_SHOW_PHONE:
					skipSessionHints.add(AppHint.ADVERT_SHOW_PHONE);
					break;
				case ADVERT_SHOW_PHONE:
					skipSessionHints.add(AppHint.LIST_SHOW_PHONE);
					break;
				case LIST_SEARCH:
					skipSessionHints.add(AppHint.HOME_SEARCH);
					break;
				case HOME_SEARCH:
					skipSessionHints.add(AppHint.LIST_SEARCH);
					break;
			}

		}

		return !isShown;

	}

	public void setHintShown(AppHint hint) {
		edit().putBoolean(hint.toString(), true).apply();
		sessionShownHints++;
		pagesFromPreviousHint = 0;
	}

	public void setDeviceProfile(JijiDeviceProfile deviceProfile) {
		this.deviceProfile = deviceProfile;
		setEnum("device_type", deviceProfile);
	}

	public void setUserType(UserAppUsageType userType) {
		this.userType = userType;
		setEnum("user_type", userType);
	}

	public void enableHints(boolean enabled) {
		Utils.log("hints enabled: " + enabled);
		hintsTemporaryDisabled = !enabled;
	}

	/**
	 * Returns true for the first five calls in a session, and counts each call as one showing.
	 */
	public boolean shouldShowTopPromoOnRenew() {
		if (topOnRenewPromoShowCount < 5) {
			topOnRenewPromoShowCount++;
			return true;
		}
		return false;
	}

	public void newSession() {
		sessionShownHints = 0;
		topOnRenewPromoShowCount = 0;
		skipSessionHints.clear();
		isOneTapLoginPerformed = false;
	}

	public void newPage() {
		pagesFromPreviousHint += 1;
	}

	public JijiDeviceProfile getDeviceProfile() {
		return deviceProfile;
	}

	public UserAppUsageType getUserType() {
		return userType;
	}
}
