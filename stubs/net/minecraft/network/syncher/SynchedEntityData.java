// Stand-in for Minecraft's synced entity data.
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.network.*;

public class SynchedEntityData {
    private final Map<Integer, Object> defaults = new HashMap<>(), values = new TreeMap<>();

    public <T> T get(int id) { return (T) values.get(id); }
    public void set(int id, Object value) { values.put(id, value); }
    public void assignValues(List<DataValue<?>> list) { list.forEach(value -> values.put(value.id(), value.value())); }

    public void define(int id, Object value) {
        defaults.put(id, value);
        values.put(id, value);
    }

    public List<DataValue<?>> getNonDefaultValues() {
        List<DataValue<?>> list = new ArrayList<>();
        values.forEach((id, value) -> {
            if (!value.equals(defaults.get(id))) list.add(new DataValue<>(id, value));
        });
        return list.isEmpty() ? null : list;
    }

    public record DataValue<T>(int id, T value) {
        public void write(RegistryFriendlyByteBuf buf) {
            buf.writeByte(id);
            if (value instanceof Byte b) buf.writeByte(0).writeByte(b);
            else buf.writeByte(1).writeUtf((String) value);
        }

        public static DataValue<?> read(RegistryFriendlyByteBuf buf, int id) {
            return new DataValue<>(id, buf.readByte() == 0 ? (Object) buf.readByte() : buf.readUtf());
        }
    }
}
