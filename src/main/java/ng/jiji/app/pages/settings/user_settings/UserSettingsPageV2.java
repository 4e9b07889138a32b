/*
 * Shows and edits the user's personal details: avatar, first and last name, birthday, sex, region
 * and linked Google, Facebook and Truecaller logins. UserSettingsPresenter loads the Profile and
 * pushes it back through the IView callbacks (showProfileFields, updateSocialNetworks, showRegion,
 * upload progress). Clicks here forward attach, detach, save and reload requests to the presenter.
 * On save the presenter can call readProfileFields, which copies the widget values into a
 * JSONObject and collects the names of empty required fields. Birthday and sex are picked in
 * dialogs and kept only in their TextViews, the birthday's formatted string in the view tag, while
 * region and avatar results come back through onModalActivityResult.
 */
package ng.jiji.app.pages.settings.user_settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.api.RequestBuilder;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.model.Profile;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.app.pages.auth_dialog.ITruecallerDelegate;
import ng.jiji.app.pages.auth_dialog.TruecallerManager;
import ng.jiji.app.pages.pickers.region.RegionTreePickerActivity;
import ng.jiji.app.ui.settings.phone_numbers.PhoneNumbersFragment;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.dialogs.singleselect.SingleSelectDialog;
import ng.jiji.app.views.edittext.MaterialEditText;
import ng.jiji.app.views.fields.OnValueChangedListener;
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory;
import ng.jiji.app.views.form.FieldCachedSelectAttr;
import ng.jiji.app.views.progress.RoundProgressBar;
import ng.jiji.app.windows.image.IImageUploadPage;
import ng.jiji.app.windows.image.ImagePickerDelegate;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.regions.entities.Region;
import ng.jiji.utils.collections.Sets;

import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the listener for clicks, pull-to-refresh, keys and focus on
 * its own widgets; bindSubviews registers this object for the clicks and the refresh.
 */
