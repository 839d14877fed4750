// Stand-in for the game SDK's call result.
package g.main;

public class CallResponse {
    private final RawResponse raw;

    public CallResponse(RawResponse raw) {
        this.raw = raw;
    }

    public RawResponse raw() {
        return raw;
    }
}
