package ng.jiji.app.common.page.form.presenter;

import com.annimon.stream.Stream;

import ng.jiji.app.common.page.form.view.IBaseFormView;
import ng.jiji.app.fields.delegates.IFormFieldPickerDelegate;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.BaseSelectionField;
import ng.jiji.app.mvp.presenter.BasePresenter;
import ng.jiji.bl_entities.fields.IFieldValue;

/**
 * Presenter of a form page: holds the fields (given by subclasses), opens a selection field's
 * picker on the page and puts the picked value into the field with that attribute id.
 */
public abstract class BaseFormPresenter<V extends IBaseFormView> extends BasePresenter<V>
        implements IFormFieldPickerDelegate {

    public BaseFormPresenter(V view) {
        super(view);
    }

    protected abstract Stream<BaseFormField<?>> getFieldsStream();

    @Override
    public void openFieldValuePicker(BaseFormField<?> field) {
        if (view != null && !view.isFinishing()) {
            view.openFieldValuePicker(field);
        }
    }

    @Override
    public void onSelectValuePicked(int attrId, IFieldValue value) {
        getFieldsStream()
                .filter(field -> field instanceof BaseSelectionField && field.getAttribute().getId() == attrId)
                .forEach(field -> ((BaseSelectionField) field).setValue(value));
    }
}
