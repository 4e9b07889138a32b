/*
 * Handles taps on a follow button whose tag is a JSON object holding the target user's id, name
 * and avatar. A tap on an inactive button sends a follow request. A tap on an activated button
 * first shows a confirmation dialog and unfollows only through that dialog's action. Both requests
 * disable the button until the API callback runs, then on success flip its activated state and
 * label and report a +1 or -1 change through the delegate.
 */
package ng.jiji.app.managers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ng.jiji.app.JijiApp;
import ng.jiji.app.NavigateCallbacks;
import ng.jiji.app.R;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class FollowManager implements View.OnClickListener {

	private final NavigateCallbacks callbacks;
	private final FollowPageDelegate onChanged;

	public FollowManager(NavigateCallbacks callbacks,
	                     FollowPageDelegate onChanged) {
		this.callbacks = callbacks;
		this.onChanged = onChanged;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.follow) {
			// The activated state marks a user who is already followed, so the tap goes to the
			// confirmation path instead of a request.
			if (v.isActivated()) {
				confirmUnfollow(v);
				return;
			}

			// A missing or non-positive user_id sends nothing; for example, a tag without that key
			// yields 0 and the tap is ignored.
			final int user = ((JSONObject)v.getTag()).optInt("user_id", 0);
			if (user > 0) {
				follow(user, v);
			}
		}
	}

	private void confirmUnfollow(View fb) {
		final JSONObject tag = (JSONObject)fb.getTag();
		final int user = tag.optInt("user_id", 0);
		String name = ProfileManagerKt.parseName(tag);
		// A blank parsed name falls back to a generic phrase before being put into the
		// confirmation template.
		if (name.trim().isEmpty()) name = "this user";
		name = fb.getResources().getString(R.string.confirm_unfollow_tmpl, name);

		final View dialogView = SmallDialogs.confirmUserDialog(
				(Context) callbacks,
				name,
				R.string.confirm_unfollow_ok,
				v1 -> unfollow(user, fb)
		);

		try {
			final String photo = JSON.optString(tag, "avatar_url");
			// Avatar URLs containing /static/ are not loaded; a failure while loading is only
			// logged and does not stop the confirmation.
			if (photo != null && !photo.isEmpty() && !photo.contains("/static/")) {

				ImageViewExtKt.loadImage(
						dialogView.findViewById(R.id.profile_photo),
						photo,
						ImageLoadConfig.avatar()
				);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void follow(int user, View fb) {
		// Disabled so repeated taps cannot start a second request while one is pending; the
		// callback enables it again.
		fb.setEnabled(false);
		JijiApp.app().getApi().followUser(user, (response, status) -> {

			// Once the host is gone or finishing, all view work is skipped and the button stays
			// disabled.
			if (callbacks == null || callbacks.isFinishing()) return;

			try {
				fb.setEnabled(true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (status == Status.S_UNAUTHORIZED) {
				if (onChanged != null) {
					onChanged.handleUnauthorized();
				}
				return;
			}

			if (callbacks.handleError(status, response)) {
				return;
			}

			try {
				// A response without a status field counts as ok.
				final String st = JSON.optString(response, "status", "ok");
				if (st.equals("ok")) {
					fb.setActivated(true);
					if (fb instanceof TextView) {
						((TextView)fb).setText(R.string.following);
					}
					if (onChanged != null) {
						onChanged.followingCountChanged(fb, 1);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		});
	}

	private void unfollow(int user, View fb) {
		fb.setEnabled(false);
		JijiApp.app().getApi().unfollowUser(user, (response, status) -> {

			if (callbacks == null || callbacks.isFinishing()) return;

			try {
				fb.setEnabled(true);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (status == Status.S_UNAUTHORIZED) {
				if (onChanged != null) {
					onChanged.handleUnauthorized();
				}
				return;
			}

			if (callbacks.handleError(status, response)) {
				return;
			}

			try {
				final String st = JSON.optString(response, "status", "ok");
				if (st.equals("ok")) {
					fb.setActivated(false);
					if (fb instanceof TextView) {
						((TextView)fb).setText(R.string.follow);
					}
					if (onChanged != null) {
						onChanged.followingCountChanged(fb, -1);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		});
	}


	/**
	 * Lets the host page shift a shown following count by the given difference and react to an
	 * unauthorized response.
	 */
	public interface FollowPageDelegate {
		void followingCountChanged(View follow, int difference);
		void handleUnauthorized();
	}

}
