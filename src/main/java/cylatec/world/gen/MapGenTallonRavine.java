/*
 * Ravine carver that uses the same rules as MapGenTallonCaves. It cuts through stone, whitestone,
 * froststone and the biome's top and filler blocks, with three fixed vanilla biomes treated as
 * grass over dirt. Cells below y 10 get a lava block and higher cells are emptied.
 */
package cylatec.world.gen;

import cylatec.init.MC3Blocks;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.MapGenRavine;

public class MapGenTallonRavine extends MapGenRavine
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
		
		if(block == Blocks.field_150348_b || block == MC3Blocks.whitestone || block == MC3Blocks.froststone  || block == filler || block == top)
		{
        	// The lava block placed here, field_150356_k, differs from the field_150353_l used by
        	// MapGenTallonCaves.
        	if(y < 10)
        	{
            	data[index] = Blocks.field_150356_k;
        	}
        	else
        	{
        		data[index] = null;
        		
        		// Only filler directly under a cut that reached the surface becomes the top block,
        		// so exposed stone stays as it is.
        		if (foundTop && (data[index - 1] == filler))
        		{
        			data[index - 1] = top;
        		}
        	}
        }
    }
}
