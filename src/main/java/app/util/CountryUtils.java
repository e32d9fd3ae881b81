package app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * The user's country as the phone network knows it.
 */
public abstract class CountryUtils {

    /**
     * The SIM's country, else the network's (not trusted on CDMA), as a lowercase ISO code such as
     * "us"; null when neither is known.
     */
    public static String getCountry(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        String simCountry = manager.getSimCountryIso();
        if (simCountry != null && simCountry.length() == 2) {
            return simCountry.toLowerCase(Locale.US);
        }
        if (manager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
            String networkCountry = manager.getNetworkCountryIso();
            if (networkCountry != null && networkCountry.length() == 2) {
                return networkCountry.toLowerCase(Locale.US);
            }
        }
        return null;
    }
}
