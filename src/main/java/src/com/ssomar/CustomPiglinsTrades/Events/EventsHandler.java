/*
 * Registers a new PiglinsEvent listener with the server's plugin manager on each setup call, and
 * getInstance creates the single shared instance on first use.
 */
package src.com.ssomar.CustomPiglinsTrades.Events;

import src.com.ssomar.CustomPiglinsTrades.CustomPiglinsTrades;

/**
 * Singleton that registers the plugin's listeners with the server.
 */
public class EventsHandler {

    private static EventsHandler instance;

    public void setup(CustomPiglinsTrades main) {
        main.getServer().getPluginManager().registerEvents(new PiglinsEvent(), main);
    }

    public static EventsHandler getInstance() {
        if (instance == null) instance = new EventsHandler();
        return instance;
    }
}
