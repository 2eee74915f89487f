// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.level.*;

public record EntityType<T extends Entity>(EntityFactory<T> factory, EntityDimensions getDimensions) {
    public static final EntityType<ArmorStand> ARMOR_STAND = register("minecraft:armor_stand", ArmorStand::new, 0.5F, 1.975F);
    /**
     * Takes width and height directly; Minecraft sizes types through EntityType.Builder.
     */
    public static <T extends Entity> EntityType<T> register(String id, EntityFactory<T> factory, float width, float height) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.tryParse(id), new EntityType<>(factory, new EntityDimensions(width, height)));
    }
    public static Optional<EntityType<?>> byString(String id) { return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.tryParse(id))); }
    public T create(Level level) { return factory.create(this, level); }
    public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
