/*
 * Builds a Context whose resources use the given locale, and also makes that locale the
 * process-wide default LocaleList. It edits the Configuration returned by the context's resources
 * before passing it to createConfigurationContext.
 */
package com.selrovel.core.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public class LanguageUtils {
    /**
     * 创建指定语言的context
     * @param context
     * @param locale
     * @return
     */
    public static Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        configuration.setLocales(localeList);
        return context.createConfigurationContext(configuration);
    }

}
