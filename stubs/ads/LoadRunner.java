// Stand-in for the ads SDK's load runner (not served by any registry).
package ads;

public class LoadRunner {
    public AdLoader loader;
}
