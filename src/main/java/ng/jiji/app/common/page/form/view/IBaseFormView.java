package ng.jiji.app.common.page.form.view;

import ng.jiji.app.common.page.base.view.IBasePageView;
import ng.jiji.app.fields.fields.BaseFormField;

/**
 * A page showing a form of server-built fields: it can open a field's value picker.
 */
public interface IBaseFormView extends IBasePageView {

    void openFieldValuePicker(BaseFormField<?> field);
}
