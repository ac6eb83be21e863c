// Stand-in for the ads SDK's ad configuration (not served by any registry).
package ads;

public class AdConfiguration {
}
