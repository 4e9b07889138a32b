/*
 * Drives the valuation form. It loads the field schema for a category from the API, merges that
 * schema into the current field list, and posts the filled fields to get a valuation. Field loads
 * and submits share the isLoading flag, so only one request runs at a time. A field load asked for
 * during another load is replayed once the running load ends. Picking a selection value clears
 * every later field and reloads the schema, so dependent choices are refetched in order.
 * setInitialData must be called before present, and openBuy relies on the valuation stored by a
 * successful submit.
 */
package ng.jiji.app.pages.price_valuation;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.UserAction;
import ng.jiji.app.api.DeepLinkSource;
import ng.jiji.app.api.PageRequest;
import ng.jiji.app.common.page.form.presenter.BaseFormPresenter;
import ng.jiji.app.common.page.form.view.IBaseFormView;
import ng.jiji.app.fields.DefaultFormFieldFactory;
import ng.jiji.app.fields.FiltersMapSnapshotStream;
import ng.jiji.app.fields.delegates.IFormFieldPickerDelegate;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.BaseSelectionField;
import ng.jiji.app.fields.fields.IAttributedFormField;
import ng.jiji.app.fields.fields.IFormField;
import ng.jiji.app.managers.ProfileManager;
import ng.jiji.app.navigation.NavigationParams;
import ng.jiji.app.ui.post_ad.PostAdFragment;
import ng.jiji.bl_entities.fields.IFieldValue;
import ng.jiji.utils.json.JSON;

