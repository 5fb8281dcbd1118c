/*
 * Creates the mod's one network channel and, when the mod is constructed, registers its two
 * packets on it: index 0 for the client-to-server toggle request and index 1 for the
 * server-to-client variable sync.
 */
package net.mcreator.stepup;

import net.mcreator.stepup.network.StepToggleMessage;
import net.mcreator.stepup.network.StepUpModVariables.PlayerVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod(StepUpMod.MODID)
public class StepUpMod {
	public static final String MODID = "step_up";
	/**
	 * Both sides report protocol "1" and accept only "1", so a peer with any other version string
	 * is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> "1", "1"::equals, "1"::equals);

	public StepUpMod() {
		PACKET_HANDLER.registerMessage(0, StepToggleMessage.class, StepToggleMessage::buffer, StepToggleMessage::new, StepToggleMessage::handler);
		PACKET_HANDLER.registerMessage(1, PlayerVariables.class, PlayerVariables::buffer, PlayerVariables::new, PlayerVariables::handler);
	}
}
