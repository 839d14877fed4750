/*
 * Logs through Timber under TAG, and tests read the lines back by that tag; request ids come from
 * one counter shared across the process.
 */
package g.optional.debug_sdk;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Writes each network record as one line to the log, its request id first.
 */
public final class NetworkRecorder {

    public static final String TAG = "NetworkRecorder";

    /**
     * incrementAndGet makes the first id 1 and keeps ids distinct across threads; nothing resets
     * the counter, so ids keep rising from test to test.
     */
    private static final AtomicInteger lastId = new AtomicInteger();

    public static int nextRequestId() {
        return lastId.incrementAndGet();
    }

    public static void recordRequest(NetworkRequestRecord record) {
        Timber.tag(TAG).i(record.toString());
    }

    public static void recordResponse(NetworkResponseRecord record) {
        Timber.tag(TAG).i(record.toString());
    }

    /**
     * Logs the body as a line of its own, in the form "<id> body <text>".
     */
    public static void recordResponseBody(int id, String body) {
        Timber.tag(TAG).i(id + " body " + body);
    }
}
