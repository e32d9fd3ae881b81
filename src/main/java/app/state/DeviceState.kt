/*
 * Describes device traits as analytics properties: getProperties wraps a subclass payload and the
 * visibility flag in a PropertyPrototype, and the name only serves as the payload key.
 */
package app.state

import analytics.PropertyPrototype
import analytics.PropertyProvider

sealed class DeviceState private constructor(private val name: String, private val visible: Boolean) : PropertyProvider {
    override fun getProperties(): PropertyPrototype {
        return PropertyPrototype(
            getPayload(),
            visible
        )
    }

    abstract fun getPayload(): Map<String, Any>

    fun getName(): String = name

    data class Tablet(private val value: Boolean) : DeviceState("Tablet", true) {
        override fun getPayload(): Map<String, Any> = mapOf(
            getName() to value
        )
    }
}
