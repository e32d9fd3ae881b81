/*
 * Extras copied from an initial set at construction and then writable by key; get casts each
 * stored value to its key's type.
 */
package extras

class MutableExtras(initialExtras: Extras = Extras.Empty) : Extras() {
    init {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> get(key: Key<T>): T {
        return map[key] as T
    }

    fun <T : Any?> put(key: Key<T>, value: T) {
        map[key] = value
    }
}
