/*
 * Sends only a living entity's int id, which the client resolves in its own world before setting
 * three of that entity's fields.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/**
 * Shows that an entity was hurt, as the vanilla hurt status does, but without the hurt sound.
 */
public class HurtPacket extends ClientPacket {

	private int id;
	
	public HurtPacket() {}
	
	public HurtPacket(EntityLivingBase entity) {
		this.id = entity.func_145782_y();
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(id);
		// A null result or an entity that is not living is skipped.
		if (entity instanceof EntityLivingBase) {
			EntityLivingBase living = (EntityLivingBase) entity;
			// Sets field_70738_aO to 10 and copies that value into field_70737_aN, so both start
			// at 10; field_70739_aP is reset to zero.
			living.field_70738_aO = 10;
			living.field_70737_aN = living.field_70738_aO;
			living.field_70739_aP = 0F;
		}
	}
	
	public static class Handler extends ClientPacket.Handler<HurtPacket> {}
}
