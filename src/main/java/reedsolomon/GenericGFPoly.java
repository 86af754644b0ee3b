/*
 * Represents a polynomial over a GenericGF with coefficients stored highest degree first. The
 * array is normalized so its first entry is non-zero unless the polynomial is zero. Addition XORs
 * aligned coefficients, products use the field's multiply, and new result arrays go through the
 * constructor so normalization holds. Operations on two polynomials reject an operand from a
 * different field.
 */
package reedsolomon;

public final class GenericGFPoly {

  public final GenericGF field;
  public final int[] coefficients;

  /**
   * Leading zeros are stripped, so {0,0,3,1} becomes {3,1} and an all-zero array becomes {0}. An
   * array with no leading zero is kept as the same array, not copied.
   */
  public GenericGFPoly(GenericGF field, int[] coefficients) {
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[]{0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients,
                         firstNonZero,
                         this.coefficients,
                         0,
                         this.coefficients.length);
      }
    } else {
      this.coefficients = coefficients;
    }
  }

  public final int getCoefficient(int degree) {
    // The index counts from the end, so degree 0 is the last element; a degree beyond the length
    // throws ArrayIndexOutOfBoundsException.
    return coefficients[coefficients.length - 1 - degree];
  }

  public final boolean isZero() {
    // Valid only because the constructor leaves a leading zero only in the single-element zero
    // polynomial.
    return coefficients[0] == 0;
  }

  /**
   * Addition and subtraction are the same XOR in a field of characteristic 2; a zero operand
   * returns the other polynomial unchanged.
   */
  public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
    if (!field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    if (isZero()) {
      return other;
    }
    if (other.isZero()) {
      return this;
    }

    int[] smallerCoefficients = this.coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    // The arrays are aligned at their low-degree ends. For lengths 3 and 5, lengthDiff is 2: the
    // two highest terms are copied from the longer array and the rest are XORed.
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }

    return new GenericGFPoly(field, sumDiff);
  }

  /**
   * Schoolbook product: each pair of terms adds its field product into index i+j with XOR, giving
   * aLength+bLength-1 terms.
   */
  public final GenericGFPoly multiply(GenericGFPoly other) {
    if (!field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }
    if (isZero() || other.isZero()) {
      return field.zero;
    }
    int[] aCoefficients = this.coefficients;
    int aLength = aCoefficients.length;
    int[] bCoefficients = other.coefficients;
    int bLength = bCoefficients.length;
    int[] product = new int[aLength + bLength - 1];
    for (int i = 0; i < aLength; i++) {
      int aCoeff = aCoefficients[i];
      for (int j = 0; j < bLength; j++) {
        product[i + j] ^= field.multiply(aCoeff, bCoefficients[j]);
      }
    }
    return new GenericGFPoly(field, product);
  }

  public final GenericGFPoly multiplyByScalar(int scalar) {
    if (scalar == 0) {
      return field.zero;
    }
    // Multiplying by 1 returns this same object, not a copy.
    if (scalar == 1) {
      return this;
    }
    int size = coefficients.length;
    int[] product = new int[size];
    for (int i = 0; i < size; i++) {
      product[i] = field.multiply(coefficients[i], scalar);
    }
    return new GenericGFPoly(field, product);
  }

  /**
   * Multiplies every coefficient by coefficient and leaves degree zeros at the low end, which
   * shifts the polynomial up; {c1,c0} with degree 2 and coefficient k becomes {k*c1,k*c0,0,0}.
   */
  public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return field.zero;
    }
    int size = coefficients.length;
    int[] product = new int[size + degree];
    for (int i = 0; i < size; i++) {
      product[i] = field.multiply(coefficients[i], coefficient);
    }
    return new GenericGFPoly(field, product);
  }

  @Override
  public final String toString() {
    // Terms are written from the highest degree down, with coefficients shown as powers of a via
    // logTable. A coefficient whose log is 5 at degree 2 prints as a^5x^2, and a coefficient of 1
    // above degree 0 prints only the x part.
    StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
    for (int degree = coefficients.length - 1; degree >= 0; degree--) {
      int coefficient = getCoefficient(degree);
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else {
          if (result.length() > 0) {
            result.append(" + ");
          }
        }
        if (degree == 0 || coefficient != 1) {

          if (coefficient == 0) {
            throw new IllegalArgumentException();
          }
          int alphaPower = field.logTable[coefficient];

          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }

  /**
   * Zero yields the constant term and one yields the XOR of all coefficients; any other point uses
   * Horner's rule from the highest coefficient down.
   */
  public final int evaluateAt(int a) {
    if (a == 0) {
      return getCoefficient(0);
    }
    int[] coefficients = this.coefficients;
    int size = coefficients.length;
    if (a == 1) {
      int result = 0;
      for (int coefficient : coefficients) {
        result ^= coefficient;
      }
      return result;
    }
    // For {c2,c1,c0}, the loop computes (c2*a ^ c1)*a ^ c0.
    int result = coefficients[0];
    for (int i = 1; i < size; i++) {
      result = field.multiply(a, result) ^ coefficients[i];
    }
    return result;
  }

}
