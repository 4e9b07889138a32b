package ng.jiji.app.fields.form;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ng.jiji.app.fields.DefaultFieldsErrorTracker;
import ng.jiji.app.fields.fields.BaseFormField;
import ng.jiji.app.fields.fields.MapSnapshotStream;
import ng.jiji.app.views.fields.IFieldView;
import ng.jiji.utils.json.IReadableMap;
import ng.jiji.utils.json.IWritableMap;

/**
 * A named form of fields keyed by type, in the order they were added: it validates them, saves
 * and restores their values, and takes server-side validation errors.
 */
public class BaseForm<T> {

    /** Builds the field for one type. */
    public interface IFieldFactory<T> {
        BaseFormField<?> createField(T type);
    }

    /** The view for one type; null leaves the field without a view. */
    public interface IFieldViewProvider<T> {
        IFieldView getFieldView(T type);
    }

    private final String name;
    private final Map<T, BaseFormField<?>> fields;
    private final DefaultFieldsErrorTracker errorTracker;

    private BaseForm(String name, Map<T, BaseFormField<?>> fields, DefaultFieldsErrorTracker errorTracker) {
        this.name = name;
        this.fields = fields;
        this.errorTracker = errorTracker;
    }

    public BaseFormField<?> getField(T type) {
        return fields.get(type);
    }

    public void attachFieldViews(IFieldViewProvider<T> provider) {
        for (Map.Entry<T, BaseFormField<?>> e : fields.entrySet()) {
            IFieldView view = provider.getFieldView(e.getKey());
            if (view != null) {
                e.getValue().attachView(view);
            }
        }
    }

    /**
     * Checks every field, so each invalid one shows its error; returns the invalid ones (empty when
     * the form is valid).
     */
    public List<BaseFormField<?>> validate() {
        List<BaseFormField<?>> invalid = new ArrayList<>();
        for (BaseFormField<?> field : fields.values()) {
            if (!field.validateValue()) {
                invalid.add(field);
                if (errorTracker != null) {
                    errorTracker.trackError(name, field.getName(), field.getError());
                }
            }
        }
        return invalid;
    }

    public void saveValues(IWritableMap map) {
        MapSnapshotStream stream = new MapSnapshotStream(map);
        for (BaseFormField<?> field : fields.values()) {
            stream.write(field);
        }
    }

    public void loadValues(IReadableMap map) {
        for (BaseFormField<?> field : fields.values()) {
            field.readValue(map);
            field.showValue();
        }
    }

    /**
     * Shows each server error (field name to message) on its field; returns the fields that got
     * one, in form order.
     */
    public List<BaseFormField<?>> readRemoteValidationErrors(Map<String, String> errors) {
        List<BaseFormField<?>> withErrors = new ArrayList<>();
        for (BaseFormField<?> field : fields.values()) {
            String error = errors.get(field.getName());
            if (error != null) {
                field.showFieldError(error);
                withErrors.add(field);
            }
        }
        return withErrors;
    }

    public static class Builder<T> {
        private final String name;
        private final List<T> types = new ArrayList<>();
        private IFieldFactory<T> factory;
        private DefaultFieldsErrorTracker errorTracker;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * The factory fixes the type of the fields' keys, so a builder started with a diamond
         * takes its type from here.
         */
        @SuppressWarnings("unchecked")
        public <F> Builder<F> factory(IFieldFactory<F> factory) {
            Builder<F> builder = new Builder<>(name);
            builder.types.addAll((List<F>) types);
            builder.errorTracker = errorTracker;
            builder.factory = factory;
            return builder;
        }

        public Builder<T> field(T type) {
            types.add(type);
            return this;
        }

        public Builder<T> errorTracker(DefaultFieldsErrorTracker errorTracker) {
            this.errorTracker = errorTracker;
            return this;
        }

        public BaseForm<T> build() {
            Map<T, BaseFormField<?>> fields = new LinkedHashMap<>();
            for (T type : types) {
                fields.put(type, factory.createField(type));
            }
            return new BaseForm<>(name, fields, errorTracker);
        }
    }
}
