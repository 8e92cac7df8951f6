/*
 * Provides modular arithmetic over the prime 929. The constructor fills an exponent table with
 * successive powers of 3 and a logarithm table that inverts it. Multiply and inverse then work by
 * adding or negating logarithms modulo 928. The shared instance and the zero and one values are
 * built once from those tables.
 */
package app.crypto.gf929;

import colors.ColorValues;

/**
 * Arithmetic over GF(929), using exponent and logarithm tables built from powers of 3.
 */
public final class Gf929Field {

    private static final int ORDER = 929; // field modulus

    public final int[] expTable = new int[ORDER];
    public final int[] logTable = new int[ORDER];

    public final ColorValues zero;
    public final ColorValues one;

    public Gf929Field() {
        int value = 1;
        for (int i = 0; i < ORDER; i++) {
            expTable[i] = value;
            value = (value * 3) % ORDER;
        }
        // Stopping at 927 keeps every stored logarithm in 0..927. expTable[928] is 3^928 mod 929,
        // which is 1 by Fermat's little theorem, so inverse(1) reads index 928 - 0 and returns 1.
        for (int i = 0; i < ORDER - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new ColorValues(this, new int[]{0});
        one = new ColorValues(this, new int[]{1});
    }

    public static final Gf929Field instance = new Gf929Field();

    public int add(int a, int b) {
        return (a + b) % ORDER;
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) return 0;
        return expTable[(logTable[a] + logTable[b]) % (ORDER - 1)];
    }

    public int inverse(int a) {
        if (a == 0) throw new ArithmeticException();
        return expTable[(ORDER - 1) - logTable[a]];
    }
}
