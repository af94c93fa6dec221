package me.parallax;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemIDGet {

    // Get full item ID as "namespace:path" for a given ItemStack
    public static String getId(ItemStack itemStack) {
        // The text "null" is returned rather than a null reference; "unknown" marks an item that
        // has no registry key.
        if (itemStack == null || itemStack.m_41619_()) {
            return "null";
        }

        Item item = itemStack.m_41720_();
        ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(item);

        return registryName != null ? registryName.toString() : "unknown";
    }

    // Get full item ID as "namespace:path" for a given item name (e.g., "minecraft:stone")
    public static String getId(String itemName) {
        // Null or empty input is answered before parsing. Other names are parsed as a
        // ResourceLocation, so "stone" reads as "minecraft:stone", and characters not allowed
        // there throw.
        if (itemName == null || itemName.isEmpty()) {
            return "null";
        }

        // Retrieve the item from the registry based on the item name
        ResourceLocation itemResourceLocation = new ResourceLocation(itemName);
        Item item = ForgeRegistries.ITEMS.getValue(itemResourceLocation);

        // Convert the item to an ItemStack and read its item back
        ItemStack itemStack = new ItemStack(item);

        ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(itemStack.m_41720_());

        return registryName != null ? registryName.toString() : "unknown";
    }

    // Get namespace for a given ItemStack
    public static String getNamespace(ItemStack itemStack) {
        if (itemStack == null || itemStack.m_41619_()) return "null";

        Item item = itemStack.m_41720_();
        ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(item);

        return registryName != null ? registryName.m_135827_() : "unknown";
    }

    // Get path for a given ItemStack
    public static String getPath(ItemStack itemStack) {
        if (itemStack == null || itemStack.m_41619_()) return "null";

        Item item = itemStack.m_41720_();
        ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(item);

        return registryName != null ? registryName.m_135815_() : "unknown";
    }

    // Check if a mod with the given mod ID is loaded
    public static boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);  // Check if the mod is loaded
    }
}
