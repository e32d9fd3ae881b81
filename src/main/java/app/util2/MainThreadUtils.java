package app.util2;

import app.core.App;
import app.function.ButtonClickListener;
import app.intrinsics.KotlinIntrinsics;

public abstract class MainThreadUtils {

  public static final void postDelayed2(ButtonClickListener runnable, long delay) {
    KotlinIntrinsics.checkNotNullParameter(runnable, "runnable");
    // Runs on the main thread after delay milliseconds, whichever thread calls this; App.instance
    // must already be set.
    App.instance.getMainHandler().postDelayed(() -> runRunnable(runnable), delay);
  }

  private static final void runRunnable(ButtonClickListener function) {
    KotlinIntrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke();
  }
}
