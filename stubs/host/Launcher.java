// Stand-in launcher for the host (Minecraft 26.x with Fabric Loader), not the game: it does the host's
// part of starting the mod and turns typed lines into the game's input, so each job can be run by hand.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.selsara.mod.touch.TouchControls;
import net.selsara.mod.touch.TouchEvent;

public final class Launcher {
    private static Minecraft mc;

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    /** One typed command; a bad one prints a line and is skipped. */
    public static void run(String line) {
        String[] w = line.trim().split("\\s+");
        if (w[0].isEmpty()) return;
        try {
            run(w, line.trim());
        } catch (RuntimeException e) {
            System.out.println("bad arguments: " + line.trim() + " (" + e + ")");
        }
    }

    /** As the game starts: client entrypoints, the client, client-started, the title screen. */
    public static Minecraft start(File gameDirectory) {
        for (var init : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
        mc = new Minecraft(gameDirectory);
        ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(mc);
        mc.setScreen(new TitleScreen());
        return mc;
    }

    /** The stand-in server: a 9×9 stone floor at y 63, the player at 0 64 0. */
    private static void join(String... channels) {
        mc.setScreen(null);
        mc.level = new ClientLevel();
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) mc.level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 0);
        }
        mc.player = new LocalPlayer(new ClientPacketListener(Set.of(channels)));
        mc.gameMode = new MultiPlayerGameMode(mc);
        System.out.println("[join] world entered, server accepts " + Arrays.toString(channels));
    }

    private static void leave() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(mc.player.connection, mc);
        mc.player = null;
        mc.level = null;
        mc.gameMode = null;
        System.out.println("[leave] disconnected");
        mc.setScreen(new TitleScreen());
    }

    /** A key going down: to the open screen if there is one, else to the key mappings. */
    private static void press(String name) {
        InputConstants.Key key = key(name);
        if (mc.screen != null) mc.screen.keyPressed(new KeyEvent(key.getValue(), 0, 0));
        else KeyMapping.set(key, true);
    }

    private static InputConstants.Key key(String name) {
        InputConstants.Key key = InputConstants.byName(name);
        if (key == null) throw new IllegalArgumentException("unknown key " + name);
        return key;
    }

    private static void run(String[] w, String line) {
        switch (w[0]) {
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) mc.tick();
            }
            case "key" -> {
                press(w[1]);
                mc.tick();
                // The release always goes to the key mappings and never to an open screen, unlike
                // the game, which sends key releases to the screen.
                KeyMapping.set(key(w[1]), false);
            }
            case "hold" -> press(w[1]);
            case "release" -> KeyMapping.set(key(w[1]), false);
            case "click" -> click(line.substring(line.indexOf(' ') + 1));
            // Scrolls always at the fixed point 213, 120, whereas the game passes the pointer's
            // position.
            case "scroll" -> mc.screen.mouseScrolled(213, 120, 0, Double.parseDouble(w[1]));
            case "show" -> show();
            case "join" -> join(Arrays.copyOfRange(w, 1, w.length));
            case "leave" -> leave();
            case "block" -> mc.level.setBlock(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])),
                    ((Block) constant(Blocks.class, w[4])).defaultBlockState(), 3);
            case "give" -> give(w);
            case "player" -> player(w);
            case "touch" -> touch(w[1], new TouchEvent(Integer.parseInt(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])));
            // Hands the text after capes to the receiver as raw bytes, whereas the game gets a
            // payload decoded from the server connection.
            case "capes" -> ClientPlayNetworking.receive(Identifier.fromNamespaceAndPath("selsara", "capes"), line.substring(6).getBytes());
            default -> System.out.println("unknown command: " + w[0]);
        }
    }

    private static Object constant(Class<?> holder, String name) {
        try {
            return holder.getField(name.toUpperCase()).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no " + holder.getSimpleName() + "." + name.toUpperCase());
        }
    }

    private static void click(String text) {
        for (Button b : mc.screen.children()) {
            if (b.getMessage().getString().contains(text)) {
                // Presses a matching button even when it is inactive and only prints a note,
                // whereas the game ignores clicks on inactive widgets.
                if (!b.active) System.out.println("[" + b.getMessage().getString() + "] is inactive");
                b.onPress();
                return;
            }
        }
        System.out.println("no button contains \"" + text + "\"");
    }

    private static void give(String[] w) {
        ItemStack stack = new ItemStack((Item) constant(Items.class, w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
        if (w[1].matches("\\d+")) mc.player.getInventory().setItem(Integer.parseInt(w[1]), stack);
        else mc.player.setItemSlot(EquipmentSlot.valueOf(w[1].toUpperCase()), stack);
    }

    /** The platform's part: a finger going down, moving or lifting, X and Y from 0 to 1 across the screen. */
    private static void touch(String action, TouchEvent e) {
        switch (action) {
            case "down" -> TouchControls.onDown(e);
            case "move" -> TouchControls.onMove(e);
            case "up" -> TouchControls.onUp(e);
            default -> throw new IllegalArgumentException("unknown touch " + action);
        }
    }

    private static void player(String[] w) {
        LocalPlayer p = mc.player;
        switch (w[1]) {
            case "pos" -> p.setPos(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
            case "motion" -> p.setDeltaMovement(new Vec3(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            case "onGround" -> p.setOnGround(Boolean.parseBoolean(w[2]));
            case "fallDistance" -> p.fallDistance = Double.parseDouble(w[2]);
            case "air" -> p.setAirSupply(Integer.parseInt(w[2]));
            case "underWater" -> p.underWater = Boolean.parseBoolean(w[2]);
            case "onFire" -> p.onFire = Boolean.parseBoolean(w[2]);
            case "zza" -> p.zza = Float.parseFloat(w[2]);
            case "yaw" -> p.setYRot(Float.parseFloat(w[2]));
            default -> throw new IllegalArgumentException("unknown field " + w[1]);
        }
    }

    private static void show() {
        if (mc.screen != null) {
            GuiGraphicsExtractor g = new GuiGraphicsExtractor();
            mc.screen.extractRenderState(g, 0, 0, 0);
            System.out.println("screen: " + mc.screen.getTitle().getString());
            g.lines.stream().filter(l -> !l.startsWith("rect ")).forEach(l -> System.out.println("  " + l));
        }
        LocalPlayer p = mc.player;
        if (p == null) {
            System.out.println("not in a world");
            return;
        }
        System.out.println("player at " + p.position() + ", motion " + p.getDeltaMovement() + ", onGround " + p.onGround()
                + ", sprinting " + p.isSprinting() + ", yaw " + p.getYRot() + ", pitch " + p.getXRot()
                + ", selected slot " + p.getInventory().getSelectedSlot());
        for (int i = 0; i < 36; i++) {
            if (!p.getInventory().getItem(i).isEmpty()) System.out.println("  slot " + i + ": " + p.getInventory().getItem(i));
        }
        for (EquipmentSlot s : EquipmentSlot.values()) {
            if (!p.getItemBySlot(s).isEmpty()) System.out.println("  " + s.name().toLowerCase() + ": " + p.getItemBySlot(s));
        }
        StringBuilder down = new StringBuilder();
        for (KeyMapping m : mc.options.keyMappings) if (m.isDown()) down.append(' ').append(m.getName());
        System.out.println("keys down:" + down);
        GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
        // The tick counter argument is null here, whereas Fabric passes the game's tick counter.
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        List<String> texts = hud.lines.stream().filter(l -> !l.startsWith("rect ")).toList();
        if (!hud.lines.isEmpty()) System.out.println("hud: " + texts + ", " + (hud.lines.size() - texts.size()) + " rectangles");
    }

    private Launcher() {}
}
