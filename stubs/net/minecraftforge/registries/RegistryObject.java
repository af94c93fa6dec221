// Stand-in for Forge's RegistryObject (Forge is not served by a registry): an entry that a
// DeferredRegister fills when registration fires.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    final String name;
    private T value;

    RegistryObject(String name) {
        this.name = name;
    }

    void set(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }
}
