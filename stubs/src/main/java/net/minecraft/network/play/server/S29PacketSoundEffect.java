// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;

public class S29PacketSoundEffect extends Packet
{
	private String field_149219_a;
	private int field_149217_b, field_149218_c, field_149215_d;
	private float field_149216_e;
	private int field_149214_f;

	public S29PacketSoundEffect() {}

	public S29PacketSoundEffect(String name, double x, double y, double z, float volume, float pitch)
	{
		this.field_149219_a = name;
		this.field_149217_b = (int)(x * 8.0D);
		this.field_149218_c = (int)(y * 8.0D);
		this.field_149215_d = (int)(z * 8.0D);
		this.field_149216_e = volume;
		this.field_149214_f = (int)(pitch * 63.0F);
		if (this.field_149214_f < 0) this.field_149214_f = 0;
		if (this.field_149214_f > 255) this.field_149214_f = 255;
	}

	public void func_148837_a(PacketBuffer buf) throws IOException
	{
		this.field_149219_a = buf.func_150789_c(256);
		this.field_149217_b = buf.readInt();
		this.field_149218_c = buf.readInt();
		this.field_149215_d = buf.readInt();
		this.field_149216_e = buf.readFloat();
		this.field_149214_f = buf.readUnsignedByte();
	}

	public void func_148840_b(PacketBuffer buf) throws IOException
	{
		buf.func_150785_a(this.field_149219_a);
		buf.writeInt(this.field_149217_b);
		buf.writeInt(this.field_149218_c);
		buf.writeInt(this.field_149215_d);
		buf.writeFloat(this.field_149216_e);
		buf.writeByte(this.field_149214_f);
	}

	/**
	 * Does nothing, unlike Minecraft's processPacket, which calls the client handler's
	 * handleSoundEffect; NetworkManager plays these sounds itself.
	 */
	public void func_148833_a(INetHandler handler) {}

	public String func_149212_c() { return this.field_149219_a; }
	public double func_149207_d() { return this.field_149217_b / 8.0F; }
	public double func_149211_e() { return this.field_149218_c / 8.0F; }
	public double func_149210_f() { return this.field_149215_d / 8.0F; }
	public float func_149208_g() { return this.field_149214_f / 63.0F; }
	public float func_149209_h() { return this.field_149216_e; }
}
