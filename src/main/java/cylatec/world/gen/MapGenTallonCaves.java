/*
 * Cave carver that cuts only through stone, whitestone, froststone and the biome's top and filler
 * blocks, with three fixed vanilla biomes treated as grass over dirt. Cells below y 10 become lava
 * and higher cells are emptied, and an exposed filler block beneath is turned into the top block.
 */
package cylatec.world.gen;

import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.MapGenCaves;

public class MapGenTallonCaves extends MapGenCaves
{
	private boolean isExceptionBiome(BiomeGenBase biome)
	{
		if(biome == BiomeGenBase.field_76789_p || biome == BiomeGenBase.field_76787_r || biome == BiomeGenBase.field_76769_d)
		{
			return true;
		}
		return false;
	}
	
	@Override
	protected void digBlock(Block[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop)
	{
		BiomeGenBase biome = this.field_75039_c.func_72807_a(x + chunkX * 16, z + chunkZ * 16);
		
		Block top = isExceptionBiome(biome) ? Blocks.field_150349_c : biome.field_76752_A; 
		Block filler = isExceptionBiome(biome) ? Blocks.field_150346_d : biome.field_76753_B; 			
		
		Block block = data[index];
		
		// Any other block, such as water or ore, is left in place.
		if(block == Blocks.field_150348_b || block == MC3Blocks.whitestone || block == MC3Blocks.froststone || block == filler || block == top)
		{
			if(y < 10)
			{
				data[index] = Blocks.field_150353_l;
			}
			else
			{
				data[index] = null;
				// y is at least 10 here, so index - 1, the cell below, is still inside the column.
				if(foundTop && data[index - 1] == filler)
				{
					data[index - 1] = top;
				}
			}
		}
	}
}
