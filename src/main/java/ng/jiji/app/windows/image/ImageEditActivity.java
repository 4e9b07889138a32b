/*
 * Shows a list of images in a swipeable pager and lets the user page through them, delete the
 * current one or rotate it, then returns the edited list to the caller. createIntent packs the
 * images as a JSON string extra with a start index, and onCreate parses them back into an inner
 * adapter that owns the list. Rotate and delete requests go through the app API, and their
 * callbacks update the adapter, which records that something changed. finishEditing returns
 * RESULT_OK with the adapter's JSON only when that flag is set; otherwise it returns
 * RESULT_CANCELED.
 */
package ng.jiji.app.windows.image;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.JijiApp;
import ng.jiji.app.ProgressActivity;
import ng.jiji.app.R;
import ng.jiji.app.pages.youtube.YouTubeActivity;
import ng.jiji.app.views.fluentsnackbar.InstantMessageManager;
import ng.jiji.bl_entities.ad.image.AdImageInfo;
import ng.jiji.bl_entities.ad.image.CTAData;
import ng.jiji.utils.interfaces.Status;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

import org.json.JSONArray;

public class ImageEditActivity extends ProgressActivity implements View.OnClickListener {
	private ViewPager pager;
	private View toolbar;
	private View footer;
	private TextView title;
	private EditImageAdapter adapter;
	private InstantMessageManager instantMessageManager;
	private TextView mToolSetMain;
	private TextView mToolRotate;
	private View mToolRotateLeft;
	private View mToolRotateRight;

	/**
	 * Each image's asJSON goes into one JSONArray stored as a string under "images". "position" is
	 * the start page, which onCreate reads with a default of 0.
	 */
	public static Intent createIntent(Context context, List<AdImageInfo> images, int start) {
		Intent intent = new Intent(context, ImageEditActivity.class);
		JSONArray array = new JSONArray();
		for(AdImageInfo im : images) {
			array.put(im.asJSON());
		}
		intent.putExtra("images", array.toString());
		intent.putExtra("position", start);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_edit_preview);
		// Views must be bound before setupPager, because setupPager calls updateToolbar, which
		// uses the toolbar and footer fields.
		bindViews();
		int pos = getIntent().getIntExtra("position", 0);

