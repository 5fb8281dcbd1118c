/*
 * Checks that the step toggle flips the player flag on both server and client: first through two
 * presses of one key, then by running the procedure directly on the server player.
 */
package net.mcreator.stepup;

import static org.junit.Assert.assertEquals;

import net.mcreator.stepup.network.StepUpModVariables;
import net.mcreator.stepup.procedures.StepToggleOnKeyPressedProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import org.junit.Test;

public class StepToggleTest {
	@Test
	public void keyTogglesStepUpOnServerAndClient() {
		Main.start();
		Main.press(82);
		assertToggled("Step Up Toggled On.", true);
		Main.press(82);
		assertToggled("Step Up Toggled Off.", false);
	}

	@Test
	public void serverToggleIsSyncedToClient() {
		Main.start();
		StepToggleOnKeyPressedProcedure.execute(Main.serverPlayer);
		// The tick lets the queued sync packet reach the client before the check.
		Main.tick();
		assertToggled("Step Up Toggled On.", true);
	}

	private static void assertToggled(String message, boolean toggled) {
		assertEquals(message, Main.actionBar);
		// Checks the server player and the client's local player alike; orElse(null) makes a
		// missing capability fail with an exception.
		for (Entity player : new Entity[] { Main.serverPlayer, Minecraft.m_91087_().f_91074_ })
			assertEquals(toggled, player.getCapability(StepUpModVariables.PLAYER_VARIABLES_CAPABILITY).orElse(null).IsStepToggled);
	}
}
