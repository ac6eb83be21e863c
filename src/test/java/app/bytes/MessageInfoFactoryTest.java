/*
 * Checks that MessageInfoFactory supports Message and returns whatever Message's n method gives
 * for code 3. It refuses String, and asking for String's info throws IllegalArgumentException.
 */
package app.bytes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.ec;

import org.junit.Test;

public class MessageInfoFactoryTest {
    /**
     * The single shared instance lets assertSame prove that the factory's result came from
     * Message.n.
     */
    static final MessageSchemaInfo INFO = new MessageSchemaInfo() { };

    public static class Message extends ec {
        @Override
        public Object n(int method, Object arg0, Object arg1) {
            return method == 3 ? INFO : null;
        }
    }

    @Test
    public void givesInfoOnlyForMessageTypes() {
        MessageInfoFactory factory = MessageInfoFactory.instance;
        assertTrue(factory.isSupported(Message.class));
        assertSame(INFO, factory.messageInfoFor(Message.class));
        assertFalse(factory.isSupported(String.class));
        assertThrows(IllegalArgumentException.class, () -> factory.messageInfoFor(String.class));
    }
}
