package ng.jiji.bl_entities.list_item;

/**
 * An item of a listing; adverts and the other rows of a list are told apart and tracked by id.
 */
public interface IListItem {

    long getId();
}
