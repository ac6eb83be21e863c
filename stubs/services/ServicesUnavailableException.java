// Stand-in for the services SDK's services-unavailable failure (not served by any registry).
package services;

public class ServicesUnavailableException extends Exception {
    public ServicesUnavailableException(String message) {
        super(message);
    }
}
