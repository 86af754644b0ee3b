/*
 * Builds power and log tables once, so field multiplication and inversion become array lookups.
 * Polynomials made by monomial and the zero and one polynomials all hold this field.
 */
package math.galois;

import polynomial.GfPoly;

// Arithmetic over GF(929), with 3 as the generator of the exponent table.
public final class GaloisField {
    public static final GaloisField instance = new GaloisField();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final GfPoly onePoly;
    public final GfPoly zeroPoly;

    public GaloisField() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = x;
            // Each step multiplies by 3 modulo 929; x stays below 929, so the product stays below
            // 2787 and cannot overflow.
            x = (x * 3) % 929;
        }
        // Stops at 928 so logTable[1] stays 0 rather than 928; logTable[0] is never set because
        // zero has no logarithm.
        for (int i2 = 0; i2 < 928; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zeroPoly = new GfPoly(this, new int[]{0});
        this.onePoly = new GfPoly(this, new int[]{1});
    }

    public final GfPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zeroPoly;
        } else {
            // Index 0 holds the highest-degree coefficient, and the remaining degree entries stay
            // zero.
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new GfPoly(this, coefficients);
        }
    }

    public final int inverse(int a) {
        if (a != 0) {
            // For a = 3^k this returns 3^(928-k); for a = 3 that is expTable[927], which is 310,
            // and 3*310 = 930 ≡ 1.
            return this.expTable[(929 - this.logTable[a]) - 1];
        }
        throw new ArithmeticException();
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents repeat every 928 steps, so the sum of the logs is reduced modulo 928.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }
}
