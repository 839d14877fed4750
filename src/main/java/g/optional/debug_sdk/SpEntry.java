package g.optional.debug_sdk;

/**
 * One shared-preferences entry shown in the file explorer.
 */
public class SpEntry {
    /**
     * Holds a Boolean, Integer, Long, Float or String; edits keep that type.
     */
    public Object value;
}
