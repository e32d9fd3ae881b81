package app.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The preference's value as a Flow: emits the stored value once (MappedPref keeps no change listener).
 */
fun MappedPref.observe(): Flow<Boolean> = flow { emit(get()) }
