/*
 * Replays a server-side explosion on the client. The constructor captures the centre, size,
 * affected block positions, a motion vector, a particle flag and a damage type. toBytes packs the
 * block positions as byte offsets from the centre, and fromBytes unpacks them. handleClientSide
 * builds a CustomExplosion with the received block list, calls its func_77279_a with true, and
 * adds the motion to the client's field_71439_g.
 */
package cylatec.networking.client;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import cylatec.world.CustomExplosion;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Vec3;
import net.minecraft.world.ChunkPosition;

public class ExplosionPacket extends ClientPacket {

	private double x;
	private double y;
	private double z;

	private float size;
	
	/**
	 * Holds ChunkPosition entries; the constructor copies the caller's list, so later changes to
	 * that list do not alter what is sent.
	 */
	private List affectedBlocks;
	
	private float moveX;
	private float moveY;
	private float moveZ;
	
	private boolean doParticles;
	
	private int damageType;
	
	public ExplosionPacket() {}
	
	public ExplosionPacket(double x, double y, double z, float size, List affectedBlocks, Vec3 move, boolean doParticles, int damageType) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.affectedBlocks = new ArrayList(affectedBlocks);
		// A null move leaves all three components at zero, so nothing is added on the client.
		if (move != null) {
			this.moveX = (float) move.field_72450_a;
			this.moveY = (float) move.field_72448_b;
			this.moveZ = (float) move.field_72449_c;
		}
		this.doParticles = doParticles;
		this.damageType = damageType;
	}

	@Override
	public void fromBytes(ByteBuf buf) {

		// Coordinates travel as floats, and both sides derive the block centre from these float
		// values.
		x = buf.readFloat();
		y = buf.readFloat();
		z = buf.readFloat();
		this.size = buf.readFloat();
		
		int count = buf.readInt();

		// Each block takes three bytes, so the initial capacity is capped by the bytes left, and a
		// negative count gives zero.
		affectedBlocks = new ArrayList(Math.max(0, Math.min(count, buf.readableBytes() / 3)));

		int centreX = (int) x;
		int centreY = (int) y;
		int centreZ = (int) z;

		// block positions are sent as byte offsets from the explosion centre
		for (int index = 0; index < count; index++) {

			// readByte is signed, so each offset lies in -128..127 around the truncated centre.
			int blockX = buf.readByte() + centreX;
			int blockY = buf.readByte() + centreY;
			int blockZ = buf.readByte() + centreZ;

			this.affectedBlocks.add(new ChunkPosition(blockX, blockY, blockZ));
		}
		
		moveX = buf.readFloat();
		moveY = buf.readFloat();
		moveZ = buf.readFloat();
		doParticles = buf.readBoolean();
		damageType = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {

		buf.writeFloat((float) x);
		buf.writeFloat((float) y);
		buf.writeFloat((float) z);
		buf.writeFloat(size);
		
		buf.writeInt(affectedBlocks.size());

		// The centre is truncated from the same floats fromBytes reads, so offsets resolve back to
		// the same blocks. For example, a centre of 10.7 becomes 10, and a block at x=13 is sent as 3
		// and read back as 13.
		int x = (int) (float) this.x;
		int y = (int) (float) this.y;
		int z = (int) (float) this.z;

		for(Object element : this.affectedBlocks) {

			ChunkPosition coord = (ChunkPosition)element;

			int dx = coord.field_151329_a - x;
			int dy = coord.field_151327_b - y;
			int dz = coord.field_151328_c - z;

			// writeByte keeps only the low eight bits; an offset of 130 goes out as -126.
			buf.writeByte(dx);
			buf.writeByte(dy);
			buf.writeByte(dz);
		}
		
		buf.writeFloat(moveX);
		buf.writeFloat(moveY);
		buf.writeFloat(moveZ);
		buf.writeBoolean(doParticles);
		buf.writeInt(damageType);

	}

	@SideOnly(Side.CLIENT)
	@Override
	public void handleClientSide() {
		Minecraft mc = Minecraft.func_71410_x();
		CustomExplosion explosion = new CustomExplosion(mc.field_71441_e, null, x, y, z, size, 0F, doParticles, damageType);
		// The explosion's block list is replaced with the received positions before
		// func_77279_a(true) runs.
		explosion.field_77281_g = this.affectedBlocks;
		explosion.func_77279_a(true);
		// The motion is added to the existing field_70159_w, field_70181_x and field_70179_y
		// values instead of replacing them.
		mc.field_71439_g.field_70159_w += moveX;
		mc.field_71439_g.field_70181_x += moveY;
		mc.field_71439_g.field_70179_y += moveZ;
	}
	
	public static class Handler extends ClientPacket.Handler<ExplosionPacket> {}

}
