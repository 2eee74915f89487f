// Stand-in for NeoForge (FML).
package net.neoforged.fml;

import java.io.*;
import java.nio.file.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public record ModContainer(String modId) {
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = Path.of(System.getProperty("gameDir", "."), "config", modId + "-" + type.name().toLowerCase() + ".toml");
        try {
            // Reads the file at once and skips a missing one, unlike NeoForge, which loads configs
            // later and writes defaults when absent.
            if (Files.exists(file)) spec.load(Files.readAllLines(file));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