public class UserSettingsPageV2 extends BasePage implements
        IImageUploadPage,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        View.OnKeyListener,
        View.OnFocusChangeListener, UserSettingsPresenter.IView {

    /**
     * Created lazily by getImagePicker, so the same delegate that starts a pick in onClick also
     * receives its activity result.
     */
    private ImagePickerDelegate imagePicker;

    private UserSettingsPresenter presenter;

    private ImageView avatar;
    private TextView avatarStatus;
    private MaterialEditText firstName;
    private TextView firstNameError;
    private MaterialEditText lastName;
    private TextView lastNameError;
    private TextView birthday;
    private TextView sex;
    /**
     * Holds the region as JSON through initValue and opens the region picker when clicked.
     */
    private FieldCachedSelectAttr regionField;
    private SwipeRefreshLayout swipe;
    private RoundProgressBar avatarUploadProgressView;
    private SwitchCompat googleSwitch;
    private SwitchCompat facebookSwitch;
    private SwitchCompat truecallerSwitch;

    private TextView googleText;
    private TextView facebookText;
    private TextView truecallerText;

    private View truecallerCell;

    private TextView socialNetworksHint;
    private ImageView imageSocialNetworksHint;
    private View facebookCell;
    /**
     * Shared by every sex dialog; the chosen item's text in the sex TextView is the only record of
     * the choice, and getSelectedSexItem later matches it back to an item.
     */
    private OnValueChangedListener<SexItem> listener;
    /**
     * The keys 0 and 1 are what readProfileFields sends as "sex".
     */
    private List<SexItem> sexItems;

    /**
     * Scratch calendar: it first supplies the dialog's initial date, then showBirthdayPicker
     * rewrites it to compute the allowed range.
     */
    private Calendar calendar;
    /**
     * Built once in bindSubviews and reused, so showBirthdayPicker can check isShowing and only
     * retune the range and date.
     */
    private DatePickerDialog dialog;

    private TruecallerManager truecallerManager;

    public UserSettingsPageV2() {
        layout = R.layout.fragment_user_settings_v2;
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: views are bound first, then the presenter is made and given the page
        // request, then the Truecaller manager is built, and present() runs last, because
        // updateSocialNetworks reads both the bound views and truecallerManager.
        bindSubviews(view);
        presenter = new UserSettingsPresenter(this);
        presenter.setInitialData(request);

        // The delegate forwards a successful Truecaller login's payload, signature and algorithm
        // to the presenter to attach the account, and shows an error as a message built from the
        // given string resource.
        truecallerManager = new TruecallerManager(new ITruecallerDelegate() {
            @Override
            public void loginTruecaller(String payload, String signature, String algorithm) {
                presenter.attachTruecaller(payload, signature, algorithm);
            }

            @Override
            public void onError(int id) {
                showInstantMessage(-1, getString(id));
            }
        });

        presenter.present();
    }

    private void bindSubviews(View view) {
        birthday = view.findViewById(R.id.birthday);
        birthday.setOnClickListener(this);
        sex = view.findViewById(R.id.sex);
        swipe = view.findViewById(R.id.swipe);
        avatar = view.findViewById(R.id.profile_photo);
        avatarStatus = view.findViewById(R.id.textState);
        firstName = view.findViewById(R.id.first_name);
        firstNameError = view.findViewById(R.id.first_name_error);
        lastName = view.findViewById(R.id.last_name);
        lastNameError = view.findViewById(R.id.last_name_error);
        regionField = view.findViewById(R.id.region);
        avatarUploadProgressView = view.findViewById(R.id.loadingProgress);

        view.findViewById(R.id.save).setOnClickListener(this);

        view.findViewById(R.id.google_cell).setOnClickListener(this);
        view.findViewById(R.id.facebook_cell).setOnClickListener(this);

        view.findViewById(R.id.truecaller_cell).setOnClickListener(this);

        googleSwitch = view.findViewById(R.id.switch_google);
        facebookSwitch = view.findViewById(R.id.switch_facebook);

        truecallerSwitch = view.findViewById(R.id.switch_truecaller);

        googleText = view.findViewById(R.id.text_google);
        facebookCell = view.findViewById(R.id.facebook_cell);
        facebookText = view.findViewById(R.id.text_facebook);

        truecallerText = view.findViewById(R.id.text_truecaller);
        truecallerCell = view.findViewById(R.id.truecaller_cell);

        socialNetworksHint = view.findViewById(R.id.social_networks_hint);
        imageSocialNetworksHint = view.findViewById(R.id.ic_social_network_hint);

        regionField.setOnClickListener(this);
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.green50));
        avatar.setOnClickListener(this);

        listener = item -> sex.setText(item.getSexResId());
        sexItems = new ArrayList<>();
        sexItems.add(new SexItem(0, R.string.female));
        sexItems.add(new SexItem(1, R.string.male));
        sex.setOnClickListener(this);

        // The initial date is today; the real range and any saved birthday are applied each time
        // in showBirthdayPicker.
        calendar = GregorianCalendar.getInstance();
        dialog = new DatePickerDialog(
                (Context) callbacks,
                R.style.DatePickerDialogTheme,
                (datePicker, y, m, d) -> {
                    // java.util.Date's (year, month, day) constructor counts years from 1900 and
                    // months from zero, so y - 1900 with the picker's zero-based m gives the
                    // picked day. The formatted string goes to both the text and the tag, and
                    // readProfileFields sends the tag.
                    final String formattedDate = presenter.birthdayDateFormat.format(new Date(y - 1900, m, d));
                    birthday.setText(formattedDate);
                    birthday.setTag(formattedDate);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void showRegion(Region region) {
        // A null region leaves the field as it was.
        if (null != region) {
            regionField.initValue(region.getAsJSON());
        }
    }

    @Override
    protected BasePresenter<?> presenter() {
        return presenter;
    }

    @Override
    public void showProfileFields(Profile profile) {
        // The status is lowercased before it is matched against AvatarStatus; a null status leaves
        // the label untouched.
        String status = profile.getAvatarStatus();
        if (status != null) {
            avatarStatus.setVisibility(View.VISIBLE);
            switch (status.toLowerCase()) {
                case AvatarStatus.DECLINED: {
                    avatarStatus.setTextColor(getResources().getColor(R.color.red50));
                    avatarStatus.setText(R.string.avatar_declined);
                    break;
                }
                case AvatarStatus.ON_MODERATION: {
                    avatarStatus.setTextColor(getResources().getColor(R.color.orange50));
                    avatarStatus.setText(status);
                    break;
                }
                // Any other status, including "active", shows its raw text in green.
                default: {
                    avatarStatus.setText(status);
                    avatarStatus.setTextColor(getResources().getColor(R.color.green50));
                    break;
                }
            }
        }
        ImageViewExtKt.loadImage(avatar, profile.getAvatarUrl(), ImageLoadConfig.avatar());
        firstName.setText(profile.getFirstName(), false);
        lastName.setText(profile.getLastName(), false);
        // Birthday and sex keep their current text when the profile lacks them; the birthday tag
        // mirrors the text so a later save resends it.
        if (profile.getBirthday() != null) {
            birthday.setText(profile.getBirthday());
            birthday.setTag(profile.getBirthday());
        }
        if (profile.getSex() != null) {
            sex.setText(profile.getSex());
        }
        // Passing false makes the switches snap to their state without animation on first display.
        updateSocialNetworks(profile, false);
    }

    @Override
    public void updateSocialNetworks(
            Profile profile,
            Boolean immediate
    ) {
        // The thumbs-up hint needs both Google and Facebook attached; Truecaller does not count,
        // and a null flag counts as not attached.
        if (profile.getHasGoogleAuth() != null &&
                profile.getHasGoogleAuth() &&
                profile.getHasFacebookAuth() != null &&
                profile.getHasFacebookAuth()) {
            imageSocialNetworksHint.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            requireContext().getResources(),
                            R.drawable.ic_thumb_up,
                            null
                    )
            );
            socialNetworksHint.setText(
                    getString(R.string.social_networks_hint_attached)
            );
        } else {
            imageSocialNetworksHint.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            requireContext().getResources(),
                            R.drawable.ic_shaking_hand,
                            null
                    )
            );
            socialNetworksHint.setText(
                    getString(R.string.social_networks_hint)
            );
        }
        // The Truecaller row is hidden only when the manager reports it unavailable and no
        // Truecaller login is attached, so an attached login can still be seen and detached.
        if (!truecallerManager.isAvailable() &&
                (profile.getHasTruecallerAuth() == null || !profile.getHasTruecallerAuth())) {
            truecallerCell.setVisibility(View.GONE);
        } else {
            truecallerCell.setVisibility(View.VISIBLE);
            if (profile.getHasTruecallerAuth() != null && profile.getHasTruecallerAuth()) {
                truecallerSwitch.setChecked(true);
                // When immediate is false, jumpDrawablesToCurrentState skips the switch's toggle
                // animation; the same pattern repeats for each switch below.
                if (!immediate) {
                    truecallerSwitch.jumpDrawablesToCurrentState();
                }
                truecallerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green50));
                truecallerText.setTypeface(truecallerText.getTypeface(), Typeface.BOLD);
            } else {
                truecallerSwitch.setChecked(false);
                if (!immediate) {
                    truecallerSwitch.jumpDrawablesToCurrentState();
                }
                truecallerText.setTypeface(truecallerText.getTypeface(), Typeface.NORMAL);
                truecallerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
            }
        }
        if (profile.getHasGoogleAuth() != null && profile.getHasGoogleAuth()) {
            googleSwitch.setChecked(true);
            if (!immediate) {
                googleSwitch.jumpDrawablesToCurrentState();
            }
            googleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green50));
            googleText.setTypeface(googleText.getTypeface(), Typeface.BOLD);
        } else {
            googleSwitch.setChecked(false);
            if (!immediate) {
                googleSwitch.jumpDrawablesToCurrentState();
            }
            googleText.setTypeface(googleText.getTypeface(), Typeface.NORMAL);
            googleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        }
        // The Facebook row is made visible in both branches; only the switch and the label style
        // differ.
        if (profile.getHasFacebookAuth() != null && profile.getHasFacebookAuth()) {
            facebookCell.setVisibility(View.VISIBLE);
            facebookSwitch.setChecked(true);
            if (!immediate) {
                facebookSwitch.jumpDrawablesToCurrentState();
            }
            facebookText.setTypeface(facebookText.getTypeface(), Typeface.BOLD);
            facebookText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green50));
        } else {
            facebookCell.setVisibility(View.VISIBLE);
            facebookSwitch.setChecked(false);
            if (!immediate) {
                facebookSwitch.jumpDrawablesToCurrentState();
            }
            facebookText.setTypeface(facebookText.getTypeface(), Typeface.NORMAL);
            facebookText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        }
    }

    @Override
    public void showTruecallerState(boolean isVerified) {
        if (isVerified) {
            truecallerSwitch.setChecked(true);
            truecallerSwitch.jumpDrawablesToCurrentState();
            truecallerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green50));
            truecallerText.setTypeface(truecallerText.getTypeface(), Typeface.BOLD);
        } else {
            truecallerSwitch.setChecked(false);
            truecallerSwitch.jumpDrawablesToCurrentState();
            truecallerText.setTypeface(truecallerText.getTypeface(), Typeface.NORMAL);
            truecallerText.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        }
    }


    public void showBirthdayPicker() {
        // A second tap while the picker is open is ignored.
        if (dialog.isShowing())
            return;

        // The saved value is read from the tag rather than the text; an unparsable tag is logged
        // and the picker keeps its last date.
        Date savedBirthday = null;
        if (birthday.getTag() instanceof String) {
            try {
                Date d = presenter.birthdayDateFormat.parse(birthday.getTag().toString());
                if (null != d) {
                    savedBirthday = d;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Limits are counted from now: going back 101 years gives the earliest date, then forward
        // 101 and back 16 gives the latest, so a birthday must fall between 101 and 16 years ago.
        calendar.setTime(new Date(System.currentTimeMillis()));
        calendar.add(Calendar.YEAR, -101);
        dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.add(Calendar.YEAR, 101);
        calendar.add(Calendar.YEAR, -16);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        if (null != savedBirthday) {
            calendar.setTime(savedBirthday);
            dialog.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before every click action.
        callbacks.hideSoftKeyboard();
        int id = view.getId();
        if (id == R.id.birthday) {
            showBirthdayPicker();
        } else if (id == R.id.sex) {
            showSexDialog(sexItems);
        } else if (id == R.id.google_cell) {
            // The whole cell is the click target, and the switch's current state chooses between
            // attach and detach.
            if (googleSwitch.isChecked()) {
                presenter.detachGPlus();
            } else {
                presenter.attachGPlus();
            }
        } else if (id == R.id.facebook_cell) {
            if (facebookSwitch.isChecked()) {
                presenter.detachFacebook();
            } else {
                presenter.attachFacebook();
            }
        } else if (id == R.id.truecaller_cell) {
            if (truecallerSwitch.isChecked()) {
                presenter.detachTruecaller();
            } else {
                // Attaching Truecaller first runs the manager's authorization on the activity; the
                // presenter only hears of it through the delegate set in onViewCreated.
                truecallerManager.startAuthorization(requireActivity());
            }
        } else if (id == R.id.email) {
            open(RequestBuilder.makeSubmitDocuments("email_change"));
        } else if (id == R.id.check_now) {
            swipe.setRefreshing(true);
            // The spinner is started here because this reload does not come from a swipe.
            presenter.reloadProfile();
        } else if (id == R.id.confirm_phone) {
            // The clicked view's tag is cast to the phone string passed to the confirm page.
            open(RequestBuilder.makeConfirmPhone((String) view.getTag()));
        } else if (id == R.id.phone) {
            open(PhoneNumbersFragment.Companion.makePageRequest());
        } else if (id == R.id.region) {
            openRegionPicker();
        } else if (id == R.id.save) {
            presenter.saveAll();
        } else if (id == R.id.profile_photo) {
            getImagePicker().pickImage(getActivity(), false);
        } else if (id == R.id.change_phone_block) {
            open(PhoneNumbersFragment.Companion.makePageRequest());
        } else {
            super.onClick(view);
        }
    }

    /**
     * Shows the picked region and passes it to the presenter; a null region only clears the field.
     */
    private void onRegionChanged(Region region) {
        try {
            if (null != region) {
                regionField.initValue(region.getAsJSON());
                presenter.updateRegion(region);
            } else {
                regionField.initValue(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void openRegionPicker() {
        // Starts the region picker with the presenter's current region id; its answer returns to
        // onModalActivityResult as a "region" parcelable extra.
        RegionTreePickerActivity.Companion.start(
                this,
                presenter.getRegionId(),
                0,
                true,
                null,
                null
        );
    }

    @Override
    public void readProfileFields(JSONObject userFields, Set<String> requiredFields) {
        try {
            // When the sex text matches neither item, getSelectedSexItem returns null, getKey
            // throws, the catch logs it and no "sex" key is written.
            userFields.put("sex", getSelectedSexItem(sexItems).getKey());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // Birthday is sent only once a tag exists, set either from the profile or from the picker.
        if (birthday.getTag() != null) {
            try {
                userFields.put("birthday", birthday.getTag().toString());
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        try {
            // An empty name adds "first_name" to requiredFields and passes null to put, which in
            // org.json removes the key rather than storing a null value.
            String firstName = readAndValidateEditText(this.firstName, this.firstNameError);
            if (firstName == null) {
                requiredFields.add("first_name");
            }
            userFields.put("first_name", firstName);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            // Same rule as the first name, under "last_name".
            String lastName = readAndValidateEditText(this.lastName, this.lastNameError);
            if (lastName == null) {
                requiredFields.add("last_name");
            }
            userFields.put("last_name", lastName);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Returns the trimmed text, or null when it is empty or unreadable. A null result shows the
     * required-field error, and any text hides it; for example "  ab " returns "ab" and "   "
     * returns null.
     */
    private String readAndValidateEditText(EditText editText, TextView errorLabel) {
        String text = null;
        try {
            text = editText.getText().toString().trim();
        } catch (Exception ignored) {
        }
        if (text == null || text.isEmpty()) {
            try {
                errorLabel.setText(R.string.field_required);
                errorLabel.setVisibility(View.VISIBLE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        } else {
            try {
                errorLabel.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return text;
    }

    @Override
    public void onModalActivityResult(int requestCode, int resultCode, Intent data) {
        // 4 and 6709 come from the image picker, 2938 from the region picker
        if (requestCode == 4 ||
                requestCode == 6709) {
            getImagePicker().onActivityResult(
                    getContext(),
                    requestCode,
                    resultCode,
                    data
            );
        } else if (requestCode == 2938) {
            // Only a successful result carrying a "region" extra changes the region; a cancelled
            // pick leaves it as it was.
            if (resultCode == Activity.RESULT_OK && null != data && data.hasExtra("region")) {
                try {
                    onRegionChanged((Region) data.getParcelableExtra("region"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            super.onModalActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the profile; the spinner itself is driven by showLoadingState.
        presenter.reloadProfile();
    }

    @Override
    public void onPhotoReadyToUpload(String path) {
        presenter.uploadNewAvatarFromFile(path);
    }

    @Override
    public boolean onMultiplePhotosReadyToUpload(String[] paths) {
        return false;
    }

    @Override
    public void showUploadProgress(int progress, int total) {
        // Progress is shown as a fraction: 5 of 10 animates to 0.5, and 10 of 10 animates to 1.0
        // and hides the bar 300 ms later, with the catch guarding against a view that is gone by
        // then.
        if (progress == total) {
            avatarUploadProgressView.setProgressAnimated((float) progress / total);
            avatarUploadProgressView.postDelayed(() -> {
                try {
                    avatarUploadProgressView.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }, 300);
        } else {
            if (avatarUploadProgressView.getVisibility() != View.VISIBLE) {
                avatarUploadProgressView.setVisibility(View.VISIBLE);
            }
            avatarUploadProgressView.setProgressAnimated((float) progress / total);
        }
    }

    @Override
    public void showAvatarUploaded(String image) {
        avatarStatus.setVisibility(View.GONE);
        onRefresh();
        if (!image.startsWith("file:/")) {
            image = "file://" + image;
        }
        ImageViewExtKt.loadImage(avatar, image, ImageLoadConfig.avatar());
    }

    @Override
    public void showAvatarUploadErrorRetry(final String path, String error) {
        // Retry resubmits the same local path through onPhotoReadyToUpload.
        showInstantMessageWithAction(error, R.string.retry, view -> onPhotoReadyToUpload(path));
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(new Integer[]{R.id.title, R.id.save, R.id.back});
    }

    private ImagePickerDelegate getImagePicker() {
        if (imagePicker == null) {
            imagePicker = new ImagePickerDelegate(
                    this, ImagePickerDelegate.CropType.AVATAR);
        }
        return imagePicker;
    }

    private void showSexDialog(List<SexItem> items) {
        // Each call builds a new dialog that lists both items without counts and preselects the
        // one whose text matches the current label; a choice goes to the shared listener.
        new SingleSelectDialog<SexItem>(requireContext())
                .withListener(listener)
                .withItemViewFactory(new LightListItemViewFactory<SexItem>(getContext()) {
                    @Override
                    public CharSequence getTitle(SexItem item) {
                        return UserSettingsPageV2.this.getString(item.getSexResId());
                    }

                    @Override
                    public boolean displayCounts() {
                        return false;
                    }

                    @Override
                    public CharSequence getCountText(SexItem item) {
                        return "";
                    }
                })
                .withTitle(getString(R.string.settings_specify_your_sex))
                .withValues(items, getSelectedSexItem(items))
                .show();
    }

    private SexItem getSelectedSexItem(List<SexItem> items) {
        // Matches by the displayed localized text; with no match, as before any choice or with
        // unfamiliar profile text, the result is null.
        SexItem selectedItem = null;
        for (SexItem item : items) {
            if (getString(item.getSexResId()).equals(sex.getText().toString())) selectedItem = item;
        }
        return selectedItem;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.settings_personal_details);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // An Enter key press only hides the keyboard; returning false lets the key still reach the
        // view's own handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                callbacks.hideSoftKeyboard();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    @Override
    public void showLoadingState(boolean animating) {
        // Drives the pull-to-refresh spinner, which the check_now click also starts directly.
        swipe.setRefreshing(animating);
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_back_save;
    }

    @Override
    public String getPageName() {
        return "MySettings";
    }

    /**
     * Lowercase values compared with the lowercased profile status in showProfileFields; only
     * DECLINED and ON_MODERATION get their own colour.
     */
    private static final class AvatarStatus {
        static final String ACTIVE = "active";
        static final String ON_MODERATION = "on moderation";
        static final String DECLINED = "declined";
    }
}
