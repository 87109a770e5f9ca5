// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static Minecraft instance;

    public final File gameDirectory;
    public final Options options;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public Screen screen;
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    private final TextureManager textureManager = new TextureManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        gameDirectory.mkdirs();
        options = new Options(gameDirectory);
    }

    public static Minecraft getInstance() { return instance; }

    public TextureManager getTextureManager() { return textureManager; }

    /** Queues a task for the client thread; it runs at the start of the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    public void setScreen(Screen next) {
        if (screen != null) System.out.println("[screen] closed " + screen.getTitle().getString());
        // Closing to null leaves no screen here, unlike the game, which opens the title screen
        // when no level is loaded.
        screen = next;
        if (next != null) {
            // Screens get a fixed 427 by 240 size here, where the game uses the window's scaled
            // size.
            next.init(this, 427, 240);
            System.out.println("[screen] opened " + next.getTitle().getString());
        }
    }

    public void tick() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        if (level != null) level.tick();
        // Only END_CLIENT_TICK fires here; Fabric API also fires START_CLIENT_TICK before the
        // tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
