/*
 * Runs the cape pipeline against a local HTTP server: a capes payload fills CapeCache, and a named
 * cape is fetched from the server and registered as a texture. Setup serves one valid PNG under
 * founder, a text file under text and nothing under missing, then points the selsara.capeCdn
 * property at the server before the host starts. Fetches finish off the test thread, so the tests
 * poll, ticking between short sleeps.
 */
package net.selsara.mod.cape;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.CapeServer;
import net.minecraft.resources.Identifier;
import net.selsara.mod.Host;

class CapeNetworkingTest {
    static final UUID A = new UUID(0, 1), B = new UUID(0, 2);
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(dir.resolve("cdn/founder"));
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_ARGB), "png", dir.resolve("cdn/founder/cape.png").toFile());
        Files.createDirectories(dir.resolve("cdn/text"));
        Files.writeString(dir.resolve("cdn/text/cape.png"), "not a png");
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        int port = CapeServer.start(dir.resolve("cdn"), 0).getAddress().getPort();
        System.setProperty("selsara.capeCdn", "http://127.0.0.1:" + port + "/");
        Host.start(dir.resolve("game"));
    }

    /**
     * capes(true, "\"id\":\"x\"") gives capes {"full":true,"capes":{"id":"x"}}, the typed payload
     * command.
     */
    static String capes(boolean full, String entries) {
        return "capes {\"full\":" + full + ",\"capes\":{" + entries + "}}";
    }

    @Test
    void payloadFillsTheCacheAndTheFetchedCapeIsRegistered() throws Exception {
        String out = Host.type("join selsara:capes", capes(true, "\"" + A + "\":\"founder\""), "tick");
        assertEquals(Optional.of("founder"), CapeCache.getCapeId(A));
        for (int i = 0; i < 500 && CapeTextureManager.getTextureId("founder") == null; i++) {
            Thread.sleep(10);
            out += Host.type("tick");
        }
        assertEquals(Identifier.fromNamespaceAndPath("selsara", "cape/founder"), CapeTextureManager.getTextureId("founder"));
        assertTrue(out.contains("[texture] registered selsara:cape/founder"), out);
    }

    @Test
    void aMissingOrNonPngCapeLeavesNoTextureAndIsFetchedAgain() throws Exception {
        for (String cape : List.of("missing", "text")) {
            // get matches the server's logged request line; two such lines split the output into
            // three pieces, which ends the loop.
            String out = "", get = "GET /" + cape + "/";
            // Preloaded until the server has seen two requests: the failed fetch must release the id.
            for (int i = 0; i < 500 && out.split(get, -1).length < 3; i++) {
                CapeTextureManager.preload(cape);
                Thread.sleep(10);
                out += Host.type("tick");
            }
            assertTrue(out.split(get, -1).length > 2, out);
            assertNull(CapeTextureManager.getTextureId(cape));
        }
    }

    @Test
    void partialPayloadSetsOrClearsOnlyItsPlayersAndAFullOneOrLeavingReplacesAll() {
        // The full payload sets A and B; the partial one then clears only A, through its null.
        Host.type("join selsara:capes", capes(true, "\"" + A + "\":\"x\",\"" + B + "\":\"y\""),
                capes(false, "\"" + A + "\":null"), "tick");
        assertEquals(Optional.empty(), CapeCache.getCapeId(A));
        assertEquals(Optional.of("y"), CapeCache.getCapeId(B));
        // A full payload naming only A drops B, and leaving the world empties the cache.
        Host.type(capes(true, "\"" + A + "\":\"x\""), "tick");
        assertEquals(Optional.empty(), CapeCache.getCapeId(B));
        Host.type("leave");
        assertEquals(Optional.empty(), CapeCache.getCapeId(A));
    }
}
