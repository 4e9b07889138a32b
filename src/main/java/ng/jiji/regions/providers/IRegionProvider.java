package ng.jiji.regions.providers;

import ng.jiji.regions.entities.Region;

/**
 * Single-region lookup by id; null for an unknown id. Implementations may throw a checked
 * Exception.
 */
public interface IRegionProvider {

    Region getRegion(int id) throws Exception;
}
