/*
 * Builds the attestation JSON by hand. Strings are quoted through esc. Tool ids are copied into a
 * TreeSet, so the output is sorted and has no duplicates. ts is written as a bare number.
 */
package net.selsara.mod.attest;

import java.util.Collection;
import java.util.TreeSet;

/**
 * Pure JSON builder for the {@code selsara:attest} payload. Tool ids sort ascending.
 * Shape: {@code {"v":1,"platform":...,"modVersion":...,"tools":[...],"ts":...}}
 */
public final class AttestJson {
    public static String build(String platform, String modVersion, Collection<String> tools, long ts) {
        StringBuilder sb = new StringBuilder(128);
        sb.append("{\"v\":1,\"platform\":").append(esc(platform))
          .append(",\"modVersion\":").append(esc(modVersion))
          .append(",\"tools\":[");
        boolean first = true;
        for (String t : new TreeSet<>(tools)) {
            if (!first) sb.append(',');
            sb.append(esc(t));
            first = false;
        }
        return sb.append("],\"ts\":").append(ts).append('}').toString();
    }

    private static String esc(String s) {
        // Only backslash and double quote are escaped. Backslashes are replaced first, so the
        // backslashes added for quotes are not doubled again; a"b becomes "a\"b".
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private AttestJson() {}
}
