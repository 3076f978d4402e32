package org.eldatia.mintlib;

import android.content.Context;

/** Texts of the host app's string resources, by name. */
class DataParse {
    static String getStr(Context context, String name, String fallback) {
        if (name == null) return fallback;
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? fallback : context.getString(id);
    }
}
