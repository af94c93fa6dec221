/*
 * Attaches a log appender before the server starts, so the lines logged during mod setup are
 * captured too, then starts the server in a static initializer. Tests trigger this by touching
 * SERVER or LOG. player adds a named player to the server's player list.
 */
package me.parallax;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;

/**
 * Loads the mod once for all tests, through the stand-in server's start, and keeps every logged
 * message.
 */
final class TestServer {
    /**
     * A thread-safe list, because log events may arrive on other threads while tests read it.
     */
    static final List<String> LOG = new CopyOnWriteArrayList<>();
    static final MinecraftServer SERVER;

    static {
        LoggerContext context = (LoggerContext) LogManager.getContext(false);
        AbstractAppender appender = new AbstractAppender("TestLog", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                LOG.add(event.getMessage().getFormattedMessage());
            }
        };
        appender.start();
        context.getConfiguration().getRootLogger().addAppender(appender, null, null);
        context.updateLoggers();
        try {
            SERVER = Main.start();
        } catch (Exception e) {
            // After a failed start, every later use of this class throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A player now in the server's world. */
    static ServerPlayer player(String name) {
        ServerPlayer player = new ServerPlayer(SERVER, name);
        SERVER.players.add(player);
        return player;
    }
}
