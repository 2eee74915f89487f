// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
    Map<String, IntValue> values = new HashMap<>();
    public void load(List<String> lines) {
        for (String line : lines) {
            String[] kv = line.split("=");
            if (kv.length == 2 && values.containsKey(kv[0].trim())) values.get(kv[0].trim()).value = Integer.parseInt(kv[1].trim());
        }
    }
    public static class Builder {
        ModConfigSpec spec = new ModConfigSpec();
        public Builder comment(String comment) { return this; }
        /**
         * Min and max go unchecked here; NeoForge corrects values outside the range.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return spec.values.computeIfAbsent(path, p -> new IntValue(defaultValue)); }
        public ModConfigSpec build() { return spec; }
    }
    public static class IntValue {
        int value;
        IntValue(int value) { this.value = value; }
        public Integer get() { return value; }
    }
}
