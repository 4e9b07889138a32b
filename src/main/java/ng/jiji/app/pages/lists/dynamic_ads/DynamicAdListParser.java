package ng.jiji.app.pages.lists.dynamic_ads;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import ng.jiji.app.managers.Parsers;
import ng.jiji.bl_entities.ad.AdItem;
import ng.jiji.bl_entities.ad_list.BaseAdList;
import ng.jiji.networking.http.HttpHeader;
import ng.jiji.networking.parsers.IObjectParser;

/**
 * Reads a page of adverts: the "results" (or "adverts") list, or the single "result" (or "advert")
 * of an advert reply. Each advert is placed at offset + its index on the given page.
 */
public class DynamicAdListParser implements IObjectParser<BaseAdList> {

    private final int page;
    private final int offset;

    public DynamicAdListParser(int page, int offset) {
        this.page = page;
        this.offset = offset;
    }

    @Override
    public BaseAdList parse(String body, List<HttpHeader> headers) throws Exception {
        JSONObject js = new JSONObject(body);
        JSONArray array = js.optJSONArray("results");
        if (array == null) {
            array = js.optJSONArray("adverts");
        }
        if (array == null) {
            array = new JSONArray();
            JSONObject single = js.optJSONObject("result");
            if (single == null) {
                single = js.optJSONObject("advert");
            }
            if (single != null) {
                array.put(single);
            }
        }
        List<AdItem> items = Parsers.forAdList().parseList(array, new ArrayList<>());
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSourceListParams(offset + i, page, array.hashCode());
        }
        return new BaseAdList(items);
    }
}
