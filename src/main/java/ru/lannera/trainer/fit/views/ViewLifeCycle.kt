/*
 * Exposes a Lifecycle that callers drive by hand through markState, so a view can act as a
 * LifecycleOwner.
 */
package ru.lannera.trainer.fit.views

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifeCycle : LifecycleOwner {

  val lifecycleRegistry = LifecycleRegistry(this)

  override val lifecycle: Lifecycle
    get() = lifecycleRegistry

  fun markState(state: Lifecycle.State) {
    lifecycleRegistry.currentState = state
  }
}
