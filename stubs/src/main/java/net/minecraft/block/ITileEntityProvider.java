// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider
{
	TileEntity func_149915_a(World world, int meta);
}
