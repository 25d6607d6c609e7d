/*
 * Keeps up to four armor pieces on a stand, one per slot. Each slot index equals the ItemArmor
 * type value that func_94041_b accepts for it. The stand also holds a lock flag with a lockee
 * name, and it passes energy arriving from below into any IMetroidArmor pieces it holds. Every
 * slot write goes through func_70299_a, while the helm/cuirass/greaves/boots flags change only in
 * checkArmorSlots or when state is loaded. State is saved by func_145841_b and func_145839_a, and
 * sent to clients by func_145844_m and onDataPacket; each pair rebuilds the slot array from a list
 * of Slot-indexed stack tags.
 */
package cylatec.tileentity;

import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cylatec.api.item.IMetroidArmor;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityArmorStand extends TileEntity implements IInventory, IEnergyReceiver
{
	//inventory stuff
    private ItemStack[] standInventory = new ItemStack[4];
    /**
     * These flags mirror slot occupancy only after checkArmorSlots or a load, because func_70299_a
     * does not touch them.
     */
    public boolean helm = false;
    public boolean cuirass = false;
    public boolean greaves = false;
    public boolean boots = false;
    
    //locking stuff
    public boolean islocked = false;
    /**
     * Starts empty and is saved and synced with the lock flag; in this class nothing but the
     * getter reads it.
     */
    public String lockee = "";
    
    /**
     * Not written to NBT or the packet, so it returns to 0 whenever the tile is recreated.
     */
    public int showArmorText = 0;

	//the stand doesn't need ticking
	@Override
	public boolean canUpdate()
	{
		return false;
	}
    
    //Armor Text Handling
    public void setArmorText(int armortype)
    {
    	showArmorText = armortype;
    }
    
    public int getArmorText()
    {
    	return showArmorText;
    }

    //Handles Inventory Slots
	@Override
    public int func_70302_i_()
    {
        return standInventory.length;
    }

	@Override
    public ItemStack func_70301_a(int slot)
    {
        return standInventory[slot];
    }

	@Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        // The caller's stack object is stored as is, and the clamp below changes it in place: a
        // stack with field_77994_a of 3 is left at 1.
        standInventory[slot] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
        // Every slot change, including those from func_70298_a, func_70304_b and addArmor, ends
        // with these two calls.
        this.field_145850_b.func_147471_g(this.field_145851_c,  this.field_145848_d,  this.field_145849_e);
        this.func_70296_d();
    }
    
    public ItemStack getArmor(int slot)
    {
        return standInventory[slot];
    }
    
    //update the booleans from the slot contents
    public void checkArmorSlots()
    {
		// A slot counts as filled whenever it holds any stack, whatever its count.
		helm = this.func_70301_a(0) != null;
		cuirass = this.func_70301_a(1) != null;
		greaves = this.func_70301_a(2) != null;
		boots = this.func_70301_a(3) != null;
    }
    
    

	@Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        // Returns the whole stack and empties the slot when its count is no more than amount;
        // otherwise it returns the part split off by func_77979_a and keeps the rest.
        ItemStack stack = this.func_70301_a(slot);

        if (stack != null)
        {
            if (stack.field_77994_a <= amount)
            {
                this.func_70299_a(slot, null);
            }
            else
            {
                stack = stack.func_77979_a(amount);

                if (stack.field_77994_a == 0)
                {
                    this.func_70299_a(slot, null);
                }
            }
        }
        return stack;
    }

	/**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     */
	@Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = this.func_70301_a(slot);

        if (stack != null)
        {
            this.func_70299_a(slot, null);
        }

        return stack;
    }

	@Override
    public int func_70297_j_()
    {
        return 1;
    }

	@Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // False when the tile at this position is not this object; otherwise the player must give
        // a func_70092_e value below 64.0 from the block centre.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) < 64.0D;
    }

    /**
     * Reads a tile entity from NBT.
     */
	@Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        NBTTagList nbttaglist = tag.func_150295_c("StandInventory", 10);
        // A fresh array means slots missing from the list come back empty rather than keeping
        // their old items.
        this.standInventory = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            NBTTagCompound slotTag = nbttaglist.func_150305_b(i);
            byte slot = slotTag.func_74771_c("Slot");

            // Slot bytes outside 0 to 3 are skipped, so a bad entry cannot index past the array.
            if (slot >= 0 && slot < this.standInventory.length)
            {
                this.standInventory[slot] = ItemStack.func_77949_a(slotTag);
            }
        }
        
        // The flags come from their own keys, not from the slots, so they can disagree with the
        // loaded stacks.
        helm = tag.func_74767_n("isHelm");
        cuirass = tag.func_74767_n("isCuirass");
        greaves = tag.func_74767_n("isGreaves");
        boots = tag.func_74767_n("isBoots");
        
        islocked = tag.func_74767_n("locked");
        lockee = tag.func_74779_i("lockee");
    }

    /**
     * Writes a tile entity to NBT.
     */
	@Override
    public void func_145841_b(NBTTagCompound tag)
    {
        super.func_145841_b(tag);
        NBTTagList nbttaglist = new NBTTagList();

        // Only filled slots are written, each tagged with its index so the read side can place it
        // back.
        for (int i = 0; i < this.standInventory.length; ++i)
        {
            ItemStack itemstack = this.standInventory[i];

            if (itemstack != null)
            {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74774_a("Slot", (byte)i);
                itemstack.func_77955_b(slotTag);
                nbttaglist.func_74742_a(slotTag);
            }
        }

        tag.func_74782_a("StandInventory", nbttaglist);
        
		tag.func_74757_a("isHelm", helm);
		tag.func_74757_a("isCuirass", cuirass);
		tag.func_74757_a("isGreaves", greaves);
		tag.func_74757_a("isBoots", boots);
		
		tag.func_74757_a("locked", islocked);
		tag.func_74778_a("lockee", lockee);
    }
	
    public boolean getHelm()
    {
    	return helm;
    }
    
    public boolean getCuirass()
    {
    	return cuirass;
    }
    
    public boolean getGreaves()
    {
    	return greaves;
    }
    
    public boolean getBoots()
    {
    	return boots;
    }
    

    
    //Add a Armor Piece to the Stand
    public boolean addArmor(ItemStack stack, int armorType)
    {
    	// Refreshing the flags first lets a slot emptied by other paths count as free. Example:
    	// addArmor(stack, 1) with slot 1 empty stores stack there and returns true.
    	this.checkArmorSlots();
    	
    	// Any armorType other than 0 to 3 matches no case and returns false; the stack's item type
    	// itself is not checked here.
    	switch (armorType)
    	{
    	case 0: 
    		if (!helm)
    		{
    			this.func_70299_a(0, stack);
    			return true;
    		}
    		break;
        	
    	case 1: 
    		if (!cuirass)
    		{
    			this.func_70299_a(1, stack);
    			return true;
    		} 
    		break;

    	case 2: 
    		if (!greaves)
    		{
    			this.func_70299_a(2, stack);
    			return true;
    		}
    		break;
        	
    	case 3: 
    		if (!boots)
    		{
    			this.func_70299_a(3, stack);
    			return true;
    		}
    		break;
    	}
    	
    	return false;
    }
    
    //locking kinda self explanitory
    public boolean isLocked()
	{
		return islocked;
	}
	
	public void setLocked(boolean locked)
	{
		this.islocked = locked;
		// Unlike setLockee, this also makes the func_147471_g call at the stand's position.
		this.field_145850_b.func_147471_g(this.field_145851_c,  this.field_145848_d,  this.field_145849_e);
	}
	
	public String getLockee()
	{
		return lockee;
	}
	
	public void setLockee(String lockee)
	{
		this.lockee = lockee;
	}
    
    /***************************************
     * Packet Handling
     * **************************************/
    @Override
    public Packet func_145844_m()
    {
    	// Uses the same slot list as func_145841_b, but the flags go under the keys helm, cuirass,
    	// greaves and boots, which onDataPacket reads back.
    	final NBTTagCompound dataTag = new NBTTagCompound();
    	
        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.standInventory.length; ++i)
        {
            ItemStack itemstack = this.standInventory[i];

            if (itemstack != null)
            {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74774_a("Slot", (byte)i);
                itemstack.func_77955_b(slotTag);
                nbttaglist.func_74742_a(slotTag);
            }
        }

        dataTag.func_74782_a("StandInventory", nbttaglist);
        dataTag.func_74757_a("helm", helm);
        dataTag.func_74757_a("cuirass", cuirass);
        dataTag.func_74757_a("greaves", greaves);
        dataTag.func_74757_a("boots", boots);

        dataTag.func_74757_a("locked", islocked);
        dataTag.func_74778_a("lockee", lockee);

        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 1, dataTag); //Using custom ID 1
    }
    
    @Override
	   public void onDataPacket(final NetworkManager net, final S35PacketUpdateTileEntity pkt)
		{
			final NBTTagCompound nbtData = pkt.func_148857_g();

			
		    NBTTagList nbttaglist = nbtData.func_150295_c("StandInventory", 10);
		    // Like the NBT load, a new array clears any slot absent from the packet before the
		    // listed stacks are placed.
		    this.standInventory = new ItemStack[this.func_70302_i_()];

		    for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
		    {
		        NBTTagCompound slotTag = nbttaglist.func_150305_b(i);
		        byte slot = slotTag.func_74771_c("Slot");

		        if (slot >= 0 && slot < this.standInventory.length)
		        {
		            this.standInventory[slot] = ItemStack.func_77949_a(slotTag);
		        }
		    }
		    
		    helm = nbtData.func_74767_n("helm");
		    cuirass = nbtData.func_74767_n("cuirass");
		    greaves = nbtData.func_74767_n("greaves");
		    boots = nbtData.func_74767_n("boots");
		    
		    islocked = nbtData.func_74767_n("locked");
		    lockee = nbtData.func_74779_i("lockee");
		   
		}

	@Override
	public boolean func_94041_b(int slot, ItemStack itemstack) { //Restricts what items can be placed in certain slots
		final Item stackItem;

		// Only ItemArmor items pass. Example: a type-2 armor piece is accepted in slot 2 and
		// rejected in every other slot.
		if ((stackItem = itemstack.func_77973_b()) instanceof ItemArmor)
		{
			final ItemArmor armorItem;
			if ((armorItem = (ItemArmor)stackItem) != null)
			{
				final int armorType = armorItem.field_77881_a;

				if ((slot == 0 && armorType == 0) || (slot == 1 && armorType == 1))
				{
					return true;
				}
				else if (slot == 2 && armorType == 2)
				{
					return true;
				}
				else if (slot == 3 && armorType == 3)
				{
					return true;
				}
			}
		}
		return false;
	}
	
	@SideOnly(Side.CLIENT)

    /**
     * Returns a box one block wide and two blocks tall covering the stand, used for render culling.
     */
    public AxisAlignedBB getRenderBoundingBox()
    {
        return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1, field_145848_d + 2, field_145849_e + 1);
    }

	@Override
	public String func_145825_b() {
		return "mc3.tileentityarmorstand";
	}

	@Override
	public boolean func_145818_k_() {
		return false;
	}

	//TE related
	@Override
	public void func_70295_k_() {
		
	}
	@Override
	public void func_70305_f() {
		
	}

