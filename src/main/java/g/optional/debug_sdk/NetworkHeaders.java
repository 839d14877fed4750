/*
 * Keeps headers as "name: value" lines in the order they were added, and toString prints them in
 * list form: adding X-Env and qa gives [X-Env: qa], the form seen in the logged records.
 */
package g.optional.debug_sdk;

import java.util.ArrayList;
import java.util.List;

public final class NetworkHeaders {

    private final List<String> lines;

    private NetworkHeaders(List<String> lines) {
        this.lines = lines;
    }

    @Override
    public String toString() {
        return lines.toString();
    }

    public static final class Builder {
        private final List<String> lines = new ArrayList<>();

        public Builder add(String name, String value) {
            lines.add(name + ": " + value);
            return this;
        }

        public NetworkHeaders build() {
            // The lines are copied here, so later add calls on the same Builder don't change
            // headers that are already built.
            return new NetworkHeaders(new ArrayList<>(lines));
        }
    }
}
