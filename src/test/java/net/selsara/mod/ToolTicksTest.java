/*
 * Drives each tool through typed host commands and checks, tick by tick, the packets, placed or
 * broken blocks and overlay lines in the text Host.type returns, plus key and player state. All
 * tests share one host, started once in a temporary folder whose options.txt binds the keyed tools
 * to digits, so key(tool) toggles a tool. Before each test every tool that reads on is toggled off
 * and a new world is joined, so no state or inventory carries over.
 */
package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.selsara.mod.client.AntiDrown;
import net.selsara.mod.client.Tools;

class ToolTicksTest {
    /** Bound in options.txt to the digit keys 1..9, in this order. */
    private static final List<String> KEYED =
            List.of("sneak", "sprint", "nofall", "antifire", "nuker", "tower", "surround", "mlgclutch", "autoarmor");
    /**
     * Airborne and falling 0.5 per tick from half a block above the floor top at y 64, so the next
     * tick lands.
     */
    private static final String[] FALLING = {"player onGround false", "player motion 0 -0.5 0", "player pos 0 64.5 0"};
    @TempDir static Path dir;
    private static Minecraft mc;

    @BeforeAll
    static void start() throws Exception {
        String options = "";
        for (int i = 0; i < KEYED.size(); i++) options += "key_key.selsara." + KEYED.get(i) + ":" + (i + 1) + "\n";
        Files.writeString(dir.resolve("options.txt"), options);
        mc = Host.start(dir);
    }

    /** Every tool off, in a new world. */
    @BeforeEach
    void allOff() {
        // Tools without a readable state are left alone; toggling only those that read on turns
        // everything off without switching an off tool on.
        for (Tools.Tool t : Tools.ALL) if (t.enabledRead() != null && t.enabledRead().getAsBoolean()) t.toggle().accept(mc);
        Host.type("join");
    }

    private static String key(String tool) {
        // nuker is at index 4, so its command is key 5; a name missing from KEYED gives key 0.
        return "key " + (KEYED.indexOf(tool) + 1);
    }

    @Test
    void sneakHoldsTheKeyAndSprintOnlyMovingForward() {
        Host.type(key("sneak"), key("sprint"), "tick");
        assertTrue(mc.options.keyShift.isDown());
        assertFalse(mc.player.isSprinting());
        Host.type("player zza 1", "tick");
        assertTrue(mc.player.isSprinting());
        Host.type(key("sneak"), "tick");
        assertFalse(mc.options.keyShift.isDown());
    }

    @Test
    void noFallOnlyPastTwoBlocksOffTheGround() {
        // Fall distance 2 in the air and 2.5 on the ground send nothing; the next tick, airborne
        // again with 2.5 kept, sends one on-ground status packet.
        assertFalse(Host.type(key("nofall"), "player fallDistance 2", "player onGround false", "tick",
                "player fallDistance 2.5", "player onGround true", "tick").contains("[packet]"));
        assertEquals("[packet] StatusOnly[onGround=true, horizontalCollision=false]",
                Host.type("player onGround false", "tick").strip());
    }

    @Test
    void antiFireUsesTheLowestHotbarBucketAndSendsTheSlotOnlyOnChange() {
        assertFalse(Host.type(key("antifire"), "give 5 water_bucket", "give 3 water_bucket", "tick").contains("[block]"));
        // Slot 3 wins over slot 5, is selected with one packet, and the water goes into the
        // player's own block at 0 64 0.
        assertEquals("[packet] ServerboundSetCarriedItemPacket[slot=3]\n[block] 0 64 0 water",
                Host.type("player onFire true", "tick").strip());
        assertEquals("[block] 0 64 0 water", Host.type("give 3 water_bucket", "tick").strip());
    }

    @Test
    void nukerBreaksTheClosestBlockSkippingAirAndBedrock() {
        Host.type("block 0 64 0 bedrock");
        String breaks = "[packet] ServerboundPlayerActionPacket[action=START_DESTROY_BLOCK, pos=%s, direction=UP]\n[block] %<s air";
        // Bedrock fills the player's own block, so the stone below at 0 63 0 goes first, then -1
        // 63 0, over the tick inside the key command and the extra tick.
        assertEquals("[overlay] Nuker ON\n" + breaks.formatted("0 63 0") + "\n" + breaks.formatted("-1 63 0"),
                Host.type(key("nuker"), "tick").strip());
    }

