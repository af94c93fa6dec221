// Stand-in for Forge's ModList (Forge is not served by a registry): the ids of the loaded mods.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    public final Set<String> modIds = ConcurrentHashMap.newKeySet();

    private ModList() {
        modIds.add("minecraft");
        modIds.add("forge");
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
