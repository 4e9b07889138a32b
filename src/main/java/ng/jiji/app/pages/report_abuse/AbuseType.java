package ng.jiji.app.pages.report_abuse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A reason the user can report an advert or a user for, as the server lists it: its id ("db"),
 * its title, and the category ids it is offered only for ("only_for") or never for
 * ("exclude_for"); a missing list means no such restriction.
 */
public class AbuseType {

    private final int id;
    private final String title;
    private final List<Integer> onlyForList;
    private final List<Integer> excludeForList;

    public AbuseType(JSONObject json) {
        id = json.optInt("db");
        title = json.optString("title");
        onlyForList = readIds(json.optJSONArray("only_for"));
        excludeForList = readIds(json.optJSONArray("exclude_for"));
    }

    private static List<Integer> readIds(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            ids.add(array.optInt(i));
        }
        return ids;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getOnlyForList() {
        return onlyForList;
    }

    public List<Integer> getExcludeForList() {
        return excludeForList;
    }
}
