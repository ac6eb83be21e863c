// Stand-in for the ads SDK's signal component builder (not served by any registry).
package app.bytes;

public class SignalComponentBuilder {
    public Object appComponent;
    public Object configuration;
    public Object signalModule;
}
