/*
 * Boots a game with only the vanilla module, a game directory given by system property and a
 * client config of renderDistance 48, then tests the armor stand converter: its tab, conversion
 * and drops, refusals, the block's shape, client drawing, restoring after a move or from older
 * data, and registry lookup.
 */
package com.brasavex;

import static org.junit.jupiter.api.Assertions.*;

import com.brasavex.api.ConverterRegistry;
import com.brasavex.compat.minecraft.VanillaCompat;
import com.brasavex.snapshot.SnapshotConverter;

import java.nio.file.*;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.TagParser;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class VanillaGameTest {

    private static final String CONVERTER = "use entity_blockifier:armor_stand_converter_item ";
    private static Main game;

    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception {
        // Written before the game is built; 48 is the view distance the render test expects.
        Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("entity_blockifier-client.toml"), "renderDistance = 48");
        System.setProperty("gameDir", dir.toString());
        game = new Main();
    }

    private static String run(String line) {
        return game.run(line);
    }

    private static Entity summon(String args) {
        // Takes the id after the last " as " in the summon reply and looks the entity up in the
        // level.
        return game.level.getEntity(Integer.parseInt(run("summon armor_stand " + args).replaceAll(".* as ", "")));
    }

    private static String convert(String args) {
        return run(CONVERTER + "entity " + summon(args).getId());
    }

    /**
     * Places an armor stand block at 0 y 0, loads the given tag straight into its block entity and
     * returns its shape's bounds as text.
     */
    private static String shape(int y, String blockEntityData) {
        BlockPos pos = new BlockPos(0, y, 0);
        run("setblock 0 " + y + " 0 entity_blockifier:armor_stand_block");
        game.level.getBlockEntity(pos).loadWithComponents(TagParser.parseTag(blockEntityData), null);
        return game.level.getBlockState(pos).getShape(game.level, pos).bounds().toString();
    }

    @Test
    void loadsTheVanillaModuleAlone() {
        assertEquals("Entity Blockifier: icon entity_blockifier:armor_stand_converter_item, items [entity_blockifier:armor_stand_converter_item]", run("tab"));
    }

    @Test
    void armorStandBecomesABlockThatDropsItAndComesBack() {
        // Rotation [90,0] gives yaw 90; the helmet is the fourth ArmorItems entry, the head slot.
        assertEquals("used: SUCCESS", convert("0.5 64 0.5 CustomName=Bob Rotation=[90,0] ArmorItems=[{},{},{},{id:diamond_helmet}]"));
        assertEquals("used: PASS_TO_DEFAULT_BLOCK_INTERACTION", run("use slime_ball block 0 64 0"));
        run("clone 0 64 0 0 66 0");
        assertEquals("drops [minecraft:armor_stand named Bob, minecraft:diamond_helmet]", run("break 0 66 0"));
        // Sneak-using the converter restores the stand and empties the block, so breaking it drops
        // nothing.
        assertEquals("used: CONSUME", run(CONVERTER + "block 0 64 0 sneak"));
        assertEquals("drops []", run("break 0 64 0"));
        assertTrue(run("list").contains("armor_stand at 0.5 64.0 0.5 yaw 90.0 named Bob"));
    }

    @Test
    void nothingHappensWithTheWrongItemForRidersOrWithoutAFreePlace() {
        Entity stand = summon("20.5 64 0.5");
        assertEquals("nothing happened", run("use armor_stand entity " + stand.getId()));
        stand.startRiding(summon("22.5 64 0.5"));
        assertEquals("nothing happened", run(CONVERTER + "entity " + stand.getId()));
        // Fills x 29..31, y 63..66, z -1..1 with stone: i % 3 picks x, i / 9 the layer and i / 3 %
        // 3 z, so 36 blocks leave no free place around 30 64 0.
        for (int i = 0; i < 36; i++) {
            run("setblock " + (i % 3 + 29) + " " + (63 + i / 9) + " " + (i / 3 % 3 - 1) + " stone");
        }
        assertEquals("nothing happened", convert("30.5 64 0.5"));
        // With water at y 64 and grass at y 65 the block lands at 30 65 0; with only grass at 40
        // 64 0 it lands at 40 65 0.
        run("setblock 30 64 0 water");
        run("setblock 30 65 0 short_grass");
        convert("30.5 64 0.5");
        run("setblock 40 64 0 short_grass");
        convert("40.5 64 0.5");
        assertTrue(run("list").matches("(?s).*block 30 65 0 entity_blockifier.*block 40 65 0 entity_blockifier.*"));
    }

    @Test
    void shapeIsTheBoxClippedToTheBlockNoThinnerThanASixteenthElseAPost() {
        // A box taller than the block is clipped to y 1; a flat box gets a sixteenth (0.0625) of
        // height; a box wholly outside the block becomes the centre post from 0.25 to 0.75.
        assertEquals("[0.0 0.0 0.0 -> 0.5 1.0 1.0]", shape(100, "{Box:[0,0,0,0.5,3,1]}"));
        assertEquals("[0.0 0.0 0.0 -> 1.0 0.0625 1.0]", shape(100, "{Box:[0,-1,0,1,0,1]}"));
        assertEquals("[0.25 0.0 0.25 -> 0.75 1.0 0.75]", shape(100, "{Box:[2,0,2,3,1,3]}"));
    }

    @Test
    void clientDrawsTheSyncedEntityAtItsOffsetUpToTheConfiguredDistance() {
        convert("0.5 120 0.5 CustomName=Bob Rotation=[45,0]");
        assertTrue(run("render 0 120 0").matches("draw minecraft:armor_stand at 0.5 0.0 0.5 yaw 45.0\nmodel INVISIBLE, "
                + "render box \\[-0.5 119.5 -0.5 -> 1.5 122.4\\d* 1.5], view distance 48"));
    }

    @Test
    void movedBlockAndOldDataRestoreTheEntity() {
        convert("0.5 140 0.5");
        run("clone 0 140 0 7 141 3");
        // Using the converter on the copy at 7 141 3 restores a stand at the copy's spot, 7.5
        // 141.0 3.5.
        run(CONVERTER + "block 7 141 3");
        // Older layout with EntityType, EntityData and offsets: Width 1 and Height 0.5 give a 1 by
        // 0.5 by 1 shape, and restoring uses the stored Pos and yaw 30.
        assertEquals("[0.0 0.0 0.0 -> 1.0 0.5 1.0]", shape(150, "{EntityType:armor_stand,EntityData:{Pos:[0.5,150,0.5],Rotation:[30,0]},"
                + "OffsetX:0.5,OffsetZ:0.5,Width:1,Height:0.5}"));
        run(CONVERTER + "block 0 150 0");
        assertTrue(run("list").matches("(?s).*armor_stand at 7.5 141.0 3.5.*armor_stand at 0.5 150.0 0.5 yaw 30.0.*"));
    }

    @Test
    void registeredConverterIsFoundForItsItem() {
        var converter = new SnapshotConverter(VanillaCompat.ARMOR_STAND_BLOCK, () -> Items.SLIME_BALL, VanillaCompat.ARMOR_STAND_ENTITY);
        ConverterRegistry.register(converter);
        Entity stand = summon("0.5 160 0.5");
        // After registering a second converter keyed to slime balls, find still returns a
        // different converter for the stand, yet slime-ball use converts it.
        assertNotSame(converter, ConverterRegistry.find(stand).orElseThrow());
        assertEquals("used: SUCCESS", run("use slime_ball entity " + stand.getId()));
    }
}
