package com.valtaria.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormerio.androidballoon.R;
import com.valtaria.app.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import host.AppServer;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    private Host host;

    @After
    public void tearDown() {
        host.server.stop();
    }

    private TextureView rainView() {
        ViewGroup content = host.top().findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1) instanceof TextureView
                ? (TextureView) content.getChildAt(content.getChildCount() - 1) : null;
    }

    private String level() {
        return ((TextView) host.top().findViewById(R.id.textView)).getText().toString();
    }

    /** Two levels cost an energy each, a tap on a packet clears one, empty space does nothing. */
    @Test
    public void rainClearsLevelsWhileEnergyLasts() throws Exception {
        AppServer.Settings settings = new AppServer.Settings();
        // Two energy pays for the two levels in the loop, which leaves 0 for the last start.
        settings.startEnergy = 2;
        host = new Host(settings);
        // This is a static, so it is set before launch, and the level texts asserted below depend
        // on it.
        MainActivity.counter = 1;
        host.launch("rain-device");
        host.tap("login");
        for (int level = 2; level <= 3; level++) {
            host.tap("btn_start");
            // Gives the rain time to start before the taps.
            host.waitFor(600);
            assertFalse(host.find("btn_start").isEnabled());
            assertTrue(host.screen(), host.screen().contains("(animation 320x470)"));
            // This spot is empty space: the level text stays one behind.
            host.touch(300, 100);
            assertEquals("第" + (level - 1) + "关", level());
            // This spot hits a packet, which clears the level.
            host.touch(200, 100);
            assertEquals("第" + level + "关", level());
            assertTrue(host.screen().contains("目标达成"));
            assertNull(rainView());
            assertTrue(host.find("btn_start").isEnabled());
            // The success dialog appears only after this delay.
            host.waitFor(1100);
            // with ads on, the cleared level offers the gold video
            assertTrue(host.screen(), host.screen().contains("闯关成功"));
            host.tap("dialog_close");
        }
        // 2 starting energy minus 1 for each of the two levels leaves 0.
        assertEquals("0", ((TextView) host.find("energy")).getText().toString());
        host.tap("btn_start");
        host.waitFor(600);
        // With no energy left, no rain starts and the level stays at 第3关.
        assertNull(rainView());
        assertEquals("第3关", level());
    }

    /** Starts the renderer on a 320 x 470 surface; its items (each packet, then its ribbon) once all are there. */
    @SuppressWarnings("unchecked")
    private static List<RedPacket> start(RedPacketRender render, int count) throws Exception {
        render.onSurfaceTextureAvailable(new SurfaceTexture(false), 320, 470);
        render.start();
        // The list is private, so it is read by reflection and fills in from the renderer's own
        // thread.
        Field field = RedPacketRender.class.getDeclaredField("mRedPackets");
        field.setAccessible(true);
        List<RedPacket> packets = (List<RedPacket>) field.get(render);
        // Waits for count packets plus one ribbon each.
        while (packets.size() < count * 2) {
            Thread.sleep(5);
        }
        return packets;
    }

    @Test
    public void hitTestAndLookupByIndex() throws Exception {
        host = new Host(new AppServer.Settings());
        RedPacketRender render = new RedPacketRender(RuntimeEnvironment.getApplication().getResources(), 4);
        List<RedPacket> packets = start(render, 4);
        // a ribbon and empty space are no hits; a packet's middle is, once
        assertEquals(-1, render.getClickPosition(300, 100));
        RedPacket first = packets.get(0);
        int x = first.nextX(0) + 57;
        int y = first.nextY(0) + 62;
        assertEquals(0, render.getClickPosition(x, y));
        // The hit changes the packet's type to 3.
        assertEquals(3, first.getType());
        // The same spot no longer counts as a hit once the packet has been hit.
        assertEquals(-1, render.getClickPosition(x, y));
        // packet i sits at slot 2 * i; when the list is shifted the lookup scans for the index
        packets.remove(0);
        render.openGift(2, new BoxPrizeBean("ice 2", 1));
        for (RedPacket p : packets) {
            assertEquals(p.getIndex() == 2 ? 7 : p.getIndex() < 0 ? 12 : 0, p.getType());
        }
        render.halt();
    }

    /** Drawn down to the bottom edge, and its opened gift keeps the rain going. */
    @Test
    public void packetIsDrawnToTheBottomAndItsGiftStays() throws Exception {
        host = new Host(new AppServer.Settings());
        RedPacketRender render = new RedPacketRender(RuntimeEnvironment.getApplication().getResources(), 1);
        List<RedPacket> packets = start(render, 1);
        // Slot 1 holds the first packet's ribbon.
        packets.remove(1); // the ribbon: the packet is all that is left to draw
        RedPacket packet = packets.get(0);
        // 470 / 2 + 30 = 265: waits until the packet's y reaches 265, or until the thread ends.
        while (render.isAlive() && packet.nextY(0) < 470 / 2 + 30) {
            Thread.sleep(5);
        }
        render.join(50);
        // The thread must still be running 50 ms later, with the packet at or past that point.
        assertTrue(render.isAlive());
        // The packet can still be hit at its current position.
        assertEquals(0, render.getClickPosition(packet.nextX(0) + 57, packet.nextY(0) + 62));
        render.openGift(0, new BoxPrizeBean("ice 0", 1));
        render.join(100);
        assertTrue(render.isAlive());
        render.halt();
    }
}
