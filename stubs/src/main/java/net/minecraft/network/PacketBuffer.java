// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.network;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/** A packet's view of a netty buffer (same indices as the buffer it wraps). */
public class PacketBuffer
{
	private final ByteBuf field_150794_a;

	public PacketBuffer(ByteBuf buf) { this.field_150794_a = buf; }

	public int readInt() { return this.field_150794_a.readInt(); }
	public PacketBuffer writeInt(int v) { this.field_150794_a.writeInt(v); return this; }
	public short readShort() { return this.field_150794_a.readShort(); }
	public PacketBuffer writeShort(int v) { this.field_150794_a.writeShort(v); return this; }
	public short readUnsignedByte() { return this.field_150794_a.readUnsignedByte(); }
	public PacketBuffer writeByte(int v) { this.field_150794_a.writeByte(v); return this; }
	public float readFloat() { return this.field_150794_a.readFloat(); }
	public PacketBuffer writeFloat(float v) { this.field_150794_a.writeFloat(v); return this; }

	public void func_150786_a(NBTTagCompound tag) throws IOException
	{
		if (tag == null) { this.writeShort(-1); return; }
		byte[] data = CompressedStreamTools.func_74798_a(tag);
		this.writeShort((short)data.length);
		this.field_150794_a.writeBytes(data);
	}

	/**
	 * There is no NBTSizeTracker cap on this read, unlike Minecraft.
	 */
	public NBTTagCompound func_150793_b() throws IOException
	{
		short len = this.readShort();
		if (len < 0) return null;
		byte[] data = new byte[len];
		this.field_150794_a.readBytes(data);
		return CompressedStreamTools.func_152457_a(data);
	}

	/**
	 * Writes a short length, not Minecraft's VarInt, and lacks its 32767-byte limit.
	 */
	public void func_150785_a(String s) throws IOException
	{
		byte[] data = s.getBytes(StandardCharsets.UTF_8);
		this.writeShort(data.length);
		this.field_150794_a.writeBytes(data);
	}

	/**
	 * Reads a short length, not a VarInt, and lacks Minecraft's checks for a negative length and
	 * for more than max decoded characters.
	 */
	public String func_150789_c(int max) throws IOException
	{
		int len = this.readShort();
		if (len > max * 4) throw new IOException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + max * 4 + ")");
		byte[] data = new byte[len];
		this.field_150794_a.readBytes(data);
		return new String(data, StandardCharsets.UTF_8);
	}
}
