// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Named tag format: type byte, empty name, payload. */
public class CompressedStreamTools
{
	public static NBTTagCompound func_74794_a(DataInput in) throws IOException
	{
		byte type = in.readByte();
		if (type != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_152446_a(in, 0);
		return tag;
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException
	{
		out.writeByte(10);
		out.writeUTF("");
		tag.func_74734_a(out);
	}

	public static byte[] func_74798_a(NBTTagCompound tag) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
		try { func_74800_a(tag, out); } finally { out.close(); }
		return bytes.toByteArray();
	}

	/**
	 * Reads with no limit on the byte count, unlike Minecraft's, which takes an NBTSizeTracker and
	 * throws once its limit is passed.
	 */
	public static NBTTagCompound func_152457_a(byte[] data) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new ByteArrayInputStream(data))));
		try { return func_74794_a(in); } finally { in.close(); }
	}

}
