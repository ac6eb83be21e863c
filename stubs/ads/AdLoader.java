// Stand-in for the ads SDK's ad loader (not served by any registry).
package ads;

public interface AdLoader {
    void load(RequestInfo requestInfo, ResponseInfo responseInfo, ResultListener resultListener) throws LoadException;
}
