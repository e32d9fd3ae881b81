/*
 * Base dialog fragment that connects a subclass to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and then injects members once through the generated component.
 * getContext and the layout inflater both expose such wrappers, so later lookups resolve through
 * the fragment's component. The component manager is built lazily under a lock and shared by
 * generatedComponent, while a Hilt factory wraps the default view model factory.
 */
package sharing.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * True when the fragment getContext fix is disabled. In that case getContext keeps returning
    * the cached wrapper even after the super context turns null.
    */
   private boolean contextReady;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   HiltFragmentBase() {
   }

   @Override
   @CallSuper
   public Context getContext() {
      // Before the first attach both are unset, so null is returned instead of building a wrapper
      // around a null context.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         ensureComponent();
         return this.componentContext;
      }
   }

   private void ensureComponent() {
      // Only the first call builds the wrapper, so it stays bound to the first attached context.
      // onAttach(Activity) checks that later attachments match it.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @NonNull
   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @NonNull
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(@NonNull Context context) {
      super.onAttach(context);
      this.ensureComponent();
      this.injectIfNeeded();
   }

   @Override
   @CallSuper
   @NonNull
   public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
      LayoutInflater newInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapper tied to this fragment, so Hilt lookups made from
      // those views reach its component.
      return newInflater.cloneInContext(FragmentComponentManager.createContextWrapper(newInflater, this));
   }

   @NonNull
   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the volatile read skips the lock once the manager is set. The
      // second check inside the lock makes concurrent callers create only one manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @NonNull
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before injecting, so the two onAttach overloads, which both call this
         // method, inject only once.
         this.injected = true;
         ((SharingDialogInjector)this.generatedComponent()).inject((SharingFinishedDialog)UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   @CallSuper
   public void onAttach(@NonNull Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // A cached wrapper must belong to this activity; attaching to a different one makes
      // checkState throw IllegalStateException.
      Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureComponent();
      this.injectIfNeeded();
   }
}
