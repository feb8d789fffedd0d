// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class TickEvent {
    public static final class PlayerTickEvent {
        public record Post(Player player) {
            public static final EventBus<Post> BUS = new EventBus<>();
        }
    }
}
