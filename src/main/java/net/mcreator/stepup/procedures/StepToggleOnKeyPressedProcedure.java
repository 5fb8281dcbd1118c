/*
 * Flips the entity's IsStepToggled capability flag and calls syncPlayerVariables after each write.
 * If the entity is a Player, it also passes a message naming the new state to m_5661_. A null
 * entity returns at once and changes nothing.
 */
package net.mcreator.stepup.procedures;

import net.mcreator.stepup.network.StepUpModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class StepToggleOnKeyPressedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, the flag is read from a fresh PlayerVariables. In that
		// case ifPresent writes nothing, and only the message can still be sent.
		if (!(entity.getCapability(StepUpModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new StepUpModVariables.PlayerVariables()).IsStepToggled)) {
			entity.getCapability(StepUpModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
				playerVariables.IsStepToggled = true;
				// The sync runs after the assignment, so the new true value is what gets synced.
				playerVariables.syncPlayerVariables(entity);
			});
			if (entity instanceof Player _player) {
				// The message is sent only when the level's m_5776_ returns false. When it returns
				// true, the flag still changes but no message is shown.
				if (!_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Step Up Toggled On."), true);
			}
		} else {
			// This repeats the first branch's test, so reaching here already means the flag read
			// true.
			if (entity.getCapability(StepUpModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new StepUpModVariables.PlayerVariables()).IsStepToggled) {
				entity.getCapability(StepUpModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(playerVariables -> {
					playerVariables.IsStepToggled = false;
					playerVariables.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player) {
					if (!_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("Step Up Toggled Off."), true);
				}
			}
		}
	}
}
