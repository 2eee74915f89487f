// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.*;

public final class Component {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component translatable(String key) { return new Component(key, true); }
    public static Component literal(String text) { return new Component(text, false); }
    public Component withStyle(ChatFormatting... formats) { return this; }
    public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
