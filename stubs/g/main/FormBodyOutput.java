// Stand-in for the game SDK's form body.
package g.main;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class FormBodyOutput implements HttpBody {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    public FormBodyOutput add(String name, String value) {
        if (content.size() > 0) {
            content.write('&');
        }
        content.writeBytes((URLEncoder.encode(name, StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(value, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    @Override
    public String mimeType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
