package cylatec.entity.item;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import cylatec.MC3DataPlayer;
import cylatec.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * A player's gunship. Only its owner can board it. Ridden, it flies where the pilot looks while the
 * pilot moves forward, and sinks while moveDown is set (the morph key, sent by DownPacket).
 * Without a pilot it settles to the ground. It carries the owner's ship id and upgrade tag; once
 * the owner's ship id moves on (a newer ship), this one is gone. Clients get its owner and upgrades
 * when it appears; its pilot clicking it opens the star map.
 */
public class EntityMetroidShip extends Entity implements IEntityAdditionalSpawnData
{
	public boolean moveDown;
	private UUID owner;
	private UUID shipUUID;
	private NBTTagCompound shipTag = new NBTTagCompound();

	public EntityMetroidShip(World world)
	{
		super(world);
		this.func_70105_a(3.0F, 1.5F);
		this.field_70156_m = true;
	}

	public EntityMetroidShip(World world, EntityPlayer owner)
	{
		this(world);
		MC3DataPlayer data = MC3DataPlayer.get(owner);
		this.owner = owner.func_110124_au();
		this.shipUUID = data.shipID;
		this.shipTag = (NBTTagCompound)data.shipUpgrades.func_74737_b();
		this.func_70012_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v, owner.field_70177_z, 0F);
	}

	public boolean belongsToPlayer(EntityPlayer player)
	{
		return player.func_110124_au().equals(owner);
	}

	public void setShipUUID(UUID id)
	{
		this.shipUUID = id;
	}

	public void setShipTag(NBTTagCompound tag)
	{
		this.shipTag = (NBTTagCompound)tag.func_74737_b();
	}

	@Override
	protected void func_70088_a() {}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if (!field_70170_p.field_72995_K && owner != null)
		{
			EntityPlayer player = field_70170_p.func_152378_a(owner);
			if (player != null && (!MC3DataPlayer.get(player).hasShip || !MC3DataPlayer.get(player).shipID.equals(shipUUID)))
			{
				func_70106_y();
				return;
			}
		}
		if (field_70153_n instanceof EntityPlayer)
		{
			EntityPlayer pilot = (EntityPlayer)field_70153_n;
			field_70177_z = pilot.field_70177_z;
			Vec3 look = pilot.func_70040_Z();
			double speed = pilot.field_70701_bs > 0 ? 0.6D : pilot.field_70701_bs < 0 ? -0.2D : 0D;
			field_70159_w = look.field_72450_a * speed;
			field_70181_x = moveDown ? -0.4D : look.field_72448_b * speed;
			field_70179_y = look.field_72449_c * speed;
		}
		else
		{
			field_70181_x -= 0.04D;
			field_70159_w *= 0.8D;
			field_70179_y *= 0.8D;
		}
		moveDown = false;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		if (field_70122_E) field_70181_x = 0D;
	}

	/** Its pilot can click it: that opens the star map. */
	@Override
	public boolean canRiderInteract()
	{
		return true;
	}

	@Override
	public boolean func_130002_c(EntityPlayer player)
	{
		if (field_70153_n == player)
		{
			if (field_70170_p.field_72995_K) Main.proxy.openShipGui();
			return true;
		}
		if (field_70153_n != null || !belongsToPlayer(player)) return false;
		if (!field_70170_p.field_72995_K) player.func_70078_a(this);
		return true;
	}

	@Override
	public boolean func_70067_L()
	{
		return !field_70128_L;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	@Override
	public double func_70042_X()
	{
		return field_70131_O * 0.6D;
	}

	@Override
	public void writeSpawnData(ByteBuf buf)
	{
		UUID id = owner == null ? new UUID(0L, 0L) : owner;
		buf.writeLong(id.getMostSignificantBits());
		buf.writeLong(id.getLeastSignificantBits());
		ByteBufUtils.writeTag(buf, shipTag);
	}

	@Override
	public void readSpawnData(ByteBuf buf)
	{
		owner = new UUID(buf.readLong(), buf.readLong());
		shipTag = ByteBufUtils.readTag(buf);
	}

	@Override
	protected void func_70037_a(NBTTagCompound nbt)
	{
		if (nbt.func_74764_b("ownerMost")) owner = new UUID(nbt.func_74763_f("ownerMost"), nbt.func_74763_f("ownerLeast"));
		if (nbt.func_74764_b("shipMost")) shipUUID = new UUID(nbt.func_74763_f("shipMost"), nbt.func_74763_f("shipLeast"));
		shipTag = nbt.func_74775_l("shipTag");
	}

	@Override
	protected void func_70014_b(NBTTagCompound nbt)
	{
		if (owner != null)
		{
			nbt.func_74772_a("ownerMost", owner.getMostSignificantBits());
			nbt.func_74772_a("ownerLeast", owner.getLeastSignificantBits());
		}
		if (shipUUID != null)
		{
			nbt.func_74772_a("shipMost", shipUUID.getMostSignificantBits());
			nbt.func_74772_a("shipLeast", shipUUID.getLeastSignificantBits());
		}
		nbt.func_74782_a("shipTag", shipTag);
	}
}
