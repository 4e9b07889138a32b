package ng.jiji.bl_entities.filters;

import java.util.List;

import ng.jiji.bl_entities.fields.FieldParams;
import ng.jiji.bl_entities.fields.IFieldValue;

/**
 * A filter of an advert listing. filterName is the query parameter it sets; parentSlug names the
 * filter whose value its values depend on; min and max bound slider and range filters.
 */
public class FilterParams extends FieldParams {

    /**
     * One end of a range filter: its query parameter and its limit.
     */
    public static class Bound {
        private final String filterName;
        private final Long value;

        public Bound(String filterName, Long value) {
            this.filterName = filterName;
            this.value = value;
        }

        public String getFilterName() {
            return filterName;
        }

        public Long getValue() {
            return value;
        }
    }

    private final int parentId;
    private final String parentSlug;
    private final String filterName;
    private final String valueType;
    private final boolean multiple;
    private final Bound min;
    private final Bound max;
    private boolean forHeader;

    public FilterParams(int id, String title, int parentId, String parentSlug, String name, String dataType,
                        String filterName, String placeholder, String valueType, boolean multiple,
                        List<? extends IFieldValue> valueList, String inputType, Bound min, Bound max,
                        String unit) {
        super(id, name, dataType, title, inputType, placeholder, unit, null, valueList);
        this.parentId = parentId;
        this.parentSlug = parentSlug;
        this.filterName = filterName;
        this.valueType = valueType;
        this.multiple = multiple;
        this.min = min;
        this.max = max;
    }

    public int getParentId() {
        return parentId;
    }

    public String getParentSlug() {
        return parentSlug;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getValueType() {
        return valueType;
    }

    public boolean isMultiple() {
        return multiple;
    }

    /**
     * True for a filter shown in the quick filters bar above a listing, not only on the full
     * filters screen.
     */
    public boolean isForHeader() {
        return forHeader;
    }

    public FilterParams withForHeader(boolean forHeader) {
        this.forHeader = forHeader;
        return this;
    }

    public Bound getMin() {
        return min;
    }

    public Bound getMax() {
        return max;
    }
}
