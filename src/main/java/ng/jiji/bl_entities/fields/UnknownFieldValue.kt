package ng.jiji.bl_entities.fields

/**
 * A chosen value that is not among a field's known values; its name is also its title.
 */
data class UnknownFieldValue(override val name: String) : IFieldValue {
    override val id: Int
        get() = -1
    override val title: String
        get() = name
    override val count: Int
        get() = 0

    override fun hasCount(): Boolean = false
}
