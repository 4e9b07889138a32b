package ng.jiji.regions.providers;

import java.util.Map;
import java.util.Set;

/**
 * Region lookup that also remembers the region the user browses by default (0 for the whole
 * country).
 */
public interface IRegionsProvider extends IRegionProvider {

    void setUserDefaultRegionId(int regionId);

    int getUserDefaultRegionId();

    /** The id of the region with this slug, 0 when unknown. */
    int getRegionId(String slug) throws Exception;

    /** The name of the region, or defaultTitle when it is unknown. */
    String getRegionTitle(int regionId, String defaultTitle) throws Exception;

    /** Region names by id, for the known ids among the given ones. */
    Map<Integer, String> findRegionTitles(Set<Integer> regionIds) throws Exception;

    /** Parent ids by region id, for the given regions and all their ancestors. */
    Map<Integer, Integer> findRelatedRegions(Set<Integer> regionIds) throws Exception;
}