		setupPager(parseImages(), pos);
	}

	private void bindViews() {
		toolbar = findViewById(R.id.edit_toolbar);
		// Both bars start hidden; updateToolbar later shows exactly one of them for the current
		// image.
		toolbar.setVisibility(View.GONE);

		footer = findViewById(R.id.footer_text);
		footer.setVisibility(View.GONE);

		title = findViewById(R.id.title);

		findViewById(R.id.menu_preview_next).setOnClickListener(this);
		findViewById(R.id.menu_preview_prev).setOnClickListener(this);

		// If the layout has no back view, findViewById returns null and the NullPointerException
		// is only logged, so the listeners below are still attached.
		try {
			findViewById(R.id.back).setOnClickListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		mToolSetMain = findViewById(R.id.set_main_photo);

		mToolRotate = findViewById(R.id.rotate);

		mToolRotateLeft = findViewById(R.id.rotate_left);
		mToolRotateRight = findViewById(R.id.rotate_right);

		findViewById(R.id.delete_photo).setOnClickListener(this);
		// Title and set-main clicks have no branch of their own in onClick, so they fall through
		// to finishEditing.
		title.setOnClickListener(this);
		mToolSetMain.setOnClickListener(this);
		mToolRotate.setOnClickListener(this);
		mToolRotateLeft.setOnClickListener(this);
		mToolRotateRight.setOnClickListener(this);
	}

	/**
	 * The rotate button's tag holds the mode that onClick reads: "save" means the next press sends
	 * the rotation, "rotate" means it enters rotation mode.
	 */
	private void updateRotateToolbar(boolean rotationToolbar) {
		if (rotationToolbar) {
			mToolRotate.setTag("save");
			mToolRotate.setText(R.string.image_rotate_apply);
			mToolRotateLeft.setVisibility(View.VISIBLE);
			mToolRotateRight.setVisibility(View.VISIBLE);
		} else {
			mToolRotate.setTag("rotate");
			mToolRotate.setText(R.string.rotate_photo);
			mToolRotateLeft.setVisibility(View.GONE);
			mToolRotateRight.setVisibility(View.GONE);
		}
	}

	/**
	 * Any exception, such as a missing or malformed "images" extra, yields an empty list instead
	 * of crashing.
	 */
	private ArrayList<AdImageInfo> parseImages() {
		try {
			JSONArray array = new JSONArray(getIntent().getStringExtra("images"));
			return AdImageInfo.parseList(array);
		} catch (Exception e) {
			ArrayList<AdImageInfo> list = new ArrayList<>();
			e.printStackTrace();
			return list;
		}
	}

	private void positionChanged(int pos) {
		// The title shows a 1-based index; for example, pos 2 with 5 images passes 3 and 5 to
		// image_of.
		String t = getString(R.string.image_of, pos + 1, adapter.getCount());
		title.setText(TextUtils.html(t));
		updateToolbar(adapter.getImageAt(pos));
		// Changing page always leaves rotation mode, so an unsent rotation is not carried over to
		// another image.
		updateRotateToolbar(false);
	}


	private void setupPager(ArrayList<AdImageInfo> images, int position) {
		adapter = new EditImageAdapter(this, images, new FullScreenImageAdapter.OnClickListener() {
			@Override
			public void onImageClick(int position) {
			}

			@Override
			public void onVideoClick(String url) {
				YouTubeActivity.Companion.start(ImageEditActivity.this, url, null);
			}

			@Override
			public void onCTABtnClick(View view, CTAData ctaData) {

			}
		});

		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// The start page is set before the change listener is added, so it does not trigger
		// positionChanged; the toolbar is updated explicitly at the end of this method.
		pager.setCurrentItem(position);

		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// lastPos is shared by both callbacks, so a page already reported while scrolling is
			// not reported again by onPageSelected. Starting at -1 makes the first report always
			// pass.
			int lastPos = -1;

			@Override
			public void onPageSelected(int position) {
				if(lastPos != position) {
					lastPos = position;
					positionChanged(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Rounding the offset switches pages at the halfway point; for example, position 1
				// with offset 0.6 gives 2.
				int pos = position + Math.round(positionOffset);
				if(lastPos != pos) {
					lastPos = pos;
					positionChanged(pos);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		try {
			// A failure here is only logged, so the pager still shows.
			updateToolbar(adapter.getImageAt(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private RotatableImageView currentImage() {
		AdImageInfo info = adapter.getImageAt(pager.getCurrentItem());
		// Finds the page view whose tag is the current image's info object. The cast assumes that
		// view is a RotatableImageView.
		return (RotatableImageView) pager.findViewWithTag(info);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.menu_preview_next) {
			// These checks keep next and prev within 0 to count-1, so the buttons do nothing at
			// either end.
			if (pager.getCurrentItem() < adapter.getCount() - 1) {
				pager.setCurrentItem(pager.getCurrentItem() + 1, true);
			}

		} else if (v.getId() == R.id.menu_preview_prev) {
			if (pager.getCurrentItem() > 0) {
				pager.setCurrentItem(pager.getCurrentItem() - 1, true);
			}

		} else if (v.getId() == R.id.delete_photo) {
			removeCurrent();

		} else if (v.getId() == R.id.rotate) {
			if (v.getTag() != null && v.getTag().equals("save")) {
				rotateCurrent();
			} else {
				// The first press resets the view's rotation to 0 and switches the button to
				// "save" mode.
				currentImage().setMatrixRotation(0);
				updateRotateToolbar(true);
			}
		} else if (v.getId() == R.id.rotate_left) {
			// Each step only rotates the view locally. The server is called only when the user
			// confirms through the rotate button.
			currentImage().animateRotate(true);
			updateRotateToolbar(true);

		} else if (v.getId() == R.id.rotate_right) {
			currentImage().animateRotate(false);
			updateRotateToolbar(true);

		} else {
			// Any other registered view, such as back, title or set-main, ends editing.
			finishEditing();
		}
	}

	@Override
	public void onBackPressed() {
		finishEditing();
	}

	void finishEditing() {
		if (adapter.somethingIsChanged) {
			Intent data = new Intent();
			data.putExtra("images", adapter.saveAsJSON().toString());
			setResult(RESULT_OK, data);

		} else {
			setResult(RESULT_CANCELED);
		}

		finish();
	}

	void showInstantMessage(String message, int duration) {
		// No message is shown once the activity is finishing.
		if (isFinishing()) {
			return;
		}

		InstantMessageManager im = getInstantMessageManager();

		im.showInstantMessage(duration,
				message);
	}

	private InstantMessageManager getInstantMessageManager() {
		// The manager is created on first use and then reused for every later message.
		if (instantMessageManager == null) {
			// When snackbar_container is absent, the content root is used in its place; the decor
			// view is used only when neither exists.
			View container = findViewById(R.id.snackbar_container);
			if (container == null) {
				View c = findViewById(android.R.id.content);
				if (c != null) {
					container = c;
				}
			}
			if (container == null) {
				container = getWindow().getDecorView();
			}

			instantMessageManager = new InstantMessageManager(container);
		}
		return instantMessageManager;
	}

	void rotateCurrent() {
		try {
			final AdImageInfo info = adapter.getImageAt(pager.getCurrentItem());
			int angle = currentImage().normalizedAngle();
			// server expects the clockwise rotation angle
			int cw = (360 - angle) % 360;

			if (cw == 0) {
				getInstantMessageManager().showInstantMessage(
						2000,
						R.string.photo_not_rotated_err
				);
				return;

			} else {
				progressShow(R.string.requesting_data);

				// The progress indicator is hidden first, whatever the outcome. With S_OK, a body
				// whose "status" is missing or not "ok" shows "message", then "result", then a
				// generic retry text, and stops there.
				JijiApp.app().getApi().userAdvertImageRotate(info.getId(), cw, (o, status) -> {
					try {
						progressHide();
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (status == Status.S_OK) {
						try {
							if (o.isNull("status") || !o.getString("status").equals("ok")) {
								try {
									if (!o.isNull("message")) {
										showInstantMessage(
												o.getString("message"),
												1000
										);
									} else if (!o.isNull("result")) {
										showInstantMessage(
												o.getString("result"),
												1000
										);
									} else {
										showInstantMessage(
												getString(R.string.error_retry_later),
												1000
										);
									}
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								return;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							// The server replies with the image's new id in "img_id"; -1 is used
							// when it is absent.
							adapter.imageRotated(info, o.optInt("img_id", -1));
						} catch (Exception e) {
							e.printStackTrace();
						}

						showInstantMessage(
								getString(R.string.changes_savedin_5_minutes),
								1000
						);
						// This hides the whole row that holds the rotate button, not just that
						// button.
						View buttons = (View) mToolRotate.getParent();
						buttons.setVisibility(View.GONE);

					} else {
						showInstantMessage(
								getString(R.string.connection_error),
								1000
						);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void removeCurrent() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.delete_photo)
				.setMessage(R.string.confirm_delete_photo)
				.setPositiveButton(R.string.yes_delete, (dialogInterface, i) -> {
					try {
						final AdImageInfo info = adapter.getImageAt(pager.getCurrentItem());
						// An image with id -1 is removed from the list locally, with no server
						// call.
						if (info.getId() == -1) {
							adapter.photoDeleted(info);

						} else {
							progressShow(R.string.requesting_data);
							JijiApp.app().getApi().userAdvertImageDelete(info.getId(), (o, status) -> {
								try {
									progressHide();
								} catch (Exception e) {
									e.printStackTrace();
								}

								// "error_text" is checked before the status, so it is shown and
								// blocks the removal even when status is S_OK.
								if (o != null && !o.isNull("error_text")) {
									showInstantMessage(JSON.optString(o, "error_text"), 2000);
									return;
								}

								if (status == Status.S_OK) {
									adapter.photoDeleted(info);
								}
							});
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				})
				.setNegativeButton(R.string.no, null)
				.show();
	}

	void updateToolbar(AdImageInfo info) {
		// Only positive ids show the toolbar; ids of 0 or -1 show the footer instead. Set-main is
		// always hidden.
		toolbar.setVisibility(info.getId() > 0? View.VISIBLE : View.GONE);
		footer.setVisibility(info.getId() > 0? View.GONE : View.VISIBLE);

		mToolSetMain.setVisibility(View.GONE);
	}

	/**
	 * Owns the image list shown by the pager and the changed flag that finishEditing reads.
	 */
	public class EditImageAdapter extends FullScreenImageAdapter {
		private boolean somethingIsChanged = false;

		EditImageAdapter(Context context, ArrayList<AdImageInfo> images, FullScreenImageAdapter.OnClickListener listener) {
			super(context, images, listener);
		}

		@Override
		protected int getStubDrawable() {
			return R.drawable.default_no;
		}

		void photoDeleted(AdImageInfo info) {
			int pos = 0;
			try {
				// indexOf matches with equals. If nothing matches, the list is scanned from the
				// end for the same object or the same id.
				pos = getImages().indexOf(info);
				if(pos == -1) {
					for(int i = getImages().size() - 1; i >= 0; --i) {
						if(getImages().get(i) == info || getImages().get(i).getId() == info.getId()) {
							pos = i;
							break;
						}
					}
				}

				getImages().remove(pos);

			} catch (Exception e) {
				e.printStackTrace();
			}
			somethingIsChanged = true;

			if(getImages() == null || getImages().size() == 0) {
				finishEditing();

			} else {
				// After a deletion the previous image is selected: deleting index 3 shows index 2,
				// and deleting index 0 stays at 0, now the former second image.
				if(pos > 0) {
					pos--;
				}
				try {
					// Detaching and reattaching the adapter makes the pager rebuild every page,
					// since the positions after the removed item have shifted.
					ImageEditActivity.this.pager.setAdapter(null);
					ImageEditActivity.this.pager.setAdapter(this);
					if(pos >= 0 && pos < getImages().size()) {
						ImageEditActivity.this.pager.setCurrentItem(pos);
						ImageEditActivity.this.positionChanged(pos);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Both the first list entry with a matching id and the passed info object get the new id,
		 * so the caller's reference stays in sync. If iterating fails, only info is updated.
		 */
		void imageRotated(AdImageInfo info, int newId) {
			try {
				for(AdImageInfo im : getImages()) {
					if(im.getId() == info.getId()) {
						try {
							im.setId(newId);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							info.setId(newId);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
				}
			} catch (Exception e) {
				try {
					info.setId(newId);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			somethingIsChanged = true;
		}

		/**
		 * Uses the same per-image asJSON format as createIntent, so the caller can parse the
		 * result the same way; a null list gives an empty array.
		 */
		JSONArray saveAsJSON() {
			JSONArray array = new JSONArray();
			if(getImages() != null) {
				for(AdImageInfo im : getImages()) {
					array.put(im.asJSON());
				}
			}
			return array;
		}
	}

}
