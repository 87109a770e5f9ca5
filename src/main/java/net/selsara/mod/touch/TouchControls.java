package net.selsara.mod.touch;

import java.util.List;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.world.entity.player.Inventory;
import net.selsara.mod.touch.zones.*;

/**
 * On-screen touch controls: the platform feeds finger events in, and each client tick the zones'
 * results are applied to the keys, the camera and the hotbar.
 */
public final class TouchControls {
    // Bounds match the vanilla hotbar at the bottom centre (182 of 427 px wide, 22 of 240 px high).
    private static final HotbarZone HOTBAR = new HotbarZone(0.29f, 0.9f, 0.71f, 1f);
    private static final JoystickZone JOYSTICK = new JoystickZone(0f, 0.4f, 0.29f, 1f);
    private static final CameraZone CAMERA = new CameraZone(0.5f, 0f, 1f, 0.9f);
    /**
     * A down goes to the first zone that claims it: the buttons lie inside the camera's rectangle,
     * so they come before it.
     */
    private static final List<TouchZone> ZONES = List.of(HOTBAR, JOYSTICK,
            button(0.5f, "Jump", o -> o.keyJump), button(0.72f, "Sneak", o -> o.keyShift), CAMERA);
    // Until a touch is seen the keys are left to the keyboard, which the joystick would otherwise
    // release every tick.
    private static boolean used;

    /** Call once at mod init. */
    public static void register() {
        ClientTickEvents.END_CLIENT_TICK.register(TouchControls::onEndTick);
        HudRenderCallback.EVENT.register((g, delta) -> {
            if (used) for (TouchZone z : ZONES) z.render(g, g.guiWidth(), g.guiHeight());
        });
    }

    /** A button at the lower right holding its key down while pressed; no repeat. */
    private static ButtonZone button(float top, String label, Function<Options, KeyMapping> key) {
        // The key is looked up on press, as the options do not exist yet when the zones are built.
        return new ButtonZone(0.8f, top, 0.95f, top + 0.18f, label,
                () -> key.apply(Minecraft.getInstance().options).setDown(true),
                () -> key.apply(Minecraft.getInstance().options).setDown(false), 0);
    }

    public static void onDown(TouchEvent e) {
        used = true;
        for (TouchZone z : ZONES) if (z.onDown(e)) return;
    }

    /** Every zone sees moves and ups; each acts only on its own finger. */
    public static void onMove(TouchEvent e) {
        for (TouchZone z : ZONES) z.onMove(e);
    }

    public static void onUp(TouchEvent e) {
        for (TouchZone z : ZONES) z.onUp(e);
    }

    private static void onEndTick(Minecraft mc) {
        if (!used || mc.player == null) return;
        for (TouchZone z : ZONES) z.tick();
        Options o = mc.options;
        o.keyUp.setDown(JOYSTICK.isForward());
        o.keyDown.setDown(JOYSTICK.isBackward());
        o.keyLeft.setDown(JOYSTICK.isLeft());
        o.keyRight.setDown(JOYSTICK.isRight());
        o.keySprint.setDown(JOYSTICK.isSprinting());

        LocalPlayer p = mc.player;
        p.setYRot(p.getYRot() + CAMERA.consumeDeltaYaw());
        // Past ±90 the view would turn upside down.
        p.setXRot(Math.clamp(p.getXRot() + CAMERA.consumeDeltaPitch(), -90f, 90f));

        int slot = HOTBAR.consumeSelectedSlot();
        Inventory inv = p.getInventory();
        if (slot >= 0 && slot != inv.getSelectedSlot()) {
            inv.setSelectedSlot(slot);
            // Tells the server, as AntiFire does, so the slot's item is the one used.
            p.connection.send(new ServerboundSetCarriedItemPacket(slot));
        }
    }

    private TouchControls() {}
}
