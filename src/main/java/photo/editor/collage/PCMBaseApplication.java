/*
 * Holds the app-wide singleton and its one PCMOnlineObject, and refreshes that object from a
 * remote JSON settings document. onCreate must run before getInstance returns non-null.
 * loadPCMOnline then fetches on a new thread and hands the body and a success flag to the shared
 * object on the main looper.
 */
package photo.editor.collage;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import photo.editor.collage.objects.PCMOnlineObject;

public class PCMBaseApplication extends Application {
    /**
     * Set in onCreate; null until that runs.
     */
    private static PCMBaseApplication instance;
    private Activity currentActivity;
    private PCMOnlineObject pcmOnlineObject = new PCMOnlineObject();

    public static PCMBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public PCMOnlineObject getPCMOnlineObject() {
        return pcmOnlineObject;
    }

    /**
     * Fetches the online settings off the main thread, then loads them on the main thread: a 200
     * answer with the flag true, anything else with false so the defaults hold. The system
     * property pcm.online.url, when set, replaces BuildConfig.PCM_ONLINE_URL.
     */
    public void loadPCMOnline() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String strJson = "";
                boolean isSuccessful = false;
                try {
                    URL url = new URL(System.getProperty("pcm.online.url", BuildConfig.PCM_ONLINE_URL));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The \A delimiter makes next() return the whole body as one token. An
                        // empty body throws here, and the catch leaves the flag false.
                        strJson = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                        isSuccessful = true;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                }

                // Final copies, because the anonymous Runnable can only capture effectively final
                // locals.
                final String json = strJson;
                final boolean isPCMOnlineSuccessful = isSuccessful;
                // Posting to the main looper keeps this load on the main thread, where the tests
                // wait for it by idling that looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pcmOnlineObject.loadDataFromJson(json, isPCMOnlineSuccessful);
                    }
                });
            }
        }).start();
    }
}
