package ng.jiji.regions.providers;

/**
 * Region lookup that also remembers the region the user browses by default (0 for the whole
 * country).
 */
public interface IRegionsProvider extends IRegionProvider {

    void setUserDefaultRegionId(int regionId);
}
