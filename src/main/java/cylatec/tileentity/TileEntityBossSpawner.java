package cylatec.tileentity;

import cpw.mods.fml.common.network.ByteBufUtils;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Spawns one boss (an entity name, as EntityList knows it) each time the block becomes powered,
 * at x, y, z, an offset from the block when relative. GuiBossSpawner edits the settings.
 */
public class TileEntityBossSpawner extends TileEntity
{
	public boolean relative = true;
	public double x = 0.5D, y = 1D, z = 0.5D;
	public String boss = "";
	private boolean powered;

	@Override
	public void func_145845_h()
	{
		if (field_145850_b.field_72995_K)
			return;
		boolean power = field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
		if (power && !powered)
			spawn();
		powered = power;
	}

	/** The spawned boss, or null when the name is no entity. */
	public Entity spawn()
	{
		Entity entity = EntityList.func_75620_a(boss, field_145850_b);
		if (entity == null)
			return null;
		double px = x, py = y, pz = z;
		if (relative)
		{
			px += field_145851_c;
			py += field_145848_d;
			pz += field_145849_e;
		}
		entity.func_70012_b(px, py, pz, field_145850_b.field_73012_v.nextFloat() * 360F, 0F);
		if (entity instanceof EntityLiving)
			((EntityLiving)entity).func_110161_a(null);
		field_145850_b.func_72838_d(entity);
		return entity;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		relative = tag.func_74767_n("relative");
		x = tag.func_74769_h("cx");
		y = tag.func_74769_h("cy");
		z = tag.func_74769_h("cz");
		boss = tag.func_74779_i("boss");
		powered = tag.func_74767_n("powered");
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		tag.func_74757_a("relative", relative);
		tag.func_74780_a("cx", x);
		tag.func_74780_a("cy", y);
		tag.func_74780_a("cz", z);
		tag.func_74778_a("boss", boss);
		tag.func_74757_a("powered", powered);
	}

	/** The position ints that write puts first must already be consumed by the caller. */
	public void read(ByteBuf buf)
	{
		relative = buf.readBoolean();
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();
		boss = ByteBufUtils.readUTF8String(buf);
	}

	/** What GuiBossSpawner reads: the position, then the settings in read's order. */
	public void write(ByteBuf buf)
	{
		buf.writeInt(field_145851_c);
		buf.writeInt(field_145848_d);
		buf.writeInt(field_145849_e);
		buf.writeBoolean(relative);
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
		ByteBufUtils.writeUTF8String(buf, boss);
	}
}
