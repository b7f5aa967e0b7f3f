/*
 * Drives SplashActivity under Robolectric against a local HTTP server that serves
 * stubs/online.json. The tests check the splash colour and that the settings load with the success
 * flag set. They also check that MainActivity opens exactly two seconds after launch, and only
 * once even when the splash is recreated. PCMBaseApplicationTest uses idleUntil to wait for the
 * background fetch.
 */
package photo.editor.collage.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.editor.collage.PCMBaseApplication;
import photo.editor.collage.objects.PCMOnlineObject;

/** The app's start: SplashActivity launched as the launcher would, with stubs/online.json served. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;

    @Before
    public void serveStub() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/online.json", exchange -> {
            // The file is reread on every request, and the response length is set to its exact
            // size.
            byte[] body = Files.readAllBytes(Paths.get("stubs/online.json"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // loadPCMOnline reads this property in place of the built-in URL.
        System.setProperty("pcm.online.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/online.json");
    }

    @After
    public void stopStub() {
        server.stop(0);
        // Clearing the property keeps the stub URL out of later tests.
        System.clearProperty("pcm.online.url");
    }

    /** Runs the main looper until the settings, fetched off the main thread, are loaded. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms, about ten seconds. On timeout it returns without
        // failing, so callers assert the condition afterwards. The sleep gives the fetch thread
        // time, and idle runs the Runnable it posted to the main looper.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startLoadsSettingsAndOpensMainScreenAfterTwoSeconds() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Taken before setup so the two-second checks below are measured from launch.
        long launchedAt = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // The first child of the content view carries the splash background colour.
        assertEquals(0xFF1976D2, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        PCMOnlineObject online = PCMBaseApplication.getInstance().getPCMOnlineObject();
        idleUntil(online::isLoadPCMOnlineSuccessful);
        assertTrue(online.isLoadPCMOnlineSuccessful());
        assertEquals(7, (int) online.abcPCMVersion);

        // Pressing back during the splash must not finish it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Idles to 1 ms short of launch plus 2000 ms, so nothing may have started yet. The next 1
        // ms must start MainActivity and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(launchedAt + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashRecreatedOpensMainScreenOnce() {
        // recreate destroys the first instance and builds a second. After two seconds exactly one
        // start is recorded: each getNextStartedActivity call takes the next recorded start, and
        // the second call finds none.
        Robolectric.buildActivity(SplashActivity.class).setup().recreate();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
