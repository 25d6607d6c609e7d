/*
 * A block entity that runs a healing-and-protection aura and a damaging aura around its block,
 * each tick. Their radii are `size` and `size2` times 5.5 blocks. The byte `mode` drives three
 * radii, and each one steps 0.05 per tick toward 0 or 1: mode 0 shrinks all three, mode 1 grows
 * only `size`, mode 2 grows `size` and `size2`, and mode 3 grows all three. Any mode other than 1
 * falls back to 1 after 1200 ticks counted by `timer`, and setMode restarts that count. The same
 * eight fields under the same keys go into the description packet, onDataPacket, save and load.
 */
package cylatec.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3Data;
import cylatec.Settings;
import cylatec.api.block.ILightAura;
import cylatec.api.entity.IEntityDark;
import cylatec.init.MC3DamageSources;
import cylatec.utils.Util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MC3EntityHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;

public class TileEntityLightAura extends TileEntity implements ILightAura
{
    /**
     * Starting in mode 1 means a new aura grows only the first radius and has no countdown
     * running.
     */
    public byte mode = 1;
    /**
     * Starts at full size, so the first aura covers its whole 5.5-block radius from the first
     * tick.
     */
    public float size = 1F;
    public float prevSize = 1F;
    public float size2 = 0F;
    public float prevSize2 = 0F;
    public float size3 = 0F;
    public float prevSize3 = 0F;
    /**
     * Counts ticks spent outside mode 1; it never passes 1200, so a short is wide enough.
     */
    public short timer = 0;
    
    @SideOnly(Side.CLIENT)
    @Override
    public boolean shouldRenderInPass(int pass)
    {
        // Draws only in render pass 1, not in pass 0.
        return pass == 1;
    }
    
    @Override
    public boolean canUpdate()
    {
        return true;
    }
    
