package ng.jiji.app.views.form;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.json.JSONObject;

import ng.jiji.app.R;
import ng.jiji.utils.json.JSON;

/**
 * A field whose value (an item of a cached list, such as a region: JSON with id and name) is
 * picked on another screen: a tap goes to the click listener; initValue shows the picked item's
 * name (or the label while nothing is picked) and saveToJSON stores its id.
 */
@Deprecated
public class FieldCachedSelectAttr extends BaseFieldViewAttr {

    private TextView label;
    private TextView value;
    private JSONObject item;

    public FieldCachedSelectAttr(final Context context) {
        super(context);
    }

    public FieldCachedSelectAttr(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FieldCachedSelectAttr(final Context context, final AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    protected int layoutRes() {
        return R.layout.view_input_select;
    }

    @Override
    public void initSubviews(Context context) {
        super.initSubviews(context);
        label = findViewById(R.id.label);
        value = findViewById(R.id.value);
        label.setText(attr.attrLabel);
        value.setHint(attr.attrHint != null ? attr.attrHint : attr.attrLabel);
    }

    @Override
    public boolean isFilled() {
        return item != null;
    }

    @Override
    public long validationAmount() {
        return item != null ? 1 : 0;
    }

    /**
     * @param val the picked item as JSON (null: none)
     */
    @Override
    public void initValue(Object val) {
        item = val instanceof JSONObject ? (JSONObject) val : null;
        label.setText(attr.attrLabel);
        value.setHint(attr.attrHint != null ? attr.attrHint : attr.attrLabel);
        value.setText(item != null ? JSON.optString(item, "name") : null);
        setState(item != null ? State.OK : State.UNCHECKED);
    }

    @Override
    public void saveToJSON(JSONObject json) {
        try {
            if (item != null && item.has("id")) {
                json.put(attr.attrName, item.opt("id"));
            } else {
                json.remove(attr.attrName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
