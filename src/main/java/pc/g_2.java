/*
 * Static helpers that forward every call unchanged to the same-named method of i_2. They cover
 * pairs of floats, ints and longs, one call taking three ints, and calls that return d_2 or f_2.
 */
package pc;

public abstract class g_2 extends i_2 {
    public static float b(float x, float y) {
        return i_2.b(x, y);
    }

    public static int c(int x, int y) {
        return i_2.c(x, y);
    }

    public static long d(long x, long y) {
        return i_2.d(x, y);
    }

    public static float e(float x, float y) {
        return i_2.e(x, y);
    }

    public static int f(int x, int y) {
        return i_2.f(x, y);
    }

    public static long g(long x, long y) {
        return i_2.g(x, y);
    }

    public static int h(int x, int y, int z) {
        return i_2.h(x, y, z);
    }

    public static d_2 i(int x, int y) {
        return i_2.i(x, y);
    }

    public static d_2 j(d_2 range, int n) {
        return i_2.j(range, n);
    }

    public static f_2 k(int x, int y) {
        return i_2.k(x, y);
    }
}
