package net.selsara.mod.touch;

/** One finger's touch, in coordinates normalised to the screen (0..1 on each axis). */
public record TouchEvent(int fingerId, float normalizedX, float normalizedY) {}
