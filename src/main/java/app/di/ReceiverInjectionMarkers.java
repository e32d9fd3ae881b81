/*
 * Member-less abstract type joining Hilt's view-model component contract with its view-model
 * factories entry point.
 */
package app.di;

public abstract class ReceiverInjectionMarkers implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
