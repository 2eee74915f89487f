// Stand-in for NeoForge's config spec.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
    private final Map<String, IntValue> values;

    private ModConfigSpec(Map<String, IntValue> values) { this.values = values; }

    public void load(List<String> lines) {
        for (String line : lines) {
            String[] kv = line.split("=", 2);
            IntValue value = kv.length == 2 ? values.get(kv[0].trim()) : null;
            if (value != null) value.value = Math.max(value.min, Math.min(value.max, Integer.parseInt(kv[1].trim())));
        }
    }

    public static class Builder {
        private final Map<String, IntValue> values = new HashMap<>();

        public Builder comment(String comment) { return this; }
        public ModConfigSpec build() { return new ModConfigSpec(values); }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue, min, max);
            values.put(path, value);
            return value;
        }
    }

    public static class IntValue {
        private final int min, max;
        private int value;

        IntValue(int value, int min, int max) {
            this.value = value;
            this.min = min;
            this.max = max;
        }

        public Integer get() { return value; }
    }
}
