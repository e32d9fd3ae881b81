/*
 * Shows a full-screen, frameless sharing card as a dialog. onCreateView inflates
 * ExerciseCardBinding; onViewCreated fills its texts from the view model's localized strings,
 * starts a counter animation and wires the buttons. onDestroyView clears the binding and cancels
 * the tracked animators, so the binding is usable only between those two callbacks. Share opens a
 * plain-text chooser, and share, start, favourite and background taps all dismiss the dialog. The
 * view model is obtained lazily through small supplier classes that all resolve to this fragment
 * as the ViewModelStoreOwner.
 */
package sharing.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding2.ExerciseCardBinding;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.executing.sharing.SharingFinishedViewModel;

public final class SharingFinishedDialog extends HiltFragmentBase {
   @NotNull
   private final Lazy viewModel;
   @Nullable
   private ExerciseCardBinding binding;
   @NotNull
   private final List animators;

   public SharingFinishedDialog() {
      // FragmentSupplier returns this fragment, and the NONE-mode lazy caches it as the owner
      // without synchronization. The store, extras and factory suppliers all read that same owner,
      // and createViewModelLazy builds nothing until getViewModel first reads the value. Passing
      // null as the extras supplier makes CreationExtrasSupplier fall back to the owner's
      // defaults.
      FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(fragmentSupplier));
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
         this,
         Reflection.getOrCreateKotlinClass(SharingFinishedViewModel.class),
         new ViewModelStoreSupplier(owner),
         new CreationExtrasSupplier(null, owner),
         new ProviderFactorySupplier(this, owner)
      );
      this.animators = (List)(new ArrayList());
   }

   private final ExerciseCardBinding getBinding() {
      // checkNotNull throws NullPointerException when this is called before onCreateView or after
      // onDestroyView, while binding is null.
      ExerciseCardBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   private final SharingFinishedViewModel getViewModel() {
      // The first read creates or fetches SharingFinishedViewModel from this fragment's
      // ViewModelStore; later reads return the cached instance.
      return (SharingFinishedViewModel)this.viewModel.getValue();
   }

   private static final void updateCounter(SharingFinishedDialog dialog, ValueAnimator it) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(it, "it");
      // ofInt emits Integers, so the counter text shows whole numbers from 0 to 50. The update
      // goes through getBinding and would throw once the view is destroyed, which is why
      // onDestroyView cancels the animator.
      dialog.getBinding().nameText.setText(String.valueOf(it.getAnimatedValue()));
   }

   private static final void onShareClicked(SharingFinishedDialog dialog, View v) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // Sends the view model's app name as plain text through a chooser titled with the localized
      // share title, then closes the dialog.
      Intent shareIntent = new Intent();
      shareIntent.setAction("android.intent.action.SEND");
      shareIntent.putExtra("android.intent.extra.TEXT", dialog.getViewModel().getAppName());
      shareIntent.setType("text/plain");
      dialog.startActivity(Intent.createChooser(shareIntent, dialog.getViewModel().getLocalizedString(R.string.sharing_share_title)));
      dialog.dismiss();
   }

   private static final void onStartClicked(SharingFinishedDialog dialog, View v) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   private static final void onFavoriteClicked(SharingFinishedDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   private static final void onRootClicked(SharingFinishedDialog dialog, View v) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   // Consumes taps on the card so they don't reach the root and dismiss the dialog.
   private static final void onCardClicked(View it) {
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Style 2 is DialogFragment.STYLE_NO_FRAME, paired with SharingDialogTheme.
      this.setStyle(2, R.style.SharingDialogTheme);
   }

   @NotNull
   @Override
   public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
      Window window = dialog.getWindow();
      if (window != null) {
         // Each step rechecks getWindow, and a null window skips all of these settings.
         window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      }

      window = dialog.getWindow();
      if (window != null) {
         // Without it, the dimAmount set below has no visible effect.
         window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }

      window = dialog.getWindow();
      if (window != null) {
         // -1 is MATCH_PARENT, so the window fills the screen in both directions.
         window.setLayout(-1, -1);
      }

      Window dialogWindow = dialog.getWindow();
      WindowManager.LayoutParams attributes;
      if (dialogWindow != null) {
         attributes = dialogWindow.getAttributes();
      } else {
         attributes = null;
      }

      if (attributes != null) {
         // Darkens the content behind the dialog to 45 percent.
         attributes.dimAmount = 0.45F;
      }

      return dialog;
   }

   @NotNull
   @Override
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with attachToParent false, so the root is returned unattached and the fragment
      // framework places it.
      this.binding = ExerciseCardBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(this.getBinding().getRoot(), "getRoot(...)");
      return (View)this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      // The binding is dropped so this fragment no longer references the destroyed views. The
      // animators are then cancelled so their update listener, which reads the binding, stops
      // firing. Clearing the list lets the next onViewCreated start from empty.
      this.binding = null;

      for(Animator animator : (List<Animator>)this.animators) {
         animator.cancel();
      }

      this.animators.clear();
      super.onDestroyView();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Legacy HTML mode renders markup in the localized description as styled text.
      this.getBinding().descriptionText.setText(HtmlCompat.fromHtml(this.getViewModel().getLocalizedString(R.string.sharing_description), HtmlCompat.FROM_HTML_MODE_LEGACY));
      this.getBinding().levelText.setText(this.getViewModel().getLocalizedString(R.string.sharing_level));
      this.getBinding().shareButton.setText(this.getViewModel().getLocalizedString(R.string.sharing_share));
      this.getBinding().durationText.setText(this.getViewModel().getLocalizedString(R.string.sharing_duration));
      AnimatorSet animatorSet = new AnimatorSet();
      // Counts from 0 to 50 over TimeUnit.SECONDS.toMillis(3), which is 3000 ms.
      // DecelerateInterpolator makes the numbers climb fast at first and slow down near 50.
      ValueAnimator it = ValueAnimator.ofInt(new int[]{0, 50});
      it.addUpdateListener(animation -> updateCounter(this, animation));
      animatorSet.playTogether((Animator[])(new Animator[]{(Animator)it}));
      animatorSet.setDuration(TimeUnit.SECONDS.toMillis(3L));
      animatorSet.setInterpolator(new DecelerateInterpolator());
      animatorSet.start();
      // Kept after start so onDestroyView can cancel it if the view goes away mid-run.
      this.animators.add((Animator)animatorSet);
      this.getBinding().shareButton.setOnClickListener(v -> onShareClicked(this, v));
      this.getBinding().startButton.setText(this.getViewModel().getLocalizedString(R.string.sharing_start));
      this.getBinding().startButton.setOnClickListener(v -> onStartClicked(this, v));
      this.getBinding().favoriteButton.setOnClickListener(v -> onFavoriteClicked(this, v));
      // A tap anywhere on the background outside the card dismisses the dialog.
      this.getBinding().getRoot().setOnClickListener(v -> onRootClicked(this, v));
      this.getBinding().cardView.setOnClickListener(v -> onCardClicked(v));
   }

   /**
    * Picks extras in this order: the given supplier's non-null result, then the owner's default
    * extras if it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
    * Here the supplier is null and the owner is this fragment, so the fragment's default extras
    * are used.
    */
   public static final class CreationExtrasSupplier extends Lambda implements Function0 {
      final Function0 $supplier;
      final Lazy $lazy$delegate;

      public CreationExtrasSupplier(Function0 supplier, Lazy lazy) {
         super(0);
         this.$supplier = supplier;
         this.$lazy$delegate = lazy;
      }

      @NotNull
      public final CreationExtras invoke() {
         Function0 supplier = this.$supplier;
         CreationExtras extras;
         if (supplier != null) {
            extras = (CreationExtras)supplier.invoke();
            if (extras != null) {
               return extras;
            }
         }

         ViewModelStoreOwner owner = ((ViewModelStoreOwner)this.$lazy$delegate.getValue());
         HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
         if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
         } else {
            extras = CreationExtras.Empty.INSTANCE;
         }

         return extras;
      }
   }

   /**
    * Returns the fragment given at construction, which lets the lazy owner defer reading it.
    */
   public static final class FragmentSupplier extends Lambda implements Function0 {
      final Fragment $fragment;

      public FragmentSupplier(Fragment fragment) {
         super(0);
         this.$fragment = fragment;
      }

      public final Fragment invoke() {
         return this.$fragment;
      }
   }

   /**
    * Uses the owner's non-null default factory, otherwise the fragment's own. With this fragment
    * as owner, both paths reach the Hilt-wrapped factory from HiltFragmentBase.
    */
   public static final class ProviderFactorySupplier extends Lambda implements Function0 {
      final Fragment $fragment;
      final Lazy $lazy$delegate;

      public ProviderFactorySupplier(Fragment fragment, Lazy lazy) {
         super(0);
         this.$fragment = fragment;
         this.$lazy$delegate = lazy;
      }

      @NotNull
      public final ViewModelProvider.Factory invoke() {
         ViewModelStoreOwner owner = ((ViewModelStoreOwner)this.$lazy$delegate.getValue());
         HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
         if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
               return factory;
            }
         }

         ViewModelProvider.Factory defaultFactory = this.$fragment.getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
         return defaultFactory;
      }
   }

   /**
    * Invokes the wrapped supplier on every call; the caching comes from the lazy that wraps this
    * object.
    */
   public static final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
      final Function0 $supplier;

      public ViewModelStoreOwnerSupplier(Function0 supplier) {
         super(0);
         this.$supplier = supplier;
      }

      public final ViewModelStoreOwner invoke() {
         return (ViewModelStoreOwner)this.$supplier.invoke();
      }
   }

   /**
    * Returns the owner's store, so the view model is scoped to this fragment's ViewModelStore.
    */
   public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
      final Lazy $lazy$delegate;

      public ViewModelStoreSupplier(Lazy lazy) {
         super(0);
         this.$lazy$delegate = lazy;
      }

      public final ViewModelStore invoke() {
         return ((ViewModelStoreOwner)this.$lazy$delegate.getValue()).getViewModelStore();
      }
   }
}
