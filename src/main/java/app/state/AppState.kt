/*
 * Describes app states as analytics events: each nested state passes a title and a visibility flag
 * to the private constructor and supplies a payload map, and getEvent packages the three into an
 * EventPrototype. Because the constructor is private, only the nested states can extend it.
 */
package app.state

import analytics.EventPrototype
import analytics.EventProvider

abstract class AppState private constructor(private val title: String, private val visible: Boolean) : EventProvider {

    override fun getEvent(): EventPrototype {
        return EventPrototype(
            title,
            getPayload(),
            visible
        )
    }

    abstract fun getPayload(): Map<String, Any>

    object MainScreen : AppState("App: main screen", true) {
        override fun getPayload(): Map<String, Any> = emptyMap()
    }

    /**
     * Sent with visibility false; a result of "x" gives the payload {Result: x}.
     */
    data class ComplexityChanged(private val result: String) : AppState("App: complexity changed",false) {
        override fun getPayload(): Map<String, Any> = mapOf(
            "Result" to result
        )
    }

    sealed class IntroScreen : AppState("Intro: Screen", true) {
        data class Required(private val screenName: String) : IntroScreen() {
            override fun getPayload(): Map<String, Any> = mapOf(
                "Result" to screenName
            )
        }
    }

    companion object
}
