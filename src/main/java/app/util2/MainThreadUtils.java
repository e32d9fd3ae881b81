package app.util2;

import app.core.App;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainThreadUtils {

  public static final void postDelayed(Function0 runnable, long delay) {
    Intrinsics.checkNotNullParameter(runnable, "runnable");
    // Runs on the main thread after delay milliseconds, whichever thread calls this.
    App.INSTANCE.getMainHandler().postDelayed(() -> runRunnable(runnable), delay);
  }

  private static final void runRunnable(Function0 function) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    function.invoke();
  }
}
