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

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    static {
        // one line per area's routes
        register(new GoServerRoute());
        register(new ApiRoute());
        register(new FunctionsRoute());
        register(new IndiggRoute());
    }

    private StandInServer() {
    }

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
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
        s.start(InetAddress.getByName("127.0.0.1"), PORT);
        server = s;
    }

    public static void register(Route route) {
        ROUTES.add(route);
    }
}
