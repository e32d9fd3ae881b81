/*
 * Manages a recording subscription for weight data on the activity's Google account. Both
 * subscribe and unsubscribe first require GoogleFitSync.checkConnected to confirm the Fit
 * permissions, then return quietly if no account is signed in. Otherwise they start an
 * asynchronous recording-client request. On success the Task result goes to a shared Function1
 * singleton; on failure, subscribe logs and unsubscribe does nothing.
 */
package app.fit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataType;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.tasks.Task;

/**
 * Adds or removes a DataType.TYPE_WEIGHT subscription for the activity's signed-in account.
 */
public final class GoogleFitConnection {
    /**
     * Serves as the context for the connection check, the signed-in account lookup and the
     * recording client.
     */
    private final AppCompatActivity activity;

    public GoogleFitConnection(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Passes the Task result straight to the callback; subscribe supplies
     * SubscribeSuccessCallback, which logs.
     */
    private static final void onSubscribeSuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static final void onSubscribeFailure(Exception e) {
        // Only a fixed message is logged; the exception itself is not included.
        Log.i("GoogleFitConnection", "There was a problem subscribing.");
    }

    private static final void onUnsubscribeSuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    // Unsubscribe failures are ignored.
    private static final void onUnsubscribeFailure(Exception e) {
    }

    public final void subscribe() {
        // checkConnected also stores a connected flag in shared preferences when it returns true,
        // so calling this has that side effect.
        if (GoogleFitSync.INSTANCE.checkConnected(this.activity)) {
            AppCompatActivity localActivity = this.activity;
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(localActivity);
            // With no signed-in account, nothing is requested and nothing is logged.
            if (account == null) {
                return;
            }
            // The call returns at once, and the listeners run later when the Task completes.
            Task task = Fitness.getRecordingClient(localActivity, account).subscribe(DataType.TYPE_WEIGHT);
            Function1 callback = SubscribeSuccessCallback.INSTANCE;
            task.addOnSuccessListener(result -> onSubscribeSuccess(callback, result))
                    .addOnFailureListener(e -> onSubscribeFailure(e));
        }
    }

    public final void unsubscribe() {
        if (GoogleFitSync.INSTANCE.checkConnected(this.activity)) {
            AppCompatActivity localActivity = this.activity;
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(localActivity);
            if (account == null) {
                return;
            }
            Task task = Fitness.getRecordingClient(localActivity, account).unsubscribe(DataType.TYPE_WEIGHT);
            // Unsubscribe success is routed through NoOpCallback, so nothing is reported.
            Function1 callback = NoOpCallback.INSTANCE;
            task.addOnSuccessListener(result -> onUnsubscribeSuccess(callback, result))
                    .addOnFailureListener(e -> onUnsubscribeFailure(e));
        }
    }
}
