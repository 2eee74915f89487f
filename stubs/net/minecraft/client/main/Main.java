// Stand-in for the Minecraft client: loads the mod as NeoForge does, then runs typed commands.
package net.minecraft.client.main;

import static net.minecraft.core.registries.BuiltInRegistries.*;

import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.conczin.immersive_paintings.entity.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.decoration.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.registries.*;

/**
 * Unlike Minecraft's client Main, which parses launch options and starts the game, this main
 * treats its arguments as extra loaded mod ids, reads commands from standard input and prints one
 * result for each line.
 */
public class Main {
    public final ServerLevel level = new ServerLevel();
    public final Level clientLevel = new Level(true);
    Player player = new Player(level);
    EntityRenderDispatcher entityRenderer = new EntityRenderDispatcher();
    private EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    String modId;
    public static void main(String[] args) throws Exception {
        Main game = new Main(args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) if (!line.isBlank()) System.out.println(game.run(line));
    }
    public Main(String... otherMods) throws Exception {
        List.of(Blocks.AIR, Items.ARMOR_STAND, EntityType.ARMOR_STAND);
        ModList.get().loaded.addAll(List.of(otherMods));
        if (ModList.get().isLoaded("immersive_paintings")) {
            for (String id : List.of("painting", "glow_painting", "graffiti", "glow_graffiti")) EntityType.register("immersive_paintings:" + id, ImmersivePaintingEntity::new, 1, 1);
        }
        if (ModList.get().isLoaded("strawstatues")) EntityType.register("strawstatues:straw_statue", ArmorStand::new, 0.5F, 1.975F);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        var toml = loader.getResource("META-INF/neoforge.mods.toml");
        // Takes the first modId value with a regex, where NeoForge parses the whole TOML file.
        modId = new String(toml.openStream().readAllBytes()).replaceAll("(?s).*?modId\\s*=\\s*\"(\\w+)\".*", "$1");
        ModList.get().loaded.add(modId);
        var lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json");
        if (lang != null) Component.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang), Map.class));
        Path root = Path.of(toml.toURI()).resolve("../..").normalize();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            // Skips nested classes (names with $), so a @Mod or @EventBusSubscriber on a nested
            // class is not found; NeoForge's scan includes them.
            for (Path file : files.filter(f -> f.toString().endsWith(".class") && !f.toString().contains("$")).toList()) {
                classes.add(Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, loader));
            }
        }
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).allowPerPhasePost().build();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) {
                c.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(modId));
            }
        }
        for (Class<?> c : classes) {
            EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
            if (sub != null && sub.modid().equals(modId) && List.of(sub.value()).contains(Dist.CLIENT)) {
                boolean modEvents = Stream.of(c.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class))
                    .allMatch(m -> IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
                (modEvents ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        // Posts RegisterEvent for only these four registries, where NeoForge posts it once per
        // registry; deferred registers for others, such as entity types, stay empty.
        Stream.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, CREATIVE_MODE_TAB).forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(renderers);
    }
    public String run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            BlockPos pos = a.length > 3 && a[1].matches("-?\\d+") ? pos(a, 1) : null;
            BlockEntity blockEntity = pos == null ? null : level.getBlockEntity(pos);
            switch (a[0]) {
                case "summon":
                    Entity entity = get(ENTITY_TYPE, a[1]).create(level);
                    entity.load(TagParser.parseTag("{Pos:[" + a[2] + "," + a[3] + "," + a[4] + "]" + Stream.of(a).skip(5).map(kv -> "," + kv).collect(Collectors.joining()) + "}"));
                    level.addFreshEntity(entity);
                    return "summoned " + entity.getType() + " as " + entity.getId();
                case "setblock":
                    level.setBlockAndUpdate(pos, get(BLOCK, a[4]).defaultBlockState());
                    return "set " + level.getBlockState(pos);
                case "use":
                    return use(a);
                case "break":
                    var drops = level.getBlockState(pos).getDrops(new LootParams.Builder(level).withParameter(LootContextParams.BLOCK_ENTITY, blockEntity));
                    level.removeBlock(pos, false);
                    return "drops " + drops;
                case "clone":
                    level.setBlockAndUpdate(pos(a, 4), level.getBlockState(pos));
                    if (blockEntity != null) level.getBlockEntity(pos(a, 4)).loadWithComponents(blockEntity.saveWithoutMetadata(null), null);
                    return "cloned";
                case "render":
                    return render(pos, blockEntity);
                case "tooltip":
                    Item item = get(ITEM, a[1]);
                    List<Component> lines = new ArrayList<>(List.of(Component.translatable(item.getDescriptionId())));
                    item.appendHoverText(new ItemStack(item), null, lines, null);
                    return lines.stream().map(Component::getString).collect(Collectors.joining("\n"));
                case "tab":
                    CreativeModeTab tab = get(CREATIVE_MODE_TAB, modId + ":main_tab");
                    return tab.getDisplayName().getString() + ": icon " + tab.getIconItem() + ", items " + tab.getDisplayItems();
                case "list":
                    return Stream.concat(level.entities.stream().map(e -> "entity " + e.getId() + " " + e.getType() + " at " + e.position()
                            + " yaw " + e.getYRot() + (e.hasCustomName() ? " named " + e.getCustomName().getString() : "")),
                        level.blocks.keySet().stream().map(at -> "block " + at + " " + level.getBlockState(at)
                            + (level.getBlockEntity(at) == null ? "" : " " + level.getBlockEntity(at).saveWithoutMetadata(null)))).collect(Collectors.joining("\n"));
                default:
                    return "error: unknown command " + a[0];
            }
        } catch (RuntimeException e) { return "error: " + e; }
    }
    private String use(String[] a) {
        Item item = get(ITEM, a[1]);
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        if (a[2].equals("entity")) {
            Entity target = level.getEntity(Integer.parseInt(a[3]));
            var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target, target.position()));
            return event.isCanceled() ? "used: " + event.getCancellationResult() : "nothing happened";
        }
        BlockPos pos = pos(a, 3);
        if (a[a.length - 1].equals("sneak") && !item.doesSneakBypassUse(stack, level, pos, player)) return "sneaking: not used";
        return "used: " + level.getBlockState(pos).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }
    private String render(BlockPos pos, BlockEntity server) {
        clientLevel.setBlockAndUpdate(pos, level.getBlockState(pos));
        BlockEntity client = clientLevel.getBlockEntity(pos);
        client.onDataPacket(new Connection(), server.getUpdatePacket(), null);
        BlockEntityRenderer renderer = ((BlockEntityRendererProvider) renderers.blockEntityRenderers.get(client.getType()))
            .create(new BlockEntityRendererProvider.Context(entityRenderer));
        entityRenderer.drawn.clear();
        renderer.render(client, 1F, new PoseStack(), null, 0xF000F0, 0);
        return String.join("\n", entityRenderer.drawn) + "\nmodel " + client.getBlockState().getRenderShape()
            + ", render box " + renderer.getRenderBoundingBox(client) + ", view distance " + renderer.getViewDistance();
    }
    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }
    private static <T> T get(Registry<T> registry, String id) {
        return Objects.requireNonNull(registry.get(ResourceLocation.tryParse(id)), "unknown id " + id);
    }
}
