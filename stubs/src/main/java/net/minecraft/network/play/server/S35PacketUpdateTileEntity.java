// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

public class S35PacketUpdateTileEntity extends Packet
{
	private int field_148863_a, field_148861_b, field_148862_c, field_148859_d;
	private NBTTagCompound field_148860_e;

	public S35PacketUpdateTileEntity() {}

	public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag)
	{
		this.field_148863_a = x;
		this.field_148861_b = y;
		this.field_148862_c = z;
		this.field_148859_d = action;
		this.field_148860_e = tag;
	}

	public void func_148837_a(PacketBuffer buf) throws IOException
	{
		this.field_148863_a = buf.readInt();
		this.field_148861_b = buf.readShort();
		this.field_148862_c = buf.readInt();
		this.field_148859_d = buf.readUnsignedByte();
		this.field_148860_e = buf.func_150793_b();
	}

	public void func_148840_b(PacketBuffer buf) throws IOException
	{
		buf.writeInt(this.field_148863_a);
		buf.writeShort(this.field_148861_b);
		buf.writeInt(this.field_148862_c);
		buf.writeByte((byte)this.field_148859_d);
		buf.func_150786_a(this.field_148860_e);
	}

	/**
	 * Does nothing, unlike Minecraft's, which calls the handler's handleUpdateTileEntity;
	 * NetworkManager delivers these to the tile entity itself.
	 */
	public void func_148833_a(INetHandler handler) {}

	public int func_148856_c() { return this.field_148863_a; }
	public int func_148855_d() { return this.field_148861_b; }
	public int func_148854_e() { return this.field_148862_c; }
	public NBTTagCompound func_148857_g() { return this.field_148860_e; }
}
