package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.vending.licensing.ILicensingService;
import com.fendedex.server.GameServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** The game's resource download, from startResDownload to its RecDownloadCallback. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {
    private static final byte[] BODY = "level data: caves, lava, ore".getBytes(StandardCharsets.UTF_8);

    private GameServer server;
    private HttpServer files;
    private Activity activity;
    private final List<String> ranges = new CopyOnWriteArrayList<String>();
    private boolean honourRange = true;
    private String url;

    @Before
    public void setUp() throws Exception {
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/res.dat", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            int from = range != null && honourRange ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
            exchange.getResponseHeaders().add("ETag", "\"v1\"");
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, BODY.length - from);
            exchange.getResponseBody().write(Arrays.copyOfRange(BODY, from, BODY.length));
            exchange.close();
        });
        files.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "/res.dat");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        files.start();
        url = "http://127.0.0.1:" + files.getAddress().getPort() + "/res.dat";
        server = SdkTestSupport.startServer();
        server.config.addProperty("url", url);
        server.config.addProperty("size", BODY.length);
        Intent licensing = new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(licensing,
                new ComponentName("com.android.vending", "LicensingService"), new ILicensingService.Refusing());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SdkTestSupport.startSdk(activity);
    }

    @After
    public void tearDown() {
        files.stop(0);
        server.stop();
    }

    private String[] download() throws Exception {
        AtomicReference<String[]> paths = new AtomicReference<String[]>();
        AppUtils.startResDownload(activity, (success, filePaths) -> paths.set(success ? filePaths : new String[0]));
        SdkTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Robolectric.buildActivity(DownloadActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        SdkTestSupport.waitFor(() -> paths.get() != null);
        return paths.get();
    }

    private File partial(int bytes) throws Exception {
        File dir = new File(DownloadPathUtils.getDownloadDir(activity));
        String name = HashUtils.hash(url.getBytes());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".dsdl"))) {
            out.write(BODY, 0, bytes);
        }
        AppUtils.saveString("dl_res_" + name + ".dsdl", "{\"etag\":\"\\\"v1\\\"\"}");
        return new File(dir, name);
    }

    @Test
    public void theLicenceRefusedTheConfiguredFileDownloads() throws Exception {
        String[] paths = download();
        assertEquals(1, paths.length);
        assertTrue(Arrays.equals(BODY, Files.readAllBytes(new File(paths[0]).toPath())));
        assertEquals("[null]", ranges.toString());
    }

    @Test
    public void aPartFileResumesWithItsETagAndAWholeAnswerReplacesIt() throws Exception {
        File target = partial(11);
        assertTrue(Arrays.equals(BODY, Files.readAllBytes(new File(download()[0]).toPath())));
        assertEquals("[bytes=11-]", ranges.toString());

        assertTrue(target.delete());
        partial(11);
        honourRange = false;
        assertTrue(Arrays.equals(BODY, Files.readAllBytes(new File(download()[0]).toPath())));
    }

    @Test
    public void aDownloadWithoutAListenerStillGivesItsFile() throws Exception {
        String dir = DownloadPathUtils.getDownloadDir(activity);
        HttpDownloader.downloadFile(url, dir, "plain.dat", null, null);
        assertTrue(Arrays.equals(BODY, Files.readAllBytes(new File(dir, "plain.dat").toPath())));
    }

    @Test
    public void aRedirectThatTheConnectionLeavesIsFollowed() throws Exception {
        String dir = DownloadPathUtils.getDownloadDir(activity);
        HttpURLConnection.setFollowRedirects(false);
        try {
            HttpDownloader.downloadFile(url.replace("/res.dat", "/moved"), dir, "moved.dat", null, null);
        } finally {
            HttpURLConnection.setFollowRedirects(true);
        }
        assertTrue(Arrays.equals(BODY, Files.readAllBytes(new File(dir, "moved.dat").toPath())));
    }
}
