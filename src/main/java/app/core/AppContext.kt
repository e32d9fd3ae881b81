package app.core

import android.content.Context

/**
 * currentContext is lateinit, so any getter below throws UninitializedPropertyAccessException
 * until setContext or setLocale has run once.
 */
abstract class AppContext {
    companion object {
        lateinit var currentContext: Context

        /**
         * Called once by the application: keeps it in App and uses it until setLocale runs.
         */
        fun setContext(context: Context) {
            App.initialize(context)
            currentContext = context
        }

        fun setLocale(context: Context, language: String) {
            currentContext = LocaleContextWrapper.wrap(context, language)
        }

        fun getQuantityString(resId: Int, quantity: Int): String {
            return currentContext.resources.getQuantityString(resId, quantity)
        }

        /**
         * The count is passed both as the plural selector and as the single format argument, so
         * the resource text can print the number.
         */
        fun getQuantityStringWithCount(resId: Int, quantity: Int): String {
            return currentContext.resources.getQuantityString(
                resId, quantity, quantity
            )
        }

        fun getQuantityStringFormatted(resId: Int, quantity: Int, vararg objects: Any): String {
            return currentContext.resources.getQuantityString(
                resId, quantity, *objects
            )
        }

        fun getString(resId: Int): String {
            return currentContext.getString(resId)
        }
    }
}
