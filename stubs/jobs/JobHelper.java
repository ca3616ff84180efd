package jobs;

import android.content.Context;

import java.util.Locale;

import attributesqueue.Attribute;

/**
 * Stand-in for the push SDK's job helper: the "locale" attribute of the device's current locale.
 */
public final class JobHelper {

    private JobHelper() {
    }

    public static Attribute createLocaleAttribute(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new Attribute("locale", locale.toLanguageTag());
    }
}
