// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.level.Level;

public abstract class ShapelessRecipe implements CraftingRecipe {
    private final ItemStackTemplate result;
    private final List<Ingredient> ingredients;

    /**
     * The common and book info are dropped here; Minecraft's ShapelessRecipe keeps them for the
     * notification, group and category.
     */
    public ShapelessRecipe(Recipe.CommonInfo info, CraftingRecipe.CraftingBookInfo book, ItemStackTemplate result, List<Ingredient> ingredients) {
        this.result = result;
        this.ingredients = ingredients;
    }

    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = input.items().stream().filter(s -> !s.isEmpty()).toList();
        return stacks.size() == this.ingredients.size() && assign(0, stacks, new boolean[stacks.size()]);
    }

    private boolean assign(int i, List<ItemStack> stacks, boolean[] used) {
        if (i == this.ingredients.size()) return true;
        for (int s = 0; s < stacks.size(); s++) {
            if (used[s] || !this.ingredients.get(i).test(stacks.get(s))) continue;
            used[s] = true;
            if (assign(i + 1, stacks, used)) return true;
            used[s] = false;
        }
        return false;
    }

    public ItemStack assemble(CraftingInput input) { return this.result.create(); }

    public abstract RecipeSerializer<ShapelessRecipe> getSerializer();
}
