/*
 * Counts down the stored preference app_launches_until_rate and, when it reaches zero, starts a
 * chain of dialogs asking whether the user enjoys the app. Yes leads to a rating prompt that opens
 * the store link or a web fallback. No leads to a feedback prompt, and agreeing there opens a form
 * that posts the text through the API. Answers reset the counter: -1 turns the prompts off, while
 * 20 or 100 delays them by that many counted actions.
 */
package ng.jiji.app.managers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.views.form.FieldTextAreaAttr;
import ng.jiji.app.windows.SmallDialogs;

public class UserFeedbackManager {

	/**
	 * Each click dismisses the current dialog before showing the next question, so only one dialog
	 * in the chain is on screen at a time.
	 */
	private static void rateAppOrContactUs(JijiActivity activity) {
		final Context appContext = activity.getApplicationContext();

		SmallDialogs.simpleConfirm(
				activity,
				0,
				R.string.enjoying_jiji_app,
				new SmallDialogs.IQuestionDialogDelegate() {
					@Override
					public int yesButtonTitle() {
						return R.string.yes_exclamation;
					}

					@Override
					public int noButtonTitle() {
						return R.string.not_really;
					}

					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();

						switch (i) {
							case DialogInterface.BUTTON_POSITIVE: {
								SmallDialogs.simpleConfirm(
										activity,
										0,
										R.string.how_about_rating,
										new SmallDialogs.IQuestionDialogDelegate() {
											@Override
											public int yesButtonTitle() {
												return R.string.ok_sure;
											}

											@Override
											public int noButtonTitle() {
												return R.string.no_thanks;
											}

											@Override
											public void onClick(DialogInterface dialogInterface, int i) {

												switch (i) {
													case DialogInterface.BUTTON_NEGATIVE: {
														// ask again later
														try {
															// Declining to rate delays the prompt by 20 counted
															// actions instead of turning it off.
															JijiApp.app().getAppPreferences().storeInteger("app_launches_until_rate", 20);
														} catch (Exception ex) {
															ex.printStackTrace();
														}
														try {
															dialogInterface.dismiss();
														} catch (Exception ex) {
															ex.printStackTrace();
														}
														break;
													}
													case DialogInterface.BUTTON_POSITIVE:
														try {
															// With -1 stored, rateApp returns at once on every
															// later call, so the prompt does not show again.
															JijiApp.app().getAppPreferences().storeInteger("app_launches_until_rate", -1);
														} catch (Exception ex) {
															ex.printStackTrace();
														}
														
														try {
															dialogInterface.dismiss();
														} catch (Exception ex) {
															ex.printStackTrace();
														}
														
														// If no activity can open the store link, a short
														// message is shown and the web rating link is opened
														// instead.
														try {
															Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appContext.getString(R.string.rate_link)));
															activity.startActivity(intent);
														} catch (Exception ex) {
															activity.showInstantMessage(1000, activity.getString(R.string.no_google_play));
															final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appContext.getString(R.string.rate_link_web)));
															activity.startActivity(intent);
														}
														break;
												}
											}
										}
								);
								break;
							}
							case DialogInterface.BUTTON_NEGATIVE: {
								//SKIP RATE
								SmallDialogs.simpleConfirm(
										activity,
										0,
										R.string.give_us_feedback_request,
										new SmallDialogs.IQuestionDialogDelegate() {
											@Override
											public int yesButtonTitle() {
												return R.string.ok_sure;
											}

											@Override
											public int noButtonTitle() {
												return R.string.no_thanks;
											}

											@Override
											public void onClick(DialogInterface dialogInterface, int i) {
												try {
													// Stored for either answer, including no, so the
													// chain next runs after 100 more counted actions.
													JijiApp.app().getAppPreferences().storeInteger("app_launches_until_rate", 100);
												} catch (Exception ex) {
													ex.printStackTrace();
												}
												try {
													dialogInterface.dismiss();
												} catch (Exception ex) {
													ex.printStackTrace();
												}
												if (i == DialogInterface.BUTTON_POSITIVE) {
													leaveFeedback(activity);
												}
											}
										}
										);
								break;
							}
						}
					}
				});
	}

	private static void leaveFeedback(JijiActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setMessage(R.string.feedback_title);
		final View view = LayoutInflater.from(activity).inflate(R.layout.block_leave_feedback, null, false);
		final FieldTextAreaAttr feedback = view.findViewById(R.id.feedback);
		builder.setView(view);

		// The dialog is dismissed only when the response is not handled as an error; an exception
		// during error handling also leaves it open.
		final DialogInterface.OnClickListener onSend = (dialog, which) -> {
			JijiApp.app().getApi().sendAppFeedback(feedback.getValue(), (response, status) -> {
				try {
					if (activity.handleError(status, response)) {
						return;
					}
				} catch (Exception ex) {
					return;
				}

				try {
					dialog.dismiss();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			});
		};
		// No listener is passed here because builder button listeners close the dialog at once;
		// the real listener is attached after show(), so the form stays open while the request
		// runs.
		builder.setPositiveButton(R.string.send, null);

		builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
			try {
				dialog.dismiss();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
		// getButton returns the button only after show(), so this line must come after it.
		alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onSend.onClick(alert, DialogInterface.BUTTON_POSITIVE));
	}

	public static void rateApp(JijiActivity activity, int actionRate) {
		// Defaults to 6 when nothing is stored, so with actionRate 1 the first prompt comes on the
		// sixth counted action.
		int launches = JijiApp.app().getAppPreferences().restoreInteger("app_launches_until_rate", 6);
		if (launches < 0) return;
		
		// Example: stored 6 with actionRate 2 gives 4, which is saved without a prompt; stored 1
		// with actionRate 2 gives -1, which is saved, and the chain starts. Because -1 is stored
		// first, the chain will not start again unless a dialog answer stores a positive value.
		launches -= actionRate;
		if (launches <= 0) {
			launches = -1;
		}
		JijiApp.app().getAppPreferences().storeInteger("app_launches_until_rate", launches);
		if (launches > 0) return;
		
		rateAppOrContactUs(activity);
	}
}
