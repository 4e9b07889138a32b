/*
 * Holds the field parameters parsed from the valuation-fields response. Its Parser builds them
 * from the "scheme" array, one ValuationFilterParams per element, keeping array order, which sets
 * the field order on the form.
 */
package ng.jiji.app.pages.price_valuation;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.bl_entities.filters.ValuationFilterParams;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;

import org.json.JSONArray;
import org.json.JSONObject;

class ValuationFieldsSchema {
    private final List<? extends IFieldParams> fieldParams;

    private ValuationFieldsSchema(List<? extends IFieldParams> fieldParams) {
        this.fieldParams = fieldParams;
    }

    List<? extends IFieldParams> getFieldParams() {
        return fieldParams;
    }

    static class Parser implements IObjectParser<ValuationFieldsSchema> {
        @Override
        public ValuationFieldsSchema parse(String text, List<HttpHeader> headers) throws Exception {
            JSONObject json = new JSONObject(text);

            // Without a "scheme" array the parse result is null. The presenter's field load treats
            // a null result like a failed response.
            JSONArray schemeObject = json.optJSONArray("scheme");
            if (schemeObject == null)
                return null;

            List<IFieldParams> fields = new ArrayList<>();
            for(int i = 0; i < schemeObject.length(); ++i) {
                IFieldParams field = ValuationFilterParams.fromJSON(schemeObject.optJSONObject(i));
                fields.add(field);
            }

            return new ValuationFieldsSchema(fields);
        }
    }

}
