// Stand-in for com.google.firebase:firebase-common (com.google.firebase.FirebaseApp), which no registry here serves.
package com.google.firebase;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The default Firebase app of this process: it holds the application context that the other
 * Firebase stand-ins work with.
 */
public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Creates the default app once; later calls return the same app. */
    public static FirebaseApp initializeApp(Context context) {
        // Reads no FirebaseOptions from the app's resources, so this stub never returns null; the
        // real library returns null when those options cannot be loaded.
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context app = context.getApplicationContext();
                defaultApp = new FirebaseApp(app != null ? app : context);
            }
            return defaultApp;
        }
    }

    /**
     * Returns the default app. The real library creates it at process start (through its
     * content provider); here the first call creates it from the process's Application.
     */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context application = currentApplication();
                if (application == null) {
                    throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                            + "Make sure to call FirebaseApp.initializeApp(Context) first.");
                }
                defaultApp = new FirebaseApp(application);
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
