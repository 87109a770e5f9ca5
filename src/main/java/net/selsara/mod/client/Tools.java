package net.selsara.mod.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * Registry of SelsaRa tools. Each tool is a record describing an id, a name,
 * a description, a type, a key binding, and optional state read and toggle hooks.
 *
 * <p>{@code SelsaRaToolsScreen} reads {@link #ALL} and renders a row per tool.</p>
 */
public final class Tools {

    /** How a tool's keypress is interpreted. */
    public enum Type {
        /** Toggled on/off with a press. */
        TOGGLE,
        /** Active while held, inactive on release. Shows "hold" when it has no state read. */
        HOLD,
        /** Single press. Shows "press" when it has no state read. */
        PRESS,
        /**
         * Has no hold/press label. Without enabledRead its status shows empty, as TOGGLE does.
         */
        AUTO
    }

    /**
     * key, enabledRead and toggle may be null. The tools screen then shows "—", falls back to the
     * type label, and disables the status button.
     */
    public record Tool(
            String id,
            String displayName,
            String description,
            Type type,
            KeyMapping key,
            BooleanSupplier enabledRead,
            Consumer<Minecraft> toggle
    ) {}

    private static final List<Tool> MUTABLE = new ArrayList<>();
    /**
     * Live read-only view of MUTABLE. Tools registered later appear in it, and nothing can be
     * added or removed through it.
     */
    public static final List<Tool> ALL = Collections.unmodifiableList(MUTABLE);

    /** Register a tool. */
    public static void register(Tool t) {
        MUTABLE.add(t);
    }

    private Tools() {}
}
