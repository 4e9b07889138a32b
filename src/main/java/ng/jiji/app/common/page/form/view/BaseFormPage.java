/*
 * Base for form pages. onCreate takes layoutId as the content layout, and the subclass's
 * createFormView() supplies the BaseFormView that lays out the fields and opens their pickers. The
 * presenter reaches the picker through IBaseFormView.openFieldValuePicker, which is passed on to
 * the form view only while the page is not finishing.
 */
package ng.jiji.app.common.page.form.view;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;

import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.common.page.form.presenter.BaseFormPresenter;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.IAttributedFormField;

/**
 * A page with a form of server-built fields; its layout is layoutId. The fields are shown, and
 * their pickers opened, by the form view that the subclass makes.
 */
public abstract class BaseFormPage extends BasePage implements IBaseFormView {

    protected int layoutId;
    private BaseFormView formView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This must run before super.onCreate, because BasePage.onCreate copies a non-zero layout
        // into an unset layout_2; a layout already set by the constructor is left as it is.
        if (layout == 0) {
            layout = layoutId;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    protected abstract BaseFormPresenter<? extends IBaseFormView> presenter();

    protected abstract BaseFormView createFormView();

    protected BaseFormView formView() {
        // The form view is made on first use and then reused for the life of this page instance.
        if (formView == null) {
            formView = createFormView();
        }
        return formView;
    }

    protected void showFieldsInLayout(List<? extends IAttributedFormField> fields, ViewGroup container, boolean animate) {
        formView().showFieldsInLayout(fields, container, animate);
    }

    @Override
    public void openFieldValuePicker(BaseFormField<?> field) {
        if (!isFinishing()) {
            formView().openFieldValuePicker(field);
        }
    }
}
