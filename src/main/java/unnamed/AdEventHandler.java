/*
 * Casts each handled object to AdEvent and passes it to AdManager.onAdEvent.
 */
package unnamed;

public class AdEventHandler implements EventHandler {
    @Override
    public void handle(Object o) {
        AdManager.onAdEvent((AdEvent)o);
    }
}
