/*
 * Finds the running Application without a Context by calling hidden framework methods through
 * reflection, once when the class loads. It publishes the result in a static field that other
 * helpers such as GetChannelUtils read.
 */
package com.torlavik.kaixinhezi.utlis;

import android.app.Application;

public class AppInstanceUtils {
    public static Application INSTANCE;
    static {
        Application application = null;
        try {
            application = (Application) Class.forName("android.app.AppGlobals")
                    .getMethod("getInitialApplication").invoke(null);
            if (application == null) {
                try {
                    throw new IllegalStateException(
                            "Static initialization of Applications must be on main thread.");
                } catch (final Exception e) {
                }
            }
        } catch (final Exception ignored) {
        }
        // Fall back to ActivityThread only when AppGlobals gave no application
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (final Exception ignored) {
            }
        }
        // Stays null when both reflective lookups fail, because reflection errors are swallowed
        // above, so callers must cope with a null INSTANCE.
        INSTANCE = application;
    }
}
