// Stand-in for the game SDK's response.
package g.main;

import java.util.List;

public class RawResponse {
    private final String url;
    private final int status;
    private final List<HttpHeader> headers;
    private final HttpBody body;

    public RawResponse(String url, int status, List<HttpHeader> headers, HttpBody body) {
        this.url = url;
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public List<HttpHeader> getHeaders() {
        return headers;
    }

    public HttpBody getBody() {
        return body;
    }
}
