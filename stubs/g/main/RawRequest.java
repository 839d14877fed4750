// Stand-in for the game SDK's request.
package g.main;

import java.util.List;

public class RawRequest {
    private final String url;
    private final String method;
    private final List<HttpHeader> headers;
    private final HttpBody body;

    public RawRequest(String url, String method, List<HttpHeader> headers, HttpBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public List<HttpHeader> getHeaders() {
        return headers;
    }

    public HttpBody getBody() {
        return body;
    }
}
