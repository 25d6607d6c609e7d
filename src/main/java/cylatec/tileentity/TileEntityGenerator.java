package cylatec.tileentity;

import cofh.api.energy.IEnergyConnection;
import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.blocks.Generator;
import cylatec.tileentity.transport.TileEntityEnergyPipe;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * This class controls the actions of the generator, which processes fuel into energy.
 */
public class TileEntityGenerator extends TileEntity implements IInventory, IEnergyProvider, IEnergyStorage
{
    /**
     * Energy capacity. The tick stops adding energy at this cap, so a full generator also stops
     * using up burn time.
     */
    private final int maxEnergy = 1000;
    private int energy = 0;
    
    /** The ItemStack that holds the fuel waiting to be burned in the generator */
    protected ItemStack fuel;

    /** The number of ticks that the generator will keep burning */
    public short burnTime;

    /**
     * The number of ticks that a fresh copy of the currently-burning item would keep the generator burning for
     */
    public short currentItemBurnTime;

    /** The name of this generator. */
    protected String name;
    
    /**
     * Energy at the last sync. Players get an update packet only when energy differs from this
     * value.
     */
    private int prevStored=0;

    /**
     * Returns the number of slots in the inventory.
     */
    public int func_70302_i_()
    {
        return 1;
    }

    /**
     * Returns the stack in slot i
     */
    public ItemStack func_70301_a(int slot)
    {
        return this.fuel;
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a
     * new stack.
     */
    public ItemStack func_70298_a(int slot, int amount)
    {
        if (this.fuel != null)
        {
            ItemStack itemstack;

            // When the whole stack is asked for, the stack itself is handed over and the slot is
            // emptied.
            if (this.fuel.field_77994_a <= amount)
            {
                itemstack = this.fuel;
                this.fuel = null;
                return itemstack;
            }
            else
            {
                // The requested amount is split off the fuel stack, and the slot is cleared if
                // nothing is left.
                itemstack = this.fuel.func_77979_a(amount);

                if (this.fuel.field_77994_a == 0)
                {
                    this.fuel = null;
                }

                return itemstack;
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     */
    public ItemStack func_70304_b(int slot)
    {
        if (this.fuel != null)
        {
            ItemStack itemstack = this.fuel;
            this.fuel = null;
            return itemstack;
        }
        else
        {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.fuel = stack;

        // Clamps to the 64 slot limit. The passed stack is changed in place.
        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    /**
     * Returns the name of the inventory.
     */
    public String func_145825_b()
    {
        return this.func_145818_k_() ? this.name : "container.mc3.generator";
    }

    /**
     * Returns if the inventory is named
     */
    public boolean func_145818_k_()
    {
        return this.name != null && this.name.length() > 0;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Reads a tile entity from NBT.
     */
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        NBTTagCompound item;

        // prevStored starts at the loaded energy, so loading alone never triggers a sync packet.
        this.prevStored=this.energy=tag.func_74762_e("Energy");
        this.burnTime = tag.func_74765_d("BurnTime");
        item = tag.func_74775_l("Fuel");
        this.fuel = item != null ? ItemStack.func_77949_a(item) : null;
        // currentItemBurnTime is not saved. It is worked out again from the fuel still in the
        // slot, which may not be the item that started the current burn.
        this.currentItemBurnTime = getItemBurnTime(this.fuel);

        if (tag.func_150297_b("CustomName", 8))
        {
            this.name = tag.func_74779_i("CustomName");
        }
    }

    /**
     * Writes a tile entity to NBT.
     */
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        tag.func_74768_a("Energy", this.energy);
        tag.func_74777_a("BurnTime", this.burnTime);
        NBTTagCompound item;

        if (this.fuel != null)
        {
            item = new NBTTagCompound();
            tag.func_74782_a("Fuel", this.fuel.func_77955_b(item));
        }

        if (this.func_145818_k_())
        {
            tag.func_74778_a("CustomName", this.name);
        }
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int func_70297_j_()
    {
        return 64;
    }

    public boolean isBurning()
    {
        return this.burnTime > 0;
    }

    /**
     * Handles updating the generator while running
     */
    public void func_145845_h()
    {
        boolean energized;

        // Burn time is used only while energy is below maxEnergy, and each such tick adds 75,
        // capped. For example, at 950 one tick gives 1000, and the next tick burns nothing.
        energized=this.burnTime > 0 && this.energy<maxEnergy;
        if (energized)
        {
            --this.burnTime;
            this.energy = Math.min(this.energy+75, maxEnergy);
        }

        if (!this.field_145850_b.field_72995_K)
        {
            // Only the server takes fuel, and only once the previous burn has run out. One item is
            // used, and burnTime is set to that item's full burn time.
            if (this.burnTime <= 0 && this.fuel != null && isItemFuel(this.fuel))
            {
                this.currentItemBurnTime = this.burnTime = getItemBurnTime(this.fuel);

                --this.fuel.field_77994_a;

                // When the last item is used, the slot gets the item's container item, which may
                // be null.
                if (this.fuel.field_77994_a <= 0)
                {
                    this.fuel = this.fuel.func_77973_b().getContainerItem(this.fuel);
                }
            }

            // The block state changes only when "burning and not full" differs between the start
            // and end of this tick, so it changes on transitions and not every tick.
            if (energized ^ (this.burnTime > 0&&this.energy<maxEnergy))
            {
                Generator.updateGeneratorState(this.burnTime > 0, this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e);
                this.func_70296_d();
            }
        }
        int prev = energy;

        if (energy > 0) {
			// Each neighbour is offered up to 100. Both sides are simulated first, so only the
			// amount the receiver accepts and this generator can give (at most 200 per call) is
			// moved.
			for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS) {
				// dir is the face of the neighbour that points back at this generator.
				ForgeDirection dir = side.getOpposite();

                IEnergyConnection con = TileEntityEnergyPipe.getConnection(dir, this.field_145850_b.func_147438_o(this.field_145851_c + side.offsetX, this.field_145848_d + side.offsetY, this.field_145849_e + side.offsetZ));
                if (con instanceof IEnergyReceiver) {
                    IEnergyReceiver receiver = (IEnergyReceiver)con;
					int toGive = Math.min(extractEnergy(side, 100, true), receiver.receiveEnergy(dir, 100, true));
					receiver.receiveEnergy(dir, toGive, false);
					extractEnergy(side, toGive, false);
				}
            }

			if (prev != energy) {
                this.func_70296_d();
            }
		}

        // This runs on both sides but only the server sends packets. prevStored is updated either
        // way.
        if (this.energy!=prevStored) {
            if (!this.field_145850_b.field_72995_K) {
                this.update();
			}

            prevStored=this.energy;
		}
    }

    /**
     * This annotation applies to the method below, so that method exists only on the client.
     */
    @SideOnly(Side.CLIENT)

    /**
     * Returns an integer between 0 and the passed value representing how much burn time is left on the current fuel item,
     * where 0 means that the item is exhausted and the passed value means that the item is fresh
     */
    public int getBurnTimeRemainingScaled(int scale)
    {
        // 200 is a fallback so the division below is never by zero. The fallback stays stored in
        // the field.
        if (this.currentItemBurnTime == 0)
        {
            this.currentItemBurnTime = 200;
        }

        return this.burnTime * scale / this.currentItemBurnTime;
    }

    /**
     * Returns the number of ticks that the supplied fuel item will keep the generator burning, or 0 if the item isn't
     * fuel
     */
    public static short getItemBurnTime(ItemStack stack)
    {
        if (stack == null)
        {
            return 0;
        }
        else
        {
            Item item = stack.func_77973_b();

            // Block burn times are checked first. Blocks with no match fall through to the item
            // checks and then to the registry value.
            if (item instanceof ItemBlock && Block.func_149634_a(item) != Blocks.field_150350_a)
            {
                Block block = Block.func_149634_a(item);

                if (block == Blocks.field_150376_bx) return 150;
                if (block.func_149688_o() == Material.field_151575_d) return 300;
                if (block == Blocks.field_150402_ci) return 16000;
            }

            if ((item instanceof ItemTool && ((ItemTool)item).func_77861_e().equals("WOOD")) || (item instanceof ItemSword && ((ItemSword)item).func_150932_j().equals("WOOD"))) return 200;
            if (item instanceof ItemHoe && ((ItemHoe)item).func_77842_f().equals("WOOD")) return 200;
            if (item == Items.field_151055_y) return 100;
            if (item == Items.field_151044_h) return 1600;
            if (item == Items.field_151129_at) return 20000;
            if (item == Item.func_150898_a(Blocks.field_150345_g)) return 100;
            if (item == Items.field_151072_bj) return 2400;

            // The registry value is narrowed to short to match burnTime, so only values up to
            // 32767 keep their value.
            return (short)GameRegistry.getFuelValue(stack);
        }
    }

    /**
     * Returns true if the supplied item has a burn time greater than 0.
     */
    public static boolean isItemFuel(ItemStack stack)
    {
        return getItemBurnTime(stack) > 0;
    }

    /**
     * Returns true if this is still the tile entity at its position and the player is within range.
     */
    public boolean func_70300_a(EntityPlayer player)
    {
        // 64.0 is a squared distance, so the player must be within 8 blocks of the block centre.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    /**
     * Returns true if automation is allowed to insert the given stack (ignoring stack size) into the given slot.
     */
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return isItemFuel(stack);
    }

	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		return true;
	}

	@Override
	public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate) {
        // A call moves at most 200 and never more than is stored. A real (non-simulated)
        // extraction marks the tile dirty.
        int energyExtracted = Math.min(this.energy, Math.min(200, maxExtract));

		if (!simulate) {
            this.energy-=energyExtracted;
            this.func_70296_d();
		}

		return energyExtracted;
	}
	
	@Override
	public int getEnergyStored(ForgeDirection from) {
		return energy;
	}
	
	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return maxEnergy;
	}

	@Override
	public int getEnergy() {
		return energy;
	}
	
	@Override
	public int getMaxEnergy() {
		return maxEnergy;
	}

	@Override
	public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
		NBTTagCompound tag = pkt.func_148857_g();
		// The client takes only energy from the packet. Burn time and fuel are not sent.
		energy = tag.func_74762_e("Energy");
	}

	@Override
	public Packet func_145844_m() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74768_a("Energy", energy);
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
	}

	public void update(List<EntityPlayerMP> list) {
		for (EntityPlayerMP player : list) {
			// 16384 is a squared distance, so only players within 128 blocks get the packet.
			if (player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 16384) {
				player.field_71135_a.func_147359_a(func_145844_m());
			}
		}
	}

	public void update() {
		update(field_145850_b.field_73010_i);
	}
}
