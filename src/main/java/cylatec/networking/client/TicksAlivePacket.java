/*
 * Sends an entity's id with its field_70173_aa count; the client copies that count onto its own
 * entity with the same id.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * Sets the client copy's age (ticks existed) to the server's, so both run the same stage.
 */
public class TicksAlivePacket extends ClientPacket {

	private int id;
	private int ticks;
	
	public TicksAlivePacket() {}
	
	public TicksAlivePacket(Entity entity) {
		this.id = entity.func_145782_y();
		// The count is taken when the packet is built, so a later send carries that earlier value.
		this.ticks = entity.field_70173_aa;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		ticks = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(ticks);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(id);
		// An id the client world does not know is ignored.
		if (entity != null) entity.field_70173_aa = ticks;
	}
	
	public static class Handler extends ClientPacket.Handler<TicksAlivePacket> {}
}
