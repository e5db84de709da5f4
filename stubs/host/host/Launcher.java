// The start command (see README): under Robolectric, the app's host here, it starts the app-server
// stand-in, launches the launcher activity and prints what the screen shows, then does the steps
// given in -Dsteps (comma-separated: a view's id name or text to tap, "back", "wait:ms",
// "touch:x:y", "type:id=text", and for the YSDK channel's sign-in page "page:<code>" or
// "page:close") and prints the screen after each.
// Settings: -Ddevice=id, -DisAd=true|false, -DisYsdk=true|false.
package host;

import androidx.fragment.app.FragmentActivity;

import com.m3839.sdk.login.LoginWebDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        AppServer.Settings settings = new AppServer.Settings();
        settings.isAd = Boolean.parseBoolean(System.getProperty("isAd", "true"));
        settings.isYsdk = Boolean.parseBoolean(System.getProperty("isYsdk", "false"));
        Host host = new Host(settings);
        host.launch(System.getProperty("device", "device-1"));
        System.out.println(host.screen());
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("wait:")) {
                host.waitFor(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("touch:")) {
                String[] xy = step.substring(6).split(":");
                host.touch(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
            } else if (step.startsWith("page:")) {
                // the YSDK channel's sign-in page: answers a code (100 signs in) or "close"
                LoginWebDialog page = (LoginWebDialog) ((FragmentActivity) host.top())
                        .getSupportFragmentManager().findFragmentByTag("LoginWebDialog");
                if (step.equals("page:close")) {
                    page.onLoginClose();
                } else {
                    page.onLoginCallback("login", Integer.parseInt(step.substring(5)), "{\"userId\":\"10001\","
                            + "\"nick\":\"玩家\",\"type\":\"1\",\"token\":\"t\",\"accessToken\":\"a\"}");
                }
                host.settle();
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                host.type(kv[0], kv[1]);
            } else {
                host.tap(step);
            }
            System.out.println("> " + step + "\n" + host.screen());
        }
        host.server.stop();
    }
}
