/*
 * Shows a valuation form, lets the user submit it, then swaps the request panel for a result panel
 * listing the chosen filter values and one price row per condition. The page keeps no form logic
 * of its own. It forwards lifecycle steps and clicks to a PriceValuationPresenter and draws what
 * that presenter pushes through the IView callbacks. A submit opens a progress dialog, which the
 * presenter later completes through showValuationFinishedAnimation. After the given delay, that
 * method dismisses the dialog and builds the result views. The presenter is created lazily by
 * whichever of onCreate or presenter() runs first, so both share one instance.
 */
package ng.jiji.app.pages.price_valuation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.common.page.form.presenter.BaseFormPresenter;
import ng.jiji.app.common.page.form.view.BaseFormPage;
import ng.jiji.app.common.page.form.view.BaseFormView;
import ng.jiji.app.common.page.form.view.IBaseFormView;
import ng.jiji.app.fields.CustomAppearanceViewFactory;
import ng.jiji.app.fields.fields.IAttributedFormField;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.app.views.fields.AppearanceSettings;
import ng.jiji.app.views.layouts.FlowLimitedLayout;
import ng.jiji.app.views.progress.CircleProgressDialog;

public class PriceValuationPage extends BaseFormPage
        implements PriceValuationPresenter.IView
{
    private LinearLayout fieldsContainer;
    private View submit;
    private View loadingView;
    /**
     * Non-null only while a dialog opened by showValuationProgress(true) is up. It is set back to
     * null whenever that dialog is dismissed.
     */
    private CircleProgressDialog valuationProgress;

    /**
     * Only one of the two panels is visible at a time. bindSubviews starts with the request panel
     * shown and the result panel gone.
     */
    private View requestPanel;
    private View resultPanel;
    private LinearLayout resultConditions;
    private FlowLimitedLayout resultTags;

    private PriceValuationPresenter presenter;


    public PriceValuationPage() {
        layoutId = R.layout.fragment_price_valuation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // presenter() also creates the presenter on demand, so the null check keeps a single
        // instance whichever of the two runs first.
        if (presenter == null) {
            presenter = new PriceValuationPresenter(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setInitialData must come before present, because the field load that present starts
        // sends the category id taken from the request. Views are bound before present so the
        // presenter's callbacks find them ready.
        presenter
                .setInitialData(request);

        bindSubviews(view);

        presenter.present();
    }

    private void bindSubviews(View view) {
        fieldsContainer = view.findViewById(R.id.fields_container);

        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        // Submit starts disabled. The presenter enables or disables it later through
        // showFormFilledState after a value is picked.
        submit.setEnabled(false);

        loadingView = view.findViewById(R.id.loading);

        requestPanel = view.findViewById(R.id.valuation_request_container);
        requestPanel.setVisibility(View.VISIBLE);

        resultPanel = view.findViewById(R.id.valuation_result_container);
        resultPanel.setVisibility(View.GONE);

        // The three result-panel buttons are all routed through onClick, which tells them apart by
        // view id.
        resultPanel.findViewById(R.id.valuation_buy)
                .setOnClickListener(this);
        resultPanel.findViewById(R.id.valuation_sell)
                .setOnClickListener(this);
        resultPanel.findViewById(R.id.back_to_filters)
                .setOnClickListener(this);

        resultTags = resultPanel.findViewById(R.id.valuation_tags);
        resultConditions = resultPanel.findViewById(R.id.valuation_conditions);
    }

    @Override
    public void showFields(List<? extends IAttributedFormField> fields) {
        showFieldsInLayout(fields, fieldsContainer, true);
    }

    @Override
    public void showFieldsLoadingState(boolean loading, boolean isFirstLoading) {
        // The full-page loading view appears only for the first load, when no fields exist yet.
        // For example, loading=true with isFirstLoading=false hides it, so later reloads leave the
        // form on screen.
        loadingView.setVisibility(loading && isFirstLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFormFilledState(boolean isValueSet) {
        submit.setEnabled(isValueSet);
    }

    @Override
    public void showValuationProgress(boolean show) {
        // Hiding dismisses and forgets the dialog. Hiding again, or hiding when none was shown,
        // does nothing because of the null check.
        if (!show) {
            if (valuationProgress != null) {
                valuationProgress.dismiss();
                valuationProgress = null;
            }
            return;
        }
        // Each show builds a fresh dialog and runs the ring only to 90 over 4000.
        // showValuationFinishedAnimation later carries it to 100.
        valuationProgress = new CircleProgressDialog(getActivityContext());
        valuationProgress.show();
        valuationProgress.animateProgress(90, 4000);
    }

    @Override
    public void showValuationFinishedAnimation(ValuationResultResponse response, long delay) {
        // The result is shown only while the dialog is still up. If it was already dismissed or is
        // not showing, this call does nothing.
        if (valuationProgress != null && valuationProgress.isShowing()) {
            valuationProgress.animateProgress(100, delay);

            // loadingView is used only to post the delayed step. After delay the dialog is
            // dismissed and the result panel is built, unless the page is finishing by then.
            loadingView.postDelayed(() -> {
                if (isFinishing()) return;

                // Any exception from dismissing is printed and ignored, so the result is still
                // shown.
                try {
                    valuationProgress.dismiss();
                    valuationProgress = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showValuationResult(response);
            }, delay);
        }
    }

    private void showValuationResult(ValuationResultResponse response) {
        // The request panel is animated out first. The callback then swaps the panels and fills
        // both lists from scratch, collecting every new view so they all animate in together.
        AnimUtils.animateBlocksRemoved(Collections.singletonList(requestPanel), () -> {
            if (isFinishing()) return;

            requestPanel.setVisibility(View.GONE);
            resultPanel.setVisibility(View.VISIBLE);

            LayoutInflater inflater = getLayoutInflater();
            List<View> animViews = new ArrayList<>();

            animViews.add(resultPanel);

            // One tag per form field, in field order, built from each field's readable value.
            List<String> filters = presenter.getValuationFilters();
            // Both containers are cleared before filling, so a second valuation after going back
            // to the filters replaces the old rows instead of adding to them.
            resultTags.removeAllViews();
            for(String filter : filters) {
                ValuationFilterViewHolder holder = new ValuationFilterViewHolder(
                        inflater.inflate(ValuationFilterViewHolder.LAYOUT, resultTags, false));
                holder.setText(filter);
                resultTags.addView(holder.itemView);
                animViews.add(holder.itemView);
            }
            resultTags.getParent().requestLayout();

            resultConditions.removeAllViews();
            // The presenter calls showValuationFinishedAnimation only for ok-status responses, and
            // for those the results list is always created. The loop therefore never gets a null
            // list.
            for(ValuationResult item : response.getValuationResults()) {
                ValuationConditionViewHolder holder = new ValuationConditionViewHolder(
                        inflater.inflate(ValuationConditionViewHolder.LAYOUT, resultConditions, false));
                holder.setConditionText(item.getCondition());
                holder.setPriceText(item.getPriceText());
                resultConditions.addView(holder.itemView);
                animViews.add(holder.itemView);
            }

            AnimUtils.animateBlocksLoaded(animViews);
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.submit) {
            presenter.submit();
        } else if (id == R.id.valuation_buy) {
            presenter.openBuy();
        } else if (id == R.id.valuation_sell) {
            presenter.openSell();
        } else if (id == R.id.back_to_filters) {
            // Restores the request panel's alpha and translation to their defaults before showing
            // it again, undoing whatever the removal animation left on those properties. The form
            // fields keep their values.
            resultPanel.setVisibility(View.GONE);
            requestPanel.setAlpha(1f);
            requestPanel.setTranslationX(0);
            requestPanel.setTranslationY(0);
            requestPanel.setVisibility(View.VISIBLE);
        } else {
            // Any other id falls through to the base page's click handling.
            super.onClick(view);
        }
    }

    @Nullable
    @Override
    protected BaseFormPresenter<? extends IBaseFormView> presenter() {
        if (presenter == null) {
            presenter = new PriceValuationPresenter(this);
        }

        return presenter;
    }

    @Override
    protected BaseFormView createFormView() {
        // The field views get a custom appearance whose only setting shown here is the grey5
        // background color.
        return new BaseFormView(
                this,
                presenter(),
                new CustomAppearanceViewFactory(
                        getContext(),
                        new AppearanceSettings.Builder()
                                .bgColor(ContextCompat.getColor(getApplicationContext(), R.color.grey5))
                                .build()
                )
        );
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.free_valuation);
    }

    @Override
    public String getPageName() {
        return "PriceValuation";
    }

    /**
     * Wraps one inflated tag view so the result builder can set its text.
     */
    private static class ValuationFilterViewHolder {
        final static int LAYOUT = R.layout.block_valuation_tag;

        View itemView;
        TextView textView;

        ValuationFilterViewHolder(View itemView) {
            this.itemView = itemView;

            textView = itemView.findViewById(R.id.text);
        }

        public void setText(CharSequence text) {
            textView.setText(text);
        }
    }

    /**
     * Wraps one inflated condition row holding a condition label and a price label.
     */
    private static class ValuationConditionViewHolder {
        final static int LAYOUT = R.layout.block_valuation_condition;

        View itemView;
        TextView conditionView;
        TextView priceView;

        ValuationConditionViewHolder(View itemView) {
            this.itemView = itemView;

            conditionView = itemView.findViewById(R.id.valuation_condition);
            priceView = itemView.findViewById(R.id.valuation_price);
        }

        void setConditionText(CharSequence text) {
            conditionView.setText(text);
        }

        void setPriceText(CharSequence text) {
            priceView.setText(text);
        }
    }

}
