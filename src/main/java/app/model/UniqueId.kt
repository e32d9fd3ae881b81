package app.model

import java.io.Serializable
import java.util.UUID

/**
 * Defaults to a random UUID string. Equality and hashing use only that string.
 */
class UniqueId(val uuid: String = UUID.randomUUID().toString()) : Serializable {
    override fun equals(item: Any?): Boolean {
        return if (item !is UniqueId)
            false
        else item.uuid == uuid
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }
}
