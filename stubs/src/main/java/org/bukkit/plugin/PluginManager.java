// Stand-in for the Bukkit API: keeps the registered event handlers and calls them.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Unlike Bukkit, non-public handlers are missed and priority is ignored, so handlers run
        // in registration order.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Object[] {listener, method});
            }
        }
    }

    public void callEvent(BlockBreakEvent event) throws Exception {
        for (Object[] handler : handlers) {
            Method method = (Method) handler[1];
            boolean skip = method.getAnnotation(EventHandler.class).ignoreCancelled() && event.isCancelled();
            if (method.getParameterTypes()[0].isInstance(event) && !skip) {
                method.invoke(handler[0], event);
            }
        }
    }
}
