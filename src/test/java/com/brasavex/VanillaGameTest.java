package com.brasavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brasavex.api.ConverterRegistry;
import com.brasavex.api.EntityConverter;
import com.brasavex.snapshot.SnapshotBlockEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The game with no other mod loaded: the vanilla module's jobs, with the client config's render distance set to 48.
 */
class VanillaGameTest {

    private static final String CONVERTER = "use entity_blockifier:armor_stand_converter_item ";
    private static Main game;

    @BeforeAll
    static void boot(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/entity_blockifier-client.toml"), "renderDistance = 48\n");
        System.setProperty("gameDir", gameDir.toString());
        game = new Main();
    }

    private static String run(String line) {
        return game.run(line);
    }

    private static String summon(String args) {
        return run("summon minecraft:armor_stand " + args).replaceAll(".* as ", "");
    }

    private static String list() {
        return run("list");
    }

    private static void load(BlockPos pos, String snbt) {
        game.level.getBlockEntity(pos).loadWithComponents(TagParser.parseTag(snbt), game.level.registryAccess());
    }

    private static String shape(BlockPos pos) {
        return game.level.getBlockState(pos).getShape(game.level, pos).bounds().toString();
    }

    @Test
    void loadsTheVanillaModuleOnlyWithItsTab() {
        assertNotNull(BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(BrasaVex.MODID, "armor_stand_block")));
        assertNull(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(BrasaVex.MODID, "graffiti_converter_item")));
        assertNull(BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(BrasaVex.MODID, "statue_block")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.fromNamespaceAndPath(BrasaVex.MODID, "statue_block_entity")));
        assertEquals("Entity Blockifier: icon 1 entity_blockifier:armor_stand_converter_item, "
                + "items [1 entity_blockifier:armor_stand_converter_item]", run("tab"));
    }

    @Test
    void armorStandBecomesABlockAndComesBackWithoutDrops() {
        assertEquals("used: SUCCESS", run(CONVERTER + "entity " + summon("0.5 64 0.5 CustomName=\"Bob\" Rotation=[90f,0f]")));
        assertTrue(list().contains("block 0 64 0 entity_blockifier:armor_stand_block {EntityType=minecraft:armor_stand"));
        assertEquals("used: PASS_TO_DEFAULT_BLOCK_INTERACTION", run("use minecraft:slime_ball block 0 64 0"));
        assertEquals("used: CONSUME", run(CONVERTER + "block 0 64 0 sneak"));
        assertEquals("drops []", run("break 0 64 0"));
        assertTrue(list().contains("minecraft:armor_stand at 0.5 64.0 0.5 yaw 90.0 named Bob"));
    }

    @Test
    void brokenBlockDropsTheNamedPickItemAndTheEquipment() {
        run(CONVERTER + "entity " + summon("10.5 64 0.5 CustomName=\"Bob\" ArmorItems=[{},{},{},{id:\"minecraft:diamond_helmet\"}]"));
        assertEquals("drops [1 minecraft:armor_stand named Bob, 1 minecraft:diamond_helmet]", run("break 10 64 0"));
    }

    @Test
    void nothingHappensWithTheWrongItemOrForRiders() {
        String stand = summon("20.5 64 0.5");
        assertEquals("nothing happened", run("use minecraft:armor_stand entity " + stand));
        Entity vehicle = game.level.getEntity(Integer.parseInt(summon("22.5 64 0.5")));
        game.level.getEntity(Integer.parseInt(stand)).startRiding(vehicle);
        assertEquals("nothing happened", run(CONVERTER + "entity " + stand));
        assertEquals("nothing happened", run(CONVERTER + "entity " + vehicle.getId()));
    }

    private static String placedAt(int x, String feet, String above) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int y = 63; y <= 66; y++) {
                for (int z = -1; z <= 1; z++) {
                    run("setblock " + (x + dx) + " " + y + " " + z + " minecraft:stone");
                }
            }
        }
        run("setblock " + x + " 64 0 " + feet);
        run("setblock " + x + " 65 0 " + above);
        if (run(CONVERTER + "entity " + summon((x + 0.5) + " 64 0.5")).equals("nothing happened")) {
            return "nowhere";
        }
        return list().contains("block " + x + " 65 0 entity_blockifier") ? "above" : "feet";
    }

    @Test
    void placementTakesAirThenDryReplaceableThenAnyReplaceable() {
        assertEquals("above", placedAt(40, "minecraft:short_grass", "minecraft:air"));
        assertEquals("above", placedAt(50, "minecraft:water", "minecraft:short_grass"));
        assertEquals("feet", placedAt(60, "minecraft:water", "minecraft:stone"));
        assertEquals("nowhere", placedAt(70, "minecraft:stone", "minecraft:stone"));
    }

    @Test
    void shapeIsTheBoxClippedToTheBlockNoThinnerThanASixteenthElseAPost() {
        BlockPos pos = new BlockPos(0, 100, 0);
        run("setblock 0 100 0 entity_blockifier:armor_stand_block");
        load(pos, "{Box:[0,0,0,0.5,3,1]}");
        assertEquals("[0.0 0.0 0.0 -> 0.5 1.0 1.0]", shape(pos));
        load(pos, "{Box:[0,-1,0,1,0,1]}");
        assertEquals("[0.0 0.0 0.0 -> 1.0 0.0625 1.0]", shape(pos));
        load(pos, "{Box:[2,0,2,3,1,3]}");
        assertEquals("[0.25 0.0 0.25 -> 0.75 1.0 0.75]", shape(pos));
    }

    @Test
    void clientDrawsTheSyncedEntityAtItsOffsetUpToTheConfiguredDistance() {
        run(CONVERTER + "entity " + summon("0.5 120 0.5 Small=1b Rotation=[45f,0f]"));
        BlockPos pos = new BlockPos(0, 120, 0);
        assertTrue(game.level.getBlockEntity(pos).getUpdateTag(game.level.registryAccess()).contains("SyncedData"));
        assertEquals("draw minecraft:armor_stand at 0.5 0.0 0.5 yaw 45.0\nmodel INVISIBLE, "
                + "render box [-0.5 119.5 -0.5 -> 1.5 121.5 1.5], view distance 48", run("render 0 120 0"));
        assertTrue(((ArmorStand) ((SnapshotBlockEntity) game.clientLevel.getBlockEntity(pos)).getRenderEntity()).isSmall());
    }

    @Test
    void movedBlockAndOldDataRestoreTheEntity() {
        run(CONVERTER + "entity " + summon("0.5 140 0.5"));
        run("clone 0 140 0 7 141 3");
        run(CONVERTER + "block 7 141 3");
        assertTrue(list().contains("minecraft:armor_stand at 7.5 141.0 3.5"));

        BlockPos pos = new BlockPos(0, 150, 0);
        run("setblock 0 150 0 entity_blockifier:armor_stand_block");
        load(pos, "{EntityType:\"minecraft:armor_stand\",EntityData:{Pos:[0.5,150,0.5],Rotation:[30f,0f]},"
                + "OffsetX:0.5d,OffsetY:0d,OffsetZ:0.5d,Width:1f,Height:0.5f}");
        assertEquals("[0.0 0.0 0.0 -> 1.0 0.5 1.0]", shape(pos));
        run(CONVERTER + "block 0 150 0");
        assertTrue(list().contains("minecraft:armor_stand at 0.5 150.0 0.5 yaw 30.0"));
    }

    @Test
    void registeredConverterIsFoundForItsItemAndUsed() {
        List<Entity> converted = new ArrayList<>();
        EntityConverter slimeConverter = new EntityConverter() {
            public boolean isConverterItem(ItemStack stack) {
                return stack.is(Items.SLIME_BALL);
            }

            public boolean canConvert(Entity entity) {
                return entity instanceof ArmorStand;
            }

            public boolean convert(Entity target) {
                return converted.add(target);
            }
        };
        ConverterRegistry.register(slimeConverter);
        String stand = summon("0.5 160 0.5");
        Entity entity = game.level.getEntity(Integer.parseInt(stand));
        assertSame(slimeConverter, ConverterRegistry.find(entity, new ItemStack(Items.SLIME_BALL)).orElseThrow());
        assertNotSame(slimeConverter, ConverterRegistry.find(entity).orElseThrow());
        assertEquals("used: SUCCESS", run("use minecraft:slime_ball entity " + stand));
        assertEquals(List.of(entity), converted);
    }
}
