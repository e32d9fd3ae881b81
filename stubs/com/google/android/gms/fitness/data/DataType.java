/*
 * STAND-IN for Google Play services Fitness (com.google.android.gms:play-services-fitness), which Maven
 * Central does not serve: only the members app/fit calls.
 */
package com.google.android.gms.fitness.data;

/** A kind of Fit data, with the sign-in scopes that read and write it. */
public final class DataType {
    public static final DataType TYPE_HEIGHT = new DataType("com.google.height", "body");
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", "body");

    private final String name;
    private final String scopeGroup;

    private DataType(String name, String scopeGroup) {
        this.name = name;
        this.scopeGroup = scopeGroup;
    }

    public String getName() {
        return name;
    }

    public String getReadScope() {
        return "https://www.googleapis.com/auth/fitness." + scopeGroup + ".read";
    }

    public String getWriteScope() {
        return "https://www.googleapis.com/auth/fitness." + scopeGroup + ".write";
    }
}
