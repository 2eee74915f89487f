/*
 * Boots one game with the immersive_paintings and strawstatues modules and drives it through text
 * commands, checking the shared creative tab, legacy "imb" ids and tooltips, and that straw
 * statues, paintings and graffiti each become blocks and come back.
 */
package com.brasavex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.*;

class ModdedGameTest {

    /**
     * One world shared by all tests, which therefore work at separate spots.
     */
    private static Main game;

    @BeforeAll
    static void boot() throws Exception {
        game = new Main("immersive_paintings", "strawstatues");
    }

    private static String run(String line) {
        return game.run(line);
    }

    private static String convert(String converter, String summon) {
        // The greedy pattern strips the summon reply up to its last " as ", leaving the new
        // entity's id for the converter item.
        return run("use entity_blockifier:" + converter + "_converter_item entity " + run("summon " + summon).replaceAll(".* as ", ""));
    }

    @Test
    void loadsEveryModuleWithItsTabAndLegacyIds() {
        assertTrue(run("tab").matches(".*icon entity_blockifier:graffiti_converter_item, items \\[.*graffiti.*painting.*statue.*armor_stand_converter_item]"));
        // The legacy "imb:" id resolves to the entity_blockifier block in its default state.
        assertEquals("set entity_blockifier:graffiti_block[facing=north,glowing=false,light_level=0]", run("setblock 0 0 0 imb:graffiti_block"));
        assertTrue(run("tooltip imb:graffiti_converter_item").startsWith("Graffiti Converter"));
    }

    @Test
    void eachConverterShowsItsTooltipLinesAsText() {
        // Expected tooltip line counts per converter; a leftover "item." would mean an
        // untranslated key was shown.
        Map.of("graffiti", 4, "painting", 3, "statue", 3, "armor_stand", 3).forEach((converter, lines) -> {
            String tooltip = run("tooltip entity_blockifier:" + converter + "_converter_item");
            assertEquals(lines, tooltip.split("\n").length, tooltip);
            assertFalse(tooltip.contains("item."), tooltip);
        });
    }

    @Test
    void strawStatueBecomesAStatueBlockAndComesBack() {
        assertEquals("used: SUCCESS", convert("statue", "strawstatues:straw_statue 0.5 64 0.5"));
        run("use entity_blockifier:statue_converter_item block 0 64 0");
        assertTrue(run("list").contains("straw_statue at 0.5 64.0 0.5"));
    }

    @Test
    void paintingBecomesAPaintingBlockAndComesBackMovedWithItsRotation() {
        assertEquals("used: SUCCESS", convert("painting", "immersive_paintings:glow_painting 12 64 0 Facing=1 Rotation=90"));
        // The painting block is copied six blocks up; restoring from the copy gives TileY 70 and
        // keeps rotation 90.
        run("clone 12 64 0 12 70 0");
        run("use entity_blockifier:painting_converter_item block 12 70 0");
        // Relies on the restored painting being the last entity in the level's list.
        CompoundTag restored = game.level.entities.get(game.level.entities.size() - 1).saveWithoutId(new CompoundTag());
        assertEquals(70, restored.getInt("TileY"));
        assertEquals(90, restored.getInt("Rotation"));
    }

    @Test
    void graffitiBecomesAGraffitiBlockIsDrawnAndComesBack() {
        // Facing 3 is south and Facing 1 is up in Minecraft's 3D data values, as the list check
        // expects.
        convert("graffiti", "immersive_paintings:graffiti 20 64 0 Facing=3 Motive=\"immersive_paintings:tag\"");
        convert("graffiti", "immersive_paintings:glow_graffiti 22 64 0 Facing=1 Rotation=180 Motive=\"immersive_paintings:glow\"");
        assertTrue(run("list").matches("(?s).*20 64 0 entity_blockifier:graffiti_block\\[facing=south,glowing=false.*Motive:immersive_paintings:tag.*"
                + "22 64 0 entity_blockifier:graffiti_block\\[facing=up,glowing=true.*"));
        // For an up-facing graffiti the yaw comes from Rotation, 180, not from the facing.
        assertTrue(run("render 22 64 0").startsWith("draw immersive_paintings:glow_graffiti at 0.5 0.5 0.5 yaw 180.0"));
        assertEquals("used: CONSUME", run("use entity_blockifier:graffiti_converter_item block 22 64 0 sneak"));
        // The centre of block 22 64 0 pulled in 0.46875 along the up facing: 64.5 - 0.46875 =
        // 64.03125.
        assertTrue(run("list").contains("glow_graffiti at 22.5 64.03125 0.5 yaw 180.0"));
    }
}
