// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    IntegerProperty(String name) { super(name); }
    /**
     * Min and max are ignored here; Minecraft uses them as the allowed values.
     */
    public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name); }
}
