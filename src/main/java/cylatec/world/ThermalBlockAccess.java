/*
 * Presents the current client world through IBlockAccess but hides every block except the one held
 * in toDetect, which makes any other block read as air and return no tile entity. The block and
 * tile entity lookups filter their results, and the air check goes through the filtered block
 * lookup. Metadata, light, power, biome, height and side-solidity queries are passed to the real
 * world unchanged. Each call fetches the world again from the Minecraft singleton, so no world is
 * stored and one must be loaded when this is used.
 */
package cylatec.world;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.util.ForgeDirection;

public class ThermalBlockAccess implements IBlockAccess
{	
	/**
	 * Compared by identity with each block the world returns, so metadata plays no part; while it
	 * is null, every non-null block reads as air.
	 */
	public Block toDetect = null;
	
	/*   Block and tile entity lookups only expose the block being detected;
	     everything else is passed straight to the client world.*/
	
	@Override
	public Block func_147439_a(int x, int y, int z) //getBlock
	{
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		Block block = world.func_147439_a(x, y, z);
		// For example, with toDetect set to stone, a stone position returns stone and a dirt
		// position returns air.
		return toDetect == block ? block : Blocks.field_150350_a;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z) //getTileEntity
	{
		WorldClient world = Minecraft.func_71410_x().field_71441_e;
		Block block = world.func_147439_a(x, y, z);
		// Only a position holding the detected block exposes the world's real tile entity; all
		// other positions act as if none exists.
		return toDetect == block ? Minecraft.func_71410_x().field_71441_e.func_147438_o(x, y, z) : null;
	}

	@Override
	public int func_72802_i(int x, int y, int z, int brightnessBlock) //getLightBrightnessForSkyBlocks
	{
		return Minecraft.func_71410_x().field_71441_e.func_72802_i(x, y, z, brightnessBlock);
	}

	@Override
	public int func_72805_g(int x, int y, int z) //getBlockMetadata
	{
		// Metadata is not filtered, so a hidden position still reports the metadata of the block
		// that is really there.
		return Minecraft.func_71410_x().field_71441_e.func_72805_g(x, y, z);
	}
	
	@Override
	public int func_72879_k(int x, int y, int z, int side) //isBlockProvidingPowerTo
	{
		return Minecraft.func_71410_x().field_71441_e.func_72879_k(x, y, z, side);
	}

	@Override
	public boolean func_147437_c(int x, int y, int z) //isAirBlock
	{
		// Uses the filtered lookup and passes this view to isAir, so any hidden block counts as
		// air.
		Block block = func_147439_a(x, y, z);
		return block.isAir(this, x, y, z);
	}

	@Override
	public BiomeGenBase func_72807_a(int x, int z) //getBiomeGenForCoords
	{
		return Minecraft.func_71410_x().field_71441_e.func_72807_a(x, z);
	}

	@Override
	public int func_72800_K() //getHeight
	{
		return Minecraft.func_71410_x().field_71441_e.func_72800_K();
	}

	@Override
	public boolean func_72806_N() //extendedLevelsInChunkCache
	{
		return Minecraft.func_71410_x().field_71441_e.func_72806_N();
	}

	@Override
	public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default)
	{
		return Minecraft.func_71410_x().field_71441_e.isSideSolid(x, y, z, side, _default);
	}	
}
