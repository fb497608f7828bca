package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewardsServerTimeCallback;
import com.nortalor.cyranix.rdb.multiplayer.goserver.RewardsCallbackTask;

import okhttp3.Request;

import kotlin.Unit;

/**
 * Uses the Go backend's HTTP time endpoint to measure the server time offset.
 * Provides getLocalTime(timestamp) to apply that offset to a timestamp.
 */
public class ServerTimeSyncer {
    private static final String TAG = "ServerTimeSyncer";

    private long appStartTime = 0L;
    /**
     * Created eagerly when the class loads, and the constructor is private, so every caller shares
     * one offset and one app start time.
     */
    private static ServerTimeSyncer serverTimeSyncer = new ServerTimeSyncer();
    private long mServerTimeOffset;

    public static ServerTimeSyncer getInstance() {
        return serverTimeSyncer;
    }

    private ServerTimeSyncer() {
    }

    /**
     * Static bridge so ServerTimeCallback can reach the private onServerTime.
     */
    public static Unit applyServerTime(ServerTimeSyncer syncer, long requestedAt, Long serverTime) {
        return syncer.onServerTime(requestedAt, serverTime);
    }

    // Offset is measured against the midpoint between request and response
    private Unit onServerTime(long requestedAt, Long serverTime) {
        // A null, zero or negative server time leaves the offset and the app start time unchanged.
        // The method still returns Unit.
        if (serverTime != null && serverTime > 0L) {
            // Example: request sent at 1000 and answered at 1200 gives a midpoint of 1100. A
            // server time of 5100 then gives an offset of 4000.
            long midpoint = (System.currentTimeMillis() - requestedAt) / 2L + requestedAt;
            mServerTimeOffset = serverTime - midpoint;
            // The app start time is set only on the first valid response. Later syncs update the
            // offset but never move the start time.
            if (getAppStartTime() == 0L) {
                setAppStartTime(System.currentTimeMillis() + mServerTimeOffset);
            }
        }
        return Unit.INSTANCE;
    }

    public long getAppStartTime() {
        return appStartTime;
    }

    private void setAppStartTime(long appStartTime) {
        this.appStartTime = appStartTime;
    }

    /**
     * Query Go backend for server time.
     */
    private void syncViaGoBackend() {
        // Captured before the request is built, so the build time counts toward the round trip
        // used for the midpoint.
        final long requestedAt = System.currentTimeMillis();
        ServerTimeCallback callback = new ServerTimeCallback(this, requestedAt);
        String baseUrl = GoRewards.getBaseUrl();
        // Without a base URL no HTTP call is made, and the callback is posted with 0. onServerTime
        // ignores a zero server time.
        if (baseUrl == null) {
            GoRewards.mainHandler.post(new RewardsCallbackTask(callback, 0));
            return;
        }
        Request.Builder builder = new Request.Builder();
        builder.url(baseUrl.concat("/v1/time"));
        builder.method("GET", null);
        Request request = builder.build();
        GoRewards.httpClient.newCall(request).enqueue(new GoRewardsServerTimeCallback(callback));
    }

    public long convertServerTimestampToLocal(long timestamp) {
        return timestamp;
    }

    /**
     * Apply the measured server time offset to a timestamp.
     * @param timestamp time to adjust
     * @return timestamp plus the server time offset
     */
    public long getLocalTime(long timestamp){
        // The offset stays 0 until a valid sync, so before that the timestamp comes back
        // unchanged.
        return timestamp + mServerTimeOffset;
    }

    public void startServerTimeSync() {
        syncViaGoBackend();
    }

    public void stopServerTimeSync() {
    }
}
