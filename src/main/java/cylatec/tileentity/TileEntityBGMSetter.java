/*
 * Each tick on the non-remote side, while func_72864_z holds at its position, finds players inside
 * a box, vertical cylinder or sphere and gives each one this block's music override at its
 * priority. The shape comes from mode, and its coordinates may be offsets from the block. The same
 * settings are saved to NBT and carried over a ByteBuf by write and read. write puts the block
 * coordinates first, and read does not consume them, so the caller must read those three ints
 * before calling read.
 */
package cylatec.tileentity;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import java.util.List;

import cylatec.MC3DataPlayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityBGMSetter extends TileEntity {
	/**
	 * 0: x1 y1 z1 -> x2 y2 z2 (box)
	 * 1: x1 y1 z1 -> radius, height (cylinder)
	 * 2: x1 y1 z1 -> radius (sphere)
	 */
	public byte mode = 0;
	/**
	 * When true, both corner or centre coordinates are offsets added to the block position: a
	 * block at x 100 with x = -2 gives an x1 of 98.
	 */
	public boolean relative = true;
	/**
	 * x2r is the second corner's x in box mode and the radius otherwise; y2h is the second
	 * corner's y or the cylinder height; z2 is used only by the box.
	 */
	public double x, y, z, x2r, y2h, z2;
	public String music;
	public int priority;
	
	public void updateLogic() {
		double x1 = x, y1 = y, z1 = z;
		if (relative) {
			x1 += this.field_145851_c;
			y1 += this.field_145848_d;
			z1 += this.field_145849_e;
		}
		
		boolean count = false;
		double x2, y2, z2, uX, uY, uZ;
		switch (mode) {
		case 0: //Box
			// Taking min and max below lets the two corners be given in either order.
			x2 = x2r; y2 = y2h; z2 = this.z2;
			if (relative) {
				x2 += this.field_145851_c;
				y2 += this.field_145848_d;
				z2 += this.field_145849_e;
			}
			for (Object element : this.field_145850_b.func_72872_a(EntityPlayer.class,
					AxisAlignedBB.func_72330_a(Math.min(x1,x2),Math.min(y1,y2),Math.min(z1,z2),Math.max(x1,x2),Math.max(y1,y2),Math.max(z1,z2))))
				this.applyMusic((EntityPlayer)element);
			break;
		case 1: //2D Cylinder
			for (Object element : this.field_145850_b.func_72872_a(EntityPlayer.class,
					AxisAlignedBB.func_72330_a(x1-x2r, y1, z1-x2r, x1+x2r, y1+y2h, z1+x2r))) {
				EntityPlayer entity = (EntityPlayer) element;
				uX = entity.field_70165_t - x1;
				uZ = entity.field_70161_v - z1;
				if (uX*uX + uZ*uZ <= x2r*x2r)
					this.applyMusic(entity);
			}
			break;
		case 2: //Sphere
			for (Object element : this.field_145850_b.func_72872_a(EntityPlayer.class,
					AxisAlignedBB.func_72330_a(x1-x2r, y1-x2r, z1-x2r, x1+x2r, y1+x2r, z1+x2r))) {
				EntityPlayer entity = (EntityPlayer) element;
				uX = entity.field_70165_t - x1;
				uY = entity.field_70163_u - y1;
				uZ = entity.field_70161_v - z1;
				// Example: with radius 5, a player offset (3, 0, 4) gives 25 and is included,
				// while (4, 0, 4) gives 32 and is left out even though it lies inside the query
				// box.
				if (uX*uX + uY*uY + uZ*uZ <= x2r*x2r)
					this.applyMusic(entity);
			}
			// A mode outside 0 to 2 matches no case, and no players are affected.
			break;
		}
	}
	@Override
	public boolean canUpdate() {
		return true;
	}
	@Override
	public void func_145845_h() {
		if (!this.field_145850_b.field_72995_K && this.field_145850_b.func_72864_z(this.field_145851_c, this.field_145848_d, this.field_145849_e))
			this.updateLogic();
	}
	
	private void applyMusic(EntityPlayer entity) {
		MC3DataPlayer.get(entity).setMusicOverride(this.music, priority);
	}
	
	@Override
	public void func_145839_a(NBTTagCompound tag) {
		super.func_145839_a(tag);
		this.mode = tag.func_74771_c("mode");
		this.relative = tag.func_74767_n("relative");
		this.x = tag.func_74769_h("cx");
		this.y = tag.func_74769_h("cy");
		this.z = tag.func_74769_h("cz");
		this.x2r = tag.func_74769_h("x2r");
		this.y2h = tag.func_74769_h("y2h");
		this.z2 = tag.func_74769_h("z2");
		this.music = tag.func_74779_i("music");
		// An empty string is saved for null music, so it is turned back into null here.
		if (this.music.equals(""))
			this.music = null;
		this.priority = tag.func_74762_e("priority");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag) {
		super.func_145841_b(tag);
		tag.func_74774_a("mode", this.mode);
		tag.func_74757_a("relative", this.relative);
		tag.func_74780_a("cx", this.x);
		tag.func_74780_a("cy", this.y);
		tag.func_74780_a("cz", this.z);
		tag.func_74780_a("x2r", this.x2r);
		tag.func_74780_a("y2h", this.y2h);
		tag.func_74780_a("z2", this.z2);
		if (this.music != null)
			tag.func_74778_a("music", this.music);
		else
			tag.func_74778_a("music", "");
		tag.func_74768_a("priority", this.priority);
	}
	
	public void read(ByteBuf buffer) {
		this.mode = buffer.readByte();
		this.relative = buffer.readBoolean();
		this.x = buffer.readDouble();
		this.y = buffer.readDouble();
		this.z = buffer.readDouble();
		this.x2r = buffer.readDouble();
		// Fields are read only for modes that use them, matching write, so both sides must agree
		// on mode before the reads that follow.
		if (this.mode == 0 || this.mode == 1) {
			this.y2h = buffer.readDouble();
			if (this.mode == 0)
				this.z2 = buffer.readDouble();
		}
		this.music = ByteBufUtils.readUTF8String(buffer);
		if (this.music.equals(""))
			this.music = null;
		this.priority = buffer.readInt();
	}
	public void write(ByteBuf buffer) {
		buffer.writeInt(this.field_145851_c);
		buffer.writeInt(this.field_145848_d);
		buffer.writeInt(this.field_145849_e);
		// A one-byte array keeps mode at a single byte, matching readByte in read.
		buffer.writeBytes(new byte[] {this.mode});
		buffer.writeBoolean(this.relative);
		buffer.writeDouble(this.x);
		buffer.writeDouble(this.y);
		buffer.writeDouble(this.z);
		buffer.writeDouble(this.x2r);
		if (this.mode == 0 || this.mode == 1) {
			buffer.writeDouble(this.y2h);
			if (this.mode == 0)
				buffer.writeDouble(this.z2);
		}
		ByteBufUtils.writeUTF8String(buffer, this.music == null ? "" : this.music);
		buffer.writeInt(this.priority);
	}
}
