// Stand-in for the game SDK's interceptor.
package g.main;

public interface RequestInterceptor extends SdkInterceptor {

    CallResponse intercept(Chain chain) throws Exception;

    interface Chain {
        RawRequest request();

        CallResponse proceed(RawRequest request) throws Exception;
    }
}
