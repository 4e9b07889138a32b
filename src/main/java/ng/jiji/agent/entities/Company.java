/*
 * Reads one company from a JSON object once, at construction. A missing "id" or "user_id" becomes
 * 0. A missing or JSON null "name" becomes null rather than the text "null".
 */
package ng.jiji.agent.entities;

import org.json.JSONObject;

/**
 * A company (seller account) an agent looks after: {"id", "user_id", "name"}.
 */
public class Company {

    private final long realId;
    private final int userId;
    private final String name;

    public Company(JSONObject json) {
        realId = json.optLong("id", 0);
        userId = json.optInt("user_id", 0);
        name = json.isNull("name") ? null : json.optString("name");
    }

    public long getRealId() {
        return realId;
    }

    public int getUserId() {
        return userId;
    }

    public String name() {
        return name;
    }
}
