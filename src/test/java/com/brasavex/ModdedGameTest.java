package com.brasavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brasavex.compat.immersivepaintings.ImmersivePaintingsCompat;

import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The game with Immersive Paintings and Straw Statues loaded: every module's jobs.
 */
class ModdedGameTest {

    private static Main game;

    @BeforeAll
    static void boot() throws Exception {
        game = new Main("immersive_paintings", "strawstatues");
    }

    private static String run(String line) {
        return game.run(line);
    }

    private static String summon(String args) {
        return run("summon " + args).replaceAll(".* as ", "");
    }

    private static String list() {
        return run("list");
    }

    private static ResourceLocation legacy(String path) {
        return ResourceLocation.fromNamespaceAndPath("imb", path);
    }

    @Test
    void loadsEveryModuleWithItsTabAndLegacyIds() {
        assertSame(ImmersivePaintingsCompat.GRAFFITI_BLOCK.get(), BuiltInRegistries.BLOCK.get(legacy("graffiti_block")));
        assertSame(ImmersivePaintingsCompat.GRAFFITI_BLOCK_ENTITY.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(legacy("graffiti_block_entity")));
        assertSame(ImmersivePaintingsCompat.GRAFFITI_CONVERTER_ITEM.get(), BuiltInRegistries.ITEM.get(legacy("graffiti_converter_item")));
        assertEquals("Entity Blockifier: icon 1 entity_blockifier:graffiti_converter_item, items [1 entity_blockifier:graffiti_converter_item, "
                + "1 entity_blockifier:painting_converter_item, 1 entity_blockifier:statue_converter_item, "
                + "1 entity_blockifier:armor_stand_converter_item]", run("tab"));
    }

    @Test
    void eachConverterShowsItsTooltipLinesAsText() {
        Map.of("graffiti_converter_item", 3, "painting_converter_item", 2, "statue_converter_item", 2,
                "armor_stand_converter_item", 2).forEach((item, lines) -> {
            String[] tooltip = run("tooltip entity_blockifier:" + item).split("\n");
            assertEquals(lines + 1, tooltip.length, item);
            for (String line : tooltip) {
                assertFalse(line.startsWith("item."), line);
            }
        });
    }

    @Test
    void strawStatueBecomesAStatueBlockAndComesBack() {
        assertEquals("used: SUCCESS", run("use entity_blockifier:statue_converter_item entity " + summon("strawstatues:straw_statue 0.5 64 0.5")));
        assertTrue(list().contains("block 0 64 0 entity_blockifier:statue_block {EntityType=strawstatues:straw_statue"));
        run("use entity_blockifier:statue_converter_item block 0 64 0");
        assertTrue(list().contains("strawstatues:straw_statue at 0.5 64.0 0.5"));
    }

    @Test
    void paintingBecomesAPaintingBlockAndComesBackMovedWithItsRotation() {
        String painting = summon("immersive_paintings:painting 10 64 0 Facing=1 Rotation=90 Motive=immersive_paintings:sunset");
        assertEquals("nothing happened", run("use entity_blockifier:graffiti_converter_item entity " + painting));
        assertEquals("used: SUCCESS", run("use entity_blockifier:painting_converter_item entity " + painting));
        run("use entity_blockifier:painting_converter_item entity " + summon("immersive_paintings:glow_painting 12 64 0 Facing=2"));
        assertTrue(list().contains("block 10 64 0 entity_blockifier:painting_block"));
        assertTrue(list().contains("block 12 64 0 entity_blockifier:painting_block {EntityType=immersive_paintings:glow_painting"));

        run("clone 10 64 0 10 70 0");
        run("use entity_blockifier:painting_converter_item block 10 70 0");
        Entity restored = game.level.entities.get(game.level.entities.size() - 1);
        CompoundTag data = restored.saveWithoutId(new CompoundTag());
        assertEquals(70, data.getInt("TileY"));
        assertEquals(90, data.getInt("Rotation"));
    }

    @Test
    void graffitiBecomesAGraffitiBlockIsDrawnAndComesBack() {
        run("use entity_blockifier:graffiti_converter_item entity " + summon("immersive_paintings:graffiti 20 64 0 Facing=3 Motive=immersive_paintings:tag"));
        run("use entity_blockifier:graffiti_converter_item entity "
                + summon("immersive_paintings:glow_graffiti 22 64 0 Facing=1 Rotation=180 Motive=immersive_paintings:glow"));
        assertTrue(list().contains("block 20 64 0 entity_blockifier:graffiti_block[facing=south,glowing=false,light_level=0] {Motive=immersive_paintings:tag"));
        assertTrue(list().contains("block 22 64 0 entity_blockifier:graffiti_block[facing=up,glowing=true,light_level=0] {Motive=immersive_paintings:glow"));
        assertTrue(run("render 22 64 0").startsWith("draw immersive_paintings:glow_graffiti at 0.5 0.5 0.5 yaw 180.0"));
        assertEquals("used: CONSUME", run("use entity_blockifier:graffiti_converter_item block 22 64 0 sneak"));
        assertTrue(list().contains("immersive_paintings:glow_graffiti at 22.5 64.03125 0.5 yaw 180.0"));
    }
}
