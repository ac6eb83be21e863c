/*
 * Checks that scale multiplies before dividing, giving 8 for these arguments, and throws on a zero
 * divisor.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ScaleMathTest {

    @Test
    public void multipliesBeforeDividingAndRefusesZeroDivisor() {
        assertEquals(8, ScaleMath.scale(3, 5, 2, 1));
        assertThrows(ArithmeticException.class, () -> ScaleMath.scale(3, 5, 0, 1));
    }
}
