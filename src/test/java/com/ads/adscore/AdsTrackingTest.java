/*
 * Starts a loopback HTTP server that records the path of each request it receives. It gives
 * AdsHelper one impression URL and two click URLs that point at that server, reports a click, and
 * checks that exactly the two click paths were hit. It also checks MD5Utils against a fixed
 * digest.
 */
package com.ads.adscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ads.adscore.manager.AdsHelper;
import com.ads.adscore.model.AdsEvent;
import com.ads.adscore.model.Tracking;
import com.ads.adscore.utils.MD5Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** A1: an ad event fires the tracker URLs of the matching Tracking entry, and only those. */
@RunWith(RobolectricTestRunner.class)
public class AdsTrackingTest {

    private HttpServer server;
    /**
     * Copy-on-write because the server's handler thread appends while the test thread polls size
     * and contents.
     */
    private final List<String> hits = new CopyOnWriteArrayList<>();

    @Before
    public void startTracker() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back; backlog 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            // A length of -1 sends headers with no body; closing then ends the exchange.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopTracker() {
        // Stopping with delay 0 closes the server at once after each test.
        server.stop(0);
    }

    private String url(String path) {
        // Builds a tracker URL on the port bound in startTracker, so it is only valid while that
        // server runs.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void clickFiresOnlyTheClickTrackers() throws Exception {
        List<Tracking> tracking = Arrays.asList(
                new Tracking("IMP", Arrays.asList(url("/imp"))),
                new Tracking("CLICK", Arrays.asList(url("/click1"), url("/click2"))));

        // Only the CLICK entry's two URLs should be requested; the IMP URL is in the list to show
        // that it is skipped.
        AdsHelper.getInstance().reportEvent(AdsEvent.CLICK.name(), tracking);

        // The requests may arrive on other threads, so this polls every 20 ms until two hits are
        // recorded or 10 s have passed.
        long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
        while (hits.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The extra 200 ms gives a stray third request, such as /imp, time to arrive, so the count
        // check can catch it.
        Thread.sleep(200);
        assertEquals(2, hits.size());
        assertTrue(hits.containsAll(Arrays.asList("/click1", "/click2")));
    }

    @Test
    public void md5OfChineseTextIsTheStandardDigestOfItsUtf8() {
        // Expects the lowercase hex MD5 of the UTF-8 bytes of the two-character text.
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5Utils.INSTANCE.md5("中文"));
    }
}
