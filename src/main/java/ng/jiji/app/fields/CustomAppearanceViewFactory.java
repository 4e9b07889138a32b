/*
 * Field-view factory that keeps the default choice of view for each field and paints the new
 * view's root with the appearance's background colour.
 */
package ng.jiji.app.fields;

import android.content.Context;

import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.views.fields.AppearanceSettings;
import ng.jiji.app.views.fields.IFieldView;

/**
 * The default field views, painted with the given appearance (background colour).
 */
public class CustomAppearanceViewFactory extends DefaultFieldViewFactory {

    private final AppearanceSettings appearance;

    public CustomAppearanceViewFactory(Context context, AppearanceSettings appearance) {
        super(context);
        this.appearance = appearance;
    }

    @Override
    protected IFieldView createFieldView(BaseFormField<?> field) {
        // The inherited createView calls this, so every kind of field view gets the colour before
        // its layout params are set.
        IFieldView view = super.createFieldView(field);
        view.getRootView().setBackgroundColor(appearance.getBgColor());
        return view;
    }
}
