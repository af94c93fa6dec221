// Stand-in for the game's server start and Forge's mod loader (neither is rebuilt): it loads the mods
// found beside a META-INF/mods.toml on the class path, then runs console lines until "stop".
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        // The game's log configuration prints INFO; without one, Log4j would print only errors.
        System.setProperty("log4j2.level", "INFO");
        MinecraftServer server = start();
        // The tick event is posted once per tick, where Forge posts both a start and an end phase.
        Minecraft.m_91087_().runTicks(() -> MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent()));
        CommandSourceStack console = new CommandSourceStack(server, 4, message -> System.out.println(message.getString()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.strip().equals("stop"); ) {
            String command = line.strip().replaceFirst("^/", "");
            String[] words = command.split("\\s+");
            server.execute(() -> {
                if (words[0].equals("join") && words.length == 2) {
                    ServerPlayer player = new ServerPlayer(server, words[1]);
                    server.players.add(player);
                    MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                } else if (words[0].equals("pos") && words.length == 2) {
                    server.players.stream().filter(player -> player.m_7755_().getString().equals(words[1]))
                            .forEach(player -> System.out.println(words[1] + " is at " + player.m_20182_()));
                } else if (!command.isEmpty()) {
                    try {
                        server.dispatcher.execute(command, console);
                    } catch (CommandSyntaxException e) {
                        System.out.println("Error: " + e.getMessage());
                    }
                }
            });
        }
        // Like the stop command, the end runs on the server thread after every line before it.
        server.execute(() -> System.exit(0));
    }

    /** Loads every mod as Forge does, and returns the server with the mods' commands registered. */
    public static MinecraftServer start() throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        // The mods.toml only marks where a mod's classes lie; its contents are not read, while
        // Forge reads the mod ids from it.
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        List<IEventBus> modBuses = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                ModList.get().modIds.add(mod.value());
                modBuses.add(new FMLJavaModLoadingContext(new IEventBus()).getModEventBus());
                type.getConstructor().newInstance();
            }
            // Each subscriber goes on the game bus whatever bus or side its annotation names;
            // Forge honours both.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        for (IEventBus bus : modBuses) {
            // Only blocks and items get a RegisterEvent, where Forge posts one for every registry.
            bus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
            bus.post(new RegisterEvent(ForgeRegistries.ITEMS));
            bus.post(new FMLCommonSetupEvent());
        }
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        return server;
    }
}
