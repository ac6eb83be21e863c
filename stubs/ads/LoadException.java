// Stand-in for the ads SDK's ad load failure (not served by any registry).
package ads;

public class LoadException extends Exception {
}
