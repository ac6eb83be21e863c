// Stand-in for the ads SDK's signal parser source (not served by any registry).
package app.bytes;

import java.util.Arrays;

public class ParserFactory extends ConstantSource<Object> {
    public ParserFactory(Object... from) {
        super(Arrays.asList(from));
    }

    public static ParserFactory forOptions(Object... from) {
        return new ParserFactory(from);
    }

    public static ParserFactory forAdapter(Object... from) {
        return new ParserFactory(from);
    }

    public static ParserFactory forRequest(Object... from) {
        return new ParserFactory(from);
    }

    public static ParserFactory forRequestDetails(Object... from) {
        return new ParserFactory(from);
    }
}
