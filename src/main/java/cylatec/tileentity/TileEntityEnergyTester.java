/*
 * Stores up to 100000 energy units and moves them three ways: through receiveEnergy and
 * extractEnergy, each capped at 200 per call; between the store and the items in its two slots at
 * up to 100 per call of func_145845_h; and, when field_145850_b.field_72995_K is false, to each
 * adjacent receiver at up to 100 per side. The canTransfer array is cleared for a side when energy
 * arrives from it and reset to all true after each push pass, so energy is not pushed back to a
 * side that just delivered it. Energy changes go to nearby players in an update packet that
 * carries only the "Energy" value. The stored energy, both slot stacks and any custom name are
 * kept in NBT.
 */
package cylatec.tileentity;

import cofh.api.energy.IEnergyConnection;
import cofh.api.energy.IEnergyContainerItem;
import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.api.ILockable;
import cylatec.api.data.LockData;
import cylatec.api.data.LockDataNormal;
import cylatec.api.data.LockOn;
import cylatec.api.type.IVisorAttribute;
import cylatec.api.type.VisorType;
import cylatec.tileentity.transport.TileEntityEnergyPipe;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityEnergyTester extends TileEntity implements
        IEnergyReceiver, IEnergyProvider, IInventory, IEnergyStorage, ILockable
{
    /**
     * Accepts only render pass 0, so the block is drawn in a single pass.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean shouldRenderInPass(int pass)
    {
        return pass == 0;
    }

    // ////////////////////////////////////////////////////////////////
    // / BATTERY CODE
    // ///////////////////////////////////////////////////////////////

    private final int maxEnergy = 100000;
    /**
     * receiveEnergy and extractEnergy keep this within 0..maxEnergy; setEnergyStored writes it
     * with no such check.
     */
    private int energy = 0;

    /**
     * A null or empty name makes func_145818_k_ false, so func_145825_b falls back to
     * "container.mc3.battery" and func_145841_b writes no "CustomName" key.
     */
    private String name;

    /**
     * Slot 1 holds to, which is charged from the store; slot 0 holds from, which is drained into
     * it.
     */
    private ItemStack to = null;
    private ItemStack from = null;

    /**
     * Takes the smallest of free space, 200 and maxReceive: with energy 99900 and maxReceive 500
     * it takes min(100, 200) = 100. The parameter from shadows the slot field of the same name.
     */
    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
    {
        int energyReceived = Math.min(maxEnergy - energy,
                Math.min(200, maxReceive));

        // A simulated call changes nothing, which lets callers probe first. A real receipt from a
        // known side sets canTransfer for that side to false, so the next push pass skips it.
        if (!simulate && energyReceived > 0)
        {
            energy += energyReceived;
            if (from != null && from != ForgeDirection.UNKNOWN)
            {
                canTransfer[from.ordinal()] = false;
            }

            func_70296_d();
        }
        return energyReceived;
    }

    /**
     * Gives the smallest of stored energy, 200 and maxExtract. The direction is ignored, so every
     * side and both slot transfers draw on the same store.
     */
    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract,
            boolean simulate)
    {

        int energyExtracted = Math.min(energy, Math.min(200, maxExtract));

        if (!simulate && energyExtracted > 0)
        {
            energy -= energyExtracted;
            func_70296_d();
        }

        return energyExtracted;
    }

    /**
     * Restores energy, both slot stacks and the custom name. prevStored is set to the loaded
     * energy, so the first func_145845_h after loading sees no change and sends no update packet.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        prevStored = energy = nbt.func_74762_e("Energy");

        NBTTagCompound item = nbt.func_74775_l("From");
        from = item != null ? ItemStack.func_77949_a(item) : null;

        item = nbt.func_74775_l("To");
        to = item != null ? ItemStack.func_77949_a(item) : null;

        // read custom name
        if (nbt.func_150297_b("CustomName", 8))
        {
            name = nbt.func_74779_i("CustomName");
        }
    }

    /**
     * Writes the keys func_145839_a reads; an empty slot leaves its key out.
     */
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        nbt.func_74768_a("Energy", energy);

        if (from != null)
        {
            nbt.func_74782_a("From", from.func_77955_b(new NBTTagCompound()));
        }

        if (to != null)
        {
            nbt.func_74782_a("To", to.func_77955_b(new NBTTagCompound()));
        }

        if (this.func_145818_k_())
        {
            nbt.func_74778_a("CustomName", name);
        }
    }

    /**
     * Every side may connect, including UNKNOWN.
     */
    @Override
    public boolean canConnectEnergy(ForgeDirection from)
    {
        return true;
    }

    @Override
    public int getEnergyStored(ForgeDirection from)
    {
        return energy;
    }

    @Override
    public int getMaxEnergyStored(ForgeDirection from)
    {
        return maxEnergy;
    }

    // ////////////////////////////////////////////////////////////////
    // TICK CODE
    // ///////////////////////////////////////////////////////////////

    @Override
    public void func_145845_h()
    {
        // Drains slot 0 by probing both sides with simulate true and then moving the smaller
        // amount, so neither side gives up energy the other cannot take. With 50 free here and 300
        // in the item, 50 moves.
        if (from != null && from.func_77973_b() instanceof IEnergyContainerItem)
        {
            IEnergyContainerItem container = (IEnergyContainerItem) from
                    .func_77973_b();

            int toReceive = Math.min(
                    this.receiveEnergy(ForgeDirection.UNKNOWN, 100, true),
                    container.extractEnergy(from, 100, true));

            container.extractEnergy(from, toReceive, false);
            // Passing null leaves canTransfer untouched, so slot transfers never block a side.
            this.receiveEnergy(null, toReceive, false);
        }

        // Charges slot 1 the same way, probing both sides before moving the smaller amount.
        if (to != null && to.func_77973_b() instanceof IEnergyContainerItem)
        {
            IEnergyContainerItem container = (IEnergyContainerItem) to
                    .func_77973_b();

            int toExtract = Math.min(
                    this.extractEnergy(ForgeDirection.UNKNOWN, 100, true),
                    container.receiveEnergy(to, 100, true));

            container.receiveEnergy(to, toExtract, false);
            this.extractEnergy(null, toExtract, false);
        }

        if (!field_145850_b.field_72995_K)
        {
            if (energy > 0)
            {
                for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
                {
                    IEnergyConnection con;
                    TileEntity tile;
                    ForgeDirection dir;
                    // A side is used only if canTransfer allows it and
                    // TileEntityEnergyPipe.getConnection returns an IEnergyReceiver for the
                    // adjacent tile; dir is the opposite face, the one the neighbour presents
                    // toward this block.
                    if (canTransfer[side.ordinal()]
                            && (con = TileEntityEnergyPipe.getConnection(dir = side
                                    .getOpposite(), tile = field_145850_b
                                    .func_147438_o(field_145851_c + side.offsetX,
                                            field_145848_d + side.offsetY,
                                            field_145849_e + side.offsetZ))) instanceof IEnergyReceiver)
                    {
                        IEnergyReceiver receiver = (IEnergyReceiver) con;
                        // Probe-then-commit again, at most 100 per side, so one pass can send up
                        // to 600 if the store holds that much.
                        int toGive = Math.min(this.extractEnergy(side, 100,
                                true), receiver.receiveEnergy(dir, 100, true));
                        receiver.receiveEnergy(dir, toGive, false);
                        this.extractEnergy(side, toGive, false);
                    }
                }
            }
            // Reset after every pass. Because the array starts all false, the first pass pushes
            // nothing.
            canTransfer = new boolean[]
            { true, true, true, true, true, true };
        }
        // prevStored is the energy at the previous comparison. A change sends update() only where
        // field_72995_K is false, but prevStored is refreshed either way.
        if (energy != prevStored)
        {
            if (!field_145850_b.field_72995_K)
            {
                update();
            }
            prevStored = energy;
        }
    }

    private int prevStored = 0;

    @Override
    public boolean canUpdate()
    {
        return true;
    }

    /**
     * Also skips func_70296_d. The next func_145845_h sees the difference from prevStored and
     * sends the update packet.
     */
    public void setEnergyStored(int energy)
    {
        this.energy = energy;
    }

    // ////////////////////////////////////////////////////////////////
    // / UTILITY
    // ///////////////////////////////////////////////////////////////

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        // True only while this object is still the tile at its own coordinates and
        // player.func_70092_e to the block centre is at most 64.0.
        return field_145850_b.func_147438_o(field_145851_c, field_145848_d,
                field_145849_e) != this ? false : player.func_70092_e(
                field_145851_c + 0.5, field_145848_d + 0.5, field_145849_e + 0.5) <= 64.0D;
    }

    @Override
    public String func_145825_b()
    {
        return this.func_145818_k_() ? name : "container.mc3.battery";
    }

    @Override
    public boolean func_145818_k_()
    {
        return name != null && name.length() > 0;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public boolean hasEnergy()
    {
        return energy > 0;
    }

    /**
     * Integer scaling that rounds down: energy 25000 with width 24 gives 25000 * 24 / 100000 = 6.
     */
    @SideOnly(Side.CLIENT)
    public int getBurnTimeRemainingScaled(int width)
    {
        return this.energy * width / this.maxEnergy;
    }

    // ////////////////////////////////////////////////////////////////
    // / INVENTORY
    // ///////////////////////////////////////////////////////////////

    @Override
    public int func_70302_i_()
    {
        return 2;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        // Slot 0 is from and slot 1 is to; any other index reads as empty.
        return slot == 0 ? from : slot == 1 ? to : null;
    }

    /**
     * If the stack holds no more than amount, the whole stack is returned and the slot emptied.
     * Otherwise func_77979_a splits off amount, and the slot is emptied if the remainder reaches
     * 0.
     */
    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack itemstack;
        if ((itemstack = this.func_70301_a(slot)) != null)
        {
            ItemStack taken;

            if (itemstack.field_77994_a <= amount)
            {
                taken = itemstack;
                this.func_70299_a(slot, null);
                return taken;
            } else
            {
                taken = itemstack.func_77979_a(amount);

                if (itemstack.field_77994_a == 0)
                {
                    this.func_70299_a(slot, null);
                }

                return taken;
            }
        }
        return null;
    }

    /**
     * Removes and returns the slot's stack; out-of-range slots return null.
     */
    @Override
    public ItemStack func_70304_b(int slot)
    {
        if (slot == 0)
        {
            if (from != null)
            {
                ItemStack itemstack = from;
                from = null;
                return itemstack;
            }
            return null;
        } else if (slot == 1)
        {
            if (to != null)
            {
                ItemStack itemstack = to;
                to = null;
                return itemstack;
            }
            return null;
        } else
        {
            return null;
        }
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot == 0)
        {
            from = stack;
        } else if (slot == 1)
        {
            to = stack;
        }
    }

    @Override
    public int func_70297_j_()
    {
        return 1;
    }

    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
    }

    /**
     * Both slots accept only IEnergyContainerItem items, which are the only items func_145845_h
     * can move energy with.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        if (slot == 0 || slot == 1)
        {
            return stack != null && stack.func_77973_b() instanceof IEnergyContainerItem;
        } else
        {
            return false;
        }
    }

    /**
     * Indexed by ForgeDirection ordinal, one entry for each of the six VALID_DIRECTIONS.
     */
    protected boolean[] canTransfer =
    { false, false, false, false, false, false };

    // ////////////////////////////////////////////////////////////////
    // / MC3 API
    // ///////////////////////////////////////////////////////////////

    @Override
    public int getEnergy()
    {
        return energy;
    }

    @Override
    public int getMaxEnergy()
    {
        return maxEnergy;
    }

    /**
     * Reads only "Energy", matching what func_145844_m puts in the tag; slot contents and the name
     * are not carried by this packet.
     */
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
        NBTTagCompound tag = pkt.func_148857_g();
        energy = tag.func_74762_e("Energy");
    }

    @Override
    public Packet func_145844_m()
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("Energy", energy);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d,
                field_145849_e, 3, tag);
    }

    /**
     * Builds a fresh packet for each player whose func_70092_e value to the block coordinates is
     * at most 16384; everyone else is skipped.
     */
    public void update(List<EntityPlayerMP> list)
    {
        for (EntityPlayerMP player : list)
        {
            if (!(player.func_70092_e(field_145851_c, field_145848_d,
                    field_145849_e) <= 16384D))
            {
                continue;
            }

            player.field_71135_a.func_147359_a(this.func_145844_m());
        }
    }

    public void update()
    {
        // Sends to every player in field_145850_b.field_73010_i that passes the check above.
        this.update(field_145850_b.field_73010_i);
    }

    /**
     * Always returns a single entry. It is a point at the block centre when energy is stored, the
     * caller is not a seeker, and the visor mode is null or has THERMAL; otherwise it is null.
     */
    @Override
    public LockData[] getLockonPoints(EntityPlayer player, VisorType visormode, boolean seeker, int x, int y, int z)
    {
        return new LockData[]
        { energy > 0 && !seeker && (visormode == null || visormode.getAttribute(IVisorAttribute.THERMAL))? new LockDataNormal(x + 0.5, y + 0.5, z + 0.5): null };
    }

    @Override
    public void onLock(EntityPlayer player, VisorType visormode, boolean seeker, LockOn lock)
    {
    }

    @Override
    public String[] scanData(EntityPlayer player, byte id)
    {
        return new String[0];
    }

    @Override
    public String logbook(EntityPlayer player, byte id)
    {
        return null;
    }
}
