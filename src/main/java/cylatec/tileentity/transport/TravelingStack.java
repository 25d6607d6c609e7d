/*
 * Moves an item stack through one pipe block one step per update: from the entry face at distance
 * 0, through the centre at 10, to the exit face at 20. It then hands the stack to whatever lies
 * beyond. The owning IItemPipe calls update and holds the stack in its stacks() list, which
 * update, drop and output add to or remove from. At the centre, setDirectionValid picks a random
 * neighbour that accepts the stack. Past 20, output tries a pipe, an injectable or an inventory,
 * and any leftover is routed again or dropped as an entity. writeData and the NBT constructor save
 * and restore the same four keys.
 */
package cylatec.tileentity.transport;

import buildcraft.api.transport.IInjectable;

import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.LinkedList;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class TravelingStack
{
	/**
	 * Progress across the block: 0 at the entry face, 10 at the centre, 20 at the exit face; a
	 * value past 20 means the stack is ready to leave.
	 */
	public int travelDistance = 0;
	public ForgeDirection from = ForgeDirection.DOWN, to = ForgeDirection.UP;
	public ItemStack stack;
	/**
	 * True once an exit has been chosen for the current pass, so update does not choose again on
	 * every tick after the centre.
	 */
	public boolean setDirection = false;
	
	public TravelingStack(ItemStack i, ForgeDirection fromDir)
	{
		stack = i;
		travelDistance = 0;
		from = fromDir;
	}
	
	public TravelingStack(IItemPipe pipe, NBTTagCompound save)
	{
		travelDistance = save.func_74762_e("travelDistance");
		from = ForgeDirection.getOrientation(save.func_74771_c("from"));
		to = ForgeDirection.getOrientation(save.func_74771_c("to"));
		stack = ItemStack.func_77949_a(save.func_74775_l("stack"));
		// At or past the centre the exit was already picked before saving, so update must not pick
		// it again after loading.
		if(travelDistance >= 10)
			setDirection = true;
	}
	
	/**
	 * Reports whether neighbour o would accept this stack on its face to. A neighbouring pipe, or
	 * the pipe in a multipart's centre slot, decides by its own canInput, and an injectable
	 * decides by canInjectItems. An inventory says yes if any slot reachable from that face is
	 * valid for the item, without checking for free room.
	 */
	public boolean canOutput(IItemPipe src, TileEntity o, ForgeDirection from, ForgeDirection to)	
	{
		if(!src.canOutput(from))
			return false;
		
		IItemPipe desPipe = o instanceof IItemPipe ? (IItemPipe)o : null;
		if(desPipe == null && o instanceof TileMultipart)
		{
			TileMultipart part =(TileMultipart)o;
			
			// the pipe occupies the centre slot of the multipart
			TMultiPart centre = part.partMap(6);
			desPipe = centre instanceof IItemPipe ? (IItemPipe)centre : null;
		}
		if(desPipe != null)
			return desPipe.canInput(to);
		
		if(o instanceof IInjectable)
			return ((IInjectable) o).canInjectItems(to);
				
		if(!(o instanceof IInventory))
			return false;
		
		IInventory inv = (IInventory)o;
		// A chest is swapped for the inventory the chest block reports, so a double chest is
		// tested as one.
		if(inv instanceof TileEntityChest)
		{
			Block block = o.func_145831_w().func_147439_a(o.field_145851_c, o.field_145848_d, o.field_145849_e);
			
			if(block instanceof BlockChest)
			{
				inv = ((BlockChest) block).func_149951_m(o.func_145831_w(), o.field_145851_c, o.field_145848_d, o.field_145849_e);
				if(inv == null)
					return false;
			}
		}
		
		int[] slots;
		if(inv instanceof ISidedInventory)
			slots = ((ISidedInventory)inv).func_94128_d(to.ordinal());
		else
		{
			int len = inv.func_70302_i_();
			slots = new int[len];
			for(int i = 0; i < len; i++)
				slots[i] = i;
		}
		if(slots == null || slots.length == 0)
			return false;
		
		for(int slot : slots)
			if(inv.func_94041_b(slot, stack))
				return true;
		
		return false;
	}
	
	/**
	 * Moves as much of the stack as it can into o and leaves the rest in stack's count. A pipe
	 * takes all of it as a new traveling stack entering from to. An injectable takes what it
	 * reports. An inventory is filled slot by slot.
	 */
	public void output(IItemPipe src, TileEntity o, ForgeDirection from, ForgeDirection to)
	{
		if(!canOutput(src, o, from, to))
			return;
		
		IItemPipe desPipe = o instanceof IItemPipe ? (IItemPipe)o : null;
		if(desPipe == null && o instanceof TileMultipart)
		{
			TileMultipart part =(TileMultipart)o;
			
			TMultiPart centre = part.partMap(6);
			desPipe = centre instanceof IItemPipe ? (IItemPipe)centre : null;
		}
		if(desPipe != null)
		{
			desPipe.stacks().add(new TravelingStack(stack.func_77946_l(), to));
			stack.field_77994_a = 0;
			return;
		}
		
		if(o instanceof IInjectable)
		{
			int add = ((IInjectable) o).injectItem(stack, true, to, null);
			stack.field_77994_a -= add;
			return;
		}
		
		if(!(o instanceof IInventory))
			return;
		
		IInventory inv = (IInventory)o;
		if(inv instanceof TileEntityChest)
		{
			Block block = o.func_145831_w().func_147439_a(o.field_145851_c, o.field_145848_d, o.field_145849_e);
			
			if(block instanceof BlockChest)
				inv = ((BlockChest) block).func_149951_m(o.func_145831_w(), o.field_145851_c, o.field_145848_d, o.field_145849_e);
		}
		
		int[] slots;
		
		if(inv instanceof ISidedInventory)
		{
			ISidedInventory sided = (ISidedInventory)o;
			
			slots = sided.func_94128_d(to.ordinal());
		}
		else
		{
			int len = inv.func_70302_i_();
			slots = new int[len];
			for(int i = 0; i < len; i++)
				slots[i] = i;
		}
		if(slots == null || slots.length == 0)
			return;
		
		for(int i : slots)
		{
			if(inv.func_94041_b(i, stack))
			{
				ItemStack inSlot = inv.func_70301_a(i);
				if(inSlot == null)
				{
					// An empty slot receives a zero-count copy, so the shared top-up code below
					// fills it like any partly filled slot.
					inSlot = stack.func_77946_l();
					inSlot.field_77994_a = 0;
					inv.func_70299_a(i, inSlot);
				}
				else if(inSlot.func_77973_b() != stack.func_77973_b()
						|| inSlot.func_77960_j() != stack.func_77960_j()
						|| !ItemStack.func_77970_a(stack,  inSlot))
					continue;
				// Example: an item limit of 64, a slot holding 60 and 10 in transit give toAdd 4,
				// leaving 6 to try in the next slot.
				int maxIn = Math.min(stack.func_77976_d(), inv.func_70297_j_());
				int toAdd = Math.min(maxIn - inSlot.field_77994_a, stack.field_77994_a);
				if(toAdd > 0)
				{
					inSlot.field_77994_a += toAdd;
					stack.field_77994_a -= toAdd;
				}
				if(stack.field_77994_a <= 0)
					return;
			}
		}
	}
	
	public void drop(IItemPipe pipe)
	{
		// Only a stack still in the pipe drops, so a second drop in the same update spawns nothing.
		if(pipe.stacks().remove(this))
			dropItem(pipe);
	}
	
	/**
	 * Collects each neighbour that canOutput accepts; with none, the stack drops. The entry face
	 * is removed so the stack does not turn back, unless it was the only choice, in which case it
	 * goes back the way it came.
	 */
	protected void setDirectionValid(IItemPipe pipe)
	{
		LinkedList<ForgeDirection> valid = new LinkedList<ForgeDirection>();
		for(ForgeDirection d : ForgeDirection.VALID_DIRECTIONS)
		{
			TileEntity o = pipe.world().func_147438_o(pipe.x() + d.offsetX, pipe.y() + d.offsetY, pipe.z() + d.offsetZ);
			if(o != null && canOutput(pipe, o, d, d.getOpposite()))
				valid.add(d);
		}
		if(valid.size() == 0)
			drop(pipe);
		else
		{
			valid.remove(from);
			to = valid.size() == 0 ? from : valid.get(pipe.world().field_73012_v.nextInt(valid.size()));
		}
	}
	
	public NBTTagCompound writeData()
	{
		NBTTagCompound save = new NBTTagCompound();
		save.func_74768_a("travelDistance", travelDistance);
		save.func_74774_a("from", (byte)from.ordinal());
		save.func_74774_a("to", (byte)to.ordinal());
		save.func_74782_a("stack", stack.func_77955_b(new NBTTagCompound()));
		return save;
	}
	
	public void update(IItemPipe pipe)
	{
		if(stack == null)
		{
			pipe.stacks().remove(this);
			return;
		}
		
		travelDistance ++;
		if(from == null || from == ForgeDirection.UNKNOWN)
			from = ForgeDirection.DOWN;
		// at the pipe centre, pick an exit direction once
		if(travelDistance >= 10 && !setDirection)
		{
			setDirectionValid(pipe);
			setDirection = true;
		}
		
		if(to == null || to == ForgeDirection.UNKNOWN)
		{
			pipe.stacks().remove(this);
			return;
		}
		// The exit is not open on this pipe. At or before the centre, choose again. Past it,
		// bounce if the pipe still connects that way, otherwise drop.
		if(!pipe.canOutput(to))
		{
			if(travelDistance <= 10)
			{
				setDirectionValid(pipe);
				return;
			}
			if(pipe.connects(to))
			{
				// bounce back towards the centre
				travelDistance = 20 - travelDistance;
				// For example, 14 becomes 6, and clearing this lets the centre choose an exit
				// again.
				setDirection = false;
				return;
			}
			drop(pipe);
		}
		else if(travelDistance > 20)
		{
			ForgeDirection f = to, t = to.getOpposite();
			TileEntity tile = pipe.world().func_147438_o(pipe.x() + f.offsetX, pipe.y() + f.offsetY, pipe.z() + f.offsetZ);
			
			if(tile != null)
				output(pipe, tile, f, t);
			if(stack == null || stack.field_77994_a <= 0)
				pipe.stacks().remove(this);
			else
			{
				// Whatever the neighbour did not take re-enters this pipe from the face it just
				// tried and is routed afresh.
				travelDistance = 0;
				from = f;
				setDirectionValid(pipe);
			}
		}
	}
	
	public void dropItem(IItemPipe pipe)
	{
		// Returns on the client world, so only the server spawns the item entity.
		if(pipe.world().field_72995_K)
			return;
		ForgeDirection f = from, t = to, d;
		int dis = 0;
		World world = pipe.world();
		double x = pipe.x() + 0.5, y = pipe.y() + 0.5, z = pipe.z() + 0.5;
		// Position is measured from the centre toward from before 10 and toward to after it, at a
		// twentieth of a block per step; for example, distance 15 puts the item 0.25 blocks toward
		// to.
		if(travelDistance < 10)
		{
			d = f;
			dis = 10 - travelDistance;
		}
		else
		{
			d = t;
			dis = travelDistance - 10;
		}
		x += (dis * d.offsetX) / 20.0;
		y += (dis * d.offsetY) / 20.0;
		z += (dis * d.offsetZ) / 20.0;
		
		EntityItem item = new EntityItem(world, x, y, z, stack);
		world.func_72838_d(item);
	}
	
	@SideOnly(Side.CLIENT)
	public double[] getOffsetPos(float partial)
	{
		ForgeDirection f = from, d, t = to;
		double dis = 0;
		if(travelDistance < 10)
		{
			d = f;
			dis = 10 - (travelDistance + partial);
		}
		else
		{
			d = t;
			dis = (travelDistance + partial) -10;
		}
		double x = 0.5 + (dis * d.offsetX) / 20.0, y = 0.5 + (dis * d.offsetY) / 20.0, z = 0.5 + (dis * d.offsetZ) / 20.0;
		return new double[]{x, y, z};
	}

	public ItemStack getItemStack()
	{
		return stack;
	}
}
