package unnamed;

/**
 * Integer maths.
 */
public final class MathUtil {
    /**
     * Integer.MIN_VALUE has no positive int, so abs of it stays negative.
     */
    public static int abs(int value) {
        return value < 0 ? -value : value;
    }

    /**
     * Uses plain repeated multiplication, so a negative or zero exponent gives 1 and large results
     * wrap around int.
     */
    public static int pow(int base, int exponent) {
        int result = 1;
        for (int i = 0; i < exponent; i++) {
            result *= base;
        }
        return result;
    }

    /** The integer square root (rounded down); 0 for negative values. */
    public static int sqrt(int value) {
        if (value <= 0) {
            return 0;
        }
        // The double square root can land one off for large ints; the two loops below correct it.
        // For example, 15 gives 3 and 16 gives 4.
        int root = (int) Math.sqrt(value);
        while (root * root > value) {
            root--;
        }
        while ((root + 1) * (root + 1) <= value) {
            root++;
        }
        return root;
    }

    /** The direction of (dx, dy) in degrees 0..359, with y pointing down: 0 right, 90 down, 270 up. */
    public static int angle(int dx, int dy) {
        int degrees = (int) Math.toDegrees(Math.atan2(dy, dx));
        // atan2 gives -180..180, truncated toward zero; negatives move up by 360, so -90 (up)
        // becomes 270.
        return degrees < 0 ? degrees + 360 : degrees;
    }

    /** Whether (px, py) lies in the ellipse inscribed in the rectangle (x, y, width, height). */
    public static boolean ellipseContains(int x, int y, int width, int height, int px, int py) {
        // The radii are half the sides, rounded down, so widths below 2 contain nothing. long
        // keeps the products below from overflowing int.
        long rx = width / 2;
        long ry = height / 2;
        if (rx <= 0 || ry <= 0) {
            return false;
        }
        long dx = px - (x + rx);
        long dy = py - (y + ry);
        // This is dx²/rx² + dy²/ry² <= 1 multiplied through by rx²·ry², which stays in integers.
        // For width 10 and height 6 (rx 5, ry 3), the point (5, 0) from the centre is inside: 225
        // <= 225.
        return dx * dx * ry * ry + dy * dy * rx * rx <= rx * rx * ry * ry;
    }

    /** The sine of an angle in degrees, times 1024. */
    public static int sin(int degrees) {
        // For example, sin(30) = 512 and sin(90) = 1024.
        return (int) Math.round(Math.sin(Math.toRadians(degrees)) * 1024);
    }

    /** The cosine of an angle in degrees, times 1024. */
    public static int cos(int degrees) {
        return (int) Math.round(Math.cos(Math.toRadians(degrees)) * 1024);
    }
}
