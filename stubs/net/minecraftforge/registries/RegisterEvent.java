// Stand-in for Forge's RegisterEvent (Forge is not served by a registry): posted on each mod bus once
// for each registry, blocks before items.
package net.minecraftforge.registries;

public class RegisterEvent {
    private final ForgeRegistry<?> registry;

    public RegisterEvent(ForgeRegistry<?> registry) {
        this.registry = registry;
    }

    public ForgeRegistry<?> getRegistry() {
        return registry;
    }
}
