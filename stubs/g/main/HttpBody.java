// Stand-in for the game SDK's body type.
package g.main;

public interface HttpBody {
    String mimeType();
}
