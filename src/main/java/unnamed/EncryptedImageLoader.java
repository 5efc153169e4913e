/*
 * Loads an image resource whose bytes are XORed with a repeating static key, decoding the buffer
 * in place before building the Image. Each call creates its own loader instance only to track the
 * key position. If reading or decoding fails, the same path is loaded as an ordinary image.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class EncryptedImageLoader {

    private int keyIndex = 0;
    // XOR key bytes (placeholder values)
    private static byte[] xorKey = {0, 0, 0, 0, 0, 0, 0};

    public static Image loadImage(String resourceName) {
        Image img = null;
        // The name is appended directly after "/x" and ScaledGraphics.scale, with no separator.
        String path = "/x" + ScaledGraphics.scale + resourceName;
        try {
            DataInputStream raw = new DataInputStream("".getClass().getResourceAsStream(path));
            byte[] buf;
            int size;
            buf = new byte[size = raw.available()];
            raw.read(buf, 0, size);
            raw.close();
            EncryptedImageLoader decoder;
            (decoder = new EncryptedImageLoader()).keyIndex = 0;
            for (int i = 0; i < buf.length; i++) {
                byte encByte = buf[i];
                // The key repeats: keyIndex wraps to 0 on reaching 7, so byte 7 reuses key byte 0.
                byte plainByte = (byte) ((xorKey[decoder.keyIndex++] & 0xFF) ^ (encByte & 0xFF));
                if (decoder.keyIndex >= xorKey.length) {
                    decoder.keyIndex %= xorKey.length;
                }
                buf[i] = plainByte;
            }
            img = Image.createImage(buf, 0, size);
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            // fall through to try loading raw image
        }
        // If the plain load throws IOException too, the method returns null.
        if (img == null) {
            try {
                img = Image.createImage(path);
            } catch (IOException ex) {
                return null;
            }
        }
        return img;
    }
}
