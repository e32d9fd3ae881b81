/*
 * Implemented by a component that fills in a PreloadingBottomSheet's injected fields through its
 * one method.
 */
package di;

import six.pack.abs.abc.workout.ui.preloading.PreloadingBottomSheet;

/**
 * Injects dependencies into a PreloadingBottomSheet.
 */
public interface PreloadingBottomSheetInjector {
    void injectPreloadingBottomSheet(PreloadingBottomSheet preloadingBottomSheet);
}
