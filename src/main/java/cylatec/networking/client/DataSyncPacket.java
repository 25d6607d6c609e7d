/*
 * Carries a living entity's synced state from server to client. The constructor takes a snapshot
 * from MC3DataPlayer for players or from MC3Data for other entities. toBytes and fromBytes move
 * that snapshot over the wire, and handleClientSide writes it into the data of the matching client
 * entity. The player flag decides the wire layout: the player-only fields after it are written and
 * read only when it is true, so both methods must keep the same field order.
 */
package cylatec.networking.client;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.HyperType;
import cylatec.MC3Data;
import cylatec.MC3DataPlayer;
import cylatec.api.data.LockOn;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class DataSyncPacket extends ClientPacket {

	/**
	 * For non-player targets, the fields other than entityId, frozen and darkRes stay at their
	 * defaults and never go on the wire.
	 */
	private int entityId          = 0;
	private boolean player        = false;
	private boolean morph         = false;
	private boolean screw         = false;
	private boolean hasShip       = false;
	private int frozen            = 0;
	private byte darkRes; 
	private float phazon;
	
	private byte boost            = 0;
	private byte hyper;
	private byte charge;
	NBTTagCompound lock;
	private float y;
	private float angle;
	
	public DataSyncPacket(EntityLivingBase target) {
		entityId = target.func_145782_y();
		if (target instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) target;
			MC3DataPlayer data = MC3DataPlayer.get(player);
			morph = data.morph;
			screw = data.screw;
			boost = data.boost;
			frozen = data.frozen;
			darkRes = data.darkRes;
			// The hyper type travels as its enum ordinal in one byte, and handleClientSide maps it
			// back through HyperType.values().
			hyper = (byte) data.getHyperType().ordinal();
			phazon = data.phazon;
			hasShip = data.hasShip;
			charge = data.charge;
			// A null lock stays null here, and handleClientSide turns a null tag back into a null
			// lock.
			if (data.lock != null) {
				lock = new NBTTagCompound();
				LockOn.writeToNBT(data.lock, lock);
			} else {
				this.lock = null;
			}
			y = data.gY;
			angle = data.gA;
			this.player = true;
		} else {
			MC3Data data = MC3Data.get(target);
			this.frozen = data.frozen;
			this.darkRes = data.darkRes;
			this.player = false;
		}
	}
	
	public DataSyncPacket() {}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads in exactly the order toBytes writes: entity id, frozen, darkRes and the player
		// flag, then the player block only when the flag is set.
		this.entityId = buf.readInt();
		this.frozen = buf.readInt();
		this.darkRes = buf.readByte();
		this.player = buf.readBoolean();
		if (player) {
			this.hasShip = buf.readBoolean();
			this.morph = buf.readBoolean();
			this.screw = buf.readBoolean();
			this.hyper = buf.readByte();
			this.boost = buf.readByte();
			this.phazon = buf.readFloat();
			this.charge = buf.readByte();
			this.lock = ByteBufUtils.readTag(buf);
			this.y = buf.readFloat();
			this.angle = buf.readFloat();
		}
	}
	
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityId);
		buf.writeInt(frozen);
		// A one-element array writes a single byte, which matches readByte in fromBytes.
		buf.writeBytes(new byte[] {darkRes});
		buf.writeBoolean(player);
		if (player) {
			buf.writeBoolean(hasShip);
			buf.writeBoolean(morph);
			buf.writeBoolean(screw);
			buf.writeBytes(new byte[] {hyper});
			buf.writeByte(boost);
			buf.writeFloat(phazon);
			buf.writeByte(charge);
			ByteBufUtils.writeTag(buf, lock);
			buf.writeFloat(y);
			buf.writeFloat(angle);
		}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		Entity target = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
		if (target instanceof EntityLivingBase) {
			// Player fields are applied only when the packet carries them and the client entity is
			// a player; otherwise only frozen and darkRes are set.
			if (target instanceof EntityPlayer && this.player) {
				EntityPlayer player = (EntityPlayer) target;
				MC3DataPlayer data = MC3DataPlayer.get(player);
				data.morph = morph;
				data.screw = screw;
				HyperType[] hyperTypes = HyperType.values();
				// An ordinal outside the client's HyperType values leaves the current hyper type
				// unchanged.
				if (hyper >= 0 && hyper < hyperTypes.length) data.setHyperType(hyperTypes[hyper]);
				// This compares against the stored boost before it is overwritten, so the 0.5 cap
				// applies only on a drop from 100 or more to below 100.
				if (boost < 100 & data.boost >= 100 && player.field_70138_W > 0.5F) player.field_70138_W = 0.5F;
				data.boost = boost;
				data.frozen = frozen;
				data.darkRes = darkRes;
				data.phazon = phazon;
				data.hasShip = hasShip;
				if (player != Minecraft.func_71410_x().field_71439_g) data.charge = charge;
				// The lock is rebuilt from NBT against the player's field_70170_p, and a null tag
				// clears it.
				data.lock = lock == null ? null : LockOn.readFromNBT(lock, player.field_70170_p);
				data.gY = y;
				data.gA = angle;
			} else {
				MC3Data data = MC3Data.get((EntityLivingBase) target);
				data.frozen = frozen;
				data.darkRes = darkRes;
			}
		}
	}
	
	public static class Handler extends ClientPacket.Handler<DataSyncPacket> {}
	
}
