// Stand-in for Forge's registry (Forge is not served by a registry): maps keys to values both ways.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Iterable<V> {
    private final Map<ResourceLocation, V> values = new ConcurrentHashMap<>();
    private final Map<V, ResourceLocation> keys = new ConcurrentHashMap<>();
    /** What getValue answers for an unknown key; null where the registry has no default. */
    private final ResourceLocation defaultKey;

    ForgeRegistry(String defaultKey) {
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    public <T extends V> T register(ResourceLocation key, T value) {
        values.put(key, value);
        keys.put(value, key);
        return value;
    }

    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    public V getValue(ResourceLocation key) {
        V value = values.get(key);
        return value != null || defaultKey == null ? value : values.get(defaultKey);
    }

    @Override
    public Iterator<V> iterator() {
        return values.values().iterator();
    }
}
