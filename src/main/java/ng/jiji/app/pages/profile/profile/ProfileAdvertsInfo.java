/*
 * Parses per-status advert counts from a JSON object and writes them back as JSON under the same
 * slug keys.
 */
package ng.jiji.app.pages.profile.profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

import ng.jiji.app.pages.profile.profile_ads.AdsSection;

/**
 * The user's advert counts by status; ALL is the sum of the others when the server leaves it out.
 */
public class ProfileAdvertsInfo {

    private final Map<AdsSection, Integer> adsCounts = new EnumMap<>(AdsSection.class);

    ProfileAdvertsInfo(JSONObject obj) {
        int sum = 0;
        for (AdsSection section : AdsSection.values()) {
            if (section == AdsSection.ALL) continue;
            // optInt gives 0 for a missing or non-numeric slug, so every section except ALL gets
            // an entry.
            int count = obj.optInt(section.getSlug());
            adsCounts.put(section, count);
            sum += count;
        }
        // has() decides, not the value, so an explicit 0 for all is kept; with active 3 and
        // declined 1 and no all key, ALL becomes 4.
        adsCounts.put(AdsSection.ALL, obj.has(AdsSection.ALL.getSlug()) ? obj.optInt(AdsSection.ALL.getSlug()) : sum);
    }

    public Map<AdsSection, Integer> getAdsCounts() {
        return adsCounts;
    }

    JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        for (Map.Entry<AdsSection, Integer> entry : adsCounts.entrySet()) {
            obj.put(entry.getKey().getSlug(), entry.getValue());
        }
        return obj;
    }
}