//RF Armor Charge
	
	@Override
	public boolean canConnectEnergy(ForgeDirection from) {
		// Only the face below accepts connections, and receiveEnergy also takes UNKNOWN.
		return from == ForgeDirection.DOWN;
	}

	@Override
	public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate) {
		if (from == ForgeDirection.DOWN || from == ForgeDirection.UNKNOWN) {
			int[] extract = new int[4];
			int sum = 0;
			
			//Collect and calculate states
			for (int i = 0; i < 4; i++) {
				// Each slot's demand is gathered first, so the budget can be split before anything
				// is charged.
				ItemStack stack = this.standInventory[i];
				if (stack != null && stack.func_77973_b() instanceof IMetroidArmor) {
					IMetroidArmor armor = (IMetroidArmor)stack.func_77973_b();
					float needs = armor.getMaxEnergy(stack) - armor.getEnergy(stack);
					if (needs > 0) {
						// Demand is in hundredths of armor energy: a missing 0.5 gives 50 units,
						// and a missing 0.004 truncates to 0 and counts as full.
						extract[i] = (int)(needs*100f);
						sum += extract[i];
					} else {
						extract[i] = 0;
					}
				} else {
					extract[i] = 0;
				}
			}
			
			// Example: demands of 50 and 150 give a sum of 200 against a maxReceive of 100. The
			// pieces get 100*50/200 = 25 and 75 units, which is 0.25 and 0.75 energy, and integer
			// division drops any remainder.
			if (sum > maxReceive) {
				if (!simulate) {
					for (int i = 0; i < 4; i++) {
						if (extract[i] > 0) {
							//Let's just put things in proportionately with some rounding
							((IMetroidArmor)this.standInventory[i].func_77973_b()).
								changeEnergy(this.standInventory[i], (maxReceive * extract[i] / sum) * 0.01f);
						}
					}
				}
				// The full offer is reported as taken whether or not simulate is set.
				return maxReceive;
			} else {
				// Here every demand fits, so each piece is charged its whole extract value.
				maxReceive -= sum;
				if (!simulate) {
					for (int i = 0; i < 4; i++) {
						if (extract[i] > 0) {
							((IMetroidArmor)this.standInventory[i].func_77973_b()).
								changeEnergy(this.standInventory[i], extract[i] * 0.01f);
						}
					}
				}
				// Returns only what the armor needed; with all slots empty or full this is 0.
				return sum;
			}
		} else {
			return 0;
		}
	}

	@Override
	public int getEnergyStored(ForgeDirection from) {
		// The stand keeps no buffer of its own; energy goes straight into the armor or is refused.
		return 0;
	}

	@Override
	public int getMaxEnergyStored(ForgeDirection from) {
		return 0;
	}
}
