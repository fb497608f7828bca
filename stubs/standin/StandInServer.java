/*
 * Stand-in for the game's servers, which cannot be had: the REST API (retrofit/ApiService), the go server
 * (REST /v1/* and the WebSocket /v1/ws), the callable functions and the IndiGG API. One okhttp MockWebServer on
 * 127.0.0.1:PORT does the HTTP and WebSocket work; each area's Route answers its own paths from what the app
 * sent, and keeps its state in memory. The app reaches it through BuildConfig and the remote-config defaults.
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandInServer {
    public static final int PORT = 18733;

    /** Answers the requests of one area; returns null for a path that is not its own. */
    public interface Route {
        MockResponse handle(RecordedRequest request) throws Exception;
    }

    /** The seed the go server's tables shuffle their deals from (a test's fixed deals); null, a new shuffle each table. */
    public static volatile Long tableSeed;
    /** The arena mission a new player starts at (a test's later mission); 0, the first. */
    public static volatile int arenaMission;

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static volatile MockWebServer server;

    /** The go server's friend lists and wallets, which other areas' answers read and credit. */
    static final FriendsRoute FRIENDS = new FriendsRoute();
    static final GoServerRoute GO = new GoServerRoute();

    static {
        // one line per area's routes
        register(FRIENDS); // before GoServerRoute, which answers every other /v1/ path
        register(GO);
        register(new ApiRoute());
        register(new FunctionsRoute());
        register(new IndiggRoute());
    }

    private StandInServer() {
    }

    /** Key under which the running server's closer is kept for the whole JVM (test sandboxes load this class once each). */
    private static final String RUNNING_KEY = "standin.server.running";

    /**
     * Starts the server once per process; later calls do nothing. A test sandbox that loads this class again
     * (its own copy of the routes and their state) stops the copy another class loader started and serves its own.
     * While another process holds the port (a parallel test run), it waits up to 60 s for it.
     */
    public static synchronized void start() throws IOException {
        java.util.Properties props = System.getProperties();
        synchronized (props) {
            Object running = props.get(RUNNING_KEY);
            if (server != null && running == CLOSER) {
                return;
            }
            if (running instanceof java.io.Closeable && running != CLOSER) {
                ((java.io.Closeable) running).close();
            }
            server = null;
            startServer();
            props.put(RUNNING_KEY, CLOSER);
        }
    }

    private static final java.io.Closeable CLOSER = () -> {
        MockWebServer s = server;
        server = null;
        if (s != null) {
            s.shutdown();
        }
    };

    private static void startServer() throws IOException {
        MockWebServer s = newServer();
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                s.start(InetAddress.getByName("127.0.0.1"), PORT);
                break;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                s = newServer(); // a MockWebServer starts only once
                try {
                    Thread.sleep(250);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw e;
                }
            }
        }
        server = s;
    }

    private static MockWebServer newServer() {
        MockWebServer s = new MockWebServer();
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (Route route : ROUTES) {
                    try {
                        MockResponse response = route.handle(request);
                        if (response != null) {
                            return response;
                        }
                    } catch (Exception e) {
                        return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        return s;
    }

    public static void register(Route route) {
        ROUTES.add(route);
    }
}
