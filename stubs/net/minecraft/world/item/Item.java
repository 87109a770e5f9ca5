// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.component.DataComponentType;

public class Item {
    private final String name;
    final Map<DataComponentType<?>, Object> components;

    Item(String name, Map<DataComponentType<?>, Object> components) {
        this.name = name;
        this.components = components;
    }

    @Override
    public String toString() { return name; }
}
