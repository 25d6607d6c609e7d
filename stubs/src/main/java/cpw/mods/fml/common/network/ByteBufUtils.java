// Stand-in for FML 1.7.10 (stubs/): the members the mod calls, plain but working.
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.Charset;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static int varIntByteCount(int toCount)
	{
		return (toCount & 0xFFFFFF80) == 0 ? 1 : ((toCount & 0xFFFFC000) == 0 ? 2 : ((toCount & 0xFFE00000) == 0 ? 3 : ((toCount & 0xF0000000) == 0 ? 4 : 5)));
	}

	public static int readVarInt(ByteBuf buf, int maxSize)
	{
		int i = 0;
		int j = 0;
		byte b0;
		do
		{
			b0 = buf.readByte();
			i |= (b0 & 127) << j++ * 7;
			if (j > maxSize)
				throw new RuntimeException("VarInt too big");
		}
		while ((b0 & 128) == 128);
		return i;
	}

	public static void writeVarInt(ByteBuf to, int toWrite, int maxSize)
	{
		if (varIntByteCount(toWrite) > maxSize)
			throw new IllegalArgumentException("Integer is too big for " + maxSize + " bytes");
		while ((toWrite & -128) != 0)
		{
			to.writeByte(toWrite & 127 | 128);
			toWrite >>>= 7;
		}
		to.writeByte(toWrite);
	}

	public static String readUTF8String(ByteBuf from)
	{
		int len = readVarInt(from, 2);
		String str = from.toString(from.readerIndex(), len, UTF8);
		from.readerIndex(from.readerIndex() + len);
		return str;
	}

	public static void writeUTF8String(ByteBuf to, String string)
	{
		byte[] utf8Bytes = string.getBytes(UTF8);
		writeVarInt(to, utf8Bytes.length, 2);
		to.writeBytes(utf8Bytes);
	}

	/** As PacketBuffer: a short length (-1 for null) then the gzipped NBT. */
	public static void writeTag(ByteBuf to, NBTTagCompound tag)
	{
		if (tag == null)
		{
			to.writeShort(-1);
			return;
		}
		try
		{
			byte[] bytes = CompressedStreamTools.func_74798_a(tag);
			to.writeShort(bytes.length);
			to.writeBytes(bytes);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static NBTTagCompound readTag(ByteBuf from)
	{
		short len = from.readShort();
		if (len < 0)
			return null;
		try
		{
			byte[] bytes = new byte[len];
			from.readBytes(bytes);
			return CompressedStreamTools.func_152457_a(bytes);
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public static void writeItemStack(ByteBuf to, ItemStack stack)
	{
		if (stack == null)
		{
			to.writeShort(-1);
			return;
		}
		to.writeShort(Item.func_150891_b(stack.func_77973_b()));
		to.writeByte(stack.field_77994_a);
		to.writeShort(stack.func_77960_j());
		// Always writes the stack's tag, while the game's PacketBuffer sends it only for
		// damageable items or items whose getShareTag is true.
		writeTag(to, stack.field_77990_d);
	}

	public static ItemStack readItemStack(ByteBuf from)
	{
		short id = from.readShort();
		if (id < 0)
			return null;
		ItemStack stack = new ItemStack(Item.func_150899_d(id), from.readByte(), from.readShort());
		stack.field_77990_d = readTag(from);
		return stack;
	}
}
