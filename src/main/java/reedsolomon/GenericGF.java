/*
 * Builds exponent and logarithm tables for a binary extension field of the given size, so that
 * multiplication and inversion become table lookups. Polynomials over the field share these tables
 * through zero, one and buildMonomial.
 */
package reedsolomon;

public final class GenericGF {

  public static final GenericGF GF4096 = new GenericGF(0x1069, 4096, 1);
  public static final GenericGF GF1024 = new GenericGF(0x409, 1024, 1);
  public static final GenericGF GF64 = new GenericGF(0x43, 64, 1);
  public static final GenericGF GF16 = new GenericGF(0x13, 16, 1);
  public static final GenericGF GF256NoB0 = new GenericGF(0x11D, 256, 0);
  public static final GenericGF GF256 = new GenericGF(0x12D, 256, 1);
  public static final GenericGF GF256Default = GF256;
  public static final GenericGF GF64Default = GF64;

  public final int[] expTable;
  public final int[] logTable;
  public final GenericGFPoly zero;
  public final GenericGFPoly one;
  public final int size;
  public final int primitive;
  public final int generatorBase;

  public GenericGF(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      // Once the doubled value reaches size, XOR with primitive reduces it and the mask keeps it
      // below size.
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // Only the first size-1 powers are logged; logTable[0] keeps its default of 0.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    zero = new GenericGFPoly(this, new int[]{0});
    one = new GenericGFPoly(this, new int[]{1});
  }

  /**
   * The coefficient goes to index 0, the highest degree, and all other entries stay zero.
   */
  public final GenericGFPoly buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zero;
    }
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GenericGFPoly(this, coefficients);
  }

  public final int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // The inverse of alpha^k is alpha^(size-1-k); in a field of size 256, an element whose log is
    // 3 maps to expTable[252].
    return expTable[size - logTable[a] - 1];
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Logs add modulo size-1; with size 256, logs 200 and 100 give expTable[45].
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public final String  toString() {
    return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
  }

}
