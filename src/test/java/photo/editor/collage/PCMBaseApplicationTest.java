/*
 * Checks that a failed settings fetch overwrites values loaded earlier. Data is loaded from the
 * stub first, then the URL is pointed at a closed port so that loadPCMOnline fails.
 */
package photo.editor.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photo.editor.collage.activities.SplashActivityTest;
import photo.editor.collage.objects.PCMOnlineObject;

@RunWith(RobolectricTestRunner.class)
public class PCMBaseApplicationTest {

    @After
    public void clearUrl() {
        System.clearProperty("pcm.online.url");
    }

    @Test
    public void unreachableServerLoadsFlagFalseAndDefaults() throws Exception {
        PCMOnlineObject online = PCMBaseApplication.getInstance().getPCMOnlineObject();
        // Preloading with the flag true means the later false flag and -1 version prove the failed
        // fetch ran.
        online.loadDataFromJson(new String(Files.readAllBytes(Paths.get("stubs/online.json")), "UTF-8"), true);

        int closedPort;
        // Binding port 0 picks a free port. Closing the socket leaves nothing listening there, so
        // the fetch cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("pcm.online.url", "http://127.0.0.1:" + closedPort + "/online.json");
        PCMBaseApplication.getInstance().loadPCMOnline();

        SplashActivityTest.idleUntil(() -> !online.isLoadPCMOnlineSuccessful());
        assertFalse(online.isLoadPCMOnlineSuccessful());
        assertEquals(-1, (int) online.abcPCMVersion);
    }
}
