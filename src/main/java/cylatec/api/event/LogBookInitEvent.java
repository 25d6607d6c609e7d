/*
 * Event that gives its listeners the same map object passed to its constructor.
 */
package cylatec.api.event;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.Map;

public class LogBookInitEvent extends Event {
    public final Map<String, Object> map;

    public LogBookInitEvent(Map<String, Object> map) {
        this.map = map;
    }
}
