/*
 * Registers a toggle key binding on the client. On each press (a change from up to down), it sends
 * a StepToggleMessage to the server and also runs StepToggleMessage.pressAction locally for the
 * client's player. A client tick listener calls m_90859_ on the binding, but only on ticks where
 * Minecraft's f_91080_ field is null.
 */
package net.mcreator.stepup.init;

import net.mcreator.stepup.StepUpMod;
import net.mcreator.stepup.network.StepToggleMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class StepUpModKeyMappings {
	public static final KeyMapping STEP_TOGGLE = new KeyMapping("key.step_up.step_toggle", 82, "key.categories.movement") {
		// Holds the down state from the previous call. Only a false-to-true change counts as a
		// press, so holding the key or getting repeated true calls sends nothing more.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				// The message carries 0, 0, and the local pressAction call below gets the same
				// arguments.
				StepUpMod.PACKET_HANDLER.sendToServer(new StepToggleMessage(0, 0));
				StepToggleMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(STEP_TOGGLE);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			if (Minecraft.m_91087_().f_91080_ == null) {
				STEP_TOGGLE.m_90859_();
			}
		}
	}
}
