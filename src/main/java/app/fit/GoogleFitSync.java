/*
 * Singleton gateway to Google Fit for body data. It checks and requests write access to height and
 * weight, records that a connection was seen, turns Fit off for the account, and writes a single
 * weight reading as a short session. Each call takes an AppCompatActivity, which provides the last
 * signed-in account. Inserts complete asynchronously through a Play services Task, and the
 * permission request reports back through the activity result. buildFitnessOptions is the only
 * place the scopes are defined, so checkConnected and requestPermissions always ask about the same
 * set.
 */
package app.fit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import app.core.AppContext;
import app.core.UnitSystem;
import app.core.UserProfile;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import six.pack.abs.abc.workout.R;

import com.google.android.gms.tasks.Task;

public final class GoogleFitSync {
    public static final GoogleFitSync INSTANCE = new GoogleFitSync();

    private GoogleFitSync() {}

    /**
     * Passes the insert Task's result to the callback; insertWeightSession supplies
     * InsertSuccessCallback, which logs.
     */
    private static final void onInsertSuccess(Function1 callback, Object result) {
        callback.invoke(result);
    }

    private static final void onInsertFailure(Exception e) {
        // Failures are only logged with the exception's message, and the caller is not told.
        Log.i("getSessionsClient", "There was a problem inserting the session: " + e.getLocalizedMessage());
    }

    private final FitnessOptions buildFitnessOptions() {
        // Write access for both height and weight; adding a type here changes both the permission
        // check and the permission request.
        FitnessOptions options = FitnessOptions.builder()
                .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_WRITE)
                .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
                .build();
        Intrinsics.checkNotNullExpressionValue(options, "build(...)");
        return options;
    }

    public final boolean checkConnected(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean connected = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), this.buildFitnessOptions());
        // Only a true result is written, so once the flag is stored this method never sets it back
        // to false. Mode 0 is Context.MODE_PRIVATE.
        if (connected) {
            activity.getSharedPreferences("google_fit_pref", 0)
                    .edit()
                    .putBoolean(":app:google:fit:was:connected", connected)
                    .apply();
        }
        return connected;
    }

    public final void disconnect(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // With no signed-in account, nothing happens. The Task returned by disableFit is not
        // observed.
        if (account != null) {
            Fitness.getConfigClient(activity, account).disableFit();
        }
    }

    public final void insertWeightSession(AppCompatActivity activity, float weight, Date date) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(date, "date");
        // Tags the reading with this app's package and a derived source type, and takes the stream
        // name from string resources.
        DataSource dataSource = new DataSource.Builder().setDataType(DataType.TYPE_WEIGHT)
                .setAppPackageName(activity)
                .setStreamName(AppContext.Companion.getString(R.string.google_fit_weight_name))
                .setType(DataSource.TYPE_DERIVED)
                .build();
        DataPoint point = DataPoint.create(dataSource);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The reading's timestamp is the given date, in milliseconds.
        point.setTimestamp(cal.getTimeInMillis(), TimeUnit.MILLISECONDS);
        UserProfile instance = UserProfile.Companion.getInstance();
        float value;
        // Google Fit stores weight in kilograms. Callers pass the weight in the user's units, so
        // under IMPERIAL it is converted from pounds.
        if (instance.getWeightMetrics() == UnitSystem.IMPERIAL) {
            value = UnitConverter.INSTANCE.lbsToKg(weight);
        } else {
            value = weight;
        }

        // Example: under IMPERIAL, a weight of 150 becomes 0.453592 × 150 ≈ 68.04 kg; under any
        // other unit system the value is stored as given.
        point.getValue(Field.FIELD_WEIGHT).setFloat(value);
        DataSet dataSet = DataSet.create(dataSource);
        dataSet.add(point);
        // The session spans one second on either side of the reading: timestamp T gives start
        // T−1000 ms and end T+1000 ms, so the point lies inside it. A random UUID makes each
        // insert a new session.
        Session session = new Session.Builder()
                .setName("GoogleFitCompat")
                .setDescription(AppContext.Companion.getString(R.string.google_fit_weight_name))
                .setIdentifier(UUID.randomUUID().toString())
                .setActivity("elevator")
                .setStartTime(cal.getTimeInMillis() - 1000, TimeUnit.MILLISECONDS)
                .setEndTime(cal.getTimeInMillis() + 1000, TimeUnit.MILLISECONDS)
                .build();
        SessionInsertRequest request = new SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(dataSet)
                .build();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // The account is checked only after the request is built. Without an account, the reading
        // is dropped without logging.
        if (account == null) {
            return;
        }
        Task task = Fitness.getSessionsClient(activity, account).insertSession(request);
        Function1 callback = InsertSuccessCallback.INSTANCE;
        task.addOnSuccessListener(result -> onInsertSuccess(callback, result))
                .addOnFailureListener(e -> onInsertFailure(e));
    }

    public final void requestPermissions(AppCompatActivity activity, int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FitnessOptions options = this.buildFitnessOptions();
        // requestCode is returned to the activity's result callback once the user answers the
        // consent screen.
        GoogleSignIn.requestPermissions(activity, requestCode, GoogleSignIn.getLastSignedInAccount(activity), options);
    }
}
