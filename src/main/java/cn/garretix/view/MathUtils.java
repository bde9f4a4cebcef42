/*
 * Static helpers for Euclidean distance, integer summing and rounding floats to ints.
 */
package cn.garretix.view;

public final class MathUtils {
    private MathUtils() {
    }

    public static float distance(float aX, float aY, float bX, float bY) {
        float dx = aX - bX;
        float dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * An empty array gives 0.
     */
    public static int sum(int[] array) {
        int result = 0;
        for (int x : array) {
            result += x;
        }
        return result;
    }

    public static float distance(int aX, int aY, int bX, int bY) {
        int dx = aX - bX;
        int dy = aY - bY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static int round(float x) {
        // Rounds half away from zero, since the cast truncates toward zero: 2.5 gives 3, -2.5
        // gives -3.
        return (int) (x + (x < 0 ? -0.5f : 0.5f));
    }
}
