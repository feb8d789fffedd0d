/*
 * Defines a shapeless crafting recipe that raises a grid disc's tier by one. The ingredient list
 * is first matched like a normal shapeless recipe, and then matches adds checks on the disc
 * itself. Assemble builds the output from the disc found in the grid, not from the stored result
 * template. Both codecs rebuild the recipe through the constructor from the four fields it keeps.
 */
package com.ixtaro.neongrid.item;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ixtaro.neongrid.NeonGrid;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;

public class DiscUpgradeRecipe extends ShapelessRecipe {

    /**
     * In the data-driven form, common info and book info are inlined, the result sits under
     * "result" and the ingredient list under "ingredients". Decoding passes these to the
     * constructor.
     */
    public static final MapCodec<DiscUpgradeRecipe> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Recipe.CommonInfo.MAP_CODEC.forGetter(r -> r.info),
            CraftingRecipe.CraftingBookInfo.MAP_CODEC.forGetter(r -> r.book),
            ItemStackTemplate.CODEC.fieldOf("result").forGetter(r -> r.resultTemplate),
            Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(r -> r.ingredientList)
    ).apply(i, DiscUpgradeRecipe::new));
    /**
     * The network form carries the same four parts, in the same order as the constructor
     * arguments, so both sides rebuild an equal recipe.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DiscUpgradeRecipe> STREAM_CODEC = StreamCodec.composite(
            Recipe.CommonInfo.STREAM_CODEC, r -> r.info, CraftingRecipe.CraftingBookInfo.STREAM_CODEC, r -> r.book,
            ItemStackTemplate.STREAM_CODEC, r -> r.resultTemplate,
            Ingredient.CONTENTS_STREAM_CODEC.apply(ByteBufCodecs.list()), r -> r.ingredientList,
            DiscUpgradeRecipe::new);

    /**
     * This must be assigned before getSerializer runs, since every call reads it.
     */
    public static Supplier<RecipeSerializer<DiscUpgradeRecipe>> SERIALIZER;

    /**
     * These are copies of the constructor arguments, kept so the codecs' getters can read them
     * back.
     */
    private final Recipe.CommonInfo info;
    private final CraftingRecipe.CraftingBookInfo book;
    private final ItemStackTemplate resultTemplate;
    private final List<Ingredient> ingredientList;

    public DiscUpgradeRecipe(Recipe.CommonInfo info, CraftingRecipe.CraftingBookInfo book, ItemStackTemplate result, List<Ingredient> ingredients) {
        super(info, book, result, ingredients);
        this.info = info;
        this.book = book;
        this.resultTemplate = result;
        this.ingredientList = ingredients;
    }

    /**
     * Scans the slots in order and returns the first stack holding a GridDiscItem, or EMPTY when
     * no slot does.
     */
    private static ItemStack findDisc(CraftingInput input) {
        for (int i = 0; i < input.size(); i++) {
            ItemStack s = input.getItem(i);
            if (s.getItem() instanceof GridDiscItem) return s;
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        ItemStack disc = findDisc(input);
        // On top of the shapeless ingredient match, the disc must be present, below MAX_TIER and
        // free of a thrown token, so a disc that is in flight or already maxed cannot be upgraded.
        return super.matches(input, level)
                && !disc.isEmpty()
                && GridDiscItem.tier(disc) < NeonGrid.MAX_TIER
                && !GridDiscItem.isThrown(disc);
    }

    @Override
    public ItemStack assemble(CraftingInput input) {
        ItemStack disc = findDisc(input);
        if (disc.isEmpty()) return ItemStack.EMPTY;
        // Copying keeps the disc's other components, and count 1 yields a single disc. A tier 1
        // disc becomes tier 2, and Math.min keeps the result at MAX_TIER.
        ItemStack out = disc.copyWithCount(1);
        out.set(NeonGrid.TIER.get(), Math.min(NeonGrid.MAX_TIER, GridDiscItem.tier(disc) + 1));
        return out;
    }

    @Override
    public RecipeSerializer<ShapelessRecipe> getSerializer() {
        // The raw cast lets the DiscUpgradeRecipe serializer fit the ShapelessRecipe return type.
        return (RecipeSerializer) SERIALIZER.get();
    }
}
