/*
 * Wraps creation of an Android KeyGenParameterSpec.Builder for a key alias and purpose flags.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;

public abstract class KeyGenSpecs {
    public static KeyGenParameterSpec.Builder newBuilder(String alias, int purposes) {
        return new KeyGenParameterSpec.Builder(alias, purposes);
    }
}
