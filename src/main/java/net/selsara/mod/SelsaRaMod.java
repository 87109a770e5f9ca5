package net.selsara.mod;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.selsara.mod.attest.AttestNetworking;
import net.selsara.mod.cape.CapeNetworking;
import net.selsara.mod.client.*;
import net.selsara.mod.gui.SelsaRaToolsScreen;
import net.selsara.mod.touch.TouchControls;

/** Client entrypoint: registers every tool with its key and drives the tools each client tick. */
public final class SelsaRaMod implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("selsara");

    private static final KeyMapping.Category CATEGORY =
            new KeyMapping.Category(Identifier.fromNamespaceAndPath("selsara", "tools"));
    /** What a click of each tool's key does, in registration order. */
    private static final Map<KeyMapping, Consumer<Minecraft>> ACTIONS = new LinkedHashMap<>();
    private static KeyMapping zoomKey;

    @Override
    public void onInitializeClient() {
        // Only the tools screen has a default key; every other key is left for the user to bind.
        tool("tools", "SelsaRa Tools", "Opens this screen.", Tools.Type.PRESS,
                InputConstants.KEY_RSHIFT, null, mc -> mc.setScreen(new SelsaRaToolsScreen()));
        toggle("sneak", "Sneak", "Latches the sneak key while on.", Tools.Type.TOGGLE,
                SneakToggle::isEnabled, SneakToggle::toggle);
        toggle("sprint", "Sprint", "Sprints while moving forward.", Tools.Type.TOGGLE,
                SprintToggle::isEnabled, SprintToggle::toggle);
        toggle("noslowdown", "NoSlowdown", "Ignores slow effects such as using an item.", Tools.Type.TOGGLE,
                NoSlowdown::isEnabled, NoSlowdown::toggle);
        toggle("reach", "Reach", "Extends the reach distance to 5.5 blocks.", Tools.Type.TOGGLE,
                Reach::isEnabled, Reach::toggle);
        toggle("nuker", "Nuker", "Breaks the closest breakable block, one a tick.", Tools.Type.TOGGLE,
                Nuker::isEnabled, Nuker::toggle);
        toggle("tower", "Tower", "Places a block under you while jump is held.", Tools.Type.TOGGLE,
                Tower::isEnabled, Tower::toggle);
        toggle("surround", "Surround", "Places obsidian on the four sides of your feet.", Tools.Type.TOGGLE,
                Surround::isEnabled, Surround::toggle);
        toggle("autobuild", "AutoBuild", "Builds the selected schematic in front of you.", Tools.Type.TOGGLE,
                AutoBuild::isEnabled, AutoBuild::toggle);
        toggle("nofall", "NoFall", "Claims to be on the ground while falling.", Tools.Type.AUTO,
                NoFall::isEnabled, NoFall::toggle);
        toggle("antidrown", "AntiDrown", "Swims up when air runs low under water.", Tools.Type.AUTO,
                AntiDrown::isEnabled, AntiDrown::toggle);
        toggle("antifire", "AntiFire", "Puts a water bucket under you when on fire.", Tools.Type.AUTO,
                AntiFire::isEnabled, AntiFire::toggle);
        toggle("antiknockback", "AntiKnockback", "Ignores knockback.", Tools.Type.AUTO,
                AntiKnockback::isEnabled, AntiKnockback::toggle);
        toggle("autoarmor", "AutoArmor", "Fills empty armour slots from the inventory.", Tools.Type.AUTO,
                AutoArmor::isEnabled, AutoArmor::toggle);
        toggle("mlgclutch", "MLG Clutch", "Places a clutch item just before a fall lands.", Tools.Type.AUTO,
                MlgClutch::isEnabled, MlgClutch::toggle);
        zoomKey = tool("zoom", "Zoom", "Zooms in while held.", Tools.Type.HOLD,
                InputConstants.UNKNOWN.getValue(), null, null);
        Settings.captureDefaults();

        // Settings are applied before the first tickSync, which would otherwise store the defaults.
        ClientLifecycleEvents.CLIENT_STARTED.register(mc -> {
            Settings.init(mc);
            SchematicRegistry.init(mc);
            Settings.applyOnce(mc);
        });
        AttestNetworking.register();
        TouchControls.register();
        CapeNetworking.register();
        ClientTickEvents.END_CLIENT_TICK.register(SelsaRaMod::onEndTick);
    }

    private static void toggle(String id, String name, String description, Tools.Type type,
                               BooleanSupplier read, Consumer<Minecraft> toggle) {
        tool(id, name, description, type, InputConstants.UNKNOWN.getValue(), read, toggle);
    }

    private static KeyMapping tool(String id, String name, String description, Tools.Type type,
                                   int defaultKey, BooleanSupplier read, Consumer<Minecraft> action) {
        KeyMapping key = KeyBindingHelper.registerKeyBinding(new KeyMapping("key.selsara." + id, defaultKey, CATEGORY));
        Tools.register(new Tools.Tool(id, name, description, type, key, read, read == null ? null : action));
        if (action != null) ACTIONS.put(key, action);
        return key;
    }

    private static void onEndTick(Minecraft mc) {
        for (var e : ACTIONS.entrySet()) {
            while (e.getKey().consumeClick()) e.getValue().accept(mc);
        }
        ZoomToggle.setHeld(zoomKey.isDown());
        SneakToggle.tick(mc);
        SprintToggle.tick(mc);
        NoFall.tick(mc);
        AntiFire.tick(mc);
        Nuker.tick(mc);
        Tower.tick(mc);
        Surround.tick(mc);
        AutoBuild.tick(mc);
        MlgClutch.tick(mc);
        AutoArmor.tick(mc);
        ServerListInjector.tick(mc);
        Settings.tickSync();
    }
}
