/*
 * Tests the touch zones, first through the launcher's touch commands in a joined world, then each
 * zone alone with hand-built events. Coordinates run from 0 to 1 across the screen, and each
 * finger id belongs to the zone it first went down in.
 */
package net.selsara.mod.touch;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.selsara.mod.Host;
import net.selsara.mod.touch.zones.*;

class TouchControlsTest {
    @Test
    void joystickMovesCameraTurnsHotbarSelectsButtonsHold(@TempDir Path dir) {
        Minecraft mc = Host.start(dir);
        // A finger put down at the lower left and pushed up by 0.1 both walks and sprints.
        Host.type("join", "touch down 1 0.1 0.8", "touch move 1 0.1 0.7", "tick");
        assertTrue(mc.options.keyUp.isDown());
        assertTrue(mc.options.keySprint.isDown());

        Host.type("touch down 2 0.6 0.3", "touch move 2 0.65 0.95", "tick");
        // A drag of 0.05 across turns the yaw by 18 degrees; the long drag down leaves the pitch
        // at exactly 90.
        assertEquals(18f, mc.player.getYRot(), 0.01f);
        assertEquals(90f, mc.player.getXRot());

        String out = Host.type("touch down 3 0.5 0.95", "tick");
        // A tap at mid-width on the hotbar selects slot 4, the middle of nine, and sends it to the
        // server.
        assertEquals(4, mc.player.getInventory().getSelectedSlot());
        assertTrue(out.contains("[packet] ServerboundSetCarriedItemPacket[slot=4]"), out);
        assertEquals("", Host.type("touch up 3 0.5 0.95", "touch down 3 0.5 0.95", "tick"));

        // The button lies inside the camera's rectangle; the button must get the finger.
        Host.type("touch down 4 0.9 0.6");
        assertTrue(mc.options.keyJump.isDown());
        Host.type("touch up 4 0.9 0.6");
        assertFalse(mc.options.keyJump.isDown());
    }

    @Test
    void aZoneKeepsItsOneFingerEvenOutsideIt() {
        JoystickZone j = new JoystickZone(0f, 0f, 0.5f, 0.5f);
        assertTrue(j.onDown(new TouchEvent(1, 0.2f, 0.2f)));
        // A second finger is refused while finger 1 owns the zone, and its later events change
        // nothing.
        assertFalse(j.onDown(new TouchEvent(2, 0.3f, 0.3f)));
        j.onMove(new TouchEvent(1, 0.2f, 0.9f));
        assertTrue(j.isBackward());
        j.onMove(new TouchEvent(2, 0.2f, 0f));
        j.onUp(new TouchEvent(2, 0.2f, 0f));
        assertTrue(j.isBackward() && j.isPressed());
    }

    @Test
    void joystickDeadZoneAndSprintThreshold() {
        JoystickZone j = new JoystickZone(0f, 0f, 1f, 1f);
        j.onDown(new TouchEvent(1, 0.5f, 0.5f));
        // From the centre, 0.008 up stays in the dead zone and 0.01 walks; 0.044 walks and 0.046
        // sprints.
        j.onMove(new TouchEvent(1, 0.5f, 0.492f));
        assertFalse(j.isForward());
        j.onMove(new TouchEvent(1, 0.5f, 0.49f));
        assertTrue(j.isForward());
        j.onMove(new TouchEvent(1, 0.5f, 0.456f));
        assertFalse(j.isSprinting());
        j.onMove(new TouchEvent(1, 0.5f, 0.454f));
        assertTrue(j.isSprinting());
    }

    @Test
    void hotbarClampsTheRightEdgeAndSwipesPastTheLeft() {
        HotbarZone h = new HotbarZone(0.3f, 0.9f, 0.7f, 1f);
        h.onDown(new TouchEvent(1, 0.7f, 0.95f));
        // A touch on the right edge, x 0.7, gives the last slot, 8; a swipe left of the zone gives
        // 0, and a slot is read only once, after which the result is -1.
        assertEquals(8, h.consumeSelectedSlot());
        h.onMove(new TouchEvent(1, 0.1f, 0.95f));
        assertEquals(0, h.consumeSelectedSlot());
        assertEquals(-1, h.consumeSelectedSlot());
    }

    @Test
    void buttonRepeatsEveryIntervalWhileHeldOnly() {
        int[] presses = {0};
        ButtonZone b = new ButtonZone(0f, 0f, 1f, 1f, "B", () -> presses[0]++, null, 5);
        b.onDown(new TouchEvent(1, 0.5f, 0.5f));
        // The press comes when the finger goes down and then on every fifth tick while it is held;
        // after lifting, none come.
        for (int i = 0; i < 4; i++) b.tick();
        assertEquals(1, presses[0]);
        b.tick();
        assertEquals(2, presses[0]);
        b.onUp(new TouchEvent(1, 0.5f, 0.5f));
        for (int i = 0; i < 5; i++) b.tick();
        assertEquals(2, presses[0]);
    }
}
