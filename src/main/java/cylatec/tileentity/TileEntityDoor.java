package cylatec.tileentity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import cylatec.blocks.Door;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * One block of a door panel. type indexes Door.names and decides which weapons open it; a locked
 * door opens only by power. A weapon opens the whole connected panel for OPEN_TICKS (longer while
 * something stands in it), redstone power keeps it open, and every change is sent to clients.
 */
public class TileEntityDoor extends TileEntity
{
	public static final int OPEN_TICKS = 100;
	/**
	 * Per type, the damage-type bits of which any one opens it, and those that must all be there:
	 * 0x1 beam, 0x2 charge or bomb, 0x4 missile, 0x8 power bomb, 0x20 wave, 0x40 ice, 0x80 plasma,
	 * 0x400 dark, 0x800 light, 0x1000 phazon. A super missile door wants a missile with a stronger
	 * blast (0x8 or 0x1000), a power bomb door a power bomb's 0x2 with 0x8 (a combo's blast carries
	 * 0x8 without 0x2), an annihilator door dark and light together.
	 */
	private static final int[] ANY = {0x1CFF, 0x20, 0x40, 0x80, 0x4, 0x1008, 0x8, 0x1CFF, 0x400, 0x800, 0xC00, 0x4, 0x1008, 0x8};
	private static final int[] ALL = {0, 0, 0, 0, 0, 0x4, 0xA, 0, 0, 0, 0xC00, 0, 0x4, 0xA};

	public boolean powered;
	public boolean open;
	public boolean locked;
	public UUID playerid;
	public byte type;
	public int timer;

	public void setPower(boolean power)
	{
		this.powered = power;
	}

	/** Sets the panel open while any block of it is powered or its opening time runs. */
	public void setFlag()
	{
		boolean flag = timer > 0;
		List<TileEntityDoor> panel = panel();
		for (TileEntityDoor door : panel)
			flag |= door.powered;
		for (TileEntityDoor door : panel)
		{
			door.open = flag;
			if (!flag)
				door.timer = 0;
			door.func_70296_d();
		}
	}

	/** Sends the panel's state to the players within 64 blocks. */
	public void update(List players)
	{
		for (TileEntityDoor door : panel())
			for (Object o : players)
				if (o instanceof EntityPlayerMP && ((EntityPlayerMP)o).func_70092_e(door.field_145851_c, door.field_145848_d, door.field_145849_e) <= 4096)
					((EntityPlayerMP)o).field_71135_a.func_147359_a(door.func_145844_m());
	}

	public boolean canOpen(int damageType)
	{
		int t = type < 0 || type >= ANY.length ? 0 : type;
		return !locked && (damageType & ANY[t]) != 0 && (damageType & ALL[t]) == ALL[t];
	}

	public void open(EntityLivingBase cause)
	{
		for (TileEntityDoor door : panel())
			door.timer = OPEN_TICKS;
		setFlag();
		update(field_145850_b.field_73010_i);
	}

	@Override
	public void func_145845_h()
	{
		if (field_145850_b.field_72995_K || timer <= 0 || --timer > 0)
			return;
		// Stays open while anything stands in the panel.
		for (TileEntityDoor door : panel())
			if (!field_145850_b.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(door.field_145851_c, door.field_145848_d, door.field_145849_e, door.field_145851_c + 1, door.field_145848_d + 1, door.field_145849_e + 1)).isEmpty())
			{
				timer = 20;
				return;
			}
		setFlag();
		update(field_145850_b.field_73010_i);
	}

	/** This door and every door joined to it in its plane (same block, same metadata). */
	public List<TileEntityDoor> panel()
	{
		List<TileEntityDoor> panel = new ArrayList<TileEntityDoor>();
		panel.add(this);
		if (field_145850_b == null)
			return panel;
		int meta = func_145832_p();
		int[][] steps = meta == 0 ? new int[][]{{0, 1, 0}, {0, 0, 1}} : meta == 1 ? new int[][]{{1, 0, 0}, {0, 1, 0}} : new int[][]{{1, 0, 0}, {0, 0, 1}};
		for (int i = 0; i < panel.size() && panel.size() < 256; i++)
		{
			TileEntityDoor d = panel.get(i);
			for (int[] s : steps)
				for (int sign = -1; sign <= 1; sign += 2)
				{
					int x = d.field_145851_c + s[0] * sign, y = d.field_145848_d + s[1] * sign, z = d.field_145849_e + s[2] * sign;
					if (field_145850_b.func_147439_a(x, y, z) instanceof Door && field_145850_b.func_72805_g(x, y, z) == meta)
					{
						TileEntity te = field_145850_b.func_147438_o(x, y, z);
						if (te instanceof TileEntityDoor && !panel.contains(te))
							panel.add((TileEntityDoor)te);
					}
				}
		}
		return panel;
	}

	@Override
	public void func_145839_a(NBTTagCompound tag)
	{
		super.func_145839_a(tag);
		readState(tag);
		timer = tag.func_74762_e("timer");
		powered = tag.func_74767_n("powered");
		playerid = tag.func_74764_b("IDMost") ? new UUID(tag.func_74763_f("IDMost"), tag.func_74763_f("IDLeast")) : null;
	}

	@Override
	public void func_145841_b(NBTTagCompound tag)
	{
		super.func_145841_b(tag);
		writeState(tag);
		tag.func_74768_a("timer", timer);
		tag.func_74757_a("powered", powered);
		if (playerid != null)
		{
			tag.func_74772_a("IDMost", playerid.getMostSignificantBits());
			tag.func_74772_a("IDLeast", playerid.getLeastSignificantBits());
		}
	}

	private void readState(NBTTagCompound tag)
	{
		open = tag.func_74767_n("open");
		locked = tag.func_74767_n("locked");
		type = tag.func_74771_c("type");
	}

	private void writeState(NBTTagCompound tag)
	{
		tag.func_74757_a("open", open);
		tag.func_74757_a("locked", locked);
		tag.func_74774_a("type", type);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		writeState(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		readState(pkt.func_148857_g());
	}
}
