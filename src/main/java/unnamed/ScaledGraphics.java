/*
 * Draws through a MIDP Graphics held in the public graphics field, multiplying logical coordinates
 * and sizes by the static scale before each call so callers can work in unscaled units. The
 * graphics field must be set before any drawing method runs, and scale is shared by every instance
 * and by the static image-size helpers. Reads go the other way: the origin getters and
 * getScaledWidth/Height divide device values by scale, while the clip getters return device values
 * unchanged. fillRect with a colour argument leaves that colour set on the wrapped Graphics for
 * later fills.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Wraps a Graphics and multiplies the given coordinates and sizes by a global scale.
 */
public final class ScaledGraphics {
	/**
	 * Device pixels per logical unit; starting at 1 means drawing passes through unchanged, and
	 * the dividing getters need it non-zero.
	 */
	public static int scale;
	public Graphics graphics;

	static {
		scale = 1;
	}

	public ScaledGraphics() {
	}

	/**
	 * The arc is always drawn from 0 to 360 degrees, so a full ellipse is filled; at scale 2, (3,
	 * 4, 10, 10) fills a 20 by 20 box at (6, 8).
	 */
	public void fillCircle(int x, int y, int width, int height, int startAngle, int arcAngle) {
		int scaledX = x * scale;
		int scaledY = y * scale;
		int scaledWidth = width * scale;
		int scaledHeight = height * scale;
		this.graphics.fillArc(scaledX, scaledY, scaledWidth, scaledHeight, 0, 360);
	}

	public void drawImage(Image image, int x, int y, int anchor) {
		if (image != null) {
			int scaledX = x * scale;
			int scaledY = y * scale;
			this.graphics.drawImage(image, scaledX, scaledY, anchor);
		}

	}

	/**
	 * The float position is scaled, then truncated toward zero: at scale 3, x 1.5 becomes 4.
	 */
	public void drawImage(Image image, float x, float y, int anchor) {
		if (image != null) {
			int scaledX = (int) (x * (float) scale);
			int scaledY = (int) (y * (float) scale);
			this.graphics.drawImage(image, scaledX, scaledY, anchor);
		}

	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		int scaledX1 = x1 * scale;
		int scaledY1 = y1 * scale;
		int scaledX2 = x2 * scale;
		int scaledY2 = y2 * scale;
		this.graphics.drawLine(scaledX1, scaledY1, scaledX2, scaledY2);
	}

	public void fillRect(int x, int y, int width, int height, int color) {
		int scaledX = x * scale;
		int scaledY = y * scale;
		int scaledWidth = width * scale;
		int scaledHeight = height * scale;
		this.graphics.setColor(color);
		this.graphics.fillRect(scaledX, scaledY, scaledWidth, scaledHeight);
	}

	public void fillRect(int x, int y, int width, int height) {
		this.fillScaledRect(x, y, width, height);
	}

	/** Fills the rectangle in black. */
	public void clear(int x, int y, int width, int height) {
		this.fillRect(x, y, width, height, 0);
	}

	/**
	 * The outline is four filled one-unit strips, so at scale 2 each edge is two device pixels
	 * thick; the bottom strip is one unit wider to cover the corner at (x + width, y + height).
	 */
	public void drawRect(int x, int y, int width, int height) {
		this.fillScaledRect(x, y, 1, height);
		this.fillScaledRect(x + width, y, 1, height);
		this.fillScaledRect(x, y, width, 1);
		this.fillScaledRect(x, y + height, width + 1, 1);
	}

