/*
 * Screen where the user picks a reason and writes a comment to report an ad or a user.
 * onViewCreated creates the presenter, hands it the request, binds the views and only then calls
 * present(), because present() calls showAd, which uses adPanel. Taps on the reason field and the
 * send button go to the presenter, which answers through the IReportAbuseView methods here. After
 * a successful report the screen returns to the previous page and flags an ad page with
 * RESULT_ABUSE_SUCCESS.
 */
package ng.jiji.app.pages.report_abuse;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import ng.jiji.app.R;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.utils.ImageViewExtKt;
import ng.jiji.app.views.bars.BarAppearance;
import ng.jiji.app.views.dialogs.singleselect.SingleSelectDialog;
import ng.jiji.app.views.fields.checkablelist.factory.LightListItemViewFactory;
import ng.jiji.app.windows.SmallDialogs;
import ng.jiji.bl_entities.ad.Ad;
import ng.jiji.bl_entities.ad.AdImage;
import ng.jiji.imageloader.utils.ImageLoadConfig;
import ng.jiji.utils.collections.Sets;

public class ReportAbusePage extends BasePage implements IReportAbuseView, View.OnClickListener {

    /**
     * Created in onViewCreated rather than injected, so it stays null until the view exists.
     */
    private ReportAbusePresenter presenter;

    /**
     * Keys that the opener puts into the first request data object; ReportAbuseModel reads them
     * with optInt.
     */
    public static final String MODE = "MODE";
    public static final String REPORT_ID = "REPORT_ID";
    public static final String TOP_CATEGORY_ID = "TOP_CATEGORY_ID";
    public static final String SUB_CATEGORY_ID = "SUB_CATEGORY_ID";

    /**
     * Values for MODE that select the advert or the user report endpoint in the presenter.
     */
    public static final int ABUSE_ADVERT = 1;
    public static final int ABUSE_USER = 2;
    /**
     * Argument set to "true" on the previous ad page's request after a successful report.
     */
    public static final String RESULT_ABUSE_SUCCESS = "ARG_ABUSE_SUCCESS";

    private TextView reportReason;
    private EditText reportText;
    private View adPanel;
    private ImageView adImage;
    private TextView adTitle;

    public ReportAbusePage() {
        layout = R.layout.fragment_abuse;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter = new ReportAbusePresenter(this);
        presenter.setInitialData(request);
        bindViews(view);
        presenter.present();
    }

    private void bindViews(View v) {
        reportReason = v.findViewById(R.id.reportReason);
        reportReason.setOnClickListener(view -> presenter.openReportReasonPicker());
        reportText = v.findViewById(R.id.reportText);
        v.findViewById(R.id.reportSend).setOnClickListener(this);

        adPanel = v.findViewById(R.id.advertPanel);
        adImage = v.findViewById(R.id.advertImage);
        adTitle = v.findViewById(R.id.advertTitle);
    }

    @Override
    public void showReportReasonPicker(List<AbuseType> abuseTypes, AbuseType current) {
        // Opens a single-choice dialog with current preselected and each type's title as its row
        // text. A selection is passed back to the presenter, guarded against a null presenter.
        new SingleSelectDialog<AbuseType>(getActivityContext())
                .withListener(value -> {
                    if (presenter != null) {
                        presenter.setAbuseType(value);
                    }
                })
                .withItemViewFactory(new LightListItemViewFactory<AbuseType>(getActivityContext()) {
                    @Override
                    public CharSequence getTitle(AbuseType value) {
                        return value.getTitle();
                    }
                })
                .withTitle(getString(R.string.report_abuse_reason))
                .withValues(abuseTypes, current)
                .show();
    }

    @Override
    public void showAd(Ad ad) {
        // A null ad hides the whole preview panel, which happens when the request carried no
        // second data item.
        if (ad == null) {
            adPanel.setVisibility(View.GONE);
            return;
        }
        adPanel.setVisibility(View.VISIBLE);
        adTitle.setText(ad.getTitle());

        List<AdImage> images = ad.getImages();
        // Only the first image is loaded. With no images the image view is left untouched.
        if (images != null && !images.isEmpty()) {
            ImageViewExtKt.loadImage(adImage, images.get(0).getUrl(), ImageLoadConfig.defaultConfig());
        }
    }

    @Override
    public void showAbuseType(AbuseType abuseType) {
        // A null type clears the label text.
        reportReason.setText(abuseType == null ? null : abuseType.getTitle());
    }

    @Override
    public int getTopBarLayout() {
        return R.layout.menu_negative;
    }

    @Override
    protected Set<Integer> getTopBarButtons() {
        return Sets.newHashSet(R.id.title);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.report_abuse);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the click is handled, and a failure is only logged, so
        // sending still goes ahead.
        try {
            callbacks.hideSoftKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (view.getId() == R.id.reportSend) {
            presenter.sendReport(getComment());
        }

        // Every click, including the send button, is also passed to the base page.
        super.onClick(view);
    }

    private String getComment() {
        try {
            // A failure reading the field yields an empty comment instead of aborting the send.
            return reportText.getText().toString();
        } catch (Exception ignored) {
            return "";
        }
    }

    @Override
    public void showSuccess() {
        displayAlert(
                getString(R.string.report_abuse_success),
                (dialog, which) -> {
                    // When the alert is closed, a previous ad page is reopened with the success
                    // flag using rollback navigation; any other previous page is reached with a
                    // plain back().
                    PageRequest prevRequest = getRouter().backRequest();
                    if (prevRequest != null && prevRequest.layout == R.layout.fragment_advert) {
                        prevRequest.addArgument(RESULT_ABUSE_SUCCESS, "true");
                        getRouter().openWithAnim(prevRequest, NavigationParams.ROLLBACK());
                    } else {
                        back();
                    }
                }
        );
    }

    @Override
    public void showError(String message) {
        // A null message, as onFinish gives when the error carries no readable text, falls back to
        // the generic bad-request string.
        if (message == null) {
            displayAlert(getString(R.string.bad_request),(dialogInterface, i) -> {});
        } else {
            displayAlert(message, (dialogInterface, i) -> {});
        }
    }

    private void displayAlert(String message, DialogInterface.OnClickListener actionOnClick) {
        // Every alert uses the report-abuse title and the logo icon.
        SmallDialogs.alert(getContext(), getString(R.string.report_abuse), message, R.drawable.ic_logo, actionOnClick);
    }

    @Override
    protected BarAppearance getBottomBarAppearance() {
        return BarAppearance.HIDDEN;
    }

    @Override
    public String getPageName() {
        return "ReportAbuse";
    }
}
