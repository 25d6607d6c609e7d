/*
 * Asks the client to spawn a puffer gas particle at a position: id picks the variant, the doubles
 * place it, and handleClientSide creates the particle and passes it to field_71452_i.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.Main;
import cylatec.client.particle.EntityFXPufferGas;

import net.minecraft.client.Minecraft;

public class ParticlePacket extends ClientPacket {

	private byte id = -1; //-1 == Invalid ID
	private double x;
	private double y;
	private double z;
	
	public ParticlePacket() {}
	
	public ParticlePacket(byte id, double x, double y, double z) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		this.id = buf.readByte();
		this.x = buf.readDouble();
		this.y = buf.readDouble();
		this.z = buf.readDouble();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeByte(id);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		EntityFXPufferGas particle = null;
		// Ids 0 and 1 pass false and true as the last EntityFXPufferGas argument; any other id,
		// including the default -1, spawns nothing and logs a warning.
		switch (id) {
		case 0:
			particle = new EntityFXPufferGas(Minecraft.func_71410_x().field_71441_e, x, y, z, false);
			break;
		case 1:
			particle = new EntityFXPufferGas(Minecraft.func_71410_x().field_71441_e, x, y, z, true);
			break;
		}
		if (particle != null) {
			Minecraft.func_71410_x().field_71452_i.func_78873_a(particle);
		} else {
			Main.LOGGER.warn("invalid particle id: " + id);
		}
	}

	public static class Handler extends ClientPacket.Handler<ParticlePacket> {}
}
