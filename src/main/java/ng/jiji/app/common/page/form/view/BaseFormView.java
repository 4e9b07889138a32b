package ng.jiji.app.common.page.form.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.app.common.page.form.presenter.BaseFormPresenter;
import ng.jiji.app.fields.DefaultFieldViewFactory;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.BaseSelectionField;
import ng.jiji.app.fields.fields.IAttributedFormField;
import ng.jiji.app.views.animations.AnimUtils;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.bl_entities.fields.IFieldValue;

/**
 * Shows a form page's fields: one view per field (made by the view factory, kept while the field
 * stays in the form), and the value picker of a selection field.
 */
public class BaseFormView {

    private final BaseFormPage page;
    private final BaseFormPresenter<?> presenter;
    private final DefaultFieldViewFactory viewFactory;
    private final Map<BaseFormField<?>, IFieldView> views = new HashMap<>();

    public BaseFormView(BaseFormPage page, BaseFormPresenter<?> presenter, DefaultFieldViewFactory viewFactory) {
        this.page = page;
        this.presenter = presenter;
        this.viewFactory = viewFactory;
    }

    /**
     * Puts the fields' views into the container in the fields' order: a field shown before keeps its
     * view, a new one gets a new view (faded in when animate is set), views of dropped fields go.
     */
    public void showFieldsInLayout(List<? extends IAttributedFormField> fields, ViewGroup container, boolean animate) {
        Map<BaseFormField<?>, IFieldView> kept = new HashMap<>();
        List<View> added = new ArrayList<>();
        container.removeAllViews();
        for (IAttributedFormField item : fields) {
            if (!(item instanceof BaseFormField)) {
                continue;
            }
            BaseFormField<?> field = (BaseFormField<?>) item;
            IFieldView view = views.get(field);
            if (view == null) {
                view = viewFactory.createView(field, container);
                field.attachView(view);
                added.add((View) view);
            }
            kept.put(field, view);
            container.addView((View) view);
        }
        views.clear();
        views.putAll(kept);
        if (animate && !added.isEmpty()) {
            AnimUtils.animateBlocksLoaded(added);
        }
    }

    /**
     * Offers a selection field's possible values in a list; the picked one goes to the presenter.
     */
    public void openFieldValuePicker(BaseFormField<?> field) {
        if (!(field instanceof BaseSelectionField) || page.getActivityContext() == null) {
            return;
        }
        final List<IFieldValue> values = ((BaseSelectionField) field).getPossibleValues();
        if (values == null || values.isEmpty()) {
            return;
        }
        CharSequence[] titles = new CharSequence[values.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = values.get(i).getTitle();
        }
        final int attrId = field.getAttribute().getId();
        new AlertDialog.Builder(page.getActivityContext())
                .setTitle(field.getAttribute().getTitle())
                .setItems(titles, (dialog, which) -> presenter.onSelectValuePicked(attrId, values.get(which)))
                .show();
    }
}
