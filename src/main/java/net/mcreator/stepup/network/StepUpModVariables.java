/*
 * Keeps a per-player IsStepToggled flag as a Forge capability and copies it from server to client.
 * Every Player gets a provider when it is created. After the server copy changes,
 * syncPlayerVariables sends the whole object over the channel, and the client handler writes the
 * flag into the local player's own copy.
 */
package net.mcreator.stepup.network;

import java.util.function.Supplier;
import net.mcreator.stepup.StepUpMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class StepUpModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
	});

	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof Player)
			event.addCapability(new ResourceLocation(StepUpMod.MODID, "player_variables"), new ICapabilityProvider() {
				// Each provider creates one PlayerVariables lazily, so every player entity gets
				// its own flag, starting false.
				private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);

				@Override
				public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
					return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
				}
			});
	}

	@AutoRegisterCapability
	public static class PlayerVariables {
		public boolean IsStepToggled = false;

		public PlayerVariables() {
		}

		public PlayerVariables(FriendlyByteBuf buffer) {
			// Reads the single boolean that buffer writes, so the two must stay in step.
			IsStepToggled = buffer.readBoolean();
		}

		public static void buffer(PlayerVariables message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.IsStepToggled);
		}

		public static void handler(PlayerVariables message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Runs on the client main thread and overwrites the local player's flag with the sent
			// value; if that player lacks the capability, ifPresent does nothing.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(variables -> variables.IsStepToggled = message.IsStepToggled));
			context.setPacketHandled(true);
		}

		public void syncPlayerVariables(Entity entity) {
			// Only a ServerPlayer has a connection to send to, so for any other entity nothing is
			// sent.
			if (entity instanceof ServerPlayer serverPlayer)
				StepUpMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), this);
		}
	}
}
