/*
 * Builds its line once, as "<id> request <method> <url> headers=<list> body=<body>"; a null body
 * prints as null.
 */
package g.optional.debug_sdk;

public final class NetworkRequestRecord {

    private final String line;

    public NetworkRequestRecord(int id, String url, String method, String body,
            NetworkHeaders headers) {
        line = id + " request " + method + " " + url + " headers=" + headers + " body=" + body;
    }

    @Override
    public String toString() {
        return line;
    }
}
