/*
 * Checks the mod's behaviour on a server level, one job per test. The jobs are registration
 * counts, creative tabs, block and suit figures, the throw, chained hits, bounces, the return and
 * catch, breaking, stale marks, back-slot armor, rendering, particles, the upgrade recipe and the
 * tooltip. The mod is loaded once before any test. Each test instance has its own level and
 * player, and the instance initializer puts that player into the level. Helpers fill inventory
 * slots, spawn zombies and grid blocks, right-click the main hand, and tick the level either a
 * fixed number of times or until a condition holds.
 */
package com.ixtaro.neongrid;

import static org.junit.jupiter.api.Assertions.*;

import com.ixtaro.neongrid.client.GridDiscRenderer;
import com.ixtaro.neongrid.entity.GridDiscEntity;
import com.ixtaro.neongrid.item.DiscUpgradeRecipe;
import com.ixtaro.neongrid.item.GridDiscItem;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Boots the mod on the client dist as the start does, then plays each job on a fresh server level. */
class NeonGridTest {
    /**
     * JUnit makes a new instance per test by default, so entities, blocks and the sound list never
     * carry over between tests.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(this.level, 3);

    @BeforeAll
    static void boot() throws Exception {
        // Runs once before any test; every test reads what it registers, such as DISCS, TIER and
        // the disc renderer.
        ModLoader.load(NeonGrid.class, Dist.CLIENT);
    }

    /**
     * Indexes DISCS by colour and writes the tier into the TIER component, so disc(3, 1) is the
     * colour-3 disc at tier 1.
     */
    static ItemStack disc(int color, int tier) {
        ItemStack stack = new ItemStack(NeonGrid.DISCS.get(color).get());
        stack.set(NeonGrid.TIER.get(), tier);
        return stack;
    }

    {
        // Runs after the field initializers above, so both level and player exist when the player
        // is added.
        this.level.addFreshEntity(this.player);
    }

    /**
     * Hands back the very stack put in the slot, so a test can keep it and later read the mark,
     * damage or tier the game writes to it.
     */
    ItemStack put(int slot, ItemStack stack) {
        this.player.getInventory().setItem(slot, stack);
        return stack;
    }

    /** Right-clicks slot 0; returns the disc in flight. */
    GridDiscEntity use(InteractionResult expected) {
        // Asserts the result first, then returns any disc within 9 blocks of the origin, or null
        // when none was spawned, as in the stale-mark test.
        assertEquals(expected, this.player.getMainHandItem().getItem().use(this.level, this.player, InteractionHand.MAIN_HAND));
        var discs = this.level.getEntitiesOfClass(GridDiscEntity.class, new AABB(-9, -9, -9, 9, 9, 9), e -> true);
        return discs.isEmpty() ? null : discs.get(0);
    }

    Zombie zombie(double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(this.level);
        zombie.setPos(x, 0, z);
        this.level.addFreshEntity(zombie);
        return zombie;
    }

    void block(int x, int y, int z) {
        this.level.setBlockAndUpdate(new BlockPos(x, y, z), ((BlockItem) NeonGrid.BLOCK_ITEMS.get(0).get()).block.defaultBlockState());
    }

    /**
     * 41 blocks wide (x from -20 to 20) and 4 high, so a disc near the centre cannot slip round
     * its ends.
     */
    void wall(int z) { for (int x = -20; x <= 20; x++) for (int y = 0; y < 4; y++) block(x, y, z); }

    /**
     * Tests the condition before each tick and gives up after 300 ticks, so a condition that never
     * comes true leaves the failure to the assertions.
     */
    void tickUntil(BooleanSupplier done) { for (int i = 0; i < 300 && !done.getAsBoolean(); i++) this.level.tick(); }

    void ticks(int n) { for (int i = 0; i < n; i++) this.level.tick(); }

    @Test
    void loadRegistersTheContentAndTheRenderers() {
        // These counts cover all content that load registers, so adding an item, block or
        // component changes them.
        assertEquals(List.of(36, 10, 2), List.of(Registry.entries(Registries.ITEM).size(), Registry.entries(Registries.BLOCK).size(),
                Registry.entries(Registries.DATA_COMPONENT_TYPE).size()));
        assertSame(NeonGrid.DISC_UPGRADE.get(), Registry.entries(Registries.RECIPE_SERIALIZER).get(NeonGrid.DISC_UPGRADE.getId()));
        assertEquals(List.of(0.6F, 0.25F), List.of(NeonGrid.GRID_DISC_ENTITY.get().width, NeonGrid.GRID_DISC_ENTITY.get().height));
        assertInstanceOf(GridDiscRenderer.class, Minecraft.getInstance().renderers.get(NeonGrid.GRID_DISC_ENTITY.get()));
    }

