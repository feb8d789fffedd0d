// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    public ChatFormatting style;

    MutableComponent(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        Object[] shown = Arrays.stream(this.args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
        // String.format throws on a bad pattern; the game falls back to the raw text.
        return String.format(Language.getInstance().getOrDefault(this.key), shown);
    }
}
