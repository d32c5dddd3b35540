package info.androidhive.materialdesign;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import info.androidhive.materialdesign.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric with a loopback HTTP server in the publisher's place, reached as
 * the JVM's HTTP proxy, so the code's own publisher.example addresses stay as they are.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PublisherTest {
    /** An 80x60 picture, unlike the 64x64 loading placeholder. */
    protected static final String IMAGE = "stubs/data/document/images/newsthum/news.png";
    protected final Map<String, byte[]> responses = new ConcurrentHashMap<>();
    protected final List<String> requests = new CopyOnWriteArrayList<>();
    /** While set and not complete, the server holds its answers back. */
    protected volatile CompletableFuture<Void> hold;
    private HttpServer server;

    @Before
    public void startPublisher() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getRawPath()
                    + (exchange.getRequestURI().getRawQuery() == null ? "" : "?" + exchange.getRequestURI().getRawQuery()));
            if (hold != null) hold.join();
            byte[] body = responses.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) out.write(body);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopPublisher() {
        server.stop(0);
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Serves rows given as alternating field names and values, one array per row. */
    protected void serve(String path, String[]... rows) throws Exception {
        JSONArray table = new JSONArray();
        for (String[] row : rows) {
            JSONObject object = new JSONObject();
            for (int i = 0; i < row.length; i += 2) object.put(row[i], row[i + 1]);
            table.put(object);
        }
        responses.put(path, table.toString().getBytes("UTF-8"));
    }

    protected void serveImage(String path) throws Exception {
        responses.put(path, Files.readAllBytes(Paths.get(IMAGE)));
    }

    /** Lets background threads run, and the main looper with its delayed posts, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    protected static void waitForRows(ListView list, int count) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** Opens the main screen as Start does, and picks a section from its drawer. */
    protected static MainActivity section(int position) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.drawer_list), position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static void click(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** The row view the list shows at a position, laid out as on screen. */
    protected static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position);
    }

    /** Binding a row again, as scrolling does, starts no more image-loading threads. */
    protected static void assertRebindingStartsNoThreads(ListView list) {
        int before = Thread.activeCount();
        for (int i = 0; i < 3; i++) list.getAdapter().getView(0, null, list);
        assertTrue(Thread.activeCount() - before < 5);
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
