/*
 * Holds the stacks passing through this pipe and, on the server, calls each stack's update every
 * tick over a copy of the list, because update can move a stack out of it. When the list differs
 * from the copy last sent, or a stack has just reached distance 10, the server calls func_70296_d
 * and func_147471_g at this position. func_145844_m packs the full saved NBT into an update
 * packet, and onDataPacket loads it back through the same method. Clients only count
 * travelDistance up to 20.
 */
package cylatec.tileentity.transport;

import buildcraft.api.core.EnumColor;
import buildcraft.api.transport.IInjectable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Carries items from pipe to pipe into inventories. Items come in from anything that injects
 * (BuildCraft's IInjectable, the mining laser). The server moves the stacks and sends them to
 * clients whenever the set of stacks or an exit changes; clients only move them on for drawing.
 */
public class TileEntityItemPipe extends TileEntityPipe implements IItemPipe, IInjectable
{
	private final LinkedList<TravelingStack> stacks = new LinkedList<TravelingStack>();
	/**
	 * Copy of stacks at the last send, compared with equals, so the check depends on
	 * TravelingStack's equality.
	 */
	private List<TravelingStack> lastSent = new ArrayList<TravelingStack>();

	@Override
	public boolean canConnect(ForgeDirection side)
	{
		TileEntity tile = field_145850_b.func_147438_o(field_145851_c + side.offsetX, field_145848_d + side.offsetY, field_145849_e + side.offsetZ);
		ForgeDirection opp = side.getOpposite();
		IPipe pipe = getPipe(tile);
		// A neighbouring pipe joins only if it also carries items and accepts the facing side; an
		// injectable block decides through canInjectItems; any other inventory always joins.
		if (pipe != null)
			return pipe instanceof IItemPipe && pipe.isSideValid(opp);
		if (tile instanceof IInjectable)
			return ((IInjectable)tile).canInjectItems(opp);
		return tile instanceof IInventory;
	}

	@Override
	public void func_145845_h()
	{
		super.func_145845_h();
		if (field_145850_b.field_72995_K)
		{
			// Client motion is only drawn: the count stops at 20 and stacks are never moved to
			// other pipes here.
			for (TravelingStack s : stacks)
				if (s.travelDistance < 20)
					s.travelDistance++;
			return;
		}
		boolean turned = false;
		for (TravelingStack s : new ArrayList<TravelingStack>(stacks))
		{
			s.update(this);
			// A stack at distance 10 forces a send even when the list itself is unchanged.
			turned |= s.travelDistance == 10;
		}
		if (turned || !stacks.equals(lastSent))
		{
			// A fresh copy, so later changes to stacks do not alter what the next tick compares
			// against.
			lastSent = new ArrayList<TravelingStack>(stacks);
			func_70296_d();
			field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
		}
	}

	@Override
	public boolean canOutput(ForgeDirection side)
	{
		return connects(side);
	}

	@Override
	public boolean canInput(ForgeDirection side)
	{
		return isSideValid(side);
	}

	@Override
	public List<TravelingStack> stacks()
	{
		return stacks;
	}

	@Override
	public World world()
	{
		return field_145850_b;
	}

	@Override
	public int x()
	{
		return field_145851_c;
	}

	@Override
	public int y()
	{
		return field_145848_d;
	}

	@Override
	public int z()
	{
		return field_145849_e;
	}

	@Override
	public boolean canInjectItems(ForgeDirection from)
	{
		return canInput(from);
	}

	@Override
	public int injectItem(ItemStack stack, boolean doAdd, ForgeDirection from, EnumColor color)
	{
		// A null or empty stack, or a side that cannot take input, accepts nothing.
		if (stack == null || stack.field_77994_a <= 0 || !canInjectItems(from))
			return 0;
		if (doAdd)
			stacks.add(new TravelingStack(stack.func_77946_l(), from));
		// Reports the full stack size as accepted in both the trial call (doAdd false) and the
		// real one.
		return stack.field_77994_a;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		// Cleared first, because onDataPacket also loads through here and would otherwise add the
		// received stacks on top of the existing ones.
		stacks.clear();
		// 10 is the NBT type id for compounds, so only compound entries are read.
		NBTTagList list = nbt.func_150295_c("Stacks", 10);
		for (int i = 0; i < list.func_74745_c(); i++)
			stacks.add(new TravelingStack(this, list.func_150305_b(i)));
	}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		NBTTagList list = new NBTTagList();
		// Stacks whose item is null are left out of the saved list.
		for (TravelingStack s : stacks)
			if (s.stack != null)
				list.func_74742_a(s.writeData());
		nbt.func_74782_a("Stacks", list);
	}

	@Override
	public Packet func_145844_m()
	{
		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, tag);
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
	{
		func_145839_a(pkt.func_148857_g());
	}
}
