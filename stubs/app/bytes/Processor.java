// Stand-in for the ads SDK's processor interface (not served by any registry).
package app.bytes;

public interface Processor {
}
