/*
 * Holds one suggested chat message: a label, a template text, a type such as MAKE_AN_OFFER,
 * optional input fields, and field values supplied later through setFieldValues. It is built
 * either from a JSON object or from given parts.
 */
package ng.jiji.app.pages.chat.entities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ng.jiji.bl_entities.fields.AttributeFieldParams;
import ng.jiji.bl_entities.fields.IFieldParams;
import ng.jiji.utils.json.JSON;

import org.json.JSONObject;

public class ChatMessageSuggestion {

	private String label;
	private String template;
	private String type;
	private List<? extends IFieldParams> fields;
	private JSONObject values;

	public ChatMessageSuggestion(JSONObject data) {
		// A null object leaves every member null; values is never read from JSON.
		if (data == null) return;

		label = JSON.optString(data, Params.LABEL);
		template = JSON.optString(data, Params.TEMPLATE);
		type = JSON.optString(data, Params.TYPE);

		final JSONObject fieldList = data.optJSONObject(Params.FIELDS);
		// Each key of the fields object becomes an AttributeFieldParams built from its nested
		// object and the key. An absent or empty object leaves fields null rather than an empty
		// list.
		if (fieldList != null && fieldList.length() > 0) {
			final List<IFieldParams> fields = new ArrayList<>();
			final Iterator<String> keys = fieldList.keys();
			while (keys.hasNext()) {
				final String key = keys.next();
				fields.add(new AttributeFieldParams(fieldList.optJSONObject(key), key));
			}
			this.fields = fields;
		}
	}

	public ChatMessageSuggestion(String label, String template, String type,
								 List<? extends IFieldParams> fields, JSONObject values) {
		this.label = label;
		this.template = template;
		this.type = type;
		this.fields = fields;
		this.values = values;
	}

	public String getLabel() {
		return label;
	}

	public String getTemplate() {
		return template;
	}

	public String getType() {
		return type;
	}

	public List<? extends IFieldParams> getFields() {
		return fields;
	}

	public void setFieldValues(JSONObject values) {
		this.values = values;
	}

	public JSONObject getValues() {
		return values;
	}

	final static class Params {
		final static String LABEL = "label";
		final static String TEMPLATE = "template";
		final static String FIELDS = "fields";
		final static String TYPE = "type";
	}

	public static class Type {
		public static final String MAKE_AN_OFFER = "make_an_offer";
	}

}
