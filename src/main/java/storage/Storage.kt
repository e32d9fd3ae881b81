package storage

import android.content.Context

abstract class Storage {
    abstract fun getConnection() : Connection

    companion object {
        /**
         * Always builds a ContextStorage from the given context.
         */
        fun create(context: Context): Storage {
           return ContextStorage(context)
        }
    }
}
