/*
 * Checks DialogHelper with a real fragment manager and a paused main looper that idle() moves
 * forward. showLoading adds a fragment tagged "loading". It is still showing at 9.9 s and gone at
 * 10.1 s by default, or at the given timeout in milliseconds, and hideLoading removes it at once.
 * The qualifiers give 360 × 640 dp at xxhdpi (3×), i.e. 1080 × 1920 px, and the size checks are
 * computed from that.
 */
package com.valtaria.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lormerio.androidballoon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Loading dialogs close on their timers; the helper sizes its dialogs to a 1080 x 1920 px screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DialogHelperTest {

    AppCompatActivity a;

    void idle(long millis) {
        // Advances the main looper's clock so that delayed tasks due by then, such as the loading
        // timeout, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    DialogFragment loading() {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("loading");
    }

    @Test
    public void loadingTimesAndDialogSizes() {
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogHelper.showLoading(a, "加载中");
        idle(9_900);
        assertTrue(loading().getDialog().isShowing());
        assertEquals("加载中", ((TextView) loading().getView().findViewById(R.id.loading_title)).getText().toString());
        idle(200);
        assertNull(loading());
        DialogHelper.showLoading(a, "奖励中", 3000);
        idle(2_900);
        assertTrue(loading().getDialog().isShowing());
        idle(200);
        assertNull(loading());
        DialogHelper.showLoading(a, "加载中");
        idle(0);
        DialogHelper.hideLoading(a);
        idle(0);
        assertNull(loading());

        for (Dialog d : new Dialog[]{DialogHelper.showPrivacy(a), DialogHelper.showArticle(a)}) {
            WindowManager.LayoutParams p = d.getWindow().getAttributes();
            // 864 = 0.8 × 1080 and 1152 = 0.6 × 1920, so these dialogs take 80% of the screen
            // width and 60% of its height.
            assertEquals(864, p.width);
            assertEquals(1152, p.height);
        }
        WindowManager.LayoutParams p = DialogHelper.showProgressBar(a).getWindow().getAttributes();
        assertEquals(864, p.width);
        assertEquals(Gravity.CENTER_VERTICAL, p.gravity);
    }
}
