/*
 * Adds one fixed server entry to the client's saved multiplayer list, at most once per run. tick
 * is called repeatedly; it waits until no world is loaded and a screen is open, then runs
 * injectServer once and sets the shared injected flag.
 */
package net.selsara.mod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.ServerList;

public class ServerListInjector {

    private static final String SERVER_NAME = "SelsaRa Vanilla SMP";
    private static final String SERVER_ADDRESS = "play.blockhaven.example";
    private static boolean injected = false;

    public static void tick(Minecraft client) {
        if (injected || client.level != null) {
            return; // Already done or in a world
        }

        // Only inject while a screen is open
        if (client.screen == null) {
            return; // Will run again later
        }

        injectServer(client);
        // This is set even after a failure, because injectServer catches its own exceptions, so a
        // failed attempt is not retried this run.
        injected = true;
    }

    private static void injectServer(Minecraft client) {
        try {
            ServerList serverList = new ServerList(client);
            serverList.load();

            // Check if already exists
            for (int i = 0; i < serverList.size(); i++) {
                ServerData info = serverList.get(i);
                // The address is compared without case, so an entry the player renamed still
                // counts and no duplicate is written.
                if (info.ip.equalsIgnoreCase(SERVER_ADDRESS)) {
                    SelsaRaMod.LOGGER.info("SelsaRa server already in server list");
                    return;
                }
            }

            // Create and add server
            ServerData selsaraServer = new ServerData(SERVER_NAME, SERVER_ADDRESS, ServerData.Type.OTHER);
            serverList.add(selsaraServer, false);

            // Move to top (index 0)
            int lastIndex = serverList.size() - 1;
            // Each swap moves the new last entry up one place, so with three entries it goes 2→1→0
            // and the rest keep their order.
            for (int i = lastIndex; i > 0; i--) {
                serverList.swap(i, i - 1);
            }

            serverList.save();
            SelsaRaMod.LOGGER.info("Added SelsaRa server to server list");
        } catch (Exception e) {
            SelsaRaMod.LOGGER.warn("Failed to inject SelsaRa server into server list", e);
        }
    }
}
