/*
 * Registers every item, block, data component, entity type and recipe serializer of the mod
 * through deferred registers that are filled in static initializers and then attached to the mod
 * bus by the constructor. A color index i means the same color in COLORS, GLOW and DISCS, and
 * DiscSync builds its marker ids and render stacks on that shared order. On the server, every
 * tenth tick per player, onPlayerTick asks DiscSync for a disc on the back, writes the color
 * marker and adds or removes a flat armor and toughness bonus.
 */
package com.ixtaro.neongrid;

import com.mojang.serialization.Codec;
import com.ixtaro.neongrid.client.NeonGridClient;
import com.ixtaro.neongrid.entity.GridDiscEntity;
import com.ixtaro.neongrid.item.DiscUpgradeRecipe;
import com.ixtaro.neongrid.item.GridDiscItem;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(NeonGrid.MOD_ID)
public final class NeonGrid {

    /**
     * Namespace for every registry key and Identifier in the mod, including DiscSync's marker ids.
     */
    public static final String MOD_ID = "neongrid";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, MOD_ID);

    // Present on a disc stack while it is thrown; such stacks never count as worn.
    public static final RegistryObject<DataComponentType<Long>> THROWN =
            COMPONENTS.register("thrown", () ->
                    DataComponentType.<Long>builder()
                            .persistent(Codec.LONG)
                            .networkSynchronized(ByteBufCodecs.VAR_LONG)
                            .ignoreSwapAnimation()
                            .build());

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MOD_ID);

    /**
     * The disc projectile has a 0.60 by 0.25 hitbox, and updateInterval(1) sends its position to
     * clients on every tick.
     */
    public static final RegistryObject<EntityType<GridDiscEntity>> GRID_DISC_ENTITY =
            ENTITIES.register("grid_disc", () ->
                    EntityType.Builder.<GridDiscEntity>of(GridDiscEntity::new, MobCategory.MISC)
                            .noLootTable()
                            .sized(0.60f, 0.25f)
                            .clientTrackingRange(6)
                            .updateInterval(1)
                            .build(ENTITIES.key("grid_disc")));

    /**
     * The order here fixes each color's index. GLOW must be at least this long, because the static
     * block reads GLOW[i] for each COLORS index and would fail class initialization otherwise.
     */
    public static final String[] COLORS = { "cyan", "orange", "magenta", "lime", "white" };

    /**
     * Glow color for each COLORS index, handed to that color's GridDiscItem.
     */
    public static final int[] GLOW = {
        0xFF38F2FF, 0xFFFF8A1F, 0xFFFF3ECF, 0xFF7DFF4A, 0xFFE8FBFF
    };

    /**
     * Filled in COLORS order, so DISCS.get(i) is color i; DiscSync.colorIndex returns the position
     * of a stack's item in this list.
     */
    public static final List<RegistryObject<GridDiscItem>> DISCS = new ArrayList<>();

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    /**
     * Filled per color as the grid block and then the lamp, so five colors give ten entries.
     */
    public static final List<RegistryObject<Item>> BLOCK_ITEMS = new ArrayList<>();

    /**
     * Registers a block whose light level is the same for every state, plus a BlockItem under the
     * same id. ro.get() sits inside the item supplier, so the block is looked up only when the
     * item is built, not at class load.
     */
    private static void block(String id, int light, float hardness, float resistance,
                              SoundType sound, MapColor color, boolean needsTool) {
        var ro = BLOCKS.register(id, () -> {
            BlockBehaviour.Properties props = BlockBehaviour.Properties.of()
                    .setId(BLOCKS.key(id))
                    .mapColor(color)
                    .strength(hardness, resistance)
                    .sound(sound)
                    .lightLevel(s -> light);
            // When set, the block drops nothing unless it is mined with the right tool; grid
            // blocks pass true and lamps pass false.
            if (needsTool) props = props.requiresCorrectToolForDrops();
            return new Block(props);
        });
        BLOCK_ITEMS.add(ITEMS.register(id, () ->
                new BlockItem(ro.get(), new Item.Properties().setId(ITEMS.key(id))
                        .useBlockDescriptionPrefix())));
    }

    /**
     * Upper bound of the TIER codec, so a saved tier outside 0..3 fails to decode.
     */
    public static final int MAX_TIER = 3;

    /**
     * Disc tier component, stored under the id "overclock".
     */
    public static final RegistryObject<DataComponentType<Integer>> TIER =
            COMPONENTS.register("overclock", () ->
                    DataComponentType.<Integer>builder()
                            .persistent(Codec.intRange(0, MAX_TIER))
                            .networkSynchronized(ByteBufCodecs.VAR_INT)
                            .build());

    public static final RegistryObject<Item> OVERCLOCK_CHIP = ITEMS.register("overclock_chip",
            () -> new Item(new Item.Properties().setId(ITEMS.key("overclock_chip"))
                    .rarity(Rarity.RARE)));

    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, MOD_ID);

    /**
     * The constructor copies this handle into DiscUpgradeRecipe.SERIALIZER.
     */
    public static final RegistryObject<RecipeSerializer<DiscUpgradeRecipe>> DISC_UPGRADE =
            RECIPE_SERIALIZERS.register("disc_overclock", () ->
                    new RecipeSerializer<>(DiscUpgradeRecipe.MAP_CODEC, DiscUpgradeRecipe.STREAM_CODEC));

    /**
     * Four pieces per color, in the order helmet, chestplate, leggings, boots: twenty entries in
     * all.
     */
    public static final List<RegistryObject<Item>> ARMOR = new ArrayList<>();

    /**
     * Items in this tag repair the suit pieces; the tag's contents come from data files.
     */
    public static final TagKey<Item> SUIT_REPAIR =
            TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, "repairs_grid_suit"));

    static {
        // Loops by index so each color is paired with GLOW[i]. id and glow are copied into locals
        // because the lambda cannot capture the changing i.
        for (int i = 0; i < COLORS.length; i++) {
            String id = "grid_disc_" + COLORS[i];
            int glow = GLOW[i];
            DISCS.add(ITEMS.register(id, () ->
                    new GridDiscItem(new Item.Properties()
                            .setId(ITEMS.key(id))
                            .durability(GridDiscItem.DURABILITY)
                            .repairable(Items.IRON_INGOT)
                            .rarity(Rarity.UNCOMMON), glow)));
        }
        for (String c : COLORS) {
            // Grid blocks give light level 9 and need a tool; lamps give full light 15 and break
            // quickly.
            block("grid_block_" + c, 9, 1.5f, 6f, SoundType.STONE, MapColor.COLOR_BLACK, true);
            block("neon_lamp_" + c, 15, 0.3f, 0.3f, SoundType.GLASS, MapColor.QUARTZ, false);
        }
        // One suit material per color, each with its own equipment asset.
        for (String c : COLORS) {
            ResourceKey<EquipmentAsset> asset = ResourceKey.create(EquipmentAssets.ROOT_ID,
                    Identifier.fromNamespaceAndPath(MOD_ID, "grid_suit_" + c));
            // A full four-piece suit gives 3 + 7 + 5 + 2 = 17 armor points.
            Map<ArmorType, Integer> defense = new EnumMap<>(ArmorType.class);
            defense.put(ArmorType.BOOTS, 2);
            defense.put(ArmorType.LEGGINGS, 5);
            defense.put(ArmorType.CHESTPLATE, 7);
            defense.put(ArmorType.HELMET, 3);
            defense.put(ArmorType.BODY, 7);
            // Arguments in order: durability multiplier 25, defense map, enchantment value 18,
            // equip sound, toughness 1.0, knockback resistance 0, repair tag, equipment asset.
            ArmorMaterial material = new ArmorMaterial(25, defense, 18, SoundEvents.ARMOR_EQUIP_IRON,
                    1.0f, 0.0f, SUIT_REPAIR, asset);
            // The explicit array leaves out BODY, so each color gets only these four humanoid
            // pieces.
            for (ArmorType type : new ArmorType[] {
                    ArmorType.HELMET, ArmorType.CHESTPLATE, ArmorType.LEGGINGS, ArmorType.BOOTS }) {
                // For example, cyan and HELMET give grid_suit_cyan_helmet.
                String id = "grid_suit_" + c + "_" + type.getName();
                ARMOR.add(ITEMS.register(id, () ->
                        new Item(new Item.Properties()
                                .setId(ITEMS.key(id))
                                .humanoidArmor(material, type))));
            }
        }
    }

    /**
     * Flat amounts added to armor and toughness while a disc sits on the back.
     */
    public static final double ARMOR_BONUS = 3.0;
    public static final double TOUGHNESS_BONUS = 1.0;
    /**
     * The same id is used on both attributes, since modifier ids only need to be unique within one
     * attribute instance. It differs from DiscSync's color ids, so the bonus and the marker can
     * both sit on armor.
     */
    public static final Identifier ARMOR_ID = Identifier.fromNamespaceAndPath(MOD_ID, "grid_disc_back");

    /**
     * The static initializers have already queued every entry by the time the registers are
     * attached here.
     */
    public NeonGrid(FMLJavaModLoadingContext context) {
        BLOCKS.register(context.getModBusGroup());
        ITEMS.register(context.getModBusGroup());
        COMPONENTS.register(context.getModBusGroup());
        ENTITIES.register(context.getModBusGroup());
        RECIPE_SERIALIZERS.register(context.getModBusGroup());
        DiscUpgradeRecipe.SERIALIZER = DISC_UPGRADE;
        BuildCreativeModeTabContentsEvent.BUS.addListener(NeonGrid::addToCreativeTab);
        TickEvent.PlayerTickEvent.Post.BUS.addListener(NeonGrid::onPlayerTick);
        // Client-only setup runs behind the dist check, so a dedicated server never calls
        // NeonGridClient.
        if (FMLEnvironment.dist == Dist.CLIENT) NeonGridClient.init();
    }

    /**
     * Each tab is tested on its own. Discs and suit pieces go to Combat, the chip to Ingredients,
     * and blocks to Colored Blocks.
     */
    private static void addToCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            for (var disc : DISCS) event.accept(disc.get());
            for (var suit : ARMOR) event.accept(suit.get());
        }
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(OVERCLOCK_CHIP.get());
        }
        if (event.getTabKey() == CreativeModeTabs.COLORED_BLOCKS) {
            for (var b : BLOCK_ITEMS) event.accept(b.get());
        }
    }

    /**
     * Only the server writes the modifiers. The tickCount % 10 check lets ticks 0, 10, 20 and so
     * on through, so a change in the inventory can take up to nine ticks to show.
     */
    private static void onPlayerTick(TickEvent.PlayerTickEvent.Post event) {
        Player player = event.player();
        if (player.level().isClientSide()) return;
        if (player.tickCount % 10 != 0) return;

        ItemStack back = DiscSync.findBackDisc(player);
        // A stack counts as worn only if it is a disc that is neither thrown nor held in either
        // hand.
        boolean worn = !back.isEmpty();
        DiscSync.updateMarker(player, back);

        // Both attributes get the same worn flag, so the two bonuses are added and removed
        // together.
        apply(player.getAttribute(Attributes.ARMOR), worn, ARMOR_BONUS);
        apply(player.getAttribute(Attributes.ARMOR_TOUGHNESS), worn, TOUGHNESS_BONUS);
    }

    /**
     * Checking hasModifier first keeps this idempotent. A modifier is added only once, because the
     * instance rejects a duplicate id, and it is removed only when present.
     */
    private static void apply(AttributeInstance inst, boolean worn, double bonus) {
        if (inst == null) return;
        boolean has = inst.hasModifier(ARMOR_ID);
        if (worn && !has) {
            inst.addTransientModifier(new AttributeModifier(ARMOR_ID, bonus, AttributeModifier.Operation.ADD_VALUE));
        } else if (!worn && has) {
            inst.removeModifier(ARMOR_ID);
        }
    }

    /**
     * Scans slots in container order and returns the live stack, or EMPTY. Unlike
     * DiscSync.findBackDisc, it does not skip stacks held in a hand.
     */
    public static ItemStack findWornDisc(Player player) {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack st = inv.getItem(i);
            if (st.getItem() instanceof GridDiscItem && !st.has(THROWN.get())) {
                return st;
            }
        }
        return ItemStack.EMPTY;
    }
}
