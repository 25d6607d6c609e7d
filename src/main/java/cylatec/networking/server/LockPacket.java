/*
 * Sends the client's current lock-on target to the server, together with two floats that end up in
 * gY and gA. Each client constructor also writes the same lock into the local player's
 * MC3DataPlayer at once. A block lock travels as three int coordinates and an entity lock as one
 * entity id. The server rebuilds a LockOn from these values.
 */
package cylatec.networking.server;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.MC3DataPlayer;
import cylatec.api.data.LockOn;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;

public class LockPacket extends ServerPacket {

	private boolean locktype = false;
	/**
	 * Stays -1 when lo is null or its entity reference is empty, and the server then clears the
	 * lock.
	 */
	private int id = -1;
	private int lockx = 0;
	private int locky = 0;
	private int lockz = 0;
	private byte lockId = 0;
	private float y;
	private float angle;

	public LockPacket() { }

	/**
	 * Leaves y and angle at 0, so the server also sets gY and gA to 0, while the local gY and gA
	 * stay unchanged.
	 */
	@SideOnly(Side.CLIENT)
	public LockPacket(LockOn lo) {
		MC3DataPlayer dp = MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g);
		dp.lock = lo;
		if(lo != null) {
			lockId = lo.id;
			locktype = lo.isBlock;
			if(locktype) {
				lockx = lo.bX;
				locky = lo.bY;
				lockz = lo.bZ;
			} else {
				Entity entity = lo.entity.get();
				id = entity != null ? entity.func_145782_y() : -1;
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public LockPacket(LockOn lo, float gY, float gA) {
		MC3DataPlayer dp = MC3DataPlayer.get(Minecraft.func_71410_x().field_71439_g);
		dp.lock = lo;
		dp.gY = gY;
		dp.gA = gA;
		if(lo != null) {
			lockId = lo.id;
			locktype = lo.isBlock;
			if(locktype) {
				lockx = lo.bX;
				locky = lo.bY;
				lockz = lo.bZ;
			} else {
				Entity entity = lo.entity.get();
				id = entity != null ? entity.func_145782_y() : -1;
			}
		}
		y = gY;
		angle = gA;
	}

	@Override
	public void fromBytes(ByteBuf b) {
		locktype = b.readBoolean();
		lockId = b.readByte();
		if(locktype) {
			lockx = b.readInt();
			locky = b.readInt();
			lockz = b.readInt();
		} else {
			id = b.readInt();
		}
		y = b.readFloat();
		angle = b.readFloat();
	}

	@Override
	public void toBytes(ByteBuf b) {
		b.writeBoolean(locktype);
		// Writes exactly one byte, matching the readByte in fromBytes.
		b.writeBytes(new byte[]{lockId});
		if(locktype) {
			b.writeInt(lockx);
			b.writeInt(locky);
			b.writeInt(lockz);
		} else {
			b.writeInt(id);
		}
		b.writeFloat(y);
		b.writeFloat(angle);
	}

	@Override
	public void handleServerSide(EntityPlayerMP player) {
		MC3DataPlayer dp = MC3DataPlayer.get(player);
		Entity entity;
		// An id that no longer resolves to an EntityLivingBase gives a null lock rather than an
		// error.
		dp.lock = locktype ? new LockOn(lockx, locky, lockz, lockId) : id < 0 ? null : ((entity = player.field_70170_p.func_73045_a(id)) instanceof EntityLivingBase ? new LockOn((EntityLivingBase)entity, lockId) : null);
		dp.gY = y;
		dp.gA = angle;
	}

	public static class Handler extends ServerPacket.Handler<LockPacket> {}

}
