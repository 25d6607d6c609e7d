/*
 * Syncs the local player's own MC3DataPlayer state to that client. The constructor takes a
 * snapshot of the fields, and toBytes and fromBytes move them in a fixed order with no entity id.
 * handleClientSide writes them onto the data of the Minecraft instance's field_71439_g. The layout
 * matches the player block of DataSyncPacket without the lock, gY and gA fields.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import cylatec.HyperType;
import cylatec.MC3DataPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;

public class SelfSyncPacket extends ClientPacket {

	private boolean morph       = false;
	private boolean screw       = false;
	private boolean hasShip     = false;
	private int frozen          = 0;
	private byte darkRes;
	private float phazon;
	
	private byte boost          = 0;
	private byte hyper;
	private byte charge;
	
	public SelfSyncPacket(EntityPlayer player) {
		MC3DataPlayer data = MC3DataPlayer.get(player);
		this.morph = data.morph;
		this.screw = data.screw;
		this.boost = data.boost;
		this.frozen = data.frozen;
		this.darkRes = data.darkRes;
		this.hyper = (byte) data.getHyperType().ordinal();
		this.phazon = data.phazon;
		this.hasShip = data.hasShip;
		this.charge = data.charge;
	}
	
	public SelfSyncPacket() {}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads in exactly the order toBytes writes, so any change to one side must be made in the
		// other.
		this.frozen = buf.readInt();
		this.darkRes = buf.readByte();
		this.hasShip = buf.readBoolean();
		this.morph = buf.readBoolean();
		this.screw = buf.readBoolean();
		this.hyper = buf.readByte();
		this.boost = buf.readByte();
		this.phazon = buf.readFloat();
		this.charge = buf.readByte();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(frozen);
		buf.writeBytes(new byte[] {darkRes});
		buf.writeBoolean(hasShip);
		buf.writeBoolean(morph);
		buf.writeBoolean(screw);
		buf.writeBytes(new byte[] {hyper});
		buf.writeByte(boost);
		buf.writeFloat(phazon);
		buf.writeByte(charge);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
		MC3DataPlayer data = MC3DataPlayer.get(player);
		data.morph = morph;
		data.screw = screw;
		HyperType[] hyperTypes = HyperType.values();
		// An ordinal outside the HyperType values leaves the hyper type as it was.
		if (hyper >= 0 && hyper < hyperTypes.length) data.setHyperType(hyperTypes[hyper]);
		// This compares against the stored boost before it is replaced, so the 0.5 cap applies
		// only on a drop from 100 or more to below 100.
		if (boost < 100 & data.boost >= 100 && player.field_70138_W > 0.5F) player.field_70138_W = 0.5F;
		data.boost = boost;
		data.frozen = frozen;
		data.darkRes = darkRes;
		data.phazon = phazon;
		data.hasShip = hasShip;
		if (player != Minecraft.func_71410_x().field_71439_g) data.charge = charge;
	}
	
	public static class Handler extends ClientPacket.Handler<SelfSyncPacket> {}
}