	/**
	 * The source rectangle is scaled too, so the image is read at device resolution: at scale 2,
	 * srcX 5 with width 8 reads device columns 10 to 25.
	 */
	public void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
		if (image != null) {
			int scaledX = x * scale;
			int scaledY = y * scale;
			int scaledSrcX = srcX * scale;
			int scaledSrcY = srcY * scale;
			int scaledWidth = width * scale;
			int scaledHeight = height * scale;
			this.graphics.drawRegion(image, scaledSrcX, scaledSrcY, scaledWidth, scaledHeight, transform, scaledX, scaledY, anchor);
		}

	}

	public void drawRegionAt(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
		if (image != null) {
			this.drawRegion(image, srcX, srcY, width, height, transform, x, y, anchor);
		}

	}

	/**
	 * Counts come from the logical image size plus one to cover a partial last tile: width 100
	 * with a 64-pixel image at scale 2 gives 100 / 32 + 1 = 4 columns, placed at column times 32
	 * without further scaling.
	 */
	public void tileImage(Image image, int x, int y, int width, int height) {
		for (int column = 0; column < width / getScaledWidth(image) + 1; ++column) {
			for (int row = 0; row < height / getScaledHeight(image) + 1; ++row) {
				this.graphics.drawImage(image, 0 + column * getScaledWidth(image), 0 + row * getScaledHeight(image), 0);
			}
		}

	}

	/**
	 * Returns the colour with each channel reduced to 40%, fully opaque; the factor and base arguments are not used.
	 */
	public static int blendColor(float factor, int base, int color) {
		Log.log("blend color");

		float r = (color >> 16) & 0xFF;
		float g = (color >> 8) & 0xFF;
		float b = color & 0xFF;
		float f = 0.4F;
		float scaledR = r * f;
		float scaledG = g * f;
		float scaledB = b * f;
		if (scaledR > 255.0F) {
			scaledR = 255.0F;
		}

		if (scaledR < 0.0F) {
			scaledR = 0.0F;
		}

		if (scaledG > 255.0F) {
			scaledG = 255.0F;
		}

		if (scaledG < 0.0F) {
			scaledG = 0.0F;
		}

		if (scaledB < 0.0F) {
			scaledB = 0.0F;
		}

		if (scaledB > 255.0F) {
			scaledB = 255.0F;
		}

		// Alpha is forced to 0xFF and each channel is truncated after the 0.4 factor, so 0x808080
		// becomes 51 in each channel.
		color = -16777216;
		color |= (int) scaledR << 16;
		color |= (int) scaledG << 8;
		color |= (int) scaledB & 255;
		return color;
	}

	public void fillScaledRect(int x, int y, int width, int height) {
		int scaledX = x * scale;
		int scaledY = y * scale;
		int scaledWidth = width * scale;
		int scaledHeight = height * scale;
		this.graphics.fillRect(scaledX, scaledY, scaledWidth, scaledHeight);
	}

	/**
	 * Integer division: a translation of 5 at scale 2 reports 2.
	 */
	public final int getOriginX() {
		return this.graphics.getTranslateX() / scale;
	}

	public final int getOriginY() {
		return this.graphics.getTranslateY() / scale;
	}

	public void setClip(int x, int y, int width, int height) {
		int scaledX = x * scale;
		int scaledY = y * scale;
		int scaledWidth = width * scale;
		int scaledHeight = height * scale;
		this.graphics.setClip(scaledX, scaledY, scaledWidth, scaledHeight);
	}

	/**
	 * Clip values are in device pixels, not divided by scale.
	 */
	public final int getClipX() {
		return this.graphics.getClipX();
	}

	public final int getClipY() {
		return this.graphics.getClipY();
	}

	public final int getClipWidth() {
		return this.graphics.getClipWidth();
	}

	public final int getClipHeight() {
		return this.graphics.getClipHeight();
	}

	public void setColor(int color) {
		this.graphics.setColor(color);
	}

	public void translate(int x, int y) {
		x *= scale;
		y *= scale;
		this.graphics.translate(x, y);
	}

	/**
	 * Integer division floors, so a 33-pixel-wide image at scale 2 reports 16.
	 */
	public static int getScaledWidth(Image image) {
		return image.getWidth() / scale;
	}

	public static int getScaledHeight(Image image) {
		return image.getHeight() / scale;
	}

	public static int getWidth(Image image) {
		return image.getWidth();
	}

	public static int getHeight(Image image) {
		return image.getHeight();
	}

	/** The x shift that centres an image (drawn with a centre anchor) in a cell it starts. */
	public static int getX(Image image) {
		// A 64-pixel-wide image at scale 2 gives 16.
		return getScaledWidth(image) / 2;
	}

}
