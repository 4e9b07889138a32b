package ng.jiji.bl_entities.fields

/**
 * A value a field can take: name is what is sent, title what is shown.
 */
interface IFieldValue {
    val id: Int
    val title: String?
    val name: String?

    /**
     * The number of adverts with this value, 0 when unknown.
     */
    val count: Int

    fun hasCount(): Boolean
}
