/*
 * The task starts itself on AsyncTask's thread pool as soon as it is constructed. In the
 * background it tries a TCP connect to each check host in order: a stored host first, then the two
 * BuildConfig hosts. The first connect that succeeds yields true; if all fail, the result is
 * false. onPostExecute hands the result to the RemoteConfigHandler on the main thread.
 */
package com.nortalor.cyranix.utils;

import android.net.TrafficStats;
import android.os.AsyncTask;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.RemoteConfigHandler;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class InternetCheck extends AsyncTask<Void, Void, Boolean> {

    public final RemoteConfigHandler callback;

    public InternetCheck(RemoteConfigHandler callback) {
        this.callback = callback;
        // Constructing the object is enough to run the check. AsyncTask allows one execution per
        // instance, so each new check needs a new object.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /*
     * Gets the hosts to check for connectivity.
     */
    public static LinkedHashSet getCheckHosts() {
        // LinkedHashSet keeps insertion order and drops duplicates, so a stored host equal to a
        // BuildConfig host is tried only once, at the front.
        LinkedHashSet set = new LinkedHashSet();

        String whitelisted = null;
        try {
            // Any exception from Storage leaves whitelisted null, so only the built-in hosts are
            // tried.
            whitelisted = Storage.getInstance().getInternetCheckSocket();
        } catch (Exception ignored) {
            ignored.getMessage();
        }
        if (whitelisted != null) {
            whitelisted = whitelisted.trim();
            // A value that is blank after trimming, for example "  ", is skipped.
            if (!whitelisted.isEmpty()) {
                set.add(whitelisted);
            }
        }

        set.add(com.nortalor.cyranix.BuildConfig.INTERNET_CHECK_HOST);
        set.add(com.nortalor.cyranix.BuildConfig.INTERNET_CHECK_HOST_V6);
        return set;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {
        // Connect timeout per host in ms. With three distinct unreachable hosts, connects alone
        // can take about 7.5 s, and name resolution in InetSocketAddress is not covered by this
        // timeout.
        long soTimeout = 2500;
        // Tags sockets opened on this thread for traffic accounting. The outer finally clears the
        // tag so the pooled thread does not keep it.
        TrafficStats.setThreadStatsTag((int)Thread.currentThread().getId());

        try {
            Iterator iterator = getCheckHosts().iterator();

            Socket connection;
            do {
                // Every host failed.
                if (!iterator.hasNext()) {
                    getCheckHosts().toString();
                    return Boolean.FALSE;
                }
                String host = (String)iterator.next();
                long startTime = System.currentTimeMillis();
                // Reset on each pass so the finally block closes only this attempt's socket.
                connection = null;
                try {
                    connection = new Socket();
                    // A TCP connect to the check port. The first host that accepts counts as online, and
                    // the host may be an IPv6 literal.
                    connection.connect(new InetSocketAddress(host, com.nortalor.cyranix.BuildConfig.INTERNET_CHECK_PORT), (int)soTimeout);
                    long endTime = System.currentTimeMillis();
                    // break still runs the finally block, so the socket is already closed by the
                    // time of the close after the loop, and closing a closed Socket has no effect.
                    break;
                }
                catch (IOException ignored) {
                    // A failed connect falls through to the next host.
                    long endTime = System.currentTimeMillis();
                    ignored.toString();
                    ignored.getMessage();
                } finally {
                    if (connection != null) {
                        try {
                            connection.close();
                        } catch (IOException ignored) {
                        }
                    }

                }
            } while (true);
            try {
                connection.close();
            } catch (IOException ignored) {
            }

            return Boolean.TRUE;
        } finally {
            TrafficStats.clearThreadStatsTag();
        }
    }

    @Override
    public final void onPostExecute(Boolean result) {
        if (callback != null) {
            // A null callback means the result is dropped.
            callback.onInternetStatusChanged(result);
        }
    }

    public interface InternetStatusCallback {
        void onInternetStatusChanged(Boolean isConnected);
    }
}
