package ng.jiji.bl_entities.opinion.advert_cv;

import org.json.JSONObject;

/**
 * An advert whose owner the user has contacted (or sent a CV to) and may leave an opinion about.
 */
public class AdvertCVOpinion {

    private final int userId;
    private final long advertId;
    private final String imgUrl;
    private final String title;

    public AdvertCVOpinion(JSONObject json) {
        userId = json.optInt("user_id", 0);
        advertId = json.optLong("advert_id", 0);
        imgUrl = json.isNull("img_url") ? null : json.optString("img_url");
        title = json.isNull("title") ? null : json.optString("title");
    }

    public int getUserId() {
        return userId;
    }

    public long getAdvertId() {
        return advertId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
