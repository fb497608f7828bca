package com.nortalor.cyranix;

/**
 * Build settings. The servers' addresses point at this machine, where the stand-in server
 * (stubs/standin/StandInServer) answers on port 18733.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.nortalor.cyranix";
    public static final int VERSION_CODE = 4047;
    public static final String VERSION_NAME = "9.7.32";
    /** The REST API (retrofit/ApiService). */
    public static final String API_ENDPOINT = "http://127.0.0.1:18733/";
    public static final String API_ENDPOINT_2 = "http://127.0.0.1:18733/";
    /** The go server (REST /v1/*, WebSocket /v1/ws); default of the remote-config key go_server_url. */
    public static final String GO_SERVER_URL = "ws://127.0.0.1:18733";
    /** The host the internet check connects to; default of the remote-config key internet_check_socket. */
    public static final String INTERNET_CHECK_HOST = "127.0.0.1";
    /** The IPv6 host the internet check connects to (utils/InternetCheck), this machine here. */
    public static final String INTERNET_CHECK_HOST_V6 = "::1";
    /** The port the internet check connects to: the stand-in server's here. */
    public static final int INTERNET_CHECK_PORT = 18733;
    /** Where a Wi-Fi host announces its room (ServerDiscovery); 255.255.255.255 on a shared network, this machine here. */
    public static final String LAN_BROADCAST_ADDRESS = "127.0.0.1";
    /** The callable functions (fetchAchList, claimAchievMent): a function is called at this address plus its name. */
    public static final String FUNCTIONS_URL = "http://127.0.0.1:18733/";
    /** The IndiGG (KGeN) platform API and its analytics pixel (indigg NetworkModule). */
    public static final String INDIGG_BASE_URL = "http://127.0.0.1:18733/";

    private BuildConfig() {
    }
}
