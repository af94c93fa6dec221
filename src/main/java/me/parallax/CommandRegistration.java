/*
 * Hooks Forge's command registration event through the static handler that @Mod.EventBusSubscriber
 * puts on the Forge bus, and hands the event's Brigadier dispatcher to
 * ParallaxScreenShaker.register so the screenshaker command tree exists, then prints a
 * confirmation.
 */
package me.parallax;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CommandRegistration {

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Call your custom command's `register` method to register the command
        ParallaxScreenShaker.register(dispatcher);
        System.out.println("ParallaxScreenShaker command registered successfully!");
    }
}
