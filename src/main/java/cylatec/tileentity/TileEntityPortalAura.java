/*
 * A block entity that, on every tick and with no stored state, sets darkRes to 10 on each living
 * entity within 5.5 blocks of its block centre. Players in range also get 0.01F passed to
 * Util.addHealth. This works like the light aura's first radius when it is fixed at full size, but
 * nothing is saved or synced.
 */
package cylatec.tileentity;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import cylatec.MC3Data;
import cylatec.utils.Util;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityPortalAura extends TileEntity
{
    @SideOnly(Side.CLIENT)
    @Override
    public boolean shouldRenderInPass(int pass)
    {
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
                double x = field_145851_c + .5D;
                double y = field_145848_d + .5D;
                double z = field_145849_e + .5D;
                // A cube of half-width 5.5 around the centre gathers the candidates, and the
                // distance check below keeps only those inside the sphere.
                List<EntityLivingBase> list = field_145850_b.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(x - 5.5D, y - 5.5D, z - 5.5D, x + 5.5D, y + 5.5D, z + 5.5D));
                for(EntityLivingBase entity : list)
                {
                    if(entity.func_70011_f(x, y, z) <= (5.5))
                    {
                        MC3Data.get(entity).darkRes = 10;
                        if(entity instanceof EntityPlayer)
                            Util.addHealth((EntityPlayer)entity, .01F);
                    }
                }
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public AxisAlignedBB getRenderBoundingBox()
    {
        // Centre ±5.5 blocks, written as −5 to +6 from the block corner, so the render box covers
        // the whole aura.
        return AxisAlignedBB.func_72330_a(field_145851_c - 5D, field_145848_d - 5D, field_145849_e - 5D, field_145851_c + 6D, field_145848_d + 6D, field_145849_e + 6D);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public double func_145833_n()
    {
        return 65536.0D;
    }
}
