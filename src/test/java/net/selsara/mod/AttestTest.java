package net.selsara.mod;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.selsara.mod.attest.AttestJson;

class AttestTest {
    private static final String HEAD =
            "[packet] CustomPayload[selsara:attest] {\"v\":1,\"platform\":\"desktop\",\"modVersion\":\"1.0.0\",\"tools\":";

    /** The attest payloads in what was printed, without their time stamps. */
    private static List<String> sent(String printed) {
        return printed.lines().filter(l -> l.startsWith(HEAD))
                .map(l -> l.substring(HEAD.length(), l.indexOf(",\"ts\":"))).toList();
    }

    @Test
    void sentOnJoinWhenAcceptedThenOnlyOnChangeOrAfterADisconnect(@TempDir Path dir) throws Exception {
        Files.writeString(dir.resolve("options.txt"), "key_key.selsara.sprint:G\nkey_key.selsara.antifire:F\n");
        Host.start(dir);
        assertEquals(List.of(), sent(Host.type("join", "key G", "key F", "tick")));
        assertEquals(List.of("[\"antifire\",\"mlgclutch\",\"sprint\"]"),
                sent(Host.type("leave", "join selsara:attest", "tick 3")));
        assertEquals(List.of("[\"antifire\",\"mlgclutch\"]"), sent(Host.type("key G", "tick 3")));
        assertEquals(List.of("[\"antifire\",\"mlgclutch\"]"),
                sent(Host.type("leave", "join selsara:attest", "tick")));
    }

    @Test
    void jsonEscapesQuotesAndBackslashesAndDropsDuplicateTools() {
        assertEquals("{\"v\":1,\"platform\":\"a\\\"b\\\\\",\"modVersion\":\"1\",\"tools\":[\"x\",\"y\"],\"ts\":7}",
                AttestJson.build("a\"b\\", "1", List.of("y", "x", "y"), 7));
    }
}
