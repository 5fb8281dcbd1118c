/*
 * Carries a key press from client to server as two ints, and for type 0 runs the step toggle for
 * the sending player on the server's main thread. The buffer method and the buffer constructor
 * must keep the same field order.
 */
package net.mcreator.stepup.network;

import java.util.function.Supplier;
import net.mcreator.stepup.procedures.StepToggleOnKeyPressedProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class StepToggleMessage {
	int type, pressedms;

	public StepToggleMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public StepToggleMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(StepToggleMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(StepToggleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the toggle off the network thread onto the game thread, and getSender
		// supplies the player whose connection sent the packet.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Any other type value does nothing.
		if (type == 0) {
			StepToggleOnKeyPressedProcedure.execute(entity);
		}
	}
}
