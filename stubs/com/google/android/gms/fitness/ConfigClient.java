/*
 * STAND-IN for Google Play services Fitness (com.google.android.gms:play-services-fitness), which Maven
 * Central does not serve: only the members app/fit calls. Nothing is connected: every client call
 * answers with a failed Task (SIGN_IN_REQUIRED).
 */
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;

public class ConfigClient {
    ConfigClient() {
    }

    public Task<Void> disableFit() {
        return Fitness.notConnected();
    }
}
