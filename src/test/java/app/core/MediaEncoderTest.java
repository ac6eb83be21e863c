/*
 * formatDuration takes milliseconds, so 3,725,000 is 1 h 2 min 5 s. Hours are left out when zero
 * and only the seconds are padded.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaEncoderTest {

    @Test
    public void formatDurationLeavesOutZeroHoursAndPadsSeconds() {
        MediaEncoder encoder = new MediaEncoder(0);
        assertEquals("1:2:05", encoder.formatDuration(3_725_000));
        assertEquals("1:05", encoder.formatDuration(65_000));
    }
}
