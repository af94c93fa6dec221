package me.parallax;

import com.mojang.logging.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * Mod entry point. It registers the example block and its item, and subscribes a PlayerJoinLogger
 * to Forge events such as player login.
 */
@Mod(parallaxlib.MODID)
public class parallaxlib {
    // Basic mod ID and logger
    public static final String MODID = "parallaxlib";
    private static final Logger LOGGER = LogUtils.getLogger();

    // Registries
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * Both registers are filled only after they are attached to the mod event bus in the
     * constructor.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    // Blocks and items
    public static final RegistryObject<Block> EXAMPLE_BLOCK =
            BLOCKS.register("example_block", () -> new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_)));
    /**
     * The supplier runs during item registration, after blocks are registered, so
     * EXAMPLE_BLOCK.get() has a value by then.
     */
    public static final RegistryObject<Item> EXAMPLE_BLOCK_ITEM =
            ITEMS.register("example_block", () -> new BlockItem(EXAMPLE_BLOCK.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40749_)));

    public parallaxlib() {
        // Register mod events and Forge events
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // commonSetup listens on the mod bus, while PlayerJoinLogger.onPlayerJoin reaches the Forge
        // bus through the register call below.
        modEventBus.addListener(this::commonSetup);

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);

        // A PlayerJoinLogger instance is registered, not the class, so its non-static
        // @SubscribeEvent method is the one picked up.
        MinecraftForge.EVENT_BUS.register(new PlayerJoinLogger());
    }

    // Common setup tasks
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));
    }

    // Method to get the player's information (name, health, food, effects, inventory)
    public static Map<String, Object> getPlayerInfo() {
        Map<String, Object> playerInfo = new HashMap<>();
        // This reads the client-side Minecraft instance, so it describes only the local player and
        // belongs on the client.
        Minecraft minecraft = Minecraft.m_91087_();  // Get the Minecraft instance

        // When f_91074_ is null, fixed placeholders are returned. Health is then Integer 0, while
        // the other branch stores what m_21223_() returns, so readers should treat "health" as a
        // Number.
        if (minecraft.f_91074_ != null) {
            // Player name
            playerInfo.put("name", minecraft.f_91074_.m_7755_().getString());

            // Player health
            playerInfo.put("health", minecraft.f_91074_.m_21223_());

            // Player food level
            playerInfo.put("food", minecraft.f_91074_.m_36324_().m_38702_());

            // Effects (e.g., Speed, Strength)
            StringBuilder effects = new StringBuilder();
            minecraft.f_91074_.m_21220_().forEach(effect -> {
                // Integer division drops partial seconds. For example, 1850 ticks give 92 s, shown
                // as "1m 32s", and 1190 ticks give 59 s, shown as "59s".
                int seconds = effect.m_19557_() / 20; // Convert ticks to seconds
                String timeDisplay = seconds >= 60 ? (seconds / 60) + "m " + (seconds % 60) + "s" : seconds + "s";
                // Each entry ends with ", ", so a non-empty list keeps a trailing separator.
                effects.append(effect.m_19544_().m_19481_())
                        .append(" (Level ").append(effect.m_19564_() + 1) // Adding 1 so amplifier 0 shows as level 1
                        .append(", Time Left: ").append(timeDisplay).append("), ");
            });
            // An empty builder means no effects and gives "None" instead of an empty string.
            playerInfo.put("effects", effects.length() > 0 ? effects.toString() : "None");

            // Inventory
            StringBuilder inventory = new StringBuilder();
            // Empty slots are skipped but the index keeps counting, so slot numbers can have gaps.
            for (int i = 0; i < minecraft.f_91074_.m_150109_().m_6643_(); ++i) {
                ItemStack stack = minecraft.f_91074_.m_150109_().m_8020_(i);
                if (!stack.m_41619_()) {
                    inventory.append("Slot ").append(i).append(": ")
                            .append(stack.m_41613_()).append("x ")
                            .append(stack.m_41720_().m_5524_()).append(", ");
                }
            }
            playerInfo.put("inventory", inventory.length() > 0 ? inventory.toString() : "Empty");

        } else {
            // Return placeholder values if no player data is available
            playerInfo.put("name", "Unknown Player");
            playerInfo.put("health", 0);
            playerInfo.put("food", 0);
            playerInfo.put("effects", "None");
            playerInfo.put("inventory", "Empty");
        }

        return playerInfo;
    }

    // Event that fires when a player logs in
    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        LOGGER.info("Player {} joined, gathering real stats in a few seconds...", player.m_7755_().getString());

        // Execute on the main server thread 3 seconds later, without blocking it meanwhile
        CompletableFuture.runAsync(() -> {
            // Retrieve player stats
            float playerHealth = player.m_21223_();
            int playerFood = player.m_36324_().m_38702_();
            String playerName = player.m_7755_().getString();

            // Active Effects
            StringBuilder effects = new StringBuilder();
            player.m_21220_().forEach(effect -> {
                // Same conversion as getPlayerInfo, so 2400 ticks give 120 s, shown as "2m 0s".
                int seconds = effect.m_19557_() / 20; // Convert ticks to seconds
                String timeDisplay = seconds >= 60 ? (seconds / 60) + "m " + (seconds % 60) + "s" : seconds + "s";
                effects.append(effect.m_19544_().m_19481_())
                        .append(" (Level ").append(effect.m_19564_() + 1) // Adding 1 so amplifier 0 shows as level 1
                        .append(", Time Left: ").append(timeDisplay).append("), ");
            });
            String effectList = effects.length() > 0 ? effects.toString() : "None";

            // Inventory
            StringBuilder inventory = new StringBuilder();
            // As in getPlayerInfo, empty slots are skipped and the slot numbers shown can have
            // gaps.
            for (int i = 0; i < player.m_150109_().m_6643_(); ++i) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (!stack.m_41619_()) {
                    inventory.append("Slot ").append(i).append(": ")
                            .append(stack.m_41613_()).append("x ")
                            .append(stack.m_41720_().m_5524_()).append(", ");
                }
            }
            String inventoryList = inventory.length() > 0 ? inventory.toString() : "Empty";

            // Log player details
            LOGGER.info("Player Loaded: Name = {}, Health = {}, Food = {}", playerName, playerHealth, playerFood);
            LOGGER.info("Active Effects: {}", effectList);
            LOGGER.info("Inventory: {}", inventoryList);
        }, CompletableFuture.delayedExecutor(3L, TimeUnit.SECONDS, player.m_20194_()));
    }
}
