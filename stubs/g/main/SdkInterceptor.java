// Stand-in for the game SDK's interceptor type.
package g.main;

public interface SdkInterceptor {
}