    @Override
    public void func_145845_h()
    {
        // First aura. Its radius is 5.5 * size blocks around the block centre, for example 2.75
        // blocks at size 0.5.
        if(size > 0)
            {
                double x = field_145851_c + .5D;
                double y = field_145848_d + .5D;
                double z = field_145849_e + .5D;
                // The query box is a cube with half-width equal to the radius; the distance check
                // below trims it to a sphere.
                List<EntityLivingBase> list = field_145850_b.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - ((double)5.5F*size), y - ((double)5.5F*size), z - ((double)5.5F*size), x + ((double)5.5F*size), y + ((double)5.5F*size), z + ((double)5.5F*size)));
                for(EntityLivingBase entity : list)
                {
                    if(entity.func_70011_f(x, y, z) <= (5.5D*size))
                    {
                        // Rewritten to 10 on every tick the entity stays inside, and players also
                        // get 0.01F passed to Util.addHealth each tick.
                        MC3Data.get(entity).darkRes = 10;
                        if(entity instanceof EntityPlayer)
                            Util.addHealth((EntityPlayer)entity, .01F);
                    }
                }
            }
            // Second aura, with the same sphere test at radius 5.5 * size2; it is inactive until
            // size2 has grown above 0.
            if(size2 > 0)
            {
                double x = field_145851_c + .5D;
                double y = field_145848_d + .5D;
                double z = field_145849_e + .5D;
                List<EntityLivingBase> list = field_145850_b.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - ((double)5.5F*size2), y - ((double)5.5F*size2), z - ((double)5.5F*size2), x + ((double)5.5F*size2), y + ((double)5.5F*size2), z + ((double)5.5F*size2)));
                for(EntityLivingBase entity : list)
                {
                    // && binds tighter than ||, so an entity is hit if it implements IEntityDark
                    // and isDark() is true, or if its func_70022_Q string is listed in
                    // Settings.darkaethermobs.
                    if(entity.func_70011_f(x, y, z) <= (5.5D*size2))
                    	if(entity instanceof IEntityDark && ((IEntityDark)entity).isDark() || Settings.darkaethermobs.contains(entity.func_70022_Q()))
                    		MC3EntityHelper.damageEntity(entity, MC3DamageSources.lightdamage, Settings.safeZoneDamage, false);
                }
            }
        // The previous value is stored before stepping. Growing from 0 to 1 takes 20 ticks, and
        // the clamp absorbs float drift such as 0.95 + 0.05 landing slightly above 1.
        prevSize = size;
            if(size < 1F && mode > 0)
                size += .05D;
            if(size > 0 && mode == 0)
                size -= .05D;
            size = MathHelper.func_76131_a(size, 0, 1);
        // size2 grows only in modes 2 and 3 and shrinks in modes 0 and 1.
        prevSize2 = size2;
            if(size2 < 1F && mode >= 2)
                size2 += .05D;
            if(size2 > 0 && mode < 2)
                size2 -= .05D;
            size2 = MathHelper.func_76131_a(size2, 0, 1);
        // size3 is only stepped, saved and synced here; no entity effect in this method uses it.
        prevSize3 = size3;
            if(size3 < 1F && mode == 3)
                size3 += .05D;
            if(size3 > 0 && mode < 3)
                size3 -= .05D;
            size3 = MathHelper.func_76131_a(size3, 0, 1);
        // Modes 0, 2 and 3 revert to 1 after 1200 ticks. In mode 1 the timer is left as it is.
        if(mode != 1)
        {
            timer++;
            if(timer >= 1200)
            {
                timer = 0;
                mode = 1;
            }
        }
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        // Spans 5 blocks below to 6 blocks above the block corner, which equals the centre ±5.5
        // and covers the largest aura.
        return AxisAlignedBB.func_72330_a(field_145851_c - 5D, field_145848_d - 5D, field_145849_e - 5D, field_145851_c + 6D, field_145848_d + 6D, field_145849_e + 6D);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public double func_145833_n()
    {
        return 65536.0D;
    }
    
    @Override
    public Packet func_145844_m()
    {
        // Packs all eight fields under the same keys that onDataPacket reads back; a key renamed
        // on one side only would arrive as 0.
        NBTTagCompound tag = new NBTTagCompound();
        
            tag.func_74776_a("size", size);
            tag.func_74776_a("prevSize", prevSize);
            tag.func_74776_a("size2", size2);
            tag.func_74776_a("prevSize2", prevSize2);
            tag.func_74776_a("size3", size3);
            tag.func_74776_a("prevSize3", prevSize3);
            tag.func_74777_a("timer", timer);
            tag.func_74774_a("mode", mode);
            
            return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 3, tag);
    }
    
    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt)
    {
        // Overwrites the client copy with the server values, including the prev* fields and the
        // timer.
        NBTTagCompound tag = pkt.func_148857_g();
        
            size = tag.func_74760_g("size");
            prevSize = tag.func_74760_g("prevSize");
            size2 = tag.func_74760_g("size2");
            prevSize2 = tag.func_74760_g("prevSize2");
            size3 = tag.func_74760_g("size3");
            prevSize3 = tag.func_74760_g("prevSize3");
            timer = tag.func_74765_d("timer");
            mode = tag.func_74771_c("mode");
    }
    
    @Override
    public void func_145841_b(NBTTagCompound tag)
    {
        // The superclass writes its own data first; the aura fields are then added to the same
        // tag.
        super.func_145841_b(tag);
        tag.func_74776_a("size", size);
        tag.func_74776_a("prevSize", prevSize);
        tag.func_74776_a("size2", size2);
        tag.func_74776_a("prevSize2", prevSize2);
        tag.func_74776_a("size3", size3);
        tag.func_74776_a("prevSize3", prevSize3);
        tag.func_74777_a("timer", timer);
        tag.func_74774_a("mode", mode);
    }
    
    @Override
    public void func_145839_a(NBTTagCompound tag)
    {
        super.func_145839_a(tag);
        // Keys that are missing read as 0, so a tag without them loads as mode 0 with every radius
        // at 0.
        size = tag.func_74760_g("size");
        prevSize = tag.func_74760_g("prevSize");
        size2 = tag.func_74760_g("size2");
        prevSize2 = tag.func_74760_g("prevSize2");
        size3 = tag.func_74760_g("size3");
        prevSize3 = tag.func_74760_g("prevSize3");
        timer = tag.func_74765_d("timer");
        mode = tag.func_74771_c("mode");
    }

    @Override
    public byte getMode()
    {
        return mode;
    }
    
    @Override
    public void setMode(byte mode)
    {
        // Restarting the timer gives any mode other than 1 a full 1200 ticks before it reverts.
        this.mode = mode;
        timer = 0;
    }
}
