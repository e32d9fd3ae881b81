package app.migration.convert

/**
 * Turns a row of the old exercise database into the entity the female programs database uses.
 */
interface Converter {
    fun getOldClass(): Class<*>

    fun convert(old: Any): Any

    /**
     * Whether rows of type old can be converted here.
     */
    fun isOldType(old: Class<*>): Boolean
}
