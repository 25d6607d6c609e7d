/*
 * A pipe segment that buffers up to 1000 energy units and passes them to neighbouring receivers on
 * the tick branch where field_72995_K is false. receiveEnergy accepts at most 200 per call and
 * closes the side the energy came from. The tick loop then offers at most 100 through each open
 * side that connects, and afterwards reopens all six sides. When the stored amount differs from
 * the last value sent, a packet holding only the energy goes to players within range. canConnect
 * and getConnection decide which neighbours count as energy endpoints, whether whole tiles or
 * multipart parts.
 */
package cylatec.tileentity.transport;

import buildcraft.api.transport.IPipeConnection;
import buildcraft.api.transport.IPipeTile;

import codechicken.multipart.TMultiPart;
import codechicken.multipart.TileMultipart;

import cofh.api.energy.IEnergyConnection;
import cofh.api.energy.IEnergyHandler;
import cofh.api.energy.IEnergyReceiver;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.tileentity.IEnergyStorage;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityEnergyPipe extends TileEntityPipe implements IEnergyHandler, IEnergyStorage
{
    /**
     * Fixed capacity. receiveEnergy never lets energy pass this value.
     */
    private final int maxEnergy = 1000;
    private int energy = 0;
    /**
     * Last energy value sent or loaded. The tick compares against it so a packet goes out only
     * after a change.
     */
    private int prevStored = 0;
    /**
     * One flag per side, indexed by ForgeDirection ordinal 0 to 5. All start false, so the first
     * tick pushes nothing.
     */
    protected boolean canTransfer[] = {false, false, false, false, false, false};
    
    @SideOnly(Side.CLIENT)
    @Override
    public boolean shouldRenderInPass(int pass)
    {
        // Draws only in render pass 0.
        return pass == 0;
    }
    
    @Override
    public int receiveEnergy(ForgeDirection from, int maxReceive, boolean simulate)
    {
        // Accepted amount is the smallest of free space, 200 and maxReceive. For example, with 900
        // stored and 500 offered it takes 100.
        int energyReceived = Math.min(maxEnergy - energy,    Math.min(200, maxReceive));
        
        if (!simulate && energyReceived > 0)
        {
            energy += energyReceived;
            // UNKNOWN is excluded because its ordinal, 6, lies outside the six-entry array.
            // Closing the source side stops energy being pushed straight back that way.
            if (from != null && from != ForgeDirection.UNKNOWN)
                canTransfer[from.ordinal()] = false;
            func_70296_d();
        }
        return energyReceived;
    }
 
    @Override
    public int extractEnergy(ForgeDirection from, int maxExtract, boolean simulate)
    {
        // The side is ignored; the amount is the smallest of stock, 200 and maxExtract. A
        // simulated call leaves energy unchanged.
        int energyExtracted = Math.min(energy, Math.min(200, maxExtract));
 
        if (!simulate)
        {
            energy -= energyExtracted;
            func_70296_d();
        }
        return energyExtracted;
    }
 
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        energy = nbt.func_74762_e("Energy");
        // Matching prevStored to the loaded value keeps the first tick after loading from sending
        // a packet.
        prevStored = energy;
    }
 
    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a("Energy", energy);
    }
 
    @Override
    public boolean canConnectEnergy(ForgeDirection from)
    {
        // Accepts connections on every side, UNKNOWN included.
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
    
    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        if(!field_145850_b.field_72995_K)
        {
            if(energy > 0)
            {
                for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
                {
                    // A side is skipped if energy arrived through it since the last reopen, or if
                    // connects(side) rejects it.
                    if (!canTransfer[side.ordinal()]) continue;
                    if (!connects(side)) continue;
                    // dir is the neighbour's face that touches this pipe; both simulated and real
                    // calls on the receiver use it.
                    ForgeDirection dir = side.getOpposite();
                    TileEntity tile = field_145850_b.func_147438_o(field_145851_c + side.offsetX, field_145848_d + side.offsetY, field_145849_e + side.offsetZ);
                    IEnergyConnection con = getConnection(dir, tile);
                    if(con instanceof IEnergyReceiver)
                    {
                        IEnergyReceiver receiver = (IEnergyReceiver)con;
                        // Both values are simulated first. For example, with 60 stored and a
                        // receiver willing to take 100, toGive is 60.
                        int toGive = Math.min(extractEnergy(side, 100, true), receiver.receiveEnergy(dir, 100, true));
                            receiver.receiveEnergy(dir, toGive, false);
                            extractEnergy(side, toGive, false);
                    }
                }
            }
            // Reopens all six sides after the loop, so a side closed by receiveEnergy is skipped
            // on only one tick.
            canTransfer =  new boolean[]{true, true, true, true, true, true};
            // The sync packet goes out only when the amount changed; prevStored is then updated to
            // match.
            if(energy != prevStored)
            {
                if(!field_145850_b.field_72995_K)
                    update();
                prevStored = energy;
            }
        }
    }
 
    @Override
    public boolean canUpdate()
    {
        return true;
    }
    
    @Override
    public boolean canConnect(ForgeDirection side)
    {
        // opp is the neighbour's face toward this pipe, and both the pipe check and the energy
        // check use it.
        ForgeDirection opp = side.getOpposite();
        TileEntity tile = field_145850_b.func_147438_o(this.field_145851_c + side.offsetX, this.field_145848_d + side.offsetY, this.field_145849_e + side.offsetZ);
        IPipe pipe = getPipe(tile);
        if(pipe != null && !pipe.isSideValid(opp))
            return false;
        // A CONNECT or DISCONNECT answer from the neighbour decides the result outright; any other
        // answer falls through to the energy check.
        if (tile instanceof IPipeConnection)
        {
            IPipeConnection.ConnectOverride connection = ((IPipeConnection)tile).overridePipeConnection(IPipeTile.PipeType.POWER, opp);
            if (connection == IPipeConnection.ConnectOverride.CONNECT) return true;
            if (connection == IPipeConnection.ConnectOverride.DISCONNECT) return false;
        }
        
        IEnergyConnection con = null;
        if((con = getConnection(opp, tile)) != null)
            return con.canConnectEnergy(opp);
        return false;
    }
    
    /**
     * Uses the tile itself if it is an IEnergyConnection. For a TileMultipart it tries the part in
     * slot side.ordinal(), then slot 6. Otherwise it returns null.
     */
    public static IEnergyConnection getConnection(ForgeDirection side, TileEntity tile)
    {
        if(tile instanceof IEnergyConnection)
            return (IEnergyConnection)tile;
        else if(tile instanceof TileMultipart)
        {
            TileMultipart fmp = (TileMultipart)tile;
            TMultiPart part = fmp.partMap(side.ordinal());
            if(part instanceof IEnergyConnection)
                return (IEnergyConnection)part;
            else
            {
                part = fmp.partMap(6);
                if(part instanceof IEnergyConnection)
                    return (IEnergyConnection)part;
            }
        }
        return null;
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
        // The client reads only the energy, which is all that func_145844_m sends.
        NBTTagCompound tag = pkt.func_148857_g();
        energy = tag.func_74762_e("Energy");
    }
    
    @Override
    public Packet func_145844_m()
    {
        // The packet carries only the energy count under the same key that save and load use.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("Energy", energy);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
    }
    
    /**
     * Sends the packet to each listed player whose func_70092_e value from the block is at most
     * 16384, which is 128 squared.
     */
    public void update(List<EntityPlayerMP> list)
    {
        for(EntityPlayerMP player : list)
            if(player.func_70092_e(field_145851_c, field_145848_d, field_145849_e) <= 16384)
                player.field_71135_a.func_147359_a(func_145844_m());
    }
    
    public void update()
    {
        // Passes the world's field_73010_i list, so the range check above picks the recipients.
        update(field_145850_b.field_73010_i);
    }
    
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
}
