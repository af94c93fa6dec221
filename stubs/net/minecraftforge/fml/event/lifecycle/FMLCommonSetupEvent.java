// Stand-in for Forge's FMLCommonSetupEvent (Forge is not served by a registry): posted on the mod bus
// after registration.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
