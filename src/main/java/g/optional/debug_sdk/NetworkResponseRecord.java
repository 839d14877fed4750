/*
 * Builds its line once, as "<id> response <status> <url> headers=<list> body=<body>"; a null body
 * prints as null.
 */
package g.optional.debug_sdk;

public final class NetworkResponseRecord {

    private final String line;

    public NetworkResponseRecord(int id, String url, int status, String body,
            NetworkHeaders headers) {
        line = id + " response " + status + " " + url + " headers=" + headers + " body=" + body;
    }

    @Override
    public String toString() {
        return line;
    }
}