    @Test
    void towerOnlyWithJumpHeldAndNotFalling() {
        assertFalse(Host.type("give 0 stone 5", "player pos 0 65 0", key("tower"), "tick",
                "hold SPACE", "player motion 0 -0.5 0", "tick").contains("[block]"));
        assertEquals("[block] 0 64 0 stone", Host.type("player motion 0 0.4 0", "tick", "release SPACE").strip());
    }

    @Test
    void surroundPlacesObsidianFirstOneATickAndStopsAtAFullRing() {
        assertEquals("[overlay] Surround ON\n[packet] ServerboundSetCarriedItemPacket[slot=4]\n[block] 0 64 -1 obsidian",
                Host.type("give 0 stone 9", "give 4 obsidian 9", key("surround")).strip());
        assertEquals("[block] 0 64 1 obsidian\n[block] 1 64 0 obsidian\n[block] -1 64 0 obsidian",
                Host.type("tick 3").strip());
        assertEquals("", Host.type("tick"));
    }

    @Test
    void mlgClutchByPriorityFiveTicksApartOnlyForAFallOfThreeLandingNextTick() {
        Host.type("give 2 hay_block", "give 6 water_bucket", "give 1 slime_block", key("mlgclutch"));
        Host.type(FALLING);
        // A fall of 2 never triggers; at 3 but at y 65, falling 0.5 reaches only 64.5, so it still
        // waits.
        assertEquals("", Host.type("player fallDistance 2", "tick 5", "player fallDistance 3", "player pos 0 65 0", "tick"));
        // From 64.5 the next tick reaches the floor top at 64, so water from slot 6 is used before
        // the slime block in slot 1.
        assertEquals("[packet] ServerboundSetCarriedItemPacket[slot=6]\n[block] 0 64 0 water",
                Host.type("player pos 0 64.5 0", "tick").strip());
        assertEquals("", Host.type("tick 4"));
        assertEquals("[packet] ServerboundSetCarriedItemPacket[slot=1]\n[block] 0 64 0 slime_block",
                Host.type("tick").strip());

        // Another world's clock starts lower: the last clutch there does not hold this one back.
        Host.type("join", "give 0 water_bucket", "player fallDistance 3");
        Host.type(FALLING);
        assertEquals("[block] 0 64 0 water", Host.type("tick").strip());
    }

    @Test
    void autoArmorOnePieceATickAndNoneWithAScreenOpen() {
        // RIGHT_SHIFT opens a screen, and while it is open a tick equips nothing; Escape then
        // closes it, and the key command's tick equips only the helmet.
        assertFalse(Host.type(key("autoarmor"), "key RIGHT_SHIFT", "give 10 iron_helmet", "give 2 iron_boots",
                "tick", "show").contains("head:"));
        String out = Host.type("key ESCAPE", "show");
        assertTrue(out.contains("head: 1 iron_helmet") && out.contains("slot 2: 1 iron_boots"), out);
        out = Host.type("tick", "show");
        assertTrue(out.contains("feet: 1 iron_boots") && !out.contains("slot 2:"), out);
    }

    @Test
    void antiDrownSurfacesFromLowAirUntilRecoveredOrOutOfWater() {
        AntiDrown.toggle(mc);
        var p = mc.player;
        String seen = "";
        // Traced: 100 does not start surfacing, 60 does, 269 keeps it going, 270 stops it, 100
        // stays stopped, 60 starts again, leaving the water ends it, and 100 afterwards stays off.
        for (int air : new int[] {100, 60, 269, 270, 100, 60, 0, 100}) {
            p.underWater = air != 0; // 0 stands for out of the water
            p.setAirSupply(air);
            seen += AntiDrown.shouldSurface(p) ? "S" : "-";
        }
        assertEquals("-SS--S--", seen);
    }
}
