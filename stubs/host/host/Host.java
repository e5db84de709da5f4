// Stand-in for the Android host (launcher and system) under Robolectric, used by the start
// command and the tests: it starts the app-server stand-in and points AppConfig.URL at it,
// launches the manifest's launcher activity, starts the activities the app asks for and drops
// the ones it finishes, gives a TextureView its SurfaceTexture, taps views, and runs the main
// looper while the app's network answers arrive.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaria.constant.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Host {

    public final AppServer server;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<TextureView> fed = new HashSet<>();
    private int toasts;
    private String outside;
    private ActivityManager.AppTask task;

    public Host(AppServer.Settings settings) throws IOException {
        server = new AppServer(settings);
        AppConfig.URL = server.start();
    }

    /** Starts the launcher activity as the Android launcher does, in a new task, on a device with this id. */
    public Activity launch(String deviceId) {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        task = ShadowAppTask.newInstance();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
        open(intent);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /**
     * Only CLEAR_TOP is honoured here; other intent flags and the manifest's launch modes are
     * ignored, unlike Android, which applies them.
     */
    private void open(Intent intent) {
        String name = intent.getComponent().getClassName();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass().getName().equals(name))) {
            boolean hit = false;
            while (!hit) {
                ActivityController<? extends Activity> c = stack.pop();
                hit = c.get().getClass().getName().equals(name);
                c.pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        try {
            stack.push(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows one started or finished activity; false when there was none. */
    private boolean follow() {
        Activity a = top();
        if (a == null) {
            return false;
        }
        if (shadowOf(task).isFinishedAndRemoved()) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
            return true;
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            // no activity of this app: another app's (none is installed here)
            outside = next.getDataString();
            return true;
        }
        if (next != null) {
            open(next);
            return true;
        }
        if (a.isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            return true;
        }
        return false;
    }

    /** The framework's part for a TextureView once it is laid out: its SurfaceTexture. */
    private boolean feed(View v) {
        boolean fedOne = false;
        if (v instanceof TextureView && !fed.contains(v) && v.getWidth() > 0
                && ((TextureView) v).getSurfaceTextureListener() != null) {
            fed.add((TextureView) v);
            SurfaceTexture st = new SurfaceTexture(false);
            st.setDefaultBufferSize(v.getWidth(), v.getHeight());
            ((TextureView) v).getSurfaceTextureListener().onSurfaceTextureAvailable(st, v.getWidth(), v.getHeight());
            fedOne = true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                fedOne |= feed(((ViewGroup) v).getChildAt(i));
            }
        }
        return fedOne;
    }

    /** Runs the main looper, network answers and activity changes until all is quiet for 300 ms. */
    public void settle() {
        for (int quiet = 0, round = 0; quiet < 30 && round < 3000; round++) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= follow();
            if (top() != null) {
                busy |= feed(top().getWindow().getDecorView());
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets the app's clock run on by this much. */
    public void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Taps the view shown with this id name or this text, in the top dialog first. */
    public void tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new AssertionError("nothing to tap called '" + what + "' on\n" + screen());
        }
        if (v.isClickable()) {
            // performClick skips the touch listeners that a real tap on Android passes through.
            v.performClick();
        } else {
            // a finger on a view that takes no taps, such as a control's word, reaches what lies under it
            int[] at = new int[2];
            v.getLocationInWindow(at);
            press(v.getRootView(), at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
        }
        settle();
    }

    /** Touches the screen at this point (window coordinates). */
    public void touch(int x, int y) {
        press(top().getWindow().getDecorView(), x, y);
        settle();
    }

    private static void press(View window, int x, int y) {
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    public void type(String what, String text) {
        ((EditText) find(what)).setText(text);
    }

    public void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    public View find(String what) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                View v = find(dialogs.get(i).getWindow().getDecorView(), what);
                if (v != null) {
                    return v;
                }
            }
        }
        return find(top().getWindow().getDecorView(), what);
    }

    /** Shown, and not laid out to a point (as a control's word is, held to its hidden control). */
    private static boolean shown(View v) {
        return v.isShown() && !(v.isLaidOut() && v.getWidth() == 0 && v.getHeight() == 0);
    }

    private static View find(View v, String what) {
        if (!shown(v)) {
            return null;
        }
        if (what.equals(name(v)) || v instanceof TextView && what.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** What the screen shows: the top activity, the dialogs over it, and a new toast. */
    public String screen() {
        StringBuilder out = new StringBuilder(top() == null ? "(no activity: the app's task is closed)\n" : "");
        if (top() != null) {
            out.append("== ").append(top().getClass().getSimpleName()).append('\n');
            describe(top().getWindow().getDecorView(), out);
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                out.append("-- dialog\n");
                describe(d.getWindow().getDecorView(), out);
            }
        }
        if (outside != null) {
            out.append("opened outside the app: ").append(outside).append('\n');
            outside = null;
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return out.toString();
    }

    private static void describe(View v, StringBuilder out) {
        if (!shown(v)) {
            return;
        }
        String id = name(v) == null ? "" : "[" + name(v) + "] ";
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.append("  ").append(id).append(((TextView) v).getText()).append(v.isEnabled() ? "" : " (disabled)").append('\n');
        } else if (v instanceof ImageView && !id.isEmpty()) {
            out.append("  ").append(id).append("(image)\n");
        } else if (v instanceof TextureView) {
            out.append("  (animation ").append(v.getWidth()).append('x').append(v.getHeight()).append(")\n");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                describe(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
