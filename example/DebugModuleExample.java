// Example, not a test: does the game's and the game SDK's part to start the debug module, and
// prints what each job does. Run: mvn -B test -Dtest=DebugModuleExample
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttgame.module.debug.api.IDebugService;
import com.bytedance.ttgame.module.debug.impl.R;
import com.bytedance.ttgame.module.debug.impl.kit.debugflag.ui.DebugHeaderDialog;
import com.bytedance.ttgame.module.debug.impl.kit.fileexplorer.SpInputView;
import com.bytedance.ttgame.module.debug.impl.ui.UniversalActivity;

import g.main.CallResponse;
import g.main.FormBodyOutput;
import g.main.HttpHeader;
import g.main.RawRequest;
import g.main.RawResponse;
import g.main.RequestInterceptor;
import g.optional.debug_sdk.SpEntry;

import java.util.List;
import java.util.ServiceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import timber.log.Timber;

@RunWith(RobolectricTestRunner.class)
public class DebugModuleExample {

    @Test
    public void run() throws Exception {
        // Sends Robolectric's log, and with it the recorder lines that Timber writes, to the
        // console.
        ShadowLog.stream = System.out;
        // With no tree planted, Timber drops every line, so the network records would never
        // appear.
        Timber.plant(new Timber.DebugTree());
        Application app = RuntimeEnvironment.getApplication();

        // 1. The SDK loads the module's service and starts it with the application.
        IDebugService service = ServiceLoader.load(IDebugService.class).iterator().next();
        // init throws ClassCastException for a Context that is not the Application itself (see
        // DebugServiceTest).
        service.init(app);
        // All three print false here, because nothing has set their keys in the debug_sdk settings
        // yet.
        System.out.println("1. boe " + service.isBoeActive() + ", sandbox "
                + service.isSandBoxActive() + ", rn " + service.isRnActive());

        // 2. A developer turns monitoring and gateway routing on; two requests pass the interceptor.
        app.getSharedPreferences("debug_sdk", 0).edit().putBoolean("network_monitor", true)
                .putBoolean("gateway_routing", true).commit();
        // commit writes both switches synchronously to the file init opened, so they are on before
        // the first request passes.
        RequestInterceptor interceptor = (RequestInterceptor) service.getDebugSdkInterceptor();
        for (RawRequest request : List.of(
                new RawRequest("https://api.sv.example/login", "POST", List.of(new HttpHeader("X-Env",
                        "qa")), new FormBodyOutput().add("user", "ada").add("game", "42")),
                new RawRequest("https://config.sv.example/settings", "GET", List.of(), null))) {
            // The chain stands for the SDK's network stack: it answers from what the request carries.
            CallResponse response = interceptor.intercept(new RequestInterceptor.Chain() {
                public RawRequest request() {
                    return request;
                }

                // The chain gets the request the interceptor passes on; with gateway routing on,
                // its URL is still the game's own, as DebugServiceTest checks.
                public CallResponse proceed(RawRequest sent) {
                    byte[] answer = (sent.getMethod() + " " + sent.getUrl()).getBytes();
                    return new CallResponse(new RawResponse(sent.getUrl(), 200, sent.getHeaders(),
                            new TypedByteArray("text/plain", answer)));
                }
            });
            // Only the status is printed here; the recorder's request and response lines come
            // through the log.
            System.out.println("2. " + request.getMethod() + " " + request.getUrl() + " answered "
                    + response.raw().getStatus());
        }

        // 3. The game opens a debug page by its number, then one with a number that has none.
        for (int index : new int[] {6, 4}) {
            // Index 6 opens FileExplorerFragment; index 4 has no page, so the activity finishes
            // and toasts "fragment index 4 not found".
            UniversalActivity page = Robolectric.buildActivity(UniversalActivity.class,
                    new Intent().putExtra("fragment_index", index)).setup().get();
            // The page sits in android.R.id.content; null means no fragment was committed.
            Fragment shown = page.getFragmentManager().findFragmentById(android.R.id.content);
            System.out.println("3. fragment_index " + index + ": " + (shown != null
                    ? shown.getClass().getSimpleName()
                    : "closed, toast \"" + ShadowToast.getTextOfLatestToast() + "\""));
        }

        // 4. A user types a header into the header dialog and confirms.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback runs on confirm, after the dialog has already closed (see
        // DebugHeaderDialogTest).
        DebugHeaderDialog dialog = DebugHeaderDialog.showHeaderDialog(activity, "Request header",
                () -> System.out.println("4. header confirmed"));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.tv_header)).setText(" qa ");
        dialog.findViewById(R.id.btn_enter).performClick();
        // Prints qa, the typed text trimmed; blank input would print prod.
        System.out.println("4. getHeaderText(): " + DebugHeaderDialog.getHeaderText());

        // 5. A user toggles a Boolean entry and edits an Integer entry in the popup editor.
        SpEntry flag = new SpEntry();
        flag.value = false;
        SpEntry count = new SpEntry();
        count.value = 3;
        SpInputView flagView = new SpInputView(activity);
        SpInputView countView = new SpInputView(activity);
        // Only countView goes into the window, because its popup drops down from it; the switch
        // edits without a popup.
        activity.setContentView(countView);
        flagView.bindItem(flag, () -> System.out.println("5. Boolean entry is now " + flag.value));
        // refresh redraws the shown value after a confirmed edit.
        countView.bindItem(count, countView::refresh);
        // Flips false to true and calls the callback once.
        flagView.findViewById(R.id.switch_btn).performClick();
        countView.findViewById(R.id.tv_sp_value).performClick();
        // The popup's children are 0 the editor, 1 confirm and 2 cancel.
        ViewGroup popup = (ViewGroup) Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.getChildAt(0)).setText("-7");
        popup.getChildAt(1).performClick();
        System.out.println("5. Integer entry is now " + count.value + " ("
                + count.value.getClass().getSimpleName() + ")");
    }
}
