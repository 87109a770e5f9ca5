// Stand-in for the host (Minecraft 26.x), not the game: written from the mod's calls, only what lets it run.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** A decoded PNG. */
public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) { this.image = image; }

    public static NativeImage read(InputStream in) throws IOException {
        byte[] bytes = in.readAllBytes();
        // Only PNG, as the game's decoder: check the signature before decoding.
        if (bytes.length < 8 || (bytes[0] & 0xFF) != 0x89 || bytes[1] != 'P' || bytes[2] != 'N' || bytes[3] != 'G')
            throw new IOException("Bad PNG");
        BufferedImage img = ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        if (img == null) throw new IOException("Bad PNG");
        return new NativeImage(img);
    }

    /**
     * Frees nothing in this stub; the game's close releases the image's native memory.
     */
    @Override
    public void close() {}
}
