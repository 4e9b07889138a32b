package ng.jiji.app.windows.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.R;
import ng.jiji.app.fields.DefaultFieldViewFactory;
import ng.jiji.app.fields.DefaultFormFieldFactory;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.MapSnapshotStream;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.utils.json.JSON;

/**
 * Asks for the values of a few attributes in a dialog: one field per attribute (made by the field
 * factory, shown by the view factory's views). OK checks every field; when all are valid, the
 * dialog closes and hands the values (attribute name to value) to the listener.
 */
public class FormFieldsDialog {

    public interface IFormFieldDialogValuesListener {
        void onValuesReady(JSONObject values);
    }

    private final Dialog dialog;

    private FormFieldsDialog(Builder builder) {
        final Activity activity = builder.activity;
        final float dp = activity.getResources().getDisplayMetrics().density;
        final int pad = (int) (16 * dp);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        final LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);

        if (builder.title != null) {
            TextView title = new TextView(activity);
            title.setText(builder.title);
            title.setTextSize(18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad);
            content.addView(title);
        }

        final LinearLayout fieldsLayout = new LinearLayout(activity);
        fieldsLayout.setOrientation(LinearLayout.VERTICAL);
        final List<BaseFormField> fields = new ArrayList<>();
        for (Object created : builder.fieldFactory.createFieldsList(builder.attrs)) {
            BaseFormField field = (BaseFormField) created;
            IFieldView fieldView = builder.fieldViewFactory.createView(field, fieldsLayout);
            fieldsLayout.addView(fieldView.getRootView());
            field.attachView(fieldView);
            fields.add(field);
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(fieldsLayout);
        content.addView(scroll, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button ok = new Button(activity);
        ok.setText(R.string.ok_upper);
        ok.setTextColor(ContextCompat.getColor(activity, R.color.white));
        ok.setBackgroundColor(ContextCompat.getColor(activity, R.color.green50));
        ok.setOnClickListener(v -> {
            boolean valid = true;
            for (BaseFormField field : fields) {
                // every field is checked, so each invalid one shows its error
                valid &= field.validateValue();
            }
            if (!valid) {
                return;
            }
            JSONObject values = new JSONObject();
            MapSnapshotStream stream = new MapSnapshotStream(JSON.wrap(values));
            for (BaseFormField field : fields) {
                stream.write(field);
            }
            dialog.dismiss();
            if (builder.valuesListener != null) {
                builder.valuesListener.onValuesReady(values);
            }
        });
        content.addView(ok);

        dialog.setContentView(content);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private List<? extends IFieldParams> attrs = new ArrayList<>();
        private IFormFieldDialogValuesListener valuesListener;
        private DefaultFormFieldFactory fieldFactory;
        private DefaultFieldViewFactory fieldViewFactory;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withAttrs(List<? extends IFieldParams> attrs) {
            this.attrs = attrs;
            return this;
        }

        public Builder withValuesListener(IFormFieldDialogValuesListener listener) {
            this.valuesListener = listener;
            return this;
        }

        public Builder withFieldFactory(DefaultFormFieldFactory factory) {
            this.fieldFactory = factory;
            return this;
        }

        public Builder withFieldViewFactory(DefaultFieldViewFactory factory) {
            this.fieldViewFactory = factory;
            return this;
        }

        public FormFieldsDialog build() {
            return new FormFieldsDialog(this);
        }
    }
}
