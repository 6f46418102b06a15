/*
 * Keeps the application context in a static field, set once in onCreate, so code with no Context
 * of its own can fetch it through getContext.
 */
package com.TeldaVo.coloringbookforadult;

import android.app.Application;
import android.content.Context;

/**
 * Drzi kontext aplikacie pre triedy, ktore ziadny nedostanu.
 */
public class AdultColoringBookAplication extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
