// Stand-in for Forge's TickEvent (Forge is not served by a registry): posted on every game tick.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
    }
}
