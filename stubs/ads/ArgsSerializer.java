// Stand-in for the ads SDK's javascript argument serializer (not served by any registry).
package ads;

public interface ArgsSerializer {
    Object serialize(Object args) throws Exception;
}
