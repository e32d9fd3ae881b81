package app.fit;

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
import core.UnitSystem;
import app.core.UserProfile;

import g6.e_2;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import six.pack.abs.abc.workout.R;

import x6.Task;

/**
 * Every call reaches Google Fit through the last signed-in Google account of the activity passed
 * in.
 */
public final class GoogleFitSync {
    public static final GoogleFitSync INSTANCE = new GoogleFitSync();

    private GoogleFitSync() {}

    private static final void onInsertSuccess(jc.l_2 callback, Object result) {
        callback.invoke(result);
    }

    private static final void onInsertFailure(Exception e) {
        Log.i("getSessionsClient", "There was a problem inserting the session: " + e.getLocalizedMessage());
    }

    /**
     * checkConnected and requestPermissions share these options, so the permissions requested
     * match the ones checked.
     */
    private final e_2 buildFitnessOptions() {
        e_2 options = e_2.b()
                .a(DataType.S, 1)
                .a(DataType.T, 1)
                .b();
        kc.l_2.e(options, "build(...)");
        return options;
    }

    public final boolean checkConnected(AppCompatActivity activity) {
        kc.l_2.f(activity, "activity");
        boolean connected = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), this.buildFitnessOptions());
        // Only true is ever written here, and nothing in this class clears the flag once it is
        // set.
        if (connected) {
            activity.getSharedPreferences("google_fit_pref", 0)
                    .edit()
                    .putBoolean(":app:google:fit:was:connected", connected)
                    .apply();
        }
        return connected;
    }

    public final void disconnect(AppCompatActivity activity) {
        kc.l_2.f(activity, "activity");
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // With no signed-in account there is nothing to disconnect, so the method returns
        // silently.
        if (account != null) {
            g6.d_2.a(activity, account).e();
        }
    }

    public final void insertWeightSession(AppCompatActivity activity, float weight, Date date) {
        kc.l_2.f(activity, "activity");
        kc.l_2.f(date, "date");
        DataSource dataSource = new DataSource.Builder().setDataType(DataType.T)
                .setAppPackageName(activity)
                .e(AppContext.Companion.getString2(R.string.google_fit_weight_name))
                .setType(1)
                .build();
        DataPoint point = DataPoint.create(dataSource);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        point.setTimestamp(cal.getTimeInMillis(), TimeUnit.MILLISECONDS);
        UserProfile instance = UserProfile.Companion.getInstance();
        float value;
        // Under IMPERIAL the weight is converted from kg to pounds before storing, so callers must
        // pass kilograms.
        if (instance.getWeightMetrics() == UnitSystem.IMPERIAL) {
            value = PoundsConverter.INSTANCE.kgToPounds(weight);
        } else {
            value = weight;
        }

        point.getValue(Field.L).setFloat(value);
        DataSet dataSet = DataSet.create(dataSource);
        dataSet.add(point);
        // The session runs from one second before to one second after the point, so the point
        // always falls inside it.
        Session session = new Session.Builder()
                .f("GoogleFitCompat")
                .c(AppContext.Companion.getString2(R.string.google_fit_weight_name))
                .e(UUID.randomUUID().toString())
                .b("elevator")
                .g(cal.getTimeInMillis() - 1000, TimeUnit.MILLISECONDS)
                .d(cal.getTimeInMillis() + 1000, TimeUnit.MILLISECONDS)
                .build();
        SessionInsertRequest request = new SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(dataSet)
                .build();
        // The request is built before this check, but with no signed-in account nothing is sent
        // and no callback runs.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) {
            return;
        }
        Task task = g6.d_2.c(activity, account).e(request);
        jc.l_2 callback = InsertSuccessCallback.INSTANCE;
        // Success is logged through InsertSuccessCallback. A failure is only logged and never
        // reaches the caller.
        task.h(result -> onInsertSuccess(callback, result))
                .f(e -> onInsertFailure(e));
    }

    public final void requestPermissions(AppCompatActivity activity, int requestCode) {
        kc.l_2.f(activity, "activity");
        e_2 options = this.buildFitnessOptions();
        // Android returns requestCode with the activity result, so the caller can match the
        // permission response.
        GoogleSignIn.requestPermissions(activity, requestCode, GoogleSignIn.getLastSignedInAccount(activity), options);
    }
}
