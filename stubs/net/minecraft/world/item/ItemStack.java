// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    Item item;
    Component name;
    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == null; }
    public boolean is(Item other) { return item == other; }
    public boolean is(Supplier<? extends Item> holder) { return is(holder.get()); }
    /**
     * Stores every value as the name, whatever the component type; Minecraft keeps each component
     * under its own type.
     */
    public <T> void set(DataComponentType<T> type, T value) { name = (Component) value; }
    public String toString() { return BuiltInRegistries.ITEM.getKey(item) + (name == null ? "" : " named " + name.getString()); }
    public static ItemStack parseOptional(CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.tryParse(tag.getString("id")));
        return item == null ? EMPTY : new ItemStack(item);
    }
    public ItemStack copy() { ItemStack copy = new ItemStack(item); copy.name = name; return copy; }
}
