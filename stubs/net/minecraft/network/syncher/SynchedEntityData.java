// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.network.*;

public class SynchedEntityData {
    Map<Integer, String> values = new TreeMap<>();
    /**
     * Keyed by plain int and stores only strings; Minecraft uses typed EntityDataAccessor keys.
     */
    public String get(int id) { return values.getOrDefault(id, ""); }
    public void set(int id, String value) { values.put(id, value); }
    public void assignValues(List<DataValue<?>> list) { list.forEach(value -> set(value.id(), (String) value.value())); }
    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> list = new ArrayList<>();
        values.forEach((id, value) -> { if (!value.isEmpty()) list.add(new DataValue<>(id, value)); });
        return list.isEmpty() ? null : list;
    }
    public record DataValue<T>(int id, T value) {
        public void write(RegistryFriendlyByteBuf buf) { buf.writeByte(id); buf.writeUtf((String) value); }
        public static DataValue<?> read(RegistryFriendlyByteBuf buf, int id) { return new DataValue<>(id, buf.readUtf()); }
    }
}
