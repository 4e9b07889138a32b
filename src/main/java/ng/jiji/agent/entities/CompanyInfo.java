package ng.jiji.agent.entities;

import org.json.JSONObject;

/**
 * The details of a car company an agent visits, as the company page receives them.
 */
public class CompanyInfo {

    private final long id;
    private final JSONObject json;

    public CompanyInfo(JSONObject json) {
        this.json = json;
        this.id = json.optLong("id", 0);
    }

    public long getId() {
        return id;
    }

    public JSONObject getJSON() {
        return json;
    }
}