    @Test
    void creativeTabsGetDiscsAndSuitsTheChipAndTheBlocks() {
        List<Integer> counts = new ArrayList<>();
        for (var tab : CreativeModeTabs.ALL) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            BuildCreativeModeTabContentsEvent.BUS.post(event);
            counts.add(event.entries().size());
        }
        // One count per tab, in the order of CreativeModeTabs.ALL; a tab with no mod content still
        // counts 0.
        assertEquals(List.of(0, 10, 25, 1), counts);
    }

    @Test
    void blocksAndSuitsKeepTheirFigures() {
        var block = ((BlockItem) NeonGrid.BLOCK_ITEMS.get(2).get()).block.properties;
        var lamp = ((BlockItem) NeonGrid.BLOCK_ITEMS.get(3).get()).block.properties;
        var suit = NeonGrid.ARMOR.get(5).get().properties;
        // lightEmission is called with a null state, so these emissions must not read the block
        // state; the suit's defense is read for its own armor type.
        assertEquals(List.of(9, 1.5F, 6F, true, 15, 0.3F, SoundType.GLASS, 7, 25, 18, NeonGrid.SUIT_REPAIR), List.of(block.lightEmission.applyAsInt(null),
                block.destroyTime, block.explosionResistance, block.requiresCorrectToolForDrops, lamp.lightEmission.applyAsInt(null), lamp.destroyTime,
                lamp.soundType, suit.armorMaterial.defense().get(suit.armorType), suit.armorMaterial.durability(), suit.armorMaterial.enchantmentValue(),
                suit.armorMaterial.repairIngredient()));
    }

    @Test
    void throwSpawnsTheDiscAlongTheLookOnceAndMarksTheStack() {
        // A yaw of 90 faces -x, so the whole 1.6 speed of a tier-0 throw goes into x.
        this.player.setYRot(90);
        ItemStack stack = put(0, disc(0, 0));
        GridDiscEntity disc = use(InteractionResult.SUCCESS);
        // The second right-click fails and returns the same disc, so no second disc is spawned
        // while one is out.
        assertSame(disc, use(InteractionResult.FAIL));
        assertEquals(-1.6, disc.getDeltaMovement().x, 1e-6);
        // The mark divided by 1000 is 0, so the stored value is under 1000 on this fresh level;
        // the throw also plays TRIDENT_THROW and starts an 8-tick cooldown.
        assertEquals(List.of(0L, true, 8), List.of(stack.get(NeonGrid.THROWN.get()) / 1000, this.level.sounds.contains(SoundEvents.TRIDENT_THROW),
                this.player.getCooldowns().ticksLeft.get(stack.getItem())));
    }

    @Test
    void hitsChainToTheNearestUnhitEnemyInRangeAndSightThenTurnHome() {
        ItemStack stack = put(0, disc(0, 1));
        // first is 4 ahead; second is about 3.6 from first; the block column at x = 5, z = 7 sits
        // exactly halfway between second and hidden, cutting sight to it.
        Zombie first = zombie(0, 4), second = zombie(3, 6), hidden = zombie(7, 8);
        for (int y = 0; y < 4; y++) block(5, y, 7);
        GridDiscEntity disc = use(InteractionResult.SUCCESS);
        // 20 health less 9 leaves the 11 checked next; the stack's damage of 2 is one point per
        // hit.
        tickUntil(disc::isReturning);
        // Tier 1 deals 9, once each, though the first is on the way to the second and then nearest.
        assertEquals(List.of(11F, 11F, 20F, 2), List.of(first.getHealth(), second.getHealth(), hidden.getHealth(), stack.getDamageValue()));
        ticks(1);
        // One tick into the return the disc moves at 1.25 blocks per tick.
        assertEquals(1.25, disc.getDeltaMovement().length(), 1e-9);
    }

    @Test
    void aBlockFaceReflectsTheDiscThenSendsItHome() {
        put(0, disc(0, 0));
        // Walls at z = 5 ahead and z = -6 behind.
        wall(5);
        wall(-6);
        // A yaw of -30 sends the disc toward +z with a positive x part, so it meets the z = 5 wall
        // at an angle.
        this.player.setYRot(-30);
        GridDiscEntity disc = use(InteractionResult.SUCCESS);
        var out = disc.getDeltaMovement();
        tickUntil(() -> disc.getDeltaMovement().z < 0);
        // Reflecting off a face across z flips only z; the values are compared exactly, with no
        // tolerance.
        assertEquals(List.of(out.x, -out.z), List.of(disc.getDeltaMovement().x, disc.getDeltaMovement().z));
        tickUntil(disc::isReturning);
        // The turn home comes within 16 ticks of the throw.
        assertTrue(disc.tickCount < 16);
    }

    @Test
    void turnsHomeAfterItsOutwardTicksThroughTerrainAndIsCaught() {
        ItemStack stack = put(0, disc(0, 2));
        GridDiscEntity disc = use(InteractionResult.SUCCESS);
        // At tier 2 the disc is still outward after 24 ticks and turns home on the 25th.
        ticks(24);
        assertFalse(disc.isReturning());
        ticks(1);
        // The wall is raised only after the turn; the disc is still caught, and the sounds are
        // exactly throw, return and chime, in that order.
        wall(10);
        tickUntil(disc::isRemoved);
        assertEquals(List.of(SoundEvents.TRIDENT_THROW, SoundEvents.TRIDENT_RETURN, SoundEvents.AMETHYST_BLOCK_CHIME), this.level.sounds);
        assertFalse(stack.has(NeonGrid.THROWN.get()));
    }

    @Test
    void theLastDurabilityPointBreaksTheDisc() {
        // At damage 299 the zombie at z = 4 is hit within three ticks; that empties the hand,
        // plays ITEM_BREAK and removes the disc.
        put(0, disc(0, 0)).setDamageValue(299);
        zombie(0, 4);
        GridDiscEntity disc = use(InteractionResult.SUCCESS);
        ticks(3);
        assertEquals(List.of(true, true, true), List.of(this.player.getMainHandItem().isEmpty(), this.level.sounds.contains(SoundEvents.ITEM_BREAK), disc.isRemoved()));
    }

    @Test
    void staleOrFutureMarksAreClearedByInventoryTickOrRightClick() {
        ItemStack future = put(0, disc(0, 0)), old = put(1, disc(1, 0));
        // With marks of 1000 and 999, the right-click refuses to throw and spawns nothing.
        future.set(NeonGrid.THROWN.get(), 1_000L);
        old.set(NeonGrid.THROWN.get(), 999L);
        assertNull(use(InteractionResult.FAIL));
        ticks(219);
        // After 219 ticks the 1000 mark is gone while the 999 mark remains; the 220th tick clears
        // that one too.
        assertEquals(List.of(false, true), List.of(future.has(NeonGrid.THROWN.get()), old.has(NeonGrid.THROWN.get())));
        ticks(1);
        assertFalse(old.has(NeonGrid.THROWN.get()));
    }

    @Test
    void anUnheldDiscOnTheBackGivesArmorAndOneMarkerUntilItLeaves() {
        var armor = this.player.getAttribute(Attributes.ARMOR);
        put(0, disc(0, 0));
        // Slot 0 is the held slot and 40 the offhand; only the unheld slot-7 disc, colour 3, shows
        // in the modifiers below.
        put(40, disc(1, 0));
        put(7, disc(3, 0));
        ticks(10);
        assertEquals(List.of(3.0, 1.0), List.of(armor.getValue(), this.player.getAttribute(Attributes.ARMOR_TOUGHNESS).getValue()));
        // Keys in insertion order: the colour-3 marker, then the armor modifier.
        assertEquals(List.of(DiscSync.colorId(3), NeonGrid.ARMOR_ID), List.copyOf(armor.modifiers.keySet()));
        put(7, ItemStack.EMPTY);
        ticks(10);
        // Emptying slot 7 removes both modifiers within 10 ticks, taking armor back to 0.
        assertEquals(List.of(0.0, 0), List.of(armor.getValue(), armor.modifiers.size()));
    }

    @Test
    void everyPlayerRendererDrawsTheMarkedDiscBehindTheTorso() {
        put(7, disc(2, 0));
        ticks(10);
        Minecraft.getInstance().level = new Level(true);
        Minecraft.getInstance().level.addFreshEntity(this.player);
        var collector = new SubmitNodeCollector();
        // All renderers submit into one shared collector, once visible and once invisible, and
        // only two items are gathered in all.
        for (boolean invisible : new boolean[] { false, true }) {
            this.player.setInvisible(invisible);
            Minecraft.getInstance().playerRenderers.values().forEach(renderer -> renderer.submit(this.player, new PoseStack(), collector));
        }
        assertEquals(2, collector.items.size());
        for (var item : collector.items) {
            // Each item is the colour-2 disc at full brightness, 0xF000F0, moved 0.16 along z,
            // which a JOML matrix holds in m32.
            assertEquals(List.of(NeonGrid.DISCS.get(2).get(), 0xF000F0, 0.16F), List.of(item.stack().getItem(), item.light(), item.pose().m32()));
        }
    }

    @Test
    void aFlyingDiscIsDrawnAsItsItemAndTrailsDustInItsGlow() {
        put(0, disc(1, 0));
        GridDiscEntity server = use(InteractionResult.SUCCESS);
        Level client = new Level(true);
        GridDiscEntity disc = (GridDiscEntity) NeonGrid.GRID_DISC_ENTITY.get().create(client);
        // A client copy of the server disc: entity data and motion are copied by hand before it
        // joins the client level.
        disc.getEntityData().assignValues(server.getEntityData());
        disc.setDeltaMovement(server.getDeltaMovement());
        client.addFreshEntity(disc);
        client.tick();
        client.tick();
        // Two client ticks give four dust particles of colour 0xFF8A1F and size 1.6.
        assertEquals(Collections.nCopies(4, new DustParticleOptions(0xFF8A1F, 1.6F)), client.particles);
        var collector = new SubmitNodeCollector();
        ((EntityRenderer) Minecraft.getInstance().renderers.get(NeonGrid.GRID_DISC_ENTITY.get())).submit(disc, new PoseStack(), collector);
        assertSame(NeonGrid.DISCS.get(1).get(), collector.items.get(0).stack().getItem());
    }

    /**
     * One row as wide as the stacks given, so ItemStack.EMPTY leaves a gap.
     */
    static CraftingInput grid(ItemStack... stacks) { return CraftingInput.of(stacks.length, 1, List.of(stacks)); }

    @Test
    void overclockRaisesTheDiscOneTierKeepingItsDamage() throws Exception {
        try (var in = getClass().getResourceAsStream("/data/neongrid/recipe/disc_overclock.json")) {
            // Decoded from the mod's own recipe JSON through MAP_CODEC, so a change to that file
            // shows here.
            DiscUpgradeRecipe recipe = DiscUpgradeRecipe.MAP_CODEC.decode(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject());
            ItemStack chip = new ItemStack(NeonGrid.OVERCLOCK_CHIP.get()), lime = disc(3, 1);
            lime.setDamageValue(40);
            // A gap between chip and disc still matches; assembling raises tier 1 to 2 and keeps
            // the damage of 40.
            assertTrue(recipe.matches(grid(chip, ItemStack.EMPTY, lime), this.level));
            ItemStack out = recipe.assemble(grid(chip, lime));
            assertEquals(List.of(NeonGrid.DISCS.get(3).get(), 2, 40), List.of(out.getItem(), GridDiscItem.tier(out), out.getDamageValue()));
            // A tier-3 disc is refused, as is a second chip with one disc.
            assertFalse(recipe.matches(grid(disc(0, 3), chip), this.level));
            assertFalse(recipe.matches(grid(lime, chip, chip), this.level));
        }
    }

    @Test
    void tooltipReadsTheTiersFiguresFromTheLangFile() {
        List<String> lines = new ArrayList<>();
        // A tier-2 tooltip with a null context; only the first three lines and the one at index 5
        // are checked.
        NeonGrid.DISCS.get(0).get().appendHoverText(disc(0, 2), null, TooltipDisplay.DEFAULT, c -> lines.add(c.getString()), TooltipFlag.NORMAL);
        assertEquals(List.of("Overclock II", "11 damage per hit", "Chains up to 5 hits, bounces 3 times"), lines.subList(0, 3));
        assertEquals(List.of(6, "Craft with an Overclock Chip to upgrade"), List.of(lines.size(), lines.get(5)));
    }
}