class PriceValuationPresenter extends BaseFormPresenter<PriceValuationPresenter.IView>
        implements IFormFieldPickerDelegate {

    interface IView extends IBaseFormView {
        void showFields(List<? extends IAttributedFormField> fields);
        void showFieldsLoadingState(boolean isLoading, boolean isFirstLoading);
        void showFormFilledState(boolean isValueSet);

        void showValuationProgress(boolean show);
        void showValuationFinishedAnimation(ValuationResultResponse response, long delay);
    }


    /**
     * Field order matters. Picks reset every later field, and the schema merge compares old and
     * new fields by position.
     */
    private final List<BaseFormField<?>> fields = new ArrayList<>();
    private int categoryId;
    private boolean isLoading = false;
    /**
     * Set when a field load is asked for while isLoading is true. The running field load's
     * callback checks it and then loads again.
     */
    private boolean isReloadNeeded = false;

    private ValuationResultResponse valuation;
    /**
     * Used to keep the progress ring on screen for a minimum time after submit.
     */
    private long valuationStartTime;


    PriceValuationPresenter(IView view) {
        super(view);
    }

    @Override
    protected Stream<BaseFormField<?>> getFieldsStream() {
        return Stream.of(fields);
    }

    void setInitialData(PageRequest data) {
        categoryId = data.getId();
    }

    void present() {
        // Loads only when the list is empty. A later present with fields already in place leaves
        // them as they are.
        if (fields.isEmpty()) {
            loadFieldsForCategory();
        }
    }

    private void loadFieldsForCategory() {
        // isLoading is shared with submit(): while a field load runs, no valuation can start, and
        // the other way round. A load asked for meanwhile runs once the current one ends.
        if (isLoading) {
            isReloadNeeded = true;
            return;
        }
        boolean isFirstLoading = fields.isEmpty();
        setLoadingState(true, isFirstLoading);

        // The current field values are flattened into a string map and sent with the category id,
        // so the server can answer with the fields that fit the choices made so far.
        Map<String, String> fieldsMap = new HashMap<>();
        FiltersMapSnapshotStream writer = new FiltersMapSnapshotStream(JSON.wrap(fieldsMap));
        writer.writeList(fields);

        JijiApp.app().getApi()
                .loadValuationFields(categoryId, fieldsMap, new ValuationFieldsSchema.Parser(), response -> {
                    // The flag is cleared first, so the replayed load just below passes the
                    // isLoading check instead of only setting isReloadNeeded again.
                    setLoadingState(false, isFirstLoading);
                    // The fields changed since this request was sent, so its answer is stale.
                    if (isReloadNeeded) {
                        isReloadNeeded = false;
                        loadFieldsForCategory();
                        return;
                    }

                    // On a failed or empty answer the fields are left untouched. The error handler
                    // gets a retry action that runs the whole load again.
                    if (!response.isSuccess() || response.getResult() == null || response.getResult().getFieldParams() == null) {
                        if (view != null && !view.isFinishing()) {
                            view.handleError(response.getStatus(), response.getErrorBody(), view -> {
                                loadFieldsForCategory();
                            });
                        }
                        return;
                    }

                    // This presenter is passed in as the picker delegate, so the selection fields
                    // it creates call back into onSelectValuePicked and openFieldValuePicker.
                    DefaultFormFieldFactory factory = new DefaultFormFieldFactory();
                    factory.withPickerFields(this);
                    List<BaseFormField<?>> receivedFields = factory.createFieldsList(response.getResult().getFieldParams());

                    // keep the leading fields that match the new schema, replace everything after the first mismatch
                    int common = Math.min(receivedFields.size(), fields.size());
                    // Example: old [make, model, year], new [make, model, trim, year]. The names
                    // match at 0 and 1, and at 2 year differs from trim, so diverged=2. Old year
                    // is dropped and trim and year are appended, while make and model keep their
                    // objects and values. If old is [a, b, c] and new is [a, b], diverged becomes
                    // 2, nothing is removed or added, and c stays.
                    int diverged = -1;
                    for(int i = 0; i < common; i++) {
                        BaseFormField<?> receivedField = receivedFields.get(i);
                        BaseFormField<?> oldField = fields.get(i);
                        if (!receivedField.getName().equals(oldField.getName())) {
                            diverged = i;
                            break;
                        }
                        else if (oldField instanceof BaseSelectionField && receivedField instanceof BaseSelectionField) {
                            List<IFieldValue> values = ((BaseSelectionField) receivedField).getPossibleValues();
                            BaseSelectionField oldSelection = ((BaseSelectionField) oldField);
                            if (values != null && !values.isEmpty())
                                oldSelection.setPossibleValues(values);
                        }
                    }

                    if (diverged > -1) {
                        fields.removeAll(fields.subList(diverged, fields.size()));
                    }
                    else {
                        diverged = common;
                    }

                    if (diverged < receivedFields.size()) {
                        fields.addAll(receivedFields.subList(diverged, receivedFields.size()));
                    }

                    if (view != null && !view.isFinishing())
                        showFields();

                });
    }

    /**
     * Selection fields whose possible values are null are disabled; onSelectValuePicked nulls them
     * when it resets later fields. An empty list still counts as enabled. Every other field is
     * enabled.
     */
    private void showFields() {
        for(BaseFormField<?> field : fields) {
            boolean show = true;
            if (field instanceof BaseSelectionField) {
                BaseSelectionField select = (BaseSelectionField) field;
                show = select.getPossibleValues() != null;
            }
            final boolean needShow = show;
            field.withView(fieldView -> {
                fieldView.setViewEnabled(needShow);
                fieldView.getRootView()
                        .setEnabled(needShow);
            });
        }

        view.showFields(fields);
    }

    private void setLoadingState(boolean isLoading, boolean isFirstLoading) {
        // The flag is stored even when the view is gone, so the lock stays correct for later
        // calls.
        this.isLoading = isLoading;
        if (view != null && !view.isFinishing())
            view.showFieldsLoadingState(isLoading, isFirstLoading);
    }


    private boolean validateFields() {
        // count consumes the whole stream, so validateValue runs on every field rather than
        // stopping at the first invalid one.
        return getFieldsStream()
                .filterNot(BaseFormField::validateValue)
                .count() == 0;
    }

    void submit() {
        if (!validateFields())
            return;

        // Ignored while a field load or another submit is running. Validation above has still run.
        if (isLoading) return;
        isLoading = true;
        valuationStartTime = System.currentTimeMillis();

        view.showValuationProgress(true);

        Map<String, String> fieldsMap = new HashMap<>();
        FiltersMapSnapshotStream writer = new FiltersMapSnapshotStream(JSON.wrap(fieldsMap));
        writer.writeList(fields);

        JijiApp.app().getApi()
                .postValuationFields(categoryId, fieldsMap, new ValuationResultResponse.Parser(), response -> {
                    // The lock is released on every answer, whether it succeeded or failed.
                    isLoading = false;
                    // A failed request only hides the progress dialog. No message is shown.
                    if (!response.isSuccess()) {
                        if (view != null && !view.isFinishing())
                            view.showValuationProgress(false);
                        return;
                    }

                    // Stored for openBuy. Each submit replaces it, even when the status is not ok.
                    this.valuation = response.getResult();
                    if (valuation.isStatusOk()) {
                        if (view != null && !view.isFinishing()) {
                            // keep the progress ring running about 3 seconds since submit, but at least 500 ms more
                            long minProgressDelay = 3000 - (System.currentTimeMillis() - valuationStartTime);
                            view.showValuationFinishedAnimation(response.getResult(), Math.max(500, minProgressDelay));
                        }
                    }
                    else {
                        if (view != null && !view.isFinishing()) {
                            view.showValuationProgress(false);
                            if (valuation.hasValidationErrors()) {
                                // The whole error map is handed to each field, and each field
                                // reads its own message from it. When there are no per-field
                                // errors, a generic retry message is shown instead.
                                getFieldsStream().forEach(field -> {
                                    field.readValidationError(valuation.getValidationErrors());
                                });
                            } else {
                                view.showInstantMessage(2000, R.string.unknown_error_retry_later);
                            }
                        }
                    }
                });
    }

    /**
     * One readable value per field, in field order. The page turns these into the result tags.
     */
    List<String> getValuationFilters() {
        return getFieldsStream().map(IFormField::userReadableValue).toList();
    }

    @Override
    public void onSelectValuePicked(int attrId, IFieldValue value) {
        super.onSelectValuePicked(attrId, value);

        // every field after the picked one is reset
        boolean isNextFound = false;
        boolean isNextReset = false;
        // Example: fields [make, model, year] with make picked. model and year are cleared and
        // model's options are nulled, so isNextReset is set, submit is disabled and the schema
        // reloads. If the picked field is last, or only non-selection fields follow, no reload
        // happens and submit is enabled. The same happens if no field has attrId.
        for(BaseFormField<?> field : fields) {
            if (isNextFound) {
                field.clearValue();
                if (field instanceof BaseSelectionField) {
                    ((BaseSelectionField)field).setPossibleValues(null);
                    isNextReset = true;
                }
            }
            else if (field.getAttribute().getId() == attrId)
                isNextFound = true;
        }

        if (isNextReset) {
            view.showFormFilledState(false);
            loadFieldsForCategory();
        } else {
            view.showFormFilledState(true);
        }
    }

    @Override
    public void openFieldValuePicker(BaseFormField<?> field) {
        if (field instanceof BaseSelectionField) {
            BaseSelectionField select = (BaseSelectionField) field;
            // A selection field with no options cannot be opened. The user is told to fill the
            // field just before it, named by its title. If it is the first field or is not in the
            // list, a generic message is shown.
            if (select.getPossibleValues() == null || select.getPossibleValues().isEmpty()) {
                for(int i = 0; i < fields.size(); ++i) {
                    if (fields.get(i) == select) {
                        if (i > 0) {
                            BaseFormField<?> previousField = fields.get(i - 1);
                            view.showInstantMessage(1000, R.string.please_select_first, previousField.getAttribute().getTitle());
                            return;
                        }
                        break;
                    }
                }

                view.showInstantMessage(1000, R.string.please_select_previous);
                return;
            }
        }

        ((IView)view).openFieldValuePicker(field);
    }

    void openBuy() {
        // Only meaningful after a successful submit has set valuation. The buy link is turned into
        // a page request that replaces this page, and nothing happens if it cannot be parsed.
        PageRequest request = view.callbacks()
                .parseDeepLink(valuation.getBuyUrl(), DeepLinkSource.VALUATION);
        if (request != null) {
            view.callbacks().getRouter()
                    .openWithAnim(request, NavigationParams.REPLACE());
        }
    }

    void openSell() {
        // Posting an ad for the same category opens directly when a profile exists. Otherwise the
        // request is passed to a login flow tagged with the post-ad action.
        PageRequest request = PostAdFragment.Companion.makePageRequest(categoryId);

        if (ProfileManager.instance.hasProfile()) {
            view.callbacks()
                    .getRouter()
                    .openWithAnim(request, NavigationParams.REPLACE());
        }
        else {
            view.callbacks()
                    .loginRequest(UserAction.POST_AD, request);
        }
    }
}
