/*
 * Reads the chosen language from the SettingPreferences store on each call, or "en" when none is
 * saved.
 */
package com.app.helper;

import android.content.Context;

public class SettingPreferences {
    private final Context context;

    public SettingPreferences(Context context) { this.context = context; }

    public String getLanguage() {
        return context.getSharedPreferences("SettingPreferences", Context.MODE_PRIVATE).getString("Language", "en");
    }
}
